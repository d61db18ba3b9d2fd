/*
 * Prints a human-readable summary of the farm actions a job is about to perform, and maps internal
 * target type names to display names. printActionSummary takes no input of its own. It reads the
 * static preprocessed input and supporting data held by ExadataFarmMgmtPreProcessor, so that
 * preprocessor must have run first. It walks the raw input lists in their given order and prints a
 * line only for names that the matching to-add, to-delete or to-refresh map contains. Each line
 * comes from a resource bundle key, formatted, indented with spaces and written through
 * ExecutionContext.writeOutput. A write that fails with SQLException is skipped, and the summary
 * carries on.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;

/**
* Exadata Farm Management stage utility for message generation
* 
*/
public class ExadataFarmMgmtMsgUtil implements ExadataFarmMgmtConstants{
  
  private static Logger  mLogger = Logger.getLogger(ExadataFarmMgmtMsgUtil.class);
  
  /**
   * The action chooses the branch. Any non-null value other than delete or refresh (compared
   * ignoring case) counts as create-or-update, so the default "addOrUpdate" takes that path. A
   * null action prints only the header.
   */
  public static void printActionSummary(ExecutionContext execContext, Connection conn, ResourceBundle resourceBundle)
  {
    // These are static fields shared with the preprocessor, so the summary reflects whatever its
    // most recent run left there.
    ExadataFarmMgmtPreprocessedInputData processedInput = ExadataFarmMgmtPreProcessor.preprocessedInputData;
    ExadataFarmMgmtInputData rawInput = processedInput.getDpInputData();
    ExadataFarmMgmtSupportingData supportingData = ExadataFarmMgmtPreProcessor.supportingData;
    
    String farmName = rawInput.getName();
    String action = rawInput.getAction();

    boolean farmCreateOrUpdate = false;
    boolean farmRefresh = false;

    // The header is written first for every action, including a null one.
    displayNLSMessage(resourceBundle, execContext, "ACTION_HEADER"); 
    
    // Summary for farm
    if (action != null && (!action.equalsIgnoreCase("delete")) && (!action.equalsIgnoreCase("refresh")))
    {
      mLogger.info("To create farm:"+farmName);
      // This flag gates the add, delete and create sections below. The refresh flag gates only the
      // infrastructure refresh section.
      farmCreateOrUpdate = true;
      String targetTypeDisplayName = getTargetTypeDisplayName("exa_private_cloud");
      displayNLSMessage(resourceBundle, execContext, "CREATE_ACTION", 
                                new String[] { farmName, 
                                               targetTypeDisplayName}); 
    }
    else if(action != null && action.equalsIgnoreCase("refresh")) 
    {
      mLogger.info("To refresh farm:"+farmName);
      farmRefresh = true;
      displayNLSMessage(resourceBundle, execContext, "REFRESH_ACTION", 
                                             new String[] { farmName, 
                                                            getTargetTypeDisplayName("exa_private_cloud")});     
    }
    
    // Summary for dbmachine names
    if (farmCreateOrUpdate) {
      // The loop goes over the raw list rather than the map, so lines follow the caller's input
      // order and the map acts only as a filter. The dbmachine names list must be set whenever the
      // action is create-or-update.
      for (int i=0; i<rawInput.getDbmachineNames().size(); i++) 
      {
        String dbmachineName = rawInput.getDbmachineNames().get(i);
        // A name is printed only when the to-add map holds a non-null value for it. Input names
        // absent from the map are skipped without output.
        if (processedInput.getToAddDbmachineNames().get(dbmachineName) != null)
        {
          mLogger.info("  To associate dbmachine:"+dbmachineName);
          String targetTypeDisplayName = getTargetTypeDisplayName("oracle_dbmachine");

          // An indent of 2 nests member lines under the farm line, and servers and cells under an
          // infrastructure use 4. For example, a dbmachine line comes out as two spaces followed
          // by the formatted ADD_ACTION text.
          displayNLSMessage(resourceBundle, execContext,2, "ADD_ACTION", 
                            new String[] { dbmachineName, 
                                           targetTypeDisplayName}); 
        }
      }
    }
    // For Spine Switch
    if (farmCreateOrUpdate) {
      // The spine switch names list must be set for create-or-update, just as the dbmachine list
      // is.
      for (int i=0; i<rawInput.getSpineSwitchNames().size(); i++) 
      {
        String spineSwitchName = rawInput.getSpineSwitchNames().get(i);
        if (processedInput.getToAddSpineSwitchNames().get(spineSwitchName) != null)
        {
          mLogger.info("  To associate spine switch:"+spineSwitchName);
          String targetTypeDisplayName = getTargetTypeDisplayName("oracle_si_netswitch");
          
          displayNLSMessage(resourceBundle, execContext,2, "ADD_ACTION", 
                            new String[] { spineSwitchName,
                                           targetTypeDisplayName}); 
        }
      }
    }
    // For Delete Farm Infra
    if (farmCreateOrUpdate) {
      for(int i=0; i<rawInput.getXaInfraNames().size(); i++)
      {
        String xaInfraName = rawInput.getXaInfraNames().get(i);
        
        // Deleting infrastructures is listed before refreshing and adding them. Sections print in
        // this fixed order: member adds, infrastructure deletes, refreshes, creates, then switch
        // and dbmachine removals.
        if (processedInput.getToDeleteFarmInfraNames().get(xaInfraName)!=null)
        {
          displayNLSMessage(resourceBundle, execContext,2, "DELETE_FARM_INFRA_ACTION", 
                            new String[] { xaInfraName, 
                                           getTargetTypeDisplayName("exa_infra_private_cloud")}); 
          mLogger.info("  To delete farm infra:"+xaInfraName);
        }
      }
    }
    
    // For Refresh Farm Infra
    if (farmCreateOrUpdate || farmRefresh) {
      // This section also runs for a refresh action. In that case only the refreshed
      // infrastructures and their servers are listed.
      String xaInfraName = "";
      for(int i=0; i<rawInput.getXaInfraNames().size(); i++)
      {
        xaInfraName = rawInput.getXaInfraNames().get(i);
        if (processedInput.getToRefreshFarmInfraNames().get(xaInfraName)!=null)
        {
          String targetTypeDisplayName = getTargetTypeDisplayName("exa_infra_private_cloud");
          
          displayNLSMessage(resourceBundle, execContext,2, "REFRESH_ACTION", 
                            new String[] { xaInfraName, targetTypeDisplayName}); 
         
          // Every infrastructure in the refresh map is expected to have a server list under the
          // same name in this map, because the loop below reads its size directly.
          ArrayList<String> siServersList = processedInput.getToRefreshFarmInfraInputSiServerData().get(xaInfraName);
          mLogger.info("  To refresh farm infra:"+xaInfraName);
          for(int j=0; j<siServersList.size(); j++)
          {
            mLogger.info("    "+siServersList.get(j));

            displayNLSMessage(resourceBundle, execContext,4, "REFRESH_ACTION", 
                              new String[] { siServersList.get(j), 
                                             getTargetTypeDisplayName("oracle_si_server_map")}); 
          }
        }
      }
    }
    
    // For Add Farm Infra
    if (farmCreateOrUpdate) {
      for(int i=0; i<rawInput.getXaInfraNames().size(); i++)
      {
        String xaInfraName = rawInput.getXaInfraNames().get(i);
        if (processedInput.getToAddFarmInfraNames().get(xaInfraName)!=null)
        {
          String targetTypeDisplayName = getTargetTypeDisplayName("exa_infra_private_cloud");
          
          displayNLSMessage(resourceBundle, execContext,2, "CREATE_ACTION", 
                            new String[] { xaInfraName, targetTypeDisplayName});

          // For a new infrastructure, its servers and then its cells are listed at indent 4, each
          // from its own per-infrastructure map keyed by the infrastructure name.
          ArrayList<String> siServersList = processedInput.getToAddFarmInfraInputSiServerData().get(xaInfraName);
          ArrayList<String> cells = null;
          mLogger.info("  To create farm infra:"+xaInfraName);
          for(int j=0; j<siServersList.size(); j++)
          {
            mLogger.info("    "+siServersList.get(j));
            displayNLSMessage(resourceBundle, execContext,4, "ADD_ACTION", 
                                           new String[] { siServersList.get(j), 
                                                          getTargetTypeDisplayName("oracle_si_server_map")}); 
          }        
          cells = processedInput.getToAddFarmInfraInputCellData().get(xaInfraName);
          for(int j=0; j<cells.size(); j++)
          {
            mLogger.info("    "+cells.get(j));
            displayNLSMessage(resourceBundle, execContext,4, "ADD_ACTION", 
                              new String[] { cells.get(j), 
                                             getTargetTypeDisplayName("oracle_exadata")}); 
          }
       
         
          // implicit delete
          HashMap<String,String> toImplicitDeleteFarmInfraInputSiServerData = supportingData.getToImplicitDeleteFarmInfraInputSiServerData().get(xaInfraName);
          // Implicit deletes come from the supporting data, not the preprocessed input. The inner
          // map's keys are the names printed. A null or empty map prints nothing, and lines follow
          // HashMap iteration order rather than input order.
          if (toImplicitDeleteFarmInfraInputSiServerData != null && toImplicitDeleteFarmInfraInputSiServerData.size() > 0)
          {
            Iterator<Map.Entry<String, String>> entries = toImplicitDeleteFarmInfraInputSiServerData.entrySet().iterator(); 
            while(entries.hasNext()) 
            { 
              Map.Entry<String, String> entry = entries.next(); 
              displayNLSMessage(resourceBundle, execContext,4, "IMPLICIT_DELETE_ACTION", 
                                new String[] { entry.getKey(), 
                                               getTargetTypeDisplayName("oracle_si_server_map")}); 
            } 
          }
         
          HashMap<String,String> toImplicitDeleteFarmInfraInputCellData = supportingData.getToImplicitDeleteFarmInfraInputCellData().get(xaInfraName);
          if (toImplicitDeleteFarmInfraInputCellData != null && toImplicitDeleteFarmInfraInputCellData.size() > 0)
          {
            Iterator<Map.Entry<String, String>> entries = toImplicitDeleteFarmInfraInputCellData.entrySet().iterator(); 
            while(entries.hasNext()) 
            { 
              Map.Entry<String, String> entry = entries.next(); 
              displayNLSMessage(resourceBundle, execContext,4, "IMPLICIT_DELETE_ACTION", 
                                new String[] { entry.getKey(), 
                                               getTargetTypeDisplayName("oracle_exadata")}); 
            } 
          }
        }
      }
      
      // For Delete Spine Switch
      if (farmCreateOrUpdate) {
        // This block and the dbmachine block below sit inside the infrastructure-create branch, so
        // they also require create-or-update.
        for (int i=0; i<rawInput.getSpineSwitchNames().size(); i++) 
        {
          String spineSwitchName = rawInput.getSpineSwitchNames().get(i);
          if (processedInput.getToDeleteSpineSwitchNames().get(spineSwitchName) != null)
          {
            mLogger.info("  To dissociate spine switch:"+spineSwitchName);
            displayNLSMessage(resourceBundle, execContext,2, "DELETE_ACTION", 
                              new String[] { spineSwitchName, 
                                             getTargetTypeDisplayName("oracle_si_netswitch")}); 
          }
        }
      }
      
      // For Delete Dbmachine
      if (farmCreateOrUpdate) {
        for (int i=0; i<rawInput.getDbmachineNames().size(); i++) 
        {
          String dbmachineName = rawInput.getDbmachineNames().get(i);
          if (processedInput.getToDeleteDbmachineNames().get(dbmachineName) != null)
          {        
            mLogger.info("  To dissociate dbnmachine:"+dbmachineName);
            
            displayNLSMessage(resourceBundle, execContext,2, "DELETE_ACTION", 
                              new String[] { dbmachineName, 
                                             getTargetTypeDisplayName("oracle_dbmachine")}); 
          }
        }
      }
    }
    
    // Deleting a farm prints only this single line after the header, with no per-member lines.
    if(action != null && action.equalsIgnoreCase("delete")) 
    {
      mLogger.info("To delete farm:"+farmName);    
      displayNLSMessage(resourceBundle, execContext, "DELETE_ACTION", 
                   new String[] { farmName, 
                                  getTargetTypeDisplayName("exa_private_cloud")}); 
    }
  }

