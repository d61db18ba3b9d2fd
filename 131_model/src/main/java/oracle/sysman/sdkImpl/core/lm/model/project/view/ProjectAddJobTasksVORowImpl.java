package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.ProjectNLSUtils;

/**
 * Row for job tasks. Attribute indexes come from the declaration order of AttributesEnum.
 */
public class ProjectAddJobTasksVORowImpl extends EMViewRowImpl {
  /**
   * Declaration order sets the indexes, for example Id 0 through DisplayJobType 6, and must match
   * the framework's attribute order. Reordering shifts every index constant.
   */
  public static enum AttributesEnum {
        Id {
      public Object get(ProjectAddJobTasksVORowImpl obj) {
        return obj.getId();
      }

      public void put(ProjectAddJobTasksVORowImpl obj,
                      Object value) {
        obj.setId((Raw)value);
      }
    }, Name {
      public Object get(ProjectAddJobTasksVORowImpl obj) {
        return obj.getName();
      }

      public void put(ProjectAddJobTasksVORowImpl obj,
                      Object value) {
        obj.setName((String)value);
      }
    }, JobType {
      public Object get(ProjectAddJobTasksVORowImpl obj) {
        return obj.getJobType();
      }

      public void put(ProjectAddJobTasksVORowImpl obj,
                      Object value) {
        obj.setJobType((String)value);
      }
    }, Owner {
      public Object get(ProjectAddJobTasksVORowImpl obj) {
        return obj.getOwner();
      }

      public void put(ProjectAddJobTasksVORowImpl obj,
                      Object value) {
        obj.setOwner((String)value);
      }
    }, Description {
      public Object get(ProjectAddJobTasksVORowImpl obj) {
        return obj.getDescription();
      }

      public void put(ProjectAddJobTasksVORowImpl obj,
                      Object value) {
        obj.setDescription((String)value);
      }
    }, TargetType {
      public Object get(ProjectAddJobTasksVORowImpl obj) {
        return obj.getTargetType();
      }

      public void put(ProjectAddJobTasksVORowImpl obj,
                      Object value) {
        obj.setTargetType((String)value);
      }
    }, DisplayJobType {
        public Object get(ProjectAddJobTasksVORowImpl obj) {
          return obj.getDisplayJobType();
        }
  
        public void put(ProjectAddJobTasksVORowImpl obj,
                        Object value) {
          obj.setDisplayJobType((String)value);
        }
      };
    private static AttributesEnum[] vals = null;
    /**
     * Fixed at 0, so each index equals its ordinal and count() is 7.
     */
    private static final int firstIndex = 0;

    public abstract Object get(ProjectAddJobTasksVORowImpl object);

    public abstract void put(ProjectAddJobTasksVORowImpl object,
                             Object value);



    public int index() {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static final int firstIndex() {
      return firstIndex;
    }

    public static int count() {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    /**
     * Caches values() so each dispatch does not copy the enum array. Two threads racing on the
     * null check only produce equal arrays.
     */
    public static final AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }

  public static final int ID = AttributesEnum.Id.index();
  public static final int NAME = AttributesEnum.Name.index();
  public static final int JOBTYPE = AttributesEnum.JobType.index();
  public static final int OWNER = AttributesEnum.Owner.index();
  public static final int DESCRIPTION = AttributesEnum.Description.index();
  public static final int TARGETTYPE = AttributesEnum.TargetType.index();
  public static final int DISPLAYJOBTYPE = AttributesEnum.DisplayJobType.index();

  /**
   * Default constructor.
   */
  public ProjectAddJobTasksVORowImpl() {
  }

  /**
   * Gets the attribute value for Id.
   * @return the Id
   */
  public Raw getId() {
    return (Raw)getAttributeInternal(ID);
  }

  /**
   * Sets <code>value</code> as the attribute value for Id.
   * @param value value to set the Id
   */
  public void setId(Raw value) {
    setAttributeInternal(ID, value);
  }

  /**
     * Gets the attribute value for Name.
     * @return the Name
     */
    public String getName() {
        return (String)getAttributeInternal(NAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for Name.
     * @param value value to set the Name
     */
    public void setName(String value) {
        setAttributeInternal(NAME, value);
    }

    /**
     * Gets the attribute value for JobType.
     * @return the JobType
     */
    public String getJobType() {
        return (String)getAttributeInternal(JOBTYPE);
    }

    /**
     * Sets <code>value</code> as the attribute value for JobType.
     * @param value value to set the JobType
     */
    public void setJobType(String value) {
        setAttributeInternal(JOBTYPE, value);
    }
  
    /**
     * Gets the attribute value for Owner.
     * @return the Owner
     */
    public String getOwner() {
        return (String)getAttributeInternal(OWNER);
    }

    /**
     * Sets <code>value</code> as the attribute value for Owner.
     * @param value value to set the Owner
     */
    public void setOwner(String value) {
        setAttributeInternal(OWNER, value);
    }

    /**
     * Gets the attribute value for Description.
     * @return the Description
     */
    public String getDescription() {
        return (String) getAttributeInternal(DESCRIPTION);
    }

    /**
     * Sets <code>value</code> as the attribute value for Description.
     * @param value value to set the Description
     */
    public void setDescription(String value) {
        setAttributeInternal(DESCRIPTION, value);
    }

    /**
     * Gets the attribute value for TargetType.
     * @return the TargetType
     */
    public String getTargetType() {
        return (String)getAttributeInternal(TARGETTYPE);
    }

    /**
     * Sets <code>value</code> as the attribute value for TargetType.
     * @param value value to set the TargetType
     */
    public void setTargetType(String value) {
        setAttributeInternal(TARGETTYPE, value);
    }
    
    /**
     * Gets the translated display name of this row's job type.
     * @return the display job type
     */
    public String getDisplayJobType() {
        String jobType =  (String)getAttributeInternal(JOBTYPE);
            return ProjectNLSUtils.getNLSJobType(jobType);
    }

    /**
     * Sets <code>value</code> as the attribute value for DisplayJobType.
     * @param value value to set the DisplayJobType
     */
    public void setDisplayJobType(String value) {
        setAttributeInternal(DISPLAYJOBTYPE, value);
    }

  /**
   * getAttrInvokeAccessor: dispatches to the enum accessor for this row's attributes.
   * @param index the index identifying the attribute
   * @param attrDef the attribute
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // Indexes outside 0 to count()-1 belong to the superclass; inside that range they dispatch by
    // ordinal into the enum.
    if ((index < AttributesEnum.firstIndex()) || (index >= AttributesEnum.count())) {
      return super.getAttrInvokeAccessor(index,
                                         attrDef);
    } else {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
  }

  /**
   * setAttrInvokeAccessor: dispatches to the enum accessor for this row's attributes.
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef the attribute
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    // Mirrors the getter's range test, so reads and writes for the same index go to the same
    // handler.
    if ((index < AttributesEnum.firstIndex()) || (index >= AttributesEnum.count())) {
      super.setAttrInvokeAccessor(index,
                                  value,
                                  attrDef);
    } else {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this,
                                                                             value);
    }
  }

}
