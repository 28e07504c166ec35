package unnamed;

import android.content.Context;
import android.widget.ListPopupWindow;

import com.sp.launcher.widget.SimpleSpinner;

/** The drop-down list of a SimpleSpinner; a tap on an entry selects it and closes the list. */
public final class SpinnerPopup extends ListPopupWindow {
    public final SimpleSpinner spinner;

    public SpinnerPopup(Context context, SimpleSpinner spinner) {
        super(context);
        this.spinner = spinner;
        setModal(true);
        setOnItemClickListener(new ItemClickDispatcher(this, 2));
    }
}
