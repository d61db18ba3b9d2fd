/*
 * Builds a dictionary map type that describes a list of network adapters held in a property
 * container, with one child per named adapter. `initialize` reads eighteen relative field paths
 * from a configuration map. The two `getConfigurationProperties` overloads write those same keys
 * back, and the static `getConfigurationDataType` declares the map type that describes them.
 * `updateType` must run after `initialize`: it walks the list at `getListPath()`, reads each
 * entry's fields at `"<listPath>[i].<fieldPath>"`, and chooses a child shape from the entry's
 * address type. It then publishes the finished map as a shared type under `getDictionaryRefId()`
 * and returns that id.
 */
package oracle.sysman.emgc.provision.impl.component.spi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyPurposeType;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.spi.ExtensionMetadata;
import oracle.sysman.emgc.provision.component.spi.ValueGeneratorException;
import oracle.sysman.emgc.provision.component.spi.ValueGeneratorID;

import org.apache.log4j.Category;

/**
 * The class is marked deprecated, but all of its members are still working code. It overrides
 * `initialize`, both `getConfigurationProperties` overloads and `updateType`, and adds the static
 * `getConfigurationDataType`. Each of the eighteen string fields below holds one relative path
 * read from the configuration, so an instance has no adapter-specific state until `initialize` has
 * run.
 */
@Deprecated
public class DynamicNetworkAdapterMap extends DynamicMap
{
  /**
   * Relative path of the address type within one list entry. `updateType` appends it after
   * `"<listPath>[i]."` and compares the value found there with `ADDR_Static`, `ADDR_Dynamic` and
   * `ADDR_NetConfig` to choose the child shape. Any other value, or none, leaves that adapter
   * without a child type.
   */
  private String  _addrTypePath;
  /**
   * Relative path of the network name; each of the three address-type branches copies the value
   * found there into the `NAME_NetworkName` child.
   */
  private String  _networkNamePath;
  private String  _hostnamePath;
  private String  _domainNamePath;
  /**
   * Relative paths for the IP address, subnet mask, gateways and DNS servers, used with the
   * hostname and domain name paths above. Only the static branch reads values through these six;
   * the dynamic branch declares those children without a value, and the NetConfig branch gives
   * them value generators instead.
   */
  private String _ipAddressPath;
  private String _subnetMaskPath;
  private String _gatewayServersPath;
  private String _dnsServersPath;
  /**
   * Relative path of the config id, read only in the NetConfig branch. The string found there is
   * the prefix of each `ValueGeneratorID` that branch builds, and when it is null the adapter gets
   * no child type.
   */
  private String  _netCfgIdPath;
  /**
   * Relative path of the slave device list. This field and the ones after it are bonding settings,
   * and all three branches read each of them from the entry in the same way, whatever the address
   * type.
   */
  private String _bondDevListPath;
  /**
   * Although its name does not say so, this is a relative path like the others. `updateType`
   * appends it after `"<listPath>[i]."` and stores the string found at that path, not this field's
   * own value, in `NAME_IsBonding`. The same holds for `_primary`, `_mode`, `_arpInterval`,
   * `_arpIPTarget`, `_miimon`, `_downDelay` and `_upDelay`.
   */
  private String _isBonding;
  private String _primary;
  private String _mode;
  private String _arpInterval;
  private String _arpIPTarget;
  private String _miimon;
  private String _downDelay;
  private String _upDelay;
  
  /**
   * Log4j category for this class. Only `updateType` uses it, at debug level, behind an
   * `isDebugEnabled` check so the message string is built only when debug output is on.
   */
  static final Category LOGGER = Category.getInstance(DynamicNetworkAdapterMap.class);

