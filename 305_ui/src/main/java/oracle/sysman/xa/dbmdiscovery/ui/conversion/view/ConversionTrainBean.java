/*
 * Drives a two-step wizard that converts discovered targets and then runs that conversion behind a
 * progress dialog. doNext runs credential and precondition checks for steps 1 and 2. doSubmit
 * opens a private repository connection and launches a ProgressHandler that repeatedly calls
 * processConvert. processConvert is a state machine keyed on the handler's progress value: it
 * prechecks, promotes each queued target, commits the rack placement, optionally deletes the
 * source targets, then prints a summary, syncs the system and submits a dashboard job.
 * closeDlgMethod hands the conversion model to the next page through the inter-page bean and the
 * user session.
 */
package oracle.sysman.xa.dbmdiscovery.ui.conversion.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.SystemManager;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.job.model.Target;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.conversion.ConversionModel;
import oracle.sysman.xa.dbmdiscovery.model.conversion.TargetConversionInfo;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIlomSiTarget;
import oracle.sysman.xa.dbmdiscovery.ui.DbmdiscoveryUiUtil;
import oracle.sysman.xa.dbmdiscovery.ui.pageModel.TestCredentials;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;

/**
 * The progress handler calls back through "#{pageFlowScope.trainBean...}" expressions, so this
 * bean must be bound under that page-flow name for processConvert and closeDlgMethod to be
 * reached.
 */
public class ConversionTrainBean extends AbstractTrainViewBean
{
    private static final String SUC_OUTCOME = "success";
    private String m_processName;
    /**
     * The UUID alone is 36 characters and the prefix 14, so any DBM name longer than 13 characters
     * pushes the job name past this limit and gets its tail cut off.
     */
    private int JOB_NAME_MAX_LEN = 64;
    private String JOB_NAME_PREFIX = "dbm_dashboard_";

    /**
     * Holds the targets still waiting to be converted; launchProgress fills it and each conversion
     * stage pops one, so it shrinks by one target per processConvert call.
     */
    LinkedList<TargetConversionInfo> convList = null;
    /**
     * The amount the progress value moves per converted target, set so all targets fit into the
     * 20–80 conversion band.
     */
    int phIncrement = 0;
    /**
     * Success and failure counts double as the next free slot in the matching name and type arrays
     * below, and are reset on every launch.
     */
    int sucCount = 0;
    int failCount = 0;
    String indentPadding = "    ";
    String level2Padding = "            ";
    String level3Padding = "                ";
    TargetConversionInfo currentTgt = null;
    /**
     * Sized to the target count at launch, so neither pair can overflow. Failure entries keep type
     * labels for display, while success entries keep raw type codes for the delete and blackout
     * calls.
     */
    String[] failedTgts = null;
    String[] failedTypes = null;
    String[] sucTgts = null;
    String[] sucTypes = null;
    /**
     * Type of the last target announced, used to print a new type heading only when consecutive
     * targets differ in type.
     */
    String previousType = "";

    /**
     * Progress values that double as stage markers for processConvert. Only exact matches, or the
     * 20–80 range, trigger work, so any value outside them does nothing.
     */
    int precheck_start = 0;
    int precheck_end = 10;
    int prepare_convert = 15;
    int convert_start = 20;
    int convert_end = 80;
    int delete_start = 85;
    int delete_end = 95;
    int summary_start = 98;
    int all_done = 100;

    /**
     * Shared across every target's saveCreds call in one bean instance, so it accumulates
     * credential names over the whole conversion run.
     */
    Set<String> m_savedCredNames = new HashSet<>();


    public static final boolean NO_DISP_SUC_DIALOG = false;
    private static Logger m_log =
        Logger.getLogger(ConversionTrainBean.class);

    /**
     * Private repository connection opened in doSubmit. It is used for every promotion and rack
     * placement, committed once after the last target, and then closed.
     */
    EMConnection reposCon = null;

    public ConversionTrainBean()
    {
        m_processName= DbmdiscoveryUiUtil.getUiMsg("CONVERSION_PROCESS_NAME");
    }

