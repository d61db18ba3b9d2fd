/*
 * Defines the page name strings for the client workflow. Each page has a relative path under
 * "dbclient/" and a full name that adds the "dbreplay/" prefix, which matches DBREPLAY_ROOT.
 */
package oracle.sysman.pp.dbreplay.ui;

public class DBReplayPageNames
{
  public static final String DBREPLAY_ROOT = "dbreplay/";

  public static final String DBREPLAY_CLIENT_SRC_TGT_PAGE_RELATIVE =
      "dbclient/" + "dbclientSrcTgtSel";

  public static final String DBREPLAY_CLIENT_PROPERTY_PAGE_RELATIVE =
      "dbclient/" + "dbclientProperty";

  public static final String DBREPLAY_CLIENT_REVIEW_PAGE_RELATIVE =
      "dbclient/" + "dbclientReview";

  public static final String DBREPLAY_CLIENT_DUMMY_PAGE_RELATIVE =
    "dbclient/" + "dummy";

  /**
   * For example, this evaluates to "dbreplay/dbclient/dbclientSrcTgtSel", the key under which the
   * integration registers the source/target controller.
   */
  public static final String DBREPLAY_CLIENT_SRC_TGT_PAGE =
      "dbreplay/" + DBREPLAY_CLIENT_SRC_TGT_PAGE_RELATIVE;

  public static final String DBREPLAY_CLIENT_PROPERTY_PAGE =
      "dbreplay/" + DBREPLAY_CLIENT_PROPERTY_PAGE_RELATIVE;

  public static final String DBREPLAY_CLIENT_REVIEW_PAGE =
      "dbreplay/" + DBREPLAY_CLIENT_REVIEW_PAGE_RELATIVE;

  public static final String DBREPLAY_CLIENT_DUMMY_PAGE =
    "dbreplay/" + DBREPLAY_CLIENT_DUMMY_PAGE_RELATIVE;

}
