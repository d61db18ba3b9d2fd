/*
 * Models a component URN whose last four fields are the component type key, subtype key, GUID and
 * version, stored at indices 6 to 9 of a ten-field array. It is built either from typed values
 * (the package constructor the factory uses) or by parsing a raw field array. Both paths run
 * assertValidSubtype, which checks the subtype key against the keys the type declares. The
 * NO_SUBTYPE placeholder's key is written into the URN fields, but it is held as a null subtype,
 * so getSubtype returns null for URNs that carry it.
 */
package oracle.sysman.emgc.provision.impl.component;

import java.util.HashSet;
import java.util.Iterator;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Implementation of Uniform Resource Name (URN) for component objects.
 * The component-specific fields in the URN follow in this order.
 *  
 * <pre>
 *   ...<i>CompType</i>.<i>CompSubtype</i>.<i>GUID</i>.<i>Version</i>
 * </pre>
 */
@Deprecated
public class ComponentURN extends URN {

    /**
     * Instance of component subtype that represents no subtype.
     */
    static final ComponentSubtype NO_SUBTYPE = new NoComponentSubtype();

    
    //=================
    // Private
    //=================

    private static final int INDEX_COMP_TYPE = 6;
    /**
     * These are indices into the full field array given to the array constructor. With FLD_COUNT
     * at 10, the version field is the last one, at index 9.
     */
    private static final int INDEX_COMP_SUB_TYPE = 7;
    private static final int INDEX_GUID = 8;
    private static final int INDEX_VERSION = 9;
    private static final int FLD_COUNT = 10;
    
    
    private final ComponentType _type;
    /**
     * Null when the URN carries the NO_SUBTYPE placeholder key rather than a real subtype.
     */
    private final ComponentSubtype _subtype;
    private final String _guid;
    private final String _version;


    //=================
    //   Constructor
    //=================

    /**
     * Create a new URN for a component. The component-specific fields are: 
     * <pre>
     *   ...<i>CompType</i>.<i>CompSubType</i>.<i>GUID</i>.<i>Version</i>
     * </pre>
     * 
     * @param type The component type.
     * @param subtype Optional subtype. Use
     *     ComponentURN.NO_SUBTYPE if not used.
     * @param guid The GUID.
     * @param version The version.
     * 
     * @throws UrnException Invalid argument.
     */
    ComponentURN(ComponentType type, ComponentSubtype subtype, String guid, String version)
                throws UrnException {
        // The superclass call must come first, so type and subtype are dereferenced for their keys
        // before the assertNotNull checks below run.
        super(UrnRsrc.URN_COMPONENT_TYPE, new String[] {
                type.getKey().toString(), subtype.getKey().toString(), guid,
                version });

        assertNotNull(UrnField.COMP_TYPE, type);
        assertNotNull(UrnField.COMP_SUB_TYPE, subtype);
        // Rejects a subtype that the type does not declare, or a real subtype given for a type
        // that declares none.
        assertValidSubtype(subtype.getKey().toString(), type);
        assertNotNull(UrnField.GUID, guid);
        assertNotNull(UrnField.VERSION, version);

        _type = type;
        // The placeholder is stored as null, matching what the array constructor does when it sees
        // the placeholder key.
        _subtype = NO_SUBTYPE.equals(subtype) ? null : subtype;
        _guid = guid;
        _version = version;
    }

    /**
     * Create a new URN from the specified fields.
     * 
     * @param fields The URN fields.
     *
     * @throws UrnException Invalid argument.
     */
    public ComponentURN(String[] fields) throws UrnException {
        super(fields);

        // A null array is counted as zero fields for the count check, so a wrong length is
        // reported before any index is read.
        assertFieldCount(FLD_COUNT, null == fields ? 0 : fields.length);
        assertNotNull(UrnField.COMP_TYPE, fields[INDEX_COMP_TYPE]);
        assertNotNull(UrnField.COMP_SUB_TYPE, fields[INDEX_COMP_SUB_TYPE]);
        assertNotNull(UrnField.GUID, fields[INDEX_GUID]);
        assertNotNull(UrnField.VERSION, fields[INDEX_VERSION]);

        try {
            _type = ComponentType.fromKey(fields[INDEX_COMP_TYPE]);
        }
        catch (Exception err) {
            // An unknown type key becomes ERR_INVALID_FIELD_VALUE, carrying the list of all known
            // types in braces, such as "{A, B}", together with the rejected value.
            ComponentType[] types = ComponentType.getAllTypes();
            StringBuffer buf = new StringBuffer("{");
            for (int i = 0; i < types.length; i++) {
                buf.append(types[i]);
                if (i < types.length - 1) {
                    buf.append(", ");
                }
            }
            buf.append("}");
            throw new UrnException(
                    ProvisionRsrc.ERR_INVALID_FIELD_VALUE, new Object[] {
                            UrnField.COMP_TYPE, buf.toString(), fields[INDEX_COMP_TYPE] });
        }
        
        // Subtype validation needs the resolved type, so it can only run after _type has been
        // assigned.
        assertValidSubtype(fields[INDEX_COMP_SUB_TYPE], _type);
        // Any key other than the placeholder's is resolved through the type. The placeholder key
        // leaves the subtype null.
        if (!NO_SUBTYPE.getKey().toString().equals(fields[INDEX_COMP_SUB_TYPE])) {
            try {
                _subtype = _type.getSubtypeFromKey(fields[INDEX_COMP_SUB_TYPE]);
            }
            catch (ComponentException compErr) {
                throw new UrnException(compErr);
            }
            catch (Exception err) {
                // The nested try is needed because building the list of valid subtypes can itself
                // throw a ComponentException, which is wrapped in the same way as a lookup
                // failure.
                try {
                    ComponentSubtype[] subtypes = _type.getSubtypeIdentifiers();
                    StringBuffer buf = new StringBuffer("{");
                    for (int i = 0; i < subtypes.length; i++) {
                        buf.append(subtypes[i]);
                        if (i < subtypes.length - 1) {
                            buf.append(", ");
                        }
                    }
                    buf.append("}");
                    throw new UrnException(
                            ProvisionRsrc.ERR_INVALID_FIELD_VALUE, new Object[] {
                                    UrnField.COMP_SUB_TYPE, buf.toString(), fields[INDEX_COMP_SUB_TYPE] });
                }
                catch (ComponentException compErr) {
                    throw new UrnException(compErr);
                }
            }
        }
        else {
            _subtype = null;
        }
        _guid = fields[INDEX_GUID];
        _version = fields[INDEX_VERSION];
    }

