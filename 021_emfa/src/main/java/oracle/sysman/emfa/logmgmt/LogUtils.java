/*
 * Static helpers for target log management that read a target's host and log-location property
 * from the repository and fill any missing host name, preferred host credentials and log locations
 * into its stored log configuration. They also build invalid-target errors and look up localized
 * messages. updateTargetLogLocations drives the private helpers in order: it queries the
 * repository, loads the configuration, resolves credentials, splits the locations and then writes
 * the configuration back. Message lookup goes from the client locale, or the default locale, to
 * the EMFAMsg bundle, and through MessageFormat when arguments are given.
 */
package oracle.sysman.emfa.logmgmt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.logmgmt.config.LogConfigUtil;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.logmgmt.agent.LogTarget;
import oracle.sysman.emSDK.logmgmt.error.LogMgmtInvalidTargetError;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;

public class LogUtils
{
	private static final LoggerWrapper m_log = LoggerWrapper.getLogger(LogUtils.class.getName());
	public static final String BUNDLE_NAME = "oracle.sysman.emfa.rsc.EMFAMsg";
	
	
	/**
	 * Sets one property on the repository copy of a target and saves it by passing the target,
	 * wrapped as a single ManageableEntity, to createEntities. Any failure is logged and not
	 * thrown, so callers cannot tell whether the write happened.
	 */
	private static void storeTargetProperty(String targetName, String targetType, String targetPropName, String targetPropValue, Connection conn)
	{
		TargetManager tm = TargetManager.getInstance();

		try
		{
			TargetInstance m_targetInstance = tm.getTargetInstance(targetName, targetType, conn);
			
			TargetProperties targetProps = m_targetInstance.getProperties();
			
			TargetProperty targetProp = new TargetProperty(targetPropName, targetPropValue);
			targetProps.setProperty(targetProp);

			EntityManager em = EntityManager.instance();

			ManageableEntity me = new ManageableEntity (m_targetInstance.toTMTargetInstance());
			ManageableEntity[] mes = new ManageableEntity [1];
			mes[0] = me;
			em.createEntities(conn,mes);
		}
		catch (Exception e)
		{
			m_log.error("Unable to store the target property for target name - " + targetName, e);
		}	
	}
	
	/**
	 * Errors from the repository query and the configuration load reach the caller. A missing
	 * preferred credential is only logged, and the configuration is written back in that case too.
	 */
	public static void updateTargetLogLocations(String targetName, String targetType, String logLocationTargetPropName, Connection conn) throws Exception
	{
		//Get the Host name
		String[] hostNameLogLocations = getHostNameLogLocation(targetName, targetType, logLocationTargetPropName, conn);
		// When the query found no row, both values are null: the host is not filled in, and the
		// locations become an empty list if none were configured.
		String hostName = hostNameLogLocations[0];
		String logLocation = hostNameLogLocations[1];
		
		//Using the target details, now get the log properties for the targets
		LogTarget logTarget = new LogTarget(new oracle.sysman.emSDK.logmgmt.TargetInstance(targetType, targetName));
		List<LogTarget> logTargetList = new ArrayList<LogTarget>();
		logTargetList.add(logTarget);
		try
		{
			LogConfigUtil.queryTargetConfiguration(logTargetList, conn, false);			
		}
		catch (Exception ex)
		{
			m_log.debug("Error while getting the Log Configuration data for the target - " + targetName, ex);
			throw ex;
		}

		logTarget = logTargetList.get(0);

		//updating the hostName and its preferred Credentials if the Logtarget does not have one		
		if ((logTarget.getHostName() == null || logTarget.getHostCredsReference() == null) && hostName != null)
		{
			if (logTarget.getHostName() == null)
			{
				logTarget.setHostName(hostName);
			}
			
			try
	        {
				// The reference names the host by its host name, with target type host and the
				// HostCredsNormal set. The reference and the credential must both resolve before
				// either is stored, so a partial result leaves the earlier values in place.
				EMCredentialReference hostCredReference = getHostPrefferedCredRefForTarget(logTarget.getHostName(), "host", "HostCredsNormal");				
				EMCredential cred = getCreds(hostCredReference, logTarget.getHostName());
				if (hostCredReference != null && cred != null)
				{
					logTarget.setHostCredsReference(hostCredReference);
					logTarget.setHostCreds(cred);
				}
	        }
	        catch (CredentialException ex)
	        {
	        	m_log.debug("Preferred credentials for the host " + logTarget.getHostName()  + " is not available.", ex);
	        }
		}
		
		//Setting the log location only if its not set earlier
		if (logTarget.getLocations() == null || logTarget.getLocations().size() <= 0)
		{
			List<String> logLocations = getLogLocationsList(logLocation); 
			logTarget.setLocations(logLocations);
		}
		
		// Writes back the whole one-element list, including the values from the configuration
		// query that were left unchanged.
		LogConfigUtil.updateTargetConfiguration(logTargetList, conn, false);
	}
	
