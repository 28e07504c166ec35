package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lib.request.Request;
import com.sp.launcher.widget.weather.WeatherCfgBean;
import com.sp.launcher.widget.weather.WeatherConfigActivity;

/**
 * WeatherConfigActivity's list of styles: each row is the style's preview picture; a tap fetches
 * the style's files when missing and shows it in the preview (SwitchClickListener kind 9).
 */
public final class WeatherCfgAdapter extends RecyclerView.Adapter<WeatherCfgAdapter.Holder> {
    public final WeatherConfigActivity activity;

    public WeatherCfgAdapter(WeatherConfigActivity activity) {
        this.activity = activity;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView preview;

        public Holder(ImageView preview) {
            super(preview);
            this.preview = preview;
        }
    }

    @Override
    public final int getItemCount() {
        return activity.items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ImageView preview = new ImageView(context);
        int height = (int) (160 * context.getResources().getDisplayMetrics().density);
        preview.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(preview);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        WeatherCfgBean bean = (WeatherCfgBean) activity.items.get(position);
        String url = Request.localUrl(bean.getPreview_url());
        if (TextUtils.isEmpty(url)) {
            holder.preview.setImageDrawable(null);
        } else {
            Glide.with(activity).load(url).into(holder.preview);
        }
        holder.preview.setContentDescription(bean.getName());
        holder.preview.setOnClickListener(new SwitchClickListener(9, activity, bean));
    }
}
