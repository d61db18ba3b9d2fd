/*
 * Defines one property row of a test type: the owning type's id, a property name, a type code and
 * three value columns for text, date and number. It also holds an association back to the owning
 * test type entity. Index-based access goes through the nested enum, whose constants forward to
 * the typed getters and setters, so generic access and direct calls take the same path. The
 * primary key combines type id and property name, and the definition object is found by name on
 * first use and then cached.
 */
package oracle.sysman.ssa.taas.model.ttm.entity;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

public class TestTypePropsEOImpl extends EMEntityImpl
{
	/**
	 * AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY.
	 */
	public enum AttributesEnum
	{
		TestTypeId
		{
			public Object get(TestTypePropsEOImpl obj)
			{
				return obj.getTestTypeId();
			}

			public void put(TestTypePropsEOImpl obj, Object value)
			{
				// Unlike the test type entity, put calls the typed setter. A value of the wrong
				// class therefore fails here with ClassCastException before anything is stored.
				obj.setTestTypeId((oracle.jbo.domain.Number)value);
			}
		}
		,
		PropName
		{
			public Object get(TestTypePropsEOImpl obj)
			{
				return obj.getPropName();
			}

			public void put(TestTypePropsEOImpl obj, Object value)
			{
				obj.setPropName((String)value);
			}
		}
		,
		PropType
		{
			public Object get(TestTypePropsEOImpl obj)
			{
				return obj.getPropType();
			}

			public void put(TestTypePropsEOImpl obj, Object value)
			{
				obj.setPropType((oracle.jbo.domain.Number)value);
			}
		}
		,
		PropValueStr
		{
			public Object get(TestTypePropsEOImpl obj)
			{
				return obj.getPropValueStr();
			}

			public void put(TestTypePropsEOImpl obj, Object value)
			{
				obj.setPropValueStr((String)value);
			}
		}
		,
		PropValueDate
		{
			public Object get(TestTypePropsEOImpl obj)
			{
				return obj.getPropValueDate();
			}

			public void put(TestTypePropsEOImpl obj, Object value)
			{
				obj.setPropValueDate((EMDate)value);
			}
		}
		,
		PropValueNumber
		{
			public Object get(TestTypePropsEOImpl obj)
			{
				return obj.getPropValueNumber();
			}

			public void put(TestTypePropsEOImpl obj, Object value)
			{
				obj.setPropValueNumber((oracle.jbo.domain.Number)value);
			}
		}
		,
		/**
		 * The association is the seventh constant, so its index is 6, while the six column
		 * attributes take 0 to 5.
		 */
		TestType
		{
			public Object get(TestTypePropsEOImpl obj)
			{
				return obj.getTestType();
			}

			public void put(TestTypePropsEOImpl obj, Object value)
			{
				obj.setTestType((TestTypeEOImpl)value);
			}
		}
		;

		public abstract Object get(TestTypePropsEOImpl object);

		public abstract void put(TestTypePropsEOImpl object, Object value);

		public int index()
		{
			return firstIndex() + ordinal();
		}

		public static int firstIndex()
		{
			return firstIndex;
		}

		public static int count()
		{
			// With firstIndex 0 and seven constants this returns 7, so the index checks below
			// accept 0 through 6.
			return firstIndex() + staticValues().length;
		}

		public static AttributesEnum[] staticValues()
		{
			if (vals == null)
			{
				vals = AttributesEnum.values();
			}
			return vals;
		}

		private static AttributesEnum[] vals = null;;
		private static int firstIndex = 0;
	}

	/**
	 * This constant is declared first but is derived from the last constant's ordinal. Its value
	 * depends only on enum order, not on where this line sits.
	 */
	public static final int TESTTYPE = AttributesEnum.TestType.index();

	public static final int TESTTYPEID = AttributesEnum.TestTypeId.index();
	public static final int PROPNAME = AttributesEnum.PropName.index();
	public static final int PROPTYPE = AttributesEnum.PropType.index();
	public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
	public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();
	public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();

	/**This is the default constructor (do not remove).
	 */
	public TestTypePropsEOImpl()
	{
	}

	/**Add accessor method for persistent attribute(s).
	 */
	public oracle.jbo.domain.Number getTestTypeId()
	{
		return (oracle.jbo.domain.Number) getAttributeInternal(TESTTYPEID);
	}

	public void setTestTypeId(oracle.jbo.domain.Number value)
	{
		setAttributeInternal(TESTTYPEID, value);
	}

	public String getPropName()
	{
		return (String) getAttributeInternal(PROPNAME);
	}

	public void setPropName(String value)
	{
		setAttributeInternal(PROPNAME, value);
	}

	public oracle.jbo.domain.Number getPropType()
	{
		return (oracle.jbo.domain.Number) getAttributeInternal(PROPTYPE);
	}

	public void setPropType(oracle.jbo.domain.Number value)
	{
		setAttributeInternal(PROPTYPE, value);
	}

	public String getPropValueStr()
	{
		return (String) getAttributeInternal(PROPVALUESTR);
	}

	public void setPropValueStr(String value)
	{
		setAttributeInternal(PROPVALUESTR, value);
	}

	public EMDate getPropValueDate()
	{
		return (EMDate) getAttributeInternal(PROPVALUEDATE);
	}

	public void setPropValueDate(EMDate value)
	{
		// Dates use the EM date domain type, so callers must pass an EMDate.
		setAttributeInternal(PROPVALUEDATE, value);
	}

	public oracle.jbo.domain.Number getPropValueNumber()
	{
		return (oracle.jbo.domain.Number) getAttributeInternal(PROPVALUENUMBER);
	}

	public void setPropValueNumber(oracle.jbo.domain.Number value)
	{
		setAttributeInternal(PROPVALUENUMBER, value);
	}

	@Override
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
	{
		// An index of 3, for example, selects PropValueStr and returns getPropValueStr(). Indexes
		// outside 0 to 6 are left to the superclass.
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
			// The early return keeps the superclass from also applying the same write.
			AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}

	/**@return the definition object for this instance class.
	 */
	public static synchronized EntityDefImpl getDefinitionObject()
	{
		if (mDefinitionObject == null)
		{
			mDefinitionObject = (EMEntityDefImpl) EntityDefImpl.findDefObject("oracle.sysman.ssa.taas.model.ttm.entity.TestTypePropsEO");
		}
		return mDefinitionObject;
	}

	/**Generated Method: generated primary key constructor. DO NOT MODIFY
	 */
	public static Key createPrimaryKey(oracle.jbo.domain.Number testTypeId, String propName)
	{
		// Key parts are positional, type id first and then property name. Callers must pass them
		// in that order to match the key.
		return new Key(new Object[] { testTypeId, propName });
	}

	/**Add accessor method for association(s).
	 */
	public TestTypeEOImpl getTestType()
	{
		// Returns the owning test type entity reached through the association, held as the
		// attribute at index 6.
		return (TestTypeEOImpl) getAttributeInternal(TESTTYPE);
	}

	public void setTestType(TestTypeEOImpl value)
	{
		// Writes the association through the attribute at index TESTTYPE, the same path that put
		// on the TestType constant takes.
		setAttributeInternal(TESTTYPE, value);
	}

	private static EMEntityDefImpl mDefinitionObject;
}
