/*
 * Builds the metric selection tree for comparing two trials, keeping only OLT counters and EM
 * target metrics that both trials have. The two overridden tree hooks delegate here: each first
 * rebuilds a white list of qualified names shared by the trials, then passes it to the base-class
 * builder, which builds the tree from the first trial. setTrial2 must be called before a build,
 * because the second trial id and OLT session it stores feed both white lists and the metric keys.
 * The white lists are instance fields that are cleared and refilled on every build and are exposed
 * through getters.
 */
package oracle.sysman.ssa.taas.model.report.olt.performance;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.RowIterator;
import oracle.jbo.client.Configuration;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.report.common.TaasMetricNode;
import oracle.sysman.ssa.taas.model.report.olt.OltSession;
import oracle.sysman.ssa.taas.model.testconsole.applicationModule.common.TestConsoleAM;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TrialMetricsVORow;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TrialVORow;

/**
 * Service bean for the metric selection palette in OLT Compare report.
 *
 */
public class OltCompareMetricPaletteService extends OltMetricPaletteService {

    public static final String BEAN_NAME         = "viewScope.taasOltCompareTrialPerformanceMPService";


    /**
     * Second trial's id, or 0 when no second trial is set; any value of 0 or less makes both
     * compare builders return without touching the tree.
     */
    private int m_trialId2;
    private Trial m_trial2;
    private OltSession m_oltSession2;

    //the menu node should be in the subset of white list.
    private final List<String> m_targetWhiteList = new ArrayList<String>();
    private final List<String> m_targetMetricWhiteList = new ArrayList<String>();
    private final List<String> m_oltMetricWhiteList = new ArrayList<String>();

    private static final Logger m_logger =
            (Logger)Logger.getLogger(OltCompareMetricPaletteService.class);

  //---------------------------------------------------------------------------
    //
    //                    Public Services
    //
    //---------------------------------------------------------------------------
    @Override
    protected void buildOLTMetricsTree(final TaasMetricNode root) {
    	// Both trial ids must be positive, otherwise the OLT part of the tree is left empty.
    	buildOLTCompareMetricsTree(m_trialId, m_trialId2, root);
    }

    @Override
    protected void buildTargetMetricsTree(final TaasMetricNode root) {
    	buildEMCompareMetricsTree(m_trialId, m_trialId2, root); // apply white list
    }

    public void setTrial2(final Trial trial2, final OltSession oltSession2) {
        m_trial2 = trial2;
        m_oltSession2 = oltSession2;
        if (this.m_trial2 != null) {
        	// The long trial id is narrowed to int with Long.intValue, matching the int ids used
        	// by the builders.
        	this.m_trialId2 = Long.valueOf(trial2.getTrialId()).intValue();
        } else {
        	// With no second trial, the id of 0 stops both builders early, and the OLT and
        	// target-metric white lists are emptied so stale entries from a previous comparison do
        	// not remain.
        	this.m_trialId2 = 0;
            // clear the white list
            getOltMetricWhiteList().clear();
            getTargetMetricWhiteList().clear();
        }
    }

    public List<String> getOltMetricWhiteList() {
        return m_oltMetricWhiteList;
    }

    public List<String> getTargetWhiteList() {
        return m_targetWhiteList;
    }

    public List<String> getTargetMetricWhiteList() {
        return m_targetMetricWhiteList;
    }

    private void buildEMCompareMetricsTree(final int trialId1, final int trialId2,
    		final TaasMetricNode root) {
        // A missing trial on either side leaves the tree unchanged and the white lists as they
        // were.
        if ((trialId1 <= 0) || (trialId2 <= 0)) {
            return;
        }

        // Create a white list for both. Only the ones already in both side will be added into the tree.
        buildEMMetricsWhiteList(m_trialId, m_trialId2, this.m_targetWhiteList, this.m_targetMetricWhiteList);
        // The tree is built from the first trial only; the two lists restrict it to the targets
        // and metrics that both trials share.
        buildEMMetricsTree(trialId1, root, this.m_targetWhiteList, m_targetMetricWhiteList);

    }

