/*
 * Turns two comma-separated strings, one of import ids and one of component URNs, into two job
 * vector parameters with one element per token. initParams reads both strings and reports every
 * missing one before returning false. getListFromString splits each string, and executeVTCommand
 * publishes both lists. Splitting keeps token order, so element i of each list comes from token i
 * of its string.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.job.dtd.Parameter;

public class ImportComponentsToSrWitImptIdStrCmd  extends AbstractVTCommand{
   
   private String OUT_IMPORT_IDS_PARAM = "import_ids_list";
   private String OUT_COMP_URN_JOB_VEC_PARAM = "comp_urns_list";
   private String IN_IMPORT_ID_STR_PARAM = "importIdsListStr";
   private String IN_COMP_URNS_STR_PARAM = "comp_urns_str";
   
   private String importIdCommaSep;
   private String compUrnCommaSep;
   
  
   @Override
    protected int[] executeVTCommand(HashMap cmdParams) {

      Parameter[] params = null;
      List<String> importIdList = null;
      List<String> compUrnList = null;
		
		if (!initParams(cmdParams))
		{
		   writeError("Initialization Failed.");
		   LOGGER.error("Initialization Failed.");
		   return new int[] { 4, 1 };
		}
		
		try {
		
			writeOutput("Compont Urns :" + compUrnCommaSep);
			writeOutput("Import Ids for Compont Urns :" + importIdCommaSep);
			
		   importIdList = getListFromString(importIdCommaSep);
		   compUrnList = getListFromString(compUrnCommaSep);
			
    	   // Only the import-id list is checked for emptiness here; a string of commas alone
    	   // passes initParams but tokenizes to an empty list and fails at this check.
    	   if ((importIdList == null) || importIdList.isEmpty()){
		   		LOGGER.error("Error processing the ServerPool datea");
		   		writeError("Error during import operation: No Server-Pools in the Zone target to import");
		   		return new int[] { 4, 1 };
    	   }
    	   
    	   params = new Parameter[2];
		   params[0] = new Parameter(OUT_IMPORT_IDS_PARAM, importIdList.toArray(new String[0]));
			params[1] = new Parameter(OUT_COMP_URN_JOB_VEC_PARAM, compUrnList.toArray(new String[0]));
		   
		   getCommandManager().addJobParams(params);
		   
		   writeOutput(" Command Succeeded.");
		   
		   // 5 success status.
		   return new int[] { 5, 0 };
		   
	     } catch (Exception sql) {
		    writeError("Error during import operation: Please check the log for details");
		    LOGGER.error("Unexpected exception in ImportComponentsToZoneCmd" + sql.getMessage());
		    return new int[] { 4, 1 };
	       }
   }   
  
   public boolean initParams(HashMap cmdParams) {
	
   	  // success accumulates rather than returning early, so both error messages are written when
   	  // both strings are absent.
   	  boolean success = true;
   	  
	   importIdCommaSep = (String)cmdParams.get(IN_IMPORT_ID_STR_PARAM); 
       if (importIdCommaSep == null || importIdCommaSep.trim().isEmpty())
       {
            writeError("ImportIds cannot be null");
       	    LOGGER.error("ImportIds cannot be null");
       	    success = false;
       }
      
       compUrnCommaSep = (String)cmdParams.get(IN_COMP_URNS_STR_PARAM); 
       if (compUrnCommaSep == null || compUrnCommaSep.trim().isEmpty())
       {
            writeError("Software Library Urns cannot be null");
       	    LOGGER.error("Software Library Urns cannot be null");
       	    success = false;
       }
	
      return success;
}
 
 
 /**
  * Tokens are kept in order and not trimmed, and empty tokens between commas are skipped, e.g.
  * "3,,5" gives [3, 5].
  */
 public List<String> getListFromString(String commaSep) {

   List<String> valList = new ArrayList<String>();
   StringTokenizer st = new StringTokenizer(commaSep, ","); 

    while (st.hasMoreTokens()) {

        valList.add(st.nextToken()); 
    }
    
    return valList;
   }  
}
