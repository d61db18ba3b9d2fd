package oracle.sysman.emgc.provision.impl.component.properties;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.component.properties.Validator;
import oracle.sysman.emgc.provision.impl.component.properties.schema.Choices;
import oracle.sysman.emgc.provision.impl.component.properties.schema.EnumeratedType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.PropType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlChoices;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlEnumeratedType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropType;

/**
 * Implementation class for enumerated properties, those that are a single value from a defined set of choices.
 */
@Deprecated
public class PropTypeEnumerated extends BasePropTypeImpl implements Cloneable {
	/** Constructor. */
	PropTypeEnumerated(final String[] choices) throws PropertyException {
		// Values are plain strings, limited to the choices by the validator.
		super(TypeCode.ENUMERATED, String.class.getName());

		if (null == choices || choices.length == 0) {
			throw new PropertyException(PropImplRsrc.ERR_ENUM_MUST_HAVE_CHOICES);
		}

		// The choices are kept as an attribute so populateXmlPropertyType can write them back out.
		super.putAttribute("Choices", choices);

		_validator = new EnumValidator(choices);
	}

	/**
	 * @exception PropertyException
	 *                If the element defines no choices.
	 */
	public PropTypeEnumerated(final XmlPropType xmlElement) throws PropertyException {
		super(TypeCode.ENUMERATED, xmlElement.getEnumeratedType());

		final XmlEnumeratedType element = xmlElement.getEnumeratedType();
		final XmlChoices xmlChoices = element.getChoices();

		// A null or empty list of choices is rejected, as in the other constructor.
		final List list = xmlChoices.getChoice();

		if (null == list || list.size() == 0) {
			throw new PropertyException(PropImplRsrc.ERR_ENUM_MUST_HAVE_CHOICES);
		}

		final String[] choices = new String[list.size()];
		list.toArray(choices);

		super.putAttribute("Choices", choices);

		_validator = new EnumValidator(choices);
	}

	/**
	 * Copy constructor, use when cloning another instance of the same type.
	 * 
	 * @param other
	 *            Another instance of the same type.
	 */
	private PropTypeEnumerated(final PropTypeEnumerated other) {
		super(other);

		// The validator is shared, not copied; it holds no state beyond its fixed choices.
		_validator = other._validator;
	}

	/** {@inheritDoc} */
	public Object clone() {
		return new PropTypeEnumerated(this);
	}

	/**
	 * @exception PropertyException
	 *                If no choices are defined.
	 */
	public void populateXmlPropertyType(final PropType xmlPropertyType, final Map guidClearMap,
			final Map encryptedSecretValMap) throws PropertyException {
		final EnumeratedType element = (EnumeratedType) BasePropDictImpl.newPropTypeElement(EnumeratedType.class,
				TypeCode.ENUMERATED);

		super.populateXmlBasePropertyType(element, guidClearMap, encryptedSecretValMap);

		// The attribute is checked again because it may have been replaced after construction.
		final String[] choices = (String[]) super.getAttribute("Choices");

		if (null == choices || choices.length == 0) {
			throw new PropertyException(PropImplRsrc.ERR_ENUM_MUST_HAVE_CHOICES);
		}

		final XmlChoices xmlChoices = (XmlChoices) BasePropDictImpl.newPropTypeElement(Choices.class, TypeCode.ENUMERATED);

		final List list = xmlChoices.getChoice();
		for (int i = 0; i < choices.length; i++) {
			list.add(choices[i]);
		}

		element.setChoices(xmlChoices);
		xmlPropertyType.setEnumeratedType(element);
	}

	/** {@inheritDoc} */
	public Object createValue() throws PropertyException {
		// Without an "InitialValue" attribute the new value is null, which the validator accepts
		// as unassigned.
		if (false == hasAttribute("InitialValue")) {
			return null;
		}
		return getAttribute("InitialValue");
	}

	/**
	 * Returns the given string unchanged; it is checked against the choices by the validator.
	 */
	public Object createValueFromString(final String value) throws PropertyException {
		// No conversion or check is done here; a string outside the choices is caught only at
		// validation.
		return value;
	}

	/** {@inheritDoc} */
	protected void gatherValidators(final List validators) throws PropertyException {
		validators.add(_validator);
	}

	// Validator implementation for enumerated properties.
	private static class EnumValidator implements Validator {
		/**
		 * Construct an instance with the given set of choices.
		 * 
		 * @param choices
		 *            For simplicity of runtime execution an array must be provided, but internally it is converted to a
		 *            HashSet offering the required contains() method in an efficient manner.
		 */
		private EnumValidator(final String[] choices) {
			// Duplicate choices collapse into one entry in the set.
			_choices = new HashSet(Arrays.asList(choices));
		}

		/**
		 * Once instantiated, any further initialization of the validator is a no-op since the structure of the validator is
		 * entirely set by the constructor. Nonetheless, this method exists to satisfy the contract of {@link Validator}.
		 */
		public final void initialize(final Map config) {
		}

		/**
		 * Enumerated validation uses {@link HashSet#contains} to determine whether the value is one of the acceptable choices.
		 * Null is accepted as an indication no value has been assigned.
		 * 
		 * @param value
		 *            The object to be validated, or null if the property has not been assigned a value.
		 * @exception PropertyException
		 *                If the validation fails.
		 */
		public final void assertValid(final Object value) throws PropertyException {
			if (null == value) {
				return;
			}

			// Matching is by equals, so case and whitespace must match a choice exactly.
			if (!_choices.contains(value)) {
				throw new PropertyException(PropImplRsrc.ERR_UNEXPECTED_VALUE, new Object[] { _choices, value });
			}
		}

		private final HashSet _choices;
	}

	private final EnumValidator _validator;
}
