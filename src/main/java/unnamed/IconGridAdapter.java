/*
 * Shows the host panel's icon decoration options two per row in a RecyclerView, sizing each row
 * from the screen width and loading each option's icons from URLs. A boolean resource switches
 * between two selection modes: when it is true, each icon is its own clickable cell matched
 * against host.selectedOptions, and when it is false, the whole option group is selected by
 * comparison with host.selectedOption. Item count and binding both read host.options, so any
 * change to that list needs an adapter notify call.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.lib.request.Request;

import java.util.ArrayList;
import java.util.HashMap;

public final class IconGridAdapter extends RecyclerView.Adapter
{
    public final IconDecorationPanel host;
    public final DisplayMetrics metrics;

    public IconGridAdapter(IconDecorationPanel host)
    {
        this.host = host;
        // Row sizing in onBindViewHolder takes the screen width from these metrics.
        this.metrics = host.context.getResources().getDisplayMetrics();
    }

    /**
     * The group needs at least iconMarkBean.data.length children; with fewer, getChildAt returns
     * null and the layout params access throws.
     */
    public final void bindIcons(ViewGroup viewGroup, IconDecOption iconDecOption, int width, int height, int index)
    {
        IconDecorationPanel host = this.host;
        ArrayList selectedOptions = host.selectedOptions;
        Context context = host.context;

        for (int iconIndex = 0; iconIndex < iconDecOption.iconMarkBean.data.length; ++iconIndex)
        {
            View iconView = viewGroup.getChildAt(iconIndex);
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            HashMap mediaUrl = Request.urlMap;
            IconMarkBean iconMarkBean = iconDecOption.iconMarkBean;
            // Each icon loads its own entry of data, together with the option's shared previewUrl.
            Request.Companion.loadIcon(context, iconView, iconMarkBean.data[iconIndex], iconMarkBean.previewUrl, null);
            // In per-icon mode every icon is first reset, because a recycled row still carries the
            // previous option's background, selection and listener.
            if (context.getResources().getBoolean(2131034132))
            {
                iconView.setBackgroundResource(2131231722);
                iconView.setSelected(false);
                iconView.setOnClickListener(null);

                // An icon is selected when any selected option has the same decTitle and an index
                // equal to this icon's position; further matches just set it selected again.
                for (int selectedIndex = 0; selectedIndex < selectedOptions.size(); ++selectedIndex)
                {
                    IconDecOption selectedOption = (IconDecOption) selectedOptions.get(selectedIndex);
                    if (selectedOption.index == iconIndex && TextUtils.equals(selectedOption.decTitle, iconDecOption.decTitle))
                    {
                        iconView.setSelected(true);
                    }
                }

                // The listener receives this icon's position within the option along with the
                // option itself.
                iconView.setOnClickListener(new IconMarkClickListener(this, iconView, iconDecOption, iconIndex, 1));
            }
        }

        // In group mode the whole group is selected by equality with host.selectedOption instead
        // of per icon.
        if (!context.getResources().getBoolean(2131034132))
        {
            viewGroup.setSelected(iconDecOption.equals(this.host.selectedOption));
            // Both options in a row pass the same row position here, so the listener gets the row
            // index, not the option's index in host.options.
            viewGroup.setOnClickListener(new IconOptionClickListener(this, iconDecOption, index, 1));
        }

    }

    @Override
    public int getItemCount()
    {
        ArrayList options = this.host.options;
        // Ceiling of size / 2: five options give 2 + 1 = 3 rows, and an empty list gives 0.
        return options.size() / 2 + options.size() % 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        IconGridViewHolder gridViewHolder = (IconGridViewHolder)viewHolder;
        // Used as the divisor, so the usable width is split into four item slots.
        byte padding = 4;
        DisplayMetrics displayMetrics = this.metrics;
        IconDecorationPanel host = this.host;
        // Usable width is the screen width minus the panel's side padding; for example, 1080 px
        // with 40 px each side gives 1000, so itemWidth is 250, height is 275 and the icon size is
        // 182.
        int width = displayMetrics.widthPixels - host.panelView.getPaddingLeft() - host.panelView.getPaddingRight();
        int itemWidth = width / padding;
        int height = (int)((float)itemWidth * 1.1F);
        ArrayList options = this.host.options;
        IconDecOption firstOption = (IconDecOption) options.get(position * 2);
        ViewGroup leftGroup = gridViewHolder.binding.leftGroup;
        // Four times itemWidth is the usable width minus the integer-division remainder (1003 px
        // still gives 1000), and each group gets this full width.
        int rowWidth = padding * itemWidth;
        ViewGroup.LayoutParams layoutParams = leftGroup.getLayoutParams();
        layoutParams.width = rowWidth;
        layoutParams.height = height;
        IconGridItemBinding binding = gridViewHolder.binding;
        ViewGroup rightGroup = binding.rightGroup;
        ViewGroup.LayoutParams layoutParams2 = rightGroup.getLayoutParams();
        layoutParams2.width = rowWidth;
        layoutParams2.height = height;
        int iconSize = (int)((float)itemWidth * 0.73F);
        this.bindIcons(binding.leftGroup, firstOption, iconSize, iconSize, position);
        // With an odd option count the last row holds one option; the right group is then
        // INVISIBLE, keeping its space, and its selection and listener are cleared so the recycled
        // view does nothing when tapped.
        if (options.size() > position * 2 + 1)
        {
            IconDecOption secondOption = (IconDecOption) options.get(position * 2 + 1);
            rightGroup.setVisibility(View.VISIBLE);
            this.bindIcons(gridViewHolder.binding.rightGroup, secondOption, iconSize, iconSize, position);
        }
        else
        {
            rightGroup.setVisibility(View.INVISIBLE);
            rightGroup.setSelected(false);
            rightGroup.setOnClickListener(null);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int flags = IconGridItemBinding.bindingFlags;
        // Inflates the row through data binding without attaching it, since RecyclerView attaches
        // item views itself.
        IconGridItemBinding binding = (IconGridItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558688, parent, false, DataBindingUtil.getDefaultComponent());
        IconGridViewHolder holder = new IconGridViewHolder(binding.getRoot());
        // Keeping the binding on the holder lets onBindViewHolder reach both groups without a
        // findViewById call.
        holder.binding = binding;
        return holder;
    }
}
