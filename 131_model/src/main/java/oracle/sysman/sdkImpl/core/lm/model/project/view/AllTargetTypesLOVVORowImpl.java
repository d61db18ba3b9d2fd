package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

/**
 * View row for AllTargetTypesLOVVO. Contains the TargetType and TypeDisplayName attributes.
 */

public class AllTargetTypesLOVVORowImpl extends EMViewRowImpl {
   /**
    * Attribute names of this row, for use by callers.
    */
   public static final String S_TARGETTYPE = "TargetType";
   public static final String S_TYPEDISPLAYNAME = "TypeDisplayName";

  /**
   * Display label of this row, computed on first read.
   */
  private String tgtLabel = null;
  
   /**
    * This is the default constructor (do not remove).
    */
   public AllTargetTypesLOVVORowImpl() {
   }


   //Declare typesafe enums for all attributes in this view row.

   
  public static enum AttributesEnum {
    TargetType {
      public Object get(AllTargetTypesLOVVORowImpl obj) {
        return obj.getTargetType();
      }
      public void put(AllTargetTypesLOVVORowImpl obj, Object value) {
        obj.setTargetType((String)value);
      }

      // Attribute order here sets the indexes: TargetType is 0 and TypeDisplayName is 1.
      ;
    }
    , TypeDisplayName {
      public Object get(AllTargetTypesLOVVORowImpl obj) {
        return obj.getTypeDisplayName();
      }

      public void put(AllTargetTypesLOVVORowImpl obj, Object value) {
        obj.setTypeDisplayName((String)value);
      }

      ;
    }
    ;

    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;


    public abstract Object get(AllTargetTypesLOVVORowImpl object);

    public abstract void put(AllTargetTypesLOVVORowImpl object,
                             Object value);

    public int index() {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    public static int count() {
      return AttributesEnum.firstIndex() +
        AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }


  }

   public static final int TARGETTYPE = AttributesEnum.TargetType.index();
   public static final int TYPEDISPLAYNAME = AttributesEnum.TypeDisplayName.index();

   /**
    * Gets the attribute value for TargetType using the alias name TargetType
    * @return the TargetType
    */
   public String getTargetType() {
     return (String) getAttributeInternal(TARGETTYPE);
   }

   /**
    * Sets <code>value</code> as attribute value for TargetType using the alias name TargetType
    * @param value value to set the TargetType
    */
   public void setTargetType(String value) {
     setAttributeInternal(TARGETTYPE, value);
   }

   /**
    * Gets the localized label of the target type, falling back to the raw target type.
    * The label is computed once and cached in this row.
    * @return the TypeDisplayName
    */
   public String getTypeDisplayName() {
       // The label is looked up once; a value given to setTypeDisplayName is never read back here.
       if (tgtLabel == null) {
           tgtLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(getTargetType());
           // When no localized label exists, the raw target type is shown instead.
           if(tgtLabel == null){
        	   tgtLabel = (String) getAttributeInternal(TARGETTYPE);
           }
       }
       return tgtLabel;

   }

   /**
    * Sets <code>value</code> as attribute value for TypeDisplayName using the alias name TypeDisplayName
    * @param value value to set the TypeDisplayName
    */
   public void setTypeDisplayName(String value) {
     setAttributeInternal(TYPEDISPLAYNAME, value);
   }

  


   /**
    * getAttrInvokeAccessor: generated method. Do not modify.
    * @param index
    * @param attrDef
    * @return the attribute value
    * @throws Exception
    */
   protected Object getAttrInvokeAccessor(int index,
                                          AttributeDefImpl attrDef) throws Exception {
     // Indexes 0 and 1 go to the enum accessors, so TypeDisplayName reads through the computed
     // getter.
     if ((index >= AttributesEnum.firstIndex()) &&
         (index < AttributesEnum.count())) {
       return AttributesEnum.staticValues()[index -
         AttributesEnum.firstIndex()].get(this);
     } else {
       return super.getAttrInvokeAccessor(index, attrDef);
     }
   }

   /**
    * setAttrInvokeAccessor: generated method. Do not modify.
    * @param index
    * @param value
    * @param attrDef
    * @throws Exception
    */
   protected void setAttrInvokeAccessor(int index, Object value,
                                        AttributeDefImpl attrDef) throws Exception {
     if ((index >= AttributesEnum.firstIndex()) &&
         (index < AttributesEnum.count())) {
       AttributesEnum.staticValues()[index -
         AttributesEnum.firstIndex()].put(this, value);
       return;
     } else {
       super.setAttrInvokeAccessor(index, value, attrDef);
       return;
     }
   }
}
