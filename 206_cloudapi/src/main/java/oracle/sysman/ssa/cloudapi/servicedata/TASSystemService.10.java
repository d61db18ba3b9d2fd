package oracle.sysman.ssa.cloudapi.servicedata;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import javax.xml.datatype.XMLGregorianCalendar;
import oracle.sysman.apm.ruei.bulkapi.types.EmGuidFusProducts;
import oracle.sysman.apm.ruei.bulkapi.types.Fusproduct;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;

public class TASSystemService extends CloudResource {
    /**
     * This holds the per-guid results of the bulk method and is returned directly. It persists
     * between calls on the same instance.
     */
    private Map<String , List<RueiMetric>> bulkmap = new HashMap<String, List<RueiMetric>>();
    private String m_rollup_ruei_avg = null;
    
    
    enum RueiRollup{
        /**
         * Each multiplier turns a count per rollup period into a per-hour rate. For example, 5 per
         * minute becomes 300 per hour, and 48 per day becomes 2 per hour under DAY. MONTH starts
         * at 1.0, and the per-hour callers overwrite it with 1/(24*days in month).
         */
        MINUTE("minute",60.0),
        HOUR("hour",1.0d),
        DAY("day", (1d/24d)),
        /**
         * This shares the "day" label with DAY but keeps the daily count unscaled (multiplier
         * 1.0). fromValue returns the first match in declaration order, so it never yields this
         * constant, and callers must select it directly.
         */
        DAY_AVGPERDAY("day", 1.0d),
        MONTH("month",1.0d);
        
        private String rueiRollup;
        private double multiplier;
        RueiRollup(String rollup, double mult){
            this.rueiRollup = rollup;
            this.multiplier = mult;
        }
        public String getRueiRollup(){
            return this.rueiRollup;
        }
        public double getMultiplier(){
            return this.multiplier;
        }
        public void setMultiplier(double mult){
            this.multiplier = mult;
        }
        /**
         * Matching is exact and case-sensitive on the rollup label. An unknown or null label
         * throws IllegalArgumentException carrying that value.
         */
        public static RueiRollup fromValue(String v) {
            for (RueiRollup c: RueiRollup.values()) {
                if (c.getRueiRollup().equals(v)) {
                    return c;
                }
            }
            throw new IllegalArgumentException(v);
        }
    }
    
