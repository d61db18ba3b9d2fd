/*
 * Checks provisioning credentials in two ways. It turns error title and message keys left on
 * credential page segments into error messages. It also checks database SYS credentials for the
 * selected RAC target through the provisioning credentials utility. The database check takes the
 * username and password from the NG bean or the classic bean, depending on the deployment mode. A
 * SQLException from that check becomes an error message and a false result instead of propagating.
 */
package oracle.sysman.pp.ec.ui.validate;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonCredsUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.ec.ui.ExtendClusterUtil;
import oracle.sysman.pp.ec.ui.beans.CredentialsBean;
import oracle.sysman.pp.ec.ui.beans.CredentialsCommonBean;
import oracle.sysman.pp.ec.ui.beans.CredentialsNGBean;
import oracle.sysman.pp.ec.ui.ctlrs.ExtendClusterMessageHandler;

import org.apache.log4j.Category;

public class CredentialsValidator
{
  private static CredentialsValidator instance = null;

  private static final Category LOGGER = Category.getInstance(CredentialsValidator.class);

  private ExtendClusterMessageHandler msgHandler = ExtendClusterMessageHandler.getInstance();

  // Disable Constructor
  private CredentialsValidator()
  {

  }

  public static CredentialsValidator getInstance()
  {
    if (instance == null)
    {
      instance = new CredentialsValidator();
    }
    return instance;
  }

  /**
   * Do the Validations for Provisioning Credentials segment
   *
   * @param pCtxts
   * @return
   */
  public boolean validate(PageSegmentContext[] pCtxts)
  {
    LOGGER.debug("CredentialsValidator.validate : Method Entry");
    boolean isValid = true;

    // A null or empty array counts as valid.
    if ((pCtxts != null) && (pCtxts.length > 0))
    {
      // The loop does not stop at the first failure, so every segment gets the chance to queue its
      // own error messages.
      for (int i = 0; i < pCtxts.length; i++)
      {
        if (!doValidation(pCtxts[i]))
        {
          isValid = false;
        }
      }
    }
    LOGGER.debug("Is Validation Success = " + isValid);

    LOGGER.debug("CredentialsValidator.validate : Method Entry");

    return isValid;
  }

  /**
   * Validate User Credential
   *
   * @param psc
   * @return
   */
  private boolean doValidation(PageSegmentContext psc)
  {
    LOGGER.debug("CredentialsValidator.doValidation : Method Entry");

    boolean isValid = true;

    List titleList = null;
    List msgList = null;

    // This bundle resolves keys built from a segment's stored key plus its instance name.
    ResourceBundle ecRB = ExtendClusterUtil.getResourceBundle(psc.getHttpServletRequest());

    // Only the classic and NG provisioning-credentials segment types are examined. Any other type
    // is reported as valid.
    if ((psc != null) && (psc.getPageSegmentType().equals("PAGE_SEGMENT_TYPE_PROV_CREDS") || psc.getPageSegmentType().equals("PAGE_SEGMENT_TYPE_PROV_CREDS_NG")))
    {
      LOGGER.debug("Current Page Segment Instance = " + psc.getPageSegmentInstanceName());

      titleList = (List) psc.getAttribute("TITLE_LIST");
      msgList = (List) psc.getAttribute("MSG_LIST");

      LOGGER.debug("The list of titles is = " + titleList);
      LOGGER.debug("The list of messages is = " + msgList);

      // Errors are stored on the segment as two parallel lists, and both must be non-empty for the
      // segment to fail.
      if ((titleList != null) && (!titleList.isEmpty()) && (msgList != null) && (!msgList.isEmpty()))
      {
        isValid = false;

        for (int i = 0; i < msgList.size(); i++)
        {
          // Each lookup key is the stored key with the segment instance name appended. For
          // example, key "T" on instance "I" looks up "TI". titleList is read at each message
          // index, so it needs at least as many entries as msgList.
          String title = ecRB.getString((String)titleList.get(i)+psc.getPageSegmentInstanceName());
          String msg = ecRB.getString((String)msgList.get(i)+psc.getPageSegmentInstanceName());

          msgHandler.addErrorMsg(psc.getHttpServletRequest(), title, msg);
        }

      }

    }

    LOGGER.debug("Validation successful = " + isValid);

    LOGGER.debug("CredentialsValidator.doValidation : Method Exit");

    return isValid;
  }

  /**
   * Validates the DB credentials passed.
   *
   * @param conn
   *          Connectin to EM repository.
   * @param racTargetName
   *          Target name
   * @param sysUsername
   *          username
   * @param sysPassword
   *          password
   * @return
   * @throws SQLException
   */
  public boolean validateDBSysPassword(Connection conn, String racTargetName, String sysUsername, String sysPassword) throws SQLException
  {
    boolean isValid = true;
    ProvCommonCredsUtil util = ProvCommonCredsUtil.getInstance();
    // The result comes straight from validateRACDBSysCreds. The method declares SQLException, so
    // errors from that check reach the caller, which validateDBCreds relies on.
    isValid = util.validateRACDBSysCreds(conn, racTargetName, sysUsername, sysPassword, true);
    LOGGER.debug("Validation successful = " + isValid);
    return isValid;
  }

  /**
   * Validate the Database Credentials entered.
   *
   * @param pageInfo
   * @param regBean
   * @param creds
   * @param credsMap
   * @param conn
   * @return
   */
  public boolean validateDBCreds(PageInfo pageInfo, ProvCommonClusterSelectSegmentBean regBean, CredentialsCommonBean creds, Map credsMap, Connection conn)
  {
    boolean isValid = true;
    String sysUserName = null;
    String sysPassword = null;

    HttpServletRequest request = pageInfo.getServletRequest();

    String racTarget = regBean.getSelectedRACTargetName();
    String racOH = regBean.getSelectedRACOH();
    LOGGER.debug("Selected RAC target name for validation: " + racTarget);
    try
    {
      // For NGDP, get the creds for NGDP specific CredentialsNGBean 
      if(ProvCommonUtil.isNGDP(pageInfo.getServletRequest()) && (creds instanceof CredentialsNGBean))
      {
        CredentialsNGBean ngCredsBean = (CredentialsNGBean)creds;
        sysPassword = ngCredsBean.getNGDBSysPassword(regBean);
        sysUserName = ngCredsBean.getNGDBSysUsername(regBean);
      }
      // For non NGDP case, get the creds from CredentialsBean
      else if(creds instanceof CredentialsBean)
      {
        CredentialsBean credsBean = (CredentialsBean)creds;
        // Only the password is read on this path, so sysUserName stays null for the classic bean.
        sysPassword = credsBean.getDBSysPassword(credsMap, racOH);
      }
      // A bean of neither type leaves both values null, and they are still passed on.
      validateDBSysPassword(conn, racTarget, sysUserName, sysPassword);
    }
    catch(SQLException e)
    {
      isValid = false;
      // The message arguments are the exception text and the username, which may be null.
      msgHandler.addErrorMsg(request,
          "CREDS_SEG_TITLE_ALL_USERNAMECREDS_SEG_TITLE_ALL_PASSWORDCREDENTIALS_SEGMENT_DB_INSTANCE",
          "CREDS_SEG_ERROR_ALL_USERNAME_INVALIDCREDS_SEG_ERROR_ALL_PASSWORD_INVALIDCREDENTIALS_SEGMENT_DB_INSTANCE",
          new String[] {e.getMessage(), sysUserName } );
    }
    LOGGER.debug("Validation successful = " + isValid);
    return isValid;
  }
}
