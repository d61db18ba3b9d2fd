package oracle.sysman.sdkImpl.core.lm.model.project.view;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;

/**
 * This is a row of the add-compliance-tasks view. It adds locale-aware Name and Description values
 * and a label derived from IsSystem on top of the stored attributes.
 */
public class ProjectAddComplianceTasksVORowImpl extends EMViewRowImpl {
  /**
   * Choice Constants for IsSystem Attr
   */
  public static final int CHOICE_ISSYSDEF =  1;
  public static final int CHOICE_NOTSYSDEF = 0;
  
  /**
   * Each constant maps one attribute index to its typed getter and setter. The order of the
   * constants is the attribute order.
   */
  public enum AttributesEnum {
    Id {
      public Object get(ProjectAddComplianceTasksVORowImpl obj) {
        return obj.getId();
      }

      public void put(ProjectAddComplianceTasksVORowImpl obj, Object value) {
        obj.setId((Raw)value);
      }
    }, 
    Name {
      public Object get(ProjectAddComplianceTasksVORowImpl obj) {
        return obj.getName();
      }

      public void put(ProjectAddComplianceTasksVORowImpl obj, Object value) {
        obj.setName((String)value);
      }
    }, 
    TargetType {
      public Object get(ProjectAddComplianceTasksVORowImpl obj) {
        return obj.getTargetType();
      }

      public void put(ProjectAddComplianceTasksVORowImpl obj, Object value) {
        obj.setTargetType((String)value);
      }
    }, 
    CreatedBy {
      public Object get(ProjectAddComplianceTasksVORowImpl obj) {
        return obj.getCreatedBy();
      }

      public void put(ProjectAddComplianceTasksVORowImpl obj, Object value) {
        obj.setCreatedBy((String)value);
      }
    }, 
    Description {
      public Object get(ProjectAddComplianceTasksVORowImpl obj) {
        return obj.getDescription();
      }

      public void put(ProjectAddComplianceTasksVORowImpl obj, Object value) {
        obj.setDescription((String)value);
      }
    }, 
    NameNlsid {
      public Object get(ProjectAddComplianceTasksVORowImpl obj) {
        return obj.getNameNlsid();
      }

      public void put(ProjectAddComplianceTasksVORowImpl obj, Object value) {
        obj.setNameNlsid((String)value);
      }
    }, 
    DescriptionNlsid {
      public Object get(ProjectAddComplianceTasksVORowImpl obj) {
        return obj.getDescriptionNlsid();
      }

      public void put(ProjectAddComplianceTasksVORowImpl obj, Object value) {
        obj.setDescriptionNlsid((String)value);
      }
    }, 
    IsSystem {
      public Object get(ProjectAddComplianceTasksVORowImpl obj) {
        return obj.getIsSystem();
      }

      public void put(ProjectAddComplianceTasksVORowImpl obj, Object value) {
        obj.setIsSystem((oracle.jbo.domain.Number)value);
      }
    }, 
    ChoiceIsSystem {
      public Object get(ProjectAddComplianceTasksVORowImpl obj) {
        return obj.getChoiceIsSystem();
      }

      public void put(ProjectAddComplianceTasksVORowImpl obj, Object value) {
        obj.setChoiceIsSystem((String)value);
      }
    }, 
    ProjectComplianceTargetTypeVO1 {
      public Object get(ProjectAddComplianceTasksVORowImpl obj) {
        return obj.getProjectComplianceTargetTypeVO1();
      }

      public void put(ProjectAddComplianceTasksVORowImpl obj, Object value) {
        // View link accessors have no typed setter, so writes go straight to the attribute slot.
        obj.setAttributeInternal(index(), value);
      }
    }, 
    IsSysDefLOVVO1 {
      public Object get(ProjectAddComplianceTasksVORowImpl obj) {
        return obj.getIsSysDefLOVVO1();
      }

      public void put(ProjectAddComplianceTasksVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    };
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    /**
     * An attribute index is firstIndex plus the ordinal. For example, Name has ordinal 1, so its
     * index is 1.
     */
    public int index() {
      return firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    public static int count() {
      return firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues() {
      // values() returns a new array on each call, so the first result is cached and reused for
      // every dispatch.
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
    
    public abstract Object get(ProjectAddComplianceTasksVORowImpl object);

    public abstract void put(ProjectAddComplianceTasksVORowImpl object, Object value);
  }
  private static Logger logger = Logger.getLogger(ProjectAddComplianceTasksVORowImpl.class);

  String nlsNameValue = null;
  String nlsDescriptionValue = null;
  /**
   * These index constants are derived from enum ordinals. Adding or moving a constant in
   * AttributesEnum shifts every index after it.
   */
  public static final int ID = AttributesEnum.Id.index();
  public static final int NAME = AttributesEnum.Name.index();
  public static final int TARGETTYPE = AttributesEnum.TargetType.index();
  public static final int CREATEDBY = AttributesEnum.CreatedBy.index();
  public static final int DESCRIPTION = AttributesEnum.Description.index();
  public static final int NAMENLSID = AttributesEnum.NameNlsid.index();
  public static final int DESCRIPTIONNLSID = AttributesEnum.DescriptionNlsid.index();
  public static final int ISSYSTEM = AttributesEnum.IsSystem.index();
  public static final int CHOICEISSYSTEM = AttributesEnum.ChoiceIsSystem.index();
  public static final int PROJECTCOMPLIANCETARGETTYPEVO1 = AttributesEnum.ProjectComplianceTargetTypeVO1.index();
  public static final int ISSYSDEFLOVVO1 = AttributesEnum.IsSysDefLOVVO1.index();

  /**
   * This is the default constructor.
   */
  public ProjectAddComplianceTasksVORowImpl() {
  }

  /**
   * Gets ComplianceProjectAddComplianceTasks entity attribute value.
   * @return the Id
   */
  public Raw getId() {
    return (Raw)getAttributeInternal(ID);
  }

  /**
   * Sets <code>value</code> as attribute value for Id.
   * @param value value to set the Id
   */
  public void setId(Raw value) {
    setAttributeInternal(ID, value);
  }

  /**
   * Gets the name, localized through NameNlsid when a translation exists.
   * @return the name
   */
  public String getName() {
    // The bundle is resolved for the session locale on every call, even when the cached
    // translation makes it unnecessary.
    ResourceBundle complianceRscBundle = java.util.ResourceBundle.getBundle("oracle.sysman.core.gccompliance.rsc.ComplianceProxyMsg", getApplicationModule().getSession().getLocale());

    // The translated name is looked up at most once per row object and kept in nlsNameValue; later
    // calls reuse it even if NameNlsid changes afterwards. A null NameNlsid skips the lookup
    // entirely.
    if ((getNameNlsid() != null) && (nlsNameValue == null)) {
      try {
        nlsNameValue = complianceRscBundle.getString(getNameNlsid());
      } catch (MissingResourceException e) {
        logger.severe("MissingResourceException for NLSID : " + getNameNlsid());
      }
    }

    // When the lookup failed or there was no NameNlsid, nlsNameValue stays null and the stored
    // Name attribute is returned. This lets rows without a translation key still show their raw
    // name.
    if (nlsNameValue != null)
      return nlsNameValue;
    return (String)getAttributeInternal(NAME);
  }

  /**
   * Sets <code>value</code> as attribute value for name.
   * @param value value to set the  name
   */
  public void setName(String value) {
    setAttributeInternal(NAME, value);
  }

  /**
   * Gets name of the target type
   * @return the targetType
   */
  public String getTargetType() {
    return (String)getAttributeInternal(TARGETTYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for target type.
   * @param value value to set the targetType
   */
  public void setTargetType(String value) {
    setAttributeInternal(TARGETTYPE, value);
  }

 /**
   * Gets ComplianceProjectAddComplianceTasks entity attribute value.
   * @return the CreatedBy
   */
  public String getCreatedBy() {
    return (String)getAttributeInternal(CREATEDBY);
  }

  /**
   * Sets <code>value</code> as attribute value for CreatedBy attribute.
   * @param value value to set the  CreatedBy
   */
  public void setCreatedBy(String value) {
    setAttributeInternal(CREATEDBY, value);
  }

 /**
   * Gets the description, localized through DescriptionNlsid when a translation exists.
   * @return the Description
   */
  public String getDescription() {
    ResourceBundle complianceRscBundle = java.util.ResourceBundle.getBundle("oracle.sysman.core.gccompliance.rsc.ComplianceProxyMsg", getApplicationModule().getSession().getLocale());

    // Same once-per-row caching as getName: a missing key is logged and the stored Description is
    // used instead.
    if ((getDescriptionNlsid() != null) && (nlsDescriptionValue == null)) {
      try {
        this.nlsDescriptionValue = complianceRscBundle.getString(getDescriptionNlsid());
      } catch (MissingResourceException e) {
        logger.severe("MissingResourceException for NLSID : " + getDescriptionNlsid());
      }
    }

    if (nlsDescriptionValue != null)
      return nlsDescriptionValue;
    return (String)getAttributeInternal(DESCRIPTION);
  }

  /**
   * Sets <code>value</code> as attribute value for Description.
   * @param value value to set the Description
   */
  public void setDescription(String value) {
    setAttributeInternal(DESCRIPTION, value);
  }

  /**
   * Gets ComplianceProjectAddComplianceTasks entity attribute value.
   * @return the NameNlsid
   */
  public String getNameNlsid() {
    return (String)getAttributeInternal(NAMENLSID);
  }

  /**
   * Sets <code>value</code> as attribute value for NameNlsid.
   * @param value value to set the NameNlsid
   */
  public void setNameNlsid(String value) {
    setAttributeInternal(NAMENLSID, value);
  }

 /**
   * Gets ComplianceProjectAddComplianceTasks entity attribute value.
   * @return the DescriptionNlsid
   */
  public String getDescriptionNlsid() {
    return (String)getAttributeInternal(DESCRIPTIONNLSID);
  }

  /**
   * Sets <code>value</code> as attribute value for DescriptionNlsid.
   * @param value value to set the  DescriptionNlsid
   */
  public void setDescriptionNlsid(String value) {
    setAttributeInternal(DESCRIPTIONNLSID, value);
  }
  
 /**
  * Gets ComplianceProjectAddComplianceTasks entity attribute value.
  * @return the IsSystem
  */
  public oracle.jbo.domain.Number getIsSystem() {
    return (oracle.jbo.domain.Number)getAttributeInternal(ISSYSTEM);
  }

 /**
  * Sets <code>value</code> as attribute value for IsSystem.
  * @param value value to set the IsSystem
  */
  public void setIsSystem(oracle.jbo.domain.Number value) {
    setAttributeInternal(ISSYSTEM, value);
  }
  
  /**
   * Gets the localized system-defined / not system-defined label for IsSystem (1/0).
   * @return the label, or an empty string for any other IsSystem value
   */
  public String getChoiceIsSystem() {
    String issys = null;
    // IsSystem is expected to be 1 (CHOICE_ISSYSDEF) or 0 (CHOICE_NOTSYSDEF). Any other value
    // falls to the default case and yields an empty label rather than an error.
    switch (getIsSystem().intValue()) {
    case 0:
        issys = SdkModelNLSUtil.getString("CHOICE_NOTSYSTEMDEF");
        break;

    case 1:
        issys = SdkModelNLSUtil.getString("CHOICE_ISSYSTEMDEF");
        break;

    // Unexpected IsSystem values give an empty label.
    default:
        issys = ""; // set empty by default
        break;
    }

    // The switch always sets issys to a label or to an empty string, so the stored ChoiceIsSystem
    // attribute is returned only if SdkModelNLSUtil returns null for a key.
    if (issys != null)
        return issys;
    return (String)getAttributeInternal(CHOICEISSYSTEM);
  }
  
  /**
   * Sets <code>value</code> as attribute value for Choice IsSystem.
   * @param value value to set the Choice IsSystem
   */
  public void setChoiceIsSystem(String value) {
    // The choice string is parsed into the numeric IsSystem attribute, so "1" stores 1. Text that
    // cannot be parsed, such as a label, stores 0 instead of throwing.
    try {
      setAttributeInternal(ISSYSTEM, new oracle.jbo.domain.Number(value));
    } catch (Exception e) {
      setAttributeInternal(ISSYSTEM, new oracle.jbo.domain.Number(0));
    }
    // The raw choice text is stored as well, after IsSystem has been updated from it.
    setAttributeInternal(CHOICEISSYSTEM, value);
  }
  
  /**
   * Gets the view link accessor RowSet.
   */
  public RowSet getProjectComplianceTargetTypeVO1() {
    return (RowSet)getAttributeInternal(PROJECTCOMPLIANCETARGETTYPEVO1);
  }

  /**
   * Gets the view link accessor RowSet.
   */
  public RowSet getIsSysDefLOVVO1() {
    return (RowSet)getAttributeInternal(ISSYSDEFLOVVO1);
  }

  /**
   * getAttrInvokeAccessor: dispatches attribute reads to the AttributesEnum accessors.
   */
  @Override
  protected Object getAttrInvokeAccessor(int index, 
    AttributeDefImpl attrDef) throws Exception {
    // Only indexes that fall in [firstIndex, count) belong to this row's enum. For example, with
    // firstIndex 0 and 11 constants, indexes 0 to 10 are dispatched here and everything else goes
    // to the superclass.
    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
      // The enum ordinal must match the attribute order defined for the view object. Reordering
      // the constants would route reads to the wrong getter.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: dispatches attribute writes to the AttributesEnum accessors.
   */
  @Override
  protected void setAttrInvokeAccessor(int index, Object value, 
    AttributeDefImpl attrDef) throws Exception {
    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
      // Writes return right after the enum handles them, so the superclass accessor is never also
      // invoked for these indexes.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

}
