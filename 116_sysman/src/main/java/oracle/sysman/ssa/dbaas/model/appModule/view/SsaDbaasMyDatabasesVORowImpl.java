package oracle.sysman.ssa.dbaas.model.appModule.view;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import oracle.jbo.domain.Raw;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;

public class SsaDbaasMyDatabasesVORowImpl extends EMViewRowImpl {


     /**
      * Constant order is the attribute index order: index() adds ordinal() to firstIndex, so
      * inserting, removing or reordering a constant shifts every index and must match the
      * attribute order of the view definition.
      */
     public enum AttributesEnum {
        DisplayName {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getDisplayName(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setDisplayName((String)value); }
        }
        ,
        CurrentStatusInt {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getCurrentStatusInt(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setCurrentStatusInt((Integer)value); }
        }
        ,
        EntityTypeDisplayName {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getEntityTypeDisplayName(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setEntityTypeDisplayName((String)value); }
        }
        ,
        BeginDateWithTimezone {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getBeginDateWithTimezone(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setBeginDateWithTimezone((Date)value); }
        }
        ,
        BeginDateWithTimezoneString {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getBeginDateWithTimezoneString(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setBeginDateWithTimezoneString((String)value); }
        }
        ,
        EndDateWithTimezone {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getEndDateWithTimezone(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setEndDateWithTimezone((Date)value); }
        }
        ,
        EndDateWithTimezoneString {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getEndDateWithTimezoneString(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setEndDateWithTimezoneString((String)value); }
        }
        ,
        InstanceType {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getInstanceType(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setInstanceType((String)value); }
        }
        ,
        InstanceName {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getInstanceName(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setInstanceName((String)value); }
        }
        ,
        InstanceGuid {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getInstanceGuid(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setInstanceGuid((Raw)value); }
        }
        ,
        Owner {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getOwner(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setOwner((String)value); }
        }
        ,
        ProvisioningTimezone {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getProvisioningTimezone(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setProvisioningTimezone((String)value); }
        }
        ,
        ProvisioningDate {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getProvisioningDate(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setProvisioningDate((java.sql.Timestamp)value); }
        }
        ,
        InstanceStatus {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getInstanceStatus(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setInstanceStatus((oracle.jbo.domain.Number)value); }
        }
        ,
        RequestId {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getRequestId(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setRequestId((BigDecimal)value); }
        }
        ,
        ZoneName {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getZoneName(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setZoneName((String)value); }
        }
        ,
        ExpirationDate {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getExpirationDate(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setExpirationDate((java.sql.Timestamp)value); }
        }
        ,
        ExpirationTimezone {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getExpirationTimezone(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setExpirationTimezone((String)value); }
        }
        ,
        EntityGuid {
            public Object get(SsaDbaasMyDatabasesVORowImpl obj) { return obj.getEntityGuid(); }
            public void put(SsaDbaasMyDatabasesVORowImpl obj, Object value) { obj.setEntityGuid((Raw)value); }
        }
        ;
        public abstract Object get(SsaDbaasMyDatabasesVORowImpl object);
        public abstract void put(SsaDbaasMyDatabasesVORowImpl object, Object value);
        /**
         * With firstIndex 0, DisplayName is index 0, BeginDateWithTimezone is 3 and EntityGuid,
         * the nineteenth constant, is 18.
         */
        public int index() { return AttributesEnum.firstIndex() + ordinal(); }
        public static int firstIndex() { return firstIndex; }
        /**
         * This is one past the last index, not the number of constants alone: with firstIndex 0
         * and 19 constants it returns 19, so valid indices are 0 through 18.
         */
        public static int count() { return AttributesEnum.firstIndex() + staticValues().length; }

        /**
         * The values() array is cached on first use, so later dispatch calls reuse one array
         * instead of cloning a new one on each attribute access.
         */
        public static AttributesEnum[] staticValues() { if (vals == null) vals = AttributesEnum.values(); return vals; }
        private static AttributesEnum[] vals = null;
        /**
         * This stays 0, meaning this row's attributes start at the first attribute slot.
         */
        private static int firstIndex=0;


        private static final long serialVersionUID = 1L;
    }


