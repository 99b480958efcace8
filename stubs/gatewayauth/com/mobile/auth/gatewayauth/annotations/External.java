/* Stand-in written for this project for the carrier one-click sign-in service: marks its public API. */
package com.mobile.auth.gatewayauth.annotations;

import java.lang.annotation.Documented;

@Documented
public @interface External {
}
