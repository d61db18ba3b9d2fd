/*
 * Carries out a Siebel server or component start, stop, pause or resume on the server's host
 * through the management agent, as the work step behind a progress page. The constructor captures
 * the event, user name, session and message bundle from the request. The caller then sets the
 * connection, target, type and, for component events, the selected components before
 * doConfiguration runs. doConfiguration gathers server, gateway and credential details, builds a
 * command line for the ssMaintain.pl Perl script, runs it on the agent and records the success or
 * failure of a single step in the ProcessBean. Outcome text goes to the session as a message box
 * or, on failure, into errorHeader and errorMsg.
 */
package oracle.sysman.siebel.siebelhome;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMNativeAgentAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMOperation;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * This is the callback class for the process bean and is responsible for the execution of
 * shutdown or startup process.
 */
public class SSProcConfig implements SiebelConstants
{

	/** The LOG. */
	private static final Logger s_log = Logger.getLogger(SSProcConfig.class);

	/** The r bundle. */
	private ResourceBundle rBundle;

	/** The session. */
	private HttpSession session;

	/** The request. */
	private HttpServletRequest request;

	/** The error header. */
	private String errorHeader;

	/** The error msg. */
	private String errorMsg;

	/** The event. */
	private String event;
	
	/**
	 * Used only for events starting with comp, where it becomes the /c argument of the script
	 * command.
	 */
	private String selectedComponents;
	private String target;
	private String emUser;
	private String type;
	
	/**
	 * Package-visible, and closed at the end of doConfiguration, so a connection set here serves a
	 * single run.
	 */
	OracleConnection connection = null;

	public SSProcConfig(HttpServletRequest request)
	{
		this.request = request;
		rBundle = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
		session = request.getSession();
		// The event is read once here and picks both the script verb and the message keys used for
		// success and failure.
		event = request.getParameter("event");
		emUser = LoginUtil.getUserName(request);
	}

	/**
	 * doConfiguration() method executes the scripts for shutdown or startup.
	 * Once the scripts is executed, it displays a confirmation or an error message based on the
	 * result of the script.
	 */

