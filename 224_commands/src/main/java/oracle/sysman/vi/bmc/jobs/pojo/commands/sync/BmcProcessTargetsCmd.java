package oracle.sysman.vi.bmc.jobs.pojo.commands.sync;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.DuplicateEntityException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidPropertyException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.vi.bmc.jobs.pojo.commands.AbstractViCommand;

/**
 * A job command that receives its input through the parameter map handed to executeViCommand; it
 * keeps no state between runs beyond what its base class holds.
 */
public class BmcProcessTargetsCmd extends AbstractViCommand {

  /**
   * Separator between a property's name and its value inside one entry of a target_propN string,
   * as in "name=value".
   */
  protected static final String EQUALS = "=";

  @SuppressWarnings({ "rawtypes" })
  @Override
  protected int[] executeViCommand(HashMap cmdParams) {
    List<ManageableEntity> addEntities = null;
    List<ManageableEntity> deleteEntities = null;
    List<String> processedUuids = null;
    List<String> skippedUuids = null;
    String emdUrl = null;
    String owner = null;

    // Failure paths in this method return {4, 2}; the paths that finish, including the no-targets
    // case, return {5, 0}.
    String syncTargetType = (String) cmdParams.get("targetType");
    if (syncTargetType == null || syncTargetType.equals("")) {
      writeError("Sync Target type cannot be null");
      return new int[] { 4, 2 };
    }

    String syncTargetName = (String) cmdParams.get("targetName");
    if (syncTargetName == null || syncTargetName.equals("")) {
      writeError("Sync Target name cannot be null");
      return new int[] { 4, 2 };
    }

    // The new targets are associated with this sync entity, both as a composite member and, for
    // instances and load balancers, through belongsTo.
    ManageableEntity syncEntity = new ManageableEntity(syncTargetType, syncTargetName);

    // Add instances refer to regional nodes
    ManageableEntity regionEntity = syncEntity;
    if (syncTargetType.equals("oracle_bmc_compartment")) {
      // A compartment name carries its region as the text before its first slash; for example
      // "r1/c1" yields the region target oracle_bmc:r1. For any other sync type, the sync entity
      // itself serves as the region.
      String regionEntityName = syncTargetName.substring(0, syncTargetName.indexOf("/"));
      String regionEntityType = "oracle_bmc";
      regionEntity = new ManageableEntity(regionEntityType, regionEntityName);
    }

    writeOutput("Sync Entity " + syncEntity.getType() + ":" + syncEntity.getName());
    writeOutput("Region Entity " + regionEntity.getType() + ":" + regionEntity.getName());

    // Find out emd url of the sync target
    try {
      // The sync target's agent URL becomes the agent of every target added below, so the run
      // stops if it is missing.
      emdUrl = getEmdUrl(syncTargetName, syncTargetType);
      if (emdUrl == null || emdUrl.equals("")) {
        writeError("Emd URL for target " + syncTargetType + ":" + syncTargetName + " cannot be null");
        return new int[] { 4, 2 };
      }
    }
    catch (SQLException sqe) {
      writeError("Error fetching emd_url for " + syncTargetName + ":" + syncTargetType, sqe);
      return new int[] { 4, 2 };
    }

    try {
      // The owner is needed only when the batched additions are saved, but it is checked before
      // any target is processed.
      owner = getOwner(syncTargetName, syncTargetType);
      if (owner == null || owner.equals("")) {
        writeError("Owner for target " + syncTargetType + ":" + syncTargetName + " cannot be null");
        return new int[] { 4, 2 };
      }
    }
    catch (SQLException sqe) {
      writeError("Error fetching emd_url for " + syncTargetName + ":" + syncTargetType, sqe);
      return new int[] { 4, 2 };
    }

    // Retrieve parameters
    String[] targetUuidList = (String[]) cmdParams.get("target_uuid_list");
    if ((targetUuidList == null) || (targetUuidList.length == 0)) {
      writeOutput("No targets to process");
      return new int[] { 5, 0 };
    }
    else {
      // These arrays are read in parallel with the UUID list. Each one must have at least as many
      // entries as the UUID list, because every one is indexed by the same i.
      String[] targetNameList = (String[]) cmdParams.get("target_name_list");
      String[] targetTypeList = (String[]) cmdParams.get("target_type_list");
      String[] targetDisplayNameList = (String[]) cmdParams.get("target_display_name_list");
      String[] targetOperationTypeList = (String[]) cmdParams.get("target_operation_type_list");
      String[] targetProp1List = (String[]) cmdParams.get("target_prop1_list");
      String[] targetProp2List = (String[]) cmdParams.get("target_prop2_list");
      String[] targetProp3List = (String[]) cmdParams.get("target_prop3_list");
      String[] targetParentUuidList = (String[]) cmdParams.get("target_parent_uuid_list");
      String[] targetParentTypeList = (String[]) cmdParams.get("target_parent_type_list");
      String[] targetTenantList = (String[]) cmdParams.get("target_tenant_list");

      // Declare other utility variables to help in processing
      String targetName = null;
      String targetType = null;
      String targetUuid = null;
      String targetDisplayName = null;
      String targetOperationType = null;
      String targetProp1 = null;
      String targetProp2 = null;
      String targetProp3 = null;
      String targetParentUuid = null;
      String targetParentType = null;
      String targetTenant = null;

      writeOutput("Begin Processing Targets (" + targetUuidList.length + ")");
      addEntities = new ArrayList<ManageableEntity>();
      deleteEntities = new ArrayList<ManageableEntity>();
      processedUuids = new ArrayList<String>();
      skippedUuids = new ArrayList<String>();
      // The result of addTarget decides whether a UUID goes into processedUuids or skippedUuids.
      boolean status = false;

      for (int i = 0; i < targetUuidList.length; i++) {
        status = false;
        targetName = targetNameList[i];
        targetType = targetTypeList[i];
        targetDisplayName = targetDisplayNameList[i];
        targetUuid = targetUuidList[i];
        targetProp1 = targetProp1List[i];
        targetProp2 = targetProp2List[i];
        targetProp3 = targetProp3List[i];
        targetOperationType = targetOperationTypeList[i];
        targetParentUuid = targetParentUuidList[i];
        targetParentType = targetParentTypeList[i];
        targetTenant = targetTenantList[i];

        writeOutput("Processing Target (" + (i + 1) + ") ...");
        writeOutput("Operation Type: " + targetOperationType);
        writeOutput("Target UUID: " + targetUuid);
        writeOutput("Target name: " + targetName);
        writeOutput("Target display name: " + targetDisplayName);
        writeOutput("Target type: " + targetType);
        writeOutput("Target property 1: " + (targetProp1 == null ? "" : targetProp1));
        writeOutput("Target property 2: " + (targetProp2 == null ? "" : targetProp2));
        writeOutput("Target property 3: " + (targetProp3 == null ? "" : targetProp3));
        writeOutput("Parent Target UUID: " + targetParentUuid);
        writeOutput("Parent Target Type: " + targetParentType);
        writeOutput("Tenant: " + targetTenant);

        // An entry with no operation type is logged and then passed over, and its UUID is put into
        // neither list.
        if (targetOperationType == null) {
          continue;
        }

        if ("ADDING".equals(targetOperationType)) {
          writeOutput("Adding...");
          // Required fields are checked in order, and only the first missing one is reported. A
          // UUID that fails here is recorded in neither list.
          if (targetUuid == null || targetUuid.equals("")) {
            writeOutput("Target UUID cannot be null, Skipping");
          }
          else if (targetName == null || targetName.equals("")) {
            writeOutput("Target name cannot be null, Skipping");
          }
          else if (targetType == null || targetType.equals("")) {
            writeOutput("Target type cannot be null, Skipping");
          }
          else if (targetDisplayName == null || targetDisplayName.equals("")) {
            writeOutput("Target display name cannot be null, Skipping");
          }
          else {
            try {
              // This only queues the entity in addEntities; nothing is saved until the batch call
              // after the loop. It returns false when the type is unsupported or the target
              // already exists, so that UUID is marked as skipped.
              status = addTarget(targetName, targetDisplayName, targetType, targetUuid, emdUrl, syncEntity, regionEntity, addEntities, targetProp1, targetProp2, targetProp3);
              if (status) {
                processedUuids.add(targetUuid);
              }
              else {
                skippedUuids.add(targetUuid);
              }
            }
            catch (SQLException e) {
              // If the lookup fails with a SQL error, the error is logged and the loop goes on,
              // and this UUID is not recorded in either list.
              writeOutput("Error adding " + targetName + ":" + targetType, e);
            }
          }
        }
        else if ("DELETING".equals(targetOperationType)) {
          writeOutput("Deleting...");
          if (targetUuid == null || targetUuid.equals("")) {
            writeOutput("Target UUID cannot be null, Skipping");
          }
          else if (targetType == null || targetType.equals("")) {
            writeOutput("Target type cannot be null, Skipping");
          }
          else {
            try {
              // A UUID counts as processed even when no matching target is found or its type is
              // unsupported; only a SQL error keeps it out of processedUuids.
              checkAndDeleteTarget(targetType, targetUuid, deleteEntities);
              processedUuids.add(targetUuid);
            }
            catch (SQLException e) {
              writeOutput("Error while deleting target of type " + targetType + " with uuid " + targetUuid, e);
            }
          }
        }
        else {
          writeOutput("Invalid Target Operation, Ignoring the same.");
        }
      }

      // Additions are saved only after the whole loop has run, so one bad entry in the batch fails
      // every addition in it.
      if (addEntities.size() > 0) {
        writeOutput("Adding targets (" + addEntities.size() + ")");
        try {
          // All collected additions go in one call, and the commit runs only if that call returns
          // normally. Any listed exception is logged, and the method then reports failure.
          addTargets(addEntities.toArray(new ManageableEntity[0]), owner);
          getConnection().commit();
        }
        catch (SQLException e) {
          writeOutput("Error adding targets", e);
          return new int[] { 4, 2 };
        }
        catch (InvalidEntityException e) {
          writeOutput("Error adding targets", e);
          return new int[] { 4, 2 };
        }
        catch (InvalidPropertyException e) {
          writeOutput("Error adding targets", e);
          return new int[] { 4, 2 };
        }
        catch (InsufficientPrivilegesException e) {
          writeOutput("Error adding targets", e);
          return new int[] { 4, 2 };
        }
        catch (DuplicateEntityException e) {
          writeOutput("Error adding targets", e);
          return new int[] { 4, 2 };
        }
        catch (EntityException e) {
          writeOutput("Error adding targets", e);
          return new int[] { 4, 2 };
        }
      }

      if (deleteEntities.size() > 0) {
        writeOutput("Deleting targets (" + deleteEntities.size() + ")");
        try {
          // All queued deletions go in one call, which runs only after the additions have been
          // committed.
          deleteEntities(deleteEntities);
        }
        catch (SQLException e) {
          writeOutput("Error deleting targets ", e);
          return new int[] { 4, 2 };
        }
      }

      if (targetUuidList.length > 0) {
        if (processedUuids != null) {
          try {
            writeOutput("Adding Job Parameters");
            // The processed UUIDs are stored as the job's object_uuid_list parameter. This happens
            // even when the list is empty.
            addVectorParams("object_uuid_list", processedUuids);
          }
          catch (SQLException sqe) {
            writeError("Error adding job parameters", sqe);
            return new int[] { 4, 2 };
          }
        }

        if (skippedUuids != null && skippedUuids.size() > 0) {
          try {
            writeOutput("Setting skipped targets status to TODO for object uuids " + skippedUuids);
            updateSkippedTargetsStatus(getExecutionId(), skippedUuids);
          }
          catch (SQLException sqe) {
            writeError("Error updating skipped targets status", sqe);
            return new int[] { 4, 2 };
          }
        }
      }
    }
    writeOutput("Completed successfully!");
    return new int[] { 5, 0 };
  }

