/*
 * Declares an empty public class that has no fields or methods.
 */
package oracle.sysman.emdrep.emprereqkit.core;

public class EMPrereqResultHandler
{
}
