package unnamed;

import com.welrovan.lib.theme.beans.ThemeDataBeans;

/**
 * Told when a theme of a store list is tapped. The program's versions name the call onItemClick,
 * onThemeClick or showThemeOptions; the adapter calls onItemClick, which reaches whichever of them
 * the listener implements.
 */
public interface ItemActionListener {

    default void onItemClick(int position, ThemeDataBeans theme) {
        onThemeClick(position, theme);
    }

    default void onThemeClick(int position, ThemeDataBeans theme) {
        showThemeOptions(position, theme);
    }

    default void showThemeOptions(int position, ThemeDataBeans theme) {
    }
}
