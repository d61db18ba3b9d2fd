/*
 * Runs the storage job's computational steps. execute reads the step name from args[0], stores the
 * context, execution data and a new logger in instance fields, and hands control to the matching
 * handler. Any failure is logged with a trimmed stack trace and rethrown as a ProcedureException.
 * Handlers read and write job variables and PAF target properties through PAFUtilities, and query
 * tables or call stored procedures through DAO on the connection of the current EMSecurityContext.
 * Storage work goes through proxy agent targets: prepareStorageProxyTarget picks a reachable agent
 * for a storage hardware id and appends one set of storage entries, then callers append matching
 * project, volume or snapshot entries so the lists stay index-aligned. Instance helpers that log
 * or read job data need execute to have set the fields first, and deadAgents persists across calls
 * on one instance.
 */
package oracle.sysman.smf.storage.model.func.common;

import java.math.BigDecimal;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.jbo.JboException;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionStatus;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.core.emd.EMDLocator;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.sdksmf.core.utils.PAFUtilities;
import oracle.sysman.sdksmf.core.utils.StringUtilities;
import oracle.sysman.smf.smis.beans.Snapshot;
import oracle.sysman.smf.smis.beans.Volume;
import oracle.sysman.smf.smis.model.StorageManager;
import oracle.sysman.smf.storage.model.SMISLogger;
import oracle.sysman.smf.storage.model.rb.NLSUtil;
import oracle.sysman.smf.storage.model.rb.SMFLogger;

/**
 *  Implements all the functionality of computational steps
 */
public class ComputeStep implements Function
{
  /**
   * Set by execute from the context. The scalar and list variable helpers and getStorageTargetList
   * all read it, so they only work after execute has run on this instance.
   */
  protected ExecutionData executionData;
  /**
   * Set by execute. isTargetAvailable reads the current step id from it, so that check also
   * depends on execute having run first.
   */
  protected oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext executionContext;
  /**
   * A fresh SMFLogger is made for each execute call. Nearly every instance helper logs through it,
   * so calling those helpers before execute throws a NullPointerException on this field.
   */
  protected SMFLogger log;

  /**
   * The step names below are compared with equals against args[0] in execute. A name that matches
   * none of them makes execute return null without doing any work.
   */
  private static final String PRE_PROCESS = "pre-process";
  private static final String POST_PROCESS = "post-process";
  private static final String SYNC_TARGET = "sync-target";
  private static final String SMIS_SYNC_STORAGE = "smis-sync-storage";
  private static final String SMIS_DELETE_TARGET = "smis-delete-volumes";
  private static final String SMIS_CLONE_TARGET = "smis-clone-volumes";
  private static final String SMIS_CREATE_TARGET = "smis-create-volumes";
  private static final String SMIS_CREATE_SNAPSHOTS = "smis-create-snapshots";
  private static final String SMIS_DELETE_SNAPSHOTS = "smis-delete-snapshots";
  private static final String SMIS_TARGETS_ASSOCIATION = "smis-targets-assoc";
  private static final String PREPARE_TARGETS_FOR_ASM = "prepare-targets-for-asm";
  private static final String SMIS_EXPORT_LUNS_TO_HOST = "smis-export-luns-to-host";
  private static final String PROCESS_VOLUMES_INFORMATION_SMIS = "process-volumes-information-smis";
  private static final String SMIS_SYNC_TARGET = "smis-sync-target";
  /**
   * checkMultipathSupport compares these two values case-insensitively against the OS and
   * multipath software values, which its query also lowercases.
   */
  private static final String EMC_POWERPATH = "emc powerpath";
  private static final String LINUX_OS = "linux";
  /**
   * Names of proxy agent hosts found blacked out or not answering a ping. addStorageTarget returns
   * null for any name in this list without pinging it again, for as long as this instance is used.
   */
  ArrayList<String> deadAgents = new ArrayList<String>();

  /**
   *  Entry point for all computational steps
   *  @param ctx execution context available for functional step
   *  @param args array of arguments which specifies operation
   *  @return Object 
   *  @throws ProcedureException
   */

  public Object execute(ExecutionContext ctx, Object args[]) throws ProcedureException
  {
    // The three fields are set before dispatch so that every helper called by a handler sees this
    // execution's data and logger.
    this.executionContext = ctx;
    this.executionData = ctx.getExecutionData();
    this.log = new SMFLogger(ctx);

    try
    {
      // Each branch repeats the args.length check, so an empty array falls through to return null
      // instead of failing on args[0].
      if (args.length > 0 && args[0].equals(PRE_PROCESS))
      {
        Object retVal = preProcess(ctx, args);
        // add deploy package information to execution job
        Variable var = this.executionData.getVar("smf_cdp_deploy");
        // Runs only after preProcess returns normally. The smf_cdp_deploy variable receives the
        // configuration that CodePush prepares in deploy mode. If preProcess throws, this variable
        // is left untouched.
        var.setValue(new CodePush(ctx, this.log, "deploy").prepareConfigData());
        return retVal;
      }
      else if (args.length > 0 && args[0].equals(POST_PROCESS))
      {
        Object retVal = postProcess(ctx, args);
        // add undeploy package information to execution job
        Variable var = this.executionData.getVar("smf_cdp_undeploy");
        // Mirrors the pre-process branch. smf_cdp_undeploy is filled from CodePush in undeploy
        // mode, but only after postProcess returns.
        var.setValue(new CodePush(ctx, this.log, "undeploy").prepareConfigData());
        return retVal;
      }
      else if (args.length > 0 && args[0].equals(SYNC_TARGET))
      {
        return syncTarget(ctx, args);
      }
      // CODE FOR SMI-S REQUESTS
      else if (args.length > 0 && args[0].equals(SMIS_SYNC_STORAGE))
      {
        return smisSyncStorage(ctx, args);
      }
      else if (args.length > 0 && args[0].equals(SMIS_DELETE_TARGET))
      {
        return smisDeleteVolumes(ctx, args);
      }
      else if (args.length > 0 && args[0].equals(SMIS_CLONE_TARGET))
      {
        return smisCloneVolumes(ctx, args);
      }
      else if (args.length > 0 && args[0].equals(SMIS_CREATE_TARGET))
      {
        return smisCreateVolumes(ctx, args);
      }
      else if (args.length > 0 && args[0].equals(SMIS_CREATE_SNAPSHOTS))
      {
        return smisCreateSnapshots(ctx, args);
      }
      else if (args.length > 0 && args[0].equals(SMIS_DELETE_SNAPSHOTS))
      {
        return smisDeleteSnapshots(ctx, args);
      }
      else if (args.length > 0 && args[0].equals(SMIS_TARGETS_ASSOCIATION))
      {
        return smisTargetsAssociation(ctx, args);
      }
      else if (args.length > 0 && args[0].equals(PREPARE_TARGETS_FOR_ASM))
      {
        return prepareTargetsForASM(ctx, args);
      }
      else if (args.length > 0 && args[0].equals(SMIS_EXPORT_LUNS_TO_HOST))
      {
        return smisExportLUNsToHost(ctx, args);
      }
      else if (args.length > 0 && args[0].equals(PROCESS_VOLUMES_INFORMATION_SMIS))
      {
        return processVolumesInformationSMIS(ctx,args);
      }
      else if (args.length > 0 && args[0].equals(SMIS_SYNC_TARGET))
      {
        return smisSynchronizeTarget(ctx,args);
      }
    }
    catch (Exception e)
    {
      // Every exception is caught here, including a ProcedureException thrown by a handler. It is
      // logged and wrapped again. The caller sees the step failure text, the original message and
      // the cause's message, or null when there is no cause.
      handleException(e);
      throw new ProcedureException("SMF Computional Step failed with error message: " +
                                   e.getMessage() + "; Caused By: " +
                                   (e.getCause() != null ? e.getCause().getMessage() : null), e);
    }

    // Reached when args is empty or when args[0] names no known step.
    return null;
  }//execute(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext ctx, Object[] args)

  /**
   * Logs the message and cause at info level, then a stack trace cut short after the SMF frames.
   * Example: frames java.A, smf.B, smf.C, other.D, other.E produce a log of the first four and
   * drop E. A trace with no frame in the oracle.sysman.smf package is logged in full.
   */
  public void handleException(Exception e)
  {
    this.log.logInfo("SMF Computational Step failed with error message: " + 
                     e.getMessage() + "; Cause: " + e.getCause());
    StackTraceElement[] elements = e.getStackTrace();
    StringBuffer buffer = new StringBuffer();
    boolean seen = false;
    for (StackTraceElement element : elements)
    {
      boolean isSMFPackage = element.getClassName().startsWith("oracle.sysman.smf");
      
      if (isSMFPackage)
        seen = true;
      
      buffer.append(element.getClassName() + "::" + element.getMethodName() + "(" + element.getFileName() + ": " +
                    element.getLineNumber() + ")\n");

      // The check runs after the append, so the first non-SMF frame that follows the SMF block is
      // still logged and shows where the SMF code was called from.
      if (seen && !isSMFPackage)
        break;
    }
    this.log.logInfo("\nStack Trace follows:\n\n" + buffer.toString() + "\n");
  }

  /**
   * Calls gc$user.check_target_priv with named parameters. An integer result of 0 means false and
   * any other value means true. The method is static and fetches its own connection, so it works
   * without execute.
   */
  public static boolean hasPrivOnTarget(String p_priv_name, String tgtName, String tgtType) throws SQLException
  {
    DAOParameter hasPrivParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
    DAOParameter[] privParameters = new DAOParameter[] {hasPrivParam,
                                                        DAOParameter.createInputParameter(2, Types.VARCHAR, p_priv_name),
                                                        DAOParameter.createInputParameter(3, Types.VARCHAR, tgtName),
                                                        DAOParameter.createInputParameter(4, Types.VARCHAR, tgtType)};
    DAO.executeCall(getConnection(),
                    "{? = call gc$user.check_target_priv(p_priv_name => ?, p_target_name => ?, p_target_type => ?)}",
                    privParameters);

    if (hasPrivParam.getInt() == 0)
      return false;
    else
      return true;
  }

  /**
   * Same as hasPrivOnTarget, but the privilege is checked on an entity GUID through
   * gc$user.check_priv. The callers in this class use it only to log whether the user holds the
   * privilege, never to stop the work.
   */
  public static boolean hasPrivOnGuid(String p_priv_name, String guid) throws SQLException
  {
    DAOParameter hasPrivParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
    DAOParameter[] privParameters = new DAOParameter[] {hasPrivParam,
                                                        DAOParameter.createInputParameter(2, Types.VARCHAR, p_priv_name),
                                                        DAOParameter.createInputParameter(3, Types.VARCHAR, guid)};
    DAO.executeCall(getConnection(),
                    "{? = call gc$user.check_priv(p_priv_name => ?, p_guid => ?)}",
                    privParameters);

    if (hasPrivParam.getInt() == 0)
      return false;
    else
      return true;
  }

  /**
   * Stores a staging path for this execution in smf_code_base, then sets host_os on each host of
   * smf_all_hosts through updateHostOS. Any failure, such as a host whose OS is missing, becomes a
   * ProcedureException that carries the original message and cause.
   */
  public Object preProcess(ExecutionContext ctx, Object[] arg) throws ProcedureException
  {
    try
    {
      // The path is the %emd_emstagedir% token followed by SMF_ and the execution GUID, so each
      // execution gets its own directory name. Example: GUID G gives %emd_emstagedir%/SMF_G.
      String stageDir = "%emd_emstagedir%/SMF_" + ctx.getExecutionGUID();
      setScalarVariableValue("smf_code_base", stageDir);
      ProcedureManager pm = ProcedureManagerFactory.instance(getConnection()).getManager();
      updateHostOS(pm, ctx);
      return null;
    }
    catch (Exception e)
    {
      throw new ProcedureException(e.getMessage(), e);
    }
  }

  public Object postProcess(ExecutionContext ctx, Object args[]) throws ProcedureException
  {
    return null;
  }

  public Object smisSyncStorage(ExecutionContext ctx, Object args[]) throws ProcedureException
  {
    return null;
  }

  public Object smisDeleteVolumes(ExecutionContext ctx, Object args[]) throws ProcedureException
  {
    return null;
  }

  public HashMap<String, List<String>> getStorageVolumeUUIDsMap() throws Exception
  {
    return null;
  }

  /**
   * Masks volumes to the request's hosts, one storage array at a time. The initiator-to-host map
   * is built once for all hosts. Then, for each storage hardware id in the UUID map, the SMI-S
   * provider details are read and StorageManager.exportToHosts is called with that array's volume
   * UUIDs.
   */
  public Object smisExportLUNsToHost(ExecutionContext ctx, Object args[]) throws ProcedureException
  {
    try
    {
      /* The lun masking group name prefix is of the form
       * <prefix>_<targetId>.
       */
      String targetId = getScalarVariableValue("smf_target_id");
      
      TargetList hosts = ctx.getExecutionData().getTargetList("smf_all_hosts");
      List<Target> targets = hosts.getValues();
      // getInitiatorHostMap throws when any host has no HBA port rows, so the export stops before
      // any storage array is contacted.
      Map<String, String> initiatorHostMap = getInitiatorHostMap(targets);
 
      HashMap<String, List<String>> volUUIDMap = getStorageVolumeUUIDsMap();
 
      // The masking group prefix is the lookup description of smf_masking_group_prefix, an
      // underscore and the SMF target id. Example: description D and target id 42 give D_42.
      String groupNamePrefix = LookupManager.getLookupDescription(getConnection(),
                                                                  "smf_masking_group_prefix",
                                                                  0,
                                                                  null) + "_" + targetId;

      Iterator<String> keyIterator = volUUIDMap.keySet().iterator();
      while (keyIterator.hasNext())
      {
        String strHwId = keyIterator.next();
        // The provider URL, credentials, storage name, vendor and model come from getSMISDetails
        // for this hardware id. A new logger wrapper and a new StorageManager are created for
        // every array.
        HashMap smisMap = getSMISDetails(strHwId);
 
        SMISLogger smisLog = new SMISLogger(this.log);
        StorageManager sm = new StorageManager();
      
        URL serverURL = (URL)smisMap.get("serverURL");
        String userName = (String)smisMap.get("userName");
        String userPasswd = (String)smisMap.get("userPasswd");
        String storageName = (String)smisMap.get("storageName");
        String vendor = (String)smisMap.get("vendor");
        String model = (String)smisMap.get("model");
        
        // exportToHosts reads these keys: GroupNamePrefix, InitiatorsMap, and VolumeUUIDs, the
        // last as a String array built from this hardware's UUID list.
        HashMap params = new HashMap();
        params.put("GroupNamePrefix", groupNamePrefix);
        params.put("InitiatorsMap", initiatorHostMap);
        params.put("VolumeUUIDs", volUUIDMap.get(strHwId).toArray(new String[0]));
        sm.exportToHosts(serverURL, userName, userPasswd, storageName,
                         vendor, model, smisLog, params);
      }
    }
    catch (SQLException sqle)
    {
      // SQL errors are logged through logOraErrSevere and rethrown with the message it returns,
      // without the SQLException as cause. All other errors keep their cause.
      String eOraErrMessage = this.log.logOraErrSevere(sqle);
      throw new ProcedureException(eOraErrMessage);
    }
    catch (Exception e)
    {
      throw new ProcedureException(e.getMessage(), e);
    }
    
    return null;
  }

