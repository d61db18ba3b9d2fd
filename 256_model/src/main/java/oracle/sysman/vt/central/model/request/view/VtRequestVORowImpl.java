package oracle.sysman.vt.central.model.request.view;

import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.TimeZone;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.region.view.VTTargetType;
import oracle.sysman.vt.central.model.util.VTCentralUtil;

/**
 * This is a view row whose attributes are addressed by index through AttributesEnum. Several
 * "DisplayName", "Str" and "WithTZ" getters derive their values from other attributes on every
 * read instead of returning stored values.
 */
public class VtRequestVORowImpl extends EMViewRowImpl {
	private static Logger s_logger = Logger.getLogger(VtRequestVORowImpl.class);

    /**
     * The declaration order of these constants defines the attribute indexes: index = firstIndex +
     * ordinal. It must match the attribute order of the view definition, so reordering, inserting
     * or removing a constant remaps every attribute.
     */
    public enum AttributesEnum {
        RequestId {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getRequestId();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setRequestId((Number) value);
            }
        },
        RequestName {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getRequestName();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setRequestName((String) value);
            }
        },
        RequestType {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getRequestType();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setRequestType((String) value);
            }
        },
        SourceBinaryType {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getSourceBinaryType();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setSourceBinaryType((String) value);
            }
        },
        SourceBinaryId {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getSourceBinaryId();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setSourceBinaryId((String) value);
            }
        },
        OvmManagerTargetGuid {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getOvmManagerTargetGuid();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setOvmManagerTargetGuid((String) value);
            }
        },
        Description {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getDescription();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setDescription((String) value);
            }
        },
        RequestingApplication {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getRequestingApplication();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setRequestingApplication((String) value);
            }
        },
        CreatedBy {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getCreatedBy();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setCreatedBy((String) value);
            }
        },
        CreationDate {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getCreationDate();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setCreationDate((Date) value);
            }
        },
        LastModifiedBy {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getLastModifiedBy();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setLastModifiedBy((String) value);
            }
        },
        LastModificationDate {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getLastModificationDate();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setLastModificationDate((Date) value);
            }
        },
        Status {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getStatus();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setStatus((String) value);
            }
        },
        IsArchived {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getIsArchived();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setIsArchived((Number) value);
            }
        },
        BeginDate {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getBeginDate();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setBeginDate((Date) value);
            }
        },
        EndDate {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getEndDate();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setEndDate((Date) value);
            }
        },
        BeginJobInstanceId {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getBeginJobInstanceId();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setBeginJobInstanceId((Raw) value);
            }
        },
        EndJobInstanceId {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getEndJobInstanceId();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setEndJobInstanceId((Raw) value);
            }
        },
        BeginJobStartTime {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getBeginJobStartTime();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setBeginJobStartTime((Date) value);
            }
        },
        BeginJobEndTime {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getBeginJobEndTime();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setBeginJobEndTime((Date) value);
            }
        },
        EndJobStartTime {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getEndJobStartTime();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setEndJobStartTime((Date) value);
            }
        },
        EndJobEndTime {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getEndJobEndTime();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setEndJobEndTime((Date) value);
            }
        },
        ParentRequestId {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getParentRequestId();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setParentRequestId((Number) value);
            }
        },
        Memory {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getMemory();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setMemory((Number) value);
            }
        },
        Cpus {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getCpus();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setCpus((Number) value);
            }
        },
        Vms {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getVms();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setVms((Number) value);
            }
        },
        StaticIps {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getStaticIps();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setStaticIps((Number) value);
            }
        },
        Storage {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getStorage();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setStorage((Number) value);
            }
        },
        DestTargetName {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getDestTargetName();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setDestTargetName((String) value);
            }
        },
        DestTargetType {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getDestTargetType();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setDestTargetType((String) value);
            }
        },
        DestTargetGuid {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getDestTargetGuid();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setDestTargetGuid((String) value);
            }
        },
        RequestTypeDisplayName {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getRequestTypeDisplayName();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setRequestTypeDisplayName((String) value);
            }
        },
        ReqAppDisplayName {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getReqAppDisplayName();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setReqAppDisplayName((String) value);
            }
        },
        StatusDisplayName {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getStatusDisplayName();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setStatusDisplayName((String) value);
            }
        },
        ArchivedDisplayName {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getArchivedDisplayName();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setArchivedDisplayName((String) value);
            }
        },
        DestTargetTypeDisplayName {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getDestTargetTypeDisplayName();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setDestTargetTypeDisplayName((String) value);
            }
        },
        BeginDateStr {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getBeginDateStr();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setBeginDateStr((String) value);
            }
        },
        EndDateStr {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getEndDateStr();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setEndDateStr((String) value);
            }
        },
        StorageDisplayStr {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getStorageDisplayStr();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setStorageDisplayStr((String) value);
            }
        },
        BeginDateWithTZ {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getBeginDateWithTZ();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setBeginDateWithTZ((Date) value);
            }
        },
        EndDateWithTZ {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getEndDateWithTZ();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setEndDateWithTZ((Date) value);
            }
        },
        CreationDateStr {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getCreationDateStr();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setCreationDateStr((String) value);
            }
        },
        CreationDateWithTZ {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getCreationDateWithTZ();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setCreationDateWithTZ((Date) value);
            }
        },
        /**
         * View accessor row sets have no typed setter. put writes through setAttributeInternal at
         * this constant's own index.
         */
        VtRequestTypeDropDownVO1 {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getVtRequestTypeDropDownVO1();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        VtRequestStatusDropDownVO1 {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getVtRequestStatusDropDownVO1();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        VtRequestApplicationDropDownVO1 {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getVtRequestApplicationDropDownVO1();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        VtRequestArchivedDropDownVO1 {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getVtRequestArchivedDropDownVO1();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        VTTargetTypeVO1 {
            public Object get(VtRequestVORowImpl obj) {
                return obj.getVTTargetTypeVO1();
            }

            public void put(VtRequestVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        };
        /**
         * This lazily caches values(), because values() allocates a new array on each call. The
         * unsynchronized check is harmless, since concurrent callers at worst store equal arrays.
         */
        private static AttributesEnum[] vals = null;
        /**
         * This is always 0 here, so enum ordinals map directly to attribute indexes.
         */
        private static int firstIndex = 0;
        public abstract Object get(VtRequestVORowImpl object);
        public abstract void put(VtRequestVORowImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * This is one past the last index handled by this enum, and it serves as the exclusive
         * upper bound in the accessor routing.
         */
        public static int count() {
            return (AttributesEnum.firstIndex() + (AttributesEnum.staticValues().length));
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
    /**
     * These constants are evaluated once at class initialization from the enum order, and the
     * typed getters and setters rely on them.
     */
    public static final int REQUESTID = AttributesEnum.RequestId.index();
    public static final int REQUESTNAME = AttributesEnum.RequestName.index();
    public static final int REQUESTTYPE = AttributesEnum.RequestType.index();
    public static final int SOURCEBINARYTYPE = AttributesEnum.SourceBinaryType.index();
    public static final int SOURCEBINARYID = AttributesEnum.SourceBinaryId.index();
    public static final int OVMMANAGERTARGETGUID = AttributesEnum.OvmManagerTargetGuid.index();
    public static final int DESCRIPTION = AttributesEnum.Description.index();
    public static final int REQUESTINGAPPLICATION = AttributesEnum.RequestingApplication.index();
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
    public static final int BEGINJOBSTARTTIME = AttributesEnum.BeginJobStartTime.index();
    public static final int BEGINJOBENDTIME = AttributesEnum.BeginJobEndTime.index();
    public static final int ENDJOBSTARTTIME = AttributesEnum.EndJobStartTime.index();
    public static final int ENDJOBENDTIME = AttributesEnum.EndJobEndTime.index();
    public static final int PARENTREQUESTID = AttributesEnum.ParentRequestId.index();
    public static final int MEMORY = AttributesEnum.Memory.index();
    public static final int CPUS = AttributesEnum.Cpus.index();
    public static final int VMS = AttributesEnum.Vms.index();
    public static final int STATICIPS = AttributesEnum.StaticIps.index();
    public static final int STORAGE = AttributesEnum.Storage.index();
    public static final int DESTTARGETNAME = AttributesEnum.DestTargetName.index();
    public static final int DESTTARGETTYPE = AttributesEnum.DestTargetType.index();
    public static final int DESTTARGETGUID = AttributesEnum.DestTargetGuid.index();
    public static final int REQUESTTYPEDISPLAYNAME = AttributesEnum.RequestTypeDisplayName.index();
    public static final int REQAPPDISPLAYNAME = AttributesEnum.ReqAppDisplayName.index();
    public static final int STATUSDISPLAYNAME = AttributesEnum.StatusDisplayName.index();
    public static final int ARCHIVEDDISPLAYNAME = AttributesEnum.ArchivedDisplayName.index();
    public static final int DESTTARGETTYPEDISPLAYNAME = AttributesEnum.DestTargetTypeDisplayName.index();
    public static final int BEGINDATESTR = AttributesEnum.BeginDateStr.index();
    public static final int ENDDATESTR = AttributesEnum.EndDateStr.index();
    public static final int STORAGEDISPLAYSTR = AttributesEnum.StorageDisplayStr.index();
    public static final int BEGINDATEWITHTZ = AttributesEnum.BeginDateWithTZ.index();
    public static final int ENDDATEWITHTZ = AttributesEnum.EndDateWithTZ.index();
    public static final int CREATIONDATESTR = AttributesEnum.CreationDateStr.index();
    public static final int CREATIONDATEWITHTZ = AttributesEnum.CreationDateWithTZ.index();
    public static final int VTREQUESTTYPEDROPDOWNVO1 = AttributesEnum.VtRequestTypeDropDownVO1.index();
    public static final int VTREQUESTSTATUSDROPDOWNVO1 = AttributesEnum.VtRequestStatusDropDownVO1.index();
    public static final int VTREQUESTAPPLICATIONDROPDOWNVO1 = AttributesEnum.VtRequestApplicationDropDownVO1.index();
    public static final int VTREQUESTARCHIVEDDROPDOWNVO1 = AttributesEnum.VtRequestArchivedDropDownVO1.index();
    public static final int VTTARGETTYPEVO1 = AttributesEnum.VTTargetTypeVO1.index();


    /**
     * This is the default constructor.
     */
    public VtRequestVORowImpl() {
    }

    /**
     * Gets the attribute value for the calculated attribute RequestId.
     * @return the RequestId
     */
    public Number getRequestId() {
        return (Number) getAttributeInternal(REQUESTID);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute RequestId.
     * @param value value to set the RequestId
     */
    public void setRequestId(Number value) {
        setAttributeInternal(REQUESTID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute RequestName.
     * @return the RequestName
     */
    public String getRequestName() {
        return (String) getAttributeInternal(REQUESTNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute RequestName.
     * @param value value to set the RequestName
     */
    public void setRequestName(String value) {
        setAttributeInternal(REQUESTNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute RequestType.
     * @return the RequestType
     */
    public String getRequestType() {
        return (String) getAttributeInternal(REQUESTTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute RequestType.
     * @param value value to set the RequestType
     */
    public void setRequestType(String value) {
        setAttributeInternal(REQUESTTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute SourceBinaryType.
     * @return the SourceBinaryType
     */
    public String getSourceBinaryType() {
        return (String) getAttributeInternal(SOURCEBINARYTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute SourceBinaryType.
     * @param value value to set the SourceBinaryType
     */
    public void setSourceBinaryType(String value) {
        setAttributeInternal(SOURCEBINARYTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute SourceBinaryId.
     * @return the SourceBinaryId
     */
    public String getSourceBinaryId() {
        return (String) getAttributeInternal(SOURCEBINARYID);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute SourceBinaryId.
     * @param value value to set the SourceBinaryId
     */
    public void setSourceBinaryId(String value) {
        setAttributeInternal(SOURCEBINARYID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute OvmManagerTargetGuid.
     * @return the OvmManagerTargetGuid
     */
    public String getOvmManagerTargetGuid() {
        return (String) getAttributeInternal(OVMMANAGERTARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute OvmManagerTargetGuid.
     * @param value value to set the OvmManagerTargetGuid
     */
    public void setOvmManagerTargetGuid(String value) {
        setAttributeInternal(OVMMANAGERTARGETGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute Description.
     * @return the Description
     */
    public String getDescription() {
        return (String) getAttributeInternal(DESCRIPTION);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute Description.
     * @param value value to set the Description
     */
    public void setDescription(String value) {
        setAttributeInternal(DESCRIPTION, value);
    }

    /**
     * Gets the attribute value for the calculated attribute RequestingApplication.
     * @return the RequestingApplication
     */
    public String getRequestingApplication() {
        return (String) getAttributeInternal(REQUESTINGAPPLICATION);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute RequestingApplication.
     * @param value value to set the RequestingApplication
     */
    public void setRequestingApplication(String value) {
        setAttributeInternal(REQUESTINGAPPLICATION, value);
    }

    /**
     * Gets the attribute value for the calculated attribute CreatedBy.
     * @return the CreatedBy
     */
    public String getCreatedBy() {
        return (String) getAttributeInternal(CREATEDBY);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute CreatedBy.
     * @param value value to set the CreatedBy
     */
    public void setCreatedBy(String value) {
        setAttributeInternal(CREATEDBY, value);
    }

    /**
     * Gets the attribute value for the calculated attribute CreationDate.
     * @return the CreationDate
     */
    public Date getCreationDate() {
        return (Date) getAttributeInternal(CREATIONDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute CreationDate.
     * @param value value to set the CreationDate
     */
    public void setCreationDate(Date value) {
        setAttributeInternal(CREATIONDATE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute LastModifiedBy.
     * @return the LastModifiedBy
     */
    public String getLastModifiedBy() {
        return (String) getAttributeInternal(LASTMODIFIEDBY);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute LastModifiedBy.
     * @param value value to set the LastModifiedBy
     */
    public void setLastModifiedBy(String value) {
        setAttributeInternal(LASTMODIFIEDBY, value);
    }

    /**
     * Gets the attribute value for the calculated attribute LastModificationDate.
     * @return the LastModificationDate
     */
    public Date getLastModificationDate() {
        return (Date) getAttributeInternal(LASTMODIFICATIONDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute LastModificationDate.
     * @param value value to set the LastModificationDate
     */
    public void setLastModificationDate(Date value) {
        setAttributeInternal(LASTMODIFICATIONDATE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute Status.
     * @return the Status
     */
    public String getStatus() {
        return (String) getAttributeInternal(STATUS);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute Status.
     * @param value value to set the Status
     */
    public void setStatus(String value) {
        setAttributeInternal(STATUS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute IsArchived.
     * @return the IsArchived
     */
    public Number getIsArchived() {
        return (Number) getAttributeInternal(ISARCHIVED);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute IsArchived.
     * @param value value to set the IsArchived
     */
    public void setIsArchived(Number value) {
        setAttributeInternal(ISARCHIVED, value);
    }

    /**
     * Gets the attribute value for the calculated attribute BeginDate.
     * @return the BeginDate
     */
    public Date getBeginDate() {
        return (Date) getAttributeInternal(BEGINDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute BeginDate.
     * @param value value to set the BeginDate
     */
    public void setBeginDate(Date value) {
        setAttributeInternal(BEGINDATE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute EndDate.
     * @return the EndDate
     */
    public Date getEndDate() {
        return (Date) getAttributeInternal(ENDDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute EndDate.
     * @param value value to set the EndDate
     */
    public void setEndDate(Date value) {
        setAttributeInternal(ENDDATE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute BeginJobInstanceId.
     * @return the BeginJobInstanceId
     */
    public Raw getBeginJobInstanceId() {
        return (Raw) getAttributeInternal(BEGINJOBINSTANCEID);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute BeginJobInstanceId.
     * @param value value to set the BeginJobInstanceId
     */
    public void setBeginJobInstanceId(Raw value) {
        setAttributeInternal(BEGINJOBINSTANCEID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute EndJobInstanceId.
     * @return the EndJobInstanceId
     */
    public Raw getEndJobInstanceId() {
        return (Raw) getAttributeInternal(ENDJOBINSTANCEID);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute EndJobInstanceId.
     * @param value value to set the EndJobInstanceId
     */
    public void setEndJobInstanceId(Raw value) {
        setAttributeInternal(ENDJOBINSTANCEID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute BeginJobStartTime.
     * @return the BeginJobStartTime
     */
    public Date getBeginJobStartTime() {
        return (Date) getAttributeInternal(BEGINJOBSTARTTIME);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute BeginJobStartTime.
     * @param value value to set the BeginJobStartTime
     */
    public void setBeginJobStartTime(Date value) {
        setAttributeInternal(BEGINJOBSTARTTIME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute BeginJobEndTime.
     * @return the BeginJobEndTime
     */
    public Date getBeginJobEndTime() {
        return (Date) getAttributeInternal(BEGINJOBENDTIME);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute BeginJobEndTime.
     * @param value value to set the BeginJobEndTime
     */
    public void setBeginJobEndTime(Date value) {
        setAttributeInternal(BEGINJOBENDTIME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute EndJobStartTime.
     * @return the EndJobStartTime
     */
    public Date getEndJobStartTime() {
        return (Date) getAttributeInternal(ENDJOBSTARTTIME);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute EndJobStartTime.
     * @param value value to set the EndJobStartTime
     */
    public void setEndJobStartTime(Date value) {
        setAttributeInternal(ENDJOBSTARTTIME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute EndJobEndTime.
     * @return the EndJobEndTime
     */
    public Date getEndJobEndTime() {
        return (Date) getAttributeInternal(ENDJOBENDTIME);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute EndJobEndTime.
     * @param value value to set the EndJobEndTime
     */
    public void setEndJobEndTime(Date value) {
        setAttributeInternal(ENDJOBENDTIME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ParentRequestId.
     * @return the ParentRequestId
     */
    public Number getParentRequestId() {
        return (Number) getAttributeInternal(PARENTREQUESTID);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute ParentRequestId.
     * @param value value to set the ParentRequestId
     */
    public void setParentRequestId(Number value) {
        setAttributeInternal(PARENTREQUESTID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute Memory.
     * @return the Memory
     */
    public Number getMemory() {
        return (Number) getAttributeInternal(MEMORY);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute Memory.
     * @param value value to set the Memory
     */
    public void setMemory(Number value) {
        setAttributeInternal(MEMORY, value);
    }

    /**
     * Gets the attribute value for the calculated attribute Cpus.
     * @return the Cpus
     */
    public Number getCpus() {
        return (Number) getAttributeInternal(CPUS);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute Cpus.
     * @param value value to set the Cpus
     */
    public void setCpus(Number value) {
        setAttributeInternal(CPUS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute Vms.
     * @return the Vms
     */
    public Number getVms() {
        return (Number) getAttributeInternal(VMS);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute Vms.
     * @param value value to set the Vms
     */
    public void setVms(Number value) {
        setAttributeInternal(VMS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute StaticIps.
     * @return the StaticIps
     */
    public Number getStaticIps() {
        return (Number) getAttributeInternal(STATICIPS);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute StaticIps.
     * @param value value to set the StaticIps
     */
    public void setStaticIps(Number value) {
        setAttributeInternal(STATICIPS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute Storage.
     * @return the Storage
     */
    public Number getStorage() {
        return (Number) getAttributeInternal(STORAGE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute Storage.
     * @param value value to set the Storage
     */
    public void setStorage(Number value) {
        setAttributeInternal(STORAGE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute DestTargetName.
     * @return the DestTargetName
     */
    public String getDestTargetName() {
    	return (String) getAttributeInternal(DESTTARGETNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute DestTargetName.
     * @param value value to set the DestTargetName
     */
    public void setDestTargetName(String value) {
        setAttributeInternal(DESTTARGETNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute DestTargetType.
     * @return the DestTargetType
     */
    public String getDestTargetType() {
        return (String) getAttributeInternal(DESTTARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute DestTargetType.
     * @param value value to set the DestTargetType
     */
    public void setDestTargetType(String value) {
        setAttributeInternal(DESTTARGETTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute DestTargetGuid.
     * @return the DestTargetGuid
     */
    public String getDestTargetGuid() {
        return (String) getAttributeInternal(DESTTARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute DestTargetGuid.
     * @param value value to set the DestTargetGuid
     */
    public void setDestTargetGuid(String value) {
        setAttributeInternal(DESTTARGETGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute RequestTypeDisplayName.
     * @return the RequestTypeDisplayName
     */
    public String getRequestTypeDisplayName() {
        // The raw RequestType code is the fallback whenever no localized name can be found. Null
        // or empty codes are returned unchanged.
        String reqType = getRequestType();
        String disp = reqType;
        if (VTCentralUtil.isEmpty(reqType)) {
            return reqType;
        }
        
        try {  
        	// fromString may return null for an unknown code. In that case disp keeps the raw
        	// code, so the UI shows something rather than blank.
        	RequestType reqTypeEnum = RequestType.fromString(reqType);
        	if (reqTypeEnum != null) {
                Locale locale = getDBTransaction().getSession().getLocale();
        		disp = reqTypeEnum.getDisplayName(locale);
        		// An empty localized name falls back to the raw code, and a non-empty one is
        		// returned straight away.
        		if (VTCentralUtil.isEmpty(disp)) {
        			disp = reqType;
        		}  else {
        			return disp;
        		}
        	}
        } catch(Exception ex) {
        	s_logger.severe("Error getRequestTypeDisplayName ", ex);
        	return disp;
	    }

        return disp;
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute RequestTypeDisplayName.
     * @param value value to set the RequestTypeDisplayName
     */
    @SuppressWarnings("unused")
	public void setRequestTypeDisplayName(String value) {
        setAttributeInternal(REQUESTTYPEDISPLAYNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ReqAppDisplayName.
     * @return the ReqAppDisplayName
     */
    public String getReqAppDisplayName() {
        String reqApp = getRequestingApplication();
        String disp = reqApp;
    
        if (VTCentralUtil.isEmpty(reqApp)) {
            return reqApp;
        }
        
        try {
       		Locale locale = getDBTransaction().getSession().getLocale();
        	// An empty or null name from the lookup falls back to the raw application code.
        	disp = VTCentralUtil.getRequestAppDisplayName(locale, reqApp);
        	if (VTCentralUtil.isEmpty(disp)) {
        		disp = reqApp;
        	}
        } catch(Exception ex) {
        	s_logger.severe("Error getReqAppDisplayName ", ex);
        	return disp;
	    }

        return disp;
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute ReqAppDisplayName.
     * @param value value to set the ReqAppDisplayName
     */
    public void setReqAppDisplayName(String value) {
        setAttributeInternal(REQAPPDISPLAYNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute StatusDisplayName.
     * @return the StatusDisplayName
     */
    public String getStatusDisplayName() {
        String reqStatus = getStatus();
        String disp = reqStatus;
    
        if (VTCentralUtil.isEmpty(reqStatus)) {
            return reqStatus;
        }
        
        try {
        	// fromValue may return null for an unknown status value. The raw status is then shown
        	// as is.
        	Request.RequestStatus reqStatusEnum = Request.RequestStatus.fromValue(reqStatus);
        	if (reqStatusEnum != null) {
                Locale locale = getDBTransaction().getSession().getLocale();
        		disp = reqStatusEnum.getDisplayName(locale);
        		if (VTCentralUtil.isEmpty(disp)) {
        			disp = reqStatus;
        		} 
        	}
        } catch(Exception ex) {
        	s_logger.severe("Error getStatusDisplayName ", ex);
        	return disp;
	    }

        return disp;
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute StatusDisplayName.
     * @param value value to set the StatusDisplayName
     */
    public void setStatusDisplayName(String value) {
        setAttributeInternal(STATUSDISPLAYNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ArchivedDisplayName.
     * @return the ArchivedDisplayName
     */
    public String getArchivedDisplayName() {
        Number archived = getIsArchived();
        int intArchived = 0;
        // "0" is returned when IsArchived is null, so a missing flag displays the same as the
        // unlocalized value 0, not a localized label.
        String disp = "0";
        
        if (archived != null) {
        	// intValue truncates any fraction, so 1.7 would be looked up as 1. The lookup
        	// therefore expects whole-number flags.
        	intArchived = archived.intValue();    
            try {
           		Locale locale = getDBTransaction().getSession().getLocale();
            	disp = VTCentralUtil.getRequestArchivedDisplayName(locale, intArchived);
            	// When no localized label exists, the number itself is shown, for example "1".
            	if (VTCentralUtil.isEmpty(disp)) {
            		disp = (intArchived + "");
            	}
            } catch(Exception ex) {
            	s_logger.severe("Error getReqAppDisplayName ", ex);
            	return disp;
    	    }
        }

        return disp;
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute ArchivedDisplayName.
     * @param value value to set the ArchivedDisplayName
     */
    public void setArchivedDisplayName(String value) {
        setAttributeInternal(ARCHIVEDDISPLAYNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute DestTargetTypeDisplayName.
     * @return the DestTargetTypeDisplayName
     */
    public String getDestTargetTypeDisplayName() {
    	String targetType = getDestTargetType();
    	VTTargetType vtType = VTTargetType.getTargetType(targetType);

        // VTTargetType.getTargetType is called on whatever DestTargetType holds, including null,
        // and its result is dereferenced directly. This getter only returns a value when that
        // lookup returns a non-null VTTargetType. Unlike the other display-name getters, it has no
        // try/catch and no fallback to the raw value.
        return vtType.getDesc();
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute DestTargetTypeDisplayName.
     * @param value value to set the DestTargetTypeDisplayName
     */
    @SuppressWarnings("unused")
	public void setDestTargetTypeDisplayName(String value) {
        setAttributeInternal(DESTTARGETTYPEDISPLAYNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute BeginDateStr.
     * @return the BeginDateStr
     */
    public String getBeginDateStr() {
       // The locale is resolved before the null check, so an unavailable transaction or session
       // fails even when BeginDate is null and the method would otherwise return "".
       Locale locale = ((ViewObjectImpl)this.getViewObject()).getDBTransaction().getSession().getLocale();
       if ( getBeginDate() != null) {
    	   // The stored BeginDate is passed through getTZAdjustedDate with the GMT time zone, and
    	   // the result is then formatted in the server's default time zone, not a per-user one.
    	   // Changing either zone shifts every displayed begin time.
    	   java.util.Date date = VTCentralUtil.getTZAdjustedDate(getBeginDate().getValue(), TimeZone.getTimeZone("GMT"));
    	   return VTCentralUtil.getFormattedDate(date , locale, TimeZone.getDefault());
       }
       
       return "";
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute BeginDateStr.
     * @param value value to set the BeginDateStr
     */
    @SuppressWarnings("unused")
	public void setBeginDateStr(String value) {
        setAttributeInternal(BEGINDATESTR, value);
    }

    /**
     * Gets the attribute value for the calculated attribute EndDateStr.
     * @return the EndDateStr
     */
    public String getEndDateStr() {
       // The locale is resolved before the null check, as in getBeginDateStr.
       Locale locale = ((ViewObjectImpl)this.getViewObject()).getDBTransaction().getSession().getLocale();
       if ( getEndDate() != null) {
    	   // This uses the same GMT adjustment and default-zone formatting as BeginDateStr, so
    	   // begin and end strings stay comparable. A change made here must be mirrored there and
    	   // in CreationDateStr.
    	   java.util.Date date = VTCentralUtil.getTZAdjustedDate(getEndDate().getValue(), TimeZone.getTimeZone("GMT"));
    	   return VTCentralUtil.getFormattedDate(date , locale, TimeZone.getDefault());
       }
       
       return "";
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute EndDateStr.
     * @param value value to set the EndDateStr
     */
    @SuppressWarnings("unused")
	public void setEndDateStr(String value) {
        setAttributeInternal(ENDDATESTR, value);
    }

	/**
	 * A new NumberFormat is built on each call because NumberFormat instances are not thread-safe
	 * and carry per-locale settings. Caching one across rows or locales would need synchronization
	 * and a per-locale key.
	 */
	private static NumberFormat getDecimalNumberFormat(Locale locale) {
		NumberFormat nf = NumberFormat.getNumberInstance(locale);
		
		// Setting the minimum and maximum to the same value fixes the output at two decimals.
		// Whole values keep their zeros (2048 / 1024 prints "2.00"), and longer fractions are
		// rounded by NumberFormat's default half-even mode.
		nf.setMinimumFractionDigits(2);
		nf.setMaximumFractionDigits(2);
		
		return nf;
	}

	/**
     * Gets the attribute value for the calculated attribute StorageDisplayStr.
     * @return the StorageDisplayStr
     */
    public String getStorageDisplayStr() {
    	Number storageInMB = getStorage();
        Locale locale = getDBTransaction().getSession().getLocale();

		if ((storageInMB != null) && (locale != null)) {
			// Storage is divided by 1024 and formatted with exactly two fraction digits in the
			// session locale. For example, 1536 becomes 1.5, shown as "1.50" in an English locale
			// and "1,50" in a German one. A null Storage or a null session locale gives an empty
			// string rather than an exception.
			return getDecimalNumberFormat(locale).format((storageInMB.divide(new Number(1024.0F))).doubleValue());
		}
		return ""; 
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute StorageDisplayStr.
     * @param value value to set the StorageDisplayStr
     */
    public void setStorageDisplayStr(String value) {
        setAttributeInternal(STORAGEDISPLAYSTR, value);
    }

    /**
     * Gets the attribute value for the calculated attribute BeginDateWithTZ.
     * @return the BeginDateWithTZ
     */
    public Date getBeginDateWithTZ() {
 	   Date beginDate = getBeginDate();
	   if (beginDate == null) {
		   return null;
	   }

 	   // The adjusted java.util.Date is wrapped in a Timestamp because the oracle.jbo.domain.Date
 	   // constructor used here takes a Timestamp. The result is a new domain Date computed on
 	   // every read, not a stored attribute value.
 	   java.util.Date date = VTCentralUtil.getTZAdjustedDate(beginDate.getValue(), TimeZone.getTimeZone("GMT"));
 	   Timestamp dateWithTz = new Timestamp(date.getTime());
 	   
 	   return new Date(dateWithTz);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute BeginDateWithTZ.
     * @param value value to set the BeginDateWithTZ
     */
    public void setBeginDateWithTZ(Date value) {
        setAttributeInternal(BEGINDATEWITHTZ, value);
    }

    /**
     * Gets the attribute value for the calculated attribute EndDateWithTZ.
     * @return the EndDateWithTZ
     */
    public Date getEndDateWithTZ() {
 	   Date endDate = getEndDate();
	   if (endDate == null) {
		   return null;
	   }

	   // This is the same conversion as getBeginDateWithTZ. A null EndDate yields null.
	   java.util.Date date = VTCentralUtil.getTZAdjustedDate(endDate.getValue(), TimeZone.getTimeZone("GMT"));
 	   Timestamp dateWithTz = new Timestamp(date.getTime());
 	   
 	   return new Date(dateWithTz);
    }


    /**
     * Sets <code>value</code> as attribute value for calculated attribute EndDateWithTZ.
     * @param value value to set the EndDateWithTZ
     */
    public void setEndDateWithTZ(Date value) {
        setAttributeInternal(ENDDATEWITHTZ, value);
    }
    /**
     * Gets the attribute value for the calculated attribute CreationDateStr.
     * @return the CreationDateStr
     */
    public String getCreationDateStr() {
       // The locale is resolved before the null check, as in getBeginDateStr.
       Locale locale = ((ViewObjectImpl)this.getViewObject()).getDBTransaction().getSession().getLocale();
       if ( getCreationDate() != null) {
    	   // This uses the same GMT adjustment and default-zone formatting as BeginDateStr and
    	   // EndDateStr.
    	   java.util.Date date = VTCentralUtil.getTZAdjustedDate(getCreationDate().getValue(), TimeZone.getTimeZone("GMT"));
    	   return VTCentralUtil.getFormattedDate(date , locale, TimeZone.getDefault());
       }
       
       return "";
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute CreationDateStr.
     * @param value value to set the CreationDateStr
     */
	public void setCreationDateStr(String value) {
        setAttributeInternal(CREATIONDATESTR, value);
    }

    /**
     * Gets the attribute value for the calculated attribute CreationDateWithTZ.
     * @return the CreationDateWithTZ
     */
    public Date getCreationDateWithTZ() {
 	   Date creationDate = getCreationDate();
	   if (creationDate == null) {
		   return null;
	   }

 	   // This is the same conversion as getBeginDateWithTZ. A null CreationDate yields null.
 	   java.util.Date date = VTCentralUtil.getTZAdjustedDate(creationDate.getValue(), TimeZone.getTimeZone("GMT"));
 	   Timestamp dateWithTz = new Timestamp(date.getTime());
 	   
 	   return new Date(dateWithTz);
    }


    /**
     * Sets <code>value</code> as attribute value for calculated attribute CreationDateWithTZ.
     * @param value value to set the CreationDateWithTZ
     */
    public void setCreationDateWithTZ(Date value) {
        setAttributeInternal(CREATIONDATEWITHTZ, value);
    }

    /**
     * Gets the view accessor <code>RowSet</code> VtRequestTypeDropDownVO1.
     * @return the view accessor <code>RowSet</code> VtRequestTypeDropDownVO1
     */
    public RowSet getVtRequestTypeDropDownVO1() {
        return (RowSet) getAttributeInternal(VTREQUESTTYPEDROPDOWNVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> VtRequestStatusDropDownVO1.
     * @return the view accessor <code>RowSet</code> VtRequestStatusDropDownVO1
     */
    public RowSet getVtRequestStatusDropDownVO1() {
        return (RowSet) getAttributeInternal(VTREQUESTSTATUSDROPDOWNVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> VtRequestApplicationDropDownVO1.
     * @return the view accessor <code>RowSet</code> VtRequestApplicationDropDownVO1
     */
    public RowSet getVtRequestApplicationDropDownVO1() {
        return (RowSet) getAttributeInternal(VTREQUESTAPPLICATIONDROPDOWNVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> VtRequestArchivedDropDownVO1.
     * @return the view accessor <code>RowSet</code> VtRequestArchivedDropDownVO1
     */
    public RowSet getVtRequestArchivedDropDownVO1() {
        return (RowSet) getAttributeInternal(VTREQUESTARCHIVEDDROPDOWNVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> VTTargetTypeVO1.
     * @return the view accessor <code>RowSet</code> VTTargetTypeVO1
     */
    public RowSet getVTTargetTypeVO1() {
        return (RowSet) getAttributeInternal(VTTARGETTYPEVO1);
    }

    /**
     * getAttrInvokeAccessor: routes attribute reads through the typed accessors.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
   @Override
    protected Object getAttrInvokeAccessor(int index,
                                          AttributeDefImpl attrDef) throws Exception {
        // Indexes in [firstIndex, count) are dispatched to the enum's get. That path sends reads
        // of derived attributes through the computing getters above, not the raw stored slot.
        // Other indexes go to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: routes attribute writes through the typed accessors.
     *
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
   @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Writes in range go through the enum's put and return early so the superclass does not
        // also store the value. Out-of-range indexes fall through to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        } 
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
