/*
 * A Function whose apply runs one of four conversions chosen by kind, with target bound at
 * construction and the call's argument as input. Kinds 0 and 1 pass a TonalPalette or Hct target,
 * together with a DynamicScheme, to DynamicColor helpers. Kind 2 passes a TemperatureCache target
 * and an Hct to TemperatureCache.a. Any other kind adjusts a widget list row against a
 * WidgetsListAdapter. andThen and compose keep Function's default chaining for every kind.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;
import com.gardera.launcher.widget.WidgetListRowEntry;
import com.gardera.launcher.widget.WidgetsListAdapter;
import com.gardera.launcher.widget.model.WidgetsListHeaderEntry;

import java.util.function.Function;

public final class SwitchingFunction implements Function
{
    /**
     * Selects the branch in apply. target must be of the type that branch casts to, or apply
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SwitchingFunction(Object target, int mode) {
        this.kind = mode;
        this.target = target;
    }

    public Function andThen(Function after) {
        switch (kind){
            default: return Function.super.andThen(after);
        }
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0: {
                TonalPalette tonalPalette = (TonalPalette) target;
                DynamicScheme dynamicScheme = (DynamicScheme) input;
                return DynamicColor.b(tonalPalette, dynamicScheme);
            }
            case 1: {
                Hct hct = (Hct) target;
                DynamicScheme scheme = (DynamicScheme) input;
                return DynamicColor.a(hct, scheme);
            }
            case 2:
                return TemperatureCache.a((TemperatureCache) target, (Hct) input);
            default: {
                WidgetsListAdapter adapter = (WidgetsListAdapter) target;
                WidgetListRowEntry entry = (WidgetListRowEntry) input;
                // A header whose key matches the adapter's visibleContentKey is replaced by the
                // copy that withContentShown returns.
                if (entry instanceof WidgetListRowEntry.Header &&
                        WidgetsListAdapter.matchesKey(entry, adapter.visibleContentKey)) {
                    input = ((WidgetListRowEntry.Header) entry).withContentShown();
                } else if (entry instanceof WidgetsListHeaderEntry) {
                    input = entry;
                } else {
                    int numColumns = adapter.numColumns;
                    input = entry;
                    // Rows are rebuilt only when their column count differs from the adapter's.
                    // For example, a row with 3 against an adapter with 4 gives a new row with 4
                    // while the old row stays untouched; a matching row is returned as it is.
                    if (entry.numColumns != numColumns) {
                        entry = new WidgetListRowEntry(entry.packageItem, entry.sectionName, entry.widgets);
                        entry.numColumns = numColumns;
                        input = entry;
                    }
                }
                return input;
            }
        }
    }

    public Function compose(Function before) {
        switch (kind){
            default: return Function.super.compose(before);
        }
    }

}
