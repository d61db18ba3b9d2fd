package oracle.sysman.smf.storage.model.view;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.jbo.JboException;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.sdksmf.core.utils.SQLOraError;
import oracle.sysman.smf.storage.model.rb.NLSUtil;

public class StorageTargetVORowImpl extends EMViewRowImpl {

    /**
     * AttributesEnum: enum for identifying attributes and accessing them in the row.
     */
    public enum AttributesEnum {

        StorageHardwareId {
            public Object get(StorageTargetVORowImpl obj) {return obj.getStorageHardwareId();}
            // Only BigDecimal is accepted. Other numeric types fail the cast.
            public void put(StorageTargetVORowImpl obj, Object value) { obj.setStorageHardwareId((BigDecimal)value); }
        },
        TargetName {
            public Object get(StorageTargetVORowImpl obj) {return obj.getTargetName();}
            public void put(StorageTargetVORowImpl obj, Object value) { obj.setTargetName((String)value); }
        },
        HostName {
            public Object get(StorageTargetVORowImpl obj) {return obj.getHostName();}
            public void put(StorageTargetVORowImpl obj, Object value) { obj.setHostName((String)value); }
        },
        TargetType {
            public Object get(StorageTargetVORowImpl obj) {return obj.getTargetType();}
            public void put(StorageTargetVORowImpl obj, Object value) { obj.setTargetType((String)value); }
        },
        TargetTypeDescription {
            public Object get(StorageTargetVORowImpl obj) {return obj.getTargetTypeDescription();}
            public void put(StorageTargetVORowImpl obj, Object value) { obj.setTargetTypeDescription((String)value); }
        },
        TargetVersion {
            public Object get(StorageTargetVORowImpl obj) {return obj.getTargetVersion();}
            public void put(StorageTargetVORowImpl obj, Object value) { obj.setTargetVersion((String)value); }
        },
        OperatingSystem {
            public Object get(StorageTargetVORowImpl obj) {return obj.getOperatingSystem();}
            public void put(StorageTargetVORowImpl obj, Object value) { obj.setOperatingSystem((String)value); }
        },
        Platform {
            public Object get(StorageTargetVORowImpl obj) {return obj.getPlatform();}
            public void put(StorageTargetVORowImpl obj, Object value) { obj.setPlatform((String)value); }
        },
        LifecycleStatus {
            public Object get(StorageTargetVORowImpl obj) {return obj.getLifecycleStatus();}
            public void put(StorageTargetVORowImpl obj, Object value) { obj.setLifecycleStatus((String)value); }
        },
        ThinProvSupport {
            public Object get(StorageTargetVORowImpl obj) {return obj.getThinProvSupport();}
            // Only Integer is accepted, as in the other flag attributes.
            public void put(StorageTargetVORowImpl obj, Object value) { obj.setThinProvSupport((Integer)value); }
        },
        ThinProvMessage {
            public Object get(StorageTargetVORowImpl obj) {return obj.getThinProvMessage();}
            public void put(StorageTargetVORowImpl obj, Object value) { obj.setThinProvMessage((String)value); }
        },
        ThinProvEnable {
            public Object get(StorageTargetVORowImpl obj) {return obj.getThinProvEnable();}
            public void put(StorageTargetVORowImpl obj, Object value) { obj.setThinProvEnable((Integer)value); }
        },
        TargetId {
            public Object get(StorageTargetVORowImpl obj) {return obj.getTargetId();}
            public void put(StorageTargetVORowImpl obj, Object value) { obj.setTargetId((BigDecimal)value); }
        },
        TargetGuid {
            public Object get(StorageTargetVORowImpl obj) {return obj.getTargetGuid();}
            public void put(StorageTargetVORowImpl obj, Object value) { obj.setTargetGuid((String)value); }
        },
        DbTpSupport {
            public Object get(StorageTargetVORowImpl obj) {return obj.getDbTpSupport();}
            public void put(StorageTargetVORowImpl obj, Object value) { obj.setDbTpSupport((Integer)value); }
        },
        DbTpEnable {
            public Object get(StorageTargetVORowImpl obj) {return obj.getDbTpEnable();}
            public void put(StorageTargetVORowImpl obj, Object value) { obj.setDbTpEnable((Integer)value); }
        };
        private static AttributesEnum[] vals = null;;
        private static int firstIndex = 0;

        public abstract Object get(StorageTargetVORowImpl object);

        public abstract void put(StorageTargetVORowImpl object, Object value);

