package oracle.sysman.si.pdu.ui.page;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.model.graph.MetricChartDataSourceImpl;
import oracle.sysman.emSDK.model.graph.MetricData;
import oracle.sysman.si.pdu.ui.SiPduUiMsgUtil;

/**
 * This is the data source for PDU graph. Here we change the chart metric name to phase name instead of module or channel
 * 
 */
public class SiPduDataSource extends MetricChartDataSourceImpl
{
	/**
	 * The whole key must match, so at least one character has to come before "Phase", followed by
	 * one whitespace and digits at the end; only the digits are captured.
	 */
	private static final Pattern PHASE_NUMBER_PATTERN = Pattern
			.compile(".+Phase\\s(\\d+)");
	private static final String MSG_KEY_PHASE_LABEL = "PHASE_NUMBER_GRAPH_LABEL";

	@Override
	public List<MetricData> getData(Date startDate, Date endDate)
	{
		List<MetricData> dataList = super.getData(startDate, endDate);
		/**
		 * here we change the default metric name to the phase label
		 */
		for (MetricData data : dataList)
		{
			// Keys that do not end in a phase number are left as they are, so mixed series still
			// keep a label.
			data.setKey(getLabel(data.getKey()));
		}
		return dataList;
	}

	private static String getLabel(String key)
	{
		Matcher m = PHASE_NUMBER_PATTERN.matcher(key);
		if (m.matches())
		{
			// A space is appended to the formatted phase label; keys without a match come back
			// unchanged.
			return MessageFormat.format("{0} ", SiPduUiMsgUtil.getPduFormattedMessage(MSG_KEY_PHASE_LABEL, m.group(1)));
		}
		return key;
	}
	

}
