/*
 * Declares a public interface with no methods, so any class can implement it.
 */
package oracle.sysman.emdrep.emprereqkit.core;

public interface IDependencyManager
{
}
