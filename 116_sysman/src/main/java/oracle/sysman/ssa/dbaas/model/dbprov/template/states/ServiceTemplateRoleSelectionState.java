/*
 * Fills the inherited role-selection input from the template model when a template is edited or
 * created like another; in plain create mode the input is left as it is. The template model must
 * be set before loadDataFromProcedure runs.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.states;

import java.util.ArrayList;
import java.util.Locale;

import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.dbaas.model.common.states.CommonRolesState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.DBServiceTemplateModel;

public class ServiceTemplateRoleSelectionState extends CommonRolesState
{
	private DBServiceTemplateModel m_templateModel;

	public ServiceTemplateRoleSelectionState(String stateId, Locale locale) 
	{
		super(stateId, locale);
	}

	@Override
	public void loadDataFromProcedure(StateRuntimeBean runtimeBean) 
	{
		// update role state for edit and create-like modes
		if(!m_templateModel.isCreate() || m_templateModel.isCreateLike())
		{
			// The list is cleared first, so a template with no roles yields an empty selection
			// rather than a leftover list. Otherwise the model's roles are copied into a fresh
			// list, so the model's own collection is not shared.
			inputParam.setRoleList(new ArrayList<>());
			// update role selections
			if( null != this.m_templateModel.getRoles() && !this.m_templateModel.getRoles().isEmpty())
			{
				inputParam.setRoleList(new ArrayList<>(this.m_templateModel.getRoles().size()));
				inputParam.getRoleList().addAll(this.m_templateModel.getRoles());
			}
		}
	}

	public void setTemplateModel(DBServiceTemplateModel m_templateModel) {
		this.m_templateModel = m_templateModel;
	}

	public DBServiceTemplateModel getTemplateModel() {
		return m_templateModel;
	}
}
