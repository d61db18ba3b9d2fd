package oracle.sysman.pp.common.config.xml;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.pp.common.config.impl.BondingImpl;
import oracle.sysman.pp.common.config.impl.DiskGroupImpl;
import oracle.sysman.pp.common.config.impl.OSVersionImpl;
import oracle.sysman.pp.common.config.xml.jaxb.DiskGroupTypeImpl;
import oracle.sysman.pp.common.config.xml.jaxb.InterfaceTypeImpl;
import oracle.sysman.pp.common.config.xml.jaxb.OperatingSystemTypeImpl;
import org.junit.Test;

/** Which implementation class each schema class of a configuration template is turned into. */
public class JaxbAdaptorTest {
    private final JaxbAdaptor adaptor = JaxbAdaptor.instance();

    @Test
    public void nestedSchemaClassesMapToTheirImplementations() {
        assertTrue(adaptor.unmarshall(new OperatingSystemTypeImpl.VersionTypeImpl()) instanceof OSVersionImpl);
        assertTrue(adaptor.unmarshall(new InterfaceTypeImpl.BondingTypeImpl()) instanceof BondingImpl);
    }

    @Test
    public void collectionsDropUnmappedObjects() {
        List<Object> to = new ArrayList<Object>(Arrays.asList("old"));
        adaptor.unmarshall(Arrays.asList(new DiskGroupTypeImpl(), "not a schema object", null), to);
        assertEquals(1, to.size());
        assertTrue(to.get(0) instanceof DiskGroupImpl);
        assertNull(adaptor.unmarshall((Object) null));
    }
}
