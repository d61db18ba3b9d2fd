/*
 * Drives a job step that creates a snapshot group for a storage target and its snapshots, in three
 * phases: preparation, SMI-S creation and verification. preProcess resolves the target and creates
 * or reuses the snapshot group. It then loads the group's snapshot rows into snapsList and sets
 * either use_smis_protocol, or use_storage_agents plus per-snapshot list variables.
 * smisCreateSnapshots reuses snapsList (reloading it when it is null), groups the rows by storage,
 * asks StorageManager to create the snapshots and uploads each result through a stored procedure.
 * postProcess asks the database to verify the group and fails the step if verification reports an
 * error, with job variables such as snapshot_group_id carrying state between the phases.
 */
package oracle.sysman.smf.storage.model.func.dp;

import java.net.URL;
import java.sql.SQLException;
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
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.smf.smis.beans.Snapshot;
import oracle.sysman.smf.smis.model.StorageManager;
import oracle.sysman.smf.storage.model.SMISLogger;
import oracle.sysman.smf.storage.model.func.common.ComputeStep;

/**
 * Each phase method takes the execution context and argument array, returns null on success and
 * reports every failure as a ProcedureException.
 */
public class CreateSnapshot extends ComputeStep
{
  /**
   * Rows from getSnapshotWithParentDetails for the current group, each a list of strings.
   * preProcess fills this field and smisCreateSnapshots reads it, reloading it only when it is
   * still null, as on an instance where preProcess did not run.
   */
  private ArrayList<ArrayList> snapsList=null;

