/*
 * Stands in for a type defined elsewhere in a property dictionary, holding only its reference id
 * so the target may be defined after the reference. Almost every call resolves the id through
 * getType on each use and forwards to the resolved type, so the reference follows whatever the
 * dictionary holds at call time. A dictionary must be set, by the package constructor or by
 * setPropertyDictionary, before any such call. Only the id and the Object class name are written
 * to XML, and equality depends only on the id.
 */
package oracle.sysman.emgc.provision.impl.component.properties;

import java.util.Map;
import java.util.StringTokenizer;

import oracle.sysman.emgc.provision.component.properties.ConstraintDefinition;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.impl.component.properties.schema.PropType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.ReferenceType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropertyValue;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlReferenceType;

import org.apache.log4j.Category;

/** Defines properties of type references. Since references can be forward, the
 * referred type is kept as a String, and must be retrieved from dictionary.
 */
@Deprecated
public class PropTypeReference extends BasePropTypeImpl
{
    final static Category LOGGER = Category.getInstance( PropTypeReference.class );

    /**
     * Every reference gives Object as its class name to the superclass, whatever the target type
     * is.
     */
    private static final String REF_CLASS_NAME = Object.class.getName();
    private String       _dictRefId;
    private PropertyDictionary _dict;

    PropTypeReference(PropertyDictionary dict, String dictRefId)
    {
        super(TypeCode.REFERENCE, REF_CLASS_NAME);

        if (null == dict) throw new NullPointerException("dict");
        if (null == dictRefId) throw new NullPointerException("dictRefId");

        _dictRefId = dictRefId;
        _dict = dict;
    }
    
    public PropTypeReference(XmlPropType xmlElement) throws PropertyException 
    {
        super(TypeCode.REFERENCE, REF_CLASS_NAME);
        XmlReferenceType element = xmlElement.getReferenceType();
        _dictRefId = element.getRefId();
        
        if (null == _dictRefId) throw new NullPointerException("dictRefId");
        // An object built from XML starts with no dictionary, so nothing that resolves the id can
        // run until setPropertyDictionary supplies one.
        _dict = null;
    }
    
    PropTypeReference(PropTypeReference other) {
    	super(other);

    	_dictRefId = other._dictRefId;
    	// The copy holds the same dictionary object as the original, so both resolve the id
    	// against one dictionary.
    	_dict = other._dict;
    }

    final String getDictRefId() {
        return _dictRefId;
    }

    final void setDictRefId(String refId) {
        _dictRefId = refId;
    }

    protected ConstraintDefinition getSupportedConstraint( String uid ) {
    	return getType().getSupportedConstraint(uid);
    }
    
    protected void setPropertyDictionary( PropertyDictionary dict ) 
    	throws PropertyException
    {
    	// Only stores the dictionary; it is not passed on to the referred type.
    	_dict = dict;
    }
    
    /** Creates a clone.
     * @return a clone.
     */
    public Object clone()
    {
        return new PropTypeReference(this);
    }

    protected BasePath getPath( BasePath parentPath, StringTokenizer tokens )
        throws PropertyException
    {
    	return getType().getPath(parentPath, tokens);
    }

    protected void refreshChildrenPaths( BasePath parentPath, Object value )
    	throws PropertyException
    {
    	getType().refreshChildrenPaths(parentPath, value);
    }
    
    protected Object createValueFromString( String value )
        throws PropertyException
    {
        // A null string returns null before any lookup, so it needs no dictionary and no
        // resolvable id.
        if (value == null)
            return null;

        return getType().createValueFromString(value);
    }
    
    protected String valueToString( Object obj )
    	throws PropertyException
    {
    	if( null == obj )
    	{
    		return null;
    	}
    	else
    	{
	        return getType().valueToString(obj);
    	}
    }
    
