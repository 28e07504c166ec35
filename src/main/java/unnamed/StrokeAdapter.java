package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The stroke choices of the icon shape section, one round swatch a position: no stroke, the fixed
 * colours, a stroke that follows each icon's colour ("A"), and a colour of the user's own ("+").
 * The order is the one StrokeOptionClickListener applies, which differs by package.
 */
public final class StrokeAdapter extends RecyclerView.Adapter {
    /** What each position shows elsewhere than com.newdroid.launcher. */
    static final int[] COLORS = {0, -1996488705, -1, -15494146, -6233050, -1027922, 1, 2};
    /** What each position shows in com.newdroid.launcher. */
    static final int[] COLORS_NEWDROID = {0, 1, -1996488705, -1, -15494146, -6233050, -1027922, 2};
    /** Markers in the tables: the icon's own colour, and the colour picker. */
    static final int AUTO_FIT = 1;
    static final int PICK = 2;

    public final IconShapeSection section;
    public final Context context;

    public StrokeAdapter(IconShapeSection section, Context context) {
        this.section = section;
        this.context = context;
    }

    int[] colors() {
        return "com.newdroid.launcher".equals(context.getPackageName()) ? COLORS_NEWDROID : COLORS;
    }

    @Override
    public int getItemCount() {
        return colors().length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size + size / 2));
        ImageView swatch = new ImageView(context);
        cell.addView(swatch, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        TextView mark = new TextView(context);
        mark.setGravity(Gravity.CENTER);
        cell.addView(mark, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout cell = (FrameLayout) holder.itemView;
        ImageView swatch = (ImageView) cell.getChildAt(0);
        TextView mark = (TextView) cell.getChildAt(1);
        int color = colors()[position];
        boolean fixed = color != AUTO_FIT && color != PICK;
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(fixed ? color : 0xFFBDBDBD);
        // The chosen one is ringed.
        boolean selected = section.strokeMode == position;
        circle.setStroke(selected ? 6 : 2, selected ? 0xFF2196F3 : 0xFF9E9E9E);
        swatch.setImageDrawable(circle);
        mark.setText(color == AUTO_FIT ? "A" : color == PICK ? "+" : position == 0 ? "/" : "");
        cell.setOnClickListener(new StrokeOptionClickListener(this, position, 1));
    }
}
