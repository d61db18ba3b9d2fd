package oracle.sysman.vi.modelnmonitor.ui.site.model;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.SiteResourcesInfo;

import org.junit.Test;

/** The top tenants region of a site ranks the tenants by what they use. */
public class NimbulaTopTenantsModelTest {

    /** A tenant using 2048 MB of storage volumes and no machine image is shown using 2 GB. */
    @Test
    public void storageUsedOnlyByVolumesIsCounted() {
        final QuotaElement used = new QuotaElement();
        used.setTotalStorageVolumeinMBs(2048L);
        Quota tenant = new Quota() {
            public String getName() { return "/acme"; }
            public QuotaElement getUsage() { return used; }
        };
        NimbulaTopTenantsModel region = new NimbulaTopTenantsModel();
        region.regionPreTask("site1", "oracle_nimbula_site", Collections.singletonList(tenant), new SiteResourcesInfo(8, 16, 100));

        assertEquals(1, region.getTopTenantsStorageData().size());
        assertEquals(2.0, (Double) region.getTopTenantsStorageData().get(0)[2], 0);
    }
}
