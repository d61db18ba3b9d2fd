/*
 * Builds the long-running workflow instances table for a page segment from text returned by a
 * remote workflow query. prepareData branches on the "event" parameter: "goto" reuses the list
 * cached under WFLOW_CACHE_KEY, "go" first range-checks the entered hours, and any other event
 * queries with hours defaulting to "4". formatTableResult turns the query text into rows, and the
 * list is set on the request and cached so later "goto" paging can render it without a new query.
 * The fields request, hours and workFlowTableData are shared between methods, so the helpers
 * depend on request having been set earlier in the same call.
 */
package oracle.sysman.siebel.wfhome.ctrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;
import oracle.sysman.siebel.wfhome.data.WFlowRemoteOperation;

import org.apache.log4j.Category;

public class LongRunningInstancesHandler extends PageSegmentHandler
implements SiebelConstants
{
    private static final Category s_log = Category.getInstance(LongRunningInstancesHandler.class);
    String targetName = null;
    String targetType = null;
    String tabName = null;
    ResourceBundle bundle=null;
    GenDataObjectList workFlowTableData;
    HashMap longRunningWFTableDataMap=null;
    /**
     * Set by formatTableResult to the index of the last row and exposed through getMaxValue.
     */
    private int maxValue;
    private int blockSize;
    /**
     * Raw "hoursInput" text; in the default branch an empty or missing value is replaced by "4".
     */
    private String hours;
    /**
     * Read by showQueryError and isValidateHours, so handleEvent or prepareData must assign it
     * before either helper runs.
     */
    HttpServletRequest request;
    /**
     * The last parsed list is cached under this key so "goto" events can page through it without
     * querying again.
     */
    final static String  WFLOW_CACHE_KEY = "WFLOW_LONG_RUNNING";
    
    
    /**
     * Only "goto" is acted on here before delegating to the superclass; the result is always null.
     */
    public PageForward handleEvent(PageSegmentContext psc)
    {
        request = psc.getHttpServletRequest();
        s_log.debug("Entering LongRunningInstances handleEvent");
        String event = request.getParameter("event");
        s_log.debug("Event is " + event);
        if ("goto".equals(event))
            doGoto(psc);
        
         super.handleEvent(psc);
        s_log.debug("Exiting handleEvent...");
        return null;
    }

    public PageForward prepareData(PageSegmentContext psc)
    {
        psc.setFileName("/siebel/wfhome/longRunningInstances");
        
        request = psc.getHttpServletRequest();  
        // Reset so that a list held in this field from an earlier request is neither reused nor
        // logged when this call loads none.
        workFlowTableData=null;
        String event = request.getParameter("event");   
        hours = request.getParameter("hoursInput");
        if ("goto".equals(event))
        {
           // No remote query runs on "goto"; if nothing is cached, none of the table attributes
           // are set.
           workFlowTableData = (GenDataObjectList)SiebelUtil.getCachedData(request,WFLOW_CACHE_KEY);
           if (workFlowTableData != null) 
           {
             request.setAttribute("longRunning",workFlowTableData);
             request.setAttribute("blockSize",new Integer(10));
             // maxValue is the index of the last row: 25 rows give 24, and an empty list gives -1.
             request.setAttribute("maxValue",new Integer(workFlowTableData.getMax()-1));
             // This branch always stores hours as the Integer 4, while the other branches store
             // the entered String.
             request.setAttribute("hours",new Integer(4));             
           }
        }
        else
                if ("go".equals(event))
                    {
                        s_log.debug("GO EVENT");
                        String workFlowComponent = request.getParameter("target");
                        hours = request.getParameter("hoursInput");
                        // On invalid hours the method returns null before the trailing default
                        // flag and super.prepareData; isValidateHours has already set the error
                        // list and flag.
                        if (!isValidateHours(hours))
                        {
                            s_log.debug("LONG RUNNING INSTANCES");
                            return null;
                        }
                        if (request.getAttribute("longRunRendered")==null)
                            request.setAttribute("longRunRendered",new Boolean(false));
                        s_log.debug("LONG RUNNIG INSTANCES "+ request.getAttribute("longRunRendered"));
                        s_log.debug("hours  "+hours);
                        WFlowRemoteOperation  wfRemote = new WFlowRemoteOperation(request);
                            try
                                {
                                   // The third argument passes the entered hours to the
                                   // "longRunningInstances" query; the returned text is parsed by
                                   // formatTableResult.
                                   String result = wfRemote.executeWorkFlowQuery(workFlowComponent,"longRunningInstances",hours);
                                   // formatTableResult replaces workFlowTableData, so the
                                   // attributes below describe this query only. If the query
                                   // throws, the error is shown on the page and the table
                                   // attributes stay unset.
                                   formatTableResult(result);
                                   request.setAttribute("longRunning",workFlowTableData);
                                   request.setAttribute("blockSize",new Integer(10));
                                   request.setAttribute("maxValue",new Integer(workFlowTableData.getMax()-1));
                                   request.setAttribute("hours",hours);
                                   SiebelUtil.setCachedData(request,WFLOW_CACHE_KEY,workFlowTableData);
                                   
                                }
                            catch(Exception ex)
                                {
                                    s_log.debug("Caught in Exception");
                                    s_log.debug(ex.getMessage());
                                    showQueryError(ex);
                                }
                }
                        else
                            {
                                    String workFlowComponent = request.getParameter("target");                                    
                                    s_log.debug("hours  "+hours);
                                    // Non-empty values reach the query here without the 4 to 120
                                    // range check that the "go" branch applies.
                                    if (hours == null || "".equals(hours))
                                        hours = "4";
                                    WFlowRemoteOperation wfRemote = new WFlowRemoteOperation(request);
                                       try
                                        {
                                           String result = wfRemote.executeWorkFlowQuery(workFlowComponent,"longRunningInstances",hours);
                                           formatTableResult(result);
                                           request.setAttribute("longRunning",workFlowTableData);
                                           request.setAttribute("blockSize",new Integer(10));
                                           request.setAttribute("maxValue",new Integer(workFlowTableData.getMax()-1));
                                           request.setAttribute("hours",hours);
                                           SiebelUtil.setCachedData(request,WFLOW_CACHE_KEY,workFlowTableData);
                                        }
                                        catch(Exception ex)
                                        {
                                            s_log.debug("Caught in Exception");
                                            s_log.debug(ex.getMessage());
                                            showQueryError(ex);
                                        }
                                        
                            }
        
        // Gives the page a false flag when no error region was requested.
        if (request.getAttribute("longRunRendered")==null)
            request.setAttribute("longRunRendered",new Boolean(false));
        
        // workFlowTableData is null here when "goto" found no cached list or the query threw.
        s_log.debug(" data size is "+ (workFlowTableData == null ? 0 : workFlowTableData.getMax()));
        return super.prepareData(psc);
    }

    /**
     * Parses the "value" parameter as the first row to show, using 0 when it is absent; a
     * non-numeric value makes Integer.parseInt throw NumberFormatException out of this method.
     */
    void doGoto(PageSegmentContext psc) 
    {
       
        int startIdx = 0;
              request = psc.getHttpServletRequest();
        
              String currentValue = request.getParameter("value");
        if (currentValue != null) 
          {
              startIdx = Integer.parseInt(currentValue);
          }
          request.setAttribute("startValue", new Integer(startIdx));
          s_log.debug("LongRunningInstances doGoto() startValue " + startIdx);
          // The cached list receives the start index, so prepareData renders it from that row.
          workFlowTableData = (GenDataObjectList)SiebelUtil.getCachedData(request,WFLOW_CACHE_KEY);
          if (workFlowTableData != null)
              workFlowTableData.setStart(startIdx); 
          
      }


    // Shows a failed query through the same error region used for the hours check.
    private void showQueryError(Exception ex)
    {
        ArrayList errList = new ArrayList();
        DictionaryData msgData = new DictionaryData();
        // toString gives the exception class name followed by its message, if there is one.
        msgData.put("message", ex.toString());
        errList.add(msgData);
        request.setAttribute("longRunErrList", errList);
        // Setting the flag to true makes the page show longRunErrList, the same flag
        // isValidateHours sets on a failed check.
        request.setAttribute("longRunRendered", new Boolean(true));
    }

    //get value from result and set it to data display
    private void formatTableResult(String result)
    {
        // A fresh list on each call, so rows from an earlier query never carry over.
        workFlowTableData = new GenDataObjectList();
        int count = 0;
        StringTokenizer rows = new StringTokenizer(result,"\n");
        if (rows.countTokens() >= 1)
        {
            s_log.debug("Number of rows found "+rows.countTokens());

            // At most 100 lines are examined, and malformed lines also advance count: a 120-line
            // result has only its first 100 lines considered.
            while ((rows.hasMoreTokens())&& (count < 100))
            {
                String temp = rows.nextToken();
                StringTokenizer rowDetails = new StringTokenizer(temp,"|");
                // StringTokenizer merges adjacent delimiters, so an empty field such as "a||b"
                // yields fewer tokens. A line like "12|Proc|Running|Step2|2h" gives five tokens
                // and becomes a row; fields after the fifth are ignored.
                if (rowDetails.countTokens() < 5)
                {
                    s_log.debug("Error in retreving token, count is "+rowDetails.countTokens() );
                }
                else
                {
                    DictionaryData wfInfoRow = new DictionaryData();
                    // Fields are taken in a fixed order: instance id, process name, status,
                    // current step, last updated.
                    String instanceId = checkNull(rowDetails.nextToken());
                    String processName = checkNull(rowDetails.nextToken());
                    String status = checkNull(rowDetails.nextToken());
                    String currentStep = checkNull(rowDetails.nextToken());
                    String lastUpdated = checkNull(rowDetails.nextToken());
                    wfInfoRow.put("WFLOW_INSTANCE_ID",instanceId);
                    wfInfoRow.put("WFLOW_PROCESS_NAME",processName);
                    wfInfoRow.put("WFLOW_STATUS",status);
                    wfInfoRow.put("WFLOW_CURRENT_STEP",currentStep);
                    wfInfoRow.put("WFLOW_LAST_UPDATED",lastUpdated);
                    workFlowTableData.addItem(wfInfoRow);
                }
              count++;
            }
        }
        s_log.debug("Size of workFlowTableData is "+workFlowTableData.getMax());
        // The block size of 10 matches the blockSize attribute prepareData sets on the request.
        setMaxValue(workFlowTableData.getMax()-1);
        setBlockSize(10);
        workFlowTableData.setBlockSize(10); 
        
        
    }

    /**
     * Maps the literal lowercase text "null" to an empty string and returns every other value
     * unchanged; S must not be null.
     */
    private String checkNull(String S)
    {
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
        this.maxValue = maxValue;
    }

    public int getBlockSize()
    {
        return blockSize;
    }

    public int getMaxValue()
    {
        return maxValue;
    }
    
    /**
     * Accepts whole numbers from 4 to 120 inclusive: "3" fails, "4" and "120" pass, and "4.5" or
     * "" fail because isValidNumber returns null. It first sets longRunRendered to false, then on
     * failure stores a localized WFLOW_DURATION_RANGE message in longRunErrList and sets the flag
     * to true.
     */
    private boolean isValidateHours(String m_hours)
    {
        ArrayList errList = new ArrayList();
        Long hours = isValidNumber(m_hours);
        DictionaryData msgData = new DictionaryData();
        bundle = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
        request.setAttribute("longRunRendered", new Boolean(false));
        // The null check comes first because the range comparisons unbox the Long.
        if (!(hours != null && (hours >= 4 && hours <= 120)))
        {
            s_log.debug("hours.longValue  "+hours);
                msgData.put("message", bundle.getString("WFLOW_DURATION_RANGE"));
                errList.add(msgData);
                request.setAttribute("longRunErrList", errList);
                request.setAttribute("longRunRendered", new Boolean(true));
                return false;
            }
       return true;
    }
 
    /**
     * Returns the parsed value, or null for text that is not a whole number. Long.parseLong(null)
     * throws NumberFormatException, so a null value also returns null.
     */
    public static  Long isValidNumber(String value)
    {
          try
          {
              s_log.debug("String str......"+value);
            long number = Long.parseLong(value);
            return new Long(number);
          }
          catch(NumberFormatException nex)
          {
            s_log.debug("NumberFormatException......"+nex.toString());
            return null;
          }
          catch(Exception ex)
          {  
            return  null;      
          }
    }

}
