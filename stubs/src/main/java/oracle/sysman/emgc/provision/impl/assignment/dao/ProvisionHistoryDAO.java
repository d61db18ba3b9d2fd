// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.assignment.dao;

public class ProvisionHistoryDAO {
    public ProvisionHistoryDAO() {}
    public ProvisionHistoryDAO(oracle.sysman.emgc.provision.context.ProvisionContext a0) {}
    public void createHistory(java.lang.String status_guid, java.lang.String op_guid, java.lang.String assignment_guid) {}
    public void deleteHistory(java.lang.String a0) {}
}
