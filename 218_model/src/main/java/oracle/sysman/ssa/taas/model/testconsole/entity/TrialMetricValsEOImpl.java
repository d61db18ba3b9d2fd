package oracle.sysman.ssa.taas.model.testconsole.entity;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

/**
 *
 * Entity implementation class TrialMetricValsEOImpl
 **/
public class TrialMetricValsEOImpl extends EMEntityImpl
{
  /**
   * Enum name definitions.
   */
  public enum AttributesEnum
  {
    /**
     * Declaration order defines attribute indexes, since index() adds ordinal() to firstIndex; it
     * must match the attribute order in the entity definition, and reordering constants silently
     * remaps every attribute.
     */
    TrialMetricId
    {
      @Override
      public Object get(TrialMetricValsEOImpl obj)
      {
        return obj.getTrialMetricId();
      }
      @Override
      public void put(TrialMetricValsEOImpl obj, Object value)
      {
        obj.setTrialMetricId((oracle.jbo.domain.Number)value);
      }
    }
    ,
    CollectionTimeUtc
    {
      @Override
      public Object get(TrialMetricValsEOImpl obj)
      {
        return obj.getCollectionTimeUtc();
      }
      @Override
      public void put(TrialMetricValsEOImpl obj, Object value)
      {
        obj.setCollectionTimeUtc((EMDate)value);
      }
    }
    ,
    MetricValue
    {
      @Override
      public Object get(TrialMetricValsEOImpl obj)
      {
        return obj.getMetricValue();
      }
      @Override
      public void put(TrialMetricValsEOImpl obj, Object value)
      {
        obj.setMetricValue((oracle.jbo.domain.Number)value);
      }
    }
    ,
    TrialMetrics
    {
      @Override
      public Object get(TrialMetricValsEOImpl obj)
      {
        return obj.getTrialMetrics();
      }
      @Override
      public void put(TrialMetricValsEOImpl obj, Object value)
      {
        obj.setTrialMetrics((TrialMetricsEOImpl)value);
      }
    }
    /**
     * The dispatch in getAttrInvokeAccessor and setAttrInvokeAccessor assumes exactly these four
     * constants, so count() is firstIndex plus four, covering indexes 0 through 3.
     */
    ;

    public abstract Object get(TrialMetricValsEOImpl object);
    public abstract void put(TrialMetricValsEOImpl object, Object value);

    public int index()
    {
      // With firstIndex 0, CollectionTimeUtc has ordinal 1 and so index 1; MetricValue has index
      // 2.
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    public static int count()
    {
      // This is one past the last index this enum handles, so it serves as an exclusive upper
      // bound; with four constants and firstIndex 0 it is 4.
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues()
    {
      // The cached array is filled lazily without locking; a race only makes values() run twice,
      // and both calls yield equal contents.
      if (vals == null) 
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }

    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;
  };

  /**
   * These constants are computed once at class initialization from declaration order, so they stay
   * fixed for the life of the class.
   */
  public static final int TRIALMETRICID = AttributesEnum.TrialMetricId.index();
  public static final int COLLECTIONTIMEUTC = AttributesEnum.CollectionTimeUtc.index();
  public static final int METRICVALUE = AttributesEnum.MetricValue.index();
  public static final int TRIALMETRICS = AttributesEnum.TrialMetrics.index();

  private static EMEntityDefImpl mDefinitionObject;

  /**
   * This is the default constructor.
   */
  public TrialMetricValsEOImpl()
  {
  }

  /**
   * @return the definition object for this instance class.
   */
  public static synchronized EntityDefImpl getDefinitionObject()
  {
    // The lookup runs once and is cached; the method is synchronized so concurrent first callers
    // do not race on the assignment.
    if (mDefinitionObject == null) 
    {
      mDefinitionObject = (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.ssa.taas.model.testconsole.entity.TrialMetricValsEO");
    }
    return mDefinitionObject;
  }


  /**
   * Gets the attribute value for TrialMetricId, using the alias name TrialMetricId
   */
  public oracle.jbo.domain.Number getTrialMetricId()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(TRIALMETRICID);
  }

  /**
   * Sets <code>value</code> as the attribute value for TrialMetricId.
   */
  public void setTrialMetricId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TRIALMETRICID, value);
  }

  /**
   * Gets the attribute value for CollectionTimeUtc, using the alias name CollectionTimeUtc
   */
  public EMDate getCollectionTimeUtc()
  {
    return (EMDate)getAttributeInternal(COLLECTIONTIMEUTC);
  }

  /**
   * Sets <code>value</code> as the attribute value for CollectionTimeUtc.
   */
  public void setCollectionTimeUtc(EMDate value)
  {
    setAttributeInternal(COLLECTIONTIMEUTC, value);
  }

  /**
   * Gets the attribute value for MetricValue, using the alias name MetricValue
   */
  public oracle.jbo.domain.Number getMetricValue()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(METRICVALUE);
  }

  /**
   * Sets <code>value</code> as the attribute value for MetricValue.
   */
  public void setMetricValue(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(METRICVALUE, value);
  }

  /**
   * @param index index of the attribute to get.
   * @return the attribute value
   * @throws Exception
   */
  @Override
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Only indexes in [firstIndex, count()) go through the enum; any other index falls to the
    // superclass accessor.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // Subtracting firstIndex turns the attribute index back into an array position; with
      // firstIndex 0 index 2 maps to MetricValue.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * @param index index of the attribute to set.
   * @param value value to set the attribute to.
   * @throws Exception
   */
  @Override
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    // Indexes outside this enum's range are passed to the superclass setter instead of throwing
    // here.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // Each constant's put casts the value to its attribute type, so a value of the wrong type
      // fails here with a ClassCastException.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  /**
   * Gets the associated entity TrialMetrics.
   */
  public TrialMetricsEOImpl getTrialMetrics()
  {
    return (TrialMetricsEOImpl)getAttributeInternal(TRIALMETRICS);
  }

  /**
   * Sets <code>value</code> as the associated entity TrialMetrics.
   * @param value value to set the TrialMetrics
   */
  public void setTrialMetrics(TrialMetricsEOImpl value)
  {
    setAttributeInternal(TRIALMETRICS, value);
  }

  /**
   * @param trialMetricId key constituent
   * @param collectionTimeUtc key constituent
   *
   * @return a Key object based on given key constituents.
   */
  public static Key createPrimaryKey(oracle.jbo.domain.Number trialMetricId, EMDate collectionTimeUtc)
  {
    // Component order must be trialMetricId then collectionTimeUtc, matching the two key
    // attributes as declared above.
    return new Key(new Object [] {trialMetricId, collectionTimeUtc });
  }

}
