/*
 * Localizes a metric label by calling a label method, via reflection, on a utility class loaded by
 * name, passing the client locale, target type, default label and metric ID. The method and an
 * instance of the class are resolved once and cached in static fields. Any failure, including the
 * class being absent from the classpath, is logged, and the default label is returned.
 */
package oracle.sysman.platform.metrics.util.internal;

import java.lang.reflect.Method;
import java.util.Locale;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;

public class EmbeddedNLSService {

	private static final Logger log = ExecutionContext.getLogger(EmbeddedNLSService.class);

	private static final String TARGET_METRIC_UTIL_CLASS = "oracle.sysman.emSDK.util.mtrx.TargetMetricUtil";
	private static final String TARGET_METRIC_UTIL_METHOD_NAME = "getLocalizedLabel";

	private static volatile Method embeddedNlsMethod = null;
	private static Object embeddedNlsUtilInstance = null;

	public static String getLocalizedMetricLabel(String targetType, String defaultLabel,
			String metricInternalId) {

		try {
			if (targetType == null || defaultLabel == null) {
				return defaultLabel;
			}

			Locale locale = ExecutionContext.getClientLocale();

			// This check pairs with the re-check inside the synchronized init. Because the
			// volatile method field is written after the instance field, a reader that sees a
			// non-null method also sees the instance.
			if (embeddedNlsMethod == null) {
				initEmbeddedContext();
			}

			return (String) embeddedNlsMethod.invoke(embeddedNlsUtilInstance, new Object[] { locale,
					targetType, defaultLabel, metricInternalId });
		} catch (Exception ignoreEx) {
			log.warn("getLocalizedLabel: unexpected Exception: errMsg={}", new Object[] { ignoreEx, ignoreEx });
			return defaultLabel;
		}
	}

	// Loads the EM label utility reflectively, once
	private static synchronized void initEmbeddedContext() throws Exception {

		if (embeddedNlsMethod == null) {
			Class<?> clazz = Class.forName(TARGET_METRIC_UTIL_CLASS);
			embeddedNlsUtilInstance = clazz.newInstance();
			embeddedNlsMethod = clazz.getDeclaredMethod(TARGET_METRIC_UTIL_METHOD_NAME,
					new Class[] { Locale.class, String.class, String.class, String.class });
		}
	}

}
