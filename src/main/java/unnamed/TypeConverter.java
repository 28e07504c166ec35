package unnamed;

/**
 * Converts an object of getTargetType() into a DataLoader.
 */
public interface TypeConverter
{
    Class getTargetType();
    DataLoader convert(Object o);
}
