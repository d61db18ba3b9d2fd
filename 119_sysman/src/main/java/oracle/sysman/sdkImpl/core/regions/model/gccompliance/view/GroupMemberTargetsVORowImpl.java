package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.view.graph.StackedCigar;

/* Model for simple list of group member targets
 */
public class GroupMemberTargetsVORowImpl extends EMViewRowImpl {
    /**
     * Declaration order is the attribute order. Each constant's ordinal plus firstIndex is the
     * attribute index used by getAttributeInternal and the accessor dispatch below. Reordering,
     * inserting or removing a constant shifts every later index, so the order must keep matching
     * the row's attribute list.
     */
    public enum AttributesEnum {
        CsGuid {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getCsGuid();
            }

            // Each put casts the incoming Object to the accessor's type. A value of another type
            // throws ClassCastException here, while null passes the cast and is stored as null.
            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setCsGuid((Raw) value);
            }
        },
        CsDname {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getCsDname();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setCsDname((String) value);
            }
        },
        CsIname {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getCsIname();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setCsIname((String) value);
            }
        },
        Author {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getAuthor();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setAuthor((String) value);
            }
        },
        Version {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getVersion();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setVersion((oracle.jbo.domain.Number) value);
            }
        },
        CritViolartions {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getCritViolartions();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setCritViolartions((oracle.jbo.domain.Number) value);
            }
        },
        WarnViolations {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getWarnViolations();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setWarnViolations((oracle.jbo.domain.Number) value);
            }
        },
        MwarnViolations {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getMwarnViolations();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setMwarnViolations((oracle.jbo.domain.Number) value);
            }
        },
        ComplianceScore {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getComplianceScore();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setComplianceScore((oracle.jbo.domain.Number) value);
            }
        },
        MemberTargetGuid {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getMemberTargetGuid();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setMemberTargetGuid((Raw) value);
            }
        },
        MemberTargetName {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getMemberTargetName();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setMemberTargetName((String) value);
            }
        },
        MemberTypeDisplayName {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getMemberTypeDisplayName();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setMemberTypeDisplayName((String) value);
            }
        },
        LastEvaluationDate {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getLastEvaluationDate();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setLastEvaluationDate((Date) value);
            }
        },
        TargetGuid {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getTargetGuid();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setTargetGuid((Raw) value);
            }
        },
        TargetName {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getTargetName();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setTargetName((String) value);
            }
        },
        TargetType {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getTargetType();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setTargetType((String) value);
            }
        },
        TypeDisplayName {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getTypeDisplayName();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setTypeDisplayName((String) value);
            }
        },
        MemberTargetType {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getMemberTargetType();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setMemberTargetType((String) value);
            }
        },
        CritViolations {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getCritViolations();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                obj.setCritViolations((oracle.jbo.domain.Number) value);
            }
        },
        /**
         * CS is last, so with firstIndex 0 its index is 19, and count() returns 20.
         */
        CS {
            public Object get(GroupMemberTargetsVORowImpl obj) {
                return obj.getCS();
            }

            public void put(GroupMemberTargetsVORowImpl obj, Object value) {
                // CS takes the Object unchanged, because its getter builds a chart value rather
                // than reading a stored typed attribute.
                obj.setCS(value);
            }
        };
        /**
         * This caches values(), which returns a fresh array on every call, so each dispatch does
         * not copy the array.
         */
        private static AttributesEnum[] vals = null;
        /**
         * With the base at 0, the first constant CsGuid gets index 0, and index equals ordinal for
         * every attribute.
         */
        private static int firstIndex = 0;

        public abstract Object get(GroupMemberTargetsVORowImpl object);

        public abstract void put(GroupMemberTargetsVORowImpl object, Object value);

        /**
         * This is the attribute index for the constant, for example 0 + 8 = 8 for ComplianceScore.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * This is one past the last index owned by this enum, for example 0 + 20 = 20. The
         * accessor methods treat indexes below it as their own.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        /**
         * The array is filled on first use and reused after that.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * These constants are computed once, when the class initialises, from the enum. They follow
     * any reordering of the enum automatically, but not a mismatch with the attribute list.
     */
    public static final int CSGUID = AttributesEnum.CsGuid.index();
    public static final int CSDNAME = AttributesEnum.CsDname.index();
    public static final int CSINAME = AttributesEnum.CsIname.index();
    public static final int AUTHOR = AttributesEnum.Author.index();
    public static final int VERSION = AttributesEnum.Version.index();
    public static final int CRITVIOLARTIONS = AttributesEnum.CritViolartions.index();
    public static final int WARNVIOLATIONS = AttributesEnum.WarnViolations.index();
    public static final int MWARNVIOLATIONS = AttributesEnum.MwarnViolations.index();
    public static final int COMPLIANCESCORE = AttributesEnum.ComplianceScore.index();
    public static final int MEMBERTARGETGUID = AttributesEnum.MemberTargetGuid.index();
    public static final int MEMBERTARGETNAME = AttributesEnum.MemberTargetName.index();
    public static final int MEMBERTYPEDISPLAYNAME = AttributesEnum.MemberTypeDisplayName.index();
    public static final int LASTEVALUATIONDATE = AttributesEnum.LastEvaluationDate.index();
    public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
    public static final int TARGETNAME = AttributesEnum.TargetName.index();
    public static final int TARGETTYPE = AttributesEnum.TargetType.index();
    public static final int TYPEDISPLAYNAME = AttributesEnum.TypeDisplayName.index();
    public static final int MEMBERTARGETTYPE = AttributesEnum.MemberTargetType.index();
    public static final int CRITVIOLATIONS = AttributesEnum.CritViolations.index();
    public static final int CS = AttributesEnum.CS.index();

    /**
     * This is the default constructor (do not remove).
     */
    public GroupMemberTargetsVORowImpl() {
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
     * Gets the attribute value for the calculated attribute CsDname.
     * @return the CsDname
     */
    public String getCsDname() {
        return (String) getAttributeInternal(CSDNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute CsDname.
     * @param value value to set the CsDname
     */
    public void setCsDname(String value) {
        setAttributeInternal(CSDNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute CsIname.
     * @return the CsIname
     */
    public String getCsIname() {
        return (String) getAttributeInternal(CSINAME);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute CsIname.
     * @param value value to set the CsIname
     */
    public void setCsIname(String value) {
        setAttributeInternal(CSINAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute Author.
     * @return the Author
     */
    public String getAuthor() {
        return (String) getAttributeInternal(AUTHOR);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute Author.
     * @param value value to set the Author
     */
    public void setAuthor(String value) {
        setAttributeInternal(AUTHOR, value);
    }

    /**
     * Gets the attribute value for the calculated attribute Version.
     * @return the Version
     */
    public oracle.jbo.domain.Number getVersion() {
        return (oracle.jbo.domain.Number) getAttributeInternal(VERSION);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute Version.
     * @param value value to set the Version
     */
    public void setVersion(oracle.jbo.domain.Number value) {
        setAttributeInternal(VERSION, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TargetGuid.
     * @return the TargetGuid
     */
    public Raw getTargetGuid() {
        return (Raw) getAttributeInternal(TARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute TargetGuid.
     * @param value value to set the TargetGuid
     */
    public void setTargetGuid(Raw value) {
        setAttributeInternal(TARGETGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TargetName.
     * @return the TargetName
     */
    public String getTargetName() {
        return (String) getAttributeInternal(TARGETNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute TargetName.
     * @param value value to set the TargetName
     */
    public void setTargetName(String value) {
        setAttributeInternal(TARGETNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TargetType.
     * @return the TargetType
     */
    public String getTargetType() {
        return (String) getAttributeInternal(TARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute TargetType.
     * @param value value to set the TargetType
     */
    public void setTargetType(String value) {
        setAttributeInternal(TARGETTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TypeDisplayName.
     * @return the TypeDisplayName
     */
    public String getTypeDisplayName() {
        return (String) getAttributeInternal(TYPEDISPLAYNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute TypeDisplayName.
     * @param value value to set the TypeDisplayName
     */
    public void setTypeDisplayName(String value) {
        setAttributeInternal(TYPEDISPLAYNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute LastEvaluationDate.
     * @return the LastEvaluationDate
     */
    public Date getLastEvaluationDate() {
        return (Date) getAttributeInternal(LASTEVALUATIONDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute LastEvaluationDate.
     * @param value value to set the LastEvaluationDate
     */
    public void setLastEvaluationDate(Date value) {
        setAttributeInternal(LASTEVALUATIONDATE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute CritViolations.
     * @return the CritViolations
     */
    public oracle.jbo.domain.Number getCritViolations() {
        return (oracle.jbo.domain.Number) getAttributeInternal(CRITVIOLATIONS);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute CritViolations.
     * @param value value to set the CritViolations
     */
    public void setCritViolations(oracle.jbo.domain.Number value) {
        setAttributeInternal(CRITVIOLATIONS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute CritViolartions.
     * @return the CritViolartions
     */
    public oracle.jbo.domain.Number getCritViolartions() {
        return (oracle.jbo.domain.Number) getAttributeInternal(CRITVIOLARTIONS);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute CritViolartions.
     * @param value value to set the CritViolartions
     */
    public void setCritViolartions(oracle.jbo.domain.Number value) {
        setAttributeInternal(CRITVIOLARTIONS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute WarnViolations.
     * @return the WarnViolations
     */
    public oracle.jbo.domain.Number getWarnViolations() {
        return (oracle.jbo.domain.Number) getAttributeInternal(WARNVIOLATIONS);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute WarnViolations.
     * @param value value to set the WarnViolations
     */
    public void setWarnViolations(oracle.jbo.domain.Number value) {
        setAttributeInternal(WARNVIOLATIONS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute MwarnViolations.
     * @return the MwarnViolations
     */
    public oracle.jbo.domain.Number getMwarnViolations() {
        return (oracle.jbo.domain.Number) getAttributeInternal(MWARNVIOLATIONS);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute MwarnViolations.
     * @param value value to set the MwarnViolations
     */
    public void setMwarnViolations(oracle.jbo.domain.Number value) {
        setAttributeInternal(MWARNVIOLATIONS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ComplianceScore.
     * @return the ComplianceScore
     */
    public oracle.jbo.domain.Number getComplianceScore() {
        return (oracle.jbo.domain.Number) getAttributeInternal(COMPLIANCESCORE);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute ComplianceScore.
     * @param value value to set the ComplianceScore
     */
    public void setComplianceScore(oracle.jbo.domain.Number value) {
        setAttributeInternal(COMPLIANCESCORE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute MemberTargetGuid.
     * @return the MemberTargetGuid
     */
    public Raw getMemberTargetGuid() {
        return (Raw) getAttributeInternal(MEMBERTARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute MemberTargetGuid.
     * @param value value to set the MemberTargetGuid
     */
    public void setMemberTargetGuid(Raw value) {
        setAttributeInternal(MEMBERTARGETGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute MemberTargetName.
     * @return the MemberTargetName
     */
    public String getMemberTargetName() {
        return (String) getAttributeInternal(MEMBERTARGETNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute MemberTargetName.
     * @param value value to set the MemberTargetName
     */
    public void setMemberTargetName(String value) {
        setAttributeInternal(MEMBERTARGETNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute MemberTypeDisplayName.
     * @return the MemberTypeDisplayName
     */
    public String getMemberTypeDisplayName() {
        return (String) getAttributeInternal(MEMBERTYPEDISPLAYNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute MemberTypeDisplayName.
     * @param value value to set the MemberTypeDisplayName
     */
    public void setMemberTypeDisplayName(String value) {
        setAttributeInternal(MEMBERTYPEDISPLAYNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute MemberTargetType.
     * @return the MemberTargetType
     */
    public String getMemberTargetType() {
        return (String) getAttributeInternal(MEMBERTARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute MemberTargetType.
     * @param value value to set the MemberTargetType
     */
    public void setMemberTargetType(String value) {
        setAttributeInternal(MEMBERTARGETTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute CS.
     * @return the CS
     */
    public Object getCS() {
	// With no score there is no chart, so callers get null instead of a bar.
	if(getComplianceScore() == null) return null;
        StackedCigar cs = null;
        // This builds a fixed 100 pixel by 10 pixel bordered bar. The score is treated as a
        // percentage of that width.
        cs = new StackedCigar();
        cs.setWidthInPixel(100);
        cs.setHeight(10);
        cs.setUseBorder(true);
        // The two segments always add up to 100. For example, a score of 73 gives a filled segment
        // of 73 and an empty segment of 27.
        cs.addElement(new StackedCigar.CigarElement(StackedCigar.IMAGE_NEUTRAL_BORDER, "Compliance Score",
                                                    getComplianceScore().intValue() // Element pct complete
        ));
        cs.addElement(new StackedCigar.CigarElement(StackedCigar.IMAGE_EMPTY_BORDER, "empty",
                                                    100 - getComplianceScore().intValue() // Element pct empty
        ));
        // The chart data is rebuilt from ComplianceScore on every read. A value stored through
        // setCS is not what this getter returns.
        return cs.getChartData();
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute CS.
     * @param value value to set the CS
     */
    public void setCS(Object value) {
        setAttributeInternal(CS, value);
    }

    /**
     * getAttrInvokeAccessor: reads the attribute through its accessor.
     * @param index the index identifying the attribute
     * @param attrDef the AttributeDefImpl
     * @return the attribute value.
     * @throws Exception 
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes in [firstIndex, count), here 0 to 19, are resolved through the enum's typed
        // getter. Any other index falls through to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // The index is turned back into an ordinal by subtracting firstIndex. For example,
            // index 18 maps to staticValues()[18], which is CritViolations.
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
        // This uses the same range test as the read path, so reads and writes for one index always
        // go through the same enum constant.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // This returns early so that a handled attribute is not also passed to the superclass.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
