/*
 * Builds, compares and stores the target tree of a Siebel enterprise in the Enterprise Manager
 * repository. Discovery results arrive as Vectors of TargetInstance objects. They are either
 * turned into a SiebelEnterprise tree of servers, component groups, components, gateway and DB
 * store, or converted to ManageableEntity objects with associations and monitoring credentials and
 * saved. Repository reads and writes call siebel.* and MGMT_SYSTEM PL/SQL procedures, passing
 * name/value lists as SMP_EMD_NVPAIR_ARRAY values built by DBUtils.getPropArray. pushTargets saves
 * the entities while collecting enterprise members in a shared static list, then writes that list.
 * Preferred credentials are set through named credentials, one per enterprise and target type.
 */
package oracle.sysman.siebel.discovery.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialImpl;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.Member;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.SiebelTargetTypes;
import oracle.sysman.siebel.discovery.DiscoveryConstants;
import oracle.sysman.siebel.management.emagent.discovery.SiebelCompGroup;
import oracle.sysman.siebel.management.emagent.discovery.SiebelComponent;
import oracle.sysman.siebel.management.emagent.discovery.SiebelDBStore;
import oracle.sysman.siebel.management.emagent.discovery.SiebelEnterprise;
import oracle.sysman.siebel.management.emagent.discovery.SiebelGateway;
import oracle.sysman.siebel.management.emagent.discovery.SiebelServer;
import oracle.sysman.siebel.util.DBUtils;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * Every member is static, so the class is only used through its static methods and never holds
 * per-instance state.
 */
public class DiscoveryUtils implements SiebelConstants,DiscoveryConstants
{
  private static final Logger s_log = Logger.getLogger(DiscoveryUtils.class);
  /**
   * SQL collection type name handed to DBUtils.getPropArray when building name/value arrays, and
   * used as the declared type of the NULL fourth argument in saveEnterpriseMembers.
   */
  public static final String SMP_EMD_NVPAIR_ARRAY = "SMP_EMD_NVPAIR_ARRAY";
  /**
   * SQL element type name of the collection above; each String[] pair in the lists passed to
   * getPropArray becomes one element of this type.
   */
  public static final String SMP_EMD_NVPAIR       = "SMP_EMD_NVPAIR";
  /**
   * getActualHostNames replaces $1 with one "?" per distinct host, so two hosts give "IN (?,?)".
   * Because the match is on UPPER(TARGET_NAME), the bound values must already be upper case, which
   * that method guarantees.
   */
  public static final String GET_HOSTS = "SELECT TARGET_NAME as gc_host_name FROM MGMT_TARGETS "+
                                         "  WHERE TARGET_TYPE = 'host' "+
                                         " AND UPPER(TARGET_NAME) IN ($1) ";
  /**
   * Enterprise members collected while targets are converted. Every pushTargets call resets the
   * list, toManagedEntity fills it through addEnterpriseMember, and saveEnterpriseMembers sends
   * it. Because it is a single static field, pushTargets is synchronized so calls use it one at a time.
   */
  static ArrayList<String[]> systemMembers;

  /**
   * Return a Map, which contains TargetProperty names which should be encrypted
   * @return Map
   */
  public static Map getCredentialPropertyList()
  {
    // The map is keyed by target type. All five types share the same list instance, so adding a
    // name to it affects every type. siebel_enterprise and siebel_dbstore have no entry, so
    // getEncryptedProperties adds no credential names for them.
    HashMap map = new HashMap();
    ArrayList propList = new ArrayList();
    propList.add("SIEBEL_USER");
    propList.add("SIEBEL_PASSWORD");
    map.put("siebel_gateway", propList);
    map.put("siebel_server", propList);
    map.put("siebel_component_group", propList);
    map.put("siebel_component", propList);
    map.put("siebel_workflow", propList);
    return map;
  }

  /***
   * Return an ArrayList, which contains TargetPropertie names which should be encrypted. This list includes all the
   * encrypted properties in the Target Instance + all the Siebel Credential Properties.
   * @param l_instance TargetInstance
   * @param credMap Map
   * @return ArrayList
   */
  public static ArrayList getEncryptedProperties(TargetInstance l_instance,Map credMap)
  {
    // The result lists the names of properties the instance itself marks as encrypted, in
    // enumeration order, followed by the credential names registered for its type. Nothing is
    // deduplicated, so a SIEBEL_PASSWORD that is both encrypted and a credential name appears
    // twice. The credMap lookup uses the exact type string.
    Enumeration lElements = l_instance.getProperties().encryptedElements();
    ArrayList encryptedTgtProp = new ArrayList();
    ArrayList encryptedList = new ArrayList();
    ArrayList credProps = (ArrayList)credMap.get(l_instance.getType());
    while (lElements.hasMoreElements())
      encryptedTgtProp.add(lElements.nextElement());
    Iterator encryptedPropIter = encryptedTgtProp.iterator();
    while(encryptedPropIter.hasNext()) {
      TargetProperty tgtProp = (TargetProperty) encryptedPropIter.next();
      String property = tgtProp.getName();
      encryptedList.add(property);
    }
    // Types with no credMap entry yield only their own encrypted property names.
    if(credProps != null)
      encryptedList.addAll(credProps);
    return encryptedList;
  }

  /**
   * Converts a response from Discovery job into SiebelEnterprise Object. Input is a Vector object.
   * Each object in the vector is assumed as a TargetInstance object.
   * @param p_tgtInstances Vector
   * @return SiebelEnterprise
   */
  public static SiebelEnterprise convertTgtInst2SiebelEnterprise(Vector p_tgtInstances, OracleConnection conn)
  {
    // The full vector is scanned once for every type in getSystemTargetTypes, so the work is types
    // × instances. A child can only attach to a parent built in an earlier pass, and every branch
    // except the enterprise one dereferences l_siebelEnterprise. The enterprise type must
    // therefore come first in the ordered list, servers before groups, and groups before
    // components.
    SiebelEnterprise l_siebelEnterprise = null;
    ArrayList list = null;
    int l_size = p_tgtInstances.size();
    String l_targetName = null;
    String l_targetType = null;
    ArrayList l_orderedList = SiebelTargetTypes.getSystemTargetTypes();
    // Component groups of all servers, keyed by group target name, so that a component can find
    // its group from its membership alone without going through the server.
    HashMap l_compgroups = new HashMap();

    // Credential Property List
    Map credProp = getCredentialPropertyList();

    // process the targets in the order of the system target types
    for (Iterator l_typeIter = l_orderedList.iterator(); l_typeIter.hasNext();)
    {
      String l_type = (String) l_typeIter.next();
      for (int i = 0; i < l_size; i++)
      {
        TargetInstance l_tgtInstance = (TargetInstance) p_tgtInstances.get(i);
        l_targetName = l_tgtInstance.getName();
        l_targetType = l_tgtInstance.getType();

        // Only instances of the type for the current pass are handled. Instances whose type is not
        // in the ordered list are never visited.
        if (l_targetType.equalsIgnoreCase(l_type))
        {
          if ("siebel_enterprise".equals(l_targetType))
          {
            // Enterprise parameters come from tgtProperties2Map, so properties with null values
            // are dropped. The encrypted list also carries the credential names for this type when
            // credProp has an entry for it.
            l_siebelEnterprise = new SiebelEnterprise(null, l_targetName);
            l_siebelEnterprise.getParameters().putAll(tgtProperties2Map(
              l_tgtInstance.getProperties()));
            l_siebelEnterprise.setEncryptedProperty(getEncryptedProperties(l_tgtInstance,credProp));
          }
          else if ("siebel_server".equals(l_targetType))
          {
            SiebelServer l_siebelServer = new SiebelServer(l_siebelEnterprise,
              l_targetName);

            // Servers are registered in the enterprise map under their target name. The component
            // group branch later looks them up by the name of their siebel_server membership.
            l_siebelEnterprise.getServers().put(l_targetName, l_siebelServer);
            l_siebelServer.getParameters().putAll(tgtProperties2Map(
              l_tgtInstance.getProperties()));
            l_siebelServer.setEncryptedProperty(getEncryptedProperties(l_tgtInstance,credProp));
          }
          else if ("siebel_component_group".equals(l_targetType))
          {
            //find the parent server
            String l_serverName = getParent(l_tgtInstance, "siebel_server");
            // getParent returns the first siebel_server membership, compared without regard to
            // case. The server must have been added in the server pass, which runs earlier.
            SiebelServer l_server = (SiebelServer) (l_siebelEnterprise.
              getServers().get(l_serverName));
            SiebelCompGroup l_cg = new SiebelCompGroup(l_server, l_targetName);

            l_cg.getParameters().putAll(tgtProperties2Map(
              l_tgtInstance.getProperties()));
            // The group goes into two maps: l_compgroups for the component pass below, and its
            // server's map for the tree itself.
            l_compgroups.put(l_targetName, l_cg);
            l_server.getCompGroups().put(l_targetName, l_cg);
            l_cg.setEncryptedProperty(getEncryptedProperties(l_tgtInstance,credProp));
          }
          else if ("siebel_component".equals(l_targetType))
          {
            // The parent group is found by the name of the siebel_component_group membership in
            // l_compgroups, which the previous pass filled.
            String l_cgName = getParent(l_tgtInstance, "siebel_component_group");
            SiebelCompGroup l_compgroup = (SiebelCompGroup) l_compgroups.get(
              l_cgName);
            SiebelComponent l_component = new SiebelComponent(l_compgroup,
              l_targetName);

            l_component.getParameters().putAll(tgtProperties2Map(
              l_tgtInstance.getProperties()));
            l_compgroup.getComponents().put(l_targetName, l_component);
            l_component.setEncryptedProperty(getEncryptedProperties(l_tgtInstance,credProp));
          }
          else if ("siebel_gateway".equals(l_targetType))
          {
            // Unlike the other types, the gateway receives its properties through the constructor
            // as a Properties object, and no encrypted-property list is set on it.
            Map l_map = tgtProperties2Map(l_tgtInstance.getProperties());
            Properties l_p = new Properties();
            l_p.putAll(l_map);
            SiebelGateway l_siebelGateway = new SiebelGateway(
              l_siebelEnterprise, l_targetName, l_p);
            // getUpdatedTargetList files a gateway only in the new or removed lists, for states 1
            // and 3. A gateway left at state 0 therefore lands in neither list.
            l_siebelGateway.setState(0);
            l_siebelEnterprise.setGateway(l_siebelGateway);
          }
          else if ("siebel_dbstore".equals(l_targetType))
          {
            // The DB store is attached to the enterprise before its parameters are filled. No
            // encrypted-property list is set for it.
            SiebelDBStore l_dbstore = new SiebelDBStore(l_siebelEnterprise,
              l_targetName);
            l_siebelEnterprise.setSiebelDBStore(l_dbstore);
            l_dbstore.getParameters().putAll(tgtProperties2Map(
              l_tgtInstance.getProperties()));
          }
        }
      }

    }
    // Returns null when the vector is empty, because the enterprise is only created in its own
    // branch.
    return l_siebelEnterprise;
  }

