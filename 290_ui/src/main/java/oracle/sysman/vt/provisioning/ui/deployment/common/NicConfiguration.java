package oracle.sysman.vt.provisioning.ui.deployment.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;

/**
 * Per-NIC settings for a VM deployment. The constructors keep type non-null and always set an IP
 * assignment type; the setters store whatever they are given, including null.
 */
public class NicConfiguration
{
	private String nicName;
	private String assemblyNetworkName;
	private String type;
    private String backendNetwork;
    private String backendNetworkID;
    private VirtualNicConfiguration.IpAssignmentType ipAssignmentType;
    private boolean fromDefinition;
    
    private String macAddress;
    private String staticIp;
    private String hostname;
    private String subnet;
    private String defaultGateway;
    private List<String> dnsList;
    private boolean usingStaticIP;
    private String networkProfileName;
    private boolean configurable;
    private boolean hardwareDisabled;
    private boolean staticIPFromNetworkProfile;
    /**
     * Class name kept as a string constant for code that refers to this class by name.
     */
    public static final String FULLY_QUALIFIED_NAME = "oracle.sysman.vt.provisioning.ui.deployment.common.NicConfiguration";
	// default constructor
	public NicConfiguration()
	{
        this.type                   = "";
        // NONE rather than null, so code calling equals on ipAssignmentType works for a
        // default-built NIC.
        this.ipAssignmentType       = VirtualNicConfiguration.IpAssignmentType.NONE;
        this.hardwareDisabled       = false;
	}
	
    /**
     * A constructor with no NetworkProfile defined. 
     * @param nicName Name of the NIC
     * @param assemblyNetworkName Name of the assembly network
     * @param type Can be null
     * @param backendNetwork Name of the backend network
     * @param ipAssType IP Assignment type; DHCP is used when null. If configurable is false,
     *                  then this value is not considered and ipAssignmentType is set as NONE.
     * @param fromDefinition True for Source Definition Mode and False for Create/Clone VM Mode
     * @param configurable Whether NIC configuration is possible for the VT type.
     */
    public NicConfiguration(String nicName, String assemblyNetworkName, String type, String backendNetwork, VirtualNicConfiguration.IpAssignmentType ipAssType, boolean fromDefinition, boolean configurable)
    {
        this.nicName = nicName;
        this.assemblyNetworkName = assemblyNetworkName;
        if (type == null)
        {
            this.type = "";
        }
        else
        {
            this.type = type;
        }
        this.backendNetwork = backendNetwork;
        
        // A non-configurable NIC always gets NONE, and any passed ipAssType is ignored.
        if (configurable)
        {
            if (ipAssType == null)
            {
                this.ipAssignmentType       = VirtualNicConfiguration.IpAssignmentType.DHCP;
            }
            else
            {
                this.ipAssignmentType = ipAssType;
            }
        }
        else
        {
            this.ipAssignmentType   = VirtualNicConfiguration.IpAssignmentType.NONE;
        }
        this.fromDefinition = fromDefinition;
        this.configurable   = configurable;
    }
    
    /**
     * A constructor with NetworkProfile defined. 
     * @param nicName Name of the NIC
     * @param assemblyNetworkName Name of the assembly network
     * @param type Can be null
     * @param backendNetwork Name of the backend network
     * @param ipAssType IP Assignment type; DHCP is used when null. If configurable is false,
     *                  then this value is not considered and ipAssignmentType is set as NONE.
     * @param networkProfileName Name of the network profile; kept only when the IP assignment type is neither DHCP nor NONE
     * @param fromDefinition True for Source Definition Mode and False for Create/Clone VM Mode
     * @param configurable Whether NIC configuration is possible for the VT type.
     */
    public NicConfiguration(String nicName, String assemblyNetworkName, String type, String backendNetwork, VirtualNicConfiguration.IpAssignmentType ipAssType, String networkProfileName, boolean fromDefinition, boolean configurable)
    {
        this.nicName = nicName;
        this.assemblyNetworkName = assemblyNetworkName;
        if (type == null)
        {
            this.type = "";
        }
        else
        {
            this.type = type;
        }
        this.backendNetwork = backendNetwork;
        
        if (configurable)
        {
            if (ipAssType == null)
            {
                this.ipAssignmentType       = VirtualNicConfiguration.IpAssignmentType.DHCP;
            }
            else
            {
                this.ipAssignmentType = ipAssType;
            }
        }
        else
        {
            this.ipAssignmentType   = VirtualNicConfiguration.IpAssignmentType.NONE;
        }
        // The profile name is dropped for DHCP and NONE, so it survives only for assignment types
        // that can use a profile, such as NW_PROFILE or STATIC.
        if (this.ipAssignmentType.equals(VirtualNicConfiguration.IpAssignmentType.DHCP) || this.ipAssignmentType.equals(VirtualNicConfiguration.IpAssignmentType.NONE))
        {
            this.networkProfileName = null;
        }
        else
        {
            this.networkProfileName = networkProfileName;
        }
        this.fromDefinition = fromDefinition;
        this.configurable   = configurable;
    }
    
