package com.google.gson.internal;

/**
 * A Gson-internal base class under its shrunk name; nothing in the app calls a member of it, and
 * the code shows none, so it has none.
 */
public class h_2 {
}
