package oracle.sysman.emgc.provision.component.spi;

import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Metadata describing the categories and value types of value generators.
 */
@Deprecated
public interface ValueGeneratorMetadata
{
    /**
     * Obtain the complete list of all category keys used in this generator instance.
     * If no categories are used, then an empty array is returned.
     *
     * @return  The list of all category keys in use.
     */
    public abstract ResourceKey[] getSupportedCategoryNames();

    /**
     * Obtain the value type for the specified value key.
     *
     * @param   valueKey    Identifies the value whose type is to be returned.
     * @return  The type of value to assign to the <code>valueKey</code> parameter.
     */
    public abstract PropertyType getValueType(ResourceKey valueKey);
}
