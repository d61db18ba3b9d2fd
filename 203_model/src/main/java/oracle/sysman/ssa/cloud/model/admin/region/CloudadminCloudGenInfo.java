package oracle.sysman.ssa.cloud.model.admin.region;

import oracle.sysman.ssa.cloud.model.util.SsaCloudModelUtil;

/**
 *	Holds general information about the Cloud
 */
public class CloudadminCloudGenInfo 
{
	/**  count for middleware pools */
	private long m_middlewarePoolCount;
	/**  count for database pools */
	private long m_databasePoolCount;
	/**  count for virtual pools */
	private long m_virtualPoolCount;
	/** resource pool total count */
	private long m_resourcePoolTotalCount;
	/**  request count */
	private long m_requestCount;
	/**  constraint Max Cpu allowed */
	private String m_zoneConstraintMaxCpu;
	/**  constraint Max Memory allowed */
	private String m_zoneConstraintMaxMemory;
	/** Count of Service Templates */
	private long m_serviceTemplateCount;
	/** Count of Self Service Zones */
	private CloudadminTargetCount m_selfServiceZoneCount;
	/** Count of Hosts*/
	private CloudadminTargetCount m_hostCount;
	/** Count of OVM Zones*/
	private CloudadminTargetCount m_ovmZoneCount;
	/** Hosts or OVM Server**/
	private CloudadminTargetCount m_serversCount;
	/** Count of Service Instances*/
	private CloudadminTargetCount m_serviceInstanceCount;
	
	private String m_memberType;

	/**
	 * Target type string compared against the member type to pick the OVM server label.
	 */
	private String ORACLE_OVMZONE_TARGET_TYPE ="oracle_vm_zone";	
	/**
	 * Display labels are resolved from the message bundle once, when the object is created.
	 */
	private String ORACLE_VM_SERVER_DISPLAYABLE = SsaCloudModelUtil.getSsaCloudModelMsg("SSA_CLOUD_HOME_MEMBERS_SERVERS_PARENT_OVM_ZONE");
	private String HOST_DISPLAYABLE =SsaCloudModelUtil.getSsaCloudModelMsg("SSA_CLOUD_HOME_MEMBERS_SERVERS_HOST_TYPE");
	private String UNKNOWN_DISPLAYABLE =SsaCloudModelUtil.getSsaCloudModelMsg("SSA_CLOUD_HOME_MEMBERS_SERVERS_UNKNOWN_TYPE");
	
	/**  Self Service zone count setter */
	public void setSelfServiceZoneCount(CloudadminTargetCount selfServiceZoneCount)
	{
		m_selfServiceZoneCount = selfServiceZoneCount;
	}
	/**  Self Service zone count getter */
	public CloudadminTargetCount getSelfServiceZoneCount()
	{
		return m_selfServiceZoneCount;
	}
	/**  Host count setter */
	public void setHostCount(CloudadminTargetCount hostCount)
	{
		m_hostCount = hostCount;
	}
	/**  Host count getter */
	public CloudadminTargetCount getHostCount()
	{
		return m_hostCount;
	}	
	/**  OVM Zone count setter */
	public void setOvmZoneCount(CloudadminTargetCount ovmZoneCount)
	{
		m_ovmZoneCount = ovmZoneCount;
	}
	/**  OVM Zone count getter */
	public CloudadminTargetCount getOvmZoneCount()
	{
		return m_ovmZoneCount;
	}
	
