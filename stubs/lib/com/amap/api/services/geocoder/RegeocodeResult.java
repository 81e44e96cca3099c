/*
 * Stand-in for the map service's reverse-geocoding answer (the app asks none).
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
