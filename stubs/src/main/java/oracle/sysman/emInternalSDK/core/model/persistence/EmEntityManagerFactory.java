// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers the current entity manager (PersistenceManager's), and does no other work.
package oracle.sysman.emInternalSDK.core.model.persistence;

public class EmEntityManagerFactory {
    public EmEntityManagerFactory() {}
    public javax.persistence.EntityManager getEntityManager() { return oracle.sysman.emInternalSDK.core.model.PersistenceManager.getEntityManager(); }
}
