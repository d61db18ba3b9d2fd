/*
 * Checks and submits the wizard state for adding a recovery-appliance database to a DG
 * configuration. Validation runs in a set order: non-empty database list, target name, VPC user,
 * then each database's host credential, a remote credential check and a home-ownership check. The
 * first failure throws a localized ValidationException. Submission loads the "ADD_DBLRA_DG"
 * procedure and fills its primary and standby target lists and global variables. It nests one
 * "BackupConfigAM" configuration for the primary and one for the standbys, then saves any new host
 * credentials. Everything runs on one repository transaction, committed only after the execution
 * is found and rolled back on any exception.
 */
package oracle.sysman.ha.dblra.ui;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ValidationException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emo.util.DBParamsObject;
import oracle.sysman.emo.util.DBVerifyRemoteOp;
import oracle.sysman.emo.util.rec.AmObject;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.emo.util.rec.am.AMDatabaseData;
import oracle.sysman.ha.dblra.model.DBInfo;
import oracle.sysman.ha.dblra.model.DblraUtil;
import oracle.sysman.ha.dblra.model.credentials.HATableHostCredential;

/**
 * Holds only static helpers; all working state comes from the DblraDataBean, the DBInfo objects
 * and the repository connection passed in.
 */
public class DblraUiUtil {

	private static final Log4jLogger s_log = Log4jLogger
			.getInstance(DblraUiUtil.class);
	
