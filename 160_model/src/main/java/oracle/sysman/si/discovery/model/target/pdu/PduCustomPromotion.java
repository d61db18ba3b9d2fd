/*
 * Tests whether a discovered target of type oracle_si_pdu can be reached before it is promoted.
 * prePromotion calls doTestConnection, which builds the target's manageable entity and tests it
 * with its own agent, then again with the backup agent when one is set. Each test adds its
 * messages to a list local to the run, which is returned, and also to the target's own message
 * list. Each test also records the last test status on the target. Promotion goes ahead only when
 * the run's list holds no error.
 */
package oracle.sysman.si.discovery.model.target.pdu;

import java.sql.Connection;
import java.util.List;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.creds.EMSITestCredentials;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetCustomPromotion;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessage;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgent;
import oracle.sysman.si.discovery.model.util.DiscoveryModelUtil;

public class PduCustomPromotion implements DiscoveredTargetCustomPromotion
{
  public static final String ORACLE_SI_PDU = "oracle_si_pdu";
  public static final String SI_DISCOVERY_UI_MSG = "oracle.sysman.si.discovery.ui.SiDiscoveryUiMsg";

  @Override
  public boolean prePromotion(DiscoveredTarget discoveredTarget, boolean isAlreadyManaged, Connection conn)
  {
    // The isAlreadyManaged flag and the caller's connection are not used; only the outcome of the
    // connection test decides.
    DiscoveredTargetMessageList msgs = doTestConnection(discoveredTarget);
    return !msgs.isAnyMessageError();
  }

  @Override
  public void postPromotion(DiscoveredTarget discoveredTarget, boolean isAlreadyManaged, Connection conn)
  {
  }

  @Override
  public String getTargetType()
  {
    return ORACLE_SI_PDU;
  }

  public DiscoveredTargetMessageList doTestConnection(DiscoveredTarget target)
  {
    DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
    DiscoveredTargetMessageList tmsgs = target.getMessages();

    try
    {
      // If no entity comes back, nothing is tested, an empty list is returned and the last test
      // status is left as it was.
      ManageableEntity[] manageableEntities = target.createManageableEntity(false);
      if (manageableEntities.length > 0)
      {
        DiscoveredTargetMonitoringAgent backupAgent = target.getAgents().getBackupAgent();
        boolean backupAgentSet = backupAgent.isEmdUrlSet();

        // Only the first entity is tested, and the backup test reuses this same object, so
        // afterwards it points at the backup agent and host.
        ManageableEntity manageableEntity = manageableEntities[0];
        // test connection with first agent
        doTestConnectionInternal(msgs, target, manageableEntity);
        if (backupAgentSet)
        {
          // test connection with backup agent
          manageableEntity.setAgent(backupAgent.getEmdUrl());
          manageableEntity.setHostName(backupAgent.getHost());
          doTestConnectionInternal(msgs, target, manageableEntity);
        }
        // A passing backup test sets the status to true even after the first agent failed, so it
        // is set back to false here when any message of the run is an error.
        if (msgs.isAnyMessageError())
        {
          target.setLastTestConnectionStatus(false);
        }
      }
    }
    catch (Exception ex)
    {
      // Messages already added by an earlier test stay in the list, and this error is added after
      // them.
      DiscoveredTargetMessage err =
        msgs.add(SI_DISCOVERY_UI_MSG, MessageType.ERROR, "TEST_CONNECTION_FAILED_EX", target.getTargetName(), ex);
      tmsgs.add(err);
      target.setLastTestConnectionStatus(false);
    }

    return msgs;
  }

  /**
   * The last test status is overwritten on every call; doTestConnection marks it failed again
   * when any test of the run failed.
   */
  private void doTestConnectionInternal(DiscoveredTargetMessageList msgs, 
                                        DiscoveredTarget target, 
                                        ManageableEntity manageableEntity) throws Exception
  {
    // The test runs on the connection from the security context, not on the connection passed to
    // the promotion hooks.
    Connection connection = EMSecurityContext.getConnection();
    DiscoveredTargetMessageList tmsgs = target.getMessages();

    // The timing covers only the testConnection call and is shown in the success message.
    long start = System.currentTimeMillis();
    List<String> errorMessages = EntityManager.testConnection(connection, manageableEntity);
    long duration = System.currentTimeMillis() - start;

    // A null or empty list of errors counts as success.
    if (errorMessages != null && !errorMessages.isEmpty())
    {
      for (String errorMessage : errorMessages)
      {
        DiscoveredTargetMessage msg = null;
        // A null entry has no text to parse, so a generic message naming the target and the agent
        // is used instead.
        if (null == errorMessage)
        {
          msg = msgs.add(SI_DISCOVERY_UI_MSG,
              MessageType.ERROR, 
              "TEST_CONNECTION_FAILED_NULL", target.getTargetName(), 
              manageableEntity.getAgent());
        }
        else
        {
          // Parse test connection message
          String lmsg = EMSITestCredentials.parseTestConnectionErrorMessage(errorMessage);

          msg = msgs.add(target, MessageType.ERROR, lmsg);
        }
        tmsgs.add(msg);
        target.setLastTestConnectionStatus(false);
      }
    }
    else
    {
      DiscoveredTargetMessage msg = 
        msgs.add(SI_DISCOVERY_UI_MSG, 
                 MessageType.NOTIFICATION, 
                 "TEST_CONNECTION_SUCCEEDED", 
                 target.getTargetName(), 
                 manageableEntity.getAgent(),
                 DiscoveryModelUtil.getDurationFormatted(duration));
      tmsgs.add(msg);
      target.setLastTestConnectionStatus(true);
    }
  }
}
