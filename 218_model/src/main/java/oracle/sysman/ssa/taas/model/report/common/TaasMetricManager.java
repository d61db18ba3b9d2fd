package oracle.sysman.ssa.taas.model.report.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.report.am.TaasReportAMImpl;
import oracle.sysman.ssa.taas.model.report.olt.performance.OltMetricPaletteService;
import oracle.sysman.ssa.taas.model.testconsole.applicationModule.TestConsoleAMImpl;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.CloudTestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TCMServiceHelper;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialMetricValsVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialMetricsSummaryVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialMetricsSummaryVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TrialMetricsVORow;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TrialVORow;

/**
 * Handles the actions surrounding the metrics for the TaaS pages.
 * A metric is represented by the TaasMetric class, which is a reflection of the trial metric
 * with some additional OLT specific fields.
 */
public class TaasMetricManager {
 
  /**
   * Retrieves all metrics linked with trial
   * @param i_trialGuid trial guid
   * @return list of TaasMetric
   */
  public List<TaasMetric> listMetricsByTrialGuid(String i_trialGuid) {
    // Each public query creates its own test console AM and releases it in finally, so no AM
    // outlives the call.
    TestConsoleAMImpl am = null;
    List<TaasMetric> ret = new ArrayList<TaasMetric>();
    try {
      am = TCMServiceHelper.createTestConsoleAM();
      // query the trial metrics for this trial and populate the drop down list
      TrialMetricsSummaryVOImpl metricsSummaryVO = (TrialMetricsSummaryVOImpl) am.getTrialMetricsSummaryVO();
      // Replaces any earlier where clause on this shared view object before the query runs.
      metricsSummaryVO.setWhereClause(" TRIAL_GUID = :trialGuid");
      setNamedWhereClauseParam(metricsSummaryVO, "trialGuid", i_trialGuid);
      metricsSummaryVO.executeQuery();
      // Returns an empty list when the trial has no metrics.
      while (metricsSummaryVO.hasNext()) { // populate the metric list
        TrialMetricsSummaryVORowImpl rowImpl = (TrialMetricsSummaryVORowImpl) metricsSummaryVO.next();
        TaasMetric metric = new TaasMetric();
        // populate TaasMetric from rowimpl
        loadTaasMetric(metric, rowImpl);
        ret.add(metric);
      }
    } finally {
      if (am != null) {
        TCMServiceHelper.releaseTestConsoleAM(am);
      }
    }
    return ret;
  }
  
  /**
   * Retrive metric by metric id
   * @param i_metricId trial metric id
   * @return TaasMetric represents trial metric 
   */
  public TaasMetric getMetricByTrialMetricId(Long i_metricId) {
    TestConsoleAMImpl am = null;
    TaasMetric ret = null;
    try {
      am = TCMServiceHelper.createTestConsoleAM();
      // query the trial metric with this id
      TrialMetricsSummaryVOImpl metricsSummaryVO = (TrialMetricsSummaryVOImpl) am.getTrialMetricsSummaryVO();
      metricsSummaryVO.setWhereClause(" TRIAL_METRIC_ID = :metricId");
      setNamedWhereClauseParam(metricsSummaryVO, "metricId", i_metricId);
      metricsSummaryVO.executeQuery();
      // Only the first row is read; returns null when no metric has this id.
      if (metricsSummaryVO.hasNext()) { // only getting one row
        TrialMetricsSummaryVORowImpl rowImpl = (TrialMetricsSummaryVORowImpl) metricsSummaryVO.next();
        ret = new TaasMetric();
        // populate TaasMetric from rowimpl
        loadTaasMetric(ret, rowImpl);
      }
    } finally {
      if (am != null) {
        TCMServiceHelper.releaseTestConsoleAM(am);
      }
    }
    return ret;
  }
  
