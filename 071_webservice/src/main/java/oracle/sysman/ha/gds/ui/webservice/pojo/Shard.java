/*
 * Holds one shard's identity, placement, size, chunk and tablespace counts, and monitoring-target
 * status, plus a list of per-service metrics. The class extends Links. setService adds one service
 * at a time, and isServiceExists searches that same list by name. sqlElapsedTime starts at -1 and
 * sqlId starts at null until their setters are called.
 */
package oracle.sysman.ha.gds.ui.webservice.pojo;

import java.util.ArrayList;
import java.util.List;

public class Shard extends Links{
	
	private Integer id;
	private String name;
	private String role;
	private String region;
	private String shardspace;
	private String shardgroup;
	/**
	 * The list is null until setServices or setService runs, and getServices returns this same
	 * object, not a copy.
	 */
	private ArrayList<Service> services;
	private float sizeInGB;
	private int chunksCount;
	private int tablespacesCount;
	private String primaryName;
	private String targetName;
	private String targetType;
	private String targetStatus;
	/**
	 * Starts at -1 until setSqlElapsedTime is called.
	 */
	private int sqlElapsedTime = -1;
	private String sqlId = null;

	public void setName(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setRole(String role)
	{
		this.role = role;
	}
	
	public String getRole()
	{
		return role;
	}
	
	public void setRegion(String region)
	{
		this.region = region;
	}
	
	public String getRegion()
	{
		return region;
	}
	
	public void setShardspace(String shardspace)
	{
		this.shardspace = shardspace;
	}
	
	public String getShardspace()
	{
		return shardspace;
	}
	
	public void setShardgroup(String shardgroup)
	{
		this.shardgroup = shardgroup;
	}
	
	public String getShardgroup()
	{
		return shardgroup;
	}
	
	public void setSizeInGB(float sizeInGB)
	{
		this.sizeInGB = sizeInGB;
	}
	
	public float getSizeInGB()
	{
		return sizeInGB;
	}
	
	public void setChunksCount(int chunksCount)
	{
		this.chunksCount = chunksCount;
	}
	
	public int getChunksCount()
	{
		return chunksCount;
	}
	
	public void setTablespacesCount(int tablespacesCount)
	{
		this.tablespacesCount = tablespacesCount;
	}
	
	public int getTablespacesCount()
	{
		return tablespacesCount;
	}
	
	/**
	 * A linear, case-sensitive search by exact name; a null list gives false.
	 */
	public boolean isServiceExists(String serviceName) {
		if(services == null)
			return false;
		for(Service service : services){
			if(service.getName().equals(serviceName))
				return true;
		}
		return false;
	}
	
	public void setPrimaryName(String primaryName)
	{
		this.primaryName = primaryName;
	}
	
	public String getPrimaryName()
	{
		return primaryName;
	}
	
	public void setTargetName(String targetName)
	{
		this.targetName = targetName;
	}
	
	public String getTargetName()
	{
		return targetName;
	}
	
	public void setTargetType(String targetType)
	{
		this.targetType = targetType;
	}
	
	public String getTargetType()
	{
		return targetType;
	}
	
	public void setTargetStatus(String targetStatus)
	{
		this.targetStatus = targetStatus;
	}
	
	public String getTargetStatus()
	{
		return targetStatus;
	}
	
	public void setId(Integer id)
	{
		this.id = id;
	}
	
	public Integer getId()
	{
		return id;
	}
	
	/**
	 * Takes an ArrayList, while the getter exposes it as a List.
	 */
	public void setServices(ArrayList<Service> services)
	{
		this.services = services;
	}
	
	public List<Service> getServices()
	{
		return services;
	}

	/**
	 * A null name only makes sure the list exists, so a shard with no services reports an empty
	 * list rather than null. A name that is already present is added again rather than replaced.
	 */
	public void setService(String name, float avgActiveSession, float throughput, float serviceTimeInMs, String timeCollected)
	{
		if(name == null){
			if(services == null)
				services = new ArrayList<Service>();
			return;
		}
		Service service = new Service();
		service.setName(name);
		service.setAvgActiveSession(avgActiveSession);
		service.setServiceTimeInMs(serviceTimeInMs);
		service.setThroughput(throughput);
		service.setTimeCollected(timeCollected);

		if(services == null)
			services = new ArrayList<Service>();
		services.add(service);
	}

	public void setSqlElapsedTime(int sqlElapsedTime)
	{
		this.sqlElapsedTime = sqlElapsedTime;
	}

	public int getSqlElapsedTime()
	{
		return this.sqlElapsedTime;
	}

	public void setSqlId(String sqlId)
	{
		this.sqlId = sqlId;
	}
	
	public String getSqlId()
	{
		return this.sqlId;
	}
	
	/**
	 * An inner, non-static class, so every Service instance belongs to an enclosing Shard.
	 */
	class Service {
		private String name;
		private float avgActiveSession;
		private float throughput;
		private float serviceTimeInMs;
		private String timeCollected;

		public void setAvgActiveSession(float avgActiveSession)
		{
			this.avgActiveSession = avgActiveSession;
		}
		
		public float getAvgActiveSession()
		{
			return avgActiveSession;
		}
		
		public void setThroughput(float throughput)
		{
			this.throughput = throughput;
		}
		
		public float getThroughput()
		{
			return throughput;
		}
		
		public void setServiceTimeInMs(float serviceTimeInMs)
		{
			this.serviceTimeInMs = serviceTimeInMs;
		}
		
		public float getServiceTimeInMs()
		{
			return serviceTimeInMs;
		}
		
		public void setName(String name)
		{
			this.name = name;
		}
		
		public String getName()
		{
			return name;
		}

		public void setTimeCollected(String timeCollected)
		{
			this.timeCollected = timeCollected;
		}
		
		public String getTimeCollected()
		{
			return timeCollected;
		}
		
	}
	
}
