package oracle.sysman.ssa.taas.ui.common;

import java.util.Iterator;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.swlib.component.ComponentSecurityException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.ui.request.SSAAssemblyTreeNode;
import oracle.sysman.ssa.console.ui.request.SSAAssemblyVmConfigRegionModel;
import oracle.sysman.ssa.console.ui.request.SSAVirtualSystemNode;
import oracle.sysman.ssa.taas.model.exception.VTWrapperException;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;

import org.apache.myfaces.trinidad.event.RowDisclosureEvent;
import org.apache.myfaces.trinidad.event.RowKeySetChangeEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * DepPlanDetailsView provides controller/view functionality for the Deployment Plan Details popup dialog.
 */
public class DepPlanDetailsView extends AbstractViewBean
{
  // Logger.
  private static Logger LOGGER = Logger.getLogger(DepPlanDetailsView.class);

  /**
   * Expression names used to resolve the model beans from page flow scope; they must match the
   * scope variable names the page flow declares.
   */
  private static final String VM_CONFIG_MODEL_BEAN_VARIABLE = "pageFlowScope.vmConfigModel";
  private static final String DEP_PLAN_DETAILS_MODEL_BEAN_VARIABLE = "pageFlowScope.depPlanDetailsViewModel";
  private static final String TAAS_COMMON_ERROR_SUMMARY = "TAAS_COMMON_ERROR_SUMMARY";
  private static final String TAAS_DETAIL_DEP_PLAN_NOT_AVAILABLE = "TAAS_DETAIL_DEP_PLAN_NOT_AVAILABLE";
  /**
   * Client id of the deployment plan table that is partially refreshed after the content switches.
   */
  private static final String DP_DETAIL_ID="s2:dpTbl";
  private ComponentReference<RichTreeTable> depplanApplianceTreeTable;
  private ComponentReference<RichTreeTable> prodConfigTreeTable;
  private ComponentReference<RichPopup> appDetailedPopup;
  private SSAAssemblyTreeNode selectedTreeNode;

  /*
   * Used to track whether treeTable components have had their contents auto-expanded.
   */
  private static final String EXPAND_ONCE_KEY = "initialExpandCompleted";

  /**
   * Get LOGGER.
   * 
   * @return LOGGER.
   */
  @Override
  public Logger getLogger()
  {
    return LOGGER;
  }

