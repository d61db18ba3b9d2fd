/*
 * Provides shared groundwork for forecast job steps run as procedure functions. execute records
 * the caller's locale, message bundle and EM user, then parseDpInputs copies the job variables
 * commonConfigMap and dbmHostMap into a ForecastInputParams object held in m_params. The other
 * helpers read that shared state: they build repository connect strings and look up credentials
 * for the repository target named in m_params. They fetch forecast host credentials by name, or
 * from host preferred credentials, and test them through the host's agent. They write target
 * checks and progress messages to the execution output using the bundle. The helpers expect
 * execute to have run first, since m_params and m_rb start as null.
 */
package oracle.sysman.xa.analytics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.CredentialHelper;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.TestDiscoveryTargetCreds;

public class ForecastStepBase implements Function {

	private static Logger mLogger = Logger.getLogger(ForecastStepBase.class);
	static String cName = "ForecastStepBase";
	/**
	 * Loaded in execute for the caller's locale; every message lookup below depends on it being
	 * set.
	 */
	ResourceBundle m_rb = null;
	Locale m_locale = null;

	String m_emUser = "";

	/**
	 * Created by parseDpInputs only when commonConfigMap is present; stays null otherwise.
	 */
	ForecastInputParams m_params = null;

	ExecutionContext m_execContext = null;
	/**
	 * Takes the target name and target type as its first and second bind values.
	 */
	public final String EM_TARGET_CHECK = "select mgmt_target.get_target_guid( target_name_in =>? , target_type_in=>?) from dual";

	List<Exception> mErrors = new ArrayList<Exception>();

	void parseDpInputs(ExecutionContext execContext) throws Exception {
		final String proc = "parseDpInputs";

		AnalyticsUtil.logEntering(cName, proc);

		ExecutionData execData = execContext.getExecutionData();
		// Both variables are optional; each block below runs only when its variable exists.
		Variable commonConfigVar = execData.getVar("commonConfigMap");
		Variable forecastHostMap = execData.getVar("dbmHostMap");
		// get the parameters

		if (commonConfigVar != null) {
			MapValue commonConfigMap = (MapValue) commonConfigVar.getValue();

			// Each name in ForecastInputParams.paramNames is read from the map as an optional
			// scalar and stored by name.
			m_params = new ForecastInputParams();
			m_params.setRb(this.m_rb);
			m_params.setExecContext(execContext);

			AnalyticsUtil.logVerbose("setting parameters...");
			for (String param : ForecastInputParams.paramNames) {
				AnalyticsUtil.logVerbose(param + " start:" );
				m_params.setParamValue(param, AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, param));
				AnalyticsUtil.logVerbose(param + " end. ");
			}
		} 

