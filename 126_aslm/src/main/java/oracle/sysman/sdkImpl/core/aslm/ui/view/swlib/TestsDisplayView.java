/*
 * Backs the software library tests list page: a searchable table, a detail region in a splitter
 * that opens on selection, and add, edit and delete actions. A table selection stores the chosen
 * entity in the `TestsDisplayModel` from page flow scope, rebuilds this view's own
 * `SvcLibraryBean`, and picks the display region for the test's type. Add and edit pass the view
 * mode and entity data on to the shared `pageFlowScope.svcLibBean` through `releaseResources`.
 * Delete runs from a confirmation dialog, and search reloads the list with the search criteria.
 * Both finish through `refreshPage`, which clears the selection, collapses the splitter and
 * repaints the toolbars.
 */
package oracle.sysman.sdkImpl.core.aslm.ui.view.swlib;

import java.util.HashMap;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.core.aslm.AslmException;
import oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.aslm.data.TestEntityData;
import oracle.sysman.sdkImpl.core.aslm.ui.model.swlib.SvcLibraryBean;
import oracle.sysman.sdkImpl.core.aslm.ui.model.swlib.TestsDisplayModel;
import oracle.sysman.sdkImpl.core.aslm.ui.util.ServiceUtil;
import oracle.sysman.sdkImpl.core.aslm.util.AslmImplUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class TestsDisplayView {
    
    private static final Logger m_log = Logger.getLogger(TestsDisplayView.class);
    
    private RichTable m_testTable     = null;
    /**
     * Starts collapsed; it opens on the first selection and closes again in `refreshPage`.
     */
    private boolean splitterCollapsed = true;
    private String taskFlowId         = null;
    /**
     * Held only by this view and, unlike the edit view, never read from page flow scope;
     * `refreshBean` creates it when null.
     */
    protected SvcLibraryBean bean     = null;
    /**
     * One-shot flag, consumed by `isRefreshNeeded`.
     */
    private boolean refreshNeeded     = false;
    /**
     * Non-null only while a row is selected, which is what turns on the edit and delete buttons.
     */
    private RowKeySet selectedRow     = null;
    private Map<ServiceLibraryTestTypeEnum, String> taskFlows = null;
    private SwlibSearchCriteriaBean swlibSrchCriteriaBean = null;
    
    /**
     * Until a row is selected, the detail region defaults to the ATS display flow.
     */
    public TestsDisplayView() {
        setTaskFlowId("/WEB-INF/sdk/core/aslm/regions/swlib/oats-display-task-flow.xml#oats-display-task-flow");
        swlibSrchCriteriaBean = new SwlibSearchCriteriaBean();
    }
    
    public TaskFlowId getDynamicTaskFlowId() {
        return TaskFlowId.parse(taskFlowId);
    }

    /**
     * The mode must be set before `releaseResources`, which copies it to the shared bean and, for
     * create, gives it a new empty `TestEntityData`.
     */
    public void addButtonActionListener(ActionEvent ae) {    
        getModel().setTestViewMode("create");
        releaseResources();
    }
    
    /**
     * The privilege check throws `AslmException` to refuse; only when it passes does the method
     * return the `gotoEditPage` outcome. Returning null keeps the user on this page.
     */
    public String editButtonAction() {
        if (getBean() != null && getBean().getTestEntityData() != null) {
            try {
                // Mode and selected entity are set on the model before `releaseResources` copies
                // them to the shared bean for the edit page.
                getModel().hasEditSwlibPriv(getBean().getTestEntityData());
                getModel().setTestViewMode("edit");
                getModel().setSelectedTestEntityData(getBean().getTestEntityData());
                releaseResources();
                return "gotoEditPage";
            } catch (AslmException ex) {
                if (ex.getCode() == 20221) {
                    ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("INSUFFICIENT_PRIV"));
                } else {
                    ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("DELETE_TEST_ERR_MSG") 
                                              + ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("CHECK_LOGS"));
                }
            }
        }
        return null;
    }
    
    public void popupDialogueListener(DialogEvent dialogEvent) {
        // Only the OK outcome deletes; the page is refreshed after the delete attempt whether it
        // succeeded or not.
        if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok))  {
             deleteTest();
             refreshPage();
        }
    }
    
    /**
     * Returns null when nothing is selected; otherwise it fills in the selected test's name.
     */
    public String getDeleteConfirmationMsg() {
        if(null != getModel().getSelectedTestEntityData()) {
            return ServiceUtil.getSdkcoreAslmPublicUiMsg("TEST_DELETION_CONFIRMATION_MSG", new Object [] {getModel().getSelectedTestEntityData().getEntity().getEntityName()});
        }
        return null;
    }      
    
    /**
     * Deletes the table's selected row, but the confirmation names the model's selected entity.
     * The message is built before that selection is cleared, because afterwards the name can no
     * longer be read.
     */
    public void deleteTest() {
        try {
            TestEntityData selectedEntity = (TestEntityData) getTestTable().getSelectedRowData();
            getModel().deleteEntity(selectedEntity);
            String confirmationMessage = ServiceUtil.getSdkcoreAslmPublicUiMsg("TEST_DELETED_SUCCESSFULLY", new Object [] {getModel().getSelectedTestEntityData().getEntity().getEntityName()});
            getModel().setSelectedTestEntityData(null);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, confirmationMessage, null);
            if (getTestTable() != null && getTestTable().getSelectedRowKeys() != null)
                getTestTable().getSelectedRowKeys().clear();
            setSelectedRow(null); 
            // With the selection now null, `refreshBean` switches the detail region back to the
            // ATS display flow.
            refreshBean();
            setRefreshNeeded(true);
        } catch (AslmException ex) {
            // Each error code shown here maps to one message; all other codes are logged and show
            // the generic delete error followed by the check-logs text.
            if (ex.getCode() == -4) {
                ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("SWLIBURN_TEST_ASSOC_MSG"));
            } else if (ex.getCode() == 20221) {
                ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("INSUFFICIENT_PRIV"));
            } else {
                AslmImplUtil.logSevereException(m_log, "Error occurred while deleting a test from software library", ex);
                ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("DELETE_TEST_ERR_MSG") 
                                          + ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("CHECK_LOGS"));
            }
        }
    }
    
    /**
     * The detail bean always shows the model's selected entity in display mode. For example,
     * selecting a SELENIUM test picks the sel display flow, and no selection falls back to ATS.
     */
    public void refreshBean() {
        if (getBean() == null)
            setBean(new SvcLibraryBean());
        getBean().setTestViewMode("display");
        getBean().setTestEntityData(getModel().getSelectedTestEntityData());
        if (getModel().getSelectedTestEntityData() == null) {
            setTaskFlowId(getTaskFlows().get(ServiceLibraryTestTypeEnum.ATS));
        } else {
            setTaskFlowId(getTaskFlows().get(getModel().getSelectedTestEntityData().getEntity().getEntityType()));        
        }
    }
    
    public void tableSelectionEventListener(SelectionEvent se) {
        TestEntityData selectedEntity = (TestEntityData) getTestTable().getSelectedRowData();
        setSelectedRow(getTestTable().getSelectedRowKeys());
        getModel().setSelectedTestEntityData(selectedEntity);
        refreshBean();
        // The splitter is repainted only when it actually opens; the two toolbars are repainted on
        // every selection so their enabled state follows `selectedRow`.
        if (isSplitterCollapsed()) {
            setSplitterCollapsed(false);
            ServiceUtil.refreshUIById("ps1");
        }
        ServiceUtil.refreshUIById("ctb2");
        ServiceUtil.refreshUIById("ctb3");
        setRefreshNeeded(true);
    }
    
    /**
     * Loads the test list through the model using the current search criteria, but only when the
     * software library is configured; otherwise it logs and shows the not-configured error.
     */
    public void setResources() {
        try {
            getModel();
            if (TestsDisplayModel.isSwlibConfigured()) {
                getModel().updateEntityList(swlibSrchCriteriaBean);            
            } else {
                m_log.severe("Software library not properly configured", new Object[] {});
                ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("ERR_SWLIB_NOT_CONFIGURED"));                            
            }
        } catch (AslmException ex) {
            AslmImplUtil.logSevereException(m_log, "Error occurred while searching the list of tests in software library", ex);
            ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("SEARCH_TEST_ERR_MSG") 
                                      + ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("CHECK_LOGS"));
        } catch (IllegalArgumentException ex) {
        // Search issue with misconfigured swlib
            if (!TestsDisplayModel.isSwlibConfigured()) {
                AslmImplUtil.logSevereException(m_log, "Software library not properly configured", ex);
                ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("ERR_SWLIB_NOT_CONFIGURED"));                            
            }
            else {
                AslmImplUtil.logSevereException(m_log, "Error occurred while searching the list of tests in software library", ex);
                ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("SEARCH_TEST_ERR_MSG") 
                                          + ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("CHECK_LOGS"));
            }
        }
        
    }
    
    /**
     * Works on the shared bean in page flow scope rather than this view's field: create mode gets
     * an empty entity, and any other mode gets the model's selected entity. The table selection
     * keys are cleared even when that bean is missing.
     */
    public void releaseResources() {
        SvcLibraryBean bean = (SvcLibraryBean) ServiceUtil.getBean("pageFlowScope.svcLibBean");        
        if (bean != null) {
            bean.setTestViewMode(getModel().getTestViewMode());
            if ("create".equals(bean.getTestViewMode())) {
                bean.setTestEntityData(new TestEntityData());
            } else {
                bean.setTestEntityData(getModel().getSelectedTestEntityData());
            }
        }
        if (getTestTable() != null && getTestTable().getSelectedRowKeys() != null)
            getTestTable().getSelectedRowKeys().clear();
    }

    /**
     * Maps each test type to its read-only display region; only ATS and SELENIUM have entries.
     */
    public void populateTaskFlows() {
        taskFlows = new HashMap<ServiceLibraryTestTypeEnum, String>();
        taskFlows.put(ServiceLibraryTestTypeEnum.ATS, "/WEB-INF/sdk/core/aslm/regions/swlib/oats-display-task-flow.xml#oats-display-task-flow");
        taskFlows.put(ServiceLibraryTestTypeEnum.SELENIUM, "/WEB-INF/sdk/core/aslm/regions/swlib/sel-display-task-flow.xml#sel-display-task-flow");
    }
    
    /**
     * Not cached, so each call reads the current model from page flow scope.
     */
    public TestsDisplayModel getModel() {
        return (TestsDisplayModel)ServiceUtil.getBean("pageFlowScope.testsDisplayModel");
    }
    
    public void setTestTable(RichTable m_testTable) {
        this.m_testTable = m_testTable;
    }

    public RichTable getTestTable() {
        return m_testTable;
    }

    public void setSplitterCollapsed(boolean splitterCollapsed) {
        this.splitterCollapsed = splitterCollapsed;
    }

    public boolean isSplitterCollapsed() {
        return splitterCollapsed;
    }
    
    public void setBean(SvcLibraryBean bean) {
        this.bean = bean;
    }

    public SvcLibraryBean getBean() {
        return bean;
    }

    public void setRefreshNeeded(boolean refreshNeeded) {
        this.refreshNeeded = refreshNeeded;
    }

    /**
     * Reports true once per `setRefreshNeeded(true)`. For example, after a selection the first
     * call returns true and a second returns false.
     */
    public boolean isRefreshNeeded() {
        if (refreshNeeded) {
            refreshNeeded = false;
            return true;
        }
        return false;
    }
    
    public void setTaskFlowId(String taskFlowId) {
        this.taskFlowId = taskFlowId;
    }

    public String getTaskFlowId() {
        return taskFlowId;
    }

    public void setSelectedRow(RowKeySet selectedRow) {
        this.selectedRow = selectedRow;
    }

    public RowKeySet getSelectedRow() {
        return selectedRow;
    }

    /**
     * Add needs a configured library and the create privilege; edit and delete need a configured
     * library and a selected row.
     */
    public boolean isAddEnabled() {
        return TestsDisplayModel.isSwlibConfigured() && getModel().isCreateSwlibPriv();
    }
    
    public boolean isEditEnabled() {
        return TestsDisplayModel.isSwlibConfigured() && null != selectedRow;
    }
    
    public boolean isDeleteEnabled() {
        return TestsDisplayModel.isSwlibConfigured() && null != selectedRow;
    }
    
    public void setTaskFlows(Map<ServiceLibraryTestTypeEnum, String> taskFlows) {
        this.taskFlows = taskFlows;
    }

    /**
     * Built lazily on first call unless `setTaskFlows` supplied one; a type with no entry gives a
     * null task flow id.
     */
    public Map<ServiceLibraryTestTypeEnum, String> getTaskFlows() {
        if (taskFlows == null)
            populateTaskFlows();
        return taskFlows;
    }
    
    public void setSwlibSrchCriteriaBean(SwlibSearchCriteriaBean swlibSrchCriteriaBean) {
        this.swlibSrchCriteriaBean = swlibSrchCriteriaBean;
    }

    public SwlibSearchCriteriaBean getSwlibSrchCriteriaBean() {
        return swlibSrchCriteriaBean;
    }
    
    /**
     * Order matters: the shared bean and selection are reset first, then the list is reloaded,
     * then the page is refreshed.
     */
    public void handleSimpleSearch(ActionEvent ae) {
        releaseResources(); 
        setResources();
        refreshPage(); 
    }
    
    /**
     * Resets the detail region from the model's selection, drops the table selection, collapses
     * the splitter and repaints it with both toolbars.
     */
    private void refreshPage() {
        refreshBean();
        setSelectedRow(null); 
        if (getTestTable() != null && getTestTable().getSelectedRowKeys() != null)
            getTestTable().getSelectedRowKeys().clear();
        setSplitterCollapsed(true);
        ServiceUtil.refreshUIById("ps1");
        ServiceUtil.refreshUIById("ctb2");
        ServiceUtil.refreshUIById("ctb3");
        setRefreshNeeded(true);
    }
}
