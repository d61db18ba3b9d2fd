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

public class DynamicUserListMapTest
{
    /** A user is published with its own fields even when an earlier list item has no key. */
    @Test
    public void userAfterUnkeyedItemGetsItsOwnFields() throws Exception
    {
        PropertyDictionary dict = new PropDictImpl().newDictionary();
        PropertyType text = dict.getType("TYPE_String");
        PropertyType user = dict.declareMap(HashMap.class, new NamedChildType[] {
            new NamedChildType("key", text), new NamedChildType("name", text)});
        PropertyType root = dict.declareMap(HashMap.class, new NamedChildType[] {
            new NamedChildType("users", dict.declareList(ArrayList.class, user))});
        PropertySetter props = root.newProperty();
        props.extendList("users");
        props.set("users.[0].name", "nobody");
        props.extendList("users");
        props.set("users.[1].key", "bob");
        props.set("users.[1].name", "Bob");
        Map<String, String> config = new HashMap<String, String>();
        config.put("NAME_DynamicTypeDictRefId", "TYPE_Users");
        config.put("NAME_DynamicListPath", "users");
        config.put("NAME_DynamicElementPath", "key");
        for (String field : new String[] {"NAME_DynUserName", "NAME_DynUserGroup", "NAME_DynUserPassword", "NAME_DynUserPasswordConfirm", "NAME_DynSudoer"})
            config.put(field, "name");
        DynamicUserListMap map = new DynamicUserListMap();
        map.initialize(null, config);
        map.updateType(dict, props);
        assertEquals("Bob", dict.getType("TYPE_Users").newProperty().get("bob.NAME_UserName"));
    }
}
