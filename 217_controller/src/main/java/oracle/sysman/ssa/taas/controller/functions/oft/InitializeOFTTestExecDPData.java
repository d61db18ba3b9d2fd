/*
 * Prepares the data for an OFT test run of one trial, reading the trial and test-driver host from
 * TaasDPContext and the trial's executions from the database. It publishes the install directory,
 * the URNs and main file names of three software-library directives, and a credential name as
 * scalar data. It then stores a global host credential for root and builds one "targetHost" target
 * per execution, each carrying that credential plus its execution GUID and asset name. Any failure
 * is logged to the job output and rethrown as a ProcedureException.
 */
package oracle.sysman.ssa.taas.controller.functions.oft;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;

public class InitializeOFTTestExecDPData extends AbstractTaasFunction {
	/**
	 * Set at the start of execute from TaasDPContext; used only to obtain the procedure
	 * configuration manager, while the credential service and the query use EMSecurityContext's
	 * connection.
	 */
	private Connection conn;
	/**
	 * Creates the scalar values for the execGUID and assetName target properties, so it must be
	 * set before the target loop.
	 */
	private ProcedureConfigurationManager procedureConfigManager;

	/**
	 * Returns "" on success; every exception, including the validation ones thrown here, is caught
	 * below and wrapped, so validation errors are written to the job output twice.
	 */
	@Override
	protected Object execute(Object[] params) throws ProcedureException {
		try {
			this.conn = TaasDPContext.getContext().getConnection();
			this.procedureConfigManager = ProcedureManagerFactory.instance(this.conn).getConfigurationManager();
			TrialData trialData = TaasDPContext.getContext().getTrialData();

			Integer trialId = trialData.getTrialID();
			// A null or non-positive ID stops the run before any database access.
			if (trialId == null || trialId <= 0) {
				writeToJobOutput("Error while retrieving the trial ID", true);
				throw new Exception("Error while retrieving the trial ID");
			}

			String tName = trialData.getTestDriverDetails().getHostName();
			if (tName == null || tName.length() == 0) {
				writeToJobOutput("Error while determining hostname for the test driver instance", true);
				throw new Exception("Error while determining hostname for the test driver instance");
			}

			// An empty map means the trial has no executions to run, which is treated as an error
			// rather than an empty run.
			Map<String, String> exeGUIDAssetMap = this.retrieveExecutionGUIDsForTrial(trialId);
			if (exeGUIDAssetMap == null || exeGUIDAssetMap.size() == 0) {
				throw new Exception("Error while retrieving execution GUIDs and asset names for the specified trial");
			}

			String installDir = "/scratch/oracleats";
			List<String> tNames = new ArrayList<String>();
			// Adds the same host name once per execution, so with three executions the target list
			// gets three targets on one host.
			for (int i = 0; i < exeGUIDAssetMap.size(); i++) {
				tNames.add(tName);
			}

			ComponentManager man = ComponentManagerFactory.getInstance().getComponentManager();
			// Each directive is resolved from its software-library internal path to a URN, and
			// getMainFileName derives its main file from that URN.
			String launchDirectiveURN = man.getURNForInternalPath("TaaS/Directives/Oracle Functional Test Launch Directive").toString();
			String launchDirectiveFileName = getMainFileName(launchDirectiveURN);

			String execPrepDirectiveURN = man.getURNForInternalPath("TaaS/Directives/Oracle Functional Test Script Execution Preparation Directive").toString();
			String execPrepDirectiveFileName = getMainFileName(execPrepDirectiveURN);

			String stopDirectiveURN = man.getURNForInternalPath("TaaS/Directives/Oracle Functional Test Stop Directive").toString();
			String stopDirectiveFileName = getMainFileName(stopDirectiveURN);

			this.setScalarData("installDir", installDir);
			this.setScalarData("launchDirectiveURN", launchDirectiveURN);
			this.setScalarData("launchDirectiveFileName", launchDirectiveFileName);
			this.setScalarData("execPrepDirectiveURN", execPrepDirectiveURN);
			this.setScalarData("execPrepDirectiveFileName", execPrepDirectiveFileName);
			this.setScalarData("stopDirectiveURN", stopDirectiveURN);
			this.setScalarData("stopDirectiveFileName", stopDirectiveFileName);

			// create credentials
			EMCredential ec = HostCreds.createHostCreds("root", trialData.getTestDriverDetails().getRootPassword());
			// Suffixing the execution ID gives each procedure execution its own credential name,
			// which is also published as scalar data.
			String credName = "TD_HOST_CRED_" + TaasDPContext.getContext().getExecutionContext().getExecutionId();

			this.setScalarData("credName", credName);

			EMCredentialInfo eci = EMCredentialObjectFactory.createCredentialInfo();
			eci.setStripeName("TARGETS");
			eci.setCredName(credName);
			eci.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_GLOBAL);
			// This local conn shadows the field and comes from EMSecurityContext, not
			// TaasDPContext.
			Connection conn = EMSecurityContext.getConnection();
			EMCredentialService cs = EMSecurityContext.getCredentialService();
			cs.createCredential(conn, eci, ec);
			// The credential must exist before a named reference to it is created here and
			// attached to the targets.
			EMCredentialReference ref = this.createNameCredReferenceFromExistingCred("CLOUD_ENGINE_USER", credName);

			// The loop below indexes this list by position, so it expects one Target per entry of
			// tNames, in the same order.
			List<Target> tgtList = this.addToTargetList("targetHost", tNames, "host");

			Set<Map.Entry<String, String>> execAssetSet = exeGUIDAssetMap.entrySet();
			int i = 0;
			// Pairs the i-th target with the i-th map entry; because the map is a LinkedHashMap,
			// targets follow EXEC_ORDER.
			for (Iterator<Map.Entry<String, String>> itr = execAssetSet.iterator(); itr.hasNext();) {
				Target tgt = tgtList.get(i++);
				tgt.addCredential("targetHostCreds", ref);
				Map.Entry<String, String> me = itr.next();
				String execGUID = me.getKey();
				String assetName = me.getValue();
				tgt.setProperty("execGUID", this.procedureConfigManager.createScalarValue(execGUID));
				tgt.setProperty("assetName", this.procedureConfigManager.createScalarValue(assetName));
			}
		} catch (Exception e) {
			// The original exception is kept as the cause for the error logs.
			writeToJobOutput("Error while invoking the " + "TaasOFTTestExecutorDP" + ". Please check error logs for details.", true);
			throw new ProcedureException("Error while setting the " + "TaasOFTTestExecutorDP" + ".", e);
		}
		return "";
	}

	/**
	 * Returns execution GUIDs mapped to asset names, in ascending EXEC_ORDER; with no rows the map
	 * is empty, never null.
	 */
	private Map<String, String> retrieveExecutionGUIDsForTrial(Integer trialId) throws SQLException {
		Map<String, String> execAssetMap;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			Connection conn = EMSecurityContext.getConnection();
			// LinkedHashMap keeps query order; a repeated EXEC_GUID would keep its first position
			// but take the later asset name.
			execAssetMap = new LinkedHashMap<String, String>();

			stmt = conn.prepareStatement("SELECT EXEC_GUID, NAME FROM EM_TAAS_OFT_EXEC EXEC, EM_TAAS_ASSET ASSET "
					+ "WHERE EXEC.ASSET_ID=ASSET.ASSET_ID AND TRIAL_ID=? ORDER BY EXEC_ORDER ASC");
			stmt.setInt(1, trialId);

			rs = stmt.executeQuery();

			while (rs.next()) {
				String execGUID = rs.getString(1);
				String assetName = rs.getString(2);
				execAssetMap.put(execGUID, assetName);
			}
		} finally {
			// Closes the statement and result set even when the query fails; the connection itself
			// is not closed here.
			JDBCUtil.close(stmt, rs);
		}
		return execAssetMap;
	}

}
