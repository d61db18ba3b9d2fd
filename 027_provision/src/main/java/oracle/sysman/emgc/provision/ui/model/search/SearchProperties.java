/*
 * Supplies the label text for the search-mode resource keys as a ListResourceBundle, whose lookups
 * read the key-and-text pairs that getContents returns.
 */
package oracle.sysman.emgc.provision.ui.model.search;

import java.util.ListResourceBundle;

/**
 * Defines requisite properties for this package
 */
public class SearchProperties
  extends ListResourceBundle
{
  private static final Object[][] CONTENTS =
  {
    { SearchRsrc.LBL_NO_SEARCH_KEY, "No Search" },
    { SearchRsrc.LBL_SIMPLE_SEARCH_BUTTON_KEY, "Simple Search" },
    { SearchRsrc.LBL_ADV_SEARCH_BUTTON_KEY, "Advanced Search" },
    { SearchRsrc.LBL_TREE_BROWSE_BUTTON_KEY, "Simple Search" }, 
  };

  @Override
  public Object[][] getContents()
  {
    return CONTENTS;
  }
}
