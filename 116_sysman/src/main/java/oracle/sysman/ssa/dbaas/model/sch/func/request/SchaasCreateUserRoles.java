package oracle.sysman.ssa.dbaas.model.sch.func.request;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMEnvironment;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.sch.SchaasRemoteTargetModel;
import oracle.sysman.ssa.dbaas.model.sch.func.SchaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasTablespaceBean;

public class SchaasCreateUserRoles extends SchaasAbstractComputeStep{
  
	private String m_targetName = null;

	private String m_targetType = null;

	private TargetInstance m_tgtInst = null;

	private boolean remapTablespaceDefined = false;

	//Flag for checking the create schema option for Empty shema
	private boolean createEmptySchema = false;

	private int numberOfTablespaces = 0;
	
	private List<SchaasTablespaceBean> tablespaceDetailsList = null;

	private boolean importVariablesSet = true;

	/**
	 * Constructor
	 */
	public SchaasCreateUserRoles(){
      super(SchaasCreateUserRoles.class, false);
	}
    
	/**
	 * This method is called from super class and contains overall execution of procedure
	 */
	public void executeStep () throws ProcedureException {
	  /*Fetch the details of the reference database target*/
      setTargetDetails();


	  Connection conn = null;
	  try {
          setStageDir();
		  /*Get the required Remote database connection*/
	  	  conn = getRemoteConnection();
	  	  Map<String, Object> inputMap = deriveVariables();
	  	  //create the required schemas
		  createSchemas(inputMap, conn);
		  //Set the required details for import step
		  setVariablesForImport();
		  if (!importVariablesSet)
			  throwError("Unable to set the details required for import from software library.");
		  //create Database service procedure.
		  createDynProcConfig();
		
		  
		  } catch (SQLException e) {
			  getLogger().severe(
					  "Exception occured while accessing target database. " + e.getMessage(),
					  e);
			  throwError("Exception occured while accessint target database. ");
		  } catch (TargetException e) {
			  getLogger().severe(
					  "Exception occured while fetching target information. " + e.getMessage(),
					  e);
			  throwError("Exception occured while fetching target information. ");
		  } catch (EMCredentialException e) {
			  getLogger().severe(
					  "Exception occured while accessing database credentials. " + e.getMessage(),
					  e);
			  throwError("Exception occured while accessing database credentials. ");
		  } catch (LockedVariableException e){
			  getLogger().severe(
					  "Unable to set variable value. " + e.getMessage(),
					  e);
			  throwError("Unable to set variable value." );
		  } finally {
			  JDBCUtil.close(conn);
		  }
	}
    
	/**
	 * This method fetches details of database target
	 */
	private void setTargetDetails() throws ProcedureException{
		m_targetName = getVariableValueAsString("REF_DB_NAME");
		m_targetType = getVariableValueAsString("REF_DB_TYPE");

		try {
			m_tgtInst = TargetManager.getInstance().getTargetInstance(m_targetName, m_targetType);
			//Log message on job console
			writeDebugMsgToJobLog("\n----------------------------------------------------------------------\n");
			writeDebugMsgToJobLog("\t\t\tTarget Details");
			writeDebugMsgToJobLog("\n----------------------------------------------------------------------\n");
			writeDebugMsgToJobLog("Database name: "+m_tgtInst.getDisplayName());
			writeDebugMsgToJobLog("Database type: "+m_tgtInst.getTypeDisplayName());
		} catch (TargetException e) {
			getLogger().severe(
					"Exception occured while fetching target details..." + e.getMessage(),
					e);
			throwError("Unable to fetch target details from "
										+ "Repostiroy. Please ensure it "
										+ "is still available and managed "
										+ "by Enterprise Manager.");
		}
	}
	

	/**
	 * This method fetches remote database connection with given details
	 */
	private Connection getRemoteConnection() throws SQLException, TargetException, EMCredentialException {
	   return super.getRemoteConnection(m_targetName, m_targetType);	
	}

