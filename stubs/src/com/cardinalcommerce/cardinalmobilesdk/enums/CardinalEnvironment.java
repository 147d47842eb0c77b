// Stand-in for the Cardinal Commerce Mobile SDK 2.2 (3-D Secure; cardinalmobilesdk), which is not served: the 3-D Secure environment.
package com.cardinalcommerce.cardinalmobilesdk.enums;

public enum CardinalEnvironment
{
    STAGING,
    PRODUCTION
}
