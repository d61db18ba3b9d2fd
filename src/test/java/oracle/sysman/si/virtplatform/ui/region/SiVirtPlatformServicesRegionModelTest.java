package oracle.sysman.si.virtplatform.ui.region;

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
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ServiceConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ServiceType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.si.extension.model.virt.VirtualService;
import oracle.sysman.si.extension.model.virt.VirtualServiceConsumption;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;
import oracle.sysman.si.extension.model.virt.XVirtualServer;
import oracle.sysman.si.uifwk.UIStateManager;

import org.junit.After;
import org.junit.Test;

public class SiVirtPlatformServicesRegionModelTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); PersistenceManager.clearEntityManager(); }

    private static XVirtualServer guest(final String name) {
        return new XVirtualServer() {
            public String getGuestName() { return name; }
            public String getTargetGuid() { return name; }
            public VirtualServerOperationalStatus getOperationalStatus() { return VirtualServerOperationalStatus.STARTED; }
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

    /** J190.1: the services region of a platform lists, from regionPreTask on, who provides each service to whom. */
    @Test
    public void theServicesRegionListsThePlatformsServiceDependencies() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        final XVirtualServer primary = guest("primary"), g1 = guest("ldg1"), g2 = guest("ldg2");
        final XVirtualPlatform vp1 = new XVirtualPlatform() {
            public List<VirtualService> getVirtualServices() {
                return Arrays.asList(service("primary-vds0", ServiceType.VDS, primary, g1, g2), service("primary-vsw0", ServiceType.VSW, primary, g2));
            }
        };
        final Map<String, Object> bound = new HashMap<String, Object>();
        final TypedQuery<?> query = (TypedQuery<?>) Proxy.newProxyInstance(TypedQuery.class.getClassLoader(), new Class<?>[] {TypedQuery.class}, (p, m, a) -> {
            if (m.getName().equals("setParameter")) { bound.put((String) a[0], a[1]); return p; }
            if (!m.getName().equals("getSingleResult")) return null;
            if ("vp1".equals(bound.get("targetName"))) return vp1;
            throw new NoResultException();
        });
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> m.getName().equals("createNamedQuery") && "XVirtualPlatform.findByName".equals(a[0]) ? query : null));
        SiVirtPlatformServicesRegionModel model = new SiVirtPlatformServicesRegionModel();
        model.setStateManager(new UIStateManager());
        model.regionPreTask("vp1", "oracle_si_virtual_platform");
        List<String> dependencies = new ArrayList<String>();
        for (SiVirtPlatformServicesRegionModel.VirtualServiceDependency d : model.getVirtualServicesDependenciesTableModel())
            dependencies.add(d.getServiceName() + ": " + d.getServiceProviderName() + " -> " + d.getServiceConsumerName());
        assertEquals(Arrays.asList("primary-vds0: primary -> ldg1", "primary-vds0: primary -> ldg2", "primary-vsw0: primary -> ldg2"), dependencies);
    }
}
