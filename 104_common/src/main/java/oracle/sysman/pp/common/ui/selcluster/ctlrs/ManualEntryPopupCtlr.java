/*
 * Drives the manual cluster entry popup by routing each request on its event parameter to cancel,
 * save, reference-node selection, the return from that selection, or the ASM checkbox toggle. All
 * handlers share one ManualEntryPopupBean kept in the session under MANUAL_ENTRY_POPUP_BEAN. It is
 * created on first use, with its return page taken from an inter-page message. Saving copies the
 * form into the bean and validates it; on success it forwards to an intermediate page with a URL
 * back to the calling page that carries the bean. Reference-node selection leaves for the shared
 * target selection flow and later delivers the picked host here.
 */
package oracle.sysman.pp.common.ui.selcluster.ctlrs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.common.ui.selcluster.beans.ManualEntryPopupBean;
import oracle.sysman.pp.common.ui.selcluster.util.ProvCommonClusterSelectUIUtil;

import org.apache.log4j.Category;

public class ManualEntryPopupCtlr extends PageHandler
{
	private static final Category LOGGER = Category.getInstance(ManualEntryPopupCtlr.class);
	/* possible events handled by this controller */
	private static final String EVENT_SELECT 						= "select";
	private static final String EVENT_SELECT_REF_NODE				= "selectReferenceNode";
	private static final String EVENT_RET_FROM_SELECT_REF_NODE		= "processSelectedTargets";
	private static final String EVENT_CANCEL 						= "cancel";
	private static final String EVENT_CHK_ASM_CONFIGURED			= "checkAsmConfiguredClick";
	
	/** the request attribute which stores the forward url */
	private final static String CALLING_PAGE_URL = "callingPageURL";
	/** keys of the message info map */
	private final static String MSG				= "msg";
	/**
	 * Keys of the map that setErrorMsg stores under MSG_INFO; the page reading that map must use
	 * the same keys.
	 */
	private final static String TITLE			= "title";
	private final static String ERROR			= "error";
	private final static String RENDERED		= "rendered";
	/** message type (either error, confirmation etc.) */
	private final static String MSG_TYPE		= "msgType";
	/** request attribute holding the message info map */
	private final static String MSG_INFO		= "msgInfo";

	//-------------------------------------------------------------------------
	// PageHandler interface
	//-------------------------------------------------------------------------

	@Override
	protected PageForward handleEvent(final PageInfo pageInfo) throws IOException, ServletException
	{
		LOGGER.debug("ManualEntryPopupCtlr.handleEvent() : called...");
		PageForward pageForward = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		String returnURL = "";
		
		TargetSelectionUIBean tgtSelBean = null; 

		// The message body is either a map carrying RETURN_URL or a TargetSelectionUIBean, and the
		// cast failure is what tells the two apart. With no message, the return URL stays empty.
		InterPageMessage ipMsg = MessageManager.consumeMessage(request);		
		if(ipMsg != null)
		{
			try{
			Map params = (Map) ipMsg.getBody();
			returnURL = (String) params.get("RETURN_URL");
			}catch(ClassCastException cce){	
				tgtSelBean = (TargetSelectionUIBean) ipMsg.getBody();
			}
		}
		// The return URL only takes effect when no bean is in the session yet; an existing bean
		// keeps the return page it was created with.
		ManualEntryPopupBean mepBean = getManualEntryBean(pageInfo, returnURL);
		String event = request.getParameter("event");
		LOGGER.debug("ManualEntryPopupCtlr.handleEvent() : Event fired is "+event);
		if(EVENT_CANCEL.equals(event))
		{
			pageForward = doCancel(pageInfo);
		}
		else if(EVENT_SELECT.equals(event))
		{
			pageForward = doSaveData(pageInfo);
		}
		else if (EVENT_SELECT_REF_NODE.equals(event))
		{
			pageForward = handleInitializeTargetSelection(pageInfo);
		}
		else if (EVENT_RET_FROM_SELECT_REF_NODE.equals(event))
		{
			// This branch and the ASM branch leave pageForward null and only update the bean.
			handleRetFromTargetSelection(pageInfo, tgtSelBean);
		}
		else if(EVENT_CHK_ASM_CONFIGURED.equals(event))
		{
			handleCheckAsmConfiguredClick(pageInfo);
		}
		else
		{
			pageForward = super.handleEvent( pageInfo );
		}
		HttpSession session = request.getSession();
		// Re-stores the bean after every event so that both the request and the session expose the
		// current instance.
		request.setAttribute("MANUAL_ENTRY_POPUP_BEAN", mepBean);
		session.setAttribute("MANUAL_ENTRY_POPUP_BEAN", mepBean);
		return pageForward;
	}

	private void handleCheckAsmConfiguredClick(PageInfo pageInfo)
	{
	    ManualEntryPopupBean mepBean = getManualEntryBean(pageInfo, null);
		HttpServletRequest request = pageInfo.getServletRequest();
		// A missing parameter counts as unchecked.
		String asmConf = request.getParameter("asmConfigured");  // this will be "on" if checkbox got checked
		boolean isAsmConfigured = "on".equals(asmConf);
		mepBean.setIsAsmConfigured( isAsmConfigured );
	}

