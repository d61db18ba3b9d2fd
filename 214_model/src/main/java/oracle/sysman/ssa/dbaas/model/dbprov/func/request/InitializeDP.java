/*
 * Prepares a database provisioning run. It reads request and procedure variables, checks the
 * master account, and writes derived values back as execution variables. The request id read first
 * is kept in a field that the request lookup, the work directory name, the workload lookup and the
 * pool lookup all depend on, so execute must run before the private helpers. MEM_SIZE and
 * STORAGE_SIZE get defaults from TOTAL_MEMORY, SGA_MEMORY and PGA_MEMORY, and any workload sizing
 * on the request then overrides them and merges memory_target, cpu_count, processes and sessions
 * entries into INIT_PARAMS. For profile-based templates it registers the latest profile revision
 * and finds the backup piece directory on the reference host with a remote Perl command. Most
 * failures are logged to the job log and rethrown as ProcedureException.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.request.SsaDbaasRequestModel;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaDbProvisioningFactory;
import oracle.sysman.ssa.dbaas.model.dbprov.constants.SsaDbProvisioningConstants;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.dnfs.DNFSProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.rman.RMANProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

/**
 * Step whose execute is the single entry point; every other method here is a helper called from
 * it, directly or through setProfileBackupLocation.
 */
public class InitializeDP extends DbaasAbstractComputeStep {
	private Logger mLogger=Logger.getLogger(InitializeDP.class);
	/**
	 * Init parameter prefixes. getKeyFromParam strips the "*." part, so "*.cpu_count=4" and
	 * "cpu_count=2" count as the same key when merged into INIT_PARAMS.
	 */
	private static final String CPU_SIZE="*.cpu_count=";
	private static final String PROCESS_SIZE="*.processes=";
	private static final String SESSION_SIZE="*.sessions=";
	private static final String MEMORY_TARGET="memory_target=";
	/**
	 * Workload attribute names, matched against each attribute name after lowercasing it with
	 * Locale.US, so "CPU" and "Cpu" both match.
	 */
	private static final String CPU="cpu";
	private static final String MEMORY="memory";
	private static final String STORAGE="storage";
	private static final String NODECOUNT="nodecount";
	private static final String PROCESSES="processes";
	private static final String SESSIONS="sessions";
    /**
     * Sentinel for an unset workload attribute; any attribute whose value equals it leaves the
     * matching variable or init parameter unchanged.
     */
    private static final String MINUS_ONE="-1";
	/**
	 * Set at the start of execute. getWorkLoadValues parses it with Long.parseLong, so a
	 * non-numeric id fails there with NumberFormatException.
	 */
	private String requestId=null;
	public InitializeDP(){
		// Sets the inherited STEP_NAME field before any execution.
		STEP_NAME	=	"DBAAS_STEP_INIT_NAME";
		mLogger.fine("Step name : DbInitializationImpl");
	}

	public Object execute() throws ProcedureException {
		// Must be read first: registration, request logging, WORK_DIR naming and the workload
		// lookup all use requestId.
		requestId = getVariableValueAsString("ssaRequestId");
		registerDPExecutionWithCfw(requestId);
		printRequestInformation();

		//Get the DB master account user name provided by end user.
		String masterAccName = getVariableValueAsString("USER_NAME");
		mLogger.fine("Master account name  :" + masterAccName);

		//Validate the DB master account 
		//name is not one of the oracle default account names.
		for(String defaultAccName : SsaDbProvisioningConstants.oracleDefaultAccountNames){
			// Case-insensitive match, so an upper-case or mixed-case form of a default name is
			// rejected just like the lowercase one; the step stops before RUN_AS_USER_PWD or any
			// derived variable below is set.
			if(masterAccName.equalsIgnoreCase(defaultAccName)){
				writeDebugMsgToJobLog("\n ERROR:: Master Account username \"" + masterAccName + "\" " + "cannot be a oracle default username.\n");
				throw new ProcedureException("Error:: Master Account username cannot be a oracle default username : " + masterAccName);
			}
		}
		String runAsUser = getVariableValueAsString("RUN_AS_USER");
		// The placeholder text "<Use Master Account>" is replaced by the master account name; any
		// other value, including an empty one, is kept as given. Only the local copy changes, and
		// RUN_AS_USER itself is not rewritten.
		if(runAsUser != null && !runAsUser.trim().equals("") && runAsUser.equals("<Use Master Account>")){
			runAsUser = masterAccName;
		}
		 
		//set run as user and password ( for master account)  to execution variables.
		String runAsUserPwd = null;
		// Example: RUN_AS_USER "SYS" takes COMMON_DB_SYS_PASSWORD, while "<Use Master Account>"
		// with master name "admin1" becomes "admin1" and takes USER_PASSWORD.
		if("sys".equalsIgnoreCase(runAsUser)){
				//db sys user password is passed to "COMMON_DB_SYS_PASSWORD" variable.
				runAsUserPwd = getVariableValueAsString("COMMON_DB_SYS_PASSWORD");
			}
		else{
			runAsUserPwd = getVariableValueAsString("USER_PASSWORD");
		}
		
		try {
			// Stores the chosen password under one variable name, whichever source variable
			// supplied it.
			setVariableValue("RUN_AS_USER_PWD", runAsUserPwd);
		} catch (LockedVariableException e) {
			mLogger.severe("Error while setting RUN_AS_USER_PWD to config data: " + e.getLocalizedMessage(), e);
			throw new ProcedureException("Error while setting RUN_AS_USER_PWD to config data.");
		}

		// Order matters: getMemoryReqd sets MEM_SIZE, getStorageSize copies MEM_SIZE into
		// STORAGE_SIZE, and getWorkLoadValues runs after both so request sizing overwrites those
		// defaults.
		setSkipCreateInputParams();
		setWorkDir();
		getMemoryReqd();
		getStorageSize();
		getZone();
		getWorkLoadValues();

		//set profile revision and backup location if a profile based service template is in use.
		String entityType = getVariableValueAsString("ENTITY_TYPE");
		// Only profile-based templates get revision and backup location handling;
		// setProfileVersion runs before setProfileBackupLocation, which reads PROFILE_VERSION and
		// PROFILE_VERSION_URN.
		if("USE_PROFILE".equalsIgnoreCase(entityType)){
			setProfileVersion();
			setProfileBackupLocation();
		}

		checkTdeConfig();
		setUserInputDbName();

		// No result object; all output goes through execution variables and the job log.
		return null;
	}
	/** 
     * This method set the SKIP_INPUT_PARAMS_CREATE variable
     * value based on whether any custom pre/post scripts
     * or post SQL script are provided. 
     * 
     * @throws ProcedureException
	 */
    private void setSkipCreateInputParams() throws ProcedureException {
    	String skip = "true";
    	String preUrn = getVariableValueAsString("DBAAS_SSA_CUSTOM_PRE_SCRIPTS_URN");
    	String postUrn = getVariableValueAsString("DBAAS_SSA_CUSTOM_POST_SCRIPTS_URN");
    	String postSQLUrn = getVariableValueAsString("DBCREATE_POST_SQL_SCRIPT");
    	// Skip is "true" only when all three URNs are null or blank. For example, a post SQL
    	// script alone gives "false".
    	if( ((preUrn==null)||(preUrn.trim().equals(""))) &&
    		((postUrn==null)||(postUrn.trim().equals(""))) && 
    		((postSQLUrn==null)||(postSQLUrn.trim().equals("")))
    		){	
    		skip = "true";
    	}else{
    		skip = "false";
    	}
    	try {
			setVariableValue("SKIP_INPUT_PARAMS_CREATE", skip);
		} catch (LockedVariableException lve) {
			// Only the message is kept; the original exception is not attached as the cause.
			throw new ProcedureException(lve.getLocalizedMessage());
		}
	}
    
