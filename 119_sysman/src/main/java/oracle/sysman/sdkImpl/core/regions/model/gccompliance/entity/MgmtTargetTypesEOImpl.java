/*
 * Gives an ADF Business Components entity sixteen typed attributes, each kept in the framework's
 * attribute slots through getAttributeInternal and setAttributeInternal. The nested enum ties each
 * slot index, firstIndex plus the constant's ordinal, to one typed getter and setter, and the
 * public index constants are computed from it, so reordering the enum constants renumbers every
 * slot. When the framework reads or writes an attribute by index, getAttrInvokeAccessor and
 * setAttrInvokeAccessor dispatch through the enum to those accessors, and pass indexes outside the
 * enum's range to the superclass. A static method builds a one-part primary key from the target
 * type, and another caches the definition object after its first lookup.
 */
package oracle.sysman.sdkImpl.core.regions.model.gccompliance.entity;

import oracle.jbo.Key;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;

public class MgmtTargetTypesEOImpl extends EMEntityImpl {
    /**
     * Cached definition object shared by all instances; it stays null until the first call to
     * getDefinitionObject, which fills it under that method's class-level lock.
     */
    private static MgmtTargetTypesEODefImpl mDefinitionObject;

    /**
     * Each constant reads and writes one attribute through the entity's typed accessor, and its
     * slot index is firstIndex plus its ordinal, so TargetType is slot 0 and ProductId, the
     * sixteenth constant, is slot 15.
     */
    public enum AttributesEnum {
        TargetType() {
            public Object get(MgmtTargetTypesEOImpl obj) {
                return obj.getTargetType();
            }

            // The cast makes a value of the wrong type fail with ClassCastException before
            // anything is stored.
            public void put(MgmtTargetTypesEOImpl obj, Object value) {
                obj.setTargetType((String) value);
            }
        },
        TypeDisplayName() {
            public Object get(MgmtTargetTypesEOImpl obj) {
                return obj.getTypeDisplayName();
            }

            public void put(MgmtTargetTypesEOImpl obj, Object value) {
                obj.setTypeDisplayName((String) value);
            }
        },
        TypeDisplayNlsid() {
            public Object get(MgmtTargetTypesEOImpl obj) {
                return obj.getTypeDisplayNlsid();
            }

            public void put(MgmtTargetTypesEOImpl obj, Object value) {
                obj.setTypeDisplayNlsid((String) value);
            }
        },
        TypeResourceBundle() {
            public Object get(MgmtTargetTypesEOImpl obj) {
                return obj.getTypeResourceBundle();
            }

            public void put(MgmtTargetTypesEOImpl obj, Object value) {
                obj.setTypeResourceBundle((String) value);
            }
        },
        TargetTypeGuid() {
            public Object get(MgmtTargetTypesEOImpl obj) {
                return obj.getTargetTypeGuid();
            }

            public void put(MgmtTargetTypesEOImpl obj, Object value) {
                // TargetTypeGuid is the only attribute typed as Raw; every other put casts to
                // String or to the ADF Number domain type.
                obj.setTargetTypeGuid((Raw) value);
            }
        },
        MaxTypeMetaVer() {
            public Object get(MgmtTargetTypesEOImpl obj) {
                return obj.getMaxTypeMetaVer();
            }

            public void put(MgmtTargetTypesEOImpl obj, Object value) {
                obj.setMaxTypeMetaVer((String) value);
            }
        },
        MeClass() {
            public Object get(MgmtTargetTypesEOImpl obj) {
                return obj.getMeClass();
            }

            public void put(MgmtTargetTypesEOImpl obj, Object value) {
                obj.setMeClass((String) value);
            }
        },
        MonitoredBy() {
            public Object get(MgmtTargetTypesEOImpl obj) {
                return obj.getMonitoredBy();
            }

            public void put(MgmtTargetTypesEOImpl obj, Object value) {
                // Number is written fully qualified because the simple name would resolve to
                // java.lang.Number, which is imported implicitly.
                obj.setMonitoredBy((oracle.jbo.domain.Number) value);
            }
        },
        ParentTargetType() {
            public Object get(MgmtTargetTypesEOImpl obj) {
                return obj.getParentTargetType();
            }

            public void put(MgmtTargetTypesEOImpl obj, Object value) {
                obj.setParentTargetType((String) value);
            }
        },
        ComponentParentType() {
            public Object get(MgmtTargetTypesEOImpl obj) {
                return obj.getComponentParentType();
            }

            public void put(MgmtTargetTypesEOImpl obj, Object value) {
                obj.setComponentParentType((String) value);
            }
        },
        PluginId() {
            public Object get(MgmtTargetTypesEOImpl obj) {
                return obj.getPluginId();
            }

            public void put(MgmtTargetTypesEOImpl obj, Object value) {
                obj.setPluginId((String) value);
            }
        },
        OcmGcMerged() {
            public Object get(MgmtTargetTypesEOImpl obj) {
                return obj.getOcmGcMerged();
            }

            public void put(MgmtTargetTypesEOImpl obj, Object value) {
                obj.setOcmGcMerged((oracle.jbo.domain.Number) value);
            }
        },
        MinPluginVersion() {
            public Object get(MgmtTargetTypesEOImpl obj) {
                return obj.getMinPluginVersion();
            }

            public void put(MgmtTargetTypesEOImpl obj, Object value) {
                obj.setMinPluginVersion((String) value);
            }
        },
        MaxPluginVersion() {
            public Object get(MgmtTargetTypesEOImpl obj) {
                return obj.getMaxPluginVersion();
            }

            public void put(MgmtTargetTypesEOImpl obj, Object value) {
                obj.setMaxPluginVersion((String) value);
            }
        },
        TypeRelationship() {
            public Object get(MgmtTargetTypesEOImpl obj) {
                return obj.getTypeRelationship();
            }

            public void put(MgmtTargetTypesEOImpl obj, Object value) {
                obj.setTypeRelationship((oracle.jbo.domain.Number) value);
            }
        },
        ProductId() {
            public Object get(MgmtTargetTypesEOImpl obj) {
                return obj.getProductId();
            }

            public void put(MgmtTargetTypesEOImpl obj, Object value) {
                obj.setProductId((String) value);
            }
        };
        /**
         * Lazily filled copy of values(), kept so repeated lookups by index do not allocate a new
         * array each time, since values() returns a fresh array on every call.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Nothing reassigns this, so this entity's attributes occupy slots from 0 upward.
         */
        private static int firstIndex = 0;

