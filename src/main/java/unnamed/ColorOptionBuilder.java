package unnamed;

import com.android.customization.model.color.ColorCustomOption;

import java.util.ArrayList;

/** Derives the child options of an icon colour option by the pack's pre_method (MultiTaskRunnable kind 1). */
public interface ColorOptionBuilder {
    ArrayList buildChildOptions(ColorCustomOption option, String preMethod);
}
