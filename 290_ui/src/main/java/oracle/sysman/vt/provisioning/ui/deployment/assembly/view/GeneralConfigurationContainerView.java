/*
 * Backing-bean logic for the general configuration page of a VM or assembly deployment; it reacts
 * to tree selections, dialog results and value changes by editing one shared
 * GeneralConfigurationContainerPageModel and the deployment request that model holds. Most edit
 * handlers follow one order: validate what was typed, save the node being configured into the
 * request, apply the change to the request, call populateData to rebuild the page model from the
 * request, then ask for a partial refresh of the affected component ids. The node being
 * configured, set by the tree selection and instance switch handlers, decides which appliance or
 * assembly every later handler touches. Scaling and rename handlers put the old value back when
 * the request update throws, and may clear anti-affinity rules and raise a warning popup.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.view;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.layout.RichPanelFormLayout;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.adf.view.rich.util.ResetUtils;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AffinityRuleBean;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemCollectionConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeObject;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.NetworkSummaryBean;
import oracle.sysman.vt.infrastructure.ui.RepositoryTreeItem;
import oracle.sysman.vt.infrastructure.ui.VNICSummaryBean;
import oracle.sysman.vt.infrastructure.ui.lun.LunCloneMessageBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.CreateVmSourceSelectionPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.GeneralConfigurationContainerPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.util.VtAssemblyUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.common.AbstractAssemblyTreeNode;
import oracle.sysman.vt.provisioning.ui.deployment.common.AffinityRuleModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.ApplianceModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.AssemblyModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.DefaultNetworkConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.common.DiskType;
import oracle.sysman.vt.provisioning.ui.deployment.common.NicConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.common.StorageConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.common.view.StaticIPConfigUIBean;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AffinityRuleBeanImpl;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.ConfigurationNodeImpl;

import org.apache.myfaces.trinidad.component.UIXEditableValue;
import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.DisclosureEvent;
import org.apache.myfaces.trinidad.event.LaunchEvent;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 *
 *  <p>
 *  This is the class for management of all the component logic used within General Configuration container page
 *  <p/>
 *
 *
 */
public class GeneralConfigurationContainerView
{
    /**
     * One logger for all instances; handlers log request-save and validation failures at severe
     * level before they show a message to the user.
     */
    private static Logger LOGGER = Logger.getLogger(GeneralConfigurationContainerView.class);
    /**
     * Navigation outcome returned when the confirmation dialog is answered yes; JSF matches it
     * against the outcomes of the page flow, so renaming it breaks that navigation.
     */
    private static final String GOTO_ADVCONFIG_OUTCOME = "gotoAdvancedConfig";
    /**
     * Navigation outcome returned when the confirmation dialog is answered no, leading to the
     * scheduling step of the flow.
     */
    private static final String GOTO_SCHEDULE = "gotoSchedule";
    /**
     * Key under which the page model lives in page flow scope; the field initializer below builds
     * an expression from it and the fallback lookups in the constructor and handlers pass it to
     * DeploymentUtil.
     */
    private final String PAGE_MODEL_BEAN = "generalConfigurationPageModelBean";
    private final String PAGE_FLOW_SCOPE = "pageFlowScope";
    private static final String EMPTY_STRING = "";

    //Mapping ids from the JSF

    private static final String SPLITTER_BOTTOM = "emT:r1:psl1";

    /**
     * Client id of the tabbed panel; it is refreshed whenever the node being configured changes or
     * the VM size is re-applied, so its tabs show the new node's values.
     */
    private static final String PANEL_TABBED = "emT:r1:ptab1";

    /**
     * Client ids of the miscellaneous region; MISCELLANEOUS is refreshed together with the other
     * VM size dependent regions.
     */
    private static final String SHOWDETAILITEMS_MISCELLANEOUS =  "emT:r1:sdi3";
    private static final String MISCELLANEOUS = "emT:r1:pgl18";

    /**
     * Resolved once, when the bean is created, from page flow scope; every handler reads and
     * writes this one model, so it is the state all methods share. The expression can yield null,
     * which is why the constructor and several handlers retry through DeploymentUtil before using
     * it.
     */
    GeneralConfigurationContainerPageModel genConfPageModel = (GeneralConfigurationContainerPageModel) EMObjectUtil.getEMObject("pageFlowScope."+PAGE_MODEL_BEAN);

    /**
     * Source selection model fetched when the bean is built through VtAssemblyUiUtil;
     * prepareForStorageSelector resolves its own local copy from page flow scope instead of
     * reading this field.
     */
    CreateVmSourceSelectionPageModel sourceSelPageModel = (CreateVmSourceSelectionPageModel)
    VtAssemblyUiUtil.getRegisteredObject("createVmSourceSelPageModelBean", true);

    /**
     * Popup bound from the page through setWarningPopup; showWarningDialog shows it only when the
     * binding is present, and confirmWarningDialog hides it.
     */
    private RichPopup warningPopup;

    /**
     * The popup confirmation dialog from the view layer.
     */
    private RichPopup richConfirmationPopup;

    private String vMSizeLabel = null;

    /**
     * Field initializers run before this body, so the lookup here is only a second attempt made
     * when the pageFlowScope expression above found no page model.
     */
    public GeneralConfigurationContainerView()
    {
        //Get the PageModel Bean from Page Flow Scope

        if(genConfPageModel == null)
        {
            genConfPageModel = (GeneralConfigurationContainerPageModel)DeploymentUtil.getPageModelFromPageFlowScope(PAGE_MODEL_BEAN);
            Object o = null;
        }
    }

    private boolean canOverrideCredential = false;

    /**
     * Apply button .
     *
     * @param actionEvent
     *           the action event
     */
    public void handleApplyButton(ActionEvent actionEvent)
    {

        // Copies the settings of the node edited on the general page into the structure used by
        // advanced configuration; both nodes are taken from page flow scope as they stand, with no
        // validation or null check here.
        AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
        Map flowScopeMap = (Map) adfContext.getPageFlowScope();

        // These two page flow entries are expected to have been stored by earlier steps of the
        // flow; the copy goes from the first node into the second.
        AbstractAssemblyTreeNode assemblyBeingConfigured = (AbstractAssemblyTreeNode)flowScopeMap.get("assemblyBeingConfigured");
        AbstractAssemblyTreeNode assemblyBeingConfiguredWithInstances = (AbstractAssemblyTreeNode)flowScopeMap.get("assemblyBeingConfiguredWithInstances");

        VtAssemblyUiUtil.copyGeneralToAdvancedStructure(assemblyBeingConfigured, assemblyBeingConfiguredWithInstances);

    }


    public void handleNextAdvCOnfigPage(ActionEvent actionEvent)
    {
        String tatp = "MetaBoxer";
    }

    /**
     * Handles the confirmation event of the ok button in the dialog box
     *
     * @return the outcome string to be sent to the overview page (for navigation)
     */
    public String handleDialogYesConfirmation()
    {

        // The confirmation popup is added as a partial target so it is re-rendered and closed on
        // the client before the returned outcome navigates to advanced configuration.
        RequestContext.getCurrentInstance().addPartialTarget(getRichConfirmationPopup());

        return GOTO_ADVCONFIG_OUTCOME;
    }

    /**
     * Handles the confirmation event of the no button in the dialog box
     *
     * @return the outcome string to be sent to the overview page (for navigation)
     */
    public String handleDialogNoConfirmation()
    {

        // Same refresh as the yes case, but the outcome leads to the schedule step instead of
        // advanced configuration.
        RequestContext.getCurrentInstance().addPartialTarget(getRichConfirmationPopup());

        return GOTO_SCHEDULE;
    }

    /**
     * Sets the rich popup confirmation dialog object.
     *
     * @param  richConfirmationPopup
     */

    public void setRichConfirmationPopup(RichPopup richConfirmationPopup)
    {
        // Component binding set by JSF when the page builds the confirmation popup; the two dialog
        // handlers read it back through the getter.
        this.richConfirmationPopup=richConfirmationPopup;
    }

    /**
     * Retrieves the rich popup confirmation dialog object.
     * @return
     */

    public RichPopup getRichConfirmationPopup()
    {
        return this.richConfirmationPopup;
    }

    /**
     * This method takes care of updating the details table when there's a new selection on the Master tree node
     *
     * @param richTreeTable The tree table which we wish to refresh
     * @param rowKeySet the row key on which we wish to switch
     */
    public void refreshGenConfigMasterDetail(RichTreeTable richTreeTable, RowKeySet rowKeySet)
    {

        //Get the tree model to be associated with the tree management view
        CollectionModel cmodel =(CollectionModel)richTreeTable.getValue();

        //Get the row key set which is selected from the model which we were passed
        RowKeySet currentSelection = rowKeySet;

        //Try formerly getting the pagemodel from page flow scope.
        if(genConfPageModel == null)
        {
            // Fallback for when the field initializer found no page model; without it every page
            // model access below would throw a NullPointerException.
            genConfPageModel = (GeneralConfigurationContainerPageModel)DeploymentUtil.getPageModelFromPageFlowScope(PAGE_MODEL_BEAN);
        }


        //We have to do this in order to refresh the table (calling rich tree table -> set selected row keys) does not seem to work.
        if ( genConfPageModel.getSelectedMasterTreeRowList()!=null )
        {
            // Two phases follow. First, the node selected before this call is found again through
            // its stored row key and its edits are written into the deployment request, so moving
            // to another node never drops what was typed; then the new selection becomes current
            // and the right-hand panels are reset for it. An empty stored key skips the save
            // phase.
            if ( genConfPageModel.getSelectedMasterTreeRowList().size()>0 )
            {
                //Set the row index to the one which we previously had
                richTreeTable.setRowKey(genConfPageModel.getSelectedMasterTreeRowList());

                //Obtain the contents of our selected node
                Object entityFromSelectedNode=richTreeTable.getRowData();

                // setRowKey above positions the tree on the old row, so getRowData returns that
                // node's model, which is either an appliance (a VM or VM tier) or an assembly.
                if ( entityFromSelectedNode!=null )
                {
                    //If we had an appliance, merge currently selected with the one in the request.
                    if ( entityFromSelectedNode instanceof ApplianceModel )
                    {
                        // Appliance edits are validated before saving, without demanding a root
                        // password but demanding that a given one is confirmed; a failed check
                        // returns at once, so the tree keeps the old node and the new one is never
                        // shown.
                        try
                        {
                            //Get the information off the UI from the right side in order to update the the unmarshalled config in the right side
                            if(!validateUIEntries(((ApplianceModel)entityFromSelectedNode),false, true))
                            {
                               // Returning here also skips storing the new selection, which keeps
                               // the page model pointing at the node that still has errors.
                               return; //  Dont proceed any further
                            }
                            // Writes the appliance fields from the UI model into the request held
                            // by the page model, which is what later request updates and
                            // populateData calls read from.
                            VtAssemblyUiUtil.saveApplianceToRequest(genConfPageModel.getAssemblyDeploymentRequest(),(ApplianceModel)entityFromSelectedNode);

                        }
                        catch(Exception e)
                        {
                            // A failed save is printed, logged and shown as two messages, but the
                            // method goes on to switch to the new selection anyway.
                            e.printStackTrace();
                            LOGGER.severe("Unable to Save Configuration Data to Request", e);
                            DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
                            DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());
                        }
                    }
                    //Otherwise, if we had an assembly, just replace the whole assembly
                    else if ( entityFromSelectedNode instanceof AssemblyModel )
                    {
                        // Assemblies are written back without any validation step, replacing the
                        // assembly data in the request.
                        VtAssemblyUiUtil.saveAssemblyToRequest(genConfPageModel.getAssemblyDeploymentRequest(),((AssemblyModel)entityFromSelectedNode));
                    }
                }


            }

        }


