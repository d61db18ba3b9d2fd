/*
 * Exposes one network configuration to the rendering layer as a data object. The constructor turns
 * the state's gateway, DNS and IP range arrays into small row objects once. selectValue returns
 * the name, domain and subnet mask straight from the state, and wraps each list in an ArrayDataSet
 * whose rows answer "addr", or "firstAddr", "lastAddr" and "ipRange" for ranges. Copies made by
 * clone share the same state and arrays.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.admin.IPAddressRangeState;
import oracle.sysman.emgc.provision.admin.NetworkConfigurationState;

/**
 * The class that represents NetworkConfigurationState data bean that 
 * presentation layer manipulates to create new/edits network configuration.
 */
public class NetworkConfigurationData implements DataObject, Cloneable
{
    
    /**
     * Keys answered by selectValue; any other key gives null.
     */
    private static final String NET_CONFIG_NAME_KEY = "netConfigName";
    private static final String NET_DOMAIN_NAME_KEY = "netDomainName";
    private static final String NET_SUBNET_MASK_KEY = "netSubnetMask";
    private static final String NET_GATEWAY_ADDRS_KEY = "netGatewayAddrs";
    private static final String NET_DNS_ADDRS_KEY = "netDnsServers";
    private static final String NET_IP_ADDRESS_RANGES_KEY = "netIpAddrRanges";

    private NetworkConfigurationState _netConfigState = null;
    private GatewayAddress [] _gatewayAddrs = null;
    private DnsAddress [] _dnsAddrs = null;
    private IpAddrRange [] _ipAddrRanges = null;

    /**
     * With no state, every text key yields an empty string and every list key yields null.
     */
    public NetworkConfigurationData()
    {
        _netConfigState = null;
        _gatewayAddrs = null;
        _dnsAddrs = null;
        _ipAddrRanges = null;
    }
    
    /**
     * A null or empty source array leaves the matching field null, so selectValue returns null for
     * that list rather than an empty data set; a null state leaves all three lists null.
     */
    public NetworkConfigurationData(NetworkConfigurationState netConfigState)
    {
        _netConfigState = netConfigState;
        if (null != netConfigState)
        {
            String [] gateways = netConfigState.getGatewayAddresses();
            if ((null != gateways) && (gateways.length > 0))
            {
                _gatewayAddrs = new GatewayAddress [gateways.length];
                for (int i = 0; i < gateways.length; i++)
                {
                    _gatewayAddrs[i] = new GatewayAddress(gateways[i]);
                }                
            }
            String [] dnss = netConfigState.getDnsServerAddresses();
            if ((null != dnss) && (dnss.length > 0))
            {
                _dnsAddrs = new DnsAddress [dnss.length];
                for (int i = 0; i < dnss.length; i++)
                {
                    _dnsAddrs[i] = new DnsAddress(dnss[i]);
                }                
            }
            IPAddressRangeState[] ipAddrRangeStates = netConfigState.getIPAddressRanges();
            if ((null != ipAddrRangeStates) && (ipAddrRangeStates.length > 0))
            {
                _ipAddrRanges = new IpAddrRange [ipAddrRangeStates.length];
                for (int i = 0; i < ipAddrRangeStates.length; i++)
                {
                    // Each range keeps only its first and last address.
                    _ipAddrRanges[i] = new IpAddrRange(ipAddrRangeStates[i].getFirstAddress(),
                        ipAddrRangeStates[i].getLastAddress());
                }                
            }
        }
    }
    
    /**
     * Copies references only, so both objects share one state and the same row arrays.
     */
    public NetworkConfigurationData(NetworkConfigurationData other)
    {
        _netConfigState = other._netConfigState;
        _gatewayAddrs = other._gatewayAddrs;
        _dnsAddrs = other._dnsAddrs;
        _ipAddrRanges = other._ipAddrRanges;
    }
    
    @Override
    public Object clone()
    {
        return new NetworkConfigurationData(this);   
    }

