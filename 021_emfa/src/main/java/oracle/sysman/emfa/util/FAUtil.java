/*
 * Looks up Fusion Applications targets and the WebLogic domains tied to them in the repository.
 * Membership walks use TargetManager.getMembers, going from an instance to its product families
 * and then to their product members. Domain lookups run SQL over membership and association tables
 * on the caller's connection, then turn the domain name found into a TargetInstance through
 * TargetManager.getTargetInstance. The BI, OSN and WebChat lookups share one private query builder
 * and differ only in the member filter applied to the domain. Each query method passes its
 * statement and result set to JDBCUtil.close and leaves the connection open.
 */
package oracle.sysman.emfa.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServerConnection;

import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.discovery.util.TargetTypes;

public class FAUtil
{
  private static Logger            s_log        = Logger.getLogger(FAUtil.class);
  private static String            sCls         = FAUtil.class.getName();
  /**
   * Bound to gai.ASSOC_TYPE in the domain queries, so only associations of this type link an
   * instance to a domain.
   */
  private static String            S_ASS0C_PROVIDED_BY = "provided_by";

  /**
   * Picks the key by product family type: crm and hcm get their own keys, and any other type, null
   * included, falls through to the FSCM key.
   */
  public static String getAppID(MBeanServerConnection serverConn, String pfTargetType)
  {
    String appIDString = null;
    if ("fusion_apps_pf_crm".equals(pfTargetType))
    {
      appIDString = "FUSION_APPS_CRM_EM_APPID-KEY";
    }
    else if ("fusion_apps_pf_hcm".equals(pfTargetType))
    {
      appIDString = "FUSION_APPS_HCM_EM_APPID-KEY";
    }
    else
    {
      appIDString = "FUSION_APPS_FSCM_EM_APPID-KEY";
    }
    return appIDString;
  }

  /**
   * Returns Fusion PF target members of given pfTargetName and pfTargetType, a product family like fusion_apps_pf_fscm
   * 
   * @param targetName
   * @param targetType
   * @param connection
   * @return the product members; an empty list if the type is no product family
   * @throws TargetException
   * @throws SQLException
   */
  public static List<TargetInstance> getProductFamilyFusionProducts(String targetName, String targetType,
                                                                    Connection connection)
      throws SQLException, TargetException
  {
    List<TargetInstance> productMembers = new ArrayList<TargetInstance>();
    // Only product family types are expanded; any other type gets the empty list, never null.
    if (TargetTypes.PF_TARGET_TYPES.contains(targetType))
    {
      TargetManager manager = TargetManager.getInstance();
      Collection<TargetInstance> pfMembers = manager.getMembers(targetName, targetType, connection);
      for (TargetInstance pfMember : pfMembers)
      {
        // Members that are not product types are dropped, so a family's other members never reach
        // the result.
        if (TargetTypes.isProductTargetType(pfMember.getType()))
          productMembers.add(pfMember);
      }
    }
    return productMembers;

  }

  /**
   * Returns Fusion Product Target type members of given instance. Example: fusion_apps_oosa
   * 
   * @param targetName
   * @param targetType
   * @param connection
   * @return an empty list if no product family members are found and never a null.
   * @throws TargetException
   * @throws SQLException
   */
  public static List<TargetInstance> getInstanceFusionProducts(String targetName, String targetType,
                                                               Connection connection)
      throws SQLException, TargetException
  {
    List<TargetInstance> productMembers = new ArrayList<TargetInstance>();
    // Only fusion_apps_instance is expanded. For example, an instance with the families crm and
    // hcm yields crm's products followed by hcm's, in the order getMembers returns the families.
    if ("fusion_apps_instance".equals(targetType))
    {
      TargetManager manager = TargetManager.getInstance();
      Collection<TargetInstance> instanceMembers = manager.getMembers(targetName, targetType, connection);
      for (TargetInstance instanceMember : instanceMembers)
      {
        // Each family member is expanded through getProductFamilyFusionProducts; members of other
        // types are skipped.
        if (TargetTypes.PF_TARGET_TYPES.contains(instanceMember.getType()))
        {
          productMembers.addAll(getProductFamilyFusionProducts(instanceMember.getName(),
                                                               instanceMember.getType(), connection));
        }
      }
    }
    return productMembers;
  }

