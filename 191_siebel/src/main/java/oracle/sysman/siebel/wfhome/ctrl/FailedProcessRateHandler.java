/*
 * Builds the failure-rate table for workflow processes. prepareData runs the superclass first and
 * then reads the cached "view" value. If that value equals "failedProcessVal", ignoring case, the
 * page is flagged not to display and nothing is queried. Otherwise the remote
 * "failedProcessesRate" query runs, and formatTableResult turns up to five valid rows of counts
 * into percentages rounded to two decimals, which are published as "failedProcessesRate".
 * handleEvent's doGoto applies a start index to the list held in this handler's field rather than
 * to a cached one.
 */
package oracle.sysman.siebel.wfhome.ctrl;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.siebel.util.SiebelUtil;
import oracle.sysman.siebel.wfhome.data.WFlowRemoteOperation;

import org.apache.log4j.Category;

public class FailedProcessRateHandler extends PageSegmentHandler{

	/**
	 * log4j category
	*/	
	private static final Category s_log = Category.getInstance(FailedProcessRateHandler.class);

	String targetName = null;
	String targetType = null;
	String tabName = null;
	/**
	 * doGoto calls setStart on this without a null check, so it relies on an earlier prepareData
	 * on this instance having built a list.
	 */
	GenDataObjectList workFlowTableData;
	private int maxValue;
	private int blockSize;
		
   protected PageForward prepareData( PageSegmentContext psc )
   {
	   s_log.debug("prepareData() :: entered " );
	   // The superclass runs before any of this handler's logic, and its forward is returned on
	   // both paths.
	   PageForward fwd = super.prepareData( psc );
	   HttpServletRequest request = psc.getHttpServletRequest();
	   targetName = request.getParameter("target");
	   targetType = request.getParameter("type");
	   String event = request.getParameter("event");  
	   
	   s_log.debug("refresh event   " + event);	   
	
	   psc.setFileName("/siebel/wfhome/failureProcessRate");  
	   String viewSel = (String)SiebelUtil.getCachedData( request, "view" );
	   s_log.debug("viewSel "+viewSel);
	   if("failedProcessVal".equalsIgnoreCase(viewSel))
	   {
		s_log.debug("Inside IF");
		request.setAttribute( "displayFailedProcessRatePage" , Boolean.FALSE  );
	    return fwd;
	   }
	   else
	   {
		s_log.debug("Inside ELSE");
		
		request.setAttribute( "displayFailedProcessRatePage" , Boolean.TRUE  );
		 String workFlowComponent = request.getParameter("target");

        s_log.debug("Before WFlowRemoteOperation call");
	
        WFlowRemoteOperation wfRemote = new WFlowRemoteOperation( request );

        try
        {
         String result = wfRemote.executeWorkFlowQuery( workFlowComponent, "failedProcessesRate" , "0");
		 // A null result skips parsing, so whatever list the field already held, possibly null, is
		 // published.
		 if( result != null )
		         formatTableResult( result );
		 	
		 request.setAttribute( "failedProcessesRate", workFlowTableData );

        }
        catch( Exception ex )
        {
	     // Only logged: on failure the failedProcessesRate attribute is not set for this request.
	     s_log.debug("Caught in Exception");
		s_log.debug(ex.getMessage());
        }
		
	   }
	
	   return fwd;
   }

   public PageForward handleEvent( PageSegmentContext psc ){

 	  HttpServletRequest request = psc.getHttpServletRequest();
       String event = request.getParameter( "event" );   
		          
       if( "goto".equals( event ) )
       {
          doGoto( psc );
       }  
       super.handleEvent( psc );
       s_log.debug("Exiting handleEvent...");	
	   return null;
 	  
   }  
   
       
       
