package oracle.sysman.emfa.model.region;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricBatchProvider;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricTargetDetail;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricUtil;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.model.pf.CompletedESSInfo;
import oracle.sysman.emfa.model.pf.ReadyESSInfo;
import oracle.sysman.emfa.model.pf.TopESSInfo;
import oracle.sysman.emfa.model.util.FAUtil;
import oracle.sysman.emfa.model.util.HGridRowUtil;
import oracle.sysman.emfa.util.TargetTypes;

public class ESSRegionsModel extends EMASObject {

    public static final String BEAN_NAME = "pageFlowScope.ESSRegionsModel";
    
    private String m_targetName; // the target the page is rendered for
    private String m_targetType; // the type of the target the page is rendered for
    private String m_productName; // product filter, looked up from the target if it is a product target
    private boolean m_productRendered = true;
    /**
     * Key names for the CompletedJobsSummary24Hours and ReadyJobs metrics. They are matched by
     * position with m_metricKeyValues.
     */
    private String[] m_JobProductKeyNames = new String[] { "Product", "JobDefinition" };

    private String m_metricKeyValues[]; // key values used to filter the metric rows
    private String m_numRows; // optional # of rows to top result sets

    private String m_familyRendered;
    private boolean m_showPF;
    private String m_pfName = "";

    private final String m_essTgtType = "scheduler_service";

    private List<TopESSInfo> m_topESSInfo;
    private List<CompletedESSInfo> m_completedESSInfo;
    private List<ReadyESSInfo> m_readyESSInfo;

    EMASObject m_objectForMetrics;

    private static Logger s_log = Logger.getLogger(ESSRegionsModel.class);

    /**
     * The gauge length of the largest value in a table; every other gauge is scaled against it.
     */
    private static int MAX_GAUGE_LENGTH = 50;

    private static final String FAMILIES_FOR_INSTANCE_QUERY = "SELECT pf.target_name, pf.target_type from mgmt_targets mt, gc_assoc_instances ga, mgmt_targets pf where pf.target_guid=ga.dest_me_guid AND pf.target_type like 'fusion_apps_pf_%' AND ga.assoc_type= 'app_composite_contains' AND ga.source_me_guid=mt.target_guid AND mt.target_type='fusion_apps_instance' AND mt.target_name=? ";
    private static final String PRODUCTS_FOR_FAMILY_QUERY = "SELECT prod.target_name, prod.target_type, prop.property_value, prod.display_name from gc_assoc_instances pfa, mgmt_targets pf, mgmt_targets prod, mgmt$target_properties prop WHERE pfa.assoc_type=? AND pfa.source_me_guid=pf.target_guid AND pf.target_name=? AND pf.target_type=? AND prod.target_guid=pfa.dest_me_guid AND prod.target_type like 'fusion_apps_product_%' AND prop.target_guid=prod.target_guid AND prop.property_name=? ";
    private static final String GET_PF_QUERY = "SELECT pf.target_name, pf.target_type from mgmt_targets pf, gc_agent_assoc_instances ag, mgmt_targets prod  WHERE prod.target_name = ?  AND prod.target_type = ?  AND ag.source_me_guid = prod.target_guid  AND ag.assoc_type = 'ProductFamily' AND pf.target_guid = ag.dest_me_guid";
    private static final String PF_NAME = "pfName";
    private static final String PF_TYPE = "pfType";
    private static final String PF_DISPLAY_NAME = "pfDisplayName";
    private static final String LONG_RUNNING_REQUEST_FAI_QUERY = "WITH pf_targets AS   (SELECT     /*+ CARDINALITY(pfin 10) */     pf.target_guid  AS target_guid,     pf.target_type  AS target_type,     pf.target_name  AS target_name,     pf.display_name AS display_name   FROM TABLE(CAST(? AS MGMT_TARGET_ARRAY)) pfin,     mgmt_targets pf   WHERE pfin.target_name = pf.target_name   AND pfin.target_type   = pf.target_type   ) SELECT   pf_ess.PF_NAME           AS PF_NAME,   pf_ess.PF_TYPE           AS PF_TYPE,   pf_ess.PF_DISPLAY        AS PF_DISPLAY,   pf_ess.ESS_NAME          AS ESS_NAME,   pf_products.PROD_NAME    AS PROD_NAME,   pf_products.PROD_TYPE    AS PROD_TYPE,   pf_products.PROD_DISPLAY AS PROD_DISPLAY,   pf_products.PROD_CODE    AS PROD_CODE FROM   (SELECT pf.target_name AS PF_NAME,     pf.target_type       AS PF_TYPE,     pf.display_name      AS PF_DISPLAY,     pf.target_guid       AS PF_GUID,     ess.target_name      AS ESS_NAME   FROM pf_targets pf,     mgmt_targets domain,     mgmt_targets ess,     gc_assoc_instances pf_d_assoc,     gc_agent_assoc_instances d_ess_agent_assocs   WHERE domain.target_type              = 'weblogic_domain'   AND pf_d_assoc.assoc_type             = 'app_composite_contains'   AND pf_d_assoc.dest_me_guid           = pf.target_guid   AND pf_d_assoc.source_me_guid         = domain.target_guid   AND ess.target_type                   = 'scheduler_service'   AND d_ess_agent_assocs.assoc_type     = 'farm'   AND d_ess_agent_assocs.dest_me_guid   = domain.target_guid   AND d_ess_agent_assocs.source_me_guid = ess.target_guid   ) pf_ess LEFT OUTER JOIN   (SELECT pf.target_guid     AS PF_GUID,     product.target_name      AS PROD_NAME,     product.target_type      AS PROD_TYPE,     product.display_name     AS PROD_DISPLAY,     prod_prop.property_value AS PROD_CODE   FROM pf_targets pf,     mgmt_targets product,     gc_assoc_instances prod_pf_assoc,     mgmt$target_properties prod_prop   WHERE product.target_type LIKE 'fusion_apps_product_%'   AND prod_pf_assoc.assoc_type    = 'app_composite_contains'   AND prod_pf_assoc.dest_me_guid  = product.target_guid   AND prod_pf_assoc.source_me_guid= pf.target_guid   AND prod_prop.target_guid       = product.target_guid   AND prod_prop.property_name     ='PRODUCT_SHORT_NAME'   AND prod_prop.property_value   IN     (SELECT       /*+ CARDINALITY(codes 10) */       *     FROM TABLE(CAST(? AS MGMT_SHORT_STRING_ARRAY)) codes     )   ) pf_products ON (pf_ess.PF_GUID = pf_products.PF_GUID)";
    private static final String ESS_QUERY = "SELECT ess.target_name from mgmt_targets ess, mgmt_targets domain, gc_agent_assoc_instances assocs WHERE ess.target_type = 'scheduler_service' AND ess.target_guid= assocs.source_me_guid AND assocs.assoc_type = 'farm' AND assocs.dest_me_guid = domain.target_guid AND domain.target_type = 'weblogic_domain' AND domain.target_name = ?";

