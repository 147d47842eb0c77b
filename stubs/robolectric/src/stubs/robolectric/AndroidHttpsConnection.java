// Stands in for Android's HTTPS URLConnection in the test JVM. The app's NetworkManager relies on two things that
// Android's connection allows and the JVM's does not: the PATCH method, and writing a request body without
// setDoOutput(true). This connection does both, sending through java.net.http.HttpClient (default SSL context, so
// the javax.net.ssl.trustStore of the build applies). Installed for "https" URLs by SharedClassesConfigurer.
package stubs.robolectric;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLStreamHandler;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.security.cert.Certificate;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

public class AndroidHttpsConnection extends HttpsURLConnection {

    /** Headers that HttpClient sets itself and refuses from callers. */
    private static final Set<String> RESTRICTED = Set.of("connection", "content-length", "expect", "host", "upgrade");

    /** The URL handler that opens these connections. */
    static final URLStreamHandler HANDLER = new URLStreamHandler() {
        @Override
        protected java.net.URLConnection openConnection(URL url) {
            return new AndroidHttpsConnection(url);
        }
    };

    private ByteArrayOutputStream mBody;
    private HttpResponse<byte[]> mResponse;
    private Map<String, List<String>> mResponseHeaders;
    private List<String> mHeaderNames;

    AndroidHttpsConnection(URL url) {
        super(url);
    }

    /** Any method name, PATCH included (Android's connection takes PATCH). */
    @Override
    public void setRequestMethod(String method) {
        if (connected) throw new IllegalStateException("already connected");
        this.method = method;
    }

    /** Writing a body needs no setDoOutput(true), as on Android. */
    @Override
    public OutputStream getOutputStream() throws IOException {
        if (mResponse != null) throw new IOException("cannot write request body after response has been read");
        doOutput = true;
        if (method.equals("GET")) method = "POST";
        if (mBody == null) mBody = new ByteArrayOutputStream();
        return mBody;
    }

    /** The exchange happens when the response is first asked for (headers and body may still be set until then). */
    @Override
    public void connect() {
    }

    private void send() throws IOException {
        if (mResponse != null) return;
        HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1)
                .connectTimeout(Duration.ofMillis(getConnectTimeout() > 0 ? getConnectTimeout() : 60_000))
                .followRedirects(getInstanceFollowRedirects() ? HttpClient.Redirect.NORMAL : HttpClient.Redirect.NEVER)
                .build();
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url.toString()))
                .method(method, mBody == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofByteArray(mBody.toByteArray()));
        if (getReadTimeout() > 0) request.timeout(Duration.ofMillis(getReadTimeout()));
        for (Map.Entry<String, List<String>> header : getRequestProperties().entrySet()) {
            if (header.getKey() == null || RESTRICTED.contains(header.getKey().toLowerCase(Locale.ROOT))) continue;
            for (String value : header.getValue()) {
                if (value != null) request.header(header.getKey(), value);
            }
        }
        connected = true;
        try {
            mResponse = client.send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
        } catch (java.net.http.HttpTimeoutException e) {
            throw new java.net.SocketTimeoutException(e.getMessage());
        } catch (IOException e) {
            for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                if (cause instanceof java.nio.channels.UnresolvedAddressException) throw new java.net.UnknownHostException(url.getHost());
            }
            throw e;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        responseCode = mResponse.statusCode();
        mResponseHeaders = new LinkedHashMap<>(mResponse.headers().map());
        mHeaderNames = new ArrayList<>(mResponseHeaders.keySet());
    }

    @Override
    public int getResponseCode() throws IOException {
        send();
        return responseCode;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        send();
        // Any status of 400 or more throws FileNotFoundException here, as Android's connection
        // does; the JDK's connection throws it only for 404 and 410, and a plain IOException for
        // other error codes.
        if (responseCode >= 400) throw new FileNotFoundException(url.toString() + " (HTTP " + responseCode + ")");
        return new ByteArrayInputStream(mResponse.body());
    }

    @Override
    public InputStream getErrorStream() {
        return mResponse != null && responseCode >= 400 ? new ByteArrayInputStream(mResponse.body()) : null;
    }

    @Override
    public String getHeaderField(String name) {
        try {
            send();
        } catch (IOException e) {
            return null;
        }
        for (Map.Entry<String, List<String>> header : mResponseHeaders.entrySet()) {
            if (header.getKey().equalsIgnoreCase(name)) return header.getValue().get(header.getValue().size() - 1);
        }
        return null;
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        try {
            send();
        } catch (IOException e) {
            return Map.of();
        }
        return mResponseHeaders;
    }

    @Override
    public String getHeaderFieldKey(int n) {
        // Index 0 gives the first response header's name here, and nothing is sent when this is
        // asked first (null until a response was read), unlike the JDK's connection, which
        // connects and keeps index 0 for the status line with a null key.
        return mHeaderNames != null && n < mHeaderNames.size() ? mHeaderNames.get(n) : null;
    }

    @Override
    public String getHeaderField(int n) {
        String name = getHeaderFieldKey(n);
        return name == null ? null : getHeaderField(name);
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public boolean usingProxy() {
        return false;
    }

    @Override
    public String getCipherSuite() {
        // Always null in this stub, where the JDK's HttpsURLConnection gives the negotiated cipher
        // suite and throws IllegalStateException before a connection exists.
        return null;
    }

    @Override
    public Certificate[] getLocalCertificates() {
        return null;
    }

    @Override
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        if (mResponse == null || mResponse.sslSession().isEmpty()) throw new SSLPeerUnverifiedException("no session");
        return mResponse.sslSession().get().getPeerCertificates();
    }
}
