/*
 * Drives a page segment in which the user builds a table of RAC hosts, either by picking targets
 * on a search page or by uploading a CCF file. prepareData gives the segment bean onClick scripts
 * that open a dialog back at this segment with an event parameter, and handleEvent dispatches on
 * that parameter. The start events answer with a PageForward to the search or upload page, and the
 * return events merge the hosts that come back into the bean. The bean and a session map stored
 * under "selectedTargetsMap" are both kept in step on every add, single removal and remove-all;
 * table paging and sorting are handled alongside.
 */
package oracle.sysman.pp.common.ui.rac.targetselection.ctlrs;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.TargetUIWrapper;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.util.TargetSelUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonBaseBean;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.pp.common.rac.dao.ProvCommonRACHostDAO;
import oracle.sysman.pp.common.ui.ccf.ProvCommonCCFUploadUtil;
import oracle.sysman.pp.common.ui.ccf.beans.ProvCommonCCFUploadBean;
import oracle.sysman.pp.common.ui.rac.targetselection.beans.RACTargetSelectionBean;
import oracle.sysman.pp.common.ui.rac.targetselection.util.RACTargetSelectionUtil;
import oracle.sysman.pp.common.ui.rac.targetselection.validate.RACTargetSelectorValidator;

import org.apache.log4j.Category;

/**
 * This class is responsible for handling the events fired from RAC TargetSelection segment
 *
 */

public class RACTargetSelectorCtlr extends PageSegmentHandler
{
    /**
     * Event names, compared with the "event" request parameter in handleEvent and written into the
     * URLs built by the button-link methods.
     */
    private static final  Category LOGGER       = Category.getInstance(RACTargetSelectorCtlr.class);
    private static final String EVENT_UPLOAD_CCF_CLICK = "uploadCCFButtonClicked";
    private static final String EVENT_CLK_INIT_TGT_SEL = "initializeTargetSelection";
    private static final String EVENT_CLK_PROCESS_SEL_TGTS = "retFrmSrchTgtPage";
    private static final String KEY_SEL_TGTS_MAP = "selectedTargetsMap";
    private static final String EVENT_UPLOAD_CCF_COMPLETE = "uploadCCF";
    /**
     * Prefix only: the host name follows it in the event value, so "removeTheHost_node1" asks
     * handleHostRemoval to drop "node1".
     */
    private static final String EVENT_REMOVE_HOST = "removeTheHost_";
    /**
     * Public, and also used as the event fired by the remove-all partial action built in
     * setRemoveAllTgtsButtonLink.
     */
    public  static final String EVENT_REMOVE_ALL_HOST = "removeAllHosts";
    
	/**
	 * Points the segment at its JSP before delegating, so the base render() serves that file.
	 */
	@Override
    protected void render (PageSegmentContext psc) throws ServletException, IOException
    {
        LOGGER.debug("RACTargetSelectorCltr.render : Method Entry");
        psc.setFileName("common/rac/targetselection/targetSelSegment.jsp");
        super.render(psc);
        LOGGER.debug("RACTargetSelectorCltr.render : Method Exit");
    }

	/**
	 * Copies posted form state into the segment bean before events are handled; the actual work is
	 * in updateFormFields.
	 */
	@Override
    protected void updateForm (PageSegmentContext psc)
    {
        LOGGER.debug("RACTargetSelectorCltr.updateForm : Method Entry");
        RACTargetSelectionBean pageSegBean = (RACTargetSelectionBean) psc.getPageSegmentBean();
        HttpServletRequest request = psc.getHttpServletRequest();
        updateFormFields(request,pageSegBean);
        LOGGER.debug("RACTargetSelectorCltr.updateForm : Method Exit");
    }
    
