package oracle.sysman.emmos.mos.model.patch;

/**
 * Data access for refreshing patch resolution requests.
 */
public interface ResolutionDao
{
    /**
     * Get an exclusive lock for refreshing patch resolution requests.
     * 
     * @return <b>true</b> if the lock was aquired, <b>false</b> if the lock could not be aquired.
     */
    public boolean getRefreshLock();

    /**
     * Refresh any patch resolution requests that havent been resolved yet.
     */
    public void refreshResolutionRequests();

    /**
     * Release the lock held by getRefreshLock()
     */
    public void releaseRefreshLock();
    

    /**
     * Determine if dependant services are currently available for querying the resolution status.
     * 
     * @return <b>true</b> if services are online and queriable, <b>false</b> otherwise.
     */
    public boolean dependantServicesAvailable(); 
}
