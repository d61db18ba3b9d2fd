package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * <code>StateType</code> declares the set of supported state types for
 * components.
 */
@Deprecated
public class StateType extends Enumerated {

	/** The component is incomplete but owned */
	public static final int CODE_INCOMPLETE = 0;
	/**
	 * Each code must be unique and match its position in ALL_TYPES; fromCode resolves instances
	 * through that array.
	 */
	public static final StateType INCOMPLETE = new StateType(CODE_INCOMPLETE, ComponentRsrc.STATE_INCOMPLETE);

	/** The component is valid and functioning */
	public static final int CODE_ACTIVE = 1;
	public static final StateType ACTIVE = new StateType(CODE_ACTIVE, ComponentRsrc.STATE_ACTIVE);

	/** The component has been deleted */
	public static final int CODE_DELETED = 2;
	public static final StateType DELETED = new StateType(CODE_DELETED, ComponentRsrc.STATE_DELETED);

	/** The component has been deactivated */
	public static final int CODE_INACTIVE = 3;
	public static final StateType INACTIVE = new StateType(CODE_INACTIVE, ComponentRsrc.STATE_INACTIVE);

	/** The component is incomplete but unowned. */
	public static final int CODE_READY = 4;
	/**
	 * READY differs from INCOMPLETE only in ownership: both mark a component that is not yet
	 * complete.
	 */
	public static final StateType READY = new StateType(CODE_READY, ComponentRsrc.STATE_READY);

	/** Array of all supported types. */
	private static final StateType[] ALL_TYPES = { INCOMPLETE, ACTIVE, DELETED, INACTIVE, READY };

	/** Retrieves a type with the given code */
	public static final StateType fromCode(int code) {
		return (StateType) Enumerated.fromCode(ALL_TYPES, code);
	}

	/** Retrieves a type with the given properties resource key */
	public static final StateType fromKey(String key) {
		return (StateType) Enumerated.fromRsrcKey(ALL_TYPES, key);
	}

	/** Retrieves a type with the given string representation */
	public static final StateType fromString(String str) {
		return (StateType) Enumerated.fromString(ALL_TYPES, str);
	}

	/** Retrieves the array of all supported state types. */
	public static StateType[] getAllTypes() {
		// The internal array is returned itself, so a caller writing into it changes what every
		// lookup resolves to.
		return ALL_TYPES;
	}

	/**
	 * Constructs StateType from a code and key
	 */
	private StateType(final int code, final ResourceKey key) {
		super(code, key);
	}

	/**
	 * Returns the canonical instance for this type's code
	 */
	protected Object ReadResolve() {
		return fromCode(_code);
	}

	/**
	 * Returns the canonical instance for this type's code when deserialized
	 */
	protected Object readResolve() {
		return ReadResolve();
	}

}
