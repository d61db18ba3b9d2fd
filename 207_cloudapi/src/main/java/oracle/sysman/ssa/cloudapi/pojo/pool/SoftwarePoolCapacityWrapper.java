/*
 * Wraps one pool's resource usage for a REST response. The constructor copies the name, type and
 * per-entity usage map out of a PoolResourceUsageData and sets the canonical link from the request
 * URI. SoftwarePoolCapacitySerializer then writes the object.
 */
package oracle.sysman.ssa.cloudapi.pojo.pool;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.ws.rs.core.UriInfo;
import javax.xml.bind.annotation.XmlRootElement;

import oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData;
import oracle.sysman.emInternalSDK.cloud.xaas.capacity.PoolResourceUsageData;
import oracle.sysman.ssa.cloudapi.pojo.common.SSACollectionResourceAttrs;
import oracle.sysman.ssa.cloudapi.serializers.SoftwarePoolCapacitySerializer;

/******
 * 
 * Wrapper Pojo 
 * at resource/pool level
 *
 */
@JsonSerialize(using = SoftwarePoolCapacitySerializer.class)
@XmlRootElement(name = "SoftwarePoolCapacityWrapper")
public class SoftwarePoolCapacityWrapper extends SSACollectionResourceAttrs
{
	
	private String poolName;
	
	private String poolType;
	
	/**
	 * Holds the same map reference that the source object returns. Nothing here copies it, so a
	 * change made through either side is seen by both.
	 */
	private Map<String, EntityResourceUsageData> poolResourceUsageMap;

	/**
	 * Both arguments must be non-null, as each is dereferenced right away.
	 */
	public SoftwarePoolCapacityWrapper(PoolResourceUsageData poolResourceUsageData, UriInfo uriInfo) {
		this.poolName = poolResourceUsageData.getPoolName(); 
		this.poolType = poolResourceUsageData.getPoolType();
		this.poolResourceUsageMap = poolResourceUsageData.getPoolResourceUsageMap();
		setCanonicalLink(uriInfo.getAbsolutePath().toASCIIString());
	}
	
	public void setPoolName(String poolName)
	{
		this.poolName = poolName;
	}

	public String getPoolName()
	{
		return poolName;
	}

	public void setPoolType(String poolType)
	{
		this.poolType = poolType;
	}

	public String getPoolType()
	{
		return poolType;
	}

	public void setPoolResourceUsageMap(Map<String, EntityResourceUsageData> poolResourceUsageMap)
	{
		this.poolResourceUsageMap = poolResourceUsageMap;
	}

	public Map<String, EntityResourceUsageData> getPoolResourceUsageMap()
	{
		return poolResourceUsageMap;
	}

}
