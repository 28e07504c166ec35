package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;
import com.sp.launcher.widget.weather.WeatherDateClockView;

/**
 * weather_date_cfg_activity_layout's binding, with no variables: the toolbar (1), its bar (2), the clock preview (3; clockView, previewView and weatherPreview are the one preview), the content (4), the style list (5), the button bar (6), back (7), apply (8) and the loading cover (9).
 */
public final class WeatherDateCfgActivityLayoutBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.weather_cfg_bar, 2);
        viewsWithIds.put(R.id.weather_cfg_preview, 3);
        viewsWithIds.put(R.id.weather_cfg_content, 4);
        viewsWithIds.put(R.id.weather_cfg_list, 5);
        viewsWithIds.put(R.id.weather_cfg_buttons, 6);
        viewsWithIds.put(R.id.weather_cfg_back, 7);
        viewsWithIds.put(R.id.weather_cfg_apply, 8);
        viewsWithIds.put(R.id.weather_cfg_loading, 9);
    }

    public final TextView backButton;
    public final ConstraintLayout contentLayout;
    public final FrameLayout loadingView;
    public final TextView applyButton;
    public final RecyclerView cfgList;
    public final WeatherDateClockView clockView;
    public final WeatherDateClockView previewView;
    public final WeatherDateClockView weatherPreview;

    public WeatherDateCfgActivityLayoutBinding(DataBindingComponent component, View root, TextView backButton, ConstraintLayout contentLayout,
            FrameLayout loadingView, TextView applyButton, RecyclerView cfgList, WeatherDateClockView clockView) {
        super(component, root, 0);
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.applyButton = applyButton;
        this.cfgList = cfgList;
        this.clockView = clockView;
        this.previewView = clockView;
        this.weatherPreview = clockView;
    }

    @Override
    public final void executeBindings() {
        // No variables are bound, so a pass only clears the dirty flags.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