    /**
     * These index constants are fixed once, when the class initializes, from the enum order above,
     * and they are the keys passed to getAttributeInternal and setAttributeInternal.
     */
    public static final int DISPLAYNAME = AttributesEnum.DisplayName.index();
    public static final int CURRENTSTATUSINT = AttributesEnum.CurrentStatusInt.index();
    public static final int ENTITYTYPEDISPLAYNAME = AttributesEnum.EntityTypeDisplayName.index();
    public static final int BEGINDATEWITHTIMEZONE = AttributesEnum.BeginDateWithTimezone.index();
    public static final int BEGINDATEWITHTIMEZONESTRING = AttributesEnum.BeginDateWithTimezoneString.index();
    public static final int ENDDATEWITHTIMEZONE = AttributesEnum.EndDateWithTimezone.index();
    public static final int ENDDATEWITHTIMEZONESTRING = AttributesEnum.EndDateWithTimezoneString.index();
    public static final int INSTANCETYPE = AttributesEnum.InstanceType.index();
    public static final int INSTANCENAME = AttributesEnum.InstanceName.index();
    public static final int INSTANCEGUID = AttributesEnum.InstanceGuid.index();
    public static final int OWNER = AttributesEnum.Owner.index();
    public static final int PROVISIONINGTIMEZONE = AttributesEnum.ProvisioningTimezone.index();
    public static final int PROVISIONINGDATE = AttributesEnum.ProvisioningDate.index();
    public static final int INSTANCESTATUS = AttributesEnum.InstanceStatus.index();
    public static final int REQUESTID = AttributesEnum.RequestId.index();
    public static final int ZONENAME = AttributesEnum.ZoneName.index();
    public static final int EXPIRATIONDATE = AttributesEnum.ExpirationDate.index();
    public static final int EXPIRATIONTIMEZONE = AttributesEnum.ExpirationTimezone.index();
    public static final int ENTITYGUID = AttributesEnum.EntityGuid.index();

    /**
     *
     * Gets the database entity object.
     */
    public EMEntityImpl getDatabase() {
        // The argument is the entity usage position within this view row. The cast assumes the
        // entity at position 0 is an EMEntityImpl.
        return (EMEntityImpl)getEntity(0);
    }

    /**
     *
     * Gets the target entity object.
     */
    public EMEntityImpl getTarget() {
        // This reads entity usage position 2. Changing the entity usages of the view changes what
        // this position returns.
        return (EMEntityImpl)getEntity(2);
    }

    /**
     *
     * Gets the attribute value for DisplayName using the alias name DisplayName
     */
    public String getDisplayName() {
        return (String)getAttributeInternal(DISPLAYNAME);
    }

    /**
     *
     * Sets <code>value</code> as the attribute value for DisplayName using the alias name DisplayName
     */
    public void setDisplayName(String value) {
        setAttributeInternal(DISPLAYNAME, value);
    }

    /**
     *
     * Gets the attribute value for EntityGuid using the alias name EntityGuid
     */
    public Raw getEntityGuid() {
        return (Raw)getAttributeInternal(ENTITYGUID);
    }

    /**
     *
     * Sets <code>value</code> as the attribute value for EntityGuid using the alias name EntityGuid
     */
    public void setEntityGuid(Raw value) {
        setAttributeInternal(ENTITYGUID, value);
    }

    /**
     *
     * Gets the attribute value for Owner using the alias name Owner
     */
    public String getOwner() {
        return (String)getAttributeInternal(OWNER);
    }

    /**
     *
     * Sets <code>value</code> as the attribute value for Owner using the alias name Owner
     */
    public void setOwner(String value) {
        setAttributeInternal(OWNER, value);
    }

    /**
     *
     * Gets the attribute value for ProvisioningTimezone using the alias name ProvisioningTimezone
     */
    public String getProvisioningTimezone() {
        return (String)getAttributeInternal(PROVISIONINGTIMEZONE);
    }

    /**
     *
     * Sets <code>value</code> as the attribute value for ProvisioningTimezone using the alias name ProvisioningTimezone
     */
    public void setProvisioningTimezone(String value) {
        setAttributeInternal(PROVISIONINGTIMEZONE, value);
    }

    /**
     *
     * Gets the attribute value for ProvisioningDate using the alias name ProvisioningDate
     */
    public Timestamp getProvisioningDate() {
        return (Timestamp)getAttributeInternal(PROVISIONINGDATE);
    }

