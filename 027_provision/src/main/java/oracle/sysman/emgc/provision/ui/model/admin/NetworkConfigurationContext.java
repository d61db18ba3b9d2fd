package oracle.sysman.emgc.provision.ui.model.admin;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManager;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.admin.AdminUpdateConflictException;
import oracle.sysman.emgc.provision.admin.IPAddressRangeState;
import oracle.sysman.emgc.provision.admin.NetworkConfigurationState;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * This is the page context for the Add, Edit and Delete pages for network
 * configurations.
 */
public class NetworkConfigurationContext extends AbstractPageContext {

	/**
	 * One shared factory serves every button handler; each handler asks it for an AdminManager
	 * only when it needs one.
	 */
	private static final AdminManagerFactory ADMIN_FACTORY =
		AdminManagerFactory.getInstance();

	/** the key used for getting the administration data object */
	private static final String ADMIN_DATA_KEY = "AdminData";
	/** purpose key String */
	private static final String PURPOSE_KEY = "purpose";

	// The name of the FORM for the properties tab
	private static final String PROPERTIES_FORM_NAME = "propertiesForm";
	// keys used for retrieving the localized resources
	private static final String INSTRUCTION_EDIT_KEY = "instructionEdit";
	private static final String INSTRUCTION_DELETE_KEY = "instructionDelete";
	private static final String INSTRUCTION_ADD_KEY = "instructionAdd";
	private static final String INSTRUCTION_VIEW_KEY = "instructionView";

	// Keys for non-table fields
	private static final String NET_CONFIG_NAME_KEY = "netConfigName";
	private static final String NET_DOMAIN_NAME_KEY = "netDomainName";
	private static final String NET_SUBNET_MASK_KEY = "netSubnetMask";
	private static final String NET_GATEWAY_ADDRS_KEY = "netGatewayAddrs";
	private static final String NET_DNS_ADDRS_KEY = "netDnsServers";

	private static final String NET_CONFIG_NAME_STR_KEY = "netConfigNameStr";
	private static final String NET_DOMAIN_NAME_STR_KEY = "netDomainNameStr";
	private static final String NET_SUBNET_MASK_STR_KEY = "netSubnetMaskStr";
	private static final String NET_GATEWAY_ADDRS_STR_KEY = "netGatewayAddrsStr";
	private static final String NET_DNS_ADDRS_STR_KEY = "netDnsServersStr";

	// Keys for tables
	/** the key for the table of Single IP addresses data */
	private static final String NET_SINGLE_IP_ADDRESS_TABLE_DATA_KEY = "tableIpAddresses";
	/** the key for the table of IP address range data */
	private static final String NET_IP_ADDRESS_RANGES_TABLE_DATA_KEY = "tableIpRanges";
	/** the key for the table index of the single ip address table */
	private static final String NET_SINGLE_IP_ADDRESS_TABLE_INDEX_KEY = "indexIPAddressesTable";
	/** the key for the table index of the network ip address table */
	private static final String NET_IP_ADDRESS_RANGES_TABLE_INDEX_KEY = "indexIPAddressRangesTable";
	/** disabled the single ip address table */
	private static final String NET_SINGLE_IP_ADDRESS_SEL_DISABLE_KEY = "disabledIPAddressesTable";
	/** disabled network ip address range table */
	private static final String NET_IP_ADDRESS_RANGES_SEL_DISABLE_KEY = "disabledIPAddressRangesTable";
	/** the key for the choices for the user visible states */
	private static final String NET_USER_RANGE_STATE_CHOICES_KEY = "stateChoices";

	// Keys for the entry fields
	/** entry key for the net config name */
	private static final String NET_CONFIG_NAME_ENTRY_KEY = "netConfigNameEntry";
	/** entry key for the net config domain name */
	private static final String NET_DOMAIN_NAME_ENTRY_KEY = "netDomainNameEntry";
	/** entry key for the net config subnet mask name */
	private static final String NET_SUBNET_MASK_ENTRY_KEY = "netSubnetMaskEntry";
	/** entry key for the net config gateway addresses name */
	private static final String NET_GATEWAY_ADDRS_ENTRY_KEY = "netGatewayAddrsEntry";
	/** entry key for the net config dns addresses name */
	private static final String NET_DNS_ADDRS_ENTRY_KEY = "netDnsServersEntry";

	/** entry key for the net config hostname pattern */
	private static final String NET_HOSTNAME_PATTERN_ENTRY_KEY = "netHostPatternEntry";
	/** entry key for the net config IP address range (first, last, val) */
	private static final String NET_IP_ADDRESS_RANGES_ENTRY_KEY = "netIpAddrRangesEntry";

	// constants used for the state field of a range
	/** Constant for string used to define the "inactive" state for a range */
	private static final String NET_RANGE_INACTIVE_STATE = "inactive";
	/** Constant for string used to define the "ready" state for a range */
	private static final String NET_RANGE_READY_STATE = "ready";
	/** Constant for string used to define the "in-use" state for a range */
	private static final String NET_RANGE_IN_USE_STATE = "in-use";

	// Keys for the column headers for the component tables
	/** key for IP addresses table */
	private static final String NET_SINGLE_IP_ADDRESS_TABLE_NAME_KEY = "IPAddressesTable";

	/** key for IP address range table */
	private static final String NET_IP_ADDRESS_RANGE_TABLE_NAME_KEY = "IPAddressRangesTable";
	/** key for IP Address table hostname column */
	private static final String NET_IP_ADDR_HOSTNAME_COL_KEY = "HostName";
	/** key for IP Address table IP address column */
	private static final String NET_IP_ADDR_VAL_COL_KEY = "IpAddressName";
	/** key for IP Address table state column */
	private static final String NET_IP_ADDR_STATE_COL_KEY = "stateChoicesName";

	/** key for IP address range table hostname pattern column */
	private static final String NET_IP_RANGE_HOST_PATTERN_COL_KEY = "IpRangeHostPattern";
	/** key for IP address range table starting ip address column */
	private static final String NET_IP_RANGE_FIRST_ADDR_COL_KEY = "firstAddrName";
	/** key for IP address range table ending ip address column */
	private static final String NET_IP_RANGE_LAST_ADDR_COL_KEY = "lastAddrName";
	/** key for IP address range table starting value column */
	private static final String NET_IP_RANGE_START_VAL_COL_KEY = "startValueName";
	/** key for form name column */
	private static final String FORM_NAME_KEY = "formName";

	/** the Yes button */
	public static final AbstractPageButton YES_BUTTON = new YesButton();
	/** the No button */
	public static final AbstractPageButton NO_BUTTON = new NoButton();
	/** the OK button */
	public static final AbstractPageButton OK_BUTTON = new OkButton();
	/** the Edit button */
	public static final AbstractPageButton EDIT_BUTTON = new EditButton();
	/** The Cancel button */
	public static final AbstractPageButton NET_CANCEL_BUTTON = new CancelButton();
	/** the buttons for any confirmation page */
	private static final AbstractPageButton[] CONFIRM_PAGE_BUTTONS =
		new AbstractPageButton[] { NO_BUTTON, YES_BUTTON };
	/** the buttons for the page */
	private static final AbstractPageButton[] PAGE_BUTTONS =
		new AbstractPageButton[] { NET_CANCEL_BUTTON, OK_BUTTON };
	/** the buttons for the view network configuration page */
	private static final AbstractPageButton[] VIEW_PAGE_BUTTONS =
		new AbstractPageButton[] { EDIT_BUTTON, OK_BUTTON };

	/** the network configuration state represented by the page being shown */
	NetworkConfigurationState _netConfigState;

	/** the update conflict exception from teh last update */
	AdminUpdateConflictException _override;

	/** the administration data for use in redrawing the parent page */
	private AdminData _adminData;

	/** the purpose of the page being created */
	private String _purpose;

	/** the gateway addresses for the object represented by the page */
	private GatewayAddress[] _gatewayAddrs = null;

	/** the dns server addresses for the object represented by the page */
	private DnsAddress[] _dnsAddrs = null;

	/** the list of ip address ranges for the object represented by the page */
	private ArrayList _ipAddrRangeList = null;
	/** the list of individual ip addresses for the object represented by the page */
	private ArrayList _ipAddrList = null;

	/** boolean value deciding to display "remove" for the ip address table */
	private boolean _displayRemoveIpAddr = false;
	/** boolean value deciding to display "add" for the ip address table */
	private boolean _displayAddIpAddr = true;

	/** boolean value deciding to display "remove" for the ip address range table */
	private boolean _displayRemoveIpAddrRange = false;
	/** boolean value deciding to display "add" for the ip address range table */
	private boolean _displayAddIpAddrRange = true;

	/** index of the selected IP address row */
	private int _indexIpAddr = 0;
	/** index of the selected IP address range row */
	private int _indexIpAddrRange = 0;

	/**
	 * The *Str fields hold the raw text shown in, or last typed into, the form. They are kept
	 * apart from _netConfigState so that invalid input can be redisplayed without touching the
	 * state object.
	 */
	private String _netConfigNameStr = null;
	/** our domain name string */
    private String _domainNameStr = null;
	/** our subnet mask string */
    private String _subnetMaskStr = null;
	/** our gateway addresses string */
    private String _gatewayAddrsStr = null;
	/** our dns addresses string */
    private String _dnsAddrsStr = null;

