package oracle.sysman.emgc.provision.impl.component.properties;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;

import org.junit.Test;

public class BasePropSetterImplTest
{
    /** Imported map values are copied: a later change to the source does not reach the target. */
    @Test
    public void importCopiesNestedMapValues() throws Exception
    {
        PropDictImpl dict = new PropDictImpl();
        PropertyType text = dict.getType("TYPE_String");
        PropertyType inner = dict.declareMap(HashMap.class, new NamedChildType[] {new NamedChildType("host", text)});
        PropertyType outer = dict.declareMap(HashMap.class, new NamedChildType[] {new NamedChildType("server", inner)});
        PropertySetter from = outer.newProperty();
        from.set("server.host", "alpha");
        PropertySetter to = outer.newProperty();
        to.importPropertyValues(from);
        from.set("server.host", "beta");
        assertEquals("alpha", to.get("server.host"));
    }
}
