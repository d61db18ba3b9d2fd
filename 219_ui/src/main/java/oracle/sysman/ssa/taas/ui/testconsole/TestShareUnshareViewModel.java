/*
 * Backs a dialog where the user picks users or roles either to share a test with or to remove from
 * the test's sharing. regionPreTask must run first: it stores the test id and action, sets the
 * window title and button label, loads the candidates into userRoleBeanList through
 * refreshAvailableUserRoleList, and shows only users at first. Searches and the Enter key rebuild
 * userRoleDispBeanList from the loaded list by name pattern and principal type. Table selections
 * are copied into selectedSsaUserRoles and handed to selectedUserRole; OK sets returnType to 1 and
 * Cancel sets it to 0.
 */
package oracle.sysman.ssa.taas.ui.testconsole;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleAccessManager;
import oracle.sysman.ssa.taas.ui.common.TaasUserRoleSelectorParam;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;
import oracle.sysman.ssa.taas.ui.util.MatchUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * The ViewModel class for the UserRole Chooser dialog data display table during test share and unshare.
 */

public class TestShareUnshareViewModel {
    private static Logger logger = Logger.getLogger(TestShareUnshareViewModel.class);

    /**
     * Full candidate list for the current action; refreshAvailableUserRoleList clears and refills
     * this same list object.
     */
    private List<EMUserRolePrincipal> userRoleBeanList = new ArrayList<EMUserRolePrincipal>();
    /**
     * Subset of userRoleBeanList bound for display; stays null until regionPreTask runs with a
     * non-null testId.
     */
    private List<EMUserRolePrincipal> userRoleDispBeanList = null;
    private boolean showUsers = false;
    private boolean showRoles = false;
    private String filterValueName = null;
    private String filterValueType = null;
    private RichTable ssaUserRolesTable;
    private List<EMUserRolePrincipal> selectedSsaUserRoles;
    private String actionType; //share or unshare
    private TaasUserRoleSelectorParam selectedUserRole;
    private String selectedFilterColumn = null;
    private static String SSA_UI_MSG_PROPS = "oracle.sysman.ssa.taas.ui.SsaConsoleUiMsg";
    /**
     * Dialog outcome: 1 after OK and 0 after Cancel; stays at the int default of 0 until one is
     * pressed.
     */
    private int returnType;
    private String buttonLabel = null;
    private String windowTitle = null;
    private Long testId;

