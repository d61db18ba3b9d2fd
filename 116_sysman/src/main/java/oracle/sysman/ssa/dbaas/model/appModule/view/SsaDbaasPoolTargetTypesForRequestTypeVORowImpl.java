/*
 * Backs each row of a view whose data comes from three entity usages, exposing typed getters and
 * setters over attribute slots numbered by AttributesEnum. Generic framework reads and writes
 * arrive at getAttrInvokeAccessor and setAttrInvokeAccessor, which turn a slot index into its enum
 * constant and then into the typed accessor. Because of this, reading TranslatedTargetType runs a
 * localization lookup instead of returning the stored slot. The lookup builds a bundle name from
 * TypeResourceBundle and TargetType and loads it for the session locale of the first entity's
 * transaction. The static index constants come from enum ordinals, so the enum's order fixes every
 * slot number.
 */
package oracle.sysman.ssa.dbaas.model.appModule.view;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.jbo.RowSet;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;

public class SsaDbaasPoolTargetTypesForRequestTypeVORowImpl extends EMViewRowImpl {
    /**
     * Used only to record, at finer level, a failed target type localization.
     */
    private static final Logger LOGGER = Logger.getLogger(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl.class);

    /**This is the default constructor.
     */
    public SsaDbaasPoolTargetTypesForRequestTypeVORowImpl() {
    }

    /**Gets the associated entity SsaDbaasPoolTargetTypesEO.
     */
    public EMEntityImpl getSsaDbaasPoolTargetTypesEO() {
        // Position 0 of the row's entity usages; getTranslatedTargetType reaches the session
        // locale through this entity's transaction.
        return (EMEntityImpl) getEntity(0);
    }

    /**Gets the associated entity SsaDbaasRequestTypesEO.
     */
    public EMEntityImpl getSsaDbaasRequestTypesEO() {
        return (EMEntityImpl) getEntity(1);
    }

    /**Gets the associated entity ManagementEntityTypeEO.
     */
    public EMEntityImpl getManagementEntityTypeEO() {
        return (EMEntityImpl) getEntity(2);
    }

    /**Gets the attribute value for the attribute RequestTypeId.
     */
    public Integer getRequestTypeId() {
        return (Integer) getAttributeInternal(REQUESTTYPEID);
    }

    /**Sets <code>value</code> as the attribute value for the attribute RequestTypeId.
     */
    public void setRequestTypeId(Integer value) {
        setAttributeInternal(REQUESTTYPEID, value);
    }

    /**Gets the attribute value for the attribute TargetType.
     */
    public String getTargetType() {
        return (String) getAttributeInternal(TARGETTYPE);
    }

    /**Sets <code>value</code> as the attribute value for the attribute TargetType.
     */
    public void setTargetType(String value) {
        setAttributeInternal(TARGETTYPE, value);
    }

    /**Gets the attribute value for the attribute RequestTypeId1.
     */
    public Integer getRequestTypeId1() {
        return (Integer) getAttributeInternal(REQUESTTYPEID1);
    }

    /**Sets <code>value</code> as the attribute value for the attribute RequestTypeId1.
     */
    public void setRequestTypeId1(Integer value) {
        setAttributeInternal(REQUESTTYPEID1, value);
    }

    /**Gets the attribute value for the attribute RequestTypeName.
     */
    public String getRequestTypeName() {
        return (String) getAttributeInternal(REQUESTTYPENAME);
    }

    /**Sets <code>value</code> as the attribute value for the attribute RequestTypeName.
     */
    public void setRequestTypeName(String value) {
        setAttributeInternal(REQUESTTYPENAME, value);
    }

    /**Gets the attribute value for the attribute TargetType1.
     */
    public String getTargetType1() {
        return (String) getAttributeInternal(TARGETTYPE1);
    }

    /**Sets <code>value</code> as the attribute value for the attribute TargetType1.
     */
    public void setTargetType1(String value) {
        setAttributeInternal(TARGETTYPE1, value);
    }

    /**Gets the attribute value for the attribute TypeDisplayName.
     */
    public String getTypeDisplayName() {
        return (String) getAttributeInternal(TYPEDISPLAYNAME);
    }

    /**Sets <code>value</code> as the attribute value for the attribute TypeDisplayName.
     */
    public void setTypeDisplayName(String value) {
        setAttributeInternal(TYPEDISPLAYNAME, value);
    }