	/**
	 * Validate the DG configutaion
	 * @param bean: Model bean representing the wizard data state
	 * @param repConn: Repository connection
	 * @throws ValidationException: Thrown in case of any validation errors
	 */
	public static void performValidations(DblraDataBean bean, EMConnection repConn) throws ValidationException {
		
	    // Each list entry must carry a host credential, a home path and target names; all are read
	    // in the loop below.
	    List<DBInfo> allDatabases = bean.getAllDatabases();
	    bean.getDblraDb();
		    // The bundle and locale follow the client locale, so messages and the remote
		    // credential check use the user's language.
		    ResourceBundle bundle = getMsgBundle();
		    Locale locale = NLSUtil.getClientLocale();    

		    // Each check throws at its first failure, so only one error is reported per call and
		    // later checks are skipped.
		    if(allDatabases == null || allDatabases.isEmpty()){
			s_log.error("DblraUtil.performValidations: No databses in the DG configuration");
			throw new ValidationException(bundle.getString("DATABASES_IN_DG_CONFIG_NOT_FETCHED"));
		    }

           if(bean.getDblraTargetName() == null) {
	          s_log.error("DblraUtil.performValidations: Null DBLRA target");
	          throw new ValidationException(bundle.getString("DBLRA_INVALID_VALIDATION_ERROR"));
	    
           }

		    // An empty string counts as missing, but a whitespace-only user name passes this
		    // check.
		    if(bean.getVpcUser() == null || bean.getVpcUser().equals(""))
		    {
			s_log.error("DblraUtil.performValidations: Null or invalid VPC user");
			throw new ValidationException(bundle.getString("VPC_USER_VALIDATION_ERROR"));
		    }
		    
		    // Declared outside the loop; every iteration reassigns hostCredRef before
		    // verifyCredentials and the ownership check use it.
		    EMCredentialReference hostCredRef = null;
		    HATableHostCredential credential = null;
		    //validate all targets
		    for (DBInfo db : allDatabases) {
		    	// updateCredRef runs before getCredRef so the reference read here reflects the
		    	// credential's current state. A null credential raises a runtime exception, which
		    	// the generic catch turns into INTERNAL_ERROR.
		    	try {
		    		credential = db.getHostCredential();
		    		credential.updateCredRef();
		    		hostCredRef = credential.getCredRef();
		    	} catch (EMCredentialException exp) {
		    		// These two codes mean no preferred credential is available, and the message
		    		// names only the target. Any other credential code also passes the exception
		    		// text as the second format argument.
		    		if (exp.getErrorCode() == EMCredentialException.ErrorCode.PrefCredNoSet
		    				|| exp.getErrorCode() == EMCredentialException.ErrorCode.ReferenceNotFound) {
		    			s_log.info("DblraUiUtil.performValidations(): Preferred Credentials is not set for targetName " + db.getTargetName());
		    			throw new ValidationException(MessageFormat.format(
		    					getMsgBundle().getString("PREFCRED_NOT_SET_ERROR"),
		    					db.getTargetName()));
		    		} else {
		    			s_log.info("DbruBystanderStandbyPageModel: performLocalValidations :  Error occured while fetching credentials for target " + db.getTargetName() + exp.getMessage());
		    			throw new ValidationException(MessageFormat.format(
		    					getMsgBundle().getString("CRED_NOT_RETRIEVED_ERROR"),
		    					db.getTargetName(), exp.getMessage()));
		    		}
		    	} catch (Exception e) {
		    		// Any other failure, runtime ones included, is logged with its stack trace but
		    		// reported to the user only as a generic internal error.
		    		s_log.error("DblraUiUtil.performValidations(): Exception while fetch the credential", e);
		    		throw new ValidationException(getMsgBundle().getString("INTERNAL_ERROR"));
		    	}
		        
		          

			// The element at index 2 of the returned list is treated as error text: any non-empty
			// string fails validation for this database, and an empty one means the credential
			// passed.
			ArrayList status = DBVerifyRemoteOp.verifyCredentials(
			        repConn, hostCredRef,
				db.getTargetName(), db.getTargetType(), locale);
				    
			if(((String)status.get(2)).length() != 0)
			{       

			s_log.error("DblraUtil.performValidations: Invalid host creds");
				   
			throw new ValidationException(
				    MessageFormat.format(bundle.getString("HOST_CREDENTIALS_INVALID"),
							 db.getTargetName(),
							 db.getTargetType()));
			}
	    
            // FacesContext.getCurrentInstance() is null outside a JSF request, so this method must
            // be called from within a faces request.
            ServletContext webCtx =
		(ServletContext) FacesContext.getCurrentInstance().getExternalContext().getContext();
			    
			try {
			    // Clustered databases are checked as "cluster", all others as "host". The check
			    // only runs after the credential passed verifyCredentials, and an IOException
			    // becomes INTERNAL_ERROR.
			    if(!DBVerifyRemoteOp.isOwnerOfOracleHome(
							db.getSrcOracleHome(),						       
				    hostCredRef, db.getHostTargetName(),
							     (db.isCluster()) ? "cluster" : "host",
							     repConn,
							     webCtx)) {
						    
					s_log.error("DblraUtil.performValidations: Oracle home not owned by provided user");
						    
					throw new ValidationException(
					MessageFormat.format(bundle.getString("USER_IS_NOT_OWNER"), db.getTargetName()));
					    
				    }
			} catch (IOException e) {
				s_log.error("DblraUiUtil.performValidations(): Exception while performing oracle home validation", e);
				throw new ValidationException(getMsgBundle().getString("INTERNAL_ERROR"));
			}
		    }

		    
		    
		    // Reached only when every database in the list passed both remote checks.
		    s_log.debug("DblraUtil.performValidations: Validations passed");
	}
	
