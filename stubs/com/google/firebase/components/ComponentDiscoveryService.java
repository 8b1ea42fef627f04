// Stand-in for Firebase's ComponentDiscoveryService.
package com.google.firebase.components;

/**
 * A plain class here; Firebase's is an Android Service.
 */
public class ComponentDiscoveryService {
}
