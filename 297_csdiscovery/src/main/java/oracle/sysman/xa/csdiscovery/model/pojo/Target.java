/*
 * Abstract base for discovered targets: holds type and name, display name, GUID, agent URLs, links
 * to a managing and a parent target, and the source TargetInstance. Subclasses supply the property
 * mapping and extra associations. toManageableEntity gathers display name, agent URL,
 * getTargetProperties and getAssocInstances into a new SDK entity that subclasses then extend. A
 * target is built either from a type and name, or from a TargetInstance that must match the
 * expected type; the latter copies display name, agent URL and properties during construction.
 */
package oracle.sysman.xa.csdiscovery.model.pojo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

public abstract class Target
{

	private String			m_targetType;
	private String			m_targetName;
	private String			m_targetDisplayName;
	private String			m_targetGuid;
	private String			m_agentUrl;
	private String			m_agentTargetName;
	private List<String>	m_slaveAgentUrls;
	
	private Target			m_stickToParent;
	private Target			m_managedBy;
	
	private TargetInstance		m_targetInstance;
	
	/**
	 * Replaced by every toManageableEntity call, so a value given to setManageableEntity lasts
	 * only until the next conversion.
	 */
	protected ManageableEntity m_manageableEntity;
	
	
	protected Target(String type, String name)
	{
		// Only null is rejected here; empty or blank names pass, unlike the instance constructor,
		// which uses isValid.
		if (type == null || name == null)
			throw new IllegalArgumentException("Target type and name should not be null or empty.");

		this.m_targetType = type;
		this.m_targetName = name;
	}

	protected Target(String type, TargetInstance targetInstance)
	{

		if (targetInstance == null)
			throw new IllegalArgumentException("Target instance object should not be null.");
		if (!isValid(targetInstance.getType(), targetInstance.getName()))
			throw new IllegalArgumentException("Target instance type and name should not be null or empty.");

		// The instance must have exactly the subclass's type; a CellTarget built from an instance
		// of type "host" throws.
		if (!type.equals(targetInstance.getType()))
			throw new IllegalArgumentException("Invalid target instance type: " + targetInstance.getType());
		this.m_targetType = targetInstance.getType();
		this.m_targetName = targetInstance.getName();
		// Subclass setTargetProperties runs here, before subclass field initializers; a subclass
		// field with an initializer would lose a value set here once the super constructor
		// returns.
		setTargetInstance(targetInstance);
	}

	/**
	 * Returns false for a null array or for any null, blank or literal "null" element (" null "
	 * trims to "null"); with no arguments it returns true.
	 */
	public boolean isValid(String... strs)
	{
		if (strs == null)
			return false;
		for (String s : strs)
		{
			if (s == null || s.trim().length() == 0 || s.trim().equals("null"))
			{
				return false;
			}
		}

		return true;
	}
	
	/**
	 * Receives the instance's properties from setTargetInstance, possibly during construction.
	 */
	public abstract void setTargetProperties(List<TargetProperty> props);
	public abstract List<TargetProperty> getTargetProperties();
	public abstract List<AssocTargetInstance> getAssocTargetInstances();


	public void setTargetType(String m_targetType)
	{
		this.m_targetType = m_targetType;
	}

	public String getTargetType()
	{
		return m_targetType;
	}

	public void setTargetName(String m_targetName)
	{
		this.m_targetName = m_targetName;
	}

	public String getTargetName()
	{
		return m_targetName;
	}

	public void setDisplayName(String m_targetDisplayName)
	{
		this.m_targetDisplayName = m_targetDisplayName;
	}

	public String getDisplayName()
	{
		return m_targetDisplayName;
	}

	public void setTargetGuid(String m_targetGuid)
	{
		this.m_targetGuid = m_targetGuid;
	}

	public String getTargetGuid()
	{
		return m_targetGuid;
	}

	public void setAgentUrl(String m_agentUrl)
	{
		this.m_agentUrl = m_agentUrl;
	}

