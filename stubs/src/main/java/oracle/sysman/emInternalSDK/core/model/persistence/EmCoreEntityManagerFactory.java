// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.model.persistence;

public class EmCoreEntityManagerFactory {
    public EmCoreEntityManagerFactory() {}
    public javax.persistence.EntityManager getEntityManager() { return null; }
    public static oracle.sysman.emInternalSDK.core.model.persistence.EmEntityManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.core.model.persistence.EmEntityManagerFactory(); }
}
