package oracle.sysman.gcagent.cxl;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.agent.client.exception.TMInternalError;
import oracle.sysman.gcagent.jaxb.cxl.JaxbEntry;
import org.junit.Test;

/** Scalar values bound into protocol entries and escaped XML characters read from the wire. */
public class CxlUtilsEncodingTest {

    private static Object roundTrip(Object value) {
        JaxbEntry entry = new JaxbEntry();
        CxlUtils.bindScalarValue(entry, value);
        return CxlUtils.unbindScalarValue(entry);
    }

    @Test
    public void scalarValuesComeBackAsTheirOwnType() {
        assertEquals(Integer.valueOf(42), roundTrip(42));
        assertEquals(new BigDecimal("1.50"), roundTrip(new BigDecimal("1.50")));
        assertEquals(TimeUnit.SECONDS, roundTrip(TimeUnit.SECONDS));
        assertNull(roundTrip(null));
    }

    @Test
    public void typeOutsideTheAllowedSetStaysText() {
        JaxbEntry entry = new JaxbEntry();
        entry.setScalarType("java.lang.StringBuilder");
        entry.getContent().add("x");
        assertEquals("x", CxlUtils.unbindScalarValue(entry));
    }

    @Test
    public void allowedTypeThatCannotBeBuiltIsAnError() {
        JaxbEntry entry = new JaxbEntry();
        entry.setScalarType("java.lang.Integer");
        entry.getContent().add("forty");
        try {
            CxlUtils.unbindScalarValue(entry);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void escapedCharactersAreDecoded() {
        assertEquals("\u00e9\\", CxlUtils.decodeIllegalXMLCharacters("\\x00E9\\\\"));
    }

    @Test
    public void badEscapesAreRejected() {
        for (String bad : new String[] {"abc\\", "\\x12", "\\xZZZZ", "\\q"}) {
            try {
                CxlUtils.decodeIllegalXMLCharacters(bad);
                fail("decoded " + bad);
            } catch (TMInternalError expected) {
            }
        }
    }
}
