package oracle.sysman.vt.central.model.home.applicationModule;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** The home page's target flux query over a list of zones. */
public class VTHomeQueryManagerTest {

    /** Each subquery of the union closes after its group by, so the parentheses balance. */
    @Test
    public void theFluxQueryOfAZoneListHasBalancedParentheses() {
        String query = VTHomeQueryManager.getTargetFluxInfoQuery(Arrays.asList("zone1", "zone2"), "oracle_vm_zone", "oracle_vm_guest");
        assertEquals(query, query.replace(")", "").length(), query.replace("(", "").length());
    }
}
