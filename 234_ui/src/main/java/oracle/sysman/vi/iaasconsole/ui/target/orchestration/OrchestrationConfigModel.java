/*
 * Backs the orchestration configuration pages by loading machine image lists, networks, SSH keys
 * and host credentials on demand from ResourceProviderService and the EM credential service. Most
 * results are cached on the Orchestration or on the selected OrchesOplan reached through
 * orchesTree, so they survive across requests and follow the current selection. setOrchesTree must
 * be called before any other method, because nearly all of them dereference orchesTree. Network
 * lists go through three steps: getAvailableNetworksList fetches and splits them into service and
 * tenant lists, filterNetworksLists removes the attached ones by name, and sortNetworksList orders
 * the result by name. The class also removes entries from the oplan startup-order and virtual
 * server relationship maps.
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageList;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetAccess;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetReservation;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKey;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.home.network.NetworkInfo;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.Util;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.VserverConfiguration;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

public class OrchestrationConfigModel {

  /**
   * Source of the current Orchestration, the selected oplan and its VM configuration; assigned
   * only through setOrchesTree.
   */
  private OrchesTree orchesTree;
  /**
   * Relationship that deleteOplanStartupOrder removes; it must be set before that method runs.
   */
  private OplanRelationship selectedOplanRelationship; 
  // List of Machine Image Lists
  private List<ImageList> machineImageLists;
  // Text of the Oracle Compute Template table, set when the list of machine images is populated and a message displayed when no images are found
  private String oracleComputeTemplateTableEmptyText;

  private static final String NIMBULA_SERVICE_FAMILY_NAME = "NIMBULA_INFRASTRUCTURE";
  private static final String SSH_PUB_KEY_USER_PREFERENCE_NAME_FIRST = "SSHPUBKEY_PREFERENCE_FIRST";
  private static final String SSH_PUB_KEY_USER_PREFERENCE_NAME_SECOND  = "SSHPUBKEY_PREFERENCE_SECOND";
  private static final String SSH_PUB_KEY_USER_PREFERENCE_NAME_THIRD  = "SSHPUBKEY_PREFERENCE_THIRD";
  private static final String SSH_PUB_KEY_USER_PREFERENCE_NAME_FORTH  = "SSHPUBKEY_PREFERENCE_FORTH";
  private static final String SSH_PUB_KEY_USER_PREFERENCE_NAME_FIFTH  = "SSHPUBKEY_PREFERENCE_FIFTH";
  private static Logger logger = Logger.getLogger(OrchestrationConfigModel.class);
  public OrchestrationConfigModel() {
    
  }

  /**
   * @param machineImageLists to set
   */
  public void setMachineImageLists(List<ImageList> machineImageLists) {
    this.machineImageLists = machineImageLists;
  }

  /**
   * @return the list of machine images
   */
  public List<ImageList> getMachineImageLists() {

    // Starts from the cached lists; a reload happens when nothing is cached or the orchestration
    // has flagged a site change.
    List<ImageList> imageLists = machineImageLists;
    // If there are no cached image lists, get them from the components
    if((null == imageLists) || orchesTree.getOrchestration().isSiteChange()) {

      // The empty-table text is reset to the base message first, so error details appended below
      // do not pile up over repeated reloads.
      oracleComputeTemplateTableEmptyText = Utils.getResourceString("EMPTY_MACHINE_IMAGE_LIST");
      imageLists = null;
      // The cache is cleared before fetching, so a failed fetch leaves it null and the next call
      // tries again.
      setMachineImageLists(null);
      try{

        // Get all the machine images from Nimbula Director
        IaaSResourceProvider rs = new IaaSResourceProvider();
        // The provider is identified only by name, taken from the toString of the orchestration's
        // Nimbula resource provider.
        rs.setName(orchesTree.getOrchestration().getNimbulaResourceProvider().toString());
        imageLists = ResourceProviderService.getImageLists(rs);
        // If we have a list of images, cache it
        if(imageLists != null) {
          setMachineImageLists(imageLists);
        }          

      }//try  
      catch (ViServiceException vie) {                  
        logger.severe("Failed to get list of Machine Image Lists.",vie);
        // The table then shows the base empty message, the localized error text and the root
        // cause, separated by spaces.
        oracleComputeTemplateTableEmptyText = oracleComputeTemplateTableEmptyText + " " + Utils.getResourceString("ERROR_GET_IMAGES") + " " + vie.getRootCauseMessage();          
      } catch (Exception e) {           
        logger.severe("Failed to get list of Machine Image Lists.",e);
        oracleComputeTemplateTableEmptyText = oracleComputeTemplateTableEmptyText + " " + Utils.getResourceString("ERROR_GET_IMAGES") + " " + e.getMessage();          
      }//catch 

      // The site-change flag is cleared after any reload attempt, including a failed one, so later
      // calls reuse the cache or retry only while it is null.
      if(orchesTree.getOrchestration().isSiteChange())
        orchesTree.getOrchestration().setSiteChange(false);

    }//if((null == imageLists) || orchesTree.getOrchestration().isSiteChange())
    // May return null when the fetch failed or returned nothing.
    return imageLists;
  }

  /**
   * @return the oracleComputeTemplateTableEmptyText
   */
  public String getOracleComputeTemplateTableEmptyText() {
    return oracleComputeTemplateTableEmptyText;
  }

  /**
   * @param text the String to set as the text for the empty table
   */
  public void setOracleComputeTemplateTableEmptyText(String text) {
    this.oracleComputeTemplateTableEmptyText = text;
  }

  public void setAttachedNetworks(List<NetworkInfo> attachedNetworks) {
      // Attached networks are stored per oplan, so changing the selected oplan changes the list
      // this reads and writes.
      OrchesOplan oplan = orchesTree.getSelectedOplan();
      oplan.getCommonConfiguration().setAttachedNetworks(attachedNetworks);
  }

  public List<NetworkInfo> getAttachedNetworks() {
      OrchesOplan oplan = orchesTree.getSelectedOplan();
      return oplan.getCommonConfiguration().getAttachedNetworks();
  }

  /**
   * Rebuilds the filtered list from scratch whenever the service or tenant choice changes; the
   * event's new value must be a String.
   */
  public void networkSelectionChanged(ValueChangeEvent vce) {

    OrchesOplan oplan = orchesTree.getSelectedOplan();
    oplan.setNetworksSelection((String) vce.getNewValue());
    // A fresh list is filled with a copy, because filterNetworksLists can return its input
    // unchanged and the sort below would otherwise reorder the cached service or tenant list.
    oplan.getCommonConfiguration().setFilteredNetworks(new ArrayList<NetworkInfo>());
    oplan.getCommonConfiguration().getFilteredNetworks().addAll(getAvailableNetworksList());
    oplan.getCommonConfiguration().setFilteredNetworks(filterNetworksLists(oplan.getCommonConfiguration().getFilteredNetworks(),getAttachedNetworks()));
    sortNetworksList(oplan.getCommonConfiguration().getFilteredNetworks());
  }

  public List<NetworkInfo> getFilteredNetworks() {

    OrchesOplan oplan = orchesTree.getSelectedOplan();
    // Built only once per oplan; later calls return the stored list until networkSelectionChanged
    // rebuilds it, and setAttachedNetworks alone does not refresh it.
    if (null == oplan.getCommonConfiguration().getFilteredNetworks()) {
      oplan.getCommonConfiguration().setFilteredNetworks(new ArrayList<NetworkInfo>());
      oplan.getCommonConfiguration().getFilteredNetworks().addAll(getAvailableNetworksList());
      oplan.getCommonConfiguration().setFilteredNetworks(filterNetworksLists(oplan.getCommonConfiguration().getFilteredNetworks(),getAttachedNetworks()));
      sortNetworksList(oplan.getCommonConfiguration().getFilteredNetworks());
    }
    return oplan.getCommonConfiguration().getFilteredNetworks();
  }

  private void sortNetworksList(List<NetworkInfo> networksList) {

    if(null != networksList) {
        // Null names sort first and two null names compare equal; for example "b", null, "a"
        // becomes null, "a", "b". Non-null names use String.compareTo, so the order is
        // case-sensitive.
        Collections.sort(networksList, new Comparator<NetworkInfo>() {
          public int compare(NetworkInfo net1, NetworkInfo net2) {

            if(net1.getName() == null) {
              if(net2.getName() == null)
                return 0;
              else
                return -1;
            }
            if(net2.getName() == null)
              return 1;
            return net1.getName().compareTo(net2.getName());
          }
        });
    }
  }

  public List<NetworkInfo> getAvailableNetworksList()  {

    OrchesOplan oplan = orchesTree.getSelectedOplan();
    // Fetches only while both cached lists are null; once either is set, the cache serves both the
    // service and the tenant selection.
    if(oplan.getCommonConfiguration().getServiceNetworks() == null && oplan.getCommonConfiguration().getTenantNetworks() ==null) {

      List<Vnet> vnets = new ArrayList<Vnet>();
      List<VEthernet> vethernets = new ArrayList<VEthernet>();
      List<VnetReservation> vnetreservations = new ArrayList<VnetReservation>();
      List<VnetAccess> vnetaccess = new ArrayList<VnetAccess>();

      String nimbulaSite = orchesTree.getOrchestration().getNimbulaResourceProvider().toString();
      // Any exception from these four calls ends the method with an error dialog and an empty
      // list, leaving the cache null so the next call retries.
      try {
        vethernets = ResourceProviderService.getAvailableVEthernets(nimbulaSite);
        vnets = ResourceProviderService.getAvailableVnets(nimbulaSite);
        vnetreservations = ResourceProviderService.getVnetReservations(nimbulaSite);
        vnetaccess = ResourceProviderService.getVnetAccessList(nimbulaSite);
      } catch (ViServiceException e) {
        logger.severe("Failed trying to get the list of Networks.",e);
        String message = Utils.getResourceString("ATTACH_VNET_ERROR");

        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                message,
                message,
                true,
                "emT:inlineMsgParentLayout");
        return new ArrayList<NetworkInfo>();
      } catch (Exception e) {
        logger.severe("Failed trying to get the preferred credentials.",e);
        String message = Utils.getResourceString("ATTACH_VNET_ERROR");

        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                message,
                message,
                true,
                "emT:inlineMsgParentLayout");
        return new ArrayList<NetworkInfo>();
      }//catch 

      //create networks list
      if(vnets!= null && vethernets != null) {
        // The map is keyed by localized resource strings, so the two lookups below must use the
        // same resource keys as the code that built the map.
        HashMap mapNetwors = (HashMap)Util.createNetworksMap(vnets, vethernets, vnetreservations, vnetaccess);
        if(mapNetwors !=null && mapNetwors.size()>0) {
          oplan.getCommonConfiguration().setServiceNetworks((List<NetworkInfo>)mapNetwors.get(Utils.getResourceString("SERVICE_NETWORKS")));
          oplan.getCommonConfiguration().setTenantNetworks((List<NetworkInfo>)mapNetwors.get(Utils.getResourceString("TENANT_NETWORKS")));
        }

      }
    }

    // Any selection that does not equal the oplan's service network value, including null, falls
    // through to the tenant list.
    if(isServiceNetworks(oplan))
        return oplan.getCommonConfiguration().getServiceNetworks();
    else
        return oplan.getCommonConfiguration().getTenantNetworks();
  }

  public boolean isServiceNetworks(OrchesOplan oplan) {
      return oplan.getServiceNetwork().equals(oplan.getNetworksSelection());
  }

  public boolean isTenantNetworks(OrchesOplan oplan) {
      return oplan.getTenantNetwork().equals(oplan.getNetworksSelection());
  }

  public List<NetworkInfo> filterNetworksLists(List<NetworkInfo> filteredNetworks, List<NetworkInfo> attachedNetworks) {

    // A null or empty attached list returns the input as is, which may itself be null; an empty or
    // null input with attachments returns a new empty list.
    if (attachedNetworks == null || (attachedNetworks != null && attachedNetworks.isEmpty()))
      return filteredNetworks;
    else if (null != filteredNetworks && !filteredNetworks.isEmpty() && null != attachedNetworks && !attachedNetworks.isEmpty()) {

      // Keeps each network whose name matches no attached network; for example, a, b, c filtered
      // against attached b gives a and c, in the input order.
      List<NetworkInfo> tmpFilter = new ArrayList<NetworkInfo>();
      for (NetworkInfo filter : filteredNetworks) {
        boolean found = false;
        for (NetworkInfo attach : attachedNetworks) {
          if (filter.getName().equals(attach.getName())) {
            found = true;
            break;
          }//if (filter.getName().equals(attach.getName()))
        }//for (NetworkInfo attach : attachedNetworks)
        if (!found)
          tmpFilter.add(filter);
      }//for (NetworkInfo filter : filteredNetworks)
      return tmpFilter;
    } else
      return new ArrayList<NetworkInfo>();
  }

  // Get ssh public keys from user preferences.
  public List<SelectItem> getSshPubKeysFromMyPreferences() {

    // An empty cached list counts as not cached, so when the user has no SSH credentials the
    // search runs again on every call.
    List<SelectItem> tmpSshPubKeys = orchesTree.getOrchestration().getSshKeysInMyPref();;
    if (null == tmpSshPubKeys || tmpSshPubKeys.size() == 0) {
      tmpSshPubKeys = new ArrayList<SelectItem>();

      EMSecurityContext.getSecurityContext();
      EMCredentialService cs = EMSecurityContext.getCredentialService();        
      List<String> credTypeList = new ArrayList<String>();
      credTypeList.add("HostSSHCreds");
      List<EMCredentialInfo> sshCredList = null;

      try {
          // Searches named credentials of type HostSSHCreds scoped to host targets; a credential
          // exception is logged at info level and yields an empty list.
          sshCredList = cs.searchNamedCredentials("TARGETS", null, "host", "host", credTypeList);

      } catch (EMCredentialException e) {
          logger.info("No ssh key credential was found", e);
      }

      if (sshCredList != null) {
        for (EMCredentialInfo sshKeyCred : sshCredList) {
            // Each item's value is the credential GUID and its label is the credential name.
            tmpSshPubKeys.add(new SelectItem(sshKeyCred.getCredentialGuid(), sshKeyCred.getCredName()));
        }
      }
      // The list is stored even when empty, and the method returns the stored copy read back from
      // the orchestration.
      orchesTree.getOrchestration().setSshKeysInMyPref(tmpSshPubKeys);
    }//null == tmpSshPubKeys
    return  orchesTree.getOrchestration().getSshKeysInMyPref();
  }

  // Get host credentials from user preferences.
  public List<SelectItem> getHostCredentialsFromMyPreferences() {

    // Same caching pattern as the SSH key lookup, but searches the HostCreds credential type.
    List<SelectItem> tmpHostCredentials = orchesTree.getOrchestration().getHostCredentialsInMyPref();;
    if (null == tmpHostCredentials || tmpHostCredentials.size() == 0) {
      tmpHostCredentials = new ArrayList<SelectItem>();
      EMSecurityContext.getSecurityContext();
      EMCredentialService cs = EMSecurityContext.getCredentialService();        
      List<String> credTypeList = new ArrayList<String>();
      credTypeList.add("HostCreds");
      List<EMCredentialInfo> sshCredList = null;

      try {
          sshCredList = cs.searchNamedCredentials("TARGETS", null, "host", "host", credTypeList);

      } catch (EMCredentialException e) {
          logger.info("No host credential was found", e);
      }

      if (sshCredList != null) {
        for (EMCredentialInfo sshKeyCred : sshCredList) {
            tmpHostCredentials.add(new SelectItem(sshKeyCred.getCredentialGuid(), sshKeyCred.getCredName()));
        }
      }
      orchesTree.getOrchestration().setHostCredentialsInMyPref(tmpHostCredentials);
    }//null == tmpHostCredentials
    return  orchesTree.getOrchestration().getHostCredentialsInMyPref();
  }

  // Get public keys from Oracle compute.
  public List<SelectItem> getSshkeysFromOracleCompute() {

    // The cache is written only when keys are found, so an empty result or an exception returns
    // whatever the orchestration already holds, possibly null.
    List<SelectItem> tmpSshkeys = orchesTree.getOrchestration().getSshKeysFromOracleCompute();
    if (null == tmpSshkeys || tmpSshkeys.size() == 0) {
      List<SelectItem> vmSshkeys = new ArrayList<SelectItem>();
      List<VmSshKey> sdkVmSshKeys = null;
      try {
          IaaSResourceProvider rs = new IaaSResourceProvider();
          rs.setName(orchesTree.getOrchestration().getNimbulaResourceProvider().toString());
          sdkVmSshKeys = ResourceProviderService.getVmSshKeys(rs);
          if (!Utils.isEmpty(sdkVmSshKeys)) {
              // The buffer is cleared after each key, so every item's value and label equal that
              // key's name alone.
              StringBuffer sshKeyDisplayName = new StringBuffer("");
            for (VmSshKey vmSshKey : sdkVmSshKeys) {
              sshKeyDisplayName.append(vmSshKey.getName());
              vmSshkeys.add(new SelectItem(sshKeyDisplayName.toString(), sshKeyDisplayName.toString()));
              sshKeyDisplayName.setLength(0);
            }//for (VmSshKey vmSshKey : sdkVmSshKeys)
            orchesTree.getOrchestration().setSshKeysFromOracleCompute(vmSshkeys);
          }
      } catch (Exception e) {
        logger.severe("Failed to get list of VM Ssh Keys from Oracle Compute.",e);
      }
    }//null == tmpSshkeys
    return orchesTree.getOrchestration().getSshKeysFromOracleCompute();

  }

  // delete startup relationships between orchesOplans
  public void deleteOplanStartupOrder()  {
     // Startup order is stored as a map from a first oplan to the list of oplans that follow it.
     Orchestration orchestration = orchesTree.getOrchestration();
     Map<String, List<String>> oplanRelationshipMap = orchestration.getOplanRelationshipMap();
     List<String> relList = oplanRelationshipMap.get(selectedOplanRelationship.getFirstOplan());
     if (relList != null && !relList.isEmpty()) {
         // Removes only the second oplan from the first oplan's list; the key is dropped once its
         // list is empty, so the map keeps no empty entries.
         relList.remove(selectedOplanRelationship.getSecondOplan());
         if (relList.isEmpty())
             oplanRelationshipMap.remove(selectedOplanRelationship.getFirstOplan());
     }//if (relList != null && !relList.isEmpty())
  }

  // delete relationships between virtual servers of the OrchesOplan
  public void deletevServerRelationship()  {
	OrchesOplan oplan = orchesTree.getSelectedOplan();
	// The loop breaks right after the removal, so the key set is not iterated again after the map
	// has changed.
	for (String firstvServer : oplan.getVServerRelationshipMap().keySet()) {
		if (firstvServer.equals(oplan.getSelectedvServerRelationship())) {
			oplan.getVServerRelationshipMap().remove(firstvServer);
			break;
		}
	}
  }

  public VserverConfiguration getSelectedOplanVmConfig() {

      return orchesTree.getSelectedOplanVmConfig();

  }

  public void setOrchesTree(OrchesTree orchesTree) {
      this.orchesTree = orchesTree;
      // Each call hides the agent configuration, so assigning a tree resets that display state.
      this.orchesTree.getOrchestration().setShowAgentConfig(false);
  }

  public OrchesTree getOrchesTree() {
      return orchesTree;
  }

  public void setSelectedOplanRelationship(OplanRelationship selectedOplanRelationship) {
      this.selectedOplanRelationship = selectedOplanRelationship;
  }

  public OplanRelationship getSelectedOplanRelationship() {
      return selectedOplanRelationship;
  }
}