    /**
     * Takes an action of "share" or "unshare". Any other value leaves the title null, keeps the
     * previous label and loads no candidates. Always returns "init_model" and always starts with
     * an empty selection.
     */
    public String regionPreTask(Long testId, String testname, String action) {
        this.testId=testId;
        actionType = action;

        setButtonLabel(actionType);
        if (actionType.equals("share")) {
            windowTitle = MessageUtil.getDefaultBundleString("TAAS_COMMON_USERROLE_SELECTOR_SELECT_USERS_ROLES_FOR_TEST", null)+" "+testname;
        } else if (actionType.equals("unshare")) {
            windowTitle = MessageUtil.getDefaultBundleString("TAAS_COMMON_USERROLE_SELECTOR_UNSHARE_USERS_ROLES_FOR_TEST", null)+" "+testname;
        }

        // With a null testId nothing is loaded and the display list keeps its previous value,
        // which is null on the first call.
        if (testId != null) {
            try {
                refreshAvailableUserRoleList();
                this.setFilterValueType(getSearchUsers());
                this.userRoleDispBeanList = new ArrayList<EMUserRolePrincipal>();
                for (EMUserRolePrincipal prin : this.userRoleBeanList) {
                    // Compares the enum constant name with the filter type "User" ignoring case,
                    // so only USER principals match; for example USER's name "USER" equals "User"
                    // ignoring case.
                    if (prin.getPrincipalType().name().equalsIgnoreCase(this.getFilterValueType())) {
                        this.userRoleDispBeanList.add(prin);
                    }
                }
            } catch (Exception e) {
                logger.severe("An Exception occurred while fetching the list of SSA roles in the User-Role selector",
                              e);
                this.setFilterValueType(getSearchUsers());
                this.userRoleDispBeanList = new ArrayList<EMUserRolePrincipal>();
            }
        }

        selectedSsaUserRoles = new ArrayList<EMUserRolePrincipal>();
        return "init_model";
    }
    /**
     * Principals already shared with testId; refreshAvailableUserRoleList reloads it on every
     * call.
     */
    private List<EMUserRolePrincipal> testUserRoles;
    /**
     * Fetches every principal from the user-role service, then keeps them in that order. For
     * share, it keeps those on the test's can-share list that are not already shared. For unshare,
     * it keeps only those already shared. Both membership tests use containPrincipal. Exceptions
     * from the access manager or the service propagate to the caller.
     */
    private void refreshAvailableUserRoleList() throws Exception {
        // Clearing first means that repeated searches replace the candidates instead of appending
        // duplicates.
        this.userRoleBeanList.clear();
        
        TestConsoleAccessManager TestCAM=new TestConsoleAccessManager();
        testUserRoles = TestCAM.getSharedUserRoleofTest(testId);

        EMSecurityContext sc = EMSecurityContext.getSecurityContext();
        EMUserRoleService service = sc.getUserRoleService();
        List<EMUserRolePrincipal> allPrincipalsList =
            service.getPrincipals(EMUserRoleService.EMPrincipalTypeFilter.USER_ROLE, "SSA_ACCESS", null, null, false);
        if(this.actionType.equals("share")){
             List<EMUserRolePrincipal> listSharable = TestCAM.getCanShareUserRoleforTest(testId);
             for (EMUserRolePrincipal prin:allPrincipalsList){
                   if(containPrincipal(listSharable,prin)&&!containPrincipal(testUserRoles,prin)){
                       this.userRoleBeanList.add(prin);
                   }
               }
        }
        if(this.actionType.equals("unshare")){
             for (EMUserRolePrincipal prin:allPrincipalsList){
                 if(containPrincipal(testUserRoles,prin)){
                     this.userRoleBeanList.add(prin);
                 }
             }
        }
        
    }
    /**
     * Matches by principal name only, ignoring case, so "QA_ADMIN" matches "qa_admin" and a user
     * and a role with the same name also match. A null or empty list yields false.
     */
    private boolean containPrincipal(List<EMUserRolePrincipal> lsPrincipal,EMUserRolePrincipal prin){
        if(lsPrincipal!=null&&lsPrincipal.size()>0){
                 for (EMUserRolePrincipal prinitem : lsPrincipal) {
                   if(prinitem.getPrincipalName().equalsIgnoreCase(prin.getPrincipalName())){
                       return true;
                   }
                 }
        }
        return false ;
    }

    HashMap Map = null;


    public void setUserRoleBeanList(List<EMUserRolePrincipal> userRoleBeanList) {
        this.userRoleBeanList = userRoleBeanList;
    }

    public List<EMUserRolePrincipal> getUserRoleBeanList() {
        return userRoleBeanList;
    }

    public void setShowUsers(boolean showUsers) {
        this.showUsers = showUsers;
    }

    public boolean isShowUsers() {
        return showUsers;
    }

    public void setShowRoles(boolean showRoles) {
        this.showRoles = showRoles;
    }

    public boolean isShowRoles() {
        return showRoles;
    }

    public void setFilterValueName(String filterValueName) {
        this.filterValueName = filterValueName;
    }

    public String getFilterValueName() {
        return filterValueName;
    }


    public void setSelectedSsaUserRoles(List<EMUserRolePrincipal> selectedSsaUserRoles) {
        this.selectedSsaUserRoles = selectedSsaUserRoles;
    }

    public List<EMUserRolePrincipal> getSelectedSsaUserRoles() {
        return selectedSsaUserRoles;
    }

    public void setSsaUserRolesTable(RichTable ssaUserRolesTable) {
        this.ssaUserRolesTable = ssaUserRolesTable;
    }

    public RichTable getSsaUserRolesTable() {
        return ssaUserRolesTable;
    }

    /**
     * Captures the table's current selection before marking the dialog as confirmed.
     */
    public void onOkClickAction(ActionEvent ae) {
        processUserRolesDlgData();
        this.setReturnType(1);
    }

