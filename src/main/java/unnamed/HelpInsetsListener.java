package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.sp.launcher.util.HelpActivity;

/**
 * With HelpActivity's title hidden, keeps its WebView clear of the status and navigation bars.
 */
public final class HelpInsetsListener implements OnApplyWindowInsetsListener {
    public final HelpActivity activity;

    public HelpInsetsListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (activity.webView != null)
            activity.webView.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
