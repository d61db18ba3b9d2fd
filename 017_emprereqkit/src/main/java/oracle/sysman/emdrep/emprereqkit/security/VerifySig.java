package oracle.sysman.emdrep.emprereqkit.security;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import javax.xml.bind.JAXBContext;
import javax.xml.stream.XMLInputFactory;

import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;

public class VerifySig
{

	public static void main(String[] args) throws Exception
	{

		boolean result = false;
		if (args.length != 3)
		{
			System.out.println("Usage: verify public_key name_of_the_file_to_be_verified result_location");
		}
		else
		{
			result = VerifySig.verify(args[0], args[1], args[2]);
			System.out.println("Validation Result ::" + result);
		}
	}

	/*
	 * This method will read the data from 2nd parameter dataFileName and take the "DSA signature" from it. Set a null to it and marshall to
	 * xml and write the xml to a temp file. Use the public key file passed as the 1st parameter to validate the signature on the xml and
	 * return the result.
	 */
	public static boolean verify(String pubKeyFileName, String dataFileName, String resultLoc) throws Exception
	{

		boolean result = false;
		if (pubKeyFileName != null && dataFileName != null && pubKeyFileName.length() != 0 && dataFileName.length() != 0)
		{

			String publicKeyFile = pubKeyFileName;
			String dataFile = dataFileName;
			String tempFileLoc = getTempFileLocation(resultLoc);
			String tempFile = "";

			try
			{
				tempFile = tempFileLoc + new File(dataFileName).getName() + ".tmp";
				JAXBContext jaxbContext = JAXBContext.newInstance("oracle.sysman.emdrep.emprereqkit.xsd");
				// Parse without resolving DTDs or external entities
				XMLInputFactory inputFactory = XMLInputFactory.newInstance();
				inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
				inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
				//Retrieve the component object from the signed xml for which the signature was generated
				FileInputStream datain = new FileInputStream(dataFile);
				ComponentType cont;
				try
				{
					cont = (ComponentType) jaxbContext.createUnmarshaller().unmarshal(
							inputFactory.createXMLStreamReader(datain));
				}
				finally
				{
					datain.close();
				}
				//get the signature from the component obj and set it to null
				byte[] newSig = cont.getDsaSignature();
				cont.setDsaSignature(null);
				//Marshall the component object to the temp file
				OutputStream fos = new FileOutputStream(new File(tempFile));
				try
				{
					jaxbContext.createMarshaller().marshal(cont, fos);
				}
				finally
				{
					fos.close();
				}
				//Generate the input stream out of XML
				FileInputStream datafis = new FileInputStream(new File(tempFile));
				//retrive the Public key from file
				try
				{
					PublicKey pubKey = retrievePubKey(publicKeyFile);
					//Verify the signature ont he XML data
					if (pubKey != null)
					{
						result = verifySignature(datafis, pubKey, newSig);
					}
				}
				finally
				{
					datafis.close();
				}
			}
			catch (Exception e)
			{
				System.err.println("Caught exception " + e.getMessage());
				e.printStackTrace();
				result = false;
			}
			finally
			{
				//Delete the temp file
				File tmp = new File(tempFile);
				if (tmp.exists())
				{
					tmp.delete();
				}
			}

		}
		else
		{
			System.out.println("Please provide the public key file name and data file names");
		}
		return result;
	}

	/** Verify a DSA signature */
	public static boolean verifySignature(FileInputStream fis, PublicKey key, byte[] sig) throws Exception
	{
		Signature signer = Signature.getInstance("SHA1withDSA");
		signer.initVerify(key);
		// Read the file and calculate the MessageDigest
		BufferedInputStream bufin = new BufferedInputStream(fis);
		byte[] buffer = new byte[1024];
		int len;
		while (bufin.available() != 0)
		{
			len = bufin.read(buffer);
			signer.update(buffer, 0, len);
		};
		bufin.close();
		// Verify the signature against the contents of the file
		return signer.verify(sig);
	}

	/**
	 * Retrive the public key from the given file
	 *
	 * @param pubKeyFileName
	 */
	public static PublicKey retrievePubKey(String pubKeyFileName)
	{
		byte[] encKey = null;
		PublicKey pubKey = null;

		try
		{
			FileInputStream keyfis = new FileInputStream(pubKeyFileName);
			encKey = new byte[keyfis.available()];
			keyfis.read(encKey);
			keyfis.close();
			X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(encKey);
			KeyFactory keyFactory = KeyFactory.getInstance("DSA");
			pubKey = keyFactory.generatePublic(pubKeySpec);
		}
		catch (Exception ex)
		{
			System.err.println("Uanble to read the public key: %s%n" + ex.getMessage());
		}
		return pubKey;
	}

	/**
	 * Creates a temp folder within result folder and returns the folder location
	 *
	 * @param resultLoc
	 */
	public static String getTempFileLocation(String resultLoc)
	{
		String tempFileLoc = "";
		try
		{
			tempFileLoc = new File(resultLoc).getAbsolutePath() + File.separator + "tmp" + File.separator;
			File file = new File(tempFileLoc);
			if (!file.exists())
			{
				file.mkdirs();
			}
		}
		catch (Exception ex)
		{
			System.err.println("Uanble to determine temp location" + ex.getMessage());
		}
		return tempFileLoc;
	}

}
