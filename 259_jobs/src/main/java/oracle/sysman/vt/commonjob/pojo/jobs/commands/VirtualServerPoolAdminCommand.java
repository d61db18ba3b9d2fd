/*
 * Forwards the pool-command hook to doVirtualServerAdminPoolOperation, so subclasses implement
 * only that method and inherit all pool initialization and manager setup.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

public abstract class VirtualServerPoolAdminCommand extends  VirtualServerPoolCommand
{
    /* (non-Javadoc)
     * @see oracle.sysman.vt.commonjob.pojo.jobs.commands.VirtualServerPoolCommand#doVirtualServerPoolOperation()
     */
    @Override
    protected int[] doVirtualServerPoolOperation()
    {
        return doVirtualServerAdminPoolOperation();
    }

    protected abstract int[] doVirtualServerAdminPoolOperation();
}
