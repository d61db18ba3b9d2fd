/*
 * Drives a popup page where the user picks extra columns for a target selection table and sends
 * the choice back to the page that opened it. The column bean is kept in the session, and it is
 * replaced whenever an inter-page message arrives carrying a new input parameter bean. On each
 * event, the row list is rebuilt first: after a fresh message, rows take their checked state from
 * the input bean's selected list; on later posts they take it from the submitted checkboxes. Apply
 * then turns the rows into a column-id to "true"/"false" map and appends it to the caller's URL.
 * Cancel returns to the caller with only an event parameter.
 */
package oracle.sysman.pp.common.ui.targetselection.controller;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelAddColInputParam;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelAddColsBean;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelCols;
import oracle.sysman.pp.common.ui.targetselection.rb.TargetSelectionRBMsg;

import org.apache.log4j.Category;

/**
 * Controller for Target Selection Add Column Popup page. 
 */
public class TargetSelAddColsController extends PageHandler
{
	/**
	 * Order matters: the array index is used in the checkbox parameter name
	 * "addColTable:selected:<i>", and AGENT_HOME_CREDS at index 0 is the only column shown when
	 * the version flag is not "true".
	 */
	private static final TargetSelCols[] COLS = {
			TargetSelCols.AGENT_HOME_CREDS,
			TargetSelCols.CUSTOM_HOME_NAME,
			TargetSelCols.CUSTOM_HOST_NAME
	};
	
	private static final Category LOGGER = Category.getInstance(TargetSelAddColsController.class);
	
