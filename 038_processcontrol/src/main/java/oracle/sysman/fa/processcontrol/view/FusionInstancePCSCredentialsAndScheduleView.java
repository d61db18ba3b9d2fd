package oracle.sysman.fa.processcontrol.view;

import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.fa.processcontrol.job.ProcessControlJobSubmitter;
import oracle.sysman.fa.processcontrol.model.FusionInstanceProcessControlInput;
import oracle.sysman.fa.processcontrol.pagemodel.FusionInstancePCSCredentialsAndSchedulePageModel;
import oracle.sysman.fa.processcontrol.util.ProcessControlUIUtil;
import oracle.sysman.fa.processcontrol.util.ProcessControlUtil;

public class FusionInstancePCSCredentialsAndScheduleView extends ProcessControlBaseView
{
    // JSF managed bean name
    public static final String BEAN_NAME =
        "fa_processcontrol_view_FusionInstancePCSCredentialsAndScheduleView";

    private static LoggerWrapper s_logger =
        LoggerWrapper.getLogger (FusionInstancePCSCredentialsAndScheduleView.class);

    private FusionInstancePCSCredentialsAndSchedulePageModel pageModel;

    private FusionInstanceProcessControlInput pcsInput = null;

    private RichPopup reviewPopup;

    /**
     * Constructor
     */
    public FusionInstancePCSCredentialsAndScheduleView()
    {
        pageModel = FusionInstancePCSCredentialsAndSchedulePageModel.getCurrentInstance();
        pcsInput = pageModel.getPcsInput();
    }

    /**
     * Navigate to the appropriate page on Cancel pressed from
     * this page 
     * @return
     */
    public String processCancel ()
    {
        return processCancel (pageModel);
    }

    /**
     * Navigate to the appropriate page on Back
     * pressed from this page.
     * @return
     */
    public String processBack ()
    {
        return processBack (pageModel);
    }

    /**
     * Method to process inputs and submit job.
     * @return
     */
    public String submitJob ()
    {
        s_logger.info ("Inside process job...");

        /* The target selection in the hosts table needs to be filtered
         * if "Reset" action was not performed, so as to remove the
         * un-selected targets in the hosts table. */
        if (!pcsInput.isShowHostsRequested ())
        {
            filterTargetSelection ();
        }

        // Validate the data entered on the form submit
        if (validate ())
        {
            // Process the input for next page
            pageModel.processInputForNextPage ();

            // Process the job submit request and redirect user
            // to the "Job Status" screen.
            ProcessControlJobSubmitter req =
                new ProcessControlJobSubmitter (getPcsInput (pageModel), pageModel.getConnection ());
            // The job map is copied whole into the page-message parameters below, so its keys land
            // beside "target", "type" and "actionId" and can overwrite them.
            Map<String, String> jobMap = req.submitFAProcessControlJob ();

            // Set the job info in the IPMBean for
            // transfer to "Job Status" screen
            Map ipmParams = ProcessControlUIUtil.getIPMBeanParams ();
            ipmParams.putAll (jobMap);

            // Set the actionId of the job
            ipmParams.put ("actionId", pageModel.getActionId ());
            // Reached only after validate() returns true; validate() raises EMApplicationException
            // on any failure, so the null branch below is never taken as the code stands.
            return "success";
        }
        else
        {
            return null;
        }
    }

    /**
     * The selection is filtered before the popup opens so the review dialog lists only the checked
     * targets. The popup is aligned after the end of the button that fired the event.
     */
    public void showReviewPopupActionListener (ActionEvent event)
    {
        /* The target selection in the hosts table needs to be filtered
         * since we are showing the selection review dialog. */
        filterTargetSelection ();

        UIComponent source = (UIComponent) event.getSource ();
        RichPopup popup = getReviewPopup ();
        RichPopup.PopupHints hints = new RichPopup.PopupHints ();
        hints
            .add (RichPopup.PopupHints.HintTypes.HINT_ALIGN_ID, source)
            .add (RichPopup.PopupHints.HintTypes.HINT_LAUNCH_ID, source)
            .add (RichPopup.PopupHints.HintTypes.HINT_ALIGN,
                  RichPopup.PopupHints.AlignTypes.ALIGN_AFTER_END);
        popup.show (hints);
    }

    /**
     * Helper method to collapse the target selection map
     * to contain only the selected targets.
     */
    private void filterTargetSelection ()
    {
        pageModel.filterTargetSelection ();
    }

    /**
     * Method to validate the form before processing the data
     * @return
     */
    @Override
    protected boolean validate ()
    {
        String errorMessage = "";
        try
        {
            // These three maps are read from the pcsInput captured in the constructor, while the
            // tier flags below come from a fresh pageModel.getPcsInput(); both must refer to the
            // same object for the checks to agree.
            Map<String, Map<String, String>> selectedFaTargetsMap = this.pcsInput.getSelectedFaTargetsPerHostMap ();
            Map<String, Map<String, String>> selectedIdmTargetsMap = this.pcsInput.getSelectedIdmTargetsPerHostMap ();
            Map<String, Map<String, String>> selectedOsnTargetsMap = this.pcsInput.getSelectedOsnTargetsPerHostMap ();

            FusionInstanceProcessControlInput pcsInput = pageModel.getPcsInput ();

            // With all tiers chosen, the error fires only when every tier has no selected targets.
            // One empty tier is still accepted at this step unless its own tier flag is set in the
            // next check.
            if (pcsInput.isAllTiers () &&
                selectedFaTargetsMap.isEmpty () &&
                selectedIdmTargetsMap.isEmpty () &&
                selectedOsnTargetsMap.isEmpty ()
            )
            {
                errorMessage =
                        ProcessControlUtil.getResourceBundleMsg ("NO_HOST_TARGETS_FOR_JOB_SUBMISSION");
            }
            else if ((pcsInput.isFaTier () && selectedFaTargetsMap.isEmpty ()) ||
                     (pcsInput.isIdmTier () && selectedIdmTargetsMap.isEmpty ()) ||
                     (pcsInput.isOsnTier () && selectedOsnTargetsMap.isEmpty ())
            )
            {
                errorMessage =
                        ProcessControlUtil.getResourceBundleMsg ("NO_HOST_TARGETS_FOR_JOB_SUBMISSION");
            }
            else if (!ProcessControlUtil.
                    validatePreferredCredentialsForHosts (
                            pageModel.getHostCredsBean (),
                            pageModel.getSelectedHostTargets ()))
            {
                errorMessage =
                        ProcessControlUtil.getResourceBundleMsg ("TARGET_PREF_CRED_NOT_SET_FOR_SELECTED_HOSTS");
            }
        }
        catch (Exception ee)
        {
            // Any exception becomes the user-facing message. If its message is null or blank, the
            // exception's own description is used instead.
            errorMessage = ee.getMessage ();
            if (errorMessage == null || errorMessage.trim ().equals (""))
            {
                errorMessage = ee.toString ();
            }
            s_logger.error ("Error occured in validate() method", ee);
        }

        // An empty or whitespace-only message means no error. Failure is signalled by throwing, so
        // this method never returns false.
        if (errorMessage != null && !errorMessage.trim ().equals (""))
        {
            throw new EMApplicationException (MessageType.ERROR, null,
                                              new LocalizedMessage (errorMessage));
        }

        return true;
    }

    public void setReviewPopup (RichPopup reviewPopup)
    {
        this.reviewPopup = reviewPopup;
    }

    public RichPopup getReviewPopup ()
    {
        return reviewPopup;
    }
}
