/*
 * Extends the common roles step. After the base load, an edit or create-like run swaps in the
 * template model's roles, while a plain create keeps whatever the base loaded.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.states;

import java.util.ArrayList;
import java.util.Locale;

import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.dbaas.model.common.states.CommonRolesState;
import oracle.sysman.ssa.dbaas.model.sch.template.SchaasTemplateModel;

/**
* Roles state of the schema template flow; loads the roles from the SchaasTemplateModel
* when editing or creating like an existing template.
 */
public class SchaasTemplateRolesState extends CommonRolesState 
{
	
	public SchaasTemplateRolesState(String stateId, Locale currentLocale)
	{
		super(stateId, currentLocale);
	}

	@Override
	public void loadDataFromProcedure(StateRuntimeBean runtimeBean)
	{
		super.loadDataFromProcedure(runtimeBean);
		final SchaasTemplateModel schemaModel = (SchaasTemplateModel)runtimeBean.getCustomAttribute(
				"SCHEMA_TEMPLATE_MODEL_BEAN");
		// The model must be present under SCHEMA_TEMPLATE_MODEL_BEAN, or this line fails with a
		// NullPointerException.
		if(!schemaModel.isCreate()||schemaModel.isCreateLike())
		{
			// A fresh list drops the roles the base load put there, and null or empty model roles
			// leave it empty.
			inputParam.setRoleList(new ArrayList<>());
			if((null!=schemaModel.getRoles())&&(!schemaModel.getRoles().isEmpty()))
			{
				inputParam.getRoleList().addAll(schemaModel.getRoles());
			}
		}
	}
}