    //=================
    //     Methods
    //=================

    /**
     * Get the component type.
     * 
     * @return The type.
     */
    public final ComponentType getType() {
        return _type;
    }

    /**
     * Get the component subtype.
     * 
     * @return An instance of {@link ComponentSubtype} or null if
     *  the component type does not support a subtype.
     */
    public final ComponentSubtype getSubtype() {
        return _subtype;
    }

    /**
     * Get the GUID.
     * 
     * @return The GUID.
     */
    @Override
    public final String getGuid() {
        return _guid;
    }

    /**
     * Get the version.
     * 
     * @return The version.
     */
    public final String getVersion() {
        return _version;
    }

    
    //=================
    //    Helpers
    //=================

    private static void assertValidSubtype(String subtypeKey, 
            ComponentType forType) throws UrnException {
        
        // There are three cases. If the type declares subtypes and the key is not among them, an
        // error lists the allowed keys. If the type returns null, only the placeholder key passes.
        // If the type returns an empty array, every key passes, because the first check needs a
        // non-empty set and the second needs a null one.
        HashSet subtypes = null;
        try {
            ComponentSubtype[] subtypeIds = forType.getSubtypeIdentifiers();
            if (null != subtypeIds) {
                subtypes = new HashSet();
                for (int i = 0; i < subtypeIds.length; i++) {
                        subtypes.add(subtypeIds[i].
                                getKey().toString());
                }
            }
        }
        catch (ComponentException err) {
            throw new UrnException(err);
        }

        if (null != subtypes && !subtypes.isEmpty()
            && !subtypes.contains(subtypeKey))  {
            // For example, declared keys "a" and "b" with key "c" produce a message listing "{a,
            // b}". The order follows HashSet iteration, so it is not fixed.
            StringBuffer buf = new StringBuffer("{");
            Iterator it = subtypes.iterator();
            while (it.hasNext()) {
                    buf.append(it.next());
                    if (it.hasNext()) {
                            buf.append(", ");
                    }
            }
            buf.append("}");
            throw new UrnException(
                    ProvisionRsrc.ERR_INVALID_FIELD_VALUE,
                    new Object[] { UrnField.COMP_SUB_TYPE, buf.toString(),
                            subtypeKey });
        }
        else if (null == subtypes && !NO_SUBTYPE.getKey().toString().equals(subtypeKey)) {
                throw new UrnException(
                        ProvisionRsrc.ERR_INVALID_FIELD_VALUE,
                        new Object[] { UrnField.COMP_SUB_TYPE, NO_SUBTYPE,
                                subtypeKey });
    }
    }


    //=================
    // Enums and Inner 
    //   Classes
    //=================

    /**
     * Special subtype that represents no subtype for component types that do
     * not support subtypes.
     */
    private static class NoComponentSubtype extends ComponentSubtype {

        /**
         * Constructor
         */
        private NoComponentSubtype() {
            super(null, -1, CompImplRsrc.SUBTYPE_NONE);
        }
    }
    
    /**
     * Fields enum.
     */
    private static class UrnField extends Enumerated {
        /**
         * Each field's code is its index in the URN field array, and its resource key names the
         * field in validation error messages.
         */
        private UrnField(int code, ResourceKey key) {
            super(code, key);
        }

        private static final UrnField COMP_TYPE = 
                new UrnField(INDEX_COMP_TYPE, CompImplRsrc.FLD_COMP_TYPE);
        private static final UrnField COMP_SUB_TYPE =
                new UrnField(INDEX_COMP_SUB_TYPE, CompImplRsrc.FLD_COMP_SUB_TYPE);
        private static final UrnField GUID =
                new UrnField(INDEX_GUID, CompImplRsrc.FLD_GUID);
        private static final UrnField VERSION =
                new UrnField(INDEX_VERSION, CompImplRsrc.FLD_VERSION);

        private static final UrnField[] ALL = { COMP_TYPE, COMP_SUB_TYPE, GUID, VERSION };
    }
}
