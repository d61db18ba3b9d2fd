package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.io.Serializable;

/**
 * This enum represents the Time unit for rate
 */
public enum TimeUnit implements Serializable
{
	Hourly("hourly"),
	Daily("daily"),
	Weekly("weekly"),
	Monthly("monthly"),
	/**
	 * The constant name is spelled Quaterly, but its code is "quarterly"; code lookups use the
	 * code, not the name.
	 */
	Quaterly("quarterly"),
	Yearly("yearly");

	private String code;

	//The ctor for each type with the code
	TimeUnit(String code)
	{
		this.code = code;
	}

	//Get the code
	public String getCode()
	{
		return this.code;
	}

	//Get By Code
	public static TimeUnit getByCode(String code)
	{
		
		// Matching ignores case; unknown codes also return null.
		if(code==null) return null;
		
		TimeUnit val = null;
		for (TimeUnit item : TimeUnit.values())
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
