/*
 * Declares an empty final class with no fields or methods.
 */
package com.obvadex.ranking.callback;

public final class RankCallbacks {
}
