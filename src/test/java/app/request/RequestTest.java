/*
 * Tests Request built from a RequestBuilder. GET parameters are percent-encoded into the query,
 * and POST parameters become a form body with its content type. setHost and setHttps rewrite the
 * effective URL while the base URL stays as parsed. The file also checks a RequestBody parcel
 * round-trip and cancellation through FutureCancelable.
 */
package app.request;

import static org.junit.Assert.*;

import android.os.Parcel;

import app.http.HttpUrl;

import java.util.LinkedHashMap;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    /**
     * Fills a builder with the method, the parsed host URL and params given as alternating key and
     * value, so params must come in pairs.
     */
    private static RequestBuilder builder(String method, String url, String... params) {
        RequestBuilder b = new RequestBuilder();
        b.method = method;
        b.host = HttpUrl.parse(url);
        b.params = new LinkedHashMap();
        for (int i = 0; i < params.length; i += 2) b.params.put(params[i], params[i + 1]);
        return b;
    }

    @Test
    public void getAppendsEncodedQuery() {
        // A null value becomes an empty value and a space becomes %20, and the new parameters are
        // appended after the existing page=1.
        Request r = new Request(builder("GET", "http://example.com/list?page=1", "q", "a b", "empty", null));
        assertEquals("http://example.com/list?page=1&q=a%20b&empty=", r.getUrl().toString());
        assertEquals("example.com", r.getHost());
        assertNull(r.body);
    }

    @Test
    public void postTurnsParamsIntoFormBody() {
        // With POST, no parameter is added to the URL.
        Request r = new Request(builder("POST", "http://example.com/save", "k", "v w"));
        assertEquals("k=v%20w", new String(r.body.data));
        assertEquals("application/x-www-form-urlencoded; charset=UTF-8", r.headers.get("Content-Type"));
        assertEquals("http://example.com/save", r.getUrl().toString());
    }

    @Test
    public void setHostRewritesAuthorityAndSetHttpsSwitchesScheme() {
        Request r = new Request(builder("GET", "http://example.com:8080/path?x=1"));
        // Port 0 keeps the original 8080. An IPv6 literal is bracketed in the authority and
        // recorded as firstIp.
        r.setHost(0, "::1");
        assertEquals("http://[::1]:8080/path?x=1", r.getUrl().toString());
        assertEquals("::1", r.connectStat.events.get("firstIp"));
        // A nonzero port replaces the original port.
        r.setHost(9000, "127.0.0.1");
        assertEquals("http://127.0.0.1:9000/path?x=1", r.getUrl().toString());
        r.setHttps(true);
        assertEquals("https://127.0.0.1:9000/path?x=1", r.getUrl().toString());
        // The base URL's shortUrl shows https with the original host and port, without the query.
        assertEquals("https://example.com:8080/path", r.httpUrl.shortUrl);
        // A null host drops both the host override and the switch to https, so getUrl returns the
        // original http URL.
        r.setHost(0, null);
        assertEquals("http://example.com:8080/path?x=1", r.getUrl().toString());
    }

    @Test
    public void lockedSchemeIsKept() {
        RequestBuilder b = builder("GET", "http://example.com/");
        // Setting https on the parsed base makes a later setHttps(true) leave the scheme as http.
        b.host.https = true;
        Request r = new Request(b);
        r.setHttps(true);
        assertEquals("http://example.com/", r.getUrl().toString());
    }

    @Test
    public void urlThatDoesNotParse() {
        assertNull(HttpUrl.parse("ftp://example.com/"));
        RequestBuilder b = builder("GET", "http://example.com/", "a", "1");
        // Replacing the URL text with a scheme HttpUrl cannot parse keeps baseUrl as the builder's
        // object and makes getUrl null.
        b.host.url = "nonsense://example.com/";
        Request r = new Request(b);
        assertSame(b.host, r.baseUrl);
        assertNull(r.getUrl());
    }

    @Test
    public void bodySurvivesParcel() {
        RequestBody body = new RequestBody();
        body.data = new byte[] {1, 2, 3};
        // Offset 1 and length 2 come back as separate fields, and the whole data array comes back
        // too.
        body.offset = 1;
        body.length = 2;
        body.contentType = "application/octet-stream";
        Parcel parcel = Parcel.obtain();
        body.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RequestBody read = RequestBody.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertArrayEquals(body.data, read.data);
        assertEquals(1, read.offset);
        assertEquals(2, read.length);
        assertEquals("application/octet-stream", read.contentType);
    }

    @Test
    public void cancelCancelsFuture() {
        FutureTask<Object> task = new FutureTask<>(() -> "never");
        // Cancelling through FutureCancelable cancels the task, and NO_OP.cancel just returns.
        new FutureCancelable(task, "seq-1").cancel();
        assertTrue(task.isCancelled());
        FutureCancelable.NO_OP.cancel();
    }
}
