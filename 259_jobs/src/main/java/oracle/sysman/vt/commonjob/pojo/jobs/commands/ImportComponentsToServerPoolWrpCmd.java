/*
 * Splits a comma-separated string of server pool target names into a job vector parameter with one
 * element per name. initParams stores and checks the input string, and getListFromString tokenizes
 * it. executeVTCommand then publishes the list, or fails with {4, 1} when the list is empty.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.job.dtd.Parameter;

public class ImportComponentsToServerPoolWrpCmd extends AbstractVTCommand {

	  private String IN_VSP_NAMES_PARAM = "vsp_names_str";
      private String OUT_VSP_NAMES_LIST_PARAM = "vsp_names_list";
	
      /**
       * Holds the raw input as supplied; initParams sets it and getListFromString reads it, so
       * initParams must run first.
       */
      private String vspCommaSepNames;     

      @Override
	  protected int[] executeVTCommand(HashMap cmdParams) {
		
		  Parameter[] params = null;
		  List<String> vspNameList = null;
		  

		  if (!initParams(cmdParams)) {
			   writeError("Initialization Failed.");
			   LOGGER.error("Initialization Failed.");
			   return new int[] { 4, 1 };
		  }
		
		  try {
		    
		   vspNameList = getListFromString();
    	   // A string made only of commas, such as ",,", passes initParams but tokenizes to no
    	   // names, so it is rejected here.
    	   if ((vspNameList == null) || vspNameList.isEmpty()){
		   		LOGGER.error("Error processing the ServerPool datea");
		   		writeError("Error during import operation: No Server-Pools in the Zone target to import");
		   		return new int[] { 4, 1 };
    	   }
    	   
    	   params = new Parameter[1];
		   params[0] = new Parameter(OUT_VSP_NAMES_LIST_PARAM, vspNameList.toArray(new String[0]));
		   getCommandManager().addJobParams(params);
		   
		   writeOutput(" Command Succeeded.");
		   
		   // 5 success status.
		   return new int[] { 5, 0 };
		   
	     } catch (SQLException sql) {
		    writeError("Error during import operation: Please check the log for details");
		    LOGGER.error("Unexpected exception in ImportComponentsToZoneCmd" + sql.getMessage());
		    return new int[] { 4, 1 };
	      }
        }   
     

      public boolean initParams(HashMap cmdParams) {
	
    	  vspCommaSepNames = (String)cmdParams.get(IN_VSP_NAMES_PARAM); 
          if (vspCommaSepNames == null || vspCommaSepNames.trim().isEmpty())
          {
               writeError("Vsp Target Names cannot be null");
          	   LOGGER.error("Vsp Target Names list cannot be null");
          	   return false;
          }
	
	      return true;
      }

    
    /**
     * StringTokenizer skips empty tokens and does not trim, so "a,,b" gives [a, b] and "a, b"
     * gives [a, " b"].
     */
    public List<String> getListFromString() {

      List<String> vspNamesList = new ArrayList<String>();
      StringTokenizer st = new StringTokenizer(vspCommaSepNames, ","); 

       while (st.hasMoreTokens()) {

           vspNamesList.add(st.nextToken()); 
       }
       
       return vspNamesList;
      }  
}
