// Stand-in for a class of the project's own package si.common.jobs.utils (part 154) that is not in this source tree: it holds only the members this code uses and does no real work, except what 278's TargetModelClient shows: it keeps the connection it is made with and reads a target's properties from the target SDK's EntityManager on it; its JPA entity manager is the persistence manager's of the thread.
package oracle.sysman.si.common.jobs.utils;

public class TargetModelClient {
    private java.sql.Connection conn;
    public TargetModelClient() {}
    public TargetModelClient(java.sql.Connection conn) { this.conn = conn; }
    public oracle.sysman.emSDK.core.target.ManageableEntity buildAccessPoint(oracle.sysman.emSDK.core.target.ManageableEntity guest, java.lang.String osAccessPoint, java.lang.String a2, oracle.sysman.emSDK.emd.dtd.TargetProperty[] srcProps, java.lang.String emdURL, java.util.Map<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredential> credentials) { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public boolean checkAgentNMOStatus(oracle.sysman.emSDK.core.target.ManageableEntity agent, boolean a1) { return false; }
    public void createEntities(java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> toCreateNets) {}
    public oracle.sysman.emSDK.core.target.ManageableEntity getAccessPoint(oracle.sysman.emSDK.core.target.ManageableEntity me2, java.lang.String a1) { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> getAccessPoints(oracle.sysman.emSDK.core.target.ManageableEntity osTarget) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> getAccessPoints(oracle.sysman.emSDK.core.target.ManageableEntity server, java.lang.String emdURL) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.core.target.ManageableEntity getAgentTarget(oracle.sysman.emSDK.core.target.ManageableEntity src) { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public oracle.sysman.emSDK.core.target.ManageableEntity getAssociatedTarget(oracle.sysman.emSDK.core.target.ManageableEntity host, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.Object expectedPropValueMap) { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> getAssociates(oracle.sysman.emSDK.core.target.ManageableEntity me, java.lang.String assocType) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.core.target.ManageableEntity getCollectionBestImplementer(oracle.sysman.emSDK.core.target.ManageableEntity me, java.lang.String a1) { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public static java.lang.String getColumnStringValue(oracle.sysman.emSDK.agent.client.TMCollectionResult tmResult, oracle.sysman.emSDK.agent.datacollection.CollectionRow row, java.lang.String colName) { return null; }
    public java.sql.Connection getConnection() { return conn; }
    public boolean getDynamicPropertyStatus(oracle.sysman.emSDK.core.target.ManageableEntity e) { return false; }
    public javax.persistence.EntityManager getJpaEntityManager() { return oracle.sysman.emInternalSDK.core.model.PersistenceManager.getEntityManager(); }
    public int getPromoteStatus(oracle.sysman.emSDK.core.target.ManageableEntity e) { return 0; }
    public java.lang.String getSiTargetProperty(oracle.sysman.emSDK.core.target.ManageableEntity me, java.lang.String a1) { return null; }
    public java.lang.String getTargetEmdUrl(oracle.sysman.emSDK.core.target.ManageableEntity accessPoint) { return null; }
    public java.util.Map<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredential> getTargetMonitoringCredentials(oracle.sysman.emSDK.core.target.ManageableEntity hostAP) { return new java.util.HashMap<>(); }
    public oracle.sysman.emSDK.emd.dtd.TargetProperty[] getTargetProperties(oracle.sysman.emSDK.core.target.ManageableEntity me) throws java.sql.SQLException { return oracle.sysman.emSDK.core.target.EntityManager.instance().getProperties(conn, me); }
    public boolean isNewAgent(java.lang.String metaDataVersion) { return false; }
    public boolean isOnRemotelyMonitoredHost(oracle.sysman.emSDK.core.target.ManageableEntity src) { return false; }
    public boolean isRegistered(oracle.sysman.emSDK.core.target.ManageableEntity source) { return false; }
    public boolean isTargetManageableEntityReachable(oracle.sysman.emSDK.core.target.ManageableEntity currentBestImpl) { return false; }
    public boolean isUP(oracle.sysman.emSDK.core.target.ManageableEntity agent) { return false; }
    public java.lang.String lockResource(java.lang.String type, java.lang.String name) throws java.sql.SQLException { return null; }
    public void modifyTargetDisplayName(oracle.sysman.emSDK.core.target.ManageableEntity guest, java.lang.String newGuestName) {}
    public void putSiTargetProperty(oracle.sysman.emSDK.core.target.ManageableEntity me, java.lang.String a1, java.lang.String diStr) {}
    public void putTargetProperty(oracle.sysman.emSDK.core.target.ManageableEntity virtualServerOsAccessPoint, java.lang.String a1, java.lang.String a2) {}
    public void refreshDynamicProperties(oracle.sysman.emSDK.core.target.ManageableEntity src) {}
    public oracle.sysman.emSDK.agent.client.TMCollectionResult refreshMetric(oracle.sysman.emSDK.core.target.ManageableEntity me, java.lang.String metricName, int timeout, boolean testAccess) { return new oracle.sysman.emSDK.agent.client.TMCollectionResult(); }
    public oracle.sysman.emSDK.agent.client.TMCollectionResult refreshMetric(oracle.sysman.emSDK.core.target.ManageableEntity me, java.lang.String a1, oracle.sysman.emSDK.agent.client.TMMetricInput mi, int a3, boolean testAccess) throws oracle.sysman.emSDK.agent.comm.TMCommException { return new oracle.sysman.emSDK.agent.client.TMCollectionResult(); }
    public void removeSiTargetProperty(oracle.sysman.emSDK.core.target.ManageableEntity me, java.lang.String a1) {}
    public void setTargetMonitoringCredentials(oracle.sysman.emSDK.core.target.ManageableEntity target, java.util.Map<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredential> credentials) {}
    public void unlockResource(java.lang.String lockHandle) {}
    public void updateEntityGuid(oracle.sysman.emSDK.core.target.ManageableEntity e) {}
    public void updateTargetDisplayName(oracle.sysman.emSDK.core.target.ManageableEntity guest) {}
    public void waitForAssociate(oracle.sysman.emSDK.core.target.ManageableEntity os, java.lang.String a1, java.lang.Object a2, int a3) {}
    public void waitForPromote(java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> toCreateNets, int a1) {}
}