  /**
   * Returns target name of the Parent target of type "parentType"
   * @param ti TargetInstance
   * @param parentType String
   * @return String
   */
  private static String getParent(TargetInstance ti, String parentType)
  {
    // Returns the name of the first membership whose type matches parentType, ignoring case, or
    // null if there is none. The memberships Vector is iterated without a null check, so it must
    // not be null.
    Vector l_membership = ti.getMemberships();

    for (Iterator i = l_membership.iterator(); i.hasNext(); )
    {
      CompositeTarget l_ct = (CompositeTarget) i.next();

      if (l_ct.getType().equalsIgnoreCase(parentType))
      {
        return l_ct.getName();
      }
    }
    return null;
  }

  /**
   * Runs siebel.get_update_info, whose cursor has one row per target property. Rows are gathered
   * per target name into type buckets, then three stages build the tree in a fixed order: servers
   * into the enterprise, groups into servers, components into groups. Each stage looks up parents
   * in a map filled by the stage before it, so reordering the loops would drop every child.
   * Enterprise rows add their property to the enterprise that is created up front.
   */
  public static SiebelEnterprise getSiebelEnterpriseFromRepos(OracleConnection conn,
    String targetName, String targetType) throws SQLException
  {
    String l_compname;
    String l_servername;
    String l_cgname;
    Map l_serverprops;
    Map l_cgprops;
    Map l_compprops;
    HashMap l_tmp;
    SiebelEnterprise l_siebelEnterprise = new SiebelEnterprise(null, targetName);
    SiebelGateway l_siebelGateway = null;
    SiebelDBStore l_siebelDBStore = null;

    s_log.fine("getUpdateInfo: targetName = " + targetName + " targetType = " +
            targetType);

    // Each bucket maps a target name to its own property map. Several rows for one target merge
    // into that map, and a repeated property name keeps the value of the later row.
    HashMap componentBucket = new HashMap();
    HashMap compgroupBucket = new HashMap();
    HashMap serverBucket = new HashMap();

    OracleCallableStatement stmt = null;
    ResultSet result = null;
    // Anonymous PL/SQL block. The third bind is registered as a REF CURSOR and read back with
    // getCursor.
    String query = "BEGIN siebel.get_update_info(?,?,?); end;";

    //get all the related components via stored proc
    try
    {
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.execute();
      // The cursor is a ResultSet closed together with the statement in the finally block, on both
      // the success and the error path.
      result = (ResultSet)stmt.getCursor(3);
      String l_targetName = null;
      String l_targetType = null;
      String l_targetPropName = null;
      String l_targetPropValue = null;
      String l_targetLevel = null;

      while (result.next())
      {
        l_targetName = result.getString("target_name");
        l_targetType = result.getString("target_type");
        l_targetLevel = result.getString("HIERARCHY_LEVEL");
        l_targetPropName = result.getString("property_name");
        l_targetPropValue = result.getString("property_value");

        s_log.fine("getUpdateInfo: target = " + l_targetType + "/" + l_targetName +
                " : " + l_targetPropName + " = " + l_targetPropValue);
        if ("siebel_enterprise".equals(l_targetType))
        {
          if (l_siebelEnterprise == null)
          {
            l_siebelEnterprise = new SiebelEnterprise(null, l_targetName);
          }
          else
          {
            l_siebelEnterprise.getParameters().put(l_targetPropName,
                    l_targetPropValue);
          }
        }
        else if ("siebel_server".equals(l_targetType))
        {
          l_tmp = (HashMap) serverBucket.get(l_targetName);
          if (l_tmp == null)
          {
            l_tmp = new HashMap();
            serverBucket.put(l_targetName, l_tmp);
          }
          l_tmp.put(l_targetPropName, l_targetPropValue);
        }
        else if ("siebel_component_group".equals(l_targetType))
        {
          l_tmp = (HashMap) compgroupBucket.get(l_targetName);
          if (l_tmp == null)
          {
            l_tmp = new HashMap();
            compgroupBucket.put(l_targetName, l_tmp);
          }
          l_tmp.put(l_targetPropName, l_targetPropValue);
        }
        else if ("siebel_component".equals(l_targetType))
        {
          l_tmp = (HashMap) componentBucket.get(l_targetName);
          if (l_tmp == null)
          {
            l_tmp = new HashMap();
            componentBucket.put(l_targetName, l_tmp);
          }
          l_tmp.put(l_targetPropName, l_targetPropValue);
        }
        else if ("siebel_gateway".equals(l_targetType))
        {
          // The gateway object is created on the first gateway row. Every row, including the
          // first, stores its property.
          l_siebelGateway = l_siebelEnterprise.getGateway();
          if (l_siebelGateway == null)
          {
            l_siebelGateway = new SiebelGateway(l_siebelEnterprise,
                    l_targetName, null);
            l_siebelEnterprise.setGateway(l_siebelGateway);
          }
          l_siebelGateway.getParameters().put(l_targetPropName,
                  l_targetPropValue);
        }
        else if ("siebel_dbstore".equals(l_targetType))
        {
          // The DB store follows the same rule as the gateway: the first row creates it and every
          // row adds its property.
          l_siebelDBStore = l_siebelEnterprise.getSiebelDBStore();
          if (l_siebelDBStore == null)
          {
            l_siebelDBStore = new SiebelDBStore(l_siebelEnterprise,
                    l_targetName);
            l_siebelEnterprise.setSiebelDBStore(l_siebelDBStore);
          }
          l_siebelDBStore.getParameters().put(l_targetPropName,
                  l_targetPropValue);
        }
      }

      // Servers are created from a HashMap key set, so their insertion order into the enterprise
      // map does not follow cursor order.
      for (Iterator l_serverIter = serverBucket.keySet().iterator();
           l_serverIter.hasNext(); )
      {
        l_servername = (String) l_serverIter.next();
        l_serverprops = (Map) serverBucket.get(l_servername);
        SiebelServer l_server = new SiebelServer(l_siebelEnterprise,
                                                 l_servername);

        l_server.getParameters().putAll(l_serverprops);
        l_siebelEnterprise.getServers().put(l_servername, l_server);
      }

      HashMap l_cgMap = new HashMap();

      for (Iterator l_cgIter = compgroupBucket.keySet().iterator();
           l_cgIter.hasNext(); )
      {
        l_cgname = (String) l_cgIter.next();
        l_cgprops = (Map) compgroupBucket.get(l_cgname);
        // Every group row set must include INTERNAL_NAME. The group target name is that internal
        // name, one separator character, then the server name. For example, "CallCenter_srv01"
        // with INTERNAL_NAME "CallCenter" (10 characters) gives substring(11) = "srv01".
        String l_internal = (String) l_cgprops.get("INTERNAL_NAME");

        // the server name follows the internal name and a separator
        l_servername = l_cgname.substring(l_internal.length() + 1);
        SiebelServer l_server = (SiebelServer) (l_siebelEnterprise.getServers().
                                                get(l_servername));

        // A group whose server is missing is logged and skipped. Since it never enters l_cgMap,
        // all of its components are skipped in the next loop as well.
        if (l_server == null)
        {
          s_log.fine("getUpdateInfo: component group " + l_cgname + " w/o parent");
          continue;
        }
        SiebelCompGroup l_cg = new SiebelCompGroup(l_server, l_cgname);

        l_cg.getParameters().putAll(l_cgprops);
        l_cgMap.put(l_cgname, l_cg);
        l_server.getCompGroups().put(l_cgname, l_cg);
      }
      for (Iterator l_compIter = componentBucket.keySet().iterator();
           l_compIter.hasNext(); )
      {
        l_compname = (String) l_compIter.next();
        l_compprops = (Map) componentBucket.get(l_compname);

        // Components follow the same naming rule one level down. For example,
        // "SCBroker_CallCenter_srv01" with INTERNAL_NAME "SCBroker" (8 characters) gives
        // substring(9) = "CallCenter_srv01", which is the group's key in l_cgMap.
        String l_internal = (String) l_compprops.get("INTERNAL_NAME");

        // the component group name follows the internal name and a separator
        l_cgname = l_compname.substring(l_internal.length() + 1);
        SiebelCompGroup l_cg = (SiebelCompGroup) l_cgMap.get(l_cgname);

        if (l_cg == null)
        {
          s_log.fine("getUpdateInfo: component " + l_compname + " w/o parent");
          continue;
        }
        SiebelComponent l_comp = new SiebelComponent(l_cg, l_compname);

        l_comp.getParameters().putAll(l_compprops);
        l_cg.getComponents().put(l_compname, l_comp);
      }
    }
    catch (SQLException ex)
    {
      // The error is logged and the same SQLException rethrown, so callers get no partial tree in
      // that case.
      s_log.severe("getUpdateInfo error " + ex.getMessage(), ex);
      throw ex;
    }
    finally
    {
            JDBCUtil.close(stmt,result);
    }
    return l_siebelEnterprise;
  }

