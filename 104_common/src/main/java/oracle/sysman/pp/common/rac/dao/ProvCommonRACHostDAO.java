/*
 * Gathers network interface details for hosts chosen for cluster provisioning and works out which
 * interfaces and subnets those hosts have in common. One instance is kept per HTTP session in a
 * static map. getInstance fetches or creates it and delInstance drops it, so the tally fields
 * build up across calls made within that session. The main getRACHostInfo overload looks up each
 * host's node VIP and can first load basic target data. It then reads the NIC data for each host,
 * picks a public, a virtual and a private interface, fills the host bean and raises per-interface
 * counts in the public, private and all-interface maps. getValidPrivateInterfaces then keeps only
 * the interfaces whose count equals the running selected-target count. The static
 * getRACHostInterfaceInfo does a similar intersection directly from the hardware NIC rows.
 */
package oracle.sysman.pp.common.rac.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.db.TargetSelDAO;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emInternalSDK.db.provapp.util.DbProvHWUtil;
import oracle.sysman.emInternalSDK.db.provapp.util.bean.HostNIC;
import oracle.sysman.emInternalSDK.db.provapp.util.bean.HostNetIntf;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.rac.helper.ProvCommonRACHelper;

public class ProvCommonRACHostDAO
{

    /*values to store in map: priv_interface
           value[0]--String type --holds the subnet for the interface
           value[1]--String type --holds the count for the interface
         IMP: This interface might not be available on all targets. That info is determined by the
            map priv_valid_interfaces
    */
    private Map priv_interface = new HashMap();

    /*
     Map of the DAO objects, one per session.
     This map can be accessed by the getInstance(HttpSession) method to fetch / create the DAO object
     The DAO object is associated with key as session id of the http session
    */
    private static Map dao_sessions = new HashMap();


    /*
         Contains a map of the private interfaces present on all selected targets
         map key -- the interface name
           value being the subnet number
         This map is null until getValidPrivateInterfaces() is called.
    */
    private Map priv_valid_interfaces = null;

    /*
         Public interfaces: interface name -> {subnet, count}
    */
    private Map pub_interface = new HashMap();

    // Map to contain all the interfaces present on the hosts
    private Map all_interfaces = new HashMap();
    /**
     * Maps interface name to subnet for public interfaces. It stays null until
     * getValidPublicInterfaces rebuilds it, so getSubNetNameForValidPublicInterface needs that
     * call to have happened first.
     */
    private Map pub_valid_interfaces = null;

    /**
     * Counts sit as strings in slot 1 of each info array, so a new interface starts with the
     * string "1" rather than an int.
     */
    private String DEFAULT_COUNT = "1"; // default count of the interface
    /**
     * Built up through setSelectedTargetsCount, which adds instead of assigning. It is compared
     * with the private interface counts and is set back to zero only by
     * cleanupInterfaceNameSubNet.
     */
    private int sel_targets_cnt = 0;  // count of the number of selected targets

    /**
     * Set just before and cleared just after the getRACHostInfo overload that takes an interface
     * name.
     */
    private String clusterInterfaceName = null;

    private static final Logger LOGGER = Logger.getLogger(ProvCommonRACHostDAO.class);


    /**
     * Private so that instances come only from getInstance and each one stays tied to its session
     * key.
     */
    private ProvCommonRACHostDAO()
    {
    }

    /**
     * Empties the public and private tallies, sets the selected-target count to zero and clears
     * all_interfaces. The valid-interface maps are left as they are until their getters rebuild
     * them.
     */
    public void cleanupInterfaceNameSubNet()
    {

        //first cleanup the public interfaces
        String[] pub_interfaceList = (String[]) pub_interface.keySet().toArray(new String[0]);
        // The loop walks a copy of the key set, so removing entries from the map inside the loop
        // does not disturb the iteration.
        for (int i = 0; i < pub_interfaceList.length; i++)
        {
            String interfaceName = pub_interfaceList[i];
            if (pub_interface.containsKey(interfaceName))
            {
                LOGGER.info("cleanupInterfaceNameSubnet: Cleaning public interface = " + interfaceName);
                pub_interface.remove(interfaceName);
            }
        }

        String[] interfaceList = (String[]) priv_interface.keySet().toArray(new String[0]);
        for (int i = 0; i < interfaceList.length; i++)
        {
            String interfaceName = interfaceList[i];
            if (priv_interface.containsKey(interfaceName))
            {
                LOGGER.info("cleanupInterfaceNameSubnet: Cleaning private interface = " + interfaceName);
                priv_interface.remove(interfaceName);
            }
        }

        //reset the selected target count
        sel_targets_cnt = 0;
        // Clearing this together with the tallies keeps getAllInterfaces from listing interfaces
        // left over from an earlier selection.
        all_interfaces.clear();
        LOGGER.info("cleanupInterfaceNameSubnet: Setting selected target Count to o");
    }


    /**
     * Uses the session id as the key, so every request in the same session gets the same DAO and
     * the same accumulated tallies.
     */
    public static ProvCommonRACHostDAO getInstance(HttpSession sess_id)
    {
        return getInstance(sess_id.getId());
    }


