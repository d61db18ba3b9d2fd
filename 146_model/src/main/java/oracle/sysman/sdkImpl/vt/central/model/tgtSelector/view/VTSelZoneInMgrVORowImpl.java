package oracle.sysman.sdkImpl.vt.central.model.tgtSelector.view;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.vt.central.model.VTTarget;
import oracle.sysman.sdkImpl.vt.central.model.tgtSelector.util.TargetSelectorModelUtil;

/**
 * Row of a target that holds server pools, servers and guests, exposed as a VTTarget for the
 * selector tree. Its children come only from the VTSelVSPInZone accessor.
 */
public class VTSelZoneInMgrVORowImpl extends EMViewRowImpl implements VTTarget {

	private List<VTTarget> children;
	
	private static List<String> availableChildType;
	
	/**
	 * Built lazily and shared by every row of this class. It lists pool, server and guest, so a
	 * leaf of any of these types keeps the path through this row. The fill is synchronized.
	 */
	private static synchronized List<String> getAvailableChildType(){
		if(availableChildType == null){
			availableChildType = new ArrayList<String>();
			availableChildType.add("oracle_vm_server_pool");
			availableChildType.add("oracle_vm_server");
			availableChildType.add("oracle_vm_guest");
		}
		return availableChildType;
	}
	
	/**
	 * True only when the type is in the list above. A null or unlisted type returns false.
	 */
	public Boolean isContainTargetType(String targetType){
		Boolean result = true;
		
		if( getAvailableChildType().indexOf(targetType) == -1 ){
			result = false;
		}
		
		return result;
	}
	
	/**
	 * A child is kept when it is the leaf type or reports that it can hold it. The leaf type is
	 * handed down so the next level filters the same way. A child with a null TargetType throws at
	 * equals.
	 */
	private void addChild(VTTarget target) {
		if (target.getTargetType().equals(this.leafTargetType)
				|| target.isContainTargetType(this.leafTargetType)) {
			target.setLeafTargetType(leafTargetType);
			children.add(target);
		}
	}
	/**
	 * Creates a fresh list on every call, from pool rows only, in iterator order. A null accessor
	 * yields an empty list.
	 */
	public List<VTTarget> getChildTarget(){
		children = new ArrayList<VTTarget>();
		RowIterator vspIter = this.getVTSelVSPInZone();
		if (vspIter != null) {
			while (vspIter.hasNext()) {
				// Every accessor row must implement VTTarget, or the cast throws
				// ClassCastException.
				addChild((VTTarget) vspIter.next());
			}
		}
		return children;
	}
	
	/**
	 * AttributesEnum: enum for identifying attributes and accessors.
	 */
	public enum AttributesEnum {
		TargetGuid {
			public Object get(VTSelZoneInMgrVORowImpl obj) {
				return obj.getTargetGuid();
			}

			public void put(VTSelZoneInMgrVORowImpl obj, Object value) {
				obj.setTargetGuid((String)value);
			}
		}
		,
		TargetName {
			public Object get(VTSelZoneInMgrVORowImpl obj) {
				return obj.getTargetName();
			}

			public void put(VTSelZoneInMgrVORowImpl obj, Object value) {
				obj.setTargetName((String)value);
			}
		}
		,
		TargetType {
			public Object get(VTSelZoneInMgrVORowImpl obj) {
				return obj.getTargetType();
			}

			public void put(VTSelZoneInMgrVORowImpl obj, Object value) {
				obj.setTargetType((String)value);
			}
		}
		,
		TargetStatus {
			public Object get(VTSelZoneInMgrVORowImpl obj) {
				return obj.getTargetStatus();
			}

			public void put(VTSelZoneInMgrVORowImpl obj, Object value) {
				obj.setTargetStatus((String)value);
			}
		}
		,
		ParentTargetGuid {
			public Object get(VTSelZoneInMgrVORowImpl obj) {
				return obj.getParentTargetGuid();
			}

			public void put(VTSelZoneInMgrVORowImpl obj, Object value) {
				obj.setParentTargetGuid((String)value);
			}
		}
		,
		ParentTargetName {
			public Object get(VTSelZoneInMgrVORowImpl obj) {
				return obj.getParentTargetName();
			}

			public void put(VTSelZoneInMgrVORowImpl obj, Object value) {
				obj.setParentTargetName((String)value);
			}
		}
		,
		ParentTargetType {
			public Object get(VTSelZoneInMgrVORowImpl obj) {
				return obj.getParentTargetType();
			}

			public void put(VTSelZoneInMgrVORowImpl obj, Object value) {
				obj.setParentTargetType((String)value);
			}
		}
		,
		Selected {
			public Object get(VTSelZoneInMgrVORowImpl obj) {
				return obj.getSelected();
			}

			public void put(VTSelZoneInMgrVORowImpl obj, Object value) {
				obj.setSelected((Boolean)value);
			}
		}
		,
		TargetTypeNLSStr {
			public Object get(VTSelZoneInMgrVORowImpl obj) {
				return obj.getTargetTypeNLSStr();
			}

			public void put(VTSelZoneInMgrVORowImpl obj, Object value) {
				obj.setTargetTypeNLSStr((String)value);
			}
		}
		,
		/**
		 * A view accessor attribute. Put stores the raw value because there is no typed setter.
		 */
		VTSelVSPInZone {
			public Object get(VTSelZoneInMgrVORowImpl obj) {
				return obj.getVTSelVSPInZone();
			}

			public void put(VTSelZoneInMgrVORowImpl obj, Object value) {
				obj.setAttributeInternal(index(), value);
			}
		}
		;
		/**
		 * Cached copy of values(), since each values() call returns a new array.
		 */
		private static AttributesEnum[] vals = null;
		private static int firstIndex = 0;

