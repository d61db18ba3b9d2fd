/*
 * Loads deployment details for one request, shown on the request detail general tab. regionPreTask
 * stores the request id and calls initializeProps, which reads the deployment row and sets the DP
 * or JOB flag from its action type. It then fills the start procedure name and the execution ids:
 * on the DP path from the procedure execution manager, looked up by submission id, and on the JOB
 * path from a second data store row. Deployed targets and their count are read last, outside the
 * inner try, so they still load when the procedure lookup fails. The render checks and getters
 * pass these fields to the page.
 */
package oracle.sysman.ssa.cloud.ui.admin.request;

import java.sql.Connection;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestDataStore;
import oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestRow;
import oracle.sysman.ssa.cloud.model.util.SsaCloudModelUtil;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;

/**
 *  This is the bean for the Self Service Application Request Detail General Tab Deployment.
 *
 */
public class SsaXaasRequestDetailDeploymentBean
{
  private final static Logger LOGGER = Logger.getLogger(SsaXaasRequestDetailDeploymentBean.class);
  
  // id of the request
  private String m_requestId        = null;
  
  /**
   * Set on the DP path from the first execution info, and on the JOB path from the job row.
   */
  private String m_startProcedureName  = null;
  
  //Target collection
  private List<SsaXaasRequestRow> m_targetList;
  
  //Number of targets
  private int m_numTargets;
  
  /*
   * Flags that are set to indicate the type of the request fetched from the database and properties set on the page accordingly.
   */
  private boolean m_actionTypeJob = false;
  /**
   * initializeProps only sets these flags to true; it never resets them to false.
   */
  private boolean m_actionTypeDP = false;

  private String m_beginJobExecutionId = null;
  private String m_beginJobId = null;

  /**
   * GUID of the first execution info, set only on the DP path.
   */
  private String m_pafExecutionId ;
  
  /**
   * This method is invoked from the jspx when shared task flow iterates
   * through executing the pre-task flows for the shared task flows
   * 
   * @param requestId
   */
  public void regionPreTask(Object requestId)
  {
    // With an empty id nothing loads: names and ids stay null, the target count stays 0, and both
    // render checks return false.
    if (!SsaCloudUiUtil.isEmpty(requestId))
    {
      m_requestId = requestId.toString();
      initializeProps();
    }
    else
    {
      LOGGER.severe("The input parameter requestId is null in SsaXaasRequestDetailDeploymentBean");
    }
  }

  /**
   * Initialize the data to be used in the tables/trains
   */
  public void initializeProps()
  {
    try
    {
      SsaXaasRequestDataStore reqDataStore = new SsaXaasRequestDataStore();
      SsaXaasRequestRow row = reqDataStore.getRequestDetailDeploymentData(m_requestId);

      // An empty row skips the action type and procedure steps, but the targets below are still
      // read.
      if (!SsaCloudModelUtil.isEmpty(row))
      {
          String actiontype = row.getActionType();
          // The match is exact and case-sensitive; any other type leaves both flags false and
          // skips both branches.
          if ("DP".equals(actiontype))
          {
              m_actionTypeDP = true;
          }
          else if ("JOB".equals(actiontype))
          {
              m_actionTypeJob = true;
          }
          
          try
          {
            if (isActionTypeDP())
            {
            
                m_beginJobExecutionId = row.getBeginJobExecutionId();
                
                // The execution context's connection is used to get the procedure manager factory.
                Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
                ProcedureExecutionManager exeMgr = factory.getExecutionManager();
            
                factory.getUIManager();
                // Without a submission id, the execution id and start procedure name stay null, so
                // the name field is not rendered.
                if (!SsaCloudModelUtil.isEmpty(m_beginJobExecutionId))
                {
                    List<ProcedureExecutionInfo> infos = exeMgr.getExecutionInfosBySubmissionID(m_beginJobExecutionId);
                    if(null != infos && infos.size()>0)
                    {
                        // When several executions share the submission id, only the first is used.
                        ProcedureExecutionInfo info = infos.get(0);
                         m_pafExecutionId = info.getGUID();
                         m_startProcedureName = info.getName();
                    }
                }
            }
            else if (isActionTypeJob())
            {
                // The deployment row is replaced by the job-specific row for the same request.
                row = reqDataStore.getRequestDetailDeploymentJobData(m_requestId);
                m_beginJobExecutionId = row.getBeginJobExecutionId();
                
                m_startProcedureName = row.getBeginJobName();
                
                m_beginJobId = row.getBeginJobId();
               
            }
         }
         catch(Exception e)
         {
             // A failure here can leave the procedure fields partly set; the targets are still
             // loaded afterwards.
             LOGGER.severe("An error occurred while getting the deployment procedures in the method initializeProps in SsaXaasRequestDetailGeneralBean",
                           e);
         }
      }
      
      // Number of Targets 
      m_targetList = reqDataStore.getRequestDetailDeployedTargets(m_requestId);
      // An empty or null list leaves m_numTargets unchanged, which is 0 on a fresh bean.
      if(!SsaCloudModelUtil.isEmpty(m_targetList))
      {
         m_numTargets = m_targetList.size();
      }
    }
    catch (Exception e)
    {
      // Failures in reading the row or the targets land here, and the fields keep whatever was
      // already set.
      LOGGER.severe("An error occurred in the method initializeProps in SsaXaasRequestDetailGeneralBean",
                    e);
    }
  }
  
