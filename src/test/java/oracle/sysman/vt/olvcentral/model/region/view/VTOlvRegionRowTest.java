package oracle.sysman.vt.olvcentral.model.region.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import oracle.jbo.domain.Raw;
import oracle.sysman.sdkImpl.vt.olvservice.target.entity.VTOlvTargetStatus;

import org.junit.Test;

/** The members region's rows and their status. */
public class VTOlvRegionRowTest
{
    /** Each level's row, loaded with its GUID, gives that GUID as text to the region's callers. */
    @Test
    public void everyRowGivesItsGuidAsText() throws Exception
    {
        Raw guid = new Raw("A1B2C3");
        VTRegF_OlvCloudVORowImpl cloud = new VTRegF_OlvCloudVORowImpl();
        cloud.setTargetGuid(guid);
        VTRegF_OlvManagerVORowImpl manager = new VTRegF_OlvManagerVORowImpl();
        manager.setTargetGuid(guid);
        VTRegF_OlvDatacenterVORowImpl datacenter = new VTRegF_OlvDatacenterVORowImpl();
        datacenter.setTargetGuid(guid);
        VTRegF_OlvClusterVORowImpl cluster = new VTRegF_OlvClusterVORowImpl();
        cluster.setTargetGuid(guid);
        VTRegF_OlvServerVORowImpl server = new VTRegF_OlvServerVORowImpl();
        server.setTargetGuid(guid);

        for (VTOlvTargetSummary row : new VTOlvTargetSummary[] { cloud, manager, datacenter, cluster, server })
        {
            assertEquals(row.getClass().getSimpleName(), "A1B2C3", row.getTargetGuid());
        }
    }

    /** A target whose status is unknown is shown as unknown, not as pending. */
    @Test
    public void anUnknownStatusIsShownAsUnknown()
    {
        assertSame(VTOlvTargetStatusWrapper.WRAPPED_STATUS_UNKNOWN,
            VTOlvTargetStatusWrapper.getWrappedStatus(VTOlvTargetStatus.STATUS_UNKNOWN));
    }
}
