/*
 * Korean-language labels and message templates for a monitoring target, held in a
 * ListResourceBundle. Each entry maps a string key to display text: metric group titles, column
 * labels, instance property names, and alert condition messages. The alert messages carry numbered
 * placeholders such as {0}, {1} and {2}, written in java.text.MessageFormat syntax. The standard
 * ResourceBundle machinery finds this class through the "_ko" suffix when a Korean locale is
 * requested. It then calls getContents once and answers every getString or getObject lookup from
 * the table that call returns.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Because the class name ends in "_ko", ResourceBundle.getBundle can pick it for a Korean locale.
 * Keys it does not hold are looked up in the parent bundle. If no bundle in the chain has the key,
 * getBundle's caller gets a MissingResourceException. Keys are case-sensitive, so "LoginSuccess"
 * and "Login_Success_percent" are separate entries even where their text matches.
 */
public class oracle_oaamMsg_ko extends ListResourceBundle {
	static final Object[][] contents =
		{
				{
						"EMAGENT_DEFAULT_MESSAGE",
						"{0}의 값은 {1}입니다."
				},
				{
						"EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
						"{1}에 대한 {0}의 값은 {2}입니다."
				},
				{
						"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
						"{0}의 경보가 해제되었습니다."
				},
				{
						"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
						"{1}에 대한 {0}의 경보가 해제되었습니다."
				},
				{
						"ORACLE_ADAPTIVE_ACCESS_MANAGER_NAME",
						"Oracle Adaptive Access Manager"
				},
				{
						"ORACLE_ADAPTIVE_ACCESS_MANAGER_DESC",
						"Oracle Adaptive Access Manager입니다."
				},
				// j2ee application metrics
				{
						"j2ee_app_response",
						"응답"
				},
				{
						"j2ee_app_status",
						"작동 중/작동 중지 상태"
				},
				{
						"j2ee_app_response_int",
						"응답 내부"
				},
				{
						"app_overview",
						"개요 측정항목"
				},
				{
						"app_overview_sessionActive",
						"활성 세션"
				},
				{
						"app_overview_serviceTotalTime",
						"요청 처리 시간(시작 이후)(밀리초)"
				},
				{
						"app_overview_serviceTime",
						"요청 처리 시간(밀리초)"
				},
				{
						"app_overview_serviceCompleted",
						"요청(시작 이후)"
				},
				{
						"app_overview_serviceThroughput",
						"요청(분당)"
				},
				{
						"app_overview_ejbCacheActivationCompleted",
						"Bean 활성화(시작 이후)"
				},
				{
						"app_overview_ejbCacheActivationThroughput",
						"Bean 활성화(분당)"
				},
				{
						"app_overview_ejbCacheAccessCompleted",
						"캐시 액세스(시작 이후)"
				},
				{
						"app_overview_ejbCacheAccessThroughput",
						"캐시 액세스(분당)"
				},
				{
						"app_overview_ejbCacheActive",
						"캐시에 저장된 Bean"
				},
				{
						"app_overview_ejbCacheMissCompleted",
						"캐시 실패(시작 이후)"
				},
				{
						"app_overview_ejbCacheMissThroughput",
						"캐시 실패(분당)"
				},
				{
						"app_overview_ejbCacheHitPercentage",
						"캐시 적중(%)"
				},
				{
						"app_overview_ejbPoolAccessCompleted",
						"Bean 액세스(시작 이후)"
				},
				{
						"app_overview_ejbPoolAccessThroughput",
						"Bean 액세스(분당)"
				},
				{
						"app_overview_ejbPoolUsedActive",
						"사용 중인 Bean"
				},
				{
						"app_overview_ejbPoolDestroyCompleted",
						"Bean 삭제(시작 이후)"
				},
				{
						"app_overview_ejbPoolDestroyThroughput",
						"Bean 삭제(분당)"
				},
				{
						"app_overview_ejbPoolFailedCompleted",
						"Bean 액세스 실패(시작 이후)"
				},
				{
						"app_overview_ejbPoolFailedThroughput",
						"Bean 액세스 실패(분당)"
				},
				{
						"app_overview_ejbPoolAccessSuccessPercentage",
						"Bean 성공(%)"
				},
				{
						"app_overview_ejbPoolAvailableActive",
						"사용 가능한 Bean 인스턴스"
				},
				{
						"app_overview_ejbTransactionCommitCompleted",
						"Bean 트랜잭션 커밋(시작 이후)"
				},
				{
						"app_overview_ejbTransactionCommitThroughput",
						"Bean 트랜잭션 커밋(분당)"
				},
				{
						"app_overview_ejbTransactionCommitPercentage",
						"Bean 트랜잭션 커밋(%)"
				},
				{
						"app_overview_ejbTransactionRollbackCompleted",
						"Bean 트랜잭션 롤백(시작 이후)"
				},
				{
						"app_overview_ejbTransactionRollbackThroughput",
						"Bean 트랜잭션 롤백(분당)"
				},
				{
						"app_overview_ejbTransactionTimeoutCompleted",
						"Bean 트랜잭션 시간 초과(시작 이후)"
				},
				{
						"app_overview_ejbTransactionTimeoutThroughput",
						"Bean 트랜잭션 시간 초과(분당)"
				},
				{
						"app_overview_mdbMessageCompleted",
						"MDB 메시지(시작 이후)"
				},
				{
						"app_overview_mdbMessageThroughput",
						"MDB 메시지(분당)"
				},
				{
						"app_overview_mdbSuspendThroughput",
						"MDB 일시 중지(분당)"
				},
				{
						"app_overview_wmProcessedThroughput",
						"작업 관리자 요청(분당)"
				},
				{
						"app_overview_wmPendingActive",
						"작업 관리자 보류 요청"
				},
				// j2ee web module metrics
				{
						"web_module",
						"웹 모듈 측정항목"
				},
				{
						"web_module_name",
						"웹 모듈 이름"
				},
				{
						"web_module_sessionActive",
						"활성 세션"
				},
				{
						"web_module_serviceTotalTime",
						"요청 처리 시간(시작 이후)(밀리초)"
				},
				{
						"web_module_serviceTime",
						"요청 처리 시간(밀리초)"
				},
				{
						"web_module_serviceThroughput",
						"요청(분당)"
				},
				{
						"web_module_serviceCompleted",
						"요청(시작 이후)"
				},

				// j2ee ejb module metrics
				{
						"ejb_module",
						"EJB 모듈 측정항목"
				},
				{
						"ejb_module_name",
						"EJB 모듈 이름"
				},
				{
						"ejb_module_ejbCacheActivationCompleted",
						"Bean 활성화(시작 이후)"
				},
				{
						"ejb_module_ejbCacheActivationThroughput",
						"Bean 활성화(분당)"
				},
				{
						"ejb_module_ejbCacheActive",
						"캐시에 저장된 Bean"
				},
				{
						"ejb_module_ejbCacheMissCompleted",
						"캐시 실패(시작 이후)"
				},
				{
						"ejb_module_ejbCacheMissThroughput",
						"캐시 실패(분당)"
				},
				{
						"ejb_module_ejbCacheHitPercentage",
						"캐시 적중(%)"
				},
				{
						"ejb_module_ejbPoolAccessCompleted",
						"Bean 액세스(시작 이후)"
				},
				{
						"ejb_module_ejbPoolAccessThroughput",
						"Bean 액세스(분당)"
				},
				{
						"ejb_module_ejbPoolUsedActive",
						"사용 중인 Bean"
				},
				{
						"ejb_module_ejbPoolDestroyCompleted",
						"Bean 삭제(시작 이후)"
				},
				{
						"ejb_module_ejbPoolDestroyThroughput",
						"Bean 삭제(분당)"
				},
				{
						"ejb_module_ejbPoolFailedCompleted",
						"Bean 액세스 실패(시작 이후)"
				},
				{
						"ejb_module_ejbPoolFailedThroughput",
						"Bean 액세스 실패(분당)"
				},
				{
						"ejb_module_ejbPoolAccessSuccessPercentage",
						"Bean 액세스 성공(%)"
				},
				{
						"ejb_module_ejbPoolAvailableActive",
						"사용 가능한 Bean 인스턴스"
				},
				{
						"ejb_module_ejbTransactionCommitCompleted",
						"Bean 트랜잭션 커밋(시작 이후)"
				},
				{
						"ejb_module_ejbTransactionCommitThroughput",
						"Bean 트랜잭션 커밋(분당)"
				},
				{
						"ejb_module_ejbTransactionRollbackCompleted",
						"Bean 트랜잭션 롤백(시작 이후)"
				},
				{
						"ejb_module_ejbTransactionRollbackThroughput",
						"Bean 트랜잭션 롤백(분당)"
				},
				{
						"ejb_module_ejbTransactionTimeoutCompleted",
						"Bean 트랜잭션 시간 초과(시작 이후)"
				},
				{
						"ejb_module_ejbTransactionTimeoutThroughput",
						"Bean 트랜잭션 시간 초과(분당)"
				},
				// j2ee web module servlet/jsp metrics
				{
						"servlet_jsp",
						"서블릿/JSP 측정항목"
				},
				{
						"servlet_jsp_name",
						"이름"
				},
				{
						"servlet_jsp_webModuleName",
						"웹 모듈 이름"
				},
				{
						"servlet_jsp_serviceTotalTime",
						"요청 처리 시간(시작 이후)(밀리초)"
				},
				{
						"servlet_jsp_serviceTime",
						"요청 처리 시간(밀리초)"
				},
				{
						"servlet_jsp_serviceThroughput",
						"요청(분당)"
				},
				{
						"servlet_jsp_serviceCompleted",
						"요청(시작 이후)"
				},
				{
						"servlet_jsp_serviceAvg",
						"평균 요청 처리 시간(밀리초)"
				},
				{
						"servlet_jsp_reloadCompleted",
						"재로드(시작 이후)"
				},
				{
						"servlet_jsp_reloadThroughput",
						"재로드(분당)"
				},
				{
						"deployment_servlet_jsp_delta_int",
						"배치 서블릿/JSP 델타 내부 측정항목"
				},
				{
						"service_deltaCompleted_col_label",
						"마지막 기간 동안 서블릿/JSP에 대한 실행 수"
				},
				{
						"service_deltaTime_col_label",
						"마지막 기간 동안 서블릿/JSP를 실행하는 데 걸린 시간(초)"
				},
				{
						"interval_col_label",
						"간격, 초"
				},
				{
						"deployment_servlet_jsp_delta",
						"배치 서블릿/JSP 델타 측정항목"
				},
				// j2ee EJB transaction metrics
				{
						"deployment_ejb_transaction",
						"EJB 트랜잭션 측정항목"
				},
				{
						"ejb_name",
						"EJB 이름"
				},
				{
						"ejb_transaction_ejbTransactionCommitCompleted",
						"Bean 트랜잭션 커밋(시작 이후)"
				},
				{
						"ejb_transaction_ejbTransactionCommitThroughput",
						"Bean 트랜잭션 커밋(분당)"
				},
				{
						"ejb_transaction_ejbTransactionRollbackCompleted",
						"Bean 트랜잭션 롤백(시작 이후)"
				},
				{
						"ejb_transaction_ejbTransactionRollbackThroughput",
						"Bean 트랜잭션 롤백(분당)"
				},
				{
						"ejb_transaction_ejbTransactionTimeoutCompleted",
						"Bean 트랜잭션 시간 초과(시작 이후)"
				},
				{
						"ejb_transaction_ejbTransactionTimeoutThroughput",
						"Bean 트랜잭션 시간 초과(분당)"
				},

				{
						"ejb_transaction_ejbTransactionCommitPercentage",
						"Bean 트랜잭션 커밋(%)"
				}, {
						"deployment_datasource",
						"데이터 소스 측정항목"
				}, {
						"datasource_name",
						"데이터 소스 이름"
					},
				{
						"datasource_connectionInUse",
						"사용 중인 접속"
				},
				{
						"datasource_connectionCreated",
						"생성된 접속(시작 이후)"
				},
				{
						"datasource_connectionCreatedThroughput",
						"생성된 접속(분당)"
				},
				{
						"datasource_connectionPoolSizeActive",
						"접속 풀 크기"
				},
				{
						"datasource_connectionRequestFailuresCompleted",
						"접속 요청 실패(시작 이후)"
				},
				{
						"datasource_connectionRequestFailuresThroughput",
						"접속 요청 실패(분당)"
				},
				{
					"datasource_connectionRequestsCompleted",
					"접속 요청(시작 이후)"
				},
				{
						"datasource_connectionRequestsThroughput",
						"접속 요청(분당)"
				},
				{
					"datasource_connectionSuccessPercentage",
					"성공한 접속(%)"
				},
				{
					"datasource_connectionRefreshFailures",
					"접속 새로고침 실패(시작 이후)"
				},
				{
						"datasource_connectionRefreshFailuresThroughput",
						"접속 새로고침 실패(분당)"
				},
				{
						"datasource_connectionLeaksCompleted",
						"접속 유출(시작 이후)"
				},
				{
						"datasource_connectionLeaksThroughput",
						"접속 유출(분당)"
				},
				{
						"datasource_connectionAvailableActive",
						"사용 가능한 접속"
				},
				{
						"datasource_connectionUnavailableActive",
						"사용할 수 없는 접속"
				},
				{
						"datasource_stmtCacheAddedCompleted",
						"캐시에 추가된 명령문(시작 이후)"
				},
				{
						"datasource_stmtCacheAddedThroughput",
						"캐시에 추가된 명령문(분당)"
				},
				{
						"datasource_stmtCacheSizeActive",
						"명령문 캐시 크기"
				},
				{
						"datasource_stmtCacheDiscardedCompleted",
						"캐시에서 폐기된 명령문(시작 이후)"
				},
				{
						"datasource_stmtCacheDiscardedThroughput",
						"캐시에서 폐기된 명령문(분당)"
				},
				{
						"datasource_stmtCacheSatisfiedCompleted",
						"사용된 캐시에 저장된 명령문(시작 이후)"
				},
				{
						"datasource_stmtCacheSatisfiedThroughput",
						"사용된 캐시에 저장된 명령문(분당)"
				},
				{
						"datasource_stmtCacheNotSatisfiedCompleted",
						"사용되지 않은 캐시에 저장된 명령문(시작 이후)"
				},
				{
						"datasource_stmtCacheNotSatisfiedThroughput",
						"사용되지 않은 캐시에 저장된 명령문(분당)"
				},
				{
						"datasource_stmtCacheSatisfiedPercentage",
						"사용된 캐시에 저장된 명령문(%)"
				},
				{
						"datasource_state",
						"상태"
				}, {
						"datasource_connectionWaitersActive",
						"대기 중인 접속 요청"
				}, {
						"datasource_connectionWaitFailuresCompleted",
						"실패한 대기 중인 접속 요청(시작 이후)"
				}, {
						"datasource_connectionWaitFailuresThroughput",
						"실패한 대기 중인 접속 요청(분당)"
				}, {
						"datasource_connectionWaitSuccessesCompleted",
						"접속 대기 성공(시작 이후)"
				}, {
						"datasource_connectionWaitSuccessesThroughput",
						"접속 대기 성공(분당)"
				}, {
						"datasource_connectionWaitsCompleted",
						"대기된 접속 요청(시작 이후)"
				}, {
						"datasource_connectionWaitsThroughput",
						"대기된 접속 요청(분당)"
				}, {
						"datasource_connectionWaitSuccessesPercentage",
						"접속 대기 성공(%)"
				}, {
						"resource_usage",
						"리소스 사용량"
				}, {
						"resource_memory_kb",
						"메모리 활용률(KB)"
				}, {
						"kb",
						"KB"
				}, {
						"resource_memory_pct",
						"메모리 활용률(%)"
				}, {
						"percent",
						"%"
				}, {
						"resource_cpu_pct",
						"CPU 활용률(%)"
				},

				{
						"Logins",
						"로그인 요약입니다."
				},
				{
						"LoginBlocked_raw",
						"차단된 로그인(시작 이후)"
				},
				{
						"LoginSuccess_raw",
						"성공한 로그인(시작 이후)"
				},
				{
						"LoginTotal_raw",
						"총 로그인(시작 이후)"
				},
				{
						"LoginFailed_raw",
						"실패한 로그인(시작 이후)"
				},
				{
						"LoginSuccess_persec",
						"초당 성공한 로그인(시작 이후)"
				},
				{
						"LoginFailed_persec",
						"초당 실패한 로그인(시작 이후)"
				},
				{
						"LoginBlocked",
						"차단된 로그인"
				},
				{
						"LoginSuccess_delta_persec",
						"초당 성공한 로그인"
				},
				{
						"LoginFailed_delta_persec",
						"초당 실패한 로그인"
				},
				{
						"LoginSuccess",
						"성공한 로그인"
				},
				{
						"LoginTotal",
						"총 로그인"
				},
				{
						"LoginFailed",
						"실패한 로그인"
				},
				{
						"LoginChallenged",
						"시도된 로그인"
				},
				{
						"LoginSucessPercent",
						"성공한 로그인(%)"
				},
				{
						"Login_Success_percent",
						"성공한 로그인(%)"
				},
				{
						"LoginFailedPercent",
						"실패한 로그인(%)"
				},
				{
						"Login_Failed_percent",
						"실패한 로그인(%)"
				},
				{
						"LoginChallengedPercent",
						"시도된 로그인(%)"
				},
				{
						"Login_Blocked_percent",
						"차단된 로그인(%)"
				},
				{
						"LoginBlockedPercent",
						"차단된 로그인(%)"
				},
				{
						"Login_Challenged_percent",
						"시도된 로그인(%)"
				},
				{
						"Models_Execution",
						"정책 처리 요약"
				},
				{
						"Models_ExecutionActiveThreads",
						"활성 정책 처리 스레드"
				},
				{
						"Models_ExecutionAvgExecutionTime",
						"모든 정책에 대한 평균 처리 시간(시작 이후)(밀리초)"
				},
				{
						"ms",
						"밀리초"
				},
				{
						"Models_ExecutionCompleted",
						"처리된 정책(시작 이후)"
				},
				{
						"Models_ExecutionCompleted_del",
						"처리된 정책"
				},
				{
						"Models_ExecutionMaxActive",
						"최대 활성 스레드(시작 이후)"
				},
				{
						"Models_ExecutionMaxTime",
						"정책에 걸린 최대 실행 시간(시작 이후)(밀리초)"
				},
				{
						"Models_ExecutionMinTime",
						"정책에 걸린 최소 실행 시간(시작 이후)(밀리초)"
				},
				{
						"Models_ExecutionTotalTime",
						"모든 정책을 처리하는 데 걸린 시간(시작 이후)(밀리초)"
				},

				{
						"ProcessRules",
						"규칙 API 처리 요약"
				},
				{
						"ProcessRulesActiveThreads",
						"활성 규칙 API 스레드 "
				},
				{
						"ProcessRulesAvgExecutionTime",
						"모든 규칙 API에 대한 평균 처리 시간(시작 이후)(밀리초)"
				},
				{
						"ProcessRulesCompleted",
						"완료된 규칙 API(시작 이후)"
				},
				{
						"ProcessRulesCompleted_del",
						"완료된 규칙 API"
				},
				{
						"ProcessRulesMaxActive",
						"최대 활성 규칙 API 스레드(시작 이후)"
				},
				{
						"ProcessRulesMaxTime",
						"규칙 API에 걸린 최대 처리 시간(시작 이후)(밀리초)"
				},
				{
						"ProcessRulesMinTime",
						"규칙 API에 걸린 최소 처리 시간(시작 이후)(밀리초)"
				},
				{
						"ProcessRulesTotalTime",
						"모든 규칙 API를 처리하는 데 걸린 시간(시작 이후)(밀리초)"
				},

				{
						"RunTimes_Execution",
						"체크포인트 처리 요약"
				},
				{
						"RunTimes_ExecutionActiveThreads",
						"활성 체크포인트 스레드"
				},
				{
						"RunTimes_ExecutionAvgExecutionTime",
						"모든 체크포인트에 대한 평균 처리 시간(시작 이후)(밀리초)"
				},
				{
						"RunTimes_ExecutionCompleted",
						"처리된 체크포인트(시작 이후)"
				},
				{
						"RunTimes_ExecutionCompleted_del",
						"처리된 체크포인트"
				},
				{
						"RunTimes_ExecutionMaxActive",
						"최대 활성 체크포인트 스레드(시작 이후)"
				},
				{
						"RunTimes_ExecutionMaxTime",
						"체크포인트에 걸린 최대 처리 시간(시작 이후)(밀리초)"
				},
				{
						"RunTimes_ExecutionMinTime",
						"체크포인트에 걸린 최소 처리 시간(시작 이후)(밀리초)"
				},
				{
						"RunTimes_ExecutionTotalTime",
						"모든 체크포인트를 처리하는 데 걸린 시간(시작 이후)(밀리초)"
				},

				{
						"Rules_Execution",
						"규칙 실행 요약"
				},
				{
						"Rules_ExecutionActiveThreads",
						"활성 규칙 실행 스레드"
				},
				{
						"Rules_ExecutionAvgExecutionTime",
						"모든 규칙 요청에 대한 평균 실행 시간(시작 이후)(밀리초)"
				},
				{
						"Rules_ExecutionCompleted",
						"완료된 규칙 요청(시작 이후)"
				},
				{
						"Rules_ExecutionCompleted_del",
						"완료된 규칙 요청"
				},
				{
						"Rules_ExecutionMaxActive",
						"최대 활성 규칙 실행 스레드(시작 이후)"
				},
				{
						"Rules_ExecutionMaxTime",
						"규칙 요청에 걸린 최대 실행 시간(시작 이후)(밀리초)"
				},
				{
						"Rules_ExecutionMinTime",
						"규칙 요청에 걸린 최소 실행 시간(시작 이후)(밀리초)"
				},
				{
						"Rules_ExecutionTotalTime",
						"모든 규칙 요청을 처리하는 데 걸린 시간(시작 이후)(밀리초)"
				},

				{
						"UpdateAuthStatus",
						"권한 부여 상태 업데이트 요약"
				},
				{
						"UpdateAuthStatusActiveThreads",
						"활성 권한 부여 상태 업데이트 스레드"
				},
				{
						"UpdateAuthStatusAvgExecutionTime",
						"모든 권한 부여 상태 업데이트에 대한 평균 실행 시간(밀리초)"
				},
				{
						"UpdateAuthStatusCompleted",
						"완료된 권한 부여 상태 업데이트(시작 이후)"
				},
				{
						"UpdateAuthStatusCompleted_del",
						"완료된 권한 부여 상태 업데이트"
				},
				{
						"UpdateAuthStatusMaxActive",
						"최대 활성 권한 부여 상태 업데이트 스레드 수(시작 이후)"
				},
				{
						"UpdateAuthStatusMaxTime",
						"권한 부여 상태 업데이트에 걸린 최대 실행 시간(밀리초)"
				},
				{
						"UpdateAuthStatusMinTime",
						"권한 부여 상태 업데이트에 걸린 최소 실행 시간(밀리초)"
				},
				{
						"UpdateAuthStatusTotalTime",
						"모든 권한 부여 상태 업데이트를 처리하는 데 걸린 시간(밀리초)"
				},

				{
						"UpdateLog",
						"로그 업데이트 요약"
				},
				{
						"UpdateLogActiveThreads",
						"활성 로그 업데이트 스레드"
				},
				{
						"UpdateLogAvgExecutionTime",
						"모든 로그 업데이트에 대한 평균 처리 시간(시작 이후)(밀리초)"
				},
				{
						"UpdateLogCompleted",
						"완료된 로그 업데이트(시작 이후)"
				},
				{
						"UpdateLogCompleted_del",
						"완료된 로그 업데이트"
				},
				{
						"UpdateLogMaxActive",
						"최대 활성 로그 업데이트 스레드(시작 이후)"
				},
				{
						"UpdateLogMaxTime",
						"로그 업데이트에 걸린 최대 처리 시간(밀리초)"
				},
				{
						"UpdateLogMinTime",
						"로그 업데이트에 걸린 최소 처리 시간(밀리초)"
				},
				{
						"UpdateLogTotalTime",
						"모든 로그 업데이트를 처리하는 데 걸린 시간(시작 이후)(밀리초)"
				},

                // version iprop
				{
						"version_iprop",
						"버전"
				},

				// version catalog iprop
				{
						"version_cat_iprop",
						"버전 범주"
				},

				{
						"serverNameLabel",
						"서버 이름"
				},
				{
						"appNameLabel",
						"애플리케이션 이름"
				},
				{
						"WEBLOGIC_HOME_LABEL",
						"WebLogic 홈"
				},
				{
						"WEBLOGIC_HOME_NAME",
						"WebLogic 홈"
				},
       // iprop
				{
						"j2ee_monMode_iprop",
						"모니터링 모드"
				},
				// iprop
				{
						"server_type_iprop",
						"서버 유형"
				},
				// iprop
				{
						"partitionName_iprop",
						"이 애플리케이션을 호스트하는 도메인 분할 영역입니다."
				},
				{
						"Response_Status_down",
						"Oracle Adaptive Access Manager 인스턴스의 작동이 중지되었습니다."
				},
				{
						"Response_Status_down_clear",
						"처리 - Oracle Adaptive Access Manager 인스턴스가 작동 중입니다."
				},
				{
						"oaam_total_cpu_uasge_cond",
						"총 CPU 활용률 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_cpu_uasge_cond_clear",
						"처리 - 총 CPU 활용률 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_memory_uasge_cond",
						"총 메모리 활용률 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_memory_uasge_cond_clear",
						"처리 - 총 메모리 활용률 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_memory_uasge_pct_cond",
						"총 메모리 활용률 {0}(%)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_memory_uasge_pct_cond_clear",
						"처리 - 총 메모리 활용률 {0}(%)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_active_threads_cond",
						"총 활성 스레드 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_active_threads_cond_clear",
						"처리 - 총 활성 스레드 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_avg_exec_time_cond",
						"평균 실행 시간(로그 업데이트) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_avg_exec_time_cond_clear",
						"처리 - 평균 실행 시간(로그 업데이트) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_request_complete_cond",
						"완료된 총 요청(로그 업데이트) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_request_complete_cond_clear",
						"처리 - 완료된 총 요청(로그 업데이트) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_active_threads_cond",
						"최대 활성 스레드(로그 업데이트)(시작 이후) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_active_threads_cond_clear",
						"처리 - 최대 활성 스레드(로그 업데이트)(시작 이후) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_time_cond",
						"요청에 걸린 최대 시간(로그 업데이트)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_time_cond_clear",
						"처리 - 요청에 걸린 최대 시간(로그 업데이트)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_min_time_cond",
						"요청에 걸린 최소 시간(로그 업데이트)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_min_time_cond_clear",
						"처리 - 요청에 걸린 최소 시간(로그 업데이트)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_time_cond",
						"모든 요청을 처리하는 데 걸린 시간(로그 업데이트)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_time_cond_clear",
						"처리 - 모든 요청을 처리하는 데 걸린 시간(로그 업데이트)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_active_threads_up_cond",
						"총 활성 스레드(권한 부여 상태 업데이트) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_active_threads_up_cond_clear",
						"처리 - 총 활성 스레드(권한 부여 상태 업데이트) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_avg_exec_time_up_cond",
						"평균 실행 시간(권한 부여 상태 업데이트) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_avg_exec_time_up_cond_clear",
						"처리 - 평균 실행 시간(권한 부여 상태 업데이트) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_request_complete_up_cond",
						"완료된 총 요청(권한 부여 상태 업데이트) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_request_complete_up_cond_clear",
						"처리 - 완료된 총 요청(권한 부여 상태 업데이트) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_active_threads_up_cond",
						"최대 활성 스레드(권한 부여 상태 업데이트)(시작 이후) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_active_threads_up_cond_clear",
						"처리 - 최대 활성 스레드(권한 부여 상태 업데이트)(시작 이후) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_time_up_cond",
						"요청에 걸린 최대 시간(권한 부여 상태 업데이트)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_time_up_cond_clear",
						"처리 - 요청에 걸린 최대 시간(권한 부여 상태 업데이트)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_min_time_up_cond",
						"요청에 걸린 최소 시간(권한 부여 상태 업데이트)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_min_time_up_cond_clear",
						"처리 - 요청에 걸린 최소 시간(권한 부여 상태 업데이트)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_time_up_cond",
						"모든 요청을 처리하는 데 걸린 시간(권한 부여 상태 업데이트)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_time_up_cond_clear",
						"처리 - 모든 요청을 처리하는 데 걸린 시간(권한 부여 상태 업데이트)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_active_threads_process_cond",
						"총 활성 스레드(규칙 API 처리) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_active_threads_process_cond_clear",
						"처리 - 총 활성 스레드(규칙 API 처리) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_avg_exec_time_process_cond",
						"평균 실행 시간(규칙 API 처리) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_avg_exec_time_process_cond_clear",
						"처리 - 평균 실행 시간(규칙 API 처리) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_request_complete_process_cond",
						"완료된 총 요청(규칙 API 처리) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_request_complete_process_cond_clear",
						"처리 - 완료된 총 요청(규칙 API 처리) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_active_threads_process_cond",
						"최대 활성 스레드(규칙 API 처리)(시작 이후) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_active_threads_process_cond_clear",
						"처리 - 최대 활성 스레드(규칙 API 처리)(시작 이후) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_time_process_cond",
						"요청에 걸린 최대 시간(규칙 API 처리)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_time_process_cond_clear",
						"처리 - 요청에 걸린 최대 시간(규칙 API 처리)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_min_time_process_cond",
						"요청에 걸린 최소 시간(규칙 API 처리)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_min_time_process_cond_clear",
						"처리 - 요청에 걸린 최소 시간(규칙 API 처리)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_time_process_cond",
						"모든 요청을 처리하는 데 걸린 시간(규칙 API 처리)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_time_process_cond_clear",
						"처리 - 모든 요청을 처리하는 데 걸린 시간(규칙 API 처리)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_active_threads_run_cond",
						"총 활성 스레드(체크포인트 실행) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_active_threads_run_cond_clear",
						"처리 - 총 활성 스레드(체크포인트 실행) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_active_threads_run_cond",
						"최대 활성 스레드(체크포인트 실행)(시작 이후) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_active_threads_run_cond_clear",
						"처리 - 최대 활성 스레드(체크포인트 실행)(시작 이후) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_avg_cp_exec_time_cond",
						"평균 체크포인트 처리 시간 {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_avg_cp_exec_time_cond_clear",
						"처리 - 평균 체크포인트 처리 시간 {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_cp_complete_cond",
						"처리된 총 체크포인트 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_cp_complete_cond_clear",
						"처리 - 처리된 총 체크포인트 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_time_cp_cond",
						"체크포인트에 걸린 최대 시간(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_time_cp_cond_clear",
						"처리 - 체크포인트에 걸린 최대 시간(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_min_time_cp_cond",
						"체크포인트에 걸린 최소 시간(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_min_time_cp_cond_clear",
						"처리 - 체크포인트에 걸린 최소 시간(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_time_cp_cond",
						"모든 체크포인트를 처리하는 데 걸린 시간(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_time_cp_cond_clear",
						"처리 - 모든 체크포인트를 처리하는 데 걸린 시간(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_active_threads_rules_cond",
						"총 활성 스레드(규칙 실행) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_active_threads_rules_cond_clear",
						"처리 - 총 활성 스레드(규칙 실행) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_avg_exec_time_rules_cond",
						"평균 실행 시간(규칙 실행) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_avg_exec_time_rules_cond_clear",
						"처리 - 평균 실행 시간(규칙 실행) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_request_complete_rules_cond",
						"완료된 총 요청(규칙 실행) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_request_complete_rules_cond_clear",
						"처리 - 완료된 총 요청(규칙 실행) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_active_threads_rules_cond",
						"최대 활성 스레드(규칙 실행)(시작 이후) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_active_threads_rules_cond_clear",
						"처리 - 최대 활성 스레드(규칙 실행)(시작 이후) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_time_rules_cond",
						"요청에 걸린 최대 시간(규칙 실행)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_time_rules_cond_clear",
						"처리 - 요청에 걸린 최대 시간(규칙 실행)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_min_time_rules_cond",
						"요청에 걸린 최소 시간(규칙 실행)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_min_time_rules_cond_clear",
						"처리 - 요청에 걸린 최소 시간(규칙 실행)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_time_rules_cond",
						"모든 요청을 처리하는 데 걸린 시간(규칙 실행)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_time_rules_cond_clear",
						"처리 - 모든 요청을 처리하는 데 걸린 시간(규칙 실행)(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_active_threads_model_cond",
						"총 활성 스레드(정책 실행) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_active_threads_model_cond_clear",
						"처리 - 총 활성 스레드(정책 실행) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_active_threads_model_cond",
						"최대 활성 스레드(정책 실행)(시작 이후) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_active_threads_model_cond_clear",
						"처리 - 최대 활성 스레드(정책 실행)(시작 이후) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_avg_pol_exec_time_cond",
						"모든 정책에 대한 평균 실행 시간 {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_avg_pol_exec_time_cond_clear",
						"처리 - 모든 정책에 대한 평균 실행 시간 {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_pol_complete_cond",
						"처리된 총 정책 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_pol_complete_cond_clear",
						"처리 - 처리된 총 정책 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_time_pol_cond",
						"정책에 걸린 최대 실행 시간(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_max_time_pol_cond_clear",
						"처리 - 정책에 걸린 최대 실행 시간(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_min_time_pol_cond",
						"정책에 걸린 최소 실행 시간(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_min_time_pol_cond_clear",
						"처리 - 정책에 걸린 최소 실행 시간(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_time_pol_cond",
						"모든 정책을 처리하는 데 걸린 시간(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_time_pol_cond_clear",
						"처리 - 모든 정책을 처리하는 데 걸린 시간(시작 이후) {0}(밀리초)이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_login_blocked_cond",
						"마지막 수집 간격 중 차단된 로그인 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_login_blocked_cond_clear",
						"처리 - 마지막 수집 간격 중 차단된 로그인 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_login_success_cond",
						"마지막 수집 간격 중 성공한 로그인 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_login_success_cond_clear",
						"처리 - 마지막 수집 간격 중 성공한 로그인 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_login_cond",
						"마지막 수집 간격 중 시도된 총 로그인 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_total_login_cond_clear",
						"처리 - 마지막 수집 간격 중 시도된 총 로그인 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_login_failed_cond",
						"마지막 수집 간격 중 실패한 로그인 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_login_failed_cond_clear",
						"처리 - 마지막 수집 간격 중 실패한 로그인 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_login_challenged_cond",
						"마지막 수집 간격 중 시도된 로그인 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_login_challenged_cond_clear",
						"처리 - 마지막 수집 간격 중 시도된 로그인 {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."
				},
				{
						"oaam_LoginSucessPercent_cond",
						"마지막 수집 간격 중 성공한 로그인(%) {0}이(가) 경고({1}) 또는 위기({2}) 임계값 미만입니다."
				},
				{
						"oaam_LoginSucessPercent_cond_clear",
						"처리 - 마지막 수집 간격 중 성공한 로그인(%) {0}이(가) 경고({1}) 또는 위기({2}) 임계값 미만입니다."
				},
				{
						"oaam_LoginFailedPercent_cond",
						"마지막 수집 간격 중 실패한 로그인(%) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과합니다."
				},
				{
						"oaam_LoginFailedPercent_cond_clear",
						"처리 - 마지막 수집 간격 중 실패한 로그인(%) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과합니다."
				},
				{
						"oaam_LoginChallengedPercent_cond",
						"마지막 수집 간격 중 시도된 로그인(%) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과합니다."
				},
				{
						"oaam_LoginChallengedPercent_cond_clear",
						"처리 - 마지막 수집 간격 중 시도된 로그인(%) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과합니다."
				},
				{
						"oaam_LoginBlockedPercent_cond",
						"마지막 수집 간격 중 차단된 로그인(%) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과합니다."
				},
				{
						"oaam_LoginBlockedPercent_cond_clear",
						"처리 - 마지막 수집 간격 중 시도된 차단(%) {0}이(가) 경고({1}) 또는 위기({2}) 임계값을 초과합니다."
				},
				// Additional labels.
				//Models_Execution
		{
			"ActiveThreads",
			"총 활성 정책 실행 스레드"
		},
		{
			"AvgExecutionTime",
			"모든 정책에 대한 평균 실행 시간(시작 이후)(밀리초)"
		},
		{
			"Completed",
			"처리된 정책(시작 이후)"
		},
		{
			"MaxActive",
			"최대 활성 정책 실행 스레드(시작 이후)"
		},
		{
			"MaxTime",
			"정책에 걸린 최대 실행 시간(시작 이후)(밀리초)"
		},
		{
			"MinTime",
			"정책에 걸린 최소 실행 시간(시작 이후)(밀리초)"
		},
		{
			"TotalTime",
			"모든 정책을 처리하는 데 걸린 시간(시작 이후)(밀리초)"
		},
		{
			"ApplicationRuntimeName",
			"애플리케이션 런타임 이름"
		},
		//Models_Execution
		{
			"Models_ExecutionCompleted_raw",
			"처리된 총 정책"
		},
		//ProcessRules
		{
			"ProcessRulesCompleted_raw",
			"완료된 총 규칙 처리"
		},
		//RunTimes_Execution
		{
			"RunTimes_ExecutionCompleted_raw",
			"완료된 총 체크포인트 실행"
		},
		//Rules_Execution
		{
			"Rules_ExecutionCompleted_raw",
			"완료된 총 규칙 실행"
		},
		//UpdateAuthStatus
		{
			"UpdateAuthStatusCompleted_raw",
			"완료된 총 권한 부여 상태 업데이트"
		},
		// JRF iProp
		{
			"j2ee_isJRFEnabled_iprop",
			"JRF 사용"
		},
		// j2ee module servlet_jsp metrics
		{
			"module_servlet_jsp",
			"모듈별 서블릿/JSP 측정항목"
		},
		{
			"module_servlet_jsp_webModuleName",
			"웹 모듈 이름"
		},
		{
			"module_servlet_jsp_serviceTotalTime",
			"요청 처리 시간(시작 이후)(밀리초)"
		},
		{
			"module_servlet_jsp_serviceTime",
			"요청 처리 시간(밀리초)"
		},
		{
			"module_servlet_jsp_serviceThroughput",
			"요청(분당)"
		},
		{
			"module_servlet_jsp_serviceCompleted",
			"요청(시작 이후)"
		},
		{
			"module_servlet_jsp_serviceAvg",
			"평균 요청 처리 시간(밀리초)"
		},
		{
			"module_servlet_jsp_reloadCompleted",
			"재로드(시작 이후)"
		},
		{
			"module_servlet_jsp_reloadThroughput",
			"재로드(분당)"
		},
		// j2ee app servlet_jsp metrics
		{
			"app_servlet_jsp",
			"애플리케이션별 서블릿/JSP 측정항목"
		},
		{
			"app_servlet_jsp_serviceTotalTime",
			"요청 처리 시간(시작 이후)(밀리초)"
		},
		{
			"app_servlet_jsp_serviceTime",
			"요청 처리 시간(밀리초)"
		},
		{
			"app_servlet_jsp_serviceThroughput",
			"요청(분당)"
		},
		{
			"app_servlet_jsp_serviceCompleted",
			"요청(시작 이후)"
		},
		{
			"app_servlet_jsp_serviceAvg",
			"평균 요청 처리 시간(밀리초)"
		},
		{
			"app_servlet_jsp_reloadCompleted",
			"재로드(시작 이후)"
		},
		{
			"app_servlet_jsp_reloadThroughput",
			"재로드(분당)"
		},
		// j2ee module transaction deployment metrics
		{
			"deployment_module_ejb_transaction",
			"모듈 EJB 트랜잭션 측정항목"
		},
		{
			"module_ejb_transaction_ejbTransactionCommitCompleted",
			"Bean 트랜잭션 커밋(시작 이후)"
		},
		{
			"module_ejb_transaction_ejbTransactionCommitThroughput",
			"Bean 트랜잭션 커밋(분당)"
		},
		{
			"module_ejb_transaction_ejbTransactionRollbackCompleted",
			"Bean 트랜잭션 롤백(시작 이후)"
		},
		{
			"module_ejb_transaction_ejbTransactionRollbackThroughput",
			"Bean 트랜잭션 롤백(분당)"
		},
		{
			"module_ejb_transaction_ejbTransactionTimeoutCompleted",
			"Bean 트랜잭션 시간 초과(시작 이후)"
		},
		{
			"module_ejb_transaction_ejbTransactionTimeoutThroughput",
			"Bean 트랜잭션 시간 초과(분당)"
		},
		{
			"module_ejb_transaction_ejbTransactionCommitPercentage",
			"Bean 트랜잭션 커밋(%)"
		},
		// j2ee app transaction deployment metrics
		{
			"deployment_app_ejb_transaction",
			"애플리케이션 EJB 트랜잭션 측정항목"
		},
		{
			"app_ejb_transaction_ejbTransactionCommitCompleted",
			"Bean 트랜잭션 커밋(시작 이후)"
		},
		{
			"app_ejb_transaction_ejbTransactionCommitThroughput",
			"Bean 트랜잭션 커밋(분당)"
		},
		{
			"app_ejb_transaction_ejbTransactionRollbackCompleted",
			"Bean 트랜잭션 롤백(시작 이후)"
		},
		{
			"app_ejb_transaction_ejbTransactionRollbackThroughput",
			"Bean 트랜잭션 롤백(분당)"
		},
		{
			"app_ejb_transaction_ejbTransactionTimeoutCompleted",
			"Bean 트랜잭션 시간 초과(시작 이후)"
		},
		{
			"app_ejb_transaction_ejbTransactionTimeoutThroughput",
			"Bean 트랜잭션 시간 초과(분당)"
		},
		{
			"app_ejb_transaction_ejbTransactionCommitPercentage",
			"Bean 트랜잭션 커밋(%)"
		},
		// j2ee datasource state metric
		{
			"datasource_state_metric",
			"데이터 소스 상태 측정항목"
		},
		{
			"datasource_state_state",
			"상태"
		},
		// j2ee app_level work manger deployment metrics
		{
			"deployment_app_level_work_manager",
			"배치 애플리케이션 레벨 작업 관리자 측정항목"
		},
		{
			"deployment_app_level_work_manager_name",
			"작업 관리자 이름"
		},
		{
			"deployment_app_level_work_manager_wmProcessedCompleted",
			"작업 관리자 요청(시작 이후)"
		},
		{
			"deployment_app_level_work_manager_wmProcessedThroughput",
			"작업 관리자 요청(분당)"
		},
		{
			"deployment_app_level_work_manager_wmPendingActive",
			"작업 관리자 보류 요청"
		},
		{
			"deployment_app_level_work_manager_wmStuckActive",
			"작업 관리자 잠긴 스레드"
		},
		// j2ee work manger deployment metrics
		{
			"deployment_work_manager",
			"배치 작업 관리자 측정항목"
		},
		{
			"deployment_work_manager_wmProcessedCompleted",
			"작업 관리자 요청(시작 이후)"
		},
		{
			"deployment_work_manager_wmProcessedThroughput",
			"작업 관리자 요청(분당)"
		},
		{
			"deployment_work_manager_wmPendingActive",
			"작업 관리자 보류 요청"
		},
		{
			"deployment_work_manager_wmStuckActive",
			"작업 관리자 잠긴 스레드"
		},
		// j2ee module deployment metrics
		{
			"module",
			"배치 모듈 측정항목"
		},
		{
			"deployment_module_sessionActive",
			"활성 세션"
		},
		// j2ee app module deployment metrics
		{
			"app_module",
			"애플리케이션별 배치 모듈 측정항목"
		},
		{
			"deployment_app_module_sessionActive",
			"활성 세션"
		},
		// j2ee EJB pool metics
		{
			"ejb_pool",
			"EJB 풀 측정항목"
		},
		{
			"ejb_pool_poolAccessCompleted",
			"Bean 액세스(시작 이후)"
		},
		{
			"ejb_pool_poolAccessThroughput",
			"Bean 액세스(분당)"
		},
		{
			"ejb_pool_poolUsedActive",
			"사용 중인 Bean"
		},
		{
			"ejb_pool_poolDestroyCompleted",
			"Bean 삭제(시작 이후)"
		},
		{
			"ejb_pool_poolDestroyThroughput",
			"Bean 삭제(분당)"
		},
		{
			"ejb_pool_poolFailedCompleted",
			"Bean 액세스 실패(시작 이후)"
		},
		{
			"ejb_pool_poolFailedThroughput",
			"Bean 액세스 실패(분당)"
		},
		{
			"ejb_pool_poolAccessSuccessPercentage",
			"성공한 Bean 액세스(%)"
		},
		{
			"ejb_pool_poolAvailableActive",
			"사용 가능한 Bean"
		},
		// j2ee module EJB pool metics
		{
			"module_ejb_pool",
			"모듈 EJB 풀 측정항목"
		},
		{
			"module_ejb_pool_poolAccessCompleted",
			"Bean 액세스(시작 이후)"
		},
		{
			"module_ejb_pool_poolAccessThroughput",
			"Bean 액세스(분당)"
		},
		{
			"module_ejb_pool_poolUsedActive",
			"사용 중인 Bean"
		},
		{
			"module_ejb_pool_poolDestroyCompleted",
			"Bean 삭제(시작 이후)"
		},
		{
			"module_ejb_pool_poolDestroyThroughput",
			"Bean 삭제(분당)"
		},
		{
			"module_ejb_pool_poolFailedCompleted",
			"Bean 액세스 실패(시작 이후)"
		},
		{
			"module_ejb_pool_poolFailedThroughput",
			"Bean 액세스 실패(분당)"
		},
		{
			"module_ejb_pool_poolAccessSuccessPercentage",
			"성공한 Bean 액세스(%)"
		},
		{
			"module_ejb_pool_poolAvailableActive",
			"사용 가능한 Bean"
		},
		// j2ee app  EJB pool metics
		{
			"app_ejb_pool",
			"애플리케이션 EJB 풀 측정항목"
		},
		{
			"app_ejb_pool_poolAccessCompleted",
			"Bean 액세스(시작 이후)"
		},
		{
			"app_ejb_pool_poolAccessThroughput",
			"Bean 액세스(분당)"
		},
		{
			"app_ejb_pool_poolUsedActive",
			"사용 중인 Bean"
		},
		{
			"app_ejb_pool_poolDestroyCompleted",
			"Bean 삭제(시작 이후)"
		},
		{
			"app_ejb_pool_poolDestroyThroughput",
			"Bean 삭제(분당)"
		},
		{
			"app_ejb_pool_poolFailedCompleted",
			"Bean 액세스 실패(시작 이후)"
		},
		{
			"app_ejb_pool_poolFailedThroughput",
			"Bean 액세스 실패(분당)"
		},
		{
			"app_ejb_pool_poolAccessSuccessPercentage",
			"성공한 Bean 액세스(%)"
		},
		{
			"app_ejb_pool_poolAvailableActive",
			"사용 가능한 Bean"
		},
		// messaging EJB metrics
		{
			"mdb",
			"메시지 방식 EJB 측정항목"
		},
		{
			"mdb_mdbMessageCompleted",
			"MDB 메시지(시작 이후)"
		},
		{
			"mdb_mdbMessageThroughput",
			"MDB 메시지(분당)"
		},
		// module messaging EJB metrics
		{
			"module_mdb",
			"모듈 메시지 방식 EJB 측정항목"
		},
		{
			"module_mdb_mdbMessageCompleted",
			"MDB 메시지(시작 이후)"
		},
		{
			"module_mdb_mdbMessageThroughput",
			"MDB 메시지(분당)"
		},
		// application messaging EJB metrics
		{
			"app_module_mdb",
			"애플리케이션 메시지 방식 EJB 측정항목"
		},
		{
			"app_mdb_mdbMessageCompleted",
			"MDB 메시지(시작 이후)"
		},
		{
			"app_mdb_mdbMessageThroughput",
			"MDB 메시지(분당)"
		},
		// EJB cache metrics
		{
			"ejb_cache",
			"EJB 캐시 측정항목"
		},
		{
			"ejb_cache_cacheActivationCompleted",
			"Bean 활성화(시작 이후)"
		},
		{
			"ejb_cache_cacheActivationThroughput",
			"Bean 활성화(분당)"
		},
		{
			"ejb_cache_cacheAccessCompleted",
			"캐시 액세스(시작 이후)"
		},
		{
			"ejb_cache_cacheAccessThroughput",
			"캐시 액세스(분당)"
		},
		{
			"ejb_cache_cacheActive",
			"캐시에 저장된 Bean"
		},
		{
			"ejb_cache_cacheMissCompleted",
			"캐시 실패(시작 이후)"
		},
		{
			"ejb_cache_cacheMissThroughput",
			"캐시 실패(분당)"
		},
		{
			"ejb_cache_cacheHitPercentage",
			"캐시 적중(%)"
		},
		{
			"ejb_cache_cachePassivationCompleted",
			"캐시 비활성화(시작 이후)"
		},
		{
			"ejb_cache_cachePassivationThroughput",
			"캐시 비활성화(분당)"
		},
		// j2ee module EJB cache metrics
		{
			"module_ejb_cache",
			"모듈 EJB 캐시 측정항목"
		},
		{
			"module_ejb_cache_cacheActivationCompleted",
			"Bean 활성화(시작 이후)"
		},
		{
			"module_ejb_cache_cacheActivationThroughput",
			"Bean 활성화(분당)"
		},
		{
			"module_ejb_cache_cacheAccessCompleted",
			"캐시 액세스(시작 이후)"
		},
		{
			"module_ejb_cache_cacheAccessThroughput",
			"캐시 액세스(분당)"
		},
		{
			"module_ejb_cache_cacheActive",
			"캐시에 저장된 Bean"
		},
		{
			"module_ejb_cache_cacheMissCompleted",
			"캐시 실패(시작 이후)"
		},
		{
			"module_ejb_cache_cacheMissThroughput",
			"캐시 실패(분당)"
		},
		{
			"module_ejb_cache_cacheHitPercentage",
			"캐시 적중(%)"
		},
		{
			"module_ejb_cache_cachePassivationCompleted",
			"캐시 비활성화(시작 이후)"
		},
		{
			"module_ejb_cache_cachePassivationThroughput",
			"캐시 비활성화(분당)"
		},
		// j2ee app EJB cache metrics
		{
			"app_ejb_cache",
			"애플리케이션 EJB 캐시 측정항목"
		},
		{
			"app_ejb_cache_cacheActivationCompleted",
			"Bean 활성화(시작 이후)"
		},
		{
			"app_ejb_cache_cacheActivationThroughput",
			"Bean 활성화(분당)"
		},
		{
			"app_ejb_cache_cacheAccessCompleted",
			"캐시 액세스(시작 이후)"
		},
		{
			"app_ejb_cache_cacheAccessThroughput",
			"캐시 액세스(분당)"
		},
		{
			"app_ejb_cache_cacheActive",
			"캐시에 저장된 Bean"
		},
		{
			"app_ejb_cache_cacheMissCompleted",
			"캐시 실패(시작 이후)"
		},
		{
			"app_ejb_cache_cacheMissThroughput",
			"캐시 실패(분당)"
		},
		{
			"app_ejb_cache_cacheHitPercentage",
			"캐시 적중(%)"
		},
		{
			"app_ejb_cache_cachePassivationCompleted",
			"캐시 비활성화(시작 이후)"
		},
		{
			"app_ejb_cache_cachePassivationThroughput",
			"캐시 비활성화(분당)"
		},
		//wls app_connections metrics
		{
			"app_connection_pool_connectionOpen_active_cond",
			"열린 커넥터 접속 수는 {0}입니다."
		},
		{
			"app_connection_pool_connectionOpen_active_cond_clear",
			"처리 - 열린 커넥터 접속 수는 {0}입니다."
		},
		{
			"app_connection_pool_connectionClose_tp_cond",
			"해제된 커넥터 접속 수는 {0}(분당)입니다."
		},
		{
			"app_connection_pool_connectionClose_tp_cond_clear",
			"처리 - 해제된 커넥터 접속 수는 {0}(분당)입니다."
		},
		{
			"app_connection_pool_connectionCreate_tp_cond",
			"생성된 커넥터 접속 수는 {0}(분당)입니다."
		},
		{
			"app_connection_pool_connectionCreate_tp_cond_clear",
			"처리 - 생성된 커넥터 접속 수는 {0}(분당)입니다."
		},
		{
			"app_connection_pool_connectionDestroyError_tp_cond",
			"오류로 인한 커넥터 접속 삭제는 {0}(분당)입니다."
		},
		{
			"app_connection_pool_connectionDestroyError_tp_cond_clear",
			"처리 - 오류로 인한 커넥터 접속 삭제는 {0}(분당)입니다."
		},
		{
			"app_connection_pool_connectionDestroyShrink_tp_cond",
			"축소로 인한 커넥터 접속 삭제는 {0}(분당)입니다."
		},
		{
			"app_connection_pool_connectionDestroyShrink_tp_cond_clear",
			"처리 - 축소로 인한 커넥터 접속 삭제는 {0}(분당)입니다."
		},
		{
			"app_connection_pool_connectionDestroy_tp_cond",
			"커넥터 접속 삭제는 {0}(분당)입니다."
		},
		{
			"app_connection_pool_connectionDestroy_tp_cond_clear",
			"처리 - 커넥터 접속 삭제는 {0}(분당)입니다."
		},
		{
			"app_connection_pool_connectionSatisfied_tp_cond",
			"충족된 커넥터 접속 수는 {0}(분당)입니다."
		},
		{
			"app_connection_pool_connectionSatisfied_tp_cond_clear",
			"처리 - 충족된 커넥터 접속 수는 {0}(분당)입니다."
		},
		{
			"app_connection_pool_connectionRejected_tp_cond",
			"거부된 커넥터 접속 수는 {0}(분당)입니다."
		},
		{
			"app_connection_pool_connectionRejected_tp_cond_clear",
			"처리 - 거부된 커넥터 접속 수는 {0}(분당)입니다."
		},
		{
			"app_connection_pool_connectionFree_active_cond",
			"사용 가능한 커넥터 접속 수는 {0}입니다."
		},
		{
			"app_connection_pool_connectionFree_active_cond_clear",
			"처리 - 사용 가능한 커넥터 접속 수는 {0}입니다."
		},
		{
			"app_connection_pool_connectionUnavailable_active_cond",
			"사용할 수 없는 커넥터 접속 수는 {0}입니다."
		},
		{
			"app_connection_pool_connectionUnavailable_active_cond_clear",
			"처리 - 사용할 수 없는 커넥터 접속 수는 {0}입니다."
		},
		{
			"app_connection_pool_connectionWaiters_active_cond",
			"커넥터 접속 대기자 수는 {0}입니다."
		},
		{
			"app_connection_pool_connectionWaiters_active_cond_clear",
			"처리 - 커넥터 접속 대기자 수는 {0}입니다."
		},
		{
			"app_connection_pool_connectionRecycled_tp_cond",
			"재활용된 커넥터 접속 수는 {0}(분당)입니다."
		},
		{
			"app_connection_pool_connectionRecycled_tp_cond_clear",
			"처리 - 재활용된 커넥터 접속 수는 {0}(분당)입니다."
		},
		{
			"app_connection_pool_connectionOpenActive",
			"열린 접속"
		},
		{
			"app_connection_pool_connectionCloseThroughput",
			"해제된 접속(분당)"
		},
		{
			"app_connection_pool_connectionCreateThroughput",
			"생성된 접속(분당)"
		},
		{
			"app_connection_pool_connectionDestroyErrorThroughput",
			"오류로 인해 삭제된 접속(분당)"
		},
		{
			"app_connection_pool_connectionDestroyShrinkThroughput",
			"축소로 인해 삭제된 접속(분당)"
		},
		{
			"app_connection_pool_connectionDestroyThroughput",
			"삭제된 접속(분당)"
		},
		{
			"app_connection_pool_connectionSatisfiedThroughput",
			"충족된 접속 요청(분당)"
		},
		{
			"app_connection_pool_connectionRejectedThroughput",
			"거부된 접속 요청(분당)"
		},
		{
			"app_connection_pool_connectionFreeActive",
			"사용 가능한 접속"
		},
		{
			"app_connection_pool_connectionUnavailableActive",
			"사용할 수 없는 접속"
		},
		{
			"app_connection_pool_connectionWaitersActive",
			"접속 대기자"
		},
		{
			"app_connection_pool_connectionRecycledThroughput",
			"재활용된 접속(분당)"
		},

		// j2ee module level app metics - MDB Suspend
		{
			"module_ejb_modulemdbSuspend_tp_cond",
			"EJB 모듈 {0}에 대한 MDB 일시 중지는 {1}(분당)입니다."
		},
		{
			"module_ejb_modulemdbSuspend_tp_cond_clear",
			"처리 - EJB 모듈 {0}에 대한 MDB 일시 중지는 {1}(분당)입니다."
		},
		// WLS connector metics
		{
			"connector_connection_pool_connectionOpen_active_cond",
			"{0} 풀에 대한 열린 커넥터 접속 수는 {1}입니다."
		},
		{
			"connector_connection_pool_connectionOpen_active_cond_clear",
			"처리 - {0} 풀에 대한 열린 커넥터 접속 수는 {1}입니다."
		},
		{
			"connector_connection_pool_connectionClose_tp_cond",
			"{0} 풀에 대한 해제된 커넥터 접속 수는 {1}(분당)입니다."
		},
		{
			"connector_connection_pool_connectionClose_tp_cond_clear",
			"처리 - {0} 풀에 대한 해제된 커넥터 접속 수는 {1}(분당)입니다."
		},
		{
			"connector_connection_pool_connectionCreate_tp_cond",
			"{0} 풀에 대한 생성된 커넥터 접속 수는 {1}(분당)입니다."
		},
		{
			"connector_connection_pool_connectionCreate_tp_cond_clear",
			"처리 - {0} 풀에 대한 생성된 커넥터 접속 수는 {1}(분당)입니다."
		},
		{
			"connector_connection_pool_connectionDestroyError_tp_cond",
			"{0} 풀에 대한 오류로 인한 커넥터 접속 삭제는 {1}(분당)입니다."
		},
		{
			"connector_connection_pool_connectionDestroyError_tp_cond_clear",
			"처리 - {0} 풀에 대한 오류로 인한 커넥터 접속 삭제는 {1}(분당)입니다."
		},
		{
			"connector_connection_pool_connectionDestroyShrink_tp_cond",
			"{0} 풀에 대한 축소로 인한 커넥터 접속 삭제는 {1}(분당)입니다."
		},
		{
			"connector_connection_pool_connectionDestroyShrink_tp_cond_clear",
			"처리 - {0} 풀에 대한 축소로 인한 커넥터 접속 삭제는 {1}(분당)입니다."
		},
		{
			"connector_connection_pool_connectionDestroy_tp_cond",
			"{0} 풀에 대한 커넥터 접속 삭제는 {1}(분당)입니다."
		},
		{
			"connector_connection_pool_connectionDestroy_tp_cond_clear",
			"처리 - {0} 풀에 대한 커넥터 접속 삭제는 {1}(분당)입니다."
		},
		{
			"connector_connection_pool_connectionSatisfied_tp_cond",
			"{0} 풀에 대한 충족된 커넥터 접속 수는 {1}(분당)입니다."
		},
		{
			"connector_connection_pool_connectionSatisfied_tp_cond_clear",
			"처리 - {0} 풀에 대한 충족된 커넥터 접속 수는 {1}(분당)입니다."
		},
		{
			"connector_connection_pool_connectionRejected_tp_cond",
			"{0} 풀에 대한 거부된 커넥터 접속 수는 {1}(분당)입니다."
		},
		{
			"connector_connection_pool_connectionRejected_tp_cond_clear",
			"처리 - {0} 풀에 대한 거부된 커넥터 접속 수는 {1}(분당)입니다."
		},
		{
			"connector_connection_pool_connectionFree_active_cond",
			"{0} 풀에 대한 사용 가능한 커넥터 접속 수는 {1}입니다."
		},
		{
			"connector_connection_pool_connectionFree_active_cond_clear",
			"처리 - {0} 풀에 대한 사용 가능한 커넥터 접속 수는 {1}입니다."
		},
		{
			"connector_connection_pool_connectionUnavailable_active_cond",
			"{0} 풀에 대한 사용할 수 없는 커넥터 접속 수는 {1}입니다."
		},
		{
			"connector_connection_pool_connectionUnavailable_active_cond_clear",
			"처리 - {0} 풀에 대한 사용할 수 없는 커넥터 접속 수는 {1}입니다."
		},
		{
			"connector_connection_pool_connectionWaiters_active_cond",
			"{0} 풀에 대한 커넥터 접속 대기자 수는 {1}입니다."
		},
		{
			"connector_connection_pool_connectionWaiters_active_cond_clear",
			"처리 - {0} 풀에 대한 커넥터 접속 대기자 수는 {1}입니다."
		},
		{
			"connector_connection_pool_connectionRecycled_tp_cond",
			"{0} 풀에 대한 재활용된 커넥터 접속 수는 {1}(분당)입니다."
		},
		{
			"connector_connection_pool_connectionRecycled_tp_cond_clear",
			"처리 - {0} 풀에 대한 재활용된 커넥터 접속 수는 {1}(분당)입니다."
		},
		{
			"deployment_connector_connection_pool",
			"커넥터 접속 풀 측정항목"
		},
		{
			"connector_connection_pool_name",
			"접속 풀 이름"
		},
		{
			"connector_connection_pool_connectionOpenActive",
			"열린 접속"
		},
		{
			"connector_connection_pool_connectionCloseThroughput",
			"해제된 접속(분당)"
		},
		{
			"connector_connection_pool_connectionCreateThroughput",
			"생성된 접속(분당)"
		},
		{
			"connector_connection_pool_connectionDestroyErrorThroughput",
			"오류로 인해 삭제된 접속(분당)"
		},
		{
			"connector_connection_pool_connectionDestroyShrinkThroughput",
			"축소로 인해 삭제된 접속(분당)"
		},
		{
			"connector_connection_pool_connectionDestroyThroughput",
			"삭제된 접속(분당)"
		},
		{
			"connector_connection_pool_connectionSatisfiedThroughput",
			"충족된 접속 요청(분당)"
		},
		{
			"connector_connection_pool_connectionRejectedThroughput",
			"거부된 접속 요청(분당)"
		},
		{
			"connector_connection_pool_connectionFreeActive",
			"사용 가능한 접속"
		},
		{
			"connector_connection_pool_connectionUnavailableActive",
			"사용할 수 없는 접속"
		},
		{
			"connector_connection_pool_connectionWaitersActive",
			"접속 대기자"
		},
		{
			"connector_connection_pool_connectionRecycledThroughput",
			"재활용된 접속(분당)"
		},
		// Database metrics

		{
			"app_datasource_connectionInUse_active_cond",
			"사용 중인 접속 수는 {0}입니다."
		},
		{
			"app_datasource_connectionInUse_active_cond_clear",
			"처리 - 사용 중인 접속 수는 {0}입니다."
		},
		{
			"app_datasource_connectionSuccess_percentage_cond",
			"성공한 접속 비율은 {0}%입니다."
		},
		{
			"app_datasource_connectionSuccess_percentage_cond_clear",
			"처리 - 성공한 접속 비율은 {0}%입니다."
		},
		{
			"app_datasource_connectionAvailable_active_cond",
			"사용 가능한 접속 수는 {0}입니다."
		},
		{
			"app_datasource_connectionAvailable_active_cond_clear",
			"처리 - 사용 가능한 접속 수는 {0}입니다."
		},
		{
			"app_datasource_stmtCacheSatisfied_percentage_cond",
			"사용된 캐시에 저장된 명령문 비율은 {0}%입니다."
		},
		{
			"app_datasource_stmtCacheSatisfied_percentage_cond_clear",
			"처리 - 사용된 캐시에 저장된 명령문 비율은 {0}%입니다."
		},
		{
			"app_datasource_connectionWaiters_active_cond",
			"대기 중인 접속 요청 수는 {0}입니다."
		},
		{
			"app_datasource_connectionWaiters_active_cond_clear",
			"처리 - 대기 중인 접속 요청 수는 {0}입니다."
		},
		{
			"app_datasource_connectionCreated_tp_cond",
			"생성된 접속은 {0}(분당)입니다."
		},
		{
			"app_datasource_connectionCreated_tp_cond_clear",
			"처리 - 생성된 접속은 {0}(분당)입니다."
		},
		{
			"app_datasource_connectionRequests_tp_cond",
			"접속 요청은 {0}(분당)입니다."
		},
		{
			"app_datasource_connectionRequests_tp_cond_clear",
			"처리 - 접속 요청은 {0}(분당)입니다."
		},
		{
			"app_datasource_stmtCacheAdded_tp_cond",
			"캐시에 추가된 명령문은 {0}(분당)입니다."
		},
		{
			"app_datasource_stmtCacheAdded_tp_cond_clear",
			"처리 - 캐시에 추가된 명령문은 {0}(분당)입니다."
		},
		{
			"app_datasource_stmtCacheSatisfied_tp_cond",
			"사용된 캐시 명령문은 {0}(분당)입니다."
		},
		{
			"app_datasource_stmtCacheSatisfied_tp_cond_clear",
			"처리 - 사용된 캐시 명령문은 {0}(분당)입니다."
		},
		{
			"app_datasource_stmtCacheNotSatisfied_tp_cond",
			"사용되지 않은 캐시 명령문은 {0}(분당)입니다."
		},
		{
			"app_datasource_stmtCacheNotSatisfied_tp_cond_clear",
			"처리 - 사용되지 않은 캐시 명령문은 {0}(분당)입니다."
		},
		{
			"app_datasource_connectionWaitSuccesses_tp_cond",
			"접속 대기 성공은 {0}(분당)입니다."
		},
		{
			"app_datasource_connectionWaitSuccesses_tp_cond_clear",
			"처리 - 접속 대기 성공은 {0}(분당)입니다."
		},
		{
			"app_datasource_connectionWaits_tp_cond",
			"대기된 접속은 {0}(분당)입니다."
		},
		{
			"app_datasource_connectionWaits_tp_cond_clear",
			"처리 - 대기된 접속은 {0}(분당)입니다."
		},
		{
			"app_datasource_connectionPoolSize_active_cond",
			"접속 풀 크기는 {0}입니다."
		},
		{
			"app_datasource_connectionPoolSize_active_cond_clear",
			"처리 - 접속 풀 크기는 {0}입니다."
		},
		{
			"app_datasource_stmtCacheSize_active_cond",
			"캐시 크기는 {0}입니다."
		},
		{
			"app_datasource_stmtCacheSize_active_cond_clear",
			"처리 - 캐시 크기는 {0}입니다."
		},
		{
			"app_datasource_connectionWaitSuccesses_percentage_cond",
			"접속 대기 성공은 {0}%입니다."
		},
		{
			"app_datasource_connectionWaitSuccesses_percentage_cond_clear",
			"처리 - 접속 대기 성공은 {0}%입니다."
		},
		{
			"app_datasource_connectionInUseActive",
			"사용 중인 접속"
		},
		{
			"app_datasource_connectionCreatedThroughput",
			"생성된 접속(분당)"
		},
		{
			"app_datasource_connectionPoolSizeActive",
			"접속 풀 크기"
		},
		{
			"app_datasource_connectionRequestsThroughput",
			"접속 요청(분당)"
		},
		{
			"app_datasource_connectionSuccessPercentage",
			"성공한 접속(%)"
		},
		{
			"app_datasource_connectionAvailableActive",
			"사용 가능한 접속"
		},
		{
			"app_datasource_stmtCacheAddedThroughput",
			"캐시에 추가된 명령문(분당)"
		},
		{
			"app_datasource_stmtCacheSizeActive",
			"명령문 캐시 크기"
		},
		{
			"app_datasource_stmtCacheSatisfiedThroughput",
			"사용된 캐시에 저장된 명령문(분당)"
		},
		{
			"app_datasource_stmtCacheNotSatisfiedThroughput",
			"사용되지 않은 캐시에 저장된 명령문(분당)"
		},
		{
			"app_datasource_stmtCacheSatisfiedPercentage",
			"사용된 캐시에 저장된 명령문(%)"
		},
		{
			"app_datasource_connectionWaitersActive",
			"대기 중인 접속 요청"
		},
		{
			"app_datasource_connectionWaitSuccessesThroughput",
			"접속 대기 성공(분당)"
		},
		{
			"app_datasource_connectionWaitsThroughput",
			"대기된 접속 요청(분당)"
		},
		{
			"app_datasource_connectionWaitSuccessesPercentage",
			"접속 대기 성공(%)"
		},

		// module ejb
		{
			"ejb_modulemdbSuspend_tp_cond",
			"EJB {0}, EJB 모듈 {1}에 대한 MDB 일시 중지는 {2}(분당)입니다."
		},
		{
			"ejb_modulemdbSuspend_tp_cond_clear",
			"처리 - EJB {0}, EJB 모듈 {1}에 대한 MDB 일시 중지는 {2}(분당)입니다."
		},
		{
			"app_ejb_modulemdbSuspend_tp_cond",
			"MDB 일시 중지는 {0}(분당)입니다."
		},
		{
			"app_ejb_modulemdbSuspend_tp_cond_clear",
			"처리 - MDB 일시 중지는 {0}(분당)입니다."
		},
		{
			"module_ejb_status",
			"EJB {0}, EJB 모듈 {1}에 대한 MDB 상태는 {2}입니다."
		},
		{
			"module_ejb_status_clear",
			"처리 - EJB {0}, EJB 모듈 {1}에 대한 MDB 상태는 {2}입니다."
		},
		{
			"deployment_connection_pool",
			"커넥터 측정항목"
		},
		{
			"app_mdb_mdbSuspendThroughput",
			"MDB 일시 중지(분당)"
		},
		{
			"mdb_status",
			"MDB 상태"
		},
		{
			"module_mdb_mdbSuspendThroughput",
			"MDB 일시 중지(분당)"
		},
		{
			"mdb_mdbSuspendThroughput",
			"MDB 일시 중지(분당)"
		},
		{
			"deployment_all_datasources",
			"모든 데이터 소스 측정항목"
		},
		{
			"app_datasource_connectionCreatedCompleted",
			"생성된 접속(시작 이후)"
		},
		{
			"app_datasource_connectionRequestFailuresCompleted",
			"접속 요청 실패(시작 이후)"
		},
		{
			"app_datasource_connectionRequestsCompleted",
			"접속 요청(시작 이후)"
		},
		{
			"app_datasource_stmtCacheAddedCompleted",
			"캐시에 추가된 명령문(시작 이후)"
		},
		{
			"app_datasource_stmtCacheSatisfiedCompleted",
			"사용된 캐시에 저장된 명령문(시작 이후)"
		},
		{
			"app_datasource_stmtCacheNotSatisfiedCompleted",
			"사용되지 않은 캐시에 저장된 명령문(시작 이후)"
		},
		{
			"app_datasource_connectionWaitSuccessesCompleted",
			"접속 대기 성공(시작 이후)"
		},
		{
			"app_datasource_connectionWaitsCompleted",
			"대기된 접속 요청(시작 이후)"
		},
		// module connector
		{
			"connector_connection_pool_connectionCloseCompleted",
			"해제된 접속(시작 이후)"
		},
		{
			"connector_connection_pool_connectionDestroyErrorCompleted",
			"오류로 인해 삭제된 접속(시작 이후)"
		},
		{
			"connector_connection_pool_connectionDestroyShrinkCompleted",
			"축소로 인해 삭제된 접속(시작 이후)"
		},
		{
			"connector_connection_pool_connectionDestroyCompleted",
			"삭제된 접속(시작 이후)"
		},
		{
			"connector_connection_pool_connectionSatisfiedCompleted",
			"충족된 접속 요청(시작 이후)"
		},
		{
			"connector_connection_pool_connectionRejectedCompleted",
			"거부된 접속 요청(시작 이후)"
		},
		{
			"connector_connection_pool_connectionRecycledCompleted",
			"재활용된 접속(시작 이후)"
		},
		// Main MDB

		{
			"mdb_mdbSuspendCompleted",
			"MDB 일시 중지(시작 이후)"
		},

		{
			"connector_connection_pool_connectionCreateCompleted",
			"생성된 접속(시작 이후)"
		},

		//APP LEVEL
		{
			"app_connection_pool_connectionCloseCompleted",
			"해제된 접속(시작 이후)"
		},
		{
			"app_connection_pool_connectionCreateCompleted",
			"생성된 접속(시작 이후)"
		},
		{
			"app_connection_pool_connectionDestroyErrorCompleted",
			"오류로 인해 삭제된 접속(시작 이후)"
		},
		{
			"app_connection_pool_connectionDestroyShrinkCompleted",
			"축소로 인해 삭제된 접속(시작 이후)"
		},
		{
			"app_connection_pool_connectionDestroyCompleted",
			"삭제된 접속(시작 이후)"
		},
		{
			"app_connection_pool_connectionSatisfiedCompleted",
			"충족된 접속 요청(시작 이후)"
		},
		{
			"app_connection_pool_connectionRejectedCompleted",
			"거부된 접속 요청(시작 이후)"
		},
		{
			"app_connection_pool_connectionRecycledCompleted",
			"재활용된 접속(시작 이후)"
		},
		//Module MDB

		{
			"module_mdb_mdbSuspendCompleted",
			"MDB 일시 중지(시작 이후)"
		},

		{
			"app_mdb_mdbSuspendCompleted",
			"MDB 일시 중지(시작 이후)"
		},

		// app state metrics
		{
			"app_state",
			"애플리케이션 상태 측정항목"
		},
		{
			"app_state_state",
			"애플리케이션 상태"
		},
		{
			"application_state_cond",
			"애플리케이션 상태가 {0}입니다."
		},

		{
			"mdb_jmsDestination",
			"JMS 대상"
		},

		{
			"app_log_file_monitoring",
			"로그 파일 모니터링"
		},
		{
			"app_log_file_name",
			"로그 파일 이름"
		},
		{
			"app_log_file_match_pattern",
			"패턴 일치"
		},
		{
			"app_log_file_ignore_pattern",
			"패턴 무시"
		},
		{
			"app_log_file_timestamp",
			"시간 기록"
		},
		{
			"app_log_file_match_count",
			"로그 파일 패턴 일치 행 수"
		},
		{
			"app_log_file_message",
			"로그 파일 패턴 일치 내용"
		},
		{
			"app_log_file_match_count_cond",
			"{0}. {1}은(는) 경고({2}) 또는 위기({3}) 임계값을 초과했습니다."
		},
		{
			"app_log_file_match_count_cond_clear",
			"처리 - {0}. {1}은(는) 경고({2}) 또는 위기({3}) 임계값을 초과했습니다."
		},

		{
			"oaam_log_file_monitoring",
			"로그 파일 모니터링"
		},
		{
			"oaam_log_file_name",
			"로그 파일 이름"
		},
		{
			"oaam_log_file_match_pattern",
			"패턴 일치"
		},
		{
			"oaam_log_file_ignore_pattern",
			"패턴 무시"
		},
		{
			"oaam_log_file_timestamp",
			"시간 기록"
		},
		{
			"oaam_log_file_match_count",
			"로그 파일 패턴 일치 행 수"
		},
		{
			"oaam_log_file_message",
			"로그 파일 패턴 일치 내용"
		},
		{
			"oaam_log_file_match_count_cond",
			"{0}. {1}은(는) 경고({2}) 또는 위기({3}) 임계값을 초과했습니다."
		},
		{
			"oaam_log_file_match_count_cond_clear",
			"처리 - {0}. {1}은(는) 경고({2}) 또는 위기({3}) 임계값을 초과했습니다."
		},
		{
			"oaam_log_file_first_occur_time",
			"첫번째 발생"
		},
		{
			"oaam_log_file_last_occur_time",
			"마지막 발생 날짜"
		},
		{
			"computed_app_name",
			"애플리케이션 배치의 MBean 이름(AppVersion에 따라 다름)"
		},
		{
			"j2ee_simple_appname_iprop",
			"애플리케이션 배치에 대한 단순 이름"
		},
		{
			"j2ee_app_version_iprop",
			"애플리케이션 배치 버전"
		},
		{
			"j2ee_app_jee_ws_port_rollup_ait",
			"끝점에 대한 5분 간격 동안의 평균 호출 시간은 {0}입니다."
		},
		{
			"j2ee_app_jee_ws_port_rollup_rec",
			"끝점에 대한 5분 간격 동안의 응답 오류 처리량은 {0}입니다."
		},
		{
			"j2ee_app_jee_ws_port_rollup_inv",
			"끝점에 대한 5분 간격 동안의 호출 처리량은 {0}입니다."
		},
		{
			"j2ee_app_webservices_port_flt",
			"끝점에 대한 5분 간격 동안의 결함 처리량은 {0}입니다."
		},
		{
			"j2ee_app_webservices_port_inv",
			"끝점에 대한 5분 간격 동안의 호출 처리량은 {0}입니다."
		},
		{
			"ejb_modulemdbMessage_tp_cond",
			"EJB {0}, EJB 모듈 {1}에 대한 MDB 메시지는 {2}(분당)입니다."
		},
		{
			"module_ejb_modulemdbMessage_tp_cond",
			"EJB 모듈 {0}에 대한 MDB 메시지는 {1}(분당)입니다."
		},
		{
			"app_ejb_modulemdbMessage_tp_cond",
			"MDB 메시지는 {0}(분당)입니다."
		},
		{
			"ejb_pool_ejbPoolAccess_tp_cond",
			"EJB {0}, EJB 모듈 {1}에 대한 Bean 액세스는 {2}(분당)입니다."
		},
		{
			"ejb_pool_ejbPoolDestroy_tp_cond",
			"EJB {0}, EJB 모듈 {1}에 대한 Bean 삭제는 {2}(분당)입니다."
		},

		{
			"ejb_pool_ejbPoolFailed_tp_cond",
			"EJB {0}, EJB 모듈 {1}에 대한 Bean 액세스 실패는 {2}(분당)입니다."
		},
		{
			"ejb_pool_ejbPoolUsed_active_cond",
			"EJB {0}, EJB 모듈 {1}에 대한 사용 중인 Bean 수는 {2}입니다."
		},
		{
			"ejb_pool_ejbPoolAccessSuccess_percentage_cond",
			"EJB {0}, EJB 모듈 {1}에 대한 성공한 Bean 액세스 비율은 {2}%입니다."
		},
		{
			"ejb_pool_ejbPoolAvailable_active_cond",
			"EJB {0}, EJB 모듈 {1}에 대한 사용 가능한 Bean 수는 {2}입니다."
		},
		{
			"module_ejb_pool_ejbPoolAccess_tp_cond",
			"EJB 모듈 {0}에 대한 Bean 액세스는 {1}(분당)입니다."
		},
		{
			"module_ejb_pool_ejbPoolDestroy_tp_cond",
			"EJB 모듈 {0}에 대한 Bean 삭제는 {1}(분당)입니다."
		},
		{
			"module_ejb_pool_ejbPoolFailed_tp_cond",
			"EJB 모듈 {0}에 대한 Bean 액세스 실패는 {1}(분당)입니다."
		},

		{
			"module_ejb_pool_ejbPoolUsed_active_cond",
			"EJB 모듈 {0}에 대한 사용 중인 Bean 수는 {1}입니다."
		},
		{
			"module_ejb_pool_ejbPoolAccessSuccess_percentage_cond",
			"EJB 모듈 {0}에 대한 Bean 액세스 성공률은 {1}%입니다."
		},
		{
			"module_ejb_pool_ejbPoolAvailable_active_cond",
			"EJB 모듈 {0}에 대한 사용 가능한 Bean 수는 {1}입니다."
		},
		{
			"app_ejb_pool_ejbPoolAccess_tp_cond",
			"Bean 액세스는 {0}(분당)입니다."
		},
		{
			"app_ejb_pool_ejbPoolDestroy_tp_cond",
			"Bean 삭제는 {0}(분당)입니다."
		},

		{
			"app_ejb_pool_ejbPoolFailed_tp_cond",
			"Bean 액세스 실패는 {0}(분당)입니다."
		},
		{
			"app_ejb_pool_ejbPoolUsed_active_cond",
			"사용 중인 Bean 수는 {0}입니다."
		},
		{
			"app_ejb_pool_ejbPoolAccessSuccess_percentage_cond",
			"Bean 액세스 성공률은 {0}%입니다."
		},
		{
			"app_ejb_pool_ejbPoolAvailable_active_cond",
			"사용 가능한 Bean 수는 {0}입니다."
		},
		{
			"deployment_servlet_jsp_service_time_cond",
			"서블릿/JSP {0}, 웹 모듈 {1}에 대한 요청 처리 시간은 {2}밀리초입니다."
		},
		{
			"deployment_servlet_jsp_service_tp_cond",
			"서블릿/JSP {0}, 웹 모듈 {1}에 대해 처리된 요청은 {2}(분당)입니다."
		},
		{
			"deployment_servlet_jsp_reload_tp_cond",
			"서블릿/JSP {0}, 웹 모듈 {1}에 대한 재로드는 {2}(분당)입니다."
		},
		{
			"deployment_module_servlet_jsp_service_time_cond",
			"웹 모듈 {0}에 대한 요청 처리 시간은 {1}밀리초입니다."
		},
		{
			"deployment_module_servlet_jsp_service_tp_cond",
			"웹 모듈 {0}에 대해 처리된 요청은 {1}(분당)입니다."
		},
		{
			"deployment_module_servlet_jsp_reload_tp_cond",
			"웹 모듈 {0}에 대한 재로드는 {1}(분당)입니다."
		},
		{
			"deployment_app_servlet_jsp_service_time_cond",
			"요청 처리 시간은 {0}밀리초입니다."
		},
		{
			"deployment_app_servlet_jsp_service_tp_cond",
			"처리된 요청은 {0}(분당)입니다."
		},
		{
			"deployment_app_servlet_jsp_reload_tp_cond",
			"재로드는 {0}(분당)입니다."
		},
		{
			"deployment_ejb_transaction_ejbTransactionCommit_percentage_cond",
			"EJB {0}, EJB 모듈 {1}에 대한 Bean 트랜잭션 커밋 비율은 {2}%입니다."
		},
		{
			"deployment_ejb_transaction_ejbTransactionCommit_tp_cond",
			"EJB {0}, EJB 모듈 {1}에 대한 Bean 트랜잭션 커밋은 {2}(분당)입니다."
		},
		{
			"deployment_ejb_transaction_ejbTransactionRollback_tp_cond",
			"EJB {0}, EJB 모듈 {1}에 대한 Bean 트랜잭션 롤백은 {2}(분당)입니다."
		},
		{
			"deployment_ejb_transaction_ejbTransactionTimeout_tp_cond",
			"EJB {0}, EJB 모듈 {1}에 대한 Bean 트랜잭션 시간 초과는 {2}(분당)입니다."
		},
		{
			"dep_module_ejb_transaction_ejbTransactionCommit_percentage_cond",
			"EJB 모듈 {0}에 대한 Bean 트랜잭션 커밋 비율은 {1}%입니다."
		},
		{
			"deployment_module_ejb_transaction_ejbTransactionCommit_tp_cond",
			"EJB 모듈 {0}에 대한 Bean 트랜잭션 커밋은 {1}(분당)입니다."
		},
		{
			"deployment_module_ejb_transaction_ejbTransactionRollback_tp_cond",
			"EJB 모듈 {0}에 대한 Bean 트랜잭션 롤백은 {1}(분당)입니다."
		},
		{
			"deployment_module_ejb_transaction_ejbTransactionTimeout_tp_cond",
			"EJB 모듈 {0}에 대한 Bean 트랜잭션 시간 초과는 {1}(분당)입니다."
		},
		{
			"dep_app_ejb_transaction_ejbTransactionCommit_percentage_cond",
			"Bean 트랜잭션 커밋 비율은 {0}%입니다."
		},
		{
			"deployment_app_ejb_transaction_ejbTransactionCommit_tp_cond",
			"Bean 트랜잭션 커밋은 {0}(분당)입니다."
		},

		{
			"deployment_app_ejb_transaction_ejbTransactionRollback_tp_cond",
			"Bean 트랜잭션 롤백은 {0}(분당)입니다."
		},
		{
			"deployment_app_ejb_transaction_ejbTransactionTimeout_tp_cond",
			"Bean 트랜잭션 시간 초과는 {0}(분당)입니다."
		},
		{
			"deployment_datasource_connectionInUse_active_cond",
			"데이터 소스 {0}에 대한 사용 중인 접속 수는 {1}입니다."
		},
		{
			"deployment_datasource_connectionSuccess_percentage_cond",
			"데이터 소스 {0}에 대한 성공한 접속 비율은 {1}%입니다."
		},

		{
			"deployment_datasource_connectionAvailable_active_cond",
			"데이터 소스 {0}에 대한 사용 가능한 접속 수는 {1}입니다."
		},
		{
			"deployment_datasource_connectionUnavailable_active_cond",
			"데이터 소스 {0}에 대한 사용할 수 없는 접속 수는 {1}입니다."
		},
		{
			"deployment_datasource_stmtCacheSatisfied_percentage_cond",
			"데이터 소스 {0}에 대한 사용된 캐시에 저장된 명령문 비율은 {1}%입니다."
		},
		{
			"deployment_datasource_connectionWaiters_active_cond",
			"데이터 소스 {0}에 대한 대기 중인 접속 요청 수는 {1}입니다."
		},
		{
			"deployment_datasource_connectionWaitSuccesses_percentage_cond",
			"데이터 소스 {0}에 대한 접속 대기 성공률은 {1}%입니다."
		},
		{
			"deployment_datasource_connectionCreated_tp_cond",
			"데이터 소스 {0}에 대해 생성된 접속은 {1}(분당)입니다."
		},
		{
			"deployment_datasource_connectionRequestFailures_tp_cond",
			"데이터 소스 {0}에 대한 접속 요청 실패는 {1}(분당)입니다."
		},

		{
			"deployment_datasource_connectionRequests_tp_cond",
			"데이터 소스 {0}에 대한 접속 요청은 {1}(분당)입니다."
		},
		{
			"deployment_datasource_connectionRefreshFailures_tp_cond",
			"데이터 소스 {0}에 대한 접속 새로고침 실패는 {1}(분당)입니다."
		},
		{
			"deployment_datasource_connectionLeaks_tp_cond",
			"데이터 소스 {0}에 대한 접속 유출은 {1}(분당)입니다."
		},
		{
			"deployment_datasource_stmtCacheAdded_tp_cond",
			"데이터 소스 {0}에 대한 캐시에 추가된 명령문은 {1}(분당)입니다."
		},
		{
			"deployment_datasource_stmtCacheDiscarded_tp_cond",
			"데이터 소스 {0}에 대해 캐시에서 폐기된 명령문은 {1}(분당)입니다."
		},

		{
			"deployment_datasource_stmtCacheSatisfied_tp_cond",
			"데이터 소스 {0}에 대해 사용된 캐시 명령문은 {1}(분당)입니다."
		},
		{
			"deployment_datasource_stmtCacheNotSatisfied_tp_cond",
			"데이터 소스 {0}에 대해 사용되지 않은 캐시 명령문은 {1}(분당)입니다."
		},
		{
			"deployment_datasource_connectionWaitFailures_tp_cond",
			"데이터 소스 {0}에 대한 접속 대기 실패는 {1}(분당)입니다."
		},
		{
			"deployment_datasource_connectionWaitSuccesses_tp_cond",
			"데이터 소스 {0}에 대한 접속 대기 성공은 {1}(분당)입니다."
		},
		{
			"deployment_datasource_connectionWaits_tp_cond",
			"데이터 소스 {0}에 대해 대기된 접속은 {1}(분당)입니다."
		},
		{
			"datasource_state_state_cond",
			"데이터 소스 {0}의 상태는 {1}입니다."
		},
		{
			"deployment_app_work_manager_wmPending_active_cond",
			"작업 관리자 {0}에 대한 작업 관리자 보류 요청 수는 {1}입니다."
		},
		{
			"deployment_app_work_manager_wmStuck_active_cond",
			"작업 관리자 {0}에 대한 작업 관리자 잠긴 스레드 수는 {1}입니다."
		},
		{
			"deployment_app_work_manager_wmProcessed_tp_cond",
			"작업 관리자 {0}에 대한 작업 관리자 요청은 {1}(분당)입니다."
		},
		{
			"deployment_work_manager_wmPending_active_cond",
			"작업 관리자 보류 중인 요청 수는 {0}입니다."
		},
		{
			"deployment_work_manager_wmStuck_active_cond",
			"작업 관리자 잠긴 스레드 수는 {0}입니다."
		},
		{
			"deployment_work_manager_wmProcessed_tp_cond",
			"작업 관리자 요청은 {0}(분당)입니다."
		},
		{
			"deployment_module_session_active_cond",
			"웹 모듈 {0}에 대한 활성 세션 수는 {1}입니다."
		},
		{
			"deployment_app_session_active_cond",
			"활성 세션 수는 {0}입니다."
		},
		{
			"ejb_ejbCache_active_cond",
			"EJB 이름 {0}, EJB 모듈 {1}에 대한 캐시에 저장된 Bean 수는 {2}입니다."
		},
		{
			"ejb_ejbCacheHit_percentage_cond",
			"EJB 이름 {0}, EJB 모듈 {1}에 대한 EJB 캐시 적중률은 {2}%입니다."
		},
		{
			"ejb_ejbCacheActivation_tp_cond",
			"EJB 이름 {0}, EJB 모듈 {1}에 대한 Bean 활성화는 {2}(분당)입니다."
		},
		{
			"ejb_ejbCacheAccess_tp_cond",
			"EJB 이름 {0}, EJB 모듈 {1}에 대한 캐시 액세스는 {2}(분당)입니다."
		},
		{
			"ejb_ejbCacheMiss_tp_cond",
			"EJB 이름 {0}, EJB 모듈 {1}에 대한 캐시 실패는 {2}(분당)입니다."
		},
		{
			"ejb_ejbCachePassivation_tp_cond",
			"EJB 이름 {0}, EJB 모듈 {1}에 대한 EJB 비활성화는 {2}(분당)입니다."
		},
		{
			"module_ejb_ejbCache_active_cond",
			"EJB 모듈 {0}에 대한 캐시에 저장된 Bean 수는 {1}입니다."
		},
		{
			"module_ejb_ejbCacheHit_percentage_cond",
			"EJB 모듈 {0}에 대한 EJB 캐시 적중률은 {1}%입니다."
		},
		{
			"module_ejb_ejbCacheActivation_tp_cond",
			"EJB 모듈 {0}에 대한 Bean 활성화는 {1}(분당)입니다."
		},
		{
			"module_ejb_ejbCacheAccess_tp_cond",
			"EJB 모듈 {0}에 대한 캐시 액세스는 {1}(분당)입니다."
		},
		{
			"module_ejb_ejbCacheMiss_tp_cond",
			"EJB 모듈 {0}에 대한 캐시 실패는 {1}(분당)입니다."
		},
		{
			"module_ejb_ejbCachePassivation_tp_cond",
			"EJB 모듈 {0}에 대한 EJB 비활성화는 {1}(분당)입니다."
		},
		{
			"app_ejb_ejbCache_active_cond",
			"캐시에 저장된 Bean 수는 {0}입니다."
		},
		{
			"app_ejb_ejbCacheHit_percentage_cond",
			"EJB 캐시 적중률은 {0}%입니다."
		},
		{
			"app_ejb_ejbCacheActivation_tp_cond",
			"Bean 활성화는 {0}(분당)입니다."
		},
		{
			"app_ejb_ejbCacheAccess_tp_cond",
			"캐시 액세스는 {0}(분당)입니다."
		},
		{
			"app_ejb_ejbCacheMiss_tp_cond",
			"캐시 실패는 {0}(분당)입니다."
		},
		{
			"app_ejb_ejbCachePassivation_tp_cond",
			"EJB 비활성화는 {0}(분당)입니다."
		},
		{
			"IOsPerMOGet_rate_msg",
			"메타데이터 객체 가져오기당 평균 물리적 IO 수는 {0}입니다."
		},
		{
			"IOsPerDocumentGet_rate_msg",
			"문서 가져오기당 평균 물리적 IO 수는 {0}입니다."
		},
		{
			"IOsPerMOContentGet_rate_msg",
			"MO 콘텐츠 가져오기당 평균 물리적 IO 수는 {0}입니다."
		},
		{
			"getMetadataObject_time_msg",
			"각 메타데이터 객체 가져오기의 평균 처리 시간은 {0}초입니다."
		},
		{
			"MetadataUpdate_time_msg",
			"각 메타데이터 업데이트의 평균 처리 시간은 {0}초입니다."
		},
		{
			"j2ee_app_webservices_port_ait",
			"끝점에 대한 5분 간격 동안의 평균 호출 시간은 {0}입니다."
		},
		{
			"j2ee_app_jaxrs_app",
			"RESTful 서비스 애플리케이션 측정항목"
		},
		{
			"j2ee_app_jaxrs_resource",
			"RESTful 서비스 리소스 측정항목"
		},
		{
			"j2ee_app_jaxrs_method",
			"RESTful 서비스 메소드 측정항목"
		},
		{
			"jaxrs_app_name",
			"RESTful 서비스 애플리케이션 이름"
		},
		{
			"jaxrs_resource_name",
			"RESTful 서비스 리소스 이름"
		},
		{
			"jaxrs_method_name",
			"RESTful 서비스 메소드 이름"
		},
		{
			"jaxrs_error_count",
			"RESTful 서비스 오류 수"
		},
		{
			"jaxrs_execution_time_total",
			"RESTful 서비스 실행 시간 합계"
		},
		{
			"jaxrs_invocation_count",
			"RESTful 서비스 호출 수"
		},
		{
			"jaxrs_invocation_throughput",
			"RESTful 서비스 호출 처리량(분당)"
		},
		{
			"jaxrs_errorcount_throughput",
			"RESTful 서비스 오류 수 처리량(분당)"
		},
		{
			"jaxrs_execution_time_average",
			"RESTful 서비스 평균 실행 시간(초)"
		},
		{
			"jaxrs_invocation_throughput_cond",
			"RESTful 서비스 호출은 {0}(분당)입니다."
		},
		{
			"jaxrs_errorcount_throughput_cond",
			"RESTful 서비스 오류 수는 {0}(분당)입니다."
		},
		{
			"jaxrs_execution_time_average_cond",
			"RESTful 서비스 평균 실행 시간은 {0}초입니다."
		},
		{
			"j2ee_app_jee_client_port_rp",
			"JEE 클라이언트 끝점 측정항목"
		},
		{
			"j2ee_app_jee_client_port_rp_client_name",
			"클라이언트 이름"
		},
		{
			"j2ee_app_jee_client_port_rp_port_name",
			"끝점 이름"
		},
		{
			"j2ee_app_jee_client_port_rp_tpt",
			"전송 프로토콜 유형"
		},
		{
			"j2ee_app_jee_client_port_rp_inv",
			"JEE 클라이언트 끝점 - 호출 수"
		},
		{
			"j2ee_app_jee_client_port_rp_rec",
			"JEE 클라이언트 끝점 - 응답 오류 수"
		},
		{
			"j2ee_app_jee_client_port_rp_aet",
			"JEE 클라이언트 끝점 - 간격당 평균 실행 시간(밀리초)"
		},
		{
			"j2ee_app_jee_client_port_rp_art",
			"JEE 클라이언트 끝점 - 간격당 평균 응답 시간(밀리초)"
		},
		{
			"j2ee_app_jee_client_policy_fault",
			"JEE 클라이언트 끝점 - 간격당 정책 결함(밀리초)"
		},
		{
			"j2ee_app_jee_client_total_fault",
			"JEE 클라이언트 끝점 - 간격당 총 결함(밀리초)"
		},
		{
			"j2ee_app_jee_client_port_rp_inv_sec",
			"JEE 클라이언트 끝점 - 호출 처리량(분당)"
		},

		{
			"j2ee_app_jee_client_port_rollup_inv",
			"{1} 끝점의 {0} 클라이언트에 대한 호출 처리량은 {2}(분당)입니다."
		},
		{
			"j2ee_app_jee_client_port_rollup_eta",
			"{1} 끝점의 {0} 클라이언트에 대한 평균 실행 시간은 {2}입니다."
		},
		{
			"j2ee_app_jee_client_port_rollup_rta",
			"{1} 끝점의 {0} 클라이언트에 대한 평균 응답 시간은 {2}입니다."
		},

		{
			"JAXRSAPP_CONFIG",
			"JAX-RS"
		},
		{
			"JAXRSAPP_CONFIG_APPLICATIONENABLED",
			"애플리케이션이 사용으로 설정됨"
		},
		{
			"JAXRSAPP_CONFIG_WADLGENERATIONENABLED",
			"WADL 생성이 사용으로 설정됨"
		},
		{
			"JAXRSAPP_CONFIG_RESOURCEPATTERN",
			"리소스 패턴"
		},
		{
			"JAXRSAPP_CONFIG_WADLURL",
			"WADL URL"
		},
        };

	/**
	 * ListResourceBundle calls this method to get the key/value table. It calls it lazily, on the
	 * first lookup through a bundle instance, and caches the result in its own map. Edits made to
	 * the array after that first lookup are not seen by that instance.
	 */
	@Override
	public Object [][] getContents()
	{
		// This returns the shared static array itself, not a copy. A caller that changes a row
		// changes the table seen by every bundle instance that has not yet loaded its map.
		return contents;
	}
}
