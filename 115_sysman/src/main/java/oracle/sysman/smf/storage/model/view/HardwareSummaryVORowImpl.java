package oracle.sysman.smf.storage.model.view;

import java.math.BigDecimal;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Row of the hardware summary view: each attribute is reached by an index that equals its position
 * in AttributesEnum, and the space attributes come back as strings formatted for the client
 * locale.
 */
public class HardwareSummaryVORowImpl extends EMViewRowImpl {

	/**
	 * The order of these constants fixes the attribute indexes (index = firstIndex + ordinal), so
	 * it must match the attribute order of the view definition; inserting or moving a constant
	 * shifts every later index.
	 */
	public enum AttributesEnum {
		StorageHardwareId {


			public Object get(HardwareSummaryVORowImpl obj) {
				return obj.getStorageHardwareId();

			}


			public void put(HardwareSummaryVORowImpl obj, Object value) {
				obj.setStorageHardwareId((oracle.jbo.domain.Number) value);

			}

		}
		,
		VendorName {


			public Object get(HardwareSummaryVORowImpl obj) {
				return obj.getVendorName();

			}


			public void put(HardwareSummaryVORowImpl obj, Object value) {
				obj.setVendorName((String) value);

			}

		}
		,
		ProjectCount {


			public Object get(HardwareSummaryVORowImpl obj) {
				return obj.getProjectCount();

			}


			public void put(HardwareSummaryVORowImpl obj, Object value) {
				obj.setProjectCount((BigDecimal) value);

			}

		}
		,
		VolumeCount {


			public Object get(HardwareSummaryVORowImpl obj) {
				return obj.getVolumeCount();

			}


			public void put(HardwareSummaryVORowImpl obj, Object value) {
				obj.setVolumeCount((BigDecimal) value);

			}

		}
		,
		SnapshotCount {


			public Object get(HardwareSummaryVORowImpl obj) {
				return obj.getSnapshotCount();

			}


			public void put(HardwareSummaryVORowImpl obj, Object value) {
				obj.setSnapshotCount((BigDecimal) value);

			}

		}
		,
		CloneCount {


			public Object get(HardwareSummaryVORowImpl obj) {
				return obj.getCloneCount();

			}


			public void put(HardwareSummaryVORowImpl obj, Object value) {
				obj.setCloneCount((BigDecimal) value);

			}

		}
		,
		TotalSpace {


			public Object get(HardwareSummaryVORowImpl obj) {
				
				return obj.getTotalSpace();

			}


			public void put(HardwareSummaryVORowImpl obj, Object value) {
				obj.setTotalSpace((String) value);

			}

		}
		,
		AvailableSpace {


			public Object get(HardwareSummaryVORowImpl obj) {

				return obj.getAvailableSpace();

			}


			public void put(HardwareSummaryVORowImpl obj, Object value) {
				obj.setAvailableSpace((String) value);

			}

		}
		,
		CloneAllocated {


			public Object get(HardwareSummaryVORowImpl obj) {

				return obj.getCloneAllocated();

			}


			public void put(HardwareSummaryVORowImpl obj, Object value) {
				obj.setCloneAllocated((String) value);

			}

		}
		,
		CloneVirtual {


			public Object get(HardwareSummaryVORowImpl obj) {

				return obj.getCloneVirtual();

			}


			public void put(HardwareSummaryVORowImpl obj, Object value) {
				obj.setCloneVirtual((String) value);

			}

		}
		,
		UsedSpace {


			public Object get(HardwareSummaryVORowImpl obj) {

				return obj.getUsedSpace();

			}


			public void put(HardwareSummaryVORowImpl obj, Object value) {
				obj.setUsedSpace((String) value);

			}

		}
		,
		Model {


			public Object get(HardwareSummaryVORowImpl obj) {
				return obj.getModel();

			}


			public void put(HardwareSummaryVORowImpl obj, Object value) {
				obj.setModel((String) value);

			}

		}
		;


/**
 * Filled lazily on first use by staticValues(), so values() builds its array copy only once.
 */
private static AttributesEnum[] vals = null;
/**
 * Zero because this row class declares all of its attributes here; with firstIndex 0, Model has
 * index 11 and count() is 12.
 */
private static int firstIndex = 0;

public abstract Object get(HardwareSummaryVORowImpl object);
public abstract void put(HardwareSummaryVORowImpl object, Object value);

public int index() { return firstIndex() + ordinal(); }
public static int firstIndex() { return firstIndex; }
/**
 * One past the last index this enum handles, used as the exclusive upper bound in the accessor
 * dispatch.
 */
public static int count() { return firstIndex() + AttributesEnum.staticValues().length; }
public static AttributesEnum[] staticValues() {
// Without synchronization two threads may each build the array on first use; both get equal
// contents, so the result is the same.
if (vals == null) {
vals = AttributesEnum.values();
}
return vals;
}
}
/**
 * Declared here but not used by any of the methods in this class.
 */
private static Logger mLog = Logger.getLogger(HardwareSummaryVORowImpl.class);	
	/**
	 * These constants are read once at class load; they stay correct only while the enum order
	 * above is unchanged.
	 */
	public static final int STORAGEHARDWAREID = AttributesEnum.StorageHardwareId.index();
	public static final int VENDORNAME = AttributesEnum.VendorName.index();
	public static final int PROJECTCOUNT = AttributesEnum.ProjectCount.index();
	public static final int VOLUMECOUNT = AttributesEnum.VolumeCount.index();
	public static final int SNAPSHOTCOUNT = AttributesEnum.SnapshotCount.index();
	public static final int CLONECOUNT = AttributesEnum.CloneCount.index();
	public static final int TOTALSPACE = AttributesEnum.TotalSpace.index();
	public static final int AVAILABLESPACE = AttributesEnum.AvailableSpace.index();
	public static final int CLONEALLOCATED = AttributesEnum.CloneAllocated.index();
	public static final int CLONEVIRTUAL = AttributesEnum.CloneVirtual.index();
	public static final int USEDSPACE = AttributesEnum.UsedSpace.index();
	public static final int MODEL = AttributesEnum.Model.index();

