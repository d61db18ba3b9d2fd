/*
 * Shows the blank-instances workflow page and lets the user page through a table held in the
 * session-level cache rather than querying again. On a "goto" event, handleEvent calls doGoto,
 * which reads the start index from the request and applies it to the list cached under
 * WFLOW_CACHE_KEY. prepareData then reads that same cache key and exposes the list, a block size
 * of 10 and the last index to the page. Any other event only sets the "rendered" flag to false.
 * formatTableResult turns pipe-delimited text rows into the six-column row format the table uses.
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
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

//With Blank Process Instances


public class BlankInstancesHandler extends PageSegmentHandler implements SiebelConstants {
	

	/**
	 * log4j category
	*/
	
	private static final Category s_log = Category.getInstance(BlankInstancesHandler.class);

	String targetName = null;
	String targetType = null;
	String tabName = null;
    /**
     * Replaced wholesale on each use: it is re-read from the cache by doGoto and prepareData, or
     * rebuilt from scratch by formatTableResult.
     */
    GenDataObjectList workFlowTableData;
    /**
     * Reassigned at the start of handleEvent, prepareData and doGoto, so each method works on the
     * request it was handed.
     */
    HttpServletRequest request = null;
	private int maxValue;
	private int blockSize;
    /**
     * Cache key distinct from the failed-instances handler's key, so the two pages keep separate
     * lists.
     */
    static final String WFLOW_CACHE_KEY       = "WFLOW_BLANK_INSTANCES";

        
    public PageForward handleEvent( PageSegmentContext psc ){
      request = psc.getHttpServletRequest();
      String event = request.getParameter( "event" );   
		
       s_log.debug("Inside handleEvent() of BalnkInstancesHandler ");
       s_log.debug("Event is "+ event);
		
       // Only "goto" moves the table window; every other event goes straight to the superclass.
       if( "goto".equals( event ) )
       {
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
 	
	   s_log.debug("Entering prepareData()...BlankInstances" );		
	   request = psc.getHttpServletRequest();
 	   psc.setFileName("/siebel/wfhome/instanceBlank");
      
       String event = request.getParameter( "event" );       
               
       // The paging path reuses the cached list. If nothing is cached, no table attributes are set
       // at all.
       if( "goto".equals( event )) {
	        workFlowTableData = ( GenDataObjectList )SiebelUtil.getCachedData( request, WFLOW_CACHE_KEY  );
			if( workFlowTableData !=null) {  
                request.setAttribute( "noInstances", workFlowTableData );
                request.setAttribute("blockSize", new Integer(10));
                // The value is the last index, not the size: 25 rows give a maxValue of 24.
                request.setAttribute("maxValue", new Integer(workFlowTableData.getMax()-1));
                s_log.debug("workFlowTableData found and size is "+workFlowTableData.getMax());
            }
        }	
	   else {
	        // Any event other than goto hides the region; the target parameter is read here only
	        // for logging.
	        request.setAttribute("rendered",new Boolean( false ));
     	   	String workFlowComponent = request.getParameter("target");
        	s_log.debug("workFlowComponent  " + workFlowComponent);
	   }	        
       s_log.debug("Existing prepareData() No Instances ");
	   return super.prepareData( psc );          
    }


    void doGoto( PageSegmentContext psc )
    {
		int startIdx = 0;
		s_log.debug("Inside gotoEvent()");
        request = psc.getHttpServletRequest();
        // A missing "value" parameter means index 0. A non-numeric one makes parseInt throw a
        // NumberFormatException out of this method.
        String currentValue = request.getParameter( "value" );
		if( currentValue != null ){
			startIdx = Integer.parseInt( currentValue );
		}
		// startValue is published even when no list is cached.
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
        // Rows are split on newlines and fields on '|'. At most 100 lines are examined, and a
        // malformed line still uses up one of the 100.
        StringTokenizer rows = new StringTokenizer(result,"\n");
        if( rows.countTokens() >= 1 )
        {
			s_log.debug("Number of rows found " + rows.countTokens());    
			while( rows.hasMoreTokens() && count < 100 )
            {     
              String temp = rows.nextToken();
              // StringTokenizer merges adjacent delimiters, so an empty field between two '|'
              // disappears. That can drop a row below six tokens or shift the later fields left.
              StringTokenizer rowDetails = new StringTokenizer(temp,"|");
              if( rowDetails.countTokens() < 6)
              {
					s_log.debug("Error in retreving token, count is "+rowDetails.countTokens() );    
              }    
              else
              {  
                DictionaryData wfInfoRow = new DictionaryData();              
                // Only the first six tokens are read; any extra fields on the line are ignored.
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
        // Mirrors the request attribute: maxValue is one less than getMax.
        setMaxValue(workFlowTableData.getMax() - 1 );
        setBlockSize(10);
        workFlowTableData.setBlockSize( 10 );
            
    }
	
	
    /**
     * Maps the literal text "null" to an empty string. Tokenizer output is never null, so equals
     * cannot fail here.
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
