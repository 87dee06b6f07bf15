// Stands in for the app's server: the backend behind common/Repository.kt and common/network/*.
// An HTTPS server on 127.0.0.1:443 with a self-signed certificate it makes at start, answering
// every endpoint the app calls from an in-memory store loaded from a JSON data file (Api.java).
package com.zensavia.sds.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Start with {@link #start(String)} (a file path, or a class-path resource such as
 * "/sample.json"); it is idempotent and returns the running instance. Tests read
 * {@link #requests()} and {@link #store()}, and {@link #reset()} reloads the data.
 * From the command line: {@code java ... com.zensavia.sds.backend.Backend [data.json]}.
 */
public final class Backend {
    public static final String SAMPLE = "stubs/backend/data/sample.json";
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final String STOPPER = "backend.stand-in.stopper";
    private static Backend instance;

    private final HttpsServer server;
    private final ExecutorService executor;
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final Api api = new Api();
    private final Runnable stopper = this::stop;
    private String data;

    private Backend(String data) throws Exception {
        this.data = data;
        api.load(readData(data));
        SSLContext ssl = sslContext();
        Object older = System.getProperties().get(STOPPER);
        if (older instanceof Runnable) ((Runnable) older).run();
        int port = Integer.getInteger("backend.port", 443);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl) {
            @Override
            public void configure(HttpsParameters params) {
                params.setSSLParameters(getSSLContext().getDefaultSSLParameters());
            }
        });
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        // Robolectric may load this class again in another class loader: the newest start takes
        // the port over from an older one, which leaves its stopper here (a JDK type both see).
        System.getProperties().put(STOPPER, stopper);
    }

    /** Starts the stand-in with that data, or, when it runs already, loads that data if it differs. */
    public static synchronized Backend start(String dataFileOrResource) {
        String d = dataFileOrResource == null ? SAMPLE : dataFileOrResource;
        if (instance != null) {
            if (!d.equals(instance.data)) {
                instance.data = d;
                instance.reset();
            }
            return instance;
        }
        try {
            instance = new Backend(d);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start: " + e, e);
        }
        return instance;
    }

    /** The running instance, or null. */
    public static synchronized Backend get() {
        return instance;
    }

    public void stop() {
        synchronized (Backend.class) {
            server.stop(0);
            executor.shutdownNow();
            System.getProperties().remove(STOPPER, stopper);
            if (instance == this) instance = null;
        }
    }

    /** Every request received since the start or the last reset, in order. */
    public List<RecordedRequest> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests whose path after "/api/" matches that regular expression. */
    public List<RecordedRequest> requests(String method, String apiPathRegex) {
        List<RecordedRequest> out = new ArrayList<>();
        for (RecordedRequest r : requests) {
            if ((method == null || method.equals(r.method)) && r.apiPath().matches(apiPathRegex)) out.add(r);
        }
        return out;
    }

    /** The live store (read it under synchronized (backend.store()) while the app may post). */
    public JsonObject store() {
        return api.store();
    }

    /** Reloads the data file, forgets the requests and the issued tokens other than the data's. */
    public void reset() {
        try {
            api.load(readData(data));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        requests.clear();
    }

    /** The base address the app's login screen builds for an account name. */
    public static String accountUrl(String account) {
        return "https://" + account + ".sds-portal.example/api/";
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? args[0] : SAMPLE);
        System.out.println("backend stand-in listening on https://127.0.0.1:" + b.server.getAddress().getPort() + "/api/ with " + b.data);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        RecordedRequest request;
        try {
            Map<String, List<String>> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), new ArrayList<>(v)));
            request = new RecordedRequest(ex.getRequestMethod(), ex.getRequestHeaders().getFirst("Host"), ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), headers, readAll(ex.getRequestBody()));
        } catch (RuntimeException e) {
            ex.close();
            return;
        }
        Api.Reply reply;
        try {
            reply = api.handle(request);
        } catch (Api.HttpError e) {
            reply = Api.Reply.error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            reply = Api.Reply.error(500, "backend stand-in: " + e);
            e.printStackTrace();
        }
        request.status = reply.status;
        // recorded once answered: what a test reads of it is already in the store
        requests.add(request);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        byte[] body = reply.body;
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Reads the data from a file, or else from the class path. */
    static JsonObject readData(String data) throws IOException {
        File file = new File(data);
        InputStream in = file.isFile() ? Files.newInputStream(file.toPath()) : Backend.class.getResourceAsStream(data.startsWith("/") ? data : "/" + data);
        if (in == null) throw new IOException("no data file or resource " + data);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonElement e = new JsonParser().parse(reader);
            return e.getAsJsonObject();
        }
    }

    /**
     * Makes (if missing) the key pair and certificate in the key store named by the system property
     * backend.keystore, writes the certificate as a trusted entry into the trust store named by
     * javax.net.ssl.trustStore (both PKCS12, password changeit), and builds the server's context.
     */
    static SSLContext sslContext() throws Exception {
        Path keystore = Paths.get(System.getProperty("backend.keystore", "target/backend/keystore.p12")).toAbsolutePath();
        Path truststore = Paths.get(System.getProperty("javax.net.ssl.trustStore", keystore.resolveSibling("truststore.p12").toString())).toAbsolutePath();
        Files.createDirectories(keystore.getParent());
        if (!Files.isRegularFile(keystore)) {
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=sds-portal.example, O=backend stand-in",
                    "-ext", "SAN=dns:*.sds-portal.example,dns:*.tenant.example,dns:*.service.example,dns:service.example,dns:images.example,dns:localhost,ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", keystore.toString(), "-storepass", "changeit", "-keypass", "changeit")
                    .redirectErrorStream(true).start();
            String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            keys.load(in, PASSWORD);
        }
        Certificate cert = keys.getCertificate("backend");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        boolean write = true;
        if (Files.isRegularFile(truststore)) {
            try (InputStream in = Files.newInputStream(truststore)) {
                trust.load(in, PASSWORD);
                write = !cert.equals(trust.getCertificate("backend"));
            } catch (IOException e) {
                trust.load(null, null);
            }
        } else {
            trust.load(null, null);
        }
        if (write) {
            trust.setCertificateEntry("backend", cert);
            Files.createDirectories(truststore.getParent());
            try (OutputStream out = Files.newOutputStream(truststore)) {
                trust.store(out, PASSWORD);
            }
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return ssl;
    }
}
