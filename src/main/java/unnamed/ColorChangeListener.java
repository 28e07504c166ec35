package unnamed;

import android.preference.Preference;

/**
 * Takes the colour picked for the icon stroke's "custom colour" swatch (StrokeOptionClickListener
 * position 7; kind 0 for the layout with auto-fit at position 1, kind 1 for the other), shows it on
 * the swatches and saves the stroke.
 */
public final class ColorChangeListener implements Preference.OnPreferenceChangeListener {
    public final int kind;
    public final StrokeOptionClickListener owner;

    public ColorChangeListener(int kind, StrokeOptionClickListener owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        StrokeAdapter adapter = (StrokeAdapter) owner.adapter;
        IconShapeSection section = adapter.section;
        section.strokeOption.strokeColor = (Integer) newValue;
        section.strokeOption.autoFitColor = false;
        adapter.notifyDataSetChanged();
        IconShapeSection.saveStrokeOption(section);
        return true;
    }
}