  /**
   * 
   * Get metric values for trial metric id
   * @param i_metricId trial metric id
   * @return list of TaaS metric values
   * @throws TestConsoleException
   */
  public List<TaasMetricValue> listMetricValuesByTrialMetricId(Long i_metricId) throws TestConsoleException {
    TaasMetric metric = getMetricByTrialMetricId(i_metricId);
    if (metric != null) {
      int trialStatus = metric.getTrialStatus();
      // Statuses below ERROR_PREPARING_DATA read live values from the grid control data; all
      // others read the values stored for the trial.
      if (trialStatus < TrialStatus.ERROR_PREPARING_DATA.getTrialStatusIntvalue().intValue()) {// reports not complete, pull the data from the GC
        return listGCMetricValues(metric.getTrialId(), metric.getTrialMetricId(), metric.getTargtGuid(), metric.getMetricColumnId(), metric.getMetricColumnLabel());
      } else { // for all other statuses pull data from trial metrics
        return listTrialMetricValuesByTrialMetricId(metric);
      }
    }
    // An unknown metric id gives an empty list rather than null.
    return Collections.emptyList();
  }
  
  /**
   * 
   * Retrieve metric value for Trial using i_taasMetric
   * @param i_taasMetric
   * @return list of TaaS metric values
   */
  private List<TaasMetricValue> listTrialMetricValuesByTrialMetricId(TaasMetric i_taasMetric) {
    TestConsoleAMImpl am = null;
    List<TaasMetricValue> ret = new ArrayList<TaasMetricValue>();
    try {
      if (i_taasMetric != null) {
        am = TCMServiceHelper.createTestConsoleAM();
        // The trial is found by id and then scanned for the one metric whose id matches.
        TrialVORow trialRow = am.findTrialById(i_taasMetric.getTrialId());// get trial using helper method

        RowIterator rowIt = trialRow.getTrialMetrics();
        while (rowIt.hasNext()) {// get metrics for trial
          TrialMetricsVORow metricRow = (TrialMetricsVORow) rowIt.next();
          // Rows with a null id are skipped so that longValue is never called on null.
          if (metricRow.getTrialMetricId() != null && (metricRow.getTrialMetricId().longValue() == i_taasMetric.getTrialMetricId().longValue())) {
            RowIterator valRowIt = metricRow.getTrialMetricVals();
            while (valRowIt.hasNext()) { // populate data for the report
              TrialMetricValsVORowImpl metricValRow = (TrialMetricValsVORowImpl) valRowIt.next();
              TaasMetricValue metricValue = new TaasMetricValue();
              metricValue.setTrialMetricId(i_taasMetric.getTrialMetricId());
              metricValue.setMetricColumnLabel(i_taasMetric.getMetricColumnLabel());
              // Collection time and value must be non-null here, or the conversions throw
              // NullPointerException.
              metricValue.setCollectionDate(metricValRow.getCollectionTimeUtc().timestampValue());
              metricValue.setMetricValue(metricValRow.getMetricValue().doubleValue());
              ret.add(metricValue);
            }
          }
        }
      }
    } finally {
      if (am != null) {
        TCMServiceHelper.releaseTestConsoleAM(am);
      }
    }
    return ret;
  }