	private PageForward handleInitializeTargetSelection(PageInfo pageInfo)
	{
		LOGGER.debug("ManualEntryPopupCtlr.handleInitializeTargetSelection : Method Entry");
		// Host targets are offered for the reference node, and the selection flow is told to
		// return to the ManualEntry page.
		TargetSelectionUIBean tgtSelUIBean = ProvCommonClusterSelectUIUtil.getTargetSelectionUIBean("host");
		tgtSelUIBean.setReturnURL("/em/console/common/selcluster/ManualEntry");
		String fwdURL = TargetSelectionUtil.getTargetSelectionURL(pageInfo.getServletRequest(), tgtSelUIBean);
		return new PageForward(fwdURL, true);
	}

	private void handleRetFromTargetSelection(PageInfo pageInfo, TargetSelectionUIBean tgtSelUIBean)
	{
		LOGGER.debug("ManualEntryPopupCtlr.handleInitializeTargetSelection : Method Entry");
		// A null bean, when the message carried no TargetSelectionUIBean, leaves the reference
		// node unchanged.
		if(tgtSelUIBean != null)
		{
			ArrayList tgtsSel = tgtSelUIBean.getSelectedTargets();
			ManualEntryPopupBean mepBean = getManualEntryBean( pageInfo, null );
			// Only the first selected target is kept, so the list must hold at least one.
			mepBean.setReferenceNode((SelectedTarget)tgtsSel.get(0));
		}
	}

	private PageForward doCancel(final PageInfo pageInfo)
	{
		PageForward pageForward = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		ManualEntryPopupBean mepBean = getManualEntryBean( pageInfo, null );
		// The return page URL gets no extra parameters, so unlike a save it carries no
		// retFromManualEntry event and no bean.
		String callingPageURL = URLUtil.getURL( mepBean.getReturnPage(), pageInfo.getProperties(), new HashMap() );
		request.setAttribute(CALLING_PAGE_URL, callingPageURL);
		pageForward = new PageForward("common/selcluster/intermediatePage");
		return pageForward;
	}
	
	private PageForward doSaveData(final PageInfo pageInfo)
	{
		PageForward pageForward = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		ManualEntryPopupBean mepBean = getManualEntryBean( pageInfo, null );
		boolean isValid = doValidation(pageInfo, mepBean);
		if( ! isValid )
		{
			// On failure no forward is returned. The form values are already in the bean and the
			// error map is on the request.
			return pageForward;
		}
		
		HashMap params = new HashMap();
		// The calling page's URL is built with event retFromManualEntry and the bean as
		// parameters.
		params.put("event", "retFromManualEntry");
		params.put("MANUAL_ENTRY_POPUP_BEAN", mepBean);
		
		String pageName = mepBean.getReturnPage();
		Map props = pageInfo.getProperties();
		String callingPageURL = URLUtil.getURL(pageName, props, params);
		request.setAttribute(CALLING_PAGE_URL, callingPageURL);

		HttpSession session = request.getSession();
		request.setAttribute("MANUAL_ENTRY_POPUP_BEAN", mepBean);
		session.setAttribute("MANUAL_ENTRY_POPUP_BEAN", mepBean);
		pageForward = new PageForward("common/selcluster/intermediatePage");

		return pageForward;
	}

	private boolean doValidation(PageInfo pageInfo, ManualEntryPopupBean mepBean)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String username = request.getParameter("username");
		String password = request.getParameter("password");
		String crsOracleHome = request.getParameter("crsOracleHome");
		String dbOracleHome = request.getParameter("dbOracleHome");
		String asmOracleHome = request.getParameter("asmOracleHome");
		boolean returnVal = true;
		// The two lists differ only in the comma, so the DB home may contain commas and the other
		// homes may not; both lists reject spaces. For example, "/u01/db,x" passes the DB check
		// but fails as a CRS home.
		String badCharList = "!@%^&*()+=|`~[{]};'\",<>?#$ ";
		String badCharList_DB = "!@%^&*()+=|`~[{]};'\"<>?#$ ";
		
		SelectedTarget referenceNode = mepBean.getReferenceNode();
		boolean asmConfigured = mepBean.isIsAsmConfigured();

		// Form values are copied into the bean before any check, so a failed save still keeps what
		// was entered.
		mepBean.setCrsOracleHome( crsOracleHome );
		mepBean.setDbOracleHome( dbOracleHome );
		mepBean.setAsmOracleHome( asmOracleHome );
		mepBean.setUsername( username );
		mepBean.setPassword( password );

