// Stand-in for a class of the project's own package gcagent.tmmain.event (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.event;

public class AgentEvents {
    public AgentEvents() {}
    public void addEvent(java.lang.Object a0) {}
    public static oracle.sysman.gcagent.tmmain.event.AgentEvents getInstance() { return new oracle.sysman.gcagent.tmmain.event.AgentEvents(); }
    public static class EventPayloadDefaultTZInUse {
        public EventPayloadDefaultTZInUse() {}
        public EventPayloadDefaultTZInUse(java.lang.Object a0, java.lang.Object a1) {}
    }
    public static class EventPayloadStatus {
        public EventPayloadStatus() {}
        public EventPayloadStatus(java.lang.Object a0, java.util.Date lastDownTime, java.lang.Object a2) {}
    }
    public static class EventPayloadSubsystemDisabled {
        public EventPayloadSubsystemDisabled() {}
        public EventPayloadSubsystemDisabled(java.lang.Object a0, java.lang.String a1, java.lang.String a2, java.lang.Exception e) {}
    }
    public static class EventPayloadSubsystemEnabled {
        public EventPayloadSubsystemEnabled() {}
        public EventPayloadSubsystemEnabled(java.lang.Object a0, java.lang.String a1) {}
    }
    public static class EventTypes {
        public static final java.lang.Object AGENT_AVAILABLE = null;
        public static final java.lang.Object AGENT_DEFAULT_TIMEZONE_INUSE = null;
        public static final java.lang.Object AGENT_SUBSYSTEM_DISABLED = null;
        public static final java.lang.Object AGENT_SUBSYSTEM_ENABLED = null;
        public static final java.lang.Object AGENT_UNAVAILABLE = null;
        public EventTypes() {}
    }
}