    /**
     * Synchronized because the static map is a plain HashMap shared by all request threads. The
     * first call for a key creates the instance and later calls return that same object.
     */
    public static synchronized ProvCommonRACHostDAO getInstance(String key)
    {
        ProvCommonRACHostDAO instance = null;
        if (dao_sessions.containsKey(key))
        {
            instance = (ProvCommonRACHostDAO) dao_sessions.get(key);
        }
        else
        {
            instance = new ProvCommonRACHostDAO();
            dao_sessions.put(key, instance);
        }
        return instance;
    }

    private void setClusterInterfaceName(String interfaceName)
    {
        clusterInterfaceName = interfaceName;
    }


    private String getClusterInterfaceName()
    {
        return clusterInterfaceName;
    }


    private void resetClusterInterfaceName()
    {
        clusterInterfaceName = null;
    }


    /**
     * Removes the DAO for the session's id, so the next getInstance for that session starts with
     * empty tallies.
     */
    public static void delInstance(HttpSession sess_id)
    {
        delInstance(sess_id.getId());
    }


    public static synchronized void delInstance(String key)
    {
        if (dao_sessions.containsKey(key))
        {
            dao_sessions.remove(key);
        }
    }


    /**
     * Starts from an empty map with createNew set. Host entries can therefore come only from what
     * getBasicHostInfo adds, and the NIC lookup is made with null instead of a host array.
     */
    public Map getRACHostInfo(HttpServletRequest request)
    {
        Map hostBeanMap = new HashMap();
        getRACHostInfo(hostBeanMap, request, true);
        return hostBeanMap;
    }


    public void getRACHostInfo(Map hostBeanMap, HttpServletRequest request)
    {
        getRACHostInfo(hostBeanMap, request, false);
    }


    public void getRACHostInfo(Map hostBeanMap, HttpServletRequest request, boolean createNew)
    {
        getRACHostInfo(hostBeanMap, request, createNew, true);
    }


    /**
     * Takes a connection from the request and always closes it in the finally block. A
     * SQLException is logged and not rethrown, so the caller may get a map that is only partly
     * filled.
     */
    public void getRACHostInfo(Map hostBeanMap, HttpServletRequest request, boolean createNew, boolean doBasicInfoHit)
    {

        Connection conn = ProvCommonUtil.getConnection(request);
        try
        {
            getRACHostInfo(hostBeanMap, conn, createNew, doBasicInfoHit);
        }
        catch (java.sql.SQLException sqle)
        {
            LOGGER.severe("SQLException:", sqle);
        }
        finally
        {
            JDBCUtil.close(conn);
        }
    }


    public void getRACHostInfo(Map hostBeanMap, Connection conn) throws java.sql.SQLException
    {
        getRACHostInfo(hostBeanMap, conn, false);
    }


    public void getRACHostInfo(Map hostBeanMap, Connection conn, boolean createNew) throws java.sql.SQLException
    {
        getRACHostInfo(hostBeanMap, conn, createNew, true);
    }


    /**
     * Stores the cluster interface name only for the length of the inner call. It is cleared
     * afterwards so that later calls on this session's instance do not see it.
     */
    public void getRACHostInfo(Map hostBeanMap, HttpServletRequest request, boolean createNew, boolean doBasicInfoHit, String interfaceName)
    {
        Connection conn = ProvCommonUtil.getConnection(request);
        try
        {
            setClusterInterfaceName(interfaceName);
            getRACHostInfo(hostBeanMap, conn, createNew, doBasicInfoHit);
            resetClusterInterfaceName();
        }
        catch (java.sql.SQLException sqle)
        {
            LOGGER.severe("SQLException:", sqle);
        }
        finally
        {
            JDBCUtil.close(conn);
        }
    }


    /**
     * Builds a map from host name to node VIP. Each host's NodeName property is joined to the HAS
     * config row, and the host name is matched without regard to case. Hosts with no matching row
     * are left out of the result. On a SQLException the entries gathered so far are returned.
     */
    private Map<String, String> getHostVIPMap(Map hostBeanMap, Connection conn)
    {
        Map<String, String> vipMap = new HashMap<String, String>();
        Iterator keys = hostBeanMap.keySet().iterator();
        PreparedStatement pStmt = null;
        try
        {
            pStmt =
              conn.prepareStatement(
                                    "select t3.node_vip from " +
                                    "mgmt_target_properties t," +
                                    "mgmt_targets t2," +
                                    "mgmt_oracle_has_config t3 " +
                                    "where t3.node_name = t.property_value " +
                                    "and t.property_name = 'NodeName' " +
                                    "and t.target_guid = t2.target_guid " +
                                    "and lower(t2.host_name) = lower(?) " +
                                    "and lower(t2.target_type) = lower('has')");
            while (keys.hasNext())
            {
                String hostName = (String) keys.next();
                // The one prepared statement is reused for every host, so the old binding is
                // cleared before the next host name is bound.
                pStmt.clearParameters();
                pStmt.setString(1, hostName);
                ResultSet rs = pStmt.executeQuery();
                // Only the first row is used. If a host matched several config rows, the rest are
                // ignored.
                if (rs.next())
                {
                    vipMap.put(hostName, rs.getString("node_vip"));
                }
                JDBCUtil.close(rs);
            }
        }
        catch (java.sql.SQLException e)
        {
            LOGGER.severe("SQLException:", e);
            return vipMap;
        }
        finally
        {
            JDBCUtil.close(pStmt);
        }
        return vipMap;
    }


