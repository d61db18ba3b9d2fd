/*
 * Runs the job steps that clone a storage target into a new target. preProcess resolves the parent
 * target, either from its GUID or, when a snapshot is required, through the snapshot group. It
 * creates the clone target id if none is set and fills datapatch variables for the SAN,
 * environment or non-SMI-S path. smisCloneVolumes groups parent volumes by storage hardware,
 * requests thin clones from each storage and uploads the returned volumes. prepareTargetsForASM
 * sets up ASM disk groups, and postProcess verifies the volumes. Steps share state through scalar
 * variables such as smf_target_id, which preProcess sets before later steps read it.
 */
package oracle.sysman.smf.storage.model.func.dp;

import java.net.URL;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.sdksmf.core.utils.StringUtilities;
import oracle.sysman.smf.smis.beans.Volume;
import oracle.sysman.smf.smis.model.StorageManager;
import oracle.sysman.smf.storage.model.SMISLogger;
import oracle.sysman.smf.storage.model.func.common.ComputeStep;
import oracle.sysman.smf.storage.model.func.common.LookupManager;

/**
 * Datapatch Step implementation class for cloning a thin target.
 */
public class CloneTarget extends ComputeStep
{
  /**
   * flag to indicate that target software is SMIS.
   */
  private boolean isProtocolSmis = false;

  /**
   * flag to indicate that corresponding snapshot needs to be found for 2nd level of cloning 
   */
  private boolean cloneRequiresSnap = false;

  /**
   * flag to indicate that clone target is a SAN asm target.
   */
  private boolean isTargetSAN = false;
  
  /**
   * flag to indicate that the target being inspected is an environment.
   */
  private boolean isTargetEnv = false;
  
  private String hardwareId = null;

  private String projectName = null;

  /**
   * pre-clone target. take care of protocol defaulting, mount option defaulting etc.
   * 
   * @param ctx -
   * @param arg -
   * @return-
   * @throws ProcedureException -
   */
  @Override
  public Object preProcess(ExecutionContext ctx, Object[] arg) throws ProcedureException
  {
    // call generic preprocess of parent

    try
    {
      // The parent step's generic preprocessing runs before any clone-specific variable is read or
      // written here.
      super.preProcess(ctx, arg);

      ProcedureManager pm = ProcedureManagerFactory.instance(getConnection()).getManager();

      // The parent can be named three ways: by database id, by GUID, or by a snapshot group. The
      // branches below use whichever is defined, depending on whether the clone must go through a
      // snapshot.
      String parentTargetId = super.getScalarVariableValue("smf_parent_target_id");
      String parentTargetGuid = super.getScalarVariableValue("smf_parent_target_guid");
      String smfSnapshotGroupID = super.getScalarVariableValue("smf_snapshot_group_id");
      
      /*
       *  Pre-requisites to support 2nd level clone
       */
      cloneRequiresSnap = doesCloneRequireSnapshot(parentTargetGuid);
      // doesCloneRequireSnapshot decides from the parent GUID whether this is a clone of a clone.
      // In that case the snapshot group id is mandatory, because the parent id and the target id
      // are both derived from it. The exception thrown here is caught by the generic handler below
      // and rethrown with the same message.
      if (isUndefined(smfSnapshotGroupID) && cloneRequiresSnap)
      {
        throw new ProcedureException(
            "smf_snapshot_group_id is not found.");
      }
      
      // Called whether or not a snapshot is required, so smfSnapshotGroupID may be undefined at
      // this point when the clone does not need a snapshot.
      linkSnapshotGrpDP(pm, ctx, smfSnapshotGroupID);

      // First-level clone: the parent id is looked up from the GUID and written back to
      // smf_parent_target_id, so that postProcess can read it without repeating the lookup.
      if (isUndefined(parentTargetId) && !cloneRequiresSnap)
      {
        parentTargetId = super.getTargetId(parentTargetGuid);
        super.setScalarVariableValue("smf_parent_target_id", parentTargetId);
      }
      
      // Second-level clone: the parent id comes from the snapshot group row instead. It is not
      // stored in smf_parent_target_id, so postProcess repeats this same query when that variable
      // is undefined. parseInt fails for a non-numeric group id, and the failure is wrapped by the
      // generic catch.
      if (isUndefined(parentTargetId) && cloneRequiresSnap)
      {
        DAOParameter[] snapGrpId = {DAOParameter.createInputParameter(1,
            Types.INTEGER, Integer.parseInt(smfSnapshotGroupID))};
        
        //Get parent target DB Id for snapshot group DB Id
        ArrayList<String> execInfo = DAO.executeSingleRowQuery(
            getConnection(),
            "select parent_target_id "
            + " from smf_snapshot_groups "
            + " where snapshot_group_id = ?",
            snapGrpId);
        // executeSingleRowQuery returns the columns of one row, and index 0 is the only selected
        // column, parent_target_id.
        parentTargetId = execInfo.get(0);   
      }
      
      // The parent target is linked to the datapatch only after its id has been resolved by one of
      // the branches above.
      linkTargetDP(pm, ctx, parentTargetId);

      //check if target id exists in datapatch
      String targetId = super.getScalarVariableValue("smf_target_id");
      
      // A target id already present, for example from an earlier run of this step, is reused.
      // Otherwise a new one is created together with its cloned volume list. generateTargetId also
      // checks the variable again itself.
      if (isUndefined(targetId))
        targetId = generateTargetId(pm, ctx, cloneRequiresSnap);
      
      //check if response is from ASM target cloning. 
      this.isTargetSAN = isTargetSAN(targetId, log);
      // SAN (ASM) targets take only the ASM limit check. Environment detection and the archive
      // lookup are skipped for them.
      if(this.isTargetSAN)
      {
        checkASMLimitReached(ctx);
      } 
      else
      {
        //check if response is from Environment cloning. 
        this.isTargetEnv = isTargetEnv(parentTargetId);
        // Environment detection uses the parent id, because the clone is an environment exactly
        // when its parent is one. The flag variable is only ever set to "true" here and is never
        // cleared.
        if(this.isTargetEnv)
        {
          setScalarVariableValue(
              "is_env_target",
              "true");
              
          //Since we are cloning an Environment, so obtain archives Dir and Parent Volume of the
          //original Environment.
          DAOParameter[] archParam = new DAOParameter[1];
          // The parent id resolved above must parse as an integer. A NumberFormatException ends up
          // wrapped as a ProcedureException by the generic catch.
          archParam[0] = DAOParameter.createInputParameter(1,
             Types.INTEGER,
             Integer.parseInt(parentTargetId));
          // Each returned row holds three values for one tagged volume of the parent: index 0 is
          // the mount point, index 1 is the tag ('ARCH' or 'DATA'), and index 2 is the mountable
          // volume name.
          ArrayList<ArrayList> envLocations = DAO.executeMultipleRowQuery(
              getConnection(),
              "select svmi.mount_point, ssva.attribute_value, "
              +"      ssv.mountable_volume_name "
              + " from smf_target_vol_assoc stva, "
              + "      smf_volume_mount_info svmi, "
              + "      smf_storage_volume_attrs ssva, "
              + "      smf_storage_volumes ssv"
              + " where stva.target_id = ? "
              + "   and stva.storage_volume_id = svmi.storage_volume_id  "
              + "   and svmi.storage_volume_id = ssv.storage_volume_id  "
              + "   and stva.storage_volume_id = ssva.storage_volume_id"
              + "   and ssva.attribute_name ='ENV_VOLUME_TAG'"
              + "   and ssva.attribute_value in ('ARCH','DATA')",
              archParam);

          // only the first archive location is used
          for (ArrayList<String> row : envLocations)
          {
            // Only the tag column is checked. DATA rows are skipped, and if no ARCH row exists,
            // neither archives_dir nor parent_mountable_vol is set.
            if (row.get(1).equals("ARCH"))
            {
              setScalarVariableValue(
                  "archives_dir", 
                  row.get(0));
              appendListVariableValue(pm, 
                  "parent_mountable_vol",
                  row.get(2));
              // Stops after the first ARCH row, so a parent with two archive volumes contributes
              // only one value to parent_mountable_vol.
              break;
            }
          }
        }
      }
      
      // check protocol for smis compatibility
      if (isProtocolSmis(targetId))
        this.isProtocolSmis = true;
      else
        // protocol specific preprocessing steps
        preProcessWithoutSmis(pm, ctx, targetId);
    }
    catch (SQLException sqle)
    {
      // SQL failures are logged with the CANNOT_CLONE_TARGET key, and the logged text becomes the
      // exception message. Any other exception, including ProcedureExceptions thrown above, is
      // rewrapped with its message and cause.
      String eOraErrMessage;
      eOraErrMessage = log.logOraErrSevere(sqle, "CANNOT_CLONE_TARGET");
      throw new ProcedureException(eOraErrMessage);
    }
    catch (Exception e)
    {
      throw new ProcedureException(e.getMessage(), e);
    }

    // The step has no result value. All output is written into datapatch variables.
    return null;
  }