		public abstract Object get(VTSelZoneInMgrVORowImpl object);

		public abstract void put(VTSelZoneInMgrVORowImpl object, Object value);

		/**
		 * Index equals firstIndex plus ordinal, so the constant order must follow the view
		 * definition's attribute order. Here TargetGuid is 0 and VTSelVSPInZone is 9.
		 */
		public int index() {
			return AttributesEnum.firstIndex() + ordinal();
		}

		public static int firstIndex() {
			return firstIndex;
		}

		/**
		 * Exclusive upper bound. With firstIndex 0 and 10 constants, it handles indexes 0 to 9.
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

	public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
	public static final int TARGETNAME = AttributesEnum.TargetName.index();
	public static final int TARGETTYPE = AttributesEnum.TargetType.index();
	public static final int TARGETSTATUS = AttributesEnum.TargetStatus.index();
	public static final int PARENTTARGETGUID = AttributesEnum.ParentTargetGuid.index();
	public static final int PARENTTARGETNAME = AttributesEnum.ParentTargetName.index();
	public static final int PARENTTARGETTYPE = AttributesEnum.ParentTargetType.index();
	public static final int SELECTED = AttributesEnum.Selected.index();
	public static final int TARGETTYPENLSSTR = AttributesEnum.TargetTypeNLSStr.index();
	/**
	 * All constants are taken from enum positions at class load. Changing the enum order changes
	 * which slot each getter reads.
	 */
	public static final int VTSELVSPINZONE = AttributesEnum.VTSelVSPInZone.index();

	/**
	 * Leaf target type the selector drills toward. It must be set before getChildTarget for the
	 * type-equality test to match.
	 */
	private String leafTargetType;
	public void setLeafTargetType(String leafTargetType){
		this.leafTargetType = leafTargetType;
	}
	
	public String getLeafTargetType(){
		return this.leafTargetType; 
	}
	
	/**
	 * This is the default constructor.
	 */
	public VTSelZoneInMgrVORowImpl() {
	}

	/**
	 * Gets the attribute value for TargetGuid using the alias name TargetGuid.
	 * @return the TargetGuid
	 */
	public String getTargetGuid() {
		return (String)getAttributeInternal(TARGETGUID);
	}

	/**
	 * Sets <code>value</code> as attribute value for TargetGuid using the alias name TargetGuid.
	 * @param value value to set the TargetGuid
	 */
	public void setTargetGuid(String value) {
		setAttributeInternal(TARGETGUID, value);
	}

	/**
	 * Gets the attribute value for TargetName using the alias name TargetName.
	 * @return the TargetName
	 */
	public String getTargetName() {
		return (String)getAttributeInternal(TARGETNAME);
	}

	/**
	 * Sets <code>value</code> as attribute value for TargetName using the alias name TargetName.
	 * @param value value to set the TargetName
	 */
	public void setTargetName(String value) {
		setAttributeInternal(TARGETNAME, value);
	}

	/**
	 * Gets the attribute value for TargetType using the alias name TargetType.
	 * @return the TargetType
	 */
	public String getTargetType() {
		return (String)getAttributeInternal(TARGETTYPE);
	}

	/**
	 * Sets <code>value</code> as attribute value for TargetType using the alias name TargetType.
	 * @param value value to set the TargetType
	 */
	public void setTargetType(String value) {
		setAttributeInternal(TARGETTYPE, value);
	}