    /**
     * A null bean returns at once. For a "goto" event from this bean's own table, the new start
     * index is applied before saveTableData so the saved rows belong to the requested page.
     */
    private void updateFormFields(HttpServletRequest request , RACTargetSelectionBean pageSegBean)
    {
        LOGGER.debug("RACTargetSelectorCltr.updateFormFields : Method Entry");
        if(pageSegBean == null)
        {
            LOGGER.debug("Target Sel bean is null, hence nothing to update. Returning");
            return;
        }
        String event = request.getParameter("event");
        String source = request.getParameter("source");

        /* If the event is for pagination , we need to pop in the values for jump or go to page index */
        if( ("goto".equals(event)) && (pageSegBean.getTableName().equals(source)) )
        {
            doTableGoto(pageSegBean,request);
        }
        
        // Runs for every event, not only paging, so edits in the table are kept whatever button
        // was pressed.
        pageSegBean.saveTableData(request);
        
        LOGGER.debug("RACTargetSelectorCltr.updateFormFields : Method Exit");
    }

	/**
	 * Rebuilds the three button scripts on every prepare, then exposes the bean as request
	 * attribute "RAC_TARGET_SEL_BEAN" for the JSP.
	 */
	@Override
    protected PageForward prepareData (PageSegmentContext psc)
    {
        LOGGER.debug("RACTargetSelectorCltr.prepareData : Method Entry");
        
        setAddTargetsButtonLink(psc);
        setUploadCCFButtonLink(psc);
        setRemoveAllTgtsButtonLink(psc);
        
        HttpServletRequest request = psc.getHttpServletRequest();
        RACTargetSelectionBean tgtSelBean = (RACTargetSelectionBean) psc.getPageSegmentBean();
        request.setAttribute("RAC_TARGET_SEL_BEAN",tgtSelBean);
        
        return super.prepareData(psc);
    }
    
    /**
     * Builds a URL to the bean's return URL carrying event=initializeTargetSelection and
     * _em.noNav=true, and wraps it in an openWindow call that opens an 800x700 dialog. Loading
     * that URL sends the event back to handleEvent, which forwards the dialog to the target search
     * page.
     */
    private void setAddTargetsButtonLink(PageSegmentContext psc)
    {
        RACTargetSelectionBean tgtSelBean = (RACTargetSelectionBean) psc.getPageSegmentBean();
        Map params = new HashMap();
        params.put("event", EVENT_CLK_INIT_TGT_SEL);
        params.put("_em.noNav", "true");
        
        String thisUrl = ProvCommonUtil.getURL (psc.getHttpServletRequest(), tgtSelBean.getReturnUrl(), null, params);
        
        String addTargetsLink = "openWindow(window,'"+thisUrl+"','lovWindow', {width:800, height:700}, true, 'dialog', '');";
        tgtSelBean.setAddTargetsOnClickStr(addTargetsLink);
    }

    /**
     * Same pattern as setAddTargetsButtonLink, but the URL carries event=uploadCCFButtonClicked,
     * which handleEvent turns into a forward to the CCF upload page.
     */
    private void setUploadCCFButtonLink(PageSegmentContext psc)
    {
        RACTargetSelectionBean tgtSelBean = (RACTargetSelectionBean) psc.getPageSegmentBean();
        Map params = new HashMap();
        params.put("event", EVENT_UPLOAD_CCF_CLICK);
        params.put("_em.noNav", "true");
        
        String thisUrl = ProvCommonUtil.getURL (psc.getHttpServletRequest(), tgtSelBean.getReturnUrl(), null, params);
        
        String uploadCCFLink = "openWindow(window,'"+thisUrl+"','lovWindow', {width:800, height:700}, true, 'dialog', '');";
        tgtSelBean.setUploadCCFOnClickStr(uploadCCFLink);
    }

