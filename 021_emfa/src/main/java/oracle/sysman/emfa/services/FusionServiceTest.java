package oracle.sysman.emfa.services;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.aslm.chronos.data.TransactionData;
import oracle.sysman.emSDK.core.aslm.ServiceTestType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * One service test. It holds user name, password and context URL, and moves them to and from the
 * OATS databank strings in the transaction data, which use the form "name=value,name=value".
 */
public class FusionServiceTest {

	/** Name-value pair delimiters */
	private final static String NAME_VALUE_PAIR_DELIMITER_1 = "=";
	private final static String NAME_VALUE_PAIR_DELIMITER_2 = ",";
	
	/** Key information names */
	private final static String USER_NAME                             = "UserName";
	private final static String PASSWORD                              = "Password";
	private final static String CONTEXT_URL                           = "UrlContextRoot";
	
	/** Transaction data property names */
	private final static String OATS_SENSITIVE_VALUES                 = "sensitiveDatabankValues";
	private final static String OATS_DATABANK_PROP_VALUES             = "databankValues";

	/** Test mode. */
	private Mode m_mode = Mode.NEW;
	
	/** Determines if the test has been modified by user or not. */
	private boolean m_touched = false;
	
	/** Determines if the test is configured or not. */
	private boolean m_configured = false;
	
	/** Key test flag. */
	private boolean m_keyTest = true;
	
	/** Test guid. */
	private String m_guid;
	
	/** Test name. */
	private String m_name;
	
	/** Test type. */
	private String m_type = ServiceTestType.OATS.name();
	
	/** User name (applicable for OATS test) */
	private String m_userName;

	/** Password (applicable for OATS test) */
	private String m_password;

	/** Context url */
	private String m_contextURL;
	
	/** Transaction data. */
	private TransactionData m_transactionData = new TransactionData();
	
	/**
	 * Constructor.
	 */
	public FusionServiceTest (final String testName, final String testType) 
	{
		this(testName, testType, null);
	}
	
	/**
	 * Constructor.
	 */
        public FusionServiceTest(final String testName, final String testType, final String guid)
        {
		m_name = testName;
		m_type = testType;
		m_guid = guid;
	}

	/**
	 * @return the test id, the GUID.
	 */
	public String getId()
	{
		return m_guid;
	}
	
	/**
	 * @return the test name
	 */
	public String getName()
	{
		return m_name;
	}
	
	/**
	 * @return the test type
	 */
	public String getType()
	{
		return m_type;
	}
	
	/**
	 * @return the test type display name
	 */
	public String getTypeDisplayName()
	{
		// Only the OATS type gets a localized label from the bundle, and a missing key throws
		// MissingResourceException. Any other type is returned unchanged. A null type throws a
		// NullPointerException.
		if (m_type.equals(ServiceTestType.OATS.name())) 
		{
			Locale locale = NLSUtil.getClientLocale();
			// Uses the JVM default locale when the client locale is not set.
			if (locale == null) 
			{
				locale = Locale.getDefault();
			}
			ResourceBundle m_bundle = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg", locale);
			return m_bundle.getString(m_type);
		}
		
		return m_type;
	}

	/**
	 * @param keyTest the test key flag
	 */
	public void setKeyTest (final boolean keyTest)
	{
		m_keyTest = keyTest;
	}
	
	/**
	 * @return the test key flag
	 */
	public boolean isKeyTest ()
	{
		return m_keyTest;
	}

	/**
	 * @param mode the test mode
	 */
	public void setMode (final Mode mode)
	{
		m_mode = mode;
	}

	/**
	 * @return the test mode
	 */
	public Mode getMode ()
	{
		return m_mode;
	}

	/**
	 * @param touched <code>true</code> if the test is modified
	 */ 
	public void setTouched (final boolean touched)
	{
		m_touched = touched;
	}

	/**
	 * @return <code>true</code> if the test is modified
	 */
	public boolean isTouched ()
	{
		return m_touched;
	}

	/**
	 * @param configured the m_configured to set
	 */
	public void setConfigured (final boolean configured)
	{
		m_configured = configured;
	}

	/**
	 * @return the m_configured
	 */
	public boolean isConfigured ()
	{
		return m_configured;
	}

	/**
	 * @param transactionData the test transaction data 
	 */
	public void setTransactionData (final TransactionData transactionData)
	{
		m_transactionData = (transactionData == null ? new TransactionData() : transactionData);
	}

        /**
         * @return the test transaction data
         */
        public TransactionData getTransactionData() {
                return m_transactionData;
        }

	/**
	 * @param userName the m_userName to set
	 */
	public void setUserName (final String userName)
	{
		m_userName = userName;
	}

	/**
	 * @return the m_userName
	 */
	public String getUserName ()
	{
		return m_userName;
	}

	/**
	 * @param password the m_password to set
	 */
	public void setPassword (final String password)
	{
		m_password = password;
	}

