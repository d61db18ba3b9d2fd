/*
 * Builds strings for the node deletion flow from cluster selection and target beans: the NIC
 * description of a reference host, a comma-joined list of short host names, and the join of two
 * comma lists. It also fetches SYS credentials through CredentialsHelper. One lazily created
 * instance is shared through getInstance.
 */
package oracle.sysman.pp.dn.ui.helper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.dn.ui.beans.SelectedTargetsBean;

public class RuntimeDataHelper
{

  private static RuntimeDataHelper instance = null;

  private RuntimeDataHelper()
  {
    super();
  }

  public static RuntimeDataHelper getInstance()
  {
    if (instance == null)
    {
      instance = new RuntimeDataHelper();
    }
    return instance;
  }

  /**
   * 
   * @param hostDataBeanMap
   * @param rBean
   * @return Format of the output will be as follows : eth0:203.0.113.0:PUBLIC,eth1:203.0.113.128:PRIVATE
   */
  public String getNICInfo(Map hostDataBeanMap, ProvCommonClusterSelectSegmentBean rBean)
  {
    // The selected reference target is the key into hostDataBeanMap; with no matching entry an
    // empty string is returned.
    String refTgt = rBean.getRefTgtListSelVal();
    ProvCommonRACHostDataBean refHostData = (ProvCommonRACHostDataBean) hostDataBeanMap.get(refTgt);
    StringBuffer interfaceInfo = new StringBuffer();
    if (refHostData != null)
    {
      interfaceInfo.append(refHostData.getPublicInterfaceName()).append(":");
      interfaceInfo.append(refHostData.getPublicSubnetNumber()).append(":");
      interfaceInfo.append("PUBLIC");
      // The private entry is added only when a private interface name exists; a host without one
      // gives just the single PUBLIC triple.
      if (refHostData.getPrivateInterfaceName() != null)
      {
        interfaceInfo.append(",").append(refHostData.getPrivateInterfaceName());
        interfaceInfo.append(":").append(refHostData.getPrivateSubnetNumber());
        interfaceInfo.append(":").append("PRIVATE");
      }
    }
    return interfaceInfo.toString();
  }

  public ProvCommonCredentialsDataBean getSysPreferredPassword(String racTgtName, Map credsMap)
  {
    CredentialsHelper credsHelp = CredentialsHelper.getInstance();
    ProvCommonCredentialsDataBean prefCreds = null;
    // Looks up the target's bean first, then the entry keyed "SYS" beneath it; null comes back if
    // either level is missing.
    prefCreds = credsHelp.getCredentials(credsMap, racTgtName, "SYS");
    return prefCreds;
  }

  public String getCommaSeperatedPublicHostNamesStr(ProvCommonClusterSelectSegmentBean regBean,
      SelectedTargetsBean selTgtsBean, boolean isAllNodes)
  {
    String retStr = null;
    List publicNodeNameList = new ArrayList();

    publicNodeNameList.addAll(selTgtsBean.getSelectedNodeList());
    if (isAllNodes)
    {
      // When all nodes are wanted, the RAC target list is inserted at the front, so it comes
      // before the selected nodes.
      publicNodeNameList.addAll(0, regBean.getSelectedRACTargetList());
    }
    // Domains are stripped and null entries dropped before the names are joined with commas.
    retStr = OiixFunctionOps.implodeList((String[]) getHostNameSansDomain(publicNodeNameList).toArray(new String[0]), ",");
    return retStr;
  }

  public String getHostNameSansDomain(String hostNameWithDomain)
  {
    String hostNameSansDomain = null;
    if (hostNameWithDomain != null && hostNameWithDomain.indexOf(".") != -1)
    {
      // Cuts at the first dot, so "node1.example.com" gives "node1"; a name without a dot, or
      // null, is returned unchanged.
      hostNameSansDomain = hostNameWithDomain.substring(0, hostNameWithDomain.indexOf("."));
    }
    else
    {
      hostNameSansDomain = hostNameWithDomain;
    }
    return hostNameSansDomain;
  }

  public List getHostNameSansDomain(List hostNameWithDomainList)
  {
    List hostNameSansDomainList = new ArrayList();
    if (hostNameWithDomainList != null && hostNameWithDomainList.size() > 0)
    {
      Iterator ite = hostNameWithDomainList.iterator();
      while (ite.hasNext())
      {
        String hostWithDomain = (String) ite.next();
        if (hostWithDomain != null)
        {
          hostNameSansDomainList.add(getHostNameSansDomain(hostWithDomain));
        }
      }
    }
    return hostNameSansDomainList;
  }

  public String joinCommaSeperatedStrings(String str1, String str2)
  {
    String ret = "";
    if (str1 != null)
    {
      ret = ret + str1;
    }
    if (str2 != null)
    {
      // A comma is added only when something precedes it: ("a","b") gives "a,b", (null,"b") or
      // ("","b") gives "b", and two nulls give "".
      ret = ret.equals("") ? ret : ret + ",";
      ret = ret + str2;
    }

    return ret;
  }
}