    @Override
    @PostConstruct
    public void initializeData() {
        // m_showPF is derived again here because setFamilyRendered may not have run. If
        // m_familyRendered is null, Boolean.parseBoolean yields false.
        m_showPF = Boolean.parseBoolean(m_familyRendered);
        
        // determine type of EM target object with which we'll collect metrics, depending on whether this ESS table is rendered for 
        // product family target, or product target
        //
        buildProductFilter();
    }

    /**
     * Determines the EM target object with which we'll collect metrics, depending on whether this ESS table is rendered for 1) a product
     * family target, or 2) a product target or with a product name filter, in which case the product's family is used.
     */
    private void buildProductFilter() {
        // first look up product name if target is for a specific product
        if (TargetTypes.isProductTargetType(m_targetType) && SDKUtil.isEmpty(m_productName)) {
            // Lookup properties of current target
            try {
                TargetManager targetManager = TargetManager.getInstance();
                TargetInstance tInst = targetManager.getTargetInstance(getTargetName(), getTargetType());
                // If the property is missing, m_productName stays empty and the family branch
                // below is taken.
                m_productName = tInst.getProperty("PRODUCT_SHORT_NAME");
            } catch (TargetException e) {
                if (s_log.isFineEnabled()) {
                    s_log.fine("Failed to look up product family target", e);
                }
            }
        }

        // A known product name, whether set by the page or looked up above, switches the table to
        // product mode. Metrics are then read from the product's family, filtered by Product.
        if (!SDKUtil.isEmpty(m_productName)) {
            // setting the target object on which metrics are collected
            m_productRendered = false;

            // These key values pair up by position with m_JobProductKeyNames. Only the first key
            // name gets a value here.
            m_metricKeyValues = new String[] { m_productName };

            OraclePreparedStatement stmt = null;
            OracleResultSet results = null;
            try {
                // look up the product family the current target belongs to
                stmt =
                        (OraclePreparedStatement) getConnection().prepareCall("SELECT pf.target_name, pf.target_type from mgmt_targets pf, gc_agent_assoc_instances ag, mgmt_targets prod " +
                                                                              " WHERE prod.target_name = ? " +
                                                                              " AND prod.target_type = ? " +
                                                                              " AND ag.source_me_guid = prod.target_guid " +
                                                                              " AND ag.assoc_type = 'ProductFamily' AND pf.target_guid = ag.dest_me_guid");
                stmt.clearParameters();
                stmt.setString(1, getTargetName());
                stmt.setString(2, getTargetType());
                results = (OracleResultSet) stmt.executeQuery();
                String pfName = null;
                String pfType = null;
                // If several families match, the loop leaves the values from the last row read.
                while (results.next()) {
                    pfName = results.getString(1);
                    pfType = results.getString(2);
                }

                if (pfName != null && pfType != null) {
                    m_objectForMetrics = new EMASObject();
                    m_objectForMetrics.setTargetName(pfName);
                    m_objectForMetrics.setTargetType(pfType);
                    m_pfName = pfName;
                }
            } catch (SQLException ex) {
                if (s_log.isFineEnabled()) {
                    s_log.fine("Failed to look up product family target", ex);
                }
            } finally {
                JDBCUtil.close(stmt, results);
            }
        } else {
            // the target being viewed is a productFamily, so collect metrics on the current view.
            m_metricKeyValues = new String[] {};
            // In the family case the metrics are read from this bean's own target, with no key
            // filter.
            m_objectForMetrics = this;
            m_pfName = this.getTargetName();
        }
    }