	/**
	 * Constructor
	 *
	 * @param opType
	 *            the type of operation for this page
	 * @param netConfigState
	 *            the current network configuration value
	 *            there is one edit or view
	 * @param adminData
	 *            the object representing the data for the hosting control page which may need to be updated after a
	 *            change
	 * @param purpose
	 * 				the purpose of the page
	 */
	public NetworkConfigurationContext( CreateEditViewType opType,
										NetworkConfigurationState netConfigState,
										AdminData adminData,
										String purpose ) {
		// The page title, button set and page mode are all picked from opType. DELETE gets the
		// No/Yes confirmation buttons and the "confirmation" mode. VIEW gets Edit/OK. ADD and EDIT
		// get Cancel/OK. Any other type falls through to the confirmation title.
		super( PROPERTIES_FORM_NAME, opType,
		       (CreateEditViewType.EDIT.equals( opType ) ? AdminModelRsrc.LBL_EDIT_NET_CONFIG_PAGE
		                                                 : (CreateEditViewType.ADD.equals( opType )
		                                                    ? AdminModelRsrc.LBL_ADD_NET_CONFIG_PAGE
		                                                    : (CreateEditViewType.VIEW.equals( opType )
		                                                       ? AdminModelRsrc.LBL_VIEW_NET_CONFIG_PAGE
		                                                       : AdminModelRsrc.LBL_CONFIRMATION_PAGE))),
		       (CreateEditViewType.DELETE.equals( opType )
		        ? CONFIRM_PAGE_BUTTONS
		        : (CreateEditViewType.VIEW.equals( opType ) ? VIEW_PAGE_BUTTONS : PAGE_BUTTONS)),
		       (CreateEditViewType.DELETE.equals( opType ) ? "confirmation" : "none" ) );

		// A null state means a new configuration. Only the two table lists are created then, so
		// the add/remove methods and saveFormInfo can still use them without null checks.
		_netConfigState = netConfigState;
		if( null != netConfigState ) {
			String[] gateways = netConfigState.getGatewayAddresses();
			// The gateway string becomes "" even when the state has no gateways. The DNS string
			// below stays null in that case, so the two text fields can differ on empty input.
			_gatewayAddrsStr = "";
			if( (null != gateways) && (gateways.length > 0) ) {
				_gatewayAddrs = new GatewayAddress[gateways.length];
				for( int i = 0; i < gateways.length; i++ ) {
					_gatewayAddrs[i] = new GatewayAddress( gateways[i] );
					_gatewayAddrsStr = _gatewayAddrsStr + gateways[i] + ";" ;
				}
			}

			String[] dnss = netConfigState.getDnsServerAddresses();
			if( (null != dnss) && (dnss.length > 0) ) {
				// Here the string is reset only when there is at least one DNS server. With none,
				// _dnsAddrsStr keeps its field default of null.
				_dnsAddrsStr = "";
				_dnsAddrs = new DnsAddress[dnss.length];
				for( int i = 0; i < dnss.length; i++ ) {
					_dnsAddrs[i] = new DnsAddress( dnss[i] );
					_dnsAddrsStr = _dnsAddrsStr + dnss[i] + ";" ;
				}
			}

			_ipAddrRangeList = new ArrayList();
			_ipAddrList = new ArrayList();
			IPAddressRangeState[] ipAddrRangeStates =
				netConfigState.getIPAddressRanges();
			if( (null != ipAddrRangeStates) && (ipAddrRangeStates.length > 0) ) {
				// Stored state strings map to the enum. Anything other than "in-use" or "ready",
				// including null, becomes INACTIVE.
				IPAddressRangeUseState addrState = null;
				for( int i = 0; i < ipAddrRangeStates.length; i++ ) {
					if( NET_RANGE_IN_USE_STATE.equals( ipAddrRangeStates[i].getState() ) ) {
						addrState = IPAddressRangeUseState.IN_USE_STATE;
					} else if( NET_RANGE_READY_STATE.equals( ipAddrRangeStates[i].getState() ) ) {
						addrState = IPAddressRangeUseState.READY_STATE;
					} else {
						addrState = IPAddressRangeUseState.INACTIVE_STATE;
					}
					// a negative starting value marks a single IP address
					if( ipAddrRangeStates[i].getStartingValue() < 0 ) {
						// The original IPAddressRangeState is kept on the row so a later save
						// updates that same object instead of creating a new one.
						_ipAddrList.add( new SingleIPAddress( ipAddrRangeStates[i].getFirstAddress(),
						                                      ipAddrRangeStates[i].getHostnamePattern(),
						                                      addrState, ipAddrRangeStates[i] ) );

					} else {
						_ipAddrRangeList.add( new IPAddrRange( ipAddrRangeStates[i].getFirstAddress(),
						                                       ipAddrRangeStates[i].getLastAddress(),
						                                       ipAddrRangeStates[i].getStartingValue(),
						                                       ipAddrRangeStates[i].getHostnamePattern(),
						                                       addrState, ipAddrRangeStates[i] ) );
					}

					// These checks run on every pass through the loop. Once a list gets its first
					// entry, its remove control is switched on and stays on.
					if( !_ipAddrList.isEmpty() ) {
						_displayRemoveIpAddr = true;
					}

					if( !_ipAddrRangeList.isEmpty() ) {
						_displayRemoveIpAddrRange = true;
					}
				}

			}
			
			// The text fields start from the state's current values. Gateway and DNS were already
			// filled above from the address arrays.
			_netConfigNameStr = netConfigState.getName();
			_domainNameStr = netConfigState.getDomainName();
			_subnetMaskStr = netConfigState.getSubnetMask();

		} else {
			// These lists must never be null. addIPAddress, addIPAddressRange and saveFormInfo
			// call methods on them directly.
			_ipAddrRangeList = new ArrayList();
			_ipAddrList = new ArrayList();
		}
		// Each new context starts with no recorded update conflict.
		_override = null;
		_adminData = adminData;
		_purpose = purpose;
	}

	/**
	 * Copy constructor, constructs a copy of the provided object
	 *
	 * @param other
	 */
	public NetworkConfigurationContext( NetworkConfigurationContext other ) {
		// This is a shallow copy. The address arrays, both row lists, the state and the admin data
		// are shared with other, so list edits made through the clone are visible in the original.
		super( other );
		_netConfigState = other._netConfigState;
		_gatewayAddrs = other._gatewayAddrs;
		_dnsAddrs = other._dnsAddrs;
		_ipAddrRangeList = other._ipAddrRangeList;
		_ipAddrList = other._ipAddrList;
		_displayRemoveIpAddr = other._displayRemoveIpAddr;
		_displayRemoveIpAddrRange = other._displayRemoveIpAddrRange;
		_displayAddIpAddr = other._displayAddIpAddr;
		_displayAddIpAddrRange = other._displayAddIpAddrRange;
		_indexIpAddr = other._indexIpAddr;
		_indexIpAddrRange = other._indexIpAddrRange;
		_netConfigNameStr = other._netConfigNameStr;
		_domainNameStr = other._domainNameStr;
		_subnetMaskStr = other._subnetMaskStr;
		_gatewayAddrsStr = other._gatewayAddrsStr;
		_dnsAddrsStr = other._dnsAddrsStr;
		_override = other._override;
		_adminData = other._adminData;
		_purpose = other._purpose;
	}

	/**
	 * Returns a clone of this object.
	 *
	 * @return A clone of this object.
	 */
	@Override
	public final Object clone() {
		// Cloning goes through the copy constructor, so it carries the same sharing of lists and
		// state.
		return new NetworkConfigurationContext( this );
	}


	// -------------------------------------------------------------------------
	// Property Getters
	// -------------------------------------------------------------------------

	/**
	 * Getter method for netConfigState
	 *
	 * @return netConfigState NetworkConfigurationState
	 */
	public NetworkConfigurationState getNetConfigState() {
		// Returns null when the page was built for adding a new configuration.
		return _netConfigState;
	}

	/**
	 * Returns the update conflict exception from the last attempted update of
	 * the resource for this context.
	 * 
	 * @return the update conflict exception or null
	 */
	public AdminUpdateConflictException getConflictException() {
		// The field is never set by the constructors, only through setConflictException.
		return _override;
	}

	/**
	 * Returns the administrative data for the hosting page
	 * 
	 * @return the administrative data
	 */
	public AdminData getAdminData() {
		return _adminData;
	}

	/**
	 * Returns the purpose String of this object
	 * @return
	 * 		the purpose of the called for this page
	 */
	public String getPurpose() {
		return _purpose;
	}

	/**
	 * Returns a list of all of the individual IP addresses configured to the network configuration
	 * @return
	 * 		a list of all individual IP addresses for the network configuration
	 */
	public ArrayList getIpAddrList() {
		// Returns the live list, not a copy; callers that change it change this context's table.
		return _ipAddrList;
	}

	/**
	 * Returns a list of all of the IP address ranges configured to the network configuration
	 * @return
	 * 		a list of all IP address ranges for the network configuration
	 */
	public ArrayList getIpAddrRangeList() {
		// Returns the live list, not a copy.
		return _ipAddrRangeList;
	}

