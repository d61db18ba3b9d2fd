package oracle.sysman.emgc.provision.ui.model.component.property;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.impl.component.properties.PropDictImpl;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;

import org.junit.Test;

/** A property defined on the property type page from a plain standard type. */
public class PropertyTypeEditContextTest {

    @Test
    public void secretPropertyLeavesTheStandardTypeAsItWas() throws Exception {
        PropertyDictionary dict = new PropDictImpl().newDictionary();
        NewPropTypeData data = new NewPropTypeData("dbPort", dict.getType("TYPE_Integer"), dict);
        data.setSecret(true);

        assertTrue(new PropertyTypeEditContext(data, CreateEditViewType.CREATE).createProperty().isSecret());
        assertFalse(dict.getType("TYPE_Integer").isSecret());
    }
}