	/**
	* This function sets the page header of the Target Selection Add Columns popup.
	* @param pageInfo PageInfo
	* @return returns the page header
	*/
	protected String getPageHeader(PageInfo pageInfo)
	{
		String pageHeader = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		// Looks up the localized "ADD_COLS_HDR" text and also stores it as the "pageHeader"
		// request attribute for the page to render.
		pageHeader = ProvCommonUtil.translate(request,TargetSelectionRBMsg.class.getName(),"ADD_COLS_HDR");
		request.setAttribute("pageHeader", pageHeader);
		return pageHeader;
	}

	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// Exposes the session bean to the page as "addColsBean"; this also consumes any pending
		// inter-page message.
		TargetSelAddColsBean bean  = getTargetSelAddColBean(pageInfo);
		request.setAttribute("addColsBean", bean);
		return super.prepareData(pageInfo);
	}
	
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
	{
		PageForward pageForward = null;
		HttpServletRequest  request = pageInfo.getServletRequest();
		String eventName = request.getParameter("event");
		
		
		TargetSelAddColsBean bean  = getTargetSelAddColBean(pageInfo);
		request.setAttribute("addColsBean", bean);
		
		// Rebuilding before the events are handled is what lets Apply read the checkbox state just
		// posted. When resetData is true (first post after a new message), rows come from the
		// input bean instead of the request.
		buildTable(request,bean,bean.isResetData());
		// Clears the flag so that later posts keep the user's checkbox edits rather than going
		// back to the caller's initial selection.
		bean.setResetData(false);
	
		if(!ProvCommonUtil.isNullOrEmpty(eventName))
		{
			if(eventName.equalsIgnoreCase("addColSelect"))
			{
				pageForward = handleAddRemoveCols(pageInfo,bean);
				return (pageForward);
			}
			else if (eventName.equalsIgnoreCase("resetAddRemCols"))
			{
				// Discards the posted checkbox state and restores the selection the calling page
				// passed in.
				buildTable(request,bean,true);
			}
			else if (eventName.equalsIgnoreCase("addColCancel"))
			{
				pageForward = handleCancelEvent(pageInfo,bean);
				return (pageForward);
			}
		}
		// Any other event, or no event, falls through to the default handling with the freshly
		// built table.
		return super.handleEvent(pageInfo);
	}
	
	/**
	 * Handles the  servlet request
	 * @param uri
	 * @param urlMaps
	 * @param urlParams
	 * @param context
	 * @param request
	 * @param response
	 * @return PageForward
	 */
	@SuppressWarnings("rawtypes")
	public PageForward handleRequest(String uri, Map urlMaps, Map urlParams, ServletContext context, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
	{
		return super.handleRequest(uri, urlMaps, urlParams, context, request, response);
	}

	// Gets the Target Selection Add Columns Bean 
	private TargetSelAddColsBean getTargetSelAddColBean (PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
      
        TargetSelAddColsBean addColsBean  = (TargetSelAddColsBean)session.getAttribute("addColsBean");
        // Consuming removes the message, so a fresh bean is built only on the first request that
        // carries it; later requests reuse the session copy.
        InterPageMessage ipMsg = MessageManager.consumeMessage(request);
        TargetSelAddColInputParam inputBean = null;
        if (ipMsg != null)
        {
            addColsBean = new TargetSelAddColsBean(request);
            inputBean = (TargetSelAddColInputParam)ipMsg.getBody(); 
            // Makes the next buildTable take each row's selected state from the input bean's list
            // rather than from request parameters.
            addColsBean.setResetData(true);
            if ( inputBean != null)
            	addColsBean.setInputParamBean(inputBean);
            session.setAttribute("addColsBean", addColsBean);
        }
        return addColsBean;
	}

	// Builds the data for the Add column table 
	private void buildTable(HttpServletRequest request, TargetSelAddColsBean bean, boolean resetData)
	{
		GenDataObjectList table = bean.getColsTable();
		DictionaryData data = null;
		ResourceBundle rb = bean.getTgtselRb();
		// Rows are rebuilt from scratch on each call, so no rows from an earlier request survive.
		table.clear();
		String dpVersion = bean.getInputParamBean().getDpVersionLessThan10205();
		// A null version string becomes "", which then fails the "true" test and limits the table
		// to the agent home credentials row.
		dpVersion = (dpVersion == null)?"":dpVersion;
		for(int i=0; i < COLS.length;i++)
		{
			String name = COLS[i].getName();
			// For example, with a flag of "false", only i = 0 (AGENT_HOME_CREDS) passes and the
			// table gets one row; with "true", all three rows are added.
			if( dpVersion.equals(Boolean.TRUE.toString())||  name.equals(TargetSelCols.AGENT_HOME_CREDS.getName()))
			{
				data = new DictionaryData();
				if(resetData)
				{
					data.put("isSelected", getSelectedValue(COLS[i].getName(),bean));
				}
				else
				{
					// Only checked boxes are submitted, so an absent parameter means unchecked.
					// The index is the COLS index, which stays aligned with the row index because
					// the single-row case uses index 0.
					String selParam = "addColTable:selected:"+i;
					String selVal = request.getParameter(selParam);
					if (selVal!=null)
						data.put("isSelected","true");
					else
						data.put("isSelected","false");
				}
				data.put("COL_COLUMN_NAME_ID", COLS[i].getName());
				// The column id is used as a resource key for the display name, and the
				// description key comes from the column constant.
				data.put("COL_COLUMN_NAME", rb.getString(COLS[i].getName()));
				data.put("COL_COLUMN_DESC", rb.getString(COLS[i].getDescription()));
				table.addItem(data);
			}
		}
	}
	
	// Gets the Selected value for the column
	private String getSelectedValue(String colName, TargetSelAddColsBean bean)
	{
		String selected = "false";
		if (bean.getInputParamBean() != null )
		{
			List selCols = bean.getInputParamBean().getColListSelected();
			if (selCols != null && selCols.size() > 0)
			{
				for(int i=0; i < selCols.size(); i++)
				{
					// The loop does not stop at the first match; duplicates in the list give the
					// same "true" result, and null or empty entries are skipped.
					if(!ProvCommonUtil.isNullOrEmpty((String)selCols.get(i)) && colName.equals((String)selCols.get(i)))
						selected = "true";
				}
			}
		}
		return selected;
	}
	
	// Handles the Add Columns selection
	private PageForward handleAddRemoveCols(PageInfo pageInfo, TargetSelAddColsBean bean)
	{
		PageForward pageForward = null;
		String eventName = bean.getInputParamBean().getReturnEventName();
		HttpServletRequest  request = pageInfo.getServletRequest();
		InterPageMessage ipMsg = new InterPageMessage();
		
		// The map has one entry per table row, for example {AGENT_HOME_CREDS=true}, and becomes
		// the body of the message carried back on the return URL.
		Map cols = getColSelectionValues(request,bean);
		ipMsg.setBody(cols);
		
		MessageManager msgMgr = MessageManager.getInstance(request);
		Map params = new HashMap();
		
		if(bean.getInputParamBean() != null)
		{
			if(ProvCommonUtil.isNullOrEmpty(eventName))
			{
				LOGGER.debug("TargetSelAddColsController:handleAddRemoveCols()- No event name specified. Using the default event name :addColSelectedEvent");
				// The calling page receives this event name when the input bean supplies none.
				eventName = "addColSelectedEvent";
			}
			
			if(ProvCommonUtil.isNullOrEmpty(bean.getInputParamBean().getCallingPageUrl()))
			{
				// With no return URL, the method returns a null forward after logging.
				LOGGER.error("TargetSelAddColsController:handleAddRemoveCols()- Failed to fetch the return page url from the input parameter bean. Return page url not specified. ");
			}
			else
			{
				params.put("event", eventName);
				String url = ProvCommonUtil.getURL(request, bean.getInputParamBean().getCallingPageUrl(), null, params);
				// The encoded selection map travels on the URL; the calling page is expected to
				// consume it as an inter-page message.
				String urlWithData = msgMgr.appendToURL(url, ipMsg);
				request.setAttribute("callingPageURL", urlWithData);
				// The intermediate page is given the target through the "callingPageURL" request
				// attribute set just above.
				pageForward = new PageForward("provcommon/ProvCommonIntermediate");
			}
		}
		else
		{
			LOGGER.error("TargetSelAddColsController:handleAddRemoveCols()- Unable to fetch the input bean to the add column page.");
		}
		return pageForward;
	}
	
	// Handles Cancel button operation
	private PageForward handleCancelEvent(PageInfo pageInfo, TargetSelAddColsBean bean)
	{
		PageForward pageForward = null;
		HttpServletRequest  request = pageInfo.getServletRequest();
		Map params = new HashMap();
		if(bean.getInputParamBean() != null)
		{
			if(ProvCommonUtil.isNullOrEmpty(bean.getInputParamBean().getCallingPageUrl()))
			{
				LOGGER.error("TargetSelAddColsController:handleAddRemoveCols()- Failed to fetch the return page url from the input parameter bean. Return page url not specified. ");
			}
			else
			{
				// Cancel sends back only the event name and attaches no selection map, so the
				// caller can keep its current columns.
				params.put("event", "addColCancel");
				String url = ProvCommonUtil.getURL(request, bean.getInputParamBean().getCallingPageUrl(), null, params);
				request.setAttribute("callingPageURL", url);
				pageForward = new PageForward("provcommon/ProvCommonIntermediate");
			}
		}
		else
		{
			LOGGER.error("TargetSelAddColsController:handleAddRemoveCols()- Unable to fetch the input bean to the add column page.");
		}
		return pageForward;
	}
	
	// Gets the selected values from the table after clicking on apply
	private Map getColSelectionValues(HttpServletRequest request, TargetSelAddColsBean bean)
	{
		Map cols = new HashMap(); 
		GenDataObjectList table = bean.getColsTable();
		// Reads the rows that buildTable produced earlier in this same request, so the values
		// reflect the boxes just submitted.
		int size = table.getMax();
		
 		for (int tgtIdx=0;tgtIdx < size; tgtIdx++)
 		{
 			DictionaryData aRow = (DictionaryData)table.getActualItem(tgtIdx);
 			String isSelected = (String)aRow.selectValue(null, "isSelected");
 			String columnName = (String)aRow.selectValue(null, "COL_COLUMN_NAME_ID");
 			// Anything other than a case-insensitive "true", including a missing value, is
 			// reported as "false", so every row appears in the map.
 			if(ProvCommonUtil.isNullOrEmpty(isSelected) || !isSelected.equalsIgnoreCase("true"))
 			{
 				cols.put(columnName,"false");
 			}
 			else
 			{
 				cols.put(columnName,"true");
 			}
 		}
		return cols;
	}
		
}
