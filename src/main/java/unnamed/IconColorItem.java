/*
 * A selectable icon-color option in a thumbnail list. It wraps an IconColorOptionBean with a
 * title, draws the option's preview tile and decides whether it matches the current selection.
 * bindThumbnailTile picks one of three tile looks. The custom pre-methods get an add, pick or edit
 * icon. When the option has no icon colors it gets four tinted dots; otherwise it gets a
 * CircleColorGroupView of every foreground and background color. Two items are equal, and an item
 * is active, when the option beans are equal or share an id other than "0".
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.customization.model.color.CircleColorGroupView;
import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.android.wallpaper.util.IconColorOptionBean;
import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class IconColorItem implements ThumbnailPage {
    /**
     * The four color-dot views, filled in this order by bindThumbnailTile; their count is also the
     * cap of four preview colors.
     */
    public static final int[] THUMBNAIL_IDS = {
            R.id.option_one,
            R.id.option_two,
            R.id.option_three,
            R.id.option_four
    };

    public final String mTitle;
    public final IconColorOptionBean option;

    public IconColorItem(IconColorOptionBean option, String title) {
        // A null title fails here with NullPointerException.
        this.mTitle = Objects.requireNonNull(title);

        this.option = option;

    }


    @Override
    public void bindThumbnailTile(View thumbnail) {
        // 检查thumbnail不为null
        Objects.requireNonNull(thumbnail);

        Resources res = thumbnail.getContext().getResources();

        List<Integer> colorsList = new ArrayList<Integer>();

        // 转换颜色值
        if (!option.getIcon_colors().isEmpty()) {
            ColorCustomOption color = option.getIcon_colors().get(0);
            if (!color.getBackgroundColors().isEmpty()) {
                ColorCustomOption.ColorCustomInfo bg = color.getBackgroundColors().get(0);
                if (bg.getColors().length != 0) {
                    colorsList.add(bg.getColors()[0]);
                }
            }
            for (ColorCustomOption.ColorCustomInfo val : color.getForegroundColors()) {
                if (val.getColors().length != 0) {
                    colorsList.add(val.getColors()[0]);
                    if (colorsList.size() >= 4) {
                        break;
                    }
                }
            }
            // Pads with 0 until four slots exist.
            while (colorsList.size() < 4) {
                colorsList.add(0);
            }
            colorsList = CollectionUtils.take(4, colorsList);
        }

        // An activated (selected) tile uses a different padding dimension from an idle one.
        int selectedPadding = thumbnail.isActivated()
                ? res.getDimensionPixelSize(2131165430)
                : res.getDimensionPixelSize(2131165429);

        ImageView icon = thumbnail.findViewById(R.id.accessibility_icon_preview);
        CircleColorGroupView colorGroup = thumbnail.findViewById(R.id.accessibility_color_preview);

        // The custom add, pick and edit entries show a single icon instead of colors, hiding the
        // group view, option_four_bg and every dot.
        if (MiscHelpers.equalsNullSafe(option.getPre_method(), IconColorPreMethods.CUSTOM_ADD) || MiscHelpers.equalsNullSafe(option.getPre_method(), IconColorPreMethods.CUSTOM_PICK) || MiscHelpers.equalsNullSafe(option.getPre_method(), IconColorPreMethods.CUSTOM_EDIT)) {
            // 图标类型
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(2131231539);
            }
            colorGroup.setVisibility(View.GONE);
            View bg = thumbnail.findViewById(R.id.option_four_bg);
            if (bg != null) {
                bg.setVisibility(View.GONE);
            }
            for (int i = 0; i < THUMBNAIL_IDS.length; i++) {
                ImageView colorView = thumbnail.findViewById(THUMBNAIL_IDS[i]);
                if (colorView != null) {
                    colorView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            icon.setVisibility(View.GONE);
            colorGroup.setVisibility(View.GONE);
            // 颜色类型 复制集合
            List<ColorOption> allColorsList = new ArrayList<>();
            // Each top-level option and its child options go into one list, which is empty only
            // when the option has no icon colors.
            for (ColorCustomOption colorOption : option.getIcon_colors()) {
                allColorsList.add(colorOption);
                allColorsList.addAll(colorOption.getColorOptionsChilds());
            }

            if (allColorsList.isEmpty()) {

                // 单色主题，需专门处理多个图标
                final int N = THUMBNAIL_IDS.length;
                for (int i = 0; i < N; i++) {
                    ImageView colorView = thumbnail.findViewById(THUMBNAIL_IDS[i]);
                    if (colorView != null) {
                        // Slots beyond colorsList's size get 0; SRC_IN keeps each dot's shape and
                        // replaces its color.
                        int color = i < colorsList.size() ? colorsList.get(i) : 0;
                        Drawable drawable = colorView.getDrawable();
                        if (drawable != null) {
                            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                        }
                        colorView.setPadding(
                                selectedPadding, selectedPadding, selectedPadding, selectedPadding);
                    }
                }
                View bg = thumbnail.findViewById(R.id.option_four_bg);
                if (bg != null) {
                    // option_four_bg is shown only when the first color is exactly Color.WHITE.
                    bg.setVisibility(
                            (!colorsList.isEmpty() && colorsList.get(0) == Color.WHITE)
                                    ? View.VISIBLE
                                    : View.GONE);
                }
                // 需要使用合适的描述
                thumbnail.setContentDescription(mTitle);
            } else {

                // 图案类型
                for (int i = 0; i < THUMBNAIL_IDS.length; i++) {
                    ImageView colorView = thumbnail.findViewById(THUMBNAIL_IDS[i]);
                    if (colorView != null) {
                        colorView.setVisibility(View.INVISIBLE);
                    }
                }
                View bg = thumbnail.findViewById(R.id.option_four_bg);
                if (bg != null) {
                    bg.setVisibility(View.GONE);
                }
                colorGroup.setVisibility(View.VISIBLE);
                // LinkedHashSet drops repeated colors but keeps first-seen order, so the group
                // view receives each color once: foreground colors as outside colors, background
                // colors as inside colors.
                Set<Integer> mColorsSet_Fore = new LinkedHashSet<>();
                Set<Integer> mColorsSet_Back = new LinkedHashSet<>();

                for (ColorOption colorOption : allColorsList) {
                    // Every element came from getIcon_colors() or getColorOptionsChilds(), and the
                    // cast expects the children to be ColorCustomOption as well.
                    ColorCustomOption option = (ColorCustomOption) colorOption;
                    for (ColorCustomOption.ColorCustomInfo color : option.getForegroundColors()) {
                        mColorsSet_Fore.addAll(ArrayUtilsKt.toIntList(color.getColors()));
                    }

                    for (ColorCustomOption.ColorCustomInfo color : option.getBackgroundColors()) {
                        mColorsSet_Back.addAll(ArrayUtilsKt.toIntList(color.getColors()));
                    }
                }
                colorGroup.outsideColors = CollectionUtils.toIntArray(mColorsSet_Fore);
                colorGroup.insideColors = CollectionUtils.toIntArray(mColorsSet_Back);
                // The color arrays are assigned as plain fields, so invalidate() is what requests
                // the redraw.
                colorGroup.invalidate();

            }
        }


    }



    @Override
    public final int getLayoutResId() {
        return 2131558696;
    }

    @Override
    public final String getTitle() {
        return mTitle;
    }

    @Override
    public boolean isActive(OptionsSaver selectedOption) {
        Objects.requireNonNull(selectedOption);
        if (selectedOption instanceof ThemeOptionSelection) {
            ThemeOptionSelection selection = (ThemeOptionSelection) selectedOption;
            // preview chooses between the preview option and the applied option.
            IconColorOptionBean applied = (IconColorOptionBean) (selection.preview ? selection.selected : selection.applied);
            return applied != null && (applied.equals(option) || (MiscHelpers.equalsNullSafe(applied.getId(),option.getId()) && !TextUtils.equals("0",option.getId())));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes by the option id only.
        return Objects.hashCode(option.getId());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IconColorItem)) return false;

        IconColorOptionBean otherOption = ((IconColorItem) obj).option;
        // Uses the same rule as isActive: equal ids other than "0", or equal beans.
        return (MiscHelpers.equalsNullSafe(option.getId(),otherOption.getId()) &&!TextUtils.equals("0",option.getId())) ||option.equals(((IconColorItem) obj).option);
    }


}
