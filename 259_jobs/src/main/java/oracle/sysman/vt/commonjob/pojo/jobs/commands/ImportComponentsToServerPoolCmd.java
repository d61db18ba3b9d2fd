/*
 * Schedules software-library component imports for one server pool. It records a SCHEDULED import
 * row for each requested component in each storage repository returned for the pool, then
 * publishes the results as three job vector parameters. executeVTCommand checks the inputs with
 * initParams and resolves the repositories through fetchRepositoriesForVsp.
 * insertUrnToSrDataInVtRepo then fills the repositoryNames, importIds and compUrnList fields, and
 * executeVTCommand turns them into output parameters. The three lists are built together and stay
 * index-aligned, so entry i of each describes the same repository. Components already imported, or
 * already scheduled under this job execution, are skipped, and any exception forces a rollback on
 * the command's connection.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.ImportedSwlibComponent;
import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.vt.service.provisioning.ovmresources.impl.ImportedComponentsDAO;

/**
 * This command insert the requested components in vt_repository, at all storage repositories presented to the 
 * server pool. The repository uuids, import ids and component urns to be imported are output params for this command.
 */
public class ImportComponentsToServerPoolCmd extends AbstractVTCommand{
   
   /**
    * Job parameter names read and written by this command; the three OUT parameters are vectors
    * whose elements correspond position by position.
    */
   private String OUT_VSP_LIST_JOB_VEC_PARAM = "vsp_sr_list";
   private String OUT_IMPORTIDS_COMMASEP_JOB_VEC_PARAM = "importIds_list";
   private String OUT_COMP_URN_JOB_VEC_PARAM = "comp_urn_list";
   private String IN_VSP_PARAM = "vsp_name";
   private String IN_COMP_URNS_PARAM = "comp_urns";
   private String IN_TGT_NAME_PARAM = "targetName";
   
   private String vspName;
   private String[] compUrns;
   
   private String ovmMgrName; // denotes parent omms name.
   
   // uuids of the storage repositories that have at least one component scheduled for import.
   private List<String> repositoryNames;
   private List<String> importIds; // this is list of strings; each string is a comma separated list of importids (one for each repository)
   private List<String> compUrnList; // this is a String list; each string is a comma separated list of imported componentsUrns (1 for each repository)
   
   /**
    * Property of the server pool target that holds the pool's UUID as the VM manager knows it; it
    * is the key used to look up the pool's storage repositories.
    */
   private static String VSP_OVM_UUID_TGT_PROP = "OVMTargetUuid";
  
   @Override
  protected int[] executeVTCommand(HashMap cmdParams) {

	    Parameter[] params = null;
		
		// A validation failure ends the command with the failure pair {4, 1} before any repository
		// is looked up or any row is inserted.
		if (!initParams(cmdParams))
		{
		   writeError("Initialization Failed.");
		   LOGGER.error("Initialization Failed.");
		   return new int[] { 4, 1 };
		}
		
		try {

		   List<Repository> srsForVsp = fetchRepositoriesForVsp();
		   
		   insertUrnToSrDataInVtRepo(srsForVsp);
		   
		   // 5 success status.
		   if ((importIds == null) || (importIds.isEmpty()))
		   {
		      // Reaching this point with no import ids means every requested component was skipped
		      // for every repository, so nothing was inserted; the command still reports success
		      // but adds no output parameters.
		      writeOutput(" Compnents already imported to Storage repository for ServerPool :"+ vspName);
		      return new int[] { 5, 0 };
		   }
		   
		   writeOutput(" Processing import of components to Strorage repository for ServerPool :"+ vspName);
			
		   // Each parameter has one element per repository that got at least one new import, e.g.
		   // repositoryNames [R1, R2] pairs with importIds ["7", "8,9"] and compUrnList ["B",
		   // "A,B"].
		   params = new Parameter[3];
	       params[0] = new Parameter(OUT_VSP_LIST_JOB_VEC_PARAM, repositoryNames.toArray(new String[0]));
		   params[1] = new Parameter(OUT_IMPORTIDS_COMMASEP_JOB_VEC_PARAM, importIds.toArray(new String[0]));
		   params[2] = new Parameter(OUT_COMP_URN_JOB_VEC_PARAM, compUrnList.toArray(new String[0]));
		   
		   getCommandManager().addJobParams(params);
		   writeOutput("Command Succeeded.");
		   
	    } catch (Exception exp) {
		
		    // The rollback is forced on the command's connection so that import rows inserted
		    // earlier in the loop are not kept after a failure part way through.
		    JDBCUtil.forceTransactionRollback(getConnection());
		    writeError("Error while importing the component to Storage repository: Please check the log for details");
		    LOGGER.error("Unexpected exception in ImportComponentsToServerPoolCmd", exp);
		    
		    return new int[] { 4, 1 };
	    } 
	    // 5 success status.
	    return new int[] { 5, 0 };
  }

  /**
   * Reads and checks the pool name, the component URN array and the manager target name, stopping
   * at the first one that is missing or blank; vspName is stored as given and trimmed only where
   * it is used for target lookups.
   */
  private boolean initParams(HashMap cmdParams) {
	  
	   this.vspName = (String) cmdParams.get(IN_VSP_PARAM);
       if (vspName == null || vspName.trim().isEmpty())
	   {
	        writeError("Server Pool cannot be null");
	   	    LOGGER.error("Server Pool cannot be null");
	   	    return false;
	   }
	   
	    String[] output = new String[1];   
	     
		// The one-slot output array is passed to CommandHelper along with the parameter name; its
		// contents are not read afterwards.
		this.compUrns = CommandHelper.getStringArrayParam(cmdParams, IN_COMP_URNS_PARAM, output);
		if ((compUrns == null) || (compUrns.length == 0))
		{
		   writeError("At least one component should be specified to be imported.");
		   LOGGER.error("Components to be imported cannot be null");
		   return false;
		}
		
		this.ovmMgrName = (String)cmdParams.get(IN_TGT_NAME_PARAM);
		if (ovmMgrName == null || ovmMgrName.trim().isEmpty())
		{
			writeError("Ovm Manager Value was null.");
			LOGGER.error("Ovm Manager Value cannot be null");
			return false;
		}
		
		return true;
  }
  
