package oracle.sysman.ssa.taascloudapi.pojo.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.core.StreamingOutput;

/**
 * Responses the REST resources give in more than one place.
 */
public class ResponseUtil
{
	public static Response getCommonNotFoundErrorResponse()
	{
		return Response.status(Status.NOT_FOUND).entity(MessageUtil.getDefaultBundleMessage("RESPONSE_STATUS_COMMON_NO_CONTENT_MESSAGE")).build();
	}

	public static Response getNotFoundErrorResponse(Class<?> entityClass, String guid)
	{
		return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(entityClass.getSimpleName(), guid)).build();
	}

	/**
	 * The stream is sent as an attachment of the given file name; it is read, and closed, only
	 * when the response body is written.
	 */
	public static Response getStreamingOutputResponse(final InputStream is, String fileName)
	{
		StreamingOutput streamOut = new StreamingOutput()
		{
			public void write(OutputStream out) throws IOException
			{
				try
				{
					byte[] buffer = new byte[1024];
					int len;
					while ((len = is.read(buffer)) > 0)
					{
						out.write(buffer, 0, len);
					}
					out.flush();
				}
				finally
				{
					is.close();
				}
			}
		};
		return Response.ok(streamOut).header("Content-Disposition", "attachment; filename=\"" + fileName + "\"").build();
	}
}
