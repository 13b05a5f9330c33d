package com.obvadex.network.cache.model;

/**
 * How a request may use cached answers. The app asks every request to skip the cache.
 */
public enum CacheMode {
    NO_CACHE
}
