package oracle.sysman.vi.modelnmonitor.ui.site.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.SiteResourcesInfo;

import org.junit.Test;

/** The quota allocation region warns of the resources a tenant may use without limit. */
public class NimbulaQuotaAllocRegionModelTest {

    @Test
    public void aTenantWithoutAllowancesIsWarnedOfAllThreeResources() {
        NimbulaQuotaAllocRegionModel region = new NimbulaQuotaAllocRegionModel();
        // A quota with no allowance values: vCPUs, memory and storage are all unlimited.
        region.regionPreTask("site1", "oracle_nimbula_site", Collections.singletonList(new Quota()),
                             new SiteResourcesInfo(8, 16, 100));

        ResourceBundle ui = ResourceBundle.getBundle("oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg");
        String three = MessageFormat.format(ui.getString("THREE_RESOURCES"),
                                            ui.getString("VCPUS_KEY"), ui.getString("MEMORY_KEY"), ui.getString("STORAGE_KEY"));
        String warning = region.getUnlimitedAccessMessage();
        assertEquals(MessageFormat.format(ui.getString("TENANT_WITH_UNLIMITED_RESOURCES_WARNING_MSG"), three), warning);
        assertTrue(warning, warning.contains(ui.getString("STORAGE_KEY")));
    }

    @Test
    public void aReloadWithAQuotaWithoutAllowanceDropsTheEarlierWarning() {
        NimbulaQuotaAllocRegionModel region = new NimbulaQuotaAllocRegionModel();
        SiteResourcesInfo site = new SiteResourcesInfo(8, 16, 100);
        region.regionPreTask("site1", "oracle_nimbula_site", Collections.singletonList(new Quota()), site);
        // The same region loaded again, now with a quota that carries no allowance at all.
        Quota noAllowance = new Quota() { public QuotaElement getAllowance() { return null; } };
        region.regionPreTask("site1", "oracle_nimbula_site", Collections.singletonList(noAllowance), site);

        assertNull(region.getUnlimitedAccessMessage());
        assertEquals(3, region.getQuotaForVCPU().size());
        assertEquals(8.0, (Double) region.getQuotaForVCPU().get(2)[2], 0);
    }
}
