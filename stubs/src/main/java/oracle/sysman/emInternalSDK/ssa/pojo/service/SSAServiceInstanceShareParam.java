// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class SSAServiceInstanceShareParam {
    private java.lang.String inputTargetName;
    private java.lang.String inputTargetType;
    private boolean operationSuccessful;
    private java.lang.String outputMessage;
    private boolean shareOperation;
    private boolean showRoles;
    private boolean showUsers;
    private boolean unshareOperation;
    private java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> inputList;
    private java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> outputList;
    public SSAServiceInstanceShareParam() {}
    public java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> getInputList() { return inputList; }
    public void setInputList(java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> inputList) { this.inputList = inputList; }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> getOutputList() { return outputList; }
    public java.lang.String getInputTargetName() { return inputTargetName; }
    public java.lang.String getInputTargetType() { return inputTargetType; }
    public java.lang.String getOkButtonLabel() { return null; }
    public java.lang.String getOutputMessage() { return outputMessage; }
    public java.lang.String getPanelHeader() { return null; }
    public boolean isCancelClicked() { return false; }
    public boolean isOperationSuccessful() { return operationSuccessful; }
    public boolean isShareOperation() { return shareOperation; }
    public boolean isShowRoles() { return showRoles; }
    public boolean isShowUsers() { return showUsers; }
    public boolean isUnshareOperation() { return unshareOperation; }
    public void setInputTargetName(java.lang.String serviceInstanceShare_tname) { this.inputTargetName = serviceInstanceShare_tname; }
    public void setInputTargetType(java.lang.String inputTargetType) { this.inputTargetType = inputTargetType; }
    public void setOperationSuccessful(boolean m_operationSuccessful) { this.operationSuccessful = m_operationSuccessful; }
    public void setOutputList(java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> m_outputList) { this.outputList = m_outputList; }
    public void setOutputMessage(java.lang.String outputMessage) { this.outputMessage = outputMessage; }
    public void setShareOperation(boolean shareOperation) { this.shareOperation = shareOperation; }
    public void setShowRoles(boolean showRoles) { this.showRoles = showRoles; }
    public void setShowUsers(boolean showUsers) { this.showUsers = showUsers; }
    public void setUnshareOperation(boolean unshareOperation) { this.unshareOperation = unshareOperation; }
}
