/*
 * Handles submissions from the cluster configuration file upload page and sends the result back to
 * the page that opened it. handleEvent reads the "event" parameter and either cancels, parses the
 * uploaded file through ProvCommonCCFUploadHelper, or hands the request to the superclass. Every
 * path except the superclass one first fetches the shared upload bean with getCCFUploadBean, which
 * also stores it in the session and request. setCCFReturnURL then attaches the bean to a return
 * URL carrying the event, and the request is forwarded to the intermediate page.
 */
package oracle.sysman.pp.common.ui.ccf.ctlrs;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.util.MultipartFormHandler;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonMultipartHandler;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.ProvCommonBaseCtlr;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ui.ccf.ProvCommonCCFUploadHelper;
import oracle.sysman.pp.common.ui.ccf.beans.ProvCommonCCFUploadBean;

import org.apache.log4j.Category;

/**
 * Controller for the cluster configuration file (CCF) upload page.
 * 
 * Responsibilities held by this class are
 * 
 * 1. Pick information from the uploaded CCF and construct the node information out of it.
 * 
 * 2. Return back to caller page, passing the CCF upload bean along with the event.
 */

public class ProvCommonCCFUploadCtlr extends ProvCommonBaseCtlr
{

    private static final Category LOGGER = Category.getInstance(ProvCommonCCFUploadCtlr.class);

    /**
     * This value is both matched against the incoming event and sent back to the caller as the
     * event in the return URL.
     */
    private static final String EVENT_CANCEL = "ccfCancel";
    private static final String EVENT_PARSE_CCF = "uploadCCF";

    /**
     * Dispatches on the "event" parameter: "ccfCancel" goes to doCancel and "uploadCCF" goes to
     * doParseCCF. Any other value, including none at all, falls through to the superclass.
     */
    @Override
    protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
    {
        PageForward pageForward = null;
        PageInfo newInfo = null;

        LOGGER.debug("ProvCommonCCFUploadCtlr.handleEvent : Method Entry");

        /*
         * Pass the PageInfo parameter (coming from super class) to ProvCommonMultipartHandler so that PARAMS are populated in pageInfo.
         */
        if (MultipartFormHandler.isMultipartRequest(pageInfo.getServletRequest()))
        {
            // For a file upload, the handler returns a new PageInfo whose query parameters include
            // the uploaded parts. doParseCCF later reads the file from them as an InputStream
            // under "ccfFileUpload".
            ProvCommonMultipartHandler mHandler = new ProvCommonMultipartHandler(this);
            newInfo = mHandler.processMultipartRequest(pageInfo);
        }
        else
        {
            newInfo = pageInfo;
        }

        printQueryParams(newInfo);

        Map params = newInfo.getQueryParams();
        String event = (String) params.get("event");
        String source = (String) params.get("event");

        // Missing parameters become empty strings so the equals checks below cannot throw, and the
        // request then falls through to the superclass.
        event = event == null ? "" : event;
        source = source == null ? "" : source;

        LOGGER.debug("%%% Event for current request = " + event + " %%%");
        LOGGER.debug("%%% Source for current request = " + source + " %%%");

        /*
         * Cancel button in CCF Upload Screen is clicked. Return to the caller with event as ccfCancel
         */
        if (event.equals(EVENT_CANCEL))
        {
            pageForward = doCancel(newInfo);
        }
        else if (event.equals(EVENT_PARSE_CCF))
        {
            pageForward = doParseCCF(newInfo);
        }
        else
        {
            pageForward = super.handleEvent(pageInfo);
        }

        LOGGER.debug("ProvCommonCCFUploadCtlr.handleEvent : Method Exit");

        return pageForward;
    }

