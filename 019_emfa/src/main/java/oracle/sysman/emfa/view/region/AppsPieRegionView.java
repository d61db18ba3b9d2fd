/*
 * Holds the model handed in through setModel for the apps pie region.
 */
package oracle.sysman.emfa.view.region;

import oracle.sysman.emfa.model.region.AppsPieRegionModel;

public class AppsPieRegionView
{
    private AppsPieRegionModel      m_model;

    public AppsPieRegionView()
    {
    }

    public void setModel(AppsPieRegionModel model)
    {
        m_model = model;
    }
}