	/**
	 * Null event and source become "" so the equals and indexOf checks below cannot throw. The two
	 * start events return their forward at once, skipping super.handleEvent and the request
	 * attribute. A "goto" on this table returns null. All other paths, including unknown events,
	 * fall through to super.handleEvent and re-expose the bean.
	 */
	@Override
    @SuppressWarnings("unchecked")
    protected PageForward handleEvent (PageSegmentContext psc)
    {
        LOGGER.debug("\n\n\nRACTargetSelectorCltr.handleEvent : Method Entry");
        PageForward pageForward = null;
        HttpServletRequest request = psc.getHttpServletRequest();
        String event = request.getParameter("event");
        String source = request.getParameter("source");
        RACTargetSelectionBean tgtSelBean = (RACTargetSelectionBean) psc.getPageSegmentBean();
        
        event  = event  == null ? "" : event;     
        source = source == null ? "" : source;
        
        LOGGER.debug("%%% Event for current request = " + event + " %%%");
        LOGGER.debug("%%% Source for current request = " + source + " %%%");
        
        // Returns right away, so the plain "if" that follows still behaves as an exclusive branch.
        if (EVENT_CLK_INIT_TGT_SEL.equals(event))
        {
        	LOGGER.debug("RACTargetSelectorCltr.handleEvent() :" + EVENT_CLK_INIT_TGT_SEL);
            /*
             * Show target search page to user
             */
            pageForward = handleInitializeTargetSelection(psc);
            
            /* Return the forward to the target search page directly */
            return pageForward; 
        }
        // Return trip from the search page: the chosen targets are merged into the host table,
        // then control falls through to the base handler.
        if (EVENT_CLK_PROCESS_SEL_TGTS.equals(event))
        {
        	LOGGER.debug("RACTargetSelectorCltr.handleEvent() :" + EVENT_CLK_PROCESS_SEL_TGTS);
            /*
             * Process the selected targets and populate the host table
             */
            handleProcessSelectedTargets(psc);
        }
        else if (EVENT_UPLOAD_CCF_CLICK.equals(event))
        {
        	// Returns the forward to the upload page without calling super.handleEvent.
        	LOGGER.debug("RACTargetSelectorCltr.handleEvent() :" + EVENT_UPLOAD_CCF_CLICK);
            /*
             * Call the CCFupload utility class and get redirect to the CCF upload page
             */
            return handleImportFromFile(psc);
        }
        else if (EVENT_UPLOAD_CCF_COMPLETE.equals(event))
        {
        	// Return trip from the upload page: the hosts read from the file are merged into the
        	// host table.
        	LOGGER.debug("RACTargetSelectorCltr.handleEvent() :" + EVENT_UPLOAD_CCF_COMPLETE);
            /*
             * Process what we got from the CCF upload page. Got a list of hosts
             */
            handleImportFromFileCompletion(psc);
        }
        else if(event != null && event.indexOf(EVENT_REMOVE_HOST) != -1)
        {
            /* This event is for deleting a host */
            handleHostRemoval(event,psc);
        }
        else if(event != null && event.equals(EVENT_REMOVE_ALL_HOST))
        {
            /* This event is for deleting All hosts */
            handleRemoveAllHosts(psc);
        }
        else
        {
        	// Paging only changes the start index, so it returns null and skips the base handler
        	// and the bean attribute.
        	if( ("goto".equals(event)) && (tgtSelBean.getTableName().equals(source)) )
        	{
        		doTableGoto(tgtSelBean,request);
        		return null;
        	}
            // Sorting falls through to super.handleEvent after the bean re-sorts its table.
            if( ("sort".equals(event)) )
            {
				doSort(tgtSelBean,request);
            }
        }
        // Reached for the return events, removals, sort and unrecognised events alike.
        pageForward = super.handleEvent(psc);
        request.setAttribute("RAC_TARGET_SEL_BEAN",tgtSelBean);
        LOGGER.debug("RACTargetSelectorCltr.handleEvent : Page forward = " + pageForward);
        return pageForward;
    }

    
    /**
     * Reads the upload result from the request. Only a non-null bean whose host map is non-empty
     * changes state: the DAO fills the host beans in that map, and the util merges them into the
     * session selection map and the segment bean. Otherwise nothing is changed.
     */
    @SuppressWarnings("unchecked")
    private void handleImportFromFileCompletion(PageSegmentContext psc)
    {
        ProvCommonCCFUploadBean ccfBean = null;
        ProvCommonRACHostDAO racDAO = null;
        RACTargetSelectionBean tgtSelBean = (RACTargetSelectionBean) psc.getPageSegmentBean();
        HttpServletRequest request = psc.getHttpServletRequest();
        HttpSession sess = request.getSession();
        
        racDAO = ProvCommonRACHostDAO.getInstance(sess);
        
        ccfBean = ProvCommonCCFUploadUtil.getCCFUploadCompletion(request);
        
        if(ccfBean != null)
        {
            Map ccfNodes = ccfBean.getHostBeanMap(); //Map of host names to host beans
            if (ccfNodes != null && ! ccfNodes.isEmpty())
            {
                LOGGER.debug("Map of CCF Nodes before data hit : " +  ccfNodes);
                racDAO.getRACHostInfo(ccfNodes,request,false,true);
                LOGGER.debug("Map of CCF Nodes after data hit : " +  ccfNodes);
                
                Map selectedTargets = getSelectedTargetsDataMap(psc);
                
                RACTargetSelectionUtil.updateTargetSelectionsForCCF(ccfNodes,selectedTargets,tgtSelBean);
            }
            else
            {
                LOGGER.debug("CCF Nodes return MAP is empty");
            }
        }
    }
    
