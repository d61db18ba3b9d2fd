/*
 * Answers performance questions for one enterprise, either by running a query object or by
 * reshaping data already fetched. The query-backed methods build a Query class from the enterprise
 * name and a Filter, call execute with that same filter and cast the returned array. Drill-down
 * methods reuse the filter stored on an earlier result, so a distribution bucket leads to its root
 * requests and a root request leads to its tree. The in-memory distribution methods go through
 * getDistribution, where an AggDataGetter picks the metric and the result type. Package-level
 * statics hold limits and histogram bounds that readPreferenceData can replace from system
 * preferences.
 */
package oracle.sysman.siebel.management.performance;

import java.util.ArrayList;
import java.util.Date;
import java.util.prefs.Preferences;

import oracle.sysman.siebel.management.util.SiebelDateFormat;

public class PerformanceProxyImpl extends AbstractProxyImpl implements PerformanceProxy {

	/**
	 * Package-visible statics: the epoch (0 ms) as a default date and a formatter built for the
	 * GMT zone.
	 */
	static Date         s_DefaultDate = new Date(0);
	static SiebelDateFormat s_DateFormat  = new SiebelDateFormat("GMT");

	/**
	 * readPreferenceData may replace these tuning values, except s_nMemoryUnit and
	 * s_nHalfMemoryUnit; s_nTimelimit defaults to 5*60 = 300.
	 */
	static long s_nDatalimit            = 65536;
	static long s_nTimelimit            = 5*60;
	static long s_nMemoryUnit           = 1024;
	/**
	 * Computed once at class initialisation: 1024 / 2 = 512.
	 */
	static long s_nHalfMemoryUnit       = s_nMemoryUnit / 2;
	/**
	 * Comma-separated histogram bounds. QueryCpuDistribution and QueryResponseDistribution append
	 * these to their option arrays when those classes initialise, so a later change does not reach
	 * a class that is already loaded.
	 */
	static String s_CpuDistribution     = "50,100,200,500,1000,3000,5000";
	static String s_RespDistribution    = "250,500,1000,2000,3000,5000,10000,20000,30000";
	static long s_nUserTrendDuration     = 5;
	static long s_nMinUserTrendPoints    = 5;
	static long s_nMaxUserTrendPoints    = 50;
	static boolean s_bUserTrendDurationAdaptive = false;
	private  final static String PREFERENCE_PERFORMANCE          = "performance";
	private  final static String PREFERENCE_DATALIMIT            = "DataLimit";
	private  final static String PREFERENCE_TIMELIMIT            = "TimeLimit";
	private  final static String PREFERENCE_CPUDISTRIBUTION      = "CpuDistribution";
	private  final static String PREFERENCE_RESPDISTRIBUTION     = "RespDistribution";
	private  final static String PREFERENCE_USERTRENDDURATION    = "UserTrendDuration";
	private  final static String PREFERENCE_MINUSERTRENDPOINTS   = "MinUserTrendPoints";
	private  final static String PREFERENCE_MAXUSERTRENDPOINTS   = "MaxUserTrendPoints";
	private  final static String PREFERENCE_USERTRENDDURATIONADAPTIVE   = "UserTrendDurationAdaptive";

	/**
	 * Reads the "performance" child of the system preference root. Numeric and boolean keys fall
	 * back to the field's current value, but the two distribution keys fall back to the literal
	 * defaults. To affect histogram options it has to run before the distribution query classes
	 * load.
	 */
	private static void readPreferenceData() {
		Preferences rootPrefs = Preferences.systemRoot();
		Preferences perfPrefs = rootPrefs.node(PREFERENCE_PERFORMANCE);
		
		s_nDatalimit     = perfPrefs.getLong(PREFERENCE_DATALIMIT, s_nDatalimit);
		s_nTimelimit     = perfPrefs.getLong(PREFERENCE_TIMELIMIT, s_nTimelimit);
		s_CpuDistribution  = perfPrefs.get(PREFERENCE_CPUDISTRIBUTION, "50,100,200,500,1000,3000,5000");
		s_RespDistribution  = perfPrefs.get(PREFERENCE_RESPDISTRIBUTION, "250,500,1000,2000,3000,5000,10000,20000,30000");
		s_nUserTrendDuration      = perfPrefs.getLong(PREFERENCE_USERTRENDDURATION, s_nUserTrendDuration);
		s_nMinUserTrendPoints    = perfPrefs.getLong(PREFERENCE_MINUSERTRENDPOINTS, s_nMinUserTrendPoints);
		s_nMaxUserTrendPoints    = perfPrefs.getLong(PREFERENCE_MAXUSERTRENDPOINTS, s_nMaxUserTrendPoints);
		s_bUserTrendDurationAdaptive =  perfPrefs.getBoolean(PREFERENCE_USERTRENDDURATIONADAPTIVE, s_bUserTrendDurationAdaptive);

	}
	
