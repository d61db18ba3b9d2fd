/*
 * Backs the source-selection step of an assembly deployment wizard: page events read and write a
 * page-flow-scoped page model, and goNext turns that model into a deployment request. The
 * constructor resolves the page model and, when the inter-page message bean carries a
 * selected-target list, builds an EMTarget from its first entry. Dialog, popup and value-change
 * handlers keep the profile (deployment plan) fields, source-component flags and node deployment
 * list consistent, and queue partial refreshes of the components they affect. goNext runs validate
 * and then applyData, which builds or updates an AssemblyDeploymentRequest, may apply a plan to
 * it, stores it in page flow scope and reinitialises the network and agent page model.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.component.rich.layout.RichPanelHeader;
import oracle.adf.view.rich.component.rich.nav.RichCommandImageLink;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlanManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emInternalSDK.vt.service.target.EMTarget;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.CreateVmSourceSelectionPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.NetworkAndAgentPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.util.VtAssemblyUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.common.AssemblyModel;
import oracle.sysman.vt.provisioning.ui.deployment.imageselector.ImageEntity;
import oracle.sysman.vt.provisioning.ui.deployment.imageselector.ImageSelectorRegionUIBean;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.render.ExtendedRenderKitService;
import org.apache.myfaces.trinidad.util.Service;

/*Backing bean for the source selection page of the assembly deployment flow*/
public class CreateVmSourceSelectionView {

    /**
     * Every component id below carries this naming-container prefix, because findComponent and the
     * error-message helpers need the full id of the component inside the page template.
     */
    private static final String PAGE_TEMPLATE_ID = "emT:";
    /**
     * Client id of the target field; validate attaches TARGET_EMPTY_ERR_MSG to it.
     */
    private static final String TARGET_SELECTION_ID = PAGE_TEMPLATE_ID + "fakeLOVInputText";
    private static final String SOURCE_COMPONENT_SELECTION_ID = PAGE_TEMPLATE_ID + "fakeLOVButtonForEntity";
    /**
     * Ids of the assembly instance name and request name fields, where validate and applyData
     * attach name errors.
     */
    private static final String ASSEMBLY_INSTANCE_NAME_ID = PAGE_TEMPLATE_ID + "it1";
    private static final String REQUEST_INSTANCE_NAME_ID = PAGE_TEMPLATE_ID + "it2";
    /**
     * Id of the node deployment table; validate puts the no-nodes error on it.
     */
    private static final String DEPINFO_TABLE_ID = PAGE_TEMPLATE_ID + "t1";
    private static final String DEP_PLAN_NAME_ID = PAGE_TEMPLATE_ID + "fakeLOVButtonForDeplPlan";

    /**
     * Model shared with the other pages of the flow; every handler reads or writes it and assumes
     * it is non-null, since it is resolved only once, here in the constructor.
     */
    CreateVmSourceSelectionPageModel sourceSelPageModel = null;
    /**
     * Built from the first entry of the inter-page SELECTED_TARGET list; stays null when no such
     * list was passed to this page.
     */
    private EMTarget target = null;
    Logger logger = Logger.getLogger(CreateVmSourceSelectionView.class);

    public CreateVmSourceSelectionView() {
        // The EL expression names the page-flow-scoped bean, so this view works on the same model
        // instance as the other beans of the flow.
        sourceSelPageModel =
                (CreateVmSourceSelectionPageModel) EMObjectUtil.getEMObject("pageFlowScope.createVmSourceSelPageModelBean");

        InterPageMessageBean ipmb = InterPageMessageBean.getCurrentInstance();
        Map ipmbMap = ipmb.getParams();
        // The inter-page parameter map is untyped, so the value is cast to a list of VTTarget;
        // only index 0 is read, and an empty list would throw IndexOutOfBoundsException at get(0).
        if (ipmbMap.get("SELECTED_TARGET") != null) {
            List<VTTarget> targets = (List<VTTarget>) ipmbMap.get("SELECTED_TARGET");

            VTTarget tt = targets.get(0);
            target = new EMTarget(tt.getTargetType(), tt.getTargetName());
        }
    }


    public void depTargetTypeValueChange(ValueChangeEvent valueChangeEvent) {
        String oldValue = valueChangeEvent.getOldValue().toString();
        String newValue = valueChangeEvent.getNewValue().toString();
        if (oldValue.equals(newValue))
            return;
    }

    /**
     * Maps the first character of the new value to a source type ('0' imported, '1' software
     * library, '2' PXE), then shows or hides the emT:pgl5 group based only on the PXE flag. A
     * value starting with any other character changes no flag, and an empty string would throw at
     * charAt(0).
     */
    public void creationApproachValueChange(ValueChangeEvent valueChangeEvent) {
        String oldValue = valueChangeEvent.getOldValue().toString();
        String newValue = valueChangeEvent.getNewValue().toString();
        final FacesContext facesContext = FacesContext.getCurrentInstance();
        String groupCompName = "emT:pgl5";
        final UIViewRoot viewRoot = facesContext.getViewRoot();
        if (viewRoot != null) {
            RichPanelGroupLayout assmGroup = (RichPanelGroupLayout) viewRoot.findComponent(groupCompName);
            // Worked example: new value "2" calls setSourceCompSelectedAsPxe(true), so
            // isSourceCompSelectedAsPxe returns true below and the group is hidden; "0" or "1"
            // leave the group visible as long as the PXE flag is false.
            switch (newValue.charAt(0)) {
            case '0':
                sourceSelPageModel.setSourceCompSelectedAsImported(true);
                break;
            case '1':
                sourceSelPageModel.setSourceCompSelectedAsSftwrLib(true);
                break;
            case '2':
                sourceSelPageModel.setSourceCompSelectedAsPxe(true);
                break;
            }
            // findComponent returns null when the id is not in the view tree, so the visibility
            // change and refresh are skipped in that case instead of failing.
            if (assmGroup != null) {
                if (!sourceSelPageModel.isSourceCompSelectedAsPxe()) {
                    assmGroup.setVisible(true);
                } else {
                    assmGroup.setVisible(false);
                }
                // Queuing the group as a partial target makes it re-render in the partial
                // response, so the new visibility reaches the browser without a full page render.
                RequestContext.getCurrentInstance().addPartialTarget(assmGroup);
            }
        }
    }


