package oracle.sysman.si.discovery.ui.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.application.FacesMessage.Severity;
import javax.faces.context.FacesContext;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessage;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;

/**
 * Resource Bundle Utils, basically all locale operations are delegated to this class.
 *
 */
public class SiDiscoveryMsgUtil {
	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(SiDiscoveryMsgUtil.class);

	/**
	 * Base name of the resource bundle oracle.sysman.core.discovery.ui.CoreDiscoveryUiMsg
	 */
	private static final String CORE_DISCOVERY_UI_MSG = "oracle.sysman.core.discovery.ui.CoreDiscoveryUiMsg";
	/**
	 * Base name of the resource bundle oracle.sysman.si.discovery.ui.SiDiscoveryUiMsg
	 */
	public static final String SI_DISCOVERY_UI_MSG = "oracle.sysman.si.discovery.ui.SiDiscoveryUiMsg";

	/**
	 * Private ctor, this class cannot be instantiated.
	 */
	private SiDiscoveryMsgUtil() {
		super();
	}

	/**
	 * Fetch the bundle with specific locale
	 *
	 * @param msgBundleName the base name of the bundle
	 * @param locale the locale
	 * @return the resolved bundle
	 */
	public static ResourceBundle getBundle(final String msgBundleName, final Locale locale) {
		return ProxyUtil.getBundle(msgBundleName, locale);
	}

	/**
	 * Fetch the bundle with the locale of the current execution context
	 *
	 * @param msgBundleName the base name of the bundle
	 * @return the resolved bundle
	 */
	public static ResourceBundle getBundle(final String msgBundleName) {
		return ProxyUtil.getBundle(msgBundleName, getLocale());
	}


	/**
	 * Builds a placeholder text "[key|param1,param2]" for a message that could not be resolved.
	 */
	public static String formatMissing(String key, Object... params){
		// For key "a" and params 1 and null, this gives "[a|1,null]". With no params it gives
		// "[a]".
		if (params.length == 0){
			return "[" + key + "]";
		}
		StringBuilder bld = new StringBuilder();
		bld.append('[').append(key).append('|');
		for(int i=0;i<params.length;i++){
			bld.append(String.valueOf(params[i]));
			if (i < params.length-1){
				bld.append(',');
			}
		}
		bld.append(']');
		return bld.toString();
	}

	/**
	 * Utility method to get a message from the specified bundle.
	 * @param msgBundleName Name of the bundle.
	 * @param key Key of the message.
	 * @param params Parameters to resolve the variables.
	 * @return resolved message text.
	 */
	public static String getMessage(final String msgBundleName, final String key, final Object... params) {
		ResourceBundle bundle = getBundle(msgBundleName);
		return getMessage(bundle, key, logger, params);
	}

	public static String getMessage(final String msgBundleName, final String key, final Logger llogger, final Object... params) {
		ResourceBundle bundle = getBundle(msgBundleName);
		return getMessage(bundle, key, llogger, params);
	}

	public static String getMessage(final ResourceBundle bundle, final String key, final Logger llogger, final Object... params) {

		try {
			final String pattern = bundle.getString(key);
			// Without params, the raw pattern is returned untouched, so apostrophes and braces in
			// it are not treated as MessageFormat syntax. With params, single quotes in the
			// pattern must be doubled.
			return params.length==0? pattern: MessageFormat.format(pattern,params);
		} catch (MissingResourceException ex) {
			llogger.warning("Missing " + key + ", " + ex.getMessage(), ex);
			return formatMissing(key, params);
		}catch(IllegalArgumentException ex){
			llogger.warning("Formatting failed " + key + ", " + ex.getMessage(), ex);
			return formatMissing(key, params);
		}
	}

	/**
	 * Utility method to get a message from CoreDiscoveryUiMsg bundle.
	 * @param key Key of the message.
	 * @return resolved message text.
	 */
	public static String getCoreMsg(final String key) {
		ResourceBundle bundle = SiDiscoveryMsgUtil.getBundle(
				CORE_DISCOVERY_UI_MSG);
		// No params are passed, so the pattern is returned as stored and is not run through
		// MessageFormat.
		return getMessage(bundle, key, logger);
	}

	/**
	 * Utility method to get a message from SiDiscoveryUiMsg bundle.
	 * @param key Key of the message.
	 * @param params Parameters to resolve the variables.
	 * @return resolved message text.
	 */
	public static String getSiUiMsg(final String key, Object... params) {
		ResourceBundle bundle = SiDiscoveryMsgUtil.getBundle(
				SI_DISCOVERY_UI_MSG);
		return getMessage(bundle, key, logger, params);
	}

	/**
	 * Add all messages above severity level from a message list
	 * @param summary Summary of the messages
	 * @param messages The messages to display in a dialog
	 * @param typeFilter Message level filter
	 * @return failed result or not
	 */
	public static boolean addMessages(final String summary,
			final DiscoveredTargetMessageList messages, MessageType typeFilter) {
		boolean failedResult = false;

		// The locale is resolved once and used for every message in the loop.
		Locale locale = getLocale();

		for (DiscoveredTargetMessage result : messages
				.getAboveSeverity(typeFilter)) {

			// The return flag is set only by messages above NOTIFICATION, even when a lower
			// typeFilter also shows lower-level messages.
			failedResult |= result
					.isSeverityAbove(MessageType.NOTIFICATION);

			// Without a faces context, no dialog is shown but the result is still computed. This
			// lets the method run outside a JSF request.
			if (FacesContext.getCurrentInstance() != null){
				AdfUtil.showMessageDialog(result.getPopupMessageTypeValue(),
						summary, result.getMessage(locale));
			}
		}

		return failedResult;
	}

