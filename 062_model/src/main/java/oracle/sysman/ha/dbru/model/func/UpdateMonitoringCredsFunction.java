package oracle.sysman.ha.dbru.model.func;

import java.sql.Connection;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.TimeUnit;

import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.provcommon.model.func.DbProvCommonComputeStep;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.EMLogger;
import oracle.sysman.ha.dbru.model.DbruUtil;

/**
 * Compute step that checks the primary and standby monitoring credentials, then waits until the
 * primary's monitoring credential reports an administrative role.
 */
public class UpdateMonitoringCredsFunction extends DbProvCommonComputeStep
{
  private final static EMLogger m_logger = new EMLogger(
      "oracle.sysman.ha.dbru.model.func.UpdateMonitoringCredsFunction");
  /**
   * Resource bundle loaded for the client locale; its keys supply the messages of the
   * ProcedureException thrown for bad arguments.
   */
  ResourceBundle                m_resourceBundle = ResourceBundle.getBundle(
                                                     "oracle.sysman.ha.dbru.ui.HADbruDPMsg",
                                                     NLSUtil.getClientLocale());

  @Override
  public Object execute() throws ProcedureException
  {
    m_logger.debug("UpdateMonitoringCredsFunction.execute()");
    Object[] args = getArguments();

    // A null or empty argument array skips all work and throws from the else branch below.
    if (args != null && args.length >= 1)
    {
      List<Target> dbTargets = DbruUtil.getTargetList(args[0], m_logger,
          m_resourceBundle);
      // First element is primary and second is standby
      if (dbTargets.size() != 2)
      {
        // insufficient arguments
        m_logger.error("UpdateMonitoringCredsFunction.execute(): Insufficient "
                + "number of arguments or invalid arguments passed. "
                + "Source and Destination target list size is not 2.");
        // Any list size other than two, such as one or three targets, fails the step before the
        // repository connection is used.
        throw new ProcedureException(
            m_resourceBundle
                .getString("DBRU_DP_INVALID_INSUFFICIENT_ARGUMENTS"));
      }
      Connection repConn = getConn();
      Target origPrimTgt = dbTargets.get(0);
      Target origStbyTgt = dbTargets.get(1);

      EMSecurityContext ctx = EMSecurityContext.getSecurityContext();
      // Called outside the try block, so an exception from this check propagates to the caller
      // instead of being logged and swallowed like the polling errors.
      StandbyTargetService.checkMonitoringCreds(ctx, repConn, origPrimTgt.getName(),
                                                       origPrimTgt.getType(), origStbyTgt.getName(),
                                                       origStbyTgt.getType());
      try
      {
        EMCredentialService credSrv = EMSecurityContext.getCredentialService();

        // Starting from an empty role makes the loop condition true on the first pass, so at least
        // one lookup is made.
        String prole = "";

        if (credSrv != null)
        {
          // Poll the primary's monitoring credential, once a minute for at most
          // 8 attempts, until its role is SYSDBA or SYSDG
          for (int count=8;!prole.equalsIgnoreCase("SYSDBA") && !prole.equalsIgnoreCase("SYSDG") && count > 0; --count)
          {
            EMCredential pMntrCred = credSrv.getMonitoringCredential(repConn, origPrimTgt.getName(), origPrimTgt.getType(), "DBCredsMonitoring");

            if (pMntrCred == null)
            {
              m_logger.debug("checking MonitoringCreds after swapping : monitoring creds for "
                      + origPrimTgt.getName() + " is null");
            }
            else
            {
              m_logger.debug("checking MonitoringCreds after swapping : getting monitoring cred role for target :" + origPrimTgt.getName());
              // String.valueOf turns a missing DBRole attribute into the text "null", which
              // matches neither role, so polling continues.
              prole = String.valueOf(pMntrCred.getAttributeValue("DBRole"));
            }

            // The sleep follows each lookup, including the one that finds a matching role, so the
            // wait lasts between one and eight minutes.
            TimeUnit.MINUTES.sleep(1);

          }
        }
       }
      catch (Exception e)
      {
        // Failures inside the try, including interruption of the sleep, are only logged. Running
        // out of attempts is not reported either, so the step still ends normally.
        m_logger.error("Exception found while checking MonitoringCreds after swapping for target :" + origPrimTgt.getName(), e);
      }
    }
    else
    {
      // insufficient arguments
      m_logger.error("UpdateMonitoringCredsFunction.execute(): Insufficient "
              + "number of arguments or invalid arguments passed. "
              + "args is null or of zero size.");
      throw new ProcedureException(
          m_resourceBundle.getString("DBRU_DP_INVALID_INSUFFICIENT_ARGUMENTS"));
    }

    // Every path that does not throw returns null.
    return null;
  }

}