	/**
	 * Submit the Procedure for execution of deployment of ZDLRA
	 * @param bean: Model bean representing the wizard data state
	 * @return String array containing the Procedure details {Procedure URL, Procedure Name}
	 * @throws Exception: Thrown in case of any internal errors
	 */
	public static String[] submitDeploymentProcedure(DblraDataBean bean) throws Exception {
		// Declared before the try so the catch block can roll back the same connection.
		EMConnection repConn = null;
		ProcedureManager pm = null;
		Procedure p = null;
		String procName = null;
		String procId = null;
		String submissionGuid = null;
		String executionId = null;
		String[] procDetails = new String[2];  
		EMCredentialReference hostCredRef = null;
		
				
		try {
			// Auto-commit is off so that credentials saved by saveNewCredential and the procedure
			// submission share one transaction. They are committed together or rolled back
			// together.
			repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
			repConn.setAutoCommit(false);			
			
			//
			// Get and configure the procedure
			//
			pm = ProcedureManagerFactory.instance(repConn).getManager();
			// Only the latest version of the procedure is used; if none exists the catch block
			// rolls back and rethrows.
			p = pm.getLatestProcedureByName("ADD_DBLRA_DG");
			if (null == p) {
				throw new Exception("Unable to find procedure ADD_DBLRA_DB");
			}

			ProcedureConfiguration pc = pm.createProcedureConfiguration(p);

			// Every non-digit of the timestamp text is removed, so separators, spaces and the
			// fraction point vanish. For example, a time part "12:30:45.5" contributes "1230455",
			// giving "ADD_ZDLRA_<dbUniqueName>_" followed by one unbroken digit string.
			procName = "ADD_ZDLRA_" + bean.getPrimary().getDbUniqueName() + "_"
					+ (new Timestamp(new Date().getTime())).toString().replaceAll("[^0-9]", "");
			pc.setName(procName);
			pc.setDescription(getMsgBundle().getString("DBLRA_DG_DESC"));

			ConfigData cd = pc.getConfigData();
			String emUser = EMSecurityContext.getSecurityContext().getEMUser();
			
			AMDatabaseData data = bean.getDblraDb();
			// The recovery catalog GUID, the catalog credential GUID and the base catalog GUID are
			// looked up for the appliance database target and the VPC user. All three are passed
			// into the nested per-database configurations.
			Map<DblraUtil.RCVCAT_INFO, String> result = DblraUtil.getRcvcatConfigInfo(repConn,
					data.getTargetGUID(), bean.getVpcUser());
			String rcvcatGuid = result.get(DblraUtil.RCVCAT_INFO.RCVCAT_GUID);
			String rcvcredsGuid = result.get(DblraUtil.RCVCAT_INFO.RCCREDS_GUID);
			String basercvCatGuid = result.get(DblraUtil.RCVCAT_INFO.BASE_RCVCAT_GUID);
			

			//getting RA_TLS_MODE from recovery_appliance target;
			String raTlsMode = AmObject.getRAMode(bean.getDblraTargetName(), repConn);

			// The primary's version picks the protocol rule. Below 19 only the appliance TLS mode
			// is consulted; from 19 the trusted certificate is also considered. Both calls start
			// from a null protocol.
			boolean isDB19orhigher = DBParamsObject
					.isDB190orHigher(bean.getPrimary().getSrcVersion());
			String protocol = null;

			// trusted cert sent in below call is from base rc creds i.e amdb
			String trustedCert = AmObject.getTrustedCert(basercvCatGuid);
			if (!isDB19orhigher) {
				protocol = AmObject.getProtocolForDBLowerThan19(protocol, raTlsMode);
			} else {
				protocol = AmObject.getValidProtocol(raTlsMode, protocol, trustedCert);
			}
			// The wallet alias depends on the chosen protocol, so it must be computed after the
			// branch above.
			String walletAlias = AmObject.getWalletAliasByProtocol(repConn, bean
					.getDblraTargetName(), bean.getPrimary().getTargetName(),
					bean.getPrimary().getTargetType(), protocol);

			// A missing appliance database credential aborts before any target is configured.
			EMCredentialReference amdbCredRef = AmObject.getCredRef(rcvcredsGuid);
			if (amdbCredRef == null) {
				throw new Exception("Unable to fetch the DBLRA database credential");
			}

			// The primary gets both a database credential from the bean and a host credential. The
			// host credential is saved first if it is new.
			TargetList primaryList = cd.getTargetList("primaryTarget");
			Target primaryTarget = primaryList.createTarget();
			primaryTarget.setName(bean.getPrimary().getTargetName());
			primaryTarget.setType(bean.getPrimary().getTargetType());
			primaryTarget.addCredential("dbCreds", bean.getPrimary().getDbCredRef());
			hostCredRef = saveNewCredential(repConn, bean.getPrimary());
			primaryTarget.addCredential("dbHostCreds", hostCredRef);
			setScalarValue(primaryTarget, "HOST", bean.getPrimary().getInstanceHost());
			setScalarValue(primaryTarget, "OS_TYPE", (bean.getPrimary().isWindowsHost() ? "Windows" : "Linux"));
			setScalarValue(primaryTarget, "DB_UNIQUE_NAME", bean.getPrimary().getDbUniqueName());
			setScalarValue(primaryTarget, "DB_ORACLE_HOME", bean.getPrimary().getSrcOracleHome());
			setScalarValue(primaryTarget, "DB_SID", bean.getPrimary().getSid());
			// Builds one CONFIGURE line per database in getAllDatabases, then one RESYNC line per
			// standby. For databases 'a' and 'b' with standby 'b', the script has two CONFIGURE
			// lines followed by RESYNC CATALOG FROM DB_UNIQUE_NAME 'b';, each ending with a
			// newline.
			StringBuffer rmanScriptBuffer = new StringBuffer();
			for (DBInfo db : bean.getAllDatabases()) {
				rmanScriptBuffer.append("CONFIGURE DB_UNIQUE_NAME ")
						.append("'").append(db.getDbUniqueName()).append("'")
						.append(" CONNECT IDENTIFIER ")
						.append("'").append(db.getTNSConnectDesc()).append("'")
						.append(";\n");
			}
			for (DBInfo db : bean.getStandbys()) {
				rmanScriptBuffer.append("RESYNC CATALOG FROM DB_UNIQUE_NAME ")
						.append("'").append(db.getDbUniqueName()).append("'")
						.append(";\n");
			}
			setScalarValue(primaryTarget, "RMAN_PERL_SCRIPT_CONFIGURE", rmanScriptBuffer.toString());			
			primaryList.add(primaryTarget);

			// Standby targets carry only a host credential; no database credential is added here.
			TargetList standbyList = cd.getTargetList("standbyTargets");
			Target standbyTarget = null;
			for (DBInfo info : bean.getStandbys()) {
				standbyTarget = standbyList.createTarget();
				standbyTarget.setName(info.getTargetName());
				standbyTarget.setType(info.getTargetType());
				// saveNewCredential also writes a successfully saved reference back into the
				// DBInfo. createTarget, called later through setConfigData, therefore reads the
				// stored reference, so this loop must run before the setConfigData calls.
				hostCredRef = saveNewCredential(repConn, info);
				standbyTarget.addCredential("dbHostCreds", hostCredRef);
				setScalarValue(standbyTarget, "HOST", info.getInstanceHost());
				setScalarValue(standbyTarget, "OS_TYPE", info.isWindowsHost() ? "Windows" : "Linux");
				setScalarValue(standbyTarget, "DB_UNIQUE_NAME", info.getDbUniqueName());
				setScalarValue(standbyTarget, "DB_ORACLE_HOME", info.getSrcOracleHome());
				setScalarValue(standbyTarget, "DB_SID", info.getSid());
				standbyList.add(standbyTarget);
			}

			// The primary's version is compared with "12.1.0.2.0" over four components, and the
			// comparison result goes to StandbyUtil along with the appliance database name and
			// wallet alias.
			setGlobalVariable(cd, "ADD_DBLRA_DATA_GUARD_CONFIGURATION",
							StandbyUtil.addDblraToDGConfig(
									data.getDBName(),
									walletAlias,
									VersionUtil.compareVersions(bean
											.getPrimary().getSrcVersion(),
											"12.1.0.2.0", 4)));

			// Sets the password-file copy flag from the VPC user's presence and privileges on the
			// primary.
			setCopyPasswordFile(cd, bean.getPrimary(), bean.getVpcUser());

			setGlobalVariable(cd, "ENABLE_DBLRA_DATA_GUARD_CONFIGURATION",
							StandbyUtil.enableDblraInDGConfig(data.getDBName()));

			setGlobalVariable(cd, "IS_CALLED_FOR_ADDING_STANDBY", "false");

			// The primary and the standbys get separate nested configurations, each built from the
			// same catalog, protocol, certificate, credential, user and password values. The
			// anonymous ArrayList subclasses just build one-off lists inline.
			String rtuPwd = bean.getRtuPwd();
			//setting the primary config.
			setConfigData(cd, repConn, "PRIMARY_CONFIG", new ArrayList<DBInfo>() {
				{
					add(bean.getPrimary());
				}
			}, data, walletAlias, rcvcatGuid, basercvCatGuid, protocol,
					trustedCert, bean.getDblraTargetName(), amdbCredRef,
					emUser, rtuPwd);

			setConfigData(cd, repConn, "STANDBY_CONFIG", new ArrayList<DBInfo>() {
				{
					addAll(bean.getStandbys());
				}
			}, data, walletAlias, rcvcatGuid, basercvCatGuid, protocol,
					trustedCert, bean.getDblraTargetName(), amdbCredRef,
					emUser, rtuPwd);

			procId = pc.getProcedure().getGUID();			  
			// A null submission GUID is treated as failure and triggers the rollback.
			submissionGuid = pm.submitProcedure(pc, procName);

			if (null == submissionGuid) {
				throw new Exception("Unable to retrieve the submission guid");
			}

			// Only the first execution's GUID is used to build the returned URL; an empty or null
			// list aborts.
			ArrayList<ProcedureExecutionInfo> execInfo = (ArrayList<ProcedureExecutionInfo>) pm
					.getExecutionInfosBySubmissionID(submissionGuid);

			if ((null == execInfo) || (execInfo.size() <= 0)) {
				throw new Exception("Unable to retrieve the Procedure's execution information");
			}

			executionId = execInfo.get(0).getGUID();

			s_log.debug("DblraUiUtil.submitDeploymentProcedure(): Procedure submitted. Execution ID=" + executionId + " Submission ID=" + submissionGuid);

			// The commit happens only after submission and execution lookup succeed, so earlier
			// failures also discard newly saved credentials.
			repConn.commit();

			s_log.debug("DblraUiUtil.submitDeploymentProcedure(): New creds if any, were saved successfully.");

			// Result layout: index 0 is the execution URL, index 1 the procedure name; a null in
			// either is treated as failure.
			procDetails[0] = DblraUtil.getDPUrl(executionId);
			procDetails[1] = procName;
			
			if(null == procDetails[0] || null == procDetails[1]){
				throw new Exception("Insufficient procedure details");
			}
			
			return procDetails;
		} catch (Exception e) {		
			// The original exception is rethrown unchanged after rollback, so callers see the real
			// cause.
			repConn.rollback();
			
			s_log.error("DblraUiUtil.submitDeploymentProcedure(): Note that new creds if any, will be discarded." + e);

			throw e;
		}
	}
	