  public Object preProcess(ExecutionContext ctx, Object[] arg)
      throws ProcedureException
  {
    try
    {
      // Runs the superclass setup before any variable or connection access below.
      super.preProcess(ctx, arg);

      ProcedureManager pm = ProcedureManagerFactory.instance(getConnection()).getManager();

      //get target id
      String smfTargetGuid = super.getScalarVariableValue("smf_target_guid");
      // A missing target GUID ends the step at once; the generic catch at the end rewraps the
      // thrown exception and keeps its message.
      if(isUndefined(smfTargetGuid))
      {
        throw new ProcedureException("smf_target_guid is not found.");
      }
      String targetID = super.getTargetId(smfTargetGuid);

      //bind target DP
      super.linkTargetDP(pm, ctx, targetID);
      
   // Check if all the volumes in the target exist in projects that are not in locked status
      if (!super.isTargetAvailable(smfTargetGuid, null)) {
        // A false result stops the step before any snapshot group is created.
        throw new ProcedureException("smf_target_guid has volumes in projects/aggregates in 'Locked' status. Cannot proceed with "+"'Create Snapshot'.");
      }


      //determine snapshot group id
      String snapshotGroupId = super.getScalarVariableValue("snapshot_group_id");

      //if snapshot_group_id is not defined yet,
      //create a new snapshot group for the specific target
      if (isUndefined(snapshotGroupId))
      {
        // Reached only when no group id exists yet. The group type defaults to "profile" and is
        // written back, so later reads see the same value.
        String snapGrpType = super.getScalarVariableValue("smf_snapshot_group_type");
        if (isUndefined(snapGrpType))
        {
          snapGrpType = "profile";
          setScalarVariableValue("smf_snapshot_group_type", snapGrpType);
        }

        //create snapshot group
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd-MM-yyyy hh:mm aaa",
                                            NLSUtil.getClientLocale());
        // Day-month-year with a 12-hour clock and an AM/PM marker, formatted in the client locale,
        // so the text bound as the fourth argument varies with that locale.
        String curTime = sdf.format(new java.util.Date());
        // Position 1 receives the return value of create_snapshot_group; positions 2 to 5 bind
        // target GUID, group type, timestamp and step id in that order.
        DAOParameter snapshotGroupIdParam = DAOParameter.createOutputParameter(1,java.sql.Types.INTEGER);
        DAOParameter[] parameters =
          {
          snapshotGroupIdParam,
            DAOParameter.createInputParameter(2, java.sql.Types.VARCHAR, smfTargetGuid),
            DAOParameter.createInputParameter(3, java.sql.Types.VARCHAR, snapGrpType),
            DAOParameter.createInputParameter(4, java.sql.Types.VARCHAR, curTime),
            DAOParameter.createInputParameter(5, java.sql.Types.INTEGER, ctx.getStepId()),
          };
        DAO.executeCall(getConnection(), "{? = call smf_target.create_snapshot_group(?,?,?,?)}", parameters);
        // The new id is read as a string and stored in snapshot_group_id, which
        // smisCreateSnapshots and postProcess read later.
        snapshotGroupId = snapshotGroupIdParam.getString();
        //update variable
        super.setScalarVariableValue("snapshot_group_id", snapshotGroupId);
        //bind snapshot group DP
        super.linkSnapshotGrpDP(pm, ctx, snapshotGroupId);
      }

      // Reached for both a new and an existing group; the rows are kept in the field for
      // smisCreateSnapshots.
      snapsList = getSnapshotWithParentDetails(snapshotGroupId);

      // An empty result means the group has no snapshot rows to work on, so the step fails instead
      // of continuing with nothing.
      if(snapsList.size()==0){
          throw new ProcedureException("Unable to get snapshot and parent volume details for snapshot group ID " 
                                        + snapshotGroupId);
      }
      else{
          
        // Column 0 of the first row is parsed as an integer hardware id, and only that row decides
        // the protocol for the whole group. A non-numeric value throws NumberFormatException,
        // which the generic catch turns into a ProcedureException.
        String strHwId = (String)snapsList.get(0).get(0);
        DAOParameter parameter[]=
            {DAOParameter.createInputParameter(1, java.sql.Types.INTEGER,Integer.parseInt(strHwId))};
        
        List<String> protocolName =           
        DAO.executeSingleRowQuery(getConnection(),
                                  "select sl.lookup_name " +
                                  "  from smf_storage_hardware ssh, " +
                                  "       smf_lookups sl " +
                                  " where ssh.storage_hardware_id = ? " +
                                  "   and ssh.protocol = sl.lookup_id", parameter);
        // The lookup name joined from the hardware's protocol column decides the path. The equals
        // comparison is exact and case-sensitive.
        String protocol = protocolName.get(0);
        // With "SMI-S" the method returns right after setting the flag, so none of the list
        // variables below are filled. The cached snapsList is what smisCreateSnapshots then works
        // from.
        if(protocol.equals("SMI-S")){
            setScalarVariableValue("use_smis_protocol", "true");
            return null;
        }
        
        // Any other protocol takes the storage-agent path. is_target_nas is set only when
        // isTargetSAN returns false; otherwise it is left untouched.
        setScalarVariableValue("use_storage_agents", "true");
        
        if(!isTargetSAN(targetID, log))
        {
          setScalarVariableValue("is_target_nas", "true");
        }
          
        // Handed to prepareTargetsWithSnapshotDetails to be filled; this method does not read it
        // again.
        Map<String, Target> hwTargetMap = new HashMap<String, Target>();

        ArrayList<ArrayList> snapshots = prepareTargetsWithSnapshotDetails(pm,hwTargetMap, snapshotGroupId);
      
        log.logInfo("Number of Snapshots to be created: " + snapshots.size());
        //prepare target list
        for(Iterator<ArrayList> iterator = snapshots.iterator(); iterator.hasNext(); )
        {
          // Columns used here: 1 is the storage name, 7 the mountable volume name, and 3 and 4 go
          // to the mount lookup, with 4 also used in the error text. The four list variables get
          // one entry per row in the same order, so position i in each refers to the same
          // snapshot.
          ArrayList<String> row = iterator.next();
          //storage name
          super.appendListVariableValue(pm, "storage_name_list", row.get(1));

          //storage alias
          super.appendListVariableValue(pm, "storage_alias_list",
                                        super.getStorageAliases(row.get(1)));

          //snapshot name
          super.appendListVariableValue(pm, "mountable_volume_name_list",
                                        row.get(7));

          //get mount point
          List<String> mountInfo = super.getVolumeMountInfo(row.get(1), row.get(3),
                                                            row.get(4));
          // Only the first mount entry is used. A row without one fails the step, even though
          // entries for earlier rows may already have been appended to the lists.
          if (mountInfo.isEmpty())
          {
            throw new ProcedureException("Mount point not found for volume " +
                                         row.get(4));
          }
          //mount info
          super.appendListVariableValue(pm, "mount_point_list", mountInfo.get(0));
        }
      }  
     return null;
    }
    catch (SQLException sqle)
    {
      // SQL errors are logged under CANNOT_CREATE_SNAPSHOT and rethrown with only the logged
      // message, without the SQLException as cause.
      String eOraErrMessage = log.logOraErrSevere(sqle, "CANNOT_CREATE_SNAPSHOT");
      throw new ProcedureException(eOraErrMessage);
    }
    catch (Exception e)
    {
      // Everything else, including the ProcedureExceptions thrown above, is rewrapped with the
      // same message and the original as cause.
      throw new ProcedureException(e.getMessage(), e);
    }
  }

  /**
   * Creates the group's snapshots through StorageManager with one call per storage name, then
   * uploads each returned snapshot's result. The suppression covers the raw ArrayList casts and
   * maps below.
   */
  @SuppressWarnings("unchecked")
  public Object smisCreateSnapshots(ExecutionContext ctx,
                                    Object[] arg)
        throws ProcedureException{
        
            
        String snapshotGrpId=getScalarVariableValue("snapshot_group_id");
        
        try{
            
            if(snapsList == null)
            {
                // Null means preProcess did not fill the field on this instance, so the rows are
                // reloaded from the stored group id. A load failure ends the step before any
                // storage is contacted.
                snapsList=getSnapshotWithParentDetails(snapshotGrpId);
            }
            
        }catch(Exception e){
            
            throw new ProcedureException(e.getMessage(), e);
        }
        
      
        log.logInfo("Number of Snapshots to be created: " + snapsList.size());
        Iterator snapIter = snapsList.iterator();
                        
        // Four maps keyed by storage name hold parallel lists, where the n-th entry of each came
        // from the same row. For example, rows for storage A with volumes v1 then v2 give A ->
        // [v1, v2] in the volume map and their two UUIDs, in the same order, in the UUID map.
        Map <String, List<String>> strVolUUIDMap = new HashMap<String, List<String>>();
        Map <String, List<String>> strSnapNameMap = new HashMap<String, List<String>>();
        Map <String, List<String>> strProjNameMap = new HashMap<String, List<String>>();
        Map <String, List<String>> strVolNameMap = new HashMap<String, List<String>>();
        Map <String, String> strIdMap = new HashMap<String, String>();
        
        while (snapIter.hasNext()) {
   
            ArrayList<String> row = (ArrayList)snapIter.next();
   
            String strId = row.get(0);     
            String strName = row.get(1);
            String volUUID = row.get(10);
            String snapName = row.get(5);
            String volName = row.get(4);
            String projName = row.get(3);
   
            // Keeps the id from the first row seen for each storage name; later rows with that
            // name but another id are ignored.
            if(!strIdMap.containsKey(strName)){
                strIdMap.put(strName, strId);
            }
   
            if (strVolUUIDMap.containsKey(strName)) {
                
                strVolUUIDMap.get(strName).add(volUUID);
                strSnapNameMap.get(strName).add(snapName);
                strProjNameMap.get(strName).add(projName);
                strVolNameMap.get(strName).add(volName);
            }
            else {
                // Each list is wrapped in a new ArrayList because Arrays.asList alone is
                // fixed-size and the add calls above would throw on it.
                strVolUUIDMap.put(strName, new ArrayList(Arrays.asList(new String[] {volUUID})));                
                strSnapNameMap.put(strName, new ArrayList(Arrays.asList(new String[] {snapName})));                
                strProjNameMap.put(strName, new ArrayList(Arrays.asList(new String[] {projName})));                
                strVolNameMap.put(strName, new ArrayList(Arrays.asList(new String[] {volName})));                
            }       
        }
   
        // HashMap key order is unspecified, so storages are processed in no fixed order.
        Iterator <String> strIter = strVolUUIDMap.keySet().iterator() ;      
   
        while (strIter.hasNext()) { 
   
            try { 
            
                String strName = strIter.next();
               
                // Connection details are looked up per storage through the id remembered for its
                // name.
                HashMap smisMap= getSMISDetails(strIdMap.get(strName));
               
                SMISLogger smisLog = new SMISLogger(log);
   
                StorageManager sm= new StorageManager();
   
                URL serverURL = (URL)smisMap.get("serverURL");
                String userName =(String)smisMap.get("userName");
                String userPasswd =(String)smisMap.get("userPasswd");
                String storageName = (String)smisMap.get("storageName");
                String vendor = (String)smisMap.get("vendor");
                String model = (String)smisMap.get("model");   
                
                HashMap params = new HashMap();
   
                // Both arrays are in row order, so the UUID and the snapshot name at the same
                // position belong together.
                params.put("ParentStorageVolumeUUIDs", strVolUUIDMap.get(strName).toArray(new String[0]));
                params.put("Snapshots", strSnapNameMap.get(strName).toArray(new String[0]));
   
                //Creating List objects and calling  createSnapshots Method
                List<Snapshot> snaps = sm.createSnapshots(serverURL, userName, userPasswd, storageName, vendor, model, smisLog, params);  
   
                Iterator snapsIter = snaps.iterator();
                // snapRec and snapRecList are reused for every snapshot; each upload sends a
                // one-element list holding the current record.
                Object snapRec[] = new Object[7];
                Object snapRecList[] = new Object[1];
         
                StructDescriptor orclSnapRecDesc = StructDescriptor.createDescriptor("SMF_SNAPSHOT_RECORD" ,getConnection());
                ArrayDescriptor orclSnapListDesc = ArrayDescriptor.createDescriptor("SMF_SNAPSHOT_LIST", getConnection());         
           
                 
                // index pairs the i-th returned Snapshot with the i-th volume and project name
                // gathered for this storage. The upload therefore relies on createSnapshots
                // returning results in request order and no more than were requested; an extra
                // result raises IndexOutOfBoundsException.
                int index = 0;
                while (snapsIter.hasNext()) {
      
                    Snapshot snap = (Snapshot)snapsIter.next();               
                    log.logInfo("Uploading information of: " + snap.getName());        
                                      
                    String errorCode = snap.getErrorCode();
                    // isError becomes 1 whenever the snapshot carries any non-null error code,
                    // even an empty one, and stays 0 when the code is null.
                    int isError = 0;
                    if (errorCode != null) {
                        isError = 1;
                    }    
                    // STRUCT maps attributes by position, so these seven slots follow the
                    // SMF_SNAPSHOT_RECORD attribute order: name, error flag, error code, error
                    // description, creation date, data size, system-generated flag.
                    snapRec[0] = snap.getName();
                    snapRec[1] = isError;           
                    snapRec[2] = snap.getErrorCode();
                    snapRec[3] = snap.getErrorDesc();
                    snapRec[4] = snap.getCreationDate();
                    snapRec[5] = snap.getDataSize();
                    snapRec[6] = snap.getSystemGenerated();
                    STRUCT orclSnapshotRecord = new STRUCT(orclSnapRecDesc, getConnection(), snapRec);                    
                    snapRecList[0] = orclSnapshotRecord;        
         
                    
                    ArrayList<String> projNameList  =(ArrayList<String>)strProjNameMap.get(strName);
                    ArrayList<String> volNameList = (ArrayList<String>)strVolNameMap.get(strName);            
         
                    ARRAY orclSnapshotList = new ARRAY(orclSnapListDesc, getConnection(), snapRecList);      
                    
                    // The execution and step ids come from the inherited executionContext field,
                    // not from the ctx argument.
                    DAOParameter[] uploadCreateStatus ={
                                                                DAOParameter.createInputParameter(1, java.sql.Types.VARCHAR, executionContext.getExecutionId()),
                                                                DAOParameter.createInputParameter(2, java.sql.Types.INTEGER, executionContext.getStepId()),
                                                                DAOParameter.createInputParameter(3, java.sql.Types.VARCHAR, volNameList.get(index)),
                                                                DAOParameter.createInputParameter(4, java.sql.Types.VARCHAR, projNameList.get(index)),
                                                                DAOParameter.createInputParameter(5, java.sql.Types.VARCHAR, storageName),
                                                                DAOParameter.createInputParameter(6, java.sql.Types.ARRAY, orclSnapshotList)
                    } ;
                    // One database call per returned snapshot, made before index advances to the
                    // next volume and project.
                    DAO.executeCall(getConnection(), 
                                          "{call smf_storage.upload_snapshot_info(p_execution_id => ?," +
                                                                                   "p_step_id => ?," +
                                                                                   "p_parent_volume => ?," +
                                                                                   "p_parent_project => ?," +
                                                                                   "p_parent_storage => ?," +
                                                                                   "p_snap_data_list => ?)}" , uploadCreateStatus);
          
                    index++;
         
                }
                            
            } catch(Exception e) {
                 // A failure at any storage stops the loop, so the remaining storages are not
                 // processed.
                 throw new ProcedureException(e.getMessage(), e);
            }
   
       }
  
       // Logged once every storage has been processed without an exception, whatever per-snapshot
       // error codes were uploaded above.
       log.logInfo("Snapshots created successfully.");
       return null;
       

 }


  public Object postProcess(ExecutionContext ctx, Object[] arg)
      throws ProcedureException
  {
    // Reads the group id that preProcess stored; it is held as a string but bound below as an
    // INTEGER parameter.
    String snapshotGroupId = super.getScalarVariableValue("snapshot_group_id");

    DAOParameter errorParam = DAOParameter.createOutputParameter(1, java.sql.Types.INTEGER);
    DAOParameter[] parameters = {
                                    errorParam,
      DAOParameter.createInputParameter(2, java.sql.Types.INTEGER, snapshotGroupId),
      DAOParameter.createInputParameter(3, java.sql.Types.INTEGER, ctx.getStepId())
    };

    try
    {
      DAO.executeCall(getConnection(), "{? = call smf_target.verify_snapshot_group(?,?)}", parameters);
      // An output of 1 from verify_snapshot_group marks a failed verification; any other value
      // counts as success.
      if (errorParam.getInt() == 1)
      {
        ProcedureException pe =new ProcedureException(
            "Snapshot Group verification failed. One or multiple snapshots could not be verified.");
        // The incident is logged here together with the exception before the throw, because the
        // generic catch below only rewraps it with the same message.
        log.logIncident("ERROR_POST_PROCESS_CREATE_SNAP_VERIFICATION", new Object[]
            {}
                        , pe);
        throw pe;
      }
      log.logInfo("Snapshot Group is created successfully.");
      return null;
    }
    catch (SQLException sqle)
    {
      // Unlike in preProcess, the SQL error is logged without a message key before being rethrown
      // as message-only.
      String eOraErrMessage = log.logOraErrSevere(sqle);
      throw new ProcedureException(eOraErrMessage);
    } catch (Exception e)
    {
      throw new ProcedureException(e.getMessage(), e);
    }
  }
}
