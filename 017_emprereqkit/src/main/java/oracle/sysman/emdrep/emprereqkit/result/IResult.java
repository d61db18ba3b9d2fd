/*
 * Comparable result type with get/set pairs for status, output and error text.
 */
package oracle.sysman.emdrep.emprereqkit.result;

public interface IResult extends Comparable
{
	void setStatus(String status);

	String getStatus();

	void setOutput(String output);

	String getOutput();

	void setErrorstr(String errorstr);

	String getErrorstr();
}
