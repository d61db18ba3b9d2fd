/*
 * Validates a farm group before it is migrated, gathers its Exadata farm data, and prints a
 * preview of the target hierarchy that the migration would produce. execute runs the steps in a
 * fixed order. It echoes the inputs and resets the shared static supportingData. It then stops if
 * another ExaFarmMigration run is active, checks the group name and mandatory system target
 * properties, and checks database machine targets and licences. Next it checks that no machine
 * belongs to another farm. Only then does it load storage, cluster, host and database data. The
 * other static methods read supportingData, so they see current values only after execute has
 * reset and filled it.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataValidationErrorDetail;

public class ExadataFarmMigrationPreProcessor implements Function, ExadataFarmMgmtConstants
{
  private static Logger mLogger = Logger.getLogger(ExadataFarmMigrationPreProcessor.class);

  /**
   * Loaded once, when the class loads, for the client locale; every NLS message key used below is
   * looked up in this bundle.
   */
  static ResourceBundle mResourceBundle = ResourceBundle.getBundle("oracle.sysman.xa.farmmgmt.rsc.ExadataFarmMgmtMsg",
    NLSUtil.getClientLocale());

  /**
   * One object shared by all instances and static methods; execute replaces it at the start of
   * each run, and later lookups read their results from it rather than from return values.
   */
  static ExadataFarmMigrationSupportingData supportingData = new ExadataFarmMigrationSupportingData();

  public ExadataFarmMigrationPreProcessor()
  {

  }

  /**
   * Validation failures are raised as ProcedureException after their messages have been shown in
   * the job output; on success the only result is the preview output, and null is returned.
   */
  public Object execute(ExecutionContext execContext, Object[] arg) throws ProcedureException
  {
    EMConnection repConn = null;

    boolean validationError = false;

    mLogger.severe("inside execute");

    try {

      // Print the DP Input properties
      printDPInputProperties(execContext, mResourceBundle);

      // A fresh object keeps maps filled by an earlier run from leaking into this run's validation
      // and preview.
      supportingData = new ExadataFarmMigrationSupportingData();

      // Validate that no other Migration DP jobs are running
      repConn = (EMConnection)execContext.getConnection();

      ProcedureManager procManager = ((ProcedureManagerFactory.instance(repConn)).getManager());

      // When no procedure manager is returned, the running-instance check is skipped and execution
      // goes straight on to the group name step.
      if(procManager != null)	{

        ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext,
          "MIGRATION_VALIDATE_RUNNING_MIGRATION_DP");

        // Any entry in the returned list means another run of the ExaFarmMigration procedure was
        // found, which blocks this one.
        ArrayList<ElasticExadataValidationErrorDetail> errorsDPCheck =
          ExadataFarmMgmtValidationUtil.isDPAlreadyRunning(repConn,"ExaFarmMigration",true);

        if(errorsDPCheck.size()>0) {

          ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "ANOTHER_DP_INSTANCE_RUNNING_ERROR");
          validationError = true;
        }

        // Migration DP errors.
        if(validationError)	{

          String validationErrorMessage = ExadataFarmMgmtMsgUtil.buildNLSDisplayMessage(mResourceBundle,
              "VALIDATION_ERROR_MESSAGE");
          throw new ProcedureException(validationErrorMessage);
        }

        ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "DONE");

      }

      // End of - procedure validation
    }
    catch(Throwable ex)
    {
      // Every Throwable is rewrapped here, including the ProcedureException thrown just above, so
      // the caller always gets a ProcedureException that keeps the original message.
      throw new ProcedureException(ex.getMessage(), ex);
    }

    String groupName = "";
    try
    {
      ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "MIGRATION_VALIDATNG_GROUP_NAME");
      // The group name is read again here because printDPInputProperties keeps its trimmed copy
      // local; trimming stops surrounding spaces from failing the name check.
      groupName = ExadataFarmMgmtDataProcessingUtil.extractStringVariable(execContext, "farmGroupName");
      groupName = groupName.trim();
    }
    catch(Exception e)
    {
      throw new ProcedureException(e.getMessage(), e);
    }

    mLogger.info("migration farm group name:" + groupName);

    // repConn was set in the first block; this check runs before any farm data is read, so an
    // unknown group stops the run with nothing loaded.
    if(!ExadataFarmMigrationUtil.validateFarmGroupName(repConn, groupName))
      throw new ProcedureException("Not valid farm group name:" + groupName);

    ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "DONE");

    // The farm target name is derived from the group name. It is used for the machine lookups, the
    // other-farm check and the preview, while the storage and cluster lookups below take
    // groupName.
    String name = ExadataFarmMigrationUtil.getFarmTargetName(repConn, groupName);

    ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "MIGRATION_VALIDATNG_MANDATORY_SYSTEM_TARGET_PROPS");

    // Both properties must exist; the first one missing throws, naming the property in the
    // message.
    validateSystemTargetProperty(repConn, "Exadata Farm");
    validateSystemTargetProperty(repConn, "Logical Cluster");

    ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "DONE");

    ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "MIGRATION_VALIDATNG_DBMS");

    // validateDBMachines below takes its list of machine names from the keys of supportingData's
    // DBMs map.
    ExadataFarmMigrationUtil.populateDBMachineInfo(repConn, name);

    ArrayList<ElasticExadataValidationErrorDetail> errors = new ArrayList<ElasticExadataValidationErrorDetail>();

    try
    {
      // validate db machine licensing

      validateDBMachines(repConn, errors);

      // Each error is shown on its own before one generic exception is thrown; for example, two
      // failing machines give two messages and then a single VALIDATION_ERROR_MESSAGE failure.
      if(errors.size() > 0)
      {
        for(int j=0;j<errors.size();j++)
        {
          validationError = true;
          ElasticExadataValidationErrorDetail errorDetail = errors.get(j);

          mLogger.info("errorDetail.getTargetName():" + errorDetail.getTargetName());
          mLogger.info("errorDetail targetType:" + ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getTargetType()));

          ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "DBM_NOT_LICENSED_VALIDATION_ERROR",
            new String[]{
              errorDetail.getTargetName(),
              ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getTargetType())
            }
          );
        }

        String validationErrorMessage = ExadataFarmMgmtMsgUtil.buildNLSDisplayMessage(mResourceBundle,
          "VALIDATION_ERROR_MESSAGE");
        throw new ProcedureException(validationErrorMessage);

      }

      ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "DONE");

    }
    catch(Throwable ex)
    {
      throw new ProcedureException(ex.getMessage(), ex);
    }

    // The detailed messages have already been shown inside the call, so only the generic
    // validation error is raised here.
    boolean isDbmachinesRemovalRequired =
      validateDbmachinesForUseByAnotherFarm(execContext, repConn, name);

    if(isDbmachinesRemovalRequired)
    {
      String validationErrorMessage = ExadataFarmMgmtMsgUtil.buildNLSDisplayMessage(mResourceBundle,
        "VALIDATION_ERROR_MESSAGE");
      throw new ProcedureException(validationErrorMessage);

    }

    boolean v2Farm = false;

    // get storage info from this farm
    ExadataFarmMigrationUtil.populateStorageInfo(repConn, groupName);

    // This local name shadows the static field but refers to the same object, which
    // populateStorageInfo was just called to fill.
    ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;

    // A non-empty storage map after populateStorageInfo marks a V2 farm. An empty one means V1,
    // whose storage comes from the logical-cluster lookup instead.
    if(supportingData.getStorageMap().size() > 0)
    {
      v2Farm = true;
      supportingData.setV2Farm(true);

      mLogger.info("Detected V2 Farm");
    }
    else
    {
      mLogger.info("Detected V1 Farm");

      ExadataFarmMigrationUtil.populateV1LogicalClusterStorageInfo(repConn, groupName);
    }

    ExadataFarmMigrationUtil.populateLogicalClusterInfo(repConn, groupName);

    // The SP1, SP2 and SP3 cluster maps are only loaded for V2 farms; getGridNameForCluster reads
    // them during the V2 preview.
    if(v2Farm)
    {
      ExadataFarmMigrationUtil.populateClusterSP1Info(repConn, groupName);

      ExadataFarmMigrationUtil.populateClusterSP2Info(repConn, groupName);
      ExadataFarmMigrationUtil.populateClusterSP3Info(repConn, groupName);
    }

    ExadataFarmMigrationUtil.populateClusterHostInfo(repConn, groupName);

    ExadataFarmMigrationUtil.populateAllDBInfo(repConn, groupName);

    // A blank line separates the validation output from the preview.
    ExadataFarmMgmtMsgUtil.displayMessage(execContext, "");

    // V2 farms are printed here; V1 farms use the separate V1 topology printer.
    if(v2Farm)
      printPreviewTopology(repConn, execContext, name);
    else
      ExadataFarmMigrationPreProcessorUtilForV1.printPreviewV1Topology(repConn, execContext, name);

    return null;
  }

  /**
   * Wraps the display name as " (name)" with a leading space, so it can be appended straight after
   * a target name.
   */
  public static String getTargetTypeDisplayName(String targetType)
  {
    String targetTypeDisplayName = " (" + ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(targetType) + ")";
    return targetTypeDisplayName;
  }

  /**
   * Adds errors to the caller's list instead of throwing for them. It makes two passes. The first
   * pass adds an invalid-target error for each machine name that has no entry in the repository
   * lookup. The second adds a licence error for each found machine whose looked-up value is not
   * licensed. For example, keys A and B both mapping to X give one licence query for X; if X is
   * unlicensed, two errors are added, one for A and one for B.
   */
  public static void validateDBMachines(Connection repConn, ArrayList<ElasticExadataValidationErrorDetail> errors)
    throws Exception
  {
    ArrayList<String> dbmachines = new ArrayList<String>();

    HashMap<String, String> groupDbms = supportingData.getDBMsMap();

    for (Map.Entry<String, String> dbm : groupDbms.entrySet())
    {
      dbmachines.add(dbm.getKey());
    }

    HashMap<String, String> dbms = ExadataFarmMgmtValidationUtil.getDBMachineInfo(repConn, dbmachines);


    // verify the dbmachines are valid EM targets
    for(int i=0;i<dbmachines.size();i++)
    {
      mLogger.info("validateDBMachines checking is valid EM target:" + dbmachines.get(i) +
        " DBM:" + dbms.get(dbmachines.get(i)));

      if(dbms.get(dbmachines.get(i)) == null)
      {
        ExadataFarmMgmtValidationUtil.generateInvalidEMTargetError(dbmachines.get(i),
          "oracle_dbmachine", errors);
      }
    }

    // verify license for dbmachines
    HashMap<String, String> distinctDBMs = new HashMap<String, String>();

    // Values are put into distinctDBMs as key and value alike, so repeated values are queried only
    // once.
    Iterator it = dbms.entrySet().iterator();

    while(it.hasNext())
    {
      Map.Entry entry = (Map.Entry)it.next();
      String dbm = (String)entry.getValue();

      distinctDBMs.put(dbm, dbm);

    }

    HashMap<String, String> licensedDBMs = ExadataFarmMgmtValidationUtil.getLicensedDBMs(repConn, distinctDBMs);

    it = dbms.entrySet().iterator();

    while(it.hasNext())
    {
      Map.Entry entry = (Map.Entry)it.next();
      String dbm = (String)entry.getValue();

      // A value missing from the licensed map yields an error naming both the machine key and the
      // value.
      if(licensedDBMs.get(dbm) == null)
      {
        ExadataFarmMgmtValidationUtil.generateInvalidLicenseError(
          (String)entry.getKey(), "oracle_dbmachine", dbm, errors);
      }

    }

    mLogger.info("Exiting validateDBMachines");
  }

  /**
   * "SP2" and "SP3" select their own maps, and any other value, including "SP1", falls back to the
   * SP1 map; storageType must not be null. It returns null when the cluster has no pool in the
   * chosen map, otherwise the grid name built from the farm name and that pool name.
   */
  public static String getGridNameForCluster(String farmName, String cluster, String storageType)
  {
    ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;

    HashMap<String, String> map = supportingData.getClusterSP1Map();

    if(storageType.equals("SP2"))
      map = supportingData.getClusterSP2Map();
    else  if(storageType.equals("SP3"))
      map = supportingData.getClusterSP3Map();

    String poolName = map.get(cluster);

    if(poolName == null)
      return null;

    String gridName = ExadataFarmMigrationUtil.getExadataClusterGridTargetName(farmName, poolName);

    return gridName;
  }

  /**
   * The property display name is inserted into the MISSING_SYSTEM_TARGET_PROPERTY message, so the
   * error names the property that is absent.
   */
  public static void validateSystemTargetProperty(Connection repConn, String propertyDisplayName)
    throws ProcedureException
  {

    boolean exists = ExadataFarmMigrationUtil.validateMandatorySystemProperty(repConn, propertyDisplayName);

    if(!exists)
    {
      String validationErrorMessage = ExadataFarmMgmtMsgUtil.buildNLSDisplayMessage(mResourceBundle,
        "MISSING_SYSTEM_TARGET_PROPERTY", propertyDisplayName);
      throw new ProcedureException(validationErrorMessage);

    }

  }

  /**
   * Builds two text blocks, the target hierarchy and the grid details, then shows each in the job
   * output and logs it. Any target that isExistingTarget does not find for its type is marked
   * "[NEW]", so the preview shows which targets would be created.
   */
  public static void printPreviewTopology(Connection repConn, ExecutionContext execContext,
                                          String name)
  {
    ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "MIGRATE_PREVIEW_TOPOLOGY");

    ArrayList<String> siServersList = new ArrayList<String>();

    StringBuffer sb = new StringBuffer();

    sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage(""));

    String newTargetQualifier = "";

    if(!ExadataFarmMigrationUtil.isExistingTarget(repConn, name, "exa_private_cloud"))
      newTargetQualifier = "[NEW]";

    sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage(
      "-" + name + getTargetTypeDisplayName("exa_private_cloud") + " " + newTargetQualifier));

    ArrayList<String> allCells = new ArrayList<String>();

    ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;

    HashMap<String, String> dbms = supportingData.getDBMsMap();

    for (Map.Entry<String, String> ent2 : dbms.entrySet())
    {
      String dbmachineName = ent2.getKey();
      sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("  -" + dbmachineName +
        getTargetTypeDisplayName("oracle_dbmachine")));
    }

    HashMap<String, HashMap<String, String>> logicalClusterInfos = supportingData.getLogicalClusterMap();

    // This first pass only gathers server names for the end of the hierarchy block. A cluster
    // with no si servers has no entry in the server map and adds nothing.
    for (Map.Entry<String, HashMap<String, String>> ent1 : logicalClusterInfos.entrySet())
    {
      HashMap<String, String> clusterMap1 = ent1.getValue();
      for (Map.Entry<String, String> ent2 : clusterMap1.entrySet()) {

        String cluster1 = ent2.getKey();

        HashMap<String, String> clusterSiServersMap1 =
          (HashMap) supportingData.getClusterSiServersMap().get(cluster1);

        if (clusterSiServersMap1 != null)
        for (Map.Entry<String, String> siServers : clusterSiServersMap1.entrySet()) {
          siServersList.add(siServers.getKey());
        }
      }
    }


    // The infrastructure name also serves as the name of the farm-wide grid added after the
    // cluster loop.
    String farmInfraName = ExadataFarmMigrationUtil.getV2FarmInfraTargetName(repConn, name);

    newTargetQualifier = "";

    if(!ExadataFarmMigrationUtil.isExistingTarget(repConn, farmInfraName, "exa_infra_private_cloud"))
      newTargetQualifier = "[NEW]";

    sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage(
      "  -" + farmInfraName + getTargetTypeDisplayName("exa_infra_private_cloud") + " " + newTargetQualifier));


    HashMap<String, HashMap<String, String>> logicalClusterInfo = supportingData.getLogicalClusterMap();

    // The farm cluster name depends only on the logical cluster name. A logical cluster holding
    // several clusters therefore prints the same farm cluster line once for each of them.
    for (Map.Entry<String, HashMap<String, String>> ent : logicalClusterInfo.entrySet()) {

      String logicalClusterName = ent.getKey();

      HashMap<String, String> clusterMap = ent.getValue();

      for (Map.Entry<String, String> ent2 : clusterMap.entrySet())
      {
        String cluster = ent2.getKey();

        String farmClusterType = "exa_vm_cluster_private_cloud";

        // Physical clusters get the physical cluster type and all others the VM cluster type, and
        // that type is used in the existence check.
        boolean isPhysicalCluster = ExadataFarmMigrationUtil.isPhysicalCluster(repConn, cluster);

        if(isPhysicalCluster)
          farmClusterType = "exa_phys_cluster_private_cloud";

        String FarmClusterName = ExadataFarmMigrationUtil.getExadataClusterTargetName(repConn,
          farmInfraName, logicalClusterName);

        newTargetQualifier = "";

        if(!ExadataFarmMigrationUtil.isExistingTarget(repConn, FarmClusterName, farmClusterType))
          newTargetQualifier = "[NEW]";

        sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("    -" + FarmClusterName
          + getTargetTypeDisplayName(farmClusterType) + " " + newTargetQualifier));

        sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("      +" + cluster +
          getTargetTypeDisplayName("cluster")));

        // Up to three grid lines follow each cluster, one for each storage map (SP1, SP2, SP3)
        // that has a pool for it.
        String clusterGridName = getGridNameForCluster(name, cluster, "SP1");

        if (clusterGridName != null) {

          newTargetQualifier = "";

          if(!ExadataFarmMigrationUtil.isExistingTarget(repConn, clusterGridName, "oracle_exadata_grid"))
            newTargetQualifier = "[NEW]";

          sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("      +" + clusterGridName +
            getTargetTypeDisplayName("oracle_exadata_grid") + " " + newTargetQualifier));

        }

        clusterGridName = getGridNameForCluster(name, cluster, "SP2");

        if (clusterGridName != null) {

          newTargetQualifier = "";

          if(!ExadataFarmMigrationUtil.isExistingTarget(repConn, clusterGridName, "oracle_exadata_grid"))
            newTargetQualifier = "[NEW]";

          sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("      +" + clusterGridName +
            getTargetTypeDisplayName("oracle_exadata_grid") + " " + newTargetQualifier));
        }

        clusterGridName = getGridNameForCluster(name, cluster, "SP3");

        if (clusterGridName != null) {

          newTargetQualifier = "";

          if(!ExadataFarmMigrationUtil.isExistingTarget(repConn, clusterGridName, "oracle_exadata_grid"))
            newTargetQualifier = "[NEW]";

          sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("      +" + clusterGridName +
            getTargetTypeDisplayName("oracle_exadata_grid") + " " + newTargetQualifier));
        }

        HashMap<String, String> clusterRacDatabasesMap = (HashMap) supportingData.getClusterRacDatabasesMap().get(cluster);

        if (clusterRacDatabasesMap != null) {
          Iterator iterator2 = clusterRacDatabasesMap.entrySet().iterator();

          while (iterator2.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator2.next();
            String key = (String) entry.getKey();
            sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("      -" + key +
              getTargetTypeDisplayName("rac_database")));
          }
        }

        HashMap<String, String> clusterOracleDatabasesMap =
          (HashMap) supportingData.getClusterOracleDatabasesMap().get(cluster);

        if (clusterOracleDatabasesMap != null) {

          // Single-instance entries that isPartOfRacDatabase reports as belonging to a RAC
          // database are dropped, so only stand-alone databases are listed after the RAC databases
          // shown above.
          HashMap<String, String> filteredOracleDatabasesMap = new HashMap<String, String>();

          for (Map.Entry<String, String> entOracleDb : clusterOracleDatabasesMap.entrySet())
          {
            String dbTargetName = entOracleDb.getKey();

            if(!ExadataFarmMgmtTargetModelUtil.isPartOfRacDatabase(repConn,
              dbTargetName, "oracle_database"))
            {
              filteredOracleDatabasesMap.put(dbTargetName, dbTargetName);
            }

          }

          if (filteredOracleDatabasesMap != null)
          {

            Iterator iterator2 = filteredOracleDatabasesMap.entrySet().iterator();

            while (iterator2.hasNext())
            {
              Map.Entry entry = (Map.Entry) iterator2.next();
              String key = (String) entry.getKey();
              sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("      -" + key +
                getTargetTypeDisplayName("oracle_database")));
            }
          }

        }
      }

    }

    // The farm-wide grid line comes after all clusters and is followed by the si servers gathered
    // in the first pass.
    String gridName = farmInfraName;

    newTargetQualifier = "";

    if(!ExadataFarmMigrationUtil.isExistingTarget(repConn, gridName, "oracle_exadata_grid"))
      newTargetQualifier = "[NEW]";

    sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage(
      "    +" + gridName + getTargetTypeDisplayName("oracle_exadata_grid") + " " + newTargetQualifier));

    for(int i=0;i<siServersList.size();i++)	{

      sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage(
        "    -" + siServersList.get(i) + getTargetTypeDisplayName("oracle_si_server_map")));

    }

    sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage(""));

    mLogger.info("Start preview topology...");

    mLogger.info(sb.toString());

    mLogger.info("End preview topology...");

    StringBuffer sbg = new StringBuffer();

    sbg.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage(""));

    mLogger.info("Start grid details...");

    // The hierarchy is shown now, before the grid details block is filled in.
    ExadataFarmMgmtMsgUtil.displayMessage(execContext, sb.toString());

    HashMap<String, HashMap<String, String>> storageInfo = supportingData.getStorageMap();

    for (Map.Entry<String, HashMap<String, String>> ent : storageInfo.entrySet())
    {
      String poolName = ent.getKey();

      // Each storage pool becomes a grid named farm name, space, pool name; for example, farm "F"
      // and pool "P1" give "F P1".
      gridName = name + " " + poolName;

      newTargetQualifier = "";

      if(!ExadataFarmMigrationUtil.isExistingTarget(repConn, gridName, "oracle_exadata_grid"))
        newTargetQualifier = "[NEW]";

      sbg.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage(
        "+" + gridName + getTargetTypeDisplayName("oracle_exadata_grid") + " " + newTargetQualifier));

      ArrayList<String> cells = new ArrayList<String>();

      HashMap<String, String> poolMap = ent.getValue();

      for (Map.Entry<String, String> ent2 : poolMap.entrySet())
      {
        String cell = ent2.getKey();

        cells.add(cell);
        // A cell that appears in several pools is listed only once under the farm-wide grid.
        if(!allCells.contains(cell))
          allCells.add(cell);

        sbg.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("  -" + cell + getTargetTypeDisplayName("oracle_exadata")));
      }

      sbg.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage(""));

    }

    // The last grid is named exactly like the farm and lists every distinct cell collected from
    // all pools.
    gridName = name;

    newTargetQualifier = "";

    if(!ExadataFarmMigrationUtil.isExistingTarget(repConn, gridName, "oracle_exadata_grid"))
      newTargetQualifier = "[NEW]";

    sbg.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage(
      "+" + gridName + getTargetTypeDisplayName("oracle_exadata_grid") + " " + newTargetQualifier));

    for(int i=0;i<allCells.size();i++)	{
      sbg.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("  -" + allCells.get(i) + getTargetTypeDisplayName("oracle_exadata")));
    }

    mLogger.info(sbg.toString());

    ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "MIGRATE_PREVIEW_TOPOLOGY_GRID_DETAILS");
    ExadataFarmMgmtMsgUtil.displayMessage(execContext, sbg.toString());

    mLogger.info("End grid details...");

  }

  /**
   * Returns true when validateDbmachinesNotIncludedInOtherFarms reports any error. Each error is
   * shown with its target name, its associated target name and its type display name, and the
   * caller then throws.
   */
  public boolean validateDbmachinesForUseByAnotherFarm(ExecutionContext execContext, EMConnection repConn, String farmName)
  {
    boolean validationError = false;

    // Construct a list of the dbmachines used by this farm
    ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext,
      "VALIDATING_DBMACHINE_ALREADY_USED_BY_ANOTHER_FARM");

    ArrayList<ElasticExadataValidationErrorDetail> errors =
      new ArrayList<ElasticExadataValidationErrorDetail>();

    ArrayList<String> dbmachinesToAdd = new ArrayList<String>();

    HashMap<String, String> groupDbms = supportingData.getDBMsMap();

    for (Map.Entry<String, String> dbm : groupDbms.entrySet())
    {
      dbmachinesToAdd.add(dbm.getKey());
    }

    // Validate if any of the dbmachines to be added are part of existing farms
    ExadataFarmMgmtValidationUtil.validateDbmachinesNotIncludedInOtherFarms(
      repConn, dbmachinesToAdd, farmName, errors);

    for(int j=0;j<errors.size();j++)
    {
      validationError = true;

      ElasticExadataValidationErrorDetail errorDetail = errors.get(j);

      ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext,
        "DBMACHINE_ALREADY_USED_BY_ANOTHER_FARM_VALIDATION_ERROR",
        new String[]{
          errorDetail.getTargetName(), errorDetail.getAssociatedTargetName(),
          ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getTargetType())
        }
      );
    }

    ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "DONE");

    return validationError;
  }

  /**
   * farmGroupName is always echoed, and previewOnly only when it is non-empty after trimming. Both
   * go to the job output and the log, followed by a blank line, and any failure in extracting a
   * variable propagates to execute.
   */
  public static void printDPInputProperties(ExecutionContext execContext,
                                            ResourceBundle resourceBundle) throws Exception
  {
    String groupName = ExadataFarmMgmtDataProcessingUtil.extractStringVariable(execContext, "farmGroupName");
    groupName = groupName.trim();

    ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, "SPECIFIED_INPUT_PROPERTIES");

    mLogger.info("Specified input properties:");

    String line = "farmGroupName=" + groupName;
    ExadataFarmMgmtMsgUtil.displayMessage(execContext, line);
    mLogger.info(line);

    String previewOnly = ExadataFarmMgmtDataProcessingUtil.extractStringVariable(execContext, "previewOnly");
    previewOnly = previewOnly.trim();

    if(previewOnly != null && !previewOnly.equals(""))
    {
      line = "previewOnly=" + previewOnly;
      ExadataFarmMgmtMsgUtil.displayMessage(execContext, line);
      mLogger.info(line);
    }

    ExadataFarmMgmtMsgUtil.displayMessage(execContext, "");
  }

}
