package oracle.sysman.ssa.common.model.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.cloud.xaas.Role;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForNewCred;
import oracle.sysman.emSDK.core.sec.credstore.EMTestContext;
import oracle.sysman.emSDK.core.sec.credstore.EMTestCredentials;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.TestDBCredential;
import oracle.sysman.emSDK.core.sec.credstore.TestDBCredsContext;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredsContext;
import oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleServiceException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
import oracle.sysman.emSDK.sec.targetauth.EMTargetInfo;
import oracle.sysman.emSDK.sec.targetauth.EMTargetInfoHelper;
import oracle.sysman.emSDK.sec.targetauth.EMTargetLoginService;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.UploadStatusType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.oii.oiii.OiiiVersion;

public class SsaCommonUtil
{

  private static final Logger logger = Logger.getLogger(SsaCommonUtil.class);

  /**
   *
   * @param poolType
   * @param poolName
   * @param conn
   * @return a List<ManageableEntity>
   * @throws SQLException
   *
   * this function will fetch all the standby pool names corresponding to the pool name passed
   *
   */

  public static List<ManageableEntity> getStandbyPools(String poolType, String poolName, Connection conn) throws SQLException
  {
    List<ManageableEntity> standByPools = new ArrayList<ManageableEntity>();
    ResultSet rs = null;
    PreparedStatement pStmt = null;
    String getStandByPools = "select t2.target_name, t2.target_type from mgmt_targets t1, mgmt_targets t2," +
        "gc_assoc_instances assoc where t1.target_name=? and t1.target_type=?  and " +
        "assoc.source_me_guid=t1.target_guid and assoc.assoc_type = ? and t2.target_guid = assoc.dest_me_guid";

    try
    {
      pStmt = conn.prepareCall(getStandByPools);
      pStmt.clearParameters();
      pStmt.setString(1, poolName);
      pStmt.setString(2, poolType);
      pStmt.setString(3, "data_protected_by");
      rs = pStmt.executeQuery();

      while (rs.next())
      {
        String name = rs.getString(1);
        String type = rs.getString(2);
        standByPools.add(new ManageableEntity(type, name));
      }
    } catch (SQLException e)
    {
      logger.severe("Error fetching the standby pool details. " + e.getMessage() + "\n", e);
      throw e;
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return standByPools;
  }

  /**
   *
   * @param guid
   * @return
   * @throws EMCredentialException
   */

  public static final EMCredentialReferenceForCredName getCredReference(String guid) throws EMCredentialException
  {
    // Null or empty guid gives null with no credential service call.
    if (isNullOrEmpty(guid))
    {
      return null;
    }
    EMSecurityContext.getSecurityContext();
    // The cast assumes the stored reference is a named-credential reference; any other kind throws
    // ClassCastException.
    return (EMCredentialReferenceForCredName) EMSecurityContext.getCredentialService().getCredentialReference(guid);

  }

  /**
   *
   * @param emCredRef
   * @param targetType
   * @param targetName
   * @param cmd
   * @return boolean to indicate the status of testing credential
   */

  public static boolean testCredential(EMCredentialReference emCredRef, String targetType, String targetName, String cmd)
  {
    // Returns true only when a supported test ran and did not fail.
    boolean valid = false;
    try
    {
      EMTestResult result = null;
      EMTestCredentials testCred = null;
      EMTestContext testCtxt = null;

      if (emCredRef != null)
      {
        // Only host, oracle_database and rac_database are tested; any other type leaves result
        // null and returns false. A null targetType with a non-null reference throws
        // NullPointerException.
        if (targetType.equals("host"))
        {
          testCred = new TestHostCredential();
          if (isNullOrEmpty(cmd))
          {
            // With no command given, a trivial perl exit is run to show the credential can execute
            // on the host.
            testCtxt = new TestHostCredsContext("basic", "perl -e exit 0");
          }
          else
          {
            testCtxt = new TestHostCredsContext("basic", cmd);
          }
          logger.info("Going to test command: "+((TestHostCredsContext)testCtxt).getCmd());
          result = testCred.testCredential(targetName, "host", emCredRef.getCredential(), testCtxt);
        }
        else if (targetType.equals("oracle_database") || targetType.equals("rac_database"))
        {
          testCred = new TestDBCredential();
          testCtxt = new TestDBCredsContext("basic");
          result = testCred.testCredential(targetName, targetType, emCredRef.getCredential(), testCtxt);
        }

        if (result != null)
        {
          valid = !result.isTestFailed();
        }
      }
    } catch (EMCredentialException e)
    {
      logger.severe("Unable to get cred reference", e);
    }
    return (valid);
  }

  /**
   *
   * @param newCredReference
   * @param conn
   * @return
   * @throws EMCredentialException
   */


  public static final String saveCredential(EMCredentialReferenceForNewCred newCredReference, Connection conn) throws EMCredentialException
  {
    String guid = null;
    // A null reference saves nothing and returns null.
    if (newCredReference != null)
    {
      EMSecurityContext.getSecurityContext();
      guid = EMSecurityContext.getCredentialService().saveCredentialReference(conn, newCredReference);
    }
    return guid;

  }

  /**
   *
   * @param osmCredentials
   * @param targetType
   * @param targetName
   * @return boolean indicating the status of connecting to ASM instance using the credential passed
   * @throws Exception
   */

  public static boolean testASMCredential(EMCredentialReference osmCredentials, String targetType, String targetName) throws Exception
  {
    Connection repConn = null;
    EMTargetConnection osmConnection = null;
    try
    {
      repConn = EMSecurityContext.getConnection();
      EMSecurityContext sc = EMSecurityContext.getSecurityContext();
      EMTargetLoginService tls = sc.getTargetLoginService();
      // Now do the login, getting back a target connection.
      EMTargetInfo osmTargetInfo = EMTargetInfoHelper.getTargetInfo(targetName, targetType, repConn);
      // Login must happen before getTargetConnection, which looks up the connection this login
      // opened.
      tls.doTargetLogin(osmCredentials, osmTargetInfo, new HashMap<String, String>(), false, repConn);
      osmConnection = sc.getTargetConnection(targetName, targetType);
      // On success the session is logged out right away, since only the ability to connect is
      // being checked. A failed login throws out of the method; the repository connection is still
      // closed.
      if(null != osmConnection && osmConnection.isAlive())
        {
          tls.doTargetLogout(osmTargetInfo);
          return true;
        }
      }
    finally
      {
        JDBCUtil.close(repConn);
      }
    return false;
  }
  /**
   * This method takes a string array and a delimiter and returns a consolidated string
   * separated by the delimiter
   * @param arrList  The list of strings which needs to be consolidated
   * @param sDele  The delimiter to separate the string elements
   * @return String
   */
  public static String implodeList(List <String> arrList, String sDele)
  {
    // A null list gives null, an empty list gives an empty string. Null elements add nothing but
    // keep their delimiter, so ["a", null, "c"] with "," gives "a,,c". A null delimiter is treated
    // as empty.
    String v_sRetVal = (null != arrList) ? "" : null;
    if (arrList != null)
    {
      int numElems = arrList.size();
      if (numElems > 0)
      {
        StringBuffer sOneString = new StringBuffer();
        if (sDele == null)
        {
          sDele = "";
        }
        // The last element is appended after the loop so no delimiter trails the result.
        for (int i = 0; i < numElems - 1; i++)
        {
          if (null != arrList.get(i))
            sOneString.append(arrList.get(i));
          sOneString.append(sDele);
        }
        // Now put the last element into the string sequence
        if (null != arrList.get(numElems - 1))
          sOneString.append(arrList.get(numElems - 1));
        v_sRetVal = sOneString.toString();
      }
    }

    return v_sRetVal;
  }

  /**
   *
   * @param conn
   * @param guid
   * @param securityCls
   * @param privileges
   * @param roles
   * @throws EMAccessPolicyException
   */

  public static void grantPrivilegesToRoles(Connection conn, String guid, String securityCls, ArrayList<String> privileges, Set<String> roles)
                                                                                                                                                   throws EMAccessPolicyException
  {
    // Builds the full policy set for one object and writes it in one call. A role with a policy
    // gets any missing privileges added; a role without one gets a new policy. Passing an empty
    // roles set still rewrites the existing policies unchanged.
    EMAccessPolicy policies[] = EMAccessPolicyManager.getPoliciesForObject(securityCls, guid);
    ArrayList<EMAccessPolicy> revisedPolicies = new ArrayList<EMAccessPolicy>();
    Iterator<String> iter = roles.iterator();
    String grantee = null;
    roles:
    while (iter.hasNext())
    {
      grantee = iter.next();
      EMAccessPolicy p;
      for (int i = 0; i < policies.length; ++i)
      {
        p = policies[i];
        if (p.getGrantee().equals(grantee))
        {
          // The list returned by the policy is edited in place and written back with
          // setPrivilegesList; it then goes to updatePolicies through the policies array added
          // below, so the grantee is never duplicated.
          ArrayList list = p.getPrivilegesList();
          Iterator<String> iterator = privileges.iterator();
          String currPrivilege = null;
          boolean updated = false;
          while (iterator.hasNext())
          {
            currPrivilege = iterator.next();
            if (!list.contains(currPrivilege))
            {
              list.add(currPrivilege);
              updated = true;
            }
          }
          if (updated)
          {
            p.setPrivilegesList(list);
          }
          // A grantee that already has a policy is handled here, so the loop moves on to the next
          // role and does not create a second policy for it.
          continue roles;
        }
      }
      // if we have come here, then the role does not exist.
      revisedPolicies.add(new EMAccessPolicy(securityCls, grantee, privileges, guid));
    }
    // add the existing policies to the list as well
    revisedPolicies.addAll(Arrays.asList(policies));
    EMAccessPolicyManager.updatePolicies(securityCls, guid, conn, revisedPolicies.toArray(new EMAccessPolicy[revisedPolicies.size()]));
  }

  /**
   * This method grants the given credentials to the default role "CLOUD_ENGINE_USER" role
   * @param conn
   * @param credentialGuids
   * @throws EMAccessPolicyException
   */
  public static void grantPrivilegesToCredentials(Connection conn, List<String> credentialGuids) throws EMAccessPolicyException
  {
    grantPrivilegesToCredentials(conn, credentialGuids, "CLOUD_ENGINE_USER");
  }

  /**
   * This method grants the given credentials to the role passed in
   * @param conn
   * @param credentialGuids
   * @param emUser  This is the role that the grant is performed for
   * @throws EMAccessPolicyException
   */
  public static void grantPrivilegesToCredentials(Connection conn, List<String> credentialGuids, String emUser)
                                                                                                              throws EMAccessPolicyException
  {
    // Null or empty guid lists do nothing; null or empty guids inside the list are skipped.
    if (credentialGuids == null || credentialGuids.size() == 0)
    {
      return;
    }

    Set<String> roles = new HashSet<String>();
    ArrayList<String> privileges = new ArrayList<String>();
    roles.add(emUser);
    privileges.add("GET_CREDENTIAL");

    Iterator<String> iter = credentialGuids.iterator();
    String credentialGuid = null;
    while (iter.hasNext())
    {
      credentialGuid = iter.next();
      if (!isNullOrEmpty(credentialGuid))
      {
        // Each credential gets its own policy update, so a failure partway leaves earlier
        // credentials already granted.
        SsaCommonUtil.grantPrivilegesToRoles(conn, credentialGuid, "NAMED_CREDENTIALS", privileges, roles);
      }
    }
  }

  /**
   * Collects roles under SSA_ACCESS, keeping only principals whose type is ROLE, and then drops
   * SSA administration roles. Returns an empty list, never null, when none are found.
   */
  public static List<Role> getSSARoles() throws EMUserRoleServiceException
  {
    logger.info("Starting to process SSA Roles");
    List<Role> roles = new ArrayList<Role>();
    List<EMUserRolePrincipal> principals = null;
    EMUserRolePrincipal principal = null;
    EMPrincipalType type = null;
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    EMUserRoleService service = sc.getUserRoleService();
    principals = service.getPrincipals(EMUserRoleService.EMPrincipalTypeFilter.ROLE, "SSA_ACCESS", null);
    if (principals != null && !principals.isEmpty())
    {
      for (int i = 0; i < principals.size(); i++)
      {
        principal = principals.get(i);
        type = principal.getPrincipalType();
        if (EMPrincipalType.ROLE.equals(type))
        {
          roles.add(new Role(principal.getPrincipalName(), principal.getPrincipalDescription()));
        }
      }
      // Roles that are SSA administration roles are left out of the result
      if (!roles.isEmpty())
      {
        excludeAdmins(service, roles);
      }
    }
    logger.info("Completed processing Roles:" + roles);
    return roles;
  }

  /**
   * Returns all SSA roles when the exclude list is null or empty; otherwise only those whose
   * display name is not in it.
   */
  public static List<Role> getFilteredSSARoles(Set<String> excludeList) throws EMUserRoleServiceException
  {
    logger.info("Getting Filtering SSA Roles for excludeList:" + excludeList);
    List<Role> allRoles = getSSARoles();
    List<Role> filteredRoles = null;
    if (excludeList == null || excludeList.size() == 0)
    {
      return allRoles;
    }

    if (allRoles != null && allRoles.size() != 0)
    {
      filteredRoles = new ArrayList<Role>(allRoles.size());
      Role role = null;
      for (int i = 0; i < allRoles.size(); i++)
      {
        role = allRoles.get(i);
        // Matching is on the role's default display name, so the exclude list must hold names in
        // that form.
        if (!excludeList.contains(role.getDisplayName().getDefault()))
        {
          filteredRoles.add(role);
        }
      }
    }
    logger.info("Completed Filtering SSA Roles:" + filteredRoles);
    // Returns null, not an empty list, when getSSARoles yields no roles and the exclude list is
    // non-empty.
    return filteredRoles;
  }

  /**
   * Removes from the given list, in place, every role that is also in the SSA_ADMINISTRATION
   * group.
   */
  private static void excludeAdmins(EMUserRoleService service, List<Role> roles) throws EMUserRoleServiceException
  {
    List<EMUserRolePrincipal> principals = null;
    EMUserRolePrincipal principal = null;
    EMPrincipalType type = null;
    principals = service.getPrincipals(EMUserRoleService.EMPrincipalTypeFilter.ROLE, "SSA_ADMINISTRATION", null);
    if (principals != null && !principals.isEmpty())
    {
      for (int i = 0; i < principals.size(); i++)
      {
        principal = principals.get(i);
        type = principal.getPrincipalType();
        if (EMPrincipalType.ROLE.equals(type))
        {
          // Removal relies on Role equality, so an administration role is dropped only when its
          // name and description both match an entry built the same way in getSSARoles.
          roles.remove(new Role(principal.getPrincipalName(), principal.getPrincipalDescription()));
        }
      }
    }
  }

  /**
   * This method will compare two versions
   * @param newVer
   * @param oldVer
   * @return bool
   */

  public static boolean compareVersions(String newVer, String oldVer)
  {
    // Equal versions count as true, so the result means "newVer is the same as or later than
    // oldVer". For example, comparing a version with itself gives true, while an older newVer
    // gives false.
    boolean result = true;
    OiiiVersion nVer = new OiiiVersion((newVer));
    OiiiVersion oVer = new OiiiVersion((oldVer));
    if (!nVer.equals(oVer))
    {
      result = nVer.laterThan(oVer);
    }
    return result;
  }
  public static String getCredDisplayValue(EMCredentialInfo credInfo)
  {
    String credDisplayVal=null;
    if (credInfo!=null)
      credDisplayVal = credInfo.getCredName() + " (" + credInfo.getCredOwner() + ")";
    return credDisplayVal;
  }


  /**
   * Returns the payload value for one purpose of one template. The template guid is passed as hex
   * text and converted with hextoraw.
   */
  public static String getPayloadData(Connection conn, String purposeName, String serviceTemplateGuid) throws SQLException
  {
    String payloadUrn = null;
    OraclePreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      final String sql = "select PAYLOAD_VALUE from GP_CFW_TMPL_PAYLOAD_PURPOSE where TEMPLATE_GUID=hextoraw(?) and PAYLOAD_PURPOSE_NAME=?";
      ps = (OraclePreparedStatement) conn.prepareStatement(sql);
      ps.clearParameters();
      ps.setString(1, serviceTemplateGuid);
      ps.setString(2, purposeName);
      rs = ps.executeQuery();
      if (null != rs)
      {
        // If several rows match, the last one read wins; with no row the result stays null.
        while (rs.next())
        {
          payloadUrn = rs.getString(1);
        }
      }
    } finally
    {
      JDBCUtil.close(ps, rs);
    }
    return payloadUrn;
  }

