package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.entity.MgmtTargetTypesEOImpl;

/**
 * ---------------------------------------------------------
 * Row class implementation for the MgmtTargetTypeVOImpl class.
 * ---------------------------------------------------------
 */
public class MgmtTargetTypeVORowImpl extends EMViewRowImpl {

    /**
     * Attribute order here fixes each attribute's index through firstIndex plus ordinal; it must
     * match the view definition, and reordering shifts every later index.
     */
    public enum AttributesEnum {
        ComponentParentType {
            public Object get(MgmtTargetTypeVORowImpl object) {
                return object.getComponentParentType();
            }

            public void put(MgmtTargetTypeVORowImpl object, Object value) {
                object.setComponentParentType((String) value);
            }
        },
        MaxTypeMetaVer {
            public Object get(MgmtTargetTypeVORowImpl object) {
                return object.getMaxTypeMetaVer();
            }

            public void put(MgmtTargetTypeVORowImpl object, Object value) {
                object.setMaxTypeMetaVer((String) value);
            }
        },
        TargetType {
            public Object get(MgmtTargetTypeVORowImpl object) {
                return object.getTargetType();
            }

            public void put(MgmtTargetTypeVORowImpl object, Object value) {
                object.setTargetType((String) value);
            }
        },
        MeClass {
            public Object get(MgmtTargetTypeVORowImpl object) {
                return object.getMeClass();
            }

            public void put(MgmtTargetTypeVORowImpl object, Object value) {
                object.setMeClass((String) value);
            }
        },
        MonitoredBy {
            public Object get(MgmtTargetTypeVORowImpl object) {
                return object.getMonitoredBy();
            }

            public void put(MgmtTargetTypeVORowImpl object, Object value) {
                object.setMonitoredBy((oracle.jbo.domain.Number) value);
            }
        },
        ParentTargetType {
            public Object get(MgmtTargetTypeVORowImpl object) {
                return object.getParentTargetType();
            }

            public void put(MgmtTargetTypeVORowImpl object, Object value) {
                object.setParentTargetType((String) value);
            }
        },
        TargetTypeGuid {
            public Object get(MgmtTargetTypeVORowImpl object) {
                return object.getTargetTypeGuid();
            }

            public void put(MgmtTargetTypeVORowImpl object, Object value) {
                object.setTargetTypeGuid((Raw) value);
            }
        },
        TypeDisplayName {
            public Object get(MgmtTargetTypeVORowImpl object) {
                return object.getTypeDisplayName();
            }

            public void put(MgmtTargetTypeVORowImpl object, Object value) {
                object.setTypeDisplayName((String) value);
            }
        },
        TypeDisplayNlsid {
            public Object get(MgmtTargetTypeVORowImpl object) {
                return object.getTypeDisplayNlsid();
            }

            public void put(MgmtTargetTypeVORowImpl object, Object value) {
                object.setTypeDisplayNlsid((String) value);
            }
        },
        TypeResourceBundle {
            public Object get(MgmtTargetTypeVORowImpl object) {
                return object.getTypeResourceBundle();
            }

            public void put(MgmtTargetTypeVORowImpl object, Object value) {
                object.setTypeResourceBundle((String) value);
            }
        },
        MgmtTargetTypeVO1 {
            public Object get(MgmtTargetTypeVORowImpl object) {
                return object.getMgmtTargetTypeVO1();
            }

            public void put(MgmtTargetTypeVORowImpl object, Object value) {
                // The master-detail link has no typed setter, so the write goes straight to the
                // attribute at this constant's own index.
                object.setAttributeInternal(index(), value);
            }
        };
        /**
         * Lazily cached values() array so dispatch does not clone the array on every call.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Zero means this class's attributes start at index 0.
         */
        private static int firstIndex = 0;

        public int index() {
            return firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * Exclusive upper bound for dispatch; with 11 constants and firstIndex 0 this is 11.
         */
        public static int count() {
            return (firstIndex() + staticValues().length);
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }

        public abstract Object get(MgmtTargetTypeVORowImpl object);

        public abstract void put(MgmtTargetTypeVORowImpl object, Object value);
    }

    /**
     * Derived from the enum at class load so the constants follow the enum order automatically.
     */
    public static final int COMPONENTPARENTTYPE = AttributesEnum.ComponentParentType.index();
    public static final int MAXTYPEMETAVER = AttributesEnum.MaxTypeMetaVer.index();
    public static final int TARGETTYPE = AttributesEnum.TargetType.index();
    public static final int MECLASS = AttributesEnum.MeClass.index();
    public static final int MONITOREDBY = AttributesEnum.MonitoredBy.index();
    public static final int PARENTTARGETTYPE = AttributesEnum.ParentTargetType.index();
    public static final int TARGETTYPEGUID = AttributesEnum.TargetTypeGuid.index();
    public static final int TYPEDISPLAYNAME = AttributesEnum.TypeDisplayName.index();
    public static final int TYPEDISPLAYNLSID = AttributesEnum.TypeDisplayNlsid.index();
    public static final int TYPERESOURCEBUNDLE = AttributesEnum.TypeResourceBundle.index();
    public static final int MGMTTARGETTYPEVO1 = AttributesEnum.MgmtTargetTypeVO1.index();

    /**
     * This is the default constructor.
     */
    public MgmtTargetTypeVORowImpl() {
    }


    /**
     * Gets MgmtTargetTypes_EO entity object.
     * @return the MgmtTargetTypes_EO
     */
    public MgmtTargetTypesEOImpl getMgmtTargetTypesEO() {
        // Index 0 is the first entity usage of this view row.
        return (MgmtTargetTypesEOImpl) getEntity(0);
    }