	/**
	 * This method is used for getting DB size from a request and change the initial parameters for 
	 * CPU_SIZE, PROCESS_SIZE, SESSION_SIZE and MEMORY_TARGET and store it in variables INIT_PARAMS,MEM_SIZE,TOTAL_MEMORY ,STORAGE_SIZE and INSTANCE_COUNT.
	 * Nothing is changed if no DB size is provided in the request.
	 * @throws ProcedureException  if setting the variables or DB operations fail. 
	 */
	private void getWorkLoadValues() throws ProcedureException{
		try {
			// Workload attached to this request; null means no DB size was chosen, and the method
			// returns without touching any variable.
			WorkLoad wl = WorkLoadFactory.instance().fetchWorkLoadForRequest(getConn(),  Long.parseLong(requestId), 
					EMExecutionContext.getExecutionContext().getLocale());
			if(wl == null) return;

			List<ResourceAttribute> attributes = wl.getAttributes();

			writeDebugMsgToJobLog("\nDB Size is provided in the request. Setting the values from the DB Size: " + wl.getDisplayNameWithAttributes() + "\n");

			// Existing INIT_PARAMS entries are kept. addParamToList replaces entries with matching
			// keys in place and appends new keys.
			List<String> initParams=getVariableValueAsList("INIT_PARAMS",null);

			if(initParams==null)
				initParams = new ArrayList<String>();
			// Stays false when only storage or nodecount were given, so INIT_PARAMS is then not
			// written back.
			boolean intiParamsSet=false;

			for (ResourceAttribute attr : attributes){
				if(attr.getName().toLowerCase(Locale.US).equals(MEMORY)){
					String memVal = attr.getValue();
                    // Memory also skips an empty value, which Float.parseFloat would reject.
                    if(null != memVal && !memVal.isEmpty() && !MINUS_ONE.equals(memVal)) {
                            // Thousands separators are dropped first, so "1,024" becomes "1024"
                            // before parsing.
                            memVal = memVal.replace(",","");
                            //convert GB to MB and then MB to bytes
                            long memValMB = (long) (Float.parseFloat(memVal) * 1024);
                            memVal = String.valueOf(memValMB);
                            // Example: "2.5" GB gives 2560 MB, and 2560*1024*1024 = 2684354560
                            // bytes, so the entry is memory_target=2684354560 while MEM_SIZE and
                            // TOTAL_MEMORY become "2560". The cast to long drops any fraction of a
                            // MB.
                            long memValBytes = memValMB * 1024 * 1024;

                            // Adding memory_target sets intiParamsSet, so INIT_PARAMS is saved
                            // along with MEM_SIZE and TOTAL_MEMORY.
                            addParamToList(initParams, MEMORY_TARGET +String.valueOf(memValBytes));
                            intiParamsSet=true;

                            //Size in memory is in MB that we have to aply in template
                            setVariableValue("MEM_SIZE", memVal);
                            writeDebugMsgToJobLog("\n\t Setting MEM_SIZE value as " + this.getVariableValueAsString("MEM_SIZE"));

                            //Total memory is in MB that we have to apply in template.
                            setVariableValue("TOTAL_MEMORY", memVal);
                            writeDebugMsgToJobLog("\n\t Setting TOTAL_MEMORY value as " + this.getVariableValueAsString("TOTAL_MEMORY"));
                    }
				} else if(attr.getName().toLowerCase(Locale.US).equals(STORAGE)){
					String storage = attr.getValue();
                    // An empty storage value passes this check and convertGbToMb returns it
                    // unchanged. Example: "1,000" becomes "1000" GB and is stored as STORAGE_SIZE
                    // "1024000" MB.
                    if(null != storage && !MINUS_ONE.equals(storage)) {
                        storage = storage.replace(",","");
                        setVariableValue("STORAGE_SIZE", convertGbToMb(storage));
                        writeDebugMsgToJobLog("\n\t Setting STORAGE_SIZE value as " + this.getVariableValueAsString("STORAGE_SIZE"));
                    }
				} else if(attr.getName().toLowerCase(Locale.US).equals(NODECOUNT)){
					String nodeCount = attr.getValue(); 
                    if(null != nodeCount && !MINUS_ONE.equals(nodeCount)) {
                        nodeCount = nodeCount.replace(",","");
                        // Node count is stored as given, with only commas removed and no unit
                        // conversion.
                        setVariableValue("INSTANCE_COUNT", nodeCount);
                        writeDebugMsgToJobLog("\n\t Setting INSTANCE_COUNT value as " + this.getVariableValueAsString("INSTANCE_COUNT"));
                    }
				} else if(attr.getName().toLowerCase(Locale.US).equals(CPU)){
					String cpu = attr.getValue();
                    if(null != cpu && !MINUS_ONE.equals(cpu)) {
                        cpu = cpu.replace(",","");
                        // Example: cpu "8" yields "*.cpu_count=8", which replaces any cpu_count
                        // entry already in the list.
                        addParamToList(initParams, CPU_SIZE+cpu);
                        intiParamsSet=true;
                    }
				} else if (attr.getName().toLowerCase(Locale.US).equals(PROCESSES)){
                    String processes = attr.getValue();
                    if(null != processes && !MINUS_ONE.equals(processes)) {
                        processes = processes.replace(",","");
                        // Same merge as cpu: for example, "1,500" becomes "*.processes=1500".
                        addParamToList(initParams, PROCESS_SIZE+processes);
                        intiParamsSet=true;
                    }
				}else if (attr.getName().toLowerCase(Locale.US).equals(SESSIONS)){
					String sessions = attr.getValue();
                    if(null != sessions && !MINUS_ONE.equals(sessions)){
                        sessions = sessions.replace(",","");
                        // Same merge again: sessions "600" becomes "*.sessions=600".
                        addParamToList(initParams, SESSION_SIZE+sessions);
                        intiParamsSet=true;
                    }
				}
				// Written after every attribute, including names that match none of the branches
				// and are otherwise ignored.
				writeDebugMsgToJobLog("\n");
			}
			// INIT_PARAMS is written back only when memory, cpu, processes or sessions changed the list.
			if(intiParamsSet)
				SsaDbProvCommonProcedureUtil.setListValue(getExecData(),"INIT_PARAMS",initParams,false, EMExecutionContext.getExecutionContext().getConnection());
		}catch (LockedVariableException lvEx) {
			// Each of the three caught exceptions is logged to the job log and wrapped with the
			// same message. A NumberFormatException from parsing requestId or a numeric attribute
			// is not caught here and leaves the method as is.
			writeDebugMsgToJobLog("\n\nERROR Setting the workload size " + lvEx.getMessage());
			throw new ProcedureException("\n\nERROR Setting the workload size", lvEx);
		} catch (SQLException sqlEx) {
			writeDebugMsgToJobLog("\n\nERROR Setting the workload size " + sqlEx.getMessage());
			throw new ProcedureException("\n\nERROR Setting the workload size", sqlEx);
		} catch (ProcedureVariableNotFoundException ex) {
			writeDebugMsgToJobLog("\n\nERROR Setting the workload size " + ex.getMessage());
			throw new ProcedureException("\n\nERROR Setting the workload size", ex);
		}
	}

