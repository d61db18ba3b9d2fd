/*
 * Holds a message key, a message bundle and the translated text, with all three required to be
 * non-null. Identity is the key and bundle alone: equals and hashCode ignore the translated text,
 * so two instances with the same key and bundle but different text compare equal. toString still
 * prints all three.
 */
package oracle.sysman.sdkImpl.core.lm.model.util;

import java.io.Serializable;

public class TranslatedString implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String m_msgKey = null;
	private String m_msgBundle = null;
	private String m_translatedValue = null;
	
	 private static final int HASH_PRIME = 43;
	 
	 /**
	  * Each setter rejects null with IllegalArgumentException, checked in order key, bundle,
	  * value, so the first null argument decides the message.
	  */
	 public TranslatedString(String msgKey, String msgBundle, String translatedValue)
	 {
		 setMsgKey(msgKey);
		 setMsgBundle(msgBundle);
		 setTranslatedValue(translatedValue);
	 }
	 
	 public void setMsgKey(String msgKey)
	 {
		// Non-null is required because hashCode calls getMsgKey().hashCode() directly.
		if(msgKey == null)
		{
			throw new IllegalArgumentException("The message key cannot be null.");
		}
	  	
	  	m_msgKey = msgKey;
	 }
	 
	 public String getMsgKey()
	 {
		 return m_msgKey;
	 }
	 
	 public void setMsgBundle(String msgBundle)
	 {
		if(msgBundle == null)
		{
			throw new IllegalArgumentException("The message bundle cannot be null.");
		}
	  	
	  	m_msgBundle = msgBundle;
	 }
	 
	 public String getMsgBundle()
	 {
		 return m_msgBundle;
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
	 * Compares key and bundle only; the translated value plays no part in equality.
	 */
	public boolean equals(Object otherObj)
	{
		if(this == otherObj)
		{
			return true;
		}
		
        if(!(otherObj instanceof TranslatedString))
        {
            return false;
        }
        
        TranslatedString otherPair = (TranslatedString)otherObj;
        return (areEqual(getMsgKey(), otherPair.getMsgKey()) &&
        		areEqual(getMsgBundle(), otherPair.getMsgBundle()));
     }
    
    private boolean areEqual(Object a, Object b)
    {
    	return (a == null? b == null : a.equals(b));
    }
    
    /**
     * Hashes bundle then key as (43 + hash(bundle)) * 43 + hash(key), matching equals in leaving
     * out the translated value.
     */
    public int hashCode()
    {
    	int hashCode = 1;
        hashCode = hashCode * HASH_PRIME + getMsgBundle().hashCode();
        hashCode = hashCode * HASH_PRIME + getMsgKey().hashCode();
        return hashCode;
    }
    
    /**
     * Includes the translated value even though equals and hashCode ignore it.
     */
    public String toString()
	{
        StringBuilder result = new StringBuilder();
		String NEW_LINE = System.getProperty("line.separator");
	
		result.append(this.getClass().getName() + " Object {" + NEW_LINE);
		result.append(" Translated Value: " + getTranslatedValue() + NEW_LINE);
		result.append(" Msg Bundle: " + getMsgBundle() + NEW_LINE);
		result.append(" Msg Key: " + getMsgKey() + NEW_LINE);
		result.append("}");
	
		return result.toString();
	}

}
