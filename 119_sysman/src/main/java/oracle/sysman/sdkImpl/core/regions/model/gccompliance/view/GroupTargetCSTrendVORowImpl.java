package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/* Model to show the trend of average compliance score for targets in a group. 
 */
public class GroupTargetCSTrendVORowImpl extends EMViewRowImpl {
    /**
     * Declaration order is the attribute order. Index equals firstIndex plus ordinal, so
     * RootCsGuid is 0 and NumTargets is 7. Reordering or inserting a constant shifts every later
     * index, so the order must keep matching the row's attribute list.
     */
    public enum AttributesEnum {
        RootCsGuid {
            public Object get(GroupTargetCSTrendVORowImpl obj) {
                return obj.getRootCsGuid();
            }

            // The cast rejects a value of the wrong type with ClassCastException, while null is
            // stored as null.
            public void put(GroupTargetCSTrendVORowImpl obj, Object value) {
                obj.setRootCsGuid((Raw) value);
            }
        },
        RootTargetGuid {
            public Object get(GroupTargetCSTrendVORowImpl obj) {
                return obj.getRootTargetGuid();
            }

            public void put(GroupTargetCSTrendVORowImpl obj, Object value) {
                obj.setRootTargetGuid((Raw) value);
            }
        },
        RqsGuid {
            public Object get(GroupTargetCSTrendVORowImpl obj) {
                return obj.getRqsGuid();
            }

            public void put(GroupTargetCSTrendVORowImpl obj, Object value) {
                obj.setRqsGuid((Raw) value);
            }
        },
        CsGuid {
            public Object get(GroupTargetCSTrendVORowImpl obj) {
                return obj.getCsGuid();
            }

            public void put(GroupTargetCSTrendVORowImpl obj, Object value) {
                obj.setCsGuid((Raw) value);
            }
        },
        SnapshotTs {
            public Object get(GroupTargetCSTrendVORowImpl obj) {
                return obj.getSnapshotTs();
            }

            public void put(GroupTargetCSTrendVORowImpl obj, Object value) {
                // SnapshotTs is cast to the jbo Date domain. A Timestamp passed here must already
                // be a Date instance, or the cast fails.
                obj.setSnapshotTs((Date) value);
            }
        },
        AvgComplianceScore {
            public Object get(GroupTargetCSTrendVORowImpl obj) {
                return obj.getAvgComplianceScore();
            }

            public void put(GroupTargetCSTrendVORowImpl obj, Object value) {
                obj.setAvgComplianceScore((oracle.jbo.domain.Number) value);
            }
        },
        AvgNumViolations {
            public Object get(GroupTargetCSTrendVORowImpl obj) {
                return obj.getAvgNumViolations();
            }

            public void put(GroupTargetCSTrendVORowImpl obj, Object value) {
                obj.setAvgNumViolations((oracle.jbo.domain.Number) value);
            }
        },
        NumTargets {
            public Object get(GroupTargetCSTrendVORowImpl obj) {
                return obj.getNumTargets();
            }

            public void put(GroupTargetCSTrendVORowImpl obj, Object value) {
                obj.setNumTargets((oracle.jbo.domain.Number) value);
            }
        };
        /**
         * This caches values(), which returns a new array on every call, so dispatch does not copy
         * the array each time.
         */
        private static AttributesEnum[] vals = null;
        /**
         * With a base index of 0, the attribute indexes run 0 to 7.
         */
        private static int firstIndex = 0;

        public abstract Object get(GroupTargetCSTrendVORowImpl object);

        public abstract void put(GroupTargetCSTrendVORowImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * This is one past the last index owned by the enum: 0 + 8 = 8.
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
     * These constants are computed from the enum when the class initialises. The getters and
     * setters below must use them, not literal numbers, so that they keep tracking the enum order.
     */
    public static final int ROOTCSGUID = AttributesEnum.RootCsGuid.index();
    public static final int ROOTTARGETGUID = AttributesEnum.RootTargetGuid.index();
    public static final int RQSGUID = AttributesEnum.RqsGuid.index();
    public static final int CSGUID = AttributesEnum.CsGuid.index();
    public static final int SNAPSHOTTS = AttributesEnum.SnapshotTs.index();
    public static final int AVGCOMPLIANCESCORE = AttributesEnum.AvgComplianceScore.index();
    public static final int AVGNUMVIOLATIONS = AttributesEnum.AvgNumViolations.index();
    public static final int NUMTARGETS = AttributesEnum.NumTargets.index();

    /**
     * This is the default constructor (do not remove).
     */
    public GroupTargetCSTrendVORowImpl() {
    }

    /**
     * Gets the attribute value for the calculated attribute RootCsGuid.
     * @return the RootCsGuid
     */
    public Raw getRootCsGuid() {
        return (Raw) getAttributeInternal(ROOTCSGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute RootCsGuid.
     * @param value value to set the RootCsGuid
     */
    public void setRootCsGuid(Raw value) {
        setAttributeInternal(ROOTCSGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute RootTargetGuid.
     * @return the RootTargetGuid
     */
    public Raw getRootTargetGuid() {
        return (Raw) getAttributeInternal(ROOTTARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute RootTargetGuid.
     * @param value value to set the RootTargetGuid
     */
    public void setRootTargetGuid(Raw value) {
        setAttributeInternal(ROOTTARGETGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute RqsGuid.
     * @return the RqsGuid
     */
    public Raw getRqsGuid() {
        return (Raw) getAttributeInternal(RQSGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute RqsGuid.
     * @param value value to set the RqsGuid
     */
    public void setRqsGuid(Raw value) {
        setAttributeInternal(RQSGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute CsGuid.
     * @return the CsGuid
     */
    public Raw getCsGuid() {
        return (Raw) getAttributeInternal(CSGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute CsGuid.
     * @param value value to set the CsGuid
     */
    public void setCsGuid(Raw value) {
        setAttributeInternal(CSGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute SnapshotTs.
     * @return the SnapshotTs
     */
    public Date getSnapshotTs() {
        return (Date) getAttributeInternal(SNAPSHOTTS);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute SnapshotTs.
     * @param value value to set the SnapshotTs
     */
    public void setSnapshotTs(Date value) {
        setAttributeInternal(SNAPSHOTTS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute AvgComplianceScore.
     * @return the AvgComplianceScore
     */
    public oracle.jbo.domain.Number getAvgComplianceScore() {
        return (oracle.jbo.domain.Number) getAttributeInternal(AVGCOMPLIANCESCORE);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute AvgComplianceScore.
     * @param value value to set the AvgComplianceScore
     */
    public void setAvgComplianceScore(oracle.jbo.domain.Number value) {
        setAttributeInternal(AVGCOMPLIANCESCORE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute AvgNumViolations.
     * @return the AvgNumViolations
     */
    public oracle.jbo.domain.Number getAvgNumViolations() {
        return (oracle.jbo.domain.Number) getAttributeInternal(AVGNUMVIOLATIONS);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute AvgNumViolations.
     * @param value value to set the AvgNumViolations
     */
    public void setAvgNumViolations(oracle.jbo.domain.Number value) {
        setAttributeInternal(AVGNUMVIOLATIONS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute NumTargets.
     * @return the NumTargets
     */
    public oracle.jbo.domain.Number getNumTargets() {
        return (oracle.jbo.domain.Number) getAttributeInternal(NUMTARGETS);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute NumTargets.
     * @param value value to set the NumTargets
     */
    public void setNumTargets(oracle.jbo.domain.Number value) {
        setAttributeInternal(NUMTARGETS, value);
    }

    /**
     * getAttrInvokeAccessor: reads the attribute through its accessor.
     * @param index the index identifying the attribute
     * @param attrDef the AttributeDefImpl
     * @return the attribute value.
     * @throws Exception 
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes 0 to 7 go to the enum's typed getter, and any other index goes to the
        // superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // For example, index 5 maps to staticValues()[5], which is AvgComplianceScore.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: writes the attribute through its accessor.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the AttributeDefImpl
     * @throws Exception 
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // This range test matches the read path, so each index in range has exactly one getter and
        // one setter.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // This returns early so that a handled attribute is not written a second time by the
            // superclass.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
