// Stand-in for the Cardinal Commerce Mobile SDK 2.2 (3-D Secure; cardinalmobilesdk), which is not served: the outcome of a validation.
package com.cardinalcommerce.cardinalmobilesdk.models;

public enum CardinalActionCode
{
    SUCCESS,
    NOACTION,
    FAILURE
}
