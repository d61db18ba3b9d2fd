package oracle.sysman.pp.dn.dp;

/**
 * Implemented by the classes of the delete-node deployment procedure flow.
 */
public interface DeleteNodeDeplProcConstants
{
}
