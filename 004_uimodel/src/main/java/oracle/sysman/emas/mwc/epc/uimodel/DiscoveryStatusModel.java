package oracle.sysman.emas.mwc.epc.uimodel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager;
import oracle.sysman.emSDK.core.job.procedure.execution.StepState;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emas.mwc.epc.uimodel.util.DiscoveryUtil;

/**
 * Model for managing discovery Procedure progress data.
 * This class reads the data from EM Repo table and builds the UI list for progress bar.
 *
 */
public class DiscoveryStatusModel
{
    private Connection m_con    = null;
    private StatusNodeDisc m_rootStatus = null;
    private static final String APP_NAME_MWAAS = "MWAAS";
    private static final String MWC_DP_NAME = "MWC_EPC_DISCOVER_WL_DOMAIN";

    /**
     * Extracts the progress data of the latest discovery procedure run for the given admin host and port.
     *
     * @param pCon <code>Connection</code> JDBC connection
     * @param pHost <code>String</code> target's ADMIN_HOST
     * @param pPort <code>String</code> target's ADMIN_PORT
     * @param pLocale <code>Locale</code> Locale
     * @return <code>List</code> Status data records from DP
     * @throws Exception exception
     */
    List<StatusNodeDisc> getDPInProgress(final Connection pCon, final String pHost, final String pPort, final Locale pLocale) throws Exception
    {
        // Lists every execution of the discovery procedure, across all owners.
        // Status.get(Integer.MIN_VALUE) is passed as the status filter and the boolean as false.
        ProcedureManagerFactory procFactory = ProcedureManagerFactory.instance(pCon);
        ProcedureExecutionManager procExecMgr = procFactory.getExecutionManager();
        List<ProcedureExecutionInfo> pInfoList = procExecMgr.getProcedureExecutionInfos(null, null, null, null,
            MWC_DP_NAME, Status.get(Integer.MIN_VALUE), false);
        List<ProcedureExecutionInfo> currentDPList = new ArrayList<ProcedureExecutionInfo>();

        for (int i = 0; i < pInfoList.size(); i++)
        {
            ProcedureExecutionInfo pInfo = pInfoList.get(i);
            // Each candidate's full execution is fetched so its variables can be read. This costs
            // one lookup per run of the procedure.
            ProcedureExecution peInfo = procExecMgr.getExecutionByNameAndOwner(pInfo.getName(), pInfo.getCreatedBy());
            // get execution data
            ExecutionData execData = peInfo.getExecutionData();
            // find target wls host
            Variable vHost = execData.getVar("ADMIN_HOST");
            // find target wls port

            Variable vPort = execData.getVar("ADMIN_PORT");
            String lHost = "";
            String lPort = "";

            // A run without ADMIN_HOST or ADMIN_PORT keeps an empty value and can never match
            // below.
            if (null != vHost)
            {
                // The variable is assumed to hold a ScalarValue. Any other value type throws
                // ClassCastException.
                lHost = ((ScalarValue) vHost.getValue()).getActualValue();
            }

            if (null != vPort)
            {
                lPort = ((ScalarValue) vPort.getValue()).getActualValue();
            }

            // check if specified host and port match
            if (!"".equals(lHost) && !"".equals(lPort) && lHost.equals(pHost) && lPort.equals(pPort))
            {
                currentDPList.add(pInfo);
            }
        }
        // If no run matched, currentDP is null and no progress is reported.
        ProcedureExecutionInfo currentDP = getLatestExecution(currentDPList);

        if (currentDP == null)
        {
            m_rootStatus = null;
            return null;
        }

        // The winning run's execution is fetched again by name and owner to read its step tree.
        ProcedureExecution currentExecInfo = procExecMgr.getExecutionByNameAndOwner(currentDP.getName(), currentDP.getCreatedBy());
        // The root node is set before the steps are read, so it reflects the latest matching run
        // even when getSteps returns null.
        m_rootStatus = new StatusNodeDisc(currentDP, pLocale);

        return getSteps(pCon, currentExecInfo, pLocale);
    }

