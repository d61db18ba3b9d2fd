/*
 * Holds the Korean wording for the same error keys as the other HardwareImplProperties bundles,
 * chosen by ResourceBundle.getBundle for a Korean locale. Lookup goes through ListResourceBundle,
 * which builds its key table from getContents the first time a message is asked for.
 */
package oracle.sysman.emgc.provision.impl.hardware;

import java.util.ListResourceBundle;

public class HardwareImplProperties_ko extends ListResourceBundle
{
  /**
   * Texts containing ''{0}'' expect one argument. If they are formatted through
   * java.text.MessageFormat, each doubled quote prints as a single quote around the value, so a
   * host or parameter name shows up quoted. The \n in the device-details text splits that message
   * across two lines.
   */
  private static final Object[][] CONTENTS = { 
    {"ERR_Invalid_State_For_Cancel_Assignment", "하나 이상의 하드웨어 서버가 지정을 취소하기에 적합한 상태가 아닙니다."},
    {"ERR_NO_HARDWARE_SERVER_FOUND", "하드웨어 서버를 찾을 수 없습니다."},
    {"ERR_NO_CHILD_IMAGEFOUND_FOR_Given_URN", "제공된 Suite 이미지에 대한 하위 이미지를 찾을 수 없습니다."},
    {"ERR_NO_HARDWARE_SERVER_FOUND_For_Given_URN", "제공된 URN에 대한 하드웨어 서버를 찾을 수 없습니다."},
    {"ERR_Invalid_State_For_Initiating_The_Provisioning", "하나 이상의 하드웨어 서버가 프로비전을 시작하기에 적합한 상태가 아닙니다."},
    {"ERR_Invalid_State_While_Changing_State_To_Reset", "대상 하드웨어 서버가 상태를 [재설정]으로 변경하기에 적합한 상태가 아닙니다."},
    {"ERR_Invalid_State_While_Changing_State_To_Install", "대상 하드웨어 서버가 상태를 [설치]로 변경하기에 적합한 상태가 아닙니다."},
    {"ERR_Invalid_State_While_Changing_State_To_Provisioned", "대상 하드웨어 서버가 상태를 [프로비전됨]으로 변경하기에 적합한 상태가 아닙니다."},
    {"ERR_Invalid_State_While_Updating_Staging_Progress", "대상 하드웨어 서버가 스테이징 진행률을 업데이트하기에 적합한 상태가 아닙니다."},
    {"ERR_Invalid_State_While_Updating_Install_Progress", "대상 하드웨어 서버가 설치 진행률을 업데이트하기에 적합한 상태가 아닙니다."},
    {"ERR_Invalid_State_While_Getting_Error_Mesg", "대상 하드웨어 서버가 오류를 반환하기에 적합한 상태가 아닙니다."},
    {"ERR_Error_while_Getting_Status_Message", "상태 메시지를 검색하는 중 오류가 발생했습니다."},
    {"ERR_Invalid_Parameter", "부적합한 매개변수 ''{0}''이(가) 발견되었습니다. 값을 확인하십시오."},
    {"ERR_Target_Not_Created", "데이터베이스에 하드웨어 서버 항목 생성을 실패했습니다."},
    {"ERR_No_Assignment_Found_to_Update_Success", "대상 하드웨어 서버에 대한 지정을 찾을 수 없습니다."},
    {"ERR_No_Error_Message_Found", "오류 메시지를 찾을 수 없습니다."},
    {"ERR_Device_Details_Not_Available", "''{0}'' 호스트에 대한 장치 세부정보를 찾을 수 없습니다. \n 호스트 구성을 새로 고치고 작업 실행을 재시도하십시오. "},
    {"ERR_InternalError", "내부 오류가 발견되었습니다."},
    {"ERR_InternalErrorWhileGettingHostName", "대상 호스트 이름을 가져오는 중 내부 오류가 발생했습니다."},
    {"ERR_Invalid_Connection_Or_Context", "적합한 접속/프로비전 컨텍스트를 가져오는 중 오류가 발생했습니다."},
    {"ERR_Invalid_Target_Type", "상태에 알 수 없는 대상 유형이 지정되었습니다."}
  };

  @Override
  public Object[][] getContents()
  {
    // Returns the same static array on every call.
    return CONTENTS;
  }
}
