package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row for one progress snapshot: Id, SnapshotTs and ProjectPercentComplete, with indexes 0, 1 and
 * 2.
 */
public class ProjectProgressTrendVORowImpl extends EMViewRowImpl {
  /**
   * Declaration order sets the indexes: Id 0, SnapshotTs 1, ProjectPercentComplete 2. Reordering
   * changes every index constant and must stay in step with the framework's attribute order.
   */
  public static enum AttributesEnum {
         Id
   {
      public Object get(ProjectProgressTrendVORowImpl obj) {
        return obj.getId();
      }

      public void put(ProjectProgressTrendVORowImpl obj,
                      Object value) {
        obj.setId((Number)value);
      }
    }, SnapshotTs {
      public Object get(ProjectProgressTrendVORowImpl obj) {
        return obj.getSnapshotTs();
      }

      public void put(ProjectProgressTrendVORowImpl obj,
                      Object value) {
        // Uses the fully qualified name oracle.jbo.domain.Date. The value must be that type, or
        // the cast throws ClassCastException.
        obj.setSnapshotTs((oracle.jbo.domain.Date)value);
      }
    }, ProjectPercentComplete {
      public Object get(ProjectProgressTrendVORowImpl obj) {
        return obj.getProjectPercentComplete();
      }

      public void put(ProjectProgressTrendVORowImpl obj,
                      Object value) {
        obj.setProjectPercentComplete((Number)value);
      }
    };
    private static AttributesEnum[] vals = null;
    /**
     * With 0 here, count() returns 3 and valid enum indexes are 0, 1 and 2.
     */
    private static int firstIndex = 0;

    public abstract Object get(ProjectProgressTrendVORowImpl object);

    public abstract void put(ProjectProgressTrendVORowImpl object,
                             Object value);

    public int index() {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    /**
     * Exclusive upper bound: 0 + 3 = 3, so index 3 and above go to the superclass.
     */
    public static int count() {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    /**
     * Lazy cache of values(). A race between threads only recomputes an equal array.
     */
    public static AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }

  public static final int ID = AttributesEnum.Id.index();
  public static final int SNAPSHOTTS = AttributesEnum.SnapshotTs.index();
  public static final int PROJECTPERCENTCOMPLETE =
    AttributesEnum.ProjectPercentComplete.index();

  /**
   * Default constructor.
   */
  public ProjectProgressTrendVORowImpl() {
  }

  /**
   * Gets the attribute value for Id.
   * @return the Id
   */
  public Number getId() {
    return (Number)getAttributeInternal(ID);
  }

  /**
   * Sets <code>value</code> as the attribute value for Id.
   * @param value value to set the Id
   */
  public void setId(Number value) {
    setAttributeInternal(ID, value);
  }

  /**
   * Gets the attribute value for SnapshotTs.
   * @return the SnapshotTs
   */
  public oracle.jbo.domain.Date getSnapshotTs() {
    return (oracle.jbo.domain.Date)getAttributeInternal(SNAPSHOTTS);
  }

  /**
   * Sets <code>value</code> as the attribute value for SnapshotTs.
   * @param value value to set the SnapshotTs
   */
  public void setSnapshotTs(oracle.jbo.domain.Date value) {
    setAttributeInternal(SNAPSHOTTS, value);
  }

  /**
   * Gets the attribute value for ProjectPercentComplete.
   * @return the ProjectPercentComplete
   */
  public Number getProjectPercentComplete() {
    return (Number)getAttributeInternal(PROJECTPERCENTCOMPLETE);
  }

  /**
   * Sets <code>value</code> as the attribute value for ProjectPercentComplete.
   * @param value value to set the ProjectPercentComplete
   */
  public void setProjectPercentComplete(Number value) {
    setAttributeInternal(PROJECTPERCENTCOMPLETE, value);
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
    // Out-of-range indexes are delegated to the superclass. In-range indexes select the constant
    // by index minus firstIndex, which here is just the index.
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
    // Same range test as the getter, so a given index is always written and read by the same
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
