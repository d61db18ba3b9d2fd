package oracle.sysman.emgc.provision.impl.component.metadata.copy;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionaryFactory;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;

import org.junit.Test;

public class DynamicUserListMapTest
{
    /** A user listed after an entry without a user name gets its own settings, not the entry's before it. */
    @Test
    public void userAfterUnnamedEntryKeepsOwnGroup() throws Exception
    {
        PropertyDictionary dict = PropertyDictionaryFactory.getInstance().getDefaultDictionary();
        PropertyType str = dict.getType("TYPE_String");
        dict.putType("NAME_UserList", dict.declareList(ArrayList.class, dict.declareMap(HashMap.class, new NamedChildType[] {
            new NamedChildType("NAME_UserName", str), new NamedChildType("NAME_UserGroup", str),
            new NamedChildType("NAME_UserPassword", str), new NamedChildType("NAME_UserPasswordConfirm", str),
            new NamedChildType("NAME_Sudoer", str) })));
        Map<String, String> unnamed = new HashMap<String, String>();
        unnamed.put("NAME_UserGroup", "staff");
        Map<String, String> bob = new HashMap<String, String>();
        bob.put("NAME_UserName", "bob");
        bob.put("NAME_UserGroup", "dba");
        PropertySetter props = dict.newProperties();
        props.set("NAME_UserList", new ArrayList<Object>(Arrays.asList(unnamed, bob)));

        Map<String, String> config = new HashMap<String, String>();
        String[][] pairs = {
            {"NAME_DynamicTypeDictRefId", "NAME_UserListRef"}, {"NAME_DynamicListPath", "NAME_UserList"},
            {"NAME_DynamicElementPath", "NAME_UserName"}, {"NAME_DynUserName", "NAME_UserName"},
            {"NAME_DynUserGroup", "NAME_UserGroup"}, {"NAME_DynUserPassword", "NAME_UserPassword"},
            {"NAME_DynUserPasswordConfirm", "NAME_UserPasswordConfirm"}, {"NAME_DynSudoer", "NAME_Sudoer"} };
        for (String[] pair : pairs)
            config.put(pair[0], pair[1]);
        DynamicUserListMap map = new DynamicUserListMap();
        map.initialize(null, config);
        map.updateType(dict, props);

        assertEquals("dba", dict.getType("NAME_UserListRef").getChildType("bob")
            .getChildType("NAME_UserGroup").getAttribute("InitialValue"));
    }
}
