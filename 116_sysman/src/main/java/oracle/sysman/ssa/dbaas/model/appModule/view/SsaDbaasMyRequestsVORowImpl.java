package oracle.sysman.ssa.dbaas.model.appModule.view;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.TimeZone;

import oracle.jbo.RowSet;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.home.RequestStatus;

/**
 * Row class for the my-requests view; each attribute index comes from the ordinal of its
 * AttributesEnum constant, so the enum order must match the attribute order of the view
 * definition.
 */
public class SsaDbaasMyRequestsVORowImpl extends EMViewRowImpl {

    /**This is the default constructor.
     */
    public SsaDbaasMyRequestsVORowImpl() {
    }

    /**Gets the associated entity SsaRequestsEO.
     */
    public EMEntityImpl getSsaRequestsEO() {
        return (EMEntityImpl) getEntity(0);
    }

    /**Gets the attribute value for the attribute CreatedBy.
     */
    public String getCreatedBy() {
        return (String) getAttributeInternal(CREATEDBY);
    }

    /**Sets <code>value</code> as the attribute value for the attribute CreatedBy.
     */
    public void setCreatedBy(String value) {
        setAttributeInternal(CREATEDBY, value);
    }

    /**Gets the attribute value for the attribute RequestName.
     */
    public String getRequestName() {
        return (String) getAttributeInternal(REQUESTNAME);
    }

    /**Sets <code>value</code> as the attribute value for the attribute RequestName.
     */
    public void setRequestName(String value) {
        setAttributeInternal(REQUESTNAME, value);
    }

    /**Gets the attribute value for the attribute Status.
     */
    public String getStatus() {
        return (String) getAttributeInternal(STATUS);
    }

    /**Sets <code>value</code> as the attribute value for the attribute Status.
     */
    public void setStatus(String value) {
        setAttributeInternal(STATUS, value);
    }

    /**Gets the attribute value for the attribute CreatedDate.
     */
    public Timestamp getCreatedDate() {
        return (Timestamp) getAttributeInternal(CREATEDDATE);
    }

    /**Sets <code>value</code> as the attribute value for the attribute CreatedDate.
     */
    public void setCreatedDate(Timestamp value) {
        setAttributeInternal(CREATEDDATE, value);
    }

    /**Gets the attribute value for the attribute BeginDate.
     */
    public Timestamp getBeginDate() {
        return (Timestamp) getAttributeInternal(BEGINDATE);
    }

    /**Sets <code>value</code> as the attribute value for the attribute BeginDate.
     */
    public void setBeginDate(Timestamp value) {
        setAttributeInternal(BEGINDATE, value);
    }

    /**Gets the attribute value for the attribute EndDate.
     */
    public Timestamp getEndDate() {
        return (Timestamp) getAttributeInternal(ENDDATE);
    }

    /**Sets <code>value</code> as the attribute value for the attribute EndDate.
     */
    public void setEndDate(Timestamp value) {
        setAttributeInternal(ENDDATE, value);
    }

    /**Gets the attribute value for the attribute RequestTypeId.
     */
    public Integer getRequestTypeId() {
        return (Integer) getAttributeInternal(REQUESTTYPEID);
    }

    /**Sets <code>value</code> as the attribute value for the attribute RequestTypeId.
     */
    public void setRequestTypeId(Integer value) {
        setAttributeInternal(REQUESTTYPEID, value);
    }

    /**Gets the display name of the request status, falling back to the raw status.
     */
    public String getStatusDisplayName() {
        String status = getStatus();

        try {
            // RequestStatus.valueOf throws IllegalArgumentException for a status with no matching
            // constant and NullPointerException for a null status; both land in the catch, so an
            // unknown or missing status shows as the raw string (possibly null).
            return RequestStatus.valueOf(status).getDisplayName();
        } catch (Exception e) {
            // The failure is only printed; the method still returns normally with the raw status.
            e.printStackTrace();
        }

        // Reached only when the enum lookup failed, so callers never see an exception from this
        // getter.
        return status;
    }

    /**Sets <code>value</code> as the attribute value for the attribute StatusDisplayName.
     */
    public void setStatusDisplayName(String value) {
        setAttributeInternal(STATUSDISPLAYNAME, value);
    }

