package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row for a view object whose attributes are reached both through typed getters and setters and
 * through the index-based dispatch in getAttrInvokeAccessor and setAttrInvokeAccessor; both routes
 * go through AttributesEnum.
 */
public class ProjectAddEntityVORowImpl extends EMViewRowImpl {
  /**
   * The declaration order of these constants is the attribute index order: index() is firstIndex
   * plus ordinal, so reordering, inserting or removing a constant shifts every index constant
   * below. The order must match the attribute order the framework uses for this row.
   */
  public enum AttributesEnum {
    Peguid {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getPeguid();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setPeguid((Raw)value);
      }
    }, Pename {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getPename();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setPename((String)value);
      }
    }, Petype {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getPetype();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setPetype((String)value);
      }
    }, Pehostname {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getPehostname();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setPehostname((String)value);
      }
    }, Peoraclehome {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getPeoraclehome();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setPeoraclehome((String)value);
      }
    }, Peversion {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getPeversion();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setPeversion((String)value);
      }
    }, Peplatformid {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getPeplatformid();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setPeplatformid((Number)value);
      }
    }, Peplatform {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getPeplatform();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setPeplatform((String)value);
      }
    }, Pelifecyclestatus {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getPelifecyclestatus();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setPelifecyclestatus((String)value);
      }
    }, Pelob {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getPelob();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setPelob((String)value);
      }
    }, Pedept {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getPedept();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setPedept((String)value);
      }
    }, Peloc {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getPeloc();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setPeloc((String)value);
      }
    }, Pememberof {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getPememberof();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setPememberof((String)value);
      }
    }, Pecontact {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getPecontact();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setPecontact((String)value);
      }
    }, Pecostcenter {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getPecostcenter();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setPecostcenter((String)value);
      }
    }, Peusercomment {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getPeusercomment();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setPeusercomment((String)value);
      }
    }, Pelifecycledisplay {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getPelifecycledisplay();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setPelifecycledisplay((String)value);
      }
    }, LifecycleStatusLOVVO {
      public Object get(ProjectAddEntityVORowImpl obj) {
        return obj.getLifecycleStatusLOVVO();
      }

      public void put(ProjectAddEntityVORowImpl obj,
                      Object value) {
        obj.setAttributeInternal(LIFECYCLESTATUSLOVVO,
                                 value);
      }
    };

    /**
     * Filled lazily on the first call to staticValues so the values() array is copied once and
     * reused on every dispatch.
     */
    private static AttributesEnum[] vals = null;
    /**
     * With firstIndex 0, each attribute index equals its ordinal, for example Peguid is 0 and
     * LifecycleStatusLOVVO is 17.
     */
    private static int firstIndex = 0;

    public abstract Object get(ProjectAddEntityVORowImpl object);

    public abstract void put(ProjectAddEntityVORowImpl object,
                             Object value);

    /**
     * For example Pename has ordinal 1, so its index is 0 + 1 = 1.
     */
    public int index() {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    /**
     * One past the last index owned by this enum: 0 + 18 = 18 here. Indexes from firstIndex up to
     * but not including count are handled by the enum.
     */
    public static int count() {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    /**
     * The unsynchronized null check can let two threads each call values(); both get equal arrays,
     * so either result works.
     */
    public static AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }

  /**
   * These constants are computed during class initialization from the enum order, so they stay in
   * step with AttributesEnum; the getters and setters below depend on them.
   */
  public static final int PEGUID = AttributesEnum.Peguid.index();
  public static final int PENAME = AttributesEnum.Pename.index();
  public static final int PETYPE = AttributesEnum.Petype.index();
  public static final int PEHOSTNAME = AttributesEnum.Pehostname.index();
  public static final int PEORACLEHOME = AttributesEnum.Peoraclehome.index();
  public static final int PEVERSION = AttributesEnum.Peversion.index();
  public static final int PEPLATFORMID = AttributesEnum.Peplatformid.index();
  public static final int PEPLATFORM = AttributesEnum.Peplatform.index();
  public static final int PELIFECYCLESTATUS = AttributesEnum.Pelifecyclestatus.index();
  public static final int PELOB = AttributesEnum.Pelob.index();
  public static final int PEDEPT = AttributesEnum.Pedept.index();
  public static final int PELOC = AttributesEnum.Peloc.index();
  public static final int PEMEMBEROF = AttributesEnum.Pememberof.index();
  public static final int PECONTACT = AttributesEnum.Pecontact.index();
  public static final int PECOSTCENTER = AttributesEnum.Pecostcenter.index();
  public static final int PEUSERCOMMENT = AttributesEnum.Peusercomment.index();
  public static final int PELIFECYCLEDISPLAY = AttributesEnum.Pelifecycledisplay.index();
  public static final int LIFECYCLESTATUSLOVVO = AttributesEnum.LifecycleStatusLOVVO.index();

  /**
   * Default constructor.
   */
  public ProjectAddEntityVORowImpl() {
  }

  /**
   * Gets the attribute value for Peguid
   *
   * @return the Peguid
   */
  public Raw getPeguid() {
    return (Raw)getAttributeInternal(PEGUID);
  }

  /**
   * Sets <code>value</code> as the attribute value for Peguid
   *
   * @param value value to set the Peguid
   */
  public void setPeguid(Raw value) {
    setAttributeInternal(PEGUID,
                         value);
  }

  /**
   * Gets the attribute value for Pename
   *
   * @return the Pename
   */
  public String getPename() {
    return (String)getAttributeInternal(PENAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for Pename
   *
   * @param value value to set the Pename
   */
  public void setPename(String value) {
    setAttributeInternal(PENAME,
                         value);
  }

  /**
   * Gets the attribute value for Petype
   *
   * @return the Petype
   */
  public String getPetype() {
    return (String)getAttributeInternal(PETYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for Petype
   *
   * @param value value to set the Petype
   */
  public void setPetype(String value) {
    setAttributeInternal(PETYPE,
                         value);
  }

  /**
   * Gets the attribute value for Pehostname
   *
   * @return the Pehostname
   */
  public String getPehostname() {
    return (String)getAttributeInternal(PEHOSTNAME);
  }

  public void setPehostname(String value) {
    setAttributeInternal(PEHOSTNAME,
                         value);
  }

  /**
   * Gets the attribute value for Peoraclehome
   *
   * @return the Peoraclehome
   */
  public String getPeoraclehome() {
    return (String)getAttributeInternal(PEORACLEHOME);
  }

  /**
   * Sets <code>value</code> as the attribute value for Peoraclehome
   *
   * @param value value to set the Peoraclehome
   */
  public void setPeoraclehome(String value) {
    setAttributeInternal(PEORACLEHOME,
                         value);
  }

  /**
   * Gets the attribute value for Peversion
   *
   * @return the Peversion
   */
  public String getPeversion() {
    return (String)getAttributeInternal(PEVERSION);
  }

  public void setPeversion(String value) {
    setAttributeInternal(PEVERSION,
                         value);
  }

  /**
   * Gets the attribute value for Peplatformid
   *
   * @return the Peplatformid
   */
  public Number getPeplatformid() {
    return (Number)getAttributeInternal(PEPLATFORMID);
  }

  /**
   * Sets <code>value</code> as the attribute value for Peplatformid
   *
   * @param value value to set the Peplatformid
   */
  public void setPeplatformid(Number value) {
    setAttributeInternal(PEPLATFORMID,
                         value);
  }

  /**
   * Gets the attribute value for Peplatform
   *
   * @return the Peplatform
   */
  public String getPeplatform() {
    return (String)getAttributeInternal(PEPLATFORM);
  }

  /**
   * Sets <code>value</code> as the attribute value for Peplatform
   *
   * @param value value to set the Peplatform
   */
  public void setPeplatform(String value) {
    setAttributeInternal(PEPLATFORM,
                         value);
  }

  /**
   * Gets the attribute value for Pelifecyclestatus
   *
   * @return the Pelifecyclestatus
   */
  public String getPelifecyclestatus() {
    return (String)getAttributeInternal(PELIFECYCLESTATUS);
  }

  /**
   * Sets <code>value</code> as the attribute value for Pelifecyclestatus
   *
   * @param value value to set the Pelifecyclestatus
   */
  public void setPelifecyclestatus(String value) {
    setAttributeInternal(PELIFECYCLESTATUS,
                         value);
  }

  /**
   * Gets the attribute value for Pelob
   *
   * @return the Pelob
   */
  public String getPelob() {
    return (String)getAttributeInternal(PELOB);
  }

  /**
   * Sets <code>value</code> as the attribute value for Pelob
   *
   * @param value value to set the Pelob
   */
  public void setPelob(String value) {
    setAttributeInternal(PELOB,
                         value);
  }

  /**
   * Gets the attribute value for Pedept
   *
   * @return the Pedept
   */
  public String getPedept() {
    return (String)getAttributeInternal(PEDEPT);
  }

  /**
   * Sets <code>value</code> as the attribute value for Pedept
   *
   * @param value value to set the Pedept
   */
  public void setPedept(String value) {
    setAttributeInternal(PEDEPT,
                         value);
  }

  /**
   * Gets the attribute value for Peloc
   *
   * @return the Peloc
   */
  public String getPeloc() {
    return (String)getAttributeInternal(PELOC);
  }

  /**
   * Sets <code>value</code> as the attribute value for Peloc
   *
   * @param value value to set the Peloc
   */
  public void setPeloc(String value) {
    setAttributeInternal(PELOC,
                         value);
  }

  /**
   * Gets the attribute value for Pememberof
   *
   * @return the Pememberof
   */
  public String getPememberof() {
    return (String)getAttributeInternal(PEMEMBEROF);
  }

  /**
   * Sets <code>value</code> as the attribute value for Pememberof
   *
   * @param value value to set the Pememberof
   */
  public void setPememberof(String value) {
    setAttributeInternal(PEMEMBEROF,
                         value);
  }

  /**
   * Gets the attribute value for Pecontact
   *
   * @return the Pecontact
   */
  public String getPecontact() {
    return (String)getAttributeInternal(PECONTACT);
  }

  /**
   * Sets <code>value</code> as the attribute value for Pecontact
   *
   * @param value value to set the Pecontact
   */
  public void setPecontact(String value) {
    setAttributeInternal(PECONTACT,
                         value);
  }

  /**
   * Gets the attribute value for Pecostcenter
   *
   * @return the Pecostcenter
   */
  public String getPecostcenter() {
    return (String)getAttributeInternal(PECOSTCENTER);
  }

  /**
   * Sets <code>value</code> as the attribute value for Pecostcenter
   *
   * @param value value to set the Pecostcenter
   */
  public void setPecostcenter(String value) {
    setAttributeInternal(PECOSTCENTER,
                         value);
  }

  /**
   * Gets the attribute value for Peusercomment
   *
   * @return the Peusercomment
   */
  public String getPeusercomment() {
    return (String)getAttributeInternal(PEUSERCOMMENT);
  }

  /**
   * Sets <code>value</code> as the attribute value for Peusercomment
   *
   * @param value value to set the Peusercomment
   */
  public void setPeusercomment(String value) {
    setAttributeInternal(PEUSERCOMMENT,
                         value);
  }

  /**
   * Gets the attribute value for Pelifecycledisplay
   *
   * @return the Pelifecycledisplay
   */
  public String getPelifecycledisplay() {
    // Initialize the display value if null
    String display = (String)getAttributeInternal(PELIFECYCLEDISPLAY);
    if (display == null) {
      // An empty string rather than null is stored when there is no lifecycle status. The stored
      // value is then non-null, so the lookup is not retried on later calls.
      display = "";
      String lifecycle = getPelifecyclestatus();
      if (lifecycle != null) {
        // The cast assumes this row always belongs to a ProjectAddEntityVOImpl; any other view
        // object would throw ClassCastException here.
        ProjectAddEntityVOImpl vo = (ProjectAddEntityVOImpl)getViewObject();
        display = vo.getLifecycleDisplay(lifecycle);
      }
      // Writing the value back goes through setAttributeInternal, so reading the display value can
      // change the row's attribute state.
      setPelifecycledisplay(display);
    }
    return display;
  }

  /**
   * Sets <code>value</code> as the attribute value for Pelifecycledisplay
   *
   * @param value value to set the Pelifecycledisplay
   */
  public void setPelifecycledisplay(String value) {
    setAttributeInternal(PELIFECYCLEDISPLAY,
                         value);
  }

  /**
   * Gets the attribute value for LifecycleStatusLOVVO
   *
   * @return the LifecycleStatusLOVVO
   */
  public RowSet getLifecycleStatusLOVVO() {
    return (RowSet)getAttributeInternal(LIFECYCLESTATUSLOVVO);
  }

  /**
   * getAttrInvokeAccessor: dispatches to the enum accessor for this row's attributes.
   *
   * @param index the index identifying the attribute
   * @param attrDef the attribute
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // Indexes inside the enum range go to the enum's typed accessors; any other index is passed to
    // the superclass unchanged.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index,
                                        attrDef);
  }

  /**
   * setAttrInvokeAccessor: dispatches to the enum accessor for this row's attributes.
   *
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef the attribute
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    // Same range test as the getter. The early return keeps an enum-handled index from also
    // reaching the superclass setter.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this,
                                                                              value);
      return;
    }
    super.setAttrInvokeAccessor(index,
                                 value,
                                 attrDef);
  }
}
