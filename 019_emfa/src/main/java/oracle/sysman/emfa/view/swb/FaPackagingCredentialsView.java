/*
 * Sets up the host and WebLogic credential segment beans and then validates what the user entered
 * in them. doLogin checks that the target's agent is local, then runs the host login, which saves
 * the credential, tests it and checks access to the server's AdrHome directory. If a server is
 * available, it runs the WebLogic login, which checks the credential through a Perl JMX script run
 * on the agent. Each saved credential guid is stored in the HTTP session. A failed check adds a
 * FacesMessage and returns null or false, while unexpected errors become EMSystemException, and
 * every path needs a current FacesContext.
 */
package oracle.sysman.emfa.view.swb;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.plugin.FMWPlugin;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swb.DriverFactory;
import oracle.sysman.emSDK.swb.console.SwbLoginHelper;
import oracle.sysman.emSDK.swb.drivers.core.CoreDriver;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class FaPackagingCredentialsView  {
	
	public static final String BEAN_NAME = "emfa_view_swb_fa_packaging_credentials";

	/**
	 * These placeholder tokens are not expanded here; they are sent as-is inside the remote
	 * command built in doWlsLogin.
	 */
	public static final String PERL_BIN = "%perlbin%/perl";
	public static final String SCRIPTS_DIR = "%scriptsdir%";

	public static final String SWB_WRITE_SCRIPT = "/swb_write_file.pl";
	/**
	 * The platform default encoding is used both to turn the WebLogic password into bytes and to
	 * decode the agent's reply, so the two sides agree.
	 */
	private static String charset = System.getProperty("file.encoding");

	private static final Logger s_log = Logger.getLogger(FaPackagingCredentialsView.class);
	/**
	 * Loaded once, when the class initializes, with the client locale current at that moment; most
	 * messages here come from this bundle, not from the bundle passed to doLogin.
	 */
	private static ResourceBundle m_bundle = ResourceBundle.getBundle(
			"oracle.sysman.emfa.rsc.swb.SwbMsg", NLSUtil.getClientLocale());

	private static final String HOST_CRED_SET_NAME = "HostCreds";
	private static final String WLS_CRED_SET_NAME = "WLCredsAdministration";
	
	/**
	 * Pieces of the session attribute names built by getCredsAttrName and the callers of
	 * setCredsInSession.
	 */
	private static final String CREDS_ATTR_NAME_BASE = "swbCreds_";
	private static final String IS_LOGGED_IN_ATTR_BASE_ = "loginSuccess_";
	private static final String HOST_POSTFIX = "_HOST";
	private static final String WLS_POSTFIX = "_WLS";
	private static final String HOST_PREFIX = "HOST";
	private static final String WLS_PREFIX = "WLS";
	private static final String WLS_CRED_USERNAME_ATTRIB = "UserName";
	private static final String WLS_CRED_PASSWORD_ATTRIB = "password";
	private static final String SWB_JMX_SCRIPT = "/swb_weblogic_jmx.pl";
	private static final String NULL_STRING = "null";
	private static final String VALIDATE_WLS_CONNECTION = "VALIDATE_WLS_CONNECTION";
	
	private FaIncidentPackagingTrainBean trainBean = FaIncidentPackagingTrainBean.getInstance();
	
	/**
	 * Single place where the host segment is initialized. 
	 * @param targetName
	 * @param targetType
	 * @param serverTargetName
	 * @param serverTargetType
	 * @param hostCredsSegmentBean
	 */
	public static void initializeHostCreds(String targetName, String targetType, String serverTargetName, String serverTargetType, EMCredsSegmentBean hostCredsSegmentBean){
		// The segment is bound to the server target; targetName and targetType are not read. Any
		// exception is only logged, so the caller may get a partly configured bean.
		try {
			hostCredsSegmentBean.setNewCredNamePrefix(HOST_PREFIX);
			hostCredsSegmentBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
			hostCredsSegmentBean.setActivity(EMCredentialObjectFactory.createDefaultActivity());
			hostCredsSegmentBean.setStripeName("TARGETS"); 
			hostCredsSegmentBean.setTarget(serverTargetName,serverTargetType); 
			hostCredsSegmentBean.setNewCredAllowed(true); 
			hostCredsSegmentBean.setPasswordVerificationAllowed(true);
			hostCredsSegmentBean.setAlwaysSaveNewCred(true);
			hostCredsSegmentBean.setTitle(m_bundle.getString("SWB_SELECT_HOST_CREDS_HELP"));
			hostCredsSegmentBean.setInstruction(null);
			String[] scredSets = new String[1];
			// Only the one host credential set is offered, and it is used as a Preferred
			// credential.
			scredSets[0] = HOST_CRED_SET_NAME;
			hostCredsSegmentBean.setSupportedCredSets(scredSets);
			hostCredsSegmentBean.setCredSetUsageType(EMCredentialService.CredSetType.Preferred);
			hostCredsSegmentBean.setAuthenticatingTargetType("host");
			hostCredsSegmentBean.applyInputSettings();
			// Set again after applyInputSettings, so the final value is true whatever
			// applyInputSettings did to it.
			hostCredsSegmentBean.setAlwaysSaveNewCred(true);
		} catch (Exception e){
			s_log.severe("Error",e);
		}
	}
	
	/**
	 * Single place where the WLS segment is initialized. 
	 * @param targetName
	 * @param targetType
	 * @param serverTargetName
	 * @param serverTargetType
	 * @param wlsCredsSegmentBean
	 */
	public static void initializeWlsCreds(String targetName, String targetType, String serverTargetName, String serverTargetType, EMCredsSegmentBean wlsCredsSegmentBean){
		// Mirrors initializeHostCreds but offers the WebLogic administration credential set and
		// authenticates against weblogic_j2eeserver targets.
		try {
			wlsCredsSegmentBean.setNewCredNamePrefix(WLS_PREFIX);
			wlsCredsSegmentBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
			wlsCredsSegmentBean.setActivity(EMCredentialObjectFactory.createDefaultActivity());
			wlsCredsSegmentBean.setStripeName("TARGETS"); 
			wlsCredsSegmentBean.setTarget(serverTargetName,serverTargetType); 
			wlsCredsSegmentBean.setNewCredAllowed(true); 
			wlsCredsSegmentBean.setPasswordVerificationAllowed(true);
			wlsCredsSegmentBean.setAlwaysSaveNewCred(true);
			wlsCredsSegmentBean.setTitle(m_bundle.getString("SWB_SELECT_WLS_CREDS_HELP"));
			wlsCredsSegmentBean.setInstruction(null);
			String[] scredSets = new String[1];
			scredSets[0] = WLS_CRED_SET_NAME;
			wlsCredsSegmentBean.setSupportedCredSets(scredSets);
			wlsCredsSegmentBean.setCredSetUsageType(EMCredentialService.CredSetType.Preferred);
			wlsCredsSegmentBean.setAuthenticatingTargetType("weblogic_j2eeserver");
			wlsCredsSegmentBean.applyInputSettings();
			wlsCredsSegmentBean.setAlwaysSaveNewCred(true);
		} catch (Exception e){
			s_log.severe("Error",e);
		}
	}
	
	/**
	 * This is the main purpose of this class. This method is responsible for performing login to a managed host target
	 * In addition, if a WebLogic server exists on that host, it will login to the WebLogic Server as well.
	 * <br>To perform this login, it leverages, TestHostCredentials from the framework, and a Perl script which goes out to the WebLogic Server via JMX.
	 * <br>If login is successful, the credentials used are placed into the session to be used for <br>other jobs <br>
	 * NOTE: If all policies are not satisfied, an error messages (or messages) will be placed into the context. 
	 * @param targetName
	 * @param targetType
	 * @param serverTargetName
	 * @param serverTargetType
	 * @param serverAvailable
	 * @param hostCredsSegmentBean
	 * @param wlsCredsSegmentBean
	 * @param bundle
	 * @param connection
	 * @return true if all logins succeeded
	 */
	public static boolean doLogin(String targetName, String targetType, String serverTargetName, String serverTargetType, boolean serverAvailable, EMCredsSegmentBean hostCredsSegmentBean, EMCredsSegmentBean wlsCredsSegmentBean, ResourceBundle bundle, Connection connection){
		try {
			// The error text for a remote agent comes from the bundle argument, not from m_bundle.
			if (!isAgentLocal(serverTargetName,serverTargetType)){
				Object[] args = {serverTargetName};
				String msg = MessageFormat.format(bundle.getString("SWB_NO_LOCAL_AGENT"),args);
				FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR,msg,msg);
				FacesContext.getCurrentInstance().addMessage(null, message);
				return false;
			}
		} catch (TargetException te){
			// A failed target lookup is only logged, and the login goes on as if the agent were
			// local.
			s_log.info("Error retrieving target instance",new Object[]{te});
		}
		FacesContext context = FacesContext.getCurrentInstance();
		ExternalContext externalContext = context.getExternalContext();
		HttpServletRequest request = (HttpServletRequest) externalContext.getRequest();
		
		EMCredentialReference hostCredRef = null;
		try {
			hostCredRef = hostCredsSegmentBean.getCredentialReference();
		} catch (EMCredentialException e){
			s_log.severe("Error",e);
			Object[] args = {serverTargetName,serverTargetType};
			String msg = MessageFormat.format(m_bundle.getString("SWB_HOST_CREDENTIAL_ERROR"),args);
			// A reference that cannot be read from the segment aborts the whole login with an
			// exception rather than a false result.
			throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(msg),new LocalizedMessage(e.getLocalizedMessage()),e);
		}
		String hostRefGuid = doHostLogin(hostCredRef, targetName, targetType, serverTargetName, serverTargetType, connection);
		if (hostRefGuid == null) return false; //if we have bad host credentials then there is no point validating the WebLogic credentials
		// Host and WebLogic guids share one naming scheme and differ only by suffix; for
		// targetType T and targetName N the host key becomes "swbCreds_T.N_HOST".
		String targetNameHost = targetName+HOST_POSTFIX;
		setCredsInSession(request,targetType,targetNameHost,hostRefGuid);
		// The WebLogic login runs only when a server is available; otherwise the host login alone
		// decides success.
		if (serverAvailable){
			EMCredentialReference wlsCredRef = null;
			try {
				wlsCredRef = wlsCredsSegmentBean.getCredentialReference();
			} catch (EMCredentialException e){
				s_log.severe("Error",e);
				Object[] args = {serverTargetName,serverTargetType};
				String msg = MessageFormat.format(m_bundle.getString("SWB_WLS_CREDENTIAL_ERROR"),args);
				throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(msg),new LocalizedMessage(e.getLocalizedMessage()),e);
			}
			// The host reference is passed as well, because the remote script runs on the agent
			// under the host user's account.
			String wlsRefGuid = doWlsLogin(wlsCredRef,hostCredRef,serverTargetName,serverTargetType,connection);
			if (wlsRefGuid == null) return false;
			String targetNameWls = targetName+WLS_POSTFIX;
			setCredsInSession(request,targetType,targetNameWls,wlsRefGuid);
		}
		// Reached only after every required login has succeeded, so the helper never receives an
		// unverified host credential.
		SwbLoginHelper.getInstance().setHostCredentialReference(request, hostCredRef, targetType, targetName);
		return true;
	}
	
	/**
	 * Builds a reference to a named credential set for a target type, using an empty extra-info
	 * map and the default activity.
	 */
	private static EMCredentialReferenceForCredSet createCredentialReferenceForSetName(String targetType, String credSetName) throws EMCredentialException{
		Map<String,String> map = new HashMap<String,String>();
		EMCredsExtraInfo extraInfo = EMCredentialObjectFactory.createEMCredsExtraInfo(map);
		EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();
		EMCredentialReferenceForCredSet ref = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType,credSetName,extraInfo,activity);
		return ref;
	}
	
	private static String doHostLogin(EMCredentialReference credRef, String targetName, String targetType, String serverTargetName, String serverTargetType, Connection connection){
		Object[] args = {serverTargetName,serverTargetType};
		// The message is formatted before the try so the catch block can reuse it.
		String msg = MessageFormat.format(m_bundle.getString("SWB_HOST_CREDENTIAL_ERROR"),args);
		try {
			EMSecurityContext.getSecurityContext();
			EMCredentialService cs = EMSecurityContext.getCredentialService();	
			

			EMCredential hostCred = credRef.getCredential();
			// The reference is saved and committed before it is tested, so the guid persists even
			// when the checks below fail.
			String hostRefGuid = cs.saveCredentialReference(connection, credRef);
			connection.commit();
			
			// With no credential behind the reference, the login cannot be tested and counts as failed.
			if (hostCred == null){
				FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR,msg,msg);
				FacesContext.getCurrentInstance().addMessage(null, message);
				return null;
			}
			
			TargetManager manager = TargetManager.getInstance();
			// If the server target is not found, hostName stays null and is passed that way to the
			// credential test.
			TargetInstance serverInstance = manager.getTargetInstance(serverTargetName, serverTargetType);
			String hostName = null;
			if (serverInstance != null){
				hostName = serverInstance.getHost();
			}
			
			TestHostCredential testHostCredential = new TestHostCredential();
			EMTestResult result = testHostCredential.testCredential(hostName, "host", hostCred);
			
			// A non-zero exit code means the host refused the login; the message names the host,
			// the server target, the user and the test's error text.
			if (result.getExitCode() != 0){
				String userName = new String(hostCred.getAttributeValue("HostUserName"));
				Object[] hostArgs = {hostName,serverTargetName,userName,result.getError()};
				String hostMsg = MessageFormat.format(m_bundle.getString("SWB_HOST_LOGIN_ERROR"),hostArgs);
				FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR,hostMsg,hostMsg);
				FacesContext.getCurrentInstance().addMessage(null, message);
				return null;
			}
			
			//we have login success, let us check if the ADR path exists
			FacesContext context = FacesContext.getCurrentInstance();
			ExternalContext externalContext = context.getExternalContext();
			HttpServletRequest request = (HttpServletRequest) externalContext.getRequest();
			// The driver is created for the main target, while the path checked comes from the
			// server target. If the server target was not found, the dereference below throws, and
			// the catch turns it into an EMSystemException.
			CoreDriver driver = (CoreDriver) new DriverFactory().getDriver(request,targetType, targetName);	
			String serverAdrHome = serverInstance.getProperty("AdrHome");
			if (driver.checkFileExist(serverAdrHome)){	//If we get here we have a successful login and access to the AdrHome directory
				return hostRefGuid;
			} else {
				String errorMsg = m_bundle.getString("SWB_HOST_LOGIN_ADR_ACCESS_ERROR");
				FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR,errorMsg,errorMsg);
				FacesContext.getCurrentInstance().addMessage(null, message);
				return null;
			}
		} catch (Exception e) {
			s_log.severe("Error: ", e);
			// Every failure in this method, including the commit, surfaces as an EMSystemException
			// carrying the host credential error text.
			throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(msg),new LocalizedMessage(e.getLocalizedMessage()),e);
		}
	}
	
	/**
	 * Saves the WebLogic credentials and validates them against the server via the agent.
	 * @param wlsCredRef
	 * @param hostCredRef
	 * @param serverTargetName
	 * @param serverTargetType
	 * @param connection
	 * @return the saved credential guid if the login was successful, null if it was not
	 *         (a FacesMessage is then in the context)
	 */
	private static String doWlsLogin(EMCredentialReference wlsCredRef, EMCredentialReference hostCredRef, String serverTargetName, String serverTargetType, Connection connection){
		try{	
			EMSecurityContext.getSecurityContext();
			EMCredentialService cs = EMSecurityContext.getCredentialService();
			
			// Attribute names differ between the two credential kinds: "UserName" and "password"
			// for WebLogic, "HostUserName" and "HostPassword" for host.
			EMCredential wlsCred = wlsCredRef.getCredential();
			EMCredential hostCred = hostCredRef.getCredential();
			// As with the host login, the guid is saved and committed before validation, so it
			// exists even if the script reports failure.
			String wlsRefGuid = cs.saveCredentialReference(connection, wlsCredRef);
			connection.commit();
			
			String wlsUserName = new String(wlsCred.getAttributeValue(WLS_CRED_USERNAME_ATTRIB));
			String wlsPassword = new String(wlsCred.getAttributeValue(WLS_CRED_PASSWORD_ATTRIB));
			String hostUserName = new String(hostCred.getAttributeValue("HostUserName"));
			String hostPassword = new String(hostCred.getAttributeValue("HostPassword"));
			
			TargetManager manager = TargetManager.getInstance();
			TargetInstance targetInstance = manager.getTargetInstance(serverTargetName, serverTargetType);
			// The password goes to the script on standard input rather than on the command line.
			InputStream inputStream = new ByteArrayInputStream(wlsPassword.getBytes(charset));
			String emdUrl = targetInstance.getEmdUrl();
			EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);
			
			String serviceUrl = targetInstance.getProperty("serviceURL");										
			// Defaults to the string "false" when the server target has no such property.
			String sslListenPortEnabled = "false"; 
			if (targetInstance.getProperty("SSLListenPortEnabled") != null)
				sslListenPortEnabled = targetInstance.getProperty("SSLListenPortEnabled");
			
			String language = getLocale().getLanguage();
			String country = getLocale().getCountry();
			String variant = getLocale().getVariant();

			// Empty or missing locale parts become the literal "null", so each positional argument
			// is non-empty; a locale with language "en" and no country or variant yields "en",
			// "null", "null".
			if (language == null || "".equals(language)) language = NULL_STRING;
			if (country == null || "".equals(country)) country = NULL_STRING;
			if (variant == null || "".equals(variant)) variant = NULL_STRING;
			
			// The script reads these by position: script path, operation, target name and type,
			// service URL, language, country, variant, SSL flag and WebLogic user name.
			String[] commandArgs = new String[10];
			commandArgs[0] = SCRIPTS_DIR+SWB_JMX_SCRIPT;
			commandArgs[1] = VALIDATE_WLS_CONNECTION;
			commandArgs[2] = serverTargetName;
			commandArgs[3] = serverTargetType;
			commandArgs[4] = serviceUrl;
			commandArgs[5] = language;										
			commandArgs[6] = country;						
			commandArgs[7] = variant;						
			commandArgs[8] = sslListenPortEnabled;
			commandArgs[9] = wlsUserName;
			
			// the WebLogic password is passed to the script through the input stream
			RemoteOperationInputStream remoteOpInputStream = emdClient.remoteOperation(hostUserName, 
					hostPassword,
					FMWPlugin.getPluginId(), 
					PERL_BIN, 
					commandArgs, 
					inputStream,
					true, 
					0, 
					false, 
					-1L,
					true, 
					true, 
					inputStream.available());
			
			// The reply is reduced to one trimmed string; a reply of " true " on one line becomes
			// "true".
			String resultString = convertStreamToString(remoteOpInputStream);

			// A reply other than exactly "true" or "false" is only logged; it is then treated as a
			// failed login below.
			if (!"true".equals(resultString) && !"false".equals(resultString)){
				s_log.info("Results from the agent are not true or false: "+resultString, new Object[]{});
			}
			
			// The Boolean(String) constructor yields true only when the text equals "true"
			// ignoring case, so "TRUE" also counts as success.
			Boolean result = new Boolean(resultString);
			if (result){
				return wlsRefGuid;
			} else {
				Object[] args = {serverTargetName,serverTargetType,wlsUserName};
				String msg = MessageFormat.format(m_bundle.getString("WLS_LOGIN_ERROR"),args);
				FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR,msg,msg);
				FacesContext.getCurrentInstance().addMessage(null, message);
				return null;
			}
			
		} catch (Exception e){
			s_log.severe("Error",e);
			Object[] args = {serverTargetName,serverTargetType};
			String msg = MessageFormat.format(m_bundle.getString("WLS_CREDENTIAL_ERROR"),args);
			// Any error here, including a null credential or target instance, becomes an
			// EMSystemException with the WebLogic credential error text.
			throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(msg),new LocalizedMessage(e.getLocalizedMessage()),e);
		}
	}
	
	/**
	 * Will return true if the agent is local to the target being controlled
	 * @param targetName
	 * @param targetType
	 * @return
	 * @throws TargetException
	 */
	private static boolean isAgentLocal(String targetName, String targetType) throws TargetException{
		// Returns false when the target is unknown or either the host name or the agent URL is
		// missing.
		boolean isAgentLocal = false;
		TargetManager manager = TargetManager.getInstance();
		TargetInstance instance = manager.getTargetInstance(targetName, targetType);
		if (instance != null){
			String targetHostName = instance.getHost();
			String emdUrl = instance.getEmdUrl();
			// The test is a plain substring match of the target's host name inside the agent URL,
			// so any URL containing that text counts as local.
			if (emdUrl != null && targetHostName != null && emdUrl.contains(targetHostName)){ 
				isAgentLocal = true;
			}
		}
		return isAgentLocal;
	}
	
	/**
	 * Resolves the host guid stored under the session key from doLogin back into a credential
	 * reference through the credential service.
	 */
	private static EMCredentialReference getHostCredsFromSession(HttpServletRequest request, String targetType, String targetName) throws EMCredentialException{
		String hostCredGuid = getHostCredGuidFromSession(request,targetType,targetName);
		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		EMCredentialReference hostCredRef = cs.getCredentialReference(hostCredGuid);
		return hostCredRef;
	}
	
	/**
	 * Sets the credential guid in the current session to be used later
	 * @param request
	 * @param targetName
	 * @param targetType
	 * @param credGuid
	 */
	private static void setCredsInSession(HttpServletRequest request, String targetName, String targetType, String credGuid){
		// Stores the guid under "swbCreds_" + first name argument + "." + second; doLogin passes
		// the target type first and the suffixed target name second.
		String attrName = getCredsAttrName(targetName,targetType);
		request.getSession().setAttribute(attrName, credGuid);
	}
	
	/**
	 * Builds the same key that doLogin used when storing the host guid and returns null if no host
	 * login has been stored in this session.
	 */
	private static String getHostCredGuidFromSession(HttpServletRequest request, String targetType, String targetName){
		String targetNameHost = targetName+HOST_POSTFIX;
		String attrName = getCredsAttrName(targetType,targetNameHost);
		String hostCredGuid = (String)request.getSession().getAttribute(attrName);
		return hostCredGuid;
	}

	
	private static String getIsLoggedInAttrName(String targetType, String targetName){
		return IS_LOGGED_IN_ATTR_BASE_+targetName+"."+targetType;
	}
	
	private static String getCredsAttrName(String targetName, String targetType){
		return CREDS_ATTR_NAME_BASE+targetName+"."+targetType;
	}
	
	/**
	 * Uses the execution context's locale for the arguments passed to the script.
	 */
	private static Locale getLocale(){
		return EMExecutionContext.getExecutionContext().getLocale();
	}
	
	/**
	 * Reads line by line in the shared charset, trims each line and joins them with no separator,
	 * so "true\n" plus an empty line gives "true".
	 */
	private static String convertStreamToString(InputStream inputStream) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,charset));
		String result = new String();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				result += line.trim();
			}
		} finally {
			// Closes the underlying stream even when reading fails, which also releases the
			// agent's remote operation stream.
			inputStream.close();
		}
		return result;
	}

	

}
