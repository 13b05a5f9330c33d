package com.obvadex.integral.bean;

/**
 * The ad control rule; it is only kept in IntegralStore.
 */
public class AdControlBean {
}
