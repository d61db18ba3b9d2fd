package oracle.sysman.emgc.provision.impl.component.properties;

import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropType;

/**
 * Implementation class for boolean values.
 */
@Deprecated
public class PropTypeBoolean extends BasePropTypeImpl implements Cloneable {
	/** Constructor. */
	PropTypeBoolean() {
		// Values of this type are Boolean objects.
		super(TypeCode.BOOLEAN, Boolean.class.getName());
	}

	public PropTypeBoolean(final XmlPropType xmlElement) throws PropertyException {
		super(TypeCode.BOOLEAN, xmlElement.getSimpleType());
	}

	/**
	 * Copy constructor, use when cloning another instance of the same type.
	 * 
	 * @param other
	 *            Another instance of the same type.
	 */
	private PropTypeBoolean(final PropTypeBoolean other) {
		// No fields of its own; the base copy holds all state.
		super(other);
	}

	/** {@inheritDoc} */
	public Object clone() {
		return new PropTypeBoolean(this);
	}
}