  /**
   * Protocol specific preprocessing steps.
   * 
   * @param pm -
   * @param ctx -
   * @param targetId -
   * @throws ProcedureException -
   */
  private void preProcessWithoutSmis(ProcedureManager pm, ExecutionContext ctx, String targetId)
      throws ProcedureException
  {
    // Rows from the volume query below come ordered by storage_volume_id. Each row appends one
    // entry to every list variable, so the lists stay parallel, with position k describing the
    // k-th cloned volume. Columns used: 1 hardware name, 2 vendor, 3 project, 4 volume, 5 parent
    // volume, 6 parent snapshot, 8 snapshot dir, 9 pool, 13 and 14 the child project's name and
    // allocated space.
    try
    {
      // get request values
      String smfAllowPlatformDefMountOpt = super
          .getScalarVariableValue("smf_allow_platform_default_mount_options");
      // The target type is only used when platform default mount options are requested. The clone
      // size list is passed on to the helper that prepares the target objects.
      String smfTargetType = super.getScalarVariableValue("smf_target_type");
      List<String> smfCloneSizes = super.getListVariableValue("smf_clone_size_list");
      log.logInfo("Number of Clones Asked: " + smfCloneSizes.size());
      List<String> smfMountOptions = super.getListVariableValue("smf_mount_options_list");
      log.logInfo("Number of MountOptions Asked: " + smfMountOptions.size());

      // Get the parent volume details
      // create target object properties as we move on
      Map<String, Target> hwTargetMap = new HashMap<String, Target>();

      // The helper fills hwTargetMap as it reads the rows, and the loop below looks targets up by
      // hardware name (column 1). The requested clone sizes travel with it under the
      // volume_size_list property.
      ArrayList<ArrayList> volumes = prepareTargetsWithVolumeProperties(pm,
          hwTargetMap, targetId,
          "select ssh.storage_hardware_id, \tssh.storage_hardware_name, \tslv.lookup_name, \tssp.storage_project_name,       ssv.storage_volume_name, \tssv_parent.storage_volume_name,\tsss_parent.storage_snapshot_name,        sss_parent.snapshot_data_size,       ssh.snapshot_dir,        ssp.storage_pool,        ssv_parent.volume_uuid,       ssv_parent.allocated_space,       ssv.volume_uuid,       ssp_child.storage_project_name,        ssp_child.allocated_space                 from smf_targets st,        smf_target_vol_assoc stva, \tsmf_storage_volumes ssv,        smf_entity_reln ser_parent, \tsmf_storage_volumes ssv_parent, \tsmf_storage_projects ssp,        smf_storage_projects ssp_child,       smf_entity_reln ser, \tsmf_storage_snapshots sss_parent,       smf_storage_hardware ssh,        smf_lookups slv where st.target_id = ?   and st.target_id = stva.target_id   and stva.storage_volume_id = ssv.storage_volume_id      and ssv.storage_volume_id = ser_parent.child_entity_id   and ser_parent.parent_entity_type = smf_lookup.get_lookup_id('Snapshot')   and ser_parent.parent_entity_id = ser.child_entity_id    and ser.child_entity_type = ser_parent.parent_entity_type    and ser.parent_entity_id = ssv_parent.storage_volume_id    and ser.parent_entity_type = ssv_parent.volume_type    and ser_parent.parent_entity_id = sss_parent.storage_snapshot_id   and ssv_parent.storage_project_id = ssp.storage_project_id   and ssv.storage_project_id = ssp_child.storage_project_id   and ssp.storage_hardware_id = ssh.storage_hardware_id   and ssh.vendor = slv.lookup_id order by ssv.storage_volume_id",
          "volume_size_list", smfCloneSizes,
          null);

      // now build variable value lists with volume information
      log.logInfo("Number of Volumes to be processed: " + volumes.size());

      // Two iterators advance together: one volume row per pass, and at most one requested mount
      // option per non-SAN row. A shorter option list yields null for the remaining volumes, and
      // setMountOptions then derives their options from the parent.
      Iterator<ArrayList> iterator = volumes.iterator();
      
      Iterator<String> mountOptsIter = smfMountOptions.iterator();
      while (iterator.hasNext())
      {
        ArrayList<String> row = iterator.next();
        // get the target object associated with the hardware name
        Target target = hwTargetMap.get(row.get(1));
        // Hardware names are appended per volume, not per distinct storage, so a storage holding
        // three volumes appears three times, in step with volume_name_list.
        super.appendListVariableValue(pm,
            "storage_name_list",
            row.get(1));

        // Each storage name is resolved through getStorageAliases, which yields that storage's
        // alias value for this list.
        super.appendListVariableValue(pm,
            "storage_alias_list",
            super.getStorageAliases(row.get(1)));
        
        super.appendListVariableValue(pm,
            "vendor_list",
            row.get(2));
        
        super.appendListVariableValue(pm,
            "project_name_list",
            row.get(3));
        
        super.appendListVariableValue(pm,
            "volume_name_list",
            row.get(4));
        
        // Parent volume, snapshot and pool values are attached to the hardware's Target object
        // rather than to a global list, so each storage target carries only its own volumes.
        super.appendPropertyValue(pm, target,
            "parent_volume_name_list",
            row.get(5));
        
        super.appendPropertyValue(pm, target,
            "parent_snapshot_name_list",
            row.get(6));

        //Escape comma separator
        super.appendListVariableValue(pm,
            "skip_dir_list",
            StringUtilities.escapeChar(row.get(8), ','));
        
        super.appendPropertyValue(pm, target, 
            "storage_pool_list",
            row.get(9));

        // The child project name and its allocated space come from the clone's own project
        // (ssp_child). They can differ from project_name_list, which holds the parent volume's
        // project.
        super.appendListVariableValue(pm, 
            "target_project_name_list", 
            row.get(13));
        
        super.appendListVariableValue(pm, 
            "target_project_allocated_space",
            row.get(14));
        
        // SAN volumes are mounted through ASM disk groups, so they get no mount option entries and
        // do not consume the option iterator.
        if (!isTargetSAN)
        {
          String mountOpts = (mountOptsIter.hasNext()) ? mountOptsIter.next()
              : null;
          setMountOptions(pm, ctx, smfAllowPlatformDefMountOpt,
              smfTargetType, mountOpts, row);
        }
      }
      // Host target lists are updated once, after every volume has been appended.
      super.updateHostTargetLists(ctx);
    }
    catch (SQLException sqle)
    {
      String eOraErrMessage;
      eOraErrMessage = log.logOraErrSevere(sqle, "CANNOT_CLONE_TARGET");
      throw new ProcedureException(eOraErrMessage);
    }
    catch (Exception e)
    {
      throw new ProcedureException(e.getMessage(), e);
    }
  }
  
