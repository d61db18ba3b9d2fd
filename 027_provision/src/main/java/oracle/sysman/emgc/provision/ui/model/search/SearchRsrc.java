/*
 * Defines the resource keys that name each search mode and binds them to a localizer over the
 * SearchProperties bundle, so each key's text comes from that bundle. Each key string is the LBL_
 * prefix plus a mode name, matching the entries SearchProperties lists. The constructor is
 * private, so the four static keys here are the only instances.
 */
package oracle.sysman.emgc.provision.ui.model.search;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class SearchRsrc extends ResourceKey
{

  // Package Constants

  private static final String RSRC_BUNDLE = SearchProperties.class.getName();

  /**
   * Built once from the bundle's class name and the class loader that loaded SearchProperties.
   * Every SearchRsrc key shares it through getMessageLocalizer.
   */
  static final MessageLocalizer LOCALIZER = MessageLocalizer.createMessageLocalizer(
                                                                                    RSRC_BUNDLE,
                                                                                    SearchProperties.class.getClassLoader());

  private static final String LBL_PREFIX = "LBL_"; //$NON-NLS-1$

  static final String LBL_NO_SEARCH_KEY = LBL_PREFIX + "NoSearch"; //$NON-NLS-1$

  static final String LBL_SIMPLE_SEARCH_BUTTON_KEY =
    LBL_PREFIX + "SimpleSearch"; //$NON-NLS-1$

  static final String LBL_ADV_SEARCH_BUTTON_KEY =
      LBL_PREFIX + "AdvancedSearch"; //$NON-NLS-1$

  static final String LBL_TREE_BROWSE_BUTTON_KEY =
    LBL_PREFIX + "TreeBrowse"; //$NON-NLS-1$

  /**
   * Search Mode - no search
   */
  static final ResourceKey SEARCH_MODE_NONE = new SearchRsrc(LBL_NO_SEARCH_KEY);

  /**
   * Search Mode - simple (keyword) search
   */
  static final ResourceKey SEARCH_MODE_SIMPLE =
    new SearchRsrc(LBL_SIMPLE_SEARCH_BUTTON_KEY);

  /**
   * Search Mode - advanced search
   */
  static final ResourceKey SEARCH_MODE_ADV =
      new SearchRsrc(LBL_ADV_SEARCH_BUTTON_KEY);

  /**
   * Search Mode - browse tree
   */
  static final ResourceKey SEARCH_MODE_BROWSE = 
    new SearchRsrc(LBL_TREE_BROWSE_BUTTON_KEY);

  // Private Constructor
  private SearchRsrc(final String key)
  {
    super(key);
  }

  @Override
  protected final MessageLocalizer getMessageLocalizer()
  {
    return LOCALIZER;
  }

}
