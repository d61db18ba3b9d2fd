package oracle.sysman.vt.central.model.region.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewRowImpl;

/**
 * Row class for VTTargetStatusVOImpl, holding the status code string and its localized label.
 */
public class VTTargetStatusVORowImpl extends ViewRowImpl {
    /**
     * Attribute index = firstIndex + ordinal, so VTTargetStatus is 0 and VTTargetStatusDisplay is
     * 1. Constant order must match the view attribute order.
     */
    public enum AttributesEnum {
        VTTargetStatus {
            public Object get(VTTargetStatusVORowImpl obj) {
                return obj.getVTTargetStatus();
            }

            public void put(VTTargetStatusVORowImpl obj, Object value) {
                obj.setVTTargetStatus((String)value);
            }
        }
        ,
        VTTargetStatusDisplay {
            public Object get(VTTargetStatusVORowImpl obj) {
                return obj.getVTTargetStatusDisplay();
            }

            public void put(VTTargetStatusVORowImpl obj, Object value) {
                obj.setVTTargetStatusDisplay((String)value);
            }
        }
        ;
        /**
         * Holds values() after the first call to avoid cloning the array on each lookup.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(VTTargetStatusVORowImpl object);

        public abstract void put(VTTargetStatusVORowImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // Exclusive upper bound of this enum's indexes: 0 + 2 = 2.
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
     * Set from the enum at class load, so the indexes follow the declaration order.
     */
    public static final int VTTARGETSTATUS = AttributesEnum.VTTargetStatus.index();
    public static final int VTTARGETSTATUSDISPLAY = AttributesEnum.VTTargetStatusDisplay.index();

    /**
     * Default constructor.
     */
    public VTTargetStatusVORowImpl() {
    }

    /**
     * Gets the attribute value for the calculated attribute VTTargetStatus.
     * @return the VTTargetStatus
     */
    public String getVTTargetStatus() {
        return (String)getAttributeInternal(VTTARGETSTATUS);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute VTTargetStatus.
     * @param value value to set the VTTargetStatus
     */
    public void setVTTargetStatus(String value) {
        setAttributeInternal(VTTARGETSTATUS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute VTTargetStatusDisplay.
     * @return the VTTargetStatusDisplay
     */
    public String getVTTargetStatusDisplay() {
        return (String)getAttributeInternal(VTTARGETSTATUSDISPLAY);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute VTTargetStatusDisplay.
     * @param value value to set the VTTargetStatusDisplay
     */
    public void setVTTargetStatusDisplay(String value) {
        setAttributeInternal(VTTARGETSTATUSDISPLAY, value);
    }

    /**
     * Gets an attribute value through its accessor.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Only indexes in [firstIndex, count) use the enum accessors; all others go to the
        // framework.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * Sets an attribute value through its accessor.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute 
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Handles in-range indexes only and returns early, so the superclass setter is not called
        // for them.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