	/**
	 * This function converts value in GB to MB
	  * @param gbString
	  * @return  String
	 */
	 private String convertGbToMb (String gbString){
         // Null or empty input is returned as is. Otherwise the value is parsed as a float,
         // multiplied by 1024 and truncated: "0.5" gives "512" and "1.3" gives "1331".
         String mbString=gbString;
		 if (null!= gbString && !gbString.isEmpty()){
             //convert value in GB to MB
			 long mbValue= (long)(Float.parseFloat(gbString)* 1024 );
			 mbString= String.valueOf(mbValue);
         }
		 return mbString;
	 }

    /**
     * This method extracts key from parameter of type "*.key=value" or "key=value" 
     * @param param
     * @return key
     */
	private String getKeyFromParam(String param)
    {
      String key=null;
      // A param without "=" yields null, which addParamToList never treats as a match.
      if(param.matches("^.*=.*$"))
      {
        // Example: "*.cpu_count=4" splits to "*.cpu_count", and taking the second dot-separated
        // segment gives "cpu_count". "memory_target=1024" has no dot and stays "memory_target".
        String[] strings=param.split("=");
        key=strings[0];
        if(key.matches(".*\\..*")){
          key=key.split("\\.")[1];
        }
      }
      return key;
    }

	/**
	 * This function add value to a list at keys position or replace the existing value
	 *   @param list
	 *   @param  newParam
	 *    
	 */
	 private void addParamToList(List<String> list,String newParam){
		 writeDebugMsgToJobLog("\n\tAdding value ="+ newParam +" to list" );
		 // Null when newParam has no "=". In that case no entry can match and the param is always
		 // appended.
		 String tgtKey= getKeyFromParam(newParam);
		 ListIterator<String> iterator=list.listIterator();
		 String value=null;
		 String srcKey=null;
		 boolean found=false;
		 // Scans the whole list and replaces every entry with the same key, so duplicate entries
		 // all become newParam.
		 while(iterator.hasNext()){
			value= iterator.next();
			srcKey= getKeyFromParam(value);
			if(null!=srcKey && !srcKey.isEmpty()&& null!= tgtKey && !tgtKey.isEmpty()&&tgtKey.equals(srcKey))
			{
				writeDebugMsgToJobLog("\n\tParameter "+ tgtKey + " already exist in list. Replacing with new value" );
				iterator.set(newParam);
				found=true;
			}
		 }
		 // After the loop the iterator sits past the last element, so a new key is appended at the
		 // end. An empty list simply gets it as its only entry.
		 if(!found){
			writeDebugMsgToJobLog("\n\tParameter "+ tgtKey + " not found in list adding new value" );
			iterator.add(newParam);   
		}
    }