  /**
   * This method gets the member targets from the pool.
   * @param conn
   * @param poolName
   * @param poolType
   * @return List of maps holding target_name, target_type and host_name of each member
   * @throws SQLException
   */

  public static List<HashMap> getPoolMembers(Connection conn, String poolName, String poolType) throws SQLException
  {
    List<HashMap> poolMemberList = new ArrayList<HashMap>();
    OraclePreparedStatement ps = null;
    ResultSet rs = null;

    try
    {
      String sql="select db.target_name,db.target_type,db.host_name from mgmt$target pool, gc_assoc_instances ga, mgmt$target db where pool.target_name=? and pool.target_guid = ga.source_me_guid and ga.assoc_type = 'app_composite_contains' and db.target_guid = ga.dest_me_guid";
      // Cloud zones use a different query that lists host entities tied to the zone. The single
      // bind parameter stays at position 1 in both queries, so the binding below serves either
      // one.
      if(poolType.equalsIgnoreCase("oracle_cloud_zone"))
       {
         sql ="select entity_name target_name,entity_type target_type,host_name from gc_manageable_entities where entity_type='host' and entity_name in (select host_name from dbaas_cloud_zone_oh_assoc where parent_target_name=?)";
       }
      ps = (OraclePreparedStatement) conn.prepareStatement(sql);
      ps.clearParameters();
      ps.setString(1, poolName);
      rs = ps.executeQuery();
      if (null != rs)
      {
        while (rs.next())
        {
          HashMap<String, String> poolMembers = new HashMap<String,String>();
          poolMembers.put("target_name",rs.getString(1));
          poolMembers.put("target_type",rs.getString(2));
          poolMembers.put("host_name",rs.getString(3));
          poolMemberList.add(poolMembers);
        }
      }
    } finally
    {
      JDBCUtil.close(ps, rs);
    }
    return poolMemberList;
  }