  /**
   * Maps each WebLogic server name to the distinct product families it hosts, reached through
   * server, J2EE app, cluster app, then family. Returns null when no connection is given and an
   * empty map for an empty name list; a server with no matching rows gets no key at all.
   */
  public static Map<String, List<TargetKey>> getProductFamiliesForWLS(Connection pCon, List<String> pWLSTargetsName)
      throws Exception
  {
    Map<String, List<TargetKey>> retu = null;
    if (pCon == null)
    {
      return null;
    }
    // Three self-joins of MGMT_TARGET_MEMBERSHIPS form the chain: wls_asc finds the J2EE apps on
    // the server, jacls_asc finds the cluster app containing each one, and pf_asc finds the family
    // containing that cluster app, matched by the fusion_apps_pf prefix.
    String lSQl = "select wls_asc.COMPOSITE_TARGET_NAME wls, pf_asc.composite_target_type pf_type, pf_asc.COMPOSITE_TARGET_NAME pfname "
                  + " from "
                  + "     MGMT_TARGET_MEMBERSHIPS wls_asc   , "
                  + "     MGMT_TARGET_MEMBERSHIPS jacls_asc   , "
                  + "     MGMT_TARGET_MEMBERSHIPS pf_asc "
                  + " where        "

                  + "        wls_asc.COMPOSITE_TARGET_TYPE = 'weblogic_j2eeserver'  "
                  + "   and wls_asc.COMPOSITE_TARGET_NAME = :1  "
                  + "   and wls_asc.MEMBER_TARGET_TYPE = 'fusion_apps_j2ee_app'  "
                  + "   and jacls_asc.MEMBER_TARGET_TYPE = wls_asc.MEMBER_TARGET_TYPE   "
                  + "   and jacls_asc.MEMBER_TARGET_NAME = wls_asc.member_target_name  "
                  + "   and jacls_asc.COMPOSITE_TARGET_TYPE = 'fusion_apps_cluster_app'   "
                  + "   and pf_asc.MEMBER_TARGET_TYPE = jacls_asc.COMPOSITE_TARGET_TYPE  "
                  + "   and pf_asc.MEMBER_TARGET_NAME = jacls_asc.COMPOSITE_TARGET_NAME  "
                  + "   and pf_asc.COMPOSITE_TARGET_TYPE like 'fusion_apps_pf%'  "
                  + "   order by wls_asc.COMPOSITE_TARGET_NAME, pf_asc.MEMBER_TARGET_TYPE, pf_asc.MEMBER_TARGET_NAME ";

    PreparedStatement lPrepSt = null;
    ResultSet lRS = null;

    try
    {
      // Prepared once and reused for every server; clearParameters before each bind keeps the
      // previous server's value from leaking into the next run.
      lPrepSt = pCon.prepareStatement(lSQl);
      int lColumn = 1;
      retu = new HashMap<String, List<TargetKey>>();
      // loop through the weblogic targets, one by one
      for (String lWLName : pWLSTargetsName)
      {
        lPrepSt.clearParameters();
        lPrepSt.setString(lColumn, lWLName);
        lRS = lPrepSt.executeQuery();
        while (lRS.next())
        {
          String lWLSTrgtName = lRS.getString(1);
          String lPFName = lRS.getString(3);
          String lPFType = lRS.getString(2);
          // Rows with a missing or empty family name or type are skipped, so they never create a
          // map entry.
          if (JUtil.isNullOrEmpty(lPFName) || JUtil.isNullOrEmpty(lPFType))
          {
            continue;
          }
          TargetKey lPF = new TargetKey(lPFName, lPFType);
          // Results are keyed by the server name from the row, which matches the bound name, so
          // each server's families collect in one list.
          List<TargetKey> lPFList = retu.get(lWLSTrgtName);
          if (lPFList == null)
          {
            lPFList = new ArrayList<TargetKey>();
            retu.put(lWLSTrgtName, lPFList);
          }
          // List.contains uses TargetKey.equals, so a family reached through several apps on one
          // server is listed once. For example, two J2EE apps in the same crm cluster app give a
          // single crm entry.
          if (!lPFList.contains(lPF))
          {
            lPFList.add(lPF);
          }
        }
      }
    }
    finally
    {
      JDBCUtil.close(lPrepSt, lRS);
    }
    return retu;
  }

