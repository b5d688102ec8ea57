package com.alvoria.client.httpops;

import java.time.Duration;
import java.util.ServiceLoader;
import java.util.concurrent.Executor;

/**
 * This is an interface for building HttpOps objects. The implementation
 * is found through ServiceLoader, so callers need no direct dependency
 * on any concrete implementation class.
 */

public interface HttpOpsBuilder {
    HttpOpsBuilder executor(Executor executor);
    HttpOpsBuilder connectionTimeout(Duration timeout);
    HttpOps build();

    static HttpOpsBuilder newBuilder(){
        final ServiceLoader<HttpOpsBuilder> loader = ServiceLoader.load(HttpOpsBuilder.class);
        // Throws NoSuchElementException when no provider is registered; with several providers,
        // the first one the loader yields is used.
        return loader.iterator().next();
    }

}
