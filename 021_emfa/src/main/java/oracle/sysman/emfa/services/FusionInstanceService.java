/*
 * Models a fusion instance service: a FusionService that owns an ordered list of product family
 * services and refers to one instance target. The constructors taking a type accept only
 * "fusion_apps_instance_service" and throw a RuntimeException for any other type, while the
 * no-argument constructor performs no check.
 */
package oracle.sysman.emfa.services;

import java.util.ArrayList;
import java.util.List;

public class FusionInstanceService extends FusionService {

	/** Associated product families */
	private List<FusionProductFamilyService> m_productFamilyServices = new ArrayList<FusionProductFamilyService>();

	/** Instance target */
	private FusionAppTarget m_instanceTarget;

	/**
	 * Constructor
	 */
	public FusionInstanceService() {}

	/**
	 * Constructor
	 */
	public FusionInstanceService(String name, String type) 
	{
		super(name, type);
		// The check runs after the base constructor has already stored the name and type, and a
		// null type throws a NullPointerException here.
		if(!type.equals("fusion_apps_instance_service")) 
		{
			throw new RuntimeException("Unknown/Invalid target type");
		}
	}

	/**
	 * Constructor
	 */
	public FusionInstanceService(String name, String type, String guid)
	{
		super(name, type, guid);
		if(!type.equals("fusion_apps_instance_service")) 
		{
			throw new RuntimeException("Unknown/Invalid target type");
		}
	}

	public void setProductFamilyServices (List<FusionProductFamilyService> productFamilyServices) {
		// A null argument empties the owned list instead of storing null, so the getter never
		// returns null.
		if(productFamilyServices == null) 
		{
			m_productFamilyServices.clear();
		}
		else if (productFamilyServices != m_productFamilyServices) 
		{
			// The elements are copied into the owned list, so later changes to the caller's list
			// are not seen; passing the owned list itself skips this, since clearing it first
			// would leave it empty.
			m_productFamilyServices.clear();
			m_productFamilyServices.addAll(productFamilyServices);
		}
	}

	/**
	 * Returns the live list, so edits made through it change this service.
	 */
	public List<FusionProductFamilyService> getProductFamilyServices () 
	{
		return m_productFamilyServices;
	}

	public void addProductFamilyService (FusionProductFamilyService productFamilyService)
	{
		if (productFamilyService != null) 
		{
			m_productFamilyServices.add(productFamilyService);
		}
	}

	public void removeProductFamilyService (FusionProductFamilyService productFamilyService)
	{
		if (productFamilyService != null) 
		{
			m_productFamilyServices.remove(productFamilyService);
		}
	}

	/**
	 * @param instanceTarget the instance target to set
	 */
	public void setInstanceTarget (final FusionAppTarget instanceTarget)
	{
		m_instanceTarget = instanceTarget;
	}

	/**
	 * @return the instance target
	 */
	public FusionAppTarget getInstanceTarget ()
	{
		return m_instanceTarget;
	}
}
