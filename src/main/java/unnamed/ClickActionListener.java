package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalnorio.lib.base.bean.WidgetCfgBean;
import com.sp.customwidget.WidgetSetCfgActivity;
import com.sp.customwidget.WidgetSetWrapView;
import com.sp.launcher.WallpaperPickerActivity;

/**
 * A click that opens a screen: kind 1 the wallpaper picker (the wallpaper section's button), kind
 * 2 the widget-set settings of the clicked WidgetSetWrapView (its id and current look; a widget
 * without a look yet opens with the default one).
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int kind;

    public ClickActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        try {
            switch (kind) {
                case 1:
                    context.startActivity(new Intent(context, WallpaperPickerActivity.class));
                    break;
                case 2:
                    if (v instanceof WidgetSetWrapView) {
                        WidgetSetWrapView widget = (WidgetSetWrapView) v;
                        WidgetCfgBean bean = widget.getWidgetCfgBean();
                        WidgetSetCfgActivity.Companion.start(context, widget.getWidgetId(),
                                bean != null ? bean : new WidgetCfgBean());
                    }
                    break;
                default:
                    break;
            }
        } catch (ActivityNotFoundException e) {
            // The screen is not there: nothing opens.
        }
    }
}
