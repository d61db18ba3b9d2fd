// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class RequestContext {
    private java.lang.Object startSchedule = new oracle.sysman.emSDK.sch.Schedule();
    public RequestContext() {}
    public java.util.Map customData() { return new java.util.HashMap<>(); }
    public java.util.Map<oracle.sysman.emInternalSDK.cfw.core.request.RequestAction, oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails> getAssociatedRequests() { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestAction getCurrentRequestAction() { return new oracle.sysman.emInternalSDK.cfw.core.request.RequestAction(); }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails getCurrentRequestDetails() { return new oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails(); }
    public oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance getCurrentServiceInstance() { return new oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance(); }
    public oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder getInstanceName() { return new oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder<>(); }
    public oracle.sysman.emSDK.sch.Schedule getStartSchedule() { return (oracle.sysman.emSDK.sch.Schedule) startSchedule; }
    public void setEndSchedule(oracle.sysman.emSDK.sch.Schedule endSchedule) {}
    public void setRscProvInstanceCharacteristics(java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> characteristicList) {}
    public void setStartSchedule(java.lang.Object schedule) { this.startSchedule = schedule; }
    public void setSvcInstancesToBeCreated(java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance> serviceInstances) {}
}
