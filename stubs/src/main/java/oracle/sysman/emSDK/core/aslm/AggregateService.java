// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and the name and type it is made with (ServiceManager) and gives them back, and does no other work.
package oracle.sysman.emSDK.core.aslm;

public class AggregateService {
    private java.util.List<oracle.sysman.emSDK.core.aslm.Service> dependentServices = new java.util.ArrayList<>();
    java.lang.String name;
    java.lang.String type;
    public AggregateService() {}
    public java.util.List<oracle.sysman.emSDK.core.aslm.Service> getDependentServices() { return dependentServices; }
    public java.lang.String getName() { return name; }
    public java.lang.String getType() { return type; }
    public void setAvailType(oracle.sysman.emSDK.core.aslm.ServiceAvailTypeEnum a0) {}
    public void setAvailabilityCriteria(oracle.sysman.emSDK.core.aslm.ServiceAvailLogicEnum a0) {}
    public void setBeacons(java.util.List<oracle.sysman.emSDK.core.aslm.ServiceBeacon> serviceBeacons) {}
    public void setDependentServices(java.util.List<oracle.sysman.emSDK.core.aslm.Service> depServices) { this.dependentServices = depServices; }
    public void setPropagating(int a0) {}
    public void setSystem(oracle.sysman.emSDK.core.aslm.ServiceSystem a0) {}
    public void setTests(java.util.List<oracle.sysman.emSDK.core.aslm.Test> serviceTests) {}
    public void setTimeZone(java.lang.String a0) {}
}
