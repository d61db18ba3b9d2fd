/*
 * Builds localized discovery UI text and shows it to the user. Lookups take a bundle from
 * ProxyUtil for the locale of the current EM execution context and format it with MessageFormat.
 * When the key is missing or formatting fails, they fall back to bracketed key text from
 * formatMissing. addMessages turns discovered target messages into message dialogs and reports
 * whether any was above notification severity. splitByFixedWidth wraps long text into dash-led
 * lines for the progress handler dialog.
 */
package oracle.sysman.vt.ovca.ui.discovery;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessage;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessageList;

public class ovcaDiscoveryMsgUtil {
    private final static Logger logger = Logger.getLogger(ovcaDiscoveryMsgUtil.class);

    // resource bundle names
    private final static String CORE_DISCOVERY_UI_MSG = "oracle.sysman.core.discovery.ui.CoreDiscoveryUiMsg";
    public final static String OVCA_DISCOVERY_UI_MSG = "oracle.sysman.vt.ovca.ui.discovery.VtOvcadiscoveryUiMsg";
    
    private ovcaDiscoveryMsgUtil() { // util class- prevent from being instantiated
                             }

    /**
     * For messages owned by VT OV component side
     * 
     * @param key resource message key
     * @param parameters optional parameter values for message formatting
     * @return provided resource item formatted with provided parameters
     */
    public static String getVtUiMsg(String key, Object... parameters) {
        ResourceBundle bundle = ProxyUtil.getBundle(OVCA_DISCOVERY_UI_MSG, getLocale());
        return getMessage(key, bundle, logger, parameters);
    }

    /**
     * Method to add only non zero messages. Uses MessageType.NOTIFICATION default severity filter
     * 
     * @param messages
     * @param summary
     */
    public static boolean addMessages(String summary, DiscoveredTargetMessageList messages) {
        return ovcaDiscoveryMsgUtil.addMessages(summary, messages, MessageType.NOTIFICATION);
    }

    public static ResourceBundle getBundle(String bundleName, Locale loc) {
        return ProxyUtil.getBundle(bundleName, loc);
    }

    public static ResourceBundle getBundle(String bundleName) {
        return ProxyUtil.getBundle(bundleName, getLocale());
    }

    /**
     * Builds the fallback text, e.g. key K with parameters 1 and "x" gives "[K|1,x]", and with no
     * parameters "[K]"; null parameters print as "null".
     */
    public static String formatMissing(String key, Object... msgParams) {
        String result = null;
        if (msgParams.length == 0)
            result = '[' + key + ']';
        else {
            StringBuilder bld = new StringBuilder();
            bld.append('[');
            bld.append(key);
            bld.append('|');   
            for (int i = 0; i < msgParams.length; i++) {
                bld.append(String.valueOf(msgParams[i]));
                if (i < msgParams.length - 1)
                    bld.append(',');
            }
            bld.append(']');
            result = bld.toString();           
        }
        return result;
    }
    
    public static String getMessage(String key, ResourceBundle bundle, Logger logger, Object... msgParams) {
        try {
            // getString throws MissingResourceException for an unknown key and MessageFormat
            // throws IllegalArgumentException on a bad pattern; both are logged and replaced by
            // formatMissing text, so these failures still yield a readable string.
            String pattern = bundle.getString(key);
            // With no parameters the raw pattern is returned as is, so quotes and braces in it are
            // not processed by MessageFormat.
            return (msgParams.length == 0) ? pattern : MessageFormat.format(pattern, msgParams);
        } catch (MissingResourceException ex) {
            logger.warning("Missing " + key + ", " + ex.getMessage(), ex);
            return formatMissing(key, msgParams);
        } catch (IllegalArgumentException ex) {
            logger.warning("Formatting failed " + key + ", " + ex.getMessage(), ex);
            return formatMissing(key, msgParams);
        }
    }
    
