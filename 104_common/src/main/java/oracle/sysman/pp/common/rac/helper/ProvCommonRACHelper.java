/*
 * Derives network and naming details for cluster hosts from a map of ProvCommonRACHostDataBean
 * objects keyed by host name, all reached through one lazily created shared instance that holds no
 * per-call state. Subnet numbers come from parsing a mask and an IP into four octets and ANDing
 * them, and getNICInfo joins those with interface names into a colon- and comma-separated
 * descriptor. Most lookups fetch the bean for one host and return one of its fields, giving null
 * or an empty string when the host is absent. The list getters all route through one private
 * method that picks a field by an integer selector, while the single-value name getters cut names
 * down to the part before the first dot.
 */
package oracle.sysman.pp.common.rac.helper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;

import org.apache.log4j.Category;

public class ProvCommonRACHelper {
    /**
     * Created on the first getInstance call and reused after that; the class has no instance
     * fields, so sharing it carries no state between callers.
     */
    private static ProvCommonRACHelper instance = null;

    private static final Category LOGGER =
        Category.getInstance(ProvCommonRACHelper.class);

    private ProvCommonRACHelper() {

    }

    public static ProvCommonRACHelper getInstance() {
        if (instance == null) {
            instance = new ProvCommonRACHelper();
        }
        return instance;
    }

    /*
     * subnetMask and ip are supposed to be IPs, either dotted or in hex form.
     */
    public String getSubnetNumber(String subnetMask, String ip) {
        String subnetNumber = "";
        if (subnetMask != null && ip != null) {
            int[] subnetOctets = getOctets(subnetMask);
            int[] ip1Octets = getOctets(ip);

            // getOctets returns null only for null input or an undotted string shorter than 8
            // characters; other bad input still comes back as an array, with unparsed octets left
            // at 0.
            if (subnetOctets != null && ip1Octets != null) {
                /* SUBNET No. = IP1 & SUBNET_MASK */
                subnetNumber =
                        "" + (subnetOctets[0] & ip1Octets[0]) + "." + (subnetOctets[1] & ip1Octets[1]) +
                        "." + (subnetOctets[2] & ip1Octets[2]) + "." + (subnetOctets[3] & ip1Octets[3]);
            }
            return subnetNumber;
        }

        return "";
    }

    public int[] getOctets(String nodeName) {

        if (nodeName != null) {
            // The dot is escaped because split takes a regular expression, where a bare dot would
            // match any character. Dotted input with more than four parts has the extra parts
            // ignored.
            String[] tokens = nodeName.split("\\.");
            int[] octets = new int[4];
            int i = 0;
            /* nodeName without dots is read as hex, two digits per octet,
             * from its last 8 characters (e.g. 0A00000F).
             */
            try {
                // Input with no dot is read as hex: each pass j takes the two characters ending
                // 2*j from the end and stores their decimal value at index 3-j, so C0A80101
                // becomes 192, 168, 1, 1. Any characters before the last eight are ignored.
                if (tokens.length == 1) {
                    if (nodeName.length() < 8) {
                        return null;
                    }
                    tokens = new String[4];
                    for (int j = 0; j < 4; j++) {
                        String tmp = nodeName.substring(nodeName.length() - j * 2 - 2, nodeName.length() - j * 2);
                        tokens[3 - j] = "" + Integer.parseInt(tmp, 16);
                    }
                }
            } catch (Exception e) {
                // A failed hex parse leaves some entries of the new token array null, so the
                // decimal loop below stops with a NumberFormatException at the first null entry.
                e.printStackTrace();
            }

            try {
                // Parsing stops at the first token that is not a decimal integer, and the octets
                // from there on stay 0 because a new int array starts zeroed.
                for (i = 0; i < 4; i++) {
                    octets[i] = Integer.parseInt(tokens[i]);
                }
            } catch (NumberFormatException nex) {
                nex.printStackTrace();
            }

            return octets;
        }
        return null;
    }

