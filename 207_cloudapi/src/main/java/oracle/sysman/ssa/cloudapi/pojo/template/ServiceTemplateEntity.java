/*
 * Carries one service template: identity, description, service family and type, pools, roles and
 * executable metadata. It also holds lists of pools and roles to add or remove, and an owner.
 * ServiceTemplateEntitySerializer writes the JSON and covers only part of these fields. It reads
 * the get flag to decide how much of each configuration to show. getType ignores stored state and
 * always returns a fixed label.
 */
package oracle.sysman.ssa.cloudapi.pojo.template;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import oracle.sysman.ssa.cloudapi.pojo.common.SSARestApiResourceEntity;

/**
 * The serializer picks fields explicitly, so the pool id lists, the added and removed lists and
 * serviceTemplateType never appear in JSON, however they are set.
 */
@XmlRootElement(name = "servicetemplate")
@JsonSerialize(using=ServiceTemplateEntitySerializer.class)
public class ServiceTemplateEntity extends SSARestApiResourceEntity
{
	private String id;
	private String name;
	private String description;
	/**
	 * Holds ids only; the serializer writes pools from the pools list, not from these ids.
	 */
	private List<String> poolIds;
	private List<Pool> pools;
	private List<Role> roles;
	private String serviceType;
	private String serviceFamily;
	
	private String serviceTemplateType;
	/**
	 * Exposed as getServiceExecutableMeta and setServiceExecutableMeta, so the bean property is
	 * serviceExecutableMeta. The serializer writes only its type and configurations.
	 */
	private ServiceExecutableMetaEntity serviceExecutableMetaEntity;
	
	/**
	 * These lists, with the two pool lists below, hold a requested change set. Nothing in this
	 * class applies them to pools or roles.
	 */
	private List<String> poolIdsAdded;
	private List<String> poolIdsRemoved;
	private List<Role> rolesAdded;
	private List<Role> rolesRemoved;
	private List<Pool> poolsAdded;
	private List<Pool> poolsRemoved;
	private String owner;
	
	/**
	 * When true, the serializer drops description, required and secret from every configuration,
	 * nested ones included. It defaults to false, so full detail is written unless a caller sets
	 * it.
	 */
	private boolean get = false;
	
	@Override
	public String getId() 
	{
		return id;
	}
	
	@Override
	public void setId(String id)
	{
		this.id = id;		
	}
	
	@Override
	public String getName()
	{
		return name;
	}
	
	@Override
	public void setName(String name)
	{
		this.name=name;
	}
	
	@Override
	public String getDescription() 
	{
		return description;
	}
	
	@Override
	public void setDescription(String description) 
	{
		this.description = description;
	}
	
	/**
	 * 
	 * @param roles : List<Role>
	 */
	public void setRoles(final List<Role> roles)
	{
		this.roles=roles;
	}
	
	/**
	 * 
	 * @return List<Role>
	 */
	public List<Role> getRoles()
	{
		return roles;
	}
	
	/**
	 * 
	 * @param serviceType : String
	 */
	public void setServiceType(final String serviceType)
	{
		this.serviceType = serviceType;
	}
	
	/**
	 * 
	 * @return String
	 */
	public String getServiceType()
	{
		return serviceType;
	}
	
	
	/**
	 * 
	 * @param serviceFamily : String
	 */
	public void setServiceFamily(final String serviceFamily)
	{
		this.serviceFamily = serviceFamily;
	}
	
	/**
	 * 
	 * @return String
	 */
	public String getServiceFamily()
	{
		return serviceFamily;
	}
	
	/**
	 * 
	 * @return ServiceExecutableMetaEntity
	 */
	public ServiceExecutableMetaEntity getServiceExecutableMeta()
	{
		return serviceExecutableMetaEntity;
	}
	
	/**
	 * 
	 * @param serviceExecutableMetaEntity : ServiceExecutableMetaEntity
	 */
	public void setServiceExecutableMeta(
			final ServiceExecutableMetaEntity serviceExecutableMetaEntity)
	{
		this.serviceExecutableMetaEntity = serviceExecutableMetaEntity;
	}
	
