package oracle.sysman.smf.storage.model.view;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.smf.storage.model.rb.NLSUtil;

@SuppressWarnings("serial")
public class SnapshotTargetVORowImpl extends EMViewRowImpl
{

	/**
	 * Each constant's ordinal is its attribute position in the view definition. Reordering,
	 * inserting or removing a constant shifts every index after it and breaks the mapping.
	 */
	static public enum AttributesEnum
	{
		SnapshotGroupId
		{
			@Override
			public Object get(final SnapshotTargetVORowImpl obj)
			{
				// Reads go through the typed getter, so any formatting or fallback in that getter
				// also applies to index-based reads.
				return obj.getSnapshotGroupId();
			}

			@Override
			public void put(final SnapshotTargetVORowImpl obj, final Object value)
			{
				obj.setSnapshotGroupId((BigDecimal) value);
			}
		},
		SnapshotGroupType
		{
			@Override
			public Object get(final SnapshotTargetVORowImpl obj)
			{
				return obj.getSnapshotGroupType();
			}

			@Override
			public void put(final SnapshotTargetVORowImpl obj, final Object value)
			{
				obj.setSnapshotGroupType((String) value);
			}
		},
		TargetId
		{
			@Override
			public Object get(final SnapshotTargetVORowImpl obj)
			{
				return obj.getTargetId();
			}

			@Override
			public void put(final SnapshotTargetVORowImpl obj, final Object value)
			{
				obj.setTargetId((BigDecimal) value);
			}
		},
		DisplayName
		{
			@Override
			public Object get(final SnapshotTargetVORowImpl obj)
			{
				return obj.getDisplayName();
			}

			@Override
			public void put(final SnapshotTargetVORowImpl obj, final Object value)
			{
				obj.setDisplayName((String) value);
			}
		},
		Description
		{
			@Override
			public Object get(final SnapshotTargetVORowImpl obj)
			{
				return obj.getDescription();
			}

			@Override
			public void put(final SnapshotTargetVORowImpl obj, final Object value)
			{
				obj.setDescription((String) value);
			}
		},
		TargetType
		{
			@Override
			public Object get(final SnapshotTargetVORowImpl obj)
			{
				return obj.getTargetType();
			}

			@Override
			public void put(final SnapshotTargetVORowImpl obj, final Object value)
			{
				obj.setTargetType((String) value);
			}
		},
		TargetTypeDescription
		{
			@Override
			public Object get(final SnapshotTargetVORowImpl obj)
			{
				return obj.getTargetTypeDescription();
			}

			@Override
			public void put(final SnapshotTargetVORowImpl obj, final Object value)
			{
				obj.setTargetTypeDescription((String) value);
			}
		},
		TargetGuid
		{
			@Override
			public Object get(final SnapshotTargetVORowImpl obj)
			{
				return obj.getTargetGuid();
			}

			@Override
			public void put(final SnapshotTargetVORowImpl obj, final Object value)
			{
				obj.setTargetGuid((String) value);
			}
		},
		AllocatedSpace
		{
			@Override
			public Object get(final SnapshotTargetVORowImpl obj)
			{
				return obj.getAllocatedSpace();
			}

			@Override
			public void put(final SnapshotTargetVORowImpl obj, final Object value)
			{
				obj.setAllocatedSpace((String) value);
			}
		},
		StorageHardwareId
		{
			@Override
			public Object get(final SnapshotTargetVORowImpl obj)
			{
				return obj.getStorageHardwareId();
			}

			@Override
			public void put(final SnapshotTargetVORowImpl obj, final Object value)
			{
				obj.setStorageHardwareId((BigDecimal) value);
			}
		},
		SnapshotGroup
		{
			@Override
			public Object get(final SnapshotTargetVORowImpl obj)
			{
				return obj.getSnapshotGroup();
			}

			@Override
			public void put(final SnapshotTargetVORowImpl obj, final Object value)
			{
				// This attribute has no public setter, so the value is stored directly at this
				// constant's own index.
				obj.setAttributeInternal(index(), value);
			}
		};

		public abstract Object get(SnapshotTargetVORowImpl obj);

		public abstract void put(SnapshotTargetVORowImpl obj, Object val);

		/**
		 * The index is the base offset plus the ordinal. With a base of 0, SnapshotGroup at
		 * ordinal 10 gets index 10.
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
		 * This is one past the last index. Here it is 0 + 11 = 11, so the valid indexes are 0
		 * through 10.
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
	/**
	 * The bundle is resolved once per row, using the locale of the execution context at
	 * construction. An execution context must therefore exist whenever a row is created.
	 */
	private ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg",EMExecutionContext.getExecutionContext().getLocale());

