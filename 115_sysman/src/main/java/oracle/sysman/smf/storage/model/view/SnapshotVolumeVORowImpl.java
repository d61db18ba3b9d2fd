package oracle.sysman.smf.storage.model.view;

import java.math.BigDecimal;

import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdksmf.core.utils.StringUtilities;

@SuppressWarnings("serial")
public class SnapshotVolumeVORowImpl extends EMViewRowImpl
{

	/**
	 * Each constant's ordinal is its attribute position in the view definition. Reordering,
	 * inserting or removing a constant shifts every index after it and breaks the mapping.
	 */
	static public enum AttributesEnum
	{
		StorageVolumeName
		{
			@Override
			public Object get(SnapshotVolumeVORowImpl obj)
			{
				// Reads go through the typed getter, so index-based reads also get the locale
				// formatting, lookup translation and date formatting applied there.
				return obj.getStorageVolumeName();
			}

			@Override
			public void put(SnapshotVolumeVORowImpl obj, Object value)
			{
				obj.setStorageVolumeName((String) value);
			}
		},
		StorageVolumeId
		{
			@Override
			public Object get(SnapshotVolumeVORowImpl obj)
			{
				return obj.getStorageVolumeId();
			}

			@Override
			public void put(SnapshotVolumeVORowImpl obj, Object value)
			{
				obj.setStorageVolumeId((BigDecimal) value);
			}
		},
		ParentEntityId
		{
			@Override
			public Object get(SnapshotVolumeVORowImpl obj)
			{
				return obj.getParentEntityId();
			}

			@Override
			public void put(SnapshotVolumeVORowImpl obj, Object value)
			{
				obj.setParentEntityId((BigDecimal) value);
			}
		},
		StorageType
		{
			@Override
			public Object get(SnapshotVolumeVORowImpl obj)
			{
				return obj.getStorageType();
			}

			@Override
			public void put(SnapshotVolumeVORowImpl obj, Object value)
			{
				obj.setStorageType((String) value);
			}
		},
		SizeGb
		{
			@Override
			public Object get(SnapshotVolumeVORowImpl obj)
			{
				return obj.getSizeGb();
			}

			@Override
			public void put(SnapshotVolumeVORowImpl obj, Object value)
			{
				obj.setSizeGb((String) value);
			}
		},
		Status
		{
			@Override
			public Object get(SnapshotVolumeVORowImpl obj)
			{
				return obj.getStatus();
			}

			@Override
			public void put(SnapshotVolumeVORowImpl obj, Object value)
			{
				obj.setStatus((String) value);
			}
		},
		AllocatedSpace
		{
			@Override
			public Object get(SnapshotVolumeVORowImpl obj)
			{
				return obj.getAllocatedSpace();
			}

			@Override
			public void put(SnapshotVolumeVORowImpl obj, Object value)
			{
				obj.setAllocatedSpace((String) value);
			}
		},
		UsedSpace
		{
			@Override
			public Object get(SnapshotVolumeVORowImpl obj)
			{
				return obj.getUsedSpace();
			}

			@Override
			public void put(SnapshotVolumeVORowImpl obj, Object value)
			{
				obj.setUsedSpace((String) value);
			}
		},
		EmUsedSpace
		{
			@Override
			public Object get(SnapshotVolumeVORowImpl obj)
			{
				return obj.getEmUsedSpace();
			}

			@Override
			public void put(SnapshotVolumeVORowImpl obj, Object value)
			{
				obj.setEmUsedSpace((String) value);
			}
		},
		SystemGenerated
		{
			@Override
			public Object get(SnapshotVolumeVORowImpl obj)
			{
				return obj.getSystemGenerated();
			}

			@Override
			public void put(SnapshotVolumeVORowImpl obj, Object value)
			{
				obj.setSystemGenerated((String) value);
			}
		},
		LastSyncDate
		{
			@Override
			public Object get(SnapshotVolumeVORowImpl obj)
			{
				return obj.getLastSyncDate();
			}

			@Override
			public void put(SnapshotVolumeVORowImpl obj, Object value)
			{
				obj.setLastSyncDate((String) value);
			}
		},
		OtherUsedSpace
		{
			@Override
			public Object get(SnapshotVolumeVORowImpl obj)
			{
				return obj.getOtherUsedSpace();
			}

			@Override
			public void put(SnapshotVolumeVORowImpl obj, Object value)
			{
				obj.setOtherUsedSpace((String) value);
			}
		},
		StoragePool
		{
			@Override
			public Object get(SnapshotVolumeVORowImpl obj)
			{
				return obj.getStoragePool();
			}

			@Override
			public void put(SnapshotVolumeVORowImpl obj, Object value)
			{
				obj.setStoragePool((String) value);
			}
		},
		StorageSnapshot
		{
			@Override
			public Object get(SnapshotVolumeVORowImpl obj)
			{
				return obj.getStorageSnapshot();
			}

			@Override
			public void put(SnapshotVolumeVORowImpl obj, Object value)
			{
				// This attribute has no public setter, so the value is stored directly at this
				// constant's own index.
				obj.setAttributeInternal(index(), value);
			}
		};

