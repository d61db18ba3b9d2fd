package oracle.sysman.ssa.taas.model.tdm.view;

import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.base.IPropertyRow;

// ---------------------------------------------------------------------
// ---    Object Oriented Business Components Business Object
// ---------------------------------------------------------------------
public class TestDriverParamPropsVORowImpl extends EMViewRowImpl
implements IPropertyRow {
    /**
     * Constant order fixes attribute indexes: ParamId 0 through PropValueNumber 5. Reordering
     * these constants moves every index and the slot that each accessor reads.
     */
    public static enum AttributesEnum {
        ParamId {
            public Object get(TestDriverParamPropsVORowImpl obj) {
                return obj.getParamId();
            }

            public void put(TestDriverParamPropsVORowImpl obj, Object value) {
                obj.setParamId((Number)value);
            }
        }
        ,
        PropName {
            public Object get(TestDriverParamPropsVORowImpl obj) {
                return obj.getPropName();
            }

            public void put(TestDriverParamPropsVORowImpl obj, Object value) {
                obj.setPropName((String)value);
            }
        }
        ,
        PropType {
            public Object get(TestDriverParamPropsVORowImpl obj) {
                return obj.getPropType();
            }

            public void put(TestDriverParamPropsVORowImpl obj, Object value) {
                obj.setPropType((Number)value);
            }
        }
        ,
        PropValueStr {
            public Object get(TestDriverParamPropsVORowImpl obj) {
                return obj.getPropValueStr();
            }

            // Strings, dates and numbers each have their own attribute; a setter accepts only its
            // own type, and any other non-null value fails on the cast.
            public void put(TestDriverParamPropsVORowImpl obj, Object value) {
                obj.setPropValueStr((String)value);
            }
        }
        ,
        PropValueDate {
            public Object get(TestDriverParamPropsVORowImpl obj) {
                return obj.getPropValueDate();
            }

            public void put(TestDriverParamPropsVORowImpl obj, Object value) {
                obj.setPropValueDate((EMDate)value);
            }
        }
        ,
        PropValueNumber {
            public Object get(TestDriverParamPropsVORowImpl obj) {
                return obj.getPropValueNumber();
            }

            public void put(TestDriverParamPropsVORowImpl obj, Object value) {
                obj.setPropValueNumber((Number)value);
            }
        }
        ;
        /**
         * Built on the first staticValues() call and reused from then on, so values() runs once
         * instead of on every dispatch.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(TestDriverParamPropsVORowImpl object);

        public abstract void put(TestDriverParamPropsVORowImpl object,
                                 Object value);

        /**
         * With firstIndex 0, index equals ordinal: PropValueStr sits in slot 3.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

                /**
                 * With six constants and firstIndex 0 this returns 6, the exclusive upper bound
                 * that the accessor dispatch checks against.
                 */
                public static int count() {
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
     * Evaluated once during class initialization; each value must stay equal to its enum
     * constant's index() for the getters and setters to reach the right slots.
     */
    public static final int PARAMID = AttributesEnum.ParamId.index();
    public static final int PROPNAME = AttributesEnum.PropName.index();
    public static final int PROPTYPE = AttributesEnum.PropType.index();
    public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
    public static final int PROPVALUEDATE = AttributesEnum.PropValueDate
            .index();
    public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber
            .index();

    /**
     * This is the default constructor (do not remove)
     */
    public TestDriverParamPropsVORowImpl() {
    }

    /**
     * Gets TestDriverParamPropsEO entity object.
     * @return the TestDriverParamPropsEO
     */
    public EMEntityImpl getTestDriverParamPropsEO() {
        // This view has a single entity usage, so position 0 is the only valid argument here.
        return (EMEntityImpl)getEntity(0);
    }

    /**
     * Gets the attribute value for PARAM_ID using the alias name ParamId.
     * @return the PARAM_ID
     */
    public Number getParamId() {
        return (Number)getAttributeInternal(PARAMID);
    }

    /**
     * Sets <code>value</code> as attribute value for PARAM_ID using the alias name ParamId.
     * @param value value to set the PARAM_ID
     */
    public void setParamId(Number value) {
        setAttributeInternal(PARAMID, value);
    }

    /**
     * Gets the attribute value for PROP_NAME using the alias name PropName.
     * @return the PROP_NAME
     */
    public String getPropName() {
        return (String)getAttributeInternal(PROPNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for PROP_NAME using the alias name PropName.
     * @param value value to set the PROP_NAME
     */
    public void setPropName(String value) {
        setAttributeInternal(PROPNAME, value);
    }

    /**
     * Gets the attribute value for PROP_TYPE using the alias name PropType.
     * @return the PROP_TYPE
     */
    public Number getPropType() {
        return (Number)getAttributeInternal(PROPTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for PROP_TYPE using the alias name PropType.
     * @param value value to set the PROP_TYPE
     */
    public void setPropType(Number value) {
        setAttributeInternal(PROPTYPE, value);
    }

    /**
     * Gets the attribute value for PROP_VALUE_STR using the alias name PropValueStr.
     * @return the PROP_VALUE_STR
     */
    public String getPropValueStr() {
        return (String)getAttributeInternal(PROPVALUESTR);
    }

    /**
     * Sets <code>value</code> as attribute value for PROP_VALUE_STR using the alias name PropValueStr.
     * @param value value to set the PROP_VALUE_STR
     */
    public void setPropValueStr(String value) {
        setAttributeInternal(PROPVALUESTR, value);
    }

    /**
     * Gets the attribute value for PROP_VALUE_DATE using the alias name PropValueDate.
     * @return the PROP_VALUE_DATE
     */
    public EMDate getPropValueDate() {
        return (EMDate)getAttributeInternal(PROPVALUEDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for PROP_VALUE_DATE using the alias name PropValueDate.
     * @param value value to set the PROP_VALUE_DATE
     */
    public void setPropValueDate(EMDate value) {
        setAttributeInternal(PROPVALUEDATE, value);
    }

    /**
     * Gets the attribute value for PROP_VALUE_NUMBER using the alias name PropValueNumber.
     * @return the PROP_VALUE_NUMBER
     */
    public Number getPropValueNumber() {
        return (Number)getAttributeInternal(PROPVALUENUMBER);
    }

    /**
     * Sets <code>value</code> as attribute value for PROP_VALUE_NUMBER using the alias name PropValueNumber.
     * @param value value to set the PROP_VALUE_NUMBER
     */
    public void setPropValueNumber(Number value) {
        setAttributeInternal(PROPVALUENUMBER, value);
    }

    /**
     * getAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Only indexes 0 to 5 pass this check; any other index is handled by the superclass.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index -
                    AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            // The array position is the index minus firstIndex, e.g. index 4 selects
            // PropValueDate.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this,
                                                                                   value);
            // The return stops the superclass from running a second time for an index already
            // handled here.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