	/**
	 * This method sets a working directory variable on the basis of time stamp and request id.  
	 *
	 */
	private void setWorkDir()throws ProcedureException{
		// Example: WORK_DIR "/tmp/work", time 1712345678901 and request 42 give
		// "/tmp/work/1712345678901_42". The timestamp keeps repeat runs for the same request in
		// separate directories.
		String newDir=System.currentTimeMillis()+"_"+requestId;
		String workDir=getVariableValueAsString("WORK_DIR");
		if(!SsaCommonUtil.isNullOrEmpty(workDir)){
			workDir+="/"+newDir;
		}else{
			// With no WORK_DIR, the %emd_emstagedir% token is used as the base and is left
			// unresolved here.
			workDir="%emd_emstagedir%/"+newDir;
		}
		writeDebugMsgToJobLog("\nSetting Variable WORK_DIR with value :" + workDir);
		try {
		    setVariableValue("WORK_DIR", workDir);
		} catch (LockedVariableException e) {
			mLogger.severe("Dbaas Initialize step step failed to set WORK_DIR...", e);
			throw new ProcedureException("Dbaas Initialize step failed to set WORK_DIR... " + e.getMessage());
		}
	}
	
	/**
	 * This method prints the request related information in the procedure logs.
	 */
	private void printRequestInformation() throws ProcedureException {
		try {
			SsaDbaasRequestModel model		=	new SsaDbaasRequestModel();
			// Reads request name, zone, pool and template from the repository for this requestId.
			// A SQLException stops the step with a ProcedureException.
			SsaDbaasRequestDetailsBean m_requestData = model.getRequestDetails(getConn(), requestId);
			writeDebugMsgToJobLog("\n==================================================================\n");
			writeDebugMsgToJobLog("\t\t\tRequest Data");
			writeDebugMsgToJobLog("\n==================================================================\n");
			writeDebugMsgToJobLog("Request Name: " + m_requestData.getRequestName() +"\n");
			writeDebugMsgToJobLog("Selected Zone: " + m_requestData.getZoneName() + "\n");
			writeDebugMsgToJobLog("Selected Pool: " + m_requestData.getPoolName() + "\n");
			writeDebugMsgToJobLog("Selected Service Template: " + m_requestData.getServiceTemplateName() + "\n");
			String masterAccName = getVariableValueAsString("USER_NAME");
			writeDebugMsgToJobLog("Master Account Username: \"" + masterAccName + "\"\n");
			writeDebugMsgToJobLog("===================================================================\n");
		} catch (SQLException e) {
			mLogger.severe("Unable to fetch the request details from repository." + e.getMessage(), e);
			writeErrMsgToJobLog("\"Unable to fetch the request details from the procedure execution data.\"");
			throw new ProcedureException("\"Unable to fetch the request details from the procedure execution data.\"");
		}
	}

