/*
 * Supplies the network API object to BaseViewModel's lazy repository. The value is read from
 * ApiClients each time invoke runs, not captured when the instance is created.
 */
package com.melmeto.melmeto.base;

import app.net.AccountApi;
import app.net.ApiClients;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One shared instance with arity 0. Each invoke returns ApiClients.apiService.
 */
public final class RepositoryInitializer extends Lambda implements Function0 {
    public static final RepositoryInitializer INSTANCE = new RepositoryInitializer();

    public RepositoryInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ApiClients.apiService;
    }
}
