package oracle.sysman.pp.ec.ui.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.ec.ui.beans.SelectedTargetsBean;

import org.apache.log4j.Category;

/**
 * This class prepopulate the empty fields. Especially under the select targets panel users
 * will be required to fill the virtual hostname, private hostname, vip and private ip.
 * If user does not provide the information and proceed to next step, we do try to populate
 * this internally.
 *
 * @version
 *     This class have below methods as entry points
 *     - prePopulateMissingFields
 *     And the below methods will be used internally
 *     - prePopulatePrivateHostName
 *     - prePopulateVirtualHostName
 *     - prePopulatePrivateIP
 *     - prePopulateVirtualIP
 */
public class ExtendClusterPrePopulationUtil
{

  private static ExtendClusterPrePopulationUtil instance = null;
  private static final Category LOGGER = Category.getInstance(ExtendClusterPrePopulationUtil.class);

  private ExtendClusterPrePopulationUtil()
  {
  }

  public static ExtendClusterPrePopulationUtil getInstance()
  {
    if (instance == null)
    {
      instance = new ExtendClusterPrePopulationUtil();
    }
    return instance;
  }

  /**
   * This method prepopulates the private node name.
   * First the method will check the prior selected host, if the private node name is present, use that as
   * base candidate.
   * Else, check if the reference target details have a priv node name. If so, use it also as base candidate.
   * If None of the above two conditions are satisfied, the public host name with a "-priv" suffix
   * will be used as the default.
   *
   * @param refTgtBean
   * @param priorSelBean
   * @param currentSelBean
   */
  public void prePopulatePrivateHostName(ProvCommonRACHostDataBean refTgtBean,
                                         ProvCommonRACHostDataBean priorSelBean,
                                         ProvCommonRACHostDataBean currentSelBean)
  {
    String refPubName = null;
    String refPrivName = null;
    String curPubName = null;
    String curPrivName = null;

    // Runs only when the private name is empty. If currentSelBean is null, control falls to the
    // else branch, which dereferences it and throws NullPointerException.
    if (currentSelBean != null && (currentSelBean.getPrivateNodeName() == null || currentSelBean.getPrivateNodeName().equals("")))
    {
      curPubName = currentSelBean.getPublicNodeName();
      // The prior selection has precedence over the reference target, but only when it already
      // carries a private name.
      if (priorSelBean != null && priorSelBean.getPrivateNodeName() != null && !priorSelBean.getPrivateNodeName().equals(""))
      {
        refPubName = priorSelBean.getPublicNodeName();
        refPrivName = priorSelBean.getPrivateNodeName();
      }
      else
      {
        if (refTgtBean != null)
        {
          refPubName = refTgtBean.getPublicNodeName();
          refPrivName = refTgtBean.getPrivateNodeName();
        }
      }
      // Both the base public name and its private name must be non-empty to derive by pattern;
      // otherwise the "-priv" default is used.
      if (refPubName != null && !refPubName.equals("") && refPrivName != null && !refPrivName.equals(""))
      {
        String refPubHostSansDomain = null;
        String currPubHostSansDomain = null;
        // Only the part before the first dot is compared, e.g. "node1.example.com" gives "node1".
        if (refPubName.indexOf(".") != -1)
        {
          refPubHostSansDomain = refPubName.substring(0, refPubName.indexOf("."));
        }
        else
        {
          refPubHostSansDomain = refPubName;
        }
        if (curPubName.indexOf(".") != -1)
        {
          currPubHostSansDomain = curPubName.substring(0, curPubName.indexOf("."));
        }
        else
        {
          currPubHostSansDomain = curPubName;
        }
        // The reference private name is reused as a pattern when it contains the short public
        // name, e.g. ref "node1" with private "node1-int" and current "node3" gives "node3-int".
        // replaceAll treats the short name as a regular expression.
        if (refPrivName.indexOf(refPubHostSansDomain) != -1)
        {
          curPrivName = refPrivName.replaceAll(refPubHostSansDomain, currPubHostSansDomain);
        }
        else
        {
          if (curPubName.indexOf(".") != -1)
          {
            // The suffix goes before the domain, e.g. "node3.example.com" gives
            // "node3-priv.example.com".
            curPrivName = currPubHostSansDomain + "-priv" + curPubName.substring(curPubName.indexOf("."), curPubName.length());
          }
          else
          {
            curPrivName = currPubHostSansDomain + "-priv";
          }
        }
      }
      else
      {
        String currPubHostSansDomain = null;
        if (curPubName.indexOf(".") != -1)
        {
          currPubHostSansDomain = curPubName.substring(0, curPubName.indexOf("."));
          curPrivName = currPubHostSansDomain + "-priv" + curPubName.substring(curPubName.indexOf("."), curPubName.length());
        }
        else
        {
          currPubHostSansDomain = curPubName;
          curPrivName = currPubHostSansDomain + "-priv";

        }
      }
    }
    else
    {
      // Also reached when currentSelBean is null, and then this line throws NullPointerException.
      LOGGER.debug("Private Node name : " + currentSelBean.getPrivateNodeName() + " is already populated, hence skipping");
    }
    LOGGER.debug("Private Node name : " + curPrivName);
    if (curPrivName != null)
    {
      currentSelBean.setPrivateNodeName(curPrivName);
    }

  }