    /**
     * This method reports the name of the ESS target for the Weblogic domain to which this PF target is related. The PF may have a product
     * differentiator, such that the table obtained by this query may have more than one row. In such case, simply choose the first one.
     * 
     */
    private String queryESSTargetName() {
        String answer = null;
        OraclePreparedStatement stmt = null;
        OracleResultSet results = null;
        try {
            stmt =
                    (OraclePreparedStatement) getConnection().prepareCall("SELECT ess.target_name from mgmt_targets ess, mgmt_targets domain, gc_agent_assoc_instances assocs " +
                                                                          "WHERE ess.target_type = 'scheduler_service' " +
                                                                          "AND ess.target_guid= assocs.source_me_guid " +
                                                                          "AND assocs.assoc_type = 'farm' " +
                                                                          "AND assocs.dest_me_guid = domain.target_guid " +
                                                                          "AND domain.target_type = 'weblogic_domain' " +
                                                                          "AND domain.target_name = ?");
            stmt.clearParameters();
            // The domain name is derived from m_pfName, so buildProductFilter must have set it
            // before this runs.
            String theDomainName = FAUtil.getDomainName(m_pfName);
            stmt.setString(1, theDomainName);
            results = (OracleResultSet) stmt.executeQuery();
            // Only the first ESS row is used. Any further rows for the same domain are ignored.
            if (results.next()) {
                answer = results.getString(1);
            }
        } catch (SQLException ex) {
            if (s_log.isFineEnabled()) {
                s_log.fine("Error getting ess target names", ex);
            }
        } finally {
            JDBCUtil.close(stmt, results);
        }
        return answer;
    }

    private void getCompletedRequestInfo() {
        m_completedESSInfo = new ArrayList<CompletedESSInfo>();
        // If no metric object could be chosen, the table is left empty rather than null.
        if (m_objectForMetrics == null) { // just report a blank table
            return;
        }

        String[] floatMetricColNames =
            { "CompletedRequests", "FailedRequests", "SuccessfulCompletionPercentage", "TotalElapsedTime" };

        List<Map<String, Object>> metricRows = null;

        try {
            metricRows =
                    MetricUtil.getMetrics(m_objectForMetrics, "CompletedJobsSummary24Hours", floatMetricColNames,
                                          m_JobProductKeyNames, m_metricKeyValues, MetricUtil.Duration.CURRENT_REPO_MAS);
        } catch (EMSystemException e) {
            if (s_log.isFineEnabled()) {
                s_log.fine("Unable to get completed requests", e);
            }
        }

        if (metricRows != null) {
            List<ProductInfo> productsList = null;
            // The product list is fetched only in the family case. With a product filter, the
            // product target fields of each row stay null.
            if (SDKUtil.isEmpty(m_productName)) { // we need the list of the products associated to the family, since the metric data 
                // from which the CompletedESSInfo objects are constructed, does not contain Product target names/types
                productsList = getProductsList(m_objectForMetrics.getTargetName(), m_objectForMetrics.getTargetType());
            }

            for (Map<String, Object> metricRow : metricRows) {
                // find the requested product, if productsList is not null
                String product = getStringMetricColumn(metricRow, "Product");
                String productTgtType = null;
                String productTgtName = null;
                String productTgtDisplayName = null;
                if (productsList != null) { // find the requested product
                    ProductInfo productInfo = getProductInfo(productsList, product);
                    if (productInfo != null) {
                        productTgtType = productInfo.getProductType();
                        productTgtName = productInfo.getProductName();
                        productTgtDisplayName = productInfo.getProductDisplayName();
                    }
                }

                // check if this product matches the filter product name
                if (!m_productRendered && !product.equals(m_productName)) {
                    continue;
                }

                String JobDefinition = getStringMetricColumn(metricRow, "JobDefinition");

                long elapsedTime = getLongMetricColumn(metricRow, "TotalElapsedTime");
                float successPercentFloat = getFloatMetricColumn(metricRow, "SuccessfulCompletionPercentage");

                CompletedESSInfo info =
                    new CompletedESSInfo(JobDefinition, getSimpleJobDefinition(JobDefinition), productTgtDisplayName, productTgtName,
                                         productTgtType, getIntMetricColumn(metricRow, "CompletedRequests"),
                                         getIntMetricColumn(metricRow, "FailedRequests"), successPercentFloat, elapsedTime);

                m_completedESSInfo.add(info);
            }
        }

        // sort the tables
        Collections.sort(m_completedESSInfo, CompletedESSInfo.COMPARE_BY_COMPLETIONS_NUM);

        // chop off the table to be displayed to the user if a max # of rows is specified
        if (!SDKUtil.isEmpty(m_numRows)) {
            int rows = Integer.parseInt(m_numRows);
            // m_numRows must be integer text; Integer.parseInt throws NumberFormatException
            // otherwise. Cutting happens after sorting, so the first rows in sort order are the
            // ones kept. subList returns a view of the sorted list.
            if (m_completedESSInfo.size() >= rows) { // resize table to user's max request
                m_completedESSInfo = m_completedESSInfo.subList(0, rows);
            }
        }
    }

