/*
 * Runs the pre-upgrade rconfig validation checks for one database target in a deployment procedure
 * step and records the init parameter SQL that results. execute() fills a DBInfo from the target's
 * properties and procedure variables, loads the source and destination home configurations over
 * the repository connection, and passes that DBInfo, credential references and a shared map of
 * information handlers to an RConfigChecker. The checker's calls run in a fixed order:
 * pre-validation operations, step creation, validation, then post-validation operations even when
 * validation throws. Afterwards each step status goes to the job log, and the "PreUpgradeXml"
 * handler from the same map supplies init parameters for two SQL strings stored as target
 * properties. Any failed step then makes execute() throw.
 */
package oracle.sysman.ha.dbru.model.func;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.provcommon.model.func.DbProvCommonComputeStep;
import oracle.sysman.emInternalSDK.db.ROOHConfig;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.config.info.IInformationHandler;
import oracle.sysman.emo.config.info.OracleHomeInfo;
import oracle.sysman.emo.config.netconfig.ListenerInfoList;
import oracle.sysman.emo.config.util.ConfigUtil;
import oracle.sysman.emo.config.validation.Message;
import oracle.sysman.emo.config.validation.ValidationException;
import oracle.sysman.emo.config.validation.ValidationGroupResult;
import oracle.sysman.emo.config.validation.ValidationResultSet;
import oracle.sysman.emo.config.validation.ValidationStep;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.EMLogger;
import oracle.sysman.emo.util.dbcreate.CreateDBUtil;
import oracle.sysman.emo.util.dbupgrade.DBPreUpgradeInfoHandler;
import oracle.sysman.emo.util.dbupgrade.DBUpgradeOptions;
import oracle.sysman.emo.util.dbupgrade.InitParamInfo;
import oracle.sysman.emo.util.dbupgrade.InitParamsInfoHandler;
import oracle.sysman.emo.util.dbupgrade.UpgradeStorageInfoHandler;
import oracle.sysman.ha.dbru.model.DBInfo;
import oracle.sysman.ha.dbru.model.DbruUtil;
import oracle.sysman.ha.dbru.model.RConfigChecker;

public class BystanderRconfigValidationsFunction extends DbProvCommonComputeStep
{
	private static final EMLogger m_logger = new EMLogger("oracle.sysman.ha.dbru.model.func.BystanderRconfigValidationsFunction");;
	/**
	 * Client locale is read once per instance and picks the language of the bundle messages used
	 * in exceptions and in the job log.
	 */
	Locale locale = NLSUtil.getClientLocale();
	ResourceBundle m_resourceBundle = ResourceBundle.getBundle("oracle.sysman.ha.dbru.ui.HADbruDPMsg", locale);
	/**
	 * Maps information names to handler objects. The checker receives this same map, and after
	 * validation the "PreUpgradeXml" entry is read back from it to get init parameters.
	 */
	private Hashtable<String, IInformationHandler> rconfigInfoHandler;
	/**
	 * Set only during execute(), from the pre-upgrade handler. It stays null when that handler is
	 * absent from the map.
	 */
	private InitParamsInfoHandler initParamHandler;
	/**
	 * Stays null when no init parameter handler was found, and in that case no init parameter SQL
	 * is built.
	 */
	private ArrayList<InitParamInfo> initParams;
	/**
	 * Element 0 of the array from DbruUtil.buildInitParamSQLString goes here and element 1 goes to
	 * the pre-upgrade field. Each non-null value is saved as a target property.
	 */
	private String initParamSQL;
	private String preUpgradeInitParamSQL;
	private final String configType = "CONFIG_TYPE_DBUPGRADE";

	/**
	 * Each instance starts with its own freshly built handler map, which setRconfigInfoHandler can
	 * replace before execute() runs.
	 */
	public BystanderRconfigValidationsFunction()
	{
		rconfigInfoHandler = createInfoHandlerMap();
	}

