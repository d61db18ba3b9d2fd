// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and the parts it holds (request details, action and service instance, those it is made with, a blank instance where it is made with none; custom data) and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class RequestContext {
    private java.lang.Object startSchedule = new oracle.sysman.emSDK.sch.Schedule();
    private final java.util.Map customData = new java.util.HashMap<>();
    private final oracle.sysman.emInternalSDK.cfw.core.request.RequestAction currentRequestAction;
    private final oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails currentRequestDetails;
    private final oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder instanceName = new oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder<>();
    private final oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance currentServiceInstance;
    public RequestContext() { this(new oracle.sysman.emInternalSDK.cfw.core.request.RequestAction(), new oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails(), null); }
    RequestContext(oracle.sysman.emInternalSDK.cfw.core.request.RequestAction action, oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails details, oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance instance) { currentRequestAction = action; currentRequestDetails = details; currentServiceInstance = instance != null ? instance : new oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance(); }
    public java.util.Map customData() { return customData; }
    public java.util.Map<oracle.sysman.emInternalSDK.cfw.core.request.RequestAction, oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails> getAssociatedRequests() { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestAction getCurrentRequestAction() { return currentRequestAction; }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails getCurrentRequestDetails() { return currentRequestDetails; }
    public oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance getCurrentServiceInstance() { return currentServiceInstance; }
    public oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder getInstanceName() { return instanceName; }
    public oracle.sysman.emSDK.sch.Schedule getStartSchedule() { return (oracle.sysman.emSDK.sch.Schedule) startSchedule; }
    public void setEndSchedule(oracle.sysman.emSDK.sch.Schedule endSchedule) {}
    public void setRscProvInstanceCharacteristics(java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> characteristicList) {}
    public void setStartSchedule(java.lang.Object schedule) { this.startSchedule = schedule; }
    public void setSvcInstancesToBeCreated(java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance> serviceInstances) {}
}