  /**
   * Validates one target against the supported types and existing targets, builds its entity with
   * its properties and associations, and appends it to addEntities. It returns true once the
   * entity is queued, and false if nothing was queued.
   */
  private boolean addTarget(String targetName, String targetDisplayName, String targetType, String targetUuid, String emdUrl, ManageableEntity syncEntity,
      ManageableEntity regionEntity, List<ManageableEntity> addEntities, String targetProp1, String targetProp2, String targetProp3) throws SQLException {

    String uuidPropName = getUuidPropertyName(targetType);
    if (uuidPropName == null) {
      writeError("Invalid target type " + targetType + " for target " + targetName + ", Skipping");
      return false;
    }
    // Whether the target exists is checked by its name, its type and its UUID property, so a
    // target that is already present is reported as skipped rather than added twice.
    if (targetExists(targetName, targetType, uuidPropName, targetUuid)) {
      writeOutput("Target " + targetType + ":" + targetName + " already exists");
      return false;
    }
    ManageableEntity entity = new ManageableEntity(targetType, targetName);
    entity.setDisplayName(targetDisplayName);
    entity.setAgent(emdUrl);
    entity.setProperties(getTargetProperties(targetType, targetUuid, targetProp1, targetProp2, targetProp3));

    List<AssocInstance> ais = new ArrayList<AssocInstance>();
    AssocInstance ai = new AssocInstance();
    // The first association makes the new target a member of the sync target, and the second ties
    // it to the region entity, which is the sync target itself unless the sync target is a
    // compartment.
    ai.setAssocType("app_composite_contains");
    ai.setSource(syncEntity);
    ai.setDestination(entity);
    ais.add(ai);

    ai = new AssocInstance();
    ai.setAssocType("managedBy");
    ai.setSource(entity);
    ai.setDestination(regionEntity);
    ais.add(ai);

    // Only instances and load balancers also get a belongsTo link to the sync target; compartments
    // do not.
    if (entity.getType().equals("oracle_bmc_instance") || entity.getType().equals("oracle_bmc_lbaas")) {
      ai = new AssocInstance();
      ai.setAssocType("belongsTo");
      ai.setSource(entity);
      ai.setDestination(syncEntity);
      ais.add(ai);
    }

    entity.setAssociations(ais.toArray(new AssocInstance[0]));
    addEntities.add(entity);
    return true;
  }

