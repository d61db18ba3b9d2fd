/*
 * Builds the command arguments for a SARM user-trend query and turns the CSV lines it returns into
 * UserTrendData records. getFullCmdArgs selects depth-1 records with parent id 0 and aggregates
 * them into time buckets. When adaptive duration is on, it resizes the bucket so the number of
 * chart points stays within the configured bounds. packData then parses each output line into a
 * record with its own copy of the filter.
 */
package oracle.sysman.siebel.management.performance;

import oracle.sysman.siebel.management.exceptions.ConfigException;
import oracle.sysman.siebel.management.exceptions.SystemException;

public class QueryUserTrend extends SarmQuery {

	QueryUserTrend(String ent, Filter filter) throws ConfigException,SystemException {
		super(ent, filter);
	}

        public QueryUserTrend ( String enterprise, String server, 
                       String installdir, String externaldir, String logdir)
        {
                super (enterprise, server, installdir, externaldir, logdir, false);               
        }

	public PerfData[] packData(String[] lines, Filter filter) throws Exception {
		String line = null;
		String[] values = null;

		// One line or fewer yields an empty array, even when a header line is included.
		if (lines.length <= 1) {
			return new UserTrendData[0];
		}
		int start = isIncludeHeader() ? 0 : 1;
		UserTrendData[] rData = new UserTrendData[lines.length - start];
		UserTrendData data = null;
		Filter clone = null;
		CSVParser csvparser = new CSVParser();
		for (int i = start; i < lines.length; i++) {
			line = lines[i];
			if (i > 0) {
				values = csvparser.parse(line);
				clone = (Filter) filter.clone();
				data = new UserTrendData(values, clone, null);

			} else {
				data = new UserTrendData();
			}

			data.setLine(line);
			rData[i - start] = data;
		}
		return rData;
	}

	String[] getFullCmdArgs(Filter filter) {
		String[] C_CmdOpt = { "-select", "depth=1", "-select", "parentid=0", "-aggregate",
			"time=" + PerformanceProxyImpl.s_nUserTrendDuration, "-output", "iagg=stdout.csv"};
                long dur_minute = 0;
		if (PerformanceProxyImpl.s_bUserTrendDurationAdaptive)
		{
	  		dur_minute = ((filter.getTimeTo().getTime() 
		    			- filter.getTimeFrom().getTime())/60000);
                	// npoints is how many buckets fit in the range. A 600-minute range with a
                	// 60-minute bucket gives 10; if the minimum were 20, the bucket becomes 600/20
                	// = 30 minutes, never below 1.
                	long npoints = dur_minute/PerformanceProxyImpl.s_nUserTrendDuration;
                	if (npoints < PerformanceProxyImpl.s_nMinUserTrendPoints)
                		{ // Too few points in the graph - need to reduce the duration
				long dur = dur_minute/PerformanceProxyImpl.s_nMinUserTrendPoints;
                                if (dur < 1) dur = 1;
				// Index 5 is the "time=" slot in C_CmdOpt, so the default bucket is replaced in
				// place.
				C_CmdOpt[5] = "time=" + dur;
		 		} 
               		else if (npoints > PerformanceProxyImpl.s_nMaxUserTrendPoints)
                		{ // Too many points in the graph - need to increase the duration
				long dur = dur_minute/PerformanceProxyImpl.s_nMaxUserTrendPoints;
				if (dur > PerformanceProxyImpl.s_nUserTrendDuration)
					C_CmdOpt[5] = "time=" + dur;
                		}
                	// else npoints is between min and max so the duration we use is fine
		}

		return getCmdArgs(filter, C_CmdOpt);
	}

}
