/*
 * Prepares the variables a delete-node deployment procedure reads in later steps. execute loads
 * the execution data and detects whether the first reference host is Windows from its platform
 * record. It then rewrites the database instance list with resolved database names and sets flags
 * telling whether the database and Grid Infrastructure are older than 18. It also builds the Grid
 * home plus node string and the delete-host list. The fields execData, conn and firstHostTarget
 * carry state between these calls, so the platform check must run before the delete list is built.
 */
package oracle.sysman.pp.dn.dp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emCfg.support.Formatter;
import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.util.Platform;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdk.VersionUtil;
import oracle.sysman.emo.db.migration.consolidation.validation.ConsValidationUtils;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.pp.common.rac.dao.ProvCommonClusterSelectDAO;

import org.apache.log4j.Category;

public class DeleteNodeInitializeDeplProcNG extends ProvCommonComputeStep
  implements DeleteNodeDeplProcConstants
{
  private static final Category LOGGER = Category.getInstance(DeleteNodeInitializeDeplProcNG.class);

  private static String version;
  private ExecutionData execData;
  private Connection conn;
  /**
   * Set by getFirstHostname; getClusterDeleteHosts uses it to leave the first host out, and copies
   * no hosts at all while it is null.
   */
  private Target firstHostTarget;
  
  /**
   * Always returns null on success; any exception, including runtime ones, is rethrown as a
   * ProcedureException with one fixed message.
   */
  public  Object execute(Object[] args)
    throws ProcedureException
  {
	 
    LOGGER.debug("DeleteNodeInitializeDeplProcNG.execute : Method Entry");
    try
    {
      execData = getExecData();
      
      // Must run first: through getFirstHostname it records firstHostTarget, which
      // getClusterDeleteHosts depends on.
      determineUnixOrWindows();
      	
      	conn = getConn();
   	checkDatabaseInstanceList( conn, execData );
    }
    catch (Exception e)
    {
       LOGGER.debug("Error message: " + e.toString());
       e.printStackTrace();
      // The failure is written to the job log only when a connection can be obtained; the
      // ProcedureException is thrown either way.
      if ( getConn() != null)
        writeErrMsgToJobLog("Exception occured while fetching connection data from the Deployment Procedure");
      throw new ProcedureException("Exception occured while fetching connection data from the Deployment Procedure");
    }

    LOGGER.debug("DeleteNodeInitializeDeplProcNG.execute : Method Exit");
    return null;
  }

  /**
   * Rewrites DATABASE_INSTANCE_LIST by resolving each colon-separated CUST_DB_NAME entry to its
   * database name. It then sets the two post-18 version flags, LIST_GIHOME_NODES and
   * DELETE_CLUSTER_NODES.
   */
  private void checkDatabaseInstanceList(Connection conn, ExecutionData execData ) throws LockedVariableException, SQLException, CredentialException
  {
    String databaseInstanceList = getConfigDataStr( execData, "DATABASE_INSTANCE_LIST" );
    String custDBNames = getConfigDataStr( execData, "CUST_DB_NAME" );
    // Splitting ":a:b" gives "", "a", "b"; the empty entry is skipped below. A null CUST_DB_NAME
    // would throw here, which execute turns into a ProcedureException.
    String[] custDBList = custDBNames.split(":");
    String GI_HOME = null;
    String NODES = null;
    String dbName = null;
    
    // A local is used so each run starts without a version; otherwise a version found by another
    // run would stop the lookup below from running.
    String version = null;
    
    
    for( int i = 0; i < custDBList.length; i++ )
    {
    	if(!ProvCommonUtil.isNullOrEmpty(custDBList[i]))
    	{
    		dbName = ProvCommonClusterSelectDAO.getInstance().getDBNameByCustDbName(
    				 	conn, custDBList[i]);
    		
            if( !ProvCommonUtil.isNullOrEmpty(dbName) )
            {
            	// Only colon-bounded matches are replaced, and every one of them. For example
            	// ":orcl_c:inst1:" with orcl_c resolving to orcl becomes ":orcl:inst1:". An entry
            	// at the very start with no leading colon is left as is.
            	databaseInstanceList = databaseInstanceList.replace(":" + custDBList[i] + ":", ":" + dbName + ":");

            }
    		
    		
    	
        	// Lookups continue entry by entry until one returns a non-null version; that version
        	// then decides the flag.
        	if(version == null)
        	{
        		version = ConsValidationUtils.getDatabaseVersion(conn, dbName, "rac_database");
        	}
    	}
    }
    
    
    // A result of -1 is taken to mean older than 18.0.0.0.0. So "12.2.0.1.0" sets false and
    // "19.0.0.0.0" sets true, and a version that was never found also sets true.
    if(version !=null && VersionUtil.compareVersion(version, "18.0.0.0.0")==-1)
		
    {
    	setVariableValue("IS_DB_VERSION_POST18", "false", execData);
    }
    else
    {
    	setVariableValue("IS_DB_VERSION_POST18", "true", execData);
    }
    
    String GIVersion = "";
	String clusterName = getVariableValueAsString("CLUSTER_NAME");
	
	
	
	//get GI version for the cluster
	GIVersion = ConsValidationUtils.getDatabaseVersion(conn,clusterName,"cluster", "CRSVersion");
	
	
	
	// Same rule for the cluster's CRSVersion: an older version sets false, and a newer or missing
	// version sets true.
	if(GIVersion != null && VersionUtil.compareVersion(GIVersion, "18.0.0.0.0")==-1)
			
	{
		setVariableValue("IS_GI_VERSION_POST18", "false", execData);
	}
	else
	{
		setVariableValue("IS_GI_VERSION_POST18", "true", execData);
	}

    // Written back only after every entry has been substituted.
    setConfigDataStr( execData, "DATABASE_INSTANCE_LIST", databaseInstanceList );
    
    
    // Getting GI Home variable value and setting it into LIST_GIHOME_NODES 
    GI_HOME = getVariableValueAsString("CLUSTERWARE_ORACLE_HOME_LOC");
	
	NODES = getVariableValueAsString("NODE_LIST_FOR_DELETION"); 
	
	
	
	// For example "/u01/grid" and "node2 node3" give "/u01/grid node2 node3". A null home or node
	// list throws here and ends up as a ProcedureException from execute.
	GI_HOME = GI_HOME.concat(" ");
	GI_HOME = GI_HOME.concat(NODES);
	setVariableValue("LIST_GIHOME_NODES",GI_HOME, execData);
	String giHomeNodes = null;
	giHomeNodes = getVariableValueAsString("LIST_GIHOME_NODES");
	// Set the Variable DELETE_CLUSTER_NODES
	String nodeList = getClusterDeleteHosts();
	// The value is the space-separated list from getClusterDeleteHosts, which ends with a trailing
	// space.
	setVariableValue("DELETE_CLUSTER_NODES",nodeList, execData);
	LOGGER.debug("checkDatabaseInstanceList.execute : Method Exit "+ databaseInstanceList);
	
	execData.getTargetList("deleteClusterHosts");
	
  }
	
	 @Override
	 public String getVariableValueAsString(String sVarName)
	  {
	    // Returns null until execute has set execData, and also when the variable is missing. A
	    // value that is not a ScalarValue throws ClassCastException.
	    String sRetval = null;

	    if(null != execData)
	    {
	      Variable v = execData.getVar(sVarName);

	      if(null != v)
	        sRetval = ((ScalarValue)v.getValue()).getActualValue();
	    }
	    return sRetval;
	  }
	 
	 private void readSetTargetList(){
		 TargetList tList= null;
		 tList = getTargetList("firstHostName");
		 List<Target> iter =tList.getValues();
		 for (Target tgt : iter) {
			
			 String oldVal = getStringTargetProperty(tgt, "OBFUSCATED_PASSWORD");
			 String newVal = obfuscateString(oldVal);
			 setTargetProperty(tgt, "OBFUSCATED_PASSWORD", newVal);
			 
		 }
	 }
	 private String obfuscateString(String input) {

		    try {
		      if (input == null || input.trim().length() < 1) {
		        return null;
		      }

		      return Formatter.normalStringToHexStringMD5(input, "UTF8");
		    }

		    // if we get an exception while trying to create a digest, we return null
		    catch (Exception cfwE) {
		      return null;
		    }
		  }
	 /**
	  * Treats the host as Windows if its ARU id is in the -3 group or its platform name contains
	  * "microsoft" or "windows" in any case. It then sets IS_WINDOWS and IS_NOT_WINDOWS as
	  * opposite booleans. Without a first host or platform record, neither variable is set.
	  */
	 private void determineUnixOrWindows() throws LockedVariableException
	  {
	    String platformID;
	    String platformDesc;
	    Platform platform = null;
	    String firstHost = getFirstHostname();
	    if(firstHost != null)
	    {
	      platform = ProvCommonDAO.getPlatformDetails(getConn(), firstHost);

	      if(platform != null)
	      {
	        // A non-numeric ARU id makes Integer.parseInt below throw NumberFormatException, which
	        // reaches execute.
	        platformID = platform.getAruId();
	        platformDesc = platform.getName();
	        boolean isWindows = false;

	        // -3 is the Microsoft platform group
	        if(!ProvCommonUtil.isNullOrEmpty(platformID) && OiixPlatform.isPlatInGroup(-3, Integer.parseInt(platformID)))
	        {
	          LOGGER.debug("ARU id belongs to Microsoft platform group, setting windows to true");
	          isWindows = true;
	        }

	        if(!ProvCommonUtil.isNullOrEmpty(platformDesc) &&
	            (platformDesc.toLowerCase().indexOf("microsoft") != -1 || platformDesc.toLowerCase().indexOf("windows") != -1))
	        {
	          LOGGER.debug("Platform Desc contains windows, setting windows to true");
	          isWindows = true;
	        }

	        if(isWindows)
	        {
	          LOGGER.debug("Setting runtime data for windows platform");
	          setVariableValue("IS_NOT_WINDOWS", String.valueOf(false));
	          setVariableValue("IS_WINDOWS", String.valueOf(true));
	        }
	        else
	        {
	          LOGGER.debug("Setting runtime data for unix platform");
	          setVariableValue("IS_NOT_WINDOWS", String.valueOf(true));
	          setVariableValue("IS_WINDOWS", String.valueOf(false));
	        }
	      }
	      else
	        LOGGER.debug("Cannot obtain platform object for host: " + firstHost + ", cannot set the windows/unix info");
	    }
	    else
	      LOGGER.debug("Unable to obtain first hostname in REf target list, cannot set the windows/unix info");
	  }

	  /**
	   * Obtain the first hostname stored in the reference target list
	   * @return hostname of the first host specified in the ref target list.
	   */
	  private String getFirstHostname()
	  {
	    // Only element 0 is looked at: if it is null, null is returned even when later targets
	    // exist. Any target found is also kept in firstHostTarget.
	    LOGGER.debug("DeleteNodeInitializeDeplProcNG.getFirstHostname Entry");
	    ExecutionData execData = getExecData();
	    String host = null;
	    if(execData != null)
	    {
	      TargetList tList = getTargetList("firstHostName");
	      LOGGER.debug("DeleteNodeInitializeDeplProcNG.getFirstHostname tList: " + tList);
	      if(tList != null)
	      {
	        List<Target> iter = tList.getValues();
	        if(iter != null && !iter.isEmpty())
	        	{
	        	LOGGER.debug("DeleteNodeInitializeDeplProcNG.getFirstHostname tList is not null");
	            Target tgt = iter.get(0); //get only the first target
	            if(tgt != null)
	            {
	            	firstHostTarget = tgt;
	              host = tgt.getName();
	            }
	            else
	              LOGGER.debug("No valid targets found in target list: firstHostName");
	          }
	          else
	        	  LOGGER.debug("No targets found in target list: firstHostName");
	        }
	        else
	        	LOGGER.debug("Target list is NULL"  + "firstHostName");
	      }
	      else
	    	  LOGGER.debug("Runtime data is null, cannot obtain first hostname from list: firstHostName");
	    
	    return host;
	  }
	  
	  /**
	   * Copies every allTargetHosts target other than the first host into deleteClusterHosts. It
	   * then gives every target in that list the root_os_creds reference taken from the last
	   * copied target and returns their names joined by spaces. For example node1, node2, node3
	   * with first host node1 gives "node2 node3 ".
	   */
	  private String getClusterDeleteHosts() throws LockedVariableException, CredentialException
	  {
	    
	    ExecutionData execData = getExecData();
	    String host = null;
	    StringBuilder delNodeList = new StringBuilder();
	    
	    if(execData != null)
	    {
	      TargetList tList = getTargetList("allTargetHosts");  
	      TargetList tList2 = getTargetList("deleteClusterHosts");
	      
	      LOGGER.debug("DeleteNodeInitializeDeplProcNG.getClusterDeleteHosts tList: " + tList);
	      // Stays null when the copy loop adds nothing, and that null is what the second loop
	      // attaches.
	      EMCredentialReference hostCredRef = null;
	     
	      if(tList != null && tList2 != null && firstHostTarget != null)
	      {
	        List<Target> iter = tList.getValues();
	        Target tgt1;
	        if(iter != null && !iter.isEmpty())
	  	     {
                  LOGGER.debug("DeleteNodeInitializeDeplProcNG.getClusterDeleteHosts tList is not null");
		  Iterator itr = iter.iterator(); 
	            
		            while(itr.hasNext())
		            {
		                 tgt1 = (Target)itr.next();
		                 // Matching is by name, so every target sharing the first host's name is
		                 // skipped.
		                 if(!(tgt1.getName().equals(firstHostTarget.getName()))) // Skip the first node
                        {    
		                    hostCredRef = (EMCredentialReference)tgt1.getCredentials().get("root_os_creds");
				    tList2.add(tgt1);	
                        }
		                      
		            }
			
		     }
		       else  
		            LOGGER.debug("No targets found in target list: " + "allTargetHosts");		   
	        
                }  else
	  		LOGGER.debug("Target list is NULL" + "allTargetHosts" + "," + "deleteClusterHosts");
	      
	         // Runs whenever deleteClusterHosts exists, even if the copy step was skipped, so
	         // targets already in that list are included too.
	         if(tList2 != null)
                 {
		     List<Target> iter = tList2.getValues();
		     Target tgt1;
		     if(iter != null && !iter.isEmpty())
                     {
		        LOGGER.debug("DeleteNodeInitializeDeplProcNG.getClusterDeleteHosts tList is not null");
		        Iterator itr = iter.iterator();
		            
			while(itr.hasNext())
			{
		           tgt1 = (Target)itr.next();
		           tgt1.addCredential("root_os_creds", hostCredRef);
		           String name = tgt1.getName();
			   delNodeList.append(name);           
		           delNodeList.append(" ");
		        }
                     }
		}

	   } else
	     LOGGER.debug("Runtime data is null, cannot obtain all target list: " + "allTargetHosts" + " , " + "deleteClusterHosts") ;
		        
	  
          // Empty string when there is no execution data or deleteClusterHosts is empty.
          return delNodeList.toString();
	    
	  }
	
	 /**
	  * Sets the value only when the variable exists and holds a ScalarValue, and returns that
	  * value. Otherwise it does nothing and returns null, so a misspelled name is silently
	  * ignored.
	  */
	 public ValueObject setVariableValue(String sVarName, String sValue, ExecutionData executionData) throws LockedVariableException
	  {
	    ValueObject retObj = null;

	    if(null != executionData)
	    {
	      Variable v = executionData.getVar(sVarName);

	      if(null != v && null != v.getValue() && v.getValue() instanceof ScalarValue)
	      {
	        ((ScalarValue)v.getValue()).setActualValue(sValue);
	        retObj = v.getValue();
	      }
	    }
	    return retObj;
	  }
}
