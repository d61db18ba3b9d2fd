/*
 * Typed row for an environment-instance property view. Each row carries an instance id, a property
 * name and type, and a value held in one of three columns: date, number or string. AttributesEnum
 * fixes each attribute's position, and the static index constants are read from it once. The typed
 * getters and setters pass those positions to the framework's internal attribute storage. When the
 * framework reads or writes an attribute by index, the two accessor overrides route the call back
 * through the enum to the same typed getters and setters, so both paths reach one store.
 */
package oracle.sysman.ssa.taas.model.environment.view;

import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.base.IPropertyRow;

public class EnvInsPropertyVORowImpl extends EMViewRowImpl implements IPropertyRow {

	/**
	 * Declares the attributes in position order. A constant's ordinal plus firstIndex is its
	 * attribute index, so PropType, the third constant, is index 2. Each constant maps the generic
	 * get and put onto the matching typed accessor, casting the incoming Object to that
	 * attribute's type.
	 */
	public enum AttributesEnum {
		EnvInstanceId {
			public Object get(EnvInsPropertyVORowImpl obj) {
				return obj.getEnvInstanceId();
			}

			public void put(EnvInsPropertyVORowImpl obj, Object value) {
				// A value of any other type fails this cast with a ClassCastException before
				// anything is stored.
				obj.setEnvInstanceId((Number) value);
			}
		},
		PropName {
			public Object get(EnvInsPropertyVORowImpl obj) {
				return obj.getPropName();
			}

			public void put(EnvInsPropertyVORowImpl obj, Object value) {
				obj.setPropName((String) value);
			}
		},
		PropType {
			public Object get(EnvInsPropertyVORowImpl obj) {
				return obj.getPropType();
			}

			public void put(EnvInsPropertyVORowImpl obj, Object value) {
				obj.setPropType((Number) value);
			}
		},
		PropValueDate {
			public Object get(EnvInsPropertyVORowImpl obj) {
				return obj.getPropValueDate();
			}

			public void put(EnvInsPropertyVORowImpl obj, Object value) {
				obj.setPropValueDate((EMDate) value);
			}
		},
		PropValueNumber {
			public Object get(EnvInsPropertyVORowImpl obj) {
				return obj.getPropValueNumber();
			}

			public void put(EnvInsPropertyVORowImpl obj, Object value) {
				obj.setPropValueNumber((Number) value);
			}
		},
		PropValueStr {
			public Object get(EnvInsPropertyVORowImpl obj) {
				return obj.getPropValueStr();
			}

			public void put(EnvInsPropertyVORowImpl obj, Object value) {
				obj.setPropValueStr((String) value);
			}
		};
		/**
		 * Cache for values(), filled on first use by staticValues, so repeated lookups reuse one
		 * array instead of receiving a fresh copy on each call.
		 */
		private static AttributesEnum[] vals = null;
		/**
		 * Zero, so every index equals its ordinal. It is the offset added to an ordinal, and
		 * subtracted again when an index is mapped back to a constant.
		 */
		private static int firstIndex = 0;

		public abstract Object get(EnvInsPropertyVORowImpl object);

		public abstract void put(EnvInsPropertyVORowImpl object, Object value);

		public int index() {
			return AttributesEnum.firstIndex() + ordinal();
		}

		public static int firstIndex() {
			return firstIndex;
		}

		/**
		 * One past the last index the enum owns. With firstIndex 0 and six constants this returns
		 * 6, the exclusive upper bound checked by both accessor overrides.
		 */
		public static int count() {
			return AttributesEnum.firstIndex() + (AttributesEnum.staticValues()).length;
		}

		public static AttributesEnum[] staticValues() {
			if (vals == null) {
				vals = AttributesEnum.values();
			}
			return vals;
		}
	}

	/**
	 * Computed from the enum once, at class load. With firstIndex 0 the values run 0 through 5 in
	 * declaration order, ENVINSTANCEID being 0 and PROPVALUESTR 5.
	 */
	public static final int ENVINSTANCEID = AttributesEnum.EnvInstanceId.index();

	public static final int PROPNAME = AttributesEnum.PropName.index();

	public static final int PROPTYPE = AttributesEnum.PropType.index();

	public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();

	public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();

	public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();

	/**
	 * Returns the row's entity usage at position 0, cast to the EM entity base type.
	 */
	public EMEntityImpl getEnvInsPropertyEO() {
		return (EMEntityImpl) getEntity(0);
	}

	public Number getEnvInstanceId() {
		return (Number) getAttributeInternal(ENVINSTANCEID);
	}

	public void setEnvInstanceId(Number value) {
		setAttributeInternal(ENVINSTANCEID, value);
	}

	public String getPropName() {
		return (String) getAttributeInternal(PROPNAME);
	}

	public void setPropName(String value) {
		setAttributeInternal(PROPNAME, value);
	}

	public Number getPropType() {
		return (Number) getAttributeInternal(PROPTYPE);
	}

	public void setPropType(Number value) {
		setAttributeInternal(PROPTYPE, value);
	}

	/**
	 * The value sits in one of three typed columns. Each column has its own independent getter and
	 * setter, and nothing in this class checks PropType against the column that is used.
	 */
	public EMDate getPropValueDate() {
		return (EMDate) getAttributeInternal(PROPVALUEDATE);
	}

	public void setPropValueDate(EMDate value) {
		setAttributeInternal(PROPVALUEDATE, value);
	}

	public Number getPropValueNumber() {
		return (Number) getAttributeInternal(PROPVALUENUMBER);
	}

	public void setPropValueNumber(Number value) {
		setAttributeInternal(PROPVALUENUMBER, value);
	}

	public String getPropValueStr() {
		return (String) getAttributeInternal(PROPVALUESTR);
	}

	public void setPropValueStr(String value) {
		setAttributeInternal(PROPVALUESTR, value);
	}

	// Attributes listed in AttributesEnum are read through their typed getters.
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
		// Only indexes from firstIndex up to count, exclusive, belong to the enum. For index 2 the
		// lookup picks staticValues()[2], PropType, and returns getPropType(); an index of 6 or
		// more falls through to the superclass.
		if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
			return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
		}
		return super.getAttrInvokeAccessor(index, attrDef);
	}

	// Attributes listed in AttributesEnum are written through their typed setters.
	protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
		if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
			// Once the typed setter has run the method returns, so the same write is not handled a
			// second time by the superclass.
			AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}
}
