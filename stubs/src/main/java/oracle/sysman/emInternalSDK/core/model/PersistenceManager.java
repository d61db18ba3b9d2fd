// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.model;

public class PersistenceManager {
    public PersistenceManager() {}
    public static void clearEntityManager() {}
    public static javax.persistence.EntityManager getEntityManager() { return null; }
    public static void setEntityManager(javax.persistence.EntityManager em) {}
}