  /**
   * Copies the eighteen relative paths out of the configuration map into fields. Each value is
   * cast to `String`, so a non-string value under one of these keys fails with
   * `ClassCastException`. A missing key leaves its field null, and string concatenation in
   * `updateType` then turns it into the text "null" at the end of the path. These keys must match,
   * character for character, the ones written by both `getConfigurationProperties` overloads and
   * declared in `getConfigurationDataType`; no shared constant ties them together.
   */
  @Override
  public void initialize(ExtensionMetadata metadata, Map config) throws PropertyException
  {
    // The base class is initialized from the same map first, so whatever `DynamicMap` sets up from
    // it (such as the values behind `getListPath()`, `getElementPath()` and
    // `getDictionaryRefId()`) exists before the adapter paths are added.
    super.initialize(metadata, config);
    
    // Example: a configuration mapping `NAME_DynamicAdapterAddrType` to `"addrType"` makes
    // `updateType` read entry `i`'s address type at `"<listPath>[i].addrType"`.
    _addrTypePath     = (String)config.get("NAME_DynamicAdapterAddrType");
    _networkNamePath  = (String)config.get("NAME_DynamicAdapterNetName");
    _hostnamePath     = (String)config.get("NAME_DynamicAdapterHostname");
    _domainNamePath   = (String)config.get("NAME_DynamicAdapterDomainName");
    // This key string must stay identical to the one put in both `getConfigurationProperties`
    // overloads and declared in `getConfigurationDataType`, or the path saved under it will not
    // load back into `_ipAddressPath`.
    _ipAddressPath    = (String)config.get("NAME_DynamicApapterIpAddr");
    _subnetMaskPath   = (String)config.get("NAME_DynamicAdapterSubnetMask");
    _gatewayServersPath = (String)config.get("NAME_DynamicAdapterGatewaysServer");
    _dnsServersPath   = (String)config.get("NAME_DynamicAdapterDnsServer");
    _netCfgIdPath     = (String)config.get("NAME_DynamicAdapterNetCfgId");
    // The keys from here on hold the bonding-setting paths; like the ones above, they are stored
    // as given, with no check that a value is present or non-empty.
    _bondDevListPath  = (String)config.get("NAME_DynamicAdapterSlaveDevicesList");
    _isBonding        = (String)config.get("NAME_DynamicAdapterIsBonding");
    _primary          = (String)config.get("NAME_DynamicAdapterPrimarySlave");
    _mode             = (String)config.get("NAME_DynamicAdapterBondingMode");
    _arpInterval      = (String)config.get("NAME_DynamicAdapterARPInterval");
    _arpIPTarget      = (String)config.get("NAME_DynamicAdapterARPIPTarget");
    _miimon           = (String)config.get("NAME_DynamicAdapterMIIInterval");
    _downDelay        = (String)config.get("NAME_DynamicAdapterDownDelay");
    _upDelay          = (String)config.get("NAME_DynamicAdapterUpDelay");

  }
  
  /**
   * Returns the base class's configuration map with the eighteen adapter paths added, under the
   * same keys `initialize` reads. Passing the result back to `initialize` therefore restores the
   * same field values.
   */
  @Override
  public Map getConfigurationProperties() throws PropertyException
  {
    // The map from the base class is added to rather than replaced, so its own entries stay unless
    // one of its keys equals an adapter key below.
    Map config = super.getConfigurationProperties();
    
    // Each key here is the same one `initialize` reads into the field that is put alongside it.
    config.put("NAME_DynamicAdapterAddrType",      _addrTypePath);
    config.put("NAME_DynamicAdapterNetName",       _networkNamePath);
    config.put("NAME_DynamicAdapterHostname",      _hostnamePath);
    config.put("NAME_DynamicAdapterDomainName",    _domainNamePath);
    config.put("NAME_DynamicApapterIpAddr",        _ipAddressPath);
    config.put("NAME_DynamicAdapterSubnetMask",    _subnetMaskPath);
    config.put("NAME_DynamicAdapterGatewaysServer", _gatewayServersPath);
    config.put("NAME_DynamicAdapterDnsServer",     _dnsServersPath);
    config.put("NAME_DynamicAdapterNetCfgId",      _netCfgIdPath);
    config.put("NAME_DynamicAdapterSlaveDevicesList",  _bondDevListPath);
    config.put("NAME_DynamicAdapterIsBonding",     _isBonding);
    config.put("NAME_DynamicAdapterPrimarySlave",  _primary);
    config.put("NAME_DynamicAdapterBondingMode",   _mode);
    config.put("NAME_DynamicAdapterARPInterval",   _arpInterval);
    config.put("NAME_DynamicAdapterARPIPTarget",   _arpIPTarget);
    config.put("NAME_DynamicAdapterMIIInterval",   _miimon);
    config.put("NAME_DynamicAdapterDownDelay",     _downDelay);
    config.put("NAME_DynamicAdapterUpDelay",       _upDelay);
    
    return config;
  }   

