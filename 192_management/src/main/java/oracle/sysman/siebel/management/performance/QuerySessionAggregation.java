/*
 * Runs a SARM query over root requests in subarea INFRA_ENTRY, aggregated by user and then by
 * session id, and folds the rows into one SessionAggregationData per named user. Depth-1 rows are
 * users and depth-2 rows are their sessions. Each session row raises the count of the newest user
 * entry, so a user's sessions must come right after that user. Users whose name starts with '?'
 * get no entry; their session rows are only tallied for a debug message.
 */
package oracle.sysman.siebel.management.performance;

import java.util.ArrayList;
import java.util.ListIterator;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.siebel.management.exceptions.ConfigException;
import oracle.sysman.siebel.management.exceptions.SystemException;

class QuerySessionAggregation extends SarmQuery {

	private final static String QUESTION_MARK = "?";
	private final static Logger m_logger = LoggerFactory.getLogger(QuerySessionAggregation.class);
	QuerySessionAggregation( String ent, Filter filter)
		throws ConfigException,SystemException
	{
		super(ent, filter);
	}
	public QuerySessionAggregation(String enterprise
			, String server    // siebel application server
			, String installdir // installation directory
			, String externaldir   // external directory
			, String logdir        // logging directory
	) {
		super(enterprise, server, installdir, externaldir, logdir, false);

	}
	
	private static String[]  C_CmdOpt = {
		"-select",  "depth=1",
		"-select",  "parentid=0",
		"-select",  "subarea=INFRA_ENTRY",
		"-aggregate", "user",   
		"-aggregate",  "sessionid",
		"-output",  "iagg=stdout.csv"};
	
	PerfData[]  packData(String[] lines, Filter filter) throws Exception
	{
		String line = null;
		String[] values = null;
		if(lines.length<=1){
			return new SessionAggregationData[0];
		}
		SessionAggregationData tempData = null;
		CSVParser csvparser = new CSVParser();
		int usercount = 0;
		long currCount = 0;
		long unkown = 0;
		ArrayList rlist = new ArrayList();
		// When the header is kept, a placeholder goes to index 0 of rlist, which moves every user
		// entry up by one.
		int start = 1;
		if(this.isIncludeHeader()) {
			start = 0;
		}

		for(int i=start; i<lines.length; i++){
			line  = lines[i];
			if(i>0)
			{
			   values  = csvparser.parse(line);
			   tempData = new SessionAggregationData(values, filter);
			   tempData.setLine(line);
			   
			   // Rows for a '?' user are never added to rlist; only their depth-2 rows raise
			   // unkown.
			   if ( tempData.getUserNameprivate().startsWith(QUESTION_MARK ))
			   {
				   if ( 2 == tempData.getDepth() )	// Sid level
				   {
					   unkown += 1;
				   }
			   }
			   else
			   {
				   if ( tempData.getDepth() == 1 )
				   {
					   // usercount - start is the index of the newest user entry. Without the
					   // header, the first user is at 1-1 = 0; with the header, it is at 1-0 = 1.
					   usercount++;
					   // The count restarts at 0 for each user and rises by one per following
					   // session row, so user, session, session gives a count of 2.
					   currCount = 0;
					   tempData.setCount(currCount);
					   //addfilter
					  
					   Filter clone = (Filter)filter.clone();
					   clone.setUserName(
							   tempData.getUserNameprivate());
					   clone.setEstCount(tempData.getCount());
					   clone.setTimeFrom(tempData.getTimeFrom());
					   clone.setTimeTo(tempData.getTimeTo());
					   	
					   tempData.setFilter(clone);
					   tempData.setLine(line);
					   rlist.add(tempData);

				   }
				   else if ( 2 == tempData.getDepth() )
				   {  	
					   ((SessionAggregationData) rlist.get(usercount - start)).setCount(currCount += 1);
				   }
			   } 			   
   			}
			else
			{
				tempData  = new SessionAggregationData();
				tempData.setLine(line);
				rlist.add(tempData);	//dummy
			}	
		}

		if ( 0 < unkown )
		{
			if ( m_logger.isDebugEnabled() )
				m_logger.debug("PERF_QuerySessionAggregation: Found " + unkown + " unknown user sessions");		
		}

		// Copies rlist into the array in the same order, with the placeholder first when there is
		// one.
		SessionAggregationData[] rData = new SessionAggregationData[rlist.size()];
		
		int j = 0;
		for ( ListIterator it = rlist.listIterator() ; it.hasNext();) 
		{
			rData[j++] = (SessionAggregationData) it.next();
		}
		 
		return rData;
	}
	
	String[] getFullCmdArgs(Filter filter)
	{
		return getCmdArgs(filter, C_CmdOpt);
	}
}
