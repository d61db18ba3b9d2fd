/*
 * Helper calls for running one shell command on a host through the agent client and reading back
 * what it prints, plus the lookups that feed that call: the host's preferred credential, its OS
 * from the repository, the deployed XA plugin directory name, and a credential by GUID.
 * performRemoteOperation wraps the command in /bin/sh -c or cmd.exe /c, streams an optional script
 * to its standard input, checks the exit code, and returns the UTF-8 output read through
 * getSyncOutput. getHostOS uses the caller's connection and closes only its own statement and
 * result set.
 */
package oracle.sysman.xa.analytics.xaWhJDBCLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMStreamingInput;
import oracle.sysman.emSDK.agent.client.TMStreamingOutput;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.gef.SQLFileExecutor;

public class RemoteCallUtil implements XaWhJDBCLoaderConstants  {

	  private static Logger mLogger = Logger.getLogger(RemoteCallUtil.class);

		public static final String HOST_CRED_NORMAL = "HostCredsNormal";
		/**
		 * The first bind value is matched against the target name, so callers pass the host target
		 * name; the second is the property name.
		 */
		static String GET_HOST_OS =
		"SELECT mtp.property_value\n" +
		"FROM mgmt_targets mt\n" +
		"    ,mgmt_target_properties mtp\n" +
		"WHERE mt.target_name = ? --agent\n" +
		"AND mtp.target_guid = mt.target_guid\n" +
		"AND mtp.property_name = ?";

		/**
		 * Gives the version of the plugin with the bound id that is deployed as a Plugin to the
		 * agent target whose host name is the first bind value.
		 */
		public  final static String GET_CURRENT_PLUGIN_VERSION =
				"SELECT cdp.version\n" +
				"FROM gc$current_deployed_plugin cdp\n" +
				"    ,mgmt_targets mt\n" +
				"WHERE mt.host_name = ? \n" +
				"AND mt.target_type = 'oracle_emd'\n" +
				"AND cdp.plugin_id = ? \n" +
				"AND cdp.destination_type = 'Agent' \n" +
				"AND cdp.content_type = 'Plugin'\n" +
				"AND cdp.destination_name = mt.target_name"; 



		public static EMCredentialReference getHostPrefCreds(String targetName, String targetType)throws EMCredentialException{
			return getHostPrefCreds(targetName,targetType,HOST_CRED_NORMAL);
		}

		/**
		 * Returns null rather than throwing when the error code is PrefCredNoSet, so callers must
		 * check for null; any other credential error is rethrown.
		 */
		public static EMCredentialReference getHostPrefCreds(String targetName, String targetType,String credSetName) throws EMCredentialException{
			EMCredentialReference ecr = null;
			final 	Map<String,String> mapToPass = new HashMap<String, String>();
			final EMCredsExtraInfo extraInfo = EMCredentialObjectFactory.createEMCredsExtraInfo(mapToPass);
			final EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();
			try {
				final EMCredentialReferenceForCredSet ref = 
						EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType,credSetName,extraInfo,activity);
								
				EMCredentialReferenceForCredSet credRef =   ref;		
				// The returned credential is not kept; an error from this call or the next one
				// goes to the catch below.
				credRef.getCredential(targetName);
				credRef.setTargetName(targetName,targetType);
				ecr = ref;
			} catch (final EMCredentialException emce) {
				if(emce.getErrorCode() != EMCredentialException.ErrorCode.PrefCredNoSet){
					throw emce;
				}
			}
			return ecr;
		}

	/**
	 * Returns the first matching property value, or null when there is no such row.
	 */
	public static String getHostOS(final Connection conn, final String hostname) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;

		String os = null;
		try {
			ps = conn.prepareStatement(GET_HOST_OS);
			ps.setString(1, hostname);
			ps.setString(2,"orcl_gtp_os");
			rs = ps.executeQuery();

			if (rs.next()) {
				os = rs.getString("property_value");
			}
			return os;
		} finally {
			JDBCUtil.close(ps,rs);
		}
	}


/**
 * A null destClient is replaced by a new client for the host target, and a timeoutSecs of zero or
 * less leaves the request timeout unchanged. Throws when the call fails, when a SUCCEEDED status
 * has a non-zero exit code, when no stream comes back, or when the output mentions an error.
 */
