// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class SSAServiceInstanceShareParam {
    public SSAServiceInstanceShareParam() {}
    public java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> getInputList() { return new java.util.ArrayList<>(); }
    public java.lang.String getInputTargetName() { return null; }
    public java.lang.String getInputTargetType() { return null; }
    public java.lang.String getOkButtonLabel() { return null; }
    public java.lang.String getOutputMessage() { return null; }
    public java.lang.String getPanelHeader() { return null; }
    public boolean isCancelClicked() { return false; }
    public boolean isOperationSuccessful() { return false; }
    public boolean isShareOperation() { return false; }
    public boolean isShowRoles() { return false; }
    public boolean isShowUsers() { return false; }
    public boolean isUnshareOperation() { return false; }
    public void setInputTargetName(java.lang.String serviceInstanceShare_tname) {}
    public void setInputTargetType(java.lang.String a0) {}
    public void setOperationSuccessful(boolean m_operationSuccessful) {}
    public void setOutputList(java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> m_outputList) {}
    public void setOutputMessage(java.lang.String a0) {}
    public void setShareOperation(boolean a0) {}
    public void setShowRoles(boolean a0) {}
    public void setShowUsers(boolean a0) {}
    public void setUnshareOperation(boolean a0) {}
}