        // Only the first row key of the new selection is used, so a multi-row selection behaves
        // like a single one; a null or empty set leaves the page showing the node that was just
        // saved.
        if ( currentSelection!=null && !currentSelection.isEmpty() )
        {
            //If we have a new selection, obtain it and store it int he Page Model
            List firstList=(List)currentSelection.iterator().next();
            // The key is kept in the page model, where the next call reads it back for the save
            // phase, and also stored under its own name in page flow scope along with the tree
            // component.
            genConfPageModel.setSelectedMasterTreeRowList(firstList);

            genConfPageModel.setMasterTree(richTreeTable);

            DeploymentUtil.setPageModelToPageFlowScope("selectedMasterTreeRowList", firstList);
            DeploymentUtil.setPageModelToPageFlowScope("masterTree", richTreeTable);

            // The tree must be moved onto the new row before getRowData, otherwise the data of the
            // previously positioned row would be read.
            richTreeTable.setRowKey(firstList);

            Object entityFromSelectedNode=richTreeTable.getRowData();

            if ( entityFromSelectedNode!=null )
            {

                //Store the selected node from the Tree so that we can use it in the right side
                genConfPageModel.setTreeNodeBeingConfigured((AbstractAssemblyTreeNode)entityFromSelectedNode);

                // Set this to false since we have a problem showing unassigned props when a new node is being clicked on the tree.
                genConfPageModel.setShowUnassignedProps(false);
                // The node is made the node being configured before the branches below, which read
                // it back through getTreeNodeBeingConfigured; the product tab is also put back to
                // showing all properties with unassigned ones hidden.
                genConfPageModel.setProductPropertyDisplayMode("All Properties");

                // Appliance rows put the page into VM mode: the row becomes both the appliance in
                // context and the appliance instance in context, and the assembly display mode is
                // switched off.
                if ( entityFromSelectedNode instanceof ApplianceModel )
                {
                    //Get the appliance from the node walked
                    ApplianceModel entityApp = (ApplianceModel)entityFromSelectedNode;

                    //If we support/have Agent Push enabled (so that VMs can be started after creation,
                    //ensure we always start the VM after creation.
                    if(genConfPageModel.isAgentPushOperationAllowed())
                    {
                        // When agent push is allowed the VM is always set to start after creation;
                        // both setters hit the same object here, since the node being configured
                        // was just set from this row.
                        entityApp.setStartVmAfterCreation(true);
                        genConfPageModel.getTreeNodeBeingConfigured().setStartVmAfterCreation(true);
                    }

                    //store the appliance being configured
                    genConfPageModel.setApplianceInContext((ApplianceModel)entityFromSelectedNode);

                    // Both context slots point to the selected appliance; instance-switch handlers
                    // later replace the instance slot with a single instance of the tier.
                    genConfPageModel.setApplianceInstanceInContext((ApplianceModel)entityFromSelectedNode);

                    genConfPageModel.setDisplayModeIsAssembly(false);

                    // An appliance that is itself an instance of a tier gets instance-level
                    // configuration disabled; a tier or standalone VM gets it enabled.
                    if ( entityApp.isInstance() )
                    {
                        //We're going to disable the antity-level configuration for the instance.
                        genConfPageModel.setInstanceLevelConfigDisabled(true);
                    }
                    else
                    {
                        //We're going to enable the vm-level configuration for the instance, since in the left-side of the UI we have
                        //selected a VM
                        genConfPageModel.setInstanceLevelConfigDisabled(false);
                    }

                    // Password confirmation fields are reset for the new node so a confirmation
                    // typed for the previous node is not compared with this node's password.
                    genConfPageModel.resetPasswordConfirmationFields((ApplianceModel)entityFromSelectedNode);

                }
                else if ( entityFromSelectedNode instanceof AssemblyModel )
                {
                    //Store away the new assembly that we have selected
                    genConfPageModel.copyChosenAssmbToContextAssmb((AssemblyModel)entityFromSelectedNode);

                    // We may be showing the best common values for the assembly.  Lets set the display mode
                    genConfPageModel.setDisplayModeIsAssembly(true);

                    // Assembly rows switch the page into assembly mode: the chosen assembly is
                    // copied into the context assembly and stored, and instance-level
                    // configuration is always disabled.
                    genConfPageModel.setAssemblyInContext((AssemblyModel)entityFromSelectedNode);

                    // We are in assembly mode.  regardless, lets disable the instance-level configuration case.
                    genConfPageModel.setInstanceLevelConfigDisabled(true);

                    // In the flow that sets this flag, selecting the assembly empties the affinity
                    // rule list held on the UI node.
                    if(genConfPageModel.isResetAntiAffinityGroups())
                    {
                        //means we are in deployment of assembly flow, reset anti-affinity groups, if any..
                        genConfPageModel.getTreeNodeBeingConfigured().getAffinityRules().clear();
                    }

                }

                //Reset / initiate a partial refresh on every component in the page...
                FacesContext facesContext = FacesContext.getCurrentInstance();
                // The reset of every field only runs when a view root exists; resetAllFields walks
                // that root, and the tabbed panel is refreshed first.
                UIViewRoot viewRoot = facesContext.getViewRoot();
                if(viewRoot != null)
                {
                    VtAssemblyUiUtil.refreshGuestVmtabInputFields();
                    VtAssemblyUiUtil.initiatePartialRefresh(PANEL_TABBED);
                    VtAssemblyUiUtil.resetAllFields(viewRoot);
                }

                // The component with id pc1 is re-rendered and reset with ResetUtils so it shows
                // the new node's values instead of values submitted for the old one.
                UIComponent comp = VtAssemblyUiUtil.obtainUIComponent("emT:r1:pc1");
                if(comp != null)
                {
                    RequestContext.getCurrentInstance().addPartialTarget(comp);
                    AdfUtil.addPartialTarget(comp);
                    ResetUtils.reset(comp);
                }

                // The component with id t11 gets the same refresh and reset as pc1.
                comp = VtAssemblyUiUtil.obtainUIComponent("emT:r1:t11");
                if(comp != null)
                {
                    RequestContext.getCurrentInstance().addPartialTarget(comp);
                    AdfUtil.addPartialTarget(comp);
                    ResetUtils.reset(comp);
                }

                // Dropping the product tree model lets it be built again for the new node the next
                // time the product tab reads it.
                genConfPageModel.setProductTreeModel(null);
                if(genConfPageModel.getProductTreeTable() != null)
                {
                    RowKeySet rowKeys = genConfPageModel.getProductTreeTable().getSelectedRowKeys();
                    // The product tree table, when the page model holds one, is re-rendered so it
                    // shows the rebuilt tree.
                    AdfFacesContext.getCurrentInstance().addPartialTarget(genConfPageModel.getProductTreeTable());
                }

                // Product tab search filters typed for the previous node are cleared along with
                // the tree.
                genConfPageModel.resetProductTabSearchFilters();

                //Partial page refresh on each and every part, otherwise we'll not see the updates
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it5");
                // Each region that shows node data is refreshed by id; leaving one out would keep
                // showing the old node's values in that region.
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pc1");
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:t11");
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pfl7");
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pfl5");
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pfl3");
                VtAssemblyUiUtil.initiatePartialRefresh(PANEL_TABBED);
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:ins2");
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:ins5");

            }

        }
    }

    /**
     * Selection listener of the master tree: for a RichTreeTable source it runs the
     * save-and-switch logic of refreshGenConfigMasterDetail with the tree's selected keys, then
     * records the tree model's current row key as the selected entity of the root assembly.
     */
    public void handleTreeNodeSelection(SelectionEvent selectionEvent)
    {
        //Get the source and Id
        UIComponent uiComponent = (UIComponent)selectionEvent.getSource();

        //If we have the right thing, proceed with the following
        if ( uiComponent!=null && uiComponent instanceof RichTreeTable)
        {

            //Get our tree; the one which sent us the event
            RichTreeTable richTreeTable=(RichTreeTable)uiComponent;
            uiComponent.getId();

          //Play the same trick in order to refesh our details table when we are actually requested to
            refreshGenConfigMasterDetail(richTreeTable, richTreeTable.getSelectedRowKeys());

            // The root node is read after the refresh, which may already have saved and switched
            // nodes.
            AbstractAssemblyTreeNode rootNode = genConfPageModel.getUiMasterTreeRootNode();

            // The selected entity is only recorded when the root is an assembly and the tree model
            // has a current row key; appliance roots get nothing.
            if((genConfPageModel.getTreeModel().getRowKey() != null) && (rootNode !=null) && (rootNode instanceof AssemblyModel))
            {
                ((AssemblyModel)rootNode).setSelectedEntity(genConfPageModel.getTreeModel().getRowKey());
            }


        }



    }// end of handleTreeNodeSelection()

    /**
     * On OK of the edit disk dialog, copies the edit values held in the page model onto the
     * selected row of storage table t3 of the node being configured; any other outcome is ignored.
     * Afterwards the total disk size is recalculated and, for a named VM size, the size is applied
     * again so request and page stay in step.
     */
    public void handleEditStorageInApp(DialogEvent event) throws Exception
    {
        //If we pressed the OK button on the dialog...
        if(event.getOutcome().compareTo(DialogEvent.Outcome.ok)==0)
        {
            FacesContext ctx = FacesContext.getCurrentInstance();
            // The storage table is looked up by its fixed client id; if it is not found the edit
            // is silently dropped.
            UIComponent uiComponent = VtAssemblyUiUtil.obtainUIComponent("emT:r1:t3");

            if(uiComponent!=null && uiComponent instanceof RichTable)
            {

                RichTable richTable=(RichTable)uiComponent;

                // The selected row is matched below with equals against the node's storage list,
                // so the table rows must be the same or equal objects as the list elements for the
                // edit to land.
                StorageConfiguration storageContextConfig = (StorageConfiguration)richTable.getSelectedRowData();
                RowKeySet rowKeySet = richTable.getSelectedRowKeys();
                richTable.setRowKey(rowKeySet);

                // Edit mode lets the new name equal the name the row had when editing began, so
                // saving a row under its own name is not a duplicate.
                if(validateDuplicateError(genConfPageModel.getTreeNodeBeingConfigured().getStorageConfigurationList(), genConfPageModel.getEditDiskName(), true))
                {
                    // The edited flag stops the loop after the first matching element, so only one
                    // row changes even if several compare equal.
                    boolean edited = false;
                    for (StorageConfiguration stoConf: genConfPageModel.getTreeNodeBeingConfigured().getStorageConfigurationList())
                    {
                        if(edited)
                        {
                            break;
                        }

                        if(stoConf.equals(storageContextConfig))
                        {
                            stoConf.setDiskName(genConfPageModel.getEditDiskName());

                            if(genConfPageModel.isEditShared())
                            {
                                // The shared checkbox is stored as the SHARED disk type name;
                                // unchecked stores the LOCAL name.
                                stoConf.setDiskType(DiskType.SHARED.getName());
                            }else
                            {
                                stoConf.setDiskType(DiskType.LOCAL.getName());
                            }

                            // Size, mode, clone type and QoS class are copied as typed; unlike the
                            // add dialog, no validateDiskValues check runs on these values.
                            stoConf.setDiskSizeInMb(genConfPageModel.getEditDiskSizeInMb());
                            stoConf.setDiskMode(genConfPageModel.getEditDiskMode());
                            stoConf.setDiskCloneType(genConfPageModel.getEditDiskCloneType());
                            stoConf.setQosPriorityClass(genConfPageModel.getEditQosPriorityClass());

                            edited = true;
                        }

                    }

                    // Clearing the row-selected flag in the page model; the total is then summed
                    // again from all rows, since the edited size may have changed.
                    genConfPageModel.setStorageTableRowSelected(false);

                    // refresh the total disk size of the appliance
                    updateTotalDiskSize((ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured());

                    // The region with id ph3 is refreshed to show the new total disk size.
                    VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:ph3");

                    // refresh the vm size facet of the appliance
                    if(!genConfPageModel.isVmSizeCustom())
                    {
                        // For a named (non-custom) VM size the current size is passed again to
                        // vmSizeChangeByValue, which saves the node, updates the request for that
                        // size, recalculates disk totals and repopulates the page model.
                        String vmSizeVal = genConfPageModel.getTreeNodeBeingConfigured().getVmSize();
                        VmSizeObject selectedVMSize = null;
                        selectedVMSize = genConfPageModel.getOMSVMSizeObject(vmSizeVal);
                        vmSizeChangeByValue(vmSizeVal, selectedVMSize);
                    }
                }else
                {
                    FacesMessage message = null;
                    FacesContext facesContext = FacesContext.getCurrentInstance();
                    // The duplicate-name message is built from a literal English text and added
                    // without a client id, so it appears as a global message.
                    message = new FacesMessage(FacesMessage.SEVERITY_ERROR,null,
                            "Storage "+ genConfPageModel.getEditDiskName() + " already exists in table. ");
                    facesContext.addMessage(null, message);
                }



            }
        }

    } //end of handleEditStorageInApp

    /**
     * On OK of the edit NIC dialog, finds the selected row of NIC table t4 in the node being
     * configured, validates the edit values on a scratch copy and only then writes them onto the
     * row; a duplicate name or failed validation leaves the row unchanged.
     */
    public void handleEditNicInApp(DialogEvent event) throws Exception
    {

        //If we pressed the OK button on the dialog...
        if(event.getOutcome().compareTo(DialogEvent.Outcome.ok)==0)
        {
            FacesContext ctx = FacesContext.getCurrentInstance();
            UIComponent uiComponent = VtAssemblyUiUtil.obtainUIComponent("emT:r1:t4");

            if (uiComponent!=null && uiComponent instanceof RichTable)
            {

                RichTable richTable=(RichTable)uiComponent;
                RowKeySet rowKeySet = richTable.getSelectedRowKeys();
                // As for disks, the selected row is located in the node's NIC list through equals.
                NicConfiguration nicContextConfig = (NicConfiguration)richTable.getSelectedRowData();
                richTable.setRowKey(rowKeySet);

                // In edit mode the name may equal the name the NIC had before editing, which
                // validateDuplicateError reads as the previous NIC name from the page model.
                if(validateDuplicateError(genConfPageModel.getTreeNodeBeingConfigured().getNicConfigurationList(), genConfPageModel.getEditNicName(), true))
                {
                    boolean edited = false;
                    for (NicConfiguration nicConf: genConfPageModel.getTreeNodeBeingConfigured().getNicConfigurationList())
                    {
                        if(edited)
                        {
                            break;
                        }

                        if(nicConf.equals(nicContextConfig))
                        {
                            // The edited values are validated on a copy before the NIC row is
                            // changed, so an invalid edit leaves the row as it was.
                            NicConfiguration editedNic = new NicConfiguration();
                            // NICs that come from the definition keep their name; only user-added
                            // NICs take the name typed in the dialog, so validation sees the name
                            // that will actually be stored.
                            editedNic.setNicName(nicConf.isFromDefinition() ? nicConf.getNicName() : genConfPageModel.getEditNicName());
                            // Static IP settings are taken from the static IP bean, which
                            // prepareForEditNic filled from the row and the dialog has updated
                            // since.
                            editedNic.setIpAssignmentType(genConfPageModel.getEditIpAssignmentType());
                            editedNic.setNetworkProfileName(genConfPageModel.getEditNetworkProfileName());
                            editedNic.setMacAddress(genConfPageModel.getEditNetworkMac());
                            editedNic.setStaticIp(genConfPageModel.getStaticIPConfigUIBean().getStaticIp());
                            editedNic.setHostname(genConfPageModel.getStaticIPConfigUIBean().getHostname());
                            editedNic.setDnsList(genConfPageModel.getStaticIPConfigUIBean().getDnsList());
                            editedNic.setDefaultGateway(genConfPageModel.getStaticIPConfigUIBean().getDefaultGateway());
                            editedNic.setSubnet(genConfPageModel.getStaticIPConfigUIBean().getSubnet());
                            // Static settings (MAC and, for static assignment, address, hostname,
                            // DNS, gateway, subnet) are checked when the node is an instance or
                            // when instance-level configuration is disabled; the cast assumes the
                            // node being configured is an appliance.
                            boolean checkStaticConf = (((ApplianceModel)(genConfPageModel.getTreeNodeBeingConfigured())).isInstance()) || genConfPageModel.isInstanceLevelConfigDisabled();
                            if(!validateNicValues(editedNic, checkStaticConf))
                            {
                                // Returning here skips the refresh, so the dialog values stay in
                                // the page model for correction.
                                return;
                            }

                            // Definition NICs accept only a new IP assignment type; name, assembly
                            // network, network type and backend network change only for user-added
                            // NICs.
                            if(nicConf.isFromDefinition())
                            {
                                nicConf.setIpAssignmentType(genConfPageModel.getEditIpAssignmentType()); //TO-DO: if editIpAssignmentType is stored in the bean as string value, convert it into the object type beforehand.
                            }else
                            {
                                nicConf.setNicName(genConfPageModel.getEditNicName());
                                nicConf.setAssemblyNetworkName(genConfPageModel.getEditAssemblyNetwork());
                                nicConf.setType(genConfPageModel.getEditNetworkType());
                                nicConf.setBackendNetwork(genConfPageModel.getEditBackendNetwork());
                                nicConf.setIpAssignmentType(genConfPageModel.getEditIpAssignmentType()); //TO-DO: if editIpAssignmentType is stored in the bean as string value, convert it into the object type beforehand.
                            }

                            // When static addressing is drawn from a network profile, the profile
                            // chosen in the static IP bean replaces the edit profile name before
                            // it is copied onto the NIC.
                            if(genConfPageModel.getStaticIPConfigUIBean().isUseNetworkProfileForStaticIP() && VirtualNicConfiguration.IpAssignmentType.STATIC.equals(genConfPageModel.getEditIpAssignmentType()))
                            {
                                genConfPageModel.setEditNetworkProfileName(genConfPageModel.getStaticIPConfigUIBean().getCurrentNetworkProfile());
                            }
                            // The network profile, static IP fields and MAC are written for both
                            // kinds of NIC, after the branch above.
                            nicConf.setStaticIPFromNetworkProfile(genConfPageModel.getStaticIPConfigUIBean().isUseNetworkProfileForStaticIP());
                            nicConf.setNetworkProfileName(genConfPageModel.getEditNetworkProfileName());

                            nicConf.setStaticIp(genConfPageModel.getStaticIPConfigUIBean().getStaticIp());
                            nicConf.setHostname(genConfPageModel.getStaticIPConfigUIBean().getHostname());
                            nicConf.setDnsList(genConfPageModel.getStaticIPConfigUIBean().getDnsList());
                            nicConf.setDefaultGateway(genConfPageModel.getStaticIPConfigUIBean().getDefaultGateway());
                            nicConf.setSubnet(genConfPageModel.getStaticIPConfigUIBean().getSubnet());
                            nicConf.setMacAddress(genConfPageModel.getEditNetworkMac());

                            // For user-added NICs the assembly-network-to-backend mapping is
                            // updated to follow this NIC, which later affects
                            // validateOvfVnicNwProfileAndAssemblyNw because it reads the same
                            // mapping list.
                            if(!nicConf.isFromDefinition())
                            {
                                //update mapping if needed
                                updateAssemblyNetworkToBackendMappings(nicConf.getAssemblyNetworkName(), nicConf.getBackendNetwork());
                            }

                            edited = true;
                        }

                    }
                    // The region with id ph4 holds the NIC table and is refreshed after a
                    // successful edit.
                    VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:ph4");
                }else
                {
                    FacesMessage message = null;
                    FacesContext facesContext = FacesContext.getCurrentInstance();
                    message = new FacesMessage(FacesMessage.SEVERITY_ERROR,null,
                            "Network Interface " + genConfPageModel.getEditNicName() + " already exists in table. ");
                    facesContext.addMessage(null, message);
                }


            }
        }

    } //end of handleEditNicInApp


    /**
     * Removes the disk selected in storage table t3 from the node being configured, then
     * recalculates the total size and, for a named VM size, re-applies the size; no selection
     * means nothing happens.
     */
    public void handleDeleteStorageInApp(ActionEvent actionEvent)
    {
        FacesContext ctx = FacesContext.getCurrentInstance();
        UIComponent uiComponent = VtAssemblyUiUtil.obtainUIComponent("emT:r1:t3");

        if (uiComponent!=null && uiComponent instanceof RichTable)
        {
            RichTable richTable=(RichTable)uiComponent;

            RowKeySet rowKeySet = richTable.getSelectedRowKeys();
            StorageConfiguration stoConf = (StorageConfiguration)richTable.getSelectedRowData();

            // A table with no selected row yields null here, which ends the method without change.
            if(stoConf != null)
            {
                for(StorageConfiguration obj: genConfPageModel.getTreeNodeBeingConfigured().getStorageConfigurationList())
                {
                    if(obj.equals(stoConf))
                    {
                        // The method returns right after removing, so the for-each loop never
                        // advances over the list it just changed, which fail-fast lists would
                        // reject with ConcurrentModificationException.
                        genConfPageModel.getTreeNodeBeingConfigured().getStorageConfigurationList().remove(obj);

                        // refresh the total disk size of the appliance
                        updateTotalDiskSize((ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured());
                        // Total disk size and the ph3 region are updated before the VM size is
                        // re-applied, so the re-applied size sees the shorter disk list.
                        VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:ph3");

                        // refresh the vm size facet of the appliance
                        if(!genConfPageModel.isVmSizeCustom())
                        {
                            String vmSizeVal = genConfPageModel.getTreeNodeBeingConfigured().getVmSize();
                            VmSizeObject selectedVMSize = null;
                            selectedVMSize = genConfPageModel.getOMSVMSizeObject(vmSizeVal);
                            vmSizeChangeByValue(vmSizeVal, selectedVMSize);
                        }

                        return;
                    }

                }

            }

        }

    } //end of handleDeleteStorageInApp


    /**
     * Removes the NIC selected in table t4 from the node being configured and refreshes the NIC
     * region; no selection, or no equal element in the list, leaves everything unchanged.
     */
    public void handleDeleteNicConfInApp(ActionEvent actionEvent)
    {
        FacesContext ctx = FacesContext.getCurrentInstance();
        UIComponent uiComponent = VtAssemblyUiUtil.obtainUIComponent("emT:r1:t4");

        if (uiComponent!=null && uiComponent instanceof RichTable)
        {
            RichTable richTable=(RichTable)uiComponent;

            RowKeySet rowKeySet = richTable.getSelectedRowKeys();
            NicConfiguration nicConf = (NicConfiguration)richTable.getSelectedRowData();

            if(nicConf != null)
            {
                for(NicConfiguration obj: genConfPageModel.getTreeNodeBeingConfigured().getNicConfigurationList())
                {
                    if(obj.equals(nicConf))
                    {
                        // As with disks, the return right after the removal keeps the loop from
                        // stepping over the changed list.
                        genConfPageModel.getTreeNodeBeingConfigured().getNicConfigurationList().remove(obj);
                        VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:ph4");
                        return;
                    }

                }


            }

        }

    } //end of handleDeleteNicConfInApp

    /**
     * On OK of the add disk dialog, builds a new disk from the add fields of the page model,
     * rejects a name already used by any disk of the node, validates it, appends it and updates
     * the disk total and VM size.
     */
    public void handleAddPopStorage(DialogEvent event) throws Exception
    {
        //If we pressed the OK button on the dialog...
        if(event.getOutcome().compareTo(DialogEvent.Outcome.ok)==0)
        {
            FacesContext ctx = FacesContext.getCurrentInstance();
            UIComponent uiComponent = VtAssemblyUiUtil.obtainUIComponent("emT:r1:t3");

            if (uiComponent!=null && uiComponent instanceof RichTable)
            {
                RichTable richTable=(RichTable)uiComponent;
                // Add mode treats any equal disk name as a duplicate, since there is no row being
                // edited.
                if(validateDuplicateError(genConfPageModel.getTreeNodeBeingConfigured().getStorageConfigurationList(), genConfPageModel.getPDiskName(), false))
                {
                    StorageConfiguration storageToAdd = new StorageConfiguration(genConfPageModel.getPDiskName(),
                            genConfPageModel.getPDiskSizeInMb(),genConfPageModel.isPShared(),genConfPageModel.getPDiskMode(),
                            genConfPageModel.getPQosPriorityClass(),false);


                    // The backend uuid and clone type are set only when filled in by the disk
                    // pickers; restoreDefaultValueForPopupBean resets them to null and sparse copy
                    // when the dialog opens.
                    storageToAdd.setBackendUuid(genConfPageModel.getPDiskBackendUuid());
                    storageToAdd.setDiskCloneType(genConfPageModel.getPDiskCloneType());

                    // Every failed check has already shown its own message, so a false result just
                    // leaves the dialog values for correction and adds nothing.
                    if(!validateDiskValues(storageToAdd))
                    {
                        return;
                    }

                    // Appended only after validation, so an invalid disk never reaches the node's
                    // list or the total size.
                    genConfPageModel.getTreeNodeBeingConfigured().getStorageConfigurationList().add(storageToAdd);

                    // refresh the total disk size of the appliance
                    updateTotalDiskSize((ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured());
                    VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:ph3");

                    // refresh the vm size facet of the appliance
                    if(!genConfPageModel.isVmSizeCustom())
                    {
                        String vmSizeVal = genConfPageModel.getTreeNodeBeingConfigured().getVmSize();
                        VmSizeObject selectedVMSize = null;
                        selectedVMSize = genConfPageModel.getOMSVMSizeObject(vmSizeVal);
                        vmSizeChangeByValue(vmSizeVal, selectedVMSize);
                    }
                }else
                {
                    // The duplicated name is passed as a message parameter to the localized
                    // duplicate error.
                    String[] params = {genConfPageModel.getPDiskName()};
                    DeploymentUtil.showErrorMessage(null,"DISK_ADD_ERROR_MSG", null,"DISK_DUPLICATED_NAME_ERROR_MSG", params);
                }

            }
        }

    } //end of handleAddPopStorage


    /**
     * On OK of the add NIC dialog, builds a user-added NIC from the add fields of the page model,
     * rejects a name already used by a NIC of the node, validates it and appends it to the node's
     * NIC list.
     */
    public void handleAddPopNic(DialogEvent event) throws Exception
    {
        //If we pressed the OK button on the dialog...
        if(event.getOutcome().compareTo(DialogEvent.Outcome.ok)==0)
        {
            FacesContext ctx = FacesContext.getCurrentInstance();
            UIComponent uiComponent = VtAssemblyUiUtil.obtainUIComponent("emT:r1:t4");

            if (uiComponent!=null && uiComponent instanceof RichTable)
            {
                RichTable richTable=(RichTable)uiComponent;
                if(validateDuplicateError(genConfPageModel.getTreeNodeBeingConfigured().getNicConfigurationList(), genConfPageModel.getPNicName(), false))
                {
                    NicConfiguration nic = null;
                    // User-added NICs are marked as neither from the definition nor configurable,
                    // which later decides which fields edit may change and keeps them out of the
                    // network profile checks.
                    boolean fromDefinition = false;
                    boolean configurable = false;

                    nic = new NicConfiguration(genConfPageModel.getPNicName(), genConfPageModel.getPAssemblyNetwork(),
                            genConfPageModel.getPNetworkTypeValue(),genConfPageModel.getPBackendNetwork(),
                            genConfPageModel.getPIpAssignmentType(),genConfPageModel.getPNetworkProfileName(), fromDefinition, configurable); //TO-DO: if PipAssignmentType is stored in the bean as string value, convert it into the object type beforehand.

                    nic.setMacAddress(genConfPageModel.getPNetworkMac());
                    nic.setStaticIp(genConfPageModel.getPStaticIp());
                    nic.setSubnet(genConfPageModel.getPSubnet());
                    // The DNS field is typed as one comma-separated string and split into a list
                    // here, because validateNicValues checks each entry on its own.
                    nic.setDnsList(DeploymentUtil.convertCommaSeparatedStringToList(genConfPageModel.getPDefaultDNS()));
                    nic.setDefaultGateway(genConfPageModel.getPDefaultGateway());
                    nic.setHostname(genConfPageModel.getPHostname());
                    nic.setNetworkProfileName(genConfPageModel.getPNetworkProfileName());

                    // The same rule as in edit decides whether the static settings are checked: an
                    // instance node or disabled instance-level configuration.
                    boolean checkStaticConf = (((ApplianceModel)(genConfPageModel.getTreeNodeBeingConfigured())).isInstance()) || genConfPageModel.isInstanceLevelConfigDisabled();
                    if(!validateNicValues(nic, checkStaticConf))
                    {
                        return;
                    }

                    // Appended only after validation passed; the NIC region ph4 is then refreshed.
                    genConfPageModel.getTreeNodeBeingConfigured().getNicConfigurationList().add(nic);
                    VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:ph4");
                }else
                {
                    // The rejected name is passed as the parameter of the localized duplicate
                    // error.
                    String[] params = {genConfPageModel.getPNicName()};
                    DeploymentUtil.showErrorMessage(null,"NIC_ADD_ERROR_MSG",null, "NIC_DUPLICATED_NAME_ERROR_MSG",params);
                }

            }
        }

    } //end of handleAddPopNic


    /**
     * Returns true when keyName is free. The element type is chosen by the exact class name of the
     * first element: disks compare disk names, NICs compare NIC names; any other type, a null or
     * empty list, or a null first element returns true. In edit mode a match is allowed when
     * keyName is the name being edited. Example: disks d1 and d2, editing d1 (old name d1):
     * keyName d2 gives false, keyName d1 gives true.
     */
    public boolean validateDuplicateError(List testList, String keyName, boolean editMode) throws Exception
    {
        if(testList != null && !testList.isEmpty())
        {
            Object ob = testList.get(0);
            if(ob != null)
            {

                Class className = ob.getClass();

                // An exact class name comparison, so an instance of a subclass of
                // StorageConfiguration falls through to the default true.
                if(className.getName().equals("oracle.sysman.vt.provisioning.ui.deployment.common.StorageConfiguration"))
                {

                    Iterator itr = testList.iterator();
                    while(itr.hasNext())
                    {
                        if(!editMode)
                        {
                            // Add mode: the first disk with the same name is a duplicate.
                            if(((StorageConfiguration)itr.next()).getDiskName().equals(keyName))
                            {
                                return false;
                            }
                        }else
                        {
                            if(((StorageConfiguration)itr.next()).getDiskName().equals(keyName))
                            {
                                // Edit mode: a same-named disk only counts as a duplicate when the
                                // name differs from the one held as the old edit name.
                                if(!keyName.equals(genConfPageModel.getOldEditName()))
                                {
                                    return false;
                                }
                            }
                        }

                    }
                    // All disks checked without a conflict.
                    return true;

                }else if(className.getName().equals("oracle.sysman.vt.provisioning.ui.deployment.common.NicConfiguration"))
                {

                    Iterator itr = testList.iterator();
                    while(itr.hasNext())
                    {

                        if(!editMode)
                        {
                            if(((NicConfiguration)itr.next()).getNicName().equals(keyName))
                            {

                                return false;
                            }
                        }else
                        {
                            if(((NicConfiguration)itr.next()).getNicName().equals(keyName))
                            {
                                // For NICs the allowed name in edit mode is the previous NIC name
                                // held by the page model rather than the disk old-name field.
                                if(!keyName.equals(genConfPageModel.getEditPrevNicName()))
                                {
                                    return false;
                                }
                            }
                        }

                    }
                    return true;

                }



            }

        }
        //Default return true
        return true;
    }

    /*
     *
     * Validation for Storages
     *
     * */
    protected boolean validateDiskValues(StorageConfiguration disk)
    {
        // Runs every disk check and reports each failure instead of stopping at the first, so the
        // user sees all problems at once; the result is false when any check failed. Example: name
        // ok, size "abc" gives only the not-a-number message; size "0" parses and then fails the
        // greater-than-zero check.
        boolean valid = true;

        // The name must be non-empty and accepted by InfrastructureUtil.isValidName; the format
        // check is skipped for an empty name.
        if (DeploymentUtil.checkIfEmpty(disk.getDiskName()))
        {
            DeploymentUtil.showErrorMessage(null,"DISK_NAME_EMPTY_ERROR_MSG","DISK_NAME_EMPTY_ERROR_MSG");
            valid = false;
        }
        else if (!InfrastructureUtil.isValidName(disk.getDiskName()))
        {
            DeploymentUtil.showErrorMessage(null,"DISK_NAME_FORMAT_ERROR_MSG","DISK_NAME_FORMAT_ERROR_MSG");
            valid = false;
        }

        // The size is kept as a string, so it has to be present, parse as a long and be greater
        // than zero.
        if (DeploymentUtil.checkIfEmpty(disk.getDiskSizeInMb()))
        {
            DeploymentUtil.showErrorMessage(null,"DISK_SIZE_EMPTY_ERROR_MSG","DISK_SIZE_EMPTY_ERROR_MSG");
            valid = false;
        }
        else
        {
            try
            {
               Long.parseLong(disk.getDiskSizeInMb());
            }catch(NumberFormatException nfe)
            {
                DeploymentUtil.showErrorMessage(null,"DISK_SIZE_NOT_LONG_FORMAT_MSG", "DISK_SIZE_NOT_LONG_FORMAT_MSG");
                valid = false;
            }

            // valid here also reflects the name checks, so a bad name suppresses the positivity
            // check; when valid is still true the parse above succeeded, so this second parse
            // cannot throw.
            if(valid && !DeploymentUtil.checkIfGTZero(Long.parseLong(disk.getDiskSizeInMb())))
            {
                DeploymentUtil.showErrorMessage(null,"DISK_SIZE_FORMAT_ERROR_MSG", "DISK_SIZE_FORMAT_ERROR_MSG");
                valid = false;
            }
        }

        return valid;

    }


    /*
     *
     * Validation for Networks
     *
     * */

    protected boolean validateNicValues(NicConfiguration nic, boolean checkStaticConf)
    {
        // Like validateDiskValues, every NIC check runs and reports on its own, and false means at
        // least one failed. The IP assignment type must be set, since getValue is called on it for
        // the profile and static checks.
        boolean valid = true;

        // The name must be non-empty and made of letters and digits only, as judged by
        // containsNonAlphaNumeric.
        if (DeploymentUtil.checkIfEmpty(nic.getNicName()))
        {
            DeploymentUtil.showErrorMessage(null,"NIC_NAME_EMPTY_ERROR_MSG","NIC_NAME_EMPTY_ERROR_MSG");
            valid = false;
        }
        else if (DeploymentUtil.containsNonAlphaNumeric(nic.getNicName()))
        {
            DeploymentUtil.showErrorMessage(null,"NIC_NAME_FORMAT_ERROR_MSG","NIC_NAME_FORMAT_ERROR_MSG");
            valid = false;
        }

        // Profile-based static addressing needs a network profile name whether or not the static
        // settings are checked.
        if (VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.getValue().equals(nic.getIpAssignmentType().getValue()))
        {
            if (DeploymentUtil.checkIfEmpty(nic.getNetworkProfileName()))
            {
                DeploymentUtil.showErrorMessage(null,"NIC_NETWORK_PROFILE_EMPTY_ERROR_MSG","NIC_NETWORK_PROFILE_EMPTY_ERROR_MSG");
                valid = false;
            }
        }

        // The remaining checks only run when the caller asks for static configuration checks.
        if (checkStaticConf)
        {
            // A MAC address is optional, but one that is given must pass the format check.
            if(!(DeploymentUtil.checkIfEmpty(nic.getMacAddress())))
            {
                if(!DeploymentUtil.checkIfMacAddressFormatCorrect(nic.getMacAddress()))
                {
                    DeploymentUtil.showErrorMessage(null,"NIC_MAC_ADDRESS_FORMAT_ERROR_MSG","NIC_MAC_ADDRESS_FORMAT_ERROR_MSG");
                    valid = false;
                }
            }

            // Plain static assignment needs a well-formed address, hostname, at least one DNS
            // entry, gateway and subnet, each with its own empty and format message.
            if (VirtualNicConfiguration.IpAssignmentType.STATIC.getValue().equals(nic.getIpAssignmentType().getValue()))
            {
                if (DeploymentUtil.checkIfEmpty(nic.getStaticIp()))
                {
                    DeploymentUtil.showErrorMessage(null,"NIC_STATIC_IP_EMPTY_ERROR_MSG","NIC_STATIC_IP_EMPTY_ERROR_MSG");
                    valid = false;
                }else if(!DeploymentUtil.checkIfIPFormatCorrect(nic.getStaticIp()))
                {
                    DeploymentUtil.showErrorMessage(null,"NIC_STATIC_IP_FORMAT_ERROR_MSG","NIC_STATIC_IP_FORMAT_ERROR_MSG");
                    valid = false;
                }

                if(DeploymentUtil.checkIfEmpty(nic.getHostname()))
                {
                    DeploymentUtil.showErrorMessage(null,"NIC_HOSTNAME_EMPTY_ERROR_MSG","NIC_HOSTNAME_EMPTY_ERROR_MSG");
                    valid = false;
                }
                else if(!DeploymentUtil.checkIfHostnameFormatCorrect(nic.getHostname()))
                {
                    DeploymentUtil.showErrorMessage(null,"NIC_HOSTNAME_FORMAT_ERROR_MSG","NIC_HOSTNAME_FORMAT_ERROR_MSG");
                    valid = false;
                }

                // DNS entries are checked in order and the loop stops at the first bad one, so
                // only one DNS format message appears however many entries are wrong; an empty
                // list is an error of its own.
                if(!DeploymentUtil.checkIfEmptyList(nic.getDnsList()))
                {
                    for ( String dnsIp : nic.getDnsList() )
                    {
                        if(!(DeploymentUtil.checkIfIPFormatCorrect(dnsIp)))
                        {

                            DeploymentUtil.showErrorMessage(null,"NIC_DNS_FORMAT_ERROR_MSG","NIC_DNS_FORMAT_ERROR_MSG");
                            valid = false;
                            break;
                        }
                    }
                }
                else
                {
                    DeploymentUtil.showErrorMessage(null,"NIC_DNS_EMPTY_ERROR_MSG","NIC_DNS_EMPTY_ERROR_MSG");
                    valid = false;
                }

                // Gateway and subnet both use the IP format check.
                if (DeploymentUtil.checkIfEmpty(nic.getDefaultGateway()))
                {
                    DeploymentUtil.showErrorMessage(null,"NIC_GATEWAY_EMPTY_ERROR_MSG","NIC_GATEWAY_EMPTY_ERROR_MSG");
                    valid = false;
                }
                else if(!DeploymentUtil.checkIfIPFormatCorrect(nic.getDefaultGateway()))
                {
                    DeploymentUtil.showErrorMessage(null,"NIC_GATEWAY_FORMAT_ERROR_MSG","NIC_GATEWAY_FORMAT_ERROR_MSG");
                    valid = false;
                }


                if (DeploymentUtil.checkIfEmpty(nic.getSubnet()))
                {
                    DeploymentUtil.showErrorMessage(null,"NIC_SUBNET_EMPTY_ERROR_MSG","NIC_SUBNET_EMPTY_ERROR_MSG");
                    valid = false;
                }
                else if(!DeploymentUtil.checkIfIPFormatCorrect(nic.getSubnet()))
                {
                    DeploymentUtil.showErrorMessage(null,"NIC_SUBNET_FORMAT_ERROR_MSG","NIC_SUBNET_FORMAT_ERROR_MSG");
                    valid = false;
                }
            }
            else if ( VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.getValue().equals(nic.getIpAssignmentType().getValue()) )
            {

            }
        }

        return valid;
    }
    /**
     *
     *  This method validates the UI parameters of the given node. If the validation fails
     *  false is returned so that we can abort saving data into the request.
     *
     *  @return boolean  Denoting the fact that validation was SUCCESSFUL/NOT
     *
     */
    public boolean validateUIEntries(AbstractAssemblyTreeNode node, boolean checkEmptyPassword, boolean checkRootPasswordConfirm)
    {
        // params holds the node name for the generic node error shown ahead of each specific
        // message.
        String[] params = null;
        // Checks stop at the first failure and return false, unlike the disk and NIC validators; a
        // null node is an error, an assembly node passes with no checks, and only appliance nodes
        // go through the rules below.
        if(node == null)
        {
            LOGGER.severe("Error while Validating Configuration Data : No Appliance/Assembly selected.");
            DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_NULL_ERR","VALIDATE_APP_NULL_ERR");
            return false;
        } else if(node instanceof ApplianceModel)
        {

            ApplianceModel appMod = (ApplianceModel)node;

            params = new String[1];
            // The appliance name fills the placeholder of the VALIDATE_APP_NODE_ERR message so the
            // user knows which VM failed.
            params[0] = appMod.getName();
            // Records whether a root password was given; a blank one only fails when
            // checkEmptyPassword is set, but it also turns off the confirmation check below.
            boolean passwordinput = true;
            //If appliance has no name, show error
            if(VtServiceUtil.checkIfEmpty(appMod.getName()))
            {
                // An empty VM name fails before any other check.
                DeploymentUtil.showErrorMessage(null,"TIER_INSTANCE_NAME_EMPTY_ERROR_MSG","TIER_INSTANCE_NAME_EMPTY_ERROR_MSG");
                return false;
            }

            //If appliance has no root password, note it and report it when required
            if(((null == appMod.getRootPassword()) || (appMod.getRootPassword().trim().length() == 0)))
            {
                // Blank means null or only whitespace.
                passwordinput = false;
                if(checkEmptyPassword)
                {
                    DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_NODE_ERR",null,"VALIDATE_APP_NODE_ERR", params);
                    DeploymentUtil.showErrorMessage(null,"GVM_ROOT_PWD_EMPTY_ERROR_MSG","GVM_ROOT_PWD_EMPTY_ERROR_MSG");
                    return false;
                }
            }

            if(checkRootPasswordConfirm)
            {
                // The confirmation fails when it is blank or not equal to the password; on failure
                // it is cleared and the applied flag set so the field asks for it again. Example:
                // password abc with confirmation abd fails; abc with abc passes.
                if(passwordinput && ((genConfPageModel.getRootPasswdConfirm() == null) || (genConfPageModel.getRootPasswdConfirm().trim().length() == 0) || (!genConfPageModel.getRootPasswdConfirm().equals(appMod.getRootPassword()))))
                {
                    genConfPageModel.setRootPasswdConfirm("");
                    genConfPageModel.setRootPasswdApplied(true);
                    DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_NODE_ERR",null,"VALIDATE_APP_NODE_ERR", params);
                    DeploymentUtil.showErrorMessage(null,"ROOT_PASSWORD_CONFIRMATION_ERROR","ROOT_PASSWORD_CONFIRMATION_ERROR");
                    return false;
                }
            }


            //Validate memory, CPUs and Maximum memory
            if(genConfPageModel.isEnable311Feature())
            {
                // Under the 311 feature flag: paravirtualized VMs need max CPUs at least the CPU
                // count and max memory at least the memory; other VMs need max memory exactly
                // equal to memory. Example: PVM with 4 CPUs and max 2 fails.
                if(node.isIsXenPVM())
                {
                    //If we have a PVM, for Max number of CPUs, it must be bigger than the actual number
                    if(appMod.getMaxNumberCpus() < appMod.getNumberCpus())
                    {
                        LOGGER.severe("Error while Validating Configuration Data : Max number of CPUs must bigger than the actual number of CPUs.");
                        DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_NODE_ERR",null,"VALIDATE_APP_NODE_ERR", params);
                        DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_MAX_CPU_NUM_ERR","VALIDATE_APP_MAX_CPU_NUM_ERR");
                        // else-if, so when both CPU and memory limits are wrong only the CPU
                        // message is shown.
                        return false;
                    } else if(appMod.getMaxMemoryInMb() < appMod.getMemoryInMb())
                    {

                        LOGGER.severe("Error while Validating Configuration Data : Max memory must bigger than the actual memory.");
                        DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_NODE_ERR",null,"VALIDATE_APP_NODE_ERR", params);
                        DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_MAX_MEMORY_ERR","VALIDATE_APP_MAX_MEMORY_ERR");
                        return false;
                    }
                }
                else
                {
                    //If we have an HVM, max memory must be equal to our actual memory.
                    if (appMod.getMaxMemoryInMb() != appMod.getMemoryInMb())
                    {
                        LOGGER.severe("Error while Validating Configuration Data : Actual Memory must be equal to Maximum memory for HVM Virtual Machines.");
                        DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_NODE_ERR",null,"VALIDATE_APP_NODE_ERR", params);
                        DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_HVM_MEMORY_ERR","VALIDATE_APP_HVM_MEMORY_ERR");
                        return false;
                    }
                }
            }


            // Under the 321 feature flag the tags are checked for length first and then format,
            // using the service-layer DeploymentUtil named in full to keep it apart from the
            // imported UI DeploymentUtil.
            if(genConfPageModel.isEnable321Feature())
            {
                //Check tags length
                if ( oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.isTagNameTooLong(appMod.getTags()))
                {
                    LOGGER.severe(DeploymentUtil.getLocalizedString("VALIDATE_APP_TAGS_LENGTH_ERR", null, null));
                    DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_NODE_ERR",null,"VALIDATE_APP_NODE_ERR", params);
                    DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_TAGS_LENGTH_ERR","VALIDATE_APP_TAGS_LENGTH_ERR");
                    return false;
                }

                //Check tags format
                if (!oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.validateTagString(appMod.getTags()))
                {
                    LOGGER.severe(DeploymentUtil.getLocalizedString("VALIDATE_APP_TAGS_ERR", null, null));
                    DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_NODE_ERR",null,"VALIDATE_APP_NODE_ERR", params);
                    DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_TAGS_ERR","VALIDATE_APP_TAGS_ERR");
                    return false;
                }
            }

            //Check amount of memory
            if (appMod.getMemoryInMb()<256)
            {
                // Memory values below 256 are rejected.
                LOGGER.severe("Error while Validating Configuration Data : Invalid Memory Size entry. Specify a value greater than or equal to 32");
                DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_NODE_ERR",null,"VALIDATE_APP_NODE_ERR", params);
                DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_MEMORY_INVALID_SIZE_ERR","VALIDATE_APP_MEMORY_INVALID_SIZE_ERR");
                return false;
            }


            //Check number of CPUs
            if (appMod.getNumberCpus()<=0)
            {
                // Zero or negative CPU counts are rejected.
                LOGGER.severe("Error while Validating Configuration Data : Invalid number of CPUs specified. Specify a positive integer");
                DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_NODE_ERR",null,"VALIDATE_APP_NODE_ERR", params);
                DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_MEMORY_INVALID_CPU_NUM","VALIDATE_APP_MEMORY_INVALID_CPU_NUM");
                return false;
            }

            // When the storage type has been overridden the VM must have a target storage chosen.
            if ((genConfPageModel.isStorageTypeOverriden()))
            {
                 String vmDiskStroage = appMod.getTargetStorage();
                 if (vmDiskStroage == null || DeploymentUtil.checkIfEmpty(vmDiskStroage))
                 {
                     DeploymentUtil.showErrorMessage(null,"VALIDATE_APP_NODE_ERR",null,"VALIDATE_APP_NODE_ERR", params);
                     DeploymentUtil.showErrorMessage(null,"TARGET_STORAGE_NOT_SELECTED","TARGET_STORAGE_NOT_SELECTED");
                     return false;
                 }
            }
            //validating all NICs against assembly network backend network
            //if ip-type static from profile is associated with assembly network which
            //is mapped to backend network, we verify if that backend network is associated
            //with network profile ...
            if (!validateOvfVnicNwProfileAndAssemblyNw(appMod.getNicConfigurationList()) )
            {
                // The network profile check runs last and shows its own message when it fails.
                return false;
            }

        }// end of if(node instanceof ApplianceModel)

        return true;

    } // enf of validateUIEntries


    /**
     * For each assembly network, checks the NICs from the definition that attach to it with
     * profile-based static addressing. If the assembly network is mapped to a backend network,
     * each such NIC's profile must be tied to that network; if not, the profiles of all such NICs
     * must share at least one physical network. User-added NICs are ignored. Returns false at the
     * first problem, after showing a message; a null or empty list returns true.
     */
    public boolean validateOvfVnicNwProfileAndAssemblyNw(List<NicConfiguration> nicConfigList)
    {
        boolean nwProfileAndNwValidationSucceeded = true;

        if(nicConfigList != null && nicConfigList.size() != 0)
        {
            // One scratch list reused for every assembly network and cleared at the start of each
            // pass.
            List<NicConfiguration> ovfNicsWithSameAssemblyNw = new ArrayList<NicConfiguration>();
            for(DefaultNetworkConfiguration defNet : genConfPageModel.getGenConfigDefaultNwList())
            {
                ovfNicsWithSameAssemblyNw.clear();
                for(NicConfiguration nicConfig: nicConfigList)
                {
                    //only nics from the ovf definition are validated for nic-profile <-> assembly-nw plausible mapping
                    boolean isOvfDefined = nicConfig.isFromDefinition();
                    if(isOvfDefined)
                    {
                        // NICs are grouped by assembly network name, so NICs of different VMs on
                        // the same assembly network are judged together.
                        if(nicConfig.getAssemblyNetworkName()!=null && nicConfig.getAssemblyNetworkName().equals(defNet.getName()))
                        {
                            ovfNicsWithSameAssemblyNw.add(nicConfig);
                        }
                    }

                }
                // A non-blank backend network means the assembly network is already mapped to a
                // physical network.
                if((defNet.getBackendNetwork() != null) && (defNet.getBackendNetwork().trim().length() != 0))
                {
                    //here assembly network to physical network mapping exists, we verify that association with new selections
                    for(NicConfiguration nicConfig : ovfNicsWithSameAssemblyNw)
                    {
                        if(nicConfig.getIpAssignmentType().equals(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE))
                        {
                                //Check if selected network profile is associated to new NIC-->network mapping
                                String backendNetwork = defNet.getBackendNetwork();
                                // The NIC stores the profile URN; it is turned into the display
                                // name, which keys the map of profile to physical network ids, and
                                // those ids are turned into names to compare with the backend
                                // network name.
                                String networkProfileDisplayName = genConfPageModel.getNetworkProfileURNToNameMap().get(nicConfig.getNetworkProfileName());
                                List<String> associatedNetworkIds = (List)genConfPageModel.getNetworkProfileToPhysicalNetworksMap().get(networkProfileDisplayName);
                                boolean nwProfileToPhysicalNetworkMapped = false;
                                //verify association against backendNetwork
                                if(associatedNetworkIds!=null)
                                {
                                    List<String> associatedNetworkNames = new ArrayList<String>();
                                    for(String id : associatedNetworkIds)
                                    {
                                        associatedNetworkNames.add(genConfPageModel.getPhysicalNetworkIdToNameMap().get(id));
                                    }

                                    // A profile with no known physical networks leaves the mapped
                                    // flag false, so it fails the check.
                                    if( associatedNetworkNames!= null && associatedNetworkNames.size() > 0)
                                    {
                                        for(String bnet : associatedNetworkNames)
                                        {
                                            // Example: backend network A, profile tied to ids
                                            // resolving to names A and B, so the NIC is accepted;
                                            // a profile resolving only to B is rejected.
                                            if(bnet.equals(backendNetwork))
                                            {
                                                nwProfileToPhysicalNetworkMapped = true;
                                                break;
                                            }
                                        }
                                    }
                                }

                                if(!nwProfileToPhysicalNetworkMapped)
                                {
                                    //When we are here, that means nw<-->backend-network<-->nw-profile association issue is found. abort and report error
                                    LOGGER.severe("Error while Validating Configuration Data : " +
                                            " NIC(s) associated with Assembly Network " + defNet.getName() + ", and as a result with Backend Network " + backendNetwork + " have been assigned invalid Network Profile " + networkProfileDisplayName);
                                    // Assembly network name, backend network and profile display
                                    // name fill the placeholders of the localized error.
                                    String[] param = {defNet.getName(),backendNetwork, networkProfileDisplayName};
                                    DeploymentUtil.showErrorMessage(null,"VALIDATE_NIC_NETPROFILE_ASSEMBLY_NETWORK_ERR2",param,"VALIDATE_NIC_NETPROFILE_ASSEMBLY_NETWORK_ERR2", param);
                                    return false;
                                }
                        }
                    }
                }
                else //assembly network to physical network mapping doesn't exists, user is free to map any nw he wants. When using network profiles, apply common intersection check
                {
                    //in this case, we collect common network across nic->nwprofile mappings, intersection is must and its checked outside this loop
                    List<String> commonPhysicalNetworkNames = null;

                    //flag to control when all network profiles are not set and hence not only the common intersection check is skipped!
                    boolean atleastOneNicWithProfile = false;

                    //ensure physical nw to profile map is present...
                    if(genConfPageModel.getNetworkProfileToPhysicalNetworksMap()!=null && genConfPageModel.getNetworkProfileToPhysicalNetworksMap().size() >0)
                    {
                        // Example of the unmapped case: NIC1's profile gives networks A and B,
                        // NIC2's gives B and C; retainAll leaves B and the check passes. A third
                        // NIC with only C would empty the set and fail it. When the profile map is
                        // null or empty this whole loop is skipped and the assembly network
                        // passes.
                        for(NicConfiguration nicConfig : ovfNicsWithSameAssemblyNw)
                        {
                            // A NIC with a profile but no known networks still sets the flag
                            // without narrowing the set, so if every such NIC lacks networks the
                            // set stays null and the check fails.
                            if(nicConfig.getIpAssignmentType().equals(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE) && nicConfig.getNetworkProfileName()!=null)
                            {
                                atleastOneNicWithProfile = true;
                                String networkProfileDisplayName = genConfPageModel.getNetworkProfileURNToNameMap().get(nicConfig.getNetworkProfileName());
                                List<String> associatedNetworkIds = (List)genConfPageModel.getNetworkProfileToPhysicalNetworksMap().get(networkProfileDisplayName);

                                if (associatedNetworkIds!= null && associatedNetworkIds.size() > 0)
                                {
                                    List<String> associatedNetworkNames = new ArrayList<String>();
                                    for(String id : associatedNetworkIds)
                                    {
                                        associatedNetworkNames.add(genConfPageModel.getPhysicalNetworkIdToNameMap().get(id));
                                    }

                                    // The first profile seeds the common set; each later profile
                                    // narrows it.
                                    if(commonPhysicalNetworkNames == null)
                                    {
                                        commonPhysicalNetworkNames = new ArrayList<String>();
                                        commonPhysicalNetworkNames.addAll(associatedNetworkNames);
                                    }else
                                    {
                                        commonPhysicalNetworkNames.retainAll(associatedNetworkNames);
                                    }
                                }
                            }
                        }
                    }
                    // Assembly networks whose NICs use no profile skip the intersection test
                    // entirely.
                    if(atleastOneNicWithProfile)
                    {
                        //if at-least one nw-profile mapped to NIC, we enter this block and perform common physical network intersection test.

                        if(commonPhysicalNetworkNames == null || commonPhysicalNetworkNames.size() ==0)
                        {
                            //here we did not find a single physical network which is associated to associated network profile ...
                            LOGGER.severe("Error while Validating Configuration Data : Some of the assembly network " + defNet.getName() + "'s associated NIC(s) have been assigned Network Profiles for IP assignment. However these Network Profiles are not associated to any common physical backend network which will cause error while configuring network of these NICs during deployment.");
                            String[] param = {defNet.getName()};
                            DeploymentUtil.showErrorMessage(null,"VALIDATE_NIC_NETPROFILE_ASSEMBLY_NETWORK_ERR1",param,"VALIDATE_NIC_NETPROFILE_ASSEMBLY_NETWORK_ERR1", param);
                            return false;
                        }
                    }
                }
            }
        }

        return nwProfileAndNwValidationSucceeded;
    }

    /**
     * This method aggregates all nics from the ovf definition on all the available VMs in assembly
     * and validates their network profile assignments against the assembly networks.
     *
     */
    public boolean allAssemblyNicsUsingNwProfileCompatibleWithAssemblyNw()
    {
        // Collects every definition NIC in the deployment and runs the same network profile check
        // over all of them at once. A root appliance contributes its own NICs; otherwise each
        // appliance directly under the root contributes its NICs and, when it is a tier rather
        // than an instance, those of each of its instances. A null root gives an empty list, which
        // passes.
        boolean nwProfileAndAssemblyNwSuccess = true;


        List<NicConfiguration> allOvfDefinedNicsInAssemblyVMs = new ArrayList<NicConfiguration>();

        AbstractAssemblyTreeNode rootNode = genConfPageModel.getUiMasterTreeRootNode();

        if(rootNode != null)
        {
            if(rootNode instanceof ApplianceModel)
            {
                if(((ApplianceModel)rootNode).getNicConfigurationList() != null)
                {
                    for(NicConfiguration nic : (((ApplianceModel)rootNode).getNicConfigurationList()))
                    {
                        if(nic.isFromDefinition())
                        {
                            allOvfDefinedNicsInAssemblyVMs.add(nic);
                        }
                    }
                }

            }else
            {
                // Only nodes directly contained by the root are visited; appliances nested deeper
                // are not reached here.
                for(AbstractAssemblyTreeNode sNode : rootNode.getContainedNodes())
                {

                    if(sNode instanceof ApplianceModel)
                    {
                        if(((ApplianceModel)sNode).getNicConfigurationList() != null)
                        {
                            for(NicConfiguration nic : (((ApplianceModel)sNode).getNicConfigurationList()))
                            {
                                if(nic.isFromDefinition())
                                {
                                    allOvfDefinedNicsInAssemblyVMs.add(nic);
                                }
                            }
                        }

                        if(!((ApplianceModel)sNode).isInstance())
                        {
                            //loop through all vm instances...
                            for(AbstractAssemblyTreeNode instance : ((ApplianceModel)sNode).getInstanceList())
                            {
                                if(((ApplianceModel)instance).getNicConfigurationList() != null)
                                {
                                    for(NicConfiguration nic : (((ApplianceModel)instance).getNicConfigurationList()))
                                    {
                                        if(nic.isFromDefinition())
                                        {
                                            allOvfDefinedNicsInAssemblyVMs.add(nic);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Pooling the NICs means the common-network test spans all VMs on an assembly network, not
        // one VM at a time.
        if(!validateOvfVnicNwProfileAndAssemblyNw(allOvfDefinedNicsInAssemblyVMs))
        {
            //if the check failed we dont allow to go forward in the flow
            return false;
        }

        return nwProfileAndAssemblyNwSuccess;
    }


    public boolean validateUIProductSectionEntries()
    {
        // VtAssemblyUiUtil returns the names of required product properties left empty under the
        // request's root configuration node; a blank result means none.
        String unfilledProps = VtAssemblyUiUtil.getUnfilledRequiredProperties(genConfPageModel.getAssemblyDeploymentRequest().getRequestConfigData().getRootConfigurationNode());

        if(unfilledProps != null && unfilledProps.trim().length() > 0)
        {
            // The localized message is followed by the unfilled property list, logged, and shown
            // in an error dialog; false stops whatever step called this.
            String msg = DeploymentUtil.getLocalizedString("VALIDATE_PRODUCT_SECTION_PROPERTIES_ERR", null, EMExecutionContext.getExecutionContext().getLocale());
            msg = msg + " " + unfilledProps;
            LOGGER.severe(msg);
            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, msg, msg);
            return false;
        }

        return true;
    }

    //select nic row
    public void handleNicTableRowSelectEvent(SelectionEvent selectionEvent)
    {

        // The page model fills the NIC edit dialog fields from the table's selected row; the
        // sibling t6 is then refreshed.
        RichTable _table = (RichTable)selectionEvent.getSource();
        genConfPageModel.initializeNicTableEditPopupValues(_table);
        AdfUtil.addPartialTarget(_table.getParent().findComponent("t6"));

    } // end of handleTableRowSelectEvent


    //select storage row
    public void handleStorageTableRowSelectEvent(SelectionEvent selectionEvent)
    {
        // Same as the NIC case for the storage table, refreshing the sibling t5.
        RichTable _table = (RichTable)selectionEvent.getSource();
        genConfPageModel.initializeStorageTableEditPopupValues(_table);
        AdfUtil.addPartialTarget(_table.getParent().findComponent("t5"));

    } // end of handleStorageTableRowSelectEvent


    public void handleEditModeAssemblyNwValueChange(ValueChangeEvent valueChangeEvent)
    {
        // Copies the backend network and network type of the chosen assembly network into the edit
        // dialog fields; a name with no match leaves them unchanged, and with repeated names the
        // last match wins.
        if(valueChangeEvent.getNewValue() != null)
        {
            String newValue = valueChangeEvent.getNewValue().toString();
            for(DefaultNetworkConfiguration defNet : genConfPageModel.getGenConfigDefaultNwList())
            {
                if(newValue != null && newValue.length()>0)
                {
                    if(newValue.equals(defNet.getName()))
                    {
                        genConfPageModel.setEditBackendNetwork(defNet.getBackendNetwork());
                        genConfPageModel.setEditNetworkType(defNet.getType());
                    }
                }
            }
            // The network type and backend network fields of the edit dialog are refreshed to show
            // the copied values.
            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:editNwType");
            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:peNic3");
        }
    }


    public void handleAddModeAssemblyNwValueChange(ValueChangeEvent valueChangeEvent)
    {
        // Add-dialog counterpart of the edit handler above, writing into the add fields instead.
        if(valueChangeEvent.getNewValue() != null)
        {
            String newValue = valueChangeEvent.getNewValue().toString();
            for(DefaultNetworkConfiguration defNet : genConfPageModel.getGenConfigDefaultNwList())
            {
                if(newValue != null && newValue.length()>0)
                {
                    if(newValue.equals(defNet.getName()))
                    {
                        genConfPageModel.setPBackendNetwork(defNet.getBackendNetwork());
                        genConfPageModel.setPNetworkTypeValue(defNet.getType());
                    }
                }
            }
            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:addNwType");
            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it20");
        }
    }

    /**
     * Filters the assembly networks offered in the edit NIC dialog to those mapped to the
     * newly selected backend network, falling back to all assembly networks when none is mapped.
     *
     * @param valueChangeEvent
     */
    public void handleBackendNwChangeInEditNicDialog(ValueChangeEvent valueChangeEvent)
    {
        if(valueChangeEvent.getNewValue() != null)
        {
            String newValue = valueChangeEvent.getNewValue().toString();
            if(newValue != null && newValue.length()>0)
            {
                // The filtered list is cleared and rebuilt in place, so anything holding this list
                // sees the new contents.
                genConfPageModel.getAssemblyNwListFilteredByBackendNw().clear();
                for(DefaultNetworkConfiguration defNet : genConfPageModel.getGenConfigDefaultNwList())
                {
                    if(newValue.equals(defNet.getBackendNetwork()))
                    {
                            genConfPageModel.getAssemblyNwListFilteredByBackendNw().add(defNet.getName());
                    }
                }
                // Example: new backend B with assembly networks X mapped to B and Y mapped to C
                // gives just X; a backend no assembly network maps to gives the full list.
                if(genConfPageModel.getAssemblyNwListFilteredByBackendNw().size() <= 0)
                {
                    //Lets add all assembly networks in this case as user has not mapped any nw to this backend network
                    genConfPageModel.getAssemblyNwListFilteredByBackendNw().addAll(genConfPageModel.getAssemblyNwList());
                }
            }
            // The assembly network choice in the edit dialog is refreshed even when the new value
            // was empty and the list was left as it was.
            FacesContext facesContext = FacesContext.getCurrentInstance();
            UIViewRoot viewRoot = facesContext.getViewRoot();
            if(viewRoot!= null)
            {
                RichSelectOneChoice rchOneChoice = (RichSelectOneChoice)viewRoot.findComponent("emT:r1:editNicAssmbNw");
                if(rchOneChoice != null)
                {
                    RequestContext adfCtx = RequestContext.getCurrentInstance();
                    adfCtx.addPartialTarget(rchOneChoice);
                }
            }

        }

    }

    /**
     * This method is used to overwrite the association of assembly network and backend physical network. When user
     * changes network backend assignment for any NIC using the add/edit dialog, we change UI mapping to ensure we map whatever the user maps.
     *
     * @param assemblyNetwork
     * @param backendNetwork
     */
    public void updateAssemblyNetworkToBackendMappings(String assemblyNetwork, String backendNetwork)
    {
        // A null assembly network ends the loop at once, leaving every mapping untouched.
        for(DefaultNetworkConfiguration defNet : genConfPageModel.getGenConfigDefaultNwList())
        {
            if(assemblyNetwork == null)
            {
                break; //no assembly network to map
            }
            if(assemblyNetwork.equals(defNet.getName()))
            {
                //found our lagging assembly network that needs an update on its association to backend network.
                String oldAssignedBackend = defNet.getBackendNetwork();
                // The mapping changes only when the backend differs, including when the new
                // backend is null and an old one was set; the mapping region ph2 is refreshed in
                // every case.
                if(oldAssignedBackend ==null || !oldAssignedBackend.equals(backendNetwork))
                {
                    //That means user is trying to associate this network to a new physical network than what is already present.
                    defNet.setBackendNetwork(backendNetwork);
                }

            }
        }
        VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:ph2");
    }


    public void handleNwAssgnBackendChange(ValueChangeEvent valueChangeEvent)
    {
        // The new value itself is not read further; the handler re-applies the current
        // assembly-network-to-backend mappings to every NIC of the node being configured.
        if(valueChangeEvent.getNewValue() != null)
        {
            String newValue = valueChangeEvent.getNewValue().toString();
            FacesContext facesContext = FacesContext.getCurrentInstance();
            if(genConfPageModel.getTreeNodeBeingConfigured() != null)
            {

                // The node being configured is cast to an appliance, so this handler expects a VM
                // node to be selected.
                ApplianceModel appContext = (ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured();
                Iterator nicItr = appContext.getNicConfigurationList().iterator();
                while(nicItr.hasNext())
                {
                    NicConfiguration nic = (NicConfiguration)(nicItr.next());
                    String nicAssemblyNw = nic.getAssemblyNetworkName();
                    Iterator defItr = genConfPageModel.getGenConfigDefaultNwList().iterator();
                    while(defItr.hasNext())
                    {
                        DefaultNetworkConfiguration defNet = (DefaultNetworkConfiguration)(defItr.next());
                        if(defNet.getName().equals(nicAssemblyNw))
                        {
                            // NICs whose assembly network has no backend mapping keep their own
                            // backend network.
                            if(defNet.getBackendNetwork() != null)
                            {
                                nic.setBackendNetwork(defNet.getBackendNetwork());
                            }
                        }
                    }
                }
                // The NIC table region ph4 is refreshed after the backends are copied.
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:ph4");
            }
        }

    }

    /**
     * This is the onLoadPAgeAction handler called only once when page is loaded.
     * @param actionEvent
     */
    public void handleOnLoadPageAction(ActionEvent actionEvent)
    {
        if(genConfPageModel != null)
        {
            FacesContext facesContext = FacesContext.getCurrentInstance();
            UIComponent uiComponent = VtAssemblyUiUtil.obtainUIComponent("emT:r1:pcc1:t2");
            // When a selection was persisted earlier, it is replayed through
            // refreshGenConfigMasterDetail on the master tree, which also runs its save phase for
            // the node recorded as selected.
            if (uiComponent!=null && uiComponent instanceof RichTreeTable  && (genConfPageModel.getPersistRowKeySet()!= null) && !genConfPageModel.getPersistRowKeySet().isEmpty())
            {
                //Restore the previously persisted selection
                refreshGenConfigMasterDetail((RichTreeTable)uiComponent, genConfPageModel.getPersistRowKeySet());
            }
        }

    }

    public void handleNetworkAssociationModeChange(ValueChangeEvent valueChangeEvent)
    {
        if(valueChangeEvent.getNewValue() != null)
        {
            // A non-empty new mode is stored; the NIC edit subform is then refreshed so it shows
            // the fields of that mode.
            String newValue = valueChangeEvent.getNewValue().toString();
            if(newValue != null && newValue.length()>0)
            {
                genConfPageModel.setNetworkSelectionMode(newValue);
            }
            FacesContext facesContext = FacesContext.getCurrentInstance();
            UIViewRoot viewRoot = facesContext.getViewRoot();
            if(viewRoot!= null)
            {
                RichPanelFormLayout richForm = (RichPanelFormLayout)viewRoot.findComponent("emT:r1:popNicEdit_subForm");
                if(richForm != null)
                {
                    RequestContext adfCtx = RequestContext.getCurrentInstance();
                    adfCtx.addPartialTarget(richForm);
                }
            }

        }

    }

    public void handleIpAssignmentTypeChange(ValueChangeEvent valueChangeEvent)
    {
        if(valueChangeEvent.getNewValue() != null)
        {
            String newValue = valueChangeEvent.getNewValue().toString();
            if(newValue != null)
            {
                // Two flags follow from the chosen type: profile-based static sets the profile
                // flag, plain static sets the static flag, and any other value clears both.
                if(newValue.equals("STATIC_FROM_PROFILE"))
                {
                    genConfPageModel.setNetProfileAssignmentType(true);
                }else
                {
                    genConfPageModel.setNetProfileAssignmentType(false);
                }
                if(newValue.equals("STATIC"))
                {
                    genConfPageModel.setStaticType(true);
                }else
                {
                    genConfPageModel.setStaticType(false);
                }
            }
            // The dialog regions peNic4 and paNic4, one for edit and one for add, are both
            // refreshed since either dialog may have sent the change.
            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:peNic4");
            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:paNic4");
        }

    }


    public void handleNetProfileSelection(ValueChangeEvent valueChangeEvent)
    {
        if(valueChangeEvent.getNewValue() != null)
        {
            String newValue = valueChangeEvent.getNewValue().toString();
            if(newValue != null)
            {
                try
                {

                    // A profile URN that cannot be parsed, or a failed lookup, is logged and
                    // reported, and the free IP count keeps its old value.
                    URN netprofileUrn = URN.fromString(newValue);
                    //Populate any IP address additional properties
                    BMPContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
                    // The request context is set from the current execution context right before
                    // this lookup; the profile is fetched by its URN.
                    NetworkProfile networkProfile = AdminManagerFactory.getInstance().getAdminManager().getNetworkProfile(netprofileUrn);

                    if (networkProfile != null)
                    {
                        // The profile's count of available addresses is shown, and the profile is
                        // marked as picked by hand; a null profile changes neither.
                        genConfPageModel.setFreeIpAdressesInNetworkProfile(networkProfile.getTotalAvailableIPAddresses());
                        genConfPageModel.setNetworkProfileManuallySelected(true);
                    }


                }catch(Exception e)
                {
                    LOGGER.severe("Unable to read the selected network profile", e);
                    DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());
                }
            }
        }

    }


    /**
     * Switches the page from a tier to its instances: the tier is remembered as the selected tier,
     * each instance is translated into its own UI model and collected in the instance list, and
     * the first instance becomes the node being configured. handleInstancePageContinueAction and
     * handleSwitchToTierView later return to the remembered tier.
     */
    public void handleSwitchToInstanceView(List<AbstractAssemblyTreeNode> instancesList)
    {
        if(genConfPageModel == null)
        {
            // Same fallback as elsewhere when the page model field was not resolved at creation.
            genConfPageModel = (GeneralConfigurationContainerPageModel)DeploymentUtil.getPageModelFromPageFlowScope(PAGE_MODEL_BEAN);
        }

        // The tier is kept so the continue and back handlers can make it the node being configured
        // again.
        genConfPageModel.setSelectedApplianceTier((ApplianceModel)genConfPageModel
                .getTreeNodeBeingConfigured());

        genConfPageModel.setDisplayModeIsAssembly(false);

        genConfPageModel.getTreeNodeBeingConfigured().getNumberOfInstances();

        // The instance list is rebuilt from scratch each time the view is switched.
        genConfPageModel.getGvmInstancesList().clear();
        int count = 0;
        for(AbstractAssemblyTreeNode node: instancesList)
        {

            ApplianceModel appInstanceNode = (ApplianceModel)node;

            // The agent push flag of the UI instance is read before translation, written into the
            // backend basic configuration, and set again on the UI node afterwards, so the
            // instance ends with the value it had before the switch.
            Boolean agentPushEnabled = appInstanceNode.isAgentPushEnabled();

            BaseConfiguration bcConfig = node.getBackendObject();

            if(null != bcConfig)
            {
                VMBasicConfig vbConfig = ((VirtualSystemConfig)bcConfig).getBasicConfig();

                if(null != vbConfig)
                {
                  vbConfig.setAgentPushEnabled(agentPushEnabled);
                }
            }
            // Translation fills the UI model of the instance from its backend configuration and
            // the request; product configuration is translated separately below.
            VtAssemblyUiUtil.translateVSConfigToAppliancePageModel(appInstanceNode, node.getBackendObject(), false, genConfPageModel.getAssemblyDeploymentRequest());

            VtAssemblyUiUtil.translateProductConfiguration(appInstanceNode, node.getBackendObject());

            appInstanceNode.setAgentPushEnabled(agentPushEnabled);

            // Only the first instance becomes the instance in context; with an empty list the
            // previous instance in context stays and becomes the node being configured.
            if(count == 0)
            {
                // if this is a map instance it means the translate operation above
                // copied   the parent's follows master option into this instance :)
                if(appInstanceNode.isFollowsMaster())
                {
                    // The translation can carry the tier's follows-master setting into the
                    // instance, so it is cleared for the instance being shown.
                    appInstanceNode.setFollowsMaster(false);
                }

                genConfPageModel.setApplianceInstanceInContext(appInstanceNode);

            }
            genConfPageModel.getGvmInstancesList().add(appInstanceNode);
            count++;
        }

        // The node being configured now points at the first instance, and its password
        // confirmation fields are reset.
        genConfPageModel.setTreeNodeBeingConfigured(genConfPageModel.getApplianceInstanceInContext());

        genConfPageModel.resetPasswordConfirmationFields((ApplianceModel)genConfPageModel
                .getTreeNodeBeingConfigured());

        FacesContext facesContext = FacesContext.getCurrentInstance();
        UIViewRoot viewRoot = facesContext.getViewRoot();
        // Same view reset as a tree selection, so the tabs show the instance instead of the tier.
        if(viewRoot != null)
        {
            VtAssemblyUiUtil.refreshGuestVmtabInputFields();
            VtAssemblyUiUtil.initiatePartialRefresh(PANEL_TABBED);
            VtAssemblyUiUtil.resetAllFields(viewRoot);
        }

        genConfPageModel.setProductTreeModel(null);
        UIComponent comp = VtAssemblyUiUtil.obtainUIComponent("emT:r1:pc1");
        if(comp != null)
        {
            RequestContext.getCurrentInstance().addPartialTarget(comp);
            AdfUtil.addPartialTarget(comp);
            ResetUtils.reset(comp);
        }

        // Instance-level mode is switched on last, after the instance is in place.
        genConfPageModel.setInstanceLevelMode(true);

    }

    public String handleSwitchToInstanceViewActionForAssemblyDepFlow()
    {

        //Save the information from the fields into our model-->request before we play a switch
        try
        {
            // The tier is validated and saved before switching; a failed validation returns null,
            // which keeps the current page.
            if(!validateUIEntries(genConfPageModel.getTreeNodeBeingConfigured(),false, true))
            {
                return null;
            }
            VtAssemblyUiUtil.saveApplianceToRequest(genConfPageModel.getAssemblyDeploymentRequest(),
                    (ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured());

        }
        catch(Exception e)
        {
            // A save exception is shown but the switch still goes ahead.
            LOGGER.severe("Unable to Save Configuration Data to Request", e);
            DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
            DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());
        }

        // The instances of the tier being configured are passed to the switch; the cast assumes a
        // VM tier is selected.
        List<AbstractAssemblyTreeNode> instancesList = ((ApplianceModel)(genConfPageModel.getTreeNodeBeingConfigured())).getInstanceList();

        handleSwitchToInstanceView(instancesList);

        // Navigation outcome for the instance view.
        return("gotoInstance");
    }     // handleSwitchToInstanceView


    public void handleApplianceInstanceValueChange(ValueChangeEvent valueChangeEvent)
    {

        //Save the information from the fields into our model-->request before we play a switch
        try
        {
            // The instance being left is validated, this time demanding a root password, before
            // another instance is shown.
            if(!validateUIEntries(genConfPageModel.getTreeNodeBeingConfigured(), true, true))
            {
                // On failure the old drop-down value is put back as the instance in context and
                // the choice soc2 is refreshed, so the page stays on the instance with errors.
                Object obj = valueChangeEvent.getOldValue();
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:soc2");
                genConfPageModel.setApplianceInstanceInContext((ApplianceModel) obj);
                return;
            }

            VtAssemblyUiUtil.saveApplianceToRequest(genConfPageModel.getAssemblyDeploymentRequest(),
                    (ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured());

        }
        catch(Exception e)
        {
            LOGGER.severe("Unable to Save Configuration Data to Request", e);
            DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
            DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());
        }

        //Obtain the value of the node from left side tree of instance (gen config) or the ADV tab in advanced config
        Object obj = valueChangeEvent.getNewValue();

           // Only appliance values are accepted; the chosen instance becomes both the instance in
           // context and the node being configured.
           if(obj != null && obj instanceof ApplianceModel)
           {

                // Follows-master is cleared on the chosen instance, as in the initial switch.
                if(((ApplianceModel)obj).isFollowsMaster())
                {
                    ((ApplianceModel)obj).setFollowsMaster(false);
                }

                genConfPageModel.setApplianceInstanceInContext((ApplianceModel)obj);

                genConfPageModel.setTreeNodeBeingConfigured(genConfPageModel.getApplianceInstanceInContext());

                genConfPageModel.resetPasswordConfirmationFields((ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured());

                // The same view reset as the other node switches follows, and the product tree is
                // dropped so it is rebuilt for this instance.
                FacesContext facesContext = FacesContext.getCurrentInstance();
                UIViewRoot viewRoot = facesContext.getViewRoot();
                if(viewRoot != null)
                {
                    VtAssemblyUiUtil.refreshGuestVmtabInputFields();
                    VtAssemblyUiUtil.initiatePartialRefresh(PANEL_TABBED);
                    VtAssemblyUiUtil.resetAllFields(viewRoot);
                }

                genConfPageModel.setProductTreeModel(null);
                UIComponent comp = VtAssemblyUiUtil.obtainUIComponent("emT:r1:pc1");
                if(comp != null)
                {
                    RequestContext.getCurrentInstance().addPartialTarget(comp);
                    AdfUtil.addPartialTarget(comp);
                    ResetUtils.reset(comp);
                }

          }


    }    //End of handleApplianceInstanceValueChange


    public void saveInstancePageDataToRequest() throws Exception
    {
        if(genConfPageModel == null)
        {
            genConfPageModel = (GeneralConfigurationContainerPageModel)DeploymentUtil.getPageModelFromPageFlowScope(PAGE_MODEL_BEAN);
        }

        // Validates the instance being configured, demanding a root password, and saves it; both
        // table row flags are then cleared.
        if(validateUIEntries(genConfPageModel.getTreeNodeBeingConfigured(), true, true))
        {
            VtAssemblyUiUtil.saveApplianceToRequest(genConfPageModel.getAssemblyDeploymentRequest(),(ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured());

            genConfPageModel.setNicTableEditableRowSelected(false);
            genConfPageModel.setStorageTableRowSelected(false);
        }else
        {
            // Failure is signalled by throwing, so callers must catch it to stop their own step;
            // the detail is already in the messages shown.
            throw new Exception("Validation failed for the values provided for VM configuration. Check logs for details.");
        }
    }

    public String handleInstancePageContinueAction()
    {
        if(genConfPageModel == null)
        {
            genConfPageModel = (GeneralConfigurationContainerPageModel)DeploymentUtil.getPageModelFromPageFlowScope(PAGE_MODEL_BEAN);
        }

        //Save the information from the fields into our model-->request before we play a switch
        try
        {
            // Saves the current instance before going back; a failed validation returns null and
            // keeps the page.
            if(!validateUIEntries(genConfPageModel.getTreeNodeBeingConfigured(), true, true))
            {
                return null;
            }
            VtAssemblyUiUtil.saveApplianceToRequest(genConfPageModel.getAssemblyDeploymentRequest(),
                    (ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured());

        }
        catch(Exception e)
        {
            LOGGER.severe("Unable to Save Configuration Data to Request", e);
            DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
            DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());
        }

        // The tier remembered by handleSwitchToInstanceView becomes the node being configured
        // again, and its password confirmation fields are reset.
        genConfPageModel.setTreeNodeBeingConfigured(genConfPageModel.getSelectedApplianceTier());

        genConfPageModel.resetPasswordConfirmationFields((ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured());

        // The product tree is dropped and component pc1 refreshed and reset so the tier's product
        // data shows.
        genConfPageModel.setProductTreeModel(null);
        VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pc1");

        UIComponent comp = VtAssemblyUiUtil.obtainUIComponent("emT:r1:pc1");
        if(comp != null)
        {
            RequestContext.getCurrentInstance().addPartialTarget(comp);
            AdfUtil.addPartialTarget(comp);
            ResetUtils.reset(comp);
        }

        genConfPageModel.setNicTableEditableRowSelected(false);
        genConfPageModel.setStorageTableRowSelected(false);

        // Instance-level mode is turned off before navigating back to the deployment configuration
        // page.
        genConfPageModel.setInstanceLevelMode(false);

        return("gotoDeploymentConfiguration");



    }    // end of handleInstancePageContinueAction


    public void handleSwitchToTierView(ActionEvent actionEvent)
    {
        //Save the information from the fields into our model-->request before we play a switch
        try
        {
            // Same save and return to the remembered tier as the continue action, but with no
            // navigation; only the form regions and tabbed panel are refreshed.
            if(!validateUIEntries(genConfPageModel.getTreeNodeBeingConfigured(), true, true))
            {
                return;
            }
            VtAssemblyUiUtil.saveApplianceToRequest(genConfPageModel.getAssemblyDeploymentRequest(),
                    (ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured());

        }
        catch(Exception e)
        {
            LOGGER.severe("Unable to Save Configuration Data to Request", e);
            DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
            DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());
        }

        genConfPageModel.setTreeNodeBeingConfigured(genConfPageModel.getSelectedApplianceTier());

        genConfPageModel.resetPasswordConfirmationFields((ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured());

        VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pfl7");
        VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pfl5");
        VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pfl3");
        VtAssemblyUiUtil.initiatePartialRefresh(PANEL_TABBED);
    }    // end of handleSwitchToTierView

    /**
     * Applies the given VM size to the node being configured and refreshes the affected components.
     *
     * @param vmSizeVal the VM size name
     * @param vso the VM size object
     */
    private void vmSizeChangeByValue(String vmSizeVal, VmSizeObject vso)
    {
        // A null size does nothing. Otherwise the node is saved to the request first, so UI edits
        // are not lost when the request is updated for the size and the page model rebuilt; then
        // the size is set on the node, the request updated, the appliance disk total recalculated,
        // and the page model repopulated. A failure is logged and shown, and the refreshes still
        // run.
        if(vmSizeVal != null)
        {

             // save the current appliance or assembly modal into the request
            try
            {
                // Assemblies and appliances go through their own save methods.
                if(genConfPageModel.getTreeNodeBeingConfigured().isIsAssembly())
                {
                    VtAssemblyUiUtil.saveAssemblyToRequest(genConfPageModel.getAssemblyDeploymentRequest(),
                       (AssemblyModel)genConfPageModel.getTreeNodeBeingConfigured());

                }
                else
                {
                    VtAssemblyUiUtil.saveApplianceToRequest(genConfPageModel.getAssemblyDeploymentRequest(),
                       (ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured());
                }

                //First update the UI and the backend object in the Model
                genConfPageModel.getTreeNodeBeingConfigured().setVmSize(vmSizeVal);

                // Ensure we are 100% consistent
                VtAssemblyUiUtil.updateRequestOnVmSizeChange(genConfPageModel.getAssemblyDeploymentRequest(),
                        genConfPageModel.getTreeNodeBeingConfigured(), vmSizeVal);

                //And update the disk size since VMSize also defines disk size in a way
                if(!genConfPageModel.getTreeNodeBeingConfigured().isIsAssembly())
                {
                    // Disk totals are only kept on appliances, so assemblies skip this step.
                    updateTotalDiskSize((ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured());
                }


                //Synch up the UI with the latest values coming from the ADF layer, so that we can use them and display the right things...
                if(genConfPageModel.getTreeNodeBeingConfigured().isIsAssembly() || ((ApplianceModel)(genConfPageModel.getTreeNodeBeingConfigured())).isInstance() == false)
                {
                    // Assemblies and tiers repopulate with populateData; an appliance that is an
                    // instance uses populateInstanceData instead.
                    genConfPageModel.populateData();
                }
                else
                {
                    genConfPageModel.populateInstanceData();
                }

            }
            catch(Exception e)
            {
               LOGGER.severe("Unable to Save Configuration Data to Request", e);
               DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
               DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());
            }

            //Refresh all the components that may have been affected after
            //updating all the vm size fields

            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pcc1");
            // After the size change the configuration, miscellaneous, disk and tab regions are all
            // refreshed, since the size can touch each of them.
            VtAssemblyUiUtil.initiatePartialRefresh(MISCELLANEOUS);
            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:ph3");
            VtAssemblyUiUtil.initiatePartialRefresh(PANEL_TABBED);

        }
    }
    /**
     * This is the handler for when user teh VM Size from the drop down list
     *
     * @param valueChangeEvent the value change event object
     */
    public void vmSizeChangeHandler(ValueChangeEvent valueChangeEvent)
    {
        //Get the VM Size String which we had presented by the user
        String vmSizeVal = (String)valueChangeEvent.getNewValue();

        // Grab the VM Size Object which corresponds to the user selection
        VmSizeObject selectedVMSize =null;
        // The chosen size name is applied through vmSizeChangeByValue; the size object looked up
        // here is passed along with it.
        selectedVMSize = genConfPageModel.getOMSVMSizeObject(vmSizeVal);

        vmSizeChangeByValue(vmSizeVal, selectedVMSize);

        //comparing whether the vm type in the backend object is same as the selected one
        BaseConfiguration config = genConfPageModel.getTreeNodeBeingConfigured().getBackendObject();
        String temp;

        // The backend object is either a master configuration or a plain VM configuration; the
        // size type it reports is compared with the chosen name.
        if (config instanceof VirtualSystemMasterConfig)
        {
            temp = ((VirtualSystemMasterConfig)config).getVmSizeType();
        }
        else
        {
            temp = ((VirtualSystemConfig)config).getVmSizeType();
        }
        // When the backend size type differs from the chosen name, popup p9 is shown if the view
        // contains it.
        if(!temp.equals(vmSizeVal))
        {
            RichPopup popup = (RichPopup)VtAssemblyUiUtil.obtainUIComponent("emT:r1:p9");
            if(popup != null)
            {
                popup.show(new RichPopup.PopupHints());
            }
        }

    }

    public void deploymentOptionChangeHandler(ValueChangeEvent valueChangeEvent)
    {
        //Get the deployment Option core from the value change
        String depOption = (String)valueChangeEvent.getNewValue();

        // The option is set on the node before saving, so the save writes it, and
        // updateRequestOnDepOptChange then brings the rest of the request in line with it.
        if(depOption != null)
        {
            genConfPageModel.getTreeNodeBeingConfigured().setDeploymentOption(depOption);

            //Save the information from the fields into our model-->request before we play a switch
            try
            {

                if(genConfPageModel.getTreeNodeBeingConfigured().isIsAssembly())
                {
                    VtAssemblyUiUtil.saveAssemblyToRequest(genConfPageModel.getAssemblyDeploymentRequest(),
                       (AssemblyModel)genConfPageModel.getTreeNodeBeingConfigured());

                }
                else
                {
                    VtAssemblyUiUtil.saveApplianceToRequest(genConfPageModel.getAssemblyDeploymentRequest(),
                       (ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured());
                }

                // Ensure we synch up the Request <--> ADF Model...
                VtAssemblyUiUtil.updateRequestOnDepOptChange(genConfPageModel.getAssemblyDeploymentRequest(),
                        genConfPageModel.getTreeNodeBeingConfigured());

                //Synch up the UI with the latest values coming from the ADF layer, so that we can use them and display the right things...
                genConfPageModel.populateData();

            } catch(Exception e)
            {
               LOGGER.severe("Unable to Save Configuration Data to Request", e);
               DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
               DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());
            }

            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:psl2");

        }


    }

    /**
     * Handler for tree node name changes.
     *
     * @param valueChangeEvent the value change event off the UI
     */
    public void treeNodeNameChangeHandler(ValueChangeEvent valueChangeEvent)
    {
        //Get the node name from the UI
	String treeNodeName = (String)valueChangeEvent.getNewValue();
        // The exception and its message are kept so the finally block can decide between
        // refreshing the page and showing the error.
        Exception exception = null;
        String exceptionMessage = null;

        try
        {
            // The context is set from the current execution context before the request is touched;
            // only appliance nodes are saved and renamed, assemblies go straight to the finally
            // block.
            VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT", EMExecutionContext.getExecutionContext().getLocale());
            //Save old data from the UI in order to ensure we retain eveything...
            if(!genConfPageModel.getTreeNodeBeingConfigured().isIsAssembly())
            {
                VtAssemblyUiUtil.saveApplianceToRequest(genConfPageModel.getAssemblyDeploymentRequest(),(ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured() );

                //Update the node name in both the UI and backend model
                VtAssemblyUiUtil.updateNodeNameToRequest(genConfPageModel.getAssemblyDeploymentRequest(), (ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured(),treeNodeName);

            }
        }
        catch(RequestMgmtException rme)
        {
            LOGGER.severe("Unable to Save Configuration Data to Request", rme);
            exception = rme;
            // The exception message is used as a MessageFormat pattern filled with the error
            // parameters in the user's locale. Example: pattern "{0} already exists" with
            // parameter vm1 gives "vm1 already exists".
            MessageFormat msgFormat = new MessageFormat(rme.getMessage(), EMExecutionContext.getExecutionContext().getLocale());
            exceptionMessage = msgFormat.format(rme.getErrorParams());
        }
        catch(Exception e)
        {
            LOGGER.severe("Unable to Save Configuration Data to Request", e);
            exception = e;
            exceptionMessage = e.getMessage();
        }

        finally{

            try{
                // With no exception the page model is rebuilt, anti-affinity rules in the request
                // are cleared, and a warning is shown when the reset flag is set.
                if(exception == null)
                {
                    genConfPageModel.populateData();
                    //user needs to remove anti-affinity ..
                    cleanAntiAffinityGroups(genConfPageModel);
                    //Reset the UI fields...
                    VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:psl2");

                    // Within this class the flag is set by cleanAntiAffinityGroups and cleared
                    // only by handleAddAffinity, so the warning shows whenever rules were cleared
                    // since the last rule was added.
                    if(genConfPageModel.isResetAntiAffinityGroups())
                    {
                        showWarningDialog();
                    }

                }
                else
                {
                    DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
                    DeploymentUtil.showExceptionErrorMessage(null, exceptionMessage);
                }

            } catch (Exception e) {

                // A failure while rebuilding the page is reported separately from a failure to
                // save.
                LOGGER.severe("Unable to populate UI from Request.", e);
                DeploymentUtil.showErrorMessage(null, "GENERATE_UI_MODEL_FROM_REQUEST_ERR", "GENERATE_UI_MODEL_FROM_REQUEST_ERR");
                DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());

            }
        }


    }

    public void numberOfInstancesChangeHandler(ValueChangeEvent valueChangeEvent)
    {
        // oldVal stays 0 when the old value is missing or not an Integer, and that is what a
        // failure restores.
        int oldVal = 0;
        try
        {
            if(valueChangeEvent.getOldValue() != null
                    && valueChangeEvent.getOldValue() instanceof Integer)
            {
                oldVal = ((Integer) valueChangeEvent.getOldValue()).intValue();
            }

            if(valueChangeEvent.getNewValue() != null
                    && valueChangeEvent.getNewValue() instanceof Integer)
            {
                Integer numberOfInstances = (Integer)(valueChangeEvent.getNewValue());


                // The count is set on the node before the save, so the save and
                // updateRequestOnScalabilityChange both see the new count; for assemblies the node
                // is changed but the request is not.
                genConfPageModel.getTreeNodeBeingConfigured().setNumberOfInstances(numberOfInstances);

                if(!genConfPageModel.getTreeNodeBeingConfigured().isIsAssembly())
                {
                    //Save old data from the UI in order to ensure we retain eveything...
                    VtAssemblyUiUtil.saveApplianceToRequest(genConfPageModel.getAssemblyDeploymentRequest(),(ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured() );

                    //Update the number of instances on both the UI and backend model
                    VtAssemblyUiUtil.updateRequestOnScalabilityChange(genConfPageModel.getAssemblyDeploymentRequest(), (ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured() );

                    // Anti-affinity rules are cleared only when the count went down. Example: 3 to
                    // 2 clears them, 2 to 3 keeps them.
                    genConfPageModel.populateData();
                    //anti-affinity groups must be cleaned so that user can avoid invalid config
                    if (numberOfInstances.compareTo(oldVal) < 0)
                    {
                        cleanAntiAffinityGroups(genConfPageModel);
                    }

                    //Reset the UI fields...
                    VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:psl2");

                    if(genConfPageModel.isResetAntiAffinityGroups())
                    {
                        showWarningDialog();
                    }
                }

            }

        }catch(RequestMgmtException rme)
        {
             LOGGER.severe("Unable to Save Configuration Data to Request", rme);
             DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
             DeploymentUtil.showExceptionErrorMessage(null, rme.getMessage());
             // The raw message and the formatted one are both shown, the second with its
             // parameters filled in.
             MessageFormat msgFormat = new MessageFormat(rme.getMessage(), EMExecutionContext.getExecutionContext().getLocale());
             String messageFormatted = msgFormat.format(rme.getErrorParams());
             DeploymentUtil.showExceptionErrorMessage(null, messageFormatted);

             // The node gets the old count back and the sibling field it3s is reset, so it shows
             // the model value again instead of the rejected input.
             genConfPageModel.getTreeNodeBeingConfigured().setNumberOfInstances(oldVal);
             String compid = "it3s";
             UIComponent uic = valueChangeEvent.getComponent().getParent().findComponent(compid);

             if(uic != null && uic instanceof UIXEditableValue)
             {
                 ((UIXEditableValue)uic).resetValue();
             }
             if(uic != null){
                 AdfUtil.addPartialTarget(uic);
             }

        } catch(Exception e)
        {
            LOGGER.severe("Unable to Save Configuration Data to Request", e);
            DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
            DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());
            // Any other failure rolls back the same way, showing only the raw message.
            genConfPageModel.getTreeNodeBeingConfigured().setNumberOfInstances(oldVal);
            String compid = "it3s";
            UIComponent uic = valueChangeEvent.getComponent().getParent().findComponent(compid);
            if(uic != null && uic instanceof UIXEditableValue)
            {
                ((UIXEditableValue)uic).resetValue();
            }
            if(uic != null){
                AdfUtil.addPartialTarget(uic);
            }

        }

    }

    public void minInstancesChangeHandler(ValueChangeEvent valueChangeEvent)
    {
        int oldVal = 0;
        try
        {
            if(valueChangeEvent.getOldValue() != null
                    && valueChangeEvent.getOldValue() instanceof Integer)
            {
                oldVal = ((Integer) valueChangeEvent.getOldValue()).intValue();
            }

            if(valueChangeEvent.getNewValue() != null
                    && valueChangeEvent.getNewValue() instanceof Integer)
            {
                Integer minInstances = (Integer)(valueChangeEvent.getNewValue());


                // Same pattern as the instance count for the minimum, but no anti-affinity rules
                // are cleared; failures roll back and reset field ins1.
                genConfPageModel.getTreeNodeBeingConfigured().setMinApplianceScalability(minInstances);

                if(!genConfPageModel.getTreeNodeBeingConfigured().isIsAssembly())
                {
                    //Save old data from the UI in order to ensure we retain eveything...
                    VtAssemblyUiUtil.saveApplianceToRequest(genConfPageModel.getAssemblyDeploymentRequest(),(ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured() );

                    //Update the min number of instances on both the UI and backend model
                    VtAssemblyUiUtil.updateRequestOnScalabilityChange(genConfPageModel.getAssemblyDeploymentRequest(), (ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured() );

                    genConfPageModel.populateData();

                    //Reset the UI fields...
                    VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:psl2");

                    }

            }


        }catch(RequestMgmtException rme)
        {
             LOGGER.severe("Unable to Save Configuration Data to Request", rme);
             DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
             DeploymentUtil.showExceptionErrorMessage(null, rme.getMessage());
             MessageFormat msgFormat = new MessageFormat(rme.getMessage(), EMExecutionContext.getExecutionContext().getLocale());
             String messageFormatted = msgFormat.format(rme.getErrorParams());
             DeploymentUtil.showExceptionErrorMessage(null, messageFormatted);
             // Rollback restores the old minimum and resets field ins1.
             genConfPageModel.getTreeNodeBeingConfigured().setMinApplianceScalability(oldVal);
             String compid = "ins1";
             UIComponent uic = valueChangeEvent.getComponent().getParent().findComponent(compid);
             if(uic != null && uic instanceof UIXEditableValue)
             {
                 ((UIXEditableValue)uic).resetValue();
             }
             if(uic != null){
                 AdfUtil.addPartialTarget(uic);
             }


        } catch(Exception e)
        {
            LOGGER.severe("Unable to Save Configuration Data to Request", e);
            DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
            DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());
            genConfPageModel.getTreeNodeBeingConfigured().setMinApplianceScalability(oldVal);
            String compid = "ins1";
            UIComponent uic = valueChangeEvent.getComponent().getParent().findComponent(compid);
            if(uic != null && uic instanceof UIXEditableValue)
            {
                ((UIXEditableValue)uic).resetValue();
            }
            if(uic != null){
                AdfUtil.addPartialTarget(uic);
            }

        }

    }

    public void maxInstancesChangeHandler(ValueChangeEvent valueChangeEvent)
    {
        int oldVal = 0;

        try
        {
            if(valueChangeEvent.getOldValue() != null
                    && valueChangeEvent.getOldValue() instanceof Integer)
            {
                oldVal = ((Integer) valueChangeEvent.getOldValue()).intValue();
            }
            if(valueChangeEvent.getNewValue() != null
                    && valueChangeEvent.getNewValue() instanceof Integer)
            {
                Integer maxInstances = (Integer)(valueChangeEvent.getNewValue());


                // Same pattern for the maximum; failures restore the old maximum and reset field
                // insl3.
                genConfPageModel.getTreeNodeBeingConfigured().setMaxApplianceScalability(maxInstances);

                if(!genConfPageModel.getTreeNodeBeingConfigured().isIsAssembly())
                {
                    //Save old data from the UI in order to ensure we retain eveything...
                    VtAssemblyUiUtil.saveApplianceToRequest(genConfPageModel.getAssemblyDeploymentRequest(),(ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured() );

                    //Update the max number of instances on both the UI and backend model
                    VtAssemblyUiUtil.updateRequestOnScalabilityChange(genConfPageModel.getAssemblyDeploymentRequest(), (ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured() );

                    genConfPageModel.populateData();

                    //Reset the UI fields...
                    VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:psl2");

                    }

            }

        }catch(RequestMgmtException rme)
        {
             LOGGER.severe("Unable to Save Configuration Data to Request", rme);
             DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
             DeploymentUtil.showExceptionErrorMessage(null, rme.getMessage());
             MessageFormat msgFormat = new MessageFormat(rme.getMessage(), EMExecutionContext.getExecutionContext().getLocale());
             String messageFormatted = msgFormat.format(rme.getErrorParams());
             DeploymentUtil.showExceptionErrorMessage(null, messageFormatted);
             // Rollback restores the old maximum and resets field insl3.
             genConfPageModel.getTreeNodeBeingConfigured().setMaxApplianceScalability(oldVal);
             String compid = "insl3";
             UIComponent uic = valueChangeEvent.getComponent().getParent().findComponent(compid);
             if(uic != null && uic instanceof UIXEditableValue)
             {
                 ((UIXEditableValue)uic).resetValue();
             }
             if(uic != null){
                 AdfUtil.addPartialTarget(uic);
             }

        } catch(Exception e)
        {
            LOGGER.severe("Unable to Save Configuration Data to Request", e);
            DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
            DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());
            genConfPageModel.getTreeNodeBeingConfigured().setMaxApplianceScalability(oldVal);
            String compid = "insl3";
            UIComponent uic = valueChangeEvent.getComponent().getParent().findComponent(compid);
            if(uic != null && uic instanceof UIXEditableValue)
            {
                ((UIXEditableValue)uic).resetValue();
            }
            if(uic != null){
                AdfUtil.addPartialTarget(uic);
            }

        }

    }

    private void cleanAntiAffinityGroups(GeneralConfigurationContainerPageModel pageModel)
    {

        // Acts only when the request's root configuration node is a virtual system collection;
        // other roots are left alone.
        ConfigurationNodeImpl config =(ConfigurationNodeImpl)pageModel.getAssemblyDeploymentRequest().getRequestConfigData().getRootConfigurationNode();

        if(config != null && config.isVirtualSystemCollection())
        {
           VirtualSystemCollectionConfig vsc = (VirtualSystemCollectionConfig)config.getConfiguration();
           List<AffinityRuleBean> currentRules = vsc.getAffinityRules();
           // Rules are cleared in the request configuration and the reset flag raised only when
           // there were rules, so an empty or null list leaves the flag as it was.
           if (currentRules != null && currentRules.size() > 0)
           {
               pageModel.setResetAntiAffinityGroups(true);
               vsc.getAffinityRules().clear();
           }
        }
    }
    /**
     * This action method shows the warning dialog about resetting anti-affinity groups.
     *
     * @return String Denoting a "null" reply to the server.
     */
    public String showWarningDialog()
    {

        // Without a bound popup nothing is shown and null is still returned.
        if(warningPopup != null)
        {

           InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

            /*first we put all the neccessary parameters regarding the required dialog to be shown */
            StringBuffer temp_s = new StringBuffer("<ul>");

            // The warning is built as an HTML list holding one localized item, which the popup
            // reads from the inter-page parameters.
            temp_s.append("<li>");
            temp_s.append(DeploymentUtil.getLocalizedString("RESETTING_ANTI_AFFINITY_GROUPS_WARNING_MSG", null));
            temp_s.append("</li>");


             temp_s.append("</ul>");

            /*put the parameter into the pass byitems map */
            ipmBean.getParams().put("warningPopupIcon",AdfUtil.resolveVariable("sdk_EmImageMap.commonIcons.warningIcon"));
            // The icon and HTML are stored under warningPopupIcon and warningPopupRes, the names
            // the popup is expected to read.
            ipmBean.getParams().put("warningPopupRes", temp_s);

            //After setting the required parameters, show up the popup and get out of this method. !
            RichPopup.PopupHints hints = new RichPopup.PopupHints();
            warningPopup.show(hints);
        }

        // A null outcome keeps JSF on the current view.
        return null;
    }

    /**
     * This action method handles the case when user clicks on the Confirm Warning button in warning dialog.
     *
     * @return String Denoting a "null" reply to the server.
     */
    public String confirmWarningDialog()
    {
          // Assumes the popup binding was set, since hide is called on it directly.
          warningPopup.hide();

          return null;
    }
    /**
     * Same rollback pattern as the instance counts for the auto-scale flag, except that
     * populateData and the refresh run for assemblies as well; failures restore the old flag and
     * reset field sbc1s.
     */
    public void autoScalabilityChangeHandler(ValueChangeEvent valueChangeEvent)
    {
        // oldVal stays false when the old value is missing or not a Boolean.
        boolean oldVal = false;
        try
        {
            if(valueChangeEvent.getOldValue() != null
                    && valueChangeEvent.getOldValue() instanceof Boolean)
            {
                oldVal = ((Boolean) valueChangeEvent.getOldValue()).booleanValue();
            }
            if(valueChangeEvent.getNewValue() != null
                    && valueChangeEvent.getNewValue() instanceof Boolean)
            {
                Boolean autoScalable = (Boolean)(valueChangeEvent.getNewValue());


                genConfPageModel.getTreeNodeBeingConfigured().setAutoScaleEnabled(autoScalable);

                if(!genConfPageModel.getTreeNodeBeingConfigured().isIsAssembly())
                {
                    //Save old data from the UI in order to ensure we retain eveything...
                    VtAssemblyUiUtil.saveApplianceToRequest(genConfPageModel.getAssemblyDeploymentRequest(), (ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured() );

                    //Update the auto scale setting on both the UI and backend model
                    VtAssemblyUiUtil.updateRequestOnScalabilityChange(genConfPageModel.getAssemblyDeploymentRequest(), (ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured() );
                }

                genConfPageModel.populateData();

                //Reset the UI fields...
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:psl2");


            }

        }catch(RequestMgmtException rme)
        {
             LOGGER.severe("Unable to Save Configuration Data to Request", rme);
             DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
             DeploymentUtil.showExceptionErrorMessage(null, rme.getMessage());
             MessageFormat msgFormat = new MessageFormat(rme.getMessage(), EMExecutionContext.getExecutionContext().getLocale());
             String messageFormatted = msgFormat.format(rme.getErrorParams());
             DeploymentUtil.showExceptionErrorMessage(null, messageFormatted);
             // Rollback restores the old flag and resets field sbc1s.
             genConfPageModel.getTreeNodeBeingConfigured().setAutoScaleEnabled(oldVal);
             String compid = "sbc1s";
             UIComponent uic = valueChangeEvent.getComponent().getParent().findComponent(compid);
             if(uic != null && uic instanceof UIXEditableValue)
             {
                 ((UIXEditableValue)uic).resetValue();
             }
             if(uic != null){
                 AdfUtil.addPartialTarget(uic);
             }


        } catch(Exception e)
        {
            LOGGER.severe("Unable to Save Configuration Data to Request", e);
            DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
            DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());
            genConfPageModel.getTreeNodeBeingConfigured().setAutoScaleEnabled(oldVal);
            String compid = "sbc1s";
            UIComponent uic = valueChangeEvent.getComponent().getParent().findComponent(compid);
            if(uic != null && uic instanceof UIXEditableValue)
            {
                ((UIXEditableValue)uic).resetValue();
            }
            if(uic != null){
                AdfUtil.addPartialTarget(uic);
            }
        }

    }

    /**
     * Same pattern for the scaled instance name prefix; for appliances the anti-affinity rules are
     * always cleared afterwards, whatever the prefix became, and failures restore the old prefix
     * and reset field it4s.
     */
    public void prefixNameChangeHandler(ValueChangeEvent valueChangeEvent)
    {

        String oldVal = (String)valueChangeEvent.getOldValue();
        String prefixName = (String)(valueChangeEvent.getNewValue());

        try
        {  
            // The context is set before the request is updated, as in the other rename handler.
            VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT", EMExecutionContext.getExecutionContext().getLocale());

            genConfPageModel.getTreeNodeBeingConfigured().setScaledInstancesNamePrefix(prefixName);
            if(!genConfPageModel.getTreeNodeBeingConfigured().isIsAssembly())
            {
                //Save old data from the UI in order to ensure we retain eveything...
                VtAssemblyUiUtil.saveApplianceToRequest(genConfPageModel.getAssemblyDeploymentRequest(),(ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured() );

                //Uodate the prefix name on both the UI and backend model
                VtAssemblyUiUtil.updateRequestOnScalabilityChange(genConfPageModel.getAssemblyDeploymentRequest(), (ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured() );

                genConfPageModel.populateData();
                // Unlike the count handler, rules are cleared on every prefix change.
                cleanAntiAffinityGroups(genConfPageModel);
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:psl2");
                if(genConfPageModel.isResetAntiAffinityGroups())
                {
                    showWarningDialog();
                }
            }

        }catch(RequestMgmtException rme)
        {
             LOGGER.severe("Unable to Save Configuration Data to Request", rme);
             DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
             // This path shows only the formatted message, not the raw one.
             MessageFormat msgFormat = new MessageFormat(rme.getMessage(), EMExecutionContext.getExecutionContext().getLocale());
             String messageFormatted = msgFormat.format(rme.getErrorParams());
             DeploymentUtil.showExceptionErrorMessage(null, messageFormatted);
             genConfPageModel.getTreeNodeBeingConfigured().setScaledInstancesNamePrefix(oldVal);
             String compid = "it4s";
             UIComponent uic = valueChangeEvent.getComponent().getParent().findComponent(compid);
             if(uic != null && uic instanceof UIXEditableValue)
             {
                 ((UIXEditableValue)uic).resetValue();
             }
             if(uic != null){
                 AdfUtil.addPartialTarget(uic);
             }

        } catch(Exception e)
        {
            LOGGER.severe("Unable to Save Configuration Data to Request", e);
            DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
            DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());
            genConfPageModel.getTreeNodeBeingConfigured().setScaledInstancesNamePrefix(oldVal);
            String compid = "it4s";
            UIComponent uic = valueChangeEvent.getComponent().getParent().findComponent(compid);
            if(uic != null && uic instanceof UIXEditableValue)
            {
                ((UIXEditableValue)uic).resetValue();
            }
            if(uic != null){
                AdfUtil.addPartialTarget(uic);
            }
        }

    }

    public void updateTotalDiskSize(ApplianceModel appliance)
    {
        // Sums the disk sizes of the appliance; a size that will not parse, or is null, is
        // skipped. Example: sizes 1024, abc and 2048 give 3072. A null list gives 0.
        long diskSize = 0L;
        if(appliance.getStorageConfigurationList() != null)
        {
            for(StorageConfiguration stConf: appliance.getStorageConfigurationList())
            {
                try
                {
                    long lval = Long.parseLong(stConf.getDiskSizeInMb());
                    diskSize += lval;
                }
                catch(Exception e)
                {
                   //ignore ...
                }

            }
        }
        // The total is always written, so a disk removal shows up as a smaller figure.
        appliance.setTotalStorageDiskSize(diskSize);
    }
    // Taking care of Product Related Tabs.


    public void handlePropsDisplayModeChange(ValueChangeEvent valueChangeEvent)
    {
        if(valueChangeEvent.getNewValue() != null)
        {
            String newValue = valueChangeEvent.getNewValue().toString();
            // A new display mode drops the product tree so it is rebuilt with that mode, and pc1
            // is refreshed.
            genConfPageModel.setProductPropertyDisplayMode(newValue);
            genConfPageModel.setProductTreeModel(null);
            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pc1");
        }

    }

    /**
     *
     * This is to reset the product tree model so that it would be recreated
     * and return for the search results
     *
     * @param actionEvent
     */
    public void queryProductNameListener(ActionEvent actionEvent)
    {

        // A blank search string is replaced by "%" before the tree is rebuilt.
        if(genConfPageModel.getProductSearchString() == null || genConfPageModel.getProductSearchString().trim().length() == 0){

            genConfPageModel.setProductSearchString("%");
        }
        genConfPageModel.setProductTreeModel(null);
      VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pc1");
    }
    public void handleShowUnassignedPropsModeChange(ValueChangeEvent valueChangeEvent)
    {
        if(valueChangeEvent.getNewValue() != null)
        {

            // new Boolean parses the string ignoring case, so only "true" gives true and anything
            // else false.
            boolean newValue = new Boolean(valueChangeEvent.getNewValue().toString());
            genConfPageModel.setShowUnassignedProps(newValue);
            genConfPageModel.setProductTreeModel(null);
            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pc1");
        }

    }

    /**
     * Reset the VNC password confirmation field and refresh UI component
     * @param valueChangeEvent
     */
    public void handleVncConsolePasswordFill(ValueChangeEvent valueChangeEvent){

        // Any new VNC password clears its confirmation, so the confirmation has to be typed again
        // to match.
        if(valueChangeEvent.getNewValue() != null)
        {
            String newValue = valueChangeEvent.getNewValue().toString();

            //Reset VNC Password confirmation field
            genConfPageModel.setVncPasswdConfirm("");

            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it23");
        }
    }

    /**
     * Verify if VNC password confirmation value is same as VNC password. Update UI elements as required
     * @param valueChangeEvent
     */
    public void handleVncConsolePasswordConfirmFill(ValueChangeEvent valueChangeEvent){

        if(valueChangeEvent.getNewValue() != null)
        {
            String newValue = valueChangeEvent.getNewValue().toString();

            // A confirmation that does not match the node's VNC password is cleared and an error
            // is attached to the confirmation field it23.
            if (!newValue.equals(genConfPageModel.getTreeNodeBeingConfigured().getVncConsolePassword()))
            {
                //Reset VNC Password confirmation field
                genConfPageModel.setVncPasswdConfirm("");
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it23");


                //Produce an error message saying that both of these passwords dont match
                DeploymentUtil.showErrorMessage("emT:r1:it23","VNC_PASSWORD_CONFIRMATION_ERROR","VNC_PASSWORD_CONFIRMATION_ERROR");
            }


        }
    }

    /**
     * Verify if Root password confirmation value is same as Root password field. Update UI elements as required
     * @param valueChangeEvent
     */
    public void handleRootPasswordConfirmFill(ValueChangeEvent valueChangeEvent){

        if(valueChangeEvent.getNewValue() != null)
        {
            String newValue = valueChangeEvent.getNewValue().toString();

            // A root confirmation that does not match is cleared, the applied flag is set, and an
            // error is attached to field it24.
            if (!newValue.equals(genConfPageModel.getTreeNodeBeingConfigured().getRootPassword()))
            {
                //Reset root password confirmation field
                genConfPageModel.setRootPasswdConfirm("");
                genConfPageModel.setRootPasswdApplied(true);
                // partial refresh Root password confirmation field
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it24");

                //Produce an error message saying that both of these passwords dont match
                DeploymentUtil.showErrorMessage("emT:r1:it24","ROOT_PASSWORD_CONFIRMATION_ERROR","ROOT_PASSWORD_CONFIRMATION_ERROR");
            }


        }
    }


    /**
     * Handler for when edit VM name popup is okay'ed by user ...
     * @param event
     * @throws Exception
     */
    public void handleEditVmName(DialogEvent event)throws Exception
    {
        try
        {
            // Only the OK outcome renames; every outcome still refreshes soc2 and pb1 in the
            // finally block.
            if(event.getOutcome().compareTo(DialogEvent.Outcome.ok)==0)
            {
                VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT", EMExecutionContext.getExecutionContext().getLocale());

                String newName = genConfPageModel.getEditNewVmName();
                //check if its empty, if so dont proceed any further ..
                if(DeploymentUtil.checkIfEmpty(newName))
                {
                    DeploymentUtil.showErrorMessage(null, "VM_NAME_EDIT_ERROR", "VM_NAME_EDIT_ERROR");
                    return;
                }
                // An unchanged name, after trimming, does nothing; a changed one is rejected if
                // any VM in the assembly tree already has it.
                if(!newName.trim().equals(genConfPageModel.getEditCurrentVmName()))
                {
                    //check against existing vm names to reject the operation before updating the request
                    List<ApplianceModel> listAppliances = VtAssemblyUiUtil.getVmListFromAssembly(genConfPageModel.getUiMasterTreeRootNode());
                    for(ApplianceModel app : listAppliances)
                    {
                        if(app.getName().equals(newName))
                        {
                            LOGGER.severe("Assembly already has existing VM with same name. Renaming of Appliance not possible.");
                            DeploymentUtil.showExceptionErrorMessage(null, "Assembly already has existing VM with same name. Renaming of Appliance not possible.");
                            return;
                        }
                    }
                    //Synch up the old field value from the UI to the underlying request.
                    ApplianceModel appInContext = genConfPageModel.getApplianceInstanceInContext();
                    // The node being configured is saved first, then the request is renamed for
                    // the instance in context, and finally the name is set on both the node and
                    // the instance model.
                    if(appInContext != null)
                    {
                        if(genConfPageModel.getTreeNodeBeingConfigured() != null)
                        {
                            VtAssemblyUiUtil.saveApplianceToRequest(genConfPageModel.getAssemblyDeploymentRequest(), (ApplianceModel)genConfPageModel.getTreeNodeBeingConfigured());
                        }
                        //Update the VMs name in both the model and the UI
                        VtAssemblyUiUtil.updateVmNameToRequest(genConfPageModel.getAssemblyDeploymentRequest(), appInContext, newName);
                        genConfPageModel.getTreeNodeBeingConfigured().setName(newName);
                        appInContext.setName(newName);
                        genConfPageModel.setApplianceInstanceInContext(appInContext);
                    }
                }
           }

        } catch(RequestMgmtException rme)
        {
            // On failure the node gets back the name recorded when the dialog opened.
            genConfPageModel.getTreeNodeBeingConfigured().setName(genConfPageModel.getEditCurrentVmName());
            LOGGER.severe("Unable to Save Configuration Data to Request", rme);
            DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
            MessageFormat msgFormat = new MessageFormat(rme.getMessage(), EMExecutionContext.getExecutionContext().getLocale());
            String messageFormatted = msgFormat.format(rme.getErrorParams());
            DeploymentUtil.showExceptionErrorMessage(null, messageFormatted);
        } catch(Exception e)
        {
            genConfPageModel.getTreeNodeBeingConfigured().setName(genConfPageModel.getEditCurrentVmName());
            LOGGER.severe("Unable to Save Configuration Data to Request", e);
            DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
            DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());

        } finally
        {
            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:soc2");
            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pb1");
        }

    }

    /**
     * Resets the backend network selections of the add and edit NIC dialogs when the network type changes.
     * @param valueChangeEvent
     */
    public void handleNetworkTypeChange(ValueChangeEvent valueChangeEvent)
    {
        if(valueChangeEvent.getNewValue() != null)
        {
            // Changing the network type clears the backend network in both the edit and the add
            // fields, so a backend has to be picked again.
            String netType = valueChangeEvent.getNewValue().toString();

            if(netType != null)
            {
                genConfPageModel.setEditBackendNetwork("");
                genConfPageModel.setPBackendNetwork("");
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it20");
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:peNic3");
            }

        }
    }

    /**
     * Handler for when a user clicks on Edit VM Menu item, this handler will be launched right away before
     * the popup pops up ...
     * @param popupFetchEvent
     */
    public void prepareForEditVmName(PopupFetchEvent popupFetchEvent)
    {
        //Ensure we carry on to present to the user the right information.
        genConfPageModel.setEditCurrentVmName(genConfPageModel.getApplianceInstanceInContext().getName());
        // The current name is recorded for comparison and rollback in handleEditVmName, and the
        // new-name field starts empty.
        genConfPageModel.setEditNewVmName("");
    }

    /**
     * Handler for when a user clicks on Add Storage, from GVM Guest Tab.
     * The popup values are reset to their defaults on opening of the popup.
     *
     * @param popupFetchEvent the fetch event
     */
    public void prepareForAddNewStorage(PopupFetchEvent popupFetchEvent)
    {
        // The add disk dialog starts from defaults, as a local, non-overridden disk with the
        // default storage selection label.
        restoreDefaultValueForPopupBean();
        genConfPageModel.setPShared(false);
        genConfPageModel.setEditStorageMode(false);
        genConfPageModel.setStorageTypeOverriden(false);
        genConfPageModel.setPStorageSelectionModeValue(DeploymentUtil.getLocalizedString("DEFAULT", null, null));

    }

    /**
     * Handler invoked as soon as pop up for edit disk opens up.
     *
     * @param popupFetchEvent the fetch event
     */
    public void prepareForEditStorage(PopupFetchEvent popupFetchEvent)
    {
        // Marks the storage dialog as editing an existing disk; the dialog fields are already
        // filled by the storage row selection handler.
        genConfPageModel.setEditStorageMode(true);

    }

    /**
     * Handler for when a user clicks on Add Shared Storage, from GVM Guest Tab.
     * Sets up the flags to indicate that this is shared disk and set up the display mode
     * so that correct type of disks are displayed ...
     *
     *
     * @param popupFetchEvent the fetch event
     */
    public void prepareForAttachSharedStorage(PopupFetchEvent popupFetchEvent)
    {
        // Defaults are restored, then the dialog is set up for picking shared disks: display
        // option SharedDisks, shared flag on, shared disk display mode, and the LUN bean flagged
        // as shared.
        restoreDefaultValueForPopupBean();
        genConfPageModel.getMessageBean().setDisplayOption("SharedDisks");
        genConfPageModel.setPShared(true);
        genConfPageModel.setEditStorageMode(false);
        genConfPageModel.setStorageDisplayMode(GeneralConfigurationContainerPageModel.StorageDisplayType.SHARED_DISKS);
        genConfPageModel.setStorageTypeOverriden(false);
        genConfPageModel.setPStorageSelectionModeValue(DeploymentUtil.getLocalizedString("DEFAULT", null, null));
        genConfPageModel.getMessageLunBean().setSharedFlag(true);
        genConfPageModel.setLun(false);

    }

    /**
     * Here we treat case of ISO attach.
     * Same logic as shared disk case, but with display mode = ISO ...
     * @param popupFetchEvent fetch event
     */
    public void prepareForAttachIsoStorage(PopupFetchEvent popupFetchEvent)
    {
        // ISO attach uses display option Isos and the ISO display mode; the shared flag stays as
        // restoreDefaultValueForPopupBean set it, false.
        restoreDefaultValueForPopupBean();
        genConfPageModel.getMessageBean().setDisplayOption("Isos");
        genConfPageModel.setStorageTypeOverriden(false);
        genConfPageModel.setEditStorageMode(false);
        genConfPageModel.setStorageDisplayMode(GeneralConfigurationContainerPageModel.StorageDisplayType.ISOS);
    }

    /**
     * Handler for attach existing storage handlers.
     * This time we wish to display mode to be existing disks ...
     *
     *
     * @param popupFetchEvent The fetch event
     */
    public void prepareForAttachExistingStorage(PopupFetchEvent popupFetchEvent)
    {
        // Existing disk attach uses display option ExistingDisks, shared flag off, and the LUN
        // bean flagged as not shared.
        restoreDefaultValueForPopupBean();
        genConfPageModel.getMessageBean().setDisplayOption("ExistingDisks");
        genConfPageModel.setPShared(false);
        genConfPageModel.setEditStorageMode(false);
        genConfPageModel.setStorageDisplayMode(GeneralConfigurationContainerPageModel.StorageDisplayType.EXISTING_DISKS);
        genConfPageModel.setStorageTypeOverriden(false);
        genConfPageModel.setPStorageSelectionModeValue(DeploymentUtil.getLocalizedString("DEFAULT", null, null));
        genConfPageModel.getMessageLunBean().setSharedFlag(false);
        genConfPageModel.setLun(false);

    }

    /**
     * Handler for when a user clicks on add NIC in Guest VM.
     *
     * @param popupFetchEvent the popup fetch event
     */
    public void prepareForAddNewNic(PopupFetchEvent popupFetchEvent)
    {
        //Restore all the poppup bean attached to the NIC flow..!
        restoreDefaultValueForNicPopupBean();
        // The network and VNIC picker beans are set to add mode so their return handlers write
        // into the add fields.
        genConfPageModel.getNetworkMessageBean().setToEdit(false);
        genConfPageModel.getVnicMessageBean().setToEdit(false);
        genConfPageModel.setEditNicMode(false);
    }


    /**
     * Handler class for when a user clicks on edit held in the Guest VM tab...
     *
     * @param popupFetchEvent the popup fetch event
     */
    public void prepareForEditNic(PopupFetchEvent popupFetchEvent)
    {
        // The picker beans are set to edit mode so their return handlers write into the edit
        // fields.
        genConfPageModel.getNetworkMessageBean().setToEdit(true);
        genConfPageModel.getVnicMessageBean().setToEdit(true);
        genConfPageModel.setEditNicMode(true);

        String assemblyNetwork = genConfPageModel.getEditAssemblyNetwork();

        String backendNetwork = null;

        // The backend network comes from the mapping of the NIC's assembly network; with no
        // mapping, or a blank one, the backend already held in the edit fields is used.
        if(assemblyNetwork != null && genConfPageModel.getGenConfigDefaultNwList() != null)
        {
            for (DefaultNetworkConfiguration assemblyNetworkInfo : genConfPageModel.getGenConfigDefaultNwList())
            {
                if(assemblyNetworkInfo.getName().equals(assemblyNetwork))
                {
                    backendNetwork = assemblyNetworkInfo.getBackendNetwork();
                    break;
                }
            }
        }
        if(backendNetwork == null || backendNetwork.trim().length() == 0)
        {
            backendNetwork = genConfPageModel.getEditBackendNetwork();
        }

        //special case exists when backend network is unmapped (either from assembly network or VM level mapping)
        if(backendNetwork != null && backendNetwork.trim().length() >0 && genConfPageModel.getPhysicalNetworkIdToNameMap().keySet() != null)
        {
            for(String id : genConfPageModel.getPhysicalNetworkIdToNameMap().keySet())
            {
                String netNameFromId = genConfPageModel.getPhysicalNetworkIdToNameMap().get(id);
                if(backendNetwork.equals(netNameFromId))
                {
                    genConfPageModel.setNetworkProfilesList((List)genConfPageModel.getPhysicalNetworkToProfileMap().get(id));
                }
            }
        }else
        {
            // With no backend name, profiles are looked up directly under the null or blank value.
            genConfPageModel.setNetworkProfilesList((List)genConfPageModel.getPhysicalNetworkToProfileMap().get(backendNetwork));
        }
        //Same as addNew, copy the information from the VM NIC selected to be edited into the UI fields ...
        StaticIPConfigUIBean staticIPConfigUIBean = genConfPageModel.getStaticIPConfigUIBean();
        // For plain static addressing the row's static values are copied into the static IP bean;
        // when they come from a network profile, the bean switches to profile mode with the row's
        // profile.
        if(VirtualNicConfiguration.IpAssignmentType.STATIC.equals(genConfPageModel.getEditIpAssignmentType()))
        {
            staticIPConfigUIBean.setDefaultDNS(genConfPageModel.getEditDefaultDNS());
            staticIPConfigUIBean.setDefaultGateway(genConfPageModel.getEditDefaultGateway());
            staticIPConfigUIBean.setHostname(genConfPageModel.getEditHostname());
            staticIPConfigUIBean.setStaticIp(genConfPageModel.getEditStaticIp());
            staticIPConfigUIBean.setSubnet(genConfPageModel.getEditSubnet());

            if(genConfPageModel.isEditNicStaticIPFromNetworkProfile())
            {
                staticIPConfigUIBean.setConfigStaticIp(false);
                staticIPConfigUIBean.setUseNetworkProfileForStaticIP(true);
                staticIPConfigUIBean.setCurrentNetworkProfile(genConfPageModel.getEditNetworkProfileName());
            }
        }

        // The bean always gets the profile list chosen above, even when it is not in static mode.
        genConfPageModel.getStaticIPConfigUIBean().setNetworkProfilesList(genConfPageModel.getNetworkProfilesList());

    }
    /**
     * Restore the VM Add storage pop-up back to its original / sane values
     */
    public void restoreDefaultValueForPopupBean()
    {
        // Default values of the add disk dialog: read-write mode, the localized not-enabled QoS
        // option, sparse copy cloning and no backend uuid.
        genConfPageModel.setPDiskName("");
        genConfPageModel.setPDiskSizeInMb("");
        genConfPageModel.setPShared(false);
        genConfPageModel.setPDiskMode(VirtualDiskConfiguration.Mode.ReadWrite.getValue());
        genConfPageModel.setPQosPriorityClass(DeploymentUtil.getLocalizedString("NOT_ENABLED_OPTION", null));
        genConfPageModel.setPDiskCloneType("SPARSE_COPY");
        genConfPageModel.setPDiskBackendUuid(null);
        // The repository QoS list is cleared in place when present, rather than replaced.
        if(null != genConfPageModel.getPbackendSrQos())
        {
            genConfPageModel.getPbackendSrQos().clear();
        }
        genConfPageModel.setPBackendSR("");
        genConfPageModel.setPBackendSRUuid("");
        // Clone target and clone type left in the LUN bean by an earlier picker run are cleared.
        genConfPageModel.getLunMessageBean().setCloneTargetName(null);
        genConfPageModel.getLunMessageBean().setCloneTargetType(null);
        genConfPageModel.getLunMessageBean().setCloneTargetUuid(null);
        genConfPageModel.getLunMessageBean().setCloneType(null);

    }


    /**
     * Reset NIC edit pop up
     */
    public void restoreDefaultValueForNicPopupBean()
    {
        // Default values of the add NIC dialog; the network type default is the same value that
        // handleInvokeNetworkEvent turns into no filter.
        genConfPageModel.setPNicName("");
        genConfPageModel.setPAssemblyNetwork("");
        genConfPageModel.setPNetworkTypeValue("Any_Network_QoS_Type");
        genConfPageModel.setPBackendNetwork("");
        genConfPageModel.setPIpAssignmentType(null);
        genConfPageModel.setPNetworkProfileName("");
        genConfPageModel.setNetworkSelectionMode("assemblyNw");
        genConfPageModel.setAssemblyNwSelectionMode(true);
        genConfPageModel.setNetProfileAssignmentType(false);
        genConfPageModel.setPNetworkMac("");
        // A new static IP bean replaces the old one so no earlier static values remain; the
        // current profile list is then copied into it.
        genConfPageModel.setStaticIPConfigUIBean(new StaticIPConfigUIBean());
        genConfPageModel.getStaticIPConfigUIBean().setNetworkProfilesList(genConfPageModel.getNetworkProfilesList());

        genConfPageModel.setPStaticIp("");
        genConfPageModel.setPHostname("");
        genConfPageModel.setPDefaultGateway("");
        genConfPageModel.setPDefaultDNS("");
        genConfPageModel.setPSubnet("");
        genConfPageModel.setStaticType(false);

    }

    /**
     * Populate UI components with information from the selected LUN off the pop up...
     *
     *
     * @param returnEvent the create dialog handler
     */
    public void handleSelectDiskEvent(ReturnEvent returnEvent)
    {
        // The picker returns either a LUN as a StorageElement or a repository disk as a
        // RepositoryTreeItem; its name, size and uuid fill the add disk fields.
        Object disk = returnEvent.getReturnValue();

        String displayOption = genConfPageModel.getMessageBean().getDisplayOption();
        boolean edit = genConfPageModel.getMessageBean().isToEdit();

        if(disk != null)
        {
            if (disk instanceof StorageElement)
            {
                StorageElement selectedLun = (StorageElement)disk;
                genConfPageModel.setPDiskName(selectedLun.getDisplayName()); //display name
                // The LUN size is multiplied by 1024 and truncated to a whole number. Example: 1.5
                // gives 1536.
                genConfPageModel.setPDiskSizeInMb(String.valueOf(new Double(selectedLun.getSize()*1024.0).longValue())); //size in mb
                genConfPageModel.setPDiskBackendUuid(selectedLun.getUUID()); //disk UUID
            }else if (disk instanceof RepositoryTreeItem)
            {
                RepositoryTreeItem selectedDisk = (RepositoryTreeItem)disk;
                genConfPageModel.setPDiskName(selectedDisk.getName());
                genConfPageModel.setPDiskSizeInMb(String.valueOf(selectedDisk.getMaxSize()));
                genConfPageModel.setPDiskBackendUuid(selectedDisk.getDiskUuid());

            }

            //disk added from shared disk selector dialog
            if(displayOption.equals("SharedDisks"))
            {
                  genConfPageModel.setPShared(true);
                  VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it11");
                  VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it12");
                  VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:sbc7");
            }//disk added from ISOs
            else if(displayOption.equals("Isos"))
            {
                  genConfPageModel.setPShared(true); //must be set based on logic on where selected from
                  VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it14");
                  VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it15");
            }//disk added from repository disk selector dialog
            else if(displayOption.equals("ExistingDisks"))
            {
                //shared flag reset..
                genConfPageModel.setPShared(false);
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it17");
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it18");
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:sbc9");
            }
        }

        // In repository mode the return value is read as a repository and its name fills the edit
        // or add backend repository field, depending on the edit flag; no selection clears that
        // field.
        if(displayOption.equals("Repositories"))
        {
            if(null != disk)
            {
                RepositoryTreeItem selectedDisk = (RepositoryTreeItem)disk;
                //disk added from repository selector dialog
                if(edit)
                {
                    genConfPageModel.setEditBackendSR(selectedDisk.getName());
                }else
                {
                    genConfPageModel.setPBackendSR(selectedDisk.getName());
                }

            }else
            {
                //disk added from repository selector dialog
                if(edit)
                {
                    genConfPageModel.setEditBackendSR("");
                }else
                {
                    genConfPageModel.setPBackendSR("");
                }
            }
            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it9");
            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it10");
        }

    }    //End of handleSelectDiskEvent

    /**
     * Populate UI components with information from the selected network off the pop up...
     *
     *
     * @param returnEvent the return Event
     */
    public void handleSelectNetworkEvent(ReturnEvent returnEvent)
    {
        // Only networks whose assigned type is "Custom Assigned" fill the backend network; any
        // other type, or no selection, clears it, in the edit or add field depending on the
        // picker's edit flag.
        NetworkSummaryBean network = (NetworkSummaryBean)returnEvent.getReturnValue();
        boolean toEdit = genConfPageModel.getNetworkMessageBean().isToEdit();

        if(null != network)
        {
            if(toEdit)
            {
                if(network.getAssignedType().equals("Custom Assigned"))
                {
                    genConfPageModel.setEditBackendNetwork(network.getNetworkName());
                }else
                {
                    genConfPageModel.setEditBackendNetwork("");
                }

            }else
            {
                if(network.getAssignedType().equals("Custom Assigned"))
                {
                    genConfPageModel.setPBackendNetwork(network.getNetworkName());
                }else
                {
                    genConfPageModel.setPBackendNetwork("");
                }
            }

        }else
        {
            if(toEdit)
            {
                genConfPageModel.setEditBackendNetwork("");
            }else
            {
                genConfPageModel.setPBackendNetwork("");
            }
        }
        VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it20");
        VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:peNic3");

    }

    /**
     * Populate UI components with information from the selected VNIC off the pop up...
     *
     * @param returnEvent the return Event
     */
    public void handleSelectVnicEvent(ReturnEvent returnEvent)
    {
        // The VNIC's MAC address fills the edit or add MAC field; no selection clears it.
        VNICSummaryBean vnic = (VNICSummaryBean)returnEvent.getReturnValue();
        boolean toEdit = genConfPageModel.getVnicMessageBean().isToEdit();

        if(null != vnic)
        {
            if(toEdit)
            {
                genConfPageModel.setEditNetworkMac(vnic.getVirtualNetworkMacAddress());
            }else
            {
                genConfPageModel.setPNetworkMac(vnic.getVirtualNetworkMacAddress());
            }

        }else
        {
            if(toEdit)
            {
                genConfPageModel.setEditNetworkMac("");
            }else
            {
                genConfPageModel.setPNetworkMac("");
            }
        }
        VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it21");
        VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it22");

    }

    /**
     * Handler for when user opens up a new TAB by disclosing on the tab...
     * @param disclosureEvent
     */
    public void handleDiscloseGvmConfigTab(DisclosureEvent disclosureEvent)
    {
       //set flags to false right away..
        genConfPageModel.setStorageTableRowSelected(false);
        // Opening a tab clears both row-selected flags, so table actions that need a selection
        // start disabled.
        genConfPageModel.setNicTableEditableRowSelected(false);
    }

    public void prepareForEditAffinity(PopupFetchEvent popupFetchEvent)
    {
        // The dialog edits a scratch rule holding the id, name and a fresh copy of the
        // participating node list, so the selected rule only changes when handleEditAffinity is
        // confirmed.
        AffinityRuleModel temp = genConfPageModel.getTempAffinityRule();
        temp.setId(genConfPageModel.getCurrentSelectedAffinityRule().getId());
        temp.setName(genConfPageModel.getCurrentSelectedAffinityRule().getName());
        List<String> ll = new ArrayList<String>();
        ll.addAll(genConfPageModel.getCurrentSelectedAffinityRule().getParticipatingNodeList());
        temp.setParticipatingNodeList(ll);
    }

    public void prepareForAddAffinity(PopupFetchEvent popupFetchEvent)
    {
        // A new scratch rule with no id; validateAffinityRuleBean treats the missing id as a new
        // rule when it checks for duplicate names.
        AffinityRuleModel temp = new AffinityRuleModel();
        temp.setAffinityRuleScope(AffinityRuleBean.Scope.VIRTUAL_SERVER_POOL);
        temp.setAffinityRuleType(AffinityRuleBean.AffinityRuleType.ANTI_AFFINITY);
        genConfPageModel.setTempAffinityRule(temp);
    }
    /**
     * On yes, removes the selected rule from the assembly's UI rule list and the rule with the
     * same id from the request, then brings the request and page model back in step.
     */
    public void handleDeleteAffinity(DialogEvent event)
    {
        //If we pressed the Yes button on the dialog...
        if(event.getOutcome().compareTo(DialogEvent.Outcome.yes)==0)
        {
            //First update the UI and the backend object in the Model
            ConfigurationNodeImpl config =(ConfigurationNodeImpl)genConfPageModel.getAssemblyDeploymentRequest().getRequestConfigData().getRootConfigurationNode();
            // Rules only exist when the request root is a virtual system collection; other roots
            // ignore the delete.
            if(config != null && config.isVirtualSystemCollection())
            {
                VirtualSystemCollectionConfig vsc = (VirtualSystemCollectionConfig)config.getConfiguration();
                genConfPageModel.getAssemblyInContext().getAffinityRules().remove(genConfPageModel.getCurrentSelectedAffinityRule());
                List<AffinityRuleBean> currentRules = vsc.getAffinityRules();

                for (AffinityRuleBean rr : currentRules)
                {
                    if (rr.getId().equals(genConfPageModel.getCurrentSelectedAffinityRule().getId()))
                    {
                        // The break right after the removal keeps the loop from going on over the
                        // changed list.
                        currentRules.remove(rr);
                        break;
                    }
                }
                //after removing the affinity rule, we also need to synch up the new participating nodes list in the treemanagement node
                //in the request for the assembly.
                try
                {
                    // The request update used for deployment option changes also refreshes the
                    // participating node data after a rule is gone; errors are logged and shown.
                    VtAssemblyUiUtil.updateRequestOnDepOptChange(genConfPageModel.getAssemblyDeploymentRequest(),
                            genConfPageModel.getTreeNodeBeingConfigured());

                    genConfPageModel.populateData();
                }catch(Exception e)
                {
                    LOGGER.severe("Unable to Save Configuration Data to Request", e);
                    DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
                    DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());
                }

                //Reset the UI fields...
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pg18");
            }
        }
    }

    /**
     * On OK, validates the scratch rule and copies its name and nodes onto the selected UI rule
     * and onto the request rule with the same id.
     */
    public void handleEditAffinity(DialogEvent event) throws Exception
    {
        //If we pressed the OK button on the dialog...
        if(event.getOutcome().compareTo(DialogEvent.Outcome.ok)==0)
        {

            ConfigurationNodeImpl config =(ConfigurationNodeImpl)genConfPageModel.getAssemblyDeploymentRequest().getRequestConfigData().getRootConfigurationNode();
            if(config != null && config.isVirtualSystemCollection())
            {
                // Validation shows its own message, and returning keeps the dialog values for
                // correction.
                if(!validateAffinityRuleBean(genConfPageModel.getTempAffinityRule()))
                {
                    return; // do not proceed further...
                }
                VirtualSystemCollectionConfig vsc = (VirtualSystemCollectionConfig)config.getConfiguration();
                List<AffinityRuleBean> currentRules = vsc.getAffinityRules();
                genConfPageModel.getCurrentSelectedAffinityRule().setName(genConfPageModel.getTempAffinityRule().getName());
                genConfPageModel.getCurrentSelectedAffinityRule().setParticipatingNodeList(genConfPageModel.getTempAffinityRule().getParticipatingNodeList());
                // Request rules are matched by id and cast to the implementation type to reach
                // their setters.
                for (AffinityRuleBean rr : currentRules)
                {
                    if (rr.getId().equals(genConfPageModel.getCurrentSelectedAffinityRule().getId()))
                    {
                        ((AffinityRuleBeanImpl)rr).setName(genConfPageModel.getTempAffinityRule().getName());
                        ((AffinityRuleBeanImpl)rr).setParticipatingNodeNames(genConfPageModel.getTempAffinityRule().getParticipatingNodeList());
                        break;
                    }
                }
                // Only the tables t9 and t226 are refreshed; no populateData runs here.
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:t9");
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:t226");

            }
        }
    }

    /**
     * On OK, validates the scratch rule and appends a new request rule built from its name and
     * nodes, then rebuilds the page model.
     */
    public void handleAddAffinity(DialogEvent event) throws Exception
    {
        //If we pressed the OK button on the dialog...
        if(event.getOutcome().compareTo(DialogEvent.Outcome.ok)==0)
        {

            ConfigurationNodeImpl config =(ConfigurationNodeImpl)genConfPageModel.getAssemblyDeploymentRequest().getRequestConfigData().getRootConfigurationNode();
            if(config != null && config.isVirtualSystemCollection())
            {
                //first of all its necessary to verify if values passed were proper or not, including UI entries ...
                if(!validateAffinityRuleBean(genConfPageModel.getTempAffinityRule()))
                {
                    return; // do not proceed further...
                }
                VirtualSystemCollectionConfig vsc = (VirtualSystemCollectionConfig)config.getConfiguration();
                List<AffinityRuleBean> currentRules = vsc.getAffinityRules();
                // The new rule is built from the scratch rule's name and node list; the id of the
                // scratch rule is not passed on.
                currentRules.add(new AffinityRuleBeanImpl(genConfPageModel.getTempAffinityRule().getName(), genConfPageModel.getTempAffinityRule().getParticipatingNodeList()));

                //Do a populate data on the model. This will synch up the value in the UI.
                genConfPageModel.populateData();
                // Adding a rule clears the reset flag that cleanAntiAffinityGroups raised, so
                // later edits do not repeat the warning.
                if(genConfPageModel.isResetAntiAffinityGroups())
                {
                    genConfPageModel.setResetAntiAffinityGroups(false);
                }

                //Update UI at the end of this
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pgl18");

            }
        }
    }

    /**
     *  Utility method that ensures the user provided the name and the participating nodes list in the AffinityRuleModel object.
     *
     * @param model
     * @return
     */
    private boolean validateAffinityRuleBean(AffinityRuleModel model)
    {
        // Only a virtual system collection root is checked; any other root passes. The name must
        // be non-empty and alphanumeric, unique among the assembly's rules and at the deployment
        // target, and at least one node must take part.
        ConfigurationNodeImpl config =(ConfigurationNodeImpl)genConfPageModel.getAssemblyDeploymentRequest().getRequestConfigData().getRootConfigurationNode();
        if(config != null && config.isVirtualSystemCollection())
        {
            //means we are in the supported flow, so that means model must meet these conditions ...

            if(DeploymentUtil.checkIfEmpty(model.getName()) || DeploymentUtil.containsNonAlphaNumeric(model.getName()))
            {
                DeploymentUtil.showErrorMessage(null,"ANTI_AFFINITY_GROUP_INVALID_NAME_ERROR","ANTI_AFFINITY_GROUP_INVALID_NAME_ERROR");
                return false;
            }
            // The deployment target lets VtAssemblyUiUtil check the name against groups that
            // already exist there.
            DeploymentTarget depTarget = genConfPageModel.getAssemblyDeploymentRequest().getRequestConfigData().getInitMetadata().getDeploymentTarget();

            //check for duplicate name present within the assembly
            boolean duplicated = false;
            VirtualSystemCollectionConfig vsc = (VirtualSystemCollectionConfig)config.getConfiguration();
            List<AffinityRuleBean> currentRules = vsc.getAffinityRules();
             // A rule without an id (a new one) clashes with any rule of the same name; a rule
             // with an id clashes only with a same-named rule of another id. Example: editing rule
             // 1 named grpA keeps grpA; a new rule named grpA is a duplicate.
             for (AffinityRuleBean rule : currentRules)
             {
                 if (rule.getName().equals(model.getName()) && model.getId() == null)
                 {
                     //Indicates that user is either creating new anti-affinity or its from edit and the ID is null ...
                     duplicated = true;
                     break;
                 }else if(rule.getName().equals(model.getName()) && !rule.getId().equals(model.getId()))
                 {
                     //Indicates that user is editing an existing anti-affinity and duplication can be defined as
                     //user trying to edit the name to existing name ...
                     duplicated = true;
                     break;
                 }
             }
            if(duplicated ||  VtAssemblyUiUtil.checkAntiAffintiyGroupNameExist(model.getName(), depTarget))
            {
             DeploymentUtil.showErrorMessage(null,"ANTI_AFFINITY_GROUP_DUPLICATED_NAME_ERROR","ANTI_AFFINITY_GROUP_DUPLICATED_NAME_ERROR");
             return false;
            }

            //check then if the user actually had a selection made atleast ...
            if(model.getParticipatingNodeList() == null || model.getParticipatingNodeList().size() == 0)
            {
                // An empty or null node list is rejected after the name checks pass.
                DeploymentUtil.showErrorMessage(null,"ANTI_AFFINITY_PARTICIPATING_MACHINE_EMPTY","ANTI_AFFINITY_PARTICIPATING_MACHINE_EMPTY");
                return false;
            }

        }
        return true;
    }
    public void handleAffinityRuleTableRowSelectEvent(SelectionEvent selectionEvent)
    {

        // A selected row becomes the current rule and enables the row actions; no selection keeps
        // the previous rule.
        RichTable _table = (RichTable)selectionEvent.getSource();
        AffinityRuleModel selectedNicRow = (AffinityRuleModel) _table.getSelectedRowData();

        if(selectedNicRow != null)
        {
            genConfPageModel.setCurrentSelectedAffinityRule(selectedNicRow);
            genConfPageModel.setAffinityTableEditableRowSelected(true);
        }
        VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:ph7");

    } // end of handleTableRowSelectEvent

    /**
     * Handle NETWORK Table launch event in Add and Edit networks ....
     * @param launchEvent the launch event
     */
    public void handleInvokeNetworkEvent(LaunchEvent launchEvent)
    {
        // The picker gets the type from the edit or add field, depending on its edit flag; the
        // default type becomes null, meaning no type filter.
        boolean toEdit = genConfPageModel.getNetworkMessageBean().isToEdit();
        String type = null;
        if(toEdit)
        {
            type = genConfPageModel.getEditNetworkType();
        }else
        {
            type = genConfPageModel.getPNetworkTypeValue();
        }
        if("Any_Network_QoS_Type".equals(type))
        {
            type = null;
        }
        genConfPageModel.getNetworkMessageBean().setNetworkType(type);
    }

    /**
     * Handle STORAGE table launch event
     * @param launchEvent the Launch Event
     */
    public void handleInvokeStorageEvent(LaunchEvent launchEvent)
    {
        // The picker's storage type filter is the QoS list of the edit or add repository field,
        // depending on its edit flag.
        boolean edit = genConfPageModel.getMessageBean().isToEdit();
        List qosList = null;
        if(edit)
        {
            qosList = genConfPageModel.getEditbackendSrQos();
        }else
        {
            qosList = genConfPageModel.getPbackendSrQos();
        }
        genConfPageModel.getMessageBean().setStorageType(qosList);

    }

    /**
     * Returns a dialog outcome: LUN mode passes the VM disk QoS list to the LUN bean and opens the
     * LUN selector; otherwise the QoS list is handed to the picker bean and the repository
     * selector opens.
     */
    public String invokeDiskSelector()
    {
        if(genConfPageModel.isLun())
        {
            genConfPageModel.getLunMessageBean().setStorageQosList(genConfPageModel.getGvmDiskQos());
            return("dialog:launchLunSelector");
        }else
        {
            boolean edit = genConfPageModel.getMessageBean().isToEdit();
            List qosList = null;
            if(edit)
            {
                qosList = genConfPageModel.getEditbackendSrQos();
            }else
            {
               qosList = genConfPageModel.getPbackendSrQos();
            }
            genConfPageModel.getMessageBean().setStorageType(qosList);
        }
        return("dialog:launchRepositorySelector");
    }

    /**
     * Runs for any dialog outcome: when the page model has VM sizes, the first one becomes the
     * node's size, and the size-dependent regions are refreshed.
     */
    public void handleConfirmEvent(DialogEvent dialogEvent)
    {
        //if the VM size list has values, the first one is set as the VM size of the node being configured
        if(null != genConfPageModel.getVmSizeObjectList() && genConfPageModel.getVmSizeObjectList().size()>0)
        {
            VmSizeObject size =  genConfPageModel.getVmSizeObjectList().get(0);
            genConfPageModel.getTreeNodeBeingConfigured().setVmSize(size.getName());
        }
        VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pcc1");
        VtAssemblyUiUtil.initiatePartialRefresh(MISCELLANEOUS);
        VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:ph3");
        VtAssemblyUiUtil.initiatePartialRefresh(PANEL_TABBED);
    }

    /**
     * Handler which handles the selection for the pop up allowing for the target storage of
     * virtual machine ...
     *
     * @param event
     * @throws Exception
     */
    public void handleDestinationStorageSelection(DialogEvent event) throws Exception
    {

        // On OK, turns the storage chosen in the VM-level picker into the VM's target storage
        // type, uuid, clone type and display name; a picker with no chosen target shows an error
        // and changes nothing.
        genConfPageModel.getStorageDisplayMode();

        //If we pressed the OK button on the dialog...
        if(event.getOutcome().compareTo(DialogEvent.Outcome.ok)==0)
        {
            //Check for target storage being set to truthy-truth value...
            if(genConfPageModel.getLunMessageBean().getCloneTargetName() == null || "".equals(genConfPageModel.getLunMessageBean().getCloneTargetName()))
            {
                DeploymentUtil.showErrorMessage(null,"TARGET_STORAGE_NOT_SELECTED","TARGET_STORAGE_NOT_SELECTED");
                return;
            }


            String uuid = genConfPageModel.getLunMessageBean().getCloneTargetUuid();

            //Create a storage uManager instance
            try
            {
                // A failure to set the read context is only logged; the storage manager lookup
                // still runs.
                EMOVMIntegrationContext.setOMSReadContext(genConfPageModel.getOvmMgrName(), "oracle_vm_manager");
            }
            catch(EMOVMCommunicationServiceException scex)
            {
                LOGGER.severe("Error when connecting to OVM Manager", scex);
            }
            StorageManagerFactory.getInstance();
            StorageManager strmngr = StorageManagerFactory.getStorageManager();

            String targetStorageTypePlainText = genConfPageModel.getLunMessageBean().getCloneTargetType();

            String cloneTypePlainText = genConfPageModel.getLunMessageBean().getCloneType();
            String name = null;
            // Repository and Storage Array map to their target types; any other non-blank text
            // keeps DEFAULT but still looks up the name by uuid, and blank text keeps DEFAULT with
            // no name.
            VMTargetStorage.TargetStorageType targetStorageType = VMTargetStorage.TargetStorageType.DEFAULT;
            if(!DeploymentUtil.checkIfEmpty(targetStorageTypePlainText))
            {


                if (targetStorageTypePlainText.equals("Repository"))
                {
                    targetStorageType = VMTargetStorage.TargetStorageType.STORAGE_REPOSITORY;
                }
                else
                if (targetStorageTypePlainText.equals("Storage Array"))
                {
                    targetStorageType = VMTargetStorage.TargetStorageType.STORAGE_ARRAY;
                }
                name = strmngr.getTargetNameByUuid(uuid, targetStorageType);

            }

            // NON_SPARSE is used unless the picker's clone type text parses to a known clone type.
            VMTargetStorage.DiskCloneType cloneType = VMTargetStorage.DiskCloneType.NON_SPARSE;
            if ( VMTargetStorage.DiskCloneType.fromString(cloneTypePlainText) != null )
            {
                cloneType = VMTargetStorage.DiskCloneType.fromString(cloneTypePlainText);
            }

            ((ApplianceModel)(genConfPageModel.getTreeNodeBeingConfigured())).setTargetStorageType(targetStorageType);
            ((ApplianceModel)(genConfPageModel.getTreeNodeBeingConfigured())).setTargetStorage(uuid);
            ((ApplianceModel)(genConfPageModel.getTreeNodeBeingConfigured())).setCloneType(cloneType);
            ((ApplianceModel)(genConfPageModel.getTreeNodeBeingConfigured())).setCurrentStorageDisplayName(name);

            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it10");

        }

    }

    /**
     * Handler which is responsible for getting called on dialog return in case of storage selector for individual
     * disk operations.
     *
     * @param event the dialog event
     * @throws Exception if it all goes wrong ...
     */
    public void handleDiskDestinationStorageSelection(DialogEvent event) throws Exception
    {

        //If we pressed the OK button on the dialog...
        if(event.getOutcome().compareTo(DialogEvent.Outcome.ok)==0)
        {
            //Check for target storage being set to truthy-truth value...
            if(genConfPageModel.getLunMessageBeanForDisk().getCloneTargetName() == null || "".equals(genConfPageModel.getLunMessageBeanForDisk().getCloneTargetName()))
            {
                // A disk picker with no chosen target shows an error and changes nothing.
                DeploymentUtil.showErrorMessage(null,"TARGET_STORAGE_NOT_SELECTED","TARGET_STORAGE_NOT_SELECTED");
                return;
            }

            String targetUuid = genConfPageModel.getLunMessageBeanForDisk().getCloneTargetUuid();

            //If the selected uuid is already part of excluded list return error ...
            if ( null != genConfPageModel.getLunMessageBeanForDisk().getExcludeTargets() && genConfPageModel.getLunMessageBeanForDisk().getExcludeTargets().contains(targetUuid) )
            {
                DeploymentUtil.showErrorMessage(null,"DUPLICATED_TARGET_STORAGE_SELECTED","DUPLICATED_TARGET_STORAGE_SELECTED");
                return;
            }


            //Create a storage uManager instance
            try
            {
                EMOVMIntegrationContext.setOMSReadContext(genConfPageModel.getOvmMgrName(), "oracle_vm_manager");
            }
            catch(EMOVMCommunicationServiceException scex)
            {
                LOGGER.severe("Error when connecting to OVM Manager", scex);
            }
            StorageManagerFactory.getInstance();
            StorageManager strmngr = StorageManagerFactory.getStorageManager();

            String targetStorageTypePlainText = genConfPageModel.getLunMessageBeanForDisk().getCloneTargetType();

            String cloneTypePlainText = genConfPageModel.getLunMessageBeanForDisk().getCloneType();
            String targetName = null;
            boolean overrideVMConfig = false;
            DiskTargetStorage.TargetStorageType targetStorageType = DiskTargetStorage.TargetStorageType.DEFAULT;
            // Any non-blank type text marks the disk as overriding the VM's storage, and text
            // other than Repository or Storage Array means a physical disk; blank text keeps
            // DEFAULT and changes nothing on the row.
            if(!DeploymentUtil.checkIfEmpty(targetStorageTypePlainText))
            {


                if (targetStorageTypePlainText.equals("Repository"))
                {
                    targetStorageType = DiskTargetStorage.TargetStorageType.STORAGE_REPOSITORY;
                    overrideVMConfig = true;
                }
                else
                if (targetStorageTypePlainText.equals("Storage Array"))
                {
                    targetStorageType = DiskTargetStorage.TargetStorageType.STORAGE_ARRAY;
                    overrideVMConfig = true;
                }
                else
                {
                    targetStorageType = DiskTargetStorage.TargetStorageType.PHYSICAL_DISK;
                    overrideVMConfig = true;
                }
                targetName = strmngr.getTargetNameByUuid(targetUuid, targetStorageType);

            }

            DiskTargetStorage.DiskCloneType cloneType = DiskTargetStorage.DiskCloneType.NON_SPARSE;
            if ( DiskTargetStorage.DiskCloneType.fromString(cloneTypePlainText) != null )
            {
                cloneType = DiskTargetStorage.DiskCloneType.fromString(cloneTypePlainText);
            }


            // The storage table is found as a sibling of the dialog component; with no table or no
            // selected row nothing is written.
            if (  null != event.getComponent().getParent().findComponent("t3") )
            {

                RichTable storageTable = (RichTable)event.getComponent().getParent().findComponent("t3");

                StorageConfiguration selectedStorageRow = (StorageConfiguration)storageTable.getSelectedRowData();

                if ( null != selectedStorageRow )
                {

                    if ( overrideVMConfig )
                    {

                        //Process the target storage selection for disk in table        
                        genConfPageModel.getLunMessageBeanForDisk().getExcludeTargets().remove(selectedStorageRow.getDiskTargetStorage().getTargetStorageID());
                        genConfPageModel.getLunMessageBeanForDisk().getExcludeTargets().add(targetUuid);
                        selectedStorageRow.getDiskTargetStorage().setOverrideVMStorageConfig(true);
                        selectedStorageRow.getDiskTargetStorage().setTargetStorageType(targetStorageType);
                        selectedStorageRow.getDiskTargetStorage().setTargetStorageID(targetUuid);
                        selectedStorageRow.getDiskTargetStorage().setTargetStorageName(targetName);
                        selectedStorageRow.getDiskTargetStorage().setCloneType(cloneType);

                        // The picker bean is told to rebuild so the next opening reflects the new
                        // excluded list.
                        genConfPageModel.getLunMessageBeanForDisk().setReInitializeModelBean(true);

                    }

                    // The table is refreshed even when no override was applied.
                    AdfUtil.addPartialTarget(storageTable);

                }

            }

        }


    }

    /**
     * Handler for when the user changes the storage type.
     * The corresponding components in the UI are found and set up for partial refresh.
     * @param valueChangeEvent
     */
    public void handleStorageTypeChange(ValueChangeEvent valueChangeEvent)
    {
        String newValue = valueChangeEvent.getNewValue().toString();

        // The localized default label, compared without case, means the default storage; any other
        // choice means overridden.
        if(newValue.equalsIgnoreCase(DeploymentUtil.getLocalizedString("DEFAULT", null, null)))
        {
            genConfPageModel.setTargetStorageSelection("DEFAULT");
        }else
        {
            genConfPageModel.setTargetStorageSelection("OVERRIDDEN");
        }
        //setting partial targets from here so that the target storage field style changes
        //when default or custom value is selected in the combo.
        UIComponent uicomp1 = valueChangeEvent.getComponent().getParent().findComponent("plam9");
        if(uicomp1 != null)
        {
             AdfUtil.addPartialTarget(uicomp1);
        }

        uicomp1 = valueChangeEvent.getComponent().getParent().findComponent("smcEdit1");
        if(uicomp1 != null)
        {
            AdfUtil.addPartialTarget(uicomp1);
        }
        uicomp1 = valueChangeEvent.getComponent().getParent().findComponent("phsgarg1");
        if(uicomp1 != null)
        {
            AdfUtil.addPartialTarget(uicomp1);
        }
    }

    public void clearStorageRegionSelectorBeanProps()
    {
        // Clears the clone target and source fields of the VM-level LUN bean; clone type and type
        // are left as they are.
        if(genConfPageModel.getLunMessageBean() != null)
        {
            LunCloneMessageBean messageBean = genConfPageModel.getLunMessageBean();
            messageBean.setCloneTargetName(null);
            messageBean.setCloneTargetUuid(null);
            messageBean.setSourceTargetName(null);
            messageBean.setSourceTargetType(null);
            messageBean.setSourceTargetUuid(null);
        }
    }
    /**
     * Callback which is called before actually the popup is launched off to be dealt with lun storage and its clone ...
     *
     * @param popupFetchEvent - default argument coming from the UI interface
     */
    public void prepareForStorageSelector(PopupFetchEvent popupFetchEvent)
    {  
        // The picker bean is read from page flow scope and its QoS list refilled in place from the
        // node being configured; the bean must already be there.
        LunCloneMessageBean lunMessageBean =(LunCloneMessageBean)AdfUtil.pageFlowScope().get("lunMessageBean");
        lunMessageBean.getStorageQosList().clear();
        
        if(genConfPageModel.getTreeNodeBeingConfigured().getStorageQos() != null)
        {
            lunMessageBean.getStorageQosList().addAll(genConfPageModel.getTreeNodeBeingConfigured().getStorageQos());
        }
        // The source selection model is resolved here rather than taken from the field; the
        // source-storage step runs only under the 311 feature flag and when the source assembly is
        // not a software library entity.
        CreateVmSourceSelectionPageModel sourceSelPageModel  = (CreateVmSourceSelectionPageModel)AdfUtil.resolveVariable("pageFlowScope.createVmSourceSelPageModelBean");

        if (genConfPageModel.isEnable311Feature() && null != sourceSelPageModel && !sourceSelPageModel.getSourceAssemblyComponent().isSwLibEntity()) {
            String sourceDisksStorageUuid = null;
            // The source disks' storage is looked up from the source assembly's guid and the name
            // of the node's backend configuration.
            String nodeName = genConfPageModel.getTreeNodeBeingConfigured().getBackendObject().getBackendObject().getName();
            String assemblyUuid = sourceSelPageModel.getSourceAssemblyComponent().getGuid();

            //Create a storage uManager instance
            try
            {
                EMOVMIntegrationContext.setOMSReadContext(genConfPageModel.getOvmMgrName(), "oracle_vm_manager");
            }
            catch(EMOVMCommunicationServiceException scex)
            {
                LOGGER.severe("Error when connecting to OVM Manager", scex);
            }
            StorageManagerFactory.getInstance();
            StorageManager strmngr = StorageManagerFactory.getStorageManager();

            try {
                sourceDisksStorageUuid = strmngr.getStorageUuidFromAssemblyNode(assemblyUuid, nodeName);
                //Only pass the source storage to the picker when it supports thin cloning.
                if (sourceDisksStorageUuid != null && strmngr.isThinCloneSupported(sourceDisksStorageUuid)) {
                    lunMessageBean.setSourceStorageUUID(sourceDisksStorageUuid);
                }
            } catch (VirtualizationException e) {
                // A lookup failure is only logged, and the picker opens without a source storage.
                LOGGER.severe("Error when getting the storage uuid from the disks' uuids", e);
            }
        }
            
    }

    /**
     * Callback which is to be invoked as the disk target storage picker is set to be fired
     *
     * @param popupFetchEvent
     */
    public void prepareForDiskStorageSelector(PopupFetchEvent popupFetchEvent)
    {
        // The disk picker bean is read from page flow scope and its QoS list refilled in place
        // from the node being configured.
        LunCloneMessageBean lunMessageBeanForDisk = (LunCloneMessageBean)AdfUtil.pageFlowScope().get("lunMessageBeanForDisk");
        lunMessageBeanForDisk.getStorageQosList().clear();
        if(genConfPageModel.getTreeNodeBeingConfigured().getStorageQos() != null)
        {
            lunMessageBeanForDisk.getStorageQosList().addAll(genConfPageModel.getTreeNodeBeingConfigured().getStorageQos());
        }

        if ( null != popupFetchEvent.getComponent().getParent().findComponent("t3") )
        {
            RichTable storageTable = (RichTable)popupFetchEvent.getComponent().getParent().findComponent("t3");

            StorageConfiguration selectedStorageRow = (StorageConfiguration)storageTable.getSelectedRowData();

            if ( null != selectedStorageRow )
            {
                // The selected disk's size is turned into a threshold by integer division by 1024.
                // Example: 10240 gives 10, 1500 gives 1.
                long diskSizeInGb = Long.valueOf(selectedStorageRow.getDiskSizeInMb()) / 1024;

                lunMessageBeanForDisk.setDiskSizeThreshold(diskSizeInGb);

            }

        }

        //Force a re-initialization in the storage selector so that we can show the right disks to the user
        lunMessageBeanForDisk.setReInitializeModelBean(true);


    }


    /**
     * Method which is called to reset the storage target configuration for a vm disk...
     *
     * @param actionEvent the action event object coming back from the Message Bean
     */
    public void handleResetDiskTargetStorage(ActionEvent actionEvent)
    {

        // The disk picker bean is read from page flow scope before resetting the selected row of
        // table t3.
        LunCloneMessageBean lunMessageBeanForDisk = (LunCloneMessageBean)AdfUtil.pageFlowScope().get("lunMessageBeanForDisk");

        if ( null != actionEvent.getComponent().getParent().findComponent("t3") )
        {

            RichTable storageTable = (RichTable)actionEvent.getComponent().getParent().findComponent("t3");
            StorageConfiguration selectedStorageRow = (StorageConfiguration)storageTable.getSelectedRowData();

            //Grab these before hand
            String diskTargetStorageUuid = selectedStorageRow.getDiskTargetStorage().getTargetStorageID();
            //Reset the storage to its defaults
            selectedStorageRow.setDiskTargetStorage(new DiskTargetStorage());

            //Remove this value from the excluded targets so it can be selected again
            lunMessageBeanForDisk.getExcludeTargets().remove(diskTargetStorageUuid);

            AdfUtil.addPartialTarget(storageTable);

        }

        //Force a re-initialization in the storage selector so that we can show the right disks to the user
        lunMessageBeanForDisk.setReInitializeModelBean(true);

    }

    public String getVMSizeLabel()
    {
        // Returns the constant key "VM_SIZE" and not the vMSizeLabel field.
        return "VM_SIZE";
    }

    public void setWarningPopup(RichPopup warningPopup)
    {
        // Set by JSF from the popup's binding; showWarningDialog and confirmWarningDialog both use
        // this reference.
        this.warningPopup = warningPopup;
    }

    public RichPopup getWarningPopup()
    {
        return warningPopup;
    }

}