	/**
	 * Add all messages above NOTIFICATION severity level from a message list
	 * @param summary Summary of the messages
	 * @param msgs The messages to display in a dialog
	 * @return failed result or not
	 */
	public static boolean addMessages(final String summary,
			final DiscoveredTargetMessageList msgs) {
		return addMessages(summary, msgs, MessageType.NOTIFICATION);
	}

	/**
	 * Add a message to the faces context
	 * @param msg the message to add
	 * @param severity the severity
	 */
	public static void addMessage(String msg, Severity severity) {

		FacesMessage fm = new FacesMessage(msg);
		fm.setSeverity(severity);

		FacesContext context = FacesContext.getCurrentInstance();
		if (context != null) {
			// A null client id makes this a global message, not one tied to a component. Outside a
			// faces request, the message is silently dropped.
			context.addMessage(null, fm);
		}
	}

	/**
	 * Add a message to the faces context
	 * @param bundleName name of the bundle containing the message
	 * @param key message key
	 * @param severity the severity
	 * @param params params
	 */
	public static void addMessage(String bundleName, String key, Severity severity, Object... params) {

		ResourceBundle bundle = getBundle(bundleName);
		String msg = getMessage(bundle, key, logger, params);
		FacesMessage fm = new FacesMessage(msg);
		fm.setSeverity(severity);

		FacesContext context = FacesContext.getCurrentInstance();
		if (context != null) {
			context.addMessage(null, fm);
		}

	}

	/**
	 * Logs the exception and marks the progress handler as failed.
	 * @param ph progress handler
	 * @param statusMessage the status message to show
	 * @param exception the exception
	 */
	public static void error(final ProgressHandler ph, final String statusMessage, final Exception exception) {
		logger.warning("Exception: ", statusMessage, exception);

		// The status text is wrapped to the dialog width before the handler is marked failed.
		ph.setCurrentMessage(formatForProgressHandlerDialog(statusMessage));
		ph.setStatus(ProgressHandler.Status.FAILED);
	}

	/**
	 * @param messageId the message id.
	 *
	 * @return message to be localized
	 */
	public static LocalizedMessage getSiLocalizedMessage(
			final String messageId) {

		String bundleName = SiDiscoveryMsgUtil.getSiDiscoveryUiMsgBundleName();

		return new LocalizedMessage(bundleName, messageId);
	}

	/**
	 * @param messageId the message id.
	 *
	 * @return message to be localized
	 */
	public static LocalizedMessage getCoreLocalizedMessage(
			final String messageId) {

		String bundleName = getCoreDiscoveryUiMsgBundleName();

		return new LocalizedMessage(bundleName, messageId);
	}

	/**
	 * @return the base name of the bundle of the CoreDiscoveryUiMsg.properties
	 */
	public static String getCoreDiscoveryUiMsgBundleName() {
		return CORE_DISCOVERY_UI_MSG;
	}

	/**
	 * @return the base name of the bundle of the SiDiscoveryUiMsg.properties
	 */
	public static String getSiDiscoveryUiMsgBundleName() {

		String bundleName = SI_DISCOVERY_UI_MSG;

		return bundleName;
	}

	/**
	 * @return the locale of the current execution context
	 */
	public static Locale getLocale() {
		// Every bundle lookup without an explicit locale depends on an execution context being
		// present on the current thread.
		return EMExecutionContext.getExecutionContext().getLocale();
	}

	public static String formatForProgressHandlerDialog(String msg) {
		return splitByFixedWidth(msg, DEFAULT_PROGRESS_HANLDER_TEXT_WIDTH);
	}

	public static final int DEFAULT_PROGRESS_HANLDER_TEXT_WIDTH = 80;

	/**
	 * Wraps each line of the message at word boundaries to the given width,
	 * prefixing the first part of a line with "- " and its continuations with two spaces.
	 */
	public static String splitByFixedWidth(String msg, int width) {
		// Null passes through unchanged. Any other input, even an empty string, returns output in
		// which every emitted line ends with a newline.
		if (msg == null){
			return null;
		}
		StringBuilder result = new StringBuilder();
		// Lines are split on LF or CRLF. A trailing newline yields no extra element, so the result
		// never ends with an empty bullet.
		String[] lines = msg.split("\\r?\\n");
		for (String l : lines) {
			boolean first = true;

			// Each pass emits at most width characters plus a two-character prefix. With width 80,
			// a 170-character line with no spaces becomes 80, 80, then 10 characters.
			while (l.length() > width) {

				String sline = l.substring(0, width);
				int idx = sline.lastIndexOf(" ");
				if (first){
					result.append("- ");
				}else{
					result.append("  ");
				}
				// With no space in the window, the word is cut hard at width. Otherwise the break
				// is at the last space, and trim drops the leading space so the next part starts
				// with a word.
				if (idx == -1){
					result.append(sline);
					l = l.substring(width).trim();
				}else{
					result.append(sline.substring(0, idx));
					l = l.substring(idx).trim();
				}


				result.append('\n');
				first = false;
			}
			// An empty or all-blank input line produces no output, so blank lines are dropped
			// rather than kept as paragraph breaks.
			if (!l.isEmpty()){
				if (first){
					result.append("- ");
				}else{
					result.append("  ");
				}
				result.append(l).append('\n');
			}
		}
		return result.toString();
	}



}
