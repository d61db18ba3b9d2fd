/*
 * Runs a SARM query that returns every request in the selected tree in sarm CSV form. Each row is
 * wrapped as a RequestData carrying the header given to the constructor.
 */
package oracle.sysman.siebel.management.performance;

import oracle.sysman.siebel.management.exceptions.ConfigException;
import oracle.sysman.siebel.management.exceptions.SystemException;

public class QueryRequestTree extends SarmQuery {

	QueryRequestTree(String ent, Filter filter, HeaderData header)
		throws ConfigException,SystemException
	{
		super(ent, filter);
		// The m_Header field initializer runs after super returns and before this assignment, so
		// the header passed in is kept; the five-string constructor leaves the field null.
		m_Header = header;
	}

	public QueryRequestTree(String enterprise
			, String server    // siebel application server
			, String installdir // installation directory
			, String externaldir   // external directory
			, String logdir        // logging directory
	) {
		super(enterprise, server, installdir, externaldir, logdir, false);

	}
	
	private static final String[]  C_CmdOpt = { 	
			"-select",  "tree=all",
			"-output",  "sarm=stdout.csv"
	};

	private HeaderData m_Header = null;


	public PerfData[]  packData(String[] lines, Filter filter) throws Exception
	{
		String line = null;
		String[] values = null;
		if(lines.length<=1){
			return new RequestData[0];
		}
		// Index 0 is the header row, kept as a placeholder entry only when isIncludeHeader is
		// true.
		int start = 1;
		if(this.isIncludeHeader()) {
			start = 0;
		}
		
		RequestData rData[] = new RequestData[lines.length-start];
		CSVParser csvparser = new CSVParser();

		for(int i=start; i<lines.length; i++){
			line  = lines[i];
			RequestData data;
			if(i>0) {
			   values  = csvparser.parse(line);
			   // The filter is built fresh rather than cloned: it keeps only the server and server
			   // type, has both times null, and is keyed by the row's SarmId, which getRequestTree
			   // can use again.
			   Filter clone = new Filter(null, null, filter.getServer(), filter.getServerType());
			   clone.setSarmId(values[RequestData.s_Convert[0][1]]);
			   data  = new RequestData(values, clone, m_Header);
			} else {
				data = new RequestData();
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
