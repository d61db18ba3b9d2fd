/*
 * Supplies the database type names, in singular and plural, that the inherited member validation
 * uses in its text.
 */
package oracle.sysman.ssa.dbaas.model.sch.pool.validator;

import java.util.ResourceBundle;

import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolMembersRegionState;
import oracle.sysman.ssa.dbaas.model.common.pool.validator.region.PoolMembersValidator;

public class SchaasPoolMembersValidator extends PoolMembersValidator
{
	private ResourceBundle m_rb = null;
    public SchaasPoolMembersValidator(AbstractPoolMembersRegionState ahState,ResourceBundle rb)
    {
        super(ahState,rb);
        m_rb = rb;
    }
	
	@Override
	public String getTgtTypePlural() 
	{
		// Both names come from the resource bundle passed to the constructor, keyed
		// DB_TGT_TYPE_PLURAL and DB_TGT_TYPE_SINGULAR.
		return m_rb.getString("DB_TGT_TYPE_PLURAL");
	}

	@Override
	public String getTgtTypeSingular() 
	{
		return m_rb.getString("DB_TGT_TYPE_SINGULAR");
	}

}
