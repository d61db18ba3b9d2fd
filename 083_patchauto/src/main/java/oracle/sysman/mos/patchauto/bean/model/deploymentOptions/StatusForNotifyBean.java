/*
 * Backs the page for a deployment plan's notify-on-status option. It shows whether notification
 * email can be delivered, lets the user switch notification on or off, and lets the user pick
 * which job statuses trigger it. The constructor builds the status choices and the email summary.
 * run() installs a security context and calls init(), which loads the plan identity and the
 * option's saved value that both change handlers depend on. Each handler edits the shared option
 * value and saves its XML through ADFUtil.updateDeploymentOptions; if the save fails, it restores
 * the previous value and makes the bound component redraw.
 */
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.component.rich.input.RichSelectManyCheckbox;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.common.StatusForNotifyOptionValue;
import oracle.sysman.emInternalSDK.core.patch.util.PAUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.notification.GatewayInstantiationException;
import oracle.sysman.emSDK.core.notification.MessagingUtil;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.bean.model.EMPatchAutoBeanInterface;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.DeploymentOptionWrapperFactory;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class StatusForNotifyBean extends EMPatchAutoBeanInterface {

    /**
     * Filled by init from the plan wizard; together with planGuid and optionName it identifies the
     * option that each save writes to.
     */
    private String                  planName;
    private String                  planGuid;

    private List<SelectItem>        statusBuckets;

    /**
     * Names of the selected statuses shown on the page; init adds only those that are in
     * supportStatus.
     */
    private List<String>            statusForNotifyList  = new ArrayList<String>();
    private HashSet<Status>         selectedStatus       = new HashSet<Status>();
    /**
     * Statuses the page can offer; both the checkbox choices and the filter in init use this set.
     */
    private EnumSet<Status>         supportStatus        = Status.getAllNotificationStates();

    /**
     * Parsed option value shared by both change handlers; it stays null until init succeeds.
     */
    private StatusForNotifyOptionValue statusForNotifyOptionValue;

    /**
     * Enabled flag of the last successfully saved option value, used to roll the flag back after a
     * failed save.
     */
    private boolean                 isChecked;

    private String                  warningMsg;
    private String                  modifyEmailMsg;
    private String                  emailsMsg;                  //Email ID(s) to which the notifications will be sent.
    /**
     * Text of the address list that follows the first MAX_EMAIL_COUNT addresses; it is empty when
     * there are three or fewer.
     */
    private String                  moreEmailsDetails;

    private boolean                 displayMoreEmails    = false;
    private boolean                 displayWarning       = false;
    private boolean                 displayEmailInfo     = false;

    /**
     * Number of addresses placed in emailsMsg before the rest move to moreEmailsDetails.
     */
    private static final int        MAX_EMAIL_COUNT      = 3;

    
    /**
     * Page URLs inserted into the warning and modify-email messages.
     */
    private String                  setReceEmailPage;
    private String                  setSenderEmailPage;

    private RichSelectBooleanCheckbox notifyCheckBox;
    private RichSelectManyCheckbox  statusCheckBox;

    /**
     * Gate read by setStatusForNotifyList and set by changeStatusForNotify.
     */
    private boolean                 setStatusList        = true;

    private static final Logger     LOGGER               = Logger.getLogger(StatusForNotifyBean.class);

    public StatusForNotifyBean() {
    }

    /**
     * Casts step to DeploymentOptionsStep, so any other Step type fails here with
     * ClassCastException. The bucket and email state is ready after construction, but init must
     * still run before either change handler is used.
     */
    public StatusForNotifyBean(Step step, String compName, String optionName, List<String> affectedUiComponents) {
        super((DeploymentOptionsStep) step, compName, optionName, affectedUiComponents);
        this.initStatusBuckets();
        this.checkEmailStatus();
    }

    /**
     * Reads the current user's email addresses and whether an email gateway is configured, then
     * picks what to show. No addresses gives a warning that links one or both setup pages.
     * Addresses without a gateway give a sender warning. Both together give the address summary.
     * On SQLException or GatewayInstantiationException the error is only logged, and any flag not
     * yet set keeps its default of false.
     */
    private void checkEmailStatus() {
        String shortEmails = "";
        String userName = EMExecutionContext.getExecutionContext().getEMUser();
        try {
            Connection conn = ConnectionUtils.getRepositoryConnection();
            List<String> receiversEmail = MessagingUtil.getEmailAddresses(userName, conn);
            boolean gatewayConfigured = MessagingUtil.isGatewayConfigured();

            setReceEmailPage = PAUtils.getNotifyEmailPageURL();
            setSenderEmailPage = PAUtils.getNotificationMethodsPageURL();

            if ((receiversEmail == null) || (receiversEmail.isEmpty())) {
                displayWarning = true;
                displayEmailInfo = false;

                if (gatewayConfigured) {
                    warningMsg = ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE,
                            "NOTIFY_WARN_NO_RECE", new String[] { setReceEmailPage });
                } else {
                    warningMsg = ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE,
                            "NOTIFY_WARN_NO_SENDER_AND_RECE", new String[] { setSenderEmailPage,
                                    setReceEmailPage });
                }
            } else {
                if (gatewayConfigured) {
                    displayWarning = false;
                    displayEmailInfo = true;

                    StringBuffer emailsSB = new StringBuffer();
                    int i = 1;

                    // sorted the list of emails
                    Collections.sort(receiversEmail);
                    // i is the 1-based position: the second-to-last address is followed by " and
                    // ", the last by nothing, and every other by ", ". shortEmails takes the text
                    // up to the third address, or the whole list when there are fewer than three.
                    // Example: five sorted addresses a to e build "a, b, c, d and e", with
                    // shortEmails "a, b, c, " and moreEmailsDetails "d and e". Four addresses give
                    // shortEmails "a, b, c and " and the rest "d".
                    for (String email : receiversEmail) {
                        if (i == (receiversEmail.size() - 1)) {
                            //"receiversEmail.size() - 1" equals to "count of email ids - 1". it indicates that the current email address is the last but one email address in the list of email addresses.
                            emailsSB.append(email + " and ");
                        } else if (i == (receiversEmail.size())) {
                            //"receiversEmail.size()" equals to "count of email ids". it indicates that the current email address is the last email address in the list of email addresses.
                            emailsSB.append(email);
                            if (MAX_EMAIL_COUNT > i) {
                                shortEmails = emailsSB.toString(); //crop this list of first three emails
                            }
                        } else {
                            emailsSB.append(email + ", ");
                        }

                        if (MAX_EMAIL_COUNT == i) {
                            shortEmails = emailsSB.toString(); //crop this list of first three emails
                        }

                        i++;
                    }

                    // Whatever follows the short part; for one to three addresses shortEmails
                    // already holds the full text, so this is empty.
                    moreEmailsDetails = emailsSB.toString().substring(shortEmails.length());

                    if (receiversEmail.size() > MAX_EMAIL_COUNT) {
                        displayMoreEmails = true;
                    } else {
                        displayMoreEmails = false;
                    }
                    emailsMsg = ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE,
                            "NOTIFY_EMAIL_INFO", new String[] { shortEmails });

                    modifyEmailMsg = ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE,
                            "NOTIFY_MODIFY_EMAIL", new String[] { setReceEmailPage });
                } else {
                    // Addresses exist but no gateway is configured, so only the sender setup page
                    // is linked.
                    warningMsg = ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE,
                            "NOTIFY_WARN_NO_SENDER", new String[] { setSenderEmailPage });
                    displayWarning = true;
                    displayEmailInfo = false;
                }
            }

        } catch (SQLException e) {
            // The bean is still built after this; message fields stay null unless they were set
            // before the failure.
            String message = ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE,
                    "GET_CONN_EXCEPTION")
                    + e.getMessage();
            LOGGER.severe(message, e);
        } catch (GatewayInstantiationException e) {
            String message = ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE,
                    "GET_EMAIL_GATEWAY_EXCEPTION")
                    + e.getMessage();
            LOGGER.severe(message, e);
        }

    }

    /**
     * This method is called when we click on the check box of notify option on UI
     * @param valueChangeEvent
     */
    public void checkboxValueChange(ValueChangeEvent valueChangeEvent) {
        Boolean newValue = (Boolean) valueChangeEvent.getNewValue();

        /*
         * Following logic is executed everytime the user changes a checkbox.
         */
        statusForNotifyOptionValue.setEnabled(newValue);
        // Saves the whole option value as XML. On failure, the flag goes back to the last saved
        // isChecked and the checkbox gets its old value. addPartialTarget then makes the page
        // redraw it. This needs init to have set planGuid, planName and
        // statusForNotifyOptionValue, and needs the notifyCheckBox binding to be set.
        if (!ADFUtil.updateDeploymentOptions(planGuid, planName, optionName,
                statusForNotifyOptionValue.toXML())) {
            statusForNotifyOptionValue.setEnabled(this.isChecked);
            notifyCheckBox.setValue(valueChangeEvent.getOldValue());
            AdfFacesContext.getCurrentInstance().addPartialTarget(notifyCheckBox);
        } else {
            // Only a successful save moves isChecked forward.
            this.isChecked = newValue;
        }
    }

    /**
     * Loads the plan name, plan id and the option's saved value from the step. Any exception,
     * including a failed cast of the wrapper or of its status set to HashSet, is logged and leaves
     * the later fields unset.
     */
    public void init() {

        this.planName = step.getPlanWizard().getPlanDetails().getName();
        this.planGuid = step.getPlanWizard().getPlanId();

        try {
            statusForNotifyOptionValue = ((StatusForNotifyOptionValue) DeploymentOptionWrapperFactory
                    .getDOWrapper(step.getDeploymentOptions(), optionName));

            this.isChecked = statusForNotifyOptionValue.isEnabled();
            // This set is the baseline that changeStatusForNotify copies before a save so it can
            // roll back.
            selectedStatus = (HashSet<Status>) statusForNotifyOptionValue.getStatusForNotify();

            // Statuses outside supportStatus stay in selectedStatus but are not shown as selected.
            for (Status status : selectedStatus) {
                if (supportStatus.contains(status)) {
                    statusForNotifyList.add(status.toString());
                }
            }

        } catch (Exception e) {
            String message = ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE,
                    "FETCH_PARSER_EXCEPTION");
            LOGGER.severe(message, e);
        }

    }

    /**
     * Builds one choice per supported status in EnumSet order, which is the enum's declaration
     * order. The value is the status name and the label is the bundle text keyed by that name.
     * supportStatus is already set here because field initializers run before the constructor
     * body.
     */
    private void initStatusBuckets() {
        this.statusBuckets = new ArrayList<SelectItem>(supportStatus.size());

        for (Status status : supportStatus) {
            this.statusBuckets.add(new SelectItem(status.getName(), ResourceBundleUtil
                    .getStringFromBundle(RbName.EMPATCH_BUNDLE, status.getName())));
        }
    }

    /**
     * Installs a security context built from the inherited secCtxt user and context type so that
     * init runs as that user. The finally block clears it even when init throws.
     */
    public void run() {
        try {
            EMUserInfo emUserInfo = new EMUserInfo();
            emUserInfo.setEMUser(secCtxt.getEMUser());
            emUserInfo.setContextType(secCtxt.getContextType());
            EMSecurityContext.setSecurityContext(new EMSecurityContext(emUserInfo));
            init();
        } finally {
            EMSecurityContext.clearSecurityContext();
        }
    }

    /**
     * Replaces selectedStatus with the page's new selection and saves it; a failed save restores
     * the previous set.
     */
    @SuppressWarnings("unchecked")
    public void changeStatusForNotify(ValueChangeEvent valueChangeEvent) {
        /*
         * Following logic is executed everytime the user changes a selection in the 
         * 'Status For Notify' section.
         */
        ArrayList<ArrayList<String>> list = new ArrayList(Arrays.asList(valueChangeEvent
                .getNewValue()));
        ArrayList<String> innerList;
        String selectedValue;

        // Copy taken before clearing so that a failed save can restore the prior selection.
        HashSet<Status> previousStatus = new HashSet<Status>(selectedStatus);
        selectedStatus.clear();

        // Arrays.asList on the single Object new value yields a one-element list, so the outer
        // loop runs once, over the posted list of status names.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                innerList = list.get(i); // get ArrayList<String> object from list
                if (innerList != null) {
                    for (int j = 0; j < innerList.size(); j++) {
                        selectedValue = innerList.get(j).toString();
                        // Each posted name is mapped back to a Status; a duplicate name adds
                        // nothing because this is a set.
                        selectedStatus.add(Status.get(selectedValue));
                    }
                }
            }

            statusForNotifyOptionValue.setStatusForNotify(selectedStatus);

            // Example: with {A} saved, checking B posts [A, B]. If the save fails, the set returns
            // to {A}, setStatusList turns false and the checkbox is redrawn.
            if (!ADFUtil.updateDeploymentOptions(planGuid, planName, optionName,
                    statusForNotifyOptionValue.toXML())) {
                // After a failed save, setStatusForNotifyList ignores values from the page until
                // a later save succeeds, so the displayed list keeps the last accepted state.
                selectedStatus.clear();
                selectedStatus.addAll(previousStatus);
                statusForNotifyOptionValue.setStatusForNotify(selectedStatus);
                setStatusList = false;
                AdfFacesContext.getCurrentInstance().addPartialTarget(statusCheckBox);
            } else {
                // A successful save lets page writes reach statusForNotifyList again.
                setStatusList = true;
            }
        }
    }

    // Start- Getter and Setter Functions

    public void setStatusBuckets(List<SelectItem> statusBuckets) {
        this.statusBuckets = statusBuckets;
    }

    public List<SelectItem> getStatusBuckets() {
        return statusBuckets;
    }

    public void setStatusForNotifyList(List<String> statusForNotifyList) {
        // Ignores page writes after a failed save until a save succeeds; see changeStatusForNotify.
        if (setStatusList) {
            this.statusForNotifyList = statusForNotifyList;
        }
    }

    public List<String> getStatusForNotifyList() {
        return statusForNotifyList;
    }

    /**
     * Sets the flag without saving; only checkboxValueChange persists it.
     */
    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isIsChecked() {
        return isChecked;
    }

    public void setWarningMsg(String warningMsg) {
        this.warningMsg = warningMsg;
    }

    public String getWarningMsg() {
        return warningMsg;
    }

    public void setModifyEmailMsg(String modifyEmailMsg) {
        this.modifyEmailMsg = modifyEmailMsg;
    }

    public String getModifyEmailMsg() {
        return modifyEmailMsg;
    }

    public void setEmailsMsg(String emailsMsg) {
        this.emailsMsg = emailsMsg;
    }

    public String getEmailsMsg() {
        return emailsMsg;
    }

    /**
    * @param moreEmailsDetails the moreEmailsDetails to set
    */
    public void setMoreEmailsDetails(String moreEmailsDetails) {
        this.moreEmailsDetails = moreEmailsDetails;
    }

    /**
     * @return the moreEmailsDetails
     */
    public String getMoreEmailsDetails() {
        return moreEmailsDetails;
    }

    public void setDisplayMoreEmails(boolean displayMoreEmails) {
        this.displayMoreEmails = displayMoreEmails;
    }

    /**
     * True only when a gateway is configured and there are more than MAX_EMAIL_COUNT addresses.
     */
    public boolean isDisplayMoreEmails() {
        return displayMoreEmails;
    }

    public void setDisplayWarning(boolean displayWarning) {
        this.displayWarning = displayWarning;
    }

    /**
     * Set when there are no addresses or no gateway is configured; displayEmailInfo is set only
     * when both exist.
     */
    public boolean isDisplayWarning() {
        return displayWarning;
    }

    public void setDisplayEmailInfo(boolean displayEmailInfo) {
        this.displayEmailInfo = displayEmailInfo;
    }

    public boolean isDisplayEmailInfo() {
        return displayEmailInfo;
    }

    /**
     * Component that checkboxValueChange resets and redraws after a failed save.
     */
    public void setNotifyCheckBox(RichSelectBooleanCheckbox notifyCheckBox) {
        this.notifyCheckBox = notifyCheckBox;
    }

    public RichSelectBooleanCheckbox getNotifyCheckBox() {
        return notifyCheckBox;
    }

    /**
     * Component that changeStatusForNotify redraws after a failed save.
     */
    public void setStatusCheckBox(RichSelectManyCheckbox statusCheckBox) {
        this.statusCheckBox = statusCheckBox;
    }

    public RichSelectManyCheckbox getStatusCheckBox() {
        return statusCheckBox;
    }
}
