// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.assignment;

public class ProvisioningAssignmentSearchResultsImpl {
    public ProvisioningAssignmentSearchResultsImpl() {}
    public void setAllMatchingAssignmentCount(int a0) {}
    public void setMatchingAssignmentSummary(oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSummary[] pAssignmentSummary) {}
    public void setMaxResults(int max) {}
    public void setStartIndex(int a0) {}
}
