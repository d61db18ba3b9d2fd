// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it reads the parameter file it is made with as an INI file and answers the keys and values of a section ([Oracle] BUG_IDS=..., as 079's DownloadUpdates and EMGCDownloadUpdates read oraparam.ini by section and key); no such section, no entries.
package com.oracle.cie.nextgen.common.ini;

public class SimpleOraparamIni {
    private final java.util.Map<java.lang.String, java.util.HashMap<java.lang.String, java.lang.String>> sections = new java.util.HashMap<>();
    public SimpleOraparamIni() {}
    public SimpleOraparamIni(java.lang.String paramFileLocation) throws java.io.IOException {
        java.util.HashMap<java.lang.String, java.lang.String> section = null;
        for (java.lang.String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(paramFileLocation), java.nio.charset.StandardCharsets.ISO_8859_1)) {
            line = line.trim();
            if (line.startsWith("[") && line.endsWith("]")) {
                section = new java.util.HashMap<>();
                sections.put(line.substring(1, line.length() - 1).trim(), section);
            } else if (section != null && !line.startsWith("#") && line.indexOf('=') > 0) {
                section.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
            }
        }
    }
    public java.util.HashMap<java.lang.String, java.lang.String> getSectionMap(java.lang.String section) { return sections.containsKey(section) ? sections.get(section) : new java.util.HashMap<>(); }
}
