package oracle.sysman.pp.ec.ui.helper;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ValidationHelperTest {
    private final ValidationHelper v = ValidationHelper.getInstance();

    @Test
    public void validatesNewNodeEntries() {
        List<String> names = Arrays.asList("node3.example.com", "node4");
        List<String> ips = Arrays.asList("192.0.2.13", "192.0.2.14");
        assertTrue(v.validateNodeName(names));
        assertTrue(v.validateForBadCharacter(names, "!@#$ "));
        assertTrue(v.validateIPs(ips));
        assertTrue(v.checkForDuplicateEntry(Arrays.asList("node1", "node2"), names));
        assertTrue(v.checkForDuplicateIPEntry(Arrays.asList("192.0.2.11"), ips));
    }

    @Test
    public void ipRules() {
        assertTrue(v.validateIP(""));
        assertTrue(v.validateIP("010.0.0.1"));
        for (String bad : new String[] {"10.0.0.300", "0.0.0.0", "1..2.3", ".1.2.3", "1.2.3", "1.2.3.4.5", "a.b.c.d", "1.2.3.4 "})
            assertFalse(bad, v.validateIP(bad));
        assertFalse(v.validateIPs(Arrays.asList("192.0.2.1", "192.0.2.256")));
    }

    @Test
    public void nodeNameAndCharacterRules() {
        for (String bad : new String[] {"node..a", "node--a", ".node", "node-", "1234"})
            assertFalse(bad, v.validateNodeName(bad));
        assertTrue(v.validateNodeName("a.-b"));
        assertFalse(v.validateForBadCharacter("node$1", "$"));
        assertFalse(v.validateForBadCharacter("node{1}", ""));
        assertFalse(v.validateForBadCharacter("  ", "$"));
        assertTrue(v.validateForBadCharacter(Arrays.asList("a", ""), "$", true));
        assertFalse(v.validateForBadCharacter(Arrays.asList("a", ""), "$", false));
        assertFalse(v.validateForBadCharacter((List) null, "$"));
    }

    @Test
    public void duplicatesIgnoreDomainCaseAndSpanBothLists() {
        assertFalse(v.checkForDuplicateEntry(Arrays.asList("Node1.example.com", "node1")));
        assertFalse(v.checkForDuplicateEntry(Arrays.asList("node1"), Arrays.asList("NODE1.other.com")));
        assertTrue(v.checkForDuplicateEntry(Arrays.asList("node1", "", " ")));
        assertFalse(v.checkForDuplicateIPEntry(Arrays.asList("192.0.2.1", " 192.0.2.1 ")));
        assertFalse(v.checkForDuplicateIPEntry(Arrays.asList("192.0.2.1"), Arrays.asList("192.0.2.1")));
        List<String> seen = new ArrayList<String>();
        assertTrue(v.verifyDuplicates(Arrays.asList("a.x", "b"), seen));
        assertEquals(Arrays.asList("a", "b"), seen);
    }
}
