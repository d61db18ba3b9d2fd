package oracle.sysman.vt.central.model.region.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class VTDomainTypeVORowImpl extends EMViewRowImpl {

    /**
     * AttributesEnum: enum for identifying attributes and accessors.
     */
    public enum AttributesEnum {
        /**
         * Ordinal order sets the attribute index: DomainType is 0 and DomainTypeDisplay is 1.
         * Reordering the constants changes both indexes.
         */
        DomainType {
            public Object get(VTDomainTypeVORowImpl obj) {
                return obj.getDomainType();
            }

            public void put(VTDomainTypeVORowImpl obj, Object value) {
                obj.setDomainType((String) value);
            }
        }
        ,
        DomainTypeDisplay {
            public Object get(VTDomainTypeVORowImpl obj) {
                return obj.getDomainTypeDisplay();
            }

            public void put(VTDomainTypeVORowImpl obj, Object value) {
                obj.setDomainTypeDisplay((String) value);
            }
        };

        public abstract Object get(VTDomainTypeVORowImpl object);

        public abstract void put(VTDomainTypeVORowImpl object, Object value);

        public int index() {
            return firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * Returns 0 + 2 = 2; indexes from 2 on are handled by the superclass.
         */
        public static int count() {
            return (firstIndex() + staticValues().length);
        }

        /**
         * The values() array is created once and reused on later calls.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }

        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
    }

    public static final int DOMAINTYPE = AttributesEnum.DomainType.index();
    public static final int DOMAINTYPEDISPLAY = AttributesEnum.DomainTypeDisplay.index();

    /**
     * This is the default constructor.
     */
    public VTDomainTypeVORowImpl() {
        super();
    }

    /**
     * Gets the attribute value for DomainType using the alias name DomainType.
     *
     * @return the DomainType
     */
    public String getDomainType() {
        return (String) getAttributeInternal(DOMAINTYPE);
    }

    /**
     * Sets <code>value</code> as the attribute value for DomainType using the
     * alias name DomainType.
     *
     * @param value value to set the DomainType
     */
    public void setDomainType(String value) {
        setAttributeInternal(DOMAINTYPE, value);
    }

    /**
     * Gets the attribute value for DomainTypeDisplay using the alias name
     * DomainTypeDisplay.
     *
     * @return the DomainTypeDisplay
     */
    public String getDomainTypeDisplay() {
        return (String) getAttributeInternal(DOMAINTYPEDISPLAY);
    }

    /**
     * Sets <code>value</code> as the attribute value for DomainTypeDisplay
     * using the alias name DomainTypeDisplay.
     *
     * @param value value to set the DomainTypeDisplay
     */
    public void setDomainTypeDisplay(String value) {
        setAttributeInternal(DOMAINTYPEDISPLAY, value);
    }

    /**
     * getAttrInvokeAccessor: invokes the getter of the attribute at the given index.
     *
     * @param index default index
     * @param attrDef attribute definition
     * @return the attribute value
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Index 1 maps to staticValues()[1 - 0], which is DomainTypeDisplay.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index -
                                                 AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: invokes the setter of the attribute at the given index.
     *
     * @param index default index
     * @param value the value to set
     * @param attrDef attribute definition
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // The setter casts the value to String, so a non-String value at an in-range index throws
        // a ClassCastException.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index -
                                          AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