public  static  String performRemoteOperation (TMClient destClient, 
		EMCredentialReference destHostCredRef, String args,
	InputStream scriptStream, int timeoutSecs, String destTgtName, boolean bWindowsOS)
			throws Exception {
	String command = null;
	TMStreamingOutput output = new TMStreamingOutput();
	List<String> largs = null;
	// The whole command line is a single argument after -c or /c, so the shell does the word
	// splitting and quoting.
	if (!bWindowsOS) {
		command = "/bin/sh";
		largs = Arrays.asList(new String[] { "-c", args });
	} else {
		command = "cmd.exe";
		largs = Arrays.asList(new String[] { "/c", args });
	}
	TMUserDefinedOperation operation = new TMUserDefinedOperation(command,
			largs);
	String destTgtType = HOST_TARGET_TYPE;
	operation.setKeptAlive(false);
	if (destClient == null) {
		destClient = TMClientFactory
				.getDefaultTMClientFactory().createTMClient(
						TargetID.generateID(destTgtType, destTgtName));
	}
	if (timeoutSecs > 0) {
		destClient.setRequestTimeout(timeoutSecs);
	}
	// Authentication comes from the credential reference resolved for the host target, so
	// destHostCredRef must not be null.
	TMAuthScheme destAuthScheme = destHostCredRef.getTMAuthScheme(
			destTgtName, destTgtType);
	TMStreamingInput input = null;
	if (scriptStream != null) {
		input = new TMStreamingInput(scriptStream);
	}
	TMOperationStatus status = null;
	try {
		mLogger.info("RemoteOperation: Executing remote operation");
		status = destClient.performOperation(operation, destAuthScheme,
				input, output);
		mLogger.info("Remote operation status: " + status);
	} catch (Exception e) {
		mLogger.severe("Remote operation timed out after " + timeoutSecs
				+ " secs: " + e);

		throw e;
	}
	// The exit code is checked only for SUCCEEDED; other statuses go on to reading the stream.
	if (status == TMOperationStatus.SUCCEEDED) {
		String errMsg = output.getError();
		int exitCode = output.getExitCode();
		if (output.getExitCode() != 0) {

			mLogger.severe("Remote operation exit code: " + exitCode);
			throw new Exception("Remote operation failed with exitCode:"+exitCode+" errorMessage:"+errMsg);
		}
	}
	InputStream is = null;
	String outputAsString = null;
	if(output != null){
	is = output.getStream();
	if (is == null) {

		mLogger.severe("Remote operation returned null stream!");
		throw new Exception("Remote operation returned null stream!");

	}

	try {
		outputAsString = getSyncOutput(new InputStreamReader(is, "UTF8"));
	} finally {
		is.close();
	}
	// The match ignores case and can fall anywhere in the text, so output such as "0 Errors" also
	// throws, with the whole output as the message.
	if(outputAsString!=null && (outputAsString.toLowerCase().contains("error") || 
			outputAsString.toLowerCase().contains("loaderprocessexception"))) {
		throw new Exception(outputAsString);
	}

	}
	return outputAsString;
}



/**
 * Adds a newline after each line, so input "a\nb" comes back as "a\nb\n". The size check runs
 * after each append, so the text can pass 51200 characters by one line before
 * RemoteOperationException is thrown.
 */
private static String getSyncOutput(Reader reader) throws RemoteOperationException, IOException {

	BufferedReader br = new BufferedReader(reader);

	int MAX_SYNC_OUTPUT = 50 * 1024;

	StringBuffer s = new StringBuffer();
	String line = null;
	while ((line = br.readLine()) != null) {
		s.append(line);
		s.append("\n");

		if (s.length() > MAX_SYNC_OUTPUT) {
			throw new RemoteOperationException("Output too large");
		}
	}
	return s.toString();
}

			
/**
 * Only host targets are accepted. A null version raises IllegalStateException; otherwise version V
 * yields oracle.sysman.xa.agent.plugin_V.
 */
public static String getCurrentPlugin(Connection conn, String targetName, String targetType) throws Exception {


	if(! HOST_TARGET_TYPE.equals(targetType)) {
		throw new IllegalArgumentException(String.format("Unable to fetch plugin info for [%s, %s]", targetName, targetType));
	}

	String currentPlugin = null;

	String currentVersion = SQLFileExecutor.executeQueryGetSingleResult(conn, GET_CURRENT_PLUGIN_VERSION, new String[] {targetName, XA_PLUGIN_ID});
	if(currentVersion == null) {
		throw new IllegalStateException("DB Agent Plugin missing on host: " + targetName);
	}
	currentPlugin = XA_PLUGIN_ID + ".agent.plugin_" + currentVersion;
	

	return currentPlugin;
}



	/**
	 *  This API helps us retrieving the EMCredentials of a given credGuid.
	 * 
	 * @param credGuid credential GUID
	 * @return EMCredential
	 * @throws EMCredentialException
	 */
	public static EMCredential getCredForGuid(String credGuid) throws EMCredentialException
	{
		// The GUID is resolved to a reference through the security context's credential service;
		// any credential error is logged and rethrown.
		EMCredential ec = null;
		try {
			EMCredentialService cs = EMSecurityContext.getCredentialService();
			final EMCredentialReference emCredRef = cs.getCredentialReference(credGuid);
			ec = emCredRef.getCredential();
			
		} catch (EMCredentialException e) {
			mLogger.severe("Error in getCredForGuid: " + e.getMessage());
			throw e;
		}
		return ec;
	}


}