    /**
     * The event values are not read; as long as no profile is in use, any change of the source
     * field marks the source as an imported component.
     */
    public void componentSourceValueChange(ValueChangeEvent valueChangeEvent) {

        if (!(sourceSelPageModel.isCreationModeIsProfile()))
            sourceSelPageModel.setSourceCompSelectedAsImported(true);
    }

    /**
     * On OK, profile mode is on only when a non-empty plan name was chosen; for example a null or
     * "" name turns profile mode off and marks the source as imported. Any other outcome turns
     * profile mode off and blanks name, type and description to "".
     */
    public void handleSelectProfileDialogEvent(DialogEvent dialogEvent) throws Exception {
        // compareTo on the outcome enum returns 0 only for the same constant, so this branch runs
        // for the ok outcome alone.
        if (dialogEvent.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0) {
            String profileName = sourceSelPageModel.getDeploymentPlanName();
            if (profileName != null && profileName.length() > 0)
                sourceSelPageModel.setCreationModeIsProfile(true);
            else
                sourceSelPageModel.setCreationModeIsProfile(false);
            if (!(sourceSelPageModel.isCreationModeIsProfile()))
                sourceSelPageModel.setSourceCompSelectedAsImported(true);
        } else {
            sourceSelPageModel.setCreationModeIsProfile(false);

            sourceSelPageModel.setDeploymentPlanName("");
            sourceSelPageModel.setDeploymentPlanType("");
            sourceSelPageModel.setDeploymentPlanDesc("");
        }
    }

    /**
     * Runs on page load; the flag is cleared first so the mode-selection popup opens at most once
     * per flag setting, even though the page may load again later in the flow.
     */
    public void handleOnLoadPageAction(ActionEvent actionEvent) {

        if (this.sourceSelPageModel.isOpenPopupForModeSelection()) {
            this.sourceSelPageModel.setOpenPopupForModeSelection(false);
            // Seeds the plan fields with the page model's placeholder profile name, description
            // and type before the popup is shown.
            this.sourceSelPageModel.setDeploymentPlanName(CreateVmSourceSelectionPageModel.DEF_PROFILE_NAME_FOR_UI_TEMP);
            this.sourceSelPageModel.setDeploymentPlanDesc(CreateVmSourceSelectionPageModel.DEF_PROFILE_DESC_FOR_UI_TEMP);
            this.sourceSelPageModel.setDeploymentPlanType(CreateVmSourceSelectionPageModel.DEF_PROFILETYPE_FOR_UI_TEMP);

            FacesContext context = FacesContext.getCurrentInstance();
            // The render kit service queues customHandler() as client script, which the browser
            // runs after this response is processed.
            ExtendedRenderKitService erks = Service.getService(context.getRenderKit(), ExtendedRenderKitService.class);
            erks.addScript(context, "customHandler();");
            
        }


    }

    /**
     * Same seeding and client script as the on-load path, but unconditional, so the dialog can be
     * reopened from its button at any time.
     */
    public void handleLaunchProfileDialogAction(ActionEvent actionEvent) {
        this.sourceSelPageModel.setDeploymentPlanName(CreateVmSourceSelectionPageModel.DEF_PROFILE_NAME_FOR_UI_TEMP);
        this.sourceSelPageModel.setDeploymentPlanDesc(CreateVmSourceSelectionPageModel.DEF_PROFILE_DESC_FOR_UI_TEMP);
        this.sourceSelPageModel.setDeploymentPlanType(CreateVmSourceSelectionPageModel.DEF_PROFILETYPE_FOR_UI_TEMP); 
        
        FacesContext context = FacesContext.getCurrentInstance();
        ExtendedRenderKitService erks = Service.getService(context.getRenderKit(), ExtendedRenderKitService.class);
        erks.addScript(context, "customHandler();");
    }
    
    /**
     * Blanks the plan fields only while profile mode is off, so a profile chosen earlier survives
     * skipping the popup. The header and clear button are then refreshed, and hidePopup() is
     * queued only when a view root exists.
     */
    public void handleProfileSelectPopupSkipAction(ActionEvent actionE){
        if(!sourceSelPageModel.isCreationModeIsProfile()){
            sourceSelPageModel.setDeploymentPlanName("");
            sourceSelPageModel.setDeploymentPlanType("");
            sourceSelPageModel.setDeploymentPlanDesc("");
        }
        final FacesContext facesContext = FacesContext.getCurrentInstance();
        String groupCompName = "emT:noProfileUsageHeader";
        final UIViewRoot viewRoot = facesContext.getViewRoot();
        if (viewRoot != null) {
        // The cast assumes the found component is a RichPanelHeader; a null result (id absent)
        // skips the refresh.
        RichPanelHeader assmGroup = (RichPanelHeader) viewRoot.findComponent(groupCompName);
        if (assmGroup != null){
            System.out.println("PPR REFRESH CALL" );
                RequestContext.getCurrentInstance().addPartialTarget(assmGroup);
        }
        // The clear button is refreshed too so its state follows the possibly cleared plan fields.
        RichCommandImageLink ricButton = (RichCommandImageLink) viewRoot.findComponent("emT:clearBtn1");
        if(ricButton != null){
            RequestContext.getCurrentInstance().addPartialTarget(ricButton);   
        }
            
        ExtendedRenderKitService erks = Service.getService(facesContext.getRenderKit(), ExtendedRenderKitService.class);
        erks.addScript(facesContext, "hidePopup();");  
        
        
        } 
    }
    
