/*
 * Models a product family service: a FusionService that owns an ordered list of product services
 * and refers to one product family target. Constructors taking a type require
 * "fusion_apps_pf_service" and throw a RuntimeException otherwise, while the no-argument
 * constructor performs no check.
 */
package oracle.sysman.emfa.services;

import java.util.ArrayList;
import java.util.List;

public class FusionProductFamilyService extends FusionService {

	/** Associated products */
	private List<FusionProductService> m_productServices = new ArrayList<FusionProductService>();

	/** Product family target */
	private FusionAppTarget m_productFamilyTarget;

	/**
	 * Constructor
	 */
	public FusionProductFamilyService() {}

	/**
	 * Constructor
	 */
	public FusionProductFamilyService(String name, String type) 
	{
		super(name, type);

		// This runs after the base constructor has stored the values, and a null type raises a
		// NullPointerException.
		if(!type.equals("fusion_apps_pf_service")) 
		{
			throw new RuntimeException("Unknown/Invalid target type");
		}
	}

	/**
	 * Constructor
	 */
	public FusionProductFamilyService(String name, String type, String guid)
	{
		super(name, type, guid);

		if(!type.equals("fusion_apps_pf_service")) 
		{
			throw new RuntimeException("Unknown/Invalid target type");
		}
	}

	public void setProductServices (List<FusionProductService> productServices) {
		// A null argument empties the list rather than storing null.
		if(productServices == null) 
		{
			m_productServices.clear();
		}
		else if (productServices != m_productServices) 
		{
			// Only the elements are copied, not the list itself; the identity guard above stops
			// the owned list from being cleared and then copied into itself, which would leave it
			// empty.
			m_productServices.clear();
			m_productServices.addAll(productServices);
		}
	}

	public List<FusionProductService> getProductServices () 
	{
		return m_productServices;
	}

	public void addProductService (FusionProductService productService)
	{
		if (productService != null) 
		{
			m_productServices.add(productService);
		}
	}

	public void removeProductService (FusionProductService productService)
	{
		if (productService != null) 
		{
			m_productServices.remove(productService);
		}
	}

	/**
	 * @param productFamilyTarget the product family target to set
	 */
	public void setProductFamilyTarget (FusionAppTarget productFamilyTarget)
	{
		m_productFamilyTarget = productFamilyTarget;
	}

	/**
	 * @return the product family target
	 */
	public FusionAppTarget getProductFamilyTarget ()
	{
		return m_productFamilyTarget;
	}
}
