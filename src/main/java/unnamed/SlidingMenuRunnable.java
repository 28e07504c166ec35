package unnamed;

import com.sp.slidingmenu.lib.SlidingMenu;

/**
 * The helper's menu (content) is read when the runnable runs, not when it is built.
 */
public final class SlidingMenuRunnable implements Runnable {
    public final PaletteDispatcher $holder;
    public final boolean $is_open;
    public final boolean $show_animation;

    public SlidingMenuRunnable(PaletteDispatcher holder, boolean isOpen, boolean showAnimation) {
        this.$holder = holder;
        this.$is_open = isOpen;
        this.$show_animation = showAnimation;
    }

    // Moves the menu to item 2 or 0 when opening, otherwise closes it.
    @Override
    public final void run() {
        boolean isOpen = this.$is_open;
        PaletteDispatcher holder = this.$holder;
        if (!isOpen) {
            ((SlidingMenu) holder.content).closeMenu(false);
            return;
        }
        SlidingMenu slidingMenu = (SlidingMenu) holder.content;
        if (this.$show_animation) {
            slidingMenu.viewAbove.moveToItem(2, false, false, 0);
        } else {
            slidingMenu.viewAbove.moveToItem(0, false, false, 0);
        }
    }
}