		// Precondition: the dbmHostMap lists go into the m_params created above, so this block
		// relies on commonConfigMap having been present too.
		if (forecastHostMap != null) {
			MapValue dbmHostMap = (MapValue) forecastHostMap.getValue();
			List<String> dbms = AnalyticsUtil.getMapListProp(dbmHostMap, "dbmList");
			List<String> hosts = AnalyticsUtil.getMapListProp(dbmHostMap, "hostList");
			List<String> creds = AnalyticsUtil.getMapListProp(dbmHostMap, "hostCredList");

			m_params.setDbmHostMapDbms(dbms);
			m_params.setDbmHostMapHosts(hosts);
			m_params.setDbmHostMapCreds(creds);

			// Validation runs only after all three parallel lists (dbms, hosts, credentials) have
			// been stored.
			m_params.validateDbmHostMap();
		}
		AnalyticsUtil.logCompletion(proc);
	}
	
	

	public Object execute(ExecutionContext execContext, Object[] arg) throws ProcedureException {

		// Locale, bundle, user and context are stored before parsing so that messages raised
		// during parsing use the caller's locale.
		m_locale = EMExecutionContext.getExecutionContext().getLocale();
		m_rb = ResourceBundle.getBundle("oracle.sysman.xa.analytics.rsc.ExaAnalyticsMsg", m_locale);
		m_emUser = EMExecutionContext.getExecutionContext().getEMUser();
		m_execContext = execContext;

		try {
			EMConnection m_repConn = (EMConnection) execContext.getConnection();
	
			// Inputs are parsed only when both a repository connection and a procedure manager are
			// available; otherwise the step does nothing and still returns null.
			if (m_repConn != null) {
				ProcedureManager procManager = ProcedureManagerFactory.instance(m_repConn).getManager();
				if (procManager != null) {
					parseDpInputs(execContext);
				}
			}
	
			return null;
			
			} catch (Exception ex) {
				// Any failure, including one from parsing, is rethrown as a ProcedureException
				// that carries only the original message.
				throw new ProcedureException(ex.getMessage());
			}
		
	}

	// get the Em repository db connection string
	String getReposConnStr() throws Exception {

		TargetInstance reposTgt = TargetManager.getInstance().getTargetInstance(m_params.getReposTgtName(),
				m_params.getReposTgtType());

		// A ConnectDescriptor property is returned as it is, without a jdbc prefix; only its
		// absence triggers the built URL below.
		String connStr = reposTgt.getProperty("ConnectDescriptor");

		if (connStr == null) {
			String host = reposTgt.getProperty("MachineName");
			String port = reposTgt.getProperty("Port");
			String serviceName = reposTgt.getProperty("ServiceName");

			// For example, MachineName h1, Port 1521 and ServiceName svc give
			// jdbc:oracle:thin:@(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=h1)(PORT=1521)))(CONNECT_DATA=(SERVICE_NAME=svc)(SERVER=DEDICATED))).
			connStr = "jdbc:oracle:thin:@(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" + host + ")(PORT="
					+ port + ")))(CONNECT_DATA=(SERVICE_NAME=" + serviceName + ")(SERVER=DEDICATED)))";
		}

		mLogger.info("connection details: " + connStr);

		return connStr;
	}

	String getDbUrlForAdw() throws Exception {

		TargetInstance reposTgt = TargetManager.getInstance().getTargetInstance(m_params.getReposTgtName(),
				m_params.getReposTgtType());
		String connectDescriptor = reposTgt.getProperty("ConnectDescriptor");

		// escape double quotes in the descriptor
		connectDescriptor = connectDescriptor.replace("\"", "\\\"");
		// For a descriptor containing "x", the result is jdbc:oracle:thin:\@ followed by the
		// descriptor with the quotes written as \"x\".
		String connStr = "jdbc:oracle:thin:\\@" + connectDescriptor;

		mLogger.info("connection details: " + connStr);

		return connStr;
	}

	String[] getHostCredDetails(EMCredentialReference credRef) throws Exception {

		EMCredential cred = credRef.getCredential();

		if (cred == null) {
			throw new Exception("Failed to fetch credentials");
		}

		String credTypeName = cred.getCredTypeName();
		String[] creds = null;

		// Returns {user name, password} only for the HostCreds type; any other type is logged and
		// yields null.
		if (credTypeName.equals("HostCreds")) {
			mLogger.info("credTypeName is " + credTypeName);

			creds = new String[] { new String(cred.getAttributeValue("HostUserName")),
					new String(cred.getAttributeValue("HostPassword")) };
		} else {
			mLogger.info("unexpected cred type , expected: HostCreds, actual :  " + credTypeName);
		}
		return creds;
	}

	String[] getDbCredDetails() throws Exception {

		String reposCredStr = m_params.getReposTgtCred();
		// The stored credential string is split into owner at index 0 and name at index 1.
		String[] credArray = CredentialHelper.getCredOwnerAndName(reposCredStr);
		String credOwner = credArray[0];
		String credName = credArray[1];

		EMCredentialReference reposCredRef = AnalyticsUtil.getCredByName(m_params.getReposTgtName(),
				m_params.getReposTgtType(), credOwner, credName);

		EMCredential cred = reposCredRef.getCredential();

		if (cred == null) {
			throw new Exception("Failed to fetch credentials with name " + reposCredStr + " for target "
					+ m_params.getReposTgtName());
		}

		String credTypeName = cred.getCredTypeName();
		String[] creds = null;

		// Returns {user name, password, role} only for the DBCreds type; any other type yields
		// null without a log entry.
		if (credTypeName.equals("DBCreds")) {
			mLogger.info("credTypeName is " + credTypeName);

			creds = new String[] { new String(cred.getAttributeValue("DBUserName")),
					new String(cred.getAttributeValue("DBPassword")), new String(cred.getAttributeValue("DBRole")) };
		}
		return creds;
	}

	// wrapper around {@link CredentialHelper.getHostPreferredCredNormal}.
	EMCredentialReference getPreferredCred(String hostName, String tgtType) throws Exception {
		EMCredentialReference hostPreferredCredRef = CredentialHelper.getHostPreferredCredNormal(tgtType, hostName);
		// Turns a missing preferred credential into an exception naming the host, so callers never
		// receive null from here.
		if (hostPreferredCredRef == null) {
			throw new Exception("No preferred host credential specified for host " + hostName);
		}

		return hostPreferredCredRef;
	}

	EMCredentialReference getDefaultForecastHostAgentCred() throws Exception {
		final String proc = cName + ":getDefaultForecastHostAgentCred";
		AnalyticsUtil.logEntering(proc);

		// Returns null rather than throwing when inputs have not yet been parsed.
		if (m_params == null) {
			mLogger.severe("getForecastHostCred when m_params is not yet initialized. ");
			return null;
		}

		// The lookup always uses the target type host, against the forecast host from m_params.
		String tgtType = "host";
		EMCredentialReference credRef;

		String cred = m_params.getForecastHostCred();
		String tgt = m_params.getForecastHost();
		
		if (!AnalyticsUtil.isNullOrEmpty(cred)) {
			// The credential is expected in "owner:name" form, for example "SYSMAN:HOSTCRED".
			// Input without a colon is owned by the current user.
			String[] credArray = CredentialHelper.getCredOwnerAndName(cred);
			String credName = credArray[1];
			String credOwner = credArray[0];
			mLogger.severe("getting defaultForecastHostAgentCred" + "  credName : " + credName + " credOwner : "
					+ credOwner + " tgt :" + tgt + " tgtType : " + tgtType);

			credRef = AnalyticsUtil.getCredByName(tgt, tgtType, credOwner, credName);
			// A configured but unresolvable named credential yields null; the preferred credential
			// is used only when no name is configured at all.
			if (credRef == null) {
				mLogger.severe("defaultForecastHostAgentCred is null: " + " credName : " + credName + " credOwner : "
						+ credOwner + " tgt :" + tgt + " tgtType : " + tgtType);
				return null;
			}
		} else {
			credRef = getPreferredCred(tgt, tgtType);
		}
		AnalyticsUtil.logCompletion(proc);
		return credRef;
	}

	// function to verify agent cred.
	void verifyAgentCred(ExecutionContext ctx, String agent, EMCredentialReference credRef) throws Exception {

		final String proc = "verifyAgentCred";
		AnalyticsUtil.logEntering(cName, proc);

		TestDiscoveryTargetCreds.TestCredsOperationStatus status = TestDiscoveryTargetCreds.TestCredsOperationStatus.FAIL;
		// A null reference keeps the FAIL status, so it is reported with the same
		// VERIFY_AGENT_CRED_ERROR as a failed test.
		if (credRef != null) {
			status = TestDiscoveryTargetCreds.testCredsOnLocalHostAsync(agent, credRef);
		}

		if (status != TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS) {
			throw new Exception(m_rb.getString("VERIFY_AGENT_CRED_ERROR"));
		}
	}

	// overloaded function - verify agent cred and fetch the credref.
	EMCredentialReference fetchAndTestForecastHostCred(ExecutionContext execContext, String hostName, String tgtType,
			String credInput) throws Exception {
		// Always tests the credential against the agent.
		return fetchAndTestForecastHostCred(execContext, hostName, tgtType, credInput, true);
	}

	EMCredentialReference fetchAndTestForecastHostCred(ExecutionContext execContext, String hostName, String tgtType,
			String credInput, Boolean doTest) throws Exception {
		final String proc = "fetchAndTestForecastHostCred";
		AnalyticsUtil.logEntering(cName, proc);
		EMCredentialReference credRef = AnalyticsUtil.getNameCredRef(hostName, tgtType, credInput);
		
		AnalyticsUtil.logInfo("return from AnalyticsUtil.getNameCredRef " );
		
		// FETCH_CRED_ERR is formatted with the caller's credential input so the message shows what
		// could not be resolved.
		if (credRef == null) {
			throw new Exception(MessageFormat.format(m_rb.getString("FETCH_CRED_ERR"), credInput));
		}

		// verify the agent credential.
		List<String> agentURLs = DbMachineUtil.getAgentUrl(hostName, tgtType, execContext.getConnection());
		String agentURL = null;

		// Only the first agent URL is used. The URL lookup runs even when doTest is false, so a
		// host with no agent URL fails either way, with FETCH_AGENT_URL_ERROR naming the host and
		// type.
		if (agentURLs != null && agentURLs.size() > 0) {
			agentURL = agentURLs.get(0);
			if (doTest) {
				verifyAgentCred(execContext, agentURL, credRef);
			}
			AnalyticsUtil.logCompletion(proc);
			return credRef;
		} else {
			throw new Exception(AnalyticsUtil.getMsg(m_rb, "FETCH_AGENT_URL_ERROR", new Object[]{hostName, tgtType}));
		}
		
	}

	Target getForecastHost(ExecutionContext execContext, String hostName) throws Exception {

		final String tgtListKey = "forecastHostList";
		// Host targets come from the job's target list stored under forecastHostList.
		TargetList hostList = execContext.getExecutionData().getTargetList(tgtListKey);
		return getForecastHost(hostList, hostName);

	}

	Target getForecastHost(TargetList hostList, String hostName) throws Exception {

		if (hostList == null) {
			throw new Exception(AnalyticsUtil.getMsg(m_rb, "NO_FORECAST_HOST_FOUND"));
		}

		// A null name falls back to the forecast host from m_params.
		if (hostName == null) {
			hostName = m_params.getForecastHost();
		}

		List<Target> tgts = hostList.getValues();

		// An empty list returns null, while a missing list throws above.
		if (tgts == null || tgts.size() == 0)
			return null;

		Target hostTgt = null;

		for (Target tgt : tgts) {
			// The first exact, case-sensitive name match is returned; no match gives null.
			if (tgt.getName().equals(hostName)) {
				hostTgt = tgt;
				break;
			}
		}

		return hostTgt;
	}

	
	void verifyTargetExists(int blockIndent, ExecutionContext execContext, String targetName, String targetType)
			throws Exception {
		execContext.writeOutput(AnalyticsUtil.getIndent(blockIndent));
		// The check line is written at blockIndent and DONE one level deeper. If the check throws,
		// DONE is never written.
		execContext.writeOutput(MessageFormat.format(m_rb.getString("CHECK_TARGET_EXIST"), targetName) + "\n");
		EMConnection conn = (EMConnection) execContext.getConnection();

		checkEmTargetExists(conn, targetName, targetType);

		execContext.writeOutput(AnalyticsUtil.getIndent(blockIndent + 1));
		execContext.writeOutput(m_rb.getString("DONE") + "\n");
	}
	
	public void checkEmTargetExists(Connection conn, String targetName, String targetType) throws Exception {
		Statement stmt = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		// The target counts as present unless preparing or running the lookup throws SQLException.
		// That exception is reported as TARGET_DOES_NOT_EXIST_ERR, with the name and type as
		// message arguments 0 and 1.
		try {
			pstmt = conn.prepareStatement(EM_TARGET_CHECK);
			pstmt.setString(1, targetName);
			pstmt.setString(2, targetType);
			rs = pstmt.executeQuery();
		} catch (SQLException e) {
			Object[] args = { targetName, targetType };
			throw new Exception(MessageFormat.format(m_rb.getString("TARGET_DOES_NOT_EXIST_ERR"), args));
		} finally {

			JDBCUtil.close(pstmt, rs);
			JDBCUtil.close(stmt, rs);
		}

	}

	void writeMsg( ExecutionContext execContext, int indent, String rscId )
			throws SQLException {
		
		// Each message is written as indent, localized text, then a newline, so consecutive calls
		// produce separate lines.
		execContext.writeOutput(AnalyticsUtil.getIndent(indent));
	    execContext.writeOutput(AnalyticsUtil.getMsg(m_rb,rscId));
	    
		execContext.writeOutput("\n");

	}	
	void writeMsg( ExecutionContext execContext, int indent, String rscId, Object[] params )
			throws SQLException {

		execContext.writeOutput(AnalyticsUtil.getIndent(indent));
	    // The same layout as above, with params substituted into the localized message pattern.
	    execContext.writeOutput(AnalyticsUtil.getMsg(m_rb,rscId,params));
	    
		execContext.writeOutput("\n");

	}

}
