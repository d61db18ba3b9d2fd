package oracle.sysman.ssa.taas.ui.setup.publish;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * View Bean for the PublishItemRoleSelector dialog
 */
public class PublishItemRoleSelectorView extends AbstractViewBean
{
	
  private static Logger LOGGER = Logger.getLogger(PublishItemRoleSelectorView.class);
  
  /**
   * Page Template ID
   */
  private static final String PAGE_TEMPLATE_ID = "emT";
  
  /**
   * Asset/Environment toolbar's Remove button ID
   */
  private static final String COMMAND_TOOLBAR_ASSET_ENV_REMOVE_ID = PAGE_TEMPLATE_ID + ":ctbRemoveAE";
 
  /**
   * User Role toolbar's Remove button ID
   */
  private static final String COMMAND_TOOLBAR_USER_ROLE_REMOVE_ID = PAGE_TEMPLATE_ID + ":ctbRemoveUserRole";
  
  /**
   * Asset/Environment table ID
   */
  private static final String ASSET_ENV_TABLE_ID = PAGE_TEMPLATE_ID + ":tAstEnv";
  
  /**
   * User Role table ID
   */
  private static final String USER_ROLE_TABLE_ID = PAGE_TEMPLATE_ID + ":tUsrRle";
  
  /**
   * OK button ID
   */
  private static final String OK_BUTTON_ID = PAGE_TEMPLATE_ID + ":cbOK";  
  
  /**
   * role removal button id
   */
  private static final String ROLE_REMOVAL_BUTTON_ID =  PAGE_TEMPLATE_ID + ":ctbRemoveUserRole";
  
  /**
   * Publish Item Wizard view model bean ID
   */
  private static final String VIEW_MODEL_BEAN_ID = "pageFlowScope.taasPublishItemRoleSelectorViewModel";
  
  /**
   * Default Constructor
   */
  public PublishItemRoleSelectorView()
  {
  }

  // UIComponents
  private RichTable publishItemTable;
  private RichTable roleTable;
  private Boolean isPublished =  Boolean.FALSE;
  
  @Override
  public Logger getLogger()
  {
    return LOGGER;
  }

  /**
   * A return event method for when the asset selector returns.
   * 
   * @param event The return event object.
   */
  public void assetSelectorReturned(final ReturnEvent event)
  {
    // the return value is the assets the user may want to publish to
    final Object rtnObj = event.getReturnValue();
    if (rtnObj instanceof List)
    {
      // Selectors return a raw List. Any other return value, including null when the dialog is
      // cancelled, leaves the model untouched and triggers no refresh.
      addTestAssetList((List)rtnObj);
      this.updateAssetEnvTableDisplay();
      this.updateOKButtonDisplay();
    }
  }

  /**
   * A return event method for when the environment selector returns.
   * 
   * @param event The return event object.
   */
  public void environmentSelectorReturned(final ReturnEvent event)
  {
    // the return value is the environment the user may want to publish to
    final Object rtnObj = event.getReturnValue();
    if (rtnObj instanceof List)
    {
      addEnvironmentList((List)rtnObj);
      this.updateAssetEnvTableDisplay();
      this.updateOKButtonDisplay();
    }

  }
  
  /**
   * A return event method for when the test driver selector returns.
   * 
   * @param event The return event object.
   */
  public void testDriverSelectorReturned(final ReturnEvent event)
  {
    // the return value is the test driver the user may want to publish to
    final Object rtnObj = event.getReturnValue();
    if (rtnObj instanceof List)
    {
      addTestDriverList((List)rtnObj);
      this.updateAssetEnvTableDisplay();   
      this.updateOKButtonDisplay();
    }
  }
  
  /**
   * A return event method for when the role selector returns.
   * 
   * @param event The return event object.
   */
  public void roleSelectorReturned(final ReturnEvent event)
  {
    // the return value is the roles the user may want to publish to
    final Object rtnObj = event.getReturnValue();
    if (rtnObj instanceof List)
    {
      addPrincipalList((List)rtnObj);  
      this.updateRoleTableDisplay();
      this.updateOKButtonDisplay();
    }
  }