    /**
     * @param nicName the nicName to set
     */
    public void setNicName(String nicName)
    {
        this.nicName = nicName;
    }

    /**
     * @return the nicName
     */
    public String getNicName()
    {
        return nicName;
    }

    /**
	 * @param type
	 *            the type to set
	 */
    public void setType(String type)
	{
	    // The blank assignment is overwritten on the next line, so null or "Any_Network_QoS_Type"
	    // is stored as given; getType normalizes them on read.
	    if(type == null || "Any_Network_QoS_Type".equals(type))
        {
	        this.type = "";   
        }
	    this.type = type;
	}

	/**
	 * @return the type
	 */
    public String getType()
	{
        // Normalizes on read and writes "" back into the field, so a null or
        // "Any_Network_QoS_Type" type is returned as "".
        if(this.type == null || "Any_Network_QoS_Type".equals(this.type))
        {
            this.type = "";
        }
		return this.type;
	}

	/**
	 * @param backendNetwork
	 *            the backendNetwork to set
	 */
	public void setBackendNetwork(String backendNetwork)
	{
		this.backendNetwork = backendNetwork;
	}

	/**
	 * @return the backendNetwork
	 */
	public String getBackendNetwork()
	{
		return this.backendNetwork;
	}


	/**
	 * @param fromDefinition
	 *            the fromDefinition to set
	 */
	public void setFromDefinition(boolean fromDefinition)
	{
		this.fromDefinition = fromDefinition;
	}

	/**
	 * @return the fromDefinition
	 */
	public boolean isFromDefinition()
	{
		return this.fromDefinition;
	}

	/**
	 * @param assemblyNetworkName
	 *            the assemblyNetworkName to set
	 */
	public void setAssemblyNetworkName(String assemblyNetworkName)
	{
		this.assemblyNetworkName = assemblyNetworkName;
	}

    /**
     * @return the assemblyNetworkName
     */
	public String getAssemblyNetworkName()
	{
		return this.assemblyNetworkName;
	}
	
	
	/**
	 * @param staticIp the staticIp to set
	 */
	public void setStaticIp(String staticIp)
	{
		this.staticIp = staticIp;
	}

	/**
	 * @return the staticIp
	 */
	public String getStaticIp()
	{
		return this.staticIp;
	}

	/**
	 * @param macAddress the macAddress to set
	 */
	public void setMacAddress(String macAddress)
	{
		this.macAddress = macAddress;
	}

	/**
	 * @return the macAddress
	 */
	public String getMacAddress()
	{
		return this.macAddress;
	}

	/**
	 * @param hostname the hostname to set
	 */
	public void setHostname(String hostname)
	{
		this.hostname = hostname;
	}

	/**
	 * @return the hostname
	 */
	public String getHostname()
	{
		return this.hostname;
	}

	/**
	 * @param subnet the subnet to set
	 */
	public void setSubnet(String subnet)
	{
		this.subnet = subnet;
	}

	/**
	 * @return the subnet
	 */
	public String getSubnet()
	{
		return this.subnet;
	}

	/**
	 * @param defaultGateway the defaultGateway to set
	 */
	public void setDefaultGateway(String defaultGateway)
	{
		this.defaultGateway = defaultGateway;
	}

	/**
	 * @return the defaultGateway
	 */
	public String getDefaultGateway()
	{
		return this.defaultGateway;
	}
	
	/**
	 * @param defaultDNS the DNS server to store as the first entry of the DNS list
	 */
	@Deprecated
	public void setDefaultDNS(String defaultDNS)
	{
		// Null, empty or all-whitespace input leaves the DNS list untouched.
		if (defaultDNS == null || defaultDNS.trim().length() == 0)
		{
			return;
		}
		
		// Replaces only the first entry and keeps any second entry; if there is no list, a new
		// one-entry list is created.
		if(dnsList != null && dnsList.size() >= 1)
		{
			dnsList.set(0, defaultDNS);
		}
		else
		{
			this.dnsList = new ArrayList<String>();
			dnsList.add(defaultDNS);
		}
	}

