/*
 * Backs one row of a request summary view object in the ADF Business Components framework. Stored
 * attributes are read and written by slot index through getAttributeInternal and
 * setAttributeInternal. The nested AttributesEnum maps each index to a typed getter and setter
 * pair, and getAttrInvokeAccessor and setAttrInvokeAccessor route the framework's index-based
 * access through that enum. Several display-string getters build their value from other attributes
 * of the same row: dates are formatted with the session locale, status and request type codes
 * become localized names, and storage is divided by 1024 and formatted as a decimal. The locale
 * lookups go through a database transaction's session, so those getters need the row to belong to
 * a view object with a live transaction.
 */
package oracle.sysman.ssa.console.model.view;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.TimeZone;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Date;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.SSAServiceHelper;

public class RequestSummaryVORowImpl  extends EMViewRowImpl
{
    /**
     * Shared by all rows; only the status and request type display getters write to it, at severe
     * level, when a code cannot be converted.
     */
    private static Logger logger = Logger.getLogger(RequestSummaryVORowImpl.class);
        /**
         * Every index constant below is firstIndex() plus the ordinal of the matching
         * AttributesEnum constant; firstIndex is 0, so REQUESTID is 0, STATUS is 9 and
         * SSAREQUESTTYPELISTVO1 is 30, and reordering the enum constants shifts all of these
         * numbers.
         */
        public static final int REQUESTID = AttributesEnum.RequestId.index();

        public static final int REQUESTNAME = AttributesEnum.RequestName.index();

        public static final int REQUESTTYPE = AttributesEnum.RequestType.index();

        public static final int OVMMANAGERTARGETGUID = AttributesEnum.OvmManagerTargetGuid.index();

        public static final int DESCRIPTION = AttributesEnum.Description.index();

        public static final int CREATEDBY = AttributesEnum.CreatedBy.index();

        public static final int CREATIONDATE = AttributesEnum.CreationDate.index();

        public static final int LASTMODIFIEDBY = AttributesEnum.LastModifiedBy.index();

        public static final int LASTMODIFICATIONDATE = AttributesEnum.LastModificationDate.index();

        public static final int STATUS = AttributesEnum.Status.index();

        public static final int ISARCHIVED = AttributesEnum.IsArchived.index();

        public static final int BEGINDATE = AttributesEnum.BeginDate.index();

        public static final int ENDDATE = AttributesEnum.EndDate.index();

        public static final int BEGINJOBINSTANCEID = AttributesEnum.BeginJobInstanceId.index();

        public static final int ENDJOBINSTANCEID = AttributesEnum.EndJobInstanceId.index();

        public static final int PARENTREQUESTID = AttributesEnum.ParentRequestId.index();

        public static final int MEMORY = AttributesEnum.Memory.index();

        public static final int CPUS = AttributesEnum.Cpus.index();

        public static final int VMS = AttributesEnum.Vms.index();

        public static final int STATICIPS = AttributesEnum.StaticIps.index();

        public static final int STORAGE = AttributesEnum.Storage.index();

        public static final int DESTTARGETGUID = AttributesEnum.DestTargetGuid.index();

        /**
         * The seven display-string indexes, 22 through 28, belong to attributes whose getters
         * compute text from other attributes instead of returning their own stored slot.
         */
        public static final int CREATIONDATEDISPLAYSTRING = AttributesEnum.CreationDateDisplayString.index();

        public static final int BEGINDATEDISPLAYSTRING = AttributesEnum.BeginDateDisplayString.index();

        public static final int ENDDATEDISPLAYSTRING = AttributesEnum.EndDateDisplayString.index();

        public static final int LASTMODIFICATIONDATEDISPLAYSTRING = AttributesEnum.LastModificationDateDisplayString.index();

        public static final int STATUSDISPLAYSTRING = AttributesEnum.StatusDisplayString.index();

        public static final int REQUESTTYPEDISPLAYSTRING = AttributesEnum.RequestTypeDisplayString.index();

        public static final int STORAGEDISPLAYSTRING = AttributesEnum.StorageDisplayString.index();

