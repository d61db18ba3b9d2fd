/*
 * Provides a fixed set of ten provisioning status values, each pairing an integer code with a
 * ProvisionRsrc STATE_ key as its label. The static from* methods look values up in ALL_TYPES
 * only. Deserialization is routed through fromCode, so only the constants declared here exist at
 * run time.
 */
package oracle.sysman.emgc.provision;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class ProvisionStatusType extends Enumerated
{
    /**
     * Codes run from 0 to 9 in declaration order, and fromCode maps a stored code back to its
     * constant. Changing an existing code would make a stored code resolve to a different status.
     */
    private static final int CODE_ASSIGNED = 0;

    public static final ProvisionStatusType ASSIGNED = new ProvisionStatusType(CODE_ASSIGNED, ProvisionRsrc.STATE_ASSIGNED);

    private static final int CODE_READY = 1;

    public static final ProvisionStatusType READY = new ProvisionStatusType(CODE_READY, ProvisionRsrc.STATE_READY);

    private static final int CODE_SCHEDULED = 2;

    public static final ProvisionStatusType SCHEDULED = new ProvisionStatusType(CODE_SCHEDULED, ProvisionRsrc.STATE_SCHEDULED);

    private static final int CODE_STAGING = 3;

    public static final ProvisionStatusType STAGING = new ProvisionStatusType(CODE_STAGING, ProvisionRsrc.STATE_STAGING);

    private static final int CODE_RESET = 4;

    public static final ProvisionStatusType RESET = new ProvisionStatusType(CODE_RESET, ProvisionRsrc.STATE_RESET);

    private static final int CODE_INSTALLING = 5;

    public static final ProvisionStatusType INSTALLING = new ProvisionStatusType(CODE_INSTALLING, ProvisionRsrc.STATE_INSTALLING);

    private static final int CODE_PROVISIONED = 6;

    public static final ProvisionStatusType PROVISIONED = new ProvisionStatusType(CODE_PROVISIONED, ProvisionRsrc.STATE_PROVISIONED);

    private static final int CODE_ERROR = 7;

    public static final ProvisionStatusType ERROR = new ProvisionStatusType(CODE_ERROR, ProvisionRsrc.STATE_ERROR);

    private static final int CODE_CANCELLED = 8;

    public static final ProvisionStatusType CANCELLED = new ProvisionStatusType(CODE_CANCELLED, ProvisionRsrc.STATE_CANCELLED);

    private static final int CODE_STAGED = 9;

    public static final ProvisionStatusType STAGED = new ProvisionStatusType(CODE_STAGED, ProvisionRsrc.STATE_STAGED);

    /**
     * Declared after all ten constants because static fields are set in order; placed earlier, it
     * would hold nulls. A constant left out of this array cannot be found by fromCode, fromKey or
     * fromString.
     */
    private static final ProvisionStatusType[] ALL_TYPES =
    {
        ASSIGNED, READY, SCHEDULED, STAGING,
        RESET, INSTALLING, PROVISIONED, ERROR,
        CANCELLED, STAGED
    };

    public static final ProvisionStatusType fromCode(int code)
    {
        return (ProvisionStatusType)fromCode(ALL_TYPES, code);
    }

    public static final ProvisionStatusType fromKey(String key)
    {
        return (ProvisionStatusType)fromRsrcKey(ALL_TYPES, key);
    }

    public static final ProvisionStatusType fromString(String str)
    {
        return (ProvisionStatusType)fromString(ALL_TYPES, str);
    }

    /**
     * Returns the lookup array itself, so a caller that writes into it changes what the from*
     * methods find.
     */
    public static final ProvisionStatusType[] getAllTypes()
    {
        return ALL_TYPES;
    }

    private ProvisionStatusType(int code, ResourceKey key)
    {
        super(code, key);
    }

    protected Object ReadResolve()
    {
        return fromCode(_code);
    }

    /**
     * Serialization calls readResolve on each object it reads. Returning the constant with the
     * same _code replaces the copy, so == comparisons with ASSIGNED and the other constants still
     * hold.
     */
    protected Object readResolve()
    {
        return ReadResolve();
    }
}
