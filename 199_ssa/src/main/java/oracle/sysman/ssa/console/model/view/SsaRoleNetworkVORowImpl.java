package oracle.sysman.ssa.console.model.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * This view object represents assignment of role to a network.
 *
 */
public class SsaRoleNetworkVORowImpl extends EMViewRowImpl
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
		 * Order gives the indexes: RoleName is 0, NetworkName is 1 and ZoneName is 2. Adding or
		 * reordering constants shifts every index after the change.
		 */
		RoleName
		{
			public Object get(SsaRoleNetworkVORowImpl obj)
			{
				return obj.getRoleName();
			}

			public void put(SsaRoleNetworkVORowImpl obj, Object value)
			{
				obj.setRoleName((String) value);
			}
		}
		,
		NetworkName
		{
			public Object get(SsaRoleNetworkVORowImpl obj)
			{
				return obj.getNetworkName();
			}

			public void put(SsaRoleNetworkVORowImpl obj, Object value)
			{
				obj.setNetworkName((String) value);
			}
		}
		,
		ZoneName
		{
			public Object get(SsaRoleNetworkVORowImpl obj)
			{
				return obj.getZoneName();
			}

			public void put(SsaRoleNetworkVORowImpl obj, Object value)
			{
				obj.setZoneName((String) value);
			}
		}
		;

		private static AttributesEnum[] vals = null;
		/**
		 * Here firstIndex is final, unlike the other row classes, so the offset cannot change at
		 * run time.
		 */
		private static final int firstIndex = 0;

		public abstract Object get(SsaRoleNetworkVORowImpl object);

		public abstract void put(SsaRoleNetworkVORowImpl object, Object value);

		public int index()
		{
			return firstIndex() + ordinal();
		}

		public static final int firstIndex()
		{
			return firstIndex;
		}

		public static int count()
		{
			return (firstIndex() + (staticValues().length));
		}

		/**
		 * The array from values() is cached so that lookups do not copy it on every call.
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
	 * These are fixed when the class loads and must match the attribute order of the view
	 * definition.
	 */
	public static final int ROLENAME = AttributesEnum.RoleName.index();
	public static final int NETWORKNAME = AttributesEnum.NetworkName.index();
	public static final int ZONENAME = AttributesEnum.ZoneName.index();

	/**
	 * Gets the role name.
	 * @return RoleName
	 */
	public String getRoleName()
	{
		return (String) getAttributeInternal(ROLENAME);
	}

	/**
	 * Sets role name.
	 * @param value - value to set RoleName  
	 */
	public void setRoleName(String value)
	{
		setAttributeInternal(ROLENAME, value);
	}

	/**
	 * Gets the network name.
	 * @return NetworkName.
	 */
	public String getNetworkName()
	{
		return (String) getAttributeInternal(NETWORKNAME);
	}

	/**
	 * Sets network name.
	 * @param value - value to set NetworkName  
	 */
	public void setNetworkName(String value)
	{
		setAttributeInternal(NETWORKNAME, value);
	}

	/**
	 * Gets zone name.
	 * @return ZoneName
	 */
	public String getZoneName()
	{
		return (String) getAttributeInternal(ZONENAME);
	}

	/**
	 * Sets zone name.
	 * @param value - value to set ZoneName  
	 */
	public void setZoneName(String value)
	{
		setAttributeInternal(ZONENAME, value);
	}

	/**
	 * count() is 3 here, so indexes 0, 1 and 2 use the enum getters; index 2 gives ZoneName.
	 * Anything else is handled by the superclass.
	 */
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
	{
		if ((index >= SsaRoleNetworkVORowImpl.AttributesEnum.firstIndex())
				&& (index < SsaRoleNetworkVORowImpl.AttributesEnum.count()))
		{
			return SsaRoleNetworkVORowImpl.AttributesEnum.staticValues()[index
					- SsaRoleNetworkVORowImpl.AttributesEnum.firstIndex()].get(this);
		}
		return super.getAttrInvokeAccessor(index, attrDef);
	}

	/**
	 * Writes in the same index range go through the typed setters, which cast the value to String.
	 */
	protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
	{
		if ((index >= SsaRoleNetworkVORowImpl.AttributesEnum.firstIndex())
				&& (index < SsaRoleNetworkVORowImpl.AttributesEnum.count()))
		{
			SsaRoleNetworkVORowImpl.AttributesEnum.staticValues()[index
					- SsaRoleNetworkVORowImpl.AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}

}
