package oracle.sysman.ssa.console.model.view;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.SSATargetSummary;
import oracle.sysman.ssa.console.service.SSAServiceHelper;

public class ServersSummaryVORowImpl extends EMViewRowImpl implements SSATarget{

    private static Logger logger = Logger.getLogger(ServersSummaryVORowImpl.class);

    public String getGvmState() {
        // Returns the stored GvmStateValue attribute unchanged.
        return getGvmStateValue();
    }
// ============================================================
// ==== Accessor API for VO Abstract Attribute Definition ====
// ============================================================
    public
    enum AttributesEnum { TargetGuid
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getTargetGuid(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setTargetGuid((String)value); }
                            }
                          , TargetName
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getTargetName(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setTargetName((String)value); }
                            }
                          , TargetType
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getTargetType(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setTargetType((String)value); }
                            }
                          , OsName
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getOsName(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setOsName((String)value); }
                            }
                          , TotCpu
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getTotCpu(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setTotCpu((BigDecimal)value); }
                            }
                          , TotMemory
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getTotMemory(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setTotMemory((BigDecimal)value); }
                            }
                          , TotStorage
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getTotStorage(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setTotStorage((BigDecimal)value); }
                            }
                          , TotNic
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getTotNic(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setTotNic((BigDecimal)value); }
                            }
                          , Owner
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getOwner(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setOwner((String)value); }
                            }
                          , VncUrl
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getVncUrl(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setVncUrl((String)value); }
                            }
                          , Status
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getStatus(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setStatus((BigDecimal)value); }
                            }
                          , UpSinceNum
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getUpSinceNum(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setUpSinceNum((Long)value); }
                            }
                          , ReqStDate
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getReqStDate(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setReqStDate((String)value); }
                            }
                          , ReqEtDate
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getReqEtDate(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setReqEtDate((String)value); }
                            }
                          , ReqProcStDate
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getReqProcStDate(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setReqProcStDate((String)value); }
                            }
                         , ReqProcEtDate
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getReqProcEtDate(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setReqProcEtDate((String)value); }
                            }
                          , MachineExpiry
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getMachineExpiry(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setMachineExpiry((String)value); }
                            }
                         , ZoneName
                           {
                               public Object get(ServersSummaryVORowImpl obj) { return obj.getZoneName(); }
                               public void put(ServersSummaryVORowImpl obj, Object value) { obj.setZoneName((String)value); }
                           }
                          , ZoneTargetType
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getZoneTargetType(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setZoneTargetType((String)value); }
                            }
                          , ZoneTargetGuid
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getZoneTargetGuid(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setZoneTargetGuid((String)value); }
                            }
                          , HaFlag
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getHaFlag(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setHaFlag((String)value); }
                            }
                          , VmType
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getVmType(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setVmType((String)value); }
                            }
                          , GvmStateValue
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getGvmStateValue(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setGvmStateValue((String)value); }
                            }
                          , HostName
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getHostName(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setHostName((String)value); }
                            }
                          , CorresReq
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getCorresReq(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setCorresReq((String)value); }
                            }
                          , ReqId
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getReqId(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setReqId((BigDecimal)value); }
                            }
                          , ReqType
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getReqType(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setReqType((String)value); }
                            }
                           , HostIPAddress
                             {
                                 public Object get(ServersSummaryVORowImpl obj) { return obj.getHostIPAddress(); }
                                 public void put(ServersSummaryVORowImpl obj, Object value) { obj.setHostIPAddress((String)value); }
                             }
                            , IsExalogic
                              {
                                  public Object get(ServersSummaryVORowImpl obj) { return obj.getIsExalogic(); }
                                  public void put(ServersSummaryVORowImpl obj, Object value) { obj.setIsExalogic((Boolean)value); }
                              }
                          , HostNameTp
                            {
                                public Object get(ServersSummaryVORowImpl obj) { return obj.getHostNameTp(); }
                                public void put(ServersSummaryVORowImpl obj, Object value) { obj.setHostNameTp((String)value); }
                            }
                            , chargeback
                              {
                                  public Object get(ServersSummaryVORowImpl obj) { return obj.getchargeback(); }
                                  public void put(ServersSummaryVORowImpl obj, Object value) { obj.setchargeback((oracle.jbo.domain.Number)value); }
                              }
                              
                              , StorageDisplayString
                                {
                                    public Object get(ServersSummaryVORowImpl obj) { return obj.getStorageDisplayString(); }
                                    public void put(ServersSummaryVORowImpl obj, Object value) { obj.setStorageDisplayString((String)value); }
                                }
                              , UpSince
                               {
                                   public Object get(ServersSummaryVORowImpl obj) { return obj.getUpSince(); }
                                   public void put(ServersSummaryVORowImpl obj, Object value) { obj.setUpSince((String)value); }
                               }
                              , MemoryDisplayString
                                {
                                    public Object get(ServersSummaryVORowImpl obj) { return obj.getMemoryDisplayString(); }
                                    public void put(ServersSummaryVORowImpl obj, Object value) { obj.setMemoryDisplayString((String)value); }
                                }
                              , Tags
                                {
                                    public Object get(ServersSummaryVORowImpl obj) { return obj.getTags(); }
                                    public void put(ServersSummaryVORowImpl obj, Object value) { obj.setTags((String)value); }
                                }
                            ;
        public abstract Object get(ServersSummaryVORowImpl object);
        public abstract void put(ServersSummaryVORowImpl object, Object value);
        /**
         * The attribute index is the enum ordinal plus firstIndex; with firstIndex 0, TargetGuid
         * is 0 and Tags is 34.
         */
        public int index() { return firstIndex() + ordinal(); }
        public static int firstIndex() { return firstIndex; }
        /**
         * Returns one past the last valid index, so callers test index < count(). With firstIndex
         * 0 and 35 constants this is 35.
         */
        public static int count() { return (firstIndex() + (staticValues().length)); }
        /**
         * Caches values() lazily, since each values() call returns a fresh array copy. There is no
         * synchronization; concurrent first calls may each build an array, but the contents are
         * the same.
         */
        public static AttributesEnum[] staticValues() { if (vals == null) {  vals = AttributesEnum.values(); } return vals; }
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
    };

    /**
     * These constants are fixed when the class loads and follow the enum's declaration order, so
     * they stay in step with getAttrInvokeAccessor and setAttrInvokeAccessor.
     */
    public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
    public static final int TARGETNAME = AttributesEnum.TargetName.index();
    public static final int TARGETTYPE = AttributesEnum.TargetType.index();
    public static final int OSNAME = AttributesEnum.OsName.index();
    public static final int TOTCPU = AttributesEnum.TotCpu.index();
    public static final int TOTMEMORY = AttributesEnum.TotMemory.index();
    public static final int TOTSTORAGE = AttributesEnum.TotStorage.index();
    public static final int TOTNIC = AttributesEnum.TotNic.index();
    public static final int OWNER = AttributesEnum.Owner.index();
    public static final int VNCURL = AttributesEnum.VncUrl.index();
    public static final int STATUS = AttributesEnum.Status.index();
    public static final int UPSINCENUM = AttributesEnum.UpSinceNum.index();
    public static final int REQSTDATE = AttributesEnum.ReqStDate.index();
    public static final int REQETDATE = AttributesEnum.ReqEtDate.index();
    public static final int REQPROCSTDATE = AttributesEnum.ReqProcStDate.index();
    public static final int REQPROCETDATE = AttributesEnum.ReqProcEtDate.index();
    public static final int MACHINEEXPIRY = AttributesEnum.MachineExpiry.index();
    public static final int ZONENAME = AttributesEnum.ZoneName.index();
    public static final int ZONETARGETTYPE = AttributesEnum.ZoneTargetType.index();
    public static final int ZONETARGETGUID = AttributesEnum.ZoneTargetGuid.index();
    public static final int HAFLAG = AttributesEnum.HaFlag.index();
    public static final int VMTYPE = AttributesEnum.VmType.index();
    public static final int GVMSTATEVALUE = AttributesEnum.GvmStateValue.index();
    public static final int HOSTNAME = AttributesEnum.HostName.index();
    public static final int CORRESREQ = AttributesEnum.CorresReq.index();
    public static final int REQID = AttributesEnum.ReqId.index();
    public static final int REQTYPE = AttributesEnum.ReqType.index();
    public static final int HOSTIPADDRESS = AttributesEnum.HostIPAddress.index();
    public static final int ISEXALOGIC = AttributesEnum.IsExalogic.index();
    public static final int HOSTNAMETP = AttributesEnum.HostNameTp.index();
    public static final int CHARGEBACK = AttributesEnum.chargeback.index();
    public static final int STORAGEDISPLAYSTRING = AttributesEnum.StorageDisplayString.index();
    public static final int UPSINCE = AttributesEnum.UpSince.index();
    public static final int MEMORYDISPLAYSTRING = AttributesEnum.MemoryDisplayString.index();
    public static final int TAGS = AttributesEnum.Tags.index();

    /**
     * Gets attribute value.
     * @return the target guid.
     */
    public String getTargetGuid() {
        return (String)getAttributeInternal(TARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for TargetGuid
     * @param value target guid
     */
    public void setTargetGuid(String value) {
        setAttributeInternal(TARGETGUID, value);
    }

    /**
     * Gets the attribute value
     * @return the target name.
     */
    public String getTargetName() {
        return (String)getAttributeInternal(TARGETNAME);
    }

    /**
     * sets <code>value</code> as attribute value for TargetName
     * @param value target name
     */
    public void setTargetName(String value) {
        setAttributeInternal(TARGETNAME, value);
    }

    /**
     * Gets the attribute value for TargetType, using the alias name TargetType
     * @return target type.
     */
    public String getTargetType() {
        return (String) getAttributeInternal(TARGETTYPE);
    }



    /**
     * sets <code>value</code> as the attribute value for TargetType
     * @param value target type
     */
    public void setTargetType(String value) {
        setAttributeInternal(TARGETTYPE, value);
    }

    /**
     * Gets the attribute value for OsName, using the alias name OsName
     * @return the os
     */
    public String getOsName() {
        return (String) getAttributeInternal(OSNAME);
    }

    /**
     * sets <code>value</code> as the attribute value for OsName
     * @param value os
     */
    public void setOsName(String value) {
        setAttributeInternal(OSNAME, value);
    }

    /**
     * Gets the attribute value for TotCpu, using the alias name TotCpu
     * @return total number of cpu's.
     */
    public BigDecimal getTotCpu() {
        return (BigDecimal) getAttributeInternal(TOTCPU);
    }

    /**
     * sets <code>value</code> as the attribute value for the TotCpu
     * @param value total number of cpu's.
     */
    public void setTotCpu(BigDecimal value) {
        setAttributeInternal(TOTCPU, value);
    }

    /**
     * Gets the attribute value for TotMemory, using the alias name TotMemory
     * @return total memory.
     */
    public BigDecimal getTotMemory() {
        return (BigDecimal) getAttributeInternal(TOTMEMORY);
    }

    /**
     * sets <code>value</code> as the attribute value for TotMemory
     * @param value - the total memory.
     */
    public void setTotMemory(BigDecimal value) {
        setAttributeInternal(TOTMEMORY, value);
    }

    /**
     * Gets the attribute value for TotStorage, using the alias name TotStorage
     * @return the total storage.
     */
    public BigDecimal getTotStorage() {
        return (BigDecimal) getAttributeInternal(TOTSTORAGE);
    }

    /**
     * sets <code>value</code> as the attribute value for TotStorage
     * @param value - total storage.
     */
    public void setTotStorage(BigDecimal value) {
        setAttributeInternal(TOTSTORAGE, value);
    }

    /**
     * Gets the attribute value for TotNic, using the alias name TotNic.
     * @return the total number of NIC's.
     */
    public BigDecimal getTotNic() {
        return (BigDecimal) getAttributeInternal(TOTNIC);
    }

    /**
     * sets <code>value</code> as the attribute value for TotNic.
     * @param value total number of NIC's.
     */
    public void setTotNic(BigDecimal value) {
        setAttributeInternal(TOTNIC, value);
    }

    /**
     * Gets the attribute value for Owner, using the alias name Owner.
     * @return the owner.
     */
    public String getOwner() {
        return (String) getAttributeInternal(OWNER);
    }

    /**
     * sets <code>value</code> as the attribute value for Owner.
     * @param value owner.
     */
    public void setOwner(String value) {
        setAttributeInternal(OWNER, value);
    }

    /**
     * Gets the attribute value for VncUrl, using the alias name VncUrl.
     * @return the Vnc URL.
     */
    public String getVncUrl() {
        return (String)getAttributeInternal(VNCURL);
    }

    /**
     * Sets the attribute value for VncUrl
     * @param value VNCUrl
     */
    public void setVncUrl(String value) {
        setAttributeInternal(VNCURL, value);
    }

    /**
     * Gets the attribute value for Status, using the alias name Status
     * @return the status
     */
    public BigDecimal getStatus() {
        return (BigDecimal) getAttributeInternal(STATUS);
    }

    /**
     * sets <code>value</code> as the attribute value for Status
     * @param value status.
     */
    public void setStatus(BigDecimal value) {
        setAttributeInternal(STATUS, value);
    }

    /**
     * Gets the attribute value for UpSinceNum, using the alias name UpSinceNum
     * @return the upsince number
     */
    public Long getUpSinceNum() {
        return (Long) getAttributeInternal(UPSINCENUM);
    }

    /**
     * sets <code>value</code> as the attribute value for UpSinceNum
     * @param value upsince number
     */
    public void setUpSinceNum(Long value) {
        setAttributeInternal(UPSINCENUM, value);
    }

    /**
     * Gets the attribute value for ReqStDate, using the alias name ReqStDate
     * @return the requested start date, formatted for the session locale
     */
    public String getReqStDate() {
        // The stored value is a timestamp string read as GMT, then shown in the session locale and
        // the JVM's default time zone. A null attribute gives an empty string rather than null.
        Locale locale = ((ViewObjectImpl)getViewObject()).getDBTransaction().getSession().getLocale();
        if ( getAttributeInternal(REQSTDATE) != null ){
            String timeString = (String)getAttributeInternal(REQSTDATE);
            // The parse time zone must stay GMT to match how the string is read; changing it
            // shifts every displayed time by the zone offset.
            Date date         = SSAServiceHelper.getDateFromString(timeString, TimeZone.getTimeZone("GMT"));
            return SSAServiceHelper.getFormattedDate(date, locale, TimeZone.getDefault());
        }
        else {
            return "";
        }
    }


    /**
     * sets <code>value</code> as the attribute value for ReqStDate
     * @param value requested start date
     */
    public void setReqStDate(String value) {
        setAttributeInternal(REQSTDATE, value);
    }

    /**
     * Gets the attribute value for ReqEtDate, using the alias name ReqEtDate
     * @return the requested end date, formatted for the session locale
     */
    public String getReqEtDate() {
        // Same conversion as getReqStDate: the string is parsed as GMT and formatted in the
        // session locale and the default time zone. A null attribute gives an empty string.
        Locale locale = ((ViewObjectImpl)getViewObject()).getDBTransaction().getSession().getLocale();
        if ( getAttributeInternal(REQETDATE) != null ){
            String timeString = (String)getAttributeInternal(REQETDATE);
            Date date         = SSAServiceHelper.getDateFromString(timeString, TimeZone.getTimeZone("GMT"));
            return SSAServiceHelper.getFormattedDate(date, locale, TimeZone.getDefault());
        }
        else {
            return "";
        }
    }

    /**
     * sets <code>value</code> as the attribute value for ReqEtDate
     * @param value  requested end date
     */
    public void setReqEtDate(String value) {
        setAttributeInternal(REQETDATE, value);
    }


    /**
     * Gets the attribute value for ReqProcStDate, using the alias name ReqProcStDate
     * @return the requested processing start date
     */
    public String getReqProcStDate() {
        return (String) getAttributeInternal(REQPROCSTDATE);
    }

    /**
     * sets <code>value</code> as the attribute value for ReqProcStDate
     * @param value the requested processing start date
     */
    public void setReqProcStDate(String value) {
        setAttributeInternal(REQPROCSTDATE, value);
    }


    /**
     * Gets the attribute value for ReqProcEtDate, using the alias name ReqProcEtDate
     * @return the requested processing end date
     */
    public String getReqProcEtDate() {
        return (String) getAttributeInternal(REQPROCETDATE);
    }


    /**
     * sets <code>value</code> as the attribute value for ReqProcEtDate
     * @param value the requested processing end date
     */
    public void setReqProcEtDate(String value) {
        setAttributeInternal(REQPROCETDATE, value);
    }

    /**
     * Gets the attribute value for ZoneName, using the alias name ZoneName
     * @return the zone name
     */
    public String getZoneName() {
        return (String) getAttributeInternal(ZONENAME);
    }


    /**
     * sets <code>value</code> as the attribute value for ZoneName
     * @param value the zone name
     */
    public void setZoneName(String value) {
        setAttributeInternal(ZONENAME, value);
    }

    /**
     * Gets the attribute value for ZoneTargetType, using the alias name ZoneTargetType
     * @return the zone target type
     */
    public String getZoneTargetType() {
        return (String) getAttributeInternal(ZONETARGETTYPE);
    }


    /**
     * sets <code>value</code> as the attribute value for ZoneTargetType
     * @param value the zone target type
     */
    public void setZoneTargetType(String value) {
        setAttributeInternal(ZONETARGETTYPE, value);
    }

    /**
     * Gets the attribute value for MachineExpiry, using the alias name MachineExpiry
     * @return the machine expiry
     */
    public String getMachineExpiry() {
        return (String) getAttributeInternal(MACHINEEXPIRY);
    }


    /**
     * sets <code>value</code> as the attribute value for MachineExpiry
     * @param value the machine expiry
     */
    public void setMachineExpiry(String value) {
        setAttributeInternal(MACHINEEXPIRY, value);
    }

    /**
     * Gets the attribute value for ZoneTargetGuid, using the alias name ZoneTargetGuid
     * @return the zone target guid
     */
    public String getZoneTargetGuid() {
        return (String) getAttributeInternal(ZONETARGETGUID);
    }


    /**
     * sets <code>value</code> as the attribute value for ZoneTargetGuid
     * @param value zone target guid
     */
    public void setZoneTargetGuid(String value) {
        setAttributeInternal(ZONETARGETGUID, value);
    }

    /**
     * @return Number which is the chargeback value for the server.
     */
    public oracle.jbo.domain.Number getchargeback() {
        // The chargeback value is not read from the stored attribute. It is looked up through the
        // view object by this row's target GUID each time, so setchargeback does not change what
        // this getter returns.
        ServersSummaryVOImpl serversSummaryViewObject = (ServersSummaryVOImpl)getViewObject();
        return serversSummaryViewObject.getChargebackForServer(getTargetGuid());
    }


    /**
     * sets <code>value</code> as the attribute value for chargeback
     * @param value Number
     */
    public void setchargeback(oracle.jbo.domain.Number value) {
        setAttributeInternal(CHARGEBACK, value);
    }


    /**
     * Gets the attribute value for HaFlag, using the alias name HaFlag
     * @return the ha flag
     */
    public String getHaFlag() {
        return (String) getAttributeInternal(HAFLAG);
    }


    /**
     * sets <code>value</code> as the attribute value for HaFlag
     * @param value the ha flag
     */
    public void setHaFlag(String value) {
        setAttributeInternal(HAFLAG, value);
    }




    /**
     * Gets the attribute value for VmType, using the alias name VmType
     * @return the vm type
     */
    public String getVmType() {
        return (String) getAttributeInternal(VMTYPE);
    }


    /**
     * sets <code>value</code> as the attribute value for VmType
     * @param value the vm type.
     */
    public void setVmType(String value) {
        setAttributeInternal(VMTYPE, value);
    }

    /**
     * Gets the attribute value for the GVMState value, using the alias name GvmStateValue
     * @return the gvm value string
     */
    public String getGvmStateValue() {
        return (String) getAttributeInternal(GVMSTATEVALUE);
    }


    /**
     * sets <code>value</code> as the attribute value for GvmStateValue
     * @param value gvm state value string
     */
    public void setGvmStateValue(String value) {
        setAttributeInternal(GVMSTATEVALUE, value);
    }

    /**
     * Formats the total storage, divided by 1024, for the session locale.
     * @return the storage diplay string.
     */
    public String getStorageDisplayString() {
        BigDecimal storageInMB = getTotStorage();
        if ( storageInMB != null ){
            // The stored value is divided by 1024 before formatting, for example 2048 becomes 2.
            // Whole-BigDecimal divide throws ArithmeticException if the quotient does not
            // terminate, but a power of two as the divisor always gives a terminating result. A
            // null total gives an empty string.
            return SSAServiceHelper.getDecimalNumberFormat(getLocale()).format(storageInMB.divide(new BigDecimal(1024.0)).doubleValue());
        }
        else {
            return "";
        }

    }

    /**
     * sets <code>value</code> as the attribute value for StorageDisplayString
     * @param value the storage display string
     */
    public void setStorageDisplayString(String value) {
        setAttributeInternal(STORAGEDISPLAYSTRING, value);
    }

    /**
     * Gets the up since string, computed from UpSinceNum.
     * @return up since string.
     */
    public String getUpSince() {
        // UpSinceNum is taken as an elapsed span in milliseconds and subtracted from the current
        // time. For example, 3600000 gives a time one hour ago. A null, zero or negative value
        // yields null, not an empty string.
        Long val = getUpSinceNum();
        if ( val != null && val > 0) {
            Date date = new Date();
            long  time = date.getTime() - val;
            date.setTime(time);
            // This getter reads the locale through the view object's transaction, while the
            // display-string getters use getLocale(), which goes through the row's own
            // transaction.
            Locale locale = ((ViewObjectImpl)getViewObject()).getDBTransaction().getSession().getLocale();
            return SSAServiceHelper.getDateDisplayString(date, locale);
        }
        else{
            return null;
        }

    }


    /**
     * sets <code>value</code> as the attribute value for upsince.
     * @param value up since.
     */
    public void setUpSince(String value) {
        setAttributeInternal(UPSINCE, value);
    }

    /**
     * Gets the attribute value for HostName, using the alias name HostName.
     * @return the host name.
     */
    public String getHostName() {
        return (String) getAttributeInternal(HOSTNAME);
    }


    /**
     * sets <code>value</code> as the attribute value for HostName
     * @param value the host name.
     */
    public void setHostName(String value) {
        setAttributeInternal(HOSTNAME, value);
    }

    /**
     * Gets the attribute value the memory display string.
     * @return the memory display string.
     */
    public String getMemoryDisplayString() {
        BigDecimal memoryInMB = getTotMemory();
        if ( memoryInMB != null ){
            // Same scaling as the storage string: the value is divided by 1024 and formatted with
            // the row's session locale, for example 3072 becomes 3. A null total gives an empty
            // string.
            return SSAServiceHelper.getDecimalNumberFormat(getLocale()).format(memoryInMB.divide(new BigDecimal(1024.0)).doubleValue());
        }
        else {
            return "";
        }
    }

    /**
     * sets <code>value</code> as the attribute value for MemoryDisplayString.
     * @param value the memory display string.
     */
    public void setMemoryDisplayString(String value) {
        setAttributeInternal(MEMORYDISPLAYSTRING, value);
    }


    /**
     * Gets the attribute value for Tags, using the alias name Tags.
     * @return the tags.
     */
    public String getTags() {
        return (String)getAttributeInternal(TAGS);
    }


    /**
     * sets <code>value</code> as the attribute value for Tags.
     * @param value the tags.
     */
    public void setTags(String value) {
        setAttributeInternal(TAGS, value);
    }

    /**
     * Gets the attribute value for CorresReq, using the alias name CorresReq.
     * @return the corres req.
     */
    public String getCorresReq() {
        return (String)getAttributeInternal(CORRESREQ);
    }


    /**
     * sets <code>value</code> as the attribute value for CorresReq.
     * @param value the corres req.
     */
    public void setCorresReq(String value) {
        setAttributeInternal(CORRESREQ, value);
    }

    /**
     * Gets the attribute value for ReqId, using the  alias name ReqId.
     * @return the req id.
     */
    public BigDecimal getReqId() {
        return (BigDecimal)getAttributeInternal(REQID);
    }


    /**
     * sets <code>value</code> as the attribute value for ReqId.
     * @param value the req id.
     */
    public void setReqId(BigDecimal value) {
        setAttributeInternal(REQID, value);
    }

    /**
     * Gets the attribute value for ReqType, using the  alias name ReqType.
     * @return the req type.
     */
    public String getReqType() {
        return (String)getAttributeInternal(REQTYPE);
    }


    /**
     * sets <code>value</code> as the attribute value for ReqType.
     * @param value the req Type.
     */
    public void setReqType(String value) {
        setAttributeInternal(REQTYPE, value);
    }

    /**
     * @return  string which is the host ip address.
     */
    public String getHostIPAddress() {
        return (String)getAttributeInternal(HOSTIPADDRESS);
    }


    /**
     * @param value string
     */
    public void setHostIPAddress(String value) {
        setAttributeInternal(HOSTIPADDRESS, value);
    }

    public Boolean getIsExalogic() {
        return (Boolean) getAttributeInternal(ISEXALOGIC);
    }

    /**
     * Unboxes the stored Boolean, so a null IsExalogic attribute throws NullPointerException here.
     * getIsExalogic returns the null as is.
     */
    public boolean isExalogic() {
        return (Boolean) getAttributeInternal(ISEXALOGIC);
    }


    public void setIsExalogic(Boolean value) {
        setAttributeInternal(ISEXALOGIC, value);
    }

    /**
     * @return the HostNameTp attribute value.
     */
    public String getHostNameTp() {
        return (String)getAttributeInternal(HOSTNAMETP);
    }

    /**
     * @param value the HostNameTp attribute value
     */
    public void setHostNameTp(String value) {
        setAttributeInternal(HOSTNAMETP, value);
    }

    /**
     * Routes every attribute index inside the enum's range to the matching enum constant, so the
     * enum's declaration order must match the attribute order of the view definition; reordering
     * or inserting a constant shifts every index after it. Indexes outside the range fall through
     * to the superclass.
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))   {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * Same range test and index offset as the read path, so a write reaches the typed setter on
     * the enum constant. Note that each put casts the raw value, so a value of the wrong type
     * fails here with a ClassCastException.
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }



    /**
     * Get child targets
     *
     * @return  the SSA children
     */
    public List<SSATargetSummary> getChildTargets(){
        // Server rows have no child targets; an empty immutable list is returned rather than null.
        return Collections.emptyList();
    }

    /**
     * Server rows have no parent, so the parent name, type and GUID are always null.
     */
    public String         getParentName(){
        return null;
    }

    public String         getParentType(){
        return null;
    }

    public String         getParentGuid(){
        return null;
    }

    public String         getStatusStr(){
        BigDecimal status = getStatus();
        // The status is turned into text through intValue, which drops any fractional part, so 2.7
        // gives "2". A null status gives null.
        return ( status != null ) ? String.valueOf(status.intValue()) : null;
    }
    
    /**
     * Uses the session locale of the row's transaction for the number formats in the
     * display-string getters.
     */
    private Locale getLocale(){
        return(getDBTransaction().getSession().getLocale());
    }

}
