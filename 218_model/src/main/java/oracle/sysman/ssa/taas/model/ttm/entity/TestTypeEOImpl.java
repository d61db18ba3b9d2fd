/*
 * Defines the test type entity: an id, a name and an accessor to its related property rows.
 * Index-based reads and writes go through a nested enum whose constant order gives each
 * attribute's index. The two overridden invoke-accessor methods map an index back to a constant,
 * and that constant's get or put does the work. The definition object is looked up once by full
 * name and then cached.
 */
package oracle.sysman.ssa.taas.model.ttm.entity;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;

public class TestTypeEOImpl extends EMEntityImpl
{
	/**
	 * AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY.
	 */
	public enum AttributesEnum
	{
		TestTypeId
		{
			public Object get(TestTypeEOImpl obj)
			{
				return obj.getTestTypeId();
			}

			public void put(TestTypeEOImpl obj, Object value)
			{
				// No public setter exists for this attribute, so the write goes straight to
				// setAttributeInternal at this constant's index.
				obj.setAttributeInternal(index(), value);
			}
		}
		,
		TestTypeName
		{
			public Object get(TestTypeEOImpl obj)
			{
				return obj.getTestTypeName();
			}

			public void put(TestTypeEOImpl obj, Object value)
			{
				obj.setAttributeInternal(index(), value);
			}
		}
		,
		TestTypeProps
		{
			public Object get(TestTypeEOImpl obj)
			{
				return obj.getTestTypeProps();
			}

			public void put(TestTypeEOImpl obj, Object value)
			{
				obj.setAttributeInternal(index(), value);
			}
		}
		;

		public abstract Object get(TestTypeEOImpl object);

		public abstract void put(TestTypeEOImpl object, Object value);

		public int index()
		{
			// Each index is the constant's ordinal plus firstIndex. With firstIndex 0,
			// TestTypeName is 1 and TestTypeProps is 2, so reordering the constants changes every
			// index constant below.
			return firstIndex() + ordinal();
		}

		public static int firstIndex()
		{
			return firstIndex;
		}

		public static int count()
		{
			// Returns one past the last index: 0 + 3 = 3 here, so valid indexes run from 0 to 2.
			return firstIndex() + staticValues().length;
		}

		public static AttributesEnum[] staticValues()
		{
			// values() returns a new array on each call, so the array is built once and then
			// reused.
			if (vals == null)
			{
				vals = AttributesEnum.values();
			}
			return vals;
		}

		private static AttributesEnum[] vals = null;;
		private static int firstIndex = 0;
	}

	public static final int TESTTYPEID = AttributesEnum.TestTypeId.index();
	public static final int TESTTYPENAME = AttributesEnum.TestTypeName.index();
	public static final int TESTTYPEPROPS = AttributesEnum.TestTypeProps.index();

	/**This is the default constructor (do not remove).
	 */
	public TestTypeEOImpl()
	{
	}

	/**Add accessor method for persistent attribute(s).
	 */
	public oracle.jbo.domain.Number getTestTypeId()
	{
		return (oracle.jbo.domain.Number) getAttributeInternal(TESTTYPEID);
	}

	public String getTestTypeName()
	{
		return (String) getAttributeInternal(TESTTYPENAME);
	}

	@Override
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
	{
		// An index in the enum's range goes to the matching constant's get; any other index falls
		// through to the superclass.
		if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
		{
			return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
		}
		return super.getAttrInvokeAccessor(index, attrDef);
	}

	@Override
	protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
	{
		if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
		{
			AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}

	/**Add accessor method for VO Link.
	 */
	public RowIterator getTestTypeProps()
	{
		// The link attribute holds a row iterator over the related rows, not a single value.
		return (RowIterator) getAttributeInternal(TESTTYPEPROPS);
	}

	/**@return the definition object for this instance class.
	 */
	public static synchronized EntityDefImpl getDefinitionObject()
	{
		if (mDefinitionObject == null)
		{
			// The lookup runs only on the first call, and synchronized keeps concurrent first
			// calls from racing.
			mDefinitionObject = (EMEntityDefImpl) EntityDefImpl.findDefObject("oracle.sysman.ssa.taas.model.ttm.entity.TestTypeEO");
		}
		return mDefinitionObject;
	}

	/**Generated Method: generated primary key constructor. DO NOT MODIFY
	 */
	public static Key createPrimaryKey(oracle.jbo.domain.Number testTypeId)
	{
		// The key has a single part, the test type id.
		return new Key(new Object[] { testTypeId });
	}

	private static EMEntityDefImpl mDefinitionObject;
}
