/*
 * Models one row of the assembly network table: an assembly network, the QoS type chosen for it
 * and the backend Vnet mapped to it. SSAAssemblyNetworkQosModel builds the rows and prefills their
 * backend networks. When a row is selected in the view, the model writes a new or cleared backend
 * Vnet into that row. The model then copies the row's backend name into the deployment request.
 */
package oracle.sysman.ssa.console.ui.request;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;

/**
 * Depicts the Assembly Network to backend Network & Network Qos Type mapping data
 */
public class SSAAssemblyNetworkQosConfig
  {
    /** Assembly Network info. */
    private AssemblyNetwork assemblyNetwork;
    /** Network Qos Type */
    private String networkQosType;
    /** Backend Network info */
    private Vnet backendNetwork;

    public SSAAssemblyNetworkQosConfig()
      {
        super();
      }
    
    public SSAAssemblyNetworkQosConfig(AssemblyNetwork assemblyNetwork, String networkQosType)
      {
        this.assemblyNetwork = assemblyNetwork;
        this.networkQosType = networkQosType;
        // Starts with no backend network; one is filled in later from the request's network
        // mapping or from the network selector.
        this.backendNetwork = null;
      }
    
    /**
     * Returns an empty string, never null, when no assembly network is set.
     */
    public String getAssemblyNetworkname()
      {
        String name = "";
        if(assemblyNetwork != null)
            name = assemblyNetwork.getName();
        return name;
      }

    /**
     * Unlike getAssemblyNetworkname, this returns null when no backend is set. After a clear, the
     * model passes that null into the request config.
     */
    public String getBackendNetworkName()
    {
      if(backendNetwork != null)
          return getBackendNetwork().getName();
      
        return null;
    }

    public void setNetworkQosType(String NetworkQosType)
      {
        this.networkQosType = NetworkQosType;
      }

    public String getNetworkQosType()
      {
        return networkQosType;
      }

    public void setBackendNetwork(Vnet backendNetwork)
      {
        this.backendNetwork = backendNetwork;
      }

    public Vnet getBackendNetwork()
      {
        return backendNetwork;
      }

    public void setAssemblyNetwork(AssemblyNetwork assemblyNetwork)
      {
        this.assemblyNetwork = assemblyNetwork;
      }

    public AssemblyNetwork getAssemblyNetwork()
      {
        return assemblyNetwork;
      }
  }
