package com.liblauncher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;

/**
 * Base of the launcher's own setting-like screens: finds the Toolbar in the content, makes its
 * navigation button go back, and pads the content by the system bars. Subclasses change where the
 * insets go (applyWindowInsets), the toolbar colour and the result set when the user goes back.
 */
public class ToolbarActivity extends AppCompatActivity {
    public Toolbar toolbar;
    /** More views that take the bottom system bar inset as padding. */
    public final ArrayList<View> insetViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** After onCreate, so a subclass's binding is set when its applyWindowInsets runs. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0)
            return;
        View root = content.getChildAt(0);
        if (toolbar == null)
            setupToolbar();
        applyWindowInsets(root, true);
    }

    /**
     * Finds the Toolbar in the content, makes its navigation button go back and colours it. A
     * subclass may call it from onCreate, once its content is set, to change the toolbar there.
     */
    public void setupToolbar() {
        ViewGroup content = findViewById(android.R.id.content);
        toolbar = content == null || content.getChildCount() == 0 ? null : findToolbar(content.getChildAt(0));
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
            setToolbarColor(0xff000000);
        }
    }

    private static Toolbar findToolbar(View v) {
        if (v instanceof Toolbar)
            return (Toolbar) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                Toolbar t = findToolbar(g.getChildAt(i));
                if (t != null)
                    return t;
            }
        }
        return null;
    }

    /**
     * Pads view by the status bar at the top and, when bottom is true, by the navigation bar at
     * the bottom; the views in insetViews take the bottom inset too.
     */
    public void applyWindowInsets(View view, boolean bottom) {
        if (view == null)
            return;
        final int left = view.getPaddingLeft(), top = view.getPaddingTop();
        final int right = view.getPaddingRight(), bot = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(left + bars.left, top + bars.top, right + bars.right, bot + (bottom ? bars.bottom : 0));
            for (View extra : insetViews)
                extra.setPadding(extra.getPaddingLeft(), extra.getPaddingTop(), extra.getPaddingRight(), bars.bottom);
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    /** Colours the toolbar's title and navigation icon. */
    public void setToolbarColor(int color) {
        if (toolbar == null)
            return;
        toolbar.setTitleTextColor(color);
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setTint(color);
    }

    /** The result reported when the user leaves with the back key or the toolbar's button. */
    public void setActivityResult(int resultCode) {
        setResult(resultCode);
    }

    @Override
    public void onBackPressed() {
        setActivityResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }
}
