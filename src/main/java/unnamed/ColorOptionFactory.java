package unnamed;

import com.android.customization.model.color.ColorCustomOption;

import java.util.ArrayList;

/**
 * The one ColorOptionBuilder. The code names no pre_method and no rule deriving children, so an
 * option gets no derived children: it keeps the colours its pack's JSON gives.
 */
public final class ColorOptionFactory implements ColorOptionBuilder {
    public static final ColorOptionFactory INSTANCE = new ColorOptionFactory();

    private ColorOptionFactory() {
    }

    @Override
    public ArrayList buildChildOptions(ColorCustomOption option, String preMethod) {
        return new ArrayList();
    }
}
