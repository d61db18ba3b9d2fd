/*
 * Returns a localized metric label through EmbeddedNLSService, but falls back to the default label
 * unchanged on null input, when not embedded, or on any exception.
 */
package oracle.sysman.platform.metrics.util;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.metrics.util.internal.EmbeddedNLSService;

public class NLSService {

	private static final Logger log = ExecutionContext.getLogger(NLSService.class);

	public static String getLocalizedMetricLabel(String targetType, String defaultLabel,
			String matrixInternalId) {

		try {
			if (targetType == null || defaultLabel == null) {
				return defaultLabel;
			}
			// Outside the embedded environment no localization source is consulted, so callers get
			// the default label.
			if (!ExecutionContext.isEmbeddedInEM()) {
				return defaultLabel;
			}

			return EmbeddedNLSService.getLocalizedMetricLabel(targetType, defaultLabel, matrixInternalId);
		} catch (Exception ignoreEx) {
			log.warn("getLocalizedLabel: unexpected Exception: errMsg={}", new Object[] { ignoreEx, ignoreEx });
			return defaultLabel;
		}
	}
}
