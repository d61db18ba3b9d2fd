// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; executeWithoutTransaction runs the work on the bean it makes for the factory's entity manager; the rest does no real work.
package oracle.sysman.emInternalSDK.core.model.persistence;

public class InDatabaseContextRunner {
    public InDatabaseContextRunner() {}
    private oracle.sysman.emInternalSDK.core.model.persistence.EmEntityManagerFactory factory;
    public InDatabaseContextRunner(oracle.sysman.emInternalSDK.core.model.persistence.EmEntityManagerFactory factory) { this.factory = factory; }
    /** Runs the work on a bean made for the factory's entity manager and answers its result. */
    public <T1, T2> T2 executeWithoutTransaction(oracle.sysman.emInternalSDK.core.model.persistence.InDatabaseContextRunner.WorkToExecute<T1, T2> work) {
        return work.execute(work.createBean(factory == null ? null : factory.getEntityManager()));
    }
    public static class WorkToExecute<T1, T2> {
        public WorkToExecute() {}
        public T1 createBean(javax.persistence.EntityManager em) { return null; }
        public T2 execute(T1 bean) { return null; }
    }
}
