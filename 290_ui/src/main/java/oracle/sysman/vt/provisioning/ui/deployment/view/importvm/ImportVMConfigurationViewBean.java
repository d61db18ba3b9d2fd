/*
 * Backs the configuration step of the import-VM flow. Each method fetches its page models from
 * page-flow scope again instead of relying on fields set by another call. goNext runs validate
 * first and then applyData. applyData sets the virtualization context and then passes the request
 * and its metadata to the import manager; a failure at either step shows a generic error and keeps
 * the user on the page. The value-change handlers repaint fields that depend on VM size, and reset
 * the CPU priority and cap spinboxes.
 */
package oracle.sysman.vt.provisioning.ui.deployment.view.importvm;

import java.sql.SQLException;
import java.util.Iterator;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.input.RichInputNumberSpinbox;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.importvm.ImportVMConfigurationPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.importvm.ImportVMPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

/**
 * Views class to work with model and application logic as an association
 * between view and model
 * 
 */
public class ImportVMConfigurationViewBean {

    /**
     * Both fields are null until applyData, validate or vmSizeChangeHandler assigns them.
     */
    private ImportVMPageModel             importVMPageModel;
    private ImportVMConfigurationPageModel configPageModel;
    private static final Logger           _logger = Logger
        .getLogger(ImportVMConfigurationViewBean.class);

    /**
     * Applies data to corresponding page model from view. Returns false when the context could
     * not be set or the request could not be updated.
     */
    public boolean applyData() {
        // Both models are looked up on every call, so the values saved are the ones currently in
        // page-flow scope.
        importVMPageModel = (ImportVMPageModel) DeploymentUtil
            .getPageModelFromPageFlowScope("importVMPageModel");
        configPageModel = (ImportVMConfigurationPageModel) DeploymentUtil
            .getPageModelFromPageFlowScope("importVMConfigurationPageModel");

        // A failure to set the context is reported and stops the method, so the request is not
        // updated.
        try {
            // The context holds the execution context's connection and the page model's locale
            // under "VT", and it must be set before the manager is used below.
            VirtualizationContext.setContext(EMExecutionContext.getExecutionContext()
                .getConnection(), "VT", importVMPageModel.getLocale());
        }
        catch (SQLException e) {
            _logger.severe(e.getMessage(), e);
            DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
            return false;
        }

        try {
            // The cast goes through Object, so the compiler accepts it whatever getInstance
            // declares; if the returned object is not an ImportVMManager, a ClassCastException is
            // thrown at run time.
            ImportVMManager mgr = (ImportVMManager) (Object) DeploymentManager
                .getInstance(RequestType.IMPORT_GVM);
            // The request metadata passed here carries the GVM name that validate checks before
            // goNext calls this method.
            mgr.updateRequest(importVMPageModel.getImportVMRequest(), importVMPageModel
                .getRequestMetadata());
            return true;
        }
        catch (RequestMgmtException e) {
            DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
            _logger.severe(e.getMessage(), e);
            return false;
        }
    }

    /**
     * Validates if name of the gvm is valid & not empty
     * 
     * @return true if everything gets validate properly.
     */
    public boolean validate() {
        // Only the request page model is needed here; the configuration model is not touched.
        importVMPageModel = (ImportVMPageModel) DeploymentUtil
            .getPageModelFromPageFlowScope("importVMPageModel");
        // The empty check runs first, so an empty name gets the empty-name message rather than the
        // format message. Both messages are attached to the emT:gvmName component.
        if (DeploymentUtil.checkIfEmpty(importVMPageModel.getRequestMetadata().getGvmName())) {
            DeploymentUtil.showErrorMessage("emT:gvmName",
                "GVM_PREFIX_NAME_EMPTY_ERROR_MSG", "GVM_PREFIX_NAME_EMPTY_ERROR_MSG");
            return false;
        }
        if (DeploymentUtil.containsNonAlphaNumeric(importVMPageModel.getRequestMetadata()
            .getGvmName())) {
            DeploymentUtil.showErrorMessage("emT:gvmName",
                "GVM_PREFIX_NAME_FORMAT_ERROR_MSG", "GVM_PREFIX_NAME_FORMAT_ERROR_MSG");
            return false;
        }
        return true;
    }

    /**
     * applyData runs only after validation passes. If either step fails, the null outcome keeps
     * the page.
     */
    public String goNext() {
        if (validate()) {
            return applyData() ? "next" : null;
        }
        else {
            return null;
        }
    }

    public void vmSizeChangeHandler(ValueChangeEvent valueChangeEvent) {
        String vmSizeVal = (String) valueChangeEvent.getNewValue();
        // A null new value is ignored. Otherwise updateVMSize recalculates the model, and the six
        // components that show size-related fields are repainted.
        if (vmSizeVal != null) {
            configPageModel = (ImportVMConfigurationPageModel) DeploymentUtil
                .getPageModelFromPageFlowScope("importVMConfigurationPageModel");
            configPageModel.updateVMSize(vmSizeVal);
            AdfUtil.addPartialTarget("emT:it41");
            AdfUtil.addPartialTarget("emT:maxMemoryId");
            AdfUtil.addPartialTarget("emT:memoryId");
            AdfUtil.addPartialTarget("emT:maxNumberOfCpuId");
            AdfUtil.addPartialTarget("emT:numberOfCpuId");
            AdfUtil.addPartialTarget("emT:pfl111");
        }
    }

    public void handleCpuPriorityValueChanged(ValueChangeEvent valueChangeEvent) {
        VCPUSchedulingPriority priority = (VCPUSchedulingPriority) valueChangeEvent
            .getNewValue();
        VCPUSchedulingPriority oldpriority = (VCPUSchedulingPriority) valueChangeEvent
            .getOldValue();
        RichInputNumberSpinbox rchin = (RichInputNumberSpinbox) AdfUtil
            .findComponent("emT:ins1");
        // Queued messages for the spinbox are deleted only on a switch from a custom priority to a
        // non-custom one; the iterator's remove takes each message out of the FacesContext.
        if (!priority.isCustom()) {
            if (oldpriority.isCustom()) {
                // remove the warning messages
                FacesContext adfContext = FacesContext.getCurrentInstance();
                Iterator<FacesMessage> itr = adfContext.getMessages(rchin.getClientId(adfContext));
                while (itr.hasNext()) {
                    itr.next();
                    itr.remove();
                }
            }
        }
        // The spinbox is reset on every change, whichever branch ran, so any submitted value it
        // held is dropped and it shows the model value again when repainted.
        rchin.resetValue();
        AdfUtil.addPartialTarget(rchin);
    }

    /**
     * Applies the same message clearing and reset to the cap spinbox emT:ins2 that the priority
     * handler applies to emT:ins1.
     */
    public void handleCpuCapValueChanged(ValueChangeEvent valueChangeEvent) {
        VCPUSchedulingCap cap = (VCPUSchedulingCap) valueChangeEvent.getNewValue();
        VCPUSchedulingCap oldcap = (VCPUSchedulingCap) valueChangeEvent.getOldValue();
        RichInputNumberSpinbox rchin = (RichInputNumberSpinbox) AdfUtil
            .findComponent("emT:ins2");

        if (!cap.isCustom()) {
            if (oldcap.isCustom()) {
                // remove the warning messages
                FacesContext adfContext = FacesContext.getCurrentInstance();
                Iterator<FacesMessage> itr = adfContext.getMessages(rchin.getClientId(adfContext));
                while (itr.hasNext()) {
                    itr.next();
                    itr.remove();
                }
            }
        }
        rchin.resetValue();
        AdfUtil.addPartialTarget(rchin);
    }
}
