package oracle.sysman.ssa.dbaas.model.pdb.template.states;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;
import oracle.sysman.ssa.dbaas.model.common.states.CommonScriptsState;
import oracle.sysman.ssa.dbaas.model.pdb.template.rb.PDBaasTemplateMsg;
import oracle.sysman.ssa.dbaas.model.pdb.template.validator.PDBaasCustomizationValidator;

/**
 * Scripts state of the pluggable database template flow; holds the target properties of the
 * template's pluggable databases, which its validator checks.
 */
public class PDBaasTemplateScriptState extends CommonScriptsState
{
    private StateValidator validator = null;
    private TargetPropertyInputParam tgtInputParam = null;

    public PDBaasTemplateScriptState(String stateId, Locale locale)
    {
        super(stateId, locale);
        validator = new PDBaasCustomizationValidator(this, ResourceBundle.getBundle(
                PDBaasTemplateMsg.class.getName(), locale));
        tgtInputParam = new TargetPropertyInputParam();
        tgtInputParam.getTgtPorpList("oracle_pdb");
    }

    @Override
    public StateValidator getValidator()
    {
        return validator;
    }

    public TargetPropertyInputParam getTgtInputParam()
    {
        return tgtInputParam;
    }
}
