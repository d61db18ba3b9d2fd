/*
 * Prepares the job configuration for a database client deployment step. execute reads the
 * repository user and connection into shared fields and installs a provisioning request context.
 * It validates the source type, then writes the session stamp, binary name, staging area, per-host
 * targets and prerequisite flags into the execution data. The private helpers read reposUser,
 * execContext and conn, so they depend on execute having set those fields first. Host targets come
 * from the procedure's target list definitions, and each target gets credentials attached through
 * setTargetCredDetails.
 */
package oracle.sysman.pp.dbreplay.dbclient.func;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provapp.opc.PaasTargetAPI;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUserContext;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.util.DbProvisioningSwlibProvisionContext;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInstanceUtil;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.TargetListDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.pp.common.ProvCommonManager;
import oracle.sysman.pp.common.api.ProvWorkingDirectoryDetails;
import oracle.sysman.pp.common.exception.ProvConnContextException;
import oracle.sysman.pp.dbreplay.dbclient.util.DbClientInstanceUtilNG;

import org.apache.log4j.Category;

/**
 * Compute step whose state lives in instance fields. sessionTS is fixed when the object is built,
 * and the other fields are reassigned on every call to execute.
 */
public class InitializeNGDP extends ProvCommonComputeStep
{

	private Category LOGGER = Category.getInstance(InitializeNGDP.class);

	/**
	 * Prefix joined with the platform directory to form the prerequisite path, for example
	 * "Prerequisite-fixup components/all_platforms".
	 */
	public final static String PREREQ_BASE_PATH = "Prerequisite-fixup components/";
	/**
	 * Passed with the prerequisite path to checkIfPrereqCompExist to look up the prerequisite
	 * component.
	 */
	private String PREREQ_SHIPHOME_NAME = "Prerequisite-Fixup component";
	/**
	 * Starts empty and is replaced in execute. The prerequisite lookup is skipped while it is
	 * blank.
	 */
	private String reposUser = "";
	private ExecutionContext execContext;
	/**
	 * Set in execute and used by the source validation helpers and by the prerequisite lookup.
	 */
	private Connection conn = null;

	/**
	 * Credential usage keys under which credentials are attached to each host target.
	 */
	private static final String ORCL_HOME_CRED_USEAGE ="oracle_home_creds";
	private static final String ROOT_CRED_USEAGE ="root_creds";
	
	private static final String AGENT_CRED_USEAGE ="agent_home_creds";
	/**
	 * Prefix followed by the epoch milliseconds at construction, so every execute on the same
	 * instance writes the same SESSION_TS value.
	 */
	private final String  sessionTS = "DBCLINET-"+ new Date().getTime();
	
	/**
	 * Always returns null on success. The order of the calls matters: setSourceDetails validates
	 * the source type before setBinaryName and setDbClientTargetDetails branch on it.
	 */
	public Object execute(Object[] arglist) throws ProcedureException	{

		Procedure p = this.getCurrentProcedure();
		ExecutionData execData = this.getExecData();
		// Stored in a field because the helpers pass execContext to DbClientInstanceUtilNG.
		execContext = this.getExecutionContext();
		
		try{
			reposUser = ProvCommonInstanceUtil.getNGReposUser();
			LOGGER.info("Repos user name is: " + this.reposUser);
			// A null connection stops the step before any configuration is written.
			conn = this.execContext.getConnection();
			if(conn == null){
				throw new ProcedureException("Unable to create connection to repository");
			}
			
			// make sure the provisioning request context.
		    ProvCommonUserContext userCtx = new ProvCommonUserContext(conn, reposUser);
			  
			//make sure set the context before use it
		      ProvisioningRequest.setContext(userCtx);
		      
					  
			writeDebugMsgToJobLog("About to fetch the source details\n");
			// Returns one of the three accepted source types, with the caller's casing, or throws
			// ProcedureException.
			String sourceType = setSourceDetails(execData);
			writeDebugMsgToJobLog("Fetched the source details successfully\n");
			
			writeDebugMsgToJobLog("\n\n===============================================================\n");
			writeDebugMsgToJobLog("\t\tDeployment Instance Details\n");
			writeDebugMsgToJobLog("===================================================================\n");
			
			// The session stamp is written before the other deployment values so that it is
			// present even if a later step fails.
			setSessionTS(execData, sessionTS);
			setBinaryName(execData, sourceType);
			setJobStagingArea(p, execData);
			
			// Needs conn for the working directory details and the destination target lookup.
			setDbClientTargetDetails(p, execData, conn, sourceType);
			setAdditionalParamsAndPrereqDetails(execData, conn);
			
			return null;

		}catch (PAFException e)	{
			LOGGER.error(e.getMessage(), e);
			throw new ProcedureException(e.getMessage());
		}catch (SQLException e){
			LOGGER.error("Error occured while fetching connection object from Command Manager.");
			LOGGER.error(e.getMessage(), e);
			throw new ProcedureException(e.getMessage());
		}
	}

