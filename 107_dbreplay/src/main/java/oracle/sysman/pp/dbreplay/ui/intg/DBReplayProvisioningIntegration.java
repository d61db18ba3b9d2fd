/*
 * Registers controllers for the client workflow pages when the integration is initialised with the
 * servlet context. It gets that context's PageHandlerManager and binds each full page name to a
 * new controller instance. Only the source/target, review and dummy pages get handlers here, and
 * the property page name is not bound in this method.
 */
package oracle.sysman.pp.dbreplay.ui.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.pp.common.dbcommon.ui.ctlrs.DbCommonDummyCtlr;
import oracle.sysman.pp.dbreplay.dbclient.ui.ctlrs.DBReplayClientSrcTgtSelController;
import oracle.sysman.pp.dbreplay.dbclient.ui.ctlrs.DbReplayClientReviewPageController;
import oracle.sysman.pp.dbreplay.ui.DBReplayPageNames;

import org.apache.log4j.Category;

public class DBReplayProvisioningIntegration extends Integration
{
  public static final Category LOGGER = Category
      .getInstance(DBReplayProvisioningIntegration.class);

  public void init(ServletContext context)
  {
    // PageHandlerManager is used to register page handlers.
    PageHandlerManager phm =
        PageHandlerManager.getInstance(context);

    /**
     * DBReplay client workflow pages
     */
    phm.setPageHandler(DBReplayPageNames.DBREPLAY_CLIENT_SRC_TGT_PAGE, new DBReplayClientSrcTgtSelController());
    // Each name is bound to its own controller object, and the dummy page uses the common dummy
    // controller class.
    phm.setPageHandler(DBReplayPageNames.DBREPLAY_CLIENT_REVIEW_PAGE, new DbReplayClientReviewPageController());
    phm.setPageHandler(DBReplayPageNames.DBREPLAY_CLIENT_DUMMY_PAGE, new DbCommonDummyCtlr());
  }
}