    @Override
    protected void finalize() throws Throwable
    {
        // Closes the repository connection if the bean is collected before processConvert's
        // finally block has run.
        if( reposCon != null )
        {
            JDBCUtil.close(reposCon);
        }
    }

    public Object getResult()
    {
        return null;
    }
  
  public String getProcessName()
  {
    return m_processName;
  }
  
  public void processCancel(ActionEvent actionEvent) {
  }

  public void processSubmit(ActionEvent actionEvent)
  {
  }

    @Override
    public String doCancel() 
    {

        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // Passes the target name and type back to the launching page, except when the wizard came
        // from the "allDbmachine" page (case-insensitive match), which gets no target context.
        if (!"allDbmachine".equalsIgnoreCase(getLaunchingPageName()))
        {
            ipmBean.getParams().put("target", getModel().getTarget());
            ipmBean.getParams().put("type", getModel().getType());
        }

        return super.doCancel();
    }

    @Override
    public String doSubmit() 
    {
        /*
      * Activate Progress bar to  convert target
      *  
      */
      
        try {
            // The connection must exist before launchProgress, because every conversion stage uses
            // reposCon. If getting it fails, the progress dialog is never launched and only a log
            // entry is written.
            reposCon = (EMConnection)ConnectionService.getInstance().getPrivateConnection();
            launchProgress();
        } catch( Exception e )
        {
            m_log.severe("Not able to convert. Exception during getting private connection");
        }
        return null;
    }

    int step = 2;   // step for Covnert Target Information step;
    /**
     * Bullet counters for the step-2 log lines. They start at 1 when the bean is created and are
     * not reset in launchProgress.
     */
    int typeIndex = 1;
    int tgtIndex = 1;
 
