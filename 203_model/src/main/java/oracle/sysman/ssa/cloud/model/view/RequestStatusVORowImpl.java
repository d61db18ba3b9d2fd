package oracle.sysman.ssa.cloud.model.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class RequestStatusVORowImpl extends EMViewRowImpl
{
  public enum AttributesEnum
  {
    /**
     * Constant order fixes attribute indexes, so it must match the attribute order of the view
     * definition.
     */
    RequestStatus
    {
      @Override
      public Object get(RequestStatusVORowImpl object)
      {
        return object.getRequestStatus();
      }

      @Override
      public void put(RequestStatusVORowImpl object, Object value)
      {
        object.setRequestStatus((String) value);
      }
    },
    RequestStatusDisplayString
    {
      @Override
      public Object get(RequestStatusVORowImpl object)
      {
        return object.getRequestStatusDisplayString();
      }

      @Override
      public void put(RequestStatusVORowImpl object, Object value)
      {
        object.setRequestStatusDisplayString((String) value);
      }
    };
    /**
     * Cached values() array, filled on first use, so each lookup does not allocate a new copy.
     */
    private static AttributesEnum[] vals = null;
    /**
     * Offset of the first attribute; with 0, RequestStatus is index 0 and
     * RequestStatusDisplayString is index 1.
     */
    private static int firstIndex = 0;

    public abstract Object get(RequestStatusVORowImpl object);

    public abstract void put(RequestStatusVORowImpl object, Object value);

    public int index()
    {
      // For example, RequestStatusDisplayString has ordinal 1, so its index is 0 + 1 = 1.
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    public static int count()
    {
      // With two constants and a first index of 0, this gives 2, one past the last valid index.
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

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
   * These are computed when the class loads, from the enum order, so reordering the constants
   * changes them.
   */
  public static final int REQUESTSTATUS = AttributesEnum.RequestStatus.index();

  public static final int REQUESTSTATUSDISPLAYSTRING = AttributesEnum.RequestStatusDisplayString.index();

  /**
   * This is the default constructor.
   */
  public RequestStatusVORowImpl()
  {
  }

  /**
   * Gets the attribute value for the attribute RequestStatus.
   * @return the RequestStatus
   */
  public String getRequestStatus()
  {
    return (String) getAttributeInternal(REQUESTSTATUS);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute RequestStatus.
   * @param value value to set the RequestStatus
   */
  public void setRequestStatus(String value)
  {
    setAttributeInternal(REQUESTSTATUS, value);
  }

    /**
   * Gets the attribute value for the attribute RequestStatusDisplayString.
   * @return the RequestStatusDisplayString
   */
  public String getRequestStatusDisplayString()
  {
    return (String) getAttributeInternal(REQUESTSTATUSDISPLAYSTRING);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute RequestStatusDisplayString.
   * @param value value to set the RequestStatusDisplayString
   */
  public void setRequestStatusDisplayString(String value)
  {
    setAttributeInternal(REQUESTSTATUSDISPLAYSTRING, value);
  }

  /**
   * getAttrInvokeAccessor: invokes the getter of the attribute at the given index.
   * @param index the index identifying the attribute
   * @param attrDef the attribute
   * @return the attribute value
   * @throws Exception
   */
  @Override
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception
  {
    // Only indexes within this enum's range use the generated getters; any other index is passed
    // up to the parent class.
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count()))
    {
      return AttributesEnum.staticValues()[index -
                                   AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: invokes the setter of the attribute at the given index.
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef the attribute
   * @throws Exception
   */
  @Override
  protected void setAttrInvokeAccessor(int index,
                                       Object value,
                                       AttributeDefImpl attrDef) throws Exception
  {
    // Indexes outside the enum range are handed to the parent class setter.
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index -
                            AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
