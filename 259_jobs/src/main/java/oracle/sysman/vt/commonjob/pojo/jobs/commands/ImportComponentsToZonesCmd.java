/*
 * Finds the server pools under a set of VM zone targets, groups them by the VM manager that
 * contains each zone, and publishes the groups as two job vector parameters. initParams checks
 * that zone names and component URNs were given. fetchParentToZoneMap runs one query that binds
 * the zone names as a VARCHAR2_TABLE array. executeVTCommand splits the resulting map into a list
 * of manager names and a matching list of comma-joined pool names. Any failure, including an empty
 * result, ends with {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.dtd.Parameter;

public class ImportComponentsToZonesCmd  extends AbstractVTCommand{
   
   private String IN_JOB_ZONETGTS_PARAM = "jobTargetNames";
   private String IN_JOB_COMPURN_PARAM = "comp_urns";
   private String OUT_VSP_NAMES_STR = "vsp_names_str_list";
   private String OUT_OVM_NAMES_LIST = "ovmmgr_names_list";
   
   /**
    * Set by initParams and bound into the query, so initParams must succeed before
    * fetchParentToZoneMap runs.
    */
   private String[] zoneTgtNames = null;
  
   @Override
    protected int[] executeVTCommand(HashMap cmdParams) {

      Map<String,String> map = null;
      List<String> vspNamesList = null;
      Set<String> keys = null;
      Parameter[] params = null;
      String vspNames = "";
		
		if (!initParams(cmdParams))
		{
		   writeError("Initialization Failed.");
		   LOGGER.error("Initialization Failed.");
		   return new int[] { 4, 1 };
		}
		
		try {
		
		   map = fetchParentToZoneMap();
		   
    	   if ((map == null) || map.isEmpty()){
		   		LOGGER.error("There were no VSPs under the Zone to import");
		   		writeError("Error during import operation: No Server-Pools in the Zone target to import");
		   		return new int[] { 4, 1 };
    	   }
    	   
    	   vspNamesList = new ArrayList<String>();
    	   keys = map.keySet();
    	   // Both output arrays come from iterating the same unchanged key set, so element i of
    	   // the pool-name list belongs to element i of the manager list.
    	   for(String key: keys){
    		   
    		     vspNames = map.get(key);
    		     vspNamesList.add(vspNames);
    	   }
    	   
    	   params = new Parameter[2];
    	   params[0] = new Parameter(OUT_OVM_NAMES_LIST, keys.toArray(new String[0]));
		   params[1] = new Parameter(OUT_VSP_NAMES_STR, vspNamesList.toArray(new String[0]));
		   
		   getCommandManager().addJobParams(params);
		   
		   writeOutput(" Command Succeeded.");
		   
		   // 5 success status.
		   return new int[] { 5, 0 };
		   
	     } catch (Exception exp) {
		    writeError("Error during import operation: Please check the log for details");
		    LOGGER.error("Unexpected exception in ImportComponentsToZoneCmd" + exp.getMessage());
		    return new int[] { 4, 1 };
	       }
	    
	    
   }
  
  private boolean initParams(HashMap cmdParams)
  {  
       String[] output = new String[1];   
	        
	   this.zoneTgtNames = CommandHelper.getStringArrayParam(cmdParams, IN_JOB_ZONETGTS_PARAM, output);
	   if ((zoneTgtNames == null) || (zoneTgtNames.length == 0))
	   {
	        writeError("Zone Target Names list cannot be null");
	   	    LOGGER.error("Zone Target Names list cannot be null");
	   	    return false;
	   }
	
	   // The component URNs must be present, but they are not stored or used by this command.
	   String[] compUrns  = CommandHelper.getStringArrayParam(cmdParams, IN_JOB_COMPURN_PARAM, output);
	   if ((compUrns == null) || (compUrns.length == 0))
	   {
	        writeError("At least one component should be specified to be imported.");
	        LOGGER.error("Components to be imported cannot be null");
	        return false;
	   }
	   
    return true;
  }
  
  /**
   * Returns a map from manager name to comma-joined pool names, which is empty when no rows match.
   * Rows (M1, P1), (M1, P2), (M2, P3) give {M1: "P1,P2", M2: "P3"}.
   */
  private Map<String,String>  fetchParentToZoneMap() throws SQLException
  {
	  String ovmName = "";
	  String vspName = "";
	  String vspNames="";
	  Connection con = null;
  	  OraclePreparedStatement ps = null;
	  ResultSet rs = null;
	  Map<String,String> retOvmToVspMap = null;
	  
	  // Joins two levels of flat membership, a zone under a manager and a pool under that zone,
	  // matched on the zone GUID; only zones whose names are in the bound array take part.
	  String sql = "select ZONE_OVM.aggregate_target_name OVM_NAME, VSP_ZONE.member_target_name VSP_NAME from mgmt$target_flat_members ZONE_OVM, mgmt$target_flat_members VSP_ZONE where ZONE_OVM.member_target_type = 'oracle_vm_zone' and ZONE_OVM.aggregate_target_type = 'oracle_vm_manager' and VSP_ZONE.member_target_type = 'oracle_vm_server_pool' and VSP_ZONE.aggregate_target_type = 'oracle_vm_zone' and ZONE_OVM.member_target_guid = VSP_ZONE.aggregate_target_guid and ZONE_OVM.member_target_name in (select * from TABLE(CAST(? as VARCHAR2_TABLE))t) order by OVM_NAME";
	  
	  ARRAY zones = null;
	  
	  try{
	      con = getConnection();
	      
	      // The descriptor and ARRAY wrap the zone name array in the VARCHAR2_TABLE collection
	      // type, so the whole list binds to the single placeholder in the IN subquery.
	      ArrayDescriptor desc =  ArrayDescriptor.createDescriptor("VARCHAR2_TABLE", con);
          zones = new ARRAY(desc, con, zoneTgtNames);
	      
	      ps = (OraclePreparedStatement) con.prepareStatement(sql);
	      
	      ps.setArray(1, zones);
	   
	      rs = ps.executeQuery();
	      retOvmToVspMap = new HashMap<String,String>();
          
	      while(rs.next()){
	    	
	    	  ovmName = rs.getString("OVM_NAME");
	    	  vspName = rs.getString("VSP_NAME");
	    	  
	    	  // The first row for a manager finds no entry (null), so isEmptyString makes that row
	    	  // start the list instead of adding a leading comma.
	    	  vspNames = retOvmToVspMap.get(ovmName);
	    	  
	    	  if (!isEmptyString(vspNames))
	    	     vspNames = vspNames + "," + vspName;
	    	  else 
	    		 vspNames = vspName;
	    	  
	    	  retOvmToVspMap.put(ovmName, vspNames);
	      }
	  }
	  finally {
	    // Closes the statement and result set whether the query succeeds or throws.
	    JDBCUtil.close(ps, rs);
   }
	  
	  return retOvmToVspMap;
 }
	  
/**
 * Treats null, empty and whitespace-only strings alike.
 */
private boolean isEmptyString(String str)
{
	return (str == null) || str.trim().isEmpty();
}
  
}
