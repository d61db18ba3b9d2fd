package oracle.sysman.vi.iaas.pojo.service;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;

import org.junit.After;
import org.junit.Test;

public class ResourceProviderServiceTest {

    private static final String[] SITES = {"rps_site1", "rps_site2"};

    @After
    public void clear() throws Exception {
        CfwContext.removeContext();
        for (String site : SITES) {
            new ResourceProviderManager().deleteResourceProvider(new ResourceProviderOperation("oracle_nimbula_site", site, new OperationContext(OperationContext.OPERATION_TYPE.DELETE)));
            EntityManager.instance().deleteEntity(null, new ManageableEntity("oracle_nimbula_site", site), true);
        }
    }

    /** Two sites added as targets and then as resource providers are listed as the Nimbula providers, with their descriptions. */
    @Test
    public void addedSitesAreListedAsNimbulaResourceProviders() throws Exception {
        List<String> expected = new ArrayList<>();
        for (String site : SITES) {
            EntityManager.instance().createEntities(null, new ManageableEntity[] {new ManageableEntity("oracle_nimbula_site", site)});
            ResourceProviderService.addNimbulaResourceProvider(IaaSResourceProvider.getDummy(site));
            expected.add(site + ": fake description " + site);
        }
        List<String> listed = new ArrayList<>();
        for (IaaSResourceProvider provider : ResourceProviderService.getResourceProviders()) {
            if (Arrays.asList(SITES).contains(provider.getName())) listed.add(provider.getName() + ": " + provider.getDescription());
        }
        assertEquals(expected, listed);
    }
}
