package oracle.sysman.vi.nimbulaintegration.pojo.api.conn;

import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;

/**
 * Holds the URL, credential and timeouts used to connect to a site.
 *
 */
public class SiteConnection 
{
	private String m_sURL = null;
	private ResourceManager.Credential m_oCredential = null;
	/**
	 * A value of -1 means the default timeout is used; any other value is stored and returned
	 * unchanged, with no range check.
	 */
	private int m_iReadTimeout = -1; // -1 indicates the default timeout will be used.
	private int m_iConnectTimeout = -1; // -1 indicates the default timeout will be used.

	/**
	 * @param f_sURL
	 * @param f_oCredential
	 */
	public SiteConnection(String f_sURL, ResourceManager.Credential f_oCredential) 
	{
		// Both timeouts are passed as -1, so a connection built this way uses the defaults until a
		// setter changes them.
		this(f_sURL,f_oCredential,-1,-1);
	}

	/**
	 * @param f_sURL
	 * @param f_oCredential
	 * @param f_iConnectTimeout use defaults when value is -1
	 * @param f_iReadTimeout use defaults when value is -1
	 */
	public SiteConnection(String f_sURL, ResourceManager.Credential f_oCredential,int f_iConnectTimeout,
			int f_iReadTimeout) 
	{
		m_sURL = f_sURL;
		m_oCredential = f_oCredential;
		m_iConnectTimeout = f_iConnectTimeout;
		m_iReadTimeout = f_iReadTimeout;
	}

	/**
	 * @param f_sURL
	 * @param f_sUsername
	 * @param f_sPassword
	 * @param f_sMAPass
	 */
	public SiteConnection(String f_sURL, String f_sUsername,String f_sPassword,String f_sMAPass) 
	{
		this(f_sURL,f_sUsername,f_sPassword,f_sMAPass,-1,-1);
	}

	/**
	 * @param f_sURL
	 * @param f_sUsername
	 * @param f_sPassword
	 * @param f_sMAPass
	 * @param f_iConnectTimeout use defaults when value is -1
	 * @param f_iReadTimeout use defaults when value is -1
	 */
	public SiteConnection(String f_sURL, String f_sUsername,String f_sPassword,String f_sMAPass, 
			int f_iConnectTimeout,int f_iReadTimeout) 
	{
		// The chained constructor always creates a new Credential, so m_oCredential is non-null on
		// the next line. The token must be set after this call, because a statement cannot come
		// before this(...) in Java.
		this(f_sURL,f_sUsername,f_sPassword,f_iConnectTimeout,f_iReadTimeout);
		m_oCredential.setToken(f_sMAPass);
	}

	/**
	 * @param f_sURL
	 * @param f_sUsername
	 * @param f_sPassword
	 */
	public SiteConnection(String f_sURL, String f_sUsername,String f_sPassword) 
	{
		this(f_sURL,new ResourceManager.Credential(f_sUsername, f_sPassword));
	}

	/**
	 * @param f_sURL
	 * @param f_sUsername
	 * @param f_sPassword
	 * @param f_iConnectTimeout use defaults when value is -1
	 * @param f_iReadTimeout use defaults when value is -1
	 */
	public SiteConnection(String f_sURL, String f_sUsername,String f_sPassword, int f_iConnectTimeout, 
			int f_iReadTimeout) 
	{
		// Every constructor that takes a username and password ends here or in the one above. Each
		// builds its own Credential, so connections made this way never share one.
		this(f_sURL,new ResourceManager.Credential(f_sUsername, f_sPassword)
		,f_iConnectTimeout,f_iReadTimeout);
	}

	/**
	 * @param f_sURL the m_sURL to set
	 */
	public void setURL(String f_sURL) {
		this.m_sURL = f_sURL;
	}

	/**
	 * @return the m_sURL
	 */
	public String getURL() {
		return m_sURL;
	}

	/**
	 * @return username
	 */
	public String getUsername() 
	{
		// The Credential constructor accepts null, so the getters check for it and return null
		// instead of throwing.
		return m_oCredential == null ? null : m_oCredential.getUsername();
	}
	
	/**
	 * @return token
	 */
	public String getToken() 
	{
		return m_oCredential == null ? null : m_oCredential.getToken();
	}

	/**
	 * @param f_sToken set the token
	 */
	public void setToken(String f_sToken) 
	{
		// With no credential the token is silently dropped, and getToken keeps returning null.
		if ( m_oCredential != null )
		{
			m_oCredential.setToken(f_sToken);
		}
	}
	
	/**
	 * @return password
	 */
	public String getPassword() 
	{
		return m_oCredential == null ? null : m_oCredential.getPassword();
	}

	/**
	 * @return the m_oCredential
	 */
	public ResourceManager.Credential getCredential() {
		return m_oCredential;
	}


	/**
	 * @param f_iReadTimeout the m_iReadTimeout to set
	 */
	public void setReadTimeout(int f_iReadTimeout) 
	{
		this.m_iReadTimeout = f_iReadTimeout;
	}


	/**
	 * @return the m_iReadTimeout
	 */
	public int getReadTimeout() 
	{
		return m_iReadTimeout;
	}


	/**
	 * @param f_iConnectTimeout the m_iConnectTimeout to set
	 */
	public void setConnectTimeout(int f_iConnectTimeout) 
	{
		this.m_iConnectTimeout = f_iConnectTimeout;
	}


	/**
	 * @return the m_iConnectTimeout
	 */
	public int getConnectTimeout() 
	{
		return m_iConnectTimeout;
	}
	
	
}// #end of SiteConnection Class...