  public static void addPassword(TargetInstance ti, String password)
  {

    // Adds SIEBEL_PASSWORD as an encrypted property of the given instance. The instance must be
    // non-null, because getProperties is called on it directly.
    TargetProperties props = ti.getProperties();
    TargetProperty prop = new TargetProperty("SIEBEL_PASSWORD", password);

    prop.setEncrypted(true);
    props.setProperty(prop);
  }

  /******************
      * @param p_latestSiebelEnterprise<br>
      *         latest SiebelEnterprise object which contains all the siebel targets <br>
      *         found during discovery.
      *
      * @param l_targetsFromAgent<br>
      *         each key represents target_name + "_" + target_type combination <br>
      *         e.g. for SiebelGateway it can be like this --<br>
      *         "GTWY_SAMPLE_host01" + "_" + "siebel_gateway" <br>
      *         Each value represents managed entity object
      *
      * @param password <br>
      *        password provided during discovery. Need to set it as a property of managed entity object.
     ********/

    /************
     * @return HashMap which contains following keys
     * <br>newComponentsList
     * <br>removedComponentsList
     * <br>updatedComponentsList
     */

    public static HashMap getUpdatedTargetList(SiebelEnterprise p_latestSiebelEnterprise,
                                             HashMap l_targetsFromAgent,
                                             String password) {
    // The result map always holds three GenDataObjectList values under the fixed keys below, even
    // when they are empty. Each entry is a DictionaryData holding name, type, emdTarget (the
    // entity's "host" parameter), displayType, changedProp and, when the agent has it, tgtInst.
    // Servers, their groups and their components are each checked on their own state. A removed
    // server does not make its groups removed; each child is filed by its own state.
    HashMap l_outputTargets = new HashMap();
    GenDataObjectList newTargetsList = new GenDataObjectList(false);
    GenDataObjectList removedTargettsList = new GenDataObjectList(false);
    GenDataObjectList updatedTargetsList = new GenDataObjectList(false);

    l_outputTargets.put("newComponentsList", newTargetsList);
    l_outputTargets.put("removedComponentsList", removedTargettsList);
    l_outputTargets.put("updatedComponentsList", updatedTargetsList);

    HashMap l_servers = (HashMap) p_latestSiebelEnterprise.getServers();
    l_servers.size();

    String l_targetName = null;
    String l_targetType = null;
    int l_targetState = 0;
    String l_targetHost = null;
    DictionaryData l_data = null;
    TargetInstance l_ti = null;
    int l_changedPropertyFlag = 0;

    Iterator l_serverIter = l_servers.values().iterator();

    while (l_serverIter.hasNext()) {
      SiebelServer l_server = (SiebelServer) l_serverIter.next();

      l_targetName = l_server.getName();
      l_targetType = "siebel_server";
      l_targetState = l_server.getState();
      l_targetHost = l_server.getParam("host");
      l_changedPropertyFlag = l_server.getChangedPropertyFlag();

      l_data = new DictionaryData();
      l_data.put("name", l_targetName);
      l_data.put("type", l_targetType);
      l_data.put("emdTarget", l_targetHost);
      l_data.put("displayType", l_targetType);
      l_data.put("changedProp", l_server.getChangedProperty());
      // Agent targets are keyed by name + "_" + type. For example, server "srv01" is looked up as
      // "srv01_siebel_server".
      l_ti = (TargetInstance) l_targetsFromAgent.get(l_targetName + "_" +
              l_targetType);

      if (l_ti != null) {
        l_data.put("tgtInst", l_ti);
      }
      // State 1 goes to the new list, 3 to the removed list, and 2 only when the changed-property
      // flag is also 2. Any other combination is filed nowhere. New targets must have an agent
      // entry, because addPassword writes the password into that TargetInstance.
      if (l_targetState == 1) {
        addPassword(l_ti, password);
        newTargetsList.addItem(l_data);
      }
      else if (l_targetState == 3) {
        removedTargettsList.addItem(l_data);
      }
      else if ( (l_targetState == 2) &&
                (l_changedPropertyFlag == 2)) {
        updatedTargetsList.addItem(l_data);
      }
      //Code for Processing Component Groups...
      HashMap l_componentGroups = (HashMap) l_server.getCompGroups();
      Iterator l_componentGroupsIter = l_componentGroups.values().iterator();

      while (l_componentGroupsIter.hasNext()) {
        SiebelCompGroup l_sebelCompGroup = (SiebelCompGroup)
                                           l_componentGroupsIter.next();

        l_targetName = l_sebelCompGroup.getName();
        l_targetType = "siebel_component_group";
        l_targetState = l_sebelCompGroup.getState();
        l_targetHost = l_sebelCompGroup.getParam("host");
        l_changedPropertyFlag = l_sebelCompGroup.getChangedPropertyFlag();

        l_data = new DictionaryData();
        l_data.put("name", l_targetName);
        l_data.put("type", l_targetType);
        l_data.put("emdTarget", l_targetHost);
        l_data.put("displayType", l_targetType);
        l_data.put("changedProp", l_sebelCompGroup.getChangedProperty());
        // Same lookup and routing as for servers, applied to each component group of the current
        // server.
        l_ti = (TargetInstance) l_targetsFromAgent.get(l_targetName + "_" +
                l_targetType);

        if (l_ti != null) {
          l_data.put("tgtInst", l_ti);
        }

        if (l_targetState == 1) {
          addPassword(l_ti, password);
          newTargetsList.addItem(l_data);
        }
        else if (l_targetState == 3) {
          removedTargettsList.addItem(l_data);
        }
        else if ( (l_targetState == 2) &&
                  (l_changedPropertyFlag == 2)) {
          updatedTargetsList.addItem(l_data);
        }
        //Code for Processing Components...
        HashMap l_components = (HashMap) l_sebelCompGroup.getComponents();
        Iterator l_componentsIter = l_components.values().iterator();

        while (l_componentsIter.hasNext()) {
          SiebelComponent l_siebelComponent = (SiebelComponent)
                                              l_componentsIter.next();

          l_targetName = l_siebelComponent.getName();
          l_targetType = "siebel_component";
          l_targetState = l_siebelComponent.getState();
          l_targetHost = l_siebelComponent.getParam("host");
          l_changedPropertyFlag = l_siebelComponent.getChangedPropertyFlag();

          l_data = new DictionaryData();
          l_data.put("name", l_targetName);
          l_data.put("type", l_targetType);
          l_data.put("emdTarget", l_targetHost);
          l_data.put("displayType", l_targetType);
          l_data.put("changedProp", l_siebelComponent.getChangedProperty());
          // Same lookup and routing again, for each component of the current group.
          l_ti = (TargetInstance) l_targetsFromAgent.get(l_targetName + "_" +
                  l_targetType);

          if (l_ti != null) {
            l_data.put("tgtInst", l_ti);
          }

          if (l_targetState == 1) {
            addPassword(l_ti, password);
            newTargetsList.addItem(l_data);
          }
          else if (l_targetState == 3) {
            removedTargettsList.addItem(l_data);
          }
          else if ( (l_targetState == 2) &&
                    (l_changedPropertyFlag == 2)) {
            updatedTargetsList.addItem(l_data);
          }
        }
        //...........end of adding Components
      }
      //...........end of adding Component Groups
    }                        //end of Server While loop

    //Add Gateway to the Output Target list
    SiebelGateway l_gateway = p_latestSiebelEnterprise.getGateway();

    l_targetName = l_gateway.getName();
    l_targetType = "siebel_gateway";
    l_targetState = l_gateway.getState();
    l_targetHost = l_gateway.getParam("host");

    l_data = new DictionaryData();
    l_data.put("name", l_targetName);
    l_data.put("type", l_targetType);
    l_data.put("emdTarget", l_targetHost);
    l_data.put("displayType", l_targetType);
    l_data.put("tgtInst", (TargetInstance) l_targetsFromAgent.get(l_targetName + "_" + l_targetType));


    if (l_targetState == 1) {
      newTargetsList.addItem(l_data);
    }
    else if (l_targetState == 3) {
      removedTargettsList.addItem(l_data);
    }
    return l_outputTargets;
  }

