// Stand-in for the Cardinal Commerce Mobile SDK 2.2 (3-D Secure; cardinalmobilesdk), which is not served: a validation result.
package com.cardinalcommerce.cardinalmobilesdk.models;

public class ValidateResponse
{
    private final CardinalActionCode mActionCode;

    public ValidateResponse(CardinalActionCode actionCode)
    {
        mActionCode = actionCode;
    }

    public CardinalActionCode getActionCode()
    {
        return mActionCode;
    }
}