    /**
     * Cancelling the popup applies the same rule as skipping: plan fields are blanked only when no
     * profile is in use, but no components are refreshed and no script is queued.
     */
    public void handleProfileSelectPopupCancellation(PopupCanceledEvent popupCanceledEvent){
        if(!sourceSelPageModel.isCreationModeIsProfile()){
            sourceSelPageModel.setDeploymentPlanName("");
            sourceSelPageModel.setDeploymentPlanType("");
            sourceSelPageModel.setDeploymentPlanDesc("");
        }
    }

    /**
     * Only a yes outcome clears the profile; any other outcome leaves mode and fields untouched.
     * After clearing, the header, profile name field, target group and clear button are each
     * queued for refresh when found, so all of them re-render with the blank values.
     */
    public void handleClearProfileSelection(DialogEvent dialogEvent) {

        if (dialogEvent.getOutcome().compareTo(DialogEvent.Outcome.yes) == 0) {
            sourceSelPageModel.setCreationModeIsProfile(false);
            sourceSelPageModel.setDeploymentPlanName("");
            sourceSelPageModel.setDeploymentPlanType("");
            sourceSelPageModel.setDeploymentPlanDesc("");
            final FacesContext facesContext = FacesContext.getCurrentInstance();
            final UIViewRoot viewRoot = facesContext.getViewRoot();
            if (viewRoot != null) {
                RichPanelHeader assmGroup = (RichPanelHeader) viewRoot.findComponent("emT:noProfileUsageHeader");
                if (assmGroup != null) {
                    RequestContext.getCurrentInstance().addPartialTarget(assmGroup);
                }
                RichInputText ricText = (RichInputText) viewRoot.findComponent("emT:profileName");
                
                if(ricText != null){
                    RequestContext.getCurrentInstance().addPartialTarget(ricText);   
                }
                RichPanelGroupLayout selTgtGrp = (RichPanelGroupLayout) viewRoot.findComponent("emT:pgl3");
                if(selTgtGrp != null){
                    RequestContext.getCurrentInstance().addPartialTarget(selTgtGrp);
                }
                RichCommandImageLink ricButton = (RichCommandImageLink) viewRoot.findComponent("emT:clearBtn1");
                if(ricButton != null){
                    RequestContext.getCurrentInstance().addPartialTarget(ricButton);   
                }
            }
        }

    }

