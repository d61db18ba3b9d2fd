// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it (as the platform's log store hands a message in) and gives them back (until set, its message type is UNKNOWN, its supplemental attributes empty and its target instance a blank one), and clone answers a copy of it; it does no other work.
package oracle.sysman.emSDK.logmgmt;

public class LogMessage implements java.lang.Cloneable {
    private java.lang.String componentId;
    private java.lang.String detailLocation;
    private java.lang.String downstreamCompId;
    private java.lang.String execContextRID;
    private java.lang.String execContextUniqueId;
    private java.lang.String hostId;
    private java.lang.String hostNwAddr;
    private java.lang.String hostingClientId;
    private java.lang.String incidentId;
    private java.lang.String instanceId;
    private java.lang.String messageGroup;
    private java.lang.String messageId;
    private int messageLevel;
    private java.lang.String messageText;
    private oracle.sysman.emSDK.logmgmt.MessageType messageType = oracle.sysman.emSDK.logmgmt.MessageType.UNKNOWN;
    private java.lang.String moduleId;
    private java.lang.String organizationId;
    private java.lang.String processId;
    private java.util.Map<java.lang.String, java.lang.String> supplAttrs = new java.util.HashMap<>();
    private java.lang.String supplDetail;
    private oracle.sysman.emSDK.logmgmt.TargetInstance targetInstance = new oracle.sysman.emSDK.logmgmt.TargetInstance();
    private java.lang.String threadId;
    private int timestamp;
    private java.lang.String upstreamCompId;
    private java.lang.String userId;
    public java.lang.Object clone() { try { return super.clone(); } catch (java.lang.CloneNotSupportedException e) { throw new java.lang.InternalError(e); } }
    public LogMessage() {}
    public java.lang.String getComponentId() { return componentId; }
    public java.lang.String getDetailLocation() { return detailLocation; }
    public java.lang.String getDownstreamCompId() { return downstreamCompId; }
    public java.lang.String getExecContextRID() { return execContextRID; }
    public java.lang.String getExecContextUniqueId() { return execContextUniqueId; }
    public java.lang.String getHostId() { return hostId; }
    public java.lang.String getHostNwAddr() { return hostNwAddr; }
    public java.lang.String getHostingClientId() { return hostingClientId; }
    public java.lang.String getIncidentId() { return incidentId; }
    public java.lang.String getInstanceId() { return instanceId; }
    public java.lang.String getMessageGroup() { return messageGroup; }
    public java.lang.String getMessageId() { return messageId; }
    public int getMessageLevel() { return messageLevel; }
    public java.lang.String getMessageText() { return messageText; }
    public oracle.sysman.emSDK.logmgmt.MessageType getMessageType() { return messageType; }
    public java.lang.String getModuleId() { return moduleId; }
    public java.lang.String getOrganizationId() { return organizationId; }
    public java.lang.String getProcessId() { return processId; }
    public java.util.Map<java.lang.String, java.lang.String> getSupplAttrs() { return supplAttrs; }
    public java.lang.String getSupplDetail() { return supplDetail; }
    public oracle.sysman.emSDK.logmgmt.TargetInstance getTargetInstance() { return targetInstance; }
    public java.lang.String getThreadId() { return threadId; }
    public int getTimestamp() { return timestamp; }
    public java.lang.String getUpstreamCompId() { return upstreamCompId; }
    public java.lang.String getUserId() { return userId; }
    public void setComponentId(java.lang.String componentId) { this.componentId = componentId; }
    public void setDetailLocation(java.lang.String detailLocation) { this.detailLocation = detailLocation; }
    public void setDownstreamCompId(java.lang.String downstreamCompId) { this.downstreamCompId = downstreamCompId; }
    public void setExecContextRID(java.lang.String execContextRID) { this.execContextRID = execContextRID; }
    public void setExecContextUniqueId(java.lang.String execContextUniqueId) { this.execContextUniqueId = execContextUniqueId; }
    public void setHostId(java.lang.String hostId) { this.hostId = hostId; }
    public void setHostNwAddr(java.lang.String hostNwAddr) { this.hostNwAddr = hostNwAddr; }
    public void setHostingClientId(java.lang.String hostingClientId) { this.hostingClientId = hostingClientId; }
    public void setIncidentId(java.lang.String incidentId) { this.incidentId = incidentId; }
    public void setInstanceId(java.lang.String instanceId) { this.instanceId = instanceId; }
    public void setMessageGroup(java.lang.String messageGroup) { this.messageGroup = messageGroup; }
    public void setMessageId(java.lang.String messageId) { this.messageId = messageId; }
    public void setMessageLevel(int messageLevel) { this.messageLevel = messageLevel; }
    public void setMessageText(java.lang.String messageText) { this.messageText = messageText; }
    public void setMessageType(oracle.sysman.emSDK.logmgmt.MessageType messageType) { this.messageType = messageType; }
    public void setModuleId(java.lang.String moduleId) { this.moduleId = moduleId; }
    public void setOrganizationId(java.lang.String organizationId) { this.organizationId = organizationId; }
    public void setProcessId(java.lang.String processId) { this.processId = processId; }
    public void setSupplAttrs(java.util.Map<java.lang.String, java.lang.String> supplAttrs) { this.supplAttrs = supplAttrs; }
    public void setSupplDetail(java.lang.String supplDetail) { this.supplDetail = supplDetail; }
    public void setTargetInstance(oracle.sysman.emSDK.logmgmt.TargetInstance targetInstance) { this.targetInstance = targetInstance; }
    public void setThreadId(java.lang.String threadId) { this.threadId = threadId; }
    public void setTimestamp(int timestamp) { this.timestamp = timestamp; }
    public void setUpstreamCompId(java.lang.String upstreamCompId) { this.upstreamCompId = upstreamCompId; }
    public void setUserId(java.lang.String userId) { this.userId = userId; }
}
