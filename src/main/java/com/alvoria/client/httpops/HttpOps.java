package com.alvoria.client.httpops;

import java.net.URI;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;

import javax.crypto.Cipher;

/**
 * This is the interface that is used by the rest of the project
 * to perform HTTP operations when those are needed.
 */

public interface HttpOps {
    /**
     * Returns without waiting; the String result arrives only through the returned future.
     */
    CompletableFuture<String> sendAsync(URI uri,String method, Cipher sending, String clientKey, String clientSecret, long nonce, String text, Duration timeout);
}
