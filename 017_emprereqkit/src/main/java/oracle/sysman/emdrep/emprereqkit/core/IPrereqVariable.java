/*
 * Declares one method that stores a variable's value as a string.
 */
package oracle.sysman.emdrep.emprereqkit.core;

public interface IPrereqVariable
{
   /**
    * Interface fields are implicitly public static final, so this is a shared constant that is
    * always null.
    */
   String m_variable = null;
   void storePrereqVariableValue( String val);
}
