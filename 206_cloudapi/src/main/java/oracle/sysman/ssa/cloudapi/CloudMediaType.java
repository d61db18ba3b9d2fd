package oracle.sysman.ssa.cloudapi;

import oracle.sysman.ssa.cloudapi.iaas.IaasServiceProvider.MediaType;

/**
 * Media types of the cloud API: the names iaas.IaasServiceProvider.MediaType gives the same
 * resources; the others' names are shown by no file and stay null, so getType never answers them.
 */
public enum CloudMediaType {
    AssemblyInstance(MediaType.mAssemblyInstance.getMediaType()),
    AssemblyTemplate(MediaType.mAssemblyTemplate.getMediaType()),
    Cloud(null),
    Collection(null),
    DbPlatformInstance(null),
    DbPlatformTemplate(null),
    InstanceOption(MediaType.mInstanceOption.getMediaType()),
    NetworkInterface(MediaType.mNetworkInstance.getMediaType()),
    ScalabilityGroup(MediaType.mScalabilityGroup.getMediaType()),
    Server(MediaType.mServer.getMediaType()),
    ServiceTemplate(null),
    TASSystemService(null),
    VDC(null),
    VM(MediaType.mVM.getMediaType()),
    VMTemplate(MediaType.mVMTemplate.getMediaType()),
    VNet(MediaType.mVNet.getMediaType()),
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
