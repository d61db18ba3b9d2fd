/*
 * Backs a setup page that lists publishable items, such as environments, test drivers and test
 * assets, granted to the roles picked in a role selector, and shows deployment plan details for
 * the selected row. State lives in a view-scoped SetupPublishViewModel that is looked up on every
 * call. The table's selected row keys are the single source of the current selection, which each
 * getter and listener derives again through getSelectedPublishItemFromTable. Listeners for row
 * selection, role change, publish dialog return, delete confirmation and plan type change update
 * the view model, then pass page components by composite ID to AdfUtil.addPartialTarget. Work that
 * needs the database sets TaasContext from the execution context's connection and client locale
 * first and clears it in a finally block.
 */
package oracle.sysman.ssa.taas.ui.setup.publish;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlanManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.agent.OltTestDriverDecorator;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.exception.VTWrapperException;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.service.TDMServiceHelper;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.ui.common.EntityDetailParam;
import oracle.sysman.ssa.taas.ui.setup.AbstractSetupView;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * View class of setup publish page
 *
 */
public class SetupPublishView extends AbstractSetupView
{
  /**
   * Logger instance
   */
  private static Logger LOGGER = Logger.getLogger(SetupPublishView.class);
  
  /**
   * View identifier handed to the base class through getViewId.
   */
  private static final String VIEW_ID = "/ssa-taas-setup-publish";
  
  //the ids of the components in jsff
  private static final String PAGE_TEMPLATE_EMT_ID = "emT";
  /**
   * IDs are built by joining naming-container prefixes with ':', so PUBLISH_ITEM_TABLE_ID resolves
   * to "emT:ptLrmd:pcTbl:itemTbl". Moving a component to another container in the page means
   * changing its prefix chain here.
   */
  private static final String PAGE_TEMPLATE_LRMD_ID = PAGE_TEMPLATE_EMT_ID + ":ptLrmd";
  private static final String PANEL_COLLECTION_TABLE_ID = PAGE_TEMPLATE_LRMD_ID + ":pcTbl";
  private static final String PRINCIPAL_LIST_SOC_ID = PANEL_COLLECTION_TABLE_ID + ":socPrspl";
  private static final String EDIT_BUTTON_ID = PANEL_COLLECTION_TABLE_ID + ":ctbEdit";
  private static final String DELETE_BUTTON_ID = PANEL_COLLECTION_TABLE_ID + ":ctbRemove";
  private static final String PUBLISH_ITEM_TABLE_ID = PANEL_COLLECTION_TABLE_ID + ":itemTbl";
  private static final String DEL_ITEM_DIALOG_ID = PANEL_COLLECTION_TABLE_ID + ":popupDelete";
  private static final String DETAIL_PANEL_HEADER_ID = PAGE_TEMPLATE_LRMD_ID + ":phDtl";
  /**
   * These two IDs are written out in full instead of built from the prefixes above. The tree table
   * path runs through containers that no other constant here covers.
   */
  private static final String MASTER_PAGE_ID = "emT:ptLrmd:master:tsst_pgl";
  private static final String DEPLOYMENT_PLAN_TREE_TABLE_ID = "emT:ptLrmd:librgdp:s2:dpTbl";
  
  /**
   * Returned by getOption. No code in this class assigns it after construction, so it stays "0".
   */
  private String option = "0";
  
  protected String getViewId()
  {
    return VIEW_ID;
  }
  
  public Logger getLogger()
  {
    return LOGGER;
  }

  /**
   * Get the list of the publishable items to whom the selected roles have access grants
   * @return the list of the publishable items to whom the selected roles have access grants
   */
  public List<AbstractPublishItem> getPublishItemList()
  {
    // Delegates to the view model, so the list holds whatever loadPublishedItemsForSeldRoles last
    // loaded for the selected roles.
    return getViewModel().getPublishItemList();
  }
  
  /**
   * Get whether the add button should be disabled
   * @return true if the add button should be disabled, false otherwise
   */
  public boolean getIsAddButtonDisabled()
  {
    // Adding is disabled exactly when no role names exist at all, the same test as isHasNoRole.
    return isHasNoRole();
  }

  public boolean isHasNoRole()
  {
    // Checks every principal name known to the view model, not only the selected ones. A null list
    // and an empty list both count as no role.
    List<String> allRoles = getViewModel().getAllPrincipalNames();
    return (allRoles == null || allRoles.isEmpty());
  }
  public String getHasNoRoleWarningMsg()
  {
    return getMsg("TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_NO_ROLE_EXISTING");
  }