	/**
	 * Sets the Job Staging area
	 * @param p
	 * @param execuData
	 */
	private void setJobStagingArea(Procedure p, ExecutionData execuData) {
		
		// Reads the procedure's staging area and publishes it as JOB_STAGE_LOC for later steps.
		String stageArea = p.getStagingArea(false);
		setConfigDataStr(execuData, "JOB_STAGE_LOC", stageArea);
		writeDebugMsgToJobLog("Job Staging area set to: " + stageArea + "\n");
	}
	
	
	/**
	 * Sets the binary name in the job configuration
	 * @param execuData
	 * @param sourceType
	 * @throws ProcedureException
	 */
	private void setBinaryName(ExecutionData execuData, String sourceType) throws ProcedureException {
		
		String filename = null;
		
		// Software library sources take their binary name from the component, so FILENAME is only
		// set for the other two types. The checks here ignore case, as setSourceDetails does.
		if(!sourceType.equalsIgnoreCase("SOFTWARE_LIBRARY")){
			
			// An installed home is cloned into a fixed archive name.
			if(sourceType.equalsIgnoreCase("INSTALLED_HOME")){
				//only applicable when source type is an installed Oracle Home
				filename = "dbClientClone.zip";
					
			}else if(sourceType.equalsIgnoreCase("STAGE_LOCATION")){
				// For stage locations, the value of the STAGE_LOCATION variable itself serves as
				// the binary name.
				filename = this.getVariableValueAsString("STAGE_LOCATION");
			}
			
			// Reached with null when the STAGE_LOCATION variable is unset, which fails the step.
			if(filename == null){
				writeErrMsgToJobLog("Unable to fetch the the binary name.");
				throw new ProcedureException("Unable to fetch the the binary name.");
			}
			
			setConfigDataStr(execuData, "FILENAME", filename);
			writeDebugMsgToJobLog("Binary file name is: " + filename + "\n");
		}
		
	}
	
	/**
	 * Publishes the per-instance session stamp under SESSION_TS.
	 */
	private void setSessionTS(ExecutionData execuData, String sessionTs)
			throws ProcedureException {
		setConfigDataStr(execuData, "SESSION_TS", sessionTs);
	}

	/**
	 * This method sets the additional parameters and checks whether there are any
	 * prerequisite components in the Provisioning repository or not.
	 * 
	 * @param execData
	 * @param conn
	 */