    /*
     * This returns the NIC Info of the reference host
     * 
     */
    public String getNICInfo(Map hostDataBeanMap, String refHostName) {

        // Builds publicIf:publicSubnet:PUBLIC and, when a private interface name exists, appends
        // ,privateIf:privateSubnet:PRIVATE, dropping the private subnet part when its IP or mask
        // is missing. An unknown host gives an empty string.
        ProvCommonRACHostDataBean refHostData = (ProvCommonRACHostDataBean)hostDataBeanMap.get(refHostName);
        StringBuffer interfaceInfo = new StringBuffer();

        if (refHostData != null) {
            interfaceInfo.append(refHostData.getPublicInterfaceName()).append(":");
            /* subnet number of the public interface */
            interfaceInfo.append(refHostData.getPublicSubnetNumber()).append(":");
            interfaceInfo.append("PUBLIC");

            if (refHostData.getPrivateInterfaceName() != null) {
                interfaceInfo.append(",").append(refHostData.getPrivateInterfaceName());
                String privInf = refHostData.getPrivateInterfaceName();
                String privIP = refHostData.getPrivateIP(privInf);
                String privSubnetMask = refHostData.getSubnetMask(privInf);
                
                LOGGER.debug("Private Interface name: " + privInf);
                LOGGER.debug("Private Interface IP" + privIP);
                LOGGER.debug("Private Subnet mask: " + privSubnetMask);

                if (privIP != null && privSubnetMask != null) {
                    // getSubnetNumber can return an empty string, which leaves two adjacent colons
                    // before PRIVATE.
                    String subnetNo = 
                        getSubnetNumber(refHostData.getPrivateIP(privInf), refHostData.getSubnetMask(privInf));
                    interfaceInfo.append(":").append(subnetNo);
                } else {
                    LOGGER.debug("Private IP or Subnet mask is null, not determining subnet number");
                }
                interfaceInfo.append(":").append("PRIVATE");
            }
        }

        return interfaceInfo.toString();
    }

    public String getPrivateInetAddress(Map hostDataBeanMap, String refHostName) {
        ProvCommonRACHostDataBean refHostData = (ProvCommonRACHostDataBean)hostDataBeanMap.get(refHostName);
        // The host must be present in the map, since the bean is used without a null check.
        return refHostData.getPrivateInetAddress();
    }

    public String getAgentVersion(Map hostBeanMap, String refHost) {
        String agVersion = null;
        ProvCommonRACHostDataBean hostBean = null;

        // Returns null when the map is null, lacks the host, or maps it to null.
        if (hostBeanMap != null && hostBeanMap.containsKey(refHost)) {
            hostBean = (ProvCommonRACHostDataBean)hostBeanMap.get(refHost);
            if (hostBean != null) {
                agVersion = hostBean.getAgentVersion();
            }
        }

        return agVersion;
    }

    public String getSelHostsNICList(Map selHostData, String hostName) {
        // Joins the short public, private and virtual names with colons, for example
        // node1:node1-priv:node1-vip. An unknown host gives an empty string, and a null name shows
        // up as the text null through string concatenation.
        ProvCommonRACHostDataBean selHost = (ProvCommonRACHostDataBean)selHostData.get(hostName);
        String nicList = "";

        if (selHost != null) {
            nicList =
                    getHostNameSansDomain(selHost.getHostName()) + ":" +
                    getHostNameSansDomain(selHost.getPrivateNodeName()) + ":" +
                    getHostNameSansDomain(selHost.getVipNodeName());
        }
        return nicList;
    }

    /**
     * 
     * @param hostNameWithDomain
     * @return the hostname without the domain name
     *
     * This method is used to get the hostname without the domain name.
     * Note that the hostname with domain is in the format
     * aaa.bbb.ccc.com
     * In the above example aaa is the hostname without domain
     */
    public String getHostNameSansDomain(String hostNameWithDomain) {
        // Cuts at the first dot, so node1.dom.local becomes node1; null and dot-free names come
        // back unchanged.
        String hostNameSansDomain = null;

        if (hostNameWithDomain != null && hostNameWithDomain.indexOf(".") != -1) {
            hostNameSansDomain = hostNameWithDomain.substring(0, hostNameWithDomain.indexOf("."));

        } else {
            hostNameSansDomain = hostNameWithDomain;
        }

        return hostNameSansDomain;
    }

