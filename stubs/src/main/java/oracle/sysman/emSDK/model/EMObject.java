// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model;

public class EMObject {
    public EMObject() {}
    public oracle.sysman.emSDK.swlib.component.search.Filter addHiddenFilters(oracle.sysman.swlib.impl.component.search.SearchManagerImpl sm, boolean m_basicAndConj, oracle.sysman.emSDK.swlib.component.search.Filter filter) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public java.sql.Connection getConnection() { return null; }
    public oracle.sysman.emSDK.swlib.component.search.Filter getFilter(oracle.sysman.swlib.impl.component.search.SearchManagerImpl sm, oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryPageDef.SearchFieldDef sfd, boolean a2) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public java.util.Locale getLocale() { return null; }
    public java.lang.String getPageHeader() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void initializeData() {}
    public boolean isColumnKeyPresent(java.lang.Object a0) { return false; }
    public boolean isColumnVisible(java.lang.Object a0) { return false; }
    public boolean isInitialized() { return false; }
    public boolean isVisible() { return false; }
    public oracle.sysman.emSDK.swlib.component.ComponentSummary[] processBasicQuery(oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryDescriptor descriptor) { return new oracle.sysman.emSDK.swlib.component.ComponentSummary[0]; }
    public oracle.sysman.emSDK.swlib.component.ComponentSummary[] processQuery(oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryDescriptor descriptor) { return new oracle.sysman.emSDK.swlib.component.ComponentSummary[0]; }
    public void reset() {}
    public boolean saveRecoveryCatalogSettings(oracle.sysman.emSDK.core.util.jdbc.EMConnection m_repoConn, oracle.sysman.emSDK.core.util.jdbc.EMConnection targetEMConnection, oracle.sysman.ha.recoverycatalog.RecoveryCatalogSettingsInfo rcsInfo) { return false; }
    public void setAssemblyInstance(int a0) {}
    public void setEmAgentTargetName(int a0) {}
    public void setHost(int a0) {}
    public void setInitialized(boolean a0) {}
    public void setNewSSPlugin(oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StoragePlugin sp) {}
    public void setTargetName(java.lang.String targetName) {}
    public void setTargetType(java.lang.String targetType) {}
}