    /**
     * This is to extract latest DP, among the currentDPList list and returns.
     *
     * @param pCurrentDPList <code>List</code>
     * @return <code>ProcedureExecutionInfo</code> Method return type
     */
    private ProcedureExecutionInfo getLatestExecution(final List<ProcedureExecutionInfo> pCurrentDPList)
    {
        ProcedureExecutionInfo retu     = null;
        ProcedureExecutionInfo lRecentDP = null;

        // A linear scan keeps the entry with the greatest getLastUpdated(). On equal timestamps
        // the earlier list entry stays, because before() is strict. An empty list gives null.
        for (int i = 0; i < pCurrentDPList.size(); i++)
        {
            ProcedureExecutionInfo lDP = pCurrentDPList.get(i);

            if (lRecentDP == null)
            {
                lRecentDP = lDP;
            }
            else if (lRecentDP.getLastUpdated().before(lDP.getLastUpdated()))
            {
                lRecentDP = lDP;
            }
        }

        if (lRecentDP == null)
        {
            return retu;
        }
        else
        {
            retu = lRecentDP;
        }

        return retu;
    }

    /**
     * This method is to return the step info for p_execution <code>ProcedureExecution</code> Connection
     * to be used to get the details from EM Repo DB for steps.
     *
     * @param pCon <code>Connection</code> JDBC connection
     * @param pExecution <code>ProcedureExecution</code> Procedure execution
     * @param pLocale <code>Locale</code> Locale
     * @return <code>List</code> List of Steps status, or null if nothing is pending
     * @throws Exception this is a DB specfic error that will be displayed to the caller
     */
    List<StatusNodeDisc> getSteps(final Connection pCon, final ProcedureExecution pExecution, final Locale pLocale)
                           throws Exception
    {
        // Stays null unless something in the tree is pending, so callers must treat null as
        // "nothing in progress".
        List<StatusNodeDisc> retu = null;
        List<StatusNodeDisc> lStatusNodes = new ArrayList<StatusNodeDisc>();
        boolean lPending = false;

        ExecutionData eData = pExecution.getExecutionData();
        String discJobId = "";
        Variable vDiscJob = eData.getVar("DISC_JOB_ID");

        if (null != vDiscJob)
        {
            discJobId = ((ScalarValue) vDiscJob.getValue()).getActualValue();
        }

        TargetList targets = eData.getTargetList("epcHosts");
        StepState root = pExecution.getExecutionRoot();
        // Checked first on the execution itself. Once true, it is never reset by later steps.
        lPending = isPending(pExecution.getStatus().getCode());
        List<StepState> lChildSteps = root.getChildren();

        for (int s = 0; s < lChildSteps.size(); s++)
        {
            StepState stepS = lChildSteps.get(s);
            StatusNodeDisc lNode = new StatusNodeDisc(stepS, pLocale);
            lStatusNodes.add(lNode);

            String lStepJobId = stepS.getJobID();

            // The discovery step takes its times, status and output from the separate job named by
            // DISC_JOB_ID. Every other step, or a missing id, falls back to that step's own job
            // output.
            if ((lStepJobId != null) && "DISCOVER_WL_STEP".equals(lNode.getStepId()) && (discJobId != null) && !"".equals(discJobId))
            {
                setPropertiesFromJob(pCon, lNode, discJobId);
            }
            else
            {
                String lJobExecId = stepS.getJobExecID();

                if ((lJobExecId != null) && !"".equals(lJobExecId))
                {
                    lNode.setDetail(DiscoveryUtil.getJobOuput(pCon, lJobExecId, null));
                }
            }

            // The call is skipped once pending is true. Step statuses are still read for every
            // node.
            if (!lPending)
            {
                lPending = isPending(lNode.getStatusId());
            }

            List childSteps = stepS.getChildren();

            // Two levels are walked below each top-level step. Only the first grandchild of each
            // child becomes a node, and any further grandchildren are ignored.
            if ((childSteps != null) && !childSteps.isEmpty())
            {
                for (int c = 0; c < childSteps.size(); c++)
                {
                    StepState childStep = (StepState) childSteps.get(c);
                    List ccList = childStep.getChildren();

                    if ((ccList != null) && !ccList.isEmpty())
                    {
                        StepState childStepState = (StepState) ccList.get(0);
                        StatusNodeDisc lChildNode = new StatusNodeDisc(childStepState, pLocale);
                        lNode.addChildNode(lChildNode);
                        String lJobId = childStepState.getJobID();
                        // The child's target is matched by host against the epcHosts list to find
                        // the job id for that host.
                        Target target = childStep.getTarget();
                        String childStepJobId = getJobIdForTarget(targets, target);

                        // When the target's host has no job id, the grandchild's own job output is
                        // used instead.
                        if ((lJobId != null) && (childStepJobId != null) && !"".equals(childStepJobId))
                        {
                            setPropertiesFromJob(pCon, lChildNode, childStepJobId);
                        }
                        else
                        {
                            String lJobExecId = childStepState.getJobExecID();

                            if ((lJobExecId != null) && !"".equals(lJobExecId))
                            {
                                lChildNode.setDetail(DiscoveryUtil.getJobOuput(pCon, lJobExecId, null));
                            }
                        }

                        if (!lPending)
                        {
                            lPending = isPending(lChildNode.getStatusId());
                        }
                    }
                }
            }
        }

        if (lPending)
        {
            retu = lStatusNodes;
        }

        return retu;
    }

