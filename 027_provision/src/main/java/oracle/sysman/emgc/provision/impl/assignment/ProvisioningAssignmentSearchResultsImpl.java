package oracle.sysman.emgc.provision.impl.assignment;

import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSearchResults;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSummary;

/**
 * Holds one page of an assignment search: where the page starts, its size, how many assignments
 * matched in all, and the summaries found.
 */
public class ProvisioningAssignmentSearchResultsImpl implements
    ProvisioningAssignmentSearchResults
{
  private int _startIndex;
  private int _maxResults;
  private int _allMatchingAssignmentCount;
  private ProvisioningAssignmentSummary[] _matchingAssignmentSummary;

  public int getStartIndex()
  {
    return _startIndex;
  }

  public void setStartIndex(int startIndex)
  {
    _startIndex = startIndex;
  }

  public int getMaxResults()
  {
    return _maxResults;
  }

  public void setMaxResults(int maxResults)
  {
    _maxResults = maxResults;
  }

  public int getAllMatchingAssignmentCount()
  {
    return _allMatchingAssignmentCount;
  }

  public void setAllMatchingAssignmentCount(int allMatchingAssignmentCount)
  {
    _allMatchingAssignmentCount = allMatchingAssignmentCount;
  }

  public ProvisioningAssignmentSummary[] getMatchingAssignmentSummary()
  {
    return _matchingAssignmentSummary;
  }

  public void setMatchingAssignmentSummary(ProvisioningAssignmentSummary[] matchingAssignmentSummary)
  {
    _matchingAssignmentSummary = matchingAssignmentSummary;
  }
}
