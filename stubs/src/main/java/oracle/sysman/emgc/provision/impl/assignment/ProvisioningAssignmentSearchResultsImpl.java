// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.assignment;

public class ProvisioningAssignmentSearchResultsImpl implements oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSearchResults {
    public ProvisioningAssignmentSearchResultsImpl() {}
    public void setAllMatchingAssignmentCount(int a0) {}
    public void setMatchingAssignmentSummary(oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSummary[] pAssignmentSummary) {}
    public void setMaxResults(int max) {}
    public void setStartIndex(int a0) {}
    public int getStartIndex() { return 0; }
    public int getMaxResults() { return 0; }
    public int getAllMatchingAssignmentCount() { return 0; }
    public oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSummary[] getMatchingAssignmentSummary() { return new oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSummary[0]; }
}