  public Object smisCloneVolumes(ExecutionContext ctx, Object args[]) throws ProcedureException
  {
    return null;
  }

  public Object smisCreateVolumes(ExecutionContext ctx, Object args[]) throws ProcedureException
  {
    return null;
  }

  public Object smisCreateSnapshots(ExecutionContext ctx, Object args[]) throws ProcedureException
  {
    return null;
  }

  public Object smisDeleteSnapshots(ExecutionContext ctx, Object args[]) throws ProcedureException
  {
    return null;
  }

  public Object smisTargetsAssociation(ExecutionContext ctx, Object args[]) throws ProcedureException
  {
    return null;
  }

  public Object processVolumesInformationSMIS(ExecutionContext ctx, Object args[]) throws ProcedureException
  {
    return null;
  }

  public Object smisSynchronizeTarget(ExecutionContext ctx, Object args[]) throws ProcedureException
  {
    return null;
  }

  public Object prepareTargetsForASM(ExecutionContext ctx, Object args[]) throws ProcedureException
  {
    return null;
  }

  public Object syncTarget(ExecutionContext ctx, Object args[]) throws ProcedureException
  {
    try
    {
      // Appends the mountable volume name of each volume linked to smf_target_id to
      // mountable_volume_name_list, in storage volume id order.
      ProcedureManager pm = ProcedureManagerFactory.instance(this.getConnection()).getManager();
      
      String targetId = this.getScalarVariableValue("smf_target_id");

      // fetch all volumes of this target
      DAOParameter[] parameters = new DAOParameter[]
        {DAOParameter.createInputParameter(1, Types.INTEGER, targetId)};
    
      // Row columns used by index elsewhere: 0 hardware id, 1 hardware name, 2 vendor lookup name,
      // 3 project, 4 volume, 5 mountable name, 6 allocated space, 7 snapshot data size, 8 volume
      // id, 9 project id, 10 used space, 11 snapshot dir, 12 pool, 13 volume UUID, 14 a constant
      // null, 15 reservation. The (+) outer joins keep volumes that have no parent snapshot; for
      // those, column 7 is null.
      ArrayList<ArrayList> volumes = DAO.executeMultipleRowQuery(getConnection(),
                      "select ssh.storage_hardware_id, " + 
                      "\tssh.storage_hardware_name, " +
                      "\tslv.lookup_name, " + 
                      "\tssp.storage_project_name, " +
                      "       ssv.storage_volume_name, " +
                      "       ssv.mountable_volume_name, " +
                      "      ssv.allocated_space, " +
                      "       sss.snapshot_data_size, " +
                      "       ssv.storage_volume_id, " +
                      "       ssp.storage_project_id, " +
                      "       ssv.used_space, " +
                      "       ssh.snapshot_dir, " +
                      "       ssp.storage_pool, " +
                      "       ssv.volume_uuid ," +
                      "       null, " +
                      "      ssv.reservation " +
                      "              from smf_targets st, " +
                      "       smf_target_vol_assoc stva, " +
                      "\tsmf_storage_volumes ssv, " +
                      "\tsmf_storage_projects ssp, " +
                      "       smf_storage_hardware ssh, " +
                      "       smf_entity_reln ser, " +
                      "       smf_storage_snapshots sss, " +
                      "       smf_lookups slv" +
                      " where st.target_id = ? "+
                      "  and st.target_id = stva.target_id "+
                      "  and stva.storage_volume_id = ssv.storage_volume_id "+
                      "     and ssv.storage_project_id = ssp.storage_project_id "+
                      "  and ssp.storage_hardware_id = ssh.storage_hardware_id "+
                      "  and ssv.storage_volume_id = ser.child_entity_id(+) "+
                      "  and ser.parent_entity_id = sss.storage_snapshot_id(+) "+
                      "  and ssh.vendor = slv.lookup_id "+
                      "   and ssv.volume_type = ser.child_entity_type (+) "+
                      "order by ssv.storage_volume_id",
                      parameters);

      Iterator<ArrayList> iterator = volumes.iterator();
      while(iterator.hasNext())
      {
        ArrayList<String> row = iterator.next();        
        // Column 5 is passed as it is, so a volume without a mountable name still adds a list
        // entry.
        appendListVariableValue(pm, "mountable_volume_name_list", row.get(5));
      }
    }
    catch(Exception e)
    {       
      throw new ProcedureException(e.getMessage(), e);
    }

    return null;
  }


  /**
   * The storage_proxy_hosts target list holds the PAF targets of the proxy agents chosen for this
   * job. addStorageTarget creates entries in it and getStorageTarget searches it.
   */
  protected TargetList getStorageTargetList()
  {
    return this.executionData.getTargetList("storage_proxy_hosts");
  }

  /**
   * Static. Each call asks the current EMSecurityContext for its connection, so the static helpers
   * need no ComputeStep state.
   */
  protected static Connection getConnection() throws SQLException
  {
    EMSecurityContext emsc = EMSecurityContext.getSecurityContext();
    return emsc.getConnection();
  }


  /**
   * True only for null or the empty string. A blank string such as a single space counts as
   * defined.
   */
  public static boolean isUndefined(String string)
  {
    if((string == null) || string.isEmpty())
      return true;
    else
      return false;
  }

  /**
   * Parses "owner<delimiter>name" and asks the credential service for the credential id. The
   * delimiter defaults to ":" when null or empty. Malformed input, or any lookup failure, yields
   * null instead of an exception.
   */
  public String getCredentialGuid(String string, String delimiter)
  {
    if (isUndefined(string))
      return null;
    
    if (isUndefined(delimiter))
      delimiter = ":";

    // String.split treats the delimiter as a regular expression and drops trailing empty parts.
    // Examples: "own:name" gives two parts and is accepted; "own:" gives one and ":name" gives an
    // empty first part, both rejected; "a:b:c" gives three and is rejected.
    String[] tempCredential = string.split(delimiter);

    if (tempCredential.length != 2 ||
        (tempCredential.length == 2 &&
         (tempCredential[0].isEmpty() || tempCredential[1].isEmpty())))
      return null;
    else
    {
      EMSecurityContext emsc = EMSecurityContext.getSecurityContext();
      EMCredentialService cs = emsc.getCredentialService(); 
      String credOwner = tempCredential[0];
      String credName = tempCredential[1];

      try
      {
        return cs.getCredentialId(credOwner, credName);
      }
      catch(Exception e)
      {
        return null;
      }
    }
  }

  /**
   * Delegates to PAFUtilities, then logs the property, value and target name at finest level.
   */
  public void setPropertyValue(ProcedureManager pm, Target target, String propertyName, String propertyValue)
               throws LockedVariableException, ProcedureException
  {
    PAFUtilities.setPropertyValue(pm, target, propertyName, propertyValue);
    this.log.logFinest("Set property " + propertyName + "=" + propertyValue + " for target=" + target.getName());
  }

  public void appendPropertyValue(ProcedureManager pm, Target target, String propertyName, String propertyValue)
               throws LockedVariableException, ProcedureException
  {
    PAFUtilities.appendListPropertyValue(pm, target, propertyName, propertyValue);

    // Values appended to storage_password_list are not logged. prepareStorageProxyTarget appends
    // the storage password to that list.
    if (!propertyName.equalsIgnoreCase("storage_password_list"))
    {
      this.log.logFinest("Appended property " + propertyName + "=" +
                    propertyValue + " for target=" + target.getName());  
    }
  }

  /**
   * Any failure from the credential service is logged at finest level and rethrown as a
   * ProcedureException whose message names the GUID, with the original exception as cause.
   */
  public EMCredentialReference getEMCredentialReference(String credentialGuid) throws ProcedureException
  {
    try
    {
      EMSecurityContext emsc = EMSecurityContext.getSecurityContext();
      EMCredentialService cs = emsc.getCredentialService();
      return cs.getCredentialReference(credentialGuid);
    }
    catch (Exception e)
    {
      this.log.logFinest("Error in fetching credential reference.", e);
      throw new ProcedureException("Unable to obtain credential information for " + credentialGuid, e);
    }
  }

  /**
   * Reads the variable from executionData and logs the name and value at finest level before
   * returning the value unchanged.
   */
  public String getScalarVariableValue(String variableName) throws ProcedureException
  {
    String value = PAFUtilities.getScalarVariableValue(variableName, this.executionData);
    this.log.logFinest("Got Scalar Variable Value: " + variableName + " = " + value);
    
    return value;
  }

  /**
   * Reads the named list variable from executionData and logs its contents through toString.
   */
  public List getListVariableValue(String variableName) throws ProcedureException
  {
    List list = PAFUtilities.getListVariableValue(variableName, this.executionData);
    this.log.logFinest("Got List Variable Value: " + variableName + " = " + list.toString());
    
    return list;
  }

  /**
   * Writes through PAFUtilities into executionData, so later reads in the same step see the new
   * value.
   */
  public void setScalarVariableValue(String variableName, String variableValue) throws LockedVariableException,
                                                                                       ProcedureException
  {
    PAFUtilities.setScalarVariableValue(variableName, variableValue, this.executionData);
    this.log.logFinest("Set Scalar Variable Value: " + variableName + " = " + variableValue);
  }

  /**
   * Adds one entry to the named list variable. Callers in this class append to several lists once
   * per volume or snapshot, which keeps those lists index-aligned.
   */
  public void appendListVariableValue(ProcedureManager pm, String variableName, String variableValue) throws LockedVariableException,
                                                                                       ProcedureException
  {
    PAFUtilities.appendListVariableValue(pm, variableName, variableValue, this.executionData);
    this.log.logFinest("Appended List Variable Value: " + variableName + " = " + variableValue);
  }

  /**
   * A linear search of storage_proxy_hosts for a case-sensitive match on both name and type.
   * Returns the first match, or null when there is none.
   */
  public Target getStorageTarget(String targetName, String targetType)
  {
    TargetList targetList = getStorageTargetList();
    List<Target> targets = targetList.getValues();
    Iterator<Target> tar = targets.iterator();
    
    while (tar.hasNext())
    {
      Target target = tar.next();
      
      if (target.getName().equals(targetName) && target.getType().equals(targetType))
      {
        return target;
      }
    }

    return null;
  }

  /**
   *  Adds a target to storage target list.
   *   Returns null if agent target is blacked out, not responding or in the dead agent list.
   */
  public Target addStorageTarget(ProcedureManager pm, String agentTargetName, String agentTargetType)
  {
    //  check if the host is in deadAgents.
    if (deadAgents.contains(agentTargetName))
    {
      // The dead-list check runs before any lookup, so a host already found unreachable in this
      // job is not pinged again.
      this.log.logFinest(agentTargetName + " is found in deadAgents list.");
      return null;
    }

    // An existing target is returned without a ping, so an agent that passed once keeps being used
    // for later hardware.
    Target target = getStorageTarget(agentTargetName, agentTargetType);
    
    if(target != null)
    {
      // target exists.
      return target;
    }
    
    // if the agent is not responding, add it to the list of deadAgents.
    if (!isAgentResponding(agentTargetName))
    {
      // A blackout or failed ping adds the name to deadAgents. Later calls for the same host then
      // return null at the first check.
      this.log.logFinest(agentTargetName + " is not responding. Adding it to the deadAgents list.");
      deadAgents.add(agentTargetName);
      return null;
    }
    
    // Only a responding agent that has no target yet gets a new PAF target in storage_proxy_hosts.
    target = getStorageTargetList().createTarget(agentTargetName, agentTargetType);
    this.log.logFinest("Created a new PAF Target for " + agentTargetName);
    return target;
  }

  /**
   * The GUID is bound as a hex string and converted with hextoraw. When no row matches,
   * ERROR_TARGET_ID_NOT_FOUND is logged and the exception is thrown.
   */
  public String getTargetId(String smfTargetGuid) throws SQLException, ProcedureException
  { 
    DAOParameter[] targetGuidParameters = new DAOParameter[]
      {DAOParameter.createInputParameter(1, Types.VARCHAR, smfTargetGuid)};

    ArrayList<String> targetId = DAO.executeSingleRowQuery(getConnection(), 
                                                           "select target_id from smf_targets " +
                                                           " where target_guid = hextoraw(?)",
                                                           targetGuidParameters);
    if (targetId.isEmpty())
    {
      ProcedureException pe = new ProcedureException("Target ID cannot be found - " + smfTargetGuid);
      this.log.logSevere("ERROR_TARGET_ID_NOT_FOUND", null, pe);
      throw pe;
    } 

    return targetId.get(0);
  }

  /**
   * Uses PAF core Libraries to check if the agent can be pinged.
   * 
   * @param agentHost
   * @return boolean
   */
  private boolean isAgentResponding(String agentHost)
  { 
    // Finds the agent URL for the host target named agentHost and returns false if the agent's own
    // target is blacked out. Otherwise it pings the OMS. Any exception during lookup or ping is
    // logged and counts as not responding.
    try 
    {
      String emdUrl = EMDLocator.locateEMD(getConnection(), agentHost, "host");
      TMClient tmclient = TMClientFactory.getTMClient(emdUrl);
      
      // check if this agent is blacked out.
      if (tmclient.isBlackedout(tmclient.getAgentTarget().getTargetID())) 
      {
        this.log.logInfo("Proxy agent " + agentHost + " is blacked out.");
        return false;
      }

      // check if this agent can be pinged.
      tmclient.pingOMS();
      this.log.logInfo("PingOMS succeeded for " + agentHost);
    }
    catch (Exception e)
    {
      this.log.logInfo("PingOMS failed for " + agentHost);
      return false;
    }

    return true;
  }

