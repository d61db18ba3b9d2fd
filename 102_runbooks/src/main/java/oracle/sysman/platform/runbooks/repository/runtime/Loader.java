/*
 * Reads JSON files from a directory and turns each one into an instance of the class given to the
 * constructor, using Jackson. `load` picks the directory, `getFileList` keeps only names ending in
 * ".json", and `loadFiles` passes each file to `loadFile`. A file that fails to parse, map or read
 * is printed to standard output and skipped.
 */
package oracle.sysman.platform.runbooks.repository.runtime;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

public class Loader<T> {

    private final static Logger logger = LoggerFactory.getLogger(Loader.class);

    final Class<T> typeParameterClass;

    public Loader(Class<T> typeParameterClass) {
        super();
        this.typeParameterClass = typeParameterClass;
    }
    
    public List<T> load(File loadDirectory) {
        List<T> rbs = null;
        if (loadDirectory == null) {
            // A null directory falls back to the classpath resource "json/runbooks", so that
            // resource must exist on the classpath.
            loadDirectory = new File(getClass().getClassLoader().getResource("json/runbooks").getPath());
        }
        File[] jsons = getFileList(loadDirectory);
        rbs = loadFiles(jsons);
        return rbs;
    }
    
    public File[] getFileList(File dir) {

        FilenameFilter filter = new FilenameFilter() {
            public boolean accept(File f, String name) {
                return name.endsWith(".json");
            }
        };
        // `listFiles` returns null when `dir` is not a readable directory, and `loadFiles` turns
        // that null into an empty list.
        return dir.listFiles(filter);
    }
    
    public List<T> loadFiles(File[] jsons) {

        List<T> rbs = new ArrayList<T>();
        if (jsons == null) {
            return rbs;
        }
        
        for (File json : jsons) {
            try {
                // A failed file adds nothing, so the result can be shorter than the array, down to
                // empty.
                rbs.add(loadFile(json));
            } catch (JsonParseException jpe) {
                System.out.println(jpe.getMessage());
            } catch (JsonMappingException jme) {
                System.out.println(jme.getMessage());
            } catch (IOException ie) {
                System.out.println(ie.getMessage());
            }
        }
        return rbs;
    }
        

    public T loadFile(File f) throws IOException, JsonParseException, JsonMappingException {
        

        // Each file gets a new mapper from `createObjectMapper`, which is public, so a subclass
        // can override it to configure parsing.
        ObjectMapper om = createObjectMapper();
        return om.readValue(f, this.typeParameterClass);
    }
    
    public ObjectMapper createObjectMapper() {
        return new ObjectMapper();    	
    }
}
