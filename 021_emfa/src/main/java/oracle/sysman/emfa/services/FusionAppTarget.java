package oracle.sysman.emfa.services;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

/**
 * Plain holder for one target's name, type, guid, display name, timezone and free-form string
 * properties; the service and beacon classes build on it.
 */
public class FusionAppTarget {

	/** Target name. */
	private String                  m_name;

	/** Target guid. */
	private String                  m_guid;

	/** Target type. */
	private String                  m_type;

	/** Target display name */
	private String                  m_displayName;
	
	/** Target timezone */
	private String                  m_timezone       = NLSUtil.getDefaultTimeZone();
	
	/** Target custom properties */
	private Map<String, String>     m_targetProperties	= new HashMap<String, String>(8);
	
	public FusionAppTarget ()
	{
		// Leaves name, type and guid null; the caller is expected to fill them in through the
		// setters.
		this(null, null, null);
	}

	/**
	 * Constructor
	 */
	public FusionAppTarget (final String name, final String type)
	{
		this(name, type, null);
	}
	
	public FusionAppTarget (final String name, final String type, final String guid)
	{
		m_name = name;
		m_guid = guid;
		m_type = type;
	}

	/**
	 * @param name the targetName to set
	 */
	public void setName (final String name)
	{
		m_name = name;
	}

	/**
	 * @return the target name
	 */
	public String getName ()
	{
		return m_name;
	}

	/**
	 * @param guid the targetGuid to set
	 */
	public void setGuid (final String guid)
	{
		m_guid = guid;
	}

	/**
	 * @return the targetGuid
	 */
	public String getGuid ()
	{
		return m_guid;
	}

	/**
	 * @param targetType the targetType to set
	 */
	public void setType (final String targetType)
	{
		m_type = targetType;
	}

	/**
	 * @return the targetType
	 */
	public String getType ()
	{
		return m_type;
	}

	/**
	 * @param targetProperties the target properties to set.
	 */
	public void setTargetProperties (final Map<String, String> targetProperties)
	{
		// A non-null map is kept by reference, so later changes made through it or through this
		// object are visible to both sides.
		if(targetProperties != null) 
		{
			m_targetProperties = targetProperties;
		} 
		else 
		{
			// Null clears the current map instead of storing null, so getTargetProperties and the
			// property helpers never see a null map.
			m_targetProperties.clear();
		}
	}

	/**
	 * @return the target properties
	 */
	public Map<String, String> getTargetProperties ()
	{
		return m_targetProperties;
	}

	/**
	 * @param name the target property name to add.
	 * @param value the target property value  
	 */
	public void addTargetProperty (final String name, final String value)
	{
		// Null names are ignored rather than stored as a null key; null values are still accepted.
		if (name != null) 
		{
			m_targetProperties.put (name, value);
		}
	}

	/**
	 * @param name the target property name to remove.
	 */
	public void removeTargetProperty (final String name)
	{
		if (name != null) 
		{
			m_targetProperties.remove (name);
		}
	}

	/**
	 * @param name the target property name to get
	 * @return the target property value 
	 */
	public String getTargetProperty (final String name)
	{
		if (name != null) 
		{
			return m_targetProperties.get (name);
		}
		// A null name yields null, the same answer as a name that is not present.
		return null;
	}


	/**
	 * @param displayName the target display name
	 */
	public void setDisplayName (final String displayName)
	{
		m_displayName = displayName;
	}

	/**
	 * @return the target display name
	 */
	public String getDisplayName ()
	{
		// Falls back to the target name when no display name has been set, so this returns null
		// only when both are null.
		return (m_displayName == null ? m_name : m_displayName);
	}

	/**
	 * @return the target type display name
	 */
	public String getTypeDisplayName(){

		// The lookup is made on every call and is not cached, so the label follows whatever type
		// is set at that moment.
		String typeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(m_type); 
	
		return typeDisplayName;
	
	}

	/**
	 * @param m_timezone the timezone to set
	 */
	public void setTimezone (final String m_timezone)
	{
		this.m_timezone = m_timezone;
	}

	/**
	 * @return the m_timezone
	 */
	public String getTimezone ()
	{
		return m_timezone;
	}

}
