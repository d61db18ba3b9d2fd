/*
 * Supplies Korean display text for cloud security classes and privileges as a ListResourceBundle.
 * Each row pairs a string key with its text, and keys come in _NAME and _DESC pairs, so a caller
 * can show both a label and a longer description. The Java bundle loader picks this class by its
 * _ko suffix when a Korean locale is requested. It then calls getContents to build its lookup
 * table, and any key absent here is looked up along the parent chain.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class CloudSecMsg_ko extends ListResourceBundle implements
		CloudSecMsgID 
{
	/**
	 * Rows are grouped by object. Service templates, zones and requests each get a CLASS pair
	 * followed by their privilege pairs: six, seven and eight privileges respectively. Every row
	 * must hold a non-null key and a non-null value, because ListResourceBundle throws
	 * NullPointerException on a null in either. If a key is repeated, only its last value is kept.
	 */
	private static final Object[][] contents = {

	{ "CLOUD_SERVICE_TEMPLATE_CLASS_NAME", "서비스 템플리트" },
	{ "CLOUD_SERVICE_TEMPLATE_CLASS_DESC", "클라우드 서비스 템플리트에 대한 액세스 권한을 정의합니다." },

	{ "CREATE_ANY_SERVICE_TEMPLATE_PRIV_NAME", "임의 서비스 템플리트 생성" },
	{ "CREATE_ANY_SERVICE_TEMPLATE_PRIV_DESC",
			"임의 서비스 템플리트를 생성할 수 있는 권한입니다." },

	{ "VIEW_ANY_SERVICE_TEMPLATE_PRIV_NAME", "임의 서비스 템플리트 보기" },
	{ "VIEW_ANY_SERVICE_TEMPLATE_PRIV_DESC",
			"임의 서비스 템플리트를 볼 수 있는 권한입니다." },

	{ "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_NAME", "서비스 템플리트 보기 권한 부여" },
	{ "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_DESC",
			"서비스 템플리트 보기 권한을 부여할 수 있는 권한입니다." },

	{ "VIEW_SERVICE_TEMPLATE_PRIV_NAME", "서비스 템플리트 보기" },
	{ "VIEW_SERVICE_TEMPLATE_PRIV_DESC", "서비스 템플리트를 볼 수 있는 권한입니다." },

	{ "MANAGE_SERVICE_TEMPLATE_PRIV_NAME", "서비스 템플리트 관리" },
	{ "MANAGE_SERVICE_TEMPLATE_PRIV_DESC",
			"서비스 템플리트를 관리할 수 있는 권한입니다." },

	{ "FULL_SERVICE_TEMPLATE_PRIV_NAME", "전체 서비스 템플리트" },
	{ "FULL_SERVICE_TEMPLATE_PRIV_DESC",
			"서비스 템플리트 확인, 관리 및 삭제에 필요한 권한입니다." },

	{ "CLOUD_ZONE_CLASS_NAME", "영역 객체" },
	{ "CLOUD_ZONE_CLASS_DESC",
			"클라우드 영역 객체에 대한 액세스 권한을 정의합니다." },

	{ "CREATE_ANY_ZONE_PRIV_NAME", "임의 영역 객체 생성" },
	{ "CREATE_ANY_ZONE_PRIV_DESC",
			"임의 영역 객체를 생성할 수 있는 권한입니다." },

	{ "VIEW_ANY_ZONE_PRIV_NAME", "임의 영역 객체 보기" },
	{ "VIEW_ANY_ZONE_PRIV_DESC",
			"임의 영역 객체를 볼 수 있는 권한입니다." },

	{ "GRANT_VIEW_ZONE_PRIV_NAME", "영역 객체 보기 권한 부여" },
	{ "GRANT_VIEW_ZONE_PRIV_DESC", "영역 객체 보기 권한을 부여할 수 있는 권한입니다." },

	{ "VIEW_ZONE_PRIV_NAME", "영역 객체 보기" },
	{ "VIEW_ZONE_PRIV_DESC", "영역 객체를 볼 수 있는 권한입니다." },

	{ "MANAGE_ZONE_PRIV_NAME", "영역 객체 관리" },
	{ "MANAGE_ZONE_PRIV_DESC", "영역 객체를 관리할 수 있는 권한입니다." },

	{ "MANAGE_ANY_ZONE_PRIV_NAME", "임의 영역 객체 관리" },
	{ "MANAGE_ANY_ZONE_PRIV_DESC", "임의 영역 객체를 관리할 수 있는 권한입니다." },

	{ "FULL_ZONE_PRIV_NAME", "전체 영역 객체" },
	{ "FULL_ZONE_PRIV_DESC", "영역 객체 확인, 관리 및 삭제에 필요한 권한입니다." },

	{ "CLOUD_REQUEST_CLASS_NAME", "요청" },
	{ "CLOUD_REQUEST_CLASS_DESC",
			"클라우드 요청에 대한 액세스 권한을 정의합니다." },

	{ "CREATE_ANY_REQUEST_PRIV_NAME", "임의 요청 생성" },
	{ "CREATE_ANY_REQUEST_PRIV_DESC",
			"임의 요청을 생성할 수 있는 권한입니다." },

	{ "VIEW_ANY_REQUEST_PRIV_NAME", "임의 요청 보기" },
	{ "VIEW_ANY_REQUEST_PRIV_DESC",
			"임의 요청을 볼 수 있는 권한입니다." },

	{ "MANAGE_ANY_REQUEST_PRIV_NAME", "임의 요청 관리" },
	{ "MANAGE_ANY_REQUEST_PRIV_DESC",
			"임의 요청을 확인 및 관리할 수 있는 권한입니다." },

	{ "FULL_ANY_REQUEST_PRIV_NAME", "전체 임의 요청" },
	{ "FULL_ANY_REQUEST_PRIV_DESC",
			"임의 요청을 확인, 관리 및 삭제할 수 있는 권한입니다." },

	{ "GRANT_VIEW_REQUEST_PRIV_NAME", "요청 보기 권한 부여" },
	{ "GRANT_VIEW_REQUEST_PRIV_DESC", "요청 보기 권한을 부여할 수 있는 권한입니다." },

	{ "VIEW_REQUEST_PRIV_NAME", "요청 보기" },
	{ "VIEW_REQUEST_PRIV_DESC", "요청을 볼 수 있는 권한입니다." },

	{ "MANAGE_REQUEST_PRIV_NAME", "요청 관리" },
	{ "MANAGE_REQUEST_PRIV_DESC", "요청을 관리할 수 있는 권한입니다." },

	{ "FULL_REQUEST_PRIV_NAME", "전체 요청" },
	{ "FULL_REQUEST_PRIV_DESC", "요청 확인, 관리 및 삭제에 필요한 권한입니다." } };

	/**
	 * Returns the shared static array itself, not a copy. The superclass reads it once, on the
	 * first lookup, and answers later getString calls from its own map.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
