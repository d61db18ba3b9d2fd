// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.service.common;

public class CfwUserRoleSelectorParam {
    public CfwUserRoleSelectorParam() {}
    public java.lang.String getSelectedPrivilege() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleBean> getUserRoleSelOutputList() { return new java.util.ArrayList<>(); }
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