    /**
     * Prepares a fresh upload bean whose return page is this bean's return URL, so the upload page
     * comes back to this segment, where handleEvent treats its "uploadCCF" event as completion.
     */
    private PageForward handleImportFromFile(PageSegmentContext psc)
    {
        HttpServletRequest request = psc.getHttpServletRequest();
        RACTargetSelectionBean tgtSelBean = (RACTargetSelectionBean) psc.getPageSegmentBean();
        PageForward pageForward = null;
        ProvCommonCCFUploadBean ccfBean = null;
        String ccfURL = null;
        
        LOGGER.debug("RACTargetSelectorCltr.handleCCFButtonClicked : Method Entry");
        
        ccfBean = new ProvCommonCCFUploadBean();
        ccfBean.setCcfIgnoreTextRendered("false");
        ccfBean.setReturnPageName(tgtSelBean.getReturnUrl());
        ccfBean.set112(true);
        
        ccfURL = ProvCommonCCFUploadUtil.getCCFUploadURL(request,ccfBean);
        // The forward URL is derived from the upload bean by ProvCommonCCFUploadUtil, so the
        // settings above must be made before that call.
        pageForward = new PageForward(ccfURL,true);
        
        LOGGER.debug("RACTargetSelectorCltr.handleCCFButtonClicked : Method Exit");
        
        return pageForward;
    }
    
    /**
     * Builds the search wrapper from the bean and the current session selections, then sets its
     * return URL to this bean's return URL, so the search page sends its "retFrmSrchTgtPage" event
     * back here.
     */
    private PageForward handleInitializeTargetSelection(PageSegmentContext psc)
    {
        HttpServletRequest request = psc.getHttpServletRequest();
        RACTargetSelectionBean tgtSelBean = (RACTargetSelectionBean) psc.getPageSegmentBean();
        PageForward pageForward = null;
        TargetUIWrapper wrap = null;
        Map selectedTgtsMap = getSelectedTargetsDataMap(psc);
        
        LOGGER.debug("RACTargetSelectorCltr.handleInitializeTargetSelection()");
        
        wrap = RACTargetSelectionUtil.getTgtSelWrapper(request,tgtSelBean,selectedTgtsMap);
        wrap.setSrchPageReturnURL(psc.getHttpServletRequest(),tgtSelBean.getReturnUrl());
        pageForward = new PageForward(TargetSelUtil.getTargetSelectionGoURL(request,wrap),true);
        return pageForward;
    }
    
