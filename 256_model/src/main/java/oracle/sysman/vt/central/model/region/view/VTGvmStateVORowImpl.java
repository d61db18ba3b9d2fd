package oracle.sysman.vt.central.model.region.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row class for VTGvmStateVOImpl, holding the state name and its localized label as calculated
 * attributes.
 */
public class VTGvmStateVORowImpl extends EMViewRowImpl {

    /**
     * Declaration order sets attribute indexes: index = firstIndex + ordinal, so GvmState is 0 and
     * GvmStateDisplay is 1. Reordering or inserting constants shifts every index and must match
     * the view definition.
     */
    public enum AttributesEnum {
        GvmState {
            public Object get(VTGvmStateVORowImpl obj) {
                return obj.getGvmState();
            }

            public void put(VTGvmStateVORowImpl obj, Object value) {
                obj.setGvmState((String)value);
            }
        }
        ,
        GvmStateDisplay {
            public Object get(VTGvmStateVORowImpl obj) {
                return obj.getGvmStateDisplay();
            }

            public void put(VTGvmStateVORowImpl obj, Object value) {
                obj.setGvmStateDisplay((String)value);
            }
        }
        ;
        /**
         * Cached copy of values(), so repeated lookups do not clone the array each time.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(VTGvmStateVORowImpl object);

        public abstract void put(VTGvmStateVORowImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // With firstIndex 0 and two constants this returns 2, the exclusive upper bound used
            // by the accessor range checks.
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            // Lazy and unsynchronized; a concurrent first call can only assign an equal array
            // twice.
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * Computed once when the class loads, so these constants follow the enum order.
     */
    public static final int GVMSTATE = AttributesEnum.GvmState.index();
    public static final int GVMSTATEDISPLAY = AttributesEnum.GvmStateDisplay.index();

    /**
     * Default constructor.
     */
    public VTGvmStateVORowImpl() {
    }

    /**
     * Gets the attribute value for the calculated attribute GvmState.
     * @return the GvmState
     */
    public String getGvmState() {
        return (String)getAttributeInternal(GVMSTATE);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute GvmState.
     * @param value value to set the GvmState
     */
    public void setGvmState(String value) {
        setAttributeInternal(GVMSTATE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute GvmStateDisplay.
     * @return the GvmStateDisplay
     */
    public String getGvmStateDisplay() {
        return (String)getAttributeInternal(GVMSTATEDISPLAY);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute GvmStateDisplay.
     * @param value value to set the GvmStateDisplay
     */
    public void setGvmStateDisplay(String value) {
        setAttributeInternal(GVMSTATEDISPLAY, value);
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
        // Indexes in [firstIndex, count) go to the matching enum accessor; any other index goes to
        // the framework.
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
        // Returns right after the enum put, so an in-range index never also reaches the superclass
        // setter.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