    /**
     * 
     * @param hostNameWithDomainList
     * @return list of hostnames without domain names
     *
     * This method is used to get the list of hostnames without
     * the domain names for a list of hostnames with domain names.
     * Null entries are skipped.
     */
    @SuppressWarnings("unchecked")
    public List getHostNameSansDomain(List hostNameWithDomainList) {
        // Output keeps input order but skips null entries, so it can be shorter than the input; a
        // null or empty input gives an empty list.
        List hostNameSansDomainList = new ArrayList();
        if (hostNameWithDomainList != null && hostNameWithDomainList.size() > 0) {

            Iterator ite = hostNameWithDomainList.iterator();
            while (ite.hasNext()) {
                String hostWithDomain = (String)ite.next();
                if (hostWithDomain != null) {
                    hostNameSansDomainList.add(getHostNameSansDomain(hostWithDomain));
                }
            }
        }

        return hostNameSansDomainList;
    }


    public String getPrivateName(Map hostBeanMap,  String hostName) {
        String ret = null;
        ProvCommonRACHostDataBean hostBean = (ProvCommonRACHostDataBean)hostBeanMap.get(hostName);
        
        if(hostBean != null) {
            // Unlike getPrivateHostNameList, this trims the domain from the stored private name.
            ret = getHostNameSansDomain(hostBean.getPrivateNodeName());
        }
        
        return ret;
    }


    public String getPrivateIP(Map hostBeanMap,  String hostName) {
        String ret = null;
        ProvCommonRACHostDataBean hostBean = (ProvCommonRACHostDataBean)hostBeanMap.get(hostName);
        
        if(hostBean != null) {
            // The address is returned as stored on the bean, with no trimming.
            ret = hostBean.getPrivateInetAddress();
        }
        
        return ret;
    }

    public String getVirtualName(Map hostBeanMap,  String hostName) {
        String ret = null;
        ProvCommonRACHostDataBean hostBean = (ProvCommonRACHostDataBean)hostBeanMap.get(hostName);
        
        if(hostBean != null) {
            // The domain is trimmed here, whereas getVIPHostNameList returns full virtual names.
            ret = getHostNameSansDomain(hostBean.getVipNodeName());
        }
        
        return ret;
    }


    public String getVirtualIP(Map hostBeanMap, String hostName) {
        String ret = null;
        ProvCommonRACHostDataBean hostBean = (ProvCommonRACHostDataBean)hostBeanMap.get(hostName);
        
        if(hostBean != null) {
            ret = hostBean.getVipInetAddress();
        }
        
        return ret;
    }
    
    /**
     * 
     * @param selectedHostMap
     * @return List that contains the names of the nodes that are not managed by EM
     */
    public List getNodesNotManagedByEM(Map selectedHostMap) {
        ProvCommonRACHostDataBean hostBean = null;
        // Every value in the map must be a non-null ProvCommonRACHostDataBean; the result order
        // follows the map's own iteration order.
        List retList = new ArrayList();
        Iterator ite = selectedHostMap.values().iterator();
        while(ite.hasNext()) {
            hostBean = (ProvCommonRACHostDataBean)ite.next();
            if(!hostBean.isEmManaged()) {
                retList.add(hostBean.getHostName());
            }
        }
        
        return retList;
    }
    
    /**
     * Selectors passed to getBeanFieldList; each must stay distinct, since that method compares
     * the requested value against each in turn and a value matching none adds nothing.
     */
    private static int FIELD_PUBLIC_HOST_NAME  = 1;
    private static int FIELD_PRIVATE_HOST_NAME = 2;
    private static int FIELD_VIRTUAL_HOST_NAME = 3;
    private static int FIELD_PUBLIC_IP         = 4;
    private static int FIELD_PRIVATE_IP        = 5;
    private static int FIELD_VIRTUAL_IP        = 6;
    