    /**Gets the attribute value for the attribute BeginInstanceGuid.
     */
    public String getBeginInstanceGuid() {
        return (String) getAttributeInternal(BEGININSTANCEGUID);
    }

    /**Sets <code>value</code> as the attribute value for the attribute BeginInstanceGuid.
     */
    public void setBeginInstanceGuid(String value) {
        setAttributeInternal(BEGININSTANCEGUID, value);
    }

    /**Gets the attribute value for the attribute EndInstanceGuid.
     */
    public String getEndInstanceGuid() {
        return (String) getAttributeInternal(ENDINSTANCEGUID);
    }

    /**Sets <code>value</code> as the attribute value for the attribute EndInstanceGuid.
     */
    public void setEndInstanceGuid(String value) {
        setAttributeInternal(ENDINSTANCEGUID, value);
    }

    /**Gets the begin date adjusted to the row's timezone, or the stored attribute value.
     */
    public Date getBeginDateWithTimezone() {
        Timestamp beginDate = getBeginDate();
        String    timezone  = getTimezone();
        Date      finalDate = null;

        // With no timezone the adjustment is skipped and the stored attribute is used instead.
        if (timezone != null) {
            // TimeZone.getTimeZone returns GMT for an unrecognised ID rather than failing, so a
            // misspelled timezone silently adjusts to GMT.
            java.util.Date tempDate = SsaDbaasCommonUtil.getTZAdjustedDate(beginDate, TimeZone.getTimeZone(timezone));

            if (tempDate != null) {
                // Converts to java.sql.Date because the attribute and the enum accessor both cast
                // to that type; returning a plain java.util.Date would break the cast in put.
                finalDate = new Date(tempDate.getTime());
            }
        }

        // Fallback covers both a null timezone and a null result from the adjustment helper.
        if (finalDate == null) {
            finalDate = (Date) getAttributeInternal(BEGINDATEWITHTIMEZONE);
        }

        return finalDate;
    }

    /**Sets <code>value</code> as the attribute value for the attribute BeginDateWithTimezone.
     */
    public void setBeginDateWithTimezone(Date value) {
        setAttributeInternal(BEGINDATEWITHTIMEZONE, value);
    }

    /**Gets the end date adjusted to the row's timezone, or null when there is no end date.
     */
    public Date getEndDateWithTimezone() {
        Timestamp endDate = getEndDate();

        // A null end date returns null before any timezone work, so the stored EndDateWithTimezone
        // attribute is never consulted in that case; the string getter relies on this null to show
        // the indefinite text.
        if (endDate == null) {
            return null;
        }

        String timezone  = getTimezone();
        Date   finalDate = null;

        if (timezone != null) {
            java.util.Date tempDate = SsaDbaasCommonUtil.getTZAdjustedDate(endDate, TimeZone.getTimeZone(timezone));

            if (tempDate != null) {
                finalDate = new Date(tempDate.getTime());
            }
        }

        if (finalDate == null) {
            finalDate = (Date) getAttributeInternal(ENDDATEWITHTIMEZONE);
        }

        return finalDate;
    }

    /**Sets <code>value</code> as the attribute value for the attribute EndDateWithTimezone.
     */
    public void setEndDateWithTimezone(Date value) {
        setAttributeInternal(ENDDATEWITHTIMEZONE, value);
    }

    /**Gets the display string of the timezone-adjusted end date, or the indefinite end date text.
     */
    public String getEndDateWithTimezoneString() {
        Date endDate = getEndDateWithTimezone();

        // Null here means the request has no end date, or the timezone adjustment and stored
        // attribute both gave null; either way the indefinite end date text is shown.
        if (endDate == null) {
            String indefString = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_DISPLAY_INDEFINITEY_ENDDATE");

            return indefString;
        }

        // Formats with the locale of the current execution context, not the row's timezone; the
        // timezone shift was already applied by getEndDateWithTimezone.
        String endDateStr = SsaDbaasCommonUtil.getDateDisplayString(endDate,
                EMExecutionContext.getExecutionContext().getLocale());

        return endDateStr;
    }

    /**Sets <code>value</code> as the attribute value for the attribute EndDateWithTimezoneString.
     */
    public void setEndDateWithTimezoneString(String value) {
        setAttributeInternal(ENDDATEWITHTIMEZONESTRING, value);
    }