   public Link[] getNavigatorPath( PageSegmentContext psc )
   {
     Link[] links = new Link[2];
	    	
     links[0] = new SelectionLink( "targets" );
     links[1] = new SelectionLink( "siebel" );
		
     return links;
			
   }
   

        
    void doGoto( PageSegmentContext psc )
		{
			int startIdx = 0;
			// Unlike the other handlers, the index comes from a context attribute, not a request
			// parameter.
			String currentValue = (String)psc.getAttribute( "value" );
			if( currentValue != null ) 
				startIdx = Integer.parseInt( currentValue );
			HttpServletRequest request = psc.getHttpServletRequest();
			request.setAttribute( "startValue", new Integer( startIdx ));
			workFlowTableData.setStart( startIdx );
		}

    
     private void formatTableResult( String result )
    {
        workFlowTableData = new GenDataObjectList();
        StringTokenizer rows = new StringTokenizer(result,"\n");
        if( rows.countTokens() >= 1 )
        {
        	s_log.debug("formatTableResult : rows found " + rows.countTokens());    
            int count = 0;
			// A malformed row hits continue before count++, so it does not use up one of the five
			// slots.
			while( rows.hasMoreTokens() && count < 5)
            {     
              String temp = rows.nextToken();
              StringTokenizer rowDetails = new StringTokenizer(temp,"|");
			  if( rowDetails.countTokens() < 6)
              {
                 s_log.debug("formatTableResult :  error in retreving Log details token count is "+rowDetails.countTokens() );    
                 continue;
              }    
              else
              {  
                DictionaryData wfInfoRow = new DictionaryData();
				// Field order: name, failed in 24h, failed, completed, executed, executed in 24h.
				String process_name = checkNull(rowDetails.nextToken());
				String total_failed_24hrs = checkNull(rowDetails.nextToken());
				String total_failed = checkNull(rowDetails.nextToken());
				String total_completed = checkNull(rowDetails.nextToken());
				String total_Executed = checkNull(rowDetails.nextToken());
				String total_Executed_24hrs = checkNull(rowDetails.nextToken());
				
				s_log.debug("process_name :"+process_name+" total_failed_24hrs :"+total_failed_24hrs+ " total_failed :"+total_failed+" total_completed :"+total_completed+" total_Executed :"+total_Executed+" total_Executed_24hrs :"+total_Executed_24hrs);
				
				// Rate is failed over executed times 100: 3 failed out of 8 gives 37.5. Float
				// division by zero yields Infinity or NaN rather than throwing. Text that is not a
				// number, including "" from checkNull, throws NumberFormatException, and
				// prepareData catches it.
				float f_total_failed_24hrs_rate = (Float.parseFloat(total_failed_24hrs.trim()) / Float.parseFloat(total_Executed_24hrs.trim()))*100;
				float decimal_total_failed_24hrs_rate = numRound( f_total_failed_24hrs_rate, 2);
				String total_failed_24hrs_rate = new Float(decimal_total_failed_24hrs_rate).toString();
				
				float f_total_failed_rate = (Float.parseFloat(total_failed.trim()) / Float.parseFloat(total_Executed.trim()))*100;
				float decimal_total_failed_rate = numRound( f_total_failed_rate, 2);
				String total_failed_rate = new Float(decimal_total_failed_rate).toString();
				
				// Completed is divided by the overall executed total.
				float f_total_completed_rate = (Float.parseFloat(total_completed.trim()) / Float.parseFloat(total_Executed.trim()))*100;
				float decimal_total_completed_rate = numRound( f_total_completed_rate, 2);
				String total_completed_rate = new Float(decimal_total_completed_rate).toString();
				
				s_log.debug("total_failed_24hrs_rate "+ total_failed_24hrs_rate+" total_failed_rate "+ total_failed_rate+" total_completed_rate "+total_completed_rate);
				
                // The COUNT keys hold percentage strings, not raw counts.
                wfInfoRow.put( "WFLOW_PROCESS_NAME" ,process_name );
                wfInfoRow.put( "WFLOW_TOTAL_FAILED_COUNT_24HRS", total_failed_24hrs_rate);
                wfInfoRow.put( "WFLOW_TOTAL_FAILED_COUNT", total_failed_rate);
                wfInfoRow.put( "WFLOW_TOTAL_COMPLETED_COUNT", total_completed_rate);
                                                                        
                workFlowTableData.addItem( wfInfoRow );
              }            
              count ++;
            }
        } 
        s_log.debug("formatTableResult :  size of data is " + workFlowTableData.getMax());    
   }
    
   
   /**
    * Scales by 10^Rpl, rounds to an int and scales back: 37.4567 with 2 becomes 3745.67, then
    * 3746, then 37.46. A NaN input becomes 0.0.
    */
   public static float numRound(float Rval, int Rpl) {
    		float p = (float)Math.pow(10,Rpl);
      
			Rval = Rval * p;
      		float tmp = Math.round(Rval);
      		return tmp/p;
   }	 
   
    /**
     * The literal text "null" becomes an empty string, which the rate parsing above then rejects.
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

  

}
