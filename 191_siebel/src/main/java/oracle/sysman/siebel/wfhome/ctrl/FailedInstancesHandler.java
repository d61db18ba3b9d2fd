/*
 * Shows failed workflow instances and chooses its work by the "event" parameter. "goto" re-reads
 * the list cached under WFLOW_CACHE_KEY. "go" first checks hoursInput against the range 4 to 120,
 * then runs the remote "failedInstances" query with those hours. Any other event runs the same
 * query with "0". A successful query is parsed by formatTableResult, published as request
 * attributes and cached, so later goto events can page through it without querying again. Errors
 * reach the page through the failedInstErrList and failedInstRendered attributes, which
 * isValidateHours and the go branch both set.
 */
package oracle.sysman.siebel.wfhome.ctrl;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;
import oracle.sysman.siebel.wfhome.data.WFlowRemoteOperation;

import org.apache.log4j.Category;

//With Failed Process Instances
	
		
public class FailedInstancesHandler extends PageSegmentHandler  implements SiebelConstants {

		
	/**
	 * log4j category
	*/	
	private static final Category s_log = Category.getInstance(FailedInstancesHandler.class);

	String targetName = null;
	String targetType = null;
	String tabName = null;
	GenDataObjectList workFlowTableData;
	HttpServletRequest request = null;
	/**
	 * Filled in by isValidateHours and used only for its range message.
	 */
	ResourceBundle bundle = null;
	private int maxValue;
	private int blockSize;
	/**
	 * Raw hoursInput text, overwritten on every prepareData call.
	 */
	private String hours;
	/**
	 * Separate from the blank-instances key so the two tables do not overwrite each other.
	 */
	static final String WFLOW_CACHE_KEY       = "WFLOW_FAILED_INSTANCES";

        
    public PageForward handleEvent( PageSegmentContext psc ){
		
	   request = psc.getHttpServletRequest();
       String event = request.getParameter( "event" );
       
		
       s_log.debug("Inside handleEvent() of FailedInstancesHandler ");
       s_log.debug("Event is "+ event);
		
       // doGoto sets the start index on the cached list and publishes startValue before the
       // superclass handles the event.
       if( "goto".equals( event ) ) {
          doGoto( psc );
       }  	   
	   super.handleEvent( psc );
       s_log.debug("Exiting handleEvent...");	
	   return null;
 
   }  

   
    public String getPageHeader( PageSegmentContext psc )
    {
        return new String( "Siebel Workflow: " + targetName );
    }

    
    public Link[] getNavigatorPath( PageSegmentContext psc ) {
     
        Link[] links = new Link[2];
	    links[0] = new SelectionLink( "targets" );
        links[1] = new SelectionLink( "siebel" );
		return links;
			
    }



