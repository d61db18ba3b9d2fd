/*
 * Resolves virtualization target type strings to five fixed constants, each pairing a type string
 * with a resource bundle key for its display label. The static map built at class load drives
 * lookup by string, and getDesc turns the key into a label for the client locale.
 */
package oracle.sysman.vt.central.model.region.view;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Enumeration for various target types for Virtualization
 */

public enum VTTargetType
{
    GVM_NAME("oracle_vm_guest", "LBL_GVM_TYPE"), VS_NAME("oracle_vm_server", "LBL_VS_TYPE"), VSP_NAME("oracle_vm_server_pool", "LBL_VSP_TYPE"), ZONE_NAME("oracle_vm_zone", "LBL_ZONE_TYPE"), OVM_MANAGER_NAME("oracle_vm_manager", "LBL_OVM_MANAGER_TYPE");
    
    private String targetType;

    private String id;

    public static VTTargetType getTargetType(String typeName)
    {
        VTTargetType type = null;

        // Locale.US keeps lowercasing independent of the default locale: "ORACLE_VM_SERVER"
        // becomes "oracle_vm_server" and yields VS_NAME. An unknown name yields null, and a null
        // name throws NullPointerException.
        type = typeMap.get(typeName.toLowerCase(Locale.US));

        return type;
    }

    VTTargetType(String targetType, String resourceBundleId)
    {
        this.targetType = targetType;
        this.id = resourceBundleId;
    }

    public String getTargetType()
    {
        return targetType;
    }

    public String getId()
    {
        return this.id;
    }

    public String getDesc()
    {
        Locale locale = NLSUtil.getClientLocale();
        // The bundle is fetched on each call, so the label follows the current client locale. A
        // missing bundle or key throws MissingResourceException.
        ResourceBundle rb = ResourceBundle.getBundle(RSC_BUNDLE_FILE, locale);
        return rb.getString(getId());
    }

    private static final HashMap<String, VTTargetType> typeMap = new HashMap<String, VTTargetType>();
    static
    {
        // Keys are the lowercase type strings, which match the lowercased input in getTargetType.
        typeMap.put(GVM_NAME.getTargetType(), GVM_NAME);
        typeMap.put(VS_NAME.getTargetType(), VS_NAME);
        typeMap.put(VSP_NAME.getTargetType(), VSP_NAME);
        typeMap.put(ZONE_NAME.getTargetType(), ZONE_NAME);
        typeMap.put(OVM_MANAGER_NAME.getTargetType(), OVM_MANAGER_NAME);
    }
    
    private static final String GVM_TYPE = "oracle_vm_guest";
    private static final String VS_TYPE = "oracle_vm_server";
    private static final String VSP_TYPE = "oracle_vm_server_pool";
    private static final String ZONE_TYPE = "oracle_vm_zone";
    private static final String OVM_MANAGER_TYPE = "oracle_vm_manager";
    
    private static final String RSC_BUNDLE_FILE = "oracle.sysman.vt.central.model.VtCentralModelMsg";
}
