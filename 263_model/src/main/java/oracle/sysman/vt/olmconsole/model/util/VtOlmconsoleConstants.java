/*
 * Shared constants for target names and types, flux event labels, a logging resource bundle name,
 * archive flags and a SQL predicate fragment.
 */
package oracle.sysman.vt.olmconsole.model.util;

public class VtOlmconsoleConstants
{
    public static final String TARGET_NAME_ORACLE_LINUX_HOME = "Oracle Linux Home";
    public static final String TARGET_TYPE_ORACLE_LINUX_HOME = "oracle_vt_linux_home";
    
    /**
     * Holds the same values as the two constants above, so either pair can be used.
     */
    public static final String TARGET_TYPE_OLM = "oracle_vt_linux_home";
    public static final String TARGET_NAME_OLM = "Oracle Linux Home";
    public static final String TARGET_TYPE_HOST = "host";
    /**
     * The leading space and single quotes let it be appended directly to SQL text.
     */
    public static final String OLM_ALL_TARGET_TYPES = " 'host'";
    public static final String VT_TARGET_FLUX_CREATED = "created";
    public static final String VT_TARGET_FLUX_DELETED = "deleted";
    public static final String VT_LOGGER_RESOURCE_BUNDLE = "oracle.sysman.sdkImpl.vt.logging.rb.VTLogRBMsg";
    public static final int REQUEST_ARCHIVED = 1;
    public static final int REQUEST_NOT_ARCHIVED = 0;
    public static final String OS_ORACLE_LINUX = "Oracle Linux";
    /**
     * Expects the surrounding query to alias the properties table as PROPS; the padding spaces let
     * it be joined to other conditions.
     */
    public static final String PROP_STR_QUERY = " PROPS.PROPERTY_NAME = 'Version' AND " +
    		                                    " PROPS.PROPERTY_TYPE = 'INSTANCE' AND " +
    		                                    " PROPS.PROPERTY_VALUE LIKE '%Oracle Linux%' ";
}