  /**
   * Finds the next proxy agent for the corresponding storage hardware unit.
   * 
   * @param pm
   * @param hwTargetMap
   * @param storageHardwareId
   * @return The proxy agent PAF Target
   * @throws ProcedureException
   * @throws CredentialException
   * @throws EMCredentialException
   * @throws LockedVariableException
   * @throws SQLException
   */
  public Target prepareStorageProxyTarget(ProcedureManager pm, Map<String, Target> hwTargetMap,
                                          int storageHardwareId)
      throws ProcedureException, CredentialException, EMCredentialException,
             LockedVariableException, SQLException
  {
    // Log whether the EM User has PERFORM_OPERATION on the Storage Agents.
    String curUser = EMSecurityContext.getSecurityContext().getEMUser();

    // This first query only feeds audit logging. For each proxy agent GUID registered on the
    // hardware, it logs whether the current EM user has PERFORM_OPERATION. The result does not
    // affect which agent is chosen.
    DAOParameter[] getStorageAgentParams =
        new DAOParameter[] {DAOParameter.createInputParameter(1, Types.INTEGER, storageHardwareId)};
    ArrayList<ArrayList> storageAgentRows =
        DAO.executeMultipleRowQuery(getConnection(),
                                    "select ssa.proxy_agent_guid " +
                                    "   from smf_storage_hardware ssh, " +
                                    "       smf_storage_agents ssa " +
                                    " where ssa.storage_hardware_id = ? " +
                                    "   and ssh.storage_hardware_id = ssa.storage_hardware_id",
                                    getStorageAgentParams);

    if (storageAgentRows.size() > 0)
    {
      Iterator<ArrayList> storageAgentIterator = storageAgentRows.iterator();

      while (storageAgentIterator.hasNext())
      {
        ArrayList<String> storageAgentInfo = storageAgentIterator.next();
        boolean hasPriv =
            hasPrivOnGuid("PERFORM_OPERATION", storageAgentInfo.get(0));
        if (!hasPriv)
          this.log.logInfo(new StringBuilder().append("EM User ").append(curUser).append(" does not have the ").append("PERFORM_OPERATION").append(" privilege on Storage Agent Host GUID ").append(storageAgentInfo.get(0)).toString());
        else
          this.log.logInfo(new StringBuilder().append("EM User ").append(curUser).append(" has the ").append("PERFORM_OPERATION").append(" privilege on Storage Agent Host GUID ").append(storageAgentInfo.get(0)).toString());
      }
    }

    DAOParameter[] parameters =
        new DAOParameter[] {DAOParameter.createInputParameter(1, Types.INTEGER, storageHardwareId)};

    // Row columns: 0 agent target name, 1 agent target type, 2 agent credential GUID, 3 hardware
    // name, 4 storage credential GUID, 5 vendor name, 6 protocol name, 7 model. Ordering by
    // proxy_agent_id fixes the order in which agents are tried.
    ArrayList<ArrayList> storageProxyRows =
        DAO.executeMultipleRowQuery(getConnection(),
                                    "select agent.target_name, " +
                                    "       agent.target_type, " +
                                    "       ssa.agent_cred_guid, " +
                                    "       ssh.storage_hardware_name, " +
                                    "       ssh.storage_cred_guid, " +
                                    "       slv1.lookup_name, " +
                                    "       slv2.lookup_name, " +
                                    "       ssh.model " +
                                    "   from smf_storage_hardware ssh, " +
                                    "       smf_storage_agents ssa, " +
                                    "       mgmt$target agent, " +
                                    "       smf_lookups slv1, " +
                                    "      smf_lookups slv2" +
                                    " where ssa.storage_hardware_id = ? " +
                                    "   and ssh.storage_hardware_id = ssa.storage_hardware_id " +
                                    "   and ssh.vendor = slv1.lookup_id "+
                                    "  and ssh.protocol = slv2.lookup_id "+
                                    "   and ssa.proxy_agent_guid = agent.target_guid" +
                                    " order by ssa.proxy_agent_id",
                                    parameters);

    if (storageProxyRows.size() > 0)
    {
      // All rows share the bound storage_hardware_id, so the hardware name in the first row stands
      // for the whole result.
      this.log.logFine("Found " + storageProxyRows.size() + " proxy agents for storage " + storageProxyRows.get(0).get(3));
      Iterator<ArrayList> storageProxyIterator = storageProxyRows.iterator();
      String currentStorageHWName = null;
      List<String> currentStorageHWDeadAgents = new ArrayList();

      while (storageProxyIterator.hasNext())
      {
        ArrayList<String> storageProxyInfo = storageProxyIterator.next();
        Target target;
        currentStorageHWName = storageProxyInfo.get(3);

        // hwTargetMap is the caller's record of the agent already chosen for each hardware name.
        // When a name is present, that agent is reused without another reachability check.
        if (hwTargetMap.containsKey(currentStorageHWName))
        {
          // reuse the target already added for this hardware
          target = hwTargetMap.get(currentStorageHWName);
        }
        else
        {
          // addStorageTarget returns null for agents that are dead, blacked out or not answering.
          // Each such agent is recorded once for the error message, and the next row is tried.
          target = addStorageTarget(pm, storageProxyInfo.get(0), storageProxyInfo.get(1));

          if (target == null)
          {
            // This agent is either dead or not responding
            if (!currentStorageHWDeadAgents.contains(storageProxyInfo.get(0)))
              currentStorageHWDeadAgents.add(storageProxyInfo.get(0));
            continue;
          }

          if (!hwTargetMap.containsKey(currentStorageHWName))
          {
            this.log.logFine("Added " + currentStorageHWName + " to proxy agent " + target.getName());
            hwTargetMap.put(currentStorageHWName, target);
          }
        }

        // From here the first usable row ends the loop. The agent credential is attached and one
        // entry is appended to each storage list property before the method returns.
        addCredentialToStorageTarget(storageProxyInfo, target);

        /*
         *   Append the following properties to the PAF target:
         *   storage_name_list - storage hardware name
         *   storage_user_list - user information
         *   storage_password_list - password information
         *   vendor_list - storage vendor type
         *   storage_protocol_list - protocol used for this storage
         */
        appendPropertyValue(pm, target, "storage_name_list", storageProxyInfo.get(3));
        // The GET_CREDENTIAL check on the storage credential is only logged. The credential is
        // fetched either way, and a lookup failure surfaces from getEMCredentialReference.
        boolean hasPriv = hasPrivOnGuid("GET_CREDENTIAL", storageProxyInfo.get(4));
        if (!hasPriv)
          this.log.logInfo(new StringBuilder().append("EM User ").append(curUser).append(" does not have the ").append("GET_CREDENTIAL").append(" privilege on Storage Credential GUID ").append(storageProxyInfo.get(4)).toString());
        else
          this.log.logInfo(new StringBuilder().append("EM User ").append(curUser).append(" has the ").append("GET_CREDENTIAL").append(" privilege on Storage Credential GUID ").append(storageProxyInfo.get(4)).toString());
        // The storage credential's HostUserName and HostPassword attributes fill the user and
        // password lists. The password goes through appendPropertyValue, which leaves it out of
        // the log.
        EMCredential emc = getEMCredentialReference(storageProxyInfo.get(4)).getCredential();

        appendPropertyValue(pm, target, "storage_user_list",
                            new String(emc.getAttributeValue("HostUserName")));
        appendPropertyValue(pm, target, "storage_password_list",
                            new String(emc.getAttributeValue("HostPassword")));
        appendPropertyValue(pm, target, "vendor_list", storageProxyInfo.get(5));
        appendPropertyValue(pm, target, "storage_protocol_list", storageProxyInfo.get(6));

        // Returning inside the loop means each call appends exactly one set of storage entries.
        // This matches the single project, volume or snapshot entries that callers append for the
        // same row.
        return target;
      }//end of while

      // Reached only when no row gave a usable agent. currentStorageHWName then holds the last
      // row's hardware name, so the "cannot be located" branch applies only when that name is null
      // or empty.
      if (isUndefined(currentStorageHWName))
      {
        // the selected storage unit is invalid
        throw new ProcedureException("Storage Hardware ID " + storageHardwareId + " cannot be located.");
      }
      else
      {
        // Joins each unreachable agent once, separated by ", ", for both the thrown exception and
        // the logged error.
        String deadAgentList = StringUtilities.join(", ", currentStorageHWDeadAgents.toArray(new String[0]));
        ProcedureException pe = new ProcedureException("None of the Storage Proxy Agents for " +
                                                       currentStorageHWName +
                                                       " are reachable. Configured Proxy Agents are - [" +
                                                       deadAgentList + "]");
        this.log.logSevere("ERROR_STORAGE_PROXY_AGENTS_NOT_FOUND",
                      new Object[] {currentStorageHWName, deadAgentList}, pe);
        throw pe;
      }
    }
    else
    {
      // No Agent
      ProcedureException pe = new ProcedureException("Storage Proxy Agents are missing for this storage."
                                                   + " Edit the Storage Hardware information, and add Storage Proxy Agents.");
      // No rows means either no agent is registered for this hardware, or none of them joins to a
      // target row and to the vendor and protocol lookups.
      this.log.logSevere("ERROR_STORAGE_PROXY_AGENT_NOT_REGISTERED", null, pe);
      throw pe;
    }
  }

  /**
   * Attaches the proxy agent credential from column 2 under normal_creds. The privilege check only
   * decides what is logged. For the ssh protocol in column 6 the GUID is logged; otherwise the
   * credential is read so its HostUserName can be logged.
   */
  private void addCredentialToStorageTarget(ArrayList<String> storageProxyInfo, Target target)
    throws CredentialException, EMCredentialException, ProcedureException, SQLException
  {
    /* Adding the credentials for this target */
    /* 'normal_creds' */
    boolean hasPriv = hasPrivOnGuid("GET_CREDENTIAL", storageProxyInfo.get(2));

    String curUser = EMSecurityContext.getSecurityContext().getEMUser();

    if (!hasPriv)
      this.log.logInfo(new StringBuilder().append("EM User ").append(curUser).append(" does not have the ").append("GET_CREDENTIAL").append(" privilege on Storage Proxy Agent Credential GUID ").append(storageProxyInfo.get(2)).toString());
    else {
      this.log.logInfo(new StringBuilder().append("EM User ").append(curUser).append(" has the ").append("GET_CREDENTIAL").append(" privilege on Storage Proxy Agent Credential GUID ").append(storageProxyInfo.get(2)).toString());
    }
    String credName = "normal_creds";
    // The reference is fetched before addCredential, so a lookup failure leaves the target without
    // the credential and stops the caller.
    EMCredentialReference credRef = getEMCredentialReference(storageProxyInfo.get(2));

    //   Adding credential in PAF Target
    target.addCredential(credName, credRef);
    if("ssh".equalsIgnoreCase(storageProxyInfo.get(6)))
    {
      this.log.logInfo("Added Storage Agent SSH Credential guid: "+ storageProxyInfo.get(2));
    }
    else
    {
    this.log.logInfo("Added Storage Agent Credential for user: " +
                     new String(credRef.getCredential().getAttributeValue("HostUserName")));
    }
  }
  
  /**
   * 
   * @param snapshotGroupId
   * @return snapshot details along with snapshot parent volumes, snapshot groups and targets
   * @throws SQLException 
   * @throws LockedVariableException 
   * @throws ProcedureException
   */
  protected ArrayList<ArrayList> getSnapshotWithParentDetails(String snapshotGroupId)
      throws SQLException, LockedVariableException, ProcedureException
  {
    // Get snapshot group details
    DAOParameter[] parameters = new DAOParameter[]
      {DAOParameter.createInputParameter(1, Types.INTEGER, snapshotGroupId)};

    // Row columns: 0 hardware id, 1 hardware name, 2 vendor name, 3 project, 4 parent volume, 5
    // snapshot name, 6 allocated space, 7 mountable name, 8 volume id, 9 pool, 10 volume UUID.
    // Only snapshots of the group that smf_entity_reln links, as Snapshot children, to a parent
    // volume are returned.
    ArrayList<ArrayList> snapshots = DAO.executeMultipleRowQuery(getConnection(),
                      "select ssh.storage_hardware_id, " +
                      "       ssh.storage_hardware_name, " +
                      "       slv.lookup_name, " +
                      "\tssp.storage_project_name,\t" +
                      "ssv.storage_volume_name, " +
                      "\tsss.storage_snapshot_name," +
                      "       ssv.allocated_space," +
                      "\tssv.mountable_volume_name," +
                      "       ssv.storage_volume_id, " +
                      "       ssp.storage_pool," +
                          "       ssv.volume_uuid" +
                      "   from smf_snapshot_grp_assoc ssga, " +
                      "       smf_storage_snapshots sss," +
                      "\tsmf_storage_volumes ssv, " +
                      "\tsmf_storage_projects ssp," +
                      "\tsmf_storage_hardware ssh," +
                      "      smf_entity_reln ser," +
                      "      smf_lookups slv"+ 
                      " where ssga.snapshot_group_id = ? "+
                      "   and ssga.storage_snapshot_id = sss.storage_snapshot_id" +
                      "  and sss.storage_snapshot_id = ser.child_entity_id " +
                      "  and ser.child_entity_type = smf_lookup.get_lookup_id('Snapshot') " +
                      "  and ser.parent_entity_id = ssv.storage_volume_id "+
                      "  and ssv.storage_project_id = ssp.storage_project_id "+
                      "  and ssp.storage_hardware_id = ssh.storage_hardware_id "+
                      "  and ssh.vendor = slv.lookup_id "+
                      "order by sss.storage_snapshot_id",
                      parameters);

    // A group with no such snapshot rows is an error, so callers never receive an empty list.
    if (snapshots.isEmpty())
    {
      ProcedureException pe = new ProcedureException("No snapshot records for snapshot group "+ snapshotGroupId);
      this.log.logSevere("ERROR_NO_SNAPSHOTS_EXIST", null, pe);
      throw pe;
    }

    return snapshots;
  }

