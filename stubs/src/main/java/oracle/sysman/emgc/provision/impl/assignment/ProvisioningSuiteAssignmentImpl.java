// Stand-in for a class of the project's own package emgc.provision.impl.assignment (part 027) that is not in this source tree: it holds only the members this code uses; it keeps the child image assignments set on it (null until set) and gives them back, and does no other work.
package oracle.sysman.emgc.provision.impl.assignment;

public class ProvisioningSuiteAssignmentImpl extends oracle.sysman.emgc.provision.impl.assignment.ProvisioningAssignmentImpl implements oracle.sysman.emgc.provision.assignment.ProvisioningSuiteAssignment {
    public ProvisioningSuiteAssignmentImpl(oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState suiteAssignmentState, oracle.sysman.emgc.provision.context.ProvisionContext context) { super(suiteAssignmentState, context); }
    public oracle.sysman.emgc.provision.URN[] getProvisioningTargets() throws oracle.sysman.emgc.provision.assignment.AssignmentException { return new oracle.sysman.emgc.provision.URN[0]; }
    public oracle.sysman.emgc.provision.URN getSuiteUrn() { return null; }
    private oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment[] childAssignments;
    public void setChildAssignments(oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment[] imageAssignments) { this.childAssignments = imageAssignments; }
    public oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment[] getChildAssignments() throws oracle.sysman.emgc.provision.assignment.AssignmentException { return childAssignments; }
    public void updateStatusWhenStagingStarts() throws oracle.sysman.emgc.provision.assignment.AssignmentException {}
    public boolean isReady() throws oracle.sysman.emgc.provision.assignment.AssignmentException { return false; }
    public oracle.sysman.emgc.provision.URN[] getProvisioningHWTargets() throws oracle.sysman.emgc.provision.assignment.AssignmentException { return new oracle.sysman.emgc.provision.URN[0]; }
    public oracle.sysman.emgc.provision.URN getImageUrn() { return null; }
    public oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState getEditableAssignment() throws oracle.sysman.emgc.provision.assignment.AssignmentException { return null; }
    protected java.lang.String startProvisioning() throws oracle.sysman.emgc.provision.assignment.AssignmentException { return null; }
}