  /**
   * A selection event method for when an asset/environment row is selected.
   * 
   * @param selectionEvent The selection event.
   */
  public void publishItemRowSelected(SelectionEvent selectionEvent)
  {
    // An empty or null selection returns early, so the previously stored selection stays in the
    // model rather than being cleared.
    List selectedRows = TableUtilBean.getSelectedRowData(selectionEvent);
    if (selectedRows == null || selectedRows.isEmpty())
    {
      return;
    }
    List<AbstractPublishItem> selectedItems = new ArrayList<AbstractPublishItem>();
    for (Object rowData : selectedRows)
    {
      if (rowData instanceof AbstractPublishItem)
      {
        selectedItems.add((AbstractPublishItem)rowData);
      }
    }
    // Rows that are not AbstractPublishItem are dropped, so the stored selection can be empty even
    // when some rows are selected.
    getViewModel().setSelectedPublishItemList(selectedItems);
  }
  
  /**
   * A selection event method for when a role row is selected.
   * 
   * @param selectionEvent The selection event.
   */
  public void roleRowSelected(SelectionEvent selectionEvent)
  {
    List selectedRows = TableUtilBean.getSelectedRowData(selectionEvent);
    Object obj = selectionEvent.getSource();
    if (selectedRows == null || selectedRows.isEmpty())
    {
      return;
    }
    List<EMUserRolePrincipal> selectedRoles = new ArrayList<EMUserRolePrincipal>();
    for (Object rowData : selectedRows)
    {
      if (rowData instanceof EMUserRolePrincipal)
      {
        selectedRoles.add((EMUserRolePrincipal) rowData);
      }
    }
    getViewModel().setSelectedRoleList(selectedRoles);
  }  
  
  /*
   * Get the List of test assets/environments; cannot be null;
   */
  public List<AbstractPublishItem> getPublishItemList()
  {
    return getViewModel().getPublishItemList();
  }  
  
  /**
   * Get the List of roles; cannot be null;
   */
  public List<EMUserRolePrincipal> getRoleList()
  {
    return getViewModel().getRoleList();
  }  
  
  /**
   * Remove Asset/Environment dialog event
   * 
   * @param actionEvent 
   */
  public void onRemovePublishItem(ActionEvent actionEvent)
  {
    // Only null is checked here; an empty selection just runs an empty loop before the refresh
    // steps.
    List<AbstractPublishItem> selectedItemList = getViewModel().getSelectedPublishItemList();
    if (selectedItemList == null)
    {
      return;
    }
    List<AbstractPublishItem> publishItemList = getViewModel().getPublishItemList();
    for (AbstractPublishItem item : selectedItemList)
    {
      // A selected item that is no longer in the list is skipped, so removing the same selection
      // twice is harmless.
      if (!publishItemList.contains(item))
      {
        continue;
      }
      else
      {
          publishItemList.remove(item);         
      } 
    }
    // The stored selection and the table's selected row keys are both cleared so the Remove
    // button's enabled state matches the table.
    getViewModel().setSelectedPublishItemList(null);
    this.getAssetEnvironmentTable().getSelectedRowKeys().clear();
    this.updateAssetEnvToolbarDisplay();
    this.updateAssetEnvTableDisplay();
    this.updateOKButtonDisplay();
  }
  
  /**
   * Remove User Role dialog event
   * 
   * @param actionEvent 
   */
  public void onRemoveRole(ActionEvent actionEvent)
  {
    List<EMUserRolePrincipal> selectedRoleList = getViewModel().getSelectedRoleList();
    
    if (selectedRoleList == null || selectedRoleList.isEmpty()) {
      return;
     }
    
    // In edit mode, revoking roles is refused if the item is still used by tests under any of the
    // selected roles. In add mode no check is made.
    AbstractPublishItem item = getViewModel().getPublishItemUnderEdit();
    if (item != null) {
      try {
        boolean isUsedByTests = isItemUsedByAnyRoles(item, selectedRoleList);
        if (isUsedByTests) {
          String msg = getMsg("TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_REVOKE_DISABLED", item.getName());
          // A confirmation-type popup is anchored at the role Remove button, and no roles are
          // removed.
          displayPopupMessage(ROLE_REMOVAL_BUTTON_ID, AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, null);
          return;
        }
      } catch (Exception e) {
        LOGGER.severe(e.getLocalizedMessage(), e);
        displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
        // If the usage check fails, the error is shown and nothing is removed.
        return;
      }    
    }

    List<EMUserRolePrincipal> listUserRole = getViewModel().getRoleList();
    for (EMUserRolePrincipal role : selectedRoleList)
    {
      if (!listUserRole.contains(role)) continue;
      else
      {
        listUserRole.remove(role);         
      } 
    }
    getViewModel().setSelectedRoleList(null);
    this.getRoleTable().getSelectedRowKeys().clear();
    this.updateRoleToolbarDisplay();
    this.updateRoleTableDisplay();
    this.updateOKButtonDisplay();
  }  

