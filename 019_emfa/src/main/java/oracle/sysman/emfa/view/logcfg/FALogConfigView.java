/*
 * Backs the log configuration page, which has site-level settings edited on tabs and per-user
 * entries shown in a table with create, edit, view and remove dialogs. Value-change listeners
 * enable the apply and revert buttons. The site-level save validates the quick trace override
 * settings and buffer size, then hands off to the view-scoped site model, disables the buttons and
 * resets the override region. Each user-level action sets a handler mode on the user model and a
 * title in page flow scope, then opens a dialog through a client script, and okOnEditHandler
 * branches on that mode. Removal goes through a confirmation dialog whose answer
 * handleConfirmation routes by the SAVE_MODE page flow entry; components are found by ids under
 * the emT prefix and redrawn as partial targets.
 */
package oracle.sysman.emfa.view.logcfg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;
import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.cnfdlg.ConfirmationDlgListener;
import oracle.sysman.emSDK.view.cnfdlg.util.ConfirmationDlgUtil;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.logcfg.FALogConfigData;
import oracle.sysman.emfa.model.logcfg.FALogConfigModel;
import oracle.sysman.emfa.model.logcfg.FALogConfigUserModel;
import oracle.sysman.emfa.model.logcfg.HandlerDataTableModel;
import oracle.sysman.emfa.view.rsc.logcfg.FALogConfigMsg;

import org.apache.myfaces.trinidad.component.UIXEditableValue;
import org.apache.myfaces.trinidad.component.UIXShowDetail;
import org.apache.myfaces.trinidad.event.DisclosureEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * The class is a ConfirmationDlgListener, so the confirmation dialog shown by
 * showCompRestartConfDlg reports its Yes or No through handleConfirmation below.
 */
public class FALogConfigView implements ConfirmationDlgListener
{
  /**
   * One logger is shared by all instances, and its messages come from the FALogConfigMsg bundle.
   */
  private static Logger m_log = Logger.getLogger(FALogConfigView.class.getName(), FALogConfigMsg.class.getName());
  /**
   * The bundle is resolved once per instance, in the client locale at construction time, and every
   * user-facing message key in this class is looked up in it.
   */
  private ResourceBundle m_bundle = ResourceBundle.getBundle(FALogConfigMsg.class.getName(), NLSUtil.getClientLocale());
  /**
   * This is built on the first call to getUserConfigData and reused for the rest of this
   * instance's life, because nothing else in the class assigns it.
   */
  private HandlerDataTableModel userConfigDataTableModel  = null;
  /**
   * This is the page flow scope key for the pending operation. The values compared against it are
   * "SITE_LOGCFG" and "USER_LOGCFG", and any other or missing value makes handleConfirmation do
   * nothing but log.
   */
  private static final String SAVE_MODE = "SAVE_MODE";
  
  
  /**
   * This is the prefix of the naming container. Ids are looked up as TEMPLATE_NAME + ":" + local
   * id, for example "emT:ulcdt" for the user configuration table.
   */
  private static final String TEMPLATE_NAME = "emT";
  /**
   * This is the row cap passed to SDKUtil.getTableHeight when sizing the user configuration table.
   */
  private static final int MAX_ROWS  = 15;
  /**
   * This is the site-level button bar, redrawn after a tab change so that the disabled apply and
   * revert buttons show on the client.
   */
  private static final String SITE_LEVELS_BUTTON_BAR_ID = "useConfigButtons";
  
  public FALogConfigView()
  {
    super();
    
  }
  
  /**
   * This action handles the site-level apply. When the model reports no change, it redraws the
   * tabs and shows an information message, without validating or saving anything.
   */
  public void saveSiteLevelLogConfigData(ActionEvent ae)
  {
    if (!getModel().isLogConfigDataModified())
    {
      if (m_log.isFinestEnabled())
      {
        m_log.finest("no log config data changed and so nothing to save");
      }
      
      addPartialTarget(TEMPLATE_NAME+":logcfgTabs");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, m_bundle.getString("NO_UPDATE_MSG"), null, true, TEMPLATE_NAME + ":inlineMsgParentLayout");
      return;
    }
    
