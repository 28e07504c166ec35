/*
 * Feeds a GridView with one cell per ClockInfo, putting each entry's view into the cell's
 * kk_clock_info frame. An entry with a pre-inflated view has it moved from its old parent into the
 * frame. Other entries are inflated from their layout id, using the theme-package inflater for app
 * themes and the app inflater otherwise. Each cell is tagged with the style key, gets the "more"
 * background only for the more key, and shows the apply icon only for the applied entry.
 */
package com.sp.customwidget.clock;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sp.launcher.R;

import java.util.List;

public class ClockListAdapter extends BaseAdapter {
    private LayoutInflater mInflater, mClockInflater;
    private List<ClockInfo> mClockList;

    public ClockListAdapter(LayoutInflater inflater, List<ClockInfo> list, LayoutInflater clockInflater) {
        mClockList = list;
        mInflater = inflater;
        mClockInflater = clockInflater;
    }

    @Override
    public int getCount() {
        // A null list, as recycle leaves it, reports zero items.
        return mClockList != null ? mClockList.size() : 0;
    }

    @Override
    public ClockInfo getItem(int position) {
        return mClockList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.clock_theme_list_item, parent, false);
        }

        FrameLayout info = (FrameLayout) convertView.findViewById(R.id.kk_clock_info);
        // Cells are reused, so the frame is emptied first; otherwise the previous entry's clock
        // would stay in it.
        info.removeAllViews();

        ClockInfo clockInfo = mClockList.get(position);
        if (clockInfo.mView != null) {
            // 1. 从view中移除该view所在的parent view
            ViewGroup pv = (ViewGroup) clockInfo.mView.getParent();
            if (pv != null) {
                // A view can have only one parent, and addView throws IllegalStateException if the
                // view is still inside another cell.
                pv.removeView(clockInfo.mView);
            }
            // 2. 将该view添加到info容器中
            info.addView(clockInfo.mView);
        } else {
            // view为空则按主题来源重新加载布局
            if (clockInfo.mIsAppTheme) {
                info.addView(mClockInflater.inflate(clockInfo.mViewId, null));
            } else {
                info.addView(mInflater.inflate(clockInfo.mViewId, null));
            }
        }

        // update More btn's background when more btn visible.
        if (TextUtils.equals(clockInfo.mKey, ClockSettingActivity.CLOCK_THEME_KEY_DEFAULT_MORE)) {
            View gap = convertView.findViewById(R.id.kk_clock_info_view);
            gap.setBackgroundResource(R.drawable.switcher_launcher_clock_more_selector);
        } else {
            // Resource 0 clears the background, so a reused cell that showed the more key loses
            // it.
            convertView.findViewById(R.id.kk_clock_info_view).setBackgroundResource(0);
        }

        convertView.setTag(clockInfo.mKey);

        final ImageView applyIcon = (ImageView) convertView.findViewById(R.id.kk_clock_apply_icon);
        if (clockInfo.mIsApply) {
            applyIcon.setVisibility(View.VISIBLE);
            applyIcon.setImageResource(R.drawable.theme_apply_icon);
        } else {
            // GONE also hides the icon when a cell that held the applied entry is reused.
            applyIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Resets every ClockInfo and clears the list object the adapter was given, not a copy, so any
     * other holder of that list sees it empty.
     */
    public void recycle() {

        mInflater = null;
        mClockInflater = null;
        if (null != mClockList) {
            for (ClockInfo info : mClockList) {
                info.recycle();
            }
            mClockList.clear();
            mClockList = null;
        }
    }

    public void resetClockList(List<ClockInfo> list) {
        // Only the reference is replaced; the previous list and its entries are left untouched.
        mClockList = list;
        notifyDataSetChanged();
    }

}
