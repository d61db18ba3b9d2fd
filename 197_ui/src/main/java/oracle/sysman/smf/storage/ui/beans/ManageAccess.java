/*
 * Lets a user change the owner of a storage entry and edit its privilege grants, keeping every
 * change locally until save. The owner picker and the grantee picker share the two selector-bean
 * fields. A prepare method configures userSelBeanIn before the picker opens, and the matching
 * return handler reads the chosen principals from userSelBeanOut. Each grant, revoke or privilege
 * change edits the rows behind the grants table and also appends a [action, grantee, privilege]
 * record to privActions. doSave then passes the owner shown in ownerOut, together with the whole
 * privActions list, to the updStorageAccess operation binding. On success it sets a message and
 * navigates home.
 */
package oracle.sysman.smf.storage.ui.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.component.rich.output.RichOutputText;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType;
import oracle.sysman.emSDK.core.sec.userrole.EMPrincipalTypeInfo;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleObjectFactory;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.UserRoleSelectorBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.CollectionModel;

/**
Managed bean for changing the owner and the privilege grants of a storage entry.
*/
public class ManageAccess {
  /**
   * Replaced by a newly configured selector instance each time one of the prepare methods runs.
   */
  private UserRoleSelectorBean userSelBeanIn;
  /**
   * Supplies the selected principals to both return handlers. In this class it is set only through
   * its setter.
   */
  private UserRoleSelectorBean userSelBeanOut;

  /**
   * Holds the owner to be saved. doSave and prepareGranteeSelector read it, and
   * returnFromOwnerSelector writes it.
   */
  private RichOutputText ownerOut;

  private RichTable privGrantTable;
  private RichCommandToolbarButton revokeGrantBtn;
  private RichCommandToolbarButton changePrivBtn;

  // recs of [action, grantee,priv_name]
  private List<Object[]> privActions = new ArrayList<Object[]>();
  /**
   * Codes for element 0 of a privActions record: 0 means grant and 1 means revoke, matching the
   * literals passed to addPrivAction.
   */
  private static final int PRIV_ACTION_GRANT = 0;
  private static final int PRIV_ACTION_REVOKE = 1;

  private static Logger mLog = Logger.getLogger(ManageAccess.class);

