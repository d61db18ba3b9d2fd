package oracle.sysman.ssa.console.ui.request.kubernetes;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.model.TrainStopModel;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.common.SSANWProfileData;
import oracle.sysman.ssa.console.ui.exception.SSAErrorCode;
import oracle.sysman.ssa.console.ui.exception.SSAErrorHandler;
import oracle.sysman.ssa.console.ui.exception.SSARequestValidationException;
import oracle.sysman.ssa.console.ui.request.SSARequestUtil;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Train view bean for the create Kubernetes cluster wizard.
 *
 */
public class SSACreateKubeClusterTrainViewBean extends
        AbstractTrainViewBean {


    /**
     *  Logger instance
     */
    private static Logger logger =
            Logger.getLogger(SSACreateKubeClusterTrainViewBean.class);

    /**
     *  Train template ID.
     */

    private static String TRAIN_TEMPLATE_ID = "emT";



    /**
     * Complete component Id - Genesis zone drop down list
     */
    private static String ZONE_NAME_COMPONENT_ID = TRAIN_TEMPLATE_ID + ":confzonelist";

    /**
     * Complete component Id - Deployment request name text field
     */
    private static String REQUEST_NAME_COMPONENT_ID = TRAIN_TEMPLATE_ID + ":genrequestname";


    /**
     * ID of the GENERAL tab UI group component
     */
    private static String GENERAL_GROUP_COMPONENT_ID = TRAIN_TEMPLATE_ID + ":gengrp";




    /**
     * Complete component Id - Kubernetes Cluster Name.
     */
    private static String KUBE_CLUSTER_NAME_COMPONENT_ID = TRAIN_TEMPLATE_ID + ":ot5";



    /**
     * Complete component Id - Network text field
     */
    private static String NETWORK_COMPONENT_ID = TRAIN_TEMPLATE_ID + ":gencomp";




    /**
     * Complete component Id - Load Balancer Network Profile InputLovSsaNwProfile
     */
    private static String LB_COMPONENT_ID = TRAIN_TEMPLATE_ID + ":pla15";


    /**
     * Complete component Id - Error popup for quota
     */
    private static String QUOTA_ERROR_POPUP_ID = TRAIN_TEMPLATE_ID + ":qpop";


    /**
     * Complete component Id - virtual Router ID input field
     */
    private static String VRRP_COMPONENT_ID = TRAIN_TEMPLATE_ID + ":plm51";


    /**
     * Complete component Id - no. of workers input field
     */
    private static String WORKERS_COMPONENT_ID = TRAIN_TEMPLATE_ID + ":genpg00";


    /**
     * Complete component Id - Network Profile for Static Cluster
     */

    private static String NWPROFILE_COMPONENT_ID = TRAIN_TEMPLATE_ID + ":plam15";




    /**
    *  Schedule panel input start date field
    */
    private static String SCHEDULE_START_DATE_ID =
            TRAIN_TEMPLATE_ID +":stsch:startDate";
    private static String SCHEDULE_START_DATE_XPATH_ID =
            TRAIN_TEMPLATE_ID +":stsch:0:startDate";

    /**
     *  Schedule panel input end date field
     */
    private static String SCHEDULE_END_DATE_ID =
            TRAIN_TEMPLATE_ID +":stsch:id2";
    private static String SCHEDULE_END_DATE_XPATH_ID =
            TRAIN_TEMPLATE_ID +":stsch:0:id2";

    /**
     *  Schedule panel indefinite duration checkbox
     */
    private static String SCHEDULE_END_DATE_INDEF_ID =
            TRAIN_TEMPLATE_ID +":stsch:sbr1";
    private static String SCHEDULE_END_DATE_INDEF_XPATH_ID =
            TRAIN_TEMPLATE_ID +":stsch:0:sbr1";


    //View IDs of the wizard pages :
    private static String GENERAL_PAGE_VIEW_ID =
            "/ssa-create-kubecluster-task-flow/general";

    /**
     *  Deployment view ID of the configuration page.
     */
    private static String CONFIGURATION_PAGE_VIEW_ID = "/ssa-create-kubecluster-task-flow/configuration";

    private static String SCHEDULE_PAGE_VIEW_ID =
            "/ssa-create-kubecluster-task-flow/schedule";

    private static String REVIEW_PAGE_VIEW_ID =
            "/ssa-create-kubecluster-task-flow/review";

    private static String IP_ASSIGNMENT_TYPE_DHCP = "DHCP";
    private static String IP_ASSIGNMENT_TYPE_NW_PROFILE = "Network Profile";


    private static final int GENERAL_STEP = 1;
    private static final int CONFIGURATION_STEP = 2;
    private static final int SCHEDULE_STEP = 3;
    private static final int REVIEW_STEP = 4;



    //Maximum length of the cluster name.
    private static final int MAX_CLUSTER_NAME_LENGTH = 20;

    public Object getResult() {
        return null;
    }

    public String getProcessName() {
        return SSARequestUtil.getKubeClusterTrainModelBean().getTrainProcessName();
    }

    public String doCancel() {
        ViewParam prevViewParam = SSARequestUtil.getKubeClusterTrainModelBean().getPreviousViewParam();
        SSAModelUtil.navigateToView(prevViewParam);
        return "cancel";
    }

    public void processCancel(ActionEvent actionEvent) {
    }

    public void processSubmit(ActionEvent actionEvent) {
    }

    /**
     *  Returns whether to process the validation request on the previous stops.
     *
     *  @return true if to process the previous stop request immediately
     */
    public boolean isPrevImmediate() {
        // On the schedule page the input must be submitted and validated, so the prev button is
        // not immediate there; other pages skip validation.
        if (isSchedulePage()) {
            return false; // the schedule page is submitted
        } else {
            return true;
        }
    }

    /**
     *  Returns whether to process the train step request immediately.
     *
     *  @return true if to process the train step request immediately
     */
    public boolean isTrainStepImmediate() {
        // Same rule as isPrevImmediate: train stops run without immediate processing only on the
        // schedule page.
        if (isSchedulePage()) {
            return false; // the schedule page is submitted
        } else {
            return true;
        }
    }

    /**
     * Train step handling method
     *
     * @param env ActionEvent
     */
    public void processTrain(ActionEvent env) {
        // Maps each stop's label to its 1-based position, matching the GENERAL_STEP..REVIEW_STEP
        // constants. Two stops with the same label would overwrite each other's entry.
        HashMap<String, Integer> trainMap =
            new HashMap<String, Integer>(); // hash map from train step title to train step index

        // Fill the train map - start from 1. <h> step (not inculding the main title) as 1
        for (int i = 0; i < getTrainModel().getRowCount(); i++) {
            TrainStopModel stop =
                (TrainStopModel)getTrainModel().getRowData(i);
            trainMap.put(stop.getTextAndAccessKey(), new Integer(i + 1));
        }
        // The model's row key is moved to read the target stop and then put back, so the focus row
        // is unchanged when this method returns.
        Object currentPath =
            getTrainModel().getFocusRowKey(); // currently selected path
        Object nextPath =
            getTrainModel().getRowKey(); // to be selected path
        int currentStepIndex =
            getCurrentStep(); // the index of the <h> hybrid (not including the main title)
        getTrainModel().setRowKey(nextPath);
        TrainStopModel nextStopModel =
            (TrainStopModel)getTrainModel().getRowData();
        getTrainModel().setRowKey(currentPath); // restore the currently path
        // The target stop's label is looked up in trainMap; a label not in the map leads to a
        // NullPointerException on unboxing.
        int nextStepIndex =
            trainMap.get(nextStopModel.getTextAndAccessKey()).intValue();

        boolean validationSuccess = true;

        // Going back to an earlier or the same stop never validates anything, so unfinished pages
        // can be left freely.
        if (nextStepIndex <= currentStepIndex) { // if any backward step
            // No need to validate previous pages, just process the event
            return;
        }

        // Every page from the current one up to the one before the target is validated in order,
        // so jumping from General to Review checks General, Configuration and Schedule. The first
        // failure stops the train and the jump.
        for (int j = currentStepIndex; j < nextStepIndex; j++) {
            // An exception on the General page stops the train. Other exceptions are logged and the
            // loop goes on with validationSuccess keeping its last value.
            if (j == GENERAL_STEP) {
                try {
                    validationSuccess = validateGeneralPageData();
                    if (validationSuccess) {
                        processGeneralPageData();
                    }
                } catch (Throwable e) {
                    validationSuccess = false;
                    logger.severe("Exception while processing general page data", e);
                }
            } else if (j == CONFIGURATION_STEP) {
                try {
                    validationSuccess = validateConfigPageData();
                    if (validationSuccess) {
                        try {
                            processConfigurationPageData();
                        } catch (Exception e) {
                            logger.severe("Exception while processing configuration page data", e);
                        }
                    }
                } catch (Throwable e) {
                    logger.severe("Exception while processing config page data", e);
                }

            } else if (j == SCHEDULE_STEP) {
                validationSuccess = validateSchedulePageData();
                if (validationSuccess) {
                    processSchedulePageData();
                }
            } else if (j == REVIEW_STEP) {
                //Nothing to validate for the review step
                continue;
            }

            if (!validationSuccess) {
                this.setStopTrain(true);
                return;
            }
        }
    }

    @Override
    public String doNext() {
        try {
            boolean validationSuccess = true;

            if (isGeneralPage()) {
                validationSuccess = validateGeneralPageData();
                if (! validationSuccess) {
                    return null;
                }
                try {
                    return processGeneralPageData();
                } catch (Throwable th) {
                    logger.severe("Exception while processing general page data", th);
                    // The rethrow passes the error to the outer catch, which shows the generic
                    // configuration error.
                    throw th;
                }

            } else if (isConfigurationPage()) {
                validationSuccess = validateConfigPageData();
                if (validationSuccess) {
                    return processConfigurationPageData();
                }
                return null;
            } else if (isSchedulePage()) {
                validationSuccess = validateSchedulePageData();
                if (validationSuccess) {
                    return processSchedulePageData();
                }
                return null;
            } else { //for reveiw page or other pages leave navigation to default implementation
                return super.doNext();
            }

        } catch (Throwable th) {
            logger.severe("Exception while processing page data", th);
            SSAModelUtil.handleApplicationException(th, "SSA_CREATE_KUBE_CLUSTER_WIZARD_CONFIG_GENERIC_ERROR");
            return null;
        }
    }



    /**
     * Process the general page data and navigate to next page if processing
     * is successful.
     *
     * @throws Throwable
     */
    private String processGeneralPageData() throws Throwable {
        SSACreateKubeClusterTrainModelBean modelBean = SSARequestUtil
                .getKubeClusterTrainModelBean();
        modelBean.processGeneralPageData();
        // Navigation happens only after the model has processed the page; an exception from the
        // model skips it.
        return super.doNext();
    }

    /**
     * Process the configuration data and navigate to next page if processing
     * is successful.
     *
     * @throws Exception
     */
    private String processConfigurationPageData() throws Exception {
        SSACreateKubeClusterTrainModelBean modelBean = SSARequestUtil
                .getKubeClusterTrainModelBean();
        modelBean.processConfigurationPageData();
        return super.doNext();
    }

    /**
     * Validate the General page data
     *
     * @return boolean true - if validation is successfull, false - in case of
     *         any validation error/exception.
     * @throws Throwable
     */
    private boolean validateGeneralPageData() throws Throwable {
        // Skip the processing if validation fails
        boolean valid = true;

        SSACreateKubeClusterTrainModelBean modelBean = SSARequestUtil
                .getKubeClusterTrainModelBean();
        String requestName = modelBean.getRequestName();
        // Every check runs even after an earlier one fails, so all errors on the page are shown
        // together.
        if (SSAModelUtil.isEmpty(requestName)) {
            SSARequestUtil
                    .addComponentErrorMessageFromBundle(
                            REQUEST_NAME_COMPONENT_ID,
                            "SSA_CREATE_KUBE_CLUSTER_WIZARD_GENERAL_REQUEST_NAME_REQUIRED_ERROR");
            valid = false;
        }

        if (isRequestNameTooLong()) {
            SSARequestUtil
                    .addComponentErrorMessageFromBundle(
                            REQUEST_NAME_COMPONENT_ID,
                            "SSA_CREATE_KUBE_CLUSTER_WIZARD_GENERAL_REQUEST_NAME_TOO_LONG");
            valid = false;
        }

        // Perform request name validation only when creating a new request not when editing an existing one
        if (!modelBean.isEditRequestMode()) {
            if (!isRequestNameUnique()) {
                SSARequestUtil
                        .addComponentErrorMessageFromBundle(
                                REQUEST_NAME_COMPONENT_ID,
                                "SSA_CREATE_KUBE_CLUSTER_WIZARD_GENERAL_REQUEST_NAME_DUPLICATE");
                valid = false;
            }
        }

        // If genesis zone is not selected, do not proceed.
        SSAUserZone zone = modelBean.getSelectedZone();
        // A zone without a target GUID is treated as no selection.
        if ((zone == null) || (zone.getZoneTargetGuid() == null)) {
            //select one zone
            SSARequestUtil.addComponentErrorMessageFromBundle(ZONE_NAME_COMPONENT_ID,
                    "SSA_CREATE_KUBE_CLUSTER_GENERAL_ZONE_REQUIRED_ERROR");
            valid = false;
        }

        // The cluster name is required.
        String kubeClusterName = modelBean.getKubeClusterName();
        if (SSAModelUtil.isEmpty(kubeClusterName)) {
            // Report missing kubeclustername
            SSARequestUtil.addComponentErrorMessageFromBundle(KUBE_CLUSTER_NAME_COMPONENT_ID,
                    "SSA_CREATE_KUBE_CLUSTER_WIZARD_GENERAL_KUBE_CLUSTER_NAME_REQUIRED_ERROR");
            valid = false;
        }

        // This runs even for an empty name, but not for a null one. An empty name gets a second
        // message because the pattern needs at least two characters.
        if (kubeClusterName != null && !isClusterNameValid(kubeClusterName)) {
            // Report invalid kubeclustername
            SSARequestUtil.addComponentErrorMessageFromBundle(KUBE_CLUSTER_NAME_COMPONENT_ID,
                    "SSA_CREATE_KUBE_CLUSTER_WIZARD_GENERAL_KUBE_CLUSTER_NAME_ERROR");
            valid = false;
        }

        // if the genesis user is restricted to certain physical networks to which there are network profiles. Then, restrict him at least to one.
        if (modelBean.isNetworkRestricted()) {
            SSAKubeClusterNetworkDetails offLineRoleMappedNets = modelBean.getSsaKubeClusterNetworkDetails();
            // A user limited to certain networks must have at least one physical network mapped,
            // otherwise the request cannot be placed.
            if (offLineRoleMappedNets == null || offLineRoleMappedNets.getAllPhysicalNetworks() == null
                    || offLineRoleMappedNets.getAllPhysicalNetworks().size() < 1) {
                // A null component id attaches the message to the page rather than to a field.
                SSARequestUtil.addComponentErrorMessageFromBundle(null,
                        "SSA_CREATE_KUBE_CLUSTER_WIZARD_GENERAL_NET_RESTRICTION_ERROR");
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Validate the Configuration page data
     *
     * @return boolean true - if validation is successfull, false - in case of
     *         any validation error/exception
     * @throws Throwable
     */
    private boolean validateConfigPageData() throws Throwable {
        // Skip the processing if validation fails
        boolean valid = true;

        SSACreateKubeClusterTrainModelBean modelBean = SSARequestUtil
                .getKubeClusterTrainModelBean();
        String vrrp = modelBean.getVrrp();
        Integer workers = modelBean.getWorkerNum();
        Integer v = null;


        EMExecutionContext emContext = EMExecutionContext
                .getExecutionContext();
        // The admin manager calls below rely on this thread context, so it has to be set before
        // any network profile lookup.
        BMPContext.setContext(emContext.getConnection(), emContext.getLocale(),
                emContext.getEMUser());

        // getLoadBalancerNwProfile() must be non-null here; a missing selection throws outside the
        // try below and ends up in the generic error handling of doNext or processTrain.
        URN lbNetprofileUrn = URN
                .fromString(modelBean.getLoadBalancerNwProfile()
                        .getNetworkProfileUrn());


        //check any available IPs in the Load balancer Network Profile.
        AdminManager adminMgr = AdminManagerFactory.getInstance()
    .getAdminManager();

        // Every failure in the load balancer check is turned into an exception so that one catch
        // clears the selection, marks the page invalid and shows the message as a dialog on the
        // load balancer field.
        try {
            if (adminMgr == null) {
                throw new Exception("Admin manager returns null");
            }
            NetworkProfile nProfile = adminMgr.getNetworkProfile(lbNetprofileUrn);
            if (nProfile == null) {
                throw new Exception("Network profile returns null using given urn");
            }
            HashMap<String, String> ipAndHostnameMap = adminMgr.getAvailableIPs(lbNetprofileUrn);
            if (ipAndHostnameMap == null) {
                throw new Exception("IP and host name map returns null using given load balancer Network Profile");
            }
            if (ipAndHostnameMap.isEmpty()) {
                throw new Exception("No available IP addresses in the network profile given for Load Balancer");
            }
        } catch (Exception e) {
            // Clearing the selection forces the user to pick a load balancer profile again after a
            // failed check.
            modelBean.setLoadBalancerNwProfile(null);
            valid = false;
            AdfUtil.showMessageDialog(LB_COMPONENT_ID, AdfUtil.MESSAGE_TYPE.ERROR,
                    e.getMessage(), e.getMessage());
            logger.severe(e.getMessage(), e);
        }



        //check if there are enough IPs available for the static cluster creation.
        if (modelBean.isNwProfile()) {
            try {
                URN netprofileUrn = URN.fromString(modelBean.getSelectedNwProfile()
                        .getNetworkProfileUrn());
                // adminMgr is fetched once above; a null value is reported separately for each
                // check.
                if (adminMgr == null) {
                    throw new Exception("Admin manager returns null");
                }
                NetworkProfile nProfile = adminMgr.getNetworkProfile(netprofileUrn);
                if (nProfile == null) {
                    throw new Exception("Network profile returns null using given urn");
                }
                HashMap<String, String> ipAndHostnameMap = adminMgr.getAvailableIPs(netprofileUrn);
                if (ipAndHostnameMap == null) {
                    throw new Exception(
                            "IP and host name map returns null using given Network Profile for Static Cluster");
                }
                if (ipAndHostnameMap.isEmpty()) {
                    throw new Exception(
                            "No available IP addresses in the network profile given for static cluster creation");
                }

                // URN equality decides whether both selections share one address pool; the
                // required count differs by one between the two branches.
                if (lbNetprofileUrn.equals(netprofileUrn)) {
                    // When the cluster and the load balancer draw from the same profile, one extra
                    // address is reserved for the load balancer: with 3 workers the profile needs
                    // 4 + 3 = 7 free IPs, otherwise 3 + 3 = 6. Both profiles are cleared on this
                    // failure, the load balancer one here and the cluster one in the catch below.
                    if (ipAndHostnameMap.size() < 4 + (modelBean.getWorkerNum()).intValue()) {
                        modelBean.setLoadBalancerNwProfile(null);
                        throw new Exception(
                                "Not enough IP addresses in the network profile given for Load Balancer and static cluster creation");
                    }
                } else {
                    // A profile used only by the cluster needs three fixed addresses plus one per
                    // worker, e.g. 2 workers need at least 5 free IPs. Only the cluster profile is
                    // cleared when this check fails.
                    if (ipAndHostnameMap.size() < 3 + (modelBean.getWorkerNum()).intValue()) {
                        throw new Exception(
                                "Not enough IP addresses in the network profile given for static cluster creation");
                    }
                }


            } catch (Exception e) {
                modelBean.setSelectedNwProfile(null);
                valid = false;
                AdfUtil.showMessageDialog(NWPROFILE_COMPONENT_ID,
                        AdfUtil.MESSAGE_TYPE.ERROR, e.getMessage(), e.getMessage());
                logger.severe(e.getMessage(), e);
            }
        }


        // Validate the VRRP ID.
        if (vrrp != null && !vrrp.isEmpty()) {
            try {
                v = Integer.parseInt(vrrp);
            } catch (NumberFormatException nfe) {
                modelBean.setVrrp(null);
                valid = false;
                SSARequestUtil
                        .addComponentErrorMessageFromBundle(
                                VRRP_COMPONENT_ID,
                                "SSA_CREATE_KUBE_CLUSTER_WIZARD_CONFIG_VRRP_INVALID");
            }
            // v stays null after a parse failure, so a non-numeric value reports the error only
            // once. A valid VRRP ID is within 1 to 255, e.g. "0" and "256" are both rejected.
            if (v != null && (v.intValue() < 1 || v.intValue() > 255)) {
                modelBean.setVrrp(null);
                valid = false;
                SSARequestUtil
                        .addComponentErrorMessageFromBundle(
                                VRRP_COMPONENT_ID,
                                "SSA_CREATE_KUBE_CLUSTER_WIZARD_CONFIG_VRRP_INVALID");
            }
        }

        // The worker count must be given and lie between 1 and 255. The IP checks above call
        // getWorkerNum().intValue() before this null check, so a null count fails there first,
        // inside their try blocks.
        if ( workers == null || workers.intValue() < 1
                || workers.intValue() > 255) {
            valid = false;
            SSARequestUtil
                    .addComponentErrorMessageFromBundle(
                            WORKERS_COMPONENT_ID,
                            "SSA_CREATE_KUBE_CLUSTER_WIZARD_CONFIG_WORKERS_INVALID");
        }

        return valid;
    }

    //This function validate the cluster name.
    private boolean isClusterNameValid(String name) {
        //Set maximum length for cluster name.Restricted with 20 characters length.
        if (name.length() > MAX_CLUSTER_NAME_LENGTH) {
            return false;
        }
        // Disallowing the cluster name "default".
        if (name.equalsIgnoreCase("default")) {
            return false;
        }
        // Pattern for Cluster name, allows only shortname with alphanumeric(a-z and A-Z), 0-9, dashes(-) in between.
        final String expression = "^[a-zA-Z]+[a-zA-Z0-9\\-]*[a-zA-Z0-9]+$";
        CharSequence inname = name;
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher match = pattern.matcher(inname);

        if (match.matches()) {
            return true;
        }
        return false;
    }

    private boolean isRequestNameTooLong() {
        return SSARequestUtil.getKubeClusterTrainModelBean().isRequestNameTooLong();
    }

    /**
     * Validate whether the request name is unique for the supplied request type
     * or not.
     *
     * @return boolean true - if request name is unique, false - otherwise
     * @throws Throwable
     */
    private boolean isRequestNameUnique() throws Throwable {
        return SSARequestUtil.getKubeClusterTrainModelBean()
                .isRequestNameUnique();
    }

    /**
     * Validate the schedule data
     *
     * @return true if data is valid, false - otherwise
     */
    private boolean validateSchedulePageData(){
        SSACreateKubeClusterTrainModelBean modelBean;
        modelBean = SSARequestUtil.getKubeClusterTrainModelBean();
        // Any Throwable from schedule validation is reported as a validation error and the page
        // stays shown.
        try {
            // Validate schedule
            modelBean.validateSchedule();
        } catch (Throwable th) {
            // Display the validation error messages
            addScheduleValidationErrorMessages(th);
            return false;
        }
        return true;
    }

    private void addScheduleValidationErrorMessages(Throwable th) {
        if (th instanceof SSARequestValidationException) {
            SSARequestValidationException rex = (SSARequestValidationException) th;
            SSAErrorCode[] errorCodes = rex.getErrorCodes();

            // An exception without error codes cannot be tied to a field, so the generic dialog is
            // shown instead.
            if (SSAModelUtil.isEmpty(errorCodes)) {
                // Something wrong. So display more information on the generic error dialog
                SSAModelUtil.addGenericValidationErrorMessage(th);
                return;
            }



            SSACreateKubeClusterTrainModelBean modelBean = SSARequestUtil
                    .getKubeClusterTrainModelBean();
            Schedule requestSchedule = null;
            String requestDurationType = null;
            if(modelBean != null){
                requestSchedule = modelBean.getRequestSchedule();
                if(requestSchedule != null){
                    requestDurationType = requestSchedule.getDurationType();
                }
            }

            // Display error message for each error codes. Use fancy logic to display error message.
            // There is a message alert created for each error code
            for (SSAErrorCode errorCode : errorCodes) { // potentially, there are 2 errors or more.

                // Retrieve the error message key
                String errorKey = SSAErrorHandler.
                        getErrorMessageKeyForException(errorCode.getCode());
                String componentId = null;
                UIComponent comp = null;
                if (errorKey != null) {
                    // Start date error keys go to the start date field. Any other key goes to the
                    // end field that matches the duration type: the indefinite checkbox or the end
                    // date.
                    if (errorKey.startsWith("SSA_REQUEST_WIZARD_SCHEDULE_START_DATE")) { // start date

                        // Set an error message on the schedule start date
                        comp = AdfUtil.findComponent(SCHEDULE_START_DATE_ID);
                        // The message is attached under the row-indexed id, while the lookup above
                        // uses the plain id only to check that the field is rendered.
                        componentId = SCHEDULE_START_DATE_XPATH_ID;
                    } else if (requestSchedule != null &&
                            requestDurationType != null &&
                            "indef_duration".equals(requestDurationType)) {
                        comp = AdfUtil.findComponent(SCHEDULE_END_DATE_INDEF_ID);
                        componentId = SCHEDULE_END_DATE_INDEF_XPATH_ID;
                    } else if (requestSchedule != null &&
                            requestDurationType != null) {
                        // Set an error message on the schedule end date
                        comp = AdfUtil.findComponent(SCHEDULE_END_DATE_ID);
                        componentId = SCHEDULE_END_DATE_XPATH_ID;
                    } else {
                        SSAModelUtil.addGenericValidationErrorMessage(th);
                        logger.severe("Error while addScheduleValidationErrorMessages()");
                    }

                    // If the field is not rendered the message is dropped, which avoids targeting
                    // a missing component.
                    if (comp == null) {
                        componentId = null;
                    }

                    if (componentId != null) {
                        SSARequestUtil.addComponentErrorMessage(componentId,
                                SSAModelUtil.getStringFromResourceBundle(errorKey), th.getMessage());
                    }
                } else {
                    // Something wrong. So display more information on the generic error dialog
                    SSAModelUtil.addGenericValidationErrorMessage(null);
                }
            } // for()
        } else { // if (th instanceof SSARequestValidationException) {
            // Something wrong. So display more information on the generic error dialog
            SSAModelUtil.addGenericValidationErrorMessage(th);
        }
    }

    /**
     * Process the Schedule page info and move to next  page - review Page
     */
    private   String processSchedulePageData() {
        return super.doNext();
    }


    /**
     * Method to handle pre-processing logic before before loading the
     * Configuration page.
     *
     * @return void
     */
    public void beforeConfigPageLoad() {
        try {
            SSARequestUtil.getKubeClusterTrainModelBean()
                    .beforeConfigPageLoad();
        } catch (Throwable th) {
            logger.severe("Exception in method beforeConfigPageLoad while loading general configuration step", th);
            SSAModelUtil
                    .handleApplicationException(
                            th,
                            "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_PAGE_LOAD_ERROR");
        }
    }

    /**
     * Method to handle pre-processing logic before loading the Review Step. It
     * should get the latest values of the deployment request data and process
     * it. This will prevent problem of going back and forth the wizard. Without
     * this there is no way for the UI to know when user revisits the review
     * step, and so display the latest data from the deployment request.
     *
     * @return void
     */
    public void beforeReviewPageLoad() {
        try {
            SSARequestUtil.getKubeClusterTrainModelBean().beforeReviewPageLoad();
        } catch (Throwable th) {
            logger.severe("Exception in method beforeReviewPageLoad while loading review step", th);
            SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_REVIEW_PAGE_LOAD_ERROR");
        }
    }

    /**
     * Handle Network Profile Selection
     *
     * @param vce
     */
    public void nwProfileSelectionValueChange(ValueChangeEvent vce) {
        SSACreateKubeClusterTrainModelBean modelBean = SSARequestUtil
                .getKubeClusterTrainModelBean();
        SSANWProfileData profile = (SSANWProfileData) (vce.getNewValue());
        modelBean.setSelectedNwProfile(profile);
        AdfUtil.addPartialTarget(GENERAL_GROUP_COMPONENT_ID);

    }


    /**
     * Handle Load Balancer Network Profile Selection
     *
     * @param vce
     */
    public void loadBalancerNwProfileSelectionValueChange(ValueChangeEvent vce) {
        SSACreateKubeClusterTrainModelBean modelBean = SSARequestUtil
                .getKubeClusterTrainModelBean();
        SSANWProfileData profile = (SSANWProfileData) (vce.getNewValue());
        modelBean.setLoadBalancerNwProfile(profile);
        AdfUtil.addPartialTarget(GENERAL_GROUP_COMPONENT_ID);

    }


    /**
     * Handle zone Selection
     *
     * @param vce
     */
    public void zoneSelectionValueChange(ValueChangeEvent vce) {
        SSACreateKubeClusterTrainModelBean modelBean = SSARequestUtil
                .getKubeClusterTrainModelBean();
        SSAUserZone newZoneseld = (SSAUserZone) (vce.getNewValue());
        modelBean.setSelectedZone(newZoneseld);
        // Selections made for the old zone are reset when the zone changes.
        modelBean.resetComponentSelection();
        AdfUtil.addPartialTarget(GENERAL_GROUP_COMPONENT_ID);
    }

    /**
     * Handle zone ipAssignment type Selection
     *
     * @param vce
     */
    public void ipAssignmentValueChange(ValueChangeEvent vce) {
        SSACreateKubeClusterTrainModelBean modelBean = SSARequestUtil
                .getKubeClusterTrainModelBean();
        String ipType = (String) (vce.getNewValue());
        // The new value is compared with localized labels, so the chosen label must match the
        // bundle text for the current locale. Anything else leaves the assignment type unchanged.
        // A null value throws.
        if (ipType.equalsIgnoreCase(getStringFromResourceBundle("SSA_REQUEST_WIZARD_IP_ASSIGNMENT_DHCP"))) {
            modelBean.setIpAssignmentType(IP_ASSIGNMENT_TYPE_DHCP);
            modelBean.setDhcpFlag(true);
            modelBean.setNwProfileFlag(false);
        } else if (ipType.equalsIgnoreCase(getStringFromResourceBundle("SSA_REQUEST_WIZARD_IP_ASSIGNMENT_NP"))) {
            modelBean.setIpAssignmentType(IP_ASSIGNMENT_TYPE_NW_PROFILE);
            modelBean.setNwProfileFlag(true);
            modelBean.setDhcpFlag(false);
        }
        AdfUtil.addPartialTarget(GENERAL_GROUP_COMPONENT_ID);
        // This also refreshes the profile area, which depends on the selected IP assignment type.
        AdfUtil.addPartialTarget("emT:genpgl1");
    }

    public static String getStringFromResourceBundle(String rbKey) {
        ResourceBundle resourceBundle = ResourceBundle.getBundle(
                "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg",
                EMExecutionContext.getExecutionContext().getLocale());
        return resourceBundle.getString(rbKey);
    }

    /**
     * Get the network profiles of the selected network, loading the network
     * data of the selected zone first if needed.
     *
     * @return List of network profiles
     */
    public List<SSANWProfileData> getNwProfileList() {
        SSACreateKubeClusterTrainModelBean modelBean = SSARequestUtil
                .getKubeClusterTrainModelBean();
        SSAKubeClusterNetworkDetails networkDetails = modelBean.getSsaKubeClusterNetworkDetails();
        // Network data for the zone is loaded lazily, once, on first access. A null networkDetails
        // skips the load but then throws on the lookup below.
        if (networkDetails != null && !networkDetails.isIsNetworkDataLoaded()) {
            SSAModelUtil.loadNetworkData(networkDetails, modelBean.getSelectedZone());
        }
        List<SSANWProfileData> list = (List) networkDetails.getPhysicalNetworkToNetworkProfilesMap()
                .get(modelBean.getNetworkName());
        return list;
    }

    /**
     * Get the list of IP Assignment Type
     *
     * @return List of IPAssignment - DHCP and Network Profilce
     */
    public List<String> getIpAssignmentList() {
        List<String> list = new ArrayList<String>();
        list.add(IP_ASSIGNMENT_TYPE_DHCP);
        list.add(IP_ASSIGNMENT_TYPE_NW_PROFILE);
        return list;
    }

    /**
     * Return listener for selecting a virtual network.
     *
     * @param re
     *            the object with selected information
     */

    public void physicalNetworkSelectorReturnListener(ReturnEvent re) {

        Vnet selectedVnet = (Vnet) re.getReturnValue();
        AdfUtil.addPartialTarget(NETWORK_COMPONENT_ID);

        // The network field is refreshed even when the selector returns nothing, for example on
        // cancel.
        if (selectedVnet != null) {
            SSACreateKubeClusterTrainModelBean modelBean = SSARequestUtil
                    .getKubeClusterTrainModelBean();
            modelBean.setNetworkName(selectedVnet.getName());
            // The name is stored both in the model and in the request config as the public
            // network.
            modelBean.getKubeClusterRequestRequest().getRequestConfigData().setPublicNetworkName(selectedVnet.getName());
            AdfUtil.addPartialTarget(NETWORK_COMPONENT_ID);
            AdfUtil.addPartialTarget(LB_COMPONENT_ID);
        }
    }

    /**
     * This function will be called when the user clicks on the *Finish*
     * button. It validates the user quota and then calls the submitRequest
     * function to submit the request, or shows the quota error popup.
     *
     * @param event ActionEvent
     */
    public void finishButtonClicked(ActionEvent event) {
        try {
            SSACreateKubeClusterTrainModelBean trainModelBean
                    = SSARequestUtil.getKubeClusterTrainModelBean();
            boolean retVal = trainModelBean.validateUserQuota();
            // Submission happens only within quota; otherwise the quota popup is shown and the
            // wizard stays open.
            if (retVal) {
                submitRequest();
            } else {
                UIComponent component = AdfUtil.findComponent(QUOTA_ERROR_POPUP_ID);
                if (component instanceof RichPopup) {
                    RichPopup popup = (RichPopup)component;
                    RichPopup.PopupHints hints = new RichPopup.PopupHints();
                    popup.show(hints);
                }
            }
        } catch (Throwable th) {
            logger.severe("Error occurred while submitting request"
                    + " in method finishButtonClicked", th);
            SSAModelUtil.handleApplicationException(th,
                    "SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_ERROR");
            SSAModelUtil.handleApplicationException(th,
                    "SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_ERROR");
        }
    }

    public void handleQuotaWarningDialog(DialogEvent event) {
        try {
            // Only OK leaves the wizard, going back to the view it was opened from.
            if (event.getOutcome().equals(DialogEvent.Outcome.ok)) {
                SSACreateKubeClusterTrainModelBean trainModelBean
                        = SSARequestUtil.getKubeClusterTrainModelBean();
                SSAModelUtil.navigateToView(trainModelBean.getPreviousViewParam());
                SSAModelUtil.navigateToAction("cancel");
            }
        } catch (Throwable th) {

            logger.severe("Error occurred while submitting request"
                    + " in method handleQuotaWarningDialog", th);
            SSAModelUtil.handleApplicationException(th,
                    "SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_ERROR");

        }
    }

    /**
     * Submits the request, shows the confirmation message and navigates back
     * to the previous view.
     */
    private void submitRequest() throws Throwable {
        SSACreateKubeClusterTrainModelBean trainModelBean = SSARequestUtil
                .getKubeClusterTrainModelBean();
        trainModelBean.submitRequest();

        String successMsg = SSAModelUtil
                .getStringFromResourceBundle("SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_SUCCESS_MSG");
        String homeTabName = SSAModelUtil
                .getStringFromResourceBundle("SSA_HOMEPAGE_HOME_TAB_NAME");
        // Placeholder {0} is the request name and {1} the home tab name.
        String formattedMessage = MessageFormat.format(successMsg, trainModelBean.getRequestName(), homeTabName);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, formattedMessage, formattedMessage, true);
        // The confirmation is shown before navigating back, and "submit" ends the task flow.
        SSAModelUtil.navigateToView(trainModelBean.getPreviousViewParam());
        SSAModelUtil.navigateToAction("submit");
    }

    /**
     * Returns whether the finish button is disabled.
     *
     * @return boolean - false on the review page, true otherwise.
     */
    public boolean isFinishButtonDisabled() {

        // Finish is enabled only on the review page.
        if (isReviewPage()) {
            return false;
        }
        return true;
    }

    /**
     * Returns whether the review button is disabled.
     *
     * @return boolean - always true.
     */
    public boolean isReviewButtonDisabled() {
        return true;
    }

    /**
     * Render the review button on every page except the review page.
     * @return true if the review page is not displayed
     */
    public boolean isRenderReviewButton() {
        return !isReviewPage();
    }

    private boolean isGeneralPage() {
        String currentStopViewId = AdfUtil.viewId();
        return GENERAL_PAGE_VIEW_ID.equals(currentStopViewId);
    }

    private boolean isConfigurationPage() {
        String currentStopViewId = AdfUtil.viewId();
        return CONFIGURATION_PAGE_VIEW_ID.equals(currentStopViewId);
    }

    private boolean isSchedulePage() {
        String currentStopViewId = AdfUtil.viewId();
        return SCHEDULE_PAGE_VIEW_ID.equals(currentStopViewId);
    }

    private boolean isReviewPage() {
        String currentStopViewId = AdfUtil.viewId();
        return REVIEW_PAGE_VIEW_ID.equals(currentStopViewId);
    }
}
