package oracle.sysman.pp.ec.dp;

/**
 * Implemented by the classes of the extend-cluster deployment procedure flow.
 */
public interface ExtendClusterDeplProcConstants
{
}
