/*
 * Supplies the Japanese text for the same keys as the Italian bundle, covering service templates,
 * zone objects and requests. ResourceBundle.getBundle picks it for a Japanese locale by the _ja
 * suffix.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

/**
 * The values are Java string literals holding Japanese characters. The source must be compiled
 * with an encoding that reads those characters correctly, or the labels come out garbled.
 */
public class CloudSecMsg_ja extends ListResourceBundle implements CloudSecMsgID {

	/** Please don't use full prefix for the message keys */
	private static final Object[][] contents =

			{
					{ "CLOUD_SERVICE_TEMPLATE_CLASS_NAME",	"サービス・テンプレート" },
					{ "CLOUD_SERVICE_TEMPLATE_CLASS_DESC",	"クラウド・サービス・テンプレートのアクセス権限を定義します。" },
					{ "CREATE_ANY_SERVICE_TEMPLATE_PRIV_NAME",	"任意のサービス・テンプレートの作成" },
					{ "CREATE_ANY_SERVICE_TEMPLATE_PRIV_DESC",	"任意のサービス・テンプレートを作成できます。" },
					{ "VIEW_ANY_SERVICE_TEMPLATE_PRIV_NAME",	"任意のサービス・テンプレートの表示" },
					{ "VIEW_ANY_SERVICE_TEMPLATE_PRIV_DESC",	"任意のサービス・テンプレートを表示できます。" },
					{ "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_NAME",	"サービス・テンプレート表示権限の付与" },
					{ "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_DESC",	"サービス・テンプレート表示権限を付与できます。" },
					{ "VIEW_SERVICE_TEMPLATE_PRIV_NAME",	"サービス・テンプレートの表示" },
					{ "VIEW_SERVICE_TEMPLATE_PRIV_DESC",	"サービス・テンプレートを表示できます。" },
					{ "MANAGE_SERVICE_TEMPLATE_PRIV_NAME",	"サービス・テンプレートの管理" },
					{ "MANAGE_SERVICE_TEMPLATE_PRIV_DESC",	"サービス・テンプレートを管理できます。" },
					{ "FULL_SERVICE_TEMPLATE_PRIV_NAME",	"サービス・テンプレートのフル" },
					{ "FULL_SERVICE_TEMPLATE_PRIV_DESC",	"サービス・テンプレートの表示、管理および削除に必要な権限です。" },

					{ "CLOUD_ZONE_CLASS_NAME",	"ゾーン・オブジェクト" },
					{ "CLOUD_ZONE_CLASS_DESC",	"クラウド・ゾーン・オブジェクトへのアクセス権限を定義します。" },
					{ "CREATE_ANY_ZONE_PRIV_NAME",	"任意のゾーン・オブジェクトの作成" },
					{ "CREATE_ANY_ZONE_PRIV_DESC",	"任意のゾーン・オブジェクトを作成できます。" },
					{ "VIEW_ANY_ZONE_PRIV_NAME",	"任意のゾーン・オブジェクトの表示" },
					{ "VIEW_ANY_ZONE_PRIV_DESC",	"任意のゾーン・オブジェクトを表示できます。" },
					{ "GRANT_VIEW_ZONE_PRIV_NAME",	"ゾーン・オブジェクト表示権限の付与" },
					{ "GRANT_VIEW_ZONE_PRIV_DESC",	"ゾーン・オブジェクト表示権限を付与できます。" },
					{ "VIEW_ZONE_PRIV_NAME",	"ゾーン・オブジェクトの表示" },
					{ "VIEW_ZONE_PRIV_DESC",	"ゾーン・オブジェクトを表示できます。" },
					{ "MANAGE_ZONE_PRIV_NAME",	"ゾーン・オブジェクトの管理" },
					{ "MANAGE_ZONE_PRIV_DESC",	"ゾーン・オブジェクトを管理できます。" },
					{ "MANAGE_ANY_ZONE_PRIV_NAME",	"任意のゾーン・オブジェクトの管理" },
					{ "MANAGE_ANY_ZONE_PRIV_DESC",	"任意のゾーン・オブジェクトを管理できます。" },
					{ "FULL_ZONE_PRIV_NAME",	"ゾーン・オブジェクトのフル" },
					{ "FULL_ZONE_PRIV_DESC",	"ゾーン・オブジェクトの表示、管理および削除に必要な権限です。" },

					{ "CLOUD_REQUEST_CLASS_NAME",	"リクエスト" },
					{ "CLOUD_REQUEST_CLASS_DESC",	"クラウド・リクエストのアクセス権限を定義します。" },
					{ "CREATE_ANY_REQUEST_PRIV_NAME",	"任意のリクエストの作成" },
					{ "CREATE_ANY_REQUEST_PRIV_DESC",	"任意のリクエストを作成できます。" },
					{ "VIEW_ANY_REQUEST_PRIV_NAME",	"任意のリクエストの表示" },
					{ "VIEW_ANY_REQUEST_PRIV_DESC",	"任意のリクエストを表示できます。" },
					{ "MANAGE_ANY_REQUEST_PRIV_NAME",	"任意のリクエストの管理" },
					{ "MANAGE_ANY_REQUEST_PRIV_DESC",	"任意のリクエストを表示および管理できます。" },
					{ "FULL_ANY_REQUEST_PRIV_NAME",	"任意のリクエストのフル" },
					{ "FULL_ANY_REQUEST_PRIV_DESC",	"任意のリクエストを表示、管理および削除できます。" },
					{ "GRANT_VIEW_REQUEST_PRIV_NAME",	"リクエスト表示権限の付与" },
					{ "GRANT_VIEW_REQUEST_PRIV_DESC",	"リクエスト表示権限を付与できます。" },
					{ "VIEW_REQUEST_PRIV_NAME",	"リクエストの表示" },
					{ "VIEW_REQUEST_PRIV_DESC",	"リクエストを表示できます。" },
					{ "MANAGE_REQUEST_PRIV_NAME",	"リクエストの管理" },
					{ "MANAGE_REQUEST_PRIV_DESC",	"リクエストを管理できます。" },
					{ "FULL_REQUEST_PRIV_NAME",	"リクエストのフル" },
					{ "FULL_REQUEST_PRIV_DESC",	"リクエストの表示、管理および削除に必要な権限です。" }
			};

	/**
	 * Lookup goes by key. For example, getString("FULL_REQUEST_PRIV_NAME") with a Japanese locale
	 * returns "リクエストのフル", while a key absent from this table is looked up in the parent bundle
	 * instead.
	 */
	@Override
	public Object[][] getContents() {

		// Hands back the shared static table itself rather than building a new array on each call.
		return contents;
	}
}
