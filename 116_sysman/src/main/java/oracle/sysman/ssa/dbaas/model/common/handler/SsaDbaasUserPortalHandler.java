package oracle.sysman.ssa.dbaas.model.common.handler;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.notification.CfwNotification;
import oracle.sysman.emInternalSDK.cfw.core.userportal.handler.AbstractUserPortalHandler;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * This class is used to provide customized notifications in self-service portal home 
 * for displaying SsaDbaas service instance information.
 */
public class SsaDbaasUserPortalHandler extends AbstractUserPortalHandler {

  private static final Logger s_logger = Logger.getLogger(SsaDbaasUserPortalHandler.class);

  /*
   * No task flow is provided for the my library page in self-service portal.
   */
  @Override
  public String getMyLibraryTaskFlowId() {

    // Null means the self-service portal shows no my library task flow for this family.
    return null;

  }

  /*
   * Returns an empty list of service notifications.
   */
  @Override
  public List<CfwNotification> getServiceNotifications() {

    // A new list on each call, so callers can change it without affecting later calls.
    return new ArrayList<CfwNotification>();
  }
}
