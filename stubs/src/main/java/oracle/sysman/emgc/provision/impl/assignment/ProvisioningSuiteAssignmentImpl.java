// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.assignment;

public class ProvisioningSuiteAssignmentImpl {
    public ProvisioningSuiteAssignmentImpl() {}
    public ProvisioningSuiteAssignmentImpl(oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState suiteAssignmentState, oracle.sysman.emgc.provision.context.ProvisionContext a1) {}
    public oracle.sysman.emgc.provision.URN[] getProvisioningTargets() throws oracle.sysman.emgc.provision.assignment.AssignmentException { return new oracle.sysman.emgc.provision.URN[0]; }
    public java.lang.Object getSuiteUrn() { return null; }
    public <T> T getUrn() { return null; }
    public void setChildAssignments(oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment[] imageAssignments) {}
}
