/*
 * Closed set of provisioning purposes, test and production, each pairing an integer code with a
 * HardwareRsrc label key. Static lookups map a code, key or string back to a shared instance.
 */
package oracle.sysman.emgc.provision.hardware;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class ProvisionTargetPurposeType extends Enumerated
{
	private static final int CODE_TEST = 0;
	public static final ProvisionTargetPurposeType TEST =
		new ProvisionTargetPurposeType(CODE_TEST, HardwareRsrc.PURPOSE_TEST);
	
	private static final int CODE_PRODUCTION = 1;
	public static final ProvisionTargetPurposeType PRODUCTION =
		new ProvisionTargetPurposeType(CODE_PRODUCTION, HardwareRsrc.PURPOSE_PRODUCTION);
	
	/**
	 * Lookups search only this array. It must follow TEST and PRODUCTION in the source, since
	 * static fields initialize in order and an earlier array would hold nulls.
	 */
	private static final ProvisionTargetPurposeType[] ALL_TYPES =
	{	TEST,
		PRODUCTION,
	};
	
	public static final ProvisionTargetPurposeType fromCode(int code) {
		return (ProvisionTargetPurposeType)Enumerated.fromCode(ALL_TYPES, code);
	}
	
	public static final ProvisionTargetPurposeType fromKey(String key) {
		return (ProvisionTargetPurposeType)Enumerated.fromRsrcKey(ALL_TYPES, key);
	}
	
	public static final ProvisionTargetPurposeType fromString(String str) {
		return (ProvisionTargetPurposeType)Enumerated.fromString(ALL_TYPES, str);
	}
	
	public static final ProvisionTargetPurposeType[] getAllTypes() { return ALL_TYPES; }

	private ProvisionTargetPurposeType(int code, ResourceKey key)
	{
		super(code, key);
	}
    
    protected Object ReadResolve() { return fromCode(_code); }

    /**
     * Serialization calls readResolve, which swaps a deserialized copy for the shared instance
     * with the same code, so == comparisons stay valid.
     */
    protected Object readResolve() { return ReadResolve(); }
}