	/**
	 * Gets the attribute value for TargetStatus using the alias name TargetStatus.
	 * @return the TargetStatus
	 */
	public String getTargetStatus() {
		return (String)getAttributeInternal(TARGETSTATUS);
	}

	/**
	 * Sets <code>value</code> as attribute value for TargetStatus using the alias name TargetStatus.
	 * @param value value to set the TargetStatus
	 */
	public void setTargetStatus(String value) {
		setAttributeInternal(TARGETSTATUS, value);
	}

	/**
	 * Gets the attribute value for ParentTargetGuid using the alias name ParentTargetGuid.
	 * @return the ParentTargetGuid
	 */
	public String getParentTargetGuid() {
		return (String)getAttributeInternal(PARENTTARGETGUID);
	}

	/**
	 * Sets <code>value</code> as attribute value for ParentTargetGuid using the alias name ParentTargetGuid.
	 * @param value value to set the ParentTargetGuid
	 */
	public void setParentTargetGuid(String value) {
		setAttributeInternal(PARENTTARGETGUID, value);
	}

	/**
	 * Gets the attribute value for ParentTargetName using the alias name ParentTargetName.
	 * @return the ParentTargetName
	 */
	public String getParentTargetName() {
		return (String)getAttributeInternal(PARENTTARGETNAME);
	}

	/**
	 * Sets <code>value</code> as attribute value for ParentTargetName using the alias name ParentTargetName.
	 * @param value value to set the ParentTargetName
	 */
	public void setParentTargetName(String value) {
		setAttributeInternal(PARENTTARGETNAME, value);
	}

	/**
	 * Gets the attribute value for ParentTargetType using the alias name ParentTargetType.
	 * @return the ParentTargetType
	 */
	public String getParentTargetType() {
		return (String)getAttributeInternal(PARENTTARGETTYPE);
	}

	/**
	 * Sets <code>value</code> as attribute value for ParentTargetType using the alias name ParentTargetType.
	 * @param value value to set the ParentTargetType
	 */
	public void setParentTargetType(String value) {
		setAttributeInternal(PARENTTARGETTYPE, value);
	}

	/**
	 * Gets the attribute value for Selected using the alias name Selected.
	 * @return the Selected
	 */
	public Boolean getSelected() {
		return (Boolean)getAttributeInternal(SELECTED);
	}

	/**
	 * Sets <code>value</code> as attribute value for Selected using the alias name Selected.
	 * @param value value to set the Selected
	 */
	public void setSelected(Boolean value) {
		setAttributeInternal(SELECTED, value);
	}

	/**
	 * Gets the localized display name of the target type, using the session locale.
	 * @return the TargetTypeNLSStr
	 */
	public String getTargetTypeNLSStr() {
		// Derived from TargetType and the session locale each time. Anything stored with
		// setTargetTypeNLSStr is not read back here.
		String targetType = getTargetType();

		// Requires an attached application module and session.
		Locale locale = getApplicationModule().getSession().getLocale();
		TargetSelectorModelUtil util = new TargetSelectorModelUtil(locale);
		return util.getTargetTypeNLSString(targetType);
	}

	/**
	 * Sets <code>value</code> as attribute value for TargetTypeNLSStr using the alias name TargetTypeNLSStr.
	 * @param value value to set the TargetTypeNLSStr
	 */
	public void setTargetTypeNLSStr(String value) {
		setAttributeInternal(TARGETTYPENLSSTR, value);
	}

	/**
	 * Gets the view accessor <code>RowIterator</code> VTSelVSPInZone.
	 */
	public RowIterator getVTSelVSPInZone() {
		return (RowIterator)getAttributeInternal(VTSELVSPINZONE);
	}

	/**
	 * getAttrInvokeAccessor: dispatches to the accessor of the attribute.
	 * @param index the index identifying the attribute
	 * @param attrDef the attribute
	 * @return the attribute value
	 * @throws Exception
	 */
	protected Object getAttrInvokeAccessor(int index,
			AttributeDefImpl attrDef) throws Exception {
		// Indexes this enum covers use the typed getters. Other indexes go to the superclass.
		if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
			return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
		}
		return super.getAttrInvokeAccessor(index, attrDef);
	}

	/**
	 * setAttrInvokeAccessor: dispatches to the mutator of the attribute.
	 * @param index the index identifying the attribute
	 * @param value the value to assign to the attribute
	 * @param attrDef the attribute
	 * @throws Exception
	 */
	protected void setAttrInvokeAccessor(int index, Object value,
			AttributeDefImpl attrDef) throws Exception {
		// The early return prevents the superclass from applying the same value again after the
		// enum has set it.
		if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
			AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}

}
