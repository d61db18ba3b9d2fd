package oracle.sysman.vt.ovm.integration.api;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.recurring.PeriodicBean;

/**
 * 
 * Periodic Job Integration Manager interface
 * 
 */
public interface PeriodicJobManager extends IntegrationManager {
	/**
	 * Key this manager is registered and looked up under.
	 */
	public static final String MANAGER_ID = "periodic";
	/**
	 * 1000 ms * 60 s * 60 min = 3,600,000 ms per hour; turns an interval given in hours into
	 * milliseconds.
	 */
	public static final long   MILLISECONDS_OF_HOUR = 1000 * 60 * 60;    
	
	/**
	 * sets the repository auto-refresh configuration 
	 */
	public OVMBean setAutoRefreshRepositories(Boolean pauseOrResume, Integer intervalHours) throws EMOVMCommunicationServiceException;
	
	/**
	 * gets the repository auto-refresh configuration 
	 */
	public PeriodicBean getAutoRefreshRepositoriesConfiguration() throws EMOVMCommunicationServiceException;
}
