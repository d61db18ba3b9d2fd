/*
 * Applies one farm request (create or update, refresh, or delete) to the repository's target
 * model. It creates or deletes farm, infra, grid and farm-cluster targets, and it adds or removes
 * their associations to dbmachines, spine switches, si servers, cells, clusters, databases and
 * exascales. updateFarmTopology is the driver and reads the request from the static
 * preprocessedInputData and supportingData of ExadataFarmMgmtPreProcessor. The helpers share
 * supportingData: populateAssociatedClusterData rebuilds the cluster map and physical flags that
 * addOrUpdateFarmClusterAndAssocs and getFarmClusterTargetType read afterwards, so that call order
 * must hold. createTarget and deleteTarget commit at once, and most SQL helpers log failures and
 * return what they have gathered.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.gef.SchedulingUtils;

/**
 * All members are static and the class keeps no request state of its own. Each method reads or
 * writes the shared maps held in ExadataFarmMgmtPreProcessor, so a method's outcome depends on
 * which earlier steps have already stored data there.
 */
public class ExadataFarmMgmtTargetModelUtil  implements ExadataFarmMgmtConstants
{
  /**
   * Failures that the query helpers catch and swallow are recorded only through this logger,
   * either as severe or as info entries, and are never shown to the job's user.
   */
  private static Logger mLogger   = Logger.getLogger(ExadataFarmMgmtTargetModelUtil.class);

  /**
   * Works out the mode from the action text, without regard to case. "refresh" runs only the infra
   * refresh steps and "delete" runs only the teardown steps; any other value, including a
   * misspelled one, takes the create-or-update path. On that path the fixed order is: add
   * dbmachines, add spine switches, delete infras, add or update infras, delete spine switch
   * associations, delete dbmachine associations. Refresh, cleanup and the exascale step follow,
   * and one commit at the end persists anything not yet committed by createTarget or deleteTarget.
   * An exception from any step leaves this method before that commit.
   */
  public static void updateFarmTopology(ExecutionContext execContext, Connection conn, ResourceBundle resourceBundle) throws Exception
  {
    // The agent URL of the host from SchedulingUtils.getOmsHost is used only for the farm target.
    // Infra, grid and cluster targets choose their agent URLs inside their own helpers.
    TargetInstance omsHost = SchedulingUtils.getOmsHost();
    String emdUrl = omsHost.getEmdUrl();
    boolean farmCreateOrUpdate = false;
    boolean farmRefresh = false;
    boolean farmDelete = false;

    // Both objects come from static fields of ExadataFarmMgmtPreProcessor, so preprocessing must
    // already have run for this same request. rawInput holds the name lists as given.
    // processedInput holds the per-name add, delete and refresh maps derived from them.
    ExadataFarmMgmtPreprocessedInputData processedInput = ExadataFarmMgmtPreProcessor.preprocessedInputData;
    ExadataFarmMgmtInputData rawInput = processedInput.getDpInputData();
    ExadataFarmMgmtSupportingData supportingData = ExadataFarmMgmtPreProcessor.supportingData;

    String farmName = rawInput.getName();
    String action = rawInput.getAction();

    // Example: an action of "Refresh" sets farmRefresh, "DELETE" sets farmDelete, and "create",
    // "update" or any other text selects the create-or-update branch below.
    if(action.equalsIgnoreCase("refresh"))
      farmRefresh = true;
    else if(action.equalsIgnoreCase("delete"))
      farmDelete = true;
    else
      farmCreateOrUpdate = true;

    // Set in both branches below. Under create or update it is the entity that createTarget
    // returns. Under refresh or delete it is built from the name alone, without any repository
    // lookup.
    ManageableEntity farmMe = null;

    /*
     * Process farm target
    ************************************************************************************/
    if(!farmDelete && !farmRefresh)
    {
      // The farm is created or found before any association is made, because every dbmachine,
      // spine switch and infra step below uses farmMe as the association source.
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle,execContext,"PROCESSING_CREATE_UPDATE",
                                               new String[] {farmName,ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_private_cloud")} );

      // If the farm target already exists, the existing one is reused unchanged; createTarget does
      // not update its agent URL. A new farm is committed at once, so it stays even if a later
      // step throws.
      farmMe = createOrUpdateFarmTarget(execContext, conn, resourceBundle, farmName, emdUrl);

      /* Step 3.
       * ************************************************************************************
       * Process dbmachines and spine switches, to add/delete to the specified farm
       *  For dbmachines if input action contains a deletion, remove IsInExaFarm=1 property
       * For adding operation (create and update) set IsInExaFarm=1
       */

      for (int i = 0; i < rawInput.getDbmachineNames().size(); i++)
      {
        String dbmachineName = rawInput.getDbmachineNames().get(i);

        // Each loop walks the raw input list in its own order and acts only on names whose entry
        // in the matching preprocessed map is non-null. A name that is in a map but not in the raw
        // list is never processed, and a name mapped to null counts as absent.
        if (processedInput.getToAddDbmachineNames().get(dbmachineName) != null)
        {
          addOrUpdateFarmToDbmachineAssoc(execContext, conn, resourceBundle, dbmachineName, farmMe, farmName);
          // The success counter grows only after the association and the IsInExaFarm property call
          // both return. An exception from the association call leaves updateFarmTopology without
          // counting.
          supportingData.incrementSucRacCount();
        }
      }

      for (int i = 0; i < rawInput.getSpineSwitchNames().size(); i++)
      {
        String spineSwitchName = rawInput.getSpineSwitchNames().get(i);

        if (processedInput.getToAddSpineSwitchNames().get(spineSwitchName) != null)
        {
          addOrUpdateFarmToSpineSwitchAssoc(execContext, conn, resourceBundle, spineSwitchName, farmMe, farmName);
          supportingData.incrementSucSpineSwitchCount();
        }
      }

      /* Step 4.
       * ************************************************************************************
       * Process exacloud harware (farm infra) targets, delete them
       */

      for (int i = 0; i < rawInput.getXaInfraNames().size(); i++)
      {
        String xaInfraName = rawInput.getXaInfraNames().get(i);

        // Infras marked for deletion are fully torn down here, before any infra is added or
        // updated in the next loop. The teardown covers si server links, grids and cells, farm
        // clusters, the farm association and the infra target itself.
        if (processedInput.getToDeleteFarmInfraNames().get(xaInfraName) != null)
        {
          ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 2, "DELETING",
                                                   new String[] {xaInfraName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_infra_private_cloud")} );
          // deleteFarmInfraTarget commits each target deletion as it goes. If it throws partway,
          // the infras and grids already deleted stay deleted and updateFarmTopology stops.
          deleteFarmInfraTarget(execContext, conn, resourceBundle, farmName, xaInfraName);
          ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 4, "DONE",
                                                   new String[] {} );
          supportingData.incrementSucFarmInfraCount();
        }

      }
      /*************************************************************************************  
       * Step 5.
       * Process exacloud harware (farm infra) targets, add or update them 
       */

      for (int i = 0; i < rawInput.getXaInfraNames().size(); i++)
      {
        String xaInfraName = rawInput.getXaInfraNames().get(i);

        // Only infras present in the to-add map are created or updated. Their si server and cell
        // lists are read from maps keyed by the same infra name.
        if (processedInput.getToAddFarmInfraNames().get(xaInfraName) != null)
        {
          // createOrUpdateFarmInfraTarget calls size() on both lists without a null check, so the
          // preprocessor must give every to-add infra a list, possibly empty, in both maps.
          ArrayList<String> siServersList =  processedInput.getToAddFarmInfraInputSiServerData().get(xaInfraName);
          ArrayList<String> cells =  processedInput.getToAddFarmInfraInputCellData().get(xaInfraName);

          // The infra's agent URL, grid, cell and si server associations and farm clusters are all
          // worked out inside this call, using the supportingData maps for that infra.
          createOrUpdateFarmInfraTarget(execContext, conn, resourceBundle, farmName, farmMe, xaInfraName, siServersList, cells);
          supportingData.incrementSucFarmInfraCount();
        }

      }

      /* Step 6.
       * ************************************************************************************
       * Process spine switch associations to the specified infra, to delete them as per input data
       */
      for (int i = 0; i < rawInput.getSpineSwitchNames().size(); i++)
      {

        String spineSwitchName = rawInput.getSpineSwitchNames().get(i);
        // Spine switch detachment runs only after all infras were processed. Only the association
        // from the farm is removed; the switch target itself is not deleted.
        if (processedInput.getToDeleteSpineSwitchNames().get(spineSwitchName) != null)
        {
          ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 2, "DELETING_ASSOCS",
                                                   new String[] {spineSwitchName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_si_netswitch")} );
          // The indent of 4 places the deleteAssoc error message, if any, one level below the
          // DELETING_ASSOCS line shown above it.
          deleteFarmToSpineSwitchAssoc(execContext, conn, resourceBundle, spineSwitchName, farmMe, 4);
          ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 4, "DONE",
                                                   new String[] {} );
          supportingData.incrementSucSpineSwitchCount();
        }
      }
      /* Step 7.
       * ************************************************************************************
       * Process dbmachine associations to the specified farm, to delete/unlink them as per input data 
       */

      for (int i = 0; i < rawInput.getDbmachineNames().size(); i++)
      {

        String dbmachineName = rawInput.getDbmachineNames().get(i);

        // Dbmachines marked for removal are detached last on this path. deleteFarmToDbmachineAssoc
        // also sets their IsInExaFarm property back to 0.
        if (processedInput.getToDeleteDbmachineNames().get(dbmachineName) != null)
        {
          ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 2, "DELETING_ASSOCS",
                                                   new String[] {dbmachineName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_dbmachine")} );
          // Any exception from the association removal propagates. A failure to set the property,
          // however, is only logged inside setTargetProperty.
          deleteFarmToDbmachineAssoc(execContext, conn, resourceBundle, dbmachineName, farmMe, 4);
          ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 4, "DONE",
                                                   new String[] {} );
          supportingData.incrementSucRacCount();
        }
      }

    }// for association operations
    else
    {
      // For refresh and delete the farm entity is built from its type and name only. No check is
      // made that the farm exists before later steps use it as an association source.
      farmMe = new ManageableEntity("exa_private_cloud", farmName);
      
      String actionNLSId = "REFRESHING";
      if(farmDelete)
      {
        actionNLSId = "DELETING";
      }
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle,execContext,actionNLSId,
                                               new String[] {farmName,ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_private_cloud")} );
    }

    // The explicit infra refresh runs for both create-or-update and refresh requests, but never
    // for delete.
    if(!farmDelete)
    {
      for (int i = 0; i < rawInput.getXaInfraNames().size(); i++)
      {
        String xaInfraName = rawInput.getXaInfraNames().get(i);
     
        // The si server list from the refresh map may be null or empty. In either case
        // refreshFarmInfraTarget falls back to the si servers currently associated with the infra.
        if (processedInput.getToRefreshFarmInfraNames().get(xaInfraName) != null)
        {
          ArrayList<String> siServersList =  processedInput.getToRefreshFarmInfraInputSiServerData().get(xaInfraName);
          ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 2, "REFRESHING",
                                                   new String[] {xaInfraName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_infra_private_cloud")} );

          // refreshFarmInfraTarget catches all of its own exceptions and shows them as messages,
          // so one failing infra does not stop the others or this method.
          refreshFarmInfraTarget(execContext, conn, resourceBundle, farmName,farmMe, xaInfraName, siServersList);
          ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 4, "DONE",
                                                   new String[] {} );
        }
      }
    }

    // Teardown for delete: cleanupRemainingDependents first removes every infra, spine switch and
    // dbmachine still associated with the farm, and only then is the farm target itself deleted.
    if(rawInput.getAction().equalsIgnoreCase("delete"))
    {

      /* Step 8.
       * **********************************************************************************
       * Delete farm target and its dependent clusters and associations 
       */

      cleanupRemainingDependents(execContext, conn, resourceBundle, farmName);

      // The farm is deleted last, after its contained infras and associations are gone. Its
      // deletion is committed at once by deleteTarget.
      deleteFarmTarget(execContext, conn, resourceBundle, farmName);

    }
    else if(rawInput.getAction().equalsIgnoreCase("refresh") && rawInput.getXaInfraNames().size() == 0)
    {
      // Example: for a refresh of a farm holding infras A and B, with an empty infra list in the
      // input, both A and B are refreshed, each with its current si servers.
      refreshAllInfras(execContext, conn, resourceBundle, farmName);
    }
    // Called for every action, but it returns at once for delete and swallows its own exceptions,
    // so an exascale failure never stops the final commit.
    addExascaleAssocsForDBM(execContext, conn, resourceBundle,farmName,action);

    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 2, "DONE",
                                             new String[] {} );
    // supportingData is marked completed here, just before the commit.
    supportingData.setCompleted();
    // This commit persists the association and property changes still pending on conn.
    // createTarget and deleteTarget have already committed their own work.
    conn.commit();
  }

  /**
   * The CREATING message is skipped because updateFarmTopology has already shown
   * PROCESSING_CREATE_UPDATE for the farm. The indent of 0 puts the later DONE or
   * TARGET_ALREADY_EXISTS line at indent 2.
   */
  public static ManageableEntity createOrUpdateFarmTarget(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,
                                                        String farmName,String emdUrl) throws Exception
  {
    return createTarget(execContext, repoConn, resourceBundle, farmName, "exa_private_cloud", emdUrl, 0,true);
  }


  /**
   * Creates or reuses a farm cluster target of the given type, either vm or physical, at indent 4
   * with a CREATING message, and attaches emdUrl only when a new target is created.
   */
  public static ManageableEntity createOrUpdateFarmClusterTarget(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,
                                                        String clusterName,String emdUrl,String farmClusterType) throws Exception
  {
    return createTarget(execContext, repoConn, resourceBundle, clusterName, farmClusterType, emdUrl, 4);
  }

  /**
   * Passes a null agent URL, so a newly created target gets no agent set.
   */
  public static ManageableEntity createTarget(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,
                                       String targetName, String targetType,int indentSize) throws Exception
  {
    return createTarget(execContext, repoConn, resourceBundle, targetName, targetType, null, indentSize);
  }


  /**
   * Same as the full createTarget with the CREATING message shown.
   */
  public static ManageableEntity createTarget(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,
                                       String targetName, String targetType, String emdUrl,int indentSize) throws Exception
  {
     return createTarget(execContext,repoConn, resourceBundle, targetName,targetType,emdUrl,indentSize,false);
  }


  /**
   * Tests for existence by looking the target up; success is taken to mean it exists, and a fresh
   * ManageableEntity is returned with nothing updated. Any exception from the lookup is taken to
   * mean it does not exist, and the target is created and committed. Example: a grid at indent 4
   * shows CREATING at 4, then DONE or TARGET_ALREADY_EXISTS at 6. For an existing target the
   * emdUrl argument has no effect, and an exception during creation propagates.
   */
  public static ManageableEntity createTarget(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,
                                               String targetName, String targetType, String emdUrl,int indentSize, boolean skipCreatingMessage) throws Exception
  {
    TargetInstance tgt=null;
    boolean targetExists = false;
    // Worked out before the try so that both the CREATING message and later logging can use the
    // display name.
    String targetTypeDisplayName = ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(targetType);
    try
    {
      mLogger.info("Entering createTarget", new Object[0]);

      if(skipCreatingMessage == false)
      {
        ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize, "CREATING",
                                                 new String[] {targetName, targetTypeDisplayName} );
      }

      // If this lookup returns normally, the lines below report the target as already existing.
      // The instance it returns is not used further.
      tgt = TargetManager.getInstance().getTargetInstance(targetName,targetType,repoConn);
      targetExists = true;
      mLogger.info("Exiting createTarget: target already exists...", new Object[0]);
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize + 2, "TARGET_ALREADY_EXISTS",
                                               new String[] {} );

      // The returned entity carries only type and name, not the stored agent, which is enough for
      // use as an association source or destination.
      return new ManageableEntity(targetType,targetName);
    }
    catch(Exception e)
    {
      // Every exception from the lookup leads here, not only a missing target, so any lookup error
      // results in an attempt to create the target.
      mLogger.info("createTarget: target does not previously exists, need to create new target..." + e.getMessage(), new Object[0]);

      ManageableEntity[] me  = new ManageableEntity[1];

      me[0] = new ManageableEntity(targetType,targetName);

      mLogger.info(" createTarget emdUrl:" + emdUrl, new Object[0]);
      // An empty agent URL is treated like null, so the entity is created with no agent.
      if (emdUrl != null && (!emdUrl.equals("")))
      {
        me[0].setAgent(emdUrl);
      }
      EntityManager mgr = EntityManager.instance();

      // createEntities receives a one-element array. Any exception it throws leaves createTarget
      // unhandled and goes up to the caller.
      mgr.createEntities(repoConn, me, false);
      // Committing at once makes the new target durable on its own. A later failure in the same
      // request does not remove it.
      repoConn.commit();

      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize + 2, "DONE",
                                               new String[] {} );

      mLogger.info("Exiting createTarget: created target :" + targetName + " of type:" + targetType, new Object[0]);