  /**
   * Same as the no-argument overload, except that the prefix is passed only to the base class. The
   * eighteen adapter keys and path values are put unchanged with no prefix applied, so the two
   * overloads differ only in what `DynamicMap` contributes.
   */
  @Override
  public Map getConfigurationProperties(String pathPrefix) throws PropertyException
  {
    // Only the base class's part of the map depends on `pathPrefix`; nothing this class adds uses
    // it.
    Map config = super.getConfigurationProperties(pathPrefix);
    
    // These puts match the other overload one for one. A key added to `initialize` and to that
    // overload must be added here too.
    config.put("NAME_DynamicAdapterAddrType",      _addrTypePath);
    config.put("NAME_DynamicAdapterNetName",       _networkNamePath);
    config.put("NAME_DynamicAdapterHostname",      _hostnamePath);
    config.put("NAME_DynamicAdapterDomainName",    _domainNamePath);
    config.put("NAME_DynamicApapterIpAddr",        _ipAddressPath);
    config.put("NAME_DynamicAdapterSubnetMask",    _subnetMaskPath);
    config.put("NAME_DynamicAdapterGatewaysServer", _gatewayServersPath);
    config.put("NAME_DynamicAdapterDnsServer",     _dnsServersPath);
    config.put("NAME_DynamicAdapterNetCfgId",      _netCfgIdPath);
    config.put("NAME_DynamicAdapterSlaveDevicesList",  _bondDevListPath);
    config.put("NAME_DynamicAdapterIsBonding",     _isBonding);
    config.put("NAME_DynamicAdapterPrimarySlave",  _primary);
    config.put("NAME_DynamicAdapterBondingMode",   _mode);
    config.put("NAME_DynamicAdapterARPInterval",   _arpInterval);
    config.put("NAME_DynamicAdapterARPIPTarget",   _arpIPTarget);
    config.put("NAME_DynamicAdapterMIIInterval",   _miimon);
    config.put("NAME_DynamicAdapterDownDelay",     _downDelay);
    config.put("NAME_DynamicAdapterUpDelay",       _upDelay);
    
    return config;
  }   
  