	/**
	 * This method is used to create the schemas
	 */
	private void createSchemas(Map<String, Object> inputMap, Connection conn)
			throws ProcedureException {
		SchaasRemoteTargetModel tgtModel = null;
		
			try {
				tgtModel = new SchaasRemoteTargetModel(inputMap, getExecutionContext()
						.getOutputWriter(getConn()), isWindows(m_tgtInst
						.getHost()));

					tgtModel.createSchemas(conn);
			} catch (IOException e) {
				getLogger().severe(
						"Unable to create schemas. " + e.getMessage(), e);
				throwError("Unable to write output log. " + e.getMessage());
			} catch (SQLException e) {
				getLogger().severe(
						"Unable to create schemas. " + e.getMessage(), e);
				throwError("Unable to create schemas. " + e.getMessage());
			}
		
	}
		
	
	/**
	 * This method will generate all required details of
	 * schemas/roles/tablespace to create them into database
	 */
	private Map<String, Object> deriveVariables() throws ProcedureException {
		/* The map of data for further pocessing */
		Map<String, Object> inputMap = new HashMap<String, Object>();
		/*Auto extend is off by default*/
		inputMap.put("AUTO_EXTEND_KEY",Boolean.FALSE);

		String createSchemaOption = getVariableValueAsString("CREATE_SCHEMA_OPTION");		
		// CREATE_SCHEMA_OPTION must not be null here because equals is called on it; the
		// empty-schema flag is instance state and is later read by setTableSpaceDetails.
		if(createSchemaOption.equals("EMPTY_SCHEMAS"))
			createEmptySchema = true;
		
		try {
            
			/* Get the list of users and their passwords */
			List<String> userList = getSchemaList(createSchemaOption);
			Map<String, String> userPwdMap =getUserPasswordMap(userList, parseListData(getListValue("SCHEMA_PASSWORD_LIST")));

			inputMap.put("USER_LIST_KEY", userPwdMap);
			
			tablespaceDetailsList = new ArrayList<SchaasTablespaceBean>();
			SchaasTablespaceBean tbsBean = null;

            /*Obtain the Tablespace details for import*/
			List<String> tablespaceList = null;
			try {
			  tablespaceList = getTablespaceList(createSchemaOption);
			} catch(ProvAppIllegalDataFormatException e){
				  if (getLogger().isFineEnabled()) 
					  getLogger().fine(e.getMessage());
			}
			
			Map<String, String> userTablespaceMap =new HashMap<String, String>();			
			// A failure while reading the tablespace list is only logged at fine level and treated
			// like an empty list, so the step falls back to one generated tablespace.
			if(SsaCommonUtil.isNullOrEmpty(tablespaceList)){
				//No Remapping required
				remapTablespaceDefined =false;
				numberOfTablespaces =1;

				//REMAP TABLESPACE : If remapping not defined then generate unique tablespace name;
				String tbspName = "EM_SCHAAS_TBSP_"+getRequestData().getRequestId();
				tbspName = tbspName.toUpperCase(Locale.US); //capatilize the name
				//Prepare a Map of schema and tablespace
				for(String user : userList){
					userTablespaceMap.put(user,tbspName);
				}
				

				tbsBean = new SchaasTablespaceBean();
				tbsBean.setNewTableSpaceName(tbspName);
				tablespaceDetailsList.add(tbsBean);

			}
			else{
				//Remapping required
				remapTablespaceDefined =true;
				
				// numberOfTablespaces is the divisor used later for size sharing; it is never 0
				// because the empty-list case sets it to 1.
				numberOfTablespaces =tablespaceList.size();

				if(createEmptySchema){
					int counter=0;
					boolean sameTablespaceForEachSchema=false;

					//Prepare a new list of tablespaces.
					for (String tbspName : tablespaceList){
						tbsBean = new SchaasTablespaceBean();
						tbsBean.setNewTableSpaceName(tbspName);
						tablespaceDetailsList.add(tbsBean);
					}

					//Decide tablespace allocation to schema(s)
					if(numberOfTablespaces==1){
						//same tablespace map to each schemas
						sameTablespaceForEachSchema = true;
					}

					for (String user : userList) {
						// With one tablespace every schema shares it; otherwise schemas are paired
						// with tablespaces by position, wrapping round when there are more schemas
						// than tablespaces.
						userTablespaceMap.put(user, sameTablespaceForEachSchema?tablespaceList.get(0):tablespaceList.get(counter % numberOfTablespaces));
						counter++;
					}	
					
				
				}
				else{

					/*Get the schema to tablespace mappings for remapping*/
					userTablespaceMap = parseListData(getListValue("REMAP_TABLESPACE_SCHEMA_LIST"));
									
					/* Initial sizes of the tablespaces */
					List<String> remapList = getListValue("REMAP_TABLESPACE_INIT_SIZE_LIST");
					Map<String, String> tbsInitSizeMap =new HashMap<String, String>();
					if (!SsaCommonUtil.isNullOrEmpty(remapList))
						tbsInitSizeMap = parseListData(remapList);

					/* Maximum sizes of the tablespaces */
					remapList = getListValue("REMAP_TABLESPACE_MAX_SIZE_LIST");
					Map<String, String> tbsMaxSizeMap =new HashMap<String, String>();
					if (!SsaCommonUtil.isNullOrEmpty(remapList))
						tbsMaxSizeMap = parseListData(remapList);

					/* Increment sizes of the tablespaces */
					remapList = getListValue("REMAP_TABLESPACE_INCR_SIZE_LIST");
					Map<String, String> tbsIncrSizeMap =new HashMap<String, String>();
					if (!SsaCommonUtil.isNullOrEmpty(remapList))
						tbsIncrSizeMap = parseListData(remapList);
								
					/* Get the tablespace new to old mapping */
					remapList = getListValue("REMAP_TABLESPACE_LIST");
					Map<String, String> tbsNewToOldap =new HashMap<String, String>();
					if (! SsaCommonUtil.isNullOrEmpty(remapList)){
						// REMAP_TABLESPACE_LIST holds old-to-new pairs; it is read in reverse so
						// that each new name can find the old name that the size lists are keyed
						// on.
						tbsNewToOldap = parseListDataInReverse(remapList);
					}

										

					//Iterate over new tablespace names list and perpare list of TableSpaceDetailBean with
					//parameters across to tablepace name
					for (String tbspName : tablespaceList){
						tbsBean = new SchaasTablespaceBean();
						tbsBean.setNewTableSpaceName(tbspName);

						// A new name with no old name gives null sizes, which the size step then
						// handles as missing values.
						String oldTbspName = tbsNewToOldap.get(tbspName);
						tbsBean.setTableSpaceInitSize(tbsInitSizeMap.get(oldTbspName));
						tbsBean.setTableSpaceIncrementSize(tbsIncrSizeMap.get(oldTbspName));
						tbsBean.setTableSpaceMaxSizePercentage(tbsMaxSizeMap.get(oldTbspName));

						tablespaceDetailsList.add(tbsBean);
					}
					
					// Remapping during import always turns auto extend on.
					inputMap.put("AUTO_EXTEND_KEY",true);
					//Remap the tablespace name to new tablespace 
					
					//Get the remap schema list
					Map<String, String> schemaRemapList = parseListData(getListValue("REMAP_SCHEMA_LIST"));
					
					//Now map the user tablespace with new tablespace from the old tablespace
					userTablespaceMap = mapToNewTablespace(userTablespaceMap,parseListData(remapList),schemaRemapList);
				}				
			}
			
			//Set the schema to tablespace mapping in inputmap for further processing
			inputMap.put("SCHEMA_TABLESPACE_MAP_KEY", userTablespaceMap);
			
			setTableSpaceDetails(inputMap);
			
			/*Get the role details report*/
			setRoleDetails(inputMap);

		} catch (ProvAppIllegalDataFormatException e) {
			getLogger().severe(
					"Schema name specified in incorrect format. " + e.getMessage(),
					e);
			throwError("Schema name specified in incorrect format.");
		}
		return inputMap;
	}

