/*
 * Declares a corrective-actions element with an onFailure attribute, a list of action children and
 * one compiled result, implemented by CorrectiveActionsImpl.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public interface CorrectiveActions
{

  public void setOnFailure(java.lang.String value);

  public java.lang.String getOnFailure();

  public java.util.List getAction();

  public void setCompiledResult(oracle.sysman.emdrep.emprereqkit.xsd.CompiledResult value);

  public oracle.sysman.emdrep.emprereqkit.xsd.CompiledResult getCompiledResult();
}
