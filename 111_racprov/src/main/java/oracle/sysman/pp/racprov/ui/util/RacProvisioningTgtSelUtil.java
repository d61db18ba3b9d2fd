/*
 * Merges host selections from the CCF node map and from the target selection page into one map of
 * HostDataBean objects keyed by public node name, then hands that map to the SetupBean through
 * setData. Before the CCF merge, getUnmanagedHosts collects the host names that are not EM
 * managed, and those names go to the setup bean for agent push. getTgtSelWrapper builds the host
 * search pop-up, taking its platform from the first selected host or from the setup bean's
 * platform lists. The other helpers turn TargetData lists or plain host names into HostDataBean
 * maps and drop invalid names from a selection map.
 */
package oracle.sysman.pp.racprov.ui.util;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.targetsel.TargetUIWrapper;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.racprov.ui.beans.SetupBean;
import oracle.sysman.pp.racprov.ui.databeans.HostDataBean;

/*
*This class serves as a Utility Class for All Target Selection related activities.
*/

public class RacProvisioningTgtSelUtil
{
  /**
   * A single shared instance, created the first time getInstance is called and returned on every
   * later call.
   */
  private static RacProvisioningTgtSelUtil instance = null;
  /**
   * The constructor is private, so callers get the object only through getInstance.
   */
  private RacProvisioningTgtSelUtil()
  {
     super();
  }

  public static RacProvisioningTgtSelUtil getInstance()
  {
    if(instance == null)
    {
      instance = new RacProvisioningTgtSelUtil();
    }
    return instance;
  }

  /**
   * Merges each non-null bean in ccfNodes into selectedTargets, which is changed in place. A
   * non-null entry under the same public node name is updated from the CCF bean. A key that is
   * absent, or mapped to null, gets a new HostDataBean copied from it. For example, with nodes a
   * and b and only a already selected, a is updated and b is added.
   */
  public void updateTargetSelectionsForCCF(Map ccfNodes, Map selectedTargets,SetupBean setupBean)
  {
    System.out.println("RacProvisioningTgtSelUtil.updateTargetSelectionsForCCF : Method Entry");
    ProvCommonRACHostDataBean hostBean = null;
    HostDataBean ecBean = null;
    List unmanagedNodes = new ArrayList();
    // The merge needs both maps and a non-empty ccfNodes. Otherwise only a message is printed, and
    // the map is still passed to the setup bean below.
    if((selectedTargets != null) && ((ccfNodes != null) && (!ccfNodes.isEmpty())))
    {
       // Unmanaged hosts are listed by getHostName, while the merge below keys entries by
       // getPublicNodeName.
       unmanagedNodes = getUnmanagedHosts(ccfNodes);
      setupBean.addHostForAgentPush(unmanagedNodes);
      Iterator ite = ccfNodes.values().iterator();
      while(ite.hasNext())
      {
         hostBean = (ProvCommonRACHostDataBean) ite.next();
         if(hostBean != null)
         {
            if(selectedTargets.containsKey(hostBean.getPublicNodeName()) == true)
            {
              System.out.println("The CCF host : " + hostBean.getPublicNodeName() + " is already part of the selections");
              ecBean = (HostDataBean) selectedTargets.get(hostBean.getPublicNodeName());
              // A key can be present with a null value, and that case is treated like a new host.
              if(ecBean != null)
              {
                ecBean.update(hostBean);
              }
              else
              {
                ecBean = new HostDataBean();
                ecBean.setAttributes(hostBean);
                selectedTargets.put(hostBean.getPublicNodeName(),ecBean);
              }
            }
            else
            {
              System.out.println("The CCF host : " + hostBean.getPublicNodeName() + " is not part of the selections");
              ecBean = new HostDataBean();
              ecBean.setAttributes(hostBean);
              // The key here is read from the new bean after setAttributes, while the branch above
              // uses the CCF bean's public node name.
              selectedTargets.put(ecBean.getPublicNodeName(),ecBean);
            }
         }
      }
    }
    else
    {
       System.out.println("Either the Selected Targets Data Map is null, or the CCF info is invalid");
    }

    // This runs on both branches, so the setup bean receives the selection map even when nothing
    // was merged.
    setupBean.setData(selectedTargets, true);

     System.out.println("RacProvisioningTgtSelUtil.updateTargetSelectionsForCCF : Method Exit");
  }

