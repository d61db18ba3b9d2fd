// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and given to its constructors and gives them back (made from a resource object: its name and account members, as 243's Orchestration of the same model reads them); an HA policy (active, monitor, none: the values of 251's plan schema HAPolicyType it maps to) and a StatusType answer their values, fromValue the named status of that value (those of 234's orchestration details page and 145's site home) or one holding an other value, and it does no other work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api;

public class Orchestration {
    private java.lang.String name;
    private java.lang.String description;
    private java.lang.String account;
    private java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan> m_oplans = new java.util.ArrayList<>();
    private boolean relationShipsLocked;
    private java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship> relationships;
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Schedule schedule = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Schedule();
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType status = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType();
    public Orchestration() {}
    public Orchestration(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject object) { this.name = object.getString("name"); this.account = object.getString("account"); }
    public Orchestration(java.lang.String name, java.lang.Object a1, java.lang.String desc, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType status, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8, java.lang.Object a9) { this.name = name; this.description = desc; this.status = status; }
    public Orchestration(java.lang.String name, java.lang.Object a1, java.lang.String desc, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType status, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8) { this.name = name; this.description = desc; this.status = status; }
    public java.lang.Object getAccount() { return account; }
    public java.lang.String getDescription() { return description; }
    public java.lang.Object getInfo() { return null; }
    public java.lang.String getName() { return name; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan> getOplans() { return m_oplans; }
    public java.lang.Object getRelationships() { return relationships; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Schedule getSchedule() { return schedule; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType getStatus() { return status; }
    public java.lang.Object getUri() { return null; }
    public java.lang.Object isRelationShipsLocked() { return relationShipsLocked; }
    public void setOplans(java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan> oplans) { this.m_oplans = oplans; }
    public void setRelationShipsLocked(boolean relationShipsLocked) { this.relationShipsLocked = relationShipsLocked; }
    public void setRelationships(java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship> relationshipList) { this.relationships = relationshipList; }
    public void setSchedule(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Schedule orchestrationSchedule) { this.schedule = orchestrationSchedule; }
    public void setStatus(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType status) { this.status = status; }
    public static class ObjectPlan {
        private java.util.List<java.lang.Object> objects = new java.util.ArrayList<>();
        private java.lang.String label;
        private java.lang.Object status;
        private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType haPolicy = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType();
        private java.lang.Boolean haLocked;
        private java.lang.Object objectType;
        public ObjectPlan() {}
        public ObjectPlan(java.lang.String oPlanName, java.lang.Object status, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType highAvail, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType objectType, java.util.List<java.lang.Object> launchPlanMemberDataList, java.lang.Object a5) { this.label = oPlanName; this.status = status; this.haPolicy = highAvail; this.objectType = objectType; this.objects = launchPlanMemberDataList; }
        public ObjectPlan(java.lang.String label, java.lang.Object status, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType highAvail, boolean haLocked, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType objectType, java.util.List<java.lang.Object> launchPlanMemberDataList, java.lang.Object a6) { this.label = label; this.status = status; this.haPolicy = highAvail; this.haLocked = haLocked; this.objectType = objectType; this.objects = launchPlanMemberDataList; }
        public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType getHaPolicy() { return haPolicy; }
        public java.lang.String getInfo() { return null; }
        public java.lang.String getLabel() { return label; }
        public java.lang.Object getObjectType() { return objectType; }
        public java.util.List<java.lang.Object> getObjects() { return objects; }
        public java.lang.Object getStatus() { return status; }
        public java.lang.Object isHaLocked() { return haLocked; }
        public void setObjects(java.util.List<java.lang.Object> launchPlanMemberDataList) { this.objects = launchPlanMemberDataList; }
        public static class HAPolicyType {
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType ACTIVE = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType("active");
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType MONITOR = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType("monitor");
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType NONE = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType("none");
            private java.lang.String value;
            public HAPolicyType() {}
            private HAPolicyType(java.lang.String value) { this.value = value; }
            public java.lang.String getValue() { return value; }
        }
        public static class ObjectType {
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType ACCOUNT = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType DNS_KEY = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType DNS_RECORD = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType DNS_RESERVATION = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType DNS_ZONE = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType IP_RESERVATION = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType LAUNCHPLAN = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType ORCHESTRATION = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType PERMISSION_OBJECT = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType PERMISSION_USER = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType SECAPPLICATION = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType SECIPLIST = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType SECLIST = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType SECRULE = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType STORAGEATTACHMENT = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType STORAGE_VOLUME = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType VETHERNET = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType VSERVICE = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType();
            public ObjectType() {}
            public java.lang.Object getValue() { return null; }
        }
    }
    public static class Relationship {
        private java.lang.String oplan;
        private java.lang.String toPlan;
        private java.lang.Object type;
        public Relationship() {}
        public Relationship(java.lang.String oplan, java.lang.String toPlan, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship.RelationshipType type) { this.oplan = oplan; this.toPlan = toPlan; this.type = type; }
        public java.lang.String getOplan() { return oplan; }
        public java.lang.String getToPlan() { return toPlan; }
        public java.lang.Object getType() { return type; }
        public static class RelationshipType {
            public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship.RelationshipType DEPENDS = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship.RelationshipType();
            public RelationshipType() {}
        }
    }
    public class Schedule {
        private java.lang.String startDate;
        private java.lang.String stopDate;
        public Schedule() {}
        public Schedule(java.lang.String startTime, java.lang.String stopTime) { this.startDate = startTime; this.stopDate = stopTime; }
        public java.lang.String getStartDate() { return startDate; }
        public java.lang.String getStopDate() { return stopDate; }
    }
    public static class StatusType {
        public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType ERROR = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType("error");
        public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType READY = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType("ready");
        public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType SCHEDULED = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType();
        public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType SHUTDOWN = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType("shut_down");
        public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType SHUTTING_DOWN = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType("shutting_down");
        public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType STOPPED = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType("stopped");
        public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType STOPPING = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType("stopping");
        public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType WARNING = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType("warning");
        private java.lang.String value;
        public StatusType() {}
        private StatusType(java.lang.String value) { this.value = value; }
        public static oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType fromValue(java.lang.String orchWaitForStatus) {
            for (oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType t : new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType[] { ERROR, READY, SHUTDOWN, SHUTTING_DOWN, STOPPED, STOPPING, WARNING }) if (t.value.equals(orchWaitForStatus)) return t;
            return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType(orchWaitForStatus);
        }
        public java.lang.String getValue() { return value; }
    }
}