    /**
     * Reads the targets chosen on the search page. For a non-empty list it sets the session flag
     * "TARGETS_SELECTED", converts the list to a map keyed by host name, lets the DAO fill the
     * host beans, and merges them into the session map and the bean. For a null or empty list it
     * only logs, and the flag is left as it was.
     */
    @SuppressWarnings("unchecked")
    private void handleProcessSelectedTargets(PageSegmentContext psc)
    {
        RACTargetSelectionBean tgtSelBean = (RACTargetSelectionBean) psc.getPageSegmentBean();
        HttpServletRequest request = psc.getHttpServletRequest();
        HttpSession sess = request.getSession();
        List selTgtsList = null;
        ProvCommonRACHostDAO racDAO = ProvCommonRACHostDAO.getInstance(sess);
        Map hostBeanMapOfTgtSel = null; // Map of host names and host beans and not host targets
        
        selTgtsList = TargetSelUtil.getSelectedTargets(request);

        if (selTgtsList != null && ! selTgtsList.isEmpty())
        {
            sess.setAttribute("TARGETS_SELECTED", Boolean.TRUE); //Mark in the session that targets were selected
            hostBeanMapOfTgtSel = RACTargetSelectionUtil.convertTargetDataListToHostBeanMap(selTgtsList);
            
	        LOGGER.info("RACTargetSelectorCltr: handleProcessSeltargets: MAP of TgtSel Nodes before data hit : " + hostBeanMapOfTgtSel.size());
	        
	        racDAO.getRACHostInfo(hostBeanMapOfTgtSel,request,false,false);
	        
	        Map selectedTargets = getSelectedTargetsDataMap(psc);
	        
	        RACTargetSelectionUtil.updateTargetSelections(hostBeanMapOfTgtSel,selectedTargets,tgtSelBean);
	        
	        LOGGER.info("Map of TgtSel Nodes after data hit : " +  hostBeanMapOfTgtSel.size());
        }
        else
        {
            LOGGER.info("Selected Tgt Nodes return MAP is empty");
        }
    }
    
	/**
	 * Skipped for a null bean and for a read-only bean. Otherwise the RAC validator runs first,
	 * then the base class validation.
	 */
	@Override
    protected void validate (PageSegmentContext psc)
    {
        HttpServletRequest request = psc.getHttpServletRequest();
        String event = null;
        List validationEvents = null;
        event = request.getParameter("event");
        event  = event  == null ? "" : event;

        RACTargetSelectionBean tgtSelBean = (RACTargetSelectionBean) psc.getPageSegmentBean();
        
        if(tgtSelBean == null)
        {
            LOGGER.debug("Target Sel bean is null, hence nothing to validate. Returning");
            return;
        }
        if(tgtSelBean.isReadOnly())
        {
            LOGGER.debug("Target Sel bean is read only, hence nothing to validate. Returning");
            return;
        }
        
        // The validate-for-all-events flag and the validation events list are read but not used yet
        boolean validateForAllEvents = tgtSelBean.isValidateForAllEvents();
        
        validationEvents = (List) psc.getAttribute("VALIDATION_EVENTS_LIST");
        
        LOGGER.debug("Making call to RACTargetSelectorValidator");
        
        RACTargetSelectorValidator.getInstance().validate(psc);
        super.validate(psc);
    }
    
    /**
     * Returns the selection map stored in the session under "selectedTargetsMap", creating and
     * storing an empty HashMap when none is found. Callers in the same session therefore work on
     * one shared map, and changes made to it need no write-back.
     */
    @SuppressWarnings("unchecked")
    private Map getSelectedTargetsDataMap(PageSegmentContext psc)
    {
        HttpServletRequest request  = psc.getHttpServletRequest();
        Map retMap = null;
        retMap  = (Map)ProvCommonUtil.getFromSession(request,KEY_SEL_TGTS_MAP);
        if(retMap == null)
        {
            retMap = new HashMap();
            ProvCommonUtil.setInSession(request,KEY_SEL_TGTS_MAP,retMap);
        }
        return retMap;
    }
   
