/*
 * Static ValueHolder defaults used across the app: the int 4, Sentinels.NONE and Boolean.TRUE.
 */
package unnamed;

public abstract class DefaultValues {
    public static final ValueHolder defaultSize = new ValueHolder(4);
    public static final ValueHolder defaultTag = new ValueHolder(Sentinels.NONE);
    public static final ValueHolder defaultFlag = new ValueHolder(Boolean.TRUE);
}