    /**
     * Gets ComponentParentType using the alias name ComponentParentType
     * @return the ComponentParentType
     */
    public String getComponentParentType() {
        return (String) getAttributeInternal(COMPONENTPARENTTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for ComponentParentType using the alias name ComponentParentType
     * @param value value to set the ComponentParentType
     */
    public void setComponentParentType(String value) {
        setAttributeInternal(COMPONENTPARENTTYPE, value);
    }

    /**
     * Gets MaxTypeMetaVer using the alias name MaxTypeMetaVer
     * @return the MaxTypeMetaVer
     */
    public String getMaxTypeMetaVer() {
        return (String) getAttributeInternal(MAXTYPEMETAVER);
    }

    /**
     * Sets <code>value</code> as attribute value for MaxTypeMetaVer using the alias name MaxTypeMetaVer
     * @param value value to set the MaxTypeMetaVer
     */
    public void setMaxTypeMetaVer(String value) {
        setAttributeInternal(MAXTYPEMETAVER, value);
    }

    /**
     * Gets TargetType using the alias name TargetType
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
     * Gets MeClass using the alias name MeClass
     * @return the MeClass
     */
    public String getMeClass() {
        return (String) getAttributeInternal(MECLASS);
    }

    /**
     * Sets <code>value</code> as attribute value for MeClass using the alias name MeClass
     * @param value value to set the MeClass
     */
    public void setMeClass(String value) {
        setAttributeInternal(MECLASS, value);
    }

    /**
     * Gets MonitoredBy using the alias name MonitoredBy
     * @return the MonitoredBy
     */
    public oracle.jbo.domain.Number getMonitoredBy() {
        return (oracle.jbo.domain.Number) getAttributeInternal(MONITOREDBY);
    }

    /**
     * Sets <code>value</code> as attribute value for MonitoredBy using the alias name MonitoredBy
     * @param value value to set the MonitoredBy
     */
    public void setMonitoredBy(oracle.jbo.domain.Number value) {
        setAttributeInternal(MONITOREDBY, value);
    }

    /**
     * Gets ParentTargetType using the alias name ParentTargetType
     * @return the ParentTargetType
     */
    public String getParentTargetType() {
        return (String) getAttributeInternal(PARENTTARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for ParentTargetType using the alias name ParentTargetType
     * @param value value to set the ParentTargetType
     */
    public void setParentTargetType(String value) {
        setAttributeInternal(PARENTTARGETTYPE, value);
    }

    /**
     * Gets TargetTypeGuid using the alias name TargetTypeGuid
     * @return the TargetTypeGuid
     */
    public Raw getTargetTypeGuid() {
        return (Raw) getAttributeInternal(TARGETTYPEGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for TargetTypeGuid using the alias name TargetTypeGuid
     * @param value value to set the TargetTypeGuid
     */
    public void setTargetTypeGuid(Raw value) {
        setAttributeInternal(TARGETTYPEGUID, value);
    }

    /**
     * Gets the localized target type label, falling back to the TypeDisplayName attribute
     * @return the type display name
     */
    public String getTypeDisplayName() {
        // The localized label wins; the stored TypeDisplayName is only used when no localized
        // label is found for this target type.
        String tgtLabel = null;
        // Reads TargetType first, so the display name depends on that attribute being populated.
        tgtLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(getTargetType());
        // A null from the lookup triggers the fallback; the result can still be null if the stored
        // attribute is also null.
        if (tgtLabel == null)
            tgtLabel = (String) getAttributeInternal(TYPEDISPLAYNAME);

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
     * Gets TypeDisplayNlsid using the alias name TypeDisplayNlsid
     * @return the TypeDisplayNlsid
     */
    public String getTypeDisplayNlsid() {
        return (String) getAttributeInternal(TYPEDISPLAYNLSID);
    }

    /**
     * Sets <code>value</code> as attribute value for TypeDisplayNlsid using the alias name TypeDisplayNlsid
     * @param value value to set the TypeDisplayNlsid
     */
    public void setTypeDisplayNlsid(String value) {
        setAttributeInternal(TYPEDISPLAYNLSID, value);
    }

    /**
     * Gets TypeResourceBundle using the alias name TypeResourceBundle
     * @return the TypeResourceBundle
     */
    public String getTypeResourceBundle() {
        return (String) getAttributeInternal(TYPERESOURCEBUNDLE);
    }

    /**
     * Sets <code>value</code> as attribute value for TypeResourceBundle using the alias name TypeResourceBundle
     * @param value value to set the TypeResourceBundle
     */
    public void setTypeResourceBundle(String value) {
        setAttributeInternal(TYPERESOURCEBUNDLE, value);
    }

    /**
     * Gets the associated <code>RowSet</code> using master-detail link MgmtTargetTypeVO1
     */
    public RowSet getMgmtTargetTypeVO1() {
        // Returns the detail rows reached through the master-detail link, not a scalar column.
        return (RowSet) getAttributeInternal(MGMTTARGETTYPEVO1);
    }

    /**
     * getAttrInvokeAccessor: dispatches attribute reads to the typed getters.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // In-range indexes use the typed getters, so the localized getTypeDisplayName applies to
        // generic reads as well; out-of-range ones go to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // Subtracting firstIndex recovers the enum ordinal from the attribute index.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: dispatches attribute writes to the typed setters.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Same bound as reads; typed setters cast the value, so a wrong type throws
        // ClassCastException.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
