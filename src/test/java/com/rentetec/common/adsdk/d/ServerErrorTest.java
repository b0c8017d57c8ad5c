package com.rentetec.common.adsdk.d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.android.volley.VolleyError;
import com.lorvaria.chargelock.util.ResponseData;
import com.lorvaria.switcher.net.CommonServerError;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * O3: a server error carries the response it was made from as Volley's network response.
 */
public class ServerErrorTest {
    @Test
    public void serverErrorCarriesItsResponse() {
        byte[] body = "{\"status\":-100}".getBytes(StandardCharsets.UTF_8);
        ResponseData response = new ResponseData(body, Map.of("Content-Type", "application/json"), true);

        VolleyError error = new CommonServerError(response);

        assertArrayEquals(body, error.networkResponse.data);
        assertEquals("application/json", error.networkResponse.headers.get("Content-Type"));
        assertEquals(200, error.networkResponse.statusCode);
    }
}
