package oracle.sysman.ssa.service.notifications.email;

import java.util.Locale;

import oracle.sysman.emSDK.util.logging.Logger;

/**
 * SsaFormatEmailMsg holds the format mode and locale of an email notification
 * message, and the message format and service type enums.
 */

public class SsaFormatEmailMsg {

  /**
   * Only HTML changes the body format sent; TEXT and anything else go out as plain text.
   */
  public static enum MsgFormat {
    TEXT, HTML
  };

  public static enum SsaServiceType {
    VT_SERVER, DBAAS, MWAAS
  };

  /**
   * Format mode and locale are fixed at construction.
   */
  private MsgFormat           formatMode;
  private Locale locale;
  
  private static String      quotaExceptionStr = "";

  private static final Logger LOGGER            = Logger.getLogger(SsaFormatEmailMsg.class);

  public SsaFormatEmailMsg(MsgFormat msgFormat, Locale locale) {
    this.formatMode = msgFormat;
    this.locale = locale;
  }
}