    /**Gets the attribute value for the attribute Timezone.
     */
    public String getTimezone() {
        return (String) getAttributeInternal(TIMEZONE);
    }

    /**Sets <code>value</code> as the attribute value for the attribute Timezone.
     */
    public void setTimezone(String value) {
        setAttributeInternal(TIMEZONE, value);
    }

    /**Gets the view link accessor SsaDpRequestTypesVO1.
     */
    public RowSet getSsaDpRequestTypesVO1() {
        return (RowSet) getAttributeInternal(SSADPREQUESTTYPESVO1);
    }

    /**Dispatches attribute reads to the AttributesEnum accessors.
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes from firstIndex up to but not including count belong to this enum; anything else
        // is left to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // Subtracting firstIndex turns the attribute index back into an enum ordinal; with
            // firstIndex 0 they are equal, e.g. index 7 maps to StatusDisplayName.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }

        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**Dispatches attribute writes to the AttributesEnum accessors.
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // Same range check as the read path, so reads and writes route the same indexes.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);

            // Returns so the superclass setter is not also invoked for an index already handled.
            return;
        }

        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    // enum for getter/setter
    public enum AttributesEnum {
        CreatedBy {
            @Override
            public Object get(SsaDbaasMyRequestsVORowImpl obj) {
                return obj.getCreatedBy();
            }

            @Override
            public void put(SsaDbaasMyRequestsVORowImpl obj, Object value) {
                obj.setCreatedBy((String) value);
            }
        }
        , RequestName {
            @Override
            public Object get(SsaDbaasMyRequestsVORowImpl obj) {
                return obj.getRequestName();
            }

            @Override
            public void put(SsaDbaasMyRequestsVORowImpl obj, Object value) {
                obj.setRequestName((String) value);
            }
        }
        , Status {
            @Override
            public Object get(SsaDbaasMyRequestsVORowImpl obj) {
                return obj.getStatus();
            }

            @Override
            public void put(SsaDbaasMyRequestsVORowImpl obj, Object value) {
                obj.setStatus((String) value);
            }
        }
        , CreatedDate {
            @Override
            public Object get(SsaDbaasMyRequestsVORowImpl obj) {
                return obj.getCreatedDate();
            }

            @Override
            public void put(SsaDbaasMyRequestsVORowImpl obj, Object value) {
                obj.setCreatedDate((Timestamp) value);
            }
        }
        , BeginDate {
            @Override
            public Object get(SsaDbaasMyRequestsVORowImpl obj) {
                return obj.getBeginDate();
            }

            @Override
            public void put(SsaDbaasMyRequestsVORowImpl obj, Object value) {
                obj.setBeginDate((Timestamp) value);
            }
        }
        , EndDate {
            @Override
            public Object get(SsaDbaasMyRequestsVORowImpl obj) {
                return obj.getEndDate();
            }

            @Override
            public void put(SsaDbaasMyRequestsVORowImpl obj, Object value) {
                obj.setEndDate((Timestamp) value);
            }
        }
        , RequestTypeId {
            @Override
            public Object get(SsaDbaasMyRequestsVORowImpl obj) {
                return obj.getRequestTypeId();
            }

            @Override
            public void put(SsaDbaasMyRequestsVORowImpl obj, Object value) {
                obj.setRequestTypeId((Integer) value);
            }
        }
        , StatusDisplayName {
            @Override
            public Object get(SsaDbaasMyRequestsVORowImpl obj) {
                return obj.getStatusDisplayName();
            }

            @Override
            public void put(SsaDbaasMyRequestsVORowImpl obj, Object value) {
                obj.setStatusDisplayName((String) value);
            }
        }
        , Timezone {
            @Override
            public Object get(SsaDbaasMyRequestsVORowImpl obj) {
                return obj.getTimezone();
            }

            @Override
            public void put(SsaDbaasMyRequestsVORowImpl obj, Object value) {
                obj.setTimezone((String) value);
            }
        }
        , BeginInstanceGuid {
            @Override
            public Object get(SsaDbaasMyRequestsVORowImpl obj) {
                return obj.getBeginInstanceGuid();
            }

            @Override
            public void put(SsaDbaasMyRequestsVORowImpl obj, Object value) {
                obj.setBeginInstanceGuid((String) value);
            }
        }
        , EndInstanceGuid {
            @Override
            public Object get(SsaDbaasMyRequestsVORowImpl obj) {
                return obj.getEndInstanceGuid();
            }

            @Override
            public void put(SsaDbaasMyRequestsVORowImpl obj, Object value) {
                obj.setEndInstanceGuid((String) value);
            }
        }
        , BeginDateWithTimezone {
            @Override
            public Object get(SsaDbaasMyRequestsVORowImpl obj) {
                return obj.getBeginDateWithTimezone();
            }

            @Override
            public void put(SsaDbaasMyRequestsVORowImpl obj, Object value) {
                obj.setBeginDateWithTimezone((Date) value);
            }
        }
        , EndDateWithTimezone {
            @Override
            public Object get(SsaDbaasMyRequestsVORowImpl obj) {
                return obj.getEndDateWithTimezone();
            }

            @Override
            public void put(SsaDbaasMyRequestsVORowImpl obj, Object value) {
                obj.setEndDateWithTimezone((Date) value);
            }
        }
        , EndDateWithTimezoneString {
            @Override
            public Object get(SsaDbaasMyRequestsVORowImpl obj) {
                return obj.getEndDateWithTimezoneString();
            }

            @Override
            public void put(SsaDbaasMyRequestsVORowImpl obj, Object value) {
                obj.setEndDateWithTimezoneString((String) value);
            }
        }
        , SsaDpRequestTypesVO1 {
            @Override
            public Object get(SsaDbaasMyRequestsVORowImpl obj) {
                return obj.getSsaDpRequestTypesVO1();
            }

            @Override
            public void put(SsaDbaasMyRequestsVORowImpl obj, Object value) {
                // The view link accessor has no typed setter, so the value is stored directly
                // under this constant's own index.
                obj.setAttributeInternal(index(), value);
            }
        };
        /**
         * Cached copy of values(), filled lazily on first use because values() returns a new array
         * each call.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Offset added to each ordinal; it is 0 here, so the first constant has attribute index 0.
         */
        private static int             firstIndex = 0;

