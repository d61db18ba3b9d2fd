package oracle.sysman.smf.storage.model.view;

import java.math.BigDecimal;

import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdksmf.core.utils.StringUtilities;

public class StorageVolumeVORowImpl extends EMViewRowImpl 
{
    private static Logger mLog = Logger.getLogger(StorageVolumeVORowImpl.class);

    /**
     * Each constant's position fixes its attribute index as firstIndex() + ordinal(). The order
     * must match the attribute order of the view object definition. Inserting or reordering
     * constants shifts every index after that point, including the
     * STORAGEVOLUMENAME..STORAGESNAPSHOTVO constants below.
     */
    public enum AttributesEnum {
        StorageVolumeName {
            public Object get(StorageVolumeVORowImpl obj) { return obj.getStorageVolumeName(); }
            public void put(StorageVolumeVORowImpl obj, Object value) { obj.setStorageVolumeName((String)value); }
        },
        StorageVolumeId {
            public Object get(StorageVolumeVORowImpl obj) { return obj.getStorageVolumeId(); }
            public void put(StorageVolumeVORowImpl obj, Object value) { obj.setStorageVolumeId((BigDecimal)value); }
        },
        StorageProjectId {
            public Object get(StorageVolumeVORowImpl obj) { return obj.getStorageProjectId(); }
            public void put(StorageVolumeVORowImpl obj, Object value) { obj.setStorageProjectId((BigDecimal)value); }
        },
        StorageType {
            public Object get(StorageVolumeVORowImpl obj) { return obj.getStorageType(); }
            public void put(StorageVolumeVORowImpl obj, Object value) { obj.setStorageType((String)value); }
        },
        SizeGb {
            public Object get(StorageVolumeVORowImpl obj) { return obj.getSizeGb(); }
            public void put(StorageVolumeVORowImpl obj, Object value) { obj.setSizeGb((String)value); }
        },
        Status {
            public Object get(StorageVolumeVORowImpl obj) { return obj.getStatus(); }
            public void put(StorageVolumeVORowImpl obj, Object value) { obj.setStatus((String)value); }
        },
        AllocatedSpace {
            public Object get(StorageVolumeVORowImpl obj) { return obj.getAllocatedSpace(); }
            public void put(StorageVolumeVORowImpl obj, Object value) { obj.setAllocatedSpace((String)value); }
        },
        UsedSpace {
            public Object get(StorageVolumeVORowImpl obj) { return obj.getUsedSpace(); }
            public void put(StorageVolumeVORowImpl obj, Object value) { obj.setUsedSpace((String)value); }
        },
        EmUsedSpace {
            public Object get(StorageVolumeVORowImpl obj) { return obj.getEmUsedSpace(); }
            public void put(StorageVolumeVORowImpl obj, Object value) { obj.setEmUsedSpace((String)value); }
        },
        SystemGenerated {
            public Object get(StorageVolumeVORowImpl obj) { return obj.getSystemGenerated(); }
            public void put(StorageVolumeVORowImpl obj, Object value) { obj.setSystemGenerated((String)value); }
        },
        LastSyncDate {
            public Object get(StorageVolumeVORowImpl obj) { return obj.getLastSyncDate(); }
            public void put(StorageVolumeVORowImpl obj, Object value) { obj.setLastSyncDate((String)value); }
        },
        OtherUsedSpace {
            public Object get(StorageVolumeVORowImpl obj) { return obj.getOtherUsedSpace(); }
            public void put(StorageVolumeVORowImpl obj, Object value) { obj.setOtherUsedSpace((String)value); }
        },
        StorageSnapshotVO {
            public Object get(StorageVolumeVORowImpl obj) { return obj.getStorageSnapshotVO(); }
            // StorageSnapshotVO is a view accessor with no typed setter, so put writes the raw
            // value straight into its slot.
            public void put(StorageVolumeVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
        };
        private static AttributesEnum[] vals = null;        
        private static int firstIndex = 0;                                 
        
        public abstract Object get(StorageVolumeVORowImpl object);        
        public abstract void put(StorageVolumeVORowImpl object, Object value);                         
        /**
         * The index is absolute within the row and is used by getAttributeInternal and
         * setAttributeInternal.
         */
        public int index() { return AttributesEnum.firstIndex() + ordinal(); }        
        public static int firstIndex() { return firstIndex; }                 
        /**
         * With firstIndex 0 and 13 constants, this returns 13, one past the last valid index.
         */
        public static int count() { return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length; }                 
        /**
         * This caches values() so repeated accessor dispatch doesn't allocate a new array each
         * time. The cache is filled lazily without locking. A concurrent first call just builds an
         * equal array twice.
         */
        public static AttributesEnum[] staticValues() {                         
            if (vals == null) {                                 
                vals = AttributesEnum.values();                         
            }                                 
            return vals;                         
        }
    }
    
