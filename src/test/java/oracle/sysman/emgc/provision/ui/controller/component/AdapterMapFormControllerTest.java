package oracle.sysman.emgc.provision.ui.controller.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.impl.component.properties.PropDictImpl;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.search.table.AdapterMapDataObject;
import oracle.sysman.emgc.provision.ui.model.search.table.AdapterMapPageContext;
import oracle.sysman.emgc.provision.ui.model.search.table.BaseField;

import org.junit.Test;

/** Events of the network adapter form of the component UI. */
public class AdapterMapFormControllerTest {

    @Test
    public void togglingBondingSetsTheAdaptersBondingAndStaysOnThePage() throws Exception {
        // the adapter map as 027's list table makes a new row: a new property of the list's map type. 027 declares no
        // type for the network configuration list's rows (its ListTable takes it from the list property the component
        // hands it, whose types come with the component's definition, not part of this tree; 027's
        // DynamicNetworkAdapterMap only builds the adapter configuration map from that list's values), so the row's map
        // type is declared here, in 027's dictionary, with the two fields the form reads
        PropDictImpl dict = new PropDictImpl();
        PropertyType text = dict.getType("TYPE_String");
        PropertyType adapter = dict.declareMap(HashMap.class, new NamedChildType[] {
            NamedChildType.newNamedChildType("NAME_AddrType", text, "ADDR_Static"), NamedChildType.newNamedChildType("NAME_IsBonding", text, "no")});
        AdapterMapDataObject row = new AdapterMapDataObject(adapter.newProperty(), null, null);
        final Map<String, Object> attributes = new HashMap<String, Object>();
        attributes.put("pageContext", new AdapterMapPageContext(null, CreateEditViewType.CREATE, null, row, "static"));
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> m.getName().equals("getAttribute") ? attributes.get(a[0]) : null);
        Map<String, Object> query = new HashMap<String, Object>();
        query.put("event", "toggleBondingMechanism");
        query.put("isBonding", "yes");
        assertNull(new AdapterMapFormController().handleEvent(
            new PageInfo("provision/components/map_form", null, query, null, request, null)));
        assertEquals("yes", ((BaseField) row.getPropSetterFields().get("NAME_IsBonding")).getAsString());
        assertEquals("ADDR_Static", ((BaseField) row.getPropSetterFields().get("NAME_AddrType")).getAsString());
    }
}
