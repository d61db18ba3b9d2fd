package oracle.sysman.emgc.provision.impl.component.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.PropertyException;

import org.junit.Test;

/** Pattern refusal: a value off the configured pattern is refused, naming the value and then the pattern. */
public class ValuePatternValidatorTest
{
    @Test
    public void refusalNamesTheEnteredValueThenThePattern()
    {
        Map<String, String> config = new HashMap<String, String>();
        config.put(BasicValidator.VALUE_PATTERN.getKey().toString(), "[0-9]+");
        ValuePatternValidator validator = new ValuePatternValidator();
        validator.initialize(config);
        try
        {
            validator.assertValid("abc");
            fail("a value off the pattern passed");
        }
        catch (PropertyException e)
        {
            assertEquals("Value Pattern constraint violation. Entered value abc does not follow the constraint pattern [0-9]+.",
                         e.getMessage());
        }
    }
}
