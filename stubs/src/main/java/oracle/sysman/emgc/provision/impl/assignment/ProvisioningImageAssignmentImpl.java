// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.assignment;

public class ProvisioningImageAssignmentImpl {
    public oracle.sysman.emgc.provision.impl.assignment._assignmentdao _assignmentdao;
    public oracle.sysman.emgc.provision.impl.assignment._context _context;
    public oracle.sysman.emgc.provision.impl.assignment._statusdao _statusdao;
    public oracle.sysman.emgc.provision.impl.assignment.S_log s_log;
    public ProvisioningImageAssignmentImpl() {}
    public ProvisioningImageAssignmentImpl(oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState assignmentState, oracle.sysman.emgc.provision.context.ProvisionContext a1) {}
    public void cancelAssignment() throws oracle.sysman.emgc.provision.assignment.AssignmentException {}
    public java.lang.String getAssignmentGuid() throws oracle.sysman.emgc.provision.assignment.AssignmentException { return null; }
    public oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSubtype getAssignmentSubtype() { return null; }
    public oracle.sysman.emgc.provision.URN getBootServerUrn() { return null; }
    public oracle.sysman.emgc.provision.hardware.HardwareServer getHardwareServer(oracle.sysman.emgc.provision.URN a0) { return null; }
    public oracle.sysman.emgc.provision.URN getNetworkProfileUrn() { return null; }
    public oracle.sysman.emgc.provision.URN[] getProvisioningHWTargets(oracle.sysman.emgc.provision.ProvisionStatusType pstatus) throws oracle.sysman.emgc.provision.assignment.AssignmentException { return new oracle.sysman.emgc.provision.URN[0]; }
    public oracle.sysman.emgc.provision.URN[] getProvisioningTargets() { return new oracle.sysman.emgc.provision.URN[0]; }
    public boolean getRebootAfterInstall() { return false; }
    public java.lang.Object getStageHostname() { return null; }
    public oracle.sysman.emgc.provision.impl.assignment.StartTime getStartTime() { return new oracle.sysman.emgc.provision.impl.assignment.StartTime(); }
    public oracle.sysman.emgc.provision.URN getSuiteAssignmentUrn() { return null; }
    public long getTargetResetTime() { return 0; }
    public java.lang.Object getUrn() { return null; }
    protected java.lang.String startProvisioning() throws oracle.sysman.emgc.provision.assignment.AssignmentException { return null; }
    public void startProvisioning(oracle.sysman.emgc.provision.URN[] targetUrns) {}
    public java.lang.String submitStageJob(oracle.sysman.emgc.provision.URN[] targetUrns) throws oracle.sysman.emgc.provision.assignment.AssignmentException { return null; }
    public void updateStagingProgress(int arg0, int arg1) throws oracle.sysman.emgc.provision.assignment.AssignmentException {}
    public void updateStatus() throws oracle.sysman.emgc.provision.assignment.AssignmentException {}
    public void updateStatusOnFailure(oracle.sysman.emgc.provision.util.ResourceKey rs, java.lang.Object[] params) throws oracle.sysman.emgc.provision.assignment.AssignmentException {}
    public void updateStatusOnSuccess() throws oracle.sysman.emgc.provision.assignment.AssignmentException {}
    public void updateStatusWhenStagingStarts() throws oracle.sysman.emgc.provision.assignment.AssignmentException {}
    public void validateAssignment() {}
}
