/*
 * Dispatches clicks on a teaching view by action. Action 0 posts the first teaching step only
 * while Launcher.teachingEnabled is set, action 1 resets the view, and any other value opens
 * HelpActivity with two integer extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sp.blurfilter.TeachingView;
import com.sp.launcher.Launcher;
import com.sp.launcher.setting.fragment.AboutPreFragment;
import com.sp.launcher.util.HelpActivity;

public final class TeachingViewClickListener implements View.OnClickListener {
    public final int action;
    public final TeachingView view;

    public TeachingViewClickListener(TeachingView view, int n) {
        this.action = n;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        TeachingView view = this.view;
        switch (action) {
            case 0: {
                Launcher launcher = view.launcher;
                if (Launcher.teachingEnabled) {
                    // Posting defers the step to the view's message queue instead of running it
                    // inside the click handler.
                    view.post(view.firstStepRunnable);
                    break;
                }
                break;
            }
            case 1: {
                view.resetState();
                return;
            }
            default: {
                // The view's launcher is used as the context for building and starting the help
                // intent.
                Context context = view.launcher;
                int defaultCode = AboutPreFragment.defaultCode;
                Intent intent = new Intent(context, HelpActivity.class);
                intent.putExtra("show_or_hide_title", 101);
                intent.putExtra("switch_webview_select", 201);
                context.startActivity(intent);
            }
        }
    }
}
