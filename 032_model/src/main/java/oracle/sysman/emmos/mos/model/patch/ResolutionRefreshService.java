/*
 * Runs one refresh of pending patch resolution requests through a ResolutionDao obtained from Maf
 * when the service is built. A refresh is skipped when there is no DAO or when the DAO reports its
 * dependent services as down. Otherwise it tries the DAO's exclusive lock, refreshes only if the
 * lock was granted, and releases the lock in a finally block. Failures are logged, not thrown.
 * isOnlineMode asks ExtSvcUtils for the online state.
 */
package oracle.sysman.emmos.mos.model.patch;

import oracle.mos.fwk.foundation.Maf;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.mos.model.extsvc.ExtSvcUtils;

/**
 * Handle the requests to refresh the status of patch resolution requests.
 */
public class ResolutionRefreshService
{
    private static final Logger LOGGER = Logger.getLogger(ResolutionRefreshService.class);

    /**
     * Package-private, so code in the same package can read or set it. It is null when Maf could
     * not create the DAO.
     */
    ResolutionDao dao;

    public ResolutionRefreshService()
    {
        try
        {
            // If the DAO cannot be created, dao stays null and every later refresh does nothing.
            // The cause is logged with the message.
            dao = (ResolutionDao)Maf.getInstance(ResolutionDao.class);
        }
        catch (Exception e)
        {
            LOGGER.log(Level.SEVERE, "Exception trying instantiate the DAO for patch resolution requests.", e);
        }
    }

    /**
     * Refresh the patch resolution requests while holding the refresh lock; the lock is
     * released afterwards and any error is logged.
     */
    public void refreshResolutionRequests()
    {
        if (dao == null)
            return;

        // Availability is checked before locking, so no lock is taken while the services are down.
        if (!dao.dependantServicesAvailable())
        {
            LOGGER.log(Level.INFO,
                       "Could not start refreshing patch resolution requests, ARU / CCR not available.",
                       new Object[]
                       {});
            return;
        }

        // Starts false so the finally block releases the lock only when getRefreshLock actually
        // granted it.
        boolean bHaveLock = false;
        try
        {
            try
            {
                bHaveLock = dao.getRefreshLock();
            }
            catch (Exception e)
            {
                LOGGER.log(Level.SEVERE,
                           "Exception trying to aquire lock to start refreshing patch resolution requests.",
                           e);
                // The outer finally still runs after this return, but bHaveLock is still false, so
                // no release is attempted.
                return;
            }

            // A false result means another holder has the lock; this run then does nothing but log
            // at INFO.
            if (bHaveLock)
            {
                LOGGER.log(Level.FINE, "Starting patch resolution requests refresh.", new Object[]
                    {});

                dao.refreshResolutionRequests();

                LOGGER.log(Level.FINE, "Patch resolution requests refreshed.", new Object[]
                    {});
            }
            else
                LOGGER.log(Level.INFO,
                           "Could not aquire lock to start refreshing patch resolution requests; probably still locked from a previous run.",
                           new Object[]
                           {});
        }
        catch (Exception e)
        {
            // Errors from the refresh are logged and not rethrown; the finally block still
            // releases the lock.
            LOGGER.log(Level.SEVERE, "Error refreshing patch resolution requests.", e);
        }
        finally
        {
            if (bHaveLock)
            {
                try
                {
                    // A failed release is logged and not rethrown.
                    dao.releaseRefreshLock();
                }
                catch (Exception e)
                {
                    LOGGER.log(Level.SEVERE, "Error releasing lock after refreshing patch resolution requests.", e);
                }
            }
        }
    }
    
    /**
     * A new ExtSvcUtils is made on each call, so the state is never cached here.
     */
    public boolean isOnlineMode() {
        return (new ExtSvcUtils().isOnlineMode());
    }    
}
