/*
 * An empty public class that declares no fields or methods.
 */
package com.obvadex.dou.manager;

public class AdManager {
}
