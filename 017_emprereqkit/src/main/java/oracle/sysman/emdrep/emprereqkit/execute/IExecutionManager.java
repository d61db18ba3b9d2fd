/*
 * Declares an execution manager interface with no members, so any class may implement it.
 */
package oracle.sysman.emdrep.emprereqkit.execute;

public interface IExecutionManager 
{
}
