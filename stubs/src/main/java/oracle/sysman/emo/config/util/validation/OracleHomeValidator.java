// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.config.util.validation;

public class OracleHomeValidator {
    public OracleHomeValidator(java.util.Locale locale) {}
    public java.lang.String getOracleVersionOnHost() { return null; }
    public void validate(oracle.sysman.emo.config.validation.ValidationContext context) {}
}