    public String launchProgress()
    {
        sucCount = 0;
        failCount = 0;
        // Resets the counters so a relaunch starts fresh; the model's delete count is refilled by
        // deleteSucTgts.
        getModel().setDeleteTgtCount(0);

        convList = new LinkedList<TargetConversionInfo>();
        // The queue is a copy, so popping targets leaves the model's own conversion list intact.
        convList.addAll(getModel().getConvTgtInfo());

        failedTgts = new String[convList.size()];
        failedTypes = new String[convList.size()];
        sucTgts = new String[convList.size()];
        sucTypes = new String[convList.size()];

        // Integer division spreads 60 progress points over the targets. For example, 4 targets
        // give 15: values 20, 35, 50, 65 each convert one target, and at 80 the queue is empty.
        // With 7 targets the step is 8, and the empty queue is reached at 76. Because n times
        // floor(60/n) is at most 60, the finishing call always lands within 80.
        phIncrement = 60/convList.size();

        if( convList.size() > 0 )
        {
            // The first target is taken out here, because the prepare_convert stage announces it
            // before any promotion starts.
            currentTgt = convList.pop();
        }

        ProgressHandler ph = new ProgressHandler();
        ph.setMethod("#{pageFlowScope.trainBean.processConvert}");
        ph.setValue(0L);
        ph.setMaximum(100L);
        ph.setDisplayAllProgressTexts(true);

        ph.setTaskName(DbmdiscoveryUiUtil.getUiMsg("CONVERTING_TGTS"));
        ph.setFailureMessage(DbmdiscoveryUiUtil.getUiMsg("FAILED"));
        ph.setSuccessMessage(DbmdiscoveryUiUtil.getUiMsg("SUCCEEDED"));
        ph.setCancelButtonVisible(false);
        ph.setOnDlgCloseMethod("#{pageFlowScope.trainBean.closeDlgMethod}");
        // super.doSubmit() runs now, at launch time, and only its returned outcome is stored as
        // the handler's success action.
        ph.setSuccessAction(super.doSubmit());
        ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.SHOW_AUTOCLOSE_OPTION);
        ph.launchProgress();
        return null;
    }

    public String closeDlgMethod() 
    {
      
        // Refreshes target status in the model before it is published for the next page. The
        // method returns the "submit" navigation outcome.
        getModel().updateTgtStatus();
// store conversion model in inter Page Message Bean and the user session.
        final InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        ipmBean.getParams().put("convModel", getModel());
        DbmdiscoveryUiUtil.getUserSession().setAttribute("convModel", getModel());
        return "submit";
    }

    public void processConvert()
    {
        // Each call does exactly one stage, chosen by the handler's current value, and then moves
        // that value to the next stage's marker. The value therefore acts as the program counter
        // between calls.
        ProgressHandler ph = ProgressHandler.getStoredProgressHandler();

        if( ph.getValue() == precheck_start )
        {
            ph.setCurrentMessage(getUiMsg("CONV_STEP_1"));
            ph.setValue(precheck_end);
        }

        else if( ph.getValue() == precheck_end)
        {
            List<String> msg = new ArrayList<String>();
            msg.add(indentPadding + getUiMsg("CONV_STEP_DONE"));
            msg.add("--------------------------");
            ph.setCurrentMessage(DbmdiscoveryUiUtil.getFormattedMsg(msg));
            ph.setValue(prepare_convert);
        }
        else if( ph.getValue() == prepare_convert )
        {
            List<String> msg = new ArrayList<String>();
            TargetConversionInfo t = currentTgt;

            msg.add(getUiMsg("CONV_STEP_2"));
            msg.add(indentPadding + getUiMsg("ATTEMPT_TO_CONVERT", getModel().getNewTgtCount()));
            // Seeds previousType with the first target's type, so the first heading printed here
            // is not repeated when the loop below compares types.
            previousType = t.getOldType();
            msg.add(indentPadding + getTypeBulletNumber() + DbmdiscoveryUiUtil.getUiMsg("CONVERTING_TYPE_START", new String[] {t.getOldTypeLabel()}));
            msg.add(level2Padding + getTgtBulletNumber() + DbmdiscoveryUiUtil.getUiMsg("CONVERTING_A_TGT", new String[] {t.getOldName()}));

            ph.setCurrentMessage(DbmdiscoveryUiUtil.getFormattedMsg(msg));
            ph.setValue(convert_start);
        }
        else if( ph.getValue() >= convert_start && ph.getValue() <= convert_end )
        {
            List<String> msg = new ArrayList<String>();
            if( currentTgt != null )
            {
                TargetConversionInfo t = currentTgt;
                String errMsg = null;
                boolean hasOtherError = false;
                String convComment="";

                try {
                    // promoteTarget may return a message even when conversion succeeds. Success is
                    // decided below from the exception flag and the target's dp error state, not
                    // from whether errMsg is empty.
                    errMsg= t.promoteTarget(reposCon, getModel().getTarget(), getModel().getIbNetworkName());
                    m_log.info("errMsg for promoteTarget:" + errMsg);
                } catch(Exception e)
                {
                    hasOtherError = true;
                    errMsg = e.getLocalizedMessage();
                    m_log.info("Unexpected Exception caught during promoteTarget:" + errMsg);
                }

                if( TextUtil.isNullOrEmpty(errMsg) == false )
                {
                    errMsg = cleanupErrMsg( errMsg );

                    if(TextUtil.isNullOrEmpty(errMsg) == false)
                    {
                        msg.add(level3Padding + errMsg);
                    }
                }

                // check if there have been any exception.
                if( hasOtherError == false && (t.getDp() == null || t.getDp().isHasError() == false) )
                {
                    convComment += DbmdiscoveryUiUtil.getUiMsg("CONVERSION_SUCCESS");
                    t.setConversionStatus(1);   // 1 for success , 0 for failure
                    t.setNewAvail(1);
                    // sucCount indexes the next free slot. It never exceeds the array length,
                    // because each target is counted once, as either success or failure.
                    sucTgts[sucCount] = t.getOldName();
                    sucTypes[sucCount] = t.getOldType();
                    sucCount++;

                    // place target in rack
                    getModel().placeInRack(t.getLogicRackId(), t.getDp(), reposCon);

                    msg.add(level3Padding + DbmdiscoveryUiUtil.getUiMsg("CONVERSION_SUCCESS"));

                    try
                    {
                        // A failure while setting up the SNMP subscription is shown in the log
                        // lines but does not change the target's success status.
                        String subMsg = getModel().setupSNMPSub(t);

                        if( TextUtil.isNullOrEmpty(subMsg) == false )
                        {
                            msg.add(level3Padding + subMsg);
                            convComment += subMsg;
                        }
                    } catch(Exception se)
                    {
                        msg.add(level3Padding + se.getLocalizedMessage());
                    }

                    if( TextUtil.isNullOrEmpty(convComment) == false )
                    {
                        // update target comment
                        t.setComment(convComment);
                    }

                    //update value of credentials segment variales for saved credential sets
                    Connection conn = null;
                    try 
                    {
                        // Credential saving uses a separate execution-context connection, not
                        // reposCon. That connection is closed right after use, whether or not the
                        // credential service was available.
                        conn = EMExecutionContext.getExecutionContext().getConnection();
                    } 
                    catch(SQLException sqle)
                    {
                        m_log.severe("Exception occurred while fetching connection", sqle);
                    }
                    if(conn!=null)
                    {

                      EMCredentialService emcs = EMSecurityContext.getCredentialService();

                      if (emcs == null)
                      {
                        m_log.severe("Credential Service is null in processConvert method.");
                      }
                      else
                      {
                       // saveCreds gets the shared m_savedCredNames set, so names recorded for one
                       // target are seen by the saves of later targets.
                       t.saveCreds(conn,emcs,m_savedCredNames);
                      }
                      JDBCUtil.close((EMConnection)conn);

                    }

                }
                else
                {
                    // On failure the error text, or the exception message, becomes the target
                    // comment. The failed arrays store the type label because they are only used
                    // in the summary list.
                    convComment += errMsg;

                    t.setConversionStatus(0);   // 1 for success , 0 for failure
                    failedTgts[failCount] = t.getOldName();
                    failedTypes[failCount] = t.getOldTypeLabel();

                    if( TextUtil.isNullOrEmpty(convComment) == false )
                    {
                        t.setComment(convComment);
                    }

                    failCount++;
                } 

                // pick next target;
                if( convList.iterator().hasNext() )
                {
                    // Popping and announcing the next target here means the log shows which target
                    // the next call will convert. A type heading is added first whenever its type
                    // differs from the previous one.
                    currentTgt = convList.pop();

                    if( previousType.equalsIgnoreCase(currentTgt.getOldType()) == false )
                    {
                        previousType = currentTgt.getOldType();
                        msg.add(indentPadding + getTypeBulletNumber() + DbmdiscoveryUiUtil.getUiMsg("CONVERTING_TYPE_START", new String[] { currentTgt.getOldTypeLabel()}));
                    }

                    msg.add(level2Padding + getTgtBulletNumber() + DbmdiscoveryUiUtil.getUiMsg("CONVERTING_A_TGT", new String[] {currentTgt.getOldName()}));
                }
                else
                {
                    currentTgt =  null;
                }

                ph.setCurrentMessage(DbmdiscoveryUiUtil.getFormattedMsg(msg));
                // Advances by phIncrement even after the last target, so the next call still falls
                // inside the conversion band with currentTgt null and goes to the finishing
                // branch.
                ph.setValue(ph.getValue() + phIncrement);
            }
            else
            {
                msg.add(indentPadding + getUiMsg("CONV_STEP_DONE"));
                msg.add("--------------------------");
                ph.setCurrentMessage(DbmdiscoveryUiUtil.getFormattedMsg(msg));

                // set number of failed and succesful target to model
                getModel().setFailCount(failCount);
                getModel().setSucCount(sucCount);

                try
                {
                    // The untouched targets are placed before the commit, and the rack is
                    // finalized after it, all on reposCon. An exception at any point is added to
                    // the log lines, and the connection is closed in every case.
                    getModel().placeUntouchedTgtsInRack(reposCon);

                    reposCon.commit();

                    getModel().finalizeRack(reposCon); 
                }
                catch(Exception e)
                {
                    msg.add(level3Padding + "Exception during commit and target placement " + e.getMessage());
                    m_log.severe("Exception during commit and target placement ", e.getMessage());
                }
                finally
                {
                    JDBCUtil.close(reposCon);
                }

                // Deletion runs only when the user asked for it and at least one target converted;
                // otherwise the delete stages (85, 95) are skipped and the next call goes straight
                // to the summary.
                if( getModel().isDeleteTgt() && sucCount > 0)
                {
                    ph.setValue(delete_start);
                }
                else
                {
                   ph.setValue(summary_start);
                }

            }
        }
        else if( ph.getValue() == delete_start)
        {
            List<String> msg = new ArrayList<String>();

            msg.add( getUiMsg("CONV_STEP_4") );
            msg.add( indentPadding + getUiMsg("ATTEMPT_TO_DELETE", sucCount) );

            // Copies only the filled slots, since the success arrays are sized for all targets but
            // only sucCount entries are set.
            String[] sTgts = new String[sucCount];
            String[] sTypes = new String[sucCount];

            for( int i = 0; i < sucCount; i++)
            {
                sTgts[i] = sucTgts[i];
                sTypes[i]= sucTypes[i];
            }

            String deleteSum = getModel().deleteSucTgts(sTgts, sTypes);

            msg.add(level2Padding + deleteSum);

            // check if need to delete IB Network target
            if (TextUtil.isNullOrEmpty(getModel().getIbNetworkName()) == false) 
            {
                msg.add( "\n" + indentPadding + getUiMsg("CLEAN_IBNETWORK" ) + "\n");
                String ibnetworkDelMsg = getModel().checkAndRemoveIbNetworkTgt(); 
                if (TextUtil.isNullOrEmpty(ibnetworkDelMsg) == false)
                {
                    msg.add(level2Padding + ibnetworkDelMsg);
                }
            }

            ph.setCurrentMessage(DbmdiscoveryUiUtil.getFormattedMsg(msg));
            ph.setValue(delete_end);
        }
        else if( ph.getValue() == delete_end )
        {
            List<String> msg = new ArrayList<String>();
            msg.add(indentPadding + getUiMsg("CONV_STEP_DONE"));
            msg.add("--------------------------");
            ph.setCurrentMessage(DbmdiscoveryUiUtil.getFormattedMsg(msg));
            ph.setValue(summary_start);
        }
        else if( ph.getValue() == summary_start)
        {
            List<String> msg = new ArrayList<String>();

            msg.add(getUiMsg("SUMMARY"));
            if( sucCount > 0)
            {
                msg.add(indentPadding + getUiMsg("TGT_CONV_SUC_MSG", sucCount));
                // Black out successfully converted target, if user select "retain source target".
                // Sync up is done no matter what user chooses for retain target.
                if(getModel().isRetainTgt())
                {
                    String[] sTgts = new String[sucCount];
                    String[] sTypes = new String[sucCount];

                    for (int i = 0; i < sucCount; i++)
                    {
                        sTgts[i] = sucTgts[i];
                        sTypes[i] = sucTypes[i];
                    }

                    getModel().blackoutSucTgts(sTgts, sTypes);
                }

                syncUpSystem(getModel().getTarget(), getModel().getType());

                //submit a job to create dashboard
                submitDashboardJob (getModel().getTarget(), getModel().getType());

            }

            if( failCount > 0)
            {
                msg.add(indentPadding + getUiMsg("TGT_CONV_FAIL_MSG", failCount));

                // Lists each failure as, for example, "1 name(label)", numbered from 1 by
                // getFailedTgt.
                for(int i = 0; i < failCount; i++)
                {
                    msg.add(indentPadding+indentPadding + getFailedTgt(i));
                }
            }

            if(getModel().isDeleteTgt() && sucCount > 0) 
            {
                msg.add(indentPadding + getUiMsg("DELETE_TGT_SUM", getModel().getDeleteTgtCount()));
            }

            ph.setCurrentMessage(DbmdiscoveryUiUtil.getFormattedMsg(msg));
            ph.setValue(all_done);
            // Marking the handler COMPLETED after reaching 100 ends the cycle of processConvert
            // calls.
            ph.setStatus(ProgressHandler.Status.COMPLETED);

        }
    }

    /**
     * if current step is first step , execute step1 processing, if second step, execute step2
     *  processing and so on..
	 * @return outcome or null to stop the train at the current step
     */
    @Override
    public String doNext()
    {

        // A null outcome from processSteps keeps the train on the current step. Steps other than 1
        // and 2 also yield null, so doNext stops the train there too.
        String outcome = processSteps();
        if (outcome == null)
        {
            setStopTrain(true);
            return null;
        }
        return super.doNext();

    }

    /**
     *
	 * private method called from doNext() method to execute processing for current step
	 *
	 * @return outcome, null if error else "success"
     */
    private String processSteps()    {

        String outcome = null;
        int step = getCurrentStep();

        switch (step)
        {
        case 1:
        {
            outcome = processStep1();
            break;
        }

        case 2:
        {
            outcome = processStep2();
            break;
        }
        }
        return outcome;
    }

    

    public String getTargetContextTargetName()
    {
        return getModel().getTarget();
    }

    public String getTargetContextTargetType()
    {
        return getModel().getType();
    }

    
    /**
     * This method will return the instance of the conversion model created
	 *
	 * @return ConversionModel 
     */
    private ConversionModel getModel() 
    {
        // Resolves the model from page-flow scope on every call rather than caching it, so all
        // methods work on whatever instance is bound there at the time.
        return (ConversionModel)DbmdiscoveryUiUtil.resolveExpression("#{pageFlowScope.conversionModel}");
    }

    // get UI msg
    private String getUiMsg(String key)
    {
        return DbmdiscoveryUiUtil.getUiMsg(key);
    }

    private String getUiMsg(String key, Object o)
    {
        // Wraps a single argument in an array for the parameterized message lookup.
        Object[] params = { o } ;
        return DbmdiscoveryUiUtil.getUiMsg(key, params);
    }

    /**
    * Checks that there are targets to convert and that no ILOM blocks the conversion.
	*
	* @return String outcome, "success" or null if conversion cannot proceed
     */
    private String processStep1() 
    {
        // An empty conversion list stops the wizard with an error dialog that also lists the down
        // targets, which is why they could not be converted.
        boolean noUpTgt =  getModel().getConvTgtInfo().size() == 0;
        if( noUpTgt )
        {
            String rbMsg = DbmdiscoveryUiUtil.getUiMsg("NO_UP_TGT_TO_CONVERT");
            String dislplayMsg = "<html><body><p>"+rbMsg+"</p><p>" + this.getFormattedDownTgtList() + "</p></body></html>";
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, dislplayMsg, dislplayMsg, true);

            return null;
        }

        // The conversion is also blocked when ILOM version information is missing, not only when
        // it is old.
        boolean hasOldIlomVer = getModel().isHasOldIlom() || getModel().isNoIlomVer()  ; 
        if( hasOldIlomVer ) 
        {
            String rbMsg = DbmdiscoveryUiUtil.getUiMsg("OLD_ILOM_BLOCK_CONVERT");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, rbMsg, rbMsg, true);
            return null;
        }
        else
        {
           
            // User inputs are copied into the model only after both checks pass.
            getModel().updateUserInputs();
            return SUC_OUTCOME;
        }
         
    }

    /**
     * Tests the credentials entered for the selected new infiniband switches,
     * ethernet switches, ILOMs and PDUs.
	   *
	   * @return outcome - "success" or null if a credential test failed
     */
    private String processStep2() 
    {
        // Populates the rack targets that already exist before the credential tests run. Each
        // device category is then tested in order, and the first failing category returns null.
        getModel().populateExistingRackTgts();
        ConversionModel conversionModel = ConversionModel.getConversionModel();
        boolean status = false;

        // infiniband switches
        if (conversionModel.getSelectedNewIbSwitches() != null && conversionModel.getSelectedNewIbSwitches().size() > 0)
        {
            status = TestCredentials.testIBSwitchIlomCreds(DiscoveryUtil.WizardType.CONVERSION_12C_TO_13C, false, conversionModel.getSelectedNewIbSwitches());
            if (status == false)
            {
                return null;
            }
            status = TestCredentials.testIBSwitchSnmpCreds(DiscoveryUtil.WizardType.CONVERSION_12C_TO_13C, false, conversionModel.getSelectedNewIbSwitches());
            if (status == false)
            {
                return null;
            }
        }

        // ethernet switches
         if (conversionModel.getSelectedNewEthernetSwitches() != null && conversionModel.getSelectedNewEthernetSwitches().size() > 0)
         {
             status = TestCredentials.testEthernetSwitchMonCreds(DiscoveryUtil.WizardType.CONVERSION_12C_TO_13C, false, conversionModel.getSelectedNewEthernetSwitches());
             if (status == false)
             {
                 return null;
             }
             status = TestCredentials.testEthernetSwitchSnmpCreds(DiscoveryUtil.WizardType.CONVERSION_12C_TO_13C, false, conversionModel.getSelectedNewEthernetSwitches());
             if (status == false)
             {
                 return null;
             }
         }
			 
	       // ILOMs
		   if (conversionModel.getSelectedNewIloms() != null && conversionModel.getSelectedNewIloms().size() > 0)
         {
               ArrayList<DiscoveredIlomSiTarget> serverIloms = conversionModel.getSelectedNewIloms(); 
               ArrayList<DiscoveredComputeNodeTarget> servers=new ArrayList<DiscoveredComputeNodeTarget>();
               // The ILOM credential tests take the compute nodes that own the ILOMs, not the ILOM
               // targets themselves.
               for (DiscoveredIlomSiTarget serverIlom:serverIloms){
                   servers.add(serverIlom.getParentComputeNodeTgt());
               }  
               
             status = TestCredentials.testServerIlomMonCreds(DiscoveryUtil.WizardType.CONVERSION_12C_TO_13C, false, servers);
             
             if (getModel().isIlomRestSupport())
             {
               // The && short-circuits, so the REST credential test is skipped once the monitoring
               // test has failed.
               status = status && TestCredentials.testServerIlomRestMonCreds(DiscoveryUtil.WizardType.CONVERSION_12C_TO_13C, false, servers);
             }
             
             if (getModel().isSelectComputeNodeSNMPSubscription()) 
             {
               // The admin, SNMP and agent tests are all run before they are combined, so each one
               // shows its own result even if an earlier one failed. Failure is checked once,
               // after all ILOM-related tests.
               boolean adminStatus = TestCredentials.testComputeNodeAdminCred_conv(false, servers, getModel().getMasterAgentInfo().getCredsSegmentBean(), getModel().isVirtualDbm());
               boolean snmpStatus = TestCredentials.testComputeNodeSNMPMonCred_conv(false, servers, getModel().isVirtualDbm());
               boolean agentStatus = TestCredentials.testAgentCreds_conv(false, getModel().getAgentTargets(),null);
               status = status && adminStatus && snmpStatus && agentStatus;
             }
 
             if (status == false)
             {
                 return null;
             }

             //TODO test ILOM SNMP credentials
         }
         
       // PDUs
		if (conversionModel.getSelectedNewPdus() != null && conversionModel.getSelectedNewPdus().size() > 0)    
		{
			 status = TestCredentials.testPduMonCreds(DiscoveryUtil.WizardType.CONVERSION_12C_TO_13C, false, conversionModel.getSelectedNewPdus());
			 if (status == false)
			 {
				 return null;
			 }
		 	 status = TestCredentials.testPduSnmpCreds(DiscoveryUtil.WizardType.CONVERSION_12C_TO_13C, false, conversionModel.getSelectedNewPdus());
			 if (status == false)
			 {
				 return null;
			 }
		}

        return SUC_OUTCOME;
    }

    private String cleanupErrMsg(String errMsg)
    {
        String newMsg = errMsg;
        
        // Indents the continuation lines of multi-line errors so they line up under the level-3
        // log entry.
        return newMsg.replace("\n", "\n               ");
    }

    private String getFailedTgt(int i)
    {
        return "" + (i+1) + " " + failedTgts[i] + "(" + failedTypes[i] + ")";
    }

    private String getTypeBulletNumber()
    {
        // Starting a new type heading restarts target numbering. For example, the second type
        // prints "2.2 " and its first target "2.2.1 ".
        tgtIndex = 1;
        return step + "." + (typeIndex++) + " ";
    }

    private String getTgtBulletNumber()
    {
        // Uses typeIndex minus 1 because getTypeBulletNumber has already moved past the current
        // type.
        return step + "." + (typeIndex - 1) + "." + (tgtIndex++) + " " ; 
    }

    public void handlePrecheckDialog(DialogEvent event)
    {
        // Only flags the model as being in a postback; it does not inspect the dialog outcome.
        getModel().setPostback(true);
    }

    public String getFormattedDownTgtList()
    {
        String tgts = "<ul>";
        List<String> downTgtNames = getModel().getDownTgtNames();
        List<String> downTgtTypes = getModel().getDownTgtTypes();
        // Reads names and types as parallel lists by index and shows each type through its
        // localized label.
        for(int i=0; i < downTgtNames.size(); i++)
        {
            tgts += "<li>" + downTgtNames.get(i) + "(" + TargetMetricUtil.getLocalizedTargetTypeLabel(downTgtTypes.get(i)) + ")" +  "</li>"; 
        }

        tgts += "</ul>";

        return tgts;
    }

    public String getFormattedOldIlomList() 
    {
        List<String> oldIlomNames = getModel().getOldIlomNames();
        List<String> oldIlomVersion = getModel().getOldIlomVersion();
        String tgts = "<ul>";
        for(int i=0; i < oldIlomNames.size(); i++)
        {
            // A null version entry is shown as "Not available" rather than failing the list.
            tgts += "<li>" + oldIlomNames.get(i) + "( version :  " + ((oldIlomVersion.get(i) == null) ?  "Not available" : oldIlomVersion.get(i)) + ")</li>";
        }

        tgts += "</ul>";

        return tgts;
    }

    
     private void submitDashboardJob (String dbmName, String dbmType)
     { 
        EMConnection conn = null;
        // A null DBM name skips job submission entirely. Any failure while building or submitting
        // the job is logged as a warning and does not affect the conversion result.
        if( dbmName!=null ){
         try 
         { 
             conn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection(); 
             JobVariable var = new JobVariable("operation", "CREATE");      
             
             //Add a UUID to the JOB_NAME_PREFIX to keep job names unique
             String jobName = JOB_NAME_PREFIX + dbmName.replace(' ', '_')+"_"+UUID.randomUUID().toString();  
             String jobType = "DbMachineDashboard";  
             String jobDesc = DbmdiscoveryUiUtil.getModelMsg("DASHBOARD_JOB_DESC");
             
            if( jobName.length() > JOB_NAME_MAX_LEN )
            {
               // Truncation can cut into the UUID. For example, a 20-character DBM name gives 14 +
               // 20 + 1 + 36 = 71 characters, so the last 7 UUID characters are dropped.
               jobName = jobName.substring(0, JOB_NAME_MAX_LEN);
            }
            
            Job job = Job.createForNew(jobName, jobType, jobDesc);
            job.addVariable(var);
            List<Target> targets = new ArrayList<Target>();
            targets.add( new JobTarget(dbmName,dbmType) );
            job.addTargets(targets); 
            JobManager.instance().submitJob(conn, job); 
            m_log.info("Submitted job "+jobName+" for creating dashboard for DBM " + dbmName+ " after conversion");   
         } catch(Exception ex) {
            m_log.warning("Dashboard creation job submission failed: "+ex.getMessage(), ex); 
         } finally {
             JDBCUtil.close(conn);
         } 
        }
    }
         
  private void syncUpSystem(final String dbmName, final String dbmType) {
    EMConnection conn = null;
    if (dbmName != null) {
      try {
        conn =
            (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
        final SystemManager sm = SystemManager.getInstance();
        // Syncs the system for the DBM on a fresh execution-context connection. Errors are only
        // logged, so a failed sync does not stop the summary or the dashboard job.
        sm.syncUpSystem(conn, dbmName, dbmType, 0L);
      } catch (Exception ex) {
          m_log.warning(ex.getMessage(), ex);
      } finally {
        JDBCUtil.close(conn);
      }
    }
  }

}