	/**
	 * This method is used to get new tablespace name against schema name. It maps the tablespace names to new names
	 */
	private Map<String, String> mapToNewTablespace(Map<String, String> userTablespaceMap, Map<String, String> tbsOldToNewMap, Map<String, String> schemaRemapList) throws ProvAppIllegalDataFormatException{
		Map<String, String> userToTablespace = new HashMap<String, String>();	
		for (Map.Entry<String, String> entry  : userTablespaceMap.entrySet()){
			// Keys are translated through the schema remap, so a user with no remap entry is
			// stored under a null key, and several such users overwrite each other.
			String newTbspName = tbsOldToNewMap.get(entry.getValue());
			String oldTablespaceName = entry.getValue();
			//SYSTEM and SYSAUX tablespaces are kept when they are not remapped
			if(SsaCommonUtil.isNullOrEmpty(newTbspName) && ("SYSTEM".equals(oldTablespaceName) || "SYSAUX".equals(oldTablespaceName))){
				newTbspName = oldTablespaceName;
			}
			userToTablespace.put(schemaRemapList.get(entry.getKey()),newTbspName);
		}
		return userToTablespace;
	}
	
	/*
	 * This method derives all the required details for role .
	 *  i. role name should be valid
	 *  ii. role privileges shoud be valid */
	private void setRoleDetails(Map<String, Object> inputMap)
			throws ProcedureException, ProvAppIllegalDataFormatException {

		writeDebugMsgToJobLog("\n-----------------------------------------------------------------------\n");
		writeDebugMsgToJobLog("\t\t\tRole Details");
		writeDebugMsgToJobLog("\n-----------------------------------------------------------------------\n");

		//ROLE selection option
		String roleSelectOption = getVariableValueAsString("ROLE_OPTION");
		inputMap.put("ROLE_OPTION_KEY", roleSelectOption);

		if (!SsaCommonUtil.isNullOrEmpty(roleSelectOption)&& !roleSelectOption.equals("CUSTOM_NEW_ROLE")) {

			List<String> roles = getListValue("ROLES");

			if(roles==null || roles.size()==0)
				throwError("You must specify one or more roles that can be assigned to schemas");

			writeDebugMsgToJobLog("\nRoles: " + SsaCommonUtil.implodeList(roles,","));
			inputMap.put("ROLES_KEY", roles);

		} else {
			List<String> rolePrivs = getListValue("SCHEMA_PRIVILEGES");
			String roleName =getVariableValueAsString("ROLE_NAME");
			if(SsaCommonUtil.isNullOrEmpty(roleName))
				throwError("You must specify a valid rolename.");
			
			if(rolePrivs==null || rolePrivs.size()==0)
				throwError("You must specify a valid role privileges.");

			writeDebugMsgToJobLog("Role name: "+roleName);

			writeDebugMsgToJobLog("\nRole Privileges: " + SsaCommonUtil.implodeList(rolePrivs,","));
			inputMap.put("ROLE_NAME_KEY", roleName);
			inputMap.put("ROLE_PRIVILEGES_KEY",rolePrivs);
		}
	}
	
