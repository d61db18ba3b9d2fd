/*
 * Backs a page that creates or edits an IP reservation. Every handler resolves a page-flow-scoped
 * page model and works on it, not on local copies. Table selection handlers and dialog listeners
 * store the chosen parent pool and quota in that model and push them into the matching input
 * fields. onCreate validates the name, then calls the network manager to create or update the
 * reservation and shows a result dialog. On success it returns a navigation outcome to the
 * networks page.
 */
package oracle.sysman.vi.infrastructure.ui.network.view;

import java.util.List;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.CreateIPReservationPageModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

public class CreateIPReservationView {

    /**
     * Selection state for the parent pool and quota tables, read and written only through the
     * accessors at the end of the class.
     */
    private RowKeySetImpl parentPoolRowKey;
    private RowKeySetImpl quotaRowKey;


    /**
     * Records service failures with their stack traces before the error dialog is shown.
     */
    private static final Logger _logger = Logger.getLogger(CreateIPReservationView.class);

    /* Constructor of the class */
    public CreateIPReservationView() {
        super();
    }

    /* Get the page model bean managed by jsf framework.*/
    private CreateIPReservationPageModel getPageModel() {
        // The bean is resolved again on each call, so all handlers share the same page-flow state
        // and the view keeps none of its own.
        return (CreateIPReservationPageModel)AdfUtil.resolveVariable("pageFlowScope.vi_infrastructure_createIPReservationPageModelBean");
        
    }

    /**
     * Rejects a name already in the model's existing-name set, but only when creating; edit mode
     * skips the check so a record's own name is not reported as a duplicate.
     */
    private boolean validate(CreateIPReservationPageModel pagemodel) {
        if (!pagemodel.isEdit() && pagemodel.getExistNameSet().contains(pagemodel.getName())) {
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg","IPRESERVATION_NAME_EXISTED","IPRESERVATION_NAME_EXISTED"); 
            return false;
        } 
        return true;
    }
    
    /**
     * Returning null keeps the user on the page after a failed validation or service call;
     * "goto_networks_page" navigates away only after success.
     */
    public String onCreate() {
        
        CreateIPReservationPageModel pagemodel = getPageModel();
        
        if (!validate(pagemodel)) {
            return null;
        }
        
        VirtualizationContext viContext = pagemodel.getViContext();
        NetworkManager mgr = pagemodel.getNetworkManager();
        // isEdit selects createIPReservation or updateIPReservation; both receive the same model
        // values, with the boolean argument fixed to true.
        if (!pagemodel.isEdit()) {
            try {
                mgr.createIPReservation(viContext, pagemodel.getName(), pagemodel.getDescription(), true, pagemodel.getParentPool(), pagemodel.getIp(), pagemodel.getQuota());
                UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION,"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg","CREATE_IPRESERVATION_SUCCESS","CREATE_IPRESERVATION_SUCCESS");
            } catch (ViServiceException e) {
                // The root cause message is passed as a parameter of the detail message, and the
                // form stays open for correction.
                _logger.severe(e.getMessage(), e);
                UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg","CREATE_IPRESERVATION_FAILURE","CREATE_IPRESERVATION_FAILURE_DETAIL",new Object[]{ e.getRootCauseMessage() });

                return null;
            }        
        } else {
            try {
                mgr.updateIPReservation(viContext, pagemodel.getName(), pagemodel.getDescription(), true, pagemodel.getParentPool(), pagemodel.getIp(), pagemodel.getQuota());
                UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION,"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg","UPDATE_IPRESERVATION_SUCCESS","UPDATE_IPRESERVATION_SUCCESS");
            } catch (ViServiceException e) {
                _logger.severe(e.getMessage(), e);
                UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg","UPDATE_IPRESERVATION_FAILURE","UPDATE_IPRESERVATION_FAILURE_DETAIL",new Object[]{ e.getRootCauseMessage() });
                return null;
            }        
        }
               
        //now build route to networks page
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // The current target name and type are handed to the next page through the inter-page
        // message parameters.
        ipmBean.getParams().put("target", pagemodel.getTargetName());
        ipmBean.getParams().put("type", pagemodel.getTargetType());

        return "goto_networks_page";
    }
    
    public void handleParentPoolSelection(SelectionEvent selectionEvent) {
        CreateIPReservationPageModel pagemodel = getPageModel();
        // Only the first selected row is used, read as the pool name; a null or empty selection
        // leaves the previous choice unchanged.
        List selectedRows = TableUtilBean.getSelectedRowData(selectionEvent);
        if (selectedRows == null || selectedRows.isEmpty()) {
            return;
        }
        pagemodel.setParentPool((String)selectedRows.get(0));
    }
    
    public void handleQuotaSelection(SelectionEvent selectionEvent) {
        CreateIPReservationPageModel pagemodel = getPageModel();
        List selectedRows = TableUtilBean.getSelectedRowData(selectionEvent);
        if (selectedRows == null || selectedRows.isEmpty()) {
            return;
        }
        // As for the parent pool, the first selected row becomes the quota name, and an empty
        // selection changes nothing.
        pagemodel.setQuota((String)selectedRows.get(0));
    }

    public void prepareParentPool(PopupFetchEvent popupFetchEvent) {
        
    }

    public void addParentPoolListener(DialogEvent dialogEvent) {
        CreateIPReservationPageModel pagemodel = getPageModel();        
                        
        // Any outcome other than ok clears the choice, so a row picked in the table and then
        // cancelled is not kept.
        if (!dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok)) {
            pagemodel.setParentPool(null);
        }        
        
        ((RichInputText)dialogEvent.getComponent().getParent().findComponent("it5")).setValue(pagemodel.getParentPool());
        // The field with id "it5" is found through the dialog's parent and given the model's
        // value. It is then added as a partial target so it alone re-renders.
        AdfUtil.addPartialTarget(dialogEvent.getComponent().getParent().findComponent("it5"));
    }

    public void addQuotaListener(DialogEvent dialogEvent) {
        CreateIPReservationPageModel pagemodel = getPageModel();
        
        if (!dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok)) {
            pagemodel.setQuota(null);
        }        
        
        ((RichInputText)dialogEvent.getComponent().getParent().findComponent("it7")).setValue(pagemodel.getQuota());
        // Same refresh for the quota field "it7", showing either the selected quota or the cleared
        // value after a cancel.
        AdfUtil.addPartialTarget(dialogEvent.getComponent().getParent().findComponent("it7"));
    }

    public void setParentPoolRowKey(RowKeySetImpl parentPoolRowKey) {
        this.parentPoolRowKey = parentPoolRowKey;
    }

    public RowKeySetImpl getParentPoolRowKey() {
        return parentPoolRowKey;
    }

    public void setQuotaRowKey(RowKeySetImpl quotaRowKey) {
        this.quotaRowKey = quotaRowKey;
    }

    public RowKeySetImpl getQuotaRowKey() {
        return quotaRowKey;
    }
}