  /**
   * When params is null, the bundle text is used as is, without MessageFormat, so braces and
   * quotes stay literal. A varargs call with no extra arguments passes an empty array, not null,
   * so it still goes through MessageFormat. For example, params {"f1", "Exadata Private Cloud"}
   * fill placeholders {0} and {1}. A key missing from the bundle makes getString throw
   * MissingResourceException.
   */
  protected static String buildNLSDisplayMessage(ResourceBundle mResourceBundle, String resourceId, String ... params)
  {
    String msg = "";
    if (params == null)
    {
      msg = mResourceBundle.getString(resourceId);
    }
    else
    {
      msg = MessageFormat.format(mResourceBundle.getString(resourceId),
                params);
    }
    
    return buildDisplayMessage(msg);
  }

  /**
   * The trailing newline makes each writeOutput call produce exactly one line of output.
   */
  protected static String buildDisplayMessage(String message)
  {
    return message + "\n";
  }

  /**
   * This overload writes with no indentation.
   */
  protected static void displayNLSMessage(ResourceBundle resourceBundle, ExecutionContext execContext, String resourceId, String ... params)
  {
    displayNLSMessage(resourceBundle, execContext, 0, resourceId, params);    
  }

  /**
   * The padding is indentSize spaces, so 4 gives four spaces, and 0 or a negative size gives none.
   * The padding goes before the formatted message and its newline.
   */
  protected static void displayNLSMessage(ResourceBundle resourceBundle, ExecutionContext execContext, int indentSize, String resourceId, String ... params)
  {
    String padding = "";
    for (int i=0; i<indentSize; i++)
    {
      padding += " ";  
    }
    // A SQLException from writeOutput is swallowed. That line is lost, but the caller continues
    // with the remaining lines.
    try
    {
      execContext.writeOutput(padding + buildNLSDisplayMessage(resourceBundle, resourceId, params));
    }
    catch(SQLException e)
    {
      // Continue
    }    
  }

