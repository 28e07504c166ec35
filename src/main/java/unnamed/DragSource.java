package unnamed;

import com.gardera.launcher.DragSourceLib;

/** A drag source of the launcher (a folder, the workspace). */
public interface DragSource extends DragSourceLib {
}