    private void getReadyRequestInfo() {

        m_readyESSInfo = new ArrayList<ReadyESSInfo>();
        if (m_objectForMetrics == null) {
            return;
        }

        long maxTime = 0;

        String[] floatMetricColNames = { "ReadyJobs" };
        List<Map<String, Object>> metricRows =
            MetricUtil.getMetrics(m_objectForMetrics, "ReadyJobs", floatMetricColNames, m_JobProductKeyNames,
                                  m_metricKeyValues, MetricUtil.Duration.CURRENT_REPO_MAS);

        if (metricRows != null) {
            List<ProductInfo> productsList = null;
            if (SDKUtil.isEmpty(m_productName)) { // we need the list of the products associated to the family, since the metric data 
                // from which the ReadyESSInfo objects are constructed, does not contain Product target names/types
                productsList = getProductsList(m_objectForMetrics.getTargetName(), m_objectForMetrics.getTargetType());
            }

            for (Map<String, Object> metricRow : metricRows) {
                // find the requested product, if productsList is not null
                String product = getStringMetricColumn(metricRow, "Product");
                String productTgtType = null;
                String productTgtName = null;
                String productTgtDisplayName = null;
                if (productsList != null) { // find the requested product
                    // A row whose product code has no matching product target keeps null product
                    // fields but is still added.
                    ProductInfo productInfo = getProductInfo(productsList, product);
                    if (productInfo != null) {
                        productTgtType = productInfo.getProductType();
                        productTgtName = productInfo.getProductName();
                        productTgtDisplayName = productInfo.getProductDisplayName();
                    }
                }

                String JobDefinition = getStringMetricColumn(metricRow, "JobDefinition");

                ReadyESSInfo info =
                    new ReadyESSInfo(JobDefinition, getSimpleJobDefinition(JobDefinition), productTgtDisplayName, productTgtName,
                                     productTgtType, getIntMetricColumn(metricRow, "ReadyJobs"), 0);

                // Tracks the largest ReadyJobs count, which is later used as the scaling base for
                // the gauges.
                maxTime = Math.max(maxTime, info.getReadyJobsNum());
                m_readyESSInfo.add(info);
            }
        }

        // scale and crop the tables
        if (maxTime != 0) { // all counts zero: gauges stay empty
            for (ReadyESSInfo readyESSInfo : m_readyESSInfo) {
                // Each gauge is scaled against the largest ready count, so the biggest row gets
                // MAX_GAUGE_LENGTH. For example, 3 ready jobs against a max of 12 gives 3 * 50 /
                // 12 = 12, with the fraction truncated by integer division.
                int scaledTime = (int) ((readyESSInfo.getReadyJobsNum() * MAX_GAUGE_LENGTH) / maxTime);
                readyESSInfo.setGaugeLength(scaledTime);
            }
        }

        Collections.sort(m_readyESSInfo, ReadyESSInfo.COMPARE_BY_READY_JOBS_NUM);

        if (!SDKUtil.isEmpty(m_numRows)) {
            // m_numRows limits this table in the same way as the completed table.
            int rows = Integer.parseInt(m_numRows);
            if (m_readyESSInfo.size() >= rows) {
                m_readyESSInfo = m_readyESSInfo.subList(0, rows);
            }
        }
    }

    /**
     * Populate m_topESSInfo with a list of TopESSInfo objects representing the LongRunningJobs metric rows.
     * Handles 2 cases: (a) a fusion_apps_instance target, for which the metrics of all its product families are queried,
     * or (b) any other target, for which the metrics of the target object chosen in buildProductFilter are queried.
     */
    private void getLongRunningRequestInfo() {
        m_topESSInfo = new ArrayList<TopESSInfo>();
        long maxTime = 0;
        if ("fusion_apps_instance".equals(getTargetType())) {
            MetricBatchProvider mbpFAI = setupMetricBatchProviderForLongRunningRequests(true);
            if (mbpFAI != null) {
                List<MetricTargetDetail> mbpTargets = mbpFAI.getMetricTargets("LongRunningJobs");
                // When no family targets were returned, m_topESSInfo stays an empty list. The
                // completion query then never runs with an empty target array.
                if (mbpTargets.size() > 0) {
                    maxTime = processMetricBatchProviderForLongRunningRequests_FAI(mbpFAI, mbpTargets);
                    scaleSortCrop_TopESSInfo(maxTime);
                    // The table is scaled, sorted and cut to m_numRows before the product and ESS
                    // details are filled in. Only the rows that survive the cut are looked up.
                    queryAndFinishInitTopESSInfo_FAI();
                }
            }
        } else{
            MetricBatchProvider mbp = setupMetricBatchProviderForLongRunningRequests(false);
            if (mbp != null) {
                List<Map<String, Object>> metricRows = mbp.getMetricRows("LongRunningJobs", m_objectForMetrics.getTargetName(),
                                              m_objectForMetrics.getTargetType());

                List<ProductInfo> productsList = null;
                if (SDKUtil.isEmpty(m_productName)) { // we need the list of the products associated to the family, since the metric data 
                    // from which the TopESSInfo objects are constructed, does not contain Product target names/types
                    productsList = getProductsList(m_objectForMetrics.getTargetName(), m_objectForMetrics.getTargetType());
                }

                // Outside the instance case, every row gets the same ESS target name; that name
                // may be null if no ESS row was found.
                String essTgtName = queryESSTargetName();
                // The family fields are passed as null because in this case the rows come from a
                // single metric object.
                maxTime = addLongRunningMetricRowsToTable(metricRows, productsList, null, null, null, maxTime, essTgtName, "scheduler_service");

            } // end null != mbp
            scaleSortCrop_TopESSInfo(maxTime);
        } // end everything but the case of fusion_apps_instance
    }

