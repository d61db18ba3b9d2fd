package oracle.sysman.ssa.cloud.model.admin.region.view;

import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row of the boolean drop-down list: a numeric stored value and the string shown for it.
 */
public class SsaCloudMembersBooleanVORowImpl extends EMViewRowImpl {

  // Entity Object Row Attribute change-persistent accessors 
  public static enum AttributesEnum {
    IsAllocated
   {
          public Object get(SsaCloudMembersBooleanVORowImpl obj) { return obj.getIsAllocated(); }
          public void   put(SsaCloudMembersBooleanVORowImpl obj, Object value) { obj.setIsAllocated((Number)value); }
        },
    IsAllocatedDisplay
      {
            public Object get(SsaCloudMembersBooleanVORowImpl obj) { return obj.getIsAllocatedDisplay(); }
            public void   put(SsaCloudMembersBooleanVORowImpl obj, Object value) { obj.setIsAllocatedDisplay((String)value); }
          };
          
        abstract public Object get(SsaCloudMembersBooleanVORowImpl obj);
        abstract public void   put(SsaCloudMembersBooleanVORowImpl obj, Object value);
        /**
         * Attribute index is firstIndex plus the enum ordinal, so the order of the constants must
         * match the attribute order the framework uses for this row.
         */
        public int index() { return firstIndex() + ordinal(); }
        public static int firstIndex(){  return firstIndex; } 
                    /**
                     * One past the last attribute index handled here; with firstIndex 0 and two
                     * constants this is 2.
                     */
                    public static int count() { return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length; }
            public static AttributesEnum[] staticValues() { 
              // The values array is built lazily on first use and then reused, so each lookup does
              // not allocate a new copy.
              if (vals == null) { vals = AttributesEnum.values(); } 
              return vals;
            }
            private static AttributesEnum[] vals = null;
            private static int firstIndex = 0;
      }
  
  /**
   * These constants are fixed when the class loads, from firstIndex 0: IsAllocated is 0 and
   * IsAllocatedDisplay is 1.
   */
  public static final int ISALLOCATED = AttributesEnum.IsAllocated.index();
  public static final int ISALLOCATEDDISPLAY = AttributesEnum.IsAllocatedDisplay.index();

	/**
   * This is the default constructor (do not remove)
   */
  public SsaCloudMembersBooleanVORowImpl() {
  }

  /**
   * Gets the attribute value for IsAllocated using the alias name IsAllocated
   * @return the IsAllocated
   */
  public Number getIsAllocated() {
    return (Number)getAttributeInternal(ISALLOCATED);
  }

  /**
   * Sets <code>value</code> as attribute value for IsAllocated using the alias name IsAllocated
   * @param value value to set the IsAllocated
   */
  public void setIsAllocated(Number value) {
    setAttributeInternal(ISALLOCATED, value);
  }

  /**
   * Gets the attribute value for IsAllocatedDisplay using the alias name IsAllocatedDisplay
   * @return the IsAllocated, this needed for the display portion of the lov
   */
  public String getIsAllocatedDisplay() {
    return (String)getAttributeInternal(ISALLOCATEDDISPLAY);
  }

  /**
   * Sets <code>value</code> as attribute value for IsAllocatedDisplay using the alias name IsAllocatedDisplay
   * @param value value to set the IsAllocated, this needed for the display portion of the lov
   */
  public void setIsAllocatedDisplay(String value) {
    setAttributeInternal(ISALLOCATEDDISPLAY, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   * @param index
   * @param attrDef
   * @return the attribute value for the given index.
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
     // Indexes in the range firstIndex to count-1 are served by the enum accessors; any other
     // index goes to the superclass.
     if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
       return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
   }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   * @param index
   * @param value
   * @param attrDef
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
    // A put through the enum casts the value to the attribute's type, so a value of the wrong type
    // fails with a ClassCastException.
    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
       AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
       return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
