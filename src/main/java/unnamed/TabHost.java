package unnamed;

/** An activity that holds the theme store's pages (TabFragment) in a pager. */
public interface TabHost {
}
