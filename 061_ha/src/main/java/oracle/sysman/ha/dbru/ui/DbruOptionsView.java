/*
 * Handles the dialog, popup and table-selection events that set Windows service credentials for
 * databases, keeping all shared state in a page model looked up in page flow scope. Each dialog
 * listener gathers a list of databases (all of them, the selected rows, or the one stored index),
 * reads a credential reference from a credentials segment bean, and writes its type, name and
 * reference onto each database. It then asks for a partial refresh of the "winCre" component. For
 * a single database, the popup fetch listener must run before the dialog action, because it stores
 * the index that the action reads back.
 */
package oracle.sysman.ha.dbru.ui;

import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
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

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class DbruOptionsView {
  private static final      Log4jLogger    s_log                              = Log4jLogger.getInstance (DbruOptionsView.class);
  
  /** Windows Section Listeners **/
  
  
  public void databaseServiceCredsTableSelectionListener(SelectionEvent se) {
    DbruOptionsPageModel pm = getOptionsPageModel();
    // Stores the selected rows so that selectedDatabaseServiceCredsListener later acts on exactly
    // these databases.
    pm.setSelectedDatabaseList(TableUtilBean.getSelectedRowData(se));
  }
  
  public void allDatabaseServiceCredsListener(DialogEvent de) {
    DbruOptionsPageModel pm = getOptionsPageModel();
    List<DBInfo> databases = pm.getDatabaseList();
    
    updateCreds(de, databases, pm.getCommonWinServiceCredsSegmentBean());
    refreshTable(de);
  }
  
  public void selectedDatabaseServiceCredsListener(DialogEvent de) {
    DbruOptionsPageModel pm = getOptionsPageModel();
    List<DBInfo> databases = pm.getSelectedDatabaseList();
    
    // With no selection the dialog changes nothing and the table is not refreshed.
    if (databases == null || databases.size() == 0) {
      return;
    }
    
    updateCreds(de, databases, pm.getCommonWinServiceCredsSegmentBean());
    refreshTable(de);
  }
  
  public void individualDatabaseServiceCredsListener(PopupFetchEvent pfe) {
    int index = getDatabaseIndex(pfe);
    DbruOptionsPageModel pm = getOptionsPageModel();
    DBInfo db = pm.getDatabaseList().get(index);
    
    // The index is kept in the page model because the dialog action is a separate event and needs
    // to update the same database.
    pm.setIndividualDatabaseIndex(index);
    pm.getIndividualWinServiceCredsSegmentBean().setTarget(db.getTargetName(), db.getTargetType());
  }
  
  public void individualDatabaseServiceCredsAction(DialogEvent e) {
    DbruOptionsPageModel pm = getOptionsPageModel();
    int                index = pm.getIndividualDatabaseIndex();
    
    
    // subList(index, index + 1) is a one-element view, so the loop in updateCreds updates only the
    // chosen database.
    updateCreds(e, pm.getDatabaseList().subList(index, index + 1), pm.getIndividualWinServiceCredsSegmentBean());
    refreshTable(e);
  }
  
  private int getDatabaseIndex(PopupFetchEvent pfe){
    String clientId = pfe.getLaunchSourceClientId();
    String[] vars = clientId.split(":");
    
    // For a launch id such as "r:0:t:3:b", vars[3] is "3", giving index 3. An id with fewer than
    // four parts, or a non-numeric part, throws here.
    return Integer.parseInt(vars[3]);  // the list index is the 4th element
    
  }
  
  private void updateCreds(DialogEvent de, List<DBInfo> databases, EMCredsSegmentBean segBean) {
    s_log.debug("DbruOptionsView.updateCreds: Entered");
    // Only the OK outcome applies changes; any other outcome leaves the databases as they were.
    if (de.getOutcome().equals(DialogEvent.Outcome.ok)) {
      DbruOptionsPageModel pm = getOptionsPageModel();
      EMCredentialReference credRef = null;
      String credSetName = null;
      String credSetType = null;
      boolean isNew = false;

      try {
        credRef = segBean.getCredentialReference();
        if (credRef instanceof EMCredentialReferenceForCredSet) {
          EMCredentialReferenceForCredSet credRefSet = (EMCredentialReferenceForCredSet) credRef;
          credSetName = credRefSet.getCredSetName();
          credSetType = pm.getMsgBundle().getString("CRED_TYPE_PREFERRED");
        } else {
          credSetType = pm.getMsgBundle().getString("CRED_TYPE_NAMED");
          if (credRef instanceof EMCredentialReferenceForCredName) {
            credSetName = ((EMCredentialReferenceForCredName) credRef).getCredentialInfo().getCredName();

          } else if (credRef instanceof EMCredentialReferenceForNewCred) {
            credSetName = ((EMCredentialReferenceForNewCred) credRef).getCredentialInfo().getCredName();
            // For a new credential, the loop below appends the same reference object to every
            // database's list, so N databases each receive one copy.
            isNew = true;
          }
        }
      } catch (EMCredentialException e) {
        s_log.debug("DbruOptionsView.updateCreds: Credential Exception.", e);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                  pm.getMsgBundle().getString("INTERNAL_ERROR"),
                                  e.getMessage());
        // The error dialog replaces the update, and the "Leaving" debug line is skipped on this
        // path.
        return;
      }

      // This runs only when the credential was read successfully, so the databases keep their
      // previous values otherwise.
      for (DBInfo db : databases) {
        db.setWinServiceCredType(credSetType);
        db.setWinServiceCredSet(credSetName);
        db.setWinServiceCredReference(credRef);
        if (isNew) {
          db.getNewCredRefs().add((EMCredentialReferenceForNewCred) credRef);
        }
      }
    }
    s_log.debug("DbruOptionsView.updateCreds: Leaving");
  }
  
  private void refreshTable(FacesEvent de) {
    RequestContext adfContext = RequestContext.getCurrentInstance();
    // The id is resolved relative to the event source's naming container; if no component is
    // found, nothing is refreshed.
    UIComponent    credsTab = ((UIComponent)de.getSource()).findComponent("winCre");
    
    if (credsTab != null) {
      adfContext.addPartialTarget(credsTab);
    }
    
  }
  
  private DbruOptionsPageModel getOptionsPageModel() {
    return (DbruOptionsPageModel)AdfUtil.resolveVariable("pageFlowScope.optionsPageModel");
  }

}