	/**
	 * @return the first entry of the DNS list, or null if there is none
	 */
	@Deprecated
	public String getDefaultDNS()
	{
		String defDnsStr = null;
		
		if (dnsList == null || dnsList.size() == 0)
		{
			return null;
		}
		else
		{
			// Returns the first element; the loop exits after a single pass.
			for(String dns : dnsList)
			{
				defDnsStr = dns;
				break;
			}
		}
		
		return defDnsStr;
	}
	
	/**
	 * @param usingStaticIP the usingStaticIP to set
	 */
	public void setUsingStaticIP(boolean usingStaticIP)
	{
		this.usingStaticIP = usingStaticIP;
	}

	/**
	 * @return the usingStaticIP
	 */
	public boolean isUsingStaticIP()
	{
		return this.usingStaticIP;
	}

	/**
	 * @param networkProfileName the networkProfileName to set
	 */
	public void setNetworkProfileName(String networkProfileName)
	{
		this.networkProfileName = networkProfileName;
	}

    /**
     * @return the networkProfileName
     */
	public String getNetworkProfileName()
	{
		return this.networkProfileName;
	}

    /**
     * No null check here, unlike the constructors; a null set here makes later equals calls on the
     * field throw.
     */
    public void setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType ipAssignmentType)
    {
        this.ipAssignmentType = ipAssignmentType;
    }

    public VirtualNicConfiguration.IpAssignmentType getIpAssignmentType()
    {
        return this.ipAssignmentType;
    }

    public boolean isConfigurable()
    {
        return this.configurable;
    }

    public void setHardwareDisabled(boolean hardwareDisabled)
    {
        this.hardwareDisabled = hardwareDisabled;
    }

    public boolean isHardwareDisabled()
    {
        return this.hardwareDisabled;
    }

	/**
	 * @param backendNetworkID the backendNetworkID to set
	 */
	public void setBackendNetworkID(String backendNetworkID) 
	{
		this.backendNetworkID = backendNetworkID;
	}

	/**
	 * @return the backendNetworkID
	 */
	public String getBackendNetworkID() 
	{
		return backendNetworkID;
	}

	/**
	 * @param staticIPFromNetworkProfile the staticIPFromNetworkProfile to set
	 */
	public void setStaticIPFromNetworkProfile(boolean staticIPFromNetworkProfile) 
	{
		this.staticIPFromNetworkProfile = staticIPFromNetworkProfile;
	}

	/**
	 * @return the staticIPFromNetworkProfile
	 */
	public boolean isStaticIPFromNetworkProfile() 
	{
		return staticIPFromNetworkProfile;
	}
	
	public void setDnsList(List<String> dnsList)
	{
		// Null or empty input clears the list to null, and getDnsList then returns an empty list.
		if (dnsList == null || dnsList.size() == 0)
		{
			this.dnsList = null;
			return;
		}
		
		// The existing list is reused and cleared, and the caller's list is only read, never
		// stored.
		if(this.dnsList == null)
		{
			this.dnsList = new ArrayList<String>();
		}
		
		dnsList = new ArrayList<String>(dnsList);
		this.dnsList.clear();
		
		// at most two DNS servers are kept
		int limit = 2;
		
		// Copies at most two entries in order; for example [a, b, c] is stored as [a, b].
		for(String dns : dnsList)
		{
			if (limit == 0)
			{
				break;
			}
			this.dnsList.add(dns);
			limit--;
		}
	}
	
	public List<String> getDnsList()
	{
		if (this.dnsList == null)
		{
			// Immutable empty list, so callers cannot add to a NIC that has no DNS list.
			return Collections.emptyList();
		}
		else
		{
			// Returns the live list; changes the caller makes to it change this NIC.
			return this.dnsList;
		}
	}
	
	/**
	 * Comma-joined with no spaces, for example [a, b] becomes "a,b"; an empty or null list gives
	 * "".
	 */
	public String getDnsListAsString() 
	{
		StringBuilder dnsServerIps = new StringBuilder();

		if (dnsList != null && dnsList.size() > 0) 
		{
			boolean firstEntry = true;
			for (String dns : dnsList) 
			{
				if (!firstEntry) 
				{
					dnsServerIps.append(",");
				}
				dnsServerIps.append(dns);
				firstEntry = false;
			}
		}
		return dnsServerIps.toString();
	}
}
