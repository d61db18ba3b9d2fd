/*
 * Builds and submits self-service jobs that shut down, start up, back up and restore a pluggable
 * database. Each operation asks SsaDbLifecycleOperationHelper for the PDB's name and its container
 * database, gets a Job from fetchExecutable, and fills in its target, variables and credentials.
 * It then submits through ServiceRequestCore with the requestContext inherited from the
 * superclass. Shutdown and startup generate a SQL*Plus script run as SYSDBA that pairs closing or
 * opening the PDB with stopping or starting its database service, in opposite order. Backup only
 * reschedules a backup job the helper already finds, while restore submits a new job on every
 * call.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.request.impl;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.model.CredentialData;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.request.api.AbstractSsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.request.impl.ServiceRequestCore;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasRestoreOperation;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADatabaseTargetDataBean;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADatabaseTargetModel;
import oracle.sysman.ssa.dbaas.model.pdb.PdbaasConstants;

/**
 * This class is the implementation of Lifecycle operations on SSA PDB service
 */
public class PdbSsaDbLifecycleOperation extends AbstractSsaDbLifecycleOperation
{
  /**
   * Shared by every instance and used for progress messages and for the severe entries logged
   * before an exception is rethrown.
   */
  private static Logger s_log = Logger.getLogger(PdbSsaDbLifecycleOperation.class);
  