	private void setAdditionalParamsAndPrereqDetails(ExecutionData execData, Connection conn) {

		//set the additional param
		String installOptions = this.getVariableValueAsString("ADDITIONAL_PARAM");
		// The value is read from the job variables and is only copied into the configuration when
		// it has content.
		LOGGER.debug("ADDITIONAL PARAM IS :"+installOptions);
		
		// Blank or whitespace-only options are skipped, which leaves ADDITIONAL_PARAM unset by
		// this method. Otherwise a single backslash is prefixed, so "-silent" becomes "\-silent".
		if(installOptions != null && installOptions.trim().length() > 0){
			installOptions="\\"+installOptions;
			setConfigDataStr(execData, "ADDITIONAL_PARAM", installOptions);
			LOGGER.debug("ADDITIONAL PARAM1 IS :"+installOptions);
		}

		// PREREQ CHECK
		String platform = this.getVariableValueAsString("platform");
		
		String prereqCompDir = null;
		boolean prereqPresent = false;
		// The match is case-sensitive on "win". Such a platform value is used verbatim as the
		// directory name, while null or any other value falls back to all_platforms.
		if (platform != null && platform.indexOf("win") != -1) {
			prereqCompDir = platform;
		} else {
			prereqCompDir = "all_platforms";
		}

		// For example, platform "all_platforms" yields "Prerequisite-fixup
		// components/all_platforms".
		String prereqPath = PREREQ_BASE_PATH + prereqCompDir;

		LOGGER.debug("Using Prereq comp from" + prereqPath);
		
		String product = this.getVariableValueAsString("PRODUCT");
		// The lookup runs only with a non-blank repository user and a product other than GSM,
		// compared ignoring case. In every other case prereqPresent stays false.
		if ((this.reposUser != null && this.reposUser.trim().length() > 0) && (product == null || !product.equalsIgnoreCase("GSM")))
			try {
				prereqPresent = ProvCommonUtil.checkIfPrereqCompExist(conn, prereqPath, PREREQ_SHIPHOME_NAME, this.reposUser);
			} catch (Exception e) {
				LOGGER.error("Exception occurred while fetching prereq details from repository.");
				LOGGER.error(e.getMessage(), e);
			}
		
		// RUN_PREREQS and PREREQ_COMPONENT_DIR are written on every path, even when the lookup was
		// skipped.
		setConfigDataBoolean(execData, "RUN_PREREQS", prereqPresent ? Boolean.TRUE : Boolean.FALSE);
		setConfigDataStr(execData, "PREREQ_COMPONENT_DIR", prereqCompDir);
		
		LOGGER.info("Value for Prereq Check set to " + prereqPresent);
	}	
	
	
	
	
	/**
	 * This method adds the hostsForInstall and the reference host details into
	 * the target lists of the execution data.
	 * 
	 * @param p
	 * @param execuData
	 * @param conn
	 * @throws ProcedureException
	 */

