/*
 * Backs a setup page that maps self-service roles to three fixed compute roles by granting or
 * revoking privileges on the currently selected target. regionPreConfig loads the roles that hold
 * SSA_ACCESS and sorts them with a database function, according to which privilege each holds on
 * the target. The sorted roles become table rows, and the roles left unsorted feed the add
 * dropdown. addRoleMappings and deleteMapping issue a series of grants or revokes through
 * doWorkAsUser, which runs each one in a PrivilegeWorker as CLOUD_ENGINE_USER on a single
 * connection with auto-commit off. They then reload the table and commit, or roll back and show an
 * error dialog. Workers report failure only through the shared errorCode buffer, which
 * doWorkAsUser clears before each call and checks after it.
 */
package oracle.sysman.vi.iaasconsole.ui.setup;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.core.sec.userrole.EMPrincipalTypeInfo;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class CloudSetupRoleMappingsView extends AbstractCloudSetupView
{
  /**
   * Rows shown in the mapping table; regionPreConfig replaces this list with a new one on every
   * call.
   */
  private List<RoleMappingTableData> roleMappings;
  private static final String NO_GUID = "0000000000000000";
  private static final String TENANT_ADMINISTRATOR = "Tenant Administrator";
  private static final String TENANT_USER = "Tenant User";
  private static final String CLOUD_ADMINISTRATOR = "Cloud Administrator";
  private static final String INSTANCE_MANAGEMENT = "INSTANCE_MANAGEMENT";
  private static final String USER_MANAGEMENT = "USER_MANAGEMENT";
  private static final String IMAGE_MANAGEMENT = "IMAGE_MANAGEMENT";
  private static final String OPERATOR_TARGET = "OPERATOR_TARGET";
  private static final String VIEW_TARGET = "VIEW_TARGET";
  private static final String EXECUTE_AS_ANY_AGENT = "PERFORM_OPERATION_AS_ANY_AGENT";
  /**
   * After regionPreConfig this holds only the SSA roles that matched none of the three privilege
   * filters; it feeds the add dropdown and decides whether the create button is enabled.
   */
  private List<String> ssaRoles;
  /**
   * Order matters: regionPreConfig reads index 0 as Tenant Administrator, 1 as Tenant User and 2
   * as Cloud Administrator.
   */
  private List<String> oracleComputeRoles;
  /**
   * Bound to the add dropdown; getListSSAItems resets it to the first unmapped role each time the
   * list is rebuilt.
   */
  private String selectedSSARole;
  private String selectedOCRole;
  private RichPopup onAddMappings;
  private List<SelectItem> listSSAItems;
  private List<SelectItem> listOCItems;
  private RichCommandToolbarButton btnCreateMapping;
  private RichCommandToolbarButton btnRemoveMapping;

  private RichTable tblRoleMapping;

  /**
   * Shared with every PrivilegeWorker; doWorkAsUser empties it before each call and treats any
   * text left in it afterwards as a failure.
   */
  StringBuffer errorCode = new StringBuffer();

  private static final Logger logger =
    Logger.getLogger(CloudSetupRoleMappingsView.class);

  /**
   * Fills the compute role list in the fixed order that the index lookups in regionPreConfig
   * depend on.
   */
  public CloudSetupRoleMappingsView()
  {
    super();
    oracleComputeRoles = new ArrayList<String>();

    oracleComputeRoles.add(TENANT_ADMINISTRATOR);
    oracleComputeRoles.add(TENANT_USER);
    oracleComputeRoles.add(CLOUD_ADMINISTRATOR);

  }

  private enum Action {
    ADD, DELETE;
  };

  /**
   * No dynamic task flow is supplied for this view.
   */
  @Override
  public TaskFlowId getDynamicTaskFlowId()
  {
    return null;
  }

  /**
   * Classifies roles in a fixed order: OPERATOR_TARGET first, then USER_MANAGEMENT, then
   * INSTANCE_MANAGEMENT. Each filter sees only the roles the earlier ones left, so a role lands in
   * exactly one category. Example: A holds OPERATOR_TARGET and USER_MANAGEMENT, B holds
   * USER_MANAGEMENT, C holds INSTANCE_MANAGEMENT and D holds none. The result is A Cloud
   * Administrator, B Tenant Administrator, C Tenant User, and D stays in ssaRoles. Exceptions are
   * only logged, leaving whatever rows were added so far.
   */
  public void regionPreConfig()
  {
    try
    {
      roleMappings = new ArrayList<RoleMappingTableData>();

      ssaRoles = getSSARoles();
      if (ssaRoles.size() > 0)
      {
        // Resolved once and reused for all three privilege queries.
        String guid = Util.getTargetGuid(getTargetName(), getTargetType());

        // Filter all cloud admin roles from the list of ssa roles
        List<String> cloudAdminRoles =
          getRoleswithPriv(ssaRoles, OPERATOR_TARGET, guid);
        // Now remove those cloud admin roles from ssa role list
        for (String role : cloudAdminRoles)
        {
          // remove(Object) drops only the first matching entry; the contains check skips names
          // already gone.
          if (ssaRoles.contains(role))
          {
            ssaRoles.remove(role);
          }
        }

        // When the earlier filter consumed every role, the later queries are skipped and their
        // categories add no rows.
        if (ssaRoles.size() > 0)
        {
          // Filter all tenant admin roles from the list of ssa roles
          List<String> tenantAdminRoles =
            getRoleswithPriv(ssaRoles, USER_MANAGEMENT, guid);
          // Now remove those tenant admin roles from ssa role list
          for (String role : tenantAdminRoles)
          {
            if (ssaRoles.contains(role))
            {
              ssaRoles.remove(role);
            }
          }

          if (ssaRoles.size() > 0)
          {
            // Filter all user roles from the list of ssa roles
            List<String> tenantRoles =
              getRoleswithPriv(ssaRoles, INSTANCE_MANAGEMENT, guid);
            // Now remove those user roles from ssa role list
            for (String role : tenantRoles)
            {
              if (ssaRoles.contains(role))
              {
                ssaRoles.remove(role);
              }
            }
            // Display the user roles selected from above roles in table
            for (String role : tenantRoles)
            {
              // Rows are appended tenant users first, then tenant admins, then cloud admins, which
              // sets the table order.
              roleMappings
                .add(new RoleMappingTableData(role,
                                              oracleComputeRoles.get(1)));
            }
          }
          // Display the tenant admin selected from above roles in table
          for (String role : tenantAdminRoles)
          {
            roleMappings.add(new RoleMappingTableData(role, oracleComputeRoles
              .get(0)));
          }
        }

        // Display the cloud admin roles from above roles in table
        for (String role : cloudAdminRoles)
        {
          roleMappings.add(new RoleMappingTableData(role, oracleComputeRoles
            .get(2)));
        }

        // Reached only when getSSARoles returned at least one role, so with no SSA roles at all
        // the button state is left unchanged.
        enableCreateButton();
      }
    }
    catch (Exception e)
    {
      logger.fine("Error loading the role mappings.", e);
    }

  }

  /**
   * Sends the candidate names as a MGMT_MEDIUM_STRING_ARRAY, with the target GUID and privilege
   * name, to GC_USER.filter_roles_by_priv. It returns the names that function gives back. A null
   * list is bound as a null array. Only the statement is closed here; the connection comes from
   * the execution context and is not closed. Errors are logged and rethrown to regionPreConfig.
   */
  private List<String> getRoleswithPriv(List<String> itemObjects,
                                        String privName, String targetGuid)
    throws Exception
  {

    java.sql.Connection conn = null;
    OracleCallableStatement cs = null;
    ARRAY arrayRoles = null;
    List<String> roles = null;
    ARRAY arrayToPass = null;
    try
    {

      conn =
        oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext()
          .getConnection();
      ArrayDescriptor arrayDescriptor =
        ArrayDescriptor.createDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
      arrayToPass =
        new ARRAY(arrayDescriptor, conn,
                  itemObjects == null ? null : itemObjects.toArray());
      cs =
        (OracleCallableStatement) conn
          .prepareCall("begin ? := GC_USER.filter_roles_by_priv(?, ?,?); end;");

      cs.registerOutParameter(1, java.sql.Types.ARRAY,
                              "MGMT_MEDIUM_STRING_ARRAY");
      cs.setString(2, targetGuid);
      cs.setString(3, privName);
      cs.setARRAY(4, arrayToPass);
      cs.execute();
      arrayRoles = cs.getARRAY(1);
      // The returned array's length sizes the list; the cast to String[] below relies on the
      // database array holding strings.
      roles = new ArrayList<String>((int) arrayRoles.length());
      for (String role : (String[]) arrayRoles.getArray())
      {
        roles.add(role);
      }
      cs.close();
    }
    catch (Exception e)
    {
      logger.fine("Error occurred while fetching roles with target privileges :" +
              e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(cs);
    }
    return roles;
  }

  /**
   * One grant or revoke of a single privilege, run through EMSecurityContext.doWorkAsUser. doWork
   * never throws; exception messages go into errorCode instead.
   */
  private class PrivilegeWorker implements EMWork
  {

    private String privName;
    private String roleName;
    private Action currentAction;
    private String targetName;
    private String targetType;
    private StringBuffer errorCode;
    private boolean isaggregatePriv;
    private Connection conn;

    public PrivilegeWorker(String targetName, String targetType,
                           String privName, String roleName,
                           Action currentAction, boolean isaggregatePriv,
                           StringBuffer errorCode, Connection conn)
    {
      this.privName = privName;
      this.roleName = roleName;
      this.currentAction = currentAction;
      this.targetName = targetName;
      this.targetType = targetType;
      this.errorCode = errorCode;
      this.isaggregatePriv = isaggregatePriv;
      this.conn = conn;
    }

    /**
     * Used when no explicit target is given: it takes the enclosing view's current target and
     * always marks the privilege as aggregate.
     */
    public PrivilegeWorker(String privName, String roleName,
                           Action currentAction, StringBuffer errorCode,
                           Connection conn)
    {
      this.privName = privName;
      this.roleName = roleName;
      this.currentAction = currentAction;
      this.targetName = getTargetName();
      this.targetType = getTargetType();
      this.errorCode = errorCode;
      this.isaggregatePriv = true;
      this.conn = conn;
    }

    @Override
    public void doWork()
    {
      try
      {
        // The two checks are independent; an action is only ever ADD or DELETE, so exactly one
        // branch runs.
        if (currentAction.equals(Action.ADD))
        {
          assignPriv(privName);
        }
        if (currentAction.equals(Action.DELETE))
        {
          revokePriv(privName, roleName);
        }
      }

      catch (Exception e)
      {
        // A null message still appends the text "null", so the buffer becomes non-empty and
        // doWorkAsUser still sees a failure.
        errorCode.append(e.getMessage());
      }

    }

    /**
     * Grants to the enclosing view's selectedSSARole, not to roleName, which addRoleMappings
     * passes as null. It runs on the worker's conn, so the grant joins the caller's uncommitted
     * transaction.
     */
    private void assignPriv(String privName)
      throws Exception
    {

      OracleCallableStatement cs = null;
      STRUCT[] mgmtUserPrivileges = new STRUCT[1];
      OracleCallableStatement cstmt = null;
      try
      {
        mgmtUserPrivileges[0] = createMgmtPrivilegeStruct(privName, conn);

        cstmt =
          (OracleCallableStatement) conn
            .prepareCall("begin GC_USER.GRANT_PRIVS(?,?); end;");
        cstmt.setString(1, selectedSSARole);
        JDBCUtil.setArray(conn, cstmt, 2, "MGMT_USER_PRIVILEGES",
                          mgmtUserPrivileges);
        cstmt.execute();
        cstmt.close();
      }
      catch (Exception e)
      {
        logger.fine("Error assigning the privileges to role.", e);
        throw e;
      }
      finally
      {
        JDBCUtil.close(cstmt);
      }

    }

    /**
     * Builds the nine-attribute MGMT_USER_PRIVILEGE struct: privilege name in slot 0, target name
     * and type in slots 3 and 4, and the aggregate mode text in slot 8. The other slots hold fixed
     * values.
     */
    private STRUCT
      createMgmtPrivilegeStruct(String privilegeName,
                                Connection conn) throws SQLException
    {
      String aggregateText = null;
      STRUCT mgmtUserPrivilege = null;
      Object[] mgmtUserPrivilegeParams = new Object[9];

      mgmtUserPrivilegeParams[0] = privilegeName;
      mgmtUserPrivilegeParams[1] = 1;
      mgmtUserPrivilegeParams[2] = null;
      mgmtUserPrivilegeParams[3] = targetName;
      mgmtUserPrivilegeParams[4] = targetType;
      mgmtUserPrivilegeParams[5] = 0;

      mgmtUserPrivilegeParams[6] = null;
      mgmtUserPrivilegeParams[7] = 1;
      // For example, the per-agent VIEW_TARGET calls pass false and get DEFAULT, while the calls
      // that use the view's current target get AGGREGATE.
      if (isaggregatePriv)
      {
        aggregateText = "AGGREGATE";
      }
      else
      {
        aggregateText = "DEFAULT";
      }
      mgmtUserPrivilegeParams[8] = aggregateText;

      try
      {
        mgmtUserPrivilege =
          JDBCUtil.getStruct(conn, "MGMT_USER_PRIVILEGE",
                             mgmtUserPrivilegeParams);
        return mgmtUserPrivilege;
      }
      catch (SQLException sqe)
      {
        throw sqe;
      }

    }

    /**
     * Revokes from the given roleName. The local conn, taken from the execution context, hides the
     * worker's conn field within this method.
     */
    public void revokePriv(String privName, String roleName)
      throws Exception
    {

      Connection conn = null;
      OracleCallableStatement cs = null;
      STRUCT[] mgmtUserPrivileges = new STRUCT[1];

      OracleCallableStatement cstmt = null;
      try
      {
        conn =
          oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext()
            .getConnection();
        mgmtUserPrivileges[0] = createMgmtPrivilegeStruct(privName, conn);

        cstmt =
          (OracleCallableStatement) conn
            .prepareCall("begin GC_USER.REVOKE_PRIVS(?,?); end;");
        cstmt.setString(1, roleName);
        JDBCUtil.setArray(conn, cstmt, 2, "MGMT_USER_PRIVILEGES",
                          mgmtUserPrivileges);
        cstmt.execute();
        cstmt.close();
      }
      catch (Exception e)
      {
        logger.fine("Error occurred while revoking the privilege on the object for the role.",
                e);
        throw e;
      }
      finally
      {
        JDBCUtil.close(cstmt);
      }

    }

  }

  /**
   * Does nothing unless both dropdown selections are set. Cloud Administrator gets only
   * OPERATOR_TARGET. The other two roles get IMAGE_MANAGEMENT, INSTANCE_MANAGEMENT, the any-agent
   * operation, and VIEW_TARGET on each agent monitoring the target; Tenant Administrator also gets
   * USER_MANAGEMENT. It returns null, so the page does not navigate.
   */
  public String addRoleMappings()
  {

    Connection conn = null;
    try
    {
      if (selectedSSARole != null && selectedOCRole != null)
      {
        conn =
          oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext()
            .getConnection();
        // With auto-commit off, all grants for one mapping commit together at the end or are
        // rolled back together.
        conn.setAutoCommit(false);
        if (selectedOCRole.equals(CLOUD_ADMINISTRATOR))
        {
          doWorkAsUser(null, null, OPERATOR_TARGET,
                       null, Action.ADD, true, errorCode, conn);
        }
        else
        {
          doWorkAsUser(null, null, IMAGE_MANAGEMENT, null,
                       Action.ADD, true, errorCode, conn);
          doWorkAsUser(null, null, INSTANCE_MANAGEMENT, null,
                       Action.ADD, true, errorCode, conn);

          // The "*" name makes doWorkAsUser build a worker with no target name or type and the
          // DEFAULT mode.
          doWorkAsUser("*", null, "PERFORM_OPERATION_AS_ANY_AGENT", null,
                       Action.ADD, true, errorCode, conn);

          // A null map from a failed query makes keySet throw, which leads to the rollback and the
          // error dialog below.
          HashMap<String, ArrayList> map = getContorlVmAgents();
          for (String key : map.keySet())
          {
            ArrayList<String> values = map.get(key);
            for (String value : values)
            {
              // The key is the agent type and each value an agent name, so every monitoring agent
              // gets its own non-aggregate VIEW_TARGET grant.
              doWorkAsUser(value, key, VIEW_TARGET,
                           null, Action.ADD, false, errorCode, conn);
            }
          }

          if (selectedOCRole.equals(TENANT_ADMINISTRATOR))
          {
            doWorkAsUser(null, null, USER_MANAGEMENT,
                         null, Action.ADD, true, errorCode,
                         conn);
          }
        }
        // The table and buttons are refreshed before the commit; a failure in commit still reaches
        // the rollback branch.
        regionPreConfig();
        AdfUtil.addPartialTarget(getTblRoleMapping());
        enableCreateButton();
        conn.commit();
        AdfUtil
          .showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                             Utils.getResourceString("ROLE_MAPPING_ADD_SUC_MSG"),
                             Utils.getResourceString("ROLE_MAPPING_ADD_SUC_MSG"),
                             false);
      }

    }
    catch (Exception e)
    {
      // Any exception here, including the one doWorkAsUser throws on a worker error, undoes every
      // grant made so far on this connection.
      try
      {
        if (conn != null)
        {
          conn.rollback();
        }
      }
      catch (SQLException f)
      {
        logger.fine("Error reverting the changes.", f);
      }
      AdfUtil
        .showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                           Utils.getResourceString("ROLE_MAPPING_ADD_ERR_MSG"),
                           Utils.getResourceString("ROLE_MAPPING_ADD_ERR_MSG"),
                           false);
    }

    return null;
  }

  /**
   * Groups the agents monitoring the current target by agent type. For example, rows (a1,T),
   * (a2,T), (b1,U) give {T:[a1,a2], U:[b1]}. The result is an empty map when no rows exist and
   * null when the query fails, since errors are only logged.
   */
  public HashMap<String, ArrayList> getContorlVmAgents()
  {
    HashMap<String, ArrayList> map = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;

    try
    {

      Connection conn =
        oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext()
          .getConnection();
      stmt =
        conn
          .prepareStatement("select AGENT_NAME,AGENT_TYPE from GC_AGENTS_MONITORING_TARGETS WHERE TARGET_NAME = ? AND TARGET_TYPE = ?");
      stmt.setString(1, getTargetName());
      stmt.setString(2, getTargetType());
      rs = stmt.executeQuery();
      String key = null;
      String value = null;

      if (rs != null)
      {
        map = new HashMap<String, ArrayList>();
        while (rs.next())
        {
          // Column 2 is the agent type, used as the key; column 1 is the agent name, added to that
          // type's list.
          key = rs.getString(2);
          value = rs.getString(1);
          if (map.containsKey(key))
          {
            map.get(key).add(value);

          }
          else
          {
            ArrayList<String> list = new ArrayList<String>();
            list.add(value);
            map.put(key, list);
          }
        }

        stmt.close();
        rs.close();
      }
    }
    catch (Exception e)
    {
      logger.fine("Error Fetching control VMs Agents.", e);
    }
    finally
    {
      try
      {
        if (stmt != null)
        {
          stmt.close();
        }
        if (rs != null)
        {
          rs.close();
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

    return map;
  }

  /**
   * Disables creation when no unmapped SSA role remains; it needs ssaRoles and the button binding
   * to be non-null.
   */
  private void enableCreateButton()
  {
    if (ssaRoles.size() == 0)
    {
      btnCreateMapping.setDisabled(true);
    }
    else
    {
      btnCreateMapping.setDisabled(false);
    }
    AdfUtil.addPartialTarget(getBtnCreateMapping());

  }

  public void setListSSAItems(List<SelectItem> listSSAItems)
  {
    this.listSSAItems = listSSAItems;
  }

  /**
   * Rebuilds the items on every call and resets the selection to the first role. When ssaRoles is
   * null or empty, it returns the previously stored list unchanged.
   */
  public List<SelectItem> getListSSAItems()
  {
    if (ssaRoles != null && ssaRoles.size() > 0)
    {
      listSSAItems = new ArrayList<SelectItem>();

      for (String role : ssaRoles)
      {
        listSSAItems.add(new SelectItem(role));
      }
      selectedSSARole = (String) listSSAItems.get(0).getValue();
    }
    return listSSAItems;
  }

  public void setListOCItems(List<SelectItem> listOCItems)
  {
    this.listOCItems = listOCItems;
  }

  /**
   * Always rebuilt from oracleComputeRoles, with the selection reset to the first entry, Tenant
   * Administrator.
   */
  public List<SelectItem> getListOCItems()
  {
    listOCItems = new ArrayList<SelectItem>();
    for (String role : oracleComputeRoles)
    {
      listOCItems.add(new SelectItem(role));
    }
    selectedOCRole = (String) listOCItems.get(0).getValue();
    return listOCItems;
  }

  /**
   * Mirrors addRoleMappings, revoking the same privilege set from the role in the selected table
   * row. With no row selected, the cast result is null and the dereference throws, which ends in
   * the error dialog.
   */
  public String deleteMapping()
  {

    Connection conn = null;
    try
    {
      String ssaRole =
        ((RoleMappingTableData) tblRoleMapping.getSelectedRowData())
          .getRoleName();
      String ocRole =
        ((RoleMappingTableData) tblRoleMapping.getSelectedRowData())
          .getOracleComputeRoleName();
      if (ocRole != null && ssaRole != null)
      {
        conn =
          oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext()
            .getConnection();
        conn.setAutoCommit(false);
        if (ocRole.equals(CLOUD_ADMINISTRATOR))
        {
          doWorkAsUser(null, null, OPERATOR_TARGET,
                       ssaRole, Action.DELETE, true,
                       errorCode, conn);

        }
        else
        {

          doWorkAsUser(null, null, IMAGE_MANAGEMENT,
                       ssaRole, Action.DELETE, true,
                       errorCode, conn);
          doWorkAsUser(null, null, INSTANCE_MANAGEMENT,
                       ssaRole, Action.DELETE, true,
                       errorCode, conn);

          // EXECUTE_AS_ANY_AGENT holds the same text the add path passes as a literal, so the
          // revoke matches the grant.
          doWorkAsUser("*", null, EXECUTE_AS_ANY_AGENT, ssaRole, Action.DELETE,
                       true, errorCode, conn);

          HashMap<String, ArrayList> map = getContorlVmAgents();
          for (String key : map.keySet())
          {
            ArrayList<String> values = map.get(key);
            for (String value : values)
            {
              doWorkAsUser(value, key, VIEW_TARGET,
                           ssaRole, Action.DELETE, false, errorCode, conn);
            }
          }

          if (ocRole.equals(TENANT_ADMINISTRATOR))
          {
            doWorkAsUser(null, null, USER_MANAGEMENT,
                         ssaRole, Action.DELETE, true,
                         errorCode, conn);
          }
        }
        regionPreConfig();
        AdfUtil.addPartialTarget(getTblRoleMapping());
        enableCreateButton();
        conn.commit();

        AdfUtil
          .showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                             Utils.getResourceString("ROLE_MAPPING_DEL_SUC_MSG"),
                             Utils.getResourceString("ROLE_MAPPING_DEL_SUC_MSG"),
                             false);
      }

    }
    catch (Exception e)
    {
      try
      {
        if (conn != null)
        {
          conn.rollback();
        }
      }
      catch (SQLException f)
      {
        logger.fine("Error reverting the changes.", f);
      }
      AdfUtil
        .showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                           Utils.getResourceString("ROLE_MAPPING_DEL_ERR_MSG"),
                           Utils.getResourceString("ROLE_MAPPING_DEL_ERR_MSG"),
                           false);
    }
    return null;
  }

  // Runs the privilege change as the cloud engine user; "*" as target name
  // means no specific target.
  private void doWorkAsUser(String targetName, String targetType,
                            String priv, String role,
                            Action action, boolean isAggreagate,
                            StringBuffer errorCode, Connection conn)
    throws Exception

  {
    // Clearing first keeps an earlier call's failure text from aborting this one.
    errorCode.setLength(0);
    // Three cases: a null name builds a worker on the view's current target with AGGREGATE mode.
    // "*" builds one with no target and DEFAULT mode. Any other name uses the given target, type
    // and aggregate flag.
    if (targetName != null)
    {
      if (targetName.equals("*"))
      {

        oracle.sysman.emSDK.sec.authz.EMSecurityContext
          .getSecurityContext()
          .doWorkAsUser("CLOUD_ENGINE_USER",
                        new PrivilegeWorker(null, null, priv, role, action,
                                            false, errorCode, conn));
      }
      else
      {
        oracle.sysman.emSDK.sec.authz.EMSecurityContext
          .getSecurityContext()
          .doWorkAsUser("CLOUD_ENGINE_USER",
                        new PrivilegeWorker(targetName, targetType, priv,
                                            role, action, isAggreagate,
                                            errorCode, conn));
      }
    }
    else
    {
      oracle.sysman.emSDK.sec.authz.EMSecurityContext
        .getSecurityContext()
        .doWorkAsUser("CLOUD_ENGINE_USER",
                      new PrivilegeWorker(priv, role, action, errorCode, conn));

    }

    // A worker failure rolls back the whole transaction and throws with the collected text; the
    // caller's catch then rolls back again and shows its dialog. A failed rollback throws the same
    // message.
    if (errorCode.length() > 0)
    {
      try
      {
        conn.rollback();
      }
      catch (SQLException f)
      {
        logger.fine("Error reverting the changes.", f);
        throw new Exception(errorCode.toString());
      }

      throw new Exception(errorCode.toString());
    }

  }

  /**
   * Any row selection enables the remove button; nothing disables it again within this view.
   */
  public void onRoleMappingSelect(SelectionEvent selectionEvent)
  {
    btnRemoveMapping.setDisabled(false);
    AdfUtil.addPartialTarget(getBtnRemoveMapping());
  }

  /**
   * Treats the payload as the new target name and replaces the shared selected-value text with it.
   * It then revalidates credentials for that target and reloads the mapping table.
   */
  @Override
  public void processEvent(Object eventPayload)
  {
    getSelectedValue().setLength(0);
    setTargetName((String) eventPayload);
    getSelectedValue().append(getTargetName());
    super.setValidCredentials(validateSiteCreds(getTargetName(), getTargetType()));
    regionPreConfig();
    AdfUtil.addPartialTarget(getTblRoleMapping());

  }

  /**
   * Collects the names of ROLE principals that hold SSA_ACCESS, keeping only entries whose type is
   * ROLE. It returns an empty list when there are none, and lets service errors propagate.
   */
  public List<String> getSSARoles() throws Exception
  {
    List<String> roles = new ArrayList<String>();
    EMPrincipalTypeInfo type = null;

    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    EMUserRoleService service = sc.getUserRoleService();

    ArrayList<EMPrincipalTypeInfo> principalFilters =
      new ArrayList<EMPrincipalTypeInfo>();
    principalFilters.add(EMPrincipalTypeInfo.ROLE);
    List<EMUserRolePrincipal> principals =
      service.getPrincipals(principalFilters, "SSA_ACCESS", null);
    if (principals != null && !principals.isEmpty())
    {
      for (EMUserRolePrincipal principal : principals)
      {
        type = principal.getPrincipalTypeInfo();
        if (EMPrincipalTypeInfo.ROLE.equals(type))
        {
          roles.add(principal.getPrincipalName());
        }
      }
    }
    return roles;
  }

  /**
   * Removes from the given list every role holding SSA_ADMINISTRATION, changing the list in place;
   * any service error is swallowed and leaves the list as it was.
   */
  private void excludeAdmins(EMUserRoleService service, List<String> roles)
  {
    List<EMUserRolePrincipal> principals = null;
    EMPrincipalTypeInfo type = null;
    try
    {
      ArrayList<EMPrincipalTypeInfo> principalFilters =
        new ArrayList<EMPrincipalTypeInfo>();
      principalFilters.add(EMPrincipalTypeInfo.ROLE);
      principals =
        service.getPrincipals(principalFilters, "SSA_ADMINISTRATION", null);
      if (principals != null && !principals.isEmpty())
      {
        for (EMUserRolePrincipal principal : principals)
        {
          type = principal.getPrincipalTypeInfo();
          if (EMPrincipalTypeInfo.ROLE.equals(type))
          {
            roles.remove(principal.getPrincipalName());
          }
        }
      }
    }
    catch (Exception exp)
    {
    }
  }

  public void setRoleMappings(List<RoleMappingTableData> roleMappings)
  {
    this.roleMappings = roleMappings;
  }

  /**
   * Returns the field itself, so callers see the rows that the next regionPreConfig call will
   * replace.
   */
  public List<RoleMappingTableData> getRoleMappings()
  {
    return roleMappings;
  }

  public void setSsaRoles(List<String> ssaRoles)
  {
    this.ssaRoles = ssaRoles;
  }

  public List<String> getSsaRoles()
  {
    return ssaRoles;
  }

  /**
   * A replacement list must keep the three roles in the order that regionPreConfig's index lookups
   * and the add/delete name checks expect.
   */
  public void setOracleComputeRoles(List<String> oracleComputeRoles)
  {
    this.oracleComputeRoles = oracleComputeRoles;
  }

  public List<String> getOracleComputeRoles()
  {
    return oracleComputeRoles;
  }

  public void setSelectedSSARole(String selectedSSARole)
  {
    this.selectedSSARole = selectedSSARole;
  }

  public String getSelectedSSARole()
  {
    return selectedSSARole;
  }

  public void setSelectedOCRole(String selectedOCRole)
  {
    this.selectedOCRole = selectedOCRole;
  }

  public String getSelectedOCRole()
  {
    return selectedOCRole;
  }

  public void setOnAddMappings(RichPopup onAddMappings)
  {
    this.onAddMappings = onAddMappings;
  }

  public RichPopup getOnAddMappings()
  {
    return onAddMappings;
  }

  public void setBtnCreateMapping(RichCommandToolbarButton btnCreateMapping)
  {
    this.btnCreateMapping = btnCreateMapping;
  }

  public RichCommandToolbarButton getBtnCreateMapping()
  {
    return btnCreateMapping;
  }

  public void setBtnRemoveMapping(RichCommandToolbarButton btnRemoveMapping)
  {
    this.btnRemoveMapping = btnRemoveMapping;
  }

  public RichCommandToolbarButton getBtnRemoveMapping()
  {
    return btnRemoveMapping;
  }

  public void setTblRoleMapping(RichTable tblRoleMapping)
  {
    this.tblRoleMapping = tblRoleMapping;
  }

  /**
   * Used both for partial refresh after add, delete or a target change, and for reading the
   * selected row in deleteMapping.
   */
  public RichTable getTblRoleMapping()
  {
    return tblRoleMapping;
  }

}