	/**
	 * This is the default constructor.
	 */
	public SnapshotTargetVORowImpl()
	{
	}

	/**
	 * These constants are fixed at class load from the enum order. They are the indexes the
	 * getters and setters pass to the framework.
	 */
	public static final int SNAPSHOTGROUPID = AttributesEnum.SnapshotGroupId.index();

	public static final int SNAPSHOTGROUPTYPE = AttributesEnum.SnapshotGroupType.index();

	public static final int TARGETID = AttributesEnum.TargetId.index();

	public static final int DISPLAYNAME = AttributesEnum.DisplayName.index();

	public static final int DESCRIPTION = AttributesEnum.Description.index();

	public static final int TARGETTYPE = AttributesEnum.TargetType.index();

	public static final int TARGETTYPEDESCRIPTION = AttributesEnum.TargetTypeDescription.index();

	public static final int TARGETGUID = AttributesEnum.TargetGuid.index();

	public static final int ALLOCATEDSPACE = AttributesEnum.AllocatedSpace.index();

	public static final int STORAGEHARDWAREID = AttributesEnum.StorageHardwareId.index();

	public static final int SNAPSHOTGROUP = AttributesEnum.SnapshotGroup.index();

	/**
	 * Gets the attribute value for SNAPSHOTGROUPID using the alias name SnapshotGroupId.
	 * 
	 * @return the value of SNAPSHOTGROUPID
	 */
	public BigDecimal getSnapshotGroupId()
	{
		return (BigDecimal) getAttributeInternal(SNAPSHOTGROUPID);
	}

	/**
	 * Sets <code>value</code> as the attribute value for SNAPSHOTGROUPID using the alias name SnapshotGroupId.
	 * 
	 * @param value
	 *            value to set the SNAPSHOTGROUPID
	 */
	public void setSnapshotGroupId(final BigDecimal value)
	{
		setAttributeInternal(SNAPSHOTGROUPID, value);
	}

	/**
	 * Gets the attribute value for SNAPSHOTGROUPTYPE using the alias name SnapshotGroupType.
	 * 
	 * @return the value of SNAPSHOTGROUPTYPE
	 */
	public String getSnapshotGroupType()
	{
		return (String) getAttributeInternal(SNAPSHOTGROUPTYPE);
	}

	/**
	 * Sets <code>value</code> as the attribute value for SNAPSHOTGROUPTYPE using the alias name SnapshotGroupType.
	 * 
	 * @param value
	 *            value to set the SNAPSHOTGROUPTYPE
	 */
	public void setSnapshotGroupType(final String value)
	{
		setAttributeInternal(SNAPSHOTGROUPTYPE, value);
	}

	/**
	 * Gets the attribute value for TARGETID using the alias name TargetId.
	 * 
	 * @return the value of TARGETID
	 */
	public BigDecimal getTargetId()
	{
		return (BigDecimal) getAttributeInternal(TARGETID);
	}

	/**
	 * Sets <code>value</code> as the attribute value for TARGETID using the alias name TargetId.
	 * 
	 * @param value
	 *            value to set the TARGETID
	 */
	public void setTargetId(final BigDecimal value)
	{
		setAttributeInternal(TARGETID, value);
	}

	/**
	 * Gets the attribute value for DISPLAYNAME using the alias name DisplayName,
	 * falling back to the localized "unknown target" text when it is null.
	 * 
	 * @return the value of DISPLAYNAME
	 */
	public String getDisplayName()
	{
		String displayName = (String) getAttributeInternal(DISPLAYNAME);
		// A missing display name is shown as the localized TARGET_UNKNOWN text instead of null. A
		// caller can't tell a real null from this fallback.
		if(displayName == null)
		{
			displayName = msgBundle.getString("TARGET_UNKNOWN");
		}
		return displayName;
	}

	/**
	 * Sets <code>value</code> as the attribute value for DISPLAYNAME using the alias name DisplayName.
	 * 
	 * @param value
	 *            value to set the DISPLAYNAME
	 */
	public void setDisplayName(final String value)
	{
		setAttributeInternal(DISPLAYNAME, value);
	}

	/**
	 * Gets the attribute value for DESCRIPTION using the alias name Description.
	 * 
	 * @return the value of DESCRIPTION
	 */
	public String getDescription()
	{
		return (String) getAttributeInternal(DESCRIPTION);
	}