	/**
	 * This method checks for the validity of <specified tablespace names> and set
	 * the all the other details of tablespace which are derived from the <specified tablespace names>.
	 */
	private void setTableSpaceDetails(Map<String, Object> inputMap)
            throws ProcedureException {
		 String KB_UNIT = "K";
        String val = null;

        /* check if a tablespace name is already provided */
        Object tbspName = inputMap.get("TABLESPACE_NAME_KEY");
		double size=0;
		long totalSize=0;
		try {

			writeDebugMsgToJobLog("\n----------------------------------------------------------------\n");
			writeDebugMsgToJobLog("\t\t\tTablespace Details");
			writeDebugMsgToJobLog("\n----------------------------------------------------------------\n");
			// TABLESPACE_NAME_KEY is never put into inputMap in this class, so this branch runs
			// unless a caller has already set it.
			if (SsaCommonUtil.isNullOrEmpty(tbspName)) {
            //tablespace name is newly formed string(s)
				
				
				List<String> tablespaceList = new ArrayList<String>();
				for( SchaasTablespaceBean tablespaceDetailBean : tablespaceDetailsList){
					tablespaceList.add(tablespaceDetailBean.getNewTableSpaceName());
				}
				writeDebugMsgToJobLog("Tablespace list: "+tablespaceList);
			

			} else {
                //tablespace name is specified
				writeDebugMsgToJobLog("Tablespace name: "+tbspName);
                setVariableValue("TABLESPACE_NAME", (String) tbspName);
			}

			
			
			/* Select the WorkLoad profile resources that has been defined for the procedure
			 * 
			 */
           WorkLoad wl = WorkLoadFactory.instance().fetchWorkLoadForRequest(getConn(), getRequestData().getRequestId().longValue(), EMExecutionContext.getExecutionContext().getLocale());
			
		   /*Get maximum size of workload*/
			long maxValue = getTableSpaceMaxValue(wl);
		   
			String dfLoc;
			
			/*Get location for tablespace data file*/
			dfLoc = getVariableValueAsString("SHARED_STAGE_LOCATION");
			
			inputMap.put("DATA_FILE_LOC_KEY", dfLoc);//Location of datafiles

			//Get the enforeConstraintflag
			String enforeConstraint = getVariableValueAsString("ENFORCE_STORAGE_CONSTRAINT");
			boolean constraintWorkloadLimit = false;
			// UNLIMITED_RESOURCE defaults to false even though no constraint was read yet; a
			// non-empty flag then stores its inverse.
			inputMap.put("UNLIMITED_RESOURCE", constraintWorkloadLimit);

			if(!SsaCommonUtil.isNullOrEmpty(enforeConstraint)){
				constraintWorkloadLimit = Boolean.parseBoolean(enforeConstraint);				
				inputMap.put("UNLIMITED_RESOURCE", !constraintWorkloadLimit);
			}
			
			int counter=0;

			for (SchaasTablespaceBean tbsBean : tablespaceDetailsList) {
				//Setting data file name for the schema
				tbsBean.setDatafileName("datafile_"+ getRequestData().getRequestId()+"_"+(counter++) + ".dbf");

				 /*This condition is only true if remapping of tablespace is performed in case of import and 
				 importing schemas. For Creation of empty schemas this should be false as usual.*/
				
				if(remapTablespaceDefined && !createEmptySchema){
											        
					 String  initSizeAsString= tbsBean.getTableSpaceInitSize();
					 String maxSizePercentageAsString = tbsBean.getTableSpaceMaxSizePercentage();
					
					 //Calculate the incremental blocksize in KB;
			         if (!SsaCommonUtil.isNullOrEmpty(tbsBean.getTableSpaceIncrementSize())) {
			           double incrSizeInKB = Double.parseDouble(tbsBean.getTableSpaceIncrementSize());
			           // The increment value is multiplied by 1024 twice and then given the K
			           // suffix, so an input of 2 becomes 2097152K; any input below 1/1048576 is
			           // raised to the 1K floor.
			           incrSizeInKB = (incrSizeInKB * 1024) * 1024;
			                   
			           incrSizeInKB = incrSizeInKB < 1 ? 1: incrSizeInKB;//Set minimum Incremental Block size ti 1K
			             
			           totalSize = Math.round(incrSizeInKB);
		               tbsBean.setTableSpaceIncrementSize(totalSize + KB_UNIT); // specified in
						 // kilobyte
			          }

					
					if(!constraintWorkloadLimit){
						 //Unlimited size
						 tbsBean.setTableSpaceMaxSizePercentage("UNLIMITED");
					}
									
					else{
						// This branch parses the max size percentage as a number; a missing value
						// is reported as an error, and a non-numeric value here throws a
						// NumberFormatException that none of this method's catch blocks handle.
						if (SsaCommonUtil.isNullOrEmpty(maxSizePercentageAsString))
							throwError("Unable to set tablespace details. No maximum size is specified for tablespace " + tbsBean.getNewTableSpaceName());
						double maxSizePercentage = Double.parseDouble(maxSizePercentageAsString);
						//Calculate the max size in KB;
						   
						double maxSizeInKB = (double) maxValue * maxSizePercentage/ 100; /*It is in KB*/
						maxSizeInKB = maxSizeInKB < 1 ? 1: maxSizeInKB;//Set minimum extent blocksize ti 1K
						totalSize = Math.round(maxSizeInKB);
						tbsBean.setTableSpaceMaxSizePercentage(totalSize+ KB_UNIT);
									         		       
						// #set autoextend flag to true
						inputMap.put("AUTO_EXTEND_KEY", Boolean.TRUE);
					}
				
						//#set initial size of tablespace

					if(!SsaCommonUtil.isNullOrEmpty(initSizeAsString)){
						double initSize = Double.parseDouble(initSizeAsString);	
						//Get the initial block size in KB and compare with 150K
						double initSizeInKB = (initSize * 1024) * 1024;
						//Set minimum initial block size to 150K
						initSizeInKB = initSizeInKB < 150.0 ? 150.0
								: initSizeInKB;
								totalSize = Math.round(initSizeInKB);			
						tbsBean.setTableSpaceInitSize(totalSize+KB_UNIT);
				
					}
					
					else {
						//#set initial size from the maximum size percentage
						if (SsaCommonUtil.isNullOrEmpty(maxSizePercentageAsString))
							throwError("Unable to set tablespace details. No size is specified for tablespace " + tbsBean.getNewTableSpaceName());
						double maxSizePercentage = Double.parseDouble(maxSizePercentageAsString);
						double initSizeInKB  = (double)maxValue * maxSizePercentage / 100;
						//Set minimum initial block size to 150K
					
						initSizeInKB = initSizeInKB < 150.0 ? 150.0
								: initSizeInKB;		

						totalSize = Math.round(initSizeInKB);
						tbsBean.setTableSpaceInitSize(totalSize+KB_UNIT);
						
					}
					
											
				}
				
				 
		 		else {
					/* This section will execute in following cases
					 *  Cutsome mode when creating new schemas. OR
	                 *  Empty schema creation mode       
		 			 */
					if (!constraintWorkloadLimit) {
					//	#calculate initial size of tablespace
						double initSizeInKB = maxValue / numberOfTablespaces;
						initSizeInKB = initSizeInKB < 150.0 ? 150.0
								: initSizeInKB;							
						totalSize = Math.round(initSizeInKB);
						tbsBean.setTableSpaceInitSize(totalSize+ KB_UNIT);
									         		       
						//#enforce unlimited tablespace
						tbsBean.setTableSpaceMaxSizePercentage("UNLIMITED");
					}
					
					else {
						//#calculate max size of tablespace
						double maxSizeInKB = maxValue / numberOfTablespaces;
						maxSizeInKB = maxSizeInKB < 1 ? 1: maxSizeInKB;//Set minimum extent block size to 1K
										   
			            totalSize = Math.round(maxSizeInKB);
						if(!SsaCommonUtil.isNullOrEmpty(getVariableValueAsString("INITIAL_BLOCK_SIZE"))){
							tbsBean.setTableSpaceMaxSizePercentage(totalSize + KB_UNIT);
							// INITIAL_BLOCK_SIZE is scaled by 1024 twice and written with the K
							// suffix, like the other sizes, and raised to at least 150K; the max
							// size is set only when this variable is present.
							size =Double.parseDouble(getVariableValueAsString("INITIAL_BLOCK_SIZE")) * 1024 * 1024;
							size = size < 150.0 ? 150.0 : size;//Set minimum initial block size to 150K
			                totalSize = Math.round(size);            
						    val = totalSize + KB_UNIT;           
						    tbsBean.setTableSpaceInitSize(val);
				           // #set autoextend flag to true
						   inputMap.put("AUTO_EXTEND_KEY", Boolean.TRUE);
						}
					else
						tbsBean.setTableSpaceInitSize(totalSize + KB_UNIT); // specified in kilobyte 
					}
				}
				
			}//end of loop
			

			inputMap.put("TABLESPACE_LIST_KEY", tablespaceDetailsList);

			
			//Check for custom block size also if specified
			if (!SsaCommonUtil.isNullOrEmpty(getVariableValueAsString("AUTO_EXTEND_BLOCK_SIZE"))) {
				// The auto extend block size uses the same double multiplication by 1024 and
				// forces auto extend on, which overrides any earlier FALSE in the map.
				size = Double
						.parseDouble(getVariableValueAsString("AUTO_EXTEND_BLOCK_SIZE")) * 1024 * 1024;
					
				//Set minimum sized block to 1K
				
				size = size < 1 ? 1 : size;
				totalSize = Math.round(size);
				val = totalSize + "K";

				writeDebugMsgToJobLog("\nThe auto extend block size: " + val);
				inputMap.put("BLOCK_SIZE_KEY", val);
				inputMap.put("AUTO_EXTEND_KEY",true);
			}

		} catch (LockedVariableException e) {
			getLogger().severe(
					"Unable to set tablespace details. " + e.getMessage(),
					e);
			throwError("Unable to set tablespace details. " + e.getMessage());

        }catch (SQLException e) {
            getLogger().severe("Unable to set tablespace details. " + e.getMessage(), e);
            throwError("Unable to fetch tablespace details");
        }
    }