	private void setDbClientTargetDetails(Procedure p, ExecutionData execuData, Connection conn, String sourceType) throws ProcedureException {

		String tListName = null;
		List<TargetListDef> tgtListDefs = p.getTargetListDefs();
		Iterator allTgtLists = tgtListDefs.iterator();
		TargetList tList = null;

		ProvCommonManager mgr = ProvCommonManager.getInstance();
		// Working directory details are resolved once and shared by the reference host and the
		// destination hosts.
		ProvWorkingDirectoryDetails workDirDet = mgr.getWorkingDirectoryDetails(conn);
		
		// A missing NOT_WINDOWS flag is treated as false, so after inversion isWin is true. A TRUE
		// flag gives isWin false.
		Boolean bol =this.getConfigDataBoolean(execuData, "NOT_WINDOWS");
		
		boolean isWin = (bol == null ? false :bol);
		
		isWin=!isWin;

		// Destination target beans are fetched before the loop, whether or not a hostsForInstall
		// list is defined.
		List destTgtList = DbClientInstanceUtilNG.getTargetDetails(this.execContext, execuData, conn, this.reposUser);
		
		boolean newStageLocSet = false;
		// CREATE_NEW_STAGE_LOCATION is set here. setDestHostDetails reads NEW_STAGE_LOCATION again
		// on its own to pick the staging host.
		String newStageLoc = this.getVariableValueAsString("NEW_STAGE_LOCATION");
		if (!ProvCommonUtil.isNullOrEmpty(newStageLoc)) {
			newStageLocSet = true;
			writeDebugMsgToJobLog("New staging area will be created at: "
					+ newStageLoc + "\n");
		} else {
			writeDebugMsgToJobLog("Create new stage area is not selected.\n");
		}
		
		setConfigDataBoolean(execuData, "CREATE_NEW_STAGE_LOCATION", newStageLocSet);
				
		LOGGER.debug("allEnabledTargetListDefs " +allTgtLists.hasNext());

		while (allTgtLists.hasNext()) {

			TargetListDef tgf = (TargetListDef) allTgtLists.next();
			LOGGER.debug("TargetListDef tgf " +tgf);
			if ((tgf != null) && (tgf.getName() != null)) {
				tListName = tgf.getName().toString();
				LOGGER.debug("tListName " +tListName);
				// The execution data's target list for this definition is what the helpers below
				// fill in.
				tList = execuData.getTargetList(tListName);
			}

			// List names are compared ignoring case. REF_HOST is filled only for INSTALLED_HOME
			// sources, and lists with other names are left untouched.
			if (("REF_HOST".equalsIgnoreCase(tListName)) && "INSTALLED_HOME".equalsIgnoreCase(sourceType)) {
				
				//this will be applicable only for the import of an existing installed Oracle Home
				writeDebugMsgToJobLog("About to set the source host details\n");
				setRefHostDetails(tList, execuData, workDirDet, isWin);
				writeDebugMsgToJobLog("The source host details set successfully\n");
				
			} else if ("hostsForInstall".equalsIgnoreCase(tListName)) {
				
				writeDebugMsgToJobLog("About to set the destination host details\n");
				// Adds one host target per non-PaaS entry of destTgtList to this list.
				setDestHostDetails(tList, execuData, workDirDet, isWin, destTgtList, sourceType);
				writeDebugMsgToJobLog("The destination host details set successfully\n");
				
			}
		}
	}
	
	
	private String setSourceDetails(ExecutionData execuData) throws ProcedureException {

		String sourceType = this.getVariableValueAsString("SOURCE_TYPE");
		// Null or empty SOURCE_TYPE fails the step with the valid values in the job log.
		if (ProvCommonUtil.isNullOrEmpty(sourceType)) {
			writeErrMsgToJobLog("The Source Type cannot be empty. The valid source types are SOFTWARE_LIBRARY/INSTALLED_HOME/STAGE_LOCATION");
			throw new ProcedureException("The Source Type cannot be empty. The valid source types are SOFTWARE_LIBRARY/INSTALLED_HOME/STAGE_LOCATION");
		}

		// Anything other than the three types, compared ignoring case, is rejected before any
		// source handling runs.
		if (!"SOFTWARE_LIBRARY".equalsIgnoreCase(sourceType) 
				&& !"INSTALLED_HOME".equalsIgnoreCase(sourceType)
				&& !"STAGE_LOCATION".equalsIgnoreCase(sourceType)) {
			writeErrMsgToJobLog("Invalid Source Type specifed. The valid source types are SOFTWARE_LIBRARY/INSTALLED_HOME/STAGE_LOCATION");
			throw new ProcedureException("Invalid Source Type specifed. The valid source types are SOFTWARE_LIBRARY/INSTALLED_HOME/STAGE_LOCATION");
		}
		
		writeDebugMsgToJobLog("\n\n===============================================================\n");
		writeDebugMsgToJobLog("\t\tSource Details\n");
		writeDebugMsgToJobLog("===============================================================\n");
		writeDebugMsgToJobLog("The source type is: " + sourceType + "\n");
		
		if("SOFTWARE_LIBRARY".equalsIgnoreCase(sourceType)) {
			setSoftwareLibraryDetails(execuData);
		}
		else if("INSTALLED_HOME".equalsIgnoreCase(sourceType)){
			
			// Installed home details are checked by the utility class against the repository
			// connection.
			DbClientInstanceUtilNG.validateInstalledHomeDetails(this.execContext, execuData, conn);
			
		}
		
		else if("STAGE_LOCATION".equalsIgnoreCase(sourceType)){
			
			setStageLocationDetails(execuData);
		}
		
		// RUN_FIX_VARIFY is forced to false for every source type.
		setConfigDataBoolean(execuData, "RUN_FIX_VARIFY", Boolean.FALSE);		
		return sourceType;
	}

	
	private void setStageLocationDetails(ExecutionData execuData) throws ProcedureException {

		// The stage location is validated first, and any exception it throws stops the step before
		// IS_GOLD_IMAGE is written.
		DbClientInstanceUtilNG.validateStageLocationDetails(this.execContext, execuData, conn);
		
		String stageLocType = this.getVariableValueAsString("STAGE_LOCATION_BINARY_TYPE");
		// IS_GOLD_IMAGE defaults to false and becomes true only for an exact, case-sensitive
		// "GOLD_IMAGE".
		setConfigDataBoolean(execuData, "IS_GOLD_IMAGE", false);
		if("GOLD_IMAGE".equals(stageLocType)){
			setConfigDataBoolean(execuData, "IS_GOLD_IMAGE", true);
		}
		
	}
	

