/*
 * Handles the return from the home picker on the standby home page: the chosen path is written
 * into the bound input, then set as the selected standby's destination home and version in the
 * page-flow data bean. When a fleet-deployed home exists, a different choice clears the image
 * subscription and shows a warning dialog. The page model applies the same subscription rule again
 * in performLocalValidations.
 */
package oracle.sysman.ha.dbru.ui;

import oracle.sysman.db.config.model.common.OracleHomeInfo;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.component.UIXInput;
import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;

public class DbruStandbyHomePageView
{
	private static final Log4jLogger s_log = Log4jLogger
			.getInstance(DbruStandbyHomePageView.class);

	/**
	 * Bound input showing the new home path; refreshed through a partial target after each
	 * selection.
	 */
	private UIXInput                 m_newOracleHomeInput;

	public void setOracleHome(ReturnEvent event)
	{
		s_log.debug("Entering method: setOracleHome");
		OracleHomeInfo oracleHomeInfo = (OracleHomeInfo) event.getReturnValue();
		// A null return value leaves the input and the data bean unchanged.
		if (oracleHomeInfo != null)
		{
			getNewOracleHomeInput().setValue(oracleHomeInfo.getPath());

			DbruDataBean dataBean = (DbruDataBean) AdfUtil
					.resolveVariable("pageFlowScope.dataBean");

			// The page model is used only for its message bundle in the warning dialog.
			DbruStandbyHomePageModel pm = (DbruStandbyHomePageModel) AdfUtil
					.resolveVariable("pageFlowScope.standbyHomePageModel");
			if (dataBean != null)
			{
				if ((dataBean.getSelectedStandby().getFleetDeployedOracleHome() != null)
						&& !dataBean.getSelectedStandby().getFleetDeployedOracleHome().isEmpty())
				{
					if (!dataBean.getSelectedStandby().getFleetDeployedOracleHome()
							.equals(oracleHomeInfo.getPath()))
					{
						dataBean.getSelectedStandby().setTargetImageSubscribed(false);

						AdfUtil.showMessageDialog(
								AdfUtil.MESSAGE_TYPE.WARNING,
								pm.getMsgBundle().getString(
										"DBRU_STANDBY_FLEET_DEPLOYED_CHECK"),
								pm.getMsgBundle().getString(
										"DBRU_STANDBY_FLEET_DEPLOYED_CHECK"));

					}
					else
					{
						dataBean.getSelectedStandby().setTargetImageSubscribed(true);
					}
				}
				// Destination home and version are set whether or not a fleet-deployed home is
				// recorded.
				dataBean.getSelectedStandby().setDestOracleHome(oracleHomeInfo.getPath());
				dataBean.getSelectedStandby().setDestVersion(oracleHomeInfo.getVersion());

			}
			RequestContext adfContext = RequestContext.getCurrentInstance();
			adfContext.addPartialTarget(getNewOracleHomeInput());
		}
		s_log.debug("Leaving method: setOracleHome");
	}

	public void setNewOracleHomeInput(UIXInput newOracleHomeInput)
	{
		this.m_newOracleHomeInput = newOracleHomeInput;
	}

	public UIXInput getNewOracleHomeInput()
	{
		return (this.m_newOracleHomeInput);
	}

}
