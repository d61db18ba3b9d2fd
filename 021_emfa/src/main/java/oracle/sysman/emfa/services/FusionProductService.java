/*
 * Models a product service, the level below a product family, holding a single product target and
 * no child list. Constructors taking a type accept only "fusion_apps_product_service" and throw a
 * RuntimeException otherwise.
 */
package oracle.sysman.emfa.services;

public class FusionProductService extends FusionService {

	/** Product target */
	private FusionAppTarget m_productTarget;

	
	/**
	 * Constructor
	 */
	public FusionProductService() {}
	
	/**
	 * Constructor
	 */
	public FusionProductService(String name, String type) 
	{
		super(name, type);
		// Checked after the base constructor runs, and a null type throws a NullPointerException.
		if(!type.equals("fusion_apps_product_service")) 
		{
			throw new RuntimeException("Unknown/Invalid target type");
		}
	}

	/**
	 * Constructor
	 */
	public FusionProductService(String name, String type, String guid)
	{
		super(name, type, guid);
		
		if(!type.equals("fusion_apps_product_service")) 
		{
			throw new RuntimeException("Unknown/Invalid target type");
		}
	}

	/**
	 * @param productTarget the product target to set
	 */
	public void setProductTarget (FusionAppTarget productTarget)
	{
		m_productTarget = productTarget;
	}

	/**
	 * @return the product target
	 */
	public FusionAppTarget getProductTarget ()
	{
		return m_productTarget;
	}
}