  /**
   * Returns the submitted request id, or -1 when the operation asks only for parameters to be set;
   * in that case the job is still built but never submitted. The job targets the container
   * database, where the alter pluggable database statement runs, rather than the PDB itself.
   */
  @Override
  public long shutdownDatabase(DbaasBasicOperation dbaasBasicOperation) throws ServiceRequestException
  {
    s_log.info("Shutdown database operation executed",new Object[0]);
    // The PDB's "Name" property goes into the SQL below inside double quotes, so its case is kept
    // as stored.
    String plugDbName=SsaDbLifecycleOperationHelper.getTargetInstanceProperty(dbaasBasicOperation.getTargetName(), dbaasBasicOperation.getTargetType(), "Name");
    boolean isRACCDB=false;
    TargetInstance cdbTargetInstance = SsaDbLifecycleOperationHelper.getCDBTarget(dbaasBasicOperation.getTargetName(), dbaasBasicOperation.getTargetType());
    // For a RAC container the job target is narrowed to the first child returned by
    // fetchRACNodeList, e.g. children [inst1, inst2] give inst1. With no children the cluster
    // target stays, and either way the service stop covers all instances.
    if(cdbTargetInstance.getType().equals("rac_database")){
      isRACCDB=true;
      new SSADatabaseTargetModel();
      SSADatabaseTargetDataBean targetBean;
      try {
        targetBean = SSADatabaseTargetModel.fetchRACNodeList(cdbTargetInstance.getName(), cdbTargetInstance.getType());
        if(targetBean!=null &&  targetBean.getChildren()!=null && targetBean.getChildren().size()>0){
          Iterator<SSADatabaseTargetDataBean> iterator = targetBean.getChildren().iterator();
          if(iterator.hasNext()){
            SSADatabaseTargetDataBean node = iterator.next();
            cdbTargetInstance = SsaDbLifecycleOperationHelper.getTargetInstance(node.getTargetName(), node.getTargetType());
          }
        }
      } catch (TargetException targetException) {
        // Target and SQL failures are wrapped in ServiceRequestException, logged at severe and
        // rethrown, so callers handle one exception type.
        ServiceRequestException serviceException = new ServiceRequestException("Error occured while accessing target details",targetException);
        s_log.severe(serviceException.getMessage(),new Object[0]);
        throw serviceException;
      } catch (SQLException sqlException) {
        ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query",sqlException);
        s_log.severe(serviceException.getMessage(),new Object[0]);
        throw serviceException;
      }
    }
    String pdbServiceName;
    try {
      EMSecurityContext.getSecurityContext();
      // Looks up the PDB's service name through the repository connection; it is spliced into the
      // DBMS_SERVICE call below.
      pdbServiceName = SSADatabaseTargetModel.getServiceName(EMSecurityContext.getConnection(), dbaasBasicOperation.getTargetName());
    } catch (SQLException sqlException) {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query",sqlException);
      s_log.severe(serviceException.getMessage(),new Object[0]);
      throw serviceException;
    }
    Target cdbTarget=new Target(cdbTargetInstance.getName(),cdbTargetInstance.getType());
    String requestName=SsaDbLifecycleOperationHelper.getRequestName("Shutdown",dbaasBasicOperation.getTargetName());
    Job shutdownJob = (Job) fetchExecutable(PdbaasConstants.SERVICE_NAME, "STOP",dbaasBasicOperation);
    shutdownJob.setDescription("Shutdown Pluggable Database "+dbaasBasicOperation.getTargetName());
    shutdownJob.setName(requestName);
    shutdownJob.addTarget(cdbTarget);
    shutdownJob.setTargetType(cdbTargetInstance.getType());
    Parameter params[] = new Parameter[4];
    // The script holds two anonymous PL/SQL blocks, each ended by "/" so SQL*Plus runs them one
    // after the other.
    StringBuffer execCommand=new StringBuffer("set serveroutput on \n");
    //-- stop PDB service before closing the PDB
    execCommand.append("\n DECLARE ");
    execCommand.append("\n BEGIN ");
    // On RAC, ALL_INSTANCES stops the service on every instance; otherwise the single-argument
    // form is used.
    if(isRACCDB){
      execCommand.append("\n   DBMS_SERVICE.STOP_SERVICE('"+pdbServiceName+"',DBMS_SERVICE.ALL_INSTANCES);");
    }else{
      execCommand.append("\n   DBMS_SERVICE.STOP_SERVICE('"+pdbServiceName+"');");
    }
    execCommand.append("\n END; ");
    execCommand.append("\n / ");
    execCommand.append("\n DECLARE ");
    execCommand.append("\n BEGIN ");
    // INSTANCES = ALL closes the PDB on every instance of the container. The quoted name sits
    // inside the single-quoted execute immediate string.
    execCommand.append("\n   execute immediate 'alter pluggable database \""+plugDbName+"\" close immediate INSTANCES = ALL';");
    execCommand.append("\n END; ");
    execCommand.append("\n / ");
    
    
    // The four parameters are the script, the "as sysdba" connect suffix, the named credential set
    // DBCredsSYSDBA, and the user, password and role columns read from that set. They are copied
    // into a list because addVariables takes a collection.
    params[0]=new Parameter("sql_script", execCommand.toString());
    params[1]=new Parameter("db_role_suffix","as sysdba");
    params[2]=new Parameter("credential_set_name","DBCredsSYSDBA");
    String sysdbaCredCol[] = {"sysDBAUserName","sysDBAPassword","sysDBARole"};
    params[3]=new Parameter("credential_columns",sysdbaCredCol);
    ArrayList paramsList = new ArrayList();
    for (int i = 0; i < params.length; i++) {
      paramsList.add(params[i]);
    }
    shutdownJob.addVariables(paramsList);
    CredentialData credentialData = new CredentialData();
    // Credentials are looked up for the PDB target but attached to the container target that the
    // job runs on. A missing map key gives null for that credential.
    Map<String, EMCredentialReference> credMap=SsaDbLifecycleOperationHelper.getCredentialRefForTarget(dbaasBasicOperation.getTargetName(), dbaasBasicOperation.getTargetType());
    credentialData.addCredential(cdbTarget, "defaultDBCred", credMap.get("dbSysCred"));
    credentialData.addCredential(cdbTarget, "defaultHostCred", credMap.get("hostCred"));
    shutdownJob.addJobCredentials(credentialData);    
    // -1 marks "not submitted" and is what callers get when only parameters are set.
    long reqId = -1;
    if (dbaasBasicOperation.isSetParametersOnly() == false) 
    {
        s_log.info("Calling Service request core to submit request", new Object[0]);
        reqId=ServiceRequestCore.submitServiceInstanceRequest(requestContext);
    }
    return reqId;
  }
  

