package oracle.sysman.ssa.taas.ui.trialhome.olt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ssa.taas.model.report.olt.summary.ReportView;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

/**
 * Holds report selection state for the OLT trial home: report type, think-time option, caches and
 * the summary report view.
 */
public class ReportsViewModel extends EMObject {

	public static final String							RB_TAAS_TRIALHOME_OLT_REPORT_TYPE_SUMMARY_TEXT	=
																										"TAAS_TRIALHOME_OLT_REPORT_TYPE_SUMMARY_TEXT";
	public static final String							RB_TAAS_TRIALHOME_OLT_REPORT_TYPE_AWR_TEXT	=
																										"TAAS_TRIALHOME_OLT_REPORT_TYPE_AWR_TEXT";

	public static final String							REPORT_TYPE_SESSION						= "sessionReport";
	public static final String							REPORT_TYPE_AWR							= "awrReport";

	private boolean										m_includeThinkTime;
	private ReportView									m_summaryReportView;
	private SummaryReportCache							m_summaryReportCache;
	private AWRReportCache								m_awrReportCache;

	private String										m_reportType;
	/**
	 * Per-instance list despite the s_ prefix, filled once in the constructor with the session and
	 * AWR entries in that order.
	 */
	private List<SelectItem>							s_reportTypeList						=
																										new ArrayList<SelectItem>();

	public ReportsViewModel() {
		SelectItem item = new SelectItem(REPORT_TYPE_SESSION, MessageUtil
				.getDefaultBundleString(RB_TAAS_TRIALHOME_OLT_REPORT_TYPE_SUMMARY_TEXT));
		s_reportTypeList.add(item);
		item = new SelectItem(REPORT_TYPE_AWR, MessageUtil
				.getDefaultBundleString(RB_TAAS_TRIALHOME_OLT_REPORT_TYPE_AWR_TEXT));
		s_reportTypeList.add(item);

		// Defaults are the session report type with think time included.
		m_reportType = REPORT_TYPE_SESSION;
		m_includeThinkTime = true;
		m_summaryReportCache = new SummaryReportCache();
		m_awrReportCache = new AWRReportCache();
	}

	/**
	 * Initialize all report data.
	 */
	public void initializeReportData() {
		m_summaryReportView = getDefaultSummaryReportView();
	}

	/**
	 * Set include think time for summary report.
	 * @param includeThinkTime
	 */
	public void setIncludeThinkTime(boolean includeThinkTime) {
		m_includeThinkTime = includeThinkTime;
	}

	/**
	 * Get include think time for summary report.
	 * @return include think time for summary report.
	 */
	public boolean isIncludeThinkTime() {
		return m_includeThinkTime;
	}

	/**
	 * Set summary report cache.
	 * @param summaryReportCache
	 */
	public void setSummaryReportCache(SummaryReportCache summaryReportCache) {
		m_summaryReportCache = summaryReportCache;
	}

	/**
	 * Get summary report cache.
	 * @return summary report cache.
	 */
	public SummaryReportCache getSummaryReportCache() {
		return m_summaryReportCache;
	}

	/**
	 * Set report type.
	 * @param reportType the type of report required to view; valid values are "sessionReport" and "awrReport".
	 */
	public void setReportType(String reportType) {
		m_reportType = reportType;
	}

	/**
	 * @return the type of report required to view; valid values are "sessionReport" and "awrReport".
	 */
	public String getReportType() {
		return m_reportType;
	}

	/**
	 * @return a List of report type items that is used by SelectOne component.
	 */
	public List<SelectItem> getReportTypeList() {
		return s_reportTypeList;
	}

	/**
	 * Set AWR report cache.
	 * @param awrReportCache
	 */
	public void setAwrReportCache(AWRReportCache awrReportCache) {
		m_awrReportCache = awrReportCache;
	}

	/**
	 * Get AWR report cache.
	 * @return AWR report cache.
	 */
	public AWRReportCache getAwrReportCache() {
		return m_awrReportCache;
	}

	/**
	 * Set summary report view.
	 * @param summaryReportView
	 */
	public void setSummaryReportView(ReportView summaryReportView) {
		m_summaryReportView = summaryReportView;
	}

	/**
	 * Get summary report view.
	 * @return summary report view.
	 */
	public ReportView getSummaryReportView() {
		return m_summaryReportView;
	}

	/**
	 * Builds a summary report view with a fixed first argument of 3 and null second argument, in
	 * the client locale or US when none is known.
	 */
	public static ReportView getDefaultSummaryReportView() {
		// Fall back to the US locale when no client locale is known.
		Locale reportLocale = NLSUtil.getClientLocale();
		if (reportLocale == null) {
			reportLocale = Locale.US;
		}
		return new ReportView(3, null, reportLocale);
	}

}