  /**
   * Picks the mount options for one volume row and appends them, comma-escaped, to
   * mount_options_list. When the platform-default flag is exactly "true", the fetched defaults
   * override anything the caller passed. Otherwise a passed option is kept. If none was passed,
   * the parent volume's mount info is used, found by hardware name, project and parent volume
   * name. If all of these are undefined the step fails rather than appending a blank entry,
   * because a blank entry would shift the list out of step with volume_name_list.
   */
  private void setMountOptions(ProcedureManager pm, ExecutionContext ctx, 
      String smfAllowPlatformDefMountOpt, String smfTargetType, 
      String mountOpts, ArrayList<String> row) throws ProcedureException
  {
    try
    {
      String platformDefMountOptions = "";
      /* If allow_platform_default_mount_options is set to true 
       * then fetch and set default mount options.
       */
      if (!isUndefined(smfAllowPlatformDefMountOpt)
          && smfAllowPlatformDefMountOpt.equals("true"))
      {
        // The defaults are fetched for smf_target_type and replace mountOpts for this row, even
        // when the caller supplied options.
        platformDefMountOptions = isUndefined(platformDefMountOptions) ? super
            .fetchDefaultMountOptions(smfTargetType, ctx)
            : platformDefMountOptions;
        mountOpts = platformDefMountOptions;
      }
      else if (isUndefined(mountOpts))
      {
        /*
         * Get the parent mount options. Therefore send the
         * hardware name=1, projectName=3, and parent volume name=5
         */
        List<String> volMountInfoLst = super.getVolumeMountInfo(
            row.get(1), row.get(3), row.get(5));
        // Element 1 of the parent's mount info is taken as its mount options. An empty list leaves
        // mountOpts undefined, which leads to the exception below.
        if (!volMountInfoLst.isEmpty())
          mountOpts = volMountInfoLst.get(1);
      } // else reuse smfMountOptions

      if (isUndefined(mountOpts))
      {
        throw new ProcedureException("Mount options not available for volume "
            + row.get(4)
            + ". Neither mount options were "
            + "passed nor could be derived from parent volume.");
      }
      
      //Append values to mount_options_list
      //Escape comma separator
      super.appendListVariableValue(pm, 
          "mount_options_list",
          StringUtilities.escapeChar(mountOpts, ','));
    }
    catch (Exception e)
    {
      // This also rewraps the "Mount options not available" exception, keeping its message.
      throw new ProcedureException(e.getMessage(), e);
    }
  }

