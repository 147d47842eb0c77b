// Stand-in for the Cardinal Commerce Mobile SDK 2.2 (3-D Secure; cardinalmobilesdk), which is not served: the answer to Cardinal.init.
package com.cardinalcommerce.cardinalmobilesdk.services;

import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;

public interface CardinalInitService
{
    void onSetupCompleted(String consumerSessionId);
    void onValidated(ValidateResponse validateResponse, String serverJwt);
}
