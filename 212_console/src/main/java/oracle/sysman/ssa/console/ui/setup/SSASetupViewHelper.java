/*
 * Static helpers for the setup pages. They commit or roll back the console application module's
 * transaction through its ADF data control. They read and set the selected row of an ADF rich
 * table by matching the table's selection keys against an iterator binding. They also build error
 * and inline messages from the console UI resource bundle in the client locale. The table helpers
 * look the component up by id on every call, so the table must be in the current view.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.applicationModule.common.SsaConsoleModelAM;

import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * 
 * Helper methods specific to Setup screens
 */
public class SSASetupViewHelper {

	public static final String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

	/**
	 * Client id of the component that receives the message sent by showPageLevelInlineMesaage.
	 */
	private static String INLINE_MESSAGE_UI_COMPONENT_ID = "emT:inlineMsgView:innerStretch";

	public static final String PUBLISH_COMP_CREATE_MODE = "CREATE";

	public static final String PUBLISH_COMP_EDIT_MODE = "EDIT";

	/**
	 * Commits only when the data control was found and has pending changes, so a clean transaction
	 * is never committed.
	 */
	public static void commitSSASetupAppModuleTransaction() {
		DCDataControl dc = getSSADataControl();
		if (dc != null && dc.isTransactionDirty()) {
			dc.commitTransaction();
		}
	}

	/**
	 * Uses the same guard as the commit helper, so only pending changes are discarded.
	 */
	public static void rollbackSSASetupAppModuleTransaction() {
		DCDataControl dc = getSSADataControl();
		if (dc != null && dc.isTransactionDirty()) {
			getSSADataControl().rollbackTransaction();
		}
	}

	/**
	 * Looks the data control up by a fixed name in the current binding context; the transaction
	 * helpers check the result for null before using it.
	 */
	public static DCDataControl getSSADataControl() {
		return BindingContext.getCurrent().findDataControl("SsaConsoleModelAMDataControl");
	}

	/**
	 * Unlike the transaction helpers there is no null check here, so the data control must be
	 * registered before this is called.
	 */
	public static SsaConsoleModelAM getSSASetupApplicationModule() {
		return (SsaConsoleModelAM) (SsaConsoleModelAM) getSSADataControl().getApplicationModule();
	}

	/**
	 * The table must exist in the view; the result is true when at least one row key is selected.
	 */
	public static boolean isAnyRowSelected(String tablecompId) {
		RichTable rt = (RichTable) AdfUtil.findComponent(tablecompId);
		RowKeySet rks = rt.getSelectedRowKeys();
		return rks != null && !rks.isEmpty();
	}

	/**
	 * Each entry in the table's RowKeySet is a list of Key; the first entry from the set's
	 * iterator is taken, and its first Key is resolved against the binding's row set. With several
	 * rows selected only that first entry is used, and null is returned when nothing is selected.
	 */
	public static Row getCurrentSelectedRow(String tableIterBindingId, String tableId) {
		Row selectedRow = null;
		JUIteratorBinding iterBind = (JUIteratorBinding) AdfUtil.resolveVariable(tableIterBindingId);
		RowSetIterator iter = iterBind.getRowSetIterator();
		RichTable rt = (RichTable) AdfUtil.findComponent(tableId);
		RowKeySet rks = rt.getSelectedRowKeys();
		if (rks != null && !rks.isEmpty()) {
			Iterator rowkeyiter = rks.iterator();
			List<Key> rowkeys = (List) rowkeyiter.next();
			selectedRow = iter.getRow(rowkeys.get(0));
		}
		return selectedRow;
	}

	/**
	 * Returns null when no row is selected, so callers cannot tell that apart from a null
	 * attribute value.
	 */
	public static Object getCurrentRowAttributeValue(String tableIterBindingId, String tableId, String attributeName) {
		Row currentRow = getCurrentSelectedRow(tableIterBindingId, tableId);
		if (currentRow == null) {
			return null;
		}

		return currentRow.getAttribute(attributeName);
	}

	/**
	 * A null row is ignored and the current selection stays as it is.
	 */
	public static void setCurrentRowForTable(String tableId, Row newRow) {
		if (newRow != null) {
			setCurrentRowForTable(tableId, newRow.getKey());
		}
	}

	/**
	 * Replaces the whole selection with a single-key list, the same shape getCurrentSelectedRow
	 * reads back; the table and its selection set must exist.
	 */
	public static void setCurrentRowForTable(String tableId, Key newKey) {
		RichTable rt = (RichTable) AdfUtil.findComponent(tableId);
		RowKeySet rks = rt.getSelectedRowKeys();
		rks.clear();
		rks.add(Collections.singletonList(newKey));
	}

	/**
	 * Does nothing if the table or its selection set is missing.
	 */
	public static void clearTableSelection(String tableId) {
		RichTable rt = (RichTable) AdfUtil.findComponent(tableId);
		if (rt != null) {
			RowKeySet rks = rt.getSelectedRowKeys();
			if (rks != null) {
				rks.clear();
			}
		}
	}

	/**
	 * A null component id makes this a page-level message; blank keys give empty text through
	 * getSsaUiRscBundleMsgFromId.
	 */
	public static void showPageLevelErrorMesaage(String summaryKey, String detailKey) {
		String summaryMsg = getSsaUiRscBundleMsgFromId(summaryKey);
		String detailMsg = getSsaUiRscBundleMsgFromId(detailKey);
		FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMsg, detailMsg);
		FacesContext.getCurrentInstance().addMessage(null, message);
	}

	/**
	 * Passes the raw keys, the bundle name and the inline component id to AdfUtil instead of
	 * resolving the text here.
	 */
	public static void showPageLevelInlineMesaage(String summaryKey, String detailKey) {
		AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.CONFIRMATION,
				"oracle.sysman.ssa.console.ui.SsaConsoleUiMsg", summaryKey, detailKey, true,
				INLINE_MESSAGE_UI_COMPONENT_ID);
	}

	/**
	 * A null or blank id returns an empty string without loading the bundle; an unknown id makes
	 * getString throw MissingResourceException.
	 */
	public static String getSsaUiRscBundleMsgFromId(String msgId) {
		if (msgId != null && !(msgId.trim().isEmpty())) {
			ResourceBundle resourceBundle = ResourceBundle.getBundle("oracle.sysman.ssa.console.ui.SsaConsoleUiMsg",
					NLSUtil.getClientLocale());
			return resourceBundle.getString(msgId);
		}
		return "";
	}

	/**
	 * With no arguments the text is returned as stored; otherwise MessageFormat fills the
	 * placeholders, so "Rule {0}" with "R1" gives "Rule R1".
	 */
	public static String getNLSString(String toTranslate, Object... args) {
		String msgVal = null;
		ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.ssa.console.ui.SsaConsoleUiMsg",
				NLSUtil.getClientLocale());
		String msg = rb.getString(toTranslate);
		if (args == null || args.length == 0) {
			msgVal = msg;
		} else {
			msgVal = MessageFormat.format(msg, args);
		}
		return msgVal;
	}
}