    /**
     * Turns a list of names into a quoted, comma-separated string, for example [a, b] becomes
     * 'a','b'. A null or empty list gives '%' instead.
     */
    private String getListAsString(List targetNames)
    {
        String retStr = "";
        if (targetNames == null || targetNames.isEmpty())
        {
            retStr = "'%'";
        }
        else
        {
            for (int i = 0; i < targetNames.size(); i++)
            {
                if (retStr.equals(""))
                {
                    retStr = retStr + "'" + (String) targetNames.get(i) + "'";
                }
                else
                {
                    retStr = retStr + ",'" + (String) targetNames.get(i) + "'";
                }
            }
        }
        LOGGER.info("getListAsString = " + retStr);
        return retStr;
    }


    /**
     * Runs in this order. It fetches the VIP map, adds the host count to the selected-target
     * tally, optionally loads basic target data, and then reads the NICs for each host to choose
     * its public, virtual and private interfaces. Each choice is written to the host bean and
     * counted in the shared interface maps.
     */
    public void getRACHostInfo(Map hostBeanMap, Connection conn, boolean createNew, boolean doBasicInfoHit) throws java.sql.SQLException
    {
        java.util.Map<String, String> hostVipMap = getHostVIPMap(hostBeanMap, conn);
        String pubNode = null;
        ProvCommonRACHostDataBean hostBean = null;
        // The size is taken before getBasicHostInfo runs, so hosts that call adds are not part of
        // this increment. An empty input map adds zero.
        int sel_tgtcnt = hostBeanMap.size();
        setSelectedTargetsCount(sel_tgtcnt);
        LOGGER.info("Selected targets count " + sel_tgtcnt);

        if (doBasicInfoHit)
        {
            getBasicHostInfo(hostBeanMap, conn, createNew);
        }

        Map<String, List<HostNIC>> hostNICMap = null;
        try
        {
            // With createNew set, or an empty map, null is passed instead of the host names. The
            // loop below still visits only the keys now in hostBeanMap.
            if (createNew || hostBeanMap.size() <= 0)
            {
                hostNICMap = DbProvHWUtil.getNicForHosts(null);
            }
            else
            {
                List hostNameList = new ArrayList(hostBeanMap.keySet());
                hostNICMap = DbProvHWUtil.getNicForHosts((String[]) hostNameList.toArray(new String[hostNameList.size()]));
            }
            Iterator<String> hostIt = hostBeanMap.keySet().iterator();
            while (hostIt.hasNext())
            {
                String hostName = hostIt.next();
                hostBean = (ProvCommonRACHostDataBean) hostBeanMap.get(hostName);
                // A bean is created only for a key whose value is null and only when createNew is
                // set. The VIP name is built from the host name, for example host1.corp becomes
                // host1-vip.corp and host1 becomes host1-vip.
                if (hostBean == null && createNew)
                {
                    LOGGER.info("Creating new host bean");
                    hostBean = new ProvCommonRACHostDataBean();
                    hostBeanMap.put(hostName, hostBean);
                    hostBean.setPublicNodeName(hostName);
                    if (hostName.indexOf(".") != -1)
                    {
                        hostBean.setVipNodeName(hostName.substring(0, hostName.indexOf(".")) + "-vip" +
                                                hostName.substring(hostName.indexOf(".")));
                    }
                    else
                    {
                        hostBean.setVipNodeName(hostName + "-vip");
                    }
                }
                // A host with no NIC entry keeps only what getBasicHostInfo or the bean creation
                // above set, and adds nothing to the interface counts.
                List<HostNIC> hostNICList = hostNICMap.get(hostName);
                HostNIC publicHostNIC = null;
                HostNetIntf virtualNetIntf = null;
                HostNetIntf publicNetIntf = null;
                HostNetIntf privateNetIntf = null;
                if (hostNICList != null)
                {
                    String nodeName = DbProvHWUtil.getNodeName(hostName);
                    // When a VIP is known, the NIC carrying the VIP alias becomes the public NIC.
                    // The public interface is the one on that NIC matching the node name. If none
                    // matches, it is the first interface on that NIC that is not the virtual one.
                    if (hostVipMap.containsKey(hostName))
                    {
                        //Get vipNodeName from map
                        String vipNode = hostVipMap.get(hostName);
                        publicHostNIC = DbProvHWUtil.getHostNICByHostAliase(hostNICList, vipNode);
                        if (publicHostNIC != null)
                        {
                            //We have found the NIC where vipNode is present.
                            virtualNetIntf = DbProvHWUtil.getNetIntfByHostAliaseInNIC(publicHostNIC, vipNode);
                            publicNetIntf = DbProvHWUtil.getNetIntfByHostAliaseInNIC(publicHostNIC, nodeName);
                            if (publicNetIntf == null)
                            {
                                for (Object item : publicHostNIC.getNetIntfs())
                                {
                                    HostNetIntf netIntf = (HostNetIntf) item;
                                    if (!netIntf.equals(virtualNetIntf))
                                    {
                                        publicNetIntf = netIntf;
                                        break;
                                    }
                                }
                            }

                        }
                    }
                    else
                    {
                        // Without a VIP, the NIC is looked up by the node name of the node name.
                        // If no NIC matches, the first interface of the first NIC is used, but
                        // publicHostNIC stays null, so no private interface is picked below.
                        publicHostNIC = DbProvHWUtil.getHostNICByHostAliase(hostNICList, DbProvHWUtil.getNodeName(nodeName));
                        if (publicHostNIC != null)
                        {
                            publicNetIntf = DbProvHWUtil.getNetIntfByHostAliaseInNIC(publicHostNIC, nodeName);
                        }
                        else
                        {
                            if (!hostNICList.isEmpty() && !hostNICList.get(0).getNetIntfs().isEmpty())
                            {
                                publicNetIntf = (HostNetIntf) hostNICList.get(0).getNetIntfs().get(0);
                            }
                        }
                    }
                    // The loop does not stop at the first match, so the private interface is the
                    // first interface of the last non-public NIC that has any interfaces.
                    if (publicHostNIC != null)
                    {
                        for (HostNIC hostNIC : hostNICList)
                        {
                            if (!hostNIC.equals(publicHostNIC) && !hostNIC.getNetIntfs().isEmpty())
                            {
                                privateNetIntf = (HostNetIntf) hostNIC.getNetIntfs().get(0);
                            }
                        }
                    }
                    if (publicNetIntf != null)
                    {
                        String intfName = publicNetIntf.getNicName();
                        String ip = publicNetIntf.getIp();
                        String mask = publicNetIntf.getMask();
                        String subNet = publicNetIntf.getSubNet();
                        LOGGER.info("ProvCommonRACHostDAO : Public Host Info");
                        LOGGER.info("=======================================");
                        LOGGER.info("Public Interface Name : " + intfName);
                        LOGGER.info("Public Interface IP : " + ip);
                        LOGGER.info("Public SubNet Mask : " + mask);
                        LOGGER.info("Public subNetNUmber : " + subNet);
                        LOGGER.info("=======================================");
                        hostBean.setPublicInterfaceName(intfName);
                        hostBean.setPublicInetAddress(ip);
                        hostBean.setPublicSubnetMask(mask);
                        hostBean.setPublicSubnetNumber(subNet);

                        //Storing subnetnumber for the public interface
                        updatePublicInterfaceInfo(intfName, subNet);

                        // the public interface is also stored in the private interface list
                        String data = ip + "#" + mask + "#" + hostName;
                        // Counting the public interface in the private tally as well lets
                        // getValidPrivateInterfaces offer it when every selected host has it on
                        // the same subnet.
                        hostBean.store_priv_interface(intfName, data);
                        updatePrivInterfaceInfo(intfName, subNet);

                        LOGGER.info("Storing PUB interfaces in PRIV list for intersection  = " + intfName + " data = " + data);

                        updateAllInterfaceInfo(intfName, subNet);
                        hostBean.storeAllInterfaceInfo(intfName, data);

                    }
                    // The alias found on the virtual interface replaces the VIP name derived from
                    // the host name earlier for new beans.
                    if (virtualNetIntf != null)
                    {
                        String vipNodeName = virtualNetIntf.getPreferredHostAlias();
                        String intfName = virtualNetIntf.getNicName();
                        String ip = virtualNetIntf.getIp();
                        String mask = virtualNetIntf.getMask();
                        String subNet = virtualNetIntf.getSubNet();

                        hostBean.setVipNodeName(vipNodeName);
                        hostBean.setVipInterfaceName(intfName);
                        hostBean.setVipInetAddress(ip);
                        hostBean.setVipSubnetMask(mask);
                        hostBean.setVipSubnetNumber(subNet);
                    }
                    // The private interface's preferred alias becomes the private node name, and
                    // the host alias is used in its data string instead of the host name.
                    if (privateNetIntf != null)
                    {
                        String privNodeName = privateNetIntf.getPreferredHostAlias();
                        String intfName = privateNetIntf.getNicName();
                        String ip = privateNetIntf.getIp();
                        String mask = privateNetIntf.getMask();
                        String subNet = privateNetIntf.getSubNet();
                        LOGGER.info("ProvCommonRACHostDAO : Private Host Info");
                        LOGGER.info("=======================================");
                        LOGGER.info("Private Interface Name : " + privNodeName);
                        LOGGER.info("Private Interface Name : " + intfName);
                        LOGGER.info("Private Interface IP : " + ip);
                        LOGGER.info("Private SubNet Mask : " + mask);
                        LOGGER.info("Private subNetNUmber : " + subNet);
                        LOGGER.info("=======================================");
                        hostBean.setPrivateNodeName(privNodeName);
                        hostBean.setPrivateInterfaceName(intfName);
                        hostBean.setPrivateSubnetMask(mask);
                        hostBean.setPrivateInetAddress(ip);
                        hostBean.setPrivateSubnetNumber(subNet);

                        // The private tally and the all-interface list are updated only when the
                        // NIC name is known. The private-info flag below is set even when it is
                        // not.
                        if (intfName != null)
                        {
                            updatePrivInterfaceInfo(intfName, subNet);
                            String data = ip + "#" + mask + "#" + privNodeName;
                            hostBean.store_priv_interface(intfName, data);
                            LOGGER.info("Storing private subnet mask for interfaces = " + intfName + " mask = " + mask);
                            updateAllInterfaceInfo(intfName, subNet);
                            hostBean.storeAllInterfaceInfo(intfName, data);
                        }

                        hostBean.setPrivInterfaceInfo(true); //setting the private info is present
                    }
                }
            }
        }
        catch (java.sql.SQLException sqle)
        {
            LOGGER.severe("SQLException:", sqle);
            throw sqle;
        }
    }