  /**
   * Creates thin clones of the parent volumes through SMI-S and uploads the
   * resulting volume information.
   * 
   * @param ctx -
   * @param args -
   * @return -
   * @throws ProcedureException -
   */
  @Override
  public Object smisCloneVolumes(ExecutionContext ctx, Object[] args) throws ProcedureException
  {
    // lets get the targetId
    String targetId = getScalarVariableValue("smf_target_id");
    // The SAN and snapshot flags are recomputed from the datapatch variables here rather than
    // relying on the values preProcess left in the fields.
    this.isTargetSAN = isTargetSAN(targetId, log);
    
    String smfParentTargetGuid = super.getScalarVariableValue("smf_parent_target_guid");
    cloneRequiresSnap = doesCloneRequireSnapshot(smfParentTargetGuid);

    //smf_all_hosts
    TargetList hosts = ctx
        .getExecutionData().getTargetList(
            "smf_all_hosts");
    hosts.getValues();

    ArrayList<ArrayList> parentVolumes = new ArrayList<ArrayList>();
    try
    {
      // get the storage hardware id and the volume name of the parent target
      DAOParameter[] parameters = new DAOParameter[1];
      parameters[0] = DAOParameter.createInputParameter(1,
          Types.INTEGER, Integer.parseInt(targetId));
      String query;
      // Two queries are possible. Both keep hardware id at 0, hardware name at 1, project at 3,
      // volume name at 4, parent volume at 5, parent UUID at 10 and parent allocated space at 11,
      // so the loop below reads the same indexes either way. Column 6 is the snapshot name only in
      // the snapshot query, where in the direct query it is the project id. That is why the
      // snapshot map is filled only when cloneRequiresSnap is set.
      if (cloneRequiresSnap) {
        query = "select ssh.storage_hardware_id, \tssh.storage_hardware_name, \tslv.lookup_name, \tssp.storage_project_name,       ssv.storage_volume_name, \tssv_parent.storage_volume_name,\tsss_parent.storage_snapshot_name,        sss_parent.snapshot_data_size,       ssh.snapshot_dir,        ssp.storage_pool,        ssv_parent.volume_uuid,       ssv_parent.allocated_space,       ssv.volume_uuid,       ssp_child.storage_project_name,        ssp_child.allocated_space                 from smf_targets st,        smf_target_vol_assoc stva, \tsmf_storage_volumes ssv,        smf_entity_reln ser_parent, \tsmf_storage_volumes ssv_parent, \tsmf_storage_projects ssp,        smf_storage_projects ssp_child,       smf_entity_reln ser, \tsmf_storage_snapshots sss_parent,       smf_storage_hardware ssh,        smf_lookups slv where st.target_id = ?   and st.target_id = stva.target_id   and stva.storage_volume_id = ssv.storage_volume_id      and ssv.storage_volume_id = ser_parent.child_entity_id   and ser_parent.parent_entity_type = smf_lookup.get_lookup_id('Snapshot')   and ser_parent.parent_entity_id = ser.child_entity_id    and ser.child_entity_type = ser_parent.parent_entity_type    and ser.parent_entity_id = ssv_parent.storage_volume_id    and ser.parent_entity_type = ssv_parent.volume_type    and ser_parent.parent_entity_id = sss_parent.storage_snapshot_id   and ssv_parent.storage_project_id = ssp.storage_project_id   and ssv.storage_project_id = ssp_child.storage_project_id   and ssp.storage_hardware_id = ssh.storage_hardware_id   and ssh.vendor = slv.lookup_id order by ssv.storage_volume_id";
      } else {
        query = "select ssh.storage_hardware_id,        ssh.storage_hardware_name,        slv.lookup_name,        ssp.storage_project_name,        ssv.storage_volume_name,        ssv_parent.storage_volume_name,        ssp.storage_project_id,        ssv.mountable_volume_name,        ssv.allocated_space,        ssv_parent.used_space,        ssv_parent.volume_uuid,        ssv_parent.allocated_space,        ssv.volume_uuid   from smf_storage_volumes ssv,        smf_targets st,        smf_target_vol_assoc stva,        smf_entity_reln ser,        smf_storage_volumes ssv_parent,        smf_storage_projects ssp,        smf_storage_hardware ssh,        smf_lookups slv  where st.target_id = ?    and st.target_id = stva.target_id    and stva.storage_volume_id = ssv.storage_volume_id    and ssv.storage_volume_id = ser.child_entity_id    and ser.parent_entity_id = ssv_parent.storage_volume_id    and ssv_parent.storage_project_id = ssp.storage_project_id    and ssp.storage_hardware_id = ssh.storage_hardware_id    and ssh.vendor = slv.lookup_id    and ssv.volume_type = ser.child_entity_type  order by ssv.storage_volume_id";
      }
      
      // SQL failures here are logged without a message key. The logged text becomes the exception
      // message.
      parentVolumes = DAO.executeMultipleRowQuery(getConnection(), query,
          parameters);
    }
    catch (SQLException sqle)
    {
      String eOraErrMessage;
      eOraErrMessage = log.logOraErrSevere(sqle);
      throw new ProcedureException(eOraErrMessage);
    }
    catch (Exception e)
    {
      throw new ProcedureException(e.getMessage(), e);
    }
    
    Iterator<ArrayList> iterator = parentVolumes.iterator();
    // Per-hardware parallel lists: for one hardware id, position k in every map describes the same
    // parent row, in storage_volume_id order. For example, rows on hardware 7, 7 and 9 give
    // strVolMap {7: [a, b], 9: [c]}, and the UUID, size and pool maps have the same shape.
    HashMap<String, List<String>> strVolMap = new HashMap<String, List<String>>();
    HashMap<String, List<String>> strParentVolUUIDMap = new HashMap<String, List<String>>();
    HashMap<String, List<String>> strPoolMap = new HashMap<String, List<String>>();
    HashMap<String, List<Long>> strAllocatedSpaceMap = new HashMap<String, List<Long>>();
    HashMap<String, List<String>> strSnapshotMap = new HashMap<String, List<String>>();
    
    String smfAllowPlatformDefMountOpt = super
        .getScalarVariableValue("smf_allow_platform_default_mount_options");
    String smfTargetType = super.getScalarVariableValue("smf_target_type");
    List<String> smfMountOptions = super
        .getListVariableValue("smf_mount_options_list");
    
    Iterator<String> mountOptsIter = smfMountOptions.iterator();
    while (iterator.hasNext())
    {
      ArrayList<String> row = iterator.next();
      String strHwId = row.get(0);
      // The clone size is the parent volume's allocated space (column 11), so each clone is
      // requested at its parent's allocated size.
      Long vol_allocated_space = Long.parseLong(row
          .get(11));
      if (strVolMap.containsKey(strHwId))
      {
        strVolMap.get(strHwId).add(row.get(4));
        strParentVolUUIDMap.get(strHwId).add(row.get(10));
        strAllocatedSpaceMap.get(strHwId).add(vol_allocated_space);
        // Column 3 is the parent's storage project name, and it is what later goes to the storage
        // manager as StoragePools.
        strPoolMap.get(strHwId).add(row.get(3));
        if (cloneRequiresSnap)
        {
          strSnapshotMap.get(strHwId).add(row.get(6));
        }
      }
      else
      {
        strVolMap.put(strHwId, new ArrayList<String>(
            Arrays.asList(row.get(4))));
        strParentVolUUIDMap.put(strHwId, new ArrayList<String>(Arrays
            .asList(row.get(10))));
        strAllocatedSpaceMap.put(strHwId, new ArrayList<Long>(Arrays
            .asList(vol_allocated_space)));
        strPoolMap.put(strHwId, new ArrayList<String>(Arrays.asList(row
            .get(3))));
        if (cloneRequiresSnap)
        {
          strSnapshotMap.put(strHwId, new ArrayList<String>(Arrays.asList(row
              .get(6))));       
        }

      }
      
      // When the protocol is SMI-S, preProcess skips preProcessWithoutSmis. For non-SAN targets,
      // storage names and mount options are therefore appended here, one entry per row, using the
      // same precedence rules as there.
      if (!isTargetSAN)
      {
        String mountOpts = null;
        try
        {
          // now build variable value lists with volume information
          ProcedureManager pm = ProcedureManagerFactory.instance(getConnection())
              .getManager();          
          
          super.appendListVariableValue(pm,
              "storage_name_list",
              row.get(1));
          
          mountOpts = (mountOptsIter.hasNext()) ? mountOptsIter.next()
              : null;
          
          setMountOptions(pm, ctx, smfAllowPlatformDefMountOpt,
              smfTargetType, mountOpts, row);
        }
        catch (SQLException sqle)
        {
          String eOraErrMessage;
          eOraErrMessage = log.logOraErrSevere(sqle);
          throw new ProcedureException(eOraErrMessage);
        }
        catch (Exception e)
        {
          throw new ProcedureException(e.getMessage(), e);
        }
      }
    }

    // One createThinClones call and one upload are made per hardware id. HashMap key order is
    // unspecified, so the order in which storages are processed is not fixed.
    Iterator<String> hwIdIter = strVolMap.keySet().iterator();
    
    while (hwIdIter.hasNext())
    {
      
      String strHwId = hwIdIter.next();
      
      try
      {
        ProcedureManagerFactory.instance(
            getConnection()).getManager();
        
        // getSMISDetails returns the connection settings for this hardware in a map, and they are
        // read out below by key.
        HashMap smisMap = this.getSMISDetails(strHwId);
        
        SMISLogger smisLog = new SMISLogger(super.log);
        StorageManager sm = new StorageManager();
        
        // the server URL
        URL serverURL = (URL) smisMap.get("serverURL");
        // the user name
        String userName = (String) smisMap.get("userName");
        // the user password
        String userPasswd = (String) smisMap.get("userPasswd");
        // the storage name
        String storageName = (String) smisMap.get("storageName");
        // the vendor name
        String vendor = (String) smisMap.get("vendor");
        // the model name
        String model = (String) smisMap.get("model");
        
        // parameters for this storage piece
        HashMap params = new HashMap();
        
        // array of String storage vol names
        // parameter name StorageVolumes
        params.put("StorageVolumes", strVolMap.get(strHwId).toArray(
            new String[0]));
        
        // array of Parent Storage Volume Uuids to be cloned
        // parameter name ParentStorageVolumeUUIDs
        params.put("ParentStorageVolumeUUIDs", strParentVolUUIDMap
            .get(strHwId).toArray(new String[0]));
        
        // array of Creation Sizes for the storage volumes
        // parameter name Sizes
        params.put("Sizes", strAllocatedSpaceMap.get(strHwId).toArray(
            new Long[0]));

        // storage pools
        // parameter name StoragePools
        params.put("StoragePools", strPoolMap.get(strHwId).toArray(new String[0]));
        
        // Snapshot names are sent only for second-level clones. In the direct case the map has no
        // entry for this hardware.
        if (cloneRequiresSnap) 
        {
          // snapshots to be cloned
          params.put("Snapshots", 
              strSnapshotMap.get(strHwId).toArray(new String[0]));
        }
        
        // All volumes of one storage are sent in a single request. The arrays in params are
        // parallel, so index k of each array describes the k-th parent volume.
        List<Volume> vols = sm.createThinClones(serverURL, userName,
            userPasswd, storageName, vendor, model, smisLog, params);
        
        // The 20 slots are filled in one fixed order for every volume. That order has to match the
        // attribute order of the SMF_VOLUME_RECORD database type, because the STRUCT is built
        // positionally.
        Object[] volRec = new Object[20];
        Object[] volList = new Object[vols.size()];
        
        StructDescriptor orclVolRecDesc = StructDescriptor.createDescriptor(
            "SMF_VOLUME_RECORD", getConnection());
        
        ArrayDescriptor orclVolListDesc = ArrayDescriptor.createDescriptor(
            "SMF_VOLUME_LIST", getConnection());
        
        for (int j = 0; j < vols.size(); j++)
        {
          Volume vol = vols.get(j);
          log.logInfo("   VolumeName: " + vol.getName());
          log.logInfo("      Allocated Space: " + vol.getAllocatedSpace());
          log.logInfo("      UUID: " + vol.getUUID());
          log.logInfo("      Volume Type: " + vol.getVolType());
          log.logInfo("      Parent Volume: " + vol.getParentVolume());
          log.logInfo("      Snapshot Supported Flag: "
              + vol.getSnapshotSupported());
          log.logInfo("      System Generated Flag: "
              + vol.getSystemGenerated());
          log.logInfo("      Reservation: " + vol.getReservation());
          String errorCode = vol.getErrorCode();
          int isError = 0;
          // A volume that failed on the storage is not thrown as an error here. It is uploaded
          // with flag 1 and its error code and description, and a null error code gives flag 0.
          if (errorCode != null)
          {
            isError = 1;
          }
          volRec[0] = vol.getName();
          volRec[1] = isError;
          volRec[2] = errorCode;
          volRec[3] = vol.getErrorDesc();
          volRec[4] = vol.getVolType();
          volRec[5] = vol.getCreationDate();
          volRec[6] = vol.getAllocatedSpace();
          volRec[7] = vol.getUsedSpace();
          volRec[8] = vol.getSnapshotSupported();
          volRec[9] = vol.getSystemGenerated();
          volRec[10] = vol.getParentStoragePoolName();
          volRec[11] = vol.getParentVolume();
          volRec[12] = vol.getParentSnapshot();
          volRec[13] = vol.getMountableVolName();
          volRec[14] = vol.getNfsExports();
          volRec[15] = vol.getReservation();
          volRec[16] = vol.getDiskPool();
          volRec[17] = vol.getEmCreated();
          volRec[18] = vol.getUUID();
          volRec[19] = vol.getSnapshots();
          STRUCT orclVolumeRecord = new STRUCT(orclVolRecDesc,
              getConnection(), volRec);
          volList[j] = orclVolumeRecord;
        }
        
        // The records are wrapped into an SMF_VOLUME_LIST array so the whole result for this
        // storage goes to the database in one call.
        ARRAY orclVolumeList = new ARRAY(orclVolListDesc, getConnection(),
            volList);
        
        // The upload is keyed by execution id, step id and parent storage name, so repeated
        // uploads for different storages in the same step stay distinct.
        DAOParameter[] uploadCreateStatus = {
            // p_execution_id => ?
            DAOParameter.createInputParameter(1, Types.VARCHAR,
                executionContext.getExecutionId()),
            // p_step_id => ?
            DAOParameter.createInputParameter(2, Types.INTEGER,
                executionContext.getStepId()),
            // p_parent_storage => ?
            DAOParameter.createInputParameter(3, Types.VARCHAR,
                storageName),
            // p_vol_data_list => ?
            DAOParameter.createInputParameter(4, Types.ARRAY,
                orclVolumeList) };
        
        // This runs once per storage inside the loop. If a later storage fails, the remaining
        // storages are not processed and the exception propagates, while uploads already made
        // remain.
        DAO.executeCall(getConnection(),
            "{call smf_storage.upload_volume_info(p_execution_id => ?,p_step_id => ?,p_parent_storage => ?,p_vol_data_list => ?)}",
            uploadCreateStatus);
        
      }
      catch (Exception e)
      {
        throw new ProcedureException(e.getMessage(), e);
      }

    }
    
    return null;
  }
  
