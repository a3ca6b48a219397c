package com.tencent.tauth.a;

import android.content.Intent;
import android.os.Bundle;

/** QQ SDK stand-in: the handler of one kind of callback that QQ sends back. */
public interface a {
    void handleAction(Intent intent, Bundle extra);
}
