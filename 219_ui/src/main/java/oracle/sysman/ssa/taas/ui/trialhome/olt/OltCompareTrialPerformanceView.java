/*
 * Configures the correlation chart panel on the trial comparison performance tab: it hides the
 * overlay menu and availability item, and on the first binding per page flow disables
 * time-selector auto-update, sets the chart height and registers a time-range listener. Once both
 * trials are set and their session ranges are valid, it shows side 1's session, or the stored
 * comparison range, and overlays side 2 shifted by a time offset. The listener keeps that
 * comparison range in the performance view model and refreshes the header. Failures appear as
 * error dialogs.
 */
package oracle.sysman.ssa.taas.ui.trialhome.olt;

import java.util.Date;

import oracle.sysman.emSDK.model.corrChart.toolbar.CorrChartToolbarModel;
import oracle.sysman.emSDK.model.metricPalette.MetricPaletteService;
import oracle.sysman.emSDK.model.timeRange.TimeRangeEvent;
import oracle.sysman.emSDK.model.timeRange.TimeRangeListener;
import oracle.sysman.emSDK.model.timeSelector.TimeSelectorModel;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.corrChart.UIChartPanel;
import oracle.sysman.emSDK.view.corrChart.UICorrelationChart;
import oracle.sysman.emSDK.view.corrChart.toolbar.CorrChartToolbarView;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

public class OltCompareTrialPerformanceView extends OltTrialPerformanceView
{
    private static final Logger s_logger =  Logger.getLogger(OltCompareTrialPerformanceView.class);
    /**
     * Height applied both as the panel's preferred chart height and to every rendered chart.
     */
    private static final int CHART_HEIGHT = 200;
    
    public OltCompareTrialPerformanceView()
	{
	}
    
    /**
     * Supplies the metric palette service held by the comparison performance view model.
     */
    @Override
    protected MetricPaletteService getMPService() {
    	return OltCompareTrialPerformanceViewModel.getInstance().getOltMPService();
    }