  /**
   * This method prepopulates the vip node name.
   * First the method will check the prior selected host, if the vip node name is present, use that as
   * base candidate.
   * Else, check if the reference target details have a vip node name. If so, use it also as base candidate.
   * If None of the above two conditions are satisfied, the public host name with a "-vip" suffix
   * will be used as the default.
   *
   * @param refTgtBean
   * @param priorSelBean
   * @param currentSelBean
   */
  public void prePopulateVirtualHostName(ProvCommonRACHostDataBean refTgtBean,
                                         ProvCommonRACHostDataBean priorSelBean,
                                         ProvCommonRACHostDataBean currentSelBean)
  {
    String refPubName = null;
    String refVipName = null;
    String curPubName = null;
    String curVipName = null;

    // Same derivation as the private name, using the vip name and a "-vip" suffix.
    if (currentSelBean != null && (currentSelBean.getVipNodeName() == null || currentSelBean.getVipNodeName().equals("")))
    {
      curPubName = currentSelBean.getPublicNodeName();
      if (priorSelBean != null && priorSelBean.getVipNodeName() != null && !priorSelBean.getVipNodeName().equals(""))
      {
        refPubName = priorSelBean.getPublicNodeName();
        refVipName = priorSelBean.getVipNodeName();
      }
      else
      {
        if (refTgtBean != null)
        {
          refPubName = refTgtBean.getPublicNodeName();
          refVipName = refTgtBean.getVipNodeName();
        }
      }
      if (refPubName != null && !refPubName.equals("") && refVipName != null && !refVipName.equals(""))
      {
        String refPubHostSansDomain = null;
        String currPubHostSansDomain = null;
        if (refPubName.indexOf(".") != -1)
        {
          refPubHostSansDomain = refPubName.substring(0, refPubName.indexOf("."));
        }
        else
        {
          refPubHostSansDomain = refPubName;
        }
        if (curPubName.indexOf(".") != -1)
        {
          currPubHostSansDomain = curPubName.substring(0, curPubName.indexOf("."));
        }
        else
        {
          currPubHostSansDomain = curPubName;
        }
        // A match reuses the reference pattern, e.g. "node1-v" for "node1" gives "node3-v" for
        // "node3". Otherwise the "-vip" default is built below.
        if (refVipName.indexOf(refPubHostSansDomain) != -1)
        {
          curVipName = refVipName.replaceAll(refPubHostSansDomain, currPubHostSansDomain);
        }
        else
        {
          if (curPubName.indexOf(".") != -1)
          {
            curVipName = currPubHostSansDomain + "-vip" + curPubName.substring(curPubName.indexOf("."), curPubName.length());
          }
          else
          {
            curVipName = currPubHostSansDomain + "-vip";
          }
        }
      }
      else
      {
        String currPubHostSansDomain = null;
        if (curPubName.indexOf(".") != -1)
        {
          currPubHostSansDomain = curPubName.substring(0, curPubName.indexOf("."));
          curVipName = currPubHostSansDomain + "-vip" + curPubName.substring(curPubName.indexOf("."), curPubName.length());
        }
        else
        {
          currPubHostSansDomain = curPubName;
          curVipName = currPubHostSansDomain + "-vip";

        }
      }
    }
    else
    {
      LOGGER.debug("VIP Node name is already populated, hence skipping");
    }
    LOGGER.debug("VIP Node name : " + curVipName);
    if (curVipName != null)
    {
      currentSelBean.setVipNodeName(curVipName);
    }
  }