  /**
   * 
   * @param pm
   * @param hwTargetMap
   * @param snapshotGroupId
   * @return snapshot details
   * @throws EMCredentialException
   * @throws SQLException
   * @throws LockedVariableException
   * @throws CredentialException
   * @throws ProcedureException
   */
  protected ArrayList<ArrayList> prepareTargetsWithSnapshotDetails(ProcedureManager pm,
                                                                   Map<String, Target> hwTargetMap,
                                                                   String snapshotGroupId)
    throws EMCredentialException, SQLException, LockedVariableException,
           CredentialException, ProcedureException
  {
    // For each snapshot row, the proxy agent for the row's hardware is chosen and project, volume,
    // snapshot and pool entries are appended. On each agent target these lists stay aligned with
    // the storage entries that prepareStorageProxyTarget appends in the same iteration.
    this.log.logInfo("Proxy Agent Target preparation for Snapshots begins");

    ArrayList<ArrayList> snapshots = getSnapshotWithParentDetails(snapshotGroupId);

    Iterator<ArrayList> iterator = snapshots.iterator();
    while (iterator.hasNext())
    {
      ArrayList<String> row = iterator.next();
      // prepare storage proxy targets
      Target target = prepareStorageProxyTarget(pm, hwTargetMap,
                                                Integer.parseInt(row.get(0)));
      // Column 3 is the project, 4 the parent volume, 5 the snapshot name and 9 the storage pool,
      // as laid out by getSnapshotWithParentDetails.
      appendPropertyValue(pm, target, "project_name_list", row.get(3));
      appendPropertyValue(pm, target, "volume_name_list", row.get(4));
      appendPropertyValue(pm, target, "snapshot_name_list", row.get(5));
      appendPropertyValue(pm, target, "storage_pool_list", row.get(9));
    }

    this.log.logInfo("Processed " + snapshots.size() + " snapshots.");
    this.log.logInfo("Proxy Agent Target preparation for Snapshots ends");

    return snapshots;
  }

  /**
   * 
   * @param pm
   * @param hwTargetMap
   * @param targetId
   * @param query that fetches volumes details
   * @param volumeSizeDPParam
   * @param volumeSizes , volIds
   * @return volumes details
   * @throws EMCredentialException
   * @throws SQLException
   * @throws LockedVariableException
   * @throws CredentialException
   * @throws ProcedureException
   */
  protected ArrayList<ArrayList> prepareTargetsWithVolumeProperties(ProcedureManager pm,
                                                                    Map<String, Target> hwTargetMap,
                                                                    String targetId,
                                                                    String query,
                                                                    String volumeSizeDPParam,
                                                                    List<String> volumeSizes,
                                                                    List<String> volIds)
    throws EMCredentialException, SQLException, LockedVariableException,
           CredentialException, ProcedureException
  {
    // Runs the caller's query with targetId as its only bind. For each volume row it picks the
    // proxy agent and appends properties from fixed columns: hardware id 0, project 3, volume 4,
    // parent snapshot size 7, volume id 8, target project name 13, and optionally allocated space
    // 14 and reservation 15. The caller's query must follow that layout.
    this.log.logInfo("Proxy Agent Target preparation for Volumes begins");

    DAOParameter[] parameters = new DAOParameter[]
      {DAOParameter.createInputParameter(1, Types.INTEGER, targetId)};

    ArrayList<ArrayList> volumes = DAO.executeMultipleRowQuery(getConnection(),
                                                               query, parameters);

    if (volumes.isEmpty())
    {
      ProcedureException pe = new ProcedureException("No volume records for Target ID - " + targetId);
      this.log.logSevere("ERROR_NO_VOLUMES_EXIST", null, pe);
      throw pe;
    }

    // Without an id filter, sizes are used one per row in query order, so their count must equal
    // the row count. Example: 3 volumes and 2 sizes fail here, before any target is touched.
    if (volumeSizeDPParam != null && volIds == null &&
        volumeSizes.size() != volumes.size())
    {
      ProcedureException pe = new ProcedureException("Size of " + volumeSizeDPParam +
                                                     " did not match with number of volumes.");
      this.log.logSevere("ERROR_VOLUME_SIZE_PARAM_DID_NOT_MATCH", null, pe);
      throw pe;
    }

    Iterator<ArrayList> iterator = volumes.iterator();
    Iterator<String> volumeSizeIterator = null;    

    if (volumeSizeDPParam != null)
      volumeSizeIterator = volumeSizes.iterator();

    while (iterator.hasNext())
    {
      ArrayList<String> row = iterator.next();
      String size = "";
      // With volIds given, rows whose volume id in column 8 is not listed are removed from the
      // returned list. The size comes from volumeSizes at the same index as the id in volIds.
      // Example: volIds [7, 9] with sizes [10G, 20G] give volume 9 the size 20G and drop volume 8.
      if (volIds != null)
      {
        String volId = row.get(8);

        // contains and indexOf compare strings, so each id must match column 8's text exactly.
        if (!volIds.contains(volId))
        {
          // Filter out this volume from PAF Targets
          iterator.remove();
          continue;
        }
        else
        {
          // fetch the size value for this volume
          int index = volIds.indexOf(volId);
          size = volumeSizes.get(index);
        }
      }
      else if (volumeSizeDPParam != null && volumeSizeIterator != null)
      {
        // User has provided only the 1-1 mapping between volume sizes and
        // selected volume IDs
        // Fetch the next attribute value from volume size list
        size = volumeSizeIterator.next();
      }

      // prepare invidivual storage proxy targets
      Target target = prepareStorageProxyTarget(pm, hwTargetMap, Integer.parseInt(row.get(0)));

      appendPropertyValue(pm, target, "project_name_list", row.get(3));
      appendPropertyValue(pm, target, "volume_name_list", row.get(4));

      // The size is stored under the property named by volumeSizeDPParam. When that name is null,
      // neither size nor parent snapshot size is appended.
      if (volumeSizeDPParam != null)
      {
        appendPropertyValue(pm, target, volumeSizeDPParam, size);

        if (row.get(7) != null)
          appendPropertyValue(pm, target, "parent_snapshot_size_list", row.get(7));
      }
           if( row.get(13) != null)
           {
        appendPropertyValue(pm, target, "target_project_name_list", row.get(13));
               }
           // The row.size checks let queries that return only 14 or 15 columns skip the allocated
           // space and reservation properties.
           if( row.size() >= 15 && row.get(14) != null)
           {
               appendPropertyValue(pm, target, "target_project_allocated_space", row.get(14));
           }
           if( row.size() >= 16 && row.get(15) != null)
           {
               // A reservation value of "0" becomes "false"; any other non-null value becomes
               // "true".
               String reservation_status = row.get(15);
                   if(reservation_status.equals("0"))
                   {
                       reservation_status = "false";
                   }
                   else
                   {
                     reservation_status= "true";
                   }
               // A ProcedureException from this append is only logged at info level, so the
               // remaining volumes are still processed.
               try
               {
                 appendPropertyValue(pm, target, "reservation_status", reservation_status);
               }
               catch(ProcedureException pe)
               {
                 this.log.logInfo("Target Variable does not exists");
               }
           }
    }
    // The iterator may have filtered out the required number of
    // PAF Targets.
    this.log.logInfo("Processed " + volumes.size() + " volumes.");
    this.log.logInfo("Proxy Agent Target preparation for Volumes ends");

    // After filtering, the returned list and the logged count hold only the volumes that were
    // kept.
    return volumes;
  }

  /**
   * Retrives the default mount point information for the given storage volume
   * where it was discovered earlier.
   * 
   * @param storageName
   * @param projectName
   * @param volumeName
   * @return list containing mount point and options
   * @throws SQLException
   * @throws ProcedureException
   */
  protected List<String> getVolumeMountInfo(String storageName,
                                            String projectName,
                                            String volumeName)
      throws SQLException, ProcedureException
  {
    // Chooses the mount point and options with the lowest mount_info_id recorded for the volume
    // named by hardware, project and volume names.
    DAOParameter[] parameters = new DAOParameter[]
      {DAOParameter.createInputParameter(1, Types.VARCHAR, storageName),
       DAOParameter.createInputParameter(2, Types.VARCHAR, projectName),
       DAOParameter.createInputParameter(3, Types.VARCHAR, volumeName)};

    List<String> mountInfo = DAO.executeSingleRowQuery(getConnection(),
                                                       "select mount_point, " +
                                                       "      mount_options " +
                                                       "  from smf_volume_mount_info " +
                                                       " where mount_info_id = " +
                                                       "      (select min(svmi.mount_info_id) " +
                                                       "        from smf_storage_hardware ssh, " +
                                                       "             smf_storage_projects ssp, " +
                                                       "             smf_storage_volumes ssv, " +
                                                       "             smf_volume_mount_info svmi " +
                                                       "       where ssh.storage_hardware_id = ssp.storage_hardware_id" +
                                                       "         and ssp.storage_project_id = ssv.storage_project_id" +
                                                       "         and ssv.storage_volume_id = svmi.storage_volume_id" +
                                                       "         and ssh.storage_hardware_name = ?" +
                                                       "         and ssp.storage_project_name = ?" +
                                                       "         and ssv.storage_volume_name = ?)",
                                                       parameters);
 
    // Commas inside the options are escaped with StringUtilities.escapeChar, as is done here for
    // other values placed in comma-separated lists.
    if (!mountInfo.isEmpty())
    {
      // escape any comma (,) characters
      String mountOptions = mountInfo.get(1);
      if (mountOptions != null)
        mountInfo.set(1, StringUtilities.escapeChar(mountOptions, ','));
    }
    else
    {
      // When no mount info exists, a warning is logged and an empty list is returned, so callers
      // must check before indexing.
      this.log.logWarning("WARNING_MOUNT_INFO_MISSING", new Object[] {storageName, projectName, volumeName});
    }

    return mountInfo;
  }

  /**
   * Append host node list to both primary and secondary node list parameter.
   * Append ASM properties (OH, SID) to target properties.
   * 
   * @param pm
   * @param ctx
   * @throws SQLException
   * @throws LockedVariableException
   * @throws ProcedureException
   */
  protected void configureTargetsForASM(ProcedureManager pm, ExecutionContext ctx)
      throws SQLException, LockedVariableException, ProcedureException
  {
    // For each host in smf_all_hosts, this finds the ASM instance on that host and sets the
    // asm_home and asm_sid target properties. It then splits the hosts into primary and secondary
    // lists. Any host missing either value stops the step.
    List<Target> targets;
    try
    {
      // If getTargetList returns null, getValues throws a NullPointerException. The catch below
      // treats that as having no host list and returns without changes.
      TargetList hostTargetList = ctx.getExecutionData().getTargetList("smf_all_hosts");
      targets = hostTargetList.getValues();
    }
    catch(NullPointerException e)
    {
      // no host target list in this context
      return;
    }

    for (Target target : targets)
    {
      // For each host, fetch the corresponding ASM Instance
      DAOParameter[] parameters = new DAOParameter[]
        {DAOParameter.createInputParameter(1, Types.VARCHAR, target.getName())};

      // Outer joins keep the host row even when no ASM instance exists; in that case the home and
      // SID columns are null. Columns: OracleHome property, SID, Version, host OS, host name. A
      // host missing from mgmt_targets gives no row at all.
      ArrayList<String> asmInfo = DAO.executeSingleRowQuery(getConnection(),
                                  " select mtp_oh.property_value, " +
                                  "        mtp_sid.property_value, " +
                                  "        mtp_version.property_value, " +
                            "        mtp_host_os.property_value, " +
                                  "        mt_host.target_name " +
                                  "  from mgmt_targets mt, " +
                                  "       mgmt_targets mt_host, " +
                                  "       mgmt_target_properties mtp_oh, " +
                                  "       mgmt_target_properties mtp_sid, " +
                                  "       mgmt_target_properties mtp_version, " +
                            "       mgmt_target_properties mtp_host_os " +
                                  " where mt.target_type(+) = 'osm_instance' " +
                                  "   and mt_host.target_name = :1 " +
                                  "   and mt_host.target_type = 'host' " +
                                  "   and mt_host.target_name = mt.host_name(+) " +
                                  "   and mt_host.target_guid = mtp_host_os.target_guid(+) " +
                                  "   and mt.target_guid = mtp_oh.target_guid(+) " +
                                  "   and mtp_oh.property_name(+) = 'OracleHome' " +
                                  "   and mt.target_guid = mtp_sid.target_guid(+) " +
                                  "   and mtp_sid.property_name(+) = 'SID' " +
                                  "   and mt.target_guid = mtp_version.target_guid(+) " +
                                  "   and mtp_version.property_name(+) = 'Version' " +
                            "   and mtp_host_os.property_name(+) = 'OS'",
                                  parameters);

      String asmHome = asmInfo.get(0);
      String asmSid = asmInfo.get(1);
      if (isUndefined(asmHome) || isUndefined(asmSid))
      {
        // ASM instance information is not present
        throw new ProcedureException("ASM instance information is not found for host " + target.getName() +
                                     ". Make sure ASM instance is discovered and available.");
      }
      // Set asm_home and asm_sid in target for the property substitution
      setPropertyValue(pm, target, "asm_home", asmHome);
      setPropertyValue(pm, target, "asm_sid", asmSid);
    }

    // set primary and secondary host target lists
    setASMHostTargets(ctx);
  }

