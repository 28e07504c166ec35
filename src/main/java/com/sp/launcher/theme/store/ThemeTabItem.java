/*
 * Draws one tab of the theme store strip: a title and a shape icon inflated from
 * theme_store_tab_item, recoloured when selected. getId returns the id given to the constructor,
 * and setSelected switches the text and the multiply-tinted tick background between colorPrimary
 * and two fixed grays.
 */
package com.sp.launcher.theme.store;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sp.launcher.R;

public class ThemeTabItem extends FrameLayout {

	private Context context;

    private TextView titleView;

    private ImageView iconView;

    private int tabId;

    private String title;

    public ThemeTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ThemeTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
    
    /**
     * Constructor used by ThemeTab.addTab; the XML constructors leave tabId at 0 and title null,
     * so their title shows empty.
     */
    public ThemeTabItem(Context context, int id, String title) {
		super(context);
		this.context = context;
		this.tabId = id;
		this.title = title;
		initView();
	}
    
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.theme_store_tab_item, this, true);
        titleView = (TextView) findViewById(R.id.title_view);
        titleView.setText(title);
        iconView = (ImageView) findViewById(R.id.shape_view);
    }

    /**
     * Clears any earlier filter, then multiplies each background pixel by color, so a white pixel
     * becomes exactly that color.
     */
    private static void tintBackground(ImageView imageView, int color) {
    	Drawable drawable = imageView.getBackground();
    	drawable.clearColorFilter();
    	drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public int getId() {
        return tabId;
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            int color = getResources().getColor(R.color.colorPrimary);
            titleView.setTextColor(color);
            // The background is set before tinting because tintBackground reads it back with
            // getBackground.
            iconView.setBackgroundResource(R.drawable.tick_notification_color);
            tintBackground(iconView, color);
        } else {
            // Unselected tabs get a gray title and a lighter gray tint on the same tick
            // background.
            titleView.setTextColor(0xFF9A9A9A);
            iconView.setBackgroundResource(R.drawable.tick_notification_color);
            tintBackground(iconView, 0xFFD7D7D7);
        }
    }
}
