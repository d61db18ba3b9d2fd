// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cfw.service.ui.model;

public class CfwServiceInstancesModelBean {
    public CfwServiceInstancesModelBean() {}
    public void clearStatusFilter() {}
    public void executeServiceInstancesVO() {}
    public java.lang.String getBatchOpSubMsg() { return null; }
    public oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam getCfwServiceInstanceFilterParam() { return new oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam(); }
    public java.lang.String getCharactersticFromStGuid(java.lang.String templateGuid) { return null; }
    public java.util.List<java.lang.Integer> getDelReqIds() { return new java.util.ArrayList<>(); }
    public java.lang.String getDeleteCancelOpMsg() { return null; }
    public java.lang.Object getDeleteSchedule() { return null; }
    public java.lang.String getDiscoverServiceType() { return null; }
    public java.util.List<oracle.jbo.Row> getFailedInstances() { return new java.util.ArrayList<>(); }
    public java.util.Map<java.lang.String, java.util.Set<java.lang.String>> getFailedPrivToRevoke() { return new java.util.HashMap<>(); }
    public int getFilterItemValue() { return 0; }
    public java.util.List<java.lang.String> getInProgressPrivileges() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.jbo.Row> getInProgressServiceInstances() { return new java.util.ArrayList<>(); }
    public java.util.Map<java.lang.String, java.util.Set<java.lang.String>> getMissingRPGrantMap() { return new java.util.HashMap<>(); }
    public java.lang.String getPrivilegeToGrant() { return null; }
    public java.lang.String getRegionId() { return null; }
    public javax.faces.event.ActionEvent getRequestNavFilterParam() { return null; }
    public java.lang.String getRequestNavMsg() { return null; }
    public java.lang.Object getSelectedActionDisplayKey() { return null; }
    public java.lang.String getSelectedActionDisplayName() { return null; }
    public java.lang.String getSelectedActionInternalName() { return null; }
    public java.util.List getSelectedForShareOrDelete() { return new java.util.ArrayList<>(); }
    public java.util.Map getSelectedPrivilegesToRevoke() { return new java.util.HashMap<>(); }
    public java.util.List getSelectedRoleBeans() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.serviceoffering.ServiceCatalog getServiceCatalog() { return new oracle.sysman.emInternalSDK.cfw.core.serviceoffering.ServiceCatalog(); }
    public java.util.List getServiceTypesForDiscover() { return new java.util.ArrayList<>(); }
    public java.lang.String getShareCancelOpMsg() { return null; }
    public java.lang.String getShareOpCompletionMessage() { return null; }
    public java.util.List<oracle.jbo.Row> getSucInstances() { return new java.util.ArrayList<>(); }
    public java.util.Map<java.lang.String, java.util.Set<java.lang.String>> getSucPrivToRevoke() { return new java.util.HashMap<>(); }
    public java.lang.String getUnshareCancelOpMsg(java.lang.String a0) { return null; }
    public java.lang.String getUnshareOpCompletionMessage(java.lang.String a0) { return null; }
    public void initDeleteInProgressBeans(java.util.List<oracle.jbo.Row> a0) {}
    public void initShareInProgressBeans(java.util.List<oracle.jbo.Row> a0) {}
    public void initUnshareProgressBeans() {}
    public boolean isBatchUrlAvailable() { return false; }
    public boolean isEnableRequestNavLink() { return false; }
    public boolean isProgressStarted() { return false; }
    public boolean isRequestActionSupported(java.lang.String serviceType, java.lang.String requestAction) { return false; }
    public boolean isSuperUser() { return false; }
    public void markRequestCompletedIntermediate(int a0, oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance instance) {}
    public void resetModelFields() {}
    public void setBatchOpSubMsg(java.lang.String a0) {}
    public void setDiscoverServiceType(java.lang.String discoverServiceType) {}
    public void setEnableRequestNavLink(boolean a0) {}
    public void setFailedInstances(java.util.List<oracle.jbo.Row> failedBeans) {}
    public void setFailedPrivToRevoke(java.util.Map<java.lang.String, java.util.Set<java.lang.String>> failedBeans) {}
    public void setFilterItemValue(java.lang.Integer showType) {}
    public void setInProgressPrivileges(java.lang.Object a0) {}
    public void setInProgressServiceInstances(java.lang.Object a0) {}
    public void setMissingRPGrantMap(java.util.Map<java.lang.String, java.util.Set<java.lang.String>> missingRPGrant) {}
    public void setNavigateToOutcome(java.lang.String outcome) {}
    public void setPrivilegeToGrant(java.lang.String selectedPriv) {}
    public void setProgressStarted(boolean a0) {}
    public void setRequestHistoryFilter(oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam filterParam) {}
    public void setRequestNavFilterParam(oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam filterParam) {}
    public void setRequestNavMsg(java.lang.String msg) {}
    public void setSelectedActionDisplayKey(java.lang.String displayKey) {}
    public void setSelectedActionDisplayName(java.lang.String name) {}
    public void setSelectedActionInternalName(java.lang.String actionInternalName) {}
    public void setSelectedPrivilegesToRevoke(java.util.Map<java.lang.String, java.util.Set<java.lang.String>> a0) {}
    public void setSelectedRoleBeans(java.util.List<oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleBean> selectedRolesOrUsers) {}
    public void setSucInstances(java.util.List<oracle.jbo.Row> sucBeans) {}
    public void setSucPrivToRevoke(java.util.Map<java.lang.String, java.util.Set<java.lang.String>> sucPrivs) {}
}
