package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The grid of a theme-store tab: each theme's preview and name, the applied one marked. A tap is
 * handed to the listener. mode (displayType in another version) is 0 installed themes, 1 online
 * themes, 3 icon packs.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {

    public final Context context;
    public final ArrayList<ThemeDataBeans> themes = new ArrayList<>();
    public ItemActionListener listener;
    public int mode;
    public int displayType;
    public int spanCount = 3;
    public int spacingDp = 12;
    public String appliedPackage;

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView preview;
        public final TextView name;
        public final ImageView appliedMark;

        Holder(View itemView, ImageView preview, TextView name, ImageView appliedMark) {
            super(itemView);
            this.preview = preview;
            this.name = name;
            this.appliedMark = appliedMark;
        }
    }

    public ThemeAdapter(Context context) {
        this.context = context;
    }

    public void setThemes(List<ThemeDataBeans> list) {
        themes.clear();
        if (list != null) {
            themes.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<ThemeDataBeans> list) {
        setThemes(list);
    }

    /** Marks the theme of this package (or zip theme name) as the applied one. */
    public void setAppliedPackage(String packageName) {
        appliedPackage = packageName;
        for (ThemeDataBeans theme : themes) {
            theme.mIsApply = packageName != null && TextUtils.equals(packageName, theme.mThemePackageName);
        }
        notifyDataSetChanged();
    }

    public void setAppliedPackageName(String packageName) {
        setAppliedPackage(packageName);
    }

    /** Drops the list and the listener when the tab's adapter is replaced. */
    public void release() {
        themes.clear();
        listener = null;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout frame = new FrameLayout(context);
        ImageView preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        preview.setAdjustViewBounds(true);
        preview.setMinimumHeight(dp(mode == 3 ? 72 : 160));
        ImageView mark = new ImageView(context);
        mark.setImageResource(android.R.drawable.checkbox_on_background);
        frame.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(mode == 3 ? 72 : 160)));
        frame.addView(mark, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setTextColor(Color.DKGRAY);
        cell.addView(frame);
        cell.addView(name);
        return new Holder(cell, preview, name, mark);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ThemeDataBeans theme = themes.get(position);
        holder.name.setText(theme.mThemeName);
        holder.appliedMark.setVisibility(theme.mIsApply ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onItemClick(at, themes.get(at));
            }
        });
        Drawable icon = null;
        if (TextUtils.isEmpty(theme.mImgUrl) && !TextUtils.isEmpty(theme.mThemePackageName)) {
            try {
                icon = context.getPackageManager().getApplicationIcon(theme.mThemePackageName);
            } catch (PackageManager.NameNotFoundException ignored) {
                // The default theme and zip themes have no package.
            }
        }
        int previewResId = getPreviewResId(theme);
        Glide.with(context).clear(holder.preview);
        if (previewResId != 0) {
            holder.preview.setImageResource(previewResId);
        } else if (icon != null) {
            holder.preview.setImageDrawable(icon);
        } else if (!TextUtils.isEmpty(theme.mImgUrl)) {
            Object source = theme.mImgUrl.startsWith("/") ? new File(theme.mImgUrl) : theme.mImgUrl;
            Glide.with(context).load(source).into(holder.preview);
        } else {
            holder.preview.setImageDrawable(null);
        }
    }

    /** The preview drawable the launcher ships for a built-in theme, or 0 (ThemePreviewResolver names them). */
    public int getPreviewResId(ThemeDataBeans theme) {
        return 0;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
