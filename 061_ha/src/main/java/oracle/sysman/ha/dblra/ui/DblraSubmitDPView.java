package oracle.sysman.ha.dblra.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.FacesEvent;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.ListJavaExcludeTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ha.dblra.model.DBInfo;
import oracle.sysman.ha.dblra.model.DblraUtil;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class DblraSubmitDPView
{
  private static final Log4jLogger s_log = Log4jLogger
      .getInstance(DblraSubmitDPView.class);
  private ResourceBundle m_bundle = ResourceBundle
      .getBundle("oracle.sysman.ha.dblra.ui.HaDblraUIMsg", NLSUtil
          .getClientLocale());
  
  // ------------------------------
  // target field input text handling
  
  private static final String VPC_USER = "vpcUser";
  /**
   * This field is bound from the page and is assumed to be set before a target is returned.
   */
  private RichInputText dblraTargetInputText;

  /**
   * Listener to handle return value from target selector popup
   * @param returnEvent
   */
  public void returnFromTargetSelector(ReturnEvent returnEvent)
  {
    TargetSelectorUIBean targetSelector = (TargetSelectorUIBean)returnEvent
        .getReturnValue();
    // A null return value means the selector closed without a result, so the field and model are
    // left unchanged.
    if (targetSelector == null)
      return;

    // Query the list of returned targets
    List<TargetSelectorTarget> targets = targetSelector
        .getSelectedTargets();

    // If a target is selected, set the target name on the input text field
    if ((targets != null) && (!targets.isEmpty()))
    {
      // Single-select mode is set on the selector, so only the first returned target is used.
      TargetSelectorTarget sTarget = targets.get(0);
      String target = sTarget.getTargetName();

      // reset and set the value in the target input text
      dblraTargetInputText.resetValue();
      dblraTargetInputText.setValue(target);
      // set the selected target in the model
      getSubmitDPModel().setDblraTarget(target);

      // partial refresh of the input text field
      AdfUtil.addPartialTarget(dblraTargetInputText);
      
      // update the vpc user select items list
      try{
          // The VPC user list depends on the chosen target, so it is reloaded after every
          // selection. If loading fails, the target stays set and an error dialog is shown.
          getSubmitDPModel().setVpcUserList(DblraUtil.getVpcUsers(EMExecutionContext.
          getExecutionContext().getConnection(), target));
          
          //partial refresh of select items list
          RequestContext adfContext = RequestContext.getCurrentInstance();
          // The component is looked up relative to the event source. If it isn't found, the list
          // is updated in the model but not redrawn.
          UIComponent vpcUserSelectItem = ((UIComponent)returnEvent.getSource()).findComponent(VPC_USER);
          if(vpcUserSelectItem != null) {
            adfContext.addPartialTarget(vpcUserSelectItem);
          }
      }
      catch ( Exception e ) {
        // The exception is logged in full, while the dialog shows only its message.
        s_log.error("DblraSubmitDPView.returnFromTargetSelector: Exception:", e);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
          m_bundle.getString("INTERNAL_ERROR"), e.getMessage());
      }
    }
  }

  /**
   * Listener for launch target selector action
   * @param actionEvent
   */
  public void launchTargetSelector(ActionEvent actionEvent)
  {
    // Create the UI bean and set the parameters
    TargetSelectorUIBean m_targetSelectorUIBean = new TargetSelectorUIBean();
    
    String msg = m_bundle.getString("SEARCH_AND_SELECT_TARGETS");
    
    // Set target selector popup page title
    m_targetSelectorUIBean.setPageHeader(msg);

    TargetSelectorSearchBean targetSelectorSearchBean = new TargetSelectorSearchBean();

    // Get the excluded targets used for filtering already selected (Dblra home)
    // targets
    AbstractTargetFilter excludeFilter = new ListJavaExcludeTargetFilter(
        getSubmitDPModel().getExcludeDblraList());

    
    // Create a list of acceptable target types
    List<String> types = new ArrayList<String>();
    // Set target types to search for and show in the target selector modal popup
    types.add("oracle_dblra");

    // The same one-type list limits both the search and the type drop-down to oracle_dblra.
    targetSelectorSearchBean.setTargetTypes(types);

    // Set target types shown in the drop down to choose search on of the popup
    // page
    targetSelectorSearchBean.setTargetTypesToChooseFrom(types);

    // Hide the given filter that will be applied on the search results of the
    // target selector modal popup
    targetSelectorSearchBean.setHiddenFilters(Arrays.asList(excludeFilter));

    m_targetSelectorUIBean.setSearchBean(targetSelectorSearchBean);

    // Set the selection mode of the modal popup table search page to single
    // target
    m_targetSelectorUIBean.setSingleSelect(true);

    // Pass the UI bean to the target selector
    TargetSelectorUtils.setTargetSelectorParameters(m_targetSelectorUIBean);
  }

  /** dependent on managed bean referencing */
  private DblraSubmitDPModel getSubmitDPModel()
  {
    // Each call resolves the model from page-flow scope, so no model is kept in this view between
    // requests.
    return (DblraSubmitDPModel)AdfUtil
        .resolveVariable("pageFlowScope.ha_dblra_submitDPModel");
  }

  public void setDblraTargetInputText(RichInputText dblraTargetInputText)
  {
    this.dblraTargetInputText = dblraTargetInputText;
  }

  public RichInputText getDblraTargetInputText()
  {
    return dblraTargetInputText;
  }


  // ------------------------------
  // buttons actions handling

  public void cancelButtonListener(ActionEvent e)
  {
  }


  // ------------------------------
  // table handling

  public void databaseServiceCredsTableSelectionListener(SelectionEvent se)
  {
    DblraSubmitDPModel pm = getSubmitDPModel();
    pm.setSelectedDatabaseList(TableUtilBean.getSelectedRowData(se));
  }

  public void allDatabaseServiceCredsListener(DialogEvent de)
  {
    DblraSubmitDPModel pm = getSubmitDPModel();
    updateCreds(de, pm.getAllDatabases(), pm.getCommonDbHostCredsSegBean());
    refreshTable(de);
  }

  public void selectedDatabaseServiceCredsListener(DialogEvent de)
  {
    DblraSubmitDPModel pm = getSubmitDPModel();
    List databaseList = pm.getSelectedDatabaseList();
    // With no rows selected, the dialog neither updates credentials nor refreshes the table.
    if (databaseList == null || databaseList.size() == 0)
      return;
    updateCreds(de, databaseList, pm.getCommonDbHostCredsSegBean());
    refreshTable(de);
  }

  public void individualDatabaseServiceCredsListener(PopupFetchEvent pfe)
  {
    int index = getDatabaseIndex(pfe);
    DblraSubmitDPModel pm = getSubmitDPModel();
    DBInfo db = pm.getAllDatabases().get(index);

    // The index is stored in the page-flow model because the dialog action arrives as a separate
    // event and reads it back from there.
    pm.setIndividualDatabaseIndex(index);
    pm.getIndividualDbHostCredsSegBean().setTarget(db.getTargetName(),
      db.getTargetType());
  }

  public void individualDatabaseServiceCredsAction(DialogEvent e)
  {
    DblraSubmitDPModel pm = getSubmitDPModel();
    int index = pm.getIndividualDatabaseIndex();
    // subList(index, index + 1) keeps only the one row chosen when the popup opened, so index must
    // still be valid for the current database list.
    updateCreds(e, pm.getAllDatabases().subList(index, index + 1), pm
        .getIndividualDbHostCredsSegBean());
    refreshTable(e);
  }

  // The row index is the fourth segment of the launching component's client id
  private int getDatabaseIndex(PopupFetchEvent pfe)
  {
    String clientId = pfe.getLaunchSourceClientId();
    String[] vars = clientId.split(":");
    // The fourth colon-separated part of the launching component's client id is taken as the row
    // index, so "a:b:c:2:d" gives 2. A shorter id throws ArrayIndexOutOfBoundsException and a
    // non-numeric part throws NumberFormatException.
    return Integer.parseInt(vars[3]);
  }

  private void updateCreds(DialogEvent de, List<DBInfo> databases,
      EMCredsSegmentBean segBean)
  {
    // Credentials change only when the dialog is confirmed with ok. Any other outcome leaves the
    // databases alone, but the table is still refreshed.
    if (de.getOutcome().equals(DialogEvent.Outcome.ok))
      DblraUiUtil.updateCreds(databases, segBean);
  }

  private void refreshTable(FacesEvent de)
  {
    RequestContext adfContext = RequestContext.getCurrentInstance();
    // findComponent is relative to the event source. If "credTab" isn't found, the refresh is
    // skipped.
    UIComponent credsTab = ((UIComponent)de.getSource())
        .findComponent("credTab");
    if (credsTab != null)
      adfContext.addPartialTarget(credsTab);
  }


  // ------------------------------
  // submit action handling

  public void submitButtonListener(ActionEvent e)
  {
    getSubmitDPModel().processDeploymentProcedure();
  }

}
