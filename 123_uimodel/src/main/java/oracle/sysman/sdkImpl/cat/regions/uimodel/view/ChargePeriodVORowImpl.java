package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.text.DateFormat;

import oracle.jbo.domain.Date;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * View row over the ChargePeriodEO entity. Attribute indexes come from AttributesEnum order, so
 * enum order must match the attribute order the framework uses for this view object.
 */
public class ChargePeriodVORowImpl extends EMViewRowImpl {
    /**
     * AttributesEnum: generated enum for identifying attributes and
     * accessors. Do not modify.
     */
    public enum AttributesEnum {
        PeriodId {
            public Object get(ChargePeriodVORowImpl obj) {
                return obj.getPeriodId();
            }

            public void put(ChargePeriodVORowImpl obj, Object value) {
                obj.setPeriodId((oracle.jbo.domain.Number) value);
            }
        }
        ,
        PeriodName {
            public Object get(ChargePeriodVORowImpl obj) {
                return obj.getPeriodName();
            }

            public void put(ChargePeriodVORowImpl obj, Object value) {
                obj.setPeriodName((String) value);
            }
        }
        ,
        EndDateMinusOne {
            public Object get(ChargePeriodVORowImpl obj) {
                return obj.getEndDateMinusOne();
            }

            public void put(ChargePeriodVORowImpl obj, Object value) {
                obj.setEndDateMinusOne((Date) value);
            }
        }
        ,
        StartDate {
            public Object get(ChargePeriodVORowImpl obj) {
                return obj.getStartDate();
            }

            public void put(ChargePeriodVORowImpl obj, Object value) {
                obj.setStartDate((Date) value);
            }
        }
        ,
        EndDate {
            public Object get(ChargePeriodVORowImpl obj) {
                return obj.getEndDate();
            }

            public void put(ChargePeriodVORowImpl obj, Object value) {
                obj.setEndDate((Date) value);
            }
        }
        ,
        PeriodType {
            public Object get(ChargePeriodVORowImpl obj) {
                return obj.getPeriodType();
            }

            public void put(ChargePeriodVORowImpl obj, Object value) {
                obj.setPeriodType((String) value);
            }
        }
        ,
        LastEtlDate {
            public Object get(ChargePeriodVORowImpl obj) {
                return obj.getLastEtlDate();
            }

            public void put(ChargePeriodVORowImpl obj, Object value) {
                obj.setLastEtlDate((Date) value);
            }
        }
        ,
        Status {
            public Object get(ChargePeriodVORowImpl obj) {
                return obj.getStatus();
            }

            public void put(ChargePeriodVORowImpl obj, Object value) {
                obj.setStatus((String) value);
            }
        }
        ,
        StartDateStr {
            public Object get(ChargePeriodVORowImpl obj) {
                return obj.getStartDateStr();
            }

            public void put(ChargePeriodVORowImpl obj, Object value) {
                obj.setStartDateStr((String) value);
            }
        }
        ,
        EndDateMinusOneStr {
            public Object get(ChargePeriodVORowImpl obj) {
                return obj.getEndDateMinusOneStr();
            }

            public void put(ChargePeriodVORowImpl obj, Object value) {
                obj.setEndDateMinusOneStr((String) value);
            }
        }
        /**
         * Constant order is significant: index() adds ordinal() to firstIndex, so reordering or
         * inserting constants shifts every attribute index below.
         */
        ;

        public abstract Object get(ChargePeriodVORowImpl object);

        public abstract void put(ChargePeriodVORowImpl object, Object value);

        public int index() {
            // With firstIndex 0, PeriodId is 0, StartDate is 3 and EndDateMinusOneStr is 9.
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // Returns one past the last index handled here, 10 for ten constants, used as the
            // exclusive upper bound in the accessor dispatch.
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            // values() returns a new array each call, so the result is cached. The unsynchronized
            // check can at worst build the array twice, and both copies hold the same constants.
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }

        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
    }

    /**
     * Computed once at class load from the enum. The getters and setters below depend on these
     * matching the enum positions.
     */
    public static final int PERIODID = AttributesEnum.PeriodId.index();
    public static final int PERIODNAME = AttributesEnum.PeriodName.index();;
    public static final int ENDDATEMINUSONE = AttributesEnum.EndDateMinusOne.index();;
    public static final int STARTDATE = AttributesEnum.StartDate.index();;
    public static final int ENDDATE = AttributesEnum.EndDate.index();;
    public static final int PERIODTYPE = AttributesEnum.PeriodType.index();;
    public static final int LASTETLDATE = AttributesEnum.LastEtlDate.index();;
    public static final int STATUS = AttributesEnum.Status.index();;
    public static final int STARTDATESTR = AttributesEnum.StartDateStr.index();;
    public static final int ENDDATEMINUSONESTR = AttributesEnum.EndDateMinusOneStr.index();

    /**
     * This is the default constructor.
     */
    public ChargePeriodVORowImpl() {
    }

    /**
     * Gets ChargePeriodEO entity object.
     * 
     * @return the ChargePeriodEO
     */
    public EMEntityImpl getChargePeriodEO() {
        // Index 0 refers to the first entity usage of this view row, the only one this class
        // exposes.
        return (EMEntityImpl) getEntity(0);
    }

    /**
     * Gets the attribute value for the calculated attribute PeriodId.
     * 
     * @return the PeriodId
     */
    public oracle.jbo.domain.Number getPeriodId() {
        return (oracle.jbo.domain.Number) getAttributeInternal(PERIODID);
    }