  /**
   * @param pm
   * @param ctx
   * @throws SQLException
   * @throws LockedVariableException
   * @throws ProcedureException
   */
  protected void updateHostOS(ProcedureManager pm, ExecutionContext ctx)
      throws SQLException, LockedVariableException, ProcedureException
  {
    // For each host, this logs whether the user has PERFORM_OPERATION on it, reads the lowercased
    // OS instance property and stores it as the host_os target property. A host without that
    // property stops the step with ERROR_HOST_OS_NOT_FOUND.
    List<Target> targets;
    try
    {
      TargetList hostTargetList = ctx.getExecutionData().getTargetList("smf_all_hosts");
      targets = hostTargetList.getValues();
    }
    catch(NullPointerException e)
    {
      // no host target list in this context
      return;
    }
    ArrayList targetNames = new ArrayList();
    // Log whether the EM User has PERFORM_OPERATION on each host.
    String curUser = EMSecurityContext.getSecurityContext().getEMUser();

    for (Target target : targets)
    {
      boolean hasPriv =
          hasPrivOnTarget("PERFORM_OPERATION", target.getName(), "host");
      if (!hasPriv)
        this.log.logInfo(new StringBuilder().append("EM User ").append(curUser).append(" does not have the ").append("PERFORM_OPERATION").append(" privilege on ").append("host").append(" ").append(target.getName()).toString());
      else {
        this.log.logInfo(new StringBuilder().append("EM User ").append(curUser).append(" has the ").append("PERFORM_OPERATION").append(" privilege on ").append("host").append(" ").append(target.getName()).toString());
      }

      targetNames.add(target.getName());
      DAOParameter[] parameters = new DAOParameter[]
        {DAOParameter.createInputParameter(1, Types.VARCHAR, target.getName())};
      
      // Only INSTANCE properties named OS are read, and the value is lowercased before it is
      // stored.
      ArrayList<String> host_os = DAO.executeSingleRowQuery(getConnection(),
                                                            "select lower(property_value) " +
                                                            " from mgmt_targets mt, mgmt_target_properties mtp" +
                                                            " where mt.target_name = ?" +
                                                            "  and mt.target_type = 'host'" +
                                                            "  and mt.target_guid = mtp.target_guid" +
                                                            "  and property_type = 'INSTANCE'" +
                                                            "  and property_name = 'OS'",
                                                            parameters);

      if (host_os.isEmpty())
      {
        ProcedureException pe = new ProcedureException("Host OS cannot be obtained for " + target.getName());
        this.log.logSevere("ERROR_HOST_OS_NOT_FOUND", new Object[] {target.getName()}, pe);
        throw pe;
      }

      // Set host_os for the particular host
      this.setPropertyValue(pm, target, "host_os", host_os.get(0));
    }
  }

  protected String getStorageAliases(String storageName) throws SQLException,
                                                                LockedVariableException,
                                                                ProcedureException
  {
    // Joins the hardware's alias names, in alias id order, with commas and then escapes those
    // commas. Example: aliases a1 and a2 give a1,a2 before escaping. No aliases give an empty
    // string.
    DAOParameter[] parameters = new DAOParameter[]
      {DAOParameter.createInputParameter(1, Types.VARCHAR, storageName)};
    
    ArrayList<ArrayList> aliases = DAO.executeMultipleRowQuery(getConnection(),
                        "select ssa.storage_alias_name " +
                        " from smf_storage_hardware ssh," +
                        " smf_storage_aliases ssa" +
                        " where ssh.storage_hardware_name = ? "+
                        "  and ssh.storage_hardware_id = ssa.storage_hardware_id "+
                        "order by ssa.storage_alias_id",
                        parameters);

    Iterator<ArrayList> iterator = aliases.iterator();
    String storageAlias = "";
    
    if(iterator.hasNext())
    {
      ArrayList<String> row = iterator.next();
      storageAlias = row.get(0);
      
      while (iterator.hasNext())
      {
        storageAlias += "," + iterator.next().get(0);
      }
    }

    return StringUtilities.escapeChar(storageAlias, ',');
  }

  /**
   * Returns the map of storage vendors to their protocol groups.
   * 
   */
  public Hashtable getVendorProtocolGrpMap()
  {
    // A new table is built on each call, so callers may change it without affecting other calls.
    Hashtable vendorProtocolGrpMap = new Hashtable();
    vendorProtocolGrpMap.put("NetApp", "netapp_protocol");
    vendorProtocolGrpMap.put("Sun ZFS", "sunzfs_protocol");

    return vendorProtocolGrpMap;
  }

  /**
   * @param targetGuid
   * @param targetId
   * @return
   * @throws ProcedureException
   * @throws SQLException
   */
  public boolean isTargetAvailable(String targetGuid,
                                   String targetId) throws ProcedureException, SQLException
  {
    // Fails fast only when both ids are undefined; otherwise both are passed to
    // smf_target.is_target_available together with the current step id, which comes from
    // executionContext. A result of 0 means unavailable.
    if (isUndefined(targetGuid) && isUndefined(targetId))
    {
      throw new ProcedureException("smf_target_guid and smf_target_id are  not found.");
    }

    DAOParameter resultParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
    DAOParameter[] targetParameters =
      new DAOParameter[] {resultParam,
                          DAOParameter.createInputParameter(2, Types.VARCHAR, targetGuid),
                          DAOParameter.createInputParameter(3, Types.VARCHAR, targetId),
                          DAOParameter.createInputParameter(4, Types.INTEGER, executionContext.getStepId())};
    DAO.executeCall(getConnection(),
                    "{? = call smf_target.is_target_available(" +
                    "p_target_guid => ?, p_target_id => ?, p_step_id => ?)}",
                    targetParameters);

    if (resultParam.getInt() == 0)
      return false;
    else
      return true;
  }

  /**
   * This function wraps up the database call and returns true or false.
   * 
   * @param snapshotGrpId
   * @return
   * @throws SQLException
   */
  public boolean isSnapshotGrpAvailable(String snapshotGrpId) throws ProcedureException, SQLException
  {
    // The procedure returns no value. Normal completion means the group is valid. Any
    // SQLException, whatever its cause, is reported as false instead of being thrown.
    if (isUndefined(snapshotGrpId))
    {
      throw new ProcedureException("snapshot_group_id is not found.");
    }
    
    try
    {
      DAOParameter[] snapshotParameters =
        new DAOParameter[] {DAOParameter.createInputParameter(1, Types.VARCHAR,
                                                              snapshotGrpId)};
      // The id is bound as VARCHAR even though other queries here treat group ids as integers.
      DAO.executeCall(getConnection(),
                      "{call smf_target.validate_snapshot_grp(?)}", snapshotParameters);
      return true;
    }
    catch (SQLException e)
    {
      return false;
    }
  }

  public void appendVolumeUUIDsForASM(List<String> volumeUUIDList) throws ProcedureException
  {
    try
    {
      // All UUIDs go into a single volume_uuid_list entry joined with underscores. Example: u1 and
      // u2 give u1_u2. Each call adds exactly one entry.
      String[] volUUIDs = volumeUUIDList.toArray(new String[volumeUUIDList.size()]);
      ProcedureManager pm = ProcedureManagerFactory.instance(getConnection()).getManager();
      String volumeUUIDs = StringUtilities.join("_", volUUIDs);
      appendListVariableValue(pm, "volume_uuid_list", volumeUUIDs);
    }
    catch(Exception e)
    {
        throw new ProcedureException(e.getMessage(), e);
    }
  }
  
  public void setASMHostTargets(ExecutionContext ctx)
  {
    // The first host of smf_all_hosts becomes the primary host, and the remaining hosts, in list
    // order, become secondary hosts.
    TargetList hosts = ctx.getExecutionData().getTargetList("smf_all_hosts");
    List<Target> targets = hosts.getValues();

    TargetList primaryHostTargetList =
      ctx.getExecutionData().getTargetList("smf_primary_host");
    

    // An empty host list throws IndexOutOfBoundsException here, before the secondary list is
    // touched.
    primaryHostTargetList.add(targets.get(0));

    TargetList secondaryHostTargetList =
      ctx.getExecutionData().getTargetList("smf_secondary_hosts");

    /* Populate secondary host list with remaining hosts */
    for (int i=1; i < targets.size(); i++)
    {
      secondaryHostTargetList.add(targets.get(i));
    }
  }

  public void setOSUser(ExecutionContext ctx) throws EMCredentialException,
                                                     LockedVariableException,
                                                     ProcedureException
  {
    // Uses only the first host's normal_creds. The RUNAS attribute wins when present; otherwise
    // HostUserName is used. The result is stored in smf_os_user_name.
    TargetList hosts = ctx.getExecutionData().getTargetList("smf_all_hosts");
    Target target = (Target) hosts.getValues().get(0);
    EMCredential cred = ((EMCredentialReference) target.getCredentials().get("normal_creds")).getCredential();
    char[] runAsUser = cred.getAttributeValue("RUNAS");
    String OSUserName;
    
    if (runAsUser != null)
      OSUserName = String.valueOf(runAsUser);
    else
      OSUserName = String.valueOf(cred.getAttributeValue("HostUserName"));
    // find out osUserName
    setScalarVariableValue("smf_os_user_name", OSUserName);
  }
  
  /**
   * Returns a map of initiators and the corresponding bare metal server names.
   * Note that we need the entry for all the hosts and all the HBAs to do the
   * masking.
   *
   * @param targets
   */
  public Map<String, String> getInitiatorHostMap(List<Target> targets)
  throws Exception
  {
    // Maps each HBA port name (initiator) to its host name by querying gc$ecm_hba_ports once per
    // host.
    Map<String, String> initiatorHostMap = new HashMap<String,String>();
    
    try
    {
      for (Target target:targets)
      {
        ArrayList<ArrayList> rows = new ArrayList();
        DAOParameter[] parameters = new DAOParameter[]
                                                     {DAOParameter.createInputParameter(1, Types.VARCHAR,
                                                                                        target.getName())
                                                     };
        
        rows = DAO.executeMultipleRowQuery(getConnection(), 
            "select port_name " +
            "  from gc$ecm_hba_ports " +
            " where target_name = ?", parameters);
        
        // The exception thrown for a host with no ports is caught below and wrapped again, with
        // itself as the cause.
        if (rows.isEmpty())
        {
          ProcedureException pe = new ProcedureException("HBA Port name(WWPN) is not available for host " + 
                                                         target.getName() + 
                                                         ". You should refresh host Storage Area Network metrics.");
          this.log.logSevere("ERROR_HOST_HBA_PORT_NOT_FOUND", new Object[] {target.getName()}, pe);
          throw pe;
        }
        
        int size = rows.size();
        
        for (int i = 0; i < size; i++)
        {
          ArrayList hbaPorts = rows.get(i);
          String initiator = (String)hbaPorts.get(0);
          
          // Port names with a 0x prefix lose the prefix and are uppercased. Example: 0x10abcd
          // becomes 10ABCD. Names without the prefix keep their original case.
          if (initiator.startsWith("0x"))
          {
            initiator = initiator.substring(2).toUpperCase(Locale.US);
          }

          // An initiator reported by two hosts ends up mapped to the host processed last.
          initiatorHostMap.put(initiator, target.getName());
        }
      }

      return initiatorHostMap;
    }
    catch (SQLException sqle)
    {
      String eOraErrMessage = this.log.logOraErrSevere(sqle);
      throw new ProcedureException(eOraErrMessage);
    }
    catch (Exception e)
    {
      throw new ProcedureException(e.getMessage(), e);
    }

  }
  
  public void updateHostTargetLists(ExecutionContext ctx) throws LockedVariableException, ProcedureException
  {
    // Makes the first host primary, then builds one list of all host names followed by each host's
    // address list, escapes its commas, and stores the same text in rw_exports and root_exports.
    TargetList hostTargetList =  
      ctx.getExecutionData().getTargetList("smf_all_hosts");
     
    TargetList primaryHostTargetList = 
        ctx.getExecutionData().getTargetList("smf_primary_host");
 
    List<Target> targets = hostTargetList.getValues();
    
    this.log.logInfo("Number of hosts for this target = "+targets.size()+
                "\nPrimary host is "+targets.get(0));
    
    // An empty host list fails with IndexOutOfBoundsException at get(0), before any export value
    // is written.
    primaryHostTargetList.add(targets.get(0));
   
    ArrayList targetNames = new ArrayList();
    ArrayList allIpAddresses = new ArrayList();

    try
    {
        for (Target target:targets)
        {
          targetNames.add(target.getName());
          String hostIpAddress = getHostIPAddresses(target.getName());
          // getHostIPAddresses returns null or a comma list. A host without usable addresses
          // contributes only its name.
          if(hostIpAddress != null && !hostIpAddress.isEmpty())
          {
            allIpAddresses.add(hostIpAddress);
            this.log.logInfo("Fetched the IP addresses "+ hostIpAddress +" for the host = "+ target.getName());
          }
          else
          {
            this.log.logInfo("Could not fetch the IP address for the host = "+ target.getName());
          }
        }      
        
        /*
         *   Export the share to all hosts and their IP addresses,
         *   with the same privileges for each.
         */
        StringBuffer exportsBuffer = new StringBuffer(StringUtilities.join(",", (String[]) targetNames.toArray(new String[0])));
       
        // Example: hosts h1 and h2 with address lists A1 and A2,A3 give h1,h2,A1,A2,A3 before the
        // commas are escaped.
        if(allIpAddresses != null && !allIpAddresses.isEmpty())
        {
          exportsBuffer.append(",");
          exportsBuffer.append(StringUtilities.join(",", (String[]) allIpAddresses.toArray(new String[0])));
        }
        
        // The commas are escaped only after both lists are joined, so every separator in the final
        // value is escaped.
        String exportsCsv = StringUtilities.escapeChar(exportsBuffer.toString(), ',');
 
        setScalarVariableValue("rw_exports", exportsCsv);
        setScalarVariableValue("root_exports", exportsCsv);
      }
      catch(SQLException sqle)
      {
        String eOraErrMessage = this.log.logOraErrSevere(sqle);
        throw new ProcedureException(eOraErrMessage);
      }
      catch(Exception e)
      {       
        throw new ProcedureException(e.getMessage(), e);
      }
  }
  
  /**
   * Fetch IP Address of the host from nic_report table and join using commas (,).
   * 
   * @param hostName
   * @return the csv ipAddress
   * @throws SQLException
   */
  private String getHostIPAddresses(String hostName) throws SQLException
  {
    DAOParameter[] parameters = new DAOParameter[]
      {DAOParameter.createInputParameter(1, Types.VARCHAR, hostName)};
    
      // Reads distinct lowercased addresses for the host. Values containing the loopback address
      // or a hyphen are excluded by the LIKE filters.
      ArrayList<ArrayList> ipAddresses = DAO.executeMultipleRowQuery(getConnection(),
                                            "select distinct lower(inet_address) " +
                                            "  from gc$host_nic_report hnr" +
                                            " where hnr.target_name = ? "+
                      "  and inet_address not like '%127.0.0.1%'" +
                      "  and inet_address not like '%-%'",
                                            parameters);    
      
      StringBuffer ipAddressCsv = new StringBuffer();
      
      for(Iterator itr = ipAddresses.iterator(); itr.hasNext();)
      {
        ArrayList ipList = (ArrayList) itr.next();
        ipAddressCsv.append(ipList.get(0).toString());
        ipAddressCsv.append(",");
      }
      
      // No rows gives null. Otherwise the trailing comma added in the loop is dropped. Example:
      // rows A and B build "A,B," and return "A,B".
      if(ipAddressCsv.length() == 0)
        return null;
    
      //remove the last comma
      return ipAddressCsv.toString().substring(0, ipAddressCsv.length()-1);
    }
  
