/*
 * Computes and caches the setup checks behind the side navigation warnings: whether anything is
 * published to any role, whether test drivers, applications, quotas and result file locations
 * exist, and whether the CAT add-on is installed and licensed. Each check stores its answer in a
 * nullable Boolean, where null means not yet computed, and returns that field on later calls until
 * reset clears them all. Most checks run a count query and treat zero rows as a warning. Checks
 * that call into the TAAS model set TaasContext first and clear it in a finally block.
 * hasRfsWarning and isCatAddOnInstalled catch errors and return a default instead of throwing.
 */
package oracle.sysman.ssa.taas.ui.setup;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasDataUtil;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;
import oracle.sysman.ssa.taas.model.rfs.RFSManager;
import oracle.sysman.ssa.taas.model.rfs.ResultFileSystem;
import oracle.sysman.ssa.taas.ui.setup.custom.SetupCustomTestDriverTypeView;
import oracle.sysman.ssa.taas.ui.setup.custom.SetupCustomTestDriverTypeViewModel;
import oracle.sysman.ssa.taas.ui.util.SwLibUtil;

public class SideTemplateViewModel extends EMObject
{
  private static final Logger s_logger                            = Logger.getLogger(SideTemplateViewModel.class);

  /**
   * Each cache field stays null until its check first runs, then holds the result until reset.
   */
  private Boolean             hasItemPublished                    = null;

  private Boolean             hasApplicationWarning               = null;

  private Boolean             hasQuotaWarning                     = null;

  private Boolean             isCatAddOnInstalled                 = null;

  private Boolean             hasTDWarning                        = null;

  private Boolean             hasRfsWarning                       = null;

  // Virtual view id passed to the license check
  private static final String VT_LICENSE_CHECK_VIEWID             = "/ssa-license-check-virtual-viewid";

  @Override
  public void reset()
  {
    // All cached results are cleared here.
    hasRfsWarning = null;
    hasItemPublished = null;
    hasApplicationWarning = null;
    hasQuotaWarning = null;
    isCatAddOnInstalled = null;
    hasTDWarning = null;
  }

  /**
   * Check whether there has any objects published at any level
   * 
   * @return boolean value representing whether there has any objects published at any level
   * @throws Exception
   */
  public boolean hasItemPublished() throws Exception
  {
    if (hasItemPublished != null)
    {
      return hasItemPublished;
    }
    EMSecurityContext sc = null;
    EMUserRoleService service = null;
    sc = EMSecurityContext.getSecurityContext();
    service = sc.getUserRoleService();
    // Fetches the role principals; a null or empty result is cached as false before any context is
    // set.
    List<EMUserRolePrincipal> allRoleList = service.getPrincipals(EMUserRoleService.EMPrincipalTypeFilter.ROLE, null, null);

    if (allRoleList == null || allRoleList.isEmpty())
    {
      hasItemPublished = false;
      return false;
    }
    List<String> roleNameList = new ArrayList<String>();
    for (EMUserRolePrincipal role : allRoleList)
    {
      roleNameList.add(role.getPrincipalName());
    }
    try
    {
      // Set the context
      TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
      // TaasPrivilege works against the context set just above. The three checks short-circuit, so
      // later ones run only when earlier ones find nothing.
      boolean hasPublished = TaasPrivilege.checkPublishedItem(roleNameList, "VIEW_TAAS_ENVIRONMENT")
          || TaasPrivilege.checkPublishedItem(roleNameList, "VIEW_TAAS_TD")
          || TaasPrivilege.checkPublishedItem(roleNameList, "VIEW_TAAS_ASSET");
      hasItemPublished = hasPublished;
      return hasPublished;

    }
    finally
    {
      // The context is cleared even when a privilege check throws; that exception then reaches the
      // caller with the cache still null, so the next call retries.
      TaasContext.clearContext();
    }
  }

  /**
   * Check whether test drivers are configured.
   * 
   * @return boolean value represent whether test drivers are configured.
   * @throws SQLException
   */
  public boolean hasTDWarning() throws SQLException
  {
    if (hasTDWarning != null)
    {
      return hasTDWarning;
    }
    // Software library problems are reported as a test driver warning before any query runs. An
    // unconfigured upload location or a failed deployment plan check both cache true.
    if (!SwLibUtil.isUploadLocationConfigured())
    {
      hasTDWarning = Boolean.TRUE;
      return true;
    }

    if (!SwLibUtil.verifySwlibDeploymentPlan())
    {
      hasTDWarning = Boolean.TRUE;
      return true;
    }
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      Connection conn = getConnection();
      // count(*) returns exactly one row, which rs.next() moves to before column 1 is read. A
      // count of zero drivers with status 0 means a warning.
      stmt = conn.prepareStatement("SELECT count(*) as tdCount FROM EM_TAAS_TEST_DRV where status =0");
      rs = stmt.executeQuery();
      rs.next();
      int count = rs.getInt(1);
      hasTDWarning = (count == 0) ? Boolean.TRUE : Boolean.FALSE;
      return hasTDWarning;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

  }

