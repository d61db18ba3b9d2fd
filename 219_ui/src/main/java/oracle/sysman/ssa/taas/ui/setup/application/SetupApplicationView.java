/*
 * Backs the Applications setup page. Button handlers open the add, edit and remove popups, and
 * dialog handlers validate the bound input fields, call TaasApplicationManager and show a
 * confirmation. They then reload the view-scoped SetupApplicationViewModel and reselect a row. The
 * current application always comes from the table's selected row keys, read as Integer indexes
 * into ApplicationTableModel, so edit, remove and button state all depend on
 * getSelectedApplicationRow. After a change, the table, warning header, button group and menu link
 * are added as partial targets so only they re-render.
 */
package oracle.sysman.ssa.taas.ui.setup.application;

import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.component.rich.layout.RichPanelHeader;
import oracle.adf.view.rich.component.rich.nav.RichCommandImageLink;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.setup.common.TaasApplicationManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.ui.setup.AbstractSetupView;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * Manage Applications tab view.
 */
public class SetupApplicationView extends AbstractSetupView {
    private static final String APPLICATION_NAME_ERROR_MESSAGE_REQUIRED = "APPLICATION_NAME_ERROR_MESSAGE_REQUIRED";
    private static final String APPLICATION_ADD_CONFIRMATION = "APPLICATION_ADD_CONFIRMATION";
    private static final String APPLICATION_EDIT_CONFIRMATION = "APPLICATION_EDIT_CONFIRMATION";
    private static final String APPLICATION_DEL_CONFIRMATION = "APPLICATION_DEL_CONFIRMATION";
    private static final String ADD_APPLICATION = "TAAS_SETUPPAGE_ADD_APPLICATION_DLG_TITLE";
    private static final String EDIT_APPLICATION = "TAAS_SETUPPAGE_EDIT_APPLICATION_DLG_TITLE";
    private static final String REMOVE_APPLICATION = "TAAS_SETUPPAGE_REMOVE_APPLICATION_DLG_TITLE";
    private static final String APPLICATION_CANNOT_REMOVE = "TAAS_SETUPPAGE_APPLICATION_CANNOT_REMOVE";
    private static final String APPLICATION_NAME_ERROR_MESSAGE_DUPLICATED = "APPLICATION_NAME_ERROR_MESSAGE_DUPLICATED";
    private static final String APPLICATION_INVALID_SPACE_ERROR_MSG = "APPLICATION_INVALID_SPACE_ERROR_MSG";


    /**
     * EL expressions for the beans that hold the add and edit dialog values. Each handler
     * evaluates them on every call instead of caching the bean.
     */
    private static final String ADD_APPLICATION_FORM_EXP = "#{ssa_taas_addApplicationForm}";
    private static final String EDIT_APPLICATION_FORM_EXP = "#{ssa_taas_editApplicationForm}";
    private static final String VIEW_ID = "/ssa-taas-setup-applications";

    private static final Logger _logger = Logger.getLogger(SetupApplicationView.class);

    /**
     * Each UI binding is wrapped in a ComponentReference, and its getter returns the live
     * component, or null if JSF has not called the matching setter yet.
     */
    private ComponentReference<RichTable> rtApplicationsList;
    private ComponentReference<RichPopup> rpEditApplication;
    private ComponentReference<RichPopup> rpAddApplication;
    private ComponentReference<RichPanelGroupLayout> pglApplicationButtons;
    private ComponentReference<RichInputText> itNewApplicationName;
    private ComponentReference<RichInputText> itNewApplicationDescription;
    private ComponentReference<RichInputText> itEditApplicationName;
    private ComponentReference<RichInputText> itEditApplicationDescription;
    private ComponentReference<RichPopup> rpRemoveApplication;
    private ComponentReference<RichCommandImageLink> cilApplications;
    private ComponentReference<RichPanelHeader> phApplicationTableWarning;

    public SetupApplicationView() {
        // The model is looked up once here and kept, and every refresh in this class reloads that
        // same instance.
        applicationModel = (SetupApplicationViewModel)AdfUtil.resolveVariable("viewScope.ssa_taas_setupApplicationViewModel");
    }

    /**
     * Get Logger
     */
    @Override
    public Logger getLogger() {
        return _logger;
    }

    /**
     * Get View ID
     */
    @Override
    protected String getViewId() {
        return VIEW_ID;
    }

