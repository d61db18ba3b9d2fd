package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.view.graph.StackedCigar;

/**
 * ---------------------------------------------------------
 * Class for the Row Implementation of the MemberTargetsVOImpl class.
 * ---------------------------------------------------------
 */
public class MemberTargetsVORowImpl extends EMViewRowImpl {

    /**
     * Attribute order here fixes each attribute's index: index() is firstIndex plus ordinal, so
     * reordering, inserting or removing a constant shifts every index after it and must match the
     * view definition's attribute order.
     */
    public enum AttributesEnum {
        TargetGuid {
            public Object get(MemberTargetsVORowImpl object) {
                return object.getTargetGuid();
            }

            public void put(MemberTargetsVORowImpl object, Object value) {
                object.setTargetGuid((Raw) value);
            }
        },
        TargetName {
            public Object get(MemberTargetsVORowImpl object) {
                return object.getTargetName();
            }

            public void put(MemberTargetsVORowImpl object, Object value) {
                object.setTargetName((String) value);
            }
        },
        TargetType {
            public Object get(MemberTargetsVORowImpl object) {
                return object.getTargetType();
            }

            public void put(MemberTargetsVORowImpl object, Object value) {
                object.setTargetType((String) value);
            }
        },
        TypeDisplayName {
            public Object get(MemberTargetsVORowImpl object) {
                return object.getTypeDisplayName();
            }

            public void put(MemberTargetsVORowImpl object, Object value) {
                object.setTypeDisplayName((String) value);
            }
        },
        CritViolations {
            public Object get(MemberTargetsVORowImpl object) {
                return object.getCritViolations();
            }

            public void put(MemberTargetsVORowImpl object, Object value) {
                object.setCritViolations((oracle.jbo.domain.Number) value);
            }
        },
        WarnViolations {
            public Object get(MemberTargetsVORowImpl object) {
                return object.getWarnViolations();
            }

            public void put(MemberTargetsVORowImpl object, Object value) {
                object.setWarnViolations((oracle.jbo.domain.Number) value);
            }
        },
        MwarnViolations {
            public Object get(MemberTargetsVORowImpl object) {
                return object.getMwarnViolations();
            }

            public void put(MemberTargetsVORowImpl object, Object value) {
                object.setMwarnViolations((oracle.jbo.domain.Number) value);
            }
        },
        ComplianceScore {
            public Object get(MemberTargetsVORowImpl object) {
                return object.getComplianceScore();
            }

            public void put(MemberTargetsVORowImpl object, Object value) {
                object.setComplianceScore((oracle.jbo.domain.Number) value);
            }
        },
        CsGuid {
            public Object get(MemberTargetsVORowImpl object) {
                return object.getCsGuid();
            }

            public void put(MemberTargetsVORowImpl object, Object value) {
                object.setCsGuid((Raw) value);
            }
        },
        CsDname {
            public Object get(MemberTargetsVORowImpl object) {
                return object.getCsDname();
            }

            public void put(MemberTargetsVORowImpl object, Object value) {
                object.setCsDname((String) value);
            }
        },
        CsIname {
            public Object get(MemberTargetsVORowImpl object) {
                return object.getCsIname();
            }

            public void put(MemberTargetsVORowImpl object, Object value) {
                object.setCsIname((String) value);
            }
        },
        Author {
            public Object get(MemberTargetsVORowImpl object) {
                return object.getAuthor();
            }

            public void put(MemberTargetsVORowImpl object, Object value) {
                object.setAuthor((String) value);
            }
        },
        Version {
            public Object get(MemberTargetsVORowImpl object) {
                return object.getVersion();
            }

            public void put(MemberTargetsVORowImpl object, Object value) {
                object.setVersion((oracle.jbo.domain.Number) value);
            }
        },
        LastEvaluationDate {
            public Object get(MemberTargetsVORowImpl object) {
                return object.getLastEvaluationDate();
            }

            public void put(MemberTargetsVORowImpl object, Object value) {
                object.setLastEvaluationDate((Date) value);
            }
        },
        /**
         * CS is a derived chart value; get() builds it from ComplianceScore rather than reading a
         * stored attribute, while put() still stores whatever is passed.
         */
        CS {
            public Object get(MemberTargetsVORowImpl object) {
                return object.getCS();
            }

            public void put(MemberTargetsVORowImpl object, Object value) {
                // Passed through uncast because the CS attribute is typed Object.
                object.setCS(value);
            }
        };
        /**
         * Cache of values() so dispatch does not allocate a fresh array per call; the lazy fill is
         * unsynchronized, but any thread that races only stores an equal array.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Zero means this row class owns every attribute from index 0 upward; a superclass
         * contributing attributes would need this raised.
         */
        private static int firstIndex = 0;