	private static String[] getHostNameLogLocation(String targetName, String targetType, String locationPropName, Connection conn) throws Exception
	{
		String logLocation = null;
		String hostName = null;
		
		// The join picks the target by name and type and its INSTANCE property with the given
		// name; the three binds below are set in that order.
		String sql = "select t1.host_name, p1.property_value from mgmt_targets t1, mgmt_target_properties p1 " +
				      "where t1.target_name = ? and t1.target_type = ? and t1.target_guid = p1.target_guid and p1.property_name = ? and p1.property_type = 'INSTANCE'";
		
		PreparedStatement stmt = null;		
		ResultSet rs = null;	
		int bindVar = 1;
		
		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.clearParameters();
			stmt.setString(bindVar++, targetName);
			stmt.setString(bindVar++, targetType);
			stmt.setString(bindVar++, locationPropName);
			rs = stmt.executeQuery();
			
			// With several rows the last one wins, and with none both values stay null.
			while (rs.next())
			{
				hostName = rs.getString("host_name");
				logLocation = rs.getString("property_value");
			}
		}
		catch (Exception t)
		{
			m_log.error("Failed to get the Log Location Property for the target - " + targetName + " and the property - " + locationPropName, t);
			throw t;
		}
		finally
		{
			JDBCUtil.close(stmt, rs);					
		}
		