        public abstract Object get(MgmtTargetTypesEOImpl object);

        public abstract void put(MgmtTargetTypesEOImpl object, Object value);

        /**
         * With firstIndex at 0 the slot equals the ordinal; MonitoredBy, the eighth constant, maps
         * to slot 7.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * Returns one past the last slot, 0 + 16 = 16, which the accessor dispatch methods use as
         * the exclusive upper bound.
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
     * Computed once during class initialization from the enum, so each constant always equals its
     * enum constant's index(); the getters and setters below pass these to the framework.
     */
    public static final int TARGETTYPE = AttributesEnum.TargetType.index();
    public static final int TYPEDISPLAYNAME = AttributesEnum.TypeDisplayName.index();
    public static final int TYPEDISPLAYNLSID = AttributesEnum.TypeDisplayNlsid.index();
    public static final int TYPERESOURCEBUNDLE = AttributesEnum.TypeResourceBundle.index();
    public static final int TARGETTYPEGUID = AttributesEnum.TargetTypeGuid.index();
    public static final int MAXTYPEMETAVER = AttributesEnum.MaxTypeMetaVer.index();
    public static final int MECLASS = AttributesEnum.MeClass.index();
    public static final int MONITOREDBY = AttributesEnum.MonitoredBy.index();
    public static final int PARENTTARGETTYPE = AttributesEnum.ParentTargetType.index();
    public static final int COMPONENTPARENTTYPE = AttributesEnum.ComponentParentType.index();
    public static final int PLUGINID = AttributesEnum.PluginId.index();
    public static final int OCMGCMERGED = AttributesEnum.OcmGcMerged.index();
    public static final int MINPLUGINVERSION = AttributesEnum.MinPluginVersion.index();
    public static final int MAXPLUGINVERSION = AttributesEnum.MaxPluginVersion.index();
    public static final int TYPERELATIONSHIP = AttributesEnum.TypeRelationship.index();
    public static final int PRODUCTID = AttributesEnum.ProductId.index();

    /**
     * This is the default constructor (do not remove).
     */
    public MgmtTargetTypesEOImpl() {
    }

    /**
     * Each getter casts whatever the slot holds, so a slot holding another type would fail here
     * with ClassCastException rather than at the caller.
     */
    public String getTargetType() {
        return (String) getAttributeInternal(TARGETTYPE);
    }

    /**
     * Each setter hands the value to setAttributeInternal with the slot index and does not check
     * or convert it first.
     */
    public void setTargetType(String value) {
        setAttributeInternal(TARGETTYPE, value);
    }

    public String getTypeDisplayName() {
        return (String) getAttributeInternal(TYPEDISPLAYNAME);
    }

    public void setTypeDisplayName(String value) {
        setAttributeInternal(TYPEDISPLAYNAME, value);
    }

    public String getTypeDisplayNlsid() {
        return (String) getAttributeInternal(TYPEDISPLAYNLSID);
    }

    public void setTypeDisplayNlsid(String value) {
        setAttributeInternal(TYPEDISPLAYNLSID, value);
    }

    public String getTypeResourceBundle() {
        return (String) getAttributeInternal(TYPERESOURCEBUNDLE);
    }

    public void setTypeResourceBundle(String value) {
        setAttributeInternal(TYPERESOURCEBUNDLE, value);
    }