    /**
     * This method returns whether the module is in pending state or not.
     *
     * @param pCode <code>int</code>
     * @return <code>boolean</code>
     */
    private boolean isPending(final int pCode)
    {
        boolean retu = false;

        // Status codes 2, 3 and 4 count as pending; every other code, including unknown ones, does
        // not.
        if ((pCode == 3) || (pCode == 4) || (pCode == 2))
        {
            retu = true;
        }

        return retu;
    }

    /**
     * This method is to extract the job properties.
     *
     * @param pCon <code>Connection</code>
     * @param pNode <code>StatusNodeDisc</code>
     * @param pJobId <code>String</code>
     * @throws Exception if it fails to extract the job properties from EM repo db.
     */
    private void setPropertiesFromJob(final Connection pCon, final StatusNodeDisc pNode, final String pJobId)
                               throws Exception
    {
        // Nothing happens for a null or empty id, and the node keeps its step-derived values.
        if ((pJobId != null) && !"".equals(pJobId))
        {
            Map lJobStatus = DiscoveryUtil.getJobProperties(pCon, pJobId);
            pNode.setStartDate((String) lJobStatus.get("START_TIME"));
            pNode.setEndDate((String) lJobStatus.get("END_TIME"));
            pNode.setStatus((String) lJobStatus.get("STATUS"));

            // STATUS_INTERNAL is the numeric status used by isPending. A non-numeric value throws
            // NumberFormatException.
            String lStatus = (String) lJobStatus.get("STATUS_INTERNAL");

            if ((lStatus != null) && !"".equals(lStatus))
            {
                pNode.setStatusId(Integer.parseInt(lStatus));
            }

            // Runs after the start and end dates are set, because the duration is derived from
            // them.
            pNode.calculateTimeTaken();
            pNode.setDetail(DiscoveryUtil.getJobOuput(pCon, null, pJobId));
        }
    }

    /**
     * This method returns the job Id, for the passed host name.
     *
     * @param pTargets <code>TargetList</code>
     * @param pTarget <code>Target</code>
     * @return <code>String</code>
     */
    private String getJobIdForTarget(final TargetList pTargets, final Target pTarget)
    {
        String retu = null;
        // pTargets is dereferenced without a check. A missing epcHosts list throws here once a
        // child step has grandchildren.
        List<Target> lTargets = pTargets.getValues();

        for (int i = 0; i < lTargets.size(); i++)
        {
            Target lTarget = lTargets.get(i);

            String lHostOflTarget = ProvCommonProcedureUtil.getStringTargetProperty(lTarget, "Host");
            String lHostOfpTarget = ProvCommonProcedureUtil.getStringTargetProperty(pTarget, "Host");

            // The first entry whose Host equals pTarget's Host wins. An entry with no Host never
            // matches. If nothing matches, the result is null.
            if ((lHostOflTarget != null) && lHostOflTarget.equals(lHostOfpTarget))
            {
                retu = ProvCommonProcedureUtil.getStringTargetProperty(lTarget, "JobId");

                break;
            }
        }

        return retu;
    }

    public void setRootStatusNode(final StatusNodeDisc pRootStatusNode)
    {
        m_rootStatus = pRootStatusNode;
    }

    public StatusNodeDisc getRootStatusNode()
    {
        return m_rootStatus;
    }
}
