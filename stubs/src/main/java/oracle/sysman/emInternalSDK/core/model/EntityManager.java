// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.model;

public class EntityManager {
    public EntityManager() {}
    public javax.persistence.TypedQuery<java.lang.Object[]> createQuery(java.lang.String jpql, java.lang.Object a1) { return null; }
}