		public abstract Object get(SnapshotVolumeVORowImpl object);

		public abstract void put(SnapshotVolumeVORowImpl object, Object value);

		/**
		 * The index is the base offset plus the ordinal. With a base of 0, StorageSnapshot at
		 * ordinal 13 gets index 13.
		 */
		public int index()
		{
			return firstIndex() + ordinal();
		}

		static public int firstIndex()
		{
			return firstIndex;
		}

		/**
		 * This is one past the last index. Here it is 0 + 14 = 14, so the valid indexes are 0
		 * through 13.
		 */
		static public int count()
		{
			return firstIndex() + staticValues().length;
		}

		/**
		 * The result of values() is cached because values() returns a new array on every call.
		 * Callers must not modify the shared array.
		 */
		static public AttributesEnum[] staticValues()
		{
			if (vals == null)
			{
				vals = AttributesEnum.values();
			}
			return vals;
		}

		private static AttributesEnum[] vals = null;
		/**
		 * Stays 0 because this row declares no attributes ahead of these constants. Every index
		 * and the range checks below depend on it.
		 */
		private static int firstIndex = 0;
	}

	private static Logger mLog = Logger.getLogger(SnapshotVolumeVORowImpl.class);

	/**
	 * This is the default constructor.
	 */
	public SnapshotVolumeVORowImpl()
	{
	}

	/**
	 * These constants are fixed at class load from the enum order. They are the indexes the
	 * getters and setters pass to the framework.
	 */
	public static final int STORAGEVOLUMENAME = AttributesEnum.StorageVolumeName.index();

	public static final int STORAGEVOLUMEID = AttributesEnum.StorageVolumeId.index();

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

	public static final int STORAGESNAPSHOT = AttributesEnum.StorageSnapshot.index();

	/**
	 * Gets the attribute value for STORAGEVOLUMENAME using the alias name StorageVolumeName.
	 * 
	 * @return the value of STORAGEVOLUMENAME
	 */
	public String getStorageVolumeName()
	{
		return (String) getAttributeInternal(STORAGEVOLUMENAME);
	}

	/**
	 * Sets <code>value</code> as the attribute value for STORAGEVOLUMENAME using the alias name StorageVolumeName.
	 * 
	 * @param value
	 *            value to set the STORAGEVOLUMENAME
	 */
	public void setStorageVolumeName(String value)
	{
		setAttributeInternal(STORAGEVOLUMENAME, value);
	}

	/**
	 * Gets the attribute value for STORAGEVOLUMEID using the alias name StorageVolumeId.
	 * 
	 * @return the value of STORAGEVOLUMEID
	 */
	public BigDecimal getStorageVolumeId()
	{
		return (BigDecimal) getAttributeInternal(STORAGEVOLUMEID);
	}

	/**
	 * Sets <code>value</code> as the attribute value for STORAGEVOLUMEID using the alias name StorageVolumeId.
	 * 
	 * @param value
	 *            value to set the STORAGEVOLUMEID
	 */
	public void setStorageVolumeId(BigDecimal value)
	{
		setAttributeInternal(STORAGEVOLUMEID, value);
	}

	/**
	 * Gets the attribute value for PARENTENTITYID using the alias name ParentEntityId.
	 * 
	 * @return the value of PARENTENTITYID
	 */
	public BigDecimal getParentEntityId()
	{
		return (BigDecimal) getAttributeInternal(PARENTENTITYID);
	}

	/**
	 * Sets <code>value</code> as the attribute value for PARENTENTITYID using the alias name ParentEntityId.
	 * 
	 * @param value
	 *            value to set the PARENTENTITYID
	 */
	public void setParentEntityId(BigDecimal value)
	{
		setAttributeInternal(PARENTENTITYID, value);
	}

	/**
	 * Gets the attribute value for STORAGETYPE using the alias name StorageType.
	 * 
	 * @return the value of STORAGETYPE
	 */
	public String getStorageType()
	{
		return (String) getAttributeInternal(STORAGETYPE);
	}