    /**
     * This method is used to remove a specific host from Node config
     * @param eventWithHost
     * @param psc
     */
    private void handleHostRemoval(String eventWithHost,PageSegmentContext psc)
    {
        // Removes the host from the bean whether or not it was ever in the session map.
        HttpServletRequest request = psc.getHttpServletRequest();
        
        RACTargetSelectionBean tgtSelBean = (RACTargetSelectionBean) psc.getPageSegmentBean();
        
        Map selectedTgtsMap = getSelectedTargetsDataMap(psc);
        
        LOGGER.info("RACTargetSelectorCtlr : handleHostRemoval: Hosts = " + eventWithHost);
        // Any exception here is logged and swallowed, so handleEvent still calls super.handleEvent
        // afterwards.
        try
        {
            if (eventWithHost != null && ! eventWithHost.equals("") )
            {
                // The name starts right after the prefix: for "removeTheHost_node1", indexOf gives
                // 0 and the prefix length is 14, so substring(14) gives "node1".
                String hostForRemoval = eventWithHost.substring( (eventWithHost.indexOf(EVENT_REMOVE_HOST) + EVENT_REMOVE_HOST.length()));
                LOGGER.info("RACTargetSelectorCtlr: Host to be deleted = "+ hostForRemoval);
                
                tgtSelBean.removeHost(hostForRemoval);
                
                // Only a host that was in the session map is removed from it; other names leave
                // the map unchanged.
                if(selectedTgtsMap != null && selectedTgtsMap.containsKey(hostForRemoval))
                {
                    selectedTgtsMap.remove(hostForRemoval);                                
                    LOGGER.info("RACTargetSelectorCtlr : after removeselectedTgtsMap size  = "+selectedTgtsMap.size());
                }                
            }
        }
        catch (Exception e)
        {
            LOGGER.error("Exception while trying to delete host",e);
        }
    }

    /**
     * Empties both the bean rows and the shared session map, so a later search or upload starts
     * from no selections.
     */
    private void handleRemoveAllHosts(PageSegmentContext psc)
    {
        HttpServletRequest request = psc.getHttpServletRequest();
        HttpSession sess = request.getSession();
        RACTargetSelectionBean tgtSelBean = (RACTargetSelectionBean) psc.getPageSegmentBean();
        tgtSelBean.clearRowsData();
        Map selectedTgtsMap = getSelectedTargetsDataMap(psc);
        selectedTgtsMap.clear();
    }           

    /**
     * This method creates the onClick partial action used to fire the remove all event
     * @param psc
     */
    private void setRemoveAllTgtsButtonLink(PageSegmentContext psc)
    {
        HttpServletRequest request = psc.getHttpServletRequest();
        // The action fires the remove-all event and names the "hostTable" and "InterfaceTable"
        // components. It is handed to the JSP as request attribute "onClickRemoveAll".
        FirePartialAction fpa = new FirePartialAction(EVENT_REMOVE_ALL_HOST,true,new String[]{"hostTable", "InterfaceTable"});
        request.setAttribute("onClickRemoveAll",fpa);
    }

    /**
     * Sets the table start index from the "value" request parameter
     * @param bean
     * @param request
     */
    private void doTableGoto(ProvCommonBaseBean bean, HttpServletRequest request) {
        // A missing "value" parameter leaves the start index at 0; "10" sets it to 10. A
        // non-numeric value makes Integer.parseInt throw NumberFormatException, which this method
        // does not catch.
        int startIdx = 0;
        
        String currentValue = null;

        currentValue=request.getParameter("value");
        LOGGER.debug("Current Value: " + currentValue);

        if (currentValue != null) {
            startIdx=Integer.parseInt(currentValue);
        }

        bean.setStart(startIdx);
    }
    
    /**
     * Sorts the table using the "state" and "value" request parameters
     * @param bean
     * @param request
     */
    private void doSort(ProvCommonBaseBean bean,HttpServletRequest request) 
    {
      // Passes the raw "state" and "value" parameters, null included, to the bean, which performs
      // the sort itself.
      String   sortState = request.getParameter("state");
      String   colIdxStr = request.getParameter("value");
      
      bean.handleTableSort(sortState, colIdxStr);
    }

}