    /**
     *
     * Sets <code>value</code> as the attribute value for ProvisioningDate using the alias name ProvisioningDate
     */
    public void setProvisioningDate(java.sql.Timestamp value) {
        setAttributeInternal(PROVISIONINGDATE, value);
    }

    /**
     *
     * Gets the attribute value for InstanceStatus using the alias name InstanceStatus
     */
    public oracle.jbo.domain.Number getInstanceStatus() {
        return (oracle.jbo.domain.Number)getAttributeInternal(INSTANCESTATUS);
    }

    /**
     *
     * Sets <code>value</code> as the attribute value for InstanceStatus using the alias name InstanceStatus
     */
    public void setInstanceStatus(oracle.jbo.domain.Number value) {
        setAttributeInternal(INSTANCESTATUS, value);
    }

    /**
     *
     * Gets the attribute value for RequestId using the alias name RequestId
     */
    public BigDecimal getRequestId() {
        return (BigDecimal)getAttributeInternal(REQUESTID);
    }

    /**
     *
     * Sets <code>value</code> as the attribute value for RequestId using the alias name RequestId
     */
    public void setRequestId(BigDecimal value) {
        setAttributeInternal(REQUESTID, value);
    }

    /**
     *
     * Gets the attribute value for ZoneName using the alias name ZoneName
     */
    public String getZoneName() {
        return (String)getAttributeInternal(ZONENAME);
    }

    /**
     *
     * Sets <code>value</code> as the attribute value for ZoneName using the alias name ZoneName
     */
    public void setZoneName(String value) {
        setAttributeInternal(ZONENAME, value);
    }

    /**
     *
     * Gets the attribute value for ExpirationDate using the alias name ExpirationDate
     */
    public Timestamp getExpirationDate() {
        return (Timestamp)getAttributeInternal(EXPIRATIONDATE);
    }

    /**
     *
     * Sets <code>value</code> as the attribute value for ExpirationDate using the alias name ExpirationDate
     */
    public void setExpirationDate(java.sql.Timestamp value) {
        setAttributeInternal(EXPIRATIONDATE, value);
    }

    /**
     *
     * Gets the attribute value for ExpirationTimezone using the alias name ExpirationTimezone
     */
    public String getExpirationTimezone() {
        return (String)getAttributeInternal(EXPIRATIONTIMEZONE);
    }

    /**
     *
     * Sets <code>value</code> as the attribute value for ExpirationTimezone using the alias name ExpirationTimezone
     */
    public void setExpirationTimezone(String value) {
        setAttributeInternal(EXPIRATIONTIMEZONE, value);
    }

    /**
     *
     * Gets the attribute value for CurrentStatusInt using the alias name CurrentStatusInt
     */
    public Integer getCurrentStatusInt() {
        return (Integer)getAttributeInternal(CURRENTSTATUSINT);
    }

    /**
     *
     * Sets <code>value</code> as the attribute value for CurrentStatusInt using the alias name CurrentStatusInt
     */
    public void setCurrentStatusInt(Integer value) {
        setAttributeInternal(CURRENTSTATUSINT, value);
    }

    /**
     *
     * Gets the localized label for the EntityTypeDisplayName attribute, or the raw value if no label exists
     */
    public String getEntityTypeDisplayName() {
        // The stored value is a target type, not a label. It is used for lookup and also kept as
        // the fallback.
        String type = (String)getAttributeInternal(ENTITYTYPEDISPLAYNAME);
        String typeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(type);
        // Both a null and an empty label fall back to the raw type, so the attribute never shows
        // blank while a type value exists.
        if (typeDisplayName != null && typeDisplayName.length() > 0)
        	return typeDisplayName;
        else
        	return type;

    }

    /**
     *
     * Sets <code>value</code> as the attribute value for EntityTypeDisplayName using the alias name EntityTypeDisplayName
     */
    public void setEntityTypeDisplayName(String value) {
        setAttributeInternal(ENTITYTYPEDISPLAYNAME, value);
    }

