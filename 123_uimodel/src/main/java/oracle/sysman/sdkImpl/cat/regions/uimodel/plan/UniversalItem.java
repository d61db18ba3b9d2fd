package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

/**
 * Universal Item ID definition
 */
public enum UniversalItem
{
	/**
	 * Item ids are looked up by getByItemId, so they must stay unique; code is matched ignoring
	 * case.
	 */
	cpu(1, "CPU Usage", "cpu_usage"), memory(2, "Memory Usage", "memory_usage"), 
	storage(3,"Storage Usage", "storage_usage");

	private int itemId;
	private String code;
	private String nlsId;

	//The ctor for each type with the ID
	UniversalItem(int itemId, String code, String nlsId)
	{
		this.itemId = itemId;
		this.code = code;
		this.nlsId = nlsId;
	}

	//Get the ID
	public int getItemId()
	{
		return this.itemId;
	}

	/**
	 * @return the code
	 */
	public String getCode()
	{
		return code;
	}

	/**
	 * @return the nlsId
	 */
	public String getNlsId()
	{
		return nlsId;
	}

	//Get By Id
	public static UniversalItem getByItemId(int itemId)
	{
		UniversalItem val = null;
		for (UniversalItem item : UniversalItem.values())
		{
			if (item.getItemId() == itemId)
			{
				val = item;
				break;
			}
		}
		return val;
	}

	//Get By name
	public static UniversalItem getByName(String name)
	{
		UniversalItem val = null;
		for (UniversalItem item : UniversalItem.values())
		{
			if (item.name().equalsIgnoreCase(name))
			{
				val = item;			
				
				break;
			}
		}
		return val;
	}

	//Get By Code 
	public static UniversalItem getByCode(String code)
	{
		UniversalItem val = null;
		for (UniversalItem item : UniversalItem.values())
		{
			if (item.getCode().equalsIgnoreCase(code))
			{
				val = item;
				break;
			}
		}
		return val;
	}

}
