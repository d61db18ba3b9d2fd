package oracle.sysman.emgc.provision.impl.component;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnFactory;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;

/**
 * Factory for creating component and category URNs.
 */
@Deprecated
public class ComponentURNFactory implements UrnFactory {

    /**
     * The single instance of this factory.
     */
    private static final ComponentURNFactory INSTANCE = new ComponentURNFactory();

    /**
     * Return the instance of this class.
     * 
     * @return The instance.
     */
    public static final ComponentURNFactory getInstance() {
        // One shared, stateless instance; the private constructor blocks any other.
        return INSTANCE;
    }

    //=================
    // Public
    //=================

    /**
     * Create a category URN.
     *
     * @param guid The GUID.
     *
     * @exception  UrnException  Invalid argument.
     */
    public static final CategoryURN newCatagoryURN(String guid) 
        throws UrnException {
        return new CategoryURN(guid);
    }

    /**
     * Create a new URN for a component type that does not have a subtype.
     *
     * @param type  The component type.
     * @param guid  The GUID.
     * @param version The component version.
     *
     * @exception  UrnException  Invalid argument.
     */
    public static final ComponentURN newComponentURN(
            ComponentType type, String guid, String version)
        throws UrnException {
        return new ComponentURN(type, ComponentURN.NO_SUBTYPE, guid, version);
    }

    /**
     * Create a new URN for a component type.
     *
     * @param type The component type.
     * @param subtype Optional subtype. Use
     *     ComponentURN.NO_SUBTYPE if not used.
     * @param guid  The GUID.
     * @param version The component version.
     *
     * @exception  UrnException  Invalid argument.
     */
    public static final ComponentURN newComponentURN(
            ComponentType type, ComponentSubtype subtype, String guid, 
            String version)
        throws UrnException {
        return new ComponentURN(type, subtype, guid, version);
    }


    //=================
    //     Methods
    //=================

    @Override
    public URN fromFields(UrnRsrc urnType, String[] fields) 
        throws UrnException {
        // The URN type chooses the class: a category or component URN, and anything else is
        // rejected with both valid types listed.
        if (UrnRsrc.URN_CATEGORY_TYPE.equals(urnType)) {
            return new CategoryURN(fields);
        }
        else if (UrnRsrc.URN_COMPONENT_TYPE.equals(urnType)) {
            return new ComponentURN(fields);
        }
        StringBuffer buf = new StringBuffer("{");
        buf.append(UrnRsrc.URN_CATEGORY_TYPE);
        buf.append(", ");
        buf.append(UrnRsrc.URN_COMPONENT_TYPE);
        buf.append("}");
        throw new UrnException(
                ProvisionRsrc.ERR_INVALID_FIELD_VALUE, new Object[] {
                        URN.URN_TYPE_FIELD, buf.toString(), urnType });
    }

    /*
     * Not supported; always throws.
     */
    @Override
    public URN fromGuid(UrnRsrc urnType, String guid) throws UrnException {
        // A component URN needs a type, version and GUID, so it cannot be rebuilt from a GUID
        // alone.
        throw new UrnException(ProvisionRsrc.ERR_INVALID_OPERATION, 
                new Object[] { "fromGuid", UrnRsrc.URN_COMPONENT_TYPE });
    }


    //=================
    //   Constructor
    //=================

    private ComponentURNFactory() {
    }
}
