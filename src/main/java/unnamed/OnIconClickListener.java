/*
 * Callback that receives the PagedViewIcon a click landed on.
 */
package unnamed;

import com.sp.launcher.PagedViewIcon;

public interface OnIconClickListener {
    public abstract void onIconClick(PagedViewIcon pagedViewIcon);
}