  /*******
    * @param conn<br> Oracle connection handle
    * @param listToSend<br> ArrayList with String[] type. <br>Each String[] has target name and type. <b>target name + target type 
combination should be unique</b><br>
    * <p><b><u>Example</b></u><br> 
                 String[]  target1 = new String[]{target1, type1};
                 String[]  target2 = new String[]{target2, type2};
    *
   *****/
  
  public static void deleteSiebelEntTgts(OracleConnection conn, ArrayList listToSend) throws Exception 
  {

    // Each String[] in listToSend becomes one name/value element, the target name and type, and
    // the whole array goes to siebel.delete_siebel_target in one call. An SQLException is logged
    // and rethrown, but any other exception, such as one from building the array, is only logged.
    // No commit is issued here, so the caller's transaction decides.
    OracleCallableStatement stmt = null;
    String query = "BEGIN siebel.delete_siebel_target(?); end;";
    try
    {
      ARRAY typePropArr = DBUtils.getPropArray(SMP_EMD_NVPAIR_ARRAY,SMP_EMD_NVPAIR,
                                               listToSend, conn);

      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.setARRAY(1, typePropArr);
      stmt.execute();
    }
    catch (SQLException e)
    {
      s_log.severe("deleteSiebelEntTgts: " + e.getMessage(), e);
      e.printStackTrace();
      throw e;
    }
    catch (Exception ex)
    {
      s_log.severe("deleteSiebelEntTgts: " + ex.getMessage(), ex);
      ex.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(stmt);
      
    }
  }

/*********
    
    * @param conn<br> Oracle connection handle
    * @param enterpriseName<br> 
    * @param param<br> HashMap of parameters to be used while creating Siebel Enterprise.<br> 
                       eg. LOGONLOGOFF_INTERVAL_MINS, "30";CMDLINE_MONITOR_INTERVAL_SEC, "10".. LOGONLOGOFF_ENABLED,"FALSE".LOGONLOGOFF_THRESHOLD_TRIED_COUNT, "10"
    * @param p_dependentTargets<br> Extra Enterprise dependents which are not added by refresh. e.g. siebel_gateway - deployment name, siebel db store, siebel workflow..  
    *******/
    
  public static void addSiebelEnt(OracleConnection conn, String enterpriseName,
                                  HashMap param, HashSet p_dependentTargets)
  {
    ArrayList typePropList = new ArrayList();
    // Type-level flags passed as the third argument; both are sent as the string "1".
    typePropList.add(new String[] {    "is_system", "1"        });
    typePropList.add(new String[] {    "is_aggregate", "1"        });

    ArrayList targetPropList = new ArrayList();

      // Each parameter becomes a {key, value} pair. Values are cast to String outside the try, so
      // a non-String value throws ClassCastException to the caller rather than being logged.
      Iterator itr = param.keySet().iterator();
      while(itr.hasNext())
      {
        String key = (String)itr.next();
        String value = (String)param.get(key);
        targetPropList.add(new String[]{key, value});
      }
    OracleCallableStatement stmt = null;
    String query = "BEGIN siebel.add_siebel_target(?,?,?,?,?); end;";
    try
    {
      ARRAY typePropArr = DBUtils.getPropArray(SMP_EMD_NVPAIR_ARRAY,SMP_EMD_NVPAIR,
                                               typePropList, conn);
      ARRAY targetPropArr = DBUtils.getPropArray(SMP_EMD_NVPAIR_ARRAY,SMP_EMD_NVPAIR,
                                                 targetPropList, conn);
      // The dependent targets are passed as the HashSet itself, so its elements must be in a form
      // getPropArray accepts for a name/value array.
      ARRAY dependentTargetsArr = DBUtils.getPropArray(SMP_EMD_NVPAIR_ARRAY,SMP_EMD_NVPAIR,
                                                 p_dependentTargets, conn);

      // The procedure takes name, the fixed type siebel_enterprise, type properties, dependents,
      // then target properties. Dependents come fourth and target properties fifth.
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.setString(1, enterpriseName);
      stmt.setString(2, "siebel_enterprise");
      stmt.setARRAY(3, typePropArr);
      stmt.setARRAY(4, dependentTargetsArr);
      stmt.setARRAY(5, targetPropArr);
      stmt.execute();
    }
    catch (SQLException e)
    {
      // Every failure is logged and swallowed, so the caller cannot tell whether the enterprise
      // was added. No commit is issued here.
      s_log.severe("addSiebelEnt :" + e.getMessage(), e);
      e.printStackTrace();
    }
    catch (Exception ex)
    {
      s_log.severe("addSiebelEnt: " + ex.getMessage(), ex);
      ex.printStackTrace();
    }
    finally
    {
            JDBCUtil.close(stmt);
    }
  }

  public static void addSiebelReposComps(OracleConnection conn, String p_enterpriseName)
  {

    OracleCallableStatement stmt = null;
    String query = "BEGIN siebel.add_repos_comp(?); end;";

    try
    {
      // Calls the one-argument siebel.add_repos_comp with only the enterprise name. An
      // SQLException is logged and the method returns, with the finally block still closing the
      // statement. Other exceptions reach the caller.
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.setString(1, p_enterpriseName);
      stmt.execute();

    }
    catch (SQLException e)
    {
      s_log.severe("addSiebelReposComps :" + e.getMessage(), e);
      return;
    }
    finally
    {
            JDBCUtil.close(stmt);
    }
  }

  /**
     * @param conn Oracle connection handle
     * @param mandatoryComponents HashMap of mandatory repository components<br>
     *                            e.g. "eSMDataTypeServer","Repository-1_SAMPLEREPBS (host-01)"
     * @param optionalComponents HashMap of optional repository components
     * @param siebelServerName server name where the repository components are
*/

    public static void addSiebelReposComps(OracleConnection conn, HashMap mandatoryComponents,
                                           HashMap optionalComponents,
                                           String siebelServerName) {
      // Groups created this way are flagged is_group and is_aggregate. Both maps are flattened
      // into {key, value} pairs in HashMap order, and neither map may be null.
      ArrayList typePropList = new ArrayList();

      typePropList.add(new String[] {
                       "is_group", "1"});
      typePropList.add(new String[] {
                       "is_aggregate", "1"});

      // Create ArrayList from mandatoryComponents HashMap
      ArrayList mandatoryComponentsList = new ArrayList();
      Iterator itr = mandatoryComponents.keySet().iterator();
      while (itr.hasNext())
      {
        String key = (String)itr.next();
        mandatoryComponentsList.add(new String[]{key, (String)mandatoryComponents.get(key)});
      }

      // Create ArrayList from optionalComponents HashMap
      ArrayList optionalComponentsList = new ArrayList();
      itr = optionalComponents.keySet().iterator();
      while (itr.hasNext())
      {
        String key = (String)itr.next();
        optionalComponentsList.add(new String[]{key, (String)optionalComponents.get(key)});
      }

      OracleCallableStatement stmt = null;
      String query = "BEGIN siebel.add_repos_comp(?,?,?,?); end;";

      try {
        // The statement is prepared before the arrays are built, so an error while building them
        // still reaches the finally block that closes it.
        stmt = (OracleCallableStatement) conn.prepareCall(query);

        ARRAY manCompArr = DBUtils.getPropArray("SMP_EMD_NVPAIR_ARRAY",
                "SMP_EMD_NVPAIR", mandatoryComponentsList, conn);
        ARRAY optCompArr = DBUtils.getPropArray("SMP_EMD_NVPAIR_ARRAY",
                                                "SMP_EMD_NVPAIR", optionalComponentsList, conn);

        ARRAY typePropArr = DBUtils.getPropArray("SMP_EMD_NVPAIR_ARRAY",
                "SMP_EMD_NVPAIR", typePropList, conn);

        // Argument order for the four-argument add_repos_comp: mandatory components, optional
        // components, type properties, then the Siebel server name.
        stmt.setARRAY(1, manCompArr);
        stmt.setARRAY(2, optCompArr);
        stmt.setARRAY(3, typePropArr);
        stmt.setString(4, siebelServerName);
        stmt.execute();
      }
      catch (SQLException e) {
        // Both catch blocks only log, so failures are invisible to the caller. No commit is issued
        // here.
        s_log.severe("addSiebelReposComps: " + e.getMessage(), e);
                e.printStackTrace();
      }
      catch (Exception ex) {
s_log.severe("addSiebelReposComps " + ex.getMessage(), ex);
       ex.printStackTrace();
      }
      finally {
              JDBCUtil.close(stmt);
      }
    }