  public String fetchDefaultMountOptions(String targetType,
                                         ExecutionContext ctx) throws LockedVariableException,
                                                                      SQLException, ProcedureException
  {
    TargetList hostTargetList = ctx.getExecutionData()
                           .getTargetList("smf_all_hosts");
    List<Target> targets = hostTargetList.getValues();
    // The first host of smf_all_hosts is the one whose defaults are fetched.
    String primaryHost = targets.get(0).getName();

    this.log.logInfo("Fetching default mount options for host " + primaryHost + " and type " + targetType);
    // oracle_database or single_instance map to si_data_files; rac_database or rac map to
    // rac_data_files. Any other type is rejected before the database is called.
    String defaultContentType = "";

    // Get mount_options for this target type
    if (targetType.equals("oracle_database") || targetType.equals("single_instance"))
      defaultContentType = "si_data_files";
    else if (targetType.equals("rac_database") || targetType.equals("rac"))
      defaultContentType = "rac_data_files";
    else
      throw new ProcedureException("Target type - " + targetType + " is not supported.");

    // Call the stored procedure to get the default mount options for this
    // host
    DAOParameter mountOptionsParam =
      DAOParameter.createOutputParameter(1, Types.VARCHAR);

    DAOParameter[] parameters = new DAOParameter[]
      {mountOptionsParam, 
       DAOParameter.createInputParameter(2, Types.VARCHAR, primaryHost),
       DAOParameter.createInputParameter(3, Types.VARCHAR, defaultContentType)};

    DAO.executeCall(getConnection(),
                    "{? = call smf_target.get_default_mount_options(" +
                    "p_host_name => ?, p_vol_content_type => ?)}",
                    parameters);

    String mountOptions = mountOptionsParam.getString();

    // A null or empty result from smf_target.get_default_mount_options is treated as an error, not
    // as "no options".
    if (isUndefined(mountOptions))
    {
      throw new ProcedureException("Default mount options cannot be obtained for host " +
                                   primaryHost + " and type " + targetType);
    }
    else
      return mountOptions;
  }

  /**
   * 
   * @param pm
   * @param ctx
   * @param snapshotGrpId
   * @throws ProcedureException
   * @throws SQLException
   */
  public void linkSnapshotGrpDP(ProcedureManager pm, ExecutionContext ctx,
                                String snapshotGrpId) throws ProcedureException, SQLException
  {    
    // Looks up the submission GUID of this execution and records the snapshot group against it
    // through smf_storage.insert_snapshot_grp_proc. pm and ctx must refer to the same running
    // execution.
    ProcedureExecution pe = pm.getExecution(ctx.getExecutionGUID());
    String submissionGuid = pe.getSubmissionGUID();

    DAOParameter[] parameters = new DAOParameter[]
      {DAOParameter.createInputParameter(1, Types.VARCHAR, snapshotGrpId),
       DAOParameter.createInputParameter(2, Types.VARCHAR, submissionGuid)};

    // invoke the stored procedure
    DAO.executeCall(getConnection(),
                    "{call smf_storage.insert_snapshot_grp_proc(?,?)}",
                    parameters);
  }
  
