/*
 * At servlet startup, init binds each sidb page key to a new controller object in the
 * PageHandlerManager obtained for the servlet context. The shared "sidb/sidbCommon" key is bound
 * first to a DbCommonDummyCtlr, then each page key gets its own controller. A debug line is logged
 * after each page-specific binding.
 */
package oracle.sysman.pp.sidb.ui.intg;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.pp.common.dbcommon.ui.ctlrs.DbCommonDummyCtlr;
import oracle.sysman.pp.sidb.ui.ctlrs.SidbDbConfigPageController;
import oracle.sysman.pp.sidb.ui.ctlrs.SidbDiskGroupNamePopupController;
import oracle.sysman.pp.sidb.ui.ctlrs.SidbPropertyController;
import oracle.sysman.pp.sidb.ui.ctlrs.SidbReviewPageController;
import oracle.sysman.pp.sidb.ui.ctlrs.SidbSrcTgtSelController;

public class SIDBProvisioningIntegration extends Integration
{
  /**
   * Shared log4j category for this class; only debug messages are written through it here.
   */
  public static final org.apache.log4j.Category LOGGER = org.apache.log4j.Category.getInstance(SIDBProvisioningIntegration.class);

  public SIDBProvisioningIntegration()
  {
  }

  /**
   * Each setPageHandler call creates a fresh controller, so one controller object per page key is
   * built for each call of init.
   */
  public void init(javax.servlet.ServletContext aServletContext)
  {
    PageHandlerManager phm = PageHandlerManager.getInstance(aServletContext);

    //Register generic Page controller
    phm.setPageHandler("sidb/sidbCommon", new DbCommonDummyCtlr());

    //register individual page controller
    phm.setPageHandler("sidb/sidbSrcTgtSel", new SidbSrcTgtSelController());
    LOGGER.debug("Ingerated Source selection page");

    phm.setPageHandler("sidb/sidbDbConf", new SidbDbConfigPageController());
    LOGGER.debug("Ingerated db config selection page");

    phm.setPageHandler("sidb/sidbProperties", new SidbPropertyController());
    LOGGER.debug("Ingerated Property page");

    phm.setPageHandler("sidb/sidbReview", new SidbReviewPageController());
    LOGGER.debug("Ingerated review page");

    phm.setPageHandler("sidb/sidbDiskGroupNamePopup", new SidbDiskGroupNamePopupController());
    LOGGER.debug("Ingerated Disk Group Name Popup page");
  }
}
