/*
 * An MfaResolver that carries an app name, session data and factor info, all fixed at construction
 * and readable as public fields.
 */
package authinternal;

import authmodel.MfaResolver;

public class ResolverImpl implements MfaResolver {
    public final String appName;
    public final SessionData session;
    public final FactorInfo factorInfo;

    public ResolverImpl(String appName, SessionData session, FactorInfo factorInfo) {
        this.appName = appName;
        this.session = session;
        this.factorInfo = factorInfo;
    }
}