    // A success message appears only when the private save returns true. On false, that method has
    // already shown the error dialog, so nothing more is shown here.
    if ( _saveSiteLevelLogConfigData() )
    {
      addPartialTarget(TEMPLATE_NAME+":logcfgTabs");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, m_bundle.getString("UPDATE_SUCCESS_MSG"), null, true, TEMPLATE_NAME + ":inlineMsgParentLayout");
    }
  }
  
  /**
   * The quick trace override is handled first. The main buffer size is checked only if that step
   * produced no message, so at most one error is shown. The quick trace data is written by its own
   * call before the main buffer size is checked, so a bad main buffer size stops only the
   * site-level save.
   */
  private boolean _saveSiteLevelLogConfigData()
  {
    if (m_log.isFinestEnabled())
    {
      m_log.finest("LogConfig Data saved");
    }
    String detailMsg = null;
    detailMsg = _saveSiteLevelOtherQuickTraceSettings();
    
    if ( detailMsg == null )
    {
      String bufferSize = getModel().getBufferSize();
      detailMsg    = validateBufferSize(bufferSize);
    }
    if ( detailMsg != null )
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", detailMsg, false, null);
      return false;
    }
    // After a successful save nothing is pending, so the apply and revert buttons are disabled and
    // the override region goes back to unchecked, empty and disabled.
    getModel().saveSiteLevelLogConfigData();
    disableLogConfigButtons();
    defaultOtherQickTraceSettings();
      
    return true;
  }
  /**
   * This disclosure listener fires for both the tab being hidden and the tab being shown. Only the
   * shown tab's component id is stored as the selected tab.
   */
  public void tabSelected(DisclosureEvent event)
  {
    UIComponent component = event.getComponent();
    String id = component.getId();
    if (m_log.isFinestEnabled())
    {
      m_log.finest("selected tab id is: "+id);
    }
    // A collapse event returns here, so the hidden tab never overwrites the selection recorded for
    // the newly disclosed one.
    if (event.isExpanded() == false)
      return;
   
    getModel().setSelectedTab(id);
      
    addPartialTarget(component);
    
    // Switching tabs drops any pending apply or revert state, even though the model is neither
    // saved nor reverted here.
    disableLogConfigButtons();
    
    addPartialTarget(TEMPLATE_NAME + ":" + SITE_LEVELS_BUTTON_BAR_ID);
    
  }
  
  /**
   * Logs and delegates the save to the user model. Callers catch its exceptions, as
   * okOnEditHandler does.
   */
  private void _saveUserLevelLogConfigData()
  {
    if (m_log.isFinestEnabled())
    {
      m_log.finest("LogConfig Data saved");
    }
    getLogConfigUserModel().saveUserLevelLogConfigData();
  }
  /**
   * The user model is resolved from view scope by its EL name on every call. It is not cached,
   * unlike the userModel field set in getUserConfigData.
   */
  private FALogConfigUserModel getLogConfigUserModel()
  {
    return (FALogConfigUserModel)AdfUtil.resolveVariable("viewScope.emfa_model_logcfg_FALogConfigUserModel");
 
  }
  
  /**
   * Logs and delegates the edit to the user model. okOnEditHandler calls it for the EDIT mode
   * without showing any result message.
   */
  private void _editUserLevelLogConfigData()
  {
    if (m_log.isFinestEnabled())
    {
      m_log.finest("LogConfig Data saved");
    }
    getLogConfigUserModel().editUserLevelLogConfigData();
  }

  /**
   * Logs and delegates the deletion to the user model. It is reached only from the Yes answer in
   * handleConfirmation with SAVE_MODE "USER_LOGCFG".
   */
  private void _deleteUserLevelLogConfigData()
  {
    if (m_log.isFinestEnabled())
    {
      m_log.finest("LogConfig Data delete");
    }
    getLogConfigUserModel().deleteUserLevelLogConfigData();
  }
  
  /**
   * The model runs the search, then the table is redrawn so the client shows the new rows.
   */
  public void processSearch(ActionEvent ae)
  {
    getLogConfigUserModel().processSearch();
    
    addPartialTarget(TEMPLATE_NAME+":ulcdt");
  }
  
  /**
   * Both the search region and the table are redrawn, so the cleared criteria and the unfiltered
   * rows show together.
   */
  public void processClearSearch(ActionEvent ae)
  {
    getLogConfigUserModel().processClearSearch();
    
    addPartialTarget(TEMPLATE_NAME+":processSearch");
    addPartialTarget(TEMPLATE_NAME+":ulcdt");
  }
  
  /**
   * Reverting leaves nothing pending, so the buttons are disabled and the whole tab set is redrawn
   * with the restored values.
   */
  public void revertSiteLevelLogConfigData(ActionEvent ae)
  {
    getModel().revertAction();
    disableLogConfigButtons();
    addPartialTarget(TEMPLATE_NAME+":logcfgTabs");
  }
  
  /**
   * A null or blank id is ignored. An id that findComponent cannot resolve gives null, which the
   * UIComponent overload also ignores.
   */
  private void addPartialTarget(String componentId)
  {
    if ( (componentId == null) || (componentId.trim().length() == 0) )
    {
      return;
    }
    if (m_log.isFinestEnabled())
    {
      m_log.finest("adding the partial target for the component: "+componentId);
    }
    UIComponent component = AdfUtil.viewRoot().findComponent(componentId);
    addPartialTarget(component);
  }
  
  /**
   * This is null-tolerant, so callers can pass lookup results without checking them first.
   */
  private void addPartialTarget(UIComponent component)
  {
    if (m_log.isFinestEnabled())
    {
      m_log.finest("component == null: "+(component == null? "true":"false"));
    }
    if (component == null)
    {
      return;
    }
    AdfUtil.addPartialTarget(component);
  }
  
  /**
   * Disables the apply (applyChanges1) and revert (rb1) buttons, touching only those that are
   * present and not already disabled. It then redraws the faLogConfig12 toolbar, because a
   * server-side setDisabled is not seen by the client without a partial refresh.
   */
  private void disableLogConfigButtons()
  {
    FacesContext context = FacesContext.getCurrentInstance();

    RichCommandButton button = (RichCommandButton)context.getViewRoot().findComponent(TEMPLATE_NAME+":applyChanges1");
    if ((button != null) && (button.isDisabled() == false))
    {
      button.setDisabled(true);
    }

    button = (RichCommandButton)context.getViewRoot().findComponent(TEMPLATE_NAME+":rb1");
    if ((button != null) && (button.isDisabled() == false))
    {
      button.setDisabled(true);
    }
    UIComponent toolbar = context.getViewRoot().findComponent(TEMPLATE_NAME+":faLogConfig12");
    if ( toolbar != null )
    {
      addPartialTarget(toolbar);
    }
  }
  
  /**
   * This is the mirror of disableLogConfigButtons. It enables only buttons that are present and
   * disabled, then redraws the same toolbar.
   */
  private void enableLogConfigButtons()
  {
    FacesContext context = FacesContext.getCurrentInstance();

    RichCommandButton button = (RichCommandButton)context.getViewRoot().findComponent(TEMPLATE_NAME+":applyChanges1");
    if ((button != null) && (button.isDisabled()))
    {
      button.setDisabled(false);
    }

    button = (RichCommandButton)context.getViewRoot().findComponent(TEMPLATE_NAME+":rb1");
    if ((button != null) && (button.isDisabled()))
    {
      button.setDisabled(false);
    }
    UIComponent toolbar = context.getViewRoot().findComponent(TEMPLATE_NAME+":faLogConfig12");
    if ( toolbar != null )
    {
      addPartialTarget(toolbar);
    }
  }
  
  /**
   * Holds the previous value from the last logLevelChanged event, starting as "".
   * handleConfirmation puts it back into the site model when the answer is No and SAVE_MODE is
   * "SITE_LOGCFG".
   */
  private String oldLogLevel = "";
  /**
   * Set only by getUserConfigData. launchCreateUserDialog, getUserConfigTableHeight and
   * processUserConfigSelection use this field directly, so they need getUserConfigData to have run
   * first in this instance.
   */
  private FALogConfigUserModel userModel;
  
  /**
   * Only the old value is kept; the new value is used just for the log line.
   */
  public void logLevelChanged(ValueChangeEvent vce)
  {
    oldLogLevel  = (String)vce.getOldValue();
    String newLogLevel  = (String)vce.getNewValue();
    if (m_log.isFinestEnabled())
    {
      m_log.finest("log level selection changed. Old log level is: "+oldLogLevel+". New log level is: "+newLogLevel);
    }
    
    enableLogConfigButtons();
  }
  
  
  /**
   * Like the other change listeners, this does not compare the old and new values. Setting a field
   * back to its original value still leaves the buttons enabled.
   */
  public void loggingChanged(ValueChangeEvent vce)
  {
    enableLogConfigButtons();
  }
  
  /**
   * This enables the buttons; the incident creation value itself reaches the model through the
   * component binding, not here.
   */
  public void incidentCreationChanged(ValueChangeEvent vce)
  {
    enableLogConfigButtons();
  }
  
  /**
   * Null values are mapped to "" only so the log text is readable; the mapped strings are not used
   * for anything else.
   */
  public void moduleFiltersChanged(ValueChangeEvent vce)
  {
    String oldMFValue  = vce.getOldValue() == null ? "" : (String)vce.getOldValue();
    String newMFValue  =  vce.getNewValue() == null ? "" : (String)vce.getNewValue();
    if (m_log.isFinestEnabled())
    {
      m_log.finest("log level selection changed. Old Module Filters is: "+oldMFValue+". New Module Filters is: "+newMFValue);
    }
    
    enableLogConfigButtons();
  }
  
  /**
   * Enables the apply and revert buttons. The buffer mode value itself is not read here.
   */
  public void bufferModeChanged(ValueChangeEvent vce)
  {
    enableLogConfigButtons();
  }
  /**
   * These two quick trace listeners only enable the apply and revert buttons.
   */
  public void quickTraceFlagChanged (ValueChangeEvent vce) { enableLogConfigButtons(); }
  public void quickTraceLevelChanged (ValueChangeEvent vce) { enableLogConfigButtons(); }
  
  
  /**
   * Both values are cast to String and null becomes "", purely for the log line.
   */
  public void bufferSizeChanged(ValueChangeEvent vce)
  {
    String oldBSValue  = (String)vce.getOldValue() == null ? "" : (String)vce.getOldValue();
    String newBSValue  = (String)vce.getNewValue() == null ? "" : (String)vce.getNewValue();
    if (m_log.isFinestEnabled())
    {
      m_log.finest("log level selection changed. Old Buffer Size is: "+oldBSValue+". New Buffer Mode is: "+newBSValue);
    }
    
    enableLogConfigButtons();
  }
  
  /**
   * As with the module filters, the null-safe values serve only the log message before the buttons
   * are enabled.
   */
  public void plsqlFileNameChanged(ValueChangeEvent vce)
  {
    String oldPLSQLFileNameValue  = vce.getOldValue() == null ? "" : (String)vce.getOldValue();
    String newPLSQLFileNameValue  =  vce.getNewValue() == null ? "" : (String)vce.getNewValue();
    if (m_log.isFinestEnabled())
    {
      m_log.finest("log level selection changed. Old PLSQL FileName is: "+oldPLSQLFileNameValue+". New PLSQ LFileName is: "+newPLSQLFileNameValue);
    }
    
    enableLogConfigButtons();
  }
  
  /**
   * This follows the same pattern as plsqlFileNameChanged.
   */
  public void cFileNameChanged(ValueChangeEvent vce)
  {
    String oldCFileNameValue  =  vce.getOldValue() == null ? "" : (String)vce.getOldValue();
    String newCFileNameValue  =  vce.getNewValue() == null ? "" : (String)vce.getNewValue();
    if (m_log.isFinestEnabled())
    {
      m_log.finest("log level selection changed. Old C FileName is: "+oldCFileNameValue+". New C FileName is: "+newCFileNameValue);
    }
    
    enableLogConfigButtons();
  }
  
  /**
   * The site-level model is resolved from view scope on every call. State that must outlive a
   * request, such as the selected tab and the modified flags, lives there and not in this bean.
   */
  public FALogConfigModel getModel()
  {
    return (FALogConfigModel)AdfUtil.resolveVariable("viewScope.emfa_model_logcfg_FALogConfigModel");
  }
  
  
  
  /**
   * The first call wraps the user model's list in a HandlerDataTableModel and sets the toolbar to
   * match. With a selected row the four buttons are enabled; otherwise they are disabled and the
   * table selection is cleared. Later calls return the cached model without re-checking the
   * selection.
   */
  public HandlerDataTableModel getUserConfigData()
  {
    if(userConfigDataTableModel == null)
    {
      userModel = getLogConfigUserModel();
      userConfigDataTableModel = new HandlerDataTableModel(userModel.getUserConfigData());
      
      if (userConfigDataTableModel.getHasSelectedRow())
      {
        enableUserLogConfigTableButtons();
      }
      else
      {
        disableUserLogConfigTableButtons();
      }
    }
    
    return userConfigDataTableModel;
  }
  
  /**
   * A null list counts as 0 rows. For example, 20 entries are passed as 20 with the cap of 15 and
   * false, and SDKUtil.getTableHeight works out the height from those.
   */
  public int getUserConfigTableHeight()
  {
    int numHandlers = 0;
    ArrayList<FALogConfigData> handlerData = userModel.getUserConfigData();
    if (handlerData == null)
    {
      numHandlers = 0;
    }
    else
    {
      numHandlers = handlerData.size();
    }
   
    return SDKUtil.getTableHeight(numHandlers, MAX_ROWS, false);
  }
  
  /**
   * The selected row is read from the table component, not from the event. With no selection this
   * returns and leaves the toolbar buttons as they were.
   */
  public void processUserConfigSelection(SelectionEvent event)
  {
    FALogConfigData faLogConfigData = getSelectedUserConfigData();
    if(faLogConfigData == null)
    {
      if (m_log.isFinestEnabled())
      {
        m_log.finest("no handler data found in selection. so returning ...");
      }
      return;  
    }
    
    // The user GUID, not the display name, identifies the row passed to the model, together with
    // the false flag.
    String userName = faLogConfigData.getUserGuid();
   
    userModel.updateSelectedUserRow(userName, false);
    
    enableUserLogConfigTableButtons();
  }
    
  /**
   * Only the first selected row is used, which assumes single selection. This returns null when
   * nothing is selected or the selection list is empty.
   */
  private FALogConfigData getSelectedUserConfigData()
  {
      
    FacesContext context = FacesContext.getCurrentInstance();
    UIComponent table = context.getViewRoot().findComponent(TEMPLATE_NAME + ":ulcdt");

 
    ArrayList<FALogConfigData>handlers = (ArrayList<FALogConfigData>)TableUtilBean.getSelectedRowData(table);

    FALogConfigData faLogConfigData = null;
    if (handlers != null && handlers.size() > 0)
    {
      faLogConfigData = handlers.get(0);
    }
    return faLogConfigData;
  }
  
  /**
   * Enables the create-like, edit, view and remove toolbar buttons and swaps each to its enabled,
   * hover and pressed images. Only disabled buttons are touched, so a repeated call just redraws
   * the toolbar.
   */
  private void enableUserLogConfigTableButtons()
  {
    FacesContext context = FacesContext.getCurrentInstance();

    RichCommandToolbarButton button = (RichCommandToolbarButton)context.getViewRoot()
                                                                    .findComponent(TEMPLATE_NAME+":userLogConfigTableToolBar_createLike");
    if ((button != null) && (button.isDisabled()))
    {
      button.setDisabled(false);
      button.setIcon("/images/createlike_ena.png");
      button.setHoverIcon("/images/createlike_ovr.png");
      button.setDepressedIcon("/images/createlike_dwn.png");
    }

    button = (RichCommandToolbarButton)context.getViewRoot().findComponent(TEMPLATE_NAME+":userLogConfigTableToolBar_edit");
    if ((button != null) && (button.isDisabled()))
    {
      button.setDisabled(false);
      button.setIcon("/images/update_ena.png");
      button.setHoverIcon("/images/update_ovr.png");
      button.setDepressedIcon("/images/update_dwn.png");
    }

    button = (RichCommandToolbarButton)context.getViewRoot().findComponent(TEMPLATE_NAME+":userLogConfigTableToolBar_view");
    if ((button != null) && (button.isDisabled()))
    {
      button.setDisabled(false);
      button.setIcon("/images/view_ena.png");
      button.setHoverIcon("/images/view_ovr.png");
      button.setDepressedIcon("/images/view_dwn.png");
    }
    
    button = (RichCommandToolbarButton)context.getViewRoot().findComponent(TEMPLATE_NAME+":userLogConfigTableToolBar_remove");
    if ((button != null) && (button.isDisabled()))
    {
      button.setDisabled(false);
      button.setIcon("/images/delete_ena.png");
      button.setHoverIcon("/images/delete_ovr.png");
      button.setDepressedIcon("/images/delete_dwn_2.png");
    }
    
    UIComponent toolbar = context.getViewRoot().findComponent(TEMPLATE_NAME+":userLogConfigTableToolBar");
    if ( toolbar != null )
    {
      addPartialTarget(toolbar);
    }
    
 
  }
  
  /**
   * Disables the same four buttons and points all three image states at the disabled image. It
   * then clears the table selection, so no row stays highlighted while its actions are off.
   */
  private void disableUserLogConfigTableButtons()
  {
    FacesContext context = FacesContext.getCurrentInstance();

    RichCommandToolbarButton button = (RichCommandToolbarButton)context.getViewRoot()
                                                                       .findComponent(TEMPLATE_NAME+":userLogConfigTableToolBar_createLike");
    if ((button != null) && (button.isDisabled() == false))
    {
      button.setDisabled(true);
      button.setIcon("/images/createlike_dis.png");
      button.setHoverIcon("/images/createlike_dis.png");
      button.setDepressedIcon("/images/createlike_dis.png");
    }

    button = (RichCommandToolbarButton)context.getViewRoot().findComponent(TEMPLATE_NAME+":userLogConfigTableToolBar_edit");
    if ((button != null) && (button.isDisabled() == false))
    {
      button.setDisabled(true);
      button.setIcon("/images/update_dis.png");
      button.setHoverIcon("/images/update_dis.png");
      button.setDepressedIcon("/images/update_dis.png");
    }

    button = (RichCommandToolbarButton)context.getViewRoot().findComponent(TEMPLATE_NAME+":userLogConfigTableToolBar_view");
    if ((button != null) && (button.isDisabled() == false))
    {
      button.setDisabled(true);
      button.setIcon("/images/view_dis.png");
      button.setHoverIcon("/images/view_dis.png");
      button.setDepressedIcon("/images/view_dis.png");
    }
    
    button = (RichCommandToolbarButton)context.getViewRoot().findComponent(TEMPLATE_NAME+":userLogConfigTableToolBar_remove");
    if ((button != null) && (button.isDisabled() == false))
    {
      button.setDisabled(true);
      button.setIcon("/images/delete_dis.png");
      button.setHoverIcon("/images/delete_dis.png");
      button.setDepressedIcon("/images/delete_dis.png");
    }
    
    UIComponent toolbar = context.getViewRoot().findComponent(TEMPLATE_NAME+":userLogConfigTableToolBar");
    if ( toolbar != null )
    {
      addPartialTarget(toolbar);
    }
  
    removeHandlerTableRowSelections();

  }
  
  /**
   * Removes every selected row key of the ulcdt table. The table is used without a null check, so
   * it must be in the view when this runs.
   */
  private void removeHandlerTableRowSelections()
  {
    FacesContext context = FacesContext.getCurrentInstance();
    RichTable handlerTable = (RichTable)context.getViewRoot()
                                                .findComponent(TEMPLATE_NAME+":ulcdt");

     handlerTable.getSelectedRowKeys().removeAll();
  }
  
  
  /**
   * The create flow returns early when the event has no source component. It sets the ADD mode,
   * which okOnEditHandler later uses to pick the validate-then-save path. The title goes into page
   * flow scope under "title", and the dialog regions are redrawn before the script that shows the
   * dialog is queued.
   */
  public void launchCreateUserDialog(ActionEvent event)
  {
    if (event.getComponent() == null)
    {
      return;
    }

    userModel.setHandlerMode("ADD");
    
    userModel.getOdlFALogConfigDataDialogData();
    
    AdfUtil.pageFlowScope().put("title",m_bundle.getString("CREATE_USER_HEADER_MSG") );
    
    userModel.initCreateUserData();
    
    refreshHandlerPopupData();
    
    AdfUtil.addScript("FaLogConfig.showCreateUserLogConfigDialog();");
  }
 
  /**
   * Edit reuses the create dialog script with the EDIT mode set, so OK saves through
   * _editUserLevelLogConfigData without validation messages.
   */
  public void launchEditUserDialog(ActionEvent event)
  {
    if (event.getComponent() == null)
    {
      return;
    }
    
    getLogConfigUserModel().setHandlerMode("EDIT");
    
    AdfUtil.pageFlowScope().put("title",m_bundle.getString("EDIT_USER_HEADER_MSG") );
    
    getLogConfigUserModel().initEditUserData();
    
    refreshHandlerPopupData();
    
    AdfUtil.addScript("FaLogConfig.showCreateUserLogConfigDialog();");
  }
  
  /**
   * View opens a separate dialog script. With the VIEW mode set, OK on the shared handler only
   * closes the dialog through cancelOnEditHandler.
   */
  public void launchViewUserDialog(ActionEvent event)
  {
    if (event.getComponent() == null)
    {
      return;
    }

    getLogConfigUserModel().setHandlerMode("VIEW");
    
    AdfUtil.pageFlowScope().put("title",m_bundle.getString("VIEW_USER_HEADER_MSG") );
    
    getLogConfigUserModel().initViewUserData();
    
    refreshHandlerPopupData();
    
    AdfUtil.addScript("FaLogConfig.showViewUserLogConfigDialog();");
  }
  
  /**
   * Removal loads the selected user's data as the view does. It then marks SAVE_MODE "USER_LOGCFG"
   * and opens the confirmation dialog, so a Yes deletes through handleConfirmation.
   */
  public void launchDeleteHandlerDialog(ActionEvent event)
  {
    if (event.getComponent() == null)
    {
      return;
    }

    getLogConfigUserModel().setHandlerMode("REMOVE");
    
    AdfUtil.pageFlowScope().put("title",m_bundle.getString("REMOVE_USER_HEADER_MSG") );
    
    getLogConfigUserModel().initViewUserData();
    
    refreshHandlerPopupData();
    
    if ( getLogConfigUserModel().getHandlerMode().equals("REMOVE") )
    {
      setPageFlowScopeParam(SAVE_MODE, "USER_LOGCFG");
      String confirmDlgTitleMsg   = m_bundle.getString("DELETE_USER_LEVEL_LOG_COFIG_CONF_HEADER");
      String configDlgQuestionText = m_bundle.getString("REMOVE_USER_LOGGER_LEVEL_CONF_MSG");
      showCompRestartConfDlg(confirmDlgTitleMsg, configDlgQuestionText);
    }
    
  }
  
  /**
   * Redraws the dialog's details region and the user name field so a reopened dialog shows the
   * data just initialised in the model.
   */
  private void refreshHandlerPopupData()
  {
    addPartialTarget(TEMPLATE_NAME+":userLogConfigDetailsData");
    addPartialTarget(TEMPLATE_NAME+":userNameID");
  }

  /**
   * The Yes button is recognised by the component id "sdk_cnf_yes_id", and any other source counts
   * as No. A missing SAVE_MODE becomes "", which matches neither mode.
   */
  public void handleConfirmation(ActionEvent event)
  {
    String saveMode = (String)getPageFlowScopeParam(SAVE_MODE);
    if(saveMode == null)
    {
      saveMode = "";
    }
  
    // Yes with "SITE_LOGCFG" runs the full site save with its validation, and Yes with
    // "USER_LOGCFG" deletes the selected user entry and redraws the table.
    if (event.getComponent().getId().equals("sdk_cnf_yes_id") )
    {
      if (saveMode.equals("SITE_LOGCFG"))
      {
        _saveSiteLevelLogConfigData();
      }
      else if (saveMode.equals("USER_LOGCFG"))
      {
        
        _deleteUserLevelLogConfigData();
        addPartialTarget(TEMPLATE_NAME+ ":ulcdt");
      }
      else
      {
        if (m_log.isFinestEnabled())
        {
          m_log.finest("invalid save mode. doing nothing in handle confirmation method");
        }
      }
    }
    else
    {
      // No with "SITE_LOGCFG" puts back the log level held from the last logLevelChanged event and
      // redraws faLogConfig19. No with "USER_LOGCFG" only redraws the table.
      if (saveMode.equals("SITE_LOGCFG"))
      {
        getModel().setSelectedLogLevel(oldLogLevel);
        addPartialTarget(TEMPLATE_NAME+ ":faLogConfig19");
      }
      else if (saveMode.equals("USER_LOGCFG"))
      {
        addPartialTarget(TEMPLATE_NAME+":ulcdt");
      }
    }
  }
  
  /**
   * These are component bindings for the two tabs, held through the getters and setters below.
   */
  private UIXShowDetail siteLevelTab;
  private UIXShowDetail userLevelTab;
  
  public void setSiteLevelTab(UIXShowDetail siteLevelTab )
  {
    this.siteLevelTab = siteLevelTab;
  }
  
  public UIXShowDetail getSiteLevelTab()
  {
    return siteLevelTab;
  }
   
  public void setUserLevelTab(UIXShowDetail userLevelTab )
  {
    this.userLevelTab = userLevelTab;
  }
  
  public UIXShowDetail getUserLevelTab()
  {
    return userLevelTab;
  }
  
  /**
   * handle close of Handler Popup
   * @param event
   */
 
  public void okOnEditHandler(DialogEvent event)
  {
    setPageFlowScopeParam(SAVE_MODE, "USER_LOGCFG");
    if (m_log.isFinestEnabled())
    {
      m_log.finest("ok button clicked on the edit handler page");
    }

    // SAVE_MODE is set before branching because checkHandlerErrors reads it and calls equals on
    // it. VIEW closes the dialog, EDIT saves without the error/success dialog, and any other mode
    // (ADD) checks required fields before saving and validates again after saving.
    if ("VIEW".equals(getLogConfigUserModel().getHandlerMode()))
    {
      cancelOnEditHandler(null);
    }
    else if ("EDIT".equals(getLogConfigUserModel().getHandlerMode()))
    {
      _editUserLevelLogConfigData();
      addPartialTarget(TEMPLATE_NAME+":ulcdt");
    }
    else
    {
      // This is the ADD path. A null dialog record means there is nothing to validate or save, so
      // it returns with no message.
      FALogConfigData hData = getLogConfigUserModel().getOdlFALogConfigDataDialogData();
   
      if(hData == null)
      {
        if (m_log.isFinestEnabled())
        {
          m_log.finest("no handler data to save. retuning ...");
        }
        return;
      }
      
      if ("EDIT".equals(getLogConfigUserModel().getHandlerMode()))
      {
        return;
      }
    
      // These are passed by value, so checkHandlerErrors only reads them. The catch block below
      // updates them before the second call.
      String errorMsgl  = "";
      boolean  noError    = true;
      
      // Trimming makes whitespace-only input count as missing, for example a user name of "  ".
      // checkHandlerErrors then shows the required message and returns true, and that result is
      // ignored here.
      if ( (hData.getUserName() == null) || (hData.getUserName().trim().length() == 0)
           || (hData.getLogLevel() == null) || (hData.getLogLevel().trim().length() == 0) )
      {
        checkHandlerErrors(hData, errorMsgl, noError);
        return;
      }
      
      // Any exception from the save is caught. Its localized text becomes the detail after the
      // OPERATION_FAILED_ERROR prefix, and an incident is logged with the stack trace.
      try
      {
        _saveUserLevelLogConfigData();
      }
      catch (Exception ex)
      {
        errorMsgl = ex.getLocalizedMessage();
        m_log.incident(ex.getLocalizedMessage(), ex);
        noError = false;
      }
      
      // Missing user name or log level stops before the save; the checks below run after the save
      // attempt and only affect the message shown.
      if( checkHandlerErrors(hData, errorMsgl, noError) )
      {
        return;
      }
      
      // The table is redrawn only on success, because checkHandlerErrors returns true after
      // showing an error and the method returns before this point.
      addPartialTarget(TEMPLATE_NAME+":ulcdt");
    }
  }
  
 
 
  /**
   * This closes the handler dialog. It resets the dialog's editable fields, reinitialises the
   * site-level model, hides the dialog through a client script and redraws the table. The event
   * argument is not read, which lets okOnEditHandler call this with null.
   */
  public void cancelOnEditHandler(ActionEvent e)
  {
    if (m_log.isFinestEnabled())
    {
      m_log.finest("cancel button clicked on the edit handler page");
    }
    
    FacesContext context = FacesContext.getCurrentInstance();
   
    RichDialog popup = (RichDialog)context.getViewRoot().findComponent(TEMPLATE_NAME+":editHandlerDialog1");
    if (popup != null)
    {
      resetStaleValues(popup);
    }
            
    getModel().initializeData();
    
    AdfUtil.addScript("FaLogConfig.hideUserLogConfigDialog();");
    
    
    addPartialTarget(TEMPLATE_NAME+":ulcdt");
    
  }
  
  /**
   * Before the dialog content is fetched, its editable fields are reset so values submitted in an
   * earlier opening are not shown again.
   */
  public void initializeHandlerPopupData(PopupFetchEvent pfe)
  {
    FacesContext context = FacesContext.getCurrentInstance();
   
    RichDialog popup = (RichDialog)context.getViewRoot().findComponent(TEMPLATE_NAME+":editHandlerDialog1");
    if (popup != null)
    {
      resetStaleValues(popup);
    }   
    
  }
  
  /**
   * Walks the whole subtree depth-first, facets included, and calls resetValue on every editable
   * value component. This drops its submitted and local values, so it shows the model value again.
   */
  private void resetStaleValues(UIComponent rootComponent)
  {
    Iterator iter = rootComponent.getFacetsAndChildren();
    while (iter.hasNext())
    {
      UIComponent component = (UIComponent) iter.next();
      if (component instanceof UIXEditableValue)
      {
        UIXEditableValue uiField = (UIXEditableValue) component;
        uiField.resetValue();
      }
      resetStaleValues(component);
    }
  }
  
  /**
   * Returns true after showing an error dialog and false after showing the success dialog. The
   * handler mode comes from whichever model SAVE_MODE names. ADD with "USER_LOGCFG" requires a
   * user name and log level, EDIT requires a log level, and a non-blank buffer size must parse as
   * an int.
   */
  private boolean checkHandlerErrors(FALogConfigData hData, String errorMsgl, boolean noError)
  {
    String saveMode = (String)getPageFlowScopeParam(SAVE_MODE);
    String mode = "";
    if(saveMode.equals("SITE_LOGCFG"))
    {
      mode = getModel().getHandlerMode();
    }
    else if(saveMode.equals("USER_LOGCFG"))
    {
      mode = getLogConfigUserModel().getHandlerMode();      
    }
    
    String summaryMsg = "";
    String detailMsg    = null;
    
    boolean errorOccurred  = false;
    
    String userName           = hData.getUserName();
    String logLevel           = hData.getLogLevel();
    String bufferSize         = hData.getBufferSize() == null ? "" : hData.getBufferSize();
    
    if ( ("ADD".equals(mode)) && (saveMode.equals("USER_LOGCFG")))
    {
      if ( (userName == null) || (userName.trim().length() == 0) )
      {
        detailMsg        = m_bundle.getString("USER_NAME_REQUIRED_MSG");
      }
      // This check runs after the user name check and overwrites its message. If both fields are
      // blank, only LOG_LEVEL_REQUIRED_MSG is shown.
      if ( (logLevel == null) || (logLevel.trim().length() == 0) )
      {
        detailMsg        = m_bundle.getString("LOG_LEVEL_REQUIRED_MSG");
      }
    }
    else if ( ("EDIT".equals(mode)) && (saveMode.equals("USER_LOGCFG")) )
    {
      if ( (logLevel == null) || (logLevel.trim().length() == 0) )
      {
        detailMsg        = m_bundle.getString("LOG_LEVEL_REQUIRED_MSG");
      }
    }
    // The buffer size is never null here because null was mapped to "". A value such as "abc"
    // replaces any required-field message with BUFFER_SIZE_NON_NUMBER_MSG.
    if ( (bufferSize != null) && (bufferSize.trim().length() != 0) )
    {
      try
      {
        Integer.parseInt(bufferSize);
      }
      catch (Exception ex)
      {
        detailMsg        = m_bundle.getString("BUFFER_SIZE_NON_NUMBER_MSG");
      }
    }

    // A failed save overrides any validation message. With errorMsgl "timeout" the detail becomes
    // the OPERATION_FAILED_ERROR text + " : timeout". A null errorMsgl, which getLocalizedMessage
    // can return, gives the failure text alone.
    if ( (detailMsg != null) || (noError == false) )
    {
      if (!noError)
      {
        if (errorMsgl != null)
        {
          detailMsg = m_bundle.getString("OPERATION_FAILED_ERROR") +" : " +errorMsgl;
        }
        else
        {
          detailMsg = m_bundle.getString("OPERATION_FAILED_ERROR");
        }
      }
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryMsg, detailMsg, false, null);
      
      errorOccurred  = true;
      
    }
    
    // This branch and the one above are exclusive, so exactly one dialog is shown per call.
    if ( (detailMsg == null) && (noError) )
    {
      detailMsg        = m_bundle.getString("UPDATE_SUCCESS_MSG");
      
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, summaryMsg, detailMsg, false, null); 
      
      errorOccurred  = false;
    }
    
    return errorOccurred;
  }
  
  /**
   * Builds a CONFIRMATION dialog from the FALogConfigMsg bundle in the client locale, with the
   * given title and question and the button keys YES and NO. It is then shown under the name
   * "emfa_view_logcfg_FALogConfigView", so the answer comes back to handleConfirmation here.
   */
  private void showCompRestartConfDlg(String confirmDlgTitleMsg, String configDlgQuestionText)
  {
    ConfirmationData compRestartConfData = new ConfirmationData( AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                                                              FALogConfigMsg.class.getName(),
                                                              null, 
                                                              null, 
                                                              NLSUtil.getClientLocale() );

    compRestartConfData.setConfirmationDlgTitle(confirmDlgTitleMsg);

    compRestartConfData.setQuestionText(configDlgQuestionText);

    compRestartConfData.setYesButtonLabelKey("YES");

    compRestartConfData.setNoButtonLabelKey("NO");

    ConfirmationDlgUtil.showConfirmationDlg(compRestartConfData, "emfa_view_logcfg_FALogConfigView");
 
  }
  
  //------------------- 
  // Other Quick Trace Settings
  //------------------- 
  public void overrideOtherQickTraceSettingsFlagChanged(ValueChangeEvent vce)
  {
    // Reads the checkbox's current value from the component, not from the event, and compares its
    // string form with "true". Checking enables the three region fields and the buttons and marks
    // the settings modified. Unchecking clears the flag and disables the fields but leaves the
    // buttons as they are.
    FacesContext context = FacesContext.getCurrentInstance();
    RichSelectBooleanCheckbox qtOverrideOtherSettingsEnabled = (RichSelectBooleanCheckbox)context.getViewRoot().findComponent("emT:overrideOtherQuickTraceSetting");
    if (qtOverrideOtherSettingsEnabled != null)
    {
      if (qtOverrideOtherSettingsEnabled.getValue().toString().equals("true") )
      {
        enableDisableQTRegion(false);
        enableLogConfigButtons();
        getModel().setOtherQuickTraceSettingsModified(true);
      }
      else
      {
        getModel().setOtherQuickTraceSettingsModified(false);
        enableDisableQTRegion(true);
      }
      UIComponent otherQuickTraceSettingsRegion = context.getViewRoot().findComponent("emT:otherQuickTraceSettingsPanelFormLayout");
      if ( otherQuickTraceSettingsRegion != null )
      {
        addPartialTarget(otherQuickTraceSettingsRegion);
      }
    }
  }

  /**
   * The flag means disabled: true disables the buffer size, buffer enabled and reserve-buffer
   * fields, and false enables them. Any field not found is skipped.
   */
  private void enableDisableQTRegion( boolean flag )
  {
    FacesContext context = FacesContext.getCurrentInstance();
    RichInputText       qtBufferSize                = (RichInputText)context.getViewRoot().findComponent("emT:otherQuickTraceBufferSize");
    RichSelectBooleanCheckbox qtBufferEnabled       = (RichSelectBooleanCheckbox)context.getViewRoot().findComponent("emT:otherQuickTraceUserBufferEnabled");
    RichInputText             qtUnerNamesReserveBuffer = (RichInputText)context.getViewRoot().findComponent("emT:otherQuickTraceUserNamesReserveBuffer");
    
    if ( qtBufferSize != null )
    {
      qtBufferSize.setDisabled(flag);
    }
    if ( qtBufferEnabled != null )
    {
      qtBufferEnabled.setDisabled(flag);
    }
    if ( qtUnerNamesReserveBuffer != null )
    {
      qtUnerNamesReserveBuffer.setDisabled(flag);
    }
  }
  
  /**
   * Unchecks the override and clears or unchecks the three region fields, disabling them, then
   * redraws the region. Values are set as the strings "false" and "". If the override checkbox is
   * not found, none of the fields are touched.
   */
  public void defaultOtherQickTraceSettings()
  {
    FacesContext context = FacesContext.getCurrentInstance();
    RichSelectBooleanCheckbox qtOverrideOtherSettingsEnabled = (RichSelectBooleanCheckbox)context.getViewRoot().findComponent("emT:overrideOtherQuickTraceSetting");

    RichInputText qtBufferSize                 = (RichInputText)context.getViewRoot().findComponent("emT:otherQuickTraceBufferSize");
    RichSelectBooleanCheckbox qtBufferEnabled  = (RichSelectBooleanCheckbox)context.getViewRoot().findComponent("emT:otherQuickTraceUserBufferEnabled");
    RichInputText qtUnerNamesReserveBuffer     = (RichInputText)context.getViewRoot().findComponent("emT:otherQuickTraceUserNamesReserveBuffer");
    
    if (qtOverrideOtherSettingsEnabled != null)
    {
      qtOverrideOtherSettingsEnabled.setValue("false");
      if ( qtBufferSize != null )
      {
        qtBufferSize.setDisabled(true);
        qtBufferSize.setValue("");
      }
      if ( qtBufferEnabled != null )
      {
        qtBufferEnabled.setDisabled(true);
        qtBufferEnabled.setValue("false");
      }
      if ( qtUnerNamesReserveBuffer != null )
      {
        qtUnerNamesReserveBuffer.setDisabled(true);
        qtUnerNamesReserveBuffer.setValue("");
      }
      UIComponent otherQuickTraceSettingsRegion = context.getViewRoot().findComponent("emT:otherQuickTraceSettingsPanelFormLayout");
      if ( otherQuickTraceSettingsRegion != null )
      {
        addPartialTarget(otherQuickTraceSettingsRegion);
      }
    }
  }
  
  /**
   * Returns null when the override is not "true", or when validation and the save both pass.
   * Otherwise it returns the message to show. The buffer size is validated before anything is
   * saved, so an invalid size skips saveQuickTraceHandlerData entirely, and a false return from it
   * gives the generic failure text.
   */
  private String  _saveSiteLevelOtherQuickTraceSettings()
  {
    String          otherQuickTraceUserBufferEnabled;
    String          otherQuickTraceBufferSize;
    String          otherQuickTraceUserNamesReserveBuffer;
    String          overrideOtherQuickTraceSettings;
    String  detailMsg = null;
    

    overrideOtherQuickTraceSettings = getModel().getOverrideOtherQuickTraceSettings();
    
    if ( (overrideOtherQuickTraceSettings != null) && (overrideOtherQuickTraceSettings.equals("true")) )
    {
      otherQuickTraceUserBufferEnabled  = getModel().getOtherQuickTraceUserBufferEnabled();
      otherQuickTraceBufferSize         = getModel().getOtherQuickTraceBufferSize();
      detailMsg = validateBufferSize(otherQuickTraceBufferSize);
      otherQuickTraceUserNamesReserveBuffer = getModel().getOtherQuickTraceUserNamesReserveBuffer();
      
      if ( detailMsg == null )
      {
        try
        {
          // A failure here is logged as a warning and printed, and detailMsg carries the error text,
          // so the caller stops before the site-level save.
          if ( !getModel().saveQuickTraceHandlerData(otherQuickTraceUserBufferEnabled, otherQuickTraceBufferSize, otherQuickTraceUserNamesReserveBuffer) )
          {
            detailMsg = m_bundle.getString("OPERATION_FAILED_ERROR");
          }
        }
        catch ( Exception ex ) 
        {
          ex.printStackTrace();
          m_log.warning(ex.getLocalizedMessage(), (Throwable)ex);
          detailMsg = m_bundle.getString("OPERATION_FAILED_ERROR") + " : " + ex.getLocalizedMessage();
        }
      }
    }
    return detailMsg;
  }
  
  /**
   * Null or blank input passes. The trim is used only for the emptiness test and the untrimmed
   * text is parsed, so " 12" fails while "12" passes. A value beyond the int range, such as
   * "2147483648", also fails with BUFFER_SIZE_NON_NUMBER_MSG.
   */
  private String validateBufferSize( String bufferSize )
  {
    String detailMsg = null;
    if ( (bufferSize != null) && (bufferSize.trim().length() != 0) )
    {
      try
      {
        Integer.parseInt(bufferSize);
      }
      catch (Exception ex)
      {
        detailMsg = m_bundle.getString("BUFFER_SIZE_NON_NUMBER_MSG");
      }
    }
    return detailMsg;
  }

  /**
   * Returns the page flow scope map of the current ADF Faces context. The two methods below read
   * and write SAVE_MODE through it, so its value lasts across requests in the same page flow.
   */
  public Map getPageFlowScope()
  {
    AdfFacesContext afContext = AdfFacesContext.getCurrentInstance();
    return afContext.getPageFlowScope();
  }

  /**
   * The value is stored under the key as given, replacing any earlier value, for example one
   * "USER_LOGCFG" entry left from a previous dialog.
   */
  public void setPageFlowScopeParam(String key, Object val)
  {
    getPageFlowScope().put(key, val);
  }

  /**
   * Returns null when the key was never set. handleConfirmation treats that as "", while
   * checkHandlerErrors calls equals on the value directly.
   */
  public Object getPageFlowScopeParam(String key)
  {
    return getPageFlowScope().get(key);
  }

 
 
}
