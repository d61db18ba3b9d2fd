// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.servicetype;

public class ServiceTypeManager {
    public ServiceTypeManager() {}
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.servicefamily.ServiceFamily> getAllServiceFamilies() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceType> getServiceTypes(java.lang.String a0) { return new java.util.ArrayList<>(); }
}