    public Raw getTargetTypeGuid() {
        return (Raw) getAttributeInternal(TARGETTYPEGUID);
    }

    public void setTargetTypeGuid(Raw value) {
        setAttributeInternal(TARGETTYPEGUID, value);
    }

    public String getMaxTypeMetaVer() {
        return (String) getAttributeInternal(MAXTYPEMETAVER);
    }

    public void setMaxTypeMetaVer(String value) {
        setAttributeInternal(MAXTYPEMETAVER, value);
    }

    public String getMeClass() {
        return (String) getAttributeInternal(MECLASS);
    }

    public void setMeClass(String value) {
        setAttributeInternal(MECLASS, value);
    }

    /**
     * MonitoredBy, OcmGcMerged and TypeRelationship are returned as the ADF Number domain type,
     * not as a Java primitive or java.lang.Number.
     */
    public oracle.jbo.domain.Number getMonitoredBy() {
        return (oracle.jbo.domain.Number) getAttributeInternal(MONITOREDBY);
    }

    public void setMonitoredBy(oracle.jbo.domain.Number value) {
        setAttributeInternal(MONITOREDBY, value);
    }

    public String getParentTargetType() {
        return (String) getAttributeInternal(PARENTTARGETTYPE);
    }

    public void setParentTargetType(String value) {
        setAttributeInternal(PARENTTARGETTYPE, value);
    }

    public String getComponentParentType() {
        return (String) getAttributeInternal(COMPONENTPARENTTYPE);
    }

    public void setComponentParentType(String value) {
        setAttributeInternal(COMPONENTPARENTTYPE, value);
    }

    public String getPluginId() {
        return (String) getAttributeInternal(PLUGINID);
    }

    public void setPluginId(String value) {
        setAttributeInternal(PLUGINID, value);
    }

    public oracle.jbo.domain.Number getOcmGcMerged() {
        return (oracle.jbo.domain.Number) getAttributeInternal(OCMGCMERGED);
    }

    public void setOcmGcMerged(oracle.jbo.domain.Number value) {
        setAttributeInternal(OCMGCMERGED, value);
    }

    public String getMinPluginVersion() {
        return (String) getAttributeInternal(MINPLUGINVERSION);
    }

    public void setMinPluginVersion(String value) {
        setAttributeInternal(MINPLUGINVERSION, value);
    }

    public String getMaxPluginVersion() {
        return (String) getAttributeInternal(MAXPLUGINVERSION);
    }

    public void setMaxPluginVersion(String value) {
        setAttributeInternal(MAXPLUGINVERSION, value);
    }

    public oracle.jbo.domain.Number getTypeRelationship() {
        return (oracle.jbo.domain.Number) getAttributeInternal(TYPERELATIONSHIP);
    }

    public void setTypeRelationship(oracle.jbo.domain.Number value) {
        setAttributeInternal(TYPERELATIONSHIP, value);
    }

    public String getProductId() {
        return (String) getAttributeInternal(PRODUCTID);
    }

    public void setProductId(String value) {
        setAttributeInternal(PRODUCTID, value);
    }

    /**
     * getAttrInvokeAccessor: generated method. Do not modify.
     *
     * @param index
     * @param attrDef
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index,
        AttributeDefImpl attrDef) throws Exception {
        // Only indexes from firstIndex up to but not including count() go through the enum; for
        // example index 4 selects staticValues()[4], TargetTypeGuid, and calls getTargetTypeGuid,
        // while index 16 or a negative index falls through to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // Subtracting firstIndex turns the slot index back into an array position, which is
            // the same number here because firstIndex is 0.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: generated method. Do not modify.
     *
     * @param index
     * @param value
     * @param attrDef
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
        AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // The enum's put performs the cast and calls the typed setter, so a wrongly typed
            // value fails inside put.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // Returning here keeps the superclass from handling an index the enum already wrote.
            return;
        }
        // Indexes outside this entity's range, such as 16 or higher, are left to the inherited
        // handling.
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * @param targetType
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(String targetType) {
        // The key has exactly one part, the target type, in the same position used when it was
        // built; a null argument still yields a one-element key.
        return new Key(new Object[]{ targetType });
    }

    /**
     * Gets the associated <code>EntityDefImpl</code> object using a getter method for performance reasons.
     * Generated method. Do not modify.
     *
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The lookup by the entity's fully qualified definition name runs only while the field is
        // null, and the method's synchronization keeps concurrent first callers from both
        // assigning it.
        if (mDefinitionObject == null) {
            // The cast throws ClassCastException if the definition found under that name is not a
            // MgmtTargetTypesEODefImpl, and in that case nothing is cached.
            mDefinitionObject =
                    (MgmtTargetTypesEODefImpl) EntityDefImpl.findDefObject("oracle.sysman.sdkImpl.core.regions.model.gccompliance.entity.MgmtTargetTypesEO");
        }

        // Later calls return the cached object without looking it up again.
        return mDefinitionObject;
    }
}
