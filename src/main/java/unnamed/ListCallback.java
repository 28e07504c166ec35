/*
 * Receives a loaded list of items, or notice that the items were cleared.
 */
package unnamed;

import java.util.ArrayList;

public interface ListCallback
{
    void onItemsLoaded( ArrayList arr );

    void onCleared();
}
