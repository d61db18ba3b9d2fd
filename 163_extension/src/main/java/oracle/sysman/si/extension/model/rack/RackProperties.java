/*
 * Turns a list of target properties into the four rack values this class knows. All parsing
 * happens in the constructor, so the getters only return stored results.
 */
package oracle.sysman.si.extension.model.rack;

import java.io.Serializable;
import java.util.List;

import oracle.sysman.emInternalSDK.core.model.target.TargetProperty;

public class RackProperties implements Serializable
{

	private static final long serialVersionUID = -271838482910819338L;

	public static final String INSTANCE_PROPERTY_TOTAL_SLOTS = "TotalSlots";
	public static final String INSTANCE_PROPERTY_RACK_SUBTYPE = "RackSubtype";
	public static final String INSTANCE_PROPERTY_RACK_TYPE = "RackType";
	public static final String INSTANCE_PROPERTY_ENGINEERED_SYSTEM_ID = "EngineeredSystemId";

	private int totalSlots = 0;
	private String rackSubtype = null;
	private String rackType = null;
	private String engineeredSystemId = null;

	public RackProperties(List<TargetProperty> propertiesList)
	{
		// Each property is matched by exact, case-sensitive name. A repeated name overwrites the
		// earlier value. A name that never appears leaves totalSlots at 0 and the strings null, so
		// an empty list yields all defaults.
		for (TargetProperty p : propertiesList)
		{
			switch (p.getPropertyName())
			{
			case INSTANCE_PROPERTY_TOTAL_SLOTS:
				// A non-numeric value throws NumberFormatException here, and no object is built.
				totalSlots = Integer.parseInt(p.getPropertyValue());
				break;
			case INSTANCE_PROPERTY_RACK_SUBTYPE:
				rackSubtype = p.getPropertyValue();
				break;
			case INSTANCE_PROPERTY_RACK_TYPE:
				rackType = p.getPropertyValue();
				break;
			case INSTANCE_PROPERTY_ENGINEERED_SYSTEM_ID:
				engineeredSystemId = p.getPropertyValue();
				break;
			default:
				continue;
			}
		}
	}

	public int getTotalSlots()
	{
		return totalSlots;
	}

	public String getRackSubtype()
	{
		return rackSubtype;
	}

	public String getRackType()
	{
		return rackType;
	}

	public String getEngineeredSystemId()
	{
		return engineeredSystemId;
	}
}