	/**
	 * 
	 * @param poolIds : List<String>
	 */
	public void setPoolIds(final List<String> poolIds)
	{
		this.poolIds = poolIds;
	}
	
	/**
	 * 
	 * @return List<String>
	 */
	public List<String> getPoolIds()
	{
		return poolIds;
	}
	
	
	/**
	 * 
	 * @param poolsAdded : List<Pool>
	 */
	public void setPoolsAdded(final List<Pool> poolsAdded)
	{
		this.poolsAdded = poolsAdded;
	}
	
	/**
	 * 
	 * @return List<Pool>
	 */
	public List<Pool> getPoolsAdded()
	{
		return poolsAdded;
	}
	
	/**
	 * 
	 * @param poolsRemoved : List<Pool>
	 */
	public void setPoolsRemoved(final List<Pool> poolsRemoved)
	{
		this.poolsRemoved = poolsRemoved;
	}
	
	/**
	 * 
	 * @return List<Pool>
	 */
	public List<Pool> getPoolsRemoved()
	{
		return poolsRemoved;
	}
	
	/**
	 * 
	 * @param rolesAdded : List<Role>
	 */
	public void setRolesAdded(final List<Role> rolesAdded)
	{
		this.rolesAdded = rolesAdded;
	}
	
	/**
	 * 
	 * @return List<Role>
	 */
	public List<Role> getRolesAdded()
	{
		return rolesAdded;
	}
	
	/**
	 * 
	 * @param rolesRemoved : List<Role>
	 */
	public void setRolesRemoved(final List<Role> rolesRemoved)
	{
		this.rolesRemoved = rolesRemoved;
	}
	
	/**
	 * 
	 * @return List<Role>
	 */
	public List<Role> getRolesRemoved()
	{
		return rolesRemoved;
	}
	
	/**
	 * 
	 * @param pools : List<Pool>
	 */
	public void setPools(final List<Pool> pools)
	{
		this.pools = pools;
	}
	
	/**
	 * 
	 * @return List<Pool>
	 */
	public List<Pool> getPools()
	{
		return pools;
	}
	
	/**
	 * 
	 * @param poolIdsAdded : List<String>
	 */
	public void setPoolIdsAdded(final List<String> poolIdsAdded)
	{
		this.poolIdsAdded = poolIdsAdded;
	}
	
	/**
	 * 
	 * @return List<String>
	 */
	public List<String> getPoolIdsAdded()
	{
		return poolIdsAdded;
	}
	
	/**
	 * 
	 * @param poolIdsRemoved : List<String>
	 */
	public void setPoolIdsRemoved(final List<String> poolIdsRemoved)
	{
		this.poolIdsRemoved = poolIdsRemoved;
	}
	
	/**
	 * 
	 * @return List<String>
	 */
	public List<String> getPoolIdsRemoved()
	{
		return poolIdsRemoved;
	}
	
	/**
	 * @param tf the get flag to set
	 */
	public void setGet(boolean tf) {
		this.get = tf;
	}
	
	public boolean isGet()
	{
		return get;
	}
	private static final String SERVICE_TEMPLATE = "Service Template";
	/**
	 * Always returns the constant, so the serializer writes type as Service Template whatever a
	 * caller has tried to store.
	 */
	@Override
	public String getType() {
		return SERVICE_TEMPLATE;
		
	}
	
	/**
	 * Stored here and written as the owner field by the serializer, null included.
	 */
	@Override
	public void setOwner(final String ownerId) {
		this.owner = ownerId;
	}

	@Override
	public String getOwner() {
		return this.owner;
	}

	
	/**
	 * Kept on the entity only; the serializer does not write it.
	 */
	public void setServiceTemplateType(String serviceTemplateType) {
		this.serviceTemplateType = serviceTemplateType;
	}
	
	public String getServiceTemplateType() {
		return serviceTemplateType;
	}

}
