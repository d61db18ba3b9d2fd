package oracle.sysman.xa.common.ahf;

import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;

import oracle.sysman.xa.common.restfulapi.AHFJsonPraseExceptionMapper;

import org.junit.Test;

public class AHFExceptionTest {

  @Test
  public void anInvalidPayloadErrorShowsTheParseError() {
    String body = (String) new AHFJsonPraseExceptionMapper()
        .toResponse(new JsonParseException((JsonParser) null, "Unexpected character")).getEntity();

    assertTrue(body, body.contains("Invalid AHF JSON payload for action Unexpected character."));
  }
}
