package oracle.sysman.ssa.taas.model.ttm.view;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.ssa.taas.model.ttm.entity.TestTypeEOImpl;

/**
 * Row of a test type, carrying its ID, name and the linked property rows.
 */
public class TestTypeVORowImpl extends EMViewRowImpl {
	/**
	 * AttributesEnum: identifies the attributes and their accessors.
	 */
	public enum AttributesEnum {
		TestTypeId {
			@Override
			public Object get(TestTypeVORowImpl obj) {
				return obj.getTestTypeId();
			}

			@Override
			public void put(TestTypeVORowImpl obj, Object value) {
				obj.setTestTypeId((Number) value);
			}
		}
		, TestTypeName {
			@Override
			public Object get(TestTypeVORowImpl obj) {
				return obj.getTestTypeName();
			}

			@Override
			public void put(TestTypeVORowImpl obj, Object value) {
				obj.setTestTypeName((String) value);
			}
		}
		, TestTypeProps {
			@Override
			public Object get(TestTypeVORowImpl obj) {
				return obj.getTestTypeProps();
			}

			@Override
			public void put(TestTypeVORowImpl obj, Object value) {
				// TestTypeProps has no typed setter, so the value is written straight to its
				// attribute slot.
				obj.setAttributeInternal(index(), value);
			}
		}
		;

		public abstract Object get(TestTypeVORowImpl object);

		public abstract void put(TestTypeVORowImpl object, Object value);

		public int index() {
			return AttributesEnum.firstIndex() + ordinal();
		}

		public static int firstIndex() {
			return firstIndex;
		}

		/**
		 * With three constants and firstIndex 0 the valid index range is 0 to 2.
		 */
		public static int count() {
			return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
		}

		public static AttributesEnum[] staticValues() {
			// Cached because values() returns a fresh copy on each call.
			if (vals == null) {
				vals = AttributesEnum.values();
			}
			return vals;
		}

		private static AttributesEnum[] vals = null;
		private static int firstIndex = 0;
	}

	public static final int TESTTYPEID = AttributesEnum.TestTypeId.index();
	public static final int TESTTYPENAME = AttributesEnum.TestTypeName.index();
	public static final int TESTTYPEPROPS = AttributesEnum.TestTypeProps.index();

	/**
	 * This is the default constructor.
	 */
	public TestTypeVORowImpl() {
	}

	/**
	 * Gets TestType entity object.
	 *
	 * @return the TestType
	 */
	public TestTypeEOImpl getTestTypeEO() {
		// Index 0 is the test type entity backing this view row.
		return (TestTypeEOImpl) getEntity(0);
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
	 * Gets the attribute value for the alias name TestTypeName
	 *
	 * @return the test type name
	 */
	public String getTestTypeName() {
		return (String) getAttributeInternal(TESTTYPENAME);
	}

	/**
	 * Sets <code>value</code> as attribute value for the alias name TestTypeName
	 *
	 * @param value value to sets the test type name
	 */
	public void setTestTypeName(String value) {
		setAttributeInternal(TESTTYPENAME, value);
	}

	/**
	 * Gets the rows of the TestTypeProps attribute
	 *
	 * @return the test type props
	 */
	public RowIterator getTestTypeProps() {
		// The attribute holds the view link accessor result: an iterator over the TestTypeProps
		// rows of this test type.
		return (RowIterator) getAttributeInternal(TESTTYPEPROPS);
	}

	/**
	 * Invokes the getter of the attribute at the given index.
	 */
	@Override
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
		if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
			// Indexes outside 0 to count() - 1 are delegated to the base class accessor.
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
			// Returns so that the base class setter does not run a second time for this index.
			AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}
}
