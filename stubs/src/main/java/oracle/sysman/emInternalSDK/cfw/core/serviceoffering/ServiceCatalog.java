// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.serviceoffering;

public class ServiceCatalog {
    public ServiceCatalog() {}
    public java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.cfw.core.serviceoffering.ServiceOffering>> getServiceOfferings() { return new java.util.HashMap<>(); }
}
