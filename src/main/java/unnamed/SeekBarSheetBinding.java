package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.launcher.R;

/**
 * icon_dec_location_bottom_layout's binding, with no variables: a title, a value text and a seek bar
 * for each of offset X (first), offset Y (second) and scale (third).
 */
public final class SeekBarSheetBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final TextView firstTitle;
    public final TextView firstText;
    public final SeekBar firstSeekBar;
    public final TextView secondTitle;
    public final TextView secondText;
    public final SeekBar secondSeekBar;
    public final TextView thirdTitle;
    public final TextView thirdText;
    public final SeekBar thirdSeekBar;
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.dec_location_first_title, 1);
        viewsWithIds.put(R.id.dec_location_first_text, 2);
        viewsWithIds.put(R.id.dec_location_first_seek_bar, 3);
        viewsWithIds.put(R.id.dec_location_second_title, 4);
        viewsWithIds.put(R.id.dec_location_second_text, 5);
        viewsWithIds.put(R.id.dec_location_second_seek_bar, 6);
        viewsWithIds.put(R.id.dec_location_third_title, 7);
        viewsWithIds.put(R.id.dec_location_third_text, 8);
        viewsWithIds.put(R.id.dec_location_third_seek_bar, 9);
    }

    /** views: the views mapBindings found, indexed as viewsWithIds says. */
    public SeekBarSheetBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        this.firstTitle = (TextView) views[1];
        this.firstText = (TextView) views[2];
        this.firstSeekBar = (SeekBar) views[3];
        this.secondTitle = (TextView) views[4];
        this.secondText = (TextView) views[5];
        this.secondSeekBar = (SeekBar) views[6];
        this.thirdTitle = (TextView) views[7];
        this.thirdText = (TextView) views[8];
        this.thirdSeekBar = (SeekBar) views[9];
    }

    @Override
    public void executeBindings() {
        // No variables are bound, so a pass only clears the dirty flags.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