  /**
   * This method takes the pattern of the private IP of the prior target, mod it with the
   * deference in the public IP the current selection is made. The maximum value is at 255,
   * if it goes above that, the value will be reset as 1.
   *
   * @param refTgtBean
   * @param priorSelBean
   * @param currentSelBean
   */
  public void prePopulatePrivateIP(ProvCommonRACHostDataBean refTgtBean,
                                   ProvCommonRACHostDataBean priorSelBean,
                                   ProvCommonRACHostDataBean currentSelBean)
  {
    String refPubIP = null;
    String refPrivIP = null;
    String curPubIP = null;
    String curPrivIP = null;

    if (currentSelBean != null && (currentSelBean.getPrivateInetAddress() == null || currentSelBean.getPrivateInetAddress().equals("")))
    {
      curPubIP = currentSelBean.getPublicInetAddress();
      if (priorSelBean != null && priorSelBean.getPrivateInetAddress() != null && !priorSelBean.getPrivateInetAddress().equals(""))
      {
        refPubIP = priorSelBean.getPublicInetAddress();
        refPrivIP = priorSelBean.getPrivateInetAddress();
      }
      else
      {
        if (refTgtBean != null)
        {
          refPubIP = refTgtBean.getPublicInetAddress();
          refPrivIP = refTgtBean.getPrivateInetAddress();
        }
      }

      if (refPubIP != null && !refPubIP.equals("") && refPrivIP != null && !refPrivIP.equals(""))
      {

        String[] refPublicIPOctects = null;
        String[] refPrivIPOctects = null;
        String[] curPublicIPOctects = null;

        refPublicIPOctects = OiixFunctionOps.explodeString(refPubIP, ".");
        refPrivIPOctects = OiixFunctionOps.explodeString(refPrivIP, ".");
        curPublicIPOctects = OiixFunctionOps.explodeString(curPubIP, ".");
        // The derivation runs only when all three addresses split into exactly four parts;
        // otherwise no private IP is set.
        if (refPublicIPOctects.length == 4 && refPrivIPOctects.length == 4 && curPublicIPOctects.length == 4)
        {
          for (int i = 0; i < refPublicIPOctects.length; i++)
          {
            int refPubOctet;
            int curPubOctet;
            int refPrivOctet;
            int curPrivOctet;

            refPubOctet = Integer.parseInt(refPublicIPOctects[i]);
            curPubOctet = Integer.parseInt(curPublicIPOctects[i]);
            refPrivOctet = Integer.parseInt(refPrivIPOctects[i]);
            curPrivOctet = (refPrivOctet + (curPubOctet - refPubOctet));
            // Results above 255 or below 0 wrap to 1.
            if (curPrivOctet > 255 || curPrivOctet < 0)
            {
              curPrivOctet = 1;
            }
            // The first octet starts the string; later octets are appended with a dot.
            if (curPrivIP == null)
            {
              curPrivIP = String.valueOf(curPrivOctet);
            }
            else
            {
              curPrivIP = curPrivIP + "." + String.valueOf(curPrivOctet);
            }
          }
        }
      }

    }
    else
    {
      LOGGER.debug("Private IP is already populated, hence skipping");
    }
    LOGGER.debug("Private IP name : " + curPrivIP);
    if (curPrivIP != null)
    {
      currentSelBean.setPrivateInetAddress(curPrivIP);
    }
  }

  /**
   * This method resolves the vip node name of the current selection to an IP address
   * on the reference target host.
   *
   * @param refTgtBean
   * @param priorSelBean
   * @param currentSelBean
   */
  public void prePopulateVirtualIP(ProvCommonRACHostDataBean refTgtBean,
                                   ProvCommonRACHostDataBean priorSelBean,
                                   ProvCommonRACHostDataBean currentSelBean)
  {
    String refPubIP = null;
    String refVipIP = null;
    String curPubIP = null;
    String curVipIP = null;

    // The vip address is resolved from the vip node name, so it depends on
    // prePopulateVirtualHostName having run first.
    if (currentSelBean != null && (currentSelBean.getVipInetAddress() == null || currentSelBean.getVipInetAddress().equals("")))
    {


      if (refTgtBean != null)
      {
        String hostName = refTgtBean.getHostName();
        String domain = currentSelBean.getVipNodeName();
        if (hostName != null && !hostName.isEmpty() && domain != null && !domain.isEmpty()) {
          // This runs a remote command on the reference host. An empty result still counts as
          // non-null and is stored in the bean.
          curVipIP = ExtendClusterRemoteCMDUtil.fetchIPAddressForDomainFromReferHost(hostName, domain);
        }
      }
    }
    else
    {
      LOGGER.debug("VIP IP is already populated, hence skipping");
    }
    LOGGER.debug("VIP IP name : " + curVipIP);
    if (curVipIP != null)
    {
      currentSelBean.setVipInetAddress(curVipIP);
    }
  }