	/*
	 * This method is used to fetch the maximum size of the Tablespace
	 */
	private long getTableSpaceMaxValue(WorkLoad wl)throws ProcedureException{
		
		long totalSize =0;
		for (ResourceAttribute attr : wl.getAttributes()) {
			String attrValue = attr.getValue();
			if(attrValue !=null)
				attrValue = attrValue.replace(",", "");
			if (attr.getName().equals("Storage")) {
				// Storage from the workload is treated as a count to be scaled by 1024 twice, so
				// 10 becomes 10485760 (KB). Only the first Storage attribute is used. If attrValue
				// is null, Double.parseDouble throws a NullPointerException.
				double size = Double.parseDouble(attrValue)* 1024 * 1024;
				size = size < 1 ? 1 : size;//Set minimum extent block size to 1K
				totalSize = Math.round(size);
			    break;
			}
		}  
		
		// totalSize stays 0 when no Storage attribute is found; every later size derived from it
		// depends on this check.
		if (SsaCommonUtil.isNullOrEmpty(totalSize))
             throwError("Unable to fetch the maximum size of the deployment size");
							
	return totalSize;
						
	}
	
	

	/* Prepare the map for user identifier and the password */
	private Map<String, String> getUserPasswordMap(List<String> schemas, Map<String, String> passwordMap) {
		Map<String, String> userPwdMap = new HashMap<String, String>();
		for (String username : schemas) {
			userPwdMap.put(username, passwordMap.get(username));
		}
		return userPwdMap;
	}

	/* Check if if create option is one of the schemas from profile options */
	private boolean areSchemasFromProfile() {
		String schemaOption = getVariableValueAsString("CREATE_SCHEMA_OPTION");
		return schemaOption.equals("SCHEMAS_FROM_PROFILE");
	}
	
	private void setVariablesForImport() throws LockedVariableException {
		
		if (!areSchemasFromProfile())
			return;
		
		SsaSwlibManager mgr = new SsaSwlibManager();
		Component profCmpt = null;
		importVariablesSet = false;
		try {
			

			setCredentialDetails();
			
			int degofpar = getCPUCount();
			// One CPU is held back from import parallelism when more than one is available, so 8
			// CPUs give 7 while 1 CPU stays 1.
			degofpar = degofpar > 1 ?  (degofpar - 1) : degofpar;
			//Number of parallel process to be used for import operation
			setVariableValue("DEGREE_OF_PARALLELISM", degofpar + "");
			mgr.setProvisionContext(getConn(), getExecutionContext().getJobOwner());
			ComponentManager compMgr = ComponentManagerFactory
					.getInstance().getComponentManager();
			String profileUrn = getVariableValueAsString("DB_PROFILE_URN");
			profCmpt = compMgr.getComponent(URN
			.fromString(profileUrn));//we need urn of component
		    PropertyGetter props = profCmpt.getConfigurationProperties();
		    
		   
		    String dbCompUrn =props.getPropertyGetter("DATA_CONTENT_ENTITY_URN").getAsString();
		    
		    Component exportCmpt = compMgr.getComponent(URN
		    		.fromString(dbCompUrn));
		    PropertyGetter exportProps = exportCmpt.getConfigurationProperties();	
		    
		   //Set Filesystem variables and other list						
		    //Working directory value
		    setVariableValue("WORKING_DIRECTORY",
					getVariableValueAsString("WORK_DIR"));
		    
		    List<String> dumpFileList=getDumpFileList(getVariableValueAsString("SHARED_STAGE_LOCATION"), exportProps);
		    
		    setListValue("DUMP_FILE_LIST",dumpFileList,getConn());
		    
		    if (!isRemapTablespaceDefined())
		    {
		      // Without remapping there is exactly one generated tablespace, so every tablespace
		      // in the export is mapped to index 0 as "OLD:NEW".
		      List<String> tbspList = getTableSpaceNames(tablespaceDetailsList.get(0).getNewTableSpaceName(), exportProps);

		      setListValue("REMAP_TABLESPACE_LIST", tbspList, getConn());
		    }
		    else {
		      List propsList = new ArrayList();
		      propsList.add("TABLESPACE_NAME");
		      propsList.add("TABLESPACE_CONTENTS");

		      List<String> tablespaceRemapList = getVariableValueAsList("REMAP_TABLESPACE_LIST", null);

		      if (tablespaceRemapList == null) {
		        tablespaceRemapList = new ArrayList();
		      }
		      List<Map<String, String>> tableSpaceDetailList = getListMapData(exportProps, "TABLESPACES_LIST", propsList);
		      if ((null != tableSpaceDetailList) && (tableSpaceDetailList.size() > 0)) {
		        // In the remap case only SYSTEM and SYSAUX, which map to themselves, and temporary
		        // tablespaces, which map to TEMP, are added here; all other entries already in
		        // REMAP_TABLESPACE_LIST are kept unchanged.
		        for (Map detailMap : tableSpaceDetailList) {
		          String tableSpaceName = (String)detailMap.get("TABLESPACE_NAME");
		          String tablespaceContent = (String)detailMap.get("TABLESPACE_CONTENTS");

		          if (("SYSTEM".equals(tableSpaceName)) || ("SYSAUX".equals(tableSpaceName)))
		          {
		            tablespaceRemapList.add(tableSpaceName + ":" + tableSpaceName);
		          }
		          else if ("TEMPORARY".equals(tablespaceContent))
		          {
		            tablespaceRemapList.add(tableSpaceName + ":" + "TEMP");
		          }

		        }
		        // The list is written back only when the export lists tablespaces; otherwise
		        // REMAP_TABLESPACE_LIST is left unchanged.
		        setListValue("REMAP_TABLESPACE_LIST", tablespaceRemapList, getConn());
		      }
		    }
		    
		    importVariablesSet = true;
		} catch (ComponentException e) {
			getLogger().severe(
					"Unable to fetch component details from software library. "
							+ e.getMessage(), e);
			writeErrMsgToJobLog(
					"Unable to fetch the component from software library. "
							+ e.getMessage());
		} catch (UrnException e) {
			getLogger().severe(
					"Unable to fetch component urn from software library. "
							+ e.getMessage(), e);
			writeErrMsgToJobLog(
					"Unable to fetch the component urn from software library. "
							+ e.getMessage());
		} catch (PropertyException e) {
			getLogger().severe(
					"Unable to fetch component property from software library. "
							+ e.getMessage(), e);
			writeErrMsgToJobLog(
					"Unable to fetch the component  property from software library. "
							+ e.getMessage());

		} catch (ProcedureVariableNotFoundException e) {
			getLogger().severe(
					"Procedure variable not found. "
							+ e.getMessage(), e);
			writeErrMsgToJobLog(
					"Procedure variable not found. "
							+ e.getMessage());

		} catch (SQLException e) {
			getLogger().severe(
					"Unable to fetch component details from software library. "
							+ e.getMessage(), e);
			writeErrMsgToJobLog(
					"Unable to fetch the component from software library. "
							+ e.getMessage());

		}finally {
			mgr.removeProvisionContext();
		}
			
		
	}
	/**
	 * This method get credential details and set values to dp variables
	 */
	private void setCredentialDetails() throws LockedVariableException{
		 EMCredentialReferenceForCredName namedcred = (EMCredentialReferenceForCredName) getHostCredRef();
	     setVariableValue("REF_HOST_CRED",namedcred.getCredName()+":"+namedcred.getCredOwner());
		 namedcred = (EMCredentialReferenceForCredName) getDbCredRef();
		 setVariableValue("REF_DB_CRED",namedcred.getCredName()+":"+namedcred.getCredOwner());
		
	}
	