  /**
   * Builds the property list in this order: SyncEnabled=TRUE for compartments, then the UUID under
   * its type-specific name, then the name=value pairs from each of the three property strings in
   * turn. An unsupported type yields an empty array.
   */
  private TargetProperty[] getTargetProperties(String targetType, String uuid, String targetProp1, String targetProp2, String targetProp3) {
    List<TargetProperty> props = new ArrayList<TargetProperty>();
    if ("oracle_bmc_compartment".equals(targetType)) {
      props.add(new TargetProperty("SyncEnabled", "TRUE"));
    }

    String uuidPropName = getUuidPropertyName(targetType);
    if (uuidPropName == null) {
      return new TargetProperty[0];
    }

    props.add(new TargetProperty(uuidPropName, uuid));
    // A string such as "shape=VM;ad=AD1" adds two properties, shape=VM and ad=AD1.
    String[] propsArray = getTargetProperties(targetProp1);
    for (String prop : propsArray) {
      addTargetProperty(props, prop);
    }
    propsArray = getTargetProperties(targetProp2);
    for (String prop : propsArray) {
      addTargetProperty(props, prop);
    }
    propsArray = getTargetProperties(targetProp3);
    for (String prop : propsArray) {
      addTargetProperty(props, prop);
    }
    return props.toArray(new TargetProperty[0]);
  }