    /**
     * Builds one LoginsPerHour and one PageViewsPerHour metric per known product. History points
     * are keyed by UTC time, and current points by that time plus "_latest". Points whose product
     * code maps to no name are dropped. If a timestamp repeats for a product, the later point
     * overwrites the earlier value.
     */
    private List<RueiMetric> getLoginsPageviews(List<oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct> fusionProdList,
                                                List<oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct> fusionProdcurrentdata, 
                                                TASSystemService.RueiRollup loginPageViewRollup) {
        Map<String, HashMap<String, Map<String, String>>> loginMap = new HashMap<String, HashMap<String, Map<String, String>>>();
        Map<String, HashMap<String, Map<String, String>>> pageViewsMap = new HashMap<String, HashMap<String, Map<String, String>>>();

        List<RueiMetric> metrics = new ArrayList<RueiMetric>();
        for (oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct dataPoint : fusionProdList) {
            XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
            // Periods are read in GMT, so the month, the day count and the UTC key all come from
            // the GMT date, not the server zone.
            GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
            if (loginPageViewRollup == RueiRollup.MONTH)
                loginPageViewRollup.setMultiplier(1d / (24d * period.getActualMaximum(Calendar.DAY_OF_MONTH)));

            if(loginPageViewRollup == RueiRollup.DAY){
                // Once the daily-average setting matches, the local rollup switches to
                // DAY_AVGPERDAY and stays on it for every later point in this call. It switches
                // only while the rollup is still DAY, and that check happens once per point.
                if (m_rollup_ruei_avg.equalsIgnoreCase(RestHelper.getRueiDailyRollupAvg())){
                    loginPageViewRollup = TASSystemService.RueiRollup.DAY_AVGPERDAY;
                }
            }
            double loginRate = dataPoint.getLogins() * loginPageViewRollup.getMultiplier();
            double pageViewRate = dataPoint.getPageviews() * loginPageViewRollup.getMultiplier();
            String prodCode = dataPoint.getProductcode();
            String prodName = FusionAppProductNames.getProductName(prodCode);
            String utcTime = convertGregCalendartoUtcTzString(period);
            if (prodName != null) {
                HashMap<String, Map<String, String>> productNameInMap = loginMap.get(prodName);
                if (productNameInMap == null) {
                    productNameInMap = new HashMap<String, Map<String, String>>();
                    loginMap.put(prodName, productNameInMap);

                }
                // The inner map is used raw because a Double is stored under "average" even though
                // the declared value type is String.
                Map mapOfValuesAtTime = productNameInMap.get(utcTime);
                if (mapOfValuesAtTime == null) {
                    mapOfValuesAtTime = new HashMap();
                    productNameInMap.put(utcTime, mapOfValuesAtTime);
                }
                mapOfValuesAtTime.put("average", loginRate);
                productNameInMap = pageViewsMap.get(prodName);
                if (productNameInMap == null) {
                    productNameInMap = new HashMap<String, Map<String, String>>();
                    pageViewsMap.put(prodName, productNameInMap);
                }
                mapOfValuesAtTime = productNameInMap.get(utcTime);
                if (mapOfValuesAtTime == null) {
                    mapOfValuesAtTime = new HashMap();
                    productNameInMap.put(utcTime, mapOfValuesAtTime);
                }
                mapOfValuesAtTime.put("average", pageViewRate);
            }
        }
        for (oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct dataPoint : fusionProdcurrentdata) {
            XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
            GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
            if (loginPageViewRollup == RueiRollup.MONTH)
                loginPageViewRollup.setMultiplier(1d / (24d * period.getActualMaximum(Calendar.DAY_OF_MONTH)));

            if(loginPageViewRollup == RueiRollup.DAY){
                if (m_rollup_ruei_avg.equalsIgnoreCase(RestHelper.getRueiDailyRollupAvg())){
                    loginPageViewRollup = TASSystemService.RueiRollup.DAY_AVGPERDAY;
                }
            }
            
            double loginRate = dataPoint.getLogins() * loginPageViewRollup.getMultiplier();
            double pageViewRate = dataPoint.getPageviews() * loginPageViewRollup.getMultiplier();
            String prodCode = dataPoint.getProductcode();
            String prodName = FusionAppProductNames.getProductName(prodCode);
            String utcTime = convertGregCalendartoUtcTzString(period);
            if (prodName != null) {
                HashMap<String, Map<String, String>> productNameInMap = loginMap.get(prodName);
                if (productNameInMap == null) {
                    productNameInMap = new HashMap<String, Map<String, String>>();
                    loginMap.put(prodName, productNameInMap);
                }
                // Current-period points are stored under the timestamp plus "_latest". This keeps
                // a live value separate from a historical point at the same instant instead of
                // overwriting it.
                Map mapOfValuesAtTime = productNameInMap.get(utcTime+"_latest");
                if (mapOfValuesAtTime == null) {
                    mapOfValuesAtTime = new HashMap();
                    productNameInMap.put(utcTime+"_latest", mapOfValuesAtTime);
                }
                mapOfValuesAtTime.put("average", loginRate);
                productNameInMap = pageViewsMap.get(prodName);
                if (productNameInMap == null) {
                    productNameInMap = new HashMap<String, Map<String, String>>();
                    pageViewsMap.put(prodName, productNameInMap);
                }
                mapOfValuesAtTime = productNameInMap.get(utcTime+"_latest");
                if (mapOfValuesAtTime == null) {
                    mapOfValuesAtTime = new HashMap();
                    productNameInMap.put(utcTime+"_latest", mapOfValuesAtTime);
                }
                mapOfValuesAtTime.put("average", pageViewRate);
            }
        }

        for (Map.Entry<String, HashMap<String, Map<String, String>>> entry :
             loginMap.entrySet()) {
            String product = entry.getKey();
            metrics.add(createMetricObjectforRUEI("LoginsPerHour", "NUMBER", product, entry.getValue()));
        }

        for (Map.Entry<String, HashMap<String, Map<String, String>>> entry : pageViewsMap.entrySet()) {
            String product = entry.getKey();
            metrics.add(createMetricObjectforRUEI("PageViewsPerHour", "NUMBER", product, entry.getValue()));
        }
        return metrics;
    }
    
