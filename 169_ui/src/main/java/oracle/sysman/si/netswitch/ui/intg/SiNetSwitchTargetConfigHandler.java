/*
 * Supplies the network switch target's config handler, whose pre-delete validation returns null
 * for every context, request and property map.
 */
package oracle.sysman.si.netswitch.ui.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;

public class SiNetSwitchTargetConfigHandler extends TargetConfigHandler
{
  private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiNetSwitchTargetConfigHandler.class);

  @Override
  public String beforeDeleteValidation(ServletContext context, ServletRequest request, Map properties)
  {
    return null;
  }
}