  @Override
  public Object prepareTargetsForASM(ExecutionContext ctx, Object[] args)
      throws ProcedureException
  {
    String targetId;

    targetId = getScalarVariableValue("smf_target_id");
    // The SAN check is recomputed from smf_target_id. Calling this step for a target that is not a
    // SAN one fails at once.
    isTargetSAN = isTargetSAN(targetId, log);

    if(!isTargetSAN)
    {
      throw new ProcedureException("prepareTargetsForASM() can be called only for " +
              "ASM targets.");
    }
    
    try
    {
      ProcedureManager pm = ProcedureManagerFactory.instance(getConnection())
      .getManager();
      // Order matters: the targets are configured and the OS user is set before the disk group
      // information is computed and uploaded.
      configureTargetsForASM(pm, ctx);
      //set the OS user submitting the job
      setOSUser(ctx);
      setASMDiskInformation(pm, ctx);
    }
    catch (Exception e)
    {
      throw new ProcedureException(e.getMessage(), e);
    }


    return null;

  }
  
  /**
   * Maps the parent's ASM disk groups to the clone's volumes and uploads the host, disk group and
   * volume id lists. It expects the parent's distinct volumes and the clone's volumes to pair
   * one-to-one by storage_volume_id order, and expects parent_diskgroup_list and diskgroup_list to
   * be parallel.
   */
  private void setASMDiskInformation(ProcedureManager pm, ExecutionContext ctx)
  throws Exception
  {
    
    String targetId = getScalarVariableValue("smf_target_id");
    String parentTgtGUID = getScalarVariableValue("smf_parent_target_guid");

    // Get the ASM disk prefix
    String diskPrefix = LookupManager.getLookupDescription(getConnection(),
        "smf_asm_disk_prefix",
        0, null);

    //set Disk Prefix value
    setScalarVariableValue("asm_disk_prefix", diskPrefix);

    
    // The submission GUID of the running execution is exposed to later steps as
    // dp_submission_guid.
    ProcedureExecution pe = pm
    .getExecution(ctx.getExecutionGUID());
    String submissionGuid = pe.getSubmissionGUID();
    // set submission GUID as a scalar variable
    setScalarVariableValue("dp_submission_guid",
        submissionGuid);
    
    DAOParameter[] parameters = new DAOParameter[1];
    parameters[0] = DAOParameter.createInputParameter(1, Types.VARCHAR,
        parentTgtGUID);
    ArrayList<ArrayList> rows = new ArrayList<ArrayList>();
    // The disk group name is the mount point text after its first '+', so a mount point "+DATA1"
    // yields "DATA1". Rows are distinct and ordered by storage_volume_id.
    rows = DAO.executeMultipleRowQuery(getConnection(),
        "select distinct ssv.volume_uuid,        substr(svmi.mount_point, instr(svmi.mount_point, '+')+1),       ssv.storage_volume_id  from smf_volume_mount_info svmi,        smf_storage_volumes ssv,        smf_target_vol_assoc stva,       smf_targets st where stva.target_id = st.target_id    and st.target_guid = ?   and svmi.storage_volume_id = ssv.storage_volume_id    and ssv.storage_volume_id = stva.storage_volume_id  order by ssv.storage_volume_id",
        parameters);
    // A parent with no mounted volumes has no disk groups to map, so the step stops here.
    if (rows.isEmpty())
    {
      throw new ProcedureException("No Disk Groups found for target with" +
              " target GUID "+ parentTgtGUID);
    }

    DAOParameter[] volQueryParameter = new DAOParameter[1];
    volQueryParameter[0] = DAOParameter.createInputParameter(1,
        Types.INTEGER, targetId);
    // These are the clone target's volumes, ordered by storage_volume_id. Index 8 is
    // storage_volume_id and index 13 is volume_uuid.
    ArrayList<ArrayList> volumes = DAO
    .executeMultipleRowQuery(
        getConnection(),
        "select ssh.storage_hardware_id, \tssh.storage_hardware_name, \tslv.lookup_name, \tssp.storage_project_name,        ssv.storage_volume_name,        ssv.mountable_volume_name,       ssv.allocated_space,        sss.snapshot_data_size,        ssv.storage_volume_id,        ssp.storage_project_id,        ssv.used_space,        ssh.snapshot_dir,        ssp.storage_pool,        ssv.volume_uuid ,        null,                       ssv.reservation                from smf_targets st,        smf_target_vol_assoc stva, \tsmf_storage_volumes ssv, \tsmf_storage_projects ssp,        smf_storage_hardware ssh,        smf_entity_reln ser,        smf_storage_snapshots sss,        smf_lookups slv where st.target_id = ?   and st.target_id = stva.target_id   and stva.storage_volume_id = ssv.storage_volume_id      and ssv.storage_project_id = ssp.storage_project_id   and ssp.storage_hardware_id = ssh.storage_hardware_id   and ssv.storage_volume_id = ser.child_entity_id(+)   and ser.parent_entity_id = sss.storage_snapshot_id(+)   and ssh.vendor = slv.lookup_id    and ssv.volume_type = ser.child_entity_type (+) order by ssv.storage_volume_id",
        volQueryParameter);
    if (volumes.isEmpty())
    {
      throw new ProcedureException("No volumes found for target with " +
          "target id" + targetId);
    }
    
    HashMap<String, ArrayList<String>> parentDGVolMap = 
        new HashMap<String, ArrayList<String>>();
    ArrayList<String> volIDList = new ArrayList<String>();
    
    // Row i of the parent is paired with volume i of the clone, so both lists must have the same
    // order and at least as many clone volumes as parent rows. For example, parent rows (DATA,
    // DATA, FRA) with clone UUIDs (u1, u2, u3) give {DATA: [u1, u2], FRA: [u3]}.
    int size = rows.size();
    for (int i = 0; i < size; i++)
    {
      /*
       * get the distinct disk groups on the mount points 
       */
      String parentDGName = (String)rows.get(i).get(1);

      String volUUID = (String)volumes.get(i).get(13);
      volIDList.add((String)volumes.get(i).get(8));
      
      if(parentDGVolMap.containsKey(parentDGName))
      {
        ArrayList<String> volUUIDList = parentDGVolMap.get(parentDGName);
        volUUIDList.add(volUUID);
        parentDGVolMap.put(parentDGName, volUUIDList);
      }
      else
      {
        ArrayList<String> volUUIDList = new ArrayList<String>();
        volUUIDList.add(volUUID);
        parentDGVolMap.put(parentDGName, volUUIDList);
      }
    }

    /*
     * Disk group list will contain one "+<child disk group>" entry
     * for each volume of the corresponding parent disk group.
     */
    List<String> childDGNames = getListVariableValue(
        "diskgroup_list");
    // The two lists are read by the same index. Every parent name must also appear among the disk
    // groups found above, otherwise the lookup below returns null.
    List<String> parentDGNames = getListVariableValue(
        "parent_diskgroup_list");
    int childDGNameIndex = 0;
    ArrayList<String> diskGroupsList = new ArrayList<String>();
    //Order of child disk group names is same as the parent disk group names
    for(String parentDGName : parentDGNames)
    {
      // Each UUID list holds the clone volumes that replace one parent disk group, in the same
      // order as the parent rows.
      ArrayList<String> volUUIDList = parentDGVolMap.get(parentDGName);

      //Add references and UUIDs to datapatch LSTs.
      appendVolumeUUIDsForASM(volUUIDList);
      
      // Append child disk group name in the list for Upload Disk Group call.
      
      for(int i=0;i<volUUIDList.size();i++)
      {
        // With parent group DATA holding two volumes and child name CDATA, this adds "+CDATA"
        // twice. The index then moves to the next child name only once per parent group.
        diskGroupsList.add("+"+childDGNames.get(childDGNameIndex));
      }
      childDGNameIndex+=1;
    }
     
    // Get Hosts from targetList
    TargetList hosts = ctx.getExecutionData()
        .getTargetList("smf_all_hosts");
    // Host names are gathered from the smf_all_hosts target list in list order and passed as one
    // comma-joined string.
    List<Target> targets = hosts.getValues();
    String[] hostList = new String[targets.size()];
    for (int i = 0; i < targets.size(); i++)
    {
      hostList[i] = targets.get(i).getName();
    }
    DAOParameter[] mountVolInfoParams = new DAOParameter[4];

    mountVolInfoParams[0] = DAOParameter.createInputParameter(1,
        Types.VARCHAR, StringUtilities.join(",", hostList));
    mountVolInfoParams[1] = DAOParameter.createInputParameter(2,
        Types.VARCHAR, StringUtilities.join(",", diskGroupsList.toArray(new String[0])));
    mountVolInfoParams[2] = DAOParameter.createInputParameter(3,
        Types.VARCHAR, StringUtilities.join(",", volIDList.toArray(new String[0])));

    mountVolInfoParams[3] = DAOParameter.createInputParameter(4, Types.INTEGER,
        executionContext.getStepId());
    
    // The hosts, disk groups and volume ids are each sent as a single comma-separated string,
    // together with the step id.
    DAO.executeCall(getConnection(),
             "{call smf_storage.upload_disk_group_info(p_host_list => ?, "
             + "p_disk_group_list => ?, "
             + "p_vol_id_list => ?, "
             + "p_step_id => ?)}",
         mountVolInfoParams);
  }
  
