package oracle.sysman.emgc.provision.impl.component.properties;

import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropType;

/** Defines properties of a generic type, representing an object (a POJO) which
 * it is not possible (or necessary) to further analyze properties.
 */
@Deprecated
public class PropTypeObject extends BasePropTypeImpl
    implements Cloneable
{
    /**
     * Package-private: only code in this package can wrap an arbitrary class as an opaque object
     * type.
     */
    PropTypeObject( Class theClass )
    {
        super( TypeCode.OBJECT, theClass.getName() );
    }
    
    public PropTypeObject(XmlPropType xmlElement) throws PropertyException {
        super(TypeCode.OBJECT, xmlElement.getSimpleType());
    }

    private PropTypeObject(PropTypeObject other) {
    	super(other);
    }

    /** Creates a clone.
     * @return a clone.
     */
    public Object clone()
    {
        // Copies through the private copy constructor, so a clone keeps the same type code and
        // class name.
        return new PropTypeObject(this);
    }
}