    /**
     * @param pageInfo -
     *            page info containing servlet request & query parameters
     * @return - forward to the intermediate page that returns to the caller
     */
    private PageForward doCancel(PageInfo pageInfo)
    {
        PageForward pageForward = null;
        ProvCommonCCFUploadBean ccfBean = null;

        LOGGER.debug("ProvCommonCCFUploadCtlr.doCancel : Method Entry");

        // Throws a RuntimeException if no upload bean can be found. The bean is otherwise passed
        // back to the caller without changes.
        ccfBean = getCCFUploadBean(pageInfo);

        setCCFReturnURL(pageInfo, ccfBean, EVENT_CANCEL);

        // The return URL for the intermediate page is left in the "callingPageURL" request
        // attribute, which setCCFReturnURL sets just above.
        pageForward = new PageForward("provcommon/ProvCommonIntermediate");

        LOGGER.debug("ProvCommonCCFUploadCtlr.doCancel : Method Exit");
        return pageForward;
    }

    /**
     * The bean is fetched before the upload is checked, so a missing bean throws even when no file
     * was sent. On any error, this returns null instead of a forward, after setting error
     * messages.
     */
    private PageForward doParseCCF(PageInfo pageInfo)
    {
        PageForward pageForward = null;
        ProvCommonCCFUploadHelper helper = new ProvCommonCCFUploadHelper();
        Map params = pageInfo.getQueryParams();
        ProvCommonCCFUploadBean ccfBean = getCCFUploadBean(pageInfo);

        LOGGER.debug("ProvCommonCCFUploadCtlr.doParseCCF : Method Entry");

        if (!params.containsKey("ccfFileUpload"))
        {
            // If it is missing it means nothing has been uploaded. Report an error and return.
            setErrorMsg(pageInfo, "CCF_MISSING_ERROR");
            return null;
        }

        // Filled by the parser as an output list. On success it holds the parsed node entries, and
        // on failure it holds strings describing the bad lines, which are cast to String[] below.
        List nodeArray = new ArrayList();

        boolean result = helper.parseClusterConfigFile((InputStream) params.get("ccfFileUpload"), nodeArray, ccfBean.is112());

        if (!result)
        {
            String error = "Make sure all the Public, Private & VIP fileds are NOT left BLANK. In case of optional fields, please ensure that you put \"-\" if you don't intend to provide the same.\n";
            // The failure strings are joined with newlines: for example, ["a", "b"] gives "a\nb".
            // The general message is set first and this detail second. If the list is empty, data
            // stays null.
            String[] lineNo = (String[]) nodeArray.toArray(new String[0]);
            String data = null;

            setErrorMsg(pageInfo, error);
            // Error occured in parsing CCF. Set the error message according to
            // line number obtained.
            for (int i = 0; i < lineNo.length; i++)
            {
                if (data == null)
                {
                    data = lineNo[i];
                }
                else
                {
                    data = data + "\n" + lineNo[i];
                }
            }

            setErrorMsg(pageInfo, data);
            return null;
        }

        // The same is112 flag given to the parser also shapes the host map.
        Map hostBeanMap = helper.obtainCCFInfoAsMap(nodeArray, ccfBean.is112());

        // The map is cleared and refilled in place rather than replaced, so entries from an
        // earlier upload do not linger and anyone holding this map sees the new content.
        ccfBean.getHostBeanMap().clear();
        ccfBean.getHostBeanMap().putAll(hostBeanMap);

        ccfBean.setNodeInfoList(nodeArray);
        ccfBean.setNodeInfoStr(helper.obtainCCFInfoAsString(nodeArray));

        // Modify the callingPageURL to reflect the event invoked during submission.

        setCCFReturnURL(pageInfo, ccfBean, EVENT_PARSE_CCF);

        pageForward = new PageForward("provcommon/ProvCommonIntermediate");

        LOGGER.debug("ProvCommonCCFUploadCtlr.doParseCCF : Method Exit");
        return pageForward;
    }