        /**
         * The attribute index equals firstIndex plus the declaration position. Reordering
         * constants, or inserting one, shifts every index constant below and must match the view
         * object's attribute order.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * This is one past the last index, an exclusive upper bound. With firstIndex 0 and 16
         * constants, it gives 16.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        /**
         * The values() array is cached because each values() call returns a fresh copy. The
         * unsynchronized lazy fill is harmless, since every thread stores an equal array.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
    
    private static Logger mLog = Logger.getLogger(StorageTargetVORowImpl.class);
    
    /**
     * The bundle is loaded once per row with the locale current at construction. Later locale
     * changes do not affect getThinProvMessage for this row.
     */
    private ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg", EMExecutionContext.getExecutionContext().getLocale());
    /**
     * These constants are computed from the enum once at class load. They must stay in the same
     * order as AttributesEnum.
     */
    public static final int STORAGEHARDWAREID = AttributesEnum.StorageHardwareId.index();
    public static final int TARGETNAME = AttributesEnum.TargetName.index();
    public static final int HOSTNAME = AttributesEnum.HostName.index();
    public static final int TARGETTYPE = AttributesEnum.TargetType.index();
    public static final int TARGETTYPEDESCRIPTION = AttributesEnum.TargetTypeDescription.index();
    public static final int TARGETVERSION = AttributesEnum.TargetVersion.index();
    public static final int OPERATINGSYSTEM = AttributesEnum.OperatingSystem.index();
    public static final int PLATFORM = AttributesEnum.Platform.index();
    public static final int LIFECYCLESTATUS = AttributesEnum.LifecycleStatus.index();
    public static final int THINPROVSUPPORT = AttributesEnum.ThinProvSupport.index();
    public static final int THINPROVMESSAGE = AttributesEnum.ThinProvMessage.index();
    public static final int THINPROVENABLE = AttributesEnum.ThinProvEnable.index();
    public static final int TARGETID = AttributesEnum.TargetId.index();
    public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
    public static final int DBTPSUPPORT = AttributesEnum.DbTpSupport.index();
    public static final int DBTPENABLE = AttributesEnum.DbTpEnable.index();

