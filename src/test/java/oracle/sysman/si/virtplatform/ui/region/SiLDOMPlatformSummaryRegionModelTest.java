package oracle.sysman.si.virtplatform.ui.region;

import static oracle.sysman.si.extension.model.virt.XVirtualServer.VirtualServerOperationalStatus.STARTED;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig;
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
        return SiVirtPlatformServicesRegionModelTest.ldom(tn, guestName, STARTED, 8);
    }

    /** The LDOM summary region of platform vp1 (an English session) with the given guests, from regionPreTask on. */
    private static SiLDOMPlatformSummaryRegionModel region(final XVirtualServer... guests) throws Exception {
        final XVirtualPlatform vp1 = new XVirtualPlatform() {};
        Field f = XVirtualPlatform.class.getDeclaredField("guests");
        f.setAccessible(true);
        f.set(vp1, Arrays.asList(guests));
        PlatformConfig config = new PlatformConfig();
        config.setVcpuCount(64);
        config.setVcpuFree(40);
        vp1.load("PlatformConfig", config);
        SiVirtPlatformServicesRegionModelTest.platform(vp1);
        EMSecurityContext.setConnection(SiNetworkMembersRegionModelTest.repository(new HashMap<String, String>(), new HashMap<String, Object[]>()));
        SiLDOMPlatformSummaryRegionModel model = new SiLDOMPlatformSummaryRegionModel();
        model.setStateManager(new UIStateManager());
        model.regionPreTask("vp1", "oracle_si_virtual_platform");
        return model;
    }

    /** A name pattern lists the guests whose name starts with it, past a guest without a name. */
    @Test
    public void aNamePatternSkipsAGuestWithoutAName() throws Exception {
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

    /** The sort key of a guest name keeps the digits before its trailing number. */
    @Test
    public void theSortKeyKeepsTheWholeNameBeforeItsNumber() throws Exception {
        SiLDOMPlatformSummaryRegionModel model = region(ldom("vp1_g1", "db1ldg2"));
        JsfBean guest = ((JsfBeanCollectionModel) model.get("guestDetailCM")).getOrigData().iterator().next();
        assertEquals("db1ldg" + String.format("%031d", 2), guest.get("sortableGuestName"));
    }
}
