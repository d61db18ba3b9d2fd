/*
 * Pairs a display string with a single char code and a disabled flag, as a serializable value
 * whose equality and hash cover all three fields. Both constructors go through the setters, so the
 * null check on the translated value applies at construction as well as on later updates.
 */
package oracle.sysman.sdkImpl.core.lm.model.util;

import java.io.Serializable;

public class StringCharPair implements Serializable 
{
    /**
     * Never null once an instance exists, because the setter rejects null; hashCode depends on
     * this.
     */
    private String m_translatedValue = null;
    private char m_charValue;
    private boolean m_isDisabled = false;
    
    private static final long serialVersionUID = 1L;
    
    private static final int HASH_PRIME = 43;
    
    /**
     * Builds an enabled pair, the same result as the three-argument constructor with false.
     */
    public StringCharPair(String translatedValue, char charValue)
    {
    	setTranslatedValue(translatedValue);
    	setCharValue(charValue);
		setIsDisabled(false);
    }
    
    public StringCharPair(String translatedValue, char charValue, boolean isDisabled)
    {
    	setTranslatedValue(translatedValue);
    	setCharValue(charValue);
    	setIsDisabled(isDisabled);
    }
    
    public void setTranslatedValue(String translatedValue)
    {
    	// Rejecting null here lets hashCode call getTranslatedValue().hashCode() without a null
    	// check.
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
    
    public void setCharValue(char charValue)
    {
    	m_charValue = charValue;
    }
    
    public char getCharValue()
    {
    	return m_charValue;
    }
    
    /**
     * Wraps the char in a one-character string, so 'A' gives "A".
     */
    public String getCharValueAsString()
    {
    	return String.valueOf(getCharValue());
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
		
        // Also returns false for a null argument, since instanceof is false for null.
        if(!(otherObj instanceof StringCharPair))
        {
            return false;
        }
        
        StringCharPair otherPair = (StringCharPair)otherObj;
        // All three fields must match, so two pairs that differ only in the disabled flag are not
        // equal.
        return (areEqual(getTranslatedValue(), otherPair.getTranslatedValue()) &&
        		(getCharValue() == otherPair.getCharValue()) &&
        		(isDisabled() == otherPair.isDisabled()));
     }
    
    private boolean areEqual(Object a, Object b)
    {
    	return (a == null? b == null : a.equals(b));
    }
    
    /**
     * Folds the fields into h = ((43 + t) * 43 + c) * 43 + d, where t is the string hash, c the
     * char code and d is 1 when disabled; int arithmetic wraps silently on overflow.
     */
    public int hashCode()
    {
    	int hashCode = 1;
        hashCode = hashCode * HASH_PRIME + getTranslatedValue().hashCode();
        hashCode = hashCode * HASH_PRIME + getCharValue();
        hashCode = hashCode * HASH_PRIME + (isDisabled() ? 1 : 0);
        return hashCode;
    }
    
    public String toString()
	{
        StringBuilder result = new StringBuilder();
		// Uses the platform line separator, so the line breaks in the output differ between
		// operating systems.
		String NEW_LINE = System.getProperty("line.separator");
	
		result.append(this.getClass().getName() + " Object {" + NEW_LINE);
		result.append(" Translated Value: " + getTranslatedValue() + NEW_LINE);
		result.append(" Char Value: " + getCharValue() + NEW_LINE);
		result.append(" Is Disabled: " + isDisabled() + NEW_LINE);
		result.append("}");
	
		return result.toString();
	}
}
