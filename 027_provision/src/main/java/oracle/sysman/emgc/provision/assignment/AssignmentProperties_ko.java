/*
 * Provides the Korean strings for the assignment keys, used by getBundle for Korean locales via
 * the _ko suffix. Lookups for keys missing here continue to the parent bundle.
 */
package oracle.sysman.emgc.provision.assignment;

import java.util.ListResourceBundle;

public class AssignmentProperties_ko extends ListResourceBundle 
{
	/**
	 * Rows are a key and then its value. If a key appeared twice, the later row would win, because
	 * ListResourceBundle loads the rows in order into a map.
	 */
	private static final String[][] CONTENTS = {
		//
		// --- <USER ERROR MESSAGES>
		//
		 {"ERR_NoDefaultDictionaryFound","기본 딕셔너리를 찾을 수 없음"},
			//
			// --- <END_USER
			//
	     {"hw","하드웨어 서버"},
	     {"default_image","기본 이미지"},
	     {"ASSIGNMENT_image","이미지 지정"},
	     {"ASSIGNMENT_suite","Suite 지정"},
	     {"ASSIGNMENT_cluster","클러스터 지정"},
	     {"ASSIGNMENT_suite_image","Suite 내의 이미지 지정"},
	     {"NAME_BootServerHostname", "부트 서버 호스트 이름"},
	     {"NAME_DhcpServerHostname", "DHCP 서버 호스트 이름"},
	     {"NAME_PatchGroupName", " 패치 작업 그룹 이름"},
	     {"NAME_MonitoringTemplateName", " 모니터링 템플리트 이름"},
	     {"NAME_BootServerPath", " 부트 서버 디렉토리 경로"},
	     {"NAME_DhcpServerPath", " DHCP 서버 디렉토리 경로"},
	     {"NAME_Image", "이미지 속성"},
	     {"NAME_Suite", "Suite 속성"},
	     {"NAME_NetworkProfile","네트워크 프로파일 속성"},
	     {"NAME_StageBaseUrl","스테이지 기본 URL"},
	     {"NAME_MacAddress", "하드웨어 서버 MAC 주소"},
	     {"NAME_IpPrefix", "기본 이미지 IP 접두어"},
	   
	};

	/**
	 * Returns the locale elements.
	 *
	 * @return The locale elements.
	 */
	public Object[][] getContents()
	{
		return CONTENTS;
	}

}