	/**
	 * Only logs the ssaTargetName variable between start and done messages from the resource
	 * bundle; it sets no variable.
	 */
	private void getZone() {

	    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PAM_MSG_START"));
		String Zone=getVariableValueAsString("ssaTargetName");
		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PAM_MSG_DONE",new Object[]{Zone}));
	}
	/**
	 * Sets MEM_SIZE to TOTAL_MEMORY, or to SGA_MEMORY plus PGA_MEMORY when that sum is larger. A
	 * missing value counts as 0.
	 */
	private void getMemoryReqd()throws ProcedureException{
		try{
		String totalMemory=this.getVariableValueAsString("TOTAL_MEMORY");
		mLogger.fine("Total memory : "+totalMemory);
		String sgaSize=this.getVariableValueAsString("SGA_MEMORY");
		String pgaSize=this.getVariableValueAsString("PGA_MEMORY");
		mLogger.fine("SGA Size : "+sgaSize);
		mLogger.fine("PGA Size : "+pgaSize);
		long sga=0,pga=0,totalMemoryLong=0;
		if(!SsaCommonUtil.isNullOrEmpty(totalMemory)){
		    totalMemoryLong=Long.parseLong(totalMemory);
		}
		if(!SsaCommonUtil.isNullOrEmpty(sgaSize)){
			sga=Long.parseLong(sgaSize);
		}
		if(!SsaCommonUtil.isNullOrEmpty(pgaSize)){
			pga=Long.parseLong(pgaSize);
		}
		// Example: TOTAL_MEMORY 1024, SGA 800 and PGA 400 give 1200 > 1024, so MEM_SIZE is "1200";
		// with SGA 500 the sum is 900 and MEM_SIZE stays "1024".
		sga=sga+pga;
		if(totalMemoryLong<sga){
			totalMemory=String.valueOf(sga);
			mLogger.fine("Total Memory with sga and pga :"+totalMemory);
		}
		// When all three are empty the sum is 0, which is not above 0, so MEM_SIZE receives
		// TOTAL_MEMORY exactly as read.
		setVariableValue("MEM_SIZE", totalMemory);}
		catch(NumberFormatException nfEx) {
			// Whole numbers are required: a value such as "1.5" or "2,048" ends the step here.
			writeDebugMsgToJobLog("\n\nERROR Setting the MEM_SIZE " + nfEx.getMessage());
			throw new ProcedureException("\n\nERROR Setting the MEM_SIZE", nfEx);
		}
		catch (LockedVariableException lvEx) {
			writeDebugMsgToJobLog("\n\nERROR Setting the MEM_SIZE " + lvEx.getMessage());
			throw new ProcedureException("\n\nERROR Setting the MEM_SIZE", lvEx);
		}
	}
	/**
	 * Copies MEM_SIZE into STORAGE_SIZE as a default. getWorkLoadValues may later replace it with
	 * the workload storage in MB.
	 */
	private void getStorageSize()throws ProcedureException {
		try{
		String stoSize= this.getVariableValueAsString("MEM_SIZE");
		mLogger.fine("Memory size : "+stoSize);
		setVariableValue("STORAGE_SIZE", stoSize);
		String storageSizeSet= this.getVariableValueAsString("STORAGE_SIZE");
		mLogger.fine("Stroage size set :"+storageSizeSet);
		if( null==storageSizeSet || storageSizeSet.isEmpty() ){
			setVariableValue("STORAGE_SIZE", stoSize);
		}
		writeDebugMsgToJobLog("\nMemory Size set to : " + getVariableValueAsString("MEM_SIZE") + " and Storage Size set to : " + getVariableValueAsString("STORAGE_SIZE"));
	    } catch (LockedVariableException lvEx) {
			writeDebugMsgToJobLog("\n\nERROR setting the STORAGE_SIZE " + lvEx.getMessage());
			throw new ProcedureException("\n\nERROR setting the STORAGE_SIZE", lvEx);
		}
		
	}

    /**
     * For a profile based service template,
     * if the latest profile revision is selected,
     * find the PROFILE_VERSION_URN and set it in the 
     * profile versions table.
     * 
     * @throws ProcedureException
     */
    private void setProfileVersion() throws ProcedureException {
    	String profileVersionUrn = null;
    	try{

    		// Nothing happens unless DYNAMIC_CONFIG_DATA resolves to inner config data.
    		ConfigData innerData = getVariableValueAsConfigData("DYNAMIC_CONFIG_DATA", getExecData());
    		if( ((null != innerData)) ){
        		String profileSelectionOption = getVariableValueAsString("PROFILE_VERSION");
        		writeDebugMsgToJobLog("\nThe profile version option is: " + profileSelectionOption + "\n");
	        	// Only the value "latest", in any case, fills profileVersionUrn. Any other
	        	// selection leaves it null, so the registration block below is skipped.
	        	if(!SsaCommonUtil.isNullOrEmpty(profileSelectionOption)){
	        		/*Store the latest version of the profile*/
	        		if ("latest".equalsIgnoreCase(profileSelectionOption)) {
	        			profileVersionUrn = SsaDbLifecycleOperationHelper.selectLatestFromProfile(getExecData());
	        			writeDebugMsgToJobLog("Fetched the latest revision of the profile successfully.\n");
	        			writeDebugMsgToJobLog("URN is: " + profileVersionUrn + "\n");
	        		}
	        		
	        		/*If a profile revision has been selected*/
	        		if (! SsaCommonUtil.isNullOrEmpty(profileVersionUrn)) {
	        			//store the profile version URN in a variable
	        			SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PROFILE_VERSION_URN", getVariableValueAsString("PROFILE_VERSION_URN"), false);
	        			
	        			// The procedure manager is used only to map this execution GUID to its
	        			// instance GUID.
	        			ProcedureManager procMgr  = ProcedureManagerFactory.instance(getConn()).getManager();
	        			writeDebugMsgToJobLog("About to add the profile revision to the request table.\n");
	        			//add the request to profile versions table
	        			SsaDbLifecycleOperationHelper.addRemoveRequestToProfileVersion(getExecData(), procMgr.getExecution(getExecutionContext().getExecutionGUID()).getInstanceGUID(), "ADD");
	        			writeDebugMsgToJobLog("Provision revision set to the request successfully.\n");
	        		}
	        	}
    		}
    	}catch (LockedVariableException lvEx) {
			// Each of the six caught exceptions is logged and wrapped with the same message.
			writeDebugMsgToJobLog("\n\nERROR setting the PROFILE_VERSION_URN " + lvEx.getMessage());
			throw new ProcedureException("\n\nERROR setting the PROFILE_VERSION_URN", lvEx);
		} catch (ComponentException e) {
			writeDebugMsgToJobLog("\n\nERROR setting the PROFILE_VERSION_URN " + e.getMessage());
			throw new ProcedureException("\n\nERROR setting the PROFILE_VERSION_URN", e);
		} catch (UrnException e) {
			writeDebugMsgToJobLog("\n\nERROR setting the PROFILE_VERSION_URN " + e.getMessage());
			throw new ProcedureException("\n\nERROR setting the PROFILE_VERSION_URN", e);
		} catch (PropertyException e) {
			writeDebugMsgToJobLog("\n\nERROR setting the PROFILE_VERSION_URN " + e.getMessage());
			throw new ProcedureException("\n\nERROR setting the PROFILE_VERSION_URN", e);
		} catch (ProvAppMissingDataException e) {
			writeDebugMsgToJobLog("\n\nERROR setting the PROFILE_VERSION_URN " + e.getMessage());
			throw new ProcedureException("\n\nERROR setting the PROFILE_VERSION_URN", e);
		} catch (SQLException e) {
			writeDebugMsgToJobLog("\n\nERROR setting the PROFILE_VERSION_URN " + e.getMessage());
			throw new ProcedureException("\n\nERROR setting the PROFILE_VERSION_URN", e);
		}
	}

