package oracle.sysman.emas.mwc.common.ui.poolHome;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue;
import oracle.sysman.emInternalSDK.cfw.core.common.Localizable;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** The middleware pool home's general region. */
public class PoolGeneralInfoViewModelTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    /** The pool's load balancer row: name and type as stored. */
    private static void balancer() {
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> {
                        if (!m2.getName().equals("executeQuery")) return null;
                        final int[] next = {0};
                        return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(next[0]++ == 0)
                                : m3.getName().equals("getString") ? new String[] {"lbr1", "THIRD_PARTY"}[(Integer) a3[0] - 1] : null);
                    })));
    }

    @Test
    public void aThirdPartyBalancerIsLabelled() {
        balancer();
        PoolGeneralInfoViewModel model = new PoolGeneralInfoViewModel();
        model.regionPreTask("pool1", "mwaas_zone_pool");

        assertEquals(java.util.ResourceBundle.getBundle(PoolGeneralInfoViewModel.MWC_COMMON_UI_MSG_FILE).getString("LBR_TYPE_TP"), model.getLbrTypeDisplayString());
    }

    /** The region names the pool's zone by the display name its provider was made with. */
    @Test
    public void theZoneIsShownByItsDisplayName() {
        balancer();
        ResourceProviderManager providers = new ResourceProviderManager();
        ResourceProviderOperation zone = new ResourceProviderOperation("self_service_zone", "zone9", null);
        zone.getSummary().setDisplayName("Finance zone");
        providers.createResourceProvider(zone);
        ResourceProviderOperation pool = new ResourceProviderOperation("mwaas_zone_pool", "pool9", null);
        pool.setParentRsrcProvId(providers.getResourceProviderDetail("zone9", "self_service_zone").getSummary().getId());
        providers.createResourceProvider(pool);
        try {
            PoolGeneralInfoViewModel model = new PoolGeneralInfoViewModel();
            model.regionPreTask("pool9", "mwaas_zone_pool");
            assertEquals("Finance zone", model.getParentZoneTargetName());
        } finally {
            providers.deleteResourceProvider(new ResourceProviderOperation("mwaas_zone_pool", "pool9", null));
            providers.deleteResourceProvider(new ResourceProviderOperation("self_service_zone", "zone9", null));
        }
    }

    /** A pool in zone1 of each platform the region knows: its OS is named, and the region loads on to its zone. */
    @Test
    public void everyKnownPlatformIsNamed() {
        balancer();
        ResourceProviderManager providers = new ResourceProviderManager();
        providers.createResourceProvider(new ResourceProviderOperation("self_service_zone", "zone1", null));
        ResourceProviderOperation pool = new ResourceProviderOperation("mwaas_zone_pool", "pool1", null);
        pool.setParentRsrcProvId(providers.getResourceProviderDetail("zone1", "self_service_zone").getSummary().getId());
        Localizable os = new Localizable();
        ReferencedSimpleValue value = new ReferencedSimpleValue();
        value.setPossibleValues(Collections.singletonList(os));
        pool.getCharacteristics().add(new Characteristic(new CfwEntityInfo("ORACLE.SYSMAN.EMAS.MWC.WLAAS.PLATFORM"), null, value));
        providers.createResourceProvider(pool);
        try {
            List<String> shown = new ArrayList<String>();
            for (String code : new String[] {"197", "59", "212", "209", "46", "226", "912", "208", "233", "23", "267"}) {
                os.setDisplayName(LocalizableString.getConstant(code));
                PoolGeneralInfoViewModel model = new PoolGeneralInfoViewModel();
                model.regionPreTask("pool1", "mwaas_zone_pool");
                shown.add(model.getOSPlatform());
                assertEquals("self_service_zone", model.getParentZoneTargetType());
            }
            assertEquals(Arrays.asList("Pool OS HP UX itanium", "Pool OS HP UX PA", "Pool OS IBM AIX", "Pool OS IBM linux", "Pool OS linux x86",
                "Pool OS linux x86 64", "Pool OS MS win 32", "Pool OS MS win IT 64", "Pool OS MS win 64", "Pool OS sol SPARC", "Pool OS sol 64"), shown);
        } finally {
            providers.deleteResourceProvider(new ResourceProviderOperation("mwaas_zone_pool", "pool1", null));
            providers.deleteResourceProvider(new ResourceProviderOperation("self_service_zone", "zone1", null));
        }
    }

    /** A characteristic with no simple value does not stop the load, and a reload lists each characteristic once. */
    @Test
    public void aReloadListsTheCharacteristicsOnce() {
        balancer();
        ResourceProviderManager providers = new ResourceProviderManager();
        ResourceProviderOperation zone = new ResourceProviderOperation("self_service_zone", "zone7", null);
        zone.getSummary().setDisplayName("Zone seven");
        providers.createResourceProvider(zone);
        ResourceProviderOperation pool = new ResourceProviderOperation("mwaas_zone_pool", "pool7", null);
        pool.setParentRsrcProvId(providers.getResourceProviderDetail("zone7", "self_service_zone").getSummary().getId());
        pool.getCharacteristics().add(new Characteristic(new CfwEntityInfo("ORACLE.SYSMAN.EMAS.MWC.WLAAS.BASEINSTALLDIR"), null, new ReferencedSimpleValue()));
        pool.getCharacteristics().add(new Characteristic(new CfwEntityInfo("ORACLE.SYSMAN.EMAS.MWC.COMMON.ISEXALOGIC"), null, null));
        providers.createResourceProvider(pool);
        try {
            PoolGeneralInfoViewModel model = new PoolGeneralInfoViewModel();
            model.regionPreTask("pool7", "mwaas_zone_pool");
            model.regionPreTask("pool7", "mwaas_zone_pool");
            assertEquals("Zone seven", model.getParentZoneTargetName());
            assertEquals(1, model.getRsrcProvCharacteristics().size());
        } finally {
            providers.deleteResourceProvider(new ResourceProviderOperation("mwaas_zone_pool", "pool7", null));
            providers.deleteResourceProvider(new ResourceProviderOperation("self_service_zone", "zone7", null));
        }
    }
}
