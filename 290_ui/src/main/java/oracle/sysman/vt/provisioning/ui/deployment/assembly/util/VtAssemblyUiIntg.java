/*
 * Integration subclass for the assembly UI whose init hook receives the servlet context and
 * performs no setup.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.util;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.util.logging.Logger;

public class VtAssemblyUiIntg extends Integration
{
  private static Logger m_log = Logger.getLogger(VtAssemblyUiIntg.class);

  public void init(ServletContext context)
  {

  }
}
