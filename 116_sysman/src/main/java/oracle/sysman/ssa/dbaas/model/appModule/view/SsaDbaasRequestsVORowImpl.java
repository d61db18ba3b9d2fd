package oracle.sysman.ssa.dbaas.model.appModule.view;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.TimeZone;

import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.home.RequestStatus;

/**
 * Row of the requests view: typed accessors over attribute indexes, plus derived attributes for
 * the status display name and the timezone-adjusted begin and end dates.
 */
public class SsaDbaasRequestsVORowImpl extends EMViewRowImpl  {

    // Maps each attribute index to its getter and setter.
    public static enum AttributesEnum {
        RequestName {
            public Object get(SsaDbaasRequestsVORowImpl obj) {return obj.getRequestName();}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setRequestName((String)value); }
        }
        ,RequestId {
            public Object get(SsaDbaasRequestsVORowImpl obj) {return obj.getRequestId();}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setRequestId((BigDecimal)value); }
        }
        ,RequestTypeId {
            public Object get(SsaDbaasRequestsVORowImpl obj) {return obj.getRequestTypeId();}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setRequestTypeId((Integer)value); }
        }
        ,Description {
            public Object get(SsaDbaasRequestsVORowImpl obj) {return obj.getDescription();}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setDescription((String)value); }
        }
        ,CreatedBy {
            public Object get(SsaDbaasRequestsVORowImpl obj) {return obj.getCreatedBy();}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setCreatedBy((String)value); }
        }
        ,CreatedDate {
            public Object get(SsaDbaasRequestsVORowImpl obj) {return obj.getCreatedDate();}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setCreatedDate((Timestamp)value); }
        }
        ,BeginDate {
           public Object get(SsaDbaasRequestsVORowImpl obj) { return obj.getBeginDate();}
           public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setBeginDate((Timestamp)value);}
        }
        ,EndDate {
           public Object get(SsaDbaasRequestsVORowImpl obj) { return obj.getEndDate();}
           public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setEndDate((Timestamp)value);}
        }
        ,LastModifiedBy {
            public Object get(SsaDbaasRequestsVORowImpl obj) {return obj.getLastModifiedBy();}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setLastModifiedBy((String)value); }
        }
        ,LastModifiedDate {
            public Object get(SsaDbaasRequestsVORowImpl obj) {return obj.getLastModifiedDate();}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setLastModifiedDate((Date)value); }
        }
        ,Status {
            public Object get(SsaDbaasRequestsVORowImpl obj) {return obj.getStatus();}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setStatus((String)value); }
        }
        ,IsArchived {
            public Object get(SsaDbaasRequestsVORowImpl obj) {return obj.getIsArchived();}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setIsArchived((Integer)value); }
        }
        ,IsStale {
            public Object get(SsaDbaasRequestsVORowImpl obj) {return obj.getIsStale();}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setIsStale((Integer)value); }
        }
        ,ParentRequestId {
            public Object get(SsaDbaasRequestsVORowImpl obj) {return obj.getParentRequestId();}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setParentRequestId((BigDecimal)value); }
        }
        ,StatusDisplayName {
            public Object get(SsaDbaasRequestsVORowImpl obj) {return obj.getStatusDisplayName();}

            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setStatusDisplayName((String)value); }
        }
        ,BeginInstanceGuid {
            public Object get(SsaDbaasRequestsVORowImpl obj) {return obj.getBeginInstanceGuid();}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setBeginInstanceGuid((String)value); }
        }
        ,EndInstanceGuid {
            public Object get(SsaDbaasRequestsVORowImpl obj) {return obj.getEndInstanceGuid();}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setEndInstanceGuid((String)value); }
        }
        ,Timezone {
            public Object get(SsaDbaasRequestsVORowImpl obj) {
				return obj.getTimezone();
			}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setTimezone((String)value); }
        }
        ,ServiceTemplateGuid {
            public Object get(SsaDbaasRequestsVORowImpl obj) {return obj.getServiceTemplateGuid();}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setServiceTemplateGuid((String)value); }
        }
        ,BeginDateWithTimezone {
            public Object get(SsaDbaasRequestsVORowImpl obj) { return obj.getBeginDateWithTimezone();}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setBeginDateWithTimezone((Date)value);}
        }
        ,EndDateWithTimezone
        {
           public Object get(SsaDbaasRequestsVORowImpl obj) { return obj.getEndDateWithTimezone();}
           public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setEndDateWithTimezone((Date)value); }
        }
        ,EndDateWithTimezoneString {
            public Object get(SsaDbaasRequestsVORowImpl obj) { return obj.getEndDateWithTimezoneString();}
            public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setEndDateWithTimezoneString((String)value);}
        }
        ,SsaDbaasRequestTargets {
           public Object get(SsaDbaasRequestsVORowImpl obj) { return obj.getSsaDbaasRequestTargets();}
           // Accessor attributes have no typed setter, so the value is stored directly under this
           // constant's own index.
           public void put(SsaDbaasRequestsVORowImpl obj, Object value) {  obj.setAttributeInternal(index(),value); }
        }
        ,SsaDbaasRequestTypesVO1 {
           public Object get(SsaDbaasRequestsVORowImpl obj) { return obj.getSsaDbaasRequestTypesVO1();}
           public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
        }
        ,SsaDbaasRequestStatusListVO1 {
           public Object get(SsaDbaasRequestsVORowImpl obj) { return obj.getSsaDbaasRequestStatusListVO1();}
           public void put(SsaDbaasRequestsVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
        }
        /**
         * Declaration order fixes each attribute's index, since index() is firstIndex plus
         * ordinal; inserting or reordering constants shifts every index constant below and every
         * index-based getter and setter.
         */
        ;
        /**
         * Filled lazily on first call to staticValues so values() is not copied on every dispatch;
         * a race only builds the same array twice.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Always 0 here, so the first constant, RequestName, has index 0 and the last,
         * SsaDbaasRequestStatusListVO1, has index 24.
         */
        private static int firstIndex = 0;
        private static final long serialVersionUID = 1L;

        abstract public Object get(SsaDbaasRequestsVORowImpl object);
        abstract public void put(SsaDbaasRequestsVORowImpl object, Object value);

        public int index() {
            return firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * One past the last index; with firstIndex 0 and 25 constants this is 25, the exclusive
         * upper bound used by the dispatch methods.
         */
        public static int count() {
            return firstIndex() + staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
	
    /**
     * Each constant is computed once at class load from the enum order above; they must stay in
     * step with the attribute order the framework uses for this view.
     */
    public static final int REQUESTNAME = AttributesEnum.RequestName.index();
    public static final int REQUESTID = AttributesEnum.RequestId.index();
    public static final int REQUESTTYPEID = AttributesEnum.RequestTypeId.index();
    public static final int DESCRIPTION = AttributesEnum.Description.index();
    public static final int CREATEDBY = AttributesEnum.CreatedBy.index();
    public static final int CREATEDDATE = AttributesEnum.CreatedDate.index();
    public static final int BEGINDATE = AttributesEnum.BeginDate.index();
    public static final int ENDDATE = AttributesEnum.EndDate.index();
    public static final int LASTMODIFIEDBY = AttributesEnum.LastModifiedBy.index();
    public static final int LASTMODIFIEDDATE = AttributesEnum.LastModifiedDate.index();
    public static final int STATUS = AttributesEnum.Status.index();
    public static final int ISARCHIVED = AttributesEnum.IsArchived.index();
    public static final int ISSTALE = AttributesEnum.IsStale.index();
    public static final int PARENTREQUESTID = AttributesEnum.ParentRequestId.index();
    public static final int STATUSDISPLAYNAME = AttributesEnum.StatusDisplayName.index();
    public static final int BEGININSTANCEGUID = AttributesEnum.BeginInstanceGuid.index();
    public static final int ENDINSTANCEGUID = AttributesEnum.EndInstanceGuid.index();
    public static final int TIMEZONE = AttributesEnum.Timezone.index();
    public static final int SERVICETEMPLATEGUID = AttributesEnum.ServiceTemplateGuid.index();
    public static final int BEGINDATEWITHTIMEZONE= AttributesEnum.BeginDateWithTimezone.index();
    public static final int ENDDATEWITHTIMEZONE  = AttributesEnum.EndDateWithTimezone.index();
   public static final int ENDDATEWITHTIMEZONESTRING  = AttributesEnum.EndDateWithTimezoneString.index();
    public static final int SSADPREQUESTTARGETS = AttributesEnum.SsaDbaasRequestTargets.index();
    public static final int SSADPREQUESTTYPESVO1 = AttributesEnum.SsaDbaasRequestTypesVO1.index();
    public static final int SSADPREQUESTSTATUSLISTVO1 = AttributesEnum.SsaDbaasRequestStatusListVO1.index();

    /**This is the default constructor (do not remove).
     */
    public SsaDbaasRequestsVORowImpl() {
    }

    /**
     * Returns the entity object backing this row.
     */
    public EMEntityImpl getSsaRequestsEO() {
        // Entity usage 0 is the first entity backing the view; the cast assumes it is an
        // EMEntityImpl.
        return (EMEntityImpl) getEntity(0);
    }

    /**Gets the attribute value for the calculated attribute RequestName.
    @return the RequestName
     */
    public String getRequestName() {
        return (String) getAttributeInternal(REQUESTNAME);
    }

    /**Sets <code>value</code> as attribute value for RequestName.
    @param value value to set the RequestName
     */
    public void setRequestName(String value) {
        setAttributeInternal(REQUESTNAME, value);
    }

    /**Gets the attribute value for Requestid, using the alias name RequestId.
    @return the Requestid
     */
    public BigDecimal getRequestId() {
        return (BigDecimal) getAttributeInternal(REQUESTID);
    }

    /**Sets <code>value</code> as attribute value for Requestid.
    @param value value to set the Requestid
     */
    public void setRequestId(BigDecimal value) {
        setAttributeInternal(REQUESTID, value);
    }

    /**Gets the attribute value for Requesttypeid, using the alias name RequestTypeId.
    @return the Requesttypeid
     */
    public Integer getRequestTypeId() {
        return (Integer) getAttributeInternal(REQUESTTYPEID);
    }

    /**Sets <code>value</code> as attribute value for Requesttypeid.
    @param value value to set the Requesttypeid
     */
    public void setRequestTypeId(Integer value) {
        setAttributeInternal(REQUESTTYPEID, value);
    }

    /**Gets the attribute value for Descriptionstr, using the alias name Description.
    @return the Descriptionstr
     */
    public String getDescription() {
        return (String) getAttributeInternal(DESCRIPTION);
    }

    /**Sets <code>value</code> as attribute value for Descriptionstr.
    @param value value to set the Descriptionstr
     */
    public void setDescription(String value) {
        setAttributeInternal(DESCRIPTION, value);
    }

    /**Gets the attribute value for Createdbystr, using the alias name CreatedBy.
    @return the Createdbystr
     */
    public String getCreatedBy() {
        return (String) getAttributeInternal(CREATEDBY);
    }

    /**Sets <code>value</code> as attribute value for Createdbystr.
    @param value value to set the Createdbystr
     */
    public void setCreatedBy(String value) {
        setAttributeInternal(CREATEDBY, value);
    }

    /**Gets the attribute value for Createddate, using the alias name CreatedDate.
    @return the Createddate
     */
    public Timestamp getCreatedDate() {
        return (Timestamp) getAttributeInternal(CREATEDDATE);
    }

    /**Sets <code>value</code> as attribute value for Createddate.
    @param value value to set the Createddate
     */
    public void setCreatedDate(Timestamp value) {
        setAttributeInternal(CREATEDDATE, value);
    }

    /**Gets the attribute value for Begindate, using the alias name BeginDate.
    @return the Begindate
     */
    public Timestamp getBeginDate() {
        return (Timestamp) getAttributeInternal(BEGINDATE);
    }

    /**Sets <code>value</code> as attribute value for Begindate.
    @param value value to set the Begindate
     */
    public void setBeginDate(Timestamp value) {
        setAttributeInternal(BEGINDATE, value);
    }

    /**Gets the attribute value for Enddate, using the alias name EndDate.
    @return the Enddate
     */
    public Timestamp getEndDate() {
        return (Timestamp) getAttributeInternal(ENDDATE);
    }

    /**Sets <code>value</code> as attribute value for Enddate.
    @param value value to set the Enddate
     */
    public void setEndDate(Timestamp value) {
        setAttributeInternal(ENDDATE, value);
    }


    /**Gets the attribute value for Lastmodifiedbystr, using the alias name LastModifiedBy.
    @return the Lastmodifiedbystr
     */
    public String getLastModifiedBy() {
        return (String) getAttributeInternal(LASTMODIFIEDBY);
    }

    /**Sets <code>value</code> as attribute value for Lastmodifiedbystr.
    @param value value to set the Lastmodifiedbystr
     */
    public void setLastModifiedBy(String value) {
        setAttributeInternal(LASTMODIFIEDBY, value);
    }

    /**Gets the attribute value for Lastmodifieddate, using the alias name LastModifiedDate.
    @return the Lastmodifieddate
     */
    public Date getLastModifiedDate() {
        return (Date) getAttributeInternal(LASTMODIFIEDDATE);
    }

    /**Sets <code>value</code> as attribute value for Lastmodifieddate.
    @param value value to set the Lastmodifieddate
     */
    public void setLastModifiedDate(Date value) {
        setAttributeInternal(LASTMODIFIEDDATE, value);
    }

    /**Gets the attribute value for Statusstr, using the alias name Status.
    @return the Statusstr
     */
    public String getStatus() {
        return (String) getAttributeInternal(STATUS);
    }

    /**Sets <code>value</code> as attribute value for Statusstr.
    @param value value to set the Statusstr
     */
    public void setStatus(String value) {
        setAttributeInternal(STATUS, value);
    }

    /**Gets the attribute value for Isarchived, using the alias name IsArchived.
    @return the Isarchived
     */
    public Integer getIsArchived() {
        return (Integer) getAttributeInternal(ISARCHIVED);
    }

    /**Sets <code>value</code> as attribute value for Isarchived.
    @param value value to set the Isarchived
     */
    public void setIsArchived(Integer value) {
        setAttributeInternal(ISARCHIVED, value);
    }

    /**Gets the attribute value for Isstale, using the alias name IsStale.
    @return the Isstale
     */
    public Integer getIsStale() {
        return (Integer) getAttributeInternal(ISSTALE);
    }

    /**Sets <code>value</code> as attribute value for Isstale.
    @param value value to set the Isstale
     */
    public void setIsStale(Integer value) {
        setAttributeInternal(ISSTALE, value);
    }

    /**Gets the attribute value for Parentrequestid, using the alias name ParentRequestId.
     @return the Parentrequestid
     */
    public BigDecimal getParentRequestId() {
        return (BigDecimal) getAttributeInternal(PARENTREQUESTID);
    }

    /**Sets <code>value</code> as attribute value for Parentrequestid.
     @param value value to set the Parentrequestid
     */
    public void setParentRequestId(BigDecimal value) {
        setAttributeInternal(PARENTREQUESTID, value);
    }

    /**Gets the display name of the request status.
    @return the display name, or the raw status if it is not a known RequestStatus
     */
    public String getStatusDisplayName() {
        // The display name is taken from the RequestStatus enum.
        String status = this.getStatus();
		// Falls back to the raw status so the UI still shows something for unknown values.
		String disName =null;
		try{
			// valueOf throws IllegalArgumentException for a status not named in RequestStatus and
			// NullPointerException for a null status; both land in the catch, so a null status
			// yields null.
			disName = RequestStatus.valueOf(status).getDisplayName();
		}catch(Exception e){
			e.printStackTrace();
			// The stored StatusDisplayName attribute is never read here; this getter always
			// derives from Status.
			disName = status;
		}
        return disName;
    }

    /**Sets <code>value</code> as attribute value for Statusdisplayname.
    @param value value to set the Statusdisplayname
     */
    public void setStatusDisplayName(String value) {
        setAttributeInternal(STATUSDISPLAYNAME, value);
    }

    /**Gets the attribute value for Begininstanceguid, using the alias name BeginInstanceGuid.
    @return the Begininstanceguid
     */
    public String getBeginInstanceGuid() {
        return (String) getAttributeInternal(BEGININSTANCEGUID);
    }

    /**Sets <code>value</code> as attribute value for Begininstanceguid.
    @param value value to set the Begininstanceguid
     */
    public void setBeginInstanceGuid(String value) {
        setAttributeInternal(BEGININSTANCEGUID, value);
    }

    /**Gets the attribute value for Endinstanceguid, using the alias name EndInstanceGuid.
    @return the Endinstanceguid
     */
    public String getEndInstanceGuid() {
        return (String) getAttributeInternal(ENDINSTANCEGUID);
    }

    /**Sets <code>value</code> as attribute value for Endinstanceguid.
    @param value value to set the Endinstanceguid
     */
    public void setEndInstanceGuid(String value) {
        setAttributeInternal(ENDINSTANCEGUID, value);
    }

    /**
     * Returns the value of attribute Timezone
     */
    public String getTimezone() {
        return (String)getAttributeInternal(TIMEZONE);

    }

    /**
     * Sets <code>value</code> as attribute value for Timezone.
     * @param value value to set the Timezone
     */
    public void setTimezone(String value) {
        setAttributeInternal(TIMEZONE, value);
    }

    /**Gets the attribute value for Servicetemplateguid, using the alias name ServiceTemplateGuid.
    @return the Servicetemplateguid
     */
    public String getServiceTemplateGuid() {
        return (String) getAttributeInternal(SERVICETEMPLATEGUID);
    }

     /**Sets <code>value</code> as attribute value for Servicetemplateguid.
     @param value value to set the Servicetemplateguid
     */
    public void setServiceTemplateGuid(String value) {
         setAttributeInternal(SERVICETEMPLATEGUID, value);
    }

    /**Gets the begin date adjusted to the request timezone.
    @return the Begindate for the given request timezone
     */
    public Date getBeginDateWithTimezone() {
        Timestamp beginDate = this.getBeginDate();
        String timezone = this.getTimezone();
        Date finalDate = null ;

        // Without a timezone no conversion is attempted and the stored attribute value is used.
        if (timezone != null) {
            // The begin date is passed even when null; what the helper does then decides whether
            // the fallback below is reached.
            java.util.Date tempDate = SsaDbaasCommonUtil.getTZAdjustedDate(beginDate, TimeZone.getTimeZone(timezone));
            if (tempDate != null) {
                // Only the epoch milliseconds are kept, narrowed to java.sql.Date.
                finalDate = new Date(tempDate.getTime());
            }//end-if
        }//end-if

        //defensive code, in case no timezone is provided we use the original date returned by the VO.
        if (finalDate == null) {
            // Also reached when the helper returns null for a timezone it cannot apply; the cast
            // expects a java.sql.Date in this attribute.
            finalDate = (Date)getAttributeInternal(BEGINDATEWITHTIMEZONE);
        }//end-if
        return finalDate;


    }

    /**Sets <code>value</code> as attribute value for BeginDateWithTimezone.
    @param value value to set the BeginDateWithTimezone
     */
    public void setBeginDateWithTimezone(Date value) {
        setAttributeInternal(BEGINDATEWITHTIMEZONE, value);
    }

    /**Gets the end date adjusted to the request timezone.
    @return the Enddate for the given request timezone
     */
    public Date getEndDateWithTimezone() {
        Timestamp endDate = this.getEndDate();

        // Unlike the begin date, a missing end date returns null at once, without the stored
        // fallback; getEndDateWithTimezoneString relies on this null to show the indefinite text.
        if (endDate == null) {
            return null;
        }
        String timezone = this.getTimezone();
        Date finalDate = null;

        if (timezone != null) {
            // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown
            // timezone string is treated as GMT, not skipped.
            java.util.Date tempDate = SsaDbaasCommonUtil.getTZAdjustedDate(endDate, TimeZone.getTimeZone(timezone));
            if (tempDate != null) {
                finalDate = new Date(tempDate.getTime());
            }//end-if
        }//end-if

        //defensive code, in case no timezone is provided we use the original date returned by the VO.
        if (finalDate == null) {
            // Reached only when an end date exists but no adjusted date came back.
            finalDate = (Date)getAttributeInternal(ENDDATEWITHTIMEZONE);
        }//end-if

        return finalDate;
    }
    /**Sets <code>value</code> as attribute value for EndDateWithTimezone.
    @param value value to set the EndDateWithTimezone
     */
    public void setEndDateWithTimezone(Date value) {
        setAttributeInternal(ENDDATEWITHTIMEZONE, value);
    }

    /**
     * Gets the end date for the given request.
     * Returns the localized string.
     *
     * @return the localized end date, or the indefinite end date text
     */
    public String getEndDateWithTimezoneString() {

        //Returns the date with adjusted timezone
        Date endDate = getEndDateWithTimezone();

        //if the request has no end date, null is returned
        if (endDate == null) {
            //return the string that says that the end date is indefinite
            String indefString = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_DISPLAY_INDEFINITEY_ENDDATE");
            // A null end date means the request has no end, so a resource-bundle message replaces
            // a date.
            return indefString;
        }
        // The date is formatted for the locale of the current execution context, so two users can
        // see different strings for the same row.
        Locale pLocale = EMExecutionContext.getExecutionContext().getLocale();

        return SsaDbaasCommonUtil.getDateDisplayString(endDate, pLocale);

    }

    /**
     * The getter always derives its value, so a stored value here is not returned by
     * getEndDateWithTimezoneString.
     */
    public void setEndDateWithTimezoneString(String value) {
        setAttributeInternal(ENDDATEWITHTIMEZONESTRING, value);
    }
    /**Gets the associated <code>RowIterator</code> of request targets.
  @return the associated <code>RowIterator</code>.
*/
    public RowIterator getSsaDbaasRequestTargets() {
        return (RowIterator) getAttributeInternal(SSADPREQUESTTARGETS);

    }

    /**Gets the associated <code>RowSet</code> SsaDbaasRequestTypesVO1.
    @return the associated <code>RowSet</code>.
     */
    public RowSet getSsaDbaasRequestTypesVO1() {
        return (RowSet) getAttributeInternal(SSADPREQUESTTYPESVO1);
    }

    /**Gets the associated <code>RowSet</code> SsaDbaasRequestStatusListVO1.
    @return the associated <code>RowSet</code>.
     */
    public RowSet getSsaDbaasRequestStatusListVO1() {
        return (RowSet) getAttributeInternal(SSADPREQUESTSTATUSLISTVO1);
    }

    /**
     * getAttrInvokeAccessor: dispatches to the accessor in AttributesEnum.
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes in [firstIndex, count) belong to this row's enum; with firstIndex 0, index 20
        // maps to staticValues()[20], EndDateWithTimezone.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        // Indexes outside the range go to the superclass.
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: dispatches to the accessor in AttributesEnum.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Same range check as the getter; puts through the enum apply the cast for that attribute,
        // so a value of the wrong type raises ClassCastException.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        } else {
            super.setAttrInvokeAccessor(index, value, attrDef);
        }
    }
}
