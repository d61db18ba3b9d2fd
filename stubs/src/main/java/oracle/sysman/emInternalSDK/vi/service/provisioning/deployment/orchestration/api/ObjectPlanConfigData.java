// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and given to its constructors (label, object type, HA policy and HA lock) and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api;

public class ObjectPlanConfigData<T> {
    private java.lang.Object haPolicy;
    private java.lang.String label;
    private java.lang.Object objectType;
    private java.lang.Object haLocked;
    private java.util.List memberObjects = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.MemberObjects();
    public ObjectPlanConfigData() {}
    public ObjectPlanConfigData(java.lang.String label, java.lang.Object objectType, java.lang.Object haPolicy) { this.label = label; this.objectType = objectType; this.haPolicy = haPolicy; }
    public ObjectPlanConfigData(java.lang.String label, java.lang.Object objectType, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType haPolicy, java.lang.Object haLocked) { this.label = label; this.objectType = objectType; this.haPolicy = haPolicy; this.haLocked = haLocked; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType getHaPolicy() { return (oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType) haPolicy; }
    public java.lang.String getLabel() { return label; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.MemberObjects getMemberObjects() { return (oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.MemberObjects) memberObjects; }
    public java.lang.Object getObjectType() { return objectType; }
    public boolean isHaLocked() { return java.lang.Boolean.TRUE.equals(haLocked); }
    public void setMemberObjects(java.util.List memberObjects) { this.memberObjects = memberObjects == null || memberObjects instanceof oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.MemberObjects ? memberObjects : new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.MemberObjects(memberObjects); }
}
