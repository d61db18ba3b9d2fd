// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.progress;

public class ProgressMessage {
    public ProgressMessage() {}
    public void setInfo(java.lang.String a0) {}
    public void setMessageStoreIdentifier(java.lang.String messageStoreId) {}
    public void setMessageType(int messageType) {}
    public void setTaskLifeCycle(int lifecycle) {}
    public void setTaskStatus(int status) {}
}
