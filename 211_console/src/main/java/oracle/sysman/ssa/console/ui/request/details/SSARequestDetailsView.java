/*
 * Backing bean for the request details page. A tree selection reads the chosen row's node and
 * stores it on the SSARequestDetails model held in view scope. The link handlers open review
 * popups found by component id, and onBack asks the same model for the previous view to navigate
 * to.
 */
package oracle.sysman.ssa.console.ui.request.details;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Backing class for the Request Details JSP.
 *
 */
public class SSARequestDetailsView
{

    /**
     * Each component id is this prefix plus a colon and a local id, for example
     * "emT:config-popup", so that AdfUtil.findComponent can locate components inside the template.
     */
    private static String TRAIN_TEMPLATE_ID  = "emT";
    private static String ASSEMBLY_REVIEW_SERVER_POPUP_ID = TRAIN_TEMPLATE_ID + ":config-popup";
    private static String TEMPLATE_REVIEW_SERVER_POPUP_ID = TRAIN_TEMPLATE_ID + ":configt-popup";
    private static String  ASSEMBLY_CONFIGURATION_DETAILS_SECTION=TRAIN_TEMPLATE_ID + ":assem-psl2";



    /*
     * new tree node was selected
     */
    public void assemblyTreeNodeSelected(SelectionEvent event)
    {
        // The row data must be an SSARequestDetailsNode, or the cast throws; when nothing was
        // newly selected, the model is left unchanged.
        SSARequestDetailsNode newSelectedNode = (SSARequestDetailsNode) getSelectedRowFromTable(event);
        if (newSelectedNode != null)
        {
            SSARequestDetails requestDetails = (SSARequestDetails) AdfUtil.resolveVariable("viewScope.ssa_iaas_requestDetails");
            requestDetails.setSelectedTreeNode(newSelectedNode);
        }
    }

    /**
     * Returns the row data for the first newly added row key, or null when the added set is null
     * or empty.
     */
    private Object getSelectedRowFromTable(SelectionEvent event)
    {
        RowKeySet addedRowKeySet = event.getAddedSet();
        if (addedRowKeySet != null)
        {
            // Can we safely cast to RichTreeTable?
            RichTreeTable richTree = (RichTreeTable) event.getSource();
            Object oldRowKey = richTree.getRowKey();

            Iterator iter = addedRowKeySet.iterator();
            if (iter.hasNext())
            {
                // Only one selection is allowed, and the next
                // row key in the iterator should be selected.
                Object newRowKey = iter.next();
                // The tree's current row is moved to the new key only long enough to read its
                // data.
                richTree.setRowKey(newRowKey);
                Object rowData = richTree.getRowData();
                // Restores the previous current row so that other code working with the tree in
                // the same request still sees its original row.
                richTree.setRowKey(oldRowKey);
                return rowData;
            }
        }
        return null;
    }

    /*
     * review page link clicked
     */
    public void reviewPageServerLinkClicked(ActionEvent event)
    {
        // The popup is shown with default hints, so no alignment to the clicked link is set.
        RichPopup popup = (RichPopup) AdfUtil.findComponent(ASSEMBLY_REVIEW_SERVER_POPUP_ID);
        UIComponent source = (UIComponent) event.getSource();
        RichPopup.PopupHints hints = new RichPopup.PopupHints();

        popup.show(hints);
    }

    /*
     * review page overridden link clicked
     */
    public void reviewPageOverriddenServerLinkClicked(ActionEvent event)
    {
        RichPopup popup = (RichPopup) AdfUtil.findComponent(TEMPLATE_REVIEW_SERVER_POPUP_ID);
        UIComponent source = (UIComponent) event.getSource();
        RichPopup.PopupHints hints = new RichPopup.PopupHints();

        popup.show(hints);
    }
    /**
     * Returns the navigation outcome that SSAModelUtil derives from the previous view parameters
     * stored on the model.
     */
    public String onBack()
    {
        ViewParam previous = getModel().getPreviousViewParam();
        return SSAModelUtil.navigateToView(previous);
    }


    /**
     * Resolves the same view-scope bean that assemblyTreeNodeSelected updates.
     */
    private SSARequestDetails getModel()
    {
        SSARequestDetails model = null;
        model = (SSARequestDetails) AdfUtil.resolveVariable("viewScope.ssa_iaas_requestDetails");
        return model;
    }
}