  /**
   * Declares a map type with one child per named adapter in the property list, publishes it in the
   * dictionary under `getDictionaryRefId()`, and returns that id. It works in two passes. The
   * first collects adapter names along with their list indexes. The second reads each adapter's
   * fields by index and picks a child shape from its address type. `initialize` must have run
   * first, since every property path is built from the configured fields.
   */
  @Override
  public String updateType(PropertyDictionary dictionary, PropertySetter properties) throws PropertyException
  {
    // Both arguments are checked before any property is read. A null fails fast with a
    // `NullPointerException` naming the argument, and nothing is declared or published.
    if(null == dictionary)
    {
    	throw new NullPointerException("dictionary");
    }
    if(null == properties)
    {
    	throw new NullPointerException("properties");
    }
    
    // get a list of the names of each adapter from the property container
    ArrayList adapterNames = new ArrayList();
    // Parallel to `adapterNames`: position `n` in both lists describes the same entry, and this
    // list holds that entry's index in the property list as an `Integer`.
    ArrayList adapterIndexes = new ArrayList();
    // The list length is read once, and the loop covers indexes 0 to size-1. With a size of zero
    // neither loop runs, yet an empty map type is still declared and published under the reference
    // id.
    int size = properties.size(getListPath());
    for(int i = 0; i < size; i++)
    {
      // Example: with a list path of `"nics"` and an element path of `"name"`, entry 2's name is
      // read at `"nics[2].name"`. Every field path later in the method follows the same
      // `"<listPath>[i].<fieldPath>"` form.
      String path = getListPath() + "[" + i + "]." + getElementPath();
      String adapterName = properties.getAsString(path);
      // Entries with no name are skipped, so adapterNames can be shorter than the list. The list
      // index of each kept entry is recorded at the same position in adapterIndexes.
      if(null != adapterName)
      {
      	adapterNames.add(adapterName);
      	adapterIndexes.add(Integer.valueOf(i));
      }
    }
    
    // for each adapter extract the fields according to the config data
    NamedChildType[] children = new NamedChildType[adapterNames.size()];
    // The loop runs over the collected names, and every field below is read at "<listPath>[i]."
    // where i is the recorded list index of the name at position n, so both come from one entry.
    for(int n = 0; n < adapterNames.size(); n++)
    {
      // Example: a list of three entries where entry 1 has no name gives `adapterNames` of size 2
      // and `adapterIndexes` of `[0, 2]`. At `n` = 1 this yields `i` = 2, so fields are read from
      // the third entry while `children[1]` is filled.
      int i = ((Integer)adapterIndexes.get(n)).intValue();
      // The address type is read here only to choose a branch; the chosen branch reads the same
      // path again to store the value in `NAME_AddrType`.
      String adapterAddrType = properties.getAsString(getListPath() + 
                                                      "[" + 
                                                      i + 
                                                      "]." + 
                                                      _addrTypePath);
      // When an adapter has no address type, children[n] is left null. The same happens for a type
      // other than the three handled below, and for a NetConfig adapter with no config id. The
      // null still goes into the final declareMap call.
      if(null != adapterAddrType)
      {
        // The three tests are separate `if` statements rather than an `else` chain. Because they
        // compare against distinct constants, at most one of them assigns `children[n]`. `equals`
        // is called on the constant, so the comparison itself cannot throw on a null type.
        if("ADDR_Static".equals(adapterAddrType))
        {
          // Static shape: the child is named after the adapter and holds a map of seventeen string
          // fields. Each field carries whatever `getAsString` returns for its path in the entry,
          // null included. No values are generated; the addressing fields come straight from the
          // stored properties.
          children[n] = new
          NamedChildType((String)adapterNames.get(n),
                         dictionary.declareMap(HashMap.class, 
                                               new NamedChildType[]
                                               {new NamedChildType("NAME_NetworkName", 
                                                                   dictionary.getType("TYPE_String"),
                                                                   properties.getAsString(getListPath() + 
                                                                                          "[" + 
                                                                                          i + 
                                                                                          "]." + 
                                                                                          _networkNamePath)),
                                                new NamedChildType("NAME_AddrType", 
                                                                   dictionary.getType("TYPE_String"),
                                                                   properties.getAsString(getListPath() + 
                                                                                          "[" + 
                                                                                          i + 
                                                                                          "]." + 
                                                                                          _addrTypePath)),
                                                new NamedChildType("NAME_Hostname", 
                                                                   dictionary.getType("TYPE_String"),
                                                                   properties.getAsString(getListPath() + 
                                                                                          "[" + 
                                                                                          i + 
                                                                                          "]." + 
                                                                                          _hostnamePath)),                                                                                          
                                                new NamedChildType("NAME_DomainName",
                                                                   dictionary.getType("TYPE_String"),
                                                                   properties.getAsString(getListPath() + 
                                                                                          "[" + 
                                                                                          i + 
                                                                                          "]." + 
                                                                                          _domainNamePath)),                                                                                          
                                                new NamedChildType("NAME_IPAddr",
                                                                   dictionary.getType("TYPE_String"),
                                                                   properties.getAsString(getListPath() + 
                                                                                          "[" + 
                                                                                          i + 
                                                                                          "]." + 
                                                                                          _ipAddressPath)),
                                                new NamedChildType("NAME_SubnetMask",
                                                                  dictionary.getType("TYPE_String"),
                                                                  properties.getAsString(getListPath() +
                                                                                         "[" +
                                                                                         i +
                                                                                         "]." +
                                                                                         _subnetMaskPath)),
                                                new NamedChildType("NAME_Gateways",
                                                                  dictionary.getType("TYPE_String"),
                                                                  properties.getAsString(getListPath() +
                                                                                         "[" +
                                                                                         i +
                                                                                         "]." +
                                                                                         _gatewayServersPath)),
                                                new NamedChildType("NAME_DNSServers",
                                                                  dictionary.getType("TYPE_String"),
                                                                  properties.getAsString(getListPath() +
                                                                                         "[" +
                                                                                         i +
                                                                                         "]." +
                                                                                          _dnsServersPath)),
                                                new NamedChildType("NAME_SlaveDevicesList",
                                                                   dictionary.getType("TYPE_String"),
                                                                   properties.getAsString(getListPath() +
                                                                                          "[" +
                                                                                          i +
                                                                                        "]." +
                                                                                          _bondDevListPath)),
                                                new NamedChildType("NAME_IsBonding",
                                                                  dictionary.getType("TYPE_String"),
                                                                  properties.getAsString(getListPath() +
                                                                                         "[" +
                                                                                         i +
                                                                                         "]." +
                                                                                        _isBonding)),
                                                new NamedChildType("NAME_PrimarySlave",
                                                                  dictionary.getType("TYPE_String"),
                                                                  properties.getAsString(getListPath() +
                                                                                         "[" +
                                                                                         i +
                                                                                         "]." +
                                                                                          _primary)),
                                                new NamedChildType("NAME_BondingMode",
                                                                   dictionary.getType("TYPE_String"),
                                                                   properties.getAsString(getListPath() +
                                                                                          "[" +
                                                                                          i +
                                                                                         "]." +
                                                                                          _mode)),
                                                new NamedChildType("NAME_ARPInterval",
                                                                  dictionary.getType("TYPE_String"),
                                                                  properties.getAsString(getListPath() +
                                                                                         "[" +
                                                                                         i +
                                                                                         "]." +
                                                                                          _arpInterval)),
                                               new NamedChildType("NAME_ARPIPTarget",
                                                                   dictionary.getType("TYPE_String"),
                                                                   properties.getAsString(getListPath() +
                                                                                          "[" +
                                                                                          i +
                                                                                       "]." +
                                                                                          _arpIPTarget)),
                                               new NamedChildType("NAME_MIIInterval",
                                                                   dictionary.getType("TYPE_String"),
                                                                   properties.getAsString(getListPath() +
                                                                                          "[" +
                                                                                          i +
                                                                                         "]." +
                                                                                         _miimon)),
                                              new NamedChildType("NAME_DownDelay",
                                                                  dictionary.getType("TYPE_String"),
                                                                  properties.getAsString(getListPath() +
                                                                                         "[" +
                                                                                         i +
                                                                                        "]." +
                                                                                         _downDelay)),
                                             new NamedChildType("NAME_UpDelay",
                                                                  dictionary.getType("TYPE_String"),
                                                                  properties.getAsString(getListPath() +
                                                                                         "[" +
                                                                                         i +
                                                                                        "]." +
                                                                                        _upDelay))}));
        }
        
        // Dynamic shape: it uses the same seventeen field names as the static shape, so consumers
        // of the map type find one set of keys whichever way the address is assigned.
        if("ADDR_Dynamic".equals(adapterAddrType))
        {
          // Here the hostname, domain name, IP address, subnet mask, gateways and DNS servers
          // children are declared with a type but no value. Those six paths are never read for a
          // dynamic adapter. The network name, the address type and the nine bonding fields still
          // carry the entry's values, as in the static shape.
          children[n] = new
          NamedChildType((String)adapterNames.get(n),
                         dictionary.declareMap(HashMap.class, 
                                               new NamedChildType[]
                                               {new NamedChildType("NAME_NetworkName", 
                                                                   dictionary.getType("TYPE_String"),
                                                                   properties.getAsString(getListPath() + 
                                                                                          "[" + 
                                                                                          i + 
                                                                                          "]." + 
                                                                                          _networkNamePath)),
                                                new NamedChildType("NAME_AddrType", 
                                                                   dictionary.getType("TYPE_String"),
                                                                   properties.getAsString(getListPath() + 
                                                                                          "[" + 
                                                                                          i + 
                                                                                          "]." + 
                                                                                          _addrTypePath)),
                                                new NamedChildType("NAME_Hostname", 
                                                                   dictionary.getType("TYPE_String")),                                                                                          
                                                new NamedChildType("NAME_DomainName",
                                                                   dictionary.getType("TYPE_String")),                                                                                          
                                                new NamedChildType("NAME_IPAddr",
                                                                   dictionary.getType("TYPE_String")),
                                                new NamedChildType("NAME_SubnetMask",
                                                                  dictionary.getType("TYPE_String")),
                                                new NamedChildType("NAME_Gateways",
                                                                  dictionary.getType("TYPE_String")),
                                                new NamedChildType("NAME_DNSServers",
                                                                  dictionary.getType("TYPE_String")),
                                                new NamedChildType("NAME_SlaveDevicesList",
                                                                   dictionary.getType("TYPE_String"),
                                                                   properties.getAsString(getListPath() +
                                                                                          "[" +
                                                                                          i +
                                                                                        "]." +
                                                                                          _bondDevListPath)),
                                                new NamedChildType("NAME_IsBonding",
                                                                   dictionary.getType("TYPE_String"),
                                                                   properties.getAsString(getListPath() +
                                                                                          "[" +
                                                                                          i +
                                                                                         "]." +
                                                                                         _isBonding)),
                                                new NamedChildType("NAME_PrimarySlave",
                                                                   dictionary.getType("TYPE_String"),
                                                                   properties.getAsString(getListPath() +
                                                                                          "[" +
                                                                                          i +
                                                                                         "]." +
                                                                                          _primary)),
                                                new NamedChildType("NAME_BondingMode",
                                                                   dictionary.getType("TYPE_String"),
                                                                   properties.getAsString(getListPath() +
                                                                                          "[" +
                                                                                          i +
                                                                                        "]." +
                                                                                          _mode)),
                                                new NamedChildType("NAME_ARPInterval",
                                                                  dictionary.getType("TYPE_String"),
                                                                  properties.getAsString(getListPath() +
                                                                                         "[" +
                                                                                         i +
                                                                                         "]." +
                                                                                          _arpInterval)),
                                               new NamedChildType("NAME_ARPIPTarget",
                                                                  dictionary.getType("TYPE_String"),
                                                                  properties.getAsString(getListPath() +
                                                                                         "[" +
                                                                                         i +
                                                                                        "]." +
                                                                                         _arpIPTarget)),
                                               new NamedChildType("NAME_MIIInterval",
                                                                   dictionary.getType("TYPE_String"),
                                                                   properties.getAsString(getListPath() +
                                                                                          "[" +
                                                                                          i +
                                                                                         "]." +
                                                                                         _miimon)),                                                              
                                              new NamedChildType("NAME_DownDelay",
                                                                  dictionary.getType("TYPE_String"),
                                                                  properties.getAsString(getListPath() +
                                                                                         "[" +
                                                                                         i +
                                                                                        "]." +
                                                                                         _downDelay)),
                                             new NamedChildType("NAME_UpDelay",
                                                                  dictionary.getType("TYPE_String"),
                                                                  properties.getAsString(getListPath() +
                                                                                         "[" +
                                                                                         i +
                                                                                        "]." +
                                                                                        _upDelay))}));
        }
        
        // NetConfig shape: the six addressing fields get value generators keyed by the entry's
        // config id, and the other eleven fields are copied from the entry as in the static shape.
        // The whole adapter map is then wrapped in a value generator type of its own.
        if("ADDR_NetConfig".equals(adapterAddrType))
        {
          // The config id is read only in this branch; its string becomes the prefix of every
          // generator id built below. An empty string gets no special treatment and still goes on
          // to build ids.
          String valueGeneratorStr  = properties.getAsString(getListPath() + 
                                                             "[" +
                                                             i +
                                                             "]." +
                                                             _netCfgIdPath);
          // Only with a config id does this branch produce a child. Without one, no generator ids
          // are built, so no `ValueGeneratorException` can arise for this adapter.
          if(null != valueGeneratorStr)
          {
            // These are declared before the `try` so they stay in scope for the map declaration
            // after it. None of them is still null once the `try` completes: either all seven
            // constructors succeed or the method leaves by exception.
            ValueGeneratorID valGenIdHostname       = null;
            ValueGeneratorID valGenIdDomain         = null;
            ValueGeneratorID valGenIdIpAddr         = null;
            ValueGeneratorID valGenIdSubnetMask     = null;
            ValueGeneratorID valGenIdGateways       = null;
            ValueGeneratorID valGenIdDnsServers     = null;
            ValueGeneratorID valGenIdAllProps       = null;
                      
            // Each id is the config id, then the separator `"#$$#"`, then the string form of a
            // `CompSpiImplRsrc` constant that selects which value to generate. Example: a config
            // id of `"cfg1"` gives seven ids that all begin with `"cfg1#$$#"` and differ only in
            // the constant's text.
            try
            {
              // The ids are built in a fixed order, hostname first. If a constructor throws, the
              // ids after it are not attempted.
              valGenIdHostname  = 
                new ValueGeneratorID(valueGeneratorStr + 
                                     "#$$#" + 
                                     CompSpiImplRsrc.VAL_NET_CONFIG_HOST_PATTERN.toString());
              valGenIdDomain    = 
                new ValueGeneratorID(valueGeneratorStr +
                                     "#$$#" +
                                     CompSpiImplRsrc.VAL_NET_CONFIG_DOMAIN_NAME.toString());
              valGenIdIpAddr    =
                new ValueGeneratorID(valueGeneratorStr +
                                     "#$$#" +
                                     CompSpiImplRsrc.VAL_NET_CONFIG_IP_ADDRESS.toString());
              valGenIdSubnetMask =
                new ValueGeneratorID(valueGeneratorStr +
                                     "#$$#" +
                                     CompSpiImplRsrc.VAL_NET_CONFIG_SUBNET_MASK.toString());
              valGenIdGateways  =
                new ValueGeneratorID(valueGeneratorStr +
                                     "#$$#" +
                                     CompSpiImplRsrc.VAL_NET_CONFIG_GATEWAY_ADDRS.toString());
              valGenIdDnsServers =
                new ValueGeneratorID(valueGeneratorStr +
                                     "#$$#" +
                                     CompSpiImplRsrc.VAL_NET_CONFIG_DNS_ADDRS.toString());
              // This seventh id belongs to no single field. It is attached below to the adapter's
              // whole field map, on top of the six per-field ids.
              valGenIdAllProps    =
                new ValueGeneratorID(valueGeneratorStr +
                                     "#$$#" +
                                     CompSpiImplRsrc.VAL_NET_CONFIG_ALL.toString());
              
            }
            catch(ValueGeneratorException e)
            {
              // A failure building any id is rethrown as `PropertyException`, the checked
              // exception `updateType` declares. `putType` comes after the loop, so it is then
              // never reached, and no map type is published under the reference id for any
              // adapter, including those already handled.
              throw new PropertyException(e);
            }

            // The adapter's field map is declared first as a type of its own so that it can be
            // passed to `declareValueGeneratorType` below. Each of the six addressing children is
            // a `TYPE_String` wrapped with its own generator id and carries no value. The other
            // eleven carry the entry's values.
            PropertyType netCfgAdptrMapType = 
              dictionary.declareMap(HashMap.class,
                                    new NamedChildType[]
                                    {new NamedChildType("NAME_NetworkName",
                                                        dictionary.getType("TYPE_String"),
                                                        properties.getAsString(getListPath() +
                                                                               "[" +
                                                                               i +
                                                                               "]." +
                                                                               _networkNamePath)),
                                     new NamedChildType("NAME_AddrType",
                                                        dictionary.getType("TYPE_String"),
                                                        properties.getAsString(getListPath() +
                                                                               "[" +
                                                                               i +
                                                                               "]." +
                                                                               _addrTypePath)),
                                     new NamedChildType("NAME_Hostname",
                                                        dictionary.declareValueGeneratorType(dictionary.getType("TYPE_String"),
                                                                                             valGenIdHostname)),
                                     new NamedChildType("NAME_DomainName",
                                                        dictionary.declareValueGeneratorType(dictionary.getType("TYPE_String"),
                                                                                             valGenIdDomain)),
                                     new NamedChildType("NAME_IPAddr",
                                                        dictionary.declareValueGeneratorType(dictionary.getType("TYPE_String"),
                                                                                             valGenIdIpAddr)),
                                     new NamedChildType("NAME_SubnetMask",
                                                       dictionary.declareValueGeneratorType(dictionary.getType("TYPE_String"),
                                                                                            valGenIdSubnetMask)),
                                     new NamedChildType("NAME_Gateways",
                                                       dictionary.declareValueGeneratorType(dictionary.getType("TYPE_String"),
                                                                                            valGenIdGateways)),
                                     new NamedChildType("NAME_DNSServers",
                                                       dictionary.declareValueGeneratorType(dictionary.getType("TYPE_String"),
                                                                                            valGenIdDnsServers)),
                                     new NamedChildType("NAME_SlaveDevicesList",
                                                        dictionary.getType("TYPE_String"),
                                                        properties.getAsString(getListPath() +
                                                                               "[" +
                                                                               i +
                                                                              "]." +
                                                                               _bondDevListPath)),
                                     new NamedChildType("NAME_IsBonding",
                                                        dictionary.getType("TYPE_String"),
                                                        properties.getAsString(getListPath() +
                                                                               "[" +
                                                                               i +
                                                                              "]." +
                                                                               _isBonding)),
                                     new NamedChildType("NAME_PrimarySlave",
                                                        dictionary.getType("TYPE_String"),
                                                        properties.getAsString(getListPath() +
                                                                               "[" +
                                                                               i +
                                                                              "]." +
                                                                               _primary)),
                                     new NamedChildType("NAME_BondingMode",
                                                        dictionary.getType("TYPE_String"),
                                                        properties.getAsString(getListPath() +
                                                                               "[" +
                                                                               i +
                                                                              "]." +
                                                                               _mode)),
                                     new NamedChildType("NAME_ARPInterval",
                                                        dictionary.getType("TYPE_String"),
                                                        properties.getAsString(getListPath() +
                                                                               "[" +
                                                                               i +
                                                                              "]." +
                                                                               _arpInterval)),
                                     new NamedChildType("NAME_ARPIPTarget",
                                                        dictionary.getType("TYPE_String"),
                                                        properties.getAsString(getListPath() +
                                                                               "[" +
                                                                               i +
                                                                              "]." +
                                                                               _arpIPTarget)),
                                     new NamedChildType("NAME_MIIInterval",
                                                        dictionary.getType("TYPE_String"),
                                                        properties.getAsString(getListPath() +
                                                                               "[" +
                                                                               i +
                                                                              "]." +
                                                                              _miimon)),
                                    new NamedChildType("NAME_DownDelay",
                                                       dictionary.getType("TYPE_String"),
                                                       properties.getAsString(getListPath() +
                                                                              "[" +
                                                                              i +
                                                                             "]." +
                                                                              _downDelay)),
                                    new NamedChildType("NAME_UpDelay",
                                                       dictionary.getType("TYPE_String"),
                                                       properties.getAsString(getListPath() +
                                                                              "[" +
                                                                              i +
                                                                             "]." +
                                                                             _upDelay))});              
            
            // Unlike in the other two shapes, the child's type is not the plain field map. It is
            // that map wrapped with the all-properties generator id, so the adapter is tied to
            // `valGenIdAllProps` as a whole as well as field by field.
            children[n] = 
              new NamedChildType((String)adapterNames.get(n),
                  dictionary.declareValueGeneratorType(netCfgAdptrMapType,
                                                       valGenIdAllProps));  
              
          }      
        }
      }
    }

    // The outer map uses the adapter names as child names, in list order. Two entries with the
    // same name produce two children with that name here; the code neither merges nor checks them.
    PropertyType mapType = dictionary.declareMap(HashMap.class, children);
    // Publishing happens only after every adapter has been processed, so a single call never
    // leaves a partly built adapter map under this id. The type is registered with
    // `PropertyPurposeType.SHARED_TYPE` under the id supplied by the base class.
    dictionary.putType(getDictionaryRefId(), mapType, PropertyPurposeType.SHARED_TYPE);

    // The message lists `adapterNames`, the names collected in the first pass. This can include
    // adapters whose child was left null because of a missing or unrecognized address type or a
    // missing config id.
    if (DynamicNetworkAdapterMap.LOGGER.isDebugEnabled())
    {
      DynamicNetworkAdapterMap.LOGGER.debug("Published Map type with fields, " 
                              + adapterNames.toString() 
                              + ", to dictionary ID, '" 
                              + getDictionaryRefId() 
                              + "' in dictionary, " 
                              + dictionary);
    }

    // The returned id is the same one the type was just stored under, so the caller can look the
    // type up in the dictionary it passed in.
    return getDictionaryRefId();
  }
  
