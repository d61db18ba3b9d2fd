// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class Constants {
    public static final java.lang.Object COMP_STATE_PARAM = null;
    public static final java.lang.Object CONTENT_CONTEXT_PARAM = null;
    public static final java.lang.String CREATE_MODE = "CREATE_MODE";
    public static final java.lang.Object CREATE_REVIEW_MODE = null;
    public static final java.lang.Object EDIT_MODE = null;
    public static final java.lang.Object ENTITY_DESC = null;
    public static final java.lang.Object ENTITY_DISPLAY_NAME = null;
    public static final java.lang.Object FD_SEL_FULL_PATH_SEL_FD = null;
    public static final java.lang.Object FD_SEL_ID_TO_PPR = null;
    public static final java.lang.Object FD_SEL_INSTR_TEXT = null;
    public static final java.lang.Object FD_SEL_PARENT_FOLDER_VISIBLE = null;
    public static final java.lang.Object FD_SEL_PRE_SELECTED_FD_URN = null;
    public static final java.lang.Object FD_SEL_ROOT_ALLOWED = null;
    public static final java.lang.Object FD_SEL_SELECTED_FD_URN = null;
    public static final java.lang.Object FD_SEL_URNS_NOT_TO_BE_SEL = null;
    public static final java.lang.Object FD_SEL_URN_NOT_TO_BE_SEL = null;
    public static final java.lang.Object MODE_PARAM = null;
    public static final java.lang.Object OPERATION_CONTEXT_PARAM = null;
    public static final java.lang.Object REFER_FILES_VIEW = null;
    public static final java.lang.Object UPLOAD_FILES_REGION_STATE = null;
    public static final java.lang.Object UPLOAD_FILES_VIEW = null;
    public static final java.lang.Object VIEW_MODE = null;
    public Constants() {}
    public static class OperationContext {
        public static final java.lang.Object FINISH = null;
        public static final java.lang.Object NEXT = null;
        public static final java.lang.Object SAVE = null;
        public OperationContext() {}
    }
}