    /**
     * Calls getCCFUploadBean only for its side effect of placing the bean in the session and
     * request before the page is shown. It throws if no bean is available.
     */
    @Override
    protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
    {
        LOGGER.debug("ProvCommonCCFUploadCtlr.prepareData : Method Entry");
        getCCFUploadBean(pageInfo);

        LOGGER.debug("ProvCommonCCFUploadCtlr.prepareData : Method Exit");
        return super.prepareData(pageInfo);
    }

    /**
     * Reads the header text under the key CCF_HEADER_TEXT from the resource bundle chosen for this
     * request.
     */
    protected String getPageHeader(PageInfo pageInfo)
    {
        LOGGER.debug("ProvCommonCCFUploadCtlr.getPageHeader : Method Entry");
        ResourceBundle rb = ProvCommonUtil.getResourceBundle(pageInfo.getServletRequest());

        LOGGER.debug("ProvCommonCCFUploadCtlr.getPageHeader : Method Exit");
        return rb.getString("CCF_HEADER_TEXT");
    }

    /**
     * Looks for the bean in a fixed order: first as the inter-page message body itself, then under
     * "CCF_UPLOAD_BEAN" in a Map body, and otherwise in the session. If a Map body lacks that key,
     * the session is not checked and the method throws.
     */
    private ProvCommonCCFUploadBean getCCFUploadBean(PageInfo pageInfo)
    {
        LOGGER.debug("ProvCommonCCFUploadCtlr.getCCFUploadBean : Method Entry");
        ProvCommonCCFUploadBean retBean = null;

        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();

        InterPageMessage ipMsg = MessageManager.consumeMessage(request);

        if (ipMsg != null && ipMsg.getBody() != null && ipMsg.getBody() instanceof ProvCommonCCFUploadBean)
        {
            retBean = (ProvCommonCCFUploadBean) ipMsg.getBody();
            LOGGER.debug("CCF Upload Bean found in IP Message");
        }
        else if (ipMsg != null && ipMsg.getBody() != null && ipMsg.getBody() instanceof Map)
        {
            Map msgParams = (Map) ipMsg.getBody();
            retBean = (ProvCommonCCFUploadBean) msgParams.get("CCF_UPLOAD_BEAN");
            LOGGER.debug("CCF Upload Bean found in Map in IP Message");
        }
        else
        {
            retBean = (ProvCommonCCFUploadBean) session.getAttribute("CCF_UPLOAD_BEAN");
            LOGGER.debug("CCF Upload Bean found in session");
        }

        if (retBean == null)
        {
            LOGGER.debug("CCF Upload Bean not found, raising exception");
            throw new RuntimeException();
        }
        else
        {
            // Storing the bean in the session lets later requests that carry no message, such as
            // the upload submission, still find it. The request attribute makes it available while
            // this request is handled.
            session.setAttribute("CCF_UPLOAD_BEAN", retBean);
            request.setAttribute("CCF_UPLOAD_BEAN", retBean);
        }

        LOGGER.debug("ProvCommonCCFUploadCtlr.getCCFUploadBean : Method Exit");
        return retBean;
    }

    /**
     * Builds the URL of the bean's return page with "event" set to the given value, for example
     * event=ccfCancel on cancel. It then appends the bean as an inter-page message and leaves the
     * result in the "callingPageURL" request attribute.
     */
    private void setCCFReturnURL(PageInfo pageInfo, ProvCommonCCFUploadBean ccfUploadBean, String event)
    {
        HttpServletRequest request = null;
        String returnPage = ccfUploadBean.getReturnPageName();
        HashMap params = null;
        String returnURL = null;

        params = new HashMap();
        params.put("event", event);
        returnURL = ProvCommonUtil.getURL(pageInfo.getServletRequest(), returnPage, null, params);

        InterPageMessage ipMessage = new InterPageMessage();
        ipMessage.setBody(ccfUploadBean);

        MessageManager mManager = MessageManager.getInstance(pageInfo.getServletRequest());
        request = pageInfo.getServletRequest();

        String url = mManager.appendToURL(returnURL, ipMessage);
        request.setAttribute("callingPageURL", url);

    }
}
