/*
 * Builds and runs the Java command that starts the loader executor on an agent host.
 * invokeOnPremLoader finds the deployed plugin directory and the agent's emd root, fills the path
 * placeholders, adapts separators when the repository lists the host OS as Windows, and hands the
 * command and input script to RemoteCallUtil.performRemoteOperation. invokeRemoteCall calls it
 * without a request timeout. Two helpers read the OMS host name and resolve a named credential.
 */
package oracle.sysman.xa.analytics.xaWhJDBCLoader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.util.List;

import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefCredential;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMTargetInstanceProperty;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class XaWhJDBCLoaderProcessWrapper implements XaWhJDBCLoaderConstants,XaWhJDBCLoaderCommonConstants
{
    private static Logger mLogger = Logger.getLogger(XaWhJDBCLoaderProcessWrapper.class);

	public static String invokeOnPremLoader(TMClient destClient, EMCredentialReference destHostCredRef,Connection conn,String hostName, int timeout,
			final String inputScript,String type) throws Exception {

		String classpath = "\"" + AGENT_DEPENDENCIES_CP + ":"
				+ EXAWH_ONPREMLOADER_LIB + "\"";
		String javaCmd = AGENT_CALLBACK_CLASS;
		// type must not be null; only an exact TYPE_BACKFILL selects the backfill executor.
		if(type.equals(TYPE_BACKFILL)) {
			javaCmd = AGENT_CALLBACK_CLASS_BACKFILL;
		}
		String javaPath = JAVA_PATH;
		String remoteOpOutput = "";
		boolean bWindowsOS = false;
		
		String plugin = RemoteCallUtil.getCurrentPlugin(conn,hostName,HOST_TARGET_TYPE);
		String currentPluginHome = EMD_ROOT + "/plugins/" + plugin;
		mLogger.info("invokeOnPremLoader classpathPre:" + classpath);
		mLogger.info("invokeOnPremLoader plugin:" + plugin);
		mLogger.info("invokeOnPremLoader currentPluginHome:"+ currentPluginHome);
		 // replace %xa_plugin_home% with PluginHome Path
		classpath = classpath.replaceAll(XA_PLUGIN_HOME, currentPluginHome);
		

		mLogger.info("invokeOnPremLoader classpathPost:" + classpath);

		final List<TMTargetInstanceProperty> properties = destClient
				.getAgentTarget().getProperties();
		String emdRoot = null;

		// The AgentEmdRoot property is matched ignoring case; if several match, the last one wins,
		// and if none match an exception follows.
		for (final TMTargetInstanceProperty prop : properties) {
			if (prop.getName().equalsIgnoreCase(AGENT_EMD_ROOT)) {
				emdRoot = prop.getValue();
			}
		}
		if(emdRoot == null)
		{
			throw new Exception("EMDRoot Value is null");
		}
		
		classpath = classpath.replace(EMD_ROOT,emdRoot);
		javaPath = javaPath.replace(EMD_ROOT, emdRoot);

		final String hostOS = RemoteCallUtil.getHostOS(conn, hostName);
		if(WINDOWS_OS.equalsIgnoreCase(hostOS)) {
			// Runs after placeholders are filled, so colons inside the agent root, such as a drive
			// letter, are restored after the separators are turned into semicolons.
			classpath = classpath.replace(":", ";").replace(emdRoot.replace(":", ";"), emdRoot);
			// Slashes become backslashes in the classpath, the java path and the class name, so
			// %emd_root%/oracle_common/jdk/bin/java becomes the root followed by
			// \oracle_common\jdk\bin\java.
			classpath = classpath.replace("/", "\\");
			javaPath = javaPath.replace("/", "\\");
			javaCmd = javaCmd.replace("/", "\\");
			
			bWindowsOS = true;
		}
		
		String restCmd = javaPath + " -classpath " + classpath + " " + javaCmd;
		mLogger.info("Command:" + restCmd);
		// The script is encoded with the platform default charset and sent to the command's
		// standard input.
		InputStream scriptStream =new ByteArrayInputStream(inputScript.getBytes());

		mLogger.info("invokeOnPremLoader beforePerformRemoteOperation.");
		remoteOpOutput = RemoteCallUtil.performRemoteOperation(destClient,
					destHostCredRef, restCmd, scriptStream, timeout,
					hostName, bWindowsOS);
		mLogger.info("invokeOnPremLoader afterPerformRemoteOperation.");
		
		return remoteOpOutput;

	}

	

    /**
     * This method facilitates the remote call
     * @param destClient
     * @param hostName
     * @param hostCred
     * @param inputScript
     * @param type
     * @param conn
     * @return String
     * @throws Exception
     */
    public static String invokeRemoteCall(final TMClient destClient,  final String hostName, final EMCredentialReference hostCred, 
        final String inputScript,String type,final Connection conn) throws Exception
    {
    	mLogger.info("invokeRemoteCall. ");
        GefCredential gefCred = null; 
        String remoteOutput = null;
       // A timeout of -1 makes performRemoteOperation leave the client's request timeout as it is.
       remoteOutput = invokeOnPremLoader(destClient , hostCred, conn, hostName,
				-1, inputScript, type);
    
      
	mLogger.severe("invokeRemoteCall remoteOutput: [" + remoteOutput + "]");
       
        return remoteOutput;
    }

    /**
     * Prefers the EM_HOST environment variable, then the system property of the same name, and
     * returns null when neither is set.
     */
    protected static String getOmsHostName()
    {
        // Get the OMS name
        return System.getenv("EM_HOST") != null ? System.getenv("EM_HOST") : System
                .getProperty("EM_HOST");
    }
    
	/**
	 * A name with a colon is split at the colons, so "own1:cred1" gives owner own1 and name cred1,
	 * and any further parts are ignored. A plain name takes the current EM user as owner and fails
	 * with CredentialNotFound when there is no execution context. The owner and name are turned
	 * into a credential id, and then into a reference.
	 */
	public static EMCredentialReference getEMCredentialReference(
			String ociCredentialName) throws EMCredentialException {

		EMCredentialService cs = EMSecurityContext.getCredentialService();
		String credOwner = "";
		String credName = "";
		if (ociCredentialName.contains(":")) {
			String[] credStringArray = ociCredentialName.split(":");
			credOwner = credStringArray[0];
			credName = credStringArray[1];
		} else {
			final EMExecutionContext context = EMExecutionContext
					.getExecutionContext();
			if (context == null) {
				mLogger.severe("ExecutionContext is null.");
				throw new EMCredentialException(
						EMCredentialException.ErrorCode.CredentialNotFound,
						"EMExecutionContext is null.");
			}
			credOwner = context.getEMUser();

			credName = ociCredentialName;
		}

		String credId = cs.getCredentialId(credOwner, credName);
		return cs.getCredentialReference(credId);
	}

	

  

  


}
