package unnamed;

import android.graphics.Path;

/** An icon shape: its outline in a 100 x 100 box, and a key naming it. */
public interface IconShape {
    String shapeKey();

    Path getPath();
}