  /**
   * Finds the domain that the instance is associated with by provided_by and that sits in a farm
   * holding an OIM, LDAP, OAM or OVD member. Unlike the other lookups it catches every exception,
   * logs a warning and returns null.
   */
  public static TargetInstance getAssociatedDomainForIDM(String pFusionInstName, Connection pCon)
      throws Exception
  {
    String lMthd = "getAssociatedDomainForIDM";
    TargetInstance retu = null;

    PreparedStatement lPrepSt = null;
    ResultSet lRS = null;

    try
    {
      String pDomainName = null;

      String lSQL = " select wld.target_name from MGMT_TARGETS wld, MGMT_TARGETS fa, GC_ASSOC_INSTANCES gai "
                    + " where "
                    + " fa.target_name = :1 and fa.target_type='fusion_apps_instance' "
                    + " and gai.SOURCE_ME_GUID = fa.TARGET_GUID "
                    + " and gai.DEST_ME_GUID = wld.TARGET_GUID "
                    + " and gai.ASSOC_TYPE = :2 "
                    + " and wld.TARGET_GUID in "
                    + " (Select dt.member_target_guid from mgmt_flat_target_memberships dt where "
                    + " dt.member_target_type = 'weblogic_domain' and "
                    + " dt.composite_target_guid IN (Select unique ft.composite_target_guid "
                    + " from mgmt_flat_target_memberships ft where "
                    + " ft.composite_target_type = 'oracle_ias_farm' and ft.member_target_type " +
                    " IN ('oracle_oim', 'oracle_ldap', 'oracle_oam', 'oracle_ovd'))) ";
      int lColumn = 1;

      lPrepSt = pCon.prepareStatement(lSQL);

      lPrepSt.setString(lColumn++, pFusionInstName);
      lPrepSt.setString(lColumn++, S_ASS0C_PROVIDED_BY);
      // Get the name of the associated IDM domain
      lRS = lPrepSt.executeQuery();
      // When several rows match, the name from the last row read is kept.
      while (lRS.next())
      {
        pDomainName = lRS.getString(1);
      }
      // With no row or an empty name, TargetManager is not called and the result stays null.
      if (!JUtil.isNullOrEmpty(pDomainName))
      {
        TargetManager lMgr = TargetManager.getInstance();
        retu = lMgr.getTargetInstance(pDomainName, "weblogic_domain", pCon);
      }
    }
    catch (Exception ex)
    {
      // Failures are only logged; the caller gets null
      s_log.warning("Unable to get associated IDM domains: ", ex);
    }
    finally
    {
      JDBCUtil.close(lPrepSt, lRS);
    }

    return retu;
  }

  /**
   * Domain whose member names match the LIKE pattern around biadminservices.
   */
  public static TargetInstance getAssociatedDomainForBI(String pFiName, Connection pCon)
      throws Exception
  {
    return getDomainAssocWithFAInstance(pFiName, S_ASS0C_PROVIDED_BY, null, "%biadminservices%", pCon);
  }

  /**
   * Domain holding a member of type oracle_social; no name filter is used.
   */
  public static TargetInstance getAssociatedDomainForOSN(String pFiName, Connection pCon)
      throws Exception
  {
    return getDomainAssocWithFAInstance(pFiName, S_ASS0C_PROVIDED_BY, "oracle_social", null, pCon);
  }

  /**
   * Domain whose member names match the LIKE pattern around bee-framework.
   */
  public static TargetInstance getAssociatedDomainForWebChat(String pFiName, Connection pCon)
      throws Exception
  {
    return getDomainAssocWithFAInstance(pFiName, S_ASS0C_PROVIDED_BY, null, "%bee-framework%", pCon);
  }

