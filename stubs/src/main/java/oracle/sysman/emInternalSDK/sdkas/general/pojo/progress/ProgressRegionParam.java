// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the message-store id set on it and gives it back (the progress popup reads its messages from MessageStore by that id), and does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.progress;

public class ProgressRegionParam {
    private java.lang.String m_messageStoreId;
    public ProgressRegionParam() {}
    public java.lang.String getMessageStoreId() { return m_messageStoreId; }
    public void setCancelButtonVisible(boolean a0) {}
    public void setColumns(int a0) {}
    public void setDisplayAllProgressTexts(boolean a0) {}
    public void setMessageStoreId(java.lang.String pMessageStoreId) { m_messageStoreId = pMessageStoreId; }
    public void setPollInterval(int a0) {}
    public void setRows(int a0) {}
    public void setSuccessAction(java.lang.String pSuccessAction) {}
    public void setTaskName(java.lang.String pTaskName) {}
    public void setWindowHeight(int a0) {}
    public void setWindowWidth(int a0) {}
}
