/*
 * Backs a product home page for a Fusion Applications product target, holding page state and
 * preparing navigation to the log viewer. initializeData hides the metric palette and loads the
 * product short name, the SMC flag and the fusion instance name for the current target. Chart data
 * is loaded lazily: populateCharts fills the chart list, and getChartTimeSpan computes the span on
 * first use. resetCharts clears both so they are rebuilt. goToLV walks repository associations
 * from the product to its clusters and then to their applications, packs those applications into a
 * log search bean and returns the log viewer's navigation outcome.
 */
package oracle.sysman.emfa.model.pf;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.logmgmt.MessageType;
import oracle.sysman.emSDK.logmgmt.ipmbean.LogMessagesIpmBean;
import oracle.sysman.emSDK.logmgmt.ipmbean.UISearchCriteria;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteModel;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emfa.model.util.FAUtil;

public class ProductHomeModel extends EMASObject {

    /**
     * Name of this class' bean, used when referring
     * to this bean via EL expressions.
     **/
    public static final String BEAN_NAME = "viewScope.emfa_model_pf_ProductHomeModel";

    /**
     * Logger
     */
    private static Logger s_log = Logger.getLogger(ProductHomeModel.class);
    /**
     * goToLV reports its failures through this wrapper at error level; the rest of the class logs
     * through s_log at fine level only.
     */
    private static final LoggerWrapper lv_log = LoggerWrapper.getLogger(ProductHomeModel.class);

    private String m_topoRegionBound;

    public void setTopoRegionBound(String regionBound) {
        m_topoRegionBound = regionBound;
    }

    public String getTopoRegionBound() {
        // A null region falls back to the blank region task flow, so this getter never returns
        // null.
        return m_topoRegionBound == null ? "/WEB-INF/config/adfc/emcore-blank-region#emcore-blank-task-flow" : m_topoRegionBound;
    }

    /*==========================================================
     *  Instance variables and methods
     *=========================================================*/

    /**
     * Charts to show in the product home page for this product family; null if they haven't been intialized.
     */
    private List<PFChartUtil.Chart> m_charts;

    /**
     * Chart time span; negative until it has been computed
     */
    private long m_chartTimeSpan = -1;
    private String m_fusionInstanceName;

    public String getFusionInstanceName() {
        return m_fusionInstanceName;
    }

    public void setSMCEnv(boolean pSMCEnv) {
        m_SMCEnv = pSMCEnv;
    }

    public boolean isSMCEnv() {
        return m_SMCEnv;
    }

    public boolean getSMCEnv() {
        return m_SMCEnv;
    }

    private boolean m_SMCEnv;

    /*
     * (non-Javadoc)
     * @see oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject#initializeData()
     */
    @Override
    @PostConstruct
    public void initializeData() {

        MetricPaletteModel metricPalette = MetricPaletteModel.getInstance();
        metricPalette.setVisible(false);
        metricPalette.setShowRelatedTargets(false);

        final String targetName = getTargetName();
        final String targetType = getTargetType();

        // A TargetException from getTargetInstance skips both assignments below, leaving m_product
        // and m_SMCEnv at their previous values; the fusion instance name is still computed
        // afterwards.
        try {
            TargetManager tgtMgr = TargetManager.getInstance();
            TargetInstance tInst = tgtMgr.getTargetInstance(targetName, targetType);

            m_product = tInst.getProperty("PRODUCT_SHORT_NAME");
            m_SMCEnv = FAUtil.isSMCInstancePage(targetName, targetType);

        }
        catch (TargetException e) {
            if (s_log.isFineEnabled()) {
                s_log.fine("Failed to get short name for product", e);
            }
        }

        m_fusionInstanceName = FAUtil.getFusionInstanceName(targetName, targetType, getConnection());
    }

    private String m_product;
    /**
     * Parameter 1 is the target type and parameter 2 the target name. Each row gives the name and
     * type of a target reached through a ProductFamily association from this target.
     */
    private static final String PRODUCTFAMILY_QUERY = "SELECT b.target_name, b.target_type "
            + "FROM gc_agent_assoc_instances a, mgmt_targets b "
            + "WHERE source_me_guid=(SELECT target_guid from mgmt_targets where target_type=? "
            + "AND target_name=?) " + " AND (a.assoc_type='ProductFamily') "
            + "AND b.target_guid = a.dest_me_guid";