    /**
     * This retrieves the backup location from profile reference template.
     * Based on provisioning type of reference template, this finds out 
     * where the backup piece exists on the reference host
     * and then updates STAGE_LOCATION of current template 
     *  
     * @throws ProcedureException
     */
    public void setProfileBackupLocation() throws ProcedureException{

    	try{
    		String provType="";
    		// The provisioning type comes from the inner procedure name. With no inner data it
    		// stays "", which matches neither RMAN nor DNFS, so only PROVISIONING_TYPE is set.
    		ConfigData innerData = getVariableValueAsConfigData("DYNAMIC_CONFIG_DATA", getExecData());
    		if( ((null != innerData)) ){
	    		String procName=innerData.getProcedure().getName();
	    		provType = SsaCommonUtil.getProvType(procName);
    		}
    		//put provisioning type as a procedure variable
    		setVariableValue("PROVISIONING_TYPE", provType);

    		//if ref template provType is RMAN or DNFS
            if (provType.equalsIgnoreCase("RMAN") || 
            		provType.equalsIgnoreCase("DNFS")){
            	writeDebugMsgToJobLog("\nProvisioning type is " + provType);
            	writeDebugMsgToJobLog("\nFinding proper backup location for profile backup.");
            	// identify the backup location.
            	String rmanBackupLocation = getStringSrvTemplateConfigProperty("STAGE_LOCATION");
            	// The template's current STAGE_LOCATION is the directory searched on the reference
            	// host.
            	writeDebugMsgToJobLog("\nCurrent backup location is " + rmanBackupLocation);
            	String profileSelectionOption = getVariableValueAsString("PROFILE_VERSION");
            	String profileURN = getVariableValueAsString("PROFILE_VERSION_URN");
            	// Both PROFILE_VERSION and PROFILE_VERSION_URN must be non-empty; otherwise
            	// STAGE_LOCATION keeps its value and a skip message is logged.
            	if(!SsaCommonUtil.isNullOrEmpty(profileSelectionOption) && !SsaCommonUtil.isNullOrEmpty(profileURN)) {
            		writeDebugMsgToJobLog("\nProfile subcomponent URN to be used is " + profileURN);
                    String refHostName = getVariableValueAsString("REF_HOST");
                    // Credential GUID of the pool associated with REF_HOST, or null when no row
                    // matches.
                    String refHostCredGUID = getHostCredGuid(refHostName);
                    String finalBackupLocation ="";
                	writeDebugMsgToJobLog("\nRetrieving backup piece information from profile.");
                    if(provType.equalsIgnoreCase("RMAN")){
	                    RMANProfileComponent provComponent = new RMANProfileComponent(URN.fromString(profileURN));
	                    Map<String, String> dataMap = new SsaDbProvisioningFactory().getProfileVersionsData(profileURN, provComponent);
	                    String backupPiecesString = dataMap.get("BackupPiecesInfo");
	                    Map<String, String> backupPiecesMap = provComponent.getBackupPiecesData(backupPiecesString);
	            		List<String> backupPieceNames  = provComponent.getBackupPieceNames(backupPiecesMap);
	            		
	                    String backupPieceName = null;
                        // RMAN: the first piece whose name does not end in ".ctl" is searched for,
                        // so [c1.ctl, d1.bkp, d2.bkp] picks d1.bkp. If every piece is a control
                        // file, backupPieceName stays null.
                        if (!backupPieceNames.isEmpty()) {
                    	  // use the first piece that is not a control file
                    	  for (String bkpPiece : backupPieceNames) {
                    		  if (!(bkpPiece.endsWith(".ctl"))) {
                    			  backupPieceName  = bkpPiece;
                    			  break;
                    		  }
                    	  }
                    	   writeDebugMsgToJobLog("\nSearching for location of "+ backupPieceName + " in " + rmanBackupLocation);
                           finalBackupLocation = getBackupPieceLocation(rmanBackupLocation,backupPieceName,refHostName,refHostCredGUID);
	                    }
	                    else {
	                    	// With no backup pieces, the profile's own DataFilesBackupLocation is
	                    	// used without contacting the host.
	                    	finalBackupLocation = dataMap.get("DataFilesBackupLocation");
                    	    }
	                    
                    } 
                  else if (provType.equalsIgnoreCase("DNFS")) {
                	DNFSProfileComponent provComponent = new DNFSProfileComponent(URN.fromString(profileURN));
                	Map<String, String> dataMap = new SsaDbProvisioningFactory().getProfileVersionsData(profileURN, provComponent);
                	String backupPiecesString = dataMap.get("BackupPiecesInfo");
                	List<String> backupPieceNames = provComponent.getBackupPiecesData(backupPiecesString);
                	if (null != backupPieceNames && !backupPieceNames.isEmpty()) {
                		// DNFS takes the first listed piece, with no control file filter.
                		String backupPieceName = backupPieceNames.get(0);
                		writeDebugMsgToJobLog("\nSearching for location of "+ backupPieceName + " in " + rmanBackupLocation);
                   		finalBackupLocation = getBackupPieceLocation(rmanBackupLocation,backupPieceName,refHostName,refHostCredGUID);
                	} 
                	else {
	                    	finalBackupLocation = dataMap.get("DataFilesBackupLocation");
                    	}
                  }
              // STAGE_LOCATION is then replaced by the located directory, the profile value, or
              // null when the remote call returned no result.
              writeDebugMsgToJobLog("\nFinal backup location identified is " + finalBackupLocation);
              //update backup location
              setVariableValue("STAGE_LOCATION", finalBackupLocation);
	         } else {
	        	  writeDebugMsgToJobLog("\nService template not configured for profile selection. skipping.");
	         }
            }
            writeDebugMsgToJobLog("\n");
		} catch (UrnException e) {
			writeDebugMsgToJobLog("\n\nERROR setting the backup location" + e.getMessage());
			throw new ProcedureException("\n\nERROR setting the backup location", e);
		} catch (ProvAppMissingDataException e) {
			writeDebugMsgToJobLog("\n\nERROR setting the backup location" + e.getMessage());
			throw new ProcedureException("\n\nERROR setting the backup location", e);
		} catch (ProvAppIllegalDataFormatException e) {
			writeDebugMsgToJobLog("\n\nERROR setting the backup location" + e.getMessage());
			throw new ProcedureException("\n\nERROR setting the backup location", e);
		} catch (RemoteOperationException e) {
			writeDebugMsgToJobLog("\n\nERROR setting the backup location" + e.getMessage());
			throw new ProcedureException("\n\nERROR setting the backup location", e);
		} catch (CommException e) {
			writeDebugMsgToJobLog("\n\nERROR setting the backup location" + e.getMessage());
			throw new ProcedureException("\n\nERROR setting the backup location", e);
		} catch (EMCredentialException e) {
			writeDebugMsgToJobLog("\n\nERROR setting the backup location" + e.getMessage());
			throw new ProcedureException("\n\nERROR setting the backup location", e);
		} catch (LockedVariableException e) {
			writeDebugMsgToJobLog("\n\nERROR setting the backup location" + e.getMessage());
			throw new ProcedureException("\n\nERROR setting the backup location", e);
		}
    }
    