    @Override
    public Object selectValue( RenderingContext rc, Object key ) {
        Object result   =   null;
        rc.getLocaleContext().getLocale();

        try {
            if( NET_CONFIG_NAME_KEY.equals( key )) {
                // Text keys fall back to an empty string when there is no state.
                result = (null == _netConfigState) ? "" : _netConfigState.getName();
            }
            else if (NET_DOMAIN_NAME_KEY.equals( key )) {
                result = (null == _netConfigState) ? "" : _netConfigState.getDomainName();
            }            
            else if (NET_SUBNET_MASK_KEY.equals( key )) {
                result = (null == _netConfigState) ? "" : _netConfigState.getSubnetMask();
            }            
            else if( NET_SUBNET_MASK_KEY.equals( key )) {
                result = (null == _netConfigState) ? "" : _netConfigState.getSubnetMask();
            }            
            else if( NET_GATEWAY_ADDRS_KEY.equals( key )) {
                // The array is wrapped anew on each read, and a null list stays null.
                result = (null == _gatewayAddrs) ? null : new ArrayDataSet(_gatewayAddrs); 
            }            
            else if( NET_DNS_ADDRS_KEY.equals( key )) {
                result = (null == _dnsAddrs) ? null : new ArrayDataSet(_dnsAddrs); 
            }            
            else if( NET_IP_ADDRESS_RANGES_KEY.equals( key )) {
                result = (null == _ipAddrRanges) ? null : new ArrayDataSet(_ipAddrRanges); 
            }            
        }
        catch( Exception err ) {
            // Errors are logged to the rendering context and null is returned.
            rc.getErrorLog().logError( err );
        }

        return result;
    }


    /**
     * One gateway row in a list; it answers only "addr", and other keys give null.
     */
    private static final class GatewayAddress implements DataObject
    {
    	private static final String ADDR_KEY = "addr";
    	
    	private final String _ipAddr;
    	
		public GatewayAddress(String ipAddr)
		{
			super();
			_ipAddr = ipAddr;
		}
		@Override
		public Object selectValue(RenderingContext rc, Object key)
		{
			Object result = null;
			
			try
			{
				if (ADDR_KEY.equals(key))
				{
					result = _ipAddr;
				}
			}
			catch (Exception err)
			{
				rc.getErrorLog().logError(err);
			}
			
			return result;
		}    	

    }

    /**
     * Same shape as the gateway row, holding one DNS server address.
     */
    private static final class DnsAddress implements DataObject
    {
    	private static final String ADDR_KEY = "addr";
    	
    	private final String _ipAddr;
    	
		public DnsAddress(String ipAddr)
		{
			super();
			_ipAddr = ipAddr;
		}
		@Override
		public Object selectValue(RenderingContext rc, Object key)
		{
			Object result = null;
			
			try
			{
				if (ADDR_KEY.equals(key))
				{
					result = _ipAddr;
				}
			}
			catch (Exception err)
			{
				rc.getErrorLog().logError(err);
			}
			
			return result;
		}    	
    }
    
    /**
     * One range row, giving both ends separately or joined as "first-last" under "ipRange": ends
     * "a" and "b" give "a-b", and a null end appears as the text "null" through string
     * concatenation.
     */
    private static final class IpAddrRange implements DataObject
    {
    	private static final String FIRST_ADDR_KEY = "firstAddr";
        private static final String LAST_ADDR_KEY = "lastAddr";
        private static final String RANGE_KEY = "ipRange";
    	
    	private final String _firstAddr;
    	private final String _lastAddr;
    	
		public IpAddrRange(String firstAddr, String lastAddr)
		{
			super();
			_firstAddr = firstAddr;
			_lastAddr = lastAddr;
		}
		@Override
		public Object selectValue(RenderingContext rc, Object key)
		{
			Object result = null;
			
			try
			{
				if (FIRST_ADDR_KEY.equals(key))
				{
					result = _firstAddr;
				}
				else if (LAST_ADDR_KEY.equals(key))
				{
					result = _lastAddr;
				}
				else if (RANGE_KEY.equals(key))
				{
					result = _firstAddr + "-" + _lastAddr;
				}
			}
			catch (Exception err)
			{
				rc.getErrorLog().logError(err);
			}
			
			return result;
		}    	
    }
    
}
