/*
 * Base type for the attributes shared by simple parameters and map entries. These are the product
 * property name and class, a default value, received and required flags, and an overriding node
 * with its type. Every attribute is optional, so any field may be null after unmarshalling.
 */
package oracle.sysman.vt.service.provisioning.deployment.discovery.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyValueType")
@XmlSeeAlso({
    // Listing the subclasses here lets a context built from this class also bind ParameterType and
    // MapType.
    ParameterType.class,
    MapType.class
})
public class PropertyValueType {

    @XmlAttribute(name = "productPropertyName")
    protected String productPropertyName;
    @XmlAttribute(name = "defaultValue")
    protected String defaultValue;
    // This field is a boxed Boolean rather than a boolean, so an absent attribute stays null and
    // is distinct from false. Code that unboxes it must check for null first, or it throws
    // NullPointerException.
    @XmlAttribute(name = "isReceived")
    protected Boolean isReceived;
    // The same three-state rule applies here: the value is null, true or false.
    @XmlAttribute(name = "isRequired")
    protected Boolean isRequired;
    @XmlAttribute(name = "overridingNodeType")
    protected String overridingNodeType;
    @XmlAttribute(name = "overridingNode")
    protected String overridingNode;
    @XmlAttribute(name = "productPropertyClassName")
    protected String productPropertyClassName;

    
    public String getProductPropertyName() {
        return productPropertyName;
    }

    
    public void setProductPropertyName(String value) {
        this.productPropertyName = value;
    }

    
    public String getDefaultValue() {
        return defaultValue;
    }

    
    public void setDefaultValue(String value) {
        this.defaultValue = value;
    }

    
    public Boolean isIsReceived() {
        return isReceived;
    }

    
    public void setIsReceived(Boolean value) {
        this.isReceived = value;
    }

    
    // Returns null when the isRequired attribute was absent, not false.
    public Boolean isIsRequired() {
        return isRequired;
    }

    
    public void setIsRequired(Boolean value) {
        this.isRequired = value;
    }

    
    public String getOverridingNodeType() {
        return overridingNodeType;
    }

    
    public void setOverridingNodeType(String value) {
        this.overridingNodeType = value;
    }

   
    public String getOverridingNode() {
        return overridingNode;
    }

    
    public void setOverridingNode(String value) {
        this.overridingNode = value;
    }

    
    public String getProductPropertyClassName() {
        return productPropertyClassName;
    }

   
    public void setProductPropertyClassName(String value) {
        this.productPropertyClassName = value;
    }

}
