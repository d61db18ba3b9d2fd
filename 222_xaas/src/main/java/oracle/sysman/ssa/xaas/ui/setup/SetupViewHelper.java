/*
 * Static helpers for setup pages: a test for whether a table row is selected, and a page-level
 * error message built from resource keys.
 */
package oracle.sysman.ssa.xaas.ui.setup;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.ssa.xaas.ui.util.Utils;

import org.apache.myfaces.trinidad.model.RowKeySet;

public class SetupViewHelper
{
	public static final String SSA_XAAS_UI_PROPERTIES_FILE = "oracle.sysman.ssa.xaas.ui.SsaXaasUiMsg";
	
	public static boolean isAnyRowSelected(RichTable rt)
	{
		RowKeySet rks = rt.getSelectedRowKeys();
		// True only when keys are selected and the table also resolves the selected row's data.
		return ((rks != null) && !rks.isEmpty() && (rt.getSelectedRowData() != null));		
	}
	
	/**
	 * Shows page level error message
	 * 
	 * @param summaryKey Summary key
	 * @param detailKey Detail key
	 */
	public static void showPageLevelErrorMesaage(String summaryKey, String detailKey)
	{
		String summaryMsg = Utils.getResourceString(summaryKey);
		String detailMsg = Utils.getResourceString(detailKey);
					
		FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMsg, detailMsg);
		// A null client id makes this a global message for the page rather than one tied to a
		// component.
		FacesContext.getCurrentInstance().addMessage(null, message);
	}
}
