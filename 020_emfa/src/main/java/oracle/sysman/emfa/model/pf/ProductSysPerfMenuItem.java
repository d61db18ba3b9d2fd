/*
 * Navigation menu command that shows its item on a target's page only when that target has at
 * least one association of type "provided_by". getMenuItem gets the item from the parent class and
 * narrows its visibility through hasApps. Without a repository, hasApps asks TargetManager;
 * otherwise it runs an existence query over the association and target tables. Any lookup failure
 * is logged at fine level and hides the item.
 */
package oracle.sysman.emfa.model.pf;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class ProductSysPerfMenuItem extends EMNavigationMenuCommand
{
  private static final Logger s_log = Logger.getLogger(ProductSysPerfMenuItem.class);

  @Override
  public EMMenuItem getMenuItem(EMContext emContext)
  {
    final EMMenuItem mi = super.getMenuItem(emContext);

    // An item the parent has already hidden stays hidden, and no lookup is done.
    if (!mi.isVisible()) return mi;

    final ContextObject pageContext = emContext.getPageContext();
    final String targetName = pageContext.getName();
    final String targetType = pageContext.getType();

    // Without a page target there is nothing to check, so the parent's visibility stands.
    if (targetName == null || targetType == null)
    {
      return mi;
    }

    final boolean hasApps = hasApps(targetName, targetType);

    mi.setVisible(hasApps);

    return mi;
  }

  /**
   * Returns true when the named target has at least one provided_by association. Both paths return
   * false on error, so a failed lookup hides the menu item.
   */
  private boolean hasApps(final String productTargetName, final String productTargetType)
  {
    if (EMServletUtil.isEMRepositoryless())
    {
      TargetManager mgr;

      try
      {
        mgr = TargetManager.getInstance();

        final Collection<TargetInstance> apps = mgr.getAssociatedTargets(productTargetName, productTargetType, "provided_by");
        if (apps.isEmpty())
        {
          return false;
        }
        return true;
      }
      catch (final TargetException e)
      {
        if (s_log.isFineEnabled())
        {
          s_log.fine("Failed to get associated apps for product", e);
        }
        return false;
      }
    }
    // @formatter:off
    final String query =
      " select 1" +
      " from dual" +
      " where exists" +
      "   (select 1" +
      "      from gc_assoc_instances a," +
      "           mgmt_targets t" +
      "     where t.target_name = ?" +
      "       and t.target_type = ?" +
      "       and a.source_me_guid = t.target_guid" +
      "       and a.assoc_type = 'provided_by') ";
    // @formatter:on

    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;

    // The query selects from dual, so it yields at most one row, and exactly one when such an
    // association exists; a single next() call therefore answers the question.
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();

      stmt = conn.prepareStatement(query);
      // Bind order follows the placeholders: target name first, then target type.
      int n = 1;

      stmt.setString(n++, productTargetName);
      stmt.setString(n++, productTargetType);

      result = stmt.executeQuery();
      if (!result.next())
      {
        return false;
      }
      return true;
    }
    catch (final SQLException e)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("Failed to query associated apps for product", e);
      }
      return false;
    }
    finally
    {
      // Runs on every exit, including the early returns and the catch. It hands the connection,
      // statement and result set to JDBCUtil.close, and any of them never created is still null
      // here.
      JDBCUtil.close(conn, stmt, result);
    }
  }
}
