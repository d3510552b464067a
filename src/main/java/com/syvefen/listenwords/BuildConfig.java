package com.syvefen.listenwords;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
