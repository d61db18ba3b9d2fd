package oracle.sysman.emgc.provision.impl.admin;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnFactory;
import oracle.sysman.emgc.provision.UrnRsrc;

/**
 * This class is a factory for constructing types of instances of classes that extend {@link oracle.sysman.emgc.provision.URN}.
 */
public class AdminUrnFactory implements UrnFactory
{
    
    /** Default constructor */
    private AdminUrnFactory() { }
    
    /** The single instance of {@link AdminUrnFactory}. */
    private static final AdminUrnFactory INSTANCE = new AdminUrnFactory();
    
    /**
     * Returns the singleton of {@link AdminUrnFactory}.
     * 
     * @return The instance
     */
    public static final AdminUrnFactory getInstance() { return INSTANCE; }
    
    /**
     * Creates a new {@link BootServerUrn}.
     * 
     * @param guid The guid
     * @return The URN
     * @throws UrnException if the URN could not be created
     */
    public static final BootServerUrn newBootServerUrn(String guid)
    throws UrnException
    { return new BootServerUrn(guid); }
    /**
     * Creates a new {@link DhcpServerUrn}.
     * 
     * @param guid The guid
     * @return The URN
     * @throws UrnException if the URN could not be created
     */
    public static final DhcpServerUrn newDhcpServerUrn(String guid)
    throws UrnException
    { return new DhcpServerUrn(guid); }
    /**
     * Creates a new {@link DefaultImageUrn}.
     * 
     * @param guid The guid
     * @return The URN
     * @throws UrnException if the URN could not be created
     */
    public static final DefaultImageUrn newDefaultImageUrn(String guid)
    throws UrnException
    { return new DefaultImageUrn(guid); }
    /**
     * Creates a new {@link RpmRepositoryUrn}.
     * 
     * @param guid The guid
     * @return The URN
     * @throws UrnException if the URN could not be created
     */
    public static final RpmRepositoryUrn newRpmRepositoryUrn(String guid)
    throws UrnException
    { return new RpmRepositoryUrn(guid); }
    /**
     * Creates a new {@link NetworkConfigurationUrn}.
     * 
     * @param guid The guid
     * @return The URN
     * @throws UrnException if the URN could not be created
     */
    public static final NetworkConfigurationUrn newNetworkConfigurationUrn(String guid)
    throws UrnException
    { return new NetworkConfigurationUrn(guid); }
    /**
     * Creates a new {@link IPAddressRangeUrn}.
     * 
     * @param guid The guid
     * @return The URN
     * @throws UrnException if the URN could not be created
     */
    public static final IPAddressRangeUrn newIPAddressRangeUrn(String guid)
    throws UrnException
    { return new IPAddressRangeUrn(guid); }

    /**
     * @see oracle.sysman.emgc.provision.UrnFactory#fromFields(oracle.sysman.emgc.provision.UrnRsrc, java.lang.String[])
     */
    @Override
    public URN fromFields(final UrnRsrc urnType, final String[] fields)
    throws UrnException
    {
        // Dispatches on the URN type; each branch must match a type handled in fromGuid, or a URN
        // written by one path cannot be read back by the other. An unknown or null type falls
        // through to an UrnException that names the type field and the rejected value.
        if(UrnRsrc.URN_BOOT_SERVER_TYPE.equals(urnType))
            return new BootServerUrn(fields);
        else if(UrnRsrc.URN_DHCP_SERVER_TYPE.equals(urnType))
            return new DhcpServerUrn(fields);
        else if(UrnRsrc.URN_DEFAULT_IMAGE_TYPE.equals(urnType))
            return new DefaultImageUrn(fields);
        else if(UrnRsrc.URN_RPM_REPOSITORY_TYPE.equals(urnType))
            return new RpmRepositoryUrn(fields);
        else if(UrnRsrc.URN_NETWORK_CONFIGURATION_TYPE.equals(urnType))
            return new NetworkConfigurationUrn(fields);
        else if(UrnRsrc.URN_IP_RANGE_TYPE.equals(urnType))
            return new IPAddressRangeUrn(fields);
        else throw new UrnException(
            ProvisionRsrc.ERR_INVALID_FIELD_VALUE,
            new Object[] { URN.URN_TYPE_FIELD, urnType }
        );
    }

    /**
     * @see oracle.sysman.emgc.provision.UrnFactory#fromGuid(oracle.sysman.emgc.provision.UrnRsrc, java.lang.String)
     */
    @Override
    public URN fromGuid(final UrnRsrc urnType, final String guid) throws UrnException
    {
        // Mirrors fromFields branch for branch, but builds from a single guid. Adding a URN type
        // means adding a branch here, in fromFields and a static newXxxUrn method, or this factory
        // rejects the new type with an UrnException.
        if(UrnRsrc.URN_BOOT_SERVER_TYPE.equals(urnType))
            return new BootServerUrn(guid);
        else if(UrnRsrc.URN_DHCP_SERVER_TYPE.equals(urnType))
            return new DhcpServerUrn(guid);
        else if(UrnRsrc.URN_DEFAULT_IMAGE_TYPE.equals(urnType))
            return new DefaultImageUrn(guid);
        else if(UrnRsrc.URN_RPM_REPOSITORY_TYPE.equals(urnType))
            return new RpmRepositoryUrn(guid);
        else if(UrnRsrc.URN_NETWORK_CONFIGURATION_TYPE.equals(urnType))
            return new NetworkConfigurationUrn(guid);
        else if(UrnRsrc.URN_IP_RANGE_TYPE.equals(urnType))
            return new IPAddressRangeUrn(guid);
        else throw new UrnException(
            ProvisionRsrc.ERR_INVALID_FIELD_VALUE,
            new Object[] { URN.URN_TYPE_FIELD, urnType }
        );
    }
}
