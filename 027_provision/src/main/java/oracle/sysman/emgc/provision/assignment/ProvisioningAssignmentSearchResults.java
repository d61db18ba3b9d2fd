/*
 * Exposes one page of assignment summaries along with the paging values and the total match count.
 */
package oracle.sysman.emgc.provision.assignment;

public interface ProvisioningAssignmentSearchResults
{
  public int getStartIndex();

  public int getMaxResults();

  public int getAllMatchingAssignmentCount();

  public ProvisioningAssignmentSummary[] getMatchingAssignmentSummary();
}
