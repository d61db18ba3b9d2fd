/*
 * Holds one library's name, ID, version, status and referenced flag, and converts them to and from
 * an app-library XML element whose child texts carry these values, with the two flags written as 1
 * or 0. The display name is derived separately by populateDisplayName from the name and version,
 * and it is not part of the XML.
 */
package oracle.sysman.emas.mwc.wlaas.model.util;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;

public class LibraryInfo extends BaseInfo {
    public static final String XML_TAG_LIBRARY = "app-library";
    public static final String XML_TAG_LIBRARY_NAME = "library-name";
    public static final String XML_TAG_LIBRARY_ID = "library-id";
    public static final String XML_TAG_LIBRARY_VERSION = "library-version";
    public static final String XML_TAG_LIBRARY_STATUS = "library-status";
    public static final String XML_TAG_LIBRARY_REFERENCED = "referenced";

    private String _libName;
    private String _libId;
    private String _libVersion;
    /**
     * Both flags are written as 1 or 0, and on load only the exact text 1 gives true.
     */
    private boolean _status;
    private boolean _referenced;
    /**
     * Null until populateDisplayName runs; setters and loadFromXml do not update it, so call
     * populateDisplayName after the name and version are set.
     */
    private String _displayName;

    public void setLibName(String _libName) {
        this._libName = _libName;
    }

    public String getLibName() {
        return _libName;
    }

    public void setLibId(String _libId) {
        this._libId = _libId;
    }

    public String getLibId() {
        return _libId;
    }

    public void setLibVersion(String _libVersion) {
        this._libVersion = _libVersion;
    }

    public String getLibVersion() {
        return _libVersion;
    }

    public void setStatus(boolean _status) {
        this._status = _status;
    }

    public boolean getStatus() {
        return _status;
    }

    public void setReferenced(boolean _referenced) {
        this._referenced = _referenced;
    }

    public boolean isReferenced() {
        return _referenced;
    }

    public void populateDisplayName() {
        _displayName = _libName;
        if (_libName != null && _libVersion != null &&
            _libVersion.length() > 0) {
            // split on the last @ sign into specification and implementation versions
            int atSignPos = _libVersion.lastIndexOf('@');
            if (atSignPos > 0) {
                String specificationVersion =
                    _libVersion.substring(0, atSignPos);
                String implmentationVersion =
                    _libVersion.substring(atSignPos + 1);
                _displayName +=
                        "(" + specificationVersion + "," + implmentationVersion +
                        ")";
            } else {
                _displayName += "(" + _libVersion + ")";
            }
        }
    }

    public String getDisplayName() {
        return _displayName;
    }

    @Override
    public XMLElement toXMLElement(XMLDocument xmlDocument) {
        XMLElement libElement =
            (XMLElement)xmlDocument.createElement(XML_TAG_LIBRARY);
        _addChild(xmlDocument, libElement, XML_TAG_LIBRARY_NAME, _libName);
        _addChild(xmlDocument, libElement, XML_TAG_LIBRARY_ID, _libId);
        _addChild(xmlDocument, libElement, XML_TAG_LIBRARY_VERSION,
                  _libVersion);
        _addChild(xmlDocument, libElement, XML_TAG_LIBRARY_STATUS,
                  _status ? "1" : "0");
        _addChild(xmlDocument, libElement, XML_TAG_LIBRARY_REFERENCED,
                  _referenced ? "1" : "0");
        return libElement;
    }

    public void loadFromXml(Element libElement) {
        _libName = _getChildText(libElement, XML_TAG_LIBRARY_NAME);
        _libId = _getChildText(libElement, XML_TAG_LIBRARY_ID);
        _libVersion = _getChildText(libElement, XML_TAG_LIBRARY_VERSION);
        // Any status text other than the exact string 1 reads as false.
        _status = "1".equals(_getChildText(libElement, XML_TAG_LIBRARY_STATUS));
        _referenced =
                "1".equals(_getChildText(libElement, XML_TAG_LIBRARY_REFERENCED));
    }
}
