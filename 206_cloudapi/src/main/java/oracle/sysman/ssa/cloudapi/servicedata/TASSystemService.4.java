package oracle.sysman.ssa.cloudapi.servicedata;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonMaker;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ServiceTypeMetaData;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.MetricHelper;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

/**
 * Serves system/service instances with their metrics, availability, RUEI data and child services.
 * Instances keep per-request state in maps and fields, so one instance is meant for one request.
 */
public class TASSystemService extends CloudResource {
	
	private boolean m_debug_mode = false;
	
	private boolean m_querylog_mode = false;	
	
	private boolean m_fadrEnabled = false;
	private HashSet<FADRInstHist> m_activeTimeslots = new HashSet<FADRInstHist>();

	private Map<MultiKey,List<Object[]>> curmetricsMap = new HashMap<MultiKey,List<Object[]>>();
	
	private Map<Key,List<String[]>> parentTargetMap = new HashMap<Key,List<String[]>>();
	
	private Map<MultiKey,List<Object[]>> metricsMap = new HashMap<MultiKey,List<Object[]>>();

	private final String URI_ATTR = Attr_uri;
	private final String SYSTEM_ID = Attr_system_id;
	private final String SERVICE_NAME = Attr_service_name;
	private final String METRICS = Attr_metrics;
	
	private int m_filter = 3;
	
	private final String AVAILABILITY = Attr_availability;
	
	// metric source views
 
	private String rp_view_agg_union = "gc_metric_values_daily_agg";
    private String rp_view_normal_union = "gc$metric_values_daily";
    private String rp_view_agg_hour_union = "gc_metric_values_hourly_agg";
    private String rp_view_normal_hour_union = "gc$metric_values_hourly";
    private String rp_view_daily = "gc$metric_values_daily";
    private String rp_view_hourly = "gc$metric_values_hourly";
    private String rp_view = "gc$metric_values_daily";
    private String rp_agg_view_daily = "gc_metric_values_daily_agg";
    private String rp_agg_view_hourly = "gc_metric_values_hourly_agg";
    
	private String m_system_id_uri = null;
	private String m_service_name_uri = null;
	private EMSecurityContext context = null;
	private URI locationURI =null;
	private long ruei_elapsedTime = 0;
	private String parentClause = "root_target";
	List<DateRange> dateranges = new ArrayList<DateRange>();
	Date pageBeginTime = null;
	Date pageEndTime = null;
	protected MetricHelper.Rollup rollup = MetricHelper.Rollup.RAW;

	StringBuilder logMsg = new StringBuilder();
	
	private static class TargetInfo{
		private String m_targetGuid;
		private String m_targetName;
		
		public TargetInfo(String targetGuid, String targetName){
			this.m_targetGuid = targetGuid;
			this.m_targetName = targetName;
		}
		public String getTargetName(){
			return this.m_targetName;
		}
		
		public String getTargetGuid(){
			return this.m_targetGuid;
		}
	}
	
	
	
	/**
	 * Map key that compares by target GUID alone. hashCode needs a non-null GUID.
	 */
	public static class Key {
		
		  private String targetGuid;
		  public Key(String targetGuid)
		  {
		    this.targetGuid = targetGuid;
		  }
		 
		  @Override
		  public int hashCode() {
			  	return  targetGuid.hashCode();
		  }
		 