    /**
     * The result is true when at least one listed message is above NOTIFICATION severity,
     * regardless of the filter passed in; it is computed even when no FacesContext exists and no
     * dialog can be shown.
     */
    public static boolean addMessages(String summary, DiscoveredTargetMessageList messages, MessageType typeFilter) {
        boolean failedResult = false;
        final Locale locale = getLocale();
        for (DiscoveredTargetMessage result : messages.getAboveSeverity(typeFilter)) {
            failedResult |= result.isSeverityAbove(MessageType.NOTIFICATION);
            if( FacesContext.getCurrentInstance()!=null )
                AdfUtil.showMessageDialog(null, result.getPopupMessageTypeValue(), summary, result.getMessage(locale),
                                          false, null);
        }
        return failedResult;
    }

    /**
     * Utly method for displaying error and error message which is displayed in progress handler bottom area
     * 
     * @param ph
     * @param statusMessage
     * @param exception
     */
    public static void error(ProgressHandler ph, String statusMessage, Exception exception) {
        // Logs the exception together with the status text, then shows that text in the progress
        // handler and marks it FAILED.
        logger.severe("Exception: ", statusMessage, exception);
        ph.setCurrentMessage(statusMessage);
        ph.setStatus(ProgressHandler.Status.FAILED);
    }

    /** Core Discovery UI related */
    public static String getCoreDiscoveryUiMsgBundleName() {
        return CORE_DISCOVERY_UI_MSG;
    }

    public static String getSiDiscoveryUiMsgBundleName() {
        return OVCA_DISCOVERY_UI_MSG;
    }

    /**
     * All lookups here use the locale of the current EM execution context.
     */
    public static Locale getLocale() {
        return EMExecutionContext.getExecutionContext().getLocale();
    }

    public static String getCoreMsg(String key) {
        ResourceBundle bundle = ProxyUtil.getBundle(CORE_DISCOVERY_UI_MSG, getLocale());
        return getMessage(key, bundle, logger);
    }

    public static final int DEFAULT_PROGRESS_HANLDER_TEXT_WIDTH = 80;
    
    public static String formatForProgressHandlerDialog(final String msg) {
        // Wraps at 80 characters per line.
        return splitByFixedWidth(msg, DEFAULT_PROGRESS_HANLDER_TEXT_WIDTH);
    }
    /**
     * 
     * @param msg message to be split at whitespaces
     * @param fixedWidth max number of characters per line
     * @return formatted result
     */
    public static String splitByFixedWidth(final String msg, final int fixedWidth) {
        // Null input gives null output rather than an empty string.
        if( msg==null )
            return null;
        
        StringBuilder result = new StringBuilder();
        // Splits on both \n and \r\n; each input line becomes one or more output lines, each
        // ending in '\n'.
        for(String line : msg.split("\\r?\\n")) {
            boolean first = true;
            // Example with width 10 and "hello world again": "hello worl" breaks at its last space
            // to give "- hello", the rest "world again" gives "  world", and the remainder "again"
            // gives "  again".
            while (line.length() > fixedWidth) {
                String sline = line.substring(0, fixedWidth);
                int idx = sline.lastIndexOf(" ");

                // The first chunk of each input line gets the "- " marker and continuation chunks
                // are indented by two spaces.
                if( first ) {
                    result.append("- ");
                } else {
                 result.append("  ");
                }
                // With no space inside the window the text is cut hard at fixedWidth, splitting a
                // long word.
                if (idx == -1) {
                    result.append(sline);
                    line = line.substring(fixedWidth).trim();
                } else {
                    result.append(sline.substring(0, idx));
                    line = line.substring(idx).trim();
                }
                result.append('\n');
                first = false;
            }
            // An input line that is blank, or consumed by the loop, adds nothing, so blank lines
            // are dropped from the output.
            if( !line.isEmpty() ) {
                if( first ) {
                    result.append("- ");
                } else {
                 result.append("  ");
                }
                result.append(line);
                result.append('\n');
            }            
        }
        return result.toString();
    }
    
    /**
     * Add message
     * 
     * @param message
     * @param servirity
     */
    public static void addMessage(String message, FacesMessage.Severity servirity) {
        // Added with a null client id as a global message; outside a Faces request there is no
        // context and the message is dropped.
        FacesMessage fm = new FacesMessage(message);
        fm.setSeverity(servirity);
        FacesContext context = FacesContext.getCurrentInstance();
        if( context!=null )
            context.addMessage(null, fm);
    }

}
