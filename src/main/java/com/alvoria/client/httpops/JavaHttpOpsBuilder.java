/*
 * Configures a java.net.http client and builds an HttpOps whose sendAsync encrypts the text body
 * with the caller's Cipher, sends the key, secret and nonce as headers, and completes with the
 * response body as a string.
 */
package com.alvoria.client.httpops;

import java.io.ByteArrayInputStream;
import java.net.http.*;
import java.time.Duration;
import java.util.concurrent.Executor;
import javax.crypto.CipherInputStream;

public class JavaHttpOpsBuilder implements HttpOpsBuilder {
    /**
     * Settings collect here, and each build call makes a new HttpClient from them.
     */
    private final HttpClient.Builder client = HttpClient.newBuilder();

    public HttpOpsBuilder executor(Executor executor){
        client.executor(executor);
        return this;
    }

    public HttpOpsBuilder connectionTimeout(Duration timeout){
        client.connectTimeout(timeout);
        return this;
    }

    public HttpOps build(){
        final HttpClient http = client.build();
        // The body stream is opened only when the request is sent, and "" + nonce gives the nonce
        // as decimal header text.
        return (uri, method, sending, clientKey, clientSecret, nonce, text, timeout) -> http.sendAsync(HttpRequest.newBuilder(uri).timeout(timeout)
            .headers("Client-Key", clientKey, "Client-Secret", clientSecret, "Nonce", "" + nonce)
            .method(method, HttpRequest.BodyPublishers.ofInputStream(() -> new CipherInputStream(new ByteArrayInputStream(text.getBytes()), sending)))
            .build(), HttpResponse.BodyHandlers.ofString()).thenApply(HttpResponse::body);
    }
}
