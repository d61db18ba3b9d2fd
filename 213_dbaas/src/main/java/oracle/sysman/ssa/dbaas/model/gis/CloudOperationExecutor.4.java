package oracle.sysman.ssa.dbaas.model.gis;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.exception.ValidationException;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;
import oracle.sysman.ssa.dbaas.model.gis.constants.SQLConstants;
import oracle.sysman.ssa.dbaas.model.gis.types.CleanupTarget;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowsDefObj;
import oracle.sysman.ssa.dbaas.model.gis.util.TablePrinter;
import oracle.sysman.ssa.dbaas.util.DbaasService;

/**
 * Runs the maintenance request described by mProperties. Results are reported through
 * mOutPrintStream and returned as a code: 0 on success or when there is nothing to do, negative on
 * failure.
 */
public class CloudOperationExecutor implements EMWork {

    Properties mProperties = null;

    Connection mConnection = null;
    
    private HashSet<String> SQLConstantsSet = new HashSet<String>();
    
    /**
     * Width handed to TablePrinter when printing the cleanup tables.
     */
    private Integer       tableLength  = 160;
    private GIManager	 mGIManager		= null;

    private PrintStream mOutPrintStream = null;
    private String dbPrefix     = ""; 
    private String dbName       = "";
    private String destCDB      = "";
    private String maint_name   = null;
    private List<GIMaintenanceWindowsDefObj> maintDefList = null;
    private String maint_desc   = null;
    private String start_schedule   = null;
    private String end_schedule     = null;
    private String target_type  = null;
    private String target_list  = null;
    private String pool_name    = null;
    private String pool_type    = null;
    private String dest_pool_name    = null;
    private String dest_pool_type    = null;
    private String imageId    = null;
    private String externalId = null;
    private String versionId  = null;
    private String poolGuid   = null;
    private String maintenanceWindowPurpose = null;
    private List<String> targetNameList     = null;
    private List<String> targetGuidList     = new ArrayList<String>();
    private List<String> inactiveGIHomeGuids = new ArrayList<String>();
    private String prevHomeLocation = "";

    private String newHomeLocation = "";

    private static final Logger s_log = Logger.getLogger(CloudOperationExecutor.class);
    private String m_targetType;
    private DbaasBasicOperation dbaasBasicOperation;
	private long requestId;
	private String propFileDetails = null;
	private String serviceType =  DbaasService.getServiceType();
	private String reportOnly ="";
	private String databaseListForCleanup	= "";
	private String databaseNameListForCleanup	= "";
	private String oracleHomeListForCleanup	= "";
	private String oracleHomeNameListForCleanup	= "";
	private String databaseTargetType		= "";
	
