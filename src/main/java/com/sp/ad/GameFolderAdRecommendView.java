/*
 * Game-folder ad card built on LinearLayout. After inflation it looks up its icon, cover, title,
 * description and call-to-action views by id and keeps them in fields; the constructors only pass
 * through to LinearLayout.
 */
package com.sp.ad;

import com.sp.launcher.R;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GameFolderAdRecommendView extends LinearLayout {
    private ImageView iconView;
    private ImageView coverView;
    private TextView titleView, descView, ctaView;

    public GameFolderAdRecommendView(Context context) {
        super(context);
    }

    public GameFolderAdRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameFolderAdRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GameFolderAdRecommendView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * findViewById returns null for any id absent from the inflated layout, and all five fields
     * stay null until this method runs.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iconView = (ImageView) findViewById(R.id.game_folder_ad_icon);
        coverView = (ImageView) findViewById(R.id.game_folder_ad_cover);

        titleView = (TextView) findViewById(R.id.game_folder_ad_title);
        descView = (TextView) findViewById(R.id.game_folder_ad_desc);
        ctaView = (TextView) findViewById(R.id.game_folder_ad_cta);
    }
}
