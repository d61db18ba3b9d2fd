// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the operation type, entity type, service action, characteristics and service instance it is given and gives them back (the instance's name and GUID; a blank instance where it is given none), and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.common;

public class CfwExecutableOperationInfo {
    private oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE opType;
    private java.lang.Object entityType;
    private oracle.sysman.emInternalSDK.cfw.core.request.RequestActionSummary serviceAction;
    private java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> characteristics;
    private oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance serviceInstance;
    public CfwExecutableOperationInfo() {}
    /** The operation info of a request on a service instance (the request manager's). */
    public CfwExecutableOperationInfo(oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE opType, java.lang.Object entityType, java.lang.Object serviceAction, java.lang.Object characteristics, oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance instance) { this(opType, entityType, serviceAction, characteristics); this.serviceInstance = instance; }
    public CfwExecutableOperationInfo(oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE opType, java.lang.Object entityType, java.lang.Object serviceAction, java.lang.Object characteristics) { this.opType = opType; this.entityType = entityType; this.serviceAction = (oracle.sysman.emInternalSDK.cfw.core.request.RequestActionSummary) serviceAction; this.characteristics = (java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic>) characteristics; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> getCharacteristics() { return characteristics; }
    public java.lang.Object getEntityType() { return entityType; }
    public oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE getOpType() { return opType; }
    public oracle.sysman.emInternalSDK.cfw.core.common.ProviderCharacteristics getProviderCharacteristics() { return new oracle.sysman.emInternalSDK.cfw.core.common.ProviderCharacteristics(); }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestActionSummary getServiceAction() { return serviceAction; }
    public oracle.sysman.emInternalSDK.cfw.core.common.ServiceInstance getServiceInstance() {
        final oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance instance = serviceInstance;
        return instance == null ? new oracle.sysman.emInternalSDK.cfw.core.common.ServiceInstance() : new oracle.sysman.emInternalSDK.cfw.core.common.ServiceInstance() {
            public java.lang.String getTargetGuid() { return (java.lang.String) instance.getTargetGuid(); }
            public java.lang.String getTargetName() { return instance.getTargetName(); }
        };
    }
}
