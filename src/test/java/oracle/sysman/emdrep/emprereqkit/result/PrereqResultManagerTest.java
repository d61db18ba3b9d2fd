package oracle.sysman.emdrep.emprereqkit.result;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.sql.NUMBER;

import org.junit.Test;

/** J017.1 number checks: a result is compared with the check's value by size, not as text. */
public class PrereqResultManagerTest {

    @Test
    public void numbersCompareBySize() {
        assertTrue(PrereqResultManager.compareNumber(new NUMBER("10"), new NUMBER("9.5"), "GT"));
        assertFalse(PrereqResultManager.compareNumber(new NUMBER("10"), new NUMBER("9.5"), "LTE"));
        assertTrue(PrereqResultManager.compareNumber(new NUMBER("2.0"), new NUMBER("2"), "EQ"));
        assertFalse(PrereqResultManager.compareNumber(new NUMBER("3"), new NUMBER("2"), "EQ"));
    }
}
