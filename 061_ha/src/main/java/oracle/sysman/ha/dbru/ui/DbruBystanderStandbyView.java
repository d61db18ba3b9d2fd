package oracle.sysman.ha.dbru.ui;

import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.FacesEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.db.config.model.common.OracleHomeInfo;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForNewCred;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ha.dbru.model.DBInfo;

import org.apache.myfaces.trinidad.component.UIXInput;
import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * This class includes methods to process logic for the bystander standby database UI
 */

public class DbruBystanderStandbyView
{
  private static final Log4jLogger s_log = Log4jLogger.getInstance(DbruBystanderStandbyView.class);
  private UIXInput m_newOracleHomeInput;
  private RichTable bystanderTableBind;
  private static final String PHYSICAL_BYSTANDER_TABLE_ID = "bystTab";
  private static final String LOGICAL_BYSTANDER_TABLE_ID = "logTab";

  /**
   * Event handler for selection event on Bystander database table
   *
   * @param se SelectionEvent
   */
  public void onPhysicalBystanderTableSelection(SelectionEvent se)
  {
    DbruBystanderStandbyPageModel pm = getBystanderPageModel();
    List selectedBystanders = TableUtilBean.getSelectedRowData(se);
    pm.setSelectedPhysicalBystanders(selectedBystanders);
  }

  /**
   * Event handler for selection event on Bystander database table
   *
   * @param se SelectionEvent
   */
  public void onLogicalBystanderTableSelection(SelectionEvent se)
  {
    DbruBystanderStandbyPageModel pm = getBystanderPageModel();
    List selectedBystanders = TableUtilBean.getSelectedRowData(se);
    pm.setSelectedLogicalBystanders(selectedBystanders);
  }


  /**
   * Event handler for dialog action by user for providing common host credentials for all physical bystander databases
   * @param de DialogEvent
   */
  public void onAllPhysicalDatabaseHostCredsDialogAction(DialogEvent de)
  {
    DbruBystanderStandbyPageModel pm = getBystanderPageModel();

    updateCreds(de, pm.getPhysicalBystanderStandbyList(), pm.getCommonHostCredsSegmentBean());
    refreshTable(de, PHYSICAL_BYSTANDER_TABLE_ID);
  }

  /**
   * Event handler for dialog action by user for providing common host credentials for all logical bystander databases
   * @param de DialogEvent
   */
  public void onAllLogicalDatabaseHostCredsDialogAction(DialogEvent de)
  {
    DbruBystanderStandbyPageModel pm = getBystanderPageModel();

    updateCreds(de, pm.getLogicalBystanderStandbyList(), pm.getCommonHostCredsSegmentBean());
    refreshTable(de, LOGICAL_BYSTANDER_TABLE_ID);
  }

  /**
   * Event handler for dialog action by user for providing common host credentials for selected physical bystander databases
   * @param de DialogEvent
   */
  public void onSelectedPhysicalHostCreds(DialogEvent de)
  {
    onSelectedDatabaseHostCredsDialogAction(de, getBystanderPageModel().getSelectedPhysicalBystanders());
    refreshTable(de, PHYSICAL_BYSTANDER_TABLE_ID);
  }

  /**
   * Event handler for dialog action by user for providing common host credentials for selected logical bystander databases
   * @param de DialogEvent
   */
  public void onSelectedLogicalHostCreds(DialogEvent de)
  {
    onSelectedDatabaseHostCredsDialogAction(de, getBystanderPageModel().getSelectedLogicalBystanders());
    refreshTable(de, LOGICAL_BYSTANDER_TABLE_ID);
  }