    /**
     * These are resolved once when the class is initialised and stay tied to the enum order above.
     */
    public static final int STORAGEVOLUMENAME = AttributesEnum.StorageVolumeName.index();
    public static final int STORAGEVOLUMEID = AttributesEnum.StorageVolumeId.index();
    public static final int STORAGEPROJECTID = AttributesEnum.StorageProjectId.index();
    public static final int STORAGETYPE = AttributesEnum.StorageType.index();
    public static final int SIZEGB = AttributesEnum.SizeGb.index();
    public static final int STATUS = AttributesEnum.Status.index();
    public static final int ALLOCATEDSPACE = AttributesEnum.AllocatedSpace.index();
    public static final int USEDSPACE = AttributesEnum.UsedSpace.index();
    public static final int EMUSEDSPACE = AttributesEnum.EmUsedSpace.index();
    public static final int SYSTEMGENERATED = AttributesEnum.SystemGenerated.index();
    public static final int LASTSYNCDATE = AttributesEnum.LastSyncDate.index();
    public static final int OTHERUSEDSPACE = AttributesEnum.OtherUsedSpace.index();
    public static final int STORAGESNAPSHOTVO = AttributesEnum.StorageSnapshotVO.index();

    /**
    * This is the default constructor (do not remove).
    */
    public StorageVolumeVORowImpl() 
    {
    }

    /**
    * Gets the attribute value for the calculated attribute StorageVolumeName.
    * @return the StorageVolumeName
    */
    public String getStorageVolumeName()  
    {
        // StorageVolumeName is a calculated attribute, so its value is held in the row rather than
        // read from a column.
        return (String)getAttributeInternal(STORAGEVOLUMENAME);
    }

    /**
    * Sets <code>value</code> as attribute value for the calculated attribute StorageVolumeName.
    * @param value value to set the StorageVolumeName
    */
    public void setStorageVolumeName(String value) 
    {
        setAttributeInternal(STORAGEVOLUMENAME, value);
    }

    /**
    * Gets the attribute value for STORAGE_VOLUME_ID using the alias name StorageVolumeId.
    * @return the StorageVolumeId
    */
    public BigDecimal getStorageVolumeId()  
    {
        return (BigDecimal)getAttributeInternal(STORAGEVOLUMEID);
    }

    /**
    * Sets <code>value</code> as attribute value for STORAGE_VOLUME_ID using the alias name StorageVolumeId.
    * @param value value to set the StorageVolumeId
    */
    public void setStorageVolumeId(BigDecimal value) 
    {
        setAttributeInternal(STORAGEVOLUMEID, value);
    }

    /**
    * Gets the attribute value for the calculated attribute StorageProjectId.
    * @return the StorageProjectId
    */
    public BigDecimal getStorageProjectId()  
    {
        return (BigDecimal)getAttributeInternal(STORAGEPROJECTID);
    }

    /**
    * Sets <code>value</code> as attribute value for the calculated attribute StorageProjectId.
    * @param value value to set the StorageProjectId
    */
    public void setStorageProjectId(BigDecimal value) 
    {
        setAttributeInternal(STORAGEPROJECTID, value);
    }