  private ResourceBundle msgBundle =
    ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg",
                             EMExecutionContext.getExecutionContext().getLocale());

  public ManageAccess() {
    super();
  }

  public void setUserSelBeanIn(UserRoleSelectorBean userSelBeanIn) {
    this.userSelBeanIn = userSelBeanIn;
  }

  public UserRoleSelectorBean getUserSelBeanIn() {
    return userSelBeanIn;
  }

  public void setUserSelBeanOut(UserRoleSelectorBean userSelBeanOut) {
    this.userSelBeanOut = userSelBeanOut;
  }

  public UserRoleSelectorBean getUserSelBeanOut() {
    return userSelBeanOut;
  }

  public void setOwnerOut(RichOutputText ownerOut) {
    this.ownerOut = ownerOut;
  }

  public RichOutputText getOwnerOut() {
    return ownerOut;
  }

  public void setPrivGrantTable(RichTable privGrantTable) {
    this.privGrantTable = privGrantTable;
  }

  public RichTable getPrivGrantTable() {
    return privGrantTable;
  }

  public void setRevokeGrantBtn(RichCommandToolbarButton revokeGrantBtn) {
    this.revokeGrantBtn = revokeGrantBtn;
  }

  public RichCommandToolbarButton getRevokeGrantBtn() {
    return revokeGrantBtn;
  }

  public void setChangePrivBtn(RichCommandToolbarButton changePrivBtn) {
    this.changePrivBtn = changePrivBtn;
  }

  public RichCommandToolbarButton getChangePrivBtn() {
    return changePrivBtn;
  }

  /**
   * Looks up StorageHardware1Iterator in the current binding container. Its current row gives the
   * CreatedBy value used as the existing owner.
   */
  private DCIteratorBinding getStorageHardwareIter() {
    BindingContext bc = BindingContext.getCurrent();
    DCBindingContainer dcb =
      (DCBindingContainer)bc.getCurrentBindingsEntry();
    return dcb.findIteratorBinding("StorageHardware1Iterator");
  }

  /**
  * Saves owner and grant/revoke
  **/
  public void doSave(ActionEvent actionEvent) {
    // The owner comes from the output text, so an owner picked in returnFromOwnerSelector is saved
    // even when no grant changed.
    String newOwner = (String)ownerOut.getValue();
    BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
    OperationBinding method = bindings.getOperationBinding("updStorageAccess");
    Map paramsMap = method.getParamsMap();
    paramsMap.put("owner", newOwner);
    // Records are passed in the order they were made, duplicates included. A grant followed by a
    // revoke of the same grantee therefore both reach the operation.
    paramsMap.put("privActions",privActions);

    method.execute();
    // On any error the page stays where it is and privActions keeps its records, so saving again
    // resubmits all of them.
    if (method.getErrors().isEmpty()) {
      ADFContext adfContext = ADFContext.getCurrent();
      Map requestScope = adfContext.getRequestScope();
      requestScope.put("successMessage", msgBundle.getString("MANAGE_ACCESS_SUCC"));
    
      // navigate home
      FacesContext context = FacesContext.getCurrentInstance();   
      context.getApplication().getNavigationHandler().handleNavigation(context, null, "goto_smf-storage-registration-home");
    }
  }

  /**
   * initialize the UserRoleSelector
   */
  public void prepareOwnerSelector(ActionEvent actionEvent) {
    DCIteratorBinding iter = getStorageHardwareIter();
    // The CreatedBy value of the current storage row is treated as the current owner.
    String owner = (String)iter.getCurrentRow().getAttribute("CreatedBy");
    // current owner and SUPER_ADMIN to be excluded
    List<EMUserRolePrincipal> principals = new ArrayList<EMUserRolePrincipal>();
    principals.add(EMUserRoleObjectFactory.createUserPrincipal(owner, "", EMPrincipalType.USER));
    List<EMPrincipalTypeInfo> principalTypes = new ArrayList<EMPrincipalTypeInfo>();
    principalTypes.add(EMPrincipalTypeInfo.USER);
    userSelBeanIn = EMUserRoleObjectFactory.getUserSelectorBeanInstance();
    userSelBeanIn.setUserSelectorPageTitle(msgBundle.getString("CHANGE_OWNER"));
    userSelBeanIn.setExcludePrincipals(principals);
    userSelBeanIn.showSuperAdmin(false);
    userSelBeanIn.setApplicablePrincipalTypes(principalTypes);
    // Single selection, which is why returnFromOwnerSelector reads only element 0.
    userSelBeanIn.setSelectionMode(UserRoleSelectorBean.SelectionMode.SINGLE);
  }

  public void returnFromOwnerSelector(ReturnEvent returnEvent) {
    List<EMUserRolePrincipal> principals = userSelBeanOut.getSelectedPrincipals();
    // A null list leaves the displayed owner unchanged.
    if (principals == null) {
      return;
    }
    // Only the first principal is used, matching the SINGLE mode set in prepareOwnerSelector.
    EMUserRolePrincipal principal = principals.get(0);
    String newOwner = principal.getPrincipalName();
    ownerOut.setValue(newOwner);
    // Re-renders only the owner text with the new value.
    AdfUtil.addPartialTarget(ownerOut);
  }

  /**
   * Appends one record, with the int autoboxed into an Integer in element 0. In this class,
   * records are only ever added, never removed.
   */
  private void addPrivAction(int action, String grantee, String priv_name) {
    Object[] rec = new Object[3];
    rec[0] = action;
    rec[1] = grantee;
    rec[2] = priv_name;
    privActions.add(rec);
  }

  private DCIteratorBinding getPrivGrantIter() {
    // Goes from the table's collection model to its wrapped tree binding to reach the iterator
    // behind the grant rows, so edits made through it show in the table.
    CollectionModel cm = (CollectionModel)getPrivGrantTable().getValue();
    JUCtrlHierBinding tb = (JUCtrlHierBinding)cm.getWrappedData();
    return tb.getDCIteratorBinding();
  }

  /**
   * initialize the UserRoleSelector
   */
  public void prepareGranteeSelector(ActionEvent actionEvent) {
    // Uses the owner as currently displayed, so a newly chosen owner is excluded rather than the
    // stored one.
    String newOwner = (String)ownerOut.getValue();
    // exclude current grantees and owner
    List<EMUserRolePrincipal> principals = new ArrayList<EMUserRolePrincipal>();
    principals.add(EMUserRoleObjectFactory.createUserPrincipal(newOwner, "", EMPrincipalType.USER));
    CollectionModel cm = (CollectionModel)getPrivGrantTable().getValue();
    // Every row now in the table is excluded, including rows added in this session, so a principal
    // whose row is shown cannot be picked again.
    for (int i = 0; i < cm.getRowCount(); i++) {
      JUCtrlHierNodeBinding n = (JUCtrlHierNodeBinding)cm.getRowData(i);
      Row r = n.getRow();
      String granteeType = (String)r.getAttribute("granteeType");
      Object o;
      // A granteeType of ROLE makes a role principal. Any other value makes a user principal.
      if (granteeType.equals("ROLE")) {
        o = EMUserRoleObjectFactory.createRolePrincipal((String)r.getAttribute("grantee"), "", EMPrincipalType.ROLE);
      } else {
        o = EMUserRoleObjectFactory.createUserPrincipal((String)r.getAttribute("grantee"), "", EMPrincipalType.USER);
      }
      ((List)principals).add(o);
    }
    List<EMPrincipalTypeInfo> principalTypes = new ArrayList<EMPrincipalTypeInfo>();
    // Only users are offered, while existing role grantees are still listed for exclusion.
    principalTypes.add(EMPrincipalTypeInfo.USER);
    userSelBeanIn = EMUserRoleObjectFactory.getUserSelectorBeanInstance();
    userSelBeanIn.setUserSelectorPageTitle(msgBundle.getString("ADD_GRANT"));
    userSelBeanIn.setExcludePrincipals(principals);
    userSelBeanIn.showSuperAdmin(false);
    userSelBeanIn.setApplicablePrincipalTypes(principalTypes);
    userSelBeanIn.setSelectionMode(UserRoleSelectorBean.SelectionMode.MULTIPLE);
  }

  public void returnFromGranteeSelector(ReturnEvent returnEvent) {
    List<EMUserRolePrincipal> principals = userSelBeanOut.getSelectedPrincipals();
    if (principals == null) {
      return;
    }
    // Every newly picked grantee starts with VIEW_STORAGE, which handleChangePrivDialog can later
    // change.
    String defaultPriv = "VIEW_STORAGE";
    for (EMUserRolePrincipal principal : principals) {
      // Recorded as a grant (0), one record per picked principal.
      addPrivAction(0, principal.getPrincipalName(), defaultPriv);
      String granteeType =
        principal.getPrincipalTypeInfo().equals(EMPrincipalTypeInfo.ROLE) ? "ROLE" : "USER";

      // add a row to Grants table
      DCIteratorBinding iter = getPrivGrantIter();
      Row newRow = iter.getRowSetIterator().createRow();
      newRow.setNewRowState ((byte)-1); 
      newRow.setAttribute("grantee", principal.getPrincipalName());
      newRow.setAttribute("granteeType", granteeType);
      // Labels are looked up by built key. For example, a role gives GRANTEE_ROLE, and
      // VIEW_STORAGE gives VIEW_STORAGE_NLSID and VIEW_STORAGE_DESC_NLSID.
      newRow.setAttribute("granteeTypeLabel",
                          msgBundle.getString("GRANTEE_"+granteeType));
      newRow.setAttribute("privilege", defaultPriv);
      newRow.setAttribute("privilegeLabel", msgBundle.getString(defaultPriv+"_NLSID"));
      newRow.setAttribute("privilegeDesc", msgBundle.getString(defaultPriv+"_DESC_NLSID"));
      iter.getRowSetIterator().insertRow(newRow);

      // The toolbar buttons are re-rendered inside the loop, once for each added grantee.
      AdfUtil.addPartialTarget(revokeGrantBtn);
      AdfUtil.addPartialTarget(changePrivBtn);
    }
  }

  public void removeSelectedGrantsListener(ActionEvent actionEvent) {
    DCIteratorBinding iter = getPrivGrantIter();
    // An empty table does nothing. Otherwise the current row is revoked with the privilege it
    // holds now.
    if (iter.getRowSetIterator().getRowCount() > 0) {
      Row curRow = iter.getRowSetIterator().getCurrentRow();
      // The revoke record is built from the row's attributes, so it must be added before the row
      // is removed.
      addPrivAction(1, (String)curRow.getAttribute("grantee"), (String)curRow.getAttribute("privilege"));
      iter.getRowSetIterator().removeCurrentRow();
  
      AdfUtil.addPartialTarget(revokeGrantBtn);
      AdfUtil.addPartialTarget(changePrivBtn);
    }
  }

  public void handleChangePrivDialog(DialogEvent dialogEvent) {
    // The privilege is read from the current row, so the row must already hold the value chosen in
    // the dialog. This handler only records the grant and refreshes the labels.
    if (dialogEvent.getOutcome()==DialogEvent.Outcome.ok) {
      DCIteratorBinding iter = getPrivGrantIter();
      Row curRow = iter.getRowSetIterator().getCurrentRow();
      String grantee = (String)curRow.getAttribute("grantee");
      String privilege = (String)curRow.getAttribute("privilege");
      // A change is recorded as a grant (0) of the new privilege. No revoke of the old privilege
      // is added here.
      addPrivAction(0, grantee, privilege);
      curRow.setAttribute("privilegeLabel", msgBundle.getString(privilege+"_NLSID"));
      curRow.setAttribute("privilegeDesc", msgBundle.getString(privilege+"_DESC_NLSID"));
      iter.getRowSetIterator().setCurrentRow(curRow);
      // Re-renders the whole table so the new label and description appear.
      AdfUtil.addPartialTarget(privGrantTable);
    }
  }
}