    /**Gets the attribute value for the attribute TypeDisplayNlsid.
     */
    public String getTypeDisplayNlsid() {
        return (String) getAttributeInternal(TYPEDISPLAYNLSID);
    }

    /**Sets <code>value</code> as the attribute value for the attribute TypeDisplayNlsid.
     */
    public void setTypeDisplayNlsid(String value) {
        setAttributeInternal(TYPEDISPLAYNLSID, value);
    }

    /**Gets the attribute value for the attribute TypeResourceBundle.
     */
    public String getTypeResourceBundle() {
        return (String) getAttributeInternal(TYPERESOURCEBUNDLE);
    }

    /**Sets <code>value</code> as the attribute value for the attribute TypeResourceBundle.
     */
    public void setTypeResourceBundle(String value) {
        setAttributeInternal(TYPERESOURCEBUNDLE, value);
    }

    /**Gets the target type name localized from the type's resource bundle, or the stored attribute value.
     */
    public String getTranslatedTargetType() {
        // The stored slot value is the fallback, returned unchanged if the bundle or the key
        // cannot be found.
        String retval              = (String) getAttributeInternal(TRANSLATEDTARGETTYPE);
        // For example, bundle "a.b" and target type "x" give "a.b.xMsg"; a null in either part is
        // concatenated as the text "null".
        String targetTypeBundleName = getTypeResourceBundle() + "." + getTargetType() + "Msg";

        try {
            // The locale comes from the current database session, so the same row can translate
            // differently under different sessions.
            ResourceBundle rb = ResourceBundle.getBundle(targetTypeBundleName,
                    getSsaDbaasPoolTargetTypesEO().getDBTransaction().getSession().getLocale());

            if (rb != null) {
                // A bundle that loads but lacks the NLS id key leaves retval at the stored value,
                // without logging.
                if (rb.containsKey(getTypeDisplayNlsid())) {
                    retval = rb.getString(getTypeDisplayNlsid());
                }
            }
        } catch (MissingResourceException mre) {
            // Only a missing bundle is caught here; retval is still the stored value, so the
            // caller gets that instead of an error.
            LOGGER.finer("Unable to localize target type: " + getTargetType() + " (rscbundle = " + targetTypeBundleName +
                ", rscid = " + getTypeDisplayNlsid() + ", retval = " + retval + ")", mre);
        }

        // Either the localized text or the stored TranslatedTargetType slot, which may be null if
        // nothing was ever set.
        return retval;
    }

    /**Sets <code>value</code> as the attribute value for the attribute TranslatedTargetType.
     */
    public void setTranslatedTargetType(String value) {
        setAttributeInternal(TRANSLATEDTARGETTYPE, value);
    }

    /**Gets the view link accessor SsaPoolTargetTypesForRequestTypeVO1.
     */
    public RowSet getSsaPoolTargetTypesForRequestTypeVO1() {
        return (RowSet) getAttributeInternal(SSAPOOLTARGETTYPESFORREQUESTTYPEVO1);
    }