	/**
	 * Sets <code>value</code> as the attribute value for STORAGETYPE using the alias name StorageType.
	 * 
	 * @param value
	 *            value to set the STORAGETYPE
	 */
	public void setStorageType(final String value)
	{
		setAttributeInternal(STORAGETYPE, value);
	}

	/**
	 * Gets the attribute value for SIZEGB using the alias name SizeGb,
	 * formatted for the client locale.
	 * 
	 * @return the formatted value of SIZEGB
	 */

	public String getSizeGb()
	{
		String sizeGbStr = (String) getAttributeInternal(SIZEGB);
		// The stored string is formatted for the client locale on every read, so callers receive
		// display text rather than the raw number.
		return NLSUtil.formatNumber(NLSUtil.getClientLocale(),sizeGbStr, 2, 2);
	}

	/**
	 * Sets <code>value</code> as the attribute value for SIZEGB using the alias name SizeGb.
	 * 
	 * @param value
	 *            value to set the SIZEGB
	 */
	public void setSizeGb(final String value)
	{
		setAttributeInternal(SIZEGB, value);
	}

	/**
	 * Gets the attribute value for STATUS using the alias name Status,
	 * translated through the lookup strings.
	 * 
	 * @return the localized value of STATUS
	 */	
	public String getStatus()
	{
		// The stored status code is translated through the lookup strings. Callers see localized
		// text, not the stored code.
		return oracle.sysman.smf.storage.model.rb.NLSUtil.getNLSedLookupString((String) getAttributeInternal(STATUS));
	}

	/**
	 * Sets <code>value</code> as the attribute value for STATUS using the alias name Status.
	 * 
	 * @param value
	 *            value to set the STATUS
	 */
	public void setStatus(final String value)
	{
		setAttributeInternal(STATUS, value);
	}

	/**
	 * Gets the attribute value for ALLOCATEDSPACE using the alias name AllocatedSpace.
	 * 
	 * @return the value of ALLOCATEDSPACE
	 */
	public String getAllocatedSpace()
	{
		// Unlike the formatted size fields, this value is returned exactly as stored.
		return (String) getAttributeInternal(ALLOCATEDSPACE);
	}

	/**
	 * Sets <code>value</code> as the attribute value for ALLOCATEDSPACE using the alias name AllocatedSpace.
	 * 
	 * @param value
	 *            value to set the ALLOCATEDSPACE
	 */
	public void setAllocatedSpace(final String value)
	{
		setAttributeInternal(ALLOCATEDSPACE, value);
	}

	/**
	 * Gets the attribute value for USEDSPACE using the alias name UsedSpace.
	 * 
	 * @return the value of USEDSPACE
	 */
	public String getUsedSpace()
	{
		return (String) getAttributeInternal(USEDSPACE);
	}

	/**
	 * Sets <code>value</code> as the attribute value for USEDSPACE using the alias name UsedSpace.
	 * 
	 * @param value
	 *            value to set the USEDSPACE
	 */
	public void setUsedSpace(final String value)
	{
		setAttributeInternal(USEDSPACE, value);
	}

	/**
	 * Gets the attribute value for EMUSEDSPACE using the alias name EmUsedSpace,
	 * formatted for the client locale.
	 * 
	 * @return the formatted value of EMUSEDSPACE
	 */

	public String getEmUsedSpace()
	{
		String emUsedSpaceStr = (String) getAttributeInternal(EMUSEDSPACE);
		return NLSUtil.formatNumber(NLSUtil.getClientLocale(),emUsedSpaceStr, 2, 2);
	}

	/**
	 * Sets <code>value</code> as the attribute value for EMUSEDSPACE using the alias name EmUsedSpace.
	 * 
	 * @param value
	 *            value to set the EMUSEDSPACE
	 */
	public void setEmUsedSpace(final String value)
	{
		setAttributeInternal(EMUSEDSPACE, value);
	}

	/**
	 * Gets the attribute value for SYSTEMGENERATED using the alias name SystemGenerated.
	 * 
	 * @return the value of SYSTEMGENERATED
	 */
	public String getSystemGenerated()
	{
		return (String) getAttributeInternal(SYSTEMGENERATED);
	}

	/**
	 * Sets <code>value</code> as the attribute value for SYSTEMGENERATED using the alias name SystemGenerated.
	 * 
	 * @param value
	 *            value to set the SYSTEMGENERATED
	 */
	public void setSystemGenerated(final String value)
	{
		setAttributeInternal(SYSTEMGENERATED, value);
	}

