/*
 * Reads and sets the automatic repository refresh schedule through
 * EMOVMIntegrationOMSUtil.invokeRemote under the service key "periodic"; the two methods share no
 * state here.
 */
package oracle.sysman.vt.ovm.integration.client;

import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.PeriodicJobManager;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.recurring.PeriodicBean;

public class PeriodicJobManagerImpl implements PeriodicJobManager {
	@Override
	public OVMBean setAutoRefreshRepositories(Boolean enable, Integer intervalHours) 
			throws EMOVMCommunicationServiceException {
		// enable and intervalHours are boxed values forwarded unchanged, so a null reaches the
		// call as null and no interval range is checked here.
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("periodic", "setAutoRefreshRepositories", new Class[]{Boolean.class, Integer.class}, new Object[]{enable, intervalHours}, OVMBean.class);
	}

	@Override
	public PeriodicBean getAutoRefreshRepositoriesConfiguration() 
			throws EMOVMCommunicationServiceException {
		return (PeriodicBean) EMOVMIntegrationOMSUtil.invokeRemote("periodic", "getAutoRefreshRepositoriesConfiguration", new Class[]{}, new Object[]{}, PeriodicBean.class);
	}
}
