/*
 * Models the cloud service target ("oracle_exadata_cloud_service") with region, tenancy, service
 * type and its member hosts, database instances, RAC databases and optional grid. The add methods
 * wrap names into ManageableEntity objects of fixed types. getAssocInstances turns these into
 * associations from this target: hosts and grid as "app_composite_contains", databases as
 * "deploys", added after the managedBy association from Target. toManageableEntity also writes the
 * service type into the entity's first category property.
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

public class ExaCSTarget extends Target
{
	private String m_region;
	private String m_tenancy;
	private String m_serviceType;
	
	/**
	 * Package-private, and the getters return these same lists, so changes made through them
	 * change the associations produced.
	 */
	List<ManageableEntity> hosts;
	List<ManageableEntity> dbInstances;
	List<ManageableEntity> racDBs;
	
	
	GridTarget gridTarget = null;
	
	public ExaCSTarget(String targetName)
	{
		super("oracle_exadata_cloud_service", targetName);
		hosts = new ArrayList<>();
		dbInstances = new ArrayList<>();
		racDBs = new ArrayList<>();
	}
	
	/**
	 * setTargetProperties ignores its input here, so region, tenancy and service type stay null
	 * until their setters are called.
	 */
	public ExaCSTarget(TargetInstance instance)
	{
		super("oracle_exadata_cloud_service", instance);
		hosts = new ArrayList<>();
		dbInstances = new ArrayList<>();
		racDBs = new ArrayList<>();
	}
	
	public void setRegion(String region)
	{
		m_region = region;
	}
	
	public String getRegion()
	{
		return m_region;
	}
	
	public void setTenancy(String tenancy)
	{
		this.m_tenancy = tenancy;
	}
	
	public String getTenancy()
	{
		return m_tenancy;
	}
	
	public void setServiceType(String serviceType)
	{
		this.m_serviceType = serviceType;
	}
	
	public String getServiceType()
	{
		return m_serviceType;
	}
	
	public void setGridTarget(GridTarget grid)
	{
		this.gridTarget = grid;
	}
	
	public GridTarget getGridTarget() {
		return this.gridTarget;
	}
	
	/**
	 * Adds a single host per call; names are not de-duplicated, so adding one twice yields two
	 * associations.
	 */
	public void addHosts(String host)
	{
		hosts.add(new ManageableEntity("host", host));
	}
	
	public void addDBInstance(String dbInst)
	{
		dbInstances.add(new ManageableEntity("oracle_database", dbInst));
	}
	
	public void addRacDB(String racDB)
	{
		racDBs.add(new ManageableEntity("rac_database", racDB));
	}
	
	@Override
	public List<AssocInstance> getAssocInstances()
	{
		// Starts from the base list, which already holds the managedBy association when one is
		// set.
		List<AssocInstance> assocs = super.getAssocInstances();
		ManageableEntity src = new ManageableEntity(getTargetType(), getTargetName());
		for (ManageableEntity host : hosts)
		{
			assocs.add(buildAssocInstanceObj(src, host, "app_composite_contains"));
		}
		
		for (ManageableEntity dbInst : dbInstances)
		{
			assocs.add(buildAssocInstanceObj(src, dbInst, "deploys"));
		}
		
		for (ManageableEntity rac : racDBs)
		{
			assocs.add(buildAssocInstanceObj(src, rac, "deploys"));
		}
		
		// Only the grid itself is linked; its cell associations come from
		// GridTarget.getAssocInstances.
		if (gridTarget != null)
			assocs.add(buildAssocInstanceObj(src, new ManageableEntity(gridTarget.getTargetType(), gridTarget.getTargetName()), "app_composite_contains"));
		return assocs;
	}

	@Override
	public void setTargetProperties(List<TargetProperty> props)
	{
	
	}

	@Override
	public List<TargetProperty> getTargetProperties()
	{
		List<TargetProperty> props = new ArrayList<>();
		props.add(new TargetProperty("Region", getRegion()));
		props.add(new TargetProperty("Tenancy", getTenancy()));
		props.add(new TargetProperty("ServiceType", getServiceType()));
		return props;
	}

	@Override
	public List<AssocTargetInstance> getAssocTargetInstances()
	{
		return Collections.emptyList();
	}
	
	public List<ManageableEntity> getHosts() {
		return this.hosts;
	}
	
	public List<ManageableEntity> getDbInstances() {
		return this.dbInstances;
	}
	
	public List<ManageableEntity> getRacDBs() {
		return this.racDBs;
	}
	
	@Override
	public ManageableEntity toManageableEntity()
	{
		ManageableEntity me = super.toManageableEntity();
		String[] categoryProps = me.getCategoryProps();
		
		// Writes into element 0 of the array from getCategoryProps, so that array must be non-null
		// and have at least one slot.
		categoryProps[0] = getServiceType();
		return me;
	}

}
