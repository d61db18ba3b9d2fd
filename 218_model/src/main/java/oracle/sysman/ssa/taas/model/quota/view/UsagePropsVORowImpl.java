package oracle.sysman.ssa.taas.model.quota.view;

import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.base.IPropertyRow;

/**
 * One name/value property of a usage record. It has the same layout as the quota property row, but
 * is keyed by UsageId.
 */
public class UsagePropsVORowImpl extends EMViewRowImpl implements IPropertyRow {
    public UsagePropsVORowImpl() {
    }
    public EMEntityImpl getUsagePropsEO() {
        // The row is backed by a single entity, at index 0.
        return (EMEntityImpl)getEntity(0);
    }
    /**
  * Gets the attribute value for UsageId using the alias name UsageId.
  * @return the UsageId
  */
    public Number getUsageId() {
        return (Number)getAttributeInternal(USAGEID);
    }

/**
 * Sets <code>value</code> as attribute value for UsageId using the alias name UsageId.
 * @param value value to set the  UsageId
 */
    public void setUsageId(Number value) {
        setAttributeInternal(USAGEID, value);
    }

    /**
     * Gets the attribute value for PropName
     * @return the PropName
     */
    public String getPropName() {
        return (String)getAttributeInternal(PROPNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for PropName
     * @param value value to set the  PropName
     */
    public void setPropName(String value) {
        setAttributeInternal(PROPNAME, value);
    }

    /**
     * Gets the attribute value for PropType
     * @return the PropType
     */
    public Number getPropType() {
        return (Number)getAttributeInternal(PROPTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for PropType
     * @param value value to set the  PropType
     */
    public void setPropType(Number value) {
        setAttributeInternal(PROPTYPE, value);
    }

    /**
     * Gets the attribute value for PropValueStr
     * @return the PropValueStr
     */
    public String getPropValueStr() {
        return (String)getAttributeInternal(PROPVALUESTR);
    }

    /**
     * Sets <code>value</code> as attribute value for PropValueStr
     * @param value value to set the  PropValueStr
     */
    public void setPropValueStr(String value) {
        setAttributeInternal(PROPVALUESTR, value);
    }

    /**
     * Gets the attribute value for PropValueDate
     * @return the PropValueDate
     */
    public EMDate getPropValueDate() {
        return (EMDate)getAttributeInternal(PROPVALUEDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for PropValueDate
     * @param value value to set the  PropValueDate
     */
    public void setPropValueDate(EMDate value) {
        setAttributeInternal(PROPVALUEDATE, value);
    }

    /**
     * Gets the attribute value for PropValueNumber
     * @return the PropValueNumber
     */
    public Number getPropValueNumber() {
        return (Number)getAttributeInternal(PROPVALUENUMBER);
    }

    /**
     * Sets <code>value</code> as attribute value for PropValueNumber
     * @param value value to set the  PropValueNumber
     */
    public void setPropValueNumber(Number value) {
        setAttributeInternal(PROPVALUENUMBER, value);
    }

    /**
    getAttrInvokeAccessor: generated method. Do not modify.
  **/
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes from firstIndex up to count are handled by this row's own accessors. Any other
        // index falls through to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // Subtracting firstIndex turns an attribute index into an array position. With
            // firstIndex 0, index 5 maps to PropValueNumber.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);

    }

    /**
    setAttrInvokeAccessor: generated method. Do not modify.
  **/
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
      AttributesEnum: generated enum for identifying attributes and accessors. Do not modify.
    **/
    public static enum AttributesEnum {
        UsageId {
            public Object get(UsagePropsVORowImpl obj) {
                return obj.getUsageId();
            }

            public void put(UsagePropsVORowImpl obj, Object value) {
                obj.setUsageId((Number)value);
            }
        },
        PropName {
            public Object get(UsagePropsVORowImpl obj) {
                return obj.getPropName();
            }

            public void put(UsagePropsVORowImpl obj, Object value) {
                obj.setPropName((String)value);
            }
        },
        PropType {
            public Object get(UsagePropsVORowImpl obj) {
                return obj.getPropType();
            }

            public void put(UsagePropsVORowImpl obj, Object value) {
                obj.setPropType((Number)value);
            }
        },
        PropValueStr {
            public Object get(UsagePropsVORowImpl obj) {
                return obj.getPropValueStr();
            }

            public void put(UsagePropsVORowImpl obj, Object value) {
                obj.setPropValueStr((String)value);
            }
        },
        PropValueDate {
            public Object get(UsagePropsVORowImpl obj) {
                return obj.getPropValueDate();
            }

            public void put(UsagePropsVORowImpl obj, Object value) {
                obj.setPropValueDate((EMDate)value);
            }
        },
        PropValueNumber {
            public Object get(UsagePropsVORowImpl obj) {
                return obj.getPropValueNumber();
            }

            public void put(UsagePropsVORowImpl obj, Object value) {
                obj.setPropValueNumber((Number)value);
            }
        };
        /**
         * Cached lazily to avoid copying values() on every access. Concurrent first calls may each
         * build the array, which is harmless because the contents are the same.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public int index() {
            // Index is firstIndex plus ordinal: UsageId is 0 and PropValueNumber is 5.
            return firstIndex() + ordinal();
        }
        public static int firstIndex() {
            return firstIndex;
        }
        public static int count() {
            // One past the last owned index, so 6 while firstIndex stays 0.
            return (firstIndex() + (staticValues()).length);
        }
        
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
        public abstract Object get(UsagePropsVORowImpl object);
        public abstract void put(UsagePropsVORowImpl object, Object value);
    }

    /**
     * These constants are computed from the enum at class load time, so they change whenever the
     * enum order changes.
     */
    public static final int USAGEID = AttributesEnum.UsageId.index();
    public static final int PROPNAME = AttributesEnum.PropName.index();
    public static final int PROPTYPE = AttributesEnum.PropType.index();
    public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
    public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();
    public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();}
