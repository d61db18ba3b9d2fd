/*
 * Supplies the Korean-language text for the JAAS log and error messages, as a Java
 * ListResourceBundle keyed by message ID. Java's ResourceBundle.getBundle picks this class by its
 * _ko suffix when a Korean locale is asked for, then calls getContents to load the table. Each
 * value is a java.text.MessageFormat pattern: callers pass arguments that fill the numbered
 * placeholders. The table holds no other state and has no setup or call order beyond what
 * ResourceBundle itself does.
 */
package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * Resource bundle to hold JaaS log messages.
 */
public class JaasLogRBMsg_ko extends ListResourceBundle
{
	static final Object[][] contents =
	{
		{"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL"},

		/**
		 * Messages from ResourceInstance.
		 */
		{ "JAAS_00001", "''{0}''에 대한 요청 유형 ID를 찾을 수 없습니다."},
		{ "JAAS_00002", "''{1}''에서 ''{0}''에 대한 요청을 처리할 수 없습니다."},
		{ "JAAS_00003", "''{0}''에서 요청을 처리할 수 없습니다."},

		/**
		 * Messages from ZoneInstance.
		 */
		{ "JAAS_00004", "''{0}'' 메소드는 VM 리소스에서 지원되지 않습니다."},
		{ "JAAS_00005", "영역 정보를 인출할 수 없습니다."},
		{ "JAAS_00006", "영역에 대한 JavaPlatformInstance를 가져오는 중 예외사항이 발생했습니다."},
		{ "JAAS_00007", "영역 템플리트 정보를 인출할 수 없습니다."},
		{ "JAAS_00008", "컨텍스트 ID ''{0}''에 대한 영역을 찾을 수 없습니다."},
		{ "JAAS_00009", "''{0}''은(는) 부적합한 영역 URI입니다."},
		{ "JAAS_00010", "영역 정보를 가져오는 중 오류가 발생했습니다."},
		{ "JAAS_00011", "컨텍스트 정보가 누락되었습니다."},

		/**
		 * Messages from ApplicationInstanceInstance.
		 */
		{ "JAAS_00012", "''{0}'' 메소드는 애플리케이션 인스턴스 구성요소 리소스에서 지원되지 않습니다."},
		{ "JAAS_00013", "애플리케이션 구성요소 인스턴스를 삭제할 수 없습니다."},
		{ "JAAS_00014", "애플리케이션 구성요소 정보를 가져올 수 없습니다."},
		{ "JAAS_00015", "URN ''{0}''에 대한 서비스 템플리트 URI를 생성할 수 없습니다."},
		{ "JAAS_00016", "URN 가져오기 호출이 부적합합니다."},
		{ "JAAS_00017", "URN을 디코딩할 수 없습니다."},
		{ "JAAS_00018", "사용자 ''{0}''에 대한 ApplicationInstanceComponent를 인출할 수 없습니다."},

		/**
		 * Messages from ApplicationInstanceDeploymentInstace.
		 */
		{ "JAAS_00019", "''{0}'' 메소드는 ApplicationInstanceDeployment 리소스에서 지원되지 않습니다."},
		{ "JAAS_00020", "ID ''{0}''(으)로 식별된 ApplicationInstanceDeployment 정보를 찾을 수 없습니다."},
		{ "JAAS_00021", "ID ''{0}''(으)로 식별된 ApplicationInstanceDeployment 데이터를 채우는 중 예외사항이 발생했습니다."},
		{ "JAAS_00022", "ID ''{0}''(으)로 식별된 ApplicationInstanceDeloyment에 대한 JavaPlatformInstance 정보를 찾을 수 없습니다."},
		{ "JAAS_00023", "ID ''{0}''(으)로 식별된 ApplicationInstanceDeployment에 대한 JavaPlatformInstance 정보를 채우는 중 예외사항이 발생했습니다."},
		{ "JAAS_00024", "ID가 ''{0}''인 ApplicationInstanceDeployment 정보를 찾을 수 없습니다."},
		{ "JAAS_00025", "ID가 ''{0}''인 ApplicationInstanceDeployment에 대한 URI 공간을 생성할 수 없습니다."},
		{ "JAAS_00026", "STATUS 필드가 지정되지 않았습니다."},
		{ "JAAS_00027", "부적합한 STATUS 필드가 지정되었습니다."},
		{ "JAAS_00028", "애플리케이션 인스턴스에 넣는 중 오류가 발생했습니다. "},
		{ "JAAS_00029", "ApplicationInstanceDeployment에 대한 '이름' 필드가 누락되었습니다."},
		{ "JAAS_00030", "ApplicationInstanceDeployment에 대한 'application_instance_component' 필드가 누락되었습니다."},
		{ "JAAS_00031", "JavaPlatformInstance ''{0}''에 애플리케이션 배치를 생성할 수 없습니다."},
		{ "JAAS_00032", "ID가 ''{0}''인 ApplicationInstanceDeployment의 배치를 해제하려고 시도하는 중 예외사항이 발생했습니다."},

		/**
		 * Messages from ApplicationInstanceDeploymentRequestInstance.
		 */
		{ "JAAS_00033", "ID가 ''{0}''인 ApplicationInstanceDeploymentRequest에 대한 JavaPlatformInstance를 찾을 수 없습니다."},
		{ "JAAS_00034", "ApplicationInstanceDeploymentRequest ''{0}''에 대한 속성을 생성할 수 없습니다."},
		{ "JAAS_00035", "컨텍스트 ID가 부적합합니다."},
		{ "JAAS_00036", "ApplicationInstanceDeploymentRequest에 대한 요청 URI ''{0}''의 형식이 올바르지 않습니다."},

		/**
		 * Messages from JavaPlatformInstanceDeploymentInstance.
		 */
		{ "JAAS_00037", "''{0}'' 메소드는 VM 리소스에서 지원되지 않습니다."},

		/**
		 * Messages from DatasourceRequestInstance
		 */
		{ "JAAS_00038", "데이터 소스를 인출할 수 없습니다."},
		{ "JAAS_00039", "JavaServiceinsrance URI를 확인할 수 없습니다."},
		{ "JAAS_00040", "이름 필드가 지정되지 않았습니다."},
		{ "JAAS_00041", "도메인 URL 필드가 지정되지 않았습니다."},
		{ "JAAS_00042", "접속 URL 필드가 지정되지 않았습니다."},
		{ "JAAS_00043", "데이터베이스 사용자 이름/비밀번호 필드가 지정되지 않았습니다."},
		{ "JAAS_00044", "드라이버 필드가 지정되지 않았습니다."},
		{ "JAAS_00045", "데이터 소스 이름이 너무 길어 데이터 소스를 생성할 수 없습니다."},
		{ "JAAS_00046", "데이터 소스를 생성할 수 없습니다."},
		{ "JAAS_00047", "DatasourceRequest에 대한 요청 URI ''{0}''의 형식이 올바르지 않습니다."},
		{ "JAAS_00048", "데이터 소스 요청 ''{0}''에 대한 속성을 생성할 수 없습니다."},

		/**
		 * Messages from JavaPlatformInstanceInstance
		 */
		{ "JAAS_00049", "''{0}'' 메소드는 JavaPlatformInstance 리소스에서 지원되지 않습니다."},
		{ "JAAS_00050", "ID가 ''{0}''인 JavaPlatformInstance에 대한 도메인 이름이 비어 있습니다."},
		{ "JAAS_00051", "ID가 ''{0}''인 JavaPlatformInstance에 대한 서비스 이름이 비어 있습니다."},
		{ "JAAS_00052", "매체 유형이 ''{0}''인 JavaPlatformInstance의 POST는 지원되지 않습니다."},
		{ "JAAS_00053", "ID가 ''{0}''인 JavaPlatformInstance에 대한 서비스 이름이 비어 있습니다."},
		{ "JAAS_00054", "0대의 서버로 인스턴스를 확장/축소할 수 없습니다."},
		{ "JAAS_00055", "ID가 ''{0}''인 JavaPlatformInstance에 대한 WebLogic 클러스터 세부정보를 찾을 수 없습니다."},
		{ "JAAS_00056", "ID가 ''{0}''인 JavaPlatformInstance에 대한 WebLogic 클러스터 서버 수를 찾을 수 없습니다."},
		{ "JAAS_00057", "ID가 ''{0}''인 JavaPlatformInstance에 이미 ''{1}''대의 서버가 있습니다."},
		{ "JAAS_00058", "ID가 ''{0}''인 JavaPlatformInstance에 대한 확장/축소 요청을 제출하는 중 예외사항이 발생했습니다."},
		{ "JAAS_00059", "확장/축소에 대해 요청된 서버는 비워 둘 수 없습니다."},
		{ "JAAS_00060", "ID ''{0}''(으)로 식별된 JavaPlatformInstance 정보를 찾을 수 없습니다."},
		{ "JAAS_00061", "ID가 ''{0}''인 JavaPlatformInstance에 대한 데이터 소스를 찾을 수 없습니다."},
		{ "JAAS_00062", "ID가 ''{0}''인 JavaPlatformInstance에 대한 URI 공간을 생성할 수 없습니다."},
		{ "JAAS_00063", "JavaPlatformInstance ''{0}''에 대한 JDBC 드라이버를 찾을 수 없습니다."},
		{ "JAAS_00064", "ID가 ''{0}''인 JavaPlatformInstance에 대한 ApplicationInstsanceDeployments를 찾을 수 없습니다."},
		{ "JAAS_00065", "ID가 ''{0}''인 JavaPlatformInstance를 삭제하는 중 필수 매개변수를 인출할 수 없습니다."},
		{ "JAAS_00066", "ID가 ''{0}''인 JavaPlatformInstance에 대한 정리 요청을 제출하는 중 실패했습니다."},
		{ "JAAS_00067", "ID ''{0}''(으)로 식별된 WebLogic 클러스터에 대한 서버 수를 찾을 수 없습니다."},
		{ "JAAS_00068", "ID ''{0}''(으)로 식별된 도메인 이름 정보를 찾을 수 없습니다."},
		{ "JAAS_00069", "ID ''{0}''(으)로 식별된 인스턴스 이름 정보를 찾을 수 없습니다."},
		{ "JAAS_00070", "JavaPlatformIntance 리소스에 적합한 템플리트를 지정해야 합니다."},
		{ "JAAS_00071", "인스턴스에 대한 '이름' 필드가 누락되었습니다."},
		{ "JAAS_00072", "인스턴스에 대한 '영역' 필드가 누락되었습니다."},
		{ "JAAS_00073", "인스턴스 배치를 시작할 수 없습니다."},
		{ "JAAS_00074", "JavaPlatformInstanceRequest에 대한 요청 URI ''{0}''의 형식이 올바르지 않습니다."},
		{ "JAAS_00075", "JavaPlatformInstanceRequest에 대해 ID가 ''{0}''인 요청 URI의 형식이 올바르지 않습니다."},
		{ "JAAS_00076", "JavaPlatformInstance 요청 ''{0}''에 대한 속성을 생성할 수 없습니다."},
		{ "JAAS_00077", "컨텍스트 정보가 누락되었습니다."},

		/**
		 * DBTagHelper/Utils Messages
		 */
		{ "JAAS_00078", "''{0}'' 메소드는 VM 리소스에서 지원되지 않습니다."},
		{ "JAAS_00079", "컨텍스트 ID ''{0}''에 대한 템플리트를 찾을 수 없습니다."},
		{ "JAAS_00080", "''{0}'' 템플리트에 대한 JaasZone을 가져오는 중 예외사항이 발생했습니다."},
		{ "JAAS_00081", "''{0}'' 템플리트에 대한 JavaPlatformInstance를 가져오는 중 예외사항이 발생했습니다."},
		{ "JAAS_00082", "템플리트 정보를 인출하는 중 오류가 발생했습니다."},
		{ "JAAS_00083", "템플리트 목록을 가져오는 중 오류가 발생했습니다."},
		{ "JAAS_00084", "부적합한 입력 매개변수입니다. 구문을 다시 확인하십시오."},
		{ "JAAS_00085", "URI 공간 ''{0}''을(를) 찾을 수 없습니다."},
		{ "JAAS_00086", "리소스 생성을 실패했습니다."},

		/**
		 * Resource messages
		 */
		{ "JAAS_00087", "기반 구조 리소스에 대한 기본 소프트웨어 라이브러리 범주가 설정되지 않았습니다."},
		{ "JAAS_00088", "URN ''{0}''(으)로 소프트웨어 라이브러리 구성요소 범주를 얻을 수 없습니다."},

		/**
		 * MultiPart messages
		 */
		{ "JAAS_00089", "다중 부분 POST 요청에 대한 콘텐츠 유형 ''{0}''이(가) 인식되지 않습니다."},

		/**
		 * Request processing messages
		 */
		{ "JAAS_00090", "''{0}'' 작업은 JavaPlatformInstanceRequest에 대해 지원되지 않습니다."},
		{ "JAAS_00091", "JavaPlatformInstanceRequest의 상태는 [정지] 또는 [시작]일 수만 있습니다."},
		{ "JAAS_00092", "DataSource의 상태는 [테스트]일 수만 있습니다."},
		{ "JAAS_00093", "테스트가 실패하여 데이터 소스를 인출할 수 없습니다."},

		/**
		 * Singleton messages
		 */
		{ "JAAS_00094", "JavaPlatformInstance ''{0}''에 애플리케이션을 배치할 수 없습니다."},

		/**
		 * Uncaught exception
		 */
		{ "JAAS_00095", "요청을 수행하는 중 알 수 없는 오류가 발생했습니다. 자세한 내용은 스택 추적을 참조하십시오."},

		/**
		* JaasAuthentication messages
		*/
		{ "JAAS_00096",  "사용자 ''{0}''은(는) 수락 유형 ''{3}'' 및 콘텐츠 유형 ''{4}''에 대해 ''{2}'' 메소드를 사용하여 클라우드 서비스 유형 ''{1}'' 리소스 상호 작용에 액세스할 수 없습니다."},

		/**
		 * Pool exception
		 */
		{ "JAAS_00097", "사용자에 대한 Java 플랫폼 인스턴스 생성에 대해 남은 할당량이 0이기 때문에 ID가 ''{0}''인 요청이 실패했습니다."},

		/**
		 * Deployment request processing messages
		 */
		{ "JAAS_00126", "STATUS 필드는 빈 문자열일 수 없습니다."},
		{ "JAAS_00129", "ApplicationInstanceDeployment의 '이름' 필드는 비워 둘 수 없습니다."},
		{ "JAAS_00130", "ApplicationInstanceDeployment의 'application_instance_component' 필드는 비워 둘 수 없습니다."},
		{ "JAAS_00131", "'application_instance_component' 필드에 부적합한 URN이 있습니다."},

		{ "JAAS_00140", "이름 필드는 비워 둘 수 없습니다."},
		{ "JAAS_00142", "접속 URL 필드는 비워 둘 수 없습니다."},
		{ "JAAS_00143", "데이터베이스 사용자 이름/비밀번호 필드는 비워 둘 수 없습니다."},
		{ "JAAS_00144", "더 이상 사용 안됨"},
		{ "JAAS_00147", "데이터 소스 접속 테스트를 실패했습니다."},
		{ "JAAS_00150", "부적합한 다중 부분 양식 데이터"},
		{ "JAAS_00151", "부적합한 콘텐츠 유형"},
		{ "JAAS_00152", "파일 이름이 부적합합니다."},
		{ "JAAS_00153", "파일을 찾을 수 없습니다."},
		{ "JAAS_00154", "업로드할 파일을 스트림할 수 없습니다."},
		{ "JAAS_00155", "파일을 업로드할 수 없습니다."},
	};


	/**
	 * ListResourceBundle calls this lazily, on the first key lookup, and copies the pairs into its
	 * own lookup map. Later changes to the array therefore do not reach a bundle instance that has
	 * already been loaded.
	 */
	@Override
	protected Object[][] getContents()
	{
		// Returns the shared static array itself, so every call and every instance of this class
		// sees the same rows.
		return contents;
	}
}
