/*
 * English-locale bundle that inherits every StateFlowMsg entry unchanged.
 */
package oracle.sysman.ssa.common.model.stateflow.rb;

public class StateFlowMsg_en extends StateFlowMsg
{

}
