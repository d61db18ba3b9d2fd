package oracle.sysman.ssa.cloudapi.servicedata;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;
import oracle.sysman.apm.ruei.bulkapi.types.EmGuidFusProducts;
import oracle.sysman.apm.ruei.bulkapi.types.Fusproduct;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.MetricHelper;
import org.apache.commons.lang.time.DurationFormatUtils;

public class TASSystemService extends CloudResource {

	private static final String ERROR_FETCHING_CUSTOM_METRICS = TASSystemService.Attr_error_fetching_custom_metrics;
	private static final String CUSTOM_METRICS_ERROR_MESSAGE = TASSystemService.Attr_custom_metrics_error_message;
	private static final String CUSTOM_METRICS_ERROR_LEVEL = TASSystemService.Attr_custom_metrics_error_level;
	private String m_rueiUser = null;
	private String m_rueiPwd = null;
	private String m_rollup_ruei_avg = null;

	/**
	 * Roll-up units understood by the RUEI web service, each with a multiplier.
	 */
	enum RueiRollup {
		/**
		 * The multiplier is per-hour based: 60 per hour for minutes, 1 for an hour, and 1/24
		 * (0.041666...) per day. DAY_AVGPERDAY shares the "day" unit string with DAY but uses a
		 * multiplier of 1.
		 */
		MINUTE("minute", 60.0),
		HOUR("hour", 1.0),
		DAY("day", 0.041666666666666664),
		DAY_AVGPERDAY("day", 1.0),
		MONTH("month", 1.0);

		private String rueiRollup;
		private double multiplier;

		RueiRollup(String rollup, double mult) {
			rueiRollup = rollup;
			multiplier = mult;
		}

		public String getRueiRollup() {
			return rueiRollup;
		}

		public double getMultiplier() {
			return multiplier;
		}

		/**
		 * The multiplier can be changed at runtime, and enum constants are shared JVM-wide, so the
		 * new value affects every user of that constant.
		 */
		public void setMultiplier(double mult) {
			multiplier = mult;
		}

		/**
		 * Returns the first constant whose unit string matches, so "day" always gives DAY and
		 * never DAY_AVGPERDAY. An unknown or null string throws IllegalArgumentException.
		 */
		public static RueiRollup fromValue(String v) {
			for (RueiRollup c : values()) {
				if (c.getRueiRollup().equals(v)) {
					return c;
				}
			}
			throw new IllegalArgumentException(v);
		}
	}

	/**
	 * Levels of the custom metrics error attribute.
	 */
	enum CUSTOM_METRICS_ERROR_LEVELS {
		INFO,WARN
	}

