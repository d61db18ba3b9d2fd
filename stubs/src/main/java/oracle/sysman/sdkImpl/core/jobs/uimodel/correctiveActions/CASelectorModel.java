// Stand-in for a class of the project's own package sdkImpl.core.jobs.uimodel.correctiveActions (part 130) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sdkImpl.core.jobs.uimodel.correctiveActions;

public class CASelectorModel {
    private java.lang.Object display;
    private oracle.sysman.emSDK.job.model.CAData m_selectedCA = new oracle.sysman.emSDK.job.model.CAData();
    public CASelectorModel() {}
    public oracle.sysman.sdkImpl.core.jobs.uimodel.correctiveActions.CredRegionInfoMap getCredRegionInfoMap() { return new oracle.sysman.sdkImpl.core.jobs.uimodel.correctiveActions.CredRegionInfoMap(); }
    public java.lang.Object getDisplay() { return display; }
    public oracle.sysman.emSDK.job.model.CredentialData getFilledCredentialData(java.lang.Object a0) { return new oracle.sysman.emSDK.job.model.CredentialData(); }
    public oracle.sysman.emSDK.job.model.CredentialData getFilledCredentialDataForTasks() { return new oracle.sysman.emSDK.job.model.CredentialData(); }
    public oracle.sysman.eml.jobs.create.MultiTaskJobBean getMultiTaskJobBean() { return new oracle.sysman.eml.jobs.create.MultiTaskJobBean(); }
    public java.util.Set<java.lang.String> getSearchableOwners() { return new java.util.HashSet<>(); }
    public java.util.Map<java.lang.String, java.lang.String> getSearchableTypes() { return new java.util.HashMap<>(); }
    public oracle.sysman.emSDK.job.model.CAData getSelectedCA() { return m_selectedCA; }
    public java.lang.String getSelectedTasksTargetType(java.lang.String name) { return null; }
    public java.util.List getTaskNames() { return new java.util.ArrayList<>(); }
    public void initCredSegmentBeans(oracle.sysman.emSDK.job.model.CAData selectedCA) {}
    public void initMultiTaskCredBeans(oracle.sysman.emSDK.job.model.CAData selectedCA, java.lang.String a1) {}
    public void initialize(oracle.sysman.emInternalSDK.core.job.ui.CAMessageBean caMessageBeanIn, java.lang.String a1) {}
    public void processSearch() {}
    public void setCurrentTaskName(java.lang.String name) {}
    public void setDisplay(java.lang.Object display) { this.display = display; }
    public void setSearchCAName(java.lang.String searchName) {}
    public void setSearchCAOwner(java.lang.String searchOwner) {}
    public void setSearchCAType(java.lang.String searchType) {}
    public void setSelectedCA(oracle.sysman.emSDK.job.model.CAData selectedCA) { this.m_selectedCA = selectedCA; }
}