    /**
     * Runs a Perl command on hostName to find where fileName lives under directory. Returns the
     * command output, or null when the remote call gives no result.
     */
    private String getBackupPieceLocation(String directory,String fileName,String hostName,String credInfo) throws RemoteOperationException, CommException, EMCredentialException, ProcedureException{
    	
	   	 EMCredentialReference refHostCred = null;
	     // The literal "pref_creds" selects the oracle_home HostCredsNormal credential of the pool
	     // member on hostName. Any other value is treated as a credential id for the credential
	     // service.
	     if(credInfo.equalsIgnoreCase("pref_creds")){
	    	 try {
	    		 
	    		 SsaDbaasRequestModel model = new SsaDbaasRequestModel();
	    		 	// get the request details and find the pool member on the given host
	    		        SsaDbaasRequestDetailsBean m_requestData = model.getRequestDetails(getConn(), requestId);
					    Collection <TargetInstance> poolMembers = TargetManager.getInstance().getMembers(m_requestData.getPoolName(), m_requestData.getPoolType());
					    String ohTgtName = null;
					    // Hosts are compared case-insensitively and the first match wins; if none
					    // matches, ohTgtName stays null.
					    for(TargetInstance targetInst: poolMembers) {
						    String host_Name = targetInst.getHost();
						    if(host_Name.equalsIgnoreCase(hostName)){
						    	ohTgtName = targetInst.getName();
						    	break;
						    }
					    }
					    refHostCred = SsaCommonUtil.getCredentialReference("", ohTgtName, "oracle_home", "HostCredsNormal");
				    } catch (SQLException e) {
				    writeDebugMsgToJobLog("\n\nERROR getting the backup piece location" + e.getMessage());
					throw new ProcedureException("\n\nERROR getting the backuppiece location", e);
			    	} catch (TargetException e) {
		    		writeDebugMsgToJobLog("\n\nERROR getting the backup piece location" + e.getMessage());
					throw new ProcedureException("\n\nERROR getting the backuppiece location", e);
				  }
		 	 
	     } else {
	    	 EMSecurityContext.getSecurityContext();
	         refHostCred = EMSecurityContext.getCredentialService().getCredentialReference(credInfo);
        }
	    // The script text comes from DbaasModelUtil and is run with %perlbin%/perl on the host,
	    // with no arguments.
	    String script = DbaasModelUtil.getFileDirectoryPerlCommand(directory, fileName);
		RemoteOperationResult result = SsaCommonUtil.executeRemoteOperations(hostName, refHostCred,
				"%perlbin%/perl", new String[]{}, script, false);
		if (null != result) {
				mLogger.info("Output : " + result.getOutput());
				return result.getOutput();
		}
	    return null;
     }
    