	/**
	 * COPY_PASSWORD_FILES is "true" when the VPC user does not exist on the primary. When it
	 * exists, the flag is "true" only if the user has SYSOPER. Both lookups use the primary's
	 * database credential.
	 */
	private static void setCopyPasswordFile(ConfigData cd, DBInfo primary,
			String vpcUser) throws Exception {
		boolean doesVPCUserExist = DblraUtil.doesVPCUserExistOnDB(
				primary.getTargetName(), primary.getTargetType(),
				primary.getDbCredRef(), vpcUser);
		if (!doesVPCUserExist) {
			setGlobalVariable(cd, "COPY_PASSWORD_FILES", "true");
			return;
		}
		 boolean hasSysoper =  DblraUtil.hasSysoper(primary
				 .getTargetName(), primary.getTargetType(), primary.getDbCredRef(), vpcUser);
		 setGlobalVariable(cd, "COPY_PASSWORD_FILES", hasSysoper ? "true" : "false");
		 return;
	}

	
	/**
	 * Builds a separate "BackupConfigAM" configuration with one dbTarget entry per database in
	 * list. Its ConfigData is stored as the value of variable name in the outer configuration. An
	 * empty list still stores a configuration with no targets.
	 */
	private static void setConfigData(final ConfigData cd,
			EMConnection repConn, 
			final String name, 
			List<DBInfo> list,
			AMDatabaseData data, 
			String walletAlias, 
			String rcvcatGuid,
			String basercvCatGuid, 
			String protocol,
			String trustedCert, 
			String amTargetName,
			EMCredentialReference amdbCredRef, 
			String emUser,
			String rtuPwd
			) throws Exception {
		ProcedureManager pm = ProcedureManagerFactory.instance(repConn).getManager();
		Procedure p = pm.getLatestProcedureByName("BackupConfigAM");
		ProcedureConfiguration pc = pm.createProcedureConfiguration(p);
		ConfigData bam = pc.getConfigData();
		TargetList dbTargetList = bam.getTargetList("dbTarget");
		Target target = null;
		for (final DBInfo info : list) {
			target = createTarget(repConn, dbTargetList, data, info,
					walletAlias, rcvcatGuid, basercvCatGuid, protocol,
					trustedCert, amTargetName, amdbCredRef, emUser, rtuPwd);
			dbTargetList.add(target);
		}
		cd.getVar(name).setValue(bam);
	}