    /**
     * Rebuilds the selection from the table's selected rows into a new list and skips null rows.
     * It creates selectedUserRole on first use and then passes the list to it. Requires
     * ssaUserRolesTable to be bound, because it is read without a null check.
     */
    public void processUserRolesDlgData() {

        selectedSsaUserRoles = new ArrayList<EMUserRolePrincipal>();
        if (this.selectedUserRole == null) {
            this.selectedUserRole = new TaasUserRoleSelectorParam();
        }
        List selectedRows = TableUtilBean.getSelectedRowData(this.ssaUserRolesTable);
        if (selectedRows != null && !selectedRows.isEmpty()) {
            for (Object row : selectedRows) {
                if (row != null) {
                    this.selectedSsaUserRoles.add((EMUserRolePrincipal)row);
                }
            }
        }
        this.selectedUserRole.setUserRoleSelOutputList(this.selectedSsaUserRoles);

    }
    /**
     * Recomputes the selection on every change and re-renders the components with ids cbrole and
     * selectedRows so that they reflect it.
     */
    public void handleRowSelection(SelectionEvent se) {
        processUserRolesDlgData();
        AdfUtil.addPartialTarget("cbrole");
        AdfUtil.addPartialTarget("selectedRows");

    }

    /**
     * OK stays disabled while the selection is null or empty.
     */
    public boolean isOkBtnDisabled() {
        if (selectedSsaUserRoles != null && !selectedSsaUserRoles.isEmpty()) {
            return false;
        }
        return true;
    }
    /**
     * Empties the selection list in place and marks the dialog as cancelled.
     */
    public void onCancelClickAction(ActionEvent ae) {
        selectedSsaUserRoles.clear();
        this.setReturnType(0);
    }

    /**
     * Selection count returned as text for display.
     */
    public String getSelectedRowsLength() {
        return String.valueOf(this.selectedSsaUserRoles.size());
    }

    /**
     * Reloads candidates from the services before filtering. A failure is only logged, and
     * filtering then runs on whatever userRoleBeanList holds after it was cleared.
     */
    public void handleSearchEvent(ActionEvent ae) {
        //refresh the user-role list for the searched users/roles
        try {
            refreshAvailableUserRoleList();
        } catch (Exception e) {
            logger.severe("An Exception occurred while fetching the list of SSA roles in the User-Role selector",
                          e);
        }


        updateDispBeanList(true);

    }


    /**
     * Builds a fresh display list. The name filter is wrapped as "%name%" for
     * MatchUtil.isLikeIgnoreCase, and a null name becomes "", which gives "%%". A filter type
     * equal to "User" ignoring case keeps USER principals; any other type keeps ROLE principals.
     * For example, name "adm" with type "Role" keeps only roles whose names fit "%adm%".
     */
    public void updateDispBeanList(boolean ifRefreshTable) {
        this.userRoleDispBeanList = new ArrayList<EMUserRolePrincipal>();
        
        if(this.getFilterValueName() == null)
        {
            this.setFilterValueName("");
        }

        // filterValueType must be non-null here; regionPreTask sets it to "User".
        if (this.getFilterValueType().equalsIgnoreCase(this.getSearchUsers())) {
            Iterator<EMUserRolePrincipal> it = this.getUserRoleBeanList().iterator();
            EMUserRolePrincipal userRoleBean;
            while (it.hasNext()) {
                userRoleBean = it.next();
                if (MatchUtil.isLikeIgnoreCase(userRoleBean.getPrincipalName(),
                                               "%" + this.getFilterValueName() + "%")) {
                    if (userRoleBean.getPrincipalType().equals(EMPrincipalType.USER)){
                        this.userRoleDispBeanList.add(userRoleBean);
                    }
                }
            }
        } else {            
            Iterator<EMUserRolePrincipal> it = this.getUserRoleBeanList().iterator();
            EMUserRolePrincipal userRoleBean;
            while (it.hasNext()) {
                userRoleBean = it.next();
                if (MatchUtil.isLikeIgnoreCase(userRoleBean.getPrincipalName(),
                                               "%" + this.getFilterValueName() + "%")) {
                    if (userRoleBean.getPrincipalType().equals(EMPrincipalType.ROLE)) {
                        this.userRoleDispBeanList.add(userRoleBean);
                    }
                }
            }
        }
        // Clears the selection both in the model and in the table's row keys, so rows filtered out
        // of view cannot stay selected, and then re-renders the table and the dependent
        // components.
        if (ifRefreshTable) {
            selectedSsaUserRoles.clear();
            this.getSsaUserRolesTable().getSelectedRowKeys().clear();
            AdfUtil.addPartialTarget(this.getSsaUserRolesTable());
            AdfUtil.addPartialTarget("cbrole");
            AdfUtil.addPartialTarget("selectedRows");
        }
    }
    