    public PageForward prepareData( PageSegmentContext psc ){
 	
	   s_log.debug("Entering prepareData()...FailedInstances" );		
	   request = psc.getHttpServletRequest();
 	   psc.setFileName("/siebel/wfhome/failedInstances");
      
       String event = request.getParameter( "event" );       
	   hours = request.getParameter("hoursInput");
         
       // On the paging path the hours attribute is the fixed value 4, whatever hoursInput holds.
       if( "goto".equals( event )) {
	        
		   workFlowTableData = ( GenDataObjectList )SiebelUtil.getCachedData( request, WFLOW_CACHE_KEY  );
		
	       if( workFlowTableData !=null) {  
                request.setAttribute( "failedInstances", workFlowTableData );
                request.setAttribute("blockSize", new Integer(10));
                request.setAttribute("maxValue", new Integer(workFlowTableData.getMax()-1));
                request.setAttribute("hours", new Integer(4));
                s_log.debug("workFlowTableData found and size is "+workFlowTableData.getMax());
            }
        }	
	   else if( "go".equals(event) ) {	   	
	   	  s_log.debug("GO EVENT" );	
          String workFlowComponent = request.getParameter("target");
	   	  hours = request.getParameter("hoursInput");
		 	   	
			// When validation fails, isValidateHours has already stored the error list. This
			// branch then returns null before super.prepareData runs.
			boolean isHoursEntryValid = isValidateHours(hours);
			
			if(isHoursEntryValid != true)
			{
	        s_log.debug("FAILED INSTANCES");	        
	        return null;
			}
			else 
			{
				 // isValidateHours has just set the flag to false, so it stays false unless the
				 // catch below switches it on.
				 if( request.getAttribute("failedInstRendered") == null)
	             request.setAttribute("failedInstRendered", new Boolean(false));
			     s_log.debug("FAILED INSTANCES " + request.getAttribute("failedInstRendered"));	
		     	s_log.debug("hours  " + hours);	
		     	WFlowRemoteOperation wfRemote = new WFlowRemoteOperation( request );
   	         	try {
			   		// The result is cached only when the query and formatting succeed. On an
			   		// exception the cache is emptied and the error is shown on the page.
			   		String result = wfRemote.executeWorkFlowQuery( workFlowComponent, "failedInstances", hours );
				  	formatTableResult( result );
                  	request.setAttribute( "failedInstances", workFlowTableData );
                  	request.setAttribute("blockSize", new Integer(10));
                  	request.setAttribute("maxValue", new Integer(workFlowTableData.getMax()-1));
                  	request.setAttribute("hours",hours);
                  	// Caching comes last, so a failure in the query or in parsing never leaves a
                  	// half-built list in the cache.
                  	SiebelUtil.setCachedData( request, WFLOW_CACHE_KEY, workFlowTableData );
		       	}
		        catch( Exception ex ) {
	     			s_log.debug("Caught in Exception");
					s_log.debug(ex.getMessage());
					s_log.error("Failed instances query failed", ex);
					// Overwriting with an empty list means a later goto shows an empty table
					// rather than an earlier result.
					SiebelUtil.setCachedData( request, WFLOW_CACHE_KEY, new GenDataObjectList() );
					ArrayList errList = new ArrayList();
					DictionaryData msgData = new DictionaryData();
					// toString includes the exception class name as well as its message.
					msgData.put("message", ex.toString());
					errList.add(msgData);
					request.setAttribute("failedInstErrList", errList);
					request.setAttribute("failedInstRendered", new Boolean(true));
	        	}
			} 		
		} 
		else {
     	   	// set the default 		     
		   String workFlowComponent = request.getParameter("target");
		   s_log.debug("workFlowComponent  " + workFlowComponent);
		   // The default "4" is only displayed; the query below is run with "0".
		   if( hours == null || "".equals(hours) ) hours = "4";
		   WFlowRemoteOperation wfRemote = new WFlowRemoteOperation( request );
		   try {
				String result = wfRemote.executeWorkFlowQuery( workFlowComponent,"failedInstances", "0");
			  	formatTableResult( result );
              	request.setAttribute( "failedInstances", workFlowTableData );
              	request.setAttribute("blockSize", new Integer(10));
              	request.setAttribute("maxValue", new Integer(workFlowTableData.getMax()-1));
              	request.setAttribute("hours",hours);
              	s_log.debug(" data size is " + workFlowTableData.getMax() );
	            SiebelUtil.setCachedData( request, WFLOW_CACHE_KEY, workFlowTableData );
	        }
           	catch( Exception ex ) {
	     			s_log.debug("Caught in Exception");
					s_log.debug(ex.getMessage());
	        }	
	    }
		
		 // Guarantees the flag is present, false, whenever no branch set it.
		 if( request.getAttribute("failedInstRendered") == null)
	             request.setAttribute("failedInstRendered", new Boolean(false));
		 s_log.debug("Existing prepareData() Failed Instances ");	    
	
	   return super.prepareData( psc );          
   }


