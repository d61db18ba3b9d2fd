/*
 * Translates counter display names from load-test reports into the client's language. A fixed
 * table is built once when the class loads. It links each known English counter name to a message
 * id in the model message bundle. The lookup method turns a matched name into localized text
 * through OltI18nUtil and returns any unmatched name unchanged.
 */
package oracle.sysman.ssa.taas.model.report.olt.util;

import java.util.HashMap;
import java.util.Map;

public class OltCounterI18nUtil
{
	/**
	 * Keys are the exact counter names, so matching is case- and space-sensitive: "trans/sec" does
	 * not match "Trans/sec" and comes back as it was given. The map is filled only in the static
	 * block below and only read afterwards.
	 */
	private static final Map<String, String> m_counterNameMapping = new HashMap<String, String>();

	static
	{
		m_counterNameMapping.put("Hits/sec", OltI18nUtil.MSG_ID_COUNTER_HPS_TEXT);
		m_counterNameMapping.put("Kb Rcvd/sec", OltI18nUtil.MSG_ID_COUNTER_KPS_TEXT);
		m_counterNameMapping.put("Number of VUs", OltI18nUtil.MSG_ID_COUNTER_AVU_TEXT);
		m_counterNameMapping.put("Pages Rcvd/sec", OltI18nUtil.MSG_ID_COUNTER_PPS_TEXT);
		m_counterNameMapping.put("Trans Failed/sec", OltI18nUtil.MSG_ID_COUNTER_TFPS_TEXT);
		m_counterNameMapping.put("Trans/sec", OltI18nUtil.MSG_ID_COUNTER_TPS_TEXT);
		m_counterNameMapping.put("VUs with Errors", OltI18nUtil.MSG_ID_COUNTER_VUE_TEXT);
		m_counterNameMapping.put("Min Server Time(sec)", OltI18nUtil.MSG_ID_COUNTER_MST_TEXT);
		m_counterNameMapping.put("Min Kb/Trans", OltI18nUtil.MSG_ID_COUNTER_MNKT_TEXT);
		m_counterNameMapping.put("Avg Performance (sec)", OltI18nUtil.MSG_ID_COUNTER_APS_TEXT);
		m_counterNameMapping.put("Avg Kb/Trans", OltI18nUtil.MSG_ID_COUNTER_AKT_TEXT);
		m_counterNameMapping.put("Trans Failed (WinInet)/sec", OltI18nUtil.MSG_ID_COUNTER_TFWS_TEXT);
		m_counterNameMapping.put("Fastest Performance (sec)", OltI18nUtil.MSG_ID_COUNTER_FPS_TEXT);
		m_counterNameMapping.put("Avg Server Time (sec)", OltI18nUtil.MSG_ID_COUNTER_ASTS_TEXT);
		m_counterNameMapping.put("Avg Pages/Trans", OltI18nUtil.MSG_ID_COUNTER_APT_TEXT);
		m_counterNameMapping.put("Trans Failed (User Test)/sec", OltI18nUtil.MSG_ID_COUNTER_TFUS_TEXT);
		m_counterNameMapping.put("Slowest Performance (sec)", OltI18nUtil.MSG_ID_COUNTER_SPS_TEXT);
		m_counterNameMapping.put("Max Kb/Trans", OltI18nUtil.MSG_ID_COUNTER_MXKT_TEXT);
		m_counterNameMapping.put("Avg Squared Performance", OltI18nUtil.MSG_ID_COUNTER_ASP_TEXT);
		m_counterNameMapping.put("Trans Failed (Internet)/sec", OltI18nUtil.MSG_ID_COUNTER_TFIS_TEXT);
		m_counterNameMapping.put("Avg Hits/Trans", OltI18nUtil.MSG_ID_COUNTER_AHT_TEXT);
		m_counterNameMapping.put("Max Server Time (sec)", OltI18nUtil.MSG_ID_COUNTER_MSTS_TEXT);
	}

	private OltCounterI18nUtil()
	{
	}

	/**
	 * A null name also gets null back, because HashMap.get(null) finds no entry in this table. If
	 * a mapped id is missing from the bundle, the lookup throws a MissingResourceException instead
	 * of falling back to the name.
	 */
	public static String getLocalizedMessageByCounterName(String counterName)
	{
		final String msgId = m_counterNameMapping.get(counterName);
		return msgId == null ? counterName : OltI18nUtil.getLocalizedMessageById(msgId);
	}
}