        /**
         * The last two indexes, 29 and 30, hold row sets and have getters only; AttributesEnum
         * writes them directly by index.
         */
        public static final int SSAREQUESTSTATUSLISTVO1 = AttributesEnum.SsaRequestStatusListVO1.index();

        public static final int SSAREQUESTTYPELISTVO1 = AttributesEnum.SsaRequestTypeListVO1.index();
    /** This is the default constructor (do not remove)
     */
    public RequestSummaryVORowImpl()
    {
    
    }
    /**
     * 
     * @return value of attribute value
     */
    public BigDecimal getRequestId()
    {
        // Returns the row's stored value for the REQUESTID slot; the cast expects a BigDecimal, so
        // a slot holding another type fails with ClassCastException.
        return (BigDecimal) getAttributeInternal(REQUESTID);
    }
    
  
    /** This is the attribute setter method
       @param value the value for the attribute
     */
    public void setRequestId(BigDecimal value)
    {
        // Writes the REQUESTID slot; AttributesEnum.RequestId.put casts an incoming Object to
        // BigDecimal and calls this setter.
        setAttributeInternal(REQUESTID, value);
    }
    
    /**
     * This is the attribute getter
     * @return the requestName
     */
    public String getRequestName()
    {
        return  (String) getAttributeInternal(REQUESTNAME);    
    }
    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setRequestName(String value)
    {
        setAttributeInternal(REQUESTNAME, value);
    }    
    
    public String getRequestType()
    {
        // Raw request type code; getRequestTypeDisplayString converts it with
        // RequestType.fromString for display.
        return  (String) getAttributeInternal(REQUESTTYPE);
    }
    public void setRequestType(String value)
    {
        setAttributeInternal(REQUESTTYPE, value);
    }
    public String getOvmManagerTargetGuid()
    {
        return  (String) getAttributeInternal(OVMMANAGERTARGETGUID);
    }
    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setOvmManagerTargetGuid(String value)
    {
        setAttributeInternal(OVMMANAGERTARGETGUID, value);
    }
    
    /** This is the attribute getter   */
    public String getDescription()
    {
        return  (String) getAttributeInternal(DESCRIPTION);
    }

    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setDescription(String value)
    {
        setAttributeInternal(DESCRIPTION, value);
    }
    
    public String getCreatedBy()
    {
        return  (String) getAttributeInternal(CREATEDBY);
    }
        public void setCreatedBy(String value)
    {
        setAttributeInternal(CREATEDBY, value);
    }

    public Date getCreationDate()
    {
        // Source for getCreationDateDisplayString, which formats this value rather than reading
        // the CREATIONDATEDISPLAYSTRING slot.
        return  (Date) getAttributeInternal(CREATIONDATE);
    }
    public void setCreationDate(Date value)
    {
        // Nothing derived is cached, so the next call to getCreationDateDisplayString already
        // reflects a value set here.
        setAttributeInternal(CREATIONDATE, value);
    }
    
    /** This is the attribute getter   */
    public String getLastModifiedBy()
    {
        return  (String) getAttributeInternal(LASTMODIFIEDBY);
    }
    
    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setLastModifiedBy(String value)
    {
        setAttributeInternal(LASTMODIFIEDBY, value);
    }
    
    /** This is the attribute getter   */
    public Date getLastModificationDate()
    {
        return  (Date) getAttributeInternal(LASTMODIFICATIONDATE);
    }
    
    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setLastModificationDate(Date value)
    {
        setAttributeInternal(LASTMODIFICATIONDATE, value);
    }
    
    /** This is the attribute getter   */
    public String getStatus()
    {
        // Raw status code; getStatusDisplayString maps it through Request.RequestStatus.fromValue.
        return  (String) getAttributeInternal(STATUS);
    }
    
    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setStatus(String value)
    {
        setAttributeInternal(STATUS, value);
    }
    
    /** This is the attribute getter   */
    public Integer getIsArchived()
    {
        // Read as an Integer, so the slot must hold an Integer and not another numeric type such
        // as BigDecimal.
        return  (Integer) getAttributeInternal(ISARCHIVED);
    }
    
    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setIsArchived(Integer value)
    {
        setAttributeInternal(ISARCHIVED, value);
    }
    
