package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * View row with no entity accessor. Its four attributes are indexed 0 to 3 in enum order.
 */
public class TrialPropScheduleVORowImpl extends EMViewRowImpl
{
  /**
   * Each constant comes from the enum ordinal plus firstIndex. Changing the order of the enum
   * constants changes these values.
   */
  public static final int TRIALID = AttributesEnum.TrialId.index();
  public static final int TESTID = AttributesEnum.TestId.index();
  public static final int ISDELETED = AttributesEnum.IsDeleted.index();
  public static final int DAY = AttributesEnum.Day.index();

  /**
   * This is the default constructor.
   */
  public TrialPropScheduleVORowImpl()
  {
  }

  /**
   * Gets the attribute value for TRIAL_ID using the alias name TrialId.
   * @return the value of TRIAL_ID
   */
  public oracle.jbo.domain.Number getTrialId()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(TRIALID);
  }

  /**
   * Sets <code>value</code> as the attribute value for TRIAL_ID.
   * @param value value to set the TRIAL_ID
   */
  public void setTrialId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TRIALID, value);
  }

  /**
   * Gets the attribute value for TEST_ID using the alias name TestId.
   * @return the value of TEST_ID
   */
  public oracle.jbo.domain.Number getTestId()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(TESTID);
  }

  /**
   * Sets <code>value</code> as the attribute value for TEST_ID.
   * @param value value to set the TEST_ID
   */
  public void setTestId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TESTID, value);
  }

  /**
   * Gets the attribute value for ISDELETED using the alias name IsDeleted.
   * @return the value of ISDELETED
   */
  public oracle.jbo.domain.Number getIsDeleted()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(ISDELETED);
  }

  /**
   * Sets <code>value</code> as the attribute value for ISDELETED.
   * @param value value to set the ISDELETED
   */
  public void setIsDeleted(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(ISDELETED, value);
  }

  /**
   * Gets the attribute value for DAY using the alias name Day.
   * @return the value of DAY
   */
  public oracle.jbo.domain.Number getDay()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(DAY);
  }

  /**
   * Sets <code>value</code> as the attribute value for DAY.
   * @param value value to set the DAY
   */
  public void setDay(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(DAY, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. Used to invoke generated attribute getters by attribute index.
   */
  @Override
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Indexes from firstIndex up to, but not including, firstIndex plus 4 go to the enum. All
    // others fall through to the superclass.
    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
    {
      // The enum slot is found by subtracting firstIndex. For example, index 2 maps to IsDeleted.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Used to invoke generated attribute setters by attribute index.
   */
  @Override
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
    {
      // The early return keeps the superclass setter from also applying the same value.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  public enum AttributesEnum
  {
    TrialId
    {
      @Override
      public Object get(TrialPropScheduleVORowImpl object)
      {
        return object.getTrialId();
      }

      @Override
      public void put(TrialPropScheduleVORowImpl object, Object value)
      {
        object.setTrialId((oracle.jbo.domain.Number) value);
      }
    },
    TestId
    {
      @Override
      public Object get(TrialPropScheduleVORowImpl object)
      {
        return object.getTestId();
      }

      @Override
      public void put(TrialPropScheduleVORowImpl object, Object value)
      {
        object.setTestId((oracle.jbo.domain.Number) value);
      }
    },
    IsDeleted
    {
      @Override
      public Object get(TrialPropScheduleVORowImpl object)
      {
        return object.getIsDeleted();
      }

      @Override
      public void put(TrialPropScheduleVORowImpl object, Object value)
      {
        object.setIsDeleted((oracle.jbo.domain.Number) value);
      }
    },
    Day
    {
      @Override
      public Object get(TrialPropScheduleVORowImpl object)
      {
        return object.getDay();
      }

      @Override
      public void put(TrialPropScheduleVORowImpl object, Object value)
      {
        object.setDay((oracle.jbo.domain.Number) value);
      }
    };

    public abstract Object get(TrialPropScheduleVORowImpl object);

    public abstract void put(TrialPropScheduleVORowImpl object, Object value);

    /**
     * Returns firstIndex plus the ordinal. With firstIndex 0, Day is 3.
     */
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
      return firstIndex() + staticValues().length;
    }

    /**
     * The values() array is cached lazily so that repeated index lookups do not allocate a new
     * array each time.
     */
    public static AttributesEnum[] staticValues()
    {
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }

    private static AttributesEnum[] vals = null;
    /**
     * Attributes start at slot 0 because no parent attributes come before them.
     */
    private static int firstIndex = 0;
  }
}
