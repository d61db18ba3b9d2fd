// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work but for making the type it is asked for (which keeps its name).
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type;

public class ResourceProviderTypeManager {
    public ResourceProviderTypeManager() {}
    public oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ResourceProviderType getResourceProviderType(java.lang.String instanceTargetType) { return new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ResourceProviderType(instanceTargetType); }
}
