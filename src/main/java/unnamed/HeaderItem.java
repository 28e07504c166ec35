package unnamed;

/**
 * The heading row at the top of an icon-colour option list (MultiTaskRunnable kind 1 puts one
 * first when any option was built; DispatchRunnable kind 0 answers with only this one). It has no
 * option and an empty title; the tab grouping (ComponentTask.onOptionsLoaded) attaches it to the group of
 * the item after it.
 */
public final class HeaderItem extends IconColorItem {
    public HeaderItem() {
        super(null, "");
    }
}