	StringBuilder logMsg = new StringBuilder();

	
	private Map<String, List<RueiMetric>> getBulkDailyUniqUsers(List<EmGuidFusProducts> fusprod_ruei,
			List<EmGuidFusProducts> currentval_rest, RueiRollup dailyUniqUserRollup,
			Map<String, List<RueiMetric>> bulkMap) {
		List<RueiMetric> rueiMetric = new ArrayList<RueiMetric>();
		if (fusprod_ruei == null || fusprod_ruei.size() < 1)
			return bulkMap;
		
		// MONTH rollup collects the daily values per month, year and product, then aggregates
		// them; any other rollup emits each data point as it comes.
		if (dailyUniqUserRollup == RueiRollup.MONTH) {
			Map<String, List<Double>> valForMonthByProd = new HashMap<>();
			Map<String, GregorianCalendar> firstPeriodOfMonth = new HashMap<>();
			// Aggregate the values
			String keySeparator = "_";
			for (EmGuidFusProducts fusEmproductlist : fusprod_ruei) {
				String emGuid = fusEmproductlist.getEmGuid();
				List<Fusproduct> fusproductfamilies = fusEmproductlist.getFusproducts();
				for (Fusproduct dataPoint : fusproductfamilies) {
					XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
					GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
					double uniqUsers = dataPoint.getUsers();
					String prodCode = dataPoint.getProductcode();
					// Key has MonthNumber + Year + ProdCode
					String key = new StringBuilder(10).append(period.get(Calendar.MONTH)).append(keySeparator)
							.append(period.get(Calendar.YEAR)).append(keySeparator).append(prodCode).toString();

					if (valForMonthByProd.containsKey(key)) {
						List<Double> monList = valForMonthByProd.get(key);
						monList.add(uniqUsers);
					} else {
						List<Double> monList = new ArrayList<Double>();
						valForMonthByProd.put(key, monList);
						monList.add(uniqUsers);
						// The first data point seen for a key is moved to day 1, so each month's
						// series is stamped with the first of that month.
						period.set(Calendar.DATE, 1);
						firstPeriodOfMonth.put(key, period);
					}
				}

			}
			bulkMap = buildBulkMonthlyRUEIMetrics(valForMonthByProd, firstPeriodOfMonth, keySeparator, dailyUniqUserRollup,
					currentval_rest, bulkMap);
		} else {
			Map<String, Map<String, Map<String, String>>> uniqueUsersBulkMap = null;
			Map<String, Map> usersMapList = new HashMap<>();
			for (EmGuidFusProducts fusEmproductlist : fusprod_ruei) {
				String emGuid = fusEmproductlist.getEmGuid();
				List<Fusproduct> fusproduct = fusEmproductlist.getFusproducts();
				uniqueUsersBulkMap = new HashMap<String, Map<String, Map<String, String>>>();
				for (Fusproduct dataPoint : fusproduct) {
					XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
					GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
					double uniqueUsers = dataPoint.getUsers();
					String prodCode = dataPoint.getProductcode();
					String prodName = FusionAppProductNames.getProductName(prodCode);
					String utcTime = convertGregCalendartoUtcTzString(period);
					if (prodName != null) {
						Map<String, Map<String, String>> productNameInMap = uniqueUsersBulkMap.get(prodName);
						if (productNameInMap == null) {
							productNameInMap = new HashMap<String, Map<String, String>>();
							uniqueUsersBulkMap.put(prodName, productNameInMap);
						}
						Map mapOfValuesAtTime = productNameInMap.get(utcTime);
						if (mapOfValuesAtTime == null) {
							mapOfValuesAtTime = new HashMap<String, String>();
							productNameInMap.put(utcTime, mapOfValuesAtTime);
						}
						// If two points for the same product land on the same UTC time, the later
						// value replaces the earlier one.
						mapOfValuesAtTime.put("average", uniqueUsers);
					}
				}
				usersMapList.put(emGuid, uniqueUsersBulkMap);
			}
			// Current values are stored under the time key plus "_latest", so they sit beside the
			// historical points in the same product map without overwriting them.
			for (EmGuidFusProducts fusEmproductcurrentlist : currentval_rest) {
				String emGuid = fusEmproductcurrentlist.getEmGuid();
				uniqueUsersBulkMap = usersMapList.get(emGuid);
				if (uniqueUsersBulkMap == null)
					uniqueUsersBulkMap = new HashMap<String, Map<String, Map<String, String>>>();

				List<Fusproduct> fusproductcurlist = fusEmproductcurrentlist.getFusproducts();
				for (Fusproduct dataPoint : fusproductcurlist) {
					XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
					GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
					double uniqueUsers = dataPoint.getUsers();
					String prodCode = dataPoint.getProductcode();
					String prodName = FusionAppProductNames.getProductName(prodCode);
					String utcTime = convertGregCalendartoUtcTzString(period);
					if (prodName != null) {
						Map<String, Map<String, String>> productNameInMap = uniqueUsersBulkMap.get(prodName);
						if (productNameInMap == null) {
							productNameInMap = new HashMap<String, Map<String, String>>();
							uniqueUsersBulkMap.put(prodName, productNameInMap);
						}
						Map mapOfValuesAtTime = productNameInMap.get(utcTime + "_latest");
						if (mapOfValuesAtTime == null) {
							mapOfValuesAtTime = new HashMap<String, String>();
							productNameInMap.put(utcTime + "_latest", mapOfValuesAtTime);
						}
						mapOfValuesAtTime.put("average", uniqueUsers);
					}
				}
				usersMapList.put(emGuid, uniqueUsersBulkMap);
			}

			for (Map.Entry<String, Map> mapEntry : usersMapList.entrySet()) {
				String emGuid = mapEntry.getKey();
				// bulkMap must already hold a list for every emGuid seen here; otherwise add()
				// throws a NullPointerException.
				List<RueiMetric> rueiMetricList = bulkMap.get(emGuid);
				Map<String, HashMap<String, Map<String, String>>> userBulkMapvalue = mapEntry.getValue();
				for (Map.Entry<String, HashMap<String, Map<String, String>>> entry : userBulkMapvalue.entrySet()) {
					String product = entry.getKey();
					rueiMetricList.add(createMetricObjectforRUEI("UniqueUsers", "NUMBER", product,
							entry.getValue()));
				}
			}
		}
		return bulkMap;
	}
	