  /**
       * @param p_host host name <br>
       *
       * @param p_tgtVector vector of TargetInstance objects.<br>
       *
       * @param p_emdMap Map <br>key is host name and value is emd value
       *
       * @return <b>true</b> if saveTargetViaOMS throws an exception else<b> false</b> </blockquote>
       *
       **/
      public static synchronized boolean pushTargets(String p_host,
                                        Vector p_tgtVector, Map p_emdMap,
                                        OracleConnection m_connection,
                                        String enterpriseName) {
        // The class-level lock makes concurrent calls take turns on the shared systemMembers list,
        // which is reset at the start of each call. The agent value is looked up by host; if the
        // host is absent, null is passed on as the agent.
        s_log.fine("pushTargets: Size of target = " + p_tgtVector.size() +
                   " p_host = " + p_host);
        systemMembers = new ArrayList();

        EntityManager lEMgr = EntityManager.instance();
        boolean l_isDirty = false;
        int l_processed = 0;

        String emdValues = (String) p_emdMap.get(p_host);

        try {

          // saveTargetViaOMS commits before saveEnterpriseMembers runs, so a failure while saving
          // members leaves the targets stored. saveEnterpriseMembers wraps an SQLException in a
          // RuntimeException, which is caught here and returns true. Other exceptions are
          // swallowed inside it, so the result stays false.
          saveTargetViaOMS(lEMgr, m_connection, p_tgtVector, emdValues, p_host,enterpriseName);
          saveEnterpriseMembers(m_connection,enterpriseName);
        }
        catch (Exception e) {
          StringWriter stringWriter = new StringWriter();

          e.printStackTrace(new PrintWriter(stringWriter));
          s_log.severe("Stack Trace: " + stringWriter.toString(), e);
          l_isDirty = true;
        }

        return l_isDirty;
      }

      /*****
       *
       * @param tp TargetProperties
       * @return Map - target properties.
       * <br>
       * <target properties visibility isn't set. You have to set it if you need it.><br>
       * <target properties values shouldn't be NULL. Target Properties with NULL values will not be passed.><br>
       *<br>
       ******/

    private static Map tgtProperties2Map(TargetProperties tp) {
      // Property names become keys and values are copied as-is. A later property with the same
      // name overwrites an earlier one, properties with null values are left out, and encryption
      // flags are not carried over.
      HashMap l_result = new HashMap();
      Enumeration l_enum = tp.elements();

      while (l_enum.hasMoreElements()) {
        TargetProperty l_tgtProp = (TargetProperty) l_enum.nextElement();
        String key = l_tgtProp.getName();
        String value = l_tgtProp.getValue();

        // properties without a value are skipped
        if (value != null) {
          l_result.put(key, value);
        }
      }
      return l_result;
    }

    /**
       * @param pEMngr EntityManager instance
       * @param pCon db connection
       * @param pInstanceVector vector of target instances.<br>
       * <br>
       * <p><b>Warning</b> : target types should exist in db. <br>
       * <br>
       * <p><b>Warning</b> : all target properties should be created inside target instance object.
       * <br>
       * <p><b>Warning</b> : all associations and memberships should be created inside<br>
       * target instance object.<br>
       * <br>
       * <p><b>Warning</b>: commit changes<br>
       * <br>
       * @throws Exception
       */

      public static void saveTargetViaOMS(EntityManager pEMngr,
                                          OracleConnection pCon,
                                          Vector pInstanceVector, String emdValues,
                                          String p_host,String enterpriseName) throws Exception {

        // Every instance is converted before anything is written, and conversion strips credential
        // properties from each TargetInstance in place, so the caller's vector is changed even if
        // the save fails. An enterprise instance with associations calls addEnterpriseMember, so
        // systemMembers must already be initialised, as pushTargets does.
        int lSize = pInstanceVector.size();
        ManageableEntity[] lMeArray = new ManageableEntity[lSize];
        AssociationManager amgr = AssociationManager.instance();

        ArrayList<AssocInstance> lListAssocs = new ArrayList<AssocInstance>();
        for (int ii = 0; ii < lSize; ii++) {
          TargetInstance lInstance = (TargetInstance) pInstanceVector.get(ii);
          ManageableEntity lME = toManagedEntity(lInstance, emdValues, p_host,
              lListAssocs,enterpriseName);
          lMeArray[ii] = lME;
        }

        try {
          // Entities are created before associations are saved, so the association endpoints exist
          // when they are stored.
          pEMngr.createEntities(pCon, lMeArray, true);
          AssocInstance[] assocs = new
                                      AssocInstance[lListAssocs.size()];
          lListAssocs.toArray(assocs);
          amgr.saveAssocInstances(pCon, assocs);
        }
        catch (Exception e) {
          StringWriter stringWriter = new StringWriter();

          e.printStackTrace(new PrintWriter(stringWriter));
          s_log.severe("Stack Trace: " + stringWriter.toString(), e);
          // Rolls back all uncommitted work on the connection, including any the caller did before
          // this call, then rethrows.
          pCon.rollback();
          throw e;
        }

        // Reached only when both entity creation and association saving succeed.
        pCon.commit();

      }

    /**
         * @param p_host host name <br>
         *
         * @param pInstanceVector TargetInstance
         *
         * @param m_connection Database Connection
         *
         * @param updateSummary HashMap which contains summarywhich has the summary of success and failure as belave<br>
         *                      INFO  -> HashMap Contain all the success messages<br>
         *                      ERROR  -> HashMap Contain all the Failure message.<br>
         *
         * @param rBundle ResourceBundle Having the properties file.
         *
         * @return nothing. <br>
         *
         **/
    public static void saveUpdatedTargetProperties(String p_host, Vector pInstanceVector,
                                            OracleConnection m_connection,
                                            HashMap updateSummary,
                                            ResourceBundle rBundle) throws Exception {

      // Builds one entity per instance with all of its properties, including encrypted ones, and
      // saves them in one saveProperties call. The INFO and ERROR maps are reused when present and
      // created otherwise. Keys and values are the same message text, so repeated messages
      // collapse into one entry. For example, with an action label "Update", server "srv01" gives
      // "Update--srv01--siebel_server".
      int lSize = pInstanceVector.size();
      EntityManager lEMgr = EntityManager.instance();
      ManageableEntity[] lMeArray = new ManageableEntity[lSize];
      HashMap sucTgtMsg = (HashMap) updateSummary.get("INFO");
      HashMap failTgtMsg = (HashMap) updateSummary.get("ERROR");
      if (sucTgtMsg == null)
        sucTgtMsg = new HashMap();
      if (failTgtMsg == null)
        failTgtMsg = new HashMap();
      for (int ii = 0; ii < lSize; ii++) {
        TargetInstance lInstance = (TargetInstance) pInstanceVector.get(ii);
        ManageableEntity lME = new ManageableEntity(lInstance.getType(),
            lInstance.getName());
        TargetProperties pProps = lInstance.getProperties();
        ArrayList lList = new ArrayList();

        Enumeration lElements = pProps.elements();

        while (lElements.hasMoreElements()) {
          lList.add(lElements.nextElement());
        }

        TargetProperty[] lPropsArray = new TargetProperty[lList.size()];

        lList.toArray(lPropsArray);
        lME.setProperties(lPropsArray);
        s_log.fine("Listing all Updated Property Name and Value for Target "+lInstance.getDisplayName());
        for(int i=0; i<lPropsArray.length ; i++)
          s_log.fine("Property Name "+lPropsArray[i].getName()+" Property Value "+lPropsArray[i].getValue());

        lMeArray[ii] = lME;
      }

      // Action label used in the summary messages
      String action = rBundle.getString("UPDATE_PROP");

      try {
        s_log.fine("Saving Changed Properties");
        lEMgr.saveProperties(m_connection, lMeArray);
        // On success- add managed entity summary of target instance to summary hash map

        for(int ii = 0; ii < lSize; ii++) {
          ManageableEntity lME = lMeArray[ii];
          String p_msg = action + "--" + lME.getName() + "--" + lME.getType();
          sucTgtMsg.put(p_msg, p_msg);
        }
      }
      catch (Exception ex) {
          // Failure will contain all the discovered targets for that host, cannot determine the properties updated.
        String errMsg = rBundle.getString("COMM_ERR_AGENT") + p_host;
        s_log.severe("Exception while saving Modified Properities for Target :" + ex.getMessage(), ex);
        // Rolls back all uncommitted work on the connection, including any work done before this
        // method was called.
        m_connection.rollback();
        //If there were any exception - add to failure summary
        for(int ii = 0; ii < lSize; ii++) {
          ManageableEntity lME = lMeArray[ii];
          String p_msg = action + "--" + lME.getName() + "--" + lME.getType() + "--" + errMsg;
          failTgtMsg.put(p_msg, p_msg);
        }
      }
      updateSummary.put("INFO", sucTgtMsg);
      updateSummary.put("ERROR", failTgtMsg);
      // Runs on both paths. After a success it commits the saved properties; after a rollback
      // nothing from this call remains to commit.
      m_connection.commit();
      return;
    }

