// Stand-in for the servers the app talks to, which can't be had here: the content server
// (facebook_status.php, Message.php, info.php on several fixed *.example hosts) and the app-info
// server (Config.BASE_URL). It is a small proxy on 127.0.0.1 that the JVM's proxy settings point
// every http and https address at, so no URL in the app changes: plain http arrives as
// absolute-URI requests, https as CONNECT, answered with TLS under a certificate that keytool
// makes at run time under target/. Replies computes the answers from the data set in stubs/data.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Backend {
    // The hosts that the app reaches over https
    private static final String[] HTTPS_HOSTS = {"status-data.example", "updates.example", "content-host.example", "status-app.example",
            "app-content.example", "app-data.example", "backend.example"};
    private static final String PASSWORD = "backend";

    private static int port;
    private static SSLSocketFactory tls;
    private static Replies replies;

    /** Starts the stand-in once per JVM, points the JVM's proxy and trust settings at it, and returns its port. */
    public static synchronized int start() throws Exception {
        if (port != 0) {
            return port;
        }
        File store = new File("target/backend.p12");
        if (!store.exists()) {
            store.getParentFile().mkdirs();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                    "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=backend", "-ext", "SAN=dns:" + String.join(",dns:", HTTPS_HOSTS),
                    "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", PASSWORD)
                    .inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        tls = context.getSocketFactory();
        // Under Robolectric, Conscrypt comes first among the security providers during each test, and
        // the JDK's TLS classes fail to set themselves up then: set them up now
        context.createSSLEngine();
        replies = new Replies(new File("stubs/data"));

        ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        port = server.getLocalPort();
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    Thread connection = new Thread(() -> serve(socket), "backend-connection");
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, "backend");
        acceptor.setDaemon(true);
        acceptor.start();

        String address = "127.0.0.1";
        System.setProperty("http.proxyHost", address);
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", address);
        System.setProperty("https.proxyPort", String.valueOf(port));
        // The default leaves out only the local addresses
        System.clearProperty("http.nonProxyHosts");
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return port;
    }

    private static void serve(Socket socket) {
        try (Socket s = socket) {
            exchange(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Answers one request; a CONNECT opens the TLS tunnel and answers the request inside it. */
    private static void exchange(Socket socket) throws Exception {
        InputStream in = socket.getInputStream();
        String[] request = readLine(in).split(" ");
        int length = 0;
        for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
            if (header.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            }
        }
        OutputStream out = socket.getOutputStream();
        if (request[0].equals("CONNECT")) {
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            String[] hostPort = request[1].split(":");
            try (SSLSocket tunnel = (SSLSocket) tls.createSocket(socket, hostPort[0], Integer.parseInt(hostPort[1]), true)) {
                tunnel.setUseClientMode(false);
                exchange(tunnel);
            }
            return;
        }
        byte[] body = in.readNBytes(length);
        String path = URI.create(request[1]).getPath();
        byte[] reply = replies.answer(path, new String(body, StandardCharsets.UTF_8));
        String head = reply == null ? "HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n"
                : "HTTP/1.1 200 OK\r\nContent-Type: " + Replies.type(path) + "\r\nContent-Length: " + reply.length + "\r\n";
        out.write((head + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        if (reply != null) {
            out.write(reply);
        }
        out.flush();
    }

    // Reads byte by byte, so that nothing past the headers is taken from a stream that TLS takes over
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }
}