	/**
	 * Expects args[0] to be the database Target and args[1] its role string, and throws the
	 * invalid-target error when there are no arguments. Returns null only when no validation step
	 * failed; every other outcome ends in a ProcedureException.
	 */
	public Object execute() throws ProcedureException
	{
		m_logger.debug("BystanderRconfigValidationsFunction:execute()");
		Target target = null;
		String databaseRole = null;
		Object[] args = getArguments();
		if (args != null && args.length > 0) {
			if (args[0] instanceof Target) {
				target = (Target) args[0];
			}
			if (args[1] instanceof String) {
				databaseRole = (String) args[1];
			}

			RConfigChecker checker = new RConfigChecker();
			checker.setDatabaseRole(databaseRole);

			DBInfo info = new DBInfo();
			info.setTargetName(target.getName());
			info.setTargetType(target.getType());
			// Set the target for running the validation step
			if (getStringTargetProperty(target, "IS_RAC").equals("YES")) {
				try {
					info.setCheckTarget(CreateDBUtil.getMasterInstanceForRACDatabase(target.getName()));
				} catch (SQLException e) {
					throw new ProcedureException(
							m_resourceBundle.getString("DBRU_DP_OBTAIN_TARGET_EXCEPTION"));
				}
			} else {
				info.setCheckTarget(target.getName());
			}
			// Each flag property becomes a boolean by exact comparison with "YES", so any other
			// value, including lower-case "yes", reads as false.
			info.setUsingBroker(getStringTargetProperty(target, "USING_BROKER").equals("YES"));
			info.setDestOracleHome(getStringTargetProperty(target, "NEW_OH"));
			// Get the upgrade version from DP's variable list
			info.setDestVersion(getVariableValueAsString("UPG_VER_OF_OH"));
			info.setHost(getStringTargetProperty(target, "HOST"));
			info.setListenerPort(getStringTargetProperty(target, "OLD_LISTENER_PORT"));
			info.setAsmStorage(getStringTargetProperty(target, "IS_ASM_STORAGE").equals("YES"));
			info.setSrcOracleHome(getStringTargetProperty(target, "OLD_OH"));
			info.setDbUniqueName(getStringTargetProperty(target, "DB_UNIQUE_NAME"));
			info.setSid(getStringTargetProperty(target, "SID"));
			info.setServiceName(getStringTargetProperty(target, "ServiceName"));
			info.setRegisteredWithHA(getStringTargetProperty(target, "IS_REGISTERED_WITH_HA").equals("YES"));
			info.setRegisteredWithGILsnr(getStringTargetProperty(target, "IS_REGISTERED_WITH_GI_LSNR").equals("YES"));
			/*
			 * Create roohConfig objects for the source and destination Oracle Homes
			 * on this host
			 */
			EMConnection emconn = null;
			try {
				// One repository connection serves both home configuration lookups below.
				emconn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
			} catch (SQLException e) {
				m_logger.error(
						"BystanderRconfigValidationsFunction: SQLException caught while getting EMConnection.", e);
				throw new ProcedureException(
						m_resourceBundle.getString("DBRU_DP_FAILED_TO_FETCH_REPOS_CONNECTION"));
			}
			try {
				// The source home configuration is fetched with the host credential and the OMS
				// perl path. Any failure is reported with the home path, target name and type.
				ROOHConfig srcRoohConfig = ConfigUtil.getROOHConfig(
						emconn, getStringTargetProperty(target, "HOST"),
						DbruUtil.getTargetHostCredRefFromCredMap(target),
						DBVerify.getOMSPerlPath(this.getExecutionContext().getServletContext(), null),
						getStringTargetProperty(target, "OLD_OH"));
				info.setSrcRoohConfig(srcRoohConfig);
			} catch (Exception e) {
				m_logger.error("BystanderRconfigValidationsFunction: ConfigUtil.getROOHConfig(): Exception: "
						+ e.toString());
				throw new ProcedureException(
						MessageFormat.format(m_resourceBundle.getString("ROOH_CONFIGURATION_NOT_RETRIEVED"),
								info.getSrcOracleHome(), info.getTargetName(), info.getTargetType(),
								e.getMessage()));
			}
			try {
				// Same lookup for the destination home named by NEW_OH, with the same error
				// reporting.
				ROOHConfig destRoohConfig = ConfigUtil.getROOHConfig(
						emconn, getStringTargetProperty(target, "HOST"),
						DbruUtil.getTargetHostCredRefFromCredMap(target),
						DBVerify.getOMSPerlPath(this.getExecutionContext().getServletContext(), null),
						getStringTargetProperty(target, "NEW_OH"));
				info.setDestRoohConfig(destRoohConfig);
			} catch (Exception e) {
				m_logger.error("BystanderRconfigValidationsFunction: ConfigUtil.getROOHConfig(): Exception: "
						+ e.toString());
				throw new ProcedureException(
						MessageFormat.format(m_resourceBundle.getString("ROOH_CONFIGURATION_NOT_RETRIEVED"),
								info.getDestOracleHome(), info.getTargetName(), info.getTargetType(),
								e.getMessage()));
			}

			// TARGET GUID and IMAGE PROPERTIES PASSED TO THE VALIDATIONS
			info.setTargetGuid(getStringTargetProperty(target, "TARGET_GUID"));
			info.setTargetImageSubscribed(getStringTargetProperty(target, "IS_TARGET_IMAGE_SUBSCRIBED")
					.equals("YES"));
			info.setImageId(getStringTargetProperty(target, "IMAGE_ID"));
			info.setVersionId(getStringTargetProperty(target, "VERSION_ID"));
			info.setParentId(getStringTargetProperty(target, "PARENT_ID"));
			info.setFleetDeployedOracleHome(getStringTargetProperty(target, "FLEET_DEPLOYED_HOME"));

			// The sysdba credential reference set here is turned into database credentials just
			// below, and a credential error stops the step.
			checker.setDBInfo(info);
			checker.setRconfigInfoHandler(getRconfigInfoHandler());
			checker.setCredRef(DbruUtil.getTargetSysdbaCredRefFromCredMap(target));
			checker.setHostCredRef(DbruUtil.getTargetHostCredRefFromCredMap(target));
			checker.setOmsPerlPath(DBVerify.getOMSPerlPath(this.getExecutionContext().getServletContext(),
					null));
			// Create target specific credentials
			try {
				checker.setDbCreds(DbruUtil.createCredentials(checker.getCredRef()));
			} catch (EMCredentialException e) {
				throw new ProcedureException(
						m_resourceBundle.getString("DBRU_DP_CREATE_DB_CREDS_EXCEPTION"));
			}
			// "Y" sets both the common listener name and port, "F" sets only the name, and any
			// other value leaves both unset.
			String isCreateCommonListener = getVariableValueAsString("IS_CREATE_COMMON_LSNR");
			if (isCreateCommonListener.equals("Y")) {
				m_logger.debug("Create listener check added.\n");
				checker.setCommonListenerName(getVariableValueAsString("COMMON_LSNR_NAME"));
				checker.setCommonListenerPort(getVariableValueAsString("COMMON_LSNR_PORT"));
			} else if (isCreateCommonListener.equals("F")) {
				m_logger.debug("Register listener check.\n");
				checker.setCommonListenerName(getVariableValueAsString("COMMON_LSNR_NAME"));
			}
			// Any role other than PRIMARY_DATABASE also gets the first target of the primaryTarget
			// list. Its destination version is taken from the same UPG_VER_OF_OH variable used for
			// this target.
			if (!databaseRole.equals("PRIMARY_DATABASE")) {
				Target primaryDBTarget = (Target) getTargetList("primaryTarget").getValues().get(0);
				checker.setPrimaryDBDestOHVersion(getVariableValueAsString("UPG_VER_OF_OH"));
				checker.setPrimaryDBTargetName(primaryDBTarget.getName());
				checker.setPrimaryDBTargetType(primaryDBTarget.getType());
				m_logger.debug("Primary database properties set for this standby.\n");
			}
			List<ValidationStep> validationSteps = new ArrayList<ValidationStep>();
			// Validation runs only with credentials and a target; otherwise the step throws the
			// invalid credentials error.
			if (checker.getDbCreds() != null && target != null) {

				try {
					// Steps must exist before performValidation runs. The finally block runs
					// postValidationOps even when validation throws.
					checker.preValidationOps();
					m_logger.debug("Pre-validation operations successful.\n");
					checker.createValidationSteps();
					// The listener check is added only when the database is not registered with
					// the grid infrastructure listener.
					if (!info.isRegisteredWithGILsnr())
						checker.addListenerValidationStep();
					m_logger.debug("Creation of validation steps successful.\n");
					try {
						checker.performValidation();
					} finally {
						checker.postValidationOps();
						m_logger.debug("Post-validation operations successful.\n");
					}
					writeDebugMsgToJobLog(m_resourceBundle.getString("DBRU_DP_VALIDATIONS_OUTPUT")
							);
				} catch (ValidationException e) {
					// A ValidationException is logged and rethrown with its message, after
					// postValidationOps has already run.
					writeDebugMsgToJobLog(e.getMessage());
					throw new ProcedureException(e.getMessage());
				}

				// Every step's status and messages are written to the job log before any failure
				// is raised.
				boolean stepsSuccessful = true;
				ArrayList<ValidationStep> validationResponseSteps = checker.getValidationStepsFromResponse();
				for (ValidationStep responseStep : validationResponseSteps) {
					ValidationGroupResult stepResult = responseStep.getGroupResult();
					if (stepResult != null) {
						writeDebugMsgToJobLog("\nStatus of validation step: " + stepResult.getValidationName()
								+ " is " + stepResult.getStatus());
						// Status is compared in lower case: a status containing "failed" marks
						// failure, but one also containing "warning" does not. For example,
						// "FAILED_WITH_WARNING" becomes "failed_with_warning", contains both
						// words, and still counts as successful.
						String stepStatus = stepResult.getStatus().toLowerCase(Locale.US);

						// Don't throw exception for warnings.
						if (stepStatus.indexOf("failed") > -1 && stepStatus.indexOf("warning") < 0) {
							stepsSuccessful = false;
						}
						for (ValidationResultSet result : stepResult.getValidationTaskResults()) {

							ArrayList<Message> messages = result.getValidationMsgs();
							for (Message message : messages) {
								writeDebugMsgToJobLog("\n\t" + message.getMessage());
							}
						}
						writeDebugMsgToJobLog("\n");
					}
				}
				// If the PreUpgradeXml handler or its init parameter handler is missing,
				// initParams stays null and no SQL is built.
				if (getRconfigInfoHandler() != null) {
					DBPreUpgradeInfoHandler responsePreupgradeInfoHandler = (DBPreUpgradeInfoHandler) getRconfigInfoHandler()
							.get("PreUpgradeXml");
					if (responsePreupgradeInfoHandler != null)
						setInitParamHandler(responsePreupgradeInfoHandler.getInitParamsHandler());
					if (getInitParamHandler() != null)
						setInitParams(getInitParamHandler().getInitParams());

					List<String> initParamsOfStringType = null;
					try {
						// Looks up, for this target with its sysdba credential, which init
						// parameters are of string type. buildInitParamSQLString uses that list
						// together with the diagnostic destination and the new Oracle base. An
						// SQLException aborts the step.
						initParamsOfStringType = DbruUtil.getInitParamsOfStringType(target.getName(),
								target.getType(), DbruUtil.getTargetSysdbaCredRefFromCredMap(target),
								getInitParams());
					} catch (SQLException e) {
						writeDebugMsgToJobLog(m_resourceBundle.getString("DBRU_DP_INIT_PARAM_EXCEPTION"));
						throw new ProcedureException(
								m_resourceBundle.getString("DBRU_DP_INIT_PARAM_EXCEPTION"), e);
					}

					if (getInitParams() != null) {
						String diagDest = getStringTargetProperty(target, "DIAGNOSTIC_DESTINATION");
						String newOraBase = getStringTargetProperty(target, "NEW_ORABASE");
						String[] initParamSQL = DbruUtil.buildInitParamSQLString(diagDest, newOraBase,
								getInitParams(), initParamsOfStringType);
						m_logger.debug("BystanderRconfigValidationsFunction : Init Param alter sql : "
								+ initParamSQL[0] + " Pre upgrade init param sql : " + initParamSQL[1]);
						setInitParamSQL(initParamSQL[0]);
						setPreUpgradeInitParamSQL(initParamSQL[1]);
					}
				}

				// store init param sql statements as target property
				if (getInitParamSQL() != null)
					setTargetPropertyForStringVal(target, "UPGRADED_DB_INIT_PARAM_ALTER_SQL",
							getInitParamSQL());
				// Both properties are written before the failure check below, so they are stored
				// even when a validation step failed. A null SQL string leaves its property unset.
				if (getPreUpgradeInitParamSQL() != null)
					setTargetPropertyForStringVal(target, "PRE_UPGRADED_DB_INIT_PARAM_ALTER_SQL",
							getPreUpgradeInitParamSQL());

				if (!stepsSuccessful) {
					throw new ProcedureException(
							m_resourceBundle.getString("DBRU_DP_RCONFIG_VALIDATION_FAIL"));
				} else { // stepsSuccessful
					m_logger.debug("All validations were successful on the target");
					return null;
				}
			} else { // no credentials or no target
				throw new ProcedureException(m_resourceBundle.getString("DBRU_DP_INVALID_CREDS"));
			}
		} else {
			throw new ProcedureException(
					m_resourceBundle.getString("DBRU_DP_INVALID_TARGET_EXCEPTION"));
		}
	}

