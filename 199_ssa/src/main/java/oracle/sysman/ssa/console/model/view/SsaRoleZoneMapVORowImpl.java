package oracle.sysman.ssa.console.model.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.ssa.console.model.view.common.SsaRoleZoneMapVORow;

/**
 * Row class for the role and zone mapping, backed by a single entity at index 0.
 */
public class SsaRoleZoneMapVORowImpl extends EMViewRowImpl implements SsaRoleZoneMapVORow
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
		 * RoleName is index 0 and ZoneName is index 1, by declaration order; renumbering changes
		 * ROLENAME and ZONENAME.
		 */
		RoleName
		{
			public Object get(SsaRoleZoneMapVORowImpl obj)
			{
				return obj.getRoleName();
			}

			public void put(SsaRoleZoneMapVORowImpl obj, Object value)
			{
				obj.setRoleName((String) value);
			}
		}
		,
		ZoneName
		{
			public Object get(SsaRoleZoneMapVORowImpl obj)
			{
				return obj.getZoneName();
			}

			public void put(SsaRoleZoneMapVORowImpl obj, Object value)
			{
				obj.setZoneName((String) value);
			}
		}
		;

		private static AttributesEnum[] vals = null;
		private static int firstIndex = 0;

		public abstract Object get(SsaRoleZoneMapVORowImpl object);

		public abstract void put(SsaRoleZoneMapVORowImpl object, Object value);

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
		 * The values() array is cached so that index lookups do not copy it each time.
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
	public static final int ZONENAME = AttributesEnum.ZoneName.index();

	/**
	 * Gets the associated entity SsaRoleZoneMapEO.
	 */
	public EMEntityImpl getSsaRoleZoneMapEO()
	{
		// Returns the first entity usage of this row.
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
	 * Gets the attribute value for ZoneName using the alias name ZoneName.
	 */
	public String getZoneName()
	{
		return (String) getAttributeInternal(ZONENAME);
	}

	/**
	 * Sets <code>value</code> as the attribute value for ZoneName.
	 */
	public void setZoneName(String value)
	{
		setAttributeInternal(ZONENAME, value);
	}

	/**
	 * Indexes 0 and 1 use the enum; for example 1 returns getZoneName. Other indexes go to the
	 * superclass.
	 */
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
	{
		if ((index >= SsaRoleZoneMapVORowImpl.AttributesEnum.firstIndex())
				&& (index < SsaRoleZoneMapVORowImpl.AttributesEnum.count()))
		{
			return SsaRoleZoneMapVORowImpl.AttributesEnum.staticValues()[index
					- SsaRoleZoneMapVORowImpl.AttributesEnum.firstIndex()].get(this);
		}
		return super.getAttrInvokeAccessor(index, attrDef);
	}

	/**
	 * Setting uses the same range, and put casts the value to String.
	 */
	protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
	{
		if ((index >= SsaRoleZoneMapVORowImpl.AttributesEnum.firstIndex())
				&& (index < SsaRoleZoneMapVORowImpl.AttributesEnum.count()))
		{
			SsaRoleZoneMapVORowImpl.AttributesEnum.staticValues()[index
					- SsaRoleZoneMapVORowImpl.AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}
}