  @Override
  public HashMap<String, List<String>> getStorageVolumeUUIDsMap() 
  throws Exception
  {
    try
    {
      // The snapshot flag is recomputed from the parent GUID, which selects the same query that
      // smisCloneVolumes uses for this target.
      String targetId = getScalarVariableValue("smf_target_id");
      String smfParentTargetGuid = super.getScalarVariableValue("smf_parent_target_guid");
      
      String query;
      cloneRequiresSnap = doesCloneRequireSnapshot(smfParentTargetGuid);
      if (cloneRequiresSnap) {
        query = "select ssh.storage_hardware_id, \tssh.storage_hardware_name, \tslv.lookup_name, \tssp.storage_project_name,       ssv.storage_volume_name, \tssv_parent.storage_volume_name,\tsss_parent.storage_snapshot_name,        sss_parent.snapshot_data_size,       ssh.snapshot_dir,        ssp.storage_pool,        ssv_parent.volume_uuid,       ssv_parent.allocated_space,       ssv.volume_uuid,       ssp_child.storage_project_name,        ssp_child.allocated_space                 from smf_targets st,        smf_target_vol_assoc stva, \tsmf_storage_volumes ssv,        smf_entity_reln ser_parent, \tsmf_storage_volumes ssv_parent, \tsmf_storage_projects ssp,        smf_storage_projects ssp_child,       smf_entity_reln ser, \tsmf_storage_snapshots sss_parent,       smf_storage_hardware ssh,        smf_lookups slv where st.target_id = ?   and st.target_id = stva.target_id   and stva.storage_volume_id = ssv.storage_volume_id      and ssv.storage_volume_id = ser_parent.child_entity_id   and ser_parent.parent_entity_type = smf_lookup.get_lookup_id('Snapshot')   and ser_parent.parent_entity_id = ser.child_entity_id    and ser.child_entity_type = ser_parent.parent_entity_type    and ser.parent_entity_id = ssv_parent.storage_volume_id    and ser.parent_entity_type = ssv_parent.volume_type    and ser_parent.parent_entity_id = sss_parent.storage_snapshot_id   and ssv_parent.storage_project_id = ssp.storage_project_id   and ssv.storage_project_id = ssp_child.storage_project_id   and ssp.storage_hardware_id = ssh.storage_hardware_id   and ssh.vendor = slv.lookup_id order by ssv.storage_volume_id";
      } else {
        query = "select ssh.storage_hardware_id,        ssh.storage_hardware_name,        slv.lookup_name,        ssp.storage_project_name,        ssv.storage_volume_name,        ssv_parent.storage_volume_name,        ssp.storage_project_id,        ssv.mountable_volume_name,        ssv.allocated_space,        ssv_parent.used_space,        ssv_parent.volume_uuid,        ssv_parent.allocated_space,        ssv.volume_uuid   from smf_storage_volumes ssv,        smf_targets st,        smf_target_vol_assoc stva,        smf_entity_reln ser,        smf_storage_volumes ssv_parent,        smf_storage_projects ssp,        smf_storage_hardware ssh,        smf_lookups slv  where st.target_id = ?    and st.target_id = stva.target_id    and stva.storage_volume_id = ssv.storage_volume_id    and ssv.storage_volume_id = ser.child_entity_id    and ser.parent_entity_id = ssv_parent.storage_volume_id    and ssv_parent.storage_project_id = ssp.storage_project_id    and ssp.storage_hardware_id = ssh.storage_hardware_id    and ssh.vendor = slv.lookup_id    and ssv.volume_type = ser.child_entity_type  order by ssv.storage_volume_id";
      }

      DAOParameter[] parameters = new DAOParameter[1];
      parameters[0] = DAOParameter.createInputParameter(1, Types.INTEGER, Integer
          .parseInt(targetId));
      ArrayList<ArrayList> volumes = DAO.executeMultipleRowQuery(
          getConnection(), query, parameters);
      Iterator<ArrayList> iterator = volumes.iterator();
      
      HashMap<String, List<String>> volUUIDMap = new HashMap<String, List<String>>();

      while (iterator.hasNext())
      {
        ArrayList<String> row = iterator.next();
        String strHwId = row.get(0);
        // Column 12 is the clone's own volume_uuid in both query shapes, so the map holds clone
        // UUIDs grouped by hardware id in storage_volume_id order.
        String volUUID = row.get(12);
        if (volUUIDMap.containsKey(strHwId))
        {
          volUUIDMap.get(strHwId).add(volUUID);
        }
        else
        {
          volUUIDMap.put(strHwId, new ArrayList<String>(Arrays
              .asList(volUUID)));
        }
      }
      
      return volUUIDMap;
    }
    catch (Exception e)
    {
      throw new ProcedureException(e.getMessage(), e);
    }
  }
  /**
   * For Clone operation Target Id needs to be generated. Target Volume List 
   * is also generated and associated with the corresponding Target Id
   * 
   * @throws SQLException.
   * @throws LockedVariableException
   * @throws ProcedureException
   */  
  private String generateTargetId(ProcedureManager pm, ExecutionContext ctx, boolean cloneRequiresSnap)
  throws SQLException, LockedVariableException, ProcedureException
  {
    // The variable is checked again here, so a second call with smf_target_id already set returns
    // the stored id and creates nothing.
    String targetId = super.getScalarVariableValue("smf_target_id");
    if (isUndefined(targetId))
    {
      log.logInfo("smf_target_id is not set. "
          + "Generating a new value for smf_target_id");
      
      List<String> smfCloneSizes = super.getListVariableValue("smf_clone_size_list");
      // The requested sizes are passed as one comma-joined string, so ["10", "20"] becomes
      // "10,20".
      String csvSize = StringUtilities.join(",", smfCloneSizes.toArray(new String[0]));
      DAOParameter targetIdParam = DAOParameter.createOutputParameter(1, Types.INTEGER);

      DAOParameter[] parameters = new DAOParameter[4];
      parameters[0] = targetIdParam;
      
      // The second argument of clone_target_volume is the snapshot group id (as INTEGER) for
      // second-level clones, and the parent GUID (as VARCHAR) otherwise.
      if (cloneRequiresSnap) {
        String snapGrpId = super.getScalarVariableValue("smf_snapshot_group_id");
        parameters[1] = DAOParameter.createInputParameter(2,
            Types.INTEGER, snapGrpId);
      } else {
        String parentTargetGuid = super.getScalarVariableValue("smf_parent_target_guid");
        parameters[1] = DAOParameter.createInputParameter(2,
            Types.VARCHAR, parentTargetGuid);
      }
      parameters[2] = DAOParameter.createInputParameter(3,
          Types.VARCHAR, csvSize);
      parameters[3] = DAOParameter.createInputParameter(4, Types.INTEGER,
          executionContext.getStepId());
      
      DAO.executeCall(getConnection(),
          "{? = call smf_target.clone_target_volume(?,?,?)}",
          parameters);
      
      // The new id returned by the function is stored in smf_target_id and linked to the
      // datapatch, so later steps and reruns find it.
      targetId = targetIdParam.getString();
      super.setScalarVariableValue("smf_target_id", targetId);
      super.linkTargetDP(pm, ctx, targetId);
    }
    return targetId;
  }
  
