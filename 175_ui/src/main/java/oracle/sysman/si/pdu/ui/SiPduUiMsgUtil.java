package oracle.sysman.si.pdu.ui;

import java.text.MessageFormat;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;

/**
 * This class provides internationalization utilities for the PDU UI.
 * 
 */
public class SiPduUiMsgUtil {

  /**
   * Same bundle name as SiPduUiConstants.SI_PDU_UI_RESOURCE_BUNDLE; the two must stay equal.
   */
  private static final String MSG_BUNDLE_PDU = "oracle.sysman.si.pdu.ui.SiPduUiMsg";

  /** Private constructor which prevents instantiation. */
  private SiPduUiMsgUtil() {
  }
  
  
  /**
   * Formats a key from the PDU UI bundle with the given arguments, using the locale of the current
   * execution context.
   */
  public static String getPduFormattedMessage(String pduBundleKey, Object... args)
  {
    String msg = getFormattedMessage(MSG_BUNDLE_PDU, pduBundleKey, args);
    return msg;
  }
  
  
  /**
   * For a given resource bundle name and key, this utility method returns the associated localized message using the
   * replacement strings provided as input variables.
   * 
   * @param resourceBundleName
   *          the resource bundle name
   * @param resourceBundleKey
   *          the resource bundle message key
   * @param args
   *          the message replacement arguments
   * @return The localized, replacement string message.
   */
  public static String getFormattedMessage(String resourceBundleName, String resourceBundleKey, Object... args)
  {
    // The bundle is looked up per call in the caller's locale; a key missing from the bundle makes
    // getString throw MissingResourceException.
    String pattern=ProxyUtil.getBundle(resourceBundleName, EMExecutionContext.getExecutionContext().getLocale()).getString(resourceBundleKey);
    // MessageFormat placeholders are zero-based, so {0} takes the first of args.
    return MessageFormat.format(pattern, args);
  }
}
