package oracle.sysman.ssa.console.model.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row class with two string attributes, RequestType and RequestTypeDisplayString, reached by index
 * through AttributesEnum.
 */
public class SsaRequestTypeListVORowImpl extends EMViewRowImpl
{

	/**
	 * 
	 * This is an enum of attributes of the entity object. We use the enum instead of
	 * referencing the attributes directly through there index since chances of breakage are
	 * less if the order of attributes need to be changed.
	 *
	 */
	public enum AttributesEnum
	{
		/**
		 * The declaration order sets the index: RequestType is 0 and RequestTypeDisplayString is
		 * 1. Moving a constant renumbers both constants below.
		 */
		RequestType
		{
			public Object get(SsaRequestTypeListVORowImpl obj)
			{
				return obj.getRequestType();
			}

			public void put(SsaRequestTypeListVORowImpl obj, Object value)
			{
				obj.setRequestType((java.lang.String) value);
			}
		}
		,
		RequestTypeDisplayString
		{
			public Object get(SsaRequestTypeListVORowImpl obj)
			{
				return obj.getRequestTypeDisplayString();
			}

			public void put(SsaRequestTypeListVORowImpl obj, Object value)
			{
				obj.setRequestTypeDisplayString((java.lang.String) value);
			}
		}
		;

		private static AttributesEnum[] vals = null;
		private static int firstIndex = 0;

		public abstract Object get(SsaRequestTypeListVORowImpl object);

		public abstract void put(SsaRequestTypeListVORowImpl object, Object value);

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
			return (firstIndex() + (staticValues().length));
		}

		/**
		 * values() is cached here because each call returns a fresh copy of the array.
		 */
		public static AttributesEnum[] staticValues()
		{
			if (vals == null)
			{
				vals = AttributesEnum.values();
			}
			return vals;
		}
	}

	/**
	 * These are evaluated once when the class loads, from firstIndex plus ordinal.
	 */
	public static final int REQUESTTYPE = AttributesEnum.RequestType.index();
	public static final int REQUESTTYPEDISPLAYSTRING = AttributesEnum.RequestTypeDisplayString.index();

	/**
	 * Gets the attribute value for Request Type.
	 * @return the Request Type for the Job.
	 */
	public String getRequestType()
	{
		return (String) getAttributeInternal(REQUESTTYPE);
	}

	/**
	 * Sets <code>value</code> as attribute value for RequestType.
	 * @param value value to set the RequestType
	 */
	public void setRequestType(String value)
	{
		setAttributeInternal(REQUESTTYPE, value);
	}

	/**
	 * Gets the attribute value for Request Type Display String.
	 * @return the Request Type Display String for the Job.
	 */
	public String getRequestTypeDisplayString()
	{
		return (String) getAttributeInternal(REQUESTTYPEDISPLAYSTRING);
	}

	/**
	 * Sets <code>value</code> as attribute value for RequestTypeDisplayString.
	 * @param value value to set the RequestTypeDisplayString
	 */
	public void setRequestTypeDisplayString(String value)
	{
		setAttributeInternal(REQUESTTYPEDISPLAYSTRING, value);
	}

	/**
	 * An index in [0, count) is served by the enum; for example index 1 returns
	 * getRequestTypeDisplayString. Other indexes go to the superclass.
	 */
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
	{
		if ((index >= SsaRequestTypeListVORowImpl.AttributesEnum.firstIndex())
				&& (index < SsaRequestTypeListVORowImpl.AttributesEnum.count()))
		{
			return SsaRequestTypeListVORowImpl.AttributesEnum.staticValues()[index
					- SsaRequestTypeListVORowImpl.AttributesEnum.firstIndex()].get(this);
		}
		return super.getAttrInvokeAccessor(index, attrDef);
	}

	/**
	 * Setting uses the same range; put casts to String, so a value of another type throws
	 * ClassCastException.
	 */
	protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
	{
		if ((index >= SsaRequestTypeListVORowImpl.AttributesEnum.firstIndex())
				&& (index < SsaRequestTypeListVORowImpl.AttributesEnum.count()))
		{
			SsaRequestTypeListVORowImpl.AttributesEnum.staticValues()[index
					- SsaRequestTypeListVORowImpl.AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}

}
