// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it (the state also from its constructor) and gives them back, and does no other work; one made from a resource object of the "Instance" model answers its "name" and, as its IP address, its "ip" (the names 243's Instance reads from the same model); StateType is an enum of the states by their values.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api;

public class NimbulaInstance {
    private java.lang.String ipAddress;
    private java.lang.String displayState;
    private java.lang.String imageListEntry;
    private java.lang.String name;
    private java.util.Date startTime;
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance.StateType m_state;
    public NimbulaInstance() {}
    public NimbulaInstance(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject instance) { this.name = instance.getString("name"); this.ipAddress = instance.getString("ip"); }
    public NimbulaInstance(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration vmInstance, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.String a4, java.lang.Object a5, java.lang.String currentImageList, java.lang.Object a7, java.lang.String ipAddress, java.lang.Object a9, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance.StateType a10, java.lang.String a11, java.lang.Object a12, java.lang.Object a13, java.lang.Object a14) { this.ipAddress = ipAddress; this.m_state = a10; }
    public java.lang.String getDisplayState() { return displayState; }
    public java.lang.Object getErrorReason() { return null; }
    public java.lang.String getImageList() { return null; }
    public java.lang.String getImageListEntry() { return imageListEntry; }
    public java.lang.String getIpAddress() { return ipAddress; }
    public java.lang.String getName() { return name; }
    public java.util.Date getStartTime() { return startTime; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance.StateType getState() { return m_state; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration getVmConfig() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration(); }
    public java.lang.String getVnc() { return null; }
    public void setDisplayIPAddress(java.lang.String a0) {}
    public void setDisplayIPList(java.lang.String a0) {}
    public void setDisplayState(java.lang.String displayState) { this.displayState = displayState; }
    public void setImageListEntry(java.lang.String imageListEntry) { this.imageListEntry = imageListEntry; }
    public void setIpAddresses(java.util.List<java.lang.String> ips) {}
    public void setName(java.lang.String name) { this.name = name; }
    public void setStartTime(java.util.Date startTime) { this.startTime = startTime; }
    public void setState(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance.StateType state) { this.m_state = state; }
    public org.codehaus.jettison.json.JSONObject toJSONObject() { return null; }
    /** A compute instance's states (those 234's NimbulaVserverDetailsModel lists, and preparing), each valued by the lower-case name 234's pages and 246's jobs compare it with. */
    public enum StateType {
        QUEUED, PREPARING, INITIALIZING, STARTING, RUNNING, PAUSED, STOPPING, STOPPED, UNREACHABLE, ERROR, SUSPENDING, SUSPENDED, SHUTTING_DOWN, SHUT_DOWN, DELETED;
        public static oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance.StateType fromValue(java.lang.String state) {
            for (StateType t : values()) if (t.getValue().equals(state)) return t;
            throw new IllegalArgumentException(state);
        }
        public java.lang.String getValue() { return name().toLowerCase(java.util.Locale.ROOT); }
    }
}
