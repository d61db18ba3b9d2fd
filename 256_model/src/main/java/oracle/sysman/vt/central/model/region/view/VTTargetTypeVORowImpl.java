package oracle.sysman.vt.central.model.region.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class VTTargetTypeVORowImpl extends EMViewRowImpl {
    /**
     * Ordinals map to attribute indexes, so constant order must match the attribute order of the
     * view definition.
     */
    public static enum AttributesEnum {
        VTTargetTypeDisplay {
            public Object get(VTTargetTypeVORowImpl obj) {
                return obj.getVTTargetTypeDisplay();
            }

            public void put(VTTargetTypeVORowImpl obj, Object value) {
                obj.setVTTargetTypeDisplay((String)value);
            }
        }
        ,
        VTTargetType {
            public Object get(VTTargetTypeVORowImpl obj) {
                return obj.getVTTargetType();
            }

            public void put(VTTargetTypeVORowImpl obj, Object value) {
                obj.setVTTargetType((String)value);
            }
        }
        ;
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(VTTargetTypeVORowImpl object);

        public abstract void put(VTTargetTypeVORowImpl object,
                                 Object value);

        /**
         * With firstIndex 0, VTTargetTypeDisplay is index 0 and VTTargetType index 1.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * One past the last handled index; with two constants this is 2.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            // Caches values() so that repeated accessor calls do not copy the array each time.
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
    public static final int VTTARGETTYPEDISPLAY = AttributesEnum.VTTargetTypeDisplay.index();
    public static final int VTTARGETTYPE = AttributesEnum.VTTargetType.index();

    /**
     * This is the default constructor.
     */
    public VTTargetTypeVORowImpl() {
    }

    /**
     * Gets the attribute value for VTTargetTypeDisplay using the alias name VTTargetTypeDisplay.
     * @return the VTTargetTypeDisplay
     */
    public String getVTTargetTypeDisplay() {
        return (String) getAttributeInternal(VTTARGETTYPEDISPLAY);
    }

    /**
     * Sets <code>value</code> as the attribute value for VTTargetTypeDisplay using the alias name VTTargetTypeDisplay.
     * @param value value to set the VTTargetTypeDisplay
     */
    public void setVTTargetTypeDisplay(String value) {
        setAttributeInternal(VTTARGETTYPEDISPLAY, value);
    }

    /**
     * Gets the attribute value for VTTargetType using the alias name VTTargetType.
     * @return the VTTargetType
     */
    public String getVTTargetType() {
        return (String) getAttributeInternal(VTTARGETTYPE);
    }

    /**
     * Sets <code>value</code> as the attribute value for VTTargetType using the alias name VTTargetType.
     * @param value value to set the VTTargetType
     */
    public void setVTTargetType(String value) {
        setAttributeInternal(VTTARGETTYPE, value);
    }

    /**
     * getAttrInvokeAccessor: routes known attribute indexes to AttributesEnum.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes in [firstIndex, count) go to the matching enum constant, and any other index
        // falls through to the framework.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index -
                                                 AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: routes known attribute indexes to AttributesEnum.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // Values are cast to String inside put, so a non-String value fails with
            // ClassCastException.
            AttributesEnum.staticValues()[index -
                                          AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
