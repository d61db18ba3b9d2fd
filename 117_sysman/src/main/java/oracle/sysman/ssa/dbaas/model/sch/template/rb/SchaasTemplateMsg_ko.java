/*
 * Provides the Korean text for the schema service template messages as a ListResourceBundle, so
 * ResourceBundle.getBundle can choose it for a Korean locale. The static contents table is its
 * only data. getContents hands that table to ListResourceBundle, which reads it on the first
 * lookup and then answers getString calls by key. A key not in this table is looked up in the
 * bundle's parent, and MissingResourceException follows if no parent has it.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.rb;

import java.util.ListResourceBundle;

/**
* Korean messages for the schema service template.
*/
public class SchaasTemplateMsg_ko extends ListResourceBundle
{
	/**
	 * Each row pairs a lookup key with its Korean text, and the 31 keys match those of the pt_BR
	 * bundle one for one. {0} marks where a formatting argument is placed, as in
	 * INVALID_DUMP_FILE. The doubled single quotes in SCHEMA_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS
	 * print as one quote when MessageFormat formats the text. If a key is repeated, the later row
	 * wins. A null key or value makes the first lookup throw NullPointerException.
	 */
	static final Object[][] contents = new Object[][] {
	  {"SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE", "테이블스페이스 암호화 안함"},
	  {"NO_PROFILE",                               "검색 아이콘을 눌러 소프트웨어 라이브러리에서 적합한 데이터베이스 프로파일을 선택하십시오."},
		{"INVALID_PROFILE",                          "익스포트 유형이 선택된 스키마인 프로파일을 선택하십시오."},
		{"NO_MASTER",                               "마스터를 선택하십시오."},
		{"EMPTY_WORKLOADS",                          "이 서비스 템플리트를 완성하려면 적어도 하나의 작업 로드 크기를 생성하십시오."},
		{"NO_INITIAL",                               "초기 크기를 지정하십시오."},
		{"NO_INCREMENTAL",                           "적합한 증분 크기를 지정하십시오."},
		{"NO_MAX_SIZE_PERCENTAGE",                   "최대 크기 비율을 지정하십시오."},
		{"NO_AUTO_EXTEND",                           "자동 확장 크기를 지정하십시오."},
		{"INIT_SIZE_MORE_THAN_MAX",                  "테이블스페이스 저장소의 초기 크기는 작업 로드에 지정된 최소값보다 클 수 없습니다."},
		{"INIT_SIZE_SUM_MORE_THAN_MAX",              "테이블스페이스 저장소의 초기 크기 합계는 작업 로드에 지정된 최소값보다 클 수 없습니다."},
		{"INDIVIDUAL_INIT_SIZE_MORE_THAN_MAX",       "초기 크기는 작업 로드에 지정된 최소 저장 영역 값을 기반으로 계산된 최대 크기 {0}보다 클 수 없습니다."},
		{"MAX_SIZE_PERCENTAGE_TOTAL_ERR",            "테이블스페이스 저장 영역에 대한 최대 크기 비율 합계는 100이어야 합니다."},
		{"AUTO_EXTEND_SIZE_MORE_THAN_MAX",           "테이블스페이스 저장소의 자동 확장 크기는 작업 로드에 지정된 최소값보다 클 수 없습니다."},
		{"AUTO_EXTEND_INCREMENT_MORE_THAN_MAX",      "테이블스페이스 저장 영역의 자동 확장 후 총 크기는 작업 로드에 지정된 최소값보다 클 수 없습니다."},
		{"SCHAAS_CREATE_WORKLOAD_ERROR",             "{0} 이름의 작업 로드는 이미 정의되었습니다. 이 서비스 템플리트에 대해 고유한 작업 로드 이름을 지정하십시오."},
		{"SCHEMA_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS", "서비스 템플리트 ''{0}''이(가) 존재합니다. 고유한 템플리트 이름을 제공하십시오."},
		{"EMPTY_SHARED_LOC",                         "덤프 파일 위치가 비어 있습니다."},
    {"SCHAAS_ROLE_PRIV_EMPTY_ERROR", "제공된 롤의 권한을 지정하십시오."},
    {"SCHAAS_ROLES_EMPTY_ERROR",                "스키마에 지정할 데이터베이스 롤이 선택되지 않았습니다. 롤을 하나 이상 선택하십시오."},
    {"INVALID_DUMP_FILE", "덤프 파일 {0}이(가) 부적합합니다."},
    {"EMTPY_DUMP_FILE",            "덤프 파일 위치가 지정되어 있지 않습니다."},
    {"EMPTY_DUMP_FILE_LIST",    "프로파일에서 덤프 파일 이름을 검색할 수 없습니다."},
    {"CROSS_DEPENDENCIES_EXISTS",     "선택한 프로파일에서 익스포트된 스키마에 익스포트 대상으로 선택되지 않은 다른 스키마에 대한 종속성이 있습니다. 계속하겠습니까?"},
    {"SCHAAS_WORKLOAD_DUPLICATE_ERROR",             "중복 작업 로드 속성이 지정되었습니다."},
    
    {"CRED_ERROR_FOR_VALIDATION",           " 현재 사용자는 선택한 풀에서 지정된 인증서에 대한 VIEW_CREDENTIAL 권한이 없습니다."},
    {"SCHAAS_PROFILE_EDIT_MASTER_ABSENT",                 "새로 선택된 프로파일에서 마스터 계정 {0}을(를) 사용할 수 없습니다."},
    {"SCHAAS_PROFILE_EDIT_DIFFERENT_TARGET",           "새로 선택된 프로파일이 서비스 템플리트를 생성할 때 원래 사용된 데이터베이스와 다른 데이터베이스에 포함됩니다."},
    {"TARGET_PROPERTY_VAL_EMPTY", "대상 속성 {0}은(는) 필수 속성으로 선택되었으며 비어 있는 상태로 잠겨 있습니다. 값을 입력하거나 속성 잠금을 해제하십시오."},
    {"TARGET_PROPERTY_IS_LOCK_VAL_EMPTY", "대상 속성 {0}은(는) 비어 있으며 잠글 수 없습니다. 값을 입력하거나 속성 잠금을 해제하십시오."},
		{"POST_SQL_DISPLAY_LABEL",                    "사후 SQL 스크립트"},
	}

	/**
	 * This semicolon ends the contents declaration even though it stands apart from the
	 * initializer's closing brace.
	 */
	;

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		// Returns the table itself, not a copy. ListResourceBundle calls this once, on the first
		// lookup, and copies the pairs into its own map, so later changes to the array do not
		// reach lookups.
		return contents;
	}

}
