package oracle.sysman.ssa.console.model.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.ssa.console.model.entity.SsaUserPreferencesEOImpl;

/*
 * SsaUserPreferences ViewRow implementation
 * This is the implementation class for a row from the SsaUserPreferencesVO view.
*/
public class SsaUserPreferencesVORowImpl extends EMViewRowImpl {

  /** 
   * Typesafe list of attributes in the view (EO) implementation.
   * This has constants (attribute types) and operations (get/set methods)
   */
  public enum AttributesEnum {
    /* Attributes */
    UserName {
      public Object get(SsaUserPreferencesVORowImpl obj) {
        return obj.getUserName();
      }

      public void put(SsaUserPreferencesVORowImpl obj, Object value) {
        obj.setUserName((String) value);
      }
    },
    DefaultAssemblyUrn {
      public Object get(SsaUserPreferencesVORowImpl obj) {
        return obj.getDefaultAssemblyUrn();
      }

      public void put(SsaUserPreferencesVORowImpl obj, Object value) {
        obj.setDefaultAssemblyUrn((String) value);
      }
    },
    NotificationDays1 {
      public Object get(SsaUserPreferencesVORowImpl obj) {
        return obj.getNotificationDays1();
      }

      public void put(SsaUserPreferencesVORowImpl obj, Object value) {
        obj.setNotificationDays1((oracle.jbo.domain.Number) value);
      }
    },
    NotificationDays2 {
      public Object get(SsaUserPreferencesVORowImpl obj) {
        return obj.getNotificationDays2();
      }

      public void put(SsaUserPreferencesVORowImpl obj, Object value) {
        obj.setNotificationDays2((oracle.jbo.domain.Number) value);
      }
    },
    Email {
      public Object get(SsaUserPreferencesVORowImpl obj) {
        return obj.getEmail();
      }

      public void put(SsaUserPreferencesVORowImpl obj, Object value) {
        obj.setEmail((String) value);
      }
    },
    SaveServersToLibrary {
      public Object get(SsaUserPreferencesVORowImpl obj) {
        return obj.getSaveServersToLibrary();
      }

      public void put(SsaUserPreferencesVORowImpl obj, Object value) {
        obj.setSaveServersToLibrary((Integer) value);
      }
    },
    DefaultZone {
      public Object get(SsaUserPreferencesVORowImpl obj) {
        return obj.getDefaultZone();
      }

      public void put(SsaUserPreferencesVORowImpl obj, Object value) {
        obj.setDefaultZone((String) value);
      }
    },
    DefaultCloudZone {
      public Object get(SsaUserPreferencesVORowImpl obj) {
        return obj.getDefaultCloudZone();
      }

      public void put(SsaUserPreferencesVORowImpl obj, Object value) {
        obj.setDefaultCloudZone((String) value);
      }
    },
    RootPasswordGuid {
      public Object get(SsaUserPreferencesVORowImpl obj) {
        return obj.getRootPasswordGuid();
      }

      public void put(SsaUserPreferencesVORowImpl obj, Object value) {
        obj.setRootPasswordGuid((String) value);
      }
    },
    VncPasswordGuid {
      public Object get(SsaUserPreferencesVORowImpl obj) {
        return obj.getVncPasswordGuid();
      }

      public void put(SsaUserPreferencesVORowImpl obj, Object value) {
        obj.setVncPasswordGuid((String) value);
      }
    },
    QuotaNotification {
      public Object get(SsaUserPreferencesVORowImpl obj) {
        return obj.getQuotaNotification();
      }

      public void put(SsaUserPreferencesVORowImpl obj, Object value) {
        obj.setQuotaNotification((Integer) value);
      }
    },
    QuotaThreshold {
      public Object get(SsaUserPreferencesVORowImpl obj) {
        return obj.getQuotaThreshold();
      }

      public void put(SsaUserPreferencesVORowImpl obj, Object value) {
        obj.setQuotaThreshold((Integer) value);
      }
    },
    UserLocale {
      public Object get(SsaUserPreferencesVORowImpl obj) {
        return obj.getUserLocale();
      }

      public void put(SsaUserPreferencesVORowImpl obj, Object value) {
        obj.setUserLocale((String) value);
      }
    }
    /* End Attributes */
    ;
    /**
     * Caches values() once, since each call to values() returns a fresh array copy; the lazy check
     * is unsynchronized, so two threads may each build an equal array.
     */
    private static AttributesEnum[] vals = null;
    /**
     * Attribute indexes start at zero here, so UserName is 0 and UserLocale is 12; a nonzero base
     * would shift every constant below.
     */
    private static int firstIndex = 0;