    /**
    * Gets the attribute value for the calculated attribute StorageType.
    * @return the StorageType
    */
    public String getStorageType()  
    {
        return (String)getAttributeInternal(STORAGETYPE);
    }

    /**
    * Sets <code>value</code> as attribute value for the calculated attribute StorageType.
    * @param value value to set the StorageType
    */
    public void setStorageType(String value) 
    {
        setAttributeInternal(STORAGETYPE, value);
    }

    /**
    * Gets the attribute value for SIZE_GB using the alias name SizeGb.
    * @return the SizeGb
    */
    public String getSizeGb()  
    {
    	//Display the size to 2 decimals
    	String sizeGbStr = (String)getAttributeInternal(SIZEGB);
        // The client locale picks the separators, and min = max = 2 fixes the fraction digits. For
        // example, "12.5" reads back as "12.50" in an English locale and "12,50" in a German one.
        // The stored value is left unformatted; only the getter output changes.
        return NLSUtil.formatNumber(NLSUtil.getClientLocale(), sizeGbStr, 2, 2); 
    }

    /**
    * Sets <code>value</code> as attribute value for SIZE_GB using the alias name SizeGb.
    * @param value value to set the SizeGb
    */
    public void setSizeGb(String value) 
    {
        setAttributeInternal(SIZEGB, value);
    }

    /**
    * Gets the attribute value for STATUS using the alias name Status.
    * @return the Status
    */
    public String getStatus()  
    {
        // The stored value is treated as a lookup key and returned translated. The getter and
        // setter are therefore not symmetric: feeding getStatus() back into setStatus stores
        // display text instead of the key.
        return oracle.sysman.smf.storage.model.rb.NLSUtil.getNLSedLookupString((String)getAttributeInternal(STATUS));
    }

    /**
    * Sets <code>value</code> as attribute value for STATUS using the alias name Status.
    * @param value value to set the Status
    */
    public void setStatus(String value) 
    {
        setAttributeInternal(STATUS, value);
    }

    /**
    * Gets the attribute value for ALLOCATED_SPACE using the alias name AllocatedSpace.
    * @return the AllocatedSpace
    */
    public String getAllocatedSpace()  
    {
        return (String)getAttributeInternal(ALLOCATEDSPACE);
    }

    /**
    * Sets <code>value</code> as attribute value for ALLOCATED_SPACE using the alias name AllocatedSpace.
    * @param value value to set the AllocatedSpace
    */
    public void setAllocatedSpace(String value) 
    {
        setAttributeInternal(ALLOCATEDSPACE, value);
    }

    /**
    * Gets the attribute value for USED_SPACE using the alias name UsedSpace.
    * @return the UsedSpace
    */
    public String getUsedSpace()  
    {
        return (String)getAttributeInternal(USEDSPACE);
    }

    /**
    * Sets <code>value</code> as attribute value for USED_SPACE using the alias name UsedSpace.
    * @param value value to set the UsedSpace
    */
    public void setUsedSpace(String value) 
    {
        setAttributeInternal(USEDSPACE, value);
    }

    /**
    * Gets the attribute value for EM_USED_SPACE using the alias name EmUsedSpace.
    * @return the EmUsedSpace
    */
    public String getEmUsedSpace()  
    {
        return (String)getAttributeInternal(EMUSEDSPACE);
    }

    /**
    * Sets <code>value</code> as attribute value for EM_USED_SPACE using the alias name EmUsedSpace.
    * @param value value to set the EmUsedSpace
    */
    public void setEmUsedSpace(String value) 
    {
        setAttributeInternal(EMUSEDSPACE, value);
    }

    /**
    * Gets the attribute value for the calculated attribute SystemGenerated.
    * @return the SystemGenerated
    */
    public String getSystemGenerated()  
    {
        return (String)getAttributeInternal(SYSTEMGENERATED);
    }

    /**
    * Sets <code>value</code> as attribute value for the calculated attribute SystemGenerated.
    * @param value value to set the SystemGenerated
    */
    public void setSystemGenerated(String value) 
    {
        setAttributeInternal(SYSTEMGENERATED, value);
    }