  /**
   * Declares the map type that describes this class's configuration. It lists three general keys
   * (`NAME_DynamicTypeDictRefId`, `NAME_DynamicListPath`, `NAME_DynamicElementPath`) followed by
   * the eighteen adapter keys that `initialize` reads. Every entry is a plain `TYPE_String` with
   * no value. The method is static and package-private, so it uses no instance state and needs no
   * prior call to `initialize`.
   */
  static PropertyType getConfigurationDataType(PropertyDictionary dict) throws PropertyException
  {
    // A new map type is declared on each call. A key added to `initialize` and
    // `getConfigurationProperties` also needs an entry here, or the declared configuration type
    // will not list it.
    return dict.declareMap(HashMap.class,
                           new NamedChildType[] 
                           {new NamedChildType("NAME_DynamicTypeDictRefId", 
                                               dict.getType("TYPE_String")),
                            new NamedChildType("NAME_DynamicListPath", 
                                               dict.getType("TYPE_String")),
                            new NamedChildType("NAME_DynamicElementPath", 
                                               dict.getType("TYPE_String")),
                            new NamedChildType("NAME_DynamicAdapterAddrType",
                                               dict.getType("TYPE_String")),                                             
                            new NamedChildType("NAME_DynamicAdapterNetName", 
                                               dict.getType("TYPE_String")),
                            new NamedChildType("NAME_DynamicAdapterHostname", 
                                               dict.getType("TYPE_String")),
                            new NamedChildType("NAME_DynamicAdapterDomainName", 
                               dict.getType("TYPE_String")),                                             
                            new NamedChildType("NAME_DynamicApapterIpAddr",
                               dict.getType("TYPE_String")),
                            new NamedChildType("NAME_DynamicAdapterSubnetMask", 
                               dict.getType("TYPE_String")),                                             
                            new NamedChildType("NAME_DynamicAdapterGatewaysServer", 
                               dict.getType("TYPE_String")),
                            new NamedChildType("NAME_DynamicAdapterDnsServer", 
                               dict.getType("TYPE_String")),                                             
                            new NamedChildType("NAME_DynamicAdapterNetCfgId",
                               dict.getType("TYPE_String")),
                            new NamedChildType("NAME_DynamicAdapterSlaveDevicesList",
                               dict.getType("TYPE_String")),
                            new NamedChildType("NAME_DynamicAdapterIsBonding",
                               dict.getType("TYPE_String")),
                            new NamedChildType("NAME_DynamicAdapterPrimarySlave",
                               dict.getType("TYPE_String")),
                            new NamedChildType("NAME_DynamicAdapterBondingMode",
                               dict.getType("TYPE_String")),
                            new NamedChildType("NAME_DynamicAdapterARPInterval",
                               dict.getType("TYPE_String")),
                            new NamedChildType("NAME_DynamicAdapterARPIPTarget",
                               dict.getType("TYPE_String")),
                            new NamedChildType("NAME_DynamicAdapterMIIInterval",
                               dict.getType("TYPE_String")),
                            new NamedChildType("NAME_DynamicAdapterDownDelay",
                               dict.getType("TYPE_String")),
                            new NamedChildType("NAME_DynamicAdapterUpDelay",
                               dict.getType("TYPE_String"))});
    }  
}
