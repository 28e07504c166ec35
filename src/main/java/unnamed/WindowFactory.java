/*
 * Static helpers that construct platform objects: a Binder whose descriptor is a rear-display
 * window-area string, WindowInsets builders that start empty or from existing insets, and
 * touch-delegate info from a target map.
 */
package unnamed;

import android.os.Binder;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public abstract class WindowFactory {
  public static Binder rearDisplayToken() {
    return new Binder("WINDOW_AREA_REAR_DISPLAY");
  }

  public static WindowInsets.Builder newWindowInsetsBuilder() {
    return new WindowInsets.Builder();
  }

  public static WindowInsets.Builder windowInsetsBuilderFrom(WindowInsets insets) {
    return new WindowInsets.Builder(insets);
  }

  public static AccessibilityNodeInfo.TouchDelegateInfo touchDelegateInfo(Map targetMap) {
    return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
  }
}
