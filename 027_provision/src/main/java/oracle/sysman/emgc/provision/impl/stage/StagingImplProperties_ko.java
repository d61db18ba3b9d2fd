/*
 * Supplies the Korean text for the staging layer's error messages as a ListResourceBundle: each
 * entry pairs a message key with its Korean sentence. Callers look a key up through the bundle,
 * and ResourceBundle finds this class when asked for a Korean locale. The only shared state is the
 * static table, which the bundle machinery reads through getContents, typically once per loaded
 * bundle, and turns into its own key-to-text lookup.
 */
package oracle.sysman.emgc.provision.impl.stage;

import java.util.ListResourceBundle;

/**
 * The _ko suffix follows ResourceBundle's naming rule, so getBundle picks this class for a Korean
 * locale. A key missing here is then looked up in the parent bundle chain, such as a bundle with
 * the same base name and no suffix, if one is loaded.
 */
public class StagingImplProperties_ko
extends ListResourceBundle
  {
  /**
   * Returns the stored table as-is, with no copying and no filtering. ListResourceBundle requires
   * every row to be a two-element pair whose first element is a String key. A null key or null
   * value in any row makes the lookup build fail with a NullPointerException.
   */
  public Object[][] getContents()
    {
    // Every call hands back the same static array instance, so the rows the bundle reads are the
    // ones declared below.
    return CONTENTS;
    }
  /**
   * Keys in a row pair name one operation: the sql_ variant's text begins with an SQL error
   * prefix, and the gen_ variant's text begins with a plain error prefix. Both texts otherwise
   * describe the same failed stage-table action, for example fetching directory data.
   */
  private static final Object[][] CONTENTS = new Object[][]
    {
    { "ERR_Failed_to_load_class", "클래스를 로드하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_set_context", "컨텍스트를 설정하는 중 오류가 발생했습니다. 컨텍스트가 부적합하거나 이 컨텍스트에서 DAO를 생성할 수 없습니다." },
    { "ERR_Stale_data_error", "데이터가 최신이 아니므로 오류가 발생했습니다. 이 데이터는 이미 다른 사용자에 의해 업데이트되었습니다." },
    { "ERR_Failed_to_fetch_stageService", "스테이지 서비스를 인출하는 중 오류가 발생했습니다. " },
    { "ERR_Failed_to_create_stageService_instance", "스테이지 서비스 인스턴스를 생성하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_create_stageService_record", "새 스테이지 서비스 레코드를 생성하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_fetch_stageStorage", "스테이지 저장 영역을 인출하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_add_stageStorage", "스테이지 서비스에 스테이지 저장 영역을 추가하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_update_stageStorage", "스테이지 서비스에서 스테이지 저장 영역을 업데이트하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_remove_stagedComponents", "스테이지 서비스에서 스테이지된 구성요소를 제거하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_remove_stageStorage", "스테이지 서비스에서 스테이지 저장 영역을 제거하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_reload_stageService", "스테이지 서비스를 재로드하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_fetch_stagedComponents", "스테이지 서비스에서 스테이지된 구성요소를 인출하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_construct_urn_from_string", "문자열 값에서 URN을 생성하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_fetch_binary_data_path", "바이너리 데이터 경로를 인출하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_fetch_binary_data_url", "바이너리 데이터 URL을 인출하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_fetch_image_dir_path", "이미지 디렉토리 경로를 인출하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_fetch_image_dir_path_for_HW", "특정 하드웨어에 대한 이미지 디렉토리를 인출하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_fetch_image_dir_url", "이미지 디렉토리 URL을 인출하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_create_binary_data_path", "바이너리 데이터 경로를 생성하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_create_image_dir_path", "이미지 디렉토리 경로를 생성하는 중 오류가 발생했습니다." },
    { "ERR_Failed_to_fetch_components", "스테이지된 구성요소를 인출하는 중 오류가 발생했습니다." },
    { "ERR_Context_null", "컨텍스트가 널이므로 오류가 발생했습니다." },
    { "ERR_Failed_to_get_con_from_context", "컨텍스트에서 접속을 가져오는 중 오류가 발생했습니다." },
    { "ERR_sql_failed_to_fetch_service", "SQL 오류: SQL 질의의 실행을 실패했습니다. 스테이지 테이블에서 스테이지 서비스 데이터를 인출할 수 없습니다." },
    { "ERR_gen_failed_to_fetch_service", "오류: SQL 질의의 실행을 실패했습니다. 스테이지 테이블에서 스테이지 서비스 데이터를 인출할 수 없습니다." },
    { "ERR_sql_failed_to_creat_service", "SQL 오류: SQL 질의의 실행을 실패했습니다. 스테이지 서비스를 생성할 수 없습니다." },
    { "ERR_gen_failed_to_creat_service", "오류: SQL 질의의 실행을 실패했습니다. 스테이지 서비스를 생성할 수 없습니다." },
    { "ERR_sql_failed_to_add_storage", "SQL 오류: SQL 질의의 실행을 실패했습니다. 스테이지 저장 영역을 추가할 수 없습니다." },
    { "ERR_gen_failed_to_add_storage", "오류: 스테이지 저장 영역을 추가할 수 없습니다." },
    { "ERR_sql_failed_to_update_storage", "SQL 오류: SQL 질의의 실행을 실패했습니다. 스테이지 저장 영역을 추가할 수 없습니다." },
    { "ERR_gen_failed_to_update_storage", "오류: 스테이지 저장 영역을 추가할 수 없습니다." },
    { "ERR_sql_failed_to_delete_storage", "SQL 오류: SQL 질의의 실행을 실패했습니다. 스테이지 저장 영역을 추가할 수 없습니다." },
    { "ERR_gen_failed_to_delete_storage", "오류: 스테이지 저장 영역을 추가할 수 없습니다." },
    { "ERR_gen_multiple_stage_service_for_a_host", "오류: 호스트에 대해 다중 스테이지 서비스가 반환되었습니다." },
    { "ERR_sql_failed_to_fetch_components", "SQL 오류: SQL 질의의 실행을 실패했습니다. 스테이지 테이블에서 구성요소 데이터를 인출할 수 없습니다." },
    { "ERR_gen_failed_to_fetch_components", "오류: SQL 질의의 실행을 실패했습니다. 스테이지 테이블에서 구성요소 데이터를 인출할 수 없습니다." },
    { "ERR_sql_failed_to_fetch_directories", "SQL 오류: SQL 질의의 실행을 실패했습니다. 스테이지 테이블에서 디렉토리 데이터를 인출할 수 없습니다." },
    { "ERR_gen_failed_to_fetch_directories", "오류: SQL 질의의 실행을 실패했습니다. 스테이지 테이블에서 디렉토리 데이터를 인출할 수 없습니다." },
    { "ERR_sql_failed_to_insert_directories", "SQL 오류: SQL 질의의 실행을 실패했습니다. 스테이지 테이블에 디렉토리 데이터를 삽입할 수 없습니다." },
    { "ERR_gen_failed_to_insert_directories", "오류: SQL 질의의 실행을 실패했습니다. 스테이지 테이블에 디렉토리 데이터를 삽입할 수 없습니다." },
    { "ERR_sql_failed_to_delete_directories", "SQL 오류: SQL 질의의 실행을 실패했습니다. 스테이지 테이블에서 디렉토리 데이터를 삭제할 수 없습니다." },
    { "ERR_gen_failed_to_delete_directories", "오류: SQL 질의의 실행을 실패했습니다. 스테이지 테이블에서 디렉토리 데이터를 삭제할 수 없습니다." },
    { "ERR_Failed_to_remove_stagedComponents", "오류: SQL 질의의 실행을 실패했습니다. 스테이지 테이블에서 구성요소 데이터를 제거할 수 없습니다." },
    { "ERR_remove_stage_del_assignments", "오류: 스테이지 서버를 삭제할 수 없습니다. 스테이지 서버를 삭제하기 전에 이와 연관된 지정을 모두 삭제하십시오." },
    { "ERR_Error_delete_boot_delete_asn", "부트 서버를 삭제할 수 없습니다. 부트 서버를 삭제하기 전에 이와 연관된 지정을 모두 삭제하십시오." },
    { "ERR_Error_delete_dhcp_delete_assignment", "DHCP 서버를 삭제할 수 없습니다. DHCP 서버를 삭제하기 전에 이와 연관된 지정을 모두 삭제하십시오." }
    };
  }