  public AbstractPublishItem getSelectedPublishItem()
  {
    return getSelectedPublishItemFromTable();
  }

  public boolean getIsItemSelected()
  {
    return (getSelectedPublishItemFromTable() != null);
  }

  public boolean getCanDelete()
  {
    // Deletion needs a selected row and a used-by-tests flag of false. Only rowSelected sets that
    // flag, so it describes the row chosen by the last selection event.
    AbstractPublishItem item = getSelectedPublishItemFromTable();
    if (item == null)
    {
      return false;
    }

    return !getViewModel().isIsSelectedUsedByTests();
  }
  
  public String getSelectedDetailHeaderText()
  {
    AbstractPublishItem selected = getSelectedPublishItemFromTable();
    if (selected == null)
    {
      return getMsg("TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_DETAIL_NO_ITEM_SELECTED");
    }
    
    // The item name is appended straight after the resource text, so any separator must be part of
    // that text.
    return getMsg("TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_DETAIL") + selected.getName();
  }
  
  public String getSelectedPublishItemDetailedPanelType()
  {
    // Stays null when nothing is selected; otherwise it takes the part type reported by the
    // selected item itself.
    String partTypeId = null;
    
    AbstractPublishItem selected = getSelectedPublishItemFromTable();
    if (selected != null)
    {
      partTypeId = selected.getDetailedPartType(); 
    }
    
    return partTypeId;
  }
  
  /**
   * Refresh the deployment detail part for OLT test driver
   * @param valueChangeEvent the value change event
   */
  public void refreshDeploymentPlan(ValueChangeEvent valueChangeEvent)
  {
    
    // Reacts to a change of deployment plan type. It returns silently unless the selected row
    // wraps a TestDriver whose type id equals TDMServiceHelper's OLT type id and a view model is
    // present. The new value is stored on the view model, a request is built from the chosen URN,
    // the detail parameters are reinitialised from it, and the detail header is refreshed.
    AbstractPublishItem selected = getSelectedPublishItemFromTable();
    if (selected == null)
    {
      return;
    }
    
    Object wrapper = selected.getWrapped();
    if (wrapper == null)
    {
      return;
    }
    
    if (!(wrapper instanceof TestDriver))
    {
      return;
    }
    
    TestDriver current = (TestDriver)wrapper;
    if (current.getTestDriverTypeId() == TDMServiceHelper.getOLTTestDriverTypeId() && getViewModel() != null)
    {
      try
      {
        // The context is set before any URN parsing or request building. The finally block clears
        // it on every path, including a null new value.
        TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
        String newvalue = (String)valueChangeEvent.getNewValue();
        // A null new value leaves the view model and detail panel unchanged.
        if (newvalue !=null)
        {
          getViewModel().setSelectDPType(newvalue);
          String urn = current.getExecUrn();
          // For "Agent" the URN comes from the decorator's agent deployment plan; every other
          // value keeps the driver's exec URN.
          if ("Agent".equals(newvalue))
          {
            OltTestDriverDecorator tdd = new OltTestDriverDecorator(current);
            urn = tdd.getAgentDeploymentPlan();
          }
          AssemblyDeploymentRequest request = this.createAssemblyDeploymentRequest(URN.fromString(urn));

          getViewModel().initializeEntityDetailParam(selected, request);
          
          updateDetailedPanelHeaderDisplay();
        }
      }
      catch (UrnException e)
      {
        // Only UrnException and SQLException are caught. Each is logged and shown in an error
        // popup, and the detail panel keeps its previous content.
        LOGGER.severe("refreshDeploymentPlan", e);
        displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
      }
      catch (SQLException e)
      {
        LOGGER.severe("refreshDeploymentPlan", e);
        displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
      }
      finally
      {
        TaasContext.clearContext();
      } 
    }
  }
  

  /**
   * The method to check if the Selected TestDriver is the OLT Test Driver
   * @return true if it is an OLT Test Driver
   */
  public boolean isSelectedOltTestDriver()
  {
    // True only when the selected row wraps a TestDriver of the OLT type id whose decorator
    // reports a non-null agent deployment plan. Every other case, including no selection, gives
    // false.
    AbstractPublishItem selected = getSelectedPublishItemFromTable();
    if (selected == null)
    {
      return false;
    }
    
    Object wrapper = selected.getWrapped();
    if (wrapper == null)
    {
      return false;
    }
    
    if (!(wrapper instanceof TestDriver))
    {
      return false;
    }
    
    TestDriver current = (TestDriver)wrapper;
    if (current.getTestDriverTypeId() == TDMServiceHelper.getOLTTestDriverTypeId())
    {
      OltTestDriverDecorator tdd  = new OltTestDriverDecorator(current);
      return (tdd.getAgentDeploymentPlan() != null);
    }
    return false;
  }
  
