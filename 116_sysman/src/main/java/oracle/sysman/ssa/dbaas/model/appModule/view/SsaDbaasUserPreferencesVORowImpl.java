package oracle.sysman.ssa.dbaas.model.appModule.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.ssa.dbaas.model.appModule.entity.SsaDbaasUserPreferencesEOImpl;

/**
 * View row over the single user preferences entity; every attribute is read and written by index
 * through the framework's internal attribute storage.
 */
public class SsaDbaasUserPreferencesVORowImpl extends EMViewRowImpl {

  /**
   * Declaration order is the attribute index order: ordinal plus firstIndex gives each attribute's
   * slot, so reordering or inserting constants shifts every index constant below.
   */
  public enum AttributesEnum {
    UserName {
      public Object get(SsaDbaasUserPreferencesVORowImpl obj) {
        return obj.getUserName();
      }

      public void put(SsaDbaasUserPreferencesVORowImpl obj, Object value) {
        obj.setUserName((String)value);
      }
    },
    DefaultAssemblyUrn {
      public Object get(SsaDbaasUserPreferencesVORowImpl obj) {
        return obj.getDefaultAssemblyUrn();
      }

      public void put(SsaDbaasUserPreferencesVORowImpl obj, Object value) {
        obj.setDefaultAssemblyUrn((String)value);
      }
    },
    NotificationDays1 {
      public Object get(SsaDbaasUserPreferencesVORowImpl obj) {
        return obj.getNotificationDays1();
      }

      public void put(SsaDbaasUserPreferencesVORowImpl obj, Object value) {
        obj.setNotificationDays1((oracle.jbo.domain.Number)value);
      }
    },
    NotificationDays2 {
      public Object get(SsaDbaasUserPreferencesVORowImpl obj) {
        return obj.getNotificationDays2();
      }

      public void put(SsaDbaasUserPreferencesVORowImpl obj, Object value) {
        obj.setNotificationDays2((oracle.jbo.domain.Number)value);
      }
    },
    Email {
      public Object get(SsaDbaasUserPreferencesVORowImpl obj) {
        return obj.getEmail();
      }

      public void put(SsaDbaasUserPreferencesVORowImpl obj, Object value) {
        obj.setEmail((String)value);
      }
    },
    SaveServersToLibrary {
      public Object get(SsaDbaasUserPreferencesVORowImpl obj) {
        return obj.getSaveServersToLibrary();
      }

      public void put(SsaDbaasUserPreferencesVORowImpl obj, Object value) {
        obj.setSaveServersToLibrary((Integer)value);
      }
    },
    DefaultZone {
      public Object get(SsaDbaasUserPreferencesVORowImpl obj) {
        return obj.getDefaultZone();
      }

      public void put(SsaDbaasUserPreferencesVORowImpl obj, Object value) {
        obj.setDefaultZone((String)value);
      }
    },
    DefaultCloudZone {
      public Object get(SsaDbaasUserPreferencesVORowImpl obj) {
        return obj.getDefaultCloudZone();
      }

      public void put(SsaDbaasUserPreferencesVORowImpl obj, Object value) {
        obj.setDefaultCloudZone((String)value);
      }
    },
    RootPasswordGuid {
      public Object get(SsaDbaasUserPreferencesVORowImpl obj) {
        return obj.getRootPasswordGuid();
      }

      public void put(SsaDbaasUserPreferencesVORowImpl obj, Object value) {
        obj.setRootPasswordGuid((String)value);
      }
    },
    VncPasswordGuid {
      public Object get(SsaDbaasUserPreferencesVORowImpl obj) {
        return obj.getVncPasswordGuid();
      }

      public void put(SsaDbaasUserPreferencesVORowImpl obj, Object value) {
        obj.setVncPasswordGuid((String)value);
      }
    },
    QuotaNotification {
      public Object get(SsaDbaasUserPreferencesVORowImpl obj) {
        return obj.getQuotaNotification();
      }

      public void put(SsaDbaasUserPreferencesVORowImpl obj, Object value) {
        obj.setQuotaNotification((Integer)value);
      }
    },
    QuotaThreshold {
      public Object get(SsaDbaasUserPreferencesVORowImpl obj) {
        return obj.getQuotaThreshold();
      }

      public void put(SsaDbaasUserPreferencesVORowImpl obj, Object value) {
        obj.setQuotaThreshold((Integer)value);
      }
    },
    UserLocale {
      public Object get(SsaDbaasUserPreferencesVORowImpl obj) {
        return obj.getUserLocale();
      }

      public void put(SsaDbaasUserPreferencesVORowImpl obj, Object value) {
        obj.setUserLocale((String)value);
      }
    };

