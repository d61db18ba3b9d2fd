/*
 * Supplies the Korean text for the twenty message keys of the pluggable-database pool model: a
 * pool name and description, a label and description for each placement constraint, and two
 * target-search messages. ResourceBundle.getBundle picks this class for a Korean locale by its _ko
 * suffix. On the first lookup, the ListResourceBundle base calls getContents and builds its key
 * map from the rows.
 */
package oracle.sysman.ssa.dbaas.model.pdb.rb;

import java.util.ListResourceBundle;

public class PdbaasModelMsg_ko extends ListResourceBundle {
	/**
	 * Each row is a {key, value} pair, and a null key or value makes that first lookup throw
	 * NullPointerException. The last two values hold a {0} slot, so formatting the count message
	 * with MessageFormat and argument 3 gives "3개의 대상이 발견되었습니다."
	 */
	private static Object[][] s_contents = { 
		{
			"PDBAAS_POOL_NAME",
			"플러그 가능 서비스 풀"
		},
		{
			"PDBAAS_POOL_DESC",
			"Pluggable Database as a Service에 적합한 컨테이너 데이터베이스 풀을 생성합니다."
		},
		{
			"PDBAAS_CONSTRAINT_CPU_LABEL",
			"최대 CPU 활용률(%)"
		},
		{
			"PDBAAS_CONSTRAINT_CPU_DESC",
			"CPU의 최대 제한(이에 한해 서비스 요청 신청 가능)을 정의합니다. 데이터베이스가 케이지된 경우 코어 수는 사용 가능한 CPU 수와 같고, 그렇지 않으면 호스트에 있는 코어 수와 같습니다."
		},
		{
			"PDBAAS_CONSTRAINT_MEMORY_LABEL",
			"최대 메모리 할당(%)"
		},
		{
			"PDBAAS_CONSTRAINT_MEMORY_DESC",
			"메모리의 최대 제한(이에 한해 서비스 요청 신청 가능)을 정의합니다. 메모리는 SGA(시스템 전역 영역)와 PGA(프로그램 전역 영역)의 합계입니다."
		},
		{
			"PDBAAS_CONSTRAINT_SERVICES_LABEL",
			"최대 서비스 수"
		},		
		{
			"PDBAAS_CONSTRAINT_SERVICES_DESC",
			"서비스의 최대 제한(이에 한해 서비스 요청 신청 가능)을 정의합니다."
		},
		{
			"PDBAAS_CONSTRAINT_USE_WORKLOAD_LABEL",
			"작업 로드 사용"
		},
		{
			"PDBAAS_CONSTRAINT_USE_WORKLOAD_DESC",
			"풀에 지정된 작업 로드를 사용합니다."
		},
		{
			"PDBAAS_CONSTRAINT_ENFORCE_CPU",
			"CPU 강제 적용"
		},
		{
			"PDBAAS_CONSTRAINT_ENFORCE_CPU_DESC",
			"CDB에서 CPU를 강제 적용합니다."
		},
		{
			"PDBAAS_CONSTRAINT_TARGET_TYPE_LABEL",
			"대상 유형"
		},
		{
			"PDBAAS_CONSTRAINT_TARGET_TYPE_DESC",
			"대상 유형: 단일 인스턴스 데이터베이스 또는 RAC 데이터베이스"
		},
		{
			"PDBAAS_CONSTRAINT_PLATFORM_LABEL",
			"플랫폼"
		},
		{
			"PDBAAS_CONSTRAINT_PLATFORM_DESC",
			"컨테이너 데이터베이스가 있는 플랫폼입니다."
		},
		{
			"PDBAAS_CONSTRAINT_VERSION_LABEL",
			"버전"
		},
		{
			"PDBAAS_CONSTRAINT_VERSION_DESC",
			"컨테이너 데이터베이스의 버전입니다."
		},
		{
			"SSA_PDBAAS_POOL_NO_MATCHED_TARGET",
			"\"{0}\"과(와) 일치하는 대상이 없습니다."
		},
		{
			"SSA_PDBAAS_POOL_FIND_TARGETS_NUM",
			"{0}개의 대상이 발견되었습니다."
		},
	};

	@Override
	protected Object[][] getContents() {
		return s_contents;
	}
}