    // returns the interfaces (name#subnet#mask#usage) present on all selected targets
    public static List getRACHostInterfaceInfo(List selectedTargets, HttpServletRequest request)
    {

        // This connection is closed in the finally block along with the statement and result set.
        Connection conn = ProvCommonUtil.getConnection(request);


        String pubNode = null;
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        // Key is name#subnet#mask#usage and the value is how many qualifying rows produced that
        // key across the selected hosts.
        HashMap intfMap = new HashMap();
        // Stays null if the query fails, so callers get null rather than an empty list in that
        // case.
        List intfList = null;
        ProvCommonRACHostDataBean hostBean = null;
        ProvCommonRACHelper helper = ProvCommonRACHelper.getInstance();
        LOGGER.info("Selected targets count " + selectedTargets.size());
        try
        {
            // Reads NIC rows with an address for every host. Narrowing them to the selected
            // targets is done in Java below.
            pStmt =
              conn.prepareStatement("SELECT host_name, name, inet_address, mask, host_aliases FROM mgmt$hw_nic WHERE inet_address IS NOT NULL");
            pStmt.clearParameters();
            rs = pStmt.executeQuery();
            String tempNode = null;
            String interfaceName = null;
            String hostAlias = null;
            String ip = null;
            String mask = null;
            String subnetNumber = null;
            String data = null;
            String usage = null;

            while (rs.next())
            {
                tempNode = rs.getString("host_name");
                interfaceName = rs.getString("name");
                hostAlias = rs.getString("host_aliases");
                ip = rs.getString("inet_address");
                mask = rs.getString("mask");
                usage = "PUBLIC";
                LOGGER.info("Fetched the interface: " + tempNode + ", " + interfaceName + ", " + hostAlias + ", " + ip + ", " +
                            mask);


                // Skips loopback addresses, hosts that are not selected, interface names that
                // contain a colon and rows without host aliases. A null or empty interface name
                // still passes.
                if (!"127.0.0.1".equals(ip) && selectedTargets.contains(tempNode) &&
                    (ProvisioningUtil.isNullOrEmpty(interfaceName) || (interfaceName.indexOf(":") == -1)) &&
                    !ProvisioningUtil.isNullOrEmpty(hostAlias))
                {
                    int[] octets = helper.getOctets(mask);
                    if (octets != null)
                    {
                        mask = "";
                        for (int i = 0; i < 4; i++)
                        {
                            mask = mask + octets[i] + ".";
                        }
                        if (!ProvisioningUtil.isNullOrEmpty(mask))
                        {
                            mask = mask.substring(0, mask.length() - 1);
                        }
                    }
                    subnetNumber = helper.getSubnetNumber(ip, mask);
                    /*
                           An alias other than the host name (or its short name)
                           marks the interface as private
                        */
                    String[] aliases = hostAlias.split(",");
                    // Any alias that is neither the full host name nor its short name marks the
                    // interface PRIVATE. For host node1.dom, aliases node1.dom,node1 stay PUBLIC,
                    // while node1-priv gives PRIVATE. The comma split does not trim, so a space
                    // before an alias makes it differ.
                    for (int i = 0; i < aliases.length; i++)
                    {
                        if (!tempNode.equals(aliases[i]))
                        {
                            if (tempNode.indexOf(".") == -1 || !tempNode.substring(0, tempNode.indexOf(".")).equals(aliases[i]))
                            {
                                usage = "PRIVATE";
                                break;
                            }
                        }
                    } // end of for
                    // Hosts share a key only if name, subnet, mask and usage all match. The same
                    // NIC name on different subnets therefore yields separate keys that cannot
                    // reach the full count.
                    data = interfaceName + "#" + subnetNumber + "#" + mask + "#" + usage;


                    LOGGER.info("Storing data : " + data);
                    // A host that yields the same key from two rows adds two to its count, which
                    // can make the count differ from the number of targets.
                    storeInterface(data, intfMap);

                }
            } // end of while fetching resultset

            // keep only the interfaces found on every selected target
            intfList = getCommonInterfaces(intfMap, selectedTargets.size());

        }
        catch (java.sql.SQLException sqle)
        {
            LOGGER.severe("SQLException:", sqle);

        }
        finally
        {
            JDBCUtil.close(pStmt, rs);
            JDBCUtil.close(conn);

        }
        return intfList;
    }