	/**
	 * Returns value noting whether the remove operation is allowed for any of the IP addresses
	 * @return
	 * 		true if removal is possible on implicit IP addresses
	 * 		false if no removals of IP addresses are allowed
	 */
	public boolean getDisplayRemoveIpAddr() {
		// The table's selection is disabled whenever this is false (see selectValue).
		return _displayRemoveIpAddr;
	}

	/**
	 * Returns value noting whether the remove operation is allowed any of the IP address ranges
	 * @return
	 * 		true if removal is possible on implicit IP addresses
	 * 		false if no removals of IP addresses are allowed
	 */
	public boolean getDisplayRemoveIpAddrRange() {
		return _displayRemoveIpAddrRange;
	}

	/**
	 * Returns value noting whether the add operation is allowed for any of the IP addresses
	 * @return
	 * 		true if addition is possible on implicit IP addresses
	 * 		false if no additions of IP addresses are allowed
	 */
	public boolean getDisplayAddIpAddr() {
		return _displayAddIpAddr;
	}

	/**
	 * Returns value noting whether the add operation is allowed any of the IP address ranges
	 * @return
	 * 		true if addition is possible on implicit IP addresses
	 * 		false if no additions of IP addresses are allowed
	 */
	public boolean getDisplayAddIpAddrRange() {
		return _displayAddIpAddrRange;
	}

	/**
	 * Returns the currently select index for the IP address table
	 * @return index
	 * 		the currently selected index for IP address table.
	 */
	public int getIndexIpAddr() {
		return _indexIpAddr;
	}

	/**
	 * Returns the currently select index for the IP address range table
	 * @return index
	 * 		the currently selected index for IP address range table.
	 */
	public int getIndexIpAddrRange() {
		return _indexIpAddrRange;
	}

	// -------------------------------------------------------------------------
	// Property Setters
	// -------------------------------------------------------------------------

	/**
	 * Setter method for the override exception in the last update on the
	 * resource for the current page
	 * 
	 * @param e
	 *            the most recent update conflict exception
	 */
	public void setConflictException( AdminUpdateConflictException e ) {
		// Only stores the exception; nothing in this class reads it except the getter.
		_override = e;
	}

	/**
	 * Setter method
	 *
	 * @param netConfigState
	 *            NetworkConfigurationState
	 */
	public void setNetConfigState( NetworkConfigurationState netConfigState ) {
		// Does not rebuild the address arrays, row lists or text fields from the new state; they
		// keep describing the previous one.
		_netConfigState = netConfigState;
	}
	
	/**
	 * Stter method for name
	 * @param name String
	 */
	public void setNetConfigName( String name ){
		_netConfigNameStr = name;
	}
	
	/** 
	 * Setter method for domain name
	 * @param domainName String
	 */
	public void setDomainName( String domainName ){
		_domainNameStr = domainName;
	}
	
	/** 
	 * Setter method for subnet mask
	 * @param mask String
	 */
	public void setSubnetMask( String mask ){
		_subnetMaskStr = mask;
	}

	/** 
	 * Set method for gateway addrs
	 * @param gateways String
	 */
	public void setGatewayAddrs( String gateways ){
		_gatewayAddrsStr = gateways;
	}

	/** 
	 * Set method for dns Addrs
	 * @param dns String
	 */
	public void setDnsServers( String dns ){
		_dnsAddrsStr = dns;
	}

	/**
	 * Setter method
	 *
	 * @param ipAddrList
	 *            ArrayList
	 */
	public void setIpAddrList( ArrayList ipAddrList ) {
		// The selection index and remove flag are not adjusted to the new list.
		_ipAddrList = ipAddrList;
	}

	/**
	 * Setter method for ipAddresssRangeList
	 *
	 * @param ipAddrRangeList
	 *            ArrayList
	 */
	public void setIpAddrRangeList( ArrayList ipAddrRangeList ) {
		// The selection index and remove flag are not adjusted to the new list.
		_ipAddrRangeList = ipAddrRangeList;
	}

	/**
	 * Setter method for displayRemoveIpAddr
	 *
	 * @param displayRemoveIpAddr
	 *            boolean
	 */
	public void setDisplayRemoveIpAddr( boolean displayRemoveIpAddr ) {
		_displayRemoveIpAddr = displayRemoveIpAddr;
	}

	/**
	 * Sets the boolean representing the allowance of the operation to remove an address range from the table
	 * @param displayRemoveIpAddrRange
	 * 		true if removal IP address ranges is allowed
	 * 		false if removal of IP address ranges is not allowed
	 */
	public void setDisplayRemoveIpAddrRange( boolean displayRemoveIpAddrRange ) {
		_displayRemoveIpAddrRange = displayRemoveIpAddrRange;
	}

	/**
	 * Sets the boolean representing the allowance of the operation to add a new IP address to the table
	 * @param displayAddIpAddr
	 * 		true if adding a new IP address is allowed
	 * 		false if adding a new IP address is not allowed
	 */
	public void setDisplayAddIpAddr( boolean displayAddIpAddr ) {
		_displayAddIpAddr = displayAddIpAddr;
	}

	/**
	 * Sets the boolean representing the allowance of the operation to add a new IP address range to the table
	 * @param displayAddIpAddrRange
	 * 		true if adding a new IP address range is allowed
	 * 		false if adding a new IP address range is not allowed
	 */
	public void setDisplayAddIpAddrRange( boolean displayAddIpAddrRange ) {
		_displayAddIpAddrRange = displayAddIpAddrRange;
	}

	/**
	 * Sets the current selected row of the IP address table
	 * @param indexIpAddr
	 * 		the given index or the selected row
	 */
	public void setIndexIpAddr( int indexIpAddr ) {
		_indexIpAddr = indexIpAddr;
	}

	/**
	 * Setter method for indexIpAddrRange
	 * @param indexIpAddrRange
	 * 		sets the current selected row of the IP address range table
	 */
	public void setIndexIpAddrRange( int indexIpAddrRange ) {
		_indexIpAddrRange = indexIpAddrRange;
	}

	/**
	 * Part of the DataObject interface
	 *
	 * @param rc
	 *            the context against which this select is being done.
	 * @param key
	 *            the name of the property to obtain
	 * @return the value for the named property, or null if the property is not
	 *         available.
	 */
	@Override
	public Object selectValue( RenderingContext rc, Object key ) {
		// Any exception is logged and the method returns null, so a failing key renders as an
		// empty value instead of breaking the page.
		Object result = null;
		// The locale is only used for the remove instruction text further down.
		Locale locale = rc.getLocaleContext().getLocale();
		try {
			if( NET_CONFIG_NAME_KEY.equals( key ) ) {
				// The non-Str keys read from the state object and fall back to "" for a new
				// configuration. The *_STR keys below read the form text instead.
				result =
					(null == _netConfigState) ? "" : _netConfigState.getName();
			} else if( NET_DOMAIN_NAME_KEY.equals( key ) ) {
				result =
					(null == _netConfigState) ? "" : _netConfigState.getDomainName();
			} else if( NET_SUBNET_MASK_KEY.equals( key ) ) {
				result =
					(null == _netConfigState) ? ""
					                          : _netConfigState.getSubnetMask();
			} else if( NET_GATEWAY_ADDRS_KEY.equals( key ) ) {
				// Gateway and DNS tables give null, not an empty data set, when there are no
				// addresses.
				result =
					(null == _gatewayAddrs) ? null
					                        : new ArrayDataSet( _gatewayAddrs );
			} else if( NET_DNS_ADDRS_KEY.equals( key ) ) {
				result =
					(null == _dnsAddrs) ? null : new ArrayDataSet( _dnsAddrs );
			} else if (NET_CONFIG_NAME_STR_KEY.equals( key )){
				result = _netConfigNameStr;
			} else if (NET_DOMAIN_NAME_STR_KEY.equals( key )){
				result = _domainNameStr;
			} else if (NET_SUBNET_MASK_STR_KEY.equals( key )){
				result = _subnetMaskStr;
			} else if (NET_GATEWAY_ADDRS_STR_KEY.equals( key )){
				result = _gatewayAddrsStr;
			} else if (NET_DNS_ADDRS_STR_KEY.equals( key )){
				result = _dnsAddrsStr;
			} else if( NET_SINGLE_IP_ADDRESS_TABLE_DATA_KEY.equals( key ) ) {
				// An empty list is reported as null so the table renders with no rows.
				if ( (null != _ipAddrList) && ( !_ipAddrList.isEmpty() )){
					result = (SingleIPAddress [])  _ipAddrList.toArray(new SingleIPAddress[0]);
				} else {
					result = null;
				}
			} else if( NET_IP_ADDRESS_RANGES_TABLE_DATA_KEY.equals( key ) ) {
				if ( (null != _ipAddrRangeList) && (!_ipAddrRangeList.isEmpty()) ){
					result = (IPAddrRange [])  _ipAddrRangeList.toArray(new IPAddrRange[0]);
				} else {
					result = null;
				}
			} else if( NET_SINGLE_IP_ADDRESS_TABLE_INDEX_KEY.equals( key ) ) {
				// The index is boxed for the UI framework; it is not checked against the list
				// size.
				result = new Integer( _indexIpAddr );
			} else if( NET_IP_ADDRESS_RANGES_TABLE_INDEX_KEY.equals( key ) ) {
				result = new Integer( _indexIpAddrRange );
			} else if( NET_SINGLE_IP_ADDRESS_SEL_DISABLE_KEY.equals( key ) ) {
				// The key asks whether selection is disabled, so it is the inverse of the remove
				// flag. An empty table has its selection disabled.
				result = new Boolean( !_displayRemoveIpAddr );
			} else if( NET_IP_ADDRESS_RANGES_SEL_DISABLE_KEY.equals( key ) ) {
				result = new Boolean( !_displayRemoveIpAddrRange );
			} else if( NET_USER_RANGE_STATE_CHOICES_KEY.equals( key ) ) {
	            // The choices come from the enum's user-visible options; saveFormInfo matches
	            // submitted values against their localized labels.
	            result = IPAddressRangeUseState.getUserStateOptions();
	        } else if( PURPOSE_KEY.equals( key ) ) {
	            result = _purpose;
			} else if( ADMIN_DATA_KEY.equals( key ) ) {
				result = _adminData;
			} else if (FORM_NAME_KEY.equals( key )) {
				result = PROPERTIES_FORM_NAME;
			} else if( "LBL_InstrRemoveNetConfig".equals( key ) ) {
				Object[] args = new Object[1];
				args[0] = _netConfigState.getName();
				result =
						AdminModelRsrc.LBL_ADMIN_INSTR_REMOVE_NET_CONFIG.localize(
								locale, args );
	        }  else {
    			// Unknown keys are passed to the base page context.
    			result = super.selectValue( rc, key );
	        }
		} catch( Exception err ) {
			rc.getErrorLog().logError( err );
		}
		return result;
	}

