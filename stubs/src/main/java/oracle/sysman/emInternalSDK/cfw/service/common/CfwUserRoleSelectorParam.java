// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps one output list (the users and roles the selector dialog fills) and answers it from getUserRoleSelOutputList; the rest does no real work.
package oracle.sysman.emInternalSDK.cfw.service.common;

public class CfwUserRoleSelectorParam {
    public CfwUserRoleSelectorParam() {}
    public java.lang.String getSelectedPrivilege() { return null; }
    private final java.util.List<oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleBean> outputList = new java.util.ArrayList<>();
    public java.util.List<oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleBean> getUserRoleSelOutputList() { return outputList; }
    public void setFullPrivName(java.lang.String a0) {}
    public void setManagePrivName(java.lang.String a0) {}
    public void setMultiSelect(boolean a0) {}
    public void setOkBtnLabel(java.lang.String a0) {}
    public void setPanelHeader(java.lang.Object a0) {}
    public void setShowPrivilege(boolean a0) {}
    public void setShowRoles(boolean a0) {}
    public void setShowUsers(boolean a0) {}
    public void setUserRoleSelInputList(java.util.List<oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleBean> rolesWithQuota) {}
    public void setViewPrivName(java.lang.String a0) {}
}
