/*
 * Backing bean for the assembly customization page that links tree selection, a node-details popup
 * and deployment-option choice through one shared page model. Selecting a row in the tree table,
 * or clicking a node-name link, stores the selected node name. Opening the details popup turns
 * that name into the clicked tree node. A deployment-option change then applies the new option to
 * that clicked node. So a name must be selected and the popup opened before an option change has a
 * node to act on.
 */
package oracle.sysman.vt.provisioning.ui.component.assembly.view;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTree;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandLink;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.provisioning.ui.component.assembly.pagemodel.CustomizeAssemblyCreationPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.util.VtAssemblyUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.common.AbstractAssemblyTreeNode;
import oracle.sysman.vt.provisioning.ui.deployment.common.ApplianceModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class CustomizeAssemblyCreationView {

    
    private final String CUSTOMIZE_ASSEMBLY_PAGE_MODEL_BEAN = "customizeAssemblyCreationPageModel";
    private final String PAGE_FLOW_SCOPE = "pageFlowScope";
    private static final String OVF_DESCRIPTOR_URL = "OVF_DESCRIPTOR_URL";
    private static final String EXTERNAL_LOCATION_SPECIFIED = "EXTERNAL_LOCATION_SPECIFIED";
    /**
     * Resolved once, when the bean is created, from the page-flow-scope expression; every handler
     * reads and writes this same page model instance.
     */
    CustomizeAssemblyCreationPageModel customizeAssemblyCreationPageModel =
                                                                             (CustomizeAssemblyCreationPageModel)(CustomizeAssemblyCreationPageModel)EMObjectUtil.getEMObject("pageFlowScope.customizeAssemblyCreationPageModel");
    /**
     * Only exposed through the getter and setter for binding; none of the handlers here read it.
     */
    private RowKeySet selectedRowKeys;


    public CustomizeAssemblyCreationView() {
        super();

                }

    public void setSelectedRowKeys(RowKeySet selectedRowKeys) {
        this.selectedRowKeys = selectedRowKeys;
    }

    public RowKeySet getSelectedRowKeys() {
        return selectedRowKeys;
    }

    private static final Logger _logger = Logger.getLogger(CustomizeAssemblyCreationView.class);

    /**
     * For each selected row key, the tree's grandparent is asked for its facet named "second", and
     * that facet is queued for partial refresh. The tree must have a parent and a grandparent,
     * because both are dereferenced without a null check.
     */
    public void handleAssemblyTreeNodeSelection(SelectionEvent selectionEvent) {
        UIComponent uiComponent = (UIComponent)selectionEvent.getSource();
        if (uiComponent != null && uiComponent instanceof RichTree) {
            RichTree richTree = (RichTree)uiComponent;
            RowKeySet rowKeySet = richTree.getSelectedRowKeys();

            for (Object facesTreeRowKey : rowKeySet) {
                // Making the key current is what lets getRowData return the node of that selected
                // row.
                richTree.setRowKey(facesTreeRowKey);
                Node selectedNode = (Node)richTree.getRowData();
                // Refresh the "second" facet next to the tree, if present
                UIComponent parentOfRichTree = uiComponent.getParent();
                UIComponent parentOfParentOfRichTree = parentOfRichTree.getParent();
                UIComponent secondFacet =
                    parentOfParentOfRichTree.getFacet("second") ;
                // A grandparent without a "second" facet returns null, and the refresh is skipped.
                if (secondFacet != null) {
                    AdfFacesContext context = AdfFacesContext.getCurrentInstance();
                    context.addPartialTarget(secondFacet);
                }
            }
        }
        return;
    }

    /**
     * Looks up the name stored by handleNodeSelection or nodeNameLinkListener among the nodes
     * under the root in context. The found node becomes the clicked node. The lookup must find a
     * node, since its isIsAssembly flag is read right away to set the display mode.
     */
    public void viewNodeDetailsPopupLaunch(PopupFetchEvent popupFetchEvent) {
        String nodeClickedName = customizeAssemblyCreationPageModel.getSelectedNodeName();
        AbstractAssemblyTreeNode temp =
       VtAssemblyUiUtil.getAbstractAssemblyTreeNodeByName(customizeAssemblyCreationPageModel.getRootNodeInContext(),
                                                                                                          nodeClickedName);
       customizeAssemblyCreationPageModel.setTreeNodeClicked(temp);
       customizeAssemblyCreationPageModel.setDisplayModeIsAssembly(temp.isIsAssembly());
       // Clears any product tree model left from the node shown before.
       customizeAssemblyCreationPageModel.setProductTreeModel(null);
        }

        public void deploymentOptionChangeHandler(ValueChangeEvent valueChangeEvent) {
            // The new value is a deployment option id, matched against the ids in the page model's
            // option list.
            String depOption = (String)valueChangeEvent.getNewValue();
            DeploymentOption newDepOption = null;
            if(depOption != null) {
            // Linear search that stops at the first option with an equal id; if no id matches,
            // newDepOption stays null and is still passed to the translations below.
            for(DeploymentOption dOp : customizeAssemblyCreationPageModel.getDepOptionsList()) {
                if(depOption.equals(dOp.getId())) {
                    newDepOption = dOp;
                    break;
                }
            }
        }
            // A null new value leaves the node and the page untouched.
            if(null != depOption){
            AbstractAssemblyTreeNode detailModeNode = customizeAssemblyCreationPageModel.getTreeNodeClicked();
    
    
            // The id string is stored on the node that viewNodeDetailsPopupLaunch set as clicked.
            detailModeNode.setDeploymentOption(depOption);
            // Only a non-assembly node is cast to ApplianceModel, with its backend node cast to
            // VirtualSystem, and re-translated into the appliance page model.
            if(!detailModeNode.isIsAssembly()) {
                VtAssemblyUiUtil.translateNodeToAppliancePageModel((ApplianceModel)detailModeNode, (VirtualSystem)detailModeNode.getBackendComponentNode(), newDepOption);
            }
                // The product tree model is cleared before the product configuration is translated
                // again for the new option.
                customizeAssemblyCreationPageModel.setProductTreeModel(null);
                VtAssemblyUiUtil.translateNodeProductConfiguration(detailModeNode, detailModeNode.getBackendComponentNode(), newDepOption);
            // The refresh target depends on the UI mode. Create mode has two client ids, one for
            // review mode and one otherwise. View and edit modes share one id. Any other mode
            // refreshes nothing.
            if(customizeAssemblyCreationPageModel.getUiMode().equals(Constants.CREATE_MODE)) {
                    if(customizeAssemblyCreationPageModel.isCreateFlowReviewMode()) {
                         VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:r1:ptab1");
                    }
                    else { 
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:0:r3:r1:ptab1");
                }
            }
            else if(customizeAssemblyCreationPageModel.getUiMode().equals(Constants.VIEW_MODE)) {
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r3:r1:ptab1");
         }
            else if(customizeAssemblyCreationPageModel.getUiMode().equals(Constants.EDIT_MODE)) {
                VtAssemblyUiUtil.initiatePartialRefresh("emT:r3:r1:ptab1"); 
        }
            }
    }
        
    /**
     * Stores the name of the node selected in the tree table in the page model.
     * @param selectionEvent
     */
    public void handleNodeSelection(SelectionEvent selectionEvent) {
        // The event source is cast to RichTreeTable, and only the first key in the selection is
        // used.
        RichTreeTable tree = (RichTreeTable)selectionEvent.getSource();
        RowKeySet keys = tree.getSelectedRowKeys();
        if (keys != null && keys.size() > 0) {
            Iterator rowkeyiter = keys.iterator();
            if (rowkeyiter.hasNext()) {
                tree.setRowKey(rowkeyiter.next());
                // Setting the row key first makes getRowData return the selected row's node, whose
                // name is stored.
                AbstractAssemblyTreeNode node = (AbstractAssemblyTreeNode)tree.getRowData();
                customizeAssemblyCreationPageModel.setSelectedNodeName(node.getName());
        
        }
    }
    }
    
    /**
     * Stores the text of the clicked node name link as the selected node name.
     * @param actionEvent
     */
    
    public void nodeNameLinkListener(ActionEvent actionEvent) {
        // The link's visible text is stored as the node name, so it must equal a node name that
        // viewNodeDetailsPopupLaunch can find.
        UIComponent comp = actionEvent.getComponent();
        String nodeClickedName = ((RichCommandLink)comp).getText();
        customizeAssemblyCreationPageModel.setSelectedNodeName(nodeClickedName);
             }
    }