    /**
     * Keeps keys whose count equals the target count exactly. With three targets, a key seen three
     * times is kept, while one seen two or four times is dropped. The order follows the HashMap.
     */
    private static List getCommonInterfaces(Map map, int noOfTargets)
    {
        List intfList = new ArrayList();
        Iterator it = map.keySet().iterator();
        String data = "";

        while (it.hasNext())
        {
            data = (String) it.next();
            int count = ((Integer) map.get(data)).intValue();
            if (count == noOfTargets)
            {
                intfList.add(data);
            }
        }
        return intfList;
    }


    /**
     * A new key starts at 1 and an existing key is raised by one.
     */
    private static void storeInterface(String data, Map map)
    {
        int count = 1;
        if (map.containsKey(data))
        {
            count = ((Integer) map.get(data)).intValue();
            count++;
        }
        map.put(data, new Integer(count));
    }


    /**
     * Returns the non-public interconnect name for the given cluster and host. With several rows
     * the last one read wins, with no rows it returns an empty string, and on a SQLException it
     * returns null. The caller's connection is left open.
     */
    public String getSelectedClusterInterface(Connection conn, String ref_host_name, String selectedClusterName)
    {
        LOGGER.info("getSelectedClusterInterface :: ref_host_name " + ref_host_name +
                    " selectedClusterName = " + selectedClusterName);
        String query = "select IF_NAME from MGMT$CLUSTER_INTERCONNECTS " +
                       "where CLUSTER_NAME= ? AND HOST_NAME= ? AND IF_PUBLIC='NO'";
        LOGGER.info("getSelectedClusterInterface :: query = " + query);
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        String interfaceName = "";
        try
        {
            pStmt = conn.prepareStatement(query);
            pStmt.clearParameters();
            pStmt.setString(1, selectedClusterName);
            pStmt.setString(2, ref_host_name);
            rs = pStmt.executeQuery();
            while (rs.next())
            {
                interfaceName = rs.getString("IF_NAME");
            }
            LOGGER.info("getSelectedClusterInterface :: interfaceName " + interfaceName);

        }
        catch (java.sql.SQLException sqle)
        {
            LOGGER.severe("SQLException:", sqle);
            interfaceName = null;

        }
        finally
        {
            JDBCUtil.close(pStmt, rs);

        }
        return interfaceName;
    }


