/*
 * A Kotlin one-argument callback that runs one of two actions on a DecorationFragment, chosen by
 * kind. 0 refreshes the decoration list; any other value applies a picked texture.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.ListAdapter;

import java.util.Objects;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptionCallback implements Function1 {
    public final int kind;
    public final DecorationFragment owner;

    public OptionCallback(DecorationFragment decorationFragment, int kind) {
        this.kind = kind;
        this.owner = decorationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                Objects.toString(list);
                ListAdapter listAdapter = this.owner.decorationAdapter;
                if (listAdapter != null) {
                    // The adapter receives decorationItems followed by the received list. When the
                    // adapter is not yet set, throwUninitialized is called with decorationAdapter
                    // instead.
                    listAdapter.submitList(CollectionUtils.concat(this.owner.decorationItems, list));
                    return unit;
                }
                MiscHelpers.throwUninitialized("decorationAdapter");
                throw null;
            default:
                TextureItem textureItem = (TextureItem) obj;
                // The texture name becomes the decoration's name, AppUtils is notified through the
                // context, and then every row of the list adapter is rebound.
                this.owner.getDecoration().setName(textureItem.name);
                Context requireContext = this.owner.requireContext();
                AppUtils.notifyIconChanged(requireContext);
                this.owner.getDecorationListAdapter().notifyDataSetChanged();
                return unit;
        }
    }
}