    /**
     *
     * Gets the BeginDateWithTimezone attribute value converted to the provisioning timezone
     */
    public Date getBeginDateWithTimezone() {
    	// The attribute is read once here for conversion, and read again below as the fallback.
    	Date finalDate = null;
        Date beginDate = (Date)getAttributeInternal(BEGINDATEWITHTIMEZONE);

        // Conversion happens only when a provisioning timezone is set. Otherwise the stored date
        // is returned unchanged.
        String timezone = getProvisioningTimezone();
        if (timezone != null) {
        	// The helper returns a java.util.Date. Its millisecond value is wrapped in a
        	// java.sql.Date so the attribute keeps its declared type.
        	java.util.Date tempDate = SsaDbaasCommonUtil.getConvertedFormattedDate(beginDate, TimeZone.getTimeZone(timezone), NLSUtil.getClientLocale());
        	// A null result from the helper leaves finalDate null, so the fallback below returns
        	// the stored value instead.
        	if (tempDate != null)
        		finalDate = new Date(tempDate.getTime());
        }
        // Fall back to the unconverted attribute value.
        if (finalDate == null)
        	finalDate = (Date)getAttributeInternal(BEGINDATEWITHTIMEZONE);
        return finalDate;


    }

    /**
     *
     * Sets <code>value</code> as the attribute value for BeginDateWithTimezone using the alias name BeginDateWithTimezone
     */
    public void setBeginDateWithTimezone(Date value) {
        setAttributeInternal(BEGINDATEWITHTIMEZONE, value);
    }

    /**
     *
     * Gets the begin date formatted with its timezone name
     */
    public String getBeginDateWithTimezoneString() {
    	// This reads through the converted getter, so the formatted text reflects the provisioning
    	// timezone conversion.
    	Date beginDate = getBeginDateWithTimezone();
    	// A missing begin date shows the resource-bundle text for an indefinite date instead of an
    	// empty string.
    	if (beginDate == null) {
    		return SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_DISPLAY_INDEFINITEY_ENDDATE");
    	}
    	String timezone = getProvisioningTimezone();
    	String created = SsaDbaasCommonUtil.getFormattedDate(beginDate, NLSUtil.getClientLocale());
    	if (timezone == null)
    		return created;
        // Two spaces separate the date from the zone. Passing true to getDisplayName selects the
        // daylight-saving short name. TimeZone.getTimeZone returns GMT for an ID it does not
        // recognise.
        return created + "  " + TimeZone.getTimeZone(timezone).getDisplayName(true, TimeZone.SHORT);
    }

    /**
     *
     * Sets <code>value</code> as the attribute value for BeginDateWithTimezoneString using the alias name BeginDateWithTimezoneString
     */
    public void setBeginDateWithTimezoneString(String value) {
        setAttributeInternal(BEGINDATEWITHTIMEZONESTRING, value);
    }

    /**
     *
     * Gets the EndDateWithTimezone attribute value converted to the expiration timezone
     */
    public Date getEndDateWithTimezone() {
    	Date finalDate = null;
        // A null end date means the end is open, so it returns null before any timezone work is
        // done.
        Date endDate = (Date)getAttributeInternal(ENDDATEWITHTIMEZONE);

        // The end date is converted with the expiration timezone, not the provisioning timezone
        // used for the begin date.
        String timezone = getExpirationTimezone();

        if (endDate == null)
        	return null;

        if (timezone != null) {
    		// This matches the begin-date path: a null helper result falls through to the stored
    		// value.
    		java.util.Date tempDate = SsaDbaasCommonUtil.getConvertedFormattedDate(endDate, TimeZone.getTimeZone(timezone), NLSUtil.getClientLocale());
    		if (tempDate != null)
    			finalDate = new Date(tempDate.getTime());
        }
        // Fall back to the unconverted attribute value.
        if (finalDate == null)
        	finalDate = (Date)getAttributeInternal(ENDDATEWITHTIMEZONE);

        return finalDate;

    }

    /**
     *
     * Sets <code>value</code> as the attribute value for EndDateWithTimezone using the alias name EndDateWithTimezone
     */
    public void setEndDateWithTimezone(Date value) {
        setAttributeInternal(ENDDATEWITHTIMEZONE, value);
    }

