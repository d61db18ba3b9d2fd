/*
 * Exposes the model's RDS list to the page as a sortable collection, sorted ascending by its name
 * property, and builds it only on first read.
 */
package oracle.sysman.emfa.view.pillar;

import java.util.Collections;
import java.util.List;

import oracle.sysman.emfa.model.pillar.PillarHomeModel;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.SortCriterion;
import org.apache.myfaces.trinidad.model.SortableModel;

public class PillarHomeView
{
    private PillarHomeModel     m_model;
    private SortableModel   m_sortableModel;


    public void setModel(PillarHomeModel model)
    {
        m_model = model;
    }

    public CollectionModel getRdsList()
    {
        // Built once per instance, so setModel must run before the first call, and later model
        // changes are not picked up.
        if (m_sortableModel == null)
        {
            List<PillarHomeModel.RdsInfo> rdsList = m_model.getRdsList();
            m_sortableModel = new SortableModel(rdsList);
            m_sortableModel.setSortCriteria(Collections.singletonList(new SortCriterion("name", true)));
        }
        return m_sortableModel;
    }
}
