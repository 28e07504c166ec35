package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sp.launcher.LauncherLoadingTermsView;
import com.sp.launcher.util.HelpActivity;

/**
 * A link of the first-start terms text: 0 opens the terms of service, 1 the privacy policy, both
 * on HelpActivity's pages (206 and 205).
 */
public final class LinkSpan extends ClickableSpan {
    public final LauncherLoadingTermsView view;
    public final int which;

    public LinkSpan(LauncherLoadingTermsView view, int which) {
        this.view = view;
        this.which = which;
    }

    @Override
    public final void onClick(View widget) {
        Context context = view.activity;
        Intent intent = new Intent(context, HelpActivity.class)
                .putExtra("switch_webview_select", which == 0 ? 206 : 205);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
