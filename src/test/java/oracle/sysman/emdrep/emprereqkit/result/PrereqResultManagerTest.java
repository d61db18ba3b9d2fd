package oracle.sysman.emdrep.emprereqkit.result;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.sql.NUMBER;

import org.junit.Test;

/** J017.1 number checks: a result equal to the check's value passes the or-equal operators only. */
public class PrereqResultManagerTest {

    @Test
    public void anEqualResultPassesOnlyTheOrEqualOperators() {
        assertFalse(PrereqResultManager.compareNumber(new NUMBER("10"), new NUMBER("10"), "GT"));
        assertTrue(PrereqResultManager.compareNumber(new NUMBER("10"), new NUMBER("10"), "GTE"));
        assertFalse(PrereqResultManager.compareNumber(new NUMBER("10"), new NUMBER("10"), "LT"));
        assertTrue(PrereqResultManager.compareNumber(new NUMBER("10"), new NUMBER("10"), "LTE"));
    }
}