    /**
     * Scales, sorts and crops m_topESSInfo, based on the max elapsed time passed in
     * 
     * @param maxTime
     */
    private void scaleSortCrop_TopESSInfo(long maxTime) {
        // Returning here also skips the sort and the row limit. An empty or all-zero table
        // therefore keeps its insertion order and its full length.
        if (maxTime == 0) { // then all values are zero or the table contains no rows
            return;
        }

        // scale and crop the tables
        for (TopESSInfo info : m_topESSInfo) {
            // Elapsed times are scaled so the longest request gets MAX_GAUGE_LENGTH. For example,
            // 90000 ms against a max of 120000 ms gives 90000 * 50 / 120000 = 37, truncated.
            int scaledTime = (int) ((info.getElapsedTimeMillis() * MAX_GAUGE_LENGTH) / maxTime);
            info.setGaugeLength(scaledTime);
        }

        Collections.sort(m_topESSInfo, TopESSInfo.COMPARE_BY_ELAPSED_TIME);

        if (!SDKUtil.isEmpty(m_numRows)) { // enforce the user setting for size of table
            // m_numRows limits this table in the same way as the other two tables.
            int rows = Integer.parseInt(m_numRows);
            if (m_topESSInfo.size() >= rows) { // resize table to user's max request
                m_topESSInfo = m_topESSInfo.subList(0, rows);
            }
        }
    }

    /**
     * Loops over a list of LongRunningJobs metric rows and adds each one as a TopESSInfo to the m_topESSInfo list member variable
     * @param metricRows The list of metrics to add
     * @param productsList
     * @param pfName
     * @param pfType
     * @param pfDisplayName
     * @param maxTime
     * @param longRunningEssStatsTgtName The ESS target name, may be null
     * @param longRunningEssStatsTgtType The ESS target type
     * @return The updated max time
     */
    private long addLongRunningMetricRowsToTable(List<Map<String, Object>> metricRows, List<ProductInfo> productsList, String pfName, 
                                                 String pfType, String pfDisplayName, long maxTime, String longRunningEssStatsTgtName,
                                                 String longRunningEssStatsTgtType){
        if (metricRows != null) {
        
            for (Map<String, Object> metricRow : metricRows) {
                // find product code and other info in the metric row. ProductCode may be null
                String prodCode = getStringMetricColumn(metricRow, "Product");
                String productTgtType = null;
                String productTgtName = null;
                String productTgtDisplayName = null;
                if (productsList != null) { // find the requested product
                    ProductInfo productInfo = getProductInfo(productsList, prodCode);
                    if (productInfo != null) {
                        productTgtType = productInfo.getProductType();
                        productTgtName = productInfo.getProductName();
                        productTgtDisplayName = productInfo.getProductDisplayName();
                    }
                }

                String JobDefinition = getStringMetricColumn(metricRow, "JobDefinition");
                long elapsedTime = getLongMetricColumn(metricRow, "ElapsedTime");

                TopESSInfo info =
                    new TopESSInfo((String) metricRow.get("RequestId"), JobDefinition,
                                   getSimpleJobDefinition(JobDefinition), productTgtDisplayName, productTgtName, productTgtType,
                                   elapsedTime, 0, pfName, pfType, pfDisplayName, longRunningEssStatsTgtName, longRunningEssStatsTgtType); 
                maxTime = Math.max(maxTime, info.getElapsedTimeMillis());

                m_topESSInfo.add(info);
            }
        }//end if metrics are non null
            
        return maxTime;
    }

    /**
     * Sets up and runs the metric query for ESS long running jobs.
     * @param fusionAppsInstanceCase true to query all product family targets of the fusion_apps_instance target,
     *                               false to query the target object chosen for metrics
     * @return the metric batch provider holding the results
     */
    private MetricBatchProvider setupMetricBatchProviderForLongRunningRequests(boolean fusionAppsInstanceCase) {

        // Long running jobs are read in REALTIME mode, while the completed and ready tables use
        // CURRENT_REPO_MAS.
        MetricBatchProvider mbp = MetricUtil.getMetricBatchProvider(MetricUtil.Duration.REALTIME);
        List<String> m_metricColNames = Arrays.asList(new String[] { "ElapsedTime" }); // metric column to be queried

        ResultSet results = null;
        OraclePreparedStatement stmt = null;
        try {
            //setup the keys
            LinkedHashMap<String, String> mqiKeyInfo = new LinkedHashMap<String, String>();
            // A LinkedHashMap keeps the keys in the order RequestId, JobDefinition, Product.
            // Product is pinned to m_productName when a product filter is set, and is null
            // otherwise.
            mqiKeyInfo.put("RequestId", null);
            mqiKeyInfo.put("JobDefinition", null);
            if (!SDKUtil.isEmpty(m_productName)) {
                mqiKeyInfo.put("Product", m_productName);
            } else {
                mqiKeyInfo.put("Product", null);
            }

            // setup the metric
            MetricQueryInput mqi = new MetricQueryInput("LongRunningJobs", m_metricColNames, mqiKeyInfo);

            // When false, only the object chosen in buildProductFilter is queried. When true,
            // every product family linked to the fusion_apps_instance named by getTargetName is
            // added as a target.
            if (!fusionAppsInstanceCase) {
                // pass in the PF target
                mqi.addTarget(m_objectForMetrics.getTargetName(), m_objectForMetrics.getTargetType());
            } else {
                // pass in ALL PF targets of the fusion_apps_instance
                Connection conn = getConnection(); 
                stmt =(OraclePreparedStatement)conn.prepareStatement(FAMILIES_FOR_INSTANCE_QUERY);
                stmt.setString(1,getTargetName());

                results = stmt.executeQuery();
                // assemble List of family target names/types associated to the instance
                if (null != results) {
                    int nameIndex = results.findColumn("TARGET_NAME");
                    int typeIndex = results.findColumn("TARGET_TYPE");
                    while (results.next()) {
                        String targetName = results.getString(nameIndex);
                        String targetType = results.getString(typeIndex);
                        mqi.addTarget(targetName, targetType);
                    }
                }
                JDBCUtil.close(stmt, results);
            } //end else

            mbp.addMetricParams(mqi);
            mbp.setStrColDataReqd(false);
            mbp.queryMetrics();
        } catch (Exception e) {
            if (s_log.isFineEnabled()) {
                s_log.fine("Error getting ESS metrics", e);
            }
        } finally {
            JDBCUtil.close(stmt);
        }
        return mbp;
    }

