/*
 * Holds one property name and value pair. Both setters turn null into an empty string, so after
 * the two-argument constructor neither getter returns null, while the no-argument constructor
 * leaves both null until they are set.
 */
package oracle.sysman.mos.patchauto.model.entities;

public class SubPatchProperty
{
	private String propertyName;
	private String propertyValue;

	public SubPatchProperty()
	{
	}

	public SubPatchProperty(final String propertyName,
							final String propertyValue)
	{
		setPropertyName(propertyName);
		setPropertyValue(propertyValue);
	}

	public String getPropertyName()
	{
		return propertyName;
	}

	public void setPropertyName(String propertyName)
	{
		if (propertyName == null)
			propertyName = "";

		this.propertyName = propertyName;
	}

	public String getPropertyValue()
	{
		return propertyValue;
	}

	public void setPropertyValue(String propertyValue)
	{
		if (propertyValue == null)
			propertyValue = "";

		this.propertyValue = propertyValue;
	}
}
