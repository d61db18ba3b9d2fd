package oracle.sysman.ssa.cloudapi;

import oracle.sysman.ssa.cloudapi.iaas.IaasServiceProvider.MediaType;

/**
 * Media types of the cloud API: the names iaas.IaasServiceProvider.MediaType gives the same
 * resources. Those nine are each "application/oracle.com.cloud.common." + the constant's name (as
 * Message, Messages and library.LibraryMediaType's types are), so the cloud, zone, VDC, service
 * template, DB platform and collection types are named the same way. TASSystemService's is shown
 * by no file and stays null, so getType never answers it.
 */
public enum CloudMediaType {
    AssemblyInstance(MediaType.mAssemblyInstance.getMediaType()),
    AssemblyTemplate(MediaType.mAssemblyTemplate.getMediaType()),
    Cloud("application/oracle.com.cloud.common.Cloud"),
    Collection("application/oracle.com.cloud.common.Collection"),
    DbPlatformInstance("application/oracle.com.cloud.common.DbPlatformInstance"),
    DbPlatformTemplate("application/oracle.com.cloud.common.DbPlatformTemplate"),
    InstanceOption(MediaType.mInstanceOption.getMediaType()),
    NetworkInterface(MediaType.mNetworkInstance.getMediaType()),
    ScalabilityGroup(MediaType.mScalabilityGroup.getMediaType()),
    Server(MediaType.mServer.getMediaType()),
    ServiceTemplate("application/oracle.com.cloud.common.ServiceTemplate"),
    TASSystemService(null),
    VDC("application/oracle.com.cloud.common.VDC"),
    VM(MediaType.mVM.getMediaType()),
    VMTemplate(MediaType.mVMTemplate.getMediaType()),
    VNet(MediaType.mVNet.getMediaType()),
    Zone("application/oracle.com.cloud.common.Zone");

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
