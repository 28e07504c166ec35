package unnamed;

import android.graphics.Rect;

/** A view that places itself inside the system bars' insets the drag layer hands it. */
public interface Insettable {
    void setInsets(Rect insets);
}
