package oracle.sysman.vt.olvcentral.model.region.view;

/**
 * Row class for a view object with two calculated string attributes, a status value and its
 * display text.
 */
public class VTOlvTargetStatusVORowImpl extends oracle.jbo.server.ViewRowImpl {
    /**
      * AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY.
    */
    public enum AttributesEnum {
        VTOlvTargetStatus {
            public Object get(VTOlvTargetStatusVORowImpl obj) {
                return obj.getVTOlvTargetStatus();
            }

            public void put(VTOlvTargetStatusVORowImpl obj, Object value) {
                // The cast throws ClassCastException if a non-String value is assigned.
                obj.setVTOlvTargetStatus((String)value);
            }
        }
        ,
        VTOlvTargetStatusDisplay {
            public Object get(VTOlvTargetStatusVORowImpl obj) {
                return obj.getVTOlvTargetStatusDisplay();
            }

            public void put(VTOlvTargetStatusVORowImpl obj, Object value) {
                obj.setVTOlvTargetStatusDisplay((String)value);
            }
        }
        ;
        /**
         * Cached copy of values() so index lookups avoid allocating a fresh array on each call;
         * filled lazily on first use.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Attribute indexes start at 0 because this row adds its attributes without inheriting any
         * from a parent row class.
         */
        private static int firstIndex = 0;
        public abstract Object get(VTOlvTargetStatusVORowImpl object);
        public abstract void put(VTOlvTargetStatusVORowImpl object, Object value);
        /**
         * Index equals firstIndex plus declaration order, so reordering the constants changes
         * every attribute index.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }
        public static int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // One past the last index handled here; with two constants and firstIndex 0 this is 2.
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * Resolved once at class load from enum order: VTOlvTargetStatus is 0,
     * VTOlvTargetStatusDISPLAY is 1.
     */
    public static final int VTOlvTargetStatus = AttributesEnum.VTOlvTargetStatus.index();
    public static final int VTOlvTargetStatusDISPLAY = AttributesEnum.VTOlvTargetStatusDisplay.index();

    /**
     * This is the default constructor (do not remove).
     */
    public VTOlvTargetStatusVORowImpl() {
    }

    /**
     * Gets the attribute value for the calculated attribute VTOlvTargetStatus.
     * @return the VTOlvTargetStatus
     */
    public String getVTOlvTargetStatus() {
        return (String) getAttributeInternal(VTOlvTargetStatus);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute VTOlvTargetStatus.
     * @param value value to set the VTOlvTargetStatus
     */
    public void setVTOlvTargetStatus(String value) {
        setAttributeInternal(VTOlvTargetStatus, value);
    }

    /**
     * Gets the attribute value for the calculated attribute VTOlvTargetStatusDisplay.
     * @return the VTOlvTargetStatusDisplay
     */
    public String getVTOlvTargetStatusDisplay() {
        return (String) getAttributeInternal(VTOlvTargetStatusDISPLAY);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute VTOlvTargetStatusDisplay.
     * @param value value to set the VTOlvTargetStatusDisplay
     */
    public void setVTOlvTargetStatusDisplay(String value) {
        setAttributeInternal(VTOlvTargetStatusDISPLAY, value);
    }

    /**
      * getAttrInvokeAccessor: generated method. Do not modify.
      * @param index the index identifying the attribute
      * @param attrDef the attribute
      * @return the attribute value
    */
    protected Object getAttrInvokeAccessor(int index,
                                           oracle.jbo.server.AttributeDefImpl attrDef) throws Exception {
        // Indexes in [firstIndex, count) go through the enum accessors; anything else falls back
        // to the framework.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // Subtracting firstIndex turns the attribute index into an array position, e.g. index
            // 1 maps to VTOlvTargetStatusDisplay.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
      * setAttrInvokeAccessor: generated method. Do not modify.
      * @param index the index identifying the attribute
      * @param value the value to assign to the attribute
      * @param attrDef the attribute
    */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         oracle.jbo.server.AttributeDefImpl attrDef) throws Exception {
        // Same range test as the getter so reads and writes agree on which indexes this class
        // owns.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // Return stops the superclass from also handling an index the enum already set.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