	/**
	 * This is the default constructor (do not remove)
	 */
	public HardwareSummaryVORowImpl() {
	}

	/**
	 * Gets the attribute value for StorageHardwareId using the alias name StorageHardwareId
	 */
	public oracle.jbo.domain.Number getStorageHardwareId() {
		return (oracle.jbo.domain.Number) getAttributeInternal(STORAGEHARDWAREID);
	}

	/**
	 * Sets <code>value</code> as attribute value for StorageHardwareId using the alias name StorageHardwareId
	 */
	public void setStorageHardwareId(oracle.jbo.domain.Number value) {
		setAttributeInternal(STORAGEHARDWAREID, value);
	}

	/**
	 * Gets the attribute value for VendorName using the alias name VendorName
	 */
	public java.lang.String getVendorName() {
		return (String) getAttributeInternal(VENDORNAME);
	}

	/**
	 * Sets <code>value</code> as attribute value for VendorName using the alias name VendorName
	 */
	public void setVendorName(java.lang.String value) {
		setAttributeInternal(VENDORNAME, value);
	}

	/**
	 * Gets the attribute value for ProjectCount using the alias name ProjectCount
	 */
	public java.math.BigDecimal getProjectCount() {
		return (BigDecimal) getAttributeInternal(PROJECTCOUNT);
	}

	/**
	 * Sets <code>value</code> as attribute value for ProjectCount using the alias name ProjectCount
	 */
	public void setProjectCount(java.math.BigDecimal value) {
		setAttributeInternal(PROJECTCOUNT, value);
	}

	/**
	 * Gets the attribute value for VolumeCount using the alias name VolumeCount
	 */
	public java.math.BigDecimal getVolumeCount() {
		return (BigDecimal) getAttributeInternal(VOLUMECOUNT);
	}

	/**
	 * Sets <code>value</code> as attribute value for VolumeCount using the alias name VolumeCount
	 */
	public void setVolumeCount(java.math.BigDecimal value) {
		setAttributeInternal(VOLUMECOUNT, value);
	}

	/**
	 * Gets the attribute value for SnapshotCount using the alias name SnapshotCount
	 */
	public java.math.BigDecimal getSnapshotCount() {
		return (BigDecimal) getAttributeInternal(SNAPSHOTCOUNT);
	}

	/**
	 * Sets <code>value</code> as attribute value for SnapshotCount using the alias name SnapshotCount
	 */
	public void setSnapshotCount(java.math.BigDecimal value) {
		setAttributeInternal(SNAPSHOTCOUNT, value);
	}

	/**
	 * Gets the attribute value for CloneCount using the alias name CloneCount
	 */
	public java.math.BigDecimal getCloneCount() {
		return (BigDecimal) getAttributeInternal(CLONECOUNT);
	}

	/**
	 * Sets <code>value</code> as attribute value for CloneCount using the alias name CloneCount
	 */
	public void setCloneCount(java.math.BigDecimal value) {
		setAttributeInternal(CLONECOUNT, value);
	}

