/*
 * Backs the page that maps each assembly network to a QoS type and a backend network; the view
 * reaches it in page flow scope. initializeData must run first. It stores the request and the
 * details, reads the request's network and QoS mappings, builds the row list and the QoS choices,
 * and sets review mode. Any failure is logged and switches the dialog facet to the error value
 * instead of propagating. After that, the view sets the selected row, and
 * setVnetForAssemblyNetwork writes a backend network into both the row and the request.
 * getPhysicalNetworks filters the networks the user may pick by the selected row's QoS type.
 */
package oracle.sysman.ssa.console.ui.request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emSDK.util.logging.Logger;

public class SSAAssemblyNetworkQosModel
  {
    List<SSAAssemblyNetworkQosConfig> outNetworkToQosMappings;
    /**
     * Maps each assembly network to a backend network name, as read from the request;
     * loadTableData uses it to prefill the rows.
     */
    Map<AssemblyNetwork,String> networkMapping;
    /**
     * Maps each assembly network to a QoS type, read from the request; it is the source the rows
     * are built from.
     */
    Map<AssemblyNetwork,String> assemblyNetworkToQoSMapping;
    List<String> networkQos;
    boolean reviewMode = false;
    boolean internalError = false;
    private Request m_deploymentRequest;
    private SSAAssemblyNetworkDetails m_ssaAssemblyNetworkDetails;
    private SSAAssemblyNetworkQosConfig selectedSSAAssemblyNetworkQosConfig = null;
    String SSA_ASSEM_NETQOS_ERROR = "error";
    String SSA_ASSEM_NETQOS_NOERROR = "noerror";
    /**
     * initializeData resets this to "noerror" and sets it to "error" when loading fails.
     */
    String dialogFacetName = SSA_ASSEM_NETQOS_NOERROR;
    private Logger logger = Logger.getLogger(SSAAssemblyNetworkQosModel.class);

    public SSAAssemblyNetworkQosModel()
      {
        super();
      }

    /**
     * @param outNetworkToQosMappings
     */
    public void setOutNetworkToQosMappings(List<SSAAssemblyNetworkQosConfig> outNetworkToQosMappings)
      {
        this.outNetworkToQosMappings = outNetworkToQosMappings;
      }

    public List<SSAAssemblyNetworkQosConfig> getOutNetworkToQosMappings()
      {
        return outNetworkToQosMappings;
      }

    /**
     * Returns whether the page is in review mode or not
     * @return
     */
    public boolean isReviewMode()
      {
        return reviewMode;
      }

    /**
     * Method to initialize the data
     * @param inputAssemblyRequest
     * @param reviewMode
     */
    public void initializeData(AssemblyDeploymentRequest inputAssemblyRequest, String reviewMode,
                               SSAAssemblyNetworkDetails inputSSAAssemblyNetworkDetails)
      {
        // Resetting the flags first keeps a failure from an earlier call from leaving the error
        // facet shown.
        internalError = false;
        dialogFacetName = SSA_ASSEM_NETQOS_NOERROR;
        try
          {
            // Null inputs are thrown and then caught below, so the caller never sees the
            // exception; only the error flag and facet change.
            if (inputAssemblyRequest == null)
              {
                throw new NullPointerException("Input AssemblyDeploymentRequest is Empty");
              }
            else if (inputSSAAssemblyNetworkDetails == null)
              {
                throw new NullPointerException("Input SSAAssemblyNetworkDetails is Empty");
              }

            this.m_deploymentRequest = inputAssemblyRequest;
            this.m_ssaAssemblyNetworkDetails = inputSSAAssemblyNetworkDetails;

            networkMapping = inputAssemblyRequest.getRequestConfigData().getNetworkMappings();
            assemblyNetworkToQoSMapping = inputAssemblyRequest.getRequestConfigData().getAssemblyNetworkQoSMappings();

            // These steps must run after the fields above are set, because both loaders read the
            // stored details and mappings.
            loadTableData();
            loadApplicableNetworkQos();
            // Only the exact string "true" turns review mode on; "TRUE", " true" and null all give
            // false. Because this line comes after the loaders, a failure leaves the previous
            // review mode in place.
            this.reviewMode =
                reviewMode != null && !reviewMode.trim().isEmpty() && reviewMode.equals("true") ? true : false;
          }
        catch (Exception exp)
          {
            logger.severe("Error while loading Assembly Network & Network Qos details", exp);
            internalError = true;
            dialogFacetName = SSA_ASSEM_NETQOS_ERROR;
          }
      }

    /**
     * Initialize the table model
     */
    private void loadTableData() throws Exception
      {
        String backendNetwork = null;
        boolean flag = false;
        String defaultNetwork = null;

        // With a restriction, the default is the first physical network's name; for example,
        // [netA, netB] gives "netA" and an empty list gives "". Without a restriction, the default
        // is null.
        if (m_ssaAssemblyNetworkDetails.isNetworkRestriction())
          {
            List<Vnet> networks = m_ssaAssemblyNetworkDetails.getAllPhysicalNetworks();
            defaultNetwork = networks.size() > 0 ? networks.get(0).getName() : "";
          }
        else
          {
            defaultNetwork = null;
          }

        //Create outNetworkToQosMappings on the basis of assemblyNetworkToQoSMapping
        outNetworkToQosMappings = SSARequestUtil.buildSsaNetworkQosMapping(assemblyNetworkToQoSMapping, defaultNetwork);

        //fill backend Network data on the basis of networkMapping if it exists
        if (outNetworkToQosMappings != null && !outNetworkToQosMappings.isEmpty())
          {
            for (SSAAssemblyNetworkQosConfig ssaAssemNetQos : outNetworkToQosMappings)
              {
                // A row gets a backend network only when networkMapping holds an entry for that
                // row's assembly network.
                if (flag || (networkMapping != null && !networkMapping.isEmpty()))
                  {
                    backendNetwork = networkMapping.get(ssaAssemNetQos.getAssemblyNetwork());
                    if (backendNetwork != null)
                        ssaAssemNetQos.setBackendNetwork(new Vnet(null, backendNetwork));
                    flag = true;
                  }
              }
          }
          
          
      }

    /**
     * Loads Applicable Network Qos list
     */
    private void loadApplicableNetworkQos() throws Exception
      {
        // The list is rebuilt on each call, so re-initializing does not pile up duplicate entries.
        networkQos = new ArrayList<String>();

        Map<String,List<Vnet>> qosNetMap = getSsaAssemblyNetworkDetails().getNetworkQosToNetworksMap();
        if (qosNetMap != null && !qosNetMap.isEmpty())
          {
            Set<String> netQos = qosNetMap.keySet();
            if (netQos != null && !netQos.isEmpty())
              {
                networkQos.addAll(netQos);
              }
          }

        // This entry is always appended last, so the list is never empty. For example, keys gold
        // and silver give gold, silver, then "Any Network Type", with the first two in the map's
        // key order.
        networkQos.add("Any Network Type");
      }

    /**
     * Accessors for networkQos list
     * @param networkQos
     */
    public void setNetworkQos(List<String> networkQos)
      {
        this.networkQos = networkQos;
      }

    public List<String> getNetworkQos()
      {
        return networkQos;
      }

    /**
     * Network Qos select list is active only when it holds more than the "Any Network Type" entry
     */
    public boolean isDisabledQosSelect()
    {
        // A size of 1 or less means only the "Any Network Type" entry is present, so there is
        // nothing else to choose.
        return networkQos == null || networkQos.size() <= 1;
    }
    
    /**
     * @param dialogFacetName
     */
    public void setDialogFacetName(String dialogFacetName)
      {
        this.dialogFacetName = dialogFacetName;
      }

    public String getDialogFacetName()
      {
        return dialogFacetName;
      }

    /**
     * @param selectedSSAAssemblyNetworkQosConfig
     */
    public void setSelectedSSAAssemblyNetworkQosConfig(SSAAssemblyNetworkQosConfig selectedSSAAssemblyNetworkQosConfig)
      {
        this.selectedSSAAssemblyNetworkQosConfig = selectedSSAAssemblyNetworkQosConfig;
      }

    public SSAAssemblyNetworkQosConfig getSelectedSSAAssemblyNetworkQosConfig()
      {
        return selectedSSAAssemblyNetworkQosConfig;
      }

    public void setVnetForAssemblyNetwork(Vnet exalogicNetwork)
    {
      // This does nothing when no row is selected. Otherwise it updates the row and then the
      // request config, and passing null clears the backend name in both.
      if(getSelectedSSAAssemblyNetworkQosConfig() != null)
      {
        getSelectedSSAAssemblyNetworkQosConfig().setBackendNetwork(exalogicNetwork);
        
        // The cast relies on initializeData having stored an AssemblyDeploymentRequest; before
        // that, the field is null.
        AssemblyDeploymentRequest assemblyDepRequest = (AssemblyDeploymentRequest)m_deploymentRequest;
        assemblyDepRequest.getRequestConfigData().setBackendNetwork
            (getSelectedSSAAssemblyNetworkQosConfig().getAssemblyNetwork(), getSelectedSSAAssemblyNetworkQosConfig().getBackendNetworkName());
      }
    }
    
    public SSAAssemblyNetworkDetails getSsaAssemblyNetworkDetails()
      {
        return m_ssaAssemblyNetworkDetails;
      }

    public Request getDeploymentRequest()
      {
        return m_deploymentRequest;
      }

    /**
     * Returns the list of Physical Networks as per the selected NetworkQoS type
     * @return
     */
    public List<Vnet> getPhysicalNetworks()
    {
      // This empty list is what comes back when the selected QoS type has no networks.
      List<Vnet> applicablePhyNets = new ArrayList<Vnet>();
      
      String selectedNetQos = null;
      if(getSelectedSSAAssemblyNetworkQosConfig() != null)
      {
        selectedNetQos = getSelectedSSAAssemblyNetworkQosConfig().getNetworkQosType();
      }
      
      // With no selected row, an empty type or "Any Network Type", the full list from the details
      // is returned, and it may be null.
      if(selectedNetQos == null || selectedNetQos.isEmpty() || "Any Network Type".equals(selectedNetQos))
      {
        applicablePhyNets = getSsaAssemblyNetworkDetails().getAllPhysicalNetworks();
      }
      else
      {
        Map<String,List<Vnet>> netQosToNetMap= getSsaAssemblyNetworkDetails().getNetworkQosToNetworksMap();
        if(netQosToNetMap != null && !netQosToNetMap.isEmpty())
        {
         // For example, "gold" with the map {gold: [n1]} gives [n1], while a missing or empty
         // "gold" entry gives the empty list.
         if( netQosToNetMap.get(selectedNetQos) != null && !(netQosToNetMap.get(selectedNetQos)).isEmpty())
              applicablePhyNets = netQosToNetMap.get(selectedNetQos);
        }
      }
      
      return applicablePhyNets;   
    }

  }
