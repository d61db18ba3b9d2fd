package oracle.sysman.emfa.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.DynamicMBean;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.openmbean.ArrayType;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;
import javax.management.openmbean.TabularData;
import javax.management.openmbean.TabularDataSupport;
import javax.management.openmbean.TabularType;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;

import org.junit.Test;

public class FusionAppsDataFactoryTest {

    private static final TabularType KV;
    private static final TabularType BULK;
    static {
        try {
            CompositeType kv = new CompositeType("kv", "kv", new String[] { "key", "value" },
                new String[] { "key", "value" }, new OpenType<?>[] { SimpleType.STRING, SimpleType.STRING });
            KV = new TabularType("kvTable", "kv", kv, new String[] { "key" });
            CompositeType bulk = new CompositeType("bulk", "bulk", new String[] { "key", "value" },
                new String[] { "key", "value" }, new OpenType<?>[] { SimpleType.STRING, new ArrayType<TabularData>(1, KV) });
            BULK = new TabularType("bulkTable", "bulk", bulk, new String[] { "key" });
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Key/value rows as the application suite's topology MBean returns them: "k1", "v1", "k2", "v2", ... */
    private static TabularData kv(String... pairs) throws Exception {
        TabularDataSupport t = new TabularDataSupport(KV);
        for (int i = 0; i < pairs.length; i += 2) {
            t.put(new CompositeDataSupport(KV.getRowType(), new String[] { "key", "value" }, new Object[] { pairs[i], pairs[i + 1] }));
        }
        return t;
    }

    private static TabularData app(String name) throws Exception {
        return kv("Name", name, "Type", "ear", "AppShortName", name.toLowerCase());
    }

    /** A stand-in for the topology runtime MBean of an application-suite domain with one family of two products (its key one the code knows). */
    public static class FakeTopology implements DynamicMBean {
        boolean bulk = true;
        final Map<String, TabularData[]> appsOfProduct = new HashMap<String, TabularData[]>();

        FakeTopology() throws Exception {
            appsOfProduct.put("p1", new TabularData[] { app("CoreApp"), app("CommonApp") });
            appsOfProduct.put("p2", new TabularData[] { app("CommonApp"), app("PayrollApp") });
        }

        public Object getAttribute(String a) {
            try {
                if ("PillarDBInfo".equals(a)) {
                    return new TabularData[] { kv("ConnectionURL", "jdbc:oracle:thin:@localhost:1521/db1") };
                }
                if ("CurrentProductFamilyInfo".equals(a)) {
                    return new TabularData[] {
                        kv("ModuleId", "pf1", "ModuleName", "family1", "UserModuleName", "Family 1", "ModuleKey", "HCM"),
                        kv("ModuleId", "pf9", "ModuleName", "XYZ", "ModuleKey", "XYZ") };
                }
                return null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        public Object invoke(String op, Object[] p, String[] sig) throws MBeanException {
            try {
                if ("getEndPointInfoFromModule".equals(op)) {
                    return new TabularData[] { kv("InternalEndPoint", "http://localhost:7001/app1", "ContextRoot", "stats1") };
                }
                if ("getProductsInfo".equals(op) && "pf1".equals(p[0])) {
                    return new TabularData[] {
                        kv("ModuleId", "p1", "UserModuleName", "Core HR", "ModuleKey", "Core"),
                        kv("ModuleId", "p2", "UserModuleName", "Payroll", "ModuleKey", "Payroll") };
                }
                if ("getDeployedAppsFromProductList".equals(op)) {
                    if (!bulk) {
                        throw new MBeanException(new Exception("no bulk API"));
                    }
                    TabularDataSupport t = new TabularDataSupport(BULK);
                    for (String id : (String[]) p[0]) {
                        t.put(new CompositeDataSupport(BULK.getRowType(), new String[] { "key", "value" },
                            new Object[] { id, appsOfProduct.get(id) }));
                    }
                    return t;
                }
                if ("obtainDeployedProvisionConfigs".equals(op)) {
                    return new String[] { "PER_CORE", "ZBS_SALES", "PER_WKF_DEV" };
                }
                if ("getAllEnterpriseAppsInfo".equals(op) && "Deployed".equals(p[1])) {
                    return appsOfProduct.get(p[0]);
                }
                return null;
            } catch (MBeanException e) {
                throw e;
            } catch (Exception e) {
                throw new MBeanException(e);
            }
        }

        public void setAttribute(Attribute a) {}
        public AttributeList getAttributes(String[] a) { return new AttributeList(); }
        public AttributeList setAttributes(AttributeList a) { return a; }
        public MBeanInfo getMBeanInfo() { return new MBeanInfo(getClass().getName(), "suite topology", null, null, null, null); }
    }

    private static Set<FusionAppsDataFactory> discover(boolean bulk) throws Exception {
        MBeanServer mbs = MBeanServerFactory.newMBeanServer();
        FakeTopology topo = new FakeTopology();
        topo.bulk = bulk;
        mbs.registerMBean(topo, new ObjectName("oracle.topology:type=TopologyRuntimeMBean,name=Topology"));
        return FusionAppsDataFactory.getFusionAppsDataFactories(mbs, new ArrayList<TargetInstance>(), "domain1");
    }

    private static FusionAppsDataFactory hcm(Set<FusionAppsDataFactory> factories) {
        FusionAppsDataFactory found = null;
        for (FusionAppsDataFactory f : factories) {
            if (f.getFusionAppsProductFamily() != null) {
                assertNull("only one known family", found);
                found = f;
            }
        }
        return found;
    }

    private static Set<String> names(Set<FusionAppsAttributes> attrs) {
        Set<String> s = new HashSet<String>();
        for (FusionAppsAttributes a : attrs) {
            s.add(a.getName());
        }
        return s;
    }

    /** Discovery of product family, products, J2EE apps and the domain apps that group them. */
    @Test
    public void discoversFamilyProductsAndDomainAppsThroughBulkApi() throws Exception {
        Set<FusionAppsDataFactory> factories = discover(true);
        assertEquals(2, factories.size());
        FusionAppsDataFactory f = hcm(factories);
        FusionAppsAttributes pf = f.getFusionAppsProductFamily();
        assertEquals("fusion_apps_pf_hcm", pf.getType());
        assertEquals("family1", pf.getName());
        assertEquals("jdbc:oracle:thin:@localhost:1521/db1", pf.getPillarDbUrl());
        assertEquals("/stats1", pf.getContextRoot4MetricWebService());
        assertEquals(new HashSet<String>(Arrays.asList("Core", "Payroll")),
            new HashSet<String>(Arrays.asList(pf.getProducts().split(","))));
        assertEquals(new HashSet<String>(Arrays.asList("Core HR", "Payroll")), names(f.getFusionAppsProducts()));

        Map<String, FusionAppsAttributes> domainApps = new HashMap<String, FusionAppsAttributes>();
        for (FusionAppsAttributes d : f.getFusionAppsDomainApps()) {
            assertEquals("fusion_apps_cluster_app", d.getType());
            domainApps.put(d.getName(), d);
        }
        assertEquals(new HashSet<String>(Arrays.asList("CoreApp", "CommonApp", "PayrollApp")), domainApps.keySet());
        assertEquals(new HashSet<String>(Arrays.asList("Core", "Payroll")), domainApps.get("CommonApp").getProductSet());
        assertEquals("Payroll", domainApps.get("PayrollApp").getProducts());
    }

    @Test
    public void fallsBackToOneCallPerProductWithoutBulkApi() throws Exception {
        FusionAppsDataFactory f = hcm(discover(false));
        for (FusionAppsAttributes product : f.getFusionAppsProducts()) {
            assertEquals("Core HR".equals(product.getName())
                ? new HashSet<String>(Arrays.asList("CoreApp", "CommonApp"))
                : new HashSet<String>(Arrays.asList("CommonApp", "PayrollApp")), names(product.getChildren()));
        }
        assertEquals(3, f.getFusionAppsDomainApps().size());
    }

    /** A deployed application row without a Name does not stop the discovery of the family's products and domain apps. */
    @Test
    public void appWithoutNameDoesNotStopDiscovery() throws Exception {
        MBeanServer mbs = MBeanServerFactory.newMBeanServer();
        FakeTopology topo = new FakeTopology();
        topo.appsOfProduct.put("p2", new TabularData[] { app("CommonApp"), kv("Type", "ear", "AppShortName", "payrollapp") });
        mbs.registerMBean(topo, new ObjectName("oracle.topology:type=TopologyRuntimeMBean,name=Topology"));
        FusionAppsDataFactory f = hcm(FusionAppsDataFactory.getFusionAppsDataFactories(mbs, new ArrayList<TargetInstance>(), "domain1"));
        assertEquals(new HashSet<String>(Arrays.asList("Core HR", "Payroll")), names(f.getFusionAppsProducts()));
        assertEquals(3, f.getFusionAppsDomainApps().size());
    }

    /** The main domains that product families are given: the domains of the deployed offerings, each once. */
    @Test
    public void mainDomainsAreTheDomainsOfTheDeployedOfferings() throws Exception {
        MBeanServer mbs = MBeanServerFactory.newMBeanServer();
        mbs.registerMBean(new FakeTopology(), new ObjectName(
            "oracle.topologyManager.provisionConfigurationService.runtime.mbean:name=TopologyManagerMBean,type=TopologyInfo"));
        assertEquals("HCMDomain,CRMDomain", FusionAppsDataFactory.getMainDomains(mbs));
    }
}
