/*
 * Declares an init-actions element with a list of action children plus one compiled result,
 * implemented by InitActionsImpl.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public interface InitActions
{

  public java.util.List getAction();

  public void setCompiledResult(oracle.sysman.emdrep.emprereqkit.xsd.CompiledResult value);

  public oracle.sysman.emdrep.emprereqkit.xsd.CompiledResult getCompiledResult();
}
