/*
 * Each build adds the session and share-state extras to the one VIEW intent the builder owns, so
 * repeated builds return the same Intent object.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Builds a custom tab's view intent, as androidx.browser's CustomTabsIntent.Builder; build gives
 * the intent in first and the start options (none) in second.
 */
public final class TabIntentBuilder {
    public final Intent intent = new Intent(Intent.ACTION_VIEW);
    /** CustomTabsIntent's share state: 0 default, 1 on, 2 off. */
    public final int shareState;

    public TabIntentBuilder(int shareState) {
        this.shareState = shareState;
    }

    public DataRecord build() {
        // The session extra, even empty, is what marks a view intent as a custom tab.
        Bundle session = new Bundle();
        session.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(session);
        // The share state is stored exactly as given; no range check is made here.
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", shareState);
        // Only first is set, so second keeps DataRecord's default value.
        DataRecord tab = new DataRecord();
        tab.first = intent;
        return tab;
    }
}