  /**
   * Removes every name in invalidList from selectedTargets in place. Names not in the map are
   * skipped, and a null or empty invalidList leaves the map unchanged.
   */
  public void removeInvalidTargets(Map selectedTargets, List invalidList)
  {
     if((invalidList != null) && !(invalidList.isEmpty()))
     {
        Iterator ite = invalidList.iterator();
        while(ite.hasNext())
        {
          String hostName = (String)ite.next();
           if(selectedTargets.containsKey(hostName))
            {
              selectedTargets.remove(hostName);
            }
        }
     }
  }
  /**
   * Builds a HashMap from each non-null host name to a HostDataBean that holds only that name,
   * with the four private and VIP fields set to the same DUMMY value. A repeated name replaces the
   * earlier bean, and a null or empty list gives an empty map.
   */
  public Map createClusterHostBeanMap(List hostNameList)
  {
    Map retMap = new HashMap();
    String DUMMY = "";
     if(hostNameList != null && !(hostNameList.isEmpty()))
     {
        Iterator ite = hostNameList.iterator();
        while(ite.hasNext())
        {
          String hostName =(String) ite.next();
          if(hostName != null)
          {
            HostDataBean hostBean = new HostDataBean();
            hostBean.setHostName(hostName);
            hostBean.setPrivateNodeName(DUMMY);
            hostBean.setPrivateInetAddress(DUMMY);
            hostBean.setVipNodeName(DUMMY);
            hostBean.setVipInetAddress(DUMMY);
            retMap.put(hostName,hostBean);
          }
        }
     }
    return retMap;
  }


