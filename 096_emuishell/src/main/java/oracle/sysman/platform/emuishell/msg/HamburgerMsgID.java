/*
 * Names the message bundle and the message keys that controllers pass to the localized-message
 * lookup when building error responses.
 */
package oracle.sysman.platform.emuishell.msg;

/**
 * Message ids for uifwk rest exceptions
 *
 */
public interface HamburgerMsgID
{
  public static final String HAMBURGER_MSG_BUNDLE = "HamburgerMsg";

  public static final String HAMBURGER_MENU_NOT_FOUND_MSG = "HAMBURGER_MENU_NOT_FOUND_MSG";

  public static final String INVALID_REQUEST = "INVALID_REQUEST";

  public static final String INVALID_QUERY_PARAM_MESSAGE = "INVALID_QUERY_PARAM_MESSAGE";
  
}
