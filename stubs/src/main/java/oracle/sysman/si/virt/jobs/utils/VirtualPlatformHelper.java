// Stand-in for a class of the project's own package si.virt.jobs.utils (part 154) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.virt.jobs.utils;

public class VirtualPlatformHelper {
    public VirtualPlatformHelper() {}
    public VirtualPlatformHelper(oracle.sysman.si.common.jobs.utils.TargetModelClient tmc) {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConfiguredGuestsConfig> getConfiguredGuestsConfig(oracle.sysman.emSDK.core.target.ManageableEntity vp) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.CorrelationIdentifier> getCorrelationIdentifierList(oracle.sysman.emSDK.core.target.ManageableEntity virtualPlatform) { return new java.util.ArrayList<>(); }
    public java.lang.String getGuestAccessPointTargetType(oracle.sysman.emSDK.core.target.ManageableEntity virtualPlatformCLIAccessPoint) { return null; }
    public static java.lang.Object getOnCreateCollectionTypes(oracle.sysman.emSDK.core.target.ManageableEntity e) { return null; }
    public static java.lang.String getOsHostName(oracle.sysman.emSDK.emd.dtd.TargetProperty[] serverProps) { return null; }
    public static java.lang.Object getOsServerUuid(oracle.sysman.emSDK.emd.dtd.TargetProperty[] osProps) { return null; }
    public static java.lang.String getOsVirtualServerName(oracle.sysman.emSDK.emd.dtd.TargetProperty[] osProps) { return null; }
    public java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> getVirtualPlatformsFromVirtualServer(oracle.sysman.emSDK.core.target.ManageableEntity virtualServer) { return new java.util.ArrayList<>(); }
    public java.lang.String getVirtualServerName(oracle.sysman.emSDK.core.target.ManageableEntity virtualServer) { return null; }
    public java.lang.String getVirtualServerType(oracle.sysman.emSDK.core.target.ManageableEntity virtualServer) { return null; }
    public java.lang.String getVirtualServerUUID(oracle.sysman.emSDK.core.target.ManageableEntity guest) { return null; }
    public java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> getVirtualServersFromVirtualPlatform(oracle.sysman.emSDK.core.target.ManageableEntity vp) { return new java.util.ArrayList<>(); }
    public static java.lang.String getZloginURI(java.lang.String parentURI, java.lang.String zoneName) { return null; }
    public boolean hasLocalURI(oracle.sysman.emSDK.core.target.ManageableEntity src) { return false; }
    public static boolean hasZonesRADModulesAvailable(java.lang.String newValue) { return false; }
    public boolean hasZonesRADSupport(oracle.sysman.emSDK.core.target.ManageableEntity serverAccessPoint) { return false; }
    public static boolean isGlobalZoneServer(oracle.sysman.emSDK.emd.dtd.TargetProperty[] osProps) { return false; }
    public static boolean isLDomControlDomainPhysServer(oracle.sysman.emSDK.emd.dtd.TargetProperty[] serverProps) { return false; }
    public static boolean isLDomVirtualServer(oracle.sysman.emSDK.emd.dtd.TargetProperty[] osProps) { return false; }
    public static boolean isSunOS(oracle.sysman.emSDK.emd.dtd.TargetProperty[] serverProps) { return false; }
    public static boolean isZoneLDomVirtualServer(oracle.sysman.emSDK.emd.dtd.TargetProperty[] osProps) { return false; }
}
