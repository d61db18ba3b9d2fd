/*
 * Holds one row with two attributes, a status number and a date, and routes index-based attribute
 * reads and writes to their typed accessors. The nested enum lists the attributes in order, and
 * each constant's index (firstIndex plus ordinal) is the slot that the getters and setters pass to
 * getAttributeInternal and setAttributeInternal. The two accessor overrides check an index against
 * the enum's range and dispatch to that constant's get or put. Any other index goes to the
 * superclass.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.sla.view;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class SlaStatusVORowImpl extends EMViewRowImpl {
    /**
     * Constant order fixes each attribute's index, so reordering or inserting constants shifts
     * UICURRENTSTATUS and MARKER and the slots they address.
     */
    public enum AttributesEnum {
        UiCurrentStatus {
            public Object get(SlaStatusVORowImpl object) {
                return object.getUiCurrentStatus();
            }

            public void put(SlaStatusVORowImpl object, Object value) {
                // The cast throws ClassCastException if the value is not a Number.
                object.setUiCurrentStatus((Number)value);
            }
        },
        Marker {
            public Object get(SlaStatusVORowImpl object) {
                return object.getMarker();
            }

            public void put(SlaStatusVORowImpl object, Object value) {
                // The cast throws ClassCastException if the value is not a Date.
                object.setMarker((Date)value);
            }
        };
        /**
         * Filled on the first staticValues call so later dispatches reuse one array instead of
         * calling values() each time.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }
        public static int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // Returns one past the last index: 0 + 2 = 2.
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
        public abstract Object get(SlaStatusVORowImpl object);

        public abstract void put(SlaStatusVORowImpl object, Object value);
    }

    /**
     * Worked: UiCurrentStatus has ordinal 0, so 0 + 0 = 0, and Marker gives 0 + 1 = 1.
     */
    public static final int UICURRENTSTATUS = AttributesEnum.UiCurrentStatus.index();
    public static final int MARKER = AttributesEnum.Marker.index();

    /**This is the default constructor.
     */
    public SlaStatusVORowImpl() {
    }

    /**Gets the attribute value for UiCurrentStatus, using the alias name UiCurrentStatus
     */
    public Number getUiCurrentStatus() {
        return (Number)getAttributeInternal(UICURRENTSTATUS);
    }

    /**Sets <code>value</code> as attribute value for UiCurrentStatus
     */
    public void setUiCurrentStatus(Number value) {
        setAttributeInternal(UICURRENTSTATUS, value);
    }

    /**Gets the attribute value for Marker, using the alias name Marker
     */
    public Date getMarker() {
        return (Date)getAttributeInternal(MARKER);
    }

    /**Sets <code>value</code> as attribute value for Marker
     */
    public void setMarker(Date value) {
        setAttributeInternal(MARKER, value);
    }

    /**Reads attributes in the enum's range through their typed getters.
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef)
        throws Exception {
        // Example: index 1 passes 0 <= 1 < 2 and maps to staticValues()[1], Marker, which calls
        // getMarker.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**Writes attributes in the enum's range through their typed setters.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // Returning here keeps the superclass from also handling an index the enum already
            // wrote.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