  /**
   * Resolves the pool target's manager-side UUID and asks the storage repository manager for the
   * repositories of that single UUID. A null or empty result is reported and then thrown as an
   * exception, which executeVTCommand catches and turns into {4, 1}.
   */
  private List<Repository>  fetchRepositoriesForVsp() throws Exception
  {
	  // VSP to storage repository uuids 

     VtStorageRepositoryManagerFactory storageRepoFactory =  VtStorageRepositoryManagerFactory.getFactoryInstance();     
     VtStorageRepositoryManager repoMgr =  storageRepoFactory.getVtStorageRepositoryManager();
     
     // The OMS read context is set for the pool target before its property is read on the next
     // statement.
     setOMSReadContext(vspName.trim(), "oracle_vm_server_pool");
     
     String vspOvmUuid = getTargetProperty(vspName.trim(), "oracle_vm_server_pool", VSP_OVM_UUID_TGT_PROP);
     List<String> vspOvmUuids = new ArrayList<String>();
     vspOvmUuids.add(vspOvmUuid);
	  
     List<Repository> srs =  repoMgr.getRepositories(vspOvmUuids);
     if ((srs == null) || (srs.isEmpty()))
     {
    	writeError("No storage repository found for import component, or repositories are not presented to any server yet.");
	    LOGGER.error("No storage repository found for import component, or repositories are not presented to any server yet.");
	    throw new Exception("Error while getting storage repository");
     }
     
     return srs;
  }
  
  /**
   * For each repository, checks every requested component and inserts a SCHEDULED row for each one
   * not yet imported or scheduled, collecting the new ids and URNs as comma-joined strings.
   * Example: repositories R1 and R2, components A and B, with A already imported to R1. R1 yields
   * id 7 for B; R2 yields ids 8 and 9 for A and B.
   */
  private void insertUrnToSrDataInVtRepo(List<Repository> srsForVsp) throws Exception
  {
	  String repoUuid = "";
	  String ovmMgrGuid = "";
	  String jobExeId = "";
	  
	  // flag stays true until the current repository's UUID has been added to repositoryNames, so
	  // a repository is listed once, and only when at least one of its components is inserted.
	  boolean flag = true;
	  boolean addToList;
	  String importIdsForSr;
	  String compToBeImportedForSr;
	  String delim = "";
	  int importId;
	  
	  if ((srsForVsp == null) || (srsForVsp.isEmpty()))
		  return;
	  
      repositoryNames = new ArrayList<String>();
      importIds = new ArrayList<String>();
      compUrnList = new ArrayList<String>();
      
      // The manager GUID and this run's execution id are resolved once and reused for every skip
      // check and insert in the loop.
      ovmMgrGuid = getTargetGuid(ovmMgrName, "oracle_vm_manager");
      
      jobExeId = getExecutionId();
      
	  // Establishes the virtualization context on the command's connection ahead of the
	  // ImportedComponentsDAO calls in the loop.
	  VirtualizationContext.setContext(getConnection(), "emvt", Locale.getDefault());
      for (Repository sr : srsForVsp)
      {
    	 repoUuid = sr.getUUID();
    	 
    	 // Per-repository accumulators are reset so that each repository's ids and URNs form their
    	 // own comma-joined string.
    	 delim = "";
    	 importIdsForSr = "";
    	 compToBeImportedForSr = "";
    	 addToList = false;
    	 
    	for (String compUrn : compUrns)
    	{
    	   // A component is skipped if this manager already imported it to this repository, or if
    	   // it is already scheduled under this execution id; a skipped component adds nothing to
    	   // any list.
    	   if (ImportedComponentsDAO.isSwlibComponentImportedToRepository(compUrn, repoUuid, ovmMgrGuid) 
    			   || ImportedComponentsDAO.isSwlibComponentScheduledToImport(compUrn, repoUuid, 
    					   ovmMgrGuid,jobExeId)) 
    	   { 
    		  writeOutput("ComponentUrn :" + compUrn + " is already imported/scheduled to repository :" +repoUuid); 
    		  writeOutput("  ");
    		  continue;
    	   }
    	   
           if (flag)
           {
        	   repositoryNames.add(repoUuid);
        	   flag = false;
           }
           
           importId = ImportedComponentsDAO.insertImportInformation(repoUuid, ovmMgrGuid, compUrn, 
        		   ImportedSwlibComponent.ImportStatus.SCHEDULED.getValue(),jobExeId);

           // delim is empty for the first inserted component and a comma afterwards, building e.g.
           // "8" and then "8,9".
           importIdsForSr = importIdsForSr + delim + importId;
           compToBeImportedForSr = compToBeImportedForSr + delim +compUrn;
           
           delim = ",";
           addToList = true;
           
           writeOutput("Import Id: " +importId);
           writeOutput("ComponentUrn :" + compUrn + " is scheduled to imported to repository :" +repoUuid);
           writeOutput("  ");
    	}
    	
    	// addToList is true exactly when this UUID was added to repositoryNames, which keeps the
    	// three lists the same length.
    	if (addToList)
    	{
         importIds.add(importIdsForSr);
         compUrnList.add(compToBeImportedForSr);
    	}
    	
    	// Re-arms flag so the next repository can be added to repositoryNames.
    	flag= true;
      }
   }
}