  /**
   * This method gets Oracle Single Instance targets.
   * @param conn Database connection object.
   * @return  List<String> List of Oracle Single Instance DB Targets.
   * @throws SQLException
   */
  public static List<String> getSidbTargets(Connection conn) throws SQLException
  {
    List<String> sidbTargets = new ArrayList<String>();
    OraclePreparedStatement ps = null;
    ResultSet rs = null;

    try
    {
      // Single instance databases are those not reached by a cluster_contains association from any
      // rac_database target.
      final String sql = "SELECT     \n" +
                         "     tgt.target_name     \n" +
                         "    FROM\n" +
                         "      mgmt$target tgt\n" +
                         "    WHERE\n" +
                         "      tgt.target_type = 'oracle_database'\n" +
                         "      AND tgt.target_guid NOT IN\n" +
                         "      (\n" +
                         "        SELECT\n" +
                         "          assoc.dest_me_guid\n" +
                         "        FROM\n" +
                         "          mgmt$target tgt1,\n" +
                         "          gc_assoc_instances assoc\n" +
                         "        WHERE\n" +
                         "          tgt1.target_type = 'rac_database'\n" +
                         "          AND tgt1.target_guid = assoc.source_me_guid\n" +
                         "          AND assoc.assoc_type = 'cluster_contains'\n" +
                         "      )";
      ps = (OraclePreparedStatement) conn.prepareStatement(sql);
      rs = ps.executeQuery();
      if (null != rs)
      {
        while (rs.next())
        {
          sidbTargets.add(rs.getString(1));
        }
      }
    } finally
    {
      JDBCUtil.close(ps, rs);
    }
    return sidbTargets;
  }

