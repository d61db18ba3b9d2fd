/*
 * Holds one reserved IP address together with its owner urn, address range guid, network
 * configuration guid and hostname, as the object the reserved-IP DAO methods return and accept.
 */
package oracle.sysman.emgc.provision.impl.admin.dao;

/**
 * The IPReservedDTO is responsible for transfering the datamodel data
 * of a reserved IP address.
 */
public class IPReservedDTO
{
    /**
     * No field is checked, so null is stored and returned as given.
     */
    private String    _ipAddr;
    private String    _ownerUrn;
    private String    _ipRangeGuid;
    private String    _netConfigGuid;
    private String    _hostname;

	
    /**
     * The hostname comes before the network configuration guid here, unlike the field order, so
     * callers must pass the last two arguments in this order.
     */
    public IPReservedDTO(String ipAddr, String ownerUrn,
            String ipRangeGuid, String hostname, String netConfigGuid)
    {
        this._ipAddr = ipAddr;
        this._ownerUrn = ownerUrn;
        this._ipRangeGuid = ipRangeGuid;
        this._hostname = hostname;
        this._netConfigGuid = netConfigGuid;

    }

    public String getIpAddress()
    {
        return _ipAddr;
    }

    public String getOwnerUrn()
    {
        return _ownerUrn;
    }

    public String getIpRangeGuid()
    {
        return _ipRangeGuid;
    }
    
    public String getNetConfigGuid()
    {
        return _netConfigGuid;
    }

    public String getHostname()
    {
        return _hostname;
    }
    
    /**
     * Each setter replaces one field in place and leaves the others unchanged.
     */
    public void setIpAddress(String ipAddr)
    {
        _ipAddr = ipAddr;
    }

    public void setOwnerUrn(String ownerUrn)
    {
        _ownerUrn = ownerUrn;
    }

    public void setIpRangeGuid(String guid)
    {
        _ipRangeGuid = guid;
    }
    public void setNetConfigGuid(String netConfigGuid)
    {
        _netConfigGuid = netConfigGuid;
    }
    
    public void setHostname(String hostname)
    {
        _hostname = hostname;
    }
}
