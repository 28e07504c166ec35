/*
 * Adds a fixed unique id to the view's accessibility node after the default setup, only on Android
 * 13 (API 33) and later, where setUniqueId exists; older versions keep the default node.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class UniqueIdAccessibilityDelegate extends View.AccessibilityDelegate {
    public final String uniqueId;

    public UniqueIdAccessibilityDelegate(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            info.setUniqueId(this.uniqueId);
        }
    }
}