	public void doConfiguration() 
	{
		if (s_log.isFineEnabled())
			s_log.fine("Process of doConfiguration() started ");

		ProcessBean processBean = ProcessBean.getProcessBean();
		RemoteOperationResult results = null;
		// Stays 0 throughout, so the work is always recorded as one progress step.
		int stepIndex = 0;
		String input = "";
		HashMap serverMap = null;
		String siebelUser = null;
		String siebelPass = null;
		String userCred = null;
		String passCred = null;
		try {

			// One lookup supplies the server's host, gateway host and port, enterprise, internal
			// name, install directory and version, all of which go into the command line.
			HashMap map = SiebelUtil.getSiebSvrGateCreds(connection, target, type);
			String siebelServerHost = (String)map.get("host");
			String gatewayPort = (String)map.get("SIEBEL_PORT");
			String siebelEnt = (String)map.get("SIEBEL_ENTERPRISE");
			String siebinternalName = (String)map.get("INTERNAL_NAME");
			String installDir = (String)map.get("filesystem:installdir");
			String version = cleanVersion((String)map.get("version"));
			String gatewayHost = (String)map.get("SIEBEL_GATEWAY");
			String emdURL =  SiebelUtil.getEMDUrl(connection,siebelServerHost, "host");

			//Check if the host is having user preferred credentials
			map = SiebelUtil.getHostCredsMap(target, type);
			if(map != null)
			{
				userCred = (String)map.get("HostUserName");
				passCred = (String)map.get("HostPassword");
			}

			if(userCred == null || passCred == null)
			{
				setErrorMessage("PREFERRED_CREDENTIALS_NOT_SET_FOR_HOST1", siebelServerHost);
				Object[] args= new Object[]{siebelServerHost};
				throw new Exception(MessageFormat.format(rBundle.getString("PREFERRED_CREDENTIALS_NOT_SET_FOR_HOST1"),args));
			}


		    // Server manager credentials are read with the type fixed to siebel_server, whatever
		    // type was set; a missing user or password also ends the run through the catch block.
		    serverMap = SiebelUtil.getSvrMgrCreds(target,"siebel_server");
			if (serverMap != null) {
				siebelUser = (String)serverMap.get("SIEBEL_USER");
				siebelPass = (String)serverMap.get("SIEBEL_PASSWORD");
			}
			if (siebelUser == null || siebelPass == null) {
				throw new Exception(rBundle.getString("SERVER_MGR_CRED"));
			}

			TMClient tm = TMClientFactory.getTMClient(emdURL);
			String command= null;
			String stepMessage=null;
			String message = null;
			String commandToExec=null;
	

			// Maps the event to a script verb and message keys: siebelshut and compStop give stop,
			// siebelstart and compStart give start, compPause gives pause and compResume gives
			// resume.
			if ("siebelshut".equals(event))
			{
				command = "stop";
	 			stepMessage = rBundle.getString("SSTOP_PRM");
	 			message = "SSTOP_SUC";
			}
			else if("siebelstart".equals(event))
			{
				command = "start";
				stepMessage = rBundle.getString("SSTART_PRM");
				message = "SSTART_SUC";
			}
			else if ("compStop".equals(event))
			{
				command = "stop";
				stepMessage = rBundle.getString("SCSTOP_SCM");
				message = "SCSTOP";
			}
			else if("compStart".equals(event))
			{
				command = "start";
				stepMessage = rBundle.getString("SCSTART_SCM");
				message = "SCSTART";
			}
			else if("compPause".equals(event))
			{
				command = "pause";
				stepMessage = rBundle.getString("SCPAUSE_SCM");
				message = "SCPAUSE";
			}
			else if("compResume".equals(event))
			{
				command = "resume";
				stepMessage = rBundle.getString("SCRESUME_SCM");
				message = "SCRESUME";
			}
	
			// A port of 2320 or a missing port adds nothing to the gateway address. Any other port
			// is appended, so port 2321 with gateway gw1 gives /g gw1:2321.
			if (gatewayPort != null && !gatewayPort.equals("2320")) {
				gatewayPort = ":" + gatewayPort;
			} else {
				gatewayPort = "";
			}
	
			// For a server stop this gives, for example, /g gw1 /e ENT /s srv1 /i /siebel stop.
			// Component events also pass /c with the selected components and /v with the cleaned
			// version before the verb.
			if(event.startsWith("comp")) {
				commandToExec = "/g " + gatewayHost + gatewayPort + " /e " + siebelEnt + " /s " + siebinternalName + " /i " 
						+ installDir + " /c " + selectedComponents + " /v " + version + " " + command;
			} else {
				commandToExec = "/g " + gatewayHost + gatewayPort + " /e " + siebelEnt + " /s " + siebinternalName + " /i " 
						+ installDir + " " + command;
			}
			s_log.fine("commandToExec :"+commandToExec);
			// The separator is derived from the install directory, and the script path below is
			// joined with it.
			String sep = SiebelUtil.getPathSeparator(installDir);
	
			// server manager credentials go through the operation input, not the command line
			input = " /u "+ siebelUser + " /p " + siebelPass;
	
			String scriptToExec = "%PLUGIN_ROOT%"+sep+"scripts"+sep+"ssMaintain.pl";
	
			s_log.fine("scriptToExec :"+scriptToExec);
			// Perl receives two arguments: the script path and the whole command line as a single
			// string.
			String[] args= {scriptToExec, commandToExec};
			// The step is registered before the agent call, so the index 0 used for its success or
			// failure below refers to it.
			processBean.addStep(null,stepMessage);

			// Run the script on the agent with the host preferred credentials
			TMUserDefinedOperation s_userOperation = new TMUserDefinedOperation("perl", Arrays.asList(args));
			s_userOperation.setPluginId("oracle.sysman.empa");
			s_userOperation.setInput(input);

			TMOperation s_operation	= s_userOperation;
			TMAuthScheme s_authscheme = new TMNativeAgentAuthScheme(userCred, passCred, null);
			
			TMOperationInput s_input = s_operation.input();
			TMOperationOutput s_output = s_operation.output();

			tm.performOperation(s_operation, s_authscheme, s_input, s_output);
			// The result is built but never read. A nonzero exit code fails the step.
			results = new RemoteOperationResult(s_output.getOutput(), s_output.getExitCode());
			if (s_output.getExitCode() != 0) {
				throw new Exception(String.valueOf(s_output.getOutput()));
			}

			tm.upload();

			// Reached only after a zero exit code: the step is marked successful, the transaction
			// is committed and the event's success text is placed in the session.
			processBean.setSuccessForStep(stepIndex);
			connection.commit();
			setSuccessMessage(message);
			processBean.setLastExecutedStep(stepIndex);

		} catch (Exception re) {
			// Every failure, including the credential checks above, rolls back, picks an error
			// header by event and records the exception on step 0. Returning here still runs the
			// finally block that closes the connection.
			s_log.severe(rBundle.getString("SERVER_PROC_CONFIG_EXP")+ re, re);
			JDBCUtil.forceTransactionRollback(connection);
			if ("siebelshut".equals(event))
			{
				errorHeader = rBundle.getString("SSTOP_ERR_HDR");
			}
			else if("siebelstart".equals(event))
			{
				errorHeader = rBundle.getString("SSTART_ERR_HDR");
			}
			else if ("compStop".equals(event))
			{
				errorHeader = rBundle.getString("SCSTOP_ERR_HDR");
			}
			else if("compStart".equals(event))
			{
				errorHeader = rBundle.getString("SCSTART_ERR_HDR");
			}
			else if("compPause".equals(event))
			{
				errorHeader = rBundle.getString("SCPAUSE_ERR_HDR");
			}
			else if("compResume".equals(event))
			{
				errorHeader = rBundle.getString("SCRESUME_ERR_HDR");
			}
			errorMsg = "<b>"+re.getMessage()+"</b>";
			processBean.setThrowableForStep(stepIndex, re);
			processBean.setLastExecutedStep(stepIndex);
			return;
		} finally {
			JDBCUtil.close(connection);
		}
	}
	/**
	 * Trims the version and turns spaces and tabs into underscores, then, when a bracket sits past
	 * index 1, cuts it along with the character before it. For example, 8.1.1 [21112] becomes
	 * 8.1.1_[21112]; the bracket is at index 6, so the result is 8.1.1. A null version throws,
	 * which the caller's catch reports as a failed step.
	 */
	private String cleanVersion(String version) {
		String result = version.trim().replaceAll(" ", "_").replaceAll("\t", "_");

		int idx;
		if((idx = result.indexOf('[')) > 1) {
			result = result.substring(0, idx-1);
		}

		return result;
	}

