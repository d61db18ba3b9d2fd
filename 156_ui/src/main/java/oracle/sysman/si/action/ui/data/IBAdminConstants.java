/*
 * Shared string names for the action UI: credential column and type names, target type names, a
 * credential region name, a GUID placeholder and a user-parameter token.
 */
package oracle.sysman.si.action.ui.data;

public interface IBAdminConstants {

    /**
     * The user and password column pairs go with the cell, switch and host credential types
     * declared below.
     */
    public static final String CELL_LOGIN_USER_NAME_COLUMN = "ExaUserName";
    public static final String CELL_LOGIN_PWD_COLUMN = "ExaPassword";
    public static final String IB_SW_LOGIN_USER_NAME_COLUMN = "username";
    public static final String IB_SW_LOGIN_PWD_COLUMN = "password";
    public static final String HOST_LOGIN_USER_NAME_COLUMN = "HostUserName";
    public static final String HOST_LOGIN_PWD_COLUMN = "HostPassword";
    public static final String CELL_CREDENTIAL_TYPE = "exaCreds";
    public static final String IB_SW_CREDENTIAL_TYPE = "ilom_creds";
    public static final String HOST_CREDENTIAL_TYPE = "HostCreds";    
    public static final String HOST_TARGET_TYPE = "host";
    public static final String CELL_TARGET_TYPE = "oracle_exadata";
    public static final String IBNETWORK_TARGET_TYPE = "oracle_ibnetwork";
    public static final String IBSWITCH_TARGET_TYPE = "oracle_ibswitch";
    public static final String DBMACHINE_TARGET_TYPE = "oracle_dbmachine";
    public static final String AGENT_TARGET_TYPE = "oracle_emd";
    /**
     * IBAdminCredentialBean compares its instance name with this value ignoring case to turn off
     * credential name and set lookup.
     */
    public static final String UNAVAIL_CREDS_REGION = "unavail_creds_region";
    public static final String GUID_PLACEHOLDER = "PARAM_GUID_PLACEHOLDER";
    public static final String SNMP_SUBSCRIBE_SHORT_NAME = "Setup Switch SNMP Subscription";  
    public static final String USER_PARAM = "$USER_PARAM$";
    /**
     * Escapes the dollar signs of USER_PARAM so a regular expression matches the literal token.
     */
    public static final String USER_PARAM_ESCAPED = "\\$USER_PARAM\\$";  

}