    private void buildOLTCompareMetricsTree(final int trialId1, final int trialId2, final TaasMetricNode root) {
        if ((trialId1 <= 0) || (trialId2 <= 0)) {
            return;
        }

        // Create a white list for both. Only the ones already in both side will be added into the tree.
        buildOLTMetricsWhiteList(m_oltSession, m_oltSession2, m_oltMetricWhiteList);

        // Uses the first trial's OLT data, filtered by the white list of counters common to both
        // sessions.
        buildOLTMetricsTree(m_trial, root, m_oltMetricWhiteList);
    }

    /**
     * Build OLT metric white list so that the final tree only contains metrics that both trials have values.
     * @param whiteList
     */
    private void buildOLTMetricsWhiteList(final OltSession oltSession1, final OltSession oltSession2, final List<String> whiteList) {
        // The list is cleared first so that entries from an earlier pair of sessions never carry
        // over.
        if (whiteList!=null) {
            whiteList.clear();
        }

        if ((oltSession1 == null) || (oltSession2 == null)){
            return;
        }

        // Returns the session 1 header rows whose concatenated counter, object and instance names
        // also occur among session 2's headers, so each row is a counter present in both sessions.
        final String sql = "select countername,objname,instname from em_taas_olt_counterhdr hdr1 where hdr1.sessionrunid = ? "+ //session 1
                  "and countername||nvl(objname, '')||nvl(instName,'') in ( select countername||nvl(objname, '')||nvl(instName,'') "+
                  "from em_taas_olt_counterhdr hdr2 where hdr2.sessionrunid = ?)"; //session 2

        PreparedStatement stat = null;
        ResultSet rs = null;
        try {
            final Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            stat = conn.prepareStatement(sql);
            stat.setLong(1, oltSession1.getSessionId());
            stat.setLong(2,oltSession2.getSessionId());
            rs = stat.executeQuery();
            while (rs.next()) {
                final String counterName = rs.getString("countername");
                final String objName = rs.getString("objname");
                final String instName = rs.getString("instname");
                // Names are combined into the same qualified form that the tree builder checks
                // against this list.
                final String counterQName = getOltCounterQName(counterName, objName, instName);
                whiteList.add(counterQName);
            }
        } catch (final Exception e) {
            // Any failure is only logged, leaving the list holding the rows read before the error.
            m_logger.severe("Failed to build white list for counter comparison",e);

        }finally {
            // Closes the statement and result set; the connection belongs to the execution context
            // and is not closed here.
            JDBCUtil.close(stat,rs);
        }
    }