  /**
   * This method gets the 'has' targets whose isSiha property is YES.
   * @param conn Database connection object.
   * @return  List<String> List of the matching 'has' target names.
   * @throws SQLException
   */
  public static List<String> getHasTargets(Connection conn) throws SQLException
  {
    List<String> hasTargets = new ArrayList<String>();
    OraclePreparedStatement ps = null;
    ResultSet rs = null;

    try
    {
      final String sql = " SELECT target_name\n" +
                         "    FROM  mgmt$target_properties\n" +
                         "    WHERE \n" +
                         "      target_type='has'\n" +
                         "      AND property_name='isSiha'\n" +
                         "      AND UPPER(property_value)=('YES')";
      ps = (OraclePreparedStatement) conn.prepareStatement(sql);
      rs = ps.executeQuery();
      if (null != rs)
      {
        while (rs.next())
        {
          hasTargets.add(rs.getString(1));
        }
      }
    } finally
    {
      JDBCUtil.close(ps, rs);
    }
    return hasTargets;
  }

  /**
   * This method checks if a CVU component has been downloaded and is ready to be used
   * @param internalPath
   * @param checkUploadStatus whether the upload of the component must also be done
   * @return bool
   */
  public static boolean doesComponentExist(String internalPath, boolean checkUploadStatus)
  {
    // The provisioning context is removed only if it was set, so a failure while setting it does
    // not attempt removal.
    SsaSwlibManager ctx = new SsaSwlibManager();
    boolean ctxSet = false;
    try
    {
      ctxSet = ctx.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
          EMExecutionContext.getExecutionContext().getEMUser());
      ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
      URN child = cm.getURNForInternalPath(internalPath);
      if (null == child)
      {
        // A missing URN or component counts as not existing; when checkUploadStatus is true, only
        // an upload status of done counts.
        return false;
      }
      Component cp = cm.getComponent(child);
      if (null == cp)
        return false;
      else
      {
        if (!checkUploadStatus)
        {
          return true;
        }
        if (cp.getUploadStatus() == UploadStatusType.getDone())
        {
          return true;
        }
        else
        {
          return false;
        }
      }
    } catch (Exception ex)
    {
      logger.info("\n\nAn error occured while trying to set downloaded CVU components.\n" + " CVU that was bundled with OMS will be consumed ");
      logger.severe("Exception: " + ex, ex);
      return false;
    } finally
    {
      if (ctxSet)
      {
        ctx.removeProvisionContext();
      }
    }
  }

  public static boolean doesComponentExist(String internalPath)
  {
    return doesComponentExist(internalPath, false);
  }

  /**
   *
   * @param compUrn
   * @return String internal path
   * @throws UrnException
   */
  public static String getCompInternalPathFromURN(String compUrn) throws UrnException
  {
    String compInternalPath = null;
    SsaSwlibManager ctx = new SsaSwlibManager();
    boolean ctxSet = false;
    try
    {
      ctxSet = ctx.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
          EMExecutionContext.getExecutionContext().getEMUser());
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      if (null == compMgr)
      {
        return null;
      }
      // An invalid URN string throws UrnException to the caller; it is not caught here, unlike the
      // component and SQL errors.
      compInternalPath = compMgr.getComponentInternalPath(URN.fromString(compUrn));
      if (null == compInternalPath)
      {
        return null;
      }
    } catch (ComponentException e)
    {
      logger.severe("Error during retrieving of URN for comp path ", e);
      return null;
    } catch (SQLException e)
    {
      logger.severe("Error during retrieving of URN for comp path", e);
      return null;
    } finally
    {
      if (ctxSet)
      {
        ctx.removeProvisionContext();
      }
    }
    return compInternalPath;
  }

  /**
   *
   * @param compPath
   * @return URN for component
   */
  public static URN getURNForCompPath(String compPath)
  {
    URN compURN = null;
    SsaSwlibManager ctx = new SsaSwlibManager();
    boolean ctxSet = false;
    try
    {
      ctxSet = ctx.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
          EMExecutionContext.getExecutionContext().getEMUser());
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      if (null == compMgr)
      {
        return null;
      }
      compURN = compMgr.getURNForInternalPath(compPath);
      if (null == compURN)
      {
        return null;
      }
    } catch (ComponentException e)
    {
      logger.severe("Error during retrieving of URN for comp path ", e);
      return null;
    } catch (SQLException e)
    {
      logger.severe("Error during retrieving of URN for comp path", e);
      return null;
    } finally
    {
      if (ctxSet)
      {
        ctx.removeProvisionContext();
      }
    }
    return compURN;
  }

  /**
   *
   * @param profileUrn
   * @return internal name of the component's subtype
   */
  public static String getCompInternalName(String profileUrn)
  {
    String internalName = null;
    SsaSwlibManager ctx = new SsaSwlibManager();
    boolean ctxSet = false;
    try
    {
      ctxSet = ctx.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
          EMExecutionContext.getExecutionContext().getEMUser());
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      if (null == compMgr)
      {
        return null;
      }
      Component comp = compMgr.getComponent(URN.fromString(profileUrn));
      if (null == comp)
      {
        return null;
      }
      internalName = comp.getSubtype().getInternalName();
    } catch (ComponentException e)
    {
      logger.severe("Error during retrieving of URN for comp path ", e);
      return null;
    } catch (SQLException e)
    {
      logger.severe("Error during retrieving of URN for comp path", e);
      return null;
    } catch (UrnException e)
    {
      logger.severe("Error during retrieving of URN for comp path", e);
      return null;
    } finally
    {
      if (ctxSet)
      {
        ctx.removeProvisionContext();
      }
    }
    return internalName;
  }

  /**
   * This method checks if a component is of given subtype
   * @param compPath
   * @param subTypeKey
   * @return bool
   */
  public static boolean isCompOfGivenSubType(String compPath, String subTypeKey)
  {
    boolean isGoldImage = false;
    SsaSwlibManager ctx = new SsaSwlibManager();
    boolean ctxSet = false;
    try
    {
      ctxSet = ctx.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
          EMExecutionContext.getExecutionContext().getEMUser());
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      if (null != compMgr)
      {
        URN compURN = compMgr.getURNForInternalPath(compPath);
        if (null != compURN)
        {
          Component component = compMgr.getComponent(compURN);
          if (null != component)
          {
            // True only when the component's subtype equals the one named by subTypeKey; every
            // failure or missing piece gives false.
            isGoldImage = component.getSubtype().equals(ComponentType.COMPONENT.getSubtypeFromInternalName(subTypeKey));
            logger.info("Does Component path " + compPath + " belongs to subtype " + subTypeKey + " ? " + isGoldImage);
          }
        }
      }
    } catch (ComponentException e)
    {
      logger.severe("Error during getting the entity property of a component ", e);
      return isGoldImage;
    } catch (SQLException e)
    {
      logger.severe("Error during retrieving of URN for comp path", e);
      return isGoldImage;
    } finally
    {
      if (ctxSet)
      {
        ctx.removeProvisionContext();
      }
    }
    return isGoldImage;
  }

}
