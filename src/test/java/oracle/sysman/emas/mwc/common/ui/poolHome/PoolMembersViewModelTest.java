package oracle.sysman.emas.mwc.common.ui.poolHome;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation;

import org.junit.Test;

/** The middleware pool home's members region. */
public class PoolMembersViewModelTest {

    @Test
    public void aPoolsHostsAreItsMemberRows() {
        // The pool as the platform keeps it when made with two hosts.
        ResourceProviderOperation created = new ResourceProviderOperation("mwaas_zone_pool", "pool2", new OperationContext(OperationContext.OPERATION_TYPE.CREATE));
        created.setMembersAdded(new HashSet<CfwManagedEntityInfo>(Arrays.asList(new CfwManagedEntityInfo("host2", "host"), new CfwManagedEntityInfo("host1", "host"))));
        new ResourceProviderManager().createResourceProvider(created);
        PoolMembersViewModel model = new PoolMembersViewModel();
        model.regionPreTask("pool2", "mwaas_zone_pool");

        // One row per distinct member name (the rows' data class has no getters to read them by).
        assertEquals(2, model.getMemberRows().size());
    }
}
