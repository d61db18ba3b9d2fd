/*
 * Prepares the input file for a PDB request's host-side scripts. It finds the host of the
 * reference database, adds that host with its default credential to HOST_TARGET_LIST, and resolves
 * the stage-directory placeholder in WORK_DIR through the host's agent. It then writes
 * scriptInputFile.txt into WORK_DIR on that host. fetchDbDetails must run first because hostName
 * is null until it does, and every later step uses it. The file body is a set of
 * newline-terminated KEY=value lines built by getVarValues: PDB name, PDB and CDB connect strings,
 * target properties and workload sizes.
 */
package oracle.sysman.ssa.dbaas.model.pdb.func.request;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMEnvironment;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.model.pdb.func.PdbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.pdb.impl.RemotePDBConnectionImpl;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.util.TargetPropertyCommonUtil;

public class PdbaasCreateInputParams extends PdbaasAbstractComputeStep
{
  /**
   * Host of the reference database, set by fetchDbDetails and read by createHostTargetList,
   * setStageDir and saveVariableValues.
   */
  private String hostName;
  private TargetPropertyInputParam m_tgtPropertyInputParam = null;
  /**
   * Read and written only through setTargetPropList/getTargetPropList; getVarValues declares a
   * local list with the same name, so it does not touch this field.
   */
  private List<TargetPropertyBean> m_targetPropList   = null;
  /**
   * Reused in getVarValues: it first holds TARGET_PROP_LIST and is then overwritten with
   * CUSTOM_TARGET_PROP_LIST.
   */
  List<String> targetPropList = null;

  public PdbaasCreateInputParams()
  {
    super(PdbaasCreateInputParams.class, false);
  }

  @Override
  public void executeStep() throws  ProcedureException
  {
    fetchDbDetails();
    createHostTargetList();
    
    this.getLogger().fine("host : " + hostName);
    setStageDir();
    String workDir = getVariableValueAsString("WORK_DIR");
    // setStageDir logs its failures instead of throwing, so a WORK_DIR that still contains the
    // placeholder is how a failed stage-directory lookup is detected here.
    if (workDir != null && workDir.contains("%emd_emstagedir%")) {
      throwError("PdbaasCreateInputParams step failed.. stage directory could not be resolved for host " + hostName);
      return;
    }
    try {
      String appendVarValues = getVarValues();
      this.getLogger().fine("creating input params for host : " + hostName );
      
      // The file is written to the resolved directory on hostName using the same host credential
      // that createHostTargetList attaches.
      saveVariableValues(workDir, "scriptInputFile.txt", hostName, getHostCredRef(), appendVarValues);
      writeDebugMsgToJobLog("Created file scriptInputFile.txt at directory " + workDir + " for host " + hostName );
      
    } catch (RemoteOperationException e) {
      this.getLogger().severe("PdbaasCreateInputParams step failed...", e);
      throwError("PdbaasCreateInputParams step failed.. " + e.getMessage());
    }catch (IOException e) {
      this.getLogger().severe("PdbaasCreateInputParams step failed...", e);
      throwError("PdbaasCreateInputParams step failed.. " + e.getMessage());
    }catch (CommException e) {
      this.getLogger().severe("PdbaasCreateInputParams step failed...", e);
      throwError("PdbaasCreateInputParams step failed.. " + e.getMessage());
    }
    catch (SQLException e) {
      this.getLogger().severe("PdbaasCreateInputParams step failed...", e);
      throwError("PdbaasCreateInputParams step failed.. " + e.getMessage());
    }
    catch (TargetException e) {
      this.getLogger().severe("PdbaasCreateInputParams step failed...", e);
      throwError("PdbaasCreateInputParams step failed.. " + e.getMessage());
    }
    
    
  }