    /**
     * Creates the entity with host, agent and display name, strips credential properties out of
     * the instance, and attaches them as monitoring credentials instead. It then adds
     * AssocInstance objects to lListAssocs for associations, memberships and members. Enterprise
     * members are recorded in systemMembers along the way.
     */
    private static ManageableEntity toManagedEntity(TargetInstance pInstance, String emdValues, String p_host,
        ArrayList lListAssocs,String enterpriseName) throws
        Exception {

      s_log.fine(
          "to managable entity: pInstance = " + pInstance.getType() +
          " pinstatnce value =" + pInstance.getName() + "  p_host =  " + p_host +
          " lListAssocs = " + lListAssocs);

      ManageableEntity retu = null;
      String siebelPasswd = null;
      String siebelUser = null;
      String siebelDBUser = null;
      String siebelDBPass = null;
      String l_emdUrl = emdValues;
      String targetType = null;

      boolean setCredentails = true;
      /* Set the ManageableEntity Instance with basic values */
      retu = new ManageableEntity(pInstance.getType(), pInstance.getName());
      retu.setHostName(p_host);
      retu.setAgent(l_emdUrl);
      retu.setDisplayName(pInstance.getDisplayName());

      targetType = pInstance.getType();

      // siebel_workflow targets are the only type that gets no monitoring credentials.
      if(targetType.equals("siebel_workflow"))
        setCredentails = false;

      /* Extract the password and remove it from the target properties */
      TargetProperties pProps = pInstance.getProperties();
      // The credential is read before it is removed, so it never reaches the plain property array
      // built below.
      if(pProps.findProperty("SIEBEL_PASSWORD") != null)
      {
        siebelPasswd = pProps.findProperty("SIEBEL_PASSWORD").getValue();
        pProps.removeProperty("SIEBEL_PASSWORD");
      }
      /* Extract the user name and remove it from the target properties */
      if(pProps.findProperty("SIEBEL_USER") != null)
      {
        siebelUser = pProps.findProperty("SIEBEL_USER").getValue();
        pProps.removeProperty("SIEBEL_USER");
      }
      // A DB store must carry both SIEBEL_DBSTORE_USER and SIEBEL_DBSTORE_PASSWORD, because
      // findProperty's result is dereferenced without a check.
      if("siebel_dbstore".equals(pInstance.getType()))
      {
        siebelDBUser = pProps.findProperty("SIEBEL_DBSTORE_USER").getValue();
        siebelDBPass = pProps.findProperty("SIEBEL_DBSTORE_PASSWORD").getValue();
        pProps.removeProperty("SIEBEL_DBSTORE_USER");
        pProps.removeProperty("SIEBEL_DBSTORE_PASSWORD");
      }

      ArrayList lList = new ArrayList();

      Enumeration lElements = pProps.elements();

      while (lElements.hasMoreElements()) {
        lList.add(lElements.nextElement());
      }

      TargetProperty[] lPropsArray = new TargetProperty[lList.size()];

      lList.toArray(lPropsArray);
      retu.setProperties(lPropsArray);

      List<EMCredentialAttribute> atts = null;
      HashMap<String, EMCredential> monitoringCreds = null;
      // Check Whether the target is of Type DBStore
      if("siebel_dbstore".equals(pInstance.getType()))
      {
        atts = new ArrayList<EMCredentialAttribute>();
        atts.add(EMCredentialObjectFactory.createCredentialAttribute(
            "SIEBEL_DBSTORE_USER", siebelDBUser.toCharArray()));
        atts.add(EMCredentialObjectFactory.createCredentialAttribute(
            "SIEBEL_DBSTORE_PASSWORD", siebelDBPass.toCharArray()));
        monitoringCreds = new HashMap<String, EMCredential> ();
        monitoringCreds.put("SiebelDBStoreCredsSet",
            EMCredentialObjectFactory.createCredential(retu.getType(),
            "SiebelDBStoreCreds", atts));
      }
      else if(setCredentails)
      {
        atts = new ArrayList<EMCredentialAttribute>();
        atts.add(EMCredentialObjectFactory.createCredentialAttribute(
          "SIEBEL_USER",   siebelUser.toCharArray()));
        atts.add(EMCredentialObjectFactory.createCredentialAttribute(
          "SIEBEL_PASSWORD", siebelPasswd.toCharArray()));
        monitoringCreds = new HashMap<String, EMCredential> ();
        monitoringCreds.put("SvrMgrCredsSet",
            EMCredentialObjectFactory.createCredential(retu.getType(),
            "SvrMgrCreds", atts));
      }
      // setCredentails is also true for DB stores, so credentials are set for every type except
      // siebel_workflow.
      if(setCredentails)
        retu.setMonitoringCredentials(monitoringCreds);

      /* Form the Associations */
      Vector lVectorAssocs1 = pInstance.getAssocTargetInstances();
      String assocType = null;

      if (lVectorAssocs1 != null) {
        for (int ii = 0; ii < lVectorAssocs1.size(); ii++) {
          s_log.fine("Inside getTargetAssoc Instance");
          AssocTargetInstance assocTarget = (AssocTargetInstance) lVectorAssocs1.
              get(ii);

          ManageableEntity lMEDest = new ManageableEntity(assocTarget.getAssocTgtType(),
              assocTarget.getAssocTgtName());
          AssocInstance lAssocInstance = new AssocInstance();
          lAssocInstance.setSource(retu);
          lAssocInstance.setDestination(lMEDest);
      s_log.fine("Source Target Type : "+pInstance.getType()+" Destination Target Type :  "+assocTarget.getAssocTgtType())  ;
      assocType = getAssociations(pInstance.getType() , assocTarget.getAssocTgtType());
      // For an enterprise source, the enterprise's own name and type are appended to systemMembers
      // once for each of its associations.
      if ("siebel_enterprise".equals(pInstance.getType())) // if its Siebel Enterprise
      {
        addEnterpriseMember(pInstance.getName(), pInstance.getType());
      }
          s_log.fine("AssocType returned :"+assocType);
          lAssocInstance.setAssocType(assocType);
          lListAssocs.add(lAssocInstance);

        }
      }

       /* All the Target Memership is Considered as direct assoication between the two Targets */
       Vector lVectorAssocs2 = pInstance.getMemberships();
       if (lVectorAssocs2 != null) {
         for (int ii = 0; ii < lVectorAssocs2.size(); ii++) {
           s_log.fine("Inside get MemberShip");
           CompositeTarget assocTarget = (CompositeTarget) lVectorAssocs2.get(ii);

           ManageableEntity lMEDest = new ManageableEntity(assocTarget.getType(),
               assocTarget.getName());
           AssocInstance lAssocInstance = new AssocInstance();
           lAssocInstance.setSource(lMEDest);
           lAssocInstance.setDestination(retu);
           s_log.fine("Source Target Type :  "+assocTarget.getType()+" Destination Target Type : "+pInstance.getType());
           assocType = getAssociations(assocTarget.getType(),pInstance.getType());
           // When the composite is an enterprise, this target is recorded as an enterprise member,
           // once for each such membership.
           if ("siebel_enterprise".equals(assocTarget.getType())) // if its Siebel Enterprise
           {
             addEnterpriseMember(pInstance.getName(), pInstance.getType());
           }
           s_log.fine("AssocType returned :"+assocType);
           lAssocInstance.setAssocType(assocType);
           lListAssocs.add(lAssocInstance);
         }
       }
       /* Each member of the target is associated with it */
       Vector lVectorAssocs3 = pInstance.getMembers();
       if (lVectorAssocs3 != null) {
         for (int ii = 0; ii < lVectorAssocs3.size(); ii++) {
           Member assocTarget = (Member) lVectorAssocs3.get(ii);
           ManageableEntity lMEDest = new ManageableEntity(assocTarget.getType(),
               assocTarget.getName());
           AssocInstance lAssocInstance = new AssocInstance();
           lAssocInstance.setSource(retu);
           lAssocInstance.setDestination(lMEDest);
           lListAssocs.add(lAssocInstance);
         }
       }
      return retu;
    }

  /**
   * @param entName name of the Siebel enterprise
   * @param l_foundTargets Vector
   * @return targets whose preferred credentials could not be set
   */

  public static List<TargetKey> setPrefCred(String entName,Vector l_foundTargets, String dbUser,String dbPass, String m_siebelUser, String m_siebelPass)
  {
      // Sets preferred credentials for DB store, server and gateway targets only, and returns the
      // keys of those that failed. Named credential names depend only on enterprise and type, so
      // every server shares one named credential, the gateway uses another, and DB stores a third.
      // Each is created on first use and then reused.
      s_log.fine("process of setting preffered credential started  ");
      int l_numberOfTargets = l_foundTargets.size();
      Connection conn = null;
      String creduser = null;
      List<TargetKey> targetKeyList = new ArrayList<>();
      
      try
      {
          // The connection comes from the execution context and is closed in the finally block.
          // creduser, the current EM user, owns the named credentials and is used when looking
          // them up.
          conn = EMExecutionContext.getExecutionContext().getConnection();
          creduser = EMExecutionContext.getExecutionContext().getEMUser();
          EMSecurityContext.getSecurityContext();
          EMCredentialService emcs = EMSecurityContext.getCredentialService();

          if(l_numberOfTargets > 0)
          {
              for(int i=0 ; i<l_numberOfTargets ; i++ )
              {
                  TargetInstance l_instance = (TargetInstance)l_foundTargets.get(i);
                  l_instance.getProperties();
                  
                  // Creating Pref cred now..
                  if("siebel_dbstore".equals(l_instance.getType()) || 
                     "siebel_server".equals(l_instance.getType()) ||
                     "siebel_gateway".equals(l_instance.getType()) )
                  {
                      boolean setCredentialSuccess = false;
                      String targetName = null;
                      String targetType = null;
                      // DB stores use the database user and password with set
                      // SiebelDBStorePrefCredsSet. Servers and gateways use the Siebel user and
                      // password with SvrMgrPrefCredsSet.
                      if("siebel_dbstore".equals(l_instance.getType())) 
                      {
                          String user = dbUser;
                          String pass = dbPass;
                          targetName = l_instance.getName();
                          targetType = "siebel_dbstore";

                          s_log.fine("Setting preffered credential for : TargetName : ["+targetName+"]  : TargetType : ["+targetType+"]");           
                          
                          setCredentialSuccess =  setPrefCredHelper(entName, emcs, conn,  creduser, targetName, targetType, user, pass, "SiebelDBStorePrefCredsSet");
            
                          
                      }
                      else
                      {
                          String user = m_siebelUser;
                          String pass = m_siebelPass;
                          targetName = l_instance.getName();
                          targetType = l_instance.getType();
                          s_log.fine("Setting preffered credential for : TargetName : ["+targetName+"]  : TargetType : ["+targetType+"]");
                          
                          setCredentialSuccess =  setPrefCredHelper(entName, emcs, conn,  creduser, targetName, targetType, user, pass, "SvrMgrPrefCredsSet");
                          
                      }

                      // Only EMCredentialException failures reported by the helper are listed
                      // here. Any other exception ends the loop in the catch below, so targets
                      // after it are neither set nor listed.
                      if(!setCredentialSuccess)
                      {
                          TargetKey targetSetCredFail = new TargetKey(targetName,targetType);
                          targetKeyList.add(targetSetCredFail);
                      }
                  }
                  // Commits after every instance, including skipped types, so credentials set for
                  // earlier targets survive a later failure.
                  conn.commit();
              }
          }
      }catch(Exception e){
          s_log.severe("setPrefCred: Exception:  "+e.getMessage(),e);
          StringWriter stringWriter = new StringWriter();

          e.printStackTrace(new PrintWriter(stringWriter));
          s_log.severe("Set pref cred Exception : " + stringWriter.toString(), new Object[0]);
          s_log.severe("setPrefCred: Error setting preferred credentials  ", new Object[0]);
      }
      finally
    {
      JDBCUtil.close(conn);
    }

          return targetKeyList;
  }

