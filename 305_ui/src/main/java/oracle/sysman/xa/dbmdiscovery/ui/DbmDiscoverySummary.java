package oracle.sysman.xa.dbmdiscovery.ui;

import oracle.sysman.xa.dbmdiscovery.ui.pageModel.DbmDiscoveryWizardPageModel;

/**
 * Holds the wizard page model used by the DbmDiscovery summary.
 *
 */
public class DbmDiscoverySummary
{

	private DbmDiscoveryWizardPageModel m_wizardPageModel = null ;


	/**
	 * Set the wizard page model.
	 * @param wizardPageModel
	 */
	public void setWizardPageModel(DbmDiscoveryWizardPageModel wizardPageModel)
	{
		// Stores the reference as given; a null argument clears the model.
		m_wizardPageModel = wizardPageModel;
	}
	/**
	 * Get the wizard page model.
	 * @return
	 */
	public DbmDiscoveryWizardPageModel getWizardPageModel()
	{
		// Returns null until setWizardPageModel has been called.
		return m_wizardPageModel;
	}
}
