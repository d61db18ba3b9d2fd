// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.database.ccr;

public class CCRConnectionCache {
    public CCRConnectionCache() {}
    public static void closeEM(javax.persistence.EntityManager emconn) {}
    public static javax.persistence.EntityManager getEntityManager(javax.persistence.EntityManagerFactory a0, java.lang.Object a1) { return null; }
    public static javax.persistence.EntityManager getEntityManager(javax.persistence.EntityManagerFactory pEmf, java.lang.Object csiList, boolean a2) { return null; }
    public static javax.persistence.EntityManager getPrivateEntityManager(javax.persistence.EntityManagerFactory emfFactory) { return null; }
}
