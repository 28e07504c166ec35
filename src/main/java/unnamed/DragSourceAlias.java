/*
 * Adds nothing to DragSourceLib beyond a second type name.
 */
package unnamed;

import com.gardera.launcher.DragSourceLib;

public interface DragSourceAlias extends DragSourceLib {
}
