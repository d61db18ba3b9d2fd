package oracle.sysman.ssa.console.model.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row class with two string attributes, RequestStatus and RequestStatusDisplay, reached by index
 * through AttributesEnum.
 */
public class SsaRequestStatusListVORowImpl extends EMViewRowImpl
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
		 * The declaration order sets the index: RequestStatus is 0 and RequestStatusDisplay is 1.
		 * Reordering these constants changes both constants below.
		 */
		RequestStatus
		{
			public Object get(SsaRequestStatusListVORowImpl obj)
			{
				return obj.getRequestStatus();
			}

			public void put(SsaRequestStatusListVORowImpl obj, Object value)
			{
				obj.setRequestStatus((java.lang.String) value);
			}
		}
		,
		RequestStatusDisplay
		{
			public Object get(SsaRequestStatusListVORowImpl obj)
			{
				return obj.getRequestStatusDisplay();
			}

			public void put(SsaRequestStatusListVORowImpl obj, Object value)
			{
				obj.setRequestStatusDisplay((java.lang.String) value);
			}
		}
		;

		private static AttributesEnum[] vals = null;
		private static int firstIndex = 0;

		public abstract Object get(SsaRequestStatusListVORowImpl object);

		public abstract void put(SsaRequestStatusListVORowImpl object, Object value);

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
		 * values() is cached because it returns a new array on each call.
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
	 * These are computed once at class load from firstIndex plus ordinal.
	 */
	public static final int REQUESTSTATUS = AttributesEnum.RequestStatus.index();
	public static final int REQUESTSTATUSDISPLAY = AttributesEnum.RequestStatusDisplay.index();

	/**
	 * Gets the attribute value for Request Status.
	 * @return the Request Status for the Job.
	 */
	public String getRequestStatus()
	{
		return (String) getAttributeInternal(REQUESTSTATUS);
	}

	/**
	 * Sets <code>value</code> as attribute value for RequestStatus.
	 * @param value value to set the RequestStatus
	 */
	public void setRequestStatus(String value)
	{
		setAttributeInternal(REQUESTSTATUS, value);
	}

	/**
	 * Gets the attribute value for Displayable Request Status.
	 * @return the Displayable Request Status for the Job.
	 */
	public String getRequestStatusDisplay()
	{
		return (String) getAttributeInternal(REQUESTSTATUSDISPLAY);
	}

	/**
	 * Sets <code>value</code> as attribute value for RequestStatusDisplay.
	 * @param value value to set the RequestStatusDisplay
	 */
	public void setRequestStatusDisplay(String value)
	{
		setAttributeInternal(REQUESTSTATUSDISPLAY, value);
	}

	/**
	 * Indexes in [firstIndex, count) go through the enum's typed getters; for example with two
	 * attributes, index 1 maps to RequestStatusDisplay. Any other index goes to the superclass.
	 */
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
	{
		if ((index >= SsaRequestStatusListVORowImpl.AttributesEnum.firstIndex())
				&& (index < SsaRequestStatusListVORowImpl.AttributesEnum.count()))
		{
			return SsaRequestStatusListVORowImpl.AttributesEnum.staticValues()[index
					- SsaRequestStatusListVORowImpl.AttributesEnum.firstIndex()].get(this);
		}
		return super.getAttrInvokeAccessor(index, attrDef);
	}

	/**
	 * Same range as the getter; a value that is not a String fails the cast in put.
	 */
	protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
	{
		if ((index >= SsaRequestStatusListVORowImpl.AttributesEnum.firstIndex())
				&& (index < SsaRequestStatusListVORowImpl.AttributesEnum.count()))
		{
			SsaRequestStatusListVORowImpl.AttributesEnum.staticValues()[index
					- SsaRequestStatusListVORowImpl.AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}

}
