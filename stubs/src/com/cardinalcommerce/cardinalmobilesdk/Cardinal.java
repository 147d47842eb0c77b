// Stand-in for the Cardinal Commerce Mobile SDK 2.2 (3-D Secure; cardinalmobilesdk), which is not served.
// There is no 3-D Secure service here: setup and every challenge end validated with FAILURE, so no
// payer is ever authenticated.
package com.cardinalcommerce.cardinalmobilesdk;

import android.app.Activity;
import android.content.Context;

import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters;
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver;

public class Cardinal
{
    private static final Cardinal INSTANCE = new Cardinal();

    private CardinalConfigurationParameters mParameters;

    public static Cardinal getInstance()
    {
        return INSTANCE;
    }

    public void configure(Context context, CardinalConfigurationParameters parameters)
    {
        mParameters = parameters;
    }

    public void init(String serverJwt, CardinalInitService initService)
    {
        // onSetupCompleted is never called here, so no consumer session id is ever handed out.
        initService.onValidated(new ValidateResponse(CardinalActionCode.FAILURE), null);
    }

    public void cca_continue(String transactionId, String payload, Activity activity, CardinalValidateReceiver receiver)
    {
        receiver.onValidated(activity, new ValidateResponse(CardinalActionCode.FAILURE), null);
    }
}
