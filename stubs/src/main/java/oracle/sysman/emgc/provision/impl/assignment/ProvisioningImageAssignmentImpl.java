// Stand-in for a class of the project's own package emgc.provision.impl.assignment (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.assignment;

public class ProvisioningImageAssignmentImpl extends oracle.sysman.emgc.provision.impl.assignment.ProvisioningAssignmentImpl implements oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment {
    public ProvisioningImageAssignmentImpl(oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState assignmentState, oracle.sysman.emgc.provision.context.ProvisionContext context) { super(assignmentState, context); }
    public void cancelAssignment() throws oracle.sysman.emgc.provision.assignment.AssignmentException {}
    public java.lang.String getAssignmentGuid() { return null; }
    public oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSubtype getAssignmentSubtype() { return null; }
    public oracle.sysman.emgc.provision.URN getBootServerUrn() { return null; }
    public oracle.sysman.emgc.provision.hardware.HardwareServer getHardwareServer(oracle.sysman.emgc.provision.URN a0) { return null; }
    public oracle.sysman.emgc.provision.URN getNetworkProfileUrn() { return null; }
    oracle.sysman.emgc.provision.URN[] getProvisioningHWTargets(oracle.sysman.emgc.provision.ProvisionStatusType pstatus) throws oracle.sysman.emgc.provision.assignment.AssignmentException { return new oracle.sysman.emgc.provision.URN[0]; }
    public oracle.sysman.emgc.provision.URN[] getProvisioningTargets() { return new oracle.sysman.emgc.provision.URN[0]; }
    public boolean getRebootAfterInstall() { return false; }
    public oracle.sysman.emgc.provision.URN getSuiteAssignmentUrn() { return null; }
    public long getTargetResetTime() { return 0; }
    protected java.lang.String startProvisioning() throws oracle.sysman.emgc.provision.assignment.AssignmentException { return null; }
    public void startProvisioning(oracle.sysman.emgc.provision.URN[] targetUrns) {}
    public java.lang.String submitStageJob(oracle.sysman.emgc.provision.URN[] targetUrns) throws oracle.sysman.emgc.provision.assignment.AssignmentException { return null; }
    public void updateStagingProgress(int arg0, int arg1) throws oracle.sysman.emgc.provision.assignment.AssignmentException {}
    public void updateStatus() throws oracle.sysman.emgc.provision.assignment.AssignmentException {}
    public void updateStatusOnFailure(oracle.sysman.emgc.provision.util.ResourceKey rs, java.lang.Object[] params) throws oracle.sysman.emgc.provision.assignment.AssignmentException {}
    public void updateStatusOnSuccess() throws oracle.sysman.emgc.provision.assignment.AssignmentException {}
    public void updateStatusWhenStagingStarts() throws oracle.sysman.emgc.provision.assignment.AssignmentException {}
    public void validateAssignment() {}
    public oracle.sysman.emgc.provision.component.properties.PropertyGetter getTargetSpecificProperties(oracle.sysman.emgc.provision.URN urn) throws oracle.sysman.emgc.provision.assignment.AssignmentException { return null; }
    public oracle.sysman.emgc.provision.component.properties.PropertyGetter getTargetSpecificSecureProperties(oracle.sysman.emgc.provision.URN urn) throws oracle.sysman.emgc.provision.assignment.AssignmentException { return null; }
    public boolean isReady() throws oracle.sysman.emgc.provision.assignment.AssignmentException { return false; }
    public oracle.sysman.emgc.provision.URN[] getProvisioningHWTargets() throws oracle.sysman.emgc.provision.assignment.AssignmentException { return new oracle.sysman.emgc.provision.URN[0]; }
    public oracle.sysman.emgc.provision.URN getImageUrn() { return null; }
    public oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState getEditableAssignment() throws oracle.sysman.emgc.provision.assignment.AssignmentException { return null; }
}