	/*
	 * This method logs the software library source details and, for gold images,
	 * decides whether the zip utility is to be used
	 */
	private void setSoftwareLibraryDetails(ExecutionData execData) throws ProcedureException {
		
		// FILENAME and PRODUCT_VERSION are only logged here. isGold and compLoc drive the gold
		// image handling below.
		String filename = this.getVariableValueAsString("FILENAME");
		String isGold = this.getVariableValueAsString("IS_GOLD_IMAGE");
		String version = this.getVariableValueAsString("PRODUCT_VERSION");
		String compLoc = this.getVariableValueAsString("DBCLIENT_COMPONENT");
		
		writeDebugMsgToJobLog("The component location is: " + compLoc + "\n");
		writeDebugMsgToJobLog("The component type is goldimage? " + isGold + "\n");
		writeDebugMsgToJobLog("The product version is: " + version + "\n");
		writeDebugMsgToJobLog("The binary associated with the component is: " + filename + "\n");
		
		// Only the exact lowercase string "true" enables the gold image path.
		if(isGold!=null && isGold.equals("true"))
		{
			try
			{
				String useZipVar = "USE_ZIP_FOR_GOLD_IMAGES";
				// Set to true up front so that a missing property or a PropertyException leaves
				// the zip utility enabled, as the warning below says.
				this.setConfigDataStr(execData, useZipVar, "true");
				// now if you need to get something from properties.
				ComponentManager compMgr = null;

				// Replaces the request context installed in execute with a software library
				// context before the component manager is used.
				ProvisioningRequest.setContext(new DbProvisioningSwlibProvisionContext(getConn(), getLoginUserName()));

				ComponentManagerFactory cmf = ComponentManagerFactory.getInstance();
				compMgr = cmf.getComponentManager();

				// Resolves the component from the DBCLIENT_COMPONENT internal path and then loads
				// it by URN.
				URN compURN = compMgr.getURNForInternalPath(compLoc);
				Component component = compMgr.getComponent(compURN);
				// Get the configuration properties.
				PropertyGetter propGetterConfig = component.getConfigurationProperties();


				// When no configuration properties exist, USE_ZIP_FOR_GOLD_IMAGES keeps its true
				// value.
				if (null != propGetterConfig)
				{
					String ohTargetGuid = propGetterConfig.getAsString("ohTargetGuid");

					// A null or empty ohTargetGuid switches the zip utility off. Any other value
					// keeps it on.
					if(ProvCommonUtil.isNullOrEmpty(ohTargetGuid)){
						this.setConfigDataStr(execData, useZipVar, "false");				
					}
				}
			}
			catch(PropertyException e)
			{
				// A property failure is reported but not fatal.
				writeErrMsgToJobLog(MessageFormat.format("\n\n{0}", e.getLocalizedMessage()));  
				writeDebugMsgToJobLog("\n\nWARNING : Unable to get the property to find if the gold image requires the zip utility or not. Assuming it to be true for zip utility\n");
			}
			catch (ComponentException e_inner)
			{
				// A component lookup failure fails the step.
				writeErrMsgToJobLog(MessageFormat.format("\n\n{0}", e_inner.getLocalizedMessage()));   	    	  
				throw new ProcedureException(e_inner.getLocalizedMessage());
			}
		}
		
	}
	
	
	/*
	 * This method will add the destination host details into the context
	 */