	 public void setListValue(String fieldName, List<String> listItems, Connection conn)
			    throws LockedVariableException, ProcedureVariableNotFoundException, SQLException
			  {
			    Variable var = null;
			    // The variable is unlocked before it is set because setting a locked variable
			    // fails; a null or closed connection is reported as an SQLException.
			    if ((conn != null) && (!conn.isClosed()))
			    {
			      var = getExecData().getVar(fieldName);
			      ProcedureManagerFactory procManagerFactory = ProcedureManagerFactory.instance(conn);
			      ListValue property = procManagerFactory.getConfigurationManager().createListValue();
			      for (String item : listItems)
			      {
			        ScalarValue scalarVal = procManagerFactory.getConfigurationManager().createScalarValue();
			        scalarVal.setActualValue(item);
			        property.add(scalarVal);
			      }
			      var.unlock();
			      var.setValue(property);
			    }
			    else
			    { 
			      throw new SQLException("Connection is either closed or null");
			    }
			  }
	

	/**
	 * Returns DumpFileList  from the Component in the format
	 * "<<sharedStageDir>>/<<DumpFileName>>".
	 */
	private List<String> getDumpFileList(String stageLoc,PropertyGetter propGetter)
	throws PropertyException{
		String propVal = null;
		List<String> dumpFileDetails = null;
		String name = "DUMP_FILE_LIST";
		String name1 = "DUMP_FILE_NAME";
		int size = propGetter
		.getPropertyGetter(name).size();
		
		//Just for safety
		if (size == 0)
			return dumpFileDetails;
		
		//Prepare the dump file list
		dumpFileDetails = new ArrayList<String>();
		
		for (int i = 0; i < size; i++) {

			
			//hardcoding based on schema of component
			propVal = propGetter.getAsString(getPropertyPath(name,i,name1));
		
			dumpFileDetails.add(stageLoc+"/"+propVal);

		}

		return dumpFileDetails;
	}

	/**
	 * Returns the tablespace names from the Component, each mapped to the new tablespace name.
	 */
	private List<String> getTableSpaceNames(String newTbspName,PropertyGetter propGetter)
	throws PropertyException{
		String propVal = null;
		List<String> tableSpaceNames = null;
		String name = "TABLESPACES_LIST";
		String name1 = "TABLESPACE_NAME";

		int size = propGetter
		.getPropertyGetter(name).size();
		
		//Just for safety
		
		if (size == 0)
			return tableSpaceNames;
		
		//Prepare the list
		tableSpaceNames = new ArrayList<String>();
		
		
		for (int i = 0; i < size; i++) {

			
			//hardcoding based on schema of component
			propVal = propGetter.getAsString(getPropertyPath(name,i,name1));
			tableSpaceNames.add(propVal + ":"
					+ newTbspName);

		}
		return tableSpaceNames;
	}
	
	private List<Map<String, String>> getListMapData(PropertyGetter propGetter,
			String propName, List<String> mapProps)
			throws PropertyException {

		List<Map<String, String>> listMapData = null;
		Map<String, String> mapData = null;
		PropertyGetter mapGetter = null, listMapGetter = null;

		try {
			listMapGetter = propGetter.getPropertyGetter(propName);
		} catch (PropertyException pex) {
			getLogger().info(
					"The property " + propName
					+ " is not there so returning with null");

		}
		if (null != listMapGetter) {
			int noOfDataVars = listMapGetter.size();
			if (noOfDataVars > 0) {
				listMapData = new ArrayList<Map<String, String>>();
				for (int i = 0; i < noOfDataVars; i++) {
					// Get the [[i]] map
					mapGetter = listMapGetter.getPropertyGetter("[[" + i
							+ "]]");
					/* get the properties for the map getter */
					if (mapGetter != null) {
						mapData = new HashMap<String, String>();
						String prop;
						for (Iterator<String> it = mapProps.iterator(); it
						.hasNext();) {
							prop = it.next();
							try {
								mapData.put(prop, mapGetter
										.getPropertyGetter(prop)
										.getAsString());
							} catch (PropertyException pex) {
								getLogger().info(
										"Unable to get the property name : "
										+ prop);

							}

						}
						listMapData.add(mapData);
					}
				}// end of for

			}

		}

		return listMapData;
	}
	