  /**
   * 
   * @param pm
   * @param ctx
   * @param targetId
   * @throws ProcedureException
   * @throws SQLException
   */
  public void linkTargetDP(ProcedureManager pm, ExecutionContext ctx,
                           String targetId) throws ProcedureException, SQLException
  {
    // Same as linkSnapshotGrpDP, but it records the SMF target id against the submission through
    // smf_storage.insert_target_proc.
    ProcedureExecution pe = pm.getExecution(ctx.getExecutionGUID());
    String submissionGuid = pe.getSubmissionGUID();
    DAOParameter[] parameters = new DAOParameter[]
      {DAOParameter.createInputParameter(1, Types.VARCHAR, targetId),
       DAOParameter.createInputParameter(2, Types.VARCHAR, submissionGuid)};
    // invoke the stored procedure
    DAO.executeCall(getConnection(), 
                    "{call smf_storage.insert_target_proc(?,?)}", parameters);
  }
  /**
   * Checks whether a sync target, delete volume, snapshot request is SMI-S or not
   * 
   * @param targetId
   * @return true if SMISrequest, else false
   */
  public boolean isProtocolSmis(String targetId) throws ProcedureException
  {
    ArrayList<ArrayList> protocolList;

    try
    {
      // targetId is parsed as an int outside the SQLException handler, so a non-numeric id raises
      // NumberFormatException unwrapped.
      DAOParameter[] parameter = new DAOParameter[]
        {DAOParameter.createInputParameter(1, Types.INTEGER, 
                                           Integer.parseInt(targetId))};
      
      protocolList = DAO.executeMultipleRowQuery(getConnection(),
                            "select sl.lookup_name " +
                            "  from smf_storage_hardware ssh," +
                            "       smf_storage_projects ssp, " +
                            "       smf_storage_volumes ssv," +
                            "       smf_target_vol_assoc stva," +
                            "       smf_targets st," +
                            "       smf_lookups sl" +
                            " where st.target_id = ? "+
                            "   and st.target_id = stva.target_id "+
                            "   and stva.storage_volume_id = ssv.storage_volume_id "+
                            "   and ssv.storage_project_id = ssp.storage_project_id "+
                            "   and ssp.storage_hardware_id = ssh.storage_hardware_id "+
                            "   and ssh.protocol = sl.lookup_id ",
                            parameter);
    }
    catch (SQLException sqle)
    {
      String eOraErrMessage = this.log.logOraErrSevere(sqle);
      throw new ProcedureException(eOraErrMessage);
    }
    
    Iterator<ArrayList> iterator = protocolList.iterator();

    if(iterator.hasNext())
    {
      List<String> protocolName = iterator.next();
   
      // Only the first row decides, and the match against "SMI-S" is exact and case-sensitive. The
      // query has no ORDER BY, so when volumes of a target use different protocols, which row
      // comes first is not fixed. No rows at all raises an exception.
      if (protocolName.get(0).equals("SMI-S"))
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    else
    {
      throw new ProcedureException("Could not get protocol details");
    }    
  }
  
  /**
   * Returns true if the target is ENV type.
   * @param targetId
   * @return
   */
  public static boolean isTargetEnv(String targetId)
  {
    // Static and declares no checked exception. A SQL failure becomes an unchecked JboException
    // carrying the NLS-translated message.
    DAOParameter outParam = DAOParameter.createOutputParameter(1, Types.INTEGER);

    DAOParameter[] parameters = new DAOParameter[] {
        outParam, DAOParameter.createInputParameter(2, Types.INTEGER, targetId)
    };

    try
    {
      DAO.executeCall(getConnection(),
                      "{? = call smf_environment.is_env_target(?)}",
                      parameters);
    }
    catch (SQLException e)
    {
      throw new JboException(NLSUtil.getNLSedOraError(e.getMessage()));
    }

    // A null result means false. Only 1 means true; any other integer is false.
    if (outParam.getValue() != null)
      return (outParam.getInt() == 1);
    else
      return false;
  }
  
  /**
   * Returns true if the storage protocol is SAN.
   * @param targetId
   * @return true or false
   * @throws ProcedureException 
   */
  public static boolean isTargetSAN(String targetId, SMFLogger log) throws ProcedureException
  {
    try
    {
      // Static, so the caller passes the logger used for SQL errors. Only a result of 1 means SAN;
      // any other value means false.
      DAOParameter isTargetSAN = DAOParameter.createOutputParameter(1, Types.INTEGER);
      DAOParameter[] parameters =
        new DAOParameter[] {isTargetSAN,
                            DAOParameter.createInputParameter(2, Types.INTEGER,
                                                              targetId)};
      DAO.executeCall(getConnection(),
                      "{? = call smf_target.is_target_san(?)}", parameters);
      if (isTargetSAN.getInt() != 1)
        return false;
      else
        return true;
    }
    catch (SQLException sqle)
    {
      String eOraErrMessage = log.logOraErrSevere(sqle);
      throw new ProcedureException(eOraErrMessage);
    }
  }
  /**
   * 
   * @param storageHwId
   * @return HashMap with SMISDetails like serverURL, userName, password etc
   * @throws ProcedureException
   */
  
  protected HashMap getSMISDetails(String storageHwId) throws ProcedureException
  {
  // The id is parsed outside the try block, so a non-numeric id throws NumberFormatException
  // directly, not a ProcedureException.
  DAOParameter[] parameter = new DAOParameter[]
    {DAOParameter.createInputParameter(1, Types.INTEGER, 
                                       Integer.parseInt(storageHwId))};
  try
  {
    ArrayList<String> smisDetails = DAO.executeSingleRowQuery(getConnection(),
                          "select ssp.provider_url," +
                          "       ssp.smis_cred_guid," + 
                          "       ssh.storage_hardware_name," +
                          "       sl.lookup_name," +
                          "       ssh.model " +
                          "  from smf_smis_providers ssp," +
                          "       smf_storage_hardware ssh," +
                          "       smf_lookups sl" +
                          " where ssp.storage_hardware_id = ? " +
                          "   and sl.lookup_id = ssh.vendor" +
                          "   and ssp.storage_hardware_id = ssh.storage_hardware_id",
                          parameter);

    if(smisDetails.isEmpty())
    {
      throw new ProcedureException("Could not get SMIS details for "+
                                   " storage with id " + storageHwId ); 
    }

    // Row columns: 0 provider URL, 1 SMI-S credential GUID, 2 hardware name, 3 vendor name, 4
    // model. A malformed URL throws here and is wrapped below.
    URL serverURL = new URL(smisDetails.get(0));

    EMCredential emc = getEMCredentialReference(smisDetails.get(1)).getCredential();
    String userName = new String(emc.getAttributeValue("HostUserName"));
    String userPasswd  = new String(emc.getAttributeValue("HostPassword"));
    String storageName = smisDetails.get(2);

    // These keys are the ones smisExportLUNsToHost reads back. The password is stored in plain
    // text in the map.
    HashMap smisMap = new HashMap();
    smisMap.put("serverURL", serverURL);
    smisMap.put("userName", userName);
    smisMap.put("userPasswd", userPasswd);
    smisMap.put("storageName", storageName);
    smisMap.put("vendor", smisDetails.get(3));
    smisMap.put("model", smisDetails.get(4));

    return smisMap;  
  }
  catch (Exception e)
  {
    throw new ProcedureException(e.getMessage(), e);
  }
}
/**
 * if ASM limit is reached then raises exception
 * @param ctx
 * @throws ProcedureException
 */
protected void checkASMLimitReached(ExecutionContext ctx) throws ProcedureException
{
  // Column 0 of the ASM information is the ASM target name and column 2 is its version, as
  // returned by getASMTargetInformation.
  ArrayList<String> asmInfo = getASMTargetInformation(ctx);
  String asmTargetName = asmInfo.get(0);
  String asmTargetVersion = asmInfo.get(2);
  int noOfRequiredDGs = 0;
  int noOfCurrentDGs;
  
  try
  {    
    // Count the disk groups already present for the ASM target
    DAOParameter[] parameter =
      new DAOParameter[]
                         {DAOParameter.createInputParameter(1, Types.VARCHAR, 
                                                            asmTargetName)};

    // count(distinct disk_group) without GROUP BY always returns exactly one row, so get(0) is
    // safe even when the ASM target has no disk groups yet.
    noOfCurrentDGs =
        Integer.parseInt(DAO.executeSingleRowQuery(getConnection(),
                                                   "select count(distinct disk_group) " +
                                                   "  from GP_DB_ASM_DISK_ECM " +
                                                   " where cm_target_name = ?",
                                                   parameter).get(0));
    
    // When smf_diskgroup_list is empty, every diskgroup_list entry counts, duplicates included.
    // Otherwise only the distinct names in smf_diskgroup_list count. Example: DATA, FRA, DATA
    // gives 2.
    List allDiskGrpList = getListVariableValue("smf_diskgroup_list");
    if (allDiskGrpList.size() == 0)
         noOfRequiredDGs = getListVariableValue("diskgroup_list").size();
    else 
    {
      ArrayList<String> diskGrpList = new ArrayList<String>();
      for(Iterator iterator = allDiskGrpList.iterator(); iterator.hasNext(); )
      {
        String diskGroupName = (String)iterator.next();
        if(!diskGrpList.contains(diskGroupName))
          diskGrpList.add(diskGroupName);   
      }
      noOfRequiredDGs = diskGrpList.size();
     }
    this.log.logInfo("Number of Disk Groups present: "+noOfCurrentDGs);
    this.log.logInfo("Number of Disk Groups to be created in this request: "+noOfRequiredDGs);
  }
  catch(Exception e)
  {
    throw new ProcedureException(e.getMessage(), e);
  }
  
  // The limit depends on the version prefix: 11.2 allows 63 disk groups and 12. allows 511. Other
  // versions are not checked. Example: 60 existing plus 4 requested is 64, which exceeds 63 and
  // throws; 60 plus 3 passes. errMsg is only logged; the thrown message is shorter.
  String errMsg = "Maximum number of diskgroups reached."+
                  " Clean up unnecessary disk groups and "+
                  "refresh ASM metrics and then retry this request";  

  // Check if Disk Group limit is already reached.
  if (asmTargetVersion.startsWith("11.2"))
  {
    // 63 is the maximum number of Disk Groups allowed
    if (noOfCurrentDGs + noOfRequiredDGs > 63)
    {
      this.log.logInfo("Maximum number of Disk Groups allowed: 63");
      this.log.logSevere(errMsg);      
      throw new ProcedureException("Maximum number of disk groups reached.");
    }
  }
  else if (asmTargetVersion.startsWith("12."))
  {
      //511 is the maximum number of Disk Groups allowed
      if (noOfCurrentDGs + noOfRequiredDGs > 511)
      {
        this.log.logInfo("Maximum number of Disk Groups allowed: 511");
        this.log.logSevere(errMsg);          
        throw new ProcedureException("Maximum number of disk groups reached.");
      }
  }
}

/**
 * Returns the ASM target information to particular host
 * @param ctx
 * @return
 * @throws ProcedureException
 */
protected ArrayList<String> getASMTargetInformation(ExecutionContext ctx) throws ProcedureException 
{
  // Uses only the first host of smf_all_hosts. Columns returned: target name, target type,
  // instance Version property.
  ArrayList<String> asmInfo = new ArrayList<String>();
  try
  {
    // List of hosts for this request
    TargetList hostTargetList = ctx.getExecutionData().getTargetList("smf_all_hosts");
    List<Target> targets = hostTargetList.getValues();

    Target target = targets.get(0);
    DAOParameter[] parameters = new DAOParameter[]
      {DAOParameter.createInputParameter(1, Types.VARCHAR, target.getName())};
    String query;
    String collectionName;
    // With more than one host, the query returns the ASM cluster that contains this host's
    // instance, paired with the instance's version. With one host, it returns the instance itself.
    if(targets.size() > 1)
    {      
      query = "select mt2.target_name, " +
              "       mt2.target_type, " +
              "       mtp.property_value " +
              "  from gc$assoc_instances gai, " +
              "       mgmt_targets mt1, " +
              "       mgmt_targets mt2, " +
              "       mgmt_target_properties mtp " +
              " where mt1.host_name = ? " +
              "   and mt1.target_type = 'osm_instance' " +
              "   and mt2.target_type = 'osm_cluster' " +
              "   and gai.assoc_type = 'cluster_contains' " +
              "   and gai.dest_me_guid = mt1.target_guid " +
              "   and gai.source_me_guid = mt2.target_guid " +
              "   and mtp.target_guid = mt1.target_guid" +
               "  and mtp.property_name='Version'";
      collectionName = "cluster_osmconfig";
    }
    else
    {
      query = "select mt.target_name, " +
              "      mt.target_type, " +
              "      mtp.property_value " +
              " from mgmt_targets mt, " +
              "      mgmt_target_properties mtp" +
              " where mt.target_type = 'osm_instance' " +
              "  and mt.host_name = ? " +
              "  and mt.target_guid = mtp.target_guid " +
              "  and mtp.property_name = 'Version'";
      collectionName = "osm_osmconfig";
    }
    
    asmInfo = DAO.executeSingleRowQuery(getConnection(), query, parameters);
  }
  catch(Exception e)
  {
    throw new ProcedureException(e.getMessage(), e);
  }
  
  // No matching ASM target, or any failure above, stops the step, so callers can index columns 0
  // to 2 without further checks.
  if(asmInfo.isEmpty())
  {
    throw new ProcedureException("Could not fetch ASM instance information.");
  }
  
  return asmInfo;
}

/**
 * Invokes registered collections to collect ASM metrics
 * @param ctx
 * @throws ProcedureException
 */
protected void collectASMMetrics(ExecutionContext ctx) throws ProcedureException 
{ 
  try
  {
    // Uses the same host-count rule as getASMTargetInformation, so the collection name fits the
    // target type returned there: cluster_osmconfig for a cluster, osm_osmconfig for a single
    // instance.
    TargetList hostTargetList = ctx.getExecutionData().getTargetList("smf_all_hosts");
    List<Target> targets = hostTargetList.getValues();   
    String collectionName;

    // Prepare collectionName for oracle_osm_instance or cluster_osm
    if(targets.size() > 1)
      collectionName = "cluster_osmconfig";
    else
      collectionName = "osm_osmconfig";
    
    //Get instance information    
    ArrayList<String> asmInfo = getASMTargetInformation(ctx);
    // Column 0 is the ASM target name and column 1 its type.
    String tgtName = asmInfo.get(0);
    String tgtType = asmInfo.get(1);
    
    /*
     * Invoke ASM metric collection and host hardware collection before
     * SMF performs validations.
     */
    submitMetricsCollection(tgtName, tgtType, collectionName);
   
    //Update host_san collection for all the hosts.
    for(Target tgt : targets)
    {
      // The host_san collection runs for each host in turn. The first failure stops the loop and
      // the remaining hosts are not refreshed.
      submitMetricsCollection(tgt.getName(), tgt.getType(), "host_san");
    }
  }
  catch(Exception e)
  {       
    throw new ProcedureException(e.getMessage(), e);
  } 
}

/**
 * Triggers the given metric collection for the target
 * @param tgtName
 * @param tgtType
 * @param collectionName
 * @throws ProcedureException
 */
protected void submitMetricsCollection(String tgtName, 
                                    String tgtType, 
                                    String collectionName)
            throws ProcedureException
{
  try
  {
    // Resolves the agent URL for the target and asks that agent to run one named collection with a
    // single default TMMetricInput. It throws when any returned status carries an exception.
    String emdURL = TargetManager.getInstance().getAgentEmdUrl(tgtName,
                                                               tgtType, 
                                                               getConnection());
    
    Collection<TMCollectionStatus> tgtStatus = null;
    TMClient tmClient = TMClientFactory.getTMClient(emdURL);
    TargetID targetId = TargetID.generateID(tgtType, tgtName);

    // A null client means nothing is run and no error is raised.
    if (null != tmClient)
    {
        List<CollectionID> collection = new ArrayList<CollectionID>();
        CollectionID asmDG = new CollectionID(targetId, collectionName);
        collection.add(asmDG);   
        List<TMMetricInput> metrics = new ArrayList<TMMetricInput>();
        metrics.add(new TMMetricInput());
        this.log.logInfo("\nTriggering collection " + collectionName +
                    " for the target " +
                    tgtName + " of type " + tgtType + "\n");
        tgtStatus = tmClient.runCollections(collection, metrics);
    }
    
    
    if (null != tgtStatus && !tgtStatus.isEmpty())
    {
      Iterator<TMCollectionStatus> itr = tgtStatus.iterator();
      while (itr.hasNext())
      {
        TMCollectionStatus collectionStat = itr.next();
        if (collectionStat.getException() != null)
        {
          // This exception is caught by the handler below and wrapped again, so the caller sees it
          // as the cause.
          ProcedureException pe = new ProcedureException("SMF encountered an error " + 
                                                         "collecting metrics for target : " +
                                                         collectionStat.getId().getTargetName() + " (" +
                                                         collectionStat.getId().getTargetType() + ")" +
                                                         collectionStat.getException() + ".");

          this.log.logSevere("NO_REGISTERED_COLLECTION", 
                        new Object[] {collectionStat.getId().getTargetName(),
                        collectionStat.getId().getTargetType(),
                        collectionStat.getException()}, pe);
          
          throw pe;
        }
      }
    }
  }
  catch(Exception e)
  {
    throw new ProcedureException(e.getMessage(), e);
  }
}

protected ARRAY getVolumeRecords( List<Volume> volumes) throws Exception {

    // Builds an ARRAY of type SMF_VOLUME_LIST from one SMF_VOLUME_RECORD STRUCT per Volume bean.
    // Each record has 20 attributes, and slot 19 holds a nested SMF_SNAPSHOT_LIST. Slot order must
    // follow the database type's attribute order.
    int volListSize = volumes.size();

    Object[] volRec = new Object[20];
    Object[] volList = new Object[volListSize];

    // Get the struct of the volume and array of volume struct from the database

    StructDescriptor orclVolRecDesc = StructDescriptor.createDescriptor("SMF_VOLUME_RECORD", getConnection());
    ArrayDescriptor orclVolListDesc = ArrayDescriptor.createDescriptor("SMF_VOLUME_LIST", getConnection());

    for(int j=0; j<volListSize; j++) {
      Volume vol = volumes.get(j);
      this.log.logInfo("   VolumeName: " + vol.getName());
      this.log.logInfo("      Parent Storage Pool: " + vol.getParentStoragePoolName());
      this.log.logInfo("      Allocated Space: " + vol.getAllocatedSpace());
      this.log.logInfo("      UUID: " + vol.getUUID());
      this.log.logInfo("      Volume Type: " + vol.getVolType());
      this.log.logInfo("      Parent Volume: " + vol.getParentVolume());
      this.log.logInfo("      Parent Snapshot: " + vol.getParentSnapshot());
      this.log.logInfo("      Snapshot Supported Flag: " + vol.getSnapshotSupported());
      this.log.logInfo("      System Generated Flag: " + vol.getSystemGenerated());
      this.log.logInfo("      Used Space: " + vol.getUsedSpace());
      this.log.logInfo("      Reservation: " + vol.getReservation());
      String errorCode = vol.getErrorCode();
      // The error flag is 1 when the bean has an error code and 0 otherwise. Snapshots use the
      // same rule below.
      int isError = 0;
      if( errorCode != null)
      {
        //ErrorCode is not NULL, then volume is InError state.
        isError = 1;
      }

      // Slots in order: name, error flag, error code, error description, type, creation date,
      // allocated and used space, snapshot-supported and system-generated flags, pool, parent
      // volume, parent snapshot, mountable name, exports, reservation, disk pool; slot 18 is the
      // UUID.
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
     volRec[18] = vol.getUUID();
      List<Snapshot> snapshots =  vol.getSnapshots();              //Snapshots associated with the Volume           

      Object[] snapRec = new Object[7];
      Object[] snapRecList = null;

      StructDescriptor orclSnapRecDesc = StructDescriptor.createDescriptor("SMF_SNAPSHOT_RECORD", getConnection());
      ArrayDescriptor orclSnapListDesc = ArrayDescriptor.createDescriptor("SMF_SNAPSHOT_LIST", getConnection());

      // When the volume's snapshot list is null, snapRecList stays null and the ARRAY below is
      // built from that null.
      if(null != snapshots) {
        snapRecList = new Object[snapshots.size()];
        Iterator snapIter = snapshots.iterator();
        int index = 0;

        while( snapIter.hasNext() ) {
          Snapshot snap = (Snapshot) snapIter.next();
          String snapErrorCode = snap.getErrorCode();
          int isSnapError = 0;
          if( snapErrorCode != null) {
            isSnapError = 1;
          }
          snapRec[0] = snap.getName();
          snapRec[1] = isSnapError;
          snapRec[2] = snap.getErrorCode();
          snapRec[3] = snap.getErrorDesc();
          snapRec[4] = snap.getCreationDate();
          snapRec[5] = snap.getDataSize();
          snapRec[6] = snap.getSystemGenerated();

          STRUCT orclSnapshotRecord = new STRUCT(orclSnapRecDesc, getConnection(), snapRec);
          // the snapshot list holds STRUCT records
          snapRecList[index++] = orclSnapshotRecord; 
        }
      }
      // The snapshot ARRAY is created for each volume, with or without snapshots, and goes into
      // slot 19.
      ARRAY orclSnapshotList = new ARRAY(orclSnapListDesc, getConnection(), snapRecList);

      volRec[19] = orclSnapshotList;
      STRUCT orclVolumeRecord = new STRUCT(orclVolRecDesc, getConnection(), volRec);
      volList[j] = orclVolumeRecord; 
 
    } //for each volume

    // create array of volume struct from all the volumes 
    ARRAY orclVolumeList = new ARRAY(orclVolListDesc, getConnection(), volList);
 
    // Elements appear in the same order as the input list.
    return orclVolumeList;
  }


  /**
   * fetches env details under case user selected env target
   * @param ctx
   * @throws ProcedureException
   */
  protected void fetchEnvDetails(ExecutionContext ctx) throws ProcedureException
  {
    // Requires smf_execution_id. If smf_target_id is already set, nothing else happens. Otherwise
    // the execution's environment row supplies the target id, host and root credential GUIDs and
    // the env type. The target is then linked to the submission, each execution host is added to
    // smf_all_hosts with both credentials, and the host lists and exports are rebuilt.
    String targetId = null;
    
    try
    {
      ProcedureManager pm = ProcedureManagerFactory.instance(getConnection()).getManager();
      String executionId = getScalarVariableValue("smf_execution_id");

      if (isUndefined(executionId))
      {
        throw new ProcedureException("Required parameter smf_execution_id not found.");
      }

      targetId = getScalarVariableValue("smf_target_id");
      // The type is read before the target id is written, so env_type fills smf_target_type only
      // when that variable was empty.
      String targetType = getScalarVariableValue("smf_target_type");

      // Only a missing target id triggers the environment lookup.
      if (isUndefined(targetId))
      {
        DAOParameter[] execParam = new DAOParameter[]
          {DAOParameter.createInputParameter(1, Types.INTEGER,
                                             Integer.parseInt(executionId))};
        ArrayList<String> execInfo = DAO.executeSingleRowQuery(getConnection(),
                                                               "select e.target_id, " +
                                                               "       e.host_cred_guid, " +
                                                               "       e.root_cred_guid, " +
                                                               "       e.env_type " +
                                                               "  from smf_environments e, " +
                                                               "       smf_target_executions te " +
                                                               " where te.execution_id = :1 " +
                                                               "   and e.target_id = te.target_id",
                                                               execParam);

        // get target id
        targetId = execInfo.get(0);
        String normalCredGuid = execInfo.get(1);
        String rootCredGuid = execInfo.get(2);
        setScalarVariableValue("smf_target_id", targetId);
       
        // set type
        if (isUndefined(targetType))
        {
          setScalarVariableValue("smf_target_type", execInfo.get(3));
        }
        // add dpl_links
        linkTargetDP(pm, ctx, targetId);
        // get hosts
        ArrayList<ArrayList> hostInfo = DAO.executeMultipleRowQuery(getConnection(), "select * from table(smf_environment.get_exec_hosts(?))", execParam);

        // add hosts
        TargetList tgtList = executionData.getTargetList("smf_all_hosts");

        // The same execution id bind feeds smf_environment.get_exec_hosts. Column 0 of each row is
        // the host name.
        for (ArrayList<String> host : hostInfo)
        {
          // Each host gets both normal_creds and root_creds, taken from the environment's
          // credential GUIDs.
          Target target = tgtList.createTarget(host.get(0), "host");
          target.addCredential("normal_creds",
                               getEMCredentialReference(normalCredGuid));
          target.addCredential("root_creds",
                               getEMCredentialReference(rootCredGuid));
        }

        // update...
        updateHostTargetLists(ctx);
      }
    }
    catch (Exception e)
    {
      throw new ProcedureException(e.getMessage(), e);
    }
  }

  /**
   * Returns mount points for the existing volumes. Generates mount points for
   * the new volumes.
   * 
   * @param volumeId
   * @param targetId
   * @return
   * @throws ProcedureException
   */
  private String getEnvMountPts(String volumeId, String targetId)
      throws ProcedureException
  {
    // Uses a mount point already recorded for the volume; this query has no ORDER BY, so with
    // several rows the first one returned is used.
    try
    {
      DAOParameter[] volParam =
        new DAOParameter[] {DAOParameter.createInputParameter(1, Types.INTEGER,
                                                              Integer.parseInt(volumeId))};

      ArrayList<ArrayList> volMountPtInfo =
        DAO.executeMultipleRowQuery(getConnection(),
                                    "select svmi.mount_point " +
                                    "  from smf_volume_mount_info svmi" +
                                    " where svmi.storage_volume_id = ?",
                                    volParam);

      if (volMountPtInfo.isEmpty())
      {
        String mntPtPrefix =
          LookupManager.getLookupDescription(getConnection(),
                                             "smf_env_mntpt_prefix", 0, null);
        // A volume without mount info gets /em/ plus the prefix, target id and volume id joined by
        // underscores. Example: prefix description P, target 5 and volume 12 give /em/P_5_12.
        String mountPt =
          "/em/" + mntPtPrefix + "_" + targetId + "_" + volumeId;

        return mountPt;
      }
      else
      {
        return (String)volMountPtInfo.get(0).get(0);
      }
    }
    catch (SQLException sqle)
    {
      String eOraErrMessage = this.log.logOraErrSevere(sqle);
      throw new ProcedureException(eOraErrMessage);
    }
  }
  
  /**
   * fetches storage details under case user selected env target 
   * @param ctx
   * @throws ProcedureException 
   */
  protected void fetchEnvStorage(ExecutionContext ctx) throws ProcedureException
  {
    try
    {
      // For each volume of the target, this picks the proxy agent and appends target properties
      // for project, pool, volume name and size. It also appends job list entries for project id,
      // snapshot dir, size, storage name and aliases, mountable name, mount point and options.
      ProcedureManager pm = ProcedureManagerFactory.instance(this.getConnection()).getManager();
      String targetId = getScalarVariableValue("smf_target_id");
      
      if (isUndefined(targetId))
      {
        throw new ProcedureException("Required parameter smf_target_id not found.");
      }
      
      // get volume
      DAOParameter[] tgtParam = new DAOParameter[]
                                                 {DAOParameter.createInputParameter(1, Types.INTEGER, 
                                                                                    Integer.parseInt(targetId))};
      
      // Same query and column layout as in syncTarget. Column 9 is the project id and column 11
      // the snapshot dir.
      ArrayList<ArrayList> volInfo = DAO.executeMultipleRowQuery(getConnection(),
                      "select ssh.storage_hardware_id, " + 
                      "\tssh.storage_hardware_name, " +
                      "\tslv.lookup_name, " + 
                      "\tssp.storage_project_name, " +
                      "       ssv.storage_volume_name, " +
                      "       ssv.mountable_volume_name, " +
                      "      ssv.allocated_space, " +
                      "       sss.snapshot_data_size, " +
                      "       ssv.storage_volume_id, " +
                      "       ssp.storage_project_id, " +
                      "       ssv.used_space, " +
                      "       ssh.snapshot_dir, " +
                      "       ssp.storage_pool, " +
                      "       ssv.volume_uuid ," +
                      "       null, " +
                      "      ssv.reservation " +
                      "              from smf_targets st, " +
                      "       smf_target_vol_assoc stva, " +
                      "\tsmf_storage_volumes ssv, " +
                      "\tsmf_storage_projects ssp, " +
                      "       smf_storage_hardware ssh, " +
                      "       smf_entity_reln ser, " +
                      "       smf_storage_snapshots sss, " +
                      "       smf_lookups slv" +
                      " where st.target_id = ?"+
                      "  and st.target_id = stva.target_id "+
                      "  and stva.storage_volume_id = ssv.storage_volume_id "+
                      "     and ssv.storage_project_id = ssp.storage_project_id "+
                      "  and ssp.storage_hardware_id = ssh.storage_hardware_id "+
                      "  and ssv.storage_volume_id = ser.child_entity_id(+) "+
                      "  and ser.parent_entity_id = sss.storage_snapshot_id(+) "+
                      "  and ssh.vendor = slv.lookup_id "+
                      "   and ssv.volume_type = ser.child_entity_type (+) "+
                      "order by ssv.storage_volume_id",
                      tgtParam);

      String targetType = getScalarVariableValue("smf_target_type");
      // With no type set, oracle_database is used, which makes fetchDefaultMountOptions look up
      // si_data_files.
      if (isUndefined(targetType)) targetType = "oracle_database"; // default to database
      String mountOptions = fetchDefaultMountOptions(targetType, ctx);
    
      // get mount points
      List mountPtList = getListVariableValue("mount_point_list");
      
      for(ArrayList<String> vol : volInfo)
      {
        // A new hwTargetMap for each volume means no hardware choice is remembered between
        // volumes. Even so, getStorageTarget returns an agent target already created, so repeat
        // agents are not pinged again.
        Map<String, Target> hwTargetMap = new HashMap<String, Target>();
        Target target = prepareStorageProxyTarget(pm, hwTargetMap, Integer.parseInt(vol.get(0)));
        appendPropertyValue(pm, target, "project_name_list", vol.get(3));
        appendListVariableValue(pm, "smf_storage_project_id_list", vol.get(9));
        appendPropertyValue(pm, target, "storage_pool_list", vol.get(12));
        appendListVariableValue(pm, "skip_dir_list", StringUtilities.escapeChar(vol.get(11),','));
        appendPropertyValue(pm, target, "volume_name_list", vol.get(4));
        appendPropertyValue(pm, target, "volume_size_list", vol.get(6));
        appendListVariableValue(pm, "volume_size_list", vol.get(6));
        appendListVariableValue(pm, "storage_name_list", vol.get(1));
        appendListVariableValue(pm, "storage_alias_list",getStorageAliases(vol.get(1)));
        String mountVolName = vol.get(5);

        if (mountVolName != null)
        {
          appendListVariableValue(pm, "mountable_volume_name_list", mountVolName);
        }

        // When mountPtList is empty, each volume's mount point comes from getEnvMountPts.
        // Otherwise the supplied mount points are kept as they are.
        if (mountPtList.isEmpty())
        {  
          String volumeId = vol.get(8);
          String mountPt = getEnvMountPts(volumeId, targetId);
          appendListVariableValue(pm, "mount_point_list", mountPt);
        }
        // The same escaped default options are appended once per volume, keeping
        // mount_options_list aligned with the volume lists.
        appendListVariableValue(pm, "mount_options_list", StringUtilities.escapeChar(mountOptions, ','));
      } 
    }
    catch(Exception e)
    {
      throw new ProcedureException(e.getMessage(), e);
    }
  }

  protected BigDecimal createEnvSnapshot(ExecutionContext ctx) throws ProcedureException
  {
    try
    {
      // Creates a snapshot group for the environment target through a stored function, then
      // appends each snapshot name in snapshot id order and returns the group id.
      ProcedureManager pm = ProcedureManagerFactory.instance(getConnection()).getManager();
      String targetId = getScalarVariableValue("smf_target_id");

      if (isUndefined(targetId))
      {
        throw new ProcedureException("Required parameter smf_target_id not found.");
      }
      // create snapshots
      DAOParameter outParam =
        DAOParameter.createOutputParameter(1, Types.INTEGER);

      DAOParameter[] tgtParam = new DAOParameter[]
        {outParam,
         DAOParameter.createInputParameter(2, Types.INTEGER, 
                                           Integer.parseInt(targetId))};

      DAO.executeCall(getConnection(),
                      "{? = call smf_environment.create_snapshot_group(?)}",
                      tgtParam);
      
      // The integer result of smf_environment.create_snapshot_group is the new group id used to
      // query its snapshots.
      BigDecimal snapshotGroupId = new BigDecimal(outParam.getInt());

      // construct snapshot details
      DAOParameter[] snapParam =
        new DAOParameter[] {DAOParameter.createInputParameter(1, Types.INTEGER,
                                                              snapshotGroupId)};  
      ArrayList<ArrayList> snapInfo = DAO.executeMultipleRowQuery(getConnection(),
                            "select ssh.storage_hardware_id, " +
                            "       ssh.storage_hardware_name, " +
                            "       slv.lookup_name, " +
                            "\tssp.storage_project_name,\t" +
                            "ssv.storage_volume_name, " +
                            "\tsss.storage_snapshot_name," +
                            "       ssv.allocated_space," +
                            "\tssv.mountable_volume_name," +
                            "       ssv.storage_volume_id, " +
                            "       ssp.storage_pool," +
                            "       ssv.volume_uuid" +
                            "   from smf_snapshot_grp_assoc ssga, " +
                            "       smf_storage_snapshots sss," +
                            "\tsmf_storage_volumes ssv, " +
                            "\tsmf_storage_projects ssp," +
                            "\tsmf_storage_hardware ssh," +
                            "      smf_entity_reln ser," +
                            "      smf_lookups slv"+ 
                            " where ssga.snapshot_group_id = ? "+
                            "   and ssga.storage_snapshot_id = sss.storage_snapshot_id" +
                            "  and sss.storage_snapshot_id = ser.child_entity_id " +
                            "  and ser.child_entity_type = smf_lookup.get_lookup_id('Snapshot') " +
                            "  and ser.parent_entity_id = ssv.storage_volume_id "+
                            "  and ssv.storage_project_id = ssp.storage_project_id "+
                            "  and ssp.storage_hardware_id = ssh.storage_hardware_id "+
                            "  and ssh.vendor = slv.lookup_id "+
                            "order by sss.storage_snapshot_id",
                            snapParam);
      
      // Column 5 is the snapshot name, in the same layout as getSnapshotWithParentDetails.
      for(ArrayList<String> snap : snapInfo)
      {
        appendListVariableValue(pm, "snapshot_name_list",snap.get(5));
      }

      return snapshotGroupId;
    }
    catch (Exception e)
    {
      // Only the message is kept; the original exception is not attached as the cause.
      throw new ProcedureException(e.getMessage());
    }
  }
  /**
   * Checks if EMC PowerPath is configured on the Linux hosts of the target
   * @param ctx
   * @throws ProcedureException 
   * @throws SQLException
   */
    protected void checkMultipathSupport(ExecutionContext ctx) throws ProcedureException, SQLException
  {
    // Collects every Linux host in one pass before failing, so a single error lists all hosts
    // whose multipath software is not the EMC_POWERPATH value.
    StringBuffer unSupportedPowerpathHosts = new StringBuffer();
    
    try
    {      
      String targetId = getScalarVariableValue("smf_target_id");

      if(isUndefined(targetId))
      {
        throw new ProcedureException("smf_target_guid and smf_target_id are "+
                                     "not found.");
      }

      DAOParameter[] params = new DAOParameter[]
                             {DAOParameter.createInputParameter(1, 
                                                                Types.NUMERIC, 
                                                                targetId)};
     
      // Returns hosts that have mount info for the target's volumes, with the host name,
      // lowercased OS and lowercased multipath software.
      ArrayList<ArrayList> hostMultipathList = 
        DAO.executeMultipleRowQuery(getConnection(),
                      "select ges.target_name, " +
                      "       lower(mtp.property_value), " +
                      "       lower(ges.multipath_sw) " + 
                      " from (select distinct(svmi.host_guid) " +
                      "         from smf_targets st," +
                      "               smf_target_vol_assoc stva," +
                      "               smf_volume_mount_info svmi" +
                      "         where st.target_id = ? " +
                      "          and st.target_id = stva.target_id " +
                      "          and stva.storage_volume_id = svmi.storage_volume_id" +
                      "      ) host_list," +
                      "      gc$ecm_san ges," +
                      "      mgmt_target_properties mtp" +
                      " where host_list.host_guid = ges.target_guid " +
                      "  and ges.target_guid = mtp.target_guid " +
                      "  and mtp.property_type = 'INSTANCE'" +
                      "  and mtp.property_name = 'OS'",
                      params);
     
      Iterator<ArrayList> iterator = hostMultipathList.iterator();
      this.log.logInfo(hostMultipathList.size()+" Host(s) found for target "+targetId);
 
      while(iterator.hasNext())
      {
        ArrayList<String> row = iterator.next();
       
        String hostName = row.get(0);
        String hostOS = row.get(1);
        String mpSoftware = row.get(2);
        
        // Hosts on any other OS are skipped without a check.
        if (hostOS.equalsIgnoreCase(LINUX_OS))
        {
          // should only check for this specific multipathing software
          if (!EMC_POWERPATH.equalsIgnoreCase(mpSoftware))
          {
            // A comma goes before every name except the first, giving for example h1,h2.
            if (unSupportedPowerpathHosts.length() > 0)
              unSupportedPowerpathHosts.append(",");
            unSupportedPowerpathHosts.append(hostName);
          }
        }
        else
        {
         // for all the other OS's, let this check proceed
          continue;
        }
      }
    }
    catch(SQLException sqle)
    {
      String eOraErrMessage = this.log.logOraErrSevere(sqle);
      throw new ProcedureException(eOraErrMessage);
    }
    catch(Exception e)
    {       
      throw new ProcedureException(e.getMessage(), e);
    }
    
    // Thrown after the SQL handling, so this exception reaches the caller unwrapped.
    if (unSupportedPowerpathHosts.length() > 0)
    {
      ProcedureException pe = new ProcedureException("EMC PowerPath not configured");
      this.log.logSevere("ERROR_EMC_MULTIPATHING_SOFTWARE_NOT_CONFIGURED",
                    new Object[] {unSupportedPowerpathHosts.toString()}, pe);
      throw pe;
    }
  }

  /**
   * Check if the clone of the given target needs to be created
   * after taking a snapshot.
   */
  public boolean doesCloneRequireSnapshot(String targetGuid) throws ProcedureException
  {
    try
    {
      // Calls smf_target.requires_snapshot_for_clone with the target GUID. Only a result of 1
      // means true.
      DAOParameter requiresSnapshotParam =
        DAOParameter.createOutputParameter(1, Types.INTEGER);
      DAOParameter[] parameters =
        new DAOParameter[] {requiresSnapshotParam,
                            DAOParameter.createInputParameter(2,
                                                              Types.VARCHAR,
                                                              targetGuid)};
      DAO.executeCall(getConnection(),
                      "{? = call smf_target.requires_snapshot_for_clone(?)}",
                      parameters);

      int requiresSnapshot = requiresSnapshotParam.getInt();
      if (requiresSnapshot == 1)
        return true;
      else
        return false;
    }
    catch (SQLException sqle)
    {
      // SQL errors become a ProcedureException with the NLS-translated message and the
      // SQLException as cause.
      String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());
      throw new ProcedureException(eOraErrMessage, sqle);
    }
  }
}
