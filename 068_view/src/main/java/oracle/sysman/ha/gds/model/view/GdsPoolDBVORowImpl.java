/*
 * Row class for a view object describing databases in a pool. Its attributes are pool and database
 * names, service count, region, target identity, a property name/value pair, role and current
 * status, plus two attributes derived from that status. The typed accessors store values through
 * getAttributeInternal/setAttributeInternal by the index constants. The nested AttributesEnum maps
 * indexes 0 to 15 onto those accessors for the framework's indexed get/set calls. StatusImage and
 * StatusImageDesc are recomputed on each read from CurrentStatus via EmImageMap, falling back to
 * the unknown availability code, but under slightly different conditions.
 */
package oracle.sysman.ha.gds.model.view;

import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.view.util.maps.EmImageMap;

public class GdsPoolDBVORowImpl
  extends EMViewRowImpl
{
  /**
   * Index 9, for example, selects PropertyValue and casts the value to String before calling
   * setPropertyValue; a value of another type for that index throws ClassCastException. Indexes
   * below 0 or at or past count() (16) go to the superclass.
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
   * Reads through the enum, so index 14 or 15 runs getStatusImage or getStatusImageDesc and
   * returns a freshly derived value rather than a stored one.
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
   * These constants follow the enum's order: POOLNAME 0, NUMOFSERVICES 1, and so on up to
   * CURRENTSTATUS 13.
   */
  public static final int POOLNAME = AttributesEnum.PoolName.index();
  public static final int NUMOFSERVICES = AttributesEnum.NumOfServices.index();
  public static final int DATABASENAME = AttributesEnum.DatabaseName.index();
  public static final int POOLTARGETNAME = AttributesEnum.PoolTargetName.index();
  public static final int REGIONNUM = AttributesEnum.RegionNum.index();
  public static final int REGIONNAME = AttributesEnum.RegionName.index();
  public static final int CMTARGETNAME = AttributesEnum.CmTargetName.index();
  public static final int PROPERTYNAME = AttributesEnum.PropertyName.index();
  public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
  public static final int PROPERTYVALUE = AttributesEnum.PropertyValue.index();
  public static final int TARGETNAME = AttributesEnum.TargetName.index();
  public static final int TARGETTYPE = AttributesEnum.TargetType.index();
  public static final int ROLE = AttributesEnum.Role.index();
  public static final int CURRENTSTATUS = AttributesEnum.CurrentStatus.index();
  
  /**
   * Indexes 14 and 15, the last two, for the attributes derived from CurrentStatus.
   */
  public static final int STATUSIMAGE = AttributesEnum.StatusImage.index();
  public static final int STATUSIMAGEDESC = AttributesEnum.StatusImageDesc.index();
  
  public GdsPoolDBVORowImpl() {}
  
  public String getPoolName()
  {
    return (String)getAttributeInternal(POOLNAME);
  }
  
  public void setPoolName(String value)
  {
    setAttributeInternal(POOLNAME, value);
  }
  
  public Number getNumOfServices()
  {
    return (Number)getAttributeInternal(NUMOFSERVICES);
  }
  
  public void setNumOfServices(Number value)
  {
    setAttributeInternal(NUMOFSERVICES, value);
  }
  
  public String getDatabaseName()
  {
    return (String)getAttributeInternal(DATABASENAME);
  }
  
  public void setDatabaseName(String value)
  {
    setAttributeInternal(DATABASENAME, value);
  }
  
  public String getPoolTargetName()
  {
    return (String)getAttributeInternal(POOLTARGETNAME);
  }
  
  public void setPoolTargetName(String value)
  {
    setAttributeInternal(POOLTARGETNAME, value);
  }
  
  /**
   * RegionNum is held as a String, not a Number, so the cast requires the stored value to be a
   * String.
   */
  public String getRegionNum()
  {
    return (String)getAttributeInternal(REGIONNUM);
  }
  
  public void setRegionNum(String value)
  {
    setAttributeInternal(REGIONNUM, value);
  }
  
  public String getRegionName()
  {
    return (String)getAttributeInternal(REGIONNAME);
  }
  
  public void setRegionName(String value)
  {
    setAttributeInternal(REGIONNAME, value);
  }
  
  public String getCmTargetName()
  {
    return (String)getAttributeInternal(CMTARGETNAME);
  }
  
  public void setCmTargetName(String value)
  {
    setAttributeInternal(CMTARGETNAME, value);
  }
  
  public String getPropertyName()
  {
    return (String)getAttributeInternal(PROPERTYNAME);
  }
  
  public void setPropertyName(String value)
  {
    setAttributeInternal(PROPERTYNAME, value);
  }
  
  /**
   * The GUID is held as an oracle.jbo.domain.Raw, and the enum's put casts incoming values to Raw.
   */
  public Raw getTargetGuid()
  {
    return (Raw)getAttributeInternal(TARGETGUID);
  }
  
  public void setTargetGuid(Raw value)
  {
    setAttributeInternal(TARGETGUID, value);
  }
  
  public String getPropertyValue()
  {
    return (String)getAttributeInternal(PROPERTYVALUE);
  }
  
  public void setPropertyValue(String value)
  {
    setAttributeInternal(PROPERTYVALUE, value);
  }
  
  public String getTargetName()
  {
    return (String)getAttributeInternal(TARGETNAME);
  }
  
  public void setTargetName(String value)
  {
    setAttributeInternal(TARGETNAME, value);
  }
  
  public String getTargetType()
  {
    return (String)getAttributeInternal(TARGETTYPE);
  }
  
  public void setTargetType(String value)
  {
    setAttributeInternal(TARGETTYPE, value);
  }
  
  public String getRole()
  {
    return (String)getAttributeInternal(ROLE);
  }
  
  public void setRole(String value)
  {
    setAttributeInternal(ROLE, value);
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
   * Looks up the availability image by the status's own string form. Unlike getStatusImageDesc, it
   * keys on num.toString() rather than intValue(). It also treats a status whose string form is
   * "-1" like null.
   */
  public String getStatusImage()
  {
    EmImageMap imageMap = new EmImageMap();
    int status = AvailState.AVAIL_UNKNOWN.getStatusCode();
    Number num = getCurrentStatus();
    // Both null and "-1" take the fallback key built from AVAIL_UNKNOWN's code. Any other status
    // skips this branch and is looked up by its own toString().
    if (num == null || num.toString().equals("-1")) {
      return (String)imageMap.getAvailability().get(Integer.toString(status));
    }
    // Returns null when the map has no entry for that string.
    return (String)imageMap.getAvailability().get(num.toString());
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
   * Falls back only on null. A status of -1 is therefore looked up as "-1" in the label map,
   * whereas getStatusImage would map it to the unknown code.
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
   * Maps the 16 attribute indexes to typed accessors. The order of the constants fixes each index,
   * so inserting or moving one shifts every index after it, along with the static constants above.
   */
  public static enum AttributesEnum
  {
    PoolName
    {
      public Object get(GdsPoolDBVORowImpl obj)
      {
        return obj.getPoolName();
      }
      
      public void put(GdsPoolDBVORowImpl obj, Object value)
      {
        obj.setPoolName((String)value);
      }
    },
    NumOfServices
    {
      public Object get(GdsPoolDBVORowImpl obj)
      {
        return obj.getNumOfServices();
      }
      
      public void put(GdsPoolDBVORowImpl obj, Object value)
      {
        obj.setNumOfServices((Number)value);
      }
    },
    DatabaseName
    {
      public Object get(GdsPoolDBVORowImpl obj)
      {
        return obj.getDatabaseName();
      }
      
      public void put(GdsPoolDBVORowImpl obj, Object value)
      {
        obj.setDatabaseName((String)value);
      }
    },
    PoolTargetName
    {
      public Object get(GdsPoolDBVORowImpl obj)
      {
        return obj.getPoolTargetName();
      }
      
      public void put(GdsPoolDBVORowImpl obj, Object value)
      {
        obj.setPoolTargetName((String)value);
      }
    },
    RegionNum
    {
      public Object get(GdsPoolDBVORowImpl obj)
      {
        return obj.getRegionNum();
      }
      
      public void put(GdsPoolDBVORowImpl obj, Object value)
      {
        obj.setRegionNum((String)value);
      }
    },
    RegionName
    {
      public Object get(GdsPoolDBVORowImpl obj)
      {
        return obj.getRegionName();
      }
      
      public void put(GdsPoolDBVORowImpl obj, Object value)
      {
        obj.setRegionName((String)value);
      }
    },
    CmTargetName
    {
      public Object get(GdsPoolDBVORowImpl obj)
      {
        return obj.getCmTargetName();
      }
      
      public void put(GdsPoolDBVORowImpl obj, Object value)
      {
        obj.setCmTargetName((String)value);
      }
    },
    PropertyName
    {
      public Object get(GdsPoolDBVORowImpl obj)
      {
        return obj.getPropertyName();
      }
      
      public void put(GdsPoolDBVORowImpl obj, Object value)
      {
        obj.setPropertyName((String)value);
      }
    },
    TargetGuid
    {
      public Object get(GdsPoolDBVORowImpl obj)
      {
        return obj.getTargetGuid();
      }
      
      public void put(GdsPoolDBVORowImpl obj, Object value)
      {
        obj.setTargetGuid((Raw)value);
      }
    },
    PropertyValue
    {
      public Object get(GdsPoolDBVORowImpl obj)
      {
        return obj.getPropertyValue();
      }
      
      public void put(GdsPoolDBVORowImpl obj, Object value)
      {
        obj.setPropertyValue((String)value);
      }
    },
    TargetName
    {
      public Object get(GdsPoolDBVORowImpl obj)
      {
        return obj.getTargetName();
      }
      
      public void put(GdsPoolDBVORowImpl obj, Object value)
      {
        obj.setTargetName((String)value);
      }
    },
    TargetType
    {
      public Object get(GdsPoolDBVORowImpl obj)
      {
        return obj.getTargetType();
      }
      
      public void put(GdsPoolDBVORowImpl obj, Object value)
      {
        obj.setTargetType((String)value);
      }
    },
    Role
    {
      public Object get(GdsPoolDBVORowImpl obj)
      {
        return obj.getRole();
      }
      
      public void put(GdsPoolDBVORowImpl obj, Object value)
      {
        obj.setRole((String)value);
      }
    },
    CurrentStatus
    {
      public Object get(GdsPoolDBVORowImpl obj)
      {
        return obj.getCurrentStatus();
      }
      
      public void put(GdsPoolDBVORowImpl obj, Object value)
      {
        obj.setCurrentStatus((Number)value);
      }
    },
    StatusImage
    {
      public Object get(GdsPoolDBVORowImpl obj)
      {
        return obj.getStatusImage();
      }
      
      public void put(GdsPoolDBVORowImpl obj, Object value)
      {
        obj.setStatusImage((String)value);
      }
    },
    StatusImageDesc
    {
      public Object get(GdsPoolDBVORowImpl obj)
      {
        return obj.getStatusImageDesc();
      }
      
      public void put(GdsPoolDBVORowImpl obj, Object value)
      {
        obj.setStatusImageDesc((String)value);
      }
    };
    
    /**
     * Cached values() array, filled on first use by staticValues, because values() returns a new
     * array on every call.
     */
    private static AttributesEnum[] vals = null;
    
    private AttributesEnum() {}
    
    public abstract Object get(GdsPoolDBVORowImpl obj);
    
    public abstract void put(GdsPoolDBVORowImpl obj, Object value);
    
    /**
     * 0 plus the ordinal; for example, TargetGuid gives 8.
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
     * 0 + 16 = 16, the exclusive upper bound the indexed accessors test.
     */
    public static int count()
    {
      return firstIndex() + staticValues().length;
    }
    
    /**
     * Returns the same shared static array on every later call, so writing into it would change
     * index lookups for every row.
     */
    public static AttributesEnum[] staticValues()
    {
      if (vals == null) {
        vals = values();
      }
      return vals;
    }
  }
}