	/**
	 * @return the m_password
	 */
	public String getPassword ()
	{
		return m_password;
	}

	/**
	 * @param contextURL the m_contextURL to set
	 */
	public void setContextURL (final String contextURL)
	{
		m_contextURL = contextURL;
	}

	/**
	 * @return the m_contextURL
	 */
	public String getContextURL ()
	{
		return m_contextURL;
	}
	
	/**
	 * Extracts key information (user name, password, context url) from the test transaction data to respective properties.
	 */
	public void extractKeyInformation ()
	{
		String userName   = null;
		String password   = null;
		String contextUrl = null;
		
		// Read the required info from sensitive databank values
		TransactionData.EncryptString sensitiveDatabankStringList = (TransactionData.EncryptString) m_transactionData.getProperty (OATS_SENSITIVE_VALUES);
		if (sensitiveDatabankStringList != null) 
		{
			List<NameValuePair> nvPairList = getNameValuePairList(sensitiveDatabankStringList.value());
			for (int i = 0; i < nvPairList.size(); i++) 
			{
				NameValuePair nvPair = nvPairList.get(i);
				if (nvPair.getName()
					.toLowerCase(Locale.US)
					.contains(USER_NAME.toLowerCase(Locale.US)))
				{
					userName = nvPair.getValue();
				} 
				else if (nvPair.getName()
						.toLowerCase(Locale.US)
						.contains(PASSWORD.toLowerCase(Locale.US))) 
				{
					password = nvPair.getValue();
				} 
				else if (nvPair.getName()
						.toLowerCase(Locale.US)
						.contains(CONTEXT_URL.toLowerCase(Locale.US))) 
				{
					contextUrl = nvPair.getValue();
				}
			}
		}

		// Read the required info from non-sensitive databank values
		String databankStringList = (String) m_transactionData.getProperty (OATS_DATABANK_PROP_VALUES);
		if (databankStringList != null) 
		{
			List<NameValuePair> nvPairList = getNameValuePairList(databankStringList);
			for (int i = 0; i < nvPairList.size(); i++) 
			{
				NameValuePair nvPair = nvPairList.get(i);
				// Non-sensitive values only fill fields that are still null after the sensitive
				// pass; within this list the first match wins.
				if (userName == null && 
					nvPair.getName()
					.toLowerCase(Locale.US)
					.contains(USER_NAME.toLowerCase(Locale.US))) 
				{
					userName = nvPair.getValue();
				} 
				else if (password == null && 
						nvPair.getName()
						.toLowerCase(Locale.US)
						.contains(PASSWORD.toLowerCase(Locale.US))) 
				{
					password = nvPair.getValue();
				} 
				else if (contextUrl == null && 
						nvPair.getName()
						.toLowerCase(Locale.US)
						.contains(CONTEXT_URL.toLowerCase(Locale.US))) 
				{
					contextUrl = nvPair.getValue();
				}
			}
		}
		
		// A field that was not found keeps its current value instead of being cleared.
		if (userName != null) 
		{
			setUserName(userName);
		}
		
		if (password != null) 
		{
			setPassword(password);
		}
		
		if (contextUrl != null) 
		{
			setContextURL(contextUrl);
		}
	}
	

