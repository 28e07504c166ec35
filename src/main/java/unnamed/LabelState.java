/*
 * Mutable holder of a text label and whether it is enabled.
 */
package unnamed;

public final class LabelState
{
    public String      label;
    public boolean     enabled;
}
