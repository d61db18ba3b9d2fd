// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; each key and mode is its own name and the operation contexts are distinct constants.
package oracle.sysman.emSDK.core.swlib.pojo;

public class Constants {
    public static final java.lang.String COMP_STATE_PARAM = "COMP_STATE_PARAM";
    public static final java.lang.String CONTENT_CONTEXT_PARAM = "CONTENT_CONTEXT_PARAM";
    public static final java.lang.String CREATE_MODE = "CREATE_MODE";
    public static final java.lang.String CREATE_REVIEW_MODE = "CREATE_REVIEW_MODE";
    public static final java.lang.String EDIT_MODE = "EDIT_MODE";
    public static final java.lang.String ENTITY_DESC = "ENTITY_DESC";
    public static final java.lang.String ENTITY_DISPLAY_NAME = "ENTITY_DISPLAY_NAME";
    public static final java.lang.String FD_SEL_FULL_PATH_SEL_FD = "FD_SEL_FULL_PATH_SEL_FD";
    public static final java.lang.String FD_SEL_ID_TO_PPR = "FD_SEL_ID_TO_PPR";
    public static final java.lang.String FD_SEL_INSTR_TEXT = "FD_SEL_INSTR_TEXT";
    public static final java.lang.String FD_SEL_PARENT_FOLDER_VISIBLE = "FD_SEL_PARENT_FOLDER_VISIBLE";
    public static final java.lang.String FD_SEL_PRE_SELECTED_FD_URN = "FD_SEL_PRE_SELECTED_FD_URN";
    public static final java.lang.String FD_SEL_ROOT_ALLOWED = "FD_SEL_ROOT_ALLOWED";
    public static final java.lang.String FD_SEL_SELECTED_FD_URN = "FD_SEL_SELECTED_FD_URN";
    public static final java.lang.String FD_SEL_URNS_NOT_TO_BE_SEL = "FD_SEL_URNS_NOT_TO_BE_SEL";
    public static final java.lang.String FD_SEL_URN_NOT_TO_BE_SEL = "FD_SEL_URN_NOT_TO_BE_SEL";
    public static final java.lang.String MODE_PARAM = "MODE_PARAM";
    public static final java.lang.String OPERATION_CONTEXT_PARAM = "OPERATION_CONTEXT_PARAM";
    public static final java.lang.String REFER_FILES_VIEW = "REFER_FILES_VIEW";
    public static final java.lang.String UPLOAD_FILES_REGION_STATE = "UPLOAD_FILES_REGION_STATE";
    public static final java.lang.String UPLOAD_FILES_VIEW = "UPLOAD_FILES_VIEW";
    public static final java.lang.String VIEW_MODE = "VIEW_MODE";
    public Constants() {}
    public static class OperationContext {
        public static final java.lang.String FINISH = "FINISH";
        public static final java.lang.String NEXT = "NEXT";
        public static final java.lang.String SAVE = "SAVE";
        public OperationContext() {}
    }
}