    /**
     * Same as the single-target version, but results are grouped by emGuid. Each guid maps to a
     * list holding its page-view metrics followed by its login metrics. The result is written into
     * the bulkmap field and returned, so entries from earlier calls stay unless their guid is
     * written again.
     */
    private Map<String , List<RueiMetric>> getBulkLoginsPageviews(List<EmGuidFusProducts> fusionProdFamily,
                                                                  List<EmGuidFusProducts> fusionProdFamilycurrentdata,
                                                                  TASSystemService.RueiRollup loginPageViewRollup) {
        Map<String, HashMap<String, Map<String, String>>> loginBulkMap = null;
        Map<String, HashMap<String, Map<String, String>>> pageViewsBulkMap = null;
        List<RueiMetric> oldMetric = new ArrayList<RueiMetric>();
        Map<String , HashMap> mapemGuid = null;
        List<Map> loginMapList = null;
        List<Map> pageViewMapList = null;
        Map<String, Map> pageListMap = new HashMap<String, Map>();
        Map<String, Map> loginListMap = new HashMap<String, Map>();

        for (EmGuidFusProducts productFamilies : fusionProdFamily) {
            String emGuid = productFamilies.getEmGuid();
            // Fresh maps are created per guid. A guid that repeats in the history list replaces
            // its earlier maps rather than merging with them.
            loginBulkMap = new HashMap<String, HashMap<String, Map<String, String>>>();
            pageViewsBulkMap = new HashMap<String, HashMap<String, Map<String, String>>>();

            List<Fusproduct> fusionProdFamilyList = productFamilies.getFusproducts();
                    for (Fusproduct dataPoint : fusionProdFamilyList) {
                        XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
                        GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
                        if (loginPageViewRollup == RueiRollup.MONTH)
                            loginPageViewRollup.setMultiplier(1d / (24d * period.getActualMaximum(Calendar.DAY_OF_MONTH)));

                        if(loginPageViewRollup == RueiRollup.DAY){
                            if (m_rollup_ruei_avg.equalsIgnoreCase(RestHelper.getRueiDailyRollupAvg())){
                                loginPageViewRollup = TASSystemService.RueiRollup.DAY_AVGPERDAY;
                            }
                        }
                        
                        double loginRate = dataPoint.getLogins() * loginPageViewRollup.getMultiplier();
                        double pageViewRate = dataPoint.getPageviews() * loginPageViewRollup.getMultiplier();
                        
                        // Rounding applies only while the rollup is still DAY. After the switch to
                        // DAY_AVGPERDAY, values pass through unrounded.
                        if(loginPageViewRollup == RueiRollup.DAY){
                            loginRate = RestHelper.formatMetricsAverage(loginRate, 3, 4);
                            pageViewRate = RestHelper.formatMetricsAverage(pageViewRate, 3, 4);
                        }
                        String prodCode = dataPoint.getProductcode();
                        String prodName = FusionAppProductNames.getProductName(prodCode);
                        String utcTime = convertGregCalendartoUtcTzString(period);
                        if (prodName != null) {
                            HashMap<String, Map<String, String>> productNameInMap = loginBulkMap.get(prodName);
                            if (productNameInMap == null) {
                                productNameInMap = new HashMap<String, Map<String, String>>();
                                loginBulkMap.put(prodName, productNameInMap);
                            }
                            Map mapOfValuesAtTime = productNameInMap.get(utcTime);
                            if (mapOfValuesAtTime == null) {
                                mapOfValuesAtTime = new HashMap();
                                productNameInMap.put(utcTime, mapOfValuesAtTime);
                            }
                            mapOfValuesAtTime.put("average", loginRate);
                            productNameInMap = pageViewsBulkMap.get(prodName);
                            if (productNameInMap == null) {
                                productNameInMap = new HashMap<String, Map<String, String>>();
                                pageViewsBulkMap.put(prodName, productNameInMap);
                            }
                            mapOfValuesAtTime = productNameInMap.get(utcTime);
                            if (mapOfValuesAtTime == null) {
                                mapOfValuesAtTime = new HashMap();
                                productNameInMap.put(utcTime, mapOfValuesAtTime);
                            }
                            mapOfValuesAtTime.put("average", pageViewRate);
                        }
                    }
                    pageListMap.put(emGuid, pageViewsBulkMap);
                    loginListMap.put(emGuid, loginBulkMap);
        
        }
        for (EmGuidFusProducts fusproductFamilyCurrentProdList : fusionProdFamilycurrentdata) {
            String emGuid = fusproductFamilyCurrentProdList.getEmGuid();
            pageViewsBulkMap = null;
            loginBulkMap = null;
            // Current data merges into the history maps already built for the same guid. A guid
            // seen only in current data gets new maps.
            pageViewsBulkMap = pageListMap.get(emGuid);
            loginBulkMap = loginListMap.get(emGuid);
            if (pageViewsBulkMap == null){
                pageViewsBulkMap = new HashMap<String, HashMap<String, Map<String, String>>>();
            }
            if(loginBulkMap == null){
                loginBulkMap = new HashMap<String, HashMap<String, Map<String, String>>>();
            }
            List<Fusproduct> fusionProdFamilyList = fusproductFamilyCurrentProdList.getFusproducts();
            for (Fusproduct dataPoint : fusionProdFamilyList) {
                XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
                GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
                if (loginPageViewRollup == RueiRollup.MONTH)
                    loginPageViewRollup.setMultiplier(1d / (24d * period.getActualMaximum(Calendar.DAY_OF_MONTH)));

                if(loginPageViewRollup == RueiRollup.DAY){
                    if (m_rollup_ruei_avg.equalsIgnoreCase(RestHelper.getRueiDailyRollupAvg())){
                        loginPageViewRollup = TASSystemService.RueiRollup.DAY_AVGPERDAY;
                    }
                }
                double loginRate = dataPoint.getLogins() * loginPageViewRollup.getMultiplier();
                double pageViewRate = dataPoint.getPageviews() * loginPageViewRollup.getMultiplier();
                String prodCode = dataPoint.getProductcode();
                String prodName = FusionAppProductNames.getProductName(prodCode);
                String utcTime = convertGregCalendartoUtcTzString(period);
                // Here the rounding happens after the product lookup, unlike the history loop. The
                // result is the same because neither step depends on the other.
                if(loginPageViewRollup == RueiRollup.DAY){
                    loginRate = RestHelper.formatMetricsAverage(loginRate, 3, 4);
                    pageViewRate = RestHelper.formatMetricsAverage(pageViewRate, 3, 4);
                }
                if (prodName != null) {
                    HashMap<String, Map<String, String>> productNameInMap = loginBulkMap.get(prodName);
                    if (productNameInMap == null) {
                        productNameInMap = new HashMap<String, Map<String, String>>();
                        loginBulkMap.put(prodName, productNameInMap);
                    }
                    Map mapOfValuesAtTime = productNameInMap.get(utcTime+"_latest");
                    if (mapOfValuesAtTime == null) {
                        mapOfValuesAtTime = new HashMap();
                        productNameInMap.put(utcTime+"_latest", mapOfValuesAtTime);
                    }
                    mapOfValuesAtTime.put("average", loginRate);
                    productNameInMap = pageViewsBulkMap.get(prodName);
                    if (productNameInMap == null) {
                        productNameInMap = new HashMap<String, Map<String, String>>();
                        pageViewsBulkMap.put(prodName, productNameInMap);
                    }
                    mapOfValuesAtTime = productNameInMap.get(utcTime+"_latest");
                    if (mapOfValuesAtTime == null) {
                        mapOfValuesAtTime = new HashMap();
                        productNameInMap.put(utcTime+"_latest", mapOfValuesAtTime);
                    }
                    mapOfValuesAtTime.put("average", pageViewRate);
                }

            }
            pageListMap.put(emGuid, pageViewsBulkMap);
            loginListMap.put(emGuid, loginBulkMap);
        
        }
        List<RueiMetric> rueimetricList = null;
        for(Map.Entry<String, Map> mapEntry : pageListMap.entrySet()){
            // Page views are built first and create each guid's list. The login pass below then
            // appends to that same list. Both maps always receive the same guid keys, so the
            // lookup in the second pass finds a list.
            rueimetricList = new ArrayList<RueiMetric>();
            String emGuid = mapEntry.getKey();
            Map<String, HashMap<String, Map<String, String>>> pageBulkMapvalue = mapEntry.getValue();
            for (Map.Entry<String, HashMap<String, Map<String, String>>> entry : pageBulkMapvalue.entrySet()) {
                    String product = entry.getKey();
                    rueimetricList.add(createMetricObjectforRUEI("PageViewsPerHour", "NUMBER", product, entry.getValue()));
                    }
            bulkmap.put(emGuid,rueimetricList);
            }
        for(Map.Entry<String, Map> mapEntrypgview : loginListMap.entrySet()){
            String emGuid = mapEntrypgview.getKey();
            // This list is the one created in the page-view pass for this guid, so login metrics
            // follow the page-view metrics in it.
            rueimetricList = bulkmap.get(emGuid);
            Map<String, HashMap<String, Map<String, String>>> loginBulkMapvalue = mapEntrypgview.getValue();
            for (Map.Entry<String, HashMap<String, Map<String, String>>> entry :
            loginBulkMapvalue.entrySet()) {
                String product = entry.getKey();
                rueimetricList.add(createMetricObjectforRUEI("LoginsPerHour", "NUMBER", product, entry.getValue()));               
            }
            bulkmap.put(emGuid,rueimetricList);

        }
        return bulkmap;
    }
    