	private String getPropertyPath(String listPropertyName, int index,
			String propertyName) {
		StringBuffer sbf = new StringBuffer();
		sbf.append(listPropertyName);
		sbf.append("[").append(index).append("]").append(".");
		sbf.append(propertyName);
		return sbf.toString();

	}
	private void createDynProcConfig() throws ProcedureException {

		Procedure proc = null;

		try {

			proc = ProcedureManagerFactory.instance(getConn()).getMetadataManager().getLatestOOBProcByName("CreateDbService");

			ProcedureConfiguration config = ProcedureManagerFactory.instance(getConn()).getConfigurationManager().createProcedureConfiguration(proc);
			ConfigData configData = config.getConfigData();
			
			//Database Service Target name
			setStringValueToDPVariable(configData, "DBSERVICE_TARGET_NAME",getVariableValueAsString("DBSERVICE_TARGET_NAME"));
		
			//Database Service name
			setStringValueToDPVariable(configData, "DBSERVICE_NAME",getVariableValueAsString("DBSERVICE_TARGET_NAME"));
            //Database target name
			setStringValueToDPVariable(configData, "DB_TARGET_NAME",getVariableValueAsString("REF_DB_NAME"));
		
			//Database target type
			setStringValueToDPVariable(configData, "DB_TARGET_TYPE",getVariableValueAsString("REF_DB_TYPE"));

            //Plan name
			setStringValueToDPVariable(configData, "EM_RSC_PLAN_NAME",getVariableValueAsString("PLAN_NAME"));
		
            //Consumer group name
			setStringValueToDPVariable(configData, "EM_RSC_GROUP_NAME",getVariableValueAsString("CONSUMER_GROUP_NAME"));
		
			//Database credential
			EMCredentialReferenceForCredName namedcred = (EMCredentialReferenceForCredName) getDbCredRef();// Get database credentials
			setStringValueToDPVariable(configData, "DBCRED",namedcred.getCredName()+":"+namedcred.getCredOwner());
		
			//Dbhome credential
			if (configData.getVar("DBHOMECRED") != null) {
				// Get host credentials
				namedcred = (EMCredentialReferenceForCredName) getHostCredRef();
				setStringValueToDPVariable(configData, "DBHOMECRED",namedcred.getCredName()+":"+namedcred.getCredOwner());
			}
			
			//Gi Crdential name
			namedcred = (EMCredentialReferenceForCredName) getGiCredRef();
			if(namedcred !=null)
			   setStringValueToDPVariable(configData, "GICRED",namedcred.getCredName()+":"+namedcred.getCredOwner());
			
			// Get the CPU,Memory ,Storage list
		
		    setThresholds(configData);
			
            // Set the db service target context type to "SSA"
			setStringValueToDPVariable(configData, "DBSERVICE_TGT_CONTEXT_TYPE","SSA");
			
			// Set the Master Schema name for dynamic procedures
			setStringValueToDPVariable(configData, "MASTER_SCHEMA_NAME",getVariableValueAsString("MASTER_ACCOUNT"));
			
		
			//Set the schema list 
	        String createSchemaOption = getVariableValueAsString("CREATE_SCHEMA_OPTION");
		
	        setListValue(configData, "SCHEMA_LIST", getSchemaList(createSchemaOption)); 
		
	
	        List<String> tablespaceList = new ArrayList<String>();
			for( SchaasTablespaceBean tablespaceDetailBean : tablespaceDetailsList){
				tablespaceList.add(tablespaceDetailBean.getNewTableSpaceName());
			}
			
			//Set the Tablespace in new Tablespace list
	        setListValue(configData, "TABLESPACE_LIST",tablespaceList);
		    
	        Variable<ConfigData> configDataVar = getExecData().getVar("DBSERV_CONFIG_DATA");
			configDataVar.setValue(configData);


		} catch (PAFException e) {
			getLogger().severe(
					"Exception occured while setting values for create database service procedure. " + e.getMessage(),
					e);
			throwError("Exception occured while setting values for create database service procedure. " + e.getMessage()
					+ "\n");
		
		} catch (SQLException e) {
			getLogger().severe(
					"Exception occured while setting values for create database service procedure. " + e.getMessage(),
					e);
			throwError("Exception occured while setting values for create database service procedure. " + e.getMessage()
					+ "\n");
		} catch (ProvAppIllegalDataFormatException e) {
			getLogger().severe(
					"Exception occured while setting values for create database service procedure. " + e.getMessage(),
					e);
			throwError("Exception occured while setting values for create database service procedure. " + e.getMessage()
					+ "\n");
		}
	}//end of method


