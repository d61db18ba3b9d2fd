/*
 * Japanese resource bundle for the administration messages, picked by the _ja suffix on the
 * AdminProperties base name.
 */
package oracle.sysman.emgc.provision.admin;

import java.util.ListResourceBundle;

/**
* STAGE_NotStaged=未ステージング
* STAGE_Staging=ステージング
* STAGE_Staged=ステージング済
* STAGE_Error=ステージングに失敗しました
 * ERR_InvalidIPAddress=指定したIPアドレスは無効です: ''{0}''
*/
public class AdminProperties_ja extends ListResourceBundle
{
	/**
	 * Holds the same five keys as the base bundle, so none of these lookups falls back to English
	 * text.
	 */
	private static final Object[][] CONTENTS = {
			{"STAGE_NotStaged", "未ステージング"},
			{"STAGE_Staging", "ステージング"},
			{"STAGE_Staged", "ステージング済"},
			{"STAGE_Error", "ステージングに失敗しました"},
            {"ERR_InvalidIPAddress", "指定したIPアドレスは無効です: ''{0}''"},
	};

	@Override
	public Object[][] getContents()
	{
		return CONTENTS;
	}
}
