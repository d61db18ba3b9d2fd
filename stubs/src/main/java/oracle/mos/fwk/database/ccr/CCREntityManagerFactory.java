// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.database.ccr;

public class CCREntityManagerFactory {
    public CCREntityManagerFactory() {}
    public javax.persistence.EntityManagerFactory getEntityManagerFactory() { return null; }
    public static oracle.mos.fwk.database.ccr.CCREntityManagerFactory getInstance() { return new oracle.mos.fwk.database.ccr.CCREntityManagerFactory(); }
    public void setTestEntityManagerFactory(javax.persistence.EntityManagerFactory emf) {}
}