    /**
     * 
     * @param hostBeanMap 
     * @param hostList List of host names for which a list original bean infor from the Map will be returned
     * @param field the field that we need i.e. FIELD_ variables of this class
     * @return list with the field information as asked
     */
    @SuppressWarnings("unchecked")
    private List getBeanFieldList(Map hostBeanMap, List hostList, int field) {
        // Walks hostList in order and adds the chosen field for each host found. Hosts absent from
        // the map are logged and skipped and hosts mapped to null are skipped silently, so the
        // result can be shorter than hostList and positions need not line up; a null field value
        // is still added. Null arguments give an empty list.
        List retList = new ArrayList();
        ProvCommonRACHostDataBean hostBean = null;
        String hostName = null;
        
        if(hostBeanMap != null && hostList != null) {
            Iterator ite = hostList.iterator();
            while(ite.hasNext()) {
                hostName = (String)ite.next();
                LOGGER.debug("Finding Host Bean for host : " + hostName);
                if(hostBeanMap.containsKey(hostName)) {
                    hostBean = (ProvCommonRACHostDataBean)hostBeanMap.get(hostName);
                    LOGGER.debug("Host bean found in map : " + hostBean);
                    if(hostBean != null) {
                        if(field == FIELD_PUBLIC_HOST_NAME) {
                            retList.add(hostBean.getHostName());
                        } else if(field == FIELD_PUBLIC_IP) {
                            retList.add(hostBean.getPublicInetAddress());
                        } else if(field == FIELD_PRIVATE_HOST_NAME) {
                            retList.add(hostBean.getPrivateNodeName());
                        } else if(field == FIELD_PRIVATE_IP) {
                            retList.add(hostBean.getPrivateInetAddress());
                        } else if(field == FIELD_VIRTUAL_HOST_NAME) {
                            retList.add(hostBean.getVipNodeName());
                        } else if(field == FIELD_VIRTUAL_IP) {
                            retList.add(hostBean.getVipInetAddress());
                        }
                    }
                } else {
                    LOGGER.error("Host bean not found in map for host : " + hostName);
                }
            }
        } else {
            LOGGER.error("Host bean Map or host list is null");
        }
        
        LOGGER.debug("Return list is : " + retList);
        return retList;
    }
    
    @SuppressWarnings("unchecked")
    public List getPrivateHostNameList(Map hostBeanMap, List hostList) {
        // Returns full private names, domain included, unlike getPrivateName.
        return getBeanFieldList(hostBeanMap, hostList, FIELD_PRIVATE_HOST_NAME);
    }
    
    @SuppressWarnings("unchecked")
    public List getPrivateIPList(Map hostBeanMap, List hostList) {
        // Addresses come back in hostList order, with unknown hosts left out.
        return getBeanFieldList(hostBeanMap, hostList, FIELD_PRIVATE_IP);
    }
    
    @SuppressWarnings("unchecked")
    public List getVIPHostNameList(Map hostBeanMap, List hostList) {
        return getBeanFieldList(hostBeanMap, hostList, FIELD_VIRTUAL_HOST_NAME);
    }
    
    @SuppressWarnings("unchecked")
    public List getVIPIPList(Map hostBeanMap, List hostList) {
        return getBeanFieldList(hostBeanMap, hostList, FIELD_VIRTUAL_IP);
    }
    
    /**
     * Returns null when the host is absent or has no timezone region; the map itself must not be
     * null.
     */
    public String getHostTimeZone(Map hostBeanMap, String hostName) {
        String ret = null;
        ProvCommonRACHostDataBean hostBean = (ProvCommonRACHostDataBean)hostBeanMap.get(hostName);
        
        if(hostBean != null) {
            ret = hostBean.getTimezoneRegion();
        }
        
        return ret;
    }
}
