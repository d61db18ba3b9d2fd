// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.assignment;

public class _assignmentdao {
    public _assignmentdao() {}
    public static oracle.sysman.emgc.provision.URN[] findAllHWTargets(java.lang.String a0) { return new oracle.sysman.emgc.provision.URN[0]; }
    public static oracle.sysman.emgc.provision.URN[] findHWTargetsInGivenState(java.lang.String a0, oracle.sysman.emgc.provision.ProvisionStatusType pstatus) { return new oracle.sysman.emgc.provision.URN[0]; }
    public static void updateAssignment(oracle.sysman.emgc.provision.impl.assignment.ProvisioningAssignmentStateImpl assignState) {}
}
