package oracle.sysman.ha.restfulapi.dg;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.db.dg.rsc.DGMsg;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;

/**
 * Helpers shared by the standby-configuration REST resources of this part: the request body, the standby
 * message bundle, the credential and target checks of the request parameters, and the submission
 * of the configured procedure.
 */
public class HaDGCommonUtil
{
  private static final Logger s_log = Logger.getLogger(HaDGCommonUtil.class);

  /**
   * Reads the JSON request body into the class asked, with Jackson as the REST resources write
   * their replies.
   */
  public static <T> T getParameters(InputStream incomingData, Class<T> paramsClass) throws IOException
  {
    return new ObjectMapper().readValue(incomingData, paramsClass);
  }

  /**
   * The standby message bundle (DGMsg) in the client's locale, the one FastStartFailOverRestUtil loads
   * and hands to the platform's StandbyUtil.
   */
  public static ResourceBundle getResourceBundle()
  {
    return ResourceBundle.getBundle(DGMsg.class.getName(),
                                    oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale());
  }

  /**
   * Checks the database target of a request: its name and type must be given, and its database
   * credential name (NAMED:setName[:owner]) must resolve; the resolved reference is kept on the
   * parameters for the version checks and connections that follow. A database host credential
   * name, when given, is resolved the same way for the target.
   */
  public static void validateCommonParameters(CommonParameters params, String emUser, Connection repConn)
    throws Exception
  {
    ResourceBundle rb = getResourceBundle();

    if (params == null || RecUtils.isNullOrEmpty(params.getDbTargetName()))
    {
      throw new Exception(MessageFormat.format(rb.getString("SPECIFY_REQ_PARAM"), new String[] { "dbTargetName" }));
    }

    if (RecUtils.isNullOrEmpty(params.getDbTargetType()))
    {
      throw new Exception(MessageFormat.format(rb.getString("SPECIFY_REQ_PARAM"), new String[] { "dbTargetType" }));
    }

    if (RecUtils.isNullOrEmpty(params.getDbCredName()))
    {
      throw new Exception(MessageFormat.format(rb.getString("SPECIFY_REQ_PARAM"), new String[] { "dbCredName" }));
    }

    params.setDbCredRef(validateCredRef(params.getDbCredName(), emUser));

    if (!RecUtils.isNullOrEmpty(params.getDbHostCredName()))
    {
      params.setDbHostCredRef(validateHostCred(params.getDbTargetName(), params.getDbTargetType(),
                                               params.getDbHostCredName(), emUser));
    }
  }

  /**
   * As above; no file shows what a disable request leaves out of these checks, so it is checked
   * the same way.
   */
  public static void validateCommonParameters(CommonParameters params, String emUser, Connection repConn,
                                              boolean isDisable)
    throws Exception
  {
    validateCommonParameters(params, emUser, repConn);
  }

  /**
   * Resolves a named credential (NAMED:setName[:owner]) as the HA REST utilities do; a name that
   * resolves to nothing is refused.
   */
  public static EMCredentialReference validateCredRef(String credName, String emUser)
    throws Exception
  {
    EMCredentialReference credRef = HaRestUtil.retrieveCredRefUsingCredsInfo(credName, emUser);

    if (credRef == null)
    {
      s_log.severe("HaDGCommonUtil.validateCredRef: Invalid credential: " + credName + " for user: " + emUser);
      throw new NotAuthenticatedException("NotAuthenticated",
                                          HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM", credName));
    }

    return credRef;
  }

  /**
   * Resolves the host credential (NAMED or PREFERRED) for a target, as the HA REST utilities
   * check a database host credential.
   */
  public static EMCredentialReference validateHostCred(String targetName, String targetType, Object credName,
                                                       String emUser)
    throws Exception
  {
    return HaRestUtil.validateDbHostCredentials(credName == null ? null : credName.toString(), emUser,
                                                targetName, targetType);
  }

  /**
   * As above, for a credential of the given authentication type; a name that resolves to nothing
   * is refused.
   */
  public static EMCredentialReference validateHostCred(String targetName, String targetType, Object credName,
                                                       String emUser, String authType)
    throws Exception
  {
    String credInfo = credName == null ? null : credName.toString();
    EMCredentialReference credRef = HaRestUtil.retrieveCredRefUsingCredsInfo(credInfo, emUser, targetName,
                                                                            targetType, authType);

    if (credRef == null)
    {
      s_log.severe("HaDGCommonUtil.validateHostCred: Invalid credential: " + credInfo + " for target: "
                   + targetName + ":" + targetType + " and EM User: " + emUser);
      throw new NotAuthenticatedException("NotAuthenticated",
                                          HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM", credInfo));
    }

    return credRef;
  }

  /**
   * Submits the configured procedure under the given name; the caller fills in the reply's target
   * and message.
   */
  public static RestOutput submitDeploymentProcedure(ProcedureManagerFactory factory,
                                                     ProcedureConfiguration procConfiguration,
                                                     String submissionName)
    throws Exception
  {
    String submissionId = factory.getExecutionManager().submitProcedure(procConfiguration, submissionName);
    s_log.info("HaDGCommonUtil.submitDeploymentProcedure: submitted " + submissionName + " as " + submissionId);

    return new RestOutput();
  }
}
