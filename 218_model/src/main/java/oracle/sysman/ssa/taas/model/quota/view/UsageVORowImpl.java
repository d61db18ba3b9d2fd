package oracle.sysman.ssa.taas.model.quota.view;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.ssa.taas.model.quota.entity.UsageEOImpl;

/**
 * Row class for the usage view; each attribute is read and written through the slot index given by
 * AttributesEnum.
 */
public class UsageVORowImpl extends EMViewRowImpl
{
  /**
   * AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY.
   */
  public enum AttributesEnum
  {
    /**
     * The order of these constants fixes each attribute's index (firstIndex plus ordinal), so
     * reordering or inserting one shifts every index after it.
     */
    UsageId
    {
      public Object get(UsageVORowImpl obj)
      {
        return obj.getUsageId();
      }
      public void put(UsageVORowImpl obj, Object value)
      {
        obj.setUsageId((DBSequence)value);
      }
    }
    ,
    Username
    {
      public Object get(UsageVORowImpl obj)
      {
        return obj.getUsername();
      }
      public void put(UsageVORowImpl obj, Object value)
      {
        obj.setUsername((String)value);
      }
    }
    ,
    Status
    {
      public Object get(UsageVORowImpl obj)
      {
        return obj.getStatus();
      }
      public void put(UsageVORowImpl obj, Object value)
      {
        obj.setStatus((oracle.jbo.domain.Number)value);
      }
    }
    ,
    /**
     * UsageProps holds a RowIterator over the detail rows, so its put writes the raw slot instead
     * of going through a typed setter.
     */
    UsageProps
    {
      public Object get(UsageVORowImpl obj)
      {
        return obj.getUsageProps();
      }
      public void put(UsageVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }
    ;
    public abstract Object get(UsageVORowImpl object);
    public abstract void put(UsageVORowImpl object, Object value);

    /**
     * With firstIndex 0, UsageId is 0, Username 1, Status 2 and UsageProps 3.
     */
    public int index()
    {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    /**
     * One past the last index, so valid indexes satisfy firstIndex <= index < count; with four
     * constants and firstIndex 0 this is 4.
     */
    public static int count()
    {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    /**
     * The values array is built on first use and reused; values() would otherwise allocate a new
     * copy on each call.
     */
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
   * These constants are computed once when the class loads and must match the attribute order in
   * the view definition.
   */
  public static final int USAGEID = AttributesEnum.UsageId.index();
  public static final int USERNAME = AttributesEnum.Username.index();
  public static final int STATUS = AttributesEnum.Status.index();
  public static final int USAGEPROPS = AttributesEnum.UsageProps.index();

  /**
   * This is the default constructor (do not remove).
   */
  public UsageVORowImpl()
  {
  }

  /**
   * Gets UsageEO entity object.
   * @return the UsageEO
   */
  public UsageEOImpl getUsageEO()
  {
    // The usage entity is the first, index 0, entity usage of this row.
    return (UsageEOImpl) getEntity(0);
  }

  /**
   * Gets the attribute value for USAGE_ID using the alias name UsageId.
   * @return the USAGE_ID
   */
  public DBSequence getUsageId()
  {
    return (DBSequence) getAttributeInternal(USAGEID);
  }

  /**
   * Sets <code>value</code> as attribute value for USAGE_ID using the alias name UsageId.
   * @param value value to set the USAGE_ID
   */
  public void setUsageId(DBSequence value)
  {
    setAttributeInternal(USAGEID, value);
  }

  /**
   * Gets the attribute value for USERNAME using the alias name Username.
   * @return the USERNAME
   */
  public String getUsername()
  {
    return (String) getAttributeInternal(USERNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for USERNAME using the alias name Username.
   * @param value value to set the USERNAME
   */
  public void setUsername(String value)
  {
    setAttributeInternal(USERNAME, value);
  }

  /**
   * Gets the attribute value for STATUS using the alias name Status.
   * @return the STATUS
   */
  public oracle.jbo.domain.Number getStatus()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(STATUS);
  }

  /**
   * Sets <code>value</code> as attribute value for STATUS using the alias name Status.
   * @param value value to set the STATUS
   */
  public void setStatus(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(STATUS, value);
  }

  /**
   * Gets UsagePropsVO.
   */
  public RowIterator getUsageProps()
  {
    // The iterator reflects the detail rows linked to this usage row at the time of the call.
    return (RowIterator) getAttributeInternal(USAGEPROPS);
  }

  /**
   * getAttrInvokeAccessor: generated method. DO NOT MODIFY.
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Indexes in the enum's range go to the matching getter; any other index falls back to the
    // superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. DO NOT MODIFY.
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    // Indexes in the enum's range go to the enum's put; the early return keeps the superclass from
    // setting the value a second time.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
