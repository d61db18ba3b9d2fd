package oracle.sysman.ha.fabr.pojo.jaxb;

/**
 * Text value plus an encrypted attribute; the attribute is unqualified.
 */
public interface PasswordType {  
    
        /**
         * Sets the value of the xsdString property.
         * 
         * @param value xsdStringProperty
         * 
         */
        public void setValue(String value);
        
        /**
         * Gets the value of the xsdString property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getValue();
        
        /**
         * JAXB attribute property.
         * 
         * @param value
         *     boolean
         */
        public void setEncrypted(boolean value);
    
        /**
         * JAXB attribute property.
         * 
         * @return
         *     possible object is
         *     {@link boolean }
         *     
         */
        public boolean isEncrypted();
        
}
