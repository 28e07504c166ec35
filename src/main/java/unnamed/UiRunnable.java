package unnamed;

import com.android.customization.model.color.IconColorSectionController;

/**
 * Tells the icon colour section's listener, on the section view's thread, whether the section is
 * available (kind 0: after the "apply to all icons" switch was written).
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final ControllerHost owner;
    public final boolean available;

    public UiRunnable(int kind, ControllerHost owner, boolean available) {
        this.kind = kind;
        this.owner = owner;
        this.available = available;
    }

    @Override
    public void run() {
        IconColorSectionController section = (IconColorSectionController) ((SwitchCheckedListener) owner.target).target;
        if (section.listener != null) {
            section.listener.accept(available);
        }
    }
}