    /**
     * Adds to the count instead of replacing it, so two getRACHostInfo calls of two hosts each
     * give four until decSelectedTargetsCount or cleanupInterfaceNameSubNet lowers it.
     */
    public void setSelectedTargetsCount(int sel_tgtcnt)
    {
        sel_targets_cnt += sel_tgtcnt;
    }


    public void decSelectedTargetsCount(int sel_tgtcnt)
    {
        sel_targets_cnt -= sel_tgtcnt;
    }


    /**
     * Rebuilds the valid public map on each call. Unlike the private version, it adds every
     * tallied public interface whatever its count, and the count is only logged. Names come back
     * in HashMap order.
     */
    public String[] getValidPublicInterfaces()
    {
        pub_valid_interfaces = new HashMap();
        String[] interface_list = (String[]) pub_interface.keySet().toArray(new String[0]);
        for (int i = 0; i < interface_list.length; i++)
        {
            String interfaceName = interface_list[i];
            String[] info = (String[]) pub_interface.get(interfaceName);
            String subnet = getSubNet(info);
            int count = getSubNetCount(info);
            LOGGER.info("Selected traget count " + sel_targets_cnt);
            LOGGER.info("getValidPublicInterfaces: Interface " + interfaceName + " has count " + count);
            LOGGER.info("Adding Public interface " + interfaceName + " to the list of valid interfaces");
            pub_valid_interfaces.put(interfaceName, subnet);
        }
        return (String[]) pub_valid_interfaces.keySet().toArray(new String[0]);
    }


    /**
     * Returns null for a name not in the last result of getValidPublicInterfaces. Calling it
     * before that method has run dereferences the still-null field.
     */
    public String getSubNetNameForValidPublicInterface(String interfaceName)
    {
        String subnet = null;
        if (pub_valid_interfaces.containsKey(interfaceName))
        {
            subnet = (String) pub_valid_interfaces.get(interfaceName);
        }
        return subnet;
    }


    public String[] getAllInterfaces()
    {

        String[] allinterfaces = (String[]) all_interfaces.keySet().toArray(new String[0]);
        Arrays.sort(allinterfaces);
        for (int i = 0; i < allinterfaces.length; i++)
        {
            String val = (String) all_interfaces.get(allinterfaces[i]);
            allinterfaces[i] = val;
        }
        return allinterfaces;
    }


