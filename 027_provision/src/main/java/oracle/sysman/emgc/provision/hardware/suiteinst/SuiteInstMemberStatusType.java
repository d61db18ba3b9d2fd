/*
 * Enumerates the four states a suite instance member can hold: pending provision, confirmed,
 * pending removal and error. Each state binds a code to a HardwareRsrc resource key. Static
 * lookups by key, code or string resolve against the ALL_TYPES table. The private constructor
 * prevents any states beyond these.
 */
package oracle.sysman.emgc.provision.hardware.suiteinst;

import oracle.sysman.emgc.provision.hardware.HardwareRsrc;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class SuiteInstMemberStatusType extends Enumerated
{
	private static final int CODE_PENDING_PROVISION = 0;
	public static final SuiteInstMemberStatusType PENDING_PROVISION =
		new SuiteInstMemberStatusType(CODE_PENDING_PROVISION, 
									  HardwareRsrc.MEMBER_STATE_PENDING_PROVISION);

	private static final int CODE_CONFIRMED = 1;
	public static final SuiteInstMemberStatusType CONFIRMED =
		new SuiteInstMemberStatusType(CODE_CONFIRMED,
									  HardwareRsrc.MEMBER_STATE_CONFIRMED);

	private static final int CODE_PENDING_REMOVAL = 2;
	public static final SuiteInstMemberStatusType PENDING_REMOVAL =
		new SuiteInstMemberStatusType(CODE_PENDING_REMOVAL,
									  HardwareRsrc.MEMBER_STATE_PENDING_REMOVAL);

	private static final int CODE_ERROR = 3;
	public static final SuiteInstMemberStatusType ERROR =
		new SuiteInstMemberStatusType(CODE_ERROR,
									  HardwareRsrc.MEMBER_STATE_ERROR);

	/**
	 * This array must be declared below the four constants, because a static initializer cannot
	 * name a later field. Code 0 sits at index 0, and so on up to error at index 3.
	 */
	private static final SuiteInstMemberStatusType ALL_TYPES[] = {
		PENDING_PROVISION,
		CONFIRMED,
		PENDING_REMOVAL,
		ERROR,
	};

	public static final SuiteInstMemberStatusType fromKey(String key)
	{
		return (SuiteInstMemberStatusType) Enumerated.fromRsrcKey(ALL_TYPES, key);
	}

	public static final SuiteInstMemberStatusType fromCode(int code)
	{
		return (SuiteInstMemberStatusType) fromCode(ALL_TYPES, code);
	}

	public static final SuiteInstMemberStatusType fromString
		(String str)
	{
		return (SuiteInstMemberStatusType) Enumerated.fromString(ALL_TYPES, str);
	}

	/**
	 * Hands out the shared table itself, so the result is the array every lookup consults.
	 */
	public static final SuiteInstMemberStatusType [] getAllTypes()
	{
		return ALL_TYPES;
	}

	private SuiteInstMemberStatusType(int code, ResourceKey key)
	{
		super(code, key);
	}

	protected Object ReadResolve()
	{
		return fromCode (_code);
	}

	/**
	 * Java serialization invokes this after reading an object. Through ReadResolve, it swaps the
	 * restored member status for the value fromCode returns for the same _code.
	 */
	protected Object readResolve()
	{
		return ReadResolve();
	}

}
