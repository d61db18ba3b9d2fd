// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the associations saved through it (type, source and destination: a target's are answered by EntityManager.getAssociations, by type) and the deletes drop them; the rest does no real work.
package oracle.sysman.emSDK.core.target;

public class AssociationManager {
    /** The associations saved through any manager in this run. */
    static final java.util.List<oracle.sysman.emSDK.core.target.AssocInstance> SAVED = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    /** The same target: same type and name. */
    static boolean same(oracle.sysman.emSDK.core.target.ManageableEntity a, oracle.sysman.emSDK.core.target.ManageableEntity b) {
        return a != null && b != null && java.util.Objects.equals(a.getType(), b.getType()) && java.util.Objects.equals(a.getName(), b.getName());
    }
    private static void drop(java.lang.String type, oracle.sysman.emSDK.core.target.ManageableEntity source, oracle.sysman.emSDK.core.target.ManageableEntity destination) {
        SAVED.removeIf(ai -> java.util.Objects.equals(type, ai.getAssocType()) && same(source, ai.getSource()) && same(destination, ai.getDestination()));
    }
    public AssociationManager() {}
    public void deleteAssocInstance(oracle.sysman.emSDK.core.util.jdbc.EMConnection reposCon, oracle.sysman.emSDK.core.target.AssocInstance assoc) throws java.sql.SQLException { drop(assoc.getAssocType(), assoc.getSource(), assoc.getDestination()); }
    public void deleteAssocInstances(java.sql.Connection conn, oracle.sysman.emSDK.core.target.AssocInstance[] instances) throws java.sql.SQLException { for (oracle.sysman.emSDK.core.target.AssocInstance ai : instances) drop(ai.getAssocType(), ai.getSource(), ai.getDestination()); }
    public void deleteAssocInstances(java.sql.Connection a0, java.lang.String type, oracle.sysman.emSDK.core.target.ManageableEntity sourcePool, oracle.sysman.emSDK.core.target.ManageableEntity[] stdbyPoolAssocsToDelete) throws java.sql.SQLException { for (oracle.sysman.emSDK.core.target.ManageableEntity me : stdbyPoolAssocsToDelete) drop(type, sourcePool, me); }
    public static oracle.sysman.emSDK.core.target.AssociationManager instance() { return new oracle.sysman.emSDK.core.target.AssociationManager(); }
    public void saveAssocInstance(java.sql.Connection conn, oracle.sysman.emSDK.core.target.AssocInstance assoc, boolean a2) throws java.sql.SQLException { saveUserAssocInstance(conn, assoc, a2); }
    public void saveAssocInstances(java.sql.Connection pCon, oracle.sysman.emSDK.core.target.AssocInstance[] lAIArray) { for (oracle.sysman.emSDK.core.target.AssocInstance ai : lAIArray) saveUserAssocInstance(pCon, ai, false); }
    public void saveAssocInstances(java.sql.Connection pCon, java.lang.String assocType, oracle.sysman.emSDK.core.target.ManageableEntity pSrc, oracle.sysman.emSDK.core.target.ManageableEntity[] pDestArray, java.lang.Object a4) {
        for (oracle.sysman.emSDK.core.target.ManageableEntity me : pDestArray) {
            oracle.sysman.emSDK.core.target.AssocInstance ai = new oracle.sysman.emSDK.core.target.AssocInstance();
            ai.setAssocType(assocType);
            ai.setSource(pSrc);
            ai.setDestination(me);
            saveUserAssocInstance(pCon, ai, false);
        }
    }
    public void saveUserAssocInstance(java.sql.Connection a0, oracle.sysman.emSDK.core.target.AssocInstance ai, boolean a2) { drop(ai.getAssocType(), ai.getSource(), ai.getDestination()); SAVED.add(ai); }
    public void traverseFromRoot(java.sql.Connection conn, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.String[] a5, int a6, boolean a7, java.lang.String[] a8, boolean a9, boolean a10, java.util.List clusterAssocs) throws java.sql.SQLException {}
}