	public String convertMillitoTime(long execMillisec) {
		String timeValue = "00:00:00";
		// Zero or negative durations give "00:00:00"; longer durations keep counting hours past
		// 24, so 90,000,000 ms gives "25:00:00".
		if (execMillisec > 0) {
			// Hours, minutes, seconds

			timeValue = DurationFormatUtils.formatDuration(execMillisec, "HH:mm:ss");
		}
		return timeValue;
	}
	/**
	 * Method to aggregate the Usage metrics over the passed roll-up for the
	 * products which belong to Customer's Family.
	 * 
	 * @param valForMonthByProd
	 *            Contains List having USage metric depending on number of points
	 *            in a month
	 * @param firstPeriodOfMonth
	 *            Contains the first date of the month
	 * @param keySeparator
	 *            used to form keys of the above Maps
	 * @param loginPageViewRollup
	 *            Rollup for which we are collecting data
	 * @param fusproductCurrentValues
	 *            The represents the current Unique users Metric for each product
	 *            in a Customer family
	 * @param bulkMap
	 *            Holds all RUEI Metric related to all products in a Family.
	 * @return The final Map with an aggregated metric UniqueUsers.
	 */
	private Map<String, List<RueiMetric>> buildBulkMonthlyRUEIMetrics(Map<String, List<Double>> valForMonthByProd,
			Map<String, GregorianCalendar> firstPeriodOfMonth, String keySeparator,
			RueiRollup loginPageViewRollup, List<EmGuidFusProducts> fusproductCurrentValues,
			Map<String, List<RueiMetric>> bulkMap) {
		List<RueiMetric> rueiMetric = new ArrayList<RueiMetric>();
		HashMap<String, Map<String, Map<String, String>>> uniqueUsersBulkMap = null;
		Map<String, Map> usersMapList = new HashMap<>();
		// A single product map is shared by every emGuid, so each emGuid ends up with the combined
		// monthly and current values of all products.
		uniqueUsersBulkMap = new HashMap<String, Map<String, Map<String, String>>>();
		Iterator itr = valForMonthByProd.keySet().iterator();
		while (itr.hasNext()) {
			String key = (String) itr.next();
			// keySeparator is treated as a regular expression by split; "_" has no special meaning
			// there, so the key splits into month, year and product code.
			String[] keySplit = key.split(keySeparator);
			String prodCode = keySplit[2];
			String prodName = FusionAppProductNames.getProductName(prodCode);
			if (prodName != null) {
				List<Double> metricList = valForMonthByProd.get(key);
				GregorianCalendar period = firstPeriodOfMonth.get(key);
				Map<String, Map<String, String>> productNameInMap = uniqueUsersBulkMap.get(prodName);
				if (productNameInMap == null) {
					productNameInMap = new HashMap<String, Map<String, String>>();
					uniqueUsersBulkMap.put(prodName, productNameInMap);
				}
				String utcTime = convertGregCalendartoUtcTzString(period);
				Map<String, String> mapOfValuesAtTime = productNameInMap.get(utcTime);
				if (mapOfValuesAtTime == null) {
					mapOfValuesAtTime = new HashMap<String, String>();
					productNameInMap.put(utcTime, mapOfValuesAtTime);
				}
				aggregateDataAndPutInMap(metricList, mapOfValuesAtTime);
			}
		}
		for (EmGuidFusProducts emfusionprodcurfamlist : fusproductCurrentValues) {
			String emGuid = emfusionprodcurfamlist.getEmGuid();
			List<Fusproduct> fusionprodcurrfamily = emfusionprodcurfamlist.getFusproducts();
			for (Fusproduct dataPoint : fusionprodcurrfamily) {
				XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
				double uniqueUsers = dataPoint.getUsers();
				GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
				String prodCode = dataPoint.getProductcode();
				String prodName = FusionAppProductNames.getProductName(prodCode);
				String utcTime = convertGregCalendartoUtcTzString(period);
				if (prodName != null) {
					Map<String, Map<String, String>> productNameInMap = uniqueUsersBulkMap.get(prodName);
					if (productNameInMap == null) {
						productNameInMap = new HashMap<String, Map<String, String>>();
						uniqueUsersBulkMap.put(prodName, productNameInMap);
					}
					Map mapOfValuesAtTime = productNameInMap.get(utcTime + "_latest");
					if (mapOfValuesAtTime == null) {
						mapOfValuesAtTime = new HashMap<String, String>();
						productNameInMap.put(utcTime + "_latest", mapOfValuesAtTime);
					}
					mapOfValuesAtTime.put("average", uniqueUsers);
				}
				// Only emGuids that have at least one current-value data point get an entry, so
				// monthly aggregates appear only for those emGuids.
				usersMapList.put(emGuid, uniqueUsersBulkMap);

			}
		}
		for (Map.Entry<String, Map> mapEntry : usersMapList.entrySet()) {
			String emGuid = mapEntry.getKey();
			List<RueiMetric> rueimetricsList = bulkMap.get(emGuid);
			Map<String, Map<String, Map<String, String>>> uniqueUsersBulkMapvalue = mapEntry.getValue();

			for (Map.Entry<String, Map<String, Map<String, String>>> entry : uniqueUsersBulkMapvalue.entrySet()) {
				String product = entry.getKey();
				rueimetricsList.add(createMetricObjectforRUEI("UniqueUsers", "NUMBER", product,
						entry.getValue()));
			}
			// Putting the list back into bulkMap does not change the map, since the same list
			// instance was modified in place above.
			bulkMap.put(emGuid, rueimetricsList);
		}
		return bulkMap;
	}
	