    /**
     * Populate m_topESSInfo with a list of TopESSInfo objects representing all the LongRunningJobs metric rows separately for each PF
     * target.
     * @param mbpFAI The metric batch provider holding the queried metrics
     * @param mbpTargets The targets we're querying
     * @return The max elapsed time
     */
    private long processMetricBatchProviderForLongRunningRequests_FAI(MetricBatchProvider mbpFAI, List<MetricTargetDetail> mbpTargets) {
        long maxTime = 0;
        if (mbpTargets.size() > 0){
            // update m_topESSInfo with list of results for all families associated to the fusion_apps_instance target
            for(MetricTargetDetail mtd: mbpTargets){
                String pfName = mtd.getTargetName();
                String pfType = mtd.getTargetType();
                List<Map<String, Object>> metricRows =
                    mbpFAI.getMetricRows("LongRunningJobs", pfName, pfType);

                if (metricRows != null) {
                    for (Map<String, Object> metricRow : metricRows) {
                        // find product code and other info in the metric row. ProductCode may be null
                        String requestId = getStringMetricColumn(metricRow, "RequestId");
                        String JobDefinition = getStringMetricColumn(metricRow, "JobDefinition");
                        String simpleJobDefinition = getSimpleJobDefinition(JobDefinition);
                        String prodCode = getStringMetricColumn(metricRow, "Product");
                        long elapsedTime = getLongMetricColumn(metricRow, "ElapsedTime");

                        TopESSInfo info =
                            new TopESSInfo(requestId, JobDefinition, simpleJobDefinition, prodCode, elapsedTime, 0, pfName, pfType,
                                           "scheduler_service"); 
                        maxTime = Math.max(maxTime, info.getElapsedTimeMillis());
                        m_topESSInfo.add(info);
                    }
                } //end metricRows non null
            } // end looping over all PFs
        } // end if any PFs were returned
        return maxTime;
    }

