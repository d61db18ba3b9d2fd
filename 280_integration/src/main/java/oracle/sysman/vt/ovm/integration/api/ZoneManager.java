/*
 * Declares zone operations: find by name, create, update, delete, and add or remove server pools.
 * Zones are addressed by name for lookup and pool changes, by uuid for deletion and by id for
 * setting an asset string. Creation returns an EMZone while the other changes return an OVMBean.
 */
package oracle.sysman.vt.ovm.integration.api;

import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool;
import oracle.sysman.vt.ovm.integration.beans.zone.EMZone;

public interface ZoneManager extends IntegrationManager {
    
    static final String MANAGER_ID = "zone";
    
    public EMZone getZoneByName(String zoneName) throws EMOVMCommunicationServiceException;
	
    public OVMBean updateZone(EMZone zone) throws EMOVMCommunicationServiceException;
	
	public EMZone createZone(EMZone zone) throws EMOVMCommunicationServiceException;
	
	public OVMBean addPoolToZone(String zoneName, List<EMServerPool> pools) throws EMOVMCommunicationServiceException;
	
	public OVMBean removePoolFromZone(String zoneName, List<EMServerPool> pools) throws EMOVMCommunicationServiceException;
	
	public OVMBean deleteZone(String uuid) throws EMOVMCommunicationServiceException;
	
	public OVMBean setEmNameAsset(String zoneId, String assetInfo) throws EMOVMCommunicationServiceException;

}
