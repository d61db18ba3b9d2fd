package oracle.sysman.emgc.provision.component.properties;

import oracle.sysman.emgc.provision.component.spi.Configurable;

/**
 * A type which depend on other type declarations. This allows properties
 * to generically have or lack additional children based on the configuration
 * of another property or properties into which it referenced.
 */
@Deprecated
public interface DynamicType extends Configurable {
	/** Accesses the identity of the reference type from which this is dependent */
	public String getDictionaryRefId();

	/** Indicates whether this type depends on the named definition */
	public boolean dependsOn(String refId);

	/**
	 * Updates the type using a given dictionary
	 * 
	 * @param dictionary
	 *            The property dictionary for looking up named definitions
	 * @param props
	 *            The property setter on which it is to be applied
	 */
	public String updateType(PropertyDictionary dictionary, PropertySetter props) throws PropertyException;

}
