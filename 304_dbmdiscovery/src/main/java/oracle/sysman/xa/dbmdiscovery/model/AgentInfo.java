package oracle.sysman.xa.dbmdiscovery.model;

import java.sql.Connection;
import java.util.Locale;
import java.util.Set;

import oracle.sysman.emSDK.agent.auth.TMSSHKeysAuthScheme;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;

/**
 * Holds an agent's EMD URL, credentials and number of monitored targets.
 */
public class AgentInfo {

	/*
	 * EMD URL of the agent
	 */
	private String m_emdUrl;

	/*
	 * Boolean denoting whether this agent is master agent.
	 */
	private boolean m_isMasterAgent;

	/*
	 * Agent join user name
	 */
	private String m_agentUser;

	/*
	 * Agent join user password
	 */
	private String m_agentUserPassword;

	/*
	 * Locale for page
	 */
	private Locale m_locale;

	/*
	 * number targets monitored by the agent
	 */
	private int m_numTargets;

	/*
	 * Temporary EMCredsSegmentBean for this agent
	 */
	private EMCredsSegmentBean m_credsSegmentBean = null;

	/*
	 * String representation of the chosen credentials
	 */
	private String m_credsStrRep = "";

	/*
	 * SSH key authentication scheme of the agent
	 */
	private TMSSHKeysAuthScheme m_sshKeyAuthScheme;

	/*
	 * Credential type
	 */
	private int m_credType;

	/*
	 * logging handler
	 */
	private static Logger m_log = Logger.getLogger(AgentInfo.class);

	/**
	 * Constructor
	 * 
	 * @param emdUrl
	 * @param locale
	 */
	public AgentInfo( String emdUrl, Locale locale )
	{
		// Number of targets starts at zero and the master flag at false in this constructor.
		m_emdUrl = emdUrl;
		m_locale = locale;
	}

	/**
	 * Constructor
	 * 
	 * @param emdUrl
	 * @param isMasterAgent
	 * @param locale
	 */
	public AgentInfo( String emdUrl, boolean isMasterAgent, Locale locale )
	{
		m_emdUrl = emdUrl;
		setMasterAgent( isMasterAgent );
		m_locale = locale;
	}

	/**
	 * Constructor
	 * 
	 * @param emdUrl
	 * @param numTargets
	 * @param locale
	 */
	public AgentInfo( String emdUrl, int numTargets, Locale locale )
	{
		m_emdUrl = emdUrl;
		m_numTargets = numTargets;
		m_locale = locale;
	}

	/**
	 * @param isMasterAgent
	 */
	public void setMasterAgent( boolean isMasterAgent )
	{
		m_isMasterAgent = isMasterAgent;

	}

	/**
	 * Accessor named with the doubled "Is" prefix; bean-style callers address the property by this
	 * name.
	 */
	public boolean isIsMasterAgent()
	{
		return m_isMasterAgent;
	}

	/**
	 * @return host name
	 */
	public String getEmdHostName()
	{
		return getEmdHostName(m_emdUrl);
	}

	/**
	 * @param url
	 * @return emd host name
	 */
	public static String getEmdHostName( String url )
	{
		return DbMachineUtil.getEmdHostName(url);
	}

	/**
	 * @return - EMCredsSegmentBean
	 */
	public EMCredsSegmentBean getCredsSegmentBean()
	{

		return m_credsSegmentBean;
	}

	/**
	 * @param credsStrrep
	 */
	public void setCredsStrRep( String credsStrrep )
	{
		m_credsStrRep = credsStrrep;
	}

	/**
	 * @return credentials string representation
	 */
	public String getCredsStrRep()
	{
		if ( TextUtil.isNullOrEmpty(m_credsStrRep) )
		{
			// Lazily replaces a null or empty value with the localized "not set" text and stores
			// it, so later calls return that text until a setter overwrites it.
			m_credsStrRep = DiscoveryUtil.getDbmDiscoveryModelMsgBundle().getString("REQUIRED_NOT_SET");
		}

		return m_credsStrRep;
	}

	/**
	 * increment target counter
	 */
	public void incrNumTargets()
	{
		// Called once per target found for this agent; there is no upper bound check.
		m_numTargets++;
	}

	/**
	 * @return number of targets
	 */
	public int getNumTargets()
	{
		return m_numTargets;
	}

	/**
	 * @return EMD URL
	 */
	public String getEmdUrl()
	{
		return m_emdUrl;
	}

	/**
	 * @param credsSegmentBean
	 */
	public void setCredsSegmentBean( EMCredsSegmentBean credsSegmentBean )
	{
		// The bean is stored even when null; a null bean leaves the previous display string
		// untouched.
		m_credsSegmentBean = credsSegmentBean;
		if ( credsSegmentBean != null )
		{
			try
			{
				// Without a credential reference the display string keeps its earlier value.
				if ( credsSegmentBean.getCredentialReference() != null )
				{
					EMCredential agentCred = credsSegmentBean.getCredentialReference().getCredential();
					String userName = agentCred.getTargetUsername();
					m_credsStrRep = userName + "/******";
				}
			}
			catch ( EMCredentialException exc )
			{
				// A credential read failure is logged and the display string is left unchanged
				// rather than failing the setter.
				m_log.severe("Exception occurred while accessing EMCredential",
								exc);
			}
		}
	}

	/**
	 * Saves the agent credentials if saving was selected
	 * 
	 * @param con
	 * @param emcs
	 * @param savedCredNames
	 */
	public void saveCreds( Connection con, EMCredentialService emcs,
			Set<String> savedCredNames )
	{

		// Save creds in CredSegmentBean
		if ( m_credsSegmentBean != null && m_credsSegmentBean.isSaveCredSelected()
						&& !TextUtil.isNullOrEmpty(m_credsSegmentBean.getNewcredname())
						&& !savedCredNames.contains(m_credsSegmentBean.getNewcredname() + "_"
													+ "oracle_emd") )
		{

			// Now we have credentials, save them.
			DbmDiscoveryTargetsCredSegmentBean.saveCreds(	con, emcs, m_credsSegmentBean,
															"oracle_emd" );
			// The recorded key is the credential name plus "_oracle_emd", the same key the guard
			// above checks, so a later call for the same name is blocked by this entry.
			savedCredNames.add(	m_credsSegmentBean.getNewcredname() + "_"
								+ "oracle_emd" );
		}
	}

	public String getAgentUser()
	{
		return m_agentUser;
	}

	public int getCredType()
	{
		return m_credType;
	}

	/**
	 * @param credType
	 */
	public void setCredType( int credType )
	{
		this.m_credType = credType;
	}

	/**
	 * @param keyAuthScheme
	 */
	public void setSshKeyAuthScheme( TMSSHKeysAuthScheme keyAuthScheme )
	{
		m_sshKeyAuthScheme = keyAuthScheme;

	}

	public TMSSHKeysAuthScheme getSshKeyAuthScheme()
	{
		return m_sshKeyAuthScheme;
	}

	/**
	 * @param agentUserPassword
	 */
	public void setAgentUserPassword( String agentUserPassword )
	{
		m_agentUserPassword = agentUserPassword;
	}

	public String getAgentUserPassword()
	{
		return m_agentUserPassword;
	}

	public String getEmdPort()
	{
		// Port is derived from the stored EMD URL on each call, not cached.
		return getEmdPort(m_emdUrl);
	}

	/**
	 * @param emdUrl
	 */
	public static String getEmdPort( String emdUrl )
	{
		return DbMachineUtil.getEmdPort(emdUrl);
	}

}