	/**
	 * refreshes the all of the data displayed on the host page.
	 *
	 * @param pageInfo
	 */
	public void refreshDisplayData( PageInfo pageInfo ) {
		// refresh the administrative data
		getAdminData().refreshData();
		pageInfo.getServletRequest().setAttribute( ADMIN_DATA_KEY,
		                                           getAdminData() );
	}
	
	/**
	 * Adds a row to the IP address table
	 */
	public void addIPAddress() {
		// The new row starts empty. saveFormInfo fills it from the submitted form by position.
		_ipAddrList.add( new SingleIPAddress() );
		_displayRemoveIpAddr = true;
	}

	/**
	 * Adds a row to the IP address range table
	 */
	public void addIPAddressRange() {
		// The new row starts empty and is filled by saveFormInfo; its starting value must end up
		// non-negative to pass validation.
		_ipAddrRangeList.add( new IPAddrRange() );
		_displayRemoveIpAddrRange = true;
	}

	/**
	 * Removes the selected row from the IP addresses table
	 * @param pos
	 * 		the row to be removed marked by the index
	 */
	public int removeIPAddress( int pos ) {
		// Returns 1 on success. Returns -1 when pos is out of range, in which case the list is
		// left unchanged.
		try {
			_ipAddrList.remove( pos );
			// Remove is switched off only when the table becomes empty. The selected index is not
			// adjusted here.
			if( _ipAddrList.isEmpty() ) {
				_displayRemoveIpAddr = false;
			}
			return 1;
		} catch( Exception e ) {
			return -1;
		}
	}

	/**
	 * Removes the selected row from the IP address range
	 * @param pos
	 * 		the row to be removed marked by the index
	 */
	public int removeIPAddressRange( int pos ) {
		// Same contract as removeIPAddress: 1 on success, -1 for an invalid position.
		try {
			_ipAddrRangeList.remove( pos );
			if( _ipAddrRangeList.isEmpty() ) {
				_displayRemoveIpAddrRange = false;
			}
			return 1;
		} catch( Exception e ) {
			return -1;
		}
	}

