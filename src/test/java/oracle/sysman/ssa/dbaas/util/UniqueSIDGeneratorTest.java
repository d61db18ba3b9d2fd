package oracle.sysman.ssa.dbaas.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UniqueSIDGeneratorTest {

    @Test
    public void firstFreeSidWithThePrefixIsChosen() {
        List<String> taken = Arrays.asList("db0000", "DB0001", "DBX0002", "XX0002");
        assertEquals("DB0002", new UniqueSIDGenerator().generateSID("DB", 6, taken));
    }

    @Test
    public void tooShortOrExhaustedGivesNoSid() {
        UniqueSIDGenerator gen = new UniqueSIDGenerator();
        assertEquals("", gen.generateSID("DB", 3, new ArrayList<String>()));
        List<String> all = new ArrayList<String>();
        String chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        for (char a : chars.toCharArray()) {
            for (char b : chars.toCharArray()) {
                all.add("S" + a + b);
            }
        }
        assertNull(gen.generateSID("S", 3, all));
    }
}
