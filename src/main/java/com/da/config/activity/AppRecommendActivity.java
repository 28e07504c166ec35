package com.da.config.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import unnamed.RecommendClickListener;

/**
 * Recommends another app: the picture of the recommendation (read from the cache once it is
 * downloaded), the app's name, a button to its store page and a close button. The intent gives the
 * package ("package"), name ("title") and cache path of the picture ("image_path").
 */
public class AppRecommendActivity extends Activity {

    /** One recommendation: the app it leads to and where its picture is cached. */
    public static final class Recommend {
        public String packageName;
        public String title;
        public String path;
    }

    /** The recommendation on show; its path names the cached picture. */
    public Recommend type;
    /** The app the store button opens. */
    public Recommend recommendedApp;
    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Recommend recommend = new Recommend();
        recommend.packageName = getIntent().getStringExtra("package");
        recommend.title = getIntent().getStringExtra("title");
        recommend.path = getIntent().getStringExtra("image_path");
        this.type = recommend;
        this.recommendedApp = recommend;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(this);
        title.setText(recommend.title);
        root.addView(title);
        Button install = new Button(this);
        install.setText(android.R.string.ok);
        install.setOnClickListener(new RecommendClickListener(this, 1));
        root.addView(install);
        Button close = new Button(this);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(new RecommendClickListener(this, 0));
        root.addView(close);
        setContentView(root);
    }

    /** Shows the downloaded picture; a missing or unreadable file leaves the view empty. */
    public void showImage(File file) {
        if (imageView == null || file == null || !file.exists()) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
