package oracle.sysman.emas.ui.mwc.soaaas.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by SOADPExecutableHandler, SOARequestHandler and SOAServiceTemplateHandler.
 */
public class SoaaasMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "REQUEST_VALIDATION_ALREADY_STARTED", "Request validation already started" },
        { "REQUEST_VALIDATION_ALREADY_STOPPED", "Request validation already stopped" },
        { "REQUEST_VALIDATION_START_IN_PROGRESS", "Request validation start in progress" },
        { "REQUEST_VALIDATION_STOP_IN_PROGRESS", "Request validation stop in progress" },
        { "SCALEDOWN_NUMBER_SERVERS_VALIDATE", "Scaledown number servers validate" },
        { "SCALE_DOWN_PARENT_REQUEST_DETAILS_ERROR", "Scale down parent request details error" },
        { "SCALE_UP_DOWN_NUMBER_SERVERS_NULL", "Scale up down number servers null" },
        { "SCALE_UP_DOWN_NUMBER_SERVERS_WRONG_FORMAT", "Scale up down number servers wrong format" },
        { "SERVICE_REQUEST_NAME_INVALID_CHARACTERS", "Service request name invalid characters" },
        { "SERVICE_REQUEST_WL_USERNAME_MATCHES_ADMIN", "Service request wl username matches admin" },
        { "SSA_USER_PROFILE_ACCESS_ISSUE", "SSA user profile access issue" },
        { "TEMPLATE_CONFIG_VALIDATION_ERROR", "Template config validation error" },
        { "TEMPLATE_CONFIG_VALIDATION_LOAD_BALANCER", "Template config validation load balancer" },
      };
}
