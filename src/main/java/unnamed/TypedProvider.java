/*
 * Provider that also reports, through getTargetClass, the class it supplies.
 */
package unnamed;

public interface TypedProvider extends BaseProvider
{
    Class getTargetClass();
}