    private void queryAndFinishInitTopESSInfo_FAI() {
        Map<String, String> storedPFTarget = new HashMap<String, String>();
        ArrayList<String[]> pfTargetsList = new ArrayList<String[]>();
        // Entries are grouped by family type only. The name check further down, against pf_name,
        // picks out the right family within a group. getPfName must therefore be non-null for
        // every entry.
        Map<String, ArrayList<TopESSInfo>> pf2info = new HashMap<String, ArrayList<TopESSInfo>>();
        Set<String> prodCodeSet = new HashSet<String>(); // the query handles null productCodes by leaving prodDisplay,
        // prodName and prodType columns null

        // collect the PF targets, the TopESSInfo objects per PF type and the product codes, which the query below uses
        // to finish initializing the TopESSInfo objects
        for (TopESSInfo info : m_topESSInfo) {
            String pfName = info.getPfName();
            String pfType = info.getPfType();

            // store pf name and type, if not already there
            String storedType = storedPFTarget.get(pfName);
            // storedType is null for a name not seen before, so the equals test fails and the
            // target is recorded. A name that reappears with a different type is recorded again,
            // and the map keeps only the latest type for it. getPfType must be non-null here.
            if (!pfType.equals(storedType)) {
                storedPFTarget.put(pfName, pfType);
                String[] aTarget = new String[2];
                aTarget[0] = pfName;
                aTarget[1] = pfType;
                pfTargetsList.add(aTarget);
            }

            // store the list of TopESSInfo objects for this particular pfType
            ArrayList<TopESSInfo> currentInfoList = pf2info.get(pfType);
            if (null == currentInfoList) {
                currentInfoList = new ArrayList<TopESSInfo>();
                pf2info.put(pfType, currentInfoList);
            }
            currentInfoList.add(info);

            // store the product code
            String productCode = info.getProductCode();
            if (null != productCode) {
                prodCodeSet.add(productCode);
            }
        }

        // Each element is a positional (name, type) pair that is bound as MGMT_TARGET_ARRAY. The
        // query joins on target_name and target_type, so the order within each pair must stay name
        // first, then type.
        Object[][] pfTargetArray = new Object[pfTargetsList.size()][2];
        int n = 0;
        for (String[] entry : pfTargetsList) {
            pfTargetArray[n][0] = entry[0];
            pfTargetArray[n][1] = entry[1];
            n++;
        }

        // Product codes are deduplicated by the set, and null codes were never added. The query's
        // IN list therefore holds only distinct, non-null codes.
        Object[] productCodeArray = prodCodeSet.toArray();

        OraclePreparedStatement stmt = null;
        OracleResultSet results = null;

        try {
            Connection conn = getConnection();
            stmt = (OraclePreparedStatement)conn.prepareCall(LONG_RUNNING_REQUEST_FAI_QUERY);
            // Fetches up to 100 rows per round trip, because the joined result can be many rows
            // per family.
            stmt.setRowPrefetch(100);
            stmt.clearParameters();
            
            // The parameter indexes follow the order of the two placeholders in
            // LONG_RUNNING_REQUEST_FAI_QUERY: the family targets first, then the product codes.
            JDBCUtil.setArray(conn, stmt, 1, "MGMT_TARGET_ARRAY", pfTargetArray);
            JDBCUtil.setArray(conn, stmt, 2, "MGMT_SHORT_STRING_ARRAY", productCodeArray);
            results = (OracleResultSet)stmt.executeQuery();
            while (results.next()) {
                // the first two fields (pf_name, pf_type) come from pfTargetArray, the remaining columns could be null
                String pf_name = results.getString(1);
                String pf_type = results.getString(2);
                String pf_display = results.getString(3);

                String ess_name = results.getString(4);
                String prod_name = results.getString(5);
                String prod_type = results.getString(6);
                String prod_display = results.getString(7);
                String prod_code = results.getString(8);
                // wasNull reports on the most recent getString call, which is column 8
                // (prod_code). It must stay directly after that read; any other column read in
                // between would change its meaning.
                boolean prod_code_null = results.wasNull(); // if last value retrieved was null

                ArrayList<TopESSInfo> infoList = pf2info.get(pf_type);
                if (null != infoList) { // finish initializing those TopESSInfo objects with matching pfType
                    Iterator<TopESSInfo> iter = infoList.iterator();
                    while (iter.hasNext()) {
                        TopESSInfo nextInfo = iter.next();
                        if (nextInfo.getPfName().equals(pf_name)) { // we got a row for the current TopESSInfo,
                            // check if there was a product that got assigned, i.e. !prod_code_null &&
                            // prod_code.equals(TopESSInfo.getProductCode())
                            if (!prod_code_null && prod_code.equals(nextInfo.getProductCode())) {
                                nextInfo.finishInit(prod_display, prod_name, prod_type, pf_display, ess_name);
                                // all fields for the TopESSInfo have been filled in, so remove it from TopESSInfos
                                iter.remove();
                            } else {
                                // we could or could not have gotten the product-related field, but we still want to set the
                                // family display name and ess_name fields of the TopESSInfo
                                nextInfo.setFamilyDisplayName(pf_display);
                                nextInfo.setEssTgtName(ess_name);
                            }
                        }
                    } //end looping over TopESSInfo
                    // Emptied lists are dropped so that pf2info ends up holding only the unmatched
                    // entries, which the finest-level log below reports.
                    if (infoList.size() == 0) { // remove any sublist with no TopESSInfo objects
                        pf2info.remove(pf_type);
                    }
                } //end if any TopESSInfos to populate info for
            } //end loop over resultset
        } catch (SQLException ex) {
            if (s_log.isFineEnabled()) {
                s_log.fine("Error getting data for long running queries", ex);
            }
        } finally {
            JDBCUtil.close(stmt, results);
        }

        // The message is built only when finest logging is on and some entries never received
        // product data.
        if (s_log.isFinestEnabled() && pf2info.size() > 0) { // we still have TopESSInfo objects that couldn't be assigned product data
            StringBuilder strBld = new StringBuilder();
            strBld.append("Probably missing product code for some TopESSInfo instances: ");
            for (ArrayList<TopESSInfo> arrayList : pf2info.values()) {
                for (TopESSInfo partialESSInfo : arrayList) {
                    strBld.append("[");
                    strBld.append(partialESSInfo.getPfName());
                    strBld.append(",");
                    strBld.append(partialESSInfo.getPfType());
                    strBld.append(",");
                    strBld.append(partialESSInfo.getJobDefn());
                    strBld.append(",");
                    strBld.append(partialESSInfo.getProductCode());
                    strBld.append("] ");
                }
            }
            s_log.finest(strBld.toString());
        }
    }

    /**
     * Get the list of products associated to the PF, with their target name, type, display name and
     * PRODUCT_SHORT_NAME property
     * 
     * @param pfName
     * @param pfType
     * @return
     */
    private List<ProductInfo> getProductsList(String pfName, String pfType) {

        List<ProductInfo> productsList = new ArrayList<ProductInfo>();

        OraclePreparedStatement stmt = null;
        OracleResultSet results = null;
        try {
            stmt =
                    (OraclePreparedStatement) getConnection().prepareCall("SELECT prod.target_name, prod.target_type, prop.property_value, prod.display_name from gc_assoc_instances pfa, mgmt_targets pf, mgmt_targets prod, mgmt$target_properties prop " +
                                                                          "WHERE pfa.assoc_type=? " +
                                                                          "AND pfa.source_me_guid=pf.target_guid " +
                                                                          "AND pf.target_name=? " +
                                                                          "AND pf.target_type=? " +
                                                                          "AND prod.target_guid=pfa.dest_me_guid " +
                                                                          "AND prod.target_type like 'fusion_apps_product_%' " +
                                                                          "AND prop.target_guid=prod.target_guid " +
                                                                          "AND prop.property_name=? ");
            stmt.clearParameters();
            stmt.setString(1, "app_composite_contains");
            stmt.setString(2, pfName);
            stmt.setString(3, pfType);
            stmt.setString(4, "PRODUCT_SHORT_NAME");
            results = (OracleResultSet) stmt.executeQuery();
            // assemble List of product targets associated to the family
            while (results.next()) {
                String prodName = results.getString(1);
                String prodType = results.getString(2);
                String prodCode = results.getString(3);
                String prodDisplayName = results.getString(4);

                ProductInfo prod = new ProductInfo(prodName, prodType, prodCode, prodDisplayName);

                productsList.add(prod);
            }
        } catch (SQLException ex) {
            if (s_log.isFineEnabled()) {
                s_log.fine("Error getting products for product family", ex);
            }
        } finally {
            JDBCUtil.close(stmt, results);
        }

        return productsList;
    }

