/*
 * Shared constants for the discovery UI: message catalog name, navigation outcomes, folder
 * resource keys, discovery task settings, target type names and credential property names.
 * ovcaDiscoveryBean uses them to build discovery parameters, map target types to folder labels,
 * recognise the no-targets error and sort discovered targets. Several type names also appear as
 * literals in that bean's folder map, so renaming one here does not change those checks.
 */
package oracle.sysman.vt.ovca.ui.discovery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ovcaDiscoveryConstants
{

    // message catalog
    public static final String      OVCA_UI_MSG                          = "oracle.sysman.vt.ovca.ui.discovery.VtOvcadiscoveryUiMsg";

    /**
     * Returned by validateInputForm as its navigation outcomes.
     */
    public static final String      NAV_OUTCOME_SUCCESS                  = "success";
    public static final String      NAV_OUTCOME_FAILURE                  = "failure";

    /**
     * These are resource keys looked up by the folder-name map in ovcaDiscoveryBean, not the
     * labels themselves.
     */
    public static final String      TT_FOLDER_PDUS                       = "TT_FOLDER_PDUS";
    public static final String      TT_FOLDER_ZFS_STORAGE_SERVERS        = "TT_FOLDER_ZFS_STORAGE_SERVERS";
    public static final String      TT_FOLDER_COMPUTE_NODES              = "TT_FOLDER_COMPUTE_NODES";
    public static final String      TT_FOLDER_MANAGEMENT                 = "TT_FOLDER_MANAGEMENT";

    public static final String      TT_FOLDER_OPUS                       = "TT_FOLDER_OPUS";
    public static final String      TT_FOLDER_XSIGO                      = "TT_FOLDER_XSIGO";
    public static final String      TT_FOLDER_IB_SWITCHES                = "TT_FOLDER_IB_SWITCHES";
    public static final String      TT_FOLDER_ETHERNET_SWITCHES          = "TT_FOLDER_ETHERNET_SWITCHES";
    public static final String      TT_FOLDER_RACKS                      = "TT_FOLDER_RACKS";
    public static final String      TT_FOLDER_OVCA                       = "TT_FOLDER_OVCA";

    public static final String      TT_FOLDER_EXT_ZFS_STORAGE_SERVERS    = "TT_FOLDER_EXT_ZFS_STORAGE_SERVERS";

    // constants related to ovcaDiscoveryTask:
    public static final String      DISCOVERY_PLUGIN_ID                  = "oracle.sysman.vt";
    public static final String      DISCOVERY_CATEGORY                   = "OVCA";
    /**
     * Passed unchanged to the discovery parameters as their timeout.
     */
    public static final int         DISCOVERY_DEFAULT_TIMEOUT            = 600;
    public static final String      OVCA_TARGET_TYPE                     = "oracle_vcamachine";
    public static final String      AGENT_TARGET_TYPE                    = "oracle_emd";
    /**
     * Plain type names without an oracle_ prefix; the folder-name map matches them with equals,
     * not by prefix.
     */
    public static final String      MANAGEMENT_NODE_ILOM                 = "management";
    public static final String      COMPUTE_NODE_ILOM                    = "compute";
    public static final String      OPUS_SWITCH_TYPE                     = "oracle_vca_opus";
    public static final String      XSIGO_SWITCH_TYPE                    = "oracle_vca_xsigo";
    public static final String      SI_ILOM_CREDS_NAME                   = "ilom_creds_set";
    public static final String      SI_ILOM_CREDS_USERNAME               = "username";
    public static final String      SI_ILOM_CREDS_PASSWORD               = "password";
    /**
     * Base name only; the ZFS types used elsewhere append _akcli or _websvc to it.
     */
    public static final String      SIZFS_STORAGE_SERVER_TARGET_TYPE     = "oracle_si_zfssa_storage_server";

    // discovery error messages:
    public static final String      ERR_NO_TARGETS                       = "Start of root element expected";

    /**
     * Read-only order for sorting discovered targets: system, rack, management and compute nodes,
     * the two switch types, both ZFS variants, then the InfiniBand and Cisco switches. The
     * unmodifiable wrapper keeps callers from changing the order.
     */
    public static final List<String> TARGET_TYPE_SORT_PRIORITY = Collections.unmodifiableList(new ArrayList<String>() {{
        add(OVCA_TARGET_TYPE);
        add("oracle_si_rack");

        add(MANAGEMENT_NODE_ILOM);
        add(COMPUTE_NODE_ILOM);

        add(OPUS_SWITCH_TYPE);
        add(XSIGO_SWITCH_TYPE);

        add(SIZFS_STORAGE_SERVER_TARGET_TYPE + "_akcli");
        add(SIZFS_STORAGE_SERVER_TARGET_TYPE + "_websvc");

        add("oracle_si_switch_oracle_ib");
        add("oracle_si_switch_cisco_ios");
    }});
}
