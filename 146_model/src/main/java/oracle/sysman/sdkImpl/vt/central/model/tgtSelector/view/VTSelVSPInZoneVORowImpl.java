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
 * Row of a target that can hold servers and guests, exposed as a VTTarget so a selector tree can
 * walk down to a chosen leaf type. Its children come from the VTSelVSInVSP and VTSelGVMInVSP
 * accessors.
 */
public class VTSelVSPInZoneVORowImpl extends EMViewRowImpl implements VTTarget {

	private List<VTTarget> children;
	private static List<String> availableChildType;
	
	/**
	 * Built lazily on first use and shared by every row of this class. The check and fill are
	 * synchronized, so the list is built once and is only seen when filled.
	 */
	private static synchronized List<String> getAvailableChildType(){
		if(availableChildType == null){
			availableChildType = new ArrayList<String>();
			availableChildType.add("oracle_vm_server");
			availableChildType.add("oracle_vm_guest");
		}
		return availableChildType;
	}
	
	/**
	 * Answers whether a target of the given type can sit somewhere below this row, not whether it
	 * is present now. A null or unknown type gives false, because indexOf finds no match.
	 */
	public Boolean isContainTargetType(String targetType){
		Boolean result = true;
		
		if( getAvailableChildType().indexOf(targetType) == -1 ){
			result = false;
		}
		
		return result;
	}
	
	/**
	 * Keeps a child only if it is the leaf type itself or can hold the leaf type. Children that
	 * can never lead to the leaf are dropped. The leaf type is then passed down so the child
	 * filters its own children the same way.
	 */
	private void addChild(VTTarget target) {
		// Calls equals on the child's type, so a child row with a null TargetType throws here. The
		// leafTargetType of this row must be set before children are fetched, or only the
		// containment test can match.
		if (target.getTargetType().equals(this.leafTargetType)
				|| target.isContainTargetType(this.leafTargetType)) {
			target.setLeafTargetType(leafTargetType);
			children.add(target);
		}
	}
	/**
	 * Rebuilds the list on every call, so a list returned earlier is not updated by later calls.
	 * Servers are added before guests, and each group keeps its iterator order.
	 */
	public List<VTTarget> getChildTarget(){
		children = new ArrayList<VTTarget>();
		// The accessor may be null when no such view link rows exist. The loop then simply adds
		// nothing.
		RowIterator vsIter = this.getVTSelVSInVSP();
		if (vsIter != null) {
			while (vsIter.hasNext()) {
				// The cast relies on the accessor rows implementing VTTarget; any other row class
				// throws ClassCastException.
				addChild((VTTarget) vsIter.next());
			}
		}
		RowIterator gvmIter = this.getVTSelGVMInVSP();
		if (gvmIter != null) {
			while (gvmIter.hasNext()) {
				addChild((VTTarget) gvmIter.next());
			}
		}
		return children;
	}
	/**
	 * AttributesEnum: enum for identifying attributes and accessors.
	 */
	public enum AttributesEnum {
		TargetGuid {
			public Object get(VTSelVSPInZoneVORowImpl obj) {
				return obj.getTargetGuid();
			}

			public void put(VTSelVSPInZoneVORowImpl obj, Object value) {
				obj.setTargetGuid((String)value);
			}
		}
		,
		TargetName {
			public Object get(VTSelVSPInZoneVORowImpl obj) {
				return obj.getTargetName();
			}

			public void put(VTSelVSPInZoneVORowImpl obj, Object value) {
				obj.setTargetName((String)value);
			}
		}
		,
		TargetType {
			public Object get(VTSelVSPInZoneVORowImpl obj) {
				return obj.getTargetType();
			}

			public void put(VTSelVSPInZoneVORowImpl obj, Object value) {
				obj.setTargetType((String)value);
			}
		}
		,
		TargetStatus {
			public Object get(VTSelVSPInZoneVORowImpl obj) {
				return obj.getTargetStatus();
			}

			public void put(VTSelVSPInZoneVORowImpl obj, Object value) {
				obj.setTargetStatus((String)value);
			}
		}
		,
		ParentTargetGuid {
			public Object get(VTSelVSPInZoneVORowImpl obj) {
				return obj.getParentTargetGuid();
			}

			public void put(VTSelVSPInZoneVORowImpl obj, Object value) {
				obj.setParentTargetGuid((String)value);
			}
		}
		,
		ParentTargetName {
			public Object get(VTSelVSPInZoneVORowImpl obj) {
				return obj.getParentTargetName();
			}

			public void put(VTSelVSPInZoneVORowImpl obj, Object value) {
				obj.setParentTargetName((String)value);
			}
		}
		,
		ParentTargetType {
			public Object get(VTSelVSPInZoneVORowImpl obj) {
				return obj.getParentTargetType();
			}

			public void put(VTSelVSPInZoneVORowImpl obj, Object value) {
				obj.setParentTargetType((String)value);
			}
		}
		,
		Selected {
			public Object get(VTSelVSPInZoneVORowImpl obj) {
				return obj.getSelected();
			}

			public void put(VTSelVSPInZoneVORowImpl obj, Object value) {
				obj.setSelected((Boolean)value);
			}
		}
		,
		TargetTypeNLSStr {
			public Object get(VTSelVSPInZoneVORowImpl obj) {
				return obj.getTargetTypeNLSStr();
			}

			public void put(VTSelVSPInZoneVORowImpl obj, Object value) {
				obj.setTargetTypeNLSStr((String)value);
			}
		}
		,
		/**
		 * A view accessor, not stored data. A put only writes the raw slot through
		 * setAttributeInternal, since there is no typed setter.
		 */
		VTSelVSInVSP {
			public Object get(VTSelVSPInZoneVORowImpl obj) {
				return obj.getVTSelVSInVSP();
			}

			public void put(VTSelVSPInZoneVORowImpl obj, Object value) {
				obj.setAttributeInternal(index(), value);
			}
		}
		,
		VTSelGVMInVSP {
			public Object get(VTSelVSPInZoneVORowImpl obj) {
				return obj.getVTSelGVMInVSP();
			}

			public void put(VTSelVSPInZoneVORowImpl obj, Object value) {
				obj.setAttributeInternal(index(), value);
			}
		}
		;
		/**
		 * Cached copy of values(), so dispatch does not clone the array on each attribute access.
		 */
		private static AttributesEnum[] vals = null;
		private static int firstIndex = 0;