    /**
     * @param productsList List of products associated with the target.
     * @param prodCode Technical name of product as specified in ESS Job definition
     * @return ProductInfo object for the product whose product code equals prodCode, if found, null otherwise.
     */
    private ProductInfo getProductInfo(List<ProductInfo> productsList, String prodCode) {
        ProductInfo found = null;
        for (ProductInfo prod : productsList) {
            // The first product with an equal code wins. A null prodCode matches nothing, so the
            // method returns null.
            if (prod.getProduct().equals(prodCode)) {
                found = prod;
                break;
            }
        }
        return found;
    }

    /**
     * A null list means the table has not been built yet. Each build method assigns a new list
     * before any early return, so the table is built once per bean and never comes back as null.
     */
    public List<TopESSInfo> getTopESSTable() {
        if (m_topESSInfo == null) {
            getLongRunningRequestInfo();
        }
        
        return m_topESSInfo;
    }

    public List<CompletedESSInfo> getCompletedESSTable() {
        if (m_completedESSInfo == null) {
            getCompletedRequestInfo();
        }
        return m_completedESSInfo;
    }

    public List<ReadyESSInfo> getReadyESSTable() {
        if (m_readyESSInfo == null) {
            getReadyRequestInfo();
        }
        return m_readyESSInfo;
    }

    /**
     * Gets the simple job definition (just Job name) for the given JobDefinition that is the fully-qualified job name,
     * i.e. the part after the last '/'.
     * 
     * @param jobDefinition
     * @return
     */
    private static String getSimpleJobDefinition(String jobDefinition) {
        // jobDefinition must be non-null. For example, "a/b/MyJob" gives "MyJob", "MyJob" has no
        // slash and is returned whole, and "a/b/" gives "".
        int lastSlash = jobDefinition.lastIndexOf('/');
        String simpleJobDefinition;
        if (lastSlash == -1 || lastSlash >= jobDefinition.length()) {
            simpleJobDefinition = jobDefinition;
        } else {
            simpleJobDefinition = jobDefinition.substring(lastSlash + 1);
        }
        return simpleJobDefinition;
    }

    /**
     * The cast throws ClassCastException if the column holds a value that is not a String.
     */
    private static String getStringMetricColumn(Map<String, Object> metricRow, String columnName) {
        return (String) metricRow.get(columnName);
    }

    private static float getFloatMetricColumn(Map<String, Object> metricRow, String columnName) {
        Number val = HGridRowUtil.getNumberValue(metricRow, columnName);
        return val.floatValue();
    }

    private static int getIntMetricColumn(Map<String, Object> metricRow, String columnName) {
        Number val = HGridRowUtil.getNumberValue(metricRow, columnName);
        return val.intValue();
    }

    private static long getLongMetricColumn(Map<String, Object> metricRow, String columnName) {
        Number val = HGridRowUtil.getNumberValue(metricRow, columnName);
        return val.longValue();
    }

    @Override
    public void setTargetName(String m_targetName) {
        this.m_targetName = m_targetName;
    }

    @Override
    public String getTargetName() {
        return m_targetName;
    }

    @Override
    public void setTargetType(String m_targetType) {
        this.m_targetType = m_targetType;
    }

    @Override
    public String getTargetType() {
        return m_targetType;
    }

    public void setProductName(String m_productName) {
        this.m_productName = m_productName;
    }

    public String getProductName() {
        return m_productName;
    }

    public void setProductRendered(boolean m_productRendered) {
        this.m_productRendered = m_productRendered;
    }

    public boolean isProductRendered() {
        return m_productRendered;
    }

    public void setNumRows(String m_numRows) {
        this.m_numRows = m_numRows;
    }

    public String getNumRows() {
        return m_numRows;
    }

    public void setFamilyRendered(String fRendered) {
        m_familyRendered = fRendered;
        m_showPF = Boolean.parseBoolean(fRendered);
    }

    public String getFamilyRendered() {
        return m_familyRendered;
    }

    public void setShowPF(boolean showPF) {
        m_showPF = showPF;
    }

    public boolean isShowPF() {
        return m_showPF;
    }
    
    public String getEssTgtType(){
        return m_essTgtType;
    }
    
    /////////////////////////////////////////////
    // local class for info about a Product associated to a Product Family
    private static class ProductInfo {
        /**
         * This code is what metric rows are matched against in getProductInfo.
         */
        private String m_product; // the value of target property PRODUCT_SHORT_NAME for targetType fusion_apps_product_*
        private String m_productName = null; // the product targetName
        private String m_productDisplayName = null; // the product Display Name, it is the one to display on the screen
        private String m_productType = null; // the product targetType

        public ProductInfo(String productName, String productType, String productCode, String productDisplayName) {
            m_product = productCode;
            m_productDisplayName = productDisplayName;
            m_productName = productName;
            m_productType = productType;
        }

        public String getProduct() {
            return m_product;
        }

        public String getProductName() {
            return m_productName;
        }

        public String getProductDisplayName() {
            return m_productDisplayName;
        }

        public String getProductType() {
            return m_productType;
        }
    }
}
