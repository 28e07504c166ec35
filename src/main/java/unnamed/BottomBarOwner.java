package unnamed;

/** An activity whose layout carries the picker's bottom action bar. */
public interface BottomBarOwner {
}
