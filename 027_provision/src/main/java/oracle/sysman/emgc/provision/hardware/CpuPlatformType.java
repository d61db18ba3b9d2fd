package oracle.sysman.emgc.provision.hardware;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Describes the supported CPU platform types for hardware.
 *
 */
public class CpuPlatformType extends Enumerated
{
    /**
     * x86 CPU.
     */
    public static final CpuPlatformType X86         = new CpuPlatformType(0, HardwareRsrc.CPU_X86);
    /**
     * x86-64 CPU.
     */
    public static final CpuPlatformType X86_64      = new CpuPlatformType(1, HardwareRsrc.CPU_X86_64);
    /**
     * Intel IA-64 CPU.
     */
    public static final CpuPlatformType IA64        = new CpuPlatformType(2, HardwareRsrc.CPU_IA64);
    /**
     * Power PC - 64bit architecture.
     */
    public static final CpuPlatformType PPC64       = new CpuPlatformType(3, HardwareRsrc.CPU_PPC64);
    /**
     * i686 CPU.
     */
    public static final CpuPlatformType i686        = new CpuPlatformType(4, HardwareRsrc.CPU_i686);

    /**
     * List of all CPU platform types.
     */
    private static final CpuPlatformType[]  ALL_TYPES    = new CpuPlatformType[] {
        X86, X86_64, IA64, PPC64, i686,
    };

    /**
     * Get a CPU platform type from its integer code.  If none
     * of the valid values correspond to the code, this call will fail by
     * throwing an exception.  Do notice that this method throws only unchecked
     * exceptions, so it is the caller's responsibility to protect against those.
     *
     * @param   code    The code which is to be interpreted to one of the
     *          valid CPU platform types.
     * @return  The CPU platform type object instance whose code matches
     *          the passed code.
     * @throws  EnumAccessException     The passed code did not match any type.
     */
    public final static CpuPlatformType fromCode(final int code)
    {
        // An unknown code throws an unchecked exception rather than returning null.
        return ((CpuPlatformType)fromCode(ALL_TYPES, code));
    }

    /**
     * Get a CPU platform type from its resource bundle key.  If none
     * of the valid values correspond to the key, this call will fail by
     * throwing an exception.  Do notice that this method throws only unchecked
     * exceptions, so it is the caller's responsibility to protect against those.
     *
     * @param   key The key to specify the CPU platform type to return.
     * @return  The CPU platform type object instance whose {@linkplain
     *          oracle.sysman.emgc.provision.util.Enumerated#getKey()} method matches
     *          the passed key string.
     * @throws  NullPointerException    The passed string was null.
     * @throws  EnumAccessException     The passed string did not match any code.
     */
    public final static CpuPlatformType fromKey(final String key)
    {
        // The match is against each constant's resource key, not its display text.
        return ((CpuPlatformType)Enumerated.fromRsrcKey(ALL_TYPES, key));
    }

    /**
     * Get a CPU platform type from its string format.  If none
     * of the valid values correspond to the string, this call will fail by
     * throwing an exception.  Do notice that this method throws only unchecked
     * exceptions, so it is the caller's responsibility to protect against those.
     *
     * @param   str The string to be interpreted.
     * @return  The CPU platform type object instance whose {@linkplain
     *          java.lang.Object#toString()} method matches the passed key string.
     * @throws  NullPointerException    The passed string was null.
     * @throws  EnumAccessException     The passed string did not match any code.
     */
    public final static CpuPlatformType fromString(final String str)
    {
        // The match is against each constant's toString value, which may differ from its key.
        return ((CpuPlatformType)Enumerated.fromString(ALL_TYPES, str));
    }

    /**
     * Return all valid CPU platform types.
     * @return  All possible CPU platform types.
     */
    public final static CpuPlatformType[]   getAllTypes()
    {
        // This is the internal array itself, not a copy, so a caller writing into it changes the
        // result of every later lookup.
        return (ALL_TYPES);
    }

    /**
     * Return the resource keys of all CPU platform types as strings.
     * @return  The key string of each CPU platform type.
     */
    public final static String[]   getAllTypesAsString()
    {
        // The result is in ALL_TYPES order, so callers relying on position must keep that order.
        CpuPlatformType[] allCpuTypes = getAllTypes();
        String[] allCpuKeys = new String[allCpuTypes.length];
        for (int i = 0; i < allCpuTypes.length; i++) {
            // The keys are resource-bundle keys; the CPU_i686 key has no entry in the hardware
            // bundles shown.
            allCpuKeys[i] = allCpuTypes[i].getKey().toString();
        }
        return allCpuKeys;
    }

    /**
     * Create an instance of this enumeration constant.
     * @param   code        The integer code with which to construct.
     * @param   textKey     The resource bundle key for the textual
     *          display string.
     */
    private CpuPlatformType(final int code, final ResourceKey textKey)
    {
        // Codes must stay unique across ALL_TYPES, because fromCode and ReadResolve resolve
        // through them.
        super(code, textKey);
    }

    /**
     * Return the true enumeration object whose code matches this one's.
     * @return  The enumeration object.
     */
    protected Object ReadResolve() {
        // Maps back to the shared constant so identity comparison keeps working.
        return fromCode(_code);
    }

    protected Object readResolve() {
        return ReadResolve();
    }
}
