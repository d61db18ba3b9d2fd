/*
 * Backs the page that creates or edits a software library test, keeping the test's entity data in
 * step between the shared `pageFlowScope.svcLibBean` and the `TestEditModel`, and choosing which
 * edit region to embed from the test type. On first render, `getDynamicTaskFlowId` calls
 * `setResources`, which prepares the entity (a fresh ATS entity in create mode) and points the
 * model at the bean's data. Changing the type updates the entity and swaps the region. Saving
 * checks the name and, in create or edit mode, the main file, then saves through the model. Saving
 * or cancelling puts the bean back in display mode.
 */
package oracle.sysman.sdkImpl.core.aslm.ui.view.swlib;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.controller.TaskFlowId;
import oracle.sysman.emSDK.core.aslm.AslmException;
import oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityData;
import oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.aslm.ui.model.swlib.SvcLibraryBean;
import oracle.sysman.sdkImpl.core.aslm.ui.model.swlib.TestEditModel;
import oracle.sysman.sdkImpl.core.aslm.ui.util.ServiceUtil;
import oracle.sysman.sdkImpl.core.aslm.util.AslmImplUtil;

public class TestEditView {
    private static final Logger m_log = Logger.getLogger(TestEditView.class);
    /**
     * Cached once `getBean` or `setResources` has read it from page flow scope; `saveAction` and
     * `setResources` always re-read it.
     */
    protected SvcLibraryBean bean     = null;
    private TestEditModel model       = null;
    /**
     * Region path and id, joined by `#`, for the current test type; stays null while
     * `getTaskFlows` has no entry for the type.
     */
    private String taskFlowId         = null;
    private Map<ServiceLibraryTestTypeEnum, String> taskFlows = null;
    
    
    public TestEditModel getModel() {
        // Looked up on first use only, then reused for the life of this object.
        if (model == null)
            model = (TestEditModel) ServiceUtil.getBean("pageFlowScope.testEditModel");
        return model;
    }
    
    /**
     * Called after a type change; `getBean` first tries page flow scope, so a new bean in create
     * mode is built only when scope has none, and it is seeded with the model's entity data.
     */
    public void refreshBean(ServiceLibraryTestTypeEnum newType) {
        if (getBean() == null) {
            setBean(new SvcLibraryBean());
            getBean().setTestViewMode("create");
            getBean().setTestEntityData(getModel().getTestEntityData());
        }
        
        // Always set to given type
        getBean().getTestEntityData().getEntity().setEntityType(newType);
        // A type missing from the map leaves the task flow id null.
        setTaskFlowId(getTaskFlows().get(newType));
    }
    
    /**
     * The model's type string is the last value seen, so picking the same type again does nothing;
     * an unmapped string is still stored in the model before the early return.
     */
    public void typeChangeListener(ValueChangeEvent e) {
        String newType = e.getNewValue().toString();
        if (newType != null && !newType.equals(getModel().getEntityType())) {
            getModel().setEntityType(newType);

            ServiceLibraryTestTypeEnum type = getModel().getTypeMapping().get(newType);
            if (type == null)
                return;
    
            refreshBean(type);
            ServiceUtil.refreshUIById("asSwCer");
        }
    }    
    
