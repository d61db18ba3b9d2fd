package oracle.sysman.emfa.model.logcfg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;
import javax.management.openmbean.TabularData;
import javax.management.openmbean.TabularDataSupport;
import javax.management.openmbean.TabularType;

import oracle.sysman.emSDK.app.exception.EMSystemException;

import org.junit.Test;

public class FALogConfigJMXUtilTest {

    private static final String[] KV = { "key", "value" };

    private static TabularDataSupport kv(String... pairs) throws Exception {
        CompositeType row = new CompositeType("kv", "kv", KV, KV, new OpenType<?>[] { SimpleType.STRING, SimpleType.STRING });
        TabularDataSupport t = new TabularDataSupport(new TabularType("kvTable", "kv", row, new String[] { "key" }));
        for (int i = 0; i < pairs.length; i += 2) {
            t.put(new CompositeDataSupport(row, KV, new Object[] { pairs[i], pairs[i + 1] }));
        }
        return t;
    }

    /** The application suite's log configuration MBean: site data as a table of key to key/value table. */
    public static class FakeLogConfig implements DynamicMBean {
        Object[] lastUpdate;

        public Object getAttribute(String a) throws AttributeNotFoundException {
            if (!"LogConfigInformation".equals(a)) {
                throw new AttributeNotFoundException(a);
            }
            try {
                TabularData inner = kv("x", "y");
                CompositeType row = new CompositeType("site", "site", KV, KV,
                    new OpenType<?>[] { SimpleType.STRING, inner.getTabularType() });
                TabularDataSupport t = new TabularDataSupport(new TabularType("siteTable", "site", row, new String[] { "key" }));
                Object[][] data = {
                    { "VALID_LOG_LEVELS", kv("1", "Severe", "16", "Finest", "4", "Fine") },
                    { "AFLOG_INCIDENT_ENABLED_LOV", kv("Y", "Yes", "N", "No") },
                    { "SITE_LEVEL_CONFIG_DATA", kv("AFLOG_ENABLED", "Y", "AFLOG_LEVEL", "4") },
                    { "OTHER", kv("ignored", "z") } };
                for (Object[] d : data) {
                    t.put(new CompositeDataSupport(row, KV, d));
                }
                return t;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        public Object invoke(String op, Object[] p, String[] sig) {
            if ("updateLogConfigInformation".equals(op) || "editUserLogConfig".equals(op)) {
                lastUpdate = p;
            }
            return null;
        }

        public void setAttribute(Attribute a) {}
        public AttributeList getAttributes(String[] a) { return new AttributeList(); }
        public AttributeList setAttributes(AttributeList a) { return a; }
        public MBeanInfo getMBeanInfo() { return new MBeanInfo(getClass().getName(), "log config", null, null, null, null); }
    }

    private static FakeLogConfig fake;

    private static FALogConfigJMXUtil util(boolean register) throws Exception {
        MBeanServer mbs = MBeanServerFactory.newMBeanServer();
        fake = new FakeLogConfig();
        if (register) {
            mbs.registerMBean(fake, new ObjectName("oracle.topology:name=LogConfiguration,type=LogConfigurationRuntimeMBean"));
        }
        return new FALogConfigJMXUtil(mbs);
    }

    /** Read the site-level log configuration and write it back changed. */
    @Test
    public void readsSiteConfigAndUpdatesIt() throws Exception {
        FALogConfigJMXUtil u = util(true);
        u.initLogConfigInformation(false);
        assertEquals(new ArrayList<String>(Arrays.asList("16", "4", "1")), new ArrayList<String>(u.getLogLevelDataMap().keySet()));
        assertEquals("Finest", u.getLogLevelDataMap().get("16"));
        assertEquals("Yes", u.getIncidentDataMap().get("Y"));
        assertEquals("4", u.getSiteLevelConfigDataMap().get("AFLOG_LEVEL"));
        assertEquals(2, u.getSiteLevelConfigDataMap().size());

        FALogConfigData d = new FALogConfigData();
        d.setLogLevel("16");
        d.setLoggingEnabled("true");
        d.setModuleFilters("%");
        d.setBufferModeEnabled(false);
        d.setBufferSize("1000");
        d.setPlsqlFileName("plsql.log");
        d.setCFileName("c.log");
        d.setIncidentCreation("false");
        d.setAfQuickTraceLevel("1");
        d.setQuickTraceEnabled("true");
        u.updateFASiteLevelConfigData(d);
        assertArrayEquals(new Object[] { "16", "Y", "%", "N", "1000", "plsql.log", "c.log", "N", "1", "Y" }, fake.lastUpdate);
    }

    /** Edit a user's log config that has a C file name: the C file name is sent, not the buffer size. */
    @Test
    public void userConfigEditSendsTheCFileName() throws Exception {
        FALogConfigJMXUtil u = util(true);
        FALogConfigData d = new FALogConfigData();
        d.setUserGuid("G1");
        d.setLogLevel("16");
        d.setLoggingEnabled("true");
        d.setModuleFilters("%");
        d.setBufferModeEnabled(true);
        d.setBufferSize("1000");
        d.setPlsqlFileName("plsql.log");
        d.setCFileName("c.log");
        u.updateFAUserLevelConfigData(d);
        assertArrayEquals(new Object[] { "G1", "16", "Y", "%", "Y", "1000", "plsql.log", "c.log" }, fake.lastUpdate);
    }

    @Test
    public void missingMBeanIsReportedAsSystemException() throws Exception {
        try {
            util(false).initLogConfigInformation(false);
            fail("expected EMSystemException");
        } catch (EMSystemException expected) {
        }
    }
}
