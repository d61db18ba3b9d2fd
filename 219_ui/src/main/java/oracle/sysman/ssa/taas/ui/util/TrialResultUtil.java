/*
 * Maps trial, asset-execution and script-step outcomes to display colors and icons, and formats
 * durations for the UI. Colors are hex strings returned directly. Icons are resolved at call time
 * by evaluating an EL expression through AdfUtil, so the icon methods depend on an ADF context.
 * Each mapping checks the known outcomes in turn and falls back to an empty string.
 */
package oracle.sysman.ssa.taas.ui.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTAssetExecution.Result;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptStepResult;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTTrialResult;

public class TrialResultUtil {
	//#778899 is light slate gray
	public static final String RESULT_STATUS_COLOR_GREEN ="#0ca80f";
	public static final String RESULT_STATUS_COLOR_RED ="#e63201";
	public static final String RESULT_STATUS_COLOR_YELLOW ="#ffda53";
	public static final String RESULT_STATUS_COLOR_GREY ="#778899";
	
	/**
	 * These are EL expressions, not image paths; the icon methods evaluate them to get the actual
	 * image reference.
	 */
	public static final String RESULT_STATUS_ICON_CLEAR ="#{sdk_EmImageMap.eventSeverity[sdk_EventSeverity.CLEAR]}";
	public static final String RESULT_STATUS_ICON_CRITICAL ="#{sdk_EmImageMap.eventSeverity[sdk_EventSeverity.CRITICAL]}";
	public static final String RESULT_STATUS_ICON_WARNING = "#{sdk_EmImageMap.eventSeverity[sdk_EventSeverity.WARNING]}";
	public static final String RESULT_STATUS_ICON_UNKNOWN = "#{sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_UNKNOWN]}";
		

	/**
	 * Failed and aborted both map to red. A null result gets grey, and any other value yields an
	 * empty string so no color is applied.
	 */
	public static String getResultColor(OFTTrialResult result) {
		if (OFTTrialResult.PASSED.equals(result)) {
			return RESULT_STATUS_COLOR_GREEN;
		} else if (OFTTrialResult.FAILED.equals(result)) {
			return RESULT_STATUS_COLOR_RED;
		} else if (OFTTrialResult.ABORTED.equals(result)) {
			return RESULT_STATUS_COLOR_RED;
		} else if (OFTTrialResult.WARNING.equals(result)) {
			return RESULT_STATUS_COLOR_YELLOW;
		} else if (result == null) {
			return RESULT_STATUS_COLOR_GREY;
		} else {
			return "";
		}
	}
	
	/**
	 * Unlike the trial overload there is no grey case: a null result fails every equals check and
	 * yields an empty string.
	 */
	public static String getResultColor(Result result) {
		if (Result.PASSED.equals(result)) {
			return RESULT_STATUS_COLOR_GREEN;
		} else if (Result.FAILED.equals(result)) {
			return RESULT_STATUS_COLOR_RED;
		} else if (Result.ABORTED.equals(result)) {
			return RESULT_STATUS_COLOR_RED;
		} else if (Result.WARNING.equals(result)) {
			return RESULT_STATUS_COLOR_YELLOW;
		}  else {
			return "";
		}
	}
	
	/**
	 * Only passed, failed and warning get a color here; every other value, including null, gets an
	 * empty string.
	 */
	public static String getResultColor(OFTScriptStepResult result) {
		if (OFTScriptStepResult.Passed.equals(result)) {
			return RESULT_STATUS_COLOR_GREEN;
		} else if (OFTScriptStepResult.Failed.equals(result)) {
			return RESULT_STATUS_COLOR_RED;
		} else if (OFTScriptStepResult.Warning.equals(result)) {
			return RESULT_STATUS_COLOR_YELLOW;
		}  else {
			return "";
		}
	}

	/**
	 * Follows the same order as the trial color mapping: failed and aborted share the critical
	 * icon, and null gets the unknown-availability icon.
	 */
	public static String getResultIcon(OFTTrialResult result) {
		if (OFTTrialResult.PASSED.equals(result)) {
			return (String) AdfUtil.evaluateExpression(RESULT_STATUS_ICON_CLEAR, String.class);
		} else if (OFTTrialResult.FAILED.equals(result)) {
			return (String) AdfUtil.evaluateExpression(RESULT_STATUS_ICON_CRITICAL, String.class);
		} else if (OFTTrialResult.ABORTED.equals(result)) {
			return (String) AdfUtil.evaluateExpression(RESULT_STATUS_ICON_CRITICAL, String.class);
		} else if (OFTTrialResult.WARNING.equals(result)) {
			return (String) AdfUtil.evaluateExpression(RESULT_STATUS_ICON_WARNING, String.class);
		} else if (result == null) {
			return (String) AdfUtil.evaluateExpression(RESULT_STATUS_ICON_UNKNOWN, String.class);
		} else {
			return "";
		}
	}
	
	/**
	 * A null result gets an empty string rather than the unknown icon.
	 */
	public static String getResultIcon(Result result) {
		if (Result.PASSED.equals(result)) {
			return (String) AdfUtil.evaluateExpression(RESULT_STATUS_ICON_CLEAR, String.class);
		} else if (Result.FAILED.equals(result)) {
			return (String) AdfUtil.evaluateExpression(RESULT_STATUS_ICON_CRITICAL, String.class);
		} else if (Result.ABORTED.equals(result)) {
			return (String) AdfUtil.evaluateExpression(RESULT_STATUS_ICON_CRITICAL, String.class);
		} else if (Result.WARNING.equals(result)) {
			return (String) AdfUtil.evaluateExpression(RESULT_STATUS_ICON_WARNING, String.class);
		} else {
			return "";
		}
	}
	
	
	public static String getResultIcon(OFTScriptStepResult result) {
		if (OFTScriptStepResult.Passed.equals(result)) {
			return (String) AdfUtil.evaluateExpression(RESULT_STATUS_ICON_CLEAR, String.class);
		} else if (OFTScriptStepResult.Failed.equals(result)) {
			return (String) AdfUtil.evaluateExpression(RESULT_STATUS_ICON_CRITICAL, String.class);
		} else if (OFTScriptStepResult.Warning.equals(result)) {
			return (String) AdfUtil.evaluateExpression(RESULT_STATUS_ICON_WARNING, String.class);
		} else {
			return "";
		}
	}
	
	/**
	 * Returns null for a null value. Otherwise the pattern plus the minimum of one fraction digit
	 * gives exactly one decimal place: 12.34 becomes 12.3 and 5 becomes 5.0. DecimalFormat rounds
	 * half-even by default, so 0.25 becomes 0.2. The separator follows the client locale, so a
	 * German client sees 12,3.
	 */
	public static String formatTimeValue(Double value){
		  String valueString = null;
		  if (value != null) {
	            final DecimalFormatSymbols symbols = new DecimalFormatSymbols(NLSUtil.getClientLocale());
	            final DecimalFormat df = new DecimalFormat("#.#", symbols);
	            df.setMinimumFractionDigits(1);
	            valueString = df.format(value.doubleValue());
	      }
		  return valueString;
	}
}
