/*
 * Supplies the pool type string for pool constraint validation; all other checking is inherited
 * from the superclass.
 */
package oracle.sysman.ssa.dbaas.model.sch.pool.validator;

import java.util.ResourceBundle;

import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolConstraintsRegionState;
import oracle.sysman.ssa.dbaas.model.common.pool.validator.region.PoolConstraintsValidator;

public class SchaasPoolConstraintsValidator extends PoolConstraintsValidator
{
    private ResourceBundle m_rb= null;
    
    public SchaasPoolConstraintsValidator(AbstractPoolConstraintsRegionState ahState, ResourceBundle rb)
    {
        super(ahState,rb);
        m_rb = rb;
    }
    
    @Override
    public String getPoolType() 
    {
        // The fixed type key reported for schema-service pools.
        return "schaas_pool";
    }

}