    /**
     * Keeps interfaces counted on as many hosts as the selected-target count. With three targets,
     * eth1 counted three times is valid, while eth2 counted twice is dropped.
     */
    public String[] getValidPrivateInterfaces()
    {
        priv_valid_interfaces = new HashMap();
        String[] interface_list = (String[]) priv_interface.keySet().toArray(new String[0]);
        for (int i = 0; i < interface_list.length; i++)
        {
            String interfaceName = interface_list[i];
            String[] info = (String[]) priv_interface.get(interfaceName);
            String subnet = getSubNet(info);
            int count = getSubNetCount(info);
            LOGGER.info("Selected traget count " + sel_targets_cnt);
            LOGGER.info("getValidPrivateInterfaces: Interface " + interfaceName + " has count " + count);
            if (count == sel_targets_cnt)
            {
                LOGGER.info("Adding interface " + interfaceName + " to the list of valid interfaces");
                priv_valid_interfaces.put(interfaceName, subnet);
            }

        }

        String[] valid_interfaces = (String[]) priv_valid_interfaces.keySet().toArray(new String[0]);

        return valid_interfaces;
    }


    /**
     * Returns null for names that were not valid in the last getValidPrivateInterfaces call. It
     * needs that call first, since the map starts null.
     */
    public String getSubNetNameForValidPrivateInterface(String interfaceName)
    {
        String subnet = null;
        if (priv_valid_interfaces.containsKey(interfaceName))
        {
            subnet = (String) priv_valid_interfaces.get(interfaceName);
        }
        return subnet;
    }


    /**
     * For a known interface, adds one to its count whatever the new subnet is. For a new one,
     * stores its subnet (null if none) with count "1". A null interface name is not counted up and
     * is added as a new entry under a null key.
     */
    private void updatePublicInterfaceInfo(String interfaceName, String subnet)
    {
        boolean forceUpdate = false;
        String[] info = null;

        if (subnet == null)
        {
            forceUpdate = true;
        }

        if ((interfaceName != null) && (pub_interface.containsKey(interfaceName)))
        {
            info = (String[]) pub_interface.get(interfaceName);
            if (!forceUpdate)
            {
                String existing_subnet = getSubNet(info);
            }
            LOGGER.info("updatePublicInterfaceInfo: Incrementing the count of " + interfaceName + " from " + info[1]);
            updateInterfaceCount(info, true);
            pub_interface.put(interfaceName, info);
        }
        else
        {
            info = new String[2];

            if (forceUpdate)
            {
                info[0] = null;
            }
            else
            {
                info[0] = subnet;
            }

            info[1] = DEFAULT_COUNT;
            LOGGER.info("Adding a new public interface " + interfaceName + " with subnet " + subnet);
            pub_interface.put(interfaceName, info);

        }
    }


    /**
     * Builds the key by concatenating name and subnet in the same way updateAllInterfaceInfo does,
     * so only an exact pair is removed. Null arguments do nothing.
     */
    public void removeFromAllInterfaces(String interfaceName, String subnet)
    {
        if (interfaceName != null && subnet != null)
        {
            String data = interfaceName + subnet;
            LOGGER.info("removeFromAllInterfaces :: data = " + data);
            if (all_interfaces.containsKey(data))
            {
                all_interfaces.remove(data);
            }
        }
    }


    private void updateAllInterfaceInfo(String interfaceName, String subnet)
    {
        if (interfaceName != null && subnet != null)
        {
            String key = interfaceName + subnet;
            String data = interfaceName + " (" + subnet + ")";

            if (!all_interfaces.containsKey(key))
            {
                LOGGER.info("Adding = " + data + " to All interfaces List");

                all_interfaces.put(key, data);
            }
        }
        else
        {
            LOGGER.info("updateAllInterfaceInfo :: InterfaceName = " + interfaceName + " subnet " + subnet);
        }

    }


    private void updatePrivInterfaceInfo(String interfaceName, String subnet)
    {
        boolean forceUpdate = false;
        String[] info = null;

        if (subnet == null)
        {
            forceUpdate = true;
        }

        if (priv_interface.containsKey(interfaceName))
        {
            info = (String[]) priv_interface.get(interfaceName);
            if (!forceUpdate)
            {
                String existing_subnet = getSubNet(info);
                // A null stored subnet accepts any new subnet, and a null new subnet skips this
                // check through forceUpdate. In both cases the count is raised.
                if (existing_subnet != null && !isSameSubNet(subnet, existing_subnet))
                {
                    return;
                }
            }

            LOGGER.info("Incrementing the count of " + interfaceName + " from " + info[1]);
            updateInterfaceCount(info, true);
            priv_interface.put(interfaceName, info);
        }
        else
        {
            info = new String[2];

            if (forceUpdate)
            {
                info[0] = null;
            }
            else
            {
                info[0] = subnet;
            }

            info[1] = DEFAULT_COUNT;
            LOGGER.info("Adding a new interface " + interfaceName + " with subnet " + subnet);
            priv_interface.put(interfaceName, info);
        }
    }


