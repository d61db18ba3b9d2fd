// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getServiceInstanceInfo answers the service type, GUID and owner of the instance of that name and type the request manager keeps (a blank info for one it does not); the rest does no real work.
package oracle.sysman.emInternalSDK.cfw.core.serviceinstance;

public class ServiceInstanceManager {
    public ServiceInstanceManager() {}
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> getServiceAttributes(java.lang.String dbServiceType, java.lang.String dbServiceName) { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance getServiceInstance(java.lang.String serviceInstanceGUID) { return new oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance(); }
    public oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstanceInfo getServiceInstanceInfo(java.lang.Object a0, java.lang.String serviceInstanceName, java.lang.String targetType) {
        try {
            for (final oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance kept : new oracle.sysman.emInternalSDK.cfw.core.request.RequestManager().getServiceInstances(serviceInstanceName)) {
                if (kept.getTargetType().equals(targetType)) {
                    return new oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstanceInfo() {
                        public java.lang.String getServiceType() { return kept.getServiceType(); }
                        public java.lang.String getTargetGuid() { return (java.lang.String) kept.getTargetGuid(); }
                        public java.lang.String getTargetOwner() { return kept.getTargetOwner(); }
                    };
                }
            }
        } catch (java.sql.SQLException e) {
            throw new java.lang.IllegalStateException(e);
        }
        return new oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstanceInfo();
    }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance> getServiceInstances(oracle.sysman.emInternalSDK.cfw.core.serviceinstance.CfwServiceInstanceFilterParam serviceInstanceFilterParam) { return new java.util.ArrayList<>(); }
}