  public boolean isRenderDeployedTargetsTable()
  {
    // The table renders only when at least one target was loaded.
    return !SsaCloudUiUtil.isEmpty(m_targetList);
  } 
  
  public void setNumTargets(int numTargets)
  {
    m_numTargets = numTargets;
  }

  public int getNumTargets()
  {
    return m_numTargets;
  }

  public void setRequestId(String requestId)
  {
    m_requestId = requestId;
  }

  public String getRequestId()
  {
    return m_requestId;
  }

  /**
   * @param startProcedureName the startProcedureName to set
   */
  public void setStartProcedureName(String startProcedureName)
  {
      this.m_startProcedureName = startProcedureName;
  }

  /**
   * @return the startProcedureName
   */
  public String getStartProcedureName()
  {
      return m_startProcedureName;
  }

  public void setTargetList(List<SsaXaasRequestRow> targetList)
  {
    m_targetList = targetList;
  }

  public List<SsaXaasRequestRow> getTargetList()
  {
    return m_targetList;
  }
  
  /*
   * Determine if the start procedure name text field should be displayed
   */
  public boolean isRenderStartProcedureName()
  {
    // The field is hidden when no procedure name was found on either path.
    return !SsaCloudUiUtil.isEmpty(m_startProcedureName);
  }

  public void setActionTypeJob(boolean actionTypeJob)
  {
      this.m_actionTypeJob = actionTypeJob;
  }

  public boolean isActionTypeJob()
  {
      return m_actionTypeJob;
  }

  public void setActionTypeDP(boolean actionTypeDP)
  {
      this.m_actionTypeDP = actionTypeDP;
  }

  public boolean isActionTypeDP()
  {
      return m_actionTypeDP;
  }

  public void setBeginJobExecutionId(String beginJobExecutionId)
  {
      this.m_beginJobExecutionId = beginJobExecutionId;
  }

  public String getBeginJobExecutionId()
  {
      return m_beginJobExecutionId;
  }

  public void setBeginJobId(String beginJobId)
  {
      this.m_beginJobId = beginJobId;
  }

  public String getBeginJobId()
  {
      return m_beginJobId;
  }

    /**
     * @param m_pafExecutionId the m_pafExecutionId to set
     */
    public void setPafExecutionId(String m_pafExecutionId)
    {
        this.m_pafExecutionId = m_pafExecutionId;
    }

    /**
     * @return the m_pafExecutionId
     */
    public String getPafExecutionId()
    {
        return m_pafExecutionId;
    }
}