	/**
	 * The cast assumes the property is scalar; a non-scalar property fails with
	 * ClassCastException. A locked variable raises LockedVariableException.
	 */
	private static void setScalarValue(Target target, String propertyName,
			String propertyValue) throws LockedVariableException {
		((ScalarValue) target.getProperty(propertyName))
				.setActualValue(propertyValue);
	}

	/**
	 * Same cast rule as setScalarValue, applied to a top-level variable of the configuration.
	 */
	private static void setGlobalVariable(ConfigData cd, String name,
			String value) throws LockedVariableException {
		((ScalarValue) cd.getVar(name).getValue()).setActualValue(value);
	}

	/**
	 * Update the credentials of all DBs in the DG configuration
	 * @param list: All DBs in the DG configuration
	 * @param credSegBean: The Credential segement context 
	 */
	public static void updateCreds(List<DBInfo> list,
			EMCredsSegmentBean credSegBean) {
		// One credential reference from the segment is applied to every database. A null reference
		// leaves all credentials unchanged, and errors are shown in a dialog rather than thrown.
		EMCredentialReference credRef = null;
		try {
			credRef = credSegBean.getCredentialReference();
			if (credRef != null) {
				for (DBInfo db : list) {
					db.getHostCredential().setCredRef(credRef);
				}
			}
		}catch (Exception e) {
			s_log.error("DblraUiUtil.updateCreds(): Error while fetching the Credential reference", e);
			String message = getMsgBundle().getString("INTERNAL_ERROR");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
					message,
					message,
					true);
		}
	}
	
	private static Target createTarget(EMConnection repConn, TargetList list,
			AMDatabaseData data, DBInfo info, String walletAlias,
			String rcvcatGuid, String basercvCatGuid, String protocol,
			String trustedCert, String amTargetName,
			EMCredentialReference amdbCredRef, String emUser, String rtuPwd)
			throws Exception {
		
		// Reads the host credential reference from the DBInfo, which is the saved one if
		// submitDeploymentProcedure already stored it.
		Target target = list.createTarget();
		target.setName(info.getTargetName());
		target.setType(info.getTargetType());
		target.addCredential("dbHostCreds", info.getHostCredential()
				.getCredRef());
		target.addCredential("dbCreds", info.getDbCredRef());
		setScalarValue(target, "WALLET_ALIAS", walletAlias);
		setScalarValue(target, "WALLET_DIR", info.getWalletDir());
		setScalarValue(target, "SET_REDO_TRANSPORT_USER", "true");
		setScalarValue(target, "DO_RESTART_DB", "true");
		setScalarValue(target, "DO_SEND_REDO", "true");
		setScalarValue(target, "DB_ORACLE_HOME", info.getSrcOracleHome());
		setScalarValue(target, "DB_SID", info.getSid());
		setScalarValue(target, "DB_UNIQUE_NAME", info.getDbUniqueName());
		setScalarValue(target, "DB_TARGET_GUID", info.getTargetGuid());

		setScalarValue(target, "AM_SBT_LIBRARY", AmObject.getAMLibrary(info.getSrcOracleHome(), info.getOsType()));
		setScalarValue(target, "RCVCAT_GUID", rcvcatGuid);        
		setScalarValue(target, "BASE_RCVCRED_GUID", basercvCatGuid);
		setScalarValue(target, "RA_TARGET_NAME", amTargetName);
		setScalarValue(target, "EM_USER", emUser);
		setScalarValue(target, "AMDB_UNIQUE_NAME", data.getDBName());        
		setScalarValue(target, "RTU_PASSWORD", rtuPwd);
		setScalarValue(target, "PROTOCOL", protocol);
		// The role is looked up in the repository for each target, not taken from whether the
		// database came from the primary or standby list.
		String role = StandbyUtil.getDatabaseRole(repConn,
				info.getTargetName(), info.getTargetType());
		setScalarValue(target, "DB_ROLE", role);		
		setScalarValue(target, "DB_VERSION", info.getSrcVersion());
		setScalarValue(target, "AGENT_DB_PLUGIN_HOME", RecUtils.getAgentDBPluginHome(repConn, info.getHostTargetName()));
		setScalarValue(target, "RMAN_PERL_SCRIPT_REGISTER", "REGISTER DATABASE;");

		// Each returned instance name becomes a child target with the same host credential.
		List<String> instances = DblraUtil.getInstanceList(repConn, info);

		target.setProperty(
				"dbTargetInstances",
				createInstanceTargetList(target,
						info.getHostCredential().getCredRef(), instances));

		target
				.setProperty("amdbTarget", RecUtils.createAmDbTargetList(
						target, data, amdbCredRef));
		// DO_REGISTER_DB is "false" when the database's DBID is already registered in the
		// appliance catalog, otherwise "true".
		setScalarValue(
				target,
				"DO_REGISTER_DB",
				RecUtils.isDbRegisteredinRC(repConn, data.getTargetName(),
						data.getTargetType(), amdbCredRef, info.getDbId()) ? "false"
						: "true");
		return target;
	}

	/**
	 * Fill the target's instance list with the given instances
	 * @param target: Database target owning the instance list
	 * @param hostCred: Host credential set on each instance
	 * @param instances: Instance target names
	 * @return The filled instance list
	 */
	private static TargetList createInstanceTargetList(Target target,
			EMCredentialReference hostCred, List<String> instances)
			throws Exception {
		// Fills the target's existing dbTargetInstances list in place; createTarget then sets the
		// same list back on the property. An empty instance list leaves it empty.
		TargetList list = (TargetList) target
				.getProperty("dbTargetInstances");
		
		Target inst = null;
		for (String targetName : instances) {
			inst = list.createTarget();
			inst.setName(targetName);
			inst.setType("oracle_database");
			inst.addCredential("dbHostCreds", hostCred);
			list.add(inst);                        
		}
		return list;
	}

	/**
	 * Return the Message resource bundle
	 * @return Message resource bundle
	 */
	private static ResourceBundle getMsgBundle() {
		// Looked up on every call with the current client locale, so each message follows the
		// locale at the time of the call.
		return ResourceBundle.getBundle(
				"oracle.sysman.ha.dblra.ui.HaDblraUIMsg",
				NLSUtil.getClientLocale());
	}
	
	/**
	 * Save the credentials to the repository
	 * @param conn: Repository connection
	 * @param db: Database context
	 * @return Reference to the saved credential
	 * @throws EMCredentialException: Thrown in case of any credential errors
	 */
	private static EMCredentialReference saveNewCredential(EMConnection conn, DBInfo db) throws EMCredentialException
	{
		// Credentials not flagged new are returned unchanged without touching the repository.
		boolean isNewCred = db.getHostCredential().isNewCred();
		EMCredentialReference credRef = db.getHostCredential().getCredRef();
		String guid = null;
		
		if (isNewCred)
		{	        
			EMCredentialService cs = EMSecurityContext.getCredentialService();
			
			try {
				// Saves the credential, then reloads it by the returned GUID and stores that
				// reference back into the DBInfo so later readers use the saved one.
				guid = cs.saveCredentialReference(conn, credRef);
			    credRef = cs.getCredentialReference(guid);
			    db.getHostCredential().setCredRef(credRef);
			} catch (EMCredentialException e) {
				// A duplicate name is ignored and the unsaved reference is returned with guid
				// still null; any other credential error propagates and rolls back the submission.
				if (EMCredentialException.ErrorCode.CredNameExists != e.getErrorCode()) {
					throw e;
				}
				s_log.debug(new StringBuilder("Credential with name ")
								.append(db.getHostCredential().getCredName())
								.append(" already exists. Ignoring. ").toString());
			}

			s_log.debug(new StringBuilder("CredRef guid for hostCreds for ")
									.append(db.getTargetName()).append(":")
									.append(db.getTargetType())
									.append(" set to ").append(guid).toString());
		}

		return credRef;
	}
}
