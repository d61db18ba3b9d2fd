/*
 * Pairs a display string with an internal string and a disabled flag, as a serializable value.
 * Equality and hash are computed over all three fields. Both strings are checked for null by their
 * setters, which the constructors call, so neither can be null after construction.
 */
package oracle.sysman.sdkImpl.core.lm.model.util;

import java.io.Serializable;

public class StringPair implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
    private String m_translatedValue = null;
    /**
     * Like the translated value, never null after construction; hashCode dereferences both without
     * checks.
     */
    private String m_internalValue = null;
    private boolean m_isDisabled = false;
    
    private static final int HASH_PRIME = 43;
    
    /**
     * Builds an enabled pair, equivalent to passing false to the three-argument constructor.
     */
    public StringPair(String translatedValue, String internalValue)
    {
    	setTranslatedValue(translatedValue);
    	setInternalValue(internalValue);
		setIsDisabled(false);
    }
    
    public StringPair(String translatedValue, String internalValue, boolean isDisabled)
    {
    	setTranslatedValue(translatedValue);
    	setInternalValue(internalValue);
    	setIsDisabled(isDisabled);
    }
    
    public void setTranslatedValue(String translatedValue)
    {
    	if(translatedValue == null)
		{
			throw new IllegalArgumentException("Translated Value cannot be null.");
		}
    	  	
    	m_translatedValue = translatedValue;
    }
    
    public String getTranslatedValue()
    {
    	return m_translatedValue;
    }
    
    /**
     * Throws IllegalArgumentException on null, so an instance is never left with a null internal
     * value.
     */
    public void setInternalValue(String internalValue)
    {
    	if(internalValue == null)
		{
			throw new IllegalArgumentException("Internal Value cannot be null.");
		}
    	  	
    	m_internalValue = internalValue;
    }
    
    public String getInternalValue()
    {
    	return m_internalValue;
    }
    
    public void setIsDisabled(boolean isDisabled)
    {
    	m_isDisabled = isDisabled;
    }
    
    public boolean isDisabled()
    {
    	return m_isDisabled;
    }
    
	public boolean equals(Object otherObj)
	{
		if(this == otherObj)
		{
			return true;
		}
		
        // A null argument fails this check and yields false.
        if(!(otherObj instanceof StringPair))
        {
            return false;
        }
        
        StringPair otherPair = (StringPair)otherObj;
        // Both strings and the flag must match; pairs with the same strings but different disabled
        // flags are unequal.
        return (areEqual(getTranslatedValue(), otherPair.getTranslatedValue()) &&
        		areEqual(getInternalValue(), otherPair.getInternalValue()) &&
        		(isDisabled() == otherPair.isDisabled()));
     }
    
    private boolean areEqual(Object a, Object b)
    {
    	return (a == null? b == null : a.equals(b));
    }
    
    /**
     * Combines the fields as ((43 + hash(translated)) * 43 + hash(internal)) * 43 + (disabled ? 1
     * : 0), in int arithmetic that wraps on overflow.
     */
    public int hashCode()
    {
    	int hashCode = 1;
        hashCode = hashCode * HASH_PRIME + getTranslatedValue().hashCode();
        hashCode = hashCode * HASH_PRIME + getInternalValue().hashCode();
        hashCode = hashCode * HASH_PRIME + (isDisabled() ? 1 : 0);
        return hashCode;
    }
    
    public String toString()
	{
        StringBuilder result = new StringBuilder();
		// Output line breaks follow the platform separator, so the text differs by operating
		// system.
		String NEW_LINE = System.getProperty("line.separator");
	
		result.append(this.getClass().getName() + " Object {" + NEW_LINE);
		result.append(" Translated Value: " + getTranslatedValue() + NEW_LINE);
		result.append(" Internal Value: " + getInternalValue() + NEW_LINE);
		result.append(" Is Disabled: " + isDisabled() + NEW_LINE);
		result.append("}");
	
		return result.toString();
	}
}
