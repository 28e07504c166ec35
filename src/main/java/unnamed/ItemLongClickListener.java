/*
 * Handles a long press on a result row. It vibrates for 50 ms and opens an ActionPopup of three
 * entries, anchored at the row's visible bounds on screen. The popup is kept in the owner's popup
 * field. Both kinds add entries 101 and 102 with the same resources, and differ in the first entry
 * and in the code passed to ActionInfo (23 or 24).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;

import java.util.List;

/**
 * kind 0 serves ActivityHost search items and kind 1 serves AppResultAdapter app items. onLongClick
 * casts owner and holder back by kind, so the constructor used fixes those casts.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;
    /**
     * An index into the owner's item list, read when the press happens. If the list changes
     * between binding and the press, a different item is used.
     */
    public final int position;

    public ItemLongClickListener(ActivityHost owner,int position,SearchItemHolder holder){
        kind = 0;
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    public ItemLongClickListener(AppResultAdapter owner,AppItemHolder holder,int position){
        kind = 1;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final boolean onLongClick( View v) {
        switch (kind) {
            case 0: {
                ActivityHost owner = (ActivityHost) this.owner;
                List resources = owner.items;
                int index = position;
                SearchItemHolder holder = (SearchItemHolder) this.holder;
                ItemIntent item = (ItemIntent) resources.get(index);
                // A null item still consumes the press but shows no popup.
                if (item == null) break;
                Intent intent = item.intent;
                // The popup opens only for items whose intent has a component from neither of two
                // excluded launcher packages. Otherwise the press is consumed with no feedback.
                if (intent != null && intent.getComponent() != null && !item.intent.getComponent().getPackageName().equals("com.welrovan.os.launcher") && !item.intent.getComponent().getPackageName().equals("com.welrovan.os14.launcher")) {
                    owner.vibrator.vibrate(50L);
                    SearchActivity activity = owner.activity;
                    View itemView = holder.itemView;
                    // Reads the same index again, which gives the same element as item unless the
                    // list changed.
                    ItemIntent element = (ItemIntent) resources.get(index);
                    Rect rect = owner.tempRect;
                    // Fills the owner's shared tempRect with the row's visible bounds in screen
                    // coordinates. That rect is reused on every press.
                    itemView.getGlobalVisibleRect(rect);
                    ActionPopup actionPopup = new ActionPopup(activity, rect, itemView, new ActionInfo(owner, 23, element, activity));
                    owner.popup = actionPopup;
                    // alternateAction makes the first entry id 103 instead of 100. In kind 0 the
                    // icon and label stay the same; in kind 1 they differ as well.
                    if (owner.alternateAction) {
                        actionPopup.addItem(103, 2131232658, 2131952715);
                    } else {
                        actionPopup.addItem(100, 2131232658, 2131952715);
                    }
                    owner.popup.addItem(101, 2131232656, 2131952716);
                    owner.popup.addItem(102, 2131232659, 2131952719);
                    owner.popup.show();
                }
                break;
            }
            default:
            {
                AppResultAdapter owner = (AppResultAdapter) this.owner;
                AppItemHolder holder = (AppItemHolder) this.holder;
                int position = this.position;
                // Kind 1 has no null or package check, so it always vibrates and shows the popup.
                owner.vibrator.vibrate(50L);
                Context context = owner.context;
                View itemView = holder.itemView;
                ItemIntent info = (ItemIntent) owner.items.get(position);
                Rect rect = owner.tempRect;
                itemView.getGlobalVisibleRect(rect);
                ActionPopup actionPopup = new ActionPopup(context, rect, itemView, new ActionInfo(owner, 24, info, context));
                owner.popup = actionPopup;
                if (owner.alternateAction) {
                    actionPopup.addItem(103, 2131232657, 2131952717);
                } else {
                    actionPopup.addItem(100, 2131232658, 2131952718);
                }
                owner.popup.addItem(101, 2131232656, 2131952716);
                owner.popup.addItem(102, 2131232659, 2131952719);
                owner.popup.show();
                return true;
            }
        }
        // Every path returns true, so the long press is always consumed.
        return true;
    }
}
