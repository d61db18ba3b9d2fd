/*
 * Describes a result file system by three strings, its name, export path and HTTP access URL, as a
 * JAXB bean whose accessors store and return them unchanged; any field left null is omitted from
 * the output.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity.oft;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "oftResultFileSystem")
@XmlType(propOrder = {"name",
                      "exportPath",
                      "httpAccessUrl"
                     })
public class OftRfsEntity {
    private String name;
    private String exportPath;
    private String httpAccessUrl;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setExportPath(String exportPath) {
        this.exportPath = exportPath;
    }

    public String getExportPath() {
        return exportPath;
    }

    public void setHttpAccessUrl(String httpAccessUrl) {
        this.httpAccessUrl = httpAccessUrl;
    }

    public String getHttpAccessUrl() {
        return httpAccessUrl;
    }

}
