package oracle.sysman.sdkImpl.core.aslm.ui.view.regions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import oracle.sysman.sdkImpl.core.aslm.data.TimeZoneData;
import oracle.sysman.sdkImpl.core.aslm.ui.model.regions.GeneralStepModelBean;

import org.junit.Test;

/** J126.1: a service's own time zone shows with the label the zone list gives it. */
public class GeneralStepViewBeanTest {

    @Test
    public void chosenZoneShowsWithItsListedLabel() {
        final GeneralStepModelBean model = new GeneralStepModelBean();
        model.setTimeZone("Asia/Tokyo");
        GeneralStepViewBean bean = new GeneralStepViewBean() {
            public Object getBean(String name) { return model; }
        };

        String label = bean.getOMSTimeZone();

        String listed = null;
        for (TimeZoneData zone : bean.getTimeZonesForDisplay())
            if ("Asia/Tokyo".equals(zone.getTimeZoneRegion())) listed = zone.getTimeZoneLabel();
        assertEquals(listed, label);
        assertNotNull(label);
    }
}
