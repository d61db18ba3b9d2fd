package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.core.lm.model.entity.ProjectResRefEOImpl;

/**
 * Row class of the ProjectResRef view; each attribute is read and written by its index in
 * AttributesEnum.
 */
public class ProjectResRefVORowImpl extends EMViewRowImpl {
    /**
     * Declaration order fixes each attribute's index, so reordering constants changes PROJECTID,
     * NAME and URL.
     */
    public enum AttributesEnum {
        ProjectId {
            public Object get(ProjectResRefVORowImpl obj) {
                return obj.getProjectId();
            }

            public void put(ProjectResRefVORowImpl obj, Object value) {
                obj.setProjectId((oracle.jbo.domain.Number)value);
            }
        }
        ,
        Name {
            public Object get(ProjectResRefVORowImpl obj) {
                return obj.getName();
            }

            public void put(ProjectResRefVORowImpl obj, Object value) {
                obj.setName((String)value);
            }
        }
        ,
        Url {
            public Object get(ProjectResRefVORowImpl obj) {
                return obj.getUrl();
            }

            public void put(ProjectResRefVORowImpl obj, Object value) {
                obj.setUrl((String)value);
            }
        };

        /**
         * Filled lazily by staticValues() so values() is copied only once.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Offset added to every ordinal; with 0, ProjectId is 0, Name 1 and Url 2.
         */
        private static int firstIndex = 0;
        
        public abstract Object get(ProjectResRefVORowImpl object);
        public abstract void put(ProjectResRefVORowImpl object, Object value);
        
        public int index() {
            // With firstIndex 0, Url gives 0 + 2 = 2.
            return AttributesEnum.firstIndex() + ordinal();
        }
        
        public static int firstIndex() {
            return firstIndex;
        }
        
        public static int count() {
            // One past the last index this enum handles: 0 + 3 = 3 here.
            return (AttributesEnum.firstIndex() + (AttributesEnum.staticValues().length));
        }
        
        /**
         * Caches the values() array, because each values() call returns a new copy.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * Attribute indexes and attribute names of the VO's rowset.
     */
    public static final int PROJECTID = AttributesEnum.ProjectId.index();
    public static final int NAME = AttributesEnum.Name.index();
    public static final int URL = AttributesEnum.Url.index();
    public static final String S_PROJECTID = "ProjectId";
    public static final String S_NAME = "Name";
    public static final String S_URL = "Url";

    /**
     * This is the default constructor (do not remove).
     */
    public ProjectResRefVORowImpl() {
    }
    
    /**
     * Entity usage 0 is the ProjectResRefEO that backs this row; the cast fails if another entity
     * sits there.
     */
    public ProjectResRefEOImpl getProjectResRefEO() {
        return (ProjectResRefEOImpl)getEntity(0);
    }
    
    /**
     * Gets the attribute value for ProjectId using the alias name ProjectId.
     * @return the ProjectId
     */
    public oracle.jbo.domain.Number getProjectId() {
        return (oracle.jbo.domain.Number)getAttributeInternal(PROJECTID);
    }

    /**
     * Sets <code>value</code> as the attribute value for ProjectId using the alias name ProjectId.
     * @param value value to set the ProjectId
     */
    public void setProjectId(oracle.jbo.domain.Number value) {
        setAttributeInternal(PROJECTID, value);
    }

    /**
     * Gets the attribute value for Name using the alias name Name.
     * @return the Name
     */
    public String getName() {
        return (String)getAttributeInternal(NAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for Name using the alias name Name.
     * @param value value to set the Name
     */
    public void setName(String value) {
        setAttributeInternal(NAME, value);
    }

    /**
     * Gets the attribute value for Url using the alias name Url.
     * @return the Url
     */
    public String getUrl() {
        return (String)getAttributeInternal(URL);
    }

    /**
     * Sets <code>value</code> as the attribute value for Url using the alias name Url.
     * @param value value to set the Url
     */
    public void setUrl(String value) {
        setAttributeInternal(URL, value);
    }

    /**
     * getAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes from firstIndex up to count() - 1 belong to this enum; anything else goes to the
        // superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // Subtracting firstIndex turns the attribute index back into an array position.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        else {
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * setAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // Same range check as the getter, so a write outside 0..2 goes to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // put casts the value to the attribute's type, so a value of the wrong type throws
            // ClassCastException.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
        }
        else {
            super.setAttrInvokeAccessor(index, value, attrDef);
        }
    }
}
