/*
 * Abstract virtual-server command whose server operation simply returns whatever its subclasses'
 * doVirtualServerAdminOperation implementation returns.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

public abstract class VirtualServerAdminCommand extends VirtualServerCommand 
{
	//~ Methods ------------------------------------------------------------------------------------

	protected abstract int[] doVirtualServerAdminOperation();

	@Override
	protected int[] doVirtualServerOperation() 
	{
		return doVirtualServerAdminOperation();
	}
}
