package oracle.sysman.emgc.provision.impl.component.spi;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.impl.component.properties.PropDictImpl;

import org.junit.Test;

public class DynamicNetworkAdapterMapTest
{
    /** An adapter listed after an entry without a name gets its own address. */
    @Test
    public void adapterAfterUnnamedEntryGetsItsOwnAddress() throws Exception
    {
        PropertyDictionary dict = new PropDictImpl().newDictionary();
        PropertyType text = dict.getType("TYPE_String");
        PropertyType nic = dict.declareMap(HashMap.class, new NamedChildType[] {
            new NamedChildType("name", text), new NamedChildType("type", text), new NamedChildType("ip", text)});
        PropertyType root = dict.declareMap(HashMap.class, new NamedChildType[] {
            new NamedChildType("nics", dict.declareList(ArrayList.class, nic))});
        PropertySetter props = root.newProperty();
        props.extendList("nics");
        props.set("nics.[0].type", "ADDR_Static");
        props.set("nics.[0].ip", "10.0.0.1");
        props.extendList("nics");
        props.set("nics.[1].name", "eth1");
        props.set("nics.[1].type", "ADDR_Static");
        props.set("nics.[1].ip", "10.0.0.2");
        Map<String, String> config = new HashMap<String, String>();
        for (String field : new String[] {"NetName", "Hostname", "DomainName", "SubnetMask", "GatewaysServer", "DnsServer",
            "NetCfgId", "SlaveDevicesList", "IsBonding", "PrimarySlave", "BondingMode", "ARPInterval", "ARPIPTarget",
            "MIIInterval", "DownDelay", "UpDelay"})
            config.put("NAME_DynamicAdapter" + field, "ip");
        config.put("NAME_DynamicApapterIpAddr", "ip");
        config.put("NAME_DynamicAdapterAddrType", "type");
        config.put("NAME_DynamicTypeDictRefId", "TYPE_Nics");
        config.put("NAME_DynamicListPath", "nics");
        config.put("NAME_DynamicElementPath", "name");
        DynamicNetworkAdapterMap map = new DynamicNetworkAdapterMap();
        map.initialize(null, config);
        map.updateType(dict, props);
        assertEquals("10.0.0.2", dict.getType("TYPE_Nics").newProperty().get("eth1.NAME_IPAddr"));
    }
}
