/*
 * Shared target names, target types, logging strings and property-name strings for the model code.
 */
package oracle.sysman.vt.olvcentral.model.util;

public class VTOlvCentralConstants {

	
    public static final String TARGET_NAME_ORACLE_VT_OLV_CLOUD = "Oracle Linux Virtualization Infrastructure Cloud";

    public static final String TARGET_TYPE_ORACLE_VT_OLV_CLOUD = "oracle_vt_olv_cloud";
    public static final String TARGET_TYPE_ORACLE_VT_OLV_MANAGER = "oracle_vt_olv_manager";
    public static final String TARGET_TYPE_ORACLE_VT_OLV_DATACENTER = "oracle_vt_olv_datacenter";
    public static final String TARGET_TYPE_ORACLE_VT_OLV_CLUSTER = "oracle_vt_olv_cluster";
    public static final String TARGET_TYPE_ORACLE_VT_OLV_SERVER = "oracle_vt_olv_server";
    public static final String TARGET_TYPE_ORACLE_VT_OLV_GUEST = "oracle_vt_olv_guest";
    /**
     * Unlike the other target types, its value is the constant's own name.
     */
    public static final String TARGET_TYPE_ORACLE_VM_TUC = "TARGET_TYPE_ORACLE_VM_TUC";


    /**
     * Holds the five member types from manager to guest, each single-quoted and comma-separated,
     * ready to sit inside a SQL IN list; the cloud type is not included.
     */
    public static final String OLV_CLOUD_ALL_TARGET_TYPES = " 'oracle_vt_olv_manager'," + " 'oracle_vt_olv_datacenter'," +
                                                            " 'oracle_vt_olv_cluster'," + " 'oracle_vt_olv_server'," + " 'oracle_vt_olv_guest'";

    public static final String VT_OLV_LOGGER_RESOURCE_BUNDLE = "oracle.sysman.sdkImpl.vt.logging.rb.VTLogRBMsg";
    public static final String VT_OLV_TARGET_FLUX_CREATED = "created";
    public static final String VT_OLV_TARGET_FLUX_DELETED = "deleted";
  
    public static final String MANAGER_VERSION_PROP_NAME = "ManagerVersion";
    public static final String MANAGER_VERSION_PROP_TYPE = "INSTANCE";
   
}
