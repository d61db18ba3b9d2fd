/*
 * Checks table selection and adds error-level messages to the current FacesContext with a null
 * client id, so they apply to the whole page. Messages come from either the common UI bundle keys
 * or text that is already localized.
 */
package oracle.sysman.emas.mwc.common.ui.util;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.rich.data.RichTable;

import org.apache.myfaces.trinidad.model.RowKeySet;

public class ViewUtil
{
	public static final String MWC_COMMON_UI_MSG_FILE = "oracle.sysman.emas.mwc.common.ui.MwcCommonUiMsg";
	private static String INLINE_MSG_UI_COMPONENT_ID = "emT:inlineMsgView:innerStretch";
	
    /**
     * True only when the selected key set is non-empty and the table also returns non-null
     * selected row data.
     */
    public static boolean isAnyRowSelected(RichTable rt) {
        RowKeySet rks = rt.getSelectedRowKeys();
        return rks != null && !rks.isEmpty() && rt.getSelectedRowData() != null;
    }

	public static void showPageLevelErrorMessage(String summaryKey, String detailKey)
	{
		MsgUtil util = new MsgUtil(MWC_COMMON_UI_MSG_FILE);
		String summaryMsg = util.getResourceString(summaryKey);
		String detailMsg = util.getResourceString(detailKey);
		
		FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR,summaryMsg,detailMsg);
		FacesContext context = FacesContext.getCurrentInstance();
		context.addMessage(null, message);
	}
	
	/**
	 * When isMsgLocalized is false, summary and detail are treated as bundle keys and looked up in
	 * the common UI bundle.
	 */
	public static void showPageLevelErrorMessage(String summary, String detail, boolean isMsgLocalized)
	{
		if(isMsgLocalized)
		{
			FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR,summary,detail);
			FacesContext context = FacesContext.getCurrentInstance();
			context.addMessage(null, message);
		}
		else
		{
			showPageLevelErrorMessage(summary,detail);
		}
	}
}
