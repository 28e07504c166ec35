/*
 * Builds and lays out the global-option rows of the quick-option popup. The constructor runs a
 * fixed list of factories against the anchor view and keeps only the options whose canShow passes.
 * populate then inflates a container into the popup and binds one row per option through
 * bindOptionView. It focuses the first row and sizes the container from QuickOptionLayoutInfo. The
 * constructor must run before populate, since populate iterates the list it fills.
 */
package com.gardera.launcher.quickoption;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.popup.ArrowPopupAnchorView;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.List;

import unnamed.FeatureFlags2;

class GlobalOptionView<T extends LauncherLib> {
    public final QuickOptionPopup popup;
    public final LauncherLib launcher;
    /**
     * Holds the options in factory-array order after filtering, and populate binds rows in that
     * same order.
     */
    public final List options;
    public ViewGroup container;

    public GlobalOptionView(LauncherLib launcher, QuickOptionPopup popup, ArrowPopupAnchorView view) {
        this.launcher = launcher;
        this.popup = popup;
        // Every factory gets the anchor's own view in both canShow and create, so options read the
        // anchor's ItemInfo tag. A factory whose canShow returns false never has create called.
        this.options = Stream.of(
                new GlobalOption.Factory[] { SelectItems.FACTORY, RemoveFromHome.FACTORY, Gesture.FACTORY, Resize.FACTORY, WidgetConfig.FACTORY, Expand2x2.FACTORY, Expand4x1.FACTORY, Collapse.FACTORY, AddToHome.FACTORY, Uninstall.FACTORY, EditAppIconOption.FACTORY, RemoveFromApps.FACTORY, Widget.FACTORY })
                .filter(factory -> factory.canShow(launcher, view.getView()))
                .map(factory -> factory.create(launcher, view.getView()))
                .collect(Collectors.toList());
    }

    public final void bindOptionView(ViewGroup parent, GlobalOption option, ItemInfo item) {
        View view = popup.inflateView(2131558666, parent);
        // The option is both the row's tag and its click listener, so a tap runs that option's
        // onClick with this row as its view.
        view.setTag(option);
        view.setOnClickListener(option);
        ImageView iv = view.findViewById(2131362569);
        ViewGroup.LayoutParams iconLp = iv.getLayoutParams();
        Context context = (Context)launcher;
        // Width and height are both set to the spec's iconSize, so the icon is always square.
        iconLp.height = iconLp.width = ((QuickOptionLayoutInfo)QuickOptionLayoutInfo.INSTANCE.get(context)).globalOptionSpec.iconSize;
        TextView content = view.findViewById(2131362571);
        // textSize is applied in raw pixels rather than scaled sp.
        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((QuickOptionLayoutInfo)QuickOptionLayoutInfo.INSTANCE.get(context)).globalOptionSpec.textSize);
        option.bindIconAndLabel(iv, content);
        ImageView badge = (ImageView)view.findViewById(2131362572);
        if (badge != null) {
            try {
                // A failure to build the badge drawable is swallowed so the row still binds. The
                // visibility check below runs either way.
                badge.setImageDrawable(VectorDrawableCompat.create(launcher.getResources(), 2131232675, null));
            } catch (Exception e) {
                // the badge is left without a drawable
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so a badge that is not wanted takes no space.
            badge.setVisibility(option.shouldShowPrimeBadge() ? 0 : 8);
        }
        // Dimming to 45% alpha is only visual; the click listener set above stays attached.
        if (option.isDisabled()) {
            iv.setAlpha(0.45f);
            content.setAlpha(0.45f);
        }
    }

    public final void populate(ItemInfo item) {
        container = (ViewGroup)popup.inflateView(2131558665, (ViewGroup)popup.findViewById(2131363230));
        if (FeatureFlags2.ATLEAST_MARSHMALLOW) {
            // Both branches bind the same rows in list order; only the iteration style differs by
            // release.
            options.forEach(option -> bindOptionView(container, (GlobalOption)option, item));
        } else {
            for (Object option : options) {
                bindOptionView(container, (GlobalOption)option, item);
            }
        }
        // When the container has no children, getChildAt(0) is null, so focus is requested only if
        // a first row exists.
        if (container.getChildAt(0) != null) {
            container.getChildAt(0).requestFocus();
        }
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        // The height comes from the shared layout spec, not from the number of rows bound.
        lp.height = ((QuickOptionLayoutInfo)QuickOptionLayoutInfo.INSTANCE.get((Context)launcher)).globalOptionSpec.containerHeight;
    }

}