    /**Dispatches attribute reads to the AttributesEnum accessors.
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // With firstIndex 0 and ten constants, count() is 10, so slots 0 to 9 are handled here;
        // for example, index 3 maps to RequestTypeName.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // Subtracting firstIndex turns the slot number into an array position, which matches
            // the ordinal because staticValues holds values() in declaration order.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }

        // Indexes outside this enum's range are left to the parent row implementation.
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**Dispatches attribute writes to the AttributesEnum accessors.
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // Goes through the typed setter, so the cast in each constant's put throws
            // ClassCastException if the value has the wrong type.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);

            // Returning here keeps the parent from writing the same slot a second time.
            return;
        }

        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    // enum for getter/setter
    public enum AttributesEnum {
        /**
         * Declaration order sets each slot number: RequestTypeId is 0, TargetType 1, and so on up
         * to the view link accessor at 9. Reordering the constants renumbers every index constant
         * below.
         */
        RequestTypeId {
            @Override
            public Object get(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj) {
                return obj.getRequestTypeId();
            }

            @Override
            public void put(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj, Object value) {
                obj.setRequestTypeId((Integer) value);
            }
        }
        , TargetType {
            @Override
            public Object get(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj) {
                return obj.getTargetType();
            }

            @Override
            public void put(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj, Object value) {
                obj.setTargetType((String) value);
            }
        }
        , RequestTypeId1 {
            @Override
            public Object get(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj) {
                return obj.getRequestTypeId1();
            }

            @Override
            public void put(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj, Object value) {
                obj.setRequestTypeId1((Integer) value);
            }
        }
        , RequestTypeName {
            @Override
            public Object get(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj) {
                return obj.getRequestTypeName();
            }

            @Override
            public void put(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj, Object value) {
                obj.setRequestTypeName((String) value);
            }
        }
        , TargetType1 {
            @Override
            public Object get(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj) {
                return obj.getTargetType1();
            }

            @Override
            public void put(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj, Object value) {
                obj.setTargetType1((String) value);
            }
        }
        , TypeDisplayName {
            @Override
            public Object get(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj) {
                return obj.getTypeDisplayName();
            }

            @Override
            public void put(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj, Object value) {
                obj.setTypeDisplayName((String) value);
            }
        }
        , TypeDisplayNlsid {
            @Override
            public Object get(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj) {
                return obj.getTypeDisplayNlsid();
            }

            @Override
            public void put(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj, Object value) {
                obj.setTypeDisplayNlsid((String) value);
            }
        }
        , TypeResourceBundle {
            @Override
            public Object get(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj) {
                return obj.getTypeResourceBundle();
            }

            @Override
            public void put(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj, Object value) {
                obj.setTypeResourceBundle((String) value);
            }
        }
        , TranslatedTargetType {
            @Override
            public Object get(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj) {
                return obj.getTranslatedTargetType();
            }

            @Override
            public void put(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj, Object value) {
                obj.setTranslatedTargetType((String) value);
            }
        }
        , SsaPoolTargetTypesForRequestTypeVO1 {
            @Override
            public Object get(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj) {
                return obj.getSsaPoolTargetTypesForRequestTypeVO1();
            }

            @Override
            public void put(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl obj, Object value) {
                // The view link accessor has no typed setter, so the value is written straight
                // into its slot, number 9.
                obj.setAttributeInternal(index(), value);
            }
        };
        /**
         * Filled on first use by staticValues, so that values() does not build a new array on
         * every dispatch.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Every slot number and the upper bound in count() are offset by this base.
         */
        private static int             firstIndex = 0;

        /**
         * @serial
         */
        private static final long serialVersionUID = 1L;

        public abstract Object get(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl object);

        public abstract void put(SsaDbaasPoolTargetTypesForRequestTypeVORowImpl object, Object value);

        /**
         * Slot number equals base plus ordinal, for example 0 + 8 = 8 for TranslatedTargetType.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // This is an exclusive upper bound, base plus constant count; the dispatch methods
            // test index < count().
            return (AttributesEnum.firstIndex() + (AttributesEnum.staticValues().length));
        }

        public static AttributesEnum[] staticValues() {
            // Null only until the first call; after that, the same cached array is returned each
            // time.
            if (vals == null) {
                vals = AttributesEnum.values();
            }

            return vals;
        }
    }

    /**
     * These constants are computed from the enum at class initialization, so the typed getters and
     * setters above always use the same slots as the dispatch methods.
     */
    public static final int   REQUESTTYPEID           = AttributesEnum.RequestTypeId.index();
    public static final int   TARGETTYPE              = AttributesEnum.TargetType.index();
    public static final int   REQUESTTYPEID1          = AttributesEnum.RequestTypeId1.index();
    public static final int   REQUESTTYPENAME         = AttributesEnum.RequestTypeName.index();
    public static final int   TARGETTYPE1             = AttributesEnum.TargetType1.index();
    public static final int   TYPEDISPLAYNAME         = AttributesEnum.TypeDisplayName.index();
    public static final int   TYPEDISPLAYNLSID        = AttributesEnum.TypeDisplayNlsid.index();
    public static final int   TYPERESOURCEBUNDLE      = AttributesEnum.TypeResourceBundle.index();
    public static final int   TRANSLATEDTARGETTYPE    = AttributesEnum.TranslatedTargetType.index();
    public static final int   SSAPOOLTARGETTYPESFORREQUESTTYPEVO1 =
        AttributesEnum.SsaPoolTargetTypesForRequestTypeVO1.index();
}
