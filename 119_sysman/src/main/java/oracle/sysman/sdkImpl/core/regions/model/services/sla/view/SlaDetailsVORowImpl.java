package oracle.sysman.sdkImpl.core.regions.model.services.sla.view;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row class for SlaDetailsVOImpl. Each attribute's index comes from its position in
 * AttributesEnum.
 */
public class SlaDetailsVORowImpl extends EMViewRowImpl {
    /**
     * The order of the constants is the attribute order. An attribute's index is firstIndex plus
     * its ordinal, so reordering or inserting constants shifts every index after that point.
     */
    public enum AttributesEnum {
        /**
         * BeginDate has ordinal 0, so its index is 0.
         */
        BeginDate {
            public Object get(SlaDetailsVORowImpl object) {
                return object.getBeginDate();
            }

            public void put(SlaDetailsVORowImpl object, Object value) {
                // A value that is not an oracle.jbo.domain.Date fails with ClassCastException
                // rather than being converted.
                object.setBeginDate((Date)value);
            }
        },
        EndDate {
            public Object get(SlaDetailsVORowImpl object) {
                return object.getEndDate();
            }

            public void put(SlaDetailsVORowImpl object, Object value) {
                object.setEndDate((Date)value);
            }
        },
        UiCurrentStatus {
            public Object get(SlaDetailsVORowImpl object) {
                return object.getUiCurrentStatus();
            }

            public void put(SlaDetailsVORowImpl object, Object value) {
                // The setter takes oracle.jbo.domain.Number, not java.lang.Number, so a plain
                // Integer or Long passed in throws here.
                object.setUiCurrentStatus((Number)value);
            }
        },
        IntCurrentStatus {
            public Object get(SlaDetailsVORowImpl object) {
                return object.getIntCurrentStatus();
            }

            public void put(SlaDetailsVORowImpl object, Object value) {
                // IntCurrentStatus is typed as java.lang.Integer, unlike UiCurrentStatus. Values
                // must already be Integer instances.
                object.setIntCurrentStatus((Integer)value);
            }
        },
        /**
         * StartAgreementPeriod is ordinal 4, so its index is 4.
         */
        StartAgreementPeriod {
            public Object get(SlaDetailsVORowImpl object) {
                return object.getStartAgreementPeriod();
            }

            public void put(SlaDetailsVORowImpl object, Object value) {
                // The value is stored under STARTAGREEMENTPERIOD, but getStartAgreementPeriod
                // reads BeginDate instead.
                object.setStartAgreementPeriod((Date)value);
            }
        },
        EndAgreementPeriod {
            public Object get(SlaDetailsVORowImpl object) {
                return object.getEndAgreementPeriod();
            }

            public void put(SlaDetailsVORowImpl object, Object value) {
                object.setEndAgreementPeriod((Date)value);
            }
        };
        /**
         * This is filled on first use by staticValues(), so values() is not copied again on every
         * attribute access.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Always 0 here, so indexes run from 0 to 5.
         */
        private static int firstIndex = 0;
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }
        public static int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // This is one past the last valid index: 0 + 6 = 6 for this enum.
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
        public abstract Object get(SlaDetailsVORowImpl object);

        public abstract void put(SlaDetailsVORowImpl object, Object value);
    }

    /**
     * These constants are fixed when the class is initialised. They must stay consistent with the
     * enum order above.
     */
    public static final int BEGINDATE = AttributesEnum.BeginDate.index();
    public static final int ENDDATE = AttributesEnum.EndDate.index();
    public static final int UICURRENTSTATUS = AttributesEnum.UiCurrentStatus.index();
    public static final int INTCURRENTSTATUS = AttributesEnum.IntCurrentStatus.index();
    public static final int STARTAGREEMENTPERIOD = AttributesEnum.StartAgreementPeriod.index();
    public static final int ENDAGREEMENTPERIOD = AttributesEnum.EndAgreementPeriod.index();

    /**This is the default constructor.
     */
    public SlaDetailsVORowImpl() {
    }

    /**Gets the attribute value for BeginDate, using the alias name BeginDate
     */
    public Date getBeginDate() {
        return (Date)getAttributeInternal(BEGINDATE);
    }

    /**Sets <code>value</code> as attribute value for BeginDate
     */
    public void setBeginDate(Date value) {
        setAttributeInternal(BEGINDATE, value);
    }

    /**Gets the attribute value for EndDate, using the alias name EndDate
     */
    public Date getEndDate() {
        return (Date)getAttributeInternal(ENDDATE);
    }

    /**Sets <code>value</code> as attribute value for EndDate
     */
    public void setEndDate(Date value) {
        setAttributeInternal(ENDDATE, value);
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

    /**Gets the attribute value for IntCurrentStatus, using the alias name IntCurrentStatus
     */
    public Integer getIntCurrentStatus() {
        return (Integer)getAttributeInternal(INTCURRENTSTATUS);
    }

    /**Sets <code>value</code> as attribute value for IntCurrentStatus
     */
    public void setIntCurrentStatus(Integer value) {
        setAttributeInternal(INTCURRENTSTATUS, value);
    }

    /**Gets the value for StartAgreementPeriod, which is taken from BeginDate.
     */
    public Date getStartAgreementPeriod() {
        // The value comes from BeginDate's storage slot, so it reflects any change made through
        // setBeginDate.
        return getBeginDate();
    }

    /**Sets <code>value</code> as attribute value for StartAgreementPeriod.
     */
    public void setStartAgreementPeriod(Date value) {
        setAttributeInternal(STARTAGREEMENTPERIOD, value);
    }

    /**Gets the value for EndAgreementPeriod, which is taken from EndDate.
     */
    public Date getEndAgreementPeriod() {
        // The value comes from EndDate's storage slot.
        return getEndDate();
    }

    /**Sets <code>value</code> as attribute value for EndAgreementPeriod.
     */
    public void setEndAgreementPeriod(Date value) {
        setAttributeInternal(ENDAGREEMENTPERIOD, value);
    }

    /**Reads attributes in the enum's range through their typed getters.
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef)
        throws Exception {
        // Indexes from 0 to 5 go through the enum. For example, index 1 maps to EndDate.get(this).
        // Any other index falls through to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // The index minus firstIndex gives the enum ordinal. With firstIndex 0, the two are
            // equal.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**Writes attributes in the enum's range through their typed setters.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // The return is needed so that a value handled by the enum is not also passed to the
            // superclass.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
