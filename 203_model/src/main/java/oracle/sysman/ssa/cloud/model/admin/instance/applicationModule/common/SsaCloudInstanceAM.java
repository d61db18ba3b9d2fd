/*
 * Contract shared by the server instance module and the remote proxy that clients call.
 */
package oracle.sysman.ssa.cloud.model.admin.instance.applicationModule.common;

import oracle.jbo.ApplicationModule;

public interface SsaCloudInstanceAM extends ApplicationModule {

	public void clearServiceInstancesViewCriteria();

	public void getServiceInstancesByZone(String zoneName, String zoneType);
}
