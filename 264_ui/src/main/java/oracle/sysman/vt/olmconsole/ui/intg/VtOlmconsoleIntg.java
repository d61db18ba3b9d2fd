/*
 * Registers the console's tree-navigation registry and the Linux home target's home page when the
 * servlet context starts. init runs the base init first. It then adds a VtOlmconsoleRegistry under
 * the "ctxtpane" key, passing its custom relation and the default context registry as
 * single-element sets. Last, it binds the Linux home target type to a navigation outcome.
 */
package oracle.sysman.vt.olmconsole.ui.intg;

import java.util.Collections;

import javax.servlet.ServletContext;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.RegistryHandler;

public class VtOlmconsoleIntg extends Integration
{
  private static final ADFLogger m_logger = ADFLogger
      .createADFLogger(VtOlmconsoleIntg.class);

  public VtOlmconsoleIntg()
  {
    super();
  }

  /**
   * In this function:
   * <ul>
   * <li>The integration TNT registry is registered.</li>
   * <li>The target home view/activity is registered.</li>
   * </ul>
   */
  @Override
  public void init(ServletContext servletContext)
  {
    m_logger.info("VtOlmconsoleIntg init BEGIN");
    // call super "init"
    super.init(servletContext);
    
    m_logger.info("Register VT OLM Console TNT registry.");
    
    RegistryHandler rh = RegistryHandler.getInstance();
    // The relation passed here has the same name that VtOlmconsoleRegistry.modifyNode sets as the
    // hierarchy key on Linux home nodes.
    rh.addRegistry(new VtOlmconsoleRegistry(), "ctxtpane",
        "emvt-olmconsole-registry",
        Collections.singleton(VtOlmconsoleRegistry.EMVT_OLMCONSOLE_CUSTOM_RELATION),
        Collections.singleton("default-context-registry")); 

    m_logger.info("Register the VT OLM target home page.");

    ApplicationManager am = ApplicationManager.getInstance();
    TargetHomepageViewActivityManager manager = am.getTargetHomepageViewActivityManager();

    manager.registerViewActivityOutcome(
        VtOlmconsoleRegistry.ORACLE_VT_LINUX_HOME_TARGET_TYPE, 
        "goto_vt-linux-home");

    m_logger.info("TargetHomePage for " + VtOlmconsoleRegistry.ORACLE_VT_LINUX_HOME_TARGET_TYPE + 
        " has been registered.");
  }
}
