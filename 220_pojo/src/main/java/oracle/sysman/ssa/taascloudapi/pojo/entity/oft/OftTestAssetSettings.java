/*
 * Pairs two URIs for a test asset, one for script details and one for the script file, as a JAXB
 * bean; the accessors store and return the strings unchanged, and a null URI is left out when
 * marshalled.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity.oft;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "oftTestAssetSettings")
@XmlType(propOrder = {"scriptDetailsUri",
                      "scriptFileUri"})
public class OftTestAssetSettings {

    private String scriptDetailsUri;
    private String scriptFileUri;

    public void setScriptDetailsUri(String scriptDetailsUri) {
        this.scriptDetailsUri = scriptDetailsUri;
    }

    public String getScriptDetailsUri() {
        return scriptDetailsUri;
    }

    public void setScriptFileUri(String scriptFileUri) {
        this.scriptFileUri = scriptFileUri;
    }

    public String getScriptFileUri() {
        return scriptFileUri;
    }
}
