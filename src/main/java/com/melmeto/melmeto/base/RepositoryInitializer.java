package com.melmeto.melmeto.base;

import gb.a_2;

import hb.k_2;

import app.net.AccountApi;
import app.net.ApiClients;

/**
 * One shared instance with arity 0. Each invoke returns ApiClients.apiService.
 */
public final class RepositoryInitializer extends k_2 implements a_2 {
    public static final RepositoryInitializer INSTANCE = new RepositoryInitializer();

    public RepositoryInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ApiClients.apiService;
    }
}