	/**
	 * Sets <code>value</code> as the attribute value for DESCRIPTION using the alias name Description.
	 * 
	 * @param value
	 *            value to set the DESCRIPTION
	 */
	public void setDescription(final String value)
	{
		setAttributeInternal(DESCRIPTION, value);
	}

	/**
	 * Gets the attribute value for TARGETTYPE using the alias name TargetType.
	 * 
	 * @return the value of TARGETTYPE
	 */
	public String getTargetType()
	{
		return (String) getAttributeInternal(TARGETTYPE);
	}

	/**
	 * Sets <code>value</code> as the attribute value for TARGETTYPE using the alias name TargetType.
	 * 
	 * @param value
	 *            value to set the TARGETTYPE
	 */
	public void setTargetType(final String value)
	{
		setAttributeInternal(TARGETTYPE, value);
	}

	/**
	 * Resolves the stored "bundle:key" pair into the localized target type description.
	 * 
	 * @return the localized description, or null if none is stored
	 */
	public String getTargetTypeDescription()
	{
		String targetTypeDesc = (String) getAttributeInternal(TARGETTYPEDESCRIPTION);
		// The stored value must look like "bundleName:key". The exact value ".Msg:" is treated as
		// no description and yields null.
		if(targetTypeDesc != null  && !targetTypeDesc.equals(".Msg:"))
		{
			// For a value such as "a.b.Msg:KEY", element 0 is the bundle name "a.b.Msg" and
			// element 1 is the key "KEY". A value without a colon has no element 1, so the lookup
			// fails.
			String[] nlsCode = targetTypeDesc.split(":");
			// The bundle is loaded on each call for the current execution-context locale, not the
			// locale cached in msgBundle.
			ResourceBundle resourceBundle = ResourceBundle.getBundle(nlsCode[0], EMExecutionContext.getExecutionContext().getLocale());
			return NLSUtil.getNLSedString (nlsCode[1], resourceBundle);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Sets <code>value</code> as the attribute value for TARGETTYPEDESCRIPTION using the alias name TargetTypeDescription.
	 * 
	 * @param value
	 *            value to set the TARGETTYPEDESCRIPTION
	 */
	public void setTargetTypeDescription(final String value)
	{
		setAttributeInternal(TARGETTYPEDESCRIPTION, value);
	}

	/**
	 * Gets the attribute value for TARGETGUID using the alias name TargetGuid.
	 * 
	 * @return the value of TARGETGUID
	 */
	public String getTargetGuid()
	{
		return (String) getAttributeInternal(TARGETGUID);
	}

	/**
	 * Sets <code>value</code> as the attribute value for TARGETGUID using the alias name TargetGuid.
	 * 
	 * @param value
	 *            value to set the TARGETGUID
	 */
	public void setTargetGuid(final String value)
	{
		setAttributeInternal(TARGETGUID, value);
	}

	/**
	 * Gets the attribute value for ALLOCATEDSPACE using the alias name AllocatedSpace,
	 * formatted for the client locale.
	 * 
	 * @return the formatted value of ALLOCATEDSPACE
	 */
	public String getAllocatedSpace()
	{
       String allocatedSpace = (String)getAttributeInternal(ALLOCATEDSPACE);
	   // The raw string is formatted for the client locale on every read. Callers receive display
	   // text, not the stored number.
	   return oracle.sysman.emSDK.util.jdk.NLSUtil.formatNumber(oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale(), allocatedSpace, 2, 2); 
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
	 * Gets the attribute value for STORAGEHARDWAREID using the alias name StorageHardwareId.
	 * 
	 * @return the value of STORAGEHARDWAREID
	 */
	public BigDecimal getStorageHardwareId()
	{
		return (BigDecimal) getAttributeInternal(STORAGEHARDWAREID);
	}

	/**
	 * Sets <code>value</code> as the attribute value for STORAGEHARDWAREID using the alias name StorageHardwareId.
	 * 
	 * @param value
	 *            value to set the STORAGEHARDWAREID
	 */
	public void setStorageHardwareId(final BigDecimal value)
	{
		setAttributeInternal(STORAGEHARDWAREID, value);
	}

	/**
	 * row iterator.
	 * 
	 * @return the RowIterator
	 */
	public RowIterator getSnapshotGroup()
	{
		return (RowIterator) getAttributeInternal(SNAPSHOTGROUP);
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