  /**
   * 
   * Gets Metric values using the Grid Control AM 
   * @param i_trialId
   * @param i_metricId
   * @param i_targetGuid
   * @param i_metricColumnId
   * @param i_metricColumnLabel
   * @return list of TaaS metric values
   * @throws TestConsoleException
   */
  private List<TaasMetricValue> listGCMetricValues(Long i_trialId, Long i_metricId, String i_targetGuid, Long i_metricColumnId, String i_metricColumnLabel)
                                                         throws TestConsoleException {
    TaasReportAMImpl taasReportAM = null;
    List<TaasMetricValue> ret = new ArrayList<TaasMetricValue>();
    try {
      // Root AM created here, which makes this method responsible for releasing it.
      taasReportAM = (TaasReportAMImpl) Configuration.createRootApplicationModule("oracle.sysman.ssa.taas.model.report.am.TaasReportAM", "TaasReportAMLocal");
      CloudTestConsoleSearchManager tcm = new CloudTestConsoleSearchManager();
      Trial trial = tcm.getTrial(i_trialId);
      Date startTime = trial.getStartTime();
      // Starts one hour before trial start, for example a start of 10:00 queries from 09:00
      // onward.
      EMDate startTimeUtc = new EMDate(new Date(startTime.getTime() - (3600000))); // start time less an hour 
      
      // get all values from gc = trial run has probably not finished yet and we want to show as much as possible
      ViewObject gcMetricValVo = taasReportAM.getGCTargetMetricValuesVO();
      // Clearing first means the new clause replaces any earlier one on the view object rather
      // than being combined with it.
      gcMetricValVo.setWhereClause(null);
      gcMetricValVo.setWhereClause("ENTITY_GUID = :targetGuid and METRIC_COLUMN_ID= :metricColumnId and COLLECTION_TIME_UTC >= :collectionTimeUtc and VALUE is not NULL");
      // Each bind must be defined before it is set, otherwise setNamedWhereClauseParam fails for
      // an unknown name.
      gcMetricValVo.defineNamedWhereClauseParam("targetGuid", null, null);
      gcMetricValVo.setNamedWhereClauseParam("targetGuid", i_targetGuid);
      gcMetricValVo.defineNamedWhereClauseParam("metricColumnId", null, null);
      gcMetricValVo.setNamedWhereClauseParam("metricColumnId", i_metricColumnId);
      gcMetricValVo.defineNamedWhereClauseParam("collectionTimeUtc", null, null);
      gcMetricValVo.setNamedWhereClauseParam("collectionTimeUtc", startTimeUtc);
      gcMetricValVo.executeQuery();
      while (gcMetricValVo.hasNext()) {
        Row row = gcMetricValVo.next();
        // Rows with a null VALUE are excluded by the query, so doubleValue below does not see
        // null.
        Date collDate = ((EMDate) row.getAttribute("CollectionTimeUtc")).timestampValue();
        oracle.jbo.domain.Number metricVal = (oracle.jbo.domain.Number) row.getAttribute("Value");
        TaasMetricValue metricValue = new TaasMetricValue();
        metricValue.setTrialMetricId(i_metricId);
        metricValue.setMetricColumnLabel(i_metricColumnLabel);
        metricValue.setCollectionDate(collDate);
        metricValue.setMetricValue(metricVal.doubleValue());
        ret.add(metricValue);
      }
    } finally {
      if (taasReportAM != null) {
        Configuration.releaseRootApplicationModule(taasReportAM, false); // need to call this because we are responsible for the lifecycle of this am
      }
    }
    return ret;
  }
  
  /**
   *  Populate metric with values from the summary row impl
   * 
   * @param metric to be populated from rowImpl values
   * @param rowImpl containing values that will be copied to metric
   */
  private void loadTaasMetric(TaasMetric metric, TrialMetricsSummaryVORowImpl rowImpl) {
    // Every column read here must be non-null, or the conversion throws NullPointerException.
    metric.setTrialId(rowImpl.getTrialId().longValue());
    metric.setTrialGuid(rowImpl.getTrialGuid().stringValue());
    metric.setTargtGuid(rowImpl.getTargetGuid().stringValue());
    metric.setTrialMetricId(rowImpl.getTrialMetricId().longValue());
    metric.setMetricColumnId(rowImpl.getMetricColumnId().longValue());
    metric.setMetricColumnLabel(rowImpl.getMetricColumnLabel());
    metric.setMetricColumnLabelNSID(rowImpl.getMetricColumnLabelNlsid());
    metric.setTargetType(rowImpl.getEntityType());
    metric.setTrialStatus(rowImpl.getTrialStatus().intValue());
    // populated localized metric label
    metric.setLcoalizedMerticColumnLabel(OltMetricPaletteService.getDisplayLabel(metric.getTargetType(), null/*metricGroup*/, metric.getMetricColumnLabel(),
                                                                                 metric.getMetricColumnLabelNSID()));
  }
  
  /**
   * Set named where clause params
   * 
   * @param vo to set params on
   * @param paramName name of param
   * @param paramValue value of param
   */
  private void setNamedWhereClauseParam(ViewObjectImpl vo, String paramName, Object paramValue) {
    // Defines the parameter and then binds it; setting a parameter that was never defined would
    // fail.
    vo.defineNamedWhereClauseParam(paramName, null, null);
    vo.setNamedWhereClauseParam(paramName, paramValue);
  }
}