    /**
     * This is the default constructor.
     */
    public StorageTargetVORowImpl() {
    }

    
    /**
     * Gets the attribute value for the calculated attribute StorageHardwareId.
     * @return the StorageHardwareId
     */
    public BigDecimal getStorageHardwareId() {
        return (BigDecimal)getAttributeInternal(STORAGEHARDWAREID);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute StorageHardwareId.
     * @param value value to set the StorageHardwareId
     */
    public void setStorageHardwareId(BigDecimal value) {
        setAttributeInternal(STORAGEHARDWAREID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TargetName.
     * @return the TargetName
     */
    public String getTargetName() {
        return (String)getAttributeInternal(TARGETNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute TargetName.
     * @param value value to set the TargetName
     */
    public void setTargetName(String value) {
        setAttributeInternal(TARGETNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute HostName.
     * @return the HostName
     */
    public String getHostName() {
        return (String)getAttributeInternal(HOSTNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute HostName.
     * @param value value to set the HostName
     */
    public void setHostName(String value) {
        setAttributeInternal(HOSTNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TargetType.
     * @return the TargetType
     */
    public String getTargetType() {
        return (String)getAttributeInternal(TARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute TargetType.
     * @param value value to set the TargetType
     */
    public void setTargetType(String value) {
        setAttributeInternal(TARGETTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TargetTypeDescription.
     * The stored value has the form "bundle:key" and is resolved to its localized text.
     * @return the TargetTypeDescription
     */
    public String getTargetTypeDescription() {
        // The raw value is read here. The getter returns localized text, not the stored value.
        String targetTypeDesc = (String)getAttributeInternal(TARGETTYPEDESCRIPTION);
        
        // The stored value must hold a colon. A null value or one without a colon throws here or
        // at nlsCode[1], since there is no guard. With "a:b:c", only "a" and "b" are used.
        String nlsCode[] = targetTypeDesc.split(":");
        // The first part names the resource bundle and is loaded for the locale of the current
        // execution context.
        ResourceBundle resourceBundle = ResourceBundle.getBundle(nlsCode[0], 
            EMExecutionContext.getExecutionContext().getLocale());
        return oracle.sysman.smf.storage.model.rb.NLSUtil.getNLSedString(nlsCode[1], resourceBundle);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute TargetTypeDescription.
     * @param value value to set the TargetTypeDescription
     */
    public void setTargetTypeDescription(String value) {
        setAttributeInternal(TARGETTYPEDESCRIPTION, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TargetVersion.
     * @return the TargetVersion
     */
    public String getTargetVersion() {
        return (String)getAttributeInternal(TARGETVERSION);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute TargetVersion.
     * @param value value to set the TargetVersion
     */
    public void setTargetVersion(String value) {
        setAttributeInternal(TARGETVERSION, value);
    }

    /**
     * Gets the attribute value for the calculated attribute OperatingSystem.
     * @return the OperatingSystem
     */
    public String getOperatingSystem() {
        return (String)getAttributeInternal(OPERATINGSYSTEM);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute OperatingSystem.
     * @param value value to set the OperatingSystem
     */
    public void setOperatingSystem(String value) {
        setAttributeInternal(OPERATINGSYSTEM, value);
    }

    /**
     * Gets the attribute value for the calculated attribute Platform.
     * @return the Platform
     */
    public String getPlatform() {
        return (String)getAttributeInternal(PLATFORM);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute Platform.
     * @param value value to set the Platform
     */
    public void setPlatform(String value) {
        setAttributeInternal(PLATFORM, value);
    }

    /**
     * Gets the attribute value for the calculated attribute LifecycleStatus.
     * @return the LifecycleStatus
     */
    public String getLifecycleStatus() {
        String lifecycleStatus = (String)getAttributeInternal(LIFECYCLESTATUS);
        
        // A null status is returned unchanged with no database access. Any other value is mapped
        // to its localized text using the context connection and locale.
        if(lifecycleStatus != null) {
            EMExecutionContext ec = EMExecutionContext.getExecutionContext();
            java.sql.Connection     dbConn = null;
            Locale                  locale = null;

            try {
                dbConn = ec.getConnection();
                locale = ec.getLocale();
                lifecycleStatus = TargetUtil.getNlsLifeCycleStatus(dbConn, locale, lifecycleStatus);
            } catch (SQLException e) {
                mLog.severe(e.getMessage(), e);
            }
        }

        return lifecycleStatus;
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute LifecycleStatus.
     * @param value value to set the LifecycleStatus
     */
    public void setLifecycleStatus(String value) {
        setAttributeInternal(LIFECYCLESTATUS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ThinProvSupport.
     * @return the ThinProvSupport
     */
    public Integer getThinProvSupport() {
        // Reading this flag can call a stored procedure and commit the transaction when it differs
        // from DbTpSupport. A plain getter call can therefore cause a database write.
        updateTargetTPAttributes();
        return (Integer)getAttributeInternal(THINPROVSUPPORT);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute ThinProvSupport.
     * @param value value to set the ThinProvSupport
     */
    public void setThinProvSupport(Integer value) {
        setAttributeInternal(THINPROVSUPPORT, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ThinProvMessage.
     * @return the ThinProvMessage
     */
    public String getThinProvMessage() {
        String dbMsg = (String)getAttributeInternal(THINPROVMESSAGE);
        if (dbMsg == null)
        {
            return null;
        }
        try {
            // The stored message is used as a key in msgBundle. If the key is absent, the raw
            // value is returned, so non-key text still displays.
            return msgBundle.getString(dbMsg);
        } catch (MissingResourceException mre) {
            return dbMsg;
        }
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute ThinProvMessage.
     * @param value value to set the ThinProvMessage
     */
    public void setThinProvMessage(String value) {
        setAttributeInternal(THINPROVMESSAGE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ThinProvEnable.
     * @return the ThinProvEnable
     */
    public Integer getThinProvEnable() {
        // As with getThinProvSupport, this read may first write both flags through
        // smf_target.update_target and commit before the value is returned.
        updateTargetTPAttributes();
        return (Integer)getAttributeInternal(THINPROVENABLE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute ThinProvEnable.
     * @param value value to set the ThinProvEnable
     */
    public void setThinProvEnable(Integer value) {
        setAttributeInternal(THINPROVENABLE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TargetId.
     * @return the TargetId
     */
    public BigDecimal getTargetId() {
        return (BigDecimal)getAttributeInternal(TARGETID);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute TargetId.
     * @param value value to set the TargetId
     */
    public void setTargetId(BigDecimal value) {
        setAttributeInternal(TARGETID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TargetGuid.
     * @return the TargetGuid
     */
    public String getTargetGuid() {
        return (String)getAttributeInternal(TARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute TargetGuid.
     * @param value value to set the TargetGuid
     */
    public void setTargetGuid(String value) {
        setAttributeInternal(TARGETGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute DbTpSupport.
     * @return the DbTpSupport
     */
    public Integer getDbTpSupport() {
        return (Integer)getAttributeInternal(DBTPSUPPORT);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute DbTpSupport.
     * @param value value to set the DbTpSupport
     */
    public void setDbTpSupport(Integer value) {
        setAttributeInternal(DBTPSUPPORT, value);
    }

    /**
     * Gets the attribute value for the calculated attribute DbTpEnable.
     * @return the DbTpEnable
     */
    public Integer getDbTpEnable() {
        return (Integer)getAttributeInternal(DBTPENABLE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute DbTpEnable.
     * @param value value to set the DbTpEnable
     */
    public void setDbTpEnable(Integer value) {
        setAttributeInternal(DBTPENABLE, value);
    }

    /**
     * getAttrInvokeAccessor: dispatches attribute reads to the row's getters.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes in the range firstIndex to count, exclusive, go to the enum getters, so the
        // overridden getters with localization and thin provisioning sync also apply to generic
        // attribute reads. Any other index goes to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: dispatches attribute writes to the row's setters.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // Writes in the enum range go through the typed setters. The put casts throw
        // ClassCastException for a value of the wrong type, for example a Long given to
        // ThinProvEnable.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        } 

        super.setAttrInvokeAccessor(index, value, attrDef);
    }
    
    /**
     * Writes the thin provisioning flags back to the target when they differ
     * from the stored DB values, then syncs the DB attributes.
     */
    private void updateTargetTPAttributes() {
        Integer tp_support = (Integer)getAttributeInternal(THINPROVSUPPORT);
        Integer db_tp_support = (Integer)getAttributeInternal(DBTPSUPPORT);
        Integer tp_enable = (Integer)getAttributeInternal(THINPROVENABLE);
        Integer db_tp_enable = (Integer)getAttributeInternal(DBTPENABLE);
        // Both pairs are unboxed without a null check, so a null in any of the four flag
        // attributes throws NullPointerException here. When each live flag matches the DB copy,
        // the update is skipped and no database call is made.
        if (tp_support.intValue() == db_tp_support.intValue() &&  tp_enable.intValue() == db_tp_enable.intValue())
        {
            return;
        }
        BigDecimal targetId = getTargetId();
        try {
            // Bind order must match the placeholders: target id, then support, then enable.
            // callStoredProcedure binds the array positionally from index 1.
            callStoredProcedure("smf_target.update_target(p_target_id => ?,p_thin_prov_support => ?,p_thin_prov_enable => ?)",
                                new Object[]{targetId,tp_support,tp_enable});
            // The DB copies are refreshed only after the procedure succeeds, so the next read
            // finds the pairs equal and makes no second call. If they were refreshed before the
            // call, a failed update would still mark the flags as saved.
            populateAttribute(DBTPENABLE,tp_enable);
            populateAttribute(DBTPSUPPORT,tp_support);
        } catch (JboException e) {
            mLog.info("Could not update TP attributes for target id " + 
                      targetId + " due to error " + e.getMessage(), new Object[]{});
        }
    }
    
    private void callStoredProcedure(String stmt, Object[] bindVars) {
        PreparedStatement st = null;
        try {
            // The statement is wrapped in an anonymous PL/SQL block so that a bare procedure call
            // can run through a PreparedStatement.
            st = getDBTransaction().createPreparedStatement("begin " + stmt + "; end;", 0);
            if (bindVars != null) {
                for (int z = 0; z < bindVars.length; z++) {
                    // JDBC parameter indexes start at 1, so array element z binds to placeholder z
                    // + 1.
                    st.setObject(z + 1, bindVars[z]);
                }
            }
            st.executeUpdate();
        } catch (SQLException e) {
            // The raw SQLException message is reduced to its error text, localized, and rethrown
            // as JboException. Callers such as updateTargetTPAttributes catch only JboException.
            String eErrText = SQLOraError.getErrorText(e.getMessage());
            String errMessage = NLSUtil.getNLSedOraError(eErrText);
            throw new JboException(errMessage);
        } finally {
            if (st != null) {
                try {
                    st.close();
                } catch (SQLException e) {
                    // A failure while closing is logged, not thrown, so it cannot hide the outcome
                    // of executeUpdate or the exception already in flight.
                    String eErrText = SQLOraError.getErrorText(e.getMessage());
                    String errMessage = NLSUtil.getNLSedOraError(eErrText);
                    mLog.severe(errMessage, e);
                }
            }
        }
        // The commit runs only when no exception escaped the try block, so a failed call never
        // commits. It commits the whole DB transaction of this row, not just this statement.
        getDBTransaction().commit();
    }

}