	/**
	 * Helper method for loading all of the formatted information on the page into the network configuration
	 * @param pageInfo
	 * 		the context data on this page request
	 * @param checkEmptyFields
	 * 		boolean representing whether or not to check for empty fields
	 * @param netConfigState
	 * 		the state value in which the information will be saved
	 */
	public int saveFormInfo( PageInfo pageInfo, boolean checkEmptyFields, NetworkConfigurationState netConfigState ){
		// The return value is ignored.
		ProvisionContext.getProvisionContext( pageInfo );
		HttpServletRequest request = pageInfo.getServletRequest();
		// The locale must match the one used to render the state choices, because submitted states
		// are compared with their localized labels.
		Locale locale = NLSUtil.getClientLocale( pageInfo.getServletRequest() );
		// retrieve the information entered by the user on the create page that needs to be stored in the Net Configuration
		String netConfigName = null;
		String netDomainName = null;
		String netSubnetMask = null;
		String netGatewayAddrs = null;
		String netDnsServers = null;
		ServletRequestDataSet dataSetIPAddress = null;
		ServletRequestDataSet dataSetIPAddressRange = null;
		
		// Retrieve the data currently on the form
		Map params = pageInfo.getQueryParams();
		// When the request has no query parameters, nothing is copied or validated and the method
		// reports success.
		if( null != params ){
			netConfigName = (String) params.get(NET_CONFIG_NAME_ENTRY_KEY);
			netDomainName = (String) params.get(NET_DOMAIN_NAME_ENTRY_KEY);
			netSubnetMask = (String) params.get(NET_SUBNET_MASK_ENTRY_KEY);
			netGatewayAddrs = (String) params.get(NET_GATEWAY_ADDRS_ENTRY_KEY);
			netDnsServers = (String) params.get(NET_DNS_ADDRS_ENTRY_KEY);
			// Each table posts its rows under its table name. The data sets are always created
			// here, so the null checks below always pass.
			dataSetIPAddress = new ServletRequestDataSet( request,
			                                                    NET_SINGLE_IP_ADDRESS_TABLE_NAME_KEY );
			dataSetIPAddressRange = new ServletRequestDataSet( request,
                    															 NET_IP_ADDRESS_RANGE_TABLE_NAME_KEY );
			
			// The text fields are stored before validation so that a failed save redisplays the
			// user's input.
			setNetConfigName(netConfigName);
			setDomainName(netDomainName);
			setSubnetMask(netSubnetMask);
			setGatewayAddrs(netGatewayAddrs);
			setDnsServers(netDnsServers);
			
			// Update the data saved on the context object
			if( null != dataSetIPAddress ){

				int ipAddrCount = dataSetIPAddress.getLength();
				DataObject row;
				String givenHostname;
				String givenAddress;
				String givenState;
				IPAddressRangeUseState addrState;
				// Row i of the form updates entry i of the list by position. The list must have at
				// least as many entries as posted rows, or get(i) throws. This is why rows are
				// added to the list before the form is reposted.
				for( int i = 0; i < ipAddrCount; i++ ){
					row = dataSetIPAddress.getItem( i );
					givenHostname =
						(String) row.selectValue( null, NET_IP_ADDR_HOSTNAME_COL_KEY );
					givenAddress =
						(String) row.selectValue( null, NET_IP_ADDR_VAL_COL_KEY );
					givenState =
						(String) row.selectValue( null, NET_IP_ADDR_STATE_COL_KEY );
					
					addrState = null;
					// A state is recognized only by exact match with a localized label. An unknown
					// or missing value becomes INACTIVE.
					if( IPAddressRangeUseState.READY_STATE.toString( locale ).equals( givenState ) ){
						addrState = IPAddressRangeUseState.READY_STATE;
					} else if( IPAddressRangeUseState.IN_USE_STATE.toString( locale ).equals(
					                                                                         givenState ) ){
						addrState = IPAddressRangeUseState.IN_USE_STATE;
					} else {
						addrState = IPAddressRangeUseState.INACTIVE_STATE;
					}
					
					// Update the data saved on the context object
					SingleIPAddress currIpAddressObj = (SingleIPAddress) getIpAddrList().get( i );
					currIpAddressObj.setHostname( givenHostname );
					currIpAddressObj.setIPAddress( givenAddress );
					currIpAddressObj.setState( addrState );
				}
			}
			if( null != dataSetIPAddressRange ){
				int ipAddrRangeCount = dataSetIPAddressRange.getLength();
				// add information from each of the table rows to the associated state objects
				DataObject row;
				// If the start value does not parse as a long, the row's numeric start value is set
				// to -1 so validation reports it as missing. The raw text is stored so the field
				// redisplays what was typed. For example, "12" sets 12 and "12", while "abc" sets
				// -1 and shows "abc".
				long startValParsed = -1;
				for( int i = 0; i < ipAddrRangeCount; i++ ){
					// retrieve all of the entered values for the range from the form
					row = dataSetIPAddressRange.getItem( i );
					String givenHostPattern =
						(String) row.selectValue( null, NET_IP_RANGE_HOST_PATTERN_COL_KEY );
					String givenFirstAddr =
						(String) row.selectValue( null, NET_IP_RANGE_FIRST_ADDR_COL_KEY );
					String givenLastAddr =
						(String) row.selectValue( null, NET_IP_RANGE_LAST_ADDR_COL_KEY );
					String givenStartVal =
						(String) row.selectValue( null, NET_IP_RANGE_START_VAL_COL_KEY);
					String givenState =
						(String) row.selectValue( null, NET_IP_ADDR_STATE_COL_KEY );
					
					IPAddressRangeUseState addrState = null;
					if( IPAddressRangeUseState.READY_STATE.toString( locale ).equals( givenState ) ){
						addrState = IPAddressRangeUseState.READY_STATE;
					} else if( IPAddressRangeUseState.IN_USE_STATE.toString( locale ).equals(
					                                                                         givenState ) ){
						addrState = IPAddressRangeUseState.IN_USE_STATE;
					} else {
						addrState = IPAddressRangeUseState.INACTIVE_STATE;
					}

					IPAddrRange currIpAddrRangeObj = (IPAddrRange) getIpAddrRangeList().get( i );
					currIpAddrRangeObj.setHostPattern( givenHostPattern );
					currIpAddrRangeObj.setFirstAddr( givenFirstAddr );
					currIpAddrRangeObj.setLastAddr( givenLastAddr );
					currIpAddrRangeObj.setState( addrState );

					startValParsed = -1;
					try {
						startValParsed = Long.parseLong( givenStartVal );
						currIpAddrRangeObj.setStartValue( startValParsed );
						currIpAddrRangeObj.setStartValueStr( "" + startValParsed );
					} catch( Exception e ){
						currIpAddrRangeObj.setStartValue( startValParsed );
						currIpAddrRangeObj.setStartValueStr( givenStartVal );
					}
				}
			}

			// do not continue if any values are blank
			if( checkEmptyFields &&
			    isBlank( netConfigName, netDomainName, netSubnetMask, netGatewayAddrs, netDnsServers,
					getIpAddrList(), getIpAddrRangeList(), pageInfo, locale ) ){
				// update the host page's data
				pageInfo.getServletRequest().setAttribute( ADMIN_DATA_KEY,
			                                           getAdminData() );
				return -1;
			}
			
			// update the network configuration with the data from the page
			if( null != netConfigState ) {
				// Name and domain are written before the mask is validated. A later failure can
				// leave netConfigState partly updated with the new name and domain.
				netConfigState.setName( netConfigName );
				netConfigState.setDomainName( netDomainName );
				try{
					// The state setter checks the mask. Its AdminException becomes a page error
					// that names the subnet mask field.
					netConfigState.setSubnetMask( netSubnetMask );
				} catch( AdminException e ){
					// The entered subnet mask was invalid and it needs to be displayed within the error message sent
					Object[] args = { AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_NET_CONFIG_SUBNET_MASK };
					setMessage( new PageMessageData( PageMessageData.ERROR,
					                                 AdminModelRsrc.ERR_NET_CONFIG_INVALID_ITEM_ENTERED,
					                                 args ) );
					
					pageInfo.getServletRequest().setAttribute( ADMIN_DATA_KEY,
				                                           getAdminData() );
					return -1;
				}
				
				try{
					netConfigState.setGatewayAddressess( parseAddrsStr( netGatewayAddrs ) );
				} catch( AdminException e ){
					// The entered gateway address(es) was invalid and it needs to be displayed within the error message sent
					Object[] args = { AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_NET_CONFIG_GATEWAY_ADDRS };
					setMessage( new PageMessageData( PageMessageData.ERROR,
					                                 AdminModelRsrc.ERR_NET_CONFIG_INVALID_ITEM_ENTERED,
					                                 args ) );
					
					pageInfo.getServletRequest().setAttribute( ADMIN_DATA_KEY,
				                                           getAdminData() );
					return -1;
				}

				try{
					netConfigState.setDnsServerAddresses( parseAddrsStr( netDnsServers ) );
				} catch( AdminException e ){
					// The entered dns address(es) was invalid and it needs to be displayed within the error message sent
					Object[] args = { AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_NET_CONFIG_DNS_SERVERS };
					setMessage( new PageMessageData( PageMessageData.ERROR,
					                                 AdminModelRsrc.ERR_NET_CONFIG_INVALID_ITEM_ENTERED,
					                                 args ) );
					pageInfo.getServletRequest().setAttribute( ADMIN_DATA_KEY,
				                                           getAdminData() );
					return -1;
				}

				// the select ip addresses add to this array
				int single_ip_addr_count = getIpAddrList().size();
				int total_entries = single_ip_addr_count + getIpAddrRangeList().size();

				IPAddressRangeState[] ranges = new IPAddressRangeState[total_entries];

				// add the select ip addresses to the ranges array
				SingleIPAddress currIpAddr = null;
				for( int i = 0; i < single_ip_addr_count; i++ ) {
					currIpAddr = (SingleIPAddress) getIpAddrList().get( i );

					// check the allowance of a null or space value for the single ip addresses and hostname that are implicitly handled
					if( isBlank( currIpAddr.getHostname(), currIpAddr.getIPAddress(),
					             pageInfo, locale ) ) {
						// update the host page's data
						pageInfo.getServletRequest().setAttribute( ADMIN_DATA_KEY,
						                                         getAdminData() );
						return -1;
					}

					// An existing row reuses its state object, so the manager sees an update of
					// that entry. New rows get a fresh one.
					if( null != currIpAddr.getRangeState() ) {
						ranges[i] = currIpAddr.getRangeState();
					} else {
						ranges[i] = new IPAddressRangeState();
					}
					try {
						// set each of the values from the entered table
						// these calls could assert errors
						ranges[i].setFirstAddress( currIpAddr.getIPAddress() );
						ranges[i].setLastAddress( currIpAddr.getIPAddress() );
						ranges[i].setHostnamePattern( currIpAddr.getHostname() );
						// a negative starting value marks a single IP address
						ranges[i].setStartingValue( -1 );
						if( IPAddressRangeUseState.READY_STATE.equals( currIpAddr.getState() ) ) {
							ranges[i].setState( NET_RANGE_READY_STATE );
						} else if( IPAddressRangeUseState.IN_USE_STATE.equals(
						                                                      currIpAddr.getState() ) ) {
							ranges[i].setState( NET_RANGE_IN_USE_STATE );
						} else {
							ranges[i].setState( NET_RANGE_INACTIVE_STATE );
						}
					} catch( Exception e ) {
						// set the error message for this page
						setMessage( new PageMessageData( PageMessageData.ERROR,
						                                 AdminModelRsrc.ERR_NET_IP_ADDR_INVALID_ITEM_ENTERED,
						                                 null ) );
						// update the host page's data
						pageInfo.getServletRequest().setAttribute( ADMIN_DATA_KEY,
						                                         getAdminData() );
						return -1;
					}
				}

				// add the range ip addresses to the ranges array
				IPAddrRange currIpAddrRange = null;
				for( int i = 0; i < getIpAddrRangeList().size(); i++ ) {

					currIpAddrRange = (IPAddrRange) getIpAddrRangeList().get( i );

					// check the allowance of a null or space value for the values that are implicitly handled
					if( isBlank( currIpAddrRange.getHostPattern(),
					             currIpAddrRange.getFirstAddr(),
					             currIpAddrRange.getLastAddr(), currIpAddrRange.getStartValue(),
					             pageInfo, locale ) ) {
						// update the host page's data
						pageInfo.getServletRequest().setAttribute( ADMIN_DATA_KEY,
						                                         getAdminData() );
						return -1;
					}

					// Check that the hostname pattern fits one of the three description formats needed
					if( isHostPatternInvalid( currIpAddrRange.getHostPattern() ) ) {
						// set the error message for the page
						setMessage( new PageMessageData( PageMessageData.ERROR,
						                                 AdminModelRsrc.ERR_NET_IP_ADDR_RANGE_INVALID_ITEM_ENTERED,
						                                 null ) );
						// update the host page's data
						pageInfo.getServletRequest().setAttribute( ADMIN_DATA_KEY,
						                                         getAdminData() );
						return -1;
					}

					// Check that the first ip address entered is represented numerically before the latter
					ComparableIPAddr addrFirst = null;
					ComparableIPAddr addrLast = null;
					try {
						// InetAddress.getByName accepts a literal and may also resolve a hostname.
						// Any failure ends up in the catch below as an invalid range.
						addrFirst =
								new ComparableIPAddr( InetAddress.getByName( currIpAddrRange.getFirstAddr() ).getAddress() );
						addrLast =
								new ComparableIPAddr( InetAddress.getByName( currIpAddrRange.getLastAddr() ).getAddress() );
						if( addrFirst.compareTo( addrLast ) > 0 ) {
							// set the error message for the page
							setMessage( new PageMessageData( PageMessageData.ERROR,
							                                 AdminModelRsrc.ERR_NET_IP_ADDR_RANGE_INVALID_ITEM_ENTERED,
							                                 null ) );
							// update the host page's data
							pageInfo.getServletRequest().setAttribute( ADMIN_DATA_KEY,
							                                         getAdminData() );
							return -1;
						}
					} catch( Exception e ) {
						// set the error message for the page
						setMessage( new PageMessageData( PageMessageData.ERROR,
						                                 AdminModelRsrc.ERR_NET_IP_ADDR_RANGE_INVALID_ITEM_ENTERED,
						                                 null ) );
						// update the host page's data
						pageInfo.getServletRequest().setAttribute( ADMIN_DATA_KEY,
						                                         getAdminData() );
						return -1;
					}

					// The state object is reused the same way as for single addresses; entries are
					// offset by the single-address count.
					if( null != currIpAddrRange.getRangeState() ) {
						ranges[single_ip_addr_count +
						       i] = currIpAddrRange.getRangeState();
					} else {
						ranges[single_ip_addr_count + i] = new IPAddressRangeState();
					}

					try {
						ranges[single_ip_addr_count + i].setFirstAddress( currIpAddrRange.getFirstAddr() );
						ranges[single_ip_addr_count + i].setLastAddress( currIpAddrRange.getLastAddr() );
						ranges[single_ip_addr_count + i].setHostnamePattern( currIpAddrRange.getHostPattern() );
						ranges[single_ip_addr_count + i].setStartingValue( currIpAddrRange.getStartValue() );

						if( IPAddressRangeUseState.READY_STATE.equals( currIpAddrRange.getState() ) ) {
							ranges[single_ip_addr_count + i].setState( NET_RANGE_READY_STATE );
						} else if( IPAddressRangeUseState.IN_USE_STATE.equals( currIpAddrRange.getState() ) ) {
							ranges[single_ip_addr_count + i].setState( NET_RANGE_IN_USE_STATE );
						} else {
							ranges[single_ip_addr_count + i].setState( NET_RANGE_INACTIVE_STATE );
						}
					} catch( Exception e ) {
						// set the error message for the page
						setMessage( new PageMessageData( PageMessageData.ERROR,
						                                 AdminModelRsrc.ERR_NET_IP_ADDR_RANGE_INVALID_ITEM_ENTERED,
						                                 null ) );
						// update the host page's data
						pageInfo.getServletRequest().setAttribute( ADMIN_DATA_KEY,
						                                         getAdminData() );
						return -1;
					}
				}

				// The array is written only after every row has passed. An earlier -1 leaves the
				// previous ranges in place.
				netConfigState.setIPAddressRanges( ranges );
			}
		}
		return 1;
	}
	