    /**
     *
     * Gets the end date formatted with a timezone name
     */
    public String getEndDateWithTimezoneString() {
    	// A null here comes from getEndDateWithTimezone when no end date is stored. It is shown
    	// with the indefinite end-date text.
    	Date endDate = getEndDateWithTimezone();
    	if (endDate == null) {
    		return SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_DISPLAY_INDEFINITEY_ENDDATE");
    	}
    	// The zone label appended to the text comes from the expiration timezone, the same
    	// timezone the date value itself was converted with.
    	String timezone = getExpirationTimezone();
    	String endDateStr = SsaDbaasCommonUtil.getFormattedDate(endDate, NLSUtil.getClientLocale());
    	if (timezone == null)
    		return endDateStr;

    	// A single space separates the date from the zone here, whereas the begin-date text uses
    	// two spaces.
    	return endDateStr + " " + TimeZone.getTimeZone(timezone).getDisplayName(true, TimeZone.SHORT);

    }

    /**
     * Returns a String for given date with format MMM dd, yyyy hh:mm:ss a z.
     */
    private String getDateDisplayString(final java.util.Date date, final Locale locale) {
        final String SSA_DATE_FORMAT_WITH_TZ = "MMM dd, yyyy hh:mm:ss a z";
        // A null date yields the empty string, not null.
        String returnStr = "";

        if (date != null) {
            // The styles only select a locale-aware formatter. The fixed pattern applied below
            // replaces their layout, but month and AM/PM names still follow the locale.
            final DateFormat df =
                SimpleDateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, locale);

            // getDateTimeInstance is not guaranteed to return a SimpleDateFormat. When it does
            // not, the locale's MEDIUM/LONG layout is used as is.
            if (df instanceof SimpleDateFormat) {
                ((SimpleDateFormat) df).applyPattern(SSA_DATE_FORMAT_WITH_TZ);
            }

            // With the pattern applied, a date renders like "Mar 05, 2024 02:07:09 PM PST" in an
            // English locale.
            returnStr = df.format(date);
        }

        return returnStr;
    }


    /**
     *
     * Sets <code>value</code> as the attribute value for EndDateWithTimezoneString using the alias name EndDateWithTimezoneString
     */
    public void setEndDateWithTimezoneString(String value) {
        setAttributeInternal(ENDDATEWITHTIMEZONESTRING, value);
    }

    /**
     *
     * Gets the attribute value for InstanceType using the alias name InstanceType
     */
    public String getInstanceType() {
        return (String)getAttributeInternal(INSTANCETYPE);
    }

    /**
     *
     * Sets <code>value</code> as the attribute value for InstanceType using the alias name InstanceType
     */
    public void setInstanceType(String value) {
        setAttributeInternal(INSTANCETYPE, value);
    }

    /**
     *
     * Gets the attribute value for InstanceName using the alias name InstanceName
     */
    public String getInstanceName() {
        return (String)getAttributeInternal(INSTANCENAME);
    }

    /**
     *
     * Sets <code>value</code> as the attribute value for InstanceName using the alias name InstanceName
     */
    public void setInstanceName(String value) {
        setAttributeInternal(INSTANCENAME, value);
    }

    /**
     *
     * Gets the attribute value for InstanceGuid using the alias name InstanceGuid
     */
    public Raw getInstanceGuid() {
        return (Raw)getAttributeInternal(INSTANCEGUID);
    }

    /**
     *
     * Sets <code>value</code> as the attribute value for InstanceGuid using the alias name InstanceGuid
     */
    public void setInstanceGuid(Raw value) {
        setAttributeInternal(INSTANCEGUID, value);
    }


    /**
     * getAttrInvokeAccessor: dispatches attribute reads to the typed getters.
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {

        // Only indices in [firstIndex, count) belong to this row's enum. For example, index 5 maps
        // to staticValues()[5], which is EndDateWithTimezone, so reads go through the typed getter
        // and its conversion logic.
        if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
        {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        else
        {

            // Indices outside the enum range keep the framework's default accessor behaviour.
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * setAttrInvokeAccessor: dispatches attribute writes to the typed setters.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // This uses the same range test as the read path, so a write to index 2 reaches
        // setEntityTypeDisplayName. The put methods cast the value, and a value of the wrong type
        // fails there with a ClassCastException.
        if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
        {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;

        }
        else
        {
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }
}
