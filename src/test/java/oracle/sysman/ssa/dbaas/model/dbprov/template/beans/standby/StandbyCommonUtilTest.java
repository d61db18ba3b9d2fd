package oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StandbyCommonUtilTest {

    @Test
    public void standbyConfigurationStringsRoundTripThroughBeans() {
        List<StandbyDetailsBean> beans = StandbyCommonUtil.getStandbyDetailsBeanList(Arrays.asList(
            "pool=POOL_A;databaseSIDPrefix=stb;databaseType=rac_database;standbyConfigName=dr1;redoMode=SYNC;"
                + "databaseDelay=15;realtimeQuery=TRUE;databaseRACInstanceCount=3;standbyStorageType=ASM;"
                + "standbyStorageLocation=+DATA;bogus=1;novalue",
            "pool=POOL_B;databaseType=rac_one_node_database;databaseRACInstanceCount=4"));

        StandbyDetailsBean dr1 = beans.get(0);
        assertEquals("POOL_A", dr1.getStandbyPool());
        assertEquals("SYNC", dr1.getStandbyRedoMode());
        assertEquals(15, dr1.getDelayMins());
        assertTrue(dr1.isEnableStandbyRealTimeQuery());
        assertEquals("3", dr1.getRacNodeCount());
        assertEquals("N", dr1.getIsRACOne());
        assertEquals("+DATA", dr1.getStorageLocation());
        assertEquals("FS", dr1.getFraType());                     // not given: bean default
        // RAC One Node is set from the type; a later instance count still overrides it
        assertEquals("Y", beans.get(1).getIsRACOne());
        assertEquals("4", beans.get(1).getRacNodeCount());

        List<String> strings = StandbyCommonUtil.getStandbyParamsInStrings(beans);
        StandbyDetailsBean back = StandbyCommonUtil.getStandbyDetailsBeanList(strings).get(0);
        assertEquals(strings.get(0), StandbyCommonUtil.getStandbyParamsInStrings(Arrays.asList(back)).get(0));
        assertTrue(strings.get(1).endsWith(";isRACOne=Y"));
        // isRACOne=Y comes last and forces one instance
        assertEquals("1", StandbyCommonUtil.getStandbyDetailsBeanList(strings.subList(1, 2)).get(0).getRacNodeCount());
    }

    @Test(expected = NumberFormatException.class)
    public void nonNumericDelayIsRefused() {
        StandbyCommonUtil.getStandbyDetailsBeanList(Arrays.asList("pool=P;databaseDelay=soon"));
    }
}