	private void setDestHostDetails(TargetList tList, ExecutionData execData, ProvWorkingDirectoryDetails workDirDet, boolean isWin, List destTgtList, String sourceType) throws ProcedureException {

		DbCommonTargetDataBean tgtData = null;
		String workDirPath = null;
		String baseWorkDir = null;
		int numElements = destTgtList.size();
		Target tgt = tList.createTarget();

		// NEW_STAGE_LOCATION is read again here, so its value matches the flag written by the
		// caller.
		boolean newStageLocSet = false;
		String newStageLoc = this.getVariableValueAsString("NEW_STAGE_LOCATION");
		if (!ProvCommonUtil.isNullOrEmpty(newStageLoc)) {
			newStageLocSet = true;
		}
		// Records whether a host has already been chosen to stage into the new location.
		boolean newStageHostSet = false;
		LOGGER.debug("About to iterate through targets ....");

		writeDebugMsgToJobLog("\n\n===============================================================\n");
		writeDebugMsgToJobLog("\t\tDestination Host Data\n");
		writeDebugMsgToJobLog("===============================================================\n");

		for (int i = 0; i < numElements; i++){
			tgtData = (DbCommonTargetDataBean) destTgtList.get(i);

			// PaaS hosts are skipped with an error line rather than failing the job, so the loop
			// index still counts them. The new stage location goes to the first host that is not
			// skipped.
			if (PaasTargetAPI.isPaasTarget(this.getConn(), tgtData.getHostName(), "host")) {
				writeErrMsgToJobLog("\t\tIgnoring PaaS Target : " + tgtData.getHostName() + ", as Database provisioning is not supported on PaaS targets.\n");
				continue;
			}
			// Each host gets its own Target, which is added to the list only after all of its
			// properties are set.
			tgt = tList.createTarget();
			tgt.setName(tgtData.getHostName());
			tgt.setType("host");
			
			//Set the OH, root and agent user details into target
			this.setTargetCredDetails(ORCL_HOME_CRED_USEAGE ,tgtData.getOhCred(), tgt);
			this.setTargetCredDetails(ROOT_CRED_USEAGE ,tgtData.getRootCred(), tgt);
			this.setTargetCredDetails(AGENT_CRED_USEAGE ,tgtData.getAgCred(), tgt);
			
			writeDebugMsgToJobLog("\tDestination Host Name =>" + tgtData.getHostName() + "\n");

			// Paths are converted with the isWin flag derived from NOT_WINDOWS by the caller.
			String baseLoc = ProvCommonUtil.getNativePath(tgtData.getOrclBase(), isWin);
			setTargetPropertyForStringVal(tgt, "ORACLE_HOME_BASE_LOC", baseLoc);
			writeDebugMsgToJobLog("\tOracle Base Location =>" + baseLoc + "\n");	
			
			
			String username = getUserName(tgtData.getOhCred());
			String spassword = getPassword(tgtData.getOhCred());
			String agusername = getUserName(tgtData.getAgCred());
			setTargetPropertyForStringVal(tgt, "INSTALL_USER", username);
			writeDebugMsgToJobLog("\tOracle Home User Name =>" + username + "\n");			

			// The Oracle home password is stored as a target property and is not written to the
			// job log.
			setTargetPropertyForStringVal(tgt, "USER_PASSWORD", spassword);	
			
			setTargetPropertyForStringVal(tgt, "AGENT_USER_NAME", tgtData.getAgentUserName());
			writeDebugMsgToJobLog("\tAgent User Name =>" + agusername + "\n");

			String orHomeLoc = ProvCommonUtil.getNativePath(tgtData.getOrclHome(), isWin);
			setTargetPropertyForStringVal(tgt, "DB_ORACLE_HOME_LOCATION", orHomeLoc);
			writeDebugMsgToJobLog("\tOracle Home Location =>" + orHomeLoc + "\n");
			
			// Home and base are joined with one space, for example "/u01/app/oracle/product/client
			// /u01/app/oracle".
			setTargetPropertyForStringVal(tgt,"USER_DIR_LIST",ProvCommonUtil.getNativePath(tgtData.getOrclHome(), isWin) + " " + ProvCommonUtil.getNativePath(tgtData.getOrclBase(), isWin));
			setTargetPropertyForStringVal(tgt,"DB_ORACLE_HOME_NAME",ProvCommonUtil.NVL(tgtData.getOracleHomeName()));

			// An empty home name is still stored, and the job log notes that it will be generated.
			if (!ProvCommonUtil.isNullOrEmpty(tgtData.getOracleHomeName())) {
				writeDebugMsgToJobLog("\tOracle Home Name is =>" + tgtData.getOracleHomeName() + "\n");
			}
			else {
				writeDebugMsgToJobLog("\tOracle Home Name will be autogenerated for host: " + tgtData.getHostName() + "\n");
			}
			setTargetPropertyForStringVal(tgt, "CUSTOM_HOST_NAME", ProvCommonUtil.NVL(tgtData.getCustHostName()));
			writeDebugMsgToJobLog("\tCustom Host Name =>" + (ProvCommonUtil.NVL(tgtData.getCustHostName())) + "\n");

			try{
				baseWorkDir = tgtData.getWorkingDirectory();
				// Resolves the host's working directory under "dbclient" as a destination.
				workDirPath = workDirDet.getDirectoryPath(tgtData.getWorkingDirectory(), "dbclient", ProvWorkingDirectoryDetails.TargetType.dest);
				workDirPath = ProvCommonUtil.getNativePath(workDirPath, isWin);

				LOGGER.info("InitializeDP:execute => Working directory of hostsForInstall for target " + tgtData.getHostName() + ": " + workDirPath);
			}catch (ProvConnContextException e){
				LOGGER.error("Unable to fetch the complete working directory location. Defaulting it to the base value: " + baseWorkDir);
				LOGGER.error(e.getMessage(), e);
				// On failure the raw bean value is used, without the native path conversion.
				workDirPath = baseWorkDir;
			}

			setTargetPropertyForStringVal(tgt, "WORK_DIR_LOC", workDirPath); 

			writeDebugMsgToJobLog("\tWorking directory is =>" + workDirPath + "\n");
			
			// The dispatcher uses the same directory as the working directory.
			setTargetPropertyForStringVal(tgt, "DISPATCHER_LOC", workDirPath);
			writeDebugMsgToJobLog("\tDispatch location is =>" + workDirPath + "\n");
			
			// By default each host stages into its own working directory. STAGE_BINARY is "true"
			// except for SOFTWARE_LIBRARY sources, where it is "false".
			String stgLocation=workDirPath;
			
			String stgFlag = String.valueOf(true);
			if("SOFTWARE_LIBRARY".equalsIgnoreCase(sourceType))
				stgFlag = String.valueOf(false);
			
			// with a new stage location only the first host stages the binary there
			if(newStageLocSet){
				// With a new stage location set, only the first destination host that is not
				// skipped stages the binary, into that new location; every other host gets
				// STAGE_BINARY false and keeps its own working directory. With three hosts, the
				// first stages to NEW_STAGE_LOCATION and the other two do not stage.
				if(!newStageHostSet)
				{
					// This branch also overrides the SOFTWARE_LIBRARY default, so the chosen host
					// gets "true" even for software library sources.
					stgFlag = String.valueOf(true);
					stgLocation = newStageLoc; 
					newStageHostSet = true;
				}
				else
				{
					stgFlag = String.valueOf(false);
					stgLocation = workDirPath;
				}
				
			}
			
			
			// Both values are stored as strings, "true" or "false".
			setTargetPropertyForStringVal(tgt, "STAGE_BINARY", stgFlag);
			setTargetPropertyForStringVal(tgt, "STAGE_LOCATION", stgLocation);
			
			
			writeDebugMsgToJobLog("\tStage directory is =>" + stgLocation + "\n");


			LOGGER.debug("Added Target :"+tgtData.getHostName());

			tList.add(tgt);
			writeDebugMsgToJobLog("\n\n");
		}		
	}	