    /**
     * Reads the text of the input that raised the event, treats a null value as an empty filter,
     * and refilters at once.
     */
    public void onEnterKey(ClientEvent ce)
    {
        RichInputText searchText = (RichInputText)ce.getComponent();
        String value;
        value = (searchText.getValue() != null) ? searchText.getValue().toString() : "";
        this.setFilterValueName(value);
        this.updateDispBeanList(true);
        
    }

    public void setSelectedUserRole(TaasUserRoleSelectorParam selectedUserRole) {
        this.selectedUserRole = selectedUserRole;
    }

    public TaasUserRoleSelectorParam getSelectedUserRole() {
        return selectedUserRole;
    }

    /**
     * "User" and "Role" are the two filter type values compared by regionPreTask,
     * updateDispBeanList and getUserRoleTableEmptyMessage.
     */
    public  String getSearchUsers(){
        return "User";
    }

    public String getSearchRoles(){
        return "Role";
    }

    public void setSelectedFilterColumn(String selectedFilterColumn) {
        this.selectedFilterColumn = selectedFilterColumn;
    }

    public String getSelectedFilterColumn() {
        return selectedFilterColumn;
    }


    public void setFilterValueType(String filterValueType) {
        this.filterValueType = filterValueType;
    }

    public String getFilterValueType() {
        return filterValueType;
    }

    public void setUserRoleDispBeanList(List<EMUserRolePrincipal> userRoleDispBeanList) {
        this.userRoleDispBeanList = userRoleDispBeanList;
    }

    public List<EMUserRolePrincipal> getUserRoleDispBeanList() {
        return userRoleDispBeanList;
    }

    /**
     * This is to handle case insensitive string search.
     * @param origin original string
     * @param filterName matching string
     * @return true if the filter is empty or origin contains it
     */
    public boolean ifMatchesName(String origin, String filterName) {
        // A null or blank filter matches everything. Otherwise both strings are upper-cased, so
        // origin "TestAdmin" with filter "adm" becomes "TESTADMIN" containing "ADM", which gives
        // true.
        if (filterName == null || filterName.trim().length() == 0) {
            return true;
        }
        return origin != null && origin.toUpperCase().indexOf(filterName.toUpperCase()) != -1;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionType() {
        return actionType;
    }

    /**
     * The parameter is the action, not the label text. Only "share" and "unshare" set a label; any
     * other value leaves the previous one.
     */
    public void setButtonLabel(String actionType) {
        if (actionType.equals("share"))
            this.buttonLabel =
                    TcUiMsgUtil.getString("TAAS_COMMON_USERROLE_SELECTOR_SHARE");
        if (actionType.equals("unshare"))
            this.buttonLabel =
                    TcUiMsgUtil.getString("TAAS_COMMON_USERROLE_SELECTOR_UNSHARE");
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public int getReturnType() {
        return returnType;
    }

    public String getWindowTitle() {
        return windowTitle;
    }
    /**
     * Uses the roles wording only when the filter type equals "Role" exactly, case-sensitively.
     * Any other value, including null, gets the users wording.
     */
    public String getUserRoleTableEmptyMessage() {
        if ((this.getSearchRoles().equals(this.getFilterValueType()))) {
            return MessageUtil.getDefaultBundleString("TAAS_USER_ROLE_SELECTOR_SHARE_UNSHARE_TABLE_EMPTY_TEXT",
                                               MessageUtil.getDefaultBundleString("TAAS_USER_ROLE_SELECTOR_SHARE_UNSHARE_ROLES"));
        } else {
            return MessageUtil.getDefaultBundleString("TAAS_USER_ROLE_SELECTOR_SHARE_UNSHARE_TABLE_EMPTY_TEXT",
                                               MessageUtil.getDefaultBundleString("TAAS_USER_ROLE_SELECTOR_SHARE_UNSHARE_USERS"));
        }
    }

}