		return new String[]{hostName, logLocation};
		
	}
	
	private static EMCredentialReference getHostPrefferedCredRefForTarget(String targetName, String targetType, String credSetType) throws CredentialException
    {
		EMCredentialReference crdRef = null;
        try
        {
            // Extra info for the credential reference
            HashMap<String, String> map = new HashMap<String, String>();
            // Apart from the type, set name and target name, the reference carries only an empty
            // extra-info map and the default activity.
            EMCredsExtraInfo extraInfo = EMCredentialObjectFactory
                .createEMCredsExtraInfo(map);
            // Activity information
            EMActivity activity = EMCredentialObjectFactory
                .createDefaultActivity();
            // Credential reference
            EMCredentialReferenceForCredSet ref = EMCredentialObjectFactory
                .createCredentialReferenceUsingSetName(targetType,
                                                       credSetType, extraInfo,
                                                       activity);

            ref.setTargetName(targetName);
            
            crdRef = (EMCredentialReference)ref;
            
        }
        catch (Exception e)
        {
            // Any failure while building the reference surfaces as a CredentialException that
            // carries the original message and cause.
            throw new CredentialException(e.getMessage(), e);
        }        
        return crdRef;
    }
	
	private static EMCredential getCreds(EMCredentialReference credentialReference, String targetName) throws CredentialException
    {
        EMCredential credential = null;
        if (credentialReference != null)
        {
            try
            {
                // A credential-set reference needs a target name to pick the credential, so a null
                // or empty name returns null without a lookup. Other reference types resolve
                // without a name.
                if (credentialReference.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
                {
                    if (!(targetName == null || "".equals(targetName)))
                    {
                        EMCredentialReferenceForCredSet credentialReferenceSet = (EMCredentialReferenceForCredSet) credentialReference;
                        credential = credentialReferenceSet
                            .getCredential(targetName);                        
                    }
                }
                else
                {
                    credential = credentialReference
                        .getCredential();
                }
            }
            catch (Throwable e)
            {
                // Catching Throwable means errors as well as exceptions reach the caller as a
                // CredentialException.
                throw new CredentialException(e.getMessage(), e);
            }
        }
        return credential;
    }
	
	private static List<String> getLogLocationsList(String logLocationsValue)
	{
		List<String> logLocationsList = new ArrayList<String>();
		
		if (logLocationsValue != null)
		{
			// Example: " /a/x.log ; ;/b " splits into " /a/x.log ", " " and "/b ", and trimming
			// and dropping blanks leaves [/a/x.log, /b]. A null value gives an empty list, never
			// null.
			String logLocationArray [] = logLocationsValue.split(";");
			if (logLocationArray != null)
			{
				for (String s : logLocationArray)
				{
					if (s != null)
                    {   
                        String s1 = s.trim();
                        if (!s1.isEmpty())
                        {
                            logLocationsList.add(s1);
                        }
                    }
				}
			}
		}
		return logLocationsList;
	}
	
	/**
	 * Uses the message text as given, with no bundle lookup; the next overload does the same for a
	 * list of targets.
	 */
	public static LogMgmtInvalidTargetError createInvalidTargetError(oracle.sysman.emSDK.logmgmt.TargetInstance target, LogMgmtInvalidTargetError.ERROR_TYPE type, String message)
	{
		LogMgmtInvalidTargetError error = new LogMgmtInvalidTargetError();
		error.setErrorType(type);
		error.addTarget(target);
		LocalizedMessage lm = new LocalizedMessage(message);
	    error.setErrorMessage(lm);
		return error;
	}
	
	public static LogMgmtInvalidTargetError createInvalidTargetError(List<oracle.sysman.emSDK.logmgmt.TargetInstance> targets, LogMgmtInvalidTargetError.ERROR_TYPE type, String message)
	{
		LogMgmtInvalidTargetError error = new LogMgmtInvalidTargetError();
		error.setErrorType(type);
		error.addTargets(targets);
		LocalizedMessage lm = new LocalizedMessage(message);
	    error.setErrorMessage(lm);
		return error;
	}
	
	/**
	 * Resolves messageId through getResourceBundleMsg with the client locale before wrapping it,
	 * so args are the MessageFormat arguments for that bundle entry.
	 */
	public static LogMgmtInvalidTargetError createInvalidTargetError(oracle.sysman.emSDK.logmgmt.TargetInstance target, LogMgmtInvalidTargetError.ERROR_TYPE type, String messageId, String[] args)
	{
		LogMgmtInvalidTargetError error = new LogMgmtInvalidTargetError();
		error.setErrorType(type);
		error.addTarget(target);
		LocalizedMessage lm = new LocalizedMessage(getResourceBundleMsg(messageId, args));
		error.setErrorMessage(lm);
		return error;
	}
	
	 /**
	     * Looks up the message for the given id in the bundle and, if arguments are given,
	     * formats it with MessageFormat.format, replacing null arguments with empty strings.
	     */
	    public static String getResourceBundleMsg(ResourceBundle bundle, String id, Object[] args)
	    {
	        String message = null;
	        // A null bundle or id yields an empty string without a lookup, but an id missing from
	        // the bundle still makes getString throw MissingResourceException.
	        if (bundle == null || id == null)
	        {
	        	message = "";
	        }
	        else
	        {
	        	// Without arguments the raw entry is returned, so placeholders and doubled quotes
	        	// in it are left as written.
	        	if (args == null || args.length == 0)
	        	{
	        		//No need to use MessageFormat.format as there are no arguments to it
	        		message = bundle.getString(id);
	        	}
	        	else
	        	{
	        		// Changes the caller's array in place, and its null entries stay empty strings
	        		// after the call. Example: pattern "Set {0} here" with args {null} gives "Set
	        		// here".
	        		for (int i=0; i < args.length; i++)
	            	{
	            		if (args[i] == null)
	            			args[i] = "";           		
	            	}
	        		message = MessageFormat.format(bundle.getString(id), args);
	        	}	            
	        }
	        if (message == null)
	            message = ""; // never return null
	        return message;
	    }
	    
	    public static String getResourceBundleMsg(Locale locale, String id, Object[] args)
	    {
	    	 // ResourceBundle.getBundle throws MissingResourceException when no bundle named
	    	 // BUNDLE_NAME exists for the locale or its fallbacks.
	    	 ResourceBundle m_bundle = ResourceBundle.getBundle(BUNDLE_NAME, locale); 
	    	 return getResourceBundleMsg(m_bundle, id, args);
	    }
	    
	    public static String getResourceBundleMsg(String id, Object[] args)
	    {
	    	// Falls back to the JVM default locale when no client locale is returned.
	    	Locale l = NLSUtil.getClientLocale();
	    	if (l == null)
	    		l = Locale.getDefault();
	    	
	    	return getResourceBundleMsg(l, id, args);
	    }
}