  /*
   * Get database details 
   */
  private void fetchDbDetails() throws ProcedureException
  {
    // The reference database name and type identify the container database whose host will run the
    // scripts.
    String targetName  = getVariableValueAsString("REF_DB_NAME");
    String targetType =  getVariableValueAsString("REF_DB_TYPE");

    try
    {
      TargetManager targetManager = TargetManager.getInstance();
      TargetInstance m_targetInstance    = targetManager.getTargetInstance(targetName, targetType);
       hostName = m_targetInstance.getHost();
      writeDebugMsgToJobLog("\nDatabase Host Name: " + hostName);
    }
    catch (TargetException e)
    {
      getLogger().severe(
          "Exception occured while fetching target data. " + e.getMessage(), e);
      throwError("Unable to fetch target data from repository. "
          + e.getMessage());
    }
  }

  /* Builds the additional input properties: PDB name, connect strings,
   * target properties and workload values.
   */
  private String getVarValues() throws SQLException, TargetException
  {
    String pdbName = getVariableValueAsString("PDBSERVICE_TARGET_NAME");
    // Every entry is a KEY=value line ending in "\n"; for example, a PDB target named sales starts
    // the result with "PDB_NAME=sales\n".
    String addVarValues = "PDB_NAME=" + pdbName + "\n";
    StringBuilder inputParam = new StringBuilder();


    /* set PDB connect string */
      RemotePDBConnectionImpl rconnPdb = new RemotePDBConnectionImpl(pdbName,"oracle_pdb",null);
      String cdbName = getVariableValueAsString("REF_DB_NAME");
      String cdbType = getVariableValueAsString("REF_DB_TYPE");
      String pdbServiceName = getVariableValueAsString("PDBSERVICE_NAME");
      // The PDB descriptor is resolved through the container database's name and type together
      // with the PDB service name, not from the PDB target alone.
      String pdbConnectDescriptor = rconnPdb.getConnectionDescriptor(cdbName, cdbType, true, pdbServiceName);
      addVarValues = addVarValues + "PDB_CONNECT_STRING=" + pdbConnectDescriptor + "\n";

      /* set CDB connect string */
    RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(cdbName,cdbType,null);
    String cdbConnectDescriptor = rconn.getConnectionDescriptor();
    addVarValues = addVarValues + "CDB_CONNECT_STRING=" + cdbConnectDescriptor+ "\n";
    /*get Target properties */
      m_tgtPropertyInputParam = new TargetPropertyInputParam();
      // getTgtPorpList is called for the oracle_pdb type before the standard and custom property
      // lists are read from the same object.
      m_tgtPropertyInputParam.getTgtPorpList("oracle_pdb");
      List<TargetPropertyBean> m_targetPropList = m_tgtPropertyInputParam.getTargetPropList();
      targetPropList = getVariableValueAsList("TARGET_PROP_LIST", null);
      // Combines the values requested in the TARGET_PROP_LIST variable with the property beans and
      // tags them with that variable name.
      inputParam.append(TargetPropertyCommonUtil.getTargetPropertyDetails(targetPropList,
          m_targetPropList, "TARGET_PROP_LIST"));
      if (!SsaCommonUtil.isNullOrEmpty(inputParam))
      {
      }
      addVarValues = addVarValues + inputParam.toString();
      // Clears the buffer so that the custom-property section does not repeat the standard
      // properties already appended.
      inputParam.setLength(0);
      targetPropList = getVariableValueAsList("CUSTOM_TARGET_PROP_LIST", null);
      m_targetPropList = m_tgtPropertyInputParam.getTargetPropListCustom();
      inputParam.append(TargetPropertyCommonUtil.getTargetPropertyDetails(targetPropList,
          m_targetPropList, "CUSTOM_TARGET_PROP_LIST"));
      if (!SsaCommonUtil.isNullOrEmpty(inputParam))
      {
      }
      addVarValues = addVarValues + inputParam.toString();

    
    // A workload failure, including a missing or non-numeric ssaRequestId that makes parseLong
    // throw, is only printed; the method still returns the lines built so far, without any
    // PDB_WKL_ entries.
    try
    {
      String requestId = getVariableValueAsString("ssaRequestId");
      writeDebugMsgToJobLog("Fetching work load for request " + requestId);
      WorkLoad wload = WorkLoadFactory.instance().fetchWorkLoadForRequest(
          EMSecurityContext.getConnection(), Long.parseLong(requestId), EMExecutionContext.getExecutionContext().getLocale());
      if (wload != null)
      {        
        addVarValues = addVarValues
            + "PDB_WKL_NAME=" + wload.getDisplayName() + "\n";
        String attr;
        // Attribute names are matched case-insensitively and names other than the four shown are
        // skipped; for example, an attribute "cpu" with value 2 appends "PDB_WKL_CPU=2\n".
        for(ResourceAttribute resattr: wload.getAttributes())
        {
          attr = resattr.getName();
          if("CPU".equalsIgnoreCase(attr))
            addVarValues = addVarValues + "PDB_WKL_CPU=" + resattr.getValue() + "\n";
          if("Memory".equalsIgnoreCase(attr))
            addVarValues = addVarValues + "PDB_WKL_MEMORY=" + resattr.getValue() + "\n";
          if("Sessions".equalsIgnoreCase(attr))
            addVarValues = addVarValues + "PDB_WKL_SESSIONS=" + resattr.getValue() + "\n";
          if("Storage".equalsIgnoreCase(attr))
            addVarValues = addVarValues + "PDB_WKL_STORAGE=" + resattr.getValue() + "\n";
        }
        // Logs the whole accumulated string, including the connect strings and properties, not
        // only the workload lines.
        writeDebugMsgToJobLog("Workload : \n " + addVarValues);
      }
      else
      {
        writeDebugMsgToJobLog("Workload not set");
      }
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
    
    return addVarValues;
  }

  /*
   * create target info for host
   */
  private void createHostTargetList()
      throws ProcedureException
  {

    TargetList targetList = this.getTargetList("HOST_TARGET_LIST");
    this.getLogger().fine("Creating Host Target list");

    /* create host target info of database host */
    Target hostTarget = createTarget(targetList);

    writeDebugMsgToJobLog("Creating target list for host:" + hostName  + "\n");
    hostTarget.setName(hostName);
    hostTarget.setType("host");
    try
    {
      // The host credential reference is stored under the usage name defaultHostCred; a
      // CredentialException becomes a ProcedureException and the target is then not added to the
      // list.
      hostTarget.addCredential("defaultHostCred", getHostCredRef());
      writeDebugMsgToJobLog("\t\t Credential usage for host target is set.\n");
      
    } catch (CredentialException c)
    {
      getLogger().severe("createHostTargetList failed", c);
      throw new ProcedureException(c.getMessage());
    }

    targetList.add(hostTarget);

  }

  private void setStageDir() 
  {
    try {
    // The agent URL for the host leads to its TM client, whose plugin environment supplies
    // emStageDir.
    String emdURL = TargetManager.getInstance().getAgentEmdUrl(hostName, "host", this.getConn());
    TMClient tmClient = TMClientFactory.getTMClient(emdURL);
    TMEnvironment env = tmClient.getPluginEnvironment(null);
    if (env != null) {
        String workDir = env.get("emStageDir");

      // replace the stage dir placeholder with the agent's stage directory
      String newDir = workDir;
      String oldDir = getVariableValueAsString("WORK_DIR");
      // With an empty WORK_DIR, the raw agent stage directory becomes WORK_DIR; otherwise only the
      // first placeholder is substituted.
      if (!SsaCommonUtil.isNullOrEmpty(oldDir)) {
          // replaceFirst treats backslashes in the replacement as escapes, so C:\agent\stage is
          // doubled here to keep its single backslashes in the result.
          workDir = workDir.replace("\\", "\\\\");          
          newDir = oldDir.replaceFirst("%emd_emstagedir%", workDir);
        }
        writeDebugMsgToJobLog("\nSetting Variable WORK_DIR with value :" + newDir);
        setVariableValue("WORK_DIR", newDir);

      }

    } catch (TargetException e) {
      getLogger().severe("Unable to fetch target instance. " + e.getMessage(), e);
    } catch (Exception e) {
      getLogger().severe("Unable to fetch TM client agent properties. " + e.getMessage(), e);
    }

  }

  public void setTargetPropList(List<TargetPropertyBean> m_targetPropList)
  {
    this.m_targetPropList = m_targetPropList;
  }

  public List<TargetPropertyBean> getTargetPropList()
  {
    return m_targetPropList;
  }
}
