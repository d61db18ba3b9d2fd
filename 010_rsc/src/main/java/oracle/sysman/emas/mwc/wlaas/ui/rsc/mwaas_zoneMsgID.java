/*
 * Declares six public string constants that all hold the bundle's single key text.
 */
package oracle.sysman.emas.mwc.wlaas.ui.rsc;

public class mwaas_zoneMsgID
{
    /**
     * Any of these constants looks up the same bundle entry.
     */
    public static final String mwaas_zone = "OBSOLETE";
    public static final String service_type = "OBSOLETE";
    public static final String target_type = "OBSOLETE";
    public static final String config_search_name = "OBSOLETE";
    public static final String member_target_version = "OBSOLETE";
    public static final String member_target_platform = "OBSOLETE";
}