		// Every check runs even after a failure, and each failure replaces the request's error
		// map, so only the last failing check's message remains. For example, an empty username
		// plus an empty password shows only the password error.
		if(referenceNode == null)
		{
			setErrorMsg(pageInfo, 
						"EMPTY_REF_NODE_TITLE",
						"EMPTY_REF_NODE_ERROR");
			returnVal = false;
		}
		if(username == null || "".equals(username))
		{
			setErrorMsg(pageInfo, 
						"EMPTY_USERNAME_TITLE",
						"EMPTY_USERNAME_ERROR");
			returnVal = false;
		}
		if(password == null || "".equals(password))
		{
			setErrorMsg(pageInfo, 
						"EMPTY_PASSWORD_TITLE",
						"EMPTY_PASSWORD_ERROR");
			returnVal = false;
		}
		if(crsOracleHome == null || "".equals(crsOracleHome))
		{
			setErrorMsg(pageInfo, 
						"EMPTY_CRS_HOME_LOC_TITLE",
						"EMPTY_CRS_HOME_LOC_ERROR");
			returnVal = false;
		}
		// This runs even for an empty CRS home, but blank input passes validateForBadChars, so an
		// empty home yields only the empty-location error.
		if( ! validateForBadChars(crsOracleHome, badCharList))
		{
			setErrorMsg(pageInfo, 
					"INVALID_CRS_HOME_LOC_TITLE",
					"INVALID_CRS_HOME_LOC_ERROR");
			returnVal = false;
		}
		// The DB home is optional: it is checked for bad characters but never required.
		if( ! validateForBadChars(dbOracleHome, badCharList_DB))
		{
			setErrorMsg(pageInfo,
					"INVALID_DB_HOME_LOC_TITLE",
					"INVALID_DB_HOME_LOC_ERROR");
			returnVal = false;
		}
		// The ASM flag comes from the bean, set by an earlier checkbox event, not from this
		// request's parameters.
		if(asmConfigured)
		{
			if(asmOracleHome == null || "".equals(asmOracleHome))
			{
				setErrorMsg(pageInfo, 
						"EMPTY_ASM_HOME_LOC_TITLE",
						"EMPTY_ASM_HOME_LOC_ERROR");
				returnVal = false;
			}
			if( ! validateForBadChars(asmOracleHome, badCharList))
			{
				setErrorMsg(pageInfo, 
							"INVALID_ASM_HOME_LOC_TITLE",
							"INVALID_ASM_HOME_LOC_ERROR");
				returnVal = false;
			}
		}
		return returnVal;
	}
	/**
	 * Resolves the title and message keys from the request's resource bundle, using the key itself
	 * when it is missing. It then stores one error map on the request under msgInfo, replacing any
	 * earlier one.
	 */
	private void setErrorMsg(PageInfo pageInfo, String title, String message)
	{
		String titleNLS = null;
		String messageNLS = null; 
		ResourceBundle rb = ProvCommonUtil.getResourceBundle(pageInfo.getServletRequest());

		try 
		{
			titleNLS = rb.getString(title);
		}
		catch (MissingResourceException mre)
		{
			titleNLS = title;
		}
		try 
		{
			messageNLS = rb.getString(message);
		}
		catch (MissingResourceException mre)
		{
			messageNLS = message;
		}
		Map msgInfo = new HashMap();
		msgInfo.put(MSG_TYPE, ERROR);
		msgInfo.put(MSG, messageNLS);
		msgInfo.put(TITLE, titleNLS);
		msgInfo.put(RENDERED, Boolean.TRUE);
		pageInfo.getServletRequest().setAttribute(MSG_INFO, msgInfo);
	}

	private ManualEntryPopupBean getManualEntryBean( PageInfo pageInfo, String returnURL )
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		// Lookup and creation use one session key, so all handlers work on the same instance until
		// the attribute is removed.
		ManualEntryPopupBean mepBean =
			(ManualEntryPopupBean) session.getAttribute( "MANUAL_ENTRY_POPUP_BEAN" );
		if ( mepBean == null )
		{
			mepBean = new ManualEntryPopupBean();
			// The other handlers pass null, which has no effect here because handleEvent has
			// already created the bean earlier in the same request.
			mepBean.setReturnPage(returnURL);
			
			request.setAttribute( "MANUAL_ENTRY_POPUP_BEAN", mepBean );
			session.setAttribute( "MANUAL_ENTRY_POPUP_BEAN", mepBean );
		}
		return mepBean;
	}

    /**
     * Validate for 'bad' characters, for value entered by user 
     * 
     * @param str
     * @param badChars
     * @return boolean
     *
     */    
    public boolean validateForBadChars(String str, String badChars)
    {
    	boolean status = true;

        // Null or blank input counts as valid; the caller checks emptiness separately.
        if(str == null || str.trim().length() == 0)
        {
            return true;
        }
        str = str.trim();

        // Any listed character anywhere in the trimmed string fails the value, e.g. "/u01/my home"
        // fails on the space. The loop does not stop at the first match.
        for(int i=0;i<badChars.length();i++)
        {
        	if(str.indexOf(badChars.charAt(i)) != -1)
        	{
        		status = false;           	
        	}
        }
        
        // Reject multi-byte characters (anything above 'z')
        for(int i=0;i<str.length();i++)
        {
        	// 122 is 'z', so besides non-ASCII text this also rejects '{', '|', '}' and '~',
        	// whatever list is passed in.
        	if(str.charAt(i) > 122)
        	{
        		LOGGER.debug("Multibyte char "+str.charAt(i));
        		status = false;           	
        	}
        }

        return status;
    }

}