	/**
	 * Sets the success message.
	 * @param msgID
	 *            the new success message
	 */
	private void setSuccessMessage(String msgID) {
		// Looks up the text by bundle key and stores it as a confirmation box under the session
		// attribute confirmation.
		MessageBoxBean mb = new MessageBoxBean();
		mb.setMessageType("confirmation");
		mb.setMessage(rBundle.getString(msgID));
		session.setAttribute("confirmation", mb);
	}

	/**
	 * Sets the error message.
	 * @param msgID
	 *            the new error message
	 */
	private void setErrorMessage(String msgID,String host) {
		// The bundle text is formatted with the host as its only argument, {0}, and stored as the
		// session's error box.
		MessageBoxBean mb = new MessageBoxBean();
		mb.setMessageType("error");
		mb.setMessage(MessageFormat.format(rBundle.getString(msgID), new Object[] {host}));
		session.setAttribute("error", mb);
	}
	/**
	 * Gets the error message.
	 * @return Returns the error message.
	 */
	public String getErrorMsg() {
		// Set only in doConfiguration's catch block, wrapped in bold tags, so it is null after a
		// successful run.
		return errorMsg;
	}

	/**
	 * Gets the error header.
	 * @return Returns the error header.
	 */
	public String getErrorHeader() {
		// Null after success, and also after a failure for an event outside the six handled ones.
		return errorHeader;
	}

	/**
	 * Gets the event.
	 * @return Returns the event.
	 */
	public String getEvent() {
		return event;
	}

	/**
	 * Sets the connection.
	 * @param p_connection
	 *            the new connection
	 */
	public void setConnection(OracleConnection p_connection) {
		this.connection = p_connection;
	}

	/**
	 * @return Returns the selected components.
	 */
	public String getSelectedComponents()
	{
		return selectedComponents;
	}

	/**
	 * @param selectedComponents
	 *            The selected components to set.
	 */
	public void setSelectedComponents(String selectedComponents)
	{
		this.selectedComponents = selectedComponents;
	}

	public String getTarget()
	{
		return target;
	}

	/**
	 * Must be set before doConfiguration, since every lookup there is made by target.
	 */
	public void setTarget(String target)
	{
		this.target = target;
	}

    public String getType()
    {
    	return type;
    }

	public void setType(String type)
	{
		this.type = type;
	}
}
