// Stands in for the app's REST backend (which can't be had): an HTTPS server on 127.0.0.1 that answers the app's
// requests from its own state (Backend) and catalogue (Catalogue, stubs/server/data). This file: start/stop, TLS,
// routing. Port and base paths come from stubs/settings.properties (the settings file of the native key stand-ins,
// so the app and the server agree); request paths come from the app's own networking string resources
// (src/main/res/values/networking_strings.xml), each format string turned into a pattern at start-up.
// The key and certificate are made at build time by stubs/server/keystore.sh (target/stubs-server/).
// Start: BackendServer.start() / stop() from tests (e.g. in @BeforeClass / @AfterClass; stop() drops all state), or
// `main` (tools/launch.sh). The returned Backend and Backend's static switches let a test read the "mailed" temporary
// password, expire sessions, or let purchases / vouchers succeed. Under Robolectric the server's classes are shared by
// all sandboxes (stubs/native/src/stubs/robolectric/SharedClassesConfigurer.java).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class BackendServer {

    /** Project directory (where stubs/ and src/ are); the working directory of Maven's test JVM. */
    static final File PROJECT = new File(System.getProperty("stubs.project.dir", System.getProperty("user.dir")));
    static final String STRINGS_FILE = "src/main/res/values/networking_strings.xml";

    private static HttpsServer sServer;
    private static Backend sBackend;

    private final Properties mSettings = new Properties();
    private final Map<String, String> mStrings = new HashMap<>();
    private final List<Route> mRoutes = new ArrayList<>();
    private String mApiPath;
    private int mPort;

    private BackendServer() {
    }

    /** Starts the server once (later calls keep the running one); returns its state for tests. */
    public static synchronized Backend start() throws IOException {
        if (sServer != null) return sBackend;
        BackendServer server = new BackendServer();
        server.load();
        sBackend = new Backend(server, new Catalogue(new File(PROJECT, "stubs/server/data"), server.origin()));
        sBackend.register();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", server.mPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(server.sslContext()));
        https.createContext("/", server::serve);
        https.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        https.start();
        sServer = https;
        return sBackend;
    }

    public static synchronized void stop() {
        if (sServer != null) sServer.stop(0);
        sServer = null;
        sBackend = null;
    }

    /** The running server's state (accounts, sessions, test switches), or null. */
    public static synchronized Backend backend() {
        return sBackend;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[backend stand-in] listening on " + sBackend.server().origin());
        Thread.currentThread().join();
    }

    // ---- configuration --------------------------------------------------------------------------------------

    private void load() throws IOException {
        try (InputStream in = new FileInputStream(new File(PROJECT, "stubs/settings.properties"))) {
            mSettings.load(in);
        }
        URI base = URI.create(setting("getBaseUrlV6"));
        mPort = base.getPort();
        mApiPath = base.getPath();
        File strings = new File(PROJECT, STRINGS_FILE);
        if (!strings.exists()) throw new IOException("missing " + strings + " (the app's networking paths)");
        try {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(strings)
                    .getElementsByTagName("string");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element element = (Element) nodes.item(i);
                mStrings.put(element.getAttribute("name"), unescape(element.getTextContent()));
            }
        } catch (Exception e) {
            throw new IOException("can't read " + strings, e);
        }
    }

    /** Android string resource escapes: \' \" \\ \n, surrounding quotes. */
    private static String unescape(String raw) {
        String s = raw.trim();
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) s = s.substring(1, s.length() - 1);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char next = s.charAt(++i);
                out.append(next == 'n' ? '\n' : next == 't' ? '\t' : next);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    String setting(String name) {
        return mSettings.getProperty(name);
    }

    /** A networking string resource, e.g. a query parameter name; null when the file lacks it. */
    String string(String name) {
        return mStrings.get(name);
    }

    String origin() {
        return "https://127.0.0.1:" + mPort;
    }

    private SSLContext sslContext() throws IOException {
        File store = new File(PROJECT, "target/stubs-server/server.p12");
        try (InputStream in = new FileInputStream(store)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, "changeit".toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, "changeit".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(keys.getKeyManagers(), null, null);
            initialiseTls(context);
            return context;
        } catch (IOException e) {
            throw new IOException("can't read " + store + " (made by the build: stubs/server/keystore.sh)", e);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * The JDK's TLS classes read the EC curves once, through the first provider that offers them. Under Robolectric
     * that is Conscrypt, which can't describe some of them (the classes then fail to load). So they are loaded here
     * with Conscrypt set aside for the moment.
     */
    private static synchronized void initialiseTls(SSLContext context) {
        List<java.security.Provider> providers = List.of(Security.getProviders());
        List<java.security.Provider> setAside = new ArrayList<>();
        for (java.security.Provider provider : providers) {
            if (provider.getName().startsWith("Conscrypt")) {
                setAside.add(provider);
                Security.removeProvider(provider.getName());
            }
        }
        try {
            context.createSSLEngine();
        } finally {
            for (java.security.Provider provider : setAside) Security.insertProviderAt(provider, providers.indexOf(provider) + 1);
        }
    }

    // ---- routing --------------------------------------------------------------------------------------------

    interface Handler {
        /** Returns a JSON value (Map/List), a byte[] body, an InputStream to stream, or a File to send; throws ApiError for error answers. */
        Object handle(Call call) throws IOException;
    }

    /** An error answer: HTTP 200 with {"responseCode": code} as the backend answers (the app reads the code). */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Route {
        final String method;
        final String name;
        final Pattern pattern;
        final int[] argumentOfGroup;
        final int literalLength;
        final Handler handler;

        Route(String method, String name, Pattern pattern, int[] argumentOfGroup, int literalLength, Handler handler) {
            this.method = method;
            this.name = name;
            this.pattern = pattern;
            this.argumentOfGroup = argumentOfGroup;
            this.literalLength = literalLength;
            this.handler = handler;
        }
    }

    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?[-#+ 0,(]*\\d*(?:\\.\\d+)?([a-zA-Z%])");

    /**
     * Serves the request path that the string resources `names` format one after the other (under the API base
     * path), for `method`; the arguments of the later ones are numbered after those of the earlier ones.
     * Returns false when the strings file lacks a name.
     */
    boolean route(String method, Handler handler, String... names) {
        List<String> formats = new ArrayList<>();
        for (String name : names) {
            String format = mStrings.get(name);
            if (format == null) {
                System.err.println("[backend stand-in] no string resource " + name + " in " + STRINGS_FILE + ": not served");
                return false;
            }
            formats.add(formats.isEmpty() ? join(mApiPath, format) : format);
        }
        addRoute(method, String.join("+", names), formats, handler);
        return true;
    }

    boolean route(String method, String name, Handler handler) {
        return route(method, handler, name);
    }

    /** Like route, for a request that appends one more value to the formatted path (the argument after its own). */
    boolean routeWithTail(String method, String name, Handler handler) {
        String format = mStrings.get(name);
        if (format == null) return route(method, name, handler);
        addRoute(method, name, List.of(join(mApiPath, format), "%s"), handler);
        return true;
    }

    /** Serves a fixed path prefix (images, wording files, remote config...) taken from a settings URL; argument 1 is the rest. */
    void routePrefix(String method, String settingsUrl, Handler handler) {
        if (settingsUrl == null) return;
        String path = URI.create(settingsUrl).getPath();
        addRoute(method, path, List.of(path + "%s"), handler);
    }

    private void addRoute(String method, String name, List<String> formats, Handler handler) {
        StringBuilder regex = new StringBuilder("^");
        List<Integer> arguments = new ArrayList<>();
        int offset = 0;
        int literal = 0;
        for (String format : formats) {
            Matcher m = FORMAT.matcher(format);
            int last = 0;
            int next = 1;
            int highest = 0;
            while (m.find()) {
                regex.append(Pattern.quote(format.substring(last, m.start())));
                literal += m.start() - last;
                if (m.group(2).equals("%")) {
                    regex.append("%");
                } else {
                    regex.append(name.startsWith("/") ? "([^?]*)" : "([^/?&]*)");
                    int argument = m.group(1) != null ? Integer.parseInt(m.group(1)) : next++;
                    arguments.add(offset + argument);
                    highest = Math.max(highest, argument);
                }
                last = m.end();
            }
            regex.append(Pattern.quote(format.substring(last)));
            literal += format.length() - last;
            offset += highest;
        }
        regex.append("(?:[?&].*)?$");
        int[] argumentOfGroup = arguments.stream().mapToInt(Integer::intValue).toArray();
        mRoutes.add(new Route(method, name, Pattern.compile(regex.toString()), argumentOfGroup, literal, handler));
    }

    /** Base path + resource path, with one slash between them whether or not either side has one. */
    private static String join(String base, String path) {
        if (base.endsWith("/") && path.startsWith("/")) return base + path.substring(1);
        return base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
    }

    /** One request as the handlers see it. */
    static final class Call {
        final String method;
        final String path;
        final Map<Integer, String> arguments = new HashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final Object body;
        /** The caller's IP address. */
        String remote;

        Call(String method, String path, String rawQuery, Map<String, String> headers, Object body) {
            this.method = method;
            this.path = path;
            this.headers.putAll(headers);
            this.body = body;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int equals = pair.indexOf('=');
                    query.put(decode(equals < 0 ? pair : pair.substring(0, equals)),
                            equals < 0 ? "" : decode(pair.substring(equals + 1)));
                }
            }
        }

        /** The value given for the format string's n-th argument (1-based). */
        String argument(int n) {
            return arguments.get(n);
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** A field of the JSON body, or null. */
        Object field(String name) {
            return body instanceof Map ? ((Map<?, ?>) body).get(name) : null;
        }

        String text(String name) {
            Object value = field(name);
            return value == null ? null : value.toString();
        }

        boolean flag(String name) {
            Object value = field(name);
            return Boolean.TRUE.equals(value) || "true".equals(value);
        }

        long number(String name, long otherwise) {
            Object value = field(name);
            if (value instanceof Number) return ((Number) value).longValue();
            try {
                return value == null ? otherwise : Long.parseLong(value.toString());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            boolean head = method.equals("HEAD");
            String path = exchange.getRequestURI().getRawPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            String target = path + (rawQuery == null ? "" : "?" + rawQuery);
            if (Boolean.getBoolean("backend.log")) System.out.println("[backend stand-in] " + method + " " + target);
            Route chosen = null;
            Matcher chosenMatch = null;
            for (Route route : mRoutes) {
                if (!route.method.equals(head ? "GET" : method)) continue;
                Matcher m = route.pattern.matcher(target);
                if (m.matches() && (chosen == null || route.literalLength > chosen.literalLength)) {
                    chosen = route;
                    chosenMatch = m;
                }
            }
            if (chosen == null) {
                if (Boolean.getBoolean("backend.log")) System.out.println("[backend stand-in] not served: " + method + " " + target);
                send(exchange, 404, "application/json", bytes(Json.obj("responseCode", 40400,
                        "ErrorMessage", "no such endpoint: " + method + " " + target)), head);
                return;
            }
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(Locale.ROOT), values.get(0)));
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object body;
            try {
                body = Json.parse(text);
            } catch (IllegalArgumentException e) {
                body = text;
            }
            Call call = new Call(method, path, rawQuery, headers, body);
            call.remote = exchange.getRemoteAddress().getAddress().getHostAddress();
            for (int group = 1; group <= chosenMatch.groupCount(); group++) {
                call.arguments.put(chosen.argumentOfGroup[group - 1], decode(chosenMatch.group(group)));
            }
            Object answer;
            try {
                answer = chosen.handler.handle(call);
            } catch (ApiError error) {
                answer = Json.obj("responseCode", error.code, "ErrorMessage", error.getMessage());
                if (Boolean.getBoolean("backend.log")) System.out.println("[backend stand-in] " + error.code + " " + error.getMessage());
            }
            if (answer instanceof File) {
                File file = (File) answer;
                if (!file.isFile()) {
                    send(exchange, 404, "text/plain", bytes("not found"), head);
                } else {
                    String type = Files.probeContentType(file.toPath());
                    send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()), head);
                }
            } else if (answer instanceof InputStream) {
                // a body sent as it comes (chunked)
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, head ? -1 : 0);
                if (!head) {
                    try (InputStream in = (InputStream) answer; OutputStream out = exchange.getResponseBody()) {
                        in.transferTo(out);
                    } catch (IOException e) {
                        // the client stopped reading (a paused or cancelled download)
                        exchange.close();
                    }
                }
            } else if (answer instanceof byte[]) {
                send(exchange, 200, "application/octet-stream", (byte[]) answer, head);
            } else {
                if (answer instanceof Map && !((Map<?, ?>) answer).containsKey("responseCode")) {
                    @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) answer;
                    map.put("responseCode", 10000);
                }
                if (answer instanceof Map) {
                    // every answer hands the app a fresh nonce (ApiResponse.parseString -> NetworkManager)
                    @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) answer;
                    map.putIfAbsent("Nonce", UUID.randomUUID().toString());
                }
                send(exchange, 200, "application/json; charset=utf-8", bytes(answer), head);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    private static byte[] bytes(Object json) {
        return (json instanceof String ? (String) json : Json.write(json)).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body, boolean head) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
