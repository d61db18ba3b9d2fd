// Stand-in for a class of the project's own package sdkImpl.cfw.service.ui.model (part 124) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (its service instance filter is one filter, kept as set; the rows a share or a delete is started on are the rows selected for it and, in a list of their own, the rows in progress), and does no other work.
package oracle.sysman.sdkImpl.cfw.service.ui.model;

public class CfwServiceInstancesModelBean {
    private oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam requestNavFilterParam;
    private final oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam cfwServiceInstanceFilterParam = new oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam();
    private java.lang.String batchOpSubMsg;
    private java.lang.String m_discoverServiceType;
    private boolean enableRequestNavLink;
    private java.util.List<oracle.jbo.Row> failedInstances = new java.util.ArrayList<>();
    private java.util.Map<java.lang.String, java.util.Set<java.lang.String>> failedPrivToRevoke = new java.util.HashMap<>();
    private java.lang.Integer filterItemValue;
    private java.lang.Object inProgressPrivileges = new java.util.ArrayList<>();
    private java.lang.Object inProgressServiceInstances = new java.util.ArrayList<>();
    private java.util.Map<java.lang.String, java.util.Set<java.lang.String>> missingRPGrantMap = new java.util.HashMap<>();
    private java.lang.String privilegeToGrant;
    private boolean progressStarted;
    private java.lang.String requestNavMsg;
    private java.lang.String selectedActionDisplayKey;
    private java.lang.String selectedActionDisplayName;
    private java.lang.String selectedActionInternalName;
    private java.util.List selectedForShareOrDelete = new java.util.ArrayList<>();
    private java.util.Map<java.lang.String, java.util.Set<java.lang.String>> selectedPrivilegesToRevoke = new java.util.HashMap<>();
    private java.util.List<oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleBean> selectedRoleBeans = new java.util.ArrayList<>();
    private java.util.List<oracle.jbo.Row> sucInstances = new java.util.ArrayList<>();
    private java.util.Map<java.lang.String, java.util.Set<java.lang.String>> sucPrivToRevoke = new java.util.HashMap<>();
    public CfwServiceInstancesModelBean() {}
    public void clearStatusFilter() {}
    public void executeServiceInstancesVO() {}
    public java.lang.String getBatchOpSubMsg() { return batchOpSubMsg; }
    public oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam getCfwServiceInstanceFilterParam() { return cfwServiceInstanceFilterParam; }
    public java.lang.String getCharactersticFromStGuid(java.lang.String templateGuid) { return null; }
    public java.util.List<java.lang.Integer> getDelReqIds() { return new java.util.ArrayList<>(); }
    public java.lang.String getDeleteCancelOpMsg() { return null; }
    public java.lang.Object getDeleteSchedule() { return null; }
    public java.lang.String getDiscoverServiceType() { return m_discoverServiceType; }
    public java.util.List<oracle.jbo.Row> getFailedInstances() { return failedInstances; }
    public java.util.Map<java.lang.String, java.util.Set<java.lang.String>> getFailedPrivToRevoke() { return failedPrivToRevoke; }
    public int getFilterItemValue() { return filterItemValue == null ? 0 : filterItemValue; }
    public java.util.List<java.lang.String> getInProgressPrivileges() { return (java.util.List<java.lang.String>) inProgressPrivileges; }
    public java.util.List<oracle.jbo.Row> getInProgressServiceInstances() { return (java.util.List<oracle.jbo.Row>) inProgressServiceInstances; }
    public java.util.Map<java.lang.String, java.util.Set<java.lang.String>> getMissingRPGrantMap() { return missingRPGrantMap; }
    public java.lang.String getPrivilegeToGrant() { return privilegeToGrant; }
    public java.lang.String getRegionId() { return null; }
    public oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam getRequestNavFilterParam() { return requestNavFilterParam; }
    public java.lang.String getRequestNavMsg() { return requestNavMsg; }
    public java.lang.Object getSelectedActionDisplayKey() { return selectedActionDisplayKey; }
    public java.lang.String getSelectedActionDisplayName() { return selectedActionDisplayName; }
    public java.lang.String getSelectedActionInternalName() { return selectedActionInternalName; }
    public java.util.List getSelectedForShareOrDelete() { return selectedForShareOrDelete; }
    public java.util.Map getSelectedPrivilegesToRevoke() { return (java.util.Map) selectedPrivilegesToRevoke; }
    public java.util.List getSelectedRoleBeans() { return (java.util.List) selectedRoleBeans; }
    public oracle.sysman.emInternalSDK.cfw.core.serviceoffering.ServiceCatalog getServiceCatalog() { return new oracle.sysman.emInternalSDK.cfw.core.serviceoffering.ServiceCatalog(); }
    public java.util.List getServiceTypesForDiscover() { return new java.util.ArrayList<>(); }
    public java.lang.String getShareCancelOpMsg() { return null; }
    public java.lang.String getShareOpCompletionMessage() { return null; }
    public java.util.List<oracle.jbo.Row> getSucInstances() { return sucInstances; }
    public java.util.Map<java.lang.String, java.util.Set<java.lang.String>> getSucPrivToRevoke() { return sucPrivToRevoke; }
    public java.lang.String getUnshareCancelOpMsg(java.lang.String a0) { return null; }
    public java.lang.String getUnshareOpCompletionMessage(java.lang.String a0) { return null; }
    public void initDeleteInProgressBeans(java.util.List<oracle.jbo.Row> a0) {
        selectedForShareOrDelete = a0 == null ? new java.util.ArrayList<>() : a0;
        inProgressServiceInstances = new java.util.ArrayList<>(selectedForShareOrDelete);
    }
    public void initShareInProgressBeans(java.util.List<oracle.jbo.Row> a0) { initDeleteInProgressBeans(a0); }
    public void initUnshareProgressBeans() {}
    public boolean isBatchUrlAvailable() { return false; }
    public boolean isEnableRequestNavLink() { return enableRequestNavLink; }
    public boolean isProgressStarted() { return progressStarted; }
    public boolean isRequestActionSupported(java.lang.String serviceType, java.lang.String requestAction) { return false; }
    public boolean isSuperUser() { return false; }
    public void markRequestCompletedIntermediate(int a0, oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance instance) {}
    public void resetModelFields() {}
    public void setBatchOpSubMsg(java.lang.String batchOpSubMsg) { this.batchOpSubMsg = batchOpSubMsg; }
    public void setDiscoverServiceType(java.lang.String discoverServiceType) { this.m_discoverServiceType = discoverServiceType; }
    public void setEnableRequestNavLink(boolean enableRequestNavLink) { this.enableRequestNavLink = enableRequestNavLink; }
    public void setFailedInstances(java.util.List<oracle.jbo.Row> failedBeans) { this.failedInstances = failedBeans; }
    public void setFailedPrivToRevoke(java.util.Map<java.lang.String, java.util.Set<java.lang.String>> failedBeans) { this.failedPrivToRevoke = failedBeans; }
    public void setFilterItemValue(java.lang.Integer showType) { this.filterItemValue = showType; }
    public void setInProgressPrivileges(java.lang.Object inProgressPrivileges) { this.inProgressPrivileges = inProgressPrivileges; }
    public void setInProgressServiceInstances(java.lang.Object inProgressServiceInstances) { this.inProgressServiceInstances = inProgressServiceInstances; }
    public void setMissingRPGrantMap(java.util.Map<java.lang.String, java.util.Set<java.lang.String>> missingRPGrant) { this.missingRPGrantMap = missingRPGrant; }
    public void setNavigateToOutcome(java.lang.String outcome) {}
    public void setPrivilegeToGrant(java.lang.String selectedPriv) { this.privilegeToGrant = selectedPriv; }
    public void setProgressStarted(boolean progressStarted) { this.progressStarted = progressStarted; }
    public void setRequestHistoryFilter(oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam filterParam) {}
    public void setRequestNavFilterParam(oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam filterParam) { this.requestNavFilterParam = filterParam; }
    public void setRequestNavMsg(java.lang.String msg) { this.requestNavMsg = msg; }
    public void setSelectedActionDisplayKey(java.lang.String displayKey) { this.selectedActionDisplayKey = displayKey; }
    public void setSelectedActionDisplayName(java.lang.String name) { this.selectedActionDisplayName = name; }
    public void setSelectedActionInternalName(java.lang.String actionInternalName) { this.selectedActionInternalName = actionInternalName; }
    public void setSelectedPrivilegesToRevoke(java.util.Map<java.lang.String, java.util.Set<java.lang.String>> selectedPrivilegesToRevoke) { this.selectedPrivilegesToRevoke = selectedPrivilegesToRevoke; }
    public void setSelectedRoleBeans(java.util.List<oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleBean> selectedRolesOrUsers) { this.selectedRoleBeans = selectedRolesOrUsers; }
    public void setSucInstances(java.util.List<oracle.jbo.Row> sucBeans) { this.sucInstances = sucBeans; }
    public void setSucPrivToRevoke(java.util.Map<java.lang.String, java.util.Set<java.lang.String>> sucPrivs) { this.sucPrivToRevoke = sucPrivs; }
}
