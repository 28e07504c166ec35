/*
 * Drains one of a holder's lists of suppliers. invoke calls each supplier in order and
 * concatenates the lists they return. It then replaces the drained field with an empty immutable
 * list, so a second call returns an empty result. Type 0 drains hiddenItems; any other type drains
 * selectedItems.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFlattener implements ActionSupplier {

   public final int type;

   public final ColorListHolder holder;

   public ListFlattener(ColorListHolder holder, int type) {
      this.type = type;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      List empty = Collections.emptyList();
      int i = 0;
      ColorListHolder holder = this.holder;
      switch(this.type) {
      case 0: {
         List items = holder.hiddenItems;
         ArrayList list = new ArrayList();
         int size = items.size();
         for(; i < size; ++i) {
            // Each element must be an ActionSupplier whose invoke returns a List; otherwise the
            // casts throw.
            list.addAll((List)((ActionSupplier)items.get(i)).invoke());
         }

         // The field is reset only after every supplier has run, so a throwing supplier leaves the
         // list intact.
         holder.hiddenItems = empty;
         return list;
      }
      default: {
         List items = holder.selectedItems;
         ArrayList list = new ArrayList();
         int size = items.size();
         for(; i < size; ++i) {
            list.addAll((List)((ActionSupplier)items.get(i)).invoke());
         }

         holder.selectedItems = empty;
         return list;
      }
      }
   }
}