	/**
	 * Fills targetMetricWhiteList with the qualified names of metrics collected by both trials,
	 * and targetWhiteList with each matching target guid plus every ancestor found by walking up
	 * composite containment.
	 */
	private void buildEMMetricsWhiteList(final int trialId1, final int trialId2,
    		final List<String> targetWhiteList, final List<String> targetMetricWhiteList) {

        if (targetMetricWhiteList != null) {
        	targetMetricWhiteList.clear();
        }
        if (targetWhiteList != null) {
        	targetWhiteList.clear();
        }
        // Unlike the caller's check, this guard tests only for 0; the lists are already cleared at
        // this point.
        if ((trialId1 == 0) || (trialId2 == 0)) {
            return;
        }

        TestConsoleAM testconsoleAM=null;
        try {
            testconsoleAM =
                    (TestConsoleAM)Configuration.createRootApplicationModule("oracle.sysman.ssa.taas.model.testconsole.applicationModule.TestConsoleAM", "TestConsoleAMLocal");
            final TrialVORow trial1 = testconsoleAM.findTrialById(trialId1);
            final TrialVORow trial2 = testconsoleAM.findTrialById(trialId2);
            // Holds the metric names from trial 1; only key membership is read, the guid values
            // are not used.
            final Map<String,String> candidateMap = new HashMap<String,String>();
            RowIterator rowIt = trial1.getTrialMetrics();
            while (rowIt.hasNext()) {
                final TrialMetricsVORow next = (TrialMetricsVORow)rowIt.next();
                final String guid = next.getTargetGuid().stringValue();
                final int metricColumnId = next.getMetricColumnId().intValue();
                final String metricQName = getEMMetricQName(guid, metricColumnId);
                candidateMap.put(metricQName, guid);
            }
            rowIt = trial2.getTrialMetrics();
            while (rowIt.hasNext()) {
                final TrialMetricsVORow next = (TrialMetricsVORow)rowIt.next();
                final String guid = next.getTargetGuid().stringValue();
                final int metricColumnId = next.getMetricColumnId().intValue();
                final String metricQName = getEMMetricQName(guid, metricColumnId);
                if (candidateMap.containsKey(metricQName)) {
                    // Put into the target and metric list.
                	targetMetricWhiteList.add(metricQName);
                    // The ancestor walk runs once per newly seen target, so a target shared by
                    // many metrics is queried only once.
                    if (!targetWhiteList.contains(guid)) {
                    	targetWhiteList.add(guid);

                        //Add parent who is also in my collection metric list.
                        final String assocSql="select inst.*, flatMem.* "+
                                "from gc_assoc_all_instances inst, mgmt$target_flat_members flatMem "+
                                "where flatmem.aggregate_target_guid = inst.source_me_guid and "+
                                "flatmem.member_target_guid = inst.dest_me_guid and "+
                                "inst.assoc_type='app_composite_contains' and "+
                                "member_target_guid=?";
                        Connection conn = null;
                        PreparedStatement stat = null;
                        ResultSet rs = null;
                        try {
                            conn = EMExecutionContext.getExecutionContext().getConnection();
                            stat = conn.prepareStatement(assocSql);
                            String childGuid = guid;
                            // Climbs one containment level per query, reading only the first row.
                            // For example, with target C inside B and B inside A, the walk adds B,
                            // then A, and stops when A has no container.
                            while (true) {
                                stat.setString(1, childGuid);
                                rs = stat.executeQuery();
                                if (rs.next()) {
                                    // The RAW guid column is converted to its string form,
                                    // matching the form produced by getTargetGuid().stringValue()
                                    // for comparison.
                                    final String parentGuid = ((OracleResultSet)rs).getRAW("aggregate_target_guid").stringValue();
                                    if (!targetWhiteList.contains(parentGuid)) {
                                    	targetWhiteList.add(parentGuid);
                                    }
                                    childGuid = parentGuid;
                                } else {
                                    break; //parent node
                                }
                                // Closes the result set after each level while the loop keeps using
                                // the statement; a failure is logged and ends the walk for this
                                // guid only.
                                rs.close();
                            }
                        } catch (final Exception e) {
                            m_logger.severe("Failed to build white list",e);
                        }finally {
                            JDBCUtil.close(stat,rs);
                        }
                    }
                }
            }
        } finally {
            if (testconsoleAM!=null) {
                // Releases the root application module without removing it, even when the white
                // list building fails.
                Configuration.releaseRootApplicationModule(testconsoleAM, false);
            }
        }
    }

    //---------------------------------------------------------------------------
    //
    //                    Protected Services
    //
    //---------------------------------------------------------------------------
    @Override
    protected String[] getOltMetricKeys(final String target) {
        // The key array holds the target together with both session names, so the keys change with
        // the pair of sessions being compared.
        return new String[] { "OLT_COUNTER", target,m_oltSession.getSessionName(),m_oltSession2.getSessionName() };
    }

    @Override
    protected String[] getEMMetricKeys(final String targetName, final String targetGuid, final int metricColumnId) {
        // Both trial ids are part of the key, so the same metric gets different keys for different
        // trial pairs.
        return new String[] { "EM_METRIC", targetName, targetGuid, String.valueOf(metricColumnId),
                String.valueOf(m_trialId),String.valueOf(m_trialId2)};
    }


}
