/*
 * Backs one row of an entity hierarchy that holds a source and an associated target guid, the
 * target's name and type, its usage mode and consumer, and a parent level. The nested enum numbers
 * its ten attributes by declaration order and pairs each with a typed getter and setter. The index
 * constants are taken from that enum at class load. Framework reads and writes by index pass
 * through the accessor overrides to those public methods. Two getters compute their result instead
 * of reading a slot: the type display name comes from the target type, and consumer id 999
 * replaces the stored consumer name with a localized label.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

public class EntityHierarchyVORowImpl extends EMViewRowImpl
{
  /**
   * Indices run from 0 for ParentLevel to 9 for TargetTypeDisplayName, since firstIndex() is 0 and
   * index() adds the ordinal; moving a constant renumbers every attribute after it.
   */
  public enum AttributesEnum
  {
    ParentLevel
    {
      public Object get(EntityHierarchyVORowImpl obj)
      {
        return obj.getParentLevel();
      }

      public void put(EntityHierarchyVORowImpl obj, Object value)
      {
        obj.setParentLevel((BigDecimal)value);
      }
    }
    ,
    SourceCatTargetGuid
    {
      public Object get(EntityHierarchyVORowImpl obj)
      {
        return obj.getSourceCatTargetGuid();
      }

      public void put(EntityHierarchyVORowImpl obj, Object value)
      {
        obj.setSourceCatTargetGuid((String)value);
      }
    }
    ,
    AssocCatTargetGuid
    {
      public Object get(EntityHierarchyVORowImpl obj)
      {
        return obj.getAssocCatTargetGuid();
      }

      public void put(EntityHierarchyVORowImpl obj, Object value)
      {
        obj.setAssocCatTargetGuid((String)value);
      }
    }
    ,
    TargetName
    {
      public Object get(EntityHierarchyVORowImpl obj)
      {
        return obj.getTargetName();
      }

      public void put(EntityHierarchyVORowImpl obj, Object value)
      {
        obj.setTargetName((String)value);
      }
    }
    ,
    TargetType
    {
      public Object get(EntityHierarchyVORowImpl obj)
      {
        return obj.getTargetType();
      }

      public void put(EntityHierarchyVORowImpl obj, Object value)
      {
        obj.setTargetType((String)value);
      }
    }
    ,   
    UsageModeId
    {
      public Object get(EntityHierarchyVORowImpl obj)
      {
        return obj.getUsageModeId();
      }

      public void put(EntityHierarchyVORowImpl obj, Object value)
      {
        obj.setUsageModeId((BigDecimal)value);
      }
    }
    ,
    UsageModeDisplayName
    {
      public Object get(EntityHierarchyVORowImpl obj)
      {
        return obj.getUsageModeDisplayName();
      }

      public void put(EntityHierarchyVORowImpl obj, Object value)
      {
        obj.setUsageModeDisplayName((String)value);
      }
    }
    ,
    ConsumerId
    {
      public Object get(EntityHierarchyVORowImpl obj)
      {
        return obj.getConsumerId();
      }

      public void put(EntityHierarchyVORowImpl obj, Object value)
      {
        obj.setConsumerId((BigDecimal)value);
      }
    }
    ,
    ConsumerName
    {
      public Object get(EntityHierarchyVORowImpl obj)
      {
        return obj.getConsumerName();
      }

      public void put(EntityHierarchyVORowImpl obj, Object value)
      {
        obj.setConsumerName((String)value);
      }
    }
    ,
    TargetTypeDisplayName
    {
      public Object get(EntityHierarchyVORowImpl obj)
      {
        return obj.getTargetTypeDisplayName();
      }

      public void put(EntityHierarchyVORowImpl obj, Object value)
      {
        obj.setTargetTypeDisplayName((String)value);
      }
    };

    public abstract Object get(EntityHierarchyVORowImpl object);

    public abstract void put(EntityHierarchyVORowImpl object, Object value);

    public int index()
    {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static final int firstIndex()
    {
      return 0;
    }

    /**
     * Evaluates to 10, the exclusive upper bound that both accessor overrides check.
     */
    public static int count()
    {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    /**
     * Lazily caches values() so each dispatch reuses one array instead of building a copy.
     */
    public static final AttributesEnum[] staticValues()
    {
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }

    private static AttributesEnum[] vals = null;
    private static final int firstIndex = 0;

  };

  /**
   * Fixed at class load from the enum; every getter and setter below passes one of these to the
   * internal attribute calls.
   */
  public static final int PARENTLEVEL = AttributesEnum.ParentLevel.index();

  public static final int SOURCECATTARGETGUID = AttributesEnum.SourceCatTargetGuid.index();

  public static final int ASSOCCATTARGETGUID = AttributesEnum.AssocCatTargetGuid.index();

  public static final int TARGETNAME = AttributesEnum.TargetName.index();

  public static final int TARGETTYPE = AttributesEnum.TargetType.index();

  public static final int USAGEMODEID = AttributesEnum.UsageModeId.index();
  
  public static final int USAGEMODEDISPLAYNAME = AttributesEnum.UsageModeDisplayName.index();

  public static final int CONSUMERID = AttributesEnum.ConsumerId.index();

  public static final int CONSUMERNAME = AttributesEnum.ConsumerName.index();

  public static final int TARGETTYPEDISPLAYNAME = AttributesEnum.TargetTypeDisplayName.index();

  /**This is the default constructor
   */
  public EntityHierarchyVORowImpl()
  {
  }

  /** returns the parent level for this row
   */
  public BigDecimal getParentLevel()
  {
    return (BigDecimal)getAttributeInternal(PARENTLEVEL);
  }

  /** Sets the parent level for this row
   */
  public void setParentLevel(BigDecimal value)
  {
    setAttributeInternal(PARENTLEVEL, value);
  }

  /** returns the source cat target guid
   */
  public String getSourceCatTargetGuid()
  {
    return (String)getAttributeInternal(SOURCECATTARGETGUID);
  }

  /** sets the source cat target guid
   */
  public void setSourceCatTargetGuid(String value)
  {
    setAttributeInternal(SOURCECATTARGETGUID, value);
  }

  /** returns the assoc cat target guid
   */
  public String getAssocCatTargetGuid()
  {
    return (String)getAttributeInternal(ASSOCCATTARGETGUID);
  }

  /** sets the assoc cat target guid
   */
  public void setAssocCatTargetGuid(String value)
  {
    setAttributeInternal(ASSOCCATTARGETGUID, value);
  }

  /**returns the target name for this entity
   */
  public String getTargetName()
  {
    return (String)getAttributeInternal(TARGETNAME);
  }

  /**sets the target name of this entity
   */
  public void setTargetName(String value)
  {
    setAttributeInternal(TARGETNAME, value);
  }

  /**returns the target type for this entity
   */
  public String getTargetType()
  {
    return (String)getAttributeInternal(TARGETTYPE);
  }

  /**sets the target type for this entity
   */
  public void setTargetType(String value)
  {
    setAttributeInternal(TARGETTYPE, value);
  }

  /** Returns the usage mode Id
   * @return BigDecimal - The usage mode id
   */
  public BigDecimal getUsageModeId()
  {
    return (BigDecimal)getAttributeInternal(USAGEMODEID);
  }

  /** sets the usage mode Id 
   */
  public void setUsageModeId(BigDecimal value)
  {
    setAttributeInternal(USAGEMODEID, value);
  }
  
  /** returns the usage mode Display name
   */
  public String getUsageModeDisplayName()
  {
    return (String) getAttributeInternal(USAGEMODEDISPLAYNAME);
  }

  /** Sets the usage mode DisplayName
   */
  public void setUsageModeDisplayName(String value)
  {
    setAttributeInternal(USAGEMODEDISPLAYNAME, value);
  }
  
  /** returns the consumer id
   */
  public BigDecimal getConsumerId()
  {
    return (BigDecimal)getAttributeInternal(CONSUMERID);
  }

  /** sets the consumer id
   */
  public void setConsumerId(BigDecimal value)
  {
    setAttributeInternal(CONSUMERID, value);
  }

  /** returns the consumer name; consumer id 999 gets the localized unassigned users label
   */
  public String getConsumerName()
  {
    // Reads the id through getConsumerId, so a null id skips the label check below.
    BigDecimal consId = getConsumerId();
    
    // intValue() drops any fraction and keeps only the low 32 bits, so an id of 999 or 999.4
    // yields the message found under the key Unassigned_Users; any other id, or a null id, returns
    // whatever is stored in the CONSUMERNAME slot.
    if ((consId != null) && (consId.intValue() == 999))
       return SummaryHelper.getCatCbaRegionsUiModelMsg("Unassigned_Users");
    else
       return (String) getAttributeInternal(CONSUMERNAME);
  }


  /** Sets the consumer name
   * @param value
   */
  public void setConsumerName(String value)
  {
    // While the consumer id is 999, the name stored here is not returned, because the getter
    // substitutes the localized label.
    setAttributeInternal(CONSUMERNAME, value);
  }

  /** returns the target type display name, derived from the target type
   */
  public String getTargetTypeDisplayName()
  {
    // Computed on every call from the current target type; nothing written to the
    // TARGETTYPEDISPLAYNAME slot is read here.
    return CbaUiModelUtil.getEntityTypeDisplayName(getTargetType());
  }

  public void setTargetTypeDisplayName(String value)
  {
    setAttributeInternal(TARGETTYPEDISPLAYNAME, value);
  }
  
  
  /**
   * For indices 0 through 9 it calls the matching constant's get, so index 8 passes through
   * getConsumerName and its 999 check and index 9 through the computed display name; other indices
   * go to the superclass.
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception
  {
    // A framework write at 0 through 9 casts the value and calls the typed setter, then returns so
    // the superclass does not handle it too; a mismatched type fails with ClassCastException
    // before any setter runs.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
