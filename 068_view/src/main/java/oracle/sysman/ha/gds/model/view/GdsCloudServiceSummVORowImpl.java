/*
 * Gives typed, read-only getters over six row attributes whose values the framework stores by
 * index. AttributesEnum links each attribute index to a getter and a writer. getAttrInvokeAccessor
 * and setAttrInvokeAccessor dispatch through it for indexes in range and pass any other index to
 * EMViewRowImpl. The index constants come from enum ordinals, so the enum's declaration order
 * fixes every attribute position. No public setters exist, so writes go through
 * setAttributeInternal inside the enum.
 */
package oracle.sysman.ha.gds.model.view;

import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class GdsCloudServiceSummVORowImpl extends EMViewRowImpl
{

  /**
   * firstIndex is 0, so each constant equals its ordinal: serviceName is 0 and stopStateCount is
   * 5. Reordering the enum shifts all six.
   */
  public static final int SERVICENAME = AttributesEnum.serviceName.index();
  public static final int POOLTARGETNAME = AttributesEnum.poolTargetName.index();
  public static final int METRICSTATUS = AttributesEnum.metricStatus.index();
  public static final int SERVICESTATUS = AttributesEnum.serviceStatus.index();
  public static final int DOWNSTATECOUNT = AttributesEnum.downStateCount.index();
  public static final int STOPSTATECOUNT = AttributesEnum.stopStateCount.index();

  public GdsCloudServiceSummVORowImpl()
  {
  }

  /**
   * Gets attribute value for 'serviceName' using the alias name serviceName.
   */
  public String getserviceName()
  {
    // getAttributeInternal returns Object, so a stored value that is not a String throws
    // ClassCastException here.
    return (String) getAttributeInternal(SERVICENAME);
  }

  /**
   * Gets attribute value for 'poolTargetName' using the alias name POOL_TARGET_NAME.
   */
  public String getpoolTargetName()
  {
    return (String) getAttributeInternal(POOLTARGETNAME);
  }

  /**
   * Gets attribute value for 'metricStatus' using the alias name metricStatus.
   */
  public String getmetricStatus()
  {
    return (String) getAttributeInternal(METRICSTATUS);
  }

  /**
   * Gets attribute value for 'serviceStatus' using the alias name serviceStatus.
   */
  public String getserviceStatus()
  {
    return (String) getAttributeInternal(SERVICESTATUS);
  }

  /**
   * Gets attribute value for 'downStateCount' using the alias name downStateCount.
   */
  public Number getdownStateCount()
  {
    // Number is the imported oracle.jbo.domain.Number, not java.lang.Number.
    return (Number) getAttributeInternal(DOWNSTATECOUNT);
  }

   /**
   * Gets attribute value for 'stopStateCount' using the alias name stopStateCount.
   */
  public Number getstopStateCount()
  {
    return (Number) getAttributeInternal(STOPSTATECOUNT);
  }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // With six constants count() is 6, so indexes 0 to 5 use the enum and an index such as 6 falls
    // through to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // Subtracting firstIndex turns the attribute index into an array position; the two are equal
      // while firstIndex is 0.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // The constant's put writes the value into its own slot, then the method returns without
      // calling the superclass.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
    return;
  }


  // Enumeration to aid in easy getter and setter method calls
  public enum AttributesEnum {
    serviceName {
      public Object get(GdsCloudServiceSummVORowImpl obj) { return obj.getserviceName(); }
      // put writes to index() of the same constant whose getter reads that slot, so a written
      // value reads back through get.
      public void put(GdsCloudServiceSummVORowImpl obj, Object value) { obj.setAttributeInternal(index(),value); }  },
    poolTargetName {
      public Object get(GdsCloudServiceSummVORowImpl obj) { return obj.getpoolTargetName(); }
      public void put(GdsCloudServiceSummVORowImpl obj, Object value) { obj.setAttributeInternal(index(),value); }  },
    metricStatus {
      public Object get(GdsCloudServiceSummVORowImpl obj) { return obj.getmetricStatus(); }
      public void put(GdsCloudServiceSummVORowImpl obj, Object value) { obj.setAttributeInternal(index(),value); }  },
    serviceStatus {
      public Object get(GdsCloudServiceSummVORowImpl obj) { return obj.getserviceStatus(); }
      public void put(GdsCloudServiceSummVORowImpl obj, Object value) { obj.setAttributeInternal(index(),value); }  },
    downStateCount {
      public Object get(GdsCloudServiceSummVORowImpl obj) { return obj.getdownStateCount(); }
      public void put(GdsCloudServiceSummVORowImpl obj, Object value) { obj.setAttributeInternal(index(),value); }  },
      stopStateCount {
          public Object get(GdsCloudServiceSummVORowImpl obj) { return obj.getstopStateCount(); }
          public void put(GdsCloudServiceSummVORowImpl obj, Object value) { obj.setAttributeInternal(index(),value); }  };

    public abstract Object get(GdsCloudServiceSummVORowImpl object);
    public abstract void put(GdsCloudServiceSummVORowImpl object, Object value);

    /**
     * Attribute index equals firstIndex plus declaration position.
     */
    public int index()
    {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return 0;
    }

    public static int count()
    {
      // Returns one past the last valid index, which is the upper bound used by both accessor
      // methods.
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues()
    {
      // Caches the values() array, because values() builds a new copy on every call and dispatch
      // uses it on each access.
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }
    private static AttributesEnum[] vals = null;;
 }

}
