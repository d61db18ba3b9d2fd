/*
 * Builds the iframe URL and the header text for an HA JET page. Each call reaches the view-scoped
 * HaJETFrameBackingModel through model(), and the model's own feature selects the app's base URL,
 * resource bundle and title key. getJetUrl layers parameters onto that base in a fixed order: the
 * model's property mappings, then the pairs parsed from the top page's query string, then emUser
 * for the fleet schedule-backup feature. setFeature and setFrameParameters must be called before
 * getJetUrl.
 */
package oracle.sysman.ha.hacommonui;

import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.client.utils.URLEncodedUtils;

public class HaJETFrame extends EMObject {

  private static final Logger s_log = Logger.getLogger(HaJETFrame.class);
  /**
   * Only decides whether emUser is added; the app itself is picked by the model's feature.
   */
  private String feature;
  private String frameParametersFromTopUrl;

  private HaJETFrameBackingModel model() {
    // looks in the scope viewScope, gets a HaJETFrameBackingModel with the
    // name ha_JETFrame_backingModel
    // getting this object from the EL , above, invokes its post-construct (init)
    return (HaJETFrameBackingModel) AdfUtil.evaluateExpression("#{viewScope." + "ha_JETFrame_backingModel" + "}",
                                                               HaJETFrameBackingModel.class);
  }

  public HaJETFrame() {
  }

  /**
   * URIBuilder.addParameter appends rather than replaces, so a name present both in the model and
   * in the top URL appears twice. A malformed base URL is logged and yields an empty string.
   */
  public String getJetUrl() {
    try {
      URIBuilder jetUriBuilder = new URIBuilder(model().lookupUrl());
      addParamsFromModelToUriBuilder(jetUriBuilder);
      addFrameParamsFromTopUrlToUriBuilder(jetUriBuilder);

      if(feature.equals("FLEET_SCHEDULE_BACKUP_HOME")) {
        addEmUser(jetUriBuilder);
      }

      return jetUriBuilder.toString();
    } catch (URISyntaxException e) {
      s_log.warning("couldn't create url for JET frame " + feature);
      return "";
    }
  }

  /**
   * Splits on single whitespace or comma characters, so "A, B" gives A, an empty entry and B, and
   * it matches B; a null list returns false.
   */
  private static Boolean isFeatureEnabled(String feature,
                                          String allEnabledFeaturesString) {
    if (allEnabledFeaturesString == null) {
      return false;
    }
    return Arrays.asList(allEnabledFeaturesString.split("[\\s,]"))
                 .contains(feature);
  }
  public void setFeature(String feature) {
    this.feature = feature;
  }

  public void setFrameParameters(String frameParameters) {
    frameParametersFromTopUrl = frameParameters;
  }

  public boolean isTargetPage() {
    return model().isTargetPage();
  }

  public String getHeaderText()
   {
     // Reads the bundle name and title key from the model, then resolves the title in the client
     // locale.
     String bundleName = model().lookupBundleName();
     ResourceBundle resourceBundle = loadBundle(bundleName);
     return resourceBundle.getString(model().lookupTitleBundleId());
   }

  public void addEmUser(URIBuilder jetUriBuilder) {
    String emUser = EMExecutionContext.getExecutionContext().getEMUser();
    jetUriBuilder.addParameter("emUser",URLUtil.encode(emUser));
  }

  private ResourceBundle loadBundle(String bundle) {
     return NLSUtil.getBundle(NLSUtil.getClientLocale(), bundle);
  }

  private void addParamsFromModelToUriBuilder(URIBuilder jetUriBuilder) {
    for (Map.Entry<String, String> entry : model().getPropertyMappings().entrySet()) {
      jetUriBuilder.addParameter(entry.getKey(), entry.getValue());
    }
  }

  private void addFrameParamsFromTopUrlToUriBuilder(URIBuilder jetUriBuilder) {
    // Parses a raw query string such as a=1&b=x%20y into decoded pairs, so b becomes "x y", which
    // the builder encodes again when the URL is written.
    List<NameValuePair> params =
        URLEncodedUtils.parse(frameParametersFromTopUrl,
                              Charset.forName("UTF-8"));
    for (NameValuePair param : params) {
      jetUriBuilder.addParameter(param.getName(), param.getValue());
    }
  }
}
