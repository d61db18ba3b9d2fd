package oracle.sysman.emgc.provision.hardware;

/**
 *
 * @see ProvisionTargetSearchCriteria
 */
public interface ProvisionTargetSearchResults
{
	/** @see ProvisionTargetSearchCriteria#_startIndex */
    public int getStartIndex();
    
	/** @see ProvisionTargetSearchCriteria#_maxResults */
    public int getMaxResults();
    
	/**
	 * The total number of matching provisioning targets matching the
	 * original search criteria. This attribute does <i>not</i> take
	 * <code>startIndex</code> and <code>maxResults</code> into account
	 */
    public int getAllMatchingTargetCount();
    
    /**
     * Returns an array of ProvisionTargetSummary instances representing
     * the discovered targets for this search. If <code>startIndex</code>
     * is non-zero and <code>maxResults</code> is non-zero, then the
     * length of this array will be <code>maxResults</code>. If <code>
     * startIndex</code> is non-zero, but <code>maxResults</code> is zero,
     * the length of this array will be <code>allTargetCount - startIndex</code>
     */
    public ProvisionTargetSummary[] getMatchingTargetSummary();
}
