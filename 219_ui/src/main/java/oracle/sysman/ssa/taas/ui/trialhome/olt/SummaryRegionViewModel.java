/*
 * Holds the display settings of a summary report region: regionPreTask fills them from task-flow
 * parameters, and the page then reads them through the getters and setters. regionPreTask applies
 * defaults for missing parameters, works out how many blank lines pad the page data up to a
 * required count, and returns the outcome "init_model".
 */
package oracle.sysman.ssa.taas.ui.trialhome.olt;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.ssa.taas.model.report.olt.summary.SummaryReport;

public class SummaryRegionViewModel {

	/*
	 * Layout of top transactions.
	 */
	public static final String	LAYOUT_HORIZONTAL		= "horizontal";
	public static final String	LAYOUT_VERTICAL		= "vertical";

	/*
	 * HTML text used to render an extra (blank) line.
	 */
	public static final String	EXTRA_LINE_HTML_TEXT	= "&nbsp;";

	// Region title.
	private String				m_title;

	// Other scenario related values.
	private String				m_layout;
	private boolean				m_includeThinkTime;
	private SummaryReport		m_summaryReport;
	/**
	 * Number of blank lines to add below the page data; never negative after regionPreTask.
	 */
	private int					m_extraPageDataLines;
	private int					m_truncateLength;

	// Counter data.
	@SuppressWarnings("rawtypes")
	private Map					m_counterParameters;

	// Called by the task flow to initialize the region model from its parameters.
	@SuppressWarnings("rawtypes")
	public String regionPreTask(Object title, Object includeThinkTime, Object summaryReport, Object layout,
			Object truncateLength, Object pageDataLines, Object counterParameters) {

		// A null title keeps whatever title was already set.
		if (title != null) {
			m_title = title.toString();
		}
		if (includeThinkTime != null) {
			// The parameter must be a Boolean or the cast fails; null means think time is
			// included.
			m_includeThinkTime = ((Boolean) includeThinkTime).booleanValue();
		} else {
			m_includeThinkTime = true;
		}

		// Summary report.
		if (summaryReport != null) {
			// A null parameter keeps any report already set, and that report then also feeds the
			// line count below.
			m_summaryReport = (SummaryReport) summaryReport;
		}

		// Layout handling.
		if (layout != null && LAYOUT_VERTICAL.equals(layout)) {
			// Only the exact string "vertical" selects vertical; any other value, null included,
			// gives horizontal.
			m_layout = LAYOUT_VERTICAL;
		} else {
			// Default is horizontal.
			m_layout = LAYOUT_HORIZONTAL;
		}

		// Truncation of text.
		if (truncateLength != null) {
			// Must be an Integer; null gives 0.
			m_truncateLength = ((Integer) truncateLength).intValue();
		} else {
			// Default is 0.
			m_truncateLength = 0;
		}

		// Calculate extra (blank) lines.
		int requiredPageLines = 0;
		int actualPageLines = 0;

		if (pageDataLines != null) {
			requiredPageLines = ((Integer) pageDataLines).intValue();
		}
		if (m_summaryReport != null && m_summaryReport.getPageData() != null) {
			actualPageLines = m_summaryReport.getPageData().size();
		}
		// For example, 10 required lines with 7 rows of page data gives 3 blank lines, while 5
		// required with 7 rows gives -2, which is clamped to 0. A null pageDataLines or null page
		// data counts as 0.
		m_extraPageDataLines = requiredPageLines - actualPageLines;
		if (m_extraPageDataLines < 0) {
			m_extraPageDataLines = 0;
		}

		if (counterParameters != null) {
			// Summary counter parameters.
			m_counterParameters = (Map) counterParameters;
		} else {
			// An empty map rather than null, so getCounterParameters returns a map even when no
			// counters were passed.
			m_counterParameters = new HashMap();
		}
		// Outcome string handed back to the task flow after initialization.
		return "init_model";
	}

	// Get and set methods.
	public void setTitle(String title) {
		m_title = title;
	}

	public String getTitle() {
		return m_title;
	}

	public void setIncludeThinkTime(boolean includeThinkTime) {
		m_includeThinkTime = includeThinkTime;
	}

	public boolean isIncludeThinkTime() {
		return m_includeThinkTime;
	}

	public void setSummaryReport(SummaryReport summaryReport) {
		m_summaryReport = summaryReport;
	}

	public SummaryReport getSummaryReport() {
		return m_summaryReport;
	}

	public void setLayout(String layout) {
		m_layout = layout;
	}

	public String getLayout() {
		return m_layout;
	}

	public void setExtraPageDataLines(int extraPageDataLines) {
		m_extraPageDataLines = extraPageDataLines;
	}

	public int getExtraPageDataLines() {
		return m_extraPageDataLines;
	}

	/**
	 * The non-breaking-space text used to render each blank line.
	 */
	public String getExtraLineHtmlText() {
		return EXTRA_LINE_HTML_TEXT;
	}

	@SuppressWarnings("rawtypes")
	public void setCounterParameters(Map counterParameters) {
		m_counterParameters = counterParameters;
	}

	@SuppressWarnings("rawtypes")
	public Map getCounterParameters() {
		return m_counterParameters;
	}

	public void setTruncateLength(int truncateLength) {
		m_truncateLength = truncateLength;
	}

	public int getTruncateLength() {
		return m_truncateLength;
	}

}
