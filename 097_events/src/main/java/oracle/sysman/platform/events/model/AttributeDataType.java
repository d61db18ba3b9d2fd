package oracle.sysman.platform.events.model;

/**
 * Data types of an event attribute value.
 */
public enum AttributeDataType
{
	STRING,
	NUMBER,
	DATE;

	/**
	 * Matches the type name ignoring case, e.g. "number" gives NUMBER; returns null when nothing
	 * matches, including a null value.
	 */
	public static AttributeDataType getDataType(String val)
	{
		for (AttributeDataType dType : AttributeDataType.values())
		{
			if (dType.name().equalsIgnoreCase(val))
			{
				return dType;
			}
		}
		return null;
	}
}
