/*
 * Describes a numeric property type tied to a java.lang.Number subclass, built either from a Class
 * or from an XML type element, and reports the constraints such a type accepts.
 * getSupportedConstraints builds three constraint definitions (maximum value, minimum value,
 * not-null). Each takes a one-entry map of settings whose value type is this same numeric type.
 */
package oracle.sysman.emgc.provision.impl.component.properties;

import java.util.HashMap;

import oracle.sysman.emgc.provision.component.properties.ConstraintDefinition;
import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropType;

/** Defines numeric types.
 */
@Deprecated
public class PropTypeNumeric extends BasePropTypeImpl
    implements Cloneable
{
    /** Constructs a new numeric type given the numeric object class. */
    public PropTypeNumeric( Class numberClass )
        throws PropertyException
    {
        super( TypeCode.NUMERIC, numberClass.getName() );

        // The superclass is built before this check, so the class is tested only after
        // construction starts; for example Integer.class passes, while String.class raises
        // PropertyException naming both classes.
        if( !Number.class.isAssignableFrom(numberClass) )
            throw new PropertyException( PropImplRsrc.ERR_UNEXPECTED_TYPE, new Object[] { Number.class.getName(), numberClass.getName() });
    }

    public PropTypeNumeric(XmlPropType xmlElement) throws PropertyException {
        // The XML path does not repeat the Number check; the class name is taken from the
        // element's simple type as given.
        super(TypeCode.NUMERIC, xmlElement.getSimpleType());
    }
    
    private PropTypeNumeric(PropTypeNumeric other) {
    	super(other);
    }
    
    /** Creates a clone.
     * @return a clone.
     */
    public Object clone()
    {
        return new PropTypeNumeric(this);
    }
    

	public ConstraintDefinition[] getSupportedConstraints() {
		try {
			// Each bound is typed by this instance, so a max-value setting on an Integer type is
			// itself an Integer value.
			NamedChildType[] childTypesMaxVal 	= new NamedChildType[] { 
					new NamedChildType(BasicValidator.MAX_VALUE.getKey().toString(),this) };
			NamedChildType[] childTypesMinVal 	= new NamedChildType[] { 
					new NamedChildType(BasicValidator.MIN_VALUE.getKey().toString(),this) };
			NamedChildType[] childTypesNotNull 	= new NamedChildType[] {
					new NamedChildType(BasicValidator.NOT_NULL_VALUE.getKey().toString(),this) };
	        
			PropTypeMap typeDefMapMaxVal  	= new PropTypeMap(HashMap.class, childTypesMaxVal );
			PropTypeMap typeDefMapMinVal  	= new PropTypeMap(HashMap.class, childTypesMinVal );
			PropTypeMap typeDefMapNotNull  	= new PropTypeMap(HashMap.class, childTypesNotNull );
			
			ConstraintDefinition[] consDef = { new ConstraintDefinition("oracle.sysman.emgc.provision.impl.component.properties.MaxValueValidator", typeDefMapMaxVal,
															PropImplRsrc.LBL_MAX_VALUE, PropImplRsrc.LBL_MAX_VALUE_DESC),	
								new ConstraintDefinition("oracle.sysman.emgc.provision.impl.component.properties.MinValueValidator", typeDefMapMinVal,
															PropImplRsrc.LBL_MIN_VALUE, PropImplRsrc.LBL_MIN_VALUE_DESC),
								new ConstraintDefinition("oracle.sysman.emgc.provision.impl.component.properties.NotNullValidator", typeDefMapNotNull,
															PropImplRsrc.LBL_NOT_NULL_VALUE, PropImplRsrc.LBL_EMPTY_VALUE_DESC) };
			return consDef;
		} catch (PropertyException e) {
			// If building any of the map types fails, callers get null rather than an empty array.
			return null;
		}
	}

}