	/**
	 * Checks whether the hostname pattern matches one of the 3 accepted patterns
	 * param pattern
	 * 		the given hostname pattern
	 * return isInvalid
	 * 		true	- if pattern attern is invalid
	 * 		false 	- if pattern is valid
	 */
	private boolean isHostPatternInvalid( String pattern ) {

		// Accepts a placeholder of braces holding only zeros, followed by letters, digits or
		// hyphens, for example "{00}web". "{}web" also matches, because [0]* allows zero zeros.
		Pattern p1 = Pattern.compile("\\{[0]*\\}[a-zA-Z0-9\\-]+");
		Matcher m1 = p1.matcher(pattern);
		if( m1.matches() ){
			return false;
		}

		// Placeholder at the end, for example "web{0}".
		Pattern p2 = Pattern.compile("[a-zA-Z0-9\\-]+\\{[0]*\\}");
		Matcher m2 = p2.matcher(pattern);
		if( m2.matches() ){
			return false;
		}

		// Placeholder in the middle, for example "web{000}-a". Any other character, such as a dot
		// or a second placeholder, makes the pattern invalid.
		Pattern p3 = Pattern.compile("[a-zA-Z0-9\\-]+\\{[0]*\\}[a-zA-Z0-9\\-]+");
		Matcher m3 = p3.matcher(pattern);
		if( m3.matches() ){
			return false;
		}

		return true;
	}
	
	// Check value of each of the variables sent for blank values
	private boolean isBlank( String hostPattern, String firstIpAddr,
	                         String lastIpAddr, long startVal, PageInfo pageInfo, Locale locale ){
		boolean error = false;
		
		// StringTokenizer with default delimiters finds no token in a whitespace-only string, so "
		// " counts as blank like null or "".
		if( (null != hostPattern) && !"".equals( hostPattern ) ) {
			// a whitespace-only value counts as blank
			if( null != hostPattern ) {
				StringTokenizer st = new StringTokenizer( hostPattern );
				if( !st.hasMoreTokens() ) {
					error = true;
				}
			}
		} else {
			error = true;
		}
		
		if( (null != firstIpAddr) && !"".equals( firstIpAddr ) ) {
			// a whitespace-only value counts as blank
			if( null != firstIpAddr ) {
				StringTokenizer st = new StringTokenizer( firstIpAddr );
				if( !st.hasMoreTokens() ) {
					error = true;
				}
			}
		} else {
			error = true;
		}
		
		if( (null != lastIpAddr) && !"".equals( lastIpAddr ) ) {
			// a whitespace-only value counts as blank
			if( null != lastIpAddr ) {
				StringTokenizer st = new StringTokenizer( lastIpAddr );
				if( !st.hasMoreTokens() ) {
					error = true;
				}
			}
		} else {
			error = true;
		}
		
		// Negative start values are reserved as the single-address marker, so they count as
		// missing for a range.
		if( startVal < 0 ) {
			error = true;
		}
		
		if( error ) {
			setMessage( new PageMessageData( PageMessageData.ERROR,
			                                 AdminModelRsrc.ERR_MISSING_VALUES_IP_ADDR_RANGE_TABLE,
			                                 null ) );
		}
		return error;
	}
	
	/**  Check value of each of the variables sent for blank values
	 * Sends an error message if found to be true
	 * @param hostname
	 * @param ipAddr
	 * @return
	 */
	private boolean isBlank( String hostname, String ipAddr, PageInfo pageInfo, Locale locale ){
		boolean error = false;
		
		if( (null != hostname) && !"".equals( hostname ) ) {
			// a whitespace-only value counts as blank
			if( null != hostname ) {
				StringTokenizer st = new StringTokenizer( hostname );
				if( !st.hasMoreTokens() ) {
					error = true;
				}
			}
		} else {
			error = true;
		}
		
		if( (null != ipAddr) && !"".equals( ipAddr ) ) {
			// a whitespace-only value counts as blank
			if( null != ipAddr ) {
				StringTokenizer st = new StringTokenizer( ipAddr );
				if( !st.hasMoreTokens() ) {
					error = true;
				}
			}
		} else {
			error = true;
		}
		
		if( error ) {
			setMessage( new PageMessageData( PageMessageData.ERROR,
			                                 AdminModelRsrc.ERR_MISSING_VALUES_IP_ADDR_TABLE,
			                                 null ) );
		}
		return error;
	}

	/**  Check value of each of the variables sent for blank values
	 * Sends an error message if found to be true
	 * @param netConfigName
	 * @param netDomainName
	 * @param netSubnetMask
	 * @param netGatewayAddrs
	 * @param netDnsServers
	 * @param ipAddrsList
	 * @param ipAddrsRangeList
	 * @param pageInfo
	 * @return
	 */
	private boolean isBlank( String netConfigName, String netDomainName, String netSubnetMask,
	                         String netGatewayAddrs, String netDnsServers, ArrayList ipAddrsList,
	                         ArrayList ipAddrsRangeList, PageInfo pageInfo, Locale locale ){
		boolean error = false;
		ArrayList errorParams = new ArrayList();
		if( (null != netConfigName) && !"".equals( netConfigName ) ) {
			// a whitespace-only value counts as blank
			if( null != netConfigName ) {
				StringTokenizer st = new StringTokenizer( netConfigName );
				if( !st.hasMoreTokens() ) {
					error = true;
					errorParams.add( AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_NET_CONFIG_NAME.localize( locale ) );
				}
			}
		} else {
			error = true;
			errorParams.add( AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_NET_CONFIG_NAME.localize( locale ) );
		}
		
		if( (null != netDomainName) && !"".equals( netDomainName ) ) {
			// a whitespace-only value counts as blank
			if( null != netDomainName ) {
				StringTokenizer st = new StringTokenizer( netDomainName );
				if( !st.hasMoreTokens() ) {
					error = true;
					errorParams.add( AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_NET_CONFIG_DOMAIN_NAME.localize( locale ) );
				}
			}
		} else {
			error = true;
			errorParams.add( AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_NET_CONFIG_DOMAIN_NAME.localize( locale ) );
		}
		
		if( (null != netSubnetMask) && !"".equals( netSubnetMask ) ) {
			// a whitespace-only value counts as blank
			if( null != netSubnetMask ) {
				StringTokenizer st = new StringTokenizer( netSubnetMask );
				if( !st.hasMoreTokens() ) {
					error = true;
					errorParams.add( AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_NET_CONFIG_SUBNET_MASK.localize( locale ) );
				}
			}
		} else {
			error = true;
			errorParams.add( AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_NET_CONFIG_SUBNET_MASK.localize( locale ) );
		}
		
		if( (null != netGatewayAddrs) && !"".equals( netGatewayAddrs ) ) {
			// a whitespace-only value counts as blank
			if( null != netGatewayAddrs ) {
				StringTokenizer st = new StringTokenizer( netGatewayAddrs );
				if( !st.hasMoreTokens() ) {
					error = true;
					errorParams.add( AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_NET_CONFIG_GATEWAY_ADDRS.localize( locale ) );
				}
			}
		} else {
			error = true;
			errorParams.add( AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_NET_CONFIG_GATEWAY_ADDRS.localize( locale ) );
		}
		
		if( (null != netDnsServers) && !"".equals( netDnsServers ) ) {
			// a whitespace-only value counts as blank
			if( null != netDnsServers ) {
				StringTokenizer st = new StringTokenizer( netDnsServers );
				if( !st.hasMoreTokens() ) {
					error = true;
					errorParams.add( AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_NET_CONFIG_DNS_SERVERS.localize( locale ) );
				}
			}
		} else {
			error = true;
			errorParams.add( AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_NET_CONFIG_DNS_SERVERS.localize( locale ) );
		}
		
		// At least one single address or one range is required. When both tables are empty, both
		// table headings are named.
		if( ipAddrsList.isEmpty() && ipAddrsRangeList.isEmpty() ) {
			error = true;
			errorParams.add( AdminModelRsrc.LBL_IP_ADDRESSES_TABLE_HEADER.localize( locale ) );
			errorParams.add( AdminModelRsrc.LBL_IP_ADDR_RANGE_TABLE_HEADER.localize( locale ) );
		}
		
		if( error ) {
			// The labels are joined with ", " and no trailing separator. For example, the name and
			// DNS labels become "Name, DNS Servers".
			Object[] args = new Object[1];
			String messageStr = "";
			String[] errorFields = (String[]) errorParams.toArray( new String[0] );
			for( int k = 0; k < errorFields.length; k++ ) {
				if( k == (errorFields.length - 1) ) {
					messageStr = messageStr + errorFields[k];
				} else {
					messageStr = messageStr + errorFields[k] + ", ";
				}
			}
			args[0] = messageStr;
			
			setMessage( new PageMessageData( PageMessageData.ERROR,
			                                 AdminModelRsrc.ERR_REQUIRED_NET_CONFIG_DATA_MISSING,
			                                 args ) );
		}
		return error;
	}
	