  /**
   * The string is split at the first "=", so "a=b=c" gives the name "a" and the value "b=c". Empty
   * strings are ignored.
   */
  private void addTargetProperty(List<TargetProperty> props, String propString) {
    if (propString == null || propString.equals("")) {
      return;
    }
    int idx = propString.indexOf(BmcProcessTargetsCmd.EQUALS);
    String propName = propString.substring(0, idx);
    String propValue = propString.substring(idx + 1);
    props.add(new TargetProperty(propName, propValue));
  }

  /**
   * Maps each supported target type to the property that holds its cloud UUID. The three types
   * named here are the only ones supported; a null result is how the callers reject any other
   * type.
   */
  private String getUuidPropertyName(String targetType) {
    if ("oracle_bmc_compartment".equals(targetType)) {
      return "BMCCompartmentOCID";
    }
    if ("oracle_bmc_instance".equals(targetType)) {
      return "BMCInstanceOCID";
    }
    if ("oracle_bmc_lbaas".equals(targetType)) {
      return "BMCLBaaSOCID";
    }
    return null;
  }

  /**
   * Finds the existing target's name through its UUID property and queues it for deletion. A type
   * that is not supported, or a UUID with no matching target, is only logged.
   */
  private void checkAndDeleteTarget(String targetType, String targetUuid, List<ManageableEntity> deleteEntities) throws SQLException {
    String targetName = null;
    String uuidPropName = getUuidPropertyName(targetType);
    if (uuidPropName != null) {
      targetName = getTargetName(targetType, uuidPropName, targetUuid);
      if (targetName != null) {
        writeOutput("Deleting target " + targetType + ":" + targetName + " with uuid: " + targetUuid);
        deleteEntities.add(new ManageableEntity(targetType, targetName));
      }
      else {
        writeOutput("Target of type " + targetType + " with uuid " + targetUuid + " not found");
      }
    }
    else {
      writeOutput("Invalid target of type: " + targetType + " uuid: " + targetUuid);
    }
  }

  /**
   * A null string yields no entries. Trailing empty pieces are dropped by split, so "a=1;" gives
   * only "a=1", and an empty string gives one empty piece, which addTargetProperty then skips.
   */
  private String[] getTargetProperties(String propValue) {
    if (propValue == null) {
      return new String[0];
    }
    return propValue.split(";");
  }

  private void updateSkippedTargetsStatus(String executionId, List<String> skippedUuids) throws SQLException {
    if (skippedUuids == null || skippedUuids.size() == 0) {
      return;
    }

    // The connection comes from the base class and is not closed here; only the statement is
    // released, in the finally block.
    Connection conn = getConnection();
    CallableStatement cStmt = null;
    try {
      cStmt = conn.prepareCall("BEGIN vi_nimbula_sync_pkg.update_status_after_job ( ?, ?, ? ); END;");
      // The execution id is passed in upper case, and the UUIDs are bound as a database array of
      // type MGMT_JOB_VECTOR_PARAMS.
      cStmt.setString(1, executionId.toUpperCase());
      Array array = JDBCUtil.getArray(conn, "MGMT_JOB_VECTOR_PARAMS", skippedUuids.toArray(new String[0]));
      cStmt.setArray(2, array);
      cStmt.setString(3, "TODO");
      cStmt.execute();
    }
    finally {
      JDBCUtil.close(cStmt);
    }
  }
}
