/*
 * Row class for a view object that lists SAN storage targets. Each attribute value lives in the
 * framework's internal slot at an index taken from AttributesEnum, and the generic accessors
 * getAttrInvokeAccessor and setAttrInvokeAccessor route framework reads and writes through that
 * enum to the typed getters and setters. Several getters turn stored values into display text: a
 * fallback display name, a target type description looked up in a resource bundle, and allocated
 * space that is either formatted or shown as not applicable. Both message bundles are loaded once
 * per row, using the execution context locale.
 */
package oracle.sysman.smf.storage.model.view;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.smf.storage.model.rb.NLSUtil;

public class SANTargetVORowImpl extends EMViewRowImpl {

	/**
	 * Each constant's ordinal, offset by firstIndex, is the slot index of its attribute, so
	 * reordering the constants shifts every index constant below.
	 */
	public enum AttributesEnum {
		StorageHardwareId {
			public Object get(SANTargetVORowImpl obj)
			{
				return obj.getStorageHardwareId();
			}

			
			public void put(SANTargetVORowImpl obj, Object value)
			{
				obj.setStorageHardwareId( (BigDecimal) value);
			}
		}
		,
		VendorName {
			public Object get(SANTargetVORowImpl obj)
			{
				return obj.getVendorName();
			}

			
			public void put(SANTargetVORowImpl obj, Object value)
			{
				obj.setVendorName( (String) value);
			}
		}
		,
		TargetId {
			public Object get(SANTargetVORowImpl obj)
			{
				return obj.getTargetId();
			}

			
			public void put(SANTargetVORowImpl obj, Object value)
			{
				obj.setTargetId( (BigDecimal) value);
			}
		}
		,
		DisplayName {
			public Object get(SANTargetVORowImpl obj)
			{
				return obj.getDisplayName();
			}

			
			public void put(SANTargetVORowImpl obj, Object value)
			{
				obj.setDisplayName( (String) value);
			}
		}
		,
		Description {
			public Object get(SANTargetVORowImpl obj)
			{
				return obj.getDescription();
			}

			
			public void put(SANTargetVORowImpl obj, Object value)
			{
				obj.setDescription( (String) value);
			}
		}
		,
		TargetType {
			public Object get(SANTargetVORowImpl obj)
			{
				return obj.getTargetType();
			}

			
			public void put(SANTargetVORowImpl obj, Object value)
			{
				obj.setTargetType( (String) value);
			}
		}
		,
		TargetTypeDescription {
			public Object get(SANTargetVORowImpl obj)
			{
				return obj.getTargetTypeDescription();
			}

			
			public void put(SANTargetVORowImpl obj, Object value)
			{
				obj.setTargetTypeDescription( (String) value);
			}
		}
		,
		TargetGuid {
			public Object get(SANTargetVORowImpl obj)
			{
				return obj.getTargetGuid();
			}

			
			public void put(SANTargetVORowImpl obj, Object value)
			{
				obj.setTargetGuid( (String) value);
			}
		}
		,
		AllocatedSpace
		{
			public Object get(SANTargetVORowImpl obj)
			{
				return obj.getAllocatedSpace();
			}

			
			public void put(SANTargetVORowImpl obj, Object value)
			{
				obj.setAllocatedSpace( (String) value);
			}
		}
		,
		ChildTarget
		{
			public Object get(SANTargetVORowImpl obj)
			{
				return obj.getChildTarget();
			}

			
			// ChildTarget has no typed setter, so the value is written straight into the slot at
			// this constant's index, which is 9 because firstIndex is 0.
			public void put(SANTargetVORowImpl obj, Object value)
			{
				obj.setAttributeInternal(index(), value);
			}
			
		}
		;


		private static AttributesEnum[] vals = null;
		private static final int firstIndex = 0;

		
		public abstract Object get(SANTargetVORowImpl object);
		public abstract void put(SANTargetVORowImpl object, Object value);

		/**
		 * Example: DisplayName has ordinal 3, so its index is 0 + 3 = 3.
		 */
		public int index()
		{
			return AttributesEnum.firstIndex() + ordinal();
		}

		public static final int firstIndex()
		{
			return firstIndex;
		}

		/**
		 * Ten constants with firstIndex 0 give 10, the exclusive upper bound used by the accessor
		 * range checks.
		 */
		public static int count()
		{
			return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
		}

		/**
		 * values() returns a new array on each call, so the first result is cached in vals and
		 * reused afterwards.
		 */
		public static final AttributesEnum[] staticValues()
		{
			if (vals == null)
			{
				vals = AttributesEnum.values();
			}
			return vals;
		}
	}

	/**
	 * Resolved when the row is constructed, so a row keeps the locale that was current at that
	 * moment.
	 */
	private ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg", EMExecutionContext.getExecutionContext().getLocale());
	private ResourceBundle sdkMsgBundle = ResourceBundle.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg", EMExecutionContext.getExecutionContext().getLocale());
    public static final int STORAGEHARDWAREID = AttributesEnum.StorageHardwareId.index();
	public static final int VENDORNAME = AttributesEnum.VendorName.index();
	public static final int TARGETID = AttributesEnum.TargetId.index();
	public static final int DISPLAYNAME = AttributesEnum.DisplayName.index();
	public static final int DESCRIPTION = AttributesEnum.Description.index();
	public static final int TARGETTYPE = AttributesEnum.TargetType.index();
	public static final int TARGETTYPEDESCRIPTION = AttributesEnum.TargetTypeDescription.index();
	public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
	public static final int ALLOCATEDSPACE = AttributesEnum.AllocatedSpace.index();
	public static final int CHILDTARGET = AttributesEnum.ChildTarget.index();
	

