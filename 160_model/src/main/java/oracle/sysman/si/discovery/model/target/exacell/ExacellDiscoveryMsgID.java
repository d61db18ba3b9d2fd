/*
 * String keys shared by the promotion code, which posts them, and by ExacellDiscoveryMsg, which
 * maps them to texts.
 */
package oracle.sysman.si.discovery.model.target.exacell;

public class ExacellDiscoveryMsgID {
    /**
     * The private constructor leaves only the constants usable.
     */
    private ExacellDiscoveryMsgID() {
    }

    /**
     * Lookups use this string value rather than the constant's name, and both files take it from
     * here, so they stay matched.
     */
    public static final String EXACELL_AGENT_CREDENTIALS_NOT_SET_CANNOT_SETUP_SNMP = "EXACELL_AGENT_CREDENTIALS_NOT_SET_CANNOT_SETUP_SSH";
    public static final String EXACELL_SETUP_SNMP_SUCCESSFULL = "EXACELL_SETUP_SNMP_SUCCESSFULL";
    public static final String EXACELL_SNMP_SETUP_FAILED = "EXACELL_SNMP_SETUP_FAILED";
    public static final String EXACELL_SNMP_CREDENTIALS_NOT_SET_CANNOT_SETUP_SNMP = "EXACELL_SNMP_CREDENTIALS_NOT_SET_CANNOT_SETUP_SNMP";
    public static final String EXACELL_CREDENTIALS_NOT_SET_CANNOT_SETUP_SNMP = "EXACELL_CREDENTIALS_NOT_SET_CANNOT_SETUP_SNMP";
    public static final String EXACELL_SNMP_SKIPPED = "EXACELL_SNMP_SKIPPED";
}
