/*
 * Callback that applies a result to a TextureEditFragment, with kind choosing how. Kind 0 takes a
 * list and shows it after the fragment's own texture items. Any other kind takes a TextureItem,
 * copies its type onto the fragment's texture and calls AppUtils.notifyChanged.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.ListAdapter;

import com.iconlib.edit.studio.MainActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class ShapeListObserver
    implements Function1 {

    public final int kind;
    public final TextureEditFragment fragment;

    public ShapeListObserver(TextureEditFragment textureEditFragment, int kind) {
        this.kind  = kind;
        this.fragment = textureEditFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TextureEditFragment textureEdit = this.fragment;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                Objects.toString(list);

                ListAdapter list_adapter = textureEdit.adapter;
                ArrayList arrayList = textureEdit.textureItems;
                list.getClass();
                // CollectionsKt.plus builds a new list, textureItems first, so 3 items plus 2
                // submits 5.
                list_adapter.submitList(CollectionsKt.plus(arrayList, list));
                return unit;
            default:
                TextureItem textureImage = (TextureItem) obj;
                textureImage.getClass();
                textureEdit.getTexture().setType(textureImage.type);
                int i = MainActivity.sharedState;
                // requireContext throws if the fragment is not attached.
                Context context = textureEdit.requireContext();
                context.getClass();
                AppUtils.notifyChanged(context);
                return unit;
        }
    }
}