    /** This is the attribute getter   */
    public Date getBeginDate()
    {
        // A null result here makes getBeginDateDisplayString return an empty string.
        return  (Date) getAttributeInternal(BEGINDATE);
    }
    
    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setBeginDate(Date value)
    {
        setAttributeInternal(BEGINDATE, value);
    }
    
    /** This is the attribute getter   */
    public Date getEndDate()
    {
        // A null result here makes getEndDateDisplayString return an empty string.
        return  (Date) getAttributeInternal(ENDDATE);
    }
    
    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setEndDate(Date value)
    {
        setAttributeInternal(ENDDATE, value);
    }
    
    /** This is the attribute getter   */
    public String getBeginJobInstanceId()
    {
        return  (String) getAttributeInternal(BEGINJOBINSTANCEID);
    }
    
    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setBeginJobInstanceId(String value)
    {
        setAttributeInternal(BEGINJOBINSTANCEID, value);
    }

    /** This is the attribute getter   */
    public String getEndJobInstanceId()
    {
        return  (String) getAttributeInternal(ENDJOBINSTANCEID);
    }
    
    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setEndJobInstanceId(String value)
    {
        setAttributeInternal(ENDJOBINSTANCEID, value);
    }
    
    /** This is the attribute getter   */
    public BigDecimal getParentRequestId()
    {
        return  (BigDecimal) getAttributeInternal(PARENTREQUESTID);
    }

    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setParentRequestId(BigDecimal value)
    {
        setAttributeInternal(PARENTREQUESTID, value);
    }

    public BigDecimal getMemory()
    {
        return (BigDecimal) getAttributeInternal(MEMORY);
    }

    public void setMemory(BigDecimal value)
    {
        setAttributeInternal(MEMORY, value);
    }

    public BigDecimal getCpus()
    {
        return (BigDecimal) getAttributeInternal(CPUS);
    }

    public void setCpus(BigDecimal value)
    {
        setAttributeInternal(CPUS, value);
    }

    public BigDecimal getVms()
    {
        return (BigDecimal) getAttributeInternal(VMS);
    }

    public void setVms(BigDecimal value)
    {
        setAttributeInternal(VMS, value);
    }

    public BigDecimal getStaticIps()
    {
        return (BigDecimal) getAttributeInternal(STATICIPS);
    }

    public void setStaticIps(BigDecimal value)
    {
        setAttributeInternal(STATICIPS, value);
    }
    
    public BigDecimal getStorage()
    {
        // getStorageDisplayString divides this amount by 1024 before formatting it; a null here
        // stays null.
        return (BigDecimal) getAttributeInternal(STORAGE);
    }
    
    public void setStorage(BigDecimal value)
    {
        setAttributeInternal(STORAGE, value);
    }
    /**
     * Target guid of the destination vm template/jazn target etc.
     * @return
     */
    public String getDestTargetGuid()
    {
        return (String) getAttributeInternal(DESTTARGETGUID);
    }
    
    public void setDestTargetGuid(String value)
    {
        setAttributeInternal(DESTTARGETGUID, value);
    }

  

    /** This is the attribute getter   */
    public String getCreationDateDisplayString()
    {
        // The locale is reached through the view object cast to ViewObjectImpl, so the row's view
        // object must be that class or a subclass, or the cast throws.
        Locale locale = ((ViewObjectImpl) getViewObject()).getDBTransaction().getSession().getLocale();
        // Formatting, including what a null creation date produces, is left to
        // SSAServiceHelper.getDateDisplayString; unlike the begin and end getters there is no null
        // check here.
        return SSAServiceHelper.getDateDisplayString(getCreationDate(), locale);
    }

    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setCreationDateDisplayString(String value)
    {
        // getCreationDateDisplayString recomputes its text from CREATIONDATE and does not read the
        // slot written here.
        setAttributeInternal(CREATIONDATEDISPLAYSTRING, value);
    }
    
