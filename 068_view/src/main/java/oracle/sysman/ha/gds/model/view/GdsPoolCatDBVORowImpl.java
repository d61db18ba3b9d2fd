/*
 * Row class for a view object that lists a catalog database's target names, type and current
 * status, plus two attributes derived from that status. The typed getters and setters store values
 * through getAttributeInternal/setAttributeInternal, keyed by the index constants. The nested
 * AttributesEnum maps each index to one of those accessors, so the framework's indexed get/set
 * calls reach them. StatusImage and StatusImageDesc are computed on each read from CurrentStatus
 * through an EmImageMap. When no status is set, they fall back to the unknown availability code.
 */
package oracle.sysman.ha.gds.model.view;

import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.view.util.maps.EmImageMap;

public class GdsPoolCatDBVORowImpl
  extends EMViewRowImpl
{
  /**
   * Routes an indexed write to the enum constant at that position. For example, index 1 minus
   * firstIndex 0 selects CatalogDbTargetType, whose put casts the value to String and calls
   * setCatalogDbTargetType. Indexes outside 0 to count()-1 (0 to 5 here) go to the superclass. A
   * value of the wrong type for a known index throws ClassCastException in put.
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef)
    throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[(index - AttributesEnum.firstIndex())].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
  
  /**
   * Read counterpart of setAttrInvokeAccessor. Index 4 returns StatusImage.get(this), which calls
   * getStatusImage, so the derived attributes are recomputed rather than read from a stored slot.
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef)
    throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      return AttributesEnum.staticValues()[(index - AttributesEnum.firstIndex())].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }
  
  /**
   * Each constant equals its enum constant's ordinal because firstIndex is 0, so
   * CATALOGDBTARGETNAME is 0 and CURRENTSTATUS is 3. Reordering the enum renumbers them all.
   */
  public static final int CATALOGDBTARGETNAME = AttributesEnum.CatalogDbTargetName.index();
  public static final int CATALOGDBTARGETTYPE = AttributesEnum.CatalogDbTargetType.index();
  public static final int CMTARGETNAME = AttributesEnum.CmTargetName.index();
  public static final int CURRENTSTATUS = AttributesEnum.CurrentStatus.index();
  
  /**
   * Indexes 4 and 5, for the two attributes derived from CurrentStatus.
   */
  public static final int STATUSIMAGE = AttributesEnum.StatusImage.index();
  public static final int STATUSIMAGEDESC = AttributesEnum.StatusImageDesc.index();
  
  public GdsPoolCatDBVORowImpl() {}
  
  /**
   * The String casts in these accessors require the stored value at each index to be of the type
   * shown.
   */
  public String getCatalogDbTargetName()
  {
    return (String)getAttributeInternal(CATALOGDBTARGETNAME);
  }
  
  public void setCatalogDbTargetName(String value)
  {
    setAttributeInternal(CATALOGDBTARGETNAME, value);
  }
  
  public String getCatalogDbTargetType()
  {
    return (String)getAttributeInternal(CATALOGDBTARGETTYPE);
  }
  
  public void setCatalogDbTargetType(String value)
  {
    setAttributeInternal(CATALOGDBTARGETTYPE, value);
  }
  
  public String getCmTargetName()
  {
    return (String)getAttributeInternal(CMTARGETNAME);
  }
  
  public void setCmTargetName(String value)
  {
    setAttributeInternal(CMTARGETNAME, value);
  }
  
  public Number getCurrentStatus()
  {
    return (Number)getAttributeInternal(CURRENTSTATUS);
  }
  
  public void setCurrentStatus(Number value)
  {
    setAttributeInternal(CURRENTSTATUS, value);
  }
  
  /**
   * A null CurrentStatus falls back to AvailState.AVAIL_UNKNOWN's code. Otherwise the Number's
   * intValue becomes a decimal string and serves as the key in the availability map, so a status
   * with no entry yields null. A new EmImageMap is built on every call.
   */
  public String getStatusImage()
  {
    int status = AvailState.AVAIL_UNKNOWN.getStatusCode();
    Number num = getCurrentStatus();
    if (null != num) {
      status = num.intValue();
    }
    EmImageMap imageMap = new EmImageMap();
    return (String)imageMap.getAvailability().get(Integer.toString(status));
  }
  
  /**
   * getStatusImage does not read the value stored here; it recomputes its result from
   * CurrentStatus.
   */
  public void setStatusImage(String value)
  {
    setAttributeInternal(STATUSIMAGE, value);
  }
  
  /**
   * Same key derivation as getStatusImage, but looked up in the availability label map, giving the
   * text for the status rather than the image.
   */
  public String getStatusImageDesc()
  {
    int status = AvailState.AVAIL_UNKNOWN.getStatusCode();
    Number num = getCurrentStatus();
    if (null != num) {
      status = num.intValue();
    }
    EmImageMap imageMap = new EmImageMap();
    return (String)imageMap.getAvailabilityLabel().get(Integer.toString(status));
  }
  
  /**
   * getStatusImageDesc does not read the value stored here; it recomputes its result from
   * CurrentStatus.
   */
  public void setStatusImageDesc(String value)
  {
    setAttributeInternal(STATUSIMAGEDESC, value);
  }
  
  /**
   * The order of the constants fixes which accessor each attribute index reaches. Inserting or
   * moving a constant shifts the index of every constant after it, and of the matching static
   * fields above.
   */
  public static enum AttributesEnum
  {
    CatalogDbTargetName
    {
      public Object get(GdsPoolCatDBVORowImpl obj)
      {
        return obj.getCatalogDbTargetName();
      }
      
      public void put(GdsPoolCatDBVORowImpl obj, Object value)
      {
        obj.setCatalogDbTargetName((String)value);
      }
    },
    CatalogDbTargetType
    {
      public Object get(GdsPoolCatDBVORowImpl obj)
      {
        return obj.getCatalogDbTargetType();
      }
      
      public void put(GdsPoolCatDBVORowImpl obj, Object value)
      {
        obj.setCatalogDbTargetType((String)value);
      }
    },
    CmTargetName
    {
      public Object get(GdsPoolCatDBVORowImpl obj)
      {
        return obj.getCmTargetName();
      }
      
      public void put(GdsPoolCatDBVORowImpl obj, Object value)
      {
        obj.setCmTargetName((String)value);
      }
    },
    CurrentStatus
    {
      public Object get(GdsPoolCatDBVORowImpl obj)
      {
        return obj.getCurrentStatus();
      }
      
      public void put(GdsPoolCatDBVORowImpl obj, Object value)
      {
        obj.setCurrentStatus((Number)value);
      }
    },
    StatusImage
    {
      public Object get(GdsPoolCatDBVORowImpl obj)
      {
        return obj.getStatusImage();
      }
      
      public void put(GdsPoolCatDBVORowImpl obj, Object value)
      {
        obj.setStatusImage((String)value);
      }
    },
    StatusImageDesc
    {
      public Object get(GdsPoolCatDBVORowImpl obj)
      {
        return obj.getStatusImageDesc();
      }
      
      public void put(GdsPoolCatDBVORowImpl obj, Object value)
      {
        obj.setStatusImageDesc((String)value);
      }
    };
    
    /**
     * Lazily filled cache of values(), which in Java returns a new array on every call.
     */
    private static AttributesEnum[] vals = null;
    
    private AttributesEnum() {}
    
    public abstract Object get(GdsPoolCatDBVORowImpl obj);
    
    public abstract void put(GdsPoolCatDBVORowImpl obj, Object value);
    
    /**
     * Attribute index of this constant, computed as 0 plus its ordinal; for example, CmTargetName
     * gives 2.
     */
    public int index()
    {
      return firstIndex() + ordinal();
    }
    
    public static int firstIndex()
    {
      return 0;
    }
    
    /**
     * One past the last handled index: 0 + 6 = 6, the exclusive bound the indexed accessors check.
     */
    public static int count()
    {
      return firstIndex() + staticValues().length;
    }
    
    public static AttributesEnum[] staticValues()
    {
      if (vals == null) {
        vals = values();
      }
      return vals;
    }
  }
}
