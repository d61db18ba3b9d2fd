package oracle.sysman.ssa.taas.model.testconsole.entity;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;

/**
 *
 * Entity implementation class TrialMetricsEOImpl
 */
public class TrialMetricsEOImpl extends EMEntityImpl
{
  /**
   * Enum name definitions.
   */
  public enum AttributesEnum
  {
    /**
     * Declaration order fixes each attribute's index as firstIndex plus ordinal; reordering these
     * constants changes TRIALMETRICID through TRIALMETRICVALS.
     */
    TrialMetricId
    {
      @Override
      public Object get(TrialMetricsEOImpl obj)
      {
        return obj.getTrialMetricId();
      }
      @Override
      public void put(TrialMetricsEOImpl obj, Object value)
      {
        obj.setTrialMetricId((oracle.jbo.domain.Number)value);
      }
    }
    ,
    TrialId
    {
      @Override
      public Object get(TrialMetricsEOImpl obj)
      {
        return obj.getTrialId();
      }
      @Override
      public void put(TrialMetricsEOImpl obj, Object value)
      {
        obj.setTrialId((oracle.jbo.domain.Number)value);
      }
    }
    ,
    TargetGuid
    {
      @Override
      public Object get(TrialMetricsEOImpl obj)
      {
        return obj.getTargetGuid();
      }
      @Override
      public void put(TrialMetricsEOImpl obj, Object value)
      {
        obj.setTargetGuid((Raw)value);
      }
    }
    ,
    MetricColumnId
    {
      @Override
      public Object get(TrialMetricsEOImpl obj)
      {
        return obj.getMetricColumnId();
      }
      @Override
      public void put(TrialMetricsEOImpl obj, Object value)
      {
        obj.setMetricColumnId((oracle.jbo.domain.Number)value);
      }
    }
    ,
    Trial
    {
      @Override
      public Object get(TrialMetricsEOImpl obj)
      {
        return obj.getTrial();
      }
      @Override
      public void put(TrialMetricsEOImpl obj, Object value)
      {
        obj.setTrial((TrialEOImpl)value);
      }
    }
    ,
    /**
     * TrialMetricVals is the last constant, so with firstIndex 0 its index is 5 and count() is 6.
     */
    TrialMetricVals
    {
      @Override
      public Object get(TrialMetricsEOImpl obj)
      {
        return obj.getTrialMetricVals();
      }
      @Override
      public void put(TrialMetricsEOImpl obj, Object value)
      {
        // There is no typed setter for this accessor, so put writes the raw value through
        // setAttributeInternal at this constant's own index.
        obj.setAttributeInternal(index(), value);
      }
    }
    ;

    public abstract Object get(TrialMetricsEOImpl object);
    public abstract void put(TrialMetricsEOImpl object, Object value);

    public int index()
    {
      // With firstIndex 0, TargetGuid has ordinal 2 and index 2, and Trial has index 4.
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    public static int count()
    {
      // This exclusive upper bound covers every constant; with six constants and firstIndex 0 it
      // is 6.
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues()
    {
      // The cache is filled lazily without a lock; a concurrent double fill stores arrays with
      // equal contents.
      if (vals == null) 
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }

    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;
  };

  public static final int TRIALMETRICID = AttributesEnum.TrialMetricId.index();
  public static final int TRIALID = AttributesEnum.TrialId.index();
  public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
  public static final int METRICCOLUMNID = AttributesEnum.MetricColumnId.index();
  public static final int TRIAL = AttributesEnum.Trial.index();
  public static final int TRIALMETRICVALS = AttributesEnum.TrialMetricVals.index();

  private static EMEntityDefImpl mDefinitionObject;

  /**
   * This is the default constructor.
   */
  public TrialMetricsEOImpl()
  {
  }

  /**
   * @return the definition object for this instance class.
   */
  public static synchronized EntityDefImpl getDefinitionObject()
  {
    // The definition is looked up by name once and cached; synchronized guards the first
    // assignment.
    if (mDefinitionObject == null) 
    {
      mDefinitionObject = (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.ssa.taas.model.testconsole.entity.TrialMetricsEO");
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
   * Gets the attribute value for TrialId, using the alias name TrialId
   */
  public oracle.jbo.domain.Number getTrialId()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(TRIALID);
  }

  /**
   * Sets <code>value</code> as the attribute value for TrialId.
   */
  public void setTrialId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TRIALID, value);
  }

  /**
   * Gets the attribute value for TargetGuid, using the alias name TargetGuid
   */
  public Raw getTargetGuid()
  {
    return (Raw)getAttributeInternal(TARGETGUID);
  }

  /**
   * Sets <code>value</code> as the attribute value for TargetGuid.
   */
  public void setTargetGuid(Raw value)
  {
    setAttributeInternal(TARGETGUID, value);
  }

  /**
   * Gets the attribute value for MetricColumnId, using the alias name MetricColumnId
   */
  public oracle.jbo.domain.Number getMetricColumnId()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(METRICCOLUMNID);
  }

  /**
   * Sets <code>value</code> as the attribute value for MetricColumnId.
   */
  public void setMetricColumnId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(METRICCOLUMNID, value);
  }

  /**
   * @param index index of the attribute to get.
   * @return the attribute value
   * @throws Exception
   */
  @Override
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Only indexes in [firstIndex, count()) are handled by the enum; all others go to the
    // superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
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
    // The same range check as the getter; out-of-range indexes are handed to the superclass
    // setter.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // put casts to the attribute type, except TrialMetricVals, which passes the value through
      // uncast.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  /**
   * Gets the associated entity Trial.
   */
  public TrialEOImpl getTrial()
  {
    return (TrialEOImpl)getAttributeInternal(TRIAL);
  }

  /**
   * Sets <code>value</code> as the associated entity Trial.
   * @param value value to set the  Trial
   */
  public void setTrial(TrialEOImpl value)
  {
    setAttributeInternal(TRIAL, value);
  }

  /**
   * @return the associated entities TrialMetricVals as a <code>RowIterator</code>.
   */
  public RowIterator getTrialMetricVals()
  {
    // The accessor holds a RowIterator over the related TrialMetricValsEOImpl rows rather than a
    // single entity.
    return (RowIterator)getAttributeInternal(TRIALMETRICVALS);
  }

  /**
   * @param trialMetricId key constituent
   *
   * @return a Key object based on given key constituents.
   */
  public static Key createPrimaryKey(oracle.jbo.domain.Number trialMetricId)
  {
    // The key has one component, unlike TrialMetricValsEOImpl, whose key pairs trialMetricId with
    // collectionTimeUtc.
    return new Key(new Object [] {trialMetricId });
  }

}
