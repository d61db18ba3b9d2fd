// Stand-in for a class of the project's own package emgc.provision.impl.assignment (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.assignment;

public class AssignmentObserver {
    public AssignmentObserver() {}
    public AssignmentObserver(oracle.sysman.emgc.provision.context.ProvisionContext a0) {}
    public void update(oracle.sysman.emgc.provision.impl.hardware.ProvisionTargetObservable a0, oracle.sysman.emgc.provision.ProvisionStatusType status, oracle.sysman.emgc.provision.OperationType opType, java.lang.String jobId) {}
}
