/*
 * Resolves message ids to text in the client's locale. The public id constants name keys in the
 * bundle given by BUNDLE_NAME. A caller such as OltCounterI18nUtil passes one of them to the
 * one-argument lookup, which delegates to the two-argument form. That form picks the locale
 * through getClientLocale, then loads the bundle and reads the key. No state is held between
 * calls, and the bundle is requested again on every lookup.
 */
package oracle.sysman.ssa.taas.model.report.olt.util;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * A util class for OLT localization.
 */
public class OltI18nUtil
{
	/**
	 * Base name passed to ResourceBundle.getBundle. The locale chosen at call time selects the
	 * matching localized variant, with the usual ResourceBundle fallback to less specific
	 * variants.
	 */
	public static final String BUNDLE_NAME = "oracle.sysman.ssa.taas.model.SsaTaasModelMsg";

	public static final String MSG_ID_TRIAL_ERROR_NULL_TRIAL = "TAAS_REPORT_OLT_TRIAL_ERROR_NULL_TRIAL";
	public static final String MSG_ID_TRIAL_ERROR_NULL_OLTSESSION = "TAAS_REPORT_OLT_TRIAL_ERROR_NULL_OLTSESSION";
	public static final String MSG_ID_TRIAL_METRIC_ROOT_OLT = "TAAS_REPORT_OLT_TRIAL_METRIC_ROOT_OLT";
	public static final String MSG_ID_TRIAL_METRIC_ROOT_AWR = "TAAS_REPORT_OLT_TRIAL_METRIC_ROOT_AWR";
	public static final String MSG_ID_TRIAL_METRIC_ROOT_EM = "TAAS_REPORT_OLT_TRIAL_METRIC_ROOT_EM";

	/**
	 * These COUNTER ids are the targets of the counter-name table in OltCounterI18nUtil. Each must
	 * exist as a key in the bundle, or lookups for that counter will throw.
	 */
	public static final String MSG_ID_COUNTER_HPS_TEXT = "TAAS_REPORT_OLT_COUNTER_HPS_TEXT";
	public static final String MSG_ID_COUNTER_KPS_TEXT = "TAAS_REPORT_OLT_COUNTER_KPS_TEXT";
	public static final String MSG_ID_COUNTER_AVU_TEXT = "TAAS_REPORT_OLT_COUNTER_AVU_TEXT";
	public static final String MSG_ID_COUNTER_PPS_TEXT = "TAAS_REPORT_OLT_COUNTER_PPS_TEXT";
	public static final String MSG_ID_COUNTER_TFPS_TEXT = "TAAS_REPORT_OLT_COUNTER_TFPS_TEXT";
	public static final String MSG_ID_COUNTER_TPS_TEXT = "TAAS_REPORT_OLT_COUNTER_TPS_TEXT";
	public static final String MSG_ID_COUNTER_VUE_TEXT = "TAAS_REPORT_OLT_COUNTER_VUE_TEXT";
	public static final String MSG_ID_COUNTER_MST_TEXT = "TAAS_REPORT_OLT_COUNTER_MST_TEXT";
	public static final String MSG_ID_COUNTER_MNKT_TEXT = "TAAS_REPORT_OLT_COUNTER_MNKT_TEXT";
	public static final String MSG_ID_COUNTER_APS_TEXT = "TAAS_REPORT_OLT_COUNTER_APS_TEXT";
	public static final String MSG_ID_COUNTER_AKT_TEXT = "TAAS_REPORT_OLT_COUNTER_AKT_TEXT";
	public static final String MSG_ID_COUNTER_TFWS_TEXT = "TAAS_REPORT_OLT_COUNTER_TFWS_TEXT";
	public static final String MSG_ID_COUNTER_FPS_TEXT = "TAAS_REPORT_OLT_COUNTER_FPS_TEXT";
	public static final String MSG_ID_COUNTER_ASTS_TEXT = "TAAS_REPORT_OLT_COUNTER_ASTS_TEXT";
	public static final String MSG_ID_COUNTER_APT_TEXT = "TAAS_REPORT_OLT_COUNTER_APT_TEXT";
	public static final String MSG_ID_COUNTER_TFUS_TEXT = "TAAS_REPORT_OLT_COUNTER_TFUS_TEXT";
	public static final String MSG_ID_COUNTER_SPS_TEXT = "TAAS_REPORT_OLT_COUNTER_SPS_TEXT";
	public static final String MSG_ID_COUNTER_MXKT_TEXT = "TAAS_REPORT_OLT_COUNTER_MXKT_TEXT";
	public static final String MSG_ID_COUNTER_ASP_TEXT = "TAAS_REPORT_OLT_COUNTER_ASP_TEXT";
	public static final String MSG_ID_COUNTER_TFIS_TEXT = "TAAS_REPORT_OLT_COUNTER_TFIS_TEXT";
	public static final String MSG_ID_COUNTER_AHT_TEXT = "TAAS_REPORT_OLT_COUNTER_AHT_TEXT";
	public static final String MSG_ID_COUNTER_MSTS_TEXT = "TAAS_REPORT_OLT_COUNTER_MSTS_TEXT";

	private OltI18nUtil()
	{
	}

	/**
	 * Throws MissingResourceException if no bundle with that base name is found or the key is
	 * absent from it. No default text is substituted here.
	 */
	public static String getLocalizedMessageById(String bundleName, String messageId)
	{
		final Locale locale = getClientLocale();
		final ResourceBundle rb = ResourceBundle.getBundle(bundleName, locale);
		return rb.getString(messageId);
	}

	public static String getLocalizedMessageById(String messageId)
	{
		return getLocalizedMessageById(BUNDLE_NAME, messageId);
	}

	/**
	 * Falls back to the JVM default locale when the client locale comes back null, so
	 * ResourceBundle.getBundle never receives a null locale, which it would reject with a
	 * NullPointerException.
	 */
	public static Locale getClientLocale()
	{
		Locale locale = NLSUtil.getClientLocale();
		if (locale == null)
		{
			locale = Locale.getDefault();
		}
		return locale;
	}
}