	private void setStringValueToDPVariable(ConfigData configData,String variableName,String value) throws LockedVariableException{
		ScalarValue scalarVal = null;
		Variable<?> dpVar = null;
		
		if (null == configData || null == variableName)
            return;

		dpVar = configData.getVar(variableName);
		
		// A variable whose value is null is left unset and nothing is reported; this method also
		// calls getValue without checking dpVar for null.
		if (null != dpVar.getValue()) {
			scalarVal = (ScalarValue) dpVar.getValue();
			if (null != scalarVal) {
				dpVar.unlock();
				scalarVal.setActualValue(value);
			}
		}
		
	}
	/**
	 * this method obtains the threshold values from workload and sets it to the ConfigData.
	 *
	 */
	private void setThresholds(ConfigData configData)  throws SQLException, LockedVariableException {
		double threshvalue=0;
		int cpucount = getCPUCount();
		double warningValue=0;
		double conversionFactor =1024;
		double criticalValue=0;
		
		 WorkLoad wl = WorkLoadFactory.instance().fetchWorkLoadForRequest(getConn(), getRequestData().getRequestId().longValue(), EMExecutionContext.getExecutionContext().getLocale());
		
		for (ResourceAttribute attr : wl.getAttributes()) {
			String attrValue = attr.getValue();
			if(attrValue !=null)
				attrValue = attrValue.replace(",", "");
			if (attr.getName().equals("CPU")) {
				threshvalue = Double.parseDouble(attrValue);
				//CPU threshold as a percentage of the CPU count
				threshvalue = (threshvalue/cpucount )*100;
				// Warning is 20 percent below the threshold and critical is 10 percent below, so
				// with the ">" operand the warning level is reached before the critical level.
				warningValue = threshvalue - (threshvalue * (double)fetchWarningLimit()/100);
     		    criticalValue = threshvalue - (threshvalue * (double)fetchCriticalLimit()/100);
		        
				setStringValueToDPVariable(configData,  "CPU_WARNING_THRESHOLD",Double.toString(getMinDoubleValue(warningValue)));
				
				setStringValueToDPVariable(configData, "CPU_CRITICAL_THRESHOLD",	Double.toString(getMinDoubleValue(criticalValue)));
				
				setStringValueToDPVariable(configData, "CPU_OPERAND",getCPUOperand());

            } else if (attr.getName().equals("Memory")) {
                // Memory and storage are scaled by 1024 only once here, unlike the tablespace
                // sizes, so 4 becomes 4096.
                threshvalue = Double.parseDouble(attrValue) * conversionFactor;

                warningValue = threshvalue - (threshvalue * (double)fetchWarningLimit()/100);
				criticalValue = threshvalue - (threshvalue * (double)fetchCriticalLimit()/100);
				
				setStringValueToDPVariable(configData, "MEMORY_WARNING_THRESHOLD",	Double.toString(getMinDoubleValue(warningValue)));
				
				setStringValueToDPVariable(configData, "MEMORY_CRITICAL_THRESHOLD",Double.toString(getMinDoubleValue(criticalValue)));
				
				setStringValueToDPVariable(configData, "MEMORY_OPERAND", getMemoryOperand());

            } else if (attr.getName().equals("Storage")) {
                threshvalue = Double.parseDouble(attrValue) * conversionFactor;

                warningValue = threshvalue - (threshvalue * (double)fetchWarningLimit()/100);
				criticalValue = threshvalue - (threshvalue * (double)fetchCriticalLimit()/100);
			    
				setStringValueToDPVariable(configData, "STORAGE_WARNING_THRESHOLD", Double.toString(getMinDoubleValue(warningValue)));
				
				setStringValueToDPVariable(configData, "STORAGE_CRITICAL_THRESHOLD",	Double.toString(getMinDoubleValue(criticalValue)));
				
				setStringValueToDPVariable(configData, "STORAGE_OPERAND",	getStorageOperand());
            }

		}
	}
	/*Threshold values are never set below 0.01 */
	private double getMinDoubleValue(double value){
		if(value<0.01)
			return 0.01;
		else
			return value;
	}

	/**
	 * This method fetch the CPU count for the given target
	 * @return core count
	 */
	private int getCPUCount() throws SQLException {
		int count = 1;
		String FETCH_DB_TGTS_FROM_POOL = "{? = call ssa_schaas.getCPUCageCount(?)}";
		CallableStatement cs = null;
		ResultSet rs = null;
		try {
			cs = getConn().prepareCall(FETCH_DB_TGTS_FROM_POOL);
			cs.clearParameters();
			cs.registerOutParameter(1,
			Types.INTEGER);
			String guid = EntityManager.instance().getEntityGuid(getConn(), new ManageableEntity(m_tgtInst.getType(),
			m_tgtInst.getName()));
			cs.setString(2, guid);
			cs.execute();
			// count starts as 1 but is replaced by the call result; a null SQL result makes the
			// Integer unboxing throw a NullPointerException.
			count = (Integer) cs.getObject(1);
		} catch (InvalidEntityException e) {
			getLogger().severe(
					"Unable to fetch the database target guid from repository. " + e.getMessage(),
					e);
			throw new SQLException(e);
		} finally {
			JDBCUtil.close(cs, rs);
		}
		return count;
	}
	
	
	private void setListValue(ConfigData configData, String varName, List<String> dirs) throws LockedVariableException
    {
      ProcedureConfigurationManager procConfigManager = ProcedureManagerFactory.instance(getConn()).getConfigurationManager();

      ListValue listValue = procConfigManager.createListValue();

      for (String dir : dirs)
      {
        ScalarValue value = procConfigManager.createScalarValue();
        value.setActualValue(dir);
        listValue.add(value);
      }

      // The null check on listValue is made only after the loop has already called add on it.
      if (listValue != null)
        configData.getVar(varName).setValue(listValue);
    }
	
   private int fetchWarningLimit() {
	  //Currently hardcoding this value
	  return 20;
  }
  
  private int fetchCriticalLimit(){
		//Currently hardcoding this value
		  return 10;
   }
 
  private String getCPUOperand(){
	  //Currently hardcoding this value
	      return ">";
      }
      private String getMemoryOperand(){
  	    //Currently hardcoding this value
  	      return ">";
      }
      private String getStorageOperand(){
    	//Currently hardcoding this value
    	 return ">";
      }

	  private void setStageDir(){

		TMClient tmClient = null;
		TMEnvironment env = null;
		
		try {
			
			
			// Stage directory failures are only logged, so WORK_DIR keeps its existing value and
			// the step continues.
			String emdURL = TargetManager.getInstance().getAgentEmdUrl(m_tgtInst.getHost(),"host",getConn());
			
            tmClient = TMClientFactory.getTMClient(emdURL);
           
			env = tmClient.getPluginEnvironment(null);
			
			if (env != null) {
            // Get the agent stage directory
				String workDir = env.get("emStageDir");
				String newDir = workDir;
				String oldDir =getVariableValueAsString("WORK_DIR");
				if(!SsaCommonUtil.isNullOrEmpty(oldDir)){
					// Backslashes are doubled because replaceFirst reads the replacement string as
					// a regex replacement, where a single backslash escapes the next character and
					// is dropped from Windows paths.
					workDir=workDir.replace("\\", "\\\\");
					// Only the first %emd_emstagedir% token is replaced; when WORK_DIR is empty,
					// it is set to the agent stage directory as is.
					newDir = oldDir.replaceFirst("%emd_emstagedir%", workDir);
				}
			writeDebugMsgToJobLog("\nSetting Variable WORK_DIR with value :" +newDir);
			setVariableValue("WORK_DIR",newDir);
				
			}
			
		} catch (TargetException e) {
			getLogger().severe(
					"Unable to fetch target instance. " + e.getMessage(),
			e);
		} catch(Exception e){
			getLogger().severe(
					"Unable to fetch TM client agent properties. " + e.getMessage(),
			e);	
		}

		
	}

	/**
	 * 
	 * @return true if tablespace remapping is defined
	 */
	public boolean isRemapTablespaceDefined() {
		return remapTablespaceDefined;
	}
}