  /**
   * Check whether there has any applications configured.
   * 
   * @return boolean value represent whether application component list is empty
   * @throws SQLException
   */
  public boolean hasApplicationWarning() throws SQLException
  {
    if (hasApplicationWarning != null)
    {
      return hasApplicationWarning;
    }

    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      Connection conn = getConnection();
      // Rows with status -1 are left out of the count.
      stmt = conn.prepareStatement("SELECT count(*) as appCount FROM EM_TAAS_ENV_APP WHERE STATUS != -1");
      rs = stmt.executeQuery();
      rs.next();
      int count = rs.getInt(1);
      hasApplicationWarning = (count == 0) ? Boolean.TRUE : Boolean.FALSE;
      return hasApplicationWarning;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Check whether there has any quotas configured.
   * 
   * @return boolean value represent whether quota list is empty
   * @throws SQLException
   */
  public boolean hasQuotaWarning() throws SQLException
  {
    if (hasQuotaWarning != null)
    {
      return hasQuotaWarning;
    }

    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      Connection conn = getConnection();
      // Any row in the quota table clears the warning.
      stmt = conn.prepareStatement("SELECT count(*) as quotaCount FROM EM_TAAS_QUOTA");
      rs = stmt.executeQuery();
      rs.next();
      int count = rs.getInt(1);
      hasQuotaWarning = (count == 0) ? Boolean.TRUE : Boolean.FALSE;
      return hasQuotaWarning;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Check whether there has any file locations configured.
   * 
   * @return boolean value represent whether rfs list is empty
   * @throws SQLException
   */
  public boolean hasRfsWarning() throws SQLException
  {
    if (hasRfsWarning != null)
    {
      return hasRfsWarning;
    }

    // Set the context
    TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext()
        .getLocale());

    // The context set above is cleared in finally on every path, including the early return from
    // the catch.
    RFSManager rfsMan = RFSManager.getInstance();

    try
    {
      List<ResultFileSystem> allRFS = rfsMan.getAllResultFileSystems();
      if (allRFS != null && allRFS.size() > 0)
      {
        hasRfsWarning = Boolean.FALSE;
      }
      else
      {
        hasRfsWarning = Boolean.TRUE;
      }
    }
    catch (Exception e)
    {
      s_logger.severe("Exception occurred while checking file locations", e);
      // The failure is reported as a warning but not cached, so the next call tries again.
      return true;
    }
    finally
    {
      TaasContext.clearContext();
    }
    return hasRfsWarning;
  }

  /**
   * Check whether CAT addon has been installed.
   * 
   * @return boolean value represent whether CAT addon has been installed.
   */
  public boolean isCatAddOnInstalled()
  {
    if (isCatAddOnInstalled != null)
    {
      return isCatAddOnInstalled;
    }
    
    boolean ret = false;

    try
    {
      // The license is checked only when the add-on is installed. The request comes from the
      // current JSF context, and the view id is the virtual one declared above, with an empty
      // argument vector.
      ret = TaasDataUtil.isCatInstalled();

      // Since CAT addon is installed, verify the license
      if (ret)
      {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        HttpServletRequest request = (HttpServletRequest) facesContext.getExternalContext().getRequest();

        Vector<String> licenseArgs = new Vector<String>();
        ret = LicenseUtil.isLicensed(request, VT_LICENSE_CHECK_VIEWID, licenseArgs);
      }
    }
    catch (SQLException ex)
    {
      s_logger.severe("Exception occurred while checkForCATAddOn", ex);
      // A database error counts as not installed and, unlike an RFS failure, is cached until
      // reset.
      ret = false;
    }
    isCatAddOnInstalled = ret ? Boolean.TRUE : Boolean.FALSE;
    return ret;
  }

  /**
   * Return whether environment with provided GUID exists or not.
   * 
   * @param guid
   *          environment guid
   * @return
   */
  @SuppressWarnings("unused")
  private boolean isEnvironmentWithGUIDExists(String guid) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      Connection conn = getConnection();
      // Returns true when at least one environment row matches the GUID; the test driver and asset
      // lookups below follow the same pattern on their own tables.
      stmt = conn.prepareStatement("SELECT ENV_ID as envId FROM EM_TAAS_ENVIRONMENT where ENV_GUID=?");
      stmt.setString(1, guid);
      rs = stmt.executeQuery();
      return rs.next();
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Return whether test driver with provided GUID exists or not.
   * 
   * @param guid
   *          test driver guid
   * @return
   */
  @SuppressWarnings("unused")
  private boolean isTestDriverWithGUIDExists(String guid) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      Connection conn = getConnection();
      stmt = conn.prepareStatement("SELECT TEST_DRV_ID as tdId FROM EM_TAAS_TEST_DRV where TEST_DRV_GUID=?");
      stmt.setString(1, guid);
      rs = stmt.executeQuery();
      return rs.next();
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Return whether asset with provided GUID exists or not.
   * 
   * @param guid
   *          asset guid
   * @return
   */
  @SuppressWarnings("unused")
  private boolean isAssetWithGUIDExists(String guid) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      Connection conn = getConnection();
      stmt = conn.prepareStatement("SELECT ASSET_ID as assetId FROM EM_TAAS_ASSET where ASSET_GUID=?");
      stmt.setString(1, guid);
      rs = stmt.executeQuery();
      return rs.next();
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Resolves the custom test driver type page bean by plain EL name; its model below is resolved
   * from view scope.
   */
  private SetupCustomTestDriverTypeView getSetupCustomTestDriverTypeView()
  {
    return (SetupCustomTestDriverTypeView) AdfUtil.resolveVariable("ssa_taas_setupCustomTestDriverTypeView");
  }

  private SetupCustomTestDriverTypeViewModel getSetupCustomTestDriverTypeViewModel()
  {
    return (SetupCustomTestDriverTypeViewModel) AdfUtil
        .resolveVariable("viewScope.ssa_taas_setupCustomTestDriverTypeViewModel");
  }

}