	/**
	 * Gets the attribute value for LASTSYNCDATE using the alias name LastSyncDate,
	 * formatted as a date; the raw value is returned if formatting fails.
	 * 
	 * @return the value of LASTSYNCDATE
	 */
	public String getLastSyncDate()
	{
		final String lastSyncDate = (String) getAttributeInternal(LASTSYNCDATE);

		// A null date is returned as null without any formatting attempt.
		if (lastSyncDate != null)
		{
			try
			{
				// The stored value is parsed with the pattern yyyyMMddHHmmss, that is 14 digits
				// from year down to seconds.
				return StringUtilities.formatDate(lastSyncDate, "yyyyMMddHHmmss");
			}
			catch (Exception e)
			{
				// A value that can't be formatted is logged. The raw stored string is then
				// returned, so the caller still gets something to show.
				mLog.severe(e.getMessage(), e);
			}
		}
		return lastSyncDate;
	}

	/**
	 * Sets <code>value</code> as the attribute value for LASTSYNCDATE using the alias name LastSyncDate.
	 * 
	 * @param value
	 *            value to set the LASTSYNCDATE
	 */
	public void setLastSyncDate(final String value)
	{
		setAttributeInternal(LASTSYNCDATE, value);
	}

	/**
	 * Gets the attribute value for OTHERUSEDSPACE using the alias name OtherUsedSpace,
	 * formatted for the client locale; null when EMUSEDSPACE is set.
	 * 
	 * @return the formatted value of OTHERUSEDSPACE
	 */
	public String getOtherUsedSpace()
	{
		String otherUsedSpaceStr = (String) getAttributeInternal(OTHERUSEDSPACE);
		String emUsedSpaceStr = (String) getAttributeInternal(EMUSEDSPACE);
		// Whenever an EM used-space value is present, other used space is reported as null. This
		// keeps the two from both being shown for one volume.
		if (emUsedSpaceStr != null)
		{
			otherUsedSpaceStr = null;
			return otherUsedSpaceStr;
		}
		// Otherwise the value is formatted for the client locale, the same way as the other space
		// fields.
		return NLSUtil.formatNumber(NLSUtil.getClientLocale(), otherUsedSpaceStr, 2, 2);
	}

	/**
	 * Sets <code>value</code> as the attribute value for OTHERUSEDSPACE using the alias name OtherUsedSpace.
	 * 
	 * @param value
	 *            value to set the OTHERUSEDSPACE
	 */
	public void setOtherUsedSpace(final String value)
	{
		setAttributeInternal(OTHERUSEDSPACE, value);
	}

	/**
	 * Gets the attribute value for STORAGEPOOL using the alias name StoragePool.
	 * 
	 * @return the value of STORAGEPOOL
	 */
	public String getStoragePool()
	{
		return (String) getAttributeInternal(STORAGEPOOL);
	}

	/**
	 * Sets <code>value</code> as the attribute value for STORAGEPOOL using the alias name StoragePool.
	 * 
	 * @param value
	 *            value to set the STORAGEPOOL
	 */
	public void setStoragePool(final String value)
	{
		setAttributeInternal(STORAGEPOOL, value);
	}

	/**
	 * row iterator.
	 * 
	 * @return the RowIterator
	 */
	public RowIterator getStorageSnapshot()
	{
		return (RowIterator) getAttributeInternal(STORAGESNAPSHOT);
	}

	/**
	 * Gets the attribute value using the attribute index.
	 * 
	 * @return the value of the attribute
	 */
	@Override
	protected Object getAttrInvokeAccessor(final int i, final AttributeDefImpl attrDef) throws Exception
	{
		// Only indexes inside this enum's range are dispatched to the typed getters. Any other
		// index falls through to the superclass.
		if ((i >= AttributesEnum.firstIndex()) && (i < AttributesEnum.count()))
		{
			// Subtracting the base offset turns the framework index back into the enum ordinal.
			return AttributesEnum.staticValues()[i - AttributesEnum.firstIndex()].get(this);
		}
		return super.getAttrInvokeAccessor(i, attrDef);
	}

	/**
	 * Sets the attribute value using the attribute index.
	 */
	@Override
	protected void setAttrInvokeAccessor(final int i, final Object value, final AttributeDefImpl attrDef) throws Exception
	{
		// The range check mirrors the get path, so typed setters handle this class's attributes
		// and other indexes go to the superclass.
		if ((i >= AttributesEnum.firstIndex()) && (i < AttributesEnum.count()))
		{
			AttributesEnum.staticValues()[i - AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(i, value, attrDef);
	}
}
