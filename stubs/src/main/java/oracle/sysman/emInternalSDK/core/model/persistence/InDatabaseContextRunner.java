// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.model.persistence;

public class InDatabaseContextRunner {
    public InDatabaseContextRunner() {}
    public InDatabaseContextRunner(oracle.sysman.emInternalSDK.core.model.persistence.EmEntityManagerFactory a0) {}
    public <T> T executeWithoutTransaction(oracle.sysman.emInternalSDK.core.model.persistence.InDatabaseContextRunner.WorkToExecute a0) { return null; }
    public static class WorkToExecute<T1, T2> {
        public WorkToExecute() {}
        public oracle.sysman.si.pdu.model.service.SiPduSF createBean(javax.persistence.EntityManager em) { return null; }
        public java.lang.Object execute(oracle.sysman.si.pdu.model.service.SiPduSF bean) { return null; }
        public java.lang.Object execute(oracle.sysman.si.rack.model.service.SiRackSF aBeanWrapper) { return null; }
        public oracle.sysman.si.extension.model.supercluster.XSupercluster execute(oracle.sysman.si.supercluster.model.service.SiSuperclusterSF bean) { return null; }
    }
}
