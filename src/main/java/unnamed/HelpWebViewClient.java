package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sp.launcher.util.HelpActivity;

/**
 * HelpActivity's page loading: the progress bar shows while a page loads, and links stay in the
 * same WebView.
 */
public final class HelpWebViewClient extends WebViewClient {
    public final HelpActivity activity;

    public HelpWebViewClient(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (activity.progressBar != null)
            activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (activity.progressBar != null)
            activity.progressBar.setVisibility(View.GONE);
    }
}
