package oracle.sysman.emfa.model.discovery;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.management.Attribute;
import javax.management.AttributeList;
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

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

import org.junit.Test;

public class FusionAppsDataFactoryTest {

    /** Key/value rows as the application suite's topology MBean returns them: "k1", "v1", "k2", "v2", ... */
    private static TabularData kv(String... pairs) throws Exception {
        String[] names = { "key", "value" };
        CompositeType row = new CompositeType("kv", "kv", names, names, new OpenType<?>[] { SimpleType.STRING, SimpleType.STRING });
        TabularDataSupport t = new TabularDataSupport(new TabularType("kvTable", "kv", row, new String[] { "key" }));
        for (int i = 0; i < pairs.length; i += 2) {
            t.put(new CompositeDataSupport(row, names, new Object[] { pairs[i], pairs[i + 1] }));
        }
        return t;
    }

    /** A stand-in for the topology runtime MBean: a family with no products whose ESS application is "EssApp". */
    public static class FakeTopology implements DynamicMBean {
        public Object getAttribute(String a) { return null; }
        public Object invoke(String op, Object[] p, String[] sig) {
            try {
                return "getEssApplicationInfo".equals(op) ? kv("AppShortName", "EssApp")
                    : "getProductsInfo".equals(op) ? new TabularData[0] : null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        public void setAttribute(Attribute a) {}
        public AttributeList getAttributes(String[] a) { return new AttributeList(); }
        public AttributeList setAttributes(AttributeList a) { return a; }
        public MBeanInfo getMBeanInfo() { return new MBeanInfo(getClass().getName(), "suite topology", null, null, null, null); }
    }

    /** A WebLogic ear deployment of the domain, as discovery lists it. */
    private static TargetInstance deployment(String appName, String servers) {
        TargetInstance t = new TargetInstance("j2ee_application", appName);
        t.addProperty(new TargetProperty("appObjectName", "com.bea:Name=" + appName + ",Type=AppDeployment"));
        t.addProperty(new TargetProperty("appName", appName));
        t.addProperty(new TargetProperty("AppType", "ear"));
        t.addProperty(new TargetProperty("ServerNames", servers));
        return t;
    }

    /** The ESS servers of a family are those its ESS application is deployed on, not those of an app whose name only begins the same. */
    @Test
    public void essServersAreThoseOfTheEssApplication() throws Exception {
        MBeanServer mbs = MBeanServerFactory.newMBeanServer();
        mbs.registerMBean(new FakeTopology(), new ObjectName("oracle.topology:type=TopologyRuntimeMBean,name=Topology"));
        FusionAppsDataFactory factory = new FusionAppsDataFactory();
        factory.initData(mbs, kv("ModuleId", "pf1", "ModuleName", "family1", "ModuleKey", "HCM"), new FusionAppsAttributes(),
            Arrays.asList(deployment("EssApp", "ess1"), deployment("EssAppReports", "rep1"), deployment("EssApp(11.1.1)", "ess2")));
        assertEquals("ess1,ess2", factory.getFusionAppsProductFamily().getESSWeblogicServerNames());
    }
}
