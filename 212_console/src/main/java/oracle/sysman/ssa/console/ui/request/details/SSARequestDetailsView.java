/*
 * Backing logic for a request details page. Two action listeners each look up a popup by a fixed
 * client id under the "emT" naming container and show it with default hints. A helper reads the
 * data of the first newly selected tree-table row and leaves the table on its previous row key.
 */
package oracle.sysman.ssa.console.ui.request.details;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class SSARequestDetailsView {

	/**
	 * Each component id below is built by prefixing this container id, so the review popup lookup
	 * uses "emT:config-popup".
	 */
	private static String TRAIN_TEMPLATE_ID                   = "emT";

	private static String ASSEMBLY_REVIEW_SERVER_POPUP_ID     = TRAIN_TEMPLATE_ID + ":config-popup";

	private static String TEMPLATE_REVIEW_SERVER_POPUP_ID     = TRAIN_TEMPLATE_ID + ":configt-popup";
	
	private static String ASSEMBLY_CONFIGURATION_DETAILS_SECTION     = TRAIN_TEMPLATE_ID + ":assem-psl2";

	public void assemblyTreeNodeSelected(SelectionEvent aEvent) {
	}
	
	private Object getSelectedRowFromTable(SelectionEvent aEvent) {

		RowKeySet addedRowKeySet = aEvent.getAddedSet();
		// A null added set returns null at once, and an empty set falls through the loop to the
		// null at the end.
		if (null == addedRowKeySet) {
			return null;
		}

		RichTreeTable richTree = (RichTreeTable) aEvent.getSource();
		Object oldRowKey = richTree.getRowKey();

		// Reads the first newly selected row, then restores the previous row key
		for (Iterator iter = addedRowKeySet.iterator(); iter.hasNext(); ) {
			Object newRowKey = iter.next();

			richTree.setRowKey(newRowKey);

			Object rowData = richTree.getRowData();

			// Putting back the old row key keeps the table's current-row state as it was, so later
			// code reading the table's row data sees the original row rather than the new
			// selection.
			richTree.setRowKey(oldRowKey);

			return rowData;
		}

		return null;
	}

	public void reviewPageServerLinkClicked(ActionEvent aEvent) {

		RichPopup popup = (RichPopup) AdfUtil.findComponent(ASSEMBLY_REVIEW_SERVER_POPUP_ID);

		UIComponent source = (UIComponent) aEvent.getSource();

		// The hints are left empty, so the popup opens with its default placement.
		RichPopup.PopupHints hints = new RichPopup.PopupHints();

		popup.show(hints);
	}

	public void reviewPageOverriddenServerLinkClicked(ActionEvent aEvent) {

		RichPopup popup = (RichPopup) AdfUtil.findComponent(TEMPLATE_REVIEW_SERVER_POPUP_ID);

		UIComponent source = (UIComponent) aEvent.getSource();

		RichPopup.PopupHints hints = new RichPopup.PopupHints();

		popup.show(hints);
	}
}
