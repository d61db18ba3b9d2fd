/*
 * Registers, when the integration is initialized, the navigation outcome
 * goto_si-storageservercluster-home as the home page for targets of type
 * oracle_si_storage_server_cluster_zfssa, using the target homepage view-activity manager from the
 * application manager singleton.
 */
package oracle.sysman.si.storageservercluster.ui.intg;

import javax.servlet.ServletContext;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.intg.Integration;

public class SiStorageServerClusterIntg extends Integration
{
  private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiStorageServerClusterIntg.class);

  @Override
  public void init(ServletContext servletContext)
  {
    super.init(servletContext);

    LOGGER.info("Register the SI ZFSSA storage server cluster target home page.");
    ApplicationManager applicationManager = ApplicationManager.getInstance();
    TargetHomepageViewActivityManager targetHomePageViewActivityManager =
      applicationManager.getTargetHomepageViewActivityManager();

    // This target type string is the same one the repository's target-name lookup queries by, so
    // both refer to the same kind of target.
    targetHomePageViewActivityManager.registerViewActivityOutcome("oracle_si_storage_server_cluster_zfssa",
                                                                  "goto_si-storageservercluster-home");
  }
}