	/**
	 * Enterprise name handed to every query object this proxy creates.
	 */
	private String m_strEnt = "";
	public PerformanceProxyImpl(String entName) {
		super(entName);
		m_strEnt = entName;
	}

	public DistributionData[] getCpuDistribution(Filter filter)  throws Exception
	{
		QueryCpuDistribution query = new QueryCpuDistribution(m_strEnt, filter);
		return (DistributionData[])query.execute(filter);
	}
	
	public DistributionData[] getResponseDistribution(Filter filter)  throws Exception
	{
		QueryResponseDistribution query = new QueryResponseDistribution(m_strEnt, filter);
		return (DistributionData[])query.execute(filter);
	}

	/**
	 * The bucket's filter was narrowed by setCpuFromLabel or setRespTimeFromLabel in packData, so
	 * this lists the root requests inside one bucket.
	 */
	public RequestData[] getRequests(DistributionData dd)     throws Exception
	{
		Filter filter = dd.getFilter();
		QueryRootRequest query = new QueryRootRequest(m_strEnt, filter);
		return (RequestData[])query.execute(filter);
	}

	public AggregationData[] getSessionAggregation(Filter filter) throws Exception
	{
		QuerySessionAggregation query = new QuerySessionAggregation(m_strEnt, filter);
		return (SessionAggregationData[])query.execute(filter);
	}
	
	
	/**
	 * The request's filter carries its SarmId, and its header goes to the query so each tree row
	 * can keep it.
	 */
	public RequestData[] getRequestTree(RequestData rd)       throws Exception
	{
		Filter filter = rd.getFilter();
		QueryRequestTree query = new QueryRequestTree(m_strEnt, filter, rd.getHeader());
		return (RequestData[])query.execute(filter);
	}
	
	public AggregationData[] getAreaAggregation(Filter filter)    throws Exception
	{
		QueryAreaAggregation query = new QueryAreaAggregation(m_strEnt, filter);
		return (AggregationData[])query.execute(filter);
	}
	
	/**
	 * The cast succeeds only if execute returns an array whose runtime type is UserTrendData[] or
	 * a subtype of it.
	 */
	public RequestData[] getRequests(AggregationData ad)      throws Exception
	{
		Filter filter = ad.getFilter();
		QueryUserTrend query = new QueryUserTrend(m_strEnt, filter);
		return (UserTrendData[])query.execute(filter);
	}
	
	public AggregationData[] getAreaAggregation(AggregationData ad)    throws Exception
	{
		Filter filter = ad.getFilter();
		QueryAreaAggregation query = new QueryAreaAggregation(m_strEnt, filter);
		return (AggregationData[])query.execute(filter);
	}
	
	/**
	 * Only the first element's filter is used, so rd must hold at least one element or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public DistributionData[] getResponseDistribution(RequestData[] rd) throws Exception
	{
		Filter filter = rd[0].getFilter();
		QueryResponseDistribution query = new QueryResponseDistribution(m_strEnt, filter);
		return (DistributionData[])query.execute(filter);
	}

	/**
	 * Works in memory on rows already fetched: one entry per depth-1 row, valued by total CPU
	 * time.
	 */
	public DistributionData[] getCpuDistribution(AggregationData[] ad) throws Exception
	{
		return getDistribution(ad, new AggDataGetter() {
			public long getValue(AggregationData d){ return d.getTotalCpuTime(); }
			public DistributionData[] newDataArray(int size) {
				CpuDistributionData[]  ret = new CpuDistributionData[size];
				for(int i=0; i<ret.length;i++) {
					ret[i] = new CpuDistributionData();
				}
				return ret;
			}
		});
	}
	