  /**
   * is publish item(test asset/environment/test driver) used by any roles.
   * @param item
   * @param roles
   * @return true if publish item used by any roles. 
   * @throws Exception
   */
  private boolean isItemUsedByAnyRoles(AbstractPublishItem item, List<EMUserRolePrincipal> roles) throws Exception 
  {
    List<String> roleStrings = new ArrayList<String>();
    for (EMUserRolePrincipal role : roles)
    {
      roleStrings.add(role.getPrincipalName());
    }
    return item.isUsedByTest(roleStrings);
  }
  
  /**
   * Publishes the personal  items to the selected roles.  
   * 
   * @param event for the OK buttion.
   */
  public void okButtonClicked(ActionEvent event)
  {
    List<Exception> exps = new ArrayList<Exception>();  
    try 
    {
      // Every privilege call below runs inside this TAAS context, and the finally block clears it
      // even on an early return.
      TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
      List<AbstractPublishItem> publishItemList = getViewModel().getPublishItemList();
      List<EMUserRolePrincipal> roleList = getViewModel().getRoleList(); 
      for (AbstractPublishItem publishItem : publishItemList)
      {
        // The grantee names are the same for every item; the list is rebuilt on each iteration of
        // the loop.
        List<String> grantees = new ArrayList<String>();
        for (EMUserRolePrincipal role : roleList)
        {
          grantees.add(role.getPrincipalName());
        }
        Object wrapped = publishItem.getWrapped();//it can be Environment or TestDriver or TestAsset
        //if edit stage, then remove all roles first
        if (getViewModel().getPublishItemUnderEdit() != null)
        {
          List<EMUserRolePrincipal> origUserRoles = getViewModel().getPublishItemRoles(publishItem);
          if (origUserRoles != null && !origUserRoles.isEmpty())
          {
            List<String> origUserRoleNames = new ArrayList<String>();
            for (EMUserRolePrincipal principal : origUserRoles)
            {
              origUserRoleNames.add(principal.getPrincipalName());
            }
            TaasPrivilege.removeObjectViewPrivileges(wrapped, origUserRoleNames);
          }
        }
        //grant test publishItem privileges
        try
        {
          // A grant failure on one item is collected rather than thrown, so the other items are
          // still processed.
          TaasPrivilege.grantObjectViewPrivileges(wrapped, grantees);
        }
        catch (Exception e)
        {                  
          exps.add(e);
          //If granting fails, continue with the remaining items and report the errors afterwards.
        }
      }
    }
    catch (Exception e)
    {
      LOGGER.log(Level.SEVERE, e.getLocalizedMessage(), e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);      
      return;
    }     
    finally
    {     
      TaasContext.clearContext();
    }
    // Collected grant errors are logged and shown one popup each, after the context has been
    // cleared.
    if (exps != null && !exps.isEmpty())
    {
      for (Exception e : exps)
      {
        LOGGER.log(Level.SEVERE, e.getLocalizedMessage(), e);
        displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);      
      }
    }  
    // This flag is set even when some grants failed; it is reached only if the outer block did not
    // return.
    this.isPublished =   Boolean.TRUE;
  }
  
  public Boolean getIsPublished()
  {
    return this.isPublished;
  }
  
  /**
   * Determine whether the publish item add button is enabled.
   * When manage publish item(or add), Add button enabled;
   * When edit publish item, Add button disabled.
   * 
   * @return true/false add button enabled or not
   */
  public boolean getIsPublishItemAddEnabled()
  {
    // Adding items is allowed only in add mode; editing is locked to the single item under edit.
    return getViewModel().getPublishItemUnderEdit() != null ? false : true;
  }
  
  /**
   * Determine whether the Remove button of Asset/Environment table enabled.
   * 
   * @return true/false Remove button enabled or not
   */
  public boolean getIsAssetEnvironmentCanRemove()
  {
    List<AbstractPublishItem> selectedItems = getViewModel().getSelectedPublishItemList();
    // Publish items can be removed only in add mode, and only while something is selected.
    return (getViewModel().getPublishItemUnderEdit() == null
            && !(selectedItems == null || selectedItems.isEmpty())) ? true : false;
  }
  
  /**
   * Determine whether the Remove button of Role table enabled.
   * 
   * @return true/false Remove button enabled or not
   */
  public boolean getIsUserRoleCanRemove()
  {
    return (getViewModel().getSelectedRoleList() == null
        || getViewModel().getSelectedRoleList().isEmpty()) ? false : true;
  }
  
  /**
   * Determine whether the OK button disabled.
   * when both publish item list and role list are not empty, 
   * the OK button is enabled, 
   * otherwise, OK button is disabled.
   * 
   * @return true/false OK button disabled or not
   */
  public boolean getIsOKButtonDisabled()
  {
    // OK stays disabled until there is at least one item and at least one role.
    return (getViewModel().getPublishItemList() == null
            || getViewModel().getPublishItemList().isEmpty()
            || getViewModel().getRoleList() == null
            || getViewModel().getRoleList().isEmpty()) ? true : false;
  }  
  
  /**
   * Partial page refresh of the command tool bar for Asset/Environment Remove button
   */
  private void updateAssetEnvToolbarDisplay()
  {
    AdfUtil.addPartialTarget(AdfUtil.findComponent(COMMAND_TOOLBAR_ASSET_ENV_REMOVE_ID));
  }
  
  /**
   * Partial page refresh of the command tool bar for User Role Remove button
   */
  private void updateRoleToolbarDisplay()
  {
    AdfUtil.addPartialTarget(AdfUtil.findComponent(COMMAND_TOOLBAR_USER_ROLE_REMOVE_ID));
  }

  /**
   * Partial page refresh of OK button
   */
  private void updateOKButtonDisplay()
  {
    AdfUtil.addPartialTarget(AdfUtil.findComponent(OK_BUTTON_ID));
  }
  
  /**
   * Get the RichTable component for Asset/Environment list.
   * 
   * @return The RichTable for Asset/Environment list.
   */
  private RichTable getAssetEnvironmentTable()
  {
    // The table component is looked up once and cached for the life of this bean.
    if (this.publishItemTable == null)
    {
      this.publishItemTable = (RichTable)AdfUtil.findComponent(ASSET_ENV_TABLE_ID);
    }

    return this.publishItemTable;
  } 

  /**
   * Do a partial page refresh of the Asset/Environment table.
   */
  private void updateAssetEnvTableDisplay()
  {
    AdfUtil.addPartialTarget(getAssetEnvironmentTable());
  }
  
  /**
   * Get the RichTable component for User Role list.
   * 
   * @return The RichTable for User Role list.
   */
  private RichTable getRoleTable()
  {
    if (this.roleTable == null)
    {
      this.roleTable = (RichTable)AdfUtil.findComponent(USER_ROLE_TABLE_ID);
    }

    return this.roleTable;
  }
  
  /**
   * Do a partial page refresh of the User Role table.
   */
  private void updateRoleTableDisplay()
  {
    AdfUtil.addPartialTarget(getRoleTable());
  }
  
  /**
   * Add a list of EMUserRolePrincipal to the model, skipping roles already present.
   * The table that displays the list of EMUserRolePrincipal is bound directly to the model.
   * @param prcplList the list of EMUserRolePrincipal to load.
   */
  private void addPrincipalList(final List prcplList)
  {
    if (prcplList == null)
    {
      return;
    }

    for (Object obj : prcplList)
    {
      if (!(obj instanceof EMUserRolePrincipal))
      {
        continue;
      }

      EMUserRolePrincipal prcpl = (EMUserRolePrincipal)obj;

      // Duplicates are detected by principal name, not by object equality. The role list is
      // assumed to be non-null when the new role is added.
      boolean isExisting = false;
      List<EMUserRolePrincipal> list = getViewModel().getRoleList();
      if ((list != null) && !list.isEmpty())
      {
        for (EMUserRolePrincipal sr : list)
        {
          if (sr.getPrincipalName().equals(prcpl.getPrincipalName()))
          {
            isExisting = true;
            break;
          }
        }
      }

      if (isExisting)
      {
        continue;
      }

      // The role table is bound to this list, so adding here is what makes the role appear once
      // the table is refreshed.
      getViewModel().getRoleList().add(prcpl);
    }
  }

  
  /**
   * Add a list of Environment to the model, skipping items already present.
   * The table that displays the list of Environment is bound directly to the model.
   * @param envList the list of Environment to load.
   */
  private void addEnvironmentList(final List envList)
  {
    if (envList == null)
    {
      return;
    }

    for (Object obj : envList)
    {
      if (!(obj instanceof Environment))
      {
        continue;
      }

      Environment env = (Environment)obj;
      // Duplicate checks compare ids of the wrapped objects, so one environment chosen twice is
      // listed only once.
      if (isAssetEnvTdExisting(env))
      {
        continue;
      }
      getViewModel().getPublishItemList().add(new EnvironmentPublishItem(env));
    }
  }
  
  /**
   * Add a list of TestDriver to the model, skipping items already present.
   * The table that displays the list of TestDriver is bound directly to the model.
   * @param tdList the list of TestDriver to load.
   */
  private void addTestDriverList(final List tdList)
  {
    if (tdList == null)
    {
      return;
    }

    for (Object obj : tdList)
    {
      if (!(obj instanceof TestDriver))
      {
        continue;
      }
      TestDriver td  = (TestDriver)obj;
      if (isAssetEnvTdExisting(td))
      {
        continue;
      }
      getViewModel().getPublishItemList().add(new TestDriverPublishItem(td));
    }
  }
  
  /**
   * Add a list of TestAsset to the model, skipping items already present.
   * The table that displays the list of TestAsset is bound directly to the model.
   * @param assetList the list of TestAsset to load.
   */
  private void addTestAssetList(final List assetList)
  {
    if (assetList == null)
    {
      return;
    }

    for (Object obj : assetList)
    {
      if (!(obj instanceof TestAsset))
      {
        continue;
      }
      TestAsset asset = (TestAsset)obj;
      if (isAssetEnvTdExisting(asset))
      {
        continue;
      }
      getViewModel().getPublishItemList().add(new TestAssetPublishItem(asset));
    }
  }

  /**
   * Whether the given Environment, TestDriver or TestAsset is already in the publish item list.
   */
  private boolean isAssetEnvTdExisting(final Object obj)
  {
    List<AbstractPublishItem> list = getViewModel().getPublishItemList();

    for (AbstractPublishItem wrapper : list)
    {
      Object wrapped = wrapper.getWrapped();
      if (wrapped instanceof Environment && obj instanceof Environment)
      {
        // Ids are compared with ==. If getID returns a boxed type, this compares object identity
        // rather than the numeric value.
        if (((Environment)wrapped).getID() == ((Environment)obj).getID())
        {
          return true;
        }
      }
      else if (wrapped instanceof TestDriver && obj instanceof TestDriver)
      {
        if (((TestDriver)wrapped).getId() == ((TestDriver)obj).getId())
        {
          return true;
        }
      }
      else if (wrapped instanceof TestAsset && obj instanceof TestAsset)
      {
        if (((TestAsset)wrapped).getAssetId() == ((TestAsset)obj).getAssetId())
        {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Get the currently selected Asset/Environment.
   * 
   * @return the selected publish item or null if none is selected.
   */
  private AbstractPublishItem getSelectedAssetEnvironment()
  {
    // Unlike the other table accessors, this reads the field directly, so it fails if
    // getAssetEnvironmentTable has not yet run. It returns the first matching selected row.
    Iterator selection =  this.publishItemTable.getSelectedRowKeys().iterator();
    while (selection.hasNext())
    {
      Object key = selection.next();
      Object origKey = this.publishItemTable.getRowKey();
      // The table's current row key is saved and restored so that reading row data does not move
      // the table's currency.
      this.publishItemTable.setRowKey(key);
      Object obj = this.publishItemTable.getRowData();
      this.publishItemTable.setRowKey(origKey);
      if (obj instanceof AbstractPublishItem)
      {
        return (AbstractPublishItem)obj;
      }
    }

    return null;
  }
    
  /**
   * Get the view model object.
   * @return the view model
   */
  private static PublishItemRoleSelectorViewModel getViewModel()
  {
    // The view model lives in pageFlowScope and is resolved on every call, so each dialog flow has
    // its own lists and selection.
    return (PublishItemRoleSelectorViewModel)AdfUtil.resolveVariable(VIEW_MODEL_BEAN_ID);
  }
}