    @Override
    protected void postSetChartPanelBinding(final UIChartPanel chartPanel)
    {    
    	try
    	{

    	CorrChartToolbarView.hookup(chartPanel);
        CorrChartToolbarModel.getInstance().setShowOverlayMenu(false);
        CorrChartToolbarModel.getInstance().setShowAvailabilityItem(false);
        CompareTrialViewModel viewModel = (CompareTrialViewModel) AdfUtil.resolveVariable(CompareTrialViewModel.BEAN_NAME);
        // Guarded by the page-flow flag, so auto-update is disabled and the listener registered
        // once per page flow rather than on every binding.
        if(!viewModel.isDefaultTimeRangeConsumed())
        {
        	TimeSelectorModel.getInstance().setAutoUpdate(false);
        	chartPanel.setPreferredChartHeight(CHART_HEIGHT);
        	viewModel.setDefaultTimeRangeConsumed(true);
        	TimeSelectorModel.getInstance().getViewTimeRange().addTimeRangeListener(new OltCompareViewTimeRangeListener());
        }
        for(UICorrelationChart ucc : chartPanel.getRenderedCharts())
        {
        	ucc.setHeight(CHART_HEIGHT);
        }        
        // Nothing to overlay until both sides have a trial; the chart keeps only the toolbar and
        // height setup.
        if(viewModel.getR1TrialId() == null || viewModel.getR2TrialId() == null)
        	return;
        Date[] dateRange1 = viewModel.getR1OltSession() != null ? new Date[] { viewModel.getR1OltSession().getStartTime(), viewModel.getR1OltSession().getFinishTime()}: null;
        // Side 1's session needs both times and a finish after its start; otherwise an error
        // naming the trial and its range text is shown and no range or overlay is set.
        if(!CompareTrialViewModel.isValidTimeRangeForComparison(dateRange1))
        {      
        	AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, MessageUtil.getDefaultBundleString("TAAS_COMMON_ERROR_SUMMARY", null), MessageUtil.getDefaultBundleString("TAAS_COMPARE_TRIAL_HOME_ERROR_INVALID_TIME_RANGE", viewModel.getR1Trial().getName(), CompareTrialViewModel.getSessionTimeRangeDesc(dateRange1)));
        	return;
        }
        Date[] dateRange2 = viewModel.getR2OltSession() != null ? new Date[] { viewModel.getR2OltSession().getStartTime(), viewModel.getR2OltSession().getFinishTime()}: null;
        if(!CompareTrialViewModel.isValidTimeRangeForComparison(dateRange2))
        {
        	AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, MessageUtil.getDefaultBundleString("TAAS_COMMON_ERROR_SUMMARY", null), MessageUtil.getDefaultBundleString("TAAS_COMPARE_TRIAL_HOME_ERROR_INVALID_TIME_RANGE", viewModel.getR2Trial().getName(), CompareTrialViewModel.getSessionTimeRangeDesc(dateRange2)));
        	return;
        }
        // The default view range is side 1's whole session; a stored comparison start or end
        // overrides each bound on its own.
        Date start = dateRange1[0];
        Date end = dateRange1[1];
        if(OltCompareTrialPerformanceViewModel.getInstance().getCompStart() != null)
        {
            start = OltCompareTrialPerformanceViewModel.getInstance().getCompStart();
        }
        if(OltCompareTrialPerformanceViewModel.getInstance().getCompEnd() != null)
        {
            end = OltCompareTrialPerformanceViewModel.getInstance().getCompEnd();
        }
        chartPanel.getViewTimeRange().setRange(start, end);
        chartPanel.setOverlayMode("timeOffset");
        // overlay the second trial shifted so both trials line up at the same elapsed time
        long revisedStart2  = dateRange2[0].getTime() + (start.getTime() - dateRange1[0].getTime());
        // The offset simplifies to side 1's session start minus side 2's, whatever start was
        // chosen. Example: side 1 starts at 10:00, side 2 at 14:00, view start 10:30;
        // revisedStart2 is 14:30 and the offset is minus four hours.
        chartPanel.setOverlayTimeOffset(start.getTime() - revisedStart2);
        chartPanel.setOverlayName(viewModel.getR2Trial() != null ? viewModel.getR2Trial().getName() : "");
    	}
    	catch(Exception e)
    	{
			// Any failure in this setup is logged as severe and shown as one error dialog instead
			// of being thrown.
			String errMsg =  MessageUtil.getDefaultBundleString("TAAS_COMPARE_TRIAL_HOME_ERROR_UNKNOWN_WITH_CAUSE", e.getLocalizedMessage());
			s_logger.severe(errMsg, e);
    		AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
	                MessageUtil.getDefaultBundleString("TAAS_COMMON_ERROR_SUMMARY", null), errMsg);
    	}        
    }
    
    /**
     * Registered by postSetChartPanelBinding; stores the view range as the comparison range and
     * refreshes the performance header.
     */
    private static class OltCompareViewTimeRangeListener implements TimeRangeListener
    {

		@Override
		public void timeRangeChanged(TimeRangeEvent event)
		{
			Date start = event.getStart();
			Date end = event.getEnd();
			// An event that matches the stored range exactly ends here, so no refresh is
			// triggered.
			if(start.equals(OltCompareTrialPerformanceViewModel.getInstance().getCompStart()) && end.equals(OltCompareTrialPerformanceViewModel.getInstance().getCompEnd()))
				return; // no need to refresh header
			// While either stored bound is unset, the event seeds both bounds from side 1's
			// session times, not from the event's range; with no session both become null.
			if(OltCompareTrialPerformanceViewModel.getInstance().getCompStart() == null ||
					OltCompareTrialPerformanceViewModel.getInstance().getCompEnd() == null)
			{
				CompareTrialViewModel viewModel = (CompareTrialViewModel) AdfUtil.resolveVariable(CompareTrialViewModel.BEAN_NAME);
				Date[] dataRange1 = viewModel.getR1OltSession() != null ? new Date[] { viewModel.getR1OltSession().getStartTime(), viewModel.getR1OltSession().getFinishTime()} : new Date[2];
				OltCompareTrialPerformanceViewModel.getInstance().setCompStart(dataRange1[0]);
				OltCompareTrialPerformanceViewModel.getInstance().setCompEnd(dataRange1[1]);
			}
			else
			{
		        OltCompareTrialPerformanceViewModel.getInstance().setCompStart(start);
		        OltCompareTrialPerformanceViewModel.getInstance().setCompEnd(end);				
			}
	        // Partially refreshes the component with this id so the page shows the new range.
	        AdfUtil.addPartialTarget( "emT:svTrialPerformance:pb1" );			
		}
    	
    }

}