	/**  Service Instance count setter */
	public void setServiceInstanceCount(CloudadminTargetCount serviceInstanceCount)
	{
		m_serviceInstanceCount = serviceInstanceCount;
	}
	/**  Service Instance count getter */
	public CloudadminTargetCount getServiceInstanceCount()
	{
		return m_serviceInstanceCount;
	}
	/**  Service template count setter */
	public void setServiceTemplateCount(long serviceTemplateCount)
	{
		m_serviceTemplateCount = serviceTemplateCount;
	}
	/**  Service template count getter */
	public long getServiceTemplateCount()
	{
		return m_serviceTemplateCount;
	}
	/**  Request count setter */
	public void setRequestCount(long requestCount)
	{
		m_requestCount = requestCount;
	}
	/**  Request count getter */
	public long getRequestCount()
	{
		return m_requestCount;
	}
	/**  Resource pool count setter */
	public void setResourcePoolTotalCount(long resourcePoolTotalCount)
	{
		m_resourcePoolTotalCount = resourcePoolTotalCount;
	}
	/**  Resource pool count getter */
	public long getResourcePoolTotalCount()
	{
		return m_resourcePoolTotalCount;
	}
	/** Middleware pool count setter */
	public void setMiddlewarePoolCount(long middlewarePoolCount)
	{
		m_middlewarePoolCount = middlewarePoolCount;
	}
	/** Middleware pool count getter */
	public long getMiddlewarePoolCount()
	{
		return m_middlewarePoolCount;
	}	
	
	/** database pool count setter */
	public void setDatabasePoolCount(long databasePoolCount)
	{
		m_databasePoolCount = databasePoolCount;
	}
	/** database pool count getter */
	public long getDatabasePoolCount()
	{
		return m_databasePoolCount;
	}
	
	/** Virtual pool count setter */
	public void setVirtualPoolCount(long virtualPoolCount)
	{
		m_virtualPoolCount = virtualPoolCount;
	}
	/** Virtual pool count getter */
	public long getVirtualPoolCount()
	{
		return m_virtualPoolCount;
	}
	
	/**  Constraint Max CPU setter */
	public void setZoneConstraintMaxCpu(String zoneConstraintMaxCpu)
	{
		this.m_zoneConstraintMaxCpu = zoneConstraintMaxCpu;
	}
	/**  Constraint Max CPU getter */
	public String getZoneConstraintMaxCpu()
	{
		return m_zoneConstraintMaxCpu;
	}
	
	/**  Constraint Max Memory setter */
	public void setZoneConstraintMaxMemory(String zoneConstraintMaxMemory)
	{
		this.m_zoneConstraintMaxMemory = zoneConstraintMaxMemory;
	}
	/**  Constraint Max Memory getter */
	public String getZoneConstraintMaxMemory()
	{
		return m_zoneConstraintMaxMemory;
	}
	
	/**  Vm server or Host count setter */
	public void setServersCount(CloudadminTargetCount m_serversCount) {
		this.m_serversCount = m_serversCount;
	}

	/**  Vm server or Host count getter */
	public CloudadminTargetCount getServersCount() {
		return m_serversCount;
	}

	/**  OVM or Host Member setter */
	public void setMemberType(String m_memberType) {
		this.m_memberType = m_memberType;
	}

	/**  OVM or Host Member getter */
	public String getMemberType() {
		return m_memberType;
	}
	
	/**  OVM or Host Member displayable prefix string getter */
	public String getMemberTypeDisplayable(){
		
		// A null member type falls through to the unknown label.
		if(null != m_memberType){
			if (m_memberType.equals(ORACLE_OVMZONE_TARGET_TYPE)){
				return ORACLE_VM_SERVER_DISPLAYABLE;
			}
			else if(m_memberType.equals("host")){
				return HOST_DISPLAYABLE;
			}
		}
		
		return UNKNOWN_DISPLAYABLE;
	}
	
	/**
	 * Null-safe because the literal is the receiver of equals.
	 */
	public boolean isMemberTypeHost(){
		return "host".equals(getMemberType());
	}
	
	public boolean isMemberTypeUnknown(){
		// True for null and for any type other than host or the OVM zone type, matching the cases
		// where getMemberTypeDisplayable returns the unknown label.
		return !"host".equals(getMemberType()) && !ORACLE_OVMZONE_TARGET_TYPE.equals(getMemberType());
	}
}
