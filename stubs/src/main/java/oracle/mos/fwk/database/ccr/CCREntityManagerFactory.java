// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getInstance answers one shared instance, which keeps the test entity manager factory set on it and answers it as its factory, and it does no other work.
package oracle.mos.fwk.database.ccr;

public class CCREntityManagerFactory {
    private static final oracle.mos.fwk.database.ccr.CCREntityManagerFactory INSTANCE = new oracle.mos.fwk.database.ccr.CCREntityManagerFactory();
    private javax.persistence.EntityManagerFactory entityManagerFactory;
    public CCREntityManagerFactory() {}
    public javax.persistence.EntityManagerFactory getEntityManagerFactory() { return entityManagerFactory; }
    public static oracle.mos.fwk.database.ccr.CCREntityManagerFactory getInstance() { return INSTANCE; }
    public void setTestEntityManagerFactory(javax.persistence.EntityManagerFactory emf) { this.entityManagerFactory = emf; }
}
