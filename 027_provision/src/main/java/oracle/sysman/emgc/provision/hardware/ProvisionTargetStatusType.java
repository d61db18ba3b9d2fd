/*
 * Defines four provision target states, each pairing an integer code with a HardwareRsrc resource
 * key, and offers lookups by key, code or string over the ALL_TYPES table. The private constructor
 * keeps these constants the only instances. Deserialization passes through readResolve, which maps
 * each value back through fromCode.
 */
package oracle.sysman.emgc.provision.hardware;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class ProvisionTargetStatusType extends Enumerated
{
	private static final int CODE_INITIAL = 0;
	public static final ProvisionTargetStatusType INITIAL =
		new ProvisionTargetStatusType(CODE_INITIAL, 
									  HardwareRsrc.TARGET_STATE_INTIAL);

	private static final int CODE_INPROGRESS = 1;
	public static final ProvisionTargetStatusType INPROGRESS =
		new ProvisionTargetStatusType(CODE_INPROGRESS,
									  HardwareRsrc.TARGET_STATE_INPROGRESS);

	private static final int CODE_PROVISIONED = 2;
	public static final ProvisionTargetStatusType PROVISIONED =
		new ProvisionTargetStatusType(CODE_PROVISIONED,
									  HardwareRsrc.TARGET_STATE_PROVISIONED);

	private static final int CODE_ERROR = 3;
	public static final ProvisionTargetStatusType ERROR =
		new ProvisionTargetStatusType(CODE_ERROR,
									  HardwareRsrc.TARGET_STATE_ERROR);

	/**
	 * This must follow the four constants, since a static initializer may not refer by simple name
	 * to a field declared later. Each code from 0 to 3 equals the constant's index here.
	 */
	private static final ProvisionTargetStatusType ALL_TYPES[] = {
		INITIAL,
		INPROGRESS,
		PROVISIONED,
		ERROR,
	};

	public static final ProvisionTargetStatusType fromKey(String key)
	{
		return (ProvisionTargetStatusType) Enumerated.fromRsrcKey(ALL_TYPES, key);
	}

	public static final ProvisionTargetStatusType fromCode(int code)
	{
		return (ProvisionTargetStatusType) fromCode(ALL_TYPES, code);
	}

	public static final ProvisionTargetStatusType fromString
		(String str)
	{
		return (ProvisionTargetStatusType) Enumerated.fromString(ALL_TYPES, str);
	}

	/**
	 * Returns the same array that fromKey, fromCode and fromString search, not a copy.
	 */
	public static final ProvisionTargetStatusType [] getAllTypes()
	{
		return ALL_TYPES;
	}

	private ProvisionTargetStatusType(int code, ResourceKey key)
	{
		super(code, key);
	}

	protected Object ReadResolve()
	{
		return fromCode (_code);
	}

	/**
	 * Java serialization calls this hook after reading an object, and it returns what fromCode
	 * yields for the stored _code.
	 */
	protected Object readResolve()
	{
		return ReadResolve();
	}

}