  /**
   * Perform initial task in pageflow/region entry activity.
   */
  public void regionPreTask()
  {
    try
    {
      getViewModel().initialize();
    }
    catch (VTWrapperException e)
    {
      LOGGER.severe("regionPreTask", e);
      // The "plan not available" dialog appears only when the popup is not yet bound and the cause
      // chain is RequestMgmtException wrapping ComponentSecurityException; any other wrapper
      // failure shows a generic error dialog.
      if (appDetailedPopup == null && e.getCause() instanceof RequestMgmtException && e.getCause().getCause() instanceof ComponentSecurityException)
      {
       String compId=null;
       displayPopupMessage(compId, AdfUtil.MESSAGE_TYPE.ERROR, getMsg(TAAS_COMMON_ERROR_SUMMARY), getMsg(TAAS_DETAIL_DEP_PLAN_NOT_AVAILABLE));
      }
      else
      {
        displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(TAAS_COMMON_ERROR_SUMMARY), e.getLocalizedMessage(), e);
      }
    }
    catch (Exception e)
    {
      LOGGER.severe("regionPreTask", e);
      // Any other failure shows a generic error dialog that includes the exception message.
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(TAAS_COMMON_ERROR_SUMMARY), e.getLocalizedMessage(), e);
    }
  }
  
  /**
   * Set the config table component.
   * 
   * @param depplanApplianceTreeTable
   *          the tree table component.
   */
  public void setDepplanApplianceTreeTable(RichTreeTable depplanApplianceTreeTable)
  {
    this.depplanApplianceTreeTable = setCompRef(depplanApplianceTreeTable);
  }

  /**
   * Get the config table component.
   * 
   * @return the tree table component.
   */
  public RichTreeTable getDepplanApplianceTreeTable()
  {
    return getComp(depplanApplianceTreeTable);
  }

  /**
   * Set the selectedTreeNode property.
   * 
   * @param selectedTreeNode
   *          the selected tree node.
   */
  public void setSelectedTreeNode(SSAAssemblyTreeNode selectedTreeNode)
  {
    this.selectedTreeNode = selectedTreeNode;
  }

  /**
   * Get the selectedTreeNode property.
   * 
   * @return the selectedTreeNode.
   */
  public SSAAssemblyTreeNode getSelectedTreeNode()
  {
    return this.selectedTreeNode;
  }

  /**
   * Set the appDetailedPopup property.
   * 
   * @param appDetailedPopup
   *          the RichPopup control.
   */
  public void setAppDetailedPopup(RichPopup appDetailedPopup)
  {
    this.appDetailedPopup = setCompRef(appDetailedPopup);
  }

  /**
   * Get the appDetailedPopup property.
   * 
   * @return the RichPopup control.
   */
  public RichPopup getAppDetailedPopup()
  {
    return getComp(this.appDetailedPopup);
  }

  public void setProdConfigTreeTable(RichTreeTable prodConfigTreeTable)
  {
    this.prodConfigTreeTable = setCompRef(prodConfigTreeTable);
  }

  /**
   * Get the Product Config table component.
   * 
   * @return the tree table component.
   */
  public RichTreeTable getProdConfigTreeTable()
  {
    return getComp(this.prodConfigTreeTable);
  }

  /**
   * Event handler for the 'appliance link' action.
   * 
   * @param event
   *          the ActionEvent
   */
  public void applianceLinkClicked(ActionEvent event)
  {
    // Does nothing until the popup component has been bound.
    if (getAppDetailedPopup() == null)
    {
      return;
    }

    // The flag must be set before the region is initialized, because it is read back from the view
    // model as an argument to initializeRegionForAssembly.
    setChildWithoutMasterFlag();
    SSAAssemblyVmConfigRegionModel modelBean = getVmConfigModelBean();

    if (modelBean != null){
      try{
        modelBean.initializeRegionForAssembly(this.selectedTreeNode, "true", null, "true", "",getViewModel().getChildWithoutMaster(),null);
      //before showing the popup, clear the disclosed keys. 
      if (getProdConfigTreeTable() !=null && getProdConfigTreeTable().getDisclosedRowKeys() != null)
      {
        // Collapses the product tree so each opening of the popup starts from a collapsed state
        // instead of the previous node's expansion.
        getProdConfigTreeTable().getDisclosedRowKeys().clear();
      }
      getAppDetailedPopup().show(new RichPopup.PopupHints());
    }
    catch (Exception e){
      LOGGER.severe("applianceLinkClicked", e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(TAAS_COMMON_ERROR_SUMMARY), e.getLocalizedMessage(), e);
    }
    }else{
      LOGGER.severe("Failed to retrieve AssemblyVmConfigRegionModel bean.");
      displayPopupMessage(getDepplanApplianceTreeTable(), AdfUtil.MESSAGE_TYPE.ERROR, getMsg(TAAS_COMMON_ERROR_SUMMARY),
              "Failed to retrieve AssemblyVmConfigRegionModel bean.");
    }
  }

  /**
   * ADF table row disclosure event for the deployment plan.
   * 
   * @param event
   */
  public void assemblyTreeNodeDisclosureHandler(RowDisclosureEvent event)
  {
    rowKeySetUpdate(event);
  }
  /** Partial refresh of deployment plan.
   * @param valueChangeEvent
   */
  public void refreshDeploymentPlan(ValueChangeEvent valueChangeEvent)
  {
    // A null new value leaves the current content unchanged.
    String newvalue = (String) valueChangeEvent.getNewValue();
    if (newvalue != null)
    {
      try
      {
        DepPlanDetailsViewModel depViewmodel = getViewModel();
        depViewmodel.changeContent();
        AdfUtil.addPartialTarget(AdfUtil.findComponent(DP_DETAIL_ID));
      }
      catch (Exception e)
      {
        LOGGER.info("refreshDeploymentPlan", e);
        // On failure the radio is reverted to its old value and disabled, so the shown selection
        // keeps matching the loaded content and the switch cannot be retried.
        RichSelectOneRadio rr = (RichSelectOneRadio) valueChangeEvent.getComponent();
        rr.setValue(valueChangeEvent.getOldValue());
        rr.setDisabled(true);
        AdfUtil.addPartialTarget(rr);
        displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(TAAS_COMMON_ERROR_SUMMARY), e.getLocalizedMessage(), e);
      }
    }
  }

  /**
   * Event handler method for rowKeySet selection change events in the table.
   * 
   * @param event
   *          the RowKeySetChangeEvent.
   */
  @SuppressWarnings("unchecked")
  private void rowKeySetUpdate(RowKeySetChangeEvent event)
  {   
    // Reads the row before checking the source type, but getSelectedRowFromTable itself casts the
    // source to RichTreeTable.
    SSAAssemblyTreeNode newSelectedNode = (SSAAssemblyTreeNode) getSelectedRowFromTable(event);
    if (!(event.getSource() instanceof RichTreeTable)) return;
    RichTreeTable treeTable = (RichTreeTable) event.getSource();
    if (newSelectedNode != null )
    {
      if (treeTable !=null){
      this.selectedTreeNode = newSelectedNode; // keep track of most recently selected node
      setChildWithoutMasterFlag();

      RowKeySet discRowKeySet = treeTable.getDisclosedRowKeys();
      if (discRowKeySet != null)
      {
        discRowKeySet.clear();
        // The disclosed key set is rebound to the selected node's product model and then fully
        // expanded.
        discRowKeySet.setCollectionModel(this.selectedTreeNode.getProductTreeModel()); //list of products deployed on the appliance.
        discRowKeySet.addAll();
        treeTable.setDisclosedRowKeys(discRowKeySet);
      }
    }
  }
    // Runs only when the attribute is exactly Boolean.FALSE; a missing attribute (null) skips this
    // block.
    if (Boolean.FALSE.equals(treeTable.getAttributes().get(EXPAND_ONCE_KEY)))
    {
      Object value = treeTable.getValue();
      if (!(value instanceof TreeModel))
      {
        return;
      }
      TreeModel tm = (TreeModel) value;
      // An empty tree model has no root to inspect.
      if (tm.getRowCount() <= 0)
      {
        return;
      }
      Object obj = tm.getRowData(0);
      if (obj instanceof SSAAssemblyTreeNode)
      {
        // Get the top most config root node and get the target name
        SSAAssemblyTreeNode node = (SSAAssemblyTreeNode) obj;
        BaseConfiguration baseConfig = node.getConfigObject();
        LOGGER.info("The name for the target inside the environment deployment plan is: " + baseConfig.getTargetName(), null);       
        return;
      }
    }
  }

  /**
   * Get the selected row from a RowKeySet selection change event. Temporarily switches the row for the table
   * component to obtain the row data. After that, resets the current row to the previous row.
   * 
   * @param event
   * @return the Object in the newly selected row.
   */
  @SuppressWarnings("unchecked")
  private Object getSelectedRowFromTable(RowKeySetChangeEvent event)
  {
    // Only the first added key is used; the table's current row is restored afterwards so
    // rendering state is not disturbed.
    RowKeySet addedRowKeySet = event.getAddedSet();
    if (addedRowKeySet != null)
    {
      RichTreeTable richTree = (RichTreeTable) event.getSource();
      Object oldRowKey = richTree.getRowKey();
      Iterator iter = addedRowKeySet.iterator();
      if (iter.hasNext())
      {
        Object newRowKey = iter.next();
        richTree.setRowKey(newRowKey);
        Object rowData = richTree.getRowData();
        richTree.setRowKey(oldRowKey);
        return rowData;
      }

    }
    return null;
  }

  /**
   * Get zone name from the view model.
   * 
   * @return the zone name.
   */
  public String getZoneName()
  {
    try
    {
      return getViewModel().getZoneName();
    }
    catch (Exception e)
    {
      LOGGER.severe("getZoneName", e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(TAAS_COMMON_ERROR_SUMMARY), e.getLocalizedMessage(), e);
      // Null is returned after the error dialog so that rendering can continue.
      return null;
    }

  }
  /** Function to set the child flag on the view model from the selected tree node.
   */
  public void setChildWithoutMasterFlag()
  {
    // Only SSAVirtualSystemNode counts as a child without a master; any other node type, or no
    // selection, sets the flag to false.
    if (getSelectedTreeNode() instanceof SSAVirtualSystemNode) //Child node without master
    {
      getViewModel().setChildWithoutMasterFlag(Boolean.valueOf("true"));
    }else
    {
      getViewModel().setChildWithoutMasterFlag(Boolean.valueOf("false"));
    }
  }
  /** Function to resolve the vm config model bean.
   * @return {@link SSAAssemblyVmConfigRegionModel} bean.
   */
  public SSAAssemblyVmConfigRegionModel getVmConfigModelBean()
  {
    return (SSAAssemblyVmConfigRegionModel) AdfUtil.resolveVariable(VM_CONFIG_MODEL_BEAN_VARIABLE);
    
  }
  /** Function to resolve the {@link DepPlanDetailsViewModel} bean.
   * @return {@link DepPlanDetailsViewModel} bean.
   */
  public DepPlanDetailsViewModel getViewModel()
  {
    return (DepPlanDetailsViewModel) AdfUtil.resolveVariable(DEP_PLAN_DETAILS_MODEL_BEAN_VARIABLE);
  }
}
