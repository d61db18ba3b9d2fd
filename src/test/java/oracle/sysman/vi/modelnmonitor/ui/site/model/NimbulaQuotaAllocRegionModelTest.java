package oracle.sysman.vi.modelnmonitor.ui.site.model;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.SiteResourcesInfo;

import org.junit.Test;

/** J240.4: the quota allocation region warns of the resources a tenant may use without limit. */
public class NimbulaQuotaAllocRegionModelTest {

    @Test
    public void aTenantWithoutAllowancesIsWarnedOfAllThreeResources() {
        NimbulaQuotaAllocRegionModel region = new NimbulaQuotaAllocRegionModel();
        // A quota with no allowance values: vCPUs, memory and storage are all unlimited.
        region.regionPreTask("site1", "oracle_nimbula_site", Collections.singletonList(new Quota()),
                             new SiteResourcesInfo(8, 16, 100));

        assertEquals("Tenant with unlimited resources warning: Three resources: Vcpus, Memory, Storage",
                     region.getUnlimitedAccessMessage());
    }
}
