/*
 * Checks a value against the regular expression in its metadata's format. On a mismatch it throws
 * an Exception whose message joins a localized format error with the parameter's description text.
 */
package oracle.sysman.ssa.dbaas.template.initparam.validate;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ssa.dbaas.template.initparam.handle.ParameterMetadata;
import oracle.sysman.ssa.dbaas.template.initparam.schema.Parameter;

public class ValueValidatorImpl implements ValueValidator{
  private static final String DBAAS_UI_MSG_FILE   = "oracle.sysman.ssa.dbaas.ui.SsaDbaasUiMsg";

  @Override
  public void validate(final String value, final ParameterMetadata pm, final Parameter param) throws Exception{

    // Without metadata there is no format, so every value passes.
    if(pm == null){
      return;
    }

    final String pattern = pm.getFormat();

    final Pattern p = Pattern.compile(pattern);

    // A null or blank value always fails; matches() needs the whole value to fit, e.g. format
    // [0-9]+ accepts 512 but rejects 512M.
    if (value != null && !value.trim().isEmpty()) {
      final Matcher m = p.matcher(value);
      if (m.matches()) {
        return;
      }
    }

    String erroMsg = getUINLSMsg("FORMAT_INCORRECT");
    // The heading uses the client locale while the description is read in English.
    erroMsg = erroMsg.concat("\n"+getUINLSMsg(pm.getDescriptionNlsId(), Locale.ENGLISH));
    throw new Exception (erroMsg);
  }


  private String getUINLSMsg(final String key) {
    final ResourceBundle myResources = ResourceBundle.getBundle(DBAAS_UI_MSG_FILE, NLSUtil.getClientLocale());
    return myResources.getString(key);
  }

  private String getUINLSMsg(final String key, Locale locale) {
    final ResourceBundle myResources = ResourceBundle.getBundle(DBAAS_UI_MSG_FILE, locale);
    return myResources.getString(key);
  }
}
