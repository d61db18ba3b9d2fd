package oracle.sysman.ssa.xaas.service;

/**
 * Holds shared constant values; the destination type matches the literal used in the add-on
 * install query.
 */
public class SsaXaasConstants {
    /** The AddOn plug-in id checked for charge plan support */
    public static final String CAT_ADDON_PLUGIN_ID =  "oracle.sysman.emct";
    public static final String ADDON_INSTALL_DESTINATION_TYPE =  "Repository";    
}
