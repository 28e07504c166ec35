/*
 * Reacts to label clicks in the inherited icon grid by opening an editor for one setting in the
 * logo section of the current IconConfig. Each branch fetches that setting, hands it to a new
 * bottom-sheet fragment through a field, and shows the sheet in the child fragment manager. The
 * long shadow, inner shadow, shadow and stroke branches first switch their effect on. One label
 * instead opens a dialog for choosing a logo mode, and unrecognised label names do nothing.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.iconlib.edit.studio.bean.Blur;
import com.iconlib.edit.studio.bean.ColorInfo;
import com.iconlib.edit.studio.bean.IconConfig;
import com.iconlib.edit.studio.bean.Logo;
import com.iconlib.edit.studio.bean.LongShadow;
import com.iconlib.edit.studio.bean.Shadow;
import com.iconlib.edit.studio.bean.Stroke;

public final class LogoEditFragment extends IconGridFragment implements LabelClickListener {
    public LogoEditFragment() {
        // Registers itself as the inherited listener so that label clicks in the grid arrive in
        // onLabelClick.
        this.listener = this;
    }

    @Override // unnamed.LabelClickListener
    public final void onLabelClick(EditLabel onLabelClicked) {
        // A switch on a String throws NullPointerException if the label name is null.
        switch (onLabelClicked.name) {
            case "Blur":
                // Blur opens without its enabled state being changed, unlike the shadow and stroke
                // branches.
                FragmentManager childFragmentManager = getChildFragmentManager();
                IconConfig iconConfig = this.iconConfig;
                Blur blur = iconConfig.getLogo().getBlur();
                BlurEditFragment blurEditFragment = new BlurEditFragment();
                blurEditFragment.blur = blur;
                blurEditFragment.show(childFragmentManager, "BlurBottomSheetFragment");
                return;
            case "Color":
                IconConfig iconConfig2 = this.iconConfig;
                // Adds a default ColorInfo when the list is empty so that get(0) below cannot
                // fail; only the first color entry is edited here.
                if (iconConfig2.getLogo().getColors().isEmpty()) {
                    ColorInfo colorInfo = new ColorInfo();
                    IconConfig iconConfig3 = this.iconConfig;
                    iconConfig3.getLogo().getColors().add(colorInfo);
                }
                FragmentManager childFragmentManager2 = getChildFragmentManager();
                IconConfig iconConfig4 = this.iconConfig;
                Object colorEntry = iconConfig4.getLogo().getColors().get(0);
                ColorInfo colorInfo2 = (ColorInfo) colorEntry;
                ColorGradientFragment colorGradientFragment = new ColorGradientFragment();
                colorGradientFragment.colorInfo = colorInfo2;
                colorGradientFragment.show(childFragmentManager2, "ColorEditBottomSheetFragment");
                return;
            case "Logo":
                FragmentManager childFragmentManager3 = getChildFragmentManager();
                IconConfig iconConfig5 = this.iconConfig;
                Logo logo = iconConfig5.getLogo();
                final IconPackFragment iconPackFragment2 = new IconPackFragment();
                // The logo sheet receives the whole Logo object rather than one of its effects.
                iconPackFragment2.logo = logo;
                iconPackFragment2.show(childFragmentManager3, "LogoDisplayBottomSheetFragment");
                return;
            case "LongShadow":
                IconConfig iconConfig6 = this.iconConfig;
                // Enabling before showing means that simply opening this editor turns the long
                // shadow on.
                iconConfig6.getLogo().getLongShadow().setEnabled(true);
                FragmentManager childFragmentManager4 = getChildFragmentManager();
                IconConfig iconConfig7 = this.iconConfig;
                final LongShadow longShadow = iconConfig7.getLogo().getLongShadow();
                LongShadowFragment longShadowFragment = new LongShadowFragment();
                longShadowFragment.shadow = longShadow;
                // All three shadow editors use the tag "ShadowBottomSheetFragment", so a lookup by
                // tag in the child fragment manager sees them alike.
                longShadowFragment.show(childFragmentManager4, "ShadowBottomSheetFragment");
                return;
            case "InnerShadow":
                IconConfig iconConfig8 = this.iconConfig;
                // Inner shadow and plain shadow both use ShadowFragment, differing only in which
                // Shadow object they receive.
                iconConfig8.getLogo().getInnerShadow().setEnabled(true);
                FragmentManager childFragmentManager5 = getChildFragmentManager();
                IconConfig iconConfig9 = this.iconConfig;
                final Shadow innerShadow = iconConfig9.getLogo().getInnerShadow();
                ShadowFragment shadowFragment = new ShadowFragment();
                shadowFragment.shadow = innerShadow;
                shadowFragment.show(childFragmentManager5, "ShadowBottomSheetFragment");
                return;
            case "Shadow":
                IconConfig iconConfig10 = this.iconConfig;
                iconConfig10.getLogo().getShadow().setEnabled(true);
                FragmentManager childFragmentManager6 = getChildFragmentManager();
                IconConfig iconConfig11 = this.iconConfig;
                final Shadow shadow = iconConfig11.getLogo().getShadow();
                ShadowFragment shadowFragment2 = new ShadowFragment();
                shadowFragment2.shadow = shadow;
                shadowFragment2.show(childFragmentManager6, "ShadowBottomSheetFragment");
                return;
            case "Stroke":
                IconConfig iconConfig12 = this.iconConfig;
                // Follows the same enable-then-open order as the shadow branches, with its own
                // sheet and tag.
                iconConfig12.getLogo().getStroke().setEnabled(true);
                FragmentManager childFragmentManager7 = getChildFragmentManager();
                IconConfig iconConfig13 = this.iconConfig;
                final Stroke stroke = iconConfig13.getLogo().getStroke();
                StrokeEditorFragment strokeEditorFragment = new StrokeEditorFragment();
                strokeEditorFragment.stroke = stroke;
                strokeEditorFragment.show(childFragmentManager7, "StrokeBottomSheetFragment");
                return;
            case "第三方前景图":
                // Seven mode labels; their positions 0 to 6 line up with the ids in the int array
                // passed to DialogClickHandler2 below, so adding or reordering a label means
                // matching that array.
                String[] strArr = {"只有描边", "轮廓提取前景图", "原图灰阶图上色", "Sobel白色背景线条", "Sobel提取描边", "第三方图标延伸裁剪", "第三方图标延伸裁剪，不取前景图"};
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(requireContext());
                materialAlertDialogBuilder.setTitle("Select Logo Mode");
                DialogClickHandler2 itemChoiceListener = new DialogClickHandler2(4, this, new int[]{0, 1, 2, 3, 4, 5, 6});
                materialAlertDialogBuilder.setItems((CharSequence[]) strArr, itemChoiceListener);
                materialAlertDialogBuilder.show();
                return;
            default:
                return;
        }
    }
}
