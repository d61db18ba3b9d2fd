package oracle.sysman.ssa.taas.model.ttm.view;

import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.base.IPropertyRow;
import oracle.sysman.ssa.taas.model.ttm.entity.TestTypePropsEOImpl;

/**
 * Row of a test type property; one property holds a name, a type and a value in one of the string,
 * date or number columns.
 */
public class TestTypePropsVORowImpl extends EMViewRowImpl implements IPropertyRow {
	/**
	 * AttributesEnum: identifies the attributes and their accessors.
	 */
	public enum AttributesEnum {
		TestTypeId {
			@Override
			public Object get(TestTypePropsVORowImpl obj) {
				return obj.getTestTypeId();
			}

			@Override
			public void put(TestTypePropsVORowImpl obj, Object value) {
				obj.setTestTypeId((Number) value);
			}
		}
		, PropName {
			@Override
			public Object get(TestTypePropsVORowImpl obj) {
				return obj.getPropName();
			}

			@Override
			public void put(TestTypePropsVORowImpl obj, Object value) {
				obj.setPropName((String) value);
			}
		}
		, PropType {
			@Override
			public Object get(TestTypePropsVORowImpl obj) {
				return obj.getPropType();
			}

			@Override
			public void put(TestTypePropsVORowImpl obj, Object value) {
				obj.setPropType((Number) value);
			}
		}
		, PropValueStr {
			@Override
			public Object get(TestTypePropsVORowImpl obj) {
				return obj.getPropValueStr();
			}

			@Override
			public void put(TestTypePropsVORowImpl obj, Object value) {
				obj.setPropValueStr((String) value);
			}
		}
		, PropValueDate {
			@Override
			public Object get(TestTypePropsVORowImpl obj) {
				return obj.getPropValueDate();
			}

			@Override
			public void put(TestTypePropsVORowImpl obj, Object value) {
				obj.setPropValueDate((EMDate) value);
			}
		}
		, PropValueNumber {
			@Override
			public Object get(TestTypePropsVORowImpl obj) {
				return obj.getPropValueNumber();
			}

			@Override
			public void put(TestTypePropsVORowImpl obj, Object value) {
				obj.setPropValueNumber((Number) value);
			}
		}
		;

		public abstract Object get(TestTypePropsVORowImpl object);

		public abstract void put(TestTypePropsVORowImpl object, Object value);

		public int index() {
			// With firstIndex 0, PropType has ordinal 2 and so attribute index 2.
			return AttributesEnum.firstIndex() + ordinal();
		}

		public static int firstIndex() {
			return firstIndex;
		}

		public static int count() {
			// Exclusive upper bound of the indexes handled here; with six constants and firstIndex
			// 0 this is 6.
			return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
		}

		public static AttributesEnum[] staticValues() {
			// values() clones its array on every call, so the array is cached once; a race only
			// builds an equal copy.
			if (vals == null) {
				vals = AttributesEnum.values();
			}
			return vals;
		}

		private static AttributesEnum[] vals = null;
		/**
		 * Zero because this row class declares all attributes itself, with none inherited from a
		 * base view object.
		 */
		private static int firstIndex = 0;
	}

	/**
	 * These index constants rely on the enum being initialized first, which class loading order
	 * guarantees here.
	 */
	public static final int TESTTYPEID = AttributesEnum.TestTypeId.index();
	public static final int PROPNAME = AttributesEnum.PropName.index();
	public static final int PROPTYPE = AttributesEnum.PropType.index();
	public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
	public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();
	public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();

	/**
	 * This is the default constructor.
	 */
	public TestTypePropsVORowImpl() {
	}

	/**
	 * Gets TestTypeProps entity object.
	 *
	 * @return the TestTypeProps
	 */
	public TestTypePropsEOImpl getTestTypePropsEO() {
		// Index 0 is the only entity usage backing this view row.
		return (TestTypePropsEOImpl) getEntity(0);
	}

	/**
	 * Gets the attribute value for the alias name TestTypeId
	 *
	 * @return the test type id
	 */
	public Number getTestTypeId() {
		return (Number) getAttributeInternal(TESTTYPEID);
	}

	/**
	 * Sets <code>value</code> as attribute value for the alias name TestTypeId
	 *
	 * @param value value to sets the test type id
	 */
	public void setTestTypeId(Number value) {
		setAttributeInternal(TESTTYPEID, value);
	}

	/**
	 * Gets the attribute value for the alias name PropName
	 *
	 * @return the prop name
	 */
	@Override
	public String getPropName() {
		return (String) getAttributeInternal(PROPNAME);
	}

	/**
	 * Sets <code>value</code> as attribute value for the alias name PropName
	 *
	 * @param value value to sets the prop name
	 */
	@Override
	public void setPropName(String value) {
		setAttributeInternal(PROPNAME, value);
	}

	/**
	 * Gets the attribute value for the alias name PropType
	 *
	 * @return the prop type
	 */
	@Override
	public Number getPropType() {
		return (Number) getAttributeInternal(PROPTYPE);
	}

	/**
	 * Sets <code>value</code> as attribute value for the alias name PropType
	 *
	 * @param value value to sets the prop type
	 */
	@Override
	public void setPropType(Number value) {
		setAttributeInternal(PROPTYPE, value);
	}

	/**
	 * Gets the attribute value for the alias name PropValueStr
	 *
	 * @return the prop value str
	 */
	@Override
	public String getPropValueStr() {
		return (String) getAttributeInternal(PROPVALUESTR);
	}

	/**
	 * Sets <code>value</code> as attribute value for the alias name PropValueStr
	 *
	 * @param value value to sets the prop value str
	 */
	@Override
	public void setPropValueStr(String value) {
		setAttributeInternal(PROPVALUESTR, value);
	}

	/**
	 * Gets the attribute value for the alias name PropValueDate
	 *
	 * @return the prop value date
	 */
	@Override
	public EMDate getPropValueDate() {
		return (EMDate) getAttributeInternal(PROPVALUEDATE);
	}

	/**
	 * Sets <code>value</code> as attribute value for the alias name PropValueDate
	 *
	 * @param value value to sets the prop value date
	 */
	@Override
	public void setPropValueDate(EMDate value) {
		setAttributeInternal(PROPVALUEDATE, value);
	}

	/**
	 * Gets the attribute value for the alias name PropValueNumber
	 *
	 * @return the prop value number
	 */
	@Override
	public Number getPropValueNumber() {
		return (Number) getAttributeInternal(PROPVALUENUMBER);
	}

	/**
	 * Sets <code>value</code> as attribute value for the alias name PropValueNumber
	 *
	 * @param value value to sets the prop value number
	 */
	@Override
	public void setPropValueNumber(Number value) {
		setAttributeInternal(PROPVALUENUMBER, value);
	}

	/**
	 * Invokes the getter of the attribute at the given index.
	 */
	@Override
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
		// Indexes outside this enum's range fall through to the base class accessor.
		if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
			// Subtracting firstIndex turns the attribute index into an array position, e.g. index
			// 3 maps to PropValueStr.
			return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
		}
		return super.getAttrInvokeAccessor(index, attrDef);
	}

	/**
	 * Invokes the setter of the attribute at the given index.
	 */
	@Override
	protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
		if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
			// Returns early so the base class setter is not also invoked for a handled index.
			AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}
}