    /**
     * Returns an empty list when there is no history, even if current data exists. Unique users
     * are reported as counts and never scaled by a multiplier.
     */
    private List<RueiMetric> getDailyUniqUsers(List<oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct> fusionProdList, 
                                               List<oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct> fusionProdcurrentdata,
                                               RueiRollup loginPageViewRollup) {
        List<RueiMetric> metrics = new ArrayList<RueiMetric>();
        if (fusionProdList == null || fusionProdList.size() < 1)
            return metrics;
        // Monthly values are grouped per product and calendar month so that the monthly builder
        // can combine the daily counts of each month.
        if (loginPageViewRollup == RueiRollup.MONTH) {
            Map<String, List<Double>> valForMonthByProd = new HashMap<String, List<Double>>();
            Map<String, GregorianCalendar> firstPeriodOfMonth = new HashMap<String, GregorianCalendar>();
            String keySeparator = "_";
            for (oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct dataPoint : fusionProdList) {
                XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
                GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
                double uniqUsers = dataPoint.getUsers();
                String prodCode = dataPoint.getProductcode();
                // The key is month_year_productcode, with Calendar.MONTH zero-based. For example,
                // product X in March 2024 gives "2_2024_X". Grouping is by product code, not by
                // product name.
                String key = period.get(Calendar.MONTH) + keySeparator + period.get(Calendar.YEAR) + keySeparator + prodCode;
                if (valForMonthByProd.containsKey(key)) {
                    List<Double> monList = valForMonthByProd.get(key);
                    monList.add(uniqUsers);
                } else {
                    List<Double> monList = new ArrayList<Double>();
                    valForMonthByProd.put(key, monList);
                    monList.add(uniqUsers);
                    // Only the first point seen for a key is kept, moved to day 1 of its month, to
                    // mark that month's position in time. The time of day is left unchanged.
                    period.set(Calendar.DAY_OF_MONTH, 1);
                    firstPeriodOfMonth.put(key, period);
                }
            }
            metrics.addAll(
                buildMonthlyRUEIMetrics(valForMonthByProd, firstPeriodOfMonth, keySeparator, loginPageViewRollup, fusionProdcurrentdata));
        } else {
            // The non-monthly path mirrors the login path: history under the UTC time, current
            // data under the time plus "_latest", and unknown products skipped.
            Map<String, Map<String, Map<String, String>>> uniqueUsersMap = new HashMap<String, Map<String, Map<String, String>>>();

            for (oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct dataPoint : fusionProdList) {
                XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
                GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
                double uniqueUsers = dataPoint.getUsers();
                String prodCode = dataPoint.getProductcode();
                String prodName = FusionAppProductNames.getProductName(prodCode);
                String utcTime = convertGregCalendartoUtcTzString(period);
                if (prodName != null) {
                    Map<String, Map<String, String>> productNameInMap = uniqueUsersMap.get(prodName);
                    if (productNameInMap == null) {
                        productNameInMap = new HashMap<String, Map<String, String>>();
                        uniqueUsersMap.put(prodName, productNameInMap);
                    }
                    Map mapOfValuesAtTime = productNameInMap.get(utcTime);
                    if (mapOfValuesAtTime == null) {
                        mapOfValuesAtTime = new HashMap();
                        productNameInMap.put(utcTime, mapOfValuesAtTime);
                    }
                    mapOfValuesAtTime.put("average", uniqueUsers);
                }
            }
            
            for (oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct dataPoint : fusionProdcurrentdata) {
                XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
                GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
                double uniqueUsers = dataPoint.getUsers();
                String prodCode = dataPoint.getProductcode();
                String prodName = FusionAppProductNames.getProductName(prodCode);
                String utcTime = convertGregCalendartoUtcTzString(period);
                if (prodName != null) {
                    Map<String, Map<String, String>> productNameInMap = uniqueUsersMap.get(prodName);
                    if (productNameInMap == null) {
                        productNameInMap = new HashMap<String, Map<String, String>>();
                        uniqueUsersMap.put(prodName, productNameInMap);
                    }
                    Map mapOfValuesAtTime = productNameInMap.get(utcTime+"_latest");
                    if (mapOfValuesAtTime == null) {
                        mapOfValuesAtTime = new HashMap();
                        productNameInMap.put(utcTime+"_latest", mapOfValuesAtTime);
                    }
                    mapOfValuesAtTime.put("average", uniqueUsers);
                }
            }


            for (Map.Entry<String, Map<String, Map<String, String>>> entry :
                 uniqueUsersMap.entrySet()) {
                String product = entry.getKey();
                metrics.add(createMetricObjectforRUEI("UniqueUsers", "NUMBER", product, entry.getValue()));
            }
        }
        return metrics;
    }
    
}
