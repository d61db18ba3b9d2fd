package oracle.sysman.emdrep.emprereqkit.result;

/**
 * <p>
 * This defines the approach of calculating the result (pass/fail/warning).
 */
public interface IResultGenerator
{
	void generateResult(Object obj);
}
