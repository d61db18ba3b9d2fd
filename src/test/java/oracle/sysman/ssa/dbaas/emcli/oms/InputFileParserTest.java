package oracle.sysman.ssa.dbaas.emcli.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class InputFileParserTest {

    @Test
    public void scalarsAndIndexedListsAreRead() throws Exception {
        Map<String, Object> props = new InputFileParser(
            "# request\nzone=Zone1\nhosts.10=c\nhosts.2=b\nhosts.0=a\nblank=  \n").getPropertyMap();
        assertEquals("Zone1", props.get("zone"));
        assertEquals(Arrays.asList("a", "b", "c"), props.get("hosts"));
        assertFalse(props.containsKey("blank"));
    }

    @Test
    public void nonAsciiTextIsKeptAsGiven() throws Exception {
        Map<String, Object> props = new InputFileParser("zone=Z\u00fcrich\nhosts.0=h\u00f6st1\n").getPropertyMap();
        assertEquals("Z\u00fcrich", props.get("zone"));
        assertEquals(Arrays.asList("h\u00f6st1"), props.get("hosts"));
    }

    @Test
    public void emptyInputAndBadListIndexAreRejected() {
        try {
            new InputFileParser(" ");
            fail("empty input accepted");
        } catch (Exception expected) {
            assertEquals("Property File is not provided or empty.", expected.getMessage());
        }
        try {
            new InputFileParser("hosts.first=a\n");
            fail("non-numeric list index accepted");
        } catch (Exception expected) {
            // NumberFormatException from the index
        }
    }
}
