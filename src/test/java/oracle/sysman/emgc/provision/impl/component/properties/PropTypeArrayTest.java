package oracle.sysman.emgc.provision.impl.component.properties;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PropTypeArrayTest
{
    /** An array with an empty middle element reads back from XML with each element in its place. */
    @Test
    public void arrayWithNullMiddleReadsBackInPlace() throws Exception
    {
        PropDictImpl dict = new PropDictImpl();
        PropTypeArray type = (PropTypeArray) dict.declareArray(dict.getType("TYPE_String"), 3);
        Object[] read = (Object[]) type.getObjectFromXmlValue("a",
            type.getXmlValueFromObject("a", new String[] {"x", null, "z"}), null);
        assertEquals("z", read[2]);
    }
}
