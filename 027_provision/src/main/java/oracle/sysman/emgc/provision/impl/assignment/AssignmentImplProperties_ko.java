/*
 * Supplies Korean text for the provisioning assignment error messages, as key and message pairs
 * that ResourceBundle lookups resolve by key. ListResourceBundle gets the array through
 * getContents and builds its own lookup table from it the first time a key is requested. After
 * that, lookups are served from the table.
 */
package oracle.sysman.emgc.provision.impl.assignment;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Korean locale by the _ko suffix on the base
 * name. A key not listed here is looked up in the parent bundle of the locale chain.
 */
public class AssignmentImplProperties_ko extends ListResourceBundle {

    /**
     * Each row is a String key followed by its message, and neither cell may be null or building
     * the lookup table fails. The key ERR_Invalid_State_For_Initiating_The_Provisioning occurs
     * twice; rows are stored in order, so the later, shorter message is the one returned. Leading
     * spaces in the values are kept and returned as written.
     */
    private static final Object[][] CONTENTS = {
    { "ERR_Invalid_State_For_Cancel_Assignment",
    "하나 이상의 프로비전 대상이 이 작업에 적합한 상태가 아니므로 지정을 취소할 수 없습니다." },
    { "ERR_Invalid_State_For_Delete_Assignment",
    "지정이 취소됨 또는 오류 상태가 아니므로 삭제할 수 없습니다." },
    { "ERR_Targets_IN_Invalid_State_For_New_Assignment",
    "하나 이상의 프로비전 대상이 새 이미지를 지정하기에 적합한 상태가 아닙니다." },
    { "ERR_Targets_IN_Invalid_State_For_Update_Assignment",
    "하나 이상의 프로비전 대상이 지정을 업데이트하기에 적합한 상태가 아닙니다." },
    { "ERR_NO_Provisioning_Target_FOUND", "프로비전 대상을 찾을 수 없습니다." },

    { "ERR_NO_Provisioning_Target_FOUND_For_Given_URN",
    "제공된 URN에 대해 프로비전 대상을 찾을 수 없습니다." },
    { "ERR_Target_Not_Found_For_New_Assignment",
    "새 지정에 대해 프로비전 대상을 찾을 수 없습니다." },
    { "ERR_Target_Not_Found_For_Update_Assignment",
    "지정을 업데이트하는 중 프로비전 대상을 찾을 수 없습니다." },
    { "ERR_Unable_To_Schedule_The_Stage_Job",
    "제공된 지정에 대한 준비 작업 일정을 잡을 수 없습니다." },

    { "ERR_Invalid_State_For_Initiating_The_Provisioning",
            "애플리케이션이 프로비전을 시작할 수 없습니다. 하나 이상의 프로비전 대상이 시작하기에 적합한 상태가 아닙니다."
    },
    { "ERR_Invalid_State_While_Changing_State_To_Staging",
            "애플리케이션이 상태를 변경할 수 없습니다. 하나 이상의 프로비전 대상이 상태를 [준비 중]으로 변경하기에 적합한 상태가 아닙니다."
    },
    { "ERR_Invalid_State_While_Changing_State_To_Reset",
            "애플리케이션이 상태를 변경할 수 없습니다. 프로비전 대상이 상태를 [재설정]으로 변경하기에 적합한 상태가 아닙니다."
    },
    { "ERR_Invalid_State_While_Changing_State_To_Error",
            "애플리케이션이 상태를 변경할 수 없습니다. 프로비전 대상이 상태를 [오류]로 변경하기에 적합한 상태가 아닙니다."
    },
    { "ERR_Invalid_State_While_Updating_Staging_Progress",
            "프로비전 대상이 스테이지 진행률을 업데이트하기에 적합한 상태가 아닙니다."
    },
    { "ERR_Invalid_State_For_Initiating_The_Provisioning",
    "하나 이상의 대상이 프로비전을 시작하기에 적합한 상태가 아닙니다." },

    { "ERR_Invalid_Parameter",
    "부적합한 매개변수 ''{0}''이(가) 발견되었습니다. 계속하기 전에 값을 확인하십시오." },

    { "ERR_ClassCastException",
    "''{0}'' 클래스를 해당 파생 클래스로 데이터형 변환하는 중 실패" },
    { "ERR_No_Assignment_Found", "지정을 찾을 수 없습니다." },
    { "ERR_No_Error_Message_Found", "오류 메시지를 찾을 수 없습니다." },
    { "ERR_Assignment_Already_Modified_By_Other_User",
    "이 지정은 이미 다른 사용자에 의해 수정되었습니다." },
    { "ERR_InternalError", "내부 오류가 발견되었습니다." },
    { "ERR_InternalErrorWhileGettingHostName",
    "대상 호스트 이름을 가져오는 중 내부 오류가 발생했습니다." },

    { "ERR_No_Child_Assignment_Found_For_Suite",
    "이 Suite 지정에 사용할 수 있는 이미지 지정 상태가 없습니다." },
    { "ERR_UnableTo_Schedule_Suite_Stage_Job",
    "제공된 지정에 대한 Suite 준비 작업 일정을 잡을 수 없습니다." },

    { "ERR_StagingCredentialsNotSet",
    	" 스테이지 사용자 이름 또는 비밀번호가 설정되지 않았습니다."	},
    { "ERR_InvalidAssignmentType",
    	" 부적합한 지정 유형이 발견되었습니다."	},
    { "ERR_InvalidAssignmentSubtype",
    	" 부적합한 지정 하위 유형이 발견되었습니다."	},
    { "ERR_ImageReferenceFailure",
    	" 이미지 참조 가져오기를 실패했습니다."	},
    { "ERR_NoComps",
    	" 이미지에 적어도 하나의 구성요소가 있어야 합니다."	},
    { "ERR_CompInactive",
    	" 하나 이상의 구성요소 또는 이미지가 비활성 상태입니다."	},
    { "ERR_NoRootPassword",
    	" 루트 비밀번호는 OS 구성요소에 대해 설정되어야 합니다."	},
		{ "ERR_InactiveComponents",
		" 하나 이상의 구성요소가 비활성 상태입니다."	},

    };

    /**
     * Returns the static array itself, not a copy. ListResourceBundle reads it once when loading
     * its table, so changes to CONTENTS after the first lookup are not seen.
     */
    @Override
    public Object[][] getContents() {
        return CONTENTS;
    }
}