        /**
         * @serial
         */
        private static final long serialVersionUID = 1L;

        public abstract Object get(SsaDbaasMyRequestsVORowImpl object);

        public abstract void put(SsaDbaasMyRequestsVORowImpl object, Object value);

        public int index() {
            // Example: with firstIndex 0, Status (ordinal 2) has index 2.
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // One past the last index handled by this enum; 15 constants with firstIndex 0 give
            // 15.
            return (AttributesEnum.firstIndex() + (AttributesEnum.staticValues().length));
        }

        public static AttributesEnum[] staticValues() {
            // The lazy fill is not synchronized; concurrent first calls may each build an array,
            // but all hold the same constants.
            if (vals == null) {
                vals = AttributesEnum.values();
            }

            return vals;
        }
    }

    /**
     * These constants are computed from the enum at class initialization, so they follow any
     * change to enum order automatically.
     */
    public static final int   CREATEDBY        = AttributesEnum.CreatedBy.index();
    public static final int   REQUESTNAME      = AttributesEnum.RequestName.index();
    public static final int   STATUS           = AttributesEnum.Status.index();
    public static final int   CREATEDDATE     = AttributesEnum.CreatedDate.index();
    public static final int   BEGINDATE        = AttributesEnum.BeginDate.index();
    public static final int   ENDDATE          = AttributesEnum.EndDate.index();
    public static final int   REQUESTTYPEID    = AttributesEnum.RequestTypeId.index();
    public static final int   STATUSDISPLAYNAME = AttributesEnum.StatusDisplayName.index();
    public static final int   TIMEZONE         = AttributesEnum.Timezone.index();
    public static final int   BEGININSTANCEGUID = AttributesEnum.BeginInstanceGuid.index();
    public static final int   ENDINSTANCEGUID  = AttributesEnum.EndInstanceGuid.index();
    public static final int   BEGINDATEWITHTIMEZONE = AttributesEnum.BeginDateWithTimezone.index();
    public static final int   ENDDATEWITHTIMEZONE = AttributesEnum.EndDateWithTimezone.index();
    public static final int   ENDDATEWITHTIMEZONESTRING = AttributesEnum.EndDateWithTimezoneString.index();
    public static final int   SSADPREQUESTTYPESVO1 = AttributesEnum.SsaDpRequestTypesVO1.index();
}
