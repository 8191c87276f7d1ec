/*
 * Checks the JAX-RS clients from ClientFactory against local servers on system-chosen ports: a
 * plain client reads a JSON answer into a map, and over HTTPS with a freshly generated self-signed
 * certificate only the trusting client gets the answer while the normal client fails.
 */
package ch.e2e.builder.base.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Client;
import javax.ws.rs.core.MediaType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientFactoryTest {

    private static final char[] PASSWORD = "changeit".toCharArray();

    /**
     * Serves the body at /data with status 200, the given content type and its exact byte length,
     * then starts the server.
     */
    private static void answer(HttpServer server, String contentType, String body) {
        server.createContext("/data", (HttpExchange exchange) -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", contentType);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    private static String url(HttpServer server, String scheme) {
        // The servers bind to port 0 so the system picks a free one, hence the URL is built from
        // the bound address.
        return scheme + "://127.0.0.1:" + server.getAddress().getPort() + "/data";
    }

    @Test
    void aClientReadsJson() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer(server, MediaType.APPLICATION_JSON, "{\"name\":\"Order\",\"count\":3}");
        Client client = ClientFactory.createClient(false);
        try {
            // The JSON number is read as an Integer, so the map equals one built with the int 3.
            Map<?, ?> data = client.target(url(server, "http")).request(MediaType.APPLICATION_JSON).get(Map.class);
            assertEquals(Map.of("name", "Order", "count", 3), data);
        } finally {
            client.close();
            server.stop(0);
        }
    }

    @Test
    void onlyTheTrustingClientAcceptsASelfSignedCertificate(@TempDir Path dir) throws Exception {
        File keystore = dir.resolve("server.p12").toFile();
        // keytool from the running JDK creates a PKCS12 keystore with an RSA key pair valid for
        // two days; a nonzero exit fails the test.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "server",
            "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost", "-validity", "2", "-storetype", "PKCS12",
            "-keystore", keystore.getPath(), "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            // The same password opens the store and unlocks its key.
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        // Null trust managers and random source select the defaults; the server only needs the key
        // managers to present its certificate.
        context.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        answer(server, MediaType.TEXT_PLAIN, "secure");
        Client trusting = ClientFactory.createSimpleTrustingClient();
        Client checking = ClientFactory.createClient(false);
        try {
            assertEquals("secure", trusting.target(url(server, "https")).request().get(String.class));
            // The normal client checks the certificate, which no trusted authority signed, so the
            // request fails with a ProcessingException.
            assertThrows(ProcessingException.class, () -> checking.target(url(server, "https")).request().get(String.class));
        } finally {
            // Clients and server are closed even when an assertion fails, which frees the port.
            trusting.close();
            checking.close();
            server.stop(0);
        }
    }
}
