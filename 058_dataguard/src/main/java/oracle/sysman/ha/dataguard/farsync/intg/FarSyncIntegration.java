/*
 * When init is called, maps target type oracle_farsync to the view outcome goto_farsync-home, so
 * these targets' home pages open the far sync home view.
 */
package oracle.sysman.ha.dataguard.farsync.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.intg.Integration;

public class FarSyncIntegration extends Integration {

  @Override
  public void init(ServletContext context)
  {
    final ApplicationManager am = ApplicationManager.getInstance();
    final TargetHomepageViewActivityManager manager = am.getTargetHomepageViewActivityManager();

    manager.registerViewActivityOutcome("oracle_farsync", "goto_farsync-home");
  }
}
