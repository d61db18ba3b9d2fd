package oracle.sysman.ssa.cloudapi;

/**
 * Media types of the cloud API. The names are those iaas.IaasServiceProvider.MediaType gives the
 * same resources; the others' names are shown by no file and stay null, so getType never
 * answers them.
 */
public enum CloudMediaType {
    AssemblyInstance("application/oracle.com.cloud.common.AssemblyInstance"),
    AssemblyTemplate("application/oracle.com.cloud.common.AssemblyTemplate"),
    Cloud(null),
    Collection(null),
    DbPlatformInstance(null),
    DbPlatformTemplate(null),
    InstanceOption("application/oracle.com.cloud.common.InstanceOption"),
    NetworkInterface("application/oracle.com.cloud.common.NetworkInterface"),
    ScalabilityGroup("application/oracle.com.cloud.common.ScalabilityGroup"),
    Server("application/oracle.com.cloud.common.Server"),
    ServiceTemplate(null),
    TASSystemService(null),
    VDC(null),
    VM("application/oracle.com.cloud.common.VM"),
    VMTemplate("application/oracle.com.cloud.common.VMTemplate"),
    VNet("application/oracle.com.cloud.common.VNet"),
    Zone(null);

    private String mediaType = null;

    CloudMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaType() {
        return this.mediaType;
    }

    /** As library.LibraryMediaType.getType: the type whose name matches, ignoring case, or null. */
    public static CloudMediaType getType(String mediaType) {
        if (mediaType == null)
            return null;
        for (CloudMediaType type : values()) {
            if (mediaType.equalsIgnoreCase(type.getMediaType()))
                return type;
        }
        return null;
    }
}
