package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;

/**
 * Row class of the ProjectStatus view, holding a status NLS id, its count, and a display text
 * built from the id.
 */
public class ProjectStatusVORowImpl extends EMViewRowImpl {
    /**
     * Declaration order fixes the indexes: StatusNlsId 0, Statcount 1, DisplayStatus 2.
     */
    public enum AttributesEnum {
        StatusNlsId {
            public Object get(ProjectStatusVORowImpl obj) {
                return obj.getStatusNlsId();
            }

            public void put(ProjectStatusVORowImpl obj, Object value) {
                obj.setStatusNlsId((String)value);
            }
        }
        ,
        Statcount {
            public Object get(ProjectStatusVORowImpl obj) {
                return obj.getStatcount();
            }

            public void put(ProjectStatusVORowImpl obj, Object value) {
                obj.setStatcount((oracle.jbo.domain.Number)value);
            }
        }
        ,
        DisplayStatus {
            public Object get(ProjectStatusVORowImpl obj) {
                return obj.getDisplayStatus();
            }

            public void put(ProjectStatusVORowImpl obj, Object value) {
                obj.setDisplayStatus((String)value);
            }
        };

        /**
         * Filled lazily by staticValues() so values() is copied only once.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
        
        public abstract Object get(ProjectStatusVORowImpl object);
        public abstract void put(ProjectStatusVORowImpl object, Object value);
        
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }
        
        public static int firstIndex() {
            return firstIndex;
        }
        
        public static int count() {
            // One past the last index handled here: 0 + 3 = 3.
            return (AttributesEnum.firstIndex() + (AttributesEnum.staticValues().length));
        }
        
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * Attribute indexes of the VO's rowset.
     */
    public static final int STATUSNLSID = AttributesEnum.StatusNlsId.index();
    public static final int STATCOUNT = AttributesEnum.Statcount.index();
    public static final int DISPLAYSTATUS = AttributesEnum.DisplayStatus.index();

    /**
     * This is the default constructor (do not remove).
     */
    public ProjectStatusVORowImpl() {
    }

    /**
     * Gets the attribute value for StatusNlsId using the alias name StatusNlsId.
     * @return the StatusNlsId
     */
    public String getStatusNlsId() {
        return (String)getAttributeInternal(STATUSNLSID);
    }

    /**
     * Sets <code>value</code> as the attribute value for StatusNlsId using the alias name StatusNlsId.
     * @param value value to set the StatusNlsId
     */
    public void setStatusNlsId(String value) {
        setAttributeInternal(STATUSNLSID, value);
    }

    /**
     * Gets the attribute value for Statcount using the alias name Statcount.
     * @return the Statcount
     */
    public oracle.jbo.domain.Number getStatcount() {
        return (oracle.jbo.domain.Number)getAttributeInternal(STATCOUNT);
    }

    /**
     * Sets <code>value</code> as the attribute value for Statcount using the alias name Statcount.
     * @param value value to set the Statcount
     */
    public void setStatcount(oracle.jbo.domain.Number value) {
        setAttributeInternal(STATCOUNT, value);
    }

    /**
     * Gets the attribute value for DisplayStatus using the alias name DisplayStatus.
     * This is a transient value, which is populated at runtime by getDisplayStatus()
     * @return the DisplayStatus
     */
    public String getDisplayStatus() {
        // A null value means the text has not been resolved yet for this row.
        String displayStatus = (String)getAttributeInternal(DISPLAYSTATUS);
        if (displayStatus == null) {
            // Looks up the localized text for the row's StatusNlsId.
            displayStatus = SdkModelNLSUtil.getString(getStatusNlsId());
            // Caching the text in the row means the lookup runs once per row unless the lookup
            // itself returns null.
            setDisplayStatus(displayStatus);
        }
    
        return displayStatus;
    }

    /**
     * Sets <code>value</code> as the attribute value for DisplayStatus using the alias name DisplayStatus.
     * This is a transient value, which is populated at runtime by getDisplayStatus()
     * @param value value to set the DisplayStatus
     */
    public void setDisplayStatus(String value) {
        setAttributeInternal(DISPLAYSTATUS, value);
    }

    /**
     * getAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes outside 0..2 go to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // Reading DisplayStatus by index also goes through getDisplayStatus and so fills in
            // the text.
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
        // Indexes outside 0..2 go to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
        }
        else {
            super.setAttrInvokeAccessor(index, value, attrDef);
        }
    }
}
