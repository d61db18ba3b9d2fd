/*
 * Gathers the page paths of the sidb flow as string constants, each full path built by joining a
 * folder root with a relative page name.
 */
package oracle.sysman.pp.sidb.ui;

/** This interface is for storing the constants related to the page names.
 * 
 *
 */
public interface SIDBPageNames
{
  
  /**
   * Interface fields are implicitly public, static and final; each root ends in a slash so that
   * appending a relative name yields a path such as sidb/sidbOcm.
   */
  static final String COMMON_ROOT                             = "common/";
  
  static final String SIDB_ROOT                               = "sidb/";
  
  /**
   * Relative names carry no folder; they can be used alone or joined to a root further down.
   */
  static final String SIDB_TEST_PAGE_RELATIVE                    = "sidbTest";

  static final String SIDB_SRC_TGT_PAGE_RELATIVE                    = "sidbSrcTgtSel";

  static final String SIDB_SRC_PAGE_RELATIVE                         = "sidbSrcSel";

  static final String SIDB_TGT_PAGE_RELATIVE                           = "sidbtgtSel";

  static final String SIDB_DB_CONF_PAGE_RELATIVE                   = "sidbDbConf";

  static final String SIDB_PROPERTY_PAGE_RELATIVE                     = "sidbProperties";

  static final String SIDB_OCM_PAGE_RELATIVE                     = "sidbOcm";

  static final String SDIB_REVIEW_PAGE_RELATIVE                     = "sidbReview";

  static final String SIDB_DISK_GROUP_NAME_POPUP_RELATIVE                     = "sidbDiskGroupNamePopup";

  static final String SIDB_DUMMY_PAGE_RELATIVE                     = "sidbCommon";
  
  static final String TARGET_SELECTOR_SEARCH_TARGET_PAGE_RELATIVE             = "targetsel/searchTarget";

  /**
   * Joined at compile time: SIDB_ROOT plus sidbTest gives sidb/sidbTest.
   */
  static final String SIDB_TEST_PAGE                           = SIDB_ROOT + SIDB_TEST_PAGE_RELATIVE;

  static final String SIDB_SRC_TGT_SEL_PAGE                           = SIDB_ROOT + SIDB_SRC_TGT_PAGE_RELATIVE;

  static final String SIDB_SRC_SEL_PAGE                                = SIDB_ROOT + SIDB_SRC_PAGE_RELATIVE;

  static final String SIDB_TGT_SEL_PAGE                                 = SIDB_ROOT + SIDB_TGT_PAGE_RELATIVE;

  static final String SIDB_DB_CONFIG_PAGE                          = SIDB_ROOT + SIDB_DB_CONF_PAGE_RELATIVE;

  static final String SIDB_PROPERTY_PAGE                              = SIDB_ROOT + SIDB_PROPERTY_PAGE_RELATIVE;

  static final String SIDB_OCM_PAGE                              = SIDB_ROOT + SIDB_OCM_PAGE_RELATIVE;
  
  /**
   * Built from SDIB_REVIEW_PAGE_RELATIVE, spelled as declared, giving sidb/sidbReview.
   */
  static final String SIDB_REVIEW_PAGE                              = SIDB_ROOT + SDIB_REVIEW_PAGE_RELATIVE;

  static final String SIDB_DUMMY_PAGE                              = SIDB_ROOT + SIDB_DUMMY_PAGE_RELATIVE;
  
  /**
   * Written out in full rather than built from a root, pointing into a provcommon folder.
   */
  static final String INTERMEDIATE_PAGE                          = "provcommon/ProvCommonIntermediate";

  /**
   * The only full path under COMMON_ROOT; it resolves to common/targetsel/searchTarget.
   */
  static final String TARGET_SELECTOR_SEARCH_TARGET_PAGE                =  COMMON_ROOT + TARGET_SELECTOR_SEARCH_TARGET_PAGE_RELATIVE;

  static final String DISK_GROUP_NAME_POPUP_PAGE                = SIDB_ROOT + SIDB_DISK_GROUP_NAME_POPUP_RELATIVE;
}
