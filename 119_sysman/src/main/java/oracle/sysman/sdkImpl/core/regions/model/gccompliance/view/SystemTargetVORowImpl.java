package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row of the system target view with one attribute, IsSystem.
 */
public class SystemTargetVORowImpl extends EMViewRowImpl {

  /**
   * AttributesEnum: enum for identifying attributes and accessors.
   */
  public enum AttributesEnum {
    IsSystem {
      public Object get(SystemTargetVORowImpl obj) {
        return obj.getIsSystem();
      }

      public void put(SystemTargetVORowImpl obj, Object value) {
        // Unlike the other rows, put routes through the typed setter; a non-String value throws
        // ClassCastException.
        obj.setIsSystem((String)value);
      }
    }
    ;
    private static AttributesEnum[] cachedValues = null;
    /**
     * Not initialised explicitly, so the offset is the int default 0 and IsSystem has index 0.
     */
    private static int firstIndex;

    public abstract Object get(SystemTargetVORowImpl object);
    public abstract void put(SystemTargetVORowImpl object, Object value);

    public int index() {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    /**
     * One constant with offset 0 gives 1, so only index 0 is dispatched here.
     */
    public static int count() {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues() {
      if (cachedValues == null) {
        cachedValues = AttributesEnum.values();
      }
      return cachedValues;
    }
  }

  public static final int ISSYSTEM = AttributesEnum.IsSystem.index();

  /**
   * Gets the attribute value for the attribute IsSystem.
   * @return the IsSystem
   */
  public String getIsSystem() {
    // Returns null when the slot is unset; the cast requires a String.
    return (String)getAttributeInternal(ISSYSTEM);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute IsSystem.
   * @param value value to set the IsSystem
   */
  public void setIsSystem(String value) {
    setAttributeInternal(ISSYSTEM, value);
  }

  /**
   * getAttrInvokeAccessor: dispatches to the attribute's accessor.
   * @param index the index identifying the attribute
   * @param attrDef the attribute
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index, 
                                         AttributeDefImpl attrDef) throws Exception {
    // Only index 0 is handled by this row; others pass to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && 
        (index < AttributesEnum.count())) {
      return AttributesEnum.staticValues()[index - 
                                           AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: dispatches to the attribute's mutator.
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef the attribute
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value, 
                                       AttributeDefImpl attrDef) throws Exception {
    // Indexes other than 0 go to the superclass setter.
    if ((index >= AttributesEnum.firstIndex()) && 
        (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[index - 
                                    AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