	/**
	 * Updates key information (user name, password, context url) in respective properties to test transaction data.
	 */
	public void updateKeyInformation ()
	{
		String userName   = m_userName;
		String password   = m_password;
		String contextURL = m_contextURL;
		
		NameValuePair pwdNvPair = null;

		// Update the key information in non-sensitive databank values
		String databankStringList = (String) m_transactionData.getProperty(OATS_DATABANK_PROP_VALUES);
		TransactionData.EncryptString sensitiveDatabankStringList = (TransactionData.EncryptString) m_transactionData.getProperty(OATS_SENSITIVE_VALUES);
		if (databankStringList != null) 
		{
			List<NameValuePair> nvPairList = getNameValuePairList(databankStringList);
			// Pairs are matched by name substring, in the same way as extractKeyInformation. A
			// field that is null leaves the matching pair unchanged.
			for (Iterator<NameValuePair> it = nvPairList.iterator(); it.hasNext();) 
			{
				NameValuePair nvPair = it.next();
				
				if (userName != null && 
					nvPair.getName()
					.toLowerCase(Locale.US)
					.contains(USER_NAME.toLowerCase(Locale.US))) 
				{
					nvPair.setValue(userName);
				}
				else if (password != null && 
						nvPair.getName()
						.toLowerCase(Locale.US)
						.contains(PASSWORD.toLowerCase(Locale.US)))
				{
					// The password is moved to the sensitive databank values
					it.remove();
					nvPair.setValue(password);
					pwdNvPair = nvPair ;
				}
				else if (contextURL != null && 
						nvPair.getName()
						.toLowerCase(Locale.US)
						.contains(CONTEXT_URL.toLowerCase(Locale.US))) 
				{
					nvPair.setValue(contextURL);
				}
			}
			
			// Set the non-sensitive databank values
			databankStringList = getNameValuePairString(nvPairList);
			m_transactionData.setProperty(OATS_DATABANK_PROP_VALUES, databankStringList);
		}
		
		// Update the key information in sensitive databank values
		List<NameValuePair> sensitiveNvPairList = new ArrayList<NameValuePair>();
		if (sensitiveDatabankStringList != null) 
		{
			sensitiveNvPairList = getNameValuePairList(sensitiveDatabankStringList.value());
			for (Iterator<NameValuePair> it = sensitiveNvPairList.iterator(); it.hasNext();) 
			{
				NameValuePair nvPair = it.next();
				
				if (userName != null && 
					nvPair.getName()
					.toLowerCase(Locale.US)
					.contains(USER_NAME.toLowerCase(Locale.US))) 
				{
					nvPair.setValue(userName);
				}
				else if (password != null && 
						nvPair.getName()
						.toLowerCase(Locale.US)
						.contains(PASSWORD.toLowerCase(Locale.US))) 
				{
					// Removed here and added again after the loop, so a password that is already
					// sensitive moves to the end of the list. If the plain list also held a
					// password pair, the one found here replaces it and that earlier pair is
					// dropped.
					it.remove();
					nvPair.setValue(password);
					pwdNvPair = nvPair ;
				} 
				else if (contextURL != null && 
						nvPair.getName()
						.toLowerCase(Locale.US)
						.contains(CONTEXT_URL.toLowerCase(Locale.US))) 
				{
					nvPair.setValue(contextURL);
				}
			}
		}
		if(pwdNvPair != null){
			// If no password pair existed in either list, the password is not added even when
			// m_password is set.
			sensitiveNvPairList.add(pwdNvPair);
		}
		// An empty result leaves the existing sensitive property as it is.
		if (sensitiveNvPairList.size() > 0) 
		{
			// Set the sensitive databank values
			sensitiveDatabankStringList = new TransactionData.EncryptString(getNameValuePairString(sensitiveNvPairList));
			m_transactionData.setProperty(OATS_SENSITIVE_VALUES, sensitiveDatabankStringList);
		}
	}
	
	/**
	 * Composes the string from the given name-value pair list.
	 */
	private static String getNameValuePairString (List<NameValuePair> nameValuePairList)
	{
		String nameValuePairString = "";
		
		if (nameValuePairList == null || nameValuePairList.isEmpty())
		{
			return nameValuePairString;
		}
		
		Iterator<NameValuePair> itr = nameValuePairList.iterator();
	
		NameValuePair nameValue;
		String name;
		String value;
		boolean firstTime = true;
		while (itr.hasNext()) 
		{
			nameValue = itr.next();
			// Names and values are trimmed, and a null name or value throws a
			// NullPointerException. Example: pairs (a,1) and (b,2) give "a=1,b=2".
			name  = nameValue.getName().trim();
			value = nameValue.getValue().trim();
			
			if (firstTime) 
			{
				firstTime = false;
				nameValuePairString = name + NAME_VALUE_PAIR_DELIMITER_1 + value;
			}
			else 
			{
				nameValuePairString = nameValuePairString + NAME_VALUE_PAIR_DELIMITER_2 + 
					name + NAME_VALUE_PAIR_DELIMITER_1 + value;
			}
		}
	
		return nameValuePairString;
	}

	/**
	 * Composes the name-value pair from the given string.  
	 */
	private static List<NameValuePair> getNameValuePairList (String nameValuePairString)
	{
		List<NameValuePair> nvPairList = new ArrayList<NameValuePair>();
		
		if (nameValuePairString == null || nameValuePairString.length() <= 0) {
			return nvPairList;
		}
		
		String[] splitNV;
		// Both delimiters are used as regular expressions, and split drops trailing empty strings.
		String[] splitNVPair = nameValuePairString.split(NAME_VALUE_PAIR_DELIMITER_2);
		if (splitNVPair != null) 
		{
			for (int i = 0; i < splitNVPair.length; i++) 
			{
				splitNV = splitNVPair[i].split(NAME_VALUE_PAIR_DELIMITER_1, 2);
				// Items are split at the first "=", so "a=b=c" keeps the value "b=c" and "a=" keeps
				// an empty value. Items without "=", for example "a", are dropped.
				if (splitNV != null && splitNV.length == 2) 
				{
					nvPairList.add(new NameValuePair(splitNV[0], splitNV[1]));
				}
			}
		}
		
		return nvPairList;
	}
	
	/** A single name-value pair of the databank values. */
	private static class NameValuePair {
		
		String m_name;
		String m_value;
		
		public NameValuePair (String name, String value)
		{
			m_name = name;
			m_value = value;
		}
		
		public void setName (String name)
		{
			m_name = name;
		}
		
		public String getName ()
		{
			return m_name;
		}
		
		public void setValue (String value)
		{
			m_value = value;
		}
		
		public String getValue () 
		{
			return m_value;
		}
	}

}
