package oracle.sysman.si.virtplatform.ui.region;

import static oracle.sysman.si.extension.model.virt.XVirtualServer.VirtualServerOperationalStatus.STARTED;
import static oracle.sysman.si.extension.model.virt.XVirtualServer.VirtualServerOperationalStatus.STOPPED;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ServiceConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ServiceType;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtDomainConfig;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.si.extension.model.virt.VirtualService;
import oracle.sysman.si.extension.model.virt.VirtualServiceConsumption;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;
import oracle.sysman.si.extension.model.virt.XVirtualServer;
import oracle.sysman.si.network.ui.region.SiNetworkMembersRegionModelTest;
import oracle.sysman.si.uifwk.UIStateManager;
import oracle.sysman.si.uifwk.model.incident.IncidentCount;
import oracle.sysman.si.uiutils.JsfBean;
import oracle.sysman.si.uiutils.JsfBeanCollectionModel;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.junit.After;
import org.junit.Test;

public class SiVirtPlatformServicesRegionModelTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); PersistenceManager.clearEntityManager(); EMSecurityContext.setConnection(null); }

    /** The repository holding platform vp1 (an English session); it answers only the platform's query by that name. */
    static void platform(final XVirtualPlatform vp1) {
        platform("vp1", vp1);
    }

    /** The repository holding the platform of the given name (an English session); it answers only the platform's query by that name. */
    static void platform(final String name, final XVirtualPlatform vp1) {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class}, (p, m, a) -> {
            final Map<String, Object> bound = new HashMap<String, Object>();
            return Proxy.newProxyInstance(TypedQuery.class.getClassLoader(), new Class<?>[] {TypedQuery.class}, (qp, qm, qa) -> {
                if (qm.getName().equals("setParameter")) { bound.put((String) qa[0], qa[1]); return qp; }
                if (qm.getName().equals("getSingleResult") && "XVirtualPlatform.findByName".equals(a[0]) && name.equals(bound.get("targetName"))) return vp1;
                throw new NoResultException();
            });
        }));
    }

    private static XVirtualServer guest(final String name) {
        return new XVirtualServer() {
            public String getGuestName() { return name; }
            public String getTargetGuid() { return name; }
        };
    }

    private static VirtualService service(final String name, final ServiceType type, XVirtualServer provider, XVirtualServer... consumers) {
        VirtualService s = new VirtualService(new ServiceConfig() {
            public String getServiceName() { return name; }
            public ServiceType getServiceType() { return type; }
        });
        s.setProvider(provider);
        for (XVirtualServer c : consumers) s.addConsumption(new VirtualServiceConsumption(c));
        return s;
    }

    /** The services region of a platform lists, from regionPreTask on, who provides each service to whom. */
    @Test
    public void theServicesRegionListsThePlatformsServiceDependencies() {
        final XVirtualServer primary = guest("primary"), g1 = guest("ldg1"), g2 = guest("ldg2");
        final XVirtualPlatform vp1 = new XVirtualPlatform() {
            public List<VirtualService> getVirtualServices() {
                return Arrays.asList(service("primary-vds0", ServiceType.VDS, primary, g1, g2), service("primary-vsw0", ServiceType.VSW, primary, g2));
            }
        };
        platform(vp1);
        SiVirtPlatformServicesRegionModel model = new SiVirtPlatformServicesRegionModel();
        model.setStateManager(new UIStateManager());
        model.regionPreTask("vp1", "oracle_si_virtual_platform");
        List<String> dependencies = new ArrayList<String>();
        for (SiVirtPlatformServicesRegionModel.VirtualServiceDependency d : model.getVirtualServicesDependenciesTableModel())
            dependencies.add(d.getServiceName() + ": " + d.getServiceProviderName() + " -> " + d.getServiceConsumerName());
        assertEquals(Arrays.asList("primary-vds0: primary -> ldg1", "primary-vds0: primary -> ldg2", "primary-vsw0: primary -> ldg2"), dependencies);
    }

    /** An LDOM guest as the repository holds it: its name, state, LDOM configuration and vCPUs. */
    private static XVirtualServer ldom(final String name, final XVirtualServer.VirtualServerOperationalStatus status, final int vcpus) {
        return ldom(name, name, status, vcpus);
    }

    /** An LDOM guest of target name tn whose configuration row gives the guest name (null: none), in the state and with the vCPUs given. */
    static XVirtualServer ldom(final String tn, final String guestName, final XVirtualServer.VirtualServerOperationalStatus status, final int vcpus) {
        return new XVirtualServer() {
            public String getEntityName() { return tn; }
            public VirtualServerOperationalStatus getOperationalStatus() { return status; }
            public VirtConfig getVirtConfig() {
                return new VirtConfig() {
                    public String getGuestName() { return guestName; }
                    public VirtConfig.VirtualizationType getVirtualizationType() { return VirtConfig.VirtualizationType.LDOM; }
                };
            }
            public VirtDomainConfig getVirtDomainConfig() {
                return new VirtDomainConfig() {
                    public Integer getVCPUCount() { return vcpus; }
                };
            }
        };
    }

    /** The LDOM summary region of a platform shows, from regionPreTask on, each guest's open incidents, the total and free vCPUs of the platform's configuration row and each guest's vCPUs, most first,
     *  and lists the running guests, most incidents first. */
    @Test
    public void theLdomSummaryRegionShowsTheGuestsIncidentsAndCpus() {
        final XVirtualPlatform vp1 = new XVirtualPlatform() {
            public List<XVirtualServer> getGuests() { return Arrays.asList(ldom("primary", STARTED, 8), ldom("ldg1", STARTED, 16), ldom("ldg2", STARTED, 4), ldom("ldg3", STOPPED, 2)); }
        };
        PlatformConfig config = new PlatformConfig();
        config.setVcpuCount(64);
        config.setVcpuFree(36);
        vp1.load("PlatformConfig", config);
        platform(vp1);
        Map<String, Object[]> incidents = new HashMap<String, Object[]>();
        incidents.put("ldg1", new Object[] {"ldg1", 0, 1, 2, 0});
        incidents.put("ldg2", new Object[] {"ldg2", 1, 0, 0, 0});
        incidents.put("ldg3", new Object[] {"ldg3", 2, 0, 0, 0});
        Map<String, String> guids = new HashMap<String, String>();
        for (String guest : new String[] {"primary", "ldg1", "ldg2", "ldg3"}) guids.put(guest + "/oracle_si_virtual_server_map", guest);
        EMSecurityContext.setConnection(SiNetworkMembersRegionModelTest.repository(guids, incidents));
        SiLDOMPlatformSummaryRegionModel model = new SiLDOMPlatformSummaryRegionModel();
        model.setStateManager(new UIStateManager());
        model.regionPreTask("vp1", "oracle_si_virtual_platform");
        List<String> guests = new ArrayList<String>();
        for (JsfBean g : ((JsfBeanCollectionModel) model.get("guestDetailCM")).getOrigData()) {
            IncidentCount c = (IncidentCount) g.get("incidentCounts");
            guests.add(g.get("guestName") + " " + c.getFatalCount() + "/" + c.getCriticalCount() + "/" + c.getWarningCount());
        }
        assertEquals(Arrays.asList("primary 0/0/0", "ldg1 0/1/2", "ldg2 1/0/0", "ldg3 2/0/0"), guests);
        CollectionModel cpus = (CollectionModel) model.get("currentCpuDistCM");
        guests.clear();
        for (int i = 0; i < cpus.getRowCount(); i++) {
            cpus.setRowIndex(i);
            guests.add(((JsfBean) cpus.getRowData()).get("type") + " " + ((JsfBean) cpus.getRowData()).get("ncpu"));
        }
        assertEquals(Arrays.asList("Total vcpu label 64", "Free vcpu label 36", "ldg1 16", "primary 8", "ldg2 4"), guests);
        CollectionModel list = (CollectionModel) model.get("guestDetailCM");
        guests.clear();
        for (int i = 0; i < list.getRowCount(); i++) {
            list.setRowIndex(i);
            guests.add((String) ((JsfBean) list.getRowData()).get("guestName"));
        }
        assertEquals(Arrays.asList("ldg2", "ldg1", "primary"), guests);
    }
}