  /**
   * Populates the missing fields of the newly selected targets, using the reference target
   * and the first prior selection as base candidates.
   *
   * @param clusterHostMap
   * @param selTgtsMap
   * @param regClustersBean
   * @param selTgtsBean
   */
  public void prePopulateMissingFields(Map clusterHostMap, Map selTgtsMap,
                                       ProvCommonClusterSelectSegmentBean regClustersBean,
                                       SelectedTargetsBean selTgtsBean)
  {
    ProvCommonRACHostDataBean refHostBean = null;
    ProvCommonRACHostDataBean priorSelHostBean = null;
    ProvCommonRACHostDataBean currSelHostBean = null;
    // if clusterHostMap and selectedTargets are not null, iterate through the new targets. If one of its details is empty, we need to make a call to populate the details.
    if (regClustersBean != null && selTgtsBean != null && clusterHostMap != null && selTgtsMap != null)
    {
      String refHost = regClustersBean.getRefTgtListSelVal();
      if (refHost != null)
      {
        refHostBean = (ProvCommonRACHostDataBean) clusterHostMap.get(refHost);
      }
      List priorSelections = selTgtsBean.getSelectedTargetsList();
      if (priorSelections != null && !priorSelections.isEmpty())
      {
        // The first prior selection is the only prior base used for every new host.
        priorSelHostBean = (ProvCommonRACHostDataBean) selTgtsMap.get(priorSelections.get(0));
      }
      // Copies the keys so that removing prior selections does not modify selTgtsMap.
      List currentSelections = new ArrayList(selTgtsMap.keySet());
      //Now remove the prior Selection from the current select either this will be null (first run) or it will have a value (next iterations, when user return
      //back and reselect). In any case, the current list should be removed of old selections
      if (priorSelections != null)
      {
        // Only hosts newly added since the last pass are populated, so values already shown for
        // earlier hosts are not recomputed.
        currentSelections.removeAll(priorSelections);
      }
      Iterator ite = currentSelections.iterator();
      String hostName;
      while (ite.hasNext())
      {
        hostName = (String) ite.next();
        currSelHostBean = (ProvCommonRACHostDataBean) selTgtsMap.get(hostName);
        prePopulateMissingFields(refHostBean, priorSelHostBean, currSelHostBean);
      }
    }

  }

  public void prePopulateMissingFields(ProvCommonRACHostDataBean refHostBean, 
                                       ProvCommonRACHostDataBean priorSelHostBean, 
                                       ProvCommonRACHostDataBean currSelHostBean)
                                       {
    // Nothing is populated without a reference host bean, even when a prior selection is
    // available.
    if (currSelHostBean != null && refHostBean != null)
    {
      if (currSelHostBean.getPrivateNodeName() == null || currSelHostBean.getPrivateNodeName().equals(""))
      {
        prePopulatePrivateHostName(refHostBean, priorSelHostBean, currSelHostBean);
      }
      // Names are filled before addresses because the vip address lookup reads the vip node name
      // set just above.
      if (currSelHostBean.getVipNodeName() == null || currSelHostBean.getVipNodeName().equals(""))
      {
        prePopulateVirtualHostName(refHostBean, priorSelHostBean, currSelHostBean);
      }
      if (currSelHostBean.getPrivateInetAddress() == null || currSelHostBean.getPrivateInetAddress().equals(""))
      {
        prePopulatePrivateIP(refHostBean, priorSelHostBean, currSelHostBean);
      }
      if (currSelHostBean.getVipInetAddress() == null || currSelHostBean.getVipInetAddress().equals(""))
      {
        prePopulateVirtualIP(refHostBean, priorSelHostBean, currSelHostBean);
      }
    }
  }

}
