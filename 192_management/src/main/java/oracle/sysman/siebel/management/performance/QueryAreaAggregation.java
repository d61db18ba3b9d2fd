/*
 * Runs a SARM query over root requests, using the whole tree, aggregated by area and then by
 * subarea. Each CSV output row becomes an AreaAggregationData whose filter is a clone narrowed to
 * that row's area, subarea and estimated count.
 */
package oracle.sysman.siebel.management.performance;

import oracle.sysman.siebel.management.exceptions.ConfigException;
import oracle.sysman.siebel.management.exceptions.SystemException;

public class QueryAreaAggregation extends SarmQuery {

	public QueryAreaAggregation(  String ent, Filter filter)
		throws ConfigException,SystemException {
		super(ent, filter);
	}
	public QueryAreaAggregation(String enterprise
			, String server    // siebel application server
			, String installdir // installation directory
			, String externaldir   // external directory
			, String logdir        // logging directory
	) {
		super(enterprise, server, installdir, externaldir, logdir, false);
	}
	
	/**
	 * Fixed options for this query; getFullCmdArgs passes them, together with the caller's filter,
	 * to the inherited getCmdArgs.
	 */
	private static final String[]  C_CmdOpt = new String[] {
		"-select",  "depth=1",
		"-select",  "parentid=0",
		"-select",  "tree=all",
		"-aggregate", "area",  "-aggregate","subarea", 
		"-output",  "sagg=stdout.csv"
	};

	public PerfData[] packData(String[] lines, Filter filter)    throws ConfigException,SystemException, Exception {
		// Index 0 holds the CSV header, so an input of at most one entry has no data rows.
		if(lines.length<=1){
			return new AreaAggregationData[0];
		}
	
		String line = null;
		String[] values = null;
		int start = 1;
		// When the header is kept, index 0 becomes a placeholder holding only the header text. For
		// example, 4 input entries give 4 results when the header is kept and 3 when it is not.
		if(this.isIncludeHeader()) {
			start = 0;
		}
		AreaAggregationData rData[] = new AreaAggregationData[lines.length - start];
		CSVParser csvparser = new CSVParser();
		
		for(int i=start; i<lines.length; i++){
			line  = lines[i];
			AreaAggregationData data;
			if(i>0) {
			   values  = csvparser.parse(line);
			   Filter clone = (Filter)filter.clone();
			   // The column positions come from the second element of s_Convert rows 1 to 3.
			   clone.setArea( values[AreaAggregationData.s_Convert[1][1]] );
			   clone.setSubArea( values[AreaAggregationData.s_Convert[2][1]] );
			   clone.setEstCount(values[AreaAggregationData.s_Convert[3][1]]);
			   data  = new AreaAggregationData(values, clone);
			} 
			else{
				data = new AreaAggregationData();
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
