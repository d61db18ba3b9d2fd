/*
 * Contract for a result record with three string properties: status, errorstr and output.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public interface Result {

    public void setStatus(String value);

    public String getStatus();

    public void setErrorstr(String value);

    public String getErrorstr();

    public void setOutput(String value);

    public String getOutput();

}
