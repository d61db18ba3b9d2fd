/*
 * Gets and sets the two ScriptType children named Success and Failure.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

public interface PostScriptsType
{
   public void setSuccess(ScriptType value);
   public ScriptType getSuccess();
   public void setFailure(ScriptType value);
   public ScriptType getFailure();
}