	/*
	 * This method will add the reference host into the given target list
	 */
	private void setRefHostDetails(TargetList tList, ExecutionData execData, ProvWorkingDirectoryDetails workDirDet, boolean isWin) throws ProcedureException {

		String workDirPath = null;
		String baseWorkDir = null;
		Target tgt = null;
		
		// REF_HOST_CRED holds a credential GUID that is resolved through getCredRefByGUID.
		String referenceHostName = this.getVariableValueAsString("REF_HOST_NAME");
		String referenceHostCred = this.getVariableValueAsString("REF_HOST_CRED");
		
		// Unlike destination hosts, which are skipped, a PaaS reference host fails the step.
		if (PaasTargetAPI.isPaasTarget(this.getConn(), referenceHostName, "host")) {
			String message = "\t\tDatabase Provisioning is not supported on host "
					+ referenceHostName + " as it is a PaaS target.\n";
			writeErrMsgToJobLog(message);
			throw new ProcedureException(message);
		}
		tgt = tList.createTarget();

		tgt.setType("host");
		tgt.setName(referenceHostName);		

		//Set the ref host credentials
		EMCredentialReference ref = this.getCredRefByGUID(referenceHostCred);
		// Only the Oracle home credential is attached to the reference host.
		this.setTargetCredDetails(ORCL_HOME_CRED_USEAGE, ref, tgt);			
		
		
		String passwd = getPassword(ref);		
		String username = getUserName(ref);
		
		
		// Null credentials are turned into empty strings, so both config values are always set.
		if(passwd == null)
			passwd = "";
		if(username == null)
			username = "";		

		// The reference host user name and password are put into the job configuration for later
		// steps.
		setConfigDataStr(execData, "REF_HOST_PASSWORD", passwd);
		setConfigDataStr(execData, "REF_HOST_USERNAME", username);		

		try{
			baseWorkDir = this.getVariableValueAsString("REF_WORK_DIR_LOC"); 

			// Resolved under "dbclient" as a source, and the result overwrites the
			// REF_WORK_DIR_LOC config value read above.
			workDirPath = workDirDet.getDirectoryPath(baseWorkDir, "dbclient", ProvWorkingDirectoryDetails.TargetType.src);
			workDirPath = ProvCommonUtil.getNativePath(workDirPath, isWin);
			writeDebugMsgToJobLog("InitializeDP:execute => Working directory for REF_HOST for target " + referenceHostName + ": " + workDirPath);
		}catch (ProvConnContextException e){
			writeErrMsgToJobLog(MessageFormat.format("Unable to fetch the complete working directory location. Defaulting it to the base value: {0}", new String[] { baseWorkDir }));
			// On failure the unresolved base value is used, without the native path conversion.
			workDirPath = baseWorkDir;
		}		

		setTargetPropertyForStringVal(tgt, "WORK_DIR_LOC", workDirPath);
		setConfigDataStr(execData, "REF_WORK_DIR_LOC", workDirPath);

		writeDebugMsgToJobLog("\n\n===============================================================\n");
		writeDebugMsgToJobLog("\t\tReference Host Data\n");
		writeDebugMsgToJobLog("===============================================================\n");

		writeDebugMsgToJobLog("\tReference Host Name =>" + referenceHostName + "\n");
		writeDebugMsgToJobLog("\tReference Host Username =>" + username + "\n");	
		writeDebugMsgToJobLog("\tReference Host Working Directory =>" + workDirPath + "\n");
		
		writeDebugMsgToJobLog("\n\n===============================================================\n");

		// The target is added only after its working directory property is set.
		tList.add(tgt);
		writeDebugMsgToJobLog("REFRENCE HOST LIST Prepared ...");
	}


