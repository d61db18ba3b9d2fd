/*
 * Holds one uploaded file for a form, with a display name and a saved flag. setUploadedFile keeps
 * a CustomTestDriverTypeUploadedFile as given but wraps any other non-null upload in
 * UploadedFileWrapper, which reads the whole stream into memory when it is built. The form is
 * valid once any file is held.
 */
package oracle.sysman.ssa.taas.ui.setup.custom;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverTypeUploadedFile;

import org.apache.myfaces.trinidad.model.UploadedFile;

public class SWLibUrnForm {
	private UploadedFile 	uploadedFile;
	private String			displayName;
	private boolean			saved = false;
	private static final Logger s_logger;


	static {
		s_logger = Logger.getLogger(SWLibUrnForm.class);		
	}

	public
	SWLibUrnForm() {
	}

	public void
	reset() {
		;
	}

	public void
	clearAfterFormSaved() {
		;
	}

	
	public boolean
	isValidForm() {
		boolean result = false;
		if (uploadedFile != null) {
			result = true;
		}
		return result;
	}

	
	public void
	setUploadedFile(UploadedFile value) {
		// saved becomes true only on this branch, even when value is null; a
		// CustomTestDriverTypeUploadedFile leaves it unchanged.
		if (value instanceof CustomTestDriverTypeUploadedFile) {
			uploadedFile = value;
		} else {
			if (value != null) {
		    	// Wrapping reads the upload's stream to its end right here, so later reads use the
		    	// in-memory copy.
		    	uploadedFile = new SWLibUrnForm.UploadedFileWrapper(value);
			} else {
				uploadedFile = null;
			}
			
			saved = true;
		}
    	
		// Each call resets displayName from the file, replacing any value given earlier through
		// setDisplayName.
		if (uploadedFile == null) {
			displayName = null;
		} else {
			displayName = uploadedFile.getFilename();
		}			
	}
	

	public UploadedFile
	getUploadedFile() {
		return uploadedFile;
	}
	

	public void 
	setDisplayName(String aDisplayName) {
		displayName = aDisplayName;
	}
	

	public String
	getDisplayName() {
		return displayName;
	}
	

	public boolean
	isSaved() {
		return saved;
	}			
	
	
	//=========================================================================
	static class UploadedFileWrapper implements UploadedFile {
		private UploadedFile	uploadedFile;
		private String			fileName;
		private String			contentType;
		private Object			opaqueData;
		private byte[]			fileContents;
		private static final int	MAX_CONTENT_TYPE_LENGTH = 47;

		public
		UploadedFileWrapper(UploadedFile file) {
			uploadedFile = file;
			fileName     = file.getFilename();
			contentType	 = file.getContentType();
			opaqueData	 = file.getOpaqueData();
			
			InputStream is = null;
			try {
				is = file.getInputStream();
				
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				// Reads in chunks of up to 16384 bytes until read returns -1, and the buffer grows
				// to fit the whole upload.
				byte[] data = new byte[16384];
				int nRead;								
				
				while ((nRead = is.read(data, 0, data.length)) != -1) {
				  buffer.write(data, 0, nRead);
				}
				
				buffer.flush();
				fileContents = buffer.toByteArray();
				
			} catch (Exception e) {
				// After a failed read the contents stay null, so getLength reports 0.
				fileContents = null;
				s_logger.severe("Failed to create UploadFileWrapper", e);
			} finally{
				// The source stream is closed whether or not reading succeeded, and any error from
				// close is dropped.
				try {
					if (is !=null) 
						is.close();
				} catch (Exception ignore) {
					
				}
			}
		}

		public byte[]
		getFileContent(){
			return fileContents;
		}

		@Override
		public String
		getFilename() {
			return fileName;
		}

		
		// content types longer than MAX_CONTENT_TYPE_LENGTH are cut down
		// to MAX_CONTENT_TYPE_LENGTH - 1 characters
		@Override
		public String
		getContentType() {
			if ((contentType != null) && (contentType.length() > MAX_CONTENT_TYPE_LENGTH)) {
				// A 50-character type returns its first 46 characters, while a type of exactly 47
				// is returned whole.
				return contentType.subSequence(0, MAX_CONTENT_TYPE_LENGTH - 1).toString();
			}
			return contentType;
		}

		@Override
		public long
		getLength() {
			// Reports the number of bytes actually buffered, not a length taken from the source
			// upload.
			if (fileContents != null) 
				return fileContents.length;
			else 
				return 0;
		}

		@Override
		public Object
		getOpaqueData() {
			return opaqueData;
		}

		@Override
		public InputStream 
		getInputStream() throws IOException {
			// Each call gives a new stream over the same array, so the contents can be read more
			// than once.
			return new ByteArrayInputStream(fileContents); 
		}

		public void 
		dispose() {
			
		}
		
	}
}