	/**
	 * Queries the RUEI fusion products web service for the given family target
	 * and returns the logins/page views and unique users metrics.
	 */
	private List<RueiMetric> populateRueiMetrics(String familyTargetGuid) throws RestServletException {
		List<RueiMetric> rueiMetricsList = null;
		Map currentValueParsedQueryParams = null;
		Map parsedQueryParams = null;
		try {
			parsedQueryParams = MetricHelper.parseQueryParameter(queryParams);

		} catch (Exception e) {
			logMsg("Exception while getting the query paraem inside populateRueiMetrics", e);
			attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
			attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE,
					"Caught exception while parsing query params for RUEI metrics\n" + e.getMessage());
			attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
			// On a parse failure the error attributes are set and null is returned, so callers
			// must handle a null list.
			return rueiMetricsList;
		}
		Date beginTime = (Date) parsedQueryParams.get("beginTime");
		Date endTime = (Date) parsedQueryParams.get("endTime");
		MetricHelper.Rollup rollup = (MetricHelper.Rollup) parsedQueryParams.get("rollup");
		RueiRollup loginPageViewRollup = null ;
		loginPageViewRollup = RueiRollup.MINUTE;
		// is_rueiavg_perday is only stored here; nothing in this method reads it afterwards.
		this.m_rollup_ruei_avg = (String) parsedQueryParams.get("is_rueiavg_perday");
                RueiRollup dailyUniqUserRollup = RueiRollup.DAY;
		// HOUR/HOURLY and DAY/DAILY are synonyms; MONTH maps to MONTH; every other rollup,
		// including MINUTE, falls back to MINUTE.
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
		default:
			loginPageViewRollup = RueiRollup.MINUTE;

		}

		XMLGregorianCalendar from = null;
		XMLGregorianCalendar to = null;
		XMLGregorianCalendar fromCurrentValue = null;
		XMLGregorianCalendar toCurrentValue = null;

		GregorianCalendar begin = new GregorianCalendar(TimeZone.getTimeZone("GMT"), Locale.getDefault());
		GregorianCalendar end = new GregorianCalendar(TimeZone.getTimeZone("GMT"), Locale.getDefault());

		try {
		     fromCurrentValue = DatatypeFactory.newInstance().newXMLGregorianCalendar();
		     toCurrentValue = DatatypeFactory.newInstance().newXMLGregorianCalendar();

			// from and to stay null unless both beginTime and endTime are present; the historical
			// query further down is guarded by the same test, so it is skipped rather than sent
			// with a null period.
			if (beginTime != null && endTime != null) {
				begin.setTime(beginTime);
				end.setTime(endTime);
				from = DatatypeFactory.newInstance().newXMLGregorianCalendar(begin);
				to = DatatypeFactory.newInstance().newXMLGregorianCalendar(end);
			}

			// The current-value request uses the epoch (1970-01-01 00:00 UTC) as its period
					fromCurrentValue.setHour(0);
					fromCurrentValue.setMillisecond(0);
					fromCurrentValue.setMinute(0);
					fromCurrentValue.setMonth(01);
					fromCurrentValue.setSecond(0);
					fromCurrentValue.setTimezone(0);
					fromCurrentValue.setYear(1970);
					fromCurrentValue.setDay(1);
					
					toCurrentValue.setHour(0);
					toCurrentValue.setMillisecond(0);
					toCurrentValue.setMinute(0);
					toCurrentValue.setMonth(01);
					toCurrentValue.setSecond(0);
					toCurrentValue.setTimezone(0);
					toCurrentValue.setYear(1970);
					toCurrentValue.setDay(1);
			
		oracle.sysman.apm.ruei.ws.proxy.fusionproduct.FusionProducts fusionProducts = getPort(oracle.sysman.apm.ruei.ws.proxy.fusionproduct.FusionProducts.class);
			if (fusionProducts != null) {
			    BindingProvider b_provider = (BindingProvider) fusionProducts;
			    Map requestContext = b_provider.getRequestContext();
			    requestContext.put(BindingProvider.USERNAME_PROPERTY, m_rueiUser);
			   
			    requestContext.put(BindingProvider.PASSWORD_PROPERTY, m_rueiPwd);
			    
				List<oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct> fusproductHistoricalMetrics = null;
				oracle.sysman.apm.ruei.ws.types.fusionproduct.GetFusionProducts getFusionProducts = new oracle.sysman.apm.ruei.ws.types.fusionproduct.GetFusionProducts();
				oracle.sysman.apm.ruei.ws.types.fusionproduct.RueiFusproducts response = null;
				if (beginTime != null && endTime != null) {
					
					getFusionProducts.setEmGuid(familyTargetGuid);
					getFusionProducts.setPeriodFrom(from);
					getFusionProducts.setPeriodTo(to);
					getFusionProducts.setOrderBy("period");
					getFusionProducts.setRollUpUnit(loginPageViewRollup.getRueiRollup());
					response = fusionProducts.getFusionProducts(getFusionProducts);
					fusproductHistoricalMetrics = response.getFusproduct();
				} else {
					fusproductHistoricalMetrics = new ArrayList<oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct>();
				}

				oracle.sysman.apm.ruei.ws.types.fusionproduct.GetFusionProducts getFusionProductsCurrentValue = new oracle.sysman.apm.ruei.ws.types.fusionproduct.GetFusionProducts();
				getFusionProductsCurrentValue.setEmGuid(familyTargetGuid);
				getFusionProductsCurrentValue.setPeriodFrom(fromCurrentValue);
				getFusionProductsCurrentValue.setPeriodTo(toCurrentValue);
				getFusionProductsCurrentValue.setOrderBy("period");
				// This rollup unit is the enum constant name "HOUR", not getRueiRollup()'s "hour";
				// the request carries whatever casing toString() gives.
				getFusionProductsCurrentValue.setRollUpUnit(RueiRollup.HOUR.toString());
				oracle.sysman.apm.ruei.ws.types.fusionproduct.RueiFusproducts responseCurrentValue = fusionProducts.getFusionProducts(getFusionProductsCurrentValue);
				List<oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct> fusproductCurrentMetrics = responseCurrentValue.getFusproduct();
				rueiMetricsList = getLoginsPageviews(fusproductHistoricalMetrics, fusproductCurrentMetrics,
						loginPageViewRollup);
				// The second pair of queries runs only when the login/page-view rollup is not DAY;
				// when it is DAY, the responses already fetched at day rollup are reused for
				// unique users, which saves two web service calls.
				if(loginPageViewRollup != dailyUniqUserRollup)
				{
					if (beginTime != null && endTime != null) {
						getFusionProducts.setRollUpUnit(dailyUniqUserRollup.getRueiRollup());
						response = fusionProducts.getFusionProducts(getFusionProducts);
						fusproductHistoricalMetrics = response.getFusproduct();
					}
					getFusionProductsCurrentValue.setRollUpUnit(dailyUniqUserRollup.getRueiRollup());
					responseCurrentValue = fusionProducts.getFusionProducts(getFusionProductsCurrentValue);
					fusproductCurrentMetrics = responseCurrentValue.getFusproduct();
				}
				// Unique users are passed loginPageViewRollup rather than dailyUniqUserRollup, so
				// the monthly aggregation path is chosen by the requested rollup even though the
				// data was fetched per day.
				rueiMetricsList.addAll(getDailyUniqUsers(fusproductHistoricalMetrics, fusproductCurrentMetrics,
						loginPageViewRollup));
			}
		} catch (Exception exec) {
			logMsg("Caught exception while invoking RUEI WS", exec);
			attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
			attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE,
					"Caught exception while invoking RUEI WS\n" + exec.getMessage());
			attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
		}
		return rueiMetricsList;
	}
}