		  @Override
		  public boolean equals(Object o) {
			 if (o == this) return true;
		     if (o == null || o.getClass() != this.getClass()) return false;
		     Key ih = (Key)o;
		     return
		         	 (targetGuid == ih.getTargetGuid() || (targetGuid != null && targetGuid.equals(ih.getTargetGuid())));
					
		  }

		
		  public String getTargetGuid () {
				return this.targetGuid;
			}
		 
	}

	
	
	
	/**
	 * Builds one JSON object per parent target of the service type, for the single page of time
	 * selected by page_no. Returns null when no targets qualify, not an empty list.
	 */
	private List<Object> populateServiceInstancesAtrs( ServiceTypeMetaData metaData ) throws RestServletException {
	
		List<Object> result = new ArrayList<Object>();
	
		Set<String> parentNames = new HashSet<String>();
		String targetType = metaData.getTargetType();
		HashMap<String,String> guidBaMap = new HashMap<String,String>();
		Map<String,List<RueiMetric>> baRueiMapValue = null;
		metaData.getDiscoveryProperty();
		Map parsedQueryParams = null;
		try{
			parsedQueryParams = MetricHelper.parseQueryParameter(queryParams);
			
		}catch(Exception e){
			logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400,  "unable to parse query parameters",e)) ;
			return null;
	    }

		Integer pageno = (Integer)parsedQueryParams.get("page_no");

		// Page numbers are 1-based, so zero or a negative value is rejected with a 400 before any
		// query runs.
		if (pageno <= 0) {
			logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400,  "page number specified is incorrect")) ;
			return null;
		}

		boolean isTrgfromMetrics = false;
		List<String[]> targetsDetails = new ArrayList<String[]>();

		if(metaData.getMetrics() != null && metaData.getMetrics().getMetric().size() >0){
			isTrgfromMetrics = true;
		} else {
			targetsDetails = getParentTargets(m_system_id_uri,m_service_name_uri,metaData,context,null);
		}
		Date beginTime =(Date) parsedQueryParams.get("beginTime");
		Date endTime = (Date)parsedQueryParams.get("endTime");
		int isBulkInt = 0;
		String systemID = m_system_id_uri;
		String serviceName = m_service_name_uri;
		String pageLimit = (String) parsedQueryParams.get("response_limit");
		// Each page covers 48 hours unless response_limit gives another span.
		int hour_limit = 48;
		if (pageLimit != null) {
			hour_limit = praseRangeLimit(pageLimit);
		}
		List<DateRange> dateranges = getListOfDaysBetweenTwoDates(beginTime, endTime, hour_limit);
		// A page number past the last range leaves the full begin/end window in place, and
		// pageBeginTime/pageEndTime keep their earlier values. For example, a 96-hour window with
		// a 48-hour limit gives two ranges, and page 2 covers hours 48 to 96.
		if ((pageno >0) && ( dateranges != null )) {
			if (dateranges.size() > 0) {
			    if (pageno <= dateranges.size()) {
					DateRange range = dateranges.get(pageno -1);
					beginTime = range.getStartTime();
					pageBeginTime = beginTime;
					endTime = range.getEndTime();
					pageEndTime = endTime;
					
				}
			}
		}
		
		if(metaData.getMetrics().getRueiMetric() != null && metaData.getMetrics().getRueiMetric().isIsEnabled()){
			
			 Integer rueiBatch  = (Integer)parsedQueryParams.get("ruei_batch_size");
			 Integer isBulkRuei = checkRueiVersion();
			 isBulkInt = isBulkRuei.intValue();
				
         	// A version result of -1 means bulk RUEI is not used. Targets then fall back to one
         	// RUEI call each in the loop below.
         	if(isBulkInt != -1 ){
         		if (metaData.getMetrics() != null && metaData.getMetrics().getRueiMetric() != null) {
         			if (metaData.getMetrics().getRueiMetric().isIsEnabled() == true) {
         				long ruei_exec_startTime = System.currentTimeMillis();
                         List<Object[]> baGuidList = getBAGuidList(systemID,serviceName,metaData);
                         if(baGuidList != null && baGuidList.size()>0){
                         	
                         	for(Object[] object : baGuidList){
                         		// Rows map target GUID (column 0) to BA GUID (column 2), so RUEI
                         		// results can later be looked up per target. Rows with either
                         		// value null are dropped.
                         		if(object != null && object[0] != null && object[2] != null){
                         			guidBaMap.put(object[0].toString(), object[2].toString());
                         		}
                         	}
                         }
                         
                         baRueiMapValue = processRUEIBatch(baGuidList,rueiBatch,pageBeginTime,pageEndTime);
         				 long ruei_exec_stopTime = System.currentTimeMillis();
         				 // Accumulates across calls on this instance, not just this request.
         				 ruei_elapsedTime += (ruei_exec_stopTime - ruei_exec_startTime);  
         				 if(m_debug_mode){
    						 logMsg("Ruei Batch Total Exection Time "+metaData.getServiceType() +" : " +(ruei_exec_stopTime - ruei_exec_startTime)); 
         				 }
         			}
         		}
        		
         	}
		}
		
	StringBuilder parentCurMetricsQuery = new StringBuilder();
	StringBuilder parentRollupMetricsQuery = new StringBuilder();
	StringBuilder parentRawMetricsQuery = new StringBuilder();
	StringBuilder parentAggRollupMetricsQuery = new StringBuilder();
	StringBuilder parentAggUnRollupMetricsQuery = new StringBuilder();		
	StringBuilder parentQuery = new StringBuilder();
	String parentClauseQuery = null;
	rollup =( MetricHelper.Rollup) parsedQueryParams.get("rollup");
    String rp_val = rollup.toString();
    // With isOld fixed at 2, DAY selects rp_view_daily and HOUR selects rp_view_hourly, so the
    // aggregated views are not swapped in.
    int isOld = 2;
	if ( ( isOld == 0 ) && rp_val.equals("DAY")) {

		rp_view_daily  = rp_agg_view_daily;
		rp_view = rp_view_daily;
	}
	
	else if ( isOld == 2 && rp_val.equals("DAY")) {
		rp_view = rp_view_daily;
	}
	
	if ((( isOld == 0 ) && rp_val.equals("HOUR"))) {
		rp_view_hourly = rp_agg_view_hourly;
		rp_view = rp_view_hourly;
	} 
	else if ( isOld == 2 && rp_val.equals("HOUR")) {
		rp_view = rp_view_hourly;
	}
	
	if(metaData.getMetrics() != null && (!(metaData.getMetrics().getMetric().size() == 0))){
		Object[] params = new Object[] {};
		List<Object[]> rollup_values = null;
		List<Object[]> raw_values = null;
		Calendar cal  = Calendar.getInstance(Locale.getDefault());
		String localZoneID = cal.getTimeZone().getID();
		Calendar cal48hr = Calendar.getInstance(Locale.getDefault());
		cal48hr.add(Calendar.HOUR,-48);
		Calendar.getInstance(Locale.getDefault());
		List<Object[]> values  = null;
		
		if ( (isOld == 0 || isOld == 2) && (rp_val.equals("DAY") || rp_val.equals("HOUR"))) {
			long current_met_startTime = System.currentTimeMillis();
			String rp_union = "nonunion";
			MetricsSqlGenerator.buildParentMetricsQuery(metaData, parentCurMetricsQuery,
																parentRollupMetricsQuery,parentRawMetricsQuery, parentQuery,beginTime,
																		endTime,rp_view,systemID,serviceName,rp_val,rp_union);
			long current_met_stopTime = System.currentTimeMillis();
			if(m_querylog_mode){
				logMsg("==> Parent Current Metric Query  :: +"+parentCurMetricsQuery.toString() +" ::::::::Param:::::::"+ Arrays.toString(params) + " :::::: Execution Time :::::::" + ((current_met_stopTime - current_met_startTime)) +"<=====");	
			}
			
			long rollup_met_startTime = System.currentTimeMillis();
			values  = SQLExecuteQuery(context,parentCurMetricsQuery.toString(),params);
			
			Date colBeginTime = null;
			Date colEndTime = null;
			if ((beginTime != null) && (endTime != null)){ 
					// Only widened when both ends are given; otherwise the column bounds are bound
					// as null.
					colBeginTime = adjustDateRange(beginTime,-1);
					colEndTime = adjustDateRange(endTime,1);
			}
			
			// The order must match the placeholders emitted by buildParentMetricsQuery: each date
			// is followed by the local zone ID it is interpreted in. The column bounds are widened
			// by -1 and +1 around the page window.
			params = new Object[] {beginTime,localZoneID,endTime,localZoneID,colBeginTime,localZoneID,colEndTime,localZoneID};
			rollup_values = SQLExecuteQuery(context,parentRollupMetricsQuery.toString(),params);
			long rollup_met_stopTime = System.currentTimeMillis();
			if(m_querylog_mode){
				logMsg("==> Parent Rollup Metric Query " + rp_val +" :: " +parentRollupMetricsQuery.toString() + "Param  ::" +
						Arrays.toString(params) + " :::::: Execution Time ::::::: " +  ((rollup_met_stopTime - rollup_met_startTime) + "<=="));
			}
		}
			
		if (( isOld == 1 ) && (rp_val.equals("DAY") || rp_val.equals("HOUR"))) {
			if (rp_val.equals("HOUR")) {
				rp_view_agg_union = rp_view_agg_hour_union;
				rp_view_normal_union = rp_view_normal_hour_union;
			}
			String rp_union = "union" ;
			long current_met_startTime = System.currentTimeMillis();
			MetricsSqlGenerator.buildParentMetricsQuery(metaData, parentCurMetricsQuery,
																parentAggRollupMetricsQuery,parentRawMetricsQuery,parentQuery,
																															beginTime,endTime,rp_view_agg_union,systemID,serviceName,rp_val,rp_union);
			 values  = SQLExecuteQuery(context,parentCurMetricsQuery.toString(),params);
			long current_met_stopTime = System.currentTimeMillis();
			if(m_querylog_mode){
				logMsg("======> Parent Current Metric Query ::" +parentCurMetricsQuery.toString() + "Param  ::"
							+  Arrays.toString(params) + " :::::::::: Execution Time :::::::: " +  ((current_met_stopTime - current_met_startTime) +"<======"));
			}
			
			long rollup_met_startTime = System.currentTimeMillis();
			MetricsSqlGenerator.buildParentMetricsQuery(metaData, parentCurMetricsQuery, parentRollupMetricsQuery,
																			parentRawMetricsQuery,parentQuery,beginTime,
																				endTime,rp_view_normal_union,systemID,serviceName,rp_val,rp_union);

			params = new Object[] {beginTime,localZoneID,endTime,localZoneID,beginTime,localZoneID,endTime,localZoneID};
			MetricsSqlGenerator.buildjoinviewquery(parentAggUnRollupMetricsQuery,parentAggRollupMetricsQuery,parentRollupMetricsQuery);
			rollup_values = SQLExecuteQuery(context,parentAggUnRollupMetricsQuery.toString(),params);
			long rollup_met_endTime = System.currentTimeMillis();
			if(m_querylog_mode){
				logMsg("======> Parent  UNION Rollup Metric Query :::::  " + rp_val + "::::: "+ parentAggUnRollupMetricsQuery.toString() +
				":::::::Param ::::" + Arrays.toString(params ) + ":::::::::::::: Execution :::::::: " +((rollup_met_endTime - rollup_met_startTime)) + "<======");
			}
		}
		
		if (rp_val.equals("RAW") ) {

			String rp_union = "nonunion";
			long current_met_startTime = System.currentTimeMillis();
			MetricsSqlGenerator.buildParentMetricsQuery(metaData, parentCurMetricsQuery,
																parentAggRollupMetricsQuery,parentRawMetricsQuery,parentQuery,beginTime,
																										endTime,rp_view_normal_union,systemID,serviceName,rp_val,rp_union);

			values  = SQLExecuteQuery(context,parentCurMetricsQuery.toString(),params);
			long current_met_stopTime = System.currentTimeMillis();
			if(m_querylog_mode){
			logMsg("==> Parent Current Metric Query " + rp_val + " :: " +parentAggUnRollupMetricsQuery.toString() + "Param  ::" + 
					Arrays.toString(params ) + ":::::::: Execution :::::;" +  (( current_met_stopTime - current_met_startTime) + "<=="));
			}
			params = new Object[] {beginTime,localZoneID,endTime,localZoneID};						
			long raw_met_startTime = System.currentTimeMillis();
			raw_values = SQLExecuteQuery(context,parentRawMetricsQuery.toString(),params);
			long raw_met_endTime = System.currentTimeMillis();
			
			if(m_querylog_mode){
				logMsg("==> Parent  Metric Query " + rp_val + " :: " +parentRawMetricsQuery.toString() + "Param  :::::" + 
						Arrays.toString(params ) + "::::::::: Execution Time ::::" + ((raw_met_endTime - raw_met_startTime  ) + "<=="));
			}
		}
		
		// Cleared here so the dedup check below only sees targets found in this call.
		parentTargetMap.clear();
		
		List<Object[]> currMetricList  = null;
		
		if ( values != null && values.size() > 0) {
			for (Object[] object : values) {

				// Current-metric rows are keyed on columns 3, 4 and 5, with the target GUID
				// (column 3) repeated as the fourth key part. Rollup and raw rows below use
				// columns 0, 1 and 2 in the same way.
				MultiKey multiKey = new MultiKey(object[3],object[4],object[5],object[3]);
				if (curmetricsMap.containsKey(multiKey)) {
					currMetricList = curmetricsMap.get(multiKey);
					currMetricList.add(object);
				} else {
					currMetricList = new ArrayList<Object[]>();
					currMetricList.add(object);
				}
				
				curmetricsMap.put(multiKey, currMetricList);
				
				if (isTrgfromMetrics ) {
					// Each target GUID is added to targetsDetails at most once, however many
					// metric rows it has.
					if (!parentTargetMap.containsKey(new Key(object[3].toString()))) {

						String target_name = object[0].toString();
						String target_guid = object[3].toString();
						String property_value = object[2].toString();
						String displayName = object[1].toString();
						// The property value is split on its last dot: "a.b.svc" gives system
						// "a.b" and service "svc". A value without a dot has no service part, and
						// its row adds no target.
						String[] systemService = property_value.split("\\.");
						String system_id_instance = null;
						String service_name_instance = null;
						if (systemService.length < 2 ) {
							continue;
						} else {
							system_id_instance = property_value.substring(0,property_value.lastIndexOf("."));
							service_name_instance = systemService[systemService.length - 1];
						}
						// Row layout used below: 0 system id, 1 service name, 2 target name, 3
						// target GUID, 4 display name.
						targetsDetails.add(new String[] { system_id_instance, service_name_instance, target_name, target_guid,displayName , });
						parentTargetMap.put(new Key(object[3].toString()), targetsDetails);
					}
				}
			}
		}	
		
		List<Object[]> multiKeyList = null;
		
		if(rollup_values != null) {
			for (Object[] object : rollup_values) {
				MultiKey multiKey = new MultiKey(object[0],object[1],object[2],object[0]);
				if (metricsMap.containsKey(multiKey)) {
					multiKeyList = metricsMap.get(multiKey);
					multiKeyList.add(object);
				} else {
					multiKeyList = new ArrayList<Object[]>();
					multiKeyList.add(object);
				}
				metricsMap.put(multiKey, multiKeyList);
			}
		}
		
		List<Object[]> rawmultiKeyList  = null;
		if (raw_values != null){
			for (Object[] object : raw_values) {
			
				MultiKey multiKey = new MultiKey(object[0],object[1], object[2],object[0]);
				if (metricsMap.containsKey(multiKey)) {
					rawmultiKeyList = metricsMap.get(multiKey);
					rawmultiKeyList.add(object);
				} else {
					rawmultiKeyList = new ArrayList<Object[]>();
					rawmultiKeyList.add(object);
				}
				metricsMap.put(multiKey, rawmultiKeyList);
				
			}
		}
		
	
	} else {
		MetricsSqlGenerator.buildParentMetricsQuery(metaData, parentCurMetricsQuery,
				parentRollupMetricsQuery,parentRawMetricsQuery,parentQuery,beginTime,
				endTime,rp_view,systemID,serviceName,rp_val,null);
	
	}
		
	String serviceType = metaData.getServiceType();
	String drAssoc = ServiceTypeUtil.getInstance().getServiceTypeDRA(serviceType);
	if(drAssoc != null){
		m_fadrEnabled = true; 
		// With no time window, current secondary FA instances are removed from the list. With a
		// window, DR history decides which targets stay.
		if(( (beginTime == null) && (endTime == null) ) ){ 
			List<String[]> targetsToProcess = discountCurrentSecondaryFAInsts(metaData,targetsDetails) ;
			targetsDetails  = targetsToProcess;
		} else{
			getDRAssocHistory(targetsDetails,beginTime,endTime) ;
			processBeforeBeginTime(targetsDetails,beginTime,endTime);
		// Keeps only targets whose name (index 2) matches the FA instance of some active timeslot.
		// With no active timeslots, the list is left unchanged.
		if (m_activeTimeslots.size() > 0) {
			List<String[]> targetsToProcess = new ArrayList<String[]>();
			FADRInstHist fih = null;
			for(String[] targetDetail : targetsDetails  )  {
				boolean processIt = false;
			    Iterator iter = m_activeTimeslots.iterator();
			    while(iter.hasNext()) {
                   fih = (FADRInstHist )iter.next();
			       if (targetDetail[2].equals(fih.getFAInst()) ) {
			    	   processIt = true;
			    	   break;
			       }
			    }
			    if (processIt) {
			    	targetsToProcess.add(targetDetail);
			    }
			}
			targetsDetails = targetsToProcess ; 
		}
		}
	}else {
		m_fadrEnabled = false; 
	}

	
	if (( targetsDetails == null) || (targetsDetails != null && targetsDetails.size() == 0) ) {
		logMsg("No targets found for the service type " + metaData.getServiceType());
		return null;
	}
		
	parentClauseQuery = parentQuery.toString();
	int tgtSqlExecCount = 0;
	for (String[] target : targetsDetails) {

		tgtSqlExecCount++;
		Map<String, Object> targetAttrs = new LinkedHashMap<String,Object>();
		String targetName = target[2];
		String targetGuid = target[3];
		String targetDisplayName = target[4];
		Object current_Parent_Guid = targetGuid;
		String encoded =null;
		try {
			// The instance is addressed as "service@system", URL-encoded as UTF-8 and appended to
			// the collection URI.
			encoded = URLEncoder.encode(target[1] + "@" + target[0],"UTF-8");
		} catch (Exception exception) {
			throw new RestServletException(HttpConstant.Code.C400, "Exception while trying to encode:" + target[1] + "@" + target[0] ,exception);
		}
		URI locationURI = URI.create(this.locationURI + "/" + encoded).normalize();
		targetAttrs.put("name", targetDisplayName);
		targetAttrs.put(URI_ATTR, locationURI);
		targetAttrs.put(SYSTEM_ID,target[0]);
		targetAttrs.put(SERVICE_NAME,target[1]);
		addAttributeExtentions(targetAttrs,metaData.getAttributesExtension(),targetGuid);
		
		TargetInfo secondaryInfo = null;
		HashMap<String,String> assocHists = new HashMap<String,String>();
		if(drAssoc != null){
			if( (beginTime == null) && (endTime == null)  ){
				secondaryInfo = getCurrentSecondaryDRTarget(targetGuid,drAssoc);
				if(secondaryInfo != null){
					assocHists.put(secondaryInfo.getTargetGuid(), secondaryInfo.getTargetName());
				}
				// In current mode the timeslot set is dropped after the first target. Any later
				// use of it must allow for null.
				m_activeTimeslots = null ;
			}
			
			// With a time window, no association map is passed on, so metric lookups see null
			// rather than an empty map.
			if( (beginTime != null) && (endTime != null) ) {
				assocHists = null;
			}
			
		}  
				
			//target metrics
			List<Object> metricsList =  new ArrayList<Object>();
			List<Object> availabilityMetrics =  new ArrayList<Object>();
			List<RueiMetric> rueiMetricsList = null;
			
			// m_filter selects the output: 0 gives metrics only, 1 gives availability only, and 3
			// (the default) gives both.
			if(m_filter == 0 || m_filter ==3 ){
				long metricsStartTime = System.currentTimeMillis();
			    metricsList.addAll(getTargetMetrics(metaData.getMetrics(),targetGuid,assocHists,metaData.getSupportedRollups(),curmetricsMap,metricsMap,current_Parent_Guid,targetName));
			    long metricsendTime = System.currentTimeMillis();
			    if(m_debug_mode) {
			    	logMsg("Total Parent Target Metrics Processing Time  =>"+ (metricsendTime - metricsStartTime));
			    }
			    
			    if (metaData.getMetrics().getRueiMetric() != null && metaData.getMetrics().getRueiMetric().isIsEnabled()) {
			    	// The bulk path reads the precomputed batch via target GUID to BA GUID. A
			    	// target with no BA mapping gets a null list and no RUEI metrics.
			    	if(isBulkInt != -1 && guidBaMap != null && baRueiMapValue != null){
			    		String baGuid = guidBaMap.get(targetGuid);
			    		rueiMetricsList = baRueiMapValue.get(baGuid);
			    	}else{
			    		long ruei_exec_startTime = System.currentTimeMillis();
			    		rueiMetricsList = getRUEIMetrices(target);
					    long ruei_exec_EndTime = System.currentTimeMillis();
			    	ruei_elapsedTime += (ruei_exec_EndTime - ruei_exec_startTime);
				    	if (!m_debug_mode) {
				    		logMsg("Ruei Processing Time for Guid " + target[3] + " ::" + (ruei_exec_EndTime - ruei_exec_startTime));
				    	}
			    	}
			    	
			    	if (rueiMetricsList != null && rueiMetricsList.size() != 0 ) {
			    		metricsList.addAll(rueiMetricsList);
			    	}
			    }
			    
			    
				targetAttrs.put(METRICS, metricsList);
			
				// The shared parent clause is restored before each target, because
				// processChildService receives parentQuery and may append to it.
				parentQuery.setLength(0);
				parentQuery.append(parentClauseQuery);
			
				try{
			    	// Rollup is re-read for each target because the field may be changed by the
			    	// calls above.
			    	rollup = (MetricHelper.Rollup) parsedQueryParams.get("rollup");
			    	if (!isSupportedRolup(metaData.getSupportedRollups(),rollup)) {
						logMsg( "Rollup " + rollup.toString() + " not supported." + metaData.getDisplayName());
					} else {
						Map<String, List<JsonObject>> serviceVsData =
								processChildService(metaData.getChildServices(),targetName,targetGuid,targetType,
								target[0],target[1],assocHists,parentQuery,parentClause,
								rp_view,isOld,rp_val,hour_limit ,beginTime,endTime,current_Parent_Guid,tgtSqlExecCount);
						 //processing on child service
						//make them as top level attribute in json
						for (String name : serviceVsData.keySet()) {
							targetAttrs.put(name, serviceVsData.get(name));
						}
					}
			    }catch(Exception e){
			    	addExceptionToMessages("Exception while getting the query paraem insie getTargetTypeMetrics" ,e);
			    	logMsg("Exception while getting the query paraem insie getTargetTypeMetrics" ,e);
			    }
			}
			
			if(m_filter == 1 || m_filter ==3){
				long availmetricsStartTime = System.currentTimeMillis();
				if(metaData.getMetrics() != null){
				    availabilityMetrics = getAvailabilityData(metaData.getMetrics(),targetName,targetType,targetGuid,target[0],target[1]);
				    long availmetricsEndTime = System.currentTimeMillis();
				    targetAttrs.put(AVAILABILITY, availabilityMetrics);
				    if (m_debug_mode ) {
				    	logMsg("Total Avail Metrics Processing Time  ::" +  (availmetricsEndTime - availmetricsStartTime));
				    }
				 }
			}

			JsonObject targetAttrsJsonObj = JsonMaker.constructJsonObject(targetAttrs);
			result.add(targetAttrsJsonObj);
		}
		// Per-call collections are cleared before returning. The result list holds its own JSON
		// objects.
		if (baRueiMapValue != null && baRueiMapValue.size() > 0){
			baRueiMapValue.clear();
		}
		guidBaMap.clear();
		targetsDetails.clear();
		return result;

	}
	
}
