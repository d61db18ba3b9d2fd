/*
 * Registers, once the web application starts, the navigation outcome that opens the home page for
 * each of three target types. The target home page view activity manager can then route a target
 * of any of these types to its page.
 */
package oracle.sysman.vt.olvmodelnmonitor.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.intg.Integration;

public class VtOlvHomePagesIntegration extends Integration
{
   @Override
   public void init(final ServletContext servletContext)
   {
      super.init(servletContext);

      // Register Oracle VT OLV HomePages
      ApplicationManager am = ApplicationManager.getInstance();
      TargetHomepageViewActivityManager manager = am.getTargetHomepageViewActivityManager();
      // The first argument is a target type and the second is an outcome. Each outcome is "goto_"
      // followed by the matching page name in OlvPageNames.
      manager.registerViewActivityOutcome("oracle_vt_olv_guest","goto_vt-olvguest-home");
      manager.registerViewActivityOutcome("oracle_vt_olv_server","goto_vt-olvserver-home");
      manager.registerViewActivityOutcome("oracle_vt_olv_cluster","goto_vt-olvcluster-home");

   }


}
