package oracle.sysman.emgc.provision.component.properties;

import java.util.Locale;

import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * <code>ConstraintDefinition</code> defines a {@link Validator} from which
 * a {@link ConstraintConfig} can be produced.
 */
@Deprecated
public class ConstraintDefinition
{
	// The validator class name
	private final String _className;

	// The configuration properties for this constraint
	private final PropertyType _type;

	// The name for this constraint
	private final ResourceKey _name;

	// The description for this constraint
	private final ResourceKey _description;

	/**
	 * Constructs ConstraintDefinition
	 * 
	 * @param validatorClassName
	 *            The validator class name
	 * @param configProperties
	 *            The configuration property declarations
	 * @param name
	 *            The name resource key
	 * @param description
	 *            The description resource key
	 */
	public ConstraintDefinition(final String validatorClassName, final PropertyType configProperties, final ResourceKey name,
			final ResourceKey description)
	{
		// The class name and the name key are required; configProperties and description may be
		// null.
		if (null == validatorClassName) {
			throw new NullPointerException("validatorClassName");
		}
		if (null == name) {
			throw new NullPointerException("name");
		}
		_className = validatorClassName;
		_type = configProperties;
		_name = name;
		_description = description;
	}

	/**
	 * Retrieves validatorClassName
	 * 
	 * @return The fully-qualified name of the validator class.
	 */
	public final String getValidatorClassName()
	{
		return _className;
	}

	/**
	 * Gets configProperties
	 * 
	 * @return The configuration properties required to configure validators for
	 *         this constraint
	 */
	public final PropertyType getConfigProperties()
	{
		// May return null, in which case ConstraintConfig's default and validation calls would
		// fail.
		return _type;
	}

	/**
	 * Retrieves the localized display name of the constraint
	 */
	public final String getDisplayName(final Locale locale)
	{
		return _name.localize(locale);
	}

	/**
	 * Retrieves the resource key for the name
	 */
	public final ResourceKey getNameKey()
	{
		return _name;
	}

	/**
	 * Retrieves the localized description
	 */
	public final String getDescription(final Locale locale)
	{
		// The description may be null, since the constructor does not check it.
		return null == _description ? null : _description.localize(locale);
	}

	/**
	 * Retrieves the id of the description resource key
	 */
	public final String getDescriptionKeyId()
	{
		return _description.getId();
	}

	/**
	 * Retrieves a unique id for the constraint
	 */
	public final String getUid()
	{
		// The uid comes from the name key's string form, so two constraints with equal name keys
		// have the same uid.
		return _name.toString();
	}

}
