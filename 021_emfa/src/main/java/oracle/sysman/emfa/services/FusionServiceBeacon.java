package oracle.sysman.emfa.services;

/**
 * Beacon target with key and local flags, a numeric status, platform, EMD URL and version.
 */
public class FusionServiceBeacon extends FusionAppTarget {

	/** Indicates if this is a key beacon */
	private boolean m_key;

	/** Indicates if the beacon is local affinity or not. */
	private boolean m_local;

	/** Beacon status. */
	private int m_status;

	/** Platform. */
	private String m_platform;

	/** EMD URL. */
	private String m_emdUrl;

	/** Beacon version. */
	private String m_version;
	
	public FusionServiceBeacon()
	{
		super();
	}

	public FusionServiceBeacon (final String beaconName, final String beaconType, final String beaconGuid)
	{
		super(beaconName, beaconType, beaconGuid);
	}

	/**
	 * @param key the beacon key flag to set
	 */
	public void setKey (final boolean key)
	{
		m_key = key;
	}
	
	/**
	 * @return the beacon key flag
	 */
	public boolean isKey ()
	{
		return m_key;
	}

	/** 
	 * @param status the beacon status code to set
	 */
	public void setStatus (final int status)
	{
		m_status = status;
	}

	/**
	 * @return the beacon status code
	 */
	public int getStatus ()
	{
		return m_status;
	}

	/**	
	 * @param platform the platform to set
	 */
	public void setPlatform (final String platform)
	{
		m_platform = platform;
	}
	
	/**
	 * @return the platform
	 */
	public String getPlatform ()
	{
		return m_platform;
	}

	/**
	 * @param emdUrl the EMD url to set
	 */
	public void setEmdUrl (final String emdUrl)
	{
		m_emdUrl = emdUrl;
	}
	
	/**
	 * @return the EMD url
	 */
	public String getEmdUrl ()
	{
		return m_emdUrl;
	}

	/** 
	 * @param version the version to set
	 */
	public void setVersion (final String version)
	{
		m_version = version;
	}
	
	/**
	 * @return the version
	 */
	public String getVersion ()
	{
		return m_version;
	}

	/**
	 * @param local the m_local to set
	 */
	public void setLocal (final boolean local)
	{
		m_local = local;
	}

	/**
	 * @return the m_local
	 */
	public boolean isLocal ()
	{
		return m_local;
	}
}
