/*
 * Backing bean for the storage region of the home page: it reacts to row selection in the storage
 * table, enables menu items and toolbar buttons, builds the action and context menus at run time,
 * and opens and handles the add, delete and attach disk popups. All state about the selection, the
 * menu model and pending requests lives in the page-flow-scoped model bean, which each method
 * looks up again rather than caching. A selection event has to run first, because it sets the menu
 * context, the item states and the selected nodes that the popup and submit handlers later read.
 * The only state held here is the two bound menu components.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.MethodExpressionActionListener;

import oracle.adf.view.rich.component.rich.RichMenu;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.ssa.console.model.storage.ServerNode;
import oracle.sysman.ssa.console.model.storage.ServerStorageTreeNode;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.ui.menu.storage.ActionMenu;
import oracle.sysman.ssa.console.ui.menu.storage.MenuItem;
import oracle.sysman.ssa.console.ui.operation.SharedDisk;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.component.UIXGroup;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class StorageRegionViewBean
{
    /**
     * Shared logger; getTargetStatus and the menu-clearing helpers use it.
     */
    private static final Logger LOGGER = Logger.getLogger(StorageRegionViewBean.class);
    /**
     * Resource bundle base name for every error dialog shown by this bean.
     */
    private static String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";
    private final String PAGE_TEMPLATE_ID = "emT";
    /**
     * Client ids are built by nesting under the page template with colon separators, so
     * ADD_DISK_POPUP_ID resolves to "emT:strreg:strpc1:adddisk"; if the page layout changes, every
     * id below must change with it.
     */
    private final String STORAGE_REGION_ID = PAGE_TEMPLATE_ID + ":strreg";
    private final String PANEL_COLLECTION_ID = STORAGE_REGION_ID + ":strpc1";
    private final String ADD_DISK_POPUP_ID = PANEL_COLLECTION_ID + ":adddisk";
    private final String DELETE_DISK_POPUP_ID = PANEL_COLLECTION_ID + ":deldisk";
    private final String ATTACH_DISK_POPUP_ID = PANEL_COLLECTION_ID + ":attdisk";
    private final String DETACH_DISK_POPUP_ID = PANEL_COLLECTION_ID + ":detdisk";
    private final String STORAGE_TOOLBAR_ID = PANEL_COLLECTION_ID + ":storagetoolbar";
    private final String ATTACH_DISK_TABLE_ID = PANEL_COLLECTION_ID + ":attab1";
    private final String QUOTA_ERROR_POPUP_ID = PANEL_COLLECTION_ID + ":qpop";
    /**
     * Bound context menu component, filled by buildRichContextMenu.
     */
    private RichMenu m_richContextMenu;
    /**
     * Bound action menu component, rebuilt after each table selection.
     */
    private RichMenu m_richActionMenu;

    /**
     * Handles selection in the storage table: one row, or several rows of the same runtime class,
     * refresh the menus and toolbar for that selection, while mixed classes disable every action.
     */
    public void tableRowSelected(SelectionEvent event)
    {
        List selectedRows = TableUtilBean.getSelectedRowData(event);
        // A null or empty selection changes nothing, so menus keep their previous state.
        if (selectedRows != null) {
            if (selectedRows.size() == 1) {
                setMenuContext(selectedRows);
                updateMenus(selectedRows, event);
                getModelBean().setSelectedNodes(selectedRows);
                handleToolBar(getModelBean().getActionMenus());
                buildRichActionMenu();
            } 
            else if (selectedRows.size() > 1) {
                // Class names of the non-null rows are collected so a mixed selection can be
                // detected, for example a ServerNode plus a ServerStorageTreeNode gives two
                // entries.
                Set<String> uSet = new HashSet<String>();
                for (Object rowdata : selectedRows) {
                    if (rowdata != null) {
                        uSet.add(rowdata.getClass().toString());
                    }
                }
                // Only a uniform selection gets a menu context, because setMenuContext and
                // updateMenus read the type from the first row alone.
                if (uSet.size() == 1) {
                    setMenuContext(selectedRows);
                    updateMenus(selectedRows, event);
                    getModelBean().setSelectedNodes(selectedRows);
                    handleToolBar(getModelBean().getActionMenus());
                    buildRichActionMenu();
                } 
                else {
                    // Mixed selection: the selected nodes in the model are left unchanged and
                    // every item is disabled before the toolbar and action menu are redrawn.
                    getModelBean().getActionMenus().disableAll();
                    handleToolBar(getModelBean().getActionMenus());
                    buildRichActionMenu();
                }
            }
        }
    }

    /**
     * Switches the shared action menu between server and disk context, based on the type of the
     * first selected row; any other type leaves the context unchanged.
     */
    public void setMenuContext(List selectedRows)
    {
        Object rowData = selectedRows.get(0);
        if (!SSAModelUtil.isEmpty(rowData)) {
            StorageRegionViewModelBean modelBean = getModelBean();
            if (rowData instanceof ServerNode) {
                ActionMenu actionmenu = modelBean.getActionMenus();
                actionmenu.setServerMenuContext();
            } 
            else if (rowData instanceof ServerStorageTreeNode) {
                ActionMenu actionmenu = modelBean.getActionMenus();
                actionmenu.setDiskMenuContext();
            }
        }
    }

    /**
     * Copies the getEnabled value of the "add", "att" and "del" menu items into the model's
     * toolbar flags, then queues the toolbar for a partial page refresh so the buttons redraw
     * without a full page reload.
     */
    public void handleToolBar(ActionMenu actionMenu)
    {
        StorageRegionViewModelBean modelBean = getModelBean();
        // getMenuItem must find each of these three ids, or the chained getEnabled call throws.
        modelBean.setDisableAddBtn(actionMenu.getMenuItem("add").getEnabled());
        modelBean.setDisableAttachBtn(actionMenu.getMenuItem("att").getEnabled());
        modelBean.setDisableDeleteBtn(actionMenu.getMenuItem("del").getEnabled());
        AdfUtil.addPartialTarget(STORAGE_TOOLBAR_ID);
    }

    /**
     * Resolved from page-flow scope on every call, so all methods share the same model instance
     * for the current flow.
     */
    private StorageRegionViewModelBean getModelBean()
    {
        return (StorageRegionViewModelBean) AdfUtil.resolveVariable("pageFlowScope.ssa_home_storage_viewModel");
    }

    private RichPopup getAddDiskPopup()
    {
        return (RichPopup) AdfUtil.findComponent(ADD_DISK_POPUP_ID);
    }
    private RichPopup getDeleteDiskPopup()
    {
        return (RichPopup) AdfUtil.findComponent(DELETE_DISK_POPUP_ID);
    }
    private RichPopup getAttachDiskPopup()
    {
        return (RichPopup) AdfUtil.findComponent(ATTACH_DISK_POPUP_ID);
    }
    private RichPopup getDetachDiskPopup()
    {
        return (RichPopup) AdfUtil.findComponent(DETACH_DISK_POPUP_ID);
    }

    /**
     * Action listener attached to every dynamically built menu item; the item's component id is
     * the MenuItem id, so it maps the click back to the menu model.
     */
    public void processActionMenu(ActionEvent event)
    {
        RichCommandMenuItem rItem = (RichCommandMenuItem) event.getSource();
        MenuItem menuItem = getModelBean().getActionMenus().getMenuItem(rItem.getId());
        String actionID = menuItem.getId();
        // The action URL of the chosen item is stored as the outcome to navigate before any popup
        // opens.
        String actionURL = getModelBean().getActionMenus().getMenuItem(actionID).getAction().getActionURL();
        getModelBean().setOutcomeToNavigate(actionURL);
        // Only add, delete and attach open a popup here; any other id just records its outcome.
        if (actionID.equals("add")) {
            showPopup(event, getAddDiskPopup());
        } else if (actionID.equals("del")) {
            showPopup(event, getDeleteDiskPopup());
        }else if (actionID.equals("att")) {
            showAttachPopup(event);
        }
    }

    /**
     * Shows the popup with default hints; the event argument is not read.
     */
    private void showPopup(ActionEvent event, RichPopup popup){
        RichPopup.PopupHints hints = new RichPopup.PopupHints();
        popup.show(hints);
    }
    
    /**
     * Dialog listener for the add-disk popup: only the ok outcome does anything, a duplicate disk
     * name ends with an error dialog, and otherwise the add request runs and its per-item results
     * are summarised in the quota popup.
     */
    public void handleAddNewDiskEvent(DialogEvent dialogEvent)
    {
        StorageRegionViewModelBean modelBean = getModelBean();
        if(dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok)){
            if(modelBean.isNewDiskNameDuplicate()) {
                AdfUtil.showMessageDialog(
                        MESSAGE_TYPE.ERROR,
                        SSA_CONSOLE_UI_PROPERTIES_FILE,
                        "SSA_EDIT_SERVER_DISK_DUP_ERR_SUMM",
                        "SSA_EDIT_SERVER_DISK_DUP_ERR_DETAIL"
                );
            }
            else {
                try {
                    // The map holds one entry per request, keyed by name, with a Boolean telling
                    // whether that request succeeded.
                    HashMap<String,Boolean> multiplyRequestsResults = modelBean.addNewDisk();
                    // A null or empty result shows no summary popup.
                    if( multiplyRequestsResults != null && multiplyRequestsResults.size() != 0 ) {
                        Iterator iter = multiplyRequestsResults.entrySet().iterator();
                        String reqSucceedGvms = "";
                        String reqFailedGvms = "";
                        // Names are split into two strings, each name followed by an HTML line
                        // break, ready to drop into the message.
                        while( iter.hasNext() ) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            String gvmName = (String) entry.getKey();
                            Boolean addRepRes = (Boolean) entry.getValue();
                            if( addRepRes == Boolean.FALSE ) {
                                reqFailedGvms += (gvmName + "<BR>");
                            }
                            else {
                                reqSucceedGvms += (gvmName + "<BR>");
                            }
                        }
                        //Set the string as the message of the pop up
                        StorageRegionViewModelBean bean = getModelBean();
                        StringBuffer sb = new StringBuffer("<html><body>");
                        // The message key depends on which list is empty: {a=true, b=false} gives
                        // succeeded "a<BR>" and failed "b<BR>", so SSA_STORAGE_QUOTA_RESULTS is
                        // used with both strings.
                        if( reqFailedGvms.equals("")) {
                            String allSucceedStr = SSASetupViewHelper.getNLSString("SSA_STORAGE_QUOTA_ALL_SUCCEED",reqSucceedGvms);
                            sb.append(allSucceedStr);
                        }
                        else if( reqSucceedGvms.equals("")) {
                            String allFailedStr = SSASetupViewHelper.getNLSString("SSA_STORAGE_QUOTA_ALL_FAILED",reqFailedGvms);
                            sb.append(allFailedStr);
                        }
                        else {
                            String succeedFailedStr = SSASetupViewHelper.getNLSString("SSA_STORAGE_QUOTA_RESULTS",
                                                                                      reqSucceedGvms,
                                                                                      reqFailedGvms);
                            sb.append(succeedFailedStr);
                        }
                        sb.append("</body></html>");
                        // The HTML-wrapped text is stored on the model for the quota popup to
                        // show.
                        bean.setQuotaValidationMsg(sb.toString());
                        UIComponent component =
                                AdfUtil.findComponent(QUOTA_ERROR_POPUP_ID);
                        // The popup is shown only if the id resolves to a RichPopup; otherwise the
                        // message is stored but not displayed.
                        if (component instanceof RichPopup) {
                            RichPopup popup = (RichPopup) component;
                            RichPopup.PopupHints hints = new RichPopup.PopupHints();
                            popup.show(hints);
                        }
                    }
                } 
                catch (Exception e) {
                    // Any exception from the add request or from building the message ends in the
                    // generic submit-failure dialog.
                    AdfUtil.showMessageDialog(
                            MESSAGE_TYPE.ERROR,
                            SSA_CONSOLE_UI_PROPERTIES_FILE,
                            "SSA_STORAGE_REQUEST_SUBMIT_FAILURE_SUMMARY",
                            "SSA_STORAGE_REQUEST_SUBMIT_FAILURE_DETAIL"
                    );
                }
            }
        }
    }
    /**
     * Delete confirmation handler; it calls deleteSelectedDisk without checking the dialog outcome
     * and reports a thrown exception in an error dialog.
     */
    public void handleConfirmDiskDeleteEvent(DialogEvent dialogEvent)
    {
        StorageRegionViewModelBean modelBean = getModelBean();
        try {
            modelBean.deleteSelectedDisk();
        } catch (Exception e) {
            AdfUtil.showMessageDialog(
                    MESSAGE_TYPE.ERROR,
                    SSA_CONSOLE_UI_PROPERTIES_FILE,
                    "SSA_STORAGE_REQUEST_SUBMIT_FAILURE_SUMMARY",
                    "SSA_STORAGE_REQUEST_SUBMIT_FAILURE_DETAIL"
            );
        }
        // Runs after the try block, so the confirmation message follows both a normal return and a
        // caught failure.
        showConfirmationMessage("del");

    }

    /**
     * OK handler of the attach popup: submits the shared disks chosen in the attach table, then
     * closes the popup and posts the job confirmation.
     */
    public void handleAttachDiskOKEvent(ActionEvent actionEvent)
    {
        StorageRegionViewModelBean modelBean = getModelBean();
        try {
            modelBean.attachSharedDisk();
        } catch (Exception e) {
            AdfUtil.showMessageDialog(
                    MESSAGE_TYPE.ERROR,
                    SSA_CONSOLE_UI_PROPERTIES_FILE,
                    "SSA_STORAGE_REQUEST_SUBMIT_FAILURE_SUMMARY",
                    "SSA_STORAGE_REQUEST_SUBMIT_FAILURE_DETAIL"
            );
        }
        // Hiding comes after the submit so the popup stays open until the request has been
        // attempted.
        hidePopup(ATTACH_DISK_POPUP_ID);
        showConfirmationMessage("att");
    }

    /**
     * Cancel only closes the popup; the disks collected in the model stay until the next clear.
     */
    public void handleCancelAttachDiskEvent(ActionEvent actionEvent)
    {
        hidePopup(ATTACH_DISK_POPUP_ID);
    }

    /**
     * Cancels the popup with the given client id; an id that is not found or not a RichPopup is
     * ignored.
     */
    private void hidePopup(String popupID)
    {
        UIComponent component =
            AdfUtil.findComponent(popupID);
        if (component instanceof RichPopup) {
            RichPopup popup = (RichPopup) component;
            popup.cancel();
        }
    }
    
    /**
     * Builds the job-submitted confirmation from the model's message id, with the request name as
     * argument {0} and the localised home tab name as argument {1}, and shows it in the page's
     * inline message area.
     */
    public void showConfirmationMessage(String actionID)
    {
        StorageRegionViewModelBean modelBean = getModelBean();
        String successMsg =
            SSAModelUtil.getStringFromResourceBundle(modelBean.getJobSubmitMessageId());
        String homeTabName = SSAModelUtil.getStringFromResourceBundle("SSA_HOMEPAGE_HOME_TAB_NAME");
        String formattedMessage =
            MessageFormat.format(successMsg, modelBean.getConfMessageRequestName(), homeTabName);
        // The same formatted text is passed as both summary and detail.
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                                  formattedMessage,
                                  formattedMessage,
                                  true,
                                  "emT:inlineMsgParentLayout");
    }


    /**
     * Toolbar entry point for attach: it clears the disks chosen before so an earlier selection is
     * not submitted again.
     */
    public void attachButtonClicked(ActionEvent event)
    {
        getModelBean().getNewSharedDisks().clear();
        showAttachPopup(event);
    }

    /**
     * Opens the attach popup only when the first selected node is a server; a disk selection does
     * nothing.
     */
    public void showAttachPopup(ActionEvent event)
    {
        StorageRegionViewModelBean modelBean = getModelBean();
        try {
            if (modelBean.getSelectedNodeFirstElement() instanceof ServerNode) {
                // Popup data is prepared before showing, so the table is filled when it renders;
                // any Throwable here leads to the attach-failure dialog.
                modelBean.prepareAttachDiskPopupData();
                showPopup(event, getAttachDiskPopup());
            }
        } catch (Throwable e) {
            AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR,
                                      SSA_CONSOLE_UI_PROPERTIES_FILE,
                                      "SSA_EDIT_SERVER_ATT_DISK_FAIL_SUMM",
                                      "SSA_EDIT_SERVER_ATT_DISK_FAIL_DETAIL");

        }
    }

    /**
     * Recomputes which action items are rendered, from the combined target status and the Exalogic
     * flag of the selection.
     */
    private void updateMenus(List selectedRows, SelectionEvent event){
        Object rowData = selectedRows.get(0);
        if (!SSAModelUtil.isEmpty(rowData)) {
            String status = getTargetStatus(selectedRows);
            boolean isExalogic = getIsExalogic(selectedRows);
            getModelBean().getActionMenus().menuRenderer(1, status, isExalogic);
        }
    }
    
    /**
     * Returns true if any of the selected rows belongs to an Exalogic server
     */
    private boolean getIsExalogic(List selectedRows) {
        Object rowData = selectedRows.get(0);
        boolean isExalogic = false;

        if (!SSAModelUtil.isEmpty(rowData)) {

            for (int i = 0; i < selectedRows.size(); i++) {

                Object ssaTgt = selectedRows.get(i);
                if (!SSAModelUtil.isEmpty(ssaTgt)) {
                    if (ssaTgt instanceof ServerNode) {
                        ServerNode sNode = (ServerNode) ssaTgt;
                        // Each row overwrites the flag, and the break below stops at the first
                        // true, so the result is true when any row is Exalogic.
                        isExalogic = sNode.isExalogic();
                    } else if (ssaTgt instanceof ServerStorageTreeNode) {
                        ServerStorageTreeNode strNode =
                            (ServerStorageTreeNode) ssaTgt;
                        // Disk rows take the flag from their parent server.
                        isExalogic =
                                strNode.getParent().isExalogic();
                    }
                }
                if (isExalogic) { break;}
            }
        }
        return isExalogic;
    }


    /**
     * Combines the status of every selected target into one value by bitwise OR of their integer
     * forms and returns it as a string, for example "1" and "2" give "3".
     */
    private String getTargetStatus(List selectedRows)
    {
        Object rowData = selectedRows.get(0);
        // Stays 0 when the first row is empty, so "0" is returned for such a selection.
        int status = 0;

        if (!SSAModelUtil.isEmpty(rowData)) {

            for (int i = 0; i < selectedRows.size(); i++) {

                Object ssaTgt = selectedRows.get(i);
                if (!SSAModelUtil.isEmpty(ssaTgt)) {
                    String lStatus = null;
                    if (ssaTgt instanceof ServerNode) {
                        ServerNode sNode = (ServerNode) ssaTgt;
                        // Disk rows use the status of their parent server.
                        lStatus = SSAHomeDataStore.getTargetStatus(sNode);
                    } else if (ssaTgt instanceof ServerStorageTreeNode) {
                        ServerStorageTreeNode strNode =
                                (ServerStorageTreeNode) ssaTgt;
                        lStatus =
                                SSAHomeDataStore.getTargetStatus(strNode.getParent());
                    }

                    try {
                        // The first row sets the value and later rows are ORed in; a null or
                        // non-numeric status is logged and skipped, keeping the value built so
                        // far.
                        if (i == 0) {
                            status = new Integer(lStatus).intValue();
                        } else {
                            status |= new Integer(lStatus).intValue();
                        }
                    } catch (Exception ex) {
                        LOGGER.severe("Target Status was not a number or null.");
                        ex.printStackTrace();
                    }
                }
            }
        }
        // String concatenation turns the combined int into the string the menu renderer takes.
        return status + "";
    }

    /**
     * Selection listener of the attach table: the model's new-disk list is rebuilt from scratch on
     * each event, so it always matches the current selection.
     */
    public void handleAttachDiskRowSelect(SelectionEvent event)
    {
        List selectedRows = TableUtilBean.getSelectedRowData(event);
        StorageRegionViewModelBean modelBean = getModelBean();
        modelBean.getNewSharedDisks().clear();
        if (selectedRows != null) {
            for (Object data : selectedRows) {
                // Each row is expected to be a SharedDisk; only its virtual disk is stored.
                modelBean.getNewSharedDisks().add(((SharedDisk) data).getVDisk());
            }
        }
    }

    /**
     * Binding setter: the menu is filled only when it has no children yet, so a component bound
     * again with items already in it keeps them.
     */
    public void setRichActionMenu(RichMenu richActionMenu)
    {
        m_richActionMenu = richActionMenu;
        if (m_richActionMenu.getChildCount() <= 0) { buildRichActionMenu();}
    }

    public RichMenu getRichActionMenu()
    {
        return m_richActionMenu;
    }

    /**
     * Removes all items from the action menu; a failure while clearing is logged at fine level and
     * ignored.
     */
    private void clearRichActionMenu()
    {
        RichMenu menu = getRichActionMenu();
        if (menu != null) {
            try {
                menu.getChildren().clear();
            } catch (Exception e) {
                LOGGER.fine("Unexpected exception!", e);
            }
        }
    }

    /**
     * Clearing first keeps items from piling up on each rebuild; nothing is built while the menu
     * is not yet bound.
     */
    private void buildRichActionMenu()
    {
        clearRichActionMenu();
        RichMenu menu = getRichActionMenu();
        if (menu != null) {
            // Items come from the model's current menu list, which the selection handlers have
            // just updated.
            List<MenuItem> menuItems = getModelBean().getactionMenu();
            List richMenuChildren = menu.getChildren();
            addMenuItems(richMenuChildren, menuItems);
            
        }
    }

    /**
     * Turns the menu model into ADF components, putting items into UIXGroup blocks separated by
     * "splitter" entries; null items and empty groups are skipped.
     */
    private void addMenuItems(List richMenuChildren, List<MenuItem> menuItems)
    {
        if (menuItems != null && richMenuChildren != null) {
            UIXGroup group = new UIXGroup();
            for (MenuItem menuItem : menuItems) {
                if (menuItem != null) {
                    if ("splitter".equalsIgnoreCase(menuItem.getType())) {
                        // A group is closed only when it holds items, so [add, splitter, splitter,
                        // del] gives exactly two groups.
                        if (group.getChildCount() > 0) {
                            //close this group only if has any menu items
                            richMenuChildren.add(group);
                            group = new UIXGroup();
                        }
                    } else {
                        RichCommandMenuItem richCMI =
                            new RichCommandMenuItem();
                        // The component id is set to the model id so processActionMenu can find
                        // the MenuItem again.
                        richCMI.setId(menuItem.getId());
                        richCMI.setText(menuItem.getLabel());
                        richCMI.setDisabled(menuItem.getEnabled());
     
                        // Specify action binding expression 
                        String actionExpr = "#{pageFlowScope.ssa_home_storage_view.menuAction}";
                        MethodExpression actionExpression =
                            AdfUtil.methodExpression(actionExpr);
                        // Every item shares one action and one listener on this bean, so behaviour
                        // is chosen by id at click time rather than per component.
                        richCMI.setActionExpression(actionExpression);

                        // Specify method binding expression that acts 
                        // as an actionListener 
                        String actionListenerExpr =
                            "#{pageFlowScope.ssa_home_storage_view.processActionMenu}";
                        MethodExpressionActionListener actionListenerExpression =
                            AdfUtil.methodExpressionActionListener(actionListenerExpr);
                        richCMI.addActionListener(actionListenerExpression);

                        group.getChildren().add(richCMI);
                    }
                }
            }
            // The last open group is added here, since no splitter follows it.
            if (group.getChildCount() > 0) {
                richMenuChildren.add(group);
            }
        }
    }

    /**
     * Navigation outcome of the dynamically built menu items
     */
    public String menuAction(){
        // The same outcome string is returned for every item.
        return "goto_apprStorageAction";
    }
    /**
     * Setter used as a hook: the argument is ignored and the context menu is rebuilt each time it
     * is called.
     */
    public void setContextMenuRowData(Object o)
    {
        buildRichContextMenu();
    }

    /**
     * Binding setter; unlike the action menu, it does not build items here.
     */
    public void setRichContextMenu(RichMenu richContextMenu)
    {
        m_richContextMenu = richContextMenu;
    }

    public RichMenu getRichContextMenu()
    {
        return m_richContextMenu;
    }

    private void clearRichContextMenu()
    {
        RichMenu menu = getRichContextMenu();
        if (menu != null) {
            try {
                menu.getChildren().clear();
            } catch (Exception e) {
                LOGGER.fine("Unexpected exception!", e);
            }
        }
    }

    /**
     * Fills the context menu with the same items as the action menu, so both show the same choices
     * for the current selection.
     */
    private void buildRichContextMenu()
    {
        clearRichContextMenu();
        RichMenu menu = getRichContextMenu();
        if (menu != null) {
            List<MenuItem> menuItems = getModelBean().getactionMenu();
            List richMenuChildren = menu.getChildren();
            addMenuItems(richMenuChildren, menuItems);
        }
    }    
}
