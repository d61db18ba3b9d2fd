/*
 * Lists the four states a cluster node can hold: pending provision, confirmed, pending removal and
 * error. Each state is a constant that pairs a code with a HardwareRsrc key. Lookups by key, code
 * or string all search ALL_TYPES. Because the constructor is private, no other instances can
 * exist.
 */
package oracle.sysman.emgc.provision.hardware.cluster;

import oracle.sysman.emgc.provision.hardware.HardwareRsrc;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class ClusterNodeStatusType extends Enumerated
{
	private static final int CODE_PENDING_PROVISION = 0;
	public static final ClusterNodeStatusType PENDING_PROVISION =
		new ClusterNodeStatusType(CODE_PENDING_PROVISION, 
								  HardwareRsrc.NODE_STATE_PENDING_PROVISION);

	private static final int CODE_CONFIRMED = 1;
	public static final ClusterNodeStatusType CONFIRMED =
		new ClusterNodeStatusType(CODE_CONFIRMED,
								  HardwareRsrc.NODE_STATE_CONFIRMED);

	private static final int CODE_PENDING_REMOVAL = 2;
	public static final ClusterNodeStatusType PENDING_REMOVAL =
		new ClusterNodeStatusType(CODE_PENDING_REMOVAL,
								  HardwareRsrc.NODE_STATE_PENDING_REMOVAL);

	private static final int CODE_ERROR = 3;
	public static final ClusterNodeStatusType ERROR =
		new ClusterNodeStatusType(CODE_ERROR,
								  HardwareRsrc.NODE_STATE_ERROR);

	/**
	 * The constants above must already exist when this array is built, because static fields
	 * initialize in declaration order. Codes 0 to 3 match positions 0 to 3.
	 */
	private static final ClusterNodeStatusType ALL_TYPES[] = {
		PENDING_PROVISION,
		CONFIRMED,
		PENDING_REMOVAL,
		ERROR,
	};

	public static final ClusterNodeStatusType fromKey(String key)
	{
		return (ClusterNodeStatusType) Enumerated.fromRsrcKey(ALL_TYPES, key);
	}

	public static final ClusterNodeStatusType fromCode(int code)
	{
		return (ClusterNodeStatusType) fromCode(ALL_TYPES, code);
	}

	public static final ClusterNodeStatusType fromString
		(String str)
	{
		return (ClusterNodeStatusType) Enumerated.fromString(ALL_TYPES, str);
	}

	/**
	 * Callers receive the very array that the lookups read.
	 */
	public static final ClusterNodeStatusType [] getAllTypes()
	{
		return ALL_TYPES;
	}

	private ClusterNodeStatusType(int code, ResourceKey key)
	{
		super(code, key);
	}

	protected Object ReadResolve()
	{
		return fromCode (_code);
	}

	/**
	 * Serialization calls readResolve after reading an object, and it forwards to ReadResolve.
	 * ReadResolve returns fromCode(_code), so a restored node status is replaced by the lookup
	 * result for its code.
	 */
	protected Object readResolve()
	{
		return ReadResolve();
	}

}