	// Parse a single string into a array based on whitespace and ; , characters
	/**
	 * Parses a single string into an array based on certain individual characters
	 * @param netDnsServers
	 * 		the string to be parsed
	 * @return
	 * 		the array of single address strings
	 */
	private String[] parseAddrsStr( String netDnsServers ){
		// Consecutive delimiters collapse, so ",,; " produces no empty entries. An all-delimiter
		// string gives an empty array. A null input throws.
		ArrayList addrList = new ArrayList();
		StringTokenizer st = new StringTokenizer( netDnsServers, ";,\t\n " );
		while( st.hasMoreTokens() ) {
			addrList.add( new String( st.nextToken() ) );
		}
		return (String[]) addrList.toArray( new String[0] );
	}
	
	/** THe Cancel button implementation class */
	private static class CancelButton extends AbstractPageButton {

		/** a private constructor, only the constants should be used */
		private CancelButton() {
			super( AdminModelRsrc.LBL_CANCEL_BUTTON,
			       AdminModelRsrc.LBL_CANCEL_DESC );
		}

		/**
		 * This method contains the code to run when the button is selected and
		 * is intercepted and sent to the model for handling. The method returns
		 * the next page to be shown.
		 * 
		 * @param pageContext
		 *            the context for the page that the button was clicked on.
		 * @param pageInfo
		 *            the page info for THIS click.
		 * @return the page forward to the next page
		 * @exception LocalizedException
		 *                thrown by the implementor of this method to indicate
		 *                that it is not localized.
		 */
		@Override
		public PageForward handleClickEvent(	AbstractPageContext pageContext,
											PageInfo pageInfo ) throws LocalizedException {

			if( ProvisionContext.LOGGER.isDebugEnabled() ) {
				ProvisionContext.LOGGER.debug( "Cancel Button Clicked on page, " +
				                               pageContext.getName() );
			}
			
			// process the click by removing this page and returning the previously selected page from the host page's context
			ProvisionContext ctx =
				ProvisionContext.getProvisionContext( pageInfo );
			// The page is taken from the provision context's level-one slot rather than from
			// pageContext, so that slot must hold this context type.
			NetworkConfigurationContext netCtx =
				(NetworkConfigurationContext) ctx.getLevelOnePage();
			// The host data is refreshed before the level-one page is cleared, because the refresh
			// reads from the context being removed.
			netCtx.refreshDisplayData( pageInfo );
			ctx.clearLevelOnePage();
			return ctx.getSelectedSubtabPage();
		}
	}
	
	/** THe No button implementation class */
	private static class NoButton extends AbstractPageButton {
		
		/** a private constructor, only the constants should be used */
		private NoButton() {
			super( AdminModelRsrc.LBL_NO_BUTTON,
			       AdminModelRsrc.LBL_NO_DESC );
		}
		
		/**
		 * This method contains the code to run when the button is selected and
		 * is intercepted and sent to the model for handling. The method returns
		 * the next page to be shown.
		 * 
		 * @param pageContext
		 *            the context for the page that the button was clicked on.
		 * @param pageInfo
		 *            the page info for THIS click.
		 * @return the page forward to the next page
		 * @exception LocalizedException
		 *                thrown by the implementor of this method to indicate
		 *                that it is not localized.
		 */
		@Override
		public PageForward handleClickEvent(	AbstractPageContext pageContext,
												PageInfo pageInfo ) throws LocalizedException {
			
			if( ProvisionContext.LOGGER.isDebugEnabled() ) {
				ProvisionContext.LOGGER.debug( "No Button Clicked on page, " +
				                               pageContext.getName() );
			}
			
			// process the click by removing this page and returning the previously selected page from the host page's context
			ProvisionContext ctx =
				ProvisionContext.getProvisionContext( pageInfo );
			NetworkConfigurationContext netCtx =
				(NetworkConfigurationContext) ctx.getLevelOnePage();
			netCtx.refreshDisplayData( pageInfo );
			ctx.clearLevelOnePage();
			return ctx.getSelectedSubtabPage();
		}
	}

	/** THe Yes button implementation class */
	private static class YesButton extends AbstractPageButton {

		/** a private constructor, only the constants should be used */
		private YesButton() {
			super( AdminModelRsrc.LBL_YES_BUTTON,
			       AdminModelRsrc.LBL_GENERIC_YES_BUTTON_DESC );
		}

		/**
		 * This method contains the code to run when the button is selected and
		 * is intercepted and sent to the model for handling. The method returns
		 * the next page to be shown.
		 * 
		 * @param pageContext
		 *            the context for the page that the button was clicked on.
		 * @param pageInfo
		 *            the page info for THIS click.
		 * @return the page forward to the next page
		 * @exception LocalizedException
		 *                thrown by the implementor of this method to indicate
		 *                that it is not localized.
		 */
		@Override
		public PageForward handleClickEvent(	AbstractPageContext pageContext,
											PageInfo pageInfo ) throws LocalizedException {

			if( ProvisionContext.LOGGER.isDebugEnabled() ) {
				ProvisionContext.LOGGER.debug( "Yes button clicked on page, " +
				                               pageContext.getName() );
			}
			
			// resolve to the actual context
			ProvisionContext ctx =
				ProvisionContext.getProvisionContext( pageInfo );
			NetworkConfigurationContext netCtx =
				(NetworkConfigurationContext) ctx.getLevelOnePage();
			NetworkConfigurationState netConfigState =
				netCtx.getNetConfigState();
			
			try {
				// remove the network configuration
				AdminManager adminMgr = ADMIN_FACTORY.getAdminManager();
				// The state is expected to be non-null here; delete pages are built from an
				// existing configuration.
				adminMgr.removeNetworkConfiguration( netConfigState.getUrn() );
			} catch( AdminException e ) {
				ProvisionContext.LOGGER.error( "AdminException while trying to remove network configuration. (1@NetworkConfigurationContext)", e );
				ctx.setMessage( new PageMessageData( PageMessageData.ERROR,
				                                     AdminModelRsrc.ERR_ADMIN_EXCEPTION,
				                                     null ) );
				netCtx.refreshDisplayData( pageInfo );
				ctx.clearLevelOnePage();
	            return ctx.getSelectedSubtabPage();
			}

			// report the success and return to the host page
			Object[] args = new Object[1];
			args[0] = netConfigState.getName();
			ctx.setMessage( new PageMessageData( PageMessageData.CONFIRMAITON,
			                                     AdminModelRsrc.MSG_SUCCESS_NET_CONFIG_DELETE,
			                                     args ) );
			
			// refresh the data on the host page and return the host page
			if( null != netCtx.getAdminData().getNetConfigTable() ) {
				netCtx.getAdminData().setIndexNetConfig( 0 );
			}
			netCtx.refreshDisplayData( pageInfo );
			ctx.clearLevelOnePage();
			return ctx.getSelectedSubtabPage();
		}
	}
	
	/** THe OK button implementation class */
	private static class OkButton extends AbstractPageButton {
		
		/** a private constructor, only the constants should be used */
		private OkButton() {
			super( AdminModelRsrc.LBL_OK_BUTTON,
			       AdminModelRsrc.LBL_GENERIC_OK_BUTTON_DESC );
		}
		
