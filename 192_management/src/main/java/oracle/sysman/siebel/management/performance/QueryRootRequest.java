/*
 * Runs a SARM query for root requests (depth 1, parent id 0) in sarm CSV form. Each row is wrapped
 * as a RequestData with no header data and a filter that picks out that one request.
 */
package oracle.sysman.siebel.management.performance;

import oracle.sysman.siebel.management.exceptions.ConfigException;
import oracle.sysman.siebel.management.exceptions.SystemException;

public class QueryRootRequest extends SarmQuery {

	QueryRootRequest(String ent, Filter filter)
		throws ConfigException,SystemException
	{
		super(ent, filter);
	}
	public QueryRootRequest(String enterprise
			, String server    // siebel application server
			, String installdir // installation directory
			, String externaldir   // external directory
			, String logdir        // logging directory
	) {
		super(enterprise, server, installdir, externaldir, logdir, false);

	}
	
	private static final String[]  C_CmdOpt = { 	
			"-select",  "depth=1",
			"-select",  "parentid=0",
			"-output",  "sarm=stdout.csv"
	};


	public PerfData[]  packData(String[] lines, Filter filter) throws Exception
	{
		String line = null;
		String[] values = null;
		if(lines.length<=1){
			return new RequestData[0];
		}
		// Index 0 is the header, kept as a placeholder entry only when isIncludeHeader is true.
		int start = 1;
		if(this.isIncludeHeader()) {
			start = 0;
		}
		
		RequestData rData[] = new RequestData[lines.length-start];
		CSVParser csvparser = new CSVParser();

		for(int i=start; i<lines.length; i++){
			line  = lines[i];
			RequestData data;
			if ( i > 0 )
			{
			   values  = csvparser.parse(line);
			   // The new filter keeps the caller's start time, server and server type, drops the
			   // end time and adds the row's SarmId; getRequestTree uses it to fetch that
			   // request's tree.
			   Filter clone = new Filter(filter.getStartTime(), null, filter.getServer(), filter.getServerType());
			   clone.setSarmId(values[RequestData.s_Convert[0][1]]);
			   data  = new RequestData(values, clone, null);		// no header information
			}
			else 
			{
				data  = new RequestData();
			}
			data.setLine(line);
			rData[i-start] = data;
		}

		return rData;
	}

	String[] getFullCmdArgs(Filter filter)
	{
		return getCmdArgs(filter, C_CmdOpt);
	}

}
