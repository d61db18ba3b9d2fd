/*
 * Prepares the "Failed Instances" page segment from per-process failure counts that
 * SiebelUtil.getFailedInstances returns for the requested target. prepareData stores the target
 * name and type in fields, then checks a cached "view" selection. A "failedProcessRateVal"
 * selection hides the segment and loads no data. Otherwise the segment is shown, and up to five
 * process rows are built into workFlowTableData and set as "failedProcesses". A "goto" event sets
 * the start index on the list held in that field, so the list must already have been loaded by
 * this handler instance.
 */
package oracle.sysman.siebel.wfhome.ctrl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

/**
 *  Controller for the "Failed Instances" page.
 *
 */
public class MaxFailedProcessHandler extends PageSegmentHandler
        implements SiebelConstants
{
    private static final Category s_log = Category.getInstance(MaxFailedProcessHandler.class);
    /**
     * Filled by getfailedInstances, published by prepareData and given a start index by doGoto.
     */
    private GenDataObjectList workFlowTableData;
    private int maxValue;
    private int blockSize;
    private String targetName = null;
    private String targetType = null;
    private final String CACHE_FAILED_PROCESS = "WORKFLOW_FAILED_PROCESS";
    
    /**
     *  Loads the failed process data and sets it on the request.
     *
     *@param  psc  Page segment context
     *@return      Forward to next page or null
     */
    protected PageForward prepareData(PageSegmentContext psc)
    {
        s_log.debug("prepareData() :: entered ");
         // super.prepareData runs before any data is loaded, and its forward is what every path
         // returns.
         PageForward fwd = super.prepareData(psc);
         HttpServletRequest request = psc.getHttpServletRequest();

        // Kept in fields because getfailedInstances reads them, so they must be set before it is
        // called.
        targetName = request.getParameter("target");
        targetType = request.getParameter("type");
        request.getParameter("event");
        // The view selection comes from the cache, not the request; equalsIgnoreCase is false for
        // null, so with no cached view the page is shown.
        String viewSel = (String)SiebelUtil.getCachedData(request,"view");
        
        psc.setFileName("/siebel/wfhome/maxFailedProcess");
         if ("failedProcessRateVal".equalsIgnoreCase(viewSel))
        {
           // This early return also skips the default "rendered" attribute set further down.
           request.setAttribute("displayMaxFailedProcessPage",Boolean.FALSE);
           return fwd;
            
        }
               else
        {
          request.setAttribute("displayMaxFailedProcessPage",Boolean.TRUE);
        }
        
        
                try
                {
                       // If loading throws, "failedProcesses" stays unset and the exception is
                       // only logged; the page is still displayed.
                       getfailedInstances(psc);
                   request.setAttribute("failedProcesses",workFlowTableData);
        }
                catch(Exception ex)
                {
                     ex.printStackTrace();
                  s_log.debug("Caught in Exception");
                  s_log.debug(ex.getMessage());
                }
        
        
        
        if (request.getAttribute("rendered") == null)
            request.setAttribute("rendered",new Boolean(false));
        
        
        return fwd;
       
    }
    
    /**
     *  Process events.
     *
     *@param  psc  Page segment context
     *@return      Forward to next page or null
     */
    public PageForward handleEvent(PageSegmentContext psc)
    {
        HttpServletRequest request = psc.getHttpServletRequest();
        String event = request.getParameter("event");
        if ("goto".equals(event))
            doGoto(psc);
        
         super.handleEvent(psc);
        s_log.debug("Exiting handleEvent...");
        return null;
    }
    
    /**
     *  Builds the navigator path.
     *
     *@param  psc  Page segment context
     *@return      Navigator path links
     */
    public Link[] getNavigatorPath(PageSegmentContext psc)
    {
        // The navigator path is the same two selection links, "targets" then "siebel", whatever
        // the context holds.
        Link[] links = new Link [2];
        links[0] = new SelectionLink("targets");
        links[1] = new SelectionLink("siebel");
        return links;
    }
    
    /**
     *  Navigate to specified page.
     *
     *@param  psc  Page segment context
     */
    void doGoto(PageSegmentContext psc)
    {
        int startIdx = 0;
        // The start row is read from a page context attribute, not a request parameter; it falls
        // back to 0 when absent.
        String currentValue = (String) psc.getAttribute("value");
        if (currentValue != null)
        {
            startIdx = Integer.parseInt(currentValue);
        }
        HttpServletRequest request = psc.getHttpServletRequest();
       request.setAttribute("startValue", new Integer(startIdx));
      workFlowTableData.setStart(startIdx);
    }
    
    //get value from result and set it to data display
    private void formatTableResult(String result)
    {
        // Keeps at most five rows and needs at least four pipe-separated fields per line. Short
        // lines are skipped with continue before count advances, so they do not use up any of the
        // five places.
        workFlowTableData = new GenDataObjectList();
        StringTokenizer rows = new StringTokenizer(result,"\n");
        if (rows.countTokens() >= 1)
        {
            s_log.debug("Number of rows found "+rows.countTokens());
            int count = 0;
            while ((rows.hasMoreTokens())&&(count<5))
            {
                String temp = rows.nextToken();
                StringTokenizer rowDetails = new StringTokenizer(temp,"|");
                if (rowDetails.countTokens() < 4)
                {
                    s_log.debug("Error in retreving token, count is "+rowDetails.countTokens() );
                    continue;
                }
                
                DictionaryData wfInfoRow = new DictionaryData();
                // Fields are read in order: process name, failed count in 24 hours, total failed
                // and total completed.
                String process_name = checkNull(rowDetails.nextToken());
                String total_failed_24hrs = checkNull(rowDetails.nextToken());
                String total_failed = checkNull(rowDetails.nextToken());
                String total_completed = checkNull(rowDetails.nextToken());
                wfInfoRow.put("WFLOW_PROCESS_NAME",process_name);
                wfInfoRow.put("WFLOW_TOTAL_FAILED_COUNT_24HRS",total_failed_24hrs);
                wfInfoRow.put("WFLOW_TOTAL_FAILED_COUNT",total_failed);
                wfInfoRow.put("WFLOW_TOTAL_COMPLETED_COUNT",total_completed);
                workFlowTableData.addItem(wfInfoRow);
                count ++;
            }
        }
        s_log.debug("Size of workFlowTableData is "+workFlowTableData.getMax());
    }
    
    private String checkNull(String S)
    {
        // The literal "null" becomes an empty string; a null S would throw NullPointerException.
        if (S.equals("null"))
            return new String("");
        else
            return S;
    }
    

    
    public void setBlockSize(int blockSize)
    {
        this.blockSize = blockSize;
    }
    
    public void setMaxValue(int maxValue)
    {
        this.maxValue   = maxValue;
    }
    
    /**
     * Loads the failed instance counts of up to five processes into the table data.
     *
     *@param  psc  Page segment context
     */
      
    public void getfailedInstances(PageSegmentContext psc)
    {
        HttpServletRequest request = psc.getHttpServletRequest();
        // Replaces any earlier list, so each load starts empty.
        workFlowTableData = new GenDataObjectList();
        // The result is keyed by process name, and each value is a HashMap holding the counts
        // under "three_hrs" and "one_day".
        Map wfFailedInstanceMap = SiebelUtil.getFailedInstances(request,targetName,targetType,"process_specific_failed_instances","process_specific_failed_instances_count");
        s_log.debug("wfFailedInstanceMap.size()   "+wfFailedInstanceMap.size());
        
        if (wfFailedInstanceMap.size()!=0)
        {
            s_log.debug("Inside IF.....");
            Iterator iterator = wfFailedInstanceMap.keySet().iterator();
            int count = 0;
            // Which five processes appear depends on the iteration order of the returned map.
            while(iterator.hasNext() && count < 5)
            {
                s_log.debug("Inside Loop.....");
                String key = iterator.next().toString();
                s_log.debug("key....."+key);
                HashMap valueMap = (HashMap)wfFailedInstanceMap.get(key);
                
                DictionaryData wfInfoRow = new DictionaryData();
                String process_name = checkNull(key);
                // Each value map must hold both keys, because checkNull calls equals on the value
                // it is given.
                String failed_3hrs = checkNull((String)valueMap.get("three_hrs"));
                String failed_24hrs = checkNull((String)valueMap.get("one_day"));
                wfInfoRow.put("WFLOW_PROCESS_NAME",process_name);
                wfInfoRow.put("WFLOW_TOTAL_FAILED_COUNT_3HRS",failed_3hrs);
                wfInfoRow.put("WFLOW_TOTAL_FAILED_COUNT_24HRS",failed_24hrs);
                workFlowTableData.addItem(wfInfoRow);
                count++;
            }
        }
        
    }
    

    
}
