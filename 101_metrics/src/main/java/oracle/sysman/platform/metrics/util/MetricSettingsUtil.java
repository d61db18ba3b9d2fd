/*
 * Builds sentinel threshold settings and decides whether a row's key values satisfy the key
 * patterns stored in a MetricSettings object. keyPatternsMatch walks the keys by position,
 * comparing pattern i with value i either exactly or as a LIKE-style pattern in which an unescaped
 * percent sign is a wildcard and a backslash escapes a literal percent or backslash. Wildcard
 * patterns become anchored regular expressions that are saved on the same MetricSettings object,
 * keyed by the raw pattern text, so later rows reuse the compiled Pattern. Diagnostic output goes
 * through trace, which is switched off.
 */
package oracle.sysman.platform.metrics.util;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.metrics.model.MetricKeyValue;
import oracle.sysman.platform.metrics.model.MetricSettings;

/**
 * Helpers for metric settings: the undefined sentinel and matching of key
 * patterns against key values.
 */
public class MetricSettingsUtil {
    private static final Logger log = ExecutionContext.getLogger(MetricSettingsUtil.class);

    /**
     * Regex for a literal two-character backslash pair; the \Q and \E quoting makes replaceAll
     * match it verbatim.
     */
    private static final String QUOTED_ESCAPED_BACKSLASH = "\\Q\\\\\\E";
    private static final String ESCAPED_BACKSLASH = "\\\\";
    /**
     * This and MASKED_PERCENT stand in for escaped sequences while the pattern is split on %; they
     * hold no % and no regex metacharacters, so they survive the split and the later replaceAll
     * calls intact.
     */
    private static final String MASKED_BACKSLASH = "_B_A_C_K_S_L_A_S_H_";
    /**
     * Used as replaceAll replacement text, where a lone backslash is an escape, so these two
     * characters produce one literal backslash.
     */
    private static final String BACKSLASH_FOR_REPLACE_ALL_SUBSTITUTION = "\\\\";
    private static final String SPACE = " ";
    private static final String START_REGEX = "^";
    private static final String END_REGEX = "$";
    private static final String QUOTED_ESCAPED_PERCENT = "\\Q\\%\\E";
    private static final String ESCAPED_PERCENT = "\\%";
    private static final String MASKED_PERCENT = "_P_E_R_C_E_N_T_";
    private static final String PERCENT = "%";
    private static final String DOT_STAR = ".*";
    /**
     * Each literal piece is wrapped in \Q and \E so characters such as . or * in a key pattern are
     * matched literally.
     */
    private static final String QUOTE_BEGIN = "\\Q";
    private static final String QUOTE_END = "\\E";
    private static final String UNDEFINED = "UNDEFINED";

    /**
     * Returns a sentinel MetricSettings object with warning threshold, critical
     * threshold and condition operator set to UNDEFINED and one occurrence.
     */
    public static MetricSettings getUndefinedMetricSettings() {
        // A new instance on every call, so a caller may change the returned settings without
        // affecting other callers.
        MetricSettings undefinedMetricSettings = new MetricSettings();
        undefinedMetricSettings.setWarningThreshold(UNDEFINED);
        undefinedMetricSettings.setCriticalThreshold(UNDEFINED);
        undefinedMetricSettings.setConditionOperator(UNDEFINED);
        undefinedMetricSettings.setNumOfOccurrences(1);
        return undefinedMetricSettings;
    }

