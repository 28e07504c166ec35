package unnamed;

import com.iconlib.edit.studio.bean.Texture;
import com.sp.draggablegridviewpager.DraggableGridViewPager;
import com.sp.draggablegridviewpager.DraggableGridViewPagerTestActivity;

import java.util.ArrayList;

/**
 * A small handle that one owner hands out, with kind telling its role: the key a wallpaper
 * preview's package callback is filed under (its owner is the preview's holder), the request the
 * icon-back names are loaded for, (kind 3) the draggable grid test screen's rearrange listener and
 * (kind 18) the listener of the texture editor's sliders.
 */
public final class OwnerHandle implements SliderValueListener, DraggableGridViewPager.OnRearrangeListener {
    public final Object owner;
    public final int kind;

    public OwnerHandle(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Kind 18: the texture editor's sliders. Rotation is taken as it is, scale from its progress
     * ((scale + 0.5) * 100, so 100 gives 0.5), opacity on the texture's fill.
     */
    @Override
    public void applySliderValue(String key, float value) {
        if (kind != 18) {
            return;
        }
        Texture texture = ((TextureEditFragment) owner).getTexture();
        switch (key) {
            case "rotation":
                texture.setRotation(value);
                break;
            case "scale":
                texture.setScale(value / 100f - 0.5f);
                break;
            case "opacity":
                texture.getFill().setOpacity(value);
                break;
            default:
                break;
        }
    }

    /** Kind 3: an item of the test screen's grid was dragged from oldIndex to newIndex. */
    @Override
    public void onRearrange(int oldIndex, int newIndex) {
        if (kind != 3) {
            return;
        }
        DraggableGridViewPagerTestActivity activity = (DraggableGridViewPagerTestActivity) owner;
        ArrayList items = activity.items;
        if (items == null || oldIndex < 0 || oldIndex >= items.size() || newIndex < 0 || newIndex >= items.size()) {
            return;
        }
        items.add(newIndex, items.remove(oldIndex));
        if (activity.model != null) {
            activity.model.notifyDataSetChanged();
        }
    }
}