    /**
     * At count 1 the entry is removed. Otherwise the count is lowered by one, and an unknown name
     * is ignored.
     */
    public void removePubInterfaceInfo(String interfaceName)
    {
        String[] info = null;
        if (pub_interface.containsKey(interfaceName))
        {
            info = (String[]) pub_interface.get(interfaceName);
            int count = getSubNetCount(info);
            LOGGER.info("removePubInterfaceInfo : Current count for interface = " + interfaceName + " is = " + count);
            if (count == 1)
            {
                pub_interface.remove(interfaceName);
                LOGGER.info("removePubInterfaceInfo : removing interface from valid private interfaces = " + interfaceName);

            }
            else
            {
                updateInterfaceCount(info, false);
                LOGGER.info("removePubInterfaceInfo : decrementing the count for interface =" + interfaceName);

                pub_interface.put(interfaceName, info);
            }
        }
    }


    /**
     * Removes one host's share of a private interface, the reverse of updatePrivInterfaceInfo. An
     * entry at count 1 is deleted so it no longer appears in getValidPrivateInterfaces.
     */
    public void removeInterfaceInfo(String interfaceName)
    {
        String[] info = null;
        if (priv_interface.containsKey(interfaceName))
        {
            info = (String[]) priv_interface.get(interfaceName);
            int count = getSubNetCount(info);
            LOGGER.info("removeInterfaceInfo : Current count for interfaces = " + interfaceName + " is = " + count);
            if (count == 1)
            {
                priv_interface.remove(interfaceName);
                LOGGER.info("removeinterfaceInfo : removing interface from valid private interfaces = " + interfaceName);

            }
            else
            {
                updateInterfaceCount(info, false);
                LOGGER.info("removeinterfaceInfo : decrementing the count for interface =" + interfaceName);

                priv_interface.put(interfaceName, info);
            }
        }
    }


    private boolean isSameSubNet(String subnet1, String subnet2)
    {
        if (subnet1.trim().equals(subnet2.trim()))
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    private String getSubNet(String[] info)
    {
        if (info[0] != null)
        {
            return info[0];
        }
        else
        {
            return null;
        }
    }


    /**
     * Reads the count stored as a string in slot 1 of the info array.
     */
    private int getSubNetCount(String[] info)
    {
        String count = info[1];
        Integer cnt = null;
        try
        {
            cnt = new Integer(count);
        }
        catch (NumberFormatException nfe)
        {

        }
        return cnt.intValue();
    }


    /**
     * Changes slot 1 of the array in place, raising it when flag is true and lowering it
     * otherwise. The map entry holding this array therefore sees the new value right away.
     */
    private void updateInterfaceCount(String[] info, boolean flag)
    {
        Integer i_cnt = null;
        try
        {
            i_cnt = new Integer(info[1]);
        }
        catch (NumberFormatException nfe)
        {

        }
        int cnt = i_cnt.intValue();
        if (flag == true)
        {
            cnt++; // increment the count by 1
        }
        else
        {
            cnt--; // decrement the count by one
        }
        i_cnt = new Integer(cnt);
        info[1] = i_cnt.toString();
    }


    /**
     * Passes the map's host names to the target list query and updates the bean of each returned
     * host from its TargetData. A returned host with no bean gets a new one only when createNew is
     * set. Without createNew it is skipped, and rows without a host name are ignored.
     */
    public void getBasicHostInfo(Map hostBeanMap, Connection conn, boolean createNew)
    {
        LOGGER.info("ProvCommonRACHostDAO.getBasicHostInfo : Method Entry");
        TargetSelDAO tgtSelDAO = new TargetSelDAO();
        List hostNameList = new ArrayList(hostBeanMap.keySet());
        List tgtDataList = null;
        TargetData tgtData = null;
        ProvCommonRACHostDataBean racHost = null;
        LOGGER.info("List of targets input for Target Selection API : " + hostNameList);
        tgtDataList = tgtSelDAO.executeTargetListQuery(conn, hostNameList);
        LOGGER.info("List of targets data returned by Target Selection API : " + tgtDataList);
        if (tgtDataList != null && !tgtDataList.isEmpty())
        {
            Iterator ite = tgtDataList.iterator();
            while (ite.hasNext())
            {
                tgtData = (TargetData) ite.next();
                if (tgtData != null && tgtData.getHostName() != null)
                {
                    racHost = (ProvCommonRACHostDataBean) hostBeanMap.get(tgtData.getHostName());
                    if (racHost == null && createNew)
                    {
                        racHost = new ProvCommonRACHostDataBean();
                        hostBeanMap.put(tgtData.getHostName(), racHost);
                    }
                    if (racHost != null)
                    {
                        LOGGER.info("Setting RAC Host Attributes from Target Data : " + tgtData.getHostName());
                        racHost.update(tgtData);
                    }
                }
            }
        }
        LOGGER.info("ProvCommonRACHostDAO.getBasicHostInfo : Method Exit");
    }
}
