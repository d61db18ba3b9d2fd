package oracle.sysman.emgc.provision.component.properties;

import java.util.Iterator;
import java.util.Map;

import oracle.sysman.emgc.provision.util.LocalizedRuntimeException;

/**
 * A configured {@link ConstraintDefinition}
 */
@Deprecated
public class ConstraintConfig implements Cloneable
{
	// -----------------------------------------------------------------------
	//
	// DATA MEMBERS
	//
	// -----------------------------------------------------------------------

	// The constraint definition used to configure this constraint
	private final ConstraintDefinition _def;

	// The configuration object
	private Map _config;

	// -----------------------------------------------------------------------
	//
	// PUBLIC METHODS
	//
	// -----------------------------------------------------------------------

	/**
	 * Constructs ConstraintConfig
	 * 
	 * @param definition
	 *            The constraint's type definition
	 * @param config
	 *            The constraint's configuration properties
	 */
	public ConstraintConfig(final ConstraintDefinition definition, final Map config)
	{
		// The map is kept as given, without copying or validation, and may be null;
		// getConfiguration then creates a default.
		_def = definition;
		_config = config;
	}

	/** Constructs ConstraintConfig from the given prototype */
	private ConstraintConfig(final ConstraintConfig other) throws PropertyException
	{
		_def = other._def;
		if (null == other._config) {
			return;
		}
		try {
			// A new instance of the source map's own class is created, so the map type must have a
			// public no-argument constructor; otherwise the copy fails with PropertyException.
			_config = (Map) other._config.getClass().newInstance();
			// The copy is shallow: keys and values are shared with the source, and only the map
			// itself is new.
			for (final Iterator it = other._config.keySet().iterator(); it.hasNext();) {
				final Object key = it.next();
				_config.put(key, other._config.get(key));
			}
		} catch (final Exception err) {
			throw new PropertyException(err);
		}
	}

	/** Overrides Object */
	@Override
	public Object clone()
	{
		try {
			return new ConstraintConfig(this);
		} catch (final Exception err) {
			// clone cannot throw checked exceptions, so copy failures are rethrown unchecked.
			throw new LocalizedRuntimeException(err);
		}
	}

	/** Retrieves the backing configuration */
	public final Map getConfiguration() throws PropertyException
	{
		// A default value is created on first access and kept, so later calls return the same map.
		if (null == _config) {
			_config = (Map) _def.getConfigProperties().createValue();
		}
		return _config;
	}

	/** Retrieves the definition from which this configured constraint was derived */
	public final ConstraintDefinition getDefinition()
	{
		return _def;
	}

	/** Retrieves the backing configuration value */
	public final Map getConfig()
	{
		// Unlike getConfiguration, this returns null when nothing has been set and never creates a
		// default.
		return _config;
	}

	/** Sets the backing configuration without copying it */
	public final void setConfiguration(final Map config) throws PropertyException
	{
		// The map is validated before it is stored, so an invalid map leaves the previous
		// configuration in place.
		_def.getConfigProperties().assertValid(config);
		_config = config;
	}

	/** Creates a default Validator for this constraint */
	public Validator newValidator() throws PropertyException
	{
		Validator validator = null;
		try {
			// A new validator is loaded by class name on every call; the class needs a public
			// no-argument constructor and must implement Validator.
			validator = (Validator) Class.forName(_def.getValidatorClassName()).newInstance();
		} catch (final Exception err) {
			throw new PropertyException(PropRsrc.ERR_LOADING_CLASS, new Object[] { _def.getValidatorClassName() }, err);
		}
		// This may create and keep a default configuration as a side effect.
		validator.initialize(getConfiguration());
		return validator;
	}

}
