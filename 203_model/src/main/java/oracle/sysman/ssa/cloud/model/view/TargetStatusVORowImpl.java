package oracle.sysman.ssa.cloud.model.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class TargetStatusVORowImpl extends EMViewRowImpl
{
  public enum AttributesEnum
  {
    /**
     * Declaration order fixes attribute indexes and must match the attribute order in the view
     * definition.
     */
    StatusValue
    {
      @Override
      public Object get(TargetStatusVORowImpl object)
      {
        return object.getStatusValue();
      }

      @Override
      public void put(TargetStatusVORowImpl object, Object value)
      {
        object.setStatusValue((String) value);
      }
    },
    StatusDisplay
    {
      @Override
      public Object get(TargetStatusVORowImpl object)
      {
        return object.getStatusDisplay();
      }

      @Override
      public void put(TargetStatusVORowImpl object, Object value)
      {
        object.setStatusDisplay((String) value);
      }
    };
    /**
     * Cached copy of values(), built lazily on first call.
     */
    private static AttributesEnum[] vals = null;
    /**
     * Added to each ordinal to get an attribute index; with 0, StatusValue is 0 and StatusDisplay
     * is 1.
     */
    private static int firstIndex = 0;

    public abstract Object get(TargetStatusVORowImpl object);

    public abstract void put(TargetStatusVORowImpl object, Object value);

    public int index()
    {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    public static int count()
    {
      // Exclusive upper bound: 0 + 2 = 2 for the two attributes.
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
   * Set when the class loads from the enum ordinals; reordering the constants shifts them.
   */
  public static final int STATUSVALUE = AttributesEnum.StatusValue.index();

  public static final int STATUSDISPLAY = AttributesEnum.StatusDisplay.index();

  /**
   * This is the default constructor.
   */
  public TargetStatusVORowImpl()
  {
  }

  /**
   * Gets the attribute value for the attribute StatusValue.
   * @return the StatusValue
   */
  public String getStatusValue()
  {
    return (String) getAttributeInternal(STATUSVALUE);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute StatusValue.
   * @param value value to set the StatusValue
   */
  public void setStatusValue(String value)
  {
    setAttributeInternal(STATUSVALUE, value);
  }

  /**
   * Gets the attribute value for the attribute StatusDisplay.
   * @return the StatusDisplay
   */
  public String getStatusDisplay()
  {
    return (String) getAttributeInternal(STATUSDISPLAY);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute StatusDisplay.
   * @param value value to set the StatusDisplay
   */
  public void setStatusDisplay(String value)
  {
    setAttributeInternal(STATUSDISPLAY, value);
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
    // Indexes in the range from the first index up to count use the enum getters; all others are
    // passed to the parent class.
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
    // Indexes outside this enum's range are delegated to the parent setter.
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
