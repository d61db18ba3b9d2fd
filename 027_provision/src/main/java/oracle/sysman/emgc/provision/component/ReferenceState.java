package oracle.sysman.emgc.provision.component;

import java.util.Locale;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.util.LocalizedRuntimeException;

/**
 * State of a {@link Reference}, which is in the actual or proposed state
 * of a particular {@link ComponentInstance}.
 * <p>
 * Depending on whether this is the proposed or actual state,
 * behavior of the state's reference may be different. The proposed
 * shows how the referencing component <em>should</em> behave.
 * The actual shows how it actually <em>does</em> behave. When a
 * proposed state is first committed, the actual state may not
 * initially behave in the required way, but it is the job of
 * the deployment to reconcile the actual state with the proposed
 * state to ensure that this eventually happens.
 * </p>
 */
@Deprecated
public class ReferenceState implements Cloneable {
	// -----------------------------------------------------------------------
	//
	// DATA MEMBERS
	//
	// -----------------------------------------------------------------------

	// The component manager factory
	private static final ComponentManagerFactory FACTORY = ComponentManagerFactory.getInstance();

	// The reference declaration
	private final ReferenceDef _def;

	// The name of the instance of this reference present in the containing
	// component instance.
	private String _name;

	// If the reference service has actually been contracted,
	// the URN of the component which implements the service.
	private URN _target;

	// If the reference service has actually been contracted,
	// the URN of the item which contracted it.
	private URN _source;

	// If the reference has been given some configuration, the config
	private PropertySetter _props;

	// Flag indicates we have been created from an existing reference
	private boolean _createdFromExistingRef = false;

	// -----------------------------------------------------------------------
	//
	// PUBLIC METHODS
	//
	// -----------------------------------------------------------------------

	/**
	 * Constructors ReferenceState
	 * 
	 * @param def
	 *            The reference definition from which this state derives.
	 */
	public ReferenceState(final ReferenceDef def) {
		// Only the definition is set; name, URNs and properties stay null until the setters fill
		// them, and the existing-reference flag stays false.
		_def = def;
	}

	/**
	 * Constructors ReferenceState from an existing Reference
	 * 
	 * @param ref
	 *            The existing reference
	 */
	public ReferenceState(final Reference ref) throws ComponentException {
		// The state copies identity and URNs from the given reference, so later changes to that
		// reference are not seen here.
		_def = ref.getDefinition();
		_createdFromExistingRef = true;
		_source = ref.getReferencingItemUrn();
		_target = ref.getReferencedItemUrn();

		// If the instance id is the same as the reference id, don't
		// store it. Handle nullness.

		final String refId = ref.getReferenceId();

		// A name equal to the definition's id is left null so that getReferenceId falls back to
		// the definition; a null id also leaves the name unset.
		if (null != refId && !refId.equals(_def.getReferenceId())) {
			_name = refId;
		}

		final PropertyGetter props = ref.getConfigurationProperties();

		if (null != props) {
			try {
				// Properties are deep-copied so that edits through this state cannot reach the
				// source reference's configuration.
				_props = props.getDeepCopy();
			} catch (final PropertyException err) {
				// A failed copy surfaces as the checked ComponentException this constructor
				// declares.
				throw new ComponentException(err);
			}
		}
	}

	/**
	 * Constructs ReferenceState as a copy of a given state.
	 * 
	 * @param other
	 *            The state from which this is to be copied
	 */
	public ReferenceState(final ReferenceState other) {
		// The definition is shared, not copied, since it is final and describes the declaration
		// rather than this state.
		_def = other._def;
		_createdFromExistingRef = other._createdFromExistingRef;
		_source = other._source;
		_target = other._target;
		_name = other._name;
		if (null != other._props) {
			try {
				// Properties are deep-copied so that the copy and the original can be configured
				// independently.
				_props = other._props.getDeepCopy();
			} catch (final PropertyException err) {
				// This constructor declares no checked exception, so a failed copy is rethrown
				// unchecked; clone relies on this.
				throw new LocalizedRuntimeException(err);
			}
		}
	}

	/**
	 * Overrides Object
	 * 
	 * @see java.lang.Object#clone
	 */
	@Override
	public Object clone() {
		return new ReferenceState(this);
	}

	/**
	 * Indicates whether the reference has a well-known name
	 * 
	 * @return true if the definition provides a reference id
	 */
	public boolean hasWellKnownName() {
		// A well-known name exists only when the definition supplies an id, independent of any
		// name set on this state.
		return null != _def.getReferenceId();
	}

	/**
	 * Retrieves createdFromExistingReference
	 * 
	 * @return true if this state was created from an existing reference
	 */
	public boolean createdFromExistingReference() {
		return _createdFromExistingRef;
	}

	/**
	 * Gets referenceId
	 * 
	 * @return The identifier by which the actual state refers to the instance,
	 *         if the proposed state has not provided a descriptive one.
	 * @see Reference#getReferenceId()
	 */
	public String getReferenceId() {
		// An explicit name overrides the definition's id; without one the id may be null when the
		// definition has none.
		if (null != _name) {
			return _name;
		} else {
			return _def.getReferenceId();
		}
	}

	/**
	 * Gets referenceName
	 * 
	 * @param locale
	 *            The locale for descriptive value
	 * @return identifier by which the proposed state refers to the reference or
	 *         the descriptive resource key, if it has not provided one
	 * @see Reference#getReferenceName(Locale)
	 */
	public String getReferenceName(final Locale locale) {
		// An explicit name is returned as is, unlocalized; only the fallback display name depends
		// on the locale.
		if (null != _name) {
			return _name;
		} else {
			return _def.getDisplayName(locale);
		}
	}

	/**
	 * Gets referenceType
	 */
	public ComponentType getReferenceType() {
		return _def.getReferencedType();
	}

	/**
	 * Gets referenceSubtype
	 */
	public ComponentSubtype getReferenceSubtype() {
		return _def.getReferencedSubType();
	}

	/**
	 * Gets referencedItemUrn
	 */
	public URN getReferencedItemUrn() {
		return _target;
	}

	/**
	 * Gets referencingItemUrn
	 */
	public URN getReferencingItemUrn() {
		return _source;
	}

	/**
	 * Gets definition
	 */
	public ReferenceDef getDefinition() {
		return _def;
	}

	/**
	 * Gets configurationProperties
	 * 
	 * @return A copy of the properties configured on the reference, or null
	 *         if none have been set
	 */
	public PropertySetter getConfigurationProperties() throws ComponentException {
		try {
			// A copy is returned each time, so a caller must pass its changes back through
			// setConfigurationProperties for them to take effect.
			return null == _props ? null : _props.getDeepCopy();
		} catch (final PropertyException err) {
			throw new ComponentException(err);
		}
	}

	/**
	 * Sets referenceName
	 */
	public void setReferenceName(final String name) {
		_name = name;
	}

	/**
	 * Sets referencedItemUrn
	 */
	public void setReferencedItemUrn(final URN urn) {
		_target = urn;
	}

	/**
	 * Sets configurationProperties
	 */
	public void setConfigurationProperties(final PropertySetter props) {
		// The setter stores the given object without copying, unlike the getter, so the caller's
		// later changes to it show through here.
		_props = props;
	}

}
