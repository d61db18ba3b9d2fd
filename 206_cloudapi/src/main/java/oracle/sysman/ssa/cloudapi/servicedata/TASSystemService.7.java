package oracle.sysman.ssa.cloudapi.servicedata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;
import oracle.sysman.apm.ruei.bulkapi.proxy.FusionProducts;
import oracle.sysman.apm.ruei.bulkapi.types.EmGuidFusProducts;
import oracle.sysman.apm.ruei.bulkapi.types.GetFusionProducts;
import oracle.sysman.apm.ruei.bulkapi.types.ObjectFactory;
import oracle.sysman.apm.ruei.bulkapi.types.OrderByProduct;
import oracle.sysman.apm.ruei.bulkapi.types.RollupUnit;
import oracle.sysman.apm.ruei.bulkapi.types.RueiFusproducts;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ServiceTypeMetaData;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.MetricHelper;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class TASSystemService extends CloudResource {
	private boolean m_debug_mode = false;
	private boolean m_querylog_mode = false;
	private Map<String, List<RueiMetric>> bulkmap = new HashMap<String, List<RueiMetric>>();
	private static final String ERROR_FETCHING_CUSTOM_METRICS = Attr_error_fetching_custom_metrics;
	private static final String CUSTOM_METRICS_ERROR_MESSAGE = Attr_custom_metrics_error_message;
	private static final String CUSTOM_METRICS_ERROR_LEVEL = Attr_custom_metrics_error_level;

	private String m_rueiUser = null;
	private String m_rueiPwd = null;

	private EMSecurityContext context = null;
	private String m_rollup_ruei_avg = null;
	enum RueiRollup {
		/**
		 * The multiplier scales to an hourly rate. For example, MINUTE is 60 per hour and DAY is
		 * 1/24, meaning one day-level value spread over 24 hours.
		 */
		MINUTE("minute", 60.0), HOUR("hour", 1.0), DAY("day", 1.0/24.0), DAY_AVGPERDAY(
				"day", 1.0), MONTH("month", 1.0);
		private String rueiRollup;
		private double multiplier;

		RueiRollup(String rollup, double mult) {
			this.rueiRollup = rollup;
			this.multiplier = mult;
		}

		public String getRueiRollup() {
			return this.rueiRollup;
		}

		public double getMultiplier() {
			return this.multiplier;
		}

		/**
		 * The multiplier is shared by every user of the enum constant, so changing it here affects
		 * all later callers.
		 */
		public void setMultiplier(double mult) {
			this.multiplier = mult;
		}

		/**
		 * Returns the first constant whose string matches. Both DAY and DAY_AVGPERDAY map to
		 * "day", so "day" always resolves to DAY. An unknown value throws
		 * IllegalArgumentException.
		 */
		public static RueiRollup fromValue(String v) {
			for (RueiRollup c : RueiRollup.values()) {
				if (c.getRueiRollup().equals(v)) {
					return c;
				}
			}
			throw new IllegalArgumentException(v);
		}
	}
	enum CUSTOM_METRICS_ERROR_LEVELS {
		INFO, WARN
	}
	
	StringBuilder logMsg = new StringBuilder();
	
	private List<RueiMetric> getRUEIMetrices(String[] target) {
		List<RueiMetric> rueiMetricsList = null;
		try {
			// Index 3 of the target row holds the fusion instance GUID, and index 2 is used as the
			// target name in the error text.
			String fusInstGuid = target[3];
			// An empty GUID skips the call, and the method returns null. A web service failure
			// also returns null, but first sets the custom-metrics error attributes.
			if (!fusInstGuid.equals(""))
				rueiMetricsList = populateRueiMetrics(fusInstGuid);
		} catch (RestServletException e) {
			logMsg("WARN-Caught exception while invoking RUEI WS", e);
			attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
			attributeToValue.put(
					CUSTOM_METRICS_ERROR_MESSAGE,
					"Exception while invoking RUEI Web service for CRM target with name="
							+ target[2]
							+"\n"+ e.getMessage());
			attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
		}
	return rueiMetricsList;
    }

	/**
	 * Returns the result of versionCompare between the stored RUEI version and a fixed reference
	 * version.
	 */
	private Integer checkRueiVersion() throws RestServletException 
	{ 
		final StringBuilder queryversionBuilder = new StringBuilder();
		final Object[] params=new Object[0];
		queryversionBuilder
		  .append("select p.property_value from mgmt_target_properties p where p.target_guid in (select TARGET_GUID from mgmt_targets where target_type like 'oracle_ruei_sys') and p.property_name = 'Version'");
		final List <Object[]> versionResponse=Metric.ExecuteQuery(context,queryversionBuilder.toString(),params);
		String olderRueiVersion="12.1.0.6.3";
		String dbRueiVersion;
		Integer isBulk = 0;
		// Only the first row is examined. With no row, or a null row, the method returns 0.
		if (versionResponse!=null && versionResponse.size()>0){
			final Object verArray[] = versionResponse.get(0);
			if(verArray!=null)
			{
			dbRueiVersion = (String) verArray[0];
			isBulk = versionCompare(dbRueiVersion, olderRueiVersion);
			if (m_debug_mode)
				logMsg("RUEI Version in DB   :: "+dbRueiVersion);
			}
		}
	return isBulk;
	}
	 /**
	  * Returns rows of (fusion_guid, fusion_type, ba_guid, ba_type), where each apm_ba_service
	  * target is provided_by a root target matching the discovery properties.
	  */
	 @SuppressWarnings({ "unused", "unchecked", "rawtypes" })
	 private List<Object[]> getBAGuidList (
		 String system_id, 
		 String service_name, 
		 ServiceTypeMetaData metaDataSet
		) throws RestServletException
	 {
		  long startexecTime = System.currentTimeMillis();
		  final StringBuilder queryBuilder = new StringBuilder();
		  Object[] params=new Object[0];
		  List <Object[]>queryResponse = new ArrayList <Object[]>();
		  StringBuilder systemPropertyValue = new StringBuilder();
		  final ServiceTypeMetaData.DiscoveryProperty property = 
		  metaDataSet.getDiscoveryProperty();
		  final String parent_target_type = metaDataSet.getTargetType();
		  final String discoveryPropertyValue = property.getPropertyValue();
          String targetTypeQuery = new String();
          String propertyQuery = new String();
		  final String [] propValues = discoveryPropertyValue.split(",");
		  final Set <String>properValueSet = new HashSet<String>(Arrays.asList(propValues));
		  final String [] targetTypes = { metaDataSet.getTargetType() };
		  final Set <String>targetTypeSet = new HashSet<String>(Arrays.asList(targetTypes));
		  targetTypeQuery = makeInString (targetTypeSet, false); 
		  propertyQuery = makeInString(properValueSet, true);
          // Builds a LIKE pattern "system.service" in lower case. A missing part becomes the %
          // wildcard, so both missing gives "%.%".
          if (system_id!=null && !"".equals(system_id) ){
              systemPropertyValue.append(system_id.toLowerCase(Locale.ENGLISH));
          } else {
              systemPropertyValue.append("%");
          }
          systemPropertyValue.append(".");
          if (service_name!=null && !"".equals(service_name) ){
              systemPropertyValue.append(service_name.toLowerCase(Locale.ENGLISH));
          } else {
              systemPropertyValue.append("%");
          }
          // the department pattern is bound as a parameter instead of being concatenated
          params = new Object[] { systemPropertyValue.toString() };
          queryBuilder.append("WITH root_target AS ");
          queryBuilder.append("(SELECT /*+ materialize */  target_name,target_type,root_guid,property_value FROM (SELECT t.target_name AS target_name ")
          .append(", t.target_type       AS target_type , prop.target_guid    AS root_guid, prop.property_value AS property_value ")
          .append(" FROM mgmt_target_properties prop ,mgmt_targets t WHERE t.target_type    = '")
          .append(parent_target_type)
          .append("'  AND prop.property_name ='orcl_gtp_department'  AND prop.target_guid  IN (")       
          .append(" (SELECT target_guid   FROM mgmt_target_properties p   WHERE (p.property_name       = 'orcl_gtp_line_of_bus'")
          .append("  AND LOWER(p.property_value) IN ")
          .append(propertyQuery)
          .append(")")
          .append("  OR ( p.property_name         ='orcl_gtp_department'   AND LOWER(p.property_value) LIKE (")
          .append("?")
          .append("))")
          .append("   GROUP BY target_guid")
          .append("   HAVING COUNT(*) = 2 )")
          .append(" )")
          .append("  AND prop.target_guid = t.target_guid")
          .append("  AND t.target_type   IN ")
          .append(targetTypeQuery)
          .append(") )");		          
          queryBuilder.append(" select rt.root_guid as fusion_guid , rt.target_type as fusion_type , t2.target_guid as ba_guid, t2.target_type as ba_type "); 
          queryBuilder.append(" from gc$assoc_instances gc, mgmt_targets t1, mgmt_targets t2,root_target rt ");
          queryBuilder.append(" where t1.target_name = rt.target_name and t1.target_type= rt.target_type and ");
          queryBuilder.append("t2.target_type='apm_ba_service' and gc.source_me_guid = t2.target_guid and ");
	      queryBuilder.append("gc.dest_me_guid = rt.root_guid and");
          queryBuilder.append(" gc.assoc_type='provided_by'");
		 try {
			 	queryResponse=SQLExecuteQuery(this.context,queryBuilder.toString(),params);
			} catch (RestServletException e) {
				logMsg("Error in processing the BAGUID query execution",e);
				logAndThrowRestServletException (e);
			}
		  long endexecTime = System.currentTimeMillis();
		  if (m_debug_mode) {
			  logMsg("BA Guild List Extraction time  :: "+(endexecTime-startexecTime));
		  } else {
			  logMsg("BA Assoc Query  :: "+queryBuilder.toString() +"BA Assoc Param  ::"+Arrays.toString(params));
		  } 
		  if (m_querylog_mode)
			  logMsg("BA Assoc Query  :: "+queryBuilder.toString() +"BA Assoc Param  ::"+Arrays.toString(params));
		  return queryResponse;
	 }
	 /**
	  * Splits the target rows into batches of batchSize and calls the bulk web service once per
	  * batch. An empty or null list makes no call and returns null.
	  */
	 private Map<String,List<RueiMetric>> processRUEIBatch( 
		 List<Object[]> targetsDetails, Integer batchSize,
		 Date pageBeginTime,
		 Date pageEndTime)
		 throws RestServletException {
		 Map<String,List<RueiMetric>> bulkRueiMap=null;
		 // A null or non-positive size falls back to the configured default. A default of zero
		 // would make the division below throw.
		 if (batchSize==null) {
			 batchSize = RestHelper.isDefaultRueiBulkProcessing();
		 } else if (batchSize<=0) {
			 batchSize = RestHelper.isDefaultRueiBulkProcessing();
		 }
   
		if ( targetsDetails != null && targetsDetails.size() > 0 ){
			// Worked example: 25 rows with batchSize 10 give two full batches, 0–10 and 10–20, and
			// one remainder batch, 20–25.
			int batchlpcount = targetsDetails.size() / batchSize;
			int batchrmcount = targetsDetails.size() % batchSize;
			int start = 0;
			int end = batchSize;
			for (int j = 0; j < batchlpcount; j++) {
				final List<Object[]> subList = targetsDetails.subList(start, end > targetsDetails.size() ? targetsDetails.size() : end);
				try {
					 long startBatchexe = System.currentTimeMillis();
					 // Each batch reassigns bulkRueiMap, so only the map returned for the last
					 // batch is returned from this method.
					 bulkRueiMap = populateBulkRueiMetrics (subList,pageBeginTime,pageEndTime);
					 long endBatchexe = System.currentTimeMillis();
					 if (m_debug_mode){
						 logMsg("Ruei Batch Call Execution Time in ms :: "+(endBatchexe-startBatchexe));
						 if (subList!=null)
								logMsg("Ruei SubList Processed Count :: "+subList.size());
					 }
					} catch (RestServletException e) {
						logMsg("Error in processRUEIBatch method call ",e);
						logAndThrowRestServletException(e);
					}
				if (m_debug_mode)
					logMsg("SubList Start Index :: "+ start +"   SubList End Index :: "+ end);
				start = start + batchSize; 
				end = end + batchSize;
			}
			if (batchrmcount!=0) {
				end = start + batchrmcount;
				final List<Object[]> subList = targetsDetails.subList(start, end > targetsDetails.size() ? targetsDetails.size() : end);
				try {
					 long startBatchexe = System.currentTimeMillis();
					 bulkRueiMap = populateBulkRueiMetrics (subList,pageBeginTime,pageEndTime);
					 long endBatchexe = System.currentTimeMillis();
					 if (m_debug_mode){
						 logMsg("Ruei Batch Call Remainder Execution Time in ms :: "+(endBatchexe-startBatchexe));
						 if (subList!=null)
								logMsg("Ruei Remainder SubList Processed Count :: "+subList.size());
					 }
					} catch (RestServletException e) {
						logMsg("Error in processRUEIBatch method call ",e);
						logAndThrowRestServletException(e);
					}
				if (m_debug_mode)
					logMsg("Start Remainder BA Index :: "+start +"   End Remainder BA Index :: "+ end);
			}
		}
			logMsg("Total Batch Size Processes ::"+batchSize);
			return bulkRueiMap;
	 }
	/**
	 * Fetches page views and logins, then daily unique users, for one batch of rows. Each call
	 * replaces the bulkmap field with the merged result.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, List<RueiMetric>> populateBulkRueiMetrics(
			List<Object[]> familyTargetGuid,
			Date beginTime,
			Date endTime
			) throws RestServletException {
		List<String> emGUIDList = null;
		List<RueiMetric> rueiMetricsList = null;
		Map currentValueParsedQueryParams=null;
		Map parsedQueryParams = null;
		try {
			parsedQueryParams = MetricHelper.parseQueryParameter(queryParams);
		} catch (Exception e) {
			logMsg("Exception while getting the query paraem inside populateRueiMetrics",e);
			attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
			attributeToValue.put(
					CUSTOM_METRICS_ERROR_MESSAGE,
					"Caught exception while parsing query params for RUEI metrics\n" + e.getMessage());
			attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
			// A query-parameter failure returns the shared bulkmap unchanged and records a
			// WARN-level custom-metrics error instead of throwing.
			return bulkmap;
		}
		// This cast assumes parseQueryParameter stores a MetricHelper.Rollup under "rollup". A
		// null value makes the switch below throw NullPointerException.
		MetricHelper.Rollup rollup =(MetricHelper.Rollup) parsedQueryParams.get("rollup");
		RueiRollup loginPageViewRollup = null;
		loginPageViewRollup = RueiRollup.MINUTE;
		m_rollup_ruei_avg=(String)parsedQueryParams.get("is_rueiavg_perday");
		final RueiRollup dailyUniqUserRollup = RueiRollup.DAY;
		switch (rollup) {
		case HOUR:
		case HOURLY:
			loginPageViewRollup = RueiRollup.HOUR;
			break;
		case DAY:
		case DAILY:
			loginPageViewRollup = RueiRollup.DAY;
			break;
		case MONTH:
			loginPageViewRollup = RueiRollup.MONTH;
			break;
		// Rollups not listed here, including a null-free value the switch does not name, fall back
		// to minute granularity. A null rollup throws before this point and is not caught.
		default:
			loginPageViewRollup = RueiRollup.MINUTE;
			break;
		}
		XMLGregorianCalendar from=null;
		XMLGregorianCalendar to=null;
		XMLGregorianCalendar fromCurrentValue=null;
		XMLGregorianCalendar toCurrentValue=null;
		// Both calendars are pinned to GMT so the XML period bounds carry a zero offset whatever
		// the server's default zone is.
		GregorianCalendar begin = new GregorianCalendar(
				TimeZone.getTimeZone("GMT"), Locale.getDefault());
		GregorianCalendar end = new GregorianCalendar(
				TimeZone.getTimeZone("GMT"), Locale.getDefault());
		try {
			fromCurrentValue=DatatypeFactory.newInstance().newXMLGregorianCalendar();
			toCurrentValue=DatatypeFactory.newInstance().newXMLGregorianCalendar();
			if (beginTime!=null && endTime !=null){
				begin.setTime(beginTime);
				end.setTime(endTime);
				from = DatatypeFactory.newInstance().newXMLGregorianCalendar(begin);
				to = DatatypeFactory.newInstance().newXMLGregorianCalendar(end);
			}	
			// The current-value request uses a fixed 1970-01-01T00:00Z for both ends of its
			// period, whatever page window was passed in.
			fromCurrentValue.setHour(0);
			fromCurrentValue.setMillisecond(0);
			fromCurrentValue.setMinute(0);
			fromCurrentValue.setMonth(1);
			fromCurrentValue.setSecond(0);
			fromCurrentValue.setTimezone(0);
			fromCurrentValue.setYear(1970);
			fromCurrentValue.setDay(1);
			toCurrentValue.setHour(0);
			toCurrentValue.setMillisecond(0);
			toCurrentValue.setMinute(0);
			toCurrentValue.setMonth(1);
			toCurrentValue.setSecond(0);
			toCurrentValue.setTimezone(0);
			toCurrentValue.setYear(1970);
			toCurrentValue.setDay(1);
			FusionProducts fusionProducts = getBulkPort(FusionProducts.class);
			if (fusionProducts != null) {
				BindingProvider currentValueBP = (BindingProvider) fusionProducts;
				Map requestContext = currentValueBP.getRequestContext();
				requestContext.put(BindingProvider.USERNAME_PROPERTY,
						m_rueiUser);
				requestContext.put(BindingProvider.PASSWORD_PROPERTY,
						m_rueiPwd);
				
				/********************************************
				 * get historical metrics
				 ********************************************/
				List<EmGuidFusProducts> fusproductfamilyHistoricalMetrics = null;
				ObjectFactory factory = new ObjectFactory();
				GetFusionProducts getFusionProductsFamilies = factory.createGetFusionProducts();
				RueiFusproducts responseFamily = null;
				// Without both bounds no historical call is made, and an empty list stands in for
				// its result.
				if (beginTime!=null && endTime !=null){
					emGUIDList = getFusionProductsFamilies.getEmGuids();
					// Index 2 of each row is ba_guid from getBAGuidList. An empty batch leaves the
					// list empty and the request is still sent.
					if (emGUIDList!=null && emGUIDList.size()==0){
						for (Object[] targetGuid: familyTargetGuid)
							emGUIDList.add(targetGuid[2].toString());}
					getFusionProductsFamilies.setPeriodFrom(from);
					getFusionProductsFamilies.setPeriodTo(to);
					getFusionProductsFamilies.setOrderBy(OrderByProduct.fromValue("period"));
					getFusionProductsFamilies.setRollUpUnit(RollupUnit.fromValue(loginPageViewRollup.getRueiRollup()));
					responseFamily = fusionProducts.getFusionProducts(getFusionProductsFamilies);
					fusproductfamilyHistoricalMetrics = responseFamily.getEmGuidFusProducts();
				}
				else {
				 fusproductfamilyHistoricalMetrics = new ArrayList<EmGuidFusProducts>();
				}
			        RueiFusproducts responseCurrentValue = null;
			        // The current-value request is built and sent whether or not a page window was
			        // given, so it runs even when the historical list is empty.
			        GetFusionProducts getFusionProductsfamilyCurrentValue = new GetFusionProducts();
			         emGUIDList = getFusionProductsfamilyCurrentValue.getEmGuids();
			         // The GUID list is filled only when it starts empty, so a list that already
			         // holds entries is sent as it stands. Index 2 of each row is the ba_guid
			         // column of the association query.
			         if (emGUIDList!=null && emGUIDList.size()==0){
			             for (Object[] targetGuid: familyTargetGuid)
			                   emGUIDList.add(targetGuid[2].toString());}
				        getFusionProductsfamilyCurrentValue.setPeriodFrom(fromCurrentValue);
						getFusionProductsfamilyCurrentValue.setPeriodTo(toCurrentValue);
						getFusionProductsfamilyCurrentValue.setOrderBy(OrderByProduct.fromValue("period"));
						// Current values are always requested at hourly rollup, independent of the
						// rollup asked for in the query parameters.
						getFusionProductsfamilyCurrentValue.setRollUpUnit(RollupUnit.fromValue(RollupUnit.HOUR.value()));
						responseCurrentValue = fusionProducts.getFusionProducts(getFusionProductsfamilyCurrentValue);
						List<EmGuidFusProducts> fusproductFamilyCurrentMetrics = responseCurrentValue.getEmGuidFusProducts();
						bulkmap = getBulkLoginsPageviews(fusproductfamilyHistoricalMetrics, fusproductFamilyCurrentMetrics, loginPageViewRollup);
			    	// Daily unique users always need day-level data. When the page-view rollup is
			    	// already DAY, the responses fetched above are reused and no second pair of
			    	// web service calls is made.
			    	if (loginPageViewRollup!= dailyUniqUserRollup){
					        if (beginTime!=null && endTime !=null){
							// The historical request object is reused from the first call, so its
							// GUIDs, period and ordering still apply; only the rollup unit
							// changes.
							getFusionProductsFamilies.setRollUpUnit(RollupUnit.fromValue(dailyUniqUserRollup.getRueiRollup()));
							responseFamily = fusionProducts.getFusionProducts(getFusionProductsFamilies);
							fusproductfamilyHistoricalMetrics = responseFamily.getEmGuidFusProducts();
				            }

						// The current-value request keeps its 1970 period and GUID list; only the
						// rollup unit is switched to the daily unit before the second call.
						getFusionProductsfamilyCurrentValue.setRollUpUnit(RollupUnit.fromValue(dailyUniqUserRollup.getRueiRollup()));
						responseCurrentValue = fusionProducts.getFusionProducts(getFusionProductsfamilyCurrentValue);
						fusproductFamilyCurrentMetrics = responseCurrentValue.getEmGuidFusProducts();
					}
					 bulkmap = getBulkDailyUniqUsers(fusproductfamilyHistoricalMetrics, fusproductFamilyCurrentMetrics, loginPageViewRollup, bulkmap);	
			}
		} catch (Exception exec) {
			logMsg("Caught exception while invoking RUEI WS",exec);
			attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
			attributeToValue.put(
					CUSTOM_METRICS_ERROR_MESSAGE,
					"Caught exception while invoking RUEI WS\n" + exec.getMessage());
			attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
		}
		// The same bulkmap field is returned on every path, including after a caught failure, so
		// callers receive whatever the last successful batch left in it rather than null.
		return bulkmap;	
}
}
