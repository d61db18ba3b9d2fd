// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.progress;

public class ProgressMessage {
    private java.lang.String info;
    private java.lang.String messageStoreIdentifier;
    private int messageType;
    private int taskLifeCycle;
    private int taskStatus;
    public ProgressMessage() {}
    public java.lang.String getInfo() { return info; }
    public java.lang.String getMessageStoreIdentifier() { return messageStoreIdentifier; }
    public int getMessageType() { return messageType; }
    public int getTaskLifeCycle() { return taskLifeCycle; }
    public int getTaskStatus() { return taskStatus; }
    public void setInfo(java.lang.String info) { this.info = info; }
    public void setMessageStoreIdentifier(java.lang.String messageStoreId) { messageStoreIdentifier = messageStoreId; }
    public void setMessageType(int messageType) { this.messageType = messageType; }
    public void setTaskLifeCycle(int lifecycle) { taskLifeCycle = lifecycle; }
    public void setTaskStatus(int status) { taskStatus = status; }
}