      /***
       * 
       * @param entName
       * @param emcs
       * @param conn
       * @param credUser
       * @param targetName
       * @param targetType
       * @param user
       * @param pass
       * @param preferredCredentialSet
       * @return
       */

      private static boolean setPrefCredHelper( String entName,  EMCredentialService emcs, Connection conn,  String credUser, String targetName, String targetType, String user, String pass, String preferredCredentialSet)
      {
          // Looks up the named credential for the enterprise and type. If none exists, it creates
          // one from user and pass; it then points the target's preferred credential set at it.
          // When the credential already exists, user and pass are not used. The result is false
          // only on EMCredentialException; other exceptions propagate to setPrefCred.
          String credName = null;
          EMCredentialReference ref = null;
          boolean setCredentialSuccess = false;
          // generates the Named Cred name
          credName = createCredName(entName,targetType);
          
          //checks if Name creds exists...
          String id = null;
          try{
              // A lookup failure is logged and treated as "not found", leaving id null so that the
              // credential is created below.
              id = emcs.getCredentialId(credUser, credName);
          }catch(EMCredentialException e){
              s_log.fine("name cred for Targetname : "+targetName+"  TargetType"+targetType+"Doesnt Exist  exists .Message  " + e.getMessage() + " Creating  Name cred now ...");
          }
          
          //Creates Name cred and Sets it as Prefered Credentials
          try
          {      
              if(id == null)
              {
                  s_log.fine("values passed to create name cred Target name : "+targetName+ ",  TargetType"+targetType+", cred name  :  "+credName +":" );
                  createNamedCredential(conn, user, pass, credName, targetName, targetType);
                  s_log.fine(" Name cred for Targetname : "+targetName+"  TargetType"+targetType+"  created.");
                  
              }
              s_log.fine("Setting Pref cred for Targetname : ["+targetName+"]  TargetType: ["+targetType+"]");
              emcs.setPreferredCredential(conn,targetName,targetType,preferredCredentialSet,credUser,credName);
              s_log.fine("Sucessfuly created pref cred for : ["+targetName+"]   :  ["+targetType+"]");
              setCredentialSuccess = true;
          }
          catch(EMCredentialException e)
          {
              setCredentialSuccess = false;
              s_log.severe("setPrefCred: Exception:  "+e.getMessage(),e);
          }
          return setCredentialSuccess;
      }
      /***
  * @param entName String <br>
  * Name of Siebel Enterprise
  * @param targetType String <br>
  * Target Type i.e either "siebel_dbstore" or "siebel_server"
  * @return String
  */

  public static String createCredName(String entName,String targetType)
  {
    // Both parts are truncated before spaces are removed and colons replaced, so the name is at
    // most 3 + 35 + 1 + 20 = 59 characters. For example, "Sales Ent:01" with "siebel_server" gives
    // "NC_Sales Ent:01_siebel_server", then "NC_SalesEnt:01_siebel_server", then
    // "NC_SalesEnt_01_siebel_server".
    String nameCred =  "NC_" + (entName.substring
                        (0,java.lang.Math.min(35,entName.length()))) +
                        "_" +
                        (targetType.substring
                        (0,java.lang.Math.min(20,targetType.length())));
    // replaceAll takes a regular expression, but a space and a colon have no special meaning in
    // one, so both are matched literally.
    nameCred = nameCred.replaceAll(" ","");
    nameCred = nameCred.replaceAll(":","_");
    s_log.fine("createCredname :Cred name"+nameCred);
    
    return nameCred ; 
  }

    /**
     * @param conn Connection
     * @param username String<br>
     * <br>
     * username in credentials
     * @param password String<br>
     * <br>
     * password in credentials
     * @param credName String<br>
     * <br>
     * its unique on dbacc level name
     * @param targetName String
     * @param targetType String
     * @throws EMCredentialException
     * @return String
     */

    public static String createNamedCredential(Connection conn,
                                               String username,
                                               String password,
                                               String credName,
                                               String targetName,
                                               String targetType) throws
        EMCredentialException
    {
      String guid = null;
      EMCredential ec = null;
      EMCredentialImpl impl;
      // DB stores get SiebelDBStoreCreds attributes from SiebelUtil.createDBStoreCreds; every
      // other type gets SvrMgrCreds from createSvrMgrCreds. The type names match those used for
      // the monitoring credentials in toManagedEntity.
      if("siebel_dbstore".equals(targetType))
      {
              // Create DB Store Cred.
              List<EMCredentialAttribute> list = SiebelUtil.createDBStoreCreds(username, password);
        impl = new EMCredentialImpl(targetType, "SiebelDBStoreCreds", list);
      }
      else
      {
        EMCredentialImpl emuc = new EMCredentialImpl(targetType, "SvrMgrCreds",
          SiebelUtil.createSvrMgrCreds(username, password));
        impl = emuc;
      }
      // The credential is stored in the TARGETS stripe with instance scope, bound to the given
      // target name and type. In setPrefCred that is the first target of its type, and later
      // targets reuse the credential by name.
      EMCredentialInfo eci = EMCredentialObjectFactory.createCredentialInfo();
      eci.setStripeName("TARGETS");
      eci.setCredName(credName);
      eci.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_INSTANCE);
      eci.setTargetName(targetName);
      eci.setTargetType(targetType);

      EMSecurityContext.getSecurityContext();

      EMCredentialService cs = EMSecurityContext.getCredentialService();
      // Returns the GUID of the new credential; setPrefCredHelper does not use it.
      guid = cs.createCredential(conn, eci, (EMCredential) impl);

