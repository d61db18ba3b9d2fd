/*
 * Builds chart points for one GC metric of one trial and appends them to the inherited m_data
 * list. It opens two root application modules. It reads the trial's start time and metric rows,
 * then checks each metric row against the requested metric column id and target GUID. For each
 * match it queries the GC metric values view object for non-null values collected from one hour
 * before the trial start. Each result row becomes a MetricData point. Both modules are released in
 * finally, whether the method finishes or throws.
 */
package oracle.sysman.ssa.taas.model.report.olt.performance;

import java.util.Date;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.emSDK.model.graph.MetricData;
import oracle.sysman.ssa.taas.model.report.am.TaasReportAMImpl;
import oracle.sysman.ssa.taas.model.testconsole.applicationModule.common.TestConsoleAM;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleFactory;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTrial;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TrialMetricsVORow;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TrialVORow;

/**
 * Only the EM metric generation step is overridden; the points go into the m_data field inherited
 * from OltMetricChartDataSource123.
 */
public class OltMetricChartDataSourceGCMetric123 extends OltMetricChartDataSource123
{
  /**
   *  Method that generate EM metric data GC metric
   *  
   * @param seriesKey label used in the graph to legend
   * @param targetGuid target guid
   * @param metricColumnId em metric id
   * @param trialId trial id
   * @throws Exception
   */
  @Override
  protected void generateEMMetricData(String seriesKey, String targetGuid, int metricColumnId, int trialId) throws Exception
  {
    // Both are declared outside the try and start as null so the finally block can tell which
    // modules were created. If the first create throws, neither is released.
    TestConsoleAM  am = null;
    TaasReportAMImpl   taasReportAM = null;

    try
    {
      am          = (TestConsoleAM) Configuration.createRootApplicationModule("oracle.sysman.ssa.taas.model.testconsole.applicationModule.TestConsoleAM",
                                                                              "TestConsoleAMLocal");
      taasReportAM = (TaasReportAMImpl)Configuration.createRootApplicationModule("oracle.sysman.ssa.taas.model.report.am.TaasReportAM",
                                                                                 "TaasReportAMLocal");
      // The trial is looked up twice by the same id: the view row supplies the metric rows, and
      // the OltTrial from the manager supplies the start time.
      TrialVORow trialRow = am.findTrialById(trialId);
      OltTestConsoleManager tcm = (OltTestConsoleManager)TestConsoleFactory.createTestConsoleManagerObject(1L);
      OltTrial trial = tcm.getTrial(trialId);

      // Example: a start time of 10:00 gives a lower bound of 09:00. 1*60*60*1000L is 3,600,000
      // ms, and the L suffix keeps the subtraction in long arithmetic.
      Date startTime  = trial.getStartTime();

      //GC metric values are queried from one hour before the trial start
      EMDate startTimeUtc = new EMDate(new Date(startTime.getTime() - 1*60*60*1000L));
      RowIterator rowIt = trialRow.getTrialMetrics();
      ViewObject gcMetricValVo = taasReportAM.getGCTargetMetricValuesVO();

      // Every metric row is tested, and each matching row runs the same query again and appends
      // its points. So m_data gets one copy of the series for each matching row.
      while (rowIt.hasNext())
      {
        TrialMetricsVORow metricRow = (TrialMetricsVORow)rowIt.next();

        // targetGuid must not be null here, because equals is called on it.
        if ((metricColumnId == metricRow.getMetricColumnId().intValue()) && targetGuid.equals(metricRow.getTargetGuid().stringValue()))
        {
          gcMetricValVo.setWhereClause(null);
          // This replaces any earlier where clause on the shared view object. The three colon
          // names are named bind variables filled in just below.
          gcMetricValVo.setWhereClause("ENTITY_GUID = :targetGuid and METRIC_COLUMN_ID= :metricColumnId and COLLECTION_TIME_UTC>=:collectionTimeUtc and VALUE is not NULL");
          // Each bind variable is defined before it is given a value, because
          // setNamedWhereClauseParam sets a parameter that already exists.
          gcMetricValVo.defineNamedWhereClauseParam("targetGuid", null, null);
          gcMetricValVo.setNamedWhereClauseParam("targetGuid", targetGuid);
          gcMetricValVo.defineNamedWhereClauseParam("metricColumnId", null, null);
          gcMetricValVo.setNamedWhereClauseParam("metricColumnId", metricColumnId);
          gcMetricValVo.defineNamedWhereClauseParam("collectionTimeUtc", null, null);
          gcMetricValVo.setNamedWhereClauseParam("collectionTimeUtc", startTimeUtc);
          gcMetricValVo.getQuery();
          // The query runs with the bind values set above, and the loop below walks every returned
          // row.
          gcMetricValVo.executeQuery();

          while (gcMetricValVo.hasNext())
          {
            Row row = gcMetricValVo.next();
            Date collDate = ((EMDate)row.getAttribute("CollectionTimeUtc")).timestampValue();
            // The VALUE is not NULL filter keeps null values out of the results, so doubleValue is
            // called on a real number.
            oracle.jbo.domain.Number metricVal = (oracle.jbo.domain.Number)row.getAttribute("Value");
            m_data.add(new MetricData(seriesKey, collDate, metricVal.doubleValue(), true));
          }
        }
      }
    }
    finally
    {
      // Each release is guarded by a null check, so a module that was never created is skipped.
      if (am != null) Configuration.releaseRootApplicationModule(am, false);
      if (taasReportAM != null) Configuration.releaseRootApplicationModule(taasReportAM, false);
    }
  }
}
