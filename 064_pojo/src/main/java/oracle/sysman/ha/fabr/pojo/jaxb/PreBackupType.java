/*
 * Exposes the Callback children as an untyped java.util.List.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

public interface PreBackupType
{
   public java.util.List getCallback();
}