  /**
   * Verify the cloned target volumes.
   * 
   * @param ctx ExecutionContext
   * @param arg Object[]
   * @return Object
   * @throws ProcedureException
   */
  @Override
  public Object postProcess(ExecutionContext ctx, Object[] arg)
      throws ProcedureException
  {
    // smf_target_id is expected to be the id set during preProcess.
    String targetId = super.getScalarVariableValue("smf_target_id");
    
    /*
     *  First verify volumes.
     */
    DAOParameter errorParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
    // verify_target returns its result through the first parameter, where 1 means at least one
    // target volume failed verification.
    DAOParameter[] parameters = 
    {
        errorParam,
        DAOParameter.createInputParameter(2, Types.INTEGER, targetId),
        DAOParameter.createInputParameter(3, Types.INTEGER, ctx.getStepId())
    };

    try
    {
      DAO.executeCall(getConnection(), "{? = call smf_target.verify_target(?,?)}",
          parameters);
      
      // A failed verification is logged as an incident before it is thrown. The generic catch
      // below then rewraps it with the same message.
      if(errorParam.getInt() == 1) {
        ProcedureException pe = new ProcedureException(
            "Target verification failed. One or multiple target volumes could not be verified.");
        log.logIncident(
            "ERROR_POST_PROCESS_CLONE_TARGET_VERIFICATION",
            new Object[] {}, pe);
        throw pe;
      } 
      
      log.logInfo("Target is cloned successfully.");
     
      /*
       *  Collect ASM metrics for SAN targets, otherwise seed cloned environments.
       */
      if (isTargetSAN(targetId, log))
      {
        collectASMMetrics(ctx);
      }
      else
      {
        // When no parent target id was stored, targets that are not ASM must have a numeric
        // smf_snapshot_group_id at this point. Otherwise parseInt throws and the step fails.
        String parentTargetId = super.getScalarVariableValue("smf_parent_target_id");
        if (isUndefined(parentTargetId))
        {
          String snapshotGroupId = super.getScalarVariableValue("smf_snapshot_group_id");
          
          DAOParameter[] snapGrpId = {DAOParameter.createInputParameter(1,
              Types.INTEGER, Integer.parseInt(snapshotGroupId))};
          
          //Get parent target DB Id for snapshot group DB Id
          ArrayList<String> execInfo = DAO.executeSingleRowQuery(
              getConnection(),
              "select parent_target_id "
              + " from smf_snapshot_groups "
              + " where snapshot_group_id = ?",
              snapGrpId);
          parentTargetId = execInfo.get(0);
        }
        
        // Seeding runs only when the parent is an environment, and it is keyed by the new target
        // id.
        this.isTargetEnv = isTargetEnv(parentTargetId);
        if(this.isTargetEnv)
        {
          DAOParameter executionId = DAOParameter.createOutputParameter(1, Types.INTEGER);
          DAOParameter[] execIdParams =
              {
              executionId,
              DAOParameter.createInputParameter(2, Types.INTEGER, targetId) 
              };
          DAO.executeCall(getConnection(),
              "{? = call smf_environment.seed_cloned_env(?)}",
              execIdParams);
        }       
      }  
    }
    catch (SQLException sqle)
    {
      // SQL failures are logged without a message key and rethrown with the logged text, and other
      // exceptions are wrapped with their cause.
      String eOraErrMessage;
      eOraErrMessage = log.logOraErrSevere(sqle);
      throw new ProcedureException(eOraErrMessage);
    }
    catch (Exception e) 
    {
      throw new ProcedureException(e.getMessage(), e);
    }
    
    // Like the other steps, this returns no value.
    return null;
  }
}