    /**
     * Shows the file-not-uploaded error dialog and returns false when the stream is null.
     */
    public boolean isFileUploaded(InputStream inStream) {
        if(inStream == null) {
            String message = ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("ERR_FILE_NOT_UPLOADED");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, null);
            return false;
        }
        return true;
    }
    
    /**
     * The data comes from two places: the name and description are read from the model's entity,
     * while the save sends the bean's test entity data, which the model is pointed at just before
     * saving.
     */
    public void saveAction(ActionEvent ae) {

        try {
            String message = null;
            setBean((SvcLibraryBean) ServiceUtil.getBean("pageFlowScope.svcLibBean"));
            ServiceLibraryEntityData entity = getBean().getTestEntityData().getEntity();

            // Check for Name
            if (getModel().getTestEntityData().getEntity().getEntityName() == null ||
                getModel().getTestEntityData().getEntity().getEntityName().length() == 0) {
                message = ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("ERR_TEST_NAME_EMPTY");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, null);
                return;
            }
            // The name and description are copied into the bean's entity before the model is
            // re-pointed at the bean's data, so the values entered survive that swap.
            entity.setEntityName(getModel().getTestEntityData().getEntity().getEntityName());
            entity.setEntityDesc(getModel().getTestEntityData().getEntity().getEntityDesc());
            
            // Check whether file has been uploaded only if current action is create or edit.
            boolean isValidated = true;
            // In any other mode the file check is skipped and `isValidated` stays true.
            if ("create".equals(getBean().getTestViewMode()) ||
                "edit".equals(getBean().getTestViewMode())) {
                isValidated = getModel().isMainFilePresent(getModel().getTestEntityData().getEntity());
            }
            
            if (!isValidated) {
                message = ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("ERR_FILE_NOT_UPLOADED");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, null);
                return;
            }
            
            getModel().setTestEntityData(getBean().getTestEntityData());
            getModel().saveTest();
            // The confirmation text depends on the mode: edit and create each have their own
            // message, both carrying the test name.
            if ("edit".equals(getBean().getTestViewMode()))
                message = ServiceUtil.getSdkcoreAslmPublicUiMsg("TEST_EDITED_SUCCESSFULLY", new Object[] { getModel().getTestEntityData().getEntity().getEntityName() });
            else if ("create".equals(getBean().getTestViewMode()))
                message = ServiceUtil.getSdkcoreAslmPublicUiMsg("TEST_CREATED_SUCCESSFULLY", new Object[] { getModel().getTestEntityData().getEntity().getEntityName() });
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, null);
            // Runs only after a successful save; on an exception the mode is left unchanged, so
            // the user stays on the form.
            releaseResources();
        } catch (AslmException ex) {
            // Each error code shown here maps to one message; all other codes are logged and show
            // the generic save error followed by the check-logs text.
            if (ex.getCode() == 310) {
                AslmImplUtil.logSevereException(m_log, "Test already exists in the software library", ex);
                ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsg("ERR_DUP_TEST_NAME", new Object[]{getModel().getTestEntityData().getEntity().getEntityName()}));
            } else if (ex.getCode() == 20221) {
                ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("INSUFFICIENT_PRIV"));
            } else {
                AslmImplUtil.logSevereException(m_log, "Error occurred while saving the test in the software library", ex);
                ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("SAVE_TEST_ERR_MSG") 
                                          + ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("CHECK_LOGS"));            
            }
        }
    }    
    
    public void cancelAction(ActionEvent ae) {
        releaseResources();
    }
    
    /**
     * Works on the bean in page flow scope, not the cached field; display mode is what closes the
     * edit form.
     */
    public void releaseResources() {
        SvcLibraryBean bean = (SvcLibraryBean) ServiceUtil.getBean("pageFlowScope.svcLibBean");
        bean.setTestViewMode("display");
    }

    public void setResources() {
        setBean((SvcLibraryBean) ServiceUtil.getBean("pageFlowScope.svcLibBean"));
        if (bean != null) {
            // Create mode always starts from a new empty entity, even if one is already there, and
            // ATS is the default type.
            if (bean.getTestEntityData().getEntity() == null || "create".equals(bean.getTestViewMode())) {
               bean.getTestEntityData().setEntity(new ServiceLibraryEntityData());
               bean.getTestEntityData().getEntity().setEntityType(ServiceLibraryTestTypeEnum.ATS);
            }
            getModel().setTestEntityData(bean.getTestEntityData());
            ServiceLibraryTestTypeEnum type = getBean().getTestEntityData().getEntity().getEntityType();
            setTaskFlowId(getTaskFlows().get(type));
            // Storing `type.value()` gives `typeChangeListener` the string it compares new
            // selections against.
            getModel().setEntityType(type.value());
        }
    }

    /**
     * Maps each test type to the region shown for editing it; only ATS and SELENIUM have entries.
     */
    private void populateTaskFlows() {
        taskFlows = new HashMap<ServiceLibraryTestTypeEnum, String>();
        taskFlows.put(ServiceLibraryTestTypeEnum.ATS, "/WEB-INF/sdk/core/aslm/regions/swlib/oats-edit-task-flow.xml#oats-edit-task-flow");
        taskFlows.put(ServiceLibraryTestTypeEnum.SELENIUM, "/WEB-INF/sdk/core/aslm/regions/swlib/sel-edit-task-flow.xml#sel-edit-task-flow");
    }
    
    public void setBean(SvcLibraryBean bean) {
        this.bean = bean;
    }

    public SvcLibraryBean getBean() {
        if (bean == null)
            setBean((SvcLibraryBean) ServiceUtil.getBean("pageFlowScope.svcLibBean"));
        return bean;
    }

    public void setTaskFlowId(String taskFlowId) {
        this.taskFlowId = taskFlowId;
    }

    public String getTaskFlowId() {
        return taskFlowId;
    }
    
    public void setTaskFlows(Map<ServiceLibraryTestTypeEnum, String> taskFlows) {
        this.taskFlows = taskFlows;
    }

    /**
     * Builds the map lazily on first call unless `setTaskFlows` supplied one.
     */
    public Map<ServiceLibraryTestTypeEnum, String> getTaskFlows() {
        if (taskFlows == null)
            populateTaskFlows();
        return taskFlows;
    }
    
    /**
     * Parses the `path#id` string into a task flow id.
     */
    public TaskFlowId getDynamicTaskFlowId() {
        if (taskFlowId == null)
            setResources();
        return TaskFlowId.parse(taskFlowId);
    }
}
