package oracle.sysman.pp.ec.ui.validate;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.ec.ui.ExtendClusterUtil;
import oracle.sysman.pp.ec.ui.ctlrs.ExtendClusterMessageHandler;
import oracle.sysman.pp.ec.ui.databeans.DeplProcDataBean;

import org.apache.log4j.Category;

/**
 * Checks that the Prerequisite-Fixup component for the platform exists in the EM software library
 * and reports the outcome on the page.
 */
public class PrereqCompValidator
{
  private static PrereqCompValidator instance = null;

  private static final Category      LOGGER   = Category.getInstance(PrereqCompValidator.class);

  private ExtendClusterMessageHandler  msgHandler =  ExtendClusterMessageHandler.getInstance();

  /**
   * Cached on the shared singleton after the first lookup, so every request after that reuses it.
   */
  private String                     emUser         = "";

  // Disable Constructor
  private PrereqCompValidator()
  {

  }

  public static PrereqCompValidator getInstance()
  {
    if (instance == null)
    {
      instance = new PrereqCompValidator();
    }
    return instance;
  }

  /**
   * Validates whether a prereq comp exists in the EM repository.
   *
   * @param conn
   *          connection to the EM repo
   * @param platformDir
   *          The platform directory where the prereqs are
   * @return
   */
  public boolean validate(Connection conn, String platformDir, String emUserName, boolean isNG) throws Exception
  {
    boolean isValSuc = false;

    String compPath = null;

    if (platformDir != null)
    {
      // The NGDP library layout has no "Components/Oracle Components" prefix.
      if(isNG) //If NGDP then the prereq component will be inside "Prerequisite-fixup components" directory
        compPath = "Prerequisite-fixup components/" + platformDir;
      else
        compPath = "Components/Oracle Components/Prerequisite-fixup components/" + platformDir;

      try
      {
        isValSuc = ProvCommonUtil.checkIfPrereqCompExist(conn, compPath, "Prerequisite-Fixup component", emUserName);
      }
      catch (Exception e)
      {
        // Rethrown after logging, so the caller chooses how to report the failure.
        e.printStackTrace();
        LOGGER.error("Exception encountered when checking for Prereq component", e);
        throw e;
      }
    }
    else
    {
      // A null platform directory returns false without querying.
      LOGGER.error("Platform Directory input is NULL, cannot proceed to validate.");
    }

    return isValSuc;
  }

  /**
   * Check if the Prereqs for the ExtendCluster are installed in the EM
   * repository and set the error/warning messages accordingly.
   *
   * @param pageInfo
   * @return true if prereqs are installed in the em repository, else false
   */
  public boolean validate(PageInfo pageInfo, DeplProcDataBean dpBean, String aruId)
  {
    boolean isValSuc = false;

    String platformDir = null;

    pageInfo.getServletRequest();

    if (dpBean != null)
    {
      LOGGER.debug("The Selected Target ARU ID : " +aruId);
      platformDir = dpBean.getPlatformDirectory(aruId);

      LOGGER.debug("The Platform directory for the Prereq comp is : " + platformDir);

      // This overload always reports a failure as a warning.
      isValSuc = validate(pageInfo, platformDir, false);
    }
    else
    {
      LOGGER.error("Bean or Databean is null, cannot proceed with check.");
    }

    return isValSuc;
  }

  /**
   * Check if the Prereqs for the ExtendCluster are installed in the EM
   * repository and set the error/warning messages accordingly. If the check
   * fails, an error msg is added
   *
   * @param pageInfo
   * @return true if prereqs are installed in the em repository, else false
   */
  public boolean validate(PageInfo pageInfo, DeplProcDataBean dpBean, String aruId, boolean displayFailureAsError)
  {
    boolean isValSuc = false;
    String platformDir = null;

    pageInfo.getServletRequest();

    if (dpBean != null)
    {
      LOGGER.debug("The Selected Target ARU ID : " +aruId);
      platformDir = dpBean.getPlatformDirectory(aruId);

      LOGGER.debug("The Platform directory for the Prereq comp is : " + platformDir);
      // Unlike the overload above, a null platform directory returns false here with no message
      // added.
      if (platformDir != null)
        isValSuc = validate(pageInfo, platformDir, true);
      else
      {
        LOGGER.error("platformDir is null, cannot proceed with check.");
      }
    }
    else
    {
      LOGGER.error("Bean or Databean is null, cannot proceed with check.");
    }

    return isValSuc;
  }

  /**
   * Check if the Prereqs for the ExtendCluster are installed in the EM
   * repository and set the error/warning messages accordingly. If the check
   * fails, an error msg is added when displayFailureAsError is set, else a
   * warning msg
   *
   * @param pageInfo
   * @return true if prereqs are installed in the em repository, else false
   */
  public boolean validate(PageInfo pageInfo, String platformDir, boolean displayFailureAsError)
  {
    boolean isValSuc = false;

    HttpServletRequest request = pageInfo.getServletRequest();

    // Same rule as in DataBaseNameValidator: an earlier "true" in this request is kept, and any
    // other value is reset to "false".
    String requestFlagVal = (String)request.getAttribute("REQUEST_PREREQ_COMP_MISSING");

    if(requestFlagVal == null || !requestFlagVal.equals("true"))
      requestFlagVal = "false";

    boolean isIgnoreFlagAlreadySet =Boolean.valueOf(requestFlagVal).booleanValue();

    if (!isIgnoreFlagAlreadySet)
    {
      LOGGER.debug("Resetting the request attribute to false");
      request.setAttribute("REQUEST_PREREQ_COMP_MISSING", "false");
    }

    LOGGER.debug("The Platform directory for the Prereq comp is : " + platformDir);

    Connection conn = ExtendClusterUtil.getConnection(request);

    try
    {
      boolean isNG = ProvCommonUtil.isNGDP(request);
      // Any exception, including a null connection, is logged and treated as a failed check, so a
      // message is still added below.
      isValSuc = validate(conn, platformDir, getEMUser(request), isNG);
    }
    catch (Exception e)
    {
      LOGGER.error("Exception encountered when checking for Prereq component" ,e);
    }
    finally
    {
      // Closed in finally whether the check succeeds or throws.
      if (conn != null)
      {
        JDBCUtil.close(conn);
      }
    }

    if (!isValSuc && !displayFailureAsError)
    {
      // Warning mode also sets the flag so later steps can see the component is missing. Error
      // mode leaves the flag as it is.
      msgHandler.addWarningMsg(request, "PREREQ_COMP_EMPTY", "WARNING_PREREQ_COMP_OVERRIDE", new String[]{ platformDir });
      request.setAttribute("REQUEST_PREREQ_COMP_MISSING", "true");
    }
    else if (!isValSuc && displayFailureAsError)
    {
      msgHandler.addErrorMsg(request, "PREREQ_COMP_EMPTY", "ERROR_PREREQ_COMP_EMPTY", new String[]{ platformDir });
    }

    return isValSuc;
  }

  private String getEMUser(HttpServletRequest request)
  {

    // The lookup runs only while the cached name is null or empty, and it uses its own connection.
    if (ProvCommonUtil.isNullOrEmpty(emUser))
    {
      Connection conn = null;

      try
      {
        conn = ExtendClusterUtil.getConnection(request);

        emUser = ExtendClusterUtil.getEMUser(conn);
      }
      finally
      {
        JDBCUtil.close(conn);
      }
    }

    LOGGER.debug("The EM Rep user name : " + emUser);

    return emUser;
  }

}