        /**
         * Example: with firstIndex 0, CritViolations (ordinal 4) maps to index 4.
         */
        public int index() {
            return firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * One past the last index this enum handles; with 15 constants and firstIndex 0 this is
         * 15, the exclusive upper bound used by the accessor dispatch.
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

        public abstract Object get(MemberTargetsVORowImpl object);

        public abstract void put(MemberTargetsVORowImpl object, Object value);
    }

    /**
     * These constants are computed from the enum at class load, so they always agree with the enum
     * order rather than being hand-numbered.
     */
    public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
    public static final int TARGETNAME = AttributesEnum.TargetName.index();
    public static final int TARGETTYPE = AttributesEnum.TargetType.index();
    public static final int TYPEDISPLAYNAME = AttributesEnum.TypeDisplayName.index();
    public static final int CRITVIOLATIONS = AttributesEnum.CritViolations.index();
    public static final int WARNVIOLATIONS = AttributesEnum.WarnViolations.index();
    public static final int MWARNVIOLATIONS = AttributesEnum.MwarnViolations.index();
    public static final int COMPLIANCESCORE = AttributesEnum.ComplianceScore.index();
    public static final int CSGUID = AttributesEnum.CsGuid.index();
    public static final int CSDNAME = AttributesEnum.CsDname.index();
    public static final int CSINAME = AttributesEnum.CsIname.index();
    public static final int AUTHOR = AttributesEnum.Author.index();
    public static final int VERSION = AttributesEnum.Version.index();
    public static final int LASTEVALUATIONDATE = AttributesEnum.LastEvaluationDate.index();
    public static final int CS = AttributesEnum.CS.index();

    /**
     * This is the default constructor.
     */
    public MemberTargetsVORowImpl() {
    }

