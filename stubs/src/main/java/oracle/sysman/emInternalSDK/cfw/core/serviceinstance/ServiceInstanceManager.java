// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.serviceinstance;

public class ServiceInstanceManager {
    public ServiceInstanceManager() {}
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> getServiceAttributes(java.lang.String dbServiceType, java.lang.String dbServiceName) { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance getServiceInstance(java.lang.String serviceInstanceGUID) { return new oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance(); }
    public oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstanceInfo getServiceInstanceInfo(java.lang.Object a0, java.lang.String a1, java.lang.String a2) { return new oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstanceInfo(); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance> getServiceInstances(oracle.sysman.emInternalSDK.cfw.core.serviceinstance.CfwServiceInstanceFilterParam serviceInstanceFilterParam) { return new java.util.ArrayList<>(); }
}
