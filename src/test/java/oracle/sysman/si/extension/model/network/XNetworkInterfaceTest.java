package oracle.sysman.si.extension.model.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XNetworkInterfaceTest {

    /** A name with digits inside and at its end keeps its whole prefix; the trailing number is padded. */
    @Test
    public void normalizedNameKeepsThePrefix() {
        assertEquals("e1000g000001", XNetworkInterface.normalizeName("e1000g1"));
    }
}
