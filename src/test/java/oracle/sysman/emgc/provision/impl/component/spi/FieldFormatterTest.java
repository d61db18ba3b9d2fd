package oracle.sysman.emgc.provision.impl.component.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.HashMap;

import oracle.sysman.emgc.provision.component.properties.PropertyException;

import org.junit.Test;

public class FieldFormatterTest
{
    /** A field formatter configured without its field name is refused, naming the missing property. */
    @Test
    public void missingFieldNameIsNamed() throws Exception
    {
        try {
            new FieldFormatter().initialize(null, new HashMap<Object, Object>());
            fail();
        } catch (PropertyException e) {
            assertEquals("The required configuration property, 'NAME_DynamicStringFieldName', is absent.", e.getMessage());
        }
    }
}
