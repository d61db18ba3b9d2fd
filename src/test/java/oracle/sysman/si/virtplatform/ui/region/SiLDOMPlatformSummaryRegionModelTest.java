package oracle.sysman.si.virtplatform.ui.region;

import static oracle.sysman.si.extension.model.virt.XVirtualServer.VirtualServerOperationalStatus.STARTED;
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
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtDomainConfig;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;
import oracle.sysman.si.extension.model.virt.XVirtualServer;
import oracle.sysman.si.network.ui.region.SiNetworkMembersRegionModelTest;
import oracle.sysman.si.uifwk.UIStateManager;
import oracle.sysman.si.uiutils.JsfBean;
import oracle.sysman.si.uiutils.JsfBeanCollectionModel;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.junit.After;
import org.junit.Test;

public class SiLDOMPlatformSummaryRegionModelTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); PersistenceManager.clearEntityManager(); EMSecurityContext.setConnection(null); }

    /** A running LDOM guest of target name tn whose configuration row gives the guest name (null: none). */
    private static XVirtualServer ldom(final String tn, final String guestName) {
        return new XVirtualServer() {
            public String getEntityName() { return tn; }
            public VirtualServerOperationalStatus getOperationalStatus() { return STARTED; }
            public VirtConfig getVirtConfig() {
                return new VirtConfig() {
                    public String getGuestName() { return guestName; }
                    public VirtConfig.VirtualizationType getVirtualizationType() { return VirtConfig.VirtualizationType.LDOM; }
                };
            }
            public VirtDomainConfig getVirtDomainConfig() {
                return new VirtDomainConfig() {
                    public Integer getVCPUCount() { return 8; }
                };
            }
        };
    }

    /** The LDOM summary region of platform vp1 (an English session) with the given guests, from regionPreTask on. */
    private static SiLDOMPlatformSummaryRegionModel region(final XVirtualServer... guests) {
        final XVirtualPlatform vp1 = new XVirtualPlatform() {
            public List<XVirtualServer> getGuests() { return Arrays.asList(guests); }
        };
        PlatformConfig config = new PlatformConfig();
        config.setVcpuCount(64);
        config.setVcpuFree(40);
        vp1.load("PlatformConfig", config);
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class}, (p, m, a) -> {
            final Map<String, Object> bound = new HashMap<String, Object>();
            return Proxy.newProxyInstance(TypedQuery.class.getClassLoader(), new Class<?>[] {TypedQuery.class}, (qp, qm, qa) -> {
                if (qm.getName().equals("setParameter")) { bound.put((String) qa[0], qa[1]); return qp; }
                if (qm.getName().equals("getSingleResult") && "XVirtualPlatform.findByName".equals(a[0]) && "vp1".equals(bound.get("targetName"))) return vp1;
                throw new NoResultException();
            });
        }));
        EMSecurityContext.setConnection(SiNetworkMembersRegionModelTest.repository(new HashMap<String, String>(), new HashMap<String, Object[]>()));
        SiLDOMPlatformSummaryRegionModel model = new SiLDOMPlatformSummaryRegionModel();
        model.setStateManager(new UIStateManager());
        model.regionPreTask("vp1", "oracle_si_virtual_platform");
        return model;
    }

    /** Issue 148: a name pattern lists the guests whose name starts with it, past a guest without a name. */
    @Test
    public void aNamePatternSkipsAGuestWithoutAName() {
        SiLDOMPlatformSummaryRegionModel model = region(ldom("vp1_g1", "ldg1"), ldom("vp1_g2", null), ldom("vp1_g3", "primary"));
        ((SiLDOMPlatformSummaryRegionModel.RWUIM) model.get("rw")).setSelectedGuestNamePattern("LD");
        CollectionModel list = (CollectionModel) model.get("guestDetailCM");
        List<String> guests = new ArrayList<String>();
        for (int i = 0; i < list.getRowCount(); i++) {
            list.setRowIndex(i);
            guests.add((String) ((JsfBean) list.getRowData()).get("guestName"));
        }
        assertEquals(Arrays.asList("ldg1"), guests);
    }

    /** Issue 148: the sort key of a guest name keeps the digits before its trailing number. */
    @Test
    public void theSortKeyKeepsTheWholeNameBeforeItsNumber() {
        SiLDOMPlatformSummaryRegionModel model = region(ldom("vp1_g1", "db1ldg2"));
        JsfBean guest = ((JsfBeanCollectionModel) model.get("guestDetailCM")).getOrigData().iterator().next();
        assertEquals("db1ldg" + String.format("%031d", 2), guest.get("sortableGuestName"));
    }
}
