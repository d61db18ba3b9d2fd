package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChargePlanVersionVORowImplTest {

    /** A new plan version, with no start date yet, shows an empty start date. */
    @Test
    public void versionWithoutAStartDateShowsNone() {
        assertEquals("", new ChargePlanVersionVORowImpl().getStartDateStr());
    }
}