    /**
     * Looks up the host_credential_guid property of the pool target associated with hostName.
     * Returns the first row's value, or null when no row matches or the query throws SQLException.
     */
    private String getHostCredGuid(String hostName) {
    	String REF_DATA_FROM_TGT_NAME = " select ohassoc.parent_target_name POOLNAME ,ohassoc.host_name HOSTNAME, tgtprop.property_value HOSTCRED from  dbaas_cloud_zone_oh_assoc ohassoc , mgmt$target_properties tgtprop where ohassoc.host_name=? and tgtprop.target_name=ohassoc.parent_target_name and tgtprop.property_name='host_credential_guid'";
    	String credInfo = null;
    	PreparedStatement stmt = null;
    	ResultSet rs = null;
    	try {
    		Connection conn = EMSecurityContext.getConnection();
		    stmt = conn.prepareStatement(REF_DATA_FROM_TGT_NAME);
		    stmt.setString(1, hostName);
		    rs = stmt.executeQuery();
		    if (rs != null && rs.next()) {
		    	credInfo = rs.getString("HOSTCRED");
		    	return credInfo;
    	    }
    	    return null;
	  	} catch (SQLException e) {
	  		mLogger.severe("Error extract data from " + hostName, e);
	  		return null;
	  	} finally {
	  		// Statement and result set are closed on every path; the connection comes from the
	  		// security context.
	  		JDBCUtil.close(stmt, rs);
	  	}
	  
    }
    /**
     * Only reports whether SRC_WALLET_PWD and DEST_WALLET_PWD are set, logging a fixed mask in
     * place of the value; no variable is changed.
     */
    private void checkTdeConfig() {
    	writeDebugMsgToJobLog("\n\nChecking TDE configuration...");
    	String srcWalletPwd = getVariableValueAsString("SRC_WALLET_PWD");
    	if (!SsaCommonUtil.isNullOrEmpty(srcWalletPwd)) {
    		writeDebugMsgToJobLog("\nSource Wallet Password: " + "********");
    	}
    	String destWalletPwd = getVariableValueAsString("DEST_WALLET_PWD");
    	if (!SsaCommonUtil.isNullOrEmpty(destWalletPwd)) {
    		writeDebugMsgToJobLog("\nDestination Wallet Password: " + "********");
    	}
    	writeDebugMsgToJobLog("\n\n");
    }
    
    /**
     * Sets the USER_INPUT_DATABASE_NAME variable to the database name
     * given by the user, or to the DB_SID when none is given.
     * 
     * @throws ProcedureException
     */
    private void setUserInputDbName() throws ProcedureException {
    	String profileVersionUrn = null;
    	try{
    		// Nothing is set when DYNAMIC_CONFIG_DATA is absent.
    		ConfigData innerData = getVariableValueAsConfigData("DYNAMIC_CONFIG_DATA", getExecData());
    		if( ((null != innerData)) ){
        		String userInputDbName = getVariableValueAsString("USER_INPUT_DATABASE_NAME");
        		writeDebugMsgToJobLog("\n The user input database name is: " + userInputDbName + "\n");
	        	// A given name is written back to both the outer variable and the inner config
	        	// data. Otherwise DB_SID fills both, so DB_SID "orcl1" with no name gives
	        	// USER_INPUT_DATABASE_NAME "orcl1".
	        	if(!SsaCommonUtil.isNullOrEmpty(userInputDbName)){
		        		setVariableValue("USER_INPUT_DATABASE_NAME", userInputDbName);
		        		SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "USER_INPUT_DATABASE_NAME", getVariableValueAsString("USER_INPUT_DATABASE_NAME"), false);
	        	} else {
	        		String prefixDbSid = getVariableValueAsString("DB_SID");
	        		writeDebugMsgToJobLog("\n As no database target name has been specified, the updated the database target name is: " + prefixDbSid + "\n");
	        		setVariableValue("USER_INPUT_DATABASE_NAME", prefixDbSid);
	        		SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "USER_INPUT_DATABASE_NAME", getVariableValueAsString("DB_SID"), false);
	        	}
	        }
    	}catch (LockedVariableException lvEx) {
			writeDebugMsgToJobLog("\n\nERROR setting the USER_INPUT_DATABASE_NAME " + lvEx.getMessage());
			throw new ProcedureException("\n\nERROR setting the USER_INPUT_DATABASE_NAME", lvEx);
		} catch(Exception e) {
			writeDebugMsgToJobLog("\n\nERROR setting the USER_INPUT_DATABASE_NAME " + e.getMessage());
			mLogger.severe("\n\nERROR setting the USER_INPUT_DATABASE_NAME " + e.getLocalizedMessage(), e);
			throw new ProcedureException("\n\nERROR setting the USER_INPUT_DATABASE_NAME", e);
		}
	}
}
