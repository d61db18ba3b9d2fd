package oracle.sysman.ssa.taas.model.tdm.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * TestDriverByTestTypeRowImpl Typesafe RowImpl class for TestDriverByTestType view object
 *
 */
public class TestDriverByTestTypeRowImpl extends EMViewRowImpl
{

  /**
   * AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY.
   */
  public enum AttributesEnum
  {
    /**
     * The order of the constants matters: index() is the ordinal plus firstIndex, so reordering or
     * inserting a constant shifts every attribute index below.
     */
    TestDrvId
    {
      @Override
      public Object get(final TestDriverByTestTypeRowImpl obj)
      {
        return obj.getTestDrvId();
      }

      @Override
      public void put(final TestDriverByTestTypeRowImpl obj, final Object value)
      {
        obj.setTestDrvId((oracle.jbo.domain.Number) value);
      }
    },
    TestDrvTypeId
    {
      @Override
      public Object get(final TestDriverByTestTypeRowImpl obj)
      {
        return obj.getTestDrvTypeId();
      }

      @Override
      public void put(final TestDriverByTestTypeRowImpl obj, final Object value)
      {
        obj.setTestDrvTypeId((oracle.jbo.domain.Number) value);
      }
    },
    TestTypeId
    {
      @Override
      public Object get(final TestDriverByTestTypeRowImpl obj)
      {
        return obj.getTestTypeId();
      }

      @Override
      public void put(final TestDriverByTestTypeRowImpl obj, final Object value)
      {
        obj.setTestTypeId((oracle.jbo.domain.Number) value);
      }
    };

    public abstract Object get(final TestDriverByTestTypeRowImpl object);

    public abstract void put(final TestDriverByTestTypeRowImpl object, final Object value);

    /**
     * vals is filled lazily and is not synchronized; racing threads would each store an equal copy
     * of values().
     */
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public int index()
    {
      // For example, with firstIndex 0, TestTypeId has index 2.
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    public static int count()
    {
      // With firstIndex 0 and three attributes, count is 3, so valid indexes are 0 to 2.
      return (AttributesEnum.firstIndex() + AttributesEnum.staticValues().length);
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
   * These indexes are fixed when the class loads and must line up with the attribute order in the
   * view object definition.
   */
  public static final int TESTDRVID = AttributesEnum.TestDrvId.index();
  public static final int TESTDRVTYPEID = AttributesEnum.TestDrvTypeId.index();
  public static final int TESTTYPEID = AttributesEnum.TestTypeId.index();

  /**
   * Gets the attribute value for TestDrvId, using the alias name TestDrvId.
   *
   * @return the TestDrvId
   */
  public oracle.jbo.domain.Number getTestDrvId()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(TESTDRVID);
  }

  /**
   * Sets <code>value</code> as attribute value for TestDrvId using the alias name TestDrvId.
   *
   * @param value value to set the TestDrvId
   */
  public void setTestDrvId(final oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TESTDRVID, value);
  }

  /**
   * Gets the attribute value for TestDrvTypeId using the alias name TestDrvTypeId
   *
   * @return the TestDrvTypeId
   */
  public oracle.jbo.domain.Number getTestDrvTypeId()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(TESTDRVTYPEID);
  }

  public void setTestDrvTypeId(final oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TESTDRVTYPEID, value);
  }

  /**
   * Gets the attribute value for TestTypeId using the alias name TestTypeId
   *
   * @return the TestTypeId
   */
  public oracle.jbo.domain.Number getTestTypeId()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(TESTTYPEID);
  }

  public void setTestTypeId(final oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TESTTYPEID, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. DO NOT MODIFY.
   */
  @Override
  protected Object getAttrInvokeAccessor(final int index, final AttributeDefImpl attrDef) throws Exception
  {
    // Indexes outside this enum's range go to the superclass, so only these three attributes use
    // the typed accessors.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // The offset subtracts firstIndex so that the array, which starts at 0, lines up with the
      // attribute index.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. DO NOT MODIFY.
   */
  @Override
  protected void setAttrInvokeAccessor(final int index, final Object value, final AttributeDefImpl attrDef) throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // The value is cast to the attribute's type inside put, so a value of the wrong type throws
      // ClassCastException.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