	public DistributionData[] getResponseDistribution(AggregationData[] ad) throws Exception
	{
		return getDistribution(ad, new AggDataGetter() {
			public long getValue(AggregationData d){ return d.getTotalResponseTime(); }
			public DistributionData[] newDataArray(int size) {
				ResponseDistributionData[]  ret = new ResponseDistributionData[size];
				for(int i=0; i<ret.length;i++) {
					ret[i] = new ResponseDistributionData();
				}
				return ret;
			}
		});
	}

	/**
	 * Same as the CPU version, but each depth-1 row is valued by total memory and stored in
	 * CpuDistributionData objects.
	 */
	public DistributionData[] getMemoryDistribution(AggregationData[] ad) throws Exception
	{
		return getDistribution(ad, new AggDataGetter() {
			public long getValue(AggregationData d){ return d.getTotalMemory(); }
			public DistributionData[] newDataArray(int size) {
				CpuDistributionData[]  ret = new CpuDistributionData[size];
				for(int i=0; i<ret.length;i++) {
					ret[i] = new CpuDistributionData();
				}
				return ret;
			}
		});
	}
	
	//------------------------------------------------------------------
	//   utility methods to get distribution
	
	protected abstract class AggDataGetter {
		/**
		 * getValue picks the metric. newDataArray must fill every slot, because getDistribution
		 * calls setters on each element without creating it.
		 */
		public abstract long getValue(AggregationData d);
		public abstract DistributionData[] newDataArray(int size);
	}
	
	
	//------------------------------------------------------------------
	// convert top level AggregationData to DistributionData
	// goal = value distribution
	
	private  DistributionData[] getDistribution(AggregationData[] ad, AggDataGetter g) throws Exception 	{
		// Four parallel lists, one slot per depth-1 row, kept in the same order.
		ArrayList label = new ArrayList();
		ArrayList filters = new ArrayList();
		ArrayList value = new ArrayList();
		ArrayList count = new ArrayList();
		// Only depth-1 rows become entries. Rows of depths 1,2,2,1 give two entries, in input
		// order.
		for(int i=0; i<ad.length; i++) {
			AggregationData aggrData = ad[i];
			if( 1 == aggrData.getDepth() ) {
				label.add( aggrData.getAreaprivate() );
				filters.add( aggrData.getFilter() );
				value.add( new Long ( g.getValue(aggrData) ) );
				count.add( new Long ( aggrData.getCount() ) );
			}
		}
		// The array size equals the list size, so index i matches across all four lists.
		DistributionData[] rDistrData = g.newDataArray(label.size());

		for(int i=0; i<rDistrData.length; i++) {
			rDistrData[i].setLabel( (String)label.get(i) );
			rDistrData[i].setValue( ((Long)value.get(i)).longValue() );
			rDistrData[i].setCount( ((Long)count.get(i)).longValue() );
			//clone filter and set label
			Filter clone = (Filter)((Filter)filters.get(i)).clone();
			// Each entry gets a clone of its row's filter, set to the entry's private label as
			// area and the entry's count as estimated count.
			clone.setArea( rDistrData[i].getPrivateLabel() );
			clone.setEstCount(rDistrData[i].getCount());
			rDistrData[i].setFilter(clone);
		}
		return rDistrData;
	}

	
	/**
	 *   get request number, request depth = 1 represents all
	 *   filter=level 1;
	 */
	public long getRequestCount(AggregationData[] ad)
	{
		long rtn = 0;

		// Rows of depths 1,2,1 with counts 10,4,6 give 10+6 = 16.
		for(int i=0; i<ad.length; i++) {
			AggregationData aggrData = ad[i];
			if( aggrData.getDepth() == 1 ) {
				rtn += aggrData.getCount();        // get count for top level only,  
			}
		}
		return rtn;
	}

	/**
	 *   get request number, request tree
	 */
	public long getRequestCount(RequestData[] rd)
	{
		return rd.length;
	}
	
	/**
	 *   get request number, from distribution field
	 */
	public long getRequestCount(DistributionData[] dd)
	{
		long rtn = 0;
		for(int i=0; i<dd.length; i++) {
			DistributionData distrData = dd[i];
			rtn += distrData.getCount();
		}
		return rtn;
	}
	
}
