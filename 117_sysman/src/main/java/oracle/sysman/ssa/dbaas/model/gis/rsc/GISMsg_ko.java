/*
 * Supplies the Korean texts for the GIS message keys as a ListResourceBundle, which ResourceBundle
 * picks for a ko locale by the _ko suffix of the class name; every lookup reads the key and text
 * pairs that getContents returns.
 */
package oracle.sysman.ssa.dbaas.model.gis.rsc;

import java.util.ListResourceBundle;

public class GISMsg_ko extends ListResourceBundle
{
	/**
	 * Each row is {key, text}; a key must be a non-null String and a text non-null, or the first
	 * lookup throws, and a repeated key keeps its later text.
	 */
	static final Object[][] contents = 
	{

		{"INVALID_TIMEZONE", "부적합한 시간대"},
		{"INVALID_DATE", "부적합한 날짜"},
		{"INVALID_GRACE_PERIOD", "부적합한 유예 기간"},
		{"INVALID_TIME", "부적합한 시간"},
		{"DEFAULT_SCH","일정이 지정되지 않았습니다. 기본값에 따라 즉시 실행됩니다."},
		{"ERROR", "오류: "},

		{"DBAAS_QUOTA_CREATE_SUCCESS", "\"{0}\" 롤에 대한 할당량이 성공적으로 설정되었습니다."},
		{"DBAAS_QUOTA_UNSUPPORTED_OPERATION", "이 작업을 수행할 권한이 없습니다. SSA 관리자만 할당량을 관리할 수 있습니다. SSA 관리자에게 문의하십시오."},
		{"DBAAS_QUOTA_CREATE_FAILURE","할당량을 생성하는 중 내부 오류가 발생했습니다."},
		{"DBAAS_QUOTA_UPDATE_SUCCESS", "\"{0}\" 롤에 대한 할당량이 성공적으로 업데이트되었습니다."},
		{"DBAAS_QUOTA_UPDATE_FAILURE","할당량을 업데이트하는 중 내부 오류가 발생했습니다."},
		{"DBAAS_QUOTA_DELETE_SUCCESS", "\"{0}\" 롤에 대한 할당량이 성공적으로 삭제되었습니다."},
		{"DBAAS_QUOTA_DELETE_FAILURE","할당량을 삭제하는 중 내부 오류가 발생했습니다."},
		{"DBAAS_QUOTA_GET_SUCCESS", "롤에 대한 할당량이 성공적으로 검색되었습니다."},
		{"DBAAS_QUOTA_GET_FAILURE","할당량을 검색하는 중 내부 오류가 발생했습니다."},

		{"DBAAS_REQ_SETTINGS_GET_SUCCESS","요청 설정이 성공적으로 검색되었습니다."},
		{"DBAAS_REQ_SETTINGS_GET_FAILURE","요청 설정을 검색하는 중 내부 오류가 발생했습니다."},
		{"DBAAS_REQ_SETTINGS_UNSUPPORTED_OPERATION","이 작업을 수행할 권한이 없습니다. SSA 관리자만 요청 설정을 관리할 수 있습니다. SSA 관리자에게 문의하십시오."},
		{"DBAAS_REQ_SETTINGS_UPDATE_SUCCESS","요청 설정이 성공적으로 업데이트되었습니다."},
		{"DBAAS_REQ_SETTINGS_UPDATE_FAILURE","요청 설정을 업데이트하는 중 내부 오류가 발생했습니다."}
	};

	/**
	 * Called by ListResourceBundle when it first builds its key map.
	 */
	@Override
	public Object[][] getContents()
	{
		return contents;
	}
}
