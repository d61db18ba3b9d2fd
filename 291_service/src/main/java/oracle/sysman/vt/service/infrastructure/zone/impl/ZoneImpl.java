/*
 * Wraps an EMZone bean as a Zone, passing identity, name and description straight through and
 * converting server pools between bean and API forms in both directions.
 */
package oracle.sysman.vt.service.infrastructure.zone.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.zone.api.Zone;
import oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool;
import oracle.sysman.vt.ovm.integration.beans.zone.EMZone;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.infrastructure.serverpool.impl.ServerPoolImpl;

public class ZoneImpl implements Zone
{
	/**
	 * Set only by the constructor; a null bean makes every accessor fail.
	 */
	private EMZone emZone = null;

	public ZoneImpl(EMZone emZone)
	{
		this.emZone = emZone;
	}
	public String getUUID()
	{
		return emZone.getUUID();
	}

	public void setUUID(String uuid)
	{
		emZone.setUUID(uuid);
	}

	public String getZoneName()
	{
		return emZone.getZoneName();
	}

	public void setZoneName(String zoneName)
	{
		emZone.setZoneName(zoneName);
	}

	public String getDescription()
	{
		return emZone.getDescription();
	}

	public void setDescription(String description)
	{
		emZone.setDescription(description);
	}

	public List<ServerPool> getServerPools()
	{
		// Returns a new list of new ServerPoolImpl wrappers on each call, so adding to it does not
		// alter the zone; addServerPools is the way to add one.
		List<ServerPool> serverPools = new ArrayList<ServerPool>();
		for(EMServerPool emServerPool : emZone.getServerPools())
		{
			serverPools.add(new ServerPoolImpl(emServerPool));
		}
		return serverPools;
	}

	public void addServerPools(ServerPool serverPool)
	{
		// Adds the converted pool to the list the bean's getter returns, so it takes effect only
		// if that list is the bean's own and can be modified.
		emZone.getServerPools().add(InfrastructureUtil.getEMServerPool(serverPool));
	}

}
