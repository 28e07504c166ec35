package unnamed;

import android.database.DataSetObserver;
import android.view.ViewGroup;

import com.sp.draggablegridviewpager.DraggableGridViewPager;

/**
 * Routes both change and invalidation to one handler. Type 0 needs a DragSortList target (the
 * drag-sort list, com.sp.sidebar.dslv.DragSortListView, which the program does not hold yet) and
 * any other type a DraggableGridViewPager, or the cast fails.
 */
public final class ViewSetObserver extends DataSetObserver {
   /** A list whose rows are dragged to sort them: a change of its data cancels a drag. */
   public interface DragSortList {
      int DRAGGING = 4;

      int getDragState();

      void cancelDrag();
   }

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
            DragSortList listView = (DragSortList)target;
            // Type 0 reacts only while a row is being dragged.
            if (listView.getDragState() == DragSortList.DRAGGING) {
               listView.cancelDrag();
            }
            break;
         default:
            DraggableGridViewPager.rebuildChildren((DraggableGridViewPager) target);
      }

   }

   @Override
   public final void onInvalidated() {
      int type = this.type;
      ViewGroup target = this.target;
      switch (type) {
         case 0:
            DragSortList listView = (DragSortList)target;
            if (listView.getDragState() == DragSortList.DRAGGING) {
               listView.cancelDrag();
            }
            break;
         default:
            DraggableGridViewPager.rebuildChildren((DraggableGridViewPager) target);
      }

   }
}