		/**
		 * This method contains the code to run when the button is selected and is intercepted and sent to the model for
		 * handling. The method returns the next page to be shown.
		 * 
		 * @param pageContext
		 *            the context for the page that the button was clicked on.
		 * @param pageInfo
		 *            the page info for THIS click.
		 * @return the page forward to the next page
		 * @exception LocalizedException
		 *                thrown by the implementor of this method to indicate that it is not localized.
		 */
		@Override
		public PageForward handleClickEvent(	AbstractPageContext pageContext,
												PageInfo pageInfo ) throws LocalizedException {
			
			if( ProvisionContext.LOGGER.isDebugEnabled() ) {
				ProvisionContext.LOGGER.debug( "OK button clicked on page, " +
				                               pageContext.getName() );
			}
			
			// resolve to the actual context
			ProvisionContext ctx =
				ProvisionContext.getProvisionContext( pageInfo );
			NetworkConfigurationContext netCtx =
				(NetworkConfigurationContext) ctx.getLevelOnePage();
			NetworkConfigurationState netConfigState =
				netCtx.getNetConfigState();
			if( AdminModelRsrc.LBL_VIEW_NET_CONFIG_PAGE.toString().equals(
			                                                              pageContext.getName() ) ) {
				// update and return host page data
				netCtx.refreshDisplayData( pageInfo );
				ctx.clearLevelOnePage();
				return ctx.getSelectedSubtabPage();
			} else if( AdminModelRsrc.LBL_EDIT_NET_CONFIG_PAGE.toString().equals(
			                                                                     pageContext.getName() ) ) {
				// Edit saves into the state object this page was opened with.
				int statusVal = netCtx.saveFormInfo( pageInfo, true, netConfigState );
				// do not continue if any values are blank
				if( statusVal < 0 ){
					// stay on the current page
					return null;
				}
			
				try {
					// update the network configuration
					AdminManager adminMgr =
						ADMIN_FACTORY.getAdminManager();
					adminMgr.updateNetworkConfiguration( netConfigState );
				} catch( AdminException e ) {
					ProvisionContext.LOGGER.error( "AdminException while while updating a network configuration. (1@NetworkConfigurationContext)",
					              e );
					ResourceKey mssgKey = e.getMessageKey();
					
					// A range overlap is reported on this form and the user stays there to correct
					// it. Any other failure returns to the host page.
					if( (null != mssgKey) &&
					    mssgKey.toString().equals( AdminModelRsrc.ERR_FOUND_RANGE_OVERLAP.toString() ) ){
						netCtx.setMessage( new PageMessageData( PageMessageData.ERROR,
						                                        AdminModelRsrc.ERR_FOUND_RANGE_OVERLAP,
						                                        null ) );
						return null;
					}
					
					ctx.setMessage( new PageMessageData( PageMessageData.ERROR,
					                                     AdminModelRsrc.ERR_ADMIN_EXCEPTION,
					                                     null ) );
					netCtx.refreshDisplayData( pageInfo );
					ctx.clearLevelOnePage();
					return ctx.getSelectedSubtabPage();
				}
			
				// report the success and return to the host page
				Object[] args = new Object[1];
				args[0] = netConfigState.getName();
				ctx.setMessage( new PageMessageData( PageMessageData.CONFIRMAITON,
				                                     AdminModelRsrc.MSG_SUCCESS_NET_CONFIG_EDIT,
				                                     args ) );

				// refresh the data on the host page and return the host page
				netCtx.refreshDisplayData( pageInfo );
				ctx.clearLevelOnePage();
				return ctx.getSelectedSubtabPage();
			} else if(  AdminModelRsrc.LBL_ADD_NET_CONFIG_PAGE.toString().equals(
			                                                                     pageContext.getName() ) ) {
			
				// Add fills a fresh state object so that a failed validation leaves no half-built
				// object in this context.
				NetworkConfigurationState newNetConfigState = new NetworkConfigurationState(); 
				int statusVal = netCtx.saveFormInfo( pageInfo, true, newNetConfigState );
				// do not continue if any values are blank
				if( statusVal < 0 ){
					// stay on the current page
					return null;
				}

				// add the Network configuration to the system
				try {
					// add the network configuration
					AdminManager adminMgr =
						ADMIN_FACTORY.getAdminManager();
					adminMgr.addNetworkConfiguration( newNetConfigState );
				} catch( AdminException e ) {
					ProvisionContext.LOGGER.error( "AdminException while while adding a network configuration. (2@NetworkConfigurationContext)",
					              e );

					ResourceKey mssgKey = e.getMessageKey();

					if( (null != mssgKey) &&
						mssgKey.toString().equals( AdminModelRsrc.ERR_FOUND_RANGE_OVERLAP.toString() ) ){
						netCtx.setMessage( new PageMessageData( PageMessageData.ERROR,
																AdminModelRsrc.ERR_FOUND_RANGE_OVERLAP,
																null ) );
						return null;
					}

					ctx.setMessage( new PageMessageData( PageMessageData.ERROR,
														 AdminModelRsrc.ERR_ADMIN_EXCEPTION,
														 null ) );
					netCtx.refreshDisplayData( pageInfo );
					ctx.clearLevelOnePage();
					return ctx.getSelectedSubtabPage();
				}

				// report the success and return to the host page
				Object[] args = new Object[1];
				args[0] = newNetConfigState.getName();
				ctx.setMessage( new PageMessageData( PageMessageData.CONFIRMAITON,
				                                     AdminModelRsrc.MSG_SUCCESS_NET_CONFIG_ADD,
				                                     args ) );

				// refresh the data on the host page and return the host page
				netCtx.refreshDisplayData( pageInfo );
				// After a refresh, the new configuration is taken to be the last table row and is
				// selected; with no table, row 0 is selected.
				if( null != netCtx.getAdminData().getNetConfigTable() ) {
					netCtx.getAdminData().setIndexNetConfig( netCtx.getAdminData().getNetConfigTable().length-1 );
				} else {
					netCtx.getAdminData().setIndexNetConfig( 0 );
				}
				ctx.clearLevelOnePage();
				return ctx.getSelectedSubtabPage();
			} else {
				// return to the host page
				netCtx.refreshDisplayData( pageInfo );
				ctx.clearLevelOnePage();
				return ctx.getSelectedSubtabPage();
			}
		}
	}

	/** THe Edit button implementation class */
	private static class EditButton extends AbstractPageButton {

		/** a private constructor, only the constants should be used */
		private EditButton() {
			super( AdminModelRsrc.LBL_EDIT_BUTTON,
			       AdminModelRsrc.LBL_GENERIC_EDIT_BUTTON_DESC );
		}

		/**
		 * This method contains the code to run when the button is selected and
		 * is intercepted and sent to the model for handling. The method returns
		 * the next page to be shown.
		 * 
		 * @param pageContext
		 *            the context for the page that the button was clicked on.
		 * @param pageInfo
		 *            the page info for THIS click.
		 * @return the page forward to the next page
		 * @exception LocalizedException
		 *                thrown by the implementor of this method to indicate
		 *                that it is not localized.
		 */
		@Override
		public PageForward handleClickEvent(	AbstractPageContext pageContext,
											PageInfo pageInfo ) throws LocalizedException {

			if( ProvisionContext.LOGGER.isDebugEnabled() ) {
				ProvisionContext.LOGGER.debug( "Edit button clicked on page, " +
				                               pageContext.getName() );
			}
			
			// resolve to the actual context
			ProvisionContext ctx =
				ProvisionContext.getProvisionContext( pageInfo );
			NetworkConfigurationContext netCtx =
				(NetworkConfigurationContext) ctx.getLevelOnePage();
			NetworkConfigurationState netConfigState =
				netCtx.getNetConfigState();
			AdminData adminData = netCtx.getAdminData();
			
			// convert the current page to the edit form for the current network configuration
			ctx.clearLevelOnePage();
			NetworkConfigurationContext newNetCtx =
				new NetworkConfigurationContext( CreateEditViewType.EDIT,
				                                 netConfigState, adminData, "edit" );
			// The context is looked up again from pageInfo; this is the same provision context
			// held in ctx.
			ProvisionContext.getProvisionContext( pageInfo ).setLevelOnePage( newNetCtx );
			PageForward editNetConfig =
				new PageForward( "provision/admin/edit_network_configuration" );
			return editNetConfig;
		}
	}

	// Internal class for the gateway address elements of the state
	private static final class GatewayAddress implements DataObject {

		/** the key used to obtain the address */
		private static final String ADDR_KEY = "addr";
		/** the address value */
		private final String _ipAddr;

		/**
		 * Constructor
		 *
		 * @param ipAddr
		 */
		public GatewayAddress( String ipAddr ) {
			_ipAddr = ipAddr;
		}

		/**
		 * Part of the DataObject interface
		 *
		 * @param rc
		 *            the context against which this select is being done.
		 * @param key
		 *            the name of the property to obtain
		 * @return the value for the named property, or null if the property is
		 *         not available.
		 */
		@Override
		public Object selectValue( RenderingContext rc, Object key ) {
			Object result = null;
			try {
				// Only the "addr" key is known. Any other key returns null.
				if( ADDR_KEY.equals( key ) ) {
					result = _ipAddr;
				}
			} catch( Exception err ) {
				rc.getErrorLog().logError( err );
			}
			return result;
		}
	}

	// internal class representing the dns address elements of the state
	private static final class DnsAddress implements DataObject {

		/** the key used to obtain the address */
		private static final String ADDR_KEY = "addr";
		/** the address value */
		private final String _ipAddr;

		/**
		 * Constructor
		 *
		 * @param ipAddr
		 */
		public DnsAddress( String ipAddr ) {
			_ipAddr = ipAddr;
		}

		/**
		 * Part of the DataObject interface
		 *
		 * @param rc
		 *            the context against which this select is being done.
		 * @param key
		 *            the name of the property to obtain
		 * @return the value for the named property, or null if the property is
		 *         not available.
		 */
		@Override
		public Object selectValue( RenderingContext rc, Object key ) {
			Object result = null;
			try {
				// Only the "addr" key is known. Any other key returns null.
				if( ADDR_KEY.equals( key ) ) {
					result = _ipAddr;
				}
			} catch( Exception err ) {
				rc.getErrorLog().logError( err );
			}
			return result;
		}
	}
}
