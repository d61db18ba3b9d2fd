package oracle.sysman.ssa.console.model.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.ssa.console.model.view.common.SsaRoleNwprofileMapVORow;

/**
 * Row class for the role and network profile mapping, backed by one entity at entity index 0.
 */
public class SsaRoleNwprofileMapVORowImpl extends EMViewRowImpl implements SsaRoleNwprofileMapVORow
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
		 * RoleName is index 0 and NetworkProfileName is index 1, by declaration order; keep the
		 * order aligned with the view's attributes.
		 */
		RoleName
		{
			public Object get(SsaRoleNwprofileMapVORowImpl obj)
			{
				return obj.getRoleName();
			}

			public void put(SsaRoleNwprofileMapVORowImpl obj, Object value)
			{
				obj.setRoleName((String) value);
			}
		}
		,
		NetworkProfileName
		{
			public Object get(SsaRoleNwprofileMapVORowImpl obj)
			{
				return obj.getNetworkProfileName();
			}

			public void put(SsaRoleNwprofileMapVORowImpl obj, Object value)
			{
				obj.setNetworkProfileName((String) value);
			}
		}
		;

		private static AttributesEnum[] vals = null;
		private static int firstIndex = 0;

		public abstract Object get(SsaRoleNwprofileMapVORowImpl object);

		public abstract void put(SsaRoleNwprofileMapVORowImpl object, Object value);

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
		 * values() is cached because it allocates a new array on each call.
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

	public static final int ROLENAME = AttributesEnum.RoleName.index();
	public static final int NETWORKPROFILENAME = AttributesEnum.NetworkProfileName.index();

	/**
	 * Gets the associated entity SsaRoleNwprofileMapEO.
	 */
	public EMEntityImpl getSsaRoleNwprofileMapEO()
	{
		// Entity 0 is the first entity usage of this row; a row with no entity would not support
		// this call.
		return (EMEntityImpl)getEntity(0);
	}

	/**
	 * Gets the attribute value for RoleName using the alias name RoleName.
	 */
	public String getRoleName()
	{
		return (String) getAttributeInternal(ROLENAME);
	}

	/**
	 * Sets <code>value</code> as the attribute value for RoleName.
	 */
	public void setRoleName(String value)
	{
		setAttributeInternal(ROLENAME, value);
	}

	/**
	 * Gets the attribute value for NetworkProfileName using the alias name NetworkProfileName.
	 */
	public String getNetworkProfileName()
	{
		return (String) getAttributeInternal(NETWORKPROFILENAME);
	}

	/**
	 * Sets <code>value</code> as the attribute value for NetworkProfileName.
	 */
	public void setNetworkProfileName(String value)
	{
		setAttributeInternal(NETWORKPROFILENAME, value);
	}

	/**
	 * Indexes 0 and 1 use the typed getters, for example 1 returns getNetworkProfileName. Other
	 * indexes are passed to the superclass.
	 */
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
	{
		if ((index >= SsaRoleNwprofileMapVORowImpl.AttributesEnum.firstIndex())
				&& (index < SsaRoleNwprofileMapVORowImpl.AttributesEnum.count()))
		{
			return SsaRoleNwprofileMapVORowImpl.AttributesEnum.staticValues()[index
					- SsaRoleNwprofileMapVORowImpl.AttributesEnum.firstIndex()].get(this);
		}
		return super.getAttrInvokeAccessor(index, attrDef);
	}

	/**
	 * Setting uses the same range; a value that is not a String fails the cast in put.
	 */
	protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
	{
		if ((index >= SsaRoleNwprofileMapVORowImpl.AttributesEnum.firstIndex())
				&& (index < SsaRoleNwprofileMapVORowImpl.AttributesEnum.count()))
		{
			SsaRoleNwprofileMapVORowImpl.AttributesEnum.staticValues()[index
					- SsaRoleNwprofileMapVORowImpl.AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}

}