    /** This is the attribute getter   */
    public String getBeginDateDisplayString()
    {
        // The locale is looked up before the null check, so it is fetched even when the method
        // ends up returning an empty string.
        Locale locale = ((ViewObjectImpl) getViewObject()).getDBTransaction().getSession().getLocale();
                
        if (getBeginDate() != null)
        {
            Date beginDt = getBeginDate();
            // The stored date value is passed with the GMT zone to getTZAdjustedDate, and the
            // result is then formatted with the session locale in the JVM's default time zone, not
            // a zone taken from the session.
            java.util.Date tempDate = SSAServiceHelper.getTZAdjustedDate(beginDt.getValue(), TimeZone.getTimeZone("GMT"));
            return SSAServiceHelper.getFormattedDate(tempDate, locale, TimeZone.getDefault());
        }
        else 
        {
            // Empty string rather than null when there is no begin date.
            return "";
        }
    }
    
    public void setBeginDateDisplayString(String value)
    {
        setAttributeInternal(BEGINDATEDISPLAYSTRING, value);
    }
    
    /** This is the attribute getter   */
    public String getEndDateDisplayString()
    {
        Locale locale = ((ViewObjectImpl) getViewObject()).getDBTransaction().getSession().getLocale();
        
        if (getEndDate() != null)
        {
            Date endDt = getEndDate();
            // Same GMT adjustment and JVM-default-zone formatting as in getBeginDateDisplayString,
            // applied to the end date.
            java.util.Date tempDate = SSAServiceHelper.getTZAdjustedDate(endDt.getValue(), TimeZone.getTimeZone("GMT"));
            return SSAServiceHelper.getFormattedDate(tempDate, locale, TimeZone.getDefault());
        }

        else
        {
            return "";
        }
    }
    
   
    
    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setEndDateDisplayString(String value)
    {
        setAttributeInternal(ENDDATEDISPLAYSTRING, value);
    }
    
    /** This is the attribute getter   */
    public String getLastModificationDateDisplayString()
    {
        Locale locale = ((ViewObjectImpl) getViewObject()).getDBTransaction().getSession().getLocale();
        // Same helper as getCreationDateDisplayString, applied to the last modification date with
        // no null check of its own.
        return SSAServiceHelper.getDateDisplayString(getLastModificationDate(), locale);
    }
    
    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setLastModificationDateDisplayString(String value)
    {
        setAttributeInternal(LASTMODIFICATIONDATEDISPLAYSTRING, value);
    }

    /** This is the attribute getter   */
    public String getStatusDisplayString()
    {
        // The raw status is the fallback: it is returned unchanged when it is empty, when
        // fromValue finds no match, when the display name is empty, or when conversion throws.
        String reqStatus = getStatus();
        String disp = reqStatus;
        
        // An empty status skips the lookup and is returned exactly as read.
        if (!SSAServiceHelper.isEmpty(reqStatus))
        {
            try
            {
                // A null result from fromValue leaves disp at the raw value; an exception from it
                // or from getDisplayName is caught below.
                Request.RequestStatus reqStatusEnum = Request.RequestStatus.fromValue(reqStatus);
                if (reqStatusEnum != null)
                {
                    // This locale comes from the row's own transaction session, not from the view
                    // object's as in the date getters.
                    Locale locale = getDBTransaction().getSession().getLocale();
                    disp = reqStatusEnum.getDisplayName(locale);
                    
                    // Covers a known status with no localized name; such a status still shows its
                    // raw code instead of an empty cell value.
                    if (SSAServiceHelper.isEmpty(disp))
                           disp = reqStatus;
                }
                }
                catch (Exception e)
                {
                // The exception is logged and swallowed so a conversion failure does not propagate
                // to the caller; disp then still holds the raw code.
                logger.severe("Error getStatusDisplayName in", e);
                }
            }
        
        
        return disp;
    }
    
    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setStatusDisplayString(String value)
    {
        setAttributeInternal(STATUSDISPLAYSTRING, value);
    }
    /** This is the attribute getter   */
    public String getRequestTypeDisplayString()
    {
        // Mirrors getStatusDisplayString for the request type: the raw code is returned when it is
        // empty, unmatched by RequestType.fromString, has an empty display name, or conversion
        // throws.
        String reqType = getRequestType();
        String disp = reqType;
        
        if (!SSAServiceHelper.isEmpty(reqType))
        {              
            try
            {
                RequestType reqTypeEnum = RequestType.fromString(reqType);
                if (reqTypeEnum != null)
               {
                   // Row-level transaction session locale, the same source as in
                   // getStatusDisplayString.
                   Locale locale = getDBTransaction().getSession().getLocale();
                   disp = reqTypeEnum.getDisplayName(locale);
                   
                   if (SSAServiceHelper.isEmpty(disp))
                      {
                          disp = reqType;
                      }
                   
                }
            }
            catch (Exception e)
            {
                // Logged and swallowed; disp still holds the raw type code.
                logger.severe("Error in getRequestTypeDisplayString ", e);
            }
        }
        
        return disp;
    }
    
    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setRequestTypeDisplayString(String value)
    {
        setAttributeInternal(REQUESTTYPEDISPLAYSTRING, value);
    }
    /** This is the attribute getter   */
    public String getStorageDisplayString()
    {
        BigDecimal storageInMB = getStorage();
        if (storageInMB != null)
        {
            // BigDecimal.divide without a MathContext throws on a non-terminating quotient, but
            // 1024 is a power of two so every quotient terminates; for example 1536 becomes 1.5,
            // then a double, then text such as 1.5 or 1,5 depending on the session locale's
            // decimal format.
            return SSAServiceHelper.getDecimalNumberFormat(getLocale()).format(storageInMB.divide(new BigDecimal(1024)).doubleValue());
        }
        else 
        {
            // A missing storage value gives an empty string, not a formatted zero.
            return "";
        }
    }
    