    /**
     * Sets the product
     * 
     * @param product The product to set.
     */
    public void setProduct(String product) {
        m_product = product;
    }

    /**
     * Gets the product
     * 
     * @return Returns the product.
     */
    public String getProduct() {
        return m_product;
    }

    /**
     * Clears the cached list and restores the negative sentinel, so the next populateCharts and
     * getChartTimeSpan calls reload from PFChartUtil.
     */
    public void resetCharts() {
        m_charts = null;
        m_chartTimeSpan = -1;
    }

    public boolean getHasCharts() {

        // getCharts returns null until populateCharts has run, so populateCharts must be called
        // first.
        return !getCharts().isEmpty();
    }

    public void populateCharts() {

        // Loads at most once between resets; later calls keep the cached list.
        if (m_charts == null) {
            m_charts = PFChartUtil.getCharts(getTargetName(), getTargetType(), 2);
        }
    }

    /**
     * Returns a list of all charts that are to be shown in the product home page for the current product family 
     * 
     * @return list of charts
     */
    public List<PFChartUtil.Chart> getCharts() {
        return m_charts;
    }

    /**
     * Returns the time span used in the charts, computing it on first use.
     * 
     * @return the chart time span
     */
    public long getChartTimeSpan() {

        // A negative value marks the span as not yet computed; if PFChartUtil itself returns a
        // negative span, it is fetched again on every call.
        if (m_chartTimeSpan < 0) {
            m_chartTimeSpan = PFChartUtil.getChartTimeSpan(getTargetName(), getTargetType());
        }

        return m_chartTimeSpan;
    }

