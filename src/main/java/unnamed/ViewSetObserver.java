package unnamed;

import android.database.DataSetObserver;
import android.view.ViewGroup;

import com.sp.draggablegridviewpager.DraggableGridViewPager;
import com.sp.sidebar.dslv.DragSortListView;

/**
 * Routes both change and invalidation to one handler. Type 0 needs a DragSortListView target and
 * any other type a DraggableGridViewPager, or the cast fails.
 */
public final class ViewSetObserver extends DataSetObserver {
   public final int type;
   public final ViewGroup target;

   public ViewSetObserver(ViewGroup target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onChanged() {
      int type = this.type;
      ViewGroup target = this.target;
      switch (type) {
         case 0:
            DragSortListView listView = (DragSortListView)target;
            // Type 0 reacts only while q equals 4.
            if (listView.q == 4) {
               listView.e();
            }
            break;
         default:
            DraggableGridViewPager.a((DraggableGridViewPager) target);
      }

   }

   @Override
   public final void onInvalidated() {
      int type = this.type;
      ViewGroup target = this.target;
      switch (type) {
         case 0:
            DragSortListView listView = (DragSortListView)target;
            if (listView.q == 4) {
               listView.e();
            }
            break;
         default:
            DraggableGridViewPager.a((DraggableGridViewPager) target);
      }

   }
}
