/*
 * Runs one delayed step of a folder reorder. Type 0 moves icons so the dragged item's old slot
 * closes and a gap opens at the target, and any other type resets the folder. With a paged view,
 * the items between the old rank and the new rank shift by one rank: items on other pages are
 * rebound at once and items on the visible page are animated. The folder's drag rank then becomes
 * the target rank. Without a paged view, the cells between the empty cell and the target cell of
 * the single content layout slide one step, and the shared empty-cell array is updated in place to
 * follow the gap.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.sp.launcher.CellLayout;
import com.sp.launcher.Folder;
import com.sp.launcher.folder.FolderPagedView;
import com.gardera.launcher.model.data.ItemInfo;

public final class FolderReorderAlarm implements AlarmListener {

  public final Folder folder;
  /**
   * Chooses the action in onAlarm: 0 reorders, and every other value resets the folder.
   */
  public final int type;

  public FolderReorderAlarm(Folder folder, int type) {
    this.type = type;
    this.folder = folder;
  }

  @Override
  public final void onAlarm() {
    Folder folder = this.folder;
   switch (type){
     case 0: {
       // dragRank and targetRank are ranks counted across all pages, not page numbers; dividing by
       // itemsPerPage gives the page, and the remainder gives the slot on that page.
       final int prevPage = folder.dragRank;
       FolderPagedView folderPagedView = folder.pagedView;
       if(folderPagedView != null) {
         final int dropPage = folder.targetRank;
         // Earlier slide animations are cancelled before new ones are queued into
         // pendingRunnables.
         folderPagedView.cancelPendingAnimations();
         int curPage = folderPagedView.getNextPage();

         int fOldPageX = prevPage / folderPagedView.itemsPerPage;
         int fNewPageX = dropPage / folderPagedView.itemsPerPage;
         int nOldX = prevPage % folderPagedView.itemsPerPage;
         final int nNewX = dropPage % folderPagedView.itemsPerPage;

         // This only logs; the step still runs when the target page is not the one showing.
         if(fNewPageX != curPage)
           Log.e("FolderPagedView", "Cannot animate when the target cell is invisible");

         if(dropPage != prevPage) {
           byte dir;
           int finalX, finalY, finalOldX;
           int startIndex = -1;
           int endIndex = -1;
           // When the old rank is on an earlier page than the one showing, ranks from the old rank
           // up to the first rank of the current page go through the cross-page loop, and the
           // in-page shift below starts at slot 0. For example, itemsPerPage 9, old rank 3, target
           // 20 and current page 2 give startIndex 3, endIndex 18 and nOldX 0.
           if(dropPage > prevPage) {
             dir = 1;
             if (fOldPageX < curPage) {
               startIndex = prevPage;
               endIndex = curPage * folderPagedView.itemsPerPage;
               nOldX = 0;
             }
           } else {
             // This is the mirror case for a backward move: the loop runs down to the last rank of
             // the current page, and the in-page shift starts from the last slot.
             dir = -1;
             if(fOldPageX > curPage) {
               startIndex = prevPage;
               endIndex = (curPage + 1) * folderPagedView.itemsPerPage - 1;
               nOldX = folderPagedView.itemsPerPage - 1;
             }
           }

           // Items on pages other than the visible one are moved directly, visible ones slide out
           for(int index = startIndex; index != endIndex; index += dir) {
             // Each pass moves the item at rank index+dir into rank index. In the example, ranks 4
             // to 17 are rebound on their new pages, and rank 18, which is on page 2, slides out.
             // When startIndex and endIndex both stay -1, no pass runs.
             int nextIndex = index + dir;
             int XV2 = nextIndex / folderPagedView.itemsPerPage;
             finalOldX = nextIndex % folderPagedView.itemsPerPage;
             // The slot within the page splits into a column (the remainder by columns) and a row
             // (the quotient), which getChildAt takes as column then row.
             finalY = finalOldX % folderPagedView.columns;
             finalX = finalOldX / folderPagedView.columns;
             CellLayout cl = (CellLayout)folderPagedView.getChildAt(XV2);
             View v = (View)cl.getChildAt(finalY, finalX);
             if(v != null) {
               if(curPage != XV2) {
                 cl.removeView(v);
                 folderPagedView.bindItemToCell(v, (LauncherShortcutInfo) v.getTag(), index);
               } else {
                 float temp = v.getTranslationX();
                 FolderViewRemoveTask mCurTask = new FolderViewRemoveTask(folderPagedView, v, temp, index);
                 // The slide distance is one view width, and its sign flips with both the move
                 // direction and RTL layout.
                 v.animate().translationXBy((float)(dir > 0 ^ folderPagedView.isRtl? -v.getWidth(): v.getWidth())).setDuration(230L).setStartDelay(0L).withEndAction(mCurTask);
                 folderPagedView.pendingRunnables.put(v, mCurTask);
               }
             }
           }
           // The visible page shifts only when the target slot lies past the start slot in the
           // move direction. Continuing the example, slot 2 against slot 0 moves the items in
           // slots 1 and 2 back by one.
           if((nNewX - nOldX) * dir > 0) {
             CellLayout cl = (CellLayout)folderPagedView.getChildAt(curPage);
             float cellSpan = 30.0F;
             int delay = 0;
             for(int i2 = nOldX; i2 != nNewX; i2 += dir) {
               int val2 = i2 + dir;
               int finalY1 = val2 / folderPagedView.columns;
               int finalX1 = val2 % folderPagedView.columns;
               View v = (View)cl.getChildAt(finalX1, finalY1);
               if(v != null)
                 ((ItemInfo)v.getTag()).rank -= dir;

               int finalOldX1 = i2 / folderPagedView.columns;
               int finalOldY1 = i2 % folderPagedView.columns;
               if(cl.animateChildToPosition(v, finalOldY1, finalOldX1, 230, delay, true, true)){
                 // Each accepted animation delays the next by a shrinking step, so the start
                 // delays are 0, 30, 57, 81 ms and so on.
                 delay = (int)((float)delay + cellSpan);
                 cellSpan *= 0.9F;
               }
             }
           }
         }

         // The target becomes the new drag rank, so the next alarm measures its move from here.
         folder.dragRank = folder.targetRank;
       } else {
           // Single cell layout: shift the cells between the drop cell and the last cell
           final int[] dropCell = folder.emptyCell;
           final int[] lastCell = folder.targetCell;
           // The target is after the gap in row-major order, so the walk goes forward from the
           // cell after the gap and slides each cell back into it. For example, with 4 columns,
           // gap (2,0) and target (1,1), the cells (3,0), (0,1) and (1,1) move, and the gap ends
           // at (1,1).
           if (lastCell[1] > dropCell[1] || (lastCell[1] == dropCell[1] && lastCell[0] > dropCell[0])) {
               float cellSpan = 30.0f;
               int finalX;
               int finalY;
               int delay;
               // The first cell to move wraps to the next row when the gap is in the last column.
               if (dropCell[0] >= folder.contentLayout.getCountX() - 1) {
                   finalX = 0;
                   finalY = dropCell[1] + 1;
               } else {
                   finalX = dropCell[0] + 1;
                   finalY = dropCell[1];
               }
               delay = 0;
               while (finalY <= lastCell[1]) {
                   int endX;
                   if (finalY < lastCell[1]) {
                       endX = folder.contentLayout.getCountX() - 1;
                   } else {
                       endX = lastCell[0];
                   }
                   int delay2 = delay;
                   float span = cellSpan;
                   // Here delay is reused as the column counter; delay2 holds the real start delay
                   // and is copied back after each row.
                   for (delay = finalX; delay <= endX; delay++) {
                       View v = folder.contentLayout.getChildAt(delay, finalY);
                       if (folder.contentLayout.animateChildToPosition(v, dropCell[0], dropCell[1], 230, delay2, true, true)) {
                           delay2 = (int) (((float) delay2) + span);
                           span = (float) (((double) span) * 0.9d);
                           // The gap moves only when the layout accepted the animation.
                           dropCell[0] = delay;
                           dropCell[1] = finalY;
                       }
                   }
                   finalY++;
                   finalX = 0;
                   delay = delay2;
                   cellSpan = span;
               }
               return;
           }
           // The target is before the gap, so the walk goes backward row by row and slides each
           // cell forward into the gap; it starts on the row above when the gap is in column 0.
           // For example, with 4 columns, gap (1,2) and target (2,1), the cells (0,2), (3,1) and
           // (2,1) move, and the gap ends at (2,1).
           int xPos = dropCell[0] == 0 ? dropCell[1] - 1 : dropCell[1];
           float cellSpan2 = 30.0f;
           int delay3 = 0;
           while (xPos >= lastCell[1]) {
               // On the gap's own row, only the columns left of the gap move; on the target row,
               // the walk stops at the target column.
               int endX2 = xPos == dropCell[1] ? dropCell[0] : folder.contentLayout.getCountX();
               int startX = xPos > lastCell[1] ? 0 : lastCell[0];
               for (int col = endX2 - 1; col >= startX; col--) {
                   View v2 = folder.contentLayout.getChildAt(col, xPos);
                   if (folder.contentLayout.animateChildToPosition(v2, dropCell[0], dropCell[1], 230, delay3, true, true)) {
                       dropCell[0] = col;
                       dropCell[1] = xPos;
                       delay3 = (int) (((float) delay3) + cellSpan2);
                       cellSpan2 = (float) (((double) cellSpan2) * 0.9d);
                   }
               }
               xPos--;
           }
         return;

       }
       return;
     }
     default: {
       // Every type other than 0 resets the folder and does nothing else.
       folder.reset();
       return;
     }
   }

  }
}
