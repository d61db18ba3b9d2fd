/*
 * Declares a class with no fields whose only member is a no-argument constructor.
 */
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

public class WhereToStageModel
{
    public WhereToStageModel ()
    {
    }
}