    /**
     * Returns true only if, for each index i below metricSettings.getNumKeys(), pattern i matches
     * keyValues.get(i) under keyOperator, which must be exactly "Equals" or "Like"; the first
     * mismatch returns false at once. keyValues must hold at least that many entries in key order,
     * or get throws IndexOutOfBoundsException, and a null keyOperator throws NullPointerException
     * once a key is examined. With zero keys the loop never runs and the result is true whatever
     * the operator.
     */
    public static boolean keyPatternsMatch(MetricSettings metricSettings, List<MetricKeyValue> keyValues, String keyOperator) {
        for (int i = 0; i < metricSettings.getNumKeys(); i++) {
            //key pattern from the metric settings
            String keyPatternPart = metricSettings.getKeyPattern(i);
            // Null pattern and null value both become the empty string, so a null pattern equals a
            // null or empty value.
            if (keyPatternPart == null) {
                keyPatternPart = "";
            }
            //actual key value from the current data/key values
            String keyValuePart = keyValues.get(i).getValue();
            if (keyValuePart == null) {
                keyValuePart = "";
            }
            //compare keys exactly
            if (keyOperator.equals("Equals")) {
                if (!keyPatternPart.equals(keyValuePart)) {
                    trace("Equals: numKeys={} key#{} keyPatternPart={} keyValuePart={} matched=false", metricSettings.getNumKeys(), i, keyPatternPart, keyValuePart);
                    return false;
                }
                trace("Equals: numKeys={} key#{} keyPatternPart={} keyValuePart={} matched=true", metricSettings.getNumKeys(), i, keyPatternPart, keyValuePart);
                continue;
            }
            //treat key patterns with % wildcards as a regular expression
            else if (keyOperator.equals("Like")) {
                // Only the exact one-character patterns "%" and " " skip this key; a longer
                // pattern such as "%%" still goes through the regex path.
                if (keyPatternPart.equals(PERCENT) || keyPatternPart.equals(SPACE)) {
                    //everything matches
                    trace("0:keyPatternPart: match everything: {}", keyPatternPart);
                }
                else {
                    //escaped "\\" and "\%" are masked first so that only unescaped % acts as a wildcard
                    String keyPatternPartOriginal = keyPatternPart; //cache key and logging
                    trace("1:keyPatternPart: {}", keyPatternPart);
                    boolean handleEscapedBackslash = false;

                    // Backslash pairs are masked before percent escapes so that in a pattern like
                    // a\\% the pair is consumed first and the trailing % stays a wildcard instead
                    // of being read as an escaped percent.
                    if(keyPatternPart.contains(ESCAPED_BACKSLASH)) {
                        handleEscapedBackslash = true;
                        keyPatternPart = keyPatternPart.replaceAll(QUOTED_ESCAPED_BACKSLASH, MASKED_BACKSLASH);
                        trace("2:keyPatternPart: {}", keyPatternPart);
                    }
                    boolean handleEscapedPercent = false;
                    if(keyPatternPart.contains(ESCAPED_PERCENT)) {
                        handleEscapedPercent = true;
                        // Example: 50\% becomes 50 followed by the percent mask, which contains no
                        // %, so the exact-compare branch below restores it to 50% and compares it
                        // with the value.
                        keyPatternPart = keyPatternPart.replaceAll(QUOTED_ESCAPED_PERCENT, MASKED_PERCENT);
                        trace("3: keyPatternPart: {}", keyPatternPart);
                    }

                    if(keyPatternPart.contains(PERCENT)) {
                        // Looked up by the unmasked original text, the same key used when saving
                        // below.
                        Pattern pattern = metricSettings.fetchRegexPatternFromCache(keyPatternPartOriginal);
                        if(pattern == null) {
                            //now build the regex string by handling each non-% part
                            StringBuilder buf = new StringBuilder();
                            buf.append(START_REGEX);
                            // split keeps an empty first piece for a leading % and drops trailing
                            // empty pieces, and the loop skips empty pieces, so wildcards at
                            // either end are added explicitly here and after the loop.
                            if(keyPatternPart.startsWith(PERCENT)) {
                                buf.append(DOT_STAR);
                            }
                            // Example: db%prod splits to [db, prod] and builds ^\Qdb\E.*\Qprod\E$;
                            // %abc% splits to [, abc] and builds ^.*\Qabc\E.*$; a%%b gives an
                            // empty middle piece that is skipped, leaving a single .* between a
                            // and b.
                            String[] nonPercentParts = keyPatternPart.split(PERCENT);
                            for(int j = 0; j < nonPercentParts.length; j++) {
                                if(!"".equals(nonPercentParts[j])) {
                                    String nonPercentPart = nonPercentParts[j];
                                    trace("1: nonPercentPart[{}]={}", j, nonPercentPart);
                                    // Placeholders are restored only inside each literal piece,
                                    // after the split, so an escaped percent ends up as a literal
                                    // % inside \Q...\E rather than as a split point.
                                    if(handleEscapedPercent) {
                                        nonPercentPart = nonPercentPart.replaceAll(MASKED_PERCENT, PERCENT);
                                        trace("2: nonPercentPart[{}]={}", j, nonPercentPart);
                                    }
                                    if(handleEscapedBackslash) {
                                        nonPercentPart = nonPercentPart.replaceAll(MASKED_BACKSLASH, BACKSLASH_FOR_REPLACE_ALL_SUBSTITUTION);
                                        trace("3: nonPercentPart[{}]={}", j, nonPercentPart);
                                    }
                                    buf.append(QUOTE_BEGIN).append(nonPercentPart).append(QUOTE_END);
                                    // Adds .* between pieces but not after the last one; a
                                    // trailing wildcard comes from the endsWith check instead.
                                    if(j + 1 < nonPercentParts.length) {
                                        buf.append(DOT_STAR);
                                    }
                                }
                            }
                            if(keyPatternPart.endsWith(PERCENT)) {
                                buf.append(DOT_STAR);
                            }
                            buf.append(END_REGEX);
                            String regex = buf.toString();

                            trace("keyPatternsMatch: regex={} keyPatternPartOriginal={}", regex, keyPatternPartOriginal);

                            // Compiled once per distinct original pattern text and saved on this
                            // MetricSettings object, so later calls with the same settings skip
                            // the build.
                            pattern = Pattern.compile(buf.toString());
                            metricSettings.saveRegexPatternToCache(keyPatternPartOriginal, pattern);
                        } // else previously cached pattern is used

                        Matcher matcher = pattern.matcher(keyValuePart);
                        // find is used, but the ^ and $ anchors force the whole value to match, so
                        // db%prod accepts db01prod and rejects xdb01prod.
                        boolean matched = matcher.find();
                        trace("keyPatternsMatch: matched={} keyPatternPartOriginal={} keyValuePart={}", matched, keyPatternPartOriginal, keyValuePart);
                        if(!matched) {
                            return false;
                        }
                    }
                    else {
                        //no wildcard: unmask escaped characters and compare exactly
                        trace("4: keyPatternPart: {}", keyPatternPart);
                        if(handleEscapedPercent) {
                            keyPatternPart = keyPatternPart.replaceAll(MASKED_PERCENT, PERCENT);
                            trace("5: keyPatternPart: {}", keyPatternPart);
                        }
                        if (handleEscapedBackslash) {
                            keyPatternPart = keyPatternPart.replaceAll(MASKED_BACKSLASH, BACKSLASH_FOR_REPLACE_ALL_SUBSTITUTION);
                            trace("6: keyPatternPart: {}", keyPatternPart);
                        }
                        // Exact, case-sensitive comparison after escapes are resolved; for example
                        // the pattern a\\b equals the value a\b.
                        if(!keyPatternPart.equals(keyValuePart)) {
                            trace("keyPatternsMatch: matched=false keyPatternPart={} keyPatternPartOriginal={} keyValuePart={}", keyPatternPart, keyPatternPartOriginal, keyValuePart);
                            return false;
                        }
                        trace("keyPatternsMatch: matched=true keyPatternPart={} keyPatternPartOriginal={} keyValuePart={}",
                              keyPatternPart, keyPatternPartOriginal, keyValuePart);
                    }
                }
            } else {
                // Any other operator fails the match, including different letter case; with zero
                // keys this branch is never reached.
                log.error("Unsupported keyOperator: {}", keyOperator);
                return false;
            }
        }
        //all the keys match
        return true;
    }


    /**
     * The constant false keeps trace silent; returning true would send every trace message to
     * log.debug with its placeholders filled.
     */
    private static boolean isTraceEnabled() {
        //tracing is switched off
        return false;
    }
    /**
     * Arguments are still evaluated and packed into the varargs array, with ints boxed, on every
     * call even while tracing is off.
     */
    private static void trace(String msg, Object ... parameters) {
        if(isTraceEnabled()) {
            log.debug(msg, parameters);
        }
    }
}
