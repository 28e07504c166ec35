/*
 * Callback taking an int and the View an action came from.
 */
package unnamed;

import android.view.View;

public interface DownloadActionListener
{
    void onItemAction(int i, View view);
}