      return guid;
    }
    
    /**
     * This method updates host property for targets to put actual host names of targets instead of GCs logical IPs
     * @param l_foundTargets Vector
     * @param con OracleConnection
     */

    public static void  updateHostProperty(Vector l_foundTargets, OracleConnection con)
    {
        // For each target with a "host" property, the lower-cased value is looked up in the map
        // from getActualHostNames. The replacement differs from the discovered name at most in
        // letter case, so "HOST01" becomes the repository's "host01". The map is built from
        // siebel_server hosts only, but any target type whose host matches is updated. Errors are
        // logged at fine level and swallowed.
        s_log.fine("inside updateHostProperty : ");
        try
        {
                Map<String,String> actualHostMap = getActualHostNames(l_foundTargets,con);

                Iterator itr = l_foundTargets.iterator();
                while(itr.hasNext())
                {
                    TargetInstance l_instance = (TargetInstance)itr.next();
                    s_log.fine("updateHostProperty :"+"Target("+l_instance.getType()+") ,targetName ( "+l_instance.getName());
                    String l_host = null;
                    String gcHost = null;
                    TargetProperties l_tgtProperties = l_instance.getProperties();
                    TargetProperty l_tgtProp = l_tgtProperties.findProperty("host");
                    // An empty map means no siebel_server hosts were found or the query failed,
                    // and no property is changed.
                    if(l_tgtProp != null && !actualHostMap.isEmpty() )
                    {
                        l_host = l_tgtProp.getValue();
                        gcHost = actualHostMap.get(l_host.toLowerCase());
                        if(gcHost != null && l_host.toUpperCase().equals(gcHost.toUpperCase()))
                        {
                            s_log.fine("updateHostProperty :"+"Updating Host property for  target("+l_instance.getType()+") ,targetName ( "+l_instance.getName()+") Host =="+gcHost+" ;");
                            l_tgtProperties.findProperty("host").setValue(gcHost);
                            s_log.fine("updateHostProperty :"+"Updated Host Property for  target("+l_instance.getType()+") ,targetName ( "+l_instance.getName()+")");
                        }
                    }
                }
        }catch(Exception e){
             s_log.fine("Exception occured in updating Hosts for siebel targets."+ "Message : "+ e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * This method collects list of unique hosts used in all targets and returns map containing actual hostname for after matching with GCs hosts configuration, this needs to substitute logical IPs 
     * @param l_foundTargets Vector 
     * @param con OracleConnection
     * @return hostMap Map<String,String> - Key :  hostname(LogicalIPs/ FQDN etc) : Value = Actual host names
     */

    public static Map<String,String> getActualHostNames(Vector l_foundTargets, OracleConnection con)
    {
        // Collects distinct "host" values of siebel_server targets, upper-cased, and asks
        // MGMT_TARGETS which of them exist as host targets. The returned map uses the lower-cased
        // repository name as key and the name as stored as value. On any error the map built so
        // far, usually empty, is returned.
        s_log.fine("inside getActualHostNames : ");
        Map<String,String> hostMap = new HashMap<>();
        HashSet<String> hosts = new HashSet<>();
        PreparedStatement stmt = null;
        ResultSet result = null;
        try
        {
            Iterator itr = l_foundTargets.iterator();
            while(itr.hasNext())
            {
                TargetInstance l_instance = (TargetInstance)itr.next();
                TargetProperty l_tgtProp = null;
                String host = null;
                s_log.fine("updateHostProperty :"+"Target("+l_instance.getType()+") ,targetName ( "+l_instance.getName());
                if("siebel_server".equals(l_instance.getType()))
                {
                        l_tgtProp = l_instance.getProperties().findProperty("host");
                        if(l_tgtProp != null)
                        {
                            host = l_tgtProp.getValue();
                            if(!hosts.contains(host.toUpperCase()))
                            {
                                s_log.fine("updateHostProperty :"+"Adding host ("+host.toUpperCase()+") to list ");
                                hosts.add(host.toUpperCase());
                            }
                        }
                }
            }
            if(!hosts.isEmpty())
            {
                String hostString = "";
                Iterator iterator = hosts.iterator();
                
                // one bind placeholder per host
                while (iterator.hasNext()){
                   iterator.next();
                   hostString = hostString+",?";
                }
                hostString = hostString.substring(1);
               String query = GET_HOSTS.replace("$1", hostString);
               s_log.fine("getActualHostNames : Query Executed : "+query);
               stmt = con.prepareStatement(query);
               int paramIndex = 1;
               // Binds the same set iterated above, so the placeholder count and the bind count
               // agree.
               for (String hostName : hosts) {
                   stmt.setString(paramIndex++, hostName);
               }
               result = stmt.executeQuery();
               int i = 1;
               while(result.next())
               {
                   String gc_host_name = result.getString("gc_host_name");
                   s_log.fine("getActualHostNames :adding Hostname i("+i+") =="+gc_host_name +" to map;");
                   // Keys are lower-cased so updateHostProperty can match discovered names
                   // regardless of their case.
                   hostMap.put(gc_host_name.toLowerCase(), gc_host_name);
                   i++;
               }
            }
        }catch(Exception ex){
            s_log.fine("Exception raised in getActualHostnames  " + ex.getMessage() );
            ex.printStackTrace();
            
            // The finally block still closes the statement and result set before this return.
            return hostMap;
        }
        finally
        {
           JDBCUtil.close(stmt, result);
         
        }
        return hostMap;
    }

      /**
       * Maps a source/target type pair to an association type. Enterprise-to-gateway, server, DB
       * store or workflow, server-to-group and group-to-component give app_composite_contains.
       * Server-to-gateway, and group or component to server or gateway, give connects_through. Any
       * other pair, including unknown types, falls back to app_composite_contains, so the result
       * is never null. Both arguments must be non-null.
       */
      public static String getAssociations(String source, String dest)
      {
          String assocType = null;
          
          if(source.equals("siebel_enterprise") & dest.equals("siebel_gateway"))
          {
             assocType = "app_composite_contains";
          }
          else if(source.equals("siebel_enterprise") & dest.equals("siebel_server"))
          {
             assocType = "app_composite_contains";
          }
          else if(source.equals("siebel_enterprise") & dest.equals("siebel_dbstore"))
          {
             assocType = "app_composite_contains";
          }
          else if(source.equals("siebel_enterprise") & dest.equals("siebel_workflow"))
          {
             assocType = "app_composite_contains";
          }
          else if(source.equals("siebel_server") & dest.equals("siebel_component_group"))
          {
             assocType = "app_composite_contains";
          }
          else if(source.equals("siebel_server") & dest.equals("siebel_gateway"))
          {
             assocType = "connects_through";
          }
          else if(source.equals("siebel_component_group") & dest.equals("siebel_component"))
          {
             assocType = "app_composite_contains";
          }
          else if(source.equals("siebel_component_group") & dest.equals("siebel_gateway"))
          {
             assocType = "connects_through";
          }
          else if(source.equals("siebel_component_group") & dest.equals("siebel_server"))
          {
             assocType = "connects_through";
          }
          else if(source.equals("siebel_component") & dest.equals("siebel_server"))
          {
             assocType = "connects_through";
          }
          else if(source.equals("siebel_component") & dest.equals("siebel_gateway"))
          {
             assocType = "connects_through";
          }
          else
          {
            assocType = "app_composite_contains";
          }
          return assocType;
      }

     /**
      * Adds a target to the list of enterprise members
      */

  private static void addEnterpriseMember(String targetName,String targetType) {
    s_log.fine("Inside addEnterpriseMember() : Target Name "+targetName+" Target Type "+targetType);
    // Each member is a {name, type} pair, the shape getPropArray turns into one SMP_EMD_NVPAIR.
    // Entries are not deduplicated, and systemMembers must have been initialised by pushTargets.
    String[] member = {targetName , targetType};
    systemMembers.add(member);
    s_log.fine("Exiting addEnterpriseMember() :");
  }

  /**
   * Saves the collected members of the enterprise system
   * @param conn
   */
  private static void saveEnterpriseMembers(OracleConnection conn,String enterpriseName)
  {
    // Sends all collected members to MGMT_SYSTEM.modify_system for the named siebel_enterprise
    // system, with the fourth argument bound as a typed SQL NULL. An SQLException is wrapped in a
    // RuntimeException so pushTargets reports failure; any other exception is only logged. No
    // commit is issued here.
    s_log.fine("Inside saveEnterpriseMembers() :");
    OracleCallableStatement stmt = null;
    String query = "begin MGMT_SYSTEM.modify_system(?,?,?,?); end;";
    try
    {

      ARRAY memarr = DBUtils.getPropArray("SMP_EMD_NVPAIR_ARRAY", "SMP_EMD_NVPAIR",
        systemMembers, conn);
      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.setString(1, enterpriseName);
      stmt.setString(2, "siebel_enterprise");
      stmt.setARRAY(3, memarr);
      stmt.setNull(4, OracleTypes.ARRAY, SMP_EMD_NVPAIR_ARRAY);
      stmt.execute();
      s_log.fine("Exiting saveEnterpriseMembers() :");
    }
    catch (SQLException e)
    {
      s_log.severe("Error in Setting Enterprise Members :" + e.getMessage(), e);
      e.printStackTrace();
      throw new RuntimeException(e);
    }
    catch (Exception ex)
    {
      s_log.severe("Error in Setting Enterprise Members : " + ex.getMessage(), ex);
      ex.printStackTrace();
    }
    finally
    {
            JDBCUtil.close(stmt);
    }
  }
  
  public static ArrayList<HashMap<String, String>> getTargetProperties(String targetName,String targetType, Connection conn)
  {
              // Each cursor row becomes its own single-entry map, so the list keeps cursor order
              // and repeated property names. Callers must scan the list rather than look up a key.
              // An SQLException is logged and the rows read so far are returned. The Connection's
              // CallableStatement must be an OracleCallableStatement for the cast to succeed.
              OracleCallableStatement stmt = null;
              ResultSet result = null;
              ArrayList<HashMap<String, String>> propList = new ArrayList<>();
              HashMap<String, String> data = new HashMap<>();
              String query = "BEGIN siebel.get_enterprise_properties(?,?,?); end;";
        try
        {
                    stmt = (OracleCallableStatement)conn.prepareCall(query);
                    stmt.clearParameters();
                    s_log.fine("targetName: "+targetName +"targetType :"+ targetType);
                    stmt.setString(1, targetName);
                    stmt.setString(2, targetType);
                    stmt.registerOutParameter(3, OracleTypes.CURSOR);
                    stmt.execute();
                  
                    result = (ResultSet)stmt.getCursor(3);
                    while (result.next())
                    {
                      // A fresh map per row keeps entries in the list from sharing one map. The
                      // map created at declaration is never added to the list.
                      data = new HashMap<>();
                      data.put(result.getString("property_name"), result.getString("property_value"));
                      s_log.fine("property_name  :"+ result.getString("property_name"));
                      s_log.fine("property_value  :"+ result.getString("property_value"));
                      propList.add(data);
                    }
        }
        catch (SQLException e)
        {
                    s_log.severe("getTargetProperties error :" + e.getMessage(), e);
        }
        finally
        {
                   JDBCUtil.close(stmt, result);
        }
        return propList;
  }
}