	public String getAgentUrl()
	{
		return m_agentUrl;
	}

	public void setAgentTargetName(String m_agentTargetName)
	{
		this.m_agentTargetName = m_agentTargetName;
	}

	public String getAgentTargetName()
	{
		return m_agentTargetName;
	}

	public void setSlaveAgentUrls(List<String> m_slaveAgentUrls)
	{
		this.m_slaveAgentUrls = m_slaveAgentUrls;
	}

	public List<String> getSlaveAgentUrls()
	{
		return m_slaveAgentUrls;
	}
	
	public void setStickToParent(Target stickToParent)
	{
		this.m_stickToParent = stickToParent;
	}
	
	public Target getStickToParent()
	{
		return m_stickToParent;
	}
	
	public void setManagedBy(Target target) {
		this.m_managedBy = target;
	}
	
	public Target getManagedBy() {
		return this.m_managedBy;
	}
	
	public TargetInstance getTargetInstance()
	{
		return this.m_targetInstance;
	}
	
	public void setManageableEntity(ManageableEntity mE)
	{
		this.m_manageableEntity = mE;
	}
	
	public ManageableEntity getManageableEntity()
	{
		return m_manageableEntity;
	}

	public List<AssocInstance> getAssocInstances()
	{

		// A managedBy association is added only when a managing target is set
		List<AssocInstance> assocs = new ArrayList<>();
		
		if (getManagedBy() != null)
		{
			ManageableEntity source = new ManageableEntity(getTargetType(), getTargetName());
			ManageableEntity dest = new ManageableEntity(getManagedBy().getTargetType(), getManagedBy().getTargetName());
			AssocInstance assoc = new AssocInstance();
			assoc.setAssocType("managedBy");
			assoc.setSource(source);
			assoc.setDestination(dest);
			assocs.add(assoc);
		}

		return assocs;
	}
	
	public ManageableEntity toManageableEntity()
	{
		// Each call builds a new entity rather than updating the stored one.
		m_manageableEntity = new ManageableEntity(getTargetType(), getTargetName());
		m_manageableEntity.setDisplayName(getDisplayName());
		m_manageableEntity.setAgent(getAgentUrl());
		m_manageableEntity.setProperties(getTargetProperties().toArray(new TargetProperty[0]));
		// Dispatches to the subclass getAssocInstances, so a subclass's extra associations are
		// included.
		m_manageableEntity.setAssociations(getAssocInstances().toArray(new AssocInstance[0]));
		return m_manageableEntity;
	}
	
	public void setTargetInstance(TargetInstance targetInstance)
	{
		if (targetInstance == null)
			throw new IllegalArgumentException("Target instance object should not be null.");
		// Type and name must equal this target's; in the instance constructor they were just
		// copied from the instance, so the check passes there.
		if (!(getTargetType().equals(targetInstance.getType()) && getTargetName().equals(targetInstance.getName())))
			throw new IllegalArgumentException("Invalid target instance.");
		
		setDisplayName(targetInstance.getDisplayName());
		
		setAgentUrl(targetInstance.getEmdUrl());
		
		// A null property collection leaves the existing properties untouched; otherwise its
		// enumeration is turned into a list.
		if (targetInstance.getProperties() != null)
		    setTargetProperties(Collections.list(targetInstance.getProperties().elements()));
		
		// Stored only after the checks and the property copy have succeeded.
		m_targetInstance = targetInstance;
		
	}
	
	/**
	 * Shared by subclasses to build their typed associations from a source and a destination
	 * entity.
	 */
	public AssocInstance buildAssocInstanceObj(ManageableEntity src, ManageableEntity dest, String assocType)
	{
		AssocInstance assoc = new AssocInstance();
		assoc.setAssocType(assocType);
		assoc.setSource(src);
		assoc.setDestination(dest);
		return assoc;
	}
	
	
}