	// Runs the operation requested by the "purpose" property: reads the request
	// properties, validates the purpose and pool state and dispatches to the matching flow.
	private int performOperation() throws ProcedureException
    {

        if (mProperties.containsKey("purpose") && ((String) mProperties.get("purpose")).equalsIgnoreCase("update_pool_version"))
        {
            return updatePoolVersionProperty();
        }
        else if (mProperties.containsKey("purpose") && ((String) mProperties.get("purpose")).equalsIgnoreCase("subscribeTarget"))
        {
            return subscribeTargetAndItsMembers();
        }
        else if (mProperties.containsKey("purpose") && ((String) mProperties.get("purpose")).equalsIgnoreCase("registerSuccessor"))
        {
            return registerSuccessor();
        }
        else if (mProperties.containsKey("purpose") && ((String) mProperties.get("purpose")).equalsIgnoreCase("getSuccessor"))
        {
            return getSuccessor();
        }
        else if (mProperties.containsKey("purpose") && ((String) mProperties.get("purpose")).equalsIgnoreCase("PDB_RESIZE"))
        {
        	try {
        		return resizeService();
			} catch (CfwException e) {
				writeMessage("Error in resizing PDB service. "+ e.getMessage());
				s_log.severe("Error in resizing PDB service." +  e.getMessage());
			} catch (SQLException e) {
				writeMessage("Error in resizing PDB service. "+ e.getMessage());
				s_log.severe("Error in resizing PDB service." +  e.getMessage());
			} catch (ValidationException e) {
				writeMessage("Error in resizing PDB service. "+ e.getMessage());
				s_log.severe("Error in resizing PDB service." +  e.getMessage());
			} catch (PAFException e) {
				writeMessage("Error in resizing PDB service. "+ e.getMessage());
				s_log.severe("Error in resizing PDB service." +  e.getMessage());
			}
        }

        int retCode = 0;
        
        if (mProperties.containsKey("purpose") && ((String) mProperties.get("purpose")).equalsIgnoreCase("discover"))
        {
        	maintDefList = new ArrayList<GIMaintenanceWindowsDefObj>();
        	String tgtName = null;
            String tgtType = null;
        	if(mProperties.getProperty("DATABASE_TYPE") != null && mProperties.getProperty("DATABASE_TYPE").equalsIgnoreCase("DB"))
        	{
        		tgtName = mProperties.getProperty("DEST_TARGET_NAME");
                tgtType = mProperties.getProperty("DEST_TARGET_TYPE");
        	}
        	else if(mProperties.getProperty("DATABASE_TYPE") != null && mProperties.getProperty("DATABASE_TYPE").equalsIgnoreCase("PDB"))
        	{
        		tgtName = mProperties.getProperty("DEST_PDB_NAME");
        		String strDestCdbTargetName = mProperties.getProperty("DEST_CDB_TARGET_NAME");
        		if(strDestCdbTargetName != null) {
        			// A PDB target name is prefixed with its CDB target name and "_". For example,
        			// CDB "cdb1" and PDB "pdb1" give the name "cdb1_pdb1".
        			tgtName = strDestCdbTargetName + "_" +  tgtName;
        		}
        		tgtType = "oracle_pdb";
        	}
        	
        	dbaasBasicOperation = new DbaasBasicOperation(tgtName,tgtType,new Schedule(),
                      tgtName,tgtType);
        	// A target unknown to EM ends discovery with -4 before anything is submitted.
        	String targetGuid = getTargetGuid(tgtName, tgtType);
            if(targetGuid == null){
                s_log.severe("Target '" +tgtName+"' is not found in EM. Check the target name and target type");
                writeMessage("Target '" +tgtName+"' is not found in EM. Check the target name and target type");
                return -4;
            }
            targetGuidList.add(targetGuid);
            maintenanceWindowPurpose = mProperties.getProperty("purpose");
            // Every request property is copied through setProperty first. getSubmissionData on the
            // next line runs after this loop, so it sees all of them.
            Enumeration  e = mProperties.propertyNames();
            while( e.hasMoreElements() ){
                String key = (String)e.nextElement();
                setProperty(key,mProperties.getProperty(key));
            }
            propFileDetails = getSubmissionData();
            submitServiceInstanceRequest(serviceType, "DISCOVER", dbaasBasicOperation);
            if(retCode == 0){
                writeMessage("Operation 'DISCOVER' created successfully. ");
                writeMessage("To get the status of the Cloud request :");
                writeMessage("emcli get_cloud_service_requests -ids="+requestId);
                return retCode;
            }
            else{
            	return -4;
            }
        }
        maint_name  	= mProperties.getProperty("name");
        maint_desc  	= mProperties.getProperty("description");
        start_schedule  = mProperties.getProperty("start_schedule");
        end_schedule	= mProperties.getProperty("end_schedule");
        maintenanceWindowPurpose = mProperties.getProperty("purpose");
        
        dbPrefix	= mProperties.getProperty("db_prefix");
        if(null != dbPrefix &&  !dbPrefix.isEmpty())
        {
        	// db_prefix is limited to 5 characters. An empty or absent prefix is not checked and
        	// is not set.
        	if(dbPrefix.length() > 5 ) {
        		writeMessage("The db_prefix can only be of 5 characters in length");
                s_log.severe("The db_prefix is more than 5 characters");
                return -99;
        	}
        	setProperty("db_prefix", dbPrefix);
        }
        if (mProperties.containsKey("versionId")) {
        	versionId 	= mProperties.getProperty("versionId");        	
        }
        if (mProperties.containsKey("workingDir")) {
        	setProperty("WORK_DIR_LOC", (String) mProperties.get("workingDir"));        	
        } else {
        	// Without workingDir, the work directory defaults to /tmp.
        	setProperty("WORK_DIR_LOC", "/tmp");
        }
    	if (mProperties.containsKey("dispatchLoc")) {
        	setProperty("DISPATCHER_LOC", (String) mProperties.get("dispatchLoc"));        	
        }
    	
    	if (mProperties.containsKey("newHomeLocation")) {
			newHomeLocation = (String) mProperties.get("newHomeLocation");
        	setProperty("NEW_ORACLE_HOME_LOCATION",newHomeLocation);
    	}
		if (mProperties.containsKey("destinationCDB"))
		{
			destCDB = (String) mProperties.get("destinationCDB");
			setProperty("DESTINATION_CDB", destCDB);
		}
    	if (mProperties.containsKey("destPoolType")) {
    		dest_pool_type	= (String) mProperties.get("destPoolType");
        }
    	if (mProperties.containsKey("reportOnly")) {
			reportOnly	= (String) mProperties.get("reportOnly");
    	}
        // The set of purposes accepted by the check further down is built from the
        // MaintenancePurpose enum.
        for (SQLConstants.MaintenancePurpose c : SQLConstants.MaintenancePurpose.values())
        {
            SQLConstantsSet.add(c.toString());
        }

        maintDefList = new ArrayList<GIMaintenanceWindowsDefObj>();

        setSchedule();

        if (maintenanceWindowPurpose.equalsIgnoreCase("ATTACH_POOL"))
        {
            String poolType = "pdbaas_pool";
            String sourcePoolGuid = null;
            String poolName = null;
            String destPoolGuid = null;
        	if (mProperties.containsKey("destPool")) {
        		dest_pool_name	= (String) mProperties.get("destPool");
            }
        	// Only a destination of type pdbaas_pool gets its source and destination guids looked
        	// up. For any other type both guids stay null when they reach upsertLineage.
        	if(dest_pool_type.equalsIgnoreCase(poolType)){
            	 if (mProperties.containsKey("pool_name")) {
            		 poolName   = (String) mProperties.get("pool_name");
                 }

                 sourcePoolGuid = getTargetGuid(poolName, poolType);
                 destPoolGuid = getTargetGuid(dest_pool_name, poolType);
            }
            
            try {
                retCode = mGIManager.upsertLineage(sourcePoolGuid,destPoolGuid);
            } catch (SQLException ignore) {
                    
            }
            if(retCode == 0){
                writeMessage("Operation 'ATTACH_POOL' created successfully. ");
            }
            else{
            	return -5;
            }
            return retCode;
        }
        else if (maintenanceWindowPurpose.equalsIgnoreCase("ATTACH_ST"))
        {

            String sourceTemplateGuid = null;
            String srctemplateName =null;
            String desttemplateName = null;
            String destTemplateGuid = null;
            
            if (mProperties.containsKey("stName")) {
            	srctemplateName = (String) mProperties.get("stName");
            }
            if (mProperties.containsKey("destST")) {
            	desttemplateName = (String) mProperties.get("destST");
            }
            if(!SsaCommonUtil.isNullOrEmpty(srctemplateName))
            	sourceTemplateGuid = getSTGuid(srctemplateName);
            if(!SsaCommonUtil.isNullOrEmpty(desttemplateName))
            	destTemplateGuid =  getSTGuid(desttemplateName);
            try {
			// Both template guids must resolve. If either is null or empty, retCode becomes -1 and
			// the method returns -57.
			if(!SsaCommonUtil.isNullOrEmpty(sourceTemplateGuid) && !SsaCommonUtil.isNullOrEmpty(destTemplateGuid))
            	retCode = mGIManager.upsertLineage(sourceTemplateGuid,destTemplateGuid);
			else
				retCode = -1;
			} catch (SQLException ignore) {
				
			}
            if(retCode == 0){
                writeMessage("Operation 'ATTACH_ST' created successfully. ");
            }
            else{
            	return -57;
            }
            return retCode;
        }
        
        retCode = initData();
        
        // A negative code from initData ends the operation before db_name is validated and before
        // any purpose-specific work.
        if(retCode < 0)
        	return retCode;
        
        dbName = mProperties.getProperty("db_name");
        if(!SsaCommonUtil.isNullOrEmpty(dbName))
        {
        	// db_name is at most 8 characters and is allowed only with a single target. When it is
        	// set, db_prefix is cleared so the two are never applied together.
        	if(dbName.length() > 8 ) 
        	{
        		writeMessage("The db_name can only be of 8 characters in length");
                s_log.severe("The db_name is more than 8 characters");
                return -99;
        	}
        	else
        	{
        		if(null != targetNameList &&  targetNameList.size() > 1) 
        		{
        			writeMessage("The db_name can be specified only if the target list has one target specified");
                    s_log.severe("The db_name can be specified only if the target list has one target specified");
                    return -99;
        		}
        	}
        	setProperty("db_name", dbName);
        	setProperty("db_prefix", "");
        }
        
    		if(maintenanceWindowPurpose.equalsIgnoreCase("ATTACH_CDB"))
    		{
    			// ATTACH_CDB needs a destination CDB that belongs to the zone of the pool given by
    			// pool_name and pool_type.
    			if(SsaCommonUtil.isNullOrEmpty(destCDB))
    			{
    				writeMessage("Destination CDB target is mandatory");
    				return -99;
    			}
    			boolean checkForZone = false;
    			// A SQL failure while checking the zone is reported the same way as a CDB outside
    			// the zone, with -99.
    			try
    			{
    				checkForZone = isCDBPartOfZone(pool_name, pool_type, destCDB, m_targetType);
    				if(!checkForZone)
    				{
    					writeMessage("Destination CDB target is not part of the Zone associated with this pool");
    					return -99;
    				}
    			}
    			catch(SQLException e)
    			{
    				writeMessage("Destination CDB target is not part of the Zone associated with this pool");
    				return -99;
    			}
    		}
    	
        // This lookup is case-sensitive, unlike the equalsIgnoreCase checks around it, so the
        // purpose must match a MaintenancePurpose constant's toString exactly. ATTACH_POOL and
        // ATTACH_ST have already returned above and never reach this check.
        if (!SQLConstantsSet.contains(maintenanceWindowPurpose))
        {
            writeMessage("Invalid purpose");
            s_log.severe("Unable to find the appropriate purpose");
            return  -6;

        }

        try
        {

            // UPGRADE_PDB is the only purpose that skips the image, version and external id
            // lookup.
            if (!maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB"))
            {
            	setImageVersionExternalId();
            }
            
            // ACTIVATE_CDB and DEACTIVATE_CDB skip all the image, credential and target handling
            // below and go straight to activateDeactivateCDB.
            if (!(maintenanceWindowPurpose.equalsIgnoreCase("ACTIVATE_CDB") || maintenanceWindowPurpose.equalsIgnoreCase("DEACTIVATE_CDB")))
            {
                if (!(maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP_SOFTWARE") || maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB")))
                {
                    // An image is required for every purpose here except CLEANUP_SOFTWARE and
                    // UPGRADE_PDB. Of those that need one, ACTIVATE_OH alone may go on without a
                    // CURRENT version.
                    if (SsaCommonUtil.isNullOrEmpty(imageId))
                    {
                        writeMessage("Unable to find image object with the given pool name or pool type.");
                        s_log.severe("Unable to find image object with the given pool name or pool type.");
                        return -8;
                    }
                    if (SsaCommonUtil.isNullOrEmpty(externalId) || SsaCommonUtil.isNullOrEmpty(versionId))
                    {
                        if (!maintenanceWindowPurpose.equalsIgnoreCase("ACTIVATE_OH"))
                        {
                            writeMessage("No Version found with status CURRENT in the associated Image. ");
                            s_log.severe("Unable to CURRENT Version for the associated Image from repository.");
                            return -7;
                        }
                    }
                }
                if(maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP_SOFTWARE")){
                	// A negative result with an empty target list means there is nothing to clean.
                	// That case counts as success (0). A negative result with targets still
                	// present is passed back to the caller.
                	retCode = setTargetListForCleanup();
                	if(retCode < 0){
                		if(targetGuidList.size() <= 0)
                			return 0;
                		else
                			return retCode;
                	}
                }
                if ((maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB")))
                {
                	versionId	= "dummyForPDBUpgrade";
                    retCode = initPDBaasUpgrade();
                    if(retCode <0)
                    {
                    	return retCode;
                    }
                }

                // CLEANUP skips credentials here. It sets them further down, only after eligible
                // targets are found and reportOnly is not "true", so a report-only run needs no
                // credentials.
                if(!maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP")){
                	retCode = setCredentials();
                }

                if(retCode < 0){
                    return retCode;
                }
                if (maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_DB_SOFTWARE") || maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_RAC_SOFTWARE"))
                {
                	retCode = setTargetListForDB();
                	if(retCode < 0)
                		return retCode;
                }
                // With no targets given, every GI home of the pool is used. Given guids that are
                // not GI homes of the pool are only reported. They stay in targetGuidList and do
                // not stop the operation.
                if(maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_GI_SOFTWARE")){
                	if((targetGuidList == null || targetGuidList.size()==0)){                		
						targetGuidList = mGIManager.getGIHomeGuids(pool_name);
                	}else{
                		List<String> actualGIHomesList = mGIManager.getGIHomeGuids(pool_name);
                		int sizeOfTargetGuidList = targetGuidList.size();
                		for (int i = 0; i < sizeOfTargetGuidList; i++) {
                			String targetVal = targetGuidList.get(i);
                			if(!actualGIHomesList.contains(targetVal)){
                        		mOutPrintStream.println("Invalid oracle homes have been passed for performOpearation target_list."+
        								"Try passing valid GI homes that are a part of the pool" );
                        		s_log.severe("Invalid oracle homes have been passed for performOperation target_list. Error at performOperation target_list validation.");
                			}
                		}
                	}
                }
                if (maintenanceWindowPurpose.equalsIgnoreCase("MIGRATE_LISTENER"))
                {
                	 if(pool_type.equalsIgnoreCase(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType()) || pool_type.equalsIgnoreCase(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType())){
		                 retCode = activateSoftware();
		                 if(retCode < 0)
		                     return retCode;
                	 }
	                    retCode = setTargetListForListener();
	                    if(retCode < 0)
	                    	return retCode;
                }
                else if (maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_LISTENER"))
                {
                     retCode = setTargetListForRollbackListener();
                     if(retCode < 0)
                         return retCode;
                }
                else if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_DB") || maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_RACDB") || maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_CDB"))
                {
                	 if(pool_type.equalsIgnoreCase(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType()) || pool_type.equalsIgnoreCase(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType())){
		                 // For PDBaaS and schema pools, the software is activated only if the
		                 // activate activity has not completed yet. MIGRATE_LISTENER, by contrast,
		                 // calls activateSoftware unconditionally for those pools.
		                 if(!isActivateActivityCompleted()){
		                     retCode = activateSoftware();
		                     if(retCode < 0)
		                         return retCode;
		                 }
                	 }
                     // If every member already runs on the target home, the method returns 0
                     // without submitting anything.
                     newHomeLocation = getNewHomeLocation(poolGuid);                	
                     if(validateDBMembers(newHomeLocation, targetGuidList) < 0) {
                         writeMessage("Already running on the same Oracle Home.");
                         return 0;
                     }
                     
                     // The input targets are validated only for pools other than
                     // PDBAAS_POOL and SCHAAS_POOL
                     if(!pool_type.equalsIgnoreCase(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType()) 
                    		 && !pool_type.equalsIgnoreCase(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType()))
                     {
                    	 int targetValidation = 0;
               			 targetValidation = validateUpdateDb();
               			 if(targetValidation != 0)
               			 {
               				writeMessage("Error in validating the targets passed as input");
               				return targetValidation;
               			 }
                     }
                     
                     if(!maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_CDB"))
                     {
                    	 // Every target passes the standby validation before any primary
                    	 // validation starts. The first negative code is returned as soon as it
                    	 // occurs.
                    	 for (String dbGuid : targetGuidList) {
                    		 int updateRetCode = 0;
                             updateRetCode = validateStandbyDatabase(dbGuid);
                             if(updateRetCode < 0)
                            	 return updateRetCode;
                         }
                    	 for (String dbGuid : targetGuidList) {
                    		 int updateRetCode = 0;
                             updateRetCode = validatePrimaryDatabase(dbGuid);
                             if(updateRetCode < 0)
                            	 return updateRetCode;
                         }
                     }
                     
                }
                
                if (maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_DB") || maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_RACDB"))
                {
                     // The previous home is read from the first target only. An empty list makes
                     // get(0) throw, and the catch at the end turns that into -13.
                     prevHomeLocation = getPrevHomeLocation(targetGuidList.get(0));

                     if(validateDBMembers(prevHomeLocation, targetGuidList) < 0){
                         writeMessage("Already running on the same Oracle Home.");
                         return 0;
                     }
                     
                }
                

                if (maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_DB_SOFTWARE") || maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_GI_SOFTWARE") || maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_RAC_SOFTWARE"))
                {
                     initDeploy();
                     boolean isSkipRoot = false;
                  // If skip root is set true the root privilege check need not be performed
           			if(mProperties.containsKey("SKIP_ROOT"))
           				isSkipRoot = Boolean.valueOf( mProperties.get("SKIP_ROOT").toString() );
           			if(!isSkipRoot) 
           			{
           				try
           				{
           					List<String> hostList = getHostsForDeploy();
           					retCode = validatePDPSettingsForHosts(mConnection,hostList);
           					if (retCode < 0)
           					{
           						return retCode;
           					}
           				}
           				catch(TargetException e)
           				{
           					s_log.severe("Error in validating the pdp settings" + e.getMessage());
           					return -20;
           				}
           			}
                }


                if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_DB") || maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_RACDB")
                		|| maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_GI") || maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_DB")
                		|| maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_RACDB") || maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_GI")
                		|| maintenanceWindowPurpose.equalsIgnoreCase("ATTACH_CDB") || maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_CDB"))
                {
                     retCode = initUpdateRollback();
                     if(retCode < 0)
                         return retCode;
                }

                if (maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP_SOFTWARE"))
                {
                     initCleanup();
                }
                else if (maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP"))
                {
                	boolean userDefined = false;
                	String targeTyp = null;
                	// The list is rebuilt from scratch. Eligible CDB guids are added first and
                	// eligible Oracle Home guids second, and that order is the order they are
                	// submitted in.
                	targetGuidList = new ArrayList<String>();
                	LinkedHashMap<String,LinkedList<String>> eligibleCDBTable = null ;
					LinkedHashMap<String,LinkedList<String>> inEligibleCDBTable = null ;
					LinkedHashMap<String,LinkedList<String>> eligibleHomesTable	= null ;
					LinkedHashMap<String,LinkedList<String>> inEligibleHomesTable = null ;
					// First pass collects container databases, second pass Oracle Homes
					for (int r=0;r<2;r++) {
					if(r == 0) {
						targeTyp	= "CDB";
					}
					else {
						targeTyp	= "OracleHome";
					}
					
					LinkedList<CleanupTarget> eligibleTargets = new LinkedList<CleanupTarget>();
					LinkedList<CleanupTarget> inEligibleTargets = new LinkedList<CleanupTarget>();
					// Each pass asks separately for eligible and ineligible targets of the current
					// kind, either CDB or OracleHome.
					Map<String,CleanupTarget> eligibleTargetMap = getTargetsForCleanup(pool_name, pool_type,targeTyp,true);
					Map<String,CleanupTarget> inEligibleTargetMap = getTargetsForCleanup(pool_name, pool_type,targeTyp,false);
					
					eligibleTargets.addAll(eligibleTargetMap.values());
					inEligibleTargets.addAll(inEligibleTargetMap.values());
					
					LinkedList<CleanupTarget> tmpTgts = null;
					if(!SsaCommonUtil.isNullOrEmpty(target_list))
					{
						userDefined = true;
						// A missing or unsupported target_type returns 0, not a negative code, so
						// callers see this as a normal end.
						if( SsaCommonUtil.isNullOrEmpty(target_type))
						{
							writeMessage("\n target_type is mandatory for target_list and target_type can be oracle_database or rac_database for CLEANUP. ");
							return 0;
						}
						if(!(target_type.equalsIgnoreCase("oracle_database") || target_type.equalsIgnoreCase("rac_database")))
						{
							writeMessage("\n target_type is mandatory for target_list and target_type can be oracle_database or rac_database for CLEANUP. ");
							return 0;
						}
						LinkedList<CleanupTarget> neweligibleTargets = new LinkedList<CleanupTarget>();
						LinkedList<CleanupTarget> newInEligibleTargets = new LinkedList<CleanupTarget>();
						List<String> targetlist = SsaCommonUtil.explodeString(target_list, ",");
						
						for (String targetName : targetlist) {
			        		// The cleanup maps are keyed by target name. A name found in neither
			        		// map is reported and skipped, and does not fail the operation.
			        		if(eligibleTargetMap.containsKey(targetName))
			        		{
			        			neweligibleTargets.add(eligibleTargetMap.get(targetName));
			        		}
			        		else if(inEligibleTargetMap.containsKey(targetName))
			        		{
			        			newInEligibleTargets.add(inEligibleTargetMap.get(targetName));
			        		}
			        		else
			        		{
			        			writeMessage("\n Target "+targetName+" is not available or not INACTIVE in Pool");
			        		}
						}
						eligibleTargets = neweligibleTargets;
						inEligibleTargets = newInEligibleTargets;
					}
					else
					{
						filterTargets(eligibleTargets,inEligibleTargets,targeTyp);
					}

					// First pass builds the table of eligible targets, second pass the ineligible ones
					for (int k=0;k<2;k++) {
						LinkedHashMap<String,LinkedList<String>> table = new LinkedHashMap<String,LinkedList<String>>();
						
						LinkedList<String> serialNo 	 	= new LinkedList<String>();
						LinkedList<String> targetGuid	 	= new LinkedList<String>();
						LinkedList<String> targetName	 	= new LinkedList<String>();
						LinkedList<String> targetType 	 	= new LinkedList<String>();
						LinkedList<String> associatedtargets 	 	= new LinkedList<String>();
						
						if(k == 0)
							tmpTgts	= eligibleTargets;
						else
							tmpTgts	= inEligibleTargets;
						for (int j = 0 ; j < tmpTgts.size() ; j++) {
							
							CleanupTarget tgt = tmpTgts.get(j);
							// Serial numbers in the printed table start at 1.
							serialNo.add(new Integer(j+1).toString());
							targetGuid.add(tgt.getTargetGUID());
							targetType.add(tgt.getTargetType());
							targetName.add(tgt.getTargetName());
							associatedtargets.add(tgt.getAssociatedTargets());
						}
						
						// A table is stored only when it has rows. Empty categories stay null, and
						// the printing below skips them.
						if(serialNo.size() > 0){
						table.put("No.", serialNo);
						table.put("Target Guid", targetGuid);
						table.put("Target Name", targetName);
						table.put("Target Type", targetType);
						table.put("Associated Targets", associatedtargets);
						if(r == 0) {
							if(k == 0) {
								eligibleCDBTable = table;
								targetGuidList.addAll(targetGuid);
								databaseListForCleanup	= SsaCommonUtil.implodeList(targetGuid, ",");
								databaseNameListForCleanup	= SsaCommonUtil.implodeList(targetName, ",");
								// The database type comes from the first eligible CDB.
								// m_targetType is taken from the Oracle Homes only when no
								// eligible CDB set it.
								databaseTargetType	= targetType.get(0);
								m_targetType = targetType.get(0);
								s_log.info("DEBUG: database list for cleanup is :"+databaseNameListForCleanup+" and the database type is " + databaseTargetType);
							}
							else
								inEligibleCDBTable = table;
						}
						else {
							if(k == 0) {
								eligibleHomesTable = table	;
								targetGuidList.addAll(targetGuid);
								oracleHomeListForCleanup	= SsaCommonUtil.implodeList(targetGuid, ",");
								oracleHomeNameListForCleanup	= SsaCommonUtil.implodeList(targetName, ",");
								if(SsaCommonUtil.isNullOrEmpty(m_targetType))
									m_targetType = targetType.get(0);
								s_log.info("DEBUG: Oracle Home list for cleanup is :"+oracleHomeNameListForCleanup);
							}
							else
								inEligibleHomesTable = table;
						}

						}
					}
					

					if(userDefined)
						break;
					}
					
					if(!SsaCommonUtil.isNullOrEmpty(eligibleCDBTable))
					{
						mOutPrintStream.println("Container Database(s) listed below will be deleted by Cleanup operation.");
						TablePrinter.printTableFromMap( eligibleCDBTable, tableLength, mOutPrintStream);
					}
					if(!SsaCommonUtil.isNullOrEmpty(eligibleHomesTable))
					{
						mOutPrintStream.println("Oracle Homes(s) listed below will be removed by Cleanup operation.");
						TablePrinter.printTableFromMap(eligibleHomesTable, tableLength, mOutPrintStream);
					}
					if(!SsaCommonUtil.isNullOrEmpty(inEligibleCDBTable))
					{
						mOutPrintStream.println("Container Database(s) listed below will not be deleted as part of cleanup\n"+
								"operation, as they are hosting Pluggable Database(s) which need to be updated\n"+
								"or other Pluggable Database(s) not recognized by DBaaS Cloud.");
						TablePrinter.printTableFromMap( inEligibleCDBTable, tableLength, mOutPrintStream);
					}
					if(!SsaCommonUtil.isNullOrEmpty(inEligibleHomesTable))
					{
						mOutPrintStream.println("Oracle Home(s) listed below will not be removed as part of cleanup operation,\n"+
								"as they are hosting Container Database(s) not eligible for CLEANUP or other\n"+
								"Database(s) not recognized by DBaaS Cloud.");
						TablePrinter.printTableFromMap( inEligibleHomesTable, tableLength, mOutPrintStream);
					}
					// When neither pass found anything eligible, the method returns 0 with nothing
					// submitted.
					if(SsaCommonUtil.isNullOrEmpty(databaseListForCleanup) && SsaCommonUtil.isNullOrEmpty(oracleHomeListForCleanup))
					{
						writeMessage("\n No CDB or Oracle Home is eligible for cleanup. ");
						return 0;
					}
					// Any casing of "true" prints the tables above and returns before credentials
					// are set or anything is submitted.
					if("true".equalsIgnoreCase(reportOnly))
						return 0;

					retCode = setCredentials();

					if(retCode < 0){
						return retCode;
					}
					initCleanup();


                }
                else if (maintenanceWindowPurpose.equalsIgnoreCase("MIGRATE_LISTENER") || maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_LISTENER"))
                {
                	retCode = initMigrateListener();
                	if(retCode < 0)
                		return retCode;
                }

                if (maintenanceWindowPurpose.equalsIgnoreCase("ACTIVATE_OH"))
                {
                     return activateSoftware();
                }


                if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB") || maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB"))
                {
                    // For ROLLBACK_PDB the pool's new home is read and then replaced by the
                    // previous home of the first target. Both purposes then go through the same
                    // same-home check.
                    newHomeLocation = getNewHomeLocation(poolGuid);

                    if (maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB"))
                    {
                        newHomeLocation = getPrevHomeLocation(targetGuidList.get(0));
                    }

                    try {
                        // UPDATE_PDB and ROLLBACK_PDB require ACTIVATE_CDB to have completed for
                        // the pool. A failed status query is treated the same way and returns -5.
                        if(!checkIfPurposeCompleted("ACTIVATE_CDB")){
                            writeMessage("\n Activate CDB is not completed for this pool." +
                                                    "Update cannot be performed. ");
                            s_log.severe("Activate CDB is not completed for this pool." +
                                    "Update cannot be performed.");
                            return -5;
                        }
                    } catch (SQLException e) {
                            writeMessage("Exception in getting activate CDB status.");
                            s_log.severe("Unable to get activate CDB status."+e.getMessage());
                            return -5;
                    }

                    if(validateDBMembers(newHomeLocation, targetGuidList) < 0){
                        writeMessage("Already running on the same Oracle Home.");
                        return 0;
                    }

                    updatePropertiesForUpdatePDB();
                }

                
                // CLEANUP is submitted under "SoftwareMaintenance_Cleanup". Every other purpose
                // passes null.
                if(maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP")){
                	retCode = submitOperation("SoftwareMaintenance_Cleanup");
                }else{
                	retCode = submitOperation(null);
                }
                if(retCode != 0 )
                	return retCode;
                // When inactive GI homes were collected, a second request is submitted for them.
                // targetGuidList is replaced before initGridCleanup runs, so the first
                // submission's targets are no longer held in it.
                if(inactiveGIHomeGuids.size() >= 1){
                	targetGuidList = inactiveGIHomeGuids;
					initGridCleanup();
					retCode = submitOperation("SoftwareMaintenance_Grid");
				}
				if(retCode != 0 )
                	return retCode;
				// For DB and RAC software deployment, passive homes are deactivated only after all
				// submissions succeed.
				if (maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_DB_SOFTWARE") || maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_RAC_SOFTWARE"))
                {
					retCode = deactivatePassiveHomes(poolGuid);
					if(retCode != 0 )
			           	return retCode;
                }
                return 0;

            } else {

            	return activateDeactivateCDB(maintenanceWindowPurpose);
            }

        } catch (Exception e) {
            writeMessage("Error in Submitting maitenance operation. Check OMS logs for more details.");
            s_log.severe("Error in Submitting maitenance operation"+e.getMessage());
            return -13;
        }

    }

}
