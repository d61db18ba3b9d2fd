/*
 * Scans a target's property list once and keeps the value of the EngineeredSystemId property,
 * ignoring all other names. If the property is absent the result is null; if it repeats, the last
 * value wins.
 */
package oracle.sysman.si.extension.model.supercluster;

import java.util.List;

import oracle.sysman.emInternalSDK.core.model.target.TargetProperty;

/**
 * A helper class to parse supercluster properties.
 */
public class SuperclusterProperties
{
	public static final String INSTANCE_PROPERTY_ENGINEERED_SYSTEM_ID = "EngineeredSystemId";

	private String engineeredSystemId;

	public SuperclusterProperties(final List<TargetProperty> properties)
	{
		for (TargetProperty property : properties)
		{
			// A null property name makes this String switch throw.
			switch (property.getPropertyName())
			{
				case INSTANCE_PROPERTY_ENGINEERED_SYSTEM_ID:
					engineeredSystemId = property.getPropertyValue();
					break;
			}
		}
	}

	public String getEngineeredSystemId()
	{
		return engineeredSystemId;
	}
}
