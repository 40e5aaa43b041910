/*
 * Posted through BaseViewModel's loadingStateEvent, which carries one of these four values.
 */
package com.jalmebex.libcore.enums;

/**
 * The loading state a screen shows: the page layouts that LoadViewHelper is given.
 */
public enum LoadingStateEnum {
    LOADING,
    SUCCESS,
    EMPTY,
    ERROR
}
