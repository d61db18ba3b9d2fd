/*
 * Lists the target types this model knows, each holding its lowercase type string and a message
 * key. getTargetType(String) maps a type string back to its constant through a map filled in a
 * static block. getDesc turns the message key into text from the RSC_BUNDLE_FILE bundle for the
 * client locale.
 */
package oracle.sysman.vt.olvcentral.model.region.view;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

public enum VTOlvTargetType {
  
    OLV_GUEST_NAME("oracle_vt_olv_guest","LBL_OLV_GUEST_TYPE"),
    OLV_SERVER_NAME("oracle_vt_olv_server","LBL_OLV_SERVER_TYPE"),
    OLV_CLUSTER_NAME("oracle_vt_olv_cluster","LBL_OLV_CLUSTER_TYPE"),
    OLV_DATACENTER_NAME("oracle_vt_olv_datacenter","LBL_OLV_DATACENTER_TYPE"),
    OLV_MANAGER_NAME("oracle_vt_olv_manager","LBL_OLV_MANAGER_TYPE");

    private static final HashMap<String, VTOlvTargetType> typeMap = new HashMap<String, VTOlvTargetType>();
    static {
        // Keys are the lowercase type strings given to the constructors, which is what the
        // lowercased lookup in getTargetType relies on.
        typeMap.put(OLV_GUEST_NAME.getTargetType(), VTOlvTargetType.OLV_GUEST_NAME);
        typeMap.put(OLV_SERVER_NAME.getTargetType(), VTOlvTargetType.OLV_SERVER_NAME);
        typeMap.put(OLV_CLUSTER_NAME.getTargetType(), VTOlvTargetType.OLV_CLUSTER_NAME);
        typeMap.put(OLV_DATACENTER_NAME.getTargetType(), VTOlvTargetType.OLV_DATACENTER_NAME);
        typeMap.put(OLV_MANAGER_NAME.getTargetType(), VTOlvTargetType.OLV_MANAGER_NAME);
    }

    /**
     * The input is lowercased with Locale.US so that locale-specific case rules cannot change the
     * key, and "ORACLE_VT_OLV_SERVER" finds OLV_SERVER_NAME. An unknown string returns null, and a
     * null argument throws NullPointerException from toLowerCase.
     */
    public static VTOlvTargetType getTargetType(String targetType) {
        VTOlvTargetType type = null;
        type = typeMap.get(targetType.toLowerCase(Locale.US));
        return type;
    }

    private String targetType;
    private String id;
    
    private static final String OLV_GUEST_TYPE = "oracle_vt_olv_guest";
    private static final String OLV_SERVER_TYPE = "oracle_vt_olv_server";
    private static final String OLV_CLUSTER_TYPE = "oracle_vt_olv_cluster";
    private static final String OLV_DATACENTER_TYPE = "oracle_vt_olv_datacenter";
    private static final String OLV_MANAGER_TYPE = "oracle_vt_olv_manager";

    private static final String RSC_BUNDLE_FILE = "oracle.sysman.vt.olvcentral.model.VtOlvcentralModelMsg";
    


   VTOlvTargetType(String targetType,String resourceBundleId) {
        this.targetType = targetType;
        this.id = resourceBundleId;
    }

    public String getTargetType() {
        return targetType;
    }
    
    public String getId() {
        return id;
    }
    
    /**
     * Reads the key stored as id, e.g. LBL_OLV_GUEST_TYPE for OLV_GUEST_NAME. A missing bundle or
     * key throws MissingResourceException.
     */
    public String getDesc() {
        Locale locale = NLSUtil.getClientLocale();
        ResourceBundle rb = ResourceBundle.getBundle(RSC_BUNDLE_FILE, locale);
        return rb.getString(getId());
    }
    
}