      return me[0];
    }

  }

  /*
   * If farm infra target is already existing just add targets if they doesn't exist 
   */ 
   public static void createOrUpdateFarmInfraTarget(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,
                                           String farmName,ManageableEntity farmMe,String farmInfraName,
                                           ArrayList<String> siServerList,ArrayList<String> cellList) throws Exception
   {
     // Creates or updates one infra target and everything beneath it. The steps are: choose agent
     // URLs, create the infra and link it to the farm, resolve and create its grid, link the grid
     // to cells, link si servers, remove orphaned farm clusters, rebuild the cluster map, and add
     // or update farm clusters. cellList and siServerList must both be non-null.
     ExadataFarmMgmtPreprocessedInputData processedInput=   ExadataFarmMgmtPreProcessor.preprocessedInputData;
     ExadataFarmMgmtSupportingData supportingData = ExadataFarmMgmtPreProcessor.supportingData;
     // Last resort for the agent URL, used only when neither an si server nor a cell yields one.
     TargetInstance omsHost = SchedulingUtils.getOmsHost();
     String emdUrl = omsHost.getEmdUrl();

     /** find agent urls
      *  Fixed order, preference is sidaemon,cell agent then oms agent
      */
     String siServerAgentUrl = null;
     String cellEmdUrl = null;
     // Stops at the first cell whose target has a non-null agent URL. Looking up a cell that is
     // not a known target throws out of this method before anything is created.
     for (int i=0; (i<cellList.size() && cellEmdUrl == null); i++)
     {
       TargetInstance tgt = TargetManager.getInstance().getTargetInstance(cellList.get(i),
                                                          "oracle_exadata",repoConn);
       cellEmdUrl = tgt.getEmdUrl();

       mLogger.info("Cell agent url:" + tgt.getEmdUrl(), new Object[0]);

     }
     // The first si server with a non-null agent URL wins. Example: with si servers [s1, s2], if
     // s1's URL is null and s2's is "u2", the infra's agent becomes "u2".
     for (int i=0; (i<siServerList.size() && siServerAgentUrl == null); i++)
     {
       TargetInstance tgt = TargetManager.getInstance().getTargetInstance(siServerList.get(i),
                                                          "oracle_si_server_map",repoConn);
       siServerAgentUrl = tgt.getEmdUrl();
       mLogger.info("Si server agent url:" + tgt.getEmdUrl(), new Object[0]);

     }

     // Fallback order for the infra's agent: si server URL, then cell URL, then the URL from
     // getOmsHost. Example: no si servers and a cell with URL "c1" give siServerAgentUrl = "c1".
     if (siServerAgentUrl == null)
     {
       siServerAgentUrl = cellEmdUrl;
     }
     if (siServerAgentUrl == null)
     {
       siServerAgentUrl = emdUrl;
     }

     // The grid's agent falls back to siServerAgentUrl, which by now may already hold the cell or
     // getOmsHost URL. If neither list yields a URL, both end up with the getOmsHost URL.
     if (cellEmdUrl == null)
     {
       cellEmdUrl = siServerAgentUrl;
     }

     ManageableEntity[] me  = new ManageableEntity[1];

     // The infra target gets the si server agent URL only when it is newly created. An existing
     // infra keeps its stored agent.
     me[0] = createTarget(execContext, repoConn, resourceBundle, farmInfraName, "exa_infra_private_cloud", siServerAgentUrl,2);

     /* Add explicit association between farm target and farm infra target */
     createFarmToFarmInfraAssoc(execContext,repoConn, resourceBundle,farmInfraName, farmMe,farmName);

/************************************************************************************
       * Step 5.
       * Process exadata grid association for FarmInfra, and grids, if doesn't exist create oracle_exadata_grid and association 
       */
      String gridName = getExistingGridName(repoConn,farmInfraName);
      // Grid name order: a grid already associated with an existing infra, taken as the first
      // entry of an unordered map; then the grid named for this infra in the input topology; then
      // the infra name plus " Grid". Example: infra "rackA" with neither gets "rackA Grid".
      if(gridName == null)
      {
        gridName = getNameFromTopology(execContext, repoConn, farmInfraName, "exa_infra_private_cloud", "oracle_exadata_grid");
      }
      if (gridName == null)
      {
        gridName = farmInfraName + " Grid";
      }

      // Creates the grid with the cell agent URL, or reuses an existing one unchanged.
      // createTarget returns an entity or throws.
      ManageableEntity gridMe = createGridTargetIfDoesnotExist(execContext,repoConn,resourceBundle,gridName,cellEmdUrl);

      if (gridMe != null)
      {
        // Links the infra to the grid. An association that is already there is handled by
        // AssociationManager.saveAssocInstances, not here.
        createFarmInfraToGridAssocIfDoesnotExist(execContext,repoConn,resourceBundle,gridName,me[0],farmInfraName);
        // The cell list is read again from the to-add cell map for this infra. This call also
        // removes cells that the preprocessor marked for implicit deletion.
        addOrUpdateGridCellAssocs(execContext,repoConn,resourceBundle,gridMe,gridName,processedInput.getToAddFarmInfraInputCellData().get(farmInfraName),farmInfraName);
     }

      /** identify existing si servers for farm infra which are going to be removed */
      HashMap<String,String> toDeleteSiServersMap =supportingData.getToImplicitDeleteFarmInfraInputSiServerData().get(farmInfraName);
     //for debugging
     if( toDeleteSiServersMap != null)
     {
       // Only logs the si servers about to be implicitly removed. It has no effect on the data.
       for (Map.Entry<String,String> ent: toDeleteSiServersMap.entrySet())
       {
         mLogger.info("Output  toDeleteSiServersMap:" + ent.getKey(), new Object[0]);
       }

     }
      // An empty map replaces null because addOrUpdateFarmClusterAndAssocs calls get on it for
      // every si server of every cluster.
      if (toDeleteSiServersMap == null)
      {
        toDeleteSiServersMap = new HashMap<String,String>(); // empty map
      }

      /************************************************************************************
       * Step 6.
       * Process new si server and cell servers associated to the specified farm infra
       *
       */
      addOrUpdateSiServerAssocs(execContext,repoConn,resourceBundle,farmInfraName,me[0],processedInput.getToAddFarmInfraInputSiServerData().get(farmInfraName));

      /** create full si server list, including added and implicitly deleted, in order to setup clusters/targets correctly */
      ArrayList<String> fullSiServerList = new ArrayList<String>();
      // Combines added and implicitly removed si servers. Clusters reached only through a removed
      // si server then still appear in the cluster map, which lets addOrUpdateFarmClusterAndAssocs
      // detach and delete their farm clusters. Example: added [s1], removing {s2} gives [s1, s2].
      fullSiServerList.addAll(processedInput.getToAddFarmInfraInputSiServerData().get(farmInfraName));
      if (toDeleteSiServersMap != null)
      {
        for (Map.Entry<String,String> entry: toDeleteSiServersMap.entrySet())
        {
          String key = entry.getKey();
          fullSiServerList.add(key);
        }
      }
      // Orphaned farm clusters, those with no cluster association left, are deleted before the
      // cluster map is rebuilt. This way they are not processed as existing ones.
      cleanupOrphanedExadataClusters(execContext,repoConn,resourceBundle,farmName,farmMe,farmInfraName);
      // Replaces supportingData's cluster map and fills in the physical flags. The next call reads
      // both, so the order of these two calls must not change.
      populateAssociatedClusterData(repoConn,fullSiServerList);

      // isRefresh is false, so farm clusters are reported as UPDATING or created, and si servers
      // in toDeleteSiServersMap drive the deletions.
      addOrUpdateFarmClusterAndAssocs(execContext,repoConn,resourceBundle,farmInfraName,me[0],siServerAgentUrl,toDeleteSiServersMap,false);

    }

  /**
   * Saves a single association from sourceMe to the destination built from destType and destName.
   * sourceName and sourceType appear only in the log line. Nothing is committed here, and
   * exceptions propagate.
   */
  public static void addOrUpdateAssoc(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,
                                      String destName, String destType,ManageableEntity sourceMe, String sourceName, String sourceType,String assocType)throws Exception
  {
      int size = 1;
      ManageableEntity[] dest = new ManageableEntity[size];

      int index = 0;
      dest[index++] = new ManageableEntity(destType,destName);
      AssociationManager mgr =AssociationManager.instance();
      // The last argument, null, is passed through to AssociationManager unchanged.
      mgr.saveAssocInstances(repoConn, assocType, sourceMe, dest, null);
      mLogger.info("Created  association:" +assocType+" between source name:" + sourceName + " and source type:" + sourceType + " with destName: " + destName + " and destType:" + destType, new Object[0]);

  }

  /**
   * Links the farm to a dbmachine and marks the dbmachine with IsInExaFarm=1. The association is
   * saved before the property, so a property failure, which is only logged, leaves the association
   * in place.
   */
  public static void addOrUpdateFarmToDbmachineAssoc(ExecutionContext execContext, Connection repoConn,
                                                  ResourceBundle resourceBundle, String dbmachineName,
                                                  ManageableEntity farmMe,
                                                  String farmName) throws Exception
  {
    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 2, "ADDING",
                                             new String[] {dbmachineName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_dbmachine") });

    addOrUpdateAssoc(execContext,repoConn, resourceBundle,dbmachineName,"oracle_dbmachine",farmMe,farmName,"exa_private_cloud","app_composite_contains");
    // setTargetProperty catches its own exceptions, so this call never stops the add.
    setTargetProperty(execContext,repoConn,dbmachineName,"oracle_dbmachine","IsInExaFarm","1");
    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 4, "DONE",
                                             new String[] {} );

  }

  /**
   * Same as the dbmachine case but sets no property on the switch.
   */
  public static void addOrUpdateFarmToSpineSwitchAssoc(ExecutionContext execContext,Connection repoConn,
                                                ResourceBundle resourceBundle,String spineSwitchName,
                                                ManageableEntity farmMe,String farmName) throws Exception
  {
    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 2, "ADDING",
                                             new String[] {spineSwitchName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_si_netswitch") });

    addOrUpdateAssoc(execContext,repoConn, resourceBundle,spineSwitchName,"oracle_si_netswitch",farmMe,farmName,"exa_private_cloud","app_composite_contains");
    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 4, "DONE",
                                             new String[] {} );
  }

  /**
   * Links the farm to an infra with app_composite_contains. deleteFarmToFarmInfraAssoc removes the
   * same association during teardown.
   */
  public static void createFarmToFarmInfraAssoc(ExecutionContext execContext,Connection repoConn,
                                                ResourceBundle resourceBundle,String farmInfraName,
                                                ManageableEntity farmMe,String farmName) throws Exception
  {
    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 4, "ADDING_ASSOC_TO",
                                             new String[] {farmName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_private_cloud") });

    addOrUpdateAssoc(execContext,repoConn, resourceBundle,farmInfraName,"exa_infra_private_cloud",farmMe,farmName,"exa_private_cloud","app_composite_contains");
    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "DONE",
                                             new String[] {} );

  }


  /**
   * Calls addOrUpdateAssoc directly. This method does not look for an existing association first.
   */
  public static void createFarmInfraToGridAssocIfDoesnotExist(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,String gridName,
                                             ManageableEntity farmInfraMe,String farmInfraName)throws Exception
  {
    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "ADDING_ASSOC_TO",
                                             new String[] {farmInfraName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_infra_private_cloud") });

    addOrUpdateAssoc(execContext,repoConn, resourceBundle,gridName,"oracle_exadata_grid",farmInfraMe,farmInfraName,"exa_infra_private_cloud","app_composite_contains");
    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 8, "DONE",
                                             new String[] {} );
    mLogger.info("Created farm infra association with gridName :" + gridName, new Object[0]);

  }

  /**
   * Links a farm cluster, passed in as farmInfraMe, to a grid. The cluster's name and type are
   * used only for the message and the log.
   */
  public static void createFarmClusterToGridAssocIfDoesnotExist(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,String gridName,
                                             ManageableEntity farmInfraMe,String farmInfraClusterName,String farmClusterType)throws Exception
  {
    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "ADDING_ASSOC_TO",
                                             new String[] {farmInfraClusterName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(farmClusterType) });

    addOrUpdateAssoc(execContext,repoConn, resourceBundle,gridName,"oracle_exadata_grid",farmInfraMe,farmInfraClusterName,farmClusterType,"app_composite_contains");
    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 8, "DONE",
                                             new String[] {} );
    mLogger.info("Created cluster association with gridName :" + gridName, new Object[0]);

  }

  /**
   * Grid creation at indent 4. An existing grid is reused and its agent is not changed.
   */
  public static ManageableEntity createGridTargetIfDoesnotExist(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,
                                            String gridName,String emdUrl) throws Exception
  {
     return createTarget(execContext, repoConn, resourceBundle, gridName, "oracle_exadata_grid", emdUrl,4);

  }


  /**
   * Saves all cell associations in one call, then removes the cells marked for implicit deletion
   * for this infra and cleans up the farm cluster grids affected by them. cells must be non-null.
   */
  public static void addOrUpdateGridCellAssocs(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,ManageableEntity gridMe,
                                             String gridName,ArrayList<String> cells,String farmInfraName)throws Exception
  {

    // Returns before the implicit deletion. Cells are dropped from the grid only when at least one
    // cell is being added in the same call.
    if (cells.size() == 0)
    {
      //no cells are added to the grid
      return;
    }

    ManageableEntity[] dest = new ManageableEntity[cells.size()];

    for (int i =0; i < cells.size(); i++)
    {
      dest[i] = new ManageableEntity("oracle_exadata", cells.get(i));
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 8, "ADDING",
                                               new String[] {cells.get(i), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_exadata") });
    }

    AssociationManager mgr = AssociationManager.instance();

    // Grids link to cells with application_contains, while the other links in this class use
    // app_composite_contains. The cell-removal helpers must use the same type to find these links.
    mgr.saveAssocInstances(repoConn, "application_contains", gridMe, dest, null);
    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext,8, "DONE",
                                             new String[] {} );
    mLogger.info("Created Grid to cell associations between  gridName :" + gridName + "amd cells:" + cells.toString() , new Object[0]);

    ExadataFarmMgmtSupportingData supportingData = ExadataFarmMgmtPreProcessor.supportingData;
    mLogger.info("addOrUpdateGridCellAssocs supportingData:" + supportingData, new Object[0]);

    // The implicit-delete map is keyed by infra name. A null entry means no cell of this infra is
    // being dropped.
    HashMap<String,String> toDeleteCells =supportingData.getToImplicitDeleteFarmInfraInputCellData().get(farmInfraName);
    mLogger.info("addOrUpdateGridCellAssocs toDeleteCells:" + toDeleteCells, new Object[0]);
    if(toDeleteCells == null)
    {
      return;
    }
    else
    {
      mLogger.info("addOrUpdateGridCellAssocs toDeleteCells size:"  + toDeleteCells.size(), new Object[0]);
    }

    for(Map.Entry<String,String> entry: toDeleteCells.entrySet())
    {
      mLogger.info("addOrUpdateGridCellAssocs deleting old cell assoc with:" + entry.getKey(), new Object[0]);
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext,6, "IMPLICIT_DELETING",
                                                new String[] {entry.getKey(), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_exadata") });

      // scanHierarchy=true keeps associations whose source is not the grid itself when collecting
      // the cell's name. The deletion itself is still issued with the grid as source.
      deleteAssoc(execContext,repoConn, resourceBundle, entry.getKey(), "oracle_exadata", gridMe, "application_contains",6,true);
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 8, "DONE",
                                               new String[] {} );
      mLogger.info("addOrUpdateGridCellAssocs deleted old cell assoc with:" + entry.getKey(), new Object[0]);
    }

    // The removed cells are also detached from the grids of this infra's farm clusters, and any of
    // those grids left with no cell is deleted.
    if (toDeleteCells != null && toDeleteCells.size() > 0)
    {
      cleanupExadataClusterGrids(execContext,repoConn,resourceBundle,farmInfraName,toDeleteCells);
    }

  }

  /**
   * Links an infra to si servers in one call, then removes the associations to si servers that the
   * preprocessor marked for implicit deletion. siServers must be non-null.
   */
  public static void addOrUpdateSiServerAssocs(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,String farmInfraName,
                                             ManageableEntity farmInfraMe,ArrayList<String> siServers) throws Exception
  {

    // As with cells, returning here skips the implicit removal. Si servers are dropped only when
    // at least one is being added.
    if (siServers.size() == 0)
    {
      //no si servers are added to the farm infra
      return;
    }
    for (int i=0; i < siServers.size(); i++)
    {
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "ADDING",
                                             new String[] {siServers.get(i), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_si_server_map") });
    }
    ManageableEntity[] dest = new ManageableEntity[siServers.size()];

    for (int i =0; i < siServers.size(); i++)
    {
      dest[i] = new ManageableEntity("oracle_si_server_map", siServers.get(i));
    }

    AssociationManager mgr = AssociationManager.instance();

    mgr.saveAssocInstances(repoConn, "app_composite_contains", farmInfraMe, dest, null);
    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "DONE",
                                             new String[] {} );

    mLogger.info("Created farm infra to si server associations between  farm infra target :" + farmInfraName + "amd cells:" + siServers.toString() , new Object[0]);

    ExadataFarmMgmtSupportingData supportingData = ExadataFarmMgmtPreProcessor.supportingData;

    // Keyed by infra name. For this infra, each key is an si server still linked but missing from
    // the new input.
    HashMap<String,String> toDeleteSiServers =supportingData.getToImplicitDeleteFarmInfraInputSiServerData().get(farmInfraName);
    if(toDeleteSiServers == null)
    {
      return;
    }

    for(Map.Entry<String,String> entry: toDeleteSiServers.entrySet())
    {
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 4, "IMPLICIT_DELETING",
                                               new String[] {entry.getKey(), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_si_server_map") });

      // Uses the default scanHierarchy=false, so only associations whose source name equals the
      // infra's are removed.
      deleteAssoc(execContext,repoConn, resourceBundle, entry.getKey(), "oracle_si_server_map", farmInfraMe, "app_composite_contains",4);
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "DONE",
                                               new String[] {} );
    }

  }
 

  /************************************************
    Delete methods
  *************************************************/
  public static void deleteFarmTarget(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,
                                       String farmName) throws Exception
  {
    // Deletes the farm target at indent 2. Its dependents must already have been removed by
    // cleanupRemainingDependents.
    deleteTarget(execContext, repoConn, resourceBundle, farmName, "exa_private_cloud",2);
  }

  /**
   * Deletes one target and commits at once. On failure it shows the raw exception text without an
   * NLS key, then rethrows, so the caller's sequence stops with earlier deletions already
   * committed.
   */
  public static void deleteTarget(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,
                                  String targetName, String targetType,int indentSize) throws Exception
  {
    TargetInstance tgt = null;
    mLogger.info("Entering deleteTarget, target :" + targetName , new Object[0]);
    ManageableEntity me = new ManageableEntity(targetType,targetName);

    // Host and agent are cleared explicitly, so the entity passed to deleteEntity is identified by
    // type and name only.
    me.setHostName((String)null);
    me.setAgent((String)null);
    String targetTypeDisplayName = ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(targetType);

    try
    {
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize, "DELETING",
                                               new String[] {targetName, targetTypeDisplayName} );

      EntityManager mgr = EntityManager.instance();

      mgr.deleteEntity(repoConn, me, false);

      repoConn.commit();

      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize + 2, "DONE",
                                               new String[] {} );

      mLogger.info("Exiting deleteTarget, deleted target :" + targetName , new Object[0]);


    }
    catch(Exception e)
    {
      // displayMessage is called here without an indent, unlike the indented form that deleteAssoc
      // uses.
      ExadataFarmMgmtMsgUtil.displayMessage(execContext, e.getMessage() );

      mLogger.info("Exception from deleteTarget target :" + e.getMessage(), new Object[0]);

      throw e;

    }
  }


  /**
   * Removes every cell link of a grid. The per-cell DELETING_ASSOCS lines are shown after the
   * deletion, always at indent 8, whatever indentSize is. On failure it shows
   * FAILURE_DELETING_GRID_CELL_ASSOC and rethrows.
   */
  public static void deleteGridCellAssocs(ExecutionContext execContext,Connection repoConn, ResourceBundle resourceBundle, ManageableEntity gridMe,
                                    String gridName,int indentSize) throws Exception
  {
    mLogger.info("Entering deleteGridCellAssocs for gridName:" + gridName, new Object[0]);
    try
    {
      // A null destName means every oracle_exadata destination of the grid. The returned list
      // names the cells actually removed, and is empty if none were linked.
      ArrayList<String> cells = deleteAssoc(execContext,repoConn, resourceBundle, null, "oracle_exadata",gridMe,"application_contains",indentSize);

      if(cells.size() > 0 )
      {
        for (int i=0; i < cells.size(); i++)
        {
          // Example: if cells c1 and c2 were removed, two lines follow, each naming one cell.
          ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 8, "DELETING_ASSOCS",
                                             new String[] {cells.get(i), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_exadata") });
        }
      }
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize + 2, "DONE",
                                               new String[] {} );
    }
    catch(Exception e)
    {
      // deleteAssoc has already shown its own message for this exception, so this adds a second,
      // NLS-based line before rethrowing.
      mLogger.severe("deleteGridCellAssocs Exception:" + e.getMessage() , new Object[0]);
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize + 2, "FAILURE_DELETING_GRID_CELL_ASSOC",
                                               new String[] {e.getMessage()} );
      throw e;
    }
    mLogger.info("Exiting deleteGridCellAssocs for gridName:" + gridName, new Object[0]);

  }

   /**
    * Removes every si server link of an infra, no matter whether the si server was in the input.
    * It is used during full infra deletion.
    */
   public static void deleteSiServerAssocs(ExecutionContext execContext,Connection repoConn, ResourceBundle resourceBundle, ManageableEntity farmInfraMe,
                                    String farmInfraName) throws Exception
   {
     mLogger.info("Entering deleteSiServerAssocs for farmInfra:" + farmInfraName, new Object[0]);

     ArrayList<String> siServers = deleteAssoc(execContext,repoConn, resourceBundle, null, "oracle_si_server_map",farmInfraMe,"app_composite_contains",6);


     if(siServers.size() > 0 )
     {
       for (int i=0; i < siServers.size(); i++)
       {
         ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "DELETING_ASSOCS",
                                                  new String[] {siServers.get(i), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_si_server_map") });
       }
     }
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "DONE",
                                               new String[] {} );

     mLogger.info("Exiting deleteSiServerAssocs for farmInfra:" + farmInfraName, new Object[0]);

   }

   /**
    * Removes only the link between infra and grid. The grid target and its cell links are handled
    * by the caller.
    */
   public static void deleteFarmInfraToGridAssoc(ExecutionContext execContext,Connection repoConn, ResourceBundle resourceBundle,String gridName,
                                                ManageableEntity farmInfraMe,String farmInfraName) throws Exception
   {
     mLogger.info("Entering deleteFarmInfraToGridAssoc for farmInfra:" + farmInfraName, new Object[0]);

     ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 4, "DELETING_ASSOCS",
                                              new String[] {gridName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_exadata_grid") });

     deleteAssoc(execContext,repoConn, resourceBundle, gridName, "oracle_exadata_grid",farmInfraMe,"app_composite_contains",6);

     ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "DONE",
                                               new String[] {} );
     mLogger.info("Exiting deleteFarmInfraToGridAssoc for farmInfra:" + farmInfraName, new Object[0]);

   }

   /**
    * Deletes the infra's vm farm clusters first and then its physical ones, each with their grids
    * and derived associations.
    */
   public static void deleteFarmInfraFarmClusterAndAssocs(ExecutionContext execContext,Connection repoConn, ResourceBundle resourceBundle, ManageableEntity farmInfraMe,
                                    String farmInfraName) throws Exception
   {
     deleteFarmInfraFarmClusterAndAssocsForFarmClusterType(execContext,repoConn,resourceBundle,farmInfraMe,farmInfraName,"exa_vm_cluster_private_cloud");
     deleteFarmInfraFarmClusterAndAssocsForFarmClusterType(execContext,repoConn,resourceBundle,farmInfraMe,farmInfraName,"exa_phys_cluster_private_cloud");
   }

   /**
    * Checks for existing links first and returns early when there are none, so the messages below
    * appear only when something is deleted. Each farm cluster whose link deleteAssoc removed is
    * then deleted with skipDerivedTargetCleanup=false.
    */
   public static void deleteFarmInfraFarmClusterAndAssocsForFarmClusterType(ExecutionContext execContext,Connection repoConn, ResourceBundle resourceBundle, 
                                                                            ManageableEntity farmInfraMe, String farmInfraName, String farmClusterType) throws Exception
   {
     mLogger.info("Entering deleteFarmInfraFarmClusterAndAssocsForFarmClusterType for farmInfra:" + farmInfraName + " for type:" + farmClusterType, new Object[0]);

     /* First, check if there are existing assoc of farmInfra target with farmClusterType.  */
     HashMap<String,String> currentAssocs = getAssocTargets(repoConn, null, farmClusterType, farmInfraMe, "app_composite_contains");

     // getAssocTargets never returns null, so in practice only the size test decides here.
     if(currentAssocs == null || currentAssocs.size()==0)
     {
       return;
     }

     ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 4, "DELETING_ALL_CLUSTER_TARGETS_OF_TYPE",
                                              new String[] {ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(farmClusterType)} );

     // Returns the names of the farm clusters whose links to the infra were removed. Only those
     // are deleted below.
     ArrayList<String> FarmClusters = deleteAssoc(execContext,repoConn, resourceBundle, null, farmClusterType,farmInfraMe,"app_composite_contains",6);

     if (FarmClusters != null)
     {
       if(FarmClusters.size() > 0 )
       {
         for (int i=0; i < FarmClusters.size(); i++)
         {
           ManageableEntity vmMe = new ManageableEntity(farmClusterType,FarmClusters.get(i));
           // skipDerivedTargetCleanup=false means the cluster, oracle_database and rac_database
           // links of the farm cluster are removed before it is deleted.
           deleteFarmClusterTargetAndAssocs(execContext, repoConn, resourceBundle, FarmClusters.get(i), farmClusterType,vmMe,6,false);
         }
       }
     }
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "DONE",
                                               new String[] {} );

     mLogger.info("Exiting deleteSiServerAssocs for farmInfra:" + farmInfraName, new Object[0]);

   }

   public static void deleteFarmClusterTargetAndAssocs(ExecutionContext execContext,Connection repoConn, ResourceBundle resourceBundle, String farmClusterName,
                                                       String farmClusterType, ManageableEntity vmMe, int indentSize, boolean skipDerivedTargetCleanup) throws Exception
   {

      deleteFarmClusterTargetAndAssocs(execContext,repoConn,resourceBundle,farmClusterName,farmClusterType,
                                       vmMe,indentSize,skipDerivedTargetCleanup,false);
   }


   /**
    * Detaches the farm cluster from each of its grids, deleting a grid together with its cell
    * links when nothing else contains it. Unless skipped, it removes the cluster and database
    * links, then deletes the farm cluster. skipDerivedTargetCleanup skips all three derived
    * removals; skipClusterDissociation skips only the cluster one.
    */
   public static void deleteFarmClusterTargetAndAssocs(ExecutionContext execContext,Connection repoConn, ResourceBundle resourceBundle, String farmClusterName,
                                                       String farmClusterType, ManageableEntity vmMe, int indentSize, boolean skipDerivedTargetCleanup,
                                                       boolean skipClusterDissociation) throws Exception
   {

     /* find grids associated with the vm cluster and handle deletion  */

     HashMap<String,String> grids = getAssocTargets(repoConn, null, "oracle_exadata_grid", vmMe, "app_composite_contains");
     // Grids are found with the farm cluster as source. For a cluster with no grid, the map is
     // empty and the loop does nothing.
     for (Map.Entry<String,String> entry: grids.entrySet())
     {
       String gridName = entry.getKey();
       ManageableEntity gridMe = new ManageableEntity("oracle_exadata_grid",gridName);

       deleteAssoc(execContext,repoConn, resourceBundle, gridName, "oracle_exadata_grid", vmMe, "app_composite_contains",indentSize);
       // Checked only after this cluster's link was removed. A count of zero means no other
       // app_composite_contains association still points at a target with this grid name.
       if(isLastGridAssoc(repoConn,gridName)) 
       {
         deleteGridCellAssocs(execContext, repoConn,resourceBundle,gridMe,gridName,indentSize + 4);

         deleteTarget(execContext,repoConn,resourceBundle,gridName,"oracle_exadata_grid",indentSize + 4);
       }
     }

     // addOrUpdateFarmClusterAndAssocs passes true because it has already removed the cluster link
     // and applied the database diff. deleteExadataCluster passes skipClusterDissociation=true
     // because the clusters it deletes were selected for having no cluster link.
     if(skipDerivedTargetCleanup == false)
     {
       if(skipClusterDissociation == false)
       {
         ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize + 2, "DELETING_CLUSTER_ASSOCS",
                                                  new String[] {} );
   
         // A null destName removes every cluster destination of the farm cluster in one call.
         deleteAssoc(execContext,repoConn, resourceBundle, null, "cluster",vmMe,"app_composite_contains",indentSize);
         ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize + 4, "DONE", 
                                                  new String[] {} );
       }
   
       ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize + 2, "DELETING_ORACLE_DATABASES_ASSOCS",
                                                new String[] {} );
   
       // Database links use the deploys association type, the same type applyDiff uses when adding
       // them.
       deleteAssoc(execContext,repoConn, resourceBundle, null, "oracle_database",vmMe,"deploys",indentSize);
       ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize + 4, "DONE",
                                                new String[] {} );
   
       ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize + 2, "DELETING_RAC_DATABASES_ASSOCS",
                                                new String[] {} );
   
       deleteAssoc(execContext,repoConn, resourceBundle, null, "rac_database",vmMe,"deploys",indentSize);
       ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize + 4, "DONE",
                                                new String[] {} );
   
     }
     // The name comes from vmMe rather than farmClusterName, and the indent is fixed at 4
     // regardless of indentSize.
     deleteTarget(execContext, repoConn, resourceBundle, vmMe.getName(), farmClusterType,4);
   }

   /**
    * Full infra teardown in this order: si server links; for each grid, its cell links, the
    * infra-grid link and the grid target; farm clusters; the farm-infra link; then the infra
    * target. Each deleteTarget commits at once, and any exception stops the sequence partway.
    */
   public static void deleteFarmInfraTarget(ExecutionContext execContext,Connection repoConn, ResourceBundle resourceBundle,String farmName,
                                    String farmInfraName) throws Exception
   {
     mLogger.info("Entering deleteFarmInfraTarget for :" + farmInfraName, new Object[0]);

     ManageableEntity farmMe = new ManageableEntity("exa_private_cloud",farmName);
     ManageableEntity farmInfraMe = new ManageableEntity("exa_infra_private_cloud", farmInfraName);

     // All si server links are removed, whether or not the si servers are listed in the input.
     deleteSiServerAssocs(execContext,repoConn, resourceBundle, farmInfraMe, farmInfraName);


     /* Check if the grid should be deleted */
     HashMap<String,String> grids = getAssocTargets(repoConn, null, "oracle_exadata_grid", farmInfraMe, "app_composite_contains");
     for (Map.Entry<String,String> entry: grids.entrySet())
     {
       String gridName = entry.getKey();
       mLogger.info(" deleteFarmInfraTarget grid assoc for  :" + farmInfraName + ", grid:" + gridName, new Object[0]);
       ManageableEntity gridMe = new ManageableEntity("oracle_exadata_grid", gridName);

       // Unlike the farm cluster path, the infra's grids are deleted without an isLastGridAssoc
       // check.
       deleteGridCellAssocs(execContext,repoConn, resourceBundle, gridMe,  gridName, 4);
       deleteFarmInfraToGridAssoc(execContext,repoConn,resourceBundle,gridName, farmInfraMe,farmInfraName);
      
       // Each grid deletion is committed here, before the farm clusters that may share that grid
       // are processed.
       deleteTarget(execContext,repoConn,resourceBundle,gridName,"oracle_exadata_grid",4);

     }

     // Farm cluster deletion runs after the infra's own grids are gone. A cluster grid with the
     // same name would then already be deleted.
     deleteFarmInfraFarmClusterAndAssocs(execContext,repoConn,resourceBundle,farmInfraMe,farmInfraName);

     deleteFarmToFarmInfraAssoc(execContext,repoConn,resourceBundle, farmInfraName, farmMe);

     // The infra target goes last, after every association with the infra as source or destination
     // handled above.
     deleteTarget(execContext, repoConn, resourceBundle, farmInfraName, "exa_infra_private_cloud",2);

     mLogger.info("Exiting deleteFarmInfraTarget for :" + farmInfraName, new Object[0]);
  }


  /**
   * Detaches a dbmachine from the farm, then resets IsInExaFarm to 0. A failure to set the
   * property is only logged.
   */
  public static void deleteFarmToDbmachineAssoc(ExecutionContext execContext,Connection repoConn, ResourceBundle resourceBundle,String dbmachineName,
                                                ManageableEntity farmMe, int indentSize) throws Exception
  {
    mLogger.info("Entering deleteFarmToDbmachineAssoc for dbmachine:" + dbmachineName, new Object[0]);
    deleteAssoc(execContext,repoConn, resourceBundle, dbmachineName, "oracle_dbmachine",farmMe,"app_composite_contains",indentSize);
    // Mirrors the value 1 set when the dbmachine is added to a farm.
    setTargetProperty(execContext, repoConn, dbmachineName, "oracle_dbmachine", "IsInExaFarm", "0");
    mLogger.info("Exiting deleteFarmToDbmachineAssoc for dbmachine:" + dbmachineName, new Object[0]);
  }


  /**
   * Detaches a spine switch from the farm. The switch target itself is kept.
   */
  public static void deleteFarmToSpineSwitchAssoc(ExecutionContext execContext,Connection repoConn, ResourceBundle resourceBundle,String spineSwitchName,
                                               ManageableEntity farmMe, int indentSize) throws Exception
  {
    mLogger.info("Entering deleteFarmToSpineSwitchAssoc for spine switch:" + spineSwitchName , new Object[0]);
    deleteAssoc(execContext,repoConn, resourceBundle, spineSwitchName, "oracle_si_netswitch",farmMe,"app_composite_contains",indentSize);
    mLogger.info("Exiting deleteFarmToSpineSwitchAssoc for spine switch:" + spineSwitchName , new Object[0]);
  }

  /**
   * Removes the farm-infra link using the farm's name for the message. The infra target is deleted
   * separately by the caller.
   */
  public static void deleteFarmToFarmInfraAssoc(ExecutionContext execContext,Connection repoConn, ResourceBundle resourceBundle,String farmInfraName,
                                               ManageableEntity farmMe) throws Exception
  {
    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 4, "DELETING_ASSOCS",
                                             new String[] {farmMe.getName(), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_private_cloud") });

    deleteAssoc(execContext,repoConn, resourceBundle, farmInfraName, "exa_infra_private_cloud",farmMe,"app_composite_contains",6);
    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "DONE",
                                             new String[] {} );
  }
 
  /**
   * Uses scanHierarchy=false, so only associations whose source name equals sourceMe's name are
   * removed.
   */
  public static ArrayList<String> deleteAssoc(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,
                                      String destName, String destType,ManageableEntity sourceMe, String assocType,int indentSize) throws Exception
  {

      return deleteAssoc(execContext, repoConn, resourceBundle, destName, destType, sourceMe, assocType, indentSize, false);
  }

  /**
   * Reads every assocType association of sourceMe, keeps those whose destination type is destType,
   * and also the given name when destName is non-null. It deletes them all in one call and returns
   * the names found, or an empty list. Example: destName null, destType "cluster", a farm cluster
   * linked to c1 and c2 returns [c1, c2]. Any exception is shown at indentSize and rethrown.
   */
  public static ArrayList<String> deleteAssoc(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,
                                       String destName, String destType,ManageableEntity sourceMe, String assocType,int indentSize,
                                       boolean scanHierarchy) throws Exception
  {
    ArrayList<String> destList = null;
    try
    {
      int index=0;
      destList = new ArrayList<String>();

      AssociationManager mgr =AssociationManager.instance();

      EntityManager mgre = EntityManager.instance();
      List<AssocInstance> assocs = mgre.getAssociations(repoConn, sourceMe, assocType);
      for(AssocInstance i: assocs)
      {
        // The source is compared by name only, not by type, when filtering out associations from
        // elsewhere in the hierarchy.
        if (scanHierarchy == false && !i.getSource().getName().equals(sourceMe.getName()))
        {
          continue;
        }
        // Destination type must match exactly. Associations to other types under the same
        // association type are left alone.
        if(i.getDestination().getType().equals(destType))
        {
          // A non-null destName narrows the removal to one destination. With null, every
          // destination of the type is collected.
          if (destName != null && !destName.equals(i.getDestination().getName()))
            continue;

          destList.add(i.getDestination().getName());
          mLogger.info("deleteAssoc to delete assocs name " + i.getDestination().getName() + ", type:" + i.getDestination().getType(), new Object[0]);
        }
      }

      // The delete array is built from names alone, so every entity carries destType even if the
      // matched associations came from different sources.
      ManageableEntity[] dest = new ManageableEntity[destList.size()];
      for (int i=0; i < destList.size(); i++)
      {
        dest[index++] = new ManageableEntity(destType,destList.get(i));
      }

      // When no destination matched, deleteAssocInstances is not called at all.
      if (destList.size() > 0)
      {
        mgr.deleteAssocInstances(repoConn, assocType, sourceMe, dest);
      }
    }
    catch(Exception e)
    {
      // Shows the raw exception text at the caller's indent, then rethrows so the caller's
      // sequence stops.
      ExadataFarmMgmtMsgUtil.displayMessage(execContext, indentSize, e.getMessage() );

      mLogger.info("Exception from deleteAssoc :" + e.getMessage(), new Object[0]);

      throw e;
    }
    return destList;
  }

  /**
   * Fills supportingData's isPhysicalSiServerMap for si servers not yet in it. Each new name is
   * first set to false; names whose hosts have a deployed_on association to an
   * oracle_si_server_map target are then set to true. Example: with [s1, s2] and s1 already
   * cached, only s2 is queried.
   */
  public static void getPhysicalExadataSiServers(Connection conn,ArrayList<String> siServers)
  {
    mLogger.info("Entering getPhysicalExadataSiServers", new Object[0]);
    if (siServers.size() == 0)
     return;
    ExadataFarmMgmtSupportingData supportingData = ExadataFarmMgmtPreProcessor.supportingData;
    HashMap<String,Boolean> isPhysicalSiServerMap = supportingData.getIsPhysicalSiServerMap();
    // Names already in the map, whether true or false, are skipped. A name stays cached for as
    // long as this supportingData lives.
    ArrayList<String> siServersToProcess = new ArrayList<String>();
    for( int i=0; i < siServers.size(); i++)
    {
      if (isPhysicalSiServerMap.get(siServers.get(i)) == null)
      {
        siServersToProcess.add(siServers.get(i));
        // Set to false before the query runs, so if the query fails the si server stays false and
        // is not looked up again.
        isPhysicalSiServerMap.put(siServers.get(i),false);
      }
    }
    if (siServersToProcess.size() == 0)
    {
      return;
    }
    // HOSTS lists the host members of the given si servers. The outer select returns the targets
    // those hosts have a deployed_on association to.
    String sql = "WITH HOSTS AS (    \n" +
            "            SELECT \n" +
            "                fm.aggregate_target_name, " +
            "fm.member_target_name as target_name,  " +
            "fm.member_target_type as target_type,"
  + "fm.member_target_guid as target_guid\n" +
            "               FROM mgmt$target_flat_members fm\n" +
            "\n" +
            "            WHERE fm.aggregate_target_name IN (SELECT column_value from TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY)))\n" +
            "  and fm.aggregate_target_type='oracle_si_server_map' and fm.member_target_type='host'\n" +
            "            \n" +
            "             )\n" +
            "             SELECT   " +
            "dest.target_name as target_name,dest.target_type as target_type\n" +
            "             FROM GC$assoc_instances a,\n" +
            "                 MGMT$TARGET dest,\n" +
            "                 HOSTS src\n" +
            "            WHERE a.assoc_type='deployed_on'\n" +
            "            AND a.source_me_guid = src.target_guid\n" +
            "                   AND a.dest_me_guid = dest.target_guid\n";

     PreparedStatement stmt = null;
     ResultSet rs = null;
     try
     {
       ArrayDescriptor aDesc = new ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
       // The list is bound as one MGMT_MEDIUM_STRING_ARRAY parameter, which TABLE(CAST(...)) in
       // the SQL turns back into rows for the IN filter.
       ARRAY strArray = new ARRAY(aDesc, conn, siServersToProcess.toArray());

       stmt = conn.prepareStatement(sql);
       stmt.setArray(1, strArray);


       rs = stmt.executeQuery();

       // Only rows whose destination type is oracle_si_server_map set a flag, and they set it on
       // the destination's name in column 1. Other destination types are only logged.
       while (rs.next())
       {
         // A null type in column 2 would throw here and land in the catch below, ending the scan
         // with only the flags set so far.
         if(rs.getString(2).equals("oracle_si_server_map"))
         {
           isPhysicalSiServerMap.put(rs.getString(1),true);
           mLogger.info("getPhysicalExadataSiServers is physical exadata member:" + rs.getString(1), new Object[0]);
         }
         else
         {
           mLogger.info("getPhysicalExadataSiServers is NOT physical exadata member:" + rs.getString(1), new Object[0]);
         }
       }
     }
     catch (Exception e)
     {
       mLogger.severe("getPhysicalExadataSiServers Exception:" + e.getMessage() , new Object[0]);
     }
     finally
     {
       // The result set is closed before the statement, and any SQLException from closing is
       // ignored.
       try {
        if (rs != null) {
          rs.close();
        }
        if (stmt != null) {
          stmt.close();
        }
      }
      catch(SQLException e)
      {

      }
    }

  }
  /**
   * Rebuilds supportingData's cluster map as cluster, then si server, then host set, and then
   * fills in the physical flags. Example: hosts h1 and h2 of s1 and h3 of s2, all in cluster c1,
   * give {c1: {s1: {h1, h2}, s2: {h3}}}.
   */
  public static void populateAssociatedClusterData(Connection conn,ArrayList<String> siServers)
  {
    mLogger.info("Entering populateAssociatedClusterData", new Object[0]);
    ExadataFarmMgmtSupportingData supportingData = ExadataFarmMgmtPreProcessor.supportingData;
    // A new map is installed before anything else, so an empty input or a failed query leaves an
    // empty map instead of the previous infra's data.
    supportingData.setClusterToSiServersToHostsMap(new HashMap<String, HashMap<String, HashMap<String,String>>>());
    HashMap<String, HashMap<String, HashMap<String,String>>> clusterToSiServersToHostsMap = supportingData.getClusterToSiServersToHostsMap();

    // With no si servers, the physical flags are not updated either.
    if (siServers.size() == 0)
     return;
    // HOSTS holds the host members of each given si server. The outer select finds the clusters
    // that aggregate those hosts, returning si server, host, cluster name and type.
    String sql = " WITH HOSTS AS ( \n" +
            "            SELECT \n" +
            "                fm.aggregate_target_name as si_server_name, fm.member_target_name as target_name,  fm.member_target_type as target_type,"
  + "fm.member_target_guid as target_guid\n" +
            "               FROM mgmt$target_flat_members fm\n" +
            "\n" +
            "            WHERE fm.aggregate_target_name IN (SELECT column_value from TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY)))\n" +
            " and fm.aggregate_target_type='oracle_si_server_map' and fm.member_target_type='host'\n" +
            "    \n" +
            "             ) SELECT dest.si_server_name as si_server_name,"  +
            "  dest.target_name as host_name, src.aggregate_target_name as target_name,src.aggregate_target_type as target_type\n" +
            "             FROM mgmt$target_flat_members src,\n" +
            "                 HOSTS dest\n" +
            "            WHERE \n" +
            "                src.member_target_guid = dest.target_guid\n" +
            "             AND dest.target_type ='host'\n" +
            "             AND src.aggregate_target_type ='cluster' order by target_name, si_server_name,  host_name                ";


     PreparedStatement stmt = null;
     ResultSet rs = null;
     String targetName = null;
     String siServerName = null;
     String targetType = null;
     String hostName = null;
     try
     {
        ArrayDescriptor aDesc = new ArrayDescriptor(
                                 "MGMT_MEDIUM_STRING_ARRAY", conn);
        ARRAY strArray = new ARRAY(aDesc, conn, siServers.toArray());

        stmt = conn.prepareStatement(sql);
        stmt.setArray(1, strArray);

        rs = stmt.executeQuery();

        while (rs.next())
        {
          siServerName = rs.getString(1);
          hostName = rs.getString(2);
          targetName = rs.getString(3);
          targetType = rs.getString(4);


          // Nested maps are created on first sight. A host seen twice under the same cluster and
          // si server is stored once, since key and value are both the host name.
          if (clusterToSiServersToHostsMap.get(targetName) == null)
          {
            clusterToSiServersToHostsMap.put(targetName,new HashMap<String,HashMap<String,String>>());
          }
          HashMap<String,HashMap<String,String>> siServersToHostsMap = clusterToSiServersToHostsMap.get(targetName);
          if (siServersToHostsMap.get(siServerName) == null)
          {
            siServersToHostsMap.put(siServerName,new HashMap<String,String>());
          }
          HashMap<String,String> hostsMap = siServersToHostsMap.get(siServerName);
          hostsMap.put(hostName,hostName);

          mLogger.info("populateAssociatedClusterData targetName:" + rs.getString(3)  + " , targetType:" + rs.getString(4) , new Object[0]);
        }
        // Physical flags are looked up only when the cluster query completed. If it threw, the
        // catch skips this call.
        getPhysicalExadataSiServers(conn,siServers);
      }
      catch (Exception e)
      {
        mLogger.severe("populateAssociatedClusterData Exception:" + e.getMessage() , new Object[0]);
      }
      finally
      {
        try {
          if (rs != null) {
            rs.close();
          }
          if (stmt != null) {
            stmt.close();
          }
        }
        catch(SQLException e)
        {

        }
      }

  }

  /**
   * For each cluster in the rebuilt map: resolve the farm cluster's name and type; split hosts by
   * whether their si server is being removed; gather databases on those hosts; then add or remove
   * links. With at least one kept si server, the farm cluster is created if missing and linked to
   * the cluster and the infra. Otherwise the links are removed and the farm cluster is deleted.
   */
  public static void addOrUpdateFarmClusterAndAssocs(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,
                                                     String farmInfraName, ManageableEntity farmInfraMe,
                                                     String emdUrl, HashMap<String,String> toDeleteSiServersMap, boolean isRefresh) throws Exception
  {
   ExadataFarmMgmtSupportingData supportingData = ExadataFarmMgmtPreProcessor.supportingData;

   HashMap<String, HashMap<String, HashMap<String,String>>> clusters  = supportingData.getClusterToSiServersToHostsMap();

   // An empty map means populateAssociatedClusterData found no clusters. In that case no farm
   // cluster is added, updated or deleted.
   if (clusters.size() == 0)
    return;

   HashMap<String,String> existingExadataCluterTargetNameMap = new HashMap<String,String>();
   HashMap<String,String> existingExadataCluterTargetTypeMap = new HashMap<String,String>();

   // Both maps are keyed by cluster name and give the name and type of the farm cluster of this
   // infra already linked to that cluster.
   populateExistingClusterAssociationToExCluster(repoConn,farmInfraName,existingExadataCluterTargetNameMap, existingExadataCluterTargetTypeMap);
   AssociationManager mgr =AssociationManager.instance();
   ArrayList<String> destList = new ArrayList<String>();

   // Clusters are processed in the key order of the HashMap, which is not defined.
   for ( Map.Entry<String, HashMap<String, HashMap<String,String>>> entry:clusters.entrySet())
   {
     String key = entry.getKey();
     destList.add(key);
     mLogger.info("addOrUpdateClusterAssocs to add assocs for name: " + key , new Object[0]);
   }

   String actionNLSId = null;
   ManageableEntity FarmClusterMe = null;
   String siServer = null;
   String farmClusterType = null;
   for(int i=0;i < destList.size(); i++)
   {
     String clusterName = destList.get(i);

     HashMap<String,String> oracleDatabasesList = new HashMap<String,String>();
     HashMap<String,String> oracleDatabasesToDeleteList = new HashMap<String,String>();
     HashMap<String,String> racDatabasesList = new HashMap<String,String>();
     HashMap<String,String> racDatabasesToDeleteList = new HashMap<String,String>();
     HashMap<String,String> hostsList = new HashMap<String,String>();
     HashMap<String,String> hostsToDeleteList = new HashMap<String,String>();


     boolean atLeastOneSiServerExists = false;
     siServer = null;
     // Type and name are taken from an existing link where one exists. Only when none exists are
     // they derived below.
     farmClusterType = existingExadataCluterTargetTypeMap.get(clusterName);
     String FarmClusterName = existingExadataCluterTargetNameMap.get(clusterName);
     // Next fallback is the name recorded in the input topology for this cluster under this infra.
     if (FarmClusterName == null)
     {
       FarmClusterName = getExadataClusterNameFromTopology(execContext, repoConn,clusterName, "cluster",farmInfraName);
     }

     // Last fallback: infra name plus space plus cluster name. Example: infra "rackA" and cluster
     // "clu1" give "rackA clu1".
     if (FarmClusterName == null)
     {
       FarmClusterName = farmInfraName + " " + clusterName;
     }
      
     /*(i) Identify all rac databases udner cluster and getcorresponding rac databases
       (ii) Identify assocs to be added                                for vm cluster
       (iii)Identify assocs to be deleted                              for vm cluster
        */
     HashMap<String,String> siServersForCluster = getAllSiServersForCluster(clusterName);
     // getAllSiServersForCluster returns an empty map, not null, for an unknown cluster, so the
     // null check here never fails.
     if(siServersForCluster != null)
     {
       for(Map.Entry<String,String> siServerEntry: siServersForCluster.entrySet())
       {
         boolean toDeleteSiServerAssocs = false;
         siServer = siServerEntry.getKey();
         // toDeleteSiServersMap must be non-null. Both callers pass at least an empty map.
         if (toDeleteSiServersMap.get(siServer) != null)
         {
           toDeleteSiServerAssocs = true;
           mLogger.info("Siserver assocs to delete for " + clusterName+ " :" + siServer, new Object[0]);
         }
         else
         {
           atLeastOneSiServerExists = true;
           mLogger.info("Siserver assocs to add for " + clusterName + " :" + siServer, new Object[0]);
         }
         HashMap<String,String> hosts = null;
         // Hosts come from the same cluster map. An si server with no host entry adds nothing to
         // either list.
         if(clusters.get(clusterName) != null)
         {
           hosts = clusters.get(clusterName).get(siServer);
         }
         mLogger.info("hosts for " + siServer+ " :" + hosts, new Object[0]);
         if (hosts != null)
         {
           String hostsStr = "";
           ArrayList<String> assocHosts = new ArrayList<String>();
           int index = 0;
           for(Map.Entry<String,String> hostsEntry: hosts.entrySet())
           {
             String host = hostsEntry.getKey();
             if(index >0)
             {
               hostsStr = hostsStr + ",";
             }
             assocHosts.add(host);
             hostsStr = hostsStr + "'" + host + "'";
             index=index+1;
             if (toDeleteSiServerAssocs == false)
             {
               hostsList.put(host,host);
               mLogger.info("Adding to hostlist for " +siServer+ " :" + host, new Object[0]);

             }
             else
             {
               hostsToDeleteList.put(host,host);
               mLogger.info("Adding to hostDeletelist for "+siServer + " :" + host, new Object[0]);

             }
           }
           // Databases on hosts of kept si servers go into the add lists, and those on hosts of
           // removed si servers into the delete lists. applyDiff later drops from the delete lists
           // any name also in the add lists, so a database on both sides stays linked.
           if (toDeleteSiServerAssocs == false)
           {
             /* Find all databases under the cluster host list */
             populateAssociatedTargetData(repoConn,assocHosts,oracleDatabasesList,racDatabasesList);
           }
           else
           {
             /* Find all databases, the list associated with added target instance, better exclude it here */
             populateAssociatedTargetData(repoConn,assocHosts,oracleDatabasesToDeleteList,racDatabasesToDeleteList);
           }
         }
       }
     }// processing siservers for 1 cluster to generate lists of assocs to be added and deleted.
     // siServer holds the last si server seen in the loop above, which depends on HashMap order.
     // Its physical flag decides between vm and physical.
     if (farmClusterType == null && siServer != null)
     {
       /* No existing cluster to farm cluster association, derive the farm cluster type from the si server */
       farmClusterType = getFarmClusterTargetType(siServer);
     }
     // When the type is still null, because there is no existing link and no si server, the
     // cluster is skipped with no message.
     if(farmClusterType != null)
     {
       FarmClusterMe = null;
       // Example: an existing farm cluster during a refresh is reported as REFRESHING; in every
       // other case as UPDATING, even right after createTarget printed CREATING for it.
       actionNLSId = "UPDATING";
       if (atLeastOneSiServerExists)
       {
         // isExistingTarget treats any lookup exception as "does not exist", so the else branch
         // then tries to create the target.
         if(isExistingTarget(repoConn,FarmClusterName,farmClusterType))
         {
           FarmClusterMe = new ManageableEntity(farmClusterType,FarmClusterName);
           if (isRefresh)
           {
             actionNLSId = "REFRESHING";
           }
         }
         else
         {
           FarmClusterMe = createOrUpdateFarmClusterTarget(execContext,repoConn,resourceBundle,FarmClusterName,emdUrl,farmClusterType);
         }
       }
       else
       {
         /* for delete, we need this bare minimum info */
         FarmClusterMe = new ManageableEntity(farmClusterType,FarmClusterName);
       }
       ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, actionNLSId,
                                                new String[] {FarmClusterName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(farmClusterType)} );


       // Runs for both the keep and the remove paths. With no kept si server the add lists are
       // empty, so applyDiff only removes database links.
       applyDiff(execContext,repoConn, resourceBundle,mgr,oracleDatabasesList,oracleDatabasesToDeleteList,"oracle_database","deploys",FarmClusterMe,6);
       applyDiff(execContext,repoConn, resourceBundle,mgr,racDatabasesList,racDatabasesToDeleteList,"rac_database","deploys",FarmClusterMe,6);

/* now add or delete clusters */ 
       if (atLeastOneSiServerExists == true)
       {
         // Links the farm cluster to the cluster by cluster name. This is the link that
         // populateExistingClusterAssociationToExCluster finds on the next run.
         ManageableEntity[] clusterDests = new ManageableEntity[1];

         clusterDests[0] = new ManageableEntity("cluster",destList.get(i));

         mLogger.info("To create assoc from VM cluster " + FarmClusterMe.getName() + " to cluster:" + destList.get(i), new Object[0]);

         ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "ADDING_ASSOC_TO",
                                                  new String[] {destList.get(i), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("cluster")});
         // The same app_composite_contains link is saved on every update. An existing one is left
         // to saveAssocInstances.
         mgr.saveAssocInstances(repoConn, "app_composite_contains", FarmClusterMe, clusterDests, null);
         ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 8, "DONE",
                                          new String[] {} );
         mLogger.info("Created assoc from VM cluster " + FarmClusterMe.getName() + " to cluster:" + destList.get(i), new Object[0]);

         ManageableEntity [] toAddDest = new ManageableEntity[1];
         toAddDest[0] = FarmClusterMe;
         ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "ADDING_ASSOC_TO",
                                          new String[] {farmInfraMe.getName(), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_infra_private_cloud")});
         // Links the infra to the farm cluster, which makes the farm cluster a member of the infra
         // for the flat-member queries used elsewhere.
         mgr.saveAssocInstances(repoConn, "app_composite_contains", farmInfraMe, toAddDest, null);
         ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 8, "DONE",
                                          new String[] {} );

         mLogger.info("Created farm infra to cluster associations between farm infra target :" + farmInfraName + "and farm clusters(physical or vm cluster ):" + FarmClusterMe.getName() , new Object[0]);
         ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 8, "DONE",
                                          new String[] {} );
       }
       else
       {
         // Removal path: every si server of this cluster is being removed. The farm cluster entity
         // is built from name and type only.
         ManageableEntity[] toDeleteDest = new ManageableEntity[1];
         toDeleteDest[0] = FarmClusterMe;
         ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "DELETING_ASSOCS",
                                          new String[] {farmInfraMe.getName(), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_infra_private_cloud")});
         // The infra link is removed first, so the farm cluster is no longer a member of this
         // infra when it is deleted below.
         mgr.deleteAssocInstances(repoConn, "app_composite_contains", farmInfraMe, toDeleteDest);
         ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 8, "DONE",
                                          new String[] {} );

         mLogger.info("Deleted farm infra to physical or vm cluster associations between  farm infra target :" + farmInfraName + "and clusters:" + FarmClusterMe.getName() , new Object[0]);

/** when actions specify deletion, for remaining SI servers that are to be deleted we need to delete associated clusters and respective 
    vmclusters or physical clusters. */

         ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "DELETING_ASSOCS",
                                                  new String[] {destList.get(i), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("cluster")} );

         // Removes the farm cluster's link to the cluster. The later delete call passes
         // skipDerivedTargetCleanup=true because this link and the database links were already
         // handled here and by applyDiff.
         deleteAssoc(execContext, repoConn, resourceBundle, destList.get(i), "cluster", FarmClusterMe, "app_composite_contains", 6);
         ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 8, "DONE",
                                          new String[] {} );
         mLogger.info("Deleted assoc from VM cluster " + FarmClusterMe.getName() + " to cluster:" + destList.get(i), new Object[0]);

         /* delete physical cluster or vm cluster */         

         deleteFarmClusterTargetAndAssocs(execContext, repoConn, resourceBundle, FarmClusterName, farmClusterType,FarmClusterMe,6,true);

       }

     }// farm cluster type exists
   }// end for
  }

  /**
   * Fills the two caller maps with the databases hosted on the given hosts, through hosted_by
   * associations. An oracle_database that is a member of a rac_database is left out, and every
   * rac_database is kept. Failures are logged, and any rows already read remain.
   */
  public static void populateAssociatedTargetData(Connection conn,ArrayList<String> hosts, HashMap<String,String> oracleDatabasesMap,HashMap<String,String> racDatabasesMap)
  {
    mLogger.info("Entering populateAssociatedTargetData", new Object[0]);

    // Returns host name, database name and database type for each hosted_by association from a
    // database to one of the bound hosts.
    String sql = " SELECT dest.target_name as host_name, src.target_name as target_name,src.target_type as target_type\n" +
            "            \t\t\t FROM GC$assoc_instances a, MGMT$TARGET src,\n" +
            "                            MGMT$TARGET dest         WHERE a.assoc_type='hosted_by'\n" +
            "                       AND a.source_me_guid = src.target_guid\n" +
            "                               AND a.dest_me_guid = dest.target_guid\n" +
            "                         AND dest.target_type ='host'\n" +
            "            \t\t\t AND src.target_type in ('rac_database','oracle_database')\n" +
            "                         and dest.target_name  IN (SELECT column_value from TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY)))";


      PreparedStatement stmt = null;
      ResultSet rs = null;
      String targetName = null;
      String targetType = null;
      String hostName = null;

      try
      {
        stmt = conn.prepareStatement(sql);

        ArrayDescriptor aDesc = new ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
        ARRAY strArray = new ARRAY(aDesc, conn, hosts.toArray());

        stmt.setArray(1, strArray);

        rs = stmt.executeQuery();
        while (rs.next())
        {
          hostName = rs.getString(1);
          targetName = rs.getString(2);
          targetType = rs.getString(3);

          // Each oracle_database row runs one more query through isPartOfRacDatabase, so the cost
          // grows with the number of single-instance rows.
          if (targetType.equals("oracle_database"))
          {
            // If isPartOfRacDatabase itself fails, it returns false and the instance is then
            // treated as a standalone database.
            if (isPartOfRacDatabase(conn,targetName,targetType)==false)
            {
              oracleDatabasesMap.put(targetName,targetName);
            }
          }
          else if (targetType.equals("rac_database"))
          {
            racDatabasesMap.put(targetName,targetName);
          }

          mLogger.info("populateAssociatedTargetData targetName:" + targetName  + " , targetType:" + targetType , new Object[0]);
        }
      }
      catch (Exception e)
      {
        mLogger.severe("populateAssociatedTargetData Exception:" + e.getMessage() , new Object[0]);
      }
      finally
      {
      try {
        if (rs != null) {
          rs.close();
        }
        if (stmt != null) {
          stmt.close();
        }
      }
      catch(SQLException e)
      {

      }
    }
   }

   /**
    * Returns the physical farm cluster type only when the cached flag is Boolean.TRUE. Example: s1
    * flagged true gives exa_phys_cluster_private_cloud; a missing or false flag gives
    * exa_vm_cluster_private_cloud.
    */
   public static String getFarmClusterTargetType(String siServer)
   {
     ExadataFarmMgmtSupportingData supportingData = ExadataFarmMgmtPreProcessor.supportingData;
     HashMap<String,Boolean> isPhysicalSiServerMap = supportingData.getIsPhysicalSiServerMap();

     Boolean isPhysical = isPhysicalSiServerMap.get(siServer);
     mLogger.info("getFarmClusterTargetType siServer" + siServer, new Object[0]);
     mLogger.info("getFarmClusterTargetType isPhysical" + isPhysical, new Object[0]);
     // A null flag means the si server was never looked up. It is treated the same as a
     // non-physical one.
     if(isPhysical == null || isPhysical.equals(Boolean.FALSE))
     {
       return "exa_vm_cluster_private_cloud";
     }
     else
     {
       return "exa_phys_cluster_private_cloud";
     }
   }

  /**
   * Read-only counterpart of deleteAssoc without scanHierarchy. It returns a name-to-name map of
   * matching destinations, never null and possibly empty. Exceptions from getAssociations
   * propagate.
   */
  public static HashMap<String,String> getAssocTargets(Connection repoConn,String destName, String destType,ManageableEntity sourceMe, String assocType) throws Exception
  {
    HashMap<String,String> destMap = new HashMap<String,String>();
    int index=0;
    EntityManager mgre = EntityManager.instance();
    List<AssocInstance> assocs = mgre.getAssociations(repoConn, sourceMe, assocType);
    for(AssocInstance i: assocs)
    {
      // Associations whose source name differs from sourceMe's name are skipped, which keeps only
      // direct links of this entity.
      if (!i.getSource().getName().equals(sourceMe.getName()))
      {
        continue;
      }
      if(i.getDestination().getType().equals(destType))
      {
        if (destName != null && !destName.equals(i.getDestination().getName()))
          continue;
        destMap.put(i.getDestination().getName(),i.getDestination().getName());

        mLogger.info("getAssocTargets  assocs name " + i.getDestination().getName() + ", type:" + i.getDestination().getType(), new Object[0]);
      }
    }
    return destMap;
  }

  /**
   * Same as getAssocTargets but without the source-name filter, so every association that
   * getAssociations returns for sourceMe counts, whatever its source.
   */
  public static HashMap<String,String> getAssocTargetsInHierarchy(Connection repoConn,String destName, String destType,ManageableEntity sourceMe, String assocType) throws Exception
  {
    HashMap<String,String> destMap = new HashMap<String,String>();
    int index=0;
    EntityManager mgre = EntityManager.instance();
    List<AssocInstance> assocs = mgre.getAssociations(repoConn, sourceMe, assocType);
    for(AssocInstance i: assocs)
    {
      if(i.getDestination().getType().equals(destType))
      {
        if (destName != null && !destName.equals(i.getDestination().getName()))
          continue;
        destMap.put(i.getDestination().getName(),i.getDestination().getName());

        mLogger.info("getAssocTargetsInHierarchy  assocs name " + i.getDestination().getName() + ", type:" + i.getDestination().getType(), new Object[0]);
      }
    }
    return destMap;
  }
  /**
   * Works out the si servers to drop: those currently linked to the infra and missing from
   * siServerList. It stores both the current set and that set into supportingData. Example: linked
   * {s1, s2, s3} with list [s2, s4] gives {s1, s3} to delete.
   */
  public static void processExistingSiServerAssocs(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,ManageableEntity farmInfraMe,
                                                           String farmInfraName, ArrayList<String> siServerList,
                                                           ExadataFarmMgmtSupportingData supportingData) throws Exception
  {
     mLogger.info("Entering processExistingSiServerAssocs for farmInfra:" + farmInfraName , new Object[0]);

     // Only direct links from the infra are counted, through getAssocTargets.
     HashMap<String,String> currentSiServers = getAssocTargets(repoConn, null, "oracle_si_server_map", farmInfraMe, "app_composite_contains");
     if (currentSiServers == null)
     {
       //no current assoc
       return;
     }


     // Begins as a copy of every currently linked si server. Requested names are then removed from
     // it.
     HashMap<String,String>siServersToDelete = new HashMap<String,String>();
     for(Map.Entry<String,String> entry: currentSiServers.entrySet())
     {
       siServersToDelete.put(entry.getKey(),entry.getKey());
       mLogger.info("processExistingSiServerAssocs existing item added to deleteList:" + entry.getKey() , new Object[0]);
     }

     // Names in the list that are not linked yet, such as s4 in the example, have no effect here.
     for(int i=0; i < siServerList.size(); i++)
     {
       mLogger.info("processExistingSiServerAssocs siServerList index:" + i , new Object[0]);
       String siServerToAdd = siServerList.get(i);
       if(siServersToDelete.get(siServerToAdd) != null)
       {
         siServersToDelete.remove(siServerToAdd);
         mLogger.info("processExistingSiServerAssocs removing from  deleteList:" + siServerToAdd , new Object[0]);
       }
     }

     if (supportingData != null)
     {
       // Each setter receives a new map holding only this infra's entry, replacing whatever
       // supportingData held before. A map is stored only when it is non-empty.
       if (currentSiServers != null && currentSiServers.size() >0)
       {
         HashMap<String,HashMap<String,String>> existingSiServers = new HashMap<String,HashMap<String,String>>();
         existingSiServers.put(farmInfraName,currentSiServers);
         supportingData.setExistingFarmInfraInputSiServerData(existingSiServers);
       }

       // When nothing is to be dropped, the previous implicit-delete map in supportingData is left
       // as it was.
       if (siServersToDelete != null && siServersToDelete.size() >0)
       {
         HashMap<String,HashMap<String,String>> toImplicitDeleteSiServers = new HashMap<String, HashMap<String, String>>();
         toImplicitDeleteSiServers.put(farmInfraName,siServersToDelete);
         supportingData.setToImplicitDeleteFarmInfraInputSiServerData(toImplicitDeleteSiServers);
       }
     }
     mLogger.info("Exiting processExistingSiServerAssocs for farmInfra:" + farmInfraName + " identified existing list:" + currentSiServers.toString() , new Object[0]);
     mLogger.info("Exiting processExistingSiServerAssocs for farmInfra:" + farmInfraName + " identified deleted list:" + siServersToDelete.toString() , new Object[0]);
     
  }


  /**
   * Same difference as for si servers, but for cells: cells reached from the infra through
   * application_contains anywhere in the hierarchy, minus those in cellList. Example: reached {c1,
   * c2} with list [c2] gives {c1} to delete.
   */
  public static void processExistingCellAssocs(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,ManageableEntity farmInfraMe,
                                                           String farmInfraName, ArrayList<String> cellList,
                                                           ExadataFarmMgmtSupportingData supportingData) throws Exception
  {
     mLogger.info("Entering processExistingCellAssocs for farmInfra:" + farmInfraName , new Object[0]);

     // The hierarchy variant is needed because cells are linked to the grid, not to the infra. The
     // direct-source filter of getAssocTargets would find none.
     HashMap<String,String> currentCells = getAssocTargetsInHierarchy(repoConn, null, "oracle_exadata", farmInfraMe, "application_contains");
     if (currentCells == null)
     {
       //no current assoc
       return;
     }

     HashMap<String,String>cellsToDelete = new HashMap<String,String>();
     for(Map.Entry<String,String> entry: currentCells.entrySet())
     {
       cellsToDelete.put(entry.getKey(),entry.getKey());
     }

     for(int i=0; i < cellList.size(); i++)
     {
       String cellToAdd = cellList.get(i);
       // remove on a name that is not present does nothing, so cells that are only being added
       // pass through harmlessly.
       cellsToDelete.remove(cellToAdd);
     }

     // As with si servers, each stored map holds only this infra and replaces the previous value,
     // and is stored only when non-empty.
     if (supportingData != null)
     {
       if (currentCells != null && currentCells.size() >0)
       {
         HashMap<String,HashMap<String,String>> existingCells = new HashMap<String,HashMap<String,String>>();
         existingCells.put(farmInfraName,currentCells);
         supportingData.setExistingFarmInfraInputCellData(existingCells);
       }

       if (cellsToDelete != null && cellsToDelete.size() >0)
       {
         HashMap<String,HashMap<String,String>> toImplicitDeleteCells = new HashMap<String, HashMap<String, String>>();
         toImplicitDeleteCells.put(farmInfraName,cellsToDelete);
         supportingData.setToImplicitDeleteFarmInfraInputCellData(toImplicitDeleteCells);
       }
     }
     mLogger.info("Exiting processExistingCellAssocs for farmInfra:" + farmInfraName + " identified existing list:" + currentCells.toString() , new Object[0]);
     mLogger.info("Exiting processExistingCellAssocs for farmInfra:" + farmInfraName + " identified deleted list:" + cellsToDelete.toString() , new Object[0]);
  }



  /*
    input: current assoc list
           curent delete list
  */
  public static void applyDiff(ExecutionContext execContext,Connection repoConn, ResourceBundle resourceBundle,
                               AssociationManager mgr,
                               HashMap<String,String> toAddMap,
                               HashMap<String,String> toDeleteMap,
                               String targetType,
                               String assocType,
                               ManageableEntity me,
                               int indentSize) throws Exception
  {
    // Example: add {d1, d2} and delete {d2, d3} give one save of d1 and d2 and one delete of d3.
    // toDeleteMap belongs to the caller and is changed here.
    mLogger.info("Entering  applyDiff", new Object[0]);

    for (Map.Entry<String,String> entry:toAddMap.entrySet())
    {
      String key = entry.getKey();

      // Removing overlap first keeps a database that appears on both sides linked instead of
      // deleting it after saving it.
      if (toDeleteMap.get(key) != null)
      {
        toDeleteMap.remove(key);
      }
    }

    // The array is sized from the add map, and each entity is built from the map's value, which
    // equals its key.
    ManageableEntity [] entitiesToAdd = new ManageableEntity[toAddMap.size()];

    int index =0;
    for (Map.Entry<String,String> entry: toAddMap.entrySet())
    {
      String key = entry.getKey();
      entitiesToAdd[index++] = new ManageableEntity(targetType, toAddMap.get(key));
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize, "ADDING_ASSOC_TO",
                                               new String[] {toAddMap.get(key), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(targetType)} );
      mLogger.info("applyDiff To add :" + toAddMap.get(key) +" type:" + targetType, new Object[0]);
    }

    // An empty add map skips the save call and its DONE message.
    if (entitiesToAdd.length > 0)
    {
       mgr.saveAssocInstances(repoConn, assocType, me, entitiesToAdd, null);

      mLogger.info("Entering  applyDiff saving association count:" + entitiesToAdd.length + "assocType:" + assocType, new Object[0]);
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize + 2, "DONE",
                                                            new String[] {} );

    }

    // Built only after the overlap removal above, so only names that are solely in the delete map
    // are removed.
    ManageableEntity [] entitiesToDelete = new ManageableEntity[toDeleteMap.size()];

    index =0;
    for (Map.Entry<String,String> entry: toDeleteMap.entrySet())
    {
      String key = entry.getKey();
      entitiesToDelete[index++] = new ManageableEntity(targetType, toDeleteMap.get(key));
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize, "DELETING_ASSOCS",
                                               new String[] {toDeleteMap.get(key), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(targetType)} );
    }

    if (entitiesToDelete.length > 0)
    {
      mLogger.info("Entering  applyDiff deleting association count:" + entitiesToDelete.length, new Object[0]);
       mgr.deleteAssocInstances(repoConn, assocType, me, entitiesToDelete);
       ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize + 2, "DONE",
                                                            new String[] {} );

    }

    mLogger.info("Exiting  applyDiff", new Object[0]);

  }

  /**
   * Returns true when the repository lists the target as a member of some rac_database. A query
   * failure is logged and yields false.
   */
  public static boolean isPartOfRacDatabase(Connection repoConn, String targetName, String targetType)
  {
    boolean isPartOfRacDb = false;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String siServerName = null;

    // Three bind values: member name, member type and the fixed aggregate type rac_database.
    String sql = "SELECT member_target_name, aggregate_target_name from mgmt$target_flat_members " +
            " where member_target_name=? and member_target_type=? AND aggregate_target_type=?";

    try
    {
        stmt = repoConn.prepareStatement(sql);

        stmt.setString(1,targetName);
        stmt.setString(2,targetType);
        stmt.setString(3,"rac_database");
        rs = stmt.executeQuery();

        // Any single matching row is enough. Later rows only add log lines.
        while (rs.next())
        {
          mLogger.info("isPartOfRacDatabase targetName:" + rs.getString(1)  + " , RacTargetName:" +  rs.getString(2) , new Object[0]);
          isPartOfRacDb = true;
        }
      }
      catch (Exception e)
      {
        mLogger.severe("isPartOfRacDatabase Exception:" + e.getMessage()  , new Object[0]);
      }
      finally
      {
        try {
          if (rs != null) {
            rs.close();
          }
          if (stmt != null) {
            stmt.close();
          }
        }
        catch(SQLException e)
        {

        }
      }
      return isPartOfRacDb;
   }

   /**
    * Returns true only when no app_composite_contains association points at a target named
    * gridName. The count starts at 1, so a failed query or a missing row returns false and the
    * grid is kept.
    */
   public static boolean isLastGridAssoc(Connection repoConn, String gridName)
   {
      // Starting at 1 rather than 0 is what makes a failed count keep the grid.
      int count = 1;
      PreparedStatement stmt = null;
      ResultSet rs = null;

      // Counts associations of the given type whose destination target has this name. The
      // destination type is not filtered, and any source target is allowed.
      String sql = "SELECT count(*)\n" +
            "             FROM GC$assoc_instances a,\n" +
            "                 MGMT$TARGET grid,\n" +
            "                 MGMT$TARGET xacluster\n" +
            "            WHERE\n" +
            "            a.dest_me_guid=grid.target_guid\n" +
            "            and a.source_me_guid=xacluster.target_guid\n" +
            "            AND a.dest_me_guid = grid.target_guid\n" +
            "            and grid.target_name=?\n" +
            "            and a.assoc_type=?";

      try
      {
        stmt = repoConn.prepareStatement(sql);

        stmt.setString(1,gridName);
        stmt.setString(2,"app_composite_contains");
        rs = stmt.executeQuery();

        if (rs.next())
        {
          count = rs.getInt(1);
          mLogger.info("isLastGridAssoc count:" + count  , new Object[0]);
        }
      }
      catch (Exception e)
      {
        mLogger.severe("isLastGridAssoc Exception:" + e.getMessage()  , new Object[0]);
      }
      finally
      {
        try {
          if (rs != null) {
            rs.close();
          }
          if (stmt != null) {
            stmt.close();
          }
        }
        catch(SQLException e)
        {

        }
      }
      // Example: a cluster being removed was the grid's only container, so count 0 gives true and
      // the caller deletes the grid.
      return (count == 0);
   }

   /**
    * Removes whatever is still linked to the farm at delete time, whether or not the input named
    * it. Infras are fully torn down, while spine switches and dbmachines are only detached, the
    * dbmachines with IsInExaFarm set to 0. Each item also advances the matching success counter.
    */
   public static void cleanupRemainingDependents(ExecutionContext execContext, Connection conn , ResourceBundle resourceBundle, String farmName) throws Exception
  {
    ManageableEntity farmMe = new ManageableEntity("exa_private_cloud",farmName);
    ExadataFarmMgmtSupportingData supportingData = ExadataFarmMgmtPreProcessor.supportingData;

    // Links are read afresh from the repository, so infras already deleted by earlier steps no
    // longer appear.
    HashMap<String,String> currentAssocs = getAssocTargets(conn, null, "exa_infra_private_cloud", farmMe, "app_composite_contains");
    for(Map.Entry<String,String> ent: currentAssocs.entrySet())
    {
      String xaInfraName = ent.getKey();
      mLogger.info("cleanupRemainingDependents xaInfraName:" + xaInfraName, new Object[0]);
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 2, "DELETING",
                                               new String[] {xaInfraName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_infra_private_cloud")} );

      deleteFarmInfraTarget(execContext, conn, resourceBundle, farmName, xaInfraName);

      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 4, "DONE",
                                               new String[] {} );
      supportingData.incrementSucFarmInfraCount();
    }
   
    // Reused variable: from here on it holds the farm's spine switch links.
    currentAssocs = getAssocTargets(conn, null, "oracle_si_netswitch", farmMe, "app_composite_contains");
    for(Map.Entry<String,String> ent: currentAssocs.entrySet())
    {
      String spineSwitchName = ent.getKey();
      mLogger.info("cleanupRemainingDependents spineSwitchName:" + spineSwitchName, new Object[0]);
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 2, "DELETING_ASSOCS",
                                               new String[] {spineSwitchName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_si_netswitch")} );
      deleteFarmToSpineSwitchAssoc(execContext, conn ,resourceBundle, spineSwitchName, farmMe, 4);

      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 4, "DONE",
                                               new String[] {} );

      supportingData.incrementSucSpineSwitchCount();
    }

    // Dbmachines go last. Each one also counts toward the success counter that the add and delete
    // paths use.
    currentAssocs = getAssocTargets(conn, null, "oracle_dbmachine",farmMe, "app_composite_contains");
    for(Map.Entry<String,String> ent: currentAssocs.entrySet())
    {
      String dbmachineName = ent.getKey();
      mLogger.info("cleanupRemainingDependents dbmachineName:" + dbmachineName, new Object[0]);
      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 2, "DELETING_ASSOCS",
                                               new String[] {dbmachineName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_dbmachine")} );
      deleteFarmToDbmachineAssoc(execContext, conn, resourceBundle, dbmachineName, farmMe, 4);

      ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 4, "DONE",
                                               new String[] {} );
      supportingData.incrementSucRacCount();

    }
  }

   /**
    * Sets one property on a target. An existing property with this name is changed in place and
    * the original array is saved. Otherwise a copy one element longer is saved with the new
    * property at the end; for example, [A, B] plus C gives [A, B, C]. Every exception is logged
    * and swallowed.
    */
   public static void setTargetProperty(ExecutionContext execContext,Connection repoConn,String targetName,String targetType, String propertyName,String propertyValue)
   {
      mLogger.info("entering setTargetProperty", new Object[0]);

      try
      {
        ManageableEntity[] me  = new ManageableEntity[1];
  
        me[0] = new ManageableEntity(targetType,targetName);
  
        EntityManager mgr = EntityManager.instance();
  
        // The properties are read from the repository first, so the save below rewrites the
        // target's full property set, not only the new entry.
        TargetProperty[] props = mgr.getProperties(repoConn,me[0]);
        TargetProperty[] newProps = new TargetProperty[props.length + 1];
   
        boolean propExists = false;
        // The loop stops at the first name match. Only the copy loop's entries before that point
        // reach newProps, and that array is used only when no match is found.
        for(int i=0; i<props.length; i++)
        {
          if (props[i].getName().equals(propertyName))
          {
            props[i].setValue(propertyValue);
            propExists = true;
            break;
          }
          newProps[i]=props[i];
        }
  
        // Reached with propExists false only after the loop copied every old entry, so newProps
        // has no gaps.
        if (propExists==false)
        {
          newProps[props.length]= new TargetProperty(propertyName,propertyValue);
          me[0].setProperties(newProps);
        }
        else
        {
          me[0].setProperties(props);
        }
        // Saves a one-element array, this target only, with whichever property array was set
        // above.
        mgr.saveProperties(repoConn, me);
      }
      catch(Exception e)
      {
         mLogger.info("setTargetProperty Exception:" + e.getMessage() , new Object[0]);
      }
      mLogger.info("exiting setTargetProperty", new Object[0]);
   }

   /**
    * Returns the si servers of one cluster from supportingData's cluster map as a name-to-name
    * map, empty when the cluster is not in it.
    */
   public static HashMap<String,String> getAllSiServersForCluster(String clusterName)
   {
     HashMap<String,String> siServersForCluster = new HashMap<String, String>();

     ExadataFarmMgmtSupportingData supportingData = ExadataFarmMgmtPreProcessor.supportingData;
     HashMap<String, HashMap<String, HashMap<String,String>>> clusters  = supportingData.getClusterToSiServersToHostsMap();

     HashMap<String, HashMap<String,String>> clusterSiServersMap = clusters.get(clusterName);
     // The cluster map must already have been installed by populateAssociatedClusterData,
     // otherwise calling get on it here fails.
     if (clusterSiServersMap == null)
      return siServersForCluster;

      for(Map.Entry<String, HashMap<String,String>> entry: clusterSiServersMap.entrySet())
      {
        String siServerName = entry.getKey();
        siServersForCluster.put(siServerName,siServerName);
      }

      return siServersForCluster;
   }


   /**
    * Returns the oracle_exadata members of every aggregate whose name matches a dbmachine in the
    * farm. The outer query matches aggregates by name only. A cell found under several aggregates
    * appears once per aggregate, and failures are logged with the partial list kept.
    */
   public static ArrayList<String> getAllStorageServersInTopology(Connection conn,String farmName) throws Exception
   {
     ArrayList<String> members = new ArrayList<String>();
     mLogger.info("entering getAllStorageServersInTopology", new Object[0]);
     // The subquery lists the farm's dbmachine names, and the outer query takes oracle_exadata
     // members of aggregates bearing those names.
     String sql = "select  member_target_name, aggregate_target_name from mgmt$target_flat_members where member_target_type=? AND " +
                  "aggregate_target_name IN (select member_target_name from mgmt$target_flat_members where \n" +
                  "aggregate_target_name=? and aggregate_target_type=? and member_target_type=?)";


     PreparedStatement stmt = null;
     ResultSet rs = null;

     try
     {
       stmt = conn.prepareStatement(sql);
       stmt.setString(1,"oracle_exadata");
       stmt.setString(2, farmName);
       stmt.setString(3,"exa_private_cloud");
       stmt.setString(4,"oracle_dbmachine");
 
       rs = stmt.executeQuery();

       while (rs.next())
       {
         String member = rs.getString(1);
         members.add(member);


         mLogger.info("getAllStorageServersInTopology adding member:" + member, new Object[0]);
       }
     }
     catch(Exception e)
     {
       mLogger.info("getAllStorageServersInTopology Exception:" + e.getMessage(), new Object[0]);
     }
     finally
     {
       try {
       if (rs != null) {
          rs.close();
        }
        if (stmt != null) {
          stmt.close();
        }
      }
      catch(SQLException e)
      {
      }
    }

    mLogger.info("exiting getAllStorageServersInTopology", new Object[0]);

     return members; 
   }
   /*****************************************************************************
     NOTE: for MIGRATION the attribute is renamed from name to farmGroupName, unlike in CREATE/UPDATE flows.
  ******************************************************************************/
  public static String getFarmName(ExecutionContext execContext) throws Exception
  {
    // Reads the farm name from the variable used by the create and update flows.
    return getFarmName(execContext,false);

  }

  /**
   * Chooses the job variable name, "farmGroupName" for migration and "name" otherwise, and trims
   * surrounding whitespace. Example: " farm1 " becomes "farm1".
   */
  public static String getFarmName(ExecutionContext execContext,boolean fromMigration) throws Exception
  {
    String farmVariableName = "name";
    if(fromMigration)
    {
      farmVariableName = "farmGroupName";
    }
    // trim() is called directly on the returned value, so a null value throws here.
    return ExadataFarmMgmtDataProcessingUtil.extractStringVariable(execContext, farmVariableName).trim();
  }

  // clean up orphaned exadata clusters (vm or physical) which are no longer associated with a cluster

  public static void cleanupOrphanedExadataClusters(ExecutionContext execContext,Connection conn, ResourceBundle resourceBundle, String farmName, ManageableEntity farmMe,String farmInfraName) throws Exception
  {
    // Deletes the infra's farm clusters, vm or physical, that no longer have a cluster link.
    // farmName and farmMe take no part in this. A failed query deletes nothing, while deletion
    // errors propagate.
    mLogger.info("Entering cleanupOrphanedExadataClusters", new Object[0]);
    HashMap<String,String> orphanedExadataClustersMap = new HashMap<String,String>();
    // The first select lists the infra's farm cluster members. MINUS removes those that are the
    // source of an app_composite_contains association to a cluster target, leaving the orphans.
    String sql = "select member_target_name, member_target_type from mgmt$target_flat_members where aggregate_target_name= ? and aggregate_target_type=? and (member_target_type=? OR\n"
    + "member_target_type=?) \n"
    + "minus \n"
    + "select m.member_target_name, m.member_target_type from mgmt$target_flat_members m, mgmt$target_associations a  where m.aggregate_target_name= ? and m.aggregate_target_type = ? and (m.member_target_type =? OR \n"
    + "m.member_target_type =?) and m.member_target_name=a.source_target_name and m.member_target_type=a.source_target_type and a.assoc_target_type=? and a.assoc_def_name=?";

  
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1,farmInfraName);
      stmt.setString(2,"exa_infra_private_cloud");
      stmt.setString(3,"exa_phys_cluster_private_cloud");
      stmt.setString(4,"exa_vm_cluster_private_cloud");
      stmt.setString(5,farmInfraName);
      stmt.setString(6,"exa_infra_private_cloud");
      stmt.setString(7,"exa_phys_cluster_private_cloud");
      stmt.setString(8,"exa_vm_cluster_private_cloud");
      stmt.setString(9,"cluster");
      stmt.setString(10,"app_composite_contains");
      rs = stmt.executeQuery();

      while (rs.next())
      {
        orphanedExadataClustersMap.put(rs.getString(1),rs.getString(2));

        mLogger.info("cleanupOrphanedExadataClusters targetName:" + rs.getString(1)  + " , targetType:" +  rs.getString(2) , new Object[0]);
      }
    }
    catch (Exception e)
    {
      mLogger.severe("cleanupOrphanedExadataClusters Exception:" + e.getMessage() , new Object[0]);
    }
    finally
    {
      try {
        if (rs != null) {
          rs.close();
        }
        if (stmt != null) {
          stmt.close();
        }
      }
      catch(SQLException e)
      {

      }
    }

    // Deletion runs outside the query's try block, so an exception here leaves the method and the
    // caller's sequence stops.
    for (Map.Entry<String,String> entry:  orphanedExadataClustersMap.entrySet())
    {
      deleteExadataCluster(execContext,conn,resourceBundle,farmInfraName,entry.getKey(),entry.getValue());
      mLogger.info("cleanupOrphanedExadataClusters deleted exadata cluster targetName:" + entry.getKey()  + " , targetType:" + entry.getValue() , new Object[0]);
    }

  }

  /**
   * Deletes one orphaned farm cluster with its grids and database links.
   * skipClusterDissociation=true because it was chosen for having no cluster link to remove.
   */
  public static void deleteExadataCluster(ExecutionContext execContext,Connection repoConn, ResourceBundle resourceBundle, String farmInfraName, String exadataClusterName,
                                                       String farmClusterType) throws Exception
  {
    mLogger.info("Entering deleteExadataCluster name:" + exadataClusterName  + " for type:" + farmClusterType, new Object[0]);

    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 4, "DELETING",
                                             new String[] {exadataClusterName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(farmClusterType)} );

    ManageableEntity vmMe = new ManageableEntity(farmClusterType,exadataClusterName);
    // skipDerivedTargetCleanup=false, so the oracle_database and rac_database deploys links are
    // still removed before the target is deleted.
    deleteFarmClusterTargetAndAssocs(execContext, repoConn, resourceBundle, exadataClusterName, farmClusterType, vmMe, 6, false, true);

    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "DONE",
                                             new String[] {} );
  }

  /**
   * Any exception from the lookup counts as "target does not exist"; the error itself is not
   * logged.
   */
  public static boolean isExistingTarget(Connection conn, String targetName,String targetType)
  {
    try
    {
      TargetManager.getInstance().getTargetInstance(targetName,targetType,conn);
      mLogger.info("isExistingTarget returning true", new Object[0]);
      return true;
    }
    catch(Exception e)
    {
      mLogger.info("isExistingTarget returning false", new Object[0]);
      return false;
    }
  }


  /**
   * Re-syncs one infra's farm clusters without touching its grid, cells or si server links. The si
   * servers come from the input or, if none are given, from current links. The agent is the first
   * si server's URL or else the getOmsHost URL. Every exception is shown as a message and
   * swallowed, so a failed infra is not counted.
   */
  public static void refreshFarmInfraTarget(ExecutionContext execContext,Connection repoConn,ResourceBundle resourceBundle,
                                           String farmName, ManageableEntity farmMe , String farmInfraName, ArrayList<String> siServersList) throws Exception
   {
     try
     {
       TargetInstance omsHost = SchedulingUtils.getOmsHost();
       String emdUrl = omsHost.getEmdUrl();
       String siServerAgentUrl =null;

       ManageableEntity[] me  = new ManageableEntity[1];
       me[0] = new ManageableEntity("exa_infra_private_cloud", farmInfraName);

       HashMap<String,String> toDeleteSiServersMap = new HashMap<String,String>();
       // A null list, as passed by refreshAllInfras, is turned into an empty one so the fallback
       // below can fill it.
       if(siServersList == null)
       {
         siServersList = new ArrayList<String>();
       }
       // Example: infra linked to s1 and s2 with no list given, so both are used to rebuild the
       // cluster map.
       if(siServersList.size() == 0)
       {
         HashMap<String,String>  currentSiServers = getAssocTargets(repoConn, null, "oracle_si_server_map", me[0], "app_composite_contains");
         for(Map.Entry<String,String> entry: currentSiServers.entrySet())
         {
           siServersList.add(entry.getKey());
           mLogger.info("refreshFarmInfraTarget existing item si server:" + entry.getKey() , new Object[0]);
         }
       }
       // Unlike createOrUpdateFarmInfraTarget, no cell URL is tried here. The only fallback is the
       // getOmsHost URL.
       for (int i=0; (i<siServersList.size() && siServerAgentUrl == null); i++)
       {
         TargetInstance tgt = TargetManager.getInstance().getTargetInstance(siServersList.get(i),
                                                          "oracle_si_server_map",repoConn);
         siServerAgentUrl = tgt.getEmdUrl();
         mLogger.info("Si server agent url:" + tgt.getEmdUrl(), new Object[0]);
       }

       // The URL only matters if a farm cluster has to be created below.
       if (siServerAgentUrl == null)
       {
         siServerAgentUrl = emdUrl;
       }

         // Same order as in the create path: remove orphans, rebuild the cluster map, then update.
         // The empty toDeleteSiServersMap means every si server counts as kept, so farm clusters
         // are added or refreshed but none is deleted for a dropped si server.
         cleanupOrphanedExadataClusters(execContext,repoConn,resourceBundle,farmName,farmMe,farmInfraName);
         populateAssociatedClusterData(repoConn,siServersList);
         addOrUpdateFarmClusterAndAssocs(execContext,repoConn,resourceBundle,farmInfraName,me[0],siServerAgentUrl,toDeleteSiServersMap,true);
 
       ExadataFarmMgmtSupportingData supportingData = ExadataFarmMgmtPreProcessor.supportingData;
       supportingData.incrementSucFarmInfraCount();
     }
     catch (Exception e) 
     {
       // The raw exception text is shown without an NLS key, and the method returns normally.
       ExadataFarmMgmtMsgUtil.displayMessage(execContext, e.getMessage() );
     }
   }


   /**
    * Refreshes every infra currently linked to the farm. Each infra is refreshed on its own, and
    * the failure of one does not stop the rest.
    */
   public static void refreshAllInfras(ExecutionContext execContext, Connection conn , ResourceBundle resourceBundle, String farmName) throws Exception
   {
     ManageableEntity farmMe = new ManageableEntity("exa_private_cloud",farmName);

     HashMap<String,String> currentAssocs = getAssocTargets(conn, null, "exa_infra_private_cloud", farmMe, "app_composite_contains");
     for(Map.Entry<String,String> ent: currentAssocs.entrySet())
     {
       String xaInfraName = ent.getKey();
       mLogger.info("refreshAllInfras xaInfraName:" + xaInfraName, new Object[0]);
       ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 2, "REFRESHING",
                                                new String[] {xaInfraName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_infra_private_cloud")} );

       // A null si server list makes refreshFarmInfraTarget use the infra's current si server
       // links.
       refreshFarmInfraTarget(execContext,conn,resourceBundle,farmName,farmMe,xaInfraName,null);
       ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 4, "DONE",
                                                new String[] {} );
     }
   }

   /**
    * Fills the two caller maps with, for each cluster linked from a farm cluster that is a member
    * of this infra, that farm cluster's name and type. If one cluster is linked from several farm
    * clusters, the last row read wins. Failures are logged and leave whatever was already filled.
    */
   public static void populateExistingClusterAssociationToExCluster(Connection conn, String farmInfraName, 
                                                                    HashMap<String,String> existingExadataCluterTargetNameMap,
                                                                    HashMap<String,String> existingExadataCluterTargetTypeMap)
   {
    mLogger.info("Entering populateExistingClusterAssociationToExCluster", new Object[0]);

    // Joins cluster targets (tc) to the farm clusters (texac) that are sources of associations to
    // them, restricted to farm clusters that are flat members of the given infra.
    String sql = "select distinct tc.target_name, texac.target_name, texac.target_type  from GC$assoc_instances a, mgmt$target tc, mgmt$target texac, mgmt$target_flat_members t  where a.dest_me_guid=tc.target_guid \n"
+"and a.source_me_guid=texac.target_guid\n"
+"and tc.target_type='cluster'\n"
+"and texac.target_type in ('exa_phys_cluster_private_cloud','exa_vm_cluster_private_cloud')\n"
+"and t.aggregate_target_type='exa_infra_private_cloud'\n"
+"and t.aggregate_target_name=?\n"
+"and t.member_target_name=texac.target_name\n"
+"and t.member_target_type=texac.target_type";

    PreparedStatement stmt = null;
    ResultSet rs = null;
    String targetName = null;
    String targetType = null;
    String clusterName = null;

    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1,farmInfraName);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        clusterName = rs.getString(1);
        targetName = rs.getString(2);
        targetType = rs.getString(3);
        // Both maps are written on every row, so for a given cluster name they always hold the
        // name and type from the same row.
        existingExadataCluterTargetNameMap.put(clusterName,targetName);
        existingExadataCluterTargetTypeMap.put(clusterName,targetType);
        mLogger.info("populateExistingClusterAssociationToExCluster clusterName:" + clusterName  + " ,targetName:" + targetName + " , targetType:" + targetType , new Object[0]);
      }
    }
    catch (Exception e)
    {
      mLogger.severe("populateExistingClusterAssociationToExCluster Exception:" + e.getMessage() , new Object[0]);
    }
    finally
    {
      try {
        if (rs != null) {
          rs.close();
        }
        if (stmt != null) {
          stmt.close();
        }
      }
      catch(SQLException e)
      {
      }
   
   }
 }

 /**
  * Reads from ELASTIC_XA_TOPOLOGY_DETAILS the associated target name recorded for this target in
  * the input's topology. It returns null when the topology id is -1, when no row matches, or when
  * the query fails before any row. With several rows the last one read wins.
  */
 public static String getNameFromTopology(ExecutionContext execContext, Connection repoConn, String targetName, String targetType,
                                                       String assocTargetType)
 {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String name = null;

    ExadataFarmMgmtPreprocessedInputData processedInput =  ExadataFarmMgmtPreProcessor.preprocessedInputData;
    ExadataFarmMgmtInputData rawInput = processedInput.getDpInputData();
    int topologyId = rawInput.getTopologyId();

    // Checked before any SQL, so with topology id -1 no query runs.
    if (topologyId == -1)
    {
      return null;
    }

    // All four keys must match: topology id, target name, target type and associated target type.
    String sql = "SELECT assoc_target_name from ELASTIC_XA_TOPOLOGY_DETAILS   where  topology_id=? and target_name=? and target_type=? AND assoc_target_type=?";


    try
    {
      stmt = repoConn.prepareStatement(sql);
        stmt.setInt(1,topologyId);
        stmt.setString(2,targetName);
        stmt.setString(3,targetType);
        stmt.setString(4,assocTargetType);

       rs = stmt.executeQuery();
       // No ORDER BY is given, so when several rows match, the one kept depends on the order the
       // database returns them in.
       while (rs.next())
       {
          mLogger.info("getNameFromTopology assocTargetName:" + rs.getString(1), new Object[0]);
          name = rs.getString(1);

        }
      }
      catch (Exception e)
      {
        mLogger.severe("getNameFromTopology Exception:" + e.getMessage()  , new Object[0]);
      }
      finally
      {
        try {
          if (rs != null) {
            rs.close();
          }
          if (stmt != null) {
            stmt.close();
          }
        }
        catch(SQLException e)
        {

        }
        // The return sits in finally, so whatever name was read before an exception is returned.
        return name;
      }

 }

 /**
  * Looks up the farm cluster name that the input topology places under this infra for the given
  * cluster. Table i holds rows linking to the infra; d holds rows whose target is that infra,
  * giving its children; c holds rows where such a child links to the named cluster. The last
  * matching row wins.
  */
 public static String getExadataClusterNameFromTopology(ExecutionContext execContext, Connection repoConn, String assocTargetName, String assocTargetType,
                                                           String infraName)
 {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String name = null;

    ExadataFarmMgmtPreprocessedInputData processedInput =  ExadataFarmMgmtPreProcessor.preprocessedInputData;
    ExadataFarmMgmtInputData rawInput = processedInput.getDpInputData();
    int topologyId = rawInput.getTopologyId();

    if (topologyId == -1)
    {
      return null;
    }

    // The infra name is bound at position 2 and the cluster name at position 3. assocTargetType is
    // not bound, since 'cluster' is fixed in the SQL.
    String sql = "with infras as  (select topology_id, assoc_target_name from  ELASTIC_XA_TOPOLOGY_DETAILS where topology_id=? and assoc_target_type='exa_infra_private_cloud' and assoc_target_name=?)\n" 
    +"select d.assoc_target_name, d.assoc_target_type from ELASTIC_XA_TOPOLOGY_DETAILS d, infras i, ELASTIC_XA_TOPOLOGY_DETAILS c where\n"
    +"d.topology_id=i.topology_id and\n"
    +"c.topology_id=i.topology_id and\n"
    +"d.target_name=i.assoc_target_name and\n"
    +"d.assoc_target_name=c.target_name and\n"
    +"c.assoc_target_type='cluster' and c.assoc_target_name=?";


    try
    {
      stmt = repoConn.prepareStatement(sql);
        stmt.setInt(1,topologyId);
        stmt.setString(2,infraName);
        stmt.setString(3,assocTargetName);

       rs = stmt.executeQuery();
       while (rs.next())
       {
          mLogger.info("getExadataClusterNameFromTopology exadataClusterName:" + rs.getString(1), new Object[0]);
          name = rs.getString(1);

        }
      }
      catch (Exception e)
      {
        mLogger.severe("getExadataClusterNameFromTopology Exception:" + e.getMessage()  , new Object[0]);
      }
      finally
      {
        try {
          if (rs != null) {
            rs.close();
          }
          if (stmt != null) {
            stmt.close();
          }
        }
        catch(SQLException e)
        {

        }
        return name;
      }

 }


 /**
  * Returns one grid linked to the infra, the first entry of an unordered map when there are
  * several. It returns null when the infra target does not exist, when it has no grid, or when the
  * lookup fails.
  */
 public static String getExistingGridName(Connection conn,String farmInfraName)
 {
   // For a new infra this returns null at once, which lets the caller fall back to the topology or
   // the default grid name.
   if (isExistingTarget(conn,farmInfraName,"exa_infra_private_cloud") == false)
   {
     return null;
   }

   String gridName = null;
   try
   {
     mLogger.info("Entering getExistingGridName", new Object[0]);
     ManageableEntity farmInfraMe = new ManageableEntity("exa_infra_private_cloud", farmInfraName);
     HashMap<String, String> grids = getAssocTargets(conn, null, "oracle_exadata_grid", farmInfraMe, "app_composite_contains");
     // The loop exits after its first entry, so only one grid name is ever taken.
     for(Map.Entry<String, String> entry: grids.entrySet())
     {
       gridName = entry.getKey();
       break;
     }
   }
   catch(Exception e)
   {
      mLogger.severe("getExistingGridName Exception:" + e.getMessage() , new Object[0]);
   }
   return gridName;

 } 

 /**
  * Links infras in the farm to an exascale whose vault is used by databases in their farm
  * clusters. The exascales considered are those that are members of the farm's dbmachines. An
  * infra that already has an exascale is skipped, and each infra gets at most one in a run. Every
  * exception is logged and swallowed.
  */
 public static void addExascaleAssocsForDBM(ExecutionContext execContext, Connection conn, ResourceBundle resourceBundle,String farmName,String farmAction)
 {
 
   // A deleted farm gets no exascale links, so this step returns before querying anything.
   if(farmAction.equalsIgnoreCase("delete"))
   {
     return;
   }

   ArrayList<String> dbmList = new ArrayList<String>();

   try
   {
     ManageableEntity farmMe = new ManageableEntity("exa_private_cloud",farmName);
   
     // Only dbmachines linked directly to the farm are used as the starting set.
     HashMap<String,String> dbMachines  = getAssocTargets(conn, null, "oracle_dbmachine", farmMe ,"app_composite_contains");
     for(Map.Entry<String, String> entry: dbMachines.entrySet())
     {
        String dbmName = entry.getKey();  
        dbmList.add(dbmName);
        mLogger.info("addExascaleAssocsForDBM dbmName:" + dbmName, new Object[0]);
     }

     if (dbmList.size() == 0)
     {
       mLogger.info("addExascaleAssocsForDBM NO dbms are associated with farm:" + farmName, new Object[0]);
       return;
     }
     // Exascale names come back sorted ascending, which makes the order of the loop below
     // predictable.
     ArrayList<String> exascalesWithDbms = getExascalesForDBMs(conn, dbmList);//exascales of the dbms in farm
     if (exascalesWithDbms.size() == 0)
     {
       mLogger.info("addExascaleAssocsForDBM NO dbms are associated with exascales", new Object[0]);
       return;
     }

     // Keyed by infra name, so an infra with any existing exascale link is skipped for every
     // exascale.
     HashMap<String,String> existingInfrasWithExascale = getExistingExascalesForInfras(conn,farmName);
     //newly associated infras
     HashMap<String,String> infrasNewlyAssociated = new HashMap<String,String>();

     for(int i=0; i < exascalesWithDbms.size(); i++)
     {
       String exascaleName = exascalesWithDbms.get(i);
       //identify infras to be associated with the exascale.
       HashSet<String> infras = getInfrasUsingExascale(conn, farmName,exascaleName);
        
       // The infras come from a HashSet, so their order within one exascale is not defined. This
       // does not change the outcome, since each infra is checked on its own.
       for (String infra: infras)
       {
         //skip infras already associated with an exascale
         if (existingInfrasWithExascale.get(infra) == null &&  infrasNewlyAssociated.get(infra) == null)
         {
           // Reached only when the infra has neither an existing exascale link nor one added
           // earlier in this run.
           mLogger.info("addExascaleAssocsForDBM adding assoc from farm infra:" + infra + " to exascale:" + exascaleName, new Object[0]);
           ManageableEntity sourceMe = new ManageableEntity("exa_infra_private_cloud", infra);
           ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 2, "ADDING_ASSOC_FROM_TO",
                                                    new String[] {infra, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_infra_private_cloud"),
                                                                  exascaleName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_exascale")} );

           // The link is saved without a commit. It becomes durable through the commit at the end
           // of updateFarmTopology.
           addOrUpdateAssoc(execContext, conn, resourceBundle, exascaleName, "oracle_exascale",sourceMe,infra,"exa_infra_private_cloud","app_composite_contains");
           // Recording the infra here stops a later exascale in the sorted list from linking it
           // too.
           infrasNewlyAssociated.put(infra,infra);
           ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 4, "DONE",
                                             new String[] {} );
         }
         else
         {
           mLogger.info("addExascaleAssocsForDBM  farm infra:" + infra + " already associated to exascale:" + existingInfrasWithExascale.get(infra), new Object[0]);
         }
       }
     }
   }
   catch(Exception e)
   {
      mLogger.severe("addExascaleAssocsForDBM Exception:" + e.getMessage() , new Object[0]);
   }
 }

 //given a list of dbmachines, find exascales with at least 1 dbmachine
 public static ArrayList<String> getExascalesForDBMs(Connection conn,ArrayList<String> dbmList)
 {
   // Returns the distinct oracle_exascale members of the given dbmachines, sorted by name
   // ascending. On failure it returns the names read so far, and it returns an empty list when
   // there are no dbmachines.
   mLogger.info("Entering getExascalesForDBMs", new Object[0]);

   ArrayList<String> exascales = new ArrayList<String>();
    
   if (dbmList.size() == 0)
    return exascales;
 
   // The dbmachine names are bound as one string array and unpacked with TABLE(CAST(...)).
   // DISTINCT removes an exascale shared by several dbmachines.
   String sql = "select distinct member_target_name from mgmt$target_flat_members where " +
                " member_target_type='oracle_exascale' and aggregate_target_type='oracle_dbmachine' " +
                "and aggregate_target_name IN (SELECT column_value from TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY))) order by member_target_name asc";
   PreparedStatement stmt = null;
   ResultSet rs = null;

   try {
     ArrayDescriptor aDesc = new ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
     ARRAY strArray = new ARRAY(aDesc, conn, dbmList.toArray());

     stmt = conn.prepareStatement(sql);
     stmt.setArray(1, strArray);

     rs = stmt.executeQuery();

     while (rs.next()) {
       exascales.add(rs.getString(1));
       mLogger.info("getExascalesForDBMs :" + rs.getString(1), new Object[0]);
     }

   }
   catch (Exception e)
   {
     mLogger.severe("getExascalesForDBMs Exception:" + e.getMessage() , new Object[0]);
   }
   finally
   {
     try {
        if (rs != null) {
          rs.close();
        }
        if (stmt != null) {
          stmt.close();
        }
     }
     catch(SQLException e)
     {
     }
     // The return sits in finally, so partial results are returned after a logged failure.
     return exascales;
   }
 }

 //given a farm name, find the infras in the farm already associated with an exascale
 public static HashMap<String,String> getExistingExascalesForInfras(Connection conn, String farmName)
 {
   // Maps each infra in the farm to an exascale that is one of its members. An infra with several
   // exascales keeps the last row read. Failures are logged and whatever was already read is
   // returned.
   mLogger.info("Entering getExistingExascalesForInfras", new Object[0]);
   HashMap<String,String> infrasWithExascales = new HashMap<String,String>();
   // m joins the farm to its members, and itoxc keeps those members that are infras with an
   // oracle_exascale member.
   String sql = "SELECT distinct itoxc.aggregate_target_name,itoxc.member_target_name\n"
  +"         FROM  mgmt$target_flat_members m,  mgmt$target_flat_members itoxc\n"
  +"         WHERE \n"
  +"         m.aggregate_target_type='exa_private_cloud'   \n"
  +"         and m.aggregate_target_name=? \n"
  +"         and  itoxc.aggregate_target_type='exa_infra_private_cloud'  \n"
  +"          and itoxc.member_target_type='oracle_exascale'\n"
  +"         and itoxc.aggregate_target_name=m.member_target_name\n"
  +"         and itoxc.aggregate_target_type=m.member_target_type";


   PreparedStatement stmt = null;
   ResultSet rs = null;

   try {
     stmt = conn.prepareStatement(sql);

     stmt.setString(1, farmName);
     rs = stmt.executeQuery();

     while (rs.next())
     {
       // The value is only used for logging by the caller. A presence check on the key decides
       // whether to skip the infra.
       infrasWithExascales.put(rs.getString(1),rs.getString(2));
       mLogger.info("getExistingExascalesForInfras infra::" + rs.getString(1) + ", exascale:" + rs.getString(2) , new Object[0]);
     }
   }
   catch (Exception e)
   {
     mLogger.severe("getExistingExascalesForInfras Exception:" + e.getMessage() , new Object[0]);
   }
   finally
   {
     try {
        if (rs != null) {
          rs.close();
        }
        if (stmt != null) {
          stmt.close();
        }
     }
     catch(SQLException e)
     {
     }
     return infrasWithExascales;
   }
 }

 /**
  * Returns the infras of the farm whose farm clusters contain databases that use this exascale's
  * vault, judged by the latest database_vault_usage metric. The farm cluster must also contain a
  * cluster. Failures are logged and a partial set is returned.
  */
 public static HashSet<String> getInfrasUsingExascale(Connection conn, String farmName,String exascaleName)
 {
   mLogger.info("Entering getInfrasUsingExascale for exascale:" + exascaleName, new Object[0]);

   HashSet<String>infrasUsingExascale = new HashSet<String>();

   // vault_data takes the part of key_part_2 after its first ':' as the using database name; with
   // no ':' the whole value is kept. It drops key_part_1 values starting with '$' and sums the
   // values per vault and user.
   String sql ="WITH vault_data AS\n"
+"         (SELECT entity_name,key_part_1 ,usedby,sum(value) dbsize FROM\n"
+"         (SELECT entity_name,key_part_1 , SUBSTR(key_part_2,INSTR(key_part_2,':')+1) usedby, value from gc_metric_latest\n"
+"         WHERE  entity_type = 'oracle_exascale'\n"
+"         and entity_name=?\n"
+"         AND metric_group_name = 'database_vault_usage'\n"
+"         AND key_part_1 NOT LIKE '$%')\n"
+"         WHERE usedby IS NOT NULL\n"
+"         GROUP BY entity_name,key_part_1,usedby)\n"
+"         SELECT distinct itoxc.aggregate_target_name \n"
+"         FROM mgmt$target_properties tp, vault_data em,  mgmt$target_flat_members m,  mgmt$target_flat_members itoxc, mgmt$target_flat_members xctoc,\n"
+"          mgmt$target_flat_members mf\n"
+"         WHERE tp.target_type in ('rac_database' ,'oracle_database')\n"
+"         AND tp.property_name  = 'DBName'\n"
+"         AND tp.property_value = em.usedby\n"
+"         and tp.target_name=m.member_target_name\n"
+"         and tp.target_type=m.member_target_type\n"
+"         and itoxc.aggregate_target_type='exa_infra_private_cloud'  \n"
+"                 \n"
+"                        and m.aggregate_target_name=itoxc.member_target_name\n"
+"                        and m.aggregate_target_type=itoxc.member_target_type\n"
+"                        and xctoc.aggregate_target_name = itoxc.member_target_name\n"
+"                        and xctoc.aggregate_target_type=itoxc.member_target_type\n"
+"                        and xctoc.member_target_type='cluster'\n"
+"                   and      mf.aggregate_target_type='exa_private_cloud'   \n"
+"         and mf.aggregate_target_name=? \n"
+"         and itoxc.aggregate_target_name=mf.member_target_name\n"
+"                        and itoxc.aggregate_target_type=mf.member_target_type";

   PreparedStatement stmt = null;
   ResultSet rs = null;
   try {
     stmt = conn.prepareStatement(sql);
     stmt.setString(1,exascaleName);
     stmt.setString(2,farmName);
     rs = stmt.executeQuery();
     while(rs.next()) {
       infrasUsingExascale.add(rs.getString(1));
       mLogger.info("getInfrasUsingExascale infra::" + rs.getString(1), new Object[0]);
     }

   } catch (Exception e) {
     mLogger.severe("getInfrasUsingExascale Exception:" + e.getMessage() , new Object[0]);
   }
   finally
   {
     try {
        if (rs != null) {
          rs.close();
        }
        if (stmt != null) {
          stmt.close();
        }
     }
     catch(SQLException e)
     {
     }
     return infrasUsingExascale;
   }
 }


 /**
  * For each implicitly removed cell, detaches it from every grid of this infra's farm clusters
  * that contains it. Grids left with no cell at all are then deleted. Exceptions from the detach
  * or the delete propagate.
  */
 public static void cleanupExadataClusterGrids(ExecutionContext execContext,Connection conn,ResourceBundle resourceBundle,String infraName,HashMap<String,String> toDeleteCells)throws Exception
 {
   HashMap<String,HashSet<String>> existingCellToPools = new HashMap<String,HashSet<String>>();
   HashSet<String> affectedGrids = new HashSet<String>();
   // Fills the cell-to-grids map for the grids under this infra's farm clusters. The infra's own
   // grid is not part of this map.
   getExistingPoolsWithCells(conn,infraName,existingCellToPools);

   for(Map.Entry<String,String> entry: toDeleteCells.entrySet())
   {
     String deletedCell = entry.getKey();
     HashSet<String> pools = existingCellToPools.get(deletedCell);
     // A removed cell that is in no farm cluster grid is skipped.
     if (pools == null || pools.size() == 0)
      continue;
     for (String grid: pools) 
     {
       ManageableEntity gridMe = new ManageableEntity("oracle_exadata_grid", grid);

       mLogger.info("cleanupExadataClusterGrids deleting old cell assoc with:" + entry.getKey(), new Object[0]);
       ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "DELETING_ASSOC_FROM_TO",
                                                new String[] {grid, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_exadata_grid"),
                                                              entry.getKey(), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_exadata")} );

       // scanHierarchy=true, as in addOrUpdateGridCellAssocs, so the cell's name is found among
       // every association that getAssociations returns for the grid.
       deleteAssoc(execContext,conn, resourceBundle, entry.getKey(), "oracle_exadata",gridMe,"application_contains",6,true);
       ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 8, "DONE",
                                               new String[] {} );
       affectedGrids.add(grid);
       mLogger.info("cleanupExadataClusterGrids deleted old cell assoc with:" + entry.getKey(), new Object[0]);
     }
   }
   // Each affected grid is checked once, after all its cells were detached. Example: a grid that
   // held only the removed cell c1 now counts 0 and is deleted.
   for(String gridName: affectedGrids)
   {
     if(isLastGridCellAssoc(conn,gridName))
     {
       mLogger.info("cleanupExadataClusterGrids to delete grid " + gridName, new Object[0]);
       deleteTarget(execContext,conn,resourceBundle,gridName,"oracle_exadata_grid",6);
     }
   }
 }

 /**
  * Fills the caller's map from each cell to the names of the farm cluster grids containing it,
  * restricted to farm clusters of the given infra. Only SQLException is caught and logged.
  */
 public static void getExistingPoolsWithCells(Connection conn,String infraName,HashMap<String,HashSet<String>> existingCellToPools)
 {
   PreparedStatement stmt = null;
   ResultSet rs = null;

    String poolName = null;
    String cellName = null;
    String lastPoolName = null;

    try
    {

    // The subquery finds grids that are members of this infra's vm or physical farm clusters. The
    // outer select lists each such grid's members, which the loop treats as cells.
    stmt = conn.prepareStatement("select distinct aggregate_target_name, member_target_name from mgmt$target_flat_members  where aggregate_target_type='oracle_exadata_grid'\n" +
                            "and aggregate_target_name in \n" +
                            "(\n" +
                            "select xctog.member_target_name  from mgmt$target_flat_members xctog, mgmt$target_flat_members itoxc where \n" +
                            "                        itoxc.aggregate_target_type='exa_infra_private_cloud' and \n" +
                            "                        itoxc.aggregate_target_name=? \n" +
                            "                        AND itoxc.member_target_type IN ('exa_phys_cluster_private_cloud','exa_vm_cluster_private_cloud')\n" +
                            "                        and xctog.aggregate_target_name=itoxc.member_target_name\n" +
                            "                        and xctog.aggregate_target_type=itoxc.member_target_type\n" +
                            "                        and xctog.member_target_type='oracle_exadata_grid'\n" +
                            ")\n" +
                            "order by aggregate_target_name, member_target_name\n" );
    stmt.setString(1,infraName);
    rs = stmt.executeQuery();

    while(rs.next())
    {
       poolName = rs.getString(1);
       cellName = rs.getString(2);
       mLogger.info("getExistingPoolsWithCells poolName:" + poolName + ", cellName:" + cellName, new Object[0]);

       // The set is created on first sight of a cell and then fetched again, so a cell in several
       // grids gathers all their names.
       HashSet<String> poolsMap = existingCellToPools.get(cellName);
       if (poolsMap == null)
       {
          existingCellToPools.put(cellName,new HashSet<String>());
       }
       poolsMap = existingCellToPools.get(cellName);
       poolsMap.add(poolName);

       lastPoolName = poolName;
    }
   }
   catch(SQLException e)
   {
     mLogger.severe("getExistingPoolsWithCells exception:" + e.getMessage() , new Object[0]);
   }
   finally
   {
     try {
       if (rs != null) {
          rs.close();
        }
        if (stmt != null) {
          stmt.close();
        }
      }
      catch(Exception e)
      {
      }
    }
  }

  /**
   * Returns true when no application_contains link from a grid with this name to a cell remains.
   * The count starts at 0, so if the query fails the method returns true.
   */
  public static boolean isLastGridCellAssoc(Connection repoConn,String gridName)
  {

    int count = 0;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    // Uses the mgmt$target_associations view with the grid as source, which matches the direction
    // in which grid-to-cell links are saved.
    String sql = "select count(*) from mgmt$target_associations where source_target_name=? " +
            "and source_target_type='oracle_exadata_grid' " +
            " and assoc_target_type='oracle_exadata'" +
            " and association_type='application_contains'";

    try
    {
      stmt = repoConn.prepareStatement(sql);

      stmt.setString(1,gridName);
      rs = stmt.executeQuery();

      if (rs.next())
      {
        count = rs.getInt(1);
        mLogger.info("isLastGridCellAssoc count:" + count  , new Object[0]);
      }
    }
    catch (Exception e)
    {
      mLogger.severe("isLastGridCellAssoc Exception:" + e.getMessage()  , new Object[0]);
    }
    finally
    {
      try {
        if (rs != null) {
          rs.close();
        }
        if (stmt != null) {
          stmt.close();
        }
      }
      catch(SQLException e)
      {

      }
    }
    // Example: a grid with cells c1 and c2 where only c1 was detached counts 1, returns false, and
    // the grid is kept.
    return (count == 0);
 }

}