		public abstract Object get(VTSelVSPInZoneVORowImpl object);
		public abstract void put(VTSelVSPInZoneVORowImpl object, Object value);

		/**
		 * Attribute index is firstIndex plus declaration position, so the constant order must
		 * match the attribute order of the view definition. Reordering or inserting constants
		 * shifts every index below.
		 */
		public int index() {
			return AttributesEnum.firstIndex() + ordinal();
		}

		public static int firstIndex() {
			return firstIndex;
		}

		/**
		 * One past the last index this enum handles. With firstIndex 0 and 11 constants, it
		 * handles indexes 0 to 10.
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

	/**
	 * These are evaluated once at class load, from the enum order. TARGETGUID is 0 and
	 * VTSELGVMINVSP is 10.
	 */
	public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
	public static final int TARGETNAME = AttributesEnum.TargetName.index();
	public static final int TARGETTYPE = AttributesEnum.TargetType.index();
	public static final int TARGETSTATUS = AttributesEnum.TargetStatus.index();
	public static final int PARENTTARGETGUID = AttributesEnum.ParentTargetGuid.index();
	public static final int PARENTTARGETNAME = AttributesEnum.ParentTargetName.index();
	public static final int PARENTTARGETTYPE = AttributesEnum.ParentTargetType.index();
	public static final int SELECTED = AttributesEnum.Selected.index();
	public static final int TARGETTYPENLSSTR = AttributesEnum.TargetTypeNLSStr.index();
	public static final int VTSELVSINVSP = AttributesEnum.VTSelVSInVSP.index();
	public static final int VTSELGVMINVSP = AttributesEnum.VTSelGVMInVSP.index();

	/**
	 * Type of target the selector is drilling down to. It is set by the parent through addChild,
	 * or by the caller for the top row.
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
	public VTSelVSPInZoneVORowImpl() {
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
		// Computed from TargetType at each read instead of read from the stored attribute. A value
		// given to setTargetTypeNLSStr is therefore never returned here.
		String targetType = getTargetType();

		// Needs the row to be attached to an application module with a session. Otherwise the
		// lookup fails before any translation.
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
	 * Gets the view accessor <code>RowIterator</code> VTSelVSInVSP.
	 */
	public RowIterator getVTSelVSInVSP() {
		return (RowIterator)getAttributeInternal(VTSELVSINVSP);
	}

	/**
	 * Gets the view accessor <code>RowIterator</code> VTSelGVMInVSP.
	 */
	public RowIterator getVTSelGVMInVSP() {
		return (RowIterator)getAttributeInternal(VTSELGVMINVSP);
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
		// Indexes in range go to the enum's typed getter. Anything else goes to the superclass,
		// for example indexes added outside this enum.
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
		// Same range rule as the getter. The early return keeps the superclass from setting the
		// value a second time.
		if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
			AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}
}
