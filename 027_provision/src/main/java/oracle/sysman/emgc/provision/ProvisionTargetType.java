/*
 * Provides the four provisioning target kinds as fixed values, each with a code from 0 to 3. Each
 * uses a ProvisionRsrc TARGET_ key, such as "cluster", as its label, on the same Enumerated
 * pattern as ProvisionStatusType.
 */
package oracle.sysman.emgc.provision;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class ProvisionTargetType extends Enumerated
{
    private static final int CODE_HARDWARE_SERVER = 0;

    public static final ProvisionTargetType HARDWARE_SERVER = new ProvisionTargetType(CODE_HARDWARE_SERVER, ProvisionRsrc.TARGET_HARDWARE_SERVER);

    private static final int CODE_DEFAULT_IMAGE = 1;

    public static final ProvisionTargetType DEFAULT_IMAGE = new ProvisionTargetType(CODE_DEFAULT_IMAGE, ProvisionRsrc.TARGET_DEFAULT_IMAGE);

    private static final int CODE_CLUSTER = 2;

    public static final ProvisionTargetType CLUSTER = new ProvisionTargetType(CODE_CLUSTER, ProvisionRsrc.TARGET_CLUSTER);

    private static final int CODE_SUITE_INSTANCE = 3;

    public static final ProvisionTargetType SUITE_INSTANCE = new ProvisionTargetType(CODE_SUITE_INSTANCE, ProvisionRsrc.TARGET_SUITE_INSTANCE);

    /**
     * Must follow the four constants so that it holds them rather than nulls. The from* methods
     * search this array only.
     */
    private static final ProvisionTargetType[] ALL_TYPES =
    {
        HARDWARE_SERVER, DEFAULT_IMAGE, CLUSTER, SUITE_INSTANCE
    };

    public static final ProvisionTargetType fromCode(int code)
    {
        return (ProvisionTargetType)fromCode(ALL_TYPES, code);
    }

    public static final ProvisionTargetType fromKey(String key)
    {
        return (ProvisionTargetType)fromRsrcKey(ALL_TYPES, key);
    }

    public static final ProvisionTargetType fromString(String str)
    {
        return (ProvisionTargetType)fromString(ALL_TYPES, str);
    }

    /**
     * Hands out the internal array, not a copy.
     */
    public static final ProvisionTargetType[] getAllTypes()
    {
        return ALL_TYPES;
    }

    private ProvisionTargetType(int code, ResourceKey key)
    {
        super(code, key);
    }

    protected Object ReadResolve()
    {
        return fromCode(_code);
    }

    /**
     * Deserialization substitutes the constant with the same code, which keeps one object per
     * target kind.
     */
    protected Object readResolve()
    {
        return ReadResolve();
    }
}