    /**
    * Gets the attribute value for LAST_SYNC_DATE using the alias name LastSyncDate.
    * @return the LastSyncDate
    */
    public String getLastSyncDate()  
    {
        // The raw value is a timestamp string in yyyyMMddHHmmss form, that is, 14 digits from year
        // down to seconds. A null value is returned as null without formatting.
        String lastSyncDate = (String)getAttributeInternal(LASTSYNCDATE);
        if (lastSyncDate != null) 
        {
        	try 
        	{
            	// Formatting replaces the local copy only; the stored attribute keeps its raw
            	// 14-digit form.
            	lastSyncDate = StringUtilities.formatDate(lastSyncDate, "yyyyMMddHHmmss");
			} 
        	catch (Exception e) 
			{
				// If formatting fails, the error is logged and the unformatted raw string is
				// returned. Callers therefore may receive either a formatted date or the raw form.
				mLog.severe(e.getMessage(), e);
			}
        }
        return lastSyncDate;
        
    }

    /**
    * Sets <code>value</code> as attribute value for LAST_SYNC_DATE using the alias name LastSyncDate.
    * @param value value to set the LastSyncDate
    */
    public void setLastSyncDate(String value) 
    {
        setAttributeInternal(LASTSYNCDATE, value);
    }

    /**
    * Gets the attribute value for OTHER_USED_SPACE using the alias name OtherUsedSpace.
    * @return the OtherUsedSpace
    */
    public String getOtherUsedSpace()  
    {
    	//Display the size to 2 decimals
    	String otherUsedSpaceStr = (String)getAttributeInternal(OTHERUSEDSPACE);
        // This uses the same two-decimal, client-locale formatting as getSizeGb.
        return NLSUtil.formatNumber(NLSUtil.getClientLocale(), otherUsedSpaceStr, 2, 2);
    }

    /**
    * Sets <code>value</code> as attribute value for OTHER_USED_SPACE using the alias name OtherUsedSpace.
    * @param value value to set the OtherUsedSpace
    */
    public void setOtherUsedSpace(String value) 
    {
        setAttributeInternal(OTHERUSEDSPACE, value);
    }

    /**
    * Gets the view accessor <code>RowIterator</code> StorageSnapshotVO.
    * @return the view accessor RowIterator StorageSnapshotVO
    */
    public RowIterator getStorageSnapshotVO()  
    {
        // This returns the accessor's iterator over related snapshot rows; there is no setter
        // besides the enum's put.
        return (RowIterator)getAttributeInternal(STORAGESNAPSHOTVO);
    }

    /**
    * getAttrInvokeAccessor: generated method. Do not modify.
    * @param index the index identifying the attribute
    * @param attrDef the attribute
    * @return the attribute value
    * @throws Exception
    */
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception 
    {        
        // The framework passes an absolute attribute index, so subtracting firstIndex turns it
        // back into an enum ordinal. Only indices inside this enum's range are sent to the typed
        // getters; anything else falls through to the superclass.
        int valueIndex = index - AttributesEnum.firstIndex();
        if (valueIndex >= 0 && valueIndex < AttributesEnum.staticValues().length) {                 
            return AttributesEnum.staticValues()[valueIndex].get(this);         
        }
        return super.getAttrInvokeAccessor(index, attrDef);    
    }

    /**
    * setAttrInvokeAccessor: generated method. Do not modify.
    * @param index the index identifying the attribute
    * @param value the value to assign to the attribute
    * @throws Exception
    */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception 
    {        
        // This mirrors getAttrInvokeAccessor: in-range indices go to the enum's put, which casts
        // the value to the attribute's declared type. A value of the wrong type fails there with a
        // ClassCastException rather than being stored.
        int valueIndex = index - AttributesEnum.firstIndex();
        if (valueIndex >= 0 && valueIndex < AttributesEnum.staticValues().length) {                 
            AttributesEnum.staticValues()[valueIndex].put(this, value);
        } 
        else
        {              
            super.setAttrInvokeAccessor(index, value, attrDef);    
        }
    }
}