    public void populateXmlPropertyType(PropType xmlPropertyType) throws PropertyException {
    	// Writes a reference element instead of the referred type's definition, keeping the link
    	// by id so a forward reference can be read back.
    	ReferenceType element = (ReferenceType) 
    		BasePropDictImpl.newPropTypeElement(ReferenceType.class, TypeCode.REFERENCE);
    	element.setClassName(REF_CLASS_NAME);
    	element.setRefId(_dictRefId);
    	
    	xmlPropertyType.setReferenceType(element);
    }
    
    public void populateXmlPropertyType(PropType xmlPropertyType, Map guidClearMap, Map encryptedSecretValMap) 
		throws PropertyException {
    	
    	// The secret value maps are not used; the output is the same as the one-argument form.
    	this.populateXmlPropertyType(xmlPropertyType);
    }

    protected XmlPropertyValue getXmlValueFromObject(String name, Object obj) 
    	throws PropertyException {
    	// As with strings, null is answered without resolving the id.
    	if( null == obj )
    	{
    		return null;
    	}
    	else
    	{    	
	    	return getType().getXmlValueFromObject(name, obj);
    	}
    }
 
    protected Object getObjectFromXmlValue(String expectedName,
            XmlPropertyValue value, Map guidClearMap) throws PropertyException {
    	if( null == value )
    	{
    		return null;
    	}
    	else
    	{
    		return getType().getObjectFromXmlValue(expectedName, value, guidClearMap);
    	}
	}
    
	public TypeCode getTypeCode() {
		// Reports the target's code, not REFERENCE, although the superclass was built with
		// REFERENCE; isReference is what marks this object as a reference.
		return getType().getTypeCode();
	}

	public boolean hasAttribute(String name) {
		return getType().hasAttribute(name);
	}

	public Object getAttribute(String name) throws PropertyException {
		return getType().getAttribute(name);
	}

	public String[] getAttributeNames() {
		return getType().getAttributeNames();
	}

    /** Tells whether this type is equal to otherType.
     */
    public boolean equals( Object other )
    {
        if (null == other) return false;
        if (this == other) return true;
        if (!(other instanceof PropTypeReference)) return false;
        PropTypeReference that = (PropTypeReference)other;

        // Two references to the same id are equal even if they hold different dictionaries.
        return _dictRefId.equals(that._dictRefId);
    }

	public boolean hasInitialValue() {
		return getType().hasInitialValue();
	}

	public boolean isSimpleType() {
		return getType().isSimpleType();
	}

	public boolean isReference() {
		// Stays true no matter what the target is, unlike the forwarded queries around it.
		return true;
	}

    public Object createValue()
        throws PropertyException
    {
        return getType().createValue();
    }
    
    public PropertySetter newProperty()
    	throws PropertyException
    {
    	return getType().newProperty();
    }
    
    public PropertySetter propertyFromXml(String xml) throws PropertyException {
    	return getType().propertyFromXml(xml);
    }	
    
	public void assertValid(Object value) throws PropertyException {
		getType().assertValid(value);
		
	}

	public String[] getChildrenNames() {
		return getType().getChildrenNames();
	}

	public int getChildTypeCount() {
		return getType().getChildTypeCount();
	}

	public PropertyType getChildType(String name) throws PropertyException {
		return getType().getChildType(name);
	}

	public boolean hasChild(String name) {
		return getType().hasChild(name);
	}

	public ConstraintDefinition[] getSupportedConstraints() {
		return getType().getSupportedConstraints();
	}
	
 	/**
 	 * Looks up the id on every call instead of caching it, so a type replaced in the dictionary is
 	 * seen by later calls. A missing id is logged together with the dictionary and raises
 	 * NullPointerException carrying the id.
 	 */
 	final BasePropTypeImpl getType()
    {
        BasePropTypeImpl type = (BasePropTypeImpl)_dict.getType(_dictRefId);
        if (null == type) {
            LOGGER.error("Cannot find type for refId '" + _dictRefId + "' int dictionary, " + _dict);
            throw new NullPointerException("type - " + _dictRefId);
        }
        return type;
    }
}