    /**
     * Gets Csguid using the alias name CsGuid
     * @return the Csguid
     */
    public Raw getCsGuid() {
        return (Raw) getAttributeInternal(CSGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for Csguid using the alias name CsGuid
     * @param value value to set the Csguid
     */
    public void setCsGuid(Raw value) {
        setAttributeInternal(CSGUID, value);
    }

    /**
     * Gets CsDname using the alias name CsDname
     * @return the CsDname
     */
    public String getCsDname() {
        return (String) getAttributeInternal(CSDNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for CsDname using the alias name CsDname
     * @param value value to set the CsDname
     */
    public void setCsDname(String value) {
        setAttributeInternal(CSDNAME, value);
    }

    /**
     * Gets CsIname using the alias name CsIname
     * @return the CsIname
     */
    public String getCsIname() {
        return (String) getAttributeInternal(CSINAME);
    }

    /**
     * Sets <code>value</code> as attribute value for CsIname using the alias name CsIname
     * @param value value to set the CsIname
     */
    public void setCsIname(String value) {
        setAttributeInternal(CSINAME, value);
    }

    /**
     * Gets Author using the alias name Author
     * @return the Author
     */
    public String getAuthor() {
        return (String) getAttributeInternal(AUTHOR);
    }

    /**
     * Sets <code>value</code> as attribute value for Author using the alias name Author
     * @param value value to set the Author
     */
    public void setAuthor(String value) {
        setAttributeInternal(AUTHOR, value);
    }

    /**
     * Gets Version using the alias name Version
     * @return the Version
     */
    public oracle.jbo.domain.Number getVersion() {
        return (oracle.jbo.domain.Number) getAttributeInternal(VERSION);
    }

    /**
     * Sets <code>value</code> as attribute value for Version using the alias name Version
     * @param value value to set the Version
     */
    public void setVersion(oracle.jbo.domain.Number value) {
        setAttributeInternal(VERSION, value);
    }

    /**
     * Gets Guid using the alias name TargetGuid
     * @return the Guid
     */
    public Raw getTargetGuid() {
        return (Raw) getAttributeInternal(TARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for Guid using the alias name TargetGuid
     * @param value value to set the Guid
     */
    public void setTargetGuid(Raw value) {
        setAttributeInternal(TARGETGUID, value);
    }

    /**
     * Gets the name of the row using the alias name TargetName
     * @return the name of the row
     */
    public String getTargetName() {
        return (String) getAttributeInternal(TARGETNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for name using the alias name TargetName
     * @param value value to set the name
     */
    public void setTargetName(String value) {
        setAttributeInternal(TARGETNAME, value);
    }

    /**
     * Gets Type using the alias name TargetType
     * @return the Type
     */
    public String getTargetType() {
        return (String) getAttributeInternal(TARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for Type using the alias name TargetType
     * @param value value to set the Type
     */
    public void setTargetType(String value) {
        setAttributeInternal(TARGETTYPE, value);
    }

    /**
     * Gets DisplayName using the alias name TypeDisplayName
     * @return the DisplayName
     */
    public String getTypeDisplayName() {
        return (String) getAttributeInternal(TYPEDISPLAYNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for DisplayName using the alias name TypeDisplayName
     * @param value value to set the DisplayName
     */
    public void setTypeDisplayName(String value) {
        setAttributeInternal(TYPEDISPLAYNAME, value);
    }

    /**
     * Gets EvaluationDate using the alias name LastEvaluationDate
     * @return the EvaluationDate
     */
    public Date getLastEvaluationDate() {
        return (Date) getAttributeInternal(LASTEVALUATIONDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for EvaluationDate using the alias name LastEvaluationDate
     * @param value value to set the EvaluationDate
     */
    public void setLastEvaluationDate(Date value) {
        setAttributeInternal(LASTEVALUATIONDATE, value);
    }

    /**
     * Gets CriticalViolations using the alias name CritViolations
     * @return the CriticalViolations
     */
    public oracle.jbo.domain.Number getCritViolations() {
        return (oracle.jbo.domain.Number) getAttributeInternal(CRITVIOLATIONS);
    }

    /**
     * Sets <code>value</code> as attribute value for CriticalViolations using the alias name CritViolations
     * @param value value to set the CriticalViolations
     */
    public void setCritViolations(oracle.jbo.domain.Number value) {
        setAttributeInternal(CRITVIOLATIONS, value);
    }

    /**
     * Gets WarningViolations using the alias name WarnViolations
     * @return the WarningViolations
     */
    public oracle.jbo.domain.Number getWarnViolations() {
        return (oracle.jbo.domain.Number) getAttributeInternal(WARNVIOLATIONS);
    }

    /**
     * Sets <code>value</code> as attribute value for WarningViolations using the alias name WarnViolations
     * @param value value to set the WarningViolations
     */
    public void setWarnViolations(oracle.jbo.domain.Number value) {
        setAttributeInternal(WARNVIOLATIONS, value);
    }

    /**
     * Gets MajorWarnViolations using the alias name MwarnViolations
     * @return the MajorWarnViolations
     */
    public oracle.jbo.domain.Number getMwarnViolations() {
        return (oracle.jbo.domain.Number) getAttributeInternal(MWARNVIOLATIONS);
    }

    /**
     * Sets <code>value</code> as attribute value for MajorWarnViolations using the alias name MwarnViolations
     * @param value value to set the MajorWarnViolations
     */
    public void setMwarnViolations(oracle.jbo.domain.Number value) {
        setAttributeInternal(MWARNVIOLATIONS, value);
    }

    /**
     * Gets ComplianceScore using the alias name ComplianceScore
     * @return the ComplianceScore
     */
    public oracle.jbo.domain.Number getComplianceScore() {
        return (oracle.jbo.domain.Number) getAttributeInternal(COMPLIANCESCORE);
    }

    /**
     * Sets <code>value</code> as attribute value for ComplianceScore using the alias name ComplianceScore
     * @param value value to set the ComplianceScore
     */
    public void setComplianceScore(oracle.jbo.domain.Number value) {
        setAttributeInternal(COMPLIANCESCORE, value);
    }

    /**
     * Returns the charts data source equivalent to Compliance Score using the alias name CS
     * @return the charts data source equivalent to Compliance Score
     */
    public Object getCS() {
        StackedCigar cs = null;

        // No score means no chart; returning null here also keeps intValue() below from being
        // called on null.
        if (getComplianceScore() == null) {
            return null;
        }

        // 100 pixels wide so that one percentage point of score is one pixel, assuming the score
        // is on a 0 to 100 scale.
        cs = new StackedCigar();
        cs.setWidthInPixel(100);
        cs.setHeight(10);
        cs.setUseBorder(true);

        // First segment is the score itself; intValue() drops any fraction, so 87.6 draws as 87.
        cs.addElement(new StackedCigar.CigarElement(StackedCigar.IMAGE_NEUTRAL_BORDER, "Compliance Score", getComplianceScore().
                                                                                                                 intValue()));
        // Second segment fills the remainder so both segments sum to 100; for a score of 87 this
        // is 13. A score above 100 would make this negative.
        cs.addElement(new StackedCigar.CigarElement(StackedCigar.IMAGE_EMPTY_BORDER, "empty", 100 - getComplianceScore().
                                                                                                               intValue()));

        return cs.getChartData();
    }

    /**
     * Sets <code>value</code> as attribute value for the charts data source equivalent to Compliance Score using the alias name CS
     * @param value value to set the charts data source equivalent to Compliance Score
     */
    public void setCS(Object value) {
        setAttributeInternal(CS, value);
    }

    /**
     * getAttrInvokeAccessor: dispatches attribute reads to the typed getters.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes inside the enum's range go to the typed getters, so custom getters such as getCS
        // take effect on generic attribute reads; anything else falls to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // Subtracting firstIndex turns the attribute index back into the enum ordinal.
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
        // Same range test as reads; in-range writes go through the typed setters, whose casts
        // throw ClassCastException for a value of the wrong type.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
