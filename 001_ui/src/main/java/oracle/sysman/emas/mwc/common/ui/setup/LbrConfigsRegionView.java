package oracle.sysman.emas.mwc.common.ui.setup;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.model.RefreshListener;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.TrainNavigationUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.mwc.common.pojo.lbr.LbrConfigBean;
import oracle.sysman.emas.mwc.common.ui.util.ViewUtil;
import oracle.sysman.emas.mwc.common.uimodel.setup.LbrConfigsRegionModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * The LbrConfigsRegionView is the view for the LBR configurations
 * region.
 *
 */
public class LbrConfigsRegionView implements RefreshListener {

    /**
     * The model is looked up by EL name and not injected, so initializeData must run again
     * whenever the page flow scope changes it.
     */
    private static final Logger LOGGER = Logger.getLogger(LbrConfigsRegionView.class);

    // Managed Bean reference for LbrConfigsRegionModel.
    private static String MODEL_BEAN_NAME = "pageFlowScope.mwc_LbrConfigsRegionModel";

    private LbrConfigsRegionModel model;

    private ComponentReference<RichPanelCollection> lbrPanelCollectionUI;

    private RichToolbar toolbarUI;

    private ComponentReference<RichTable> lbrTableUI;

    /**
     * Called to reset the panels and data model.
     *
     * @see oracle.sysman.emSDK.model.RefreshListener#reset()
     */
    @Override
    public void reset() {
        // Resolves the model bean again and does not touch the UI component references.
        initializeData();
    }

    /**
     * Initializes the data model.
     */
    @PostConstruct
    public void initializeData() {
        model =
                (LbrConfigsRegionModel) AdfUtil.resolveVariable(LbrConfigsRegionView.MODEL_BEAN_NAME);
    }

    /**
     * Create is always available and does not depend on the table selection.
     */
    public boolean isCreateDisabled() {
        // Always enabled
        return false;
    }

    public void onLaunchCreate(ActionEvent ae) {
        TrainNavigationUtil.storeCurrentURL();
    }

    /**
     * Edit works on exactly one row. It is disabled when the table is not bound, when nothing is
     * selected, or when several rows are selected.
     */
    public boolean isEditDisabled() {
        RichTable table = getLbrTableUI();
        RowKeySet keys = (table != null) ? table.getSelectedRowKeys() : null;

        // disable if no row or more than one selected
        return (keys == null || keys.getSize() != 1);
    }

    public void onLaunchEdit(ActionEvent ae) {
        TrainNavigationUtil.storeCurrentURL();
    }

    /**
     * Delete accepts one or more rows; it is disabled only when nothing is selected or the table
     * is not bound.
     */
    public boolean isDeleteDisabled() {
        RichTable table = getLbrTableUI();
        RowKeySet keys = (table != null) ? table.getSelectedRowKeys() : null;

        // disable if no rows selected
        return (keys == null || keys.getSize() == 0);
    }

    /**
     * Any dialog outcome other than yes does nothing. On yes, the delete is refused while active
     * service instances exist, and the selection is cleared and the table refreshed whether the
     * delete succeeds or fails.
     */
    public void onDeleteObject(DialogEvent dialogEvent) {
        // Proceed only if Yes clicked
        if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
            RowKeySet rowKeys = null;
            try {
                // Obtain the selected row set
                rowKeys = getLbrTableUI().getSelectedRowKeys();

                // check active service instances
                if (model.hasActiveSvcInstances()) {
                    ViewUtil.showPageLevelErrorMessage(
                            "MWAAS_SETUP_OBJECT_DELETE_FAILURE_SUMMARY",
                            "MWAAS_SETUP_LBR_CONFIGS_DELETE_ERROR_INST");
                } else {
                    // Delete the selected rows
                    model.delete();
                }
            } catch (Exception e) {
                LOGGER.severe("Error deleting load balancer configuration.", e);
                // Show error message
                ViewUtil.showPageLevelErrorMessage(
                        "MWAAS_SETUP_OBJECT_DELETE_FAILURE_SUMMARY",
                        "MWAAS_SETUP_OBJECT_DELETE_ERROR");
            } finally {
                // clear rowkeys
                if (rowKeys != null) {
                    // Clearing the selection after a delete keeps Edit and Delete from acting on
                    // rows that are no longer there.
                    rowKeys.clear();
                }
                // Refresh the table
                refresh();
            }
        }
    }

    /**
     * Refreshes the panel and the table.
     */
    private void refresh() {
        // The model is reset first, so the partial refresh of the panel shows reloaded data.
        model.reset();
        AdfUtil.addPartialTarget(getLbrPanelCollectionUI());
    }

    /**
     * Selection on table rows occurs here.
     * @param selectionEvent
     */
    public void selectionListener(SelectionEvent selectionEvent) {
        RichTable rt = (RichTable) selectionEvent.getSource();

        if (rt != null) {
            // Only a single LbrConfigBean selection updates the model; the id from an earlier
            // selection is otherwise kept.
            Object selection = rt.getSelectedRowData();

            if (selection instanceof LbrConfigBean) {
                LbrConfigBean bean = (LbrConfigBean) selection;
                // Remember the selected LBR id in the model.
                model.setSelectedLbrId(bean.getLbrId());
            }
        }

        // The toolbar is refreshed on every selection change so the Edit and Delete disabled
        // states are evaluated again.
        AdfUtil.addPartialTarget(getToolbarUI());
    }

    /**
     * Returns null, not an empty list, when the model fails to load, and the error is logged.
     */
    public List<LbrConfigBean> getLbrList() {
        List<LbrConfigBean> result = null;

        try {
            result = model.getLbrList();
        } catch (Exception ex) {
            LOGGER.severe("Unable to get list of LBR Configurations", ex);
        }

        return result;
    }

    /**
     * Sets the lbrPanelCollectionUI UI reference.
     * @param lbrPanel panel collection UI component.
     */
    public void setLbrPanelCollectionUI(RichPanelCollection lbrPanel) {
        // A ComponentReference is held and not the component itself, unlike toolbarUI, which is
        // kept as a direct reference.
        this.lbrPanelCollectionUI = ComponentReference.newUIComponentReference(lbrPanel);
    }

    /**
     * Returns the lbrPanelCollectionUI UI reference.
     * @return UI panel collection component.
     */
    public RichPanelCollection getLbrPanelCollectionUI() {
        return (lbrPanelCollectionUI != null ? lbrPanelCollectionUI
                .getComponent() : null);
    }

    /**
     * Sets the toolbarUI UI reference
     * @param toolbar panel toolbar UI component.
     */
    public void setToolbarUI(RichToolbar toolbar) {
        this.toolbarUI = toolbar;
    }

    /**
     * Returns the toolbarUI UI reference.
     * @return UI toolbar component.
     */
    public RichToolbar getToolbarUI() {
        return toolbarUI;
    }

    /**
     * Sets the lbrTableUI UI reference.
     * @param lbrTable lbr table UI component.
     */
    public void setLbrTableUI(RichTable lbrTable) {
        this.lbrTableUI = ComponentReference.newUIComponentReference(lbrTable);
    }

    /**
     * Returns lbrTableUI UI reference.
     * @return UI table component.
     */
    public RichTable getLbrTableUI() {
        return (lbrTableUI != null ? lbrTableUI.getComponent() : null);
    }

}
