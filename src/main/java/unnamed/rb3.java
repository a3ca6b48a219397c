package unnamed;

import android.os.IInterface;

public interface rb3 extends IInterface {
}
