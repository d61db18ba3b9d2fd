/*
 * Backs the launcher page that chooses which discovery flow to start, forwarding page events to
 * the DbmDiscoveryWizardLauncher model and turning its selections into a navigation outcome.
 * Building the bean clears one page-flow-scope entry. The 12c flag is kept both as a "yes"/"no"
 * string and as a boolean.
 */
package oracle.sysman.xa.dbmdiscovery.ui.view;

import java.util.Map;

import javax.faces.event.ValueChangeEvent;

import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.dbmdiscovery.ui.DbmDiscoveryWizardLauncher;

import org.apache.myfaces.trinidad.context.RequestContext;

public class DbmDiscoveryWizardLauncherViewBean
{
	private DbmDiscoveryWizardLauncher wizardLauncherModel = null;

	private boolean renderDBMVerOption = true;

	private boolean enable12c = false;

	private String enable12cDisc = "no";

	public DbmDiscoveryWizardLauncherViewBean()
	{
		Map<String, Object> flowScope = RequestContext.getCurrentInstance()
				.getPageFlowScope();

		// Removes any value stored under this key in page flow scope, so each new instance of this
		// bean starts without it.
		if (flowScope.containsKey("xa_dbmdiscovery_pageModel"))
		{
			flowScope.remove("xa_dbmdiscovery_pageModel");
		}
	}

	public void setWizardLauncherModel(DbmDiscoveryWizardLauncher wizardLauncherModel)
	{
		this.wizardLauncherModel = wizardLauncherModel;
	}

	public DbmDiscoveryWizardLauncher getWizardLauncherModel()
	{
		return wizardLauncherModel;
	}

	public void verValueChangeListener(ValueChangeEvent evt)
	{
		// Compares with the Integer 1 through equals, so only an Integer 1 passes false; any other
		// value, including a String "1" or a Long 1, passes true.
		if (evt.getNewValue().equals(1))
		{
			wizardLauncherModel.switchReqCredsList(false);
		}
		else
		{
			wizardLauncherModel.switchReqCredsList(true);
		}
	}

	public void dbmSelectionChangeListener(ValueChangeEvent evt)
	{
		wizardLauncherModel.changeCredentialsInfo((String) evt.getNewValue());
	}

	public String submitAction()
	{
		// Task 2 with a chosen machine name decides by DbMachineUtil.isDbMachineSiBased. Otherwise
		// the discovery version decides: 1 goes to the wizard, 2 to the train, and any other value
		// returns null, which in JSF keeps the current page.
		if (wizardLauncherModel.getSelectedTask() == 2 && wizardLauncherModel.getSelectedDBMName() != null)
		{
			if (DbMachineUtil.isDbMachineSiBased(wizardLauncherModel.getSelectedDBMName()))
				return "goto_xa_dbmdiscovery_wizard";
			else
				return "goto_exadatadisc_train";
		}
		
		if (wizardLauncherModel.getSelectedDiscVer() == 1)
		{
			return "goto_xa_dbmdiscovery_wizard";
		}
		else if (wizardLauncherModel.getSelectedDiscVer() == 2)
		{
			return "goto_exadatadisc_train";
		}
		else
		{
			return null;
		}
	}

	public void setRenderDBMVerOption(boolean renderDBMVerOption)
	{
		this.renderDBMVerOption = renderDBMVerOption;
	}

	public boolean isRenderDBMVerOption()
	{		
		// Ignores the renderDBMVerOption field; the result is true only when a model is set and
		// its selected task is 1.
		return (wizardLauncherModel != null
				&& wizardLauncherModel.getSelectedTask() == 1);		
	}

	public void setEnable12cDisc(String enable12cDisc)
	{
		this.enable12cDisc = enable12cDisc;

		// Recomputes enable12c from the string, ignoring case: "YES" gives true, while null or
		// "no" gives false.
		enable12c = false;
		if (enable12cDisc != null)
			enable12c = enable12cDisc.equalsIgnoreCase("yes");
	}

	public String getEnable12cDisc()
	{
		return enable12cDisc;
	}

	public boolean isEnable12cDiscovery()
	{
		// Reads only the string, so after setEnable12c this can differ from isEnable12c.
		return "yes".equalsIgnoreCase(enable12cDisc);
	}

	public void setEnable12c(boolean enable12c)
	{
		this.enable12c = enable12c;
	}

	public boolean isEnable12c()
	{
		return enable12c;
	}
}
