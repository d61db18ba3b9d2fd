package oracle.sysman.emgc.provision.component.spi;

import java.util.Locale;

/**
 * Interface implemented by managers which return value generator instances.
 * Each instance has a supported set of properties, and if more than one
 * generator is available, then that set must be contained in the list
 * of supported properties.
 *
 * @see ValueGeneratorFactory
 * @see ValueGenerator
 */
@Deprecated
public interface ValueGeneratorManager
{
    /**
     * Obtain the list of generator instance IDs supported by
     * this manager.  If no generators are supported, then null
     * will be returned.  If this method returns non-null, then
     * {@link #getValueGenerator(String)} should return a valid
     * instance for any one of the list of IDs returned.
     *
     * @return  List of all IDs of generators supported.
     */
    public abstract String[] getGeneratorIds();

    /**
     * Obtain the display name for the generator with the specified ID.
     * If the passed identifier is not supported, then an exception will
     * be thrown.
     *
     * @param   generatorId The identifier of the generator whose
     *          display name is to be returned.
     * @param   loc         The desired locale.
     * @return  The display name of the generator.
     */
    public abstract String getGeneratorDisplayName(String generatorId, Locale loc);

    /**
     * Obtain generator instance for the supplied ID.  If the specified
     * ID is invalid, then an exception will be thrown.
     * @param generatorId    The ID of the value generator instance to get.
     * @return  The generator instance or null if not supported.
     * @throws java.lang.NullPointerException generatorId parameter is null.
     */
    public abstract ValueGenerator getValueGenerator(String generatorId);

    /**
     * Return the metadata for this class.
     *
     * @return  The metadata description for this class.
     */
    public abstract ValueGeneratorMetadata getValueGeneratorMetadata();
}