    /**
     * Sets <code>value</code> as attribute value for PeriodId.
     * 
     * @param value
     *            value to set the PeriodId
     */
    public void setPeriodId(oracle.jbo.domain.Number value) {
        setAttributeInternal(PERIODID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PeriodName.
     * 
     * @return the PeriodName
     */
    public String getPeriodName() {
        return (String) getAttributeInternal(PERIODNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for PeriodName.
     * 
     * @param value
     *            value to set the PeriodName
     */
    public void setPeriodName(String value) {
        setAttributeInternal(PERIODNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute EndDateMinusOne.
     * 
     * @return the EndDateMinusOne
     */
    public Date getEndDateMinusOne() {
        return (Date) getAttributeInternal(ENDDATEMINUSONE);
    }

    /**
     * Sets <code>value</code> as attribute value for EndDateMinusOne.
     * 
     * @param value
     *            value to set the EndDateMinusOne
     */
    public void setEndDateMinusOne(Date value) {
        setAttributeInternal(ENDDATEMINUSONE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute StartDate.
     * 
     * @return the StartDate
     */
    public Date getStartDate() {
        return (Date) getAttributeInternal(STARTDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for StartDate.
     * 
     * @param value
     *            value to set the StartDate
     */
    public void setStartDate(Date value) {
        setAttributeInternal(STARTDATE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute EndDate.
     * 
     * @return the EndDate
     */
    public Date getEndDate() {
        return (Date) getAttributeInternal(ENDDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for EndDate.
     * 
     * @param value
     *            value to set the EndDate
     */
    public void setEndDate(Date value) {
        setAttributeInternal(ENDDATE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PeriodType.
     * 
     * @return the PeriodType
     */
    public String getPeriodType() {
        return (String) getAttributeInternal(PERIODTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for PeriodType.
     * 
     * @param value
     *            value to set the PeriodType
     */
    public void setPeriodType(String value) {
        setAttributeInternal(PERIODTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute LastEtlDate.
     * 
     * @return the LastEtlDate
     */
    public Date getLastEtlDate() {
        return (Date) getAttributeInternal(LASTETLDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for LastEtlDate.
     * 
     * @param value
     *            value to set the LastEtlDate
     */
    public void setLastEtlDate(Date value) {
        setAttributeInternal(LASTETLDATE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute Status.
     * 
     * @return the Status
     */
    public String getStatus() {
        return (String) getAttributeInternal(STATUS);
    }

    /**
     * Sets <code>value</code> as attribute value for Status.
     * 
     * @param value
     *            value to set the Status
     */
    public void setStatus(String value) {
        setAttributeInternal(STATUS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute StartDateStr.
     * 
     * @return the StartDateStr
     */
    public String getStartDateStr() {
        // Reads the stored StartDate attribute, not StartDateStr, so the text is always derived
        // from the date and any value set through setStartDateStr is not returned here. A null
        // StartDate makes ret.getValue() throw, so rows reaching this getter must carry a start
        // date.
        Date ret = (Date) getAttributeInternal(STARTDATE);
        // date format should reflect locale
        DateFormat df = getDateFormat();
        // The formatted start gets a trailing " - " so it can be placed directly before
        // getEndDateMinusOneStr() to show a range, for example "Jan 1, 2020 - " followed by "Jan
        // 31, 2020" in an English locale.
        String retVal = df.format(ret.getValue());
        retVal += " - ";
        return retVal;
    }

    // Date format should reflect the client locale
    private DateFormat getDateFormat() {
        // A new DateFormat is built on every call. DateFormat instances are not thread-safe, so
        // creating one per call avoids sharing one between requests. MEDIUM style with the client
        // locale means the same date renders differently per user.
        return DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale());
    }

    /**
     * Sets <code>value</code> as attribute value for StartDateStr.
     * 
     * @param value
     *            value to set the StartDateStr
     */
    public void setStartDateStr(String value) {
        setAttributeInternal(STARTDATESTR, value);
    }

    /**
     * Gets the attribute value for the calculated attribute
     * EndDateMinusOneStr.
     * 
     * @return the EndDateMinusOneStr
     */
    public String getEndDateMinusOneStr() {
        // Formats EndDateMinusOne rather than EndDate, so the displayed range ends on the value
        // held in that attribute. As with the start string, a null value throws when getValue() is
        // called.
        Date ret = (Date) getAttributeInternal(ENDDATEMINUSONE);
        // date format should reflect locale
        DateFormat df = getDateFormat();
        return df.format(ret.getValue());
    }

    /**
     * Sets <code>value</code> as attribute value for EndDateMinusOneStr.
     * 
     * @param value
     *            value to set the EndDateMinusOneStr
     */
    public void setEndDateMinusOneStr(String value) {
        setAttributeInternal(ENDDATEMINUSONESTR, value);
    }

    /**
     * getAttrInvokeAccessor: generated method. Do not modify.
     * 
     * @param index
     *            the index identifying the attribute
     * @param attrDef
     *            the attribute
     * @return the attribute value
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes in [firstIndex, count) belong to this class and go through the enum's typed get.
        // Anything outside falls back to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: generated method. Do not modify.
     * 
     * @param index
     *            the index identifying the attribute
     * @param value
     *            the value to assign to the attribute
     * @param attrDef
     *            the attribute
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // Same range test as the getter. The put casts the value to the attribute's declared type,
        // so a wrong type raises ClassCastException here.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
