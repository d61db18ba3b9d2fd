// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.target;

public class AssociationManager {
    public AssociationManager() {}
    public void deleteAssocInstance(oracle.sysman.emSDK.core.util.jdbc.EMConnection reposCon, oracle.sysman.emSDK.core.target.AssocInstance assoc) throws java.sql.SQLException {}
    public void deleteAssocInstances(java.sql.Connection conn, oracle.sysman.emSDK.core.target.AssocInstance[] instances) throws java.sql.SQLException {}
    public void deleteAssocInstances(java.sql.Connection a0, java.lang.String a1, oracle.sysman.emSDK.core.target.ManageableEntity sourcePool, oracle.sysman.emSDK.core.target.ManageableEntity[] stdbyPoolAssocsToDelete) throws java.sql.SQLException {}
    public static oracle.sysman.emSDK.core.target.AssociationManager instance() { return new oracle.sysman.emSDK.core.target.AssociationManager(); }
    public void saveAssocInstance(java.sql.Connection conn, oracle.sysman.emSDK.core.target.AssocInstance assoc, boolean a2) throws java.sql.SQLException {}
    public void saveAssocInstances(java.sql.Connection pCon, oracle.sysman.emSDK.core.target.AssocInstance[] lAIArray) {}
    public void saveAssocInstances(java.sql.Connection pCon, java.lang.String a1, oracle.sysman.emSDK.core.target.ManageableEntity pSrc, oracle.sysman.emSDK.core.target.ManageableEntity[] pDestArray, java.lang.Object a4) {}
    public void saveUserAssocInstance(java.sql.Connection a0, oracle.sysman.emSDK.core.target.AssocInstance ai, boolean a2) {}
    public void traverseFromRoot(java.sql.Connection conn, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.String[] a5, int a6, boolean a7, java.lang.String[] a8, boolean a9, boolean a10, java.util.List clusterAssocs) throws java.sql.SQLException {}
}