    /**
     * Handle "OK" button clicking event for AddApplication popup dialog.
     */
    public void addApplicationConfirmed(DialogEvent dialogEvent) {
        // Name and description are read from the form bean, but validateAddApplication checks the
        // value of the bound input component.
        ApplicationForm appForm = (ApplicationForm)AdfUtil.evaluateExpression(ADD_APPLICATION_FORM_EXP, ApplicationForm.class);
        String name = appForm.getName();
        String description = appForm.getDescription();


        // On failure the validator has already shown an error popup, and nothing is saved.
        if (!validateAddApplication()) {
            return;
        }

        // The returned id is used below to find and select the new row after the reload.
        long appId = TaasApplicationManager.addAppliction(name, description);


        String msg = getMsg(APPLICATION_ADD_CONFIRMATION, name);
        displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, null);

        // The reload must come before updateSelectedApplicationRow, which scans the freshly loaded
        // rows for appId. The partial targets are added afterwards so the response shows both the
        // new data and the new selection.
        applicationModel.refreshApplicationTableModel();
        updateSelectedApplicationRow(appId);
        refreshApplicationsTable();
        refreshApplicationButtonStatus();
        // Unlike edit, add and remove also re-render the button group and the menu link.
        refreshApplicationsMenu();
    }

    /**
     * Handle "OK" button clicking event for EditApplication popup dialog.
     */
    public void editApplicationConfirmed(DialogEvent dialogEvent) {

        ApplicationForm appForm = (ApplicationForm)AdfUtil.evaluateExpression(EDIT_APPLICATION_FORM_EXP, ApplicationForm.class);
        // Requires a selected row, because the id comes from the table selection and not from the
        // form's id.
        long id = getSelectedApplicationRow().getId();
        String name = appForm.getName();
        String description = appForm.getDescription();

        if (!validateEditApplication()) {
            return;
        }

        // The id returned by updateApplication is the one reselected after the reload.
        long appId = TaasApplicationManager.updateApplication(id, name, description);


        String msg = getMsg(APPLICATION_EDIT_CONFIRMATION, name);
        displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, null);

        applicationModel.refreshApplicationTableModel();
        updateSelectedApplicationRow(appId);
        refreshApplicationsTable();
    }


    /**
     * Handle application selection change.
     */
    public void applicationSelectionChange(SelectionEvent selectionEvent) {
        // Only re-renders the button group, whose disabled state getToolbarButtonsDisabled reads
        // from the new selection.
        refreshApplicationButtonStatus();
    }

    /**
     * Handle "Remove ..." button click event
     */
    public void removeApplication(ActionEvent actionEvent) {
        // The confirmation popup opens only when validation passes. If an environment or test
        // asset uses the application, an error popup shows instead. With nothing selected,
        // validation passes and the popup still opens.
        if (validateRemoveApplication()) {
            getRpRemoveApplication().show(new RichPopup.PopupHints());
        }

    }

    /**
     * Handle "New ..." button click event
     */
    public void addApplicationAction(ActionEvent actionEvent) {
        showNewApplicationPopup();
    }

    /**
     * Handle "Edit..." button click event
     */
    public void editApplicationAction(ActionEvent actionEvent) {
        showEditApplicationPopup();
    }

    /**
     * Handle "OK" button click event for remove Application modal dialog
     */
    public void removeApplicationConfirmed(DialogEvent dialogEvent) {
        // The selection is read again at confirm time, and with nothing selected the click does
        // nothing.
        ApplicationTableRow currentApp = getSelectedApplicationRow();
        if (currentApp == null)
            return;

        String name = currentApp.getName();
        TaasApplicationManager.deleteApplication(currentApp.getId());
        String msg = getMsg(APPLICATION_DEL_CONFIRMATION, name);
        displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, null);
        applicationModel.refreshApplicationTableModel();
        // An id of -1 fails the appId > 0 test in updateSelectedApplicationRow, so the selection
        // becomes key -1, meaning no row.
        updateSelectedApplicationRow(-1);
        refreshApplicationsTable();
        refreshApplicationButtonStatus();
        refreshApplicationsMenu();
    }

    /**
     * Get application button disabled status
     */
    public boolean getToolbarButtonsDisabled() {
        // True when nothing is selected or the selected key does not resolve to an
        // ApplicationTableRow.
        return (getSelectedApplicationRow() == null);
    }

    /**
     * Get current selected application row
     */
    private ApplicationTableRow getSelectedApplicationRow() {
        // Only the first selected key is used. A key that is not an Integer, a key the table
        // cannot make available, or row data of another type all give null.
        ApplicationTableRow ret = null;
        RowKeySet rks = getRtApplicationsList().getSelectedRowKeys();
        if (rks != null && rks.getSize() > 0) {
            Object temp = rks.iterator().next();
            Integer rowKey = null;
            if (temp instanceof Integer) {
                rowKey = (Integer)temp;
            }
            if (rowKey != null && getRtApplicationsList().isRowAvailable(rowKey)) {
                Object tempTd = getRtApplicationsList().getRowData(rowKey);
                if (tempTd instanceof ApplicationTableRow) {
                    ApplicationTableRow row = (ApplicationTableRow)tempTd;
                    ret = row;
                }
            }
            return ret;
        } else
            return ret;

    }

    /**
     * Refresh application tool bar button status
     */
    private void refreshApplicationButtonStatus() {
        // Making the group a partial target re-renders the buttons, so their disabled binding is
        // evaluated again in this response.
        AdfUtil.addPartialTarget(getPglApplicationButtons());
    }

    /**
     * Refresh Applications menu status
     */
    private void refreshApplicationsMenu() {
        AdfUtil.addPartialTarget(getCilApplications());
    }

    /**
     * Refresh Applications table
     */
    private void refreshApplicationsTable() {
        AdfUtil.addPartialTarget(getRtApplicationsList());
        AdfUtil.addPartialTarget(getPhApplicationTableWarning());
    }

    /**
     * Checks run in order and stop at the first failure, so at most one error popup appears: an
     * empty name, then a leading or trailing space, then a name already stored. For example, "
     * web" fails the space check and no name lookup is made.
     */
    private boolean validateAddApplication() {
        boolean valid = true;
        Object appName = getItNewApplicationName().getValue();
        String errorTitle = getMsg(ADD_APPLICATION);
        if (StringUtil.isNullOrEmpty(appName)) {
            valid = false;

            displayPopupMessage(getItNewApplicationName(), AdfUtil.MESSAGE_TYPE.ERROR, errorTitle,
                                getMsg(APPLICATION_NAME_ERROR_MESSAGE_REQUIRED));
        }
        if (valid) {
            // Only the plain space character at either end is tested, and the cast assumes a
            // non-empty value is a String.
            if(((String)appName).startsWith(" ")||((String)appName).endsWith(" ")) {
                valid = false;
                displayPopupMessage(getItNewApplicationName(), AdfUtil.MESSAGE_TYPE.ERROR, errorTitle,
                                    getMsg(APPLICATION_INVALID_SPACE_ERROR_MSG,(String)appName));
            }
        }
        
        // The duplicate lookup goes to TaasApplicationManager, so it is checked against stored
        // applications and not against the rows shown in the table.
        if (valid && isApplicationNameExisted((String)appName)) {
            valid = false;
            displayPopupMessage(getItNewApplicationName(), AdfUtil.MESSAGE_TYPE.ERROR, errorTitle,
                                getMsg(APPLICATION_NAME_ERROR_MESSAGE_DUPLICATED));
        }

        return valid;
    }

    // Keeping the selected application's own name is not reported as a duplicate.
    private boolean validateEditApplication() {
        boolean valid = true;
        String errorTitle = getMsg(EDIT_APPLICATION);
        Object appName = getItEditApplicationName().getValue();
        if (StringUtil.isNullOrEmpty(appName)) {
            valid = false;

            displayPopupMessage(getItEditApplicationName(), AdfUtil.MESSAGE_TYPE.ERROR, errorTitle,
                                getMsg(APPLICATION_NAME_ERROR_MESSAGE_REQUIRED));
        }


        if (valid) {
            if(((String)appName).startsWith(" ")||((String)appName).endsWith(" ")) {
                valid = false;
                displayPopupMessage(getItEditApplicationName(), AdfUtil.MESSAGE_TYPE.ERROR, errorTitle,
                                    getMsg(APPLICATION_INVALID_SPACE_ERROR_MSG,(String)appName));            }
        }
        
        if (valid) {
            // The comparison is exact and case-sensitive, so renaming "App" to "app" still runs
            // the duplicate lookup. This line also requires a selected row.
            if (!getSelectedApplicationRow().getName().equals((String)appName)) {
                if (isApplicationNameExisted((String)appName)) {
                    valid = false;
                    displayPopupMessage(getItEditApplicationName(), AdfUtil.MESSAGE_TYPE.ERROR, errorTitle,
                                        getMsg(APPLICATION_NAME_ERROR_MESSAGE_DUPLICATED));
                }
            }
        }

        return valid;
    }

    /**
     * Returns true when nothing is selected, which leaves removeApplicationConfirmed to ignore the
     * click.
     */
    private boolean validateRemoveApplication() {
        boolean valid = true;
        ApplicationTableRow currentApp = getSelectedApplicationRow();
        if (currentApp != null) {
            // The long id is narrowed to int for the environment lookup.
            int appId = (int)currentApp.getId();
            try {
                List<Environment> listEnvironment = EnvironmentManager.getInstance().listEnvironmentByApplicationId(appId);
                // Environments are checked first, and because || short-circuits, the test-asset
                // scan runs only when no environment is found.
                if ((listEnvironment != null && listEnvironment.size() > 0) || isSelectedApplicationUsedInTestAsset()) {
                    valid = false;
                    String errorTitle = getMsg(REMOVE_APPLICATION);
                    displayPopupMessage("", AdfUtil.MESSAGE_TYPE.ERROR, errorTitle, getMsg(APPLICATION_CANNOT_REMOVE));
                }
            } catch (Exception ex) {
                _logger.warning(ex.getLocalizedMessage(), ex);
                valid = false;
                displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(REMOVE_APPLICATION), ex.getLocalizedMessage(), ex);
            }
        }

        return valid;
    }

    private boolean isSelectedApplicationUsedInTestAsset() throws Exception {
        boolean isInUse = false;

        TestConsoleSearchManager tcm = new TestConsoleSearchManager();

        // Every test asset is fetched, with all filters null, and then searched by application
        // id. A failed lookup is passed on; validateRemoveApplication shows it and blocks the removal.
        List<TestAsset> listAsset = tcm.listTestAssets(null, null, null, null, null);
        // The selection is read again here, and with nothing selected the application is reported
        // as not in use.
        ApplicationTableRow currentApp = getSelectedApplicationRow();
        if (currentApp != null) {
            for (TestAsset asset : listAsset) {
                if (asset.getApplicationId() == currentApp.getId()) {
                    isInUse = true;
                    // Stops at the first asset that matches.
                    break;
                }
            }
        }

        return isInUse;
    }

    private boolean isApplicationNameExisted(String name) {
        return TaasApplicationManager.isApplicationNameExisting(name);
    }

    private void showNewApplicationPopup() {
        RichPopup.PopupHints ph = new RichPopup.PopupHints();
        getRpAddApplication().show(ph);
    }

    private void showEditApplicationPopup() {
        RichPopup.PopupHints ph = new RichPopup.PopupHints();
        getRpEditApplication().show(ph);
    }

    /**
     * copy current application to the edit form.
     */
    private void currentApplication2EditForm() {
        // With nothing selected the form is reset, so it does not keep the values of the last
        // application edited.
        ApplicationForm appForm = (ApplicationForm)AdfUtil.evaluateExpression(EDIT_APPLICATION_FORM_EXP, ApplicationForm.class);
        ApplicationTableRow currentApp = getSelectedApplicationRow();
        if (currentApp == null) {
            appForm.reset();
        } else {
            appForm.setId(currentApp.getId());
            appForm.setName(currentApp.getName());
            appForm.setDescription(currentApp.getDescription());
        }
    }


    /**
     * Update selected application row
     */
    private void updateSelectedApplicationRow(long appId) {
        // Scans the reloaded table model for the row whose id equals appId, sets that index as the
        // table's only selected key, and queues a SelectionEvent from the old keys to the new
        // ones. For example, rows with ids 7, 12 and 30 and appId 12 give key 1. An appId of 0 or
        // less, an empty table or an id not found give key -1.
        int size = applicationModel.getApplicationTableModel().getRowCount();
        // The old keys are captured before setSelectedRowKeys replaces them, because the event
        // needs them as its old value.
        RowKeySet oldSelRows = getRtApplicationsList().getSelectedRowKeys();

        RowKeySet newSelRows = new RowKeySetImpl();
        int idx = -1;
        if (size > 0 && appId > 0) {
            for (int i = 0; i < size; i++) {
                ApplicationTableRow row = applicationModel.getApplicationTableModel().getRow(i);
                if (appId == row.getId()) {
                    idx = i;
                    break;
                }
            }
        }

        // if row is not found, idx == -1, means no row selected
        newSelRows.add(idx);
        // idx is autoboxed to an Integer key, the only key type getSelectedApplicationRow accepts.
        getRtApplicationsList().setSelectedRowKeys(newSelRows);

        SelectionEvent selectionEvent = new SelectionEvent(oldSelRows, newSelRows, getRtApplicationsList());

        // The event is queued, not delivered at once, and the JSF lifecycle delivers it later in
        // this request.
        getRtApplicationsList().queueEvent(selectionEvent);
    }

    /**
     * Bind method for rtApplicationsList
     */
    public void setRtApplicationsList(RichTable rtApplicationsList) {
        // JSF calls this when it builds the view. The component is held through a
        // ComponentReference rather than directly.
        this.rtApplicationsList = ComponentReference.newUIComponentReference(rtApplicationsList);
    }

    public RichTable getRtApplicationsList() {
        return rtApplicationsList == null ? null : rtApplicationsList.getComponent();
    }


    /**
     * Bind method for rpEditApplication.
     */
    public void setRpEditApplication(RichPopup rpEditApplication) {
        this.rpEditApplication = ComponentReference.newUIComponentReference(rpEditApplication);
    }

    public RichPopup getRpEditApplication() {
        return rpEditApplication == null ? null : rpEditApplication.getComponent();
    }

    /**
     * Bind method for rpAddApplication.
     */
    public void setRpAddApplication(RichPopup rpAddApplication) {
        this.rpAddApplication = ComponentReference.newUIComponentReference(rpAddApplication);
    }

    public RichPopup getRpAddApplication() {
        return rpAddApplication == null ? null : rpAddApplication.getComponent();
    }

    /**
     * Bind method for pglApplicationButtons.
     */
    public void setPglApplicationButtons(RichPanelGroupLayout pglApplicationButtons) {
        this.pglApplicationButtons = ComponentReference.newUIComponentReference(pglApplicationButtons);
    }

    public RichPanelGroupLayout getPglApplicationButtons() {
        return pglApplicationButtons == null ? null : pglApplicationButtons.getComponent();
    }

    /**
     * Assigned only in the constructor.
     */
    private SetupApplicationViewModel applicationModel;

    /**
     * Bind method for itNewApplicationName.
     */
    public void setItNewApplicationName(RichInputText itNewApplicationName) {
        this.itNewApplicationName = ComponentReference.newUIComponentReference(itNewApplicationName);
    }

    public RichInputText getItNewApplicationName() {
        return itNewApplicationName == null ? null : itNewApplicationName.getComponent();
    }

    /**
     * Bind method for itNewApplicationDescription.
     */
    public void setItNewApplicationDescription(RichInputText itNewApplicationDescription) {
        this.itNewApplicationDescription = ComponentReference.newUIComponentReference(itNewApplicationDescription);
    }

    public RichInputText getItNewApplicationDescription() {
        return itNewApplicationDescription == null ? null : itNewApplicationDescription.getComponent();
    }

    /**
     * Bind method for itEditApplicationName.
     */
    public void setItEditApplicationName(RichInputText itEditApplicationName) {
        this.itEditApplicationName = ComponentReference.newUIComponentReference(itEditApplicationName);
    }

    public RichInputText getItEditApplicationName() {
        return itEditApplicationName == null ? null : itEditApplicationName.getComponent();
    }

    /**
     * Bind method for itEditApplicationDescription.
     */
    public void setItEditApplicationDescription(RichInputText itEditApplicationDescription) {
        this.itEditApplicationDescription = ComponentReference.newUIComponentReference(itEditApplicationDescription);
    }

    public RichInputText getItEditApplicationDescription() {
        return itEditApplicationDescription == null ? null : itEditApplicationDescription.getComponent();
    }

    /**
     * Bind method for rpRemoveApplication.
     */
    public void setRpRemoveApplication(RichPopup rpRemoveApplication) {
        this.rpRemoveApplication = ComponentReference.newUIComponentReference(rpRemoveApplication);
    }

    public RichPopup getRpRemoveApplication() {
        return rpRemoveApplication == null ? null : rpRemoveApplication.getComponent();
    }

    /**
     * Binds the Applications menu link, which is re-rendered after an add or a remove.
     */
    public void setCilApplications(RichCommandImageLink cilApplications) {
        this.cilApplications = ComponentReference.newUIComponentReference(cilApplications);
    }

    public RichCommandImageLink getCilApplications() {
        return cilApplications == null ? null : cilApplications.getComponent();
    }


    /**
     * Bind method for phApplicationTableWarning.
     */
    public void setPhApplicationTableWarning(RichPanelHeader phApplicationTableWarning) {
        this.phApplicationTableWarning = ComponentReference.newUIComponentReference(phApplicationTableWarning);
    }

    public RichPanelHeader getPhApplicationTableWarning() {
        return phApplicationTableWarning == null ? null : phApplicationTableWarning.getComponent();
    }


    /**
     * Takes a PopupFetchEvent, so it runs as a popup fetch listener and fills the edit form from
     * the current selection before the popup content is sent.
     */
    public void beforeFetchEditApplicationDialog(PopupFetchEvent popupFetchEvent) {
        currentApplication2EditForm();
    }
}