    /**
    * Prepares the log messages search for the applications of this product
    * and returns the navigation outcome of the log viewer.
    */
    public String goToLV() {

        ArrayList<AssocInstance> usageAssocs = new ArrayList<AssocInstance>();

        oracle.sysman.emSDK.logmgmt.TargetInstance productFamily = null;

        ArrayList<oracle.sysman.emSDK.logmgmt.TargetInstance> targetList = new ArrayList<oracle.sysman.emSDK.logmgmt.TargetInstance>();

        AssociationManager manager = AssociationManager.instance();

        // This one connection serves the product family query and every association traversal, so
        // it is closed only after the last traversal.
        OracleConnection conn = (OracleConnection) this.getConnection();
        List<AssocInstance> resultsTargetTypeTargetName = new ArrayList<AssocInstance>();
        OraclePreparedStatement PFQuery = null;
        OracleResultSet PFQueryResult = null;

        try {
            PFQuery = (OraclePreparedStatement) conn.prepareCall(PRODUCTFAMILY_QUERY);

            PFQuery.setString(1, this.getTargetType());
            PFQuery.setString(2, this.getTargetName());

            PFQueryResult = (OracleResultSet) PFQuery.executeQuery();
            // If several product families are associated, each row overwrites productFamily and
            // the last row wins. With no rows it stays null, and no target parameters are passed
            // on.
            while (PFQueryResult.next()) {
                // Column 1 is the name and column 2 the type, while the constructor takes type
                // before name.
                String pfType = PFQueryResult.getString(2);
                String pfName = PFQueryResult.getString(1);

                productFamily = new oracle.sysman.emSDK.logmgmt.TargetInstance(pfType, pfName);

            }

        }
        catch (SQLException ex) {
            lv_log.error("SQL Exception Product Family corresponding to Fusion App Product : " + this.getTargetName(), ex);
        }
        finally {
            // The connection is passed as null here because the traversals below still need it.
            JDBCUtil.close(null, PFQuery, PFQueryResult);

        }

        List<AssocInstance> clusterAssocs = new ArrayList<AssocInstance>();
        try {

            // Collects provided_by associations reachable from the product into clusterAssocs;
            // their destinations become the roots of the next traversal. A failure is logged, and
            // the method carries on with whatever the list holds.
            manager.traverseFromRoot(conn, this.getTargetName(), this.getTargetType(), null, null, new String[] { "provided_by" },
                    3, false, null, false, false, clusterAssocs);
        }

        catch (SQLException e) {

            lv_log.error("SQL Exception gettingj2ee app clusters corresponding to Fusion App Product : " + this.getTargetName(), e);
        }
        catch (AssociationException e) {
            lv_log.error("Exception gettingj2ee app clusters corresponding to Fusion App Product : " + this.getTargetType(), e);
        }
        List<AssocInstance> appAssocs = new ArrayList<AssocInstance>();

        // Each cluster's app_composite_contains associations are appended to the one shared
        // appAssocs list. An error on one cluster is logged, and the loop moves on to the next.
        Iterator<AssocInstance> clusterAssocIterator = clusterAssocs.iterator();
        while (clusterAssocIterator.hasNext()) {
            AssocInstance clusterAssocInstance = clusterAssocIterator.next();
            try {
                manager.traverseFromRoot(conn, clusterAssocInstance.getDestination().getName(), clusterAssocInstance.getDestination()
                        .getType(), null, null, new String[] { "app_composite_contains" },
                        3, false, null, false, false, appAssocs);
            }
            catch (SQLException e) {
                lv_log.error("SQL Exception getting j2ee apps corresponding to cluster : "
                        + clusterAssocInstance.getDestination().getName(), e);
            }
            catch (AssociationException e) {
                lv_log.error("Error getting j2ee apps corresponding to cluster : "
                        + clusterAssocInstance.getDestination().getName(), e);
            }

        }
        JDBCUtil.close(conn);

        Iterator<AssocInstance> appAssocsIterator = appAssocs.iterator();
        while (appAssocsIterator.hasNext()) {
            AssocInstance retAssocFinalInstance = appAssocsIterator.next();
            // The log management TargetInstance is a different class from the imported emd.dtd
            // one, hence the full name. Each application association contributes its destination
            // as a log search target.
            oracle.sysman.emSDK.logmgmt.TargetInstance Ti = new oracle.sysman.emSDK.logmgmt.TargetInstance(retAssocFinalInstance.getDestination().getType(),
                    retAssocFinalInstance.getDestination().getName());
            targetList.add(Ti);
        }

        LogMessagesIpmBean logMessagesIpmBean = new LogMessagesIpmBean();

        logMessagesIpmBean.setPersonalityToDisplay(LogMessagesIpmBean.PagePersonality.MESSAGES_PAGE_PERSONALITY);
        ArrayList<MessageType> messageTypes = new ArrayList<MessageType>();

        messageTypes.add(MessageType.INCIDENT_ERROR);
        messageTypes.add(MessageType.ERROR);
        messageTypes.add(MessageType.WARNING);
        messageTypes.add(MessageType.NOTIFICATION);
        messageTypes.add(MessageType.TRACE);
        messageTypes.add(MessageType.UNKNOWN);

        UISearchCriteria uiSearchCriteria = new UISearchCriteria();

        // Together these three settings limit the search to messages from the most recent 4 hours.
        uiSearchCriteria.setMostRecent(4);
        uiSearchCriteria.setMostRecentPeriod(UISearchCriteria.MostRecentChoices.HOURS);
        uiSearchCriteria.setUseMostRecentPeriod(true);
        uiSearchCriteria.setMessageTypes(messageTypes);

        logMessagesIpmBean.setUISearchCriteria(uiSearchCriteria);

        // The bean and target parameters are handed over through this map. When it is null, none
        // of them are stored, yet the navigation outcome is still returned.
        HashMap paramsMap = LogMessagesIpmBean.getIpmBeanParamsMap();

        logMessagesIpmBean.setTargets(targetList);
        if (paramsMap != null) {

            paramsMap.put("logMessagesIpmBean", logMessagesIpmBean);

            if (productFamily != null) {
                paramsMap.put("target", productFamily.getName());
                paramsMap.put("type", productFamily.getType());
            }

        }
        // Navigation outcome for the log messages page, returned whether or not the lookups above
        // succeeded.
        return "goto_logmgmt/msgs/logMessages";
    }
}