    /** This is the attribute setter attribute
       @param value the value for the attribute
     */
    public void setStorageDisplayString(String value)
    {
        setAttributeInternal(STORAGEDISPLAYSTRING, value);
    }
    
    /** This is the attribute getter   */
    public RowSet getSsaRequestStatusListVO1()
    {
        // No setter exists for this row set attribute; AttributesEnum.SsaRequestStatusListVO1.put
        // writes it with setAttributeInternal by index.
        return (RowSet) getAttributeInternal(SSAREQUESTSTATUSLISTVO1);
    }
    
    /** This is the attribute getter   */
    public RowSet getSsaRequestTypeListVO1()
    {
        // Also getter-only; AttributesEnum.SsaRequestTypeListVO1.put writes the slot by index.
        return (RowSet) getAttributeInternal(SSAREQUESTTYPELISTVO1);
    }
    
    /**
     * 
     * Enum that simplifies attribute readability & the population of the backing field.
     */
    public enum AttributesEnum
    {
        /**
         * Each constant's get calls the matching typed getter, and put casts the incoming Object
         * and calls the typed setter, so a value of the wrong type fails with ClassCastException
         * before reaching the row.
         */
        RequestId 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getRequestId();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setRequestId((BigDecimal) value);
            }
        },
        RequestName 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getRequestName();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setRequestName((String) value);
            }
        },
        RequestType 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getRequestType();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setRequestType((String) value);
            }
        },
        OvmManagerTargetGuid 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getOvmManagerTargetGuid();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setOvmManagerTargetGuid((String) value);
            }
        },
        Description 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getDescription();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setDescription((String) value);
            }
        },
       
        CreatedBy 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getCreatedBy();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setCreatedBy((String) value);
            }
        },
        CreationDate 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getCreationDate();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setCreationDate((Date) value);
            }
        },
       
        LastModifiedBy 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getLastModifiedBy();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setLastModifiedBy((String) value);
            }
        },
        LastModificationDate 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getLastModificationDate();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setLastModificationDate((Date) value);
            }
        },
       
        Status 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getStatus();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setStatus((String) value);
            }
        },
        IsArchived 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getIsArchived();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setIsArchived((Integer) value);
            }
        },
        BeginDate 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getBeginDate();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setBeginDate((Date) value);
            }
        },
        EndDate 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getEndDate();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setEndDate((Date) value);
            }
        },
        BeginJobInstanceId 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getBeginJobInstanceId();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setBeginJobInstanceId((String) value);
            }
        },
        EndJobInstanceId 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getEndJobInstanceId();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setEndJobInstanceId((String) value);
            }
        },
        ParentRequestId 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getParentRequestId();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setParentRequestId((BigDecimal) value);
            }
        },
        Memory 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getMemory();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setMemory((BigDecimal) value);
            }
        },
        Cpus 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getCpus();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setCpus((BigDecimal) value);
            }
        },
        Vms 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getVms();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setVms((BigDecimal) value);
            }
        },
        StaticIps 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getStaticIps();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setStaticIps((BigDecimal) value);
            }
        },
        Storage 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getStorage();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setStorage((BigDecimal) value);
            }
        },
        DestTargetGuid 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getDestTargetGuid();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setDestTargetGuid((String) value);
            }
        },
        /**
         * For display-string constants, get calls the computing getter, so reading index 22
         * through the framework returns freshly formatted text rather than a stored value.
         */
        CreationDateDisplayString 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getCreationDateDisplayString();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setCreationDateDisplayString((String) value);
            }
        },
        BeginDateDisplayString 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getBeginDateDisplayString();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setBeginDateDisplayString((String) value);
            }
        },
        EndDateDisplayString 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getEndDateDisplayString();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setEndDateDisplayString((String) value);
            }
        },
        LastModificationDateDisplayString 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getLastModificationDateDisplayString();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setLastModificationDateDisplayString((String) value);
            }
        },
        StatusDisplayString 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getStatusDisplayString();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setStatusDisplayString((String) value);
            }
        },
        RequestTypeDisplayString 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getRequestTypeDisplayString();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setRequestTypeDisplayString((String) value);
            }
        },
        StorageDisplayString 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getStorageDisplayString();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                obj.setStorageDisplayString((String) value);
            }
        },
        /**
         * The two row set constants have no typed setter, so put writes the slot directly using
         * this constant's own index().
         */
        SsaRequestStatusListVO1 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getSsaRequestStatusListVO1();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                 obj.setAttributeInternal(index(), value);
            }
        },
        SsaRequestTypeListVO1 
        {
            public Object get(RequestSummaryVORowImpl obj)
            {
                return obj.getSsaRequestTypeListVO1();
            }
            public void put(RequestSummaryVORowImpl obj, Object value)
            {
                 obj.setAttributeInternal(index(), value);
            }
        }
        ;
        /**
         * Cache for values(), which builds a new array on each call; filled on first use by
         * staticValues.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Offset added to each ordinal; at 0 the first constant, RequestId, maps to attribute
         * index 0.
         */
        private static int firstIndex = 0;

        public abstract Object get(RequestSummaryVORowImpl object);
    
        public abstract void put(RequestSummaryVORowImpl object, Object value);
    
    
        /**
         * For example Storage has ordinal 20, so its index is 0 + 20 = 20, matching STORAGE.
         */
        public int index()
        {
            return firstIndex() + ordinal();
        }
        public static int firstIndex()
        {
            return firstIndex;
        }
        /**
         * With 31 constants and firstIndex 0 this returns 31, used as the exclusive upper bound of
         * the index range the enum handles.
         */
        public static int count()
        {
            return firstIndex() + staticValues().length;
        }
        public static AttributesEnum[] staticValues()
        {
            if (vals == null)
            {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
        /**
         * Linked to the attribute: value at design time.
         * @param index
         * @param attrDef
         * @return
         * @throws Exception
         */
    
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef)
                                               throws Exception
    {
        // Indexes in the range from firstIndex up to but not including count, 0 through 30 here,
        // are served by the enum; index 26, for example, selects StatusDisplayString and calls
        // getStatusDisplayString on this row, while anything outside falls through to the
        // superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }

        return super.getAttrInvokeAccessor(index, attrDef);
    }
    
   
    /**
     * Linked to the attribute: value at design time.
     * @param index
     * @param value
     * @param attrDef
     * @throws Exception
     */
    
    @Override
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef)
                                               throws Exception
    {
        // Same range check as on the read side; the early return keeps the superclass from also
        // handling an index the enum has already written.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }

        super.setAttrInvokeAccessor(index, value, attrDef);
    }
    
    /**
     * Session locale taken through the row's own transaction; only getStorageDisplayString uses
     * it.
     */
    private Locale getLocale()
    {
      return this.getDBTransaction().getSession().getLocale(); //locale of the Session
    }
}
