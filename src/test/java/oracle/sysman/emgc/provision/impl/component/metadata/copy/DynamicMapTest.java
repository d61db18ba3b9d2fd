package oracle.sysman.emgc.provision.impl.component.metadata.copy;

import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionaryFactory;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;

import org.junit.Test;

public class DynamicMapTest
{
    /** Without an element path, each list item itself names a field of the map type. */
    @Test
    public void listItemsNameTheFieldsWithoutElementPath() throws Exception
    {
        PropertyDictionary dict = PropertyDictionaryFactory.getInstance().getDefaultDictionary();
        dict.putType("NAME_Hosts", dict.declareList(ArrayList.class, dict.getType("TYPE_String")));
        PropertySetter props = dict.newProperties();
        props.set("NAME_Hosts", new ArrayList<Object>(Arrays.asList("web", "db")));

        Map<String, String> config = new HashMap<String, String>();
        config.put("NAME_DynamicTypeDictRefId", "NAME_HostMap");
        config.put("NAME_DynamicListPath", "NAME_Hosts");
        DynamicMap map = new DynamicMap();
        map.initialize(null, config);
        map.updateType(dict, props);

        assertNotNull(dict.getType("NAME_HostMap").getChildType("db"));
    }
}
