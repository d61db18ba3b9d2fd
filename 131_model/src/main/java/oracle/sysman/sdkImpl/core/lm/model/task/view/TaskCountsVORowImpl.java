package oracle.sysman.sdkImpl.core.lm.model.task.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;

// ---------------------------------------------------------------------
// ---    Binding Layer Row Class for TaskCountsVO
// ---------------------------------------------------------------------

public class TaskCountsVORowImpl extends EMViewRowImpl {

    /**
     * Enumeration containing details of each attribute of the row.
     */
    public enum AttributesEnum {

        /**
         * Enum constant order fixes the attribute indexes, so it must match the attribute order in
         * the view object definition; reordering changes every index constant below.
         */
        StatusNlsId {
            // accessor
            public Object get(TaskCountsVORowImpl obj) {
                return obj.getStatusNlsId();
            }

            // mutator
            public void put(TaskCountsVORowImpl obj, Object value) {
                obj.setStatusNlsId((String) value);
            }
        },

        TaskCount {
            // accessor
            public Object get(TaskCountsVORowImpl obj) {
                return obj.getTaskCount();
            }

            // mutator
            public void put(TaskCountsVORowImpl obj, Object value) {
                obj.setTaskCount((oracle.jbo.domain.Number) value);
            }
        },
        
        DisplayStatus {
            // accessor
            public Object get(TaskCountsVORowImpl obj) {
                return obj.getDisplayStatus();
            }

            // mutator
            public void put(TaskCountsVORowImpl obj, Object value) {
                obj.setDisplayStatus((String) value);
            }
        };

        /**
         * Each constant reads its attribute through the row's typed getter, so get-by-index and
         * the named getter return the same value.
         */
        public abstract Object get(TaskCountsVORowImpl object);

        /**
         * Casts value to the attribute's declared type; a value of another type throws
         * ClassCastException.
         */
        public abstract void put(TaskCountsVORowImpl object, Object value);

        // return the index of the enum element
        public int index() {
            // With firstIndex 0, StatusNlsId is 0, TaskCount 1, DisplayStatus 2.
            return firstIndex() + ordinal();
        }

        public static int firstIndex() {
            // Zero here because this row declares no attributes ahead of the enum's own; a nonzero
            // value would shift every index.
            return firstIndex; // defined at the bottom!
        }

        /** Total number of attributes. */
        public static int count() {
            // 0 plus 3 constants gives 3, the exclusive upper bound used by the accessor dispatch.
            return firstIndex() + staticValues().length;
        }

        /** cached set of its enums. */
        public static AttributesEnum[] staticValues() {
            // Caches values() so each lookup does not clone a fresh array; callers share this
            // array and must not modify it.
            if (vals == null) {
                vals = values();
            }
            return vals;
        }

        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
    }

    /**
     * Evaluated once when the class loads, after the enum's statics are set, so firstIndex is
     * already 0.
     */
    public static final int STATUSNLSID = AttributesEnum.StatusNlsId.index();
    public static final int TASKCOUNT = AttributesEnum.TaskCount.index();
    public static final int DISPLAYSTATUS = AttributesEnum.DisplayStatus.index();

    /**
     * StatusNlsId attribute value.
     * 
     * @return String
     */
    public String getStatusNlsId() {
        return (String) getAttributeInternal(STATUSNLSID);
    }

    /**
     * setting "StatusNlsId" attribute value.
     */
    public void setStatusNlsId(String value) {
        setAttributeInternal(STATUSNLSID, value);
    }

    /**
     * TaskCount attribute value.
     * 
     * @return oracle.jbo.domain.Number
     */
    public oracle.jbo.domain.Number getTaskCount() {
        return (oracle.jbo.domain.Number) getAttributeInternal(TASKCOUNT);
    }

    /**
     * setting "TaskCount" attribute value.
     */
    public void setTaskCount(oracle.jbo.domain.Number value) {
        setAttributeInternal(TASKCOUNT, value);
    }
    
    /**
     * DisplayStatus is derived from the status NLS id
     * rather than read from the row.
     * 
     * @return String
     */
    public String getDisplayStatus() {
    	// A null status id is passed on unchanged to the lookup.
    	String statusId = getStatusNlsId();
    	// Computed on every read from StatusNlsId, so it always follows the current id.
    	return SdkModelNLSUtil.getString(statusId);
    	
    }
    /** 
     * No-op mutator, since DisplayStatus is derived.
     */
    public void setDisplayStatus(String value) {
    }

    /**
     * oracle.jbo.Row method retrieveAttribute implementation. The method retrieves the attribute position
     * from the attribute list and then invokes the row bean method to retrieve the value.
     * 
     * @param index Zero offset attribute index.
     * @return value of attribute.
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes inside [firstIndex, count) go to the enum; any other index falls back to the
        // superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * oracle.jbo.Row method retrieveAttribute implementation. The method retrieves the attribute position
     * from the attribute list and then invokes the row bean method to set the value.
     * 
     * @param index Zero offset attribute index.
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // For DisplayStatus this reaches the no-op setter, so writes to it by index are
            // discarded.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
