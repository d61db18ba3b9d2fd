package oracle.sysman.vt.olvcentral.ui.region.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The members region of the OLV home pages. */
public class VTOlvMemberRegionDataBeanTest
{
    /** A cluster's flat view loads its results page from the folder of the other OLV result pages. */
    @Test
    public void aClusterFlatViewLoadsTheOlvClusterResults()
    {
        VTOlvMemberRegionDataBean bean = new VTOlvMemberRegionDataBean();
        bean.setTargetType(VTOlvMemberRegionDataBean.OLV_CLUSTER_TYPE);
        bean.setFlatView(true);
        assertEquals("/vt/olvcentral/region/vtOlvRegionClusterResults.jspx", bean.getResultRegion());
    }
}
