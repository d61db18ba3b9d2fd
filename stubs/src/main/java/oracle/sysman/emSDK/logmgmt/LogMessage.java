// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work: it keeps no message type, so getMessageType answers UNKNOWN.
package oracle.sysman.emSDK.logmgmt;

public class LogMessage {
    public java.lang.Object clone() { return null; }
    public LogMessage() {}
    public java.lang.String getComponentId() { return null; }
    public java.lang.String getDetailLocation() { return null; }
    public java.lang.String getDownstreamCompId() { return null; }
    public java.lang.String getExecContextRID() { return null; }
    public java.lang.String getExecContextUniqueId() { return null; }
    public java.lang.String getHostId() { return null; }
    public java.lang.String getHostNwAddr() { return null; }
    public java.lang.String getHostingClientId() { return null; }
    public java.lang.String getIncidentId() { return null; }
    public java.lang.String getInstanceId() { return null; }
    public java.lang.String getMessageGroup() { return null; }
    public java.lang.String getMessageId() { return null; }
    public int getMessageLevel() { return 0; }
    public java.lang.String getMessageText() { return null; }
    public oracle.sysman.emSDK.logmgmt.MessageType getMessageType() { return oracle.sysman.emSDK.logmgmt.MessageType.UNKNOWN; }
    public java.lang.String getModuleId() { return null; }
    public java.lang.String getOrganizationId() { return null; }
    public java.lang.String getProcessId() { return null; }
    public java.util.Map<java.lang.String, java.lang.String> getSupplAttrs() { return new java.util.HashMap<>(); }
    public java.lang.String getSupplDetail() { return null; }
    public oracle.sysman.emSDK.logmgmt.TargetInstance getTargetInstance() { return new oracle.sysman.emSDK.logmgmt.TargetInstance(); }
    public java.lang.String getThreadId() { return null; }
    public int getTimestamp() { return 0; }
    public java.lang.String getUpstreamCompId() { return null; }
    public java.lang.String getUserId() { return null; }
}
