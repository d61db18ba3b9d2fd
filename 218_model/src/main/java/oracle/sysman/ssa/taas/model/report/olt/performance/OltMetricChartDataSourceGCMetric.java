/*
 * Reads EM metric points from the report module's collected metric values view object rather than
 * from the values stored with the trial, starting one hour before the trial began. For each trial
 * metric row that matches the column id and target guid, it rebinds the view object's where
 * clause, runs the query and appends every value under the series key. Both application modules
 * are created for each call and released in finally. Everything else is inherited unchanged.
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
 * OLT Metric Palette Chart Data Source
 *
 */
public class OltMetricChartDataSourceGCMetric extends OltMetricChartDataSource    
{
    
    @Override
    protected void generateEMMetricData( String seriesKey, 
                                         String targetGuid, 
                                         int metricColumnId, 
                                         int trialId )
        throws Exception
    {
        TestConsoleAM am = null;
        TaasReportAMImpl taasReportAM = null;
        try
        {
            am = (TestConsoleAM)Configuration.createRootApplicationModule(
                             "oracle.sysman.ssa.taas.model.testconsole.applicationModule.TestConsoleAM", 
                             "TestConsoleAMLocal");
            
            taasReportAM = (TaasReportAMImpl)Configuration.createRootApplicationModule(
                                         "oracle.sysman.ssa.taas.model.report.am.TaasReportAM", 
                                         "TaasReportAMLocal");
            
            TrialVORow trialRow = am.findTrialById(trialId);
            // The trial row supplies the metric rows, while the start time comes from the trial
            // object returned by the test console manager.
            OltTestConsoleManager  tcm = (OltTestConsoleManager)TestConsoleFactory.createTestConsoleManagerObject(1L);
            OltTrial trial = tcm.getTrial(trialId);
            // Subtracting 60*60*1000 = 3,600,000 ms means a trial that started at 10:00 UTC is
            // read from 09:00 UTC. The query has only this lower bound, so values collected after
            // the trial ended are included too.
            Date startTime = trial.getStartTime();
            // Start 1 hour earlier than trial itself
            EMDate startTimeUtc = new EMDate(new Date(startTime.getTime()-60*60*1000));
            
            RowIterator rowIt = trialRow.getTrialMetrics();
            ViewObject  gcMetricValVo = taasReportAM.getGCTargetMetricValuesVO();
            while( rowIt.hasNext() )
            {
                TrialMetricsVORow metricRow = (TrialMetricsVORow) rowIt.next();
                if( metricColumnId == metricRow.getMetricColumnId().intValue() &&
                    targetGuid.equals( metricRow.getTargetGuid().stringValue() ) )
                {
                    // The view object is shared across matching rows, so the clause is cleared and
                    // every named parameter is defined and set again before each run.
                    gcMetricValVo.setWhereClause(null);
                    // The VALUE is not NULL condition keeps rows without a value out, so
                    // doubleValue below is never called on a missing value.
                    gcMetricValVo.setWhereClause("ENTITY_GUID = :targetGuid and METRIC_COLUMN_ID= :metricColumnId and COLLECTION_TIME_UTC>=:collectionTimeUtc and VALUE is not NULL");
                    gcMetricValVo.defineNamedWhereClauseParam("targetGuid", null, null);
                    gcMetricValVo.setNamedWhereClauseParam("targetGuid", targetGuid);
                    gcMetricValVo.defineNamedWhereClauseParam("metricColumnId", null, null);
                    gcMetricValVo.setNamedWhereClauseParam("metricColumnId", metricColumnId);
                    gcMetricValVo.defineNamedWhereClauseParam("collectionTimeUtc", null, null);
                    gcMetricValVo.setNamedWhereClauseParam("collectionTimeUtc", startTimeUtc);
                    gcMetricValVo.getQuery();
                    gcMetricValVo.executeQuery();
                    
                    // Rows are read straight from the view object after executeQuery, in the order
                    // the query returns them; init sorts them later.
                    while( gcMetricValVo.hasNext() )
                    {
                        Row row = gcMetricValVo.next();
                        // The timestamp attribute uses the same CollectionTimeUtc name as the
                        // trial tables, while the value attribute here is named "Value".
                        Date collDate = ((EMDate)row.getAttribute(ATTR_NAME_METRICTS)).timestampValue();
                        oracle.jbo.domain.Number metricVal = (oracle.jbo.domain.Number)row.getAttribute("Value");
                        m_data.add( new MetricData( seriesKey,
                                                    collDate, 
                                                    Double.valueOf(metricVal.doubleValue()),
                                                    true) );
                    }
                }
            }
        }
        finally
        {
            // Each module is released only if it was created, since an exception can occur before
            // either creation finishes.
            if( am != null )
            {
                Configuration.releaseRootApplicationModule(am, false);
            }
            
            if( taasReportAM != null )
            {
                Configuration.releaseRootApplicationModule(taasReportAM, false);
            }
        }
    }
    
   
}  // End of OltMetricChartDataSourceGCMetric
