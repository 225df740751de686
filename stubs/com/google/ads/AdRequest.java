/*
 * Stand-in for the AdMob SDK's AdRequest (the SDK is served by no registry): a request carries nothing here.
 */
package com.google.ads;

public class AdRequest {
}
