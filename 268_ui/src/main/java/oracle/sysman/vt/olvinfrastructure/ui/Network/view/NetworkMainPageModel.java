/*
 * Keeps the list of networks shown on a page and fills it from the network manager for the target
 * it was given. regionPreTask stores the target name and type and loads at once. Later calls to
 * initializeNetworkData reuse the stored target and the current search string, which
 * setSelectedNetwork sets and reset clears. When a search string is set, the fetched list is
 * narrowed in place to networks whose names contain it. A communication or virtualization failure
 * is logged and shown as an error message, and the list keeps whatever it held before.
 */
package oracle.sysman.vt.olvinfrastructure.ui.Network.view;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException;
import oracle.sysman.vt.olvinfrastructure.ui.VtOlvInfrastructureUiUtils;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;

public class NetworkMainPageModel extends EMObject 
{
  private static final Logger LOGGER = Logger.getLogger( NetworkMainPageModel.class );
  List <Network> networkList = null;
  private String m_selectedNetwork = null;
  private String m_targetName = null;
  private String m_targetType = null;
  
    /**
     * A null argument leaves the stored target value as it was, so a later call can change just
     * one of the two; the list is reloaded before "init_model" is returned.
     */
    public String regionPreTask(Object tn, Object tp)
    {
        if (tn != null){
          m_targetName = tn.toString();
        }
        if (tp != null){
          m_targetType = tp.toString();
        }
        
        initializeNetworkData();   
        return "init_model";
    }

    public void initializeNetworkData() 
    {
      try 
      {
        // The read context must be set before the manager is obtained and queried, so the fetch
        // runs against this target.
        EMOLVIntegrationContext.setOMSReadContext(m_targetName, m_targetType);
          NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
          NetworkManager nwManager = null;

          nwManager = factory.getNetworkManager();

          // If this call throws, the assignment never happens and getNetworkList still returns the
          // previous list, or null before the first successful load.
          networkList = nwManager.getListOfNetwork();

          //If search string is provided then filter the list based on string.
          if(null != m_selectedNetwork)
          {
            createSelectiveNetworkInfraList();
          }
      } 
      catch(EMOLVCommunicationServiceException ex)
      {
        LOGGER.severe(ex.getMessage(), ex);
        VtOlvInfrastructureUiUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, VtOlvInfrastructureUiUtils.RESOURCE_BUNDLE, "NETWORK_INFRA_LIST_FAILURE", "NETWORK_INFRA_LIST_FAILURE_DETAIL");
      }
      catch(OlvVirtualizationException ex) 
      {
        LOGGER.severe(ex.getMessage(), ex);
        VtOlvInfrastructureUiUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, VtOlvInfrastructureUiUtils.RESOURCE_BUNDLE, "NETWORK_INFRA_LIST_FAILURE", "NETWORK_INFRA_LIST_FAILURE_DETAIL");
      }
    }
    
    public void reset() 
    {
      m_selectedNetwork = null;
      initializeNetworkData();
    }
    
    /**
     * Matching is a case-sensitive substring test, so the search "net" keeps "mgmt_net1" but drops
     * "NET2", and an empty search string keeps every network.
     */
    private void createSelectiveNetworkInfraList()
    {
      List <Network> selectiveNetworkItemList = new ArrayList <Network>();
      for(Network network: networkList)
      {
          if(network.getName().contains( m_selectedNetwork))
          {
            selectiveNetworkItemList.add(network);
          }
      }
      
      // Matches are gathered in a separate list first, because removing entries during the
      // for-each would throw ConcurrentModificationException. Refilling the same list object
      // changes the list the manager returned, so that list must allow clear and addAll.
      networkList.clear();
      networkList.addAll(selectiveNetworkItemList);
    }
    
    public void setNetworkList(List <Network> networkList) 
    {
        this.networkList = networkList;
    }

    public List <Network> getNetworkList() 
    {
        return networkList;
    }
    
    /**
     * The new search string only takes effect on the next initializeNetworkData call.
     */
    public void setSelectedNetwork(String m_selectedNetwork) 
    {
      this.m_selectedNetwork = m_selectedNetwork;
    }

    public String getSelectedNetwork() 
    {
      return m_selectedNetwork;
    }
}
