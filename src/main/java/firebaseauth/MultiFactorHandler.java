/*
 * Keeps resolvers and assertions in static string-keyed maps, shared by every instance across the
 * whole process.
 */
package firebaseauth;

import authmodel.MfaAssertion;
import authmodel.MfaResolver;
import java.util.HashMap;
import java.util.Map;

public class MultiFactorHandler implements MultiFactorApi {
    public static final Map<String, MfaResolver> resolvers = new HashMap<>();
    public static final Map<String, MfaAssertion> assertions = new HashMap<>();
}