	/**
	 * This is the default constructor (do not remove).
	 */
	public SANTargetVORowImpl() {
	}

	public java.math.BigDecimal getStorageHardwareId() {
		return (BigDecimal) getAttributeInternal(STORAGEHARDWAREID);
	}

	public void setStorageHardwareId(java.math.BigDecimal value) {
		setAttributeInternal(STORAGEHARDWAREID, value);
	}

	public java.lang.String getVendorName() {
		return (String) getAttributeInternal(VENDORNAME);
	}

	public void setVendorName(java.lang.String value) {
		setAttributeInternal(VENDORNAME, value);
	}

	public java.math.BigDecimal getTargetId() {
		return (BigDecimal) getAttributeInternal(TARGETID);
	}

	public void setTargetId(java.math.BigDecimal value) {
		setAttributeInternal(TARGETID, value);
	}

	public java.lang.String getDisplayName() {
		String displayName = (String) getAttributeInternal(DISPLAYNAME);
		// A null name is replaced by the localized TARGET_UNKNOWN text, so callers never get null
		// from this getter.
		if(displayName == null)
		{
			displayName = msgBundle.getString("TARGET_UNKNOWN");
		}
		return displayName;
	}

	public void setDisplayName(java.lang.String value) {
		setAttributeInternal(DISPLAYNAME, value);
	}

	public java.lang.String getDescription() {
		return (String) getAttributeInternal(DESCRIPTION);
	}

	public void setDescription(java.lang.String value) {
		setAttributeInternal(DESCRIPTION, value);
	}

	public java.lang.String getTargetType() {
		return (String) getAttributeInternal(TARGETTYPE);
	}

	public void setTargetType(java.lang.String value) {
		setAttributeInternal(TARGETTYPE, value);
	}

	/**
	 * The stored value has the form "bundle:key"; the key is looked up in that bundle.
	 */
	public java.lang.String getTargetTypeDescription() {
		String targetTypeDesc = (String) getAttributeInternal(TARGETTYPEDESCRIPTION);
		// A null value, or one exactly equal to ".Msg:", yields null. Any other value must contain
		// a colon; the part before it names the bundle and the part after it is the key.
		if ((targetTypeDesc != null) && (!targetTypeDesc.equals(".Msg:"))) {
			String[] nlsCode = targetTypeDesc.split(":");
			// The bundle is loaded on every call, using the execution context locale rather than
			// the cached bundles.
			ResourceBundle resourceBundle = ResourceBundle.getBundle(nlsCode[0], EMExecutionContext.getExecutionContext().getLocale());
			String nlsString = NLSUtil.getNLSedString(nlsCode[1], resourceBundle);
			return nlsString;
		}
		return null;
	}

	public void setTargetTypeDescription(java.lang.String value) {
		setAttributeInternal(TARGETTYPEDESCRIPTION, value);
	}

	public java.lang.String getTargetGuid() {
		return (String) getAttributeInternal(TARGETGUID);
	}

	public void setTargetGuid(java.lang.String value) {
		setAttributeInternal(TARGETGUID, value);
	}

	public String getAllocatedSpace() {
		String allocatedSpace = (String) getAttributeInternal(ALLOCATEDSPACE);
		// The stored string must parse as a number. Any value equal to zero, such as "0" or
		// "0.00", returns the short not-applicable text instead of a number.
		if(Double.parseDouble(allocatedSpace) == 0){
			return sdkMsgBundle.getString("NOT_APPLICABLE_SHORT");
		}
		// Nonzero values are formatted for the client locale, passing 2 and 2 as the digit
		// arguments.
		return oracle.sysman.emSDK.util.jdk.NLSUtil.formatNumber(oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale(),
				allocatedSpace, 2, 2);
	}
	
	public void setAllocatedSpace(String value) {
		setAttributeInternal(ALLOCATEDSPACE, value);
	}
	
	public RowIterator getChildTarget() {
		return (RowIterator)getAttributeInternal(CHILDTARGET);
	}

	/**
	 * getAttrInvokeAccessor: reads attributes listed in AttributesEnum through
	 * their getters; any other index is handled by the superclass.
	 */
	protected Object getAttrInvokeAccessor(int index,
			AttributeDefImpl attrDef) throws Exception {
		// Indices 0 through 9 map to staticValues()[index - 0]. For example, 3 reaches
		// getDisplayName, so framework reads also get its fallback. Index 10 and above go to the
		// superclass.
		if ((index >= AttributesEnum.firstIndex()) &&
				(index < AttributesEnum.count())) {
			return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
		} else {
			return super.getAttrInvokeAccessor(index, attrDef);
		}
	}

	/**
	 * setAttrInvokeAccessor: writes attributes listed in AttributesEnum through
	 * their setters; any other index is handled by the superclass.
	 */
	protected void setAttrInvokeAccessor(int index, Object value,
			AttributeDefImpl attrDef) throws Exception {
		// The same range check as in getAttrInvokeAccessor. A matched index calls put, which casts
		// the value to the attribute's type, so a value of the wrong type fails with a
		// ClassCastException.
		if ((index >= AttributesEnum.firstIndex()) &&
				(index < AttributesEnum.count())) {
			AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
		} else {
			super.setAttrInvokeAccessor(index, value, attrDef);
		}
	}

	
}