  protected static void displayMessage(ExecutionContext execContext, String message)
  {
    try
    {
      execContext.writeOutput(buildDisplayMessage(message));
    }
    catch(SQLException e)
    {
      // Continue
    }
  }

  /**
   * Here the padding is added inside buildDisplayMessage, which yields the same
   * spaces-message-newline layout as the NLS variant.
   */
  protected static void displayMessage(ExecutionContext execContext, int indentSize, String message)
  {
    String padding = "";
    for (int i=0; i<indentSize; i++)
    {
      padding += " ";  
    }
    try
    {
      execContext.writeOutput(buildDisplayMessage(padding + message));
    }
    catch(SQLException e)
    {
      // Continue
    }
  }

  /**
   * This writes an empty line and ignores write failures the same way the message helpers do.
   */
  protected static void displayNewline(ExecutionContext execContext)
  {
    try
    {
      execContext.writeOutput("\n");
    }
    catch(SQLException e)
    {
      // Continue
    }
  }

  /**
   * Matching is exact and case-sensitive. An unknown type is returned unchanged, so "host" maps to
   * "host". targetType must be non-null, because equals is called on it. These display names are
   * fixed strings in the code, not taken from the resource bundle.
   */
  public static String getTargetTypeDisplayName(String targetType)
  {
    String displayName = targetType;
    if(targetType.equals("exa_private_cloud"))
    {
      displayName = "Exadata Private Cloud";
    }
    else if(targetType.equals("oracle_dbmachine"))
    {
      displayName = "Database Machine";
    }
    else if(targetType.equals("oracle_si_netswitch"))
    {
      displayName = "Systems Infrastructure Switch";
    }
    else if(targetType.equals("oracle_si_rack"))
    {
      displayName = "Oracle System Infrastructure Rack";
    }
    else if(targetType.equals("oracle_exadata_grid"))
    {
      displayName = "Oracle Exadata Storage Server Grid";
    }
    else if(targetType.equals("exa_infra_private_cloud"))
    {
      displayName = " Exadata Infrastructure - Private Cloud";
    }
    else if(targetType.equals("oracle_exadata"))
    {
      displayName = "Oracle Exadata Storage Server";
    }
    else if(targetType.equals("oracle_si_server_map"))
    {
      displayName = "Oracle System Infrastructure Server";
    }
    else if(targetType.equals("exa_vm_cluster_private_cloud"))
    {
      displayName = "Exadata VM Cluster - Private Cloud";
    }
    else if(targetType.equals("exa_phys_cluster_private_cloud"))
    {
      displayName = "Exadata Cluster - Private Cloud";
    }
    else if(targetType.equals("oracle_database"))
    {
      displayName = "Database Instance";
    }
    else if(targetType.equals("rac_database"))
    {
      displayName = "Cluster Database";
    }
    else if(targetType.equals("cluster"))
    {
      displayName = "Cluster";
    }
    else if(targetType.equals("oracle_exascale"))
    {
      displayName = "Oracle Exadata Exascale";
    }

    return displayName;
  }

}