  /**
   * Mirrors shutdownDatabase in reverse order: the PDB is opened first and its service started
   * afterwards. Unlike shutdown, the job and its credentials target the PDB itself, and no RAC
   * node is picked. Returns the request id, or -1 when only parameters are set.
   */
  @Override
  public long startUpDatabase(DbaasBasicOperation dbaasBasicOperation) throws ServiceRequestException
  {
    s_log.info("Startup database operation executed",new Object[0]);
    Target target=new Target(dbaasBasicOperation.getTargetName(),dbaasBasicOperation.getTargetType());
    String plugDbName=SsaDbLifecycleOperationHelper.getTargetInstanceProperty(dbaasBasicOperation.getTargetName(), dbaasBasicOperation.getTargetType(), "Name");
    TargetInstance cdbTarget = SsaDbLifecycleOperationHelper.getCDBTarget(dbaasBasicOperation.getTargetName(), dbaasBasicOperation.getTargetType());
    String pdbServiceName;
    try {
      EMSecurityContext.getSecurityContext();
      pdbServiceName = SSADatabaseTargetModel.getServiceName(EMSecurityContext.getConnection(), dbaasBasicOperation.getTargetName());
    } catch (SQLException sqlException) {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query",sqlException);
      s_log.severe(serviceException.getMessage(),new Object[0]);
      throw serviceException;
    }
    String requestName=SsaDbLifecycleOperationHelper.getRequestName("Startup",dbaasBasicOperation.getTargetName());
    Job startupJob=(Job) fetchExecutable(PdbaasConstants.SERVICE_NAME, "START",dbaasBasicOperation);
    startupJob.setName(requestName);
    startupJob.setDescription("Startup Pluggable Database "+dbaasBasicOperation.getTargetName());
    startupJob.addTarget(target);
    startupJob.setTargetType(dbaasBasicOperation.getTargetType());
    Parameter params[] = new Parameter[4];
    StringBuffer execCommand=new StringBuffer("set serveroutput on \n");
    execCommand.append("\n DECLARE ");
    execCommand.append("\n BEGIN ");
    // INSTANCES = ALL opens the PDB on every instance of the container.
    execCommand.append("\n   execute immediate 'alter pluggable database \""+plugDbName+"\" open INSTANCES = ALL';");
    execCommand.append("\n END; ");
    execCommand.append("\n / ");
    
    execCommand.append("\n DECLARE ");
    execCommand.append("\n BEGIN ");
    // Only the container's type decides whether the service is started on all instances.
    if(cdbTarget.getType().equals("rac_database")){
      execCommand.append("\n   DBMS_SERVICE.START_SERVICE('"+pdbServiceName+"',DBMS_SERVICE.ALL_INSTANCES);");
    }else{
      execCommand.append("\n   DBMS_SERVICE.START_SERVICE('"+pdbServiceName+"');");
    }
    execCommand.append("\n END; ");
    execCommand.append("\n / ");
    params[0]=new Parameter("sql_script", execCommand.toString());
    params[1]=new Parameter("db_role_suffix","as sysdba");
    params[2]=new Parameter("credential_set_name","DBCredsSYSDBA");
    String sysdbaCredCol[] = {"sysDBAUserName","sysDBAPassword","sysDBARole"};
    params[3]=new Parameter("credential_columns",sysdbaCredCol);
    ArrayList paramsList = new ArrayList();
    for (int i = 0; i < params.length; i++) {
      paramsList.add(params[i]);
    }
    startupJob.addVariables(paramsList);
    CredentialData credentialData = new CredentialData();
    // Credentials here are attached to the PDB target that the job runs on.
    Map<String, EMCredentialReference> credMap=SsaDbLifecycleOperationHelper.getCredentialRefForTarget(dbaasBasicOperation.getTargetName(), dbaasBasicOperation.getTargetType());
    credentialData.addCredential(target, "defaultDBCred", credMap.get("dbSysCred"));
    credentialData.addCredential(target, "defaultHostCred", credMap.get("hostCred"));
    startupJob.addJobCredentials(credentialData);
    long reqId = -1;
    if (dbaasBasicOperation.isSetParametersOnly() == false) 
    {
        s_log.info("Calling Service request core to submit request", new Object[0]);
        reqId=ServiceRequestCore.submitServiceInstanceRequest(requestContext);
    }
    return reqId;
}
  
  
  /**
   * Looks up an existing backup job by the source target's guid. If one is found, it is only
   * rescheduled and -1 is returned. Otherwise a new job named ORCL_SUG_BACKUP_ plus the guid is
   * built and submitted, and its request id is returned. The guid comes from the source target,
   * while names and the container come from the target.
   */
  @Override
  public long backUp(DbaasBasicOperation dbaasBasicOperation) throws ServiceRequestException
  {
    s_log.info("Backup database operation executed",new Object[0]);
    String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(dbaasBasicOperation.getSourceTargetName(), dbaasBasicOperation.getSourceTargetType());
    String plugDbName=SsaDbLifecycleOperationHelper.getTargetInstanceProperty(dbaasBasicOperation.getTargetName(), dbaasBasicOperation.getTargetType(), "Name");
    // The RMAN run first rolls the tagged image copy forward, then takes a level 1 cumulative
    // incremental for recovery of that copy. Sharing the same tag ties each incremental to the
    // copy it updates. The tag is the guid's first 31 characters, so the guid must be at least
    // that long; e.g. a 32-character guid loses its last character.
    String PDB_RMAN_BACKUP_SCRIPT="run { allocate channel oem_disk_backup device type disk;"+
            "recover copy of pluggable database '"+plugDbName+"' with tag '"+targetGuid.substring(0,31)+"';"+
            "backup incremental level 1 cumulative copies=1 for recover of copy with tag '"+targetGuid.substring(0,31)+"' pluggable database '"+plugDbName+"';}";
    String backUpJobName="ORCL_SUG_BACKUP_"+targetGuid;
    String dbSID = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(dbaasBasicOperation.getTargetName(), dbaasBasicOperation.getTargetType(), "SID");
    TargetInstance cdbTarget = SsaDbLifecycleOperationHelper.getCDBTarget(dbaasBasicOperation.getTargetName(), dbaasBasicOperation.getTargetType());
    Target target=new Target(cdbTarget.getName(),cdbTarget.getType());
    s_log.info("Creating Job object using target Data",new Object[0]);
    Job backupJob = SsaDbLifecycleOperationHelper.getBackUpJob(targetGuid,PdbaasConstants.SERVICE_NAME, "DB_BACKUP");
    // A null result means no backup job exists yet for this guid, so a new one is created.
    if(backupJob==null){
      backupJob=(Job) fetchExecutable(PdbaasConstants.SERVICE_NAME, "DB_BACKUP",dbaasBasicOperation);
      backupJob.setDescription("Oracle Suggested BackUp for target"+" "+dbaasBasicOperation.getTargetName());
      backupJob.setName(backUpJobName);
      backupJob.addTarget(target);
      backupJob.setTargetType(cdbTarget.getType());
      backupJob.addVariable(new JobVariable("backup_strategy","basic"));
      backupJob.addVariable(new JobVariable("device_type","disk"));
      backupJob.addVariable(new JobVariable("daily_backup_script",PDB_RMAN_BACKUP_SCRIPT));
      // The backup is marked cold when the container runs in NOARCHIVELOG mode, as reported by
      // isNoArchiveLog.
      backupJob.addVariable(new JobVariable("is_cold_backup",SsaDbLifecycleOperationHelper.isNoArchiveLog(cdbTarget.getName(),cdbTarget.getType())));
      backupJob.addVariable(new JobVariable("blackout_target_name",cdbTarget.getName()));
      backupJob.addVariable(new JobVariable("blackout_target_type",cdbTarget.getType()));
      backupJob.addVariable(new JobVariable("db_connect_string",SsaDbLifecycleOperationHelper.getConnectDescriptor(cdbTarget.getName(),cdbTarget.getType())));
      // Declared without a value; the actual RMAN perl script for this variable is passed through
      // the large-parameter map below.
      backupJob.addVariable(new JobVariable("rman_perl_script"));
      backupJob.addVariable(new JobVariable("modified_rman_perl_script"));
      backupJob.addVariable(new JobVariable("use_rcvcat","NO"));
      backupJob.addVariable(new JobVariable("db_10_or_higher","YES"));
      backupJob.addVariable(new JobVariable("do_blackout","NO"));
      backupJob.addVariable(new JobVariable("db_name",dbSID));
      backupJob.setSchedule(dbaasBasicOperation.getOperationSchedule());
      long reqId = -1;
      // Large values go through setLargeParametersToConfigMap instead of job variables before
      // submission.
      Map<String, String> largeParamMap = new HashMap<String, String>();
      largeParamMap.put("rman_perl_script", SsaDbLifecycleOperationHelper.getOriginalRmanPerlScript());
      setLargeParametersToConfigMap(largeParamMap);
      s_log.info("Calling Service request core to submit request", new Object[0]);
      reqId=ServiceRequestCore.submitServiceInstanceRequest(requestContext);
      return reqId;
    }else{
      // Only the schedule of the existing job changes; no request is submitted and -1 is returned.
      SsaDbLifecycleOperationHelper.rescheduleBackUpJob(backupJob, dbaasBasicOperation.getOperationSchedule());
    }
    return -1;
  }

  
  /**
   * Requires the operation to be a DbaasRestoreOperation; any other type becomes a
   * ServiceRequestException. Always submits and returns the request id, with no parameters-only
   * check.
   */
  @Override
  public long restore(DbaasBasicOperation dbaasBasicOperation) throws ServiceRequestException
  {
    s_log.info("Restore database operation executed",new Object[0]);
    DbaasRestoreOperation dbRestoreBean=null;
    try {
      dbRestoreBean=(DbaasRestoreOperation)dbaasBasicOperation;
    } catch (ClassCastException classCastException) {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while casting object to typeDbRestoreBean",classCastException);
      s_log.severe(serviceException.getMessage(),new Object[0]);
      throw serviceException;
    }
    String plugDbName=SsaDbLifecycleOperationHelper.getTargetInstanceProperty(dbRestoreBean.getTargetName(), dbRestoreBean.getTargetType(), "Name");
    // The job name is built from the source target name, while the PDB name and container come
    // from the target.
    String restoreJobName=SsaDbLifecycleOperationHelper.getRequestName("Restore",dbRestoreBean.getSourceTargetName());
    // A new formatter per call in Locale.US gives a fixed yyyy-MM-dd HH:mm:ss text for the
    // description and the perl script.
    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US);
    String restoreJobDesc = "Restore for pluggable database target "+plugDbName+" to :-"+sdf.format(dbRestoreBean.getPointInTimeRestoreDate());
    String dbSID = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(dbRestoreBean.getTargetName(), dbRestoreBean.getTargetType(), "SID");
    TargetInstance cdbTarget = SsaDbLifecycleOperationHelper.getCDBTarget(dbRestoreBean.getTargetName(), dbRestoreBean.getTargetType());
    Target target=new Target(cdbTarget.getName(),cdbTarget.getType());
    Job restoreJob=(Job) fetchExecutable(PdbaasConstants.SERVICE_NAME, "DB_RESTORE",dbaasBasicOperation);
    restoreJob.setDescription(restoreJobDesc);
    restoreJob.setName(restoreJobName);
    restoreJob.addTarget(target);
    restoreJob.setTargetType(cdbTarget.getType());
    restoreJob.addVariable(new JobVariable("blackout_target_type",cdbTarget.getType()));
    // The same SYSDBA credential set and columns as the shutdown and startup jobs, here under
    // db_-prefixed variable names.
    restoreJob.addVariable(new JobVariable("db_credential_set_name","DBCredsSYSDBA"));
    String sysdbaCredCol[] = {"sysDBAUserName","sysDBAPassword","sysDBARole"};
    restoreJob.addVariable(new JobVariable("db_credential_columns",sysdbaCredCol));
    restoreJob.addVariable(new JobVariable("db_connect_string",SsaDbLifecycleOperationHelper.getConnectDescriptor(cdbTarget.getName(), cdbTarget.getType())));
    // Asks for the database to be left open after the restore.
    restoreJob.addVariable(new JobVariable("run_state","OPEN"));
    restoreJob.addVariable(new JobVariable("db_name",dbSID));
    restoreJob.addVariable(new JobVariable("rman_perl_script"));
    restoreJob.addVariable(new JobVariable("modified_rman_perl_script"));
    restoreJob.setSchedule(dbRestoreBean.getOperationSchedule());
    String backupPointInTime = sdf.format(dbRestoreBean.getPointInTimeRestoreDate());
    long reqId = -1;
    Map<String, String> largeParamMap = new HashMap<String, String>();
    // The restore script is built from the formatted point in time, the PDB name upper-cased with
    // Locale.US so the result does not depend on the default locale, and the container's type.
    largeParamMap.put("rman_perl_script", SsaDbLifecycleOperationHelper.getOriginalRmanPDBRestorePerlScript(backupPointInTime, plugDbName.toUpperCase(Locale.US),restoreJob.getTargetType()));
    setLargeParametersToConfigMap(largeParamMap);
    s_log.info("Calling Service request core to submit request", new Object[0]);
    reqId=ServiceRequestCore.submitServiceInstanceRequest(requestContext);
    return reqId;
  }

}