  /**
   * Listener of the table row selection event
   * @param selectionEvent the selection event
   */
  public void rowSelected(SelectionEvent selectionEvent)
  {
    Object source = selectionEvent.getSource();
    // Only a RichTable source whose selected row data is an AbstractPublishItem is handled; other
    // events are ignored.
    if (source instanceof RichTable)
    {
      Object rowData = ((RichTable)source).getSelectedRowData();
      if (rowData instanceof AbstractPublishItem)
      {
        AbstractPublishItem item = (AbstractPublishItem)rowData;
        Object wrapped = item.getWrapped();
        
        try
        {
          // The used-by-test check runs against the currently selected principal names. It is
          // stored on the view model, where getCanDelete reads it.
          boolean isUsedByTests = item.isUsedByTest(getViewModel().getSelectedPrincipalNames());
          getViewModel().setIsSelectedUsedByTests(isUsedByTests);
          
          // Environments take their plan URN from getSource; test drivers take it from their exec
          // URN and also reset the plan type to "TD". Rows wrapping anything else, such as test
          // assets, leave the view model's detail parameters untouched.
          if (wrapped instanceof Environment)
          {
            Environment env = (Environment)wrapped;
            AssemblyDeploymentRequest request = getEnvironmentDeploymentRequest(env);

            getViewModel().initializeEntityDetailParam(item, request);
            // Collapses the deployment plan tree table so the newly loaded plan starts with no
            // expanded nodes.
            clearDeploymentPlanTreeTableDisclosedKeySet();
          }
          else if (wrapped instanceof TestDriver)
          {
            TestDriver td = (TestDriver)wrapped;
            AssemblyDeploymentRequest request = getTestDriverDeploymentRequest(td);
            getViewModel().initializeEntityDetailParam(item, request);
            
            
            getViewModel().setSelectDPType("TD");
            
            clearDeploymentPlanTreeTableDisclosedKeySet();
          }

          updateToolbarButtonsDisplay();
          updateDetailedPanelHeaderDisplay();
          
          // A used item gets a confirmation-type inline message saying revoke is disabled; the
          // delete button follows getCanDelete.
          if (isUsedByTests)
          {
            String msg = getMsg("TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_REVOKE_DISABLED", item.getName());
            displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, null);
          }
          
          // The deletion prompt is prepared at selection time from the item type lower-cased in
          // the client locale, the item name and the comma-joined granted roles. The dialog is
          // then refreshed so it shows this text when opened.
          String rolesNameString = getGrantedNamesFromSelectedRoles(item);
          getViewModel().setDeletionPromptMessage(getMsg("TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_DELETE_PROMPT", 
              item.getType().toLowerCase(NLSUtil.getClientLocale()), item.getName(), rolesNameString));
          updateDeletionDialogDisplay();
        }
        catch (Exception e)
        {
          // Any exception above is logged and shown in an error popup, and the steps after the
          // failing one are skipped.
          LOGGER.severe(e.getLocalizedMessage(), e);
          displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
        }
      }
    }
  }
  
  

  public EntityDetailParam getEntityDetailParam()
  {
    return getViewModel().getEntityDetailParam();
  }

  public String getOption() 
  {
    return this.option;
  }


  public String getRefreshValue() 
  {
    // Always the constant "1", whatever the page state.
    return "1";
  }

  public TestAsset getSelectedTestAsset()
  {
    // Only TestAssetPublishItem rows yield a value, and the cast expects such items to wrap a
    // TestAsset. Every other row, and no selection, gives null.
    AbstractPublishItem item = getSelectedPublishItem();
    if (item instanceof TestAssetPublishItem)
    {
      return (TestAsset)item.getWrapped();
    }
    
    return null;
  }
  
  /**
   * Listener of the return event of the publish dialog
   * @param event the return event by the dialog
   */
  public void publishPopupDialogReturned(ReturnEvent event)
  {
    Object obj = event.getReturnValue();
    // Any return value that is not a Boolean, including null, is ignored. After this check the
    // unboxing below cannot meet null.
    if (!(obj instanceof Boolean))
    {
      return; 
    }
    
    Boolean isPublished = (Boolean)obj;
    if (isPublished)
    {
      try
      {
        // Order matters: the selection and detail parameters are cleared first, then items are
        // reloaded for the selected roles, and only then are the table and master page refreshed
        // and the message shown.
        publishItemTableDeselect();
        getViewModel().loadPublishedItemsForSeldRoles();
        updateTableDisplay();
        updateMasterPageDisplay();
        displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, getMsg("TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_PUBLISHED"), null);
      }
      catch (Exception e)
      {
        LOGGER.severe("publishPopupDialogReturned", e);
        displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
      }
    }
  }

  public String getSelectedEnvTdDeploymentPlanName()
  {
    // Resolves the template name of the deployment plan behind the selected row. It gives null for
    // no selection, a wrapped type other than Environment or TestDriver, a null URN, a missing
    // plan, or a caught error, which also raises an error popup.
    AbstractPublishItem selected = getSelectedPublishItemFromTable();
    if (selected == null)
    {
      return null;
    }
    
    Object wrapped = selected.getWrapped();
    
    try
    {
      // The context is set before the branches, so the finally block also clears it for each early
      // return inside the try.
      TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
      URN urn = null;
      if (wrapped instanceof Environment)
      {
        
        urn = ((Environment)wrapped).getSource();
      }
      else if (wrapped instanceof TestDriver)
      {
        urn = URN.fromString(((TestDriver)wrapped).getExecUrn());
        // A test driver's exec URN is replaced only when the view model reports agent deployment
        // selected and the decorator actually has an agent plan; otherwise the exec URN stays.
        if (getViewModel().isSelectAgentDeployment())
        {
          OltTestDriverDecorator tdd =  new OltTestDriverDecorator((TestDriver)wrapped);
          if (tdd.getAgentDeploymentPlan() != null)
          {
            urn = URN.fromString(tdd.getAgentDeploymentPlan());
          }
        }
      }
      else
      {
        return null;
      }
      
      if (urn == null)
      {
        return null;
      }
      
      DeploymentPlanManager depPlanManager = DeploymentPlanManager.getInstance();
      DeploymentPlan plan = depPlanManager.getDeploymentPlan(urn.toString());
      
      if (plan == null)
      {
        return null;
      }
      
      return plan.getTemplateName();
    }
    catch (RequestMgmtException e)
    {
      LOGGER.severe("getSelectedEnvTdDeploymentPlanName", e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
      return null;
    }
    catch (SQLException e)
    {
      LOGGER.severe("getSelectedEnvTdDeploymentPlanName", e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
      return null;
    }
    catch (UrnException e)
    {
      LOGGER.severe("getSelectedEnvTdDeploymentPlanName", e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
      return null;
    }
    finally
    {
      TaasContext.clearContext();
    }
  }



  public boolean getHasItemPublished()
  {
    try
    {
      // A failure in the view model is shown as a popup and reported as false, so the page treats
      // it like having nothing published.
      return getViewModel().hasItemPublished();
    }
    catch (Exception e)
    {
      LOGGER.severe("getHasItemPublished", e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
      return false;
    }
  }
  
  /**
   * Listener of the return event of the dialog
   * @param dialogEvent dialog event instance
   */
  public void dialogDeleteListener(DialogEvent dialogEvent)
  {
    // Only the ok outcome acts; a null event or any other outcome does nothing.
    if (dialogEvent != null && dialogEvent.getOutcome() == DialogEvent.Outcome.ok)
    {
      try
      {
        AbstractPublishItem item = getSelectedPublishItem();
        // The role list and confirmation text are computed before deleteSelectedPublishItemAccess
        // runs, so they describe the grants as they stood when the user confirmed.
        String rolesName = getGrantedNamesFromSelectedRoles(item);
        String delConfirmMsg = getMsg(item.getDelConfirmMsgResourceId(), item.getName(), rolesName);
        
        getViewModel().deleteSelectedPublishItemAccess(item);
        
        // The selection and detail parameters are cleared after the delete so the detail panel no
        // longer points at the removed grant.
        publishItemTableDeselect();
        updateTableDisplay();
        updateMasterPageDisplay();
        
        displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, delConfirmMsg, null);
      }
      catch (Exception e)
      {
        LOGGER.severe("dialogDeleteListener", e);
        displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
      }
    } 
  }
  
  /**
   * Listener of the value changed event of the role select one choice on the collection title
   * @param event
   */
  public void roleSelectionChanged(ValueChangeEvent event)
  {
    // The selector's values are cast to lists of role names without a check.
    List<String> newVal = (List<String>)event.getNewValue();
    List<String> oldVal = (List<String>)event.getOldValue();
    
    try
    {
      // Reloads when the value goes from null to non-null, or when a non-null old list differs
      // from the new one; going from a list to null also counts, since equals(null) is false.
      // Examples: old [A], new [A, B] reloads; old [A], new [A] and both null do nothing.
      if ((oldVal == null && newVal != null) || (oldVal != null && !oldVal.equals(newVal)))
      {
        getViewModel().setSelectedPrincipalNames(newVal);
        getViewModel().loadPublishedItemsForSeldRoles();
        // Here items are reloaded before the selection is cleared, so the table is refreshed with
        // the new list and no selected row.
        publishItemTableDeselect();
        updateTableDisplay();
      }
    }
    catch (Exception e)
    {
      LOGGER.severe("roleSelectionChanged", e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
    }
  }

  public String getDeletionPromptMessage()
  {
    return getViewModel().getDeletionPromptMessage();
  }
  
  /**
   * Joins the granted role names with ", ". For example [R1, R2, R3] gives "R1, R2, R3" and a
   * single name stays as it is. A null or empty list, including one left null because the view
   * model threw, gives "".
   */
  private String getGrantedNamesFromSelectedRoles(AbstractPublishItem item)
  {
    List<String> grantedSelectedRoles = null;
    try
    {
      grantedSelectedRoles = getViewModel().getGrantedRoelsForItemFromSelectedRoles(item);
    }
    catch (Exception e)
    {
      LOGGER.severe("getGrantedNamesFromSelectedRoles", e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
    }
    
    if (grantedSelectedRoles == null || grantedSelectedRoles.isEmpty())
    {
      return "";
    }
    
    StringBuilder sb = new StringBuilder(grantedSelectedRoles.get(0));
    for (int i = 1; i < grantedSelectedRoles.size(); i++)
    {
      sb.append(", ").append(grantedSelectedRoles.get(i));
    }
    
    return sb.toString();
  }
  
  /**
   * Gives null for a null environment or one without a source URN; otherwise the request comes
   * from createAssemblyDeploymentRequest.
   */
  private AssemblyDeploymentRequest getEnvironmentDeploymentRequest(Environment env)
  {
    if (env != null)
    {
      URN depplanUrn = env.getSource();
      if (depplanUrn != null)
      {
        return createAssemblyDeploymentRequest(depplanUrn);
      }
    }
    
    return null;
  }
  
  /**
   * Parses the driver's exec URN and builds the request from it. Parse or database errors raise a
   * popup and fall through to null, as does a null driver.
   */
  private AssemblyDeploymentRequest getTestDriverDeploymentRequest(TestDriver td)
  {
    if (td != null)
    {
      try
      {
        TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
        URN depplanUrn = URN.fromString(td.getExecUrn());
        if (depplanUrn == null)
        {
          return null;
        }
        
        // The inner call sets and clears the context itself as well; this method's finally then
        // clears it again.
        return createAssemblyDeploymentRequest(depplanUrn);
      }
      catch (UrnException e)
      {
        LOGGER.severe("getTestDriverDeploymentRequest", e);
        displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
      }
      catch (SQLException e)
      {
        LOGGER.severe("getTestDriverDeploymentRequest", e);
        displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
      }
      finally
      {
        TaasContext.clearContext();
      }
    }
    
    return null;
  }
  
  /**
   * A null URN returns null before the context is touched. Otherwise a new VTWrapper builds the
   * request from the URN string with a null second argument, and SQL or wrapper errors raise a
   * popup and give null.
   */
  private AssemblyDeploymentRequest createAssemblyDeploymentRequest(URN depplanUrn)
  {
    if (depplanUrn == null)
    {
      return null;
    }
    
    VTWrapper wrapper = new VTWrapper();
    try
    {
      TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
      return wrapper.createAssemblyDeploymentPlanRequest(depplanUrn.toString(), null);
    }
    catch (SQLException e)
    {
      LOGGER.severe("createAssemblyDeploymentRequest", e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
    }
    catch (VTWrapperException e)
    {
      LOGGER.severe("createAssemblyDeploymentRequest", e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
    }
    finally
    {
      TaasContext.clearContext();
    }
    
    return null;
  }
  
  private void publishItemTableDeselect()
  {
    // Does nothing when the table has no selected row key set. Otherwise it clears the keys,
    // resets the detail parameters with nulls, and refreshes the toolbar buttons and detail
    // header.
    RowKeySet rks = getPublishItemTable().getSelectedRowKeys();
    if (rks != null)
    {
     
      rks.clear();
      try
      {
        getViewModel().initializeEntityDetailParam(null, null);
      }
      catch (UrnException e)
      {
        LOGGER.severe(e.getLocalizedMessage(), e);
        displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
      }
      catch (SQLException e)
      {
        LOGGER.severe(e.getLocalizedMessage(), e);
        displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
      }
      
      updateToolbarButtonsDisplay();
      
      clearDeploymentPlanTreeTableDisclosedKeySet();
      updateDetailedPanelHeaderDisplay();
    }
  }

  private SetupPublishViewModel getViewModel()
  {
    // Resolved from view scope by name on each call instead of cached, so every caller gets the
    // view model instance currently held for this view.
    return (SetupPublishViewModel)AdfUtil.resolveVariable("viewScope.ssa_taas_setupPublishViewModel");

  }
  
  /**
   * Returns null when the table cannot be found or has no key set. Otherwise it returns the first
   * selected key whose row data is an AbstractPublishItem, so with several keys only the first
   * match counts.
   */
  private AbstractPublishItem getSelectedPublishItemFromTable()
  {
    RichTable publishItemTable = getPublishItemTable();
    if (publishItemTable == null)
    {
      return null;
    }

    RowKeySet rks = publishItemTable.getSelectedRowKeys();
    if (rks == null)
    {
      return null;
    }
    
    Iterator selection = rks.iterator();
    while (selection.hasNext())
    {
      Object key = selection.next();
      // The table's current row is moved to each key only long enough to read its data and is
      // restored at once, so row-based rendering keeps its original position.
      Object origKey = publishItemTable.getRowKey();
      publishItemTable.setRowKey(key);
      Object obj = publishItemTable.getRowData();
      publishItemTable.setRowKey(origKey);
      if (obj instanceof AbstractPublishItem)
      {
        return (AbstractPublishItem)obj;
      }
    }
    
    return null;
  }
  
  private RichTable getPublishItemTable()
  {
    return (RichTable)AdfUtil.findComponent(PUBLISH_ITEM_TABLE_ID);
  }
  
  private void updatePrincipalSelectOneChoiceDisplay()
  {
    AdfUtil.addPartialTarget(AdfUtil.findComponent(PRINCIPAL_LIST_SOC_ID));
  }
  
  private void updateTableDisplay()
  {
    // Passes the component to AdfUtil.addPartialTarget so it can be redrawn without a full page
    // reload; the helpers below do the same for other IDs.
    AdfUtil.addPartialTarget(getPublishItemTable());
  }
  private void updateToolbarButtonsDisplay()
  {
    // Both the edit and the delete button are refreshed, because their enabled state depends on
    // the current selection.
    AdfUtil.addPartialTarget(AdfUtil.findComponent(EDIT_BUTTON_ID));
    AdfUtil.addPartialTarget(AdfUtil.findComponent(DELETE_BUTTON_ID));
  }
  
  private void updateDetailedPanelHeaderDisplay()
  {
    AdfUtil.addPartialTarget(AdfUtil.findComponent(DETAIL_PANEL_HEADER_ID));
  }
  
  private void updateMasterPageDisplay()
  {
    AdfUtil.addPartialTarget(AdfUtil.findComponent(MASTER_PAGE_ID));
  }
  
  private void updateDeletionDialogDisplay()
  {
    AdfUtil.addPartialTarget(AdfUtil.findComponent(DEL_ITEM_DIALOG_ID));
  }
  
  /**
   * Looks up the tree table only when the selected row is an environment or test driver item; with
   * no selection or any other item type it does nothing.
   */
  private void clearDeploymentPlanTreeTableDisclosedKeySet()
  {
    UIComponent comp = null;
    AbstractPublishItem selected = getSelectedPublishItemFromTable();
    if (selected == null)
    {
      return;
    }
    if (selected instanceof EnvironmentPublishItem || selected instanceof TestDriverPublishItem)
    {
      comp = AdfUtil.findComponent(DEPLOYMENT_PLAN_TREE_TABLE_ID);
    }
    
    if (comp instanceof RichTreeTable)
    {
      RichTreeTable treeTable = (RichTreeTable)comp;
      RowKeySet discRowKeySet = treeTable.getDisclosedRowKeys();
      
      if (discRowKeySet != null)
      {
        // Clearing the disclosed row keys collapses every expanded node of the deployment plan
        // tree.
        discRowKeySet.clear();
      }
    }
  }
}
