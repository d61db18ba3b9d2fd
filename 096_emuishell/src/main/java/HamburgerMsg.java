/**
 * Default messages of the UI shell menu service (096), looked up by NLSProvider under the bare
 * bundle name "HamburgerMsg" (HamburgerMsgID.HAMBURGER_MSG_BUNDLE), hence in the unnamed package:
 * the keys that the metadata controller and service look up in it, each with a plain text made
 * from its key and one placeholder per argument its calls pass (INVALID_REQUEST is looked up with
 * and without an argument, so it has none).
 */
public class HamburgerMsg extends java.util.ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "HAMBURGER_MENU_NOT_FOUND_MSG", "Hamburger menu not found" },
        { "INVALID_QUERY_PARAM_MESSAGE", "Invalid query param: {0}" },
        { "INVALID_REQUEST", "Invalid request" },
      };
}
