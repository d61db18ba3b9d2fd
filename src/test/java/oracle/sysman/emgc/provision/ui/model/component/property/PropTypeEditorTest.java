package oracle.sysman.emgc.provision.ui.model.component.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyPurposeType;
import oracle.sysman.emgc.provision.component.properties.PropertyType;

import org.junit.Test;

/** The property type editor keeps its custom types through cloning and saving. */
public class PropTypeEditorTest {

    private final List<Object> saved = new ArrayList<Object>();

    /** A dictionary with top-level types "broken", which cannot be read, and "good". */
    private PropertyDictionary dictionary() {
        final PropertyType good = (PropertyType) Proxy.newProxyInstance(PropertyType.class.getClassLoader(),
            new Class<?>[] {PropertyType.class}, (p, m, a) -> m.getReturnType() == int.class ? 0 : null);
        return (PropertyDictionary) Proxy.newProxyInstance(PropertyDictionary.class.getClassLoader(),
            new Class<?>[] {PropertyDictionary.class}, (p, m, a) -> {
                if ("newDictionary".equals(m.getName())) return p;
                if ("getTypeIds".equals(m.getName()))
                    return PropertyPurposeType.TOP_LEVEL_TYPE.equals(a[0]) ? new String[] {"broken", "good"} : null;
                if ("getType".equals(m.getName())) return "good".equals(a[0]) ? good : null;
                if ("putType".equals(m.getName())) saved.add(a[0]);
                return null;
            });
    }

    @Test
    public void cloneReportsNoChanges() {
        PropTypeEditor clone = (PropTypeEditor) new PropTypeEditor(dictionary()).clone();
        assertFalse(clone.hasPropertiesChanged());
    }

    @Test
    public void unreadableTypeDoesNotStopSaving() {
        new PropTypeEditor(dictionary()).getUpdatePropertyDictionary();
        assertEquals(Arrays.asList("good"), saved);
    }
}