  /*
  * Creates and returns the target selection Wrapper instance
  * @param request : HttpServletRequest instance
  * @param setupBean : SetupBean Instance for the Flow
  * @param hostBeanMap : Map of host wrapper beans; the bean of the first selected target supplies
  * the platform, vendor/version and agent version if it has a platform id
  * @return : a TargetUIWrapper instance, set with the platform/vendor/agents info from the first selected
  * host bean, or from the setup bean if that host bean gives no platform
  */
  public TargetUIWrapper getTgtSelWrapper(HttpServletRequest request,SetupBean setupBean, Map hostBeanMap)
  {
     System.out.println("RacProvisioningTgtSelUtil.getTgtSelWrapper : Method Entry");
     TargetUIWrapper wrap = null;
     String platFormsStr = null;
     String unsuppPlatFormsStr = null;
     String vendorVersionStr = null;
     String unsuppVendorVersionStr = null;
     String agentVersionStr = null;
     String platformDefault = null;

    if(setupBean != null)
    {

        // Only the first entry of the selected targets list is looked up in hostBeanMap. Its bean
        // supplies the platform, vendor/version and agent version only when its platform id is
        // non-null.
        if(!setupBean.getSelectedTargetsList().isEmpty())
        {
            HostDataBean hostBean = (HostDataBean)hostBeanMap.get(setupBean.getSelectedTargetsList().get(0));
            if((hostBean != null) && (hostBean.getTgtPlatformId() != null))
            {
              platFormsStr = hostBean.getTgtPlatformId();
              // Vendor and version are joined with "#", so vendor X and version 5 give "X#5".
              vendorVersionStr =  hostBean.getTgtOSVendor() + "#" + hostBean.getTgtOSVersion();
              agentVersionStr = hostBean.getAgentVersion();
              platformDefault = hostBean.getTgtPlatformId();
            }
        }

        // The flag records that the platform strings came from the setup bean rather than from a
        // selected host. In that case the unsupported platform and vendor strings are filled in as
        // well; on the host path they stay null.
        boolean shouldGetPlatformForDropDownList = false;
        if(platFormsStr == null )
        {
              shouldGetPlatformForDropDownList = true;
              platFormsStr =  setupBean.getSupportedPlatforms();
              unsuppPlatFormsStr = setupBean.getUnSupportedPlatforms();
              vendorVersionStr =  setupBean.getSupportedVendors();
              unsuppVendorVersionStr = setupBean.getUnSupportedVendors();
              agentVersionStr =  setupBean.getDpAgentVersions();
              platformDefault =  setupBean.getDefaultPlatform();
        }

        System.out.println("Supported Platforms : " + platFormsStr);
        System.out.println("Un-Supported Platforms : " + unsuppPlatFormsStr);
        System.out.println("Default Platform : " + platformDefault);
        System.out.println("Supported Vendor and Versions : " + vendorVersionStr);
        System.out.println("Un-Supported Vendor and Versions : " + unsuppVendorVersionStr);
        System.out.println("Supported Agent Versions : " + agentVersionStr);
        try
        {
          // A SQLException is printed and the wrapper is discarded, so null is returned rather
          // than a partly configured wrapper.
          wrap = new TargetUIWrapper(request, 10, platFormsStr, unsuppPlatFormsStr,
                                          vendorVersionStr, unsuppVendorVersionStr, agentVersionStr);
          wrap.setTypeSelVal("host");
          wrap.setTypeBasedSearch(true, false);
          wrap.setTableNameAndID("TARGET_SELECTION_POP_UP");
          wrap.setOnHostNameBasedSearch(false, false);
          wrap.setViewOnlyModeOfPageBean(false);
          wrap.setTableSelType("multipleSel");
          wrap.setRAMSize("1");

          // For setup bean platforms, the first platform in the drop-down list is selected. If
          // that setter returns false, the default platform is used instead. On the host path, the
          // host's own platform id is always selected.
          if(shouldGetPlatformForDropDownList)
          {
             if(!wrap.setPlatformSelectedValueWithFirstOfPlatformDropDownList())
             {
               wrap.setPlatformSelectedValue(platformDefault);
             }
          }
          else
          {
            wrap.setPlatformSelectedValue(platformDefault);
          }

          // Search results are limited to targets with CRS up, and database or OMS status is not
          // required.
          wrap.setTargetWithCRSUp(true);
          wrap.setTargetWithDbUp(false);
          wrap.setTargetWithOMSUp(false);
          wrap.setRACInterfaceQuery(false);
          wrap.setShowWarningMessage(false);
        }
        catch(SQLException e)
        {
           e.printStackTrace();
           wrap = null;
        }
    }
    else
    {
       System.out.println("SetupBean is NULL");
    }
    System.out.println("RacProvisioningTgtSelUtil.getTgtSelWrapper : Method Exit");
    return wrap;
  }
/** This method is used to convert the List of TargetData objects
 *  returned from the Target Selection Wrapper, to the Map of Host Beans.
 *  While returning the map, it will keep the map sorted, to keep the entries sequential all the time
 * @param beanList : The List of TargetData Objects to be converted
 * @return : The map of Host Beans using the Host Name as the Key.
 */
  public Map convertTargetDataListToHostBeanMap(List beanList)
  {
    // Null elements are skipped. Because the map is keyed by host name, a later TargetData with
    // the same host name replaces the earlier bean.
    Map retMap = new TreeMap();
    Iterator ite = beanList.iterator();
    TargetData tgtData = null;
    HostDataBean hostBean = null;
    while(ite.hasNext())
    {
      tgtData = (TargetData)ite.next();
      if(tgtData != null)
      {
        hostBean = new HostDataBean();
        hostBean.setAttributes(tgtData);
        retMap.put(hostBean.getHostName(),hostBean);
      }
    }
    return retMap;
  }

/*
 * This method is used to update the selected targets with the ones from the Target Selection
 *@param tgtsFromTgtSel : The map of targets selected in the Target Selection Page
 *@param selectedTargets The map of previously selected targets
 *@param setupBean : Setup bean instance for the operation
 */

public void updateTargetSelections(Map tgtsFromTgtSel, Map selectedTargets,SetupBean setupBean)
{
    System.out.println("RacProvisioningTgtSelUtil.updateTargetSelections : Method Entry");
    ProvCommonRACHostDataBean hostBean = null;
    HostDataBean ecBean = null;

    System.out.println("Map of CCF Selections after invalid node filtering  = "+ tgtsFromTgtSel);
    // This uses the same merge rules as updateTargetSelectionsForCCF: update an existing non-null
    // entry, otherwise add a copied HostDataBean. There is no agent-push step here.
    if((selectedTargets != null) && ((tgtsFromTgtSel != null) && !(tgtsFromTgtSel.isEmpty())))
    {
      Iterator ite = tgtsFromTgtSel.values().iterator();
      while(ite.hasNext())
      {
         hostBean = (ProvCommonRACHostDataBean)ite.next();
         if(hostBean != null)
         {
            if(selectedTargets.containsKey(hostBean.getPublicNodeName()) == true)
            {
              System.out.println("The Selected host : " + hostBean.getPublicNodeName() + " is already part of the selections");
              ecBean = (HostDataBean) selectedTargets.get(hostBean.getPublicNodeName());
              if(ecBean != null)
              {
                ecBean.update(hostBean);
              }
              else
              {
                ecBean = new HostDataBean();
                ecBean.setAttributes(hostBean);
                selectedTargets.put(hostBean.getPublicNodeName(),ecBean);
              }
            }
            else
            {
              System.out.println("The Selected host : " + hostBean.getPublicNodeName() + " is not part of the selections");
              ecBean = new HostDataBean();
              ecBean.setAttributes(hostBean);
              // Like the CCF merge, a new bean is keyed by its own public node name after
              // setAttributes has copied the attributes.
              selectedTargets.put(ecBean.getPublicNodeName(),ecBean);
            }
         }
      }
    }
    else
    {
       System.out.println("Either the Selected Targets Data Map is null, or the Tgt Selection info is invalid");
    }

    // This is called whether or not a merge happened, so the setup bean always receives
    // selectedTargets.
    setupBean.setData(selectedTargets, true);

     System.out.println("RacProvisioningTgtSelUtil.updateTargetSelections : Method Exit");
}

  /**
   * Returns the host names of the non-null beans whose isEmManaged is false, in the order the
   * map's values iterate. A null or empty map gives an empty list. updateTargetSelectionsForCCF
   * passes this list to the setup bean for agent push.
   */
  public List getUnmanagedHosts(Map ccfSelections)
  {
 List unmanagedList = new ArrayList();
 if(ccfSelections != null && !(ccfSelections.isEmpty()))
 {
   Iterator ite = ccfSelections.values().iterator();
   while(ite.hasNext())
   {
      ProvCommonRACHostDataBean racHost =(ProvCommonRACHostDataBean) ite.next();
         if(racHost != null)
         {
           if(!racHost.isEmManaged())
           {
              unmanagedList.add(racHost.getHostName());
           }
         }
   }
   }
  System.out.println("Invalid CCF Selections : " + unmanagedList);
   return unmanagedList;
  }
}
