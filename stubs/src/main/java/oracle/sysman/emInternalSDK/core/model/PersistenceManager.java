// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. It keeps the entity manager set on the calling thread and hands it back until it is cleared.
package oracle.sysman.emInternalSDK.core.model;

public class PersistenceManager {
    private static final java.lang.ThreadLocal<javax.persistence.EntityManager> s_em = new java.lang.ThreadLocal<javax.persistence.EntityManager>();
    public PersistenceManager() {}
    public static void clearEntityManager() { s_em.remove(); }
    public static javax.persistence.EntityManager getEntityManager() { return s_em.get(); }
    public static void setEntityManager(javax.persistence.EntityManager em) { s_em.set(em); }
}
