package oracle.sysman.emgc.provision.impl.component.properties;

import java.util.regex.Pattern;

import oracle.sysman.emgc.provision.component.properties.PropertyException;

/**
 * This class defines pattern checking validation.
 * Throws a PropertyException if value does not match
 * pattern provided in configuration.
 * Typically it should be used to restrict string property to some pattern.
 */

@Deprecated
public class ValuePatternValidator extends BasicValidator
{
    public static final String CLASSNAME="oracle.sysman.emgc.provision.impl.component.properties.ValuePatternValidator";

    public ValuePatternValidator()
    {
    }
    
    public ValuePatternValidator( ValuePatternValidator other ) {
    	super(other);    	
    }


    /** Validates the specified value according to the configuration which was set.
     * If the validation does not validate, then a PropertyException is thrown.
     * @param value the value to be validated.
     */
    public void assertValid( Object value )
        throws PropertyException
    {
        // Null values always pass; rejecting null is left to a not-null constraint.
        if(value==null){
            return;
        }
        Object valuePattern;
        // Without a configured pattern any value passes. Pattern.matches must match the whole
        // toString of the value, not just a part, and the pattern is compiled on every call.
        if ((    (valuePattern=_config.get(VALUE_PATTERN.getKey().toString())) != null)&&
          ! (Pattern.matches(valuePattern.toString(),value.toString()))  )    {
            throw new PropertyException(PropImplRsrc.ERR_VALUE_PETTERN,
                                        new Object[] {value,valuePattern});
        }
        
    }
}