    /**
     * Runs every check without stopping at the first failure, so the user sees all errors
     * together; each failure shows a message on its field id, logs the localized text and sets
     * valid to false. As a side effect it also sets the virtualization context.
     */
    public boolean validate() {
        boolean valid = true;

        // validate all required fields are set
        if (DeploymentUtil.checkIfEmpty(sourceSelPageModel.getDepTargetName())) {
            DeploymentUtil.showErrorMessage(TARGET_SELECTION_ID, "TARGET_EMPTY_ERR_MSG", "TARGET_EMPTY_ERR_MSG");
            logger.severe(DeploymentUtil.getLocalizedString("TARGET_EMPTY_ERR_MSG", null, null));
            valid = false;
        }

        // A plan name is required only when plan selection is switched on; with selection off, an
        // empty name passes.
        if (sourceSelPageModel.isAllowDeploymentPlanSelection() &&
            DeploymentUtil.checkIfEmpty(sourceSelPageModel.getDeploymentPlanName())) {
            DeploymentUtil.showErrorMessage(DEP_PLAN_NAME_ID, "DEP_PLAN_EMPTY_ERR_MSG", "DEP_PLAN_EMPTY_ERR_MSG");
            logger.severe(DeploymentUtil.getLocalizedString("DEP_PLAN_EMPTY_ERR_MSG", null, null));
            valid = false;
        }

        if (DeploymentUtil.checkIfEmpty(sourceSelPageModel.getSourceComponentName())) {
            DeploymentUtil.showErrorMessage(SOURCE_COMPONENT_SELECTION_ID, "SOURCE_COMP_EMPTY_ERR_MSG",
                                            "SOURCE_COMP_EMPTY_ERR_MSG");
            logger.severe(DeploymentUtil.getLocalizedString("SOURCE_COMP_EMPTY_ERR_MSG", null, null));
            valid = false;
        }

        // Instance name checks run in the order empty, character format, uniqueness; the else-if
        // chain shows at most one of these messages, and the database lookup runs only for a
        // non-empty alphanumeric name.
        if (DeploymentUtil.checkIfEmpty(sourceSelPageModel.getAssemblyInstanceName())) {
            DeploymentUtil.showErrorMessage(ASSEMBLY_INSTANCE_NAME_ID, "ASSEMBLY_INSTANCE_NAME_EMPTY_ERR_MSG",
                                            "ASSEMBLY_INSTANCE_NAME_EMPTY_ERR_MSG");
            logger.severe(DeploymentUtil.getLocalizedString("ASSEMBLY_INSTANCE_NAME_EMPTY_ERR_MSG", null, null));
            valid = false;
        } else if (DeploymentUtil.containsNonAlphaNumeric(sourceSelPageModel.getAssemblyInstanceName())) {
            DeploymentUtil.showErrorMessage(ASSEMBLY_INSTANCE_NAME_ID, "ASSEMBLY_INSTANCE_NAME_FORMAT_MSG",
                                            "ASSEMBLY_INSTANCE_NAME_FORMAT_MSG");
            logger.severe(DeploymentUtil.getLocalizedString("ASSEMBLY_INSTANCE_NAME_FORMAT_MSG", null, null));
            valid = false;
        } else {
            try {

                // Uniqueness is checked against entity type oracle_assembly_instance over the
                // execution-context connection, and is skipped entirely when the page model is in
                // add-nodes mode.
                if ((!sourceSelPageModel.isForAddNodes()) && !VtTargetUtil.isEntityNameAvailable("oracle_assembly_instance",
                                                                                                 sourceSelPageModel.getAssemblyInstanceName(),
                                                                                                 EMExecutionContext.getExecutionContext().getConnection())) {
                    DeploymentUtil.showErrorMessage(ASSEMBLY_INSTANCE_NAME_ID,
                                                    "ASSEMBLY_INSTANCE_NAME_ALREADY_EXISTS_MSG",
                                                    "ASSEMBLY_INSTANCE_NAME_ALREADY_EXISTS_MSG");
                    logger.severe(DeploymentUtil.getLocalizedString("ASSEMBLY_INSTANCE_NAME_ALREADY_EXISTS_MSG", null,
                                                                    null));
                    valid = false;
                }

            } catch (Exception e) {
                DeploymentUtil.showErrorMessage(ASSEMBLY_INSTANCE_NAME_ID,
                                                "ASSEMBLY_INSTANCE_NAME_EXISTENCE_CHECK_ERR_MSG",
                                                "ASSEMBLY_INSTANCE_NAME_EXISTENCE_CHECK_ERR_MSG");
                logger.severe(DeploymentUtil.getLocalizedString("ASSEMBLY_INSTANCE_NAME_EXISTENCE_CHECK_ERR_MSG", null,
                                                                null), e);
                valid = false;
            }

        }
        
        //Set the virtualization context
        if (!setVirtualizationContext()) {
            valid = false;
        }

        //Validations related to request name
        if (DeploymentUtil.checkIfEmpty(sourceSelPageModel.getRequestName())) {
            DeploymentUtil.showErrorMessage(REQUEST_INSTANCE_NAME_ID, "REQUEST_EMPTY_ERROR", "REQUEST_EMPTY_ERROR");
            logger.severe(DeploymentUtil.getLocalizedString("REQUEST_EMPTY_ERROR", null, null));
            valid = false;
        } else if (!oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.isMatchRequestNamePattern(sourceSelPageModel.getRequestName())) {
            DeploymentUtil.showErrorMessage(REQUEST_INSTANCE_NAME_ID, "REQUEST_NAME_INVALID_ERROR",
                                            "REQUEST_NAME_INVALID_ERROR");
            logger.severe(DeploymentUtil.getLocalizedString("REQUEST_NAME_INVALID_ERROR", null, null));
            valid = false;
        } else if (oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.isRequestNameTooLong(sourceSelPageModel.getRequestName())) {
            // The maximum length goes into the message as a string parameter; for example a
            // maximum of 64 would be passed as {"64"} to both message keys.
            int maxLength = oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.getRequestNameMaxLength();
            String param[] = { maxLength + "" };
            DeploymentUtil.showErrorMessage(REQUEST_INSTANCE_NAME_ID, "REQUEST_NAME_TOO_LONG_ERROR", param,
                                            "REQUEST_NAME_TOO_LONG_ERROR", param);
            logger.severe(DeploymentUtil.getLocalizedString("REQUEST_NAME_TOO_LONG_ERROR", null, null));
            valid = false;
        } else if (DeploymentUtil.checkIfRequestNameIsDuplicate(sourceSelPageModel.getRequestName(),
                                                                EMExecutionContext.getExecutionContext().getEMUser())) {
            DeploymentUtil.showErrorMessage(REQUEST_INSTANCE_NAME_ID, "REQUEST_DUPLICATED_ERROR",
                                            "REQUEST_DUPLICATED_ERROR");
            logger.severe(DeploymentUtil.getLocalizedString("REQUEST_DUPLICATED_ERROR", null, null));
            valid = false;
        }

        //Check if atleast one node's deployment status is set to true
        boolean nodesChosenForDeployment = false;
        if (sourceSelPageModel.getNodeDepInfoList() != null && sourceSelPageModel.getNodeDepInfoList().size() > 0) {
            for (BackendNodeDeploymentInfo infoObj : sourceSelPageModel.getNodeDepInfoList()) {
                if (infoObj.isEnabledForDeployment() && !infoObj.isDeployed()) {
                    nodesChosenForDeployment = true;
                    break;
                }
            }
        }
        if (!nodesChosenForDeployment) {
            DeploymentUtil.showErrorMessage(DEPINFO_TABLE_ID, "NO_NODES_MARKED_FOR_DEPLOYMENT_ERR",
                                            "NO_NODES_MARKED_FOR_DEPLOYMENT_ERR");
            logger.severe(DeploymentUtil.getLocalizedString("NO_NODES_MARKED_FOR_DEPLOYMENT_ERR", null, null));
            valid = false;
        }
      
      //Validation related to maintenance mode                
        if (sourceSelPageModel.getDepTargetTypeName().equals("oracle_vm_server") ||
            sourceSelPageModel.getDepTargetTypeName().equals("Oracle VM Server")) {
            try{
                // The context is set again here with Locale.ENGLISH, replacing the one set above
                // with the session locale.
                VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), 
                                                               "VT", Locale.ENGLISH);
                ServerManager svrManager = ServerManagerFactory.getInstance().getServerManager();
                // A null manager is turned into an exception so the catch below reports it and
                // fails validation.
                if(svrManager == null){                    
                    throw new VirtualizationException("Error retrieving Server Manager instance. Either" +
                                                      " the context is not set or has expired.");
                  }
                // Maintenance mode is looked up by the target name held in the page model.
                if(svrManager.isInMaintenanceMode(sourceSelPageModel.getDepTargetName())){                    
                    DeploymentUtil.showErrorMessage(null, "VIRTUAL_SERVER_UNDER_MAINTENANCE", "VIRTUAL_SERVER_UNDER_MAINTENANCE");
                    valid = false;    
                }                
            } 
            catch(Exception ex){
                // Any failure in the maintenance lookup, including the null-manager case, is
                // logged, shown with its message and fails validation.
                logger.severe(ex.getMessage(), ex);
                DeploymentUtil.showExceptionErrorMessage(null, ex.getMessage());
                valid = false;
            }
        }
        
      //Validation related to VM Role                   
        if(!sourceSelPageModel.isVMRoleEnabled()){
            DeploymentUtil.showErrorMessage(null, "VIRTUAL_MACHINE_ROLE_DISABLED", "VIRTUAL_MACHINE_ROLE_DISABLED");
            valid =  false;
        }        

        return valid;
    }
    
    /**
     * Chooses the binary type from isSwLibEntity and passes the component guid;
     * updateAssemblyContent stores the software library URN as guid for library components and the
     * image id otherwise. Requires a source component to be set on the page model.
     */
    private Request.SourceBinary createRequestSourceBinaryUsingUIInput() throws RequestMgmtException{
            Request.SourceBinary sourceBinary = null;
            if (sourceSelPageModel.getSourceAssemblyComponent().isSwLibEntity()) {
                sourceBinary =
                        Request.SourceBinary.getInstance(Request.SourceBinary.Type.TYPE_SWLIB,
                                                         sourceSelPageModel.getSourceAssemblyComponent().getGuid());
            } else {
                sourceBinary =
                        Request.SourceBinary.getInstance(Request.SourceBinary.Type.TYPE_IMPORTED,
                                                         sourceSelPageModel.getSourceAssemblyComponent().getGuid());
            }
            return sourceBinary;
        }
        
        /**
         * Maps the type name to the enum by comparing with each constant's toString; any other
         * name leaves the type null. It then looks up the parent OVM manager for the selected
         * target GUID; lookup errors are shown and logged but not rethrown, so the method returns
         * null and callers must handle it.
         */
        private DeploymentTarget createDeploymentTargetUsingUIInput() throws RequestMgmtException{
            DeploymentTarget.TargetType depTargetType = null; 
            if (DeploymentTarget.TargetType.oracle_vm_server.toString().equals(sourceSelPageModel.getDepTargetTypeName()))
                depTargetType = DeploymentTarget.TargetType.oracle_vm_server;
            else if (DeploymentTarget.TargetType.oracle_vm_server_pool.toString().equals(sourceSelPageModel.getDepTargetTypeName()))
                depTargetType = DeploymentTarget.TargetType.oracle_vm_server_pool;
            else if (DeploymentTarget.TargetType.oracle_vm_zone.toString().equals(sourceSelPageModel.getDepTargetTypeName()))
                depTargetType = DeploymentTarget.TargetType.oracle_vm_zone;
            
            String[] ovmmInfo = null;
        try {
            // The context is set before the DAO call, and its boolean result is not checked; a
            // context failure still shows its own dialog.
            setVirtualizationContext();
            ovmmInfo = RequestDAO.getParentOvmTargetNameGUID(sourceSelPageModel.getSelectedTargetGuid(),sourceSelPageModel.getDepTargetTypeName());
        } catch (SQLException ex) {
            AdfUtil.showMessageDialog(null, MESSAGE_TYPE.ERROR, ex.getMessage(), ex.getStackTrace().toString());
            logger.severe(ex.getMessage(), ex);
        }
        catch (Exception f) {
            AdfUtil.showMessageDialog(null, MESSAGE_TYPE.ERROR, f.getMessage(), f.getStackTrace().toString());
            logger.severe(f.getMessage(), f);
        }
            DeploymentTarget deploymentTarget = null;
            // Element 1 of the returned array is passed as the first constructor argument,
            // together with the selected target GUID and the mapped type, which may be null.
            if(ovmmInfo != null)
                deploymentTarget = new DeploymentTarget(ovmmInfo[1],sourceSelPageModel.getSelectedTargetGuid(), depTargetType);
            else {
                AdfUtil.showMessageDialog(null, MESSAGE_TYPE.ERROR, "OVM Manager is null", "OVM Manager is null");
                logger.severe("OVM Manager is null");
            }
            return deploymentTarget;
        }
        
        /**
         * Rebuilds the deployment request from the page inputs only when needed, then clears the
         * error flag. Any failure marks the model as applied with errors and is rethrown, so
         * goNext can stay on the page.
         */
        private void applyData() throws Exception{
            setVirtualizationContext();

            // Get current data from attributes on page model objects
            boolean applyRequestRequired =
                sourceSelPageModel.checkAndResetSpecialVariables(sourceSelPageModel.getSelectedTargetGuid(),
                                                                 sourceSelPageModel.getAssemblyInstanceName(),
                                                                 sourceSelPageModel.getRequestName(),
                                                                 sourceSelPageModel.getSourceAssemblyComponent(),
                                                                 sourceSelPageModel.getDeploymentPlanComponentSummary(),
                                                                 sourceSelPageModel.getNodeDepInfoList(),
                                                                 sourceSelPageModel.isDisabledCleanup());
            if (applyRequestRequired) {

                try {

                    // create the request
                    AssemblyDeploymentManager assemblyDepManager = AssemblyDeploymentManager.getInstance();
                    AssemblyDeploymentRequest assemblyDepRequest = null;

                    // Initial core meta data
                    DeploymentUtil.setPageModelToPageFlowScope("CORE_CONFIG_DATA",
                                                               sourceSelPageModel.getAssemblyRequestInitMetaData());
                    AssemblyRequestInitMetadata updatedMetaData = new AssemblyRequestInitMetadata();

                    // Already deployed nodes are disabled only in the list returned by
                    // getClonedNodeDepInfo, so the request leaves them out without this code
                    // editing the page model's list.
                    List<BackendNodeDeploymentInfo> clonedNodesList =
                        assemblyDepManager.getClonedNodeDepInfo(sourceSelPageModel.getNodeDepInfoList());
                    for (BackendNodeDeploymentInfo node : clonedNodesList) {
                        if (node.isDeployed())
                            node.setEnabledForDeployment(false);
                    }
                    updatedMetaData.setNodeDeploymentInfo(clonedNodesList);

                    //update instance name & any other attributes that may have got changed in meantime
                    updatedMetaData.setAssemblyInstanceName(sourceSelPageModel.getAssemblyInstanceName());

                    //Update deployment target if changed
                    DeploymentTarget depTarget = createDeploymentTargetUsingUIInput();
                    if (depTarget == null)
                        throw new Exception("OVM Manager is null");
                    updatedMetaData.setDeploymentTarget(depTarget);

                    //update source assembly
                    updatedMetaData.setSourceBinary(createRequestSourceBinaryUsingUIInput());

                    //get existing request if any
                    Object req = DeploymentUtil.getPageModelFromPageFlowScope("assemblyDeploymentRequest");

                    //update existing request or create new request with latest core meta data
                    if (req != null && !sourceSelPageModel.isSelectedDepPlanRemoved()) {
                        assemblyDepRequest = (AssemblyDeploymentRequest)req;
                        assemblyDepRequest.setRequestName(sourceSelPageModel.getRequestName());
                        assemblyDepManager.updateRequest(assemblyDepRequest, updatedMetaData);
                    } else {
                        assemblyDepRequest =
                                assemblyDepManager.initRequest(sourceSelPageModel.getRequestName(), "", "VT",
                                                               EMExecutionContext.getExecutionContext().getEMUser(),
                                                               updatedMetaData,
                                                               sourceSelPageModel.isForAddNodes());
                    }

                    // if a deployment plan is selected then apply it to AssemblyRequest
                    if (sourceSelPageModel.getDeploymentPlanComponentSummary() != null) {
                        DeploymentPlan plan = null;

                        DeploymentPlanManager depPlanManager = DeploymentPlanManager.getInstance();

                        if (sourceSelPageModel.getSelectedDeploymentPlan() != null)
                            // use the plan already held by the page model
                            plan = sourceSelPageModel.getSelectedDeploymentPlan();
                        else
                            // otherwise fetch the plan by its URN
                            plan =
                                    depPlanManager.getDeploymentPlan(sourceSelPageModel.getDeploymentPlanComponentSummary().getUrn().toString());

                        depPlanManager.applyPlanToRequest(assemblyDepRequest, plan);


                        //update instance name, target and source again after the plan has been applied
                        AssemblyRequestInitMetadata updatedMetaDataAfterDepPlan =
                            new AssemblyRequestInitMetadata();
                        updatedMetaDataAfterDepPlan.setAssemblyInstanceName(updatedMetaData.getAssemblyInstanceName());

                        //Update deployment target if changed
                        updatedMetaDataAfterDepPlan.setDeploymentTarget(updatedMetaData.getDeploymentTarget());

                        //update source assembly
                        updatedMetaDataAfterDepPlan.setSourceBinary(updatedMetaData.getSourceBinary());
                        assemblyDepRequest.setRequestName(sourceSelPageModel.getRequestName());
                        assemblyDepManager.updateRequest(assemblyDepRequest, updatedMetaDataAfterDepPlan);

                    }

                    //Set request options
                    assemblyDepRequest.getRequestConfigData().setDisablePartialCleanup(sourceSelPageModel.isDisabledCleanup());

                    //Store final request object in page flow scope
                    DeploymentUtil.setPageModelToPageFlowScope("assemblyDeploymentRequest", assemblyDepRequest);
                    NetworkAndAgentPageModel networkAndAgentPageModel =
                        (NetworkAndAgentPageModel)DeploymentUtil.getPageModelFromPageFlowScope("networkAndAgentPageModelBean");
                    // The network and agent model is reinitialised from the new request so the
                    // next page shows matching data; its failure is reported and rethrown, which
                    // lands in the generic catch below.
                    if (networkAndAgentPageModel != null) {
                        try {
                            networkAndAgentPageModel.initData();
                        } catch (Exception e) {
                            logger.severe("Error while populating the Network and Agent Configuration objects from Request. " +
                                          e.getMessage(), e);
                            DeploymentUtil.getLocalizedString("NETWORK_AGENT_PAGE_INIT_ERR", null, null);
                            DeploymentUtil.showErrorMessage(null, "NETWORK_AGENT_PAGE_INIT_ERR",
                                                            "NETWORK_AGENT_PAGE_INIT_ERR");
                            throw e;
                        }
                    }
                    
                } catch (RequestMgmtException rme) {
                    logger.severe("RequestMgmtException while applying Request to Page Model objects of Assembly Deployment flow. " +
                                  rme.getMessage(), rme);
                    // Error code 1212 is reported on the instance name field as
                    // NAME_NOT_AVAILABLE; any other code gets the general apply error. Both paths
                    // also show the exception text, set the error flag and rethrow.
                    if (rme.getErrorCode() == 1212) {
                        DeploymentUtil.showErrorMessage(ASSEMBLY_INSTANCE_NAME_ID, "NAME_NOT_AVAILABLE",
                                                        "NAME_NOT_AVAILABLE");
                        logger.severe(DeploymentUtil.getLocalizedString("NAME_NOT_AVAILABLE", null, null));
                    } else
                        DeploymentUtil.showErrorMessage(null, "APPLY_REQUEST_TO_PAGEMODEL_INIT_ERR",
                                                        "APPLY_REQUEST_TO_PAGEMODEL_INIT_ERR");
                    DeploymentUtil.showExceptionErrorMessage(null, rme.getMessage());
                    sourceSelPageModel.setApplyCompletedWithErrors(true);
                    throw rme;
                } catch (Exception e) {
                    logger.severe("Error while applying Request to Page Model objects of Assembly Deployment flow. " +
                                  e.getMessage(), e);
                    DeploymentUtil.showErrorMessage(null, "APPLY_REQUEST_TO_PAGEMODEL_INIT_ERR",
                                                    "APPLY_REQUEST_TO_PAGEMODEL_INIT_ERR");
                    DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());
                    sourceSelPageModel.setApplyCompletedWithErrors(true);
                    throw e;
                }
            }
            // Reached only when no exception escaped, including the case where no rebuild was
            // needed.
            sourceSelPageModel.setApplyCompletedWithErrors(false);
        }

    /**
     * action on next button
     * @return the navigation outcome, or null if validation or applying the data failed
     */
    public String goNext() {
        // Returns the navigation outcome only when validation passes and applyData completes; any
        // exception from applyData is shown in a dialog and null keeps the user on this page.
        if (validate()) {
            try {
                // apply data and intialize data for the following pages
                applyData();
                return "gotoNetworkAndAgentConfigPage";
            } catch (Exception e) {
                AdfUtil.showMessageDialog(null, MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), e.getLocalizedMessage());
                logger.severe(e.getMessage(), e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Loads the assembly images available for the current target, target type and manager name
     * into a new selector bean, preselects the current component name and publishes the bean in
     * request scope for the selector region to read.
     */
    public void handleOpenImageSelector(ActionEvent actionEvent) {
        ImageSelectorRegionUIBean imageSelectorRegionUIBean = new ImageSelectorRegionUIBean();
        imageSelectorRegionUIBean.getAllAvaliableImages(sourceSelPageModel.getDepTargetName(),
                                                        sourceSelPageModel.getDepTargetTypeName(),
                                                        sourceSelPageModel.getOvmManagerName(),
                                                        ImageEntity.ImageType.ASSEMBLY.getName(), false);
        List<String> imageNames = new ArrayList<String>();
        imageNames.add(sourceSelPageModel.getSourceComponentName());
        imageSelectorRegionUIBean.setSelectedImageNames(imageNames);
        AdfUtil.valueExpression("#{requestScope.imageSelectorRegionUIBean}", ImageSelectorRegionUIBean.class).setValue(AdfUtil.elContext(),
                                                                                                                       imageSelectorRegionUIBean);
    }

    /**
     * Sets the chosen image as the source component, fills in a generated request name if none is
     * set, then regenerates the node deployment list for the new source and target. assmbDefReq
     * may be null, as from returnFromImageSelector; then no config data is passed and the cleanup
     * flag is left unchanged.
     */
    public void updateAssemblyContent(ImageEntity image, AssemblyDeploymentRequest assmbDefReq) {

        // Build an AssemblyModel from the selected image and set it on the page model,
        // then regenerate the node deployment info for it.
        AssemblyDeploymentRequestConfigData assemblyReqConfigData = null;
        if (assmbDefReq != null)
            assemblyReqConfigData = assmbDefReq.getRequestConfigData();

        AssemblyModel assembly = new AssemblyModel();
        assembly.setImported(image.isImported());
        assembly.setName(image.getName());
        assembly.setDescription(image.getDescription());
        // Software library images are identified by their library URN and other images by their
        // id; createRequestSourceBinaryUsingUIInput later passes this guid on unchanged.
        if (image.isSwlibComponent())
            assembly.setGuid(image.getSwlibEntiryUrn());
        else
            assembly.setGuid(image.getId());
        assembly.setSwLibEntity(image.isSwlibComponent());
        sourceSelPageModel.setSourceComponentName(assembly.getName());
        sourceSelPageModel.setSourceAssemblyComponent(assembly);
        sourceSelPageModel.setComponentSelected(true);

        // A user-entered request name is kept; only an empty one is replaced by a generated
        // assembly deployment name.
        if (DeploymentUtil.checkIfEmpty(sourceSelPageModel.getRequestName())) {
            sourceSelPageModel.setRequestName(DeploymentUtil.generateRequestName(RequestType.ASSEMBLY_DEPLOYMENT));
        }

        try {
            setVirtualizationContext();
            Request.SourceBinary sourceBinary = createRequestSourceBinaryUsingUIInput();
            DeploymentTarget deploymentTarget = null;
            deploymentTarget = createDeploymentTargetUsingUIInput();


            AssemblyDeploymentManager assemblyDepManager = AssemblyDeploymentManager.getInstance();
            sourceSelPageModel.setNodeDepInfoList(assemblyDepManager.generateNodeDeploymentInfo(sourceBinary,
                                                                                                deploymentTarget,
                                                                                                assemblyReqConfigData));
            // The structure counts as extracted only for a non-null, non-empty list; for example
            // an empty list returned by the manager leaves the flag false.
            sourceSelPageModel.setAssemblyNodeStructureExtracted(sourceSelPageModel.getNodeDepInfoList() != null &&
                                                                 sourceSelPageModel.getNodeDepInfoList().size() > 0);

            if (assemblyReqConfigData != null)
                sourceSelPageModel.setDisabledCleanup(assemblyReqConfigData.isDisablePartialCleanup());

        } catch (Exception ve) {
            AdfUtil.showMessageDialog(null, MESSAGE_TYPE.ERROR,
                                      "Deployment information for assembly nodes could not be accessed.",
                                      "Deployment information for assembly nodes could not be accessed.");
            logger.severe("Deployment information for assembly nodes could not be accessed.");
        }

        // The three page headers are refreshed whether or not node generation succeeded, so the
        // new component name always appears.
        VtAssemblyUiUtil.initiatePartialRefresh(PAGE_TEMPLATE_ID + "ph2");
        VtAssemblyUiUtil.initiatePartialRefresh(PAGE_TEMPLATE_ID + "ph3");
        VtAssemblyUiUtil.initiatePartialRefresh(PAGE_TEMPLATE_ID + "ph4");
    }

    /**
     * Ignores a cancelled selector; otherwise uses only the first selected image, so an empty
     * selection would throw at get(0). For a non-imported software library component of upload or
     * external-agent type, four warnings are shown when the library user password is not set.
     */
    public void returnFromImageSelector(ReturnEvent e) {
        ImageSelectorRegionUIBean ret = (ImageSelectorRegionUIBean)e.getReturnValue();
        List<ImageEntity> images = ret.getSelectedImages();
        if (!ret.isCanceled()) {
            ImageEntity image = images.get(0);
            updateAssemblyContent(image, null);
            try {
                if (sourceSelPageModel.getSourceAssemblyComponent().isSwLibEntity() &&
                    !sourceSelPageModel.getSourceAssemblyComponent().isImported() &&
                    oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.isSWLibUploadTypeOrExtAgent(sourceSelPageModel.getSourceAssemblyComponent().getGuid())) {
                    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                    // The password check is skipped when no connection is available.
                    if (conn != null) {
                        if (!VtServiceUtil.isVtSwlibUserPasswordSet(conn)) {
                            UIUtils.showMessageDialog(null, MESSAGE_TYPE.WARNING, 
                                                      "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                                                      null, "MSG_WARN_MUST_SPECIFY_PASSWORD");
                            UIUtils.showMessageDialog(null, MESSAGE_TYPE.WARNING, 
                                                      "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                                                      null, "MSG_WARN_MUST_SPECIFY_SWLIBUSER_PASSWORD1");
                            UIUtils.showMessageDialog(null, MESSAGE_TYPE.WARNING, 
                                                      "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                                                      null, "MSG_WARN_MUST_SPECIFY_SWLIBUSER_PASSWORD2");
                            UIUtils.showMessageDialog(null, MESSAGE_TYPE.WARNING, 
                                                      "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                                                      null, "MSG_WARN_MUST_SPECIFY_SWLIBUSER_PASSWORD3");
                        }
                    }
                }
            } catch (Exception ex) {
                logger.severe("Unable to retrieve the component type for the selected component.", ex);
                UIUtils.showMessageDialog(null, MESSAGE_TYPE.ERROR, 
                                          "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                                          "COMPONENT_TYPE_RETRIEVE_EXCP", "COMPONENT_TYPE_RETRIEVE_EXCP");
                return;
            }
        }
    }

    /**
     * Only Boolean values are handled. Turning selection off clears the plan summary, name and
     * description to null, leaving the plan type as it was, and refreshes the profile name field;
     * pfl3 is refreshed in both cases.
     */
    public void handleDepPlanSelectionModeChange(ValueChangeEvent valueChangeEvent) {
        if (valueChangeEvent.getNewValue() instanceof Boolean) {
            Boolean allowPlanSelection = (Boolean)valueChangeEvent.getNewValue();

            sourceSelPageModel.setAllowDeploymentPlanSelection(allowPlanSelection);

            if (!allowPlanSelection) {
                sourceSelPageModel.setDeploymentPlanComponentSummary(null);
                sourceSelPageModel.setDeploymentPlanName(null);
                sourceSelPageModel.setDeploymentPlanDesc(null);

                //Refresh the profile name field after the plan has been cleared
                VtAssemblyUiUtil.initiatePartialRefresh(PAGE_TEMPLATE_ID + "profileName");
            }
            VtAssemblyUiUtil.initiatePartialRefresh(PAGE_TEMPLATE_ID + "pfl3");
        }
    }
  
    /**
     * Finds the table row from the checkbox client id, updates that node's flag in the page model
     * and lets the manager update the node list for that index before the node header is
     * refreshed.
     */
    public void handleNodeDeploymentAllowedStatusChange(ValueChangeEvent valueChangeEvent) {
        Object sourceObj = valueChangeEvent.getSource();
        if (sourceObj instanceof UIComponent) {
            UIComponent uiComp = (UIComponent)sourceObj;
            String idC = uiComp.getClientId(FacesContext.getCurrentInstance());
            // the row index is the second to last segment of the client id
            String parts[] = idC.trim().split(":");
            try {
                int index = Integer.parseInt(parts[parts.length - 2]);
                Boolean allowNodeDeployment = (Boolean)valueChangeEvent.getNewValue();
                sourceSelPageModel.getNodeDepInfoList().get(index).setEnabledForDeployment(allowNodeDeployment);
                setVirtualizationContext();
                AssemblyDeploymentManager assemblyDepManager = AssemblyDeploymentManager.getInstance();
                assemblyDepManager.updateNodeDeploymentInfo(sourceSelPageModel.getNodeDepInfoList(), index);
                VtAssemblyUiUtil.initiatePartialRefresh(PAGE_TEMPLATE_ID + "ph4");
            } catch (Exception nfe) {
                AdfUtil.showMessageDialog(null, MESSAGE_TYPE.ERROR,
                                          "Deployment information for assembly nodes" + "could not be updated.",
                                          "Deployment information for assembly node could not be updated.");
                logger.severe("Deployment information for assembly node could not be updated.");
            }
        }
    }

    /**
     * Sets the virtualization context from the execution context's connection and locale. Only
     * SQLException is caught, shown and turned into false; any other exception propagates to the
     * caller.
     */
    private boolean setVirtualizationContext() {
        try {
            VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT",
                                             EMExecutionContext.getExecutionContext().getLocale());
        } catch (SQLException e) {
            AdfUtil.showMessageDialog(null, MESSAGE_TYPE.ERROR, e.getMessage(), Arrays.toString(e.getStackTrace()));
            logger.severe(e.getMessage(), e);
            return false;
        }
        return true;
    }

  /**
   * Checks in the order null, blank after trimming, mismatch after trimming, showing one warning
   * and returning false at the first failure. Example: "abc " and "abc" trim to the same value and
   * pass; "" and "abc" fail as empty.
   */
  public boolean validateCredential(String orig, String dupli){
    if( orig == null || dupli == null ){
      UIUtils.showMessageDialog(null, MESSAGE_TYPE.WARNING, 
                                "oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg", null,
                                "CREDENTIAL_ERROR");
      return false;
    }
    if( orig.trim().equals("") || dupli.trim().equals("") ){
      UIUtils.showMessageDialog(null, MESSAGE_TYPE.WARNING, 
                                "oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg", null,
                                "CREDENTIAL_EMPTY");
      return false;
    }
    if( !orig.trim().equals(dupli.trim()) ){
      UIUtils.showMessageDialog(null, MESSAGE_TYPE.WARNING, 
                                "oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg", null,
                                "CREDENTIAL_PASSWORD_MISMATCH");
      return false;  
    }
    
    return true;
  }
}
