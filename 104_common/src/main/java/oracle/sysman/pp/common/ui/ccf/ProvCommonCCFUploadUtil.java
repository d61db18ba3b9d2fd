/*
 * Carries a ProvCommonCCFUploadBean to the CCF upload page and back by wrapping it in an
 * InterPageMessage. getCCFUploadURL appends that message to the URL of common/ccf/ProvCCFUpload,
 * and getCCFUploadCompletion reads it from a later request. Each method has a PageInfo overload
 * that passes on its servlet request.
 */
package oracle.sysman.pp.common.ui.ccf;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ui.ccf.beans.ProvCommonCCFUploadBean;

public class ProvCommonCCFUploadUtil extends ProvCommonUtil 
{
	public static String getCCFUploadURL(HttpServletRequest request , ProvCommonCCFUploadBean ccfUploadBean)
	{
		
		InterPageMessage ipMessage = new InterPageMessage();
		ipMessage.setBody(ccfUploadBean);
		MessageManager mManager = MessageManager.getInstance(request);
		String url = getURL(request , "common/ccf/ProvCCFUpload" , null , null);
        url = mManager.appendToURL(url,ipMessage);
		
		return url;
	}
	public static String getCCFUploadURL(PageInfo pageInfo , ProvCommonCCFUploadBean ccfUploadBean)
	{
		return getCCFUploadURL(pageInfo.getServletRequest() , ccfUploadBean);
	}
	
	public static ProvCommonCCFUploadBean getCCFUploadCompletion(PageInfo pageInfo)
	{
		ProvCommonCCFUploadBean ccfUploadBean = null;
		// Returns null when the request carries no message; a body of any other type throws
		// ClassCastException at the cast.
		InterPageMessage ipMsg = MessageManager.consumeMessage(pageInfo.getServletRequest());
		if (ipMsg != null)
			ccfUploadBean = (ProvCommonCCFUploadBean)ipMsg.getBody();
		return ccfUploadBean;
	}
	public static ProvCommonCCFUploadBean getCCFUploadCompletion(HttpServletRequest request)
	{
		ProvCommonCCFUploadBean ccfUploadBean = null;
		InterPageMessage ipMsg = MessageManager.consumeMessage(request);
		if (ipMsg != null)
			ccfUploadBean = (ProvCommonCCFUploadBean)ipMsg.getBody();
		return ccfUploadBean;
	}

}
