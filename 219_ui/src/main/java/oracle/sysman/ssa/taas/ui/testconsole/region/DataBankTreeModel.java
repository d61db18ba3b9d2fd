/*
 * Exposes a list, set through setListInstance, as a Trinidad tree model that is built lazily in
 * getModel and cached until a new list is set.
 */
package oracle.sysman.ssa.taas.ui.testconsole.region;

import java.beans.IntrospectionException;
import java.util.List;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.TreeModel;

public class DataBankTreeModel
{
    private Object            m_Instance = null;
    private transient TreeModel         m_DbBankModel = null;
    
    public TreeModel getModel() throws IntrospectionException  {

        if (m_DbBankModel == null)
          m_DbBankModel = new ChildPropertyTreeModel(m_Instance,"childNode");
        
        return m_DbBankModel;
    }
    public void setListInstance(List instance) {
        m_Instance = instance;
         // Have model re-create itself upon next getter call
         m_DbBankModel = null;
     }    
}
