package oracle.sysman.emgc.provision.impl.hardware;

import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchResults;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSummary;

/**
 * Java Bean used to return results of searches for provision targets.
 */
public class ProvisionTargetSearchResultsImpl
  implements ProvisionTargetSearchResults
{
  /**
   * The offset of the first record corresponding to {@link #_targetSummary}
   * relative to the entire collection of records matching the search criteria.
   */
  private int _startIndex;

  /**
   * The maximum number of records to which the set of search results was limited.
   */
  private int _maxResults;

  /**
   * The total number of records in the entire set of search results, including
   * records that aren't in {@link #_targetSummary}.
   */
  private int _targetCount;

  /**
   * An array of {@link ProvisionTargetSummary} objects containing information
   * about each resource of the type corresponding to this entity that met the search
   * criteria.
   */
  private ProvisionTargetSummary[] _targetSummary;
  
  /**
   * Returns the offset of the first record in the return data relative
   * to the entire collection of records matching the search criteria.
   *
   * @return the offset of the first record in the return data.
   * @see #setStartIndex(int startIndex)
   */
  @Override
  public int getStartIndex()
  {
    // Zero-based offset into the full result set; with _maxResults it defines the page, e.g. start
    // 20, max 10 covers records 20 to 29.
    return _startIndex;
  }

  /**
   * Returns the maximum number of records to which the set of search results
   * was limited when the query was executed.
   *
   * @return the maximum number of records to which the set of search
   * results was limited.
   * @see #setMaxResults(int maxResults)
   */
  @Override
  public int getMaxResults()
  {
    return _maxResults;
  }

  /**
   * Returns the total number of records in the entire set of search results,
   * including records that aren't in the return data.  This value can be used
   * to determine if additional records remain that weren't returned by this query.
   *
   * @return the total number of records in the entire set of search results.
   * @see #setAllMatchingTargetCount(int allMatchingTargetCount)
   */
  @Override
  public int getAllMatchingTargetCount()
  {
    // Can exceed the length of the summary array; comparing the two shows whether more pages
    // remain.
    return _targetCount;
  }

  /**
   * Returns an array of {@link ProvisionTargetSummary} objects containing
   * summary information about the provision targets that met the search
   * criteria.
   *
   * @return an array of {@link ProvisionTargetSummary} objects containing
   * summary information about the provision targets that met the search criteria.
   * @see #setMatchingTargetSummary(ProvisionTargetSummary[] targetSummary)
   */
  @Override
  public ProvisionTargetSummary[] getMatchingTargetSummary()
  {
    return _targetSummary;
  }

  /**
   * Sets the offset of the first record in the return data relative
   * to the entire collection of records matching the search criteria.
   *
   * @param startIndex the offset to set.
   * @see #getStartIndex() 
   */
  public void setStartIndex(int startIndex)
  {
    _startIndex = startIndex;
  }

  /**
   * Sets the maximum number of records to which the set of search results
   * was limited when the query was executed.
   *
   * @param maxResults the maximum number of records to set.
   * @see #getMaxResults() 
   */
  public void setMaxResults(int maxResults)
  {
    _maxResults = maxResults;
  }

  /**
   * Sets the total number of records in the entire set of search results,
   * including records that aren't in the return data.
   *
   * @param allMatchingTargetCount the total number of records to set.
   * @see #getAllMatchingTargetCount() 
   */
  public void setAllMatchingTargetCount(int allMatchingTargetCount)
  {
    _targetCount = allMatchingTargetCount;
  }

  /**
   * Sets an array of {@link ProvisionTargetSummary} objects containing
   * summary information about the provision targets that met the search
   * criteria.
   *
   * @param targetSummary an array of {@link ProvisionTargetSummary} objects
   * containing summary information about the provision targets that met the
   * search criteria.
   * @see #getMatchingTargetSummary() 
   */
  public void setMatchingTargetSummary(ProvisionTargetSummary[] targetSummary)
  {
    _targetSummary = targetSummary;
  }
}