    /**
     * Filled lazily on first use and then reused, so values() is not cloned on every indexed
     * access.
     */
    private static AttributesEnum[] vals = null;
    /**
     * Zero means the first constant maps to attribute index 0; with it, UserName is 0 and
     * UserLocale is 12.
     */
    private static int firstIndex = 0;
    private static final long serialVersionUID = 1L;

    public abstract Object get(SsaDbaasUserPreferencesVORowImpl object);
    public abstract void put(SsaDbaasUserPreferencesVORowImpl object, Object value);

    /**
     * For example, Email has ordinal 4, so with firstIndex 0 its index is 4.
     */
    public int index() {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    /**
     * One past the last index handled here: with firstIndex 0 and 13 constants this is 13.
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
   * These constants are computed from the enum at class load, so they always match the enum order.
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
  public SsaDbaasUserPreferencesVORowImpl() {
  }

  /**
   * Gets SsaDbaasUserPreferencesEO entity object.
   * @return the SsaDbaasUserPreferencesEO
   */
  public SsaDbaasUserPreferencesEOImpl getUserPreferencesEO() {
    // Entity usage 0 is the only entity this row reads from.
    return (SsaDbaasUserPreferencesEOImpl)getEntity(0);
  }

  /**
   * Gets the attribute value for the calculated attribute UserName.
   * @return the UserName
   */
  public String getUserName() {
    return (String)getAttributeInternal(USERNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute UserName.
   * @param value value to set the UserName
   */
  public void setUserName(String value) {
    setAttributeInternal(USERNAME, value);
  }

  /**
   * Gets the attribute value for the calculated attribute UserLocale.
   * @return the UserLocale
   */
  public String getUserLocale() {
    return (String)getAttributeInternal(USERLOCALE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute UserLocale.
   * @param value value to set the UserLocale
   */
  public void setUserLocale(String value) {
    setAttributeInternal(USERLOCALE, value);
  }


  /**
   * Gets the attribute value for the calculated attribute DefaultAssemblyUrn.
   * @return the DefaultAssemblyUrn
   */
  public String getDefaultAssemblyUrn() {
    return (String)getAttributeInternal(DEFAULTASSEMBLYURN);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute DefaultAssemblyUrn.
   * @param value value to set the DefaultAssemblyUrn
   */
  public void setDefaultAssemblyUrn(String value) {
    setAttributeInternal(DEFAULTASSEMBLYURN, value);
  }

  /**
   * Gets the attribute value for the calculated attribute NotificationDays1.
   * @return the NotificationDays1
   */
  public oracle.jbo.domain.Number getNotificationDays1() {
    return (oracle.jbo.domain.Number)getAttributeInternal(NOTIFICATIONDAYS1);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute NotificationDays1.
   * @param value value to set the NotificationDays1
   */
  public void setNotificationDays1(oracle.jbo.domain.Number value) {
    setAttributeInternal(NOTIFICATIONDAYS1, value);
  }

  /**
   * Gets the attribute value for the calculated attribute NotificationDays2.
   * @return the NotificationDays2
   */
  public oracle.jbo.domain.Number getNotificationDays2() {
    return (oracle.jbo.domain.Number)getAttributeInternal(NOTIFICATIONDAYS2);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute NotificationDays2.
   * @param value value to set the NotificationDays2
   */
  public void setNotificationDays2(oracle.jbo.domain.Number value) {
    setAttributeInternal(NOTIFICATIONDAYS2, value);
  }

  /**
   * Gets the attribute value for the calculated attribute Email.
   * @return the Email
   */
  public String getEmail() {
    return (String)getAttributeInternal(EMAIL);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute Email.
   * @param value value to set the Email
   */
  public void setEmail(String value) {
    setAttributeInternal(EMAIL, value);
  }

  /**
   * Gets the attribute value for the calculated attribute SaveServersToLibrary.
   * @return the SaveServersToLibrary
   */
  public Integer getSaveServersToLibrary() {
    return (Integer)getAttributeInternal(SAVESERVERSTOLIBRARY);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute SaveServersToLibrary.
   * @param value value to set the SaveServersToLibrary
   */
  public void setSaveServersToLibrary(Integer value) {
    setAttributeInternal(SAVESERVERSTOLIBRARY, value);
  }


  /**
   * Gets the attribute value for the calculated attribute DefaultZone.
   * @return the DefaultZone
   */
  public String getDefaultZone() {
    return (String)getAttributeInternal(DEFAULTZONE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute DefaultZone.
   * @param value value to set the DefaultZone
   */
  public void setDefaultZone(String value) {
    setAttributeInternal(DEFAULTZONE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute DefaultCloudZone.
   * @return the DefaultCloudZone
   */
  public String getDefaultCloudZone() {
    return (String)getAttributeInternal(DEFAULTCLOUDZONE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute DefaultCloudZone.
   * @param value value to set the DefaultCloudZone
   */
  public void setDefaultCloudZone(String value) {
    setAttributeInternal(DEFAULTCLOUDZONE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute RootPasswordGuid.
   * @return the RootPasswordGuid
   */
  public String getRootPasswordGuid() {
    return (String)getAttributeInternal(ROOTPASSWORDGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute RootPasswordGuid.
   * @param value value to set the RootPasswordGuid
   */
  public void setRootPasswordGuid(String value) {
    setAttributeInternal(ROOTPASSWORDGUID, value);
  }

  /**
   * Gets the attribute value for the calculated attribute VncPasswordGuid.
   * @return the VncPasswordGuid
   */
  public String getVncPasswordGuid() {
    return (String)getAttributeInternal(VNCPASSWORDGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute VncPasswordGuid.
   * @param value value to set the VncPasswordGuid
   */
  public void setVncPasswordGuid(String value) {
    setAttributeInternal(VNCPASSWORDGUID, value);
  }


  /**
   * Gets the attribute value for the calculated attribute QuotaNotification.
   * @return the QuotaNotification
   */
  public Integer getQuotaNotification() {
    return (Integer)getAttributeInternal(QUOTANOTIFICATION);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute QuotaNotification.
   * @param value value to set the QuotaNotification
   */
  public void setQuotaNotification(Integer value) {
    setAttributeInternal(QUOTANOTIFICATION, value);
  }

  /**
   * Gets the attribute value for the calculated attribute QuotaThreshold.
   * @return the QuotaThreshold
   */
  public Integer getQuotaThreshold() {
    return (Integer)getAttributeInternal(QUOTATHRESHOLD);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute QuotaThreshold.
   * @param value value to set the QuotaThreshold
   */
  public void setQuotaThreshold(Integer value) {
    setAttributeInternal(QUOTATHRESHOLD, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // Indexes in [firstIndex, count) are served by the enum; anything outside falls through to the
    // superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      // Subtracting firstIndex turns the attribute index back into an array position.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    // Same range check as the getter; an index handled here returns without calling the
    // superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      // The value is cast inside put, so a value of the wrong type raises ClassCastException here.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
