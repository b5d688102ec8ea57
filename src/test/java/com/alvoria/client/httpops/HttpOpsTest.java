/*
 * Starts a local server that echoes the Nonce header and the received body length, then checks
 * that a built HttpOps sends both.
 */
package com.alvoria.client.httpops;

import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.time.Duration;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpOpsTest {
    public void testSendAsync() throws Exception {
        // Port 0 lets the system pick a free port.
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write((exchange.getRequestHeaders().getFirst("Nonce") + " " + exchange.getRequestBody().readAllBytes().length).getBytes());
            exchange.close();
        });
        server.start();
        var cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"));
        var reply = HttpOpsBuilder.newBuilder().executor(Runnable::run).connectionTimeout(Duration.ofSeconds(5)).build()
            .sendAsync(URI.create("http:/" + server.getAddress()), "POST", cipher, "key", "secret", 7, "hi", Duration.ofSeconds(5)).get();
        // The two bytes of "hi" are padded by the AES cipher to one 16-byte block, so the length
        // is 16.
        assert reply.equals("7 16") : reply;
    }
}
