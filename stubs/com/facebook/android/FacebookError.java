/*
 * Stand-in for the Facebook SDK's FacebookError: the error type that Facebook.DialogListener
 * names. The sign-in stand-in never raises it.
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {
}
