/*
 * Keeps the list of vNICs shown on a page and fills it from the network manager for the stored
 * target. regionPreTask records the target name and type and loads at once. initializeVnicData
 * sets the read context, fetches every vNIC and, when a search string is set, narrows the list in
 * place to names containing it. On a communication or virtualization failure it logs the error and
 * queues an error message, and vNicList keeps its earlier contents. reset clears the search string
 * and reloads the full list.
 */
package oracle.sysman.vt.olvinfrastructure.ui.Network.view;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.network.api.Vnic;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException;
import oracle.sysman.vt.olvinfrastructure.ui.VtOlvInfrastructureUiUtils;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;

public class VnicMainPageModel extends EMObject 
{
  private static final Logger LOGGER = Logger.getLogger( VnicMainPageModel.class );
  List <Vnic> vNicList = null;
  private String m_selectedVnic = null;
  private String m_targetName = null;
  private String m_targetType = null;
  
    /**
     * A null argument keeps the earlier target value; the list is reloaded before "init_model" is
     * returned.
     */
    public String regionPreTask(Object tn, Object tp)
    {
        if (tn != null){
          m_targetName = tn.toString();
        }
        if (tp != null){
          m_targetType = tp.toString();
        }
        
        initializeVnicData();   
        return "init_model";
    }

    public void initializeVnicData() 
    {
      try 
      {
        // The context is set first, so the manager reads vNICs for this target.
        EMOLVIntegrationContext.setOMSReadContext(m_targetName, m_targetType);
          NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
          NetworkManager nwManager = null;

          nwManager = factory.getNetworkManager();

          // A failure here skips the assignment, so the earlier list, or null before any
          // successful load, stays visible.
          vNicList = nwManager.getListOfVnic();

          //If search string is provided then filter the list based on string.
          if(null != m_selectedVnic)
          {
            createSelectiveVnicList();
          }
      } 
      catch(EMOLVCommunicationServiceException ex)
      {
        LOGGER.severe(ex.getMessage(), ex);
        VtOlvInfrastructureUiUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, VtOlvInfrastructureUiUtils.RESOURCE_BUNDLE, "VNIC_LIST_FAILURE", "VNIC_LIST_FAILURE_DETAIL");
      }
      catch(OlvVirtualizationException ex) 
      {
        LOGGER.severe(ex.getMessage(), ex);
        VtOlvInfrastructureUiUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, VtOlvInfrastructureUiUtils.RESOURCE_BUNDLE, "VNIC_LIST_FAILURE", "VNIC_LIST_FAILURE_DETAIL");
      }
    }
    
    public void reset() 
    {
      m_selectedVnic = null;
      initializeVnicData();
    }
    
    /**
     * Uses a case-sensitive contains test: "eth" keeps "vm1_eth0" but not "ETH1", and an empty
     * search keeps all. Matches are copied out before clearing, because changing vNicList inside
     * the for-each would throw ConcurrentModificationException.
     */
    private void createSelectiveVnicList()
    {
      List <Vnic> selectiveVnicList = new ArrayList <Vnic>();
      for(Vnic vnic: vNicList)
      {
          if(vnic.getName().contains( m_selectedVnic))
          {
            selectiveVnicList.add(vnic);
          }
      }
      
      vNicList.clear();
      vNicList.addAll(selectiveVnicList);
    }
    
    public void setVnicList(List <Vnic> vNicList) 
    {
        this.vNicList = vNicList;
    }

    public List <Vnic> getVnicList() 
    {
        return vNicList;
    }
    
    /**
     * The search string is applied only by the next initializeVnicData call.
     */
    public void setSelectedVnic(String m_selectedVnic) 
    {
      this.m_selectedVnic = m_selectedVnic;
    }

    public String getSelectedVnic() 
    {
      return m_selectedVnic;
    }
}