  /**
   * Event handler for dialog action by user for providing common host credentials for selected bystander databases
   * @param de DialogEvent
   * @param selectedBystanders List containing DBInfo objects
   */
  public void onSelectedDatabaseHostCredsDialogAction(DialogEvent de, List selectedBystanders)
  {

    DbruBystanderStandbyPageModel pm = getBystanderPageModel();

    // An empty or null selection is rejected with an error instead of being silently treated as no
    // work to do.
    if(selectedBystanders == null || selectedBystanders.isEmpty())
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,pm.getMsgBundle().getString("BYSTANDER_DATABASE_NOT_SELECTED_ERROR"),
                                pm.getMsgBundle().getString("BYSTANDER_DATABASE_NOT_SELECTED_ERROR"));
      return;
    }

    updateCreds(de, selectedBystanders, pm.getCommonHostCredsSegmentBean());
  }

  /**
   * Event handler for dialog action by user for providing individual host credentials for bystander database at index
   * current table iterator
   * @param de DialogEvent
   */
  public void onIndividualPhysicalHostCredsDialogAction(DialogEvent de)
  {
    onIndividualHostCredsDialogAction(de, getBystanderPageModel().getPhysicalBystanderStandbyList());
    refreshTable(de, PHYSICAL_BYSTANDER_TABLE_ID);
  }

  public void onIndividualLogicalHostCredsDialogAction(DialogEvent de)
  {
    onIndividualHostCredsDialogAction(de, getBystanderPageModel().getLogicalBystanderStandbyList());
    refreshTable(de, LOGICAL_BYSTANDER_TABLE_ID);
  }

  public void onIndividualHostCredsDialogAction(DialogEvent de, List<DBInfo> list)
  {
    int index = getBystanderPageModel().getIndividualBystanderIndex();
    //subList end index is exclusive, so this holds only the element at index
    updateCreds(de, list.subList(index, index+1), getBystanderPageModel().getIndividualHostCredsSegmentBean());
  }

  /**
   * Utility method to update credentials for DBInfo objects for a given list
   * @param de DialogEvent
   * @param bystanders List containing DBInfo objects
   * @param segBean EMCredsSegmentBean
   */
  private void updateCreds(DialogEvent de, List<DBInfo> bystanders, EMCredsSegmentBean segBean)
  {
    s_log.debug("DbruBystanderStandbyView.updateCreds: Entered");
    // Any outcome other than ok, such as cancel, leaves every database untouched.
    if(de.getOutcome().equals(DialogEvent.Outcome.ok))
    {
      DbruBystanderStandbyPageModel pm = getBystanderPageModel();
      EMCredentialReference credRef = null;
      String credSetName = null;
      String credSetType = null;
      boolean isNew = false;

      try
      {
        credRef = segBean.getCredentialReference();

        // A credential-set reference is recorded as the preferred type. Both the named and the
        // new-credential references are recorded as the named type, and only the new one is
        // flagged for tracking in getNewCredRefs.
        if(credRef instanceof EMCredentialReferenceForCredSet)
        {
          EMCredentialReferenceForCredSet credRefSet = (EMCredentialReferenceForCredSet) credRef;
          credSetName = credRefSet.getCredSetName();
          credSetType = pm.getMsgBundle().getString("CRED_TYPE_PREFERRED");
        }
        else
        {
          credSetType = pm.getMsgBundle().getString("CRED_TYPE_NAMED");
          if(credRef instanceof EMCredentialReferenceForCredName)
          {
            credSetName = ((EMCredentialReferenceForCredName) credRef).getCredentialInfo().getCredName();
          }
          else if(credRef instanceof EMCredentialReferenceForNewCred)
          {
            credSetName = ((EMCredentialReferenceForNewCred) credRef).getCredentialInfo().getCredName();
            isNew = true;
          }
        }
      }
      catch(EMCredentialException e)
      {
        // The error is shown to the user and processing continues. The null check below then skips
        // the update, because credRef or credSetName is still unset.
        s_log.debug("DbruBystanderStandbyView.updateCreds: Credential Exception.", e);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                  pm.getMsgBundle().getString("INTERNAL_ERROR"), e.getMessage());
      }

      // All three values must be set before any database is updated. A failed credential lookup,
      // or a reference of some other kind, leaves credSetName null, so the dialog then changes
      // nothing.
      if(credSetType != null && credSetName != null && credRef != null)
      {
        for(DBInfo db : bystanders)
        {
          db.setSelectedCredType(credSetType);
          db.setSelectedCredSet(credSetName);
          db.setHostCredRef(credRef);
          if(isNew)
          {
            // The new credential replaces any earlier one rather than accumulating, so each
            // database keeps at most the one new credential reference added here.
            db.getNewCredRefs().clear();
            db.getNewCredRefs().add((EMCredentialReferenceForNewCred) credRef);
          }
        }
      }
    }
    s_log.debug("DbruBystanderStandbyView.updateCreds: Leaving.");
  }

  /**
   * This method handles the PopupFetchEvent fired when the individual credentials popup
   * is launched from the physical bystander table
   * @param pfe PopupFetchEvent
   */
  public void onIndividualCredsForPhysical(PopupFetchEvent pfe)
  {
    onIndividualCredsDialogLaunch(pfe, getBystanderPageModel().getPhysicalBystanderStandbyList());
  }

  /**
   * This method handles the PopupFetchEvent fired when the individual credentials popup
   * is launched from the logical bystander table
   * @param pfe PopupFetchEvent
   */
  public void onIndividualCredsForLogical(PopupFetchEvent pfe)
  {
    onIndividualCredsDialogLaunch(pfe, getBystanderPageModel().getLogicalBystanderStandbyList());
  }

  /**
   * This method handles the event fired when the individual credentials popup is launched
   * from a bystander table. It sets the
   * <li> Individual bystander index in reference to the current row </li>
   * <li> Target for the credentials segment</li>
   * @param pfe PopupFetchEvent
   * @param dbList List containing DBInfo objects
   */
  public void onIndividualCredsDialogLaunch(PopupFetchEvent pfe, List<DBInfo> dbList)
  {
    int index = getBystanderIndex(pfe);
    DbruBystanderStandbyPageModel pm = getBystanderPageModel();
    // The row index is stored on the page model so that the later dialog action updates this same
    // database. The segment target is set from that database, so the credentials offered match its
    // target.
    DBInfo db = dbList.get(index);
    pm.setIndividualBystanderIndex(index);
    pm.getIndividualHostCredsSegmentBean().setTarget(db.getTargetName(), db.getTargetType());
  }

  /**
   * Utility method to extract index from client id generated during the firing of PopupFetchEvent
   * @param pfe PopupFetchEvent
   * @return index the index of the current table iterator as given by launchSourceClientId
   * present inside PopupFetchEvent
   */
  private int getBystanderIndex(PopupFetchEvent pfe)
  {
    //pfe.getLaunchSourceClientId() returns the table row id from which popup has been launched,
    //from which we need to extract index
    String clientId = pfe.getLaunchSourceClientId();
    String vars[] = clientId.split(":");

    // The launch source client id is split on ':' and the fourth segment is read as the row index,
    // so a table nested at a different depth yields the wrong segment. An id with fewer than four
    // segments throws ArrayIndexOutOfBoundsException, and a non-numeric segment throws
    // NumberFormatException.
    return Integer.parseInt(vars[3]);
  }

  public void onOHLovDialogAction(ActionEvent event)
  {
    //Set the Identity Map and the OH Name List both according to the current row
    DbruBystanderStandbyPageModel pm = getBystanderPageModel();
    // The row index is read from the bound table at action time, so the table must be positioned
    // on the row that launched the dialog.
    pm.setIndividualBystanderIndex(getBystanderTableBind().getRowIndex());
    DBInfo currentBystander = pm.getPhysicalBystanderStandbyList().get(getBystanderTableBind().getRowIndex());
    pm.createAndsetOHIdentityMapofBystander(currentBystander);
  }

  /**
   * Applies the Oracle home chosen in the Oracle home dialog to the bystander of the current row
   * @param event ReturnEvent
   */
  public void onOHLovDialogReturn(ReturnEvent event)
  {
    DbruBystanderStandbyPageModel pm = getBystanderPageModel();
    DBInfo currentBystander = pm.getPhysicalBystanderStandbyList().get(getBystanderTableBind().getRowIndex());
    OracleHomeInfo oracleHomeInfo = (OracleHomeInfo)event.getReturnValue();
    if(oracleHomeInfo != null)
    {
      // The input shows the chosen path even when no current bystander is found, and it is added
      // as a partial target so the change renders without a full page refresh.
      getNewOracleHomeInput().setValue(oracleHomeInfo.getPath());
      if(currentBystander != null)
      {
        // A subscription flag is only recalculated when a fleet-deployed home exists. It is true
        // only when the chosen path equals that home exactly as a string, and a mismatch warns the
        // user.
        if(currentBystander.getFleetDeployedOracleHome() != null && !currentBystander.getFleetDeployedOracleHome().isEmpty())
        {
          if(!(currentBystander.getFleetDeployedOracleHome().equals(oracleHomeInfo.getPath())))
          {
            currentBystander.setTargetImageSubscribed(false);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING,
                                      pm.getMsgBundle().getString("DBRU_BYSTANDER_FLEET_DEPLOYED_CHECK"),
                                      pm.getMsgBundle().getString("DBRU_BYSTANDER_FLEET_DEPLOYED_CHECK"));
          }
          else
          {
            currentBystander.setTargetImageSubscribed(true);
          }
        }
        currentBystander.setDestOracleHome(oracleHomeInfo.getPath());
        currentBystander.setDestVersion(oracleHomeInfo.getVersion());
      }
      RequestContext adfContext = RequestContext.getCurrentInstance();
      adfContext.addPartialTarget(getNewOracleHomeInput());
    }
    // The current row index is recorded even when the dialog returned no value.
    pm.setIndividualBystanderIndex(getBystanderTableBind().getRowIndex());
  }

  /**
   * Utility method to refresh a table in UI
   * @param event FacesEvent
   * @param tableId String containing identifier for table
   */
  private void refreshTable(FacesEvent event, final String tableId)
  {
    RequestContext adfContext = RequestContext.getCurrentInstance();
    // The table is looked up relative to the event source by its id. If it is not found there, no
    // refresh is queued and no error is raised.
    UIComponent bystanderTab = ((UIComponent) event.getSource()).findComponent(tableId);
    if(bystanderTab != null)
      adfContext.addPartialTarget(bystanderTab);

  }


  public void onCommonOracleHomeAllDialogAction(DialogEvent de){
    updateOracleHome(de, true);
  }

  public void onCommonOracleHomeSelectedDialogAction(DialogEvent de){
    DbruBystanderStandbyPageModel pm = getBystanderPageModel();

    // The selection is checked before the dialog outcome is examined, so even a cancelled dialog
    // shows this error when nothing is selected.
    if(pm.getSelectedPhysicalBystanders() == null || pm.getSelectedPhysicalBystanders().isEmpty())
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,pm.getMsgBundle().getString("BYSTANDER_DATABASE_NOT_SELECTED_ERROR"),
                                pm.getMsgBundle().getString("BYSTANDER_DATABASE_NOT_SELECTED_ERROR"));
      return;
    }

    updateOracleHome(de, false);
  }

  private void updateOracleHome(DialogEvent de, boolean forAll)
  {
    if(de.getOutcome().equals(DialogEvent.Outcome.ok))
    {
      DbruBystanderStandbyPageModel pm = getBystanderPageModel();
      if(pm.getCommonNewOracleHome() == null || pm.getCommonNewOracleHome().isEmpty())
      {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,pm.getMsgBundle().getString("ERR_NEW_ORACLE_HOME_MISSING"),
                                  pm.getMsgBundle().getString("ERR_NEW_ORACLE_HOME_MISSING"));
        return;
      }
      // forAll picks the whole physical list, otherwise only the current physical selection. The
      // selected branch relies on the caller having checked that the selection is non-empty.
      List<DBInfo> bystanders = forAll ? pm.getPhysicalBystanderStandbyList() : pm.getSelectedPhysicalBystanders();
      for(DBInfo db:bystanders){
        if(db.getFleetDeployedOracleHome() != null && !db.getFleetDeployedOracleHome().isEmpty())
        {
          // The same subscription rule as for a single row applies to each database. A warning
          // dialog is raised for every mismatching database, so several mismatches produce several
          // warnings.
          if(!(db.getFleetDeployedOracleHome().equals(pm.getCommonNewOracleHome())))
          {
            db.setTargetImageSubscribed(false);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING,
                                      pm.getMsgBundle().getString("DBRU_BYSTANDER_FLEET_DEPLOYED_CHECK"),
                                      pm.getMsgBundle().getString("DBRU_BYSTANDER_FLEET_DEPLOYED_CHECK"));
          }
          else
          {
            db.setTargetImageSubscribed(true);
          }
        }
        // The destination home is applied regardless of the fleet check, so a mismatch only warns
        // the user and clears the flag.
        db.setDestOracleHome(pm.getCommonNewOracleHome());
      }

      refreshTable(de, PHYSICAL_BYSTANDER_TABLE_ID);
    }
  }
  /**
   * Setter for newOracleHomeInput
   */
  public void setNewOracleHomeInput(UIXInput m_newOracleHomeInput)
  {
    this.m_newOracleHomeInput = m_newOracleHomeInput;
  }

  public UIXInput getNewOracleHomeInput()
  {
    return m_newOracleHomeInput;
  }

  /**
   * Setter for bystanderTableBind
   * @param bystanderTableBind RichTable binding
   */
  public void setBystanderTableBind(RichTable bystanderTableBind)
  {
    this.bystanderTableBind = bystanderTableBind;
  }

  /**
   * Getter for bystanderTableBind
   * @return bystanderTableBind RichTable Binding
   */
  public RichTable getBystanderTableBind()
  {
    return bystanderTableBind;
  }


  /**
   * Utility method to fetch page model from page flow scope
   * @return DbruBystanderStandbyPageModel
   */
  private DbruBystanderStandbyPageModel getBystanderPageModel()
  {
    // The model lives in page flow scope, so every handler in this view shares state across
    // requests within the same flow.
    return (DbruBystanderStandbyPageModel) AdfUtil.resolveVariable("pageFlowScope.bystanderStandbyPageModel");
  }
}