	/**
	 * Builds the map with an instance-initializer block of an anonymous Hashtable subclass: five
	 * entries, each with a new handler object, so instances never share handler state.
	 */
	private Hashtable<String, IInformationHandler> createInfoHandlerMap()
	{
		return new Hashtable<String, IInformationHandler>()
		{
			{
				put("PreUpgradeXml", new DBPreUpgradeInfoHandler());
				put("DBUpgradeOptions", new DBUpgradeOptions());
				put("oracle.sysman.assistants.dbma.dbux.validation.UpgradeStorageInfoTask", new UpgradeStorageInfoHandler());
				put("oracle.net.ca.cx.GetListenerInfo", new ListenerInfoList());
				put("oracle.sysman.assistants.dbma.dbux.validation.NewOracleHomeInfoTask", new OracleHomeInfo());
			}
		};
	}

	/**
	 * Replaces the map wholesale; a null map makes execute() skip all init parameter processing.
	 */
	public void setRconfigInfoHandler(Hashtable<String, IInformationHandler> rconfigInfoHandler)
	{
		this.rconfigInfoHandler = rconfigInfoHandler;
	}

	public Hashtable<String, IInformationHandler> getRconfigInfoHandler()
	{
		return rconfigInfoHandler;
	}

	public void setInitParamHandler(InitParamsInfoHandler initParamHandler)
	{
		this.initParamHandler = initParamHandler;
	}

	public InitParamsInfoHandler getInitParamHandler()
	{
		return initParamHandler;
	}

	public void setInitParams(ArrayList<InitParamInfo> initParams)
	{
		this.initParams = initParams;
	}

	public ArrayList<InitParamInfo> getInitParams()
	{
		return initParams;
	}

	public void setInitParamSQL(String initParamSQL)
	{
		this.initParamSQL = initParamSQL;
	}

	public String getInitParamSQL()
	{
		return initParamSQL;
	}

	public void setPreUpgradeInitParamSQL(String preUpgradeInitParamSQL)
	{
		this.preUpgradeInitParamSQL = preUpgradeInitParamSQL;
	}

	public String getPreUpgradeInitParamSQL()
	{
		return preUpgradeInitParamSQL;
	}
}
