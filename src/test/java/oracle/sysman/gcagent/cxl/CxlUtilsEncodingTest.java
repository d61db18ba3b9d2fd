package oracle.sysman.gcagent.cxl;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.agent.TargetDPsID;
import oracle.sysman.emSDK.agent.TargetID;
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

    /** Targets with their property names, encoded as a protocol list and read back in order. */
    @Test
    public void targetsWithPropertyNamesComeBackInOrder() {
        List<TargetDPsID> sent = Arrays.asList(
            TargetDPsID.generateID(TargetID.generateID("host", "host1"), Arrays.asList("OS", "Version")),
            TargetDPsID.generateID(TargetID.generateID("listener", "lsnr1"), Arrays.asList("Port")));
        List<TargetDPsID> back = CxlUtils.toTargetDPsList(CxlUtils.tdpsToJaxbList(sent));
        assertEquals("lsnr1", back.get(1).getTargetName());
        assertEquals("listener", back.get(1).getTargetType());
        assertEquals(Arrays.asList("OS", "Version"), back.get(0).getDpNames());
    }

    /** Objects whose type cannot be rebuilt from a string are all left out, not only the first. */
    @Test
    public void everyObjectWithoutStringConstructorIsLeftOut() {
        assertEquals(0, CxlUtils.fromList(Arrays.asList(new Object(), new Object())).getListEntry().size());
    }
}
