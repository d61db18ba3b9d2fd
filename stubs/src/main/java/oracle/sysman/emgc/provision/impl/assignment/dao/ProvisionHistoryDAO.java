// Stand-in for a class of the project's own package emgc.provision.impl.assignment.dao (part 027) that is not in this source tree: its createHistory hands on to 027's hardware ProvisionHistoryDAO (its repository call with the three guids), a failure raised as the assignment DAOs raise theirs; deleteHistory has no statement in any file of the tree.
package oracle.sysman.emgc.provision.impl.assignment.dao;

public class ProvisionHistoryDAO {
    private oracle.sysman.emgc.provision.impl.hardware.dao.ProvisionHistoryDAO dao;
    public ProvisionHistoryDAO(oracle.sysman.emgc.provision.context.ProvisionContext context) { dao = new oracle.sysman.emgc.provision.impl.hardware.dao.ProvisionHistoryDAO(context); }
    public void createHistory(java.lang.String status_guid, java.lang.String op_guid, java.lang.String assignment_guid) throws oracle.sysman.emgc.provision.assignment.AssignmentException {
        try { dao.createHistory(status_guid, op_guid, assignment_guid); } catch (oracle.sysman.emgc.provision.hardware.HardwareException e) { throw new oracle.sysman.emgc.provision.assignment.AssignmentException(e); }
    }
    public void deleteHistory(java.lang.String a0) {}
}
