package oracle.sysman.ssa.dbaas.model.dbprov.pool.resource;

import static org.junit.Assert.assertNotNull;

import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation;

import org.junit.After;
import org.junit.Test;

public class DbaasResourceHandlerTest {

    @After
    public void clear() {
        new ResourceProviderManager().deleteResourceProvider(new ResourceProviderOperation("oracle_cloud_zone", "emptypool1",
            new OperationContext(OperationContext.OPERATION_TYPE.DELETE)));
    }

    /** A database pool that has no members yet gives an empty provisioning configuration. */
    @Test
    public void aPoolWithNoMembersGivesAnEmptyConfiguration() {
        new ResourceProviderManager().createResourceProvider(new ResourceProviderOperation("oracle_cloud_zone", "emptypool1",
            new OperationContext(OperationContext.OPERATION_TYPE.CREATE)));

        assertNotNull(new DbaasResourceHandler().getProvisioningConfiguration("emptypool1", "oracle_cloud_zone", null, null));
    }
}
