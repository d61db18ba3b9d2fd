package oracle.sysman.sdkImpl.core.schematic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;

public class ReflectUtilTest {

    public static class Slot {
        private final String name;
        public Slot(String name) { this.name = name; }
        public String getName() { return name; }
    }

    public static class Rack {
        private final Slot shared = new Slot("s1");
        public String getTargetName() { return "rack01"; }
        public int getUnits() { return 42; }
        public boolean isPoweredOn() { return true; }
        public boolean hasAlerts() { return false; }
        public String isNotAGetter() { return "x"; }
        public File getConfigFile() { return new File("/tmp/rack.xml"); }
        public Map<String, String> getProps() { return Collections.singletonMap("k", "v"); }
        public List<Slot> getSlots() { return Arrays.asList(shared, new Slot("s2"), shared); }
        public Object getOwner() { return new Slot("ignored"); }
        public String getWithArg(int i) { return "no"; }
    }

    @Test
    public void beanGettersBecomeANestedMap() {
        Map<String, Object> m = ReflectUtil.getMap(new Rack());

        assertEquals("rack01", m.get("targetName"));
        assertEquals(42, m.get("units"));
        assertEquals(true, m.get("poweredOn"));
        assertEquals(false, m.get("alerts"));
        assertEquals(new File("/tmp/rack.xml").getAbsolutePath(), m.get("configFile"));
        assertEquals("Rack", m.get("class"));
        assertEquals(Collections.singletonMap("k", "v"), m.get("props"));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> slots = (List<Map<String, Object>>) m.get("slots");
        assertEquals("s2", slots.get(1).get("name"));
        assertSame(slots.get(0), slots.get(2));          // a shared element is mapped once
        // non-boolean "is" methods, methods with arguments and objects outside the schematic model are left out
        assertFalse(m.containsKey("notAGetter"));
        assertFalse(m.containsKey("withArg"));
        assertFalse(m.containsKey("owner"));
    }

    public static class Port {
        public String getIpAddress() { return "10.0.0.1"; }
    }

    /** Under a Turkish default locale a property starting with "I" keeps its name. */
    @Test
    public void propertyNamesDoNotDependOnTheDefaultLocale() {
        Locale old = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertEquals("10.0.0.1", ReflectUtil.getMap(new Port()).get("ipAddress"));
        } finally {
            Locale.setDefault(old);
        }
    }
}
