/*
 * Runs a SARM query over root requests that builds a response-time histogram from the bounds in
 * PerformanceProxyImpl.s_RespDistribution and outputs percent counts. Each CSV row becomes a
 * ResponseDistributionData whose filter is a clone narrowed to that bucket.
 */
package oracle.sysman.siebel.management.performance;

import oracle.sysman.siebel.management.exceptions.ConfigException;
import oracle.sysman.siebel.management.exceptions.SystemException;

public class QueryResponseDistribution extends SarmQuery {
	QueryResponseDistribution(String ent, Filter filter)
		throws ConfigException,SystemException
	{
		super(ent, filter);
	}

	public QueryResponseDistribution(String enterprise
			, String server    // siebel application server
			, String installdir // installation directory
			, String externaldir   // external directory
			, String logdir        // logging directory
	) {
		super(enterprise, server, installdir, externaldir, logdir, false);

	}
	/**
	 * The bucket bounds are joined in once, at class initialisation, so later changes to
	 * s_RespDistribution are ignored.
	 */
	private static String[]  C_CmdOpt = { "-select",  "depth=1",
											  "-select",  "parentid=0",
											  "-histogram",  "resptime=" + PerformanceProxyImpl.s_RespDistribution,
											  "-output",  "pctcount=stdout.csv"
	};

	public PerfData[]  packData(String[] lines, Filter filter)
		throws ConfigException,SystemException, Exception
	{
		String line = null;
		String[] values = null;
		if(lines.length<=1){
			return new ResponseDistributionData[0];
		}
		// Index 0 is the header: it becomes a placeholder entry only when isIncludeHeader is true;
		// otherwise the result is one shorter than the input.
		int start = 1;
		if(this.isIncludeHeader()) {
			start = 0;
		}
		
		ResponseDistributionData[] rData = new ResponseDistributionData[lines.length-start];
		CSVParser csvparser = new CSVParser();
		
		for(int i=start; i<lines.length; i++){
			
			line  = lines[i];
			ResponseDistributionData data;
			if ( i > 0 )
			{
			   values  = csvparser.parse(line);
			   Filter clone = (Filter)filter.clone();
			   // The label column sets the response-time criterion and the count column sets the
			   // estimate, so getRequests on this entry lists only the root requests in that
			   // bucket.
			   clone.setRespTimeFromLabel( values[ResponseDistributionData.s_Convert[0][1]] );
			   clone.setEstCount(values[ResponseDistributionData.s_Convert[2][1]]);
			   data = new ResponseDistributionData(values, clone);
			   
			}
			else 
			{
				data  = new ResponseDistributionData();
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
