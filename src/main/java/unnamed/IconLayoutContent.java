package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.sp.launcher.R;

/**
 * The views of icon_layout_content, the part of IconLayoutActivity's layout (included as
 * IconLayoutBinding.content) that holds the icon previews and the settings.
 */
public final class IconLayoutContent {
    public final View root;
    /** The previews: its BubbleTextView children, in layout order. */
    public final ViewGroup iconLayout;
    public final View desktopOptions;
    public final View drawerOptions;
    public final View iconAppearanceType;
    public final ScrollView scrollView;
    public final Switch adaptiveIconSwitch;
    public final AppCompatSeekBar iconScaleBar;
    public final TextView iconScaleText;
    public final View textColorPreview;
    public final View textColorButton;
    public final AppCompatSeekBar textSizeBar;
    public final CompoundButton shadowSwitch;
    public final CompoundButton twoLineLabelSwitch;
    public final CompoundButton showLabelSwitch;

    public IconLayoutContent(View root) {
        this.root = root;
        iconLayout = root.findViewById(R.id.icon_layout_icons);
        desktopOptions = root.findViewById(R.id.icon_layout_desktop_options);
        drawerOptions = root.findViewById(R.id.icon_layout_drawer_options);
        iconAppearanceType = root.findViewById(R.id.icon_layout_appearance_type);
        scrollView = root.findViewById(R.id.icon_layout_scroll);
        adaptiveIconSwitch = root.findViewById(R.id.icon_layout_adaptive_switch);
        iconScaleBar = root.findViewById(R.id.icon_layout_icon_scale_bar);
        iconScaleText = root.findViewById(R.id.icon_layout_icon_scale_text);
        textColorPreview = root.findViewById(R.id.icon_layout_text_color_preview);
        textColorButton = root.findViewById(R.id.icon_layout_text_color_button);
        textSizeBar = root.findViewById(R.id.icon_layout_text_size_bar);
        shadowSwitch = root.findViewById(R.id.icon_layout_shadow_switch);
        twoLineLabelSwitch = root.findViewById(R.id.icon_layout_two_line_switch);
        showLabelSwitch = root.findViewById(R.id.icon_layout_show_label_switch);
    }
}