    void doGoto( PageSegmentContext psc )
    {
		int startIdx = 0;
		s_log.debug("Inside gotoEvent()");
        request = psc.getHttpServletRequest();
        
		// A missing value means index 0, and non-numeric text makes parseInt throw.
		String currentValue = request.getParameter( "value" );
		if( currentValue != null ) {
			startIdx = Integer.parseInt( currentValue );
		}
		request.setAttribute( "startValue", new Integer( startIdx ));
		s_log.debug("StartValue is "+startIdx);
 		workFlowTableData = ( GenDataObjectList )SiebelUtil.getCachedData( request, WFLOW_CACHE_KEY  );
		if( workFlowTableData != null ) {
	
		   workFlowTableData.setStart( startIdx );
		}	
    }

    
    private void formatTableResult( String result )
    {
        workFlowTableData = new GenDataObjectList();
        int count = 0;
        // Same parsing as elsewhere: newline-separated rows of '|' fields, at most 100 lines
        // examined, and a malformed line still counted.
        StringTokenizer rows = new StringTokenizer(result,"\n");
        if( rows.countTokens() >= 1 )
        {
			s_log.debug("Number of rows found " + rows.countTokens());    
			while( rows.hasMoreTokens() && count < 100 )
            {     
              String temp = rows.nextToken();
              // Adjacent '|' characters collapse, so empty fields vanish and can shift or drop a
              // row.
              StringTokenizer rowDetails = new StringTokenizer(temp,"|");
              if( rowDetails.countTokens() < 6)
              {
					s_log.debug("Error in retreving token, count is "+rowDetails.countTokens() );    
              }    
              else
              {  
                DictionaryData wfInfoRow = new DictionaryData();              
                String instanceId = checkNull( rowDetails.nextToken() );
                String processName = checkNull( rowDetails.nextToken() );
                String status = checkNull( rowDetails.nextToken() );
                String stepFailed = checkNull( rowDetails.nextToken() );
                String lastUpdated = checkNull( rowDetails.nextToken() );
                String errorMessage =  checkNull( rowDetails.nextToken() );
                wfInfoRow.put( "WFLOW_INSTANCE_ID", instanceId );
                wfInfoRow.put( "WFLOW_PROCESS_NAME", processName );
                wfInfoRow.put( "WFLOW_STATUS", status );
                wfInfoRow.put( "WFLOW_STEP_FAILED", stepFailed );
                wfInfoRow.put( "WFLOW_LAST_UPDATED", lastUpdated );
                wfInfoRow.put( "WFLOW_ERROR_MESSAGE",errorMessage);                                                    
                workFlowTableData.addItem( wfInfoRow );
              }            
              count ++;
            }
        } 
        s_log.debug("Size of workFlowTableData is " + workFlowTableData.getMax());    
        setMaxValue(workFlowTableData.getMax() - 1 );
        setBlockSize(10);
        workFlowTableData.setBlockSize( 10 );
            
    }
	
	
    /**
     * Turns the literal "null" into an empty string.
     */
    private String checkNull(String value) {
    	
		if ( value.equals("null") ) {
      	   return new String("");	 
    	} 
        return value;
    }
	
    public void setBlockSize(int blockSize)
  {
      this.blockSize = blockSize;
  }

  public void setMaxValue(int maxValue)
  {
      this.maxValue = maxValue;
  }

  /**
   * Accepts 4 to 120 inclusive: "3" and "121" fail, "4" and "120" pass, and "abc" fails because
   * isValidNumber returns null. The flag is cleared first so a valid entry leaves no stale error
   * state.
   */
  private boolean isValidateHours(String m_hours)
  {
    //Array List to add the error messages
  	 ArrayList errList = new ArrayList();
     Long hours = isValidNumber(m_hours);
     DictionaryData msgData = new DictionaryData();
    // Message bundle lookup from SiebelMsg, using the current request.
    bundle = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
    request.setAttribute("failedInstRendered", new Boolean(false));
    // The null test comes first, and short-circuiting keeps the unboxing comparisons from running
    // on null.
    if( hours == null || hours < 4 || hours > 120 )
    {
    	s_log.debug("hours.longValue  " + hours);
        msgData.put("message", bundle.getString("WFLOW_DURATION_RANGE"));
        errList.add(msgData);
        request.setAttribute("failedInstErrList", errList);
        request.setAttribute("failedInstRendered", new Boolean(true));
        return false;	
   	}
    
	return true;

  }
  
  /**
   * Returns the parsed value, or null on any failure. A null argument also yields null, because
   * Long.parseLong throws NumberFormatException for null. A leading '+' parses, but surrounding
   * spaces do not.
   */
  public static Long isValidNumber(String str)
    {
        try {
        	
        	s_log.debug("String str......" + str);
        	 
        	long number = Long.parseLong(str);
            return new Long(number);
        }catch(NumberFormatException nex) {
            s_log.debug("NumberFormatException......" + nex.toString());
            return null;
        }
        catch(Exception ex) {
            return null;
        }
    }



}
