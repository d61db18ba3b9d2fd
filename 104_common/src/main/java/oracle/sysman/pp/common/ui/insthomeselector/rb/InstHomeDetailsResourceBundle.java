/*
 * Supplies the English labels, column headers and messages for the installed home selector through
 * the standard ListResourceBundle lookup. Each key comes from InstHomeDetailsResourceID, and the
 * _en subclass inherits this same table. InstalledHomeUtil loads the bundle by this class's name,
 * which routes every getString call for those keys here.
 */
package oracle.sysman.pp.common.ui.insthomeselector.rb;

import java.util.ListResourceBundle;

/**
 * This is a ListResourceBundle containing keys used in installed home UI
 * control .
 *
 */
public class InstHomeDetailsResourceBundle extends ListResourceBundle
{
  /**
   * return the resource bundle as a 2 dimensional array conatining resource
   * strings/messages
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so a caller that changes it would
    // change the text for every user of the bundle.
    return contents;
  }

  /**
   * Each row pairs one key with its display text, and ListResourceBundle rejects a null key or
   * value. Every constant in InstHomeDetailsResourceID has a row here, so a newly added key also
   * needs a row.
   */
  static final Object[][] contents =
    {
      { InstHomeDetailsResourceID.SRCH_FIELD_LBL_NAME, "Search Column" },
      { InstHomeDetailsResourceID.SRCH_VALUE_LBL_NAME, "Value"},
      { InstHomeDetailsResourceID.SIMPLE_SEARCH, "Search"},
      { InstHomeDetailsResourceID.HOME_LOCATION, "Home Location"},
      { InstHomeDetailsResourceID.PLATFORM, "Platform"},
      { InstHomeDetailsResourceID.HOST_NAME, "Host"},
      { InstHomeDetailsResourceID.COL_SEL_ORACLE_HOME, "Select"},
      { InstHomeDetailsResourceID.COL_HOST_NAME, "Host"},
      { InstHomeDetailsResourceID.COL_HOME_LOC, "Home Location"},
      { InstHomeDetailsResourceID.COL_PLATFORM, "Platform"},
      { InstHomeDetailsResourceID.COL_PRODUCT, "Products"},
      { InstHomeDetailsResourceID.SEARCH_HOMES_BTN, "Go"},
      { InstHomeDetailsResourceID.ORACL_HOME_TBL_EMPTY_TXT, "No homes found. Either no search was performed or no homes matched the search criteria. "},
      { InstHomeDetailsResourceID.INST_HOMESEL_HDR_TXT, "Select an existing Oracle Home"},
      { InstHomeDetailsResourceID.INST_HOMESEL_TIP_TEXT, "Select an Oracle Home you want to clone. Restricting the criteria may help you narrow down your search."},
      { InstHomeDetailsResourceID.ORACL_HOME_EXCEED_LIMITATION_TXT, "There are more than 100 homes registered with the EM, Please use the filter to narrow down the search result."}

     };
}
