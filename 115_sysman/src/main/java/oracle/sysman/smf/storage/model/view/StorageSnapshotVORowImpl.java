/*
 * Holds one row of storage snapshot data for an oracle.jbo view object and exposes each attribute
 * through a typed getter and setter that read or write the row's attribute slots by index. The
 * nested enum ties every attribute index to one of these accessors, and getAttrInvokeAccessor and
 * setAttrInvokeAccessor use it to route index-based calls from the framework to the typed methods.
 * Most accessors pass values through unchanged, but the getters for SizeGb, Status and
 * LastSyncDate return a display form: a client-locale number format, a translated lookup string
 * and a reformatted date. The index constants are computed from enum ordinals, so the enum's
 * constant order defines every attribute index used here.
 */
package oracle.sysman.smf.storage.model.view;

import java.util.Locale;

import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdksmf.core.utils.StringUtilities;

public class StorageSnapshotVORowImpl extends EMViewRowImpl {

    /**
     * Each constant's position decides its attribute index (ordinal plus firstIndex), so
     * inserting, removing or reordering constants shifts the index of every later attribute and of
     * the matching int constant below; get and put forward to the typed accessor for that
     * attribute.
     */
    public enum AttributesEnum {
        StorageSnapshotName {
            public Object get(StorageSnapshotVORowImpl obj) {
                return obj.getStorageSnapshotName();
            }

            public void put(StorageSnapshotVORowImpl obj, Object value) {
                obj.setStorageSnapshotName((String)value);
            }
        }
        ,
        StorageSnapshotId {
            public Object get(StorageSnapshotVORowImpl obj) {
                return obj.getStorageSnapshotId();
            }

            public void put(StorageSnapshotVORowImpl obj, Object value) {
                obj.setStorageSnapshotId((java.math.BigDecimal)value);
            }
        }
        ,
        ParentEntityId {
            public Object get(StorageSnapshotVORowImpl obj) {
                return obj.getParentEntityId();
            }

            public void put(StorageSnapshotVORowImpl obj, Object value) {
                obj.setParentEntityId((java.math.BigDecimal)value);
            }
        }
        ,
        StorageType {
            public Object get(StorageSnapshotVORowImpl obj) {
                return obj.getStorageType();
            }

            public void put(StorageSnapshotVORowImpl obj, Object value) {
                obj.setStorageType((String)value);
            }
        }
        ,
        SizeGb {
            public Object get(StorageSnapshotVORowImpl obj) {
                return obj.getSizeGb();
            }

            public void put(StorageSnapshotVORowImpl obj, Object value) {
                obj.setSizeGb((String)value);
            }
        }
        ,
        Status {
            public Object get(StorageSnapshotVORowImpl obj) {
                return obj.getStatus();
            }

            public void put(StorageSnapshotVORowImpl obj, Object value) {
                obj.setStatus((String)value);
            }
        }
        ,
        AllocatedSpace {
            public Object get(StorageSnapshotVORowImpl obj) {
                return obj.getAllocatedSpace();
            }

            public void put(StorageSnapshotVORowImpl obj, Object value) {
                obj.setAllocatedSpace((String)value);
            }
        }
        ,
        UsedSpace {
            public Object get(StorageSnapshotVORowImpl obj) {
                return obj.getUsedSpace();
            }

            public void put(StorageSnapshotVORowImpl obj, Object value) {
                obj.setUsedSpace((String)value);
            }
        }
        ,
        EmUsedSpace {
            public Object get(StorageSnapshotVORowImpl obj) {
                return obj.getEmUsedSpace();
            }

            public void put(StorageSnapshotVORowImpl obj, Object value) {
                obj.setEmUsedSpace((String)value);
            }
        }
        ,
        SystemGenerated {
            public Object get(StorageSnapshotVORowImpl obj) {
                return obj.getSystemGenerated();
            }

            public void put(StorageSnapshotVORowImpl obj, Object value) {
                obj.setSystemGenerated((String)value);
            }
        }
        ,
        LastSyncDate {
            public Object get(StorageSnapshotVORowImpl obj) {
                return obj.getLastSyncDate();
            }

            public void put(StorageSnapshotVORowImpl obj, Object value) {
                obj.setLastSyncDate((String)value);
            }
        }
        ,
        OtherUsedSpace {
            public Object get(StorageSnapshotVORowImpl obj) {
                return obj.getOtherUsedSpace();
            }

            public void put(StorageSnapshotVORowImpl obj, Object value) {
                obj.setOtherUsedSpace((String)value);
            }
        }
        ,
        StoragePool {
            public Object get(StorageSnapshotVORowImpl obj) {
                return obj.getStoragePool();
            }

            public void put(StorageSnapshotVORowImpl obj, Object value) {
                obj.setStoragePool((String)value);
            }
        }
        ,
        SnapshotVolume {
            public Object get(StorageSnapshotVORowImpl obj) {
                return obj.getSnapshotVolume();
            }

            // There is no typed setter for SnapshotVolume, so the value is written straight into
            // the slot at this constant's own index.
            public void put(StorageSnapshotVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ;
        /**
         * Cache for values(), filled on first use by staticValues so repeated lookups reuse one
         * array instead of the fresh copy values() returns on each call.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Offset added to every ordinal; at 0, StorageSnapshotName is index 0 and SnapshotVolume,
         * the fourteenth constant, is index 13.
         */
        private static int firstIndex = 0;

        public abstract Object get(StorageSnapshotVORowImpl object);
        public abstract void put(StorageSnapshotVORowImpl object, Object value);

        /**
         * Derives the slot index on each call; with firstIndex at 0 it equals ordinal(), so SizeGb
         * gives 4 and LastSyncDate gives 10.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * One past the highest index this enum covers: 0 + 14 = 14, so the enum handles indexes 0
         * through 13.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

  private static Logger mLog = Logger.getLogger(StorageSnapshotVORowImpl.class);  
  /**
   * These constants are fixed when the class is initialized and are what every getter and setter
   * here passes to getAttributeInternal and setAttributeInternal.
   */
  public static final int STORAGESNAPSHOTNAME = AttributesEnum.StorageSnapshotName.index();
    public static final int STORAGESNAPSHOTID = AttributesEnum.StorageSnapshotId.index();
    public static final int PARENTENTITYID = AttributesEnum.ParentEntityId.index();
    public static final int STORAGETYPE = AttributesEnum.StorageType.index();
    public static final int SIZEGB = AttributesEnum.SizeGb.index();
    public static final int STATUS = AttributesEnum.Status.index();
    public static final int ALLOCATEDSPACE = AttributesEnum.AllocatedSpace.index();
    public static final int USEDSPACE = AttributesEnum.UsedSpace.index();
    public static final int EMUSEDSPACE = AttributesEnum.EmUsedSpace.index();
    public static final int SYSTEMGENERATED = AttributesEnum.SystemGenerated.index();
    public static final int LASTSYNCDATE = AttributesEnum.LastSyncDate.index();
    public static final int OTHERUSEDSPACE = AttributesEnum.OtherUsedSpace.index();
    public static final int STORAGEPOOL = AttributesEnum.StoragePool.index();
    public static final int SNAPSHOTVOLUME = AttributesEnum.SnapshotVolume.index();

    /** This is the default constructor (do not remove)
     */
    public StorageSnapshotVORowImpl() {
    }

    /** Gets the attribute value for StorageSnapshotName
     */
    public String getStorageSnapshotName() {
        return (String)getAttributeInternal(STORAGESNAPSHOTNAME);
    }

    /** Sets <code>value</code> as attribute value for StorageSnapshotName
     */
    public void setStorageSnapshotName(String value) {
        setAttributeInternal(STORAGESNAPSHOTNAME, value);
    }

    /** Gets the attribute value for StorageSnapshotId
     */
    public java.math.BigDecimal getStorageSnapshotId() {
        return (java.math.BigDecimal)getAttributeInternal(STORAGESNAPSHOTID);
    }

    /** Sets <code>value</code> as attribute value for StorageSnapshotId
     */
    public void setStorageSnapshotId(java.math.BigDecimal value) {
        setAttributeInternal(STORAGESNAPSHOTID, value);
    }

    /** Gets the attribute value for ParentEntityId
     */
    public java.math.BigDecimal getParentEntityId() {
        return (java.math.BigDecimal)getAttributeInternal(PARENTENTITYID);
    }

    /** Sets <code>value</code> as attribute value for ParentEntityId
     */
    public void setParentEntityId(java.math.BigDecimal value) {
        setAttributeInternal(PARENTENTITYID, value);
    }

    /** Gets the attribute value for StorageType
     */
    public String getStorageType() {
        return (String)getAttributeInternal(STORAGETYPE);
    }

    /** Sets <code>value</code> as attribute value for StorageType
     */
    public void setStorageType(String value) {
        setAttributeInternal(STORAGETYPE, value);
    }

    /** Gets the attribute value for SizeGb, formatted for the client locale
     */
    public String getSizeGb() {
    	// The stored value is a string; it is formatted for display only and the slot is not
    	// changed, so setSizeGb followed by getSizeGb can return different text from what was set.
    	String sizeGbStr =  (String)getAttributeInternal(SIZEGB);
    	Locale myLocale = NLSUtil.getClientLocale();
        // The locale is fetched from NLSUtil on each call, so the same row can yield different
        // text for clients with different locales.
        return (String) NLSUtil.formatNumber(myLocale, sizeGbStr, 2, 2);
    }

    /** Sets <code>value</code> as attribute value for SizeGb
     */
    public void setSizeGb(String value) {
        setAttributeInternal(SIZEGB, value);
    }

    /** Gets the translated attribute value for Status
     */
    public String getStatus() {
        // The raw stored status is passed as the lookup key and the translated string is returned;
        // the slot keeps the untranslated key that setStatus wrote.
        return oracle.sysman.smf.storage.model.rb.NLSUtil.getNLSedLookupString((String) getAttributeInternal(STATUS));
    }

    /** Sets <code>value</code> as attribute value for Status
     */
    public void setStatus(String value) {
        setAttributeInternal(STATUS, value);
    }

    /** Gets the attribute value for AllocatedSpace
     */
    public String getAllocatedSpace() {
        return (String)getAttributeInternal(ALLOCATEDSPACE);
    }

    /** Sets <code>value</code> as attribute value for AllocatedSpace
     */
    public void setAllocatedSpace(String value) {
        setAttributeInternal(ALLOCATEDSPACE, value);
    }

    /** Gets the attribute value for UsedSpace
     */
    public String getUsedSpace() {
        return (String)getAttributeInternal(USEDSPACE);
    }

    /** Sets <code>value</code> as attribute value for UsedSpace
     */
    public void setUsedSpace(String value) {
        setAttributeInternal(USEDSPACE, value);
    }

    /** Gets the attribute value for EmUsedSpace
     */
    public String getEmUsedSpace() {
        return (String)getAttributeInternal(EMUSEDSPACE);
    }

    /** Sets <code>value</code> as attribute value for EmUsedSpace
     */
    public void setEmUsedSpace(String value) {
        setAttributeInternal(EMUSEDSPACE, value);
    }

    /** Gets the attribute value for SystemGenerated
     */
    public String getSystemGenerated() {
        return (String)getAttributeInternal(SYSTEMGENERATED);
    }

    /** Sets <code>value</code> as attribute value for SystemGenerated
     */
    public void setSystemGenerated(String value) {
        setAttributeInternal(SYSTEMGENERATED, value);
    }

    /** Gets the attribute value for LastSyncDate, formatted from yyyyMMddHHmmss
     */
    public String getLastSyncDate() {
		String lastSyncDate = (String) getAttributeInternal(LASTSYNCDATE);
		// A null date skips formatting and is returned as null.
		if (null != lastSyncDate) {
			try {
				// The stored string is passed with the pattern yyyyMMddHHmmss to
				// StringUtilities.formatDate and replaced by its result.
				lastSyncDate = StringUtilities.formatDate(lastSyncDate, "yyyyMMddHHmmss");
		
			} catch (Exception e) {
				// A formatting failure is logged and not rethrown, so the caller gets the
				// unformatted stored string instead of an error.
				mLog.severe(e.getMessage(), e);
			}
		}
		return lastSyncDate;

    }

    /** Sets <code>value</code> as attribute value for LastSyncDate
     */
    public void setLastSyncDate(String value) {
        setAttributeInternal(LASTSYNCDATE, value);
    }

    /** Gets the attribute value for OtherUsedSpace
     */
    public String getOtherUsedSpace() {
        return (String)getAttributeInternal(OTHERUSEDSPACE);
    }

    /** Sets <code>value</code> as attribute value for OtherUsedSpace
     */
    public void setOtherUsedSpace(String value) {
        setAttributeInternal(OTHERUSEDSPACE, value);
    }

    /** Gets the attribute value for StoragePool
     */
    public String getStoragePool() {
        return (String)getAttributeInternal(STORAGEPOOL);
    }

    /** Sets <code>value</code> as attribute value for StoragePool
     */
    public void setStoragePool(String value) {
        setAttributeInternal(STORAGEPOOL, value);
    }

    /** Gets the associated <code>RowIterator</code> for SnapshotVolume
     */
    public RowIterator getSnapshotVolume() {
        // The slot holds a RowIterator; this class has no typed setter for it, so writes by index
        // go through the enum's put for SnapshotVolume.
        return (RowIterator)getAttributeInternal(SNAPSHOTVOLUME);
    }

    /**
     * @param index the index of the attribute
     * @param attrDef the AttributeDefImpl of the attribute
     * @return the attribute value     
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // The range check limits enum dispatch to indexes 0 through 13 (count() is 14); any other
        // index falls through to the superclass.
        if (index >= AttributesEnum.firstIndex() && 
            index < AttributesEnum.count()) {
            // Example: index 5 gives staticValues()[5 - 0], which is Status, so the call returns
            // getStatus(), the translated string rather than the raw slot value.
            return AttributesEnum.staticValues()[index - 
                                                 AttributesEnum.firstIndex()].get(this);
        }
        // Indexes outside the enum range are passed to the superclass unchanged.
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * @param index the index of the attribute
     * @param value the new value for the attribute
     * @param attrDef the AttributeDefImpl of the attribute
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // Same bounds as getAttrInvokeAccessor, so reads and writes agree on which indexes go
        // through the enum.
        if (index >= AttributesEnum.firstIndex() && 
            index < AttributesEnum.count()) {
            // Example: index 10 resolves to LastSyncDate and calls setLastSyncDate with the value
            // cast to String; a value of another type for a String attribute throws
            // ClassCastException from the cast in put.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
        } else {
            // Other indexes, including any beyond 13, go to the superclass with the same
            // arguments.
            super.setAttrInvokeAccessor(index, value, attrDef);
        }
    }
}