    public abstract Object get(SsaUserPreferencesVORowImpl obj);
    public abstract void put(SsaUserPreferencesVORowImpl obj, Object value);

    /**
     * Index depends on declaration order: moving or inserting a constant renumbers every later
     * attribute and must match the view definition's attribute order.
     */
    public int index() {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    /**
     * One past the last index owned by this enum, for example 0 plus 13 constants gives 13;
     * indexes at or above it belong to the superclass.
     */
    public static int count() {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }

  /**
   * These constants are computed from the enum at class load, so they always agree with enum
   * order; reordering the enum changes their values.
   */
  public static final int USERNAME = AttributesEnum.UserName.index();
  public static final int DEFAULTASSEMBLYURN = AttributesEnum.DefaultAssemblyUrn.index();
  public static final int NOTIFICATIONDAYS1 = AttributesEnum.NotificationDays1.index();
  public static final int NOTIFICATIONDAYS2 = AttributesEnum.NotificationDays2.index();
  public static final int EMAIL = AttributesEnum.Email.index();
  public static final int SAVESERVERSTOLIBRARY = AttributesEnum.SaveServersToLibrary.index();
  public static final int DEFAULTZONE = AttributesEnum.DefaultZone.index();
  public static final int DEFAULTCLOUDZONE = AttributesEnum.DefaultCloudZone.index();
  public static final int ROOTPASSWORDGUID = AttributesEnum.RootPasswordGuid.index();
  public static final int VNCPASSWORDGUID = AttributesEnum.VncPasswordGuid.index();
  public static final int QUOTANOTIFICATION = AttributesEnum.QuotaNotification.index();
  public static final int QUOTATHRESHOLD = AttributesEnum.QuotaThreshold.index();
  public static final int USERLOCALE = AttributesEnum.UserLocale.index();

  /**
   * This is the default constructor (do not remove).
   */
  public SsaUserPreferencesVORowImpl() { }


  /**
   * Gets SsaUserPreferencesEO entity object.
   *
   * @return the SsaUserPreferencesEO
   */
  public SsaUserPreferencesEOImpl getUserPreferencesEO() {
    // Index 0 is the first entity usage of this view row, so this cast holds only while the
    // preferences entity stays first in the view definition.
    return (SsaUserPreferencesEOImpl) getEntity(0);
  }

  /**
   * Gets the attribute value for UserName using the alias name UserName.
   * @return the value of UserName 
   */
  public String getUserName() {
    // Reads through the attribute index, so a wrong USERNAME value would silently return another
    // column's value or fail the cast.
    return (String) getAttributeInternal(USERNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for UserName using the alias name UserName.
   * @param value value to set the UserName
   */
  public void setUserName(String value) {
    setAttributeInternal(USERNAME, value);
  }
  /**
   * Gets the attribute value for UserLocale using the alias name UserLocale.
   * @return the value of UserLocale
   */
  public String getUserLocale() {
    return (String) getAttributeInternal(USERLOCALE);
  }

  /**
   * Sets <code>value</code> as attribute value for UserLocale using the alias name UserLocale.
   * @param value value to set the UserLocale 
   */
  public void setUserLocale(String value) {
    setAttributeInternal(USERLOCALE, value);
  }



  /**
   * Gets the attribute value for DEFAULT_ASSEMBLY_URN using the alias name
   * DefaultAssemblyUrn.
   * @return the value of DEFAULT_ASSEMBLY_URN 
   */
  public String getDefaultAssemblyUrn() {
    return (String) getAttributeInternal(DEFAULTASSEMBLYURN);
  }

  /**
   * Sets <code>value</code> as attribute value for DEFAULT_ASSEMBLY_URN using
   * the alias name DefaultAssemblyUrn.
   * @param value value to set the DEFAULT_ASSEMBLY_URN
   */
  public void setDefaultAssemblyUrn(String value) {
    setAttributeInternal(DEFAULTASSEMBLYURN, value);
  }

  /**
   * Gets the attribute value for NOTIFICATION_DAYS1 using the alias name
   * NotificationDays1.
   * @return the value of NOTIFICATION_DAYS1 
   */
  public oracle.jbo.domain.Number getNotificationDays1() {
    // This column uses the framework Number domain, not Integer, so callers must convert before
    // doing arithmetic; a null stays null.
    return (oracle.jbo.domain.Number) getAttributeInternal(NOTIFICATIONDAYS1);
  }

  /**
   * Sets <code>value</code> as attribute value for NOTIFICATION_DAYS1 using
   * the alias name NotificationDays1.
   * @param value value to set the NOTIFICATION_DAYS1
   */
  public void setNotificationDays1(oracle.jbo.domain.Number value) {
    setAttributeInternal(NOTIFICATIONDAYS1, value);
  }

  /**
   * Gets the attribute value for NOTIFICATION_DAYS2 using the alias name
   * NotificationDays2.
   * @return the value of NOTIFICATION_DAYS2 
   */
  public oracle.jbo.domain.Number getNotificationDays2() {
    return (oracle.jbo.domain.Number) getAttributeInternal(NOTIFICATIONDAYS2);
  }

  /**
   * Sets <code>value</code> as attribute value for NOTIFICATION_DAYS2 using
   * the alias name NotificationDays2.
   * @param value value to set the NOTIFICATION_DAYS2
   */
  public void setNotificationDays2(oracle.jbo.domain.Number value) {
    setAttributeInternal(NOTIFICATIONDAYS2, value);
  }

  /**
   * Gets the attribute value for EMAIL using the alias name Email.
   * @return the value of EMAIL 
   */
  public String getEmail() {
    return (String) getAttributeInternal(EMAIL);
  }

  /**
   * Sets <code>value</code> as attribute value for EMAIL using the alias name
   * Email.
   * @param value value to set the EMAIL
   */
  public void setEmail(String value) {
    setAttributeInternal(EMAIL, value);
  }

  /**
   * Gets the attribute value for SAVE_SERVERS_TO_LIBRARY using the alias name
   * SaveServersToLibrary.
   * @return the value of SAVE_SERVERS_TO_LIBRARY 
   */
  public Integer getSaveServersToLibrary() {
    // Typed as Integer, unlike the notification day columns, so put() in the enum casts to Integer
    // and passing a Number fails with a ClassCastException.
    return (Integer) getAttributeInternal(SAVESERVERSTOLIBRARY);
  }

  /**
   * Sets <code>value</code> as attribute value for SAVE_SERVERS_TO_LIBRARY
   * using the alias name SaveServersToLibrary.
   * @param value value to set the SAVE_SERVERS_TO_LIBRARY
   */
  public void setSaveServersToLibrary(Integer value) {
    setAttributeInternal(SAVESERVERSTOLIBRARY, value);
  }

  /**
   * Gets the attribute value for DEFAULT_ZONE using the alias name DefaultZone.
   * @return the value of DEFAULT_ZONE 
   */
  public String getDefaultZone() {
    return (String) getAttributeInternal(DEFAULTZONE);
  }

  /**
   * Sets <code>value</code> as attribute value for DEFAULT_ZONE using the
   * alias name DefaultZone.
   * @param value value to set the DEFAULT_ZONE
   */
  public void setDefaultZone(String value) {
    setAttributeInternal(DEFAULTZONE, value);
  }
  /**
   * Gets the attribute value for DEFAULT_CLOUDZONE using the alias name DefaultCloudZone.
   * @return the value of DEFAULT_CLOUDZONE
   */
  public String getDefaultCloudZone() {
    return (String) getAttributeInternal(DEFAULTCLOUDZONE);
  }

  /**
   * Sets <code>value</code> as attribute value for DEFAULT_CLOUDZONE using the alias name DefaultCloudZone.
   * @param value value to set the DEFAULT_CLOUDZONE
   */
  public void setDefaultCloudZone(String value) {
    setAttributeInternal(DEFAULTCLOUDZONE, value);
  }

  /**
   * Gets the attribute value for ROOT_PASSWORD_GUID using the alias name
   * RootPasswordGuid.
   * @return the value of ROOT_PASSWORD_GUID 
   */
  public String getRootPasswordGuid() {
    // Holds only a reference string for the root password, not the password itself, according to
    // the column name.
    return (String) getAttributeInternal(ROOTPASSWORDGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for ROOT_PASSWORD_GUID using
   * the alias name RootPasswordGuid.
   * @param value value to set the ROOT_PASSWORD_GUID
   */
  public void setRootPasswordGuid(String value) {
    setAttributeInternal(ROOTPASSWORDGUID, value);
  }

  /**
   * Gets the attribute value for VNC_PASSWORD_GUID using the alias name
   * VncPasswordGuid.
   * @return the value of VNC_PASSWORD_GUID 
   */
  public String getVncPasswordGuid() {
    return (String) getAttributeInternal(VNCPASSWORDGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for VNC_PASSWORD_GUID using the
   * alias name VncPasswordGuid.
   * @param value value to set the VNC_PASSWORD_GUID
   */
  public void setVncPasswordGuid(String value) {
    setAttributeInternal(VNCPASSWORDGUID, value);
  }

  /**
   * Gets the attribute value for QUOTA_NOTIFICATION using the alias name QuotaNotification.
   * @return the value of QUOTA_NOTIFICATION
   */
  public Integer getQuotaNotification() {
    return (Integer) getAttributeInternal(QUOTANOTIFICATION);
  }

    /**
   * Sets <code>value</code> as attribute value for QUOTA_NOTIFICATION using the alias name QuotaNotification.
   * @param value value to set the QUOTA_NOTIFICATION
   */
  public void setQuotaNotification(Integer value) {
    setAttributeInternal(QUOTANOTIFICATION, value);
  }

    /**
   * Gets the attribute value for QUOTA_THRESHOLD using the alias name QuotaThreshold.
   * @return the value of QUOTA_THRESHOLD
   */
  public Integer getQuotaThreshold() {
    return (Integer) getAttributeInternal(QUOTATHRESHOLD);
  }

    /**
   * Sets <code>value</code> as attribute value for QUOTA_THRESHOLD using the alias name QuotaThreshold.
   * @param value value to set the QUOTA_THRESHOLD
   */
  public void setQuotaThreshold(Integer value) {
    setAttributeInternal(QUOTATHRESHOLD, value);
  }


  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   *
   * @param index the index identifying the attribute
   * @param attrDef the attribute
   * @return the attribute value
   * @throws Exception
   */
  @Override
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // Only indexes inside this enum's range are dispatched to the typed accessors; anything else,
    // such as an index from a subclass or a dynamic attribute, falls through to the superclass.
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count())) {
      // Subtracting firstIndex turns the absolute attribute index into an array position; with
      // firstIndex 0 they are equal, so EMAIL at 4 selects Email.
      return AttributesEnum.staticValues()[index -
                                           AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   *
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef
   * @throws Exception
   */
  @Override
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    // The same range test as the getter, so reads and writes route identically for every index.
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count())) {
      // put() casts the value to the attribute's Java type, so a value of the wrong type throws
      // ClassCastException here rather than being stored.
      AttributesEnum.staticValues()[index -
                                           AttributesEnum.firstIndex()].put(this, 
                                                                       value);
      // Returning here stops the superclass from setting the same attribute a second time.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
