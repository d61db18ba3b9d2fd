/*
 * Describes a string property type and the length and not-null constraints it accepts. Values are
 * parsed from text unchanged. getSupportedConstraints types its two length bounds and its not-null
 * setting with the integer and string types from the default dictionary that
 * PropertyDictionaryFactory provides.
 */
package oracle.sysman.emgc.provision.impl.component.properties;

import java.util.HashMap;

import oracle.sysman.emgc.provision.component.properties.ConstraintDefinition;
import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionaryFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropType;

/** Defines properties of type String.
 */
@Deprecated
public class PropTypeString extends BasePropTypeImpl
{
    PropTypeString()
    {
        super(TypeCode.STRING, String.class.getName());
    }

    public PropTypeString(XmlPropType xmlElement) throws PropertyException {
        // The class name comes from the XML element's simple type rather than from String.
        super(TypeCode.STRING, xmlElement.getSimpleType());
    }

    private PropTypeString(PropTypeString other) {
    	super(other);
    }

    /** Creates a clone.
     * @return a clone.
     */
    public Object clone()
    {
    	return new PropTypeString(this);
    }

    protected Object createValueFromString(String value)
        throws PropertyException
    {
        // Text is already a string, so it is returned as given, and null stays null.
        return value;
    }

    
	public ConstraintDefinition[] getSupportedConstraints() {
		try {
			// Setting types come from the shared default dictionary, so these constraints depend
			// on it defining TYPE_Integer and TYPE_String.
			PropertyDictionary dict = PropertyDictionaryFactory.getInstance().
											getDefaultDictionary();
			getPropertyClass();
			// Unlike numeric types, where bounds take the property's own type, a length bound is
			// always an integer, for example a maximum length of 20.
			NamedChildType[] childTypesMaxVal 	= new NamedChildType[] { 
					new NamedChildType(BasicValidator.MAX_LENGTH.getKey().toString(), 
										dict.getType("TYPE_Integer")) };
			NamedChildType[] childTypesMinVal 	= new NamedChildType[] { 
					new NamedChildType(BasicValidator.MIN_LENGTH.getKey().toString(), 
										dict.getType("TYPE_Integer")) };
			NamedChildType[] childTypesNotNull 	= new NamedChildType[] {
					new NamedChildType(BasicValidator.NOT_NULL_VALUE.getKey().toString(), 
										dict.getType("TYPE_String")) };
	        
			PropTypeMap typeDefMapMaxLen  	= new PropTypeMap(HashMap.class, childTypesMaxVal );
			PropTypeMap typeDefMapMinLen  	= new PropTypeMap(HashMap.class, childTypesMinVal );
			PropTypeMap typeDefMapNotNull  	= new PropTypeMap(HashMap.class, childTypesNotNull );
			
			ConstraintDefinition[] consDef = { new ConstraintDefinition("oracle.sysman.emgc.provision.impl.component.properties.MaxLengthValidator", typeDefMapMaxLen,
															PropImplRsrc.LBL_MAX_LEN, PropImplRsrc.LBL_MAX_VALUE_DESC),	
								new ConstraintDefinition("oracle.sysman.emgc.provision.impl.component.properties.MinLengthValidator", typeDefMapMinLen,
										                       PropImplRsrc.LBL_MIN_LEN, PropImplRsrc.LBL_MIN_VALUE_DESC),
										                       new ConstraintDefinition("oracle.sysman.emgc.provision.impl.component.properties.NotNullValidator", typeDefMapNotNull,
			                    PropImplRsrc.LBL_NOT_NULL_VALUE, PropImplRsrc.LBL_EMPTY_VALUE_DESC) };        
				return consDef;
		} catch (PropertyException e) {
			// Any PropertyException while building the maps yields null, not an empty array.
			return null;
		}
	}

}
