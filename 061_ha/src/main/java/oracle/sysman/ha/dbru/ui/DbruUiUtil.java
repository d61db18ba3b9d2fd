/*
 * Builds listener details for the UI from the stored properties of an oracle_listener target.
 */
package oracle.sysman.ha.dbru.ui;

import oracle.sysman.db.config.ui.emdbu.EmdbuListenerUIInfo;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

public class DbruUiUtil
{
	/**
	 * Returns null for an empty name, no properties, or when any of lsnrname, port or oraclehome
	 * is missing. Names match case-insensitively, and the loop stops once all three are set, so
	 * later repeats are ignored. An earlier repeat seen before that point overwrites the first
	 * value; type is only copied through.
	 */
	public static EmdbuListenerUIInfo getListenerInfo(EMConnection conn, EntityManager manager,
			String targetName, String type) throws Exception
	{
		if (targetName == null || targetName.length() == 0)
			return null;
		TargetProperty props[] = null;
		ManageableEntity target = new ManageableEntity("oracle_listener", targetName);
		props = manager.getProperties(conn, target);
		if (props == null || props.length == 0)
		{
			return null;
		}
		EmdbuListenerUIInfo lsnrInfo = new EmdbuListenerUIInfo();
		lsnrInfo.setTargetName(targetName);
		lsnrInfo.setType(type);
		for (int j = 0; j < props.length; j++)
		{
			if (lsnrInfo.getName() != null && lsnrInfo.getPort() != null
					&& lsnrInfo.getHome() != null)
				break;
			if (props[j].getName().equalsIgnoreCase("lsnrname"))
				lsnrInfo.setName(props[j].getValue());
			else if (props[j].getName().equalsIgnoreCase("port"))
				lsnrInfo.setPort(props[j].getValue());
			else if (props[j].getName().equalsIgnoreCase("oraclehome"))
				lsnrInfo.setHome(props[j].getValue());
		}

		if (lsnrInfo.getHome() != null && lsnrInfo.getPort() != null && lsnrInfo.getName() != null)
		{
			return lsnrInfo;
		}
		else
		{
			return null;
		}
	}
}