	/**
	 * Gets the attribute value for TotalSpace, formatted with two decimals for the client locale
	 */
	public String getTotalSpace() {
		// The stored value is a numeric string, and it is formatted with exactly two fraction
		// digits; for example "1234.5" comes out as "1,234.50" in an English locale.
		String totalSpace = (String) getAttributeInternal(TOTALSPACE);		
		return NLSUtil.formatNumber(NLSUtil.getClientLocale(), totalSpace, 2, 2);
	}

	/**
	 * Sets <code>value</code> as attribute value for TotalSpace using the alias name TotalSpace
	 */
	public void setTotalSpace(String value) {
		setAttributeInternal(TOTALSPACE, value);
	}

	/**
	 * Gets the attribute value for AvailableSpace, formatted with two decimals for the client locale
	 */
	public String getAvailableSpace() {
		String availableSpace = (String) getAttributeInternal(AVAILABLESPACE);
		return NLSUtil.formatNumber(NLSUtil.getClientLocale(), availableSpace, 2, 2);
	}

	/**
	 * Sets <code>value</code> as attribute value for AvailableSpace using the alias name AvailableSpace
	 */
	public void setAvailableSpace(String value) {
		setAttributeInternal(AVAILABLESPACE, value);
	}

	/**
	 * Gets the attribute value for CloneAllocated, formatted with two decimals for the client locale
	 */
	public String getCloneAllocated() {
		String cloneAllocated = (String) getAttributeInternal(CLONEALLOCATED);
		return NLSUtil.formatNumber(NLSUtil.getClientLocale(), cloneAllocated, 2, 2);
	}

	/**
	 * Sets <code>value</code> as attribute value for CloneAllocated using the alias name CloneAllocated
	 */
	public void setCloneAllocated(String value) {
		setAttributeInternal(CLONEALLOCATED, value);
	}

	/**
	 * Gets the attribute value for CloneVirtual, formatted with two decimals for the client locale
	 */
	public String getCloneVirtual() {
		String cloneVirtual = (String) getAttributeInternal(CLONEVIRTUAL);
		return NLSUtil.formatNumber(NLSUtil.getClientLocale(), cloneVirtual, 2, 2);
	}

	/**
	 * Sets <code>value</code> as attribute value for CloneVirtual using the alias name CloneVirtual
	 */
	public void setCloneVirtual(String value) {
		setAttributeInternal(CLONEVIRTUAL, value);
	}

	/**
	 * Gets the attribute value for UsedSpace, formatted with two decimals for the client locale
	 */
	public String getUsedSpace() {
		String usedSpace = (String) getAttributeInternal(USEDSPACE);
		return NLSUtil.formatNumber(NLSUtil.getClientLocale(), usedSpace, 2, 2);
	}

	/**
	 * Sets <code>value</code> as attribute value for UsedSpace using the alias name UsedSpace
	 */
	public void setUsedSpace(String value) {
		setAttributeInternal(USEDSPACE, value);
	}

	public String getModel() {
		return (String) getAttributeInternal(MODEL);
	}
	
	public void setModel(String value) {
		setAttributeInternal(MODEL, value);
	}

	/**
	 * getAttrInvokeAccessor: reads attributes listed in AttributesEnum through
	 * their getters; any other index is handled by the superclass.
	 */
	protected java.lang.Object getAttrInvokeAccessor(
			int index, oracle.jbo.server.AttributeDefImpl attrDef)
			throws java.lang.Exception {
		// Indexes from 0 through 11 go to the matching enum constant; anything outside that range
		// falls through to the superclass.
		if ((index >= AttributesEnum.firstIndex())
				&& (index < AttributesEnum.count())) {
			// Subtracting firstIndex turns the attribute index into an array position; it is a
			// no-op while firstIndex is 0, but it keeps the lookup right if that offset ever
			// changes.
			return AttributesEnum.staticValues()[index
					- AttributesEnum.firstIndex()].get(this);
		} else {	
			return super.getAttrInvokeAccessor(index, attrDef);
		}
	}

	/**
	 * setAttrInvokeAccessor: writes attributes listed in AttributesEnum through
	 * their setters; any other index is handled by the superclass.
	 */
	protected void setAttrInvokeAccessor(int index, java.lang.Object value,
			oracle.jbo.server.AttributeDefImpl attrDef) throws java.lang.Exception {
		if ((index >= AttributesEnum.firstIndex())
				&& (index < AttributesEnum.count())) {
			// The write goes through the typed setter, so a value of the wrong class fails here
			// with ClassCastException.
			AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()]
					.put(this, value);
			return;
		} else {
			super.setAttrInvokeAccessor(index, value, attrDef);
			return;
		}
	}
}
