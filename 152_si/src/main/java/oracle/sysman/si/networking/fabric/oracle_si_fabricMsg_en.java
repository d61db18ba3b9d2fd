/*
 * Declares a subclass that adds no members and relies entirely on its parent class.
 */
package oracle.sysman.si.networking.fabric;

public class oracle_si_fabricMsg_en
  extends oracle_si_fabricMsg
{
}
