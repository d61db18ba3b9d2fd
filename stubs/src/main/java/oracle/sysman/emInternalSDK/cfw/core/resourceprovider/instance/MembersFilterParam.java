// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance;

public class MembersFilterParam {
    public MembersFilterParam() {}
    public java.lang.Iterable<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> getFilterValues() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ParentResourceProvider getParentResourceProvider() { return new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ParentResourceProvider(); }
    public java.lang.Object getResourceProviderName() { return null; }
    public java.lang.Object getResourceProviderType() { return null; }
}