	/**
	 * Adds the credentials to the target
	 * @param credUsage
	 * @param ref
	 * @param tgt
	 * @throws ProcedureException
	 */
	private void setTargetCredDetails(String credUsage, EMCredentialReference ref, Target tgt) throws ProcedureException{
		// Any null argument is rejected, so every caller must supply a credential.
		if ((credUsage == null) || (ref == null) || (tgt == null)) {
			LOGGER.debug(" setTargetCredDetails: target or credential usage or credential reference is null");
			throw new ProcedureException("Invalid parameters passed to set target credentials details.");
		}
		LOGGER.debug(" setTargetCredDetails: credUsage:" + credUsage);
		// The message is built before any work starts, so every failure path below can throw it.
		String errmsg = MessageFormat.format("Error occured while adding credentials for host: {0}, credential usage: {1}", new String[] { tgt.getName(), credUsage });
		try {
			// A credential set reference is first bound to this host and saved through the
			// security context's credential service and connection, not this step's conn. Other
			// references are attached as they are.
			if ((ref instanceof EMCredentialReferenceForCredSet)) {
				EMCredentialReferenceForCredSet credSetRef = (EMCredentialReferenceForCredSet) ref;
				credSetRef.setTargetName(tgt.getName());
				LOGGER.debug(" getTargetName: " + tgt.getName());
				EMSecurityContext.getSecurityContext();
				EMCredentialService cs = EMSecurityContext.getCredentialService();
				EMSecurityContext.getSecurityContext();
				Connection conn = EMSecurityContext.getConnection();
				cs.saveCredentialReference(conn, credSetRef);
				tgt.addCredential(credUsage, credSetRef);
			} else {
				tgt.addCredential(credUsage, ref);
			}
		}
		catch (EMCredentialException e) {
			// All three failure types map to the same ProcedureException message, and the
			// underlying detail appears only in the job log.
			writeDebugMsgToJobLog(" setTargetCredDetails: addCredential failed: " + e.getMessage());
			throw new ProcedureException(errmsg);
		}

		catch (CredentialException e) {
			writeDebugMsgToJobLog(" setTargetCredDetails: addCredential failed: " + e.getMessage());
			throw new ProcedureException(errmsg);
		}
		catch (SQLException e) {
			writeDebugMsgToJobLog(" setTargetCredDetails: addCredential failed: " + e.getMessage());
			throw new ProcedureException(errmsg);
		} 		
	}
	

}