  /**
   * Finds the domain that mgmt$target_associations links to the instance's fusion_apps_pf_common
   * member. Exceptions propagate to the caller; when nothing matches the result is null.
   */
  public static TargetInstance getCommonDomain(String pFusionInstName, Connection pCon)
      throws Exception
  {
    TargetInstance retu = null;

    PreparedStatement lPrepSt = null;
    ResultSet lRS = null;

    try
    {
      String pDomainName = null;

      // The inner select sits behind '=', so SQL requires it to return at most one common family
      // per instance; if it returns none, the outer query returns no rows.
      String lSQL = "select assoc_target_name from mgmt$target_associations where "
                    + " assoc_target_type = 'weblogic_domain' and source_target_type = 'fusion_apps_pf_common' "
                    + " and source_target_name = (select member_target_name from mgmt_flat_target_memberships "
                    + " where composite_target_type = 'fusion_apps_instance' and composite_target_name = :1 "
                    + " and member_target_type = 'fusion_apps_pf_common')";

      lPrepSt = pCon.prepareStatement(lSQL);
      lPrepSt.setString(1, pFusionInstName);
      lRS = lPrepSt.executeQuery();
      while (lRS.next())
      {
        pDomainName = lRS.getString(1);
      }
      if (!JUtil.isNullOrEmpty(pDomainName))
      {
        TargetManager lMgr = TargetManager.getInstance();
        retu = lMgr.getTargetInstance(pDomainName, "weblogic_domain", pCon);
      }
    }
    finally
    {
      JDBCUtil.close(lPrepSt, lRS);
    }

    return retu;
  }

  /**
   * Shared lookup for domains associated with the instance by pAssocName, narrowed by a filter on
   * the domain's members. Each caller in this class passes exactly one of pMemTargetType and
   * pMemTargetName.
   */
  private static TargetInstance getDomainAssocWithFAInstance(String pFusionInstName, String pAssocName,
                                                             String pMemTargetType,
                                                             String pMemTargetName,
                                                             Connection pCon) throws Exception
  {
    String lMthd = "prmoteNYMOracleHomes";
    TargetInstance retu = null;
    PreparedStatement lPrepSt = null;
    ResultSet lRS = null;
    List<String> lDomList = new ArrayList<String>();
    try
    {
      String pDomainName = null;
      String lMemNameClause = "";
      String lMemTypeClause = "";

      // A name pattern takes precedence in the SQL; the type clause is added only when no name is
      // given. With neither, the domain only needs some membership row of its own.
      if (!JUtil.isNullOrEmpty(pMemTargetName))
      {
        lMemNameClause = "and MEMBER_TARGET_NAME LIKE :3 ";
      }
      else
      {
        if (!JUtil.isNullOrEmpty(pMemTargetType))
          lMemTypeClause = "and member_target_type = :3";
      }

      // The subquery is correlated on wld.target_name, so the member filter applies to the
      // candidate domain itself and not to every domain.
      String lSQL = " select wld.target_name from MGMT_TARGETS wld, MGMT_TARGETS fa, GC_ASSOC_INSTANCES gai "
                    + " where "
                    + " fa.target_name = :1 and fa.target_type='fusion_apps_instance' "
                    + " and gai.SOURCE_ME_GUID = fa.TARGET_GUID "
                    + " and gai.DEST_ME_GUID = wld.TARGET_GUID "
                    + " and gai.ASSOC_TYPE = :2 "
                    + " and wld.TARGET_GUID in "
                    + "   (select composite_target_guid from mgmt_flat_target_memberships mftm "
                    + "   where  composite_target_name = wld.target_name "
                    + "   and composite_target_type = 'weblogic_domain' "
                    + lMemTypeClause + lMemNameClause + " ) "
                    + "  ";
      // lColumn counts the placeholders bound so far, so a third value is bound at :3 only when a
      // filter value is present.
      int lColumn = 1;
      lPrepSt = pCon.prepareStatement(lSQL);
      lPrepSt.setString(lColumn++, pFusionInstName);
      lPrepSt.setString(lColumn++, pAssocName);
      if (!JUtil.isNullOrEmpty(pMemTargetType))
      {
        lPrepSt.setString(lColumn++, pMemTargetType);
      }
      else
      {
        if (!JUtil.isNullOrEmpty(pMemTargetName))
        {
          lPrepSt.setString(lColumn++, pMemTargetName);
        }
      }
      lRS = lPrepSt.executeQuery();
      // As in the other lookups, the last row's domain name wins when several match.
      while (lRS.next())
      {
        pDomainName = lRS.getString(1);
      }
      if (!JUtil.isNullOrEmpty(pDomainName))
      {
        TargetManager lMgr = TargetManager.getInstance();
        retu = lMgr.getTargetInstance(pDomainName, "weblogic_domain", pCon);
      }
    }
    finally
    {
      JDBCUtil.close(lPrepSt, lRS);
    }
    return retu;
  }
}
